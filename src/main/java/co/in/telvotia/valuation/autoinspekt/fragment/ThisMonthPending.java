/*
 * Lists pending QC entries taken from QCPendingList.jObj, following the same path as the approved
 * list. onCreateView calls initView, which stores static references, makes a fresh list, binds it
 * to a MyQcPending adapter and calls the static prepareQcData. Rows are built in three ways
 * according to the stored "LoginType": "1", "4" and any other value. Taps and long presses on rows
 * go to a listener whose handlers are empty.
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

import co.in.telvotia.valuation.autoinspekt.Adapter.MyQcPending;
import co.in.telvotia.valuation.autoinspekt.autoinspekt.R;
import co.in.telvotia.valuation.autoinspekt.listener.RecyclerTouchListener;
import co.in.telvotia.valuation.autoinspekt.model.MyQc;
import co.in.telvotia.valuation.autoinspekt.util.Util;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ThisMonthPending extends Fragment {


    /**
     * Shared by reference with the adapter, and replaced with a new list in each initView before
     * the adapter is built.
     */
    private static List<MyQc> myQcList = new ArrayList<>();
    private static MyQcPending qcAdapter;
    public static Context context;
    public static Activity activity;
    public static FragmentManager fragmentM;
    public static Fragment fragment;
    public static String TAG = ThisMonthPending.class.getSimpleName();


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.i(TAG, "onCreateView");
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_month_pending, container, false);
        initView(view);
        return view;
    }

    private void initView(View view) {
        activity = getActivity();
        context = getContext();
        myQcList = new ArrayList<>();
        fragmentM = getFragmentManager();
        fragment = getParentFragment();
        RecyclerView recyclerView = view.findViewById(R.id.recycler_view_month_pending);
        qcAdapter = new MyQcPending(myQcList, getParentFragment(), getContext(), activity);
        recyclerView.setHasFixedSize(true);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.addItemDecoration(new DividerItemDecoration(getContext(),DividerItemDecoration.VERTICAL));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(qcAdapter);

        // Both callbacks are empty, so no action is taken here on a tap or long press.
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

    /**
     * Needs initView to have run first, since it reads the static activity and qcAdapter. It
     * returns without a refresh when QCPendingList.jObj is null.
     */
    public static void prepareQcData() {
        MyQc qc = null;
        if (QCPendingList.jObj!=null){

            try {
                JSONArray jsonArray = null;

                // The "1" branch appends without clearing, so calling this again on the same list
                // adds each entry a second time.
                if (Util.getstringvaluefromkey(activity, "LoginType").equals("1")) {
                    jsonArray = QCPendingList.jObj.getJSONArray("result");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = new JSONObject(jsonArray.getString(i));

                        // Same row layout as the approved list: make, model and variant joined by
                        // spaces, then city, "ID: " plus request number, registration and QC
                        // stars.
                        qc = new MyQc(jsonObject.getString("make_name")+" "+jsonObject.getString("model_name")+" "+jsonObject.getString("variant_name"),
                                jsonObject.getString("city_name"),
                                "ID: "+jsonObject.getString("lead_reqno"),
                                jsonObject.getString("cus_veh_regno"),
                                jsonObject.getString("qc_star"));

                        myQcList.add(qc);
                    }
                }
                else{
                    jsonArray = QCPendingList.jObj.getJSONArray("msg");
                    // The full response is written to the error log on each call that takes this
                    // path.
                    Log.e(TAG, QCPendingList.jObj.toString());
                    // Unlike the "1" branch, this path empties the list first, so repeated calls
                    // replace rows instead of adding to them.
                    if (myQcList.size()>0)
                        myQcList.clear();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = new JSONObject(jsonArray.getString(i));
                        Log.e(TAG, i+"");
                        // The login type is read again for each element. Type "4" takes the
                        // reference from cd_refno and the rating from star_rating; other types use
                        // int_refno and a fixed "0". Both leave the place field empty.
                        if(Util.getstringvaluefromkey(activity, "LoginType").equals("4")) {
                            qc = new MyQc(jsonObject.getString("make_name") + " " + jsonObject.getString("model_name"),
                                    "",
                                    "ID: " + jsonObject.getString("cd_refno"),
                                    jsonObject.getString("cus_veh_regno"),
                                    jsonObject.getString("star_rating"));
                        }else {
                            qc = new MyQc(jsonObject.getString("make_name") + " " + jsonObject.getString("model_name"),
                                    "",
                                    "ID: " + jsonObject.getString("int_refno"),
                                    jsonObject.getString("cus_veh_regno"),
                                    "0");
                        }

                        myQcList.add(qc);
                    }
                }
            } catch (JSONException e) {
                // A JSON error ends the loop early. Rows already added stay, and the refresh below
                // still runs.
                e.printStackTrace();
            }
            qcAdapter.notifyDataSetChanged();
        }
    }

}
