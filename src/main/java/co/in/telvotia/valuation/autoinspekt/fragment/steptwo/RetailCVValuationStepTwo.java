/*
 * Runs the second step of a commercial-vehicle valuation form inside an Android fragment.
 * onCreateView inflates the layout and calls initView, which binds every widget, shows or hides
 * optional groups, wires the pickers through onClickLis, and then fills the form from one of three
 * sources: a saved step2final JSON, a getValFields request, or the lead's client values held in
 * Mainscreen. Widgets, context and resources live in static fields, so the static load* methods,
 * jsonToText and the date pickers can reach them; initView must therefore run first. On Next, the
 * required fields are checked, Validate runs for non-GPS leads, and jsonMake is posted as "step2".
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
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import co.in.telvotia.valuation.autoinspekt.autoinspekt.Mainscreen;
import co.in.telvotia.valuation.autoinspekt.autoinspekt.R;
import co.in.telvotia.valuation.autoinspekt.bl.dal.local.db.AISQLLiteAdapter;
import co.in.telvotia.valuation.autoinspekt.fragment.stepthree.RetailCVValuationStepThree;
import co.in.telvotia.valuation.autoinspekt.helper.BodyTypeHelper;
import co.in.telvotia.valuation.autoinspekt.helper.StepTwoMMVSelectionHelper;
import co.in.telvotia.valuation.autoinspekt.mvc.view.valuation.CommonStepFragment;
import co.in.telvotia.valuation.autoinspekt.util.Util;
import co.in.telvotia.valuation.autoinspekt.util.UtilMethods;
import co.in.telvotia.valuation.autoinspekt.util.UtilsAI;
import co.in.telvotia.valuation.autoinspekt.util.WebServicesCall;

import java.util.Calendar;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Most widgets are static, so the static methods always work on the views bound by whichever
 * instance ran initView last.
 */
public class RetailCVValuationStepTwo extends CommonStepFragment {
    /**
     * Log tag taken from the runtime class name, so a subclass would log under its own name.
     */
    String TAG = this.getClass().getSimpleName();
    /**
     * Set in initView and read by the static pick-list loaders, which have no fragment instance to
     * ask; until initView has run they are null and those loaders throw.
     */
    static Context context;
    static Activity activity;
    static Resources res;
    /**
     * Fragment manager captured in initView, so that loadNextCV can swap in step three from a
     * static context.
     */
    public static FragmentManager fragmentM;
    static int cabinvalue;
    static EditText cvRCforcabinandframe, cvRCforchassiscondition;
    Button btNextCV;
    LinearLayout llVehSummaryCV, llYOMCV, llMakeCV, llModelCV, llBtypeCV, llVariantCV, llLocationCV, llARCV, llColorCV, llTransmissionCV, llFuelCV, llValuationPriceCV, llOdometerReadingCV, llVehRegisterNoCV, llVehRegYearCV, llVehRegMthCV, llNoofOwnersCV, llOwnerNameCV, llChassisNoCV, llEngineNumberCV, llClientTypeCV, llClientNameCV, llMajorIssuesCV, llVehiType, llVehiCateCV, llAccidentCV, llInsLocCV;
    /**
     * Selector arrows paired with the tick images below. setDate hides the arrow and shows the
     * tick once a date is confirmed, and loadDeviceIMIEStatus does the reverse when a device is
     * rejected.
     */
    static ImageView ivSelectYOMCV, ivMakeCV, ivModelCV, ivBtypeCV, ivVariantCV, ivLocationCV, ivARCV, ivColorCV, ivTransmissionCV, ivFuelCV, ivValuationPriceCV, ivVehRegYearCV, ivVehRegMthCV, ivNoofOwnersCV, ivClientTypeCV, ivClientNameCV, ivMajorIssuesCV, ivVehiType, ivVehiCateCV, ivAccidentCV, ivInsLocCV;
    static ImageView ivTickYOMCV, ivTickMakeCV, ivTickModelCV, ivTickBtypeCV, ivTickVariantCV, ivTickLocationCV, ivTickARCV, ivTickColorCV, ivTickTransmissionCV, ivTickFuelCV, ivTickValuationPriceCV, ivTickVehRegYearCV, ivTickVehRegMthCV, ivTickNoofOwnersCV, ivTickClientTypeCV, ivTickClientNameCV, ivTickMajorIssuesCV, ivTickVehiType, ivTickAccidentCV, ivTickVehiCateCV, ivTickInsLocCV;
    /**
     * Selected text of each picker; an empty string means nothing was chosen, which is exactly
     * what the Next gate and the red-hint pass test for.
     */
    static TextView tvYOMCV, tvMakeCV, tvModelCV, tvBtypeCV, tvVariantCV, tvLocationCV, tvARCV, tvColorCV, tvTransmissionCV, tvFuelCV, tvValuationPriceCV, tvVehRegYearCV, tvVehRegMthCV, tvNoofOwnersCV, tvClientTypeCV, tvClientNameCV, tvMajorIssuesCV, tvVehiType, tvVehiCateCV, tvAccidentCV, tvInsLocCV;
    /**
     * Free-text inputs read by jsonMake and filled by jsonToText; etOdoReadingCV is also handed to
     * Util.checkOdometerLimit in onCreateView.
     */
    static EditText etVehSummaryCV, etOdoReadingCV, etVehRegNumberCV, etOwnerNameCV, etChassisNoCV, etEngineNumberCV, etNoSeatsCV, etVehiTonnageCV;
    static View view;
    static Calendar myCalendar;
    /**
     * Last date confirmed in either setDate dialog, in MM/yyyy form; both overloads write it.
     */
    public static String strDate = "";
    /**
     * Scratch value written by both sub-category mappers, so after any call it holds that call's
     * result, whichever direction was mapped.
     */
    public static String strVehiSubCate = "";
    /**
     * Owns the year, make, model and variant pickers; the Next gate asks this instance whether its
     * mandatory picks are made.
     */
    StepTwoMMVSelectionHelper stepTwoMMVSelectionHelper;
    /**
     * Inputs for GPS leads; their rows are hidden in initView and their values are left out of
     * jsonMake unless Mainscreen.strIs_gps is "1".
     */
    static EditText et_transporter_name, et_transporter_address, et_agent_name, et_agent_contact, et_driver_contact_no, et_sim_no, etEngineCC;
    static TextView tv_fog_spot_light, tv_tool_set, tv_Dent_Damage, tv_side_mirror, tv_driver_imei_no;
    static ImageView iv_transporter_name, iv_transporter_address, iv_agent_name, iv_agent_contact, iv_driver_contact_no, iv_sim_no,
            iv_fog_spot_light, iv_tool_set, iv_Dent_Damage, iv_side_mirror, iv_driver_imei_no;
    static ImageView ivTick_transporter_name, ivTick_transporter_address, ivTick_agent_name, ivTick_agent_contact, ivTick_driver_contact_no, ivTick_sim_no,
            ivTick_fog_spot_light, ivTick_tool_set, ivTick_Dent_Damage, ivTick_side_mirror, ivTick_driver_imei_no;
    /**
     * Rows and divider lines for the GPS-only inputs, hidden together in initView for other leads
     * so that no stray divider remains.
     */
    LinearLayout ll_transporter_name, ll_transporter_address, ll_agent_name, ll_agent_contact, ll_driver_contact_no, ll_driver_imei_no, ll_sim_no,
            ll_fog_spot_light, ll_tool_set, ll_Dent_Damage, ll_side_mirror;
    TextView div_transporter_name, div_transporter_address, div_agent_name, div_agent_contact, div_driver_contact_no, div_driver_imei_no, div_sim_no,
            div_fog_spot_light, div_tool_set, div_Dent_Damage, div_side_mirror;

    /**
     * Set true only by the OK button of a setDate dialog just before it calls onDateSet, and reset
     * to false after every onDateSet and on Cancel, so a date is written only when OK was pressed.
     */
    public static boolean isoktorepo;
    /**
     * Database adapter from AISQLLiteAdapter.getInstance; jsonToText uses it to turn a stored
     * location code into a city name.
     */
    public static AISQLLiteAdapter dbAdapter;

    /**
     * Extra question rows shown only when the hard-coded company name matches and
     * Mainscreen.strVehiType is "2"; jsonMake and jsonToText apply the same test.
     */
    LinearLayout llVehiRegis, llDamageOcc, llInterInclSeat, llVehiKey, llSpareTyre, llAirCond, llToolBox, llMusicSys;
    /**
     * The tv* views hold each answer, while the tvB* views are companions made visible alongside
     * their rows.
     */
    static TextView tvVehiRegis, tvDamageOcc, tvInterInclSeat, tvVehiKey, tvSpareTyre, tvAirCond, tvToolBox, tvMusicSys,
    tvBVehiRegis, tvBDamageOcc, tvBInterInclSeat, tvBVehiKey, tvBSpareTyre, tvBAirCond, tvBToolBox, tvBMusicSys;
    ImageView ivSelectVehiRegis, ivSelectDamageOcc, ivSelectInterInclSeat, ivSelectVehiKey, ivSelectSpareTyre, ivSelectAirCond, ivSelectToolBox, ivSelectMusicSys;
    ImageView ivTickVehiRegis, ivTickDamageOcc, ivTickInterInclSeat, ivTickVehiKey, ivTickSpareTyre, ivTickAirCond, ivTickToolBox, ivTickMusicSys;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.i(TAG, "onCreateView");
        // Records in a Mainscreen static which step fragment is currently on screen.
        Mainscreen.currFragName = this.getClass().getSimpleName();

        // This local view shadows the static field named view, which only the location and
        // device-list clicks assign.
        View view = inflater.inflate(R.layout.valuation_step_two_cv, container, false);

        btNextCV = (Button) view.findViewById(R.id.btNextCV);

        // The listener reads fields that initView assigns further down; this works because a click
        // can only arrive after onCreateView has returned.
        btNextCV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Submission gate: every listed field must be non-empty and the make/model/variant
                // helper must report its mandatory picks. Only owner name and summary are trimmed,
                // so spaces alone count as empty for those two, while a single space passes for
                // the others.
                if (    !tvYOMCV.getText().toString().equals("") && !tvMakeCV.getText().toString().equals("") && !tvModelCV.getText().toString().equals("") &&
                        !tvVariantCV.getText().toString().equals("") &&
                        !tvLocationCV.getText().toString().equals("") &&
                        !tvColorCV.getText().toString().equals("") && !tvTransmissionCV.getText().toString().equals("") &&
                        !etOdoReadingCV.getText().toString().equals("") &&

                        !tvFuelCV.getText().toString().equals("") &&

                        !etVehRegNumberCV.getText().toString().equals("") &&

                        !tvVehRegYearCV.getText().toString().equals("") &&
                        !tvNoofOwnersCV.getText().toString().equals("") &&

                        !etOwnerNameCV.getText().toString().trim().equals("") &&
                        !etChassisNoCV.getText().toString().equals("") &&
                        !etEngineNumberCV.getText().toString().equals("") &&
                        !tvAccidentCV.getText().toString().equals("") &&
                        !tvBtypeCV.getText().toString().equals("") &&
                        !tvMajorIssuesCV.getText().toString().equals("") &&
                        stepTwoMMVSelectionHelper.areMandatoryFieldsSelectedOrNot() &&
                        !etVehSummaryCV.getText().toString().trim().equals("")) {

                    // The accident answer leads to the same choice on both sides: a GPS lead needs
                    // a device IMEI and then submits without Validate, and any other lead must
                    // pass Validate first.
                    if (tvAccidentCV.getText().toString().equals("No")) {
                        // GPS leads skip Validate, so the odometer, chassis, engine and
                        // registration checks do not apply to them.
                        if (Mainscreen.strIs_gps.equals("1")) {
                            // The IMEI checked is the static held in Mainscreen, not the text
                            // view; loadDeviceIMIEStatus clears this static when a device is
                            // rejected, which blocks submission here.
                            if (!Mainscreen.strDeviceIMIE.equals("")) {
                                startWebcall();
                            } else {
                                Util.alertMessage(getActivity(), "Kindly enter the device IMIE no");
                            }
                        } else {
                            // Validate shows its own alert for the first failed check, so nothing
                            // more is shown on this path.
                            if (Validate()) {
                                startWebcall();
                            }
                        }
                    } else {
                        if (!tvMajorIssuesCV.getText().toString().equals("")) {
                            if (Mainscreen.strIs_gps.equals("1")) {
                                if (!Mainscreen.strDeviceIMIE.equals("")) {
                                    startWebcall();
                                } else {
                                    Util.alertMessage(getActivity(), "Kindly enter the device IMIE no");
                                }
                            } else {
                                if (Validate()) {
                                    startWebcall();
                                }

                            }
                        } else {
                            Util.alertMessage(activity, "Please enter all fields");
                        }
                    }
                } else {
                    // Highlight every empty mandatory field in red
                    String strTag = "";
                    // The red hint only appears while a field is empty, so it stops showing as
                    // soon as the user types or picks a value.
                    if (tvVehiType.getText().toString().equals("")) {
                        strTag = strTag + "Vehicle type, ";
                        tvVehiType.setHintTextColor(Color.parseColor("#FF0000"));
                    }
                    if (tvVehiCateCV.getText().toString().equals("")) {
                        strTag = strTag + "Vehicle category, ";
                        tvVehiCateCV.setHintTextColor(Color.parseColor("#FF0000"));
                    }
                    if (tvMakeCV.getText().toString().equals("")) {
                        strTag = strTag + "Make, ";
                        tvMakeCV.setHintTextColor(Color.parseColor("#FF0000"));
                    }
                    if (tvModelCV.getText().toString().equals("")) {
                        strTag = strTag + "Model, ";
                        tvModelCV.setHintTextColor(Color.parseColor("#FF0000"));
                    }
                    if (tvVariantCV.getText().toString().equals("")) {
                        strTag = strTag + "Variant ,";
                        tvVariantCV.setHintTextColor(Color.parseColor("#FF0000"));
                    }
                    if (tvBtypeCV.getText().toString().equals("")) {
                        strTag = strTag + "Body Type, ";
                        tvBtypeCV.setHintTextColor(Color.parseColor("#FF0000"));
                    }
                    if (tvLocationCV.getText().toString().equals("")) {
                        strTag = strTag + "Location ,";
                        tvLocationCV.setHintTextColor(Color.parseColor("#FF0000"));
                    }
                    if (tvColorCV.getText().toString().equals("")) {
                        strTag = strTag + "Color ,";
                        tvColorCV.setHintTextColor(Color.parseColor("#FF0000"));
                    }
                    if (tvFuelCV.getText().toString().equals("")) {
                        strTag = strTag + "Fuel ,";
                        tvFuelCV.setHintTextColor(Color.parseColor("#FF0000"));
                    }
                    if (tvTransmissionCV.getText().toString().equals("")) {
                        strTag = strTag + "Transmission ,";
                        tvTransmissionCV.setHintTextColor(Color.parseColor("#FF0000"));
                    }
                    if (tvYOMCV.getText().toString().equals("")) {
                        strTag = strTag + "Year Of Manufacture ,";
                        tvYOMCV.setHintTextColor(Color.parseColor("#FF0000"));
                    }


                    if (tvNoofOwnersCV.getText().toString().equals("")) {
                        strTag = strTag + "No of Owners ,";
                        tvNoofOwnersCV.setHintTextColor(Color.parseColor("#FF0000"));
                    }
                    if (etOdoReadingCV.getText().toString().equals("")) {
                        strTag = strTag + "Odometer Reading ,";
                        etOdoReadingCV.setHintTextColor(Color.parseColor("#FF0000"));
                    }
                    if (etVehRegNumberCV.getText().toString().equals("")) {
                        strTag = strTag + " Register Number ,";
                        etVehRegNumberCV.setHintTextColor(Color.parseColor("#FF0000"));
                    }
                    if (etChassisNoCV.getText().toString().equals("")) {
                        strTag = strTag + "Chassis Number ,";
                        etChassisNoCV.setHintTextColor(Color.parseColor("#FF0000"));
                    }
                    if (etEngineNumberCV.getText().toString().equals("")) {
                        strTag = strTag + "Engine Number ,";
                        etEngineNumberCV.setHintTextColor(Color.parseColor("#FF0000"));
                    }
                    if (tvVehRegYearCV.getText().toString().equals("")) {
                        strTag = strTag + "Register Year ,";
                        tvVehRegYearCV.setHintTextColor(Color.parseColor("#FF0000"));
                    }
                    if (etVehSummaryCV.getText().toString().equals("")) {
                        strTag = strTag + "Vehicle Summary ,";
                        etVehSummaryCV.setHintTextColor(Color.parseColor("#FF0000"));
                    }
                    if (etOwnerNameCV.getText().toString().equals("")) {
                        strTag = strTag + "Owner Name ,";
                        etOwnerNameCV.setHintTextColor(Color.parseColor("#FF0000"));
                    }
                    // Engine CC, seats, tonnage, vehicle type, category and inspection location
                    // are marked here even though the gate above does not require them.
                    if (etEngineCC.getText().toString().equals("")) {
                        strTag = strTag + "Engine CC, ";
                        etEngineCC.setHintTextColor(Color.parseColor("#FF0000"));
                    }
                    if (tvVehiType.getText().toString().equals("")) {
                        strTag = strTag + "Vehicle Type ,";
                        tvVehiType.setHintTextColor(Color.parseColor("#FF0000"));
                    }
                    if (tvAccidentCV.getText().toString().equals("")) {
                        strTag = strTag + "Accident ,";
                        tvAccidentCV.setHintTextColor(Color.parseColor("#FF0000"));
                    }
                    if (tvInsLocCV.getText().toString().equals("")) {
                        strTag = strTag + "Inspection Location ,";
                        tvInsLocCV.setHintTextColor(Color.parseColor("#FF0000"));
                    }
                    if (tvMajorIssuesCV.getText().toString().equals("")) {
                        strTag = strTag + "Major issues, ";
                        tvMajorIssuesCV.setHintTextColor(Color.parseColor("#FF0000"));
                    }
                    if (etNoSeatsCV.getText().toString().equals("")) {
                        strTag = strTag + "No of seats, ";
                        etNoSeatsCV.setHintTextColor(Color.parseColor("#FF0000"));
                    }
                    if (etVehiTonnageCV.getText().toString().equals("")) {
                        etVehiTonnageCV.setHintTextColor(Color.parseColor("#FF0000"));
                    }

                    Util.alertMessage(activity, "Please enter all fields");
                }
            }
        });
        // initView has to run before the odometer limit call, because initView is what assigns
        // etOdoReadingCV; swapping these two lines would pass null.
        initView(view);

        Util.checkOdometerLimit(etOdoReadingCV);

        return view;
    }

    /**
     * jsonMake already holds lead_id; this put replaces it with the same value. Any exception,
     * including a NullPointerException from a variant with no tag, is logged and alerted, and no
     * request is sent. A new step-three fragment is passed to the call.
     */
    private void startWebcall() {
        try {
            JSONObject jStep2 = jsonMake().put("lead_id", Mainscreen.strLeadId);
            // A fresh step-three fragment is created here and passed to WebServicesCall together
            // with the payload and its "step2" key.
            WebServicesCall.webCallNewFlow(getActivity(), getContext(), jStep2, "step2", new RetailCVValuationStepThree());
        } catch (Exception e) {
            Log.i(TAG, "startWebcall: " + e.getMessage());
            Util.alertMessage(getActivity(), "Unable to submit. Please check all fields and try again");
        }
    }

    /**
     * Tests four checks in order, alerting on the first failure and returning true only if all
     * pass: odometer at most 500000, chassis and engine numbers at least seven characters after
     * trimming, and a registration number accepted by UtilsAI. For example, odometer 450000 with
     * chassis MA1AB2C passes the first two checks, while chassis AB1234 (six characters) stops at
     * the second.
     */
    public boolean Validate() {
        String tempengion = etEngineNumberCV.getText().toString();
        String tempchasis = etChassisNoCV.getText().toString();
        String tempRegNo = etVehRegNumberCV.getText().toString();
        String odometer = etOdoReadingCV.getText().toString();
        int odometerread = 0;
        try{
            // Text that does not parse as an int leaves odometerread at 0, which passes the limit
            // check below. An all-digit number beyond int range counts as above the limit.
            odometerread = Integer.parseInt(odometer);
        }catch(Exception e){
            Log.i(TAG, "Validate: "+e.getMessage());
            if (odometer.matches("\\d+")) odometerread = Integer.MAX_VALUE;
        }
        // 500000 itself passes; 500001 is rejected before any other check runs.
        if (odometerread > 500000) {
            Util.alertMessage(getActivity(), "Odometer reading should be below 500000");
            return false;
        } else if (tempchasis.trim().length() < 7) {
            Util.alertMessage(getActivity(), "Please enter correct chassis no(min is 7 char)");
            return false;
        } else if (tempengion.trim().length() < 7) {
            Util.alertMessage(getActivity(), "Please enter correct engine no(min is 7 char)");
            return false;
        } else if (UtilsAI.Companion.isValidRegNumber(tempRegNo)) {
            return true;
        } else {
            Util.alertMessage(getActivity(), "Please enter correct registration number. Ex:TN70SS5469, NA, UNREG");
            return false;
        }
    }

    /**
     * Runs once per onCreateView and refreshes all static references each time, so they point at
     * the newest view. The order is: cache the activity, context, resources, fragment manager and
     * adapter; bind widgets; set visibility; attach listeners; create helpers; then load values.
     */
    @Override
    public void initView(View view) {

        fragmentM = getFragmentManager();
        activity = getActivity();
        context = getContext();
        dbAdapter = AISQLLiteAdapter.getInstance();
        res = getResources();

        Mainscreen.stepOne = "";

        // Every id must exist in valuation_step_two_cv; findViewById returns null for a missing
        // id, and the later setOnClickListener or setText call on that field then throws.
        llYOMCV = (LinearLayout) view.findViewById(R.id.llYOMCV);
        llMakeCV = (LinearLayout) view.findViewById(R.id.llMakeCV);
        llModelCV = (LinearLayout) view.findViewById(R.id.llModelCV);
        llVariantCV = (LinearLayout) view.findViewById(R.id.llVariantCV);
        llLocationCV = (LinearLayout) view.findViewById(R.id.llLocationCV);
        llARCV = (LinearLayout) view.findViewById(R.id.llARCV);
        llColorCV = (LinearLayout) view.findViewById(R.id.llColorCV);
        llTransmissionCV = (LinearLayout) view.findViewById(R.id.llTransmissionCV);
        llFuelCV = (LinearLayout) view.findViewById(R.id.llFuelCV);
        llValuationPriceCV = (LinearLayout) view.findViewById(R.id.llValuationPriceCV);
        llVehRegYearCV = (LinearLayout) view.findViewById(R.id.llVehRegYearCV);
        llVehRegMthCV = (LinearLayout) view.findViewById(R.id.llVehRegMthCV);
        llNoofOwnersCV = (LinearLayout) view.findViewById(R.id.llNoofOwnersCV);
        llClientTypeCV = (LinearLayout) view.findViewById(R.id.llClientTypeCV);
        llClientNameCV = (LinearLayout) view.findViewById(R.id.llClientNameCV);
        llMajorIssuesCV = (LinearLayout) view.findViewById(R.id.llMajorIssuesCV);
        llVehiType = (LinearLayout) view.findViewById(R.id.llVehiType);
        llVehiCateCV = (LinearLayout) view.findViewById(R.id.llVehiCateCV);
        llAccidentCV = (LinearLayout) view.findViewById(R.id.llAccidentCV);
        llInsLocCV = (LinearLayout) view.findViewById(R.id.llInsLocCV);
        llBtypeCV = (LinearLayout) view.findViewById(R.id.llBtypeCV);

        tvYOMCV = (TextView) view.findViewById(R.id.tvYOMCV);
        tvMakeCV = (TextView) view.findViewById(R.id.tvMakeCV);
        tvModelCV = (TextView) view.findViewById(R.id.tvModelCV);
        tvVariantCV = (TextView) view.findViewById(R.id.tvVariantCV);
        tvLocationCV = (TextView) view.findViewById(R.id.tvLocationCV);
        tvARCV = (TextView) view.findViewById(R.id.tvARCV);
        tvColorCV = (TextView) view.findViewById(R.id.tvColorCV);
        tvTransmissionCV = (TextView) view.findViewById(R.id.tvTransmissionCV);
        tvFuelCV = (TextView) view.findViewById(R.id.tvFuelCV);
        tvValuationPriceCV = (TextView) view.findViewById(R.id.tvValuationPriceCV);
        tvVehRegYearCV = (TextView) view.findViewById(R.id.tvVehRegYearCV);
        tvVehRegMthCV = (TextView) view.findViewById(R.id.tvVehRegMthCV);
        tvNoofOwnersCV = (TextView) view.findViewById(R.id.tvNoofOwnersCV);
        tvClientTypeCV = (TextView) view.findViewById(R.id.tvClientTypeCV);
        tvClientNameCV = (TextView) view.findViewById(R.id.tvClientNameCV);
        tvMajorIssuesCV = (TextView) view.findViewById(R.id.tvMajorIssuesCV);
        tvVehiType = (TextView) view.findViewById(R.id.tvVehiTypeCV);
        tvVehiCateCV = (TextView) view.findViewById(R.id.tvVehiCateCV);
        tvAccidentCV = (TextView) view.findViewById(R.id.tvAccidentCV);
        tvInsLocCV = (TextView) view.findViewById(R.id.tvInsLocCV);
        tvBtypeCV = (TextView) view.findViewById(R.id.tvBtypeCV);

        ivSelectYOMCV = (ImageView) view.findViewById(R.id.ivSelectYOMCV);
        ivMakeCV = (ImageView) view.findViewById(R.id.ivSelectMakeCV);
        ivModelCV = (ImageView) view.findViewById(R.id.ivSelectModelCV);
        ivVariantCV = (ImageView) view.findViewById(R.id.ivSelectVariantCV);
        ivLocationCV = (ImageView) view.findViewById(R.id.ivSelectLocationCV);
        ivARCV = (ImageView) view.findViewById(R.id.ivSelectARCV);
        ivColorCV = (ImageView) view.findViewById(R.id.ivSelectColorCV);
        ivTransmissionCV = (ImageView) view.findViewById(R.id.ivSelectTransmissionCV);
        ivFuelCV = (ImageView) view.findViewById(R.id.ivSelectFuelCV);
        ivValuationPriceCV = (ImageView) view.findViewById(R.id.ivSelectValuationPriceCV);
        ivVehRegYearCV = (ImageView) view.findViewById(R.id.ivSelectVehRegYearCV);
        ivVehRegMthCV = (ImageView) view.findViewById(R.id.ivSelectVehRegMthCV);
        ivNoofOwnersCV = (ImageView) view.findViewById(R.id.ivSelectNoofOwnersCV);
        ivClientTypeCV = (ImageView) view.findViewById(R.id.ivSelectClientTypeCV);
        ivClientNameCV = (ImageView) view.findViewById(R.id.ivSelectClientNameCV);
        ivMajorIssuesCV = (ImageView) view.findViewById(R.id.ivSelectMajorIssuesCV);
        ivVehiType = (ImageView) view.findViewById(R.id.ivSelectVehiTypeCV);
        ivVehiCateCV = (ImageView) view.findViewById(R.id.ivSelectVehiCateCV);
        ivAccidentCV = (ImageView) view.findViewById(R.id.ivSelectAccidentCV);
        ivInsLocCV = (ImageView) view.findViewById(R.id.ivSelectInsLocCV);
        ivBtypeCV = (ImageView) view.findViewById(R.id.ivBtypeCV);


        ivTickYOMCV = (ImageView) view.findViewById(R.id.ivTickYOMCV);
        ivTickMakeCV = (ImageView) view.findViewById(R.id.ivTickMakeCV);
        ivTickModelCV = (ImageView) view.findViewById(R.id.ivTickModelCV);
        ivTickVariantCV = (ImageView) view.findViewById(R.id.ivTickVariantCV);
        ivTickLocationCV = (ImageView) view.findViewById(R.id.ivTickLocationCV);
        ivTickARCV = (ImageView) view.findViewById(R.id.ivTickARCV);
        ivTickColorCV = (ImageView) view.findViewById(R.id.ivTickColorCV);
        ivTickTransmissionCV = (ImageView) view.findViewById(R.id.ivTickTransmissionCV);
        ivTickFuelCV = (ImageView) view.findViewById(R.id.ivTickFuelCV);
        ivTickValuationPriceCV = (ImageView) view.findViewById(R.id.ivTickValuationPriceCV);
        ivTickVehRegYearCV = (ImageView) view.findViewById(R.id.ivTickVehRegYearCV);
        ivTickVehRegMthCV = (ImageView) view.findViewById(R.id.ivTickVehRegMthCV);
        ivTickNoofOwnersCV = (ImageView) view.findViewById(R.id.ivTickNoofOwnersCV);
        ivTickClientTypeCV = (ImageView) view.findViewById(R.id.ivTickClientTypeCV);
        ivTickClientNameCV = (ImageView) view.findViewById(R.id.ivTickClientNameCV);
        ivTickMajorIssuesCV = (ImageView) view.findViewById(R.id.ivTickMajorIssuesCV);
        ivTickVehiType = (ImageView) view.findViewById(R.id.ivTickVehiTypeCV);
        ivTickVehiCateCV = (ImageView) view.findViewById(R.id.ivTickVehiCateCV);
        ivTickAccidentCV = (ImageView) view.findViewById(R.id.ivTickAccidentCV);
        ivTickInsLocCV = (ImageView) view.findViewById(R.id.ivTickInsLocCV);
        ivTickBtypeCV = (ImageView) view.findViewById(R.id.ivTickBtypeCV);

        etOdoReadingCV = (EditText) view.findViewById(R.id.etOdoReadingCV);
        etVehRegNumberCV = (EditText) view.findViewById(R.id.etVehRegNumberCV);
        etOwnerNameCV = (EditText) view.findViewById(R.id.etOwnerNameCV);
        etChassisNoCV = (EditText) view.findViewById(R.id.etChassisNoCV);
        etEngineNumberCV = (EditText) view.findViewById(R.id.etEngineNumberCV);
        etVehSummaryCV = (EditText) view.findViewById(R.id.etVehSummaryCV);
        etNoSeatsCV = (EditText) view.findViewById(R.id.etNoSeatsCV);
        etVehiTonnageCV = (EditText) view.findViewById(R.id.etVehiTonnageCV);


        // GPS-only views are bound for every lead, but code that reads or writes their text does
        // so only when strIs_gps is "1"; the IMEI TextWatcher is attached regardless.
        ll_transporter_name = (LinearLayout) view.findViewById(R.id.lltransporter_name);
        ll_transporter_address = (LinearLayout) view.findViewById(R.id.lltransporter_address);
        ll_agent_name = (LinearLayout) view.findViewById(R.id.llagent_name);
        ll_agent_contact = (LinearLayout) view.findViewById(R.id.llagent_contact);
        ll_driver_contact_no = (LinearLayout) view.findViewById(R.id.lldriver_contact_no);
        ll_driver_imei_no = (LinearLayout) view.findViewById(R.id.lldriver_imei_no);
        ll_sim_no = (LinearLayout) view.findViewById(R.id.llsim_no);
        ll_fog_spot_light = (LinearLayout) view.findViewById(R.id.llfog_spot_light);
        ll_tool_set = (LinearLayout) view.findViewById(R.id.lltool_set);
        ll_Dent_Damage = (LinearLayout) view.findViewById(R.id.lldent_damage);
        ll_side_mirror = (LinearLayout) view.findViewById(R.id.llside_mirror);

        et_transporter_name = (EditText) view.findViewById(R.id.ettransporter_name);
        et_transporter_address = (EditText) view.findViewById(R.id.ettransporter_address);
        et_agent_name = (EditText) view.findViewById(R.id.etagent_name);
        et_agent_contact = (EditText) view.findViewById(R.id.etagent_contact);
        et_driver_contact_no = (EditText) view.findViewById(R.id.etdriver_contact_no);
        et_sim_no = (EditText) view.findViewById(R.id.etsim_no);
        etEngineCC = (EditText) view.findViewById(R.id.etEngineCC);

        tv_fog_spot_light = (TextView) view.findViewById(R.id.tvfog_spot_light);
        tv_tool_set = (TextView) view.findViewById(R.id.tvtool_set);
        tv_Dent_Damage = (TextView) view.findViewById(R.id.tvdent_damage);
        tv_side_mirror = (TextView) view.findViewById(R.id.tvside_mirror);
        tv_driver_imei_no = (TextView) view.findViewById(R.id.tvdriver_imei_no);

        iv_transporter_name = (ImageView) view.findViewById(R.id.ivSelecttransporter_name);
        iv_transporter_address = (ImageView) view.findViewById(R.id.ivSelecttransporter_address);
        iv_agent_name = (ImageView) view.findViewById(R.id.ivSelectagent_name);
        iv_agent_contact = (ImageView) view.findViewById(R.id.ivSelectagent_contact);
        iv_driver_contact_no = (ImageView) view.findViewById(R.id.ivSelectdriver_contact_no);
        iv_driver_imei_no = (ImageView) view.findViewById(R.id.ivSelectdriver_imei_no);
        iv_sim_no = (ImageView) view.findViewById(R.id.ivSelectsim_no);
        iv_fog_spot_light = (ImageView) view.findViewById(R.id.ivSelectfog_spot_light);
        iv_tool_set = (ImageView) view.findViewById(R.id.ivSelecttool_set);
        iv_Dent_Damage = (ImageView) view.findViewById(R.id.ivSelectdent_damage);
        iv_side_mirror = (ImageView) view.findViewById(R.id.ivSelectside_mirror);

        ivTick_transporter_name = (ImageView) view.findViewById(R.id.ivTicktransporter_name);
        ivTick_transporter_address = (ImageView) view.findViewById(R.id.ivTicktransporter_address);
        ivTick_agent_name = (ImageView) view.findViewById(R.id.ivTickagent_name);
        ivTick_agent_contact = (ImageView) view.findViewById(R.id.ivTickagent_contact);
        ivTick_driver_contact_no = (ImageView) view.findViewById(R.id.ivTickdriver_contact_no);
        ivTick_driver_imei_no = (ImageView) view.findViewById(R.id.ivTickdriver_imei_no);
        ivTick_sim_no = (ImageView) view.findViewById(R.id.ivTicksim_no);
        ivTick_fog_spot_light = (ImageView) view.findViewById(R.id.ivTickfog_spot_light);
        ivTick_tool_set = (ImageView) view.findViewById(R.id.ivTicktool_set);
        ivTick_Dent_Damage = (ImageView) view.findViewById(R.id.ivTickdent_damage);
        ivTick_side_mirror = (ImageView) view.findViewById(R.id.ivTickside_mirror);

        div_transporter_name = (TextView) view.findViewById(R.id.div_transporter_name);
        div_transporter_address = (TextView) view.findViewById(R.id.div_transporter_address);
        div_agent_name = (TextView) view.findViewById(R.id.div_agent_name);
        div_agent_contact = (TextView) view.findViewById(R.id.div_agent_contact);
        div_driver_contact_no = (TextView) view.findViewById(R.id.div_driver_contact_no);
        div_driver_imei_no = (TextView) view.findViewById(R.id.div_driver_imei_no);
        div_sim_no = (TextView) view.findViewById(R.id.div_sim_no);
        div_fog_spot_light = (TextView) view.findViewById(R.id.div_fog_spot_light);
        div_tool_set = (TextView) view.findViewById(R.id.div_tool_set);
        div_Dent_Damage = (TextView) view.findViewById(R.id.div_dent_damage);
        div_side_mirror = (TextView) view.findViewById(R.id.div_side_mirror);

        // These rows and views are only ever made visible below, so for other clients they keep
        // whatever visibility the layout gives them.
        llVehiRegis = view.findViewById(R.id.llVehiRegis);
        llDamageOcc = view.findViewById(R.id.llDamageOcc);
        llInterInclSeat = view.findViewById(R.id.llInterInclSeat);
        llVehiKey = view.findViewById(R.id.llVehiKey);
        llSpareTyre = view.findViewById(R.id.llSpareTyre);
        llAirCond = view.findViewById(R.id.llAirCond);
        llToolBox = view.findViewById(R.id.llToolBox);
        llMusicSys = view.findViewById(R.id.llMusicSys);

        tvVehiRegis = view.findViewById(R.id.tvVehiRegis);
        tvDamageOcc = view.findViewById(R.id.tvDamageOcc);
        tvInterInclSeat = view.findViewById(R.id.tvInterInclSeat);
        tvVehiKey = view.findViewById(R.id.tvVehiKey);
        tvSpareTyre = view.findViewById(R.id.tvSpareTyre);
        tvAirCond = view.findViewById(R.id.tvAirCond);
        tvToolBox = view.findViewById(R.id.tvToolBox);
        tvMusicSys = view.findViewById(R.id.tvMusicSys);

        tvBVehiRegis = view.findViewById(R.id.tvBVehiRegis);
        tvBDamageOcc = view.findViewById(R.id.tvBDamageOcc);
        tvBInterInclSeat = view.findViewById(R.id.tvBInterInclSeat);
        tvBVehiKey = view.findViewById(R.id.tvBVehiKey);
        tvBSpareTyre = view.findViewById(R.id.tvBSpareTyre);
        tvBAirCond = view.findViewById(R.id.tvBAirCond);
        tvBToolBox = view.findViewById(R.id.tvBToolBox);
        tvBMusicSys = view.findViewById(R.id.tvBMusicSys);

        ivSelectVehiRegis = view.findViewById(R.id.ivSelectVehiRegis);
        ivSelectDamageOcc = view.findViewById(R.id.ivSelectDamageOcc);
        ivSelectInterInclSeat = view.findViewById(R.id.ivSelectInterInclSeat);
        ivSelectVehiKey = view.findViewById(R.id.ivSelectVehiKey);
        ivSelectSpareTyre = view.findViewById(R.id.ivSelectSpareTyre);
        ivSelectAirCond = view.findViewById(R.id.ivSelectAirCond);
        ivSelectToolBox = view.findViewById(R.id.ivSelectToolBox);
        ivSelectMusicSys = view.findViewById(R.id.ivSelectMusicSys);

        ivTickVehiRegis = view.findViewById(R.id.ivTickVehiRegis);
        ivTickDamageOcc = view.findViewById(R.id.ivTickDamageOcc);
        ivTickInterInclSeat = view.findViewById(R.id.ivTickInterInclSeat);
        ivTickVehiKey = view.findViewById(R.id.ivTickVehiKey);
        ivTickSpareTyre = view.findViewById(R.id.ivTickSpareTyre);
        ivTickAirCond = view.findViewById(R.id.ivTickAirCond);
        ivTickToolBox = view.findViewById(R.id.ivTickToolBox);
        ivTickMusicSys = view.findViewById(R.id.ivTickMusicSys);

        // GPS-related fields are shown only for GPS leads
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


        // The company string must match exactly and strVehiType must be "2"; jsonMake and
        // jsonToText repeat this test, so the extra answers are sent and restored only in the same
        // case.
        if (Mainscreen.strComp_Name.equals("Mahindra & Mahindra Financial Services Ltd") && Mainscreen.strVehiType.equals("2")) {
            llVehiRegis.setVisibility(View.VISIBLE);
            llDamageOcc.setVisibility(View.VISIBLE);
            llInterInclSeat.setVisibility(View.VISIBLE);
            llVehiKey.setVisibility(View.VISIBLE);
            llSpareTyre.setVisibility(View.VISIBLE);
            llAirCond.setVisibility(View.VISIBLE);
            llToolBox.setVisibility(View.VISIBLE);
            llMusicSys.setVisibility(View.VISIBLE);

            tvBVehiRegis.setVisibility(View.VISIBLE);
            tvBDamageOcc.setVisibility(View.VISIBLE);
            tvBInterInclSeat.setVisibility(View.VISIBLE);
            tvBVehiKey.setVisibility(View.VISIBLE);
            tvBSpareTyre.setVisibility(View.VISIBLE);
            tvBAirCond.setVisibility(View.VISIBLE);
            tvBToolBox.setVisibility(View.VISIBLE);
            tvBMusicSys.setVisibility(View.VISIBLE);
        }

        onClickLis();

        // "4" is the same category value that jsonMakeforFields, jsonMakeforBType, jsonMake and
        // BodyTypeHelper use, keeping all of them on one vehicle category. The helper receives the
        // year, make, model and variant rows with their text, selector and tick views.
        stepTwoMMVSelectionHelper = new StepTwoMMVSelectionHelper("4", llYOMCV, tvYOMCV, ivSelectYOMCV, ivTickYOMCV,
                llMakeCV, tvMakeCV, ivMakeCV, ivTickMakeCV, llModelCV, tvModelCV, ivModelCV, ivTickModelCV,
                llVariantCV, tvVariantCV, ivVariantCV, ivTickVariantCV, getActivity());
        // initialize must follow construction; the Next gate later calls
        // areMandatoryFieldsSelectedOrNot on this same instance.
        stepTwoMMVSelectionHelper.initialize();

        // The device IMEI is cleared before restoring, so afterwards it is non-empty only if
        // jsonToText brings it back for a GPS lead or a new device is picked.
        Mainscreen.strDeviceIMIE = "";
        // Initial values come from the first source that applies: a saved step2final JSON;
        // otherwise a getValFields request when stepDetail is "2" or fromQC is "True"; otherwise
        // the client registration, engine, chassis and owner values held in Mainscreen.
        if (!Util.getstringvaluefromkey(activity, "step2final").equals("")) {
            try {
                jsonToText(new JSONObject(Util.getstringvaluefromkey(activity, "step2final")));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (Util.getstringvaluefromkey(getActivity(), "stepDetail").equals("2")) {
            // The request carries only the token, category "4" and lead id built by
            // jsonMakeforFields.
            WebServicesCall.webCall(getActivity(), getContext(), jsonMakeforFields(), "getValFields");

        } else if (Util.getstringvaluefromkey(getActivity(), "fromQC").equals("True")) {
            WebServicesCall.webCall(getActivity(), getContext(), jsonMakeforFields(), "getValFields");

        } else {
            etVehRegNumberCV.setText(Mainscreen.strClientRegNo);
            etEngineNumberCV.setText(Mainscreen.strClientEngineNo);
            etChassisNoCV.setText(Mainscreen.strClientChassisNo);
            etOwnerNameCV.setText(Util.isValid(Mainscreen.strClientCustName));
        }

        // stepDetail is overwritten with "1" after being read above, so a value of "2" leads to at
        // most one server fetch here.
        Util.setvalueAgainstKey(activity, "stepDetail", "1");

        // A manufacture year already held in Mainscreen is shown through UtilMethods.setLabel,
        // which also receives that row's selector and tick.
        if (!Mainscreen.strManufactYear.equalsIgnoreCase("")) {
            UtilMethods.Companion.setLabel(Mainscreen.strManufactYear, tvYOMCV, ivSelectYOMCV, ivTickYOMCV);
        }

        // BodyTypeHelper receives the variant text view as well as the body-type row, text,
        // selector and tick, with category "4"; the instance is not kept in a field.
        new BodyTypeHelper("4", tvVariantCV, llBtypeCV, tvBtypeCV, ivBtypeCV, ivTickBtypeCV, activity, context);
    }


    /**
     * Attaches a listener to each selectable row. Most open Util.setAlertDialogSearch with a title
     * and a fixed list; the location and device rows request their lists from the server first,
     * and the IMEI view gets a TextWatcher.
     */
    public void onClickLis() {

        tv_driver_imei_no.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // count is the number of characters just inserted, so the status request fires
                // when a device value is set, but not when loadDeviceIMIEStatus clears the text,
                // since clearing inserts nothing.
                if (count > 0) {
                    WebServicesCall.webCall(getActivity(), getContext(), jsonMakeforDeviceStatus(), "GetDevicesStatus");
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {


            }
        });

        llVehiType.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Only the texts Transport and Private map to a code in getVehiType, so any other
                // picked text is sent as an empty vehi_type.
                Util.setAlertDialogSearch(tvVehiType, ivVehiType, ivTickVehiType, getContext(), getActivity(), getResources().getString(R.string.vehicle_type), Util.getVehiTypeCV);

            }
        });

        llVehiCateCV.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Only LCV, SCV, BUS, MHCV and ICV map to a code in getVehiSubCateCode; any other
                // text is sent as an empty sub-category.
                Util.setAlertDialogSearch(tvVehiCateCV, ivVehiCateCV, ivTickVehiCateCV, getContext(), getActivity(), getResources().getString(R.string.vehicle_cat), Util.getVehiCate);
            }
        });

        llAccidentCV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picked text is what the Next handler compares with "No" and what
                // getYesNoNumber converts in jsonMake.
                Util.setAlertDialogSearch(tvAccidentCV, ivAccidentCV, ivTickAccidentCV, getContext(), getActivity(), getResources().getString(R.string.accident), Util.getYesNo);
            }
        });


        llInsLocCV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picked text must exactly match one of the sixteen names in getVehiInsLoc to
                // be sent as a code rather than an empty string.
                Util.setAlertDialogSearch(tvInsLocCV, ivInsLocCV, ivTickInsLocCV, getContext(), getActivity(), getResources().getString(R.string.VehiInsLoc), Util.getVehiInsLocCV);
            }
        });

        llLocationCV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Locations are requested with the token-only payload; loadLocationCV is the
                // static method that shows such a list against tvLocationCV.
                RetailCVValuationStepTwo.view = v;
                WebServicesCall.webCall(getActivity(), getContext(), jsonMakeforLocation(), "Location");
            }
        });


        ll_driver_imei_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RetailCVValuationStepTwo.view = v;
                // The device list uses the same token-only payload as locations; loadDeviceIMIE is
                // the static method that shows a device list against tv_driver_imei_no.
                WebServicesCall.webCall(getActivity(), getContext(), jsonMakeforLocation(), "GetDevices");
            }
        });


        llARCV.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {


            }
        });

        llColorCV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Util.setAlertDialogSearch(tvColorCV, ivColorCV, ivTickColorCV, getContext(), getActivity(), getResources().getString(R.string.color), Util.getColor);
            }
        });

        llTransmissionCV.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                Util.setAlertDialogSearch(tvTransmissionCV, ivTransmissionCV, ivTickTransmissionCV, getContext(), getActivity(), getResources().getString(R.string.transmission), Util.getTransmission);
            }
        });

        llFuelCV.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {
                Util.setAlertDialogSearch(tvFuelCV, ivFuelCV, ivTickFuelCV, getContext(), getActivity(), getResources().getString(R.string.fuel), Util.getFuel);
            }
        });

        llValuationPriceCV.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {


            }
        });

        llVehRegYearCV.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // The registration date uses a date dialog rather than a list; the chosen day is
                // dropped, leaving MM/yyyy.
                setDate(getActivity(), tvVehRegYearCV, ivVehRegYearCV, ivTickVehRegYearCV);
            }
        });

        llVehRegMthCV.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {
                Util.setAlertDialogSearch(tvVehRegMthCV, ivVehRegMthCV, ivTickVehRegMthCV, getContext(), getActivity(), getResources().getString(R.string.vehicle_registration_year), Util.listOfYear());
            }
        });

        llNoofOwnersCV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Util.setAlertDialogSearch(tvNoofOwnersCV, ivNoofOwnersCV, ivTickNoofOwnersCV, getContext(), getActivity(), getResources().getString(R.string.no_of_owners), Util.getOwners);
            }
        });

        llMajorIssuesCV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Major issues uses the check-style dialog instead of the search dialog; jsonMake
                // sends its text unchanged.
                Util.setAlertDialogCheck(tvMajorIssuesCV, ivMajorIssuesCV, ivTickMajorIssuesCV, getContext(), getActivity(), getResources().getString(R.string.major_issues), Util.getMajorIssues);
            }
        });

        ll_fog_spot_light.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Fog/spot light options come from the spot_light_array resource. jsonMake codes
                // only the exact words Working, Not Working and Not Available, so the resource
                // entries must use those words to be sent as codes.
                String strSpotLight[] = getResources().getStringArray(R.array.spot_light_array);
                Util.setAlertDialogSearch(tv_fog_spot_light, iv_fog_spot_light, ivTick_fog_spot_light, getContext(), getActivity(), getResources().getString(R.string.fog_spot_light), strSpotLight);
            }
        });

        ll_tool_set.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // These two labels are the ones jsonMake turns into 1 and 2; the variable name is
                // reused from the fog-light listener.
                String strSpotLight[] = {"Available", "Not Available"};
                Util.setAlertDialogSearch(tv_tool_set, iv_tool_set, ivTick_tool_set, getContext(), getActivity(), getResources().getString(R.string.tool_set), strSpotLight);
            }
        });

        ll_Dent_Damage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // jsonMake maps these labels to 1 through 5 in the same order.
                String strSpotLight[] = {"Front","Rear","Left Side","Right Side", "No Dent or Damage"};
                Util.setAlertDialogSearch(tv_Dent_Damage, iv_Dent_Damage, ivTick_Dent_Damage, getContext(), getActivity(), getResources().getString(R.string.dent_damage), strSpotLight);
            }
        });

        ll_side_mirror.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // jsonMake maps these labels to 1 through 4 in the same order.
                String strSpotLight[] = {"Both Mirror Available","Only Right mirror Available","Only Left mirror Available","Not Available"};
                Util.setAlertDialogSearch(tv_side_mirror, iv_side_mirror, ivTick_side_mirror, getContext(), getActivity(), getResources().getString(R.string.side_mirror), strSpotLight);
            }
        });


        llVehiRegis.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Yes/No answers are converted by getYesNoNumber in jsonMake and back by
                // getYesNoText in jsonToText.
                String strBoolean[] = {"Yes","No"};
                Util.setAlertDialogSearch(tvVehiRegis, ivSelectVehiRegis, ivTickVehiRegis, getContext(), getActivity(), "Vehicle Registred", strBoolean);
            }
        });

        llDamageOcc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // jsonMake maps these to 1, 2 and 3 in list order, and jsonToText reverses that.
                String strBoolean[] = {"Total Damage", "Partial Damage", "No Damage"};
                Util.setAlertDialogSearch(tvDamageOcc, ivSelectDamageOcc, ivTickDamageOcc, getContext(), getActivity(), "The extent of Damage Occurred", strBoolean);
            }
        });

        llInterInclSeat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // jsonMake maps Good, Average and Bad to 1, 2 and 3, and jsonToText reverses that.
                String strBoolean[] = {"Good", "Average", "Bad"};
                Util.setAlertDialogSearch(tvInterInclSeat, ivSelectInterInclSeat, ivTickInterInclSeat, getContext(), getActivity(), "Condition of the interiors including the seats", strBoolean);
            }
        });

        llVehiKey.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String strBoolean[] = {"Yes", "No"};
                Util.setAlertDialogSearch(tvVehiKey, ivSelectVehiKey, ivTickVehiKey, getContext(), getActivity(), "Vehicle Key", strBoolean);
            }
        });

        llSpareTyre.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String strBoolean[] = {"Yes", "No"};
                Util.setAlertDialogSearch(tvSpareTyre, ivSelectSpareTyre, ivTickSpareTyre, getContext(), getActivity(), "Spare Tyre", strBoolean);
            }
        });

        llAirCond.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String strBoolean[] = {"Yes", "No"};
                Util.setAlertDialogSearch(tvAirCond, ivSelectAirCond, ivTickAirCond, getContext(), getActivity(), "Air Conditioner", strBoolean);
            }
        });

        llToolBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String strBoolean[] = {"Yes", "No"};
                Util.setAlertDialogSearch(tvToolBox, ivSelectToolBox, ivTickToolBox, getContext(), getActivity(), "Tool Box", strBoolean);
            }
        });

        llMusicSys.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String strBoolean[] = {"Yes", "No"};
                Util.setAlertDialogSearch(tvMusicSys, ivSelectMusicSys, ivTickMusicSys, getContext(), getActivity(), "Music System", strBoolean);
            }
        });
    }

    /**
     * Turns a stored transmission code into its label; any other code, including the empty string
     * optString gives for a missing key, yields an empty label so the field looks unpicked. A null
     * code throws, because a String switch calls hashCode.
     */
    public static String getTransText(String code) {
        switch (code) {
            case "1":
                return "Manual";
            case "2":
                return "Automatic";
            case "3":
                return "AMT";
            default:
                return "";
        }
    }

    /**
     * Maps picked vehicle-type text to its code; getVehiTypeText is its exact inverse, so
     * Transport goes to "1" and back.
     */
    public String getVehiType(String code) {
        switch (code) {
            case "Transport":
                return "1";
            case "Private":
                return "2";
            default:
                return "";
        }
    }

    public static String getVehiTypeText(String code) {
        switch (code) {
            case "1":
                return "Transport";
            case "2":
                return "Private";
            default:
                return "";
        }
    }

    /**
     * Case-sensitive lookup over the sixteen inspection-location names, and getVehiInsLocText maps
     * every code back to the same name. Yard gives "1", while yard or an unknown name gives an
     * empty string.
     */
    public String getVehiInsLoc(String code) {
        switch (code) {
            case "Yard":
                return "1";
            case "Resident":
                return "2";
            case "RTO":
                return "3";
            case "Police Station":
                return "4";
            case "HIGHWAY":
                return "5";
            case "CUSTOMER OFFICE":
                return "6";
            case "CUSTOMER COUSIN PLACE":
                return "7";
            case "PUBLIC OFFICE":
                return "8";
            case "NEW CAR SHOWROOM":
                return "9";
            case "DEALER OFFICE":
                return "10";
            case "COURT":
                return "11";
            case "SERVICE STATION":
                return "12";
            case "LOCAL MECHANIC SHOP":
                return "13";
            case "CLIENT OFFICE":
                return "14";
            case "SHOPPING MALL":
                return "15";
            case "OTHERS":
                return "16";
            default:
                return "";
        }
    }

    /**
     * Inverse of getVehiInsLoc for codes "1" to "16"; anything else, such as a missing key read as
     * an empty string, clears the field.
     */
    public static String getVehiInsLocText(String code) {
        switch (code) {
            case "1":
                return "Yard";
            case "2":
                return "Resident";
            case "3":
                return "RTO";
            case "4":
                return "Police Station";
            case "5":
                return "HIGHWAY";
            case "6":
                return "CUSTOMER OFFICE";
            case "7":
                return "CUSTOMER COUSIN PLACE";
            case "8":
                return "PUBLIC OFFICE";
            case "9":
                return "NEW CAR SHOWROOM";
            case "10":
                return "DEALER OFFICE";
            case "11":
                return "COURT";
            case "12":
                return "SERVICE STATION";
            case "13":
                return "LOCAL MECHANIC SHOP";
            case "14":
                return "CLIENT OFFICE";
            case "15":
                return "SHOPPING MALL";
            case "16":
                return "OTHERS";
            default:
                return "";
        }
    }

    /**
     * Maps a sub-category name to its code and also leaves the result in the static
     * strVehiSubCate. For example, MHCV gives "7"; "6" has no name in either direction.
     */
    public String getVehiSubCateCode(String vehiSubCate) {

        switch (vehiSubCate) {
            case "LCV":
                strVehiSubCate = "3";
                break;
            case "SCV":
                strVehiSubCate = "4";
                break;
            case "BUS":
                strVehiSubCate = "5";
                break;
            case "MHCV":
                strVehiSubCate = "7";
                break;
            case "ICV":
                strVehiSubCate = "8";
                break;
            default:
                strVehiSubCate = "";
                break;
        }
        return strVehiSubCate;
    }

    /**
     * Inverse of getVehiSubCateCode for codes 3, 4, 5, 7 and 8; it writes the same static field
     * and is used by jsonToText.
     */
    public static String getVehiSubCateText(String vehiSubCateCode) {

        switch (vehiSubCateCode) {
            case "3":
                strVehiSubCate = "LCV";
                break;
            case "4":
                strVehiSubCate = "SCV";
                break;
            case "5":
                strVehiSubCate = "BUS";
                break;
            case "7":
                strVehiSubCate = "MHCV";
                break;
            case "8":
                strVehiSubCate = "ICV";
                break;
            default:
                strVehiSubCate = "";
                break;
        }
        return strVehiSubCate;
    }

    /**
     * Payload for the getValFields request that fills this step from the server. A JSONException
     * is only logged, and whatever was put before it is returned.
     */
    public JSONObject jsonMakeforFields() {
        JSONObject Jobj = new JSONObject();

        try {
            Jobj.put("access_token", Util.getstringvaluefromkey(getActivity(), "accessToken"));
            Jobj.put("vehicle_cat", "4");
            Jobj.put("lead_id", Mainscreen.strLeadId);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return Jobj;
    }

    /**
     * Builds the step-two submission from the widgets, turning picked labels into codes through
     * this class's mappers and UtilMethods. The GPS keys and the company-specific keys are added
     * only when their conditions hold.
     */
    public JSONObject jsonMake() {
        JSONObject Jobj = new JSONObject();

        try {
            Jobj.put("access_token", Util.getstringvaluefromkey(getActivity(), "accessToken").trim());

            // Type and sub-category are trimmed before mapping, because the mappers compare exact
            // strings.
            Jobj.put("vehi_type", getVehiType(tvVehiType.getText().toString().trim()));
            Jobj.put("vehi_subcategory", getVehiSubCateCode(tvVehiCateCV.getText().toString().trim()));
            Jobj.put("manufact_mon_year", tvYOMCV.getText().toString().trim());
            Jobj.put("make_name", tvMakeCV.getText().toString());
            Jobj.put("model_name", tvModelCV.getText().toString());
            Jobj.put("variant_name",tvVariantCV.getText().toString());
            // variant_name is the shown text and variant is the tag the variant picker left on the
            // view, so both must be set before submitting.
            Jobj.put("variant", tvVariantCV.getTag().toString());
            // Location is sent from Mainscreen.strLocation, not from tvLocationCV; jsonToText
            // restores both, turning the code into a city name for display.
            Jobj.put("reg_location", Mainscreen.strLocation.trim());
            Jobj.put("color", tvColorCV.getText().toString());
            Jobj.put("fuel", UtilMethods.Companion.getFuelCode(tvFuelCV.getText().toString().trim()));
            // Fuel and transmission go out as codes from UtilMethods; jsonToText reverses them
            // with UtilMethods.getFuelText and this class's getTransText.
            Jobj.put("transmission", UtilMethods.Companion.getTransCode(tvTransmissionCV.getText().toString().trim()));

            // The owners picker offers "5+" as its top choice, and it is sent as "6". For example,
            // "5+" becomes "6" and "3" stays "3". jsonToText maps a stored "6" back to "5+".
            Jobj.put("owners", tvNoofOwnersCV.getText().toString().replace("5+", "6").trim());
            Jobj.put("odo_mtr", etOdoReadingCV.getText().toString().trim());
            Jobj.put("reg_number", etVehRegNumberCV.getText().toString().trim());
            Jobj.put("chassis_number", etChassisNoCV.getText().toString().trim());
            Jobj.put("engine_number", etEngineNumberCV.getText().toString().trim());
            Jobj.put("major_issues", tvMajorIssuesCV.getText().toString().trim());
            Jobj.put("reg_year_mon", tvVehRegYearCV.getText().toString().trim());
            Jobj.put("vehicle_summary", etVehSummaryCV.getText().toString().trim());
            Jobj.put("lead_id", Mainscreen.strLeadId);
            Jobj.put("owner_name", etOwnerNameCV.getText().toString().trim());


            Jobj.put("no_of_seats", etNoSeatsCV.getText().toString().trim());
            Jobj.put("veh_tonnage", etVehiTonnageCV.getText().toString().trim());

            // Accident and inspection location go out as codes; jsonToText reverses them with
            // getYesNoText and getVehiInsLocText.
            Jobj.put("accident", UtilMethods.Companion.getYesNoNumber(tvAccidentCV.getText().toString().trim()));
            Jobj.put("inspected_location", getVehiInsLoc(tvInsLocCV.getText().toString().trim()));
            Jobj.put("load_body", tvBtypeCV.getText().toString());
            Jobj.put("engine_cc", etEngineCC.getText().toString().trim());
            Jobj.put("vehi_category", "4");
            // GPS keys are added only when strIs_gps is "1", the same test that hides their rows
            // in initView and guards their restore in jsonToText.
            if (Mainscreen.strIs_gps.equals("1")) {
                Jobj.put("il_transporter_name", et_transporter_name.getText().toString().trim());
                Jobj.put("il_transporter_address", et_transporter_address.getText().toString().trim());
                Jobj.put("il_agent_name", et_agent_name.getText().toString().trim());
                Jobj.put("il_agent_contact", et_agent_contact.getText().toString().trim());
                Jobj.put("il_driver_contact_no", et_driver_contact_no.getText().toString().trim());
                // The IMEI sent is Mainscreen.strDeviceIMIE, not the text of tv_driver_imei_no.
                // jsonToText restores only that static, which is also the one the Next gate reads.
                Jobj.put("il_driver_imei_no", Mainscreen.strDeviceIMIE);
                Jobj.put("il_sim_no", et_sim_no.getText().toString().trim());
                // Replacement order matters: Not Working must be replaced before Working, or Not
                // Working would become Not 1. Not Available contains no Working and is handled
                // safely after them.
                Jobj.put("il_fog_spot_light", tv_fog_spot_light.getText().toString().trim()
                        .replace("Not Working", "2")
                        .replace("Working", "1")
                        .replace("Not Available", "3"));
                // Not Available must be replaced before Available; if they were swapped, Not
                // Available would become Not 1.
                Jobj.put("il_tool_set", tv_tool_set.getText().toString().trim()
                        .replace("Not Available", "2")
                        .replace("Available", "1"));
                Jobj.put("il_Dent_Damage", tv_Dent_Damage.getText().toString().trim()
                        .replace("Front", "1")
                        .replace("Rear", "2")
                        .replace("Left Side", "3")
                        .replace("Right Side", "4")
                        .replace("No Dent or Damage", "5"));
                // The longer labels come first and no label contains another, so each maps whole;
                // for example, Only Left mirror Available gives 3.
                Jobj.put("il_side_mirror", tv_side_mirror.getText().toString().trim()
                        .replace("Both Mirror Available", "1")
                        .replace("Only Right mirror Available", "2")
                        .replace("Only Left mirror Available", "3")
                        .replace("Not Available", "4"));
            }

            if (Mainscreen.strComp_Name.equals("Mahindra & Mahindra Financial Services Ltd") && Mainscreen.strVehiType.equals("2")) {
                Jobj.put("mf_vehicle_registred", UtilMethods.Companion.getYesNoNumber(tvVehiRegis.getText().toString()));
                // Label-to-code replacements for the two three-choice answers; jsonToText reverses
                // them digit by digit.
                Jobj.put("mf_damage_occurred", tvDamageOcc.getText().toString()
                        .replace("Total Damage", "1")
                        .replace("Partial Damage", "2")
                        .replace("No Damage", "3"));
                Jobj.put("mf_interiors_condition", tvInterInclSeat.getText().toString()
                        .replace("Good", "1")
                        .replace("Average", "2")
                        .replace("Bad", "3"));
                Jobj.put("mf_vehicle_key", UtilMethods.Companion.getYesNoNumber(tvVehiKey.getText().toString()));
                Jobj.put("mf_spare_tyre", UtilMethods.Companion.getYesNoNumber(tvSpareTyre.getText().toString()));
                Jobj.put("mf_air_conditioner", UtilMethods.Companion.getYesNoNumber(tvAirCond.getText().toString()));
                Jobj.put("mf_tool_box", UtilMethods.Companion.getYesNoNumber(tvToolBox.getText().toString()));
                Jobj.put("mf_music_system", UtilMethods.Companion.getYesNoNumber(tvMusicSys.getText().toString()));
            }



        } catch (JSONException e) {
            e.printStackTrace();
        }
        return Jobj;
    }

    /**
     * Token-only payload shared by the Location and GetDevices requests.
     */
    public JSONObject jsonMakeforLocation() {
        JSONObject Jobj = new JSONObject();
        try {
            Jobj.put("access_token", Util.getstringvaluefromkey(getActivity(), "accessToken"));

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return Jobj;
    }

    /**
     * Sends the text currently shown in tv_driver_imei_no as imei, so it must be called after that
     * text is set, which is when the TextWatcher calls it.
     */
    public JSONObject jsonMakeforDeviceStatus() {
        JSONObject Jobj = new JSONObject();
        try {
            Jobj.put("access_token", Util.getstringvaluefromkey(getActivity(), "accessToken"));
            Jobj.put("imei", tv_driver_imei_no.getText().toString());

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return Jobj;
    }

    /**
     * Body-type request payload built from the make, model and variant ids held in Mainscreen,
     * plus category "4".
     */
    public JSONObject jsonMakeforBType() {
        JSONObject Jobj = new JSONObject();
        try {
            Jobj.put("access_token", Util.getstringvaluefromkey(getActivity(), "accessToken"));
            Jobj.put("variant_id", Mainscreen.strVariant);
            Jobj.put("make_id", Mainscreen.strMake);
            Jobj.put("model_id", Mainscreen.strModel);
            Jobj.put("veh_cat", "4");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return Jobj;
    }

    /**
     * Static so that code without a fragment instance can show body-type options; depends on the
     * context, activity and res that initView caches. Keys and values are passed as two arrays.
     */
    public static void loadBTypeCV(String[] strArrayKey, String[] strArrayValue) {
        Util.setAlertDialogSearch(tvBtypeCV, ivBtypeCV, ivTickBtypeCV, context, activity, res.getString(R.string.body_type), strArrayKey, strArrayValue);
    }

    /**
     * Shows fetched locations for tvLocationCV, using the same cached statics.
     */
    public static void loadLocationCV(String[] strArrayKey, String[] strArrayValue) {
        Util.setAlertDialogSearch(tvLocationCV, ivLocationCV, ivTickLocationCV, context, activity, res.getString(R.string.location), strArrayKey, strArrayValue);
    }

    /**
     * Shows fetched devices against the IMEI text view; if the dialog sets that text, the
     * TextWatcher from onClickLis requests the device's status.
     */
    public static void loadDeviceIMIE(String[] strArrayKey, String[] strArrayValue) {
        Util.setAlertDialogSearch(tv_driver_imei_no, iv_driver_imei_no, ivTick_driver_imei_no, context, activity, res.getString(R.string.device_imie), strArrayKey, strArrayValue);
    }

    /**
     * Any status other than exactly "success" resets the device pick: the static IMEI and the text
     * are cleared, the selector returns and the tick hides. The Next handler then refuses a GPS
     * lead until another device is chosen.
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
     * Replaces the contents of R.id.frame with a new step-three fragment, using the static manager
     * from initView; the transaction is not added to the back stack.
     */
    public static void loadNextCV() {
        RetailCVValuationStepThree retailStepThree = new RetailCVValuationStepThree();
        FragmentTransaction ft = fragmentM.beginTransaction();
        ft.replace(R.id.frame, retailStepThree);
        ft.commit();
    }


    /**
     * Same dialog as the four-argument setDate, but it always writes to the registration-date row.
     */
    public static void setDate(final Activity activity) {
        myCalendar = Calendar.getInstance();
        final DatePickerDialog.OnDateSetListener dd = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {
                // Only a press of OK sets isoktorepo, so this guard stops any other call to
                // onDateSet from writing a date.
                if (isoktorepo) {
                    myCalendar.set(Calendar.YEAR, year);
                    myCalendar.set(Calendar.MONTH, monthOfYear);
                    myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

                    // Registration date is stored as MM/yyyy
                    String tempdate = "";

                    // The picker's month is zero-based: for 5 March 2021, monthOfYear is 2,
                    // tempMonth is "3" and is padded to "03", giving 03/2021. December gives
                    // 12/2021 with no padding.
                    String tempMonth = String.valueOf(monthOfYear + 1);

                    tempdate = tempdate.concat(tempMonth.length() == 1 ? "0" + tempMonth : tempMonth);

                    tempdate += "/";

                    tempdate += year;


                    strDate = tempdate;


                    tvVehRegYearCV.setText(strDate);
                    ivVehRegYearCV.setVisibility(View.GONE);
                    ivTickVehRegYearCV.setVisibility(View.VISIBLE);
                }
                // Reset after every call, so the next onDateSet is ignored unless OK raises the
                // flag again.
                isoktorepo = false;

            }

        };
        Calendar calendar = Calendar.getInstance();
        int yy = calendar.get(Calendar.YEAR);
        int mm = calendar.get(Calendar.MONTH);
        int dd1 = calendar.get(Calendar.DAY_OF_MONTH);
        final DatePickerDialog da = new DatePickerDialog(activity, dd, yy, mm, dd1);
        // Cancel closes the dialog and clears the flag without touching the text or icons.
        da.setButton(DialogInterface.BUTTON_NEGATIVE, "Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (which == DialogInterface.BUTTON_NEGATIVE) {
                    dialog.cancel();
                    isoktorepo = false;
                }
            }

        });


        // OK reads the picker's current values itself and calls the listener directly after
        // raising isoktorepo.
        da.setButton(DialogInterface.BUTTON_POSITIVE, "OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    isoktorepo = true;
                    DatePicker datePicker = da.getDatePicker();
                    dd.onDateSet(datePicker, datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
                }
            }
        });

        // Future dates cannot be picked, and the dialog cannot be dismissed by Back or an outside
        // tap, so it closes only through its buttons.
        da.getDatePicker().setMaxDate(System.currentTimeMillis());
        da.setCancelable(false);
        da.show();


    }


    /**
     * Shows a date dialog opened on today; on OK it writes MM/yyyy into textView, stores it in
     * strDate, hides imageView1 and shows imageView2. onClickLis uses it for the registration-date
     * row.
     */
    public static void setDate(final Activity activity, final TextView textView, final ImageView imageView1, final ImageView imageView2) {


        myCalendar = Calendar.getInstance();


        final DatePickerDialog.OnDateSetListener dd = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {


                if (isoktorepo) {
                    myCalendar.set(Calendar.YEAR, year);
                    myCalendar.set(Calendar.MONTH, monthOfYear);
                    myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

                    // Registration date is stored as MM/yyyy
                    String tempdate = "";

                    // For 28 February 2020, monthOfYear is 1, giving 02/2020; the day goes into
                    // myCalendar but never into the text.
                    String tempMonth = String.valueOf(monthOfYear + 1);

                    tempdate = tempdate.concat(tempMonth.length() == 1 ? "0" + tempMonth : tempMonth);

                    tempdate += "/";

                    tempdate += year;


                    strDate = tempdate;

                    textView.setText(strDate);
                    imageView1.setVisibility(View.GONE);
                    imageView2.setVisibility(View.VISIBLE);
                }
                isoktorepo = false;

            }

        };


        Calendar calendar = Calendar.getInstance();

        int yy = calendar.get(Calendar.YEAR);
        int mm = calendar.get(Calendar.MONTH);
        int dd1 = calendar.get(Calendar.DAY_OF_MONTH);


        final DatePickerDialog da = new DatePickerDialog(activity, dd, yy, mm, dd1);
        da.setButton(DialogInterface.BUTTON_NEGATIVE, "Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (which == DialogInterface.BUTTON_NEGATIVE) {
                    dialog.cancel();
                    isoktorepo = false;
                }
            }

        });


        da.setButton(DialogInterface.BUTTON_POSITIVE, "OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    isoktorepo = true;
                    DatePicker datePicker = da.getDatePicker();
                    dd.onDateSet(datePicker, datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
                }
            }
        });

        // Same limits as the other overload: no future date, and no dismissal except through the
        // buttons.
        da.getDatePicker().setMaxDate(System.currentTimeMillis());
        da.setCancelable(false);
        da.show();
    }

    /**
     * Fills the form from saved or returned step-two JSON, using the inverse of each jsonMake
     * conversion. optString yields an empty string for a missing key, so absent fields clear their
     * widgets. Everything runs in one try, so a failure on any line leaves the fields after it
     * unchanged. initView must already have bound the static views.
     */
    public static void jsonToText(JSONObject json) {

        try {


            // The location code is kept in Mainscreen.strLocation for jsonMake, while the view
            // shows the city name looked up in the database.
            tvLocationCV.setText(dbAdapter.getMasterCityName(json.optString("reg_location")));
            Mainscreen.strLocation = json.optString("reg_location");
            tvBtypeCV.setText(json.optString("load_body"));

            tvVehiType.setText(getVehiTypeText(json.optString("vehi_type")));
            tvVehiCateCV.setText(getVehiSubCateText(json.optString("vehi_subcategory")));
            tvColorCV.setText(json.optString("color"));
            tvTransmissionCV.setText(getTransText(json.optString("transmission")));
            etOdoReadingCV.setText(json.optString("odo_mtr"));
            tvFuelCV.setText(UtilMethods.Companion.getFuelText(json.optString("fuel")));
            etNoSeatsCV.setText(json.optString("no_of_seats"));
            etVehRegNumberCV.setText(json.optString("reg_number"));
            tvVehRegYearCV.setText(json.optString("reg_year_mon"));
            tvNoofOwnersCV.setText(json.optString("owners").replace("6", "5+"));
            etOwnerNameCV.setText(json.optString("owner_name"));
            etVehiTonnageCV.setText(json.optString("veh_tonnage"));
            etEngineCC.setText(json.optString("engine_cc"));
            etChassisNoCV.setText(json.optString("chassis_number"));
            etEngineNumberCV.setText(json.optString("engine_number"));
            tvAccidentCV.setText(UtilMethods.Companion.getYesNoText(json.optString("accident")));
            tvMajorIssuesCV.setText(json.optString("major_issues"));
            tvInsLocCV.setText(getVehiInsLocText(json.optString("inspected_location")));
            etVehSummaryCV.setText(json.optString("vehicle_summary"));
            if (Mainscreen.strIs_gps.equals("1")) {
                et_transporter_name.setText(json.optString("il_transporter_name"));
                et_transporter_address.setText(json.optString("il_transporter_address"));
                et_agent_name.setText(json.optString("il_agent_name"));
                et_agent_contact.setText(json.optString("il_agent_contact"));
                et_driver_contact_no.setText(json.optString("il_driver_contact_no"));
                Mainscreen.strDeviceIMIE = json.optString("il_driver_imei_no");
                et_sim_no.setText(json.optString("il_sim_no"));
                // Code-to-label replacements are safe in this order because no label contains a
                // digit; for example, 2 gives Not Working.
                tv_fog_spot_light.setText(json.optString("il_fog_spot_light")
                        .replace("2", "Not Working")
                        .replace("1", "Working")
                        .replace("3", "Not Available"));
                tv_tool_set.setText(json.optString("il_tool_set")
                        .replace("2", "Not Available")
                        .replace("1", "Available"));
                tv_Dent_Damage.setText(json.optString("il_Dent_Damage")
                        .replace("1", "Front")
                        .replace("2", "Rear")
                        .replace("3", "Left Side")
                        .replace("4", "Right Side")
                        .replace("5", "No Dent or Damage"));
                tv_side_mirror.setText(json.optString("il_side_mirror")
                        .replace("1", "Both Mirror Available")
                        .replace("2", "Only Right mirror Available")
                        .replace("3", "Only Left mirror Available")
                        .replace("4", "Not Available"));
            }

            // Same company and vehicle-type test as initView and jsonMake; answers saved under
            // other conditions are not restored here.
            if (Mainscreen.strComp_Name.equals("Mahindra & Mahindra Financial Services Ltd") && Mainscreen.strVehiType.equals("2")) {
                tvVehiRegis.setText(UtilMethods.Companion.getYesNoText(json.optString("mf_vehicle_registred")));
                tvDamageOcc.setText(json.optString("mf_damage_occurred")
                        .replace("1", "Total Damage")
                        .replace("2", "Partial Damage")
                        .replace("3", "No Damage"));
                tvInterInclSeat.setText(json.optString("mf_interiors_condition")
                        .replace("1", "Good")
                        .replace("2", "Average")
                        .replace("3", "Bad"));
                tvVehiKey.setText(UtilMethods.Companion.getYesNoText(json.optString("mf_vehicle_key")));
                tvSpareTyre.setText(UtilMethods.Companion.getYesNoText(json.optString("mf_spare_tyre")));
                tvAirCond.setText(UtilMethods.Companion.getYesNoText(json.optString("mf_air_conditioner")));
                tvToolBox.setText(UtilMethods.Companion.getYesNoText(json.optString("mf_tool_box")));
                tvMusicSys.setText(UtilMethods.Companion.getYesNoText(json.optString("mf_music_system")));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void main(String[] args) {
        int sampleData[] = {6, 4, 9, 5};
        for (int i = 0; i < sampleData.length; i++) {
            for (int j = 0; j < sampleData.length-1; j++) {
                if (sampleData[j+1] < sampleData[j]) {
                    int t = sampleData[j];
                    sampleData[j] = sampleData[j+1];
                    sampleData[j+1] = t;
                }
            }
        }
        for (int i = 0; i < sampleData.length; i++) {
            System.out.print(" " + sampleData[i]);
        }
    }

}
