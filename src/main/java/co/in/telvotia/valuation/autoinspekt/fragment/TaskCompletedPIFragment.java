/*
 * Shows a monthly summary of an inspector's finished work: counts, report labels with singular or
 * plural wording, three circular percentage bars, and arrows that move the month back or forward.
 * initView binds the views into static fields, clears the shared PIMainscreen strings and starts
 * an offline upload on a background thread. It then requests the current month's counts, or, when
 * offline, passes the last cached JSON to initLoad. initLoad is static, works only after initView
 * has set activity and the views, and reads one of two JSON layouts chosen by the stored
 * LoginType. Taps on the count tiles store the chosen month and year in Mainscreen, set the
 * heading and swap in a list fragment through fragmentLoad.
 */
package co.in.telvotia.valuation.autoinspekt.fragment;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import co.in.telvotia.valuation.autoinspekt.autoinspekt.AbstractMainScreenActivity;
import co.in.telvotia.valuation.autoinspekt.autoinspekt.Mainscreen;
import co.in.telvotia.valuation.autoinspekt.autoinspekt.PIMainscreen;
import co.in.telvotia.valuation.autoinspekt.autoinspekt.R;
import co.in.telvotia.valuation.autoinspekt.bl.dal.remote.upload.OfflineLeadsStepsUploadManager;
import co.in.telvotia.valuation.autoinspekt.db.AISQLLiteAdapter;
import co.in.telvotia.valuation.autoinspekt.mvc.view.valuation.ValuationStepAllIns4w;
import co.in.telvotia.valuation.autoinspekt.util.Util;
import co.in.telvotia.valuation.autoinspekt.util.UtilMethods;
import co.in.telvotia.valuation.autoinspekt.util.WebServicesCall;

import java.util.Calendar;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements OnClickListener so that one handler, onClick at the end, serves the two QC-approved
 * views and the two reports-completed views; the other tiles get their own anonymous listeners in
 * OnClick.
 */
public class TaskCompletedPIFragment extends Fragment implements View.OnClickListener {

    public static String TAG = "TaskCompletedPIFragment";
    FragmentManager fragmentM;
    /**
     * Held statically because the static initLoad has no instance to read it from; it is the
     * activity of whichever instance last ran initView.
     */
    static Activity activity;
    static LinearLayout llFiveStarReport,llQCApproved,llQCRejected, llQCPending,llReportCompleted,llFooter;
    public static SwipeRefreshLayout swipeRefreshLayout;
    static ProgressBar circularProgressbar,circularProgressbar1,circularProgressbar2;
    static TextView tv,tv1,tv2;
    public String title = "";
    Intent inte1,inte2;
    static TextView tvQCApproved,tvQCRejected,tvQCPending;
    static EditText etQCApproved,etNoofReportsSubmitted,etFStarReport;
    TextView tvMonth,tvYear;
    static ImageView imgPrev,imgNext;
    /**
     * Last response cached by initLoad in its non-type-1 branch; initView renders it when offline
     * before trying the stored preference.
     */
    public static JSONObject jsonObject;
    /**
     * Name of the web call used for every count request; initView sets it before the first
     * request, and the arrows and the refresh reuse it.
     */
    static String strMethod  = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        Log.i(TAG, "onCreateView: Called ");
        View view = inflater.inflate(R.layout.fragment_task_completed_pi, container, false);
        initView(view);
        return view;
    }
    /**
     * Must run before OnClick and initLoad, because it assigns the static views that both of them
     * use.
     */
    public void initView(View view) {
        fragmentM = getActivity().getSupportFragmentManager();
        activity = getActivity();

        // "stepDetail" is reset before the offline steps' upload starts in the background. If
        // starting it throws, that is only logged and the screen is still built.
        Util.setvalueAgainstKey(activity, "stepDetail", "0");
        try {
            // Exceptions thrown inside startUpload happen on the new thread and are not caught by
            // this try; only a failure to create or start the thread reaches the catch.
            new Thread(() -> new OfflineLeadsStepsUploadManager().startUpload()).start();
        } catch (Exception e) {
            Log.e(TAG, e.toString());
        }

        etNoofReportsSubmitted = (EditText) view.findViewById(R.id.etNoofReportsSubmitted);
        etQCApproved = (EditText) view.findViewById(R.id.etQCApproved);
        etFStarReport = (EditText) view.findViewById(R.id.etFStarReport);

        tvQCRejected = (TextView) view.findViewById(R.id.tvQCRejected);
        tvQCPending = (TextView) view.findViewById(R.id.tvQCPending);

        llQCRejected = (LinearLayout) view.findViewById(R.id.llQCRejected);
        llQCPending = (LinearLayout) view.findViewById(R.id.llQCPending);
        llFiveStarReport = (LinearLayout) view.findViewById(R.id.llFiveStarReport);
        llQCApproved = (LinearLayout) view.findViewById(R.id.llQCApproved);
        llReportCompleted = (LinearLayout) view.findViewById(R.id.llReportCompleted);
        llFooter = (LinearLayout) view.findViewById(R.id.llFooter);

        tvMonth = (TextView) view.findViewById(R.id.tvMonth);
        tvYear = (TextView) view.findViewById(R.id.tvYear);

        swipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipeRefreshLayout);

        circularProgressbar = (ProgressBar) view.findViewById(R.id.circularProgressbar);
        circularProgressbar1 = (ProgressBar) view.findViewById(R.id.circularProgressbar1);
        circularProgressbar2 = (ProgressBar) view.findViewById(R.id.circularProgressbar2);
        tv = (TextView) view.findViewById(R.id.tv);
        tv1 = (TextView) view.findViewById(R.id.tv1);
        tv2 = (TextView) view.findViewById(R.id.tv2);
        tvQCApproved = (TextView) view.findViewById(R.id.tvQCApproved);

        imgPrev = (ImageView) view.findViewById(R.id.imgPrev);
        imgNext = (ImageView) view.findViewById(R.id.imgNext);


        // Each of these shared PIMainscreen strings is reset to empty every time the view is
        // built, so whatever another screen stored in them earlier is cleared.
        PIMainscreen.strfront = "";
        PIMainscreen.strRhside = "";
        PIMainscreen.strRear = "";
        PIMainscreen.strLhside = "";
        PIMainscreen.strDashBoard = "";
        PIMainscreen.strInterior1 = "";
        PIMainscreen.strInterior2 = "";
        PIMainscreen.strEngComp = "";
        PIMainscreen.strMore = "";
        PIMainscreen.strChassisIMP = "";
        PIMainscreen.strChassis = "";
        PIMainscreen.strRc = "";
        PIMainscreen.strTyre1 = "";
        PIMainscreen.strTyre2 = "";
        PIMainscreen.strTyre3 = "";
        PIMainscreen.strTyre4 = "";
        PIMainscreen.strGearAndSeat = "";
        PIMainscreen.strOdometer = "";
        PIMainscreen.strAxle = "";
        PIMainscreen.strTyre5 = "";
        PIMainscreen.strTyre6 = "";
        PIMainscreen.strTyre7 = "";
        PIMainscreen.strTyre8 = "";
        PIMainscreen.strTyre9 = "";
        PIMainscreen.strTyre10 = "";
        PIMainscreen.strBigT1 = "";
        PIMainscreen.strBigT2 = "";
        PIMainscreen.strSMT1 = "";
        PIMainscreen.strSMT2 = "";
        PIMainscreen.strSMT3 = "";
        PIMainscreen.strSMT4 = "";
        PIMainscreen.strSMT5 = "";
        PIMainscreen.strSMT6 = "";
        PIMainscreen.strTyres = "";
        PIMainscreen.strTyreRear = "";
        PIMainscreen.strChassisNo = "";
        PIMainscreen.strEngineNo = "";
        PIMainscreen.strEng = "";
        PIMainscreen.strPsgrSeat = "";
        PIMainscreen.strRearAxle = "";
        PIMainscreen.strVideoURL = "";
        PIMainscreen.strWindscreenglass = "";
        PIMainscreen.strOdometerVal = "";
        PIMainscreen.strChasisimprint = "";
        PIMainscreen.strRCcopy = "";
        PIMainscreen.strCloseupDamage1 = "";
        PIMainscreen.strCloseupDamage2 = "";
        PIMainscreen.strCloseupDamage3 = "";
        PIMainscreen.strCloseupDamage4 = "";
        PIMainscreen.strCloseupDamage5 = "";
        PIMainscreen.strCloseupDamage10 = "";
        PIMainscreen.strCloseupDamage11 = "";
        PIMainscreen.strCloseupDamage12 = "";
        PIMainscreen.strCloseupDamage13= "";
        PIMainscreen.strCloseupDamage14 = "";
        PIMainscreen.strCloseupDamage15 = "";
        PIMainscreen.strCloseupDamage16 = "";
        PIMainscreen.strCloseupDamage17 = "";
        PIMainscreen.strInsMake = "";
        PIMainscreen.strInsModel = "";
        PIMainscreen.strInsVariant = "";
        PIMainscreen.strselfy = "";

        Util.getstringvaluefromkey(activity,"LoginType").equals("2");
        inte1=new Intent(getContext(), QCApprovedList.class);
        inte2=new Intent(getContext(), QCApprovedList.class);

        // The label keeps at most the first three characters of the month name from
        // Util.monthInfo, indexed by Calendar.MONTH, which starts at 0 for January; getMonthNumber
        // later turns that label back into the request month.
        Calendar calendar=Calendar.getInstance();
        int year= calendar.get(Calendar.YEAR);
        int month= calendar.get(Calendar.MONTH);
        tvYear.setText(String.valueOf(year));
        String[] months=   Util.monthInfo();
        String  m=months[month];
        m = m.substring(0,Math.min(m.length(),3));
        tvMonth.setText(m);
        strMethod = "getMonthlyIntimationCountDemo";
        // Online, the counts are not drawn here but come back through the web call; offline,
        // nothing is requested.
        if (Util.isConnectingToInternet(activity)) {
            WebServicesCall.webCall(getActivity(), getContext(), makeJson(UtilMethods.Companion.getMonthNumber(tvMonth.getText().toString()), String.valueOf(year)), strMethod);
        } else {
            // Offline: show the last loaded or cached counts
            if (jsonObject != null) {
                initLoad(jsonObject);
            } else {
                // The cached text is checked for both null and empty before parsing; a
                // JSONException from unparsable text is only printed, and the views keep their
                // layout defaults.
                if (Util.getstringvaluefromkey(activity, "PITaskCompleted") != null && !Util.getstringvaluefromkey(activity, "PITaskCompleted").equals("")) {
                    try {
                        initLoad(new JSONObject(Util.getstringvaluefromkey(activity, "PITaskCompleted")));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
            }

        }

        // Listeners are attached whether or not any counts were loaded.
        OnClick();
    }

    public void OnClick() {
        imgPrev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The year is changed while the label still reads JAN, before getMonthPre replaces
                // it, so a step back from JAN lowers the year by one and then requests the month
                // before it; the check matches only that exact text.
                if (tvMonth.getText().toString().equals("JAN")) {
                    tvYear.setText(String.valueOf(Integer.parseInt(tvYear.getText().toString()) - 1));
                }
                tvMonth.setText(UtilMethods.Companion.getMonthPre(tvMonth.getText().toString()));
                WebServicesCall.webCall(getActivity(), getContext(), makeJson(UtilMethods.Companion.getMonthNumber(tvMonth.getText().toString()), tvYear.getText().toString()), strMethod);
            }
        });
        imgNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Mirrors the previous arrow: the year goes up while the label still reads DEC,
                // and only then does getMonthNext move the label forward.
                if (tvMonth.getText().toString().equals("DEC")) {
                    tvYear.setText(String.valueOf(Integer.parseInt(tvYear.getText().toString()) + 1));
                }
                tvMonth.setText(UtilMethods.Companion.getMonthNext(tvMonth.getText().toString()));
                WebServicesCall.webCall(getActivity(), getContext(), makeJson(UtilMethods.Companion.getMonthNumber(tvMonth.getText().toString()), tvYear.getText().toString()), strMethod);
            }
        });


        llFiveStarReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the five-star list only when the count is neither "0" nor empty; both
                // login types get the same heading.
                if(!etFStarReport.getText().toString().equals("0")&&!etFStarReport.getText().toString().equals("")) {
                    if(Util.getstringvaluefromkey(activity,"LoginType").equals("1")){
                        ((AbstractMainScreenActivity) getActivity()).setHeading("5Star Report");
                    }else {
                        ((AbstractMainScreenActivity) getActivity()).setHeading("5Star Report");
                    }

                    // The selected month number and year are left in these shared Mainscreen
                    // fields before the list fragment is created.
                    Mainscreen.strTaskCmtMonth = UtilMethods.Companion.getMonthNumber(tvMonth.getText().toString());
                    Mainscreen.strTaskCmtYear = tvYear.getText().toString();

                    fragmentLoad(new FiveStartReports());
                }

            }
        });

        // These four views go to the class's onClick, which tells them apart by view id.
        etQCApproved.setOnClickListener(this);
        llQCApproved.setOnClickListener(this);
        llReportCompleted.setOnClickListener(this);
        etNoofReportsSubmitted.setOnClickListener(this);

        llQCRejected.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Compares against the exact text initLoad builds, so a zero count shown as "0
                // REPORT" keeps the tile inactive; with LoginType "1" the heading reads QC HOLD,
                // otherwise QC Rejected.
                if(!tvQCRejected.getText().toString().equals("0 REPORT")) {
                    if(Util.getstringvaluefromkey(activity,"LoginType").equals("1")){
                        ((AbstractMainScreenActivity) getActivity()).setHeading("QC HOLD");
                    }else {
                        ((AbstractMainScreenActivity) getActivity()).setHeading("QC Rejected");
                    }

                    Mainscreen.strTaskCmtMonth = UtilMethods.Companion.getMonthNumber(tvMonth.getText().toString());
                    Mainscreen.strTaskCmtYear = tvYear.getText().toString();

                    fragmentLoad(new QCRejectedList());
                }

            }
        });
        llQCPending.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same "0 REPORT" check as the rejected tile, against the text initLoad writes for
                // the pending count.
                if(!tvQCPending.getText().toString().equals("0 REPORT")) {
                    if(Util.getstringvaluefromkey(activity,"LoginType").equals("1")){
                        ((AbstractMainScreenActivity) getActivity()).setHeading("QC Pending");
                    }else {
                        ((AbstractMainScreenActivity) getActivity()).setHeading("QC Pending");
                    }
                    Mainscreen.strTaskCmtMonth = UtilMethods.Companion.getMonthNumber(tvMonth.getText().toString());
                    Mainscreen.strTaskCmtYear = tvYear.getText().toString();

                    QCPendingList qcPendingList = new QCPendingList();
                    // Both the pending list and the other lists opened from this screen are given
                    // the title My Job.
                    qcPendingList.title = "My Job";
                    fragmentLoad(qcPendingList);
                }
            }
        });

        llFooter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Before the step screen opens, PICANEDIT is stored as "F" and cd_id is emptied in
                // preferences.
                Util.setvalueAgainstKey(activity, "PICANEDIT", "F");
                Util.setvalueAgainstKey(activity, "cd_id", "");
                ValuationStepAllIns4w valuationStepAllIns4w = new ValuationStepAllIns4w();
                valuationStepAllIns4w.title = "My Job";
                fragmentLoad(valuationStepAllIns4w);
            }
        });
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Offline, a pull does nothing except stop the spinner.
                if (Util.isConnectingToInternet(activity)) {
                    WebServicesCall.webCall(getActivity(), getContext(), makeJson(UtilMethods.Companion.getMonthNumber(tvMonth.getText().toString()), tvYear.getText().toString()), strMethod);
                }
                // The spinner is stopped right away rather than when the web call finishes.
                swipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    /**
     * Replaces whatever is in R.id.frame with the given fragment; no back-stack entry is added,
     * and commit only schedules the change, so the swap happens after the current click handler
     * returns.
     */
    public void fragmentLoad(Fragment fragment){
        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.frame, fragment);
        fragmentTransaction.commit();
    }

    /**
     * Builds a new request object, separate from the static jsonObject it shadows, holding the
     * stored access token and the month and year as strings. A JSONException while putting a value
     * is printed, and the partly filled object is still returned.
     */
    public JSONObject makeJson(String strMonth, String strYear) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("access_token", Util.getstringvaluefromkey(getActivity(), "accessToken"));
            jsonObject.put("reqmonth", strMonth);
            jsonObject.put("reqyear", strYear);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * Requires initView to have run, since it writes the static views and reads preferences
     * through the static activity.
     */
    public static void initLoad(JSONObject jsonObject) {
        try {
            String strLoginType = Util.getstringvaluefromkey(activity, "LoginType");
            // LoginType "1" reads qc_approved, star_rating, qc_rejected, qc_pending,
            // currentmonth_report and insp_completed; any other type reads completed, qc and
            // qchold.
            if (strLoginType.equals("1")) {
                etQCApproved.setText(jsonObject.getString("qc_approved"));
                etFStarReport.setText(jsonObject.getString("star_rating"));
                String msg = "REPORTS";
                // Counts of "0" or "1" take the singular, so "1" gives "1 REPORT" and "5" gives "5
                // REPORTS".
                if (jsonObject.getString("qc_rejected").equals("0") || jsonObject.getString("qc_rejected").equals("1")) {
                    msg = "REPORT";
                } else {
                    msg = "REPORTS";
                }
                tvQCRejected.setText(jsonObject.getString("qc_rejected") + " " + msg);
                if (jsonObject.getString("qc_pending").equals("0") || jsonObject.getString("qc_pending").equals("1")) {
                    msg = "REPORT";
                } else {
                    msg = "REPORTS";
                }
                tvQCPending.setText(jsonObject.getString("qc_pending")+" "+msg);
                // Fall back to 1 so the percentages are not divided by zero
                int nototalReports=0;
                // The divisor here is the month's report total from the server, so with
                // currentmonth_report "4" and insp_completed 3 the first bar shows 75%.
                if(!jsonObject.getString("currentmonth_report").equals("0")) {
                    nototalReports = Integer.parseInt(jsonObject.getString("currentmonth_report"));
                }else{
                    nototalReports = 1;
                }
                etNoofReportsSubmitted.setText(jsonObject.getString("insp_completed"));
                // getInt also accepts a numeric string, so fields read with getString above can be
                // read here as numbers.
                int completed = jsonObject.getInt("insp_completed");;
                int approved = jsonObject.getInt("qc_approved");
                int hold = jsonObject.getInt("qc_rejected");

                Log.e(TAG, completed + " : " + nototalReports + " = " + getPercentage(completed, nototalReports));

                // The cast truncates toward zero, so 2 of 3 gives 66.66… and the bar shows 66%.
                int aInteger = (int) getPercentage(completed, nototalReports);

                int aInteger1 = (int) getPercentage(approved, nototalReports);

                int aInteger2 = (int) getPercentage(hold, nototalReports);

                Log.e(TAG, aInteger + "");
                circularProgressbar.setProgress(aInteger);
                tv.setText("" + aInteger + "%");
                circularProgressbar1.setProgress(aInteger1);
                tv1.setText("" + aInteger1 + "%");
                circularProgressbar2.setProgress(aInteger2);
                tv2.setText("" + aInteger2 + "%");
            } else {
                // Only this branch caches the response; parsing the stored string again gives the
                // static field its own object, which initView shows when offline.
                Util.setvalueAgainstKey(activity, "PITaskCompleted", jsonObject.toString());

                TaskCompletedPIFragment.jsonObject = new JSONObject(Util.getstringvaluefromkey(activity, "PITaskCompleted"));

                etQCApproved.setText(jsonObject.getString("completed"));
                String msg = "REPORTS";
                if (jsonObject.getString("qchold").equals("0") || jsonObject.getString("qchold").equals("1")) {
                    msg = "REPORT";
                } else {
                    msg = "REPORTS";
                }
                tvQCRejected.setText(jsonObject.getString("qchold") + " " + msg);
                if (jsonObject.getString("qc").equals("0") || jsonObject.getString("qc").equals("1")) {
                    msg = "REPORT";
                } else {
                    msg = "REPORTS";
                }
                tvQCPending.setText(jsonObject.getString("qc")+" "+msg);
                // Fall back to 1 so the percentages are not divided by zero
                int nototalReports=0;
                // The divisor is the sum of the three counts: completed 2, qc 1 and qchold 1 give
                // 4, so the bars read 50%, 25% and 25%.
                nototalReports =  Integer.parseInt(jsonObject.getString("completed"))+Integer.parseInt(jsonObject.getString("qc"))+Integer.parseInt(jsonObject.getString("qchold"));
                if(nototalReports == 0) {
                    nototalReports = 1;
                }
                etNoofReportsSubmitted.setText(jsonObject.getString("completed"));
                int completed = jsonObject.getInt("completed");;
                // The second bar (tv1) shows the qchold share and the third
                // bar (tv2) shows the qc share.
                int qcHold = jsonObject.getInt("qchold");
                int qcPending = jsonObject.getInt("qc");

                Log.e(TAG, completed + " : " + nototalReports + " = " + getPercentage(completed, nototalReports));

                int aInteger = (int) getPercentage(completed, nototalReports);

                int aInteger1 = (int) getPercentage(qcHold, nototalReports);

                int aInteger2 = (int) getPercentage(qcPending, nototalReports);

                Log.e(TAG, aInteger + "");
                circularProgressbar.setProgress(aInteger);
                tv.setText("" + aInteger + "%");
                circularProgressbar1.setProgress(aInteger1);
                tv1.setText("" + aInteger1 + "%");
                circularProgressbar2.setProgress(aInteger2);
                tv2.setText("" + aInteger2 + "%");

                // Count of locally stored PI steps
                AISQLLiteAdapter aiLocationSQLLiteAdapter = AISQLLiteAdapter
                        .getInstance(activity);
                // open here is paired with close at the end; a null or empty cursor from
                // getPISteps both lead to "0".
                aiLocationSQLLiteAdapter.open();
                Cursor neededItem = aiLocationSQLLiteAdapter.getPISteps();
                if (neededItem != null && neededItem.getCount() > 0) {
                    // Replaces the server's completed count set above with the local step count,
                    // and a tap on that tile later checks this value against "0".
                    etQCApproved.setText(neededItem.getCount() + "");
                } else {
                    etQCApproved.setText("0");
                }
                if (neededItem != null) {
                    // The cursor is closed before the adapter that produced it.
                    neededItem.close();
                }
                aiLocationSQLLiteAdapter.close();
            }
        } catch (JSONException e) {
            Log.e(TAG, e.toString());
            e.printStackTrace();
        }

    }

    /**
     * Returns n as a percentage of total; for example, (1, 4) gives 25.0. Callers here keep total
     * at 1 or more, so no Infinity or NaN reaches the bars.
     */
    public static float getPercentage(int n, int total) {
        float proportion = ((float) n) / ((float) total);
        return proportion * 100;
    }

    /**
     * Both lifecycle overrides only call super and hold no logic of their own.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onClick(View v) {
        // Month and year are stored in Mainscreen on every tap, even when the count is zero and no
        // list opens.
        String strLoginType = Util.getstringvaluefromkey(activity,"LoginType");
        Mainscreen.strTaskCmtMonth = UtilMethods.Companion.getMonthNumber(tvMonth.getText().toString());
        Mainscreen.strTaskCmtYear = tvYear.getText().toString();
        String reports = "";
        switch (v.getId()){
            // The edit text and its tile share one case, so either opens the completed list when
            // the count is neither "0" nor empty.
            case R.id.etNoofReportsSubmitted:
            case R.id.llReportCompleted:
                reports = etNoofReportsSubmitted.getText().toString();
                if (!reports.equals("0")&&!reports.equals("")) {
                    if(strLoginType.equals("1")){
                        ((AbstractMainScreenActivity) getActivity()).setHeading(getResources().getString(R.string.reports_completed));
                    }else{
                        ((AbstractMainScreenActivity) getActivity()).setHeading(getResources().getString(R.string.reports_completed));
                    }
                    ReportCompletedList reportCompletedList = new ReportCompletedList();
                    reportCompletedList.title = "My Job";
                    fragmentLoad(reportCompletedList);
                }
                break;
            case R.id.etQCApproved:
            case R.id.llQCApproved:
                    // For LoginType "1" this count came from qc_approved; for other types initLoad
                    // set it to the number of local PI steps, and the heading then reads NOT YET
                    // UPLOADED.
                    reports = etQCApproved.getText().toString();
                    String strLoginType1 = Util.getstringvaluefromkey(activity, "LoginType");
                    if (!reports.equals("0") && !reports.equals("")) {
                        if (strLoginType1.equals("1")) {
                            ((AbstractMainScreenActivity) getActivity()).setHeading("QC Approved");
                        } else {
                            ((AbstractMainScreenActivity) getActivity()).setHeading("NOT YET UPLOADED");
                        }
                        PIClientMyJobFragment piClientMyJobFragment = new PIClientMyJobFragment();
                        piClientMyJobFragment.title = "My Job";
                        fragmentLoad(piClientMyJobFragment);
                    }
                break;
        }
    }
}
