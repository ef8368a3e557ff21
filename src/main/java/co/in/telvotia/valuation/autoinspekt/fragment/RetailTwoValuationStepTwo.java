/*
 * Runs the second step of a two-wheeler valuation form. It inflates the form and fills it from a
 * saved copy, a server fetch or client values held in Mainscreen. It lets the user pick values
 * through dialogs and through cascading server lookups, then checks the entries and sends them on.
 * initView binds every widget into static fields, onClickLis wires the pickers, and jsonToText
 * restores earlier data. The static load*, clear* and setDate methods work on those same widgets
 * without an instance, so initView must have run before any of them is called. On Next, jsonMake
 * turns the displayed labels back into codes and IDs, and the payload goes to one of two submit
 * paths chosen by the user type.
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

import androidx.annotation.NonNull;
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

import java.lang.reflect.Field;
import java.util.Calendar;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Most widget references are static so that the static loader, clear, restore and date methods can
 * reach the form. Each onCreateView overwrites them, so they point at the most recently inflated
 * form.
 */
public class RetailTwoValuationStepTwo extends Fragment  {

    /**
     * Display texts of the main pick-list fields. The Next check and jsonMake read their text, and
     * jsonToText writes restored labels into them.
     */
    static TextView tvVehType2W,tvYearOfManuf2W, tvMake2W, tvModel2W, tvVariant2W, tvFeatur2W, tvLoc2W, tvColor2W, tvTRMN2W,
            tvFuel2W, tvVehRegMth2w, tvNoofOwners2W, tvEngCC2W, tvAcdt2w, tvMjrIssue2w;
    /**
     * Clickable rows that open each field's picker; onClickLis attaches the listeners to them.
     */
    LinearLayout llVehType2W,llYearOfManuf2W, llMake2W, llModel2W, llVariant2W, llFeatur2W, llLoc2W, llColor2W, llTRMN2W,
            llOdometerReading2W, llFuel2W, llVehRegisterNo2W, llVehRegMth2w, llNoofOwners2W,llOwnerName2w,llEngCC2W,llChassisNumber2W,llEngineNumber2W,
            llAcdt2w, llMjrIssue2w, llVehSummary2w;
    /**
     * Select icons, shown while a field is still empty and hidden once a value is chosen or
     * restored.
     */
    static ImageView ivVehType2W,ivYearOfManuf2W, ivMake2W, ivModel2W, ivVariant2W, ivSelectLoc2W, ivFeatur2W, ivColor2W, ivTRMN2W, ivFuel2W,
            ivVehRegMth2w, ivNoofOwners2W,  ivAcdt2w,  ivMjrIssue2w ,ivEngCC2W;
    /**
     * Tick icons, the counterpart of the select icons: the pickers, restore and clear code show
     * one of the pair and hide the other.
     */
    static ImageView ivTickMake2W, ivTickModel2W, ivTickVariant2W, ivTickFeatur2W, ivTickColor2W, ivTickLoc2W, ivTickTRMN2W, ivTickFuel2W, ivTickVehRegMth2w,
            ivTickNoofOwners2W, ivTickAcdt2w,  ivTickMjrIssue2w,ivTickVehType2W,ivTickYearOfManuf2W,ivTickEngCC2W;
    /**
     * Context, activity and resources captured in initView for use by the static methods, which
     * have no fragment instance of their own.
     */
    static Context context;
    /**
     * Fragment manager captured in initView; loadNextCV uses it to swap in step three.
     */
    public static FragmentManager fragmentM;
    /**
     * Row view last clicked for a server-backed list. The static load* methods pass it to the
     * dialog helper together with the list arrays.
     */
    static View view;
    static Resources res;
    /**
     * Last month and year picked in setDate, in the form MM/yyyy.
     */
    public static String strDate = "";
    Button btNext2W;
    static Calendar myCalendar;
    static Activity activity;
    static int cabinvalue;
    static EditText cvRCforcabinandframe, cvRCforchassiscondition;
    /**
     * Typed entry fields. The Next check, jsonMake and jsonToText read and write them directly.
     */
    static EditText etLoc2W, etOdoReading2W,etOwnerName2w,etVehRegNumber2W,etChassisNumber2W,etEngineNumber2W,etVehSummary2w,etEngineCC2W;
    /**
     * Extra entry fields used only when Mainscreen.strIs_gps is "1". initView hides their rows
     * otherwise, and jsonMake sends them and jsonToText restores them only in that mode.
     */
    static EditText et_transporter_name,et_transporter_address,et_agent_name,et_agent_contact,et_driver_contact_no,
            et_sim_no;
    /**
     * Picked values for the same extra section. Inserting text into tv_driver_imei_no starts a
     * device-status check in onClickLis.
     */
    static TextView tv_fog_spot_light,tv_tool_set,tv_Dent_Damage,tv_side_mirror,tv_driver_imei_no;
    static ImageView iv_transporter_name,iv_transporter_address,iv_agent_name,iv_agent_contact,iv_driver_contact_no,
            iv_driver_imei_no,iv_sim_no,iv_fog_spot_light,iv_tool_set,iv_Dent_Damage,iv_side_mirror;
    static ImageView ivTick_transporter_name,ivTick_transporter_address,ivTick_agent_name,ivTick_agent_contact,ivTick_driver_contact_no,
            ivTick_driver_imei_no,ivTick_sim_no,ivTick_fog_spot_light,ivTick_tool_set,ivTick_Dent_Damage,ivTick_side_mirror;
    ScrollView svTop2W;
    LinearLayout ll_transporter_name,ll_transporter_address,ll_agent_name,ll_agent_contact,ll_driver_contact_no,
            ll_driver_imei_no,ll_sim_no,ll_fog_spot_light,ll_tool_set,ll_Dent_Damage,ll_side_mirror;
    /**
     * Divider views paired with each extra row and hidden together with it.
     */
    TextView div_transporter_name,div_transporter_address,div_agent_name,div_agent_contact,div_driver_contact_no,
            div_driver_imei_no,div_sim_no,div_fog_spot_light,div_tool_set,div_Dent_Damage,div_side_mirror;
    /**
     * Fields for one specific client company. The tvB labels are shown with their rows only when
     * that company name and vehicle type "2" are both set in Mainscreen.
     */
    static TextView tvVehiRegis,tvDamageOcc,tvInterInclSeat,tvVehiKey,tvSpareTyre,tvAirCond,tvToolBox,tvMusicSys,
            tvBVehiRegis,tvBDamageOcc,tvBInterInclSeat,tvBVehiKey,tvBSpareTyre,tvBAirCond,tvBToolBox;
    LinearLayout llVehiRegis,llDamageOcc,llInterInclSeat,llVehiKey,llSpareTyre,llAirCond,llToolBox;
    ImageView ivSelectVehiRegis,ivSelectDamageOcc,ivSelectInterInclSeat,ivSelectVehiKey,ivSelectSpareTyre,ivSelectAirCond,ivSelectToolBox;
    ImageView ivTickVehiRegis,ivTickDamageOcc,ivTickInterInclSeat,ivTickVehiKey,ivTickSpareTyre,ivTickAirCond,ivTickToolBox;
    /**
     * Shared database helper obtained from AISQLLiteAdapter.getInstance. Callers open it before
     * each batch of reads and close it afterwards.
     */
    public static AISQLLiteAdapter dbAdapter;
    static String TAG = "RetailTwoValuationStepTwo";
    /**
     * Set true only by the date dialog's OK button, so onDateSet writes a date only for a
     * confirmed pick. It is reset to false after every call.
     */
    public static boolean isoktorepo = false;

    /**
     * Inflates the form, attaches the Next handler and then runs initView, which binds every other
     * widget. Attaching the handler first works because it reads the widgets only when clicked,
     * after initView has run.
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        Log.i(TAG, "onCreateView");

        // Records this fragment's simple class name as the current screen in Mainscreen.
        Mainscreen.currFragName = getClass().getSimpleName();

        View view = inflater.inflate(R.layout.valuation_step_two_2w, container, false);
        btNext2W =  view.findViewById(R.id.btNext2W);
        // Next handler. It first requires every main field to be filled, then applies the
        // odometer, registration, chassis and engine-number checks in turn. It stops with an alert
        // at the first failure, and only then builds and sends the payload.
        btNext2W.setOnClickListener(view1 -> {

            Log.i(TAG, "onClick: ");

            String VehReg = "", engineNo = "", chassisNo = "";

            VehReg = etVehRegNumber2W.getText().toString();
            engineNo = etEngineNumber2W.getText().toString();
            chassisNo = etChassisNumber2W.getText().toString();

            String odoReading = etOdoReading2W.getText().toString();
            // Owner name and vehicle summary are trimmed before the emptiness test, so
            // whitespace-only text counts as blank for them; the other fields are tested as typed.
            // Engine CC is required, but the extra GPS and company-specific fields are not part of
            // this check.
            if (!tvVehType2W.getText().toString().equals("") && !tvYearOfManuf2W.getText().toString().equals("")
                    && !tvMake2W.getText().toString().equals("") && !tvModel2W.getText().toString().equals("") &&
                    !tvVariant2W.getText().toString().equals("") && !tvFeatur2W.getText().toString().equals("")
                    && !tvLoc2W.getText().toString().equals("") && !tvColor2W.getText().toString().equals("") && !tvTRMN2W.getText().toString().equals("")
                    && !odoReading.equals("") && !tvFuel2W.getText().toString().equals("") && !VehReg.equals("") &&
                    !tvVehRegMth2w.getText().toString().equals("") && !tvNoofOwners2W.getText().toString().equals("")
                    && !etOwnerName2w.getText().toString().trim().equals("") && !etEngineCC2W.getText().toString().equals("")
                    && !etChassisNumber2W.getText().toString().equals("") && !etEngineNumber2W.getText().toString().equals("") &&
                    !tvMjrIssue2w.getText().toString().equals("")
                    && !etVehSummary2w.getText().toString().trim().equals("") && !tvAcdt2w.getText().toString().equals("") ) {
                int odo_reading = 0;
                // If the text does not parse as an int, odo_reading stays 0 and the limit check
                // below passes. This covers non-digit text. All-digit values beyond int range are
                // treated as above the limit. Empty text never reaches here, because the outer
                // condition requires a reading.
                try {
                    odo_reading = Integer.parseInt(odoReading);
                } catch (Exception e) {
                    Log.i(TAG, "onClick: " + e.getMessage());
                    if (odoReading.matches("\\d+")) odo_reading = Integer.MAX_VALUE;
                }

                // The limit is inclusive: 500000 passes and 500001 is rejected. On rejection the
                // text turns red. A passing value resets it to the hint colour, which clears any
                // red left by an earlier attempt or by the live watcher.
                if (odo_reading > 500000) {
                    etOdoReading2W.setTextColor(Color.RED);
                    Util.alertMessage(getActivity(), "Odometer reading should be below 500000");
                    return;
                } else {
                    etOdoReading2W.setTextColor(getResources().getColor(R.color.hint_color));
                }

                // UtilsAI judges the registration format. The alert's examples show the accepted
                // shapes, including the NA and UNREG placeholders.
                if (!UtilsAI.Companion.isValidRegNumber(VehReg)) {
                    Util.alertMessage(getActivity(), "Please enter correct registration number. Ex:TN70SS5469, NA, UNREG");
                    return;
                }

                // These length checks count the raw text, untrimmed: "ABC1234" (7 characters)
                // passes and "ABC123" (6) fails. Spaces count toward the length even though
                // jsonMake trims before sending.
                if (chassisNo.length() < 7) {
                    Util.alertMessage(getActivity(), "Please enter correct chassis no(min is 7 char)");
                    return;
                }

                if (engineNo.length() < 7) {
                    Util.alertMessage(getActivity(), "Please enter correct engine no(min is 7 char)");
                    return;
                }

                // The user type from stored preferences decides which of the two submit paths
                // below is taken.
                String userType = Util.getstringvaluefromkey(getActivity(), "usertype");

                try {
                    // In GPS mode a device IMEI must already be held in Mainscreen.strDeviceIMIE,
                    // because jsonMake sends that value rather than the displayed IMEI text.
                    // loadDeviceIMIEStatus clears it when a device check fails, and initView
                    // clears it on every opening.
                    if (Mainscreen.strIs_gps.equals("1")) {
                        if (!Mainscreen.strDeviceIMIE.equals("")) {

                            // New flow: adds lead_id and passes a fresh step-three fragment along
                            // with the "step2" tag. The other path posts the same payload under
                            // the FWStep2 tag.
                            if (UtilMethods.Companion.proceedWithNewFlow(userType)) {

                                JSONObject object = jsonMake();
                                object.put("lead_id", Mainscreen.strLeadId);

                                WebServicesCall.webCallNewFlow(getActivity(), getContext(), object, "step2", new RetailTwoValuationStepThree());

                            } else {
                                WebServicesCall.webCall(getActivity(), getContext(), jsonMake(), "FWStep2");
                            }
                        } else {
                            Util.alertMessage(getActivity(), "Kindly enter the device IMIE no");
                        }
                    } else {

                        // Without GPS mode the IMEI requirement is skipped, and the same two
                        // submit paths apply.
                        if (UtilMethods.Companion.proceedWithNewFlow(userType)) {

                            JSONObject object = jsonMake();
                            object.put("lead_id", Mainscreen.strLeadId);

                            WebServicesCall.webCallNewFlow(getActivity(), getContext(), object, "step2", new RetailTwoValuationStepThree());
                        } else {
                            WebServicesCall.webCall(getActivity(), getContext(), jsonMake(), "FWStep2");
                        }
                    }
                } catch (Exception e) {
                    // Any exception while building or sending the request is only logged, so the
                    // user gets no alert in that case.
                    Log.i(TAG, " " + e.getMessage());
                }

            } else {
                // Missing-field branch: each empty field gets a red hint so the user can spot it,
                // and one generic alert follows.
                String blankValues = "";
                if (tvVehType2W.getText().toString().equals("")) {
                    blankValues = blankValues + "" + "Vehicle type ,";
                    tvVehType2W.setHintTextColor(Color.parseColor("#FF0000"));
                }
                if (tvYearOfManuf2W.getText().toString().equals("")) {
                    blankValues = blankValues + "" + "Year of manufature ,";
                    tvYearOfManuf2W.setHintTextColor(Color.parseColor("#FF0000"));
                }
                if (tvMake2W.getText().toString().equals("")) {
                    blankValues = blankValues + "" + "Make ,";
                    tvMake2W.setHintTextColor(Color.parseColor("#FF0000"));
                }
                if (tvModel2W.getText().toString().equals("")) {
                    blankValues = blankValues + "" + "Model ,";
                    tvModel2W.setHintTextColor(Color.parseColor("#FF0000"));
                }
                if (tvVariant2W.getText().toString().equals("")) {
                    blankValues = blankValues + "" + "Variant ,";
                    tvVariant2W.setHintTextColor(Color.parseColor("#FF0000"));
                }
                if (tvFeatur2W.getText().toString().equals("")) {
                    blankValues = blankValues + "" + "Inspection Location ,";
                    tvFeatur2W.setHintTextColor(Color.parseColor("#FF0000"));
                }
                if (tvLoc2W.getText().toString().equals("")) {
                    blankValues = blankValues + "" + "Inspection Location ,";
                    tvLoc2W.setHintTextColor(Color.parseColor("#FF0000"));
                }

                if (tvColor2W.getText().toString().equals("")) {
                    blankValues = blankValues + "" + "Color ,";
                    tvColor2W.setHintTextColor(Color.parseColor("#FF0000"));
                }
                if (tvTRMN2W.getText().toString().equals("")) {
                    blankValues = blankValues + "" + "Transmission ,";
                    tvTRMN2W.setHintTextColor(Color.parseColor("#FF0000"));
                }
                // The odometer blank test runs on the raw text, matching the outer condition,
                // which also tests it untrimmed.
                if (etOdoReading2W.getText().toString().equals("")) {
                    blankValues = blankValues + "" + "Odometer reading ,";
                    etOdoReading2W.setHintTextColor(Color.parseColor("#FF0000"));
                }
                if (tvFuel2W.getText().toString().equals("")) {
                    blankValues = blankValues + "" + "Fuel ,";
                    tvFuel2W.setHintTextColor(Color.parseColor("#FF0000"));
                }
                if (etVehRegNumber2W.getText().toString().equals("")) {
                    blankValues = blankValues + "" + "Registration Number ,";
                    etVehRegNumber2W.setHintTextColor(Color.parseColor("#FF0000"));
                }
                if (tvVehRegMth2w.getText().toString().equals("")) {
                    blankValues = blankValues + "" + "Registration Month ,";
                    tvVehRegMth2w.setHintTextColor(Color.parseColor("#FF0000"));
                }
                if (tvNoofOwners2W.getText().toString().equals("")) {
                    blankValues = blankValues + "" + "No. of owner ,";
                    tvNoofOwners2W.setHintTextColor(Color.parseColor("#FF0000"));
                }
                if (etOwnerName2w.getText().toString().equals("")) {
                    blankValues = blankValues + "" + "Owner name ,";
                    etOwnerName2w.setHintTextColor(Color.parseColor("#FF0000"));
                }
                if (etEngineCC2W.getText().toString().equals("")) {
                    blankValues = blankValues + "" + "Engine CC ,";
                    etEngineCC2W.setHintTextColor(Color.parseColor("#FF0000"));
                }
                if (etChassisNumber2W.getText().toString().equals("")) {
                    blankValues = blankValues + "" + "Chasis number ,";
                    etChassisNumber2W.setHintTextColor(Color.RED);
                }
                if (etEngineNumber2W.getText().toString().equals("")) {
                    blankValues = blankValues + "" + "Engine number ,";
                    etEngineNumber2W.setHintTextColor(Color.parseColor("#FF0000"));
                }
                if (tvAcdt2w.getText().toString().equals("")) {
                    blankValues = blankValues + "" + "Inspection Location ,";
                    tvAcdt2w.setHintTextColor(Color.parseColor("#FF0000"));
                }
                if (tvMjrIssue2w.getText().toString().equals("")) {

                    blankValues = blankValues + "" + "Major issues, ";
                    tvMjrIssue2w.setHintTextColor(Color.parseColor("#FF0000"));
                }
                if (etVehSummary2w.getText().toString().equals("")) {

                    blankValues = blankValues + "" + "Vehicle Summary,";
                    etVehSummary2w.setHintTextColor(Color.parseColor("#FF0000"));
                }
                // The alert text is the same whichever fields are missing; the red hints are what
                // point the user to them.
                Util.alertMessage(getActivity(), "Please enter all fields");
            }
        });
        initView(view);
        return view;
    }

    /**
     * Binds every widget, hides or shows the optional sections, attaches the pickers and then
     * restores earlier data, in that order. jsonToText writes into the bound widgets, so binding
     * must come before the restore.
     */
    public void initView(View view) {
        // Captures the fragment manager, activity, context and resources into static fields for
        // the static load*, loadNextCV, restore and date methods.
        fragmentM = getFragmentManager();
        activity = getActivity();
        context = getContext();

        // The database helper is stored statically so that jsonToText, a static method, can look
        // up labels with it.
        dbAdapter = AISQLLiteAdapter.getInstance(context);
        res = getResources();
        // Clears the step-one marker held in Mainscreen whenever this step opens.
        Mainscreen.stepOne = "";

        llVehType2W =  view.findViewById(R.id.llVehType2W);
        llYearOfManuf2W =  view.findViewById(R.id.llYearOfManuf2W);
        llMake2W =  view.findViewById(R.id.llMake2W);
        llModel2W =  view.findViewById(R.id.llModel2W);
        llVariant2W =  view.findViewById(R.id.llVariant2W);
        llFeatur2W =  view.findViewById(R.id.llFeatur2W);
        llLoc2W =  view.findViewById(R.id.llLoc2W);
        llColor2W =  view.findViewById(R.id.llColor2W);
        llTRMN2W =  view.findViewById(R.id.llTRMN2W);
        llOdometerReading2W =  view.findViewById(R.id.llOdometerReading2W);
        llFuel2W =  view.findViewById(R.id.llFuel2W);
        llVehRegisterNo2W =  view.findViewById(R.id.llVehRegisterNo2W);
        llVehRegMth2w =  view.findViewById(R.id.llVehRegMth2w);
        llNoofOwners2W =  view.findViewById(R.id.llNoofOwners2W);
        llOwnerName2w =  view.findViewById(R.id.llOwnerName2w);
        llEngCC2W =  view.findViewById(R.id.llEngCC2W);
        llChassisNumber2W =  view.findViewById(R.id.llChassisNumber2W);
        llEngineNumber2W =  view.findViewById(R.id.llEngineNumber2W);
        llAcdt2w =  view.findViewById(R.id.llAcdt2w);
        llMjrIssue2w =  view.findViewById(R.id.llMjrIssue2w);
        llVehSummary2w =  view.findViewById(R.id.llVehSummary2w);

        tvVehType2W =  view.findViewById(R.id.tvVehType2W);
        tvYearOfManuf2W =  view.findViewById(R.id.tvYearOfManuf2W);
        tvMake2W =  view.findViewById(R.id.tvMake2W);
        tvModel2W =  view.findViewById(R.id.tvModel2W);
        tvVariant2W =  view.findViewById(R.id.tvVariant2W);
        tvFeatur2W =  view.findViewById(R.id.tvFeatur2W);
        tvLoc2W =  view.findViewById(R.id.tvLoc2W);
        tvColor2W =  view.findViewById(R.id.tvColor2W);
        tvTRMN2W =  view.findViewById(R.id.tvTRMN2W);
        tvFuel2W =  view.findViewById(R.id.tvFuel2W);
        tvVehRegMth2w =  view.findViewById(R.id.tvVehRegMth2w);
        tvNoofOwners2W =  view.findViewById(R.id.tvNoofOwners2W);
        tvEngCC2W =  view.findViewById(R.id.tvEngCC2W);
        tvAcdt2w =  view.findViewById(R.id.tvAcdt2w);
        tvMjrIssue2w =  view.findViewById(R.id.tvMjrIssue2w);

        // The select-icon fields are bound to the ivSelect* layout IDs.
        ivVehType2W =  view.findViewById(R.id.ivSelectVehType2W);
        ivYearOfManuf2W =  view.findViewById(R.id.ivSelectYearOfManuf2W);
        ivMake2W =  view.findViewById(R.id.ivSelectMake2W);
        ivModel2W =  view.findViewById(R.id.ivSelectModel2W);
        ivVariant2W =  view.findViewById(R.id.ivSelectVariant2W);
        ivFeatur2W =  view.findViewById(R.id.ivSelectFeatur2W);
        ivColor2W =  view.findViewById(R.id.ivSelectColor2W);
        ivTRMN2W =  view.findViewById(R.id.ivSelectTRMN2W);
        ivFuel2W =  view.findViewById(R.id.ivSelectFuel2W);
        ivVehRegMth2w =  view.findViewById(R.id.ivSelectVehRegMth2w);
        ivNoofOwners2W =  view.findViewById(R.id.ivSelectNoofOwners2W);
        ivEngCC2W =  view.findViewById(R.id.ivSelectEngCC2W);
        ivAcdt2w =  view.findViewById(R.id.ivSelectAcdt2w);
        ivMjrIssue2w =  view.findViewById(R.id.ivSelectMjrIssue2w);
        ivSelectLoc2W =  view.findViewById(R.id.ivSelectLoc2W);

        ivTickLoc2W =  view.findViewById(R.id.ivTickLoc2W);
        ivTickVehType2W =  view.findViewById(R.id.ivTickVehType2W);
        ivTickYearOfManuf2W =  view.findViewById(R.id.ivTickYearOfManuf2W);
        ivTickMake2W =  view.findViewById(R.id.ivTickMake2W);
        ivTickModel2W =  view.findViewById(R.id.ivTickModel2W);
        ivTickVariant2W =  view.findViewById(R.id.ivTickVariant2W);
        ivTickFeatur2W =  view.findViewById(R.id.ivTickFeatur2W);
        ivTickColor2W =  view.findViewById(R.id.ivTickColor2W);
        ivTickTRMN2W =  view.findViewById(R.id.ivTickTRMN2W);
        ivTickFuel2W =  view.findViewById(R.id.ivTickFuel2W);
        ivTickVehRegMth2w =  view.findViewById(R.id.ivTickVehRegMth2w);
        ivTickNoofOwners2W =  view.findViewById(R.id.ivTickNoofOwners2W);
        ivTickEngCC2W =  view.findViewById(R.id.ivTickEngCC2W);
        ivTickAcdt2w =  view.findViewById(R.id.ivTickAcdt2w);
        ivTickMjrIssue2w =  view.findViewById(R.id.ivTickMjrIssue2w);

        //edittext
        etLoc2W =  view.findViewById(R.id.etLoc2W);
        etOdoReading2W =  view.findViewById(R.id.etOdoReading2W);
        etVehRegNumber2W =  view.findViewById(R.id.etVehRegNumber2W);
        etOwnerName2w =  view.findViewById(R.id.etOwnerName2w);
        etChassisNumber2W =  view.findViewById(R.id.etChassisNumber2W);
        etEngineNumber2W =  view.findViewById(R.id.etEngineNumber2W);
        etVehSummary2w =  view.findViewById(R.id.etVehSummary2w);
        etEngineCC2W =  view.findViewById(R.id.etEngineCC2W);

        svTop2W =  view.findViewById(R.id.svTop2W);

        ll_transporter_name =  view.findViewById(R.id.lltransporter_name);
        ll_transporter_address =  view.findViewById(R.id.lltransporter_address);
        ll_agent_name =  view.findViewById(R.id.llagent_name);
        ll_agent_contact =  view.findViewById(R.id.llagent_contact);
        ll_driver_contact_no =  view.findViewById(R.id.lldriver_contact_no);
        ll_driver_imei_no =  view.findViewById(R.id.lldriver_imei_no);
        ll_sim_no =  view.findViewById(R.id.llsim_no);
        ll_fog_spot_light =  view.findViewById(R.id.llfog_spot_light);
        ll_tool_set =  view.findViewById(R.id.lltool_set);
        ll_Dent_Damage =  view.findViewById(R.id.lldent_damage);
        ll_side_mirror =  view.findViewById(R.id.llside_mirror);

        et_transporter_name =  view.findViewById(R.id.ettransporter_name);
        et_transporter_address =  view.findViewById(R.id.ettransporter_address);
        et_agent_name =  view.findViewById(R.id.etagent_name);
        et_agent_contact =  view.findViewById(R.id.etagent_contact);
        et_driver_contact_no =  view.findViewById(R.id.etdriver_contact_no);
        et_sim_no =  view.findViewById(R.id.etsim_no);

        tv_fog_spot_light =  view.findViewById(R.id.tvfog_spot_light);
        tv_tool_set =  view.findViewById(R.id.tvtool_set);
        tv_Dent_Damage =  view.findViewById(R.id.tvdent_damage);
        tv_side_mirror =  view.findViewById(R.id.tvside_mirror);
        tv_driver_imei_no =  view.findViewById(R.id.tvdriver_imei_no);

        iv_transporter_name =  view.findViewById(R.id.ivSelecttransporter_name);
        iv_transporter_address =  view.findViewById(R.id.ivSelecttransporter_address);
        iv_agent_name =  view.findViewById(R.id.ivSelectagent_name);
        iv_agent_contact =  view.findViewById(R.id.ivSelectagent_contact);
        iv_driver_contact_no =  view.findViewById(R.id.ivSelectdriver_contact_no);
        iv_driver_imei_no =  view.findViewById(R.id.ivSelectdriver_imei_no);
        iv_sim_no =  view.findViewById(R.id.ivSelectsim_no);
        iv_fog_spot_light =  view.findViewById(R.id.ivSelectfog_spot_light);
        iv_tool_set =  view.findViewById(R.id.ivSelecttool_set);
        iv_Dent_Damage =  view.findViewById(R.id.ivSelectdent_damage);
        iv_side_mirror =  view.findViewById(R.id.ivSelectside_mirror);

        ivTick_transporter_name =  view.findViewById(R.id.ivTicktransporter_name);
        ivTick_transporter_address =  view.findViewById(R.id.ivTicktransporter_address);
        ivTick_agent_name =  view.findViewById(R.id.ivTickagent_name);
        ivTick_agent_contact =  view.findViewById(R.id.ivTickagent_contact);
        ivTick_driver_contact_no =  view.findViewById(R.id.ivTickdriver_contact_no);
        ivTick_driver_imei_no =  view.findViewById(R.id.ivTickdriver_imei_no);
        ivTick_sim_no =  view.findViewById(R.id.ivTicksim_no);
        ivTick_fog_spot_light =  view.findViewById(R.id.ivTickfog_spot_light);
        ivTick_tool_set =  view.findViewById(R.id.ivTicktool_set);
        ivTick_Dent_Damage =  view.findViewById(R.id.ivTickdent_damage);
        ivTick_side_mirror =  view.findViewById(R.id.ivTickside_mirror);

        div_transporter_name =  view.findViewById(R.id.div_transporter_name);
        div_transporter_address =  view.findViewById(R.id.div_transporter_address);
        div_agent_name =  view.findViewById(R.id.div_agent_name);
        div_agent_contact =  view.findViewById(R.id.div_agent_contact);
        div_driver_contact_no =  view.findViewById(R.id.div_driver_contact_no);
        div_driver_imei_no =  view.findViewById(R.id.div_driver_imei_no);
        div_sim_no =  view.findViewById(R.id.div_sim_no);
        div_fog_spot_light =  view.findViewById(R.id.div_fog_spot_light);
        div_tool_set =  view.findViewById(R.id.div_tool_set);
        div_Dent_Damage =  view.findViewById(R.id.div_dent_damage);
        div_side_mirror =  view.findViewById(R.id.div_side_mirror);

        llVehiRegis = view.findViewById(R.id.llVehiRegis);
        llDamageOcc = view.findViewById(R.id.llDamageOcc);
        llInterInclSeat = view.findViewById(R.id.llInterInclSeat);
        llVehiKey = view.findViewById(R.id.llVehiKey);
        llSpareTyre = view.findViewById(R.id.llSpareTyre);
        llAirCond = view.findViewById(R.id.llAirCond);
        llToolBox = view.findViewById(R.id.llToolBox);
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

        ivSelectVehiRegis = view.findViewById(R.id.ivSelectVehiRegis);
        ivSelectDamageOcc = view.findViewById(R.id.ivSelectDamageOcc);
        ivSelectInterInclSeat = view.findViewById(R.id.ivSelectInterInclSeat);
        ivSelectVehiKey = view.findViewById(R.id.ivSelectVehiKey);
        ivSelectSpareTyre = view.findViewById(R.id.ivSelectSpareTyre);
        ivSelectAirCond = view.findViewById(R.id.ivSelectAirCond);
        ivSelectToolBox = view.findViewById(R.id.ivSelectToolBox);

        ivTickVehiRegis = view.findViewById(R.id.ivTickVehiRegis);
        ivTickDamageOcc = view.findViewById(R.id.ivTickDamageOcc);
        ivTickInterInclSeat = view.findViewById(R.id.ivTickInterInclSeat);
        ivTickVehiKey = view.findViewById(R.id.ivTickVehiKey);
        ivTickSpareTyre = view.findViewById(R.id.ivTickSpareTyre);
        ivTickAirCond = view.findViewById(R.id.ivTickAirCond);
        ivTickToolBox = view.findViewById(R.id.ivTickToolBox);

        // When GPS mode is off, every extra row and its divider is removed from the layout.
        // jsonMake and jsonToText skip those fields under the same test.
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

        // The company-specific rows appear only for that company name combined with vehicle type
        // "2". The same pair of tests guards their payload fields in jsonMake and their restore in
        // jsonToText, so all three places must change together.
        if (Mainscreen.strComp_Name.equals("Mahindra & Mahindra Financial Services Ltd")) {
            if (Mainscreen.strVehiType.equals("2")) {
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
        }

        // Listeners are attached before the restore. jsonToText writes Mainscreen.strDeviceIMIE
        // but not the IMEI view, so the restore does not start a device-status check.
        onClickLis();

        // Clears any device IMEI left from an earlier form. In GPS mode jsonToText may set it
        // again from the saved data.
        Mainscreen.strDeviceIMIE = "";
        String strValFinal = Util.getstringvaluefromkey(activity, "step2final");
        String strStepName = Util.getstringvaluefromkey(activity, "stepDetail");
        String fromQC = Util.getstringvaluefromkey(getActivity(), "fromQC");

        // The locally stored copy for this lead is read first and takes priority over every other
        // source.
        dbAdapter.open();
        String storeData = dbAdapter.getStep2Data(Mainscreen.strLeadId);
        dbAdapter.close();

        Log.i(TAG, "initView: " + storeData);

        // Restore order: the local database copy; otherwise the step2final preference; otherwise a
        // server fetch when the step marker is "2" or the QC flag is "True"; otherwise a prefill
        // from client values held in Mainscreen. The empty-string test comes first yet still
        // handles null, because "".equals(null) is false and the null test then applies.
        if ("".equals(storeData) || storeData == null) {
            if (!strValFinal.equals("")) {
                try {
                    JSONObject jsonObj = new JSONObject(strValFinal);
                    jsonToText(jsonObj);
                } catch (JSONException e) {
                    // Malformed saved JSON is only printed, and the form stays empty.
                    e.printStackTrace();
                }
            } else {
                if (strStepName.equals("2")) {
                    WebServicesCall.webCall(getActivity(), getContext(), jsonMakeforFields(), "getValFields");
                } else if (fromQC.equals("True")) {
                    WebServicesCall.webCall(getActivity(), getContext(), jsonMakeforFields(), "getValFields");
                } else {
                    etVehRegNumber2W.setText(Mainscreen.strClientRegNo);
                    etEngineNumber2W.setText(Mainscreen.strClientEngineNo);
                    etChassisNumber2W.setText(Mainscreen.strClientChassisNo);
                    // Only the owner name passes through Util.isValid; the registration, engine
                    // and chassis numbers are set as held in Mainscreen.
                    etOwnerName2w.setText(Util.isValid(Mainscreen.strClientCustName));

                }
            }
        } else {
            try {
                JSONObject jsonObj = new JSONObject(storeData);
                jsonToText(jsonObj);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // The step marker was read above before this overwrite, so the restore choice for this
        // opening does not depend on the new value.
        Util.setvalueAgainstKey(activity, "stepDetail", "1");

        // Live odometer check. On each edit the text turns red and a short toast appears once the
        // value exceeds 500000, mirroring the Next check. Text that fails to parse counts as 0
        // here, which clears the warning. That includes empty text and, unlike the Next check,
        // all-digit values beyond int range.
        etOdoReading2W.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                int odo_reading = 0;
                try {
                    odo_reading = Integer.parseInt(s.toString());
                } catch (Exception e) {
                    try {
                        Log.i(TAG, "onCreateView: ");
                    } catch (Exception e1) {
                        Log.i(TAG, "onTextChanged: ");
                    }
                }

                // getResources throws once the fragment is no longer attached, and this try keeps
                // that from escaping the text watcher.
                try {
                    if (odo_reading > 500000) {
                        etOdoReading2W.setTextColor(Color.RED);
                        UtilsAI.Companion.showToastShort(getActivity(), "Odometer reading should be below 500000");
                    } else {
                        etOdoReading2W.setTextColor(getResources().getColor(R.color.hint_color));
                    }
                } catch (Exception e) {
                    Log.i(TAG, "onTextChanged: ");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Attaches every picker. Fixed lists open at once through Util.setAlertDialogSearch with
     * arrays held here or in Util. Make, model, variant, features, location and device lists are
     * instead requested from the server under a tag, and the static load* methods below show such
     * lists against the stored row view.
     */
    public void onClickLis() {

        // Each time text is inserted into the IMEI view (count > 0), the device's status is
        // checked on the server. Clearing the text, as loadDeviceIMIEStatus does, reports count 0
        // and so starts no further check.
        tv_driver_imei_no.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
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
            public void onClick(View view) {

                // The fog and spot light options come from a string-array resource. Their labels
                // must match the replace chain for il_fog_spot_light in jsonMake and jsonToText.
                String[] arr = getResources().getStringArray(R.array.spot_light_array);

                Util.setAlertDialogSearch(view, tv_fog_spot_light, iv_fog_spot_light, ivTick_fog_spot_light, getContext(), getActivity(), getResources().getString(R.string.fog_spot_light), arr);

            }
        });

        ll_tool_set.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // These two labels must stay in step with the il_tool_set replace chains in
                // jsonMake and jsonToText.
                String[] playersArray = {"Available", "Not Available"};
                Util.setAlertDialogSearch(view, tv_tool_set, iv_tool_set, ivTick_tool_set, getContext(), getActivity(), getResources().getString(R.string.tool_set), playersArray);
            }
        });

        ll_Dent_Damage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // jsonMake codes each dent label by its position, 1 to 5, so order and spelling
                // here must match the replace chain there.
                String[] playersArray = {"Front","Rear","Left Side","Right Side","No Dent or Damage"};
                Util.setAlertDialogSearch(view, tv_Dent_Damage, iv_Dent_Damage, ivTick_Dent_Damage, getContext(), getActivity(), getResources().getString(R.string.dent_damage), playersArray);

            }
        });

        ll_side_mirror.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // jsonMake codes each mirror label by its position, 1 to 4, under the same rule.
                String[] playersArray = {"Both Mirror Available","Only Right mirror Available","Only Left mirror Available","Not Available"};

                Util.setAlertDialogSearch(view, tv_side_mirror, iv_side_mirror, ivTick_side_mirror, getContext(), getActivity(), getResources().getString(R.string.side_mirror), playersArray);

            }
        });

        llVehType2W.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The vehicle-type labels come from Util.getVehicleType, and getVehiType must know
                // each of them, or vehi_type is sent empty.
                Util.setAlertDialogSearch(view, tvVehType2W, ivVehType2W, ivTickVehType2W, getContext(), getActivity(), getResources().getString(R.string.vehicle_type), Util.getVehicleType);
            }
        });

        // Year of manufacture uses the month-and-year picker and is stored as MM/yyyy.
        llYearOfManuf2W.setOnClickListener(view -> setDate(getActivity(), tvYearOfManuf2W, ivYearOfManuf2W, ivTickYearOfManuf2W));

        // Make needs a year first, and the request carries that year text.
        llMake2W.setOnClickListener(view -> {
            if (!tvYearOfManuf2W.getText().toString().equals("")) {
                JSONObject jsonVal = jsonMakeforMake();
                WebServicesCall.webCall(getActivity(), getContext(), jsonVal, "Make");
            } else {
                Util.alertMessage(getActivity(), "Please Select Year");
            }
        });

        // Model needs a make. The chain runs Make, Model, Variant, Features: each level is checked
        // against the displayed text of the level before it and queried with IDs held in
        // Mainscreen.
        llModel2W.setOnClickListener(view -> {
            if (!tvMake2W.getText().toString().equals("")) {
                JSONObject jsonVal = jsonMakeforModel();
                // Stores the clicked row in the static field that loadModelCV passes to the dialog
                // helper.
                RetailTwoValuationStepTwo.view = view;
                WebServicesCall.webCall(getActivity(), getContext(), jsonVal, "Model");
            } else {
                Util.alertMessage(getActivity(), "Please Select Make");
            }
        });

        llVariant2W.setOnClickListener(view -> {
            if (!tvModel2W.getText().toString().equals("")) {
                JSONObject jsonVal = jsonMakeforVariant();
                RetailTwoValuationStepTwo.view = view;
                WebServicesCall.webCall(getActivity(), getContext(), jsonVal, "Variant");
            } else {
                Util.alertMessage(getActivity(), "Please Select Model");
            }
        });

        // Location has no prerequisite, and its request carries only the access token.
        llLoc2W.setOnClickListener(view -> {
            JSONObject jsonVal = jsonMakeforLocation();
            RetailTwoValuationStepTwo.view = view;
            WebServicesCall.webCall(getActivity(), getContext(), jsonVal, "Location");
        });

        llFeatur2W.setOnClickListener(view -> {
            if (!tvVariant2W.getText().toString().equals("")) {
                JSONObject jsonVal = jsonMakeforBType();
                RetailTwoValuationStepTwo.view = view;
                WebServicesCall.webCall(getActivity(), getContext(), jsonVal, "BType");
            } else {
                Util.alertMessage(getActivity(), "Please Select Variant");
            }
        });

        // The device list request reuses the location payload builder, which carries only the
        // access token.
        ll_driver_imei_no.setOnClickListener(view -> {
            JSONObject jsonVal = jsonMakeforLocation();
            RetailTwoValuationStepTwo.view = view;
            WebServicesCall.webCall(getActivity(), getContext(), jsonVal, "GetDevices");
        });

        // Colour is sent as the displayed label itself, with no code mapping.
        llColor2W.setOnClickListener(view -> Util.setAlertDialogSearch(view, tvColor2W, ivColor2W, ivTickColor2W, getContext(), getActivity(), getResources().getString(R.string.color), Util.getColor));

        // Transmission labels from Util.get2wTransmission must match the three cases in
        // getGearCode, or transmission is sent empty.
        llTRMN2W.setOnClickListener(view -> Util.setAlertDialogSearch(view, tvTRMN2W, ivTRMN2W, ivTickTRMN2W, getContext(), getActivity(), getResources().getString(R.string.transmission), Util.get2wTransmission));

        llFuel2W.setOnClickListener(view -> Util.setAlertDialogSearch(view, tvFuel2W, ivFuel2W, ivTickFuel2W, getContext(), getActivity(), getResources().getString(R.string.fuel), Util.get2wFuel));

        // Registration month uses the same month-and-year picker as year of manufacture.
        llVehRegMth2w.setOnClickListener(view -> setDate(getActivity(), tvVehRegMth2w, ivVehRegMth2w, ivTickVehRegMth2w));

        llNoofOwners2W.setOnClickListener(view -> Util.setAlertDialogSearch(view, tvNoofOwners2W, ivNoofOwners2W, ivTickNoofOwners2W, getContext(), getActivity(), getResources().getString(R.string.no_of_owners), Util.getOwners));

        // The engine CC row's click handler does nothing; the value is typed into etEngineCC2W.
        llEngCC2W.setOnClickListener(view -> {
        });

        llAcdt2w.setOnClickListener(view -> Util.setAlertDialogSearch(view, tvAcdt2w, ivAcdt2w, ivTickAcdt2w, getContext(), getActivity(), getResources().getString(R.string.Accident), Util.getYesNo));
        llMjrIssue2w.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Major issues use Util.setAlertDialogCheck rather than the search dialog used by
                // the other fixed lists.
                Util.setAlertDialogCheck(view, tvMjrIssue2w, ivMjrIssue2w, ivTickMjrIssue2w, getContext(), getActivity(), getResources().getString(R.string.major_issues), Util.getMajorIssues);
            }
        });

        // In the company-specific pickers, jsonMake converts the Yes/No answers through
        // getYesNoNumber and the three-level lists through replace chains, so these labels must
        // match there.
        llVehiRegis.setOnClickListener(view -> {
            String[] playersArray = {"Yes", "No"};
            Util.setAlertDialogSearch(view, tvVehiRegis, ivSelectVehiRegis, ivTickVehiRegis, getContext(), getActivity(), "Vehicle Registred", playersArray);
        });

        llDamageOcc.setOnClickListener(view -> {
            String[] playersArray = {"Total Damage", "Partial Damage", "No Damage"};
            Util.setAlertDialogSearch(view, tvDamageOcc, ivSelectDamageOcc, ivTickDamageOcc, getContext(), getActivity(), "The extent of Damage Occurred", playersArray);
        });

        llInterInclSeat.setOnClickListener(view -> {
            String[] playersArray = {"Good", "Average", "Bad"};
            Util.setAlertDialogSearch(view, tvInterInclSeat, ivSelectInterInclSeat, ivTickInterInclSeat, getContext(), getActivity(), "Condition of the interiors including the seats", playersArray);
        });

        llVehiKey.setOnClickListener(view -> {
            String[] playersArray = {"Yes", "No"};
            Util.setAlertDialogSearch(view, tvVehiKey, ivSelectVehiKey, ivTickVehiKey, getContext(), getActivity(), "Vehicle Key", playersArray);
        });

        llSpareTyre.setOnClickListener(view -> {
            String[] playersArray = {"Yes", "No"};
            Util.setAlertDialogSearch(view, tvSpareTyre, ivSelectSpareTyre, ivTickSpareTyre, getContext(), getActivity(), "Spare Tyre", playersArray);
        });

        llAirCond.setOnClickListener(view -> {
            String[] playersArray = {"Yes", "No"};
            Util.setAlertDialogSearch(view, tvAirCond, ivSelectAirCond, ivTickAirCond, getContext(), getActivity(), "Air Conditioner", playersArray);
        });

        llToolBox.setOnClickListener(view -> {
            String[] playersArray = {"Yes", "No"};
            Util.setAlertDialogSearch(view, tvToolBox, ivSelectToolBox, ivTickToolBox, getContext(), getActivity(), "Tool Box", playersArray);
        });

    }

    /**
     * Builds a payload holding only the access token; both the location and the device list
     * requests use it.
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
     * Maps a transmission label to its code, "1" to "3"; any other label, empty included, gives
     * "". getGearText is its inverse, so both must change together: "Automatic" becomes "2" and
     * turns back into "Automatic".
     */
    private static String getGearCode(String text) {
        String strGearcode = "";
        switch (text) {
            case "Manual Gear Shift":
                strGearcode = "1";
                break;
            case "Automatic":
                strGearcode = "2";
                break;
            case "Gear without clutch":
                strGearcode = "3";
                break;
        }
        return strGearcode;
    }

    /**
     * Inverse of getGearCode: an unknown code, such as the empty value optString returns for a
     * missing key, gives an empty label.
     */
    private static String getGearText(String code) {
        String strGearText = "";
        switch (code) {
            case "1":
                strGearText = "Manual Gear Shift";
                break;
            case "2":
                strGearText = "Automatic";
                break;
            case "3":
                strGearText = "Gear without clutch";
                break;
        }
        return strGearText;
    }

    /**
     * Maps a vehicle-type label to a code from "1" to "4", and unknown labels to "". A switch on a
     * null String throws NullPointerException, but the callers shown pass TextView text or
     * optString results, which are never null.
     */
    public static String getVehiType(String vehicleType) {
        String strVehicle_type = "";
        switch (vehicleType) {
            case "Motorcycle":
                strVehicle_type = "1";
                break;
            case "Scooter":
                strVehicle_type = "2";
                break;
            case "Superbike":
                strVehicle_type = "3";
                break;
            case "Moped":
                strVehicle_type = "4";
                break;
        }
        return strVehicle_type;
    }

    /**
     * Inverse of getVehiType; jsonToText uses it to turn the saved vehi_type code back into its
     * label.
     */
    public static String getVehiTypeText(String vehicleCode) {
        String strVehicleTypeText = "";
        switch (vehicleCode) {
            case "1":
                strVehicleTypeText = "Motorcycle";
                break;
            case "2":
                strVehicleTypeText = "Scooter";
                break;
            case "3":
                strVehicleTypeText = "Superbike";
                break;
            case "4":
                strVehicleTypeText = "Moped";
                break;
        }
        return strVehicleTypeText;
    }

    /**
     * Maps sixteen location labels to codes "1" to "16". Labels must match exactly, case included,
     * and anything else gives "".
     */
    public String getVehiInsLoc(String vehicleLocation) {
        String strVehicle_location = "";
        switch (vehicleLocation) {
            case "Yard":
                strVehicle_location = "1";
                break;
            case "Resident":
                strVehicle_location = "2";
                break;
            case "RTO":
                strVehicle_location = "3";
                break;
            case "Police Station":
                strVehicle_location = "4";
                break;
            case "HIGHWAY":
                strVehicle_location = "5";
                break;
            case "CUSTOMER OFFICE":
                strVehicle_location = "6";
                break;
            case "CUSTOMER COUSIN PLACE":
                strVehicle_location = "7";
                break;
            case "PUBLIC OFFICE":
                strVehicle_location = "8";
                break;
            case "NEW CAR SHOWROOM":
                strVehicle_location = "9";
                break;
            case "DEALER OFFICE":
                strVehicle_location = "10";
                break;
            case "COURT":
                strVehicle_location = "11";
                break;
            case "SERVICE STATION":
                strVehicle_location = "12";
                break;
            case "LOCAL MECHANIC SHOP":
                strVehicle_location = "13";
                break;
            case "CLIENT OFFICE":
                strVehicle_location = "14";
                break;
            case "SHOPPING MALL":
                strVehicle_location = "15";
                break;
            case "OTHERS":
                strVehicle_location = "16";
                break;
            default:
                strVehicle_location = "";
                break;
        }
        return strVehicle_location;
    }

    /**
     * Request for the previously saved field values of this lead, with vehicle_cat fixed at "1".
     */
    public JSONObject jsonMakeforFields() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("access_token", Util.getstringvaluefromkey(getActivity(), "accessToken"));
            jsonObject.put("vehicle_cat", "1");
            jsonObject.put("lead_id", Mainscreen.strLeadId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * Builds the submit payload. Values taken from server lists (make, model, variant, body type
     * and location) are sent as the IDs held in Mainscreen, not as displayed text. Fixed lists are
     * converted to codes, and typed fields are trimmed. A JSONException is only printed, so the
     * object filled up to that point is still returned.
     */
    public JSONObject jsonMake() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("access_token", Util.getstringvaluefromkey(getActivity(), "accessToken"));
            jsonObject.put("vehi_type", getVehiType(tvVehType2W.getText().toString()));
            jsonObject.put("manufact_mon_year", tvYearOfManuf2W.getText().toString());
            jsonObject.put("make", Mainscreen.strMake);
            jsonObject.put("model", Mainscreen.strModel);
            jsonObject.put("variant", Mainscreen.strVariant);
            jsonObject.put("load_body", Mainscreen.strBodyType);
            jsonObject.put("reg_location", Mainscreen.strLocation);
            jsonObject.put("color", tvColor2W.getText().toString());
            jsonObject.put("transmission", getGearCode(tvTRMN2W.getText().toString()));
            jsonObject.put("odo_mtr", etOdoReading2W.getText().toString().trim());
            jsonObject.put("fuel", UtilMethods.Companion.getFuelCode2W(tvFuel2W.getText().toString()));
            jsonObject.put("reg_number", etVehRegNumber2W.getText().toString().trim());
            jsonObject.put("reg_year_mon", tvVehRegMth2w.getText().toString());
            // An owners value of "5+" is sent as "6", and jsonToText maps "6" back to "5+".
            jsonObject.put("owners", tvNoofOwners2W.getText().toString().replace("5+", "6"));
            jsonObject.put("owner_name", etOwnerName2w.getText().toString().trim());
            jsonObject.put("engine_cc", etEngineCC2W.getText().toString().trim());
            jsonObject.put("chassis_number", etChassisNumber2W.getText().toString().trim());
            jsonObject.put("engine_number", etEngineNumber2W.getText().toString().trim());
            jsonObject.put("accident", UtilMethods.Companion.getYesNoNumber(tvAcdt2w.getText().toString()));
            jsonObject.put("major_issues", tvMjrIssue2w.getText().toString());
            jsonObject.put("vehicle_summary", etVehSummary2w.getText().toString().trim());
            jsonObject.put("lead_id", Mainscreen.strLeadId);
            jsonObject.put("vehi_category", "1");

            if (Mainscreen.strIs_gps.equals("1")) {
                jsonObject.put("il_transporter_name", et_transporter_name.getText().toString().trim());
                jsonObject.put("il_transporter_address", et_transporter_address.getText().toString().trim());
                jsonObject.put("il_agent_name", et_agent_name.getText().toString().trim());
                jsonObject.put("il_agent_contact", et_agent_contact.getText().toString().trim());
                jsonObject.put("il_driver_contact_no", et_driver_contact_no.getText().toString().trim());
                // The IMEI comes from Mainscreen.strDeviceIMIE rather than from the IMEI view's
                // text.
                jsonObject.put("il_driver_imei_no", Mainscreen.strDeviceIMIE);
                jsonObject.put("il_sim_no", et_sim_no.getText().toString().trim());
                // Replacement order matters: "Not Working" is replaced before "Working", otherwise
                // "Not Working" would become "Not 1". An empty label passes through as empty.
                jsonObject.put("il_fog_spot_light", tv_fog_spot_light.getText().toString().trim().replace("Not Working","2").replace("Working","1").replace("Not Available","3"));
                // Same ordering rule: "Not Available" becomes "2" first, so the later "Available"
                // to "1" step cannot leave "Not 1".
                jsonObject.put("il_tool_set", tv_tool_set.getText().toString().trim().replace("Not Available","2").replace("Available","1"));
                // Each dent label becomes its position in the picker list, so "Left Side" becomes
                // "3". A label not in the chain passes through as text.
                jsonObject.put("il_Dent_Damage", tv_Dent_Damage.getText().toString().trim().replace("Front","1").replace("Rear","2").replace("Left Side","3").replace("Right Side","4").replace("No Dent or Damage","5"));
                // Each mirror label becomes its position, 1 to 4. "Not Available" is replaced
                // last, after the longer labels containing "Available" have already turned into
                // digits.
                jsonObject.put("il_side_mirror", tv_side_mirror.getText().toString().trim().replace("Both Mirror Available","1").replace("Only Right mirror Available","2").replace("Only Left mirror Available","3").replace("Not Available","4"));
            }

            // Company-specific fields use the same company-and-vehicle-type test as initView. The
            // three-level answers are coded 1 to 3 by their order in the picker lists.
            if (Mainscreen.strComp_Name.equals("Mahindra & Mahindra Financial Services Ltd")) {
                if (Mainscreen.strVehiType.equals("2")) {
                    jsonObject.put("mf_vehicle_registred", UtilMethods.Companion.getYesNoNumber(tvVehiRegis.getText().toString()));
                    jsonObject.put("mf_damage_occurred", tvDamageOcc.getText().toString().replace("Total Damage","1").replace("Partial Damage","2").replace("No Damage","3"));
                    jsonObject.put("mf_interiors_condition", tvInterInclSeat.getText().toString().replace("Good","1").replace("Average","2").replace("Bad","3"));
                    jsonObject.put("mf_vehicle_key", UtilMethods.Companion.getYesNoNumber(tvVehiKey.getText().toString()));
                    jsonObject.put("mf_spare_tyre", UtilMethods.Companion.getYesNoNumber(tvSpareTyre.getText().toString()));
                    jsonObject.put("mf_air_conditioner", UtilMethods.Companion.getYesNoNumber(tvAirCond.getText().toString()));
                    jsonObject.put("mf_tool_box", UtilMethods.Companion.getYesNoNumber(tvToolBox.getText().toString()));

                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * Features request, carrying the make, model and variant IDs picked so far.
     */
    public JSONObject jsonMakeforBType() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("access_token", Util.getstringvaluefromkey(getActivity(), "accessToken"));
            jsonObject.put("make_id", Mainscreen.strMake);
            jsonObject.put("model_id", Mainscreen.strModel);
            jsonObject.put("variant_id", Mainscreen.strVariant);
            jsonObject.put("veh_cat", "1");

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * Make request, carrying the manufacture text as displayed (MM/yyyy) under manufact_year.
     */
    public JSONObject jsonMakeforMake() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("access_token", Util.getstringvaluefromkey(getActivity(), "accessToken"));
            jsonObject.put("manufact_year", tvYearOfManuf2W.getText().toString());
            jsonObject.put("veh_cat", "1");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * Model request, keyed only by the make ID held in Mainscreen.
     */
    public JSONObject jsonMakeforModel() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("access_token", Util.getstringvaluefromkey(getActivity(), "accessToken"));
            jsonObject.put("make_id", Mainscreen.strMake);
            jsonObject.put("veh_cat", "1");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * Variant request, carrying the make and model IDs held in Mainscreen.
     */
    public JSONObject jsonMakeforVariant() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("access_token", Util.getstringvaluefromkey(getActivity(), "accessToken"));
            jsonObject.put("make_id", Mainscreen.strMake);
            jsonObject.put("model_id", Mainscreen.strModel);
            jsonObject.put("veh_cat", "1");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * Device status request, carrying the IMEI text as currently shown in the IMEI view.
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
     * Shows a server-supplied list for the make field, anchored on the stored row view. It uses
     * the context, activity and resources captured in initView, and passes both arrays to
     * Util.setAlertDialogSearch.
     */
    public static void loadMakeCV(String[] makeArray, String[] makeID) {
        Util.setAlertDialogSearch(view, tvMake2W, ivMake2W, ivTickMake2W, context, activity, res.getString(R.string.make), makeArray, makeID);
    }

    /**
     * Same as loadMakeCV, for the model field and its icons.
     */
    public static void loadModelCV(String[] makeArray, String[] makeID) {
        Util.setAlertDialogSearch(view, tvModel2W, ivModel2W, ivTickModel2W, context, activity, res.getString(R.string.model), makeArray, makeID);
    }

    /**
     * Same as loadMakeCV, for the variant field and its icons.
     */
    public static void loadVariantCV(String[] makeArray, String[] makeID) {
        Util.setAlertDialogSearch(view, tvVariant2W, ivVariant2W, ivTickVariant2W, context, activity, res.getString(R.string.variant), makeArray, makeID);
    }

    /**
     * Same pattern for the location field, whose select icon is ivSelectLoc2W.
     */
    public static void loadLocationCV(String[] makeArray, String[] makeID) {
        Util.setAlertDialogSearch(view, tvLoc2W, ivSelectLoc2W, ivTickLoc2W, context, activity, res.getString(R.string.location), makeArray, makeID);
    }

    /**
     * Same pattern for the features field, with a fixed title in place of a string resource.
     */
    public static void loadFutures(String[] makeArray, String[] makeID) {
        Util.setAlertDialogSearch(view, tvFeatur2W, ivFeatur2W, ivTickFeatur2W, context, activity, "Features", makeArray, makeID);
    }

    /**
     * Same pattern for the device IMEI list. Text placed in the IMEI view starts a device-status
     * check through the watcher in onClickLis.
     */
    public static void loadDeviceIMIE(String[] makeArray, String[] makeID) {
        Util.setAlertDialogSearch(view, tv_driver_imei_no, iv_driver_imei_no, ivTick_driver_imei_no, context, activity, res.getString(R.string.device_imie), makeArray, makeID);
    }

    /**
     * Any status other than exactly "success" clears the stored IMEI and the IMEI text, brings
     * back the select icon, hides the tick and alerts; "success" changes nothing. Clearing the
     * text does not start another check, because the watcher only reacts to insertions.
     */
    public static void loadDeviceIMIEStatus(String strDeviceIMIEStatus) {

        if(!strDeviceIMIEStatus.equals("success")) {
            Mainscreen.strDeviceIMIE = "";
            tv_driver_imei_no.setText("");

            iv_driver_imei_no.setVisibility(View.VISIBLE);
            ivTick_driver_imei_no.setVisibility(View.GONE);

            Util.alertMessage(activity, "Device not activated");
        }
    }

    /**
     * Swaps step three into the R.id.frame container through the fragment manager captured by
     * initView. As with any FragmentTransaction.commit, the swap is scheduled rather than done at
     * once.
     */
    public static void loadNextCV() {
        RetailTwoValuationStepThree FragmentTwo = new RetailTwoValuationStepThree();
        FragmentTransaction fragmentTransaction = fragmentM.beginTransaction();
        fragmentTransaction.replace(R.id.frame, FragmentTwo);
        fragmentTransaction.commit();
    }

    /**
     * Opens a month-and-year picker for one field. On OK the choice is written into tvName as
     * MM/yyyy and also kept in strDate, the select icon is hidden and the tick shown; Cancel
     * leaves the field unchanged. For example, monthOfYear 2 becomes "03" and the text reads "03/"
     * followed by the year.
     */
    public static void setDate(Activity activity, final TextView tvName, final ImageView ivName, final ImageView ivTick) {
        // The shared calendar is replaced on each opening, and onDateSet writes the confirmed pick
        // into it.
        myCalendar = Calendar.getInstance();
        final DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                // onDateSet writes only when isoktorepo is set, which only the OK button does; any
                // other call leaves the field as it is. The flag is cleared afterwards in both
                // cases.
                if (isoktorepo) {
                    myCalendar.set(Calendar.YEAR, year);
                    myCalendar.set(Calendar.MONTH, monthOfYear);
                    myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);


                    String strDayStr = String.valueOf(dayOfMonth);
                    if (strDayStr.length() == 1) {
                        strDayStr = "0" + strDayStr;
                    }

                    // DatePicker months are zero-based, so one is added before padding to two
                    // digits: monthOfYear 11 gives "12" and monthOfYear 0 gives "01".
                    String strMonth = String.valueOf(monthOfYear + 1);
                    if (strMonth.length() == 1) {
                        strMonth = "0" + strMonth;
                    }
                    strDate = strMonth + "/" + year;
                    tvName.setText(strDate);
                    ivName.setVisibility(View.GONE);
                    ivTick.setVisibility(View.VISIBLE);
                }
                isoktorepo = false;
            }
        };
        Calendar c = Calendar.getInstance();
        int thisyear = c.get(Calendar.YEAR);
        int thismonth = c.get(Calendar.MONTH);
        int thisday = c.get(Calendar.DAY_OF_MONTH);
        final DatePickerDialog datePickerDialog = new DatePickerDialog(activity, date, 2014, 1, 24);

        // Hide the day spinner so only month and year can be picked
        try {
            // Looks up the private fields mDatePicker and mDaySpinner by name. If the names don't
            // match, nothing is hidden and the full date picker shows; any reflection error is
            // swallowed by the empty catch with the same result.
            Field[] datePickerDialogFields = datePickerDialog.getClass().getDeclaredFields();
            for (Field datePickerDialogField : datePickerDialogFields) {
                if (datePickerDialogField.getName().equals("mDatePicker")) {
                    datePickerDialogField.setAccessible(true);
                    DatePicker datePicker = (DatePicker) datePickerDialogField.get(datePickerDialog);
                    Field datePickerFields[] = datePickerDialogField.getType().getDeclaredFields();
                    for (Field datePickerField : datePickerFields) {
                        Log.i("test", datePickerField.getName());
                        if ("mDaySpinner".equals(datePickerField.getName())) {
                            datePickerField.setAccessible(true);
                            Object dayPicker = new Object();
                            dayPicker = datePickerField.get(datePicker);
                            ((View) dayPicker).setVisibility(View.GONE);
                        }
                    }
                }
            }
        } catch (Exception e) {
        }

        // The replaced negative button cancels the dialog and clears the flag, so no date is
        // written.
        datePickerDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (which == DialogInterface.BUTTON_NEGATIVE) {
                    dialog.cancel();
                    isoktorepo = false;
                }
            }
        });

        // The replaced positive button sets the flag and then calls onDateSet by hand with the
        // picker's current year, month and day.
        datePickerDialog.setButton(DialogInterface.BUTTON_POSITIVE, "OK", new DialogInterface.OnClickListener() {
            @Override
            @SuppressLint("NewApi")
            public void onClick(DialogInterface dialog, int which) {
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    isoktorepo = true;
                    DatePicker datePicker = datePickerDialog.getDatePicker();
                    date.onDateSet(datePicker, datePicker.getYear(),
                            datePicker.getMonth(), datePicker.getDayOfMonth());
                }
            }
        });
        // Dates later than the current time cannot be picked.
        datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());

        // The dialog is not cancellable, so only the two buttons close it.
        datePickerDialog.setCancelable(false);
        datePickerDialog.show();
    }

    /**
     * Fills the form from saved JSON. The server-list IDs go into Mainscreen first and are then
     * turned into labels through the local database, while coded values are turned back into
     * labels with the inverse mappings. Missing keys come back from optString as empty strings,
     * which those mappings turn into empty labels. Any exception is only printed, leaving the form
     * partly filled.
     */
    public static void jsonToText(JSONObject jsonResulValuationResult) {
        try {
            Log.e(TAG, "jsonToText " + jsonResulValuationResult.toString());

            Mainscreen.strMake = jsonResulValuationResult.optString("make");
            Mainscreen.strModel = jsonResulValuationResult.optString("model");
            Mainscreen.strVariant = jsonResulValuationResult.optString("variant");
            // The body type ID is read from the key "features" but is sent back by jsonMake under
            // "load_body".
            Mainscreen.strBodyType = jsonResulValuationResult.optString("features");
            Mainscreen.strLocation = jsonResulValuationResult.optString("reg_location");

            // The database stays open only around the five ID-to-label lookups.
            dbAdapter.open();

            tvVehType2W.setText(getVehiTypeText(jsonResulValuationResult.optString("vehi_type")));
            tvYearOfManuf2W.setText(jsonResulValuationResult.optString("manufact_mon_year"));
            tvMake2W.setText(dbAdapter.getMasterMakeBasedID(Mainscreen.strMake));
            tvModel2W.setText(dbAdapter.getMasterModelID(Mainscreen.strModel));
            tvVariant2W.setText(dbAdapter.getMasterVariantID(Mainscreen.strVariant));
            tvFeatur2W.setText(dbAdapter.getMasterBodyTypeID(Mainscreen.strBodyType));
            tvLoc2W.setText(dbAdapter.getMasterCityName(Mainscreen.strLocation));

            dbAdapter.close();

            tvColor2W.setText(jsonResulValuationResult.optString("color"));
            tvTRMN2W.setText(getGearText(jsonResulValuationResult.optString("transmission")));
            etOdoReading2W.setText(jsonResulValuationResult.optString("odo_mtr"));
            tvFuel2W.setText(UtilMethods.Companion.getFuelText2W(jsonResulValuationResult.optString("fuel")));
            etVehRegNumber2W.setText(jsonResulValuationResult.optString("reg_number"));
            tvVehRegMth2w.setText(jsonResulValuationResult.optString("reg_year_mon"));
            // A saved "6" is shown as "5+", the reverse of jsonMake's mapping; the replace acts on
            // any "6" in the text.
            tvNoofOwners2W.setText(jsonResulValuationResult.optString("owners").replace("6", "5+"));
            etOwnerName2w.setText(jsonResulValuationResult.optString("owner_name"));
            etEngineCC2W.setText(jsonResulValuationResult.optString("engine_cc"));
            etChassisNumber2W.setText(jsonResulValuationResult.optString("chassis_number"));
            etEngineNumber2W.setText(jsonResulValuationResult.optString("engine_number"));

            tvAcdt2w.setText(UtilMethods.Companion.getYesNoText(jsonResulValuationResult.optString("accident")));
            tvMjrIssue2w.setText(jsonResulValuationResult.optString("major_issues"));
            etVehSummary2w.setText(jsonResulValuationResult.optString("vehicle_summary"));

            // The select icons of these fourteen rows go to setGoneStatus and their tick icons to
            // setVisibleStatus, with no check of whether each restored value is empty. The engine
            // CC icons are not in either list.
            UtilMethods.Companion.setGoneStatus(ivVehType2W, ivYearOfManuf2W, ivMake2W, ivModel2W, ivVariant2W,
                    ivFeatur2W, ivSelectLoc2W, ivColor2W, ivTRMN2W, ivFuel2W, ivVehRegMth2w, ivNoofOwners2W, ivAcdt2w,
                    ivMjrIssue2w);

            UtilMethods.Companion.setVisibleStatus(ivTickVehType2W, ivTickYearOfManuf2W, ivTickMake2W, ivTickModel2W,
                    ivTickVariant2W, ivTickFeatur2W, ivTickLoc2W, ivTickColor2W, ivTickTRMN2W, ivTickFuel2W,
                    ivTickVehRegMth2w, ivTickNoofOwners2W, ivTickAcdt2w, ivTickMjrIssue2w);

            if (Mainscreen.strIs_gps.equals("1")) {

                et_transporter_name.setText(jsonResulValuationResult.optString("il_transporter_name"));
                et_transporter_address.setText(jsonResulValuationResult.optString("il_transporter_address"));
                et_agent_name.setText(jsonResulValuationResult.optString("il_agent_name"));
                et_agent_contact.setText(jsonResulValuationResult.optString("il_agent_contact"));
                et_driver_contact_no.setText(jsonResulValuationResult.optString("il_driver_contact_no"));

                // The IMEI goes into Mainscreen only, not into the IMEI view, so restoring it
                // starts no device-status check.
                Mainscreen.strDeviceIMIE = jsonResulValuationResult.optString("il_driver_imei_no");

                et_sim_no.setText(jsonResulValuationResult.optString("il_sim_no"));
                // These digit-to-label chains reverse those in jsonMake. The labels contain no
                // digits, so a later replacement cannot alter text produced by an earlier one.
                tv_fog_spot_light.setText(jsonResulValuationResult.optString("il_fog_spot_light").replace("2","Not Working").replace("1","Working").replace("3","Not Available"));
                tv_tool_set.setText(jsonResulValuationResult.optString("il_tool_set").replace("2","Not Available").replace("1","Available"));
                tv_Dent_Damage.setText(jsonResulValuationResult.optString("il_Dent_Damage").replace("1","Front").replace("2","Rear").replace("3","Left Side").replace("4","Right Side").replace("5","No Dent or Damage"));
                tv_side_mirror.setText(jsonResulValuationResult.optString("il_side_mirror").replace("1","Both Mirror Available").replace("2","Only Right mirror Available").replace("3","Only Left mirror Available").replace("4","Not Available"));

            }

            // Company-specific fields are restored only under the same company-and-vehicle-type
            // test used by initView and jsonMake.
            if (Mainscreen.strComp_Name.equals("Mahindra & Mahindra Financial Services Ltd")) {
                if (Mainscreen.strVehiType.equals("2")) {
                    tvVehiRegis.setText(UtilMethods.Companion.getYesNoText(jsonResulValuationResult.optString("mf_vehicle_registred")));
                    tvDamageOcc.setText(jsonResulValuationResult.optString("mf_damage_occurred").replace("1","Total Damage").replace("2","Partial Damage").replace("3","No Damage"));
                    tvInterInclSeat.setText(jsonResulValuationResult.optString("mf_interiors_condition").replace("1","Good").replace("2","Average").replace("3","Bad"));
                    tvVehiKey.setText(UtilMethods.Companion.getYesNoText(jsonResulValuationResult.optString("mf_vehicle_key")));
                    tvSpareTyre.setText(UtilMethods.Companion.getYesNoText(jsonResulValuationResult.optString("mf_spare_tyre")));
                    tvAirCond.setText(UtilMethods.Companion.getYesNoText(jsonResulValuationResult.optString("mf_air_conditioner")));
                    tvToolBox.setText(UtilMethods.Companion.getYesNoText(jsonResulValuationResult.optString("mf_tool_box")));

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Resets the model field to empty with a grey hint, shows the select icon and hides the tick.
     * Only the widgets change; the ID held in Mainscreen.strModel is left as it is.
     */
    public static void clearModel() {
        tvModel2W.setHintTextColor(Color.parseColor("#B7B7B7"));
        tvModel2W.setText("");
        ivModel2W.setVisibility(View.VISIBLE);
        ivTickModel2W.setVisibility(View.GONE);
    }

    /**
     * Same reset for the variant field; Mainscreen.strVariant is left as it is.
     */
    public static void clearVariant() {
        tvVariant2W.setHintTextColor(Color.parseColor("#B7B7B7"));
        tvVariant2W.setText("");
        ivVariant2W.setVisibility(View.VISIBLE);
        ivTickVariant2W.setVisibility(View.GONE);
    }

    /**
     * Same reset for the features field; Mainscreen.strBodyType is left as it is.
     */
    public static void clearFeatures() {
        tvFeatur2W.setHintTextColor(Color.parseColor("#B7B7B7"));
        tvFeatur2W.setText("");
        ivFeatur2W.setVisibility(View.VISIBLE);
        ivTickFeatur2W.setVisibility(View.GONE);
    }
}
