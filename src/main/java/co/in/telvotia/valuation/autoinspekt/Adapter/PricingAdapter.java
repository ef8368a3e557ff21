/*
 * Shows a list of Pricing entries as RecyclerView rows, each with make, model and variant,
 * locality, request number, registration and vehicle type. Row clicks are not handled here; the
 * bound position is passed to the static PricingFragment.listOnItemClick.
 */
package co.in.telvotia.valuation.autoinspekt.Adapter;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import co.in.telvotia.valuation.autoinspekt.autoinspekt.R;
import co.in.telvotia.valuation.autoinspekt.fragment.PricingFragment;
import co.in.telvotia.valuation.autoinspekt.model.Pricing;

import java.util.List;

public class PricingAdapter extends RecyclerView.Adapter<PricingAdapter.MyViewHolder>{

    String TAG=this.getClass().getSimpleName();


    private final List<Pricing> pricingList;
    Activity activity;
    /**
     * Static, so all instances share the number from the most recently constructed adapter;
     * nothing in this class reads it.
     */
    public static String ValuatorMobileNo;
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView tvMMV,tvClientName,  tvLocation,tvReqId,tvRegNo,tvStatus;

        public MyViewHolder(View view) {
            super(view);
            // bind the view elements
                tvMMV = view.findViewById(R.id.tvMMV);
            tvClientName = view.findViewById(R.id.tvClientName);
            tvLocation = view.findViewById(R.id.tvLocation);
            tvReqId = view.findViewById(R.id.tvReqId);
            tvRegNo = view.findViewById(R.id.tvRegNo);
            tvStatus = view.findViewById(R.id.tvStatus);
        }
    }

    /**
     * Keeps only the list, the activity and the mobile number; the fragment and context arguments
     * are not used.
     */
    public PricingAdapter(List<Pricing> pricingList, Fragment fragment, Context context, Activity activity, String ValuatorMobileNo) {
        Log.i(TAG,TAG);
        this.pricingList = pricingList;
        this.activity=activity;
        this.ValuatorMobileNo =ValuatorMobileNo;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // inflate the item layout
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.recyclerview_pricing, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        // set the values in recycler view
        final Pricing pricing = pricingList.get(position);
        Log.e(TAG,pricing.getLead_reqno());
        // Joins the three names with single spaces; for example, make A, model B and variant C
        // show as "A B C".
        holder.tvMMV.setText(String.format("%s %s %s",pricing.getMake_name(),pricing.getModel_name(),pricing.getVariant_name()));
        holder.tvLocation.setText(pricing.getLocality_name());
        holder.tvReqId.setText(pricing.getLead_reqno());
        holder.tvRegNo.setText(pricing.getCus_veh_regno());
        holder.tvStatus.setText(pricing.getVehicle_type());


        // The position captured at bind time is what the fragment receives, so it is the row's
        // index when the row was last bound.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PricingFragment.listOnItemClick(position);
            }
        });

    }// for on bind holder


    @Override
    public int getItemCount() {
        // Logs the list size on every call, and RecyclerView calls this often.
        Log.e(TAG,""+pricingList.size());
        return pricingList.size();
    }

}
