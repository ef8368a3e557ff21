/*
 * Shows, prefills, validates and submits the second valuation step for a two-wheeler lead.
 * onCreateView inflates the form and wires the Next button. initView binds each widget into a
 * static field, applies the visibility rules, attaches the pick-list and text listeners, and then
 * prefills from saved step data and from Mainscreen values. On Next, the required fields and
 * format limits are checked, and jsonMake turns the labels into the codes sent as the "step2"
 * request; jsonToText reverses those codes when saved data is loaded back. The static load*
 * methods, jsonToText and setDate reach the widgets and the cached context, activity, resources
 * and fragment manager without an instance, so they only work after initView has run for the
 * current view.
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
import co.in.telvotia.valuation.autoinspekt.fragment.stepthree.RetailTwoValuationStepThree;
import co.in.telvotia.valuation.autoinspekt.helper.StepTwoMMVSelectionHelper;
import co.in.telvotia.valuation.autoinspekt.mvc.view.valuation.CommonStepFragment;
import co.in.telvotia.valuation.autoinspekt.quality.PrefillHelper;
import co.in.telvotia.valuation.autoinspekt.util.Util;
import co.in.telvotia.valuation.autoinspekt.util.UtilMethods;
import co.in.telvotia.valuation.autoinspekt.util.UtilsAI;
import co.in.telvotia.valuation.autoinspekt.util.WebServicesCall;

import java.lang.reflect.Field;
import java.util.Calendar;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A form fragment whose widget references are mostly static. This lets the static methods below
 * fill dialogs and fields without holding the fragment. Each new view built by initView replaces
 * these shared references.
 */
public class RetailTwoValuationStepTwo extends CommonStepFragment {

    private static final String TAG = RetailTwoValuationStepTwo.class.getSimpleName();
    private Button btNext2W;

    //Linear Layouts
    private LinearLayout llVehType2W, llYearOfManuf2W, llMake2W, llModel2W,
            llVariant2W, llFeatur2W, llLoc2W, llColor2W, llTRMN2W, llFuel2W, llVehRegMth2w,
            llNoofOwners2W, llEngCC2W, llAcdt2w, llMjrIssue2w; private LinearLayout llVehiRegis, llDamageOcc, llInterInclSeat,
            llVehiKey, llSpareTyre, llAirCond, llToolBox;
    /**
     * Rows for the transporter, agent, driver, device and accessory fields. initView hides all of
     * them unless Mainscreen.strIs_gps is "1".
     */
    private LinearLayout ll_transporter_name, ll_transporter_address, ll_agent_name, ll_agent_contact, ll_driver_contact_no,
            ll_driver_imei_no, ll_sim_no,ll_fog_spot_light,ll_tool_set,ll_Dent_Damage,ll_side_mirror;
    /**
     * Divider views paired one-to-one with the rows above. They are hidden under the same
     * condition.
     */
    private TextView div_transporter_name, div_transporter_address, div_agent_name, div_agent_contact, div_driver_contact_no,
            div_driver_imei_no, div_sim_no,div_fog_spot_light,div_tool_set,div_Dent_Damage,div_side_mirror;

    //Textviews
    private static TextView tvVehType2W, tvYearOfManuf2W, tvMake2W, tvModel2W,
            tvVariant2W, tvFeatur2W, tvLoc2W, tvColor2W, tvTRMN2W, tvFuel2W, tvVehRegMth2w,
            tvNoofOwners2W, tvEngCC2W, tvAcdt2w, tvMjrIssue2w;
    /**
     * Condition rows that are shown only when the company name matches a fixed string and
     * strVehiType is "2". The paired tvB* views are made visible at the same time.
     */
    private static TextView tvVehiRegis, tvDamageOcc, tvInterInclSeat,
            tvVehiKey, tvSpareTyre, tvAirCond, tvToolBox,
            tvBVehiRegis, tvBDamageOcc, tvBInterInclSeat, tvBVehiKey,
            tvBSpareTyre, tvBAirCond, tvBToolBox;
    /**
     * Display fields for the GPS-section pick-lists. Inserting text into tv_driver_imei_no
     * triggers a device-status request.
     */
    private static TextView  tv_fog_spot_light,tv_tool_set,tv_Dent_Damage,tv_side_mirror,tv_driver_imei_no;

    //ImageViews
    private static ImageView ivVehType2W, ivYearOfManuf2W, ivMake2W, ivModel2W, ivVariant2W,
            ivFeatur2W, ivSelectLoc2W, ivColor2W, ivTRMN2W, ivFuel2W, ivVehRegMth2w, ivNoofOwners2W,
            ivAcdt2w, ivMjrIssue2w;
    /**
     * Tick icons. A row counts as filled when its select arrow is hidden and its tick is shown,
     * which is what setDate and jsonToText set explicitly.
     */
    private static ImageView ivTickLoc2W, ivTickVehType2W, ivTickYearOfManuf2W, ivTickMake2W,
            ivTickModel2W, ivTickVariant2W, ivTickFeatur2W, ivTickColor2W, ivTickFuel2W,
            ivTickTRMN2W, ivTickVehRegMth2w, ivTickNoofOwners2W, ivTickAcdt2w, ivTickMjrIssue2w;
    private ImageView ivSelectVehiRegis, ivSelectDamageOcc, ivSelectInterInclSeat,
            ivSelectVehiKey, ivSelectSpareTyre, ivSelectAirCond, ivSelectToolBox;
    private ImageView ivTickVehiRegis, ivTickDamageOcc, ivTickInterInclSeat,
            ivTickVehiKey, ivTickSpareTyre, ivTickAirCond, ivTickToolBox;
    private static ImageView iv_fog_spot_light,iv_tool_set,iv_Dent_Damage,iv_side_mirror,iv_driver_imei_no;
    private static ImageView ivTick_fog_spot_light,ivTick_tool_set,ivTick_side_mirror,ivTick_driver_imei_no;
    /**
     * Free-text inputs that jsonMake sends under il_ keys only when strIs_gps is "1".
     */
    private static EditText et_transporter_name,et_transporter_address,et_agent_name,et_agent_contact,et_driver_contact_no,et_sim_no;

    //EditTexts
    private static EditText etOdoReading2W, etVehRegNumber2W, etOwnerName2w, etChassisNumber2W, etEngineNumber2W,
            etVehSummary2w, etEngineCC2W;

    /**
     * Taken from AISQLLiteAdapter.getInstance in initView. jsonToText uses it to turn the saved
     * reg_location id into a city name.
     */
    public static AISQLLiteAdapter dbAdapter;
    /**
     * Cached in initView so the static load* methods can pass a context to Util dialogs. As a
     * static field it starts as null until the first view is built.
     */
    static Context context;
    /**
     * Cached activity used by the static dialog and alert methods, such as loadDeviceIMIEStatus.
     */
    static Activity activity;

    /**
     * Cached resources that the static methods use to read dialog titles for the location and
     * device lists.
     */
    static Resources res;
    /**
     * Gate for setDate: only the OK button sets it true, right before it calls onDateSet itself.
     * onDateSet always clears it afterwards, so each OK writes exactly one date.
     */
    public static boolean isoktorepo = false;
    /**
     * Last registration month written by setDate, in MM/yyyy form, for example "03/2019".
     */
    public static String strDate = "";
    /**
     * Replaced by a fresh Calendar on every setDate call and updated with the picked date on OK.
     */
    static Calendar myCalendar;
    /**
     * Fragment manager cached by initView. loadNextCV uses it to swap in step three from a static
     * context.
     */
    public static FragmentManager fragmentM;
    static  EditText cvRCforchassiscondition;
    static  EditText cvRCforcabinandframe;
    static int cabinvalue;

    /**
     * Set to the tapped row by the location and device listeners. It is a separate variable from
     * the local view in onCreateView, which is the one passed to initView.
     */
    static View view;

    /**
     * Records this fragment's simple name in Mainscreen.currFragName and inflates the two-wheeler
     * layout. It attaches the Next handler first and binds everything else through initView. The
     * handler reads static fields that initView fills, which works because it only runs on a later
     * tap.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        Log.i(TAG, "onCreateView");
        Mainscreen.currFragName = this.getClass().getSimpleName();
        View view = inflater.inflate(R.layout.valuation_step_two_2w, container, false);

        btNext2W = view.findViewById(R.id.btNext2W);
        // Validates in stages. All required fields must be non-empty; then the odometer limit, the
        // registration-number format and the minimum chassis and engine lengths are checked, in
        // that order. Each failing check shows one alert and returns, so the user sees only the
        // first problem found.
        btNext2W.setOnClickListener(v -> {

            String strRegNo = etVehRegNumber2W.getText().toString();
            String strEngNo = etEngineNumber2W.getText().toString();
            String strChassisNo = etChassisNumber2W.getText().toString();

            String strOdoReadingValue = etOdoReading2W.getText().toString();

            // Twenty fields must be non-empty. Only the owner name and the summary are trimmed
            // first, so spaces alone fail for those two, while the others are compared as typed.
            if (!tvVehType2W.getText().toString().equals("") &&
                    !tvYearOfManuf2W.getText().toString().equals("") &&
                    !tvMake2W.getText().toString().equals("") &&
                    !tvModel2W.getText().toString().equals("") &&
                    !tvVariant2W.getText().toString().equals("") &&
                    !tvLoc2W.getText().toString().equals("") &&
                    !tvColor2W.getText().toString().equals("") &&
                    !tvTRMN2W.getText().toString().equals("") &&
                    !strOdoReadingValue.equals("") &&
                    !tvFuel2W.getText().toString().equals("") &&
                    !strRegNo.equals("") &&
                    !tvVehRegMth2w.getText().toString().equals("") &&
                    !tvNoofOwners2W.getText().toString().equals("") &&
                    !etOwnerName2w.getText().toString().trim().equals("") &&
                    !etEngineCC2W.getText().toString().equals("") &&
                    !etChassisNumber2W.getText().toString().equals("") &&
                    !etEngineNumber2W.getText().toString().equals("") &&
                    !tvMjrIssue2w.getText().toString().equals("") &&
                    !etVehSummary2w.getText().toString().trim().equals("") &&
                    !tvAcdt2w.getText().toString().equals("")) {

                // Any text that does not parse as an int leaves this at 0 and passes the limit check
                // below. All-digit text above Integer.MAX_VALUE counts as above the limit.
                int odometerReading = 0;

                try {
                    odometerReading = Integer.parseInt(strOdoReadingValue);
                }catch(Exception e){
                    Log.e(TAG, "onClick: "+ e.getMessage() );
                    if (strOdoReadingValue.matches("\\d+")) odometerReading = Integer.MAX_VALUE;
                }
                // Worked limit: 500000 passes and 500001 is rejected. On rejection the text turns
                // red and the submit stops before any network call.
                if (odometerReading > 500000) {
                    etOdoReading2W.setTextColor(Color.RED);
                    Util.alertMessage(getActivity(),"Odometer reading should be below 500000");
                    return;
                }
                else {
                    // Restores the normal text colour, so a field reddened earlier clears once a
                    // valid value is entered.
                    etOdoReading2W.setTextColor(getResources().getColor(com.talmeria.aiviewcamera.R.color.hint_color));
                }

                // The format rules live in UtilsAI.isValidRegNumber. The alert lists sample values
                // for the user, including the placeholders NA and UNREG.
                if (!UtilsAI.Companion.isValidRegNumber(strRegNo)) {
                    Util.alertMessage(getActivity(),"Please enter correct registration number. Ex:TN70SS5469, NA, UNREG");
                    return;
                }
                else if(strChassisNo.length()<7){
                    Util.alertMessage(getActivity(),"Please enter correct chassis no(min is 7 char)");
                    return;
                }
                else if(strEngNo.length()<7) {
                    Util.alertMessage(getActivity(),"Please enter correct engine no(min is 7 char)");
                    return;
                }
                else {
                    try {
                        // With GPS on, a device number must be present before sending. initView
                        // resets strDeviceIMIE to empty, so only a value set after that, for
                        // example by jsonToText from saved data, lets the request go out.
                        if(Mainscreen.strIs_gps.equals("1"))
                        {
                            if(!Mainscreen.strDeviceIMIE.equals(""))
                            {
                                // On success the "step2" call opens RetailTwoValuationStepThree.
                                // Any exception from building the payload is caught below,
                                // logged and alerted, and no request is sent.
                                WebServicesCall.webCallNewFlow(getActivity(), getContext(), jsonMake().put("lead_id", Mainscreen.strLeadId), "step2", new RetailTwoValuationStepThree());
                            }
                            else
                            {
                                Util.alertMessage(getActivity(),"Kindly enter the device IMIE no");
                            }
                        }
                        else
                        {
                            // Without GPS the same step2 request is sent straight away. The
                            // lead_id put here is the same key and value jsonMake already fills.
                            WebServicesCall.webCallNewFlow(getActivity(), getContext(), jsonMake().put("lead_id", Mainscreen.strLeadId), "step2", new RetailTwoValuationStepThree());
                        }
                    } catch (Exception e) {
                        Log.e(TAG, " " + e.getMessage());
                        Util.alertMessage(getActivity(), "Unable to submit. Please check all fields and try again");
                    }
                }
            }
            else {
                // Turns each empty field's hint red so the user can see what to fill in, then
                // shows one general alert. The strAlert text is built up alongside the
                // highlighting.
                String strAlert = "";
                if(tvVehType2W.getText().toString().equals("")) {
                    // The colour "#FF0000" is pure red, the same colour as Color.RED used for the
                    // chassis hint below.
                    tvVehType2W.setHintTextColor(Color.parseColor("#FF0000"));

                    strAlert = strAlert +"Vehicle type ,";
                }
                if(tvYearOfManuf2W.getText().toString().equals("")) {
                    strAlert = strAlert +"Year of manufature ,";
                    tvYearOfManuf2W.setHintTextColor(Color.parseColor("#FF0000"));
                }
                if(tvMake2W.getText().toString().equals("")) {
                    strAlert = strAlert +"Make ,";
                    tvMake2W.setHintTextColor(Color.parseColor("#FF0000"));
                }
                if(tvModel2W.getText().toString().equals("")) {
                    strAlert = strAlert +"Model ,";
                    tvModel2W.setHintTextColor(Color.parseColor("#FF0000"));
                }
                if(tvVariant2W.getText().toString().equals("")) {
                    strAlert = strAlert + "Variant ,";
                    tvVariant2W.setHintTextColor(Color.parseColor("#FF0000"));
                }
                if(tvFeatur2W.getText().toString().equals("")) {
                    strAlert = strAlert +"Inspection Location ,";
                    tvFeatur2W.setHintTextColor(Color.parseColor("#FF0000"));
                }
                if(tvLoc2W.getText().toString().equals("")) {
                    strAlert = strAlert +"Inspection Location ,";
                    tvLoc2W.setHintTextColor(Color.parseColor("#FF0000"));
                }
                if(tvColor2W.getText().toString().equals("")) {
                    strAlert = strAlert +"Color ,";
                    tvColor2W.setHintTextColor(Color.parseColor("#FF0000"));
                }
                if(tvTRMN2W.getText().toString().equals("")) {
                    strAlert = strAlert +"Transmission ,";
                    tvTRMN2W.setHintTextColor(Color.parseColor("#FF0000"));
                }
                if(etOdoReading2W.getText().toString().equals("")) {
                    strAlert = strAlert +"Odometer reading ,";
                    etOdoReading2W.setHintTextColor(Color.parseColor("#FF0000"));
                }
                if(tvFuel2W.getText().toString().equals("")) {
                    strAlert = strAlert +"Fuel ,";
                    tvFuel2W.setHintTextColor(Color.parseColor("#FF0000"));
                }
                if(etVehRegNumber2W.getText().toString().equals("")) {
                    strAlert = strAlert +"Registration Number ,";
                    etVehRegNumber2W.setHintTextColor(Color.parseColor("#FF0000"));
                }
                if(tvVehRegMth2w.getText().toString().equals("")) {
                    strAlert = strAlert +"Registration Month ,";
                    tvVehRegMth2w.setHintTextColor(Color.parseColor("#FF0000"));
                }
                if(tvNoofOwners2W.getText().toString().equals("")) {
                    strAlert = strAlert +"No. of owner ,";
                    tvNoofOwners2W.setHintTextColor(Color.parseColor("#FF0000"));
                }
                if(etOwnerName2w.getText().toString().equals("")) {
                    strAlert = strAlert +"Owner name ,";
                    etOwnerName2w.setHintTextColor(Color.parseColor("#FF0000"));
                }
                if(etEngineCC2W.getText().toString().equals("")) {
                    strAlert = strAlert +"Engine CC ,";
                    etEngineCC2W.setHintTextColor(Color.parseColor("#FF0000"));
                }
                if(etChassisNumber2W.getText().toString().equals("")) {
                    strAlert = strAlert +"Chasis number ,";
                    etChassisNumber2W.setHintTextColor(Color.RED);
                }
                if(etEngineNumber2W.getText().toString().equals("")) {
                    strAlert = strAlert +"Engine number ,";
                    etEngineNumber2W.setHintTextColor(Color.parseColor("#FF0000"));
                }
                if(tvAcdt2w.getText().toString().equals("")) {
                    strAlert = strAlert +"Inspection Location ,";
                    tvAcdt2w.setHintTextColor(Color.parseColor("#FF0000"));
                }
                if(tvMjrIssue2w.getText().toString().equals("")) {

                    strAlert = strAlert +"Major issues, ";
                    tvMjrIssue2w.setHintTextColor(Color.parseColor("#FF0000"));
                }
                if(etVehSummary2w.getText().toString().equals("")) {
                    etVehSummary2w.setHintTextColor(Color.parseColor("#FF0000"));
                }

                // A single generic message covers all the missing fields; the red hints show which
                // ones they are.
                Util.alertMessage(getActivity(), "Please enter all fields");
            }
        });
        // initView runs after the Next listener is attached, and it also prefills the form, which
        // can fire the text watchers it adds.
        initView(view);

        return view;
    }

    /**
     * Binds each widget to its static field, applies the GPS and company visibility rules, hands
     * the year, make, model and variant rows to the selection helper, and attaches listeners
     * before it prefills. The order matters. Widgets must be bound before onClickLis and prefill
     * touch them, and strDeviceIMIE is cleared before prefill so only saved data can restore it.
     */
    @Override
    public void initView(View view) {
        // Cached statically so loadNextCV, which has no instance, can replace the fragment.
        fragmentM = getFragmentManager();
        activity = getActivity();
        context = getContext();

        dbAdapter = AISQLLiteAdapter.getInstance();
        res = getResources();
        // Clears the shared Mainscreen.stepOne value each time this step's view is built.
        Mainscreen.stepOne = "";
        llVehType2W = view.findViewById(R.id.llVehType2W);
        llYearOfManuf2W = view.findViewById(R.id.llYearOfManuf2W);
        llMake2W = view.findViewById(R.id.llMake2W);
        llModel2W = view.findViewById(R.id.llModel2W);
        llVariant2W = view.findViewById(R.id.llVariant2W);
        llFeatur2W = view.findViewById(R.id.llFeatur2W);
        llLoc2W = view.findViewById(R.id.llLoc2W);
        llColor2W = view.findViewById(R.id.llColor2W);
        llTRMN2W = view.findViewById(R.id.llTRMN2W);
        llFuel2W = view.findViewById(R.id.llFuel2W);
        llVehRegMth2w = view.findViewById(R.id.llVehRegMth2w);
        llNoofOwners2W = view.findViewById(R.id.llNoofOwners2W);
        llEngCC2W = view.findViewById(R.id.llEngCC2W);
        llAcdt2w = view.findViewById(R.id.llAcdt2w);
        llMjrIssue2w = view.findViewById(R.id.llMjrIssue2w);


        // The features row stays hidden in this form. Its widgets are still bound because
        // loadFutures and jsonToText write to them.
        llFeatur2W.setVisibility(View.GONE);

        tvVehType2W = view.findViewById(R.id.tvVehType2W);
        tvYearOfManuf2W = view.findViewById(R.id.tvYearOfManuf2W);
        tvMake2W = view.findViewById(R.id.tvMake2W);
        tvModel2W = view.findViewById(R.id.tvModel2W);
        tvVariant2W = view.findViewById(R.id.tvVariant2W);
        tvFeatur2W = view.findViewById(R.id.tvFeatur2W);
        tvLoc2W = view.findViewById(R.id.tvLoc2W);
        tvColor2W = view.findViewById(R.id.tvColor2W);
        tvTRMN2W = view.findViewById(R.id.tvTRMN2W);
        tvFuel2W = view.findViewById(R.id.tvFuel2W);
        tvVehRegMth2w = view.findViewById(R.id.tvVehRegMth2w);
        tvNoofOwners2W = view.findViewById(R.id.tvNoofOwners2W);
        tvEngCC2W = view.findViewById(R.id.tvEngCC2W);
        tvAcdt2w = view.findViewById(R.id.tvAcdt2w);
        tvMjrIssue2w = view.findViewById(R.id.tvMjrIssue2w);

        ivVehType2W = view.findViewById(R.id.ivSelectVehType2W);
        ivYearOfManuf2W = view.findViewById(R.id.ivSelectYearOfManuf2W);
        ivMake2W = view.findViewById(R.id.ivSelectMake2W);
        ivModel2W = view.findViewById(R.id.ivSelectModel2W);
        ivVariant2W = view.findViewById(R.id.ivSelectVariant2W);
        ivFeatur2W = view.findViewById(R.id.ivSelectFeatur2W);
        ivColor2W = view.findViewById(R.id.ivSelectColor2W);
        ivTRMN2W = view.findViewById(R.id.ivSelectTRMN2W);
        ivFuel2W = view.findViewById(R.id.ivSelectFuel2W);
        ivVehRegMth2w = view.findViewById(R.id.ivSelectVehRegMth2w);
        ivNoofOwners2W = view.findViewById(R.id.ivSelectNoofOwners2W);
        ivAcdt2w = view.findViewById(R.id.ivSelectAcdt2w);
        ivMjrIssue2w = view.findViewById(R.id.ivSelectMjrIssue2w);

        ivSelectLoc2W = view.findViewById(R.id.ivSelectLoc2W);

        ivTickLoc2W = view.findViewById(R.id.ivTickLoc2W);
        ivTickVehType2W = view.findViewById(R.id.ivTickVehType2W);
        ivTickYearOfManuf2W = view.findViewById(R.id.ivTickYearOfManuf2W);
        ivTickMake2W = view.findViewById(R.id.ivTickMake2W);
        ivTickModel2W = view.findViewById(R.id.ivTickModel2W);
        ivTickVariant2W = view.findViewById(R.id.ivTickVariant2W);
        ivTickFeatur2W = view.findViewById(R.id.ivTickFeatur2W);
        ivTickColor2W = view.findViewById(R.id.ivTickColor2W);
        ivTickTRMN2W = view.findViewById(R.id.ivTickTRMN2W);
        ivTickFuel2W = view.findViewById(R.id.ivTickFuel2W);
        ivTickVehRegMth2w = view.findViewById(R.id.ivTickVehRegMth2w);
        ivTickNoofOwners2W = view.findViewById(R.id.ivTickNoofOwners2W);
        ivTickAcdt2w = view.findViewById(R.id.ivTickAcdt2w);
        ivTickMjrIssue2w = view.findViewById(R.id.ivTickMjrIssue2w);

        etOdoReading2W = view.findViewById(R.id.etOdoReading2W);
        etVehRegNumber2W = view.findViewById(R.id.etVehRegNumber2W);
        etOwnerName2w = view.findViewById(R.id.etOwnerName2w);
        etChassisNumber2W = view.findViewById(R.id.etChassisNumber2W);
        etEngineNumber2W = view.findViewById(R.id.etEngineNumber2W);
        etVehSummary2w = view.findViewById(R.id.etVehSummary2w);
        etEngineCC2W = view.findViewById(R.id.etEngineCC2W);
        ll_transporter_name=view.findViewById(R.id.lltransporter_name);
        ll_transporter_address=view.findViewById(R.id.lltransporter_address);
        ll_agent_name=view.findViewById(R.id.llagent_name);
        ll_agent_contact=view.findViewById(R.id.llagent_contact);
        ll_driver_contact_no=view.findViewById(R.id.lldriver_contact_no);
        ll_driver_imei_no=view.findViewById(R.id.lldriver_imei_no);
        ll_sim_no=view.findViewById(R.id.llsim_no);
        ll_fog_spot_light=view.findViewById(R.id.llfog_spot_light);
        ll_tool_set=view.findViewById(R.id.lltool_set);
        ll_Dent_Damage=view.findViewById(R.id.lldent_damage);
        ll_side_mirror=view.findViewById(R.id.llside_mirror);
        et_transporter_name=(EditText)view.findViewById(R.id.ettransporter_name);
        et_transporter_address=(EditText)view.findViewById(R.id.ettransporter_address);
        et_agent_name=(EditText)view.findViewById(R.id.etagent_name);
        et_agent_contact=(EditText)view.findViewById(R.id.etagent_contact);
        et_driver_contact_no=(EditText)view.findViewById(R.id.etdriver_contact_no);

        et_sim_no=(EditText)view.findViewById(R.id.etsim_no);
        tv_fog_spot_light=(TextView)view.findViewById(R.id.tvfog_spot_light);
        tv_tool_set=(TextView)view.findViewById(R.id.tvtool_set);
        tv_Dent_Damage=(TextView)view.findViewById(R.id.tvdent_damage);
        tv_side_mirror=(TextView)view.findViewById(R.id.tvside_mirror);
        tv_driver_imei_no=(TextView)view.findViewById(R.id.tvdriver_imei_no);
        iv_driver_imei_no=(ImageView)view.findViewById(R.id.ivSelectdriver_imei_no);
        iv_fog_spot_light=(ImageView)view.findViewById(R.id.ivSelectfog_spot_light);
        iv_tool_set=(ImageView)view.findViewById(R.id.ivSelecttool_set);
        iv_Dent_Damage=(ImageView)view.findViewById(R.id.ivSelectdent_damage);
        iv_side_mirror=(ImageView)view.findViewById(R.id.ivSelectside_mirror);
        ivTick_driver_imei_no=(ImageView)view.findViewById(R.id.ivTickdriver_imei_no);
        ivTick_fog_spot_light=(ImageView)view.findViewById(R.id.ivTickfog_spot_light);
        ivTick_tool_set=(ImageView)view.findViewById(R.id.ivTicktool_set);
        ivTick_side_mirror=(ImageView)view.findViewById(R.id.ivTickside_mirror);
        div_transporter_name=(TextView)view.findViewById(R.id.div_transporter_name);
        div_transporter_address=(TextView)view.findViewById(R.id.div_transporter_address);
        div_agent_name=(TextView)view.findViewById(R.id.div_agent_name);
        div_agent_contact=(TextView)view.findViewById(R.id.div_agent_contact);
        div_driver_contact_no=(TextView)view.findViewById(R.id.div_driver_contact_no);
        div_driver_imei_no=(TextView)view.findViewById(R.id.div_driver_imei_no);
        div_sim_no=(TextView)view.findViewById(R.id.div_sim_no);
        div_fog_spot_light=(TextView)view.findViewById(R.id.div_fog_spot_light);
        div_tool_set=(TextView)view.findViewById(R.id.div_tool_set);
        div_Dent_Damage=(TextView)view.findViewById(R.id.div_dent_damage);
        div_side_mirror=(TextView)view.findViewById(R.id.div_side_mirror);
        llVehiRegis = view.findViewById(R.id.llVehiRegis);
        llDamageOcc = view.findViewById(R.id.llDamageOcc);
        llInterInclSeat = view.findViewById(R.id.llInterInclSeat);
        llVehiKey = view.findViewById(R.id.llVehiKey);
        llSpareTyre = view.findViewById(R.id.llSpareTyre);
        llAirCond = view.findViewById(R.id.llAirCond);
        llToolBox = view.findViewById(R.id.llToolBox);
        tvVehiRegis = view.findViewById(R.id.tvVehiRegis);
        tvDamageOcc	= view.findViewById(R.id.tvDamageOcc);
        tvInterInclSeat	= view.findViewById(R.id.tvInterInclSeat);
        tvVehiKey = view.findViewById(R.id.tvVehiKey);
        tvSpareTyre = view.findViewById(R.id.tvSpareTyre);
        tvAirCond = view.findViewById(R.id.tvAirCond);
        tvToolBox = view.findViewById(R.id.tvToolBox);
        tvBVehiRegis = view.findViewById(R.id.tvBVehiRegis);
        tvBDamageOcc	= view.findViewById(R.id.tvBDamageOcc);
        tvBInterInclSeat	= view.findViewById(R.id.tvBInterInclSeat);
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
        ivTickDamageOcc		= view.findViewById(R.id.ivTickDamageOcc);
        ivTickInterInclSeat		= view.findViewById(R.id.ivTickInterInclSeat);
        ivTickVehiKey = view.findViewById(R.id.ivTickVehiKey);
        ivTickSpareTyre		= view.findViewById(R.id.ivTickSpareTyre);
        ivTickAirCond = view.findViewById(R.id.ivTickAirCond);
        ivTickToolBox = view.findViewById(R.id.ivTickToolBox);

        // When strIs_gps is not "1", the transporter, agent, driver, device and accessory rows and
        // their dividers are all hidden. jsonMake and jsonToText skip the same il_ fields under
        // the same test, so the three places must change together.
        if(!Mainscreen.strIs_gps.equals("1")){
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
        // The seven condition rows and their tvB* views appear only for one fixed company name
        // with strVehiType "2". The same test guards the mf_ keys in jsonMake and jsonToText.
        if (Mainscreen.strComp_Name.equals("Mahindra & Mahindra Financial Services Ltd") && Mainscreen.strVehiType.equals("2")) {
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

        // Passes the text, arrow and tick views of the year, make, model and variant rows to
        // StepTwoMMVSelectionHelper, with "1" as its first argument, the same value this class
        // sends as vehicle_cat and vehi_category. onClickLis sets no listeners on these four rows.
        new StepTwoMMVSelectionHelper("1", llYearOfManuf2W, tvYearOfManuf2W, ivYearOfManuf2W, ivTickYearOfManuf2W,
                llMake2W, tvMake2W, ivMake2W, ivTickMake2W, llModel2W, tvModel2W, ivModel2W, ivTickModel2W,
                llVariant2W, tvVariant2W, ivVariant2W, ivTickVariant2W,getActivity()).initialize();

        // Listeners are attached before the prefill further down, so values written during prefill
        // already pass through the watchers.
        onClickLis();

        // Gives live feedback on the odometer while the user types, using a short toast instead of
        // an alert. Text that does not parse, including too many digits, leaves the value at 0 and
        // the normal colour, so the Next handler remains the final check.
        etOdoReading2W.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                try {
                    int odometerReading = 0;

                    try {
                        odometerReading = Integer.parseInt(s.toString());
                    }catch(Exception e){
                        Log.e(TAG, "onCreateView: ");
                    }
                    // Example: typing 500001 turns the text red and shows the toast. Deleting the
                    // last digit gives 50000, which restores the hint colour.
                    if (odometerReading > 500000) {
                        etOdoReading2W.setTextColor(Color.RED);
                        UtilsAI.Companion.showToastShort(getActivity(),"Odometer reading should be below 500000");
                        return;
                    }
                    else {
                        etOdoReading2W.setTextColor(getResources().getColor(com.talmeria.aiviewcamera.R.color.hint_color));
                    }
                }
                catch (Exception e)
                {
                    Log.e(TAG, "onTextChanged: ");
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
            }

        });

        // Cleared before prefill so a device number from an earlier lead cannot carry over.
        // jsonToText restores it from saved data when GPS is on.
        Mainscreen.strDeviceIMIE = "";
        // Prefill runs after the listeners are attached, so setting the odometer text here fires
        // the odometer watcher and colours the field to match the saved value.
        prefillDataIfAvailable();
        // These Mainscreen client values are applied after prefill, so they overwrite whatever
        // saved data put in the registration, engine, chassis and owner fields.
        etVehRegNumber2W.setText(Mainscreen.strClientRegNo);
        etEngineNumber2W.setText(Mainscreen.strClientEngineNo);
        etChassisNumber2W.setText(Mainscreen.strClientChassisNo);
        etOwnerName2w.setText(Util.isValid(Mainscreen.strClientCustName));

        // Stores "1" under the key "stepDetail" through Util.setvalueAgainstKey each time the view
        // is built.
        Util.setvalueAgainstKey(activity,"stepDetail","1");

        // A manufacture year already known in Mainscreen is applied through UtilMethods.setLabel
        // with the row's text, arrow and tick views. It runs after prefill, so it replaces any
        // saved year.
        if(!Mainscreen.strManufactYear.equalsIgnoreCase(""))
        {
            UtilMethods.Companion.setLabel(Mainscreen.strManufactYear,tvYearOfManuf2W, ivYearOfManuf2W, ivTickYearOfManuf2W);
        }}

    /**
     * Asks PrefillHelper for saved data for this step, passing the jsonMakeforFields request and
     * the keys "step2_json" and "step2final". An empty result leaves the form unchanged. Any
     * exception, including text that is not valid JSON, is printed and otherwise ignored.
     */
    private void prefillDataIfAvailable() {

        try {
            String PeakDropJson = PrefillHelper.getInstance().
                    readDataForGivenStep(getActivity(),"step2_json",jsonMakeforFields(),"step2final");

            if (!PeakDropJson.isEmpty()) {
                JSONObject jsonObject = new JSONObject(PeakDropJson);
                jsonToText(jsonObject);
            }

        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    //On click Listener
    public void onClickLis() {

        // A status request is sent whenever characters are inserted into the device field (count
        // greater than 0). Clearing the field inserts nothing, so it sends no request.
        tv_driver_imei_no.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (count>0)
                {
                    WebServicesCall.webCall(getActivity(), getContext(), jsonMakeforDeviceStatus(), "GetDevicesStatus");
                }

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // Fog and spot light choices come from a string array resource. jsonMake maps the chosen
        // label to a numeric code through a chain of replace calls.
        ll_fog_spot_light.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String[] arrStatus = getResources().getStringArray(R.array.spot_light_array);
                Util.setAlertDialogSearch(tv_fog_spot_light, iv_fog_spot_light,ivTick_fog_spot_light,getContext(), getActivity(), getResources().getString(R.string.fog_spot_light), arrStatus);
            }
        });

        ll_tool_set.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // These labels must match the replace calls in jsonMake and jsonToText, which map
                // "Not Available" to 2 and "Available" to 1. "Not Available" is replaced first, so
                // its trailing "Available" never becomes "Not 1".
                String[] arrStatus = { "Available", "Not Available"};
                Util.setAlertDialogSearch(tv_tool_set, iv_tool_set,ivTick_tool_set, getContext(), getActivity(), getResources().getString(R.string.tool_set), arrStatus);
            }

        });
        ll_Dent_Damage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The order of these labels matches the codes 1 to 5 that jsonMake assigns, so
                // Front is 1 and "No Dent or Damage" is 5.
                String[] arrStatus = { "Front", "Rear", "Left Side", "Right Side","No Dent or Damage"};
                Util.setAlertDialogSearch(tv_Dent_Damage, iv_Dent_Damage, iv_Dent_Damage, getContext(), getActivity(), getResources().getString(R.string.dent_damage), arrStatus);
            }
        });

        ll_side_mirror.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Codes 1 to 4 in jsonMake follow this order. Here "Not Available" is 4, while the
                // tool set uses 2 and the fog light uses 3, so each field keeps its own table.
                String[] arrStatus = { "Both Mirror Available", "Only Right mirror Available", "Only Left mirror Available", "Not Available"};
                Util.setAlertDialogSearch(tv_side_mirror, iv_side_mirror,ivTick_side_mirror, getContext(), getActivity(), getResources().getString(R.string.side_mirror), arrStatus);
            }
        });

        // Options come from Util.getVehicleType. getVehiType recognises only Motorcycle, Scooter,
        // Superbike and Moped, so any other label is sent as an empty code.
        llVehType2W.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                Util.setAlertDialogSearch(tvVehType2W, ivVehType2W, ivTickVehType2W, getContext(), getActivity(), getResources().getString(R.string.vehicle_type), Util.getVehicleType);

            }
        });

        // Each tap requests the location list from the server with the token-only body.
        // loadLocationCV is the static method that shows a name and value list in this row.
        llLoc2W.setOnClickListener(v -> {

            view=v;
            WebServicesCall.webCall(getActivity(),getContext(), jsonMakeforLocation(),"Location");

        });

        // Requests the device list with the same token-only body used for locations, under the
        // "GetDevices" name. loadDeviceIMIE shows a name and value list in the device field.
        ll_driver_imei_no.setOnClickListener(v -> {

            view=v;
            WebServicesCall.webCall(getActivity(),getContext(), jsonMakeforLocation(),"GetDevices");

        });


        // The chosen colour text is sent unchanged as "color" by jsonMake.
        llColor2W.setOnClickListener(v -> Util.setAlertDialogSearch(tvColor2W, ivColor2W, ivTickColor2W, getContext(), getActivity(), getResources().getString(R.string.color), Util.getColor));


        // The labels from Util.get2wTransmission must be among the three that getGearCode
        // recognises; any other label is sent as an empty transmission code.
        llTRMN2W.setOnClickListener(view -> Util.setAlertDialogSearch(
                tvTRMN2W, ivTRMN2W, ivTickTRMN2W, getContext(), getActivity(), getResources().getString(R.string.transmission), Util.get2wTransmission));

        llFuel2W.setOnClickListener(view -> Util.setAlertDialogSearch(tvFuel2W, ivFuel2W, ivTickFuel2W, getContext(), getActivity(), getResources().getString(R.string.fuel), Util.get2wFuel));

        // Opens setDate, which writes the picked month and year as MM/yyyy into the registration
        // month row and marks it ticked.
        llVehRegMth2w.setOnClickListener(view -> setDate(getActivity(),tvVehRegMth2w, ivVehRegMth2w, ivTickVehRegMth2w));

        // An owner count chosen as "5+" is sent as "6" by jsonMake, and jsonToText shows "6" as
        // "5+" again.
        llNoofOwners2W.setOnClickListener(view -> Util.setAlertDialogSearch(
                tvNoofOwners2W, ivNoofOwners2W, ivTickNoofOwners2W, getContext(), getActivity(), getResources().getString(R.string.no_of_owners), Util.getOwners));

        llEngCC2W.setOnClickListener(view -> {

        });

        // Yes or No is converted to a number through UtilMethods.getYesNoNumber when sending and
        // back through getYesNoText when prefilling.
        llAcdt2w.setOnClickListener(view -> Util.setAlertDialogSearch(tvAcdt2w, ivAcdt2w, ivTickAcdt2w, getContext(), getActivity(), getResources().getString(R.string.Accident), Util.getYesNo));

        // Major issues use Util.setAlertDialogCheck instead of the search list, and jsonMake sends
        // the resulting text unchanged.
        llMjrIssue2w.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Util.setAlertDialogCheck(tvMjrIssue2w, ivMjrIssue2w, ivTickMjrIssue2w, getContext(), getActivity(), getResources().getString(R.string.major_issues), Util.getMajorIssues);
            }
        });

        // The seven condition rows use fixed option lists. jsonMake codes the Yes/No answers
        // through getYesNoNumber and the others through ordered replace calls.
        llVehiRegis.setOnClickListener(view -> {
            String[] arrStatus = { "Yes", "No"};
            Util.setAlertDialogSearch(tvVehiRegis, ivSelectVehiRegis, ivTickVehiRegis, getContext(), getActivity(), "Vehicle Registred", arrStatus);
        });

        // The order here matches codes 1, 2 and 3 in jsonMake. No label contains another, so the
        // replace chain maps each one exactly.
        llDamageOcc.setOnClickListener(view -> {
            String[] arrStatus = { "Total Damage", "Partial Damage", "No Damage"};
            Util.setAlertDialogSearch(tvDamageOcc, ivSelectDamageOcc, ivTickDamageOcc, getContext(), getActivity(), "The extent of Damage Occurred", arrStatus);
        });

        // Good, Average and Bad become 1, 2 and 3 when sent, and are restored from those codes
        // when prefilling.
        llInterInclSeat.setOnClickListener(view -> {
            String[] arrStatus = { "Good", "Average","Bad"};
            Util.setAlertDialogSearch(tvInterInclSeat, ivSelectInterInclSeat, ivTickInterInclSeat, getContext(), getActivity(), "Condition of the interiors including the seats", arrStatus);
        });

        llVehiKey.setOnClickListener(view -> {
            String[] arrStatus = { "Yes", "No"};
            Util.setAlertDialogSearch(tvVehiKey, ivSelectVehiKey, ivTickVehiKey, getContext(), getActivity(), "Vehicle Key", arrStatus);
        });

        llSpareTyre.setOnClickListener(view -> {
            String[] arrStatus = { "Yes", "No"};
            Util.setAlertDialogSearch(tvSpareTyre, ivSelectSpareTyre, ivTickSpareTyre, getContext(), getActivity(), "Spare Tyre", arrStatus);
        });

        llAirCond.setOnClickListener(view -> {
            String[] arrStatus = { "Yes", "No"};
            Util.setAlertDialogSearch(tvAirCond, ivSelectAirCond, ivTickAirCond, getContext(), getActivity(), "Air Conditioner", arrStatus);
        });

        llToolBox.setOnClickListener(view -> {
            String[] arrStatus = { "Yes", "No"};
            Util.setAlertDialogSearch(tvToolBox, ivSelectToolBox, ivTickToolBox, getContext(), getActivity(), "Tool Box", arrStatus);
        });

    }

    /**
     * Builds a body holding only the access token read from the stored key "accessToken". It is
     * shared by the Location and GetDevices calls. A JSONException is logged, and the object is
     * returned as far as it was built.
     */
    public JSONObject jsonMakeforLocation()
    {
        JSONObject object_new = new JSONObject();
        try {
            object_new.put("access_token", Util.getstringvaluefromkey(getActivity(), "accessToken"));
        } catch (JSONException e) {
            Log.e(TAG, "" + e.getMessage());
        }
        return object_new;
    }


    /**
     * Maps a transmission label to its code, for example "Automatic" to "2". Unknown text,
     * including an empty label, gives "". getGearText is the inverse, so the two tables must
     * change together.
     */
    static private String getGearCode(final String strgear){

        switch (strgear) {

            case "Manual Gear Shift":
                return "1";

            case "Automatic":
                return "2";

            case "Gear without clutch":
                return "3";

            default:
                return "";

        }
    }

    /**
     * Inverse of getGearCode, used by jsonToText. For example "3" shows as "Gear without clutch",
     * and an unknown or missing code shows as empty text.
     */
    static private String getGearText(final String strgear){

        switch (strgear) {

            case "1":
                return "Manual Gear Shift";

            case "2":
                return "Automatic";

            case "3":
                return "Gear without clutch";

            default:
                return "";

        }
    }

    /**
     * Maps a vehicle-type label to its code, for example "Scooter" to "2". Any other label leaves
     * the result at "", and that empty code is what jsonMake then sends.
     */
    public static String getVehiType(final String str_Vehi_type) {
        String str_type = "";

        switch (str_Vehi_type) {
            case "Motorcycle":

                str_type = "1";
                break;

            case "Scooter":
                str_type = "2";
                break;

            case "Superbike":

                str_type = "3";
                break;

            case "Moped":
                str_type = "4";
                break;

        }

        return str_type;
    }

    /**
     * Inverse of getVehiType for prefill. For example "4" shows as "Moped", and an unknown code
     * gives an empty label.
     */
    public static String getVehiTypeText(final String VehiType)
    {
        String VehiText = "";
        switch (VehiType) {
            case "1":
                VehiText = "Motorcycle";
                break;
            case "2":
                VehiText = "Scooter";
                break;
            case "3":
                VehiText = "Superbike";
                break;
            case "4":
                VehiText = "Moped";
                break;

        }

        return VehiText;
    }

    /**
     * Maps an inspection-location label to a code from "1" to "16". The match is exact and
     * case-sensitive, so "Police Station" gives "4" but "POLICE STATION" gives "".
     */
    public String getVehiInsLoc(final String VehiLocation) {
        String alretDialogValue = "";

        switch (VehiLocation) {

            case "Yard":
                alretDialogValue = "1";
                break;

            case "Resident":
                alretDialogValue = "2";
                break;
            case "RTO":
                alretDialogValue = "3";
                break;
            case "Police Station":
                alretDialogValue = "4";
                break;

            case "HIGHWAY":
                alretDialogValue = "5";
                break;
            case "CUSTOMER OFFICE":
                alretDialogValue = "6";
                break;
            case "CUSTOMER COUSIN PLACE":
                alretDialogValue = "7";
                break;
            case "PUBLIC OFFICE":
                alretDialogValue = "8";
                break;
            case "NEW CAR SHOWROOM":
                alretDialogValue = "9";
                break;
            case "DEALER OFFICE":
                alretDialogValue = "10";
                break;
            case "COURT":
                alretDialogValue = "11";
                break;
            case "SERVICE STATION":
                alretDialogValue = "12";
                break;
            case "LOCAL MECHANIC SHOP":
                alretDialogValue = "13";
                break;
            case "CLIENT OFFICE":
                alretDialogValue = "14";
                break;
            case "SHOPPING MALL":
                alretDialogValue = "15";
                break;
            case "OTHERS":
                alretDialogValue = "16";
                break;
        }


        return alretDialogValue;

    }

    /**
     * Request body for prefillDataIfAvailable: the access token, vehicle_cat "1" and the current
     * Mainscreen lead id.
     */
    public JSONObject jsonMakeforFields()
    {
        JSONObject object = new JSONObject();

        try {
            object.put("access_token", Util.getstringvaluefromkey(getActivity(), "accessToken"));
            object.put("vehicle_cat", "1");
            object.put("lead_id", Mainscreen.strLeadId);
        } catch (JSONException e) {
            Log.e(TAG, "" + e.getMessage());
        }

        return object;
    }


    /**
     * Reads every form widget into the step2 request and converts the labels to codes for vehicle
     * type, transmission, fuel, owners, accident and the GPS and condition fields. The conditional
     * keys are added under the same strIs_gps and company tests that control their rows'
     * visibility. A JSONException is logged and the partly filled object is still returned. A
     * missing variant tag makes toString throw a NullPointerException, which reaches the Next
     * handler's catch instead.
     */
    public JSONObject jsonMake() {
        JSONObject object = new JSONObject();
        try {
            object.put("access_token", Util.getstringvaluefromkey(getActivity(), "accessToken"));
            object.put("vehi_type",getVehiType(tvVehType2W.getText().toString()));
            object.put("manufact_mon_year",tvYearOfManuf2W.getText().toString());
            object.put("make_name", tvMake2W.getText().toString());
            object.put("model_name",tvModel2W.getText().toString());
            object.put("variant_name",tvVariant2W.getText().toString());
            // The variant code travels in the view's tag, separate from its visible name.
            // jsonToText restores both the name and the tag.
            object.put("variant",tvVariant2W.getTag().toString());
            // reg_location comes from Mainscreen.strLocation, not from the location row's text.
            // jsonToText sets both from the saved id.
            object.put("reg_location",Mainscreen.strLocation);
            object.put("color",tvColor2W.getText().toString());
            object.put("transmission",getGearCode(tvTRMN2W.getText().toString()));
            object.put("odo_mtr",etOdoReading2W.getText().toString().trim());
            object.put("fuel",UtilMethods.Companion.getFuelCode2W(tvFuel2W.getText().toString()));
            object.put("reg_number",etVehRegNumber2W.getText().toString().trim());
            object.put("reg_year_mon",tvVehRegMth2w.getText().toString());
            // Example: "5+" is sent as "6", and any other owner count is sent as shown.
            object.put("owners",tvNoofOwners2W.getText().toString().replace("5+","6"));
            object.put("owner_name",etOwnerName2w.getText().toString().trim());
            object.put("engine_cc",etEngineCC2W.getText().toString().trim());
            object.put("chassis_number",etChassisNumber2W.getText().toString().trim());
            object.put("engine_number",etEngineNumber2W.getText().toString().trim());
            object.put("accident",UtilMethods.Companion.getYesNoNumber(tvAcdt2w.getText().toString()));
            object.put("major_issues",tvMjrIssue2w.getText().toString());
            object.put("vehicle_summary",etVehSummary2w.getText().toString().trim());
            object.put("lead_id",Mainscreen.strLeadId);
            object.put("vehi_category","1");
            if(Mainscreen.strIs_gps.equals("1"))
            {
                object.put("il_transporter_name",et_transporter_name.getText().toString().trim());
                object.put("il_transporter_address",et_transporter_address.getText().toString().trim());
                object.put("il_agent_name",et_agent_name.getText().toString().trim());
                object.put("il_agent_contact",et_agent_contact.getText().toString().trim());
                object.put("il_driver_contact_no",et_driver_contact_no.getText().toString().trim());
                // The device number is taken from Mainscreen.strDeviceIMIE, not from the device
                // field's text.
                object.put("il_driver_imei_no",Mainscreen.strDeviceIMIE);
                object.put("il_sim_no",et_sim_no.getText().toString().trim());
                // The order of the replace calls matters. "Not Working" becomes "2" before
                // "Working" is replaced, so it never turns into "Not 1"; "Working" alone gives
                // "1".
                object.put("il_fog_spot_light",tv_fog_spot_light.getText().toString().trim().replace("Not Working","2").replace("Working","1").replace("Not Available","3"));
                object.put("il_tool_set",tv_tool_set.getText().toString().trim().replace("Not Available","2").replace("Available","1"));
                // Each label maps to 1 to 5 in the order of the dent and damage pick-list. For
                // example, "Left Side" gives "3".
                object.put("il_Dent_Damage",tv_Dent_Damage.getText().toString().trim().replace("Front","1").replace("Rear","2").replace("Left Side","3").replace("Right Side","4").replace("No Dent or Damage","5"));
                // Whole labels are replaced before any shorter one could match. For example, "Only
                // Left mirror Available" gives "3" and "Not Available" gives "4".
                object.put("il_side_mirror",tv_side_mirror.getText().toString().trim().replace("Both Mirror Available","1").replace("Only Right mirror Available","2").replace("Only Left mirror Available","3").replace("Not Available","4"));
            }
            // Same company and vehicle-type test as in initView. The mf_ keys are present only
            // when the condition rows were shown.
            if (Mainscreen.strComp_Name.equals("Mahindra & Mahindra Financial Services Ltd") && Mainscreen.strVehiType.equals("2")) {
                object.put("mf_vehicle_registred", UtilMethods.Companion.getYesNoNumber(tvVehiRegis.getText().toString()));
                // Example: "Partial Damage" is sent as "2". An unchosen row sends an empty string.
                object.put("mf_damage_occurred", tvDamageOcc.getText().toString().replace("Total Damage","1").replace("Partial Damage","2").replace("No Damage","3"));
                object.put("mf_interiors_condition", tvInterInclSeat.getText().toString().replace("Good", "1").replace("Average", "2").replace("Bad", "3"));
                object.put("mf_vehicle_key", UtilMethods.Companion.getYesNoNumber(tvVehiKey.getText().toString()));
                object.put("mf_spare_tyre", UtilMethods.Companion.getYesNoNumber(tvSpareTyre.getText().toString()));
                object.put("mf_air_conditioner", UtilMethods.Companion.getYesNoNumber(tvAirCond.getText().toString()));
                object.put("mf_tool_box", UtilMethods.Companion.getYesNoNumber(tvToolBox.getText().toString()));
            }
        } catch (JSONException e) {
            Log.e(TAG, "" + e.getMessage());
        }
        return object;
    }

    /**
     * Body for the GetDevicesStatus call: the token plus the text in the device field at the
     * moment the watcher fires.
     */
    public JSONObject jsonMakeforDeviceStatus() {
        JSONObject object = new JSONObject();
        try {
            object.put("access_token", Util.getstringvaluefromkey(getActivity(), "accessToken"));
            object.put("imei",tv_driver_imei_no.getText().toString());
        } catch (JSONException e) {
            Log.e(TAG, "" + e.getMessage());
        }
        return object;
    }

    /**
     * Static entry that shows a name and value pick-list in the location row. It uses the context,
     * activity and resources cached by initView, so it must not run before a view has been
     * initialised.
     */
    public static void loadLocationCV(String[] arrName, final String[] arrValue) {
        Util.setAlertDialogSearch(tvLoc2W, ivSelectLoc2W, ivTickLoc2W, context, activity, res.getString(R.string.location), arrName, arrValue);
    }

    /**
     * Fills the features row, which initView keeps hidden in this form.
     */
    public static void loadFutures(String[] arrName, final String[] arrValue) {
        Util.setAlertDialogSearch(tvFeatur2W, ivFeatur2W, ivTickFeatur2W, context, activity, "Features", arrName, arrValue);
    }
    /**
     * Shows the device list in the device field. A pick that inserts text fires that field's
     * watcher, which requests the device status.
     */
    public static void loadDeviceIMIE(String[] arrName, final String[] arrValue) {
        Util.setAlertDialogSearch(tv_driver_imei_no, iv_driver_imei_no, ivTick_driver_imei_no, context, activity, res.getString(R.string.device_imie), arrName, arrValue);
    }

    /**
     * Any string other than "success" clears the chosen device and its stored number, shows the
     * select arrow again, hides the tick and alerts the user. "success" leaves everything
     * unchanged. A null argument throws when equals is called on it.
     */
    public static void loadDeviceIMIEStatus(String str) {
        if (str.equals("success"))
        {
        }
        else
        {
            Mainscreen.strDeviceIMIE = "";
            // Clearing the text inserts no characters, so the device field's watcher does not send
            // another status request.
            tv_driver_imei_no.setText("");
            iv_driver_imei_no.setVisibility(View.VISIBLE);
            ivTick_driver_imei_no.setVisibility(View.GONE);
            Util.alertMessage(activity,"Device not activated");
        }
    }

    /**
     * Replaces the content of R.id.frame with a new step-three fragment through the cached
     * manager. No back-stack entry is added, so pressing Back does not undo this transaction.
     */
    public static  void loadNextCV()
    {
        RetailTwoValuationStepThree frgOne = new RetailTwoValuationStepThree();
        FragmentTransaction fragmentTransaction = fragmentM.beginTransaction();
        fragmentTransaction.replace(R.id.frame, frgOne);
        fragmentTransaction.commit();
    }

    /**
     * Opens a month-and-year picker for the given row, with the maximum date set to now. On OK it
     * writes MM/yyyy, hides ivName and shows ivTickName. The dialog cannot be dismissed by tapping
     * outside it. The isoktorepo flag makes onDateSet write only after OK.
     */
    public static void setDate(Activity contact, TextView tvName, ImageView ivName, ImageView ivTickName) {
        myCalendar = Calendar.getInstance();
        final DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                // Only the OK handler sets the flag. Any other call to this listener writes
                // nothing and just resets the flag.
                if(isoktorepo) {
                    myCalendar.set(Calendar.YEAR, year);
                    myCalendar.set(Calendar.MONTH, monthOfYear);
                    myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

                    // Worked example: March arrives as monthOfYear 2, so the month text is "3",
                    // length 1, and it is padded to "03". December gives "12" and stays unpadded.
                    int isMonth = String.valueOf(monthOfYear + 1).length();
                    int isDay = String.valueOf(dayOfMonth).length();

                    String strMonth = String.valueOf(monthOfYear + 1);
                    String strDay = String.valueOf(dayOfMonth);

                    if (isMonth == 1) {
                        strMonth = "0" + String.valueOf(monthOfYear + 1);
                    }

                    if (isDay == 1) {
                        strDay = String.valueOf(dayOfMonth);
                    }

                    // The day is dropped. A pick of 15 March 2019 yields "03/2019".
                    strDate = strMonth+ "/" + year;
                    tvName.setText(strDate);
                    ivName.setVisibility(View.GONE);
                    ivTickName.setVisibility(View.VISIBLE);
                }
                // Reset after every call, so a later date set without OK writes nothing.
                isoktorepo = false;
            }
        };

        // The initial year, month and day are fixed values, and the month is zero-based as in
        // Calendar.
        final DatePickerDialog datePickerDialog = new DatePickerDialog(contact, date,2014, 1, 24);

        // Hides the day spinner so only month and year can be picked
        try {
            // Finds the private mDatePicker and mDaySpinner fields by reflection. If either name
            // is absent in the platform's classes, nothing is hidden. Any reflection error is only
            // logged, and the full picker is shown.
            Field[] datePickerDialogFields = datePickerDialog.getClass().getDeclaredFields();
            for (Field datePickerDialogField : datePickerDialogFields) {
                if (datePickerDialogField.getName().equals("mDatePicker")) {
                    datePickerDialogField.setAccessible(true);
                    DatePicker datePicker = (DatePicker) datePickerDialogField.get(datePickerDialog);
                    Field[] datePickerFields = datePickerDialogField.getType().getDeclaredFields();
                    for (Field datePickerField : datePickerFields) {
                        Log.i("test", datePickerField.getName());
                        if ("mDaySpinner".equals(datePickerField.getName())) {
                            datePickerField.setAccessible(true);
                            Object dayPicker = datePickerField.get(datePicker);
                            ((View) dayPicker).setVisibility(View.GONE);
                        }
                    }
                }
            }
        } catch (Exception ex) {
            Log.e(TAG, ""+ex.getMessage());
        }

        // Cancel closes the dialog and clears the flag, so no date is written.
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
            @Override
            public void onClick(DialogInterface dialog, int which) {

                // The value -1 is DialogInterface.BUTTON_POSITIVE. The flag is set first, then
                // onDateSet is called directly with the picker's current values, which is the only
                // path that writes the date.
                if (which == -1) {
                    isoktorepo = true;
                    DatePicker datePicker = datePickerDialog.getDatePicker();
                    date.onDateSet(datePicker, datePicker.getYear(),
                            datePicker.getMonth(),
                            datePicker.getDayOfMonth());
                }
            }
        });

        // Future months cannot be picked because the maximum date is the current time.
        datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());

        // Not cancelable, so the dialog closes only through the Cancel or OK buttons.
        datePickerDialog.setCancelable(false);
        datePickerDialog.show();
    }


    /**
     * Writes a saved step2 object back into the widgets and reverses jsonMake's codes for vehicle
     * type, transmission, fuel, owners, accident and the GPS and condition fields. Missing keys
     * read as empty through optString. Every main row is marked filled, with its arrow hidden and
     * its tick shown, whichever keys were present. Any exception, for example from a widget not
     * yet bound, is logged and stops the rest of the fill.
     */
    public static void jsonToText(JSONObject obj){
        try {
            Log.e(TAG, "jsonToText "+ obj.toString() );
            tvVehType2W.setText(getVehiTypeText(obj.optString("vehi_type")));
            tvYearOfManuf2W.setText(obj.optString("manufact_mon_year"));
            tvMake2W.setText(obj.optString("make_name"));
            tvModel2W.setText(obj.optString("model_name"));
            tvVariant2W.setText(obj.optString("variant_name"));
            tvVariant2W.setTag(obj.optString("variant"));
            // The saved reg_location is an id. The visible name comes from dbAdapter, and the id
            // goes into Mainscreen.strLocation, which jsonMake sends back.
            tvLoc2W.setText(dbAdapter.getMasterCityName(obj.optString("reg_location")));
            Mainscreen.strLocation = obj.optString("reg_location");
            tvColor2W.setText(obj.optString("color"));
            // An unknown or missing transmission code shows as empty text, because getGearText
            // returns "" for it.
            tvTRMN2W.setText(getGearText(obj.optString("transmission")));
            etOdoReading2W.setText(obj.optString("odo_mtr"));
            tvFuel2W.setText(UtilMethods.Companion.getFuelText2W(obj.optString("fuel")));
            etVehRegNumber2W.setText(obj.optString("reg_number"));
            tvVehRegMth2w.setText(obj.optString("reg_year_mon"));
            // Example: a saved "6" shows as "5+", and other counts show as saved.
            tvNoofOwners2W.setText(obj.optString("owners").replace("6", "5+"));
            etOwnerName2w.setText(obj.optString("owner_name"));
            etEngineCC2W.setText(obj.optString("engine_cc"));
            etChassisNumber2W.setText(obj.optString("chassis_number"));
            etEngineNumber2W.setText(obj.optString("engine_number"));
            tvAcdt2w.setText(UtilMethods.Companion.getYesNoText(obj.optString("accident")));
            tvMjrIssue2w.setText(obj.optString("major_issues"));
            etVehSummary2w.setText(obj.optString("vehicle_summary"));

            // Hides every select arrow, including those of the hidden features row and the
            // location row. The next call shows the matching ticks.
            UtilMethods.Companion.setGoneStatus(ivVehType2W,ivYearOfManuf2W,ivMake2W,ivModel2W,ivVariant2W,ivFeatur2W,ivSelectLoc2W,ivColor2W,ivTRMN2W,ivFuel2W,ivVehRegMth2w,ivNoofOwners2W,ivAcdt2w,ivMjrIssue2w);
            UtilMethods.Companion.setVisibleStatus(ivTickVehType2W,ivTickYearOfManuf2W,ivTickMake2W,ivTickModel2W,ivTickVariant2W,ivTickFeatur2W,ivTickLoc2W,ivTickColor2W,ivTickTRMN2W,ivTickFuel2W,ivTickVehRegMth2w,ivTickNoofOwners2W,ivTickAcdt2w,ivTickMjrIssue2w);
            if(Mainscreen.strIs_gps.equals("1"))
            {
                et_transporter_name.setText(obj.optString("il_transporter_name"));
                et_transporter_address.setText( obj.optString("il_transporter_address"));
                et_agent_name.setText( obj.optString("il_agent_name"));
                et_agent_contact.setText( obj.optString("il_agent_contact"));
                et_driver_contact_no.setText( obj.optString("il_driver_contact_no"));
                // Restores the device number that initView cleared. The device field's text is not
                // set here, so its status watcher does not fire.
                Mainscreen.strDeviceIMIE=obj.optString("il_driver_imei_no");
                et_sim_no.setText( obj.optString("il_sim_no"));
                // Reverses jsonMake's mapping. "2" is replaced first and the labels contain no
                // digits, so "2" shows as "Not Working" and is not changed by the later
                // replacements.
                tv_fog_spot_light.setText( obj.optString("il_fog_spot_light").replace("2","Not Working").replace("1","Working").replace("3","Not Available"));
                tv_tool_set.setText( obj.optString("il_tool_set").replace("2","Not Available").replace("1","Available"));
                tv_Dent_Damage.setText( obj.optString("il_Dent_Damage").replace("1","Front").replace("2","Rear").replace("3","Left Side").replace("4","Right Side").replace("5","No Dent or Damage"));
                tv_side_mirror.setText( obj.optString("il_side_mirror").replace("1","Both Mirror Available").replace("2","Only Right mirror Available").replace("3","Only Left mirror Available").replace("4","Not Available"));
            }
            // Same company and vehicle-type test as in initView and jsonMake.
            if (Mainscreen.strComp_Name.equals("Mahindra & Mahindra Financial Services Ltd") && Mainscreen.strVehiType.equals("2")) {
                tvVehiRegis.setText(UtilMethods.Companion.getYesNoText(obj.optString("mf_vehicle_registred")));
                // Example: a saved "3" shows as "No Damage", and an empty value stays empty.
                tvDamageOcc.setText(obj.optString("mf_damage_occurred").replace("1","Total Damage").replace("2","Partial Damage").replace("3","No Damage"));
                tvInterInclSeat.setText(obj.optString("mf_interiors_condition").replace("1","Good").replace("2","Average").replace("3","Bad"));
                tvVehiKey.setText(UtilMethods.Companion.getYesNoText(obj.optString("mf_vehicle_key")));
                tvSpareTyre.setText(UtilMethods.Companion.getYesNoText(obj.optString("mf_spare_tyre")));
                tvAirCond.setText(UtilMethods.Companion.getYesNoText(obj.optString("mf_air_conditioner")));
                tvToolBox.setText(UtilMethods.Companion.getYesNoText(obj.optString("mf_tool_box")));
            }
        } catch (Exception e) {
            Log.e(TAG, ""+e.getMessage());
        }
    }
}
