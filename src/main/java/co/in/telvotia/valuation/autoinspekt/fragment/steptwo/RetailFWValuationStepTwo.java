/*
 * Collects the second step of a four-wheeler valuation: vehicle identity, registration, owner,
 * odometer and condition details. Two sets of extra rows are optional: one appears only when
 * Mainscreen.strIs_gps is "1", the other only when Mainscreen.strComp_Name equals the fixed
 * company name and Mainscreen.strVehiType is "2". onCreateView inflates the layout and wires the
 * Next button, then initView binds the views into mostly static fields, shows or hides the
 * optional rows, attaches the pickers, and fills the form from saved step data or from the client
 * values in Mainscreen. The static entry points (jsonToText, loadLocation, loadDeviceIMIE,
 * loadDeviceIMIEStatus, loadNext) read those static fields, so initView must run before any of
 * them. On Next, the form is checked and jsonMake turns it into JSON, mapping labels to numeric
 * codes, before it is sent as "step2"; jsonToText reverses those mappings when restoring.
 */
package co.in.telvotia.valuation.autoinspekt.fragment.steptwo;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.graphics.Color;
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
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import co.in.telvotia.valuation.autoinspekt.autoinspekt.Mainscreen;
import co.in.telvotia.valuation.autoinspekt.autoinspekt.R;
import co.in.telvotia.valuation.autoinspekt.bl.dal.local.db.AISQLLiteAdapter;
import co.in.telvotia.valuation.autoinspekt.fragment.stepthree.RetailBCFWValuationStepThree;
import co.in.telvotia.valuation.autoinspekt.fragment.stepthree.RetailFWValuationStepThree;
import co.in.telvotia.valuation.autoinspekt.helper.StepTwoMMVSelectionHelper;
import co.in.telvotia.valuation.autoinspekt.mvc.view.valuation.CommonStepFragment;
import co.in.telvotia.valuation.autoinspekt.quality.PrefillHelper;
import co.in.telvotia.valuation.autoinspekt.util.Util;
import co.in.telvotia.valuation.autoinspekt.util.UtilMethods;
import co.in.telvotia.valuation.autoinspekt.util.UtilsAI;
import co.in.telvotia.valuation.autoinspekt.util.WebServicesCall;

import java.util.Calendar;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A step fragment built on CommonStepFragment. It overrides initView, which onCreateView calls
 * once the Next button is wired.
 */
public class RetailFWValuationStepTwo extends CommonStepFragment {

    /**
     * Static so that the static loadNext can start a fragment transaction without an instance. It
     * is assigned from getFragmentManager in initView.
     */
    public static FragmentManager fragmentM;
    static EditText cvRCforchassiscondition, cvRCforcabinandframe;
    StepTwoMMVSelectionHelper stepTwoMMVSelectionHelper;
    /**
     * These are static so the static methods below can write to them. Each field points at the
     * view found in the most recent initView call, so a new inflation replaces every reference.
     */
    static TextView tvYOM, tvAccident, tvMake, tvLocation, tvMajorIssues, tvModel, tvVariant, tvNoofOwners, tvColor,
            tvVehiInsLoc, tvVehiType, tvVehiRegis, tvDamageOcc, tvVehRegisterYear, tvInterInclSeat, tvVehiKey, tvSpareTyre, tvAirCond, tvToolBox,
            tvBVehiRegis, tvBDamageOcc, tvBInterInclSeat, tvBVehiKey, tvBSpareTyre, tvBAirCond, tvBToolBox;
    static TextView tv_fog_spot_light, tv_tool_set, tv_Dent_Damage, tv_side_mirror, tv_driver_imei_no;
    TextView div_fog_spot_light, div_tool_set, div_Dent_Damage, div_side_mirror,
            div_transporter_name, div_transporter_address, div_agent_name, div_agent_contact, div_driver_contact_no, div_driver_imei_no, div_sim_no;
    /**
     * The ivX icons are the "select" markers and the ivTickX icons are the matching tick markers.
     * Setters such as setDate and loadDeviceIMIEStatus hide one and show the other to mark a row
     * as filled or empty.
     */
    static ImageView ivYOM, ivTickYOM, ivMake, ivTickMake, ivModel, ivTickModel, ivLocation, ivColor, ivMajorIssues, ivTickColor, ivTickLocation,
            ivVehRegisterYear, ivNoofOwners, ivAccident, ivVehiInsLoc, ivVariant, ivTickVariant, ivTickMajorIssues,
            ivTickNoofOwners, ivTickVehRegisterYear, ivTickVehiType, ivOwnerName, ivTickOwnerName, ivVehiType, ivTickVehiInsLoc, ivTickAccident,
            ivTick_fog_spot_light, ivTick_tool_set,
            iv_fog_spot_light, iv_driver_imei_no, iv_tool_set, ivTick_driver_imei_no, ivTick_Dent_Damage, ivTick_side_mirror, iv_Dent_Damage, iv_side_mirror,
            iv_transporter_name, iv_transporter_address, iv_agent_name, iv_agent_contact, iv_driver_contact_no, iv_sim_no,
            ivTick_transporter_name, ivTick_transporter_address, ivTick_agent_name, ivTick_agent_contact, ivTick_driver_contact_no,
            ivTick_sim_no;
    ImageView ivSelectVehiRegis, ivTickVehiRegis, ivSelectDamageOcc, ivTickDamageOcc, ivSelectInterInclSeat, ivTickInterInclSeat, ivSelectVehiKey, ivTickVehiKey,
            ivSelectSpareTyre, ivTickSpareTyre, ivSelectAirCond, ivTickAirCond, ivSelectToolBox, ivTickToolBox;

    /**
     * These are static so that jsonToText and prefillDataIfAvailable can restore typed values into
     * them.
     */
    static EditText etOwnerName, etOdoReading, etVehRegNumber, etEngineNumber, etVehChasisNumber, etVehSummary,
            et_transporter_name, et_transporter_address, et_agent_name, et_agent_contact, et_driver_contact_no, et_sim_no;
    LinearLayout llYOM, llMake, llModel, llVariant, llLocation, llColor, llVehRegisterYear, llNoofOwners, llMajorIssues, llOwnerName, llVehiType,
            llAccident, llVehiInsLoc, llVehiRegis, llDamageOcc, llInterInclSeat, llVehiKey, llSpareTyre, llAirCond, llToolBox;
    LinearLayout ll_fog_spot_light, ll_tool_set, ll_Dent_Damage, ll_side_mirror, ll_transporter_name, ll_transporter_address, ll_agent_name, ll_agent_contact, ll_driver_contact_no, ll_driver_imei_no, ll_sim_no;

    Button btNext2W;
    /**
     * res, context and activity are static copies set in initView. loadLocation and loadDeviceIMIE
     * build their dialogs from them, and loadDeviceIMIEStatus and the Next alerts use activity.
     */
    static Resources res;
    static Context context;
    static Activity activity;
    /**
     * Holds the row view last clicked for a location or device lookup; it is stored just before
     * each web call.
     */
    static View view;
    /**
     * Used by jsonToText to turn a saved location code back into a city name.
     */
    public static AISQLLiteAdapter dbAdapter;
    /**
     * Replaced with a fresh Calendar on every setDate call, then filled with the chosen year,
     * month and day when OK confirms the choice.
     */
    static Calendar myCalendar;
    static int cabinvalue;

    /**
     * Gate for the date listener: it is true only between the OK button press and the listener
     * call it triggers. Each listener call resets it to false.
     */
    public static boolean isoktorepo = false;
    static String TAG = RetailFWValuationStepTwo.class.getSimpleName();
    ScrollView svTop;
    /**
     * The last month/year label built by setDate, in "MM/yyyy" form.
     */
    public static String strDate = "";

    /**
     * Records this fragment's simple name in Mainscreen.currFragName, then inflates the layout and
     * wires Next. The field bindings happen afterwards in initView, which is safe because the
     * listener only reads them when clicked.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.i(TAG, "onCreateView");

        Mainscreen.currFragName = getClass().getSimpleName();
        View view = inflater.inflate(R.layout.valuation_step_two_4w, container, false);
        btNext2W = (Button) view.findViewById(R.id.btNext);
        btNext2W.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.i(TAG, "onClick: ");

                // Next proceeds only when all of these fields are non-empty. Only the summary and
                // the owner name are trimmed before the test, so in the other fields a value made
                // only of spaces counts as filled. The GPS rows and the company-specific rows are
                // not part of this test.
                if (!tvMake.getText().toString().equals("")
                        && !tvModel.getText().toString().equals("")
                        && !tvVariant.getText().toString().equals("")
                        && !tvLocation.getText().toString().equals("")
                        && !tvColor.getText().toString().equals("")
                        && !tvYOM.getText().toString().equals("")
                        && !tvNoofOwners.getText().toString().equals("")
                        && !etOdoReading.getText().toString().equals("")
                        && !etVehRegNumber.getText().toString().equals("")
                        && !etVehChasisNumber.getText().toString().equals("")
                        && !etEngineNumber.getText().toString().equals("")
                        && !tvMajorIssues.getText().toString().equals("")
                        && !tvVehRegisterYear.getText().toString().equals("")
                        && !etVehSummary.getText().toString().trim().equals("")
                        && !etOwnerName.getText().toString().trim().equals("")
                        && !tvVehiType.getText().toString().equals("")
                        && !tvAccident.getText().toString().equals("")
                        && !tvYOM.getText().toString().equals("")
                        && !tvVehiInsLoc.getText().toString().equals("")) {
                    Util.getstringvaluefromkey(getActivity(), "usertype");

                    try {
                        // In GPS mode the only further requirement is a device IMEI in
                        // Mainscreen.strDeviceIMIE, and Validate is not run. Outside GPS mode,
                        // Validate must pass before anything is sent.
                        if (Mainscreen.strIs_gps.equals("1")) {
                            if (!Mainscreen.strDeviceIMIE.equals("")) {
                                // jsonMake already contains lead_id; this put writes the same key
                                // again with the same Mainscreen value and returns the same
                                // object. The request is sent under the "step2" name, with a new
                                // RetailFWValuationStepThree passed along.
                                WebServicesCall.webCallNewFlow(getActivity(), getContext(), jsonMake().put("lead_id", Mainscreen.strLeadId),
                                        "step2", new RetailFWValuationStepThree());
                            } else {
                                // Reached when GPS mode is on and no device was accepted.
                                // loadDeviceIMIEStatus clears Mainscreen.strDeviceIMIE whenever
                                // the status check does not return "success".
                                Util.alertMessage(getActivity(), "Kindly enter the device IMIE no");
                            }
                        } else {
                            if (Validate()) {
                                WebServicesCall.webCallNewFlow(getActivity(), getContext(), jsonMake().put("lead_id", Mainscreen.strLeadId),
                                        "step2", new RetailFWValuationStepThree());
                            }
                        }
                    } catch (Exception e) {
                        Log.i(TAG, "onClick: " + e.getMessage());
                        Util.alertMessage(getActivity(), "Unable to submit. Please check all fields and try again");
                    }
                } else {
                    // Builds the list of missing field names and turns each empty field's hint
                    // red. The hint is what is visible while the field is empty, so the colour
                    // marks exactly the fields listed.
                    String s = "";
                    if (tvMake.getText().toString().equals("")) {
                        tvMake.setHintTextColor(Color.parseColor("#FF0000"));

                        s = s + "Make ,";
                    }
                    if (tvModel.getText().toString().equals("")) {

                        s = s + "Model ,";
                        tvModel.setHintTextColor(Color.parseColor("#FF0000"));
                    }
                    if (tvVariant.getText().toString().equals("")) {

                        s = s + "Variant ,";
                        tvVariant.setHintTextColor(Color.parseColor("#FF0000"));
                    }
                    if (tvLocation.getText().toString().equals("")) {

                        s = s + "Location ,";
                        tvLocation.setHintTextColor(Color.parseColor("#FF0000"));
                    }
                    if (tvColor.getText().toString().equals("")) {

                        s = s + "Color ,";
                        tvColor.setHintTextColor(Color.parseColor("#FF0000"));
                    }
                    if (tvYOM.getText().toString().equals("")) {

                        s = s + "Year Of Manufacture ,";
                        tvYOM.setHintTextColor(Color.parseColor("#FF0000"));
                    }
                    if (tvNoofOwners.getText().toString().equals("")) {

                        s = s + "No of Owners ,";
                        tvNoofOwners.setHintTextColor(Color.parseColor("#FF0000"));
                    }
                    if (etOdoReading.getText().toString().equals("")) {

                        s = s + "Odometer Reading ,";
                        etOdoReading.setHintTextColor(Color.parseColor("#FF0000"));
                    }
                    if (etVehRegNumber.getText().toString().equals("")) {

                        // The leading space is part of the label and shows in the alert text.
                        s = s + " Register Number ,";
                        etVehRegNumber.setHintTextColor(Color.parseColor("#FF0000"));
                    }
                    if (etVehChasisNumber.getText().toString().equals("")) {

                        s = s + "Chassis Number ,";
                        etVehChasisNumber.setHintTextColor(Color.parseColor("#FF0000"));
                    }
                    if (etEngineNumber.getText().toString().equals("")) {

                        s = s + "Engine Number ,";
                        etEngineNumber.setHintTextColor(Color.parseColor("#FF0000"));
                    }
                    if (tvVehRegisterYear.getText().toString().equals("")) {

                        s = s + "Register Year ,";
                        tvVehRegisterYear.setHintTextColor(Color.parseColor("#FF0000"));
                    }
                    if (etVehSummary.getText().toString().trim().equals("")) {

                        s = s + "Vehicle Summary ,";
                        etVehSummary.setHintTextColor(Color.parseColor("#FF0000"));
                    }
                    if (etOwnerName.getText().toString().trim().equals("")) {

                        s = s + "Owner Name ,";
                        etOwnerName.setHintTextColor(Color.parseColor("#FF0000"));
                    }
                    if (tvVehiType.getText().toString().equals("")) {

                        s = s + "Vehicle Type ,";
                        tvVehiType.setHintTextColor(Color.parseColor("#FF0000"));
                    }
                    if (tvAccident.getText().toString().equals("")) {

                        s = s + "Accident ,";
                        tvAccident.setHintTextColor(Color.parseColor("#FF0000"));
                    }
                    if (tvVehiInsLoc.getText().toString().equals("")) {

                        s = s + "Inspection Location ,";
                        tvVehiInsLoc.setHintTextColor(Color.parseColor("#FF0000"));
                    }
                    if (tvMajorIssues.getText().toString().equals("")) {
                        // This label uses ", " instead of " ,", but both separators are two
                        // characters long, so the trim below works for either.
                        s = s + "Major issues, ";
                        tvMajorIssues.setHintTextColor(Color.parseColor("#FF0000"));
                    }
                    // Drop the trailing separator
                    if (s.length() > 2)
                        s = s.substring(0, s.length() - 2);
                    // Worked example: with only Make and Model empty, s is "Make ,Model ,".
                    // Dropping the last two characters leaves "Make ,Model", and the alert reads
                    // "Please enter the following fields Make ,Model".
                    Util.alertMessage(activity, "Please enter the following fields " + s);
                }
            }
        });

        initView(view);
        return view;
    }

    /**
     * Runs only on the non-GPS path of Next. The checks run in order (chassis, engine,
     * registration, odometer), and the first failure shows one alert and returns false. The
     * chassis and engine values are trimmed first, so "ABC1234" (seven characters) passes and "
     * AB12 " fails.
     */
    public boolean Validate() {
        if (etVehChasisNumber.getText().toString().trim().length() < 7) {
            Util.alertMessage(activity, "Please enter correct chassis no(min is 7 char)");
            return false;
        }
        if (etEngineNumber.getText().toString().trim().length() < 7) {
            Util.alertMessage(activity, "Please enter correct engine no(min is 7 char)");
            return false;
        }

        // The registration number is passed untrimmed. Whatever UtilsAI.Companion.isValidRegNumber
        // rejects stops submission here.
        if (!UtilsAI.Companion.isValidRegNumber(etVehRegNumber.getText().toString())) {
            Util.alertMessage(activity, "Please enter correct registration number. Ex:TN70SS5469, NA, UNREG");
            return false;
        }

        String s = etOdoReading.getText().toString();
        int odo_meter = 0;
        try {
            // Text that is not a whole number, or is outside int range, is rejected.
            odo_meter = Integer.parseInt(s.trim());
        } catch (Exception e) {
            // A failed parse ends validation at once, so the range check below only ever sees a
            // parsed int.
            Log.i(TAG, "Validate: " + e.getMessage());
            Util.alertMessage(getActivity(), "Please enter a valid odometer reading");
            return false;
        }
        // The upper bound is inclusive: "500000" passes and "500001" is rejected.
        if (odo_meter > 500000) {
            Util.alertMessage(getActivity(), "Odometer reading should be below 500000");
            return false;
        }
        return true;
    }

    @Override
    public void initView(View v) {

        // Sets the static copies first, because the static callbacks and dialogs triggered later
        // from this screen read them.
        fragmentM = getFragmentManager();
        activity = getActivity();
        context = getContext();
        dbAdapter = AISQLLiteAdapter.getInstance();
        res = getResources();
        // Clears Mainscreen.stepOne each time this step's views are built.
        Mainscreen.stepOne = "";

        llYOM = (LinearLayout) v.findViewById(R.id.llYOM);
        llMake = (LinearLayout) v.findViewById(R.id.llMake);
        llModel = (LinearLayout) v.findViewById(R.id.llModel);
        llVariant = (LinearLayout) v.findViewById(R.id.llVariant);
        llLocation = (LinearLayout) v.findViewById(R.id.llLocation);
        llColor = (LinearLayout) v.findViewById(R.id.llColor);
        llVehRegisterYear = (LinearLayout) v.findViewById(R.id.llVehRegisterYear);
        llNoofOwners = (LinearLayout) v.findViewById(R.id.llNoofOwners);
        llMajorIssues = (LinearLayout) v.findViewById(R.id.llMajorIssues);
        llOwnerName = (LinearLayout) v.findViewById(R.id.llOwnerName);
        llVehiType = (LinearLayout) v.findViewById(R.id.llVehiType);
        llAccident = (LinearLayout) v.findViewById(R.id.llAccident);
        llVehiInsLoc = (LinearLayout) v.findViewById(R.id.llVehiInsLoc);
        llVehiRegis = (LinearLayout) v.findViewById(R.id.llVehiRegis);
        llDamageOcc = (LinearLayout) v.findViewById(R.id.llDamageOcc);
        llInterInclSeat = (LinearLayout) v.findViewById(R.id.llInterInclSeat);
        llVehiKey = (LinearLayout) v.findViewById(R.id.llVehiKey);
        llSpareTyre = (LinearLayout) v.findViewById(R.id.llSpareTyre);
        llAirCond = (LinearLayout) v.findViewById(R.id.llAirCond);
        llToolBox = (LinearLayout) v.findViewById(R.id.llToolBox);

        tvYOM = (TextView) v.findViewById(R.id.tvYOM);
        tvMake = (TextView) v.findViewById(R.id.tvMake);
        tvModel = (TextView) v.findViewById(R.id.tvModel);
        tvVariant = (TextView) v.findViewById(R.id.tvVariant);
        tvLocation = (TextView) v.findViewById(R.id.tvLocation);
        tvColor = (TextView) v.findViewById(R.id.tvColor);
        tvVehRegisterYear = (TextView) v.findViewById(R.id.tvVehRegisterYear);
        tvNoofOwners = (TextView) v.findViewById(R.id.tvNoofOwners);
        tvMajorIssues = (TextView) v.findViewById(R.id.tvMajorIssues);
        tvVehiType = (TextView) v.findViewById(R.id.tvVehiType);
        tvAccident = (TextView) v.findViewById(R.id.tvAccident);
        tvVehiInsLoc = (TextView) v.findViewById(R.id.tvVehiInsLoc);
        tvVehiRegis = (TextView) v.findViewById(R.id.tvVehiRegis);
        tvDamageOcc = (TextView) v.findViewById(R.id.tvDamageOcc);
        tvInterInclSeat = (TextView) v.findViewById(R.id.tvInterInclSeat);
        tvVehiKey = (TextView) v.findViewById(R.id.tvVehiKey);
        tvSpareTyre = (TextView) v.findViewById(R.id.tvSpareTyre);
        tvAirCond = (TextView) v.findViewById(R.id.tvAirCond);
        tvToolBox = (TextView) v.findViewById(R.id.tvToolBox);

        tvBVehiRegis = (TextView) v.findViewById(R.id.tvBVehiRegis);
        tvBDamageOcc = (TextView) v.findViewById(R.id.tvBDamageOcc);
        tvBInterInclSeat = (TextView) v.findViewById(R.id.tvBInterInclSeat);
        tvBVehiKey = (TextView) v.findViewById(R.id.tvBVehiKey);
        tvBSpareTyre = (TextView) v.findViewById(R.id.tvBSpareTyre);
        tvBAirCond = (TextView) v.findViewById(R.id.tvBAirCond);
        tvBToolBox = (TextView) v.findViewById(R.id.tvBToolBox);

        ivYOM = (ImageView) v.findViewById(R.id.ivSelectYOM);
        ivMake = (ImageView) v.findViewById(R.id.ivSelectMake);
        ivModel = (ImageView) v.findViewById(R.id.ivSelectModel);
        ivVariant = (ImageView) v.findViewById(R.id.ivSelectVariant);
        ivLocation = (ImageView) v.findViewById(R.id.ivLocation);
        ivColor = (ImageView) v.findViewById(R.id.ivColor);
        ivVehRegisterYear = (ImageView) v.findViewById(R.id.ivVehRegisterYear);
        ivNoofOwners = (ImageView) v.findViewById(R.id.ivSelectNoofOwners);
        ivMajorIssues = (ImageView) v.findViewById(R.id.ivMajorIssues);
        ivOwnerName = (ImageView) v.findViewById(R.id.ivOwnerName);
        ivVehiType = (ImageView) v.findViewById(R.id.ivVehiType);
        ivAccident = (ImageView) v.findViewById(R.id.ivAccident);
        ivVehiInsLoc = (ImageView) v.findViewById(R.id.ivVehiInsLoc);

        ivSelectVehiRegis = (ImageView) v.findViewById(R.id.ivSelectVehiRegis);
        ivSelectDamageOcc = (ImageView) v.findViewById(R.id.ivSelectDamageOcc);
        ivSelectInterInclSeat = (ImageView) v.findViewById(R.id.ivSelectInterInclSeat);
        ivSelectVehiKey = (ImageView) v.findViewById(R.id.ivSelectVehiKey);
        ivSelectSpareTyre = (ImageView) v.findViewById(R.id.ivSelectSpareTyre);
        ivSelectAirCond = (ImageView) v.findViewById(R.id.ivSelectAirCond);
        ivSelectToolBox = (ImageView) v.findViewById(R.id.ivSelectToolBox);

        ivTickYOM = (ImageView) v.findViewById(R.id.ivTickYOM);
        ivTickMake = (ImageView) v.findViewById(R.id.ivTickMake);
        ivTickModel = (ImageView) v.findViewById(R.id.ivTickModel);
        ivTickVariant = (ImageView) v.findViewById(R.id.ivTickVariant);
        ivTickLocation = (ImageView) v.findViewById(R.id.ivTickLocation);
        ivTickColor = (ImageView) v.findViewById(R.id.ivTickColor);
        ivTickVehRegisterYear = (ImageView) v.findViewById(R.id.ivTickVehRegisterYear);
        ivTickNoofOwners = (ImageView) v.findViewById(R.id.ivTickNoofOwners);
        ivTickMajorIssues = (ImageView) v.findViewById(R.id.ivTickMajorIssues);
        ivTickOwnerName = (ImageView) v.findViewById(R.id.ivTickOwnerName);
        ivTickVehiType = (ImageView) v.findViewById(R.id.ivTickVehiType);
        ivTickAccident = (ImageView) v.findViewById(R.id.ivTickAccident);
        ivTickVehiInsLoc = (ImageView) v.findViewById(R.id.ivTickVehiInsLoc);
        ivTickVehiRegis = (ImageView) v.findViewById(R.id.ivTickVehiRegis);
        ivTickDamageOcc = (ImageView) v.findViewById(R.id.ivTickDamageOcc);
        ivTickInterInclSeat = (ImageView) v.findViewById(R.id.ivTickInterInclSeat);
        ivTickVehiKey = (ImageView) v.findViewById(R.id.ivTickVehiKey);
        ivTickSpareTyre = (ImageView) v.findViewById(R.id.ivTickSpareTyre);
        ivTickAirCond = (ImageView) v.findViewById(R.id.ivTickAirCond);
        ivTickToolBox = (ImageView) v.findViewById(R.id.ivTickToolBox);

        etOdoReading = (EditText) v.findViewById(R.id.etOdoReading);
        etVehRegNumber = (EditText) v.findViewById(R.id.etVehRegNumber);
        etVehChasisNumber = (EditText) v.findViewById(R.id.etVinNumber);
        etEngineNumber = (EditText) v.findViewById(R.id.etEngineNumber);
        etVehSummary = (EditText) v.findViewById(R.id.etVehSummary);
        etOwnerName = (EditText) v.findViewById(R.id.etOwnerName);

        ll_transporter_name = (LinearLayout) v.findViewById(R.id.lltransporter_name);
        ll_transporter_address = (LinearLayout) v.findViewById(R.id.lltransporter_address);
        ll_agent_name = (LinearLayout) v.findViewById(R.id.llagent_name);
        ll_agent_contact = (LinearLayout) v.findViewById(R.id.llagent_contact);
        ll_driver_contact_no = (LinearLayout) v.findViewById(R.id.lldriver_contact_no);
        ll_driver_imei_no = (LinearLayout) v.findViewById(R.id.lldriver_imei_no);
        ll_sim_no = (LinearLayout) v.findViewById(R.id.llsim_no);
        ll_fog_spot_light = (LinearLayout) v.findViewById(R.id.llfog_spot_light);
        ll_tool_set = (LinearLayout) v.findViewById(R.id.lltool_set);
        ll_Dent_Damage = (LinearLayout) v.findViewById(R.id.lldent_damage);
        ll_side_mirror = (LinearLayout) v.findViewById(R.id.llside_mirror);

        et_transporter_name = (EditText) v.findViewById(R.id.ettransporter_name);
        et_transporter_address = (EditText) v.findViewById(R.id.ettransporter_address);
        et_agent_name = (EditText) v.findViewById(R.id.etagent_name);
        et_agent_contact = (EditText) v.findViewById(R.id.etagent_contact);
        et_driver_contact_no = (EditText) v.findViewById(R.id.etdriver_contact_no);
        et_sim_no = (EditText) v.findViewById(R.id.etsim_no);

        tv_fog_spot_light = (TextView) v.findViewById(R.id.tvfog_spot_light);
        tv_tool_set = (TextView) v.findViewById(R.id.tvtool_set);
        tv_Dent_Damage = (TextView) v.findViewById(R.id.tvdent_damage);
        tv_side_mirror = (TextView) v.findViewById(R.id.tvside_mirror);

        tv_driver_imei_no = (TextView) v.findViewById(R.id.tvdriver_imei_no);

        iv_transporter_name = (ImageView) v.findViewById(R.id.ivSelecttransporter_name);
        iv_transporter_address = (ImageView) v.findViewById(R.id.ivSelecttransporter_address);
        iv_agent_name = (ImageView) v.findViewById(R.id.ivSelectagent_name);
        iv_agent_contact = (ImageView) v.findViewById(R.id.ivSelectagent_contact);
        iv_driver_contact_no = (ImageView) v.findViewById(R.id.ivSelectdriver_contact_no);
        iv_driver_imei_no = (ImageView) v.findViewById(R.id.ivSelectdriver_imei_no);
        iv_sim_no = (ImageView) v.findViewById(R.id.ivSelectsim_no);
        iv_fog_spot_light = (ImageView) v.findViewById(R.id.ivSelectfog_spot_light);
        iv_tool_set = (ImageView) v.findViewById(R.id.ivSelecttool_set);
        iv_Dent_Damage = (ImageView) v.findViewById(R.id.ivSelectdent_damage);
        iv_side_mirror = (ImageView) v.findViewById(R.id.ivSelectside_mirror);

        ivTick_transporter_name = (ImageView) v.findViewById(R.id.ivTicktransporter_name);
        ivTick_transporter_address = (ImageView) v.findViewById(R.id.ivTicktransporter_address);
        ivTick_agent_name = (ImageView) v.findViewById(R.id.ivTickagent_name);
        ivTick_agent_contact = (ImageView) v.findViewById(R.id.ivTickagent_contact);
        ivTick_driver_contact_no = (ImageView) v.findViewById(R.id.ivTickdriver_contact_no);
        ivTick_driver_imei_no = (ImageView) v.findViewById(R.id.ivTickdriver_imei_no);
        ivTick_sim_no = (ImageView) v.findViewById(R.id.ivTicksim_no);
        ivTick_fog_spot_light = (ImageView) v.findViewById(R.id.ivTickfog_spot_light);
        ivTick_tool_set = (ImageView) v.findViewById(R.id.ivTicktool_set);
        ivTick_Dent_Damage = (ImageView) v.findViewById(R.id.ivTickdent_damage);
        ivTick_side_mirror = (ImageView) v.findViewById(R.id.ivTickside_mirror);

        div_transporter_name = (TextView) v.findViewById(R.id.div_transporter_name);
        div_transporter_address = (TextView) v.findViewById(R.id.div_transporter_address);
        div_agent_name = (TextView) v.findViewById(R.id.div_agent_name);
        div_agent_contact = (TextView) v.findViewById(R.id.div_agent_contact);
        div_driver_contact_no = (TextView) v.findViewById(R.id.div_driver_contact_no);
        div_driver_imei_no = (TextView) v.findViewById(R.id.div_driver_imei_no);
        div_sim_no = (TextView) v.findViewById(R.id.div_sim_no);
        div_fog_spot_light = (TextView) v.findViewById(R.id.div_fog_spot_light);
        div_tool_set = (TextView) v.findViewById(R.id.div_tool_set);
        div_Dent_Damage = (TextView) v.findViewById(R.id.div_dent_damage);
        div_side_mirror = (TextView) v.findViewById(R.id.div_side_mirror);

        // Vehicle type "3" hides the engine capacity row. The same value makes loadNext open
        // RetailBCFWValuationStepThree instead of RetailFWValuationStepThree.
        if (Mainscreen.strVehiType.equals("3")) {
            LinearLayout llEngCC = (LinearLayout) v.findViewById(R.id.llEngCC);
            llEngCC.setVisibility(View.GONE);
        }
        svTop = (ScrollView) v.findViewById(R.id.svTop);

        // Hides the shared toolbar search field while this step is shown.
        Mainscreen.toolbar_search.setVisibility(View.GONE);

        // Outside GPS mode, all eleven GPS rows and their eleven dividers are hidden. jsonMake and
        // jsonToText skip the matching il_ keys under the same condition, so the three places must
        // stay in step.
        if (!Mainscreen.strIs_gps.equals("1")) {
            ll_transporter_name.setVisibility(View.GONE);
            ll_transporter_address.setVisibility(View.GONE);
            ll_agent_name.setVisibility(View.GONE);
            ll_agent_contact.setVisibility(View.GONE);
            ll_driver_contact_no.setVisibility(View.GONE);
            ll_driver_imei_no.setVisibility(View.GONE);
            ll_sim_no.setVisibility(View.GONE);
            ll_fog_spot_light.setVisibility(View.GONE);
            ll_tool_set.setVisibility(View.GONE);
            ll_Dent_Damage.setVisibility(View.GONE);
            ll_side_mirror.setVisibility(View.GONE);
        
            div_transporter_name.setVisibility(View.GONE);
            div_transporter_address.setVisibility(View.GONE);
            div_agent_name.setVisibility(View.GONE);
            div_agent_contact.setVisibility(View.GONE);
            div_driver_contact_no.setVisibility(View.GONE);
            div_driver_imei_no.setVisibility(View.GONE);
            div_sim_no.setVisibility(View.GONE);
            div_fog_spot_light.setVisibility(View.GONE);
            div_tool_set.setVisibility(View.GONE);            
            div_Dent_Damage.setVisibility(View.GONE);
            div_side_mirror.setVisibility(View.GONE);
        }

        // For the fixed company name with vehicle type "2", seven extra rows and their labels are
        // shown. The same condition gates the mf_ keys in jsonMake and their restore in
        // jsonToText.
        if (Mainscreen.strComp_Name.equals("Mahindra & Mahindra Financial Services Ltd")
                && Mainscreen.strVehiType.equals("2")) {
            llVehiRegis.setVisibility(View.VISIBLE);
            llDamageOcc.setVisibility(View.VISIBLE);
            llInterInclSeat.setVisibility(View.VISIBLE);
            llVehiKey.setVisibility(View.VISIBLE);
            llSpareTyre.setVisibility(View.VISIBLE);
            llAirCond.setVisibility(View.VISIBLE);
            llToolBox.setVisibility(View.VISIBLE);

            tvBVehiRegis.setVisibility(View.VISIBLE);
            tvBDamageOcc.setVisibility(View.VISIBLE);
            tvBInterInclSeat.setVisibility(View.VISIBLE);
            tvBVehiKey.setVisibility(View.VISIBLE);
            tvBSpareTyre.setVisibility(View.VISIBLE);
            tvBAirCond.setVisibility(View.VISIBLE);
            tvBToolBox.setVisibility(View.VISIBLE);
        }

        // Listeners are attached before the prefill below. This means the IMEI text watcher is
        // already active, although jsonToText only writes the IMEI into Mainscreen and not into
        // the text view.
        onClickLis();

        // The selection helper gets the code "3" and, for each of Year of Manufacture, Make, Model
        // and Variant, its row, text view, select icon and tick icon. initialize is called right
        // after construction.
        stepTwoMMVSelectionHelper = new StepTwoMMVSelectionHelper("3",
                llYOM, tvYOM, ivYOM, ivTickYOM,
                llMake, tvMake, ivMake, ivTickMake,
                llModel, tvModel, ivModel, ivTickModel,
                llVariant, tvVariant, ivVariant, ivTickVariant, getActivity());

        stepTwoMMVSelectionHelper.initialize();

        // Cleared before the prefill so that, in GPS mode, jsonToText can load the saved IMEI.
        // Otherwise a value left in Mainscreen from an earlier screen would satisfy the IMEI check
        // on Next.
        Mainscreen.strDeviceIMIE = "";
        prefillDataIfAvailable();
        // Stores "1" under "stepDetail" once the form has been set up.
        Util.setvalueAgainstKey(activity, "stepDetail", "1");
    }
    /**
     * Fills the form either from saved step data or, when none exists, from the client values held
     * in Mainscreen.
     */
    private void prefillDataIfAvailable() {
        try {
            // Reads saved data for "step2_json" and "step2final", passing the request body built
            // by jsonMakeforFields. A non-empty result is treated as saved step JSON and restored
            // field by field.
            String jsonStr = PrefillHelper.getInstance().readDataForGivenStep(getActivity(), "step2_json", jsonMakeforFields(), "step2final");
            if (!jsonStr.isEmpty()) {
                jsonToText(new JSONObject(jsonStr));
            } else {
                // With no saved data, registration, engine, chassis and owner name come from the
                // client record. The owner name goes through Util.isValid first.
                etVehRegNumber.setText(Mainscreen.strClientRegNo);
                etEngineNumber.setText(Mainscreen.strClientEngineNo);
                etVehChasisNumber.setText(Mainscreen.strClientChassisNo);
                etOwnerName.setText(Util.isValid(Mainscreen.strClientCustName));
                // Year of manufacture, registration year and owner count are applied only when
                // present. The owner count is also skipped when it is "0", because "0" is not
                // offered in the owner choices. setLabel gets the text view plus its select and
                // tick icons.
                if (!Mainscreen.strManufactYear.equalsIgnoreCase("")) {
                    UtilMethods.Companion.setLabel(Mainscreen.strManufactYear, tvYOM, ivYOM, ivTickYOM);
                }
                if (!Mainscreen.strRegYear.equalsIgnoreCase("")) {
                    UtilMethods.Companion.setLabel(Mainscreen.strRegYear, tvVehRegisterYear, ivVehRegisterYear, ivTickVehRegisterYear);
                }
                if (!Mainscreen.strNoOfOwners.equalsIgnoreCase("") && !Mainscreen.strNoOfOwners.equals("0")) {
                    UtilMethods.Companion.setLabel(Mainscreen.strNoOfOwners, tvNoofOwners, ivNoofOwners, ivTickNoofOwners);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Attaches listeners to every pickable row. Each row that opens a dialog passes its text view,
     * select icon, tick icon, a title and its option list to Util.setAlertDialogSearch, or to
     * setAlertDialogCheck for major issues.
     */
    public void onClickLis() {

        tv_driver_imei_no.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // count is the number of characters just inserted, so the check runs only when
                // text is added. When loadDeviceIMIEStatus clears the field with "", count is 0,
                // so a rejected device does not trigger another status request.
                if (count > 0) {
                    // The request carries the IMEI text currently shown, as built by
                    // jsonMakeforDeviceStatus.
                    WebServicesCall.webCall(getActivity(), getContext(), jsonMakeforDeviceStatus(), "GetDevicesStatus");
                }

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        llLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Stores the clicked row before the request. The location choices are shown by the
                // static loadLocation, which takes name and code arrays.
                RetailFWValuationStepTwo.view = view;
                WebServicesCall.webCall(getActivity(), getContext(), jsonMakeforLocation(), "Location");
            }
        });

        ll_driver_imei_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RetailFWValuationStepTwo.view = view;
                // Reuses the access-token-only body from jsonMakeforLocation but asks for
                // "GetDevices". The static loadDeviceIMIE shows the returned device list, and
                // picking one changes the IMEI text, which fires the watcher above.
                WebServicesCall.webCall(getActivity(), getContext(), jsonMakeforLocation(), "GetDevices");
            }
        });

        llColor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Util.setAlertDialogSearch(tvColor, ivColor, ivTickColor, getContext(), getActivity(), getResources().getString(R.string.color), Util.getColor);
            }
        });

        // Registration month and year come from setDate, whose picker stops at today and only
        // applies a date confirmed with OK.
        llVehRegisterYear.setOnClickListener(view -> setDate(getActivity(), tvVehRegisterYear, ivVehRegisterYear, ivTickVehRegisterYear));

        llNoofOwners.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Util.setAlertDialogSearch(tvNoofOwners, ivNoofOwners, ivTickNoofOwners, getContext(), getActivity(), getResources().getString(R.string.no_of_owners), Util.getOwners);
            }
        });

        llMajorIssues.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Major issues uses Util.setAlertDialogCheck rather than the search dialog used by
                // the other rows.
                Util.setAlertDialogCheck(tvMajorIssues, ivMajorIssues, ivTickMajorIssues, getContext(), getActivity(), getResources().getString(R.string.major_issues), Util.getMajorIssues);
            }
        });

        llVehiType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Util.setAlertDialogSearch(tvVehiType, ivVehiType, ivTickVehiType, getContext(), getActivity(), getResources().getString(R.string.vehicle_type), Util.getVehiType);
            }
        });

        llAccident.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Util.setAlertDialogSearch(tvAccident, ivAccident, ivTickAccident, getContext(), getActivity(), getResources().getString(R.string.accident), Util.getYesNo);
            }
        });

        llVehiInsLoc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Util.setAlertDialogSearch(tvVehiInsLoc, ivVehiInsLoc, ivTickVehiInsLoc, getContext(), getActivity(), getResources().getString(R.string.VehiInsLoc), Util.getVehiInsLoc);
            }
        });

        ll_fog_spot_light.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The options come from a resource array. jsonMake only encodes the labels "Not
                // Working", "Working" and "Not Available"; any other entry would be sent as its
                // plain text.
                String[] spot_light = getResources().getStringArray(R.array.spot_light_array);
                Util.setAlertDialogSearch(tv_fog_spot_light, iv_fog_spot_light, ivTick_fog_spot_light, getContext(), getActivity(), getResources().getString(R.string.fog_spot_light), spot_light);
            }
        });

        ll_tool_set.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // These two labels must match the replacements in jsonMake, which turn them into
                // "2" and "1".
                String[] used_not_used = {"Available", "Not Available"};
                Util.setAlertDialogSearch(tv_tool_set, iv_tool_set, ivTick_tool_set, getContext(), getActivity(), getResources().getString(R.string.tool_set), used_not_used);
            }
        });

        ll_Dent_Damage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // jsonMake encodes these five labels as "1" to "5" in this order, and jsonToText
                // decodes them back.
                String[] dent_damage = {"Front", "Rear", "Left Side", "Right Side", "No Dent or Damage"};
                Util.setAlertDialogSearch(tv_Dent_Damage, iv_Dent_Damage, ivTick_Dent_Damage, getContext(), getActivity(), getResources().getString(R.string.dent_damage), dent_damage);
            }
        });

        ll_side_mirror.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Encoded as "1" to "4" in this order by jsonMake, and decoded by jsonToText.
                String[] mirror = {"Both Mirror Available", "Only Right mirror Available", "Only Left mirror Available", "Not Available"};
                Util.setAlertDialogSearch(tv_side_mirror, iv_side_mirror, ivTick_side_mirror, getContext(), getActivity(), getResources().getString(R.string.side_mirror), mirror);
            }
        });
		
        llVehiRegis.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Yes/No answers for the company-specific rows are encoded by
                // UtilMethods.Companion.getYesNoNumber in jsonMake.
                String[] yesNo = {"Yes", "No"};

                Util.setAlertDialogSearch(tvVehiRegis, ivSelectVehiRegis, ivTickVehiRegis, getContext(), getActivity(), "Vehicle Registred", yesNo);
            }
        });

        llDamageOcc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The local array is reused under the name yesNo, but these labels are encoded as
                // "1" to "3" by the replace chain in jsonMake.
                String[] yesNo = {"Total Damage", "Partial Damage", "No Damage"};

                Util.setAlertDialogSearch(tvDamageOcc, ivSelectDamageOcc, ivTickDamageOcc, getContext(), getActivity(), "The extent of Damage Occurred", yesNo);
            }
        });

        llInterInclSeat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Encoded as "1" (Good), "2" (Average) and "3" (Bad) in jsonMake.
                String[] yesNo = {"Good", "Average", "Bad"};

                Util.setAlertDialogSearch(tvInterInclSeat, ivSelectInterInclSeat, ivTickInterInclSeat, getContext(), getActivity(), "Condition of the interiors including the seats", yesNo);
            }
        });

        llVehiKey.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String[] yesNo = {"Yes", "No"};

                Util.setAlertDialogSearch(tvVehiKey, ivSelectVehiKey, ivTickVehiKey, getContext(), getActivity(), "Vehicle Key", yesNo);
            }
        });

        llSpareTyre.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String[] yesNo = {"Yes", "No"};

                Util.setAlertDialogSearch(tvSpareTyre, ivSelectSpareTyre, ivTickSpareTyre, getContext(), getActivity(), "Spare Tyre", yesNo);
            }
        });

        llAirCond.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String[] yesNo = {"Yes", "No"};

                Util.setAlertDialogSearch(tvAirCond, ivSelectAirCond, ivTickAirCond, getContext(), getActivity(), "Air Conditioner", yesNo);
            }
        });

        llToolBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String[] yesNo = {"Yes", "No"};

                Util.setAlertDialogSearch(tvToolBox, ivSelectToolBox, ivTickToolBox, getContext(), getActivity(), "Tool Box", yesNo);
            }
        });
    }


    /**
     * Maps a transmission code to its label: "1" to Manual, "2" to Automatic, "3" to AMT. Any
     * other input gives "". A null argument throws, since a Java switch on a null String does.
     */
    public static String getTransText(String s) {
        switch (s) {
            case "1":
                s = "Manual";
                break;
            case "2":
                s = "Automatic";
                break;
            case "3":
                s = "AMT";
                break;
            default:
                s = "";
                break;
        }
        return s;
    }

    /**
     * Turns the vehicle type label shown in the form into the code sent as vehi_type. The match is
     * exact and case-sensitive, and unknown text (including an empty field) gives "".
     * getVehiTypeText is the inverse, so "Taxi" becomes "1" and then "Taxi" again.
     */
    public String getVehiType(String s) {
        switch (s) {
            case "Taxi":
                s = "1";
                break;
            case "Private":
                s = "2";
                break;
            default:
                s = "";
                break;
        }
        return s;
    }

    /**
     * Inverse of getVehiType, used by jsonToText. Unknown codes give "", which leaves the row
     * looking unselected.
     */
    public static String getVehiTypeText(String s) {
        switch (s) {
            case "1":
                s = "Taxi";
                break;
            case "2":
                s = "Private";
                break;
            default:
                s = "";
                break;
        }
        return s;
    }


    /**
     * Turns one of sixteen inspection location labels into the code "1" to "16". The match is
     * exact and case-sensitive, so "HIGHWAY" maps to "5" but "Highway" gives "". getVehiInsLocText
     * must hold the same pairs in reverse.
     */
    public String getVehiInsLoc(String s) {
        switch (s) {

            case "Resident":
                s = "1";
                break;
            case "Yard":
                s = "2";
                break;
            case "Police Station":
                s = "3";
                break;
            case "RTO":
                s = "4";
                break;
            case "HIGHWAY":
                s = "5";
                break;
            case "CUSTOMER OFFICE":
                s = "6";
                break;
            case "CUSTOMER COUSIN PLACE":
                s = "7";
                break;
            case "PUBLIC OFFICE":
                s = "8";
                break;
            case "NEW CAR SHOWROOM":
                s = "9";
                break;
            case "DEALER OFFICE":
                s = "10";
                break;
            case "COURT":
                s = "11";
                break;
            case "SERVICE STATION":
                s = "12";
                break;
            case "LOCAL MECHANIC SHOP":
                s = "13";
                break;
            case "CLIENT OFFICE":
                s = "14";
                break;
            case "SHOPPING MALL":
                s = "15";
                break;
            case "OTHERS":
                s = "16";
                break;
            default:
                s = "";
                break;
        }
        return s;
    }


    /**
     * Inverse of getVehiInsLoc, used by jsonToText; for example "2" becomes "Yard". Codes outside
     * "1" to "16" give "".
     */
    public static String getVehiInsLocText(String s) {
        switch (s) {

            case "1":
                s = "Resident";
                break;
            case "2":
                s = "Yard";
                break;
            case "3":
                s = "Police Station";
                break;
            case "4":
                s = "RTO";
                break;
            case "5":
                s = "HIGHWAY";
                break;
            case "6":
                s = "CUSTOMER OFFICE";
                break;
            case "7":
                s = "CUSTOMER COUSIN PLACE";
                break;
            case "8":
                s = "PUBLIC OFFICE";
                break;
            case "9":
                s = "NEW CAR SHOWROOM";
                break;
            case "10":
                s = "DEALER OFFICE";
                break;
            case "11":
                s = "COURT";
                break;
            case "12":
                s = "SERVICE STATION";
                break;
            case "13":
                s = "LOCAL MECHANIC SHOP";
                break;
            case "14":
                s = "CLIENT OFFICE";
                break;
            case "15":
                s = "SHOPPING MALL";
                break;
            case "16":
                s = "OTHERS";
                break;
            default:
                s = "";
                break;
        }
        return s;
    }


    /**
     * Builds the step-two request from the current state of the views. Only JSONException is
     * caught here; any other exception, such as a null variant tag, goes up to the Next handler.
     */
    public JSONObject jsonMake() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("access_token", Util.getstringvaluefromkey(getActivity(), "accessToken"));
            jsonObject.put("lead_id", Mainscreen.strLeadId);
            jsonObject.put("make_name", tvMake.getText().toString());
            jsonObject.put("model_name", tvModel.getText().toString());
            jsonObject.put("variant_name", tvVariant.getText().toString());
            // The variant id is kept in the text view's tag, which jsonToText restores from
            // "variant".
            jsonObject.put("variant", tvVariant.getTag().toString());
            // The location code comes from Mainscreen.strLocation, not from tvLocation, which only
            // shows the city name. jsonToText keeps the two in sync when restoring.
            jsonObject.put("reg_location", Mainscreen.strLocation);
            jsonObject.put("color", tvColor.getText().toString());
            jsonObject.put("manufact_mon_year", tvYOM.getText().toString());
            // The "5+" owners choice is sent as "6": "5+" becomes "6", while "2" stays "2".
            jsonObject.put("owners", tvNoofOwners.getText().toString().replace("5+", "6"));
            jsonObject.put("odo_mtr", etOdoReading.getText().toString().trim());
            jsonObject.put("reg_number", etVehRegNumber.getText().toString().trim());
            jsonObject.put("chassis_number", etVehChasisNumber.getText().toString().trim());
            jsonObject.put("engine_number", etEngineNumber.getText().toString().trim());
            jsonObject.put("major_issues", tvMajorIssues.getText().toString());
            jsonObject.put("reg_year_mon", tvVehRegisterYear.getText().toString());
            jsonObject.put("vehicle_summary", etVehSummary.getText().toString().trim());
            // The category is fixed at "3" for this screen; jsonMakeforFields sends the same value
            // as vehicle_cat.
            jsonObject.put("vehi_category", "3");
            jsonObject.put("owner_name", etOwnerName.getText().toString().trim());
            jsonObject.put("vehi_type", getVehiType(tvVehiType.getText().toString()));
            jsonObject.put("accident", UtilMethods.Companion.getYesNoNumber(tvAccident.getText().toString()));
            // Unmatched labels, including an empty optional field, are sent as "".
            jsonObject.put("inspected_location", getVehiInsLoc(tvVehiInsLoc.getText().toString()));

            if (Mainscreen.strIs_gps.equals("1")) {

                jsonObject.put("il_transporter_name", et_transporter_name.getText().toString().trim());
                jsonObject.put("il_transporter_address", et_transporter_address.getText().toString().trim());
                jsonObject.put("il_agent_name", et_agent_name.getText().toString().trim());
                jsonObject.put("il_agent_contact", et_agent_contact.getText().toString().trim());
                jsonObject.put("il_driver_contact_no", et_driver_contact_no.getText().toString().trim());
                // The IMEI is taken from Mainscreen.strDeviceIMIE rather than from the IMEI text
                // view, so only a value kept there is sent.
                jsonObject.put("il_driver_imei_no", Mainscreen.strDeviceIMIE);
                jsonObject.put("il_sim_no", et_sim_no.getText().toString().trim());
                // "Not Working" must be replaced before "Working"; otherwise it would become "Not
                // 1". Example: "Not Working" becomes "2", and "Working" becomes "1".
                jsonObject.put("il_fog_spot_light", tv_fog_spot_light.getText().toString().trim()
                        .replace("Not Working", "2").replace("Working", "1").replace("Not Available","3"));
                // "Not Available" is replaced before "Available" for the same reason, so it
                // becomes "2" rather than "Not 1".
                jsonObject.put("il_tool_set", tv_tool_set.getText().toString().trim()
                        .replace("Not Available", "2").replace("Available", "1"));
                jsonObject.put("il_Dent_Damage", tv_Dent_Damage.getText().toString().trim()
                        .replace("Front", "1").replace("Rear","2").replace("Left Side","3").replace("Right Side","4").replace("No Dent or Damage","5"));
                jsonObject.put("il_side_mirror", tv_side_mirror.getText().toString().trim()
                        .replace("Both Mirror Available", "1").replace("Only Right mirror Available","2").replace("Only Left mirror Available","3").replace("Not Available","4"));

            }

            // The company-specific answers are added only under the same condition that made their
            // rows visible in initView.
            if (Mainscreen.strComp_Name.equals("Mahindra & Mahindra Financial Services Ltd")
                    && Mainscreen.strVehiType.equals("2")) {
                jsonObject.put("mf_vehicle_registred", UtilMethods.Companion.getYesNoNumber(tvVehiRegis.getText().toString()));
                // One chosen label is replaced by its code: "Partial Damage" becomes "2".
                jsonObject.put("mf_damage_occurred", tvDamageOcc.getText().toString()
                        .replace("Total Damage", "1").replace("Partial Damage", "2").replace("No Damage", "3"));
                jsonObject.put("mf_interiors_condition", tvInterInclSeat.getText().toString()
                        .replace("Good", "1").replace("Average", "2").replace("Bad", "3"));
                jsonObject.put("mf_vehicle_key", UtilMethods.Companion.getYesNoNumber(tvVehiKey.getText().toString()));
                jsonObject.put("mf_spare_tyre", UtilMethods.Companion.getYesNoNumber(tvSpareTyre.getText().toString()));
                jsonObject.put("mf_air_conditioner", UtilMethods.Companion.getYesNoNumber(tvAirCond.getText().toString()));
                jsonObject.put("mf_tool_box", UtilMethods.Companion.getYesNoNumber(tvToolBox.getText().toString()));
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return jsonObject;
    }

    /**
     * Request body for the location and device-list lookups: just the stored access token.
     */
    public JSONObject jsonMakeforLocation() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("access_token", Util.getstringvaluefromkey(getActivity(), "accessToken"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * Request body for the device status check: the access token plus the IMEI text currently
     * shown in tv_driver_imei_no.
     */
    public JSONObject jsonMakeforDeviceStatus() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("access_token", Util.getstringvaluefromkey(getActivity(), "accessToken"));
            jsonObject.put("imei", tv_driver_imei_no.getText().toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * Request body passed to PrefillHelper to look up saved step-two data for this lead, with
     * category "3" and the current Mainscreen vehicle type.
     */
    public JSONObject jsonMakeforFields() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("access_token", Util.getstringvaluefromkey(getActivity(), "accessToken"));
            jsonObject.put("vehicle_cat", "3");
            jsonObject.put("vehicle_type", Mainscreen.strVehiType);
            jsonObject.put("lead_id", Mainscreen.strLeadId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * Shows the location search dialog from parallel name and code arrays, using the static
     * context, activity and res set in initView. It throws if those have not been set yet.
     */
    public static void loadLocation(String[] locationArr, String[] locationCode) {
        Util.setAlertDialogSearch(tvLocation, ivLocation, ivTickLocation, context, activity, res.getString(R.string.location), locationArr, locationCode);
    }

    /**
     * Shows the device search dialog in the same way as loadLocation. Picking a device changes
     * tv_driver_imei_no, which fires the status check in onClickLis.
     */
    public static void loadDeviceIMIE(String[] locationArr, String[] locationCode) {
        Util.setAlertDialogSearch(tv_driver_imei_no, iv_driver_imei_no, ivTick_driver_imei_no, context, activity, res.getString(R.string.device_imie), locationArr, locationCode);
    }

    /**
     * Any status other than "success" clears the global IMEI and the shown text, and resets the
     * row's icons to unselected. On success nothing here changes.
     */
    public static void loadDeviceIMIEStatus(String strStatus) {
        if (!strStatus.equals("success")) {
            Mainscreen.strDeviceIMIE = "";
            tv_driver_imei_no.setText("");
            iv_driver_imei_no.setVisibility(View.VISIBLE);
            ivTick_driver_imei_no.setVisibility(View.GONE);
            Util.alertMessage(activity, "Device not activated");
        }
    }


    /**
     * Opens step three in the R.id.frame container through the static fragmentM, choosing the BC
     * variant for vehicle type "3". It needs initView to have run first.
     */
    public static void loadNext() {
        FragmentTransaction transaction = fragmentM.beginTransaction();
        if (!Mainscreen.strVehiType.equals("3")) {
            transaction.replace(R.id.frame, new RetailFWValuationStepThree());
        } else {
            transaction.replace(R.id.frame, new RetailBCFWValuationStepThree());
        }
        transaction.commit();
    }

    /**
     * Opens a month/year picker that starts on today and cannot go past today. On OK it writes
     * "MM/yyyy" into textView and swaps the select icon for the tick.
     */
    public static void setDate(final Activity activity, final TextView textView, final ImageView ivName, final ImageView ivTickName) {
        myCalendar = Calendar.getInstance();

        final DatePickerDialog.OnDateSetListener datePickerListener = new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {

                // Only apply the date when confirmed through the OK button
                if (isoktorepo) {
                    // The day is stored in myCalendar but is not part of the label.
                    myCalendar.set(Calendar.YEAR, year);
                    myCalendar.set(Calendar.MONTH, monthOfYear);
                    myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                    // monthOfYear counts from 0, so index 2 becomes "3" and is padded to "03"; the
                    // label then reads "03/" followed by the four-digit year.
                    String strMon = String.valueOf((monthOfYear + 1));
                    strMon = (strMon.length() == 1 ? "0" + strMon : strMon);
                    strDate = strMon + "/" + year;
                    textView.setText(strDate);
                    ivName.setVisibility(View.GONE);
                    ivTickName.setVisibility(View.VISIBLE);
                }

                // Reset after every call, so any later call not preceded by OK leaves the field
                // unchanged.
                isoktorepo = false;

            }

        };

        Calendar mCurrentDate = Calendar.getInstance();
        int mYear = mCurrentDate.get(Calendar.YEAR);
        int mMonth = mCurrentDate.get(Calendar.MONTH);
        int mDay = mCurrentDate.get(Calendar.DAY_OF_MONTH);

        final DatePickerDialog datePickerDialog = new DatePickerDialog(activity, datePickerListener, mYear,
                mMonth, mDay);

        // Cancel closes the dialog and keeps the flag false, so nothing is written.
        datePickerDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "Cancel",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (which == DialogInterface.BUTTON_NEGATIVE) {
                            dialog.cancel();
                            isoktorepo = false;
                        }
                    }
                });

        // OK sets the flag and then calls the listener directly with the picker's current values.
        // This is the path that fills the field.
        datePickerDialog.setButton(DialogInterface.BUTTON_POSITIVE, "OK",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (which == DialogInterface.BUTTON_POSITIVE) {
                            isoktorepo = true;
                            DatePicker datePicker = datePickerDialog.getDatePicker();
                            datePickerListener.onDateSet(datePicker, datePicker.getYear(),
                                    datePicker.getMonth(), datePicker.getDayOfMonth());
                        }
                    }
                });
        datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
        // The dialog cannot be dismissed by back or an outside tap; only Cancel or OK closes it.
        datePickerDialog.setCancelable(false);
        datePickerDialog.show();


    }


    /**
     * Restores the form from saved step JSON. optString returns "" for any missing key, so absent
     * values clear their fields rather than throwing.
     */
    public static void jsonToText(JSONObject jsonObj) {
        Log.i(TAG, "jsonToText: ");
        if (jsonObj == null)
            return;
        try {
            tvColor.setText(jsonObj.optString("color"));
            tvYOM.setText(jsonObj.optString("manufact_mon_year"));
            tvMake.setText(jsonObj.optString("make_name"));
            tvModel.setText(jsonObj.optString("model_name"));
            tvVariant.setText(jsonObj.optString("variant_name"));
            // Restores the variant id into the tag, which jsonMake reads as "variant".
            tvVariant.setTag(jsonObj.optString("variant"));
            // Reverses the owners encoding: "6" becomes "5+". Every "6" in the string is replaced.
            tvNoofOwners.setText(jsonObj.optString("owners").replace("6", "5+"));
            etOdoReading.setText(jsonObj.optString("odo_mtr"));
            etVehRegNumber.setText(jsonObj.optString("reg_number"));
            etVehChasisNumber.setText(jsonObj.optString("chassis_number"));
            etEngineNumber.setText(jsonObj.optString("engine_number"));
            tvMajorIssues.setText(jsonObj.optString("major_issues"));
            tvVehRegisterYear.setText(jsonObj.optString("reg_year_mon"));
            etVehSummary.setText(jsonObj.optString("vehicle_summary"));
            etOwnerName.setText(jsonObj.optString("owner_name"));
            tvVehiType.setText(getVehiTypeText(jsonObj.optString("vehi_type")));
            tvAccident.setText(UtilMethods.Companion.getYesNoText(jsonObj.optString("accident")));
            tvVehiInsLoc.setText(getVehiInsLocText(jsonObj.optString("inspected_location")));

            // Passes twelve select icons to setGoneStatus and their twelve tick icons to
            // setVisibleStatus, even when a restored value is empty.
            UtilMethods.Companion.setGoneStatus(ivVehiType, ivLocation, ivColor, ivVehRegisterYear, ivNoofOwners, ivAccident, ivMajorIssues, ivVehiInsLoc, ivMake, ivModel, ivYOM, ivVariant);
            UtilMethods.Companion.setVisibleStatus(ivTickVehiType, ivTickLocation, ivTickColor, ivTickVehRegisterYear, ivTickNoofOwners, ivTickAccident, ivTickMajorIssues, ivTickVehiInsLoc, ivTickMake, ivTickModel, ivTickVariant, ivTickYOM);

            // The saved location code is shown as a city name through dbAdapter and kept in
            // Mainscreen.strLocation, which is where jsonMake reads it on the next submit.
            tvLocation.setText(dbAdapter.getMasterCityName(jsonObj.optString("reg_location")));
            Mainscreen.strLocation = jsonObj.optString("reg_location");

            if (Mainscreen.strIs_gps.equals("1")) {
                et_transporter_name.setText(jsonObj.optString("il_transporter_name"));
                et_transporter_address.setText(jsonObj.optString("il_transporter_address"));
                et_agent_name.setText(jsonObj.optString("il_agent_name"));
                et_agent_contact.setText(jsonObj.optString("il_agent_contact"));
                et_driver_contact_no.setText(jsonObj.optString("il_driver_contact_no"));
                // The IMEI goes only into Mainscreen, not into tv_driver_imei_no, so restoring
                // does not trigger the device status watcher.
                Mainscreen.strDeviceIMIE = jsonObj.optString("il_driver_imei_no");
                et_sim_no.setText(jsonObj.optString("il_sim_no"));
                // Decoding works digit by digit. None of the labels contains a digit, so the later
                // replacements never hit text inserted by earlier ones: "2" becomes "Not Working"
                // and "1" becomes "Working".
                tv_fog_spot_light.setText(jsonObj.optString("il_fog_spot_light").replace("2", "Not Working").replace("1", "Working").replace("3", "Not Available"));
                tv_tool_set.setText(jsonObj.optString("il_tool_set").replace("2", "Not Available").replace("1", "Available"));
                tv_Dent_Damage.setText(jsonObj.optString("il_Dent_Damage").replace("1", "Front").replace("2", "Rear").replace("3", "Left Side").replace("4", "Right Side").replace("5", "No Dent or Damage"));
                tv_side_mirror.setText(jsonObj.optString("il_side_mirror").replace("1", "Both Mirror Available").replace("2", "Only Right mirror Available").replace("3", "Only Left mirror Available").replace("4", "Not Available"));
            }

            if (Mainscreen.strComp_Name.equals("Mahindra & Mahindra Financial Services Ltd")
                    && Mainscreen.strVehiType.equals("2")) {
                tvVehiRegis.setText(UtilMethods.Companion.getYesNoText(jsonObj.optString("mf_vehicle_registred")));
                // Decodes the damage code, with "1" for Total Damage, "2" for Partial Damage and
                // "3" for No Damage, matching the encoding in jsonMake.
                tvDamageOcc.setText(jsonObj.optString("mf_damage_occurred")
                        .replace("1", "Total Damage").replace("2", "Partial Damage").replace("3", "No Damage"));
                tvInterInclSeat.setText(jsonObj.optString("mf_interiors_condition")
                        .replace("1", "Good").replace("2", "Average").replace("3", "Bad"));
                tvVehiKey.setText(UtilMethods.Companion.getYesNoText(jsonObj.optString("mf_vehicle_key")));
                tvSpareTyre.setText(UtilMethods.Companion.getYesNoText(jsonObj.optString("mf_spare_tyre")));
                tvAirCond.setText(UtilMethods.Companion.getYesNoText(jsonObj.optString("mf_air_conditioner")));
                tvToolBox.setText(UtilMethods.Companion.getYesNoText(jsonObj.optString("mf_tool_box")));
            }

        } catch (Exception e) {
            // Any failure, such as a null dbAdapter or an unbound view, stops the restore partway;
            // fields set before the failure keep their values.
            e.printStackTrace();
        }

    }


}
