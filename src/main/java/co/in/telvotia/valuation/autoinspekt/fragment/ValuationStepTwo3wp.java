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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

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

@SuppressWarnings({"ResultOfMethodCallIgnored", "unchecked"})
public class ValuationStepTwo3wp extends Fragment {
    // Log tag. getSimpleName reads the runtime class, so a subclass would log under its own name
    // rather than this one.
    String TAG = getClass().getSimpleName();
    Button btNext3Wp;
    // These are static so that the static jsonToText and the loader methods can write into them.
    // initView reassigns them on every creation, so they always point at the views of the newest
    // instance.
    static EditText etValPre3Wp, etOdoReading3Wp, etVehRegNumber3Wp, etChassisNo3Wp,
            etOwnerName3Wp, etEngNo3Wp, etVehSummary3Wp, etEngineCC;
    // Shared adapter taken from AISQLLiteAdapter.getInstance in initView. Every read in this class
    // opens it, queries and closes it again, so no method here leaves it open for the next one.
    public static AISQLLiteAdapter dbAdapter;
    // This is the only view injected by ButterKnife. It is bound in onCreateView and released
    // through unbinder in onDestroy; every other view is looked up by hand in initView.
    @BindView(R.id.tvPsgCpty3WpDivider)
    TextView tvPsgCpty3WpDivider;
    // Clickable rows. onClickLis attaches a picker, date dialog or web lookup to most of them, and
    // initView hides or shows the GPS group and the client-specific group as whole sets.
    LinearLayout llOwnerName3Wp, llVehRegisterNo3Wp,
            llChassisNo3Wp, llEngNo3Wp, llValPre3Wp, llPsgCpty3Wp,
            llClientType3Wp, llClientName3Wp, llVehicleType3Wp, llYOM3Wp,
            llMake3Wp, llModel3Wp, llVariant3Wp, llAR3Wp, llOrAP3Wp,
            llFuelType3Wp, llGridExt3Wp, llGridInt3Wp, llGridEng3Wp,
            llGridDoc3Wp, llRMY3Wp, llNoofOwners3Wp, llOdoReading3Wp,
            llAccident3Wp, llMajorIssues3Wp, llLoc3Wp, llBtypeCV, llVehSummary3Wp,
            ll_transporter_name, ll_transporter_address, ll_agent_name, ll_agent_contact, ll_driver_contact_no,
            ll_driver_imei_no, ll_sim_no, ll_fog_spot_light, ll_tool_set, ll_Dent_Damage, ll_side_mirror,llVehiRegis,llDamageOcc,llInterInclSeat,llVehiKey,llSpareTyre,llAirCond,llToolBox,llMusicSys,llColor;
    // The text of these views is both what the user sees and what jsonMake reads and codes. Their
    // strings must therefore match the switch cases and replace chains further down character for
    // character, or the server receives the raw text or an empty code.
    static TextView tvVehicleType3Wp, tvYOM3Wp, tvMake3Wp, tvModel3Wp, tvVariant3Wp,
            tvAR3Wp, tvOrAP3Wp, tvFuelType3Wp, tvGridExt3Wp, tvGridInt3Wp,
            tvGridEng3Wp, tvGridDoc3Wp, tvRMY3Wp, tvNoofOwners3Wp, tvPsgCpty3Wp,
            tvClientType3Wp, tvClientName3Wp, tvAccident3Wp, tvMajorIssues3Wp, tvLocation3Wp, tvBtypeCV
    ,tv_fog_spot_light,tv_tool_set,tv_Dent_Damage,tv_side_mirror,tv_driver_imei_no,
            tvVehiRegis, tvDamageOcc, tvInterInclSeat, tvVehiKey, tvSpareTyre, tvAirCond, tvToolBox, tvMusicSys, tvColor;
    // Companion labels of the client-specific rows. initView makes them visible together with
    // those rows and never hides them, so their hidden default comes from the layout.
    TextView tvBVehiRegis, tvBDamageOcc, tvBInterInclSeat,
            tvBVehiKey, tvBSpareTyre, tvBAirCond, tvBToolBox, tvBMusicSys, tvBColor;

    ScrollView svTop;
    // Holds the last month/year string built by either setDate overload. Both overloads share it,
    // and each confirmed pick overwrites it.
    public static String strDate = "";
    public static String strVehiSubCate = "";
    // Set by the date listeners to the date just confirmed. The dialogs are seeded from a separate
    // local Calendar holding today, not from this field.
    static Calendar myCalendar;
    // Captured in initView so that the static loadNextPassanger and loadNextLoad can start a
    // fragment transaction without an instance.
    public static FragmentManager fragmentM;
    static Activity activity;
    // Anchor for the result dialogs. Each click listener that starts a server lookup stores its
    // clicked row here first, and the static load methods pass it to Util.setAlertDialogSearch.
    // The local variable named view in onCreateView is a separate variable and does not touch this
    // field.
    static View view;
    static Context context;
    // Tick icons. A row shows its tick once it holds a value, with the matching select icon
    // hidden; jsonToText and the clear methods flip the pairs.
    static ImageView ivTickVehicleType3Wp, ivTickYOM3Wp, ivTickMake3Wp,
            ivTickModel3Wp, ivTickVariant3Wp, ivTickBtypeCV, ivTickAR3Wp, ivTickOrAP3Wp,
            ivTickFuelType3Wp, ivTickGridExt3Wp, ivTickGridInt3Wp, ivTickGridEng3Wp, ivTickGridDoc3Wp,
            ivTickValPre3Wp, ivTickRMY3Wp, ivTickNoofOwners3Wp, ivTickPsgCpty3Wp,
            ivTickClientType3Wp, ivTickClientName3Wp, ivTickAccident3Wp, ivTickMajorIssues3Wp,
            ivTickLocation3Wp, ivTick_driver_imei_no,ivTick_sim_no,ivTick_fog_spot_light,
            ivTick_tool_set,ivTick_Dent_Damage,ivTick_side_mirror,ivTick_driver_contact_no,ivTick_agent_contact,
            ivTick_agent_name,ivTick_transporter_address,ivTick_transporter_name;
    ImageView ivTickDamageOcc,
            ivTickVehiKey, ivTickSpareTyre, ivTickAirCond, ivTickToolBox, ivTickMusicSys, ivTickColor,
            ivTickVehiRegis, ivTickInterInclSeat;
    // Select icons, the counterparts of the ticks. Clearing a row shows its select icon again and
    // hides the tick.
    static ImageView ivSelectVehicleType3Wp, ivSelectYOM3Wp,
            ivSelectMake3Wp, ivSelectModel3Wp, ivSelectVariant3Wp, ivSelectAR3Wp,
            ivSelectOrAP3Wp, ivSelectFuelType3Wp, ivSelectGridExt3Wp, ivSelectGridInt3Wp,
            ivSelectGridEng3Wp, ivSelectGridDoc3Wp, ivSelectValPre3Wp,
            ivSelectRMY3Wp, ivSelectNoofOwners3Wp, ivSelectPsgCpty3Wp,
            ivSelectClientType3Wp, ivSelectClientName3Wp, ivSelectAccident3Wp, ivSelectLocation3Wp,
            ivBtypeCV, ivSelectMajorIssues3Wp, iv_driver_imei_no,iv_sim_no,iv_fog_spot_light,
            iv_tool_set,iv_Dent_Damage,iv_side_mirror,iv_driver_contact_no,iv_agent_contact,
            iv_agent_name,iv_transporter_address,iv_transporter_name;
    ImageView ivSelectDamageOcc,
            ivSelectVehiKey, ivSelectSpareTyre, ivSelectAirCond, ivSelectToolBox, ivSelectMusicSys, ivSelectColor,
            ivSelectVehiRegis, ivSelectInterInclSeat;
    // Gate for the date listeners. Only an OK press sets it to true, and every listener call sets
    // it back to false, so one OK press writes at most one date.
    public static boolean isoktorepo;

    // Kept so that the static loaders can read string resources for their dialog titles.
    static Resources res;

    static EditText cvRCforcabinandframe, cvRCforchassiscondition, et_transporter_name, et_transporter_address, et_agent_name,
            et_agent_contact, et_driver_contact_no, et_sim_no;
    TextView div_transporter_name, div_transporter_address, div_agent_name, div_agent_contact, div_driver_contact_no,
            div_driver_imei_no, div_sim_no, div_fog_spot_light, div_tool_set, div_Dent_Damage, div_side_mirror;
    static int cabinvalue;
    // Returned by ButterKnife.bind. It stays null until onCreateView runs, which is why onDestroy
    // checks it before calling unbind.
    Unbinder unbinder;

    // Inflates the layout, binds the annotated divider, attaches the Next handler and then calls
    // initView. The Next handler reads static views that initView assigns; a click can only come
    // after this method returns, so those views are in place by then.
    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        Log.i(TAG, "onCreateView");
        // Publishes this screen's simple class name in the shared Mainscreen.currFragName field.
        Mainscreen.currFragName = this.getClass().getSimpleName();
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself. Attaching it here as well would try to add the same view twice.
        View view = inflater.inflate(R.layout.valuation_step_two_3wp, container,
                false);
        unbinder = ButterKnife.bind(this,view);
        btNext3Wp = (Button) view.findViewById(R.id.btNext3Wp);

        btNext3Wp.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                Log.i(TAG, "onClick: ");
                // The values are read once here. The checks below read some of the same views
                // again directly, which gives the same text within a single click.
                String strOdoReading = etOdoReading3Wp.getText().toString();
                String strEngNo = etEngNo3Wp.getText().toString();
                String strchassisNo = etChassisNo3Wp.getText().toString();
                String RegNumber = etVehRegNumber3Wp.getText().toString();
                String strAccident = tvAccident3Wp.getText().toString();
                String strMajorIssues = tvMajorIssues3Wp.getText().toString();
                String strVehiSummary = etVehSummary3Wp.getText().toString();
                String strEngineCC = etEngineCC.getText().toString();
                // First gate: any required field is empty. Owner name and vehicle summary are
                // trimmed, so spaces alone count as empty; the other fields are compared
                // untrimmed. Body type and location are required here even though their values
                // come from server lookups.
                if (tvVehicleType3Wp.getText().toString().equals("") ||
                        tvYOM3Wp.getText().toString().equals("") ||
                        tvMake3Wp.getText().toString().equals("") ||
                        tvModel3Wp.getText().toString().equals("") ||
                        tvVariant3Wp.getText().toString().equals("") ||
                        tvBtypeCV.getText().toString().equals("") ||
                        tvLocation3Wp.getText().toString().equals("") ||
                        etOdoReading3Wp.getText().toString().equals("") ||
                        tvOrAP3Wp.getText().toString().equals("") ||
                        tvFuelType3Wp.getText().toString().equals("") ||
                        RegNumber.equals("") ||
                        tvRMY3Wp.getText().toString().equals("") ||
                        tvNoofOwners3Wp.getText().toString().equals("") ||
                        etOwnerName3Wp.getText().toString().trim().equals("") ||
                        etChassisNo3Wp.getText().toString().equals("") ||
                        etEngNo3Wp.getText().toString().equals("") ||
                        strAccident.equals("") ||
                        strMajorIssues.equals("") ||
                        strVehiSummary.trim().equals("") ||
                        strEngineCC.equals("") ||
                        tvAccident3Wp.getText().toString().equals("")) {

                    // Builds a comma-separated list of the missing fields and turns each missing
                    // field's hint red. For example, an empty Make and Model produce "Make, Model,
                    // " after the alert's fixed prefix. The red hint only shows while a field is
                    // empty, so filling the field hides it.
                    String msg = "";
                    if (tvVehicleType3Wp.getText().toString().equals("")) {
                        msg = msg + "Vehicle Type, ";
                        tvVehicleType3Wp.setHintTextColor(Color
                                .parseColor("#FF0000"));
                    }
                    if (tvYOM3Wp.getText().toString().equals("")) {
                        msg = msg + "Year of Manufacture, ";
                        tvYOM3Wp.setHintTextColor(Color.parseColor("#FF0000"));
                    }
                    if (tvMake3Wp.getText().toString().equals("")) {
                        msg = msg + "Make, ";
                        tvMake3Wp.setHintTextColor(Color.parseColor("#FF0000"));
                    }
                    if (tvModel3Wp.getText().toString().equals("")) {
                        msg = msg + "Model, ";
                        tvModel3Wp.setHintTextColor(Color.parseColor("#FF0000"));
                    }
                    if (tvVariant3Wp.getText().toString().equals("")) {
                        msg = msg + "Variant, ";
                        tvVariant3Wp.setHintTextColor(Color
                                .parseColor("#FF0000"));
                    }
                    if (tvBtypeCV.getText().toString().equals("")) {
                        msg = msg + "Body Type, ";
                        tvBtypeCV.setHintTextColor(Color
                                .parseColor("#FF0000"));
                    }
                    if (tvLocation3Wp.getText().toString().equals("")) {
                        msg = msg + "Location, ";
                        tvLocation3Wp.setHintTextColor(Color
                                .parseColor("#FF0000"));
                    }
                    if (etOdoReading3Wp.getText().toString().equals("")) {
                        msg = msg + "Odometer reading, ";
                        etOdoReading3Wp.setHintTextColor(Color
                                .parseColor("#FF0000"));
                    }
                    if (tvOrAP3Wp.getText().toString().equals("")) {
                        msg = msg + "Overall Appearance, ";
                        tvOrAP3Wp.setHintTextColor(Color
                                .parseColor("#FF0000"));
                    }
                    if (tvFuelType3Wp.getText().toString().equals("")) {
                        msg = msg + "Fuel Type, ";
                        tvFuelType3Wp.setHintTextColor(Color
                                .parseColor("#FF0000"));
                    }

                    if (etVehRegNumber3Wp.getText().toString().equals("")) {
                        msg = msg + "Vehicle Registration Number, ";
                        etVehRegNumber3Wp.setHintTextColor(Color
                                .parseColor("#FF0000"));
                    }
                    if (tvRMY3Wp.getText().toString().equals("")) {
                        msg = msg + "Vehicle Registration Month, Year,";
                        tvRMY3Wp.setHintTextColor(Color.parseColor("#FF0000"));
                    }
                    if (tvNoofOwners3Wp.getText().toString().equals("")) {
                        msg = msg + "No of owner, ";
                        tvNoofOwners3Wp.setHintTextColor(Color
                                .parseColor("#FF0000"));
                    }
                    if (etOwnerName3Wp.getText().toString().trim().equals("")) {
                        msg = msg + "Owner Name, ";
                        etOwnerName3Wp.setHintTextColor(Color
                                .parseColor("#FF0000"));
                    }
                    if (etEngineCC.getText().toString().equals("")) {
                        msg = msg + "Engine CC, ";
                        etEngineCC.setHintTextColor(Color
                                .parseColor("#FF0000"));
                    }
                    if (etChassisNo3Wp.getText().toString().equals("")) {
                        msg = msg + "Chasis Number, ";
                        etChassisNo3Wp.setHintTextColor(Color
                                .parseColor("#FF0000"));
                    }
                    if (etEngNo3Wp.getText().toString().equals("")) {
                        msg = msg + "Engine number, ";
                        etEngNo3Wp.setHintTextColor(Color
                                .parseColor("#FF0000"));
                    }
                    if (tvAccident3Wp.getText().toString().equals("")) {
                        msg = msg + "Accident, ";
                        tvAccident3Wp.setHintTextColor(Color
                                .parseColor("#FF0000"));
                    }
                    if (tvMajorIssues3Wp.getText().toString().equals("")) {
                        msg = msg + "Major issues, ";
                        tvMajorIssues3Wp.setHintTextColor(Color
                                .parseColor("#FF0000"));
                    }
                    if (etVehSummary3Wp.getText().toString().trim().equals("")) {
                        msg = msg + "Vehicle Summary";
                        etVehSummary3Wp.setHintTextColor(Color
                                .parseColor("#FF0000"));
                    }
                    // A single alert lists every missing field that was found, and no web call is
                    // made on this path.
                    Util.alertMessage(activity,"Please enter all the fields \n"+msg);
                } else {
                    // Text that is not an int counts as over the 500000 ceiling below; jsonMake
                    // sends the trimmed text itself.
                    int odoReading;
                    try {
                        odoReading = Integer.parseInt(strOdoReading);
                    }catch(Exception e){
                        Log.i(TAG, "onCreateView: ");
                        odoReading = Integer.MAX_VALUE;
                    }
                    // Second gate, checked in order so that only the first failure is shown:
                    // registration format through UtilsAI, engine and chassis numbers of at least
                    // 7 characters each, and an odometer of at most 500000. For example, a valid
                    // registration with engine "AB12345" (7 characters) and chassis "XY12" (4
                    // characters) stops at the chassis alert.
                    if(!UtilsAI.Companion.isValidRegNumber(RegNumber)) {
                        Util.alertMessage(activity, "Please enter correct registration number. Ex:TN70SS5469, NA, UNREG");
                    } else if (strEngNo.length() < 7) {
                        Util.alertMessage(activity, "Please enter correct engine no(min is 7 char)");
                    } else if (strchassisNo.length() < 7) {
                        Util.alertMessage(activity, "Please enter correct chassis no(min is 7 char)");
                    } else if (odoReading > 500000) {
                        Util.alertMessage(activity, "Odometer reading should be below 500000");
                    } else {
                        try {
                            // The stored user type decides which of the two submit flows below is
                            // used.
                            String userType =
                            Util.getstringvaluefromkey(activity, "usertype");
                            // When GPS rows are active, submitting also needs a device id in
                            // Mainscreen.strDeviceIMIE. initView empties it, jsonToText refills it
                            // from saved data, and loadDeviceIMIEStatus empties it again when a
                            // device is reported as not activated.
                            if (Mainscreen.strIs_gps.equals("1")) {
                                if (!Mainscreen.strDeviceIMIE.equals("")) {
                                    if (UtilMethods.Companion.proceedWithNewFlow(userType)){
                                        // The new flow sends the payload with lead_id, the step
                                        // name "step2" and a fresh ValuationStepThree3wp as the
                                        // screen to open. The old flow sends the same jsonMake
                                        // payload under the tag "FWStep2" and passes no next
                                        // screen.
                                        WebServicesCall.webCallNewFlow(activity, getContext(), jsonMake().put("lead_id", Mainscreen.strLeadId), "step2", new ValuationStepThree3wp());
                                    } else {
                                        WebServicesCall.webCall(activity, getContext(), jsonMake(), "FWStep2");
                                    }
                                }else {
                                    Util.alertMessage(activity,"Kindly enter the device IMIE no");
                                }
                            } else {
                                if (UtilMethods.Companion.proceedWithNewFlow(userType)){
                                    WebServicesCall.webCallNewFlow(activity, getContext(), jsonMake().put("lead_id", Mainscreen.strLeadId), "step2", new ValuationStepThree3wp());
                                } else {
                                    WebServicesCall.webCall(activity, getContext(), jsonMake(), "FWStep2");
                                }
                            }
                        } catch (Exception e) {
                            Log.i(TAG, "onClick: " + e.getMessage());
                        }
                    }
                }
            }
        });
        // Runs after the Next listener is attached. It assigns the views and shared fields and
        // loads data, which may start a web call.
        initView(view);
        return view;

    }

    // Assigns the shared static references and all views, sets row visibility from the current
    // flags, attaches the listeners, and then fills the form from the first source that has data.
    public void initView(View view) {
        // These statics must be set before any static loader or jsonToText runs, because those
        // methods use them without null checks.
        fragmentM = getFragmentManager();
        activity = getActivity();
        context = getContext();
        res = getResources();
        dbAdapter = AISQLLiteAdapter.getInstance(context);
        llVehicleType3Wp = (LinearLayout) view
                .findViewById(R.id.llVehicleType3Wp);
        llYOM3Wp = (LinearLayout) view.findViewById(R.id.llYOM3Wp);
        llMake3Wp = (LinearLayout) view.findViewById(R.id.llMake3Wp);
        llModel3Wp = (LinearLayout) view.findViewById(R.id.llModel3Wp);
        llVariant3Wp = (LinearLayout) view.findViewById(R.id.llVariant3Wp);
        llLoc3Wp = (LinearLayout) view.findViewById(R.id.llLoc3Wp);
        llAR3Wp = (LinearLayout) view.findViewById(R.id.llAR3Wp);
        llOdoReading3Wp = (LinearLayout) view
                .findViewById(R.id.llOdoReading3Wp);
        llOrAP3Wp = (LinearLayout) view.findViewById(R.id.llOrAP3Wp);
        llFuelType3Wp = (LinearLayout) view.findViewById(R.id.llFuelType3Wp);
        llGridExt3Wp = (LinearLayout) view.findViewById(R.id.llGridExt3Wp);
        llGridInt3Wp = (LinearLayout) view.findViewById(R.id.llGridInt3Wp);
        llGridEng3Wp = (LinearLayout) view.findViewById(R.id.llGridEng3Wp);
        llGridDoc3Wp = (LinearLayout) view.findViewById(R.id.llGridDoc3Wp);
        llValPre3Wp = (LinearLayout) view.findViewById(R.id.llValPre3Wp);
        llVehRegisterNo3Wp = (LinearLayout) view
                .findViewById(R.id.llVehRegisterNo3Wp);
        llRMY3Wp = (LinearLayout) view.findViewById(R.id.llRMY3Wp);
        llNoofOwners3Wp = (LinearLayout) view
                .findViewById(R.id.llNoofOwners3Wp);
        llOwnerName3Wp = (LinearLayout) view
                .findViewById(R.id.llOwnerName3Wp);
        llPsgCpty3Wp = (LinearLayout) view.findViewById(R.id.llPsgCpty3Wp);
        llChassisNo3Wp = (LinearLayout) view
                .findViewById(R.id.llChassisNo3Wp);
        llEngNo3Wp = (LinearLayout) view
                .findViewById(R.id.llEngNo3Wp);
        llClientType3Wp = (LinearLayout) view
                .findViewById(R.id.llClientType3Wp);
        llClientName3Wp = (LinearLayout) view
                .findViewById(R.id.llClientName3Wp);
        llAccident3Wp = (LinearLayout) view.findViewById(R.id.llAccident3Wp);
        llMajorIssues3Wp = (LinearLayout) view.findViewById(R.id.llMajorIssues3Wp);
        llVehSummary3Wp = (LinearLayout) view.findViewById(R.id.llVehSummary3Wp);
        llBtypeCV = (LinearLayout) view.findViewById(R.id.llBtypeCV);
        tvVehicleType3Wp = (TextView) view
                .findViewById(R.id.tvVehicleType3Wp);
        tvYOM3Wp = (TextView) view.findViewById(R.id.tvYOM3Wp);
        tvMake3Wp = (TextView) view.findViewById(R.id.tvMake3Wp);
        tvModel3Wp = (TextView) view.findViewById(R.id.tvModel3Wp);
        tvVariant3Wp = (TextView) view.findViewById(R.id.tvVariant3Wp);
        tvAR3Wp = (TextView) view.findViewById(R.id.tvAR3Wp);
        tvOrAP3Wp = (TextView) view.findViewById(R.id.tvOrAP3Wp);
        tvFuelType3Wp = (TextView) view.findViewById(R.id.tvFuelType3Wp);
        tvGridExt3Wp = (TextView) view.findViewById(R.id.tvGridExt3Wp);
        tvGridInt3Wp = (TextView) view.findViewById(R.id.tvGridInt3Wp);
        tvGridEng3Wp = (TextView) view.findViewById(R.id.tvGridEng3Wp);
        tvGridDoc3Wp = (TextView) view.findViewById(R.id.tvGridDoc3Wp);
        tvRMY3Wp = (TextView) view.findViewById(R.id.tvRMY3Wp);
        tvNoofOwners3Wp = (TextView) view.findViewById(R.id.tvNoofOwners3Wp);
        tvPsgCpty3Wp = (TextView) view.findViewById(R.id.tvPsgCpty3Wp);
        tvClientType3Wp = (TextView) view
                .findViewById(R.id.tvClientType3Wp);
        tvClientName3Wp = (TextView) view
                .findViewById(R.id.tvClientName3Wp);
        tvAccident3Wp = (TextView) view
                .findViewById(R.id.tvAccident3Wp);
        tvMajorIssues3Wp = (TextView) view
                .findViewById(R.id.tvMajorIssues3Wp);
        tvLocation3Wp = (TextView) view
                .findViewById(R.id.tvLocation3Wp);
        tvBtypeCV = (TextView) view.findViewById(R.id.tvBtypeCV);
        ivSelectVehicleType3Wp = (ImageView) view
                .findViewById(R.id.ivSelectVehicleType3Wp);
        ivSelectYOM3Wp = (ImageView) view
                .findViewById(R.id.ivSelectYOM3Wp);
        ivSelectMake3Wp = (ImageView) view
                .findViewById(R.id.ivSelectMake3Wp);
        ivSelectModel3Wp = (ImageView) view
                .findViewById(R.id.ivSelectModel3Wp);
        ivSelectVariant3Wp = (ImageView) view
                .findViewById(R.id.ivSelectVariant3Wp);
        ivSelectAR3Wp = (ImageView) view.findViewById(R.id.ivSelectAR3Wp);
        ivSelectOrAP3Wp = (ImageView) view
                .findViewById(R.id.ivSelectOrAP3Wp);
        ivSelectFuelType3Wp = (ImageView) view
                .findViewById(R.id.ivSelectFuelType3Wp);
        ivSelectGridExt3Wp = (ImageView) view
                .findViewById(R.id.ivSelectGridExt3Wp);
        ivSelectGridInt3Wp = (ImageView) view
                .findViewById(R.id.ivSelectGridInt3Wp);
        ivSelectGridEng3Wp = (ImageView) view
                .findViewById(R.id.ivSelectGridEng3Wp);
        ivSelectGridDoc3Wp = (ImageView) view
                .findViewById(R.id.ivSelectGridDoc3Wp);
        ivSelectValPre3Wp = (ImageView) view
                .findViewById(R.id.ivSelectValPre3Wp);
        ivSelectRMY3Wp = (ImageView) view
                .findViewById(R.id.ivSelectRMY3Wp);
        ivSelectNoofOwners3Wp = (ImageView) view
                .findViewById(R.id.ivSelectNoofOwners3Wp);
        ivSelectPsgCpty3Wp = (ImageView) view
                .findViewById(R.id.ivSelectPsgCpty3Wp);
        ivSelectClientType3Wp = (ImageView) view
                .findViewById(R.id.ivSelectClientType3Wp);
        ivSelectClientName3Wp = (ImageView) view
                .findViewById(R.id.ivSelectClientName3Wp);
        ivSelectAccident3Wp = (ImageView) view
                .findViewById(R.id.ivSelectAccident3Wp);
        ivSelectMajorIssues3Wp = (ImageView) view
                .findViewById(R.id.ivSelectMajorIssues3Wp);
        ivSelectLocation3Wp = (ImageView) view
                .findViewById(R.id.ivSelectLocation3Wp);
        ivBtypeCV = (ImageView) view.findViewById(R.id.ivBtypeCV);
        ivTickVehicleType3Wp = (ImageView) view
                .findViewById(R.id.ivTickVehicleType3Wp);
        ivTickYOM3Wp = (ImageView) view.findViewById(R.id.ivTickYOM3Wp);
        ivTickMake3Wp = (ImageView) view.findViewById(R.id.ivTickMake3Wp);
        ivTickModel3Wp = (ImageView) view.findViewById(R.id.ivTickModel3Wp);
        ivTickVariant3Wp = (ImageView) view
                .findViewById(R.id.ivTickVariant3Wp);
        ivTickAR3Wp = (ImageView) view.findViewById(R.id.ivTickAR3Wp);
        ivTickOrAP3Wp = (ImageView) view.findViewById(R.id.ivTickOrAP3Wp);
        ivTickFuelType3Wp = (ImageView) view
                .findViewById(R.id.ivTickFuelType3Wp);
        ivTickGridExt3Wp = (ImageView) view
                .findViewById(R.id.ivTickGridExt3Wp);
        ivTickGridInt3Wp = (ImageView) view
                .findViewById(R.id.ivTickGridInt3Wp);
        ivTickGridEng3Wp = (ImageView) view
                .findViewById(R.id.ivTickGridEng3Wp);
        ivTickGridDoc3Wp = (ImageView) view
                .findViewById(R.id.ivTickGridDoc3Wp);
        ivTickValPre3Wp = (ImageView) view
                .findViewById(R.id.ivTickValPre3Wp);
        ivTickRMY3Wp = (ImageView) view.findViewById(R.id.ivTickRMY3Wp);
        ivTickNoofOwners3Wp = (ImageView) view
                .findViewById(R.id.ivTickNoofOwners3Wp);
        ivTickPsgCpty3Wp = (ImageView) view
                .findViewById(R.id.ivTickPsgCpty3Wp);
        ivTickClientType3Wp = (ImageView) view
                .findViewById(R.id.ivTickClientType3Wp);
        ivTickClientName3Wp = (ImageView) view
                .findViewById(R.id.ivTickClientName3Wp);
        ivTickAccident3Wp = (ImageView) view
                .findViewById(R.id.ivTickAccident3Wp);
        ivTickMajorIssues3Wp = (ImageView) view
                .findViewById(R.id.ivTickMajorIssues3Wp);
        ivTickLocation3Wp = (ImageView) view
                .findViewById(R.id.ivTickLocation3Wp);
        ivTickBtypeCV = (ImageView) view.findViewById(R.id.ivTickBtypeCV);
        etValPre3Wp = (EditText) view.findViewById(R.id.etValPre3Wp);
        etOdoReading3Wp = (EditText) view
                .findViewById(R.id.etOdoReading3Wp);
        etVehRegNumber3Wp = (EditText) view
                .findViewById(R.id.etVehRegNumber3Wp);
        etOwnerName3Wp = (EditText) view
                .findViewById(R.id.etOwnerName3Wp);
        etChassisNo3Wp = (EditText) view
                .findViewById(R.id.etChassisNo3Wp);
        etEngNo3Wp = (EditText) view
                .findViewById(R.id.etEngNo3Wp);
        etVehSummary3Wp = (EditText) view.findViewById(R.id.etVehSummary3Wp);
        svTop = (ScrollView) view.findViewById(R.id.svTop3Wp);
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
        etEngineCC = view.findViewById(R.id.etEngineCC);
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

        // Unless Mainscreen.strIs_gps is "1", the GPS-only rows and their dividers are removed
        // from the layout. jsonMake and jsonToText apply the same test, so hidden rows are neither
        // sent nor restored.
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
        // The client-specific rows appear only when Mainscreen.strComp_Name equals one fixed
        // client name and Mainscreen.strVehiType is "2". jsonMake and jsonToText test the same
        // pair, so the mf_ keys are sent and read only in that case.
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
        // Listeners are attached only after every view they reference has been assigned above.
        onClickLis();

        // Cleared before loading so that a device id from an earlier lead does not carry over.
        // jsonToText sets it again when the saved data holds one.
        Mainscreen.strDeviceIMIE = "";
        // The database is opened and closed around this single read; the returned text is parsed
        // as a JSON object below.
        dbAdapter.open();
        String intialData = dbAdapter.getStep2Data(Mainscreen.strLeadId);
        dbAdapter.close();
        Log.i(TAG, "initView: "+intialData);
            // Sources in order: the local database row for the lead, then the "step2final"
            // preference, then a server fetch of the fields when "stepDetail" is "2" or "fromQC"
            // is "True", and otherwise the client defaults from Mainscreen. A parse failure in
            // either JSON branch is only printed and leaves the form empty, without falling
            // through to the later sources. The null test comes second, but the order still holds,
            // because "".equals(null) is false.
            if (!"".equals(intialData) && intialData != null) {
                try {
                    jsonToText(new JSONObject(intialData));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else if (!Util.getstringvaluefromkey(activity, "step2final").equals("")) {
                try {
                    jsonToText(new JSONObject(Util.getstringvaluefromkey(activity, "step2final")));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else if (Util.getstringvaluefromkey(activity, "stepDetail").equals("2")) {
                // The fetch runs asynchronously; the form is filled from its reply outside this
                // method.
                WebServicesCall.webCall(activity, getContext(), jsonMakeforFields(), "getValFields");
            } else if (Util.getstringvaluefromkey(activity, "fromQC").equals("True")) {
                WebServicesCall.webCall(activity, getContext(), jsonMakeforFields(), "getValFields");
            } else {
                setDefaultValues();
            }
        // This is reset after every load, so the server fetch keyed on "stepDetail" being "2"
        // happens only on the first initView after that value is stored.
        Util.setvalueAgainstKey(activity, "stepDetail", "1");
    }

    // Seeds a fresh form from the client record held in Mainscreen. Only registration, engine
    // number, chassis number and owner name are prefilled, and the owner name passes through
    // Util.isValid first.
    public void setDefaultValues() {
        etVehRegNumber3Wp.setText(Mainscreen.strClientRegNo);
        etEngNo3Wp.setText(Mainscreen.strClientEngineNo);
        etChassisNo3Wp.setText(Mainscreen.strClientChassisNo);
        etOwnerName3Wp
                .setText(Util.isValid(Mainscreen.strClientCustName));
    }

    // Attaches one handler per row. Fixed lists open Util.setAlertDialogSearch with the row's
    // text, select and tick views; dates open setDate. Rows whose options come from the server
    // first store the clicked row in the static view and then start a web call whose result a
    // static load method shows.
    public void onClickLis() {
        // Each time characters are inserted into the device field (count i2 above zero), the
        // device status is checked through GetDevicesStatus. Clearing the text, as
        // loadDeviceIMIEStatus does on failure, inserts nothing, so it does not start another
        // check.
        tv_driver_imei_no.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (i2 > 0) {
                    WebServicesCall.webCall(activity, getContext(), jsonMakeforDeviceStatus(), "GetDevicesStatus");
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        ll_fog_spot_light.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // The options come from a string array resource. jsonMake codes the chosen text by
                // replacing "Not Working", "Working" and "Not Available", so the resource strings
                // must use exactly those words for a code to be sent.
                String[] items = getResources().getStringArray(R.array.spot_light_array);
                Util.setAlertDialogSearch(view, tv_fog_spot_light, iv_fog_spot_light, ivTick_fog_spot_light, getContext(), activity,getResources().getString(R.string.fog_spot_light), items);
            }
        });

        ll_tool_set.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // These two strings must stay as written. jsonMake replaces "Not Available" before
                // "Available", so the shorter word inside the longer phrase is not coded first.
                String[] items = {"Available", "Not Available"};
                Util.setAlertDialogSearch(view, tv_tool_set, iv_tool_set, ivTick_tool_set, getContext(), activity,getResources().getString(R.string.tool_set), items);
            }
        });

        ll_Dent_Damage.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // jsonMake maps these five texts to "1" through "5" in this order, and jsonToText
                // maps the digits back. A new option needs an entry in both chains.
                String[] items = {"Front", "Rear","Left Side","Right Side","No Dent or Damage"};
                Util.setAlertDialogSearch(view, tv_Dent_Damage, iv_Dent_Damage, ivTick_Dent_Damage, getContext(), activity,getResources().getString(R.string.dent_damage), items);
            }
        });

        ll_side_mirror.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // jsonMake maps these to "1" through "4" in list order. "Not Available" is
                // replaced last, after the longer mirror phrases.
                String[] items = {"Both Mirror Available", "Only Right mirror Available","Only Left mirror Available","Not Available"};
                Util.setAlertDialogSearch(view, tv_side_mirror, iv_side_mirror, ivTick_side_mirror, getContext(), activity,getResources().getString(R.string.side_mirror), items);
            }
        });

        // Fires on every text change, including text set by jsonToText, so restoring a load
        // vehicle also hides the capacity row. Empty text leaves the row's visibility unchanged.
        tvVehicleType3Wp.addTextChangedListener(new TextWatcher() {

            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                // Passenger capacity applies only to passenger vehicles
                if (s.length() != 0) {
                    // getVehiType turns the label into "1" through "4"; "1" and "2" are the two
                    // load-vehicle labels. For example, "PASSENGER VEHICLE(SOFT TOP)" gives "3",
                    // so the row is shown. Any unmatched text gives "", which also shows it.
                    if (getVehiType(tvVehicleType3Wp.getText().toString())
                            .equals("1")
                            || getVehiType(
                            tvVehicleType3Wp.getText().toString())
                            .equals("2")) {
                        llPsgCpty3Wp.setVisibility(View.GONE);
                        tvPsgCpty3WpDivider.setVisibility(View.GONE);
                    } else {
                        llPsgCpty3Wp.setVisibility(View.VISIBLE);
                        tvPsgCpty3WpDivider.setVisibility(View.VISIBLE);
                    }
                }

            }

            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            public void afterTextChanged(Editable s) {

            }
        });

        llVehicleType3Wp.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {

                // Util.getVehiType3w must list exactly the four labels that getVehiType switches
                // on; otherwise jsonMake sends an empty vehi_type.
                Util.setAlertDialogSearch(v, tvVehicleType3Wp,
                        ivSelectVehicleType3Wp, ivTickVehicleType3Wp, getContext(),
                        activity, "Vehicle Type", Util.getVehiType3w);
            }
        });

        llYOM3Wp.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {

                // The year of manufacture is stored as month/year text, and the picker does not
                // allow dates after today.
                setDate(activity, tvYOM3Wp, ivSelectYOM3Wp, ivTickYOM3Wp);
            }
        });

        llMake3Wp.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {

                // A make lookup needs a year, because jsonMakeforMake sends the year part of this
                // text. The clicked row is kept in view as the anchor for loadMakeCV's dialog.
                if (!tvYOM3Wp.getText().toString().equals("")) {
                    view = v;
                    WebServicesCall.webCall(activity, getContext(),
                            jsonMakeforMake(), "Make");
                } else {
                    Util.alertMessage(activity, "Please Select Year");
                }
            }
        });

        llModel3Wp.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                // The model lookup sends Mainscreen.strMake, the make id, not the shown text. This
                // check only tests that some make text is present.
                if (!tvMake3Wp.getText().toString().equals("")) {
                    view = v;
                    WebServicesCall.webCall(activity, getContext(),
                            jsonMakeforModel(), "Model");
                } else {
                    Util.alertMessage(activity, "Please Select Make");
                }
            }
        });

        llVariant3Wp.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                // A variant lookup needs both the make and model ids held in Mainscreen, and it is
                // allowed only once a model text is shown.
                if (!tvModel3Wp.getText().toString().equals("")) {
                    view = v;
                    WebServicesCall.webCall(activity, getContext(),
                            jsonMakeforVariant(), "Variant");
                } else {
                    Util.alertMessage(activity, "Please Select Model");
                }
            }
        });

        llBtypeCV.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                // A body type lookup sends the make, model and variant ids, and it is allowed only
                // once a variant text is shown.
                if (!tvVariant3Wp.getText().toString().equals("")) {
                    view = v;
                    WebServicesCall.webCall(activity, getContext(),
                            jsonMakeforBType(), "BType");
                } else {
                    Util.alertMessage(activity, "Please Select Variant");
                }
            }
        });

        llLoc3Wp.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // This row has no precondition; the request carries only the access token.
                view = v;
                WebServicesCall.webCall(activity, getContext(),
                        jsonMakeforLocation(), "Location");
            }
        });

        ll_driver_imei_no.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The device list request reuses jsonMakeforLocation because it needs only the
                // access token.
                view = v;
                WebServicesCall.webCall(activity, getContext(),
                        jsonMakeforLocation(), "GetDevices");
            }
        });

        llAR3Wp.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {

            }
        });

        llOrAP3Wp.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {

                // Util.appearance must offer exactly "Bad", "Average" and "Good", since
                // getOverAllAppri codes only those three and sends "" for anything else.
                Util.setAlertDialogSearch(v, tvOrAP3Wp, ivSelectOrAP3Wp,
                        ivTickOrAP3Wp, getContext(), activity,
                        "Overall Appearance", Util.appearance);
            }
        });

        llFuelType3Wp.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {

                // The title is read from resources. On submit, jsonMake codes the chosen text
                // through UtilMethods.getFuelCode, and jsonToText turns it back with getFuelText.
                Util.setAlertDialogSearch(v, tvFuelType3Wp, ivSelectFuelType3Wp,
                        ivTickFuelType3Wp, getContext(), activity,getResources().getString(R.string.fuel),Util.getFuel);
            }
        });

        llGridExt3Wp.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {

            }
        });

        llGridInt3Wp.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {

            }
        });

        llGridEng3Wp.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {

            }
        });

        llGridDoc3Wp.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {

            }
        });

        llValPre3Wp.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
            }
        });

        llRMY3Wp.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {

                // The registration month/year uses the same picker as the manufacture year. Both
                // are sent as the text that the picker writes.
                setDate(activity, tvRMY3Wp, ivSelectRMY3Wp, ivTickRMY3Wp);
            }
        });

        llNoofOwners3Wp.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {

                // If the list offers "5+", jsonMake sends it as "6", and jsonToText shows "6" as
                // "5+" again.
                Util.setAlertDialogSearch(v, tvNoofOwners3Wp,
                        ivSelectNoofOwners3Wp, ivTickNoofOwners3Wp,
                        getContext(), activity,getResources().getString(R.string.no_of_owners),
                        Util.getOwners);
            }
        });

        llPsgCpty3Wp.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {

                // jsonMake sends this value only for vehicle types other than the two load types,
                // which matches when this row is visible.
                Util.setAlertDialogSearch(v, tvPsgCpty3Wp, ivSelectPsgCpty3Wp,
                        ivTickPsgCpty3Wp, getContext(), activity,
                        "Passenger Carrying Capacity", Util.getSeatCapacity);
            }
        });

        llClientType3Wp.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
            }
        });

        llClientName3Wp.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {

            }
        });

        llAccident3Wp.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {

                // On submit, UtilMethods.getYesNoNumber turns the Yes/No text into a number; on
                // restore, getYesNoText turns it back.
                Util.setAlertDialogSearch(v, tvAccident3Wp, ivSelectAccident3Wp,
                        ivTickAccident3Wp, getContext(), activity, "Accident",
                        Util.getYesNo);
            }
        });

        llMajorIssues3Wp.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {

                // A multi-select dialog. The resulting text is sent unchanged as major_issues and
                // restored unchanged by jsonToText.
                Util.setAlertDialogCheck(v, tvMajorIssues3Wp, ivSelectMajorIssues3Wp,
                        ivTickMajorIssues3Wp, getContext(), activity,getResources().getString(R.string.major_issues),
                        Util.getMajorIssues);
            }
        });

        llVehiRegis.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                // On submit, the Yes/No answer is coded by UtilMethods.getYesNoNumber under
                // mf_vehicle_registred.
                String[] items = {"Yes", "No"};
                Util.setAlertDialogSearch(v, tvVehiRegis, ivSelectVehiRegis, ivTickVehiRegis,
                        getContext(), activity,"Vehicle Registred", items);
            }
        });

        llDamageOcc.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                // These are sent as "1", "2" and "3" in this order. "No Damage" is replaced last,
                // and neither earlier phrase contains it.
                String[] items = {"Total Damage", "Partial Damage","No Damage"};
                Util.setAlertDialogSearch(v, tvDamageOcc, ivSelectDamageOcc, ivTickDamageOcc,
                        getContext(), activity,"The extent of Damage Occurred", items);
            }
        });

        llInterInclSeat.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                // The codes are Good "1", Average "2" and Bad "3", the reverse of
                // getOverAllAppri's order. jsonMake and jsonToText use the same mapping for this
                // key.
                String[] items = {"Good", "Average","Bad"};
                Util.setAlertDialogSearch(v, tvInterInclSeat, ivSelectInterInclSeat, ivTickInterInclSeat,
                        getContext(), activity,"Condition of the interiors including the seats", items);
            }
        });

        llVehiKey.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                // The Yes/No rows from here on are each coded by getYesNoNumber under their own
                // mf_ key and restored by getYesNoText.
                String[] items = {"Yes", "No"};
                Util.setAlertDialogSearch(v, tvVehiKey, ivSelectVehiKey, ivTickVehiKey,
                        getContext(), activity,"Vehicle Key", items);
            }
        });

        llSpareTyre.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                String[] items = {"Yes", "No"};
                Util.setAlertDialogSearch(v, tvSpareTyre, ivSelectSpareTyre, ivTickSpareTyre,
                        getContext(), activity,"Spare Tyre", items);
            }
        });

        llAirCond.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                String[] items = {"Yes", "No"};
                Util.setAlertDialogSearch(v, tvAirCond, ivSelectAirCond, ivTickAirCond,
                        getContext(), activity,"Air Conditioner", items);
            }
        });

        llToolBox.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                String[] items = {"Yes", "No"};
                Util.setAlertDialogSearch(v, tvToolBox, ivSelectToolBox, ivTickToolBox,
                        getContext(), activity,"Tool Box", items);
            }
        });

        llMusicSys.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                String[] items = {"Yes", "No"};
                Util.setAlertDialogSearch(v, tvMusicSys, ivSelectMusicSys, ivTickMusicSys,
                        getContext(), activity,"Music System", items);
            }
        });

        llColor.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                String[] items = {"Yes", "No"};
                // The options shown come from Util.getColor, and the chosen text is sent uncoded
                // as mf_color.
                Util.setAlertDialogSearch(v, tvColor, ivSelectColor, ivTickColor,
                        getContext(), activity,"Color", Util.getColor);
            }
        });
    }

    // Maps the four displayed vehicle-type labels to the codes "1" through "4". Any other text,
    // including empty text, gives "". getVehiTypeText is its inverse, so the two switches must
    // change together.
    public String getVehiType(String vehiType) {
        switch (vehiType) {
            case "LOAD VEHICLE(COMPANY BODY)":
                return "1";
            case "LOAD VEHICLE(LOCALLY BUILT BODY)":
                return "2";
            case "PASSENGER VEHICLE(SOFT TOP)":
                return "3";
            case "PASSENGER VEHICLE(HARD TOP)":
                return "4";
        }
        return "";
    }

    // The inverse used by jsonToText. An unknown code shows an empty field, which Next then
    // reports as a missing Vehicle Type.
    public static String getVehiTypeText(String vehiType) {
        switch (vehiType) {
            case "1":
                return "LOAD VEHICLE(COMPANY BODY)";
            case "2":
                return "LOAD VEHICLE(LOCALLY BUILT BODY)";
            case "3":
                return "PASSENGER VEHICLE(SOFT TOP)";
            case "4":
                return "PASSENGER VEHICLE(HARD TOP)";
        }
        return "";
    }

    // Maps inspection-location names to numeric codes that do not follow the listed order: "Yard"
    // is "1" and "Resident" is "2". Matching is exact and case-sensitive, so "yard" gives "".
    public String getVehiInsLoc(String insLoc) {
        switch (insLoc) {
            case "Resident":
                return "2";
            case "Yard":
                return "1";
            case "Police Station":
                return "4";
            case "RTO":
                return "3";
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
        }
        return "";
    }

    // For example, "Good" gives "3", and getOverAllAppriText("3") gives "Good". Anything else
    // gives "" in both directions.
    public String getOverAllAppri(String appri) {
        switch (appri) {
            case "Bad":
                return "1";
            case "Average":
                return "2";
            case "Good":
                return "3";
        }
        return "";
    }

    public static String getOverAllAppriText(String appri) {
        switch (appri) {
            case "1":
                return "Bad";
            case "2":
                return "Average";
            case "3":
                return "Good";
        }
        return "";
    }

    // Request body for getValFields: the stored access token, the fixed vehicle category "2" and
    // the current lead id. A put failure is printed and the partly built object is returned.
    public JSONObject jsonMakeforFields() {
        JSONObject mainObj = new JSONObject();
        try {
            mainObj.put("access_token",
                    Util.getstringvaluefromkey(activity, "accessToken"));
            mainObj.put("vehicle_cat", "2");
            mainObj.put("lead_id", Mainscreen.strLeadId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return mainObj;
    }

    // Builds the step-2 payload. Picked master data is sent as the ids held in Mainscreen (make,
    // model, variant, load_body, reg_location), not the shown names; coded choices go through the
    // mapping helpers, and free text is trimmed. A JSONException stops filling, and the partly
    // built object is still returned.
    public JSONObject jsonMake() {
        JSONObject obj = new JSONObject();
        try {
            obj.put("access_token",
                    Util.getstringvaluefromkey(activity, "accessToken"));
            obj.put("lead_id", Mainscreen.strLeadId);
            obj.put("vehi_type",
                    getVehiType(tvVehicleType3Wp.getText().toString()));
            obj.put("manufact_mon_year", tvYOM3Wp.getText().toString());
            obj.put("make", Mainscreen.strMake);
            obj.put("model", Mainscreen.strModel);
            obj.put("variant", Mainscreen.strVariant);
            obj.put("load_body", Mainscreen.strBodyType);
            obj.put("reg_location", Mainscreen.strLocation);
            // odo_mtr carries the trimmed text, not the integer that Next parsed and checked.
            obj.put("odo_mtr", etOdoReading3Wp.getText().toString().trim());
            obj.put("overall_appearance", getOverAllAppri(tvOrAP3Wp.getText().toString()));
            obj.put("fuel", UtilMethods.Companion.getFuelCode(tvFuelType3Wp.getText().toString()));
            obj.put("reg_number", etVehRegNumber3Wp.getText().toString().trim());
            obj.put("reg_year_mon", tvRMY3Wp.getText().toString());
            // For example, "5+" is sent as "6"; other counts pass through unchanged.
            obj.put("owners", tvNoofOwners3Wp.getText().toString().replace("5+", "6"));
            obj.put("owner_name", etOwnerName3Wp.getText().toString().trim());
            // The capacity key is left out for codes "1" and "2", so no value is sent for load
            // vehicles even if the hidden row still holds text.
            if (!getVehiType(tvVehicleType3Wp.getText().toString()).equals("1")
                    && !getVehiType(tvVehicleType3Wp.getText().toString())
                    .equals("2")) {
                obj.put("passenger_carrying_capacity", tvPsgCpty3Wp
                        .getText().toString());
            }
            obj.put("chassis_number", etChassisNo3Wp.getText().toString()
                    .trim());
            obj.put("engine_number", etEngNo3Wp.getText().toString().trim());
            obj.put("accident", UtilMethods.Companion.getYesNoNumber(tvAccident3Wp.getText().toString()));
            obj.put("major_issues", tvMajorIssues3Wp.getText().toString());
            obj.put("vehicle_summary", etVehSummary3Wp.getText().toString().trim());
            obj.put("engine_cc", etEngineCC.getText().toString().trim());
            obj.put("vehi_category", "2");
            if (Mainscreen.strIs_gps.equals("1")) {
                obj.put("il_transporter_name", et_transporter_name.getText().toString().trim());
                obj.put("il_transporter_address", et_transporter_address.getText().toString().trim());
                obj.put("il_agent_name", et_agent_name.getText().toString().trim());
                obj.put("il_agent_contact", et_agent_contact.getText().toString().trim());
                obj.put("il_driver_contact_no", et_driver_contact_no.getText().toString().trim());
                // The device id is taken from Mainscreen.strDeviceIMIE, not from the text of
                // tv_driver_imei_no. Next checks the same value for emptiness.
                obj.put("il_driver_imei_no", Mainscreen.strDeviceIMIE);
                obj.put("il_sim_no", et_sim_no.getText().toString().trim());
                // Order matters: "Not Working" is replaced before "Working", or it would become
                // "Not 1". For example, "Working" is sent as "1" and an empty field stays empty.
                obj.put("il_fog_spot_light", tv_fog_spot_light.getText().toString().trim().replace("Not Working", "2").replace("Working", "1").replace("Not Available", "3"));
                obj.put("il_tool_set", tv_tool_set.getText().toString().trim().replace("Not Available", "2").replace("Available", "1"));
                // Each option text becomes its digit in list order; for example, "Left Side" is
                // sent as "3".
                obj.put("il_Dent_Damage", tv_Dent_Damage.getText().toString().trim().replace("Front", "1").replace("Rear", "2").replace("Left Side", "3").replace("Right Side", "4").replace("No Dent or Damage", "5"));
                obj.put("il_side_mirror", tv_side_mirror.getText().toString().trim().replace("Both Mirror Available", "1").replace("Only Right mirror Available", "2").replace("Only Left mirror Available", "3").replace("Not Available", "4"));
            }

            if (Mainscreen.strComp_Name.equals("Mahindra & Mahindra Financial Services Ltd") && Mainscreen.strVehiType.equals("2")) {
                obj.put("mf_vehicle_registred", UtilMethods.Companion.getYesNoNumber(tvVehiRegis.getText().toString()));
                // For example, "Partial Damage" is sent as "2"; an unselected row is sent as an
                // empty string.
                obj.put("mf_damage_occurred", tvDamageOcc.getText().toString().replace("Total Damage", "1").replace("Partial Damage", "2").replace("No Damage", "3"));
                obj.put("mf_interiors_condition", tvInterInclSeat.getText().toString().replace("Good", "1").replace("Average", "2").replace("Bad", "3"));
                obj.put("mf_vehicle_key", UtilMethods.Companion.getYesNoNumber(tvVehiKey.getText().toString()));
                obj.put("mf_spare_tyre", UtilMethods.Companion.getYesNoNumber(tvSpareTyre.getText().toString()));
                obj.put("mf_air_conditioner", UtilMethods.Companion.getYesNoNumber(tvAirCond.getText().toString()));
                obj.put("mf_tool_box", UtilMethods.Companion.getYesNoNumber(tvToolBox.getText().toString()));
                obj.put("mf_music_system", UtilMethods.Companion.getYesNoNumber(tvMusicSys.getText().toString()));
                obj.put("mf_color", tvColor.getText().toString());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return obj;
    }

    // Request for the make list, filtered by manufacture year and the fixed category "2".
    public JSONObject jsonMakeforMake() {
        JSONObject obj = new JSONObject();
        try {
            obj.put("access_token",
                    Util.getstringvaluefromkey(activity, "accessToken"));
            // Sends the part of the year-of-manufacture text after the last "/". Text without a
            // "/" is sent whole.
            obj.put("manufact_year", tvYOM3Wp.getText().toString()
                    .substring(tvYOM3Wp.getText().toString().lastIndexOf("/") + 1));
            obj.put("veh_cat", "2");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return obj;
    }

    // Request for the model list of the make id currently held in Mainscreen.strMake, with the
    // same fixed category.
    public JSONObject jsonMakeforModel() {
        JSONObject obj = new JSONObject();
        try {
            obj.put("access_token",
                    Util.getstringvaluefromkey(activity, "accessToken"));
            obj.put("make_id", Mainscreen.strMake);
            obj.put("veh_cat", "2");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return obj;
    }

    // Request for the variant list, keyed by the make and model ids held in Mainscreen.
    public JSONObject jsonMakeforVariant() {
        JSONObject obj = new JSONObject();
        try {
            obj.put("access_token",
                    Util.getstringvaluefromkey(activity, "accessToken"));
            obj.put("make_id", Mainscreen.strMake);
            obj.put("model_id", Mainscreen.strModel);
            obj.put("veh_cat", "2");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return obj;
    }

    // Carries only the access token; both the location lookup and the device list request use it.
    public JSONObject jsonMakeforLocation() {
        JSONObject obj = new JSONObject();
        try {
            obj.put("access_token",
                    Util.getstringvaluefromkey(activity, "accessToken"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return obj;
    }

    // Request for the body type list, keyed by the make, model and variant ids held in Mainscreen.
    public JSONObject jsonMakeforBType() {
        JSONObject obj = new JSONObject();
        try {
            obj.put("access_token",
                    Util.getstringvaluefromkey(activity, "accessToken"));
            obj.put("make_id", Mainscreen.strMake);
            obj.put("model_id", Mainscreen.strModel);
            obj.put("variant_id", Mainscreen.strVariant);
            obj.put("veh_cat", "2");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return obj;
    }

    // Reads the device field's current text, so it reports the status of whatever the text watcher
    // has just seen.
    public JSONObject jsonMakeforDeviceStatus() {
        JSONObject obj = new JSONObject();
        try {
            obj.put("access_token",
                    Util.getstringvaluefromkey(activity, "accessToken"));
            obj.put("imei", tv_driver_imei_no.getText().toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return obj;
    }


    // Shows the server's make list in a search dialog anchored on the row stored in view; the
    // parallel id array lets Util.setAlertDialogSearch pair each name with its id. initView must
    // already have run, because this uses the static view, context, activity and res.
    public static void loadMakeCV(String[] listMake, String[] listMakeID) {
        Util.setAlertDialogSearch(view, tvMake3Wp, ivSelectMake3Wp,
                ivTickMake3Wp, context, activity, res.getString(R.string.make),
                listMake, listMakeID);
    }

    // Same pattern as loadMakeCV for the model row; it needs the anchor set by the model row's
    // click.
    public static void loadModelCV(String[] listModel, String[] listModelID) {
        Util.setAlertDialogSearch(view, tvModel3Wp, ivSelectModel3Wp,
                ivTickModel3Wp, context, activity, res.getString(R.string.model),
                listModel, listModelID);
    }

    // Same pattern for the variant row, anchored on the row stored by the variant click.
    public static void loadVariantCV(String[] listVariant, String[] listVariantID) {
        Util.setAlertDialogSearch(view, tvVariant3Wp, ivSelectVariant3Wp,
                ivTickVariant3Wp, context, activity,
                res.getString(R.string.variant), listVariant, listVariantID);
    }

    // Same pattern for the body type row, using ivBtypeCV as its select icon.
    public static void loadBTypeCV(String[] listBType, String[] listBTypeID) {
        Util.setAlertDialogSearch(view, tvBtypeCV, ivBtypeCV, ivTickBtypeCV,
                context, activity, res.getString(R.string.body_type), listBType, listBTypeID);
    }


    // Same pattern for the location row. Its click has no precondition, so this can follow any
    // location lookup.
    public static void loadLocationCV(String[] listLoc, String[] listLocID) {
        Util.setAlertDialogSearch(view, tvLocation3Wp, ivSelectLocation3Wp, ivTickLocation3Wp,
                context, activity, res.getString(R.string.location), listLoc, listLocID);
    }

    // Shows the device list in the device field. Setting text there triggers the watcher, which
    // then asks for that device's status.
    public static void loadDeviceIMIE(String[] listLoc, String[] listLocID) {
        Util.setAlertDialogSearch(view, tv_driver_imei_no, iv_driver_imei_no, ivTick_driver_imei_no,
                context, activity, res.getString(R.string.device_imie), listLoc, listLocID);
    }

    // Any status other than exactly "success" resets the device choice: it clears the shared id
    // and the field text, returns the icons to select, and shows an alert. On "success" everything
    // stays as picked.
    public static void loadDeviceIMIEStatus(String listLocID) {
        if(!listLocID.equals("success")) {
            Mainscreen.strDeviceIMIE = "";
            tv_driver_imei_no.setText("");
            iv_driver_imei_no.setVisibility(View.VISIBLE);
            ivTick_driver_imei_no.setVisibility(View.GONE);
            Util.alertMessage(activity,"Device not activated");
        }
    }

    // Replaces whatever is in R.id.frame with the passenger form of step three. The transaction is
    // not added to the back stack, and fragmentM comes from the last initView.
    public static void loadNextPassanger() {
        ValuationStepThree3wp fragment3 = new ValuationStepThree3wp();
        FragmentTransaction ft = fragmentM.beginTransaction();
        ft.replace(R.id.frame, fragment3);
        ft.commit();
    }

    // Same transaction, but it opens the load-vehicle form of step three.
    public static void loadNextLoad() {
        ValuationStepThree3wl fragment3 = new ValuationStepThree3wl();
        FragmentTransaction ft = fragmentM.beginTransaction();
        ft.replace(R.id.frame, fragment3);
        ft.commit();
    }


    // Same picker as the overload below, except that it always writes into the registration
    // month/year row and its icons.
    @SuppressWarnings("unused")
    public static void setDate(final Activity activity) {
        myCalendar = Calendar.getInstance();
        final DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int years, int monthOfYear,
                                  int dayOfMonth) {
                // Writes only after an OK press. A call with the flag false, such as from a cancel
                // path, changes nothing.
                if (isoktorepo) {
                    myCalendar.set(Calendar.YEAR, years);
                    myCalendar.set(Calendar.MONTH, monthOfYear);
                    myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                    // The day is padded but only the month and year reach the text. For example,
                    // monthOfYear 0 gives "01", and the text becomes "01/" followed by the year.
                    String date = String.valueOf(dayOfMonth);
                    if (date.length() == 1) {
                        date = "0" + date;
                    }
                    String month = String.valueOf(monthOfYear + 1);
                    if (month.length() == 1) {
                        month = "0" + month;
                    }
                    strDate = month + "/" + years;
                    tvRMY3Wp.setText(strDate);
                    ivSelectRMY3Wp.setVisibility(View.GONE);
                    ivTickRMY3Wp.setVisibility(View.VISIBLE);
                }
                isoktorepo = false;
            }
        };
        // A local Calendar holding today, which shadows the static one; it only seeds the dialog's
        // initial date.
        final Calendar myCalendar = Calendar.getInstance();
        int years = myCalendar.get(Calendar.YEAR); // current year
        int monthOfYear = myCalendar.get(Calendar.MONTH); // current month
        int dayOfMonth = myCalendar.get(Calendar.DAY_OF_MONTH); // current day
        DatePickerDialog datePickerDialog = new DatePickerDialog(activity,
                dateSetListener, years, monthOfYear, dayOfMonth);
        // Cancel closes the dialog and clears the flag, so a later listener call writes nothing.
        datePickerDialog.setButton(DatePickerDialog.BUTTON_NEGATIVE, "Cancel",
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (which == DialogInterface.BUTTON_NEGATIVE) {
                            dialog.cancel();
                            isoktorepo = false;
                        }
                    }
                });
        // Replaces the dialog's own OK handling: it sets the flag and then calls the listener
        // directly with the picker's current values.
        datePickerDialog.setButton(DatePickerDialog.BUTTON_POSITIVE, "OK",
                new DialogInterface.OnClickListener() {

                    @SuppressLint("NewApi")
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (which == DialogInterface.BUTTON_POSITIVE) {
                            isoktorepo = true;
                            DatePicker dp = datePickerDialog.getDatePicker();
                            dateSetListener.onDateSet(dp, dp.getYear(),
                                    dp.getMonth(), dp.getDayOfMonth());

                        }
                    }
                });
        // Limits the picker to today or earlier. With cancelable set to false, only the two
        // buttons can close the dialog.
        datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
        datePickerDialog.setCancelable(false);
        datePickerDialog.show();
    }

    // The general form of the picker: it writes the chosen month/year into the given text view and
    // switches the given select icon to the tick.
    @SuppressWarnings("unused")
    public static void setDate(final Activity activity, final TextView txtVieww,
                               final ImageView crossview, final ImageView tickview) {
        myCalendar = Calendar.getInstance();
        final DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int years, int monthOfYear,
                                  int dayOfMonth) {
                if (isoktorepo) {
                    myCalendar.set(Calendar.YEAR, years);
                    myCalendar.set(Calendar.MONTH, monthOfYear);
                    myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                    String date = String.valueOf(dayOfMonth);
                    if (date.length() == 1) {
                        date = "0" + date;
                    }
                    String month = String.valueOf(monthOfYear + 1);
                    if (month.length() == 1) {
                        month = "0" + month;
                    }
                    strDate = month + "/" + years;
                    txtVieww.setText(strDate);
                    crossview.setVisibility(View.GONE);
                    tickview.setVisibility(View.VISIBLE);
                }
                isoktorepo = false;
            }
        };
        final Calendar myCalendar = Calendar.getInstance();
        int years = myCalendar.get(Calendar.YEAR); // current year
        int monthOfYear = myCalendar.get(Calendar.MONTH); // current month
        int dayOfMonth = myCalendar.get(Calendar.DAY_OF_MONTH); // current day
        DatePickerDialog datePickerDialog = new DatePickerDialog(activity,
                dateSetListener, years, monthOfYear, dayOfMonth);
        datePickerDialog.setButton(DatePickerDialog.BUTTON_NEGATIVE, "Cancel",
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (which == DialogInterface.BUTTON_NEGATIVE) {
                            dialog.cancel();
                            isoktorepo = false;
                        }
                    }
                });
        datePickerDialog.setButton(DatePickerDialog.BUTTON_POSITIVE, "OK",
                new DialogInterface.OnClickListener() {

                    @SuppressLint("NewApi")
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (which == DialogInterface.BUTTON_POSITIVE) {
                            isoktorepo = true;
                            DatePicker dp = datePickerDialog.getDatePicker();
                            dateSetListener.onDateSet(dp, dp.getYear(),
                                    dp.getMonth(), dp.getDayOfMonth());

                        }
                    }
                });
        datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
        datePickerDialog.setCancelable(false);
        datePickerDialog.show();
    }

    // Fills the form from a step-2 JSON record, reversing jsonMake. Ids go into Mainscreen first,
    // and the shown names are then looked up in the local master tables; missing keys read as ""
    // through optString. Any exception is printed and leaves the remaining fields unfilled.
    public static void jsonToText(JSONObject joobj) {
        try {
            Mainscreen.strMake = joobj.optString("make");
            Mainscreen.strModel = joobj.optString("model");
            Mainscreen.strVariant = joobj.optString("variant");
            Mainscreen.strBodyType = joobj.optString("load_body");
            Mainscreen.strLocation = joobj.optString("reg_location");
            // The master lookups need the database open; it is closed again before the plain-text
            // fields are set.
            dbAdapter.open();

            tvVehicleType3Wp.setText(getVehiTypeText(joobj.optString("vehi_type")));
            tvYOM3Wp.setText(joobj.optString("manufact_mon_year"));
            tvMake3Wp.setText(dbAdapter.getMasterMakeBasedID(Mainscreen.strMake));
            tvModel3Wp.setText(dbAdapter.getMasterModelID(Mainscreen.strModel));

            tvVariant3Wp.setText(dbAdapter.getMasterVariantID(Mainscreen.strVariant));
            tvBtypeCV.setText(dbAdapter.getMasterBodyTypeID(Mainscreen.strBodyType));
            tvLocation3Wp.setText(dbAdapter.getMasterCityName(Mainscreen.strLocation));
            dbAdapter.close();

            // These rows switch to ticks whether or not the looked-up text is empty.
            UtilMethods.Companion.setGoneStatus(ivSelectVehicleType3Wp,ivSelectYOM3Wp,
                    ivSelectMake3Wp,ivSelectModel3Wp,ivSelectVariant3Wp,
                    ivBtypeCV,ivSelectLocation3Wp);
            UtilMethods.Companion.setVisibleStatus( ivTickVehicleType3Wp,ivTickYOM3Wp,
                    ivTickMake3Wp,ivTickModel3Wp,ivTickVariant3Wp,
                    ivTickBtypeCV,ivTickLocation3Wp);

            etOdoReading3Wp.setText(joobj.optString("odo_mtr"));
            tvOrAP3Wp.setText(getOverAllAppriText(joobj.optString("overall_appearance")));
            tvFuelType3Wp.setText(UtilMethods.Companion.getFuelText(joobj.optString("fuel")));
            etVehRegNumber3Wp.setText(joobj.optString("reg_number"));
            tvRMY3Wp.setText(joobj.optString("reg_year_mon"));
            // Reverses the owners mapping; for example, "6" is shown as "5+".
            tvNoofOwners3Wp.setText(joobj.optString("owners").replace("6", "5+"));
            etOwnerName3Wp.setText(joobj.optString("owner_name"));
            tvPsgCpty3Wp.setText(joobj.optString("passenger_carrying_capacity"));

            UtilMethods.Companion.setGoneStatus(ivSelectOrAP3Wp, ivSelectFuelType3Wp, ivSelectRMY3Wp, ivSelectNoofOwners3Wp);
            UtilMethods.Companion.setVisibleStatus(ivTickOrAP3Wp, ivTickFuelType3Wp, ivTickRMY3Wp, ivTickNoofOwners3Wp);

            etChassisNo3Wp.setText(joobj.optString("chassis_number"));
            etEngNo3Wp.setText(joobj.optString("engine_number"));
            tvAccident3Wp.setText(UtilMethods.Companion.getYesNoText(joobj.optString("accident")));
            tvMajorIssues3Wp.setText(joobj.optString("major_issues"));
            etVehSummary3Wp.setText(joobj.optString("vehicle_summary"));
            etEngineCC.setText(joobj.optString("engine_cc"));
            UtilMethods.Companion.setGoneStatus(ivSelectAccident3Wp, ivSelectMajorIssues3Wp);
            UtilMethods.Companion.setVisibleStatus(ivTickAccident3Wp, ivTickMajorIssues3Wp);

            if (Mainscreen.strIs_gps.equals("1")) {
                et_transporter_name.setText(joobj.optString("il_transporter_name"));
                et_transporter_address.setText(joobj.optString("il_transporter_address"));
                et_agent_name.setText(joobj.optString("il_agent_name"));
                et_agent_contact.setText(joobj.optString("il_agent_contact"));
                et_driver_contact_no.setText(joobj.optString("il_driver_contact_no"));
                // Only the device id in Mainscreen is restored, which is the value jsonMake sends
                // and the one Next checks.
                Mainscreen.strDeviceIMIE=joobj.optString("il_driver_imei_no");
                et_sim_no.setText(joobj.optString("il_sim_no"));
                // Digits become option text; for example, "1" shows as "Working". None of the
                // inserted phrases contain digits, so later replacements leave them untouched.
                tv_fog_spot_light.setText(joobj.optString("il_fog_spot_light").replace("2", "Not Working").replace("1", "Working").replace("3", "Not Available"));
                tv_tool_set.setText(joobj.optString("il_tool_set").replace("2", "Not Available").replace("1", "Available"));
                // For example, "4" shows as "Right Side"; an empty value leaves the field empty.
                tv_Dent_Damage.setText(joobj.optString("il_Dent_Damage").replace("1", "Front").replace("2", "Rear").replace("3", "Left Side").replace("4", "Right Side").replace("5", "No Dent or Damage"));
                tv_side_mirror.setText(joobj.optString("il_side_mirror").replace("1", "Both Mirror Available").replace("2", "Only Right mirror Available").replace("3", "Only Left mirror Available").replace("4", "Not Available"));
            }

            if (Mainscreen.strComp_Name.equals("Mahindra & Mahindra Financial Services Ltd") && Mainscreen.strVehiType.equals("2")) {
                tvVehiRegis.setText(UtilMethods.Companion.getYesNoText(joobj.optString("mf_vehicle_registred")));
                tvDamageOcc.setText(joobj.optString("mf_damage_occurred").replace("1", "Total Damage").replace("2", "Partial Damage").replace("3", "No Damage"));
                // Uses the same mapping as jsonMake; for example, "1" shows as "Good".
                tvInterInclSeat.setText(joobj.optString("mf_interiors_condition").replace("1", "Good").replace("2", "Average").replace("3", "Bad"));
                tvVehiKey.setText(UtilMethods.Companion.getYesNoText(joobj.optString("mf_vehicle_key")));
                tvSpareTyre.setText(UtilMethods.Companion.getYesNoText(joobj.optString("mf_spare_tyre")));
                tvAirCond.setText(UtilMethods.Companion.getYesNoText(joobj.optString("mf_air_conditioner")));
                tvToolBox.setText(UtilMethods.Companion.getYesNoText(joobj.optString("mf_tool_box")));
                tvMusicSys.setText(UtilMethods.Companion.getYesNoText(joobj.optString("mf_music_system")));
                tvColor.setText(joobj.optString("mf_color"));
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    // Empties the make row and shows its select icon again. Next then reports Make as missing and
    // paints the "Select" hint red.
    public static void clearMake() {
        tvMake3Wp.setText("");
        tvMake3Wp.setHint("Select");
        ivSelectMake3Wp.setVisibility(View.VISIBLE);
        ivTickMake3Wp.setVisibility(View.GONE);
    }
    // Same reset for the model row; lookups that need a model text are refused until one is picked
    // again.
    public static void clearModel() {
        tvModel3Wp.setText("");
        tvModel3Wp.setHint("Select");
        ivSelectModel3Wp.setVisibility(View.VISIBLE);
        ivTickModel3Wp.setVisibility(View.GONE);
    }
    // Same reset for the variant row; a body type lookup is refused until a variant is picked
    // again.
    public static void clearVariant() {
        tvVariant3Wp.setText("");
        tvVariant3Wp.setHint("Select");
        ivSelectVariant3Wp.setVisibility(View.VISIBLE);
        ivTickVariant3Wp.setVisibility(View.GONE);
    }
    // Same reset for the body type row, using ivBtypeCV as its select icon.
    public static void clearBodyType() {
        tvBtypeCV.setText("");
        tvBtypeCV.setHint("Select");
        ivBtypeCV.setVisibility(View.VISIBLE);
        ivTickBtypeCV.setVisibility(View.GONE);
    }

    // Applies one visibility value to the select icons of the main picker rows. Calling it
    // together with setTicksVisibility and the opposite value switches those rows between select
    // and tick.
    public static void setSelectsVisibility(int select) {
        ivSelectVehicleType3Wp.setVisibility(select);
        ivSelectYOM3Wp.setVisibility(select);
        ivSelectMake3Wp.setVisibility(select);
        ivSelectModel3Wp.setVisibility(select);
        ivSelectVariant3Wp.setVisibility(select);
        ivBtypeCV.setVisibility(select);
        ivSelectLocation3Wp.setVisibility(select);
        ivSelectLocation3Wp.setVisibility(select);
        ivSelectOrAP3Wp.setVisibility(select);
        ivSelectFuelType3Wp.setVisibility(select);
    }
    // Applies one visibility value to the tick icons of the same rows as setSelectsVisibility.
    public static void setTicksVisibility(int select) {
        ivTickVehicleType3Wp.setVisibility(select);
        ivTickYOM3Wp.setVisibility(select);
        ivTickMake3Wp.setVisibility(select);
        ivTickModel3Wp.setVisibility(select);
        ivTickVariant3Wp.setVisibility(select);
        ivTickBtypeCV.setVisibility(select);
        ivTickLocation3Wp.setVisibility(select);
        ivTickLocation3Wp.setVisibility(select);
        ivTickOrAP3Wp.setVisibility(select);
        ivTickFuelType3Wp.setVisibility(select);
    }

    public static void clearYOM() {
    }

    // Releases the ButterKnife binding created in onCreateView, when one exists.
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
        Log.i(TAG, "onDestroy: ");
    }
}
