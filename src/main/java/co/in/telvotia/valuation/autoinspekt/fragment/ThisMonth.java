/*
 * Lists approved QC entries from the JSON object held in QCApprovedList.jObj in a vertical
 * RecyclerView. onCreateView inflates the layout and calls initView, which stores the activity,
 * context, fragment manager and parent fragment in static fields, makes a fresh list, binds it to
 * a MyQcAdapter and then runs prepareQcData. prepareQcData is static and reads both the static
 * activity and the static adapter, so it only works once initView has run. The stored "LoginType"
 * value chooses which JSON array and which fields become rows.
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

import co.in.telvotia.valuation.autoinspekt.Adapter.MyQcAdapter;
import co.in.telvotia.valuation.autoinspekt.autoinspekt.R;
import co.in.telvotia.valuation.autoinspekt.model.MyQc;
import co.in.telvotia.valuation.autoinspekt.util.Util;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ThisMonth extends Fragment {

    /**
     * The adapter holds this same list instance, so rows appended here show up after
     * notifyDataSetChanged without passing the list again.
     */
    private static List<MyQc> myQcList = new ArrayList<>();
    private static MyQcAdapter qcAdapter;
    public static Activity activity;
    public static FragmentManager fragmentM;
    public static Context context;
    public static Fragment fragment;
    String TAG = this.getClass().getSimpleName();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.i(TAG, "onCreateView");
        View view = inflater.inflate(R.layout.fragment_this_month, container, false);
        initView(view);
        return view;
    }

    private void initView(View view) {
        // Kept in static fields so the static prepareQcData can read preferences through activity
        // without a fragment instance.
        activity = getActivity();
        context = getContext();
        // Each new view gets a new list, so rows from an earlier view are dropped. prepareQcData
        // itself never clears, so each further call appends its rows after those already present.
        myQcList = new ArrayList<>();
        fragmentM = getFragmentManager();
        fragment = getParentFragment();
        RecyclerView recyclerView = view.findViewById(R.id.recycler_view_month);
        qcAdapter = new MyQcAdapter(myQcList, getParentFragment(), getContext(), activity);
        recyclerView.setHasFixedSize(true);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.addItemDecoration(new DividerItemDecoration(getContext(),DividerItemDecoration.VERTICAL));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(qcAdapter);
        // Runs after setAdapter so the closing notifyDataSetChanged refreshes the list just
        // attached.
        prepareQcData();
    }

    /**
     * Does nothing, not even a refresh, when QCApprovedList.jObj is null.
     */
    public static void prepareQcData() {
        MyQc qc = null;
        if(QCApprovedList.jObj!=null) {
            try {
                JSONArray jsonArray = null;

                // Login type "1" reads the "result" array with city, lead number and star rating;
                // any other value reads "msg".
                if (Util.getstringvaluefromkey(activity, "LoginType").equals("1")) {
                    jsonArray = QCApprovedList.jObj.getJSONArray("result");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = new JSONObject(jsonArray.getString(i));

                        // The title joins make, model and variant with single spaces, so make "A",
                        // model "B" and variant "C" give "A B C". The request number gets an "ID:
                        // " prefix.
                        qc = new MyQc(jsonObject.getString("make_name")+" "+jsonObject.getString("model_name")+" "+jsonObject.getString("variant_name"),
                                jsonObject.getString("city_name"),
                                "ID: "+jsonObject.getString("lead_reqno"),
                                jsonObject.getString("cus_veh_regno"),
                                jsonObject.getString("qc_star"));

                        myQcList.add(qc);
                    }
                }else{
                    jsonArray = QCApprovedList.jObj.getJSONArray("msg");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = new JSONObject(jsonArray.getString(i));

                        // Other login types have no variant or star rating. The title is make and
                        // model, the place shown is the branch name and the rating is fixed at
                        // "0".
                        qc = new MyQc(jsonObject.getString("make_name")+" "+jsonObject.getString("model_name"),
                                jsonObject.getString("branch_name"),
                                "ID: "+jsonObject.getString("int_refno"),
                                jsonObject.getString("cus_veh_regno"),
                                "0");

                        myQcList.add(qc);
                    }
                }
            } catch (JSONException e) {
                // A missing key or bad element stops the loop. Rows added before it remain, and
                // the adapter is still refreshed below.
                e.printStackTrace();
            }
            qcAdapter.notifyDataSetChanged();
        }
    }
}
