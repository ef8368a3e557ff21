/*
 * Lists pending QC records from QCPendingList.jObj whose date falls in the same year, month and
 * week-of-month as the moment the view was created. initView stores the activity and context
 * statically, captures today's calendar values, binds a new list to a MyQcPending adapter and
 * calls prepareQcData. prepareQcData picks the JSON array, date field, ID field and rating by the
 * stored LoginType. Matching rows become MyQc entries, and the adapter is notified once at the
 * end. The list, adapter and reference values are static and shared by all instances, so
 * prepareQcData only works once initView has run.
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
import java.util.Calendar;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Pending list for the current week, fed from QCPendingList.jObj. Rows match on the year, month
 * and week-of-month captured when the view was created.
 */
public class ThisWeekPending extends Fragment {

    private static List<MyQc> myQcList = new ArrayList<>();
    private static MyQcPending qcAdapter;
    public static String TAG = ThisWeekPending.class.getSimpleName();
    public static Activity activity;
    public static Context context;
    static Calendar calendar;
    /**
     * Captured in initView; only year1, month1 and week1 are compared against each row.
     */
    static int year1, week1, day1, month1;
    public static Fragment fragment;
    public static FragmentManager fragmentM;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.i(TAG, "onCreateView");
        View view = inflater.inflate(R.layout.fragment_pending_week, container, false);
        initView(view);
        return view;
    }

    private void initView(View view) {
        activity = getActivity();
        context = getContext();
        // Created before the adapter below so the adapter is given this list; prepareQcData
        // refills it in place.
        myQcList = new ArrayList<>();

        calendar = Calendar.getInstance();
        year1 = calendar.get(Calendar.YEAR);
        month1 = calendar.get(Calendar.MONTH);
        week1 = calendar.get(Calendar.WEEK_OF_MONTH); // week of the month
        day1 = calendar.get(Calendar.DAY_OF_MONTH);
        fragmentM = getFragmentManager();
        fragment = getParentFragment();

        RecyclerView recyclerView =(RecyclerView) view.findViewById(R.id.recycler_view_week_pending);
        qcAdapter = new MyQcPending(myQcList, getParentFragment(), getContext(),activity);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(qcAdapter);
        // Both callbacks are empty, so a tap or long press on a row does nothing in this fragment.
        recyclerView.addOnItemTouchListener(new RecyclerTouchListener(getContext(), recyclerView, new MyJobFragment.ClickListener() {
            @Override
            public void onClick(View view, int position) {}

            @Override
            public void onLongClick(int position) {
            }
        }));

        // Must come after the adapter and reference date are set, since prepareQcData uses both.
        prepareQcData();
    }

    public static void prepareQcData() {
        Log.e(TAG, "ThisWeek");
        // Clearing in place keeps the list instance the adapter was built with.
        if(myQcList.size() > 0){
            myQcList.clear();
        }
        if (QCPendingList.jObj != null) {
            try {
                // LoginType "1" uses "result" with val_comp_on and lead_reqno. Every other value
                // uses "msg": "4" selects created_on, cd_refno and star_rating, and the rest take
                // survey_done_on, int_refno and a rating of "0".
                if (Util.getstringvaluefromkey(activity, "LoginType").equals("1")) {
                    JSONArray jobj = QCPendingList.jObj.getJSONArray("result");
                    for (int i = 0; i < jobj.length(); i++) {
                        JSONObject jsonobj = new JSONObject(jobj.getString(i));
                        String val_on_data = jsonobj.getString("val_comp_on"); // yyyy-MM-dd followed by a time
                        String[] values = val_on_data.split(" ");
                        // The date part before the first space is split on dashes; month text 03
                        // becomes Calendar.MONTH 2 since Calendar months start at zero.
                        String[] dates = values[0].split("-");
                        calendar = Calendar.getInstance();
                        calendar.set(Calendar.YEAR, Integer.parseInt(dates[0]));
                        calendar.set(Calendar.MONTH, Integer.parseInt(dates[1]) - 1);
                        calendar.set(Calendar.DAY_OF_MONTH, Integer.parseInt(dates[2]));

                        int year2 = calendar.get(Calendar.YEAR);
                        int week2 = calendar.get(Calendar.WEEK_OF_MONTH);
                        calendar.get(Calendar.DAY_OF_MONTH);
                        Log.e(TAG, week1 + "-" + week2);
                        // Week numbers restart each month, so year and month must also match; week
                        // 2 of one month must not match week 2 of the next.
                        if (year1 == year2 && month1 == calendar.get(Calendar.MONTH) && week1 == week2) {

                            MyQc myqc = new MyQc(jsonobj.getString("make_name") + " " +
                                    jsonobj.getString("model_name") + " " + jsonobj.getString("variant_name"), jsonobj.getString("city_name"),
                                    "ID: " + jsonobj.getString("lead_reqno"), jsonobj.getString("cus_veh_regno"), jsonobj.getString("qc_star"));
                            myQcList.add(myqc);
                        }
                    }
                } else {

                    JSONArray jobj = QCPendingList.jObj.getJSONArray("msg");
                    Log.e(TAG, QCPendingList.jObj.toString());
                    if(myQcList.size() > 0){
                        myQcList.clear();
                    }
                    for (int i = 0; i < jobj.length(); i++) {
                        JSONObject jsonobj = new JSONObject(jobj.getString(i));
                        String val_on_data;

                        // LoginType is read again for every row; with "4" the creation date
                        // decides the week instead of the survey date.
                        if(Util.getstringvaluefromkey(activity, "LoginType").equals("4")) {
                            val_on_data = jsonobj.getString("created_on");
                        }else {
                            val_on_data = jsonobj.getString("survey_done_on"); // yyyy-MM-dd followed by a time
                        }
                        String[] values = val_on_data.split(" ");
                        String[] dates = values[0].split("-");
                        // Only year, month and day are overwritten on a fresh Calendar; the time
                        // of day left from now does not change WEEK_OF_MONTH.
                        calendar = Calendar.getInstance();
                        calendar.set(Calendar.YEAR, Integer.parseInt(dates[0]));
                        calendar.set(Calendar.MONTH, Integer.parseInt(dates[1]) - 1);
                        calendar.set(Calendar.DAY_OF_MONTH, Integer.parseInt(dates[2]));
                        int year2 = calendar.get(Calendar.YEAR);
                        int week2 = calendar.get(Calendar.WEEK_OF_MONTH);
                        calendar.get(Calendar.DAY_OF_MONTH);
                        if (year1 == year2 && month1 == calendar.get(Calendar.MONTH) && week1 == week2) {

                            Log.e(TAG,i+"");
                            MyQc myqc ;

                            if(Util.getstringvaluefromkey(activity, "LoginType").equals("4")) {
                                // Location is left empty in this branch for both login types.
                                myqc = new MyQc(jsonobj.getString("make_name") + " " + jsonobj.getString("model_name"), "", "ID: " + jsonobj.getString("cd_refno"), jsonobj.getString("cus_veh_regno"), jsonobj.getString("star_rating"));
                            } else {
                                myqc = new MyQc(jsonobj.getString("make_name") + " " + jsonobj.getString("model_name"), "", "ID: " + jsonobj.getString("int_refno"), jsonobj.getString("cus_veh_regno"), "0");
                            }

                            myQcList.add(myqc);
                        }
                    }
                }
            } catch (JSONException e) {
                // Rows added before a JSON error are kept, and the adapter is still notified
                // below.
                e.printStackTrace();
            }
            qcAdapter.notifyDataSetChanged();
        }
    }
}
