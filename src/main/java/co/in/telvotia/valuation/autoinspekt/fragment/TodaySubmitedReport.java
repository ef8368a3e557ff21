/*
 * Lists reports submitted today in a RecyclerView. initView stores the activity, context, fragment
 * manager and parent fragment in static fields, captures today's date parts and binds the public
 * static TaskCompletedAdapter to the static myQcList. prepareQcData is called separately and
 * without an instance. It reads ReportCompletedList.jObj, keeps entries dated on the captured day,
 * turns them into MyQc rows and notifies the adapter. Since every field is static, a refresh
 * updates the most recently built view.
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
import java.util.Calendar;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TodaySubmitedReport extends Fragment {
    public static FragmentManager fragmentM;
    public static String TAG = TodaySubmitedReport.class.getSimpleName();

    /**
     * month1 is zero-based as Calendar.MONTH returns it, so March is held as 2. week1 follows the
     * locale's first day of week.
     */
    static int year1, month1, week1, day1;

    static Calendar calendar;
    public static Activity activity;
    public static Context context;
    public static Fragment fragment;
    /**
     * initView does not replace this list, so rows from an earlier instance remain until
     * prepareQcData runs with a non-null jObj.
     */
    private static List<MyQc> myQcList = new ArrayList<>();
    /**
     * Public and static so that the static prepareQcData can reach the adapter built by the latest
     * initView.
     */
    public static TaskCompletedAdapter qcAdapter;

    public TodaySubmitedReport() {
        // Required empty public constructor
    }



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        Log.i(TAG, "onCreateView");
        View mainView = inflater.inflate(R.layout.fragment_today_submited, container, false);
        initView(mainView);

        return mainView;
    }

    /**
     * Captures today's year, month, week of month and day of month once. prepareQcData compares
     * every entry against these, so they hold the day this view was built. The list is not filled
     * here; it stays empty until prepareQcData is called.
     */
    private void initView(View mainView) {
        activity = getActivity();
        context = getContext();

        calendar = Calendar.getInstance();
        year1 = calendar.get(Calendar.YEAR);
        month1 = calendar.get(Calendar.MONTH);

        week1 = calendar.get(Calendar.WEEK_OF_MONTH);
        day1 = calendar.get(Calendar.DAY_OF_MONTH);

        fragmentM = getFragmentManager();
        fragment = this.getParentFragment();

        RecyclerView recyclerView = mainView.findViewById(R.id.recycler_view_today_sbt);
        // The adapter holds the same list object that prepareQcData clears and refills.
        qcAdapter = new TaskCompletedAdapter(myQcList, this.getParentFragment(), getContext(), activity);

        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), LinearLayoutManager.VERTICAL));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(qcAdapter);
        // Both callbacks are empty, so this listener takes no action on tap or long press.
        recyclerView.addOnItemTouchListener(new RecyclerTouchListener(getContext(), recyclerView, new MyJobFragment.ClickListener() {
            @Override
            public void onClick(View view, int position) {
            }

            @Override
            public void onLongClick(int position) {

            }
        }));
    }
    /**
     * Rebuilds myQcList. Login type "1" reads "result", dated by val_comp_on. Type "4" reads
     * "msg", dated by created_on. Other types read "msg", dated by survey_done_on. initView must
     * have run first, since activity supplies the login type. A null jObj leaves everything unchanged.
     */
    public static void prepareQcData() {

        MyQc qc;
        // The list is cleared only when jObj is non-null, so the current rows are kept when no
        // response is held.
        if (myQcList.size() > 0 && ReportCompletedList.jObj != null) {
            myQcList.clear();
        }

        if (ReportCompletedList.jObj != null) {
            try {
                //prepare according to login type
                String userType = Util.getstringvaluefromkey(activity, "LoginType");
                if (userType.equals("1")) {
                    JSONArray jArray = ReportCompletedList.jObj.getJSONArray("result");
                    for (int i = 0; i < jArray.length(); i++) {
                        // Each element is read as text and parsed again. This gives a JSONObject
                        // whether the element was stored as an object or as a string holding one.
                        JSONObject jobject = new JSONObject(jArray.getString(i));
                        String todayDate = jobject.getString("val_comp_on");
                        // The first space-separated token is split on "-" into year, month and
                        // day. The month drops by 1 for Calendar, so "03" becomes 2.
                        String[] dateDivision = todayDate.split(" ");

                        String[] splitedDate = dateDivision[0].split("-");
                        // A fresh Calendar per entry starts from now, with only year, month and
                        // day replaced. It also overwrites the static calendar.
                        calendar = Calendar.getInstance();

                        calendar.set(Calendar.YEAR, Integer.parseInt(splitedDate[0]));
                        calendar.set(Calendar.MONTH, Integer.parseInt(splitedDate[1]) - 1);
                        calendar.set(Calendar.DAY_OF_MONTH, Integer.parseInt(splitedDate[2]));

                        int yearNew = calendar.get(Calendar.YEAR);
                        int weekNew = calendar.get(Calendar.WEEK_OF_MONTH);
                        int dayNew = calendar.get(Calendar.DAY_OF_MONTH);
                        // Logs the captured and parsed values side by side for each entry.
                        Log.e(TAG, year1 + "-" + yearNew);
                        Log.e(TAG, week1 + "-" + weekNew);
                        Log.e(TAG, day1 + "-" + dayNew);
                        Log.e(TAG, "Day -" + splitedDate[2]);
                        Log.e(TAG, "Month -" + splitedDate[1]);
                        // A match needs equal year, month, week of month and day of month.
                        if (year1 == yearNew && month1 == calendar.get(Calendar.MONTH) && week1 == weekNew && day1 == dayNew) {
                            Log.e(TAG, "" + i);

                            // auc_status is optional: if reading it throws, the row is rebuilt
                            // with "" as the status. If another key is missing, the rebuild throws
                            // too, and that JSONException ends the outer loop.
                            try {
                                qc = new MyQc(jobject.getString("make_name") + " " + jobject.getString("model_name") + " " + jobject.getString("variant_name"),
                                        jobject.getString("city_name"), "ID: " + jobject.getString("lead_reqno"),
                                        jobject.getString("cus_veh_regno"),
                                        jobject.getString("qc_star"), jobject.getString("auc_status"));
                            } catch (Exception e) {
                                qc = new MyQc(jobject.getString("make_name") + " " + jobject.getString("model_name") + " " + jobject.getString("variant_name"),
                                        jobject.getString("city_name"), "ID: " + jobject.getString("lead_reqno"),
                                        jobject.getString("cus_veh_regno"),
                                        jobject.getString("qc_star"),"");
                            }
                            // Only matching entries are added, in the array's order.
                            myQcList.add(qc);
                        }

                    }
                } else {
                    JSONArray jArray = ReportCompletedList.jObj.getJSONArray("msg");
                    for (int i = 0; i < jArray.length(); i++) {
                        JSONObject jobject = new JSONObject(jArray.getString(i));
                        String todayDate;
                        // Type "4" entries are dated by created_on; all other non-"1" types use
                        // survey_done_on.
                        if (userType.equals("4")) {
                            todayDate = jobject.getString("created_on");
                        } else {
                            todayDate = jobject.getString("survey_done_on");
                        }
                        String[] dateDivision = todayDate.split(" ");

                        String[] splitedDate = dateDivision[0].split("-");
                        calendar = Calendar.getInstance();
                        calendar.set(Calendar.YEAR, Integer.parseInt(splitedDate[0]));
                        calendar.set(Calendar.MONTH, Integer.parseInt(splitedDate[1]) - 1);
                        calendar.set(Calendar.DAY_OF_MONTH, Integer.parseInt(splitedDate[2]));

                        int yearNew = calendar.get(Calendar.YEAR);
                        int weekNew = calendar.get(Calendar.WEEK_OF_MONTH);
                        int dayNew = calendar.get(Calendar.DAY_OF_MONTH);

                        if (year1 == yearNew && month1 == calendar.get(Calendar.MONTH) && week1 == weekNew && day1 == dayNew) {
                            Log.e(TAG, "" + i);
                            if (userType.equals("4")) {
                                // Type "4" rows have no variant or city. They use cd_refno as the
                                // ID, star_rating as the rating and an empty status.
                                qc = new MyQc(jobject.getString("make_name") + " " + jobject.getString("model_name"),
                                        "", "ID: " + jobject.getString("cd_refno"),
                                        jobject.getString("cus_veh_regno"),
                                        jobject.getString("star_rating"),"");
                            } else {
                                // Other types use int_refno as the ID, a fixed rating of "0" and
                                // an empty status.
                                qc = new MyQc(jobject.getString("make_name") + " " + jobject.getString("model_name"),
                                        "", "ID: " + jobject.getString("int_refno"),
                                        jobject.getString("cus_veh_regno"),
                                        "0","");

                            }


                            myQcList.add(qc);

                        }

                    }

                }
            } catch (JSONException e) {
                // A failed entry stops the loop. Rows added before it remain, and the adapter is
                // still notified below.
                e.printStackTrace();
            }

            // Any exception from the notify is printed instead of thrown. That includes a
            // NullPointerException when no adapter has been built yet.
            try {
                qcAdapter.notifyDataSetChanged();
            } catch (Exception e) {
                e.printStackTrace();

            }
        }

    }

    /**
     * Only logs. The static fields keep the activity, context, adapter and list after this
     * fragment is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.i(TAG, "onDestroy: ");

    }

}
