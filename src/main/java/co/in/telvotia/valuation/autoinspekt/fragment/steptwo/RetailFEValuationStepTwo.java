/*
 * Collects the second step of a vehicle valuation form for vehicle category "5", checks it, and
 * submits it as JSON before handing over to step three. onCreateView inflates the layout and wires
 * the Next button. It then calls initView, which binds every view into fields, hides or shows the
 * optional sections, attaches the picker listeners, prefills from a saved step-two record, and
 * finally overwrites a few fields with values held on Mainscreen. jsonMake turns the screen into
 * the request body and jsonToText does the reverse, mapping labels to numeric codes and back; both
 * follow the same visibility conditions as initView. Most views, plus the context, activity and
 * resources, sit in static fields so that the static loaders, date pickers and jsonToText can
 * reach the most recently bound screen.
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
import co.in.telvotia.valuation.autoinspekt.fragment.stepthree.RetailFEValuationStepThree;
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
 * Fragment for the step-two form. Its static fields are shared by every instance, so each initView
 * call rebinds them to the newest inflated layout, and the static methods act on that layout.
 */
public class RetailFEValuationStepTwo extends CommonStepFragment {

    /**
     * Log tag for this screen; jsonToText also logs the whole prefill JSON under it.
     */
    public static String TAG = RetailFEValuationStepTwo.class.getSimpleName();
    /**
     * Captured in initView and read by loadNextFE to swap in step three; it stays null until
     * initView has run.
     */
    public static FragmentManager fragmentM;
    /**
     * Singleton database adapter, set in initView. jsonToText uses it to turn a stored location id
     * into a city name for the label.
     */
    public static AISQLLiteAdapter dbAdapter;
    /**
     * Gate shared by both setDate variants. The OK button sets it to true just before calling the
     * date listener by hand, and the listener clears it on every call, so only a press of OK
     * writes a date to the screen.
     */
    public static boolean isoktorepo = false;
    /**
     * Last month/year string built by a date picker, always two-digit month, a slash and the year;
     * for example, month index 2 yields "03/" followed by the year.
     */
    public static String strDate = "";
    /**
     * Captured in initView so the static loaders below can build dialogs and read string resources
     * without a fragment instance.
     */
    static Context context;
    static Resources res;
    static Activity activity;
    /**
     * Holds the last tapped location or device row; set inside those click listeners. onCreateView
     * and initView use a local parameter of the same name, so they never touch this field.
     */
    static View view;
    public static String strVehiSubCate = "";
    /**
     * Free-text inputs, static so jsonMake, jsonToText and the static loaders can read and write
     * them after initView binds them.
     */
    static EditText etHoursUsedFE, etGridAppFE, etGridTyCdFE, etGridEngFE, etGridDocFE, etValuationPriceFE,
            etRegNoFE, etOwrNameFE, etChassisNoFE, etEngineNoFE, etVehSummaryFE, etHPFE, et_transporter_name,
            et_transporter_address, et_agent_name, et_agent_contact, et_driver_contact_no, et_sim_no, etEngineCC,
            cvRCforcabinandframe, cvRCforchassiscondition;
    /**
     * Labels that show a picked value. The Next check and jsonMake read their text, so an empty
     * label means that no value has been chosen yet.
     */
    static TextView tvVehicleTypeFE, tvYOMFE, tvMakeFE, tvModelFE, tvVariantFE, tvTrolleyFE, tvLocationFE,
            tvAutoRatingFE, tvCabinFE, tvFuelFE, tvRegYearFE, tvNoOfOwnersFE, tvHPFE, tvClientTypeFE, tvClientNameFE,
            tvAccidentFE, tvMajorIssuesFE, tvRateIndChtFE, tvQrCdFE, tv_fog_spot_light, tv_tool_set, tv_Dent_Damage,
            tv_side_mirror, tv_driver_imei_no;
    /**
     * Divider views paired one to one with the GPS-only rows; initView hides each one together
     * with its row.
     */
    TextView div_transporter_name, div_transporter_address, div_agent_name, div_agent_contact,
            div_driver_contact_no, div_driver_imei_no, div_sim_no, div_fog_spot_light, div_tool_set, div_Dent_Damage,
            div_side_mirror;
    /**
     * Select and tick icons for each picker row. The shown code displays the select icon while a
     * field is empty and the tick once a value is set; setDate, for example, hides one and shows
     * the other, and loadDeviceIMIEStatus reverses that on failure.
     */
    static ImageView ivVehicleTypeFE, ivYOMFE, ivMakeFE, ivModelFE, ivVariantFE, ivTrolleyFE, ivLocationFE,
            ivAutoRatingFE, ivCabinFE, ivFuelFE, ivRegYearFE, ivNoOfOwnersFE, ivHPFE, ivClientTypeFE, ivClientNameFE,
            ivAccidentFE, ivMajorIssuesFE, ivRateIndChtFE, ivQrCdFE, ivTickVehicleTypeFE, ivTickYOMFE, ivTickMakeFE,
            ivTickModelFE, ivTickVariantFE, ivTickTrolleyFE, ivTickLocationFE, ivTickAutoRatingFE, ivTickCabinFE,
            ivTickFuelFE, ivTickRegYearFE, ivTickNoOfOwnersFE, ivTickHPFE, ivTickClientTypeFE, ivTickClientNameFE,
            ivTickAccidentFE, ivTickMajorIssuesFE, ivTickRateIndChtFE, ivTickQrCdFE, iv_transporter_name,
            iv_transporter_address, iv_agent_name, iv_agent_contact, iv_driver_contact_no, iv_driver_imei_no,
            iv_sim_no, iv_fog_spot_light, iv_tool_set;
    static ImageView ivTick_transporter_name, ivTick_transporter_address, ivTick_agent_name, ivTick_agent_contact,
            ivTick_driver_contact_no, ivTick_driver_imei_no, ivTick_sim_no, ivTick_fog_spot_light, ivTick_tool_set,
            ivTick_Dent_Damage, ivTick_side_mirror, iv_Dent_Damage, iv_side_mirror;
    /**
     * Containers for the GPS-only rows; initView removes all eleven from the layout when the GPS
     * flag on Mainscreen is not "1".
     */
    LinearLayout ll_transporter_name, ll_transporter_address, ll_agent_name, ll_agent_contact,
            ll_driver_contact_no, ll_driver_imei_no, ll_sim_no, ll_fog_spot_light, ll_tool_set, ll_Dent_Damage,
            ll_side_mirror;
    /**
     * Tappable row containers for the main fields; onClickLis attaches a picker to most of them.
     */
    LinearLayout llVehicleTypeFE, llYOMFE, llMakeFE, llModelFE, llVariantFE, llTrolleyFE, llLocationFE,
            llAutoRatingFE, llCabinFE, llHoursUsedFE, llFuelFE, llGridAppFE, llGridTyCdFE, llGridEngFE, llGridDocFE,
            llValuationPriceFE, llRegNoFE, llRegYearFE, llNoOfOwnersFE, llOwrNameFE, llHPFE, llChassisNoFE,
            llEngineNoFE, llClientTypeFE, llClientNameFE, llAccidentFE, llMajorIssuesFE, llVehSummaryFE,
            llRateIndChtFE, llQrCdFE;
    /**
     * Receives the year, month and day picked in either setDate variant before the month/year
     * string is formatted.
     */
    static Calendar myCalendar;
    Button btNextFE;
    /**
     * Drives the linked year, make, model and variant pickers. It is created in initView with
     * category "5" and the four rows' views.
     */
    private StepTwoMMVSelectionHelper stepTwoMMVSelectionHelper;
    static int cabinvalue;

    /**
     * Rows for the extra fields shown only for one client company on vehicle type "2".
     */
    LinearLayout llVehiRegis, llDamageOcc, llInterInclSeat, llVehiKey, llSpareTyre, llAirCond, llToolBox, llMusicSys, llColor;
    /**
     * Value labels for the extra fields, plus the tvB labels that initView makes visible together
     * with their rows.
     */
    static TextView tvVehiRegis, tvDamageOcc, tvInterInclSeat, tvVehiKey, tvSpareTyre, tvAirCond, tvToolBox, tvMusicSys, tvColor,
            tvBVehiRegis, tvBDamageOcc, tvBInterInclSeat, tvBVehiKey, tvBSpareTyre, tvBAirCond, tvBToolBox, tvBMusicSys, tvBColor;
    ImageView ivSelectVehiRegis, ivSelectDamageOcc, ivSelectInterInclSeat, ivSelectVehiKey, ivSelectSpareTyre, ivSelectAirCond,
            ivSelectToolBox, ivSelectMusicSys, ivSelectColor, ivTickVehiRegis, ivTickDamageOcc, ivTickInterInclSeat, ivTickVehiKey,
            ivTickSpareTyre, ivTickAirCond, ivTickToolBox, ivTickMusicSys, ivTickColor;

    /**
     * Inflates the step-two layout, records this screen's class name on Mainscreen, wires the Next
     * button, and calls initView before returning. As a result, every static field the Next
     * listener reads is bound before the user can tap it.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container,
                             Bundle savedInstanceState) {
        Log.i(TAG, "onCreateView");
        Mainscreen.currFragName = getClass().getSimpleName();
        // Local inflated view; it shadows the static field of the same name, which only the
        // location and device click listeners assign.
        View view = inflater.inflate(R.layout.valuation_step_two_fe, container, false);

        btNextFE = view.findViewById(R.id.btNextFE);
        // Next button: it first requires the mandatory fields to have text, then takes one of two
        // submit paths depending on the GPS flag on Mainscreen.
        btNextFE.setOnClickListener(view1 -> {
            Log.i(TAG, "onClick: ");
            String strMsg = "";
            // Engine CC text read once here; it is compared as-is against the empty string in the
            // check below.
            String engCC = etEngineCC.getText().toString();

            // All twenty listed fields must be non-empty to submit. Owner name, horse power,
            // accident and vehicle summary are trimmed first, so spaces alone fail them, while the
            // other fields pass with any character. Cabin, the GPS fields and the company-specific
            // fields are not part of this check.
            if (!tvVehicleTypeFE.getText().toString().equals("") && !tvYOMFE.getText().toString().equals("") && !tvMakeFE.getText().toString().equals("")
                    && !tvModelFE.getText().toString().equals("") && !tvVariantFE.getText().toString().equals("")
                    && !tvTrolleyFE.getText().toString().equals("") && !tvLocationFE.getText().toString().equals("")
                    && !etHoursUsedFE.getText().toString().equals("") && !tvFuelFE.getText().toString().equals("")
                    && !etRegNoFE.getText().toString().equals("") && !tvRegYearFE.getText().toString().equals("")
                    && !tvNoOfOwnersFE.getText().toString().equals("") && !etOwrNameFE.getText().toString().trim().equals("")
                    && !etChassisNoFE.getText().toString().equals("") && !etEngineNoFE.getText().toString().equals("")
                    && !tvMajorIssuesFE.getText().toString().equals("") && !engCC.equals("") && !etHPFE.getText().toString().trim().equals("")
                    && !tvAccidentFE.getText().toString().trim().equals("") && !etVehSummaryFE.getText().toString().trim().equals("")) {
                // jsonMake can throw outside its own JSONException catch, for example when the
                // variant label has no tag. JSONObject.put can also throw; the catch below turns
                // either case into a generic alert.
                try {
                    // GPS path: Validate is skipped, and the only extra rule is that a device IMEI
                    // is held on Mainscreen. initView clears that IMEI, and it is set again only
                    // by prefill or by code outside this class.
                    if (Mainscreen.strIs_gps.equals("1")) {
                        if (!Mainscreen.strDeviceIMIE.equals("")) {
                            // Sends the screen's body with the lead id under the "step2" action,
                            // passing a fresh step-three fragment to the web call.
                            WebServicesCall.webCallNewFlow(getActivity(), getContext(), jsonMake().put("lead_id", Mainscreen.strLeadId), "step2", new RetailFEValuationStepThree());
                        } else
                            Util.alertMessage(getActivity(), "Kindly enter the device IMIE no");
                    } else {
                        // Non-GPS path: Validate shows its own alert for the first rule that fails
                        // and returns false, in which case nothing is sent.
                        boolean vali = Validate();
                        if (vali)
                            WebServicesCall.webCallNewFlow(getActivity(), getContext(), jsonMake().put("lead_id", Mainscreen.strLeadId), "step2", new RetailFEValuationStepThree());
                    }
                } catch (Exception e) {
                    // Only the exception message is logged; the user sees a fixed message.
                    Log.i(TAG, "onClick: " + e.getMessage());
                    Util.alertMessage(getActivity(), "Unable to submit. Please check all fields and try again");
                }
            } else {
                // Failure path: each empty field gets a red hint so it stands out. The alert at
                // the end shows one fixed message rather than the list of names gathered here.
                if (tvVehicleTypeFE.getText().toString().equals("")) {
                    strMsg += "Vehicle Type, ";
                    tvVehicleTypeFE.setHintTextColor(Color.parseColor("#FF0000"));
                }
                if (tvYOMFE.getText().toString().equals("")) {
                    strMsg += "Year of Manufacture, ";
                    tvYOMFE.setHintTextColor(Color.parseColor("#FF0000"));
                }
                if (tvMakeFE.getText().toString().equals("")) {
                    strMsg += "Make, ";
                    tvMakeFE.setHintTextColor(Color.parseColor("#FF0000"));
                }
                if (tvModelFE.getText().toString().equals("")) {
                    strMsg += "Model, ";
                    tvModelFE.setHintTextColor(Color.parseColor("#FF0000"));
                }
                if (tvVariantFE.getText().toString().equals("")) {
                    strMsg += "Variant, ";
                    tvVariantFE.setHintTextColor(Color.parseColor("#FF0000"));
                }
                if (tvTrolleyFE.getText().toString().equals("")) {
                    strMsg += "Trolley, ";
                    tvTrolleyFE.setHintTextColor(Color.parseColor("#FF0000"));
                }

                // Location is checked by its label; the id actually sent comes from
                // Mainscreen.strLocation in jsonMake.
                if (tvLocationFE.getText().toString().equals("")) {
                    strMsg += "Location, ";
                    tvLocationFE.setHintTextColor(Color.parseColor("#FF0000"));
                }
                if (etHoursUsedFE.getText().toString().equals("")) {
                    strMsg += "Hours used, ";
                    etHoursUsedFE.setHintTextColor(Color.parseColor("#FF0000"));
                }

                if (tvFuelFE.getText().toString().equals("")) {
                    strMsg += "Fuel, ";
                    tvFuelFE.setHintTextColor(Color.parseColor("#FF0000"));
                }

                if (etRegNoFE.getText().toString().equals("")) {
                    strMsg += "Vehicle Registration Number, ";
                    etRegNoFE.setHintTextColor(Color.parseColor("#FF0000"));
                }
                if (tvRegYearFE.getText().toString().equals("")) {
                    strMsg += "Vehicle Registration Month, Year,";
                    tvRegYearFE.setHintTextColor(Color.parseColor("#FF0000"));
                }

                if (tvNoOfOwnersFE.getText().toString().equals("")) {
                    strMsg += "No of owner, ";
                    tvNoOfOwnersFE.setHintTextColor(Color.parseColor("#FF0000"));
                }

                // These checks test the untrimmed text, so a field holding only spaces is not
                // marked red here even though the trimmed check above rejected it.
                if (etHPFE.getText().toString().equals("")) {
                    strMsg += "Horse power, ";
                    etHPFE.setHintTextColor(Color.parseColor("#FF0000"));
                }
                if (etOwrNameFE.getText().toString().equals("")) {
                    strMsg += "Owner Name, ";
                    etOwrNameFE.setHintTextColor(Color.parseColor("#FF0000"));
                }
                if (etEngineCC.getText().toString().equals("")) {
                    strMsg += "Engine CC, ";
                    etEngineCC.setHintTextColor(Color.parseColor("#FF0000"));
                }
                if (etChassisNoFE.getText().toString().equals("")) {
                    strMsg += "Chassis Number, ";
                    etChassisNoFE.setHintTextColor(Color.parseColor("#FF0000"));
                }

                if (etEngineNoFE.getText().toString().equals("")) {
                    strMsg += "Engine number, ";
                    etEngineNoFE.setHintTextColor(Color.parseColor("#FF0000"));
                }
                if (tvAccidentFE.getText().toString().equals("")) {
                    strMsg += "Accident, ";
                    tvAccidentFE.setHintTextColor(Color.parseColor("#FF0000"));
                }

                if (tvMajorIssuesFE.getText().toString().equals("")) {
                    strMsg += "Major issues, ";
                    tvMajorIssuesFE.setHintTextColor(Color.parseColor("#FF0000"));
                }
                // Vehicle summary only gets a red hint; no name is added for it.
                if (etVehSummaryFE.getText().toString().equals("")) {
                    etVehSummaryFE.setHintTextColor(Color.parseColor("#FF0000"));
                }

                // Uses the activity captured in initView rather than getActivity().
                Util.alertMessage(activity, "Please enter all fields");
            }
        });
        initView(view);
        return view;
    }

    /**
     * Runs three rules in order and stops at the first failure, showing one alert: chassis length,
     * then engine number length, then registration format. For example, a chassis of "AB12 " trims
     * to four characters, fails the first rule, and the engine number is never examined.
     */
    public boolean Validate() {
        boolean isValid = true;
        // Trimmed length must be at least 7; " ABC1234 " trims to "ABC1234", which has 7
        // characters and passes.
        if (etChassisNoFE.getText().toString().trim().length() < 7) {
            Util.alertMessage(getActivity(), "Please enter correct chassis no(min is 7 char)");
            isValid = false;
        } else if (etEngineNoFE.getText().toString().trim().length() < 7) {
            Util.alertMessage(getActivity(), "Please enter correct engine no(min is 7 char)");
            isValid = false;
        } else if (!UtilsAI.Companion.isValidRegNumber(etRegNoFE.getText().toString())) {
            Util.alertMessage(getActivity(), "Please enter correct registration number. Ex:TN70SS5469, NA, UNREG");
            isValid = false;
        }
        return isValid;
    }

    /**
     * Captures the fragment manager, activity, context, resources and database adapter into static
     * fields first, because the static loaders and listeners depend on them. It then binds views,
     * applies the two visibility rules, attaches listeners, builds the make/model helper and
     * prefills. Last, it overwrites some fields from Mainscreen. This order decides which value
     * wins when both a saved record and Mainscreen hold one.
     */
    @Override
    public void initView(View view) {
        // Needed later by loadNextFE.
        fragmentM = getFragmentManager();
        activity = getActivity();
        context = getContext();
        res = getResources();
        dbAdapter = AISQLLiteAdapter.getInstance();

        // Row containers; tapping one opens its picker, as wired in onClickLis.
        llVehicleTypeFE = view.findViewById(R.id.llVehicleTypeFE);
        llYOMFE = view.findViewById(R.id.llYOMFE);
        llMakeFE = view.findViewById(R.id.llMakeFE);
        llModelFE = view.findViewById(R.id.llModelFE);
        // The variant row uses ids without the FE suffix, unlike its neighbours.
        llVariantFE = view.findViewById(R.id.llVariant);
        llTrolleyFE = view.findViewById(R.id.llTrolleyFE);
        llLocationFE = view.findViewById(R.id.llLocationFE);
        llAutoRatingFE = view.findViewById(R.id.llAutoRatingFE);
        llCabinFE = view.findViewById(R.id.llCabinFE);
        llHoursUsedFE = view.findViewById(R.id.llHoursUsedFE);
        llFuelFE = view.findViewById(R.id.llFuelFE);
        llGridAppFE = view.findViewById(R.id.llGridAppFE);
        llGridTyCdFE = view.findViewById(R.id.llGridTyCdFE);
        llGridEngFE = view.findViewById(R.id.llGridEngFE);
        llGridDocFE = view.findViewById(R.id.llGridDocFE);
        llValuationPriceFE = view.findViewById(R.id.llValuationPriceFE);
        llRegNoFE = view.findViewById(R.id.llRegNoFE);
        llRegYearFE = view.findViewById(R.id.llRegYearFE);
        llNoOfOwnersFE = view.findViewById(R.id.llNoOfOwnersFE);
        llOwrNameFE = view.findViewById(R.id.llOwrNameFE);
        llHPFE = view.findViewById(R.id.llHPFE);
        llChassisNoFE = view.findViewById(R.id.llChassisNoFE);
        llEngineNoFE = view.findViewById(R.id.llEngineNoFE);
        llClientTypeFE = view.findViewById(R.id.llClientTypeFE);
        llClientNameFE = view.findViewById(R.id.llClientNameFE);
        llAccidentFE = view.findViewById(R.id.llAccidentFE);
        llMajorIssuesFE = view.findViewById(R.id.llMajorIssuesFE);
        llVehSummaryFE = view.findViewById(R.id.llVehSummaryFE);
        llRateIndChtFE = view.findViewById(R.id.llRateIndChtFE);
        llQrCdFE = view.findViewById(R.id.llQrCdFE);

        // Labels that hold the chosen values.
        tvVehicleTypeFE = view.findViewById(R.id.tvVehicleTypeFE);
        tvYOMFE = view.findViewById(R.id.tvYOMFE);
        tvMakeFE = view.findViewById(R.id.tvMakeFE);
        tvModelFE = view.findViewById(R.id.tvModelFE);
        tvVariantFE = view.findViewById(R.id.tvVariant);
        tvTrolleyFE = view.findViewById(R.id.tvTrolleyFE);
        tvLocationFE = view.findViewById(R.id.tvLocationFE);
        tvAutoRatingFE = view.findViewById(R.id.tvAutoRatingFE);
        tvCabinFE = view.findViewById(R.id.tvCabinFE);
        tvFuelFE = view.findViewById(R.id.tvFuelFE);
        tvRegYearFE = view.findViewById(R.id.tvRegYearFE);
        tvNoOfOwnersFE = view.findViewById(R.id.tvNoOfOwnersFE);
        tvHPFE = view.findViewById(R.id.tvHPFE);
        tvClientTypeFE = view.findViewById(R.id.tvClientTypeFE);
        tvClientNameFE = view.findViewById(R.id.tvClientNameFE);
        tvAccidentFE = view.findViewById(R.id.tvAccidentFE);
        tvMajorIssuesFE = view.findViewById(R.id.tvMajorIssuesFE);
        tvRateIndChtFE = view.findViewById(R.id.tvRateIndChtFE);
        tvQrCdFE = view.findViewById(R.id.tvQrCdFE);

        // Select icons; location and auto rating use ids without "Select" in them.
        ivVehicleTypeFE = view.findViewById(R.id.ivSelectVehicleTypeFE);
        ivYOMFE = view.findViewById(R.id.ivSelectYOMFE);
        ivMakeFE = view.findViewById(R.id.ivSelectMakeFE);
        ivModelFE = view.findViewById(R.id.ivSelectModelFE);
        ivVariantFE = view.findViewById(R.id.ivSelectVariant);
        ivTrolleyFE = view.findViewById(R.id.ivSelectTrolleyFE);
        ivLocationFE = view.findViewById(R.id.ivLocationFE);
        ivAutoRatingFE = view.findViewById(R.id.ivAutoRatingFE);
        ivCabinFE = view.findViewById(R.id.ivSelectCabinFE);
        ivFuelFE = view.findViewById(R.id.ivSelectFuelFE);
        ivRegYearFE = view.findViewById(R.id.ivSelectRegYearFE);
        ivNoOfOwnersFE = view.findViewById(R.id.ivSelectNoOfOwnersFE);
        ivHPFE = view.findViewById(R.id.ivSelectHPFE);
        ivClientTypeFE = view.findViewById(R.id.ivSelectClientTypeFE);
        ivClientNameFE = view.findViewById(R.id.ivSelectClientNameFE);
        ivAccidentFE = view.findViewById(R.id.ivSelectAccidentFE);
        ivMajorIssuesFE = view.findViewById(R.id.ivSelectMajorIssuesFE);
        ivRateIndChtFE = view.findViewById(R.id.ivSelectRateIndChtFE);
        ivQrCdFE = view.findViewById(R.id.ivSelectQrCdFE);

        // Tick icons, shown in place of the select icons once a value is set.
        ivTickVehicleTypeFE = view.findViewById(R.id.ivTickVehicleTypeFE);
        ivTickYOMFE = view.findViewById(R.id.ivTickYOMFE);
        ivTickMakeFE = view.findViewById(R.id.ivTickMakeFE);
        ivTickModelFE = view.findViewById(R.id.ivTickModelFE);
        ivTickVariantFE = view.findViewById(R.id.ivTickVariant);
        ivTickTrolleyFE = view.findViewById(R.id.ivTickTrolleyFE);
        ivTickLocationFE = view.findViewById(R.id.ivTickLocationFE);
        ivTickAutoRatingFE = view.findViewById(R.id.ivTickAutoRatingFE);
        ivTickCabinFE = view.findViewById(R.id.ivTickCabinFE);
        ivTickFuelFE = view.findViewById(R.id.ivTickFuelFE);
        ivTickRegYearFE = view.findViewById(R.id.ivTickRegYearFE);
        ivTickNoOfOwnersFE = view.findViewById(R.id.ivTickNoOfOwnersFE);
        ivTickHPFE = view.findViewById(R.id.ivTickHPFE);
        ivTickClientTypeFE = view.findViewById(R.id.ivTickClientTypeFE);
        ivTickClientNameFE = view.findViewById(R.id.ivTickClientNameFE);
        ivTickAccidentFE = view.findViewById(R.id.ivTickAccidentFE);
        ivTickMajorIssuesFE = view.findViewById(R.id.ivTickMajorIssuesFE);
        ivTickRateIndChtFE = view.findViewById(R.id.ivTickRateIndChtFE);
        ivTickQrCdFE = view.findViewById(R.id.ivTickQrCdFE);

        // Editable inputs for the main fields.
        etHoursUsedFE = view.findViewById(R.id.etHoursUsedFE);
        etGridAppFE = view.findViewById(R.id.etGridAppFE);
        etGridTyCdFE = view.findViewById(R.id.etGridTyCdFE);
        etGridEngFE = view.findViewById(R.id.etGridEngFE);
        etGridDocFE = view.findViewById(R.id.etGridDocFE);
        etValuationPriceFE = view.findViewById(R.id.etValuationPriceFE);
        etRegNoFE = view.findViewById(R.id.etRegNoFE);
        etOwrNameFE = view.findViewById(R.id.etOwrNameFE);
        etChassisNoFE = view.findViewById(R.id.etChassisNoFE);
        etEngineNoFE = view.findViewById(R.id.etEngineNoFE);
        etVehSummaryFE = view.findViewById(R.id.etVehSummaryFE);
        etHPFE = view.findViewById(R.id.etHPFE);

        // Rows that appear only on the GPS path.
        ll_transporter_name = view.findViewById(R.id.lltransporter_name);
        ll_transporter_address = view.findViewById(R.id.lltransporter_address);
        ll_agent_name = view.findViewById(R.id.llagent_name);
        ll_agent_contact = view.findViewById(R.id.llagent_contact);
        ll_driver_contact_no = view.findViewById(R.id.lldriver_contact_no);
        ll_driver_imei_no = view.findViewById(R.id.lldriver_imei_no);
        ll_sim_no = view.findViewById(R.id.llsim_no);
        ll_fog_spot_light = view.findViewById(R.id.llfog_spot_light);
        ll_tool_set = view.findViewById(R.id.lltool_set);
        ll_Dent_Damage = view.findViewById(R.id.lldent_damage);
        ll_side_mirror = view.findViewById(R.id.llside_mirror);

        // Inputs for the GPS path. etEngineCC is bound here too, though the Next check requires it
        // on every path.
        et_transporter_name = view.findViewById(R.id.ettransporter_name);
        et_transporter_address = view.findViewById(R.id.ettransporter_address);
        et_agent_name = view.findViewById(R.id.etagent_name);
        et_agent_contact = view.findViewById(R.id.etagent_contact);
        et_driver_contact_no = view.findViewById(R.id.etdriver_contact_no);
        et_sim_no = view.findViewById(R.id.etsim_no);
        etEngineCC = view.findViewById(R.id.etEngineCC);
        // tv_driver_imei_no gets a text watcher in onClickLis that triggers a device status
        // request.
        tv_fog_spot_light = view.findViewById(R.id.tvfog_spot_light);
        tv_tool_set = view.findViewById(R.id.tvtool_set);
        tv_Dent_Damage = view.findViewById(R.id.tvdent_damage);
        tv_side_mirror = view.findViewById(R.id.tvside_mirror);
        tv_driver_imei_no = view.findViewById(R.id.tvdriver_imei_no);

        iv_transporter_name = view.findViewById(R.id.ivSelecttransporter_name);
        iv_transporter_address = view.findViewById(R.id.ivSelecttransporter_address);
        iv_agent_name = view.findViewById(R.id.ivSelectagent_name);
        iv_agent_contact = view.findViewById(R.id.ivSelectagent_contact);
        iv_driver_contact_no = view.findViewById(R.id.ivSelectdriver_contact_no);
        iv_driver_imei_no = view.findViewById(R.id.ivSelectdriver_imei_no);
        iv_sim_no = view.findViewById(R.id.ivSelectsim_no);
        iv_fog_spot_light = view.findViewById(R.id.ivSelectfog_spot_light);
        iv_tool_set = view.findViewById(R.id.ivSelecttool_set);
        iv_Dent_Damage = view.findViewById(R.id.ivSelectdent_damage);
        iv_side_mirror = view.findViewById(R.id.ivSelectside_mirror);

        // Tick icons for the GPS rows.
        ivTick_transporter_name = view.findViewById(R.id.ivTicktransporter_name);
        ivTick_transporter_address = view.findViewById(R.id.ivTicktransporter_address);
        ivTick_agent_name = view.findViewById(R.id.ivTickagent_name);
        ivTick_agent_contact = view.findViewById(R.id.ivTickagent_contact);
        ivTick_driver_contact_no = view.findViewById(R.id.ivTickdriver_contact_no);
        ivTick_driver_imei_no = view.findViewById(R.id.ivTickdriver_imei_no);
        ivTick_sim_no = view.findViewById(R.id.ivTicksim_no);
        ivTick_fog_spot_light = view.findViewById(R.id.ivTickfog_spot_light);
        ivTick_tool_set = view.findViewById(R.id.ivTicktool_set);
        ivTick_Dent_Damage = view.findViewById(R.id.ivTickdent_damage);
        ivTick_side_mirror = view.findViewById(R.id.ivTickside_mirror);

        // Dividers for the GPS rows, hidden together with them.
        div_transporter_name = view.findViewById(R.id.div_transporter_name);
        div_transporter_address = view.findViewById(R.id.div_transporter_address);
        div_agent_name = view.findViewById(R.id.div_agent_name);
        div_agent_contact = view.findViewById(R.id.div_agent_contact);
        div_driver_contact_no = view.findViewById(R.id.div_driver_contact_no);
        div_driver_imei_no = view.findViewById(R.id.div_driver_imei_no);
        div_sim_no = view.findViewById(R.id.div_sim_no);
        div_fog_spot_light = view.findViewById(R.id.div_fog_spot_light);
        div_tool_set = view.findViewById(R.id.div_tool_set);
        div_Dent_Damage = view.findViewById(R.id.div_dent_damage);
        div_side_mirror = view.findViewById(R.id.div_side_mirror);

        // Company-specific fields
        llVehiRegis = view.findViewById(R.id.llVehiRegis);
        // Remaining company rows; their visibility is decided below.
        llDamageOcc = view.findViewById(R.id.llDamageOcc);
        llInterInclSeat = view.findViewById(R.id.llInterInclSeat);
        llVehiKey = view.findViewById(R.id.llVehiKey);
        llSpareTyre = view.findViewById(R.id.llSpareTyre);
        llAirCond = view.findViewById(R.id.llAirCond);
        llToolBox = view.findViewById(R.id.llToolBox);
        llMusicSys = view.findViewById(R.id.llMusicSys);
        llColor = view.findViewById(R.id.llColor);

        // Labels for the chosen values of the company fields; jsonMake encodes them into mf_ keys.
        tvVehiRegis = view.findViewById(R.id.tvVehiRegis);
        tvDamageOcc = view.findViewById(R.id.tvDamageOcc);
        tvInterInclSeat = view.findViewById(R.id.tvInterInclSeat);
        tvVehiKey = view.findViewById(R.id.tvVehiKey);
        tvSpareTyre = view.findViewById(R.id.tvSpareTyre);
        tvAirCond = view.findViewById(R.id.tvAirCond);
        tvToolBox = view.findViewById(R.id.tvToolBox);
        tvMusicSys = view.findViewById(R.id.tvMusicSys);
        tvColor = view.findViewById(R.id.tvColor);

        // Extra labels made visible together with the company rows.
        tvBVehiRegis = view.findViewById(R.id.tvBVehiRegis);
        tvBDamageOcc = view.findViewById(R.id.tvBDamageOcc);
        tvBInterInclSeat = view.findViewById(R.id.tvBInterInclSeat);
        tvBVehiKey = view.findViewById(R.id.tvBVehiKey);
        tvBSpareTyre = view.findViewById(R.id.tvBSpareTyre);
        tvBAirCond = view.findViewById(R.id.tvBAirCond);
        tvBToolBox = view.findViewById(R.id.tvBToolBox);
        tvBMusicSys = view.findViewById(R.id.tvBMusicSys);
        tvBColor = view.findViewById(R.id.tvBColor);

        // Select icons for the company rows, passed to the pickers in onClickLis.
        ivSelectVehiRegis = view.findViewById(R.id.ivSelectVehiRegis);
        ivSelectDamageOcc = view.findViewById(R.id.ivSelectDamageOcc);
        ivSelectInterInclSeat = view.findViewById(R.id.ivSelectInterInclSeat);
        ivSelectVehiKey = view.findViewById(R.id.ivSelectVehiKey);
        ivSelectSpareTyre = view.findViewById(R.id.ivSelectSpareTyre);
        ivSelectAirCond = view.findViewById(R.id.ivSelectAirCond);
        ivSelectToolBox = view.findViewById(R.id.ivSelectToolBox);
        ivSelectMusicSys = view.findViewById(R.id.ivSelectMusicSys);
        ivSelectColor = view.findViewById(R.id.ivSelectColor);

        // Tick icons for the company rows.
        ivTickVehiRegis = view.findViewById(R.id.ivTickVehiRegis);
        ivTickDamageOcc = view.findViewById(R.id.ivTickDamageOcc);
        ivTickInterInclSeat = view.findViewById(R.id.ivTickInterInclSeat);
        ivTickVehiKey = view.findViewById(R.id.ivTickVehiKey);
        ivTickSpareTyre = view.findViewById(R.id.ivTickSpareTyre);
        ivTickAirCond = view.findViewById(R.id.ivTickAirCond);
        ivTickToolBox = view.findViewById(R.id.ivTickToolBox);
        ivTickMusicSys = view.findViewById(R.id.ivTickMusicSys);
        ivTickColor = view.findViewById(R.id.ivTickColor);
        // When the GPS flag is not "1", the eleven GPS rows and their dividers are removed.
        // jsonMake and jsonToText test the same flag, so hidden fields are neither sent nor
        // loaded.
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
        // Extra rows appear only when the company name on Mainscreen equals one exact string and
        // the vehicle type is "2". jsonMake and jsonToText guard their mf_ keys with the same
        // condition, so a change here must be made in all three places.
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

        // Listeners are attached only after binding, because every listener reads the bound
        // fields.
        onClickLis();

        // The helper receives category "5" and, for year, make, model and variant in that order,
        // each row with its label, select icon and tick icon.
        stepTwoMMVSelectionHelper = new StepTwoMMVSelectionHelper(
                "5",
                llYOMFE, tvYOMFE, ivYOMFE, ivTickYOMFE,
                llMakeFE, tvMakeFE, ivMakeFE, ivTickMakeFE,
                llModelFE, tvModelFE, ivModelFE, ivTickModelFE,
                llVariantFE, tvVariantFE, ivVariantFE, ivTickVariantFE,
                getActivity()
        );
        // Must run before prefill so that the prefilled make, model and variant labels are not
        // overwritten by the helper's setup afterwards.
        stepTwoMMVSelectionHelper.initialize();
        // Clears any IMEI held from an earlier screen. Prefill sets it again only on the GPS path,
        // from "il_driver_imei_no".
        Mainscreen.strDeviceIMIE = "";
        // Runs before the lines below, so registration, engine and chassis numbers, owner name and
        // (when set) year end up with Mainscreen values even when a saved record exists.
        prefillDataIfAvailable();

        // The three numbers come straight from Mainscreen; the owner name passes through
        // Util.isValid first.
        etRegNoFE.setText(Mainscreen.strClientRegNo);
        etEngineNoFE.setText(Mainscreen.strClientEngineNo);
        etChassisNoFE.setText(Mainscreen.strClientChassisNo);
        etOwrNameFE.setText(Util.isValid(Mainscreen.strClientCustName));

        // Replaces the year label only when Mainscreen holds a non-empty year, leaving a prefilled
        // year otherwise.
        if(!Mainscreen.strManufactYear.equalsIgnoreCase("")){
            UtilMethods.Companion.setLabel(Mainscreen.strManufactYear, tvYOMFE, ivYOMFE, ivTickYOMFE);
        }

        // Stores "1" under the key "stepDetail" through Util.
        Util.setvalueAgainstKey(activity, "stepDetail", "1");
    }

    /**
     * Attaches the row listeners. Most pickers pass Util a label, select icon, tick icon, title
     * and option list, and the option texts must match the text-to-code mappings in jsonMake.
     */
    public void onClickLis() {
        // Watches the device IMEI label so that each newly set value is checked with the server.
        tv_driver_imei_no.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // count is the number of characters just inserted. Setting a new value gives count
                // > 0 and sends "GetDevicesStatus". Clearing the label, as loadDeviceIMIEStatus
                // does, gives count 0, so no request follows and no loop forms.
                if (count > 0) {
                    WebServicesCall.webCall(getActivity(), getContext(), jsonMakeforDeviceStatus(), "GetDevicesStatus");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        ll_fog_spot_light.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Options for fog/spot light come from a string array resource; jsonMake maps
                // "Working", "Not Working" and "Not Available" to codes.
                String[] riskdepositList = getResources().getStringArray(R.array.spot_light_array);
                Util.setAlertDialogSearch(tv_fog_spot_light, iv_fog_spot_light, ivTick_fog_spot_light, getContext(), getActivity(), getResources().getString(R.string.fog_spot_light), riskdepositList);
            }
        });
        ll_tool_set.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // These two texts map to "1" and "2" in jsonMake; editing them breaks that
                // mapping.
                String[] veh_type = new String[]{"Available", "Not Available"};
                Util.setAlertDialogSearch(tv_tool_set, iv_tool_set, ivTick_tool_set, getContext(), getActivity(), getResources().getString(R.string.tool_set), veh_type);
            }
        });
        ll_Dent_Damage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Options map to codes 1 to 5 in this order in jsonMake.
                String[] veh_type = new String[]{"Front", "Rear", "Left Side", "Right Side", "No Dent or Damage"};
                Util.setAlertDialogSearch(tv_Dent_Damage, iv_Dent_Damage, ivTick_Dent_Damage, getContext(), getActivity(), getResources().getString(R.string.dent_damage), veh_type);
            }
        });
        ll_side_mirror.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Options map to codes 1 to 4 in this order in jsonMake.
                String[] veh_type = new String[]{"Both Mirror Available", "Only Right mirror Available",
                        "Only Left mirror Available", "Not Available"};
                Util.setAlertDialogSearch(tv_side_mirror, iv_side_mirror, ivTick_side_mirror, getContext(), getActivity(), getResources().getString(R.string.side_mirror), veh_type);
            }
        });
        llVehicleTypeFE.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Options come from Util.getVehiTypeFE; getVehiType turns "Small", "Medium" and
                // "Full Size" into codes, and any other text into "".
                Util.setAlertDialogSearch(tvVehicleTypeFE, ivVehicleTypeFE, ivTickVehicleTypeFE, getContext(), getActivity(), getResources().getString(R.string.vehicle_type), Util.getVehiTypeFE);

            }
        });
        llTrolleyFE.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Yes/No options; jsonMake encodes the chosen text with getYesNoNumber.
                Util.setAlertDialogSearch(tvTrolleyFE, ivTrolleyFE, ivTickTrolleyFE, getContext(), getActivity(), "Trolley", Util.getYesNo);
            }
        });

        llLocationFE.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Keeps the tapped row, then requests the "Location" list with a body holding only
                // the access token; loadLocationCV shows a list with values and tags.
                view = v;
                WebServicesCall.webCall(getActivity(), getContext(), jsonMakeforLocation(), "Location");
            }
        });

        // Device row: requests "GetDevices" with the same token-only body; loadDeviceIMIE shows
        // the returned devices.
        ll_driver_imei_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                view = v;
                WebServicesCall.webCall(getActivity(), getContext(), jsonMakeforLocation(), "GetDevices");
            }
        });
        ll_driver_imei_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                view = v;
                WebServicesCall.webCall(getActivity(), getContext(), jsonMakeforLocation(), "GetDevices");
            }
        });

        // Tapping this row does nothing; the same is true for horse power, client type, client
        // name, rate chart and QR code below.
        llAutoRatingFE.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        llCabinFE.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cabin picker using Util.getCabinTypeFE options.
                Util.setAlertDialogSearch(tvCabinFE, ivCabinFE, ivTickCabinFE, getContext(), getActivity(), "Cabin", Util.getCabinTypeFE);
            }
        });
        llFuelFE.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Fuel options from Util.getFuelFE; jsonMake converts the chosen text with
                // getFuelCode.
                Util.setAlertDialogSearch(tvFuelFE, ivFuelFE, ivTickFuelFE, getContext(), getActivity(), getResources().getString(R.string.fuel), Util.getFuelFE);
            }
        });

        llRegYearFE.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the month/year picker that writes to the registration label and toggles
                // its icons.
                setDate(getActivity(), tvRegYearFE, ivRegYearFE, ivTickRegYearFE);
            }
        });

        llNoOfOwnersFE.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Owner count options; jsonMake sends "5+" as "6".
                Util.setAlertDialogSearch(tvNoOfOwnersFE, ivNoOfOwnersFE, ivTickNoOfOwnersFE, getContext(), getActivity(), getResources().getString(R.string.no_of_owners), Util.getOwners);
            }
        });
        llHPFE.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        llClientTypeFE.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        llClientNameFE.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        llAccidentFE.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Util.setAlertDialogSearch(tvAccidentFE, ivAccidentFE, ivTickAccidentFE, getContext(), getActivity(), getResources().getString(R.string.accident), Util.getYesNo);
            }
        });

        llMajorIssuesFE.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses Util's check-style dialog rather than the search dialog used elsewhere; the
                // resulting label text is sent unchanged as major_issues.
                Util.setAlertDialogCheck(tvMajorIssuesFE, ivMajorIssuesFE, ivTickMajorIssuesFE, getContext(), getActivity(), getResources().getString(R.string.major_issues), Util.getMajorIssuesFE);
            }
        });

        llRateIndChtFE.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        llQrCdFE.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        // Company-specific fields
        llVehiRegis.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Yes/No; jsonMake encodes it with getYesNoNumber.
                String[] choice = new String[]{"Yes", "No"};
                Util.setAlertDialogSearch(tvVehiRegis, ivSelectVehiRegis, ivTickVehiRegis, getContext(), getActivity(), "Vehicle Registred", choice);
            }
        });
        llDamageOcc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Options map to "1", "2" and "3" in this order in jsonMake.
                String[] choice = new String[]{"Total Damage", "Partial Damage", "No Damage"};
                Util.setAlertDialogSearch(tvDamageOcc, ivSelectDamageOcc, ivTickDamageOcc, getContext(), getActivity(), "The extent of Damage Occurred", choice);
            }
        });
        llInterInclSeat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Options map to "1", "2" and "3" in this order in jsonMake.
                String[] choice = new String[]{"Good", "Average", "Bad"};
                Util.setAlertDialogSearch(tvInterInclSeat, ivSelectInterInclSeat, ivTickInterInclSeat, getContext(), getActivity(), "Condition of the interiors including the seats", choice);
            }
        });
        llVehiKey.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String[] choice = new String[]{"Yes", "No"};
                Util.setAlertDialogSearch(tvVehiKey, ivSelectVehiKey, ivTickVehiKey, getContext(), getActivity(), "Vehicle Key", choice);
            }
        });
        llSpareTyre.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String[] choice = new String[]{"Yes", "No"};
                Util.setAlertDialogSearch(tvSpareTyre, ivSelectSpareTyre, ivTickSpareTyre, getContext(), getActivity(), "Spare Tyre", choice);
            }
        });
        llAirCond.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String[] choice = new String[]{"Yes", "No"};
                Util.setAlertDialogSearch(tvAirCond, ivSelectAirCond, ivTickAirCond, getContext(), getActivity(), "Air Conditioner", choice);
            }
        });
        llToolBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String[] choice = new String[]{"Yes", "No"};
                Util.setAlertDialogSearch(tvToolBox, ivSelectToolBox, ivTickToolBox, getContext(), getActivity(), "Tool Box", choice);
            }
        });
        llMusicSys.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String[] choice = new String[]{"Yes", "No"};
                Util.setAlertDialogSearch(tvMusicSys, ivSelectMusicSys, ivTickMusicSys, getContext(), getActivity(), "Music System", choice);
            }
        });
        llColor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Options come from Util.getColor; the text is sent unchanged as mf_color.
                Util.setAlertDialogSearch(tvColor, ivSelectColor, ivTickColor, getContext(), getActivity(), "Color", Util.getColor);
            }
        });

    }

    /**
     * Asks PrefillHelper for the saved step-two data, using the request built by
     * jsonMakeforFields. A non-empty result is parsed and loaded by jsonToText. Any failure,
     * including malformed JSON, is only printed, and the form keeps whatever it had.
     */
    private void prefillDataIfAvailable() {
        try {
            String uploadData = PrefillHelper.getInstance().readDataForGivenStep(getActivity(), "step2_json", jsonMakeforFields(), "step2final");
            if (!uploadData.isEmpty()) {
                JSONObject obj = new JSONObject(uploadData);
                jsonToText(obj);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Maps the vehicle type label to its code; for example, "Medium" gives "2", and an empty or
     * unknown label gives "".
     */
    public String getVehiType(String string) {
        String type = "";
        switch (string) {
            case "Small":
                type = "1";
                break;
            case "Medium":
                type = "2";
                break;
            case "Full Size":
                type = "3";
                break;
            default:
                break;
        }
        return type;
    }

    /**
     * Inverse of getVehiType, used by jsonToText; "3" gives "Full Size", and anything else gives
     * "".
     */
    public static String getVehiTypeText(String string) {
        String type = "";
        switch (string) {
            case "1":
                type = "Small";
                break;
            case "2":
                type = "Medium";
                break;
            case "3":
                type = "Full Size";
                break;
            default:
                break;
        }

        return type;
    }

    /**
     * Request body for prefill: the stored "accessToken", category "5" and the current lead id
     * from Mainscreen.
     */
    public JSONObject jsonMakeforFields() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("access_token", Util.getstringvaluefromkey(getActivity(), "accessToken"));
            jsonObject.put("vehicle_cat", "5");
            jsonObject.put("lead_id", Mainscreen.strLeadId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * Builds the submit body from the current screen. Picker labels become codes and free-text
     * inputs are mostly trimmed. The GPS and company keys are added only under the same conditions
     * initView uses for their rows. A JSONException is printed and the partly filled object is
     * still returned.
     */
    public JSONObject jsonMake() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("access_token", Util.getstringvaluefromkey(getActivity(), "accessToken"));
            jsonObject.put("lead_id", Mainscreen.strLeadId);
            // An empty or unmatched vehicle type label is sent as "".
            jsonObject.put("vehi_type", getVehiType(tvVehicleTypeFE.getText().toString()));
            jsonObject.put("manufact_mon_year", tvYOMFE.getText().toString());
            jsonObject.put("make_name", tvMakeFE.getText().toString());
            jsonObject.put("model_name", tvModelFE.getText().toString());
            jsonObject.put("variant_name", tvVariantFE.getText().toString());
            // The variant id comes from the label's tag, set by the helper or by jsonToText. A
            // missing tag makes toString throw a NullPointerException, which this JSONException
            // catch does not handle, so it reaches the Next listener's catch.
            jsonObject.put("variant", tvVariantFE.getTag().toString());
            // The location id comes from Mainscreen.strLocation, not from the label, which shows a
            // city name.
            jsonObject.put("reg_location", Mainscreen.strLocation);
            jsonObject.put("trolley", UtilMethods.Companion.getYesNoNumber(tvTrolleyFE.getText().toString()));
            jsonObject.put("hours_used", etHoursUsedFE.getText().toString().trim());
            jsonObject.put("fuel", UtilMethods.Companion.getFuelCode(tvFuelFE.getText().toString()));
            jsonObject.put("reg_number", etRegNoFE.getText().toString().trim());
            jsonObject.put("reg_year_mon", tvRegYearFE.getText().toString());
            // "5+" becomes "6"; counts such as "3" pass through unchanged.
            jsonObject.put("owners", tvNoOfOwnersFE.getText().toString().replace("5+", "6"));
            jsonObject.put("owner_name", etOwrNameFE.getText().toString().trim());
            jsonObject.put("horse_power", etHPFE.getText().toString().trim());
            jsonObject.put("chassis_number", etChassisNoFE.getText().toString().trim());
            jsonObject.put("engine_number", etEngineNoFE.getText().toString().trim());
            jsonObject.put("accident", UtilMethods.Companion.getYesNoNumber(tvAccidentFE.getText().toString()));
            jsonObject.put("major_issues", tvMajorIssuesFE.getText().toString());
            jsonObject.put("vehicle_summary", etVehSummaryFE.getText().toString().trim());
            jsonObject.put("engine_cc", etEngineCC.getText().toString().trim());
            jsonObject.put("vehi_category", "5");
            // GPS keys are sent only when the GPS flag is "1", matching the rows shown in
            // initView.
            if (Mainscreen.strIs_gps.equals("1")) {
                jsonObject.put("il_transporter_name", et_transporter_name.getText().toString().trim());
                jsonObject.put("il_transporter_address", et_transporter_address.getText().toString().trim());
                jsonObject.put("il_agent_name", et_agent_name.getText().toString().trim());
                jsonObject.put("il_agent_contact", et_agent_contact.getText().toString().trim());
                jsonObject.put("il_driver_contact_no", et_driver_contact_no.getText().toString().trim());
                // The IMEI is taken from Mainscreen, not from the label text.
                jsonObject.put("il_driver_imei_no", Mainscreen.strDeviceIMIE);
                jsonObject.put("il_sim_no", et_sim_no.getText().toString().trim());
                // The longer phrase is replaced first: "Not Working" becomes "2" before "Working"
                // is searched, so it never turns into "Not 1". "Not Available" maps to "3".
                jsonObject.put("il_fog_spot_light", tv_fog_spot_light.getText().toString().trim().replace("Not Working", "2").replace("Working", "1").replace("Not Available", "3"));
                // "Not Available" is turned into "2" before "Available" is searched; otherwise it
                // would become "Not 1".
                jsonObject.put("il_tool_set", tv_tool_set.getText().toString().trim().replace("Not Available", "2").replace("Available", "1"));
                // Front to No Dent or Damage become "1" to "5"; no option contains another
                // option's text.
                jsonObject.put("il_Dent_Damage", tv_Dent_Damage.getText().toString().trim().replace("Front", "1")
                        .replace("Rear", "2").replace("Left Side", "3").replace("Right Side", "4").replace("No Dent or Damage", "5"));
                // The three longer phrases are replaced whole before "Not Available", so the word
                // "Available" inside them is never matched on its own.
                jsonObject.put("il_side_mirror", tv_side_mirror.getText().toString().trim().replace("Both Mirror Available", "1")
                        .replace("Only Right mirror Available", "2").replace("Only Left mirror Available", "3").replace("Not Available", "4"));
            }
            // Company keys, sent only under the same condition that shows their rows.
            if (Mainscreen.strComp_Name.equals("Mahindra & Mahindra Financial Services Ltd") && Mainscreen.strVehiType.equals("2")) {
                jsonObject.put("mf_vehicle_registred", UtilMethods.Companion.getYesNoNumber(tvVehiRegis.getText().toString()));
                // "Total Damage", "Partial Damage" and "No Damage" become "1", "2" and "3".
                jsonObject.put("mf_damage_occurred", tvDamageOcc.getText().toString().replace("Total Damage", "1").replace("Partial Damage", "2").replace("No Damage", "3"));
                jsonObject.put("mf_interiors_condition", tvInterInclSeat.getText().toString().replace("Good", "1").replace("Average", "2").replace("Bad", "3"));
                jsonObject.put("mf_vehicle_key", UtilMethods.Companion.getYesNoNumber(tvVehiKey.getText().toString()));
                jsonObject.put("mf_spare_tyre", UtilMethods.Companion.getYesNoNumber(tvSpareTyre.getText().toString()));
                jsonObject.put("mf_air_conditioner", UtilMethods.Companion.getYesNoNumber(tvAirCond.getText().toString()));
                jsonObject.put("mf_tool_box", UtilMethods.Companion.getYesNoNumber(tvToolBox.getText().toString()));
                jsonObject.put("mf_music_system", UtilMethods.Companion.getYesNoNumber(tvMusicSys.getText().toString()));
                jsonObject.put("mf_color", tvColor.getText().toString());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * Body for the "Location" and "GetDevices" requests: the access token alone.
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
     * Body for the device status request: the access token plus the IMEI text currently in the
     * label.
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
     * Shows the location dialog with display values and matching tags. It relies on the static
     * views, context, activity and resources captured in initView, so it must not run before
     * initView.
     */
    public static void loadLocationCV(String[] bidValue, String[] bidTag) {
        Util.setAlertDialogSearch(tvLocationFE, ivLocationFE, ivTickLocationFE, context, activity, res.getString(R.string.location), bidValue, bidTag);
    }

    /**
     * Shows the device dialog on the IMEI label, with values and tags; it has the same reliance on
     * initView as loadLocationCV.
     */
    public static void loadDeviceIMIE(String[] bidValue, String[] bidTag) {
        Util.setAlertDialogSearch(tv_driver_imei_no, iv_driver_imei_no, ivTick_driver_imei_no, context, activity, res.getString(R.string.device_imie), bidValue, bidTag);
    }

    /**
     * On any status other than "success", clears the IMEI on Mainscreen and on the label, brings
     * back the select icon, hides the tick and alerts. On "success", nothing changes.
     */
    public static void loadDeviceIMIEStatus(String status) {
        if (!status.equals("success")) {
            Mainscreen.strDeviceIMIE = "";
            tv_driver_imei_no.setText("");
            iv_driver_imei_no.setVisibility(View.VISIBLE);
            ivTick_driver_imei_no.setVisibility(View.GONE);
            Util.alertMessage(activity, "Device not activated");
        }
    }

    /**
     * Month/year picker fixed to the registration label. It opens on today's date, blocks future
     * dates and cannot be dismissed without pressing Cancel or OK.
     */
    public static void setDate(final Activity activity) {
        myCalendar = Calendar.getInstance();
        final DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {
                // True only when the call came through the OK button below.
                if (isoktorepo) {
                    myCalendar.set(Calendar.YEAR, year);
                    myCalendar.set(Calendar.MONTH, monthOfYear);
                    myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                    // DatePicker months start at 0, so 1 is added and single digits are
                    // zero-padded; index 0 becomes "01/" plus the year, and index 11 becomes
                    // "12/".
                    String mohYr = String.valueOf(monthOfYear + 1);
                    if (mohYr.length() == 1) {
                        strDate = "0" + mohYr + "/" + year;
                    } else {
                        strDate = mohYr + "/" + year;
                    }
                    tvRegYearFE.setText(strDate);
                    ivRegYearFE.setVisibility(View.GONE);
                    ivTickRegYearFE.setVisibility(View.VISIBLE);
                }
                // Cleared on every call, so any later call that does not come through OK writes
                // nothing.
                isoktorepo = false;
            }
        };

        Calendar mCurrentDate = Calendar.getInstance();
        int mYear, mMonth, mDay;
        mYear = mCurrentDate.get(Calendar.YEAR);
        mMonth = mCurrentDate.get(Calendar.MONTH);
        mDay = mCurrentDate.get(Calendar.DAY_OF_MONTH);
        // Opens on today's year, month and day.
        final DatePickerDialog datePickerDialog = new DatePickerDialog(activity, dateSetListener, mYear, mMonth, mDay);
        datePickerDialog.setButton(DatePickerDialog.BUTTON_NEGATIVE, "Cancel",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Cancel closes the dialog and leaves the flag false, so no date is
                        // written.
                        if (which == DatePickerDialog.BUTTON_NEGATIVE) {
                            dialog.cancel();
                            isoktorepo = false;
                        }
                    }
                });
        datePickerDialog.setButton(DatePickerDialog.BUTTON_POSITIVE, "OK",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (which == DatePickerDialog.BUTTON_POSITIVE) {
                            // The flag is set just before the manual call, so the listener's guard
                            // passes for this call only.
                            isoktorepo = true;
                            DatePicker datePicker = datePickerDialog.getDatePicker();
                            dateSetListener.onDateSet(datePicker, datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());

                        }
                    }
                });
        // Dates after the current moment cannot be chosen.
        datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
        // Back press and outside taps do not close the dialog.
        datePickerDialog.setCancelable(false);
        datePickerDialog.show();
    }

    /**
     * Same picker as above, but it writes to the given label and toggles the given select and tick
     * icons; the registration row uses this version.
     */
    public static void setDate(final Activity activity, final TextView textView, final ImageView ivSelect, final ImageView ivTick) {
        myCalendar = Calendar.getInstance();
        final DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {
                // True only when the call came through the OK button below.
                if (isoktorepo) {
                    myCalendar.set(Calendar.YEAR, year);
                    myCalendar.set(Calendar.MONTH, monthOfYear);
                    myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                    // Zero-based month made one-based and padded; index 8 gives "09/" plus the
                    // year.
                    String mohYr = String.valueOf(monthOfYear + 1);
                    if (mohYr.length() == 1) {
                        strDate = "0" + mohYr + "/" + year;
                    } else {
                        strDate = mohYr + "/" + year;
                    }
                    textView.setText(strDate);
                    ivSelect.setVisibility(View.GONE);
                    ivTick.setVisibility(View.VISIBLE);
                }
                // Cleared on every call, so the next call must again come through OK.
                isoktorepo = false;
            }
        };

        Calendar mCurrentDate = Calendar.getInstance();
        int mYear, mMonth, mDay;
        mYear = mCurrentDate.get(Calendar.YEAR);
        mMonth = mCurrentDate.get(Calendar.MONTH);
        mDay = mCurrentDate.get(Calendar.DAY_OF_MONTH);
        final DatePickerDialog datePickerDialog = new DatePickerDialog(activity, dateSetListener, mYear, mMonth, mDay);
        datePickerDialog.setButton(DatePickerDialog.BUTTON_NEGATIVE, "Cancel",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (which == DatePickerDialog.BUTTON_NEGATIVE) {
                            dialog.cancel();
                            isoktorepo = false;
                        }
                    }
                });
        datePickerDialog.setButton(DatePickerDialog.BUTTON_POSITIVE, "OK",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (which == DatePickerDialog.BUTTON_POSITIVE) {
                            // The flag is set just before the manual call, so the guard passes
                            // only here.
                            isoktorepo = true;
                            DatePicker datePicker = datePickerDialog.getDatePicker();
                            dateSetListener.onDateSet(datePicker, datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
                        }
                    }
                });
        // Blocks future dates; the dialog starts on today and cannot be dismissed without a
        // button.
        datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
        datePickerDialog.setCancelable(false);
        datePickerDialog.show();
    }

    /**
     * Replaces the content of R.id.frame with a new step-three fragment, using the manager
     * captured in initView. commit schedules the change rather than applying it at once.
     */
    public static void loadNextFE() {
        RetailFEValuationStepThree ValStepThree = new RetailFEValuationStepThree();
        FragmentTransaction sessionft = fragmentM.beginTransaction();
        sessionft.replace(R.id.frame, ValStepThree);
        sessionft.commit();
    }

    /**
     * Fills the form from a saved step-two JSON object. optString yields "" for missing keys, so
     * absent values come out empty. Codes are mapped back to labels with the inverses of
     * jsonMake's mappings. Any exception stops the remaining fields and is only printed.
     */
    public static void jsonToText(JSONObject jsonObject) {
        try {
            Log.i(TAG, jsonObject.toString());
            UtilMethods.Companion.setLabel(jsonObject.optString("make_name"), tvMakeFE, ivMakeFE, ivTickMakeFE);
            UtilMethods.Companion.setLabel(jsonObject.optString("model_name"), tvModelFE, ivModelFE, ivTickModelFE);
            UtilMethods.Companion.setLabel(jsonObject.optString("variant_name"), tvVariantFE, ivVariantFE, ivTickVariantFE);

            // Restores the variant id that jsonMake reads back from this tag.
            tvVariantFE.setTag(jsonObject.optString("variant"));
            // The label shows the city name looked up by id, while Mainscreen.strLocation keeps
            // the raw id that jsonMake sends.
            UtilMethods.Companion.setLabel(dbAdapter.getMasterCityName(jsonObject.optString("reg_location")), tvLocationFE, ivLocationFE, ivTickLocationFE);
            Mainscreen.strLocation = jsonObject.optString("reg_location");
            // Vehicle type code back to text; an unknown code leaves the label text empty.
            UtilMethods.Companion.setLabel(getVehiTypeText(jsonObject.optString("vehi_type")), tvVehicleTypeFE, ivVehicleTypeFE, ivTickVehicleTypeFE);
            UtilMethods.Companion.setLabel(jsonObject.optString("manufact_mon_year"), tvYOMFE, ivYOMFE, ivTickYOMFE);
            UtilMethods.Companion.setLabel(UtilMethods.Companion.getYesNoText(jsonObject.optString("trolley")), tvTrolleyFE, ivTrolleyFE, ivTickTrolleyFE);
            etHoursUsedFE.setText(jsonObject.optString("hours_used"));
            UtilMethods.Companion.setLabel(UtilMethods.Companion.getFuelText(jsonObject.optString("fuel")), tvFuelFE, ivFuelFE, ivTickFuelFE);
            etRegNoFE.setText(jsonObject.optString("reg_number"));
            UtilMethods.Companion.setLabel(jsonObject.optString("reg_year_mon"), tvRegYearFE, ivRegYearFE, ivTickRegYearFE);
            // "6" is shown as "5+"; other counts are unchanged.
            UtilMethods.Companion.setLabel(jsonObject.optString("owners").replace("6", "5+"), tvNoOfOwnersFE, ivNoOfOwnersFE, ivTickNoOfOwnersFE);
            etOwrNameFE.setText(jsonObject.optString("owner_name"));
            etHPFE.setText(jsonObject.optString("horse_power"));
            etEngineCC.setText(jsonObject.optString("engine_cc"));
            etChassisNoFE.setText(jsonObject.optString("chassis_number"));
            etEngineNoFE.setText(jsonObject.optString("engine_number"));
            UtilMethods.Companion.setLabel(UtilMethods.Companion.getYesNoText(jsonObject.optString("accident")), tvAccidentFE, ivAccidentFE, ivTickAccidentFE);
            UtilMethods.Companion.setLabel(jsonObject.optString("major_issues"), tvMajorIssuesFE, ivMajorIssuesFE, ivTickMajorIssuesFE);
            etVehSummaryFE.setText(jsonObject.optString("vehicle_summary"));
            // Loaded only on the GPS path, matching jsonMake.
            if (Mainscreen.strIs_gps.equals("1")) {
                et_transporter_name.setText(jsonObject.optString("il_transporter_name"));
                et_transporter_address.setText(jsonObject.optString("il_transporter_address"));
                et_agent_name.setText(jsonObject.optString("il_agent_name"));
                et_agent_contact.setText(jsonObject.optString("il_agent_contact"));
                et_driver_contact_no.setText(jsonObject.optString("il_driver_contact_no"));
                // The IMEI goes only to Mainscreen; the device label itself is not set here.
                Mainscreen.strDeviceIMIE = jsonObject.optString("il_driver_imei_no");
                et_sim_no.setText(jsonObject.optString("il_sim_no"));
                // Digits become phrases; because none of the phrases contains a digit, the order
                // of replacements here does not change the result. For example, "2" gives "Not
                // Working".
                tv_fog_spot_light.setText(jsonObject.optString("il_fog_spot_light").replace("2", "Not Working").replace("1", "Working").replace("3", "Not Available"));
                tv_tool_set.setText(jsonObject.optString("il_tool_set").replace("2", "Not Available").replace("1", "Available"));
                tv_Dent_Damage.setText(jsonObject.optString("il_Dent_Damage").replace("1", "Front")
                        .replace("2", "Rear").replace("3", "Left Side").replace("4", "Right Side").replace("5", "No Dent or Damage"));
                tv_side_mirror.setText(jsonObject.optString("il_side_mirror").replace("1", "Both Mirror Available")
                        .replace("2", "Only Right mirror Available").replace("3", "Only Left mirror Available").replace("4", "Not Available"));
            }
            // Same condition as in initView and jsonMake; the codes map back to the picker texts
            // used in onClickLis.
            if (Mainscreen.strComp_Name.equals("Mahindra & Mahindra Financial Services Ltd") && Mainscreen.strVehiType.equals("2")) {
                tvVehiRegis.setText(UtilMethods.Companion.getYesNoText(jsonObject.optString("mf_vehicle_registred")));
                tvDamageOcc.setText(jsonObject.optString("mf_damage_occurred").replace("1", "Total Damage").replace("2", "Partial Damage").replace("3", "No Damage"));
                tvInterInclSeat.setText(jsonObject.optString("mf_interiors_condition").replace("1", "Good").replace("2", "Average").replace("3", "Bad"));
                tvVehiKey.setText(UtilMethods.Companion.getYesNoText(jsonObject.optString("mf_vehicle_key")));
                tvSpareTyre.setText(UtilMethods.Companion.getYesNoText(jsonObject.optString("mf_spare_tyre")));
                tvAirCond.setText(UtilMethods.Companion.getYesNoText(jsonObject.optString("mf_air_conditioner")));
                tvToolBox.setText(UtilMethods.Companion.getYesNoText(jsonObject.optString("mf_tool_box")));
                tvMusicSys.setText(UtilMethods.Companion.getYesNoText(jsonObject.optString("mf_music_system")));
                tvColor.setText(jsonObject.optString("mf_color"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
