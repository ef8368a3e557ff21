/*
 * Lists rejected QC records in recyclerview_qc_rejected rows and supports picking rows with a long
 * press. Picked records sit in an adapter-owned set; every bind reads that set to restore the
 * highlight, so recycled views don't carry another record's state. Picking or unpicking also shows
 * or hides the footer held statically by ThisWeekRejected and fills in its vehicle number. The
 * report button searches the response held by QCRejectedList for the row's reference and opens the
 * matching reportlink in CompleteWebview.
 */
package co.in.telvotia.valuation.autoinspekt.Adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import co.in.telvotia.valuation.autoinspekt.autoinspekt.CompleteWebview;
import co.in.telvotia.valuation.autoinspekt.autoinspekt.R;
import co.in.telvotia.valuation.autoinspekt.fragment.QCRejectedList;
import co.in.telvotia.valuation.autoinspekt.fragment.ThisWeekRejected;
import co.in.telvotia.valuation.autoinspekt.model.MyQcRejected;
import co.in.telvotia.valuation.autoinspekt.util.Util;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MyRejectAdapterWeek extends RecyclerView.Adapter<MyRejectAdapterWeek.MyViewHolder> {


    private final List<MyQcRejected> MyQcRejList;
    String TAG = this.getClass().getSimpleName();
    Activity activity;
    /**
     * The set of long-pressed records; it outlives views, which are rebound from it rather than
     * trusted for their own selected flag.
     */
    private final Set<MyQcRejected> selectedItems = new HashSet<>();

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView tvQCRegNoRej, tvQCIDRej, tvQCMMVRej, tvQCNoofStarRej;
        public Button butQCViewReportRej, butQCRemarkRej;

        public MyViewHolder(View view) {
            super(view);

            tvQCRegNoRej = (TextView) view.findViewById(R.id.tvQCRegNoRej);
            tvQCIDRej = (TextView) view.findViewById(R.id.tvQCIDRej);
            tvQCMMVRej = (TextView) view.findViewById(R.id.tvQCMMVRej);
            tvQCNoofStarRej = (TextView) view.findViewById(R.id.tvQCNoofStarRej);
            butQCViewReportRej = (Button) view.findViewById(R.id.butQCViewReportRej);
            butQCRemarkRej = (Button) view.findViewById(R.id.butQCRemarkRej);

        }
    }

    /**
     * Keeps the list and the activity only; the fragment and context passed in are not stored.
     */
    public MyRejectAdapterWeek(List<MyQcRejected> myQcRejList, Fragment my4Fragment, Context context, Activity activity) {
        Log.i(TAG, "MyRejectAdapterWeek: ");
        this.MyQcRejList = myQcRejList;
        this.activity = activity;

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.recyclerview_qc_rejected, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // Text fields come straight from the record at this position; stars are shown as text
        // only.
        MyQcRejected myQcrej = MyQcRejList.get(position);
        holder.tvQCNoofStarRej.setText(myQcrej.getStars());
        holder.tvQCRegNoRej.setText(myQcrej.getVehiNo());
        holder.tvQCIDRej.setText(myQcrej.getID());
        holder.tvQCMMVRej.setText(myQcrej.getMakeModelVariant());
        holder.butQCViewReportRej.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    JSONArray jsonArr;
                    // A stored LoginType of "1" selects the result array and lead_reqno; otherwise
                    // msg and int_refno are used.
                    if (Util.getstringvaluefromkey(activity, "LoginType").equals("1")) {
                        jsonArr = QCRejectedList.jObj.getJSONArray("result");
                    } else {
                        jsonArr = QCRejectedList.jObj.getJSONArray("msg");
                    }
                    for (int i = 0; i < jsonArr.length(); i++) {
                        // Elements are read as strings and parsed again, which accepts both nested
                        // objects and JSON text.
                        JSONObject jsonObject = new JSONObject(jsonArr.getString(i));
                        String appRef;
                        if (Util.getstringvaluefromkey(activity, "LoginType").equals("1")) {
                            appRef = jsonObject.getString("lead_reqno");
                        } else {
                            appRef = jsonObject.getString("int_refno");
                        }
                        // Compares the ID's second space-separated token with the reference; for
                        // example, "QC 205" yields "205". Each match launches CompleteWebview with
                        // that element's reportlink.
                        if (myQcrej.getID().split(" ")[1].equals(appRef)) {
                            Intent logoutIntent = new Intent(activity, CompleteWebview.class);
                            logoutIntent.putExtra("url", jsonObject.getString("reportlink"));
                            activity.startActivity(logoutIntent);
                            activity.overridePendingTransition(androidx.appcompat.R.anim.abc_fade_in, androidx.appcompat.R.anim.abc_fade_out);
                        }
                    }

                } catch (JSONException e) {
                    // A JSON error is printed, and the tap ends without opening anything.
                    e.printStackTrace();
                }
            }
        });
        holder.butQCRemarkRej.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });

        // Restoring selection here undoes any highlight the holder kept from an earlier record;
        // background resource 0 clears it.
        boolean isSelected = selectedItems.contains(myQcrej);
        holder.itemView.setSelected(isSelected);
        holder.itemView.setBackgroundResource(isSelected ? R.color.shareEtColor : 0);
        // The toggle updates the set first, then the view, so a later rebind agrees with what the
        // user sees.
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {

                // The view's selected flag was set from the set at bind time, so it tells which
                // way to toggle.
                if (view.isSelected()) {
                    selectedItems.remove(myQcrej);
                    view.setSelected(false);
                    view.setBackgroundResource(0);
                    // Any unpick hides the shared footer, even if other records remain in the set.
                    ThisWeekRejected.llFooterRejectWeek.setVisibility(View.GONE);
                } else {
                    selectedItems.add(myQcrej);
                    view.setSelected(true);
                    view.setBackgroundResource(R.color.shareEtColor);
                    ThisWeekRejected.llFooterRejectWeek.setVisibility(View.VISIBLE);
                    // The footer shows only the vehicle number of the record picked last.
                    ThisWeekRejected.tvRejVehNoWeek.setText(myQcrej.getVehiNo());
                }

                // Returning true consumes the long press, so no normal click fires after it.
                return true;
            }
        });
    }

    @Override
    public int getItemCount() {
        return MyQcRejList.size();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

}
