/*
 * Runs the second step of a vehicle valuation form for vehicle category "6" inside an Android
 * fragment. It binds every row, then fills the form from a saved step JSON, from a server request,
 * or from client defaults. It lets the user pick values from dialogs and date pickers. Dependent
 * lists (make, model, variant, body type, location, GPS device) are requested through
 * WebServicesCall, and the static load* methods then open the pick dialog on the row held in the
 * static view field. Views, context and the fragment manager live in static fields so these static
 * callbacks and jsonToText can reach them, which means initView must run before any of them. The
 * Next button runs a chain of checks, then startWebCall sends the payload built by jsonMake, and
 * loadNextCE swaps in ValuationStepThreeCE.
 */
package co.in.telvotia.valuation.autoinspekt.fragment;

import android.annotation.SuppressLint;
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

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import co.in.telvotia.valuation.autoinspekt.autoinspekt.Mainscreen;
import co.in.telvotia.valuation.autoinspekt.autoinspekt.R;
import co.in.telvotia.valuation.autoinspekt.db.AISQLLiteAdapter;
import co.in.telvotia.valuation.autoinspekt.util.Util;
import co.in.telvotia.valuation.autoinspekt.util.UtilMethods;
import co.in.telvotia.valuation.autoinspekt.util.UtilsAI;
import co.in.telvotia.valuation.autoinspekt.util.WebServicesCall;

import java.util.Calendar;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Because the views, activity and fragment manager sit in static fields, the most recent instance
 * to run initView is the one every static method of this class works on.
 */
public class ValuationStepTwoCE extends Fragment {
    String TAG = this.getClass().getSimpleName();
    Button btNextCE;

    /**
     * Assigned from the shared adapter instance in initView; jsonToText opens it only around its
     * master-table lookups and closes it right after.
     */
    public static AISQLLiteAdapter dbAdapter;

    /**
     * Stored in initView; loadNextCE uses it to start its transaction, so loadNextCE fails with a
     * NullPointerException if no initView has run yet.
     */
    public static FragmentManager fragmentM;
    /**
     * Anchor passed to every static load* dialog. The click handlers for make, model, variant,
     * body type and device set it to the tapped row just before sending their request. It is not
     * the inflated layout, because onCreateView declares a local view of the same name that
     * shadows this field.
     */
    static View view;
    /**
     * Flag shared between a date dialog's OK handler and its date listener: the handler sets it to
     * true just before calling the listener, and the listener resets it to false after it runs.
     */
    public static boolean isoktorepo = false;

    /**
     * Captured in initView so the static load* methods can read dialog titles through res and show
     * dialogs with context and activity.
     */
    static Resources res;
    static Context context;
    static Activity activity;

    LinearLayout llVehicleTypeCE, llYOMCE, llMakeCE, llModelCE, llVariantCE, llBtypeCE, llLocCE, llCABCE, llOdoReadingCE, llFuelTypeCE,
            llVehRegisterNoCE, llRMYCE, llNoofOwnersCE, llOwnerNameCE, llChassisNoCE, llEngNoCE, llAccidentCE, llMajorIssuesCE, llVehSummaryCE;
    LinearLayout llValPreCE, llClientTypeCE, llClientNameCE, llARCE, llGridDocCE, llGridExtCE, llGridIntCE, llGridEngCE;
    /**
     * Static so jsonToText, the load* callbacks and the clear* resets can write these fields
     * without an instance reference.
     */
    static TextView tvVehicleTypeCE, tvYOMCE, tvMakeCE, tvModelCE, tvBtypeCE, tvVariantCE, tvLocationCE, tvCABCE, tvFuelTypeCE,
            tvRMYCE, tvNoofOwnersCE, tvAccidentCE, tvMajorIssuesCE;
    static TextView tvValPreCE, tvClientTypeCE, tvClientNameCE, tvARCE, tvGridDocCE, tvGridExtCE, tvGridIntCE, tvGridEngCE;
    static ImageView ivSelectVehicleTypeCE, ivSelectYOMCE, ivSelectMakeCE, ivSelectModelCE, ivSelectVariantCE, ivBtypeCE,
            ivSelectLocationCE, ivSelectCABCE, ivSelectFuelTypeCE, ivSelectRMYCE,
            ivSelectNoofOwnersCE, ivSelectValPreCE, ivSelectClientTypeCE, ivSelectClientNameCE, ivSelectARCE,
            ivSelectAccidentCE, ivSelectMajorIssuesCE, ivSelectGridDocCE, ivSelectGridExtCE, ivSelectGridIntCE, ivSelectGridEngCE;
    static ImageView ivTickVehicleTypeCE, ivTickYOMCE, ivTickMakeCE, ivTickModelCE, ivTickBtypeCE,
            ivTickVariantCE, ivTickLocationCE, ivTickCABCE, ivTickFuelTypeCE, ivTickRMYCE,
            ivTickNoofOwnersCE, ivTickValPreCE, ivTickClientTypeCE, ivTickClientNameCE, ivTickARCE,
            ivTickAccidentCE, ivTickMajorIssuesCE, ivTickGridDocCE, ivTickGridExtCE, ivTickGridIntCE, ivTickGridEngCE;
    /**
     * etOdoReadingCE holds the hours-used value. The Next check parses it as an int and rejects
     * anything above 500000, and jsonMake sends it trimmed as hours_used.
     */
    static EditText etOdoReadingCE, etVehRegNumberCE, etOwnerNameCE, etChassisNoCE, etEngNoCE, etVehSummaryCE, etEngineCC;

    public static String strVehiSubCate = "";

    ScrollView svTop;

    static EditText cvRCforchassiscondition, cvRCforcabinandframe;

    static int cabinvalue = 0;
    /**
     * Last month/year text produced by either setDate overload, in "MM/yyyy" form.
     */
    public static String strDate = "";

    /**
     * Shared by both setDate overloads. Each call replaces it with a fresh Calendar, and the
     * listener copies the picked date into it.
     */
    static Calendar myCalendar;

    /**
     * GPS-only rows. initView hides these and their divider views unless Mainscreen.strIs_gps is
     * "1", and jsonMake and jsonToText only read or write their values under the same condition.
     */
    LinearLayout ll_transporter_name, ll_transporter_address, ll_agent_name, ll_agent_contact, ll_driver_contact_no, ll_driver_imei_no, ll_sim_no, ll_fog_spot_light, ll_tool_set, ll_Dent_Damage, ll_side_mirror;
    static EditText et_transporter_name, et_transporter_address, et_agent_name, et_agent_contact, et_driver_contact_no, et_sim_no;
    TextView div_transporter_name, div_transporter_address, div_agent_name, div_agent_contact, div_driver_contact_no, div_driver_imei_no, div_sim_no, div_fog_spot_light, div_tool_set, div_Dent_Damage, div_side_mirror;
    static TextView tv_fog_spot_light, tv_tool_set, tv_Dent_Damage, tv_side_mirror, tv_driver_imei_no;
    static ImageView iv_transporter_name, iv_transporter_address, iv_agent_name, iv_agent_contact, iv_driver_contact_no, iv_driver_imei_no, iv_sim_no, iv_fog_spot_light, iv_tool_set, iv_Dent_Damage, iv_side_mirror;
    static ImageView ivTick_transporter_name, ivTick_transporter_address, ivTick_agent_name, ivTick_agent_contact, ivTick_driver_contact_no, ivTick_driver_imei_no, ivTick_sim_no, ivTick_fog_spot_light, ivTick_tool_set, ivTick_Dent_Damage, ivTick_side_mirror;
    /**
     * Extra condition rows that initView makes visible only for one specific company name combined
     * with Mainscreen.strVehiType "2". jsonMake and jsonToText include their values only under
     * that same condition.
     */
    LinearLayout llVehiRegis, llDamageOcc, llInterInclSeat, llVehiKey, llSpareTyre, llAirCond, llToolBox, llMusicSys, llColor;
    static TextView tvVehiRegis, tvDamageOcc, tvInterInclSeat, tvVehiKey, tvSpareTyre, tvAirCond, tvToolBox, tvMusicSys, tvColor;
    static TextView tvBVehiRegis, tvBDamageOcc, tvBInterInclSeat, tvBVehiKey, tvBSpareTyre, tvBAirCond, tvBToolBox, tvBMusicSys, tvBColor;
    ImageView ivSelectVehiRegis, ivSelectDamageOcc, ivSelectInterInclSeat, ivSelectVehiKey, ivSelectSpareTyre, ivSelectAirCond, ivSelectToolBox,
            ivSelectMusicSys, ivSelectColor;
    ImageView ivTickVehiRegis, ivTickDamageOcc, ivTickInterInclSeat, ivTickVehiKey, ivTickSpareTyre, ivTickAirCond, ivTickToolBox, ivTickMusicSys,
            ivTickColor;

    /**
     * Records this screen's simple name in Mainscreen.currFragName, inflates the layout, attaches
     * the Next handler and then calls initView. The handler reads the static views only when it
     * runs, so it works as long as initView has run before the first tap.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        Log.i(TAG, "onCreateView");

        Mainscreen.currFragName = getClass().getSimpleName();

        View view = inflater.inflate(R.layout.valuation_step_two_ce, container, false);

        btNextCE = view.findViewById(R.id.btNextCE);

        btNextCE.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Stays 0 unless the parse succeeds, or the text is all digits that overflow an
                // int.
                int odoReading = 0;

                String strodo = etOdoReadingCE.getText().toString();
                String strEngnum = etEngNoCE.getText().toString();
                String strChanum = etChassisNoCE.getText().toString();
                String strVehRegNum = etVehRegNumberCE.getText().toString();
                String strVehiSummary = etVehSummaryCE.getText().toString();
                String strMajorIssues = tvMajorIssuesCE.getText().toString();
                String strLocation = tvLocationCE.getText().toString();

                // First gate: every listed field must be non-empty. Owner name and summary are
                // trimmed before the test, so spaces alone count as empty there. The other fields
                // are tested untrimmed, so a single space passes this gate.
                if (!tvVehicleTypeCE.getText().toString().equals("") && !tvYOMCE.getText().toString().equals("") &&
                        !tvMakeCE.getText().toString().equals("") && !tvModelCE.getText().toString().equals("") &&
                        !tvVariantCE.getText().toString().equals("") && !tvBtypeCE.getText().toString().equals("") &&
                        !tvLocationCE.getText().toString().equals("") && !tvCABCE.getText().toString().equals("") && !strodo.equals("") &&
                        !tvFuelTypeCE.getText().toString().equals("") && !strVehRegNum.equals("") && !tvRMYCE.getText().toString().equals("") &&
                        !tvNoofOwnersCE.getText().toString().equals("") && !etOwnerNameCE.getText().toString().trim().equals("") && !strChanum.equals("") &&
                        !strEngnum.equals("") && !strVehiSummary.trim().equals("") && !strMajorIssues.equals("") && !strLocation.equals("") && !tvAccidentCE.getText().toString().equals("")) {


                    try {
                        // If parsing fails on text that is not an integer, odoReading stays 0 and
                        // the check below then compares 0. Digits too large for an int count as
                        // over the limit.
                        odoReading = Integer.parseInt(strodo);
                    } catch (Exception ex) {
                        Log.i(TAG, "onCreateView: ");
                        // For example, "9999999999" exceeds the int range, becomes
                        // Integer.MAX_VALUE and then fails the 500000 limit, while "12a" does not
                        // match and keeps 0.
                        if (strodo.matches("\\d+")) {
                            odoReading = Integer.MAX_VALUE;
                        }
                    }

                    // The checks run in a fixed order and stop at the first failure, so the user
                    // sees one message per tap. The order is registration format, engine number
                    // length, chassis number length, reading limit, then the accident and GPS
                    // rules.
                    if (UtilsAI.Companion.isValidRegNumber(strVehRegNum)) {

                        // Both length checks count the trimmed text, as jsonMake sends trimmed
                        // values.
                        if (strEngnum.trim().length() >= 7) {
                            if (strChanum.trim().length() >= 7) {

                                // The limit is inclusive: 500000 passes and 500001 shows the alert
                                // below.
                                if (odoReading <= 500000) {


                                    // Compares against the exact text "No". Any other selected
                                    // answer goes to the branch that also requires major issues to
                                    // be filled in.
                                    if (tvAccidentCE.getText().toString().equals("No")) {

                                        // With GPS on, Mainscreen.strDeviceIMIE must be non-empty
                                        // before sending. initView clears it, jsonToText restores
                                        // a saved one, and loadDeviceIMIEStatus clears it again
                                        // for a device whose status is not "success".
                                        if (Mainscreen.strIs_gps.equals("1")) {
                                            if (!Mainscreen.strDeviceIMIE.equals("")) {
                                                startWebCall();
                                            } else {
                                                Util.alertMessage(getActivity(), "Kindly enter the device IMIE no");
                                            }
                                        } else {
                                            startWebCall();
                                        }
                                    } else {
                                        // When the accident answer is not "No", major issues must
                                        // have text before the same GPS rule and the send.
                                        if (!tvMajorIssuesCE.getText().toString().equals("")) {

                                            if (Mainscreen.strIs_gps.equals("1")) {
                                                if (!Mainscreen.strDeviceIMIE.equals("")) {
                                                    startWebCall();
                                                } else {
                                                    Util.alertMessage(getActivity(), "Kindly enter the device IMIE no");
                                                }
                                            } else {
                                                startWebCall();
                                            }
                                        } else {
                                            // Collects a label for each field whose text is still
                                            // empty and turns that field's hint red, so the user
                                            // can find the fields named in the alert.
                                            String descr = "";
                                            if (tvVehicleTypeCE.getText().toString().equals("")) {
                                                descr = descr + "" + "Vehicle Type ,";
                                                tvVehicleTypeCE.setHintTextColor(Color.parseColor("#FF0000"));
                                            }
                                            if (tvYOMCE.getText().toString().equals("")) {
                                                descr = descr + "Month, Year of Manufacture ,";
                                                tvYOMCE.setHintTextColor(Color.parseColor("#FF0000"));
                                            }
                                            if (tvMakeCE.getText().toString().equals("")) {
                                                descr = descr + "Make ,";
                                                tvMakeCE.setHintTextColor(Color.parseColor("#FF0000"));
                                            }
                                            if (tvModelCE.getText().toString().equals("")) {
                                                descr = descr + "Model ,";
                                                tvModelCE.setHintTextColor(Color.parseColor("#FF0000"));
                                            }
                                            if (tvVariantCE.getText().toString().equals("")) {
                                                descr = descr + "Variant ,";
                                                tvVariantCE.setHintTextColor(Color.parseColor("#FF0000"));
                                            }
                                            if (tvBtypeCE.getText().toString().equals("")) {
                                                descr = descr + "Body Type ,";
                                                tvBtypeCE.setHintTextColor(Color.parseColor("#FF0000"));
                                            }
                                            if (tvLocationCE.getText().toString().equals("")) {
                                                descr = descr + "Location ,";
                                                tvLocationCE.setHintTextColor(Color.parseColor("#FF0000"));
                                            }
                                            if (tvCABCE.getText().toString().equals("")) {
                                                descr = descr + "Cabin ,";
                                                tvCABCE.setHintTextColor(Color.parseColor("#FF0000"));
                                            }
                                            if (etOdoReadingCE.getText().toString().equals("")) {
                                                descr = descr + "Hours used ,";
                                                etOdoReadingCE.setHintTextColor(Color.parseColor("#FF0000"));
                                            }
                                            if (tvFuelTypeCE.getText().toString().equals("")) {
                                                descr = descr + "Fuel ,";
                                                tvFuelTypeCE.setHintTextColor(Color.parseColor("#FF0000"));
                                            }
                                            if (etVehRegNumberCE.getText().toString().equals("")) {
                                                descr = descr + "Vehicle registration number ,";
                                                etVehRegNumberCE.setHintTextColor(Color.parseColor("#FF0000"));
                                            }
                                            if (tvRMYCE.getText().toString().equals("")) {
                                                descr = descr + "VVehicle Registration Month, Year ,";
                                                tvRMYCE.setHintTextColor(Color.parseColor("#FF0000"));
                                            }
                                            if (tvNoofOwnersCE.getText().toString().equals("")) {
                                                descr = descr + "No of owner ,";
                                                tvNoofOwnersCE.setHintTextColor(Color.parseColor("#FF0000"));
                                            }

                                            if (etOwnerNameCE.getText().toString().equals("")) {
                                                descr = descr + "Owner Number ,";
                                                etOwnerNameCE.setHintTextColor(Color.parseColor("#FF0000"));
                                            }

                                            if (etChassisNoCE.getText().toString().equals("")) {
                                                descr = descr + "Chasis Number ,";
                                                etChassisNoCE.setHintTextColor(Color.parseColor("#FF0000"));
                                            }
                                            if (etEngNoCE.getText().toString().equals("")) {
                                                descr = descr + "Engine Number ,";
                                                etEngNoCE.setHintTextColor(Color.parseColor("#FF0000"));
                                            }
                                            if (tvAccidentCE.getText().toString().equals("")) {
                                                descr = descr + "Accident ,";
                                                tvAccidentCE.setHintTextColor(Color.parseColor("#FF0000"));
                                            }

                                            // Remove , at last of string
                                            if (descr.length() > 2) {
                                                // Cuts the trailing " ," the appends leave behind,
                                                // so "Make ,Model ," becomes "Make ,Model". Text of
                                                // two characters or fewer is kept as it is.
                                                descr = descr.substring(0, descr.length() - 2);
                                            }
                                            Util.alertMessage(activity, "Please enter the following fields " + descr);

                                        }
                                    }
                                } else {
                                    Util.alertMessage(getActivity(), "Odometer reading should be below 500000");
                                }
                            } else {
                                Util.alertMessage(getActivity(), "Please enter correct chassis no(min is 7 char)");
                            }

                        } else {
                            Util.alertMessage(getActivity(), "Please enter correct engine no(min is 7 char)");
                        }

                    } else {
                        Util.alertMessage(getActivity(), "Please enter correct registration number. Ex:TN70SS5469, NA, UNREG");
                    }

                } else {
                    // This alert uses the static activity captured in initView, while most alerts
                    // in this handler pass getActivity().
                    Util.alertMessage(activity, "Please enter all fields");
                }
            }
        });
        initView(view);
        return view;
    }

    /**
     * Picks the submit route from the stored user type. On the new flow it sends the payload
     * tagged "step2" together with a ValuationStepThreeCE instance; otherwise it sends the payload
     * tagged "FWStep2". Any exception, including one thrown while the payload is built, is only
     * logged, so the user sees no message when sending fails here.
     */
    public void startWebCall() {

        try {
            String user_type = Util.getstringvaluefromkey(activity, "usertype");
            if (UtilMethods.Companion.proceedWithNewFlow(user_type)) {
                // put returns the same JSONObject, so chaining it adds lead_id in place. jsonMake
                // has already set that key from the same Mainscreen.strLeadId, so the value is
                // simply written again.
                WebServicesCall.webCallNewFlow(getActivity(), getContext(), jsonMake().put("lead_id", Mainscreen.strLeadId), "step2", new ValuationStepThreeCE());
            } else {
                WebServicesCall.webCall(getActivity(), getContext(), jsonMake(), "FWStep2");
            }
        } catch (Exception ex) {
            Log.i(TAG, "startWebCall: " + ex.getMessage());
        }
    }

    /**
     * Must run before any static method of this class. It stores the fragment manager, activity,
     * context, resources and the shared database adapter in the static fields, binds every row,
     * applies the visibility rules, attaches the click handlers and finally fills the form.
     */
    public void initView(View view) {

        fragmentM = getFragmentManager();
        activity = getActivity();
        context = getContext();
        res = getResources();
        dbAdapter = AISQLLiteAdapter.getInstance(context);

        llVehicleTypeCE = view.findViewById(R.id.llVehicleTypeCE);
        llYOMCE = view.findViewById(R.id.llYOMCE);
        llMakeCE = view.findViewById(R.id.llMakeCE);
        llModelCE = view.findViewById(R.id.llModelCE);
        llVariantCE = view.findViewById(R.id.llVariantCE);
        llBtypeCE = view.findViewById(R.id.llBtypeCE);
        llLocCE = view.findViewById(R.id.llLocCE);
        llCABCE = view.findViewById(R.id.llCABCE);
        llOdoReadingCE = view.findViewById(R.id.llOdoReadingCE);
        llFuelTypeCE = view.findViewById(R.id.llFuelTypeCE);
        llVehRegisterNoCE = view.findViewById(R.id.llVehRegisterNoCE);
        llRMYCE = view.findViewById(R.id.llRMYCE);
        llNoofOwnersCE = view.findViewById(R.id.llNoofOwnersCE);
        llOwnerNameCE = view.findViewById(R.id.llOwnerNameCE);
        llChassisNoCE = view.findViewById(R.id.llChassisNoCE);
        llEngNoCE = view.findViewById(R.id.llEngNoCE);
        llAccidentCE = view.findViewById(R.id.llAccidentCE);
        llMajorIssuesCE = view.findViewById(R.id.llMajorIssuesCE);
        llVehSummaryCE = view.findViewById(R.id.llVehSummaryCE);

        tvVehicleTypeCE = view.findViewById(R.id.tvVehicleTypeCE);
        tvYOMCE = view.findViewById(R.id.tvYOMCE);
        tvMakeCE = view.findViewById(R.id.tvMakeCE);
        tvModelCE = view.findViewById(R.id.tvModelCE);
        tvBtypeCE = view.findViewById(R.id.tvBtypeCE);
        tvVariantCE = view.findViewById(R.id.tvVariantCE);
        tvLocationCE = view.findViewById(R.id.tvLocationCE);
        tvCABCE = view.findViewById(R.id.tvCABCE);
        tvFuelTypeCE = view.findViewById(R.id.tvFuelTypeCE);
        tvRMYCE = view.findViewById(R.id.tvRMYCE);
        tvNoofOwnersCE = view.findViewById(R.id.tvNoofOwnersCE);
        tvAccidentCE = view.findViewById(R.id.tvAccidentCE);
        tvMajorIssuesCE = view.findViewById(R.id.tvMajorIssuesCE);

        ivSelectVehicleTypeCE = view.findViewById(R.id.ivSelectVehicleTypeCE);
        ivSelectYOMCE = view.findViewById(R.id.ivSelectYOMCE);
        ivSelectMakeCE = view.findViewById(R.id.ivSelectMakeCE);
        ivSelectModelCE = view.findViewById(R.id.ivSelectModelCE);
        ivSelectVariantCE = view.findViewById(R.id.ivSelectVariantCE);
        ivBtypeCE = view.findViewById(R.id.ivBtypeCE);
        ivSelectLocationCE = view.findViewById(R.id.ivSelectLocationCE);
        ivSelectCABCE = view.findViewById(R.id.ivSelectCABCE);
        ivSelectFuelTypeCE = view.findViewById(R.id.ivSelectFuelTypeCE);
        ivSelectRMYCE = view.findViewById(R.id.ivSelectRMYCE);
        ivSelectNoofOwnersCE = view.findViewById(R.id.ivSelectNoofOwnersCE);
        ivSelectAccidentCE = view.findViewById(R.id.ivSelectAccidentCE);
        ivSelectMajorIssuesCE = view.findViewById(R.id.ivSelectMajorIssuesCE);

        ivTickVehicleTypeCE = view.findViewById(R.id.ivTickVehicleTypeCE);
        ivTickYOMCE = view.findViewById(R.id.ivTickYOMCE);
        ivTickMakeCE = view.findViewById(R.id.ivTickMakeCE);
        ivTickModelCE = view.findViewById(R.id.ivTickModelCE);
        ivTickVariantCE = view.findViewById(R.id.ivTickVariantCE);
        ivTickBtypeCE = view.findViewById(R.id.ivTickBtypeCE);
        ivTickLocationCE = view.findViewById(R.id.ivTickLocationCE);
        ivTickCABCE = view.findViewById(R.id.ivTickCABCE);
        ivTickFuelTypeCE = view.findViewById(R.id.ivTickFuelTypeCE);
        ivTickRMYCE = view.findViewById(R.id.ivTickRMYCE);
        ivTickNoofOwnersCE = view.findViewById(R.id.ivTickNoofOwnersCE);
        ivTickAccidentCE = view.findViewById(R.id.ivTickAccidentCE);
        ivTickMajorIssuesCE = view.findViewById(R.id.ivTickMajorIssuesCE);

        etOdoReadingCE = view.findViewById(R.id.etOdoReadingCE);
        etVehRegNumberCE = view.findViewById(R.id.etVehRegNumberCE);
        etOwnerNameCE = view.findViewById(R.id.etOwnerNameCE);
        etChassisNoCE = view.findViewById(R.id.etChassisNoCE);
        etEngNoCE = view.findViewById(R.id.etEngNoCE);
        etVehSummaryCE = view.findViewById(R.id.etVehSummaryCE);
        etEngineCC = view.findViewById(R.id.etEngineCC);

        svTop = view.findViewById(R.id.svTopCE);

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

        et_transporter_name = view.findViewById(R.id.ettransporter_name);
        et_transporter_address = view.findViewById(R.id.ettransporter_address);
        et_agent_name = view.findViewById(R.id.etagent_name);
        et_agent_contact = view.findViewById(R.id.etagent_contact);
        et_driver_contact_no = view.findViewById(R.id.etdriver_contact_no);
        et_sim_no = view.findViewById(R.id.etsim_no);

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

        llVehiRegis = view.findViewById(R.id.llVehiRegis);
        llDamageOcc = view.findViewById(R.id.llDamageOcc);
        llInterInclSeat = view.findViewById(R.id.llInterInclSeat);
        llVehiKey = view.findViewById(R.id.llVehiKey);
        llSpareTyre = view.findViewById(R.id.llSpareTyre);
        llAirCond = view.findViewById(R.id.llAirCond);
        llToolBox = view.findViewById(R.id.llToolBox);
        llMusicSys = view.findViewById(R.id.llMusicSys);
        llColor = view.findViewById(R.id.llColor);

        tvVehiRegis = view.findViewById(R.id.tvVehiRegis);
        tvDamageOcc = view.findViewById(R.id.tvDamageOcc);
        tvInterInclSeat = view.findViewById(R.id.tvInterInclSeat);
        tvVehiKey = view.findViewById(R.id.tvVehiKey);
        tvSpareTyre = view.findViewById(R.id.tvSpareTyre);
        tvAirCond = view.findViewById(R.id.tvAirCond);
        tvToolBox = view.findViewById(R.id.tvToolBox);
        tvMusicSys = view.findViewById(R.id.tvMusicSys);
        tvColor = view.findViewById(R.id.tvColor);

        tvBVehiRegis = view.findViewById(R.id.tvBVehiRegis);
        tvBDamageOcc = view.findViewById(R.id.tvBDamageOcc);
        tvBInterInclSeat = view.findViewById(R.id.tvBInterInclSeat);
        tvBVehiKey = view.findViewById(R.id.tvBVehiKey);
        tvBSpareTyre = view.findViewById(R.id.tvBSpareTyre);
        tvBAirCond = view.findViewById(R.id.tvBAirCond);
        tvBToolBox = view.findViewById(R.id.tvBToolBox);
        tvBMusicSys = view.findViewById(R.id.tvBMusicSys);
        tvBColor = view.findViewById(R.id.tvBColor);

        ivSelectVehiRegis = view.findViewById(R.id.ivSelectVehiRegis);
        ivSelectDamageOcc = view.findViewById(R.id.ivSelectDamageOcc);
        ivSelectInterInclSeat = view.findViewById(R.id.ivSelectInterInclSeat);
        ivSelectVehiKey = view.findViewById(R.id.ivSelectVehiKey);
        ivSelectSpareTyre = view.findViewById(R.id.ivSelectSpareTyre);
        ivSelectAirCond = view.findViewById(R.id.ivSelectAirCond);
        ivSelectToolBox = view.findViewById(R.id.ivSelectToolBox);
        ivSelectMusicSys = view.findViewById(R.id.ivSelectMusicSys);
        ivSelectColor = view.findViewById(R.id.ivSelectColor);

        ivTickVehiRegis = view.findViewById(R.id.ivTickVehiRegis);
        ivTickDamageOcc = view.findViewById(R.id.ivTickDamageOcc);
        ivTickInterInclSeat = view.findViewById(R.id.ivTickInterInclSeat);
        ivTickVehiKey = view.findViewById(R.id.ivTickVehiKey);
        ivTickSpareTyre = view.findViewById(R.id.ivTickSpareTyre);
        ivTickAirCond = view.findViewById(R.id.ivTickAirCond);
        ivTickToolBox = view.findViewById(R.id.ivTickToolBox);
        ivTickMusicSys = view.findViewById(R.id.ivTickMusicSys);
        ivTickColor = view.findViewById(R.id.ivTickColor);

        // Without GPS, the transporter, agent, driver, device, SIM and accessory rows and their
        // dividers are set to GONE, so they take no space in the scroll layout.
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

        // Only shows the extra condition rows and their label views for this company name and
        // vehicle type. Nothing in this class hides them again, and jsonMake and jsonToText test
        // the same pair of values.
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

        // Handlers are attached before the form is filled, so the device IMEI text watcher is
        // already live. Any later text inserted into that field triggers a status request.
        onClickLis();

        // Cleared every time the view is built, so a device chosen on an earlier pass does not
        // carry over. When GPS is on, jsonToText puts back the saved value.
        Mainscreen.strDeviceIMIE = "";
        String step2final = Util.getstringvaluefromkey(activity, "step2final");
        String stepDetail = Util.getstringvaluefromkey(getActivity(), "stepDetail");
        String fromQC = Util.getstringvaluefromkey(getActivity(), "fromQC");

        // A saved step JSON takes priority over both a server fetch and the defaults. If that text
        // is not valid JSON, the stack trace is printed and no source fills the fields.
        if (!step2final.equals("")) {
            try {
                jsonToText(new JSONObject(step2final));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            // A stepDetail of "2" or a fromQC of "True" both send the same getValFields request
            // built by jsonMakeforFields, instead of using the defaults.
            if (stepDetail.equals("2")) {
                WebServicesCall.webCall(getActivity(), getContext(), jsonMakeforFields(), "getValFields");
            } else if (fromQC.equals("True")) {
                WebServicesCall.webCall(getActivity(), getContext(), jsonMakeforFields(), "getValFields");
            } else {
                setDefaultValues();
            }

        }
        // Resets the marker once it has been used, so rebuilding this view fetches from the server
        // again only if stepDetail has been set back to "2".
        Util.setvalueAgainstKey(activity, "stepDetail", "1");

    }

    /**
     * Copies registration, engine and chassis numbers from the client values held in Mainscreen as
     * they are. The owner name passes through Util.isValid first.
     */
    public void setDefaultValues() {

        etVehRegNumberCE.setText(Mainscreen.strClientRegNo);

        etEngNoCE.setText(Mainscreen.strClientEngineNo);
        etChassisNoCE.setText(Mainscreen.strClientChassisNo);
        etOwnerNameCE.setText(Util.isValid(Mainscreen.strClientCustName));
    }

    /**
     * Attaches a handler to every selectable row. Fixed-choice rows open Util.setAlertDialogSearch
     * with a local, resource or Util array. Server-backed rows send a request, and the matching
     * static load* method shows the returned list. The make, model, variant and body type requests
     * each require the field before them to have text.
     */
    public void onClickLis() {

        tv_driver_imei_no.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // count is the number of characters just inserted. Clearing the field to "", as
                // loadDeviceIMIEStatus does, inserts nothing and sends no request, so only a newly
                // shown IMEI triggers a status check.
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

                // Choices come from the spot_light_array resource. jsonMake codes only "Working",
                // "Not Working" and "Not Available", so any other entry would be sent as its text.
                String[] arr_fog_spot_light = getResources().getStringArray(R.array.spot_light_array);

                Util.setAlertDialogSearch(v, tv_fog_spot_light, iv_fog_spot_light, ivTick_fog_spot_light, getContext(), getActivity(),
                        getResources().getString(R.string.fog_spot_light), arr_fog_spot_light);
            }
        });
        ll_tool_set.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // These labels must match the replace chain in jsonMake and jsonToText exactly.
                // Any other text would be sent as typed rather than as "1" or "2".
                String[] arr_tool_set = {"Available", "Not Available"};

                Util.setAlertDialogSearch(v, tv_tool_set, iv_tool_set, ivTick_tool_set, getContext(), getActivity(),
                        getResources().getString(R.string.tool_set), arr_tool_set);
            }
        });
        ll_Dent_Damage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The order here matches the codes in jsonMake, where "Front" becomes "1" and "No
                // Dent or Damage" becomes "5".
                String[] arr_dent_damage = {"Front", "Rear", "Left Side", "Right Side", "No Dent or Damage"};

                Util.setAlertDialogSearch(v, tv_Dent_Damage, iv_Dent_Damage, ivTick_Dent_Damage, getContext(), getActivity(),
                        getResources().getString(R.string.dent_damage), arr_dent_damage);
            }
        });
        ll_side_mirror.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Each phrase maps to "1" through "4" in this order in jsonMake, so reordering or
                // rewording them changes what is sent.
                String[] arr_side_mirror = {"Both Mirror Available", "Only Right mirror Available", "Only Left mirror Available", "Not Available"};

                Util.setAlertDialogSearch(v, tv_side_mirror, iv_side_mirror, ivTick_side_mirror, getContext(), getActivity(),
                        getResources().getString(R.string.side_mirror), arr_side_mirror);
            }
        });

        llVehicleTypeCE.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Only "CE" and "Others" have codes in getVehiType, so any other entry from
                // Util.getVehiTypeCE is sent as an empty vehi_type.
                Util.setAlertDialogSearch(v, tvVehicleTypeCE, ivSelectVehicleTypeCE, ivTickVehicleTypeCE, getContext(), getActivity(),
                        getResources().getString(R.string.vehicle_type), Util.getVehiTypeCE);
            }
        });
        llYOMCE.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Year of manufacture requires a vehicle type first. The make text is cleared as
                // soon as the date dialog opens, whether or not a date is then confirmed.
                if (!tvVehicleTypeCE.getText().toString().equals("")) {

                    setDate(getActivity(), tvYOMCE, ivSelectYOMCE, ivTickYOMCE);
                    tvMakeCE.setText("");
                } else {
                    Util.alertMessage(getActivity(), "Please Select Vehicle Type");
                }
            }
        });
        llMakeCE.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The make list is requested by year, so a year must be shown first.
                // jsonMakeforMake sends only the part after the last "/".
                if (!tvYOMCE.getText().toString().equals("")) {

                    view = v;
                    WebServicesCall.webCall(getActivity(), getContext(), jsonMakeforMake(), "Make");
                } else {
                    Util.alertMessage(getActivity(), "Please Select Year");
                }

            }
        });
        llModelCE.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The model request is keyed on the make id in Mainscreen.strMake, so this
                // requires a make to be shown first.
                if (!tvMakeCE.getText().toString().equals("")) {

                    view = v;
                    WebServicesCall.webCall(getActivity(), getContext(), jsonMakeforModel(), "Model");
                } else {
                    Util.alertMessage(getActivity(), "Please Select Make");
                }

            }
        });
        llVariantCE.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The variant request sends both make and model ids, so a model must be shown
                // first.
                if (!tvModelCE.getText().toString().equals("")) {

                    view = v;
                    WebServicesCall.webCall(getActivity(), getContext(), jsonMakeforVariant(), "Variant");

                } else {
                    Util.alertMessage(getActivity(), "Please Select Model");
                }
            }
        });
        llBtypeCE.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Gated on the model text, like the variant row. The request carries the make,
                // model and variant ids held in Mainscreen.
                if (!tvModelCE.getText().toString().equals("")) {

                    view = v;
                    WebServicesCall.webCall(getActivity(), getContext(), jsonMakeforBType(), "BType");
                } else {
                    Util.alertMessage(getActivity(), "Please Select Variant");
                }
            }
        });

        // The device list request reuses the access-token-only payload from jsonMakeforLocation.
        // Its result is shown by loadDeviceIMIE, anchored on this tapped row.
        ll_driver_imei_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                view = v;
                WebServicesCall.webCall(getActivity(), getContext(), jsonMakeforLocation(), "GetDevices");
            }
        });

        // Unlike the other server-backed rows, this one does not update the static view.
        // loadLocationCE therefore anchors its dialog on whichever row was stored there last.
        llLocCE.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                WebServicesCall.webCall(getActivity(), getContext(), jsonMakeforLocation(), "Location");
            }
        });

        // getCabinType codes only "Open" and "Closed". Any other label from Util.getCabinTypeFE is
        // sent as an empty cabin_type.
        llCABCE.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Util.setAlertDialogSearch(v, tvCABCE, ivSelectCABCE, ivTickCABCE, getContext(), getActivity(),
                        "Cabin", Util.getCabinTypeFE);
            }
        });
        llFuelTypeCE.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // getFuelCode codes only "DIESEL" and "Others". Any other label from
                // Util.getCEFuel is sent as an empty fuel code.
                Util.setAlertDialogSearch(v, tvFuelTypeCE, ivSelectFuelTypeCE, ivTickFuelTypeCE, getContext(), getActivity(),
                        getResources().getString(R.string.fuel), Util.getCEFuel);

            }
        });

        llRMYCE.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Registration month/year has no prerequisite and uses the same "MM/yyyy" text as
                // the manufacture date.
                setDate(getActivity(), tvRMYCE, ivSelectRMYCE, ivTickRMYCE);
            }
        });
        llNoofOwnersCE.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A "5+" choice is sent as "6" by jsonMake and shown as "5+" again by jsonToText.
                Util.setAlertDialogSearch(v, tvNoofOwnersCE, ivSelectNoofOwnersCE, ivTickNoofOwnersCE, getContext(), getActivity(),
                        getResources().getString(R.string.no_of_owners), Util.getOwners);
            }
        });
        llAccidentCE.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The answer is sent through UtilMethods getYesNoNumber. The Next check compares
                // its text with "No" to decide whether major issues are required.
                Util.setAlertDialogSearch(v, tvAccidentCE, ivSelectAccidentCE, ivTickAccidentCE, getContext(), getActivity(),
                        "Accident", Util.getYesNo);
            }
        });
        llMajorIssuesCE.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The only multi-select dialog on this screen. The combined text is sent unchanged
                // as major_issues and restored unchanged by jsonToText.
                Util.setAlertDialogCheck(v, tvMajorIssuesCE, ivSelectMajorIssuesCE, ivTickMajorIssuesCE, getContext(), getActivity(),
                        getResources().getString(R.string.major_issues), Util.getMajorIssuesCE);
            }
        });


        llVehiRegis.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String[] arr_VehiRegis = {"Yes", "No"};

                // "Yes"/"No" pass through getYesNoNumber in jsonMake and back through getYesNoText
                // in jsonToText. The same holds for the other Yes/No rows below.
                Util.setAlertDialogSearch(v, tvVehiRegis, ivSelectVehiRegis, ivTickVehiRegis, getContext(), getActivity(),
                        "Vehicle Registred", arr_VehiRegis);
            }
        });

        llDamageOcc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String[] arr_DamageOcc = {"Total Damage", "Partial Damage", "No Damage"};

                // jsonMake codes these as "1", "2" and "3" in this order, and jsonToText reverses
                // them.
                Util.setAlertDialogSearch(v, tvDamageOcc, ivSelectDamageOcc, ivTickDamageOcc, getContext(), getActivity(),
                        "The extent of Damage Occurred", arr_DamageOcc);
            }
        });

        llInterInclSeat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String[] arr_InterInclSeat = {"Good", "Average", "Bad"};

                // Coded as "1" for Good, "2" for Average and "3" for Bad in jsonMake.
                Util.setAlertDialogSearch(v, tvInterInclSeat, ivSelectInterInclSeat, ivTickInterInclSeat, getContext(), getActivity(),
                        "Condition of the interiors including the seats", arr_InterInclSeat);
            }
        });

        llVehiKey.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String[] arr_VehiKey = {"Yes", "No"};

                Util.setAlertDialogSearch(v, tvVehiKey, ivSelectVehiKey, ivTickVehiKey, getContext(), getActivity(),
                        "Vehicle Key", arr_VehiKey);
            }
        });

        llSpareTyre.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String[] arr_SpareTyre = {"Yes", "No"};

                Util.setAlertDialogSearch(v, tvSpareTyre, ivSelectSpareTyre, ivTickSpareTyre, getContext(), getActivity(),
                        "Spare Tyre", arr_SpareTyre);
            }
        });

        llAirCond.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String[] arr_AirCond = {"Yes", "No"};

                Util.setAlertDialogSearch(v, tvAirCond, ivSelectAirCond, ivTickAirCond, getContext(), getActivity(),
                        "Air Conditioner", arr_AirCond);
            }
        });

        llToolBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String[] arr_ToolBox = {"Yes", "No"};

                Util.setAlertDialogSearch(v, tvToolBox, ivSelectToolBox, ivTickToolBox, getContext(), getActivity(),
                        "Tool Box", arr_ToolBox);
            }
        });

        llMusicSys.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String[] arr_MusicSys = {"Yes", "No"};

                Util.setAlertDialogSearch(v, tvMusicSys, ivSelectMusicSys, ivTickMusicSys, getContext(), getActivity(),
                        "Music System", arr_MusicSys);
            }
        });

        llColor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Color is the one extra condition field that is sent and restored as plain text,
                // with no code mapping.
                Util.setAlertDialogSearch(v, tvColor, ivSelectColor, ivTickColor, getContext(), getActivity(),
                        "Color", Util.getColor);
            }
        });

    }

    /**
     * Maps the shown fuel label to the code jsonMake sends: "DIESEL" gives "1" and "Others" gives
     * "2". Matching is exact and case-sensitive, so "Diesel", empty or any other text gives "".
     */
    public String getFuelCode(String fuelName) {

        String strCode = "";

        switch (fuelName) {
            case "DIESEL":
                strCode = "1";
                break;
            case "Others":
                strCode = "2";
                break;

        }

        return strCode;
    }

    /**
     * Inverse of getFuelCode, used by jsonToText: "1" gives "DIESEL" and "2" gives "Others". Any
     * other code leaves the fuel field empty. It is static because jsonToText is static.
     */
    public static String getFuelText(String code) {

        String strText = "";

        switch (code) {
            case "1":
                strText = "DIESEL";
                break;
            case "2":
                strText = "Others";
                break;
        }

        return strText;
    }

    /**
     * Only "CE" and "Others" have codes ("1" and "2"). An empty or unknown vehicle type is sent as
     * "".
     */
    public String getVehiType(String strVehiName) {

        String strCode = "";

        switch (strVehiName) {
            case "CE":
                strCode = "1";
                break;
            case "Others":
                strCode = "2";
                break;
        }

        return strCode;
    }

    /**
     * Inverse of getVehiType, used by jsonToText. An unknown code shows an empty vehicle type,
     * which then fails the Next check.
     */
    public static String getVehiTypeText(String code) {

        String strText = "";

        switch (code) {
            case "1":
                strText = "CE";
                break;
            case "2":
                strText = "Others";
                break;
        }

        return strText;
    }

    /**
     * Takes the shown cabin label, not a code. For example, "Closed" gives "2", and anything other
     * than "Open" or "Closed" gives "".
     */
    public String getCabinType(String code) {

        String strCode = "";

        switch (code) {
            case "Open":
                strCode = "1";
                break;
            case "Closed":
                strCode = "2";
                break;
        }

        return strCode;
    }

    /**
     * Inverse of getCabinType, used by jsonToText: "1" gives "Open" and "2" gives "Closed".
     */
    public static String getCabinTypeText(String code) {

        String strText = "";

        switch (code) {
            case "1":
                strText = "Open";
                break;
            case "2":
                strText = "Closed";
                break;
        }

        return strText;
    }

    /**
     * Maps sixteen location labels to "1" through "16" in the order listed. Matching is exact and
     * case-sensitive, and the labels mix cases ("Yard" versus "HIGHWAY"), so the text must match
     * exactly. An unknown label gives "".
     */
    public String getVehiInsLoc(String vehiloc) {

        String s = "";
        switch (vehiloc) {
            case "Yard":
                s = "1";
                break;
            case "Resident":
                s = "2";
                break;
            case "RTO":
                s = "3";
                break;
            case "Police Station":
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
        }

        return s;
    }

    /**
     * Payload for fetching the saved step fields: the stored access token, the fixed category "6"
     * and the current lead id. A JSONException is printed, and the object is returned with the
     * keys set so far.
     */
    public JSONObject jsonMakeforFields() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("access_token", Util.getstringvaluefromkey(getActivity(), "accessToken"));
            jsonObject.put("vehicle_cat", "6");
            jsonObject.put("lead_id", Mainscreen.strLeadId);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * Builds the step payload from the on-screen values. Picked lists are sent as the ids held in
     * Mainscreen, not as the shown names. Coded choices go through the get*Code helpers or replace
     * chains, and free text is trimmed, while the two date texts and major issues are sent as
     * shown. A JSONException is printed, and the partly built object is still returned.
     */
    public JSONObject jsonMake() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("access_token", Util.getstringvaluefromkey(getActivity(), "accessToken"));
            jsonObject.put("lead_id", Mainscreen.strLeadId);
            jsonObject.put("vehi_type", getVehiType(tvVehicleTypeCE.getText().toString()));
            jsonObject.put("manufact_mon_year", tvYOMCE.getText().toString());
            jsonObject.put("make", Mainscreen.strMake);
            jsonObject.put("model", Mainscreen.strModel);
            jsonObject.put("variant", Mainscreen.strVariant);
            jsonObject.put("load_body", Mainscreen.strBodyType);
            jsonObject.put("reg_location", Mainscreen.strLocation);
            jsonObject.put("cabin_type", getCabinType(tvCABCE.getText().toString()));
            jsonObject.put("hours_used", etOdoReadingCE.getText().toString().trim());
            jsonObject.put("fuel", getFuelCode(tvFuelTypeCE.getText().toString()));
            jsonObject.put("reg_number", etVehRegNumberCE.getText().toString().trim());
            jsonObject.put("reg_year_mon", tvRMYCE.getText().toString());
            // "5+" becomes "6"; other owner counts are sent unchanged. jsonToText turns "6" back
            // into "5+".
            jsonObject.put("owners", tvNoofOwnersCE.getText().toString().replace("5+", "6"));
            jsonObject.put("owner_name", etOwnerNameCE.getText().toString().trim());
            jsonObject.put("chassis_number", etChassisNoCE.getText().toString().trim());
            jsonObject.put("engine_number", etEngNoCE.getText().toString().trim());
            jsonObject.put("accident", UtilMethods.Companion.getYesNoNumber(tvAccidentCE.getText().toString()));
            jsonObject.put("major_issues", tvMajorIssuesCE.getText().toString());
            jsonObject.put("vehicle_summary", etVehSummaryCE.getText().toString().trim());
            jsonObject.put("engine_cc", etEngineCC.getText().toString().trim());
            jsonObject.put("vehi_category", "6");

            if (Mainscreen.strIs_gps.equals("1")) {
                jsonObject.put("il_transporter_name", et_transporter_name.getText().toString().trim());
                jsonObject.put("il_transporter_address", et_transporter_address.getText().toString().trim());
                jsonObject.put("il_agent_name", et_agent_name.getText().toString().trim());
                jsonObject.put("il_agent_contact", et_agent_contact.getText().toString().trim());
                jsonObject.put("il_driver_contact_no", et_driver_contact_no.getText().toString().trim());
                jsonObject.put("il_driver_imei_no", Mainscreen.strDeviceIMIE);
                jsonObject.put("il_sim_no", et_sim_no.getText().toString().trim());
                // "Not Working" is replaced before "Working". In the other order it would become
                // "Not 1". Unmatched text, including an empty field, is sent as it is.
                jsonObject.put("il_fog_spot_light", tv_fog_spot_light.getText().toString().trim().replace("Not Working", "2").replace("Working", "1").replace("Not Available", "3"));
                // "Not Available" is replaced first so that it gives "2". Replacing "Available"
                // first would turn it into "Not 1".
                jsonObject.put("il_tool_set", tv_tool_set.getText().toString().trim().replace("Not Available", "2").replace("Available", "1"));
                // Each label maps to a single digit, so for example "Left Side" gives "3". None of
                // the labels contains another, so one pass through the chain codes any of them.
                jsonObject.put("il_Dent_Damage", tv_Dent_Damage.getText().toString().trim().replace("Front", "1").replace("Rear", "2").replace("Left Side", "3").replace("Right Side", "4").replace("No Dent or Damage", "5"));
                // The full phrases are replaced before the bare "Not Available", so "Only Left
                // mirror Available" gives "3" and "Not Available" gives "4".
                jsonObject.put("il_side_mirror", tv_side_mirror.getText().toString().trim().replace("Both Mirror Available", "1").replace("Only Right mirror Available", "2").replace("Only Left mirror Available", "3").replace("Not Available", "4"));
            }

            // The same company-name and vehicle-type condition that made these rows visible in
            // initView.
            if (Mainscreen.strComp_Name.equals("Mahindra & Mahindra Financial Services Ltd") && Mainscreen.strVehiType.equals("2")) {
                jsonObject.put("mf_vehicle_registred", UtilMethods.Companion.getYesNoNumber(tvVehiRegis.getText().toString()));
                // Text such as "Partial Damage" becomes "2". Unselected fields are sent as "".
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
     * Sends only the year part of the manufacture text, the text after the last "/". If there is
     * no "/", lastIndexOf returns -1, the start becomes 0 and the whole text is sent.
     */
    public JSONObject jsonMakeforMake() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("access_token", Util.getstringvaluefromkey(getActivity(), "accessToken"));
            jsonObject.put("manufact_year", tvYOMCE.getText().toString().substring(tvYOMCE.getText().toString().lastIndexOf("/") + 1));
            jsonObject.put("veh_cat", "6");

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * The model list request is keyed on the make id held in Mainscreen, not on the shown make
     * name.
     */
    public JSONObject jsonMakeforModel() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("access_token", Util.getstringvaluefromkey(getActivity(), "accessToken"));
            jsonObject.put("make_id", Mainscreen.strMake);
            jsonObject.put("veh_cat", "6");

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * The variant list request is keyed on both the make and model ids from Mainscreen.
     */
    public JSONObject jsonMakeforVariant() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("access_token", Util.getstringvaluefromkey(getActivity(), "accessToken"));
            jsonObject.put("make_id", Mainscreen.strMake);
            jsonObject.put("model_id", Mainscreen.strModel);
            jsonObject.put("veh_cat", "6");

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;

    }

    /**
     * Carries only the access token. It is reused for both the location list and the device list
     * requests.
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
     * Sends the full chain of variant, make and model ids for the body type list.
     */
    public JSONObject jsonMakeforBType() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("access_token", Util.getstringvaluefromkey(getActivity(), "accessToken"));
            jsonObject.put("variant_id", Mainscreen.strVariant);
            jsonObject.put("make_id", Mainscreen.strMake);
            jsonObject.put("model_id", Mainscreen.strModel);
            jsonObject.put("veh_cat", "6");

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * Sends the IMEI text as it is shown. The text watcher calls this right after new characters
     * are inserted into that field.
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
     * Opens the make picker anchored on the row held in the static view, passing the names and ids
     * straight to Util.setAlertDialogSearch. It relies on initView having set context, activity
     * and res.
     */
    public static void loadMakeCE(String[] m, String[] ids) {
        Util.setAlertDialogSearch(view, tvMakeCE, ivSelectMakeCE, ivTickMakeCE, context, activity, res.getString(R.string.make), m, ids);
    }

    /**
     * Same pattern for models: shows the list on the stored row with the model title from
     * resources.
     */
    public static void loadModelCE(String[] m, String[] ids) {
        Util.setAlertDialogSearch(view, tvModelCE, ivSelectModelCE, ivTickModelCE, context, activity, res.getString(R.string.model), m, ids);
    }

    /**
     * Same pattern for variants, anchored on the row stored by the variant click handler.
     */
    public static void loadVariantCE(String[] m, String[] ids) {
        Util.setAlertDialogSearch(view, tvVariantCE, ivSelectVariantCE, ivTickVariantCE, context, activity, res.getString(R.string.variant), m, ids);
    }

    /**
     * Same pattern for body types. It uses ivBtypeCE as the select icon for this row.
     */
    public static void loadBTypeCE(String[] m, String[] ids) {
        Util.setAlertDialogSearch(view, tvBtypeCE, ivBtypeCE, ivTickBtypeCE, context, activity, res.getString(R.string.body_type), m, ids);
    }

    /**
     * Same pattern for locations. The anchor is whatever the static view last held, because the
     * location row does not set it.
     */
    public static void loadLocationCE(String[] m, String[] ids) {
        Util.setAlertDialogSearch(view, tvLocationCE, ivSelectLocationCE, ivTickLocationCE, context, activity, res.getString(R.string.location), m, ids);
    }

    /**
     * Shows the device picker on the IMEI row. Writing the chosen text there fires the watcher,
     * which then asks for that device's status.
     */
    public static void loadDeviceIMIE(String[] m, String[] imie) {
        Util.setAlertDialogSearch(view, tv_driver_imei_no, iv_driver_imei_no, ivTick_driver_imei_no, context, activity, res.getString(R.string.device_imie), m, imie);
    }

    /**
     * Only the exact text "success" keeps the chosen device. Any other status clears
     * Mainscreen.strDeviceIMIE and the shown IMEI, shows the select icon, hides the tick and
     * alerts the user. The status must be non-null, since equals is called on it.
     */
    public static void loadDeviceIMIEStatus(String statusIMIE) {
        if (!statusIMIE.equals("success")) {
            Mainscreen.strDeviceIMIE = "";
            tv_driver_imei_no.setText("");
            iv_driver_imei_no.setVisibility(View.VISIBLE);
            ivTick_driver_imei_no.setVisibility(View.GONE);
            Util.alertMessage(activity, "Device not activated");
        }
    }

    /**
     * Replaces the contents of R.id.frame with a new ValuationStepThreeCE through the manager
     * stored in initView. commit schedules the change rather than running it at once, and the
     * transaction is not added to the back stack.
     */
    public static void loadNextCE() {
        ValuationStepThreeCE vscFour = new ValuationStepThreeCE();
        FragmentTransaction fragmentTransaction = fragmentM.beginTransaction();
        fragmentTransaction.replace(R.id.frame, vscFour);
        fragmentTransaction.commit();
    }

    /**
     * Same dialog as the four-argument overload, but it always writes to the registration
     * month/year row and its icons. Cancel clears isoktorepo. OK sets it and calls the listener
     * directly with the picker's current values.
     */
    public static void setDate(final Activity activity) {

        myCalendar = Calendar.getInstance();

        final DatePickerDialog.OnDateSetListener myDateListener = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int monthOfYear, int dayOfMonth) {

                // Writes only when the OK handler has just set the flag. Any other call to the
                // listener leaves the field alone, and every call ends with the flag reset to
                // false.
                if (isoktorepo) {
                    myCalendar.set(Calendar.YEAR, year);
                    myCalendar.set(Calendar.MONTH, monthOfYear);
                    myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

                    String day = String.valueOf(dayOfMonth);
                    if (day.length() == 1) {
                        day = "0" + day;
                    }

                    // DatePicker months are zero-based, hence the +1 and the zero padding: a
                    // monthOfYear of 2 gives "03" and 11 gives "12".
                    String month = String.valueOf(monthOfYear + 1);
                    if (month.length() == 1) {
                        month = "0" + month;
                    }

                    // Only month and year are kept, so the shown text has the form "MM/yyyy".
                    strDate = month + "/" + year;
                    tvRMYCE.setText(strDate);
                    ivSelectRMYCE.setVisibility(View.GONE);
                    ivTickRMYCE.setVisibility(View.VISIBLE);

                }
                isoktorepo = false;
            }
        };

        // The picker opens on today's date each time, not on the value already shown in the row.
        Calendar mcurrentDate = Calendar.getInstance();
        int mYear = mcurrentDate.get(Calendar.YEAR);
        int mMonth = mcurrentDate.get(Calendar.MONTH);
        int mDay = mcurrentDate.get(Calendar.DAY_OF_MONTH);
        final DatePickerDialog datePickerDialog = new DatePickerDialog(activity, myDateListener, mYear, mMonth, mDay);

        datePickerDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (which == DialogInterface.BUTTON_NEGATIVE) {
                    dialog.cancel();
                    isoktorepo = false;
                }
            }
        });
        datePickerDialog.setButton(DialogInterface.BUTTON_POSITIVE, "OK", new DialogInterface.OnClickListener() {
            @SuppressLint("NewApi")
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    isoktorepo = true;
                    DatePicker datePicker = datePickerDialog.getDatePicker();
                    myDateListener.onDateSet(datePicker, datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
                }
            }
        });
        // Blocks any date after the current time, so a future month cannot be chosen.
        datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
        // Only the two buttons close the dialog, because a non-cancelable dialog ignores the back
        // key and taps outside it.
        datePickerDialog.setCancelable(false);
        datePickerDialog.show();

    }

    /**
     * General form of setDate. It writes the picked "MM/yyyy" text to tvName, hides ivName and
     * shows ivTickName, and it is used for both the manufacture and registration rows. The flow
     * through isoktorepo and the manual listener call is the same as in the one-argument overload.
     */
    public static void setDate(final Activity activity, final TextView tvName, final ImageView ivName, final ImageView ivTickName) {

        myCalendar = Calendar.getInstance();

        final DatePickerDialog.OnDateSetListener myDateListener = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int monthOfYear, int dayOfMonth) {

                if (isoktorepo) {
                    myCalendar.set(Calendar.YEAR, year);
                    myCalendar.set(Calendar.MONTH, monthOfYear);
                    myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

                    String day = String.valueOf(dayOfMonth);
                    if (day.length() == 1) {
                        day = "0" + day;
                    }

                    String month = String.valueOf(monthOfYear + 1);
                    if (month.length() == 1) {
                        month = "0" + month;
                    }

                    strDate = month + "/" + year;
                    tvName.setText(strDate);
                    ivName.setVisibility(View.GONE);
                    ivTickName.setVisibility(View.VISIBLE);

                }
                isoktorepo = false;
            }
        };

        Calendar mcurrentDate = Calendar.getInstance();
        int mYear = mcurrentDate.get(Calendar.YEAR);
        int mMonth = mcurrentDate.get(Calendar.MONTH);
        int mDay = mcurrentDate.get(Calendar.DAY_OF_MONTH);
        final DatePickerDialog datePickerDialog = new DatePickerDialog(activity, myDateListener, mYear, mMonth, mDay);

        datePickerDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (which == DialogInterface.BUTTON_NEGATIVE) {
                    dialog.cancel();
                    isoktorepo = false;
                }
            }
        });
        datePickerDialog.setButton(DialogInterface.BUTTON_POSITIVE, "OK", new DialogInterface.OnClickListener() {
            @SuppressLint("NewApi")
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The positive button's listener is replaced here, so the date is applied by this
                // direct listener call, which is gated by isoktorepo.
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    isoktorepo = true;
                    DatePicker datePicker = datePickerDialog.getDatePicker();
                    myDateListener.onDateSet(datePicker, datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
                }
            }
        });
        datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
        datePickerDialog.setCancelable(false);
        datePickerDialog.show();

    }

    /**
     * Fills the form from a saved step JSON, reversing jsonMake's encoding. The ids are first
     * copied into Mainscreen so a later submit sends them unchanged, then turned into display
     * names through the database adapter. optString returns "" for missing keys. If any step
     * throws, the stack trace is printed and the fields after it stay as they were.
     */
    public static void jsonToText(JSONObject jsonObject) {

        try {
            Mainscreen.strMake = jsonObject.optString("make");
            Mainscreen.strModel = jsonObject.optString("model");
            Mainscreen.strVariant = jsonObject.optString("variant");
            Mainscreen.strBodyType = jsonObject.optString("load_body");
            Mainscreen.strLocation = jsonObject.optString("reg_location");
            // Opened just before the five master-table lookups and closed right after them. The
            // remaining fields are decoded without the database.
            dbAdapter.open();

            tvVehicleTypeCE.setText(getVehiTypeText(jsonObject.optString("vehi_type")));
            tvYOMCE.setText(jsonObject.optString("manufact_mon_year"));
            tvMakeCE.setText(dbAdapter.getMasterMakeBasedID(Mainscreen.strMake));
            tvModelCE.setText(dbAdapter.getMasterModelID(Mainscreen.strModel));
            tvVariantCE.setText(dbAdapter.getMasterVariantID(Mainscreen.strVariant));
            tvBtypeCE.setText(dbAdapter.getMasterBodyTypeID(Mainscreen.strBodyType));
            tvLocationCE.setText(dbAdapter.getMasterCityName(Mainscreen.strLocation));
            dbAdapter.close();
            tvCABCE.setText(getCabinTypeText(jsonObject.optString("cabin_type")));
            etOdoReadingCE.setText(jsonObject.optString("hours_used"));
            tvFuelTypeCE.setText(getFuelText(jsonObject.optString("fuel")));
            etVehRegNumberCE.setText(jsonObject.optString("reg_number"));
            tvRMYCE.setText(jsonObject.optString("reg_year_mon"));
            // "6" becomes "5+"; other stored owner counts are shown as they are.
            tvNoofOwnersCE.setText(jsonObject.optString("owners").replace("6", "5+"));
            etOwnerNameCE.setText(jsonObject.optString("owner_name"));
            etEngineCC.setText(jsonObject.optString("engine_cc"));
            etChassisNoCE.setText(jsonObject.optString("chassis_number"));
            etEngNoCE.setText(jsonObject.optString("engine_number"));
            // getYesNoText reverses the getYesNoNumber coding that jsonMake used for the accident
            // answer.
            tvAccidentCE.setText(UtilMethods.Companion.getYesNoText(jsonObject.optString("accident")));
            tvMajorIssuesCE.setText(jsonObject.optString("major_issues"));
            etVehSummaryCE.setText(jsonObject.optString("vehicle_summary"));
            etEngineCC.setText(jsonObject.optString("engine_cc"));

            if (Mainscreen.strIs_gps.equals("1")) {
                et_transporter_name.setText(jsonObject.optString("il_transporter_name"));
                et_transporter_address.setText(jsonObject.optString("il_transporter_address"));
                et_agent_name.setText(jsonObject.optString("il_agent_name"));
                et_agent_contact.setText(jsonObject.optString("il_agent_contact"));
                et_driver_contact_no.setText(jsonObject.optString("il_driver_contact_no"));
                // The saved IMEI goes into Mainscreen only, not into the IMEI text view. The
                // watcher therefore sends no status request for it, and the Next check treats a
                // device as chosen.
                Mainscreen.strDeviceIMIE = jsonObject.optString("il_driver_imei_no");
                et_sim_no.setText(jsonObject.optString("il_sim_no"));
                // Reverses jsonMake's codes: "2" gives "Not Working", "1" gives "Working" and "3"
                // gives "Not Available".
                tv_fog_spot_light.setText(jsonObject.optString("il_fog_spot_light").replace("2", "Not Working").replace("1", "Working").replace("3", "Not Available"));
                tv_tool_set.setText(jsonObject.optString("il_tool_set").replace("2", "Not Available").replace("1", "Available"));
                // Maps "1" to "5" back to the five dent labels in the order that jsonMake coded
                // them.
                tv_Dent_Damage.setText(jsonObject.optString("il_Dent_Damage").replace("1", "Front").replace("2", "Rear").replace("3", "Left Side").replace("4", "Right Side").replace("5", "No Dent or Damage"));
                tv_side_mirror.setText(jsonObject.optString("il_side_mirror").replace("1", "Both Mirror Available").replace("2", "Only Right mirror Available").replace("3", "Only Left mirror Available").replace("4", "Not Available"));
            }

            // The same condition as in initView and jsonMake, so these fields are only restored
            // when their rows are visible.
            if (Mainscreen.strComp_Name.equals("Mahindra & Mahindra Financial Services Ltd") && Mainscreen.strVehiType.equals("2")) {
                tvVehiRegis.setText(UtilMethods.Companion.getYesNoText(jsonObject.optString("mf_vehicle_registred")));
                // Reverses the damage codes: "1" gives "Total Damage", "2" gives "Partial Damage"
                // and "3" gives "No Damage".
                tvDamageOcc.setText(jsonObject.optString("mf_damage_occurred").replace("1", "Total Damage").replace("2", "Partial Damage").replace("3", "No Damage"));
                tvInterInclSeat.setText(jsonObject.optString("mf_interiors_condition").replace("1", "Good").replace("2", "Average").replace("3", "Bad"));
                tvVehiKey.setText(UtilMethods.Companion.getYesNoText(jsonObject.optString("mf_vehicle_key")));
                tvSpareTyre.setText(UtilMethods.Companion.getYesNoText(jsonObject.optString("mf_spare_tyre")));
                tvAirCond.setText(UtilMethods.Companion.getYesNoText(jsonObject.optString("mf_air_conditioner")));
                tvToolBox.setText(UtilMethods.Companion.getYesNoText(jsonObject.optString("mf_tool_box")));
                tvMusicSys.setText(UtilMethods.Companion.getYesNoText(jsonObject.optString("mf_music_system")));
                tvColor.setText(jsonObject.optString("mf_color"));
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    // Start of Reset
    public static void clearMake() {
        // Passes the make text and its select and tick icons to UtilMethods resetLabel. It is
        // static so callers without an instance of this screen can reset the field.
        UtilMethods.Companion.resetLabel(tvMakeCE, ivSelectMakeCE, ivTickMakeCE);
    }

    public static void clearModel() {
        // Same reset for the model row's text and icons.
        UtilMethods.Companion.resetLabel(tvModelCE, ivSelectModelCE, ivTickModelCE);
    }

    public static void clearVariant() {
        // Same reset for the variant row's text and icons.
        UtilMethods.Companion.resetLabel(tvVariantCE, ivSelectVariantCE, ivTickVariantCE);
    }

    public static void clearBodyType() {
        // Same reset for the body type row, whose select icon is ivBtypeCE.
        UtilMethods.Companion.resetLabel(tvBtypeCE, ivBtypeCE, ivTickBtypeCE);
    }

}
