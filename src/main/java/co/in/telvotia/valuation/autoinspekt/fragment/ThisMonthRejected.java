/*
 * Lists rejected QC entries from QCRejectedList.jObj through a QcRejectedAdapterThisMonth.
 * initView hides a footer layout, records the current year, week of month and day in static
 * fields, gives the adapter the activity's support fragment manager, and then calls
 * prepareRejectedData on the same instance. Every array element becomes a row. In the login type
 * "1" path each completion date is also parsed, and its week of month is logged beside the current
 * one. Rows also carry a lead id taken from lead_id or cd_id when either key is present.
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

public class ThisMonthRejected extends Fragment {

    /**
     * Replaced by a new list in each initView before the adapter is built, so the adapter always
     * holds the current instance.
     */
    private static List<MyQcRejected> myQcRejThisMonthList = new ArrayList<>();
    private static QcRejectedAdapterThisMonth myRejAdapterMonth;
    public static FragmentManager fragmentM;
    public static Fragment fragment;
    public static Context context;
    public static Activity activity;
    /**
     * Public static, so code outside this class can reach the footer and its vehicle number text.
     * initView hides the footer each time a view is built.
     */
    public static LinearLayout llFooterRejectMonth;
    public static TextView tvVehNoMonth;
    /**
     * Filled from the device clock in initView. calendar is later reused for the parsed completion
     * dates, and week1 is read only in a log line.
     */
    static int week1;
    static int year1;
    static int day1;
    static Calendar calendar;
    String TAG;

    public ThisMonthRejected() {
        TAG = this.getClass().getSimpleName();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.i(TAG, "onCreateView");
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_this_month_rjct, container, false);
        initView(view);
        return view;
    }

    private void initView(View view) {
        llFooterRejectMonth = view.findViewById(R.id.llFooterRejectMonth);
        llFooterRejectMonth.setVisibility(View.GONE);
        tvVehNoMonth = view.findViewById(R.id.tvVehNoMonth);
        activity = getActivity();
        context = getContext();
        myQcRejThisMonthList = new ArrayList<>();
        calendar = Calendar.getInstance();
        year1 = calendar.get(Calendar.YEAR);
        week1 = calendar.get(Calendar.WEEK_OF_MONTH);
        day1 = calendar.get(Calendar.DAY_OF_MONTH);
        // Uses the activity's fragment manager, unlike the other lists here, which pass the parent
        // fragment. getActivity() is non-null at this point because onCreateView runs while the
        // fragment is attached.
        fragmentM = getActivity().getSupportFragmentManager();
        fragment = getParentFragment();
        RecyclerView recyclerView = view.findViewById(R.id.recycler_view_monthrjct);
        myRejAdapterMonth = new QcRejectedAdapterThisMonth(myQcRejThisMonthList,
                fragmentM,
                getContext(), activity);
        recyclerView.setHasFixedSize(true);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(myRejAdapterMonth);
        recyclerView.addOnItemTouchListener(new RecyclerTouchListener(getContext(), recyclerView, new MyJobFragment.ClickListener() {
            @Override
            public void onClick(View view, int position) {
            }

            @Override
            public void onLongClick(int position) {
            }
        }));
        prepareRejectedData();
    }

    /**
     * Private and called only from initView, so the list is rebuilt only when a new view is built.
     * It never clears the list and relies on the fresh list made in initView.
     */
    private void prepareRejectedData() {
        MyQcRejected qc = null;
        Log.e(TAG, "ThisWeek");
        if (QCRejectedList.jObj != null) {
            try {
                JSONArray jsonArray = null;

                if (Util.getstringvaluefromkey(activity, "LoginType").equals("1")) {
                    jsonArray = QCRejectedList.jObj.getJSONArray("result");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = new JSONObject(jsonArray.getString(i));

                        // Takes the date part of val_comp_on, which is the text before the first
                        // space, and splits it on hyphens. A value shaped "YYYY-MM-DD hh:mm:ss"
                        // gives three parts: year, month and day. A part that is not a number
                        // throws NumberFormatException, which the JSONException handler below does
                        // not catch.
                        String[] str = jsonObject.getString("val_comp_on").split(" ")[0].split("-");

                        // A fresh Calendar for each entry, so fields set for the previous entry do
                        // not carry over. The current time of day is kept.
                        calendar = Calendar.getInstance();
                        calendar.set(Calendar.YEAR, Integer.parseInt(str[0]));
                        calendar.set(Calendar.MONTH, Integer.parseInt(str[1]));
                        calendar.set(Calendar.DAY_OF_MONTH, Integer.parseInt(str[2]));
                        int currentWeek1 = calendar.get(Calendar.WEEK_OF_MONTH);
                        Log.e(TAG, week1 + "-" + currentWeek1);

                        // ai_comp_name is optional and becomes an empty string when absent.
                        qc = new MyQcRejected(jsonObject.getString("make_name") + " " + jsonObject.getString("model_name") + " " + jsonObject.getString("variant_name"),
                                jsonObject.getString("city_name"),
                                "ID: " + jsonObject.getString("lead_reqno"),
                                jsonObject.getString("cus_veh_regno"),
                                jsonObject.getString("qc_star"),
                                jsonObject.has("ai_comp_name")?jsonObject.getString("ai_comp_name"):"");

                        // cd_id is checked after lead_id, so when both keys are present the lead
                        // id ends up as the cd_id value.
                        if (jsonObject.has("lead_id"))
                            qc.setLeadId(jsonObject.getString("lead_id"));
                        if (jsonObject.has("cd_id"))
                            qc.setLeadId(jsonObject.getString("cd_id"));

                        myQcRejThisMonthList.add(qc);
                    }
                } else {
                    jsonArray = QCRejectedList.jObj.getJSONArray("msg");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = new JSONObject(jsonArray.getString(i));
                        // Type "4" uses the five-argument constructor with cd_refno and
                        // star_rating. Every other non-"1" type uses int_refno, a fixed "0" rating
                        // and the optional ai_comp_name. Both leave the place empty.
                        if (Util.getstringvaluefromkey(activity, "LoginType").equals("4")) {
                            qc = new MyQcRejected(jsonObject.getString("make_name") + " " + jsonObject.getString("model_name"),
                                    "",
                                    "ID: " + jsonObject.getString("cd_refno"),
                                    jsonObject.getString("cus_veh_regno"),
                                    jsonObject.getString("star_rating"));
                            if (jsonObject.has("lead_id"))
                                qc.setLeadId(jsonObject.getString("lead_id"));
                            if (jsonObject.has("cd_id"))
                                qc.setLeadId(jsonObject.getString("cd_id"));
                        }
                        else
                            qc = new MyQcRejected(jsonObject.getString("make_name") + " " + jsonObject.getString("model_name"),
                                    "",
                                    "ID: " + jsonObject.getString("int_refno"),
                                    jsonObject.getString("cus_veh_regno"),
                                    "0",
                                    jsonObject.has("ai_comp_name")?jsonObject.getString("ai_comp_name"):"");
                        // Applied to every row of this branch. For type "4" it repeats the
                        // assignments just made with the same values.
                        if (jsonObject.has("lead_id"))
                            qc.setLeadId(jsonObject.getString("lead_id"));
                        if (jsonObject.has("cd_id"))
                            qc.setLeadId(jsonObject.getString("cd_id"));

                        myQcRejThisMonthList.add(qc);
                    }
                }

            } catch (JSONException e) {
                // A JSON error stops the loop. Rows already added stay, and the adapter is still
                // refreshed.
                e.printStackTrace();
            }
            myRejAdapterMonth.notifyDataSetChanged();
        }
    }

}
