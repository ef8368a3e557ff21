/*
 * Publishes a QCTaskCompletedReport to the single subscriber given at construction. It posts the
 * chosen month, year, inspection type and stored access token to the total-report endpoint, parses
 * the reply's "results" object and publishes it. The same class swaps screens into the given
 * activity's frame for QC job lists, PI client jobs and the PI can-do steps. It also does
 * month-name arithmetic over the fixed twelve abbreviations returned by monthInfo, which
 * getMonthNumber, getMonthPre and getMonthNext all expect.
 */
package co.in.telvotia.valuation.autoinspekt.quality.controller;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import co.in.telvotia.valuation.autoinspekt.bl.dal.remote.ServerAddress;
import co.in.telvotia.valuation.autoinspekt.autoinspekt.Mainscreen;
import co.in.telvotia.valuation.autoinspekt.autoinspekt.PIMainscreen;
import co.in.telvotia.valuation.autoinspekt.autoinspekt.R;
import co.in.telvotia.valuation.autoinspekt.bl.dal.vo.enums.InspectionType;
import co.in.telvotia.valuation.autoinspekt.fragment.PIClientMyJobFragment;
import co.in.telvotia.valuation.autoinspekt.mvc.view.valuation.ValuationStepAllIns4w;
import co.in.telvotia.valuation.autoinspekt.quality.enums.QCJobStatus;
import co.in.telvotia.valuation.autoinspekt.quality.model.QCTaskCompletedReport;
import co.in.telvotia.valuation.autoinspekt.quality.view.QCJobsParentFragment;
import co.in.telvotia.valuation.autoinspekt.retrofit.RetrofitServicePostInvoker;
import co.in.telvotia.valuation.autoinspekt.startup.MyApplication;
import co.in.telvotia.valuation.autoinspekt.util.Util;
import co.in.telvotia.valuation.autoinspekt.util.UtilsAI;

import com.google.gson.Gson;
import com.talmeria.patterns.pub_sub.SimplePublisherImpl;
import com.talmeria.patterns.pub_sub.Subscriber;

import org.json.JSONException;
import org.json.JSONObject;

public final class QCTaskCompleteController extends SimplePublisherImpl<QCTaskCompletedReport, Void> {
    private static final String TAG = QCTaskCompleteController.class.getSimpleName();

    /**
     * Clears any earlier subscribers, so reports go only to this one.
     */
    public QCTaskCompleteController(final Subscriber subscriber) {
        unregisterAll();
        register(subscriber);
    }

    private final RetrofitServicePostInvoker invoker = new RetrofitServicePostInvoker(ServerAddress.of("https://aiv2.service.example/r3/"));

    /**
     * Resets the "stepDetail" preference to "0" before the request. The reply is read straight
     * from invokePost's return value, and a JSONException is logged with nothing published.
     */
    public void requestForReport(String month, String year, InspectionType inspectionType) {
        JSONObject request;
        JSONObject response;
        try {
            Util.setvalueAgainstKey(MyApplication.getInstance(),"stepDetail", "0");
            request = createRequestBody(month, year, inspectionType);
            response = invoker.invokePost("api/totalreport_c", request);

            final Gson gson = new Gson();
            // Only the "results" object is mapped; if it is missing, the JSONException means
            // nothing is published. The context argument of publish is always null here.
            final QCTaskCompletedReport qcTaskCompletedReport = gson.fromJson(response.getJSONObject("results").toString(),
                    QCTaskCompletedReport.class);

            publish(qcTaskCompletedReport, null);

        } catch (JSONException ex) {
            Log.e(TAG, "Exception in requestForReport :: " + ex.getMessage());
        }
    }

    /**
     * The month arrives as a name and is converted, while the year is sent as the string given.
     */
    public JSONObject createRequestBody(final String month,
                                        final String year,
                                        final InspectionType inspectionType) throws JSONException {
        /*{ "access_token":"<access_token>",
        "reqmonth":"1", "reqyear":"2021",  "inspection_type":3
        }*/

        JSONObject query = new JSONObject();
        final Context applicationContext = MyApplication.getInstance().getApplicationContext();
        final String accessToken = Util.getstringvaluefromkey(applicationContext, "accessToken");

        query.put("access_token", accessToken);
        // For example, "MAR" becomes "3"; an unknown name sends "".
        query.put("reqmonth", getMonthNumber(month));
        query.put("reqyear", year);
        query.put("inspection_type", inspectionType.getValue());
        return query;
    }


    /**
     * Unlike requestForReport, month and year here must be numeric strings, because both go
     * through Integer.parseInt.
     */
    public void loadQCJobFragment(QCJobStatus qcJobStatus,
                                  String activityHeader,
                                  Activity activity,
                                  String month,
                                  String year,
                                  String jobCount,
                                  InspectionType inspectionType) {
        if (activity == null) {
            Log.i(TAG, "Activity is null");
            return;
        }

        // Reads the leading number of a label such as "5 Jobs"; "0 Jobs" opens nothing, and a
        // non-numeric start throws NumberFormatException out of this method.
        if (Integer.parseInt(jobCount.split(" ")[0]) == 0) {
            Log.i(TAG, "Count is 0");
            return;
        }

        // Sets the heading on whichever of the two main screens hosts the fragment.
        if (activity instanceof PIMainscreen) {
            ((PIMainscreen) activity).setHeading(activityHeader);
        }
        if (activity instanceof Mainscreen) {
            ((Mainscreen) activity).setHeading(activityHeader);
        }

        // The job list fragment receives status, inspection type, month and year under these keys.
        Bundle args = new Bundle();

        args.putSerializable("KEY_JOB_STATUS", qcJobStatus);
        args.putSerializable("KEY_INSPECTION_TYPE", inspectionType);
        args.putInt("KEY_QC_MONTH", Integer.parseInt(month));
        args.putInt("KEY_QC_YEAR", Integer.parseInt(year));
        QCJobsParentFragment QCJobsParentFragment = new QCJobsParentFragment();
        QCJobsParentFragment.setArguments(args);
        fragmentLoad(QCJobsParentFragment, activity);
    }


    /**
     * A null activity still gets past here: both instanceof checks fail, and fragmentLoad logs and
     * returns.
     */
    public void loadPIClientMyJobFragment(Activity activity, String jobCount) {
        if (Integer.parseInt(jobCount.split(" ")[0]) == 0) {
            Log.i(TAG, "Count is 0");
            return;
        }

        if (activity instanceof PIMainscreen) {
            ((PIMainscreen) activity).setHeading("My Job");
        }
        if (activity instanceof Mainscreen) {
            ((Mainscreen) activity).setHeading("My Job");
        }
        PIClientMyJobFragment fragment = new PIClientMyJobFragment();
        fragmentLoad(fragment, activity);
    }

    /**
     * Resets "PICANEDIT" to "F" and clears "cd_id" before opening the step screen.
     */
    public void loadPICanDoFragment(Activity activity) {
        Util.setvalueAgainstKey(activity, "PICANEDIT", "F");
        Util.setvalueAgainstKey(activity, "cd_id", "");
        ValuationStepAllIns4w frag = new ValuationStepAllIns4w();
        Bundle bundle = new Bundle();
        final UtilsAI.Companion utilsAI = UtilsAI.Companion;
        // The step layout is named by the bundle string, so CoverFox clients get their own image
        // list.
        if (utilsAI.isCoverFoxClient(activity)) {
            bundle.putString("steponescreenjsonname", "pi_cando_coverfox_imgs");
        } else {
            bundle.putString("steponescreenjsonname", "pi_cando_imgs");
        }

        frag.setArguments(bundle);
        fragmentLoad(frag, activity);
    }

    /**
     * Unlike QCController's version, this one uses the activity passed in and skips null
     * activities or fragments. A cast or commit failure is logged.
     */
    public void fragmentLoad(final Fragment fragment, final Activity activity) {
        try {
            if (activity == null) {
                Log.d(TAG, "Activity is null");
                return;
            }

            if (fragment == null) {
                Log.d(TAG, "Fragment is null");
                return;
            }

            FragmentTransaction transaction = ((AppCompatActivity) activity).getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.frame, fragment);
            transaction.commit();
        } catch (Exception e) {
            Log.e(TAG, "Exception in fragmentLoad: " + e.getMessage());
        }
    }


    /**
     * Accepts only the exact upper-case names from monthInfo, including "JUNE", "JULY" and "SEPT".
     * Anything else, such as "JUN", returns "", and a null month throws NullPointerException from
     * the string switch.
     */
    public String getMonthNumber(String month) {
        String monthnumber = "";
        switch (month) {
            case "JAN":
                monthnumber = "1";
                break;
            case "FEB":
                monthnumber = "2";
                break;
            case "MAR":
                monthnumber = "3";
                break;
            case "APR":
                monthnumber = "4";
                break;
            case "MAY":
                monthnumber = "5";
                break;
            case "JUNE":
                monthnumber = "6";
                break;
            case "JULY":
                monthnumber = "7";
                break;
            case "AUG":
                monthnumber = "8";
                break;
            case "SEPT":
                monthnumber = "9";
                break;
            case "OCT":
                monthnumber = "10";
                break;
            case "NOV":
                monthnumber = "11";
                break;
            case "DEC":
                monthnumber = "12";
                break;
        }
        return monthnumber;
    }

    /**
     * "JAN" wraps to "DEC"; only the name changes, and the year is not adjusted here.
     */
    public String getMonthPre(String month) {
        String premonth = "";
        switch (month) {
            case "JAN":
                premonth = "DEC";
                break;
            case "FEB":
                premonth = "JAN";
                break;
            case "MAR":
                premonth = "FEB";
                break;
            case "APR":
                premonth = "MAR";
                break;
            case "MAY":
                premonth = "APR";
                break;
            case "JUNE":
                premonth = "MAY";
                break;
            case "JULY":
                premonth = "JUNE";
                break;
            case "AUG":
                premonth = "JULY";
                break;
            case "SEPT":
                premonth = "AUG";
                break;
            case "OCT":
                premonth = "SEPT";
                break;
            case "NOV":
                premonth = "OCT";
                break;
            case "DEC":
                premonth = "NOV";
                break;
        }
        return premonth;
    }

    /**
     * "DEC" wraps to "JAN"; the year is left to the caller.
     */
    public String getMonthNext(String month) {
        String nextmonth = "";
        switch (month) {
            case "JAN":
                nextmonth = "FEB";
                break;
            case "FEB":
                nextmonth = "MAR";
                break;
            case "MAR":
                nextmonth = "APR";
                break;
            case "APR":
                nextmonth = "MAY";
                break;
            case "MAY":
                nextmonth = "JUNE";
                break;
            case "JUNE":
                nextmonth = "JULY";
                break;
            case "JULY":
                nextmonth = "AUG";
                break;
            case "AUG":
                nextmonth = "SEPT";
                break;
            case "SEPT":
                nextmonth = "OCT";
                break;
            case "OCT":
                nextmonth = "NOV";
                break;
            case "NOV":
                nextmonth = "DEC";
                break;
            case "DEC":
                nextmonth = "JAN";
                break;
        }
        return nextmonth;
    }


    /**
     * Uses float division, so it never throws. For example, 3 of 12 gives 25.0; a total of 0 gives
     * NaN for 0 pending and Infinity otherwise.
     */
    public float getPercentage(int Pendingcount, int Totalcount) {
        return ((float) Pendingcount / (float) Totalcount) * 100;
    }

    /**
     * Returns a new array on each call, in calendar order, with the spellings the month switches
     * accept.
     */
    public String[] monthInfo(){
        return new String[]{"JAN", "FEB", "MAR", "APR", "MAY", "JUNE", "JULY", "AUG", "SEPT", "OCT", "NOV", "DEC"};
    }
}
