/*
 * Builds the form for adding a new insurance inspection job and decides which screen follows once
 * a job is added. initView binds the views into mostly static fields, pre-fills the intimation
 * time and, for one stored user type, fixes the insurer; onClicked then wires the pickers, the
 * amount watchers and the submit button. The cascading pickers (insurer, division, branch and
 * category, make, model) send JSON built from ids held in PIMainscreen static fields through
 * WebServicesCall, and the static load* methods show a list of options in a search dialog. Because
 * the views, activity and context are static, the static methods act on whichever instance ran
 * initView last, so initView must run before any of them.
 */
package co.in.telvotia.valuation.autoinspekt.fragment;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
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
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import co.in.telvotia.valuation.autoinspekt.autoinspekt.PIMainscreen;
import co.in.telvotia.valuation.autoinspekt.autoinspekt.R;
import co.in.telvotia.valuation.autoinspekt.bl.dal.local.db.AISQLLiteAdapter;
import co.in.telvotia.valuation.autoinspekt.bl.dal.vo.stores.MasterDataRecordInsuranceCompany;
import co.in.telvotia.valuation.autoinspekt.mvc.view.valuation.SingleStepPaperInspectionFragment;
import co.in.telvotia.valuation.autoinspekt.mvc.view.valuation.ValuationStepOne;
import co.in.telvotia.valuation.autoinspekt.util.Util;
import co.in.telvotia.valuation.autoinspekt.util.UtilMethods;
import co.in.telvotia.valuation.autoinspekt.util.UtilsAI;
import co.in.telvotia.valuation.autoinspekt.util.WebServicesCall;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * This class represents the Add New Job Insurance Fragment.
 * This fragment is used in Perform Inspection section.
 */
public class AddJobInsurance extends Fragment {

    /**
     * Static so that the static load*, clear* and loadPage methods can reach the form without an
     * instance; each new view creation overwrites it.
     */
    private static LinearLayout llInsp_Template;

    /**
     * Set in initView and shared by the static dialog helpers; until initView runs it is null.
     */
    private static Context context;
    static Resources res;
    private Button btSubmitJob;

    /**
     * Picker rows, value labels, chevron icons and tick icons are kept in parallel: each picker
     * has a row that opens it, a label holding the chosen text, and a chevron that the search
     * dialog helpers swap for a tick once a value is set.
     */
    private static LinearLayout llVehicleCat, llInsName, llDivName, llBrhName, llInsMfr, llInsModel, llMfrYear, llInsType,
            llPaymentMode;
    private static TextView tvInsMode, tvVehicleCat, tvInsName, tvDivName, tvBrhName, tvInsMfr, tvInsModel, tvMfrYear,
            tvInsType, tvPaymentMode, tvIntDT;
    private static ImageView ivSelectInsMode, ivSelectVehicleCat, ivSelectInsName, ivSelectDivName, ivSelectBrhName, ivSelectInsMfr, ivSelectInsModel,
            ivSelectMfrYear, ivSelectInsType, ivSelectPaymentMode;
    private static ImageView ivTickInsMode, ivTickVehicleCat, ivTickInsName, ivTickDivName, ivTickBrhName, ivTickInsMfr, ivTickInsModel, ivTickMfrYear,
            ivTickInsType, ivTickPaymentMode;

    private EditText etIntEmail, etIntMNo, etVehiRegNo, etInsdName,etIntAgtName, etInsdAddr, etInsdMNo, etInsLoc, etRemark;

    // Fees Amount, Conveyance Cash and Total Amount to be Collected
    private EditText etFeesAmount, etConveyanceCash, etCashTobeCollected;
    /**
     * Captured from the amount fields only when submit is pressed and read by jsonMakeforSubmit,
     * so a request built before the first submit carries empty strings for the amounts.
     */
    private String strFeesAmount = "", strConveyanceCash = "", strCastToBeCollected = "";

    private static Activity activity;

    static String TAG = AddJobInsurance.class.getSimpleName();
    static Calendar myCalendar;
    /**
     * Holds the last year written by setDate's listener.
     */
    public static String strDate = "";
    public static FragmentManager fragmentM;
    /**
     * Set to true only by the OK button of setDate's dialog just before it forwards to the date
     * listener, which resets it to false after each call, so only an explicit OK writes a value.
     */
    public static boolean isoktorepo = false;
    /**
     * True only when initView's fixed-insurer branch found the stored insurer id among the local
     * master records; loadPage uses it to choose the next screen.
     */
    private static boolean userType = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.i(TAG, "onCreateView");

        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        View root = inflater.inflate(R.layout.add_job_insurance, container, false);
        // Bound here rather than in initView, but before initView runs, because onClicked (called
        // at the end of initView) sets its click listener.
        btSubmitJob = root.findViewById(R.id.btSubmitJob);

        initView(root);

        return root;
    }

    private void initView(View root) {
        // Kept statically so that loadPage, which has no instance, can replace the fragment in
        // R.id.frame.
        fragmentM = getFragmentManager();

        activity = getActivity();
        context = getContext();
        res = getResources();
        LinearLayout llIntDT = root.findViewById(R.id.llIntDT);
        // The row is hidden, yet tvIntDT is still filled below and its text is sent as int_date on
        // submit.
        llIntDT.setVisibility(View.GONE);

        llVehicleCat = root.findViewById(R.id.llVehicleCat);
        llInsName = root.findViewById(R.id.llInsName);
        llDivName = root.findViewById(R.id.llDivName);
        llBrhName = root.findViewById(R.id.llBrhName);
        llInsMfr = root.findViewById(R.id.llInsMfr);
        llInsModel = root.findViewById(R.id.llInsModel);
        llMfrYear = root.findViewById(R.id.llMfrYear);
        llInsType = root.findViewById(R.id.llInsType);
        llInsp_Template = root.findViewById(R.id.llInsp_Template);
        tvInsMode=root.findViewById(R.id.tvInsMode);
        ivSelectInsMode=root.findViewById(R.id.ivSelectInsMode);
        ivTickInsMode=root.findViewById(R.id.ivTickInsMode);
        llPaymentMode = root.findViewById(R.id.llPaymentMode);

        Calendar c = Calendar.getInstance();
        // Gives zero-padded year-month-day followed by 24-hour hours:minutes:seconds in the device
        // locale, which becomes the job's intimation time.
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        String formattedDate = df.format(c.getTime());

        tvIntDT = root.findViewById(R.id.tvIntDT);
        tvIntDT.setText(formattedDate);
        tvVehicleCat = root.findViewById(R.id.tvVehicleCat);
        tvInsName = root.findViewById(R.id.tvInsName);
        tvDivName = root.findViewById(R.id.tvDivName);
        tvBrhName = root.findViewById(R.id.tvBrhName);
        tvInsMfr = root.findViewById(R.id.tvInsMfr);
        tvInsModel = root.findViewById(R.id.tvInsModel);
        tvMfrYear = root.findViewById(R.id.tvMfrYear);
        tvInsType = root.findViewById(R.id.tvInsType);
        // The payment mode label is bound to the tvTransactionType view id.
        tvPaymentMode = root.findViewById(R.id.tvTransactionType);

        ivSelectVehicleCat = root.findViewById(R.id.ivSelectVehicleCat);
        ivSelectInsName = root.findViewById(R.id.ivSelectInsName);
        ivSelectDivName = root.findViewById(R.id.ivSelectDivName);
        ivSelectBrhName = root.findViewById(R.id.ivSelectBrhName);
        ivSelectInsMfr = root.findViewById(R.id.ivSelectInsMfr);
        ivSelectInsModel = root.findViewById(R.id.ivSelectInsModel);
        ivSelectMfrYear = root.findViewById(R.id.ivSelectMfrYear);
        ivSelectInsType = root.findViewById(R.id.ivSelectInsType);
        ivSelectPaymentMode = root.findViewById(R.id.ivSelectPaymentMode);

        ivTickVehicleCat = root.findViewById(R.id.ivTickVehicleCat);
        ivTickInsName = root.findViewById(R.id.ivTickInsName);
        ivTickDivName = root.findViewById(R.id.ivTickDivName);
        ivTickBrhName = root.findViewById(R.id.ivTickBrhName);
        ivTickInsMfr = root.findViewById(R.id.ivTickInsMfr);
        ivTickInsModel = root.findViewById(R.id.ivTickInsModel);
        ivTickMfrYear = root.findViewById(R.id.ivTickMfrYear);
        ivTickInsType = root.findViewById(R.id.ivTickInsType);
        ivTickPaymentMode = root.findViewById(R.id.ivTickPaymentMode);

        etIntMNo = root.findViewById(R.id.etIntMNo);
        etIntEmail = root.findViewById(R.id.etIntEmail);
        etVehiRegNo = root.findViewById(R.id.etVehiRegNo);
        etInsdName = root.findViewById(R.id.etInsdName);
        etInsdAddr = root.findViewById(R.id.etInsdAddr);
        etInsdMNo = root.findViewById(R.id.etInsdMNo);
        etInsLoc = root.findViewById(R.id.etInsLoc);
        etRemark = root.findViewById(R.id.etRemark);

        etFeesAmount = root.findViewById(R.id.etFeesAmount);
        etConveyanceCash = root.findViewById(R.id.etConveyanceCash);
        etCashTobeCollected = root.findViewById(R.id.etCashToBeCollected);
        etIntAgtName=root.findViewById(R.id.etIntAgtName);
        // Reset on every view creation because the static value would otherwise carry over from an
        // earlier instance.
        userType = false;
        // When the stored usertype is "24" the insurer is fixed: its row is disabled,
        // PIMainscreen.strInsId takes the stored pi_comp_id, and the label is filled from the
        // local master data.
        if (Util.getstringvaluefromkey(activity, "usertype").equals("24")) {
            llInsName.setEnabled(false);
            PIMainscreen.strInsId = Util.getstringvaluefromkey(activity, "pi_comp_id");

            AISQLLiteAdapter aisqLiteAdapter = AISQLLiteAdapter.getInstance();
            try {
                // Every active insurer record is checked; a record whose id equals pi_comp_id sets
                // the label and userType. If none matches, the label stays empty and userType
                // stays false.
                for (MasterDataRecordInsuranceCompany masterDataRecordInsuranceCompany : aisqLiteAdapter.getMasterActivePIInsurerRecords()) {
                    String insuranceCompanyID = masterDataRecordInsuranceCompany.getInsuranceCompanyID();
                    String insuranceCompanyName = masterDataRecordInsuranceCompany.getInsuranceCompanyName();

                    if (Util.getstringvaluefromkey(activity, "pi_comp_id").equals(insuranceCompanyID)) {
                        tvInsName.setText(insuranceCompanyName);
                        Log.i(TAG, insuranceCompanyID + " - " + insuranceCompanyName);
                        userType = true;
                    }
                }
            } catch (Exception e) {
                // A failure while reading the local records is only logged, so the rest of the
                // form is still wired.
                Log.e(TAG, "initView: " + e.getMessage());
            }
        }

        // Runs last because the listeners it installs use the views bound above.
        onClicked();
    }

    /**
     * This method is used to perform all click events on the screen.
     */
    public void onClicked() {

        // The manufacture-year row opens setDate's picker, which writes only the year into
        // tvMfrYear.
        llMfrYear.setOnClickListener(v -> setDate(activity, tvMfrYear, ivSelectMfrYear, ivTickMfrYear));

        llVehicleCat.setOnClickListener(v -> {
            // The ids run parallel to the names below, so the name at index i is paired with id
            // i+1; for example "4 Wheelers" at index 2 gets id "3", the same value loadPage's
            // switch maps to the pi_4w_imgs screen.
            String id1[] = {"1", "2", "3", "4", "5", "6"};

            String str[] = {"2 Wheelers",
                    "3 Wheelers",
                    "4 Wheelers",
                    "CV (Commercial Vehicle)",
                    "FE",
                    "CE"};

            loadVehCategory(str, id1);
            // A new category invalidates the chosen make, so its label is cleared and the make
            // picker must be used again.
            tvInsMfr.setText("");
        });

        llInsName.setOnClickListener(v -> {
            // The insurer list request carries only the access token.
            WebServicesCall.webCall(activity, getContext(), jsonMakeforVehCat(), "InsuranceName");
        });

        llDivName.setOnClickListener(v -> {

            // Division lookup needs an insurer, so the label is checked first; the request itself
            // uses the id in PIMainscreen.strInsId.
            if (!tvInsName.getText().toString().equals("")) {
                WebServicesCall.webCall(activity, getContext(), jsonMakeforDivName(), "DivisionName");
            } else {
                Util.alertMessage(activity, "Please Select Insurance Name");
            }
        });

        llBrhName.setOnClickListener(v -> {

            // Branch lookup needs a chosen division, and its request sends both the division and
            // insurer ids.
            if (!tvDivName.getText().toString().equals("")) {
                WebServicesCall.webCall(activity, getContext(), jsonMakeforBranchName(), "BranchName");
            } else {
                Util.alertMessage(activity, "Please Select Division Name");
            }

        });

        llInsType.setOnClickListener(v -> Util.setAlertDialogSearch(tvInsType, ivSelectInsType, ivTickInsType,
                context, activity, "Inspection Type", Util.getInspType));
        // The template picker starts on the first entry of Util.getInspTemplate with its tick
        // already shown, so it is never blank on submit.
        llInsp_Template.setOnClickListener(v -> Util.setAlertDialogSearch(tvInsMode, ivSelectInsMode, ivTickInsMode, context, activity, "Inspection Template", Util.getInspTemplate));
        tvInsMode.setText(Util.getInspTemplate[0]);
        ivSelectInsMode.setVisibility(View.GONE);
        ivTickInsMode.setVisibility(View.VISIBLE);

        llInsMfr.setOnClickListener(v -> {

            if (!tvVehicleCat.getText().toString().equals("")) {
                WebServicesCall.webCall(activity, getContext(), jsonMakeforMake(), "IMake");
                // The model label is cleared whenever a new make list is requested, so a model
                // from an earlier make does not stay selected.
                tvInsModel.setText("");
            } else {
                Util.alertMessage(activity, "Please Select Vehicle Type");
            }

        });

        llInsModel.setOnClickListener(v -> {

            if (!tvInsMfr.getText().toString().equals("")) {
                // The model request sends the chosen make id together with the vehicle category.
                WebServicesCall.webCall(activity, getContext(), jsonMakeforModel(), "IModel");
            } else {
                Util.alertMessage(activity, "Please Select Manufacturer");
            }

        });

        // Payment mode options come from Util.getPayMode; the label this picker fills is watched
        // below.
        llPaymentMode.setOnClickListener(v -> Util.setAlertDialogSearch(tvPaymentMode, ivSelectPaymentMode,
                ivTickPaymentMode, context, activity, "Payment Mode", Util.getPayMode));

        // Watches the payment mode for "Company Billing"
        tvPaymentMode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Disables the Fees Amount, Conveyance Cash and Cash to be Collected fields if Company Billing is selected
                if(s != null && s.length() > 0) {
                    if(s.toString().equals("Company Billing")) {
                        // Filling zeros lets the job still send amounts, because submit skips the
                        // amount checks under Company Billing. Each setText also fires the amount
                        // watchers: setting fees to "0" first sets the total to the current
                        // conveyance value, then setting conveyance to "0" sets it to "0".
                        etFeesAmount.setText("0");
                        etConveyanceCash.setText("0");
                        etCashTobeCollected.setText("0");

                        etFeesAmount.setEnabled(false);
                        etConveyanceCash.setEnabled(false);
                        etCashTobeCollected.setEnabled(false);
                    } else {
                        // Any other mode clears the amounts and re-enables fees and conveyance,
                        // while cash to be collected stays disabled since the watchers compute it.
                        etFeesAmount.setText("");
                        etConveyanceCash.setText("");
                        etCashTobeCollected.setText("");

                        etFeesAmount.setEnabled(true);
                        etConveyanceCash.setEnabled(true);
                        etCashTobeCollected.setEnabled(false);
                    }
                }
            }
        });

        etFeesAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Text that does not parse, including an empty field, counts as 0 for both
                // amounts.
                long FA,CC;

                try {
                    FA = Integer.valueOf(etFeesAmount.getText().toString());
                } catch (Exception e) {
                    FA = 0;
                    Log.i(TAG, "afterTextChanged: " + e.getMessage());
                }

                try {
                    CC = Integer.valueOf(etConveyanceCash.getText().toString());
                } catch (Exception e) {
                    CC = 0;
                    Log.i(TAG, "afterTextChanged: " + e.getMessage());
                }

                // Fees above 500 are rejected; clearing the field fires this watcher again with
                // empty text, so for fees 600 and conveyance 50 the total ends as "50".
                if (FA > 500) {
                    Toast.makeText(context, "Please enter a value between 0 and 500", Toast.LENGTH_LONG).show();
                    etFeesAmount.setText("");
                } else {
                    // For example, fees 300 and conveyance 100 give a total of "400".
                    long totalAmount = FA + CC;
                    etCashTobeCollected.setText(String.format("%s", totalAmount+""));
                }
            }
        });

        etConveyanceCash.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                long FA = 0, CC = 0;
                try {
                    // The conveyance limit uses >= 501, the same bound as the fees check's > 500
                    // for whole numbers; clearing the field reruns this watcher, which then skips
                    // the check because the text is empty.
                    if (s.length() != 0 && Integer.parseInt(etConveyanceCash.getText().toString()) >= 501) {
                        Toast.makeText(context, "Please enter a value between 0 and 500", Toast.LENGTH_LONG).show();
                        etConveyanceCash.setText("");
                        return;
                    }
                    FA = Integer.valueOf(etFeesAmount.getText().toString());
                    CC = Integer.valueOf(etConveyanceCash.getText().toString());
                } catch (Exception e) {
                    Log.i(TAG, "afterTextChanged: " + e.getMessage());
                }

                // Values parsed before a failure are still summed
                long totalAmount = FA + CC;
                etCashTobeCollected.setText(String.format("%s", totalAmount+""));
            }
        });

        // Submit reads the inputs, checks them in order and shows only the first failing rule's
        // alert.
        btSubmitJob.setOnClickListener(v -> {

            String insName = tvInsName.getText().toString().trim();
            String divName = tvDivName.getText().toString().trim();
            String brhName = tvBrhName.getText().toString().trim();
            String vehCata = tvVehicleCat.getText().toString().trim();
            String vehRegNo = etVehiRegNo.getText().toString().trim();

            String intMobileNo = etIntMNo.getText().toString().trim();
            String intEmail = etIntEmail.getText().toString().trim();
            String intPayMode = tvPaymentMode.getText().toString().trim();
            // The amounts are stored in fields because jsonMakeforSubmit reads them from there.
            strFeesAmount  = etFeesAmount.getText().toString().trim();
            strConveyanceCash = etConveyanceCash.getText().toString().trim();
            strCastToBeCollected = etCashTobeCollected.getText().toString().trim();

            String intInsdName = etInsdName.getText().toString().trim();
            String agentName;
            agentName=etIntAgtName.getText().toString().trim();
            // Only these fields are required; the insured address and mobile, location, remark,
            // make, model, year and inspection type may be empty.
            if (intMobileNo.equals("") || insName.equals("") || divName.equals("") || brhName.equals("") || vehRegNo.equals("") || vehCata.equals("") ||
                    intEmail.equals("") || agentName.equals("") || intPayMode.equals("") || intInsdName.equals("")) {
                Util.alertMessage(activity, "Please enter all fields");
            } else if(!intPayMode.equals("Company Billing") && (strFeesAmount.equals("") || strConveyanceCash.equals("") || strCastToBeCollected.equals(""))) {
                Util.alertMessage(activity, "Please enter all fields");
            } else if(!UtilsAI.Companion.isValidMobileNumber(intMobileNo)){
                Util.alertMessage(activity, "Please enter correct agent mobile no");
            }
            else if (isValidEmailInverted(intEmail)){
                Util.alertMessage(activity, "Please enter correct email id");
            }
            else if (!UtilsAI.Companion.isValidRegNumberPI(vehRegNo)){
                // The registration number must pass UtilsAI's PI registration rule, whose accepted
                // forms the alert text shows.
                Util.alertMessage(activity, "Please enter correct registration number. Ex:TN70SS5469, AF000, NA000 ");
            }
            else {

                // The job request is sent first; the connectivity check after it only logs or,
                // when offline, keeps the registration number in PIMainscreen.
                WebServicesCall.webCall(activity, getContext(), jsonMakeforSubmit(), "AddMyJobInsurance");

                if (Util.isConnectingToInternet(activity)) {
                    Log.i(TAG, "onClicked:isConnected ");
                } else {
                    PIMainscreen.strVehicleRegNo = etVehiRegNo.getText().toString();
                }
                // The access token is kept out of the log
                JSONObject submitLog = jsonMakeforSubmit();
                // jsonMakeforSubmit builds a fresh object on each call, so removing the token here
                // leaves the request that was sent unchanged; the call also repeats its offline
                // side effect on PIMainscreen.strClient.
                submitLog.remove("access_token");
                Log.e(TAG, "Submit " + submitLog.toString());
            }

        });
    }

    /**
     * Returns true when the text is null or fails Android's email pattern, so it answers "is
     * invalid" and callers use it without negation.
     */
    static boolean isValidEmailInverted(CharSequence target) {
        return target == null || !android.util.Patterns.EMAIL_ADDRESS.matcher(target).matches();
    }

    /**
     * This method builds the request for the Insurance Name List.
     * @return returns the JSONObject to the top Method.
     */
    private JSONObject  jsonMakeforVehCat() {

        // Request body for the insurer list: the access token alone.
        JSONObject j = new JSONObject();
        try {
            j.put("access_token", Util.getstringvaluefromkey(activity, "accessToken"));
        } catch (JSONException e) {
            // A put failure is only printed, and the possibly incomplete object is still returned.
            e.printStackTrace();
        }

        return j;
    }

    /**
     * This method is used to pass the Insurer Id to the Method and fetch the Division Name List  .
     * @return returns the JSONObject to the top Method.
     */
    private JSONObject jsonMakeforDivName() {
        JSONObject j = new JSONObject();
        try {
            j.put("access_token", Util.getstringvaluefromkey(activity, "accessToken"));
            // strInsId comes from PIMainscreen, which initView fills from pi_comp_id for usertype
            // "24".
            j.put("insurer_id", PIMainscreen.strInsId);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return j;
    }

    /**
     * This method is used to pass the Division Id to the Method and fetch the Branch Name List  .
     * @return returns the JSONObject to the top Method.
     */
    private JSONObject jsonMakeforBranchName() {

        JSONObject j = new JSONObject();
        try {
            j.put("access_token", Util.getstringvaluefromkey(activity, "accessToken"));
            // The branch list is scoped by both the division and its insurer.
            j.put("division_id", PIMainscreen.strDivId);
            j.put("insurer_id", PIMainscreen.strInsId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return j;
    }

    /**
     * This method is used to pass the vehicle Category Id to the Method and fetch the Make List  .
     * @return returns the JSONObject to the top Method.
     */
    public JSONObject jsonMakeforMake() {
        JSONObject j = new JSONObject();
        try {
            j.put("access_token", Util.getstringvaluefromkey(activity, "accessToken"));
            // strVehCategoty holds the chosen category id, one of "1" to "6" from the category
            // picker.
            j.put("veh_cat", PIMainscreen.strVehCategoty);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return j;

    }

    /**
     * This method is used to pass the Make Id to the Method and fetch the Model List  .
     * @return returns the JSONObject to the top Method.
     */
    public JSONObject jsonMakeforModel() {
        JSONObject j = new JSONObject();
        try {
            j.put("access_token", Util.getstringvaluefromkey(activity, "accessToken"));
            // The model list is scoped by make and category together.
            j.put("make_id", PIMainscreen.strInsMake);
            j.put("veh_cat", PIMainscreen.strVehCategoty);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return j;

    }

    /**
     * Each load* method shows a searchable dialog bound to one picker's label and icons, passing
     * display names with their ids; they use the static views and context, so they work only after
     * initView has run.
     */
    public static void loadVehCategory(String[] str, String[] id) {
        Util.setAlertDialogSearchPI(tvVehicleCat, ivSelectVehicleCat, ivTickVehicleCat,
                context, activity, "Vehicle Category", str, id);
    }

    /**
     * Fills the insurer picker.
     */
    public static void loadInsName(String[] str, String[] id) {
        Util.setAlertDialogSearchPI(tvInsName, ivSelectInsName, ivTickInsName,
                context, activity, "Insurance Name", str, id);
    }

    /**
     * Fills the division picker.
     */
    public static void loadDivName(String[] str, String[] id) {
        Util.setAlertDialogSearchPI(tvDivName, ivSelectDivName, ivTickDivName,
                context, activity, "Division Name", str, id);
    }

    /**
     * Fills the branch picker.
     */
    public static void loadBranchName(String[] str, String[] id) {
        Util.setAlertDialogSearchPI(tvBrhName, ivSelectBrhName, ivTickBrhName,
                context, activity, "Branch Name", str, id);
    }

    public static void loadMake(String[] str, String[] id) {

        // The names array is passed for both the names and ids arguments.
        Util.setAlertDialogSearchPI(tvInsMfr, ivSelectInsMfr, ivTickInsMfr,
                context, activity, "Make", str, str);
    }

    public static void loadModel(String[] str, String[] id) {

        Util.setAlertDialogSearchPI(tvInsModel, ivSelectInsModel, ivTickInsModel,
                context, activity, "Model", str, str);
    }

    /**
     * This method is used to build the request
     * that submits the new job to the web service.
     */
    private JSONObject jsonMakeforSubmit() {
        // Gathers the whole form into the add-job request; picker ids come from PIMainscreen,
        // typed fields from the views, and amounts from the strings captured on submit.
        JSONObject j = new JSONObject();

        try {
            j.put("access_token", Util.getstringvaluefromkey(activity, "accessToken"));
            j.put("agent_mobile_no", etIntMNo.getText().toString());
            j.put("agent_email", etIntEmail.getText().toString());
            j.put("insurer_id", PIMainscreen.strInsId);
            j.put("division_id", PIMainscreen.strDivId);
            j.put("branch_id", PIMainscreen.strBranchId);
            j.put("int_date", tvIntDT.getText().toString());
            j.put("insured_name", etInsdName.getText().toString());
            j.put("insured_address", etInsdAddr.getText().toString());
            j.put("insured_mobile", etInsdMNo.getText().toString());
            j.put("cus_veh_regno", etVehiRegNo.getText().toString());
            j.put("veh_cat", PIMainscreen.strVehCategoty);
            j.put("make_id", PIMainscreen.strInsMake);
            j.put("model_id", PIMainscreen.strInsModel);
            j.put("manufact_mon_year", tvMfrYear.getText().toString());
            j.put("inspect_location", etInsLoc.getText().toString());
            // Inspection type, payment mode and template labels are sent as codes through
            // UtilMethods, not as the displayed text.
            j.put("inspect_type", UtilMethods.Companion.getInsTypeCode(tvInsType.getText().toString()));
            j.put("payment_mode", UtilMethods.Companion.getPayModeCode(tvPaymentMode.getText().toString()));
            j.put("fees_amount",strFeesAmount);
            j.put("cash_convenience",strConveyanceCash);
            j.put("cash_to_be_collected",strCastToBeCollected);
            j.put("creator_remarks", etRemark.getText().toString());
            // created_by is the stored user id of the signed-in user.
            j.put("created_by", Util.getstringvaluefromkey(activity, "userid"));
            j.put("inspection_mode",UtilMethods.Companion.getInspectionMode(tvInsMode.getText().toString()));
            j.put("agent_name",etIntAgtName.getText().toString());

        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Offline, the insurer name is also kept in PIMainscreen.strClient; this runs on every
        // call, including the logging call in submit.
        if (!Util.isConnectingToInternet(activity)) {
            PIMainscreen.strClient = tvInsName.getText().toString().trim();
        }
        return j;
    }

    /**
     * This method is used to set the year
     * when the date layout is pressed
     * in order to perform the Date selection operation.
     */
    public static void setDate(final Activity activity, TextView tvIntDt,
                               ImageView ivSelectDocDt, ImageView ivTickDocDt) {
        // myCalendar is static and is recreated on each call, so it holds only the latest choice.
        myCalendar = Calendar.getInstance();
        final DatePickerDialog.OnDateSetListener date = (view, year, monthOfYear, dayOfMonth) -> {

            // The listener writes only after OK has set isoktorepo, so any other call path leaves
            // the label untouched.
            if (isoktorepo) {
                myCalendar.set(Calendar.YEAR, year);

                myCalendar.set(Calendar.MONTH, monthOfYear);
                myCalendar.set(Calendar.DATE, dayOfMonth);

                String strDay = String.valueOf(dayOfMonth);
                if (strDay.length() == 1){
                    strDay = "0" +strDay;
                }

                String strMonth = String.valueOf(monthOfYear + 1);
                if (strMonth.length() == 1)
                    strMonth = "0" + strMonth;

                String strDt = String.valueOf(year);
                // Only the year is shown and stored, so choosing any day in a year writes just
                // that four-digit year to both the label and strDate.
                tvIntDt.setText(strDate = strDt);

                ivSelectDocDt.setVisibility(View.GONE);
                // The chevron is swapped for a tick to mark the field as filled.
                ivTickDocDt.setVisibility(View.VISIBLE);
            }

            // Reset after every call so the next dialog starts without a pending OK.
            isoktorepo = false;
        };
        final Calendar c = Calendar.getInstance();
        int mYear = c.get(Calendar.YEAR); // current year
        int mMonth = c.get(Calendar.MONTH); // current month
        int mDay = c.get(Calendar.DAY_OF_MONTH); // current day

        // The dialog opens on today's date.
        final DatePickerDialog datePicker = new DatePickerDialog(activity,date,mYear,mMonth,mDay);


        // Cancel closes the dialog and clears the flag, so nothing is written.
        datePicker.setButton(DatePickerDialog.BUTTON_NEGATIVE,"Cancel",(d, w) -> {
            if (w == DatePickerDialog.BUTTON_NEGATIVE){
                d.cancel();
                isoktorepo = false;
            }
        });

        // The OK button is replaced so it reads the picker's current values and calls the listener
        // itself after raising isoktorepo.
        datePicker.setButton(DatePickerDialog.BUTTON_POSITIVE, "OK", (d, w) -> {

            if (w == DatePickerDialog.BUTTON_POSITIVE){

                // user has clicked the OK button
                isoktorepo = true;
                DatePicker datePicker1 = datePicker.getDatePicker();
                date.onDateSet(datePicker1,datePicker1.getYear(), datePicker1.getMonth(), datePicker1.getDayOfMonth());
            }
        });

        // Not cancelable, so only Cancel or OK can close the dialog.
        datePicker.setCancelable(false);
        datePicker.show();
    }

    /**
     * This method opens the next screen after a job is added.
     * Online it reloads the job screen; offline it opens the inspection
     * for the job's vehicle category.
     */
    public static void loadPage(final JSONObject addedJob) {

        // Online, the job screen is reopened; offline, the added job's fields select an inspection
        // screen, unless the insurer was fixed in initView.
        if (Util.isConnectingToInternet(activity)) {

            // With the insurer fixed, a new AddJobInsurance replaces the current one, which gives
            // a fresh form; otherwise the job list opens.
            if (userType){
                AddJobInsurance addJobInsurance = new AddJobInsurance();
                FragmentTransaction fragmentTransaction = fragmentM.beginTransaction();
                fragmentTransaction.replace(R.id.frame, addJobInsurance);
                try {
                    // commit throws once the activity state is saved; the fallback retries on a
                    // new transaction with commitAllowingStateLoss, and a second failure is
                    // ignored.
                    fragmentTransaction.commit();
                } catch (Exception e) {
                    try {

                        fragmentM.beginTransaction().replace(R.id.frame, addJobInsurance).commitAllowingStateLoss();
                    } catch (Exception ignored) {
                    }
                }
            } else {
                PIMyJobFragment piMyJobFragment = new PIMyJobFragment();
                FragmentTransaction fragmentTransaction = fragmentM.beginTransaction();
                fragmentTransaction.replace(R.id.frame, piMyJobFragment);
                try {
                    fragmentTransaction.commit();
                } catch (Exception e) {
                    try {

                        fragmentM.beginTransaction().replace(R.id.frame, piMyJobFragment).commitAllowingStateLoss();
                    } catch (Exception ignored) {
                    }
                }
            }

        } else {

            try {

                if (userType){
                    Util.alertMessage(activity, "Please check your internet connection");
                } else {

                    // A missing key in addedJob throws JSONException, which the outer catch logs,
                    // and the screen then stays as it is.
                    PIMainscreen.strLeadId = addedJob.getString("int_id");
                    PIMainscreen.strLeadReq = addedJob.getString("int_refno");
                    PIMainscreen.strCategory = addedJob.getString("veh_cat");
                    PIMainscreen.strVehCategoty = addedJob.getString("veh_cat");

                    FragmentTransaction fragmentTransaction = fragmentM.beginTransaction();
                    // inspection_mode picks the fragment type in getloadPageSingleCamera; a
                    // missing or non-numeric value throws and lands in the outer catch.
                    int inspectionMode = addedJob.getInt("inspection_mode");
                    // The switch uses the category ids from the vehicle category picker; any other
                    // id leaves the transaction empty, so its commit changes nothing on screen.
                    switch (addedJob.getString("veh_cat")) {
                        // 2W
                        case "1":
                            fragmentTransaction.replace(R.id.frame, getloadPageSingleCamera("pi_2w_imgs", inspectionMode));
                            break;
                        // 3W
                        case "2":
                            fragmentTransaction.replace(R.id.frame, getloadPageSingleCamera("pi_3w_imgs", inspectionMode));
                            break;
                        // 4W
                        case "3":
                            fragmentTransaction.replace(R.id.frame, getloadPageSingleCamera("pi_4w_imgs", inspectionMode));
                            break;
                        // CV, FE and CE
                        case "4":
                        case "5":
                        case "6":
                            fragmentTransaction.replace(R.id.frame, getloadPageSingleCamera("pi_ce_imgs", inspectionMode));
                            break;
                        default:
                            break;
                    }

                    try {
                        fragmentTransaction.commit();
                    } catch (Exception e) {
                        try {

                            // Unlike the online branch, the fallback reuses the same transaction
                            // instead of building a new one.
                            fragmentTransaction.commitAllowingStateLoss();
                        } catch (Exception ignored) {
                        }
                    }
                }

            } catch (Exception ex) {
                Log.e(TAG, ex.toString());
            }

        }

    }

    /**
     * Mode 1 gives a SingleStepPaperInspectionFragment; mode 0 and any other value give a
     * ValuationStepOne.
     */
    private static Fragment getloadPageSingleCamera(String strName, int inspMode) {
        Fragment valuationStepOne;
        if (inspMode==0){
            valuationStepOne = new ValuationStepOne();
        } else if (inspMode==1){
            valuationStepOne = new SingleStepPaperInspectionFragment();
        } else{
            valuationStepOne = new ValuationStepOne();
        }

        Bundle bundle = new Bundle();
        // The target screen receives the image JSON name chosen for the category and a client id
        // of "-1".
        bundle.putString("steponescreenjsonname", strName);
        bundle.putString("KEY_CLIENT_ID", "-1");
        valuationStepOne.setArguments(bundle);
        return valuationStepOne;
    }

    /**
     * Resets the division picker to unselected: empty label, chevron shown and tick hidden.
     */
    public static void clearDivision() {
        tvDivName.setText("");
        ivTickDivName.setVisibility(View.GONE);
        ivSelectDivName.setVisibility(View.VISIBLE);
    }

    /**
     * Resets the branch picker the same way: empty label, chevron shown and tick hidden.
     */
    public static void clearBranch() {
        tvBrhName.setText("");
        ivSelectBrhName.setVisibility(View.VISIBLE);
        ivTickBrhName.setVisibility(View.GONE);
    }

}
