/*
 * Shows and submits the final status step of a four-wheeler inspection: report status, coupon
 * delivery and remarks, with the date/time row filled in automatically. onCreateView inflates the
 * layout and wires the submit button, then calls initView. initView fills static fields with
 * widgets, the fragment manager, context and activity, so the static helpers setDate and loadNext
 * can reach them without an instance. Submitting checks the required fields, builds a JSON body
 * with jsonMake and posts it as "PIStep4", using one of two web-call paths chosen by the stored
 * user type.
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

public class ValuationStatusIns4w extends Fragment {

    Button btSubmiti4w;
    String TAG = getClass().getSimpleName();
    LinearLayout llStatusi4w, llDATi4w, llCDeli4w;
    /**
     * Static widget and context fields are overwritten by every initView call, so they always
     * point at the most recently created instance.
     */
    static View view;

    static TextView tvStatusi4w, tvDATi4w, tvCDeli4w;
    static ImageView ivSelectStatusi4w, ivSelectDATi4w, ivSelectCDeli4w;
    static ImageView ivTickStatusi4w, ivTickDATi4w, ivTickCDeli4w;
    EditText etRemi4w;

    public static FragmentManager fragmentM;
    static Resources res;
    static Context context;
    static Activity activity;
    static Calendar myCalendar;

    /**
     * Gate for setDate's date listener: it is true only between the OK button handler and its own
     * call to onDateSet, so other onDateSet calls change nothing.
     */
    public static boolean isoktorepo = false;
    /**
     * Last date chosen through setDate, as two-digit month, "/", and four-digit year; starts
     * empty.
     */
    public static String strDate = "", strVehiSubCate = "";
    static EditText cvRCforchassiscondition, cvRCforcabinandframe;
    static int cabinvalue;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        Log.i(TAG, "onCreateView");
        // Records this fragment's class name on Mainscreen before the view is built.
        Mainscreen.currFragName = this.getClass().getSimpleName();
        View view = inflater.inflate(R.layout.valuation_status_ins_4w, container, false);
        btSubmiti4w = (Button) view.findViewById(R.id.btSubmiti4w);
        btSubmiti4w.setOnClickListener(v -> {

            // The date row is not checked because initView always pre-fills it with the current
            // time.
            if (tvStatusi4w.getText().toString().equals("") || tvCDeli4w.getText().toString().equals("")
                    || etRemi4w.getText().toString().equals("")) {
                Util.alertMessage(getActivity(), "Please enter all fields");
            } else {
                try {
                    String userType = Util.getstringvaluefromkey(getActivity(), "usertype");
                    // In the new flow, PIMyJobFragment is passed to the web call as the screen
                    // that follows the submit.
                    if (UtilMethods.Companion.proceedWithNewFlow(userType)) {
                        JSONObject jsonObject = jsonMake();
                        // Writes "int_id" again after jsonMake; the value is the same lead id
                        // jsonMake already put.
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
        return view;
    }

    public void initView(final View view) {

        // These statics must be set before loadNext runs, since loadNext reads fragmentM.
        fragmentM = getFragmentManager();
        activity = getActivity();
        context = getContext();
        res = getResources();
        Calendar c = Calendar.getInstance();
        // Day, month, 24-hour hour and minute are each two digits, so 9:05 in the morning shows as
        // "09:05".
        SimpleDateFormat df = new SimpleDateFormat("dd/MM/yyyy HH:mm");
        String strDate1 = df.format(c.getTime());

        llStatusi4w = (LinearLayout) view.findViewById(R.id.llStatusi4w);
        llDATi4w = (LinearLayout) view.findViewById(R.id.llDATi4w);
        llCDeli4w = (LinearLayout) view.findViewById(R.id.llCDeli4w);

        tvStatusi4w = (TextView) view.findViewById(R.id.tvStatusi4w);
        tvDATi4w = (TextView) view.findViewById(R.id.tvDATi4w);
        tvDATi4w.setText(strDate1);
        tvCDeli4w = (TextView) view.findViewById(R.id.tvCDeli4w);

        ivSelectStatusi4w = (ImageView) view.findViewById(R.id.ivSelectStatusi4w);
        ivSelectDATi4w = (ImageView) view.findViewById(R.id.ivSelectDATi4w);
        ivSelectCDeli4w = (ImageView) view.findViewById(R.id.ivSelectCDeli4w);

        ivTickStatusi4w = (ImageView) view.findViewById(R.id.ivTickStatusi4w);
        ivTickDATi4w = (ImageView) view.findViewById(R.id.ivTickDATi4w);
        ivTickCDeli4w = (ImageView) view.findViewById(R.id.ivTickCDeli4w);

        etRemi4w = (EditText) view.findViewById(R.id.etRemi4w);
        onClickLis();

        // A non-empty "step4finalPI" value is parsed and passed to jsonToText; text that isn't
        // valid JSON only prints a stack trace.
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
        llStatusi4w.setOnClickListener(v -> {
            // The shared adapter is opened only if closed and is closed again right after the
            // lookup.
            AISQLLiteAdapter adapter = AISQLLiteAdapter.getInstance(getContext());
            if (!adapter.isOpen()) {
                adapter.open();
            }
            // Looks up the insurer name in MasterPIInsurer using the current client id, so the
            // status list can depend on the insurer.
            String clientName = adapter.getDataFromTableCommon("MasterPIInsurer", "insurer_id" , "ins_name" ,PIMainscreen.strClient );
            adapter.close();
            // If the insurer matches isRequiredOnlyTwoFields, the picker shows the getStatusNew
            // list; otherwise it shows getStatus.
            if (UtilMethods.Companion.isRequiredOnlyTwoFields(clientName)) {
                Util.setAlertDialogSearch(v, tvStatusi4w, ivSelectStatusi4w, ivTickStatusi4w, context, getActivity(),
                        "Status", Util.getStatusNew);
            } else {
                Util.setAlertDialogSearch(v, tvStatusi4w, ivSelectStatusi4w, ivTickStatusi4w, context, getActivity(),
                        "Status", Util.getStatus);
            }
        });

        llCDeli4w.setOnClickListener(v ->
                Util.setAlertDialogSearch(v, tvCDeli4w, ivSelectCDeli4w, ivTickCDeli4w, getContext(), getActivity(),
                        "COUPON DELIVERY", Util.getYesNo));
    }

    /**
     * Builds the step payload from the visible widget text; the labels are turned into the values
     * the server expects through getStatus and getYesNoNumber.
     */
    public JSONObject jsonMake() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("access_token", Util.getstringvaluefromkey(getActivity(), "accessToken"));
            jsonObject.put("int_id", PIMainscreen.strLeadId);

            jsonObject.put("report_status", UtilMethods.Companion.getStatus(tvStatusi4w.getText().toString()));
            jsonObject.put("coupon_delivery", UtilMethods.Companion.getYesNoNumber(tvCDeli4w.getText().toString()));
            jsonObject.put("remarks", etRemi4w.getText().toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    public void jsonToText(JSONObject jsonObject) {

    }

    /**
     * Opens a date picker on today's date and writes the chosen month and year into tv, then hides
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
                    String day1 = String.valueOf(day);
                    // Both day and month are zero-padded: day 7 becomes "07", and month index 8
                    // becomes "09" after adding one.
                    if (day1.length() == 1)
                        day1 = "0" + day1;
                    String month1 = String.valueOf(month + 1);
                    if (month1.length() == 1)
                        month1 = "0" + month1;
                    // Only month and year go into the text; the padded day is not part of it.
                    strDate = month1 + "/" + year;
                    tv.setText(strDate);
                    iv.setVisibility(View.GONE);
                    iv1.setVisibility(View.VISIBLE);
                }
                // Reset after every call so a later onDateSet does nothing unless OK sets the flag
                // again.
                isoktorepo = false;

            }
        };
        Calendar calender = Calendar.getInstance();
        int year = calender.get(Calendar.YEAR);
        int month = calender.get(Calendar.MONTH); // Note: zero based!
        int day = calender.get(Calendar.DAY_OF_MONTH);
        DatePickerDialog datedialog = new DatePickerDialog(activity, date, year, month, day);

        // Replacing the negative button keeps the gate false when the dialog is dismissed with
        // Cancel.
        datedialog.setButton(DialogInterface.BUTTON_NEGATIVE, "Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (which == DialogInterface.BUTTON_NEGATIVE) {
                    dialog.cancel();
                    isoktorepo = false;
                }
            }
        });
        // Replacing the positive button lets the handler set the gate and then pass the picker's
        // current values to the listener itself.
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
        // Not cancelable, so only Cancel or OK can close the dialog.
        datedialog.setCancelable(false);
        datedialog.show();
    }

    /**
     * Replaces the content of R.id.frame with a new PIMyJobFragment through the static fragmentM;
     * it must run after initView has set fragmentM.
     */
    public static void loadNext() {
        PIMyJobFragment fragment = new PIMyJobFragment();

        FragmentTransaction mFragmentTransaction = fragmentM
                .beginTransaction();
        mFragmentTransaction.replace(R.id.frame, fragment);
        mFragmentTransaction.commit();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {

    }
}
