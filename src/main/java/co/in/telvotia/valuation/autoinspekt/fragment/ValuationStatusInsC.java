/*
 * Shows and submits the final inspection status step for this vehicle class: report status, coupon
 * delivery and remarks, with date/time set automatically. onCreateView inflates the layout, wires
 * the submit button and calls initView. initView stores widgets and the fragment manager, context
 * and activity in static fields, which the static helpers setDate and loadNext use. onDestroyView
 * and onDestroy clear those statics, but only when they still belong to this instance. Submit
 * checks the required fields, builds the body with jsonMake and posts it as "PIStep4" by one of
 * two web-call paths.
 */
package co.in.telvotia.valuation.autoinspekt.fragment;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import co.in.telvotia.valuation.autoinspekt.autoinspekt.Mainscreen;
import co.in.telvotia.valuation.autoinspekt.autoinspekt.PIMainscreen;
import co.in.telvotia.valuation.autoinspekt.autoinspekt.R;
import co.in.telvotia.valuation.autoinspekt.db.AISQLLiteAdapter;
import co.in.telvotia.valuation.autoinspekt.util.Util;
import co.in.telvotia.valuation.autoinspekt.util.UtilMethods;
import co.in.telvotia.valuation.autoinspekt.util.WebServicesCall;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import org.json.JSONException;
import org.json.JSONObject;

public class ValuationStatusInsC extends Fragment {

    Button btSubmitiC;
    String TAG = getClass().getSimpleName();
    LinearLayout llStatusiC, llDATiC, llCDeliC;
    static View view;

    /**
     * Static widget fields are replaced each time initView runs, and are cleared in onDestroyView
     * only while they still point into this instance's view.
     */
    static TextView tvStatusiC, tvDATiC, tvCDeliC;
    static ImageView ivSelectStatusiC, ivSelectDATiC, ivSelectCDeliC;
    static ImageView ivTickStatusiC, ivTickDATiC, ivTickCDeliC;
    EditText etRemiC;

    public static FragmentManager fragmentM;
    static Resources res;
    static Context context;
    static Activity activity;
    static Calendar myCalendar;

    /**
     * Gate read by setDate's listener; only the OK button handler sets it true before calling
     * onDateSet, and the listener resets it afterwards.
     */
    public static boolean isoktorepo = false;
    /**
     * Holds the last month and year chosen through setDate, as "MM/yyyy"; empty until a date is
     * chosen.
     */
    public static String strDate = "", strVehiSubCate = "";
    static EditText cvRCforchassiscondition, cvRCforcabinandframe;
    static int cabinvalue;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Logged here and again before returning, so the two timestamps bracket how long view
        // creation takes.
        Log.i(TAG, "onCreateView" + System.currentTimeMillis());
        Mainscreen.currFragName = this.getClass().getSimpleName();
        View view = inflater.inflate(R.layout.valuation_status_ins_c, container, false);
        btSubmitiC = (Button) view.findViewById(R.id.btSubmitiC);
        btSubmitiC.setOnClickListener(v -> {

            // Status, coupon delivery and remarks are required; the date/time row is not checked
            // because initView fills it in.
            if (tvStatusiC.getText().toString().equals("") || tvCDeliC.getText().toString().equals("")
                    || etRemiC.getText().toString().equals("")) {
                Util.alertMessage(getActivity(), "Please enter all fields");
            } else {
                try {
                    String userType = Util.getstringvaluefromkey(getActivity(), "usertype");
                    // The stored user type decides the path; the new flow also passes
                    // PIMyJobFragment as the screen that follows the submit.
                    if (UtilMethods.Companion.proceedWithNewFlow(userType)) {
                        JSONObject jsonObject = jsonMake();
                        jsonObject.put("int_id", PIMainscreen.strLeadId);
                        WebServicesCall.webCallNewFlow(getActivity(), getContext(), jsonObject, "PIStep4", new PIMyJobFragment());
                    } else {
                        WebServicesCall.webCall(getActivity(), getContext(), jsonMake(), "PIStep4");
                    }
                } catch (Exception e) {
                    Log.i(TAG, "onClick: ");
                }
            }
        });

        initView(view);
        Log.i(TAG, "onCreateView" + System.currentTimeMillis());
        return view;
    }

    @Override
    public void onDestroyView() {
        View root = getView();
        // Statics are cleared only if the view is gone or still holds this instance's status
        // widget; a newer instance that already overwrote them keeps its references.
        if (root == null || tvStatusiC == root.findViewById(R.id.tvStatusiC)) {
            view = null;
            tvStatusiC = null;
            tvDATiC = null;
            tvCDeliC = null;
            ivSelectStatusiC = null;
            ivSelectDATiC = null;
            ivSelectCDeliC = null;
            ivTickStatusiC = null;
            ivTickDATiC = null;
            ivTickCDeliC = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // Clears the shared context statics only if they still hold this fragment's activity, so a
        // newer instance's values stay in place.
        if (activity == getActivity()) {
            fragmentM = null;
            res = null;
            context = null;
            activity = null;
        }
        super.onDestroy();
    }

    public void initView(final View view) {

        // These must be set before loadNext, which reads fragmentM.
        fragmentM = getFragmentManager();
        activity = getActivity();
        context = getContext();
        res = getResources();
        Calendar c = Calendar.getInstance();
        // Each field is two digits with a 24-hour clock: 14:03 shows as "14:03".
        SimpleDateFormat df = new SimpleDateFormat("dd/MM/yyyy HH:mm");
        String strDate1 = df.format(c.getTime());

        llStatusiC = (LinearLayout) view.findViewById(R.id.llStatusiC);
        llDATiC = (LinearLayout) view.findViewById(R.id.llDATiC);
        llCDeliC = (LinearLayout) view.findViewById(R.id.llCDeliC);

        tvStatusiC = (TextView) view.findViewById(R.id.tvStatusiC);
        tvDATiC = (TextView) view.findViewById(R.id.tvDATiC);
        tvDATiC.setText(strDate1);
        tvCDeliC = (TextView) view.findViewById(R.id.tvCDeliC);

        ivSelectStatusiC = (ImageView) view.findViewById(R.id.ivSelectStatusiC);
        ivSelectDATiC = (ImageView) view.findViewById(R.id.ivSelectDATiC);
        ivSelectCDeliC = (ImageView) view.findViewById(R.id.ivSelectCDeliC);

        ivTickStatusiC = (ImageView) view.findViewById(R.id.ivTickStatusiC);
        ivTickDATiC = (ImageView) view.findViewById(R.id.ivTickDATiC);
        ivTickCDeliC = (ImageView) view.findViewById(R.id.ivTickCDeliC);

        etRemiC = (EditText) view.findViewById(R.id.etRemiC);
        onClickLis();

        // A saved "step4finalPI" value is parsed and passed to jsonToText; invalid JSON only
        // prints a stack trace.
        if (!Util.getstringvaluefromkey(getActivity(), "step4finalPI").equals("")) {
            try {
                jsonToText(new JSONObject(Util.getstringvaluefromkey(getActivity(), "step4finalPI")));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // Stores "3" under "stepDetailPI" each time the view is built.
        Util.setvalueAgainstKey(getActivity(), "stepDetailPI", "3");
    }

    public void onClickLis() {
        llStatusiC.setOnClickListener(v -> {
            // The shared adapter is opened only if it is closed and is closed right after reading
            // the insurer name.
            AISQLLiteAdapter adapter = AISQLLiteAdapter.getInstance(getContext());
            if (!adapter.isOpen()) {
                adapter.open();
            }
            String clientName = adapter.getDataFromTableCommon("MasterPIInsurer", "insurer_id" , "ins_name" ,PIMainscreen.strClient );
            adapter.close();
            // Insurers that match isRequiredOnlyTwoFields get the getStatusNew list; all others
            // get getStatus.
            if (UtilMethods.Companion.isRequiredOnlyTwoFields(clientName)) {
                Util.setAlertDialogSearch(v, tvStatusiC, ivSelectStatusiC, ivTickStatusiC, context, getActivity(),
                        "Status", Util.getStatusNew);
            } else {
                Util.setAlertDialogSearch(v, tvStatusiC, ivSelectStatusiC, ivTickStatusiC, getContext(), getActivity(),
                        "Status", Util.getStatus);
            }
        });

        // Coupon delivery is picked from the getYesNo list and sent later as a number via
        // getYesNoNumber.
        llCDeliC.setOnClickListener(v ->
                Util.setAlertDialogSearch(v, tvCDeliC, ivSelectCDeliC, ivTickCDeliC, getContext(), getActivity(),
                        "COUPON DELIVERY", Util.getYesNo));
    }

    /**
     * Turns the widget labels into payload values: status through getStatus, coupon delivery
     * through getYesNoNumber, remarks as typed.
     */
    public JSONObject jsonMake() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("access_token", Util.getstringvaluefromkey(getActivity(), "accessToken"));
            jsonObject.put("int_id", PIMainscreen.strLeadId);

            jsonObject.put("report_status", UtilMethods.Companion.getStatus(tvStatusiC.getText().toString()));
            jsonObject.put("coupon_delivery", UtilMethods.Companion.getYesNoNumber(tvCDeliC.getText().toString()));
            jsonObject.put("remarks", etRemiC.getText().toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    public void jsonToText(JSONObject jsonObject) {

    }

    /**
     * Opens a non-cancelable date picker on today's date; on OK it writes "MM/yyyy" into tv, hides
     * iv and shows iv1.
     */
    public static void setDate(final Activity activity, final TextView tv,
                               final ImageView iv, final ImageView iv1) {
        myCalendar = Calendar.getInstance();

        DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {
            public void onDateSet(DatePicker datePicker, int year, int month,
                                  int day) {
                if (isoktorepo) {
                    myCalendar.set(Calendar.YEAR, year);
                    myCalendar.set(Calendar.MONTH, month);
                    myCalendar.set(Calendar.DAY_OF_MONTH, day);
                    // Day and month are zero-padded; month is zero-based, so index 0 becomes "01"
                    // and index 11 becomes "12".
                    String day1 = String.valueOf(day);
                    if (day1.length() == 1)
                        day1 = "0" + day1;
                    String month1 = String.valueOf(month + 1);
                    if (month1.length() == 1)
                        month1 = "0" + month1;
                    // Only month and year make up the text; the padded day is not included.
                    strDate = month1 + "/" + year;
                    tv.setText(strDate);
                    iv.setVisibility(View.GONE);
                    iv1.setVisibility(View.VISIBLE);
                }
                // Always reset, so the next onDateSet has no effect unless OK sets the gate again.
                isoktorepo = false;
            }
        };
        Calendar calender = Calendar.getInstance();
        int year = calender.get(Calendar.YEAR);
        int month = calender.get(Calendar.MONTH); // Note: zero based!
        int day = calender.get(Calendar.DAY_OF_MONTH);
        DatePickerDialog datedialog = new DatePickerDialog(activity, date, year, month, day);

        // The Cancel handler cancels the dialog and leaves the gate false, so no text changes.
        datedialog.setButton(DialogInterface.BUTTON_NEGATIVE, "Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (which == DialogInterface.BUTTON_NEGATIVE) {
                    dialog.cancel();
                    isoktorepo = false;
                }
            }
        });
        // The OK handler sets the gate, reads the picker's current year, month and day, and calls
        // the listener directly.
        datedialog.setButton(DialogInterface.BUTTON_POSITIVE, "OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    isoktorepo = true;
                    DatePicker datePicker1 = datedialog.getDatePicker();
                    date.onDateSet(datePicker1, datePicker1.getYear(), datePicker1.getMonth(), datePicker1.getDayOfMonth());
                }
            }
        });
        datedialog.setCancelable(false);
        datedialog.show();
    }

    /**
     * Replaces the content of R.id.frame with a new PIMyJobFragment using the static fragmentM;
     * after onDestroy has cleared fragmentM this call cannot be made.
     */
    public static void loadNext() {
        PIMyJobFragment fragment = new PIMyJobFragment();

        FragmentTransaction mFragmentTransaction = fragmentM
                .beginTransaction();
        mFragmentTransaction.replace(R.id.frame, fragment);
        mFragmentTransaction.commit();
    }
}
