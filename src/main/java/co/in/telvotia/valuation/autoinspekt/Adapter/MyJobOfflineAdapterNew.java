/*
 * Lists leads kept for offline work, one row each, with whether the lead was completed offline,
 * its image and video sync state, and whether the main API was synced. The push button is shown
 * for leads completed offline whose images are synced but whose main API sync is not, and hidden
 * when either of the first two is "No" or everything is synced. Tapping it rechecks the flags in
 * the local database and, when images are synced, the main API is not and the device has a
 * connection, starts an upload of that lead with LeadsUploadManager.
 */
package co.in.telvotia.valuation.autoinspekt.Adapter;

import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import co.in.telvotia.valuation.autoinspekt.autoinspekt.R;
import co.in.telvotia.valuation.autoinspekt.bl.dal.local.db.AISQLLiteAdapter;
import co.in.telvotia.valuation.autoinspekt.bl.dal.remote.upload.LeadsUploadManager;
import co.in.telvotia.valuation.autoinspekt.model.OfflineLead;
import co.in.telvotia.valuation.autoinspekt.util.Util;

import java.util.List;

public class MyJobOfflineAdapterNew extends RecyclerView.Adapter<MyJobOfflineAdapterNew.MyViewHolder> {

    private final List<OfflineLead> list;
    /**
     * One database handle shared by all instances; each tap reads the current flags from it
     * instead of relying on the values bound to the row.
     */
    private static final AISQLLiteAdapter aisqlLiteAdapter = AISQLLiteAdapter.getInstance();
    private final Activity activity;
    private static final String TAG = MyJobOfflineAdapterNew.class.getSimpleName();

    public MyJobOfflineAdapterNew(Activity activity, List<OfflineLead> list) {
        this.activity = activity;
        this.list = list;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        OfflineLead offlineLead = list.get(position);
        Log.i(TAG, "onBindViewHolder:offlineLead " + offlineLead.toString());

        holder.tvLeadId.setText(offlineLead.getLeadId());
        holder.tvOfflineCompleted.setText(offlineLead.getOfflineCompleted());
        // Shows the image-synced flag and the image sync status together, separated by a comma.
        holder.tvImagesUploaded.setText(String.format("%s, %s", offlineLead.getImagesSynced(), offlineLead.getImagesSyncStatus()));
        holder.tvMainApiSynced.setText(offlineLead.getMainApiSynced());
        holder.tvVideoSynced.setText(offlineLead.getVideoSynced());

        // An empty video flag hides both the value and its label; both branches set visibility so
        // a recycled row does not keep its previous state.
        if (offlineLead.getVideoSynced().equals("")) {
            holder.tvVideoSynced.setVisibility(View.GONE);
            holder.tvVideoSyncedLabel.setVisibility(View.GONE);
        } else {
            holder.tvVideoSynced.setVisibility(View.VISIBLE);
            holder.tvVideoSyncedLabel.setVisibility(View.VISIBLE);
        }

        // These three checks run in order and the last match wins: completed/images/main of
        // Yes/Yes/No ends visible, Yes/Yes/Yes ends invisible, and a "No" in either of the first
        // two ends invisible. Values other than "Yes" or "No" match none and leave the button's
        // visibility unchanged.
        if (offlineLead.getOfflineCompleted().equals("No") || offlineLead.getImagesSynced().equals("No")) {
            holder.tvPush.setVisibility(View.INVISIBLE);
        }
        if (offlineLead.getOfflineCompleted().equals("Yes") && offlineLead.getImagesSynced().equals("Yes")) {
            holder.tvPush.setVisibility(View.VISIBLE);
        }
        if (offlineLead.getOfflineCompleted().equals("Yes") && offlineLead.getImagesSynced().equals("Yes") && offlineLead.getMainApiSynced().equals("Yes")) {
            holder.tvPush.setVisibility(View.INVISIBLE);
        }
        holder.tvPush.setOnClickListener(view -> {
            try {
                String id = offlineLead.getLeadId();
                // The database flags are "1" or "0": both "1" means the lead is already uploaded,
                // images "1" with main "0" starts an upload, and any other combination, such as
                // images not yet synced, only logs.
                if (aisqlLiteAdapter.isImageSynced(id).equals("1") && aisqlLiteAdapter.isMainApiSynced(id).equals("1")) {
                    Util.alertMessage(activity, "Lead uploaded already, please refresh the page");
                } else if (aisqlLiteAdapter.isImageSynced(id).equals("1") && aisqlLiteAdapter.isMainApiSynced(id).equals("0")) {
                    if (Util.isConnectingToInternet(activity)) {
                        // A new manager is created for each tap and is given only the lead id.
                        new LeadsUploadManager().uploadLead(id);
                    } else {
                        Util.alertMessage(activity, "Kindly check your internet connection");
                    }
                } else {
                    Log.i(TAG, ": No action");
                }
            } catch (Exception e) {
                // Errors from the database checks or from starting the upload are logged and the
                // tap otherwise does nothing.
                Log.e(TAG, "onClick: " + e.getMessage());
            }
        });
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Create an instance of the ViewHolder
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.offline_item, parent, false);
        return new MyViewHolder(view);
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {
        final TextView tvLeadId;
        final TextView tvImagesUploaded;
        final TextView tvOfflineCompleted;
        final TextView tvMainApiSynced;
        final TextView tvVideoSynced;
        final TextView tvVideoSyncedLabel;
        final Button tvPush;

        MyViewHolder(View view) {
            super(view);

            tvLeadId = view.findViewById(R.id.tvLeadId);
            tvImagesUploaded = view.findViewById(R.id.tvImagesUploaded);
            tvOfflineCompleted = view.findViewById(R.id.tvOfflineCompleted);
            tvMainApiSynced = view.findViewById(R.id.tvMainApiSynced);
            tvVideoSynced = view.findViewById(R.id.tvVideoSynced);
            tvVideoSyncedLabel = view.findViewById(R.id.tvVideoSyncedLabel);
            tvPush = view.findViewById(R.id.tvPush);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

}
