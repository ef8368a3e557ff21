/*
 * A form page that collects vehicle details: type, year, make, model and variant, location,
 * odometer, fuel, owners, accident and major issues, plus extra transporter, driver and accessory
 * rows that appear only for GPS inspections. onCreateView inflates the layout and calls initView,
 * which binds every row into fields and then calls onClickLis to attach a picker to each tappable
 * row. Many views and the host activity, context, resources and fragment manager live in static
 * fields, so the static loaders (loadMakeCV, loadModelCV, loadVariantCV, loadNextCV) and the
 * static date pickers can reach them; initView must run before any of them. The jsonMakeFor...
 * methods build request bodies from the current selections and from ids kept in Mainscreen, and
 * the Next button swaps this page for ValuationStepThree3wl.
 */
package co.in.telvotia.valuation.autoinspekt.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.os.Bundle;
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

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import co.in.telvotia.valuation.autoinspekt.autoinspekt.Mainscreen;
import co.in.telvotia.valuation.autoinspekt.autoinspekt.R;
import co.in.telvotia.valuation.autoinspekt.fragment.stepthree.ValuationStepThree3wl;
import co.in.telvotia.valuation.autoinspekt.util.Util;
import co.in.telvotia.valuation.autoinspekt.util.UtilMethods;

import java.util.Calendar;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each tappable row follows one pattern: a LinearLayout row, a TextView holding the chosen value,
 * a "select" ImageView, and a "tick" ImageView. The date pickers below hide the select icon and
 * show the tick once a value is set.
 */
public class ValuationStepTwo3wl extends Fragment {
    /**
     * Log tag built from the runtime class's simple name, so a subclass would log under its own
     * name.
     */
    String TAG = this.getClass().getSimpleName();
    Button btNext3Wl;

    //EditText and LinearLayout
    LinearLayout llVehicleType3Wl, llYOM3Wl, llMake3Wl, llModel3Wl, llVariant3Wl, llVehRegisterNo3Wl, llLoc3Wl, llAR3Wl, llOdoReading3Wl, llOrAP3Wl, llFuelType3Wl, llGridExt3Wl, llGridInt3Wl, llGridEng3Wl, llGridDoc3Wl, llValPre3Wl, llRMY3Wl, llNoofOwners3Wl, llOwnerName3Wl, llChassisNo3Wl, llEngNo3Wl, llClientType3Wl, llClientName3Wl, llAccident3Wl, llMajorIssues3Wl, llVehSummary3Wl;
    EditText etLoc3Wl, etOdoReading3Wl, etVehRegNumber3Wl, etOwnerName3Wl, etChassisNo3Wl, etEngNo3Wl, etVehSummary3Wl, etEngineCC;
    /**
     * Rows and inputs in this group and the next line are hidden in initView unless
     * Mainscreen.strIs_gps is "1".
     */
    LinearLayout ll_transporter_name, ll_transporter_address, ll_agent_name, ll_agent_contact, ll_driver_contact_no, ll_driver_imei_no, ll_sim_no, ll_fog_spot_light, ll_tool_set, ll_Dent_Damage, ll_side_mirror;
    EditText et_transporter_name, et_transporter_address, et_agent_name, et_agent_contact, et_driver_contact_no, et_driver_imei_no, et_sim_no;


    //TextView
    static TextView tvVehicleType3Wl, tvYOM3Wl, tvMake3Wl, tvModel3Wl, tvVariant3Wl, tvAR3Wl, tvOrAP3Wl, tvFuelType3Wl, tvGridExt3Wl, tvGridInt3Wl, tvGridEng3Wl, tvGridDoc3Wl, tvValPre3Wl, tvRMY3Wl, tvNoofOwners3Wl, tvClientType3Wl, tvClientName3Wl, tvAccident3Wl, tvMajorIssues3Wl;
    static TextView tv_fog_spot_light, tv_tool_set, tv_Dent_Damage, tv_side_mirror;

    //ImageView
    static ImageView ivSelectVehicleType3Wl, ivSelectYOM3Wl, ivSelectMake3Wl, ivSelectModel3Wl, ivSelectVariant3Wl, ivSelectAR3Wl, ivSelectOrAP3Wl, ivSelectFuelType3Wl, ivSelectGridExt3Wl, ivSelectGridInt3Wl, ivSelectGridEng3Wl, ivSelectGridDoc3Wl, ivSelectValPre3Wl, ivSelectRMY3Wl, ivSelectNoofOwners3Wl, ivSelectClientType3Wl, ivSelectClientName3Wl, ivSelectAccident3Wl, ivSelectMajorIssues3Wl;
    static ImageView ivTickVehicleType3Wl, ivTickYOM3Wl, ivTickMake3Wl, ivTickModel3Wl, ivTickVariant3Wl, ivTickAR3Wl, ivTickOrAP3Wl, ivTickFuelType3Wl, ivTickGridExt3Wl, ivTickGridInt3Wl, ivTickGridEng3Wl, ivTickGridDoc3Wl, ivTickValPre3Wl, ivTickRMY3Wl, ivTickNoofOwners3Wl, ivTickClientType3Wl, ivTickClientName3Wl, ivTickAccident3Wl, ivTickMajorIssues3Wl;

    static ImageView iv_transporter_name, iv_transporter_address, iv_agent_name, iv_agent_contact, iv_driver_contact_no, iv_driver_imei_no, iv_sim_no;
    static ImageView iv_fog_spot_light, iv_tool_set, iv_Dent_Damage, iv_side_mirror;

    static ImageView ivTick_transporter_name, ivTick_transporter_address, ivTick_agent_name, ivTick_agent_contact, ivTick_driver_contact_no, ivTick_driver_imei_no, ivTick_sim_no;
    static ImageView ivTick_fog_spot_light, ivTick_tool_set, ivTick_Dent_Damage, ivTick_side_mirror;

    //Calender
    static Calendar myCalendar;
    /**
     * The last date written by either setDate overload, in MM/yyyy form, for example "03/2021". It
     * is shared by both overloads, so it holds whichever picker finished last.
     */
    public static String strDate = "";
    /**
     * Set to true only by a picker's OK handler, just before it calls the date listener itself.
     * The listener acts only while this is true and then clears it, and Cancel also clears it.
     */
    public static boolean isoktorepo = false;

    /**
     * Holds the row last tapped on Make, Model or Variant, and only after its prerequisite field
     * was filled. The static loaders pass it to Util as the view argument, so it must be set
     * before they run.
     */
    static View view;
    /**
     * Together with context, res and fragmentM, this is assigned in initView. The static methods
     * have no instance of their own, so they rely on these captured values.
     */
    static Activity activity;
    static Context context;
    public static FragmentManager fragmentM;
    /**
     * Written as a side effect of getVehiSubCate, including with "" when the label is not
     * recognised.
     */
    public static String strVehiSubCate = "";
    static Resources res;
    static EditText cvRCforcabinandframe, cvRCforchassiscondition;
    static int cabinvalue;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        Log.i(TAG, "onCreateView");

        View v = inflater.inflate(R.layout.valuation_step_two_3wl, container, false);
        btNext3Wl = (Button) v.findViewById(R.id.btNext3Wl);
        btNext3Wl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // loadNextCV uses the static fragmentM. initView sets it before this view is
                // returned, so it is always set before a click can arrive.
                loadNextCV();
            }
        });
        // initView must come after inflation because every lookup below searches inside v.
        initView(v);
        return v;
    }

    /**
     * Binds every view from v into fields, hides the GPS-only rows when they don't apply, and then
     * attaches listeners. Any field read later in this class is null until this has run.
     */
    public void initView(View v) {

        // These four are stored statically for the static loaders. Calling initView again from
        // another instance replaces them.
        fragmentM = getFragmentManager();
        activity = getActivity();
        context = getContext();
        res = getResources();

        //EditText and LinearLayout
        llVehicleType3Wl = (LinearLayout) v.findViewById(R.id.llVehicleType3Wl);
        llYOM3Wl = (LinearLayout) v.findViewById(R.id.llYOM3Wl);
        llMake3Wl = (LinearLayout) v.findViewById(R.id.llMake3Wl);
        llModel3Wl = (LinearLayout) v.findViewById(R.id.llModel3Wl);
        llVariant3Wl = (LinearLayout) v.findViewById(R.id.llVariant3Wl);
        llLoc3Wl = (LinearLayout) v.findViewById(R.id.llLoc3Wl);
        llAR3Wl = (LinearLayout) v.findViewById(R.id.llAR3Wl);
        llOdoReading3Wl = (LinearLayout) v.findViewById(R.id.llOdoReading3Wl);
        llOrAP3Wl = (LinearLayout) v.findViewById(R.id.llOrAP3Wl);
        llFuelType3Wl = (LinearLayout) v.findViewById(R.id.llFuelType3Wl);
        llGridExt3Wl = (LinearLayout) v.findViewById(R.id.llGridExt3Wl);
        llGridInt3Wl = (LinearLayout) v.findViewById(R.id.llGridInt3Wl);
        llGridEng3Wl = (LinearLayout) v.findViewById(R.id.llGridEng3Wl);
        llGridDoc3Wl = (LinearLayout) v.findViewById(R.id.llGridDoc3Wl);
        llValPre3Wl = (LinearLayout) v.findViewById(R.id.llValPre3Wl);
        llVehRegisterNo3Wl = (LinearLayout) v.findViewById(R.id.llVehRegisterNo3Wl);
        llRMY3Wl = (LinearLayout) v.findViewById(R.id.llRMY3Wl);
        llNoofOwners3Wl = (LinearLayout) v.findViewById(R.id.llNoofOwners3Wl);
        llOwnerName3Wl = (LinearLayout) v.findViewById(R.id.llOwnerName3Wl);
        llChassisNo3Wl = (LinearLayout) v.findViewById(R.id.llChassisNo3Wl);
        llEngNo3Wl = (LinearLayout) v.findViewById(R.id.llEngNo3Wl);
        llClientType3Wl = (LinearLayout) v.findViewById(R.id.llClientType3Wl);
        llClientName3Wl = (LinearLayout) v.findViewById(R.id.llClientName3Wl);
        llAccident3Wl = (LinearLayout) v.findViewById(R.id.llAccident3Wl);
        llMajorIssues3Wl = (LinearLayout) v.findViewById(R.id.llMajorIssues3Wl);
        llVehSummary3Wl = (LinearLayout) v.findViewById(R.id.llVehSummary3Wl);


        tvVehicleType3Wl = (TextView) v.findViewById(R.id.tvVehicleType3Wl);
        tvYOM3Wl = (TextView) v.findViewById(R.id.tvYOM3Wl);
        tvMake3Wl = (TextView) v.findViewById(R.id.tvMake3Wl);
        tvModel3Wl = (TextView) v.findViewById(R.id.tvModel3Wl);
        tvVariant3Wl = (TextView) v.findViewById(R.id.tvVariant3Wl);
        tvAR3Wl = (TextView) v.findViewById(R.id.tvAR3Wl);
        tvOrAP3Wl = (TextView) v.findViewById(R.id.tvOrAP3Wl);
        tvFuelType3Wl = (TextView) v.findViewById(R.id.tvFuelType3Wl);
        tvGridExt3Wl = (TextView) v.findViewById(R.id.tvGridExt3Wl);
        tvGridInt3Wl = (TextView) v.findViewById(R.id.tvGridInt3Wl);
        tvGridEng3Wl = (TextView) v.findViewById(R.id.tvGridEng3Wl);
        tvGridDoc3Wl = (TextView) v.findViewById(R.id.tvGridDoc3Wl);
        tvValPre3Wl = (TextView) v.findViewById(R.id.tvValPre3Wl);
        tvRMY3Wl = (TextView) v.findViewById(R.id.tvRMY3Wl);
        tvNoofOwners3Wl = (TextView) v.findViewById(R.id.tvNoofOwners3Wl);
        tvClientType3Wl = (TextView) v.findViewById(R.id.tvClientType3Wl);
        tvClientName3Wl = (TextView) v.findViewById(R.id.tvClientName3Wl);
        tvAccident3Wl = (TextView) v.findViewById(R.id.tvAccident3Wl);
        tvMajorIssues3Wl = (TextView) v.findViewById(R.id.tvMajorIssues3Wl);


        ivSelectVehicleType3Wl = (ImageView) v.findViewById(R.id.ivSelectVehicleType3Wl);
        ivSelectYOM3Wl = (ImageView) v.findViewById(R.id.ivSelectYOM3Wl);
        ivSelectMake3Wl = (ImageView) v.findViewById(R.id.ivSelectMake3Wl);
        ivSelectModel3Wl = (ImageView) v.findViewById(R.id.ivSelectModel3Wl);
        ivSelectVariant3Wl = (ImageView) v.findViewById(R.id.ivSelectVariant3Wl);
        ivSelectAR3Wl = (ImageView) v.findViewById(R.id.ivSelectAR3Wl);
        ivSelectOrAP3Wl = (ImageView) v.findViewById(R.id.ivSelectOrAP3Wl);
        ivSelectFuelType3Wl = (ImageView) v.findViewById(R.id.ivSelectFuelType3Wl);
        ivSelectGridExt3Wl = (ImageView) v.findViewById(R.id.ivSelectGridExt3Wl);
        ivSelectGridInt3Wl = (ImageView) v.findViewById(R.id.ivSelectGridInt3Wl);
        ivSelectGridEng3Wl = (ImageView) v.findViewById(R.id.ivSelectGridEng3Wl);
        ivSelectGridDoc3Wl = (ImageView) v.findViewById(R.id.ivSelectGridDoc3Wl);
        ivSelectValPre3Wl = (ImageView) v.findViewById(R.id.ivSelectValPre3Wl);
        ivSelectRMY3Wl = (ImageView) v.findViewById(R.id.ivSelectRMY3Wl);
        ivSelectNoofOwners3Wl = (ImageView) v.findViewById(R.id.ivSelectNoofOwners3Wl);
        ivSelectClientType3Wl = (ImageView) v.findViewById(R.id.ivSelectClientType3Wl);
        ivSelectClientName3Wl = (ImageView) v.findViewById(R.id.ivSelectClientName3Wl);
        ivSelectAccident3Wl = (ImageView) v.findViewById(R.id.ivSelectAccident3Wl);
        ivSelectMajorIssues3Wl = (ImageView) v.findViewById(R.id.ivSelectMajorIssues3Wl);

        ivTickVehicleType3Wl = (ImageView) v.findViewById(R.id.ivTickVehicleType3Wl);
        ivTickYOM3Wl = (ImageView) v.findViewById(R.id.ivTickYOM3Wl);
        ivTickMake3Wl = (ImageView) v.findViewById(R.id.ivTickMake3Wl);
        ivTickModel3Wl = (ImageView) v.findViewById(R.id.ivTickModel3Wl);
        ivTickVariant3Wl = (ImageView) v.findViewById(R.id.ivTickVariant3Wl);
        ivTickAR3Wl = (ImageView) v.findViewById(R.id.ivTickAR3Wl);
        ivTickOrAP3Wl = (ImageView) v.findViewById(R.id.ivTickOrAP3Wl);
        ivTickFuelType3Wl = (ImageView) v.findViewById(R.id.ivTickFuelType3Wl);
        ivTickGridExt3Wl = (ImageView) v.findViewById(R.id.ivTickGridExt3Wl);
        ivTickGridInt3Wl = (ImageView) v.findViewById(R.id.ivTickGridInt3Wl);
        ivTickGridEng3Wl = (ImageView) v.findViewById(R.id.ivTickGridEng3Wl);
        ivTickGridDoc3Wl = (ImageView) v.findViewById(R.id.ivTickGridDoc3Wl);
        ivTickValPre3Wl = (ImageView) v.findViewById(R.id.ivTickValPre3Wl);
        ivTickRMY3Wl = (ImageView) v.findViewById(R.id.ivTickRMY3Wl);
        ivTickNoofOwners3Wl = (ImageView) v.findViewById(R.id.ivTickNoofOwners3Wl);
        ivTickClientType3Wl = (ImageView) v.findViewById(R.id.ivTickClientType3Wl);
        ivTickClientName3Wl = (ImageView) v.findViewById(R.id.ivTickClientName3Wl);
        ivTickAccident3Wl = (ImageView) v.findViewById(R.id.ivTickAccident3Wl);
        ivTickMajorIssues3Wl = (ImageView) v.findViewById(R.id.ivTickMajorIssues3Wl);


        etLoc3Wl = (EditText) v.findViewById(R.id.etLoc3Wl);
        etOdoReading3Wl = (EditText) v.findViewById(R.id.etOdoReading3Wl);
        etVehRegNumber3Wl = (EditText) v.findViewById(R.id.etVehRegNumber3Wl);
        etOwnerName3Wl = (EditText) v.findViewById(R.id.etOwnerName3Wl);
        etChassisNo3Wl = (EditText) v.findViewById(R.id.etChassisNo3Wl);
        etEngNo3Wl = (EditText) v.findViewById(R.id.etEngNo3Wl);
        etVehSummary3Wl = (EditText) v.findViewById(R.id.etVehSummary3Wl);
        etEngineCC = (EditText) v.findViewById(R.id.etEngineCC);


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
        et_driver_imei_no = (EditText) v.findViewById(R.id.etdriver_imei_no);
        et_sim_no = (EditText) v.findViewById(R.id.etsim_no);

        tv_fog_spot_light = (TextView) v.findViewById(R.id.tvfog_spot_light);
        tv_tool_set = (TextView) v.findViewById(R.id.tvtool_set);
        tv_Dent_Damage = (TextView) v.findViewById(R.id.tvdent_damage);
        tv_side_mirror = (TextView) v.findViewById(R.id.tvside_mirror);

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

        // GPS-related fields are only shown for GPS inspections
        if (!Mainscreen.strIs_gps.equals("1")) {
            // The GPS-only rows are hidden with GONE, so they also take no layout space. Their
            // click handlers are still attached by onClickLis, but a hidden row cannot be tapped.
            // Mainscreen.strIs_gps must be non-null here, because calling equals on null throws.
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
        }

        // This runs last because every listener below refers to views that were looked up above.
        onClickLis();


    }

    /**
     * Attaches one click handler per row. Most hand a title and an option list to a Util dialog,
     * and the year rows open a month/year picker. Make, Model and Variant only check that the
     * field before them in the chain is filled.
     */
    public void onClickLis() {

        ll_fog_spot_light.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This option list comes from a string-array resource. Tool set, dent and mirror
                // use inline literal arrays, and vehicle type, appearance, fuel, owners and
                // accident use static arrays on Util.
                String[] resourcedesc = getResources().getStringArray(R.array.spot_light_array);
                Util.setAlertDialogSearch(view, tv_fog_spot_light, iv_fog_spot_light, ivTick_fog_spot_light, getContext(), getActivity(), getResources().getString(R.string.fog_spot_light), resourcedesc);
            }
        });

        ll_tool_set.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String[] resourcedesc = {"Available", "Not Available"};
                Util.setAlertDialogSearch(view, tv_tool_set, iv_tool_set, ivTick_tool_set, getContext(), getActivity(), getResources().getString(R.string.tool_set), resourcedesc);
            }
        });

        ll_Dent_Damage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String[] resourcedesc = {"Front", "Rear", "Left Side", "Right Side", "No Dent or Damage"};
                Util.setAlertDialogSearch(view, tv_Dent_Damage, iv_Dent_Damage, ivTick_Dent_Damage, getContext(), getActivity(), getResources().getString(R.string.dent_damage), resourcedesc);
            }
        });

        ll_side_mirror.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String[] resourcedesc = {"Both Mirror Available", "Only Right mirror Available", "Only Left mirror Available", "Not Available"};
                Util.setAlertDialogSearch(view, tv_side_mirror, iv_side_mirror, ivTick_side_mirror, getContext(), getActivity(), getResources().getString(R.string.side_mirror), resourcedesc);
            }
        });

        llVehicleType3Wl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The vehicle-type list comes from Util.getVehiType3w. The value the user picks
                // ends up in tvVehicleType3Wl, which jsonMake later reads.
                Util.setAlertDialogSearch(v, tvVehicleType3Wl, ivSelectVehicleType3Wl, ivTickVehicleType3Wl, getContext(), getActivity(), getResources().getString(R.string.vehicle_type), Util.getVehiType3w);
            }
        });

        llYOM3Wl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This writes "MM/yyyy" into tvYOM3Wl. That text is what jsonMakeforMake later
                // splits on "/".
                setDate(getActivity(), tvYOM3Wl, ivSelectYOM3Wl, ivTickYOM3Wl);
            }
        });

        llMake3Wl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The chain is Year, then Make, then Model, then Variant. Each row is accepted
                // only when the field before it shows non-empty text; otherwise the user sees an
                // alert and view is left unchanged.
                if (!tvYOM3Wl.getText().toString().equals("")) {
                    // Only the tapped row is recorded here. The Make list itself is shown later,
                    // when loadMakeCV is called with names and ids.
                    view = v;
                } else {
                    Util.alertMessage(getActivity(), "Please Select Year");
                }

            }
        });

        llModel3Wl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Model requires a visible make, matching jsonMakeforModel, which sends
                // Mainscreen.strMake as make_id.
                if (!tvMake3Wl.getText().toString().equals("")) {
                    view = v;
                } else {
                    Util.alertMessage(getActivity(), "Please Select Make");
                }


            }
        });

        llVariant3Wl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Variant requires a visible model, matching jsonMakeforVariant, which sends both
                // the make id and the model id.
                if (!tvModel3Wl.getText().toString().equals("")) {
                    view = v;
                } else {
                    Util.alertMessage(getActivity(), "Please Select Model");
                }


            }
        });

        llAR3Wl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        llOrAP3Wl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The dialog title here is a literal string, while the other rows take their
                // titles from string resources.
                Util.setAlertDialogSearch(v, tvOrAP3Wl, ivSelectOrAP3Wl, ivTickOrAP3Wl, getContext(), getActivity(), "Overall Appearance", Util.appearance);
            }
        });

        llFuelType3Wl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Util.setAlertDialogSearch(v, tvFuelType3Wl, ivSelectFuelType3Wl, ivTickFuelType3Wl, getContext(), getActivity(), getResources().getString(R.string.fuel), Util.getFuel);
            }
        });

        llGridExt3Wl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        llGridInt3Wl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        llGridEng3Wl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });


        llGridDoc3Wl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        llValPre3Wl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        llRMY3Wl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This uses the same generic picker as the year row, so tvRMY3Wl also receives
                // "MM/yyyy". The one-argument setDate writes to the same three views.
                setDate(getActivity(), tvRMY3Wl, ivSelectRMY3Wl, ivTickRMY3Wl);
            }
        });

        llNoofOwners3Wl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Util.setAlertDialogSearch(v, tvNoofOwners3Wl, ivSelectNoofOwners3Wl, ivTickNoofOwners3Wl, getContext(), getActivity(), getResources().getString(R.string.no_of_owners), Util.getOwners);
            }
        });

        llClientType3Wl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        llClientName3Wl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        llAccident3Wl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Util.setAlertDialogSearch(v, tvAccident3Wl, ivSelectAccident3Wl, ivTickAccident3Wl, getContext(), getActivity(), "Accident", Util.getYesNo);
            }
        });

        llMajorIssues3Wl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Major issues goes through Util.setAlertDialogCheck rather than
                // setAlertDialogSearch, with the Util.getMajorIssues list.
                Util.setAlertDialogCheck(v, tvMajorIssues3Wl, ivSelectMajorIssues3Wl, ivTickMajorIssues3Wl, getContext(), getActivity(), getResources().getString(R.string.major_issues), Util.getMajorIssues);
            }
        });

    }


    /**
     * Maps an inspection-location label to a code: "Resident" gives "1", "Yard" "2", "Police
     * Station" "3" and "RTO" "4". Matching is exact and case-sensitive, any other label returns
     * "", and a null argument throws, because switch on a null String throws NullPointerException.
     */
    public String getVehiInsLoc(String str) {
        String id = "";
        switch (str) {
            case "Resident":
                id = "1";
                break;
            case "Yard":
                id = "2";
                break;
            case "Police Station":
                id = "3";
                break;
            case "RTO":
                id = "4";
                break;
        }
        return id;
    }

    /**
     * Maps a sub-category label to a code: "MCV" gives "1", "HCV" "2", "LCV" "3", "SCV" "4", "BUS"
     * "5" and "MINI BUS" "6". The result is also stored in strVehiSubCate, so an unknown label
     * such as "Bus" returns "" and overwrites the stored value with "".
     */
    public String getVehiSubCate(String str) {
        String id = "";
        switch (str) {
            case "MCV":
                id = "1";
                break;
            case "HCV":
                id = "2";
                break;
            case "LCV":
                id = "3";
                break;
            case "SCV":
                id = "4";
                break;
            case "BUS":
                id = "5";
                break;
            case "MINI BUS":
                id = "6";
                break;
        }
        strVehiSubCate = id;
        return id;
    }

    /**
     * Builds a single request object from the access token, the current text of the form's fields,
     * the Mainscreen make, model and variant values, and a fixed category.
     */
    public JSONObject jsonMake() {
        JSONObject makeid = new JSONObject();
        try {
            // Every builder below starts with the same token, read through
            // Util.getstringvaluefromkey under the key "accessToken" for the current activity.
            makeid.put("access_token", Util.getstringvaluefromkey(getActivity(), "accessToken"));
            makeid.put("", tvVehicleType3Wl.getText().toString());
            makeid.put("", tvYOM3Wl.getText().toString());
            makeid.put("", Mainscreen.strMake);
            makeid.put("", Mainscreen.strModel);
            makeid.put("", Mainscreen.strVariant);
            makeid.put("", etLoc3Wl.getText().toString());
            makeid.put("", tvAR3Wl.getText().toString());
            makeid.put("", etOdoReading3Wl.getText().toString());
            makeid.put("", tvOrAP3Wl.getText().toString());
            // Fuel is sent as the code that UtilMethods.Companion.getFuelCode returns for the
            // label shown, not as the label text itself.
            makeid.put("", UtilMethods.Companion.getFuelCode(tvFuelType3Wl.getText().toString()));
            makeid.put("", tvGridExt3Wl.getText().toString());
            makeid.put("", tvGridInt3Wl.getText().toString());
            makeid.put("", tvGridEng3Wl.getText().toString());
            makeid.put("", tvGridDoc3Wl.getText().toString());
            makeid.put("", tvValPre3Wl.getText().toString());
            makeid.put("", etVehRegNumber3Wl.getText().toString());
            makeid.put("", tvRMY3Wl.getText().toString());
            makeid.put("", tvNoofOwners3Wl.getText().toString());
            makeid.put("", etOwnerName3Wl.getText().toString());
            makeid.put("", etChassisNo3Wl.getText().toString());
            makeid.put("", etEngNo3Wl.getText().toString());
            makeid.put("", tvClientType3Wl.getText().toString());
            makeid.put("", tvClientName3Wl.getText().toString());
            makeid.put("", tvAccident3Wl.getText().toString());
            makeid.put("", tvMajorIssues3Wl.getText().toString());
            makeid.put("", etVehSummary3Wl.getText().toString());
            // "2" is the same category value that the other builders send as veh_cat.
            makeid.put("vehi_category", "2");

        } catch (JSONException e) {
            // A JSONException is only logged. The method still returns the object with whatever
            // was put before the failure.
            e.printStackTrace();
        }
        return makeid;
    }

    /**
     * Request body for the Make list. It combines the token, the leading "/"-separated part of the
     * year field, and veh_cat "2".
     */
    public JSONObject jsonMakeforMake() {
        JSONObject makeid = new JSONObject();
        try {
            makeid.put("access_token", Util.getstringvaluefromkey(getActivity(), "accessToken"));
            String yearstr[] = tvYOM3Wl.getText().toString().split("/");
            makeid.put("manufact_year", yearstr[0]);
            makeid.put("veh_cat", "2");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return makeid;
    }

    /**
     * Request body for the Model list. Mainscreen.strMake is sent as make_id, so it must already
     * hold the chosen make's id when this runs.
     */
    public JSONObject jsonMakeforModel() {
        JSONObject makeid = new JSONObject();
        try {
            makeid.put("access_token", Util.getstringvaluefromkey(getActivity(), "accessToken"));
            makeid.put("make_id", Mainscreen.strMake);
            makeid.put("veh_cat", "2");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return makeid;
    }

    /**
     * Request body for the Variant list. It needs both Mainscreen.strMake and Mainscreen.strModel
     * to hold ids.
     */
    public JSONObject jsonMakeforVariant() {
        JSONObject makeid = new JSONObject();
        try {
            makeid.put("access_token", Util.getstringvaluefromkey(getActivity(), "accessToken"));
            makeid.put("make_id", Mainscreen.strMake);
            makeid.put("model_id", Mainscreen.strModel);
            makeid.put("veh_cat", "2");

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return makeid;
    }

    /**
     * Carries only the access token.
     */
    public JSONObject jsonMakeforLocation() {
        JSONObject makeid = new JSONObject();
        try {
            makeid.put("access_token", Util.getstringvaluefromkey(getActivity(), "accessToken"));

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return makeid;
    }

    /**
     * Sends the token and Mainscreen.strVariant as variant_id, so the variant must be chosen
     * first.
     */
    public JSONObject jsonMakeforBType() {
        JSONObject makeid = new JSONObject();
        try {
            makeid.put("access_token", Util.getstringvaluefromkey(getActivity(), "accessToken"));
            makeid.put("variant_id", Mainscreen.strVariant);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return makeid;
    }

    /**
     * The static entry point for showing the Make choices. The two arrays are passed side by side,
     * so index i of the names goes with index i of the ids. It needs initView to have run, for
     * context, activity and res, and a Make tap to have set view.
     */
    public static void loadMakeCV(String[] strVehiMake, String[] strVehiMakeId) {
        Util.setAlertDialogSearch(view, tvMake3Wl, ivSelectMake3Wl, ivTickMake3Wl, context, activity, res.getString(R.string.make), strVehiMake, strVehiMakeId);
    }

    /**
     * Works the same as loadMakeCV, but fills the Model row from parallel name and id arrays.
     */
    public static void loadModelCV(String[] strVehiModel, String[] strVehiModelId) {
        Util.setAlertDialogSearch(view, tvModel3Wl, ivSelectModel3Wl, ivTickModel3Wl, context, activity, res.getString(R.string.model), strVehiModel, strVehiModelId);
    }

    /**
     * Works the same as loadMakeCV, but fills the Variant row.
     */
    public static void loadVariantCV(String[] strVehiVariant, String[] strVehiVariantId) {
        Util.setAlertDialogSearch(view, tvVariant3Wl, ivSelectVariant3Wl, ivTickVariant3Wl, context, activity, res.getString(R.string.variant), strVehiVariant, strVehiVariantId);
    }

    /**
     * Replaces whatever is in R.id.frame with a new step-three fragment. No addToBackStack call is
     * made, so Back does not pop back to this step. commit() is asynchronous, so the swap happens
     * on a later main-thread pass.
     */
    public static void loadNextCV() {
        Fragment fragMnageRepo = new ValuationStepThree3wl();
        FragmentTransaction transaction = fragmentM.beginTransaction();
        transaction.replace(R.id.frame, fragMnageRepo);
        transaction.commit();
    }

    /**
     * A fixed-target variant of the picker that always writes to the tvRMY3Wl row. It otherwise
     * behaves exactly like the four-argument overload below.
     */
    public static void setDate(Activity activity) {

        // myCalendar is static, so each call replaces the calendar from the previous picker.
        myCalendar = Calendar.getInstance();
        final DatePickerDialog.OnDateSetListener dateYOM = new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

                // The listener changes nothing unless the OK handler set the flag just before
                // calling it. Any other call only clears the flag.
                if (isoktorepo) {
                    myCalendar.set(Calendar.YEAR, year);
                    myCalendar.set(Calendar.MONTH, monthOfYear);
                    myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                    String dayofMonth = String.valueOf(dayOfMonth);
                    if (dayofMonth.length() == 1) {
                        dayofMonth = "0" + dayofMonth;
                    }
                    // DatePicker months count from 0, so 1 is added and a single digit is
                    // zero-padded. For example, March gives monthOfYear 2, which becomes "3" and
                    // then "03".
                    String month = String.valueOf(monthOfYear + 1);
                    if (month.length() == 1) {
                        month = "0" + month;
                    }
                    // Only month and year are kept. Picking 5 March 2021 produces "03/2021".
                    strDate = month + "/" + year;
                    tvRMY3Wl.setText(strDate);
                    ivSelectRMY3Wl.setVisibility(View.GONE);
                    ivTickRMY3Wl.setVisibility(View.VISIBLE);
                }
                // Clearing the flag here means a later call to the listener does nothing until OK
                // is pressed again.
                isoktorepo = false;
            }
        };

        Calendar now = Calendar.getInstance();
        int year = now.get(Calendar.YEAR);
        int month = now.get(Calendar.MONTH);
        int day = now.get(Calendar.DAY_OF_MONTH);
        // The dialog opens on today's date, taken from a fresh Calendar, not on any value chosen
        // earlier.
        final DatePickerDialog datePickerDialog = new DatePickerDialog(activity, dateYOM, year, month, day);
        datePickerDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Clears the flag so no date is applied, and leaves the row's text and
                        // icons unchanged.
                        if (which == DialogInterface.BUTTON_NEGATIVE) {
                            dialog.cancel();
                            isoktorepo = false;
                        }
                    }
                }
        );
        // The date is only applied when OK is pressed
        datePickerDialog.setButton(DialogInterface.BUTTON_POSITIVE, "OK", new DialogInterface.OnClickListener() {
                    @SuppressLint("NewApi")
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The flag is set first and then the listener is called directly with the
                        // picker's current values. This is the only path that updates the row.
                        if (which == DialogInterface.BUTTON_POSITIVE) {
                            isoktorepo = true;
                            DatePicker datePicker = datePickerDialog.getDatePicker();
                            dateYOM.onDateSet(datePicker, datePicker.getYear(),
                                    datePicker.getMonth(), datePicker.getDayOfMonth());
                        }
                    }
                }
        );
        // Back and outside taps cannot close the dialog, so it ends only through Cancel or OK.
        datePickerDialog.setCancelable(false);
        datePickerDialog.show();
    }


    /**
     * A general month/year picker that writes into any row's text, select icon and tick icon. On
     * OK, tvName gets "MM/yyyy", ivName is hidden and ivTickName is shown; on Cancel nothing
     * changes.
     */
    public static void setDate(Activity activity, final TextView tvName, final ImageView ivName, final ImageView ivTickName) {

        myCalendar = Calendar.getInstance();
        final DatePickerDialog.OnDateSetListener dateYOM = new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

                if (isoktorepo) {
                    myCalendar.set(Calendar.YEAR, year);
                    myCalendar.set(Calendar.MONTH, monthOfYear);
                    myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                    String dayofMonth = String.valueOf(dayOfMonth);
                    if (dayofMonth.length() == 1) {
                        dayofMonth = "0" + dayofMonth;
                    }
                    String month = String.valueOf(monthOfYear + 1);
                    if (month.length() == 1) {
                        month = "0" + month;
                    }
                    // strDate is static and shared, so it is overwritten by whichever picker
                    // finished last, whatever row that was.
                    strDate = month + "/" + year;
                    tvName.setText(strDate);
                    // Swapping the icons marks the row as filled, using the same select and tick
                    // convention as the other rows.
                    ivName.setVisibility(View.GONE);
                    ivTickName.setVisibility(View.VISIBLE);
                }
                isoktorepo = false;
            }
        };

        Calendar now = Calendar.getInstance();
        int year = now.get(Calendar.YEAR);
        int month = now.get(Calendar.MONTH);
        int day = now.get(Calendar.DAY_OF_MONTH);
        final DatePickerDialog datePickerDialog = new DatePickerDialog(activity, dateYOM, year, month, day);
        datePickerDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (which == DialogInterface.BUTTON_NEGATIVE) {
                            dialog.cancel();
                            isoktorepo = false;
                        }
                    }
                }
        );
        datePickerDialog.setButton(DialogInterface.BUTTON_POSITIVE, "OK", new DialogInterface.OnClickListener() {
                    @SuppressLint("NewApi")
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // This order matters: the flag must be true before the listener runs, or
                        // the listener would skip the update.
                        if (which == DialogInterface.BUTTON_POSITIVE) {
                            isoktorepo = true;
                            DatePicker datePicker = datePickerDialog.getDatePicker();
                            dateYOM.onDateSet(datePicker, datePicker.getYear(),
                                    datePicker.getMonth(), datePicker.getDayOfMonth());
                        }
                    }
                }
        );
        // This has the same effect as in the other overload: only the two buttons can close the
        // dialog.
        datePickerDialog.setCancelable(false);
        datePickerDialog.show();
    }


}
