/*
 * Builds and drives the step-two vehicle-details form. The user picks or types vehicle type, year,
 * make, model, variant, body type, location, odometer, registration, owner, chassis and engine
 * numbers and condition answers, and the Next button checks them before sending them through
 * WebServicesCall as the "step2" request. When the view is created, initView looks up every view,
 * shows or hides optional sections from Mainscreen globals, attaches the row listeners, fills the
 * form from saved data through PrefillHelper and jsonToText, and then overwrites some fields with
 * Mainscreen client values. jsonMake and jsonToText mirror each other: the first turns labels into
 * the codes that are sent, the second turns codes back into labels. Most views, the activity, the
 * context and the fragment manager are kept in static fields, so the static loaders, the date
 * pickers and the step-three switches act on the last form built and need initView to have run
 * first.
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

import butterknife.BindView;

import co.in.telvotia.valuation.autoinspekt.autoinspekt.Mainscreen;
import co.in.telvotia.valuation.autoinspekt.autoinspekt.R;
import co.in.telvotia.valuation.autoinspekt.bl.dal.local.db.AISQLLiteAdapter;
import co.in.telvotia.valuation.autoinspekt.fragment.stepthree.ValuationStepThree3wl;
import co.in.telvotia.valuation.autoinspekt.fragment.stepthree.ValuationStepThree3wp;
import co.in.telvotia.valuation.autoinspekt.helper.BodyTypeHelper;
import co.in.telvotia.valuation.autoinspekt.helper.LocationHelper;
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
 * Plugs into CommonStepFragment through getViewIdToInflate and initView. Because most view
 * references are static, a second instance's initView replaces the views every static method here
 * works on.
 */
public class ValuationStepTwo3wp extends CommonStepFragment {
    private static String TAG = ValuationStepTwo3wp.class.getSimpleName();

    /**
     * The activity, context and resources are cached statically in initView; the static dialog
     * loaders and alerts read them, so those loaders need initView to have run before they are
     * called.
     */
    static Context context;
    static Resources res;
    /**
     * Set to the tapped device-IMEI row just before the GetDevices request goes out.
     */
    static View view;
    /**
     * Fragment manager captured in initView; loadNextPassanger and loadNextLoad commit their
     * replacements through it, so calling either before initView has nothing to commit with.
     */
    public static FragmentManager fragmentM;
    static Activity activity;
    public static String strVehiSubCate = "";
    /**
     * Recreated by each setDate call and updated only when the OK button confirms a date; both
     * overloads share it.
     */
    static Calendar myCalendar;
    static EditText cvRCforchassiscondition, cvRCforcabinandframe;
    static int cabinvalue;
    /**
     * Divider under the passenger-capacity row, bound through ButterKnife's annotation rather than
     * findViewById; the vehicle-type watcher hides and shows it together with llPsgCpty3Wp.
     */
    @BindView(R.id.tvPsgCpty3WpDivider)
    TextView tvPsgCpty3WpDivider;

    /**
     * Records this fragment's simple class name in Mainscreen.currFragName before the shared
     * CommonStepFragment creation runs.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        Log.i(TAG, "onCreateView");
        Mainscreen.currFragName = this.getClass().getSimpleName();
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * Row containers; a tap on most of them opens a picker that is given the row's TextView and
     * icons, others hold an EditText.
     */
    LinearLayout llVehicleType3Wp, llYOM3Wp, llMake3Wp, llModel3Wp, llVariant3Wp,
            llAR3Wp, llOrAP3Wp, llFuelType3Wp, llGridExt3Wp, llGridInt3Wp, llGridEng3Wp,
            llGridDoc3Wp, llValPre3Wp, llRMY3Wp, llNoofOwners3Wp,
            llPsgCpty3Wp, llClientType3Wp, llClientName3Wp, llAccident3Wp,
            llMajorIssues3Wp, llLoc3Wp, llOdoReading3Wp, llVehRegisterNo3Wp, llOwnerName3Wp, llChassisNo3Wp, llEngNo3Wp, llVehSummary3Wp;

    /**
     * Each TextView shows the chosen value of its row, and empty text means nothing was chosen,
     * which the Next handler's checks rely on. They are static so jsonToText and the static
     * loaders can write into them without an instance.
     */
    static TextView tvVehicleType3Wp, tvYOM3Wp, tvMake3Wp, tvModel3Wp, tvVariant3Wp, tvBtype3wp, tvAR3Wp,
            tvOrAP3Wp, tvFuelType3Wp, tvGridExt3Wp, tvGridInt3Wp, tvGridEng3Wp, tvGridDoc3Wp,
            tvRMY3Wp, tvNoofOwners3Wp, tvPsgCpty3Wp, tvClientType3Wp, tvClientName3Wp, tvAccident3Wp,
            tvMajorIssues3Wp, tvLocation3Wp;

    LinearLayout llBtype3wp;

    /**
     * Select icons show while a row is unanswered, and the matching tick icons declared next
     * replace them once a value is set; jsonToText and setDate swap them the same way.
     */
    static ImageView ivSelectVehicleType3Wp, ivSelectYOM3Wp, ivSelectMake3Wp, ivSelectModel3Wp,
            ivSelectVariant3Wp, ivBtype3wp, ivSelectAR3Wp, ivSelectOrAP3Wp, ivSelectFuelType3Wp, ivSelectGridExt3Wp,
            ivSelectGridInt3Wp, ivSelectGridEng3Wp, ivSelectGridDoc3Wp, ivSelectValPre3Wp,
            ivSelectRMY3Wp, ivSelectNoofOwners3Wp, ivSelectPsgCpty3Wp, ivSelectClientType3Wp,
            ivSelectClientName3Wp, ivSelectAccident3Wp, ivSelectMajorIssues3Wp,
            ivSelectLocation3Wp;

    static ImageView ivTickVehicleType3Wp, ivTickYOM3Wp, ivTickMake3Wp, ivTickModel3Wp,
            ivTickVariant3Wp, ivTickBtype3wp, ivTickAR3Wp, ivTickOrAP3Wp, ivTickFuelType3Wp,
            ivTickGridExt3Wp, ivTickGridInt3Wp, ivTickGridEng3Wp, ivTickGridDoc3Wp, ivTickValPre3Wp,
            ivTickRMY3Wp, ivTickNoofOwners3Wp, ivTickPsgCpty3Wp, ivTickClientType3Wp,
            ivTickClientName3Wp, ivTickAccident3Wp, ivTickMajorIssues3Wp,
            ivTickLocation3Wp;

    /**
     * Built in initView from the year, make, model and variant rows with their icons, and
     * initialized straight after construction.
     */
    private StepTwoMMVSelectionHelper stepTwoMMVSelectionHelper;


    /**
     * Free-text inputs. The Next handler trims only the owner name and the summary for its empty
     * test, while jsonMake trims most of them before sending.
     */
    static EditText etValPre3Wp, etOdoReading3Wp, etVehRegNumber3Wp,
            etOwnerName3Wp, etChassisNo3Wp, etEngNo3Wp, etVehSummary3Wp;

    Button btNext3Wp;

    /**
     * Database adapter singleton fetched in initView; jsonToText uses it to turn a saved location
     * code into the city name shown.
     */
    public static AISQLLiteAdapter dbAdapter;

    /**
     * Last date string formatted by either setDate overload: a two-digit month, a slash, then the
     * year.
     */
    public static String strDate = "";
    /**
     * Engine CC input; the Next handler requires it, and jsonMake sends it trimmed as engine_cc.
     */
    static EditText etEngineCC;

    /**
     * The eleven GPS rows declared from here down to the side mirror, with their dividers, are
     * hidden by initView unless Mainscreen.strIs_gps is "1".
     */
    LinearLayout ll_transporter_name;

    LinearLayout ll_transporter_address;

    LinearLayout ll_agent_name;

    LinearLayout ll_agent_contact;

    LinearLayout ll_driver_contact_no;

    LinearLayout ll_driver_imei_no;

    LinearLayout ll_sim_no;

    LinearLayout ll_fog_spot_light;

    LinearLayout ll_tool_set;

    LinearLayout ll_Dent_Damage;

    LinearLayout ll_side_mirror;

    /**
     * Text inputs of the GPS section; jsonMake sends them trimmed under il_ keys, and jsonToText
     * fills them, only when the GPS flag is "1".
     */
    static EditText et_transporter_name;

    static EditText et_transporter_address;

    static EditText et_agent_name;

    static EditText et_agent_contact;

    static EditText et_driver_contact_no;

    static EditText et_sim_no;

    static ImageView iv_transporter_name;
    static ImageView iv_transporter_address;
    static ImageView iv_agent_name;
    static ImageView iv_agent_contact;
    static ImageView iv_driver_contact_no;
    static ImageView iv_driver_imei_no;
    static ImageView iv_sim_no;
    static ImageView iv_fog_spot_light;
    static ImageView iv_tool_set;
    static ImageView iv_Dent_Damage;
    static ImageView iv_side_mirror;

    static ImageView ivTick_transporter_name;
    static ImageView ivTick_transporter_address;
    static ImageView ivTick_agent_name;
    static ImageView ivTick_agent_contact;
    static ImageView ivTick_driver_contact_no;
    static ImageView ivTick_driver_imei_no;
    static ImageView ivTick_sim_no;
    static ImageView ivTick_fog_spot_light;
    static ImageView ivTick_tool_set;
    static ImageView ivTick_Dent_Damage;
    static ImageView ivTick_side_mirror;


    /**
     * Picker results of the GPS section; jsonMake turns their labels into numeric codes by string
     * replacement, and jsonToText turns the codes back into labels.
     */
    static TextView tv_fog_spot_light;
    static TextView tv_tool_set;
    static TextView tv_Dent_Damage;
    static TextView tv_side_mirror;
    /**
     * Shows the chosen device IMEI; inserting text here starts a GetDevicesStatus request through
     * the watcher set up in onClickLis.
     */
    static TextView tv_driver_imei_no;
    TextView div_transporter_name;
    TextView div_transporter_address;
    TextView div_agent_name;
    TextView div_agent_contact;
    TextView div_driver_contact_no;
    TextView div_driver_imei_no;
    TextView div_sim_no;
    TextView div_fog_spot_light;
    TextView div_tool_set;
    TextView div_Dent_Damage;
    TextView div_side_mirror;

    /**
     * Nine extra rows that initView shows only for one client company name combined with
     * Mainscreen.strVehiType "2"; the same test gates their mf_ keys in jsonMake and their filling
     * in jsonToText.
     */
    LinearLayout llVehiRegis, llDamageOcc, llInterInclSeat, llVehiKey, llSpareTyre, llAirCond, llToolBox, llMusicSys, llColor;
    static TextView tvVehiRegis, tvDamageOcc, tvInterInclSeat, tvVehiKey, tvSpareTyre, tvAirCond, tvToolBox, tvMusicSys, tvColor;
    /**
     * Companion TextViews that initView makes visible together with those nine rows.
     */
    TextView tvBVehiRegis, tvBDamageOcc, tvBInterInclSeat, tvBVehiKey, tvBSpareTyre, tvBAirCond, tvBToolBox, tvBMusicSys, tvBColor;
    ImageView ivSelectVehiRegis, ivSelectDamageOcc, ivSelectInterInclSeat, ivSelectVehiKey, ivSelectSpareTyre, ivSelectAirCond, ivSelectToolBox, ivSelectMusicSys, ivSelectColor;
    ImageView ivTickVehiRegis, ivTickDamageOcc, ivTickInterInclSeat, ivTickVehiKey, ivTickSpareTyre, ivTickAirCond, ivTickToolBox, ivTickMusicSys, ivTickColor;

    ScrollView svTop;


    /**
     * Supplies this step's layout resource to CommonStepFragment; every id looked up in initView
     * must exist in this layout, otherwise findViewById returns null and the later calls on that
     * view throw.
     */
    @Override
    protected int getViewIdToInflate() {
        return R.layout.valuation_step_two_3wp;
    }

    /**
     * Wires the Next button, looks up every view, hides or shows optional sections from Mainscreen
     * flags, attaches listeners and then fills the form. The filling steps run in a fixed order,
     * so each later source overwrites what an earlier one set.
     */
    @Override
    protected void initView(View v) {
        btNext3Wp = v.findViewById(R.id.btNext3Wp);
        // The handler reads static fields that are assigned further down; it runs only on a later
        // tap, after all of them have been set.
        btNext3Wp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.i(TAG, "onClick: ");
                String strOdoReading3Wp, strVehRegisterNo3Wp, strEngNo3Wp, strChassisNo3Wp, strAccident3Wp, strDriverIMIE3Wp;
                // String.valueOf on a String returns the same text, so these locals hold the raw
                // input as typed, untrimmed.
                strOdoReading3Wp = String.valueOf(etOdoReading3Wp.getText().toString());
                strVehRegisterNo3Wp = String.valueOf(etVehRegNumber3Wp.getText().toString());
                strEngNo3Wp = String.valueOf(etEngNo3Wp.getText().toString());
                strChassisNo3Wp = String.valueOf(etChassisNo3Wp.getText().toString());
                strAccident3Wp = String.valueOf(tvAccident3Wp.getText().toString());
                String strMajorIssues3wp = String.valueOf(tvMajorIssues3Wp.getText().toString());
                String strVehicleSummary = String.valueOf(etVehSummary3Wp.getText().toString());
                String enginCC = String.valueOf(etEngineCC.getText().toString());
                String strInputVehicleType = tvVehicleType3Wp.getText().toString();


                // Any empty required value sends control to the message branch, and nothing is
                // parsed or sent. Only Owner Name and Vehicle Summary are trimmed for this test,
                // so whitespace alone counts as empty only for those two. Passenger capacity, the
                // GPS rows and the nine extra rows are not part of this check.
                if (strInputVehicleType.equals("")
                        || tvYOM3Wp.getText().toString().equals("")
                        || tvMake3Wp.getText().toString().equals("")
                        || tvModel3Wp.getText().toString().equals("")
                        || tvVariant3Wp.getText().toString().equals("")
                        || tvBtype3wp.getText().toString().equals("")
                        || tvLocation3Wp.getText().toString().equals("")
                        || etOdoReading3Wp.getText().toString().equals("")

                        || tvOrAP3Wp.getText().toString().equals("")
                        || tvFuelType3Wp.getText().toString().equals("")
                        || strVehRegisterNo3Wp.equals("")

                        || tvRMY3Wp.getText().toString().equals("")
                        || tvNoofOwners3Wp.getText().toString().equals("")
                        || etOwnerName3Wp.getText().toString().trim().equals("")

                        || etChassisNo3Wp.getText().toString().equals("")
                        || etEngNo3Wp.getText().toString().equals("")
                        || strAccident3Wp.equals("")

                        || strMajorIssues3wp.equals("")
                        || strVehicleSummary.trim().equals("") || enginCC.equals("") || tvAccident3Wp.getText().toString().equals("")
                ) {
                    // Collects the names of the empty fields in the order of the checks below and
                    // turns each one's hint red. For example, with Make and Engine CC empty, the
                    // alert lists "Make, Engine CC, ".
                    String strFieldNames = "";
                    if (tvVehicleType3Wp.getText().toString().equals("")) {
                        strFieldNames = strFieldNames + "Vehicle Type, ";

                        tvVehicleType3Wp.setHintTextColor(Color.parseColor("#FF0000"));
                    }
                    if (tvYOM3Wp.getText().toString().equals("")) {
                        strFieldNames = strFieldNames + "Year of Manufacture, ";

                        tvYOM3Wp.setHintTextColor(Color.parseColor("#FF0000"));
                    }
                    if (tvMake3Wp.getText().toString().equals("")) {
                        strFieldNames = strFieldNames + "Make, ";

                        tvMake3Wp.setHintTextColor(Color.parseColor("#FF0000"));
                    }
                    if (tvModel3Wp.getText().toString().equals("")) {
                        strFieldNames = strFieldNames + "Model, ";

                        tvModel3Wp.setHintTextColor(Color.parseColor("#FF0000"));
                    }
                    if (tvVariant3Wp.getText().toString().equals("")) {
                        strFieldNames = strFieldNames + "Variant, ";

                        tvVariant3Wp.setHintTextColor(Color.parseColor("#FF0000"));
                    }
                    if (tvBtype3wp.getText().toString().equals("")) {
                        strFieldNames = strFieldNames + "Body Type, ";

                        tvBtype3wp.setHintTextColor(Color.parseColor("#FF0000"));
                    }
                    if (tvLocation3Wp.getText().toString().equals("")) {
                        strFieldNames = strFieldNames + "Location, ";

                        tvLocation3Wp.setHintTextColor(Color.parseColor("#FF0000"));
                    }
                    if (etOdoReading3Wp.getText().toString().equals("")) {
                        strFieldNames = strFieldNames + "Odometer reading, ";

                        etOdoReading3Wp.setHintTextColor(Color.parseColor("#FF0000"));
                    }


                    if (tvOrAP3Wp.getText().toString().equals("")) {
                        strFieldNames = strFieldNames + "Overall Appearance, ";

                        tvOrAP3Wp.setHintTextColor(Color.parseColor("#FF0000"));
                    }
                    if (tvFuelType3Wp.getText().toString().equals("")) {
                        strFieldNames = strFieldNames + "Fuel Type, ";

                        tvFuelType3Wp.setHintTextColor(Color.parseColor("#FF0000"));
                    }

                    if (etVehRegNumber3Wp.getText().toString().equals("")) {
                        strFieldNames = strFieldNames + "Vehicle Registration Number, ";
                        etVehRegNumber3Wp.setHintTextColor(Color.parseColor("#FF0000"));
                    }

                    if (tvRMY3Wp.getText().toString().equals("")) {
                        strFieldNames = strFieldNames + "Vehicle Registration Month, Year,";

                        tvRMY3Wp.setHintTextColor(Color.parseColor("#FF0000"));
                    }
                    if (tvNoofOwners3Wp.getText().toString().equals("")) {
                        strFieldNames = strFieldNames + "No of owner, ";

                        tvNoofOwners3Wp.setHintTextColor(Color.parseColor("#FF0000"));
                    }
                    if (etOwnerName3Wp.getText().toString().trim().equals("")) {
                        strFieldNames = strFieldNames + "Owner Name, ";

                        etOwnerName3Wp.setHintTextColor(Color.parseColor("#FF0000"));
                    }
                    if (etEngineCC.getText().toString().equals("")) {
                        strFieldNames = strFieldNames + "Engine CC, ";
                        etEngineCC.setHintTextColor(Color.parseColor("#FF0000"));
                    }
                    if (etChassisNo3Wp.getText().toString().equals("")) {
                        strFieldNames = strFieldNames + "Chasis Number, ";

                        etChassisNo3Wp.setHintTextColor(Color.parseColor("#FF0000"));
                    }
                    if (etEngNo3Wp.getText().toString().equals("")) {
                        strFieldNames = strFieldNames + "Engine number, ";

                        etEngNo3Wp.setHintTextColor(Color.parseColor("#FF0000"));
                    }

                    if (tvAccident3Wp.getText().toString().equals("")) {
                        strFieldNames = strFieldNames + "Accident, ";

                        tvAccident3Wp.setHintTextColor(Color.parseColor("#FF0000"));
                    }
                    if (tvMajorIssues3Wp.getText().toString().equals("")) {
                        strFieldNames = strFieldNames + "Major issues, ";

                        tvMajorIssues3Wp.setHintTextColor(Color.parseColor("#FF0000"));
                    }
                    if (etVehSummary3Wp.getText().toString().trim().equals("")) {
                        strFieldNames = strFieldNames + "Vehicle Summary";

                        etVehSummary3Wp.setHintTextColor(Color.parseColor("#FF0000"));
                    }


                    // A single alert names every missing field at once instead of stopping at the
                    // first one.
                    Util.alertMessage(activity, "Please enter all the fields \n" + strFieldNames);
                } else {

                    // A reading that is not a whole number, including one too large for an int, is
                    // logged and alerted, and nothing is sent.
                    int intOdoReading = 0;

                    try {
                        intOdoReading = Integer.parseInt(strOdoReading3Wp);
                    } catch (Exception e) {
                        Log.e(TAG, "onCreateView: ");
                        Util.alertMessage(activity, "Please enter correct odometer reading");
                        return;
                    }

                    // Checks run in a fixed order, and the first failure shows its own alert: the
                    // registration format through UtilsAI, an engine number of at least seven
                    // characters, a chassis number of at least seven, then an odometer of at most
                    // 500000. For example, "AB12345" passes the engine test and "AB1234" stops
                    // there; a reading of 500000 is sent and 500001 is not.
                    if (UtilsAI.Companion.isValidRegNumber(strVehRegisterNo3Wp)) {
                        if (strEngNo3Wp.length() >= 7) {
                            if (strChassisNo3Wp.length() >= 7) {
                                if (intOdoReading <= 500000) {
                                    // A JSONException from put, or a NullPointerException from a
                                    // missing view tag inside jsonMake, lands in the catch below.
                                    // That catch logs and alerts, and nothing is sent.
                                    try {
                                        // Under the GPS flag a device IMEI must be picked before
                                        // submitting. The check reads Mainscreen.strDeviceIMIE,
                                        // the value jsonMake sends.
                                        if (Mainscreen.strIs_gps.equals("1")) {
                                            strDriverIMIE3Wp = Mainscreen.strDeviceIMIE;
                                            if (!strDriverIMIE3Wp.equals("")) {
                                                // put returns the same JSONObject, so lead_id is
                                                // chained onto jsonMake's result. jsonMake has
                                                // already set that key, and this put replaces it
                                                // with the same Mainscreen.strLeadId. The step name
                                                // "step2" and a fresh ValuationStepThree3wp go to
                                                // WebServicesCall together with the payload.
                                                WebServicesCall.webCallNewFlow(activity, getContext(), jsonMake()
                                                        .put("lead_id", Mainscreen.strLeadId), "step2", new ValuationStepThree3wp());
                                            } else {
                                                Util.alertMessage(activity, "Kindly enter the device IMIE no");
                                            }
                                        } else {
                                            WebServicesCall.webCallNewFlow(activity, getContext(), jsonMake()
                                                    .put("lead_id", Mainscreen.strLeadId), "step2", new ValuationStepThree3wp());
                                        }
                                    } catch (Exception e) {
                                        Log.e(TAG, "onClick: " + e.getMessage());
                                        Util.alertMessage(activity, "Unable to submit. Please check all fields and try again");
                                    }
                                } else {
                                    Util.alertMessage(activity, "Odometer reading should be below 500000");
                                }
                            } else {
                                Util.alertMessage(activity, "Please enter correct chassis no(min is 7 char)");
                            }
                        } else {
                            Util.alertMessage(activity, "Please enter correct engine no(min is 7 char)");
                        }
                    } else {
                        Util.alertMessage(activity, "Please enter correct registration number. Ex:TN70SS5469, NA, UNREG");
                    }

                }
            }
        });
        // These statics are set before any listener or helper below can fire, so the static
        // loaders, alerts and fragment switches have a manager, activity, context and resources to
        // use.
        fragmentM = getFragmentManager();

        activity = getActivity();
        context = getContext();
        res = getResources();
        dbAdapter = AISQLLiteAdapter.getInstance();

        llVehicleType3Wp = v.findViewById(R.id.llVehicleType3Wp);
        llYOM3Wp = v.findViewById(R.id.llYOM3Wp);
        llMake3Wp = v.findViewById(R.id.llMake3Wp);
        llModel3Wp = v.findViewById(R.id.llModel3Wp);
        llVariant3Wp = v.findViewById(R.id.llVariant3Wp);
        llLoc3Wp = v.findViewById(R.id.llLoc3Wp);
        llAR3Wp = v.findViewById(R.id.llAR3Wp);
        llOdoReading3Wp = v.findViewById(R.id.llOdoReading3Wp);
        llOrAP3Wp = v.findViewById(R.id.llOrAP3Wp);
        llFuelType3Wp = v.findViewById(R.id.llFuelType3Wp);
        llGridExt3Wp = v.findViewById(R.id.llGridExt3Wp);
        llGridInt3Wp = v.findViewById(R.id.llGridInt3Wp);
        llGridEng3Wp = v.findViewById(R.id.llGridEng3Wp);
        llGridDoc3Wp = v.findViewById(R.id.llGridDoc3Wp);
        llValPre3Wp = v.findViewById(R.id.llValPre3Wp);
        llVehRegisterNo3Wp = v.findViewById(R.id.llVehRegisterNo3Wp);
        llRMY3Wp = v.findViewById(R.id.llRMY3Wp);
        llNoofOwners3Wp = v.findViewById(R.id.llNoofOwners3Wp);
        llOwnerName3Wp = v.findViewById(R.id.llOwnerName3Wp);
        llPsgCpty3Wp = v.findViewById(R.id.llPsgCpty3Wp);
        llChassisNo3Wp = v.findViewById(R.id.llChassisNo3Wp);
        llEngNo3Wp = v.findViewById(R.id.llEngNo3Wp);
        llClientType3Wp = v.findViewById(R.id.llClientType3Wp);
        llClientName3Wp = v.findViewById(R.id.llClientName3Wp);
        llAccident3Wp = v.findViewById(R.id.llAccident3Wp);
        llMajorIssues3Wp = v.findViewById(R.id.llMajorIssues3Wp);
        llVehSummary3Wp = v.findViewById(R.id.llVehSummary3Wp);

        // The body-type row and its TextView and icons are looked up under the CV-suffixed ids of
        // the layout, even though the fields carry 3wp names.
        llBtype3wp = v.findViewById(R.id.llBtypeCV);


        tvVehicleType3Wp = v.findViewById(R.id.tvVehicleType3Wp);
        tvYOM3Wp = v.findViewById(R.id.tvYOM3Wp);
        tvMake3Wp = v.findViewById(R.id.tvMake3Wp);
        tvModel3Wp = v.findViewById(R.id.tvModel3Wp);
        tvVariant3Wp = v.findViewById(R.id.tvVariant3Wp);

        tvAR3Wp = v.findViewById(R.id.tvAR3Wp);
        tvOrAP3Wp = v.findViewById(R.id.tvOrAP3Wp);
        tvFuelType3Wp = v.findViewById(R.id.tvFuelType3Wp);
        tvGridExt3Wp = v.findViewById(R.id.tvGridExt3Wp);
        tvGridInt3Wp = v.findViewById(R.id.tvGridInt3Wp);
        tvGridEng3Wp = v.findViewById(R.id.tvGridEng3Wp);
        tvGridDoc3Wp = v.findViewById(R.id.tvGridDoc3Wp);
        tvRMY3Wp = v.findViewById(R.id.tvRMY3Wp);
        tvNoofOwners3Wp = v.findViewById(R.id.tvNoofOwners3Wp);
        tvPsgCpty3Wp = v.findViewById(R.id.tvPsgCpty3Wp);
        tvClientType3Wp = v.findViewById(R.id.tvClientType3Wp);
        tvClientName3Wp = v.findViewById(R.id.tvClientName3Wp);
        tvAccident3Wp = v.findViewById(R.id.tvAccident3Wp);
        tvMajorIssues3Wp = v.findViewById(R.id.tvMajorIssues3Wp);
        tvLocation3Wp = v.findViewById(R.id.tvLocation3Wp);

        tvBtype3wp = v.findViewById(R.id.tvBtypeCV);


        ivSelectVehicleType3Wp = v.findViewById(R.id.ivSelectVehicleType3Wp);
        ivSelectYOM3Wp = v.findViewById(R.id.ivSelectYOM3Wp);
        ivSelectMake3Wp = v.findViewById(R.id.ivSelectMake3Wp);
        ivSelectModel3Wp = v.findViewById(R.id.ivSelectModel3Wp);
        ivSelectVariant3Wp = v.findViewById(R.id.ivSelectVariant3Wp);
        ivSelectAR3Wp = v.findViewById(R.id.ivSelectAR3Wp);
        ivSelectOrAP3Wp = v.findViewById(R.id.ivSelectOrAP3Wp);
        ivSelectFuelType3Wp = v.findViewById(R.id.ivSelectFuelType3Wp);
        ivSelectGridExt3Wp = v.findViewById(R.id.ivSelectGridExt3Wp);
        ivSelectGridInt3Wp = v.findViewById(R.id.ivSelectGridInt3Wp);
        ivSelectGridEng3Wp = v.findViewById(R.id.ivSelectGridEng3Wp);
        ivSelectGridDoc3Wp = v.findViewById(R.id.ivSelectGridDoc3Wp);
        ivSelectValPre3Wp = v.findViewById(R.id.ivSelectValPre3Wp);
        ivSelectRMY3Wp = v.findViewById(R.id.ivSelectRMY3Wp);
        ivSelectNoofOwners3Wp = v.findViewById(R.id.ivSelectNoofOwners3Wp);
        ivSelectPsgCpty3Wp = v.findViewById(R.id.ivSelectPsgCpty3Wp);
        ivSelectClientType3Wp = v.findViewById(R.id.ivSelectClientType3Wp);
        ivSelectClientName3Wp = v.findViewById(R.id.ivSelectClientName3Wp);
        ivSelectAccident3Wp = v.findViewById(R.id.ivSelectAccident3Wp);
        ivSelectMajorIssues3Wp = v.findViewById(R.id.ivSelectMajorIssues3Wp);
        ivSelectLocation3Wp = v.findViewById(R.id.ivSelectLocation3Wp);

        ivBtype3wp = v.findViewById(R.id.ivBtypeCV);


        ivTickVehicleType3Wp = v.findViewById(R.id.ivTickVehicleType3Wp);
        ivTickYOM3Wp = v.findViewById(R.id.ivTickYOM3Wp);
        ivTickMake3Wp = v.findViewById(R.id.ivTickMake3Wp);
        ivTickModel3Wp = v.findViewById(R.id.ivTickModel3Wp);
        ivTickVariant3Wp = v.findViewById(R.id.ivTickVariant3Wp);
        ivTickAR3Wp = v.findViewById(R.id.ivTickAR3Wp);
        ivTickOrAP3Wp = v.findViewById(R.id.ivTickOrAP3Wp);
        ivTickFuelType3Wp = v.findViewById(R.id.ivTickFuelType3Wp);
        ivTickGridExt3Wp = v.findViewById(R.id.ivTickGridExt3Wp);
        ivTickGridInt3Wp = v.findViewById(R.id.ivTickGridInt3Wp);
        ivTickGridEng3Wp = v.findViewById(R.id.ivTickGridEng3Wp);
        ivTickGridDoc3Wp = v.findViewById(R.id.ivTickGridDoc3Wp);
        ivTickValPre3Wp = v.findViewById(R.id.ivTickValPre3Wp);
        ivTickRMY3Wp = v.findViewById(R.id.ivTickRMY3Wp);
        ivTickNoofOwners3Wp = v.findViewById(R.id.ivTickNoofOwners3Wp);
        ivTickPsgCpty3Wp = v.findViewById(R.id.ivTickPsgCpty3Wp);
        ivTickClientType3Wp = v.findViewById(R.id.ivTickClientType3Wp);
        ivTickClientName3Wp = v.findViewById(R.id.ivTickClientName3Wp);
        ivTickAccident3Wp = v.findViewById(R.id.ivTickAccident3Wp);
        ivTickMajorIssues3Wp = v.findViewById(R.id.ivTickMajorIssues3Wp);
        ivTickLocation3Wp = v.findViewById(R.id.ivTickLocation3Wp);

        ivTickBtype3wp = v.findViewById(R.id.ivTickBtypeCV);


        etValPre3Wp = v.findViewById(R.id.etValPre3Wp);

        etOdoReading3Wp = v.findViewById(R.id.etOdoReading3Wp);
        etVehRegNumber3Wp = v.findViewById(R.id.etVehRegNumber3Wp);
        etOwnerName3Wp = v.findViewById(R.id.etOwnerName3Wp);
        etChassisNo3Wp = v.findViewById(R.id.etChassisNo3Wp);
        etEngNo3Wp = v.findViewById(R.id.etEngNo3Wp);
        etVehSummary3Wp = v.findViewById(R.id.etVehSummary3Wp);

        svTop = v.findViewById(R.id.svTop3Wp);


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
        etEngineCC = (EditText) v.findViewById(R.id.etEngineCC);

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


        llVehiRegis = v.findViewById(R.id.llVehiRegis);
        llDamageOcc = v.findViewById(R.id.llDamageOcc);
        llInterInclSeat = v.findViewById(R.id.llInterInclSeat);
        llVehiKey = v.findViewById(R.id.llVehiKey);
        llSpareTyre = v.findViewById(R.id.llSpareTyre);
        llAirCond = v.findViewById(R.id.llAirCond);
        llToolBox = v.findViewById(R.id.llToolBox);
        llMusicSys = v.findViewById(R.id.llMusicSys);
        llColor = v.findViewById(R.id.llColor);
        tvVehiRegis = v.findViewById(R.id.tvVehiRegis);
        tvDamageOcc = v.findViewById(R.id.tvDamageOcc);
        tvInterInclSeat = v.findViewById(R.id.tvInterInclSeat);
        tvVehiKey = v.findViewById(R.id.tvVehiKey);
        tvSpareTyre = v.findViewById(R.id.tvSpareTyre);
        tvAirCond = v.findViewById(R.id.tvAirCond);
        tvToolBox = v.findViewById(R.id.tvToolBox);
        tvMusicSys = v.findViewById(R.id.tvMusicSys);
        tvColor = v.findViewById(R.id.tvColor);
        tvBVehiRegis = v.findViewById(R.id.tvBVehiRegis);
        tvBDamageOcc = v.findViewById(R.id.tvBDamageOcc);
        tvBInterInclSeat = v.findViewById(R.id.tvBInterInclSeat);
        tvBVehiKey = v.findViewById(R.id.tvBVehiKey);
        tvBSpareTyre = v.findViewById(R.id.tvBSpareTyre);
        tvBAirCond = v.findViewById(R.id.tvBAirCond);
        tvBToolBox = v.findViewById(R.id.tvBToolBox);
        tvBMusicSys = v.findViewById(R.id.tvBMusicSys);
        tvBColor = v.findViewById(R.id.tvBColor);
        ivSelectVehiRegis = v.findViewById(R.id.ivSelectVehiRegis);
        ivSelectDamageOcc = v.findViewById(R.id.ivSelectDamageOcc);
        ivSelectInterInclSeat = v.findViewById(R.id.ivSelectInterInclSeat);
        ivSelectVehiKey = v.findViewById(R.id.ivSelectVehiKey);
        ivSelectSpareTyre = v.findViewById(R.id.ivSelectSpareTyre);
        ivSelectAirCond = v.findViewById(R.id.ivSelectAirCond);
        ivSelectToolBox = v.findViewById(R.id.ivSelectToolBox);
        ivSelectMusicSys = v.findViewById(R.id.ivSelectMusicSys);
        ivSelectColor = v.findViewById(R.id.ivSelectColor);
        ivTickVehiRegis = v.findViewById(R.id.ivTickVehiRegis);
        ivTickDamageOcc = v.findViewById(R.id.ivTickDamageOcc);
        ivTickInterInclSeat = v.findViewById(R.id.ivTickInterInclSeat);
        ivTickVehiKey = v.findViewById(R.id.ivTickVehiKey);
        ivTickSpareTyre = v.findViewById(R.id.ivTickSpareTyre);
        ivTickAirCond = v.findViewById(R.id.ivTickAirCond);
        ivTickToolBox = v.findViewById(R.id.ivTickToolBox);
        ivTickMusicSys = v.findViewById(R.id.ivTickMusicSys);
        ivTickColor = v.findViewById(R.id.ivTickColor);


        // Any GPS flag other than "1", an empty string included, hides all eleven GPS rows and
        // their dividers. Nothing here makes them visible, so when the flag is "1" the layout's
        // own visibility applies.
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

        // Both values must match exactly, the company name and Mainscreen.strVehiType "2"; only
        // then are the nine extra rows and their labels made visible. Otherwise they keep the
        // visibility set in the layout.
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
        // Listeners are attached before the form is filled, so the vehicle-type watcher also
        // reacts to the type that prefill sets and adjusts the passenger row to match.
        onClickLis();
        // The selection helper receives category "2", the year, make, model and variant rows with
        // their icons, and the activity.
        stepTwoMMVSelectionHelper = new StepTwoMMVSelectionHelper("2", llYOM3Wp, tvYOM3Wp, ivSelectYOM3Wp, ivTickYOM3Wp,
                llMake3Wp, tvMake3Wp, ivSelectMake3Wp, ivTickMake3Wp, llModel3Wp, tvModel3Wp, ivSelectModel3Wp,
                ivTickModel3Wp, llVariant3Wp, tvVariant3Wp, ivSelectVariant3Wp, ivTickVariant3Wp, getActivity());
        stepTwoMMVSelectionHelper.initialize();
        // The device IMEI is cleared before prefill, so a value comes back only if the saved data
        // carries il_driver_imei_no under the GPS flag; otherwise the GPS check in the Next
        // handler finds it empty until something sets it again.
        Mainscreen.strDeviceIMIE = "";
        // Order matters here. Saved data fills the form first, then setDefaultValues overwrites
        // registration, engine, chassis and owner name with the Mainscreen client values, and
        // finally a non-empty Mainscreen.strManufactYear replaces the year shown. For example, a
        // saved engine number is replaced by Mainscreen.strClientEngineNo even when that value is
        // empty.
        prefillDataIfAvailable();
        setDefaultValues();
        if (!Mainscreen.strManufactYear.equalsIgnoreCase("")) {
            UtilMethods.Companion.setLabel(Mainscreen.strManufactYear, tvYOM3Wp, ivSelectYOM3Wp, ivTickYOM3Wp);
        }
        // Stores "1" under the stepDetail key through Util.setvalueAgainstKey each time this form
        // is built.
        Util.setvalueAgainstKey(activity, "stepDetail", "1");

        // The body-type and location helpers are created after the form is filled and are not kept
        // in fields. Each receives the views of its row with the activity and context, and the
        // body-type helper also gets the variant TextView.
        new BodyTypeHelper("2", tvVariant3Wp, llBtype3wp, tvBtype3wp,
                ivBtype3wp, ivTickBtype3wp, activity, context);
        new LocationHelper(llLoc3Wp, tvLocation3Wp, ivSelectLocation3Wp, ivTickLocation3Wp
                , activity, context);

    }

    /**
     * Asks PrefillHelper for saved data for this step, using the step2_json and step2final keys
     * and the request from jsonMakeforFields, and hands non-empty text to jsonToText. Any failure,
     * including a null result or text that is not a JSON object, is printed and leaves the form as
     * it was.
     */
    private void prefillDataIfAvailable() {

        try {
            String data = PrefillHelper.getInstance().readDataForGivenStep(getActivity(),
                    "step2_json", jsonMakeforFields(), "step2final");

            if (!data.isEmpty()) {
                jsonToText(new JSONObject(data));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Copies the client registration, engine and chassis numbers from Mainscreen straight into
     * their inputs, and the customer name through Util.isValid. It runs after prefill, so these
     * values overwrite whatever the saved data put there.
     */
    public void setDefaultValues() {

        etVehRegNumber3Wp.setText(Mainscreen.strClientRegNo);
        etEngNo3Wp.setText(Mainscreen.strClientEngineNo);
        etChassisNo3Wp.setText(Mainscreen.strClientChassisNo);
        etOwnerName3Wp.setText(Util.isValid(Mainscreen.strClientCustName));

    }

    /**
     * Attaches the row listeners. Most rows open Util.setAlertDialogSearch with a title and an
     * option array, passing the row's TextView together with its select and tick icons.
     */
    public void onClickLis() {
        tv_driver_imei_no.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // count is the number of characters just inserted, so only additions start a
                // status request. Clearing the text, as loadDeviceIMIEStatus does on failure, has
                // a count of 0 and sends nothing.
                if (count > 0)
                    WebServicesCall.webCall(activity, getContext(), jsonMakeforDeviceStatus(), "GetDevicesStatus");

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        ll_fog_spot_light.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Fog and spot light options come from the spot_light_array resource, unlike the
                // other GPS pickers with inline options; jsonMake maps only "Working", "Not
                // Working" and "Not Available" to codes and sends any other text as it is shown.
                String[] opts_fog = getResources().getStringArray(R.array.spot_light_array);
                Util.setAlertDialogSearch(tv_fog_spot_light, iv_fog_spot_light, ivTick_fog_spot_light,
                        getContext(), activity, getResources().getString(R.string.fog_spot_light), opts_fog);

            }
        });
        ll_tool_set.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // These inline labels must match the strings jsonMake replaces, because the codes
                // are derived from the label text itself.
                String[] opts_fog = new String[]{"Available", "Not Available"};
                Util.setAlertDialogSearch(tv_tool_set, iv_tool_set, ivTick_tool_set, getContext(), activity,
                        getResources().getString(R.string.tool_set), opts_fog);

            }
        });
        ll_Dent_Damage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String[] opts_fog = new String[]{"Front", "Rear", "Left Side", "Right Side", "No Dent or Damage"};
                Util.setAlertDialogSearch(tv_Dent_Damage, iv_Dent_Damage, ivTick_Dent_Damage,
                        getContext(), activity, getResources().getString(R.string.dent_damage), opts_fog);

            }
        });
        ll_side_mirror.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String[] opts_fog = new String[]{"Both Mirror Available", "Only Right mirror Available", "Only Left mirror Available", "Not Available"};
                Util.setAlertDialogSearch(tv_side_mirror, iv_side_mirror, ivTick_side_mirror, getContext(), activity,
                        getResources().getString(R.string.side_mirror), opts_fog);

            }
        });


        tvVehicleType3Wp.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Empty text leaves the passenger row as it is. Load types "1" and "2" hide the
                // passenger-capacity row and its divider, and any other text, including a label
                // getVehiType does not know, shows them. For example, "PASSENGER VEHICLE(HARD
                // TOP)" maps to "4" and shows the row.
                if (s.length() != 0) {
                    if (getVehiType(tvVehicleType3Wp.getText().toString()).equals("1") ||
                            getVehiType(tvVehicleType3Wp.getText().toString()).equals("2")) {
                        llPsgCpty3Wp.setVisibility(View.GONE);
                        tvPsgCpty3WpDivider.setVisibility(View.GONE);
                    } else {
                        llPsgCpty3Wp.setVisibility(View.VISIBLE);
                        tvPsgCpty3WpDivider.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        llVehicleType3Wp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Util.setAlertDialogSearch(tvVehicleType3Wp, ivSelectVehicleType3Wp, ivTickVehicleType3Wp,
                        getContext(), activity, "Vehicle Type", Util.getVehiType3w);


            }
        });
        ll_driver_imei_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tapped row is kept in the static view field, then a GetDevices request
                // carrying only the access token is sent; loadDeviceIMIE is the static entry that
                // opens a device list for given options.
                view = v;
                WebServicesCall.webCall(activity, getContext(), jsonMakeforLocation(), "GetDevices");


            }
        });
        llAR3Wp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        llOrAP3Wp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Util.setAlertDialogSearch(tvOrAP3Wp, ivSelectOrAP3Wp, ivTickOrAP3Wp, getContext(), activity, "Overall Appearance", Util.appearance);
            }
        });
        llFuelType3Wp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Util.setAlertDialogSearch(tvFuelType3Wp, ivSelectFuelType3Wp, ivTickFuelType3Wp, getContext(), activity, getResources().getString(R.string.fuel), Util.getFuel);
            }
        });
        llGridExt3Wp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        llGridInt3Wp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        llGridEng3Wp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        llGridDoc3Wp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        llValPre3Wp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        llRMY3Wp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the four-argument setDate, so the confirmed month and year go into tvRMY3Wp
                // and the row's icons are swapped.
                setDate(activity, tvRMY3Wp, ivSelectRMY3Wp, ivTickRMY3Wp);
            }
        });
        llNoofOwners3Wp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // Options come from Util.getOwners; a "5+" choice is sent by jsonMake as "6".
                Util.setAlertDialogSearch(tvNoofOwners3Wp, ivSelectNoofOwners3Wp, ivTickNoofOwners3Wp, getContext(), activity, getResources().getString(R.string.no_of_owners), Util.getOwners);
            }
        });
        llPsgCpty3Wp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // The answer lands in tvPsgCpty3Wp, and jsonMake sends it only for vehicle types
                // other than the two load types.
                Util.setAlertDialogSearch(tvPsgCpty3Wp, ivSelectPsgCpty3Wp, ivTickPsgCpty3Wp, getContext(), activity, "Passenger Carrying Capacity", Util.getSeatCapacity);
            }
        });


        llClientType3Wp.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
            }
        });

        llClientName3Wp.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
            }
        });
        llAccident3Wp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // Options come from Util.getYesNo; jsonMake sends the answer through UtilMethods
                // getYesNoNumber.
                Util.setAlertDialogSearch(tvAccident3Wp, ivSelectAccident3Wp, ivTickAccident3Wp, getContext(), activity, "Accident", Util.getYesNo);
            }
        });
        llMajorIssues3Wp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // Major issues use Util.setAlertDialogCheck rather than the search dialog, and
                // jsonMake sends the resulting text unchanged.
                Util.setAlertDialogCheck(tvMajorIssues3Wp, ivSelectMajorIssues3Wp, ivTickMajorIssues3Wp, getContext(),
                        activity, getResources().getString(R.string.major_issues), Util.getMajorIssues);
            }
        });

        llVehiRegis.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // Yes/No row of the extra section; jsonMake turns the answer into a number through
                // getYesNoNumber, and the same holds for the key, spare tyre, air conditioner,
                // tool box and music system rows below.
                String[] opts_side = new String[]{"Yes", "No"};
                Util.setAlertDialogSearch(tvVehiRegis, ivSelectVehiRegis, ivTickVehiRegis, getContext(), activity,
                        "Vehicle Registred", opts_side);

            }

        });


        llDamageOcc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // These labels must match jsonMake's replacements: Total Damage becomes "1",
                // Partial Damage "2" and No Damage "3".
                String[] opts_side = new String[]{"Total Damage", "Partial Damage", "No Damage"};
                Util.setAlertDialogSearch(tvDamageOcc, ivSelectDamageOcc, ivTickDamageOcc, getContext(), activity,
                        "The extent of Damage Occurred", opts_side);
            }
        });

        llInterInclSeat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // jsonMake codes interiors as Good "1", Average "2" and Bad "3", which is the
                // reverse of the overall-appearance scale, where Good is "3".
                String[] opts_side = new String[]{"Good", "Average", "Bad"};
                Util.setAlertDialogSearch(tvInterInclSeat, ivSelectInterInclSeat, ivTickInterInclSeat, getContext(), activity,
                        "Condition of the interiors including the seats", opts_side);
            }
        });

        llVehiKey.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String[] opts_side = new String[]{"Yes", "No"};
                Util.setAlertDialogSearch(tvVehiKey, ivSelectVehiKey, ivTickVehiKey, getContext(), activity,
                        "Vehicle Key", opts_side);
            }
        });

        llSpareTyre.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String[] opts_side = new String[]{"Yes", "No"};
                Util.setAlertDialogSearch(tvSpareTyre, ivSelectSpareTyre, ivTickSpareTyre, getContext(), activity,
                        "Spare Tyre", opts_side);
            }
        });

        llAirCond.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String[] opts_side = new String[]{"Yes", "No"};
                Util.setAlertDialogSearch(tvAirCond, ivSelectAirCond, ivTickAirCond, getContext(), activity,
                        "Air Conditioner", opts_side);
            }
        });

        llToolBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String[] opts_side = new String[]{"Yes", "No"};
                Util.setAlertDialogSearch(tvToolBox, ivSelectToolBox, ivTickToolBox, getContext(), activity,
                        "Tool Box", opts_side);
            }
        });

        llMusicSys.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String[] opts_side = new String[]{"Yes", "No"};
                Util.setAlertDialogSearch(tvMusicSys, ivSelectMusicSys, ivTickMusicSys, getContext(), activity,
                        "Music System", opts_side);
            }
        });

        llColor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Colour options come from Util.getColor and are sent as the label text under
                // mf_color.
                Util.setAlertDialogSearch(tvColor, ivSelectColor, ivTickColor, getContext(), activity,
                        "Color", Util.getColor);
            }
        });
    }

    /**
     * Maps the four vehicle-type labels to the codes "1" to "4" by exact, case-sensitive match;
     * anything else, empty text included, gives "". The payload's vehi_type and the passenger-row
     * rules both depend on these codes. For example, "LOAD VEHICLE(LOCALLY BUILT BODY)" gives "2".
     */
    public String getVehiType(String How) {
        String strError;


        switch (How) {
            case "LOAD VEHICLE(COMPANY BODY)":
                strError = "1";
                break;
            case "LOAD VEHICLE(LOCALLY BUILT BODY)":
                strError = "2";
                break;
            case "PASSENGER VEHICLE(SOFT TOP)":
                strError = "3";
                break;
            case "PASSENGER VEHICLE(HARD TOP)":
                strError = "4";
                break;
            default:
                strError = "";
                break;
        }


        return strError;
    }

    /**
     * Inverse of getVehiType, used when filling the form from saved JSON. An unknown or missing
     * code yields "", which leaves the vehicle-type row empty, so the Next check asks for it
     * again.
     */
    public static String getVehiTypeText(String How) {
        String strError;


        switch (How) {
            case "1":
                strError = "LOAD VEHICLE(COMPANY BODY)";
                break;
            case "2":
                strError = "LOAD VEHICLE(LOCALLY BUILT BODY)";
                break;
            case "3":
                strError = "PASSENGER VEHICLE(SOFT TOP)";
                break;
            case "4":
                strError = "PASSENGER VEHICLE(HARD TOP)";
                break;
            default:
                strError = "";
                break;
        }


        return strError;
    }

    /**
     * Maps sixteen place labels to the codes "1" to "16" by exact match. The labels mix title case
     * and upper case, so "Yard" and "HIGHWAY" give "1" and "5", while "yard" or "Highway" give "".
     */
    public String getVehiInsLoc(String How) {
        String strError;


        switch (How) {
            case "Yard":
                strError = "1";
                break;
            case "Resident":
                strError = "2";
                break;
            case "RTO":
                strError = "3";
                break;
            case "Police Station":
                strError = "4";
                break;
            case "HIGHWAY":
                strError = "5";
                break;
            case "CUSTOMER OFFICE":
                strError = "6";
                break;
            case "CUSTOMER COUSIN PLACE":
                strError = "7";
                break;

            case "PUBLIC OFFICE":
                strError = "8";
                break;
            case "NEW CAR SHOWROOM":
                strError = "9";
                break;
            case "DEALER OFFICE":
                strError = "10";
                break;
            case "COURT":
                strError = "11";
                break;
            case "SERVICE STATION":
                strError = "12";
                break;
            case "LOCAL MECHANIC SHOP":
                strError = "13";
                break;
            case "CLIENT OFFICE":
                strError = "14";
                break;
            case "SHOPPING MALL":
                strError = "15";
                break;
            case "OTHERS":
                strError = "16";
                break;


            default:
                strError = "";
                break;
        }


        return strError;
    }

    /**
     * Encodes the overall appearance as "3" for Good, "2" for Average and "1" for Bad, and any
     * other text as "". getOverAllAppriText reverses it, so Good is sent as "3" and shown again as
     * Good.
     */
    private String getOverAllAppri(String How) {
        String strError;
        switch (How) {
            case "Good":
                strError = "3";
                break;
            case "Average":
                strError = "2";
                break;
            case "Bad":
                strError = "1";
                break;
            default:
                strError = "";
                break;
        }

        return strError;
    }

    /**
     * Decodes the overall-appearance code for jsonToText; an unknown code leaves the row empty.
     */
    private static String getOverAllAppriText(String How) {
        String strError;
        switch (How) {
            case "3":
                strError = "Good";
                break;
            case "2":
                strError = "Average";
                break;
            case "1":
                strError = "Bad";
                break;
            default:
                strError = "";
                break;
        }

        return strError;
    }

    /**
     * Builds the small request that PrefillHelper receives when it looks up saved step data: the
     * access token, vehicle_cat "2" and the lead id. A JSONException is logged, and the object is
     * returned with whatever keys were already put.
     */
    public JSONObject jsonMakeforFields() {
        JSONObject json = new JSONObject();
        try {
            json.put("access_token", Util.getstringvaluefromkey(activity, "accessToken"));
            json.put("vehicle_cat", "2");
            json.put("lead_id", Mainscreen.strLeadId);
        } catch (JSONException e) {
            Log.e(TAG, "" + e.getMessage());
        }
        return json;
    }

    /**
     * Builds the step-two payload from the current form. Picker rows are sent as codes where a
     * mapping exists and as text otherwise, while variant and reg_location come from view tags
     * instead of text. GPS keys are added only when Mainscreen.strIs_gps is "1", and mf_ keys only
     * for the company and vehicle-type match used in initView. A JSONException is logged and the
     * partly built object is returned; any other exception passes to the caller.
     */
    public JSONObject jsonMake() {


        JSONObject json = new JSONObject();


        try {

            json.put("access_token", Util.getstringvaluefromkey(activity, "accessToken"));
            json.put("lead_id", Mainscreen.strLeadId);
            json.put("vehi_type", getVehiType(tvVehicleType3Wp.getText().toString()));
            json.put("manufact_mon_year", tvYOM3Wp.getText().toString());
            json.put("make_name", tvMake3Wp.getText().toString());
            json.put("model_name", tvModel3Wp.getText().toString());
            json.put("variant_name", tvVariant3Wp.getText().toString());
            // jsonToText sets this tag from the saved variant value; reg_location below is read
            // the same way, from the tvLocation3Wp tag that jsonToText sets to the location code.
            json.put("variant", tvVariant3Wp.getTag().toString());
            json.put("load_body", tvBtype3wp.getText().toString());
            json.put("reg_location", tvLocation3Wp.getTag().toString());
            json.put("odo_mtr", etOdoReading3Wp.getText().toString().trim());
            json.put("overall_appearance", getOverAllAppri(tvOrAP3Wp.getText().toString()));
            json.put("fuel", UtilMethods.Companion.getFuelCode(tvFuelType3Wp.getText().toString()));
            json.put("reg_number", etVehRegNumber3Wp.getText().toString().trim());

            json.put("reg_year_mon", tvRMY3Wp.getText().toString());
            // The "5+" option is sent as "6", and jsonToText maps "6" back to "5+".
            json.put("owners", tvNoofOwners3Wp.getText().toString().replace("5+", "6"));
            json.put("owner_name", etOwnerName3Wp.getText().toString().trim());
            // Leaves the key out for the load types "1" and "2"; an unknown type gives "", so the
            // capacity is still sent in that case.
            if (!(getVehiType(tvVehicleType3Wp.getText().toString()).equals("1") || getVehiType(tvVehicleType3Wp.getText().toString()).equals("2"))) {
                json.put("passenger_carrying_capacity", tvPsgCpty3Wp.getText().toString());
            }
            json.put("chassis_number", etChassisNo3Wp.getText().toString().trim());
            json.put("engine_number", etEngNo3Wp.getText().toString().trim());
            json.put("accident", UtilMethods.Companion.getYesNoNumber(tvAccident3Wp.getText().toString()));
            json.put("major_issues", tvMajorIssues3Wp.getText().toString());
            json.put("vehicle_summary", etVehSummary3Wp.getText().toString().trim());
            json.put("engine_cc", etEngineCC.getText().toString().trim());
            json.put("vehi_category", "2");

            if (Mainscreen.strIs_gps.equals("1")) {
                json.put("il_transporter_name", et_transporter_name.getText().toString().trim());
                json.put("il_transporter_address", et_transporter_address.getText().toString().trim());
                json.put("il_agent_name", et_agent_name.getText().toString().trim());
                json.put("il_agent_contact", et_agent_contact.getText().toString().trim());
                json.put("il_driver_contact_no", et_driver_contact_no.getText().toString().trim());
                // The IMEI comes from Mainscreen.strDeviceIMIE, not from the IMEI row text; the
                // Next handler checks the same value.
                json.put("il_driver_imei_no", Mainscreen.strDeviceIMIE);
                json.put("il_sim_no", et_sim_no.getText().toString().trim());

                // The order of the replace calls matters: "Not Working" is replaced before
                // "Working", because the shorter label is part of the longer one. So "Not Working"
                // gives "2", whereas replacing "Working" first would give "Not 1".
                json.put("il_fog_spot_light", tv_fog_spot_light.getText().toString().trim()
                        .replace("Not Working", "2")
                        .replace("Working", "1")
                        .replace("Not Available", "3"));

                // Same ordering rule: "Not Available" becomes "2" before "Available" becomes "1".
                json.put("il_tool_set", tv_tool_set.getText().toString().trim()
                        .replace("Not Available", "2")
                        .replace("Available", "1"));

                json.put("il_Dent_Damage", tv_Dent_Damage.getText().toString().trim()
                        .replace("Front", "1")
                        .replace("Rear", "2")
                        .replace("Left Side", "3")
                        .replace("Right Side", "4")
                        .replace("No Dent or Damage", "5"));

                // None of the three labels ending in "Available" contains "Not Available", so each
                // maps to its own code; for example, "Only Left mirror Available" gives "3".
                json.put("il_side_mirror", tv_side_mirror.getText().toString().trim()
                        .replace("Both Mirror Available", "1")
                        .replace("Only Right mirror Available", "2")
                        .replace("Only Left mirror Available", "3")
                        .replace("Not Available", "4"));

            }

            // Same condition as the visibility block in initView; when those rows stay hidden,
            // their keys are not sent either.
            if (Mainscreen.strComp_Name.equals("Mahindra & Mahindra Financial Services Ltd") && Mainscreen.strVehiType.equals("2")) {
                json.put("mf_vehicle_registred", UtilMethods.Companion.getYesNoNumber(tvVehiRegis.getText().toString()));
                // Damage labels become "1" to "3"; text that is none of them, such as an empty
                // unanswered row, is sent unchanged.
                json.put("mf_damage_occurred", tvDamageOcc.getText().toString()
                        .replace("Total Damage", "1")
                        .replace("Partial Damage", "2")
                        .replace("No Damage", "3"));
                json.put("mf_interiors_condition", tvInterInclSeat.getText().toString()
                        .replace("Good", "1")
                        .replace("Average", "2")
                        .replace("Bad", "3"));
                json.put("mf_vehicle_key", UtilMethods.Companion.getYesNoNumber(tvVehiKey.getText().toString()));
                json.put("mf_spare_tyre", UtilMethods.Companion.getYesNoNumber(tvSpareTyre.getText().toString()));
                json.put("mf_air_conditioner", UtilMethods.Companion.getYesNoNumber(tvAirCond.getText().toString()));
                json.put("mf_tool_box", UtilMethods.Companion.getYesNoNumber(tvToolBox.getText().toString()));
                json.put("mf_music_system", UtilMethods.Companion.getYesNoNumber(tvMusicSys.getText().toString()));
                json.put("mf_color", tvColor.getText().toString());
            }


        } catch (JSONException e) {
            Log.e(TAG, "" + e.getMessage());
        }
        return json;
    }


    /**
     * Request body for the GetDevices call made from the device-IMEI row; it carries only the
     * access token.
     */
    public JSONObject jsonMakeforLocation() {


        JSONObject json = new JSONObject();


        try {

            json.put("access_token", Util.getstringvaluefromkey(activity, "accessToken"));

        } catch (JSONException e) {
            Log.e(TAG, "" + e.getMessage());
        }
        return json;
    }

    /**
     * Request body for GetDevicesStatus: the access token plus the IMEI text shown at the moment
     * the watcher fires, which already includes the inserted characters.
     */
    private JSONObject jsonMakeforDeviceStatus() {
        JSONObject json = new JSONObject();


        try {

            json.put("access_token", Util.getstringvaluefromkey(activity, "accessToken"));

            json.put("imei", tv_driver_imei_no.getText().toString());

        } catch (JSONException e) {
            Log.e(TAG, "" + e.getMessage());
        }
        return json;
    }

    /**
     * Static entry that opens the location picker on tvLocation3Wp with the given labels and their
     * index array. It uses the context, activity and resources cached in initView, so it depends
     * on initView having run.
     */
    public static void loadLocationCV(String[] opts_side, String[] indexArray) {

        Util.setAlertDialogSearch(tvLocation3Wp, ivSelectLocation3Wp, ivTickLocation3Wp, context, activity, res.getString(R.string.location), opts_side, indexArray);
    }

    /**
     * Static entry that opens the device picker on the IMEI row with the given device labels and
     * index array, relying on the same statics cached in initView.
     */
    public static void loadDeviceIMIE(String[] opts_device, String[] index_devices) {
        Util.setAlertDialogSearch(tv_driver_imei_no, iv_driver_imei_no, ivTick_driver_imei_no, context, activity, res.getString(R.string.device_imie), opts_device, index_devices);
    }

    /**
     * Any status other than "success" clears Mainscreen.strDeviceIMIE and the IMEI text, brings
     * the select icon back in place of the tick and alerts; "success" changes nothing. Clearing
     * the text starts no new status request, because the watcher reacts only to inserted
     * characters.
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
     * Replaces the content of R.id.frame with a new ValuationStepThree3wp through the fragment
     * manager captured in initView. There is no addToBackStack call, so the transaction is not
     * recorded on the back stack.
     */
    public static void loadNextPassanger() {

        ValuationStepThree3wp Vss3wpObject = new ValuationStepThree3wp();
        FragmentTransaction ft = fragmentM.beginTransaction();
        ft.replace(R.id.frame, Vss3wpObject);
        ft.commit();


    }


    /**
     * Works like loadNextPassanger but opens ValuationStepThree3wl in the same frame.
     */
    public static void loadNextLoad() {

        ValuationStepThree3wl Vss3wlObject = new ValuationStepThree3wl();
        FragmentTransaction ft = fragmentM.beginTransaction();
        ft.replace(R.id.frame, Vss3wlObject);
        ft.commit();


    }

    /**
     * Shared by both setDate overloads. Only the OK button sets it to true, just before calling
     * the date listener itself; every listener call and Cancel reset it to false, so the listener
     * writes a date only when OK was pressed.
     */
    public static boolean isoktorepo = false;

    /**
     * Shows a date picker that opens on today and cannot go past today, and that only its buttons
     * can close; on OK it writes the chosen month and year into tvRMY3Wp. The four-argument
     * overload does the same for any row.
     */
    public static void setDate(final Activity act) {
        myCalendar = Calendar.getInstance();

        // Formats the pick as a two-digit month, a slash and the year; the day is stored in
        // myCalendar but not shown. Month index 0 becomes "01" and index 10 becomes "11".
        final DatePickerDialog.OnDateSetListener dch = (view, year, monthOfYear, dayOfMonth) -> {

            if (isoktorepo) {
                myCalendar.set(Calendar.YEAR, year);
                myCalendar.set(Calendar.MONTH, monthOfYear);
                myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

                if (String.valueOf(dayOfMonth).length() == 1) {
                }
                String strMonth = (String.valueOf(monthOfYear + 1));
                if (strMonth.length() == 1)
                    strMonth = "0" + strMonth;
                strDate = strMonth + "/" + (String.valueOf(year));
                tvRMY3Wp.setText(strDate);
                ivSelectRMY3Wp.setVisibility(View.GONE);
                ivTickRMY3Wp.setVisibility(View.VISIBLE);
            }
            isoktorepo = false;
        };


        final Calendar c = Calendar.getInstance();

        int mYear = c.get(Calendar.YEAR);
        int mMonth = c.get(Calendar.MONTH);
        int mDay = c.get(Calendar.DAY_OF_MONTH);

        final DatePickerDialog datePickerDialog = new DatePickerDialog(act, dch, mYear, mMonth, mDay);

        // Replacing the negative button keeps the dialog's cancel and also clears the flag, so a
        // later listener call writes nothing.
        datePickerDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "Cancel", (dialog, which) -> {
            if (which == DialogInterface.BUTTON_NEGATIVE) {
                dialog.cancel();
                isoktorepo = false;
            }
        });

        // Replacing the positive button means the dialog's own date callback is not used for OK.
        // This lambda raises the flag and calls the listener with the picker's current year, month
        // and day.
        datePickerDialog.setButton(DialogInterface.BUTTON_POSITIVE, "OK", (dialog, which) -> {
            if (which == DialogInterface.BUTTON_POSITIVE) {
                isoktorepo = true;

                DatePicker datePicker = datePickerDialog.getDatePicker();
                dch.onDateSet(datePicker,
                        datePicker.getYear(),
                        datePicker.getMonth(),
                        datePicker.getDayOfMonth());
            }
        });

        //For restricting current date
        datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
        // Not cancelable, so back presses and outside touches do not close it; only OK or Cancel
        // end the dialog.
        datePickerDialog.setCancelable(false);
        datePickerDialog.show();
    }


    /**
     * General form: the formatted month and year go into tvName, ivName is hidden and ivTickName
     * shown. strDate and myCalendar are shared statics, so the last date confirmed through either
     * overload sets them.
     */
    public static void setDate(final Activity act, final TextView tvName, final ImageView ivName, final ImageView ivTickName) {
        myCalendar = Calendar.getInstance();

        // The month index is zero-based, hence the +1: index 8 gives "9", which is then padded to
        // "09".
        final DatePickerDialog.OnDateSetListener dch = (view, year, monthOfYear, dayOfMonth) -> {

            if (isoktorepo) {
                myCalendar.set(Calendar.YEAR, year);
                myCalendar.set(Calendar.MONTH, monthOfYear);
                myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

                if (String.valueOf(dayOfMonth).length() == 1) {
                }
                String strMonth = (String.valueOf(monthOfYear + 1));
                if (strMonth.length() == 1)
                    strMonth = "0" + strMonth;
                strDate = strMonth + "/" + (String.valueOf(year));
                tvName.setText(strDate);
                ivName.setVisibility(View.GONE);
                ivTickName.setVisibility(View.VISIBLE);
            }
            isoktorepo = false;
        };


        final Calendar c = Calendar.getInstance();

        int mYear = c.get(Calendar.YEAR);
        int mMonth = c.get(Calendar.MONTH);
        int mDay = c.get(Calendar.DAY_OF_MONTH);

        final DatePickerDialog datePickerDialog = new DatePickerDialog(act, dch, mYear, mMonth, mDay);

        datePickerDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "Cancel", (dialog, which) -> {
            if (which == DialogInterface.BUTTON_NEGATIVE) {
                dialog.cancel();
                isoktorepo = false;
            }
        });

        datePickerDialog.setButton(DialogInterface.BUTTON_POSITIVE, "OK", (dialog, which) -> {
            if (which == DialogInterface.BUTTON_POSITIVE) {
                isoktorepo = true;

                DatePicker datePicker = datePickerDialog.getDatePicker();
                dch.onDateSet(datePicker,
                        datePicker.getYear(),
                        datePicker.getMonth(),
                        datePicker.getDayOfMonth());
            }
        });

        //For restricting current date
        datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
        datePickerDialog.setCancelable(false);
        datePickerDialog.show();
    }

    /**
     * Fills the form from saved step-two JSON, reversing jsonMake's encodings. optString returns
     * "" for a missing key, so absent fields come back empty without throwing. For the listed rows
     * the select icons are hidden and the ticks shown, whether or not the value is empty. Any
     * exception stops the filling at that point and is logged, and rows set before it keep their
     * values.
     */
    public static void jsonToText(JSONObject json) {
        try {
            // Setting the decoded label fires the vehicle-type watcher, which shows or hides the
            // passenger row to match the saved type.
            tvVehicleType3Wp.setText(getVehiTypeText(json.optString("vehi_type")));
            String YearOfMake = json.optString("manufact_mon_year");
            String MakeName = json.optString("make_name");
            String ModelName = json.optString("model_name");
            tvYOM3Wp.setText(YearOfMake);
            tvMake3Wp.setText(MakeName);
            tvModel3Wp.setText(ModelName);
            tvVariant3Wp.setText(json.optString("variant_name"));
            tvVariant3Wp.setTag(json.optString("variant"));
            tvBtype3wp.setText(json.optString("load_body"));
            // The saved value is a location code: the city name shown comes from dbAdapter, and
            // the code is kept as the tag that jsonMake sends as reg_location.
            tvLocation3Wp.setText(dbAdapter.getMasterCityName(json.optString("reg_location")));
            tvLocation3Wp.setTag(json.optString("reg_location"));
            UtilMethods.Companion.setGoneStatus(ivSelectVehicleType3Wp, ivSelectYOM3Wp, ivSelectMake3Wp, ivSelectModel3Wp, ivSelectVariant3Wp, ivBtype3wp, ivSelectLocation3Wp);
            UtilMethods.Companion.setVisibleStatus(ivTickVehicleType3Wp, ivTickYOM3Wp, ivTickMake3Wp, ivTickModel3Wp, ivTickVariant3Wp, ivTickBtype3wp, ivTickLocation3Wp);


            etOdoReading3Wp.setText(json.optString("odo_mtr"));
            tvOrAP3Wp.setText(getOverAllAppriText(json.optString("overall_appearance")));
            tvFuelType3Wp.setText(UtilMethods.Companion.getFuelText(json.optString("fuel")));
            etVehRegNumber3Wp.setText(json.optString("reg_number"));
            tvRMY3Wp.setText(json.optString("reg_year_mon"));
            // Reverses jsonMake's owner mapping, so "6" is shown as "5+".
            tvNoofOwners3Wp.setText(json.optString("owners").replace("6", "5+"));
            etOwnerName3Wp.setText(json.optString("owner_name"));
            tvPsgCpty3Wp.setText(json.optString("passenger_carrying_capacity"));
            UtilMethods.Companion.setGoneStatus(ivSelectOrAP3Wp, ivSelectFuelType3Wp, ivSelectRMY3Wp, ivSelectNoofOwners3Wp);
            UtilMethods.Companion.setVisibleStatus(ivTickOrAP3Wp, ivTickFuelType3Wp, ivTickRMY3Wp, ivTickNoofOwners3Wp);

            etChassisNo3Wp.setText(json.optString("chassis_number"));
            etEngNo3Wp.setText(json.optString("engine_number"));
            tvAccident3Wp.setText(UtilMethods.Companion.getYesNoText(json.optString("accident")));
            tvMajorIssues3Wp.setText(json.optString("major_issues"));
            etVehSummary3Wp.setText(json.optString("vehicle_summary"));
            etEngineCC.setText(json.optString("engine_cc"));
            UtilMethods.Companion.setGoneStatus(ivSelectAccident3Wp, ivSelectMajorIssues3Wp);
            UtilMethods.Companion.setVisibleStatus(ivTickAccident3Wp, ivTickMajorIssues3Wp);

            if (Mainscreen.strIs_gps.equals("1")) {
                et_transporter_name.setText(json.optString("il_transporter_name"));
                et_transporter_address.setText(json.optString("il_transporter_address"));
                et_agent_name.setText(json.optString("il_agent_name"));
                et_agent_contact.setText(json.optString("il_agent_contact"));
                et_driver_contact_no.setText(json.optString("il_driver_contact_no"));
                // The IMEI goes only into Mainscreen.strDeviceIMIE, which the Next handler's GPS
                // check reads. The IMEI row text is left as it was.
                Mainscreen.strDeviceIMIE = json.optString("il_driver_imei_no");
                et_sim_no.setText(json.optString("il_sim_no"));

                // Single-digit codes go back to labels. None of the inserted labels contains a
                // digit, so later replacements cannot alter earlier results; for example, "2"
                // becomes "Not Working".
                tv_fog_spot_light.setText(json.optString("il_fog_spot_light")
                        .replace("2", "Not Working")
                        .replace("1", "Working")
                        .replace("3", "Not Available")
                );
                tv_tool_set.setText(json.optString("il_tool_set")
                        .replace("2", "Not Available")
                        .replace("1", "Available")
                );
                tv_Dent_Damage.setText(json.optString("il_Dent_Damage")
                        .replace("1", "Front")
                        .replace("2", "Rear")
                        .replace("3", "Left Side")
                        .replace("4", "Right Side")
                        .replace("5", "No Dent or Damage")
                );
                tv_side_mirror.setText(json.optString("il_side_mirror")
                        .replace("1", "Both Mirror Available")
                        .replace("2", "Only Right mirror Available")
                        .replace("3", "Only Left mirror Available")
                        .replace("4", "Not Available")
                );

            }

            // Filled only under the same company and vehicle-type test that makes these rows
            // visible.
            if (Mainscreen.strComp_Name.equals("Mahindra & Mahindra Financial Services Ltd") && Mainscreen.strVehiType.equals("2")) {
                tvVehiRegis.setText(UtilMethods.Companion.getYesNoText(json.optString("mf_vehicle_registred")));
                tvDamageOcc.setText(json.optString("mf_damage_occurred")
                        .replace("1", "Total Damage")
                        .replace("2", "Partial Damage")
                        .replace("3", "No Damage")
                );
                // Interior codes decode with Good as "1", which matches jsonMake's interiors scale
                // and not the overall-appearance one.
                tvInterInclSeat.setText(json.optString("mf_interiors_condition")
                        .replace("1", "Good")
                        .replace("2", "Average")
                        .replace("3", "Bad")
                );
                tvVehiKey.setText(UtilMethods.Companion.getYesNoText(json.optString("mf_vehicle_key")));
                tvSpareTyre.setText(UtilMethods.Companion.getYesNoText(json.optString("mf_spare_tyre")));
                tvAirCond.setText(UtilMethods.Companion.getYesNoText(json.optString("mf_air_conditioner")));
                tvToolBox.setText(UtilMethods.Companion.getYesNoText(json.optString("mf_tool_box")));
                tvMusicSys.setText(UtilMethods.Companion.getYesNoText(json.optString("mf_music_system")));
                tvColor.setText(json.optString("mf_color"));
            }

        } catch (Exception e) {
            Log.e(TAG, "" + e.getMessage());
        }
    }


}
