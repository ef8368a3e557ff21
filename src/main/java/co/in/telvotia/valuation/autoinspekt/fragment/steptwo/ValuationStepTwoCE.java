/*
 * Runs the second valuation step for vehicle category "6". initView binds the form views and fills
 * them from a saved JSON snapshot, a server field request or the lead's client values. On Next,
 * the entries are validated and then sent as "step2" along with the next step's fragment. Screen
 * text and server codes are converted by the getX/getXText pairs and by the replace chains in
 * jsonMake and jsonToText, which have to mirror each other. Most views, the activity, context,
 * resources and fragment manager are static fields set in initView, so the static loaders, setDate
 * and jsonToText only work after initView has run, and they act on the latest instance. Two
 * optional groups of rows depend on Mainscreen.strIs_gps and on a fixed client-name and
 * vehicle-type match, and the payload and the restore test the same conditions.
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
import co.in.telvotia.valuation.autoinspekt.fragment.stepthree.ValuationStepThreeCE;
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
 * Form fragment built on CommonStepFragment. initView is its override of the shared step hook, and
 * onCreateView calls it once the layout is inflated and the Next listener is attached.
 */
public class ValuationStepTwoCE extends CommonStepFragment {

    /**
     * Log tag taken from the runtime class name, so a subclass would log under its own name.
     */
    String TAG = this.getClass().getSimpleName();
    /**
     * Shared across all instances. The driver IMEI row's click listener stores the clicked row
     * here. The inflated layout in onCreateView is a separate local variable with the same name,
     * not this field.
     */
    static View view;

    Button btNextCE;

    LinearLayout llVehicleTypeCE, llYOMCE, llMakeCE, llModelCE, llVariantCE, llBtypeCE, llLocCE, llCABCE, llOdoReadingCE,
            llFuelTypeCE, llVehRegisterNoCE, llRMYCE, llNoofOwnersCE, llOwnerNameCE, llChassisNoCE, llEngNoCE,
            llAccidentCE, llMajorIssuesCE, llVehSummaryCE;
    /**
     * These views are static so that static code can read and write them without an instance:
     * jsonToText, the load* callbacks and setDate. initView rebinds them each time, so after a
     * second instance is created they point at that instance's layout.
     */
    static EditText etOdoReadingCE, etVehRegNumberCE, etOwnerNameCE, etChassisNoCE, etEngNoCE, etVehSummaryCE,
            etEngineCC;
    static TextView tvVehicleTypeCE, tvYOMCE, tvMakeCE, tvModelCE, tvBtypeCE, tvVariantCE, tvLocationCE, tvCABCE, tvFuelTypeCE,
            tvRMYCE, tvNoofOwnersCE, tvAccidentCE, tvMajorIssuesCE;
    /**
     * Text views for the client-specific rows. They are written by their pick dialogs, encoded in
     * jsonMake and decoded in jsonToText, all under the same client-name and vehicle-type
     * condition.
     */
    static TextView tvVehiRegis, tvDamageOcc, tvInterInclSeat, tvVehiKey, tvSpareTyre, tvAirCond, tvToolBox, tvMusicSys, tvColor;
    /**
     * Row labels for the client-specific group. initView makes them visible together with their
     * rows when the condition holds.
     */
    static TextView tvBVehiRegis, tvBDamageOcc, tvBInterInclSeat, tvBVehiKey, tvBSpareTyre, tvBAirCond, tvBToolBox, tvBMusicSys,
            tvBColor;
    static ImageView ivBtypeCE, ivSelectVehicleTypeCE, ivSelectYOMCE, ivSelectMakeCE, ivSelectModelCE, ivSelectVariantCE,
            ivSelectLocationCE, ivSelectCABCE, ivSelectFuelTypeCE, ivSelectRMYCE, ivSelectNoofOwnersCE, ivSelectAccidentCE,
            ivSelectMajorIssuesCE;
    /**
     * Select-arrow icons for the client-specific rows. They are instance fields because only the
     * click listeners use them.
     */
    ImageView ivSelectVehiRegis, ivSelectDamageOcc, ivSelectInterInclSeat, ivSelectVehiKey, ivSelectSpareTyre,
            ivSelectAirCond, ivSelectToolBox, ivSelectMusicSys, ivSelectColor;
    /**
     * Tick icons that show a row has a value. The static ones are shared with the static loaders,
     * which pass them to Util.setAlertDialogSearch, and with setDate, which shows them.
     */
    static ImageView ivTickBtypeCE, ivTickVehicleTypeCE, ivTickYOMCE, ivTickMakeCE, ivTickModelCE, ivTickVariantCE,
            ivTickLocationCE, ivTickCABCE, ivTickFuelTypeCE, ivTickRMYCE, ivTickNoofOwnersCE, ivTickAccidentCE,
            ivTickMajorIssuesCE;
    ImageView ivTickVehiRegis, ivTickDamageOcc, ivTickInterInclSeat, ivTickVehiKey, ivTickSpareTyre, ivTickAirCond,
            ivTickToolBox, ivTickMusicSys, ivTickColor;

    LinearLayout llVehiRegis, llDamageOcc, llInterInclSeat, llVehiKey, llSpareTyre, llAirCond, llToolBox, llMusicSys, llColor;

    /**
     * Rows that exist only for the GPS flow. initView hides them when Mainscreen.strIs_gps is not
     * "1", and jsonMake and jsonToText handle their values only under the same flag.
     */
    LinearLayout ll_transporter_name, ll_transporter_address, ll_agent_name, ll_agent_contact, ll_driver_contact_no,
            ll_driver_imei_no, ll_sim_no, ll_fog_spot_light, ll_tool_set, ll_Dent_Damage, ll_side_mirror;
    /**
     * Free-text GPS fields. jsonMake trims them before sending, and jsonToText writes the saved
     * values back untouched.
     */
    static EditText et_transporter_name, et_transporter_address, et_agent_name, et_agent_contact, et_driver_contact_no,
            et_sim_no;
    /**
     * Choice-based GPS fields. The fog light, tool set, dent and mirror labels are turned into
     * digit codes by replace chains in jsonMake. The IMEI text view drives the device status
     * request through its text watcher.
     */
    static TextView tv_fog_spot_light, tv_tool_set, tv_Dent_Damage, tv_side_mirror, tv_driver_imei_no;
    static ImageView iv_transporter_name, iv_transporter_address, iv_agent_name, iv_agent_contact, iv_driver_contact_no,
            iv_driver_imei_no, iv_sim_no, iv_fog_spot_light, iv_tool_set, iv_Dent_Damage, iv_side_mirror;
    static ImageView ivTick_transporter_name, ivTick_transporter_address, ivTick_agent_name, ivTick_agent_contact,
            ivTick_driver_contact_no, ivTick_driver_imei_no, ivTick_sim_no, ivTick_fog_spot_light, ivTick_tool_set,
            ivTick_Dent_Damage, ivTick_side_mirror;
    /**
     * Divider views placed next to each GPS row. They are hidden together with the rows, so no
     * stray separators remain when the GPS flow is off.
     */
    TextView div_transporter_name, div_transporter_address, div_agent_name, div_agent_contact, div_driver_contact_no,
            div_driver_imei_no, div_sim_no, div_fog_spot_light, div_tool_set, div_Dent_Damage, div_side_mirror;

    /**
     * Captured in initView and used by loadNextCE to swap in the next step. Calling loadNextCE
     * before any initView would dereference null.
     */
    static public FragmentManager fragmentM;
    /**
     * Activity, context and resources captured in initView for the static load* methods. Those
     * methods cannot call getActivity or getResources themselves.
     */
    static Activity activity;
    static Context context;
    static Resources res;

    /**
     * Local database singleton. jsonToText uses it to turn a saved location id into the city name
     * shown on screen.
     */
    static public AISQLLiteAdapter dbAdapter;
    ScrollView svTop;
    /**
     * Manages the month-year, make, model and variant rows. The Next handler asks it whether those
     * selections are complete, and initView creates it before any saved values are restored.
     */
    private StepTwoMMVSelectionHelper stepTwoMMVSelectionHelper;

    /**
     * Calendar that setDate resets each time the date dialog opens and then sets to the picked
     * day.
     */
    static Calendar myCalendar;

    /**
     * Set only by the date dialog's OK handler. The shared onDateSet listener writes a date only
     * while this flag is true and clears it after each call, so a call that does not come through
     * OK changes nothing.
     */
    static public boolean isoktorepo;
    /**
     * strDate keeps the last month/year text written by setDate. Both fields are static, so they
     * keep their values across fragment instances.
     */
    static public String strDate = "", strVehiSubCate = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.i(TAG, "onCreateView");
        // Records this screen's class name on Mainscreen so other code can tell which step is
        // showing.
        Mainscreen.currFragName = this.getClass().getSimpleName();

        // Local layout root for this instance. It hides the static field of the same name within
        // this method.
        View view = inflater.inflate(R.layout.valuation_step_two_ce, container, false);

        // Button

        btNextCE = (Button) view.findViewById(R.id.btNextCE);
        // Validation runs in fixed stages. First every required field must be non-empty, then the
        // registration, engine, chassis and odometer checks run in turn, and only after that does
        // the GPS IMEI gate decide whether to submit. The first failing stage shows one alert and
        // stops.
        btNextCE.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // These values are read untrimmed. The length checks below trim them, as jsonMake
                // does before sending.
                String strOdoReading = etOdoReadingCE.getText().toString();
                String strEngNo = etEngNoCE.getText().toString();
                String strChassisNo = etChassisNoCE.getText().toString();
                String vehRegNumber = etVehRegNumberCE.getText().toString();
                String vehSSumm = etVehSummaryCE.getText().toString();
                String majorIssues = tvMajorIssuesCE.getText().toString();
                String vehLocation = tvLocationCE.getText().toString();

                // In this empty check, engine CC, owner name and summary are compared after
                // trimming, so a value of only spaces counts as empty. The other text fields are
                // compared as typed. The MMV helper must also report its mandatory selections as
                // made.
                if (tvVehicleTypeCE.getText().toString().equals("") || tvYOMCE.getText().toString().equals("") ||
                        tvMakeCE.getText().toString().equals("") || tvModelCE.getText().toString().equals("") ||
                        tvVariantCE.getText().toString().equals("") || tvLocationCE.getText().toString().equals("") ||
                        tvCABCE.getText().toString().equals("") || strOdoReading.equals("") ||
                        etEngineCC.getText().toString().trim().equals("") ||
                        tvFuelTypeCE.getText().toString().equals("") || vehRegNumber.equals("") ||
                        tvRMYCE.getText().toString().equals("") || tvNoofOwnersCE.getText().toString().equals("") ||
                        etOwnerNameCE.getText().toString().trim().equals("") || strChassisNo.equals("") ||
                        strEngNo.equals("") || vehSSumm.trim().equals("") || majorIssues.equals("") ||
                        vehLocation.equals("") || !stepTwoMMVSelectionHelper.areMandatoryFieldsSelectedOrNot() ||
                        tvAccidentCE.getText().toString().equals(""))
                    Util.alertMessage(activity, "Please enter all fields");
                else {
                    // Holds the odometer value as a number for the 500000 cap below. It starts at
                    // 0 so that text that cannot be parsed is never rejected by the cap.
                    int i = 0;
                    try {
                        // Text that does not parse as an int counts as 0 here, but digit strings
                        // beyond the int range count as over the cap below.
                        // "500000" is accepted and "600000" is rejected.
                        i = Integer.parseInt(strOdoReading);
                    } catch (Exception e) {
                        Log.i(TAG, "onCreateView: ");
                        // A string of digits only can fail parsing only by overflowing int, so it
                        // becomes Integer.MAX_VALUE and is rejected by the cap. Any other failing
                        // text becomes 0 and passes.
                        i = strOdoReading.matches("\\d+") ? Integer.MAX_VALUE : 0;
                    }

                    // The registration check comes first, so a bad number is reported even when
                    // the engine or chassis number is also too short. The alert gives the accepted
                    // examples, including the NA and UNREG placeholders.
                    if (!UtilsAI.Companion.isValidRegNumber(vehRegNumber)) {
                        Util.alertMessage(getActivity(), "Please enter correct registration number. Ex:TN70SS5469, NA, UNREG");
                    } else if (strEngNo.trim().length() < 7) {
                        Util.alertMessage(getActivity(), "Please enter correct engine no(min is 7 char)");
                    } else if (strChassisNo.trim().length() < 7) {
                        Util.alertMessage(getActivity(), "Please enter correct chassis no(min is 7 char)");
                    } else if (i > 500000) {
                        Util.alertMessage(getActivity(), "Odometer reading should be below 500000");
                    } else if (tvAccidentCE.getText().toString().equals("No")) {

                        // In the GPS flow, a device IMEI must already be held in
                        // Mainscreen.strDeviceIMIE before submitting. That field is filled by
                        // restore or by device selection, and loadDeviceIMIEStatus clears it.
                        if (Mainscreen.strIs_gps.equals("1")) {
                            if (!Mainscreen.strDeviceIMIE.equals(""))
                                startWebCall();
                            else
                                Util.alertMessage(getActivity(), "Kindly enter the device IMIE no");
                        } else {
                            startWebCall();
                        }
                    } else if (tvMajorIssuesCE.getText().toString().equals("")) {
                        // Builds a list of the empty fields and turns each empty field's hint red.
                        // Each entry is followed by " ,", so after two entries the text is "Make
                        // ,Model ,".
                        String tmpAlert = "";
                        if (tvVehicleTypeCE.getText().toString().equals("")) {
                            tmpAlert += "Vehicle Type ,";
                            tvVehicleTypeCE.setHintTextColor(Color.parseColor("#FF0000"));
                        }
                        if (tvYOMCE.getText().toString().equals("")) {
                            tmpAlert += "Month, Year of Manufacture" + " ,";
                            tvYOMCE.setHintTextColor(Color.parseColor("#FF0000"));
                        }
                        if (tvMakeCE.getText().toString().equals("")) {
                            tmpAlert += "Make" + " ,";
                            tvMakeCE.setHintTextColor(Color.parseColor("#FF0000"));
                        }

                        if (tvModelCE.getText().toString().equals("")) {
                            tmpAlert += "Model" + " ,";
                            tvModelCE.setHintTextColor(Color.parseColor("#FF0000"));
                        }

                        if (tvVariantCE.getText().toString().equals("")) {
                            tmpAlert += "Variant" + " ,";
                            tvVariantCE.setHintTextColor(Color.parseColor("#FF0000"));
                        }

                        if (tvBtypeCE.getText().toString().equals("")) {
                            tmpAlert += "Body Type" + " ,";
                            tvBtypeCE.setHintTextColor(Color.parseColor("#FF0000"));
                        }

                        if (tvLocationCE.getText().toString().equals("")) {
                            tmpAlert += "Location" + " ,";
                            tvLocationCE.setHintTextColor(Color.parseColor("#FF0000"));
                        }

                        if (tvCABCE.getText().toString().equals("")) {
                            tmpAlert += "Cabin" + " ,";
                            tvCABCE.setHintTextColor(Color.parseColor("#FF0000"));
                        }

                        if (etOdoReadingCE.getText().toString().equals("")) {
                            tmpAlert += "Hours used" + " ,";
                            etOdoReadingCE.setHintTextColor(Color.parseColor("#FF0000"));
                        }

                        if (tvFuelTypeCE.getText().toString().equals("")) {
                            tmpAlert += "Fuel" + " ,";
                            tvFuelTypeCE.setHintTextColor(Color.parseColor("#FF0000"));
                        }

                        if (etVehRegNumberCE.getText().toString().equals("")) {
                            tmpAlert += "Vehicle registration number" + " ,";
                            etVehRegNumberCE.setHintTextColor(Color.parseColor("#FF0000"));
                        }

                        if (tvRMYCE.getText().toString().equals("")) {
                            tmpAlert += "VVehicle Registration Month, Year" + " ,";
                            tvRMYCE.setHintTextColor(Color.parseColor("#FF0000"));
                        }
                        if (tvNoofOwnersCE.getText().toString().equals("")) {
                            tmpAlert += "No of owner" + " ,";
                            tvNoofOwnersCE.setHintTextColor(Color.parseColor("#FF0000"));
                        }
                        if (etOwnerNameCE.getText().toString().equals("")) {
                            tmpAlert += "Owner Number" + " ,";
                            etOwnerNameCE.setHintTextColor(Color.parseColor("#FF0000"));
                        }
                        if (etChassisNoCE.getText().toString().equals("")) {
                            tmpAlert += "Chasis Number" + " ,";
                            etChassisNoCE.setHintTextColor(Color.parseColor("#FF0000"));
                        }

                        if (etEngNoCE.getText().toString().equals("")) {
                            tmpAlert += "Engine Number" + " ,";
                            etEngNoCE.setHintTextColor(Color.parseColor("#FF0000"));
                        }
                        if (tvAccidentCE.getText().toString().equals("")) {
                            tmpAlert += "Accident" + " ,";
                            tvAccidentCE.setHintTextColor(Color.parseColor("#FF0000"));
                        }

                        // Removes the final " ,". "Make ,Model ," becomes "Make ,Model". The
                        // length test stops substring from failing when no entry was added.
                        if (tmpAlert.length() > 2)
                            tmpAlert = tmpAlert.substring(0, tmpAlert.length() - 2);
                        Util.alertMessage(activity, "Please enter the following fields " + tmpAlert);

                    } else {
                        // Same IMEI gate as the accident-"No" branch, so every path that submits
                        // applies the GPS requirement in the same way.
                        if (Mainscreen.strIs_gps.equals("1")) {
                            if (!Mainscreen.strDeviceIMIE.equals(""))
                                startWebCall();
                            else
                                Util.alertMessage(getActivity(), "Kindly enter the device IMIE no");
                        } else {
                            startWebCall();
                        }
                    }

                }
            }
        });

        // Binding happens after the Next listener is attached. Taps arrive only after this method
        // returns, by which time initView has set every view and the MMV helper that the listener
        // reads.
        initView(view);

        return view;

    }

    /**
     * Builds the step payload and hands it to the shared web call together with the fragment for
     * the next step.
     */
    public void startWebCall() {
        try {
            JSONObject jsonObject = jsonMake();
            jsonObject.put("lead_id", Mainscreen.strLeadId);
            // Sends the data as "step2" and passes ValuationStepThreeCE as the next screen. An
            // exception while building the JSON is logged and alerted, and the user stays on this
            // screen.
            WebServicesCall.webCallNewFlow(getActivity(), getContext(), jsonObject, "step2", new ValuationStepThreeCE());
        } catch (Exception e) {
            Log.i(TAG, "startWebCall: " + e.getMessage());
            Util.alertMessage(getActivity(), "Unable to submit. Please check all fields and try again");
        }
    }

    // binds all the views and loads the saved values
    @Override
    public void initView(View view) {

        // These static fields are overwritten each time, so static callbacks always use the most
        // recently initialised instance's activity and fragment manager.
        fragmentM = getFragmentManager();
        activity = getActivity();
        context = getContext();
        res = getResources();

        // The adapter is fetched here, before jsonToText runs further down. jsonToText needs it to
        // look up the location name.
        dbAdapter = AISQLLiteAdapter.getInstance();

        /* Linear layouts */
        llVehicleTypeCE = (LinearLayout) view.findViewById(R.id.llVehicleTypeCE);
        llYOMCE = (LinearLayout) view.findViewById(R.id.llYOMCE);
        llMakeCE = (LinearLayout) view.findViewById(R.id.llMakeCE);
        llModelCE = (LinearLayout) view.findViewById(R.id.llModelCE);
        llVariantCE = (LinearLayout) view.findViewById(R.id.llVariantCE);
        llBtypeCE = (LinearLayout) view.findViewById(R.id.llBtypeCE);
        llLocCE = (LinearLayout) view.findViewById(R.id.llLocCE);
        llCABCE = (LinearLayout) view.findViewById(R.id.llCABCE);
        llOdoReadingCE = (LinearLayout) view.findViewById(R.id.llOdoReadingCE);
        llFuelTypeCE = (LinearLayout) view.findViewById(R.id.llFuelTypeCE);
        llVehRegisterNoCE = (LinearLayout) view.findViewById(R.id.llVehRegisterNoCE);
        llRMYCE = (LinearLayout) view.findViewById(R.id.llRMYCE);
        llNoofOwnersCE = (LinearLayout) view.findViewById(R.id.llNoofOwnersCE);
        llOwnerNameCE = (LinearLayout) view.findViewById(R.id.llOwnerNameCE);
        llChassisNoCE = (LinearLayout) view.findViewById(R.id.llChassisNoCE);
        llEngNoCE = (LinearLayout) view.findViewById(R.id.llEngNoCE);
        llAccidentCE = (LinearLayout) view.findViewById(R.id.llAccidentCE);
        llMajorIssuesCE = (LinearLayout) view.findViewById(R.id.llMajorIssuesCE);
        llVehSummaryCE = (LinearLayout) view.findViewById(R.id.llVehSummaryCE);

        /* Text views */
        tvVehicleTypeCE = (TextView) view.findViewById(R.id.tvVehicleTypeCE);
        tvYOMCE = (TextView) view.findViewById(R.id.tvYOMCE);
        tvMakeCE = (TextView) view.findViewById(R.id.tvMakeCE);
        tvModelCE = (TextView) view.findViewById(R.id.tvModelCE);
        tvBtypeCE = (TextView) view.findViewById(R.id.tvBtypeCE);
        tvVariantCE = (TextView) view.findViewById(R.id.tvVariantCE);
        tvLocationCE = (TextView) view.findViewById(R.id.tvLocationCE);
        tvCABCE = (TextView) view.findViewById(R.id.tvCABCE);
        tvFuelTypeCE = (TextView) view.findViewById(R.id.tvFuelTypeCE);
        tvRMYCE = (TextView) view.findViewById(R.id.tvRMYCE);
        tvNoofOwnersCE = (TextView) view.findViewById(R.id.tvNoofOwnersCE);
        tvAccidentCE = (TextView) view.findViewById(R.id.tvAccidentCE);
        tvMajorIssuesCE = (TextView) view.findViewById(R.id.tvMajorIssuesCE);

        /* Image views */
        ivSelectVehicleTypeCE = (ImageView) view.findViewById(R.id.ivSelectVehicleTypeCE);
        ivSelectYOMCE = (ImageView) view.findViewById(R.id.ivSelectYOMCE);
        ivSelectMakeCE = (ImageView) view.findViewById(R.id.ivSelectMakeCE);
        ivSelectModelCE = (ImageView) view.findViewById(R.id.ivSelectModelCE);
        ivSelectVariantCE = (ImageView) view.findViewById(R.id.ivSelectVariantCE);
        ivBtypeCE = (ImageView) view.findViewById(R.id.ivBtypeCE);
        ivSelectLocationCE = (ImageView) view.findViewById(R.id.ivSelectLocationCE);
        ivSelectCABCE = (ImageView) view.findViewById(R.id.ivSelectCABCE);
        ivSelectFuelTypeCE = (ImageView) view.findViewById(R.id.ivSelectFuelTypeCE);
        ivSelectRMYCE = (ImageView) view.findViewById(R.id.ivSelectRMYCE);
        ivSelectNoofOwnersCE = (ImageView) view.findViewById(R.id.ivSelectNoofOwnersCE);
        ivSelectAccidentCE = (ImageView) view.findViewById(R.id.ivSelectAccidentCE);
        ivSelectMajorIssuesCE = (ImageView) view.findViewById(R.id.ivSelectMajorIssuesCE);

        /* Image views */
        ivTickVehicleTypeCE = (ImageView) view.findViewById(R.id.ivTickVehicleTypeCE);
        ivTickYOMCE = (ImageView) view.findViewById(R.id.ivTickYOMCE);
        ivTickMakeCE = (ImageView) view.findViewById(R.id.ivTickMakeCE);
        ivTickModelCE = (ImageView) view.findViewById(R.id.ivTickModelCE);
        ivTickVariantCE = (ImageView) view.findViewById(R.id.ivTickVariantCE);
        ivTickBtypeCE = (ImageView) view.findViewById(R.id.ivTickBtypeCE);
        ivTickLocationCE = (ImageView) view.findViewById(R.id.ivTickLocationCE);
        ivTickCABCE = (ImageView) view.findViewById(R.id.ivTickCABCE);
        ivTickFuelTypeCE = (ImageView) view.findViewById(R.id.ivTickFuelTypeCE);
        ivTickRMYCE = (ImageView) view.findViewById(R.id.ivTickRMYCE);
        ivTickNoofOwnersCE = (ImageView) view.findViewById(R.id.ivTickNoofOwnersCE);
        ivTickAccidentCE = (ImageView) view.findViewById(R.id.ivTickAccidentCE);
        ivTickMajorIssuesCE = (ImageView) view.findViewById(R.id.ivTickMajorIssuesCE);

        /* Edit text */
        etOdoReadingCE = (EditText) view.findViewById(R.id.etOdoReadingCE);
        etVehRegNumberCE = (EditText) view.findViewById(R.id.etVehRegNumberCE);
        etOwnerNameCE = (EditText) view.findViewById(R.id.etOwnerNameCE);
        etChassisNoCE = (EditText) view.findViewById(R.id.etChassisNoCE);
        etEngNoCE = (EditText) view.findViewById(R.id.etEngNoCE);
        etVehSummaryCE = (EditText) view.findViewById(R.id.etVehSummaryCE);
        etEngineCC = view.findViewById(R.id.etEngineCC);

        svTop = (ScrollView) view.findViewById(R.id.svTopCE);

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

        llVehiRegis = (LinearLayout) view.findViewById(R.id.llVehiRegis);
        llDamageOcc = (LinearLayout) view.findViewById(R.id.llDamageOcc);
        llInterInclSeat = (LinearLayout) view.findViewById(R.id.llInterInclSeat);
        llVehiKey = (LinearLayout) view.findViewById(R.id.llVehiKey);
        llSpareTyre = (LinearLayout) view.findViewById(R.id.llSpareTyre);
        llAirCond = (LinearLayout) view.findViewById(R.id.llAirCond);
        llToolBox = (LinearLayout) view.findViewById(R.id.llToolBox);
        llMusicSys = (LinearLayout) view.findViewById(R.id.llMusicSys);
        llColor = (LinearLayout) view.findViewById(R.id.llColor);

        tvVehiRegis = (TextView) view.findViewById(R.id.tvVehiRegis);
        tvDamageOcc = (TextView) view.findViewById(R.id.tvDamageOcc);
        tvInterInclSeat = (TextView) view.findViewById(R.id.tvInterInclSeat);
        tvVehiKey = (TextView) view.findViewById(R.id.tvVehiKey);
        tvSpareTyre = (TextView) view.findViewById(R.id.tvSpareTyre);
        tvAirCond = (TextView) view.findViewById(R.id.tvAirCond);
        tvToolBox = (TextView) view.findViewById(R.id.tvToolBox);
        tvMusicSys = (TextView) view.findViewById(R.id.tvMusicSys);
        tvColor = (TextView) view.findViewById(R.id.tvColor);

        tvBVehiRegis = (TextView) view.findViewById(R.id.tvBVehiRegis);
        tvBDamageOcc = (TextView) view.findViewById(R.id.tvBDamageOcc);
        tvBInterInclSeat = (TextView) view.findViewById(R.id.tvBInterInclSeat);
        tvBVehiKey = (TextView) view.findViewById(R.id.tvBVehiKey);
        tvBSpareTyre = (TextView) view.findViewById(R.id.tvBSpareTyre);
        tvBAirCond = (TextView) view.findViewById(R.id.tvBAirCond);
        tvBToolBox = (TextView) view.findViewById(R.id.tvBToolBox);
        tvBMusicSys = (TextView) view.findViewById(R.id.tvBMusicSys);
        tvBColor = (TextView) view.findViewById(R.id.tvBColor);

        ivSelectVehiRegis = (ImageView) view.findViewById(R.id.ivSelectVehiRegis);
        ivSelectDamageOcc = (ImageView) view.findViewById(R.id.ivSelectDamageOcc);
        ivSelectInterInclSeat = (ImageView) view.findViewById(R.id.ivSelectInterInclSeat);
        ivSelectVehiKey = (ImageView) view.findViewById(R.id.ivSelectVehiKey);
        ivSelectSpareTyre = (ImageView) view.findViewById(R.id.ivSelectSpareTyre);
        ivSelectAirCond = (ImageView) view.findViewById(R.id.ivSelectAirCond);
        ivSelectToolBox = (ImageView) view.findViewById(R.id.ivSelectToolBox);
        ivSelectMusicSys = (ImageView) view.findViewById(R.id.ivSelectMusicSys);
        ivSelectColor = (ImageView) view.findViewById(R.id.ivSelectColor);

        ivTickVehiRegis = (ImageView) view.findViewById(R.id.ivTickVehiRegis);
        ivTickDamageOcc = (ImageView) view.findViewById(R.id.ivTickDamageOcc);
        ivTickInterInclSeat = (ImageView) view.findViewById(R.id.ivTickInterInclSeat);
        ivTickVehiKey = (ImageView) view.findViewById(R.id.ivTickVehiKey);
        ivTickSpareTyre = (ImageView) view.findViewById(R.id.ivTickSpareTyre);
        ivTickAirCond = (ImageView) view.findViewById(R.id.ivTickAirCond);
        ivTickToolBox = (ImageView) view.findViewById(R.id.ivTickToolBox);
        ivTickMusicSys = (ImageView) view.findViewById(R.id.ivTickMusicSys);
        ivTickColor = (ImageView) view.findViewById(R.id.ivTickColor);

        // With the GPS flag off, the GPS rows and their dividers are removed from the layout.
        // jsonMake then leaves out the il_ keys, and the IMEI gate on Next is skipped.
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

        // The client-specific rows and their labels appear only for one fixed client-name string
        // when the vehicle type is "2". jsonMake and jsonToText test exactly this condition, so if
        // it changes, all three places must change together.
        if (Mainscreen.strComp_Name.equals("Mahindra & Mahindra Financial Services Ltd") && Mainscreen.strVehiType.equals("2")) {
            llVehiRegis.setVisibility(View.VISIBLE);
            llDamageOcc.setVisibility(View.VISIBLE);
            llInterInclSeat.setVisibility(View.VISIBLE);
            llVehiKey.setVisibility(View.VISIBLE);
            llSpareTyre.setVisibility(View.VISIBLE);
            llAirCond.setVisibility(View.VISIBLE);
            llToolBox.setVisibility(View.VISIBLE);
            llMusicSys.setVisibility(View.VISIBLE);
            llColor.setVisibility(View.VISIBLE);

            tvBVehiRegis.setVisibility(View.VISIBLE);
            tvBDamageOcc.setVisibility(View.VISIBLE);
            tvBInterInclSeat.setVisibility(View.VISIBLE);
            tvBVehiKey.setVisibility(View.VISIBLE);
            tvBSpareTyre.setVisibility(View.VISIBLE);
            tvBAirCond.setVisibility(View.VISIBLE);
            tvBToolBox.setVisibility(View.VISIBLE);
            tvBMusicSys.setVisibility(View.VISIBLE);
            tvBColor.setVisibility(View.VISIBLE);

        }

        // Listeners are attached only after every row and text view has been bound above, because
        // each listener refers to those fields.
        onClickLis();

        // The IMEI is cleared before restoring. A saved snapshot can then put back its own
        // il_driver_imei_no, and without one the field stays empty, so a value from an earlier
        // lead does not carry over.
        Mainscreen.strDeviceIMIE = "";
        // "step2final" holds a saved JSON snapshot of this step. "stepDetail" and "fromQC" decide
        // whether the server is asked for stored values when there is no snapshot.
        String Values = Util.getstringvaluefromkey(activity, "step2final");
        String stepDetail = Util.getstringvaluefromkey(getActivity(), "stepDetail");
        String qcView = Util.getstringvaluefromkey(getActivity(), "fromQC");
        // The helper receives category "6" and the month-year, make, model and variant rows with
        // their icons. It is initialised before restore so that the Next check can query it.
        stepTwoMMVSelectionHelper = new StepTwoMMVSelectionHelper("6", llYOMCE, tvYOMCE, ivSelectYOMCE, ivTickYOMCE, llMakeCE, tvMakeCE, ivSelectMakeCE, ivTickMakeCE,
                llModelCE, tvModelCE, ivSelectModelCE, ivTickModelCE, llVariantCE, tvVariantCE, ivSelectVariantCE, ivTickVariantCE,
                getActivity());
        stepTwoMMVSelectionHelper.initialize();

        // Sources are tried in order: the saved snapshot, then a server fetch when stepDetail is
        // "2" or the screen was opened from QC, then the client values held on Mainscreen. Invalid
        // snapshot JSON is only logged, and the form keeps its blank state.
        if (!Values.equals("")) {

            try {
                JSONObject object = new JSONObject(Values);
                jsonToText(object);
            } catch (JSONException e) {
                e.printStackTrace();
            }

        } else if (stepDetail.equals("2")) {
            // Requests stored field values for this lead and category. The reply is handled by
            // WebServicesCall, not here.
            WebServicesCall.webCall(getActivity(), getContext(), jsonMakeforFields(), "getValFields");
        } else if (qcView.equals("True")) {
            WebServicesCall.webCall(getActivity(), getContext(), jsonMakeforFields(), "getValFields");
        } else {
            // Nothing saved and nothing to fetch, so the lead's client registration, engine and
            // chassis numbers and the customer name are used to pre-fill the form.
            setDefaultValues();
        }

        // A manufacture month-year already held on Mainscreen replaces whatever the helper or
        // restore put in that row.
        if (!Mainscreen.strManufactYear.equalsIgnoreCase("")) {
            UtilMethods.Companion.setLabel(Mainscreen.strManufactYear, tvYOMCE, ivSelectYOMCE, ivTickYOMCE);
        }

        // Marks the step detail as "1" after loading. The next visit then does not take the
        // server-fetch branch unless something sets "2" again.
        Util.setvalueAgainstKey(activity, "stepDetail", "1");

    }

    /**
     * Pre-fills four text fields from the lead's client data. Only the customer name goes through
     * Util.isValid first.
     */
    public void setDefaultValues() {
        etVehRegNumberCE.setText(Mainscreen.strClientRegNo);
        etEngNoCE.setText(Mainscreen.strClientEngineNo);
        etChassisNoCE.setText(Mainscreen.strClientChassisNo);
        etOwnerNameCE.setText(Util.isValid(Mainscreen.strClientCustName));
    }

    public void onClickLis() {

        // Asks the server for the device's status whenever IMEI text is inserted.
        tv_driver_imei_no.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // count is the number of characters inserted. Clearing the text, as
                // loadDeviceIMIEStatus does, has count 0, so clearing does not trigger another
                // status request.
                if (count > 0)
                    WebServicesCall.webCall(getActivity(), getContext(), jsonMakeforDeviceStatus(), "GetDevicesStatus");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        ll_fog_spot_light.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Options come from a string array resource. jsonMake encodes only "Working", "Not
                // Working" and "Not Available", so any other label would be sent as its text.
                String[] MStatus = getResources().getStringArray(R.array.spot_light_array);
                Util.setAlertDialogSearch(tv_fog_spot_light, iv_fog_spot_light, ivTick_fog_spot_light, getContext(), getActivity(), getResources().getString(R.string.fog_spot_light), MStatus);
            }
        });

        ll_tool_set.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // These labels must match the replace chain in jsonMake, which turns "Not
                // Available" into "2" and "Available" into "1".
                String[] MStatus = {"Available", "Not Available"};
                Util.setAlertDialogSearch(tv_tool_set, iv_tool_set, ivTick_tool_set, getContext(), getActivity(), getResources().getString(R.string.tool_set), MStatus);
            }
        });

        ll_Dent_Damage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The order here gives the codes 1 to 5 used by jsonMake and jsonToText. "No Dent
                // or Damage" is code 5.
                String[] MStatus = {"Front", "Rear", "Left Side", "Right Side", "No Dent or Damage"};
                Util.setAlertDialogSearch(tv_Dent_Damage, iv_Dent_Damage, ivTick_Dent_Damage, getContext(), getActivity(), getResources().getString(R.string.dent_damage), MStatus);
            }
        });

        ll_side_mirror.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // These four labels map to codes 1 to 4 in jsonMake. Renaming any of them would
                // send the raw label instead of its code.
                String[] MStatus = {"Both Mirror Available", "Only Right mirror Available", "Only Left mirror Available", "Not Available"};
                Util.setAlertDialogSearch(tv_side_mirror, iv_side_mirror, ivTick_side_mirror, getContext(), getActivity(), getResources().getString(R.string.side_mirror), MStatus);
            }
        });

        llVehicleTypeCE.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The options come from Util.getVehiTypeCE. jsonMake encodes the chosen label with
                // getVehiType, which knows only "CE" and "Others" and sends "" for anything else.
                Util.setAlertDialogSearch(tvVehicleTypeCE, ivSelectVehicleTypeCE, ivTickVehicleTypeCE, getContext(), getActivity(), getResources().getString(R.string.vehicle_type), Util.getVehiTypeCE);
            }
        });

        ll_driver_imei_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Stores the tapped row in the static view field before requesting the device
                // list.
                ValuationStepTwoCE.view = view;
                // The device list request sends only the access token, so it reuses the location
                // payload builder.
                WebServicesCall.webCall(getActivity(), getContext(), jsonMakeforLocation(), "GetDevices");
            }
        });

        llLocCE.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The location list is fetched from the server on each tap, not cached here.
                WebServicesCall.webCall(getActivity(), getContext(), jsonMakeforLocation(), "Location");

            }
        });

        llCABCE.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Options from Util.getCabinTypeFE. getCabinType encodes "Open" and "Closed" as
                // "1" and "2".
                Util.setAlertDialogSearch(tvCABCE, ivSelectCABCE, ivTickCABCE, getContext(), getActivity(), "Cabin", Util.getCabinTypeFE);
            }
        });

        llFuelTypeCE.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Options from Util.getCEFuel. getFuelCode encodes only "DIESEL" and "Others".
                Util.setAlertDialogSearch(tvFuelTypeCE, ivSelectFuelTypeCE, ivTickFuelTypeCE, getContext(), getActivity(), getResources().getString(R.string.fuel), Util.getCEFuel);
            }
        });

        llRMYCE.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The date dialog writes "MM/yyyy" into the registration month-year row and
                // switches its icons.
                setDate(getActivity(), tvRMYCE, ivSelectRMYCE, ivTickRMYCE);
            }
        });

        llNoofOwnersCE.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Options from Util.getOwners. jsonMake sends "5+" as "6", and jsonToText turns it
                // back.
                Util.setAlertDialogSearch(tvNoofOwnersCE, ivSelectNoofOwnersCE, ivTickNoofOwnersCE, getContext(), getActivity(), getResources().getString(R.string.no_of_owners), Util.getOwners);
            }
        });

        llAccidentCE.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A "No" here leads Next straight to the IMEI gate and submit.
                Util.setAlertDialogSearch(tvAccidentCE, ivSelectAccidentCE, ivTickAccidentCE, getContext(), getActivity(), "Accident", Util.getYesNo);
            }
        });

        llMajorIssuesCE.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A check-list dialog, unlike the single-choice rows. Whatever text it leaves in
                // the view is sent as major_issues unchanged.
                Util.setAlertDialogCheck(tvMajorIssuesCE, ivSelectMajorIssuesCE, ivTickMajorIssuesCE, getContext(), getActivity(), getResources().getString(R.string.major_issues), Util.getMajorIssuesCE);
            }
        });

        llVehiRegis.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String[] vrstatus = {"Yes", "No"};
                // The chosen "Yes" or "No" is encoded with UtilMethods getYesNoNumber in jsonMake.
                // The key, spare tyre, air conditioner, tool box and music rows work the same way.
                Util.setAlertDialogSearch(tvVehiRegis, ivSelectVehiRegis, ivTickVehiRegis, getContext(), getActivity(), "Vehicle Registred", vrstatus);
            }
        });

        llDamageOcc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String[] docc = {"Total Damage", "Partial Damage", "No Damage"};
                // The three labels map to codes 1 to 3 in jsonMake. "Total Damage" and "Partial
                // Damage" are replaced before "No Damage".
                Util.setAlertDialogSearch(tvDamageOcc, ivSelectDamageOcc, ivTickDamageOcc, getContext(), getActivity(), "The extent of Damage Occurred", docc);
            }
        });

        llInterInclSeat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String[] iinclseat = {"Good", "Average", "Bad"};
                // "Good", "Average" and "Bad" map to 1, 2 and 3 in jsonMake and back in
                // jsonToText.
                Util.setAlertDialogSearch(tvInterInclSeat, ivSelectInterInclSeat, ivTickInterInclSeat, getContext(), getActivity(), "Condition of the interiors including the seats", iinclseat);
            }
        });

        llVehiKey.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String[] vrstatus = {"Yes", "No"};
                Util.setAlertDialogSearch(tvVehiKey, ivSelectVehiKey, ivTickVehiKey, getContext(), getActivity(), "Vehicle Key", vrstatus);
            }
        });

        llSpareTyre.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String[] vrstatus = {"Yes", "No"};
                Util.setAlertDialogSearch(tvSpareTyre, ivSelectSpareTyre, ivTickSpareTyre, getContext(), getActivity(), "Spare Tyre", vrstatus);
            }
        });

        llAirCond.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String[] vrstatus = {"Yes", "No"};
                Util.setAlertDialogSearch(tvAirCond, ivSelectAirCond, ivTickAirCond, getContext(), getActivity(), "Air Conditioner", vrstatus);
            }
        });

        llToolBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String[] vrstatus = {"Yes", "No"};
                Util.setAlertDialogSearch(tvToolBox, ivSelectToolBox, ivTickToolBox, getContext(), getActivity(), "Tool Box", vrstatus);
            }
        });

        llMusicSys.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String[] vrstatus = {"Yes", "No"};
                Util.setAlertDialogSearch(tvMusicSys, ivSelectMusicSys, ivTickMusicSys, getContext(), getActivity(), "Music System", vrstatus);
            }
        });

        llColor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The colour is sent and restored as its text, with no code mapping.
                Util.setAlertDialogSearch(tvColor, ivSelectColor, ivTickColor, getContext(), getActivity(), "Color", Util.getColor);
            }
        });

    }

    /**
     * Turns the fuel label into a server code. "DIESEL" gives "1", "Others" gives "2", and any
     * other label, including an empty one, gives "".
     */
    public String getFuelCode(String Fuel) {
        String fuelCode = "";
        switch (Fuel) {
            case "DIESEL":
                fuelCode = "1";
                break;
            case "Others":
                fuelCode = "2";
                break;
        }
        return fuelCode;
    }

    /**
     * Inverse of getFuelCode, used by jsonToText. "1" gives "DIESEL", and an unknown code gives
     * "", which leaves the row blank.
     */
    public static String getFuelText(String Fuel) {
        String fuelCode = "";
        switch (Fuel) {
            case "1":
                fuelCode = "DIESEL";
                break;
            case "2":
                fuelCode = "Others";
                break;
        }
        return fuelCode;
    }


    /**
     * Turns the vehicle type label into a code: "CE" gives "1", "Others" gives "2", anything else
     * gives "".
     */
    public String getVehiType(String VT) {
        String vTypeCode = "";
        switch (VT) {
            case "CE":
                vTypeCode = "1";
                break;
            case "Others":
                vTypeCode = "2";
                break;
        }
        return vTypeCode;
    }

    /**
     * Inverse of getVehiType, used by jsonToText to show a saved code. It is static so that static
     * restore code can call it.
     */
    public static String getVehiTypeText(String VT) {
        String vTypeCode = "";
        switch (VT) {
            case "1":
                vTypeCode = "CE";
                break;
            case "2":
                vTypeCode = "Others";
                break;
        }
        return vTypeCode;
    }

    /**
     * Cabin label to code: "Open" gives "1", "Closed" gives "2". Matching is case-sensitive, so
     * "open" gives "".
     */
    public String getCabinType(String Cabin) {
        String CabinCode = "";
        switch (Cabin) {
            case "Open":
                CabinCode = "1";
                break;
            case "Closed":
                CabinCode = "2";
                break;
        }
        return CabinCode;
    }

    /**
     * Inverse of getCabinType, used when restoring a saved snapshot.
     */
    public static String getCabinTypeText(String Cabin) {
        String CabinCode = "";
        switch (Cabin) {
            case "1":
                CabinCode = "Open";
                break;
            case "2":
                CabinCode = "Closed";
                break;
        }
        return CabinCode;
    }

    /**
     * Maps an inspection location label to a code from "1" to "16" in the order listed. "POLICE
     * STATION" in capitals does not match "Police Station" and gives "".
     */
    public String getVehiInsLoc(String VTINS) {
        String vTypeCode = "";
        switch (VTINS) {
            case "Yard":
                vTypeCode = "1";
                break;
            case "Resident":
                vTypeCode = "2";
                break;
            case "RTO":
                vTypeCode = "3";
                break;
            case "Police Station":
                vTypeCode = "4";
                break;
            case "HIGHWAY":
                vTypeCode = "5";
                break;
            case "CUSTOMER OFFICE":
                vTypeCode = "6";
                break;
            case "CUSTOMER COUSIN PLACE":
                vTypeCode = "7";
                break;
            case "PUBLIC OFFICE":
                vTypeCode = "8";
                break;
            case "NEW CAR SHOWROOM":
                vTypeCode = "9";
                break;
            case "DEALER OFFICE":
                vTypeCode = "10";
                break;
            case "COURT":
                vTypeCode = "11";
                break;
            case "SERVICE STATION":
                vTypeCode = "12";
                break;
            case "LOCAL MECHANIC SHOP":
                vTypeCode = "13";
                break;
            case "CLIENT OFFICE":
                vTypeCode = "14";
                break;
            case "SHOPPING MALL":
                vTypeCode = "15";
                break;
            case "OTHERS":
                vTypeCode = "16";
                break;
        }
        return vTypeCode;
    }

    /**
     * Payload for the "getValFields" request: access token, category "6" and the current lead id.
     */
    public JSONObject jsonMakeforFields() {

        JSONObject mainObjGetFields = new JSONObject();

        try {
            mainObjGetFields.put("access_token", Util.getstringvaluefromkey(getActivity(), "accessToken"));
            mainObjGetFields.put("vehicle_cat", "6");
            mainObjGetFields.put("lead_id", Mainscreen.strLeadId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return mainObjGetFields;
    }

    /**
     * Collects every field into the step payload. Coded fields go through the mapping helpers, and
     * free text is trimmed. A JSONException is only logged, and the object built so far is
     * returned.
     */
    public JSONObject jsonMake() {

        JSONObject jsonObj = new JSONObject();

        try {

            jsonObj.put("access_token", Util.getstringvaluefromkey(getActivity(), "accessToken"));
            jsonObj.put("lead_id", Mainscreen.strLeadId);
            // Stores the code, not the label. An unmapped label is sent as "".
            jsonObj.put("vehi_type", getVehiType(tvVehicleTypeCE.getText().toString()));
            jsonObj.put("manufact_mon_year", tvYOMCE.getText().toString());
            jsonObj.put("make_name", tvMakeCE.getText().toString());
            jsonObj.put("model_name", tvModelCE.getText().toString());
            jsonObj.put("variant_name", tvVariantCE.getText().toString());
            // The variant id is taken from the view's tag. If no tag is set, getTag() returns null
            // and toString() throws a NullPointerException, which is not a JSONException and
            // therefore reaches the catch in startWebCall.
            jsonObj.put("variant", tvVariantCE.getTag().toString());
            // The location id comes from Mainscreen.strLocation, not from the displayed city name.
            // jsonToText keeps the two in step.
            jsonObj.put("reg_location", Mainscreen.strLocation);
            jsonObj.put("cabin_type", getCabinType(tvCABCE.getText().toString()));
            jsonObj.put("hours_used", etOdoReadingCE.getText().toString().trim());
            jsonObj.put("fuel", getFuelCode(tvFuelTypeCE.getText().toString()));
            jsonObj.put("reg_number", etVehRegNumberCE.getText().toString().trim());
            jsonObj.put("reg_year_mon", tvRMYCE.getText().toString());
            // Only the "5+" option is rewritten, to "6". Other owner counts are sent as the digits
            // shown.
            jsonObj.put("owners", tvNoofOwnersCE.getText().toString().replace("5+", "6"));
            jsonObj.put("owner_name", etOwnerNameCE.getText().toString().trim());
            jsonObj.put("chassis_number", etChassisNoCE.getText().toString().trim());
            jsonObj.put("engine_number", etEngNoCE.getText().toString().trim());
            // Yes/No text becomes the number that UtilMethods getYesNoNumber gives.
            jsonObj.put("accident", UtilMethods.Companion.getYesNoNumber(tvAccidentCE.getText().toString()));
            jsonObj.put("major_issues", tvMajorIssuesCE.getText().toString());
            jsonObj.put("vehicle_summary", etVehSummaryCE.getText().toString().trim());
            jsonObj.put("engine_cc", etEngineCC.getText().toString().trim());
            jsonObj.put("vehi_category", "6");

            if (Mainscreen.strIs_gps.equals("1")) {

                // The GPS keys are added only when the GPS flag is "1". With the flag off they are
                // absent from the payload rather than empty.
                jsonObj.put("il_transporter_name", et_transporter_name.getText().toString().trim());
                jsonObj.put("il_transporter_address", et_transporter_address.getText().toString().trim());
                jsonObj.put("il_agent_name", et_agent_name.getText().toString().trim());
                jsonObj.put("il_agent_contact", et_agent_contact.getText().toString().trim());
                jsonObj.put("il_driver_contact_no", et_driver_contact_no.getText().toString().trim());
                // The IMEI comes from Mainscreen.strDeviceIMIE, not from the text view. jsonToText
                // restores only that field, which is also the one the GPS check on Next reads.
                jsonObj.put("il_driver_imei_no", Mainscreen.strDeviceIMIE);
                jsonObj.put("il_sim_no", et_sim_no.getText().toString().trim());

                // "Not Working" has to be replaced before "Working". Otherwise "Not Working" would
                // become "Not 1" and never match the longer label.
                jsonObj.put("il_fog_spot_light", tv_fog_spot_light.getText().toString().trim().replace("Not Working", "2").replace("Working", "1").replace("Not Available", "3"));
                // "Not Available" is replaced first for the same reason. Done the other way round,
                // it would become "Not 1".
                jsonObj.put("il_tool_set", tv_tool_set.getText().toString().trim().replace("Not Available", "2").replace("Available", "1"));
                // None of the replacement digits occurs in a later label, so replacing in sequence
                // maps each label on its own. "Left Side" gives "3".
                jsonObj.put("il_Dent_Damage", tv_Dent_Damage.getText().toString().trim().replace("Front", "1").replace("Rear", "2").replace("Left Side", "3").replace("Right Side", "4").replace("No Dent or Damage", "5"));
                jsonObj.put("il_side_mirror", tv_side_mirror.getText().toString().trim().replace("Both Mirror Available", "1").replace("Only Right mirror Available", "2").replace("Only Left mirror Available", "3").replace("Not Available", "4"));

            }

            // The same client and vehicle-type condition that made these rows visible in initView.
            if (Mainscreen.strComp_Name.equals("Mahindra & Mahindra Financial Services Ltd") && Mainscreen.strVehiType.equals("2")) {
                jsonObj.put("mf_vehicle_registred", UtilMethods.Companion.getYesNoNumber(tvVehiRegis.getText().toString()));
                // Each label is replaced by its code in sequence. "Partial Damage" gives "2", and
                // an empty view stays "".
                jsonObj.put("mf_damage_occurred", tvDamageOcc.getText().toString().replace("Total Damage", "1").replace("Partial Damage", "2").replace("No Damage", "3"));
                jsonObj.put("mf_interiors_condition", tvInterInclSeat.getText().toString().replace("Good", "1").replace("Average", "2").replace("Bad", "3"));
                jsonObj.put("mf_vehicle_key", UtilMethods.Companion.getYesNoNumber(tvVehiKey.getText().toString()));
                jsonObj.put("mf_spare_tyre", UtilMethods.Companion.getYesNoNumber(tvSpareTyre.getText().toString()));
                jsonObj.put("mf_air_conditioner", UtilMethods.Companion.getYesNoNumber(tvAirCond.getText().toString()));
                jsonObj.put("mf_tool_box", UtilMethods.Companion.getYesNoNumber(tvToolBox.getText().toString()));
                jsonObj.put("mf_music_system", UtilMethods.Companion.getYesNoNumber(tvMusicSys.getText().toString()));
                jsonObj.put("mf_color", tvColor.getText().toString());
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return jsonObj;
    }

    /**
     * Holds only the access token. It serves the location list and the device list requests.
     */
    public JSONObject jsonMakeforLocation() {

        JSONObject mainObjGetFields = new JSONObject();
        try {
            mainObjGetFields.put("access_token", Util.getstringvaluefromkey(getActivity(), "accessToken"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return mainObjGetFields;
    }

    /**
     * Payload for a body type lookup: the variant, make and model ids held on Mainscreen plus
     * category "6".
     */
    public JSONObject jsonMakeforBType() {

        JSONObject mainObjGetFields = new JSONObject();

        try {
            mainObjGetFields.put("access_token", Util.getstringvaluefromkey(getActivity(), "accessToken"));
            mainObjGetFields.put("variant_id", Mainscreen.strVariant);
            mainObjGetFields.put("make_id", Mainscreen.strMake);
            mainObjGetFields.put("model_id", Mainscreen.strModel);
            mainObjGetFields.put("veh_cat", "6");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return mainObjGetFields;
    }

    /**
     * Reads the IMEI from the text view, not from Mainscreen.strDeviceIMIE, so the check covers
     * the value just shown on screen.
     */
    public JSONObject jsonMakeforDeviceStatus() {

        JSONObject mainObjGetFields = new JSONObject();

        try {
            mainObjGetFields.put("access_token", Util.getstringvaluefromkey(getActivity(), "accessToken"));
            // The text is sent as displayed, without trimming.
            mainObjGetFields.put("imei", tv_driver_imei_no.getText().toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return mainObjGetFields;
    }

    /**
     * Static callback that opens the body type picker with the server's labels and keys. It uses
     * the context, activity and resources captured in initView.
     */
    static public void loadBTypeCE(String[] value, String[] key) {
        Util.setAlertDialogSearch(tvBtypeCE, ivBtypeCE, ivTickBtypeCE, context, activity, res.getString(R.string.body_type), value, key);
    }

    /**
     * Static callback that opens the location picker with the server's city labels and keys.
     */
    static public void loadLocationCE(String[] value, String[] key) {
        Util.setAlertDialogSearch(tvLocationCE, ivSelectLocationCE, ivTickLocationCE, context, activity, res.getString(R.string.location), value, key);
    }

    /**
     * Static callback that opens the device IMEI picker. Writing into tv_driver_imei_no then
     * starts the status check through the text watcher.
     */
    static public void loadDeviceIMIE(String[] value, String[] key) {
        Util.setAlertDialogSearch(tv_driver_imei_no, iv_driver_imei_no, ivTick_driver_imei_no, context, activity, res.getString(R.string.device_imie), value, key);
    }

    /**
     * Any reply other than "success" clears the held IMEI, empties the row, shows the select icon
     * again and alerts. On success nothing changes.
     */
    static public void loadDeviceIMIEStatus(String value) {

        if (!value.equals("success")) {
            Mainscreen.strDeviceIMIE = "";
            tv_driver_imei_no.setText("");
            iv_driver_imei_no.setVisibility(View.VISIBLE);
            ivTick_driver_imei_no.setVisibility(View.GONE);
            Util.alertMessage(activity, "Device not activated");
        }
    }

    /**
     * Replaces the R.id.frame container with a new step-three fragment through the fragment
     * manager captured in initView.
     */
    static public void loadNextCE() {

        ValuationStepThreeCE nextfrag = new ValuationStepThreeCE();
        FragmentTransaction ftest = fragmentM.beginTransaction();
        ftest.replace(R.id.frame, nextfrag);
        ftest.commit();
    }

    /**
     * Shows a date dialog for the registration row. It opens on today, cannot go past today and
     * cannot be dismissed without a button. Only OK writes the result into tvRMYCE.
     */
    static public void setDate(Activity act) {
        myCalendar = Calendar.getInstance();
        final DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

                // The flag is true only when the OK handler below makes this call. Any other call
                // falls through and just clears the flag.
                if (isoktorepo) {
                    myCalendar.set(Calendar.YEAR, year);
                    myCalendar.set(Calendar.MONTH, monthOfYear);
                    myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

                    String mday_of_month, mmonth_of_year;
                    if (String.valueOf(dayOfMonth).length() == 1)
                        mday_of_month = "0" + String.valueOf(dayOfMonth);
                    else
                        mday_of_month = String.valueOf(dayOfMonth);

                    // monthOfYear is zero-based, so a picked March arrives as 2, becomes 3 and is
                    // padded to "03".
                    if (String.valueOf(monthOfYear + 1).length() == 1)
                        mmonth_of_year = "0" + String.valueOf(monthOfYear + 1);
                    else
                        mmonth_of_year = String.valueOf(monthOfYear + 1);

                    // Only month and year are kept, as "MM/yyyy". The day picked in the dialog is
                    // not part of the stored text.
                    strDate = mmonth_of_year + "/" + year;

                    tvRMYCE.setText(strDate);
                    ivSelectRMYCE.setVisibility(View.GONE);
                    ivTickRMYCE.setVisibility(View.VISIBLE);
                }
                // Cleared after every call, so each write needs a new OK press.
                isoktorepo = false;
            }
        };

        Calendar now = Calendar.getInstance();
        int year = now.get(Calendar.YEAR);
        int month = now.get(Calendar.MONTH);
        int day = now.get(Calendar.DAY_OF_MONTH);

        final DatePickerDialog datePickerDialog;

        // The dialog opens on today's date.
        datePickerDialog = new DatePickerDialog(act, date, year, month, day);
        // Cancel closes the dialog and clears the flag, so nothing is written.
        datePickerDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "Cancel", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                if (which == DialogInterface.BUTTON_NEGATIVE) {
                    dialog.cancel();
                    isoktorepo = false;
                }
            }
        });
        // This custom OK button replaces the default one. It sets the flag and then calls the
        // listener directly with the picker's current values.
        datePickerDialog.setButton(DialogInterface.BUTTON_POSITIVE, "OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    isoktorepo = true;
                    DatePicker datePicker = datePickerDialog.getDatePicker();
                    date.onDateSet(datePicker, datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
                }
            }
        });
        // Limits the picker to today or earlier, so no registration date in the future can be
        // chosen.
        datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
        // Back and taps outside cannot close the dialog, so it ends only through Cancel or OK.
        datePickerDialog.setCancelable(false);
        datePickerDialog.show();
    }

    /**
     * Same dialog as setDate(Activity), but the result goes into the given text view and the given
     * select and tick icons. onClickLis uses this version for the registration row.
     */
    static public void setDate(Activity act, final TextView tvRegYear, final ImageView ivSelect, final ImageView ivTick) {
        myCalendar = Calendar.getInstance();
        final DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                if (isoktorepo) {
                    myCalendar.set(Calendar.YEAR, year);
                    myCalendar.set(Calendar.MONTH, monthOfYear);
                    myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

                    String mday_of_month, mmonth_of_year;
                    if (String.valueOf(dayOfMonth).length() == 1)
                        mday_of_month = "0" + String.valueOf(dayOfMonth);
                    else
                        mday_of_month = String.valueOf(dayOfMonth);

                    if (String.valueOf(monthOfYear + 1).length() == 1)
                        mmonth_of_year = "0" + String.valueOf(monthOfYear + 1);
                    else
                        mmonth_of_year = String.valueOf(monthOfYear + 1);

                    // Builds "MM/yyyy" the same way as the other overload, and shares the static
                    // strDate.
                    strDate = mmonth_of_year + "/" + year;

                    tvRegYear.setText(strDate);
                    ivSelect.setVisibility(View.GONE);
                    ivTick.setVisibility(View.VISIBLE);
                }
                isoktorepo = false;
            }
        };

        Calendar now = Calendar.getInstance();
        int year = now.get(Calendar.YEAR);
        int month = now.get(Calendar.MONTH);
        int day = now.get(Calendar.DAY_OF_MONTH);

        final DatePickerDialog datePickerDialog;

        datePickerDialog = new DatePickerDialog(act, date, year, month, day);
        datePickerDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "Cancel", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                if (which == DialogInterface.BUTTON_NEGATIVE) {
                    dialog.cancel();
                    isoktorepo = false;
                }
            }
        });
        datePickerDialog.setButton(DialogInterface.BUTTON_POSITIVE, "OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {

                if (which == DialogInterface.BUTTON_POSITIVE) {
                    isoktorepo = true;
                    DatePicker datePicker = datePickerDialog.getDatePicker();
                    date.onDateSet(datePicker, datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());

                }
            }
        });

        // No future dates, as in the other overload.
        datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
        datePickerDialog.setCancelable(false);
        datePickerDialog.show();
    }

    /**
     * Writes a saved JSON snapshot back into the form. Missing keys read as "" through optString,
     * and codes pass through the same mappings as jsonMake in reverse. Any exception is only
     * logged, so fields set before it keep their values.
     */
    public static void jsonToText(JSONObject object) {

        try {

            tvVehicleTypeCE.setText(getVehiTypeText(object.optString("vehi_type")));
            // The displayed name comes from the local city table, and the id is kept on Mainscreen
            // so that jsonMake sends the id again.
            tvLocationCE.setText(dbAdapter.getMasterCityName(object.optString("reg_location")));
            Mainscreen.strLocation = object.optString("reg_location");
            tvCABCE.setText(getCabinTypeText(object.optString("cabin_type")));
            etOdoReadingCE.setText(object.optString("hours_used"));
            tvFuelTypeCE.setText(getFuelText(object.optString("fuel")));
            etVehRegNumberCE.setText(object.optString("reg_number"));
            tvRMYCE.setText(object.optString("reg_year_mon"));
            // The stored "6" is shown as "5+", the reverse of the encoding in jsonMake.
            tvNoofOwnersCE.setText(object.optString("owners").replace("6", "5+"));
            etOwnerNameCE.setText(object.optString("owner_name"));
            etEngineCC.setText(object.optString("engine_cc"));
            etChassisNoCE.setText(object.optString("chassis_number"));
            etEngNoCE.setText(object.optString("engine_number"));
            // The stored accident number is turned back into Yes/No text. The Next handler
            // branches on that text.
            tvAccidentCE.setText(UtilMethods.Companion.getYesNoText(object.optString("accident")));
            tvMajorIssuesCE.setText(object.optString("major_issues"));
            etVehSummaryCE.setText(object.optString("vehicle_summary"));
            etEngineCC.setText(object.optString("engine_cc"));

            if (Mainscreen.strIs_gps.equals("1")) {

                et_transporter_name.setText(object.optString("il_transporter_name"));
                et_transporter_address.setText(object.optString("il_transporter_address"));
                et_agent_name.setText(object.optString("il_agent_name"));
                et_agent_contact.setText(object.optString("il_agent_contact"));
                et_driver_contact_no.setText(object.optString("il_driver_contact_no"));
                // The IMEI is restored into Mainscreen.strDeviceIMIE, where the GPS gate on Next
                // looks for it.
                Mainscreen.strDeviceIMIE = object.optString("il_driver_imei_no");
                et_sim_no.setText(object.optString("il_sim_no"));

                // The digits are replaced in an order whose output labels contain no digits, so
                // later replacements cannot alter earlier ones. "2" gives "Not Working".
                tv_fog_spot_light.setText((object.optString("il_fog_spot_light").replace("2", "Not Working").replace("1", "Working").replace("3", "Not Available")));
                tv_tool_set.setText((object.optString("il_tool_set").replace("2", "Not Available").replace("1", "Available")));
                tv_Dent_Damage.setText((object.optString("il_Dent_Damage").replace("1", "Front").replace("2", "Rear").replace("3", "Left Side").replace("4", "Right Side").replace("5", "No Dent or Damage")));
                tv_side_mirror.setText((object.optString("il_side_mirror").replace("1", "Both Mirror Available").replace("2", "Only Right mirror Available").replace("3", "Only Left mirror Available").replace("4", "Not Available")));

            }

            // Restores the client-specific rows under the same condition that shows them and adds
            // them to the payload.
            if (Mainscreen.strComp_Name.equals("Mahindra & Mahindra Financial Services Ltd") && Mainscreen.strVehiType.equals("2")) {
                tvVehiRegis.setText(UtilMethods.Companion.getYesNoText(object.optString("mf_vehicle_registred")));
                // Each code is decoded in sequence. "3" gives "No Damage", and an empty value
                // leaves the row blank.
                tvDamageOcc.setText((object.optString("mf_damage_occurred").replace("1", "Total Damage").replace("2", "Partial Damage").replace("3", "No Damage")));
                tvInterInclSeat.setText((object.optString("mf_interiors_condition").replace("1", "Good").replace("2", "Average").replace("3", "Bad")));
                tvVehiKey.setText(UtilMethods.Companion.getYesNoText(object.optString("mf_vehicle_key")));
                tvSpareTyre.setText(UtilMethods.Companion.getYesNoText(object.optString("mf_spare_tyre")));
                tvAirCond.setText(UtilMethods.Companion.getYesNoText(object.optString("mf_air_conditioner")));
                tvToolBox.setText(UtilMethods.Companion.getYesNoText(object.optString("mf_tool_box")));
                tvMusicSys.setText(UtilMethods.Companion.getYesNoText(object.optString("mf_music_system")));
                tvColor.setText(object.optString("mf_color"));
            }

        } catch (Exception e) {
            // Any failure, including a null view when initView has not run, is only logged.
            e.printStackTrace();
        }

    }

}
