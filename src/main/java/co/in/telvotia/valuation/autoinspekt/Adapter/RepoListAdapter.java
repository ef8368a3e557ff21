/*
 * Lists repo leads in a RecyclerView, with one recyclerview_repolist row for each RepoList entry
 * showing its priority, vehicle number, reference, location, make-model-variant and rupee price.
 * Each row has a spinner with three fixed choices. Picking "Add To My Job" sends that row's lead
 * id and price, with the stored access token, to the AddRepoJob web call. The caller's list is
 * held by reference, so getItemCount and binding see whatever it currently holds. The activity and
 * context given to the constructor are passed on to the web call.
 */
package co.in.telvotia.valuation.autoinspekt.Adapter;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import co.in.telvotia.valuation.autoinspekt.autoinspekt.R;
import co.in.telvotia.valuation.autoinspekt.fragment.RepoLeadListFragment;
import co.in.telvotia.valuation.autoinspekt.model.RepoList;
import co.in.telvotia.valuation.autoinspekt.util.Util;
import co.in.telvotia.valuation.autoinspekt.util.WebServicesCall;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class RepoListAdapter extends RecyclerView.Adapter<RepoListAdapter.MyViewHolder> {
    /**
     * Holds the entry bound most recently and is rewritten on every onBindViewHolder call, so it
     * does not identify any one row.
     */
    RepoList myJob;
    String TAG;
    private final List<RepoList> repoList;
    /**
     * The context passed to this adapter's constructor.
     */
    private Context context;
    /**
     * The spinner entries, in display order; onItemSelected acts only on index 1, "Add To My Job".
     */
    private String[] strSpVal = {"Please Select", "Add To My Job", "Car Not Available"};
    Activity activity;

    /**
     * Looks up the row's views once and gives each row's spinner its own ArrayAdapter over
     * strSpVal. The adapter is built with the static activity of RepoLeadListFragment, so that
     * field must be set before any row is created.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView tvRegNo, tvID, tvLocation, tvMMV, tvPririty, tvPrice;
        public Spinner spAddMyJob;

        public MyViewHolder(View view) {
            super(view);
            tvRegNo = (TextView) view.findViewById(R.id.tvRegNo);
            tvID = (TextView) view.findViewById(R.id.tvID);
            tvLocation = (TextView) view.findViewById(R.id.tvLocation);
            tvMMV = (TextView) view.findViewById(R.id.tvMMV);
            tvPririty = (TextView) view.findViewById(R.id.tvPririty);
            spAddMyJob = (Spinner) view.findViewById(R.id.spAddMyJob);
            tvPrice = (TextView) view.findViewById(R.id.tvPrice);
            ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(RepoLeadListFragment.activity,
                    R.layout.spinner_item, strSpVal);
            spAddMyJob.setAdapter(dataAdapter);
        }
    }


    /**
     * The fragment argument is not stored; only the list, context and activity are kept, and TAG
     * is the runtime class name.
     */
    public RepoListAdapter(List<RepoList> repoList, Fragment fragment, Context context, Activity activity) {
        TAG = this.getClass().getSimpleName();
        Log.i(TAG, TAG);
        this.repoList = repoList;
        this.context = context;
        this.activity = activity;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.recyclerview_repolist, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        myJob = repoList.get(position);
        // keep the job of this row, as myJob is overwritten by later bindings
        final RepoList job = myJob;
        holder.tvPririty.setText(myJob.getPriority());
        holder.tvRegNo.setText(myJob.getVehiNo());
        holder.tvID.setText("ID: " + myJob.getRefNo());
        holder.tvLocation.setText(myJob.getLocation());
        holder.tvMMV.setText(myJob.getMakeModelVariant());
        holder.tvPrice.setText("\u20B9 " + myJob.getPrice());
        // Resets the spinner to "Please Select" without animation, so a recycled row does not show
        // the choice made on the row it held before.
        holder.spAddMyJob.setSelection(0, false);
        holder.spAddMyJob.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long l) {
                Log.e(TAG, "" + position);
                // Only "Add To My Job" starts the request; "Please Select" and "Car Not Available"
                // just log their index.
                if (position == 1) {

                    WebServicesCall.webCall(activity, context, jsonMake(job.getID(), job.getPrice()), "AddRepoJob");
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

    }


    @Override
    public int getItemCount() {
        return repoList.size();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    /**
     * Builds the request body from three keys: access_token (the value stored under
     * "accessToken"), lead_id and lead_price. A JSONException is printed, and the object, filled
     * up to the key that failed, is still returned.
     */
    private JSONObject jsonMake(String jobid, String lead_price) {
        JSONObject mainObj = new JSONObject();
        try {
            mainObj.put("access_token", Util.getstringvaluefromkey(activity, "accessToken"));
            mainObj.put("lead_id", jobid);
            mainObj.put("lead_price", String.valueOf(lead_price));

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return mainObj;
    }


}
