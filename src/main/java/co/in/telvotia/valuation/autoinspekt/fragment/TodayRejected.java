/*
 * Lists today's rejected QC entries in a RecyclerView. onCreateView inflates the layout and hands
 * it to initView. initView stores the activity, context, fragment manager and parent fragment in
 * static fields, captures today's year, month, week of month and day of month, binds a
 * QcRejectedAdapterToday to a fresh static list and then fills it. prepareRejectedData is static
 * and works only through those fields: it reads the shared JSON in QCRejectedList.jObj, picks the
 * array and date field by the stored LoginType, keeps entries dated on the captured day and tells
 * the adapter to redraw. Because all state is static, a refresh called from outside updates
 * whichever instance last built its view.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import co.in.telvotia.valuation.autoinspekt.Adapter.QcRejectedAdapterToday;
import co.in.telvotia.valuation.autoinspekt.autoinspekt.R;
import co.in.telvotia.valuation.autoinspekt.listener.RecyclerTouchListener;
import co.in.telvotia.valuation.autoinspekt.model.MyQcRejected;
import co.in.telvotia.valuation.autoinspekt.util.Util;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TodayRejected extends Fragment {
    /**
     * Shared by every instance and by the static refresh. The adapter keeps a reference to this
     * same list object, so prepareRejectedData edits it in place rather than replacing it.
     */
    private static List<MyQcRejected> myQcRejTodayList = new ArrayList<>();
    private static QcRejectedAdapterToday myRejAdapter;
    public static FragmentManager fragmentM;
    public static String TAG = TodayRejected.class.getSimpleName();
    static Calendar calendar;
    public static Activity activity;
    public static Context context;
    public static Fragment fragment;
    public static LinearLayout llFooterRejectToday;
    public static TextView tvRejVehNoToday;
    /**
     * Parts of the captured day. month1 is zero-based as Calendar.MONTH returns it, so March is
     * stored as 2.
     */
    static int week1;
    static int day1;
    static int year1;
    static int month1;

    public TodayRejected() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.i(TAG, "onCreateView");
        View mainView = inflater.inflate(R.layout.fragment_today_rjct, container, false);
        initView(mainView);

        return mainView;
    }

    /**
     * Must run before prepareRejectedData. It sets activity, which supplies LoginType, and myRejAdapter,
     * which is notified without a null check at the end of that method.
     */
    private void initView(View mainView) {
        llFooterRejectToday = mainView.findViewById(R.id.llFooterRejectToday);
        // The footer starts hidden, and no method here makes it visible again.
        llFooterRejectToday.setVisibility(View.GONE);
        tvRejVehNoToday = mainView.findViewById(R.id.tvRejVehNoToday);

        activity = getActivity();
        context = getContext();
        // The adapter is given the activity's support fragment manager, not the one returned by
        // getFragmentManager.
        fragmentM = getActivity().getSupportFragmentManager();
        fragment = this.getParentFragment();

        // year1, month1, week1 and day1 fix "today" when the view is built. A later refresh still
        // matches entries against that day.
        myQcRejTodayList = new ArrayList<>();
        calendar = Calendar.getInstance();
        year1 = calendar.get(Calendar.YEAR);
        month1 = calendar.get(Calendar.MONTH);

        // WEEK_OF_MONTH depends on the locale's first day of week. With Sunday first and a month
        // starting on a Saturday, day 1 is week 1 and day 2 is week 2.
        week1 = calendar.get(Calendar.WEEK_OF_MONTH);
        day1 = calendar.get(Calendar.DAY_OF_MONTH);


        RecyclerView recyclerView = mainView.findViewById(R.id.recycler_view_todayrjct);


        // Only logs whether getFragmentManager returns a manager; nothing below depends on the
        // result.
        if (getFragmentManager() != null) {
            Log.e(TAG, "test working");
        } else {
            Log.e(TAG, "not working");
        }
        // The adapter is built after the list was replaced above, so the adapter and
        // prepareRejectedData share the new list object.
        myRejAdapter = new QcRejectedAdapterToday(myQcRejTodayList, fragmentM, getContext(), activity);

        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new DividerItemDecoration(context, LinearLayoutManager.VERTICAL));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(myRejAdapter);
        // Both callbacks are empty, so this listener takes no action on tap or long press.
        recyclerView.addOnItemTouchListener(new RecyclerTouchListener(getContext(), recyclerView, new MyJobFragment.ClickListener() {
            @Override
            public void onClick(View view, int position) {

            }

            @Override
            public void onLongClick(int position) {

            }
        }));

        // If QCRejectedList.jObj is still null at this point, the new list stays empty until a
        // later call.
        prepareRejectedData();
    }


    /**
     * Rebuilds the list from QCRejectedList.jObj. Login type "1" reads the "result" array, dated
     * by val_comp_on. Other types read "msg", dated by created_on for type "4" and by
     * survey_done_on otherwise. A null jObj leaves the list and the adapter untouched.
     */
    public static void prepareRejectedData() {
        Log.e(TAG,"TodayRejected" );
        MyQcRejected qc;

        // The list is cleared only when jObj is non-null, so the previous rows stay when no
        // response is held.
        if (myQcRejTodayList.size() > 0 && QCRejectedList.jObj != null) {
            myQcRejTodayList.clear();
        }

        String loginType = Util.getstringvaluefromkey(activity, "LoginType");
        if (QCRejectedList.jObj != null) {
            try {
                //prepare list based on login type
                if (loginType.equals("1")) {
                    JSONArray jArray = QCRejectedList.jObj.getJSONArray("result");
                    for (int i = 0; i < jArray.length(); i++) {
                        // Each element is read as text and parsed again. An element stored either
                        // as a JSON object or as a string holding one therefore becomes a
                        // JSONObject.
                        JSONObject jobject = new JSONObject(jArray.getString(i));

                        String todayDate = jobject.getString("val_comp_on");
                        // Only the first space-separated token is used, split on "-" into year,
                        // month and day. The month is reduced by 1 for Calendar, so "03" becomes
                        // 2.
                        String[] dateDivision = todayDate.split(" ");
                        String[] splitedDate = dateDivision[0].split("-");
                        // A new Calendar per entry starts from the current instant, and only year,
                        // month and day are overwritten, which is all the comparison below reads.
                        // It also replaces the static calendar.
                        calendar = Calendar.getInstance();

                        calendar.set(Calendar.YEAR, Integer.parseInt(splitedDate[0]));
                        calendar.set(Calendar.MONTH, Integer.parseInt(splitedDate[1]) - 1);
                        calendar.set(Calendar.DAY_OF_MONTH, Integer.parseInt(splitedDate[2]));

                        int yearNew = calendar.get(Calendar.YEAR);
                        int weekNew = calendar.get(Calendar.WEEK_OF_MONTH);
                        int dayNew = calendar.get(Calendar.DAY_OF_MONTH);
                        Log.e(TAG, week1 + "-" + weekNew);

                        // An entry counts as today only when its year, month, week of month and day
                        // of month all equal the values captured in initView.
                        if (year1 == yearNew && month1 == calendar.get(Calendar.MONTH) && week1 == weekNew && day1 == dayNew) {
                                // The title joins make, model and variant with spaces. A missing
                                // ai_comp_name gives "", but any other missing key throws
                                // JSONException, which ends the whole loop.
                                qc = new MyQcRejected(jobject.getString("make_name") + " " + jobject.getString("model_name") + " " + jobject.getString("variant_name"),
                                        jobject.getString("city_name"), "ID: " + jobject.getString("lead_reqno"),
                                        jobject.getString("cus_veh_regno"),
                                        jobject.getString("qc_star"),jobject.has("ai_comp_name")?jobject.getString("ai_comp_name"):"");
                            // cd_id is applied after lead_id, so when both are present the lead id
                            // ends up as cd_id.
                            if(jobject.has("lead_id")) {
                                qc.setLeadId(jobject.getString("lead_id"));
                            }
                                if (jobject.has("cd_id")) {
                                    qc.setLeadId(jobject.getString("cd_id"));
                                }
                                myQcRejTodayList.add(qc);

                        }
                    }
                } else {
                    JSONArray jArray = QCRejectedList.jObj.getJSONArray("msg");
                    for (int i = 0; i < jArray.length(); i++) {
                        JSONObject jobject = new JSONObject(jArray.getString(i));
                        String todayDate;
                        // Type "4" entries are dated by created_on; every other non-"1" type uses
                        // survey_done_on.
                        if (loginType.equals("4")) {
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

                        Log.e(TAG, week1 + "-" + weekNew);

                        if ( year1 == yearNew && month1 == calendar.get(Calendar.MONTH) && week1 == weekNew && day1==dayNew) {

                            if (loginType.equals("4")) {
                                    // Type "4" rows have no variant or city. They use cd_refno as
                                    // the ID and star_rating as the rating.
                                    qc = new MyQcRejected(jobject.getString("make_name") + " " + jobject.getString("model_name"),
                                            "", "ID: " + jobject.getString("cd_refno"),
                                            jobject.getString("cus_veh_regno"),
                                            jobject.getString("star_rating"),jobject.has("ai_comp_name")?jobject.getString("ai_comp_name"):"");
                                    if(jobject.has("lead_id")) {
                                        qc.setLeadId(jobject.getString("lead_id"));
                                    }
                                    if (jobject.has("cd_id")) {
                                        qc.setLeadId(jobject.getString("cd_id"));
                                    }
                                    myQcRejTodayList.add(qc);
                            } else {
                                // Other types use int_refno as the ID and a fixed rating of "0".
                                qc = new MyQcRejected(jobject.getString("make_name") + " " + jobject.getString("model_name"),
                                        "", "ID: " + jobject.getString("int_refno"),
                                        jobject.getString("cus_veh_regno"),
                                        "0",jobject.has("ai_comp_name")?jobject.getString("ai_comp_name"):"");
                            if(jobject.has("lead_id")) {
                                qc.setLeadId(jobject.getString("lead_id"));
                            }
                                if (jobject.has("cd_id")) {
                                    qc.setLeadId(jobject.getString("cd_id"));
                                }
                                myQcRejTodayList.add(qc);
                            }
                        }
                    }

                }

            } catch (JSONException e) {
                // A failed entry stops the loop; rows added before it stay in the list.
                e.printStackTrace();
            }


            // This runs after the catch, so the adapter is notified even when parsing stopped
            // early.
            myRejAdapter.notifyDataSetChanged();
        }

    }
}
