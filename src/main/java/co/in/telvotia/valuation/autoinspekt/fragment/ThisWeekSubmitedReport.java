/*
 * Shows, in a vertical list, the entries of the response held in ReportCompletedList.jObj whose
 * date falls in the current week. initView first stores the activity, the current week number and
 * its week-based year in static fields. It then builds an adapter over a static list and calls
 * prepareQcData. That method clears the list, keeps each entry whose week and week-based year
 * match, turns it into a MyQc row and tells the adapter to redraw. prepareQcData is public and
 * static, so outside code can call it to refresh the list, but only after initView has run,
 * because it depends on the stored activity and adapter.
 */
package co.in.telvotia.valuation.autoinspekt.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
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
import java.util.Calendar;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ThisWeekSubmitedReport extends Fragment {

    /**
     * Shared by every instance and handed to each new adapter by reference. It is never reassigned
     * here, so refills happen in place and the adapter sees them without being rebuilt.
     */
    private static List<MyQc> myQcList = new ArrayList<>();
    /**
     * Set in initView. prepareQcData calls notifyDataSetChanged on it, so calling prepareQcData
     * before any view exists throws a NullPointerException once a response is held.
     */
    public static TaskCompletedAdapter qcAdapter;
    public static String TAG = ThisWeekSubmitedReport.class.getSimpleName();

    public static Fragment fragment;
    /**
     * prepareQcData uses this to read the stored LoginType setting, which picks the JSON array and
     * keys to parse.
     */
    public static Activity activity;
    public static Context context;
    static Calendar calendar;
    /**
     * The reference week for filtering, taken once when the view is built. A view left open past
     * the end of the week keeps filtering against the old week until it is built again.
     */
    static int year1;
    static int week1;
    static int day1;

    public static FragmentManager fragmentM;

    public ThisWeekSubmitedReport() {

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.i(TAG, "onCreateView");
        View rootView = inflater.inflate(R.layout.fragment_week_submited, container, false);

        initView(rootView);
        return rootView;
    }


    private void initView(View rootView) {
        activity = getActivity();
        context = getContext();

        calendar = Calendar.getInstance();
        year1 = weekYear(calendar);
        week1 = calendar.get(Calendar.WEEK_OF_YEAR);
        day1 = calendar.get(Calendar.DAY_OF_MONTH);

        fragmentM = getFragmentManager();
        fragment = getParentFragment();

        RecyclerView recyclerView = (RecyclerView) rootView.findViewById(R.id.recycler_view_week_sbt);

        qcAdapter = new TaskCompletedAdapter(myQcList, getParentFragment(), getContext(), activity);


        // Item changes don't alter the RecyclerView's own size, so it can skip relaying itself out
        // on each refresh.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), LinearLayout.VERTICAL));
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

        // Must run last, after the adapter exists and activity is set, because prepareQcData uses
        // both.
        prepareQcData();
    }


    /**
     * Rebuilds myQcList from the response and notifies the adapter. Only JSONException is caught;
     * it ends the pass, and the rows found before it are still shown.
     */
    public static void prepareQcData() {
        // The list is cleared before the null check, so when no response is held the list ends up
        // empty.
        if (myQcList.size() > 0)
            myQcList.clear();

        if (ReportCompletedList.jObj != null) {
            try {
                // LoginType "1" reads the "result" array and takes dates from "val_comp_on". Every
                // other value reads "msg" instead.
                if (Util.getstringvaluefromkey(activity, "LoginType").equals("1")) {
                    JSONArray jsonArray = ReportCompletedList.jObj.getJSONArray("result");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        MyQc qc;
                        // Each element is turned into text and parsed again as an object of its
                        // own. An element that is not an object throws JSONException, which ends
                        // the loop.
                        JSONObject jsonObject = new JSONObject(jsonArray.getString(i));
                        String dateString = jsonObject.getString("val_comp_on");
                        // The date is expected as year-month-day, then a space and a time. Only
                        // the part before the first space is split on dashes. A part that is not a
                        // number throws NumberFormatException, which this method does not catch.
                        String[] date = dateString.split(" ");
                        date = date[0].split("-");
                        // The fresh instance keeps the current time of day. Only year, month and
                        // day are replaced, which is all the week check reads.
                        calendar = Calendar.getInstance();
                        calendar.set(Calendar.YEAR, Integer.parseInt(date[0]));
                        // Calendar months count from 0, so a month part of 05 becomes MONTH 4.
                        calendar.set(Calendar.MONTH, (Integer.parseInt(date[1]) - 1));
                        calendar.set(Calendar.DATE, Integer.parseInt(date[2]));
                        int dateY = weekYear(calendar);
                        int dateW = calendar.get(Calendar.WEEK_OF_YEAR);
                        Log.e(TAG, week1 + "-" + dateW);
                        // The week-based year is compared, so a week that spans two calendar
                        // years shows entries from both.
                        if (year1 == dateY) {
                            if (week1 == dateW) {
                                // If any of the six keys is missing, the row is built a second
                                // time with an empty string in place of "auc_status". If a
                                // different key is the missing one, the second attempt throws as
                                // well, and the outer catch ends the loop.
                                try {
                                    qc = new MyQc(jsonObject.getString("make_name") + " " + jsonObject.getString("model_name") + " " + jsonObject.getString("variant_name"),
                                            jsonObject.getString("city_name"),
                                            "ID: " + jsonObject.getString("lead_reqno"),
                                            jsonObject.getString("cus_veh_regno"),
                                            jsonObject.getString("qc_star"),
                                            jsonObject.getString("auc_status"));
                                } catch (Exception e) {
                                    qc = new MyQc(jsonObject.getString("make_name") + " " + jsonObject.getString("model_name") + " " + jsonObject.getString("variant_name"),
                                            jsonObject.getString("city_name"),
                                            "ID: " + jsonObject.getString("lead_reqno"),
                                            jsonObject.getString("cus_veh_regno"),
                                            jsonObject.getString("qc_star"), "");
                                }
                                myQcList.add(qc);

                            }
                        }
                    }
                } else {
                    JSONArray jsonArray = ReportCompletedList.jObj.getJSONArray("msg");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        MyQc qc;
                        JSONObject jsonObject = new JSONObject(jsonArray.getString(i));
                        String dateString = "";
                        String[] date;
                        // LoginType "4" dates entries by "created_on"; other values use
                        // "survey_done_on".
                        if (Util.getstringvaluefromkey(activity, "LoginType").equals("4")) {
                            dateString = jsonObject.getString("created_on");
                        } else {
                            dateString = jsonObject.getString("survey_done_on");
                        }
                        date = dateString.split(" ");
                        date = date[0].split("-");
                        calendar = Calendar.getInstance();
                        calendar.set(Calendar.YEAR, Integer.parseInt(date[0]));
                        calendar.set(Calendar.MONTH, (Integer.parseInt(date[1]) - 1));
                        calendar.set(Calendar.DATE, Integer.parseInt(date[2]));
                        int dateY = weekYear(calendar);
                        int dateW = calendar.get(Calendar.WEEK_OF_YEAR);

                        if (year1 == dateY) {
                            if (week1 == dateW) {
                                Log.e(TAG, i + "");
                                    // Type "4" rows take the ID from "cd_refno" and the rating
                                    // from "star_rating". Others use "int_refno" with a fixed
                                    // rating of "0". Both leave the second field empty.
                                    if (Util.getstringvaluefromkey(activity, "LoginType").equals("4")) {
                                        qc = new MyQc(jsonObject.getString("make_name") + " " + jsonObject.getString("model_name"),
                                                "",
                                                "ID: " + jsonObject.getString("cd_refno"),
                                                jsonObject.getString("cus_veh_regno"),
                                                jsonObject.getString("star_rating"),
                                                "");
                                    } else {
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
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Still called after a caught JSONException, so the rows added before the failure are
            // displayed.
            qcAdapter.notifyDataSetChanged();
        }
    }


    /**
     * Returns the year the week belongs to, not the calendar year of the date. If Calendar numbers
     * a December date as week 1, that week belongs to the next year, so year N gives N + 1. If a
     * January date sits in a week above 26, it is the last week of the year before, so N gives N -
     * 1. The cutoff of 26 only separates those late-numbered January weeks from genuine
     * early-January weeks.
     */
    private static int weekYear(Calendar c) {
        int year = c.get(Calendar.YEAR);
        int week = c.get(Calendar.WEEK_OF_YEAR);
        int month = c.get(Calendar.MONTH);
        if (month == Calendar.DECEMBER && week == 1)
            return year + 1;
        if (month == Calendar.JANUARY && week > 26)
            return year - 1;
        return year;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.i(TAG, "onDestroy: ");
    }

}
