/*
 * Lists approved QC records whose completion or survey date falls in today's year, month and
 * week-of-month. onCreateView inflates the layout and calls initView. initView stores the host
 * activity and context in static fields, records today's calendar values, binds a fresh list to a
 * MyQcAdapter and then runs prepareQcData. prepareQcData reads the JSON in QCApprovedList.jObj and
 * picks the array and date field by the stored LoginType. It turns each matching row into a MyQc
 * and refreshes the adapter. The list, adapter and reference date are static, so prepareQcData
 * needs no instance but only gives a result after initView has run.
 */
package co.in.telvotia.valuation.autoinspekt.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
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
import java.util.Calendar;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shows approved QC records from QCApprovedList.jObj whose date is in the current year and month
 * and has the same week-of-month number as today.
 */
public class ThisWeek extends Fragment {

    /**
     * Static, so every instance and the static prepareQcData share one list; initView replaces it
     * each time a view is created.
     */
    private static List<MyQc> myQcList = new ArrayList<>();
    private static MyQcAdapter qcAdapter;
    public static String TAG = ThisWeek.class.getSimpleName();
    public static Activity activity;
    public static Context context;
    static Calendar calendar;
    /**
     * Reference values set in initView; only year1, month1 and week1 take part in the match made
     * for each row in prepareQcData.
     */
    static int year1, week1, day1, month1;
    public static FragmentManager fragmentM;
    public static Fragment fragment;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.i(TAG, "onCreateView");
        View view = inflater.inflate(R.layout.fragment_this_week, container, false);
        initView(view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the static references once the view is gone; prepareQcData needs activity and
        // qcAdapter set again by the next initView before it can run.
        activity = null;
        context = null;
        fragmentM = null;
        fragment = null;
        qcAdapter = null;
    }

    private void initView(View view) {

        activity = getActivity();
        context = getContext();
        // A new list per view, created before the adapter so the adapter receives this instance;
        // prepareQcData later fills it in place.
        myQcList = new ArrayList<>();
        fragmentM = getFragmentManager();
        fragment = getParentFragment();

        // Today's year, month and week-of-month are captured once per view creation. They are the
        // reference every record is matched against in prepareQcData.
        calendar = Calendar.getInstance();
        year1 = calendar.get(Calendar.YEAR);
        month1 = calendar.get(Calendar.MONTH);
        week1 = calendar.get(Calendar.WEEK_OF_MONTH); // week of the month
        day1 = calendar.get(Calendar.DAY_OF_MONTH);
        RecyclerView recyclerView = view.findViewById(R.id.recycler_view_week);
        qcAdapter = new MyQcAdapter(myQcList, getParentFragment(), getContext(), activity);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(qcAdapter);
        recyclerView.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                // Returning false lets every touch pass on to the rows; this listener takes no
                // action of its own.
                return false;
            }

            @Override
            public void onTouchEvent(RecyclerView rv, MotionEvent e) {

            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

            }
        });
        // Runs last because prepareQcData reads both the reference date and the adapter set up
        // above.
        prepareQcData();
    }

    public static void prepareQcData() {
        Log.e(TAG, "ThisWeek");
        // Cleared in place rather than replaced, so the list handed to the adapter is the one that
        // gets refilled.
        if (myQcList.size() > 0) {
            myQcList.clear();
        }
        // With no approved data loaded, the list stays empty after the clear above and the adapter
        // is not notified.
        if (QCApprovedList.jObj != null) {
            try {
                // LoginType "1" reads the "result" array and val_comp_on; any other value reads
                // "msg" and survey_done_on, with a shorter title and the branch name in place of
                // the city.
                if(Util.getstringvaluefromkey(activity,"LoginType").equals("1")) {
                    JSONArray jobj = QCApprovedList.jObj.getJSONArray("result");
                    for (int i = 0; i < jobj.length(); i++) {
                        JSONObject jsonobj = new JSONObject(jobj.getString(i));
                        String val_on_data = jsonobj.getString("val_comp_on"); // yyyy-MM-dd followed by a time
                        // Only the date before the first space is used; month text 03 becomes
                        // Calendar.MONTH 2 because Calendar counts months from zero. A value
                        // without three dash-separated numbers throws
                        // ArrayIndexOutOfBoundsException or NumberFormatException, which the
                        // JSONException catch does not handle.
                        String[] values = val_on_data.split(" ");
                        String[] dates = values[0].split("-");
                        // A fresh Calendar keeps the current time of day; only year, month and day
                        // are replaced, and those are all WEEK_OF_MONTH depends on.
                        calendar = Calendar.getInstance();
                        calendar.set(Calendar.YEAR, Integer.parseInt(dates[0]));
                        calendar.set(Calendar.MONTH, Integer.parseInt(dates[1]) - 1);
                        calendar.set(Calendar.DAY_OF_MONTH, Integer.parseInt(dates[2]));

                        int year2 = calendar.get(Calendar.YEAR);
                        // week2 holds the row's WEEK_OF_MONTH and is compared with week1.
                        int week2 = calendar.get(Calendar.WEEK_OF_MONTH);
                        calendar.get(Calendar.DAY_OF_MONTH);
                        Log.e(TAG, week1 + "-" + week2);
                        // Year and month must match too, because week numbers restart every month.
                        // WEEK_OF_MONTH follows the default locale: with Sunday-first weeks and a
                        // one-day first week, a month that begins on a Wednesday has days 1 to 4
                        // in week 1 and day 5 in week 2.
                        if (year1 == year2 && month1 == calendar.get(Calendar.MONTH) && week1 == week2) {

                            MyQc myqc = new MyQc(jsonobj.getString("make_name") + " " +
                                    jsonobj.getString("model_name") + " " +  jsonobj.getString("variant_name"), jsonobj.getString("city_name"), "ID: " + jsonobj.getString("lead_reqno"), jsonobj.getString("cus_veh_regno"),
                                    jsonobj.getString("qc_star"));

                            if(jsonobj.has("lead_id")) {
                                myqc.setLeadId(jsonobj.getString("lead_id"));
                            }
                            // When both keys are present, cd_id is set last and is the value kept.
                            if(jsonobj.has("cd_id")) {
                                myqc.setLeadId(jsonobj.getString("cd_id"));
                            }
                            myQcList.add(myqc);
                        }
                    }
                }else {
                    JSONArray jobj = QCApprovedList.jObj.getJSONArray("msg");
                    for (int i = 0; i < jobj.length(); i++) {
                        JSONObject jsonobj = new JSONObject(jobj.getString(i));
                        String val_on_data = jsonobj.getString("survey_done_on"); // yyyy-MM-dd followed by a time
                        String[] values = val_on_data.split(" ");
                        String[] dates = values[0].split("-");

                        calendar = Calendar.getInstance();
                        calendar.set(Calendar.YEAR, Integer.parseInt(dates[0]));
                        calendar.set(Calendar.MONTH, Integer.parseInt(dates[1]) - 1);
                        calendar.set(Calendar.DAY_OF_MONTH, Integer.parseInt(dates[2]));

                        int year2 = calendar.get(Calendar.YEAR);
                        int week2 = calendar.get(Calendar.WEEK_OF_MONTH);
                        calendar.get(Calendar.DAY_OF_MONTH);
                        Log.e(TAG, week1 + "-" + week2);
                        if (year1 == year2 && month1 == calendar.get(Calendar.MONTH) && week1 == week2) {

                            // Rows in this branch carry the branch name as location, int_refno as
                            // ID and a fixed star value of "0".
                            MyQc myqc = new MyQc(jsonobj.getString("make_name") + " " + jsonobj.getString("model_name"), jsonobj.getString("branch_name"), "ID: " + jsonobj.getString("int_refno"), jsonobj.getString("cus_veh_regno"), "0");
                            if(jsonobj.has("lead_id")) {
                                myqc.setLeadId(jsonobj.getString("lead_id"));
                            }
                            if(jsonobj.has("cd_id")) {
                                myqc.setLeadId(jsonobj.getString("cd_id"));
                            }
                            myQcList.add(myqc);
                        }
                    }
                }
            } catch (JSONException e) {
                // A JSON error ends the loop early; rows already added stay in the list and the
                // adapter is still notified below.
                e.printStackTrace();
            }
            qcAdapter.notifyDataSetChanged();
        }
    }

}
