/*
 * Shows, in a vertical list, the entries of the response held in QCApprovedList.jObj whose date is
 * today. initView records today's year, week and day of month in static fields, creates a fresh
 * list and an adapter over it, then calls prepareQcData. That method clears the list, adds each
 * matching entry as a MyQc row and notifies the adapter. prepareQcData is public and static, so it
 * can refresh the list from outside, but it relies on the activity and adapter that initView
 * stores.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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

public class Today extends Fragment {
    public static String TAG = Today.class.getSimpleName();

    /**
     * Replaced by a new list in initView before the adapter is built, so the adapter and
     * prepareQcData share one object. Reassigning it after that point would leave the adapter
     * showing the old list.
     */
    private static List<MyQc> myQcList = new ArrayList<>();
    private static MyQcAdapter qcAdapter;
    public static Fragment fragment;
    public static Activity activity;
    public static Context context;
    static Calendar calendar;
    private static int year1;
    private static int week1;
    private static int day1;
    public static FragmentManager fragmentM;


    public Today() {

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Log.i(TAG, "onCreateView");
        View rootView = inflater.inflate(R.layout.fragment_my, container, false);
        initView(rootView);
        return rootView;
    }


    private void initView(View rootView) {
        activity = getActivity();
        context = getContext();
        // A new list each time the view is built, so rows from an earlier view are not carried
        // over.
        myQcList = new ArrayList<>();
        fragmentM = getFragmentManager();
        fragment = getParentFragment();

        calendar = Calendar.getInstance();
        // The plain calendar year is enough here. Together with the week and day below, it picks
        // out only today's date.
        year1 = calendar.get(Calendar.YEAR);
        week1 = calendar.get(Calendar.WEEK_OF_YEAR);
        day1 = calendar.get(Calendar.DAY_OF_MONTH);


        RecyclerView recyclerView = (RecyclerView) rootView.findViewById(R.id.recycler_view_today);

        qcAdapter = new MyQcAdapter(myQcList, getParentFragment(), getContext(), activity);


        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new DividerItemDecoration(context, LinearLayout.VERTICAL));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(qcAdapter);
        // Must come after the adapter is assigned, because prepareQcData notifies it.
        prepareQcData();
    }

    /**
     * Rebuilds the list from the response. The LoginType setting picks which array and date key
     * are read. A JSONException ends the pass, and the rows already added are kept.
     */
    public static void prepareQcData() {
        Log.e(TAG, "ThisWeek");
        if (myQcList.size() > 0)
            myQcList.clear();

        if (QCApprovedList.jObj != null) {
            try {
                if (Util.getstringvaluefromkey(activity, "LoginType").equals("1")) {
                    // LoginType "1" reads the "result" array and "val_comp_on". Any other value
                    // reads "msg" and "survey_done_on".
                    JSONArray jsonArray = QCApprovedList.jObj.getJSONArray("result");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        MyQc qc;
                        JSONObject jsonObject = new JSONObject(jsonArray.getString(i));
                        String dateString = jsonObject.getString("val_comp_on");
                        String[] date = dateString.split(" ");
                        date = date[0].split("-");
                        calendar = Calendar.getInstance();
                        calendar.set(Calendar.YEAR, Integer.parseInt(date[0]));
                        calendar.set(Calendar.MONTH, (Integer.parseInt(date[1]) - 1));
                        calendar.set(Calendar.DATE, Integer.parseInt(date[2]));
                        int dateY = calendar.get(Calendar.YEAR);
                        int dateW = calendar.get(Calendar.WEEK_OF_YEAR);
                        int daye = calendar.get(Calendar.DAY_OF_MONTH);
                        Log.e(TAG, week1 + "-" + dateW);
                        // Matching year, week of year and day of month together means the same
                        // date. Two days in the same week of one year are at most six days apart,
                        // and within that span no two days share a day of month. For example, an
                        // entry dated the 3rd in today's week matches only when today is the 3rd.
                        if (year1 == dateY) {
                            if (week1 == dateW) {
                                if (day1 == daye) {
                                    // The last argument is "ai_comp_name" when present and empty
                                    // otherwise, so entries without that key still produce a row.
                                    // Any other missing key throws JSONException and stops the
                                    // loop.
                                    qc = new MyQc(jsonObject.getString("make_name") + " " + jsonObject.getString("model_name") + " " + jsonObject.getString("variant_name"),
                                            jsonObject.getString("city_name"),
                                            "ID: " + jsonObject.getString("lead_reqno"),
                                            jsonObject.getString("cus_veh_regno"),
                                            jsonObject.getString("qc_star"),
                                            "", jsonObject.has("ai_comp_name") ? jsonObject.getString("ai_comp_name") : "");
                                    myQcList.add(qc);

                                }
                            }
                        }
                    }
                } else {
                    JSONArray jsonArray = QCApprovedList.jObj.getJSONArray("msg");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        MyQc qc;
                        JSONObject jsonObject = new JSONObject(jsonArray.getString(i));
                        String dateString = jsonObject.getString("survey_done_on");
                        String[] date = dateString.split(" ");
                        date = date[0].split("-");
                        calendar = Calendar.getInstance();
                        calendar.set(Calendar.YEAR, Integer.parseInt(date[0]));
                        calendar.set(Calendar.MONTH, (Integer.parseInt(date[1]) - 1));
                        calendar.set(Calendar.DATE, Integer.parseInt(date[2]));
                        int dateY = calendar.get(Calendar.YEAR);
                        int dateW = calendar.get(Calendar.WEEK_OF_YEAR);
                        int daye = calendar.get(Calendar.DAY_OF_MONTH);
                        Log.e(TAG, week1 + "-" + dateW);
                        if (year1 == dateY) {
                            if (week1 == dateW) {
                                if (day1 == daye) {

                                    // This branch has no rating key, so "0" is passed, and
                                    // "branch_name" fills the second field.
                                    qc = new MyQc(jsonObject.getString("make_name") + " " + jsonObject.getString("model_name"),
                                            jsonObject.getString("branch_name"),
                                            "ID: " + jsonObject.getString("int_refno"),
                                            jsonObject.getString("cus_veh_regno"),
                                            "0",
                                            "", jsonObject.has("ai_comp_name") ? jsonObject.getString("ai_comp_name") : "");
                                    myQcList.add(qc);
                                }

                            }
                        }
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Runs even after a caught JSONException, so partial results are shown. It is skipped
            // when no response is held, although the list was already cleared above.
            qcAdapter.notifyDataSetChanged();
        }
    }

}
