/*
 * Shows the repo leads returned by the "getLead" web service in a RecyclerView. initView sets up
 * the list and a RepoListAdapter, then sends the request body built by jsonMake. The reply comes
 * back through the static prepareMyJobData, which turns each "result" entry into a RepoList and
 * rebuilds the adapter through reloadData. The view, adapter, list, context and GPS tracker are
 * all static, so these callbacks run without an instance but use whatever the latest onCreateView
 * stored; initView must have run before jsonMake, prepareMyJobData or reloadWebCall is called.
 */
package co.in.telvotia.valuation.autoinspekt.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import co.in.telvotia.valuation.autoinspekt.Adapter.RepoListAdapter;
import co.in.telvotia.valuation.autoinspekt.autoinspekt.R;
import co.in.telvotia.valuation.autoinspekt.model.RepoList;
import co.in.telvotia.valuation.autoinspekt.util.GPSTracker;
import co.in.telvotia.valuation.autoinspekt.util.Util;
import co.in.telvotia.valuation.autoinspekt.util.WebServicesCall;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RepoLeadListFragment extends Fragment {

    public static String TAG = RepoLeadListFragment.class.getSimpleName();
    public static Activity a;
    public static Context c;
    public static FragmentManager fragmentM;
    public static Fragment fragment;
    public static Activity activity;
    private static RecyclerView recyclerView;
    private static List<RepoList> repoListList = new ArrayList<>();
    private static RepoListAdapter mAdapter;
    static GPSTracker gpsTracker;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.i(TAG, "onCreateView");

        View view = inflater.inflate(R.layout.fragment_repo_lead_list, container, false);
        initView(view);
        return view;
    }

    private void initView(View view) {

        gpsTracker = new GPSTracker(getContext());
        a = getActivity();
        c = getContext();
        fragmentM = getFragmentManager();
        fragment = getParentFragment();
        recyclerView = view.findViewById(R.id.recycler_view_myJob);
        recyclerView.setHasFixedSize(true);
        activity = getActivity();
        // The list is static and outlives the view, so a new view starts either empty or with the
        // rows from the last reply.
        mAdapter = new RepoListAdapter(repoListList, fragment, c, a);
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(mAdapter);
        WebServicesCall.webCall(getActivity(), getContext(), jsonMake(), "getLead");
    }

    /**
     * Builds the request body: the token saved under accessToken, vehicle type fixed at 2, the
     * yard id from MapFragment.strYard_id, and the tracker's latitude and longitude as strings. It
     * needs a and gpsTracker, which initView sets. A JSONException is only printed, and the partly
     * filled object is still returned.
     */
    public static JSONObject jsonMake() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("access_token", Util.getstringvaluefromkey(a, "accessToken"));
            jsonObject.put("veh_type", "2");
            jsonObject.put("yard_id", MapFragment.strYard_id);
            jsonObject.put("latitude", String.valueOf(gpsTracker.getLatitude()));
            jsonObject.put("longitude", String.valueOf(gpsTracker.getLongitude()));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    public static void prepareMyJobData(JSONObject resultSet) {

        Log.e(TAG, "Working");
        repoListList = new ArrayList<>();
        try {

            JSONArray jsonArray = resultSet.getJSONArray("result");
            Log.e(TAG, "" + jsonArray.length());
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonOBJ = new JSONObject(jsonArray.getString(i));
                // The first field is left empty and the priority is fixed at High. lead_id and
                // final_price must be integers. If, say, the third entry lacks cus_city, the loop
                // stops there and only the first two rows are kept.
                RepoList repoList = new RepoList("",
                        jsonOBJ.getString("cus_city"), jsonOBJ.getString("cus_address"), String.valueOf(jsonOBJ.getInt("lead_id")), jsonOBJ.getString("cus_veh_regno"), "High", String.valueOf(jsonOBJ.getInt("final_price")), jsonOBJ.getString("lead_reqno"));
                repoListList.add(repoList);
            }
            // This notifies the adapter that still holds the previous list; the new rows reach the
            // screen through reloadData below.
            mAdapter.notifyDataSetChanged();
        } catch (JSONException e) {
            Log.e(TAG, e.toString());
            e.printStackTrace();
        }
        // Runs even after a parse error, so whatever rows were read before the error are
        // displayed.
        reloadData();
    }

    /**
     * Wraps the current repoListList in a new adapter and reattaches the layout manager and
     * animator. A divider is added only when none exists, so repeated reloads don't stack
     * dividers.
     */
    public static void reloadData() {
        mAdapter = new RepoListAdapter(repoListList, fragment, c, a);
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(c);
        recyclerView.setLayoutManager(layoutManager);
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(new DividerItemDecoration(c, DividerItemDecoration.VERTICAL));
        }
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(mAdapter);
    }

    private void prepareMovieData() {

    }

    public static void reloadWebCall(JSONObject jjObj) {
        WebServicesCall.webCall(a, c, jsonMake(), "getLead");
    }

    /**
     * Row callbacks for a tap and for a long press, each given the touched view and its adapter
     * position.
     */
    public interface ClickListener {
        void onClick(View view, int position);

        void onLongClick(View view, int position);
    }


}
