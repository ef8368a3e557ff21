/*
 * Lists rejected QC records from QCRejectedList.jObj whose date shares today's year, month and
 * week-of-month. initView hides the footer row and stores the activity, context and the activity's
 * support fragment manager in static fields. It then records today's calendar values and binds a
 * fresh list to a QcRejectedAdapterThisMonth before calling prepareRejectedData. That method reads
 * the LoginType, chooses the JSON array and the date, ID and rating fields from it, and turns each
 * matching row into a MyQcRejected before notifying the adapter. All state is static, so
 * prepareRejectedData depends on initView having run first.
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

import co.in.telvotia.valuation.autoinspekt.Adapter.QcRejectedAdapterThisMonth;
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

/**
 * Rejected list for the current week, fed from QCRejectedList.jObj and shown through
 * QcRejectedAdapterThisMonth. Rows match when their year, month and week-of-month equal those
 * captured in initView.
 */
public class ThisWeekRejected extends Fragment {

    /**
     * Shared by all instances and by the static prepareRejectedData; initView swaps in a new list
     * for each view.
     */
    private static List<MyQcRejected> myQcRejThisWeekList = new ArrayList<>();
    private static QcRejectedAdapterThisMonth myRejAdapterWeek;
    static Calendar calendar;
    public static String TAG = ThisWeekRejected.class.getSimpleName();
    public static Activity activity;
    public static Context context;
    public static FragmentManager fragmentM;
    public static Fragment fragment;
    public static TextView tvRejVehNoWeek;
    public static LinearLayout llFooterRejectWeek;
    /**
     * Set once per view in initView; rows are matched on year1, month1 and week1 only.
     */
    static int year1, week1, day1, month1;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.i(TAG,"onCreateView");
        View view = inflater.inflate(R.layout.fragment_this_week_rjct, container, false);
        initView(view);
        return view;
    }

    private void initView(View view) {
        llFooterRejectWeek =(LinearLayout) view.findViewById(R.id.llFooterRejectWeek);
        // The footer is hidden each time a view is created.
        llFooterRejectWeek.setVisibility(View.GONE);
        tvRejVehNoWeek = (TextView) view.findViewById(R.id.tvVehNoWeek);
        myQcRejThisWeekList = new ArrayList<>();
        activity = getActivity();
        context = getContext();
        // This adapter receives the activity's own fragment manager, where the approved and
        // pending lists pass the parent fragment.
        fragmentM = getActivity().getSupportFragmentManager();
        fragment = getParentFragment();
        calendar = Calendar.getInstance();


        year1 = calendar.get(Calendar.YEAR);
        month1 = calendar.get(Calendar.MONTH);
        week1 = calendar.get(Calendar.WEEK_OF_MONTH); // week of the month
        day1 = calendar.get(Calendar.DAY_OF_MONTH);


        RecyclerView recyclerView = view.findViewById(R.id.recycler_view_weekrjct);
        // The adapter is built over the list created just above, which prepareRejectedData refills
        // in place.
        myRejAdapterWeek = new QcRejectedAdapterThisMonth(myQcRejThisWeekList, fragmentM, getContext(),activity);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(myRejAdapterWeek);
        recyclerView.addOnItemTouchListener(new RecyclerTouchListener(getContext(), recyclerView, new MyJobFragment.ClickListener() {
            @Override
            public void onClick(View view, int position) {

            }

            @Override
            public void onLongClick(int position) {
            }
        }));
        // Called after the adapter and reference values exist, because prepareRejectedData reads
        // both.
        prepareRejectedData();
    }

    public static void prepareRejectedData() {
        Log.e(TAG, "prepareRejectedData");
        // Cleared in place so the adapter keeps the same list instance.
        if(myQcRejThisWeekList.size() > 0){
            myQcRejThisWeekList.clear();
        }

        // Read once for the branch choice below; the inner LoginType "4" check reads it again.
        String user_type = Util.getstringvaluefromkey(activity, "LoginType");
        if (QCRejectedList.jObj != null) {
            try {

                // Type "1" uses the "result" array with val_comp_on; other types use "msg", taking
                // created_on for type "4" and survey_done_on otherwise.
                if(user_type.equals("1")) {
                    JSONArray jobj = QCRejectedList.jObj.getJSONArray("result");
                    for (int i = 0; i < jobj.length(); i++) {
                        JSONObject jsonobj = new JSONObject(jobj.getString(i));
                        String val_on_data = jsonobj.getString("val_comp_on"); // yyyy-MM-dd followed by a time
                        String[] values = val_on_data.split(" ");
                        // Only the text before the first space counts, and the month is reduced by
                        // one for Calendar's zero-based months, so 03 becomes 2. Missing or
                        // non-numeric parts throw runtime exceptions that the JSONException catch
                        // does not handle.
                        String[] dates = values[0].split("-");
                        calendar = Calendar.getInstance();
                        calendar.set(Calendar.YEAR, Integer.parseInt(dates[0]));
                        calendar.set(Calendar.MONTH, Integer.parseInt(dates[1]) - 1);
                        calendar.set(Calendar.DAY_OF_MONTH, Integer.parseInt(dates[2]));

                        int year2 = calendar.get(Calendar.YEAR);
                        int week2 = calendar.get(Calendar.WEEK_OF_MONTH);
                        calendar.get(Calendar.DAY_OF_MONTH);
                        Log.e(TAG,week1+"-"+week2);
                        // Year and month are checked as well because WEEK_OF_MONTH restarts at 1
                        // each month and depends on the locale's first day of week. With
                        // Sunday-first weeks and a one-day first week, a month starting on a
                        // Saturday has day 1 alone in week 1 and day 2 in week 2.
                        if (year1==year2 && month1==calendar.get(Calendar.MONTH) && week1==week2 ) {

                            // ai_comp_name is optional; an empty string is passed when the key is
                            // absent.
                            MyQcRejected myRejQc = new MyQcRejected(jsonobj.getString("make_name") + " " +
                                    jsonobj.getString("model_name") + " " + jsonobj.getString("variant_name"), jsonobj.getString("city_name"), "ID: " + jsonobj.getString("lead_reqno"), jsonobj.getString("cus_veh_regno"), jsonobj.getString("qc_star"),jsonobj.has("ai_comp_name")?jsonobj.getString("ai_comp_name"):"");
                            if(jsonobj.has("lead_id")) {
                                myRejQc.setLeadId(jsonobj.getString("lead_id"));
                            }
                            // If both lead_id and cd_id exist, cd_id is applied second and is the
                            // one kept.
                            if(jsonobj.has("cd_id")) {
                                myRejQc.setLeadId(jsonobj.getString("cd_id"));
                            }
                            myQcRejThisWeekList.add(myRejQc);
                        }
                    }
                } else {
                    JSONArray jobj = QCRejectedList.jObj.getJSONArray("msg");
                    for (int i = 0; i < jobj.length(); i++) {
                        JSONObject jsonobj = new JSONObject(jobj.getString(i));
                        String val_on_data;
                        if(user_type.equals("4")) {
                            val_on_data = jsonobj.getString("created_on"); // yyyy-MM-dd followed by a time
                        }else {
                            val_on_data = jsonobj.getString("survey_done_on"); // yyyy-MM-dd followed by a time
                        }
                        String[] values = val_on_data.split(" ");
                        String[] dates = values[0].split("-");
                        calendar = Calendar.getInstance();
                        calendar.set(Calendar.YEAR, Integer.parseInt(dates[0]));
                        calendar.set(Calendar.MONTH, Integer.parseInt(dates[1]) - 1);
                        calendar.set(Calendar.DAY_OF_MONTH, Integer.parseInt(dates[2]));

                        int year2 = calendar.get(Calendar.YEAR);
                        int week2 = calendar.get(Calendar.WEEK_OF_MONTH);
                        calendar.get(Calendar.DAY_OF_MONTH);
                        Log.e(TAG,week1+"-"+week2);
                        if (year1==year2 && month1==calendar.get(Calendar.MONTH) && week1==week2 ) {

                            if(Util.getstringvaluefromkey(activity, "LoginType").equals("4")) {

                                // Type "4" takes the ID from cd_refno and the rating from
                                // star_rating, with an empty location.
                                MyQcRejected myRjcQc = new MyQcRejected(jsonobj.getString("make_name") + " " + jsonobj.getString("model_name"), "", "ID: " + jsonobj.getString("cd_refno"), jsonobj.getString("cus_veh_regno"), jsonobj.getString("star_rating"),jsonobj.has("ai_comp_name")?jsonobj.getString("ai_comp_name"):"");
                                if(jsonobj.has("lead_id")) {
                                    myRjcQc.setLeadId(jsonobj.getString("lead_id"));
                                }
                                if(jsonobj.has("cd_id")) {
                                    myRjcQc.setLeadId(jsonobj.getString("cd_id"));
                                }
                                myQcRejThisWeekList.add(myRjcQc);
                            } else {
                                // Other types use int_refno, a fixed rating of "0" and the
                                // five-argument constructor without ai_comp_name.
                                MyQcRejected myRejQc = new MyQcRejected(jsonobj.getString("make_name") + " " + jsonobj.getString("model_name"), "", "ID: " + jsonobj.getString("int_refno"), jsonobj.getString("cus_veh_regno"), "0");
                                if(jsonobj.has("lead_id")) {
                                    myRejQc.setLeadId(jsonobj.getString("lead_id"));
                                }
                                if(jsonobj.has("cd_id")) {
                                    myRejQc.setLeadId(jsonobj.getString("cd_id"));
                                }
                                myQcRejThisWeekList.add(myRejQc);
                            }
                        }
                    }
                }
            } catch (JSONException e) {
                // A JSON error ends the loop early; rows already added remain, and the adapter is
                // still notified below.
                e.printStackTrace();
            }
            myRejAdapterWeek.notifyDataSetChanged();
        }
}
}
