/*
 * Runs the second step of a commercial-vehicle valuation form. It inflates the layout, binds every
 * row, answer text, select icon, tick icon and edit box (mostly into static fields), and wires
 * each row to a choice dialog, a month/year date picker or a server lookup. A lookup row first
 * stores itself in the static view and sends a request built by one of the jsonMakefor methods;
 * the static load methods then show the returned choices against that view, so initView must have
 * run first. Saved answers come back through jsonToText. On Next the answers are checked and
 * jsonMake packs them into coded JSON for startWebcall, while the make, model, variant, location
 * and body type ids are shared with the rest of the app through Mainscreen fields.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
 * Most view fields are static so that the static load, status, date and restore methods can reach
 * them without an instance. They always point at the views bound by the latest initView call, so a
 * newer instance of this fragment takes them over from an older one.
 */
public class RetailCVValuationStepTwo extends Fragment {
    /**
     * Log tag taken from the runtime class name; onCreateView, startWebcall and Validate write
     * under it.
     */
    String TAG = this.getClass().getSimpleName();
    /**
     * Set from the current fragment in initView, then read by the static callbacks below for
     * alerts, dialogs, string resources and database lookups. Until initView has run they are null
     * and those callbacks cannot work.
     */
    static Activity activity;
    static Context context;
    /**
     * Shared database adapter obtained in initView. jsonToText opens it, turns stored ids into
     * display names and closes it again.
     */
    public static AISQLLiteAdapter dbAdapter;
    static Resources res;
    /**
     * Anchor view for the dialogs opened by the static load methods. Each lookup click stores the
     * tapped row here just before its request is sent. The local variable named view in
     * onCreateView shadows this field and never sets it.
     */
    static View view;
    /**
     * Set from getFragmentManager in initView. loadNextCV uses it to swap step three into the
     * frame, so that call needs initView to have run.
     */
    public static FragmentManager fragmentM;
    Button btNextCV;

    /**
     * Created again on every setDate call and set to the picked date only when OK confirms it.
     */
    static Calendar myCalendar;
    static int cabinvalue;
    /**
     * Answer texts for the choice rows. An empty text means the row is unanswered, and both the
     * Next handler and jsonMake read these values.
     */
    static TextView tvMakeCV, tvModelCV, tvYOMCV, tvVariantCV, tvLocationCV, tvARCV, tvColorCV, tvTransmissionCV, tvFuelCV,
            tvValuationPriceCV, tvVehRegYearCV, tvVehRegMthCV, tvNoofOwnersCV, tvClientTypeCV, tvClientNameCV, tvMajorIssuesCV,
            tvVehiType, tvVehiCateCV, tvAccidentCV, tvInsLocCV, tvBtypeCV;
    /**
     * Select icons, shown while a row has no answer. The picker code hides one when it shows the
     * matching tick icon.
     */
    static ImageView ivMakeCV, ivModelCV, ivSelectYOMCV, ivVariantCV, ivLocationCV, ivARCV, ivColorCV, ivTransmissionCV, ivFuelCV,
            ivValuationPriceCV, ivVehRegYearCV, ivVehRegMthCV, ivNoofOwnersCV, ivClientTypeCV, ivClientNameCV, ivMajorIssuesCV,
            ivVehiType, ivVehiCateCV, ivAccidentCV, ivInsLocCV, ivBtypeCV;
    /**
     * Tick icons, shown once a row has an answer. Each one toggles as a pair with the select icon
     * of the same row.
     */
    static ImageView ivTickMakeCV, ivTickModelCV, ivTickYOMCV, ivTickVariantCV, ivTickLocationCV, ivTickARCV, ivTickColorCV, ivTickTransmissionCV,
            ivTickFuelCV, ivTickValuationPriceCV, ivTickVehRegYearCV, ivTickVehRegMthCV, ivTickNoofOwnersCV, ivTickClientTypeCV, ivTickClientNameCV,
            ivTickMajorIssuesCV, ivTickVehiType, ivTickVehiCateCV, ivTickAccidentCV, ivTickInsLocCV, ivTickBtypeCV;

    /**
     * Typed answers. jsonMake trims them before sending, while the Next check trims only the owner
     * name and the summary.
     */
    static EditText etVehRegNumberCV, etOdoReadingCV, etOwnerNameCV, etChassisNoCV, etEngineNumberCV, etVehSummaryCV, etNoSeatsCV, etVehiTonnageCV;
    /**
     * Row containers that act as click targets for the choice, date and lookup handlers in
     * onClickLis.
     */
    LinearLayout llYOMCV, llMakeCV, llModelCV, llVariantCV, llLocationCV, llARCV, llColorCV, llTransmissionCV, llFuelCV, llValuationPriceCV,
            llVehRegYearCV, llVehRegMthCV, llNoofOwnersCV, llClientTypeCV, llClientNameCV, llMajorIssuesCV, llVehiType, llVehiCateCV, llAccidentCV,
            llInsLocCV, llBtypeCV, llVehRegisterNoCV, llOdometerReadingCV, llOwnerNameCV, llChassisNoCV, llEngineNumberCV, llVehSummaryCV;

    /**
     * Rows that only apply in GPS mode. initView hides them together with their dividers when
     * Mainscreen.strIs_gps is not "1".
     */
    LinearLayout ll_transporter_name, ll_transporter_address, ll_agent_name, ll_agent_contact, ll_driver_contact_no,
            ll_driver_imei_no, ll_sim_no, ll_fog_spot_light, ll_tool_set, ll_Dent_Damage, ll_side_mirror;
    /**
     * Typed answers for the GPS rows, plus the engine CC box, which jsonMake always sends whether
     * or not GPS mode is on.
     */
    static EditText et_transporter_name, et_transporter_address, et_agent_name, et_agent_contact, et_driver_contact_no, et_sim_no,etEngineCC;
    /**
     * Answers for the GPS choice rows. tv_driver_imei_no also has a watcher that checks the status
     * of a device as soon as one is picked.
     */
    static TextView tv_fog_spot_light, tv_tool_set, tv_Dent_Damage, tv_side_mirror, tv_driver_imei_no;
    static ImageView iv_transporter_name, iv_transporter_address, iv_agent_name, iv_agent_contact, iv_driver_contact_no,
            iv_driver_imei_no, iv_sim_no, iv_fog_spot_light, iv_tool_set, iv_Dent_Damage, iv_side_mirror;
    static ImageView ivTick_transporter_name, ivTick_transporter_address, ivTick_agent_name, ivTick_agent_contact,
            ivTick_driver_contact_no, ivTick_driver_imei_no, ivTick_sim_no, ivTick_fog_spot_light, ivTick_tool_set, ivTick_Dent_Damage,
            ivTick_side_mirror;
    /**
     * Divider views that are hidden together with the GPS rows.
     */
    TextView div_transporter_name, div_transporter_address, div_agent_name, div_agent_contact, div_driver_contact_no, div_driver_imei_no,
            div_sim_no, div_fog_spot_light, div_tool_set, div_Dent_Damage, div_side_mirror;

    /**
     * Last date formatted by either setDate overload as two-digit month, a slash and the year, for
     * example "03/2019".
     */
    public static String strDate = "";
    // Set by the OK button so that onDateSet only applies a confirmed date
    public static boolean isoktorepo = false;
    static EditText cvRCforcabinandframe, cvRCforchassiscondition;
    /**
     * Extra rows that are shown, sent and restored only under the client name and vehicle type
     * condition used in initView, jsonMake and jsonToText.
     */
    LinearLayout llVehiRegis, llDamageOcc, llInterInclSeat, llVehiKey, llSpareTyre, llAirCond, llToolBox, llMusicSys;
    ImageView ivSelectVehiRegis, ivSelectDamageOcc, ivSelectInterInclSeat, ivSelectVehiKey, ivSelectSpareTyre, ivSelectAirCond, ivSelectToolBox, ivSelectMusicSys,
            ivTickVehiRegis, ivTickDamageOcc, ivTickInterInclSeat, ivTickVehiKey, ivTickSpareTyre, ivTickAirCond, ivTickToolBox, ivTickMusicSys;
    /**
     * The tvB views are shown with the extra rows. The other texts in this group hold the Yes/No
     * and graded answers that jsonMake codes.
     */
    static TextView tvVehiRegis, tvDamageOcc, tvInterInclSeat, tvVehiKey, tvSpareTyre, tvAirCond, tvToolBox, tvMusicSys,
            tvBVehiRegis, tvBDamageOcc, tvBInterInclSeat, tvBVehiKey, tvBSpareTyre, tvBAirCond, tvBToolBox, tvBMusicSys;
    /**
     * Written by both getVehiSubCateCode and getVehiSubCateText, so it holds a code such as "3" or
     * a label such as "LCV", depending on which of them ran last.
     */
    public static String strVehiSubCate = "";

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.i(TAG, "onCreateView");

        Mainscreen.currFragName = this.getClass().getSimpleName();
        // Inflated without attaching to the container, because the fragment framework attaches the
        // view returned here.
        View view = inflater.inflate(R.layout.valuation_step_two_cv, container, false);
        btNextCV = (Button) view.findViewById(R.id.btNextCV);
        // Next handler. Submission goes ahead only when every gated field is filled and the mode
        // check below passes; otherwise empty fields are marked and an alert is shown.
        btNextCV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Nineteen fields must be non-empty to pass. Owner name and vehicle summary are
                // trimmed first, so whitespace alone counts as empty there, while the other fields
                // only need to contain any text at all.
                if (!tvYOMCV.getText().toString().equals("") && !tvMakeCV.getText().toString().equals("") && !tvModelCV.getText().toString().equals("") && !tvVariantCV.getText().toString().equals("") && !tvLocationCV.getText().toString().equals("")
                        && !tvColorCV.getText().toString().equals("") && !tvTransmissionCV.getText().toString().equals("") && !etOdoReadingCV.getText().toString().equals("") && !tvFuelCV.getText().toString().equals("")
                        && !etVehRegNumberCV.getText().toString().equals("") && !tvVehRegYearCV.getText().toString().equals("") && !tvNoofOwnersCV.getText().toString().equals("")
                        && !etOwnerNameCV.getText().toString().trim().equals("") && !etChassisNoCV.getText().toString().equals("") && !etEngineNumberCV.getText().toString().equals("")
                        && !tvAccidentCV.getText().toString().equals("") && !tvBtypeCV.getText().toString().equals("") && !tvMajorIssuesCV.getText().toString().equals("") && !etVehSummaryCV.getText().toString().trim().equals("")) {
                    // Both the "No" branch and the branch for any other accident answer end in the
                    // same GPS or Validate check before submitting.
                    if (tvAccidentCV.getText().toString().equals("No")) {

                        // In GPS mode the only further condition is a chosen device IMEI in
                        // Mainscreen.strDeviceIMIE, and Validate is not run. Outside GPS mode
                        // Validate must return true.
                        if (Mainscreen.strIs_gps.equals("1")) {
                            if (!Mainscreen.strDeviceIMIE.equals("")) {
                                startWebcall();
                            } else {
                                Util.alertMessage(getActivity(), "Kindly enter the device IMIE no");
                            }

                        } else {
                            // Validate shows its own alert for the first rule that fails, so this
                            // branch needs no message of its own.
                            if (Validate()) {
                                startWebcall();
                            }
                        }

                    } else {
                        // Major issues was already required by the gating condition above, so this
                        // check passes whenever this point is reached.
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
                    // Collects a label for each empty field and paints that field's hint red. A
                    // red hint is only visible while the field stays empty, so it marks exactly
                    // the fields still missing.
                    String strtext = "";
                    // Vehicle type, category, engine CC, inspection location, seats and tonnage
                    // are marked here when empty, but they are not part of the gating condition.
                    // They are only highlighted when some gated field is also empty.
                    if (tvVehiType.getText().toString().equals("")) {
                        strtext = strtext + "Vehicle type, ";
                        tvVehiType.setHintTextColor(Color.parseColor("#FF0000"));
                    }
                    if (tvVehiCateCV.getText().toString().equals("")) {
                        strtext = strtext + "Vehicle category, ";
                        tvVehiCateCV.setHintTextColor(Color.parseColor("#FF0000"));
                    }
                    if (tvMakeCV.getText().toString().equals("")) {
                        strtext = strtext + "Make, ";
                        tvMakeCV.setHintTextColor(Color.parseColor("#FF0000"));
                    }
                    if (tvModelCV.getText().toString().equals("")) {
                        strtext = strtext + "Model, ";
                        tvModelCV.setHintTextColor(Color.parseColor("#FF0000"));
                    }
                    if (tvVariantCV.getText().toString().equals("")) {
                        strtext = strtext + "Variant ,";
                        tvVariantCV.setHintTextColor(Color.parseColor("#FF0000"));
                    }
                    if (tvBtypeCV.getText().toString().equals("")) {
                        strtext = strtext + "Body Type, ";
                        tvBtypeCV.setHintTextColor(Color.parseColor("#FF0000"));
                    }
                    if (tvLocationCV.getText().toString().equals("")) {
                        strtext = strtext + "Location ,";
                        tvLocationCV.setHintTextColor(Color.parseColor("#FF0000"));
                    }
                    if (tvColorCV.getText().toString().equals("")) {
                        strtext = strtext + "Color ,";
                        tvColorCV.setHintTextColor(Color.parseColor("#FF0000"));
                    } if (tvFuelCV.getText().toString().equals("")) {
                        strtext = strtext + "Fuel ,";
                        tvFuelCV.setHintTextColor(Color.parseColor("#FF0000"));
                    }
                    if (tvTransmissionCV.getText().toString().equals("")) {
                        strtext = strtext + "Transmission ,";
                        tvTransmissionCV.setHintTextColor(Color.parseColor("#FF0000"));
                    }
                    if (tvYOMCV.getText().toString().equals("")) {
                        strtext = strtext + "Year Of Manufacture ,";
                        tvYOMCV.setHintTextColor(Color.parseColor("#FF0000"));
                    }
                    if (tvNoofOwnersCV.getText().toString().equals("")) {
                        strtext = strtext + "No of Owners ,";
                        tvNoofOwnersCV.setHintTextColor(Color.parseColor("#FF0000"));
                    }
                    if (etOdoReadingCV.getText().toString().equals("")) {
                        strtext = strtext + "Odometer Reading ,";
                        etOdoReadingCV.setHintTextColor(Color.parseColor("#FF0000"));
                    }
                    if (etVehRegNumberCV.getText().toString().equals("")) {
                        strtext = strtext + " Register Number ,";
                        etVehRegNumberCV.setHintTextColor(Color.parseColor("#FF0000"));
                    }
                    if (etChassisNoCV.getText().toString().equals("")) {
                        strtext = strtext + "Chassis Number ,";
                        etChassisNoCV.setHintTextColor(Color.parseColor("#FF0000"));
                    }
                    if (etEngineNumberCV.getText().toString().equals("")) {
                        strtext = strtext + "Engine Number ,";
                        etEngineNumberCV.setHintTextColor(Color.parseColor("#FF0000"));
                    }
                    if (tvVehRegYearCV.getText().toString().equals("")) {
                        strtext = strtext + "Register Year ,";
                        tvVehRegYearCV.setHintTextColor(Color.parseColor("#FF0000"));
                    }
                    if (etVehSummaryCV.getText().toString().equals("")) {
                        strtext = strtext + "Vehicle Summary ,";
                        etVehSummaryCV.setHintTextColor(Color.parseColor("#FF0000"));
                    }
                    if (etOwnerNameCV.getText().toString().equals("")) {
                        strtext = strtext + "Owner Name ,";
                        etOwnerNameCV.setHintTextColor(Color.parseColor("#FF0000"));
                    }
                    if (etEngineCC.getText().toString().equals("")) {
                        strtext = strtext + "Engine CC, ";
                        etEngineCC.setHintTextColor(Color.parseColor("#FF0000"));
                    }

                    if (tvVehiType.getText().toString().equals("")) {
                        strtext = strtext + "Vehicle Type ,";
                        tvVehiType.setHintTextColor(Color.parseColor("#FF0000"));
                    }
                    if (tvAccidentCV.getText().toString().equals("")) {
                        strtext = strtext + "Accident ,";
                        tvAccidentCV.setHintTextColor(Color.parseColor("#FF0000"));
                    }
                    if (tvInsLocCV.getText().toString().equals("")) {
                        strtext = strtext + "Inspection Location ,";
                        tvInsLocCV.setHintTextColor(Color.parseColor("#FF0000"));
                    }
                    if (tvMajorIssuesCV.getText().toString().equals("")) {
                        strtext = strtext + "Major issues, ";
                        tvMajorIssuesCV.setHintTextColor(Color.parseColor("#FF0000"));
                    }
                    if (etNoSeatsCV.getText().toString().equals("")) {
                        strtext = strtext + "No of seats, ";
                        etNoSeatsCV.setHintTextColor(Color.parseColor("#FF0000"));
                    }
                    if (etVehiTonnageCV.getText().toString().equals("")) {
                        strtext = strtext + "Vehicle tonnage, ";
                        etVehiTonnageCV.setHintTextColor(Color.parseColor("#FF0000"));
                    }
                    // The alert text is the same whichever fields are missing; the red hints are
                    // what show the user which fields to fill.
                    Util.alertMessage(activity, "Please enter all fields");
                }
            }
        });
        // initView must run before checkOdometerLimit, because it binds etOdoReadingCV and the
        // other static views that this call and the Next handler read.
        initView(view);
        Util.checkOdometerLimit(context, etOdoReadingCV);
        return view;


    }

    /**
     * Sends the step-two answers. The stored user type picks between the newer flow, which is also
     * given step three as the next screen, and the older "FWStep2" call.
     */
    private void startWebcall() {
        try {
            String usertype = Util.getstringvaluefromkey(activity, "usertype");
            if (UtilMethods.Companion.proceedWithNewFlow(usertype)) {
                // jsonMake already contains lead_id, so this put overwrites it with the same
                // Mainscreen value. put returns the same object, which lets the call chain work.
                WebServicesCall.webCallNewFlow(getActivity(), getContext(),
                        jsonMake().put("lead_id", Mainscreen.strLeadId),
                        "step2", new RetailCVValuationStepThree());
            } else {
                WebServicesCall.webCall(getActivity(), getContext(), jsonMake(), "FWStep2");

            }
        } catch (Exception e) {

            Log.i(TAG, "startWebcall: " + e.getMessage());
        }


    }

    /**
     * Checks four rules in a fixed order and alerts only the first one that fails, so fixing one
     * error can reveal the next on the following tap. Returns false after any alert.
     */
    public boolean Validate() {
        boolean result = true;
        String strEngineno = (etEngineNumberCV.getText().toString());
        String strChassisNo = etChassisNoCV.getText().toString();
        String strRegno = (etVehRegNumberCV.getText().toString());
        int strOdoMeter = 0;
        // Non-numeric or empty text leaves the reading at 0, so it passes the limit check. An
        // all-digit entry past the int range counts as above the limit.
        try{
            strOdoMeter = Integer.parseInt(etOdoReadingCV.getText().toString());
        }catch (Exception e){
            Log.i(TAG, "Validate: "+e.getMessage());
            if (etOdoReadingCV.getText().toString().matches("\\d+")) strOdoMeter = Integer.MAX_VALUE;
        }

        // The limit is strict: "500000" passes while "500001" fails with the odometer alert.
        if (strOdoMeter > 500000) {
            Util.alertMessage(getActivity(), "Odometer reading should be below 500000");
            result = false;
        } else if (strChassisNo.trim().length() < 7) {
            Util.alertMessage(getActivity(), "Please enter correct chassis no(min is 7 char)");
            result = false;
        } else if (strEngineno.trim().length() < 7) {
            Util.alertMessage(getActivity(), "Please enter correct engine no(min is 7 char)");
            result = false;
        } else if (!UtilsAI.Companion.isValidRegNumber(strRegno)) {
            Util.alertMessage(getActivity(), "Please enter correct registration number. Ex:TN70SS5469, NA, UNREG");
            result = false;
        }
        return result;
    }

    /**
     * Binds every view, sets up visibility for the current mode, attaches the listeners, then
     * fills the form from the first available source: a saved step-two JSON, a server fetch or the
     * client data held in Mainscreen.
     */
    public void initView(View v) {
        // These statics are captured first because onClickLis and jsonToText, both called later in
        // this method, depend on them.
        fragmentM = getFragmentManager();
        activity = getActivity();
        context = getContext();
        dbAdapter = AISQLLiteAdapter.getInstance(context);
        res = getResources();

        Mainscreen.stepOne = "";

        llYOMCV = (LinearLayout) v.findViewById(R.id.llYOMCV);
        llMakeCV = (LinearLayout) v.findViewById(R.id.llMakeCV);
        llModelCV = (LinearLayout) v.findViewById(R.id.llModelCV);
        llVariantCV = (LinearLayout) v.findViewById(R.id.llVariantCV);
        llLocationCV = (LinearLayout) v.findViewById(R.id.llLocationCV);
        llARCV = (LinearLayout) v.findViewById(R.id.llARCV);
        llColorCV = (LinearLayout) v.findViewById(R.id.llColorCV);
        llTransmissionCV = (LinearLayout) v.findViewById(R.id.llTransmissionCV);
        llFuelCV = (LinearLayout) v.findViewById(R.id.llFuelCV);
        llValuationPriceCV = (LinearLayout) v.findViewById(R.id.llValuationPriceCV);
        llVehRegYearCV = (LinearLayout) v.findViewById(R.id.llVehRegYearCV);
        llVehRegMthCV = (LinearLayout) v.findViewById(R.id.llVehRegMthCV);
        llNoofOwnersCV = (LinearLayout) v.findViewById(R.id.llNoofOwnersCV);
        llClientTypeCV = (LinearLayout) v.findViewById(R.id.llClientTypeCV);
        llClientNameCV = (LinearLayout) v.findViewById(R.id.llClientNameCV);
        llMajorIssuesCV = (LinearLayout) v.findViewById(R.id.llMajorIssuesCV);
        llVehiType = (LinearLayout) v.findViewById(R.id.llVehiType);
        llVehiCateCV = (LinearLayout) v.findViewById(R.id.llVehiCateCV);
        llAccidentCV = (LinearLayout) v.findViewById(R.id.llAccidentCV);
        llInsLocCV = (LinearLayout) v.findViewById(R.id.llInsLocCV);
        llBtypeCV = (LinearLayout) v.findViewById(R.id.llBtypeCV);

        tvYOMCV = (TextView) v.findViewById(R.id.tvYOMCV);
        tvMakeCV = (TextView) v.findViewById(R.id.tvMakeCV);
        tvModelCV = (TextView) v.findViewById(R.id.tvModelCV);
        tvVariantCV = (TextView) v.findViewById(R.id.tvVariantCV);
        tvLocationCV = (TextView) v.findViewById(R.id.tvLocationCV);
        tvARCV = (TextView) v.findViewById(R.id.tvARCV);
        tvColorCV = (TextView) v.findViewById(R.id.tvColorCV);
        tvTransmissionCV = (TextView) v.findViewById(R.id.tvTransmissionCV);
        tvFuelCV = (TextView) v.findViewById(R.id.tvFuelCV);
        tvValuationPriceCV = (TextView) v.findViewById(R.id.tvValuationPriceCV);
        tvVehRegYearCV = (TextView) v.findViewById(R.id.tvVehRegYearCV);
        tvVehRegMthCV = (TextView) v.findViewById(R.id.tvVehRegMthCV);
        tvNoofOwnersCV = (TextView) v.findViewById(R.id.tvNoofOwnersCV);
        tvClientTypeCV = (TextView) v.findViewById(R.id.tvClientTypeCV);
        tvClientNameCV = (TextView) v.findViewById(R.id.tvClientNameCV);
        tvMajorIssuesCV = (TextView) v.findViewById(R.id.tvMajorIssuesCV);
        tvVehiType = (TextView) v.findViewById(R.id.tvVehiTypeCV);
        tvVehiCateCV = (TextView) v.findViewById(R.id.tvVehiCateCV);
        tvAccidentCV = (TextView) v.findViewById(R.id.tvAccidentCV);
        tvInsLocCV = (TextView) v.findViewById(R.id.tvInsLocCV);
        tvBtypeCV = (TextView) v.findViewById(R.id.tvBtypeCV);

        ivSelectYOMCV = (ImageView) v.findViewById(R.id.ivSelectYOMCV);
        ivMakeCV = (ImageView) v.findViewById(R.id.ivSelectMakeCV);
        ivModelCV = (ImageView) v.findViewById(R.id.ivSelectModelCV);
        ivVariantCV = (ImageView) v.findViewById(R.id.ivSelectVariantCV);
        ivLocationCV = (ImageView) v.findViewById(R.id.ivSelectLocationCV);
        ivARCV = (ImageView) v.findViewById(R.id.ivSelectARCV);
        ivColorCV = (ImageView) v.findViewById(R.id.ivSelectColorCV);
        ivTransmissionCV = (ImageView) v.findViewById(R.id.ivSelectTransmissionCV);
        ivFuelCV = (ImageView) v.findViewById(R.id.ivSelectFuelCV);
        ivValuationPriceCV = (ImageView) v.findViewById(R.id.ivSelectValuationPriceCV);
        ivVehRegYearCV = (ImageView) v.findViewById(R.id.ivSelectVehRegYearCV);
        ivVehRegMthCV = (ImageView) v.findViewById(R.id.ivSelectVehRegMthCV);
        ivNoofOwnersCV = (ImageView) v.findViewById(R.id.ivSelectNoofOwnersCV);
        ivClientTypeCV = (ImageView) v.findViewById(R.id.ivSelectClientTypeCV);
        ivClientNameCV = (ImageView) v.findViewById(R.id.ivSelectClientNameCV);
        ivMajorIssuesCV = (ImageView) v.findViewById(R.id.ivSelectMajorIssuesCV);
        ivVehiType = (ImageView) v.findViewById(R.id.ivSelectVehiTypeCV);
        ivVehiCateCV = (ImageView) v.findViewById(R.id.ivSelectVehiCateCV);
        ivAccidentCV = (ImageView) v.findViewById(R.id.ivSelectAccidentCV);
        ivInsLocCV = (ImageView) v.findViewById(R.id.ivSelectInsLocCV);
        ivBtypeCV = (ImageView) v.findViewById(R.id.ivBtypeCV);

        ivTickYOMCV = (ImageView) v.findViewById(R.id.ivTickYOMCV);
        ivTickMakeCV = (ImageView) v.findViewById(R.id.ivTickMakeCV);
        ivTickModelCV = (ImageView) v.findViewById(R.id.ivTickModelCV);
        ivTickVariantCV = (ImageView) v.findViewById(R.id.ivTickVariantCV);
        ivTickLocationCV = (ImageView) v.findViewById(R.id.ivTickLocationCV);
        ivTickARCV = (ImageView) v.findViewById(R.id.ivTickARCV);
        ivTickColorCV = (ImageView) v.findViewById(R.id.ivTickColorCV);
        ivTickTransmissionCV = (ImageView) v.findViewById(R.id.ivTickTransmissionCV);
        ivTickFuelCV = (ImageView) v.findViewById(R.id.ivTickFuelCV);
        ivTickValuationPriceCV = (ImageView) v.findViewById(R.id.ivTickValuationPriceCV);
        ivTickVehRegYearCV = (ImageView) v.findViewById(R.id.ivTickVehRegYearCV);
        ivTickVehRegMthCV = (ImageView) v.findViewById(R.id.ivTickVehRegMthCV);
        ivTickNoofOwnersCV = (ImageView) v.findViewById(R.id.ivTickNoofOwnersCV);
        ivTickClientTypeCV = (ImageView) v.findViewById(R.id.ivTickClientTypeCV);
        ivTickClientNameCV = (ImageView) v.findViewById(R.id.ivTickClientNameCV);
        ivTickMajorIssuesCV = (ImageView) v.findViewById(R.id.ivTickMajorIssuesCV);
        ivTickVehiType = (ImageView) v.findViewById(R.id.ivTickVehiTypeCV);
        ivTickVehiCateCV = (ImageView) v.findViewById(R.id.ivTickVehiCateCV);
        ivTickAccidentCV = (ImageView) v.findViewById(R.id.ivTickAccidentCV);
        ivTickInsLocCV = (ImageView) v.findViewById(R.id.ivTickInsLocCV);
        ivTickBtypeCV = (ImageView) v.findViewById(R.id.ivTickBtypeCV);

        etOdoReadingCV = (EditText) v.findViewById(R.id.etOdoReadingCV);
        etVehRegNumberCV = (EditText) v.findViewById(R.id.etVehRegNumberCV);
        etOwnerNameCV = (EditText) v.findViewById(R.id.etOwnerNameCV);
        etChassisNoCV = (EditText) v.findViewById(R.id.etChassisNoCV);
        etEngineNumberCV = (EditText) v.findViewById(R.id.etEngineNumberCV);
        etVehSummaryCV = (EditText) v.findViewById(R.id.etVehSummaryCV);
        etNoSeatsCV = (EditText) v.findViewById(R.id.etNoSeatsCV);
        etVehiTonnageCV = (EditText) v.findViewById(R.id.etVehiTonnageCV);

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
        etEngineCC = (EditText) v.findViewById(R.id.etEngineCC);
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

        llVehiRegis = (LinearLayout) v.findViewById(R.id.llVehiRegis);
        llDamageOcc = (LinearLayout) v.findViewById(R.id.llDamageOcc);
        llInterInclSeat = (LinearLayout) v.findViewById(R.id.llInterInclSeat);
        llVehiKey = (LinearLayout) v.findViewById(R.id.llVehiKey);
        llSpareTyre = (LinearLayout) v.findViewById(R.id.llSpareTyre);
        llAirCond = (LinearLayout) v.findViewById(R.id.llAirCond);
        llToolBox = (LinearLayout) v.findViewById(R.id.llToolBox);
        llMusicSys = (LinearLayout) v.findViewById(R.id.llMusicSys);

        tvVehiRegis = (TextView) v.findViewById(R.id.tvVehiRegis);
        tvDamageOcc = (TextView) v.findViewById(R.id.tvDamageOcc);
        tvInterInclSeat = (TextView) v.findViewById(R.id.tvInterInclSeat);
        tvVehiKey = (TextView) v.findViewById(R.id.tvVehiKey);
        tvSpareTyre = (TextView) v.findViewById(R.id.tvSpareTyre);
        tvAirCond = (TextView) v.findViewById(R.id.tvAirCond);
        tvToolBox = (TextView) v.findViewById(R.id.tvToolBox);
        tvMusicSys = (TextView) v.findViewById(R.id.tvMusicSys);
        tvBVehiRegis = (TextView) v.findViewById(R.id.tvBVehiRegis);
        tvBDamageOcc = (TextView) v.findViewById(R.id.tvBDamageOcc);
        tvBInterInclSeat = (TextView) v.findViewById(R.id.tvBInterInclSeat);
        tvBVehiKey = (TextView) v.findViewById(R.id.tvBVehiKey);
        tvBSpareTyre = (TextView) v.findViewById(R.id.tvBSpareTyre);
        tvBAirCond = (TextView) v.findViewById(R.id.tvBAirCond);
        tvBToolBox = (TextView) v.findViewById(R.id.tvBToolBox);
        tvBMusicSys = (TextView) v.findViewById(R.id.tvBMusicSys);

        ivSelectVehiRegis = (ImageView) v.findViewById(R.id.ivSelectVehiRegis);
        ivSelectDamageOcc = (ImageView) v.findViewById(R.id.ivSelectDamageOcc);
        ivSelectInterInclSeat = (ImageView) v.findViewById(R.id.ivSelectInterInclSeat);
        ivSelectVehiKey = (ImageView) v.findViewById(R.id.ivSelectVehiKey);
        ivSelectSpareTyre = (ImageView) v.findViewById(R.id.ivSelectSpareTyre);
        ivSelectAirCond = (ImageView) v.findViewById(R.id.ivSelectAirCond);
        ivSelectToolBox = (ImageView) v.findViewById(R.id.ivSelectToolBox);
        ivSelectMusicSys = (ImageView) v.findViewById(R.id.ivSelectMusicSys);

        ivTickVehiRegis = (ImageView) v.findViewById(R.id.ivTickVehiRegis);
        ivTickDamageOcc = (ImageView) v.findViewById(R.id.ivTickDamageOcc);
        ivTickInterInclSeat = (ImageView) v.findViewById(R.id.ivTickInterInclSeat);
        ivTickVehiKey = (ImageView) v.findViewById(R.id.ivTickVehiKey);
        ivTickSpareTyre = (ImageView) v.findViewById(R.id.ivTickSpareTyre);
        ivTickAirCond = (ImageView) v.findViewById(R.id.ivTickAirCond);
        ivTickToolBox = (ImageView) v.findViewById(R.id.ivTickToolBox);
        ivTickMusicSys = (ImageView) v.findViewById(R.id.ivTickMusicSys);


        // When GPS mode is off, every GPS row and its divider is removed from the layout. jsonMake
        // and jsonToText also skip the il_ keys in that case.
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

        // The eight extra rows start hidden in the layout and are shown only for one fixed client
        // company name combined with Mainscreen.strVehiType "2". jsonMake and jsonToText test the
        // same condition, so all three places must change together.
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


        // Listeners are attached before any saved values are loaded into the views.
        onClickLis();

        // Cleared before any restore so that a device from an earlier lead is not carried over.
        // jsonToText sets it again from the saved JSON in GPS mode.
        Mainscreen.strDeviceIMIE = "";
        // A saved step-two JSON takes priority and is loaded straight into the views. If it cannot
        // be parsed, the stack trace is printed and the form stays empty.
        if (!Util.getstringvaluefromkey(activity, "step2final").equals("")) {
            try {
                JSONObject jsonObject = new JSONObject(Util.getstringvaluefromkey(activity, "step2final"));
                jsonToText(jsonObject);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            // A "stepDetail" value of "2" or a "fromQC" value of "True" fetches the saved fields
            // from the server with getValFields instead of using local data.
            if (Util.getstringvaluefromkey(getActivity(), "stepDetail").equals("2")) {
                WebServicesCall.webCall(getActivity(), getContext(), jsonMakeforFields(), "getValFields");

            } else if (Util.getstringvaluefromkey(getActivity(), "fromQC").equals("True")) {
                WebServicesCall.webCall(getActivity(), getContext(), jsonMakeforFields(), "getValFields");

            } else {
                // With no saved data, registration, engine and chassis numbers and the owner name
                // are prefilled from the client record kept in Mainscreen.
                etVehRegNumberCV.setText(Mainscreen.strClientRegNo);
                etEngineNumberCV.setText(Mainscreen.strClientEngineNo);
                etChassisNoCV.setText(Mainscreen.strClientChassisNo);
                etOwnerNameCV.setText(Util.isValid(Mainscreen.strClientCustName));
            }
        }
        // Set after the load decision, so a later initView does not fetch from the server again
        // through the "2" branch unless the value is changed back elsewhere.
        Util.setvalueAgainstKey(activity, "stepDetail", "1");
        etChassisNoCV.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    /**
     * Attaches a handler to every row. Plain choice rows open Util dialogs with fixed option
     * lists, the two date rows open setDate, and the lookup rows send requests whose results come
     * back through the static load methods.
     */
    public void onClickLis() {
        // Watches the device IMEI text so that a device picked from the list is checked with the
        // server at once.
        tv_driver_imei_no.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // count is the number of characters just inserted. Setting a non-empty IMEI fires
                // the check, while setText("") in loadDeviceIMIEStatus inserts nothing, so
                // clearing the field does not send a second request.
                if (count > 0) {
                    WebServicesCall.webCall(getActivity(), getContext(), jsonMakeforDeviceStatus(), "GetDevicesStatus");

                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        llVehiType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Util.setAlertDialogSearch receives the answer text, the select icon, the tick
                // icon, a title and the list of options; the other choice rows below use the same
                // pattern.
                Util.setAlertDialogSearch(view, tvVehiType, ivVehiType, ivTickVehiType, getContext(), getActivity(),
                        getResources().getString(R.string.vehicle_type), Util.getVehiTypeCV);
            }
        });
        llVehiCateCV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Util.setAlertDialogSearch(view, tvVehiCateCV, ivVehiCateCV, ivTickVehiCateCV, getContext(), getActivity(),
                        getResources().getString(R.string.vehicle_cat), Util.getVehiCate);
            }
        });
        llAccidentCV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Util.setAlertDialogSearch(view, tvAccidentCV, ivAccidentCV, ivTickAccidentCV, getContext(), getActivity(),
                        getResources().getString(R.string.accident), Util.getYesNo);
            }
        });
        llInsLocCV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Util.setAlertDialogSearch(view, tvInsLocCV, ivInsLocCV, ivTickInsLocCV, getContext(), getActivity(),
                        getResources().getString(R.string.VehiInsLoc), Util.getVehiInsLocCV);
            }
        });

        llYOMCV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tvMakeCV.setHint("Select");
                // The manufacture date is picked as a month and year and stored in the MM/YYYY
                // form that jsonMakeforMake later splits.
                setDate(getActivity(), tvYOMCV, ivSelectYOMCV, ivTickYOMCV);
            }
        });

        llMakeCV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Model and variant depend on the make, so both are cleared and their select icons
                // restored before a new make is chosen.
                tvModelCV.setText("");
                tvModelCV.setHint("Select");
                ivModelCV.setVisibility(View.VISIBLE);
                ivTickModelCV.setVisibility(View.GONE);
                tvVariantCV.setText("");
                tvVariantCV.setHint("Select");
                ivVariantCV.setVisibility(View.VISIBLE);
                ivTickVariantCV.setVisibility(View.GONE);

                // A year is required because jsonMakeforMake takes the year from this text. An
                // empty text has no "/" part and would fail when split.
                if (!tvYOMCV.getText().toString().equals("")) {
                    // Stores the tapped row so that loadMakeCV can anchor its dialog to it when
                    // the make list arrives.
                    RetailCVValuationStepTwo.view = view;
                    WebServicesCall.webCall(getActivity(), getContext(), jsonMakeforMake(), "Make");

                    tvModelCV.setText("");
                } else {
                    Util.alertMessage(getActivity(), "Please Select Year");
                }

            }
        });

        llModelCV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Variant depends on the model, so it is cleared on every model tap, even when the
                // make check below fails.
                tvVariantCV.setText("");
                tvVariantCV.setHint("Select");
                ivVariantCV.setVisibility(View.VISIBLE);
                ivTickVariantCV.setVisibility(View.GONE);
                // The model request is keyed by Mainscreen.strMake, so a make must have been
                // chosen first.
                if (!tvMakeCV.getText().toString().equals("")) {
                    RetailCVValuationStepTwo.view = view;
                    WebServicesCall.webCall(getActivity(), getContext(), jsonMakeforModel(), "Model");

                    tvVariantCV.setText("");
                } else {
                    Util.alertMessage(getActivity(), "Please Select Make");
                }

            }
        });
        llVariantCV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The variant request sends the make and model ids held in Mainscreen, so a model
                // must have been chosen first.
                if (!tvModelCV.getText().toString().equals("")) {
                    RetailCVValuationStepTwo.view = view;
                    WebServicesCall.webCall(getActivity(), getContext(), jsonMakeforVariant(), "Variant");

                } else {
                    Util.alertMessage(getActivity(), "Please Select Model");
                }
            }
        });
        llLocationCV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RetailCVValuationStepTwo.view = view;
                // Location needs no earlier choice; its request carries only the access token.
                WebServicesCall.webCall(getActivity(), getContext(), jsonMakeforLocation(), "Location");

            }
        });
        llBtypeCV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The body type request sends the variant id along with the make and model ids, so
                // a variant must have been chosen first.
                if (!tvVariantCV.getText().toString().equals("")) {
                    RetailCVValuationStepTwo.view = view;
                    WebServicesCall.webCall(getActivity(), getContext(), jsonMakeforBType(), "BType");

                } else {
                    Util.alertMessage(getActivity(), "Please Select Variant");
                }
            }
        });
        ll_driver_imei_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RetailCVValuationStepTwo.view = view;
                // Reuses the token-only body from jsonMakeforLocation under the "GetDevices"
                // action; the results are shown by loadDeviceIMIE.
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
            public void onClick(View view) {
                Util.setAlertDialogSearch(view, tvColorCV, ivColorCV, ivTickColorCV, getContext(), getActivity(),
                        getResources().getString(R.string.color), Util.getColor);
            }
        });
        llTransmissionCV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Util.setAlertDialogSearch(view, tvTransmissionCV, ivTransmissionCV, ivTickTransmissionCV, getContext(), getActivity(),
                        getResources().getString(R.string.transmission), Util.getTransmission);
            }
        });
        llFuelCV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Util.setAlertDialogSearch(view, tvFuelCV, ivFuelCV, ivTickFuelCV, getContext(), getActivity(),
                        getResources().getString(R.string.fuel), Util.getFuel);
            }
        });
        llValuationPriceCV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        llVehRegYearCV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses the general setDate overload, bound to the registration year row's own text
                // and icons.
                setDate(getActivity(), tvVehRegYearCV, ivVehRegYearCV, ivTickVehRegYearCV);
            }
        });
        llVehRegMthCV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The registration month row is filled from Util.listOfYear().
                Util.setAlertDialogSearch(view, tvVehRegMthCV, ivVehRegMthCV, ivTickVehRegMthCV, getContext(), getActivity(),
                        getResources().getString(R.string.vehicle_registration_year), Util.listOfYear());
            }
        });
        llNoofOwnersCV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Util.setAlertDialogSearch(view, tvNoofOwnersCV, ivNoofOwnersCV, ivTickNoofOwnersCV, getContext(), getActivity(),
                        getResources().getString(R.string.no_of_owners), Util.getOwners);
            }
        });


        llMajorIssuesCV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses Util.setAlertDialogCheck, not the search dialog; its answer text is sent
                // unchanged as major_issues.
                Util.setAlertDialogCheck(view, tvMajorIssuesCV, ivMajorIssuesCV, ivTickMajorIssuesCV, getContext(), getActivity(),
                        getResources().getString(R.string.major_issues), Util.getMajorIssues);
            }
        });

        ll_fog_spot_light.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The options come from a string array resource. jsonMake codes the chosen label
                // with replace calls, so the resource labels and those replace calls must match.
                String[] mValueArray = getResources().getStringArray(R.array.spot_light_array);
                Util.setAlertDialogSearch(view, tv_fog_spot_light, iv_fog_spot_light, ivTick_fog_spot_light, getContext(), getActivity(),
                        getResources().getString(R.string.fog_spot_light), mValueArray);
            }
        });
        ll_tool_set.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // These labels must match the replace calls for il_tool_set in jsonMake and
                // jsonToText.
                String[] mValueArray = {"Available", "Not Available"};
                Util.setAlertDialogSearch(view, tv_tool_set, iv_tool_set, ivTick_tool_set, getContext(), getActivity(),
                        getResources().getString(R.string.tool_set), mValueArray);
            }
        });
        ll_Dent_Damage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The five labels map in order to codes 1 to 5 in jsonMake and back again in
                // jsonToText.
                String[] mValueArray = {"Front", "Rear", "Left Side", "Right Side", "No Dent or Damage"};
                Util.setAlertDialogSearch(view, tv_Dent_Damage, iv_Dent_Damage, ivTick_Dent_Damage, getContext(), getActivity(),
                        getResources().getString(R.string.dent_damage), mValueArray);
            }
        });
        ll_side_mirror.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The four labels map in order to codes 1 to 4 in jsonMake and back again in
                // jsonToText.
                String[] mValueArray = {"Both Mirror Available", "Only Right mirror Available", "Only Left mirror Available", "Not Available"};
                Util.setAlertDialogSearch(view, tv_side_mirror, iv_side_mirror, ivTick_side_mirror, getContext(), getActivity(),
                        getResources().getString(R.string.side_mirror), mValueArray);
            }
        });

        llVehiRegis.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Yes/No answers for the extra rows are coded with UtilMethods.getYesNoNumber in
                // jsonMake.
                String[] mValueArray = {"Yes", "No"};
                Util.setAlertDialogSearch(view, tvVehiRegis, ivSelectVehiRegis, ivTickVehiRegis, getContext(), getActivity(),
                        "Vehicle Registred", mValueArray);
            }
        });
        llDamageOcc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The three labels map to codes 1 to 3 in jsonMake, in this same order.
                String[] mValueArray = {"Total Damage", "Partial Damage", "No Damage"};
                Util.setAlertDialogSearch(view, tvDamageOcc, ivSelectDamageOcc, ivTickDamageOcc, getContext(), getActivity(),
                        "The extent of Damage Occurred", mValueArray);
            }
        });
        llInterInclSeat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Good, Average and Bad map to codes 1, 2 and 3 in jsonMake.
                String[] mValueArray = {"Good", "Average", "Bad"};
                Util.setAlertDialogSearch(view, tvInterInclSeat, ivSelectInterInclSeat, ivTickInterInclSeat, getContext(), getActivity(),
                        "Condition of the interiors including the seats", mValueArray);
            }
        });
        llVehiKey.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String[] mValueArray = {"Yes", "No"};
                Util.setAlertDialogSearch(view, tvVehiKey, ivSelectVehiKey, ivTickVehiKey, getContext(), getActivity(),
                        "Vehicle Key", mValueArray);
            }
        });
        llSpareTyre.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String[] mValueArray = {"Yes", "No"};
                Util.setAlertDialogSearch(view, tvSpareTyre, ivSelectSpareTyre, ivTickSpareTyre, getContext(), getActivity(),
                        "Spare Tyre", mValueArray);
            }
        });
        llAirCond.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String[] mValueArray = {"Yes", "No"};
                Util.setAlertDialogSearch(view, tvAirCond, ivSelectAirCond, ivTickAirCond, getContext(), getActivity(),
                        "Air Conditioner", mValueArray);
            }
        });
        llToolBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String[] mValueArray = {"Yes", "No"};
                Util.setAlertDialogSearch(view, tvToolBox, ivSelectToolBox, ivTickToolBox, getContext(), getActivity(),
                        "Tool Box", mValueArray);
            }
        });
        llMusicSys.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String[] mValueArray = {"Yes", "No"};
                Util.setAlertDialogSearch(view, tvMusicSys, ivSelectMusicSys, ivTickMusicSys, getContext(), getActivity(),
                        "Music System", mValueArray);
            }
        });
    }

    /**
     * Turns a saved transmission code into its label: "1" gives Manual, "2" Automatic and "3" AMT.
     * Any other value, including the empty string, gives "", which leaves the row unanswered.
     */
    public static String getTransText(String s) {
        switch (s) {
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
     * Turns the shown vehicle type label into the code sent as vehi_type: "Transport" gives "1"
     * and "Private" gives "2". Matching is exact and case-sensitive; anything else gives "".
     */
    public String getVehiType(String s) {
        switch (s) {
            case "Transport":
                return "1";
            case "Private":
                return "2";
            default:
                return "";
        }
    }

    /**
     * Reverse of getVehiType, used by jsonToText. Unknown codes give "", which leaves the row
     * empty.
     */
    public static String getVehiTypeText(String s) {
        switch (s) {
            case "1":
                return "Transport";
            case "2":
                return "Private";
            default:
                return "";
        }
    }

    /**
     * Turns the shown inspection location label into codes "1" to "16" by exact, case-sensitive
     * match; for example "RTO" gives "3". Unmatched labels give "". getVehiInsLocText must stay in
     * step with this table.
     */
    public String getVehiInsLoc(String s) {
        switch (s) {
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
     * Reverse of getVehiInsLoc: "3" gives "RTO" and "16" gives "OTHERS". Any other code gives "".
     */
    public static String getVehiInsLocText(String s) {
        switch (s) {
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
     * Turns the category label into its code, for example "MHCV" gives "7". Unknown labels give
     * "". As a side effect the code is stored in strVehiSubCate.
     */
    public String getVehiSubCateCode(String s) {
        switch (s) {
            case "LCV":
                strVehiSubCate = "3";
                return "3";
            case "SCV":
                strVehiSubCate = "4";
                return "4";
            case "BUS":
                strVehiSubCate = "5";
                return "5";
            case "MHCV":
                strVehiSubCate = "7";
                return "7";
            case "ICV":
                strVehiSubCate = "8";
                return "8";
            default:
                strVehiSubCate = "";
                return "";
        }
    }

    /**
     * Reverse of getVehiSubCateCode, for example "5" gives "BUS". As a side effect the label, not
     * the code, is stored in strVehiSubCate.
     */
    public static String getVehiSubCateText(String s) {
        switch (s) {
            case "3":
                strVehiSubCate = "LCV";
                return "LCV";
            case "4":
                strVehiSubCate = "SCV";
                return "SCV";
            case "5":
                strVehiSubCate = "BUS";
                return "BUS";
            case "7":
                strVehiSubCate = "MHCV";
                return "MHCV";
            case "8":
                strVehiSubCate = "ICV";
                return "ICV";
            default:
                strVehiSubCate = "";
                return "";
        }
    }

    /**
     * Body for the getValFields request that fetches saved step-two fields for the current lead.
     * It carries the token, the same fixed category value that jsonMake sends, and the lead id.
     */
    public JSONObject jsonMakeforFields() {
        JSONObject jsonObje = new JSONObject();
        try {
            jsonObje.put("access_token", Util.getstringvaluefromkey(getActivity(), "accessToken"));


            jsonObje.put("vehicle_cat", "4");

            jsonObje.put("lead_id", Mainscreen.strLeadId);


        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObje;
    }

    /**
     * Builds the step-two submission. Text answers are trimmed and most choices are turned into
     * codes. Make, model, variant, location and body type are sent as the ids held in Mainscreen,
     * not as the names shown on screen.
     */
    public JSONObject jsonMake() {
        JSONObject jsonObje = new JSONObject();
        try {
            jsonObje.put("access_token", Util.getstringvaluefromkey(getActivity(), "accessToken").trim());


            // Unknown labels come back as "" from the code helpers, so an unanswered type,
            // category or inspection location is sent as an empty string.
            jsonObje.put("vehi_type", getVehiType(tvVehiType.getText().toString().trim()));
            jsonObje.put("vehi_subcategory", getVehiSubCateCode(tvVehiCateCV.getText().toString().trim()));
            // Sent in the MM/YYYY form written by setDate, for example "03/2019".
            jsonObje.put("manufact_mon_year", tvYOMCV.getText().toString().trim());
            // These ids come from Mainscreen and are restored by jsonToText, so after a restore
            // they match the names looked up there.
            jsonObje.put("make", Mainscreen.strMake.trim());
            jsonObje.put("model", Mainscreen.strModel.trim());
            jsonObje.put("variant", Mainscreen.strVariant.trim());
            jsonObje.put("reg_location", Mainscreen.strLocation.trim());
            jsonObje.put("color", tvColorCV.getText().toString());
            jsonObje.put("fuel", UtilMethods.Companion.getFuelCode(tvFuelCV.getText().toString().trim()));
            jsonObje.put("transmission", UtilMethods.Companion.getTransCode(tvTransmissionCV.getText().toString().trim()));
            // The "5+" choice is sent as "6"; plain counts pass through unchanged. Example: "5+"
            // is sent as "6", and "2" stays "2". jsonToText maps a stored "6" back to "5+".
            jsonObje.put("owners", tvNoofOwnersCV.getText().toString().replace("5+", "6").trim());
            jsonObje.put("odo_mtr", etOdoReadingCV.getText().toString().trim());
            jsonObje.put("reg_number", etVehRegNumberCV.getText().toString().trim());
            jsonObje.put("chassis_number", etChassisNoCV.getText().toString().trim());
            jsonObje.put("engine_number", etEngineNumberCV.getText().toString().trim());
            jsonObje.put("major_issues", tvMajorIssuesCV.getText().toString().trim());
            jsonObje.put("reg_year_mon", tvVehRegYearCV.getText().toString().trim());

            jsonObje.put("vehicle_summary", etVehSummaryCV.getText().toString().trim());
            jsonObje.put("lead_id", Mainscreen.strLeadId);
            jsonObje.put("owner_name", etOwnerNameCV.getText().toString().trim());
            jsonObje.put("no_of_seats", etNoSeatsCV.getText().toString().trim());
            jsonObje.put("veh_tonnage", etVehiTonnageCV.getText().toString().trim());
            jsonObje.put("accident", UtilMethods.Companion.getYesNoNumber(tvAccidentCV.getText().toString().trim()));
            jsonObje.put("inspected_location", getVehiInsLoc(tvInsLocCV.getText().toString().trim()));
            jsonObje.put("load_body", Mainscreen.strBodyType.trim());
            jsonObje.put("engine_cc", etEngineCC.getText().toString().trim());
            // Fixed category value, the same one sent as veh_cat in every lookup request.
            jsonObje.put("vehi_category", "4");

            // The il_ keys are added only in GPS mode; the device IMEI comes from Mainscreen, not
            // from the text view.
            if (Mainscreen.strIs_gps.equals("1")) {
                jsonObje.put("il_transporter_name", et_transporter_name.getText().toString().trim());
                jsonObje.put("il_transporter_address", et_transporter_address.getText().toString().trim());
                jsonObje.put("il_agent_name", et_agent_name.getText().toString().trim());
                jsonObje.put("il_agent_contact", et_agent_contact.getText().toString().trim());
                jsonObje.put("il_driver_contact_no", et_driver_contact_no.getText().toString().trim());
                jsonObje.put("il_driver_imei_no", Mainscreen.strDeviceIMIE);
                jsonObje.put("il_sim_no", et_sim_no.getText().toString().trim());
                // Replace order matters: "Not Working" must become "2" before "Working" becomes
                // "1". With the order swapped, "Not Working" would turn into "Not 1".
                jsonObje.put("il_fog_spot_light", tv_fog_spot_light.getText().toString().trim().replace("Not Working", "2").replace("Working", "1").replace("Not Available", "3"));
                // "Not Available" is replaced before "Available" for the same reason: "Not
                // Available" gives "2" and "Available" gives "1".
                jsonObje.put("il_tool_set", tv_tool_set.getText().toString().trim().replace("Not Available", "2").replace("Available", "1"));
                jsonObje.put("il_Dent_Damage", tv_Dent_Damage.getText().toString().trim().replace("Front", "1").replace("Rear", "2").replace("Left Side", "3").replace("Right Side", "4").replace("No Dent or Damage", "5"));
                // "Not Available" is the last label replaced, so it only matches the label chosen
                // on its own and gives "4".
                jsonObje.put("il_side_mirror", tv_side_mirror.getText().toString().trim().replace("Both Mirror Available", "1").replace("Only Right mirror Available", "2").replace("Only Left mirror Available", "3").replace("Not Available", "4"));
            }

            // Same client name and vehicle type condition as in initView; the mf_ keys are sent
            // only then.
            if (Mainscreen.strComp_Name.equals("Mahindra & Mahindra Financial Services Ltd") && Mainscreen.strVehiType.equals("2")) {
                jsonObje.put("mf_vehicle_registred", UtilMethods.Companion.getYesNoNumber(tvVehiRegis.getText().toString()));
                // "Total Damage" and "Partial Damage" are replaced before "No Damage", so each
                // label gives a single code, for example "Partial Damage" gives "2".
                jsonObje.put("mf_damage_occurred", tvDamageOcc.getText().toString().replace("Total Damage", "1").replace("Partial Damage", "2").replace("No Damage", "3"));
                jsonObje.put("mf_interiors_condition", tvInterInclSeat.getText().toString().replace("Good", "1").replace("Average", "2").replace("Bad", "3"));
                jsonObje.put("mf_vehicle_key", UtilMethods.Companion.getYesNoNumber(tvVehiKey.getText().toString()));
                jsonObje.put("mf_spare_tyre", UtilMethods.Companion.getYesNoNumber(tvSpareTyre.getText().toString()));
                jsonObje.put("mf_air_conditioner", UtilMethods.Companion.getYesNoNumber(tvAirCond.getText().toString()));
                jsonObje.put("mf_tool_box", UtilMethods.Companion.getYesNoNumber(tvToolBox.getText().toString()));
                jsonObje.put("mf_music_system", UtilMethods.Companion.getYesNoNumber(tvMusicSys.getText().toString()));
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObje;
    }


    /**
     * The date text is split at "/" and the second part, the year, is sent as manufact_year.
     */
    public JSONObject jsonMakeforMake() {
        JSONObject jsonObje = new JSONObject();
        try {
            jsonObje.put("access_token", Util.getstringvaluefromkey(getActivity(), "accessToken"));
            // Takes the year part, for example "03/2019" gives "2019". A text with no "/" would
            // throw an index exception that this catch does not handle, which is why the Make
            // click first requires a non-empty year.
            jsonObje.put("manufact_year", tvYOMCV.getText().toString().split("/")[1]);
            jsonObje.put("veh_cat", "4");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObje;
    }

    /**
     * Asks for models of the make whose id is held in Mainscreen.strMake.
     */
    public JSONObject jsonMakeforModel() {
        JSONObject jsonObje = new JSONObject();
        try {
            jsonObje.put("access_token", Util.getstringvaluefromkey(getActivity(), "accessToken"));
            jsonObje.put("make_id", Mainscreen.strMake);
            jsonObje.put("veh_cat", "4");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObje;
    }

    /**
     * Asks for variants of the chosen make and model, both taken from Mainscreen.
     */
    public JSONObject jsonMakeforVariant() {
        JSONObject jsonObje = new JSONObject();
        try {
            jsonObje.put("access_token", Util.getstringvaluefromkey(getActivity(), "accessToken"));
            jsonObje.put("make_id", Mainscreen.strMake);
            jsonObje.put("model_id", Mainscreen.strModel);
            jsonObje.put("veh_cat", "4");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObje;
    }

    /**
     * Body with only the access token, shared by the location list and the device list requests.
     */
    public JSONObject jsonMakeforLocation() {
        JSONObject jsonObje = new JSONObject();
        try {
            jsonObje.put("access_token", Util.getstringvaluefromkey(getActivity(), "accessToken"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObje;
    }

    /**
     * Asks for the status of the device whose IMEI is currently shown; sent from the IMEI text
     * watcher.
     */
    public JSONObject jsonMakeforDeviceStatus() {
        JSONObject jsonObje = new JSONObject();
        try {
            jsonObje.put("access_token", Util.getstringvaluefromkey(getActivity(), "accessToken"));
            jsonObje.put("imei", tv_driver_imei_no.getText().toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObje;
    }

    /**
     * Asks for body types of the chosen variant, make and model.
     */
    public JSONObject jsonMakeforBType() {
        JSONObject jsonObje = new JSONObject();
        try {
            jsonObje.put("access_token", Util.getstringvaluefromkey(getActivity(), "accessToken"));
            jsonObje.put("variant_id", Mainscreen.strVariant);
            jsonObje.put("make_id", Mainscreen.strMake);
            jsonObje.put("model_id", Mainscreen.strModel);
            jsonObje.put("veh_cat", "4");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObje;
    }

    /**
     * Shows the make choices anchored to the row stored in view. mValueArray holds the labels and
     * mValueId the ids at the same positions, and both are handed to Util.setAlertDialogSearch.
     */
    public static void loadMakeCV(String[] mValueArray, String[] mValueId) {
        Util.setAlertDialogSearch(view, tvMakeCV, ivMakeCV, ivTickMakeCV, context, activity,
                res.getString(R.string.make), mValueArray, mValueId);
    }

    /**
     * Same pattern as loadMakeCV, filling the model row.
     */
    public static void loadModelCV(String[] mValueArray, String[] mValueId) {
        Util.setAlertDialogSearch(view, tvModelCV, ivModelCV, ivTickModelCV, context, activity,
                res.getString(R.string.model), mValueArray, mValueId);
    }

    /**
     * Same pattern, filling the variant row.
     */
    public static void loadVariantCV(String[] mValueArray, String[] mValueId) {
        Util.setAlertDialogSearch(view, tvVariantCV, ivVariantCV, ivTickVariantCV, context, activity,
                res.getString(R.string.variant), mValueArray, mValueId);
    }

    /**
     * Same pattern, filling the body type row.
     */
    public static void loadBTypeCV(String[] mValueArray, String[] mValueId) {
        Util.setAlertDialogSearch(view, tvBtypeCV, ivBtypeCV, ivTickBtypeCV, context, activity,
                res.getString(R.string.body_type), mValueArray, mValueId);
    }

    /**
     * Same pattern, filling the registration location row.
     */
    public static void loadLocationCV(String[] mValueArray, String[] mValueId) {
        Util.setAlertDialogSearch(view, tvLocationCV, ivLocationCV, ivTickLocationCV, context, activity,
                res.getString(R.string.location), mValueArray, mValueId);
    }

    /**
     * Same pattern, filling the device IMEI text, which in turn fires the status check through its
     * watcher.
     */
    public static void loadDeviceIMIE(String[] mValueArray, String[] mValueId) {
        Util.setAlertDialogSearch(view, tv_driver_imei_no, iv_driver_imei_no, ivTick_driver_imei_no, context, activity,
                res.getString(R.string.device_imie), mValueArray, mValueId);
    }

    public static void loadDeviceIMIEStatus(String strStatus) {
        // Anything other than exactly "success" clears the selected device and shows the select
        // icon again. An empty Mainscreen.strDeviceIMIE then stops submission in GPS mode.
        if (!strStatus.equals("success")) {
            Mainscreen.strDeviceIMIE = "";
            tv_driver_imei_no.setText("");
            iv_driver_imei_no.setVisibility(View.VISIBLE);
            ivTick_driver_imei_no.setVisibility(View.GONE);
            // The alert is shown after the field has been cleared, so the user sees an empty
            // device row and must pick another device.
            Util.alertMessage(activity, "Device not activated");

        }
    }


    /**
     * Replaces whatever is in the frame container with a new step-three fragment. The transaction
     * is not added to the back stack.
     */
    public static void loadNextCV() {
        Fragment fragment = new RetailCVValuationStepThree();
        FragmentTransaction fragmentTransaction = fragmentM.beginTransaction();
        fragmentTransaction.replace(R.id.frame, fragment);
        fragmentTransaction.commit();

    }


    /**
     * Older overload that always writes to the registration year row. Its date handling is the
     * same as in the general overload below.
     */
    public static void setDate(final Activity a) {
        myCalendar = Calendar.getInstance();
        final DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                // Applies the date only after OK; the flag is reset at the end of every call, so a
                // call without a fresh OK press changes nothing.
                if (isoktorepo) {
                    myCalendar.set(Calendar.YEAR, year);
                    myCalendar.set(Calendar.MONTH, monthOfYear);
                    myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

                    String day = String.valueOf(dayOfMonth);
                    // The picker month is zero-based, so 1 is added and the result padded to two
                    // digits; monthOfYear 2 gives "03".
                    String year_replce = String.valueOf(monthOfYear + 1);
                    if (day.length() == 1) {
                        day = "0" + day;
                    }
                    if (year_replce.length() == 1) {
                        year_replce = "0" + year_replce;
                    }
                    // The day is padded but not used: the text keeps only month and year, for
                    // example "03/2019".
                    strDate = year_replce + "/" + year;
                    tvVehRegYearCV.setText(strDate);

                    ivVehRegYearCV.setVisibility(View.GONE);
                    ivTickVehRegYearCV.setVisibility(View.VISIBLE);

                }
                isoktorepo = false;
            }
        };

        Calendar calendar = Calendar.getInstance();
        int yy = calendar.get(Calendar.YEAR);
        int mm = calendar.get(Calendar.MONTH);
        int dd = calendar.get(Calendar.DAY_OF_MONTH);


        final DatePickerDialog datePickerDialog = new DatePickerDialog(a, date, yy, mm, dd);
        datePickerDialog.setButton(DatePickerDialog.BUTTON_NEGATIVE, "Cancel",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        switch (which) {
                            case DialogInterface.BUTTON_NEGATIVE:
                                dialog.cancel();
                                isoktorepo = false;
                                break;
                        }
                    }
                });

        // OK sets the flag and calls onDateSet directly with the picker's current values, so the
        // date is applied only through this button.
        datePickerDialog.setButton(DatePickerDialog.BUTTON_POSITIVE, "OK", new DialogInterface.OnClickListener() {
            @SuppressLint("NewApi")
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case DialogInterface.BUTTON_POSITIVE:
                        isoktorepo = true;
                        final DatePicker datePicker = datePickerDialog.getDatePicker();
                        date.onDateSet(datePicker, datePicker.getYear(),
                                datePicker.getMonth(), datePicker.getDayOfMonth());

                        break;
                }
            }
        });

        // Dates after now cannot be picked, and the dialog cannot be dismissed by tapping outside
        // it, so Cancel or OK is the only way to close it.
        datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
        datePickerDialog.setCancelable(false);
        datePickerDialog.show();
    }

    /**
     * General form of setDate. The chosen text view and its select and tick icons are captured by
     * the listener, which lets one method serve both the manufacture and registration rows.
     */
    public static void setDate(final Activity a, final TextView tvName, final ImageView ivName, final ImageView ivTickName) {
        myCalendar = Calendar.getInstance();
        final DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                // Same OK gate as in the older overload: the flag must have been set by the OK
                // button just before this call.
                if (isoktorepo) {
                    myCalendar.set(Calendar.YEAR, year);
                    myCalendar.set(Calendar.MONTH, monthOfYear);
                    myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

                    String day = String.valueOf(dayOfMonth);
                    String year_replce = String.valueOf(monthOfYear + 1);
                    if (day.length() == 1) {
                        day = "0" + day;
                    }
                    if (year_replce.length() == 1) {
                        year_replce = "0" + year_replce;
                    }
                    // Stored as padded month, a slash and the year; day 5 of month index 10 in
                    // 2021 gives "11/2021".
                    strDate = year_replce + "/" + year;

                    tvName.setText(strDate);

                    ivName.setVisibility(View.GONE);
                    ivTickName.setVisibility(View.VISIBLE);

                }
                // Reset every time, so the next dialog starts unconfirmed.
                isoktorepo = false;
            }
        };

        Calendar calendar = Calendar.getInstance();
        int yy = calendar.get(Calendar.YEAR);
        int mm = calendar.get(Calendar.MONTH);
        int dd = calendar.get(Calendar.DAY_OF_MONTH);


        final DatePickerDialog datePickerDialog = new DatePickerDialog(a, date, yy, mm, dd);
        datePickerDialog.setButton(DatePickerDialog.BUTTON_NEGATIVE, "Cancel",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        switch (which) {
                            case DialogInterface.BUTTON_NEGATIVE:
                                dialog.cancel();
                                isoktorepo = false;
                                break;
                        }
                    }
                });

        // OK handler: sets the gate flag and then sends the picker's current values to onDateSet.
        datePickerDialog.setButton(DatePickerDialog.BUTTON_POSITIVE, "OK", new DialogInterface.OnClickListener() {
            @SuppressLint("NewApi")
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case DialogInterface.BUTTON_POSITIVE:
                        isoktorepo = true;
                        final DatePicker datePicker = datePickerDialog.getDatePicker();
                        date.onDateSet(datePicker, datePicker.getYear(),
                                datePicker.getMonth(), datePicker.getDayOfMonth());

                        break;
                }
            }
        });

        datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
        datePickerDialog.setCancelable(false);
        datePickerDialog.show();
    }

    /**
     * Restores saved answers into the views, reversing the coding done by jsonMake. optString
     * gives "" for missing keys, and every code helper here turns "" into "", so absent values
     * leave their rows empty.
     */
    public static void jsonToText(JSONObject json) {
        try {
            // The ids go back into Mainscreen first, so that a later jsonMake sends them unchanged
            // even if the user never reopens these rows.
            Mainscreen.strMake = json.optString("make");
            Mainscreen.strModel = json.optString("model");
            Mainscreen.strVariant = json.optString("variant");
            Mainscreen.strLocation = json.optString("reg_location");
            Mainscreen.strBodyType = json.optString("load_body");
            // Opened only for the name lookups and closed right after them. An exception inside
            // this block skips the close and goes to the catch below.
            dbAdapter.open();
            tvMakeCV.setText(dbAdapter.getMasterMakeBasedID(Mainscreen.strMake));
            tvModelCV.setText(dbAdapter.getMasterModelID(Mainscreen.strModel));
            tvVariantCV.setText(dbAdapter.getMasterVariantID(Mainscreen.strVariant));
            tvLocationCV.setText(dbAdapter.getMasterCityName(Mainscreen.strLocation));
            tvBtypeCV.setText(dbAdapter.getMasterBodyTypeID(Mainscreen.strBodyType));
            dbAdapter.close();


            tvVehiType.setText(getVehiTypeText(json.optString("vehi_type")));
            tvVehiCateCV.setText(getVehiSubCateText(json.optString("vehi_subcategory")));

            tvYOMCV.setText(json.optString("manufact_mon_year"));

            tvColorCV.setText(json.optString("color"));
            tvTransmissionCV.setText(getTransText(json.optString("transmission")));
            etOdoReadingCV.setText(json.optString("odo_mtr"));
            tvFuelCV.setText(UtilMethods.Companion.getFuelText(json.optString("fuel")));
            etNoSeatsCV.setText(json.optString("no_of_seats"));
            etVehRegNumberCV.setText(json.optString("reg_number"));
            tvVehRegYearCV.setText(json.optString("reg_year_mon"));
            // Reverse of the "5+" to "6" coding in jsonMake; a stored "6" is shown as "5+".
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

            // The saved lead id replaces Mainscreen.strLeadId, so later requests use the lead the
            // data came from.
            Mainscreen.strLeadId = json.optString("lead_id");


            if (Mainscreen.strIs_gps.equals("1")) {
                et_transporter_name.setText(json.optString("il_transporter_name"));
                et_transporter_address.setText(json.optString("il_transporter_address"));
                et_agent_name.setText(json.optString("il_agent_name"));
                et_agent_contact.setText(json.optString("il_agent_contact"));
                et_driver_contact_no.setText(json.optString("il_driver_contact_no"));
                // The device goes only into Mainscreen.strDeviceIMIE, not into tv_driver_imei_no,
                // so no status check fires and the IMEI row text stays empty after a restore.
                Mainscreen.strDeviceIMIE = json.optString("il_driver_imei_no");
                et_sim_no.setText(json.optString("il_sim_no"));
                // Digits are replaced one after another; the labels put in contain no digits, so a
                // later replace cannot change an earlier result. For example "2" gives "Not
                // Working".
                tv_fog_spot_light.setText(json.optString("il_fog_spot_light").replace("2", "Not Working").replace("1", "Working").replace("3", "Not Available"));
                tv_tool_set.setText(json.optString("il_tool_set").replace("2", "Not Available").replace("1", "Available"));
                tv_Dent_Damage.setText(json.optString("il_Dent_Damage").replace("1", "Front").replace("2", "Rear").replace("3", "Left Side").replace("4", "Right Side").replace("5", "No Dent or Damage"));
                tv_side_mirror.setText(json.optString("il_side_mirror").replace("1", "Both Mirror Available").replace("2", "Only Right mirror Available").replace("3", "Only Left mirror Available").replace("4", "Not Available"));

            }

            // Restored only under the same client name and vehicle type condition used when
            // building and sending them.
            if (Mainscreen.strComp_Name.equals("Mahindra & Mahindra Financial Services Ltd") && Mainscreen.strVehiType.equals("2")) {
                tvVehiRegis.setText(UtilMethods.Companion.getYesNoText(json.optString("mf_vehicle_registred")));
                // Reverse of the damage coding: "1" gives Total Damage, "2" Partial Damage and "3"
                // No Damage.
                tvDamageOcc.setText(json.optString("mf_damage_occurred").replace("1", "Total Damage").replace("2", "Partial Damage").replace("3", "No Damage"));
                tvInterInclSeat.setText(json.optString("mf_interiors_condition").replace("1", "Good").replace("2", "Average").replace("3", "Bad"));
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

    /**
     * Stand-alone entry point that uses none of the fragment's fields or views. It reorders a
     * fixed four-element array in place with adjacent compare-and-swap passes and prints the
     * values separated by spaces.
     */
    public static void main(String[] args) {
        int[] arr = {6, 4, 9, 5};

        int j, temp;

        for (int n = 0; n < arr.length; n++) {

            for (j = 0; j < arr.length - 2; j++) {

                if (arr[j + 1] < arr[j]) {
                    temp = arr[j];
                    arr[j] = arr[j + 1];
                    arr[j + 1] = temp;
                }
            }
        }

        for (j = 0; j < arr.length; j++) {
            System.out.print(" " + arr[j]);
        }
    }
}
