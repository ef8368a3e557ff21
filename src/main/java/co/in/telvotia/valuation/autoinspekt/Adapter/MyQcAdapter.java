/*
 * Binds a list of MyQc records to rows of the recyclerview_qc_approved layout, showing the star
 * count as text and on a rating bar, along with vehicle number, ID and make-model-variant. Each
 * bind also wires two buttons. One opens a dialog that sends a prospect number for the row's lead
 * through WebServicesCall. The other looks up the row's report link in the JSON response held
 * statically by QCApprovedList and opens it in CompleteWebview. The list is read by index at bind
 * time and again at click time, so its order decides which record a row acts on.
 */
package co.in.telvotia.valuation.autoinspekt.Adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import co.in.telvotia.valuation.autoinspekt.autoinspekt.CompleteWebview;
import co.in.telvotia.valuation.autoinspekt.autoinspekt.R;
import co.in.telvotia.valuation.autoinspekt.fragment.QCApprovedList;
import co.in.telvotia.valuation.autoinspekt.model.MyQc;
import co.in.telvotia.valuation.autoinspekt.util.Util;
import co.in.telvotia.valuation.autoinspekt.util.UtilsAI;
import co.in.telvotia.valuation.autoinspekt.util.WebServicesCall;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class MyQcAdapter extends RecyclerView.Adapter<MyQcAdapter.MyViewHolder> {

    private Context context;
    /**
     * Held as passed in; getItemCount returns its size and rows read it by index.
     */
    private final List<MyQc> MyQcJobList;
    String TAG = this.getClass().getSimpleName();
    private Activity activity;


    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView tvQCRegNo, tvQCID, tvQCMMV, tvQCNoofStar;
        public RatingBar ratingBarAppr;
        public Button butQCViewReport,butProspectNumber;


        public MyViewHolder(View view) {
            super(view);

            tvQCRegNo = (TextView) view.findViewById(R.id.tvQCRegNo);
            tvQCID = (TextView) view.findViewById(R.id.tvQCID);
            tvQCMMV = (TextView) view.findViewById(R.id.tvQCMMV);
            tvQCNoofStar = (TextView) view.findViewById(R.id.tvQCNoofStar);
            butQCViewReport = (Button) view.findViewById(R.id.butQCViewReport);
            butProspectNumber = view.findViewById(R.id.butProspectNumber);
           ratingBarAppr = (RatingBar) view.findViewById(R.id.ratingBarAppr);


        }
    }

    /**
     * Only the list, activity and context are kept. The activity reads stored login settings and
     * starts the report screen, and the context builds dialogs and reads the access token.
     */
    public MyQcAdapter(List<MyQc> myQcJobList, Fragment detailsFragment, Context context, Activity activity) {
        Log.i(TAG, "MyQcAdapter: ");
        this.MyQcJobList = myQcJobList;
        this.activity = activity;
        this.context = context;

    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // attachToRoot is false because RecyclerView adds the row view itself; passing parent
        // still lets the layout's root parameters apply.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.recyclerview_qc_approved, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        MyQc myQc = MyQcJobList.get(position);
        holder.tvQCNoofStar.setText(myQc.getStars());
        holder.tvQCRegNo.setText(myQc.getVehiNo());
        holder.tvQCID.setText(myQc.getID());
        holder.tvQCMMV.setText(myQc.getMakeModelVariant());


        try {
            // Stars arrive as text. A non-numeric value is logged, and the bar is cleared so it
            // does not keep the rating the recycled row last had.
            holder.ratingBarAppr.setRating(Float.parseFloat(myQc.getStars()));
        } catch (Exception e) {
            holder.ratingBarAppr.setRating(0);
            Log.i(TAG, "onBindViewHolder: " + e.getMessage());
        }
        // The report button is hidden on every bind, though its listener is still set below.
        holder.butQCViewReport.setVisibility(View.GONE);

        // Both branches hide the prospect button, whatever isEsskayOnly returns for the lead's
        // company.
        if (UtilsAI.Companion.isEsskayOnly(context, myQc.getLeadCompanyName())) {
            holder.butProspectNumber.setVisibility(View.GONE);
        } else {
            holder.butProspectNumber.setVisibility(View.GONE);
        }

        holder.butProspectNumber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The record is looked up again from the position captured when this row was
                // bound, not from the holder's current position.
                MyQc myQc = MyQcJobList.get(position);
                AlertDialog.Builder alert = new AlertDialog.Builder(context);
                alert.setTitle("Prospect Number");
                alert.setCancelable(false);
                final android.widget.EditText editText = new android.widget.EditText(context);
                editText.setHint("Please enter prospect number");
                alert.setView(editText);
                alert.setNegativeButton("Cancel", (dialog, whichButton) -> {
                    dialog.dismiss();
                });
                // An empty entry only turns the hint red and sends nothing. A non-empty one closes
                // the dialog and posts lead_id, prospect_no and the stored access token under the
                // ProspectNumber tag.
                alert.setPositiveButton("Ok", (dialog, whichButton) -> {
                    String prospectNo = !editText.getText().toString().equals("") ? editText.getText().toString() : "";
                    if (prospectNo.equals("")) {
                        editText.setHintTextColor(context.getResources().getColor(R.color.red));
                    } else {
                        dialog.dismiss();
                        WebServicesCall.webCall(activity, context, getJson(myQc.getLeadId(), prospectNo), "ProspectNumber");
                    }
                });
                alert.show();
            }
        });

        holder.butQCViewReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    JSONArray jsonArr;
                    // LoginType decides the response shape. Value 1 reads the result array and
                    // matches on lead_reqno; any other value reads msg and matches on int_refno.
                    if (Util.getstringvaluefromkey(activity, "LoginType").equals("1")) {
                        jsonArr = QCApprovedList.jObj.getJSONArray("result");
                    } else {
                        jsonArr = QCApprovedList.jObj.getJSONArray("msg");
                    }
                    for (int i = 0; i < jsonArr.length(); i++) {
                        // Each element is read as a string and parsed again, so nested objects and
                        // JSON text both work.
                        JSONObject jsonObject = new JSONObject(jsonArr.getString(i));
                        String appRef;
                        if (Util.getstringvaluefromkey(activity, "LoginType").equals("1")) {
                            appRef = jsonObject.getString("lead_reqno");
                        } else {
                            appRef = jsonObject.getString("int_refno");
                        }
                        // The ID is compared by its second space-separated token: for an ID like
                        // "QC 1042", split gives ["QC", "1042"], and "1042" must equal the
                        // reference. Each matching element starts CompleteWebview with its own
                        // reportlink as the url extra.
                        if (myQc.getID().split(" ")[1].equals(appRef)) {
                            Intent logoutIntent = new Intent(activity, CompleteWebview.class);
                            logoutIntent.putExtra("url", jsonObject.getString("reportlink"));
                            activity.startActivity(logoutIntent);
                            activity.overridePendingTransition(androidx.appcompat.R.anim.abc_fade_in, androidx.appcompat.R.anim.abc_fade_out);
                        }
                    }

                } catch (Exception e) {
                    // Any failure here, such as a missing key or an ID without a space, is
                    // printed, and the tap then does nothing more.
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return MyQcJobList.size();
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    /**
     * Builds the ProspectNumber request body. If a put fails, the failure is logged and the partly
     * filled object is still returned.
     */
    private JSONObject getJson(String lead_id, String prospectNo) {
        JSONObject params = new JSONObject();
        try {
            params.put("access_Token", Util.getstringvaluefromkey(context, "accessToken"));
            params.put("lead_id", lead_id);
            params.put("prospect_no", prospectNo);
        } catch (Exception e) {
            Log.i(TAG, "getJson: " + e.getMessage());
        }
        return params;
    }


}
