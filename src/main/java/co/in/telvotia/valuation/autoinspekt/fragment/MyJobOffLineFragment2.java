/*
 * Shows leads stored on the device whose offline inspection is complete but whose main data has
 * not yet been sent, with their sync flags and an image upload count. onCreateView sets up the
 * list, fills it with loadOfflineLeads, hooks pull-to-refresh to the same method through initView
 * and starts one background upload pass. All data comes from AISQLLiteAdapter, and each load
 * replaces both the list and the adapter.
 */
package co.in.telvotia.valuation.autoinspekt.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import co.in.telvotia.valuation.autoinspekt.Adapter.MyJobOfflineAdapterNew;
import co.in.telvotia.valuation.autoinspekt.autoinspekt.R;
import co.in.telvotia.valuation.autoinspekt.bl.dal.local.db.AISQLLiteAdapter;
import co.in.telvotia.valuation.autoinspekt.bl.dal.remote.upload.ScreenRefreshDataUploadManager;
import co.in.telvotia.valuation.autoinspekt.model.OfflineLead;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MyJobOffLineFragment2 extends Fragment {
    private static final String TAG = MyJobOffLineFragment2.class.getSimpleName();
    private RecyclerView recyclerView;
    private SwipeRefreshLayout swipeRefreshLayout;
    private List<OfflineLead> myJobList = new ArrayList<>();
    private AISQLLiteAdapter dbAdapter;

    public MyJobOffLineFragment2() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_offline_jobs, container, false);
        myJobList = new ArrayList<>();
        recyclerView = v.findViewById(R.id.recycler_view_offline_jobs);
        swipeRefreshLayout = v.findViewById(R.id.swipeRefreshLayout);
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(mLayoutManager);
        // This adapter is replaced by loadOfflineLeads just below, which builds a fresh list and
        // adapter.
        recyclerView.setAdapter(new MyJobOfflineAdapterNew(getActivity(), myJobList));
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        dbAdapter = AISQLLiteAdapter.getInstance();

        loadOfflineLeads();

        initView();

        // The upload pass runs once per view creation on its own thread; nothing here reloads the
        // list when it ends, so new sync state appears after a swipe.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    ScreenRefreshDataUploadManager screenRefreshDataUploadManager = new ScreenRefreshDataUploadManager();
                    screenRefreshDataUploadManager.performTasksInBackground();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
        return v;
    }

    /**
     * Reads every lead ID and its four status flags; leads with all four flags equal to "1" are
     * skipped before any images are counted.
     */
    private void loadOfflineLeads() {
        myJobList = new ArrayList<>();
        ArrayList<String> leads = dbAdapter.getAllLeadIDsFromLeadsTable();
        Log.i(TAG, "lead Count: " + leads.size());

        for (String lead : leads) {
            String isOfflineCompleted = dbAdapter.isOfflineCompleted(lead);
            String isImageSynced = dbAdapter.isImageSynced(lead);
            String isMainApiSynced = dbAdapter.isMainApiSynced(lead);
            String isVideoApiSynced = dbAdapter.isVideoApiSynced(lead);

            Log.i(TAG, String.format("Lead %s %s %s %s", lead, isOfflineCompleted, isImageSynced, isMainApiSynced));

            if (!isOfflineCompleted.equals("1") || !isImageSynced.equals("1") || !isMainApiSynced.equals("1") || !isVideoApiSynced.equals("1")) {
                int pendingImagesUpload = 0;
                int completedImagesUpload = 0;
                try {
                    List<Map<String, String>> listOfImages = dbAdapter.getAllImagesForGivenLeadFromImageTable(lead);
                    for (Map<String, String> map : listOfImages) {
                        // Only statuses "0" (pending) and "1" (uploaded) count; other values and
                        // missing keys count toward neither, so 3 uploaded and 2 pending give
                        // "3/5".
                        String imageUploadStatus = map.get("image_upload_status");
                        if (imageUploadStatus != null) {
                            if (imageUploadStatus.equals("0"))
                                pendingImagesUpload++;
                            if (imageUploadStatus.equals("1"))
                                completedImagesUpload++;
                        }
                    }
                } catch (Exception e) {
                    // A failing image query is logged and the tally so far is kept, giving "0/0"
                    // if nothing was read.
                    Log.e(TAG, "loadOfflineLeads: " + e.getMessage());
                }
                String imagesUploadStatus = completedImagesUpload + "/" + (pendingImagesUpload + completedImagesUpload);
                // Maps "1" to "Yes" and "0" to "No"; any other stored value is shown unchanged,
                // and the filter below treats it as neither.
                if (isOfflineCompleted.equals("1"))
                    isOfflineCompleted = "Yes";
                if (isOfflineCompleted.equals("0"))
                    isOfflineCompleted = "No";
                if (isImageSynced.equals("1"))
                    isImageSynced = "Yes";
                if (isImageSynced.equals("0"))
                    isImageSynced = "No";
                if (isMainApiSynced.equals("1"))
                    isMainApiSynced = "Yes";
                if (isMainApiSynced.equals("0"))
                    isMainApiSynced = "No";
                if (isVideoApiSynced.equals("1"))
                    isVideoApiSynced = "Yes";
                if (isVideoApiSynced.equals("0"))
                    isVideoApiSynced = "No";

                // Lists only leads finished offline whose main call is still unsent; e.g. flags
                // offline 1, image 1, main 0, video 1 become Yes/Yes/No/Yes and are shown, while
                // all "0" flags are not.
                if (isOfflineCompleted.equals("Yes") && isMainApiSynced.equals("No")) {
                    OfflineLead offLineLead = new OfflineLead(lead, isOfflineCompleted, isImageSynced, imagesUploadStatus, isMainApiSynced, "", isVideoApiSynced);
                    myJobList.add(offLineLead);
                }
                Log.i(TAG, "MyJobOffLineFragment2 - isOfflineCompleted: " + isOfflineCompleted);
                Log.i(TAG, "MyJobOffLineFragment2 - isImagesSynced: " + isImageSynced);
                Log.i(TAG, "MyJobOffLineFragment2 - imagesUploadStatus: " + imagesUploadStatus);
                Log.i(TAG, "MyJobOffLineFragment2 - isMainApiSynced: " + isMainApiSynced);
                Log.i(TAG, "MyJobOffLineFragment2 - isVideoApiSynced: " + isVideoApiSynced);
            }

        }
        // Binding a new adapter is what updates the screen, since myJobList was replaced at the
        // top of this method; the spinner stops only after that.
        recyclerView.setAdapter(new MyJobOfflineAdapterNew(getActivity(), myJobList));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        swipeRefreshLayout.setRefreshing(false);
    }

    private void initView() {

        // A refresh only rescans the database; it does not start another upload pass.
        swipeRefreshLayout.setOnRefreshListener(() -> {
            loadOfflineLeads();
        });
    }
}
