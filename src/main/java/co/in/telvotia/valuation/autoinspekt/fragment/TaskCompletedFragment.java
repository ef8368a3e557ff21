/*
 * Shows one month's inspection report counts and three percentage rings for the signed-in user,
 * with arrows to change the month and tiles that open report lists. initView binds the views,
 * mostly into static fields, and empties many Mainscreen string fields. It then picks a service
 * method from the stored LoginType and sends the current month and year through
 * WebServicesCall.webCall. The static initLoad fills the counts and rings from a JSON response, so
 * it depends on initView having assigned those static views first. Tapping a tile with a non-zero
 * count stores the shown month and year in Mainscreen and swaps a list fragment into R.id.frame.
 */
package co.in.telvotia.valuation.autoinspekt.fragment;

import android.app.Activity;
import android.content.Intent;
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

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import co.in.telvotia.valuation.autoinspekt.autoinspekt.AbstractMainScreenActivity;
import co.in.telvotia.valuation.autoinspekt.autoinspekt.Mainscreen;
import co.in.telvotia.valuation.autoinspekt.autoinspekt.PIMainscreen;
import co.in.telvotia.valuation.autoinspekt.autoinspekt.R;
import co.in.telvotia.valuation.autoinspekt.util.Util;
import co.in.telvotia.valuation.autoinspekt.util.UtilMethods;
import co.in.telvotia.valuation.autoinspekt.util.WebServicesCall;

import java.util.Calendar;

import org.json.JSONException;
import org.json.JSONObject;

public class TaskCompletedFragment extends Fragment {

    public static String TAG = TaskCompletedPIFragment.class.getSimpleName();
    FragmentManager fragmentM;
    Intent inte1,inte2;
    /**
     * These are static so that the static initLoad can reach them; each call to initView
     * overwrites them with the views of the newest layout.
     */
    static ImageView imgPrev,imgNext;
    static Activity activity;
    /**
     * Holds the service method name for every request from this screen: TotalReport when LoginType
     * is "1", otherwise getMonthlyIntimationCount. It is set once in initView, and the month
     * arrows reuse it.
     */
    static String strMethod= "";

    static LinearLayout llQCRejected, llQCPending, llFiveStarReport, llQCApproved, llReportCompleted;
    TextView tvMonth, tvYear;
    static TextView tvQCRejected, tvQCPending, tvQCApproved;
    static EditText etNoofReportsSubmitted, etQCApproved, etFStarReport;
    static ProgressBar circularProgressbar, circularProgressbar1, circularProgressbar2;
    static TextView tv, tv1, tv2;
    /**
     * ButterKnife binds this through TaskCompletedFragment_ViewBinding, unlike the other views,
     * which initView looks up with findViewById.
     */
    @BindView(R.id.dividerAboveQCApproved) TextView dividerQC;

    private Unbinder binder;


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.i(TAG, "onCreateView");
        View view = inflater.inflate(R.layout.fragment_task_completed, container, false);
        // The Unbinder is kept so that onDestroy can release the binding.
        binder = ButterKnife.bind(this, view);
        initView(view);
        return view;
    }

    public void initView(View view){

        // fragmentLoad uses this manager to replace the content frame.
        fragmentM = getFragmentManager();
        // Stored statically because initLoad has no instance and needs a context to read
        // LoginType.
        activity = getActivity();
        // Stores "0" under the key stepDetail through Util each time the view is built.
        Util.setvalueAgainstKey(activity, "stepDetail", "0");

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

        tvMonth = (TextView) view.findViewById(R.id.tvMonth);
        tvYear = (TextView) view.findViewById(R.id.tvYear);

        circularProgressbar = (ProgressBar) view.findViewById(R.id.circularProgressbar);
        circularProgressbar1 = (ProgressBar) view.findViewById(R.id.circularProgressbar1);
        circularProgressbar2 = (ProgressBar) view.findViewById(R.id.circularProgressbar2);
        tv = (TextView) view.findViewById(R.id.tv);
        tv1 = (TextView) view.findViewById(R.id.tv1);
        tv2 = (TextView) view.findViewById(R.id.tv2);

        tvQCApproved = (TextView) view.findViewById(R.id.tvQCApproved);

        imgPrev = (ImageView) view.findViewById(R.id.imgPrev);
        imgNext = (ImageView) view.findViewById(R.id.imgNext);

        // Empties each of these Mainscreen fields every time this screen's view is built.
        Mainscreen.strfront="";
        Mainscreen.strRhside="";
        Mainscreen.strRear="";
        Mainscreen.strLhside="";
        Mainscreen.strDashBoard="";
        Mainscreen.strInterior1="";
        Mainscreen.strInterior2="";
        Mainscreen.strEngComp="";
        Mainscreen.strMore="";
        Mainscreen.strChassisIMP="";
        Mainscreen.strChassis="";
        Mainscreen.strRc="";
        Mainscreen.strTyre1="";
        Mainscreen.strTyre2="";
        Mainscreen.strTyre3="";
        Mainscreen.strTyre4="";
        Mainscreen.strGearAndSeat="";
        Mainscreen.strOdometer="";
        Mainscreen.strAxle="";
        Mainscreen.strTyre5="";
        Mainscreen.strTyre6="";
        Mainscreen.strTyre7="";
        Mainscreen.strTyre8="";
        Mainscreen.strTyre9="";
        Mainscreen.strTyre10="";
        Mainscreen.strBigT1="";
        Mainscreen.strBigT2="";
        Mainscreen.strSMT1="";
        Mainscreen.strSMT2="";
        Mainscreen.strSMT3="";
        Mainscreen.strSMT4="";
        Mainscreen.strSMT5="";
        Mainscreen.strSMT6="";
        Mainscreen.strTyres="";
        Mainscreen.strTyreRear="";
        Mainscreen.strChassisNo="";
        Mainscreen.strEngineNo="";
        Mainscreen.strEng="";
        Mainscreen.strPsgrSeat="";
        Mainscreen.strRearAxle="";
        Mainscreen.strins_cert="";
        Mainscreen.strfit_cert="";
        Mainscreen.strpol_cert="";
        Mainscreen.strnp="";
        Mainscreen.strroad_tax="";
        Mainscreen.stradhar_copy="";
        Mainscreen.strProfilePic="";
        Mainscreen.strDmg1="";
        Mainscreen.strDmg2="";
        Mainscreen.strDmg3="";
        Mainscreen.strDmg4="";
        Mainscreen.strDmg5="";
        Mainscreen.strDmg6="";
        Mainscreen.strDmg7="";
        Mainscreen.strDmg8="";
        Mainscreen.strRcBack="";

        // LoginType "2" hides the QC Approved and QC Rejected tiles. The divider becomes INVISIBLE
        // rather than GONE, so it still takes up its space.
        if(Util.getstringvaluefromkey(activity,"LoginType").equals("2")){
            llQCApproved.setVisibility(View.GONE);
            llQCRejected.setVisibility(View.GONE);
            dividerQC.setVisibility(View.INVISIBLE);
        }else{
            dividerQC.setVisibility(View.VISIBLE);
        }

        inte1 = new Intent(getContext(),QCApprovedList.class);
        inte2 = new Intent(getContext(),QCApprovedList.class);

        //         GET YEAR AND MONTH
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so it indexes Util.monthInfo() directly; for example, the
        // third month gives index 2.
        int month=calendar.get(Calendar.MONTH);

        tvYear.setText(String.valueOf(year));
        String fullMonth = Util.monthInfo()[month];
        // Keeps at most the first three characters of the month name, and shorter names stay
        // whole. From here on this abbreviation is what getMonthNumber, getMonthPre and
        // getMonthNext receive.
        tvMonth.setText(fullMonth.substring(0, Math.min(fullMonth.length(), 3)));

        // Any LoginType other than "1" also relabels tvQCApproved as "Centralized QC".
        if(Util.getstringvaluefromkey(activity,"LoginType").equals("1")){
            strMethod="TotalReport";
        }else{
            tvQCApproved.setText("Centralized QC");
            strMethod="getMonthlyIntimationCount";
        }

        // The month number is taken back from the abbreviated text, not from the calendar, so the
        // first request goes through the same conversion as the arrow requests.
        WebServicesCall.webCall(activity,getContext(),makeJson(UtilMethods.Companion.getMonthNumber(tvMonth.getText().toString()), String.valueOf(year)),strMethod);
        OnClick();

    }

    private void OnClick() {

        // When leaving JAN, the year is decremented before the month moves back; for example, JAN
        // of year Y becomes the previous month of year Y-1. The request then reads both updated
        // texts, so this order matters.
        imgPrev.setOnClickListener(view -> {
            if (tvMonth.getText().toString().equals("JAN")) {
                tvYear.setText(String.valueOf(Integer.parseInt(tvYear.getText().toString()) - 1));
            }
           tvMonth.setText(UtilMethods.Companion.getMonthPre(tvMonth.getText().toString()));

                WebServicesCall.webCall(getActivity(),getContext(),makeJson(UtilMethods.Companion.getMonthNumber(tvMonth.getText().toString()), tvYear.getText().toString()),strMethod);

        });
        imgNext.setOnClickListener(view -> {
            // This mirrors the previous-arrow handler: leaving DEC raises the year by one before
            // the month advances.
            if (tvMonth.getText().toString().equals("DEC")) {
                tvYear.setText(String.valueOf(Integer.parseInt(tvYear.getText().toString()) + 1));
            }
            tvMonth.setText(UtilMethods.Companion.getMonthNext(tvMonth.getText().toString()));

            WebServicesCall.webCall(getActivity(),getContext(),makeJson(UtilMethods.Companion.getMonthNumber(tvMonth.getText().toString()), tvYear.getText().toString()),strMethod);

        });

        llFiveStarReport.setOnClickListener(view -> {
            // A tile opens only when its count text is not exactly "0".
            if (!etFStarReport.getText().toString().equals("0")){
                if(Util.getstringvaluefromkey(activity,"LoginType").equals("1")) {
                    ((AbstractMainScreenActivity) getActivity()).setHeading("5Star Report");
                }else{
                    ((AbstractMainScreenActivity) getActivity()).setHeading("5Star Report");
                }

                // The shown month number and year go into static Mainscreen fields before the
                // swap, so they hold the displayed period when the list fragment is created.
                Mainscreen.strTaskCmtMonth = UtilMethods.Companion.getMonthNumber(tvMonth.getText().toString());
                Mainscreen.strTaskCmtYear = tvYear.getText().toString();


                fragmentLoad(new FiveStartReports());
            }

        });

        llQCApproved.setOnClickListener(view -> {
            if (!etQCApproved.getText().toString().equals("0")){
                // For LoginType "1" the heading is "QC Approved"; for any other type it is "QC
                // Hold".
                if(Util.getstringvaluefromkey(activity,"LoginType").equals("1")) {
                    ((AbstractMainScreenActivity) getActivity()).setHeading("QC Approved");
                }else{
                    ((AbstractMainScreenActivity) getActivity()).setHeading("QC Hold");
                }

                Mainscreen.strTaskCmtMonth = UtilMethods.Companion.getMonthNumber(tvMonth.getText().toString());
                Mainscreen.strTaskCmtYear = tvYear.getText().toString();


                fragmentLoad(new QCApprovedList());
            }

        });

        llReportCompleted.setOnClickListener(view -> {
            if (!etNoofReportsSubmitted.getText().toString().equals("0")){
                if(Util.getstringvaluefromkey(activity,"LoginType").equals("1")) {
                    ((AbstractMainScreenActivity) getActivity()).setHeading("Reports Completed");
                }else{
                    ((AbstractMainScreenActivity) getActivity()).setHeading("Reports Completed");
                }

                Mainscreen.strTaskCmtMonth = UtilMethods.Companion.getMonthNumber(tvMonth.getText().toString());
                Mainscreen.strTaskCmtYear = tvYear.getText().toString();


                fragmentLoad(new ReportCompletedList());
            }

        });

        llQCRejected.setOnClickListener(view -> {
            // The rejected and pending tiles compare against "0 REPORT" because initLoad adds a
            // REPORT suffix to those two texts.
            if (!tvQCRejected.getText().toString().equals("0 REPORT")){
                // For LoginType "1" the heading is "QC HOLD"; for any other type it is "QC
                // Rejected".
                if(Util.getstringvaluefromkey(activity,"LoginType").equals("1")) {
                    ((AbstractMainScreenActivity) getActivity()).setHeading("QC HOLD");
                }else{
                    ((AbstractMainScreenActivity) getActivity()).setHeading("QC Rejected");
                }
                Mainscreen.strTaskCmtMonth = UtilMethods.Companion.getMonthNumber(tvMonth.getText().toString());
                Mainscreen.strTaskCmtYear = tvYear.getText().toString();


                fragmentLoad(new QCRejectedList());
            }

        });
        llQCPending.setOnClickListener(view -> {
            if (!tvQCPending.getText().toString().equals("0 REPORT")){
                if(Util.getstringvaluefromkey(activity,"LoginType").equals("1")) {
                    ((AbstractMainScreenActivity) getActivity()).setHeading("QC Pending");
                }else{
                    ((AbstractMainScreenActivity) getActivity()).setHeading("QC Pending");
                }
                Mainscreen.strTaskCmtMonth = UtilMethods.Companion.getMonthNumber(tvMonth.getText().toString());
                Mainscreen.strTaskCmtYear = tvYear.getText().toString();


                fragmentLoad(new QCPendingList());
            }

        });


    }

    /**
     * Replaces whatever is in R.id.frame. The transaction is not added to the back stack, so a
     * back press does not restore this fragment through the fragment manager.
     */
    public void fragmentLoad(Fragment f){
        FragmentTransaction ft = fragmentM.beginTransaction();
        ft.replace(R.id.frame,f);
        ft.commit();
    }

    /**
     * Builds the request body from the stored accessToken and the given reqmonth and reqyear. A
     * JSONException is only printed, and the object is returned with whatever keys were already
     * put.
     */
    public JSONObject makeJson(String month, String year){
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("access_token", Util.getstringvaluefromkey(getActivity(),"accessToken"));
            jsonObject.put("reqmonth", month);
            jsonObject.put("reqyear", year);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return jsonObject;
    }



    /**
     * Fills the counts, labels and rings from a count response, choosing the keys by LoginType. A
     * null response is ignored and leaves the views unchanged.
     */
    public static void initLoad(JSONObject response){

        Log.i(TAG,"initLoad: "+response);

        if(response ==null) {
            return;
        }

        String type = Util.getstringvaluefromkey(activity, "LoginType");

        try {

            // In the LoginType "1" branch, any missing key defaults to "0". getString returns a
            // numeric JSON value as its string form.
            String qc_approved = response.has("qc_approved")?response.getString("qc_approved"):"0";
            String qc_rejected = response.has("qc_rejected")?response.getString("qc_rejected"):"0";
            String qc_pending = response.has("qc_pending")?response.getString("qc_pending"):"0";
            String rating_5star = response.has("star_rating")?response.getString("star_rating"):"0";
            String totalReports = response.has("currentmonth_report")?response.getString("currentmonth_report"):"0";
            String reportSubmitted = response.has("insp_completed")?response.getString("insp_completed"):"0";

            switch (type) {

                case "1":
                    etQCApproved.setText(qc_approved);
                    etFStarReport.setText(rating_5star);

                    // The suffix is " REPORT" for "0" or "1" and " REPORTS" otherwise; for
                    // example, "3" becomes "3 REPORTS".
                    tvQCRejected.setText(qc_rejected + ((qc_rejected.equals("0") || qc_rejected.equals("1")) ? " REPORT" : " REPORTS"));
                    tvQCPending.setText(qc_pending + ((qc_pending.equals("0") || qc_pending.equals("1")) ? " REPORT" : " REPORTS"));

                    // The total stays 1 when currentmonth_report is "0" or absent, which keeps
                    // getPercentage from dividing by zero. For example, 5 submitted out of 20
                    // gives 25%.
                    int total = 1;
                    if(!totalReports.equals("0")){
                        total = Integer.parseInt(totalReports);
                    }

                    etNoofReportsSubmitted.setText(reportSubmitted);

                    // A count that is not numeric throws NumberFormatException, which the
                    // JSONException handler below does not catch.
                    int no_report_submitted = Integer.parseInt(reportSubmitted);
                    int qc_approved1 = Integer.parseInt(qc_approved);
                    int qc_rejected1 = Integer.parseInt(qc_rejected);

                    Log.e(TAG,no_report_submitted+" : "+total+" = "+getPercentage(no_report_submitted,total));

                    // The int cast truncates: 2 out of 3 is 66.67, which shows as 66%.
                    int percetage_report_submitted = (int) getPercentage(no_report_submitted,total);
                    int percetage_qc_approved=(int) getPercentage(qc_approved1,total);
                    int percetage_qc_rejected=(int) getPercentage(qc_rejected1,total);
                    Log.e(TAG,percetage_report_submitted+"");

                    circularProgressbar.setProgress(percetage_report_submitted);
                    tv.setText(percetage_report_submitted+"%");

                    circularProgressbar1.setProgress(percetage_qc_approved);
                    tv1.setText(percetage_qc_approved+"%");


                    circularProgressbar2.setProgress(percetage_qc_rejected);
                    tv2.setText(percetage_qc_rejected+"%");

                    break;

                // This branch requires the keys completed, cancelled, qc and qchold. If one is
                // missing, a JSONException jumps to the handler, and any views already set above
                // keep their new text.
                default:

                    etQCApproved.setText(response.getString("completed"));
                    tvQCRejected.setText(response.getString("cancelled") + ((response.getString("cancelled").equals("0") || response.getString("cancelled").equals("1")) ? " REPORT" : " REPORTS"));
                    tvQCPending.setText(response.getString("qc") + ((response.getString("qc").equals("0") || response.getString("qc").equals("1")) ? " REPORT" : " REPORTS"));


                    // The total is the sum of the four counts, or 1 when that sum is 0.
                    // Example: 6+2+1+1=10 gives bars of 60%, 10% and 10%.
                    int total1 = Integer.parseInt(response.getString("completed"))+Integer.parseInt(response.getString("qc"))+Integer.parseInt(response.getString("qchold"))+Integer.parseInt(response.getString("cancelled"));
                    if(total1 == 0){
                        total1 = 1;
                    }

                    etNoofReportsSubmitted.setText(response.getString("completed"));

                    // completed is read both as a string and through getInt; both reads must agree
                    // for the text and the ring to match.
                    int no_report_submitted1 = response.getInt("completed");
                    int qchold = response.getInt("qchold");
                    int cancelled = response.getInt("cancelled");

                    Log.e(TAG,no_report_submitted1+" : "+total1+" = "+getPercentage(no_report_submitted1,total1));

                    int percetage_report_submitted1 = (int) getPercentage(no_report_submitted1,total1);
                    int percetage_qchold=(int) getPercentage(qchold,total1);
                    int percetage_cancelled=(int) getPercentage(cancelled,total1);
                    Log.e(TAG,percetage_report_submitted1+"");

                    circularProgressbar.setProgress(percetage_report_submitted1);
                    tv.setText(percetage_report_submitted1+"%");

                    // In this branch the second ring shows the qchold share and the third shows
                    // the cancelled share. In the LoginType "1" branch they show the approved and
                    // rejected shares.
                    circularProgressbar1.setProgress(percetage_qchold);
                    tv1.setText(percetage_qchold+"%");


                    circularProgressbar2.setProgress(percetage_cancelled);
                    tv2.setText(percetage_cancelled+"%");

                    break;
            }

        } catch (JSONException e) {
            // A JSON error is only logged, and the views keep whatever this call had already set.
            Log.e(TAG,e.toString());

            e.printStackTrace();
        }

    }

    /**
     * Returns n as a percentage of total in float. Callers make sure total is not zero. The result
     * is not clamped, so 12 out of 10 gives 120.
     */
    private static float getPercentage(int n, int total){
        float proportion = ((float)n)/((float)total);

        return (proportion * 100);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unbinding sets dividerQC back to null.
        binder.unbind();
    }
}
