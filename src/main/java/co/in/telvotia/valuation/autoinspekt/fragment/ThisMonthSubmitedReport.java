/*
 * Lists completed reports from ReportCompletedList.jObj through a TaskCompletedAdapter.
 * onCreateView calls initView, which stores static references, binds the static list to the
 * adapter, attaches a touch listener with empty handlers and calls prepareQcData. prepareQcData is
 * public and static and empties the list at the start of each call, so it can be called again to
 * rebuild the rows, but only after initView has set activity and qcAdapter. The stored "LoginType"
 * picks between three row layouts, and only type "1" carries an auction status.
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

import co.in.telvotia.valuation.autoinspekt.Adapter.TaskCompletedAdapter;
import co.in.telvotia.valuation.autoinspekt.autoinspekt.R;
import co.in.telvotia.valuation.autoinspekt.listener.RecyclerTouchListener;
import co.in.telvotia.valuation.autoinspekt.model.MyQc;
import co.in.telvotia.valuation.autoinspekt.util.Util;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ThisMonthSubmitedReport extends Fragment {


    /**
     * Never replaced, so the same instance is shared across every view and adapter. prepareQcData
     * clears it before refilling.
     */
    private static List<MyQc> myQcList = new ArrayList<>();
    /**
     * Public so other classes can reach the adapter of the latest view built.
     */
    public static TaskCompletedAdapter qcAdapter;
    public static Context context;
    public static Activity activity;
    public static FragmentManager fragmentM;
    public static Fragment fragment;
    String TAG;

    /**
     * TAG is set here from the runtime class name, so a subclass would log under its own name.
     */
    public ThisMonthSubmitedReport() {
        TAG = this.getClass().getSimpleName();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.i(TAG, "onCreateView");
        View view = inflater.inflate(R.layout.fragment_month_submited, container, false);
        initView(view);
        return view;
    }

    private void initView(View view) {
        activity = getActivity();
        context = getContext();
        fragmentM = getFragmentManager();
        fragment = getParentFragment();
        RecyclerView recyclerView = view.findViewById(R.id.recycler_view_month_sbt);
        qcAdapter = new TaskCompletedAdapter(myQcList, getParentFragment(), getContext(), activity);
        recyclerView.setHasFixedSize(true);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.addItemDecoration(new DividerItemDecoration(getContext(),DividerItemDecoration.VERTICAL));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(qcAdapter);

        recyclerView.addOnItemTouchListener(new RecyclerTouchListener(getContext(), recyclerView, new MyJobFragment.ClickListener() {
            @Override
            public void onClick(View view, int position) {
            }

            @Override
            public void onLongClick(int position) {
            }
        }));
        prepareQcData();
    }

    public static void prepareQcData() {
        MyQc qc = null;
        if (myQcList.size()>0)
            myQcList.clear();
        if (ReportCompletedList.jObj!=null){
            try {
                JSONArray jsonArray = null;

                // Type "1" reads the "result" array: make, model and variant, city, lead request
                // number, QC stars and auction status.
                if (Util.getstringvaluefromkey(activity, "LoginType").equals("1")) {
                    jsonArray = ReportCompletedList.jObj.getJSONArray("result");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        // Each element is taken as text and parsed again into its own JSONObject.
                        String json = jsonArray.getString(i);
                        JSONObject jsonObject = new JSONObject(json);

                        // Any exception from the first constructor call, such as a missing
                        // auc_status key, leads to the fallback. If another key is missing, the
                        // fallback throws too, and that JSONException ends the whole loop in the
                        // outer handler.
                        try {
                            qc = new MyQc(jsonObject.getString("make_name") + " " + jsonObject.getString("model_name") + " " + jsonObject.getString("variant_name"),
                                    jsonObject.getString("city_name"),
                                    "ID: " + jsonObject.getString("lead_reqno"),
                                    jsonObject.getString("cus_veh_regno"),
                                    jsonObject.getString("qc_star"),
                                    jsonObject.getString("auc_status"));

                        } catch (Exception e) {
                            // Entries without an auction status get an empty one
                            qc = new MyQc(jsonObject.getString("make_name") + " " + jsonObject.getString("model_name") + " " + jsonObject.getString("variant_name"),
                                    jsonObject.getString("city_name"),
                                    "ID: " + jsonObject.getString("lead_reqno"),
                                    jsonObject.getString("cus_veh_regno"),
                                    jsonObject.getString("qc_star"),
                                    "");
                        }

                        myQcList.add(qc);
                    }
                }
                else{
                    jsonArray = ReportCompletedList.jObj.getJSONArray("msg");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        String json = jsonArray.getString(i);
                        JSONObject jsonObject = new JSONObject(json);


                        // The login type is read again for each element. Type "4" takes cd_refno
                        // and star_rating, other types take int_refno and a fixed "0". Both leave
                        // the place and the auction status empty.
                        if(Util.getstringvaluefromkey(activity, "LoginType").equals("4")) {
                            qc = new MyQc(jsonObject.getString("make_name") + " " + jsonObject.getString("model_name"),
                                    "",
                                    "ID: " + jsonObject.getString("cd_refno"),
                                    jsonObject.getString("cus_veh_regno"),
                                    jsonObject.getString("star_rating"),
                                    "");
                        }else {
                            qc = new MyQc(jsonObject.getString("make_name") + " " + jsonObject.getString("model_name"),
                                    "",
                                    "ID: " + jsonObject.getString("int_refno"),
                                    jsonObject.getString("cus_veh_regno"),
                                    "0",
                                    "");
                        }

                        myQcList.add(qc);
                    }
                }
            } catch (JSONException e) {
                // A JSON error ends the loop. Rows added before it stay, and the refresh below
                // still runs.
                e.printStackTrace();
            }
            qcAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Only logs the destroy after the framework cleanup in super.onDestroy. The static references
     * stay set afterwards.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.i(TAG, "onDestroy: ");
    }
}
