/*
 * Shows, in a vertical list, the entries of the response held in QCPendingList.jObj whose date is
 * today. initView records today's year, week and day of month, creates a fresh list, builds the
 * adapter over it and calls prepareQcData. That method reads the LoginType setting to pick the
 * array and date key, keeps the same-day entries as five-argument MyQc rows and notifies the
 * adapter. It is public and static, so outside code can trigger a refresh, but only after initView
 * has stored the activity and adapter.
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

public class TodayPending extends Fragment {

    /**
     * Replaced in initView before the adapter is built. The adapter keeps that object, so
     * prepareQcData must fill it in place rather than assign a new list.
     */
    private static List<MyQc> myQcList = new ArrayList<>();
    private static MyQcPending qcAdapter;
    public static String TAG = TodayPending.class.getSimpleName();

    public static Fragment fragment;
    public static Activity activity;
    public static Context context;
    static Calendar calendar;
    static int year1;
    static int week1;
    static int day1;

    public static FragmentManager fragmentM;

    public TodayPending() {

    }

    @Nullable
    @Override
    public  View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.i(TAG, "onCreateView");
        View rootView = inflater.inflate(R.layout.fragment_today_qcpending, container, false);

        initView(rootView);
        return rootView;
    }



    private void initView(View rootView) {
        activity = getActivity();
        context = getContext();
        myQcList = new ArrayList<>();
        calendar = Calendar.getInstance();
        // Today's reference date, captured once when the view is built. The same-day filter
        // compares each entry against these three values.
        year1 = calendar.get(Calendar.YEAR);
        week1 = calendar.get(Calendar.WEEK_OF_YEAR);
        day1 = calendar.get(Calendar.DAY_OF_MONTH);

        fragmentM = getFragmentManager();
        fragment = getParentFragment();

        RecyclerView recyclerView = (RecyclerView) rootView.findViewById(R.id.recycler_view_today_pending);

        qcAdapter = new MyQcPending(myQcList, getParentFragment(), getContext(), activity);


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

        // Called last, once the adapter and activity are in place, because prepareQcData relies on
        // both.
        prepareQcData();
    }

    /**
     * Fills the list from the response. When no response is held, nothing happens at all, not even
     * a redraw, so the list keeps whatever it had.
     */
    public static void prepareQcData() {

        if (QCPendingList.jObj != null) {
            try {
                if (Util.getstringvaluefromkey(activity, "LoginType").equals("1")) {
                    // If the array key is missing, getJSONArray throws before the clear below. The
                    // old rows then remain and are redrawn by the notify call at the end.
                    JSONArray jsonArray = QCPendingList.jObj.getJSONArray("result");
                    Log.e(TAG, QCPendingList.jObj.toString());
                    if (myQcList.size() > 0)
                        myQcList.clear();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        MyQc qc;
                        // Each element is turned into text and parsed again as an object. A
                        // non-object element or a missing key throws JSONException, which stops
                        // the loop and keeps the rows already added.
                        JSONObject jsonObject = new JSONObject(jsonArray.getString(i));
                        String dateString = jsonObject.getString("val_comp_on");
                        // Only the date before the first space is used, split on dashes into year,
                        // month and day. A month part of 05 becomes Calendar.MONTH 4, because
                        // months count from 0.
                        String[] date = dateString.split(" ");
                        date = date[0].split("-");
                        calendar = Calendar.getInstance();
                        calendar.set(Calendar.YEAR, Integer.parseInt(date[0]));
                        calendar.set(Calendar.MONTH, (Integer.parseInt(date[1]) - 1));
                        calendar.set(Calendar.DATE, Integer.parseInt(date[2]));
                        int dateY = calendar.get(Calendar.YEAR);
                        int dateW = calendar.get(Calendar.WEEK_OF_YEAR);
                        int daye = calendar.get(Calendar.DAY_OF_MONTH);


                        // All three values must match. Within one year and week, days are at most
                        // six apart and never share a day of month, so this keeps exactly today's
                        // entries.
                        if (year1 == dateY) {
                            if (week1 == dateW) {
                                if (day1 == daye) {

                                    Log.e(TAG, i + "");
                                    // Uses the five-argument form. The first field joins make,
                                    // model and variant with spaces, and the rating comes from
                                    // "qc_star".
                                    qc = new MyQc(jsonObject.getString("make_name") + " " + jsonObject.getString("model_name") + " " + jsonObject.getString("variant_name"),
                                            jsonObject.getString("city_name"),
                                            "ID: " + jsonObject.getString("lead_reqno"),
                                            jsonObject.getString("cus_veh_regno"),
                                            jsonObject.getString("qc_star"));
                                    myQcList.add(qc);
                                }
                            }
                        }
                    }
                } else {
                    JSONArray jsonArray = QCPendingList.jObj.getJSONArray("msg");
                    Log.e(TAG, QCPendingList.jObj.toString());
                    if (myQcList.size() > 0)
                        myQcList.clear();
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
                        int dateY = calendar.get(Calendar.YEAR);
                        int dateW = calendar.get(Calendar.WEEK_OF_YEAR);
                        int daye = calendar.get(Calendar.DAY_OF_MONTH);

                        if (year1 == dateY) {
                            if (week1 == dateW) {
                                if (day1 == daye) {
                                    Log.e(TAG, i + "");
                                    // Type "4" rows use "cd_refno" and "star_rating". Others use
                                    // "int_refno" with a fixed rating of "0". Both leave the
                                    // second field empty.
                                    if (Util.getstringvaluefromkey(activity, "LoginType").equals("4")) {
                                        qc = new MyQc(jsonObject.getString("make_name") + " " + jsonObject.getString("model_name"),
                                                "",
                                                "ID: " + jsonObject.getString("cd_refno"),
                                                jsonObject.getString("cus_veh_regno"),
                                                jsonObject.getString("star_rating"));
                                    } else {
                                        qc = new MyQc(jsonObject.getString("make_name") + " " + jsonObject.getString("model_name"),
                                                "",
                                                "ID: " + jsonObject.getString("int_refno"),
                                                jsonObject.getString("cus_veh_regno"),
                                                "0");
                                    }
                                    myQcList.add(qc);
                                }
                            }
                        }
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Runs even after a caught JSONException, so the rows added before the failure are
            // shown.
            qcAdapter.notifyDataSetChanged();
        }
    }

}
