/*
 * Runs the second step of a vehicle valuation form. onCreateView inflates the layout, initView
 * binds the rows to static fields, and earlier answers are restored from a saved JSON string, from
 * a server fields request, or from client data held in Mainscreen. Some picker rows open a choice
 * dialog at once; others first send a web request, and the static load methods then show the
 * returned lists using the view, context and resources that initView stored. Make, model and
 * variant must be chosen in that order, and their IDs live in Mainscreen fields that jsonMake
 * sends. The Next button checks the required fields, runs Validate on the non-GPS path, and posts
 * jsonMake through the old or the new web flow. jsonMake and jsonToText mirror each other, turning
 * labels into codes and back, and each adds the GPS and company-specific fields only under the
 * same conditions that showed those rows.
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
 * Most widgets are static, so the static callbacks below act on whichever instance last ran
 * initView. Creating a new instance overwrites the previous instance's references.
 */
public class RetailFWValuationStepTwo extends Fragment{
    /**
     * Free-text inputs. They are read by the Next check, Validate and jsonMake, and refilled by
     * jsonToText and the client prefill.
     */
    static EditText etOdoReading, etVehRegNumber, etVehChasisNumber, etEngineNumber, etVehSummary, etEngineCC, etOwnerName;
    /**
     * Clickable rows. Each opens the picker for its value, and the seven rows from llVehiRegis
     * onward are shown only for the company-and-type case in initView.
     */
    LinearLayout llMake, llModel, llVariant, llLocation, llColor, llTransmission, llFuel, llYOM, llVehRegisterYear, llNoofOwners, llMajorIssues, llVehiType, llAccident, llVehiInsLoc, llOwnerName,llVehiRegis,llDamageOcc,llInterInclSeat, llVehiKey, llSpareTyre, llAirCond, llToolBox;
    /**
     * Shared by setDate and its listener. It is replaced on every setDate call and updated only
     * when OK is pressed.
     */
    static Calendar myCalendar;
    /**
     * Rows of the GPS section, hidden by initView unless Mainscreen.strIs_gps is "1".
     */
    LinearLayout ll_transporter_name,ll_transporter_address,ll_agent_name,ll_agent_contact,ll_driver_contact_no,ll_driver_imei_no,ll_sim_no,ll_fog_spot_light,ll_tool_set,ll_Dent_Damage,ll_side_mirror;
    /**
     * Divider views that are hidden together with the matching GPS rows.
     */
    TextView div_transporter_name,div_transporter_address,div_agent_name,div_agent_contact,div_driver_contact_no,div_driver_imei_no,div_sim_no,div_fog_spot_light,div_tool_set,div_Dent_Damage,div_side_mirror;

    /**
     * GPS text inputs. jsonMake and jsonToText use them only when Mainscreen.strIs_gps is "1".
     */
    static EditText et_transporter_name,et_transporter_address,et_agent_name, et_agent_contact, et_driver_contact_no, et_sim_no;
    /**
     * Value labels filled by the pickers. Empty text means "not chosen" for the Next check and for
     * the order of dependent pickers.
     */
    static TextView tvMake, tvModel, tvVariant, tvLocation, tvColor, tvTransmission, tvFuel, tvYOM, tvVehRegisterYear, tvNoofOwners, tvMajorIssues, tvVehiType, tvAccident, tvVehiInsLoc, tvVehiRegis,tvDamageOcc,tvInterInclSeat, tvVehiKey, tvSpareTyre, tvAirCond, tvToolBox;

    /**
     * Each field has an arrow icon while its value is unset and a tick icon once it is set.
     * setLabel, setGoneStatus and setVisibleStatus switch between the two.
     */
    static ImageView ivNoofOwners, ivVehiType, ivAccident, ivVehiInsLoc, ivOwnerName;
    ImageView ivSelectVehiRegis, ivSelectDamageOcc,ivSelectInterInclSeat,ivSelectVehiKey, ivSelectSpareTyre, ivSelectAirCond, ivSelectToolBox;

    TextView tvBDamageOcc,tvBInterInclSeat, tvBVehiRegis,tvBVehiKey, tvBSpareTyre, tvBAirCond, tvBToolBox;

    /**
     * Select arrows. They are static so the static load methods and jsonToText can hide them.
     */
    static ImageView ivYOM, ivMake, ivModel, ivVariant, ivLocation, ivColor, ivTransmission, ivFuel, ivVehRegisterYear, ivMajorIssues;
    /**
     * Tick icons shown once a value is chosen. jsonToText shows every one of them after restoring.
     */
    static ImageView ivTickYOM, ivTickMake, ivTickModel, ivTickVariant, ivTickLocation, ivTickColor, ivTickTransmission, ivTickFuel, ivTickVehRegisterYear, ivTickNoofOwners, ivTickMajorIssues, ivTickOwnerName, ivTickVehiType, ivTickAccident, ivTickVehiInsLoc;
    ImageView ivTickVehiRegis, ivTickDamageOcc, ivTickInterInclSeat, ivTickVehiKey, ivTickSpareTyre, ivTickAirCond, ivTickToolBox;
    /**
     * Tick and arrow icons of the GPS rows. They are static so loadDeviceIMIE and
     * loadDeviceIMIEStatus can switch them.
     */
    static ImageView ivTick_transporter_name, ivTick_transporter_address, ivTick_agent_name, ivTick_agent_contact, ivTick_driver_contact_no, ivTick_driver_imei_no, ivTick_sim_no, ivTick_fog_spot_light, ivTick_tool_set, ivTick_Dent_Damage, ivTick_side_mirror;
    static ImageView iv_transporter_name, iv_transporter_address, iv_agent_name, iv_agent_contact, iv_driver_contact_no, iv_driver_imei_no, iv_sim_no, iv_fog_spot_light, iv_tool_set, iv_Dent_Damage, iv_side_mirror;

    /**
     * Labels of the GPS picker rows. tv_driver_imei_no also triggers a device status request when
     * text is inserted into it.
     */
    static TextView tv_fog_spot_light, tv_tool_set, tv_Dent_Damage, tv_driver_imei_no, tv_side_mirror;
    static EditText cvRCforchassiscondition, cvRCforcabinandframe;
    static int cabinvalue;
    ScrollView svTop;
    /**
     * Last clicked row. The static load methods pass it to the dialog helper after their web
     * request returns.
     */
    static View view;
    /**
     * Context, activity and resources stored by initView, so the static methods can build dialogs
     * and read strings.
     */
    static  Context context;
    static  Activity activity;
    static Resources res;
    /**
     * Last "MM/yyyy" text written by setDate.
     */
    public static String strDate = "";
    static String TAG = "RetailFWValuationStepTwo";
    /**
     * Fragment manager captured in initView. loadNext needs it to swap fragments from a static
     * method.
     */
    public static FragmentManager fragmentM;
    /**
     * Database adapter taken in initView. jsonToText uses it to turn stored IDs back into names.
     */
    public static AISQLLiteAdapter dbAdapter = null;
    /**
     * Set true only by the date dialog's OK button. The date listener acts only while it is true
     * and then clears it, so a listener call without OK changes nothing.
     */
    public static boolean isoktorepo;
    Button btNext2W;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.i(TAG, "onCreateView");
        // Records this fragment as the current screen in Mainscreen's shared state.
        Mainscreen.currFragName = this.getClass().getSimpleName();

        View view = inflater.inflate(R.layout.valuation_step_two_4w, container, false);

        btNext2W= (Button) view.findViewById(R.id.btNext);
        // Next button: first a required-field check, then extra checks, then the step is posted.
        btNext2W.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.i(TAG, "onClick: ");
                // Any empty required label or input blocks submission. Engine CC is not part of
                // this gate; it is checked separately below.
                if (tvMake.getText().toString().equals("") ||
                        tvModel.getText().toString().equals("") ||
                        tvVariant.getText().toString().equals("") ||
                        tvLocation.getText().toString().equals("") ||
                        tvColor.getText().toString().equals("") ||
                        tvFuel.getText().toString().equals("") ||
                        tvTransmission.getText().toString().equals("") ||
                        tvYOM.getText().toString().equals("") ||
                        tvNoofOwners.getText().toString().equals("") ||
                        etOdoReading.getText().toString().equals("") ||
                        etVehRegNumber.getText().toString().equals("") ||
                        etVehChasisNumber.getText().toString().equals("") ||
                        etEngineNumber.getText().toString().equals("") ||
                        tvMajorIssues.getText().toString().equals("") ||
                        tvVehRegisterYear.getText().toString().equals("") ||
                        etVehSummary.getText().toString().trim().equals("") ||
                        etOwnerName.getText().toString().trim().equals("") ||
                        tvVehiType.getText().toString().equals("") ||
                        tvAccident.getText().toString().equals("") ||
                        tvYOM.getText().toString().equals("") ||
                        tvVehiInsLoc.getText().toString().equals("")) {
                    // Collect the names of the empty fields and mark their hints red
                    String strValidateFields = "";
                    // Each empty field adds its name plus a separator to the message and turns its
                    // hint red. The first entry assigns the string instead of appending to it.
                    if (tvMake.getText().toString().equals("")) {
                        tvMake.setHintTextColor(Color.parseColor("#FF0000"));
                        strValidateFields = "Make ,";
                    }
                    if (tvModel.getText().toString().equals("")) {
                        strValidateFields = strValidateFields + "Model ,";
                        tvModel.setHintTextColor(Color.parseColor("#FF0000"));
                    }
                    if (tvVariant.getText().toString().equals("")) {
                        strValidateFields = strValidateFields + "Variant ,";
                        tvVariant.setHintTextColor(Color.parseColor("#FF0000"));
                    }
                    if (tvLocation.getText().toString().equals("")) {
                        strValidateFields = strValidateFields + "Location ,";
                        tvLocation.setHintTextColor(Color.parseColor("#FF0000"));
                    }
                    if (tvColor.getText().toString().equals("")) {
                        strValidateFields = strValidateFields + "Color ,";
                        tvColor.setHintTextColor(Color.parseColor("#FF0000"));
                    }
                    if (tvFuel.getText().toString().equals("")) {
                        strValidateFields = strValidateFields + "Fuel ,";
                        tvFuel.setHintTextColor(Color.parseColor("#FF0000"));
                    }
                    if (tvTransmission.getText().toString().equals("")) {
                        strValidateFields = strValidateFields + "Transmission ,";
                        tvTransmission.setHintTextColor(Color.parseColor("#FF0000"));
                    }
                    if (tvYOM.getText().toString().equals("")) {
                        strValidateFields = strValidateFields + "Year Of Manufacture ,";
                        tvYOM.setHintTextColor(Color.parseColor("#FF0000"));
                    }
                    if (tvNoofOwners.getText().toString().equals("")) {

                        strValidateFields = strValidateFields + "No of Owners ,";
                        tvNoofOwners.setHintTextColor(Color.parseColor("#FF0000"));
                    }
                    if (etOdoReading.getText().toString().equals("")) {
                        strValidateFields = strValidateFields + "Odometer Reading ,";
                        etOdoReading.setHintTextColor(Color.parseColor("#FF0000"));
                    }
                    if (etVehRegNumber.getText().toString().equals("")) {
                        strValidateFields = strValidateFields + " Register Number ,";
                        etVehRegNumber.setHintTextColor(Color.parseColor("#FF0000"));
                    }
                    if (etVehChasisNumber.getText().toString().equals("")) {
                        strValidateFields = strValidateFields + "Chassis Number ,";
                        etVehChasisNumber.setHintTextColor(Color.parseColor("#FF0000"));
                    }
                    if (etEngineNumber.getText().toString().equals("")) {
                        strValidateFields = strValidateFields + "Engine Number ,";
                        etEngineNumber.setHintTextColor(Color.parseColor("#FF0000"));
                    }

                    if (tvVehRegisterYear.getText().toString().equals("")) {
                        strValidateFields = strValidateFields + "Register Year ,";
                        tvVehRegisterYear.setHintTextColor(Color.parseColor("#FF0000"));
                    }
                    if (etVehSummary.getText().toString().trim().equals("")) {
                        strValidateFields = strValidateFields + "Vehicle Summary ,";
                        etVehSummary.setHintTextColor(Color.parseColor("#FF0000"));
                    }

                    if (etOwnerName.getText().toString().trim().equals("")) {
                        strValidateFields = strValidateFields + "Owner Name ,";
                        etOwnerName.setHintTextColor(Color.parseColor("#FF0000"));
                    }

                    if (etEngineCC.getText().toString().equals("")) {
                        strValidateFields = strValidateFields + "Engine CC, ";
                        etEngineCC.setHintTextColor(Color.parseColor("#FF0000"));
                    }

                    if (tvVehiType.getText().toString().equals("")) {
                        strValidateFields = strValidateFields + "Vehicle Type ,";
                        tvVehiType.setHintTextColor(Color.parseColor("#FF0000"));
                    }
                    if (tvAccident.getText().toString().equals("")) {
                        strValidateFields = strValidateFields + "Accident ,";
                        tvAccident.setHintTextColor(Color.parseColor("#FF0000"));
                    }

                    if (tvVehiInsLoc.getText().toString().equals("")) {
                        strValidateFields = strValidateFields + "Inspection Location ,";
                        tvVehiInsLoc.setHintTextColor(Color.parseColor("#FF0000"));
                    }
                    if (tvMajorIssues.getText().toString().equals("")) {
                        strValidateFields = strValidateFields + "Major issues, ";
                        tvMajorIssues.setHintTextColor(Color.parseColor("#FF0000"));
                    }
                    // Drops the last two characters, which are the trailing separator. For
                    // example, "Make ,Model ," becomes "Make ,Model".
                    if (strValidateFields.length() > 2) {
                        strValidateFields = strValidateFields.substring(0, strValidateFields.length() - 2);

                    }
                    Util.alertMessage(activity, "Please enter the following fields " + strValidateFields);
                } else {

                    // The user type stored in preferences. It decides between the new and the old
                    // submission flow.
                    String strRole = Util.getstringvaluefromkey(getActivity(),"usertype");
                    // Engine CC is required unless the vehicle type is "3", matching initView,
                    // which hides that row for type "3".
                    if (!Mainscreen.strVehiType.equalsIgnoreCase("3") && etEngineCC.getText().toString().equals("")) {
                        Util.alertMessage(activity, "Please enter all fields");
                        return;
                    }

                    // A JSONException from put, or any other failure while submitting, is only
                    // logged, and the user stays on this step.
                    try {

                        // GPS path: the only extra check is that a device IMEI was chosen;
                        // Validate is not run here.
                        if (Mainscreen.strIs_gps.equals("1")) {
                            if (!Mainscreen.strDeviceIMIE.equals("")) {
                                boolean proceedWithNewFlow = UtilMethods.Companion_2.proceedWithNewFlow(strRole);

                                if(proceedWithNewFlow) {
                                    String apiName = "step2";
                                    // The new flow sends to the "step2" API with the next fragment
                                    // to show. The put overwrites the lead_id that jsonMake
                                    // already set with the same Mainscreen value.
                                    WebServicesCall.webCallNewFlow(getActivity(), getContext(), jsonMake().put("lead_id", Mainscreen.strLeadId), apiName, new RetailFWValuationStepThree());
                                } else {
                                    // The old flow posts the same payload under the "FWStep2"
                                    // request name.
                                    WebServicesCall.webCall(getActivity(),getContext(), jsonMake(),"FWStep2");
                                }


                            } else {
                                Util.alertMessage(getActivity(), "Kindly enter the device IMIE no");
                            }

                        } else {
                            // Non-GPS path: submits only when Validate passes, and Validate has
                            // already shown its own message when it fails.
                            if(Validate()){

                                boolean proceedWithNewFlow = UtilMethods.Companion_2.proceedWithNewFlow(strRole);

                                if(proceedWithNewFlow) {
                                    String apiName = "step2";
                                    WebServicesCall.webCallNewFlow(getActivity(), getContext(), jsonMake().put("lead_id", Mainscreen.strLeadId), apiName, new RetailFWValuationStepThree());
                                } else {
                                    WebServicesCall.webCall(getActivity(),getContext(), jsonMake(),"FWStep2");
                                }

                            }
                        }
                    } catch (Exception ex) {
                        Log.i(TAG, "onClick: " + ex.getMessage());
                    }

                }
            }
        });
        // Binding happens after the listener is attached. The listener reads the static fields
        // only when clicked, and by then initView has set them.
        initView(view);
        return view;
    }

    /**
     * Checks the fields in a fixed order and stops at the first failure with one alert. The order
     * is chassis length, engine length, registration number format, then odometer. Returns true
     * only when all pass.
     */
    public boolean Validate(){
        // Length is counted after trimming, so "  ABC123 " (six characters) is rejected and
        // "ABC1234" passes.
        if(etVehChasisNumber.getText().toString().trim().length()<7){
            Util.alertMessage(activity,"Please enter correct chassis no(min is 7 char)");
            return false;
        } if(etEngineNumber.getText().toString().trim().length()<7){
            Util.alertMessage(activity,"Please enter correct engine no(min is 7 char)");
            return false;
        } if(!UtilsAI.Companion.isValidRegNumber(etVehRegNumber.getText().toString())){
            Util.alertMessage(activity,"Please enter correct registration number. Ex:TN70SS5469, NA, UNREG");
            return false;
        } else {
           int odmeter = 0;
           String strOdommeter = etOdoReading.getText().toString();

            try {
                // Text that is not a whole number, or is outside int range, is rejected.
                odmeter = Integer.parseInt(strOdommeter.trim());
            } catch (Exception ex) {
                Log.i(TAG, "Validate: " + ex.getMessage());
                Util.alertMessage(getActivity(), "Please enter a valid odometer reading");
                return false;
            }

            // The bound is inclusive: 500000 passes and 500001 fails.
            if(odmeter > 500000) {
                Util.alertMessage(getActivity(), "Odometer reading should be below 500000");
                return false;
            }
        }

        return true;
    }
    /**
     * Binds every view, sets visibility by vehicle type, GPS flag and company, attaches listeners,
     * then restores earlier values. It also stores the fragment manager, activity, context,
     * database adapter and resources in static fields for the static callbacks.
     */
    public void initView(View convView) {

        fragmentM = getFragmentManager();
        activity = getActivity();
        context = getContext();
        dbAdapter = AISQLLiteAdapter.getInstance(context);
        res = getResources();
       // Clears a shared Mainscreen step value each time this step is built.
       Mainscreen.stepOne = "";

        llYOM = (LinearLayout) convView.findViewById(R.id.llYOM);
        llMake = (LinearLayout) convView.findViewById(R.id.llMake);
        llModel = (LinearLayout) convView.findViewById(R.id.llModel);
        llVariant = (LinearLayout) convView.findViewById(R.id.llVariant);
        llLocation = (LinearLayout) convView.findViewById(R.id.llLocation);
        llColor = (LinearLayout) convView.findViewById(R.id.llColor);
        llTransmission = (LinearLayout) convView.findViewById(R.id.llTransmission);
        llFuel = (LinearLayout) convView.findViewById(R.id.llFuel);
        llVehRegisterYear = (LinearLayout) convView.findViewById(R.id.llVehRegisterYear);
        llNoofOwners = (LinearLayout) convView.findViewById(R.id.llNoofOwners);
        llMajorIssues = (LinearLayout) convView.findViewById(R.id.llMajorIssues);
        llOwnerName = (LinearLayout) convView.findViewById(R.id.llOwnerName);
        llVehiType = (LinearLayout) convView.findViewById(R.id.llVehiType);
        llAccident = (LinearLayout) convView.findViewById(R.id.llAccident);
        llVehiInsLoc = (LinearLayout) convView.findViewById(R.id.llVehiInsLoc);
        llVehiRegis = (LinearLayout) convView.findViewById(R.id.llVehiRegis);
        llDamageOcc = (LinearLayout) convView.findViewById(R.id.llDamageOcc);
        llInterInclSeat = (LinearLayout) convView.findViewById(R.id.llInterInclSeat);
        llVehiKey = (LinearLayout) convView.findViewById(R.id.llVehiKey);
        llSpareTyre = (LinearLayout) convView.findViewById(R.id.llSpareTyre);
        llAirCond = (LinearLayout) convView.findViewById(R.id.llAirCond);
        llToolBox = (LinearLayout) convView.findViewById(R.id.llToolBox);

        tvYOM = (TextView) convView.findViewById(R.id.tvYOM);
        tvMake = (TextView) convView.findViewById(R.id.tvMake);
        tvModel = (TextView) convView.findViewById(R.id.tvModel);
        tvVariant = (TextView) convView.findViewById(R.id.tvVariant);
        tvLocation = (TextView) convView.findViewById(R.id.tvLocation);
        tvColor = (TextView) convView.findViewById(R.id.tvColor);
        tvTransmission = (TextView) convView.findViewById(R.id.tvTransmission);
        tvFuel = (TextView) convView.findViewById(R.id.tvFuel);
        tvVehRegisterYear = (TextView) convView.findViewById(R.id.tvVehRegisterYear);
        tvNoofOwners = (TextView) convView.findViewById(R.id.tvNoofOwners);
        tvMajorIssues = (TextView) convView.findViewById(R.id.tvMajorIssues);
        tvVehiType = (TextView) convView.findViewById(R.id.tvVehiType);
        tvAccident = (TextView) convView.findViewById(R.id.tvAccident);
        tvVehiInsLoc = (TextView) convView.findViewById(R.id.tvVehiInsLoc);
        tvVehiRegis = (TextView) convView.findViewById(R.id.tvVehiRegis);
        tvDamageOcc = (TextView) convView.findViewById(R.id.tvDamageOcc);
        tvInterInclSeat = (TextView) convView.findViewById(R.id.tvInterInclSeat);
        tvVehiKey = (TextView) convView.findViewById(R.id.tvVehiKey);
        tvSpareTyre = (TextView) convView.findViewById(R.id.tvSpareTyre);
        tvAirCond = (TextView) convView.findViewById(R.id.tvAirCond);
        tvToolBox = (TextView) convView.findViewById(R.id.tvToolBox);

        tvBVehiRegis = (TextView) convView.findViewById(R.id.tvBVehiRegis);
        tvBDamageOcc = (TextView) convView.findViewById(R.id.tvBDamageOcc);
        tvBInterInclSeat = (TextView) convView.findViewById(R.id.tvBInterInclSeat);
        tvBVehiKey = (TextView) convView.findViewById(R.id.tvBVehiKey);
        tvBSpareTyre = (TextView) convView.findViewById(R.id.tvBSpareTyre);
        tvBAirCond = (TextView) convView.findViewById(R.id.tvBAirCond);
        tvBToolBox = (TextView) convView.findViewById(R.id.tvBToolBox);

        ivYOM = (ImageView) convView.findViewById(R.id.ivSelectYOM);
        ivMake = (ImageView) convView.findViewById(R.id.ivSelectMake);
        ivModel = (ImageView) convView.findViewById(R.id.ivSelectModel);
        ivVariant = (ImageView) convView.findViewById(R.id.ivSelectVariant);
        ivLocation = (ImageView) convView.findViewById(R.id.ivLocation);
        ivColor = (ImageView) convView.findViewById(R.id.ivColor);
        ivTransmission = (ImageView) convView.findViewById(R.id.ivSelectTransmission);
        ivFuel = (ImageView) convView.findViewById(R.id.ivSelectFuel);
        ivVehRegisterYear = (ImageView) convView.findViewById(R.id.ivVehRegisterYear);
        ivNoofOwners = (ImageView) convView.findViewById(R.id.ivSelectNoofOwners);
        ivMajorIssues = (ImageView) convView.findViewById(R.id.ivMajorIssues);
        ivOwnerName = (ImageView) convView.findViewById(R.id.ivOwnerName);
        ivVehiType = (ImageView) convView.findViewById(R.id.ivVehiType);
        ivAccident = (ImageView) convView.findViewById(R.id.ivAccident);
        ivVehiInsLoc = (ImageView) convView.findViewById(R.id.ivVehiInsLoc);

        ivSelectVehiRegis = (ImageView) convView.findViewById(R.id.ivSelectVehiRegis);
        ivSelectDamageOcc = (ImageView) convView.findViewById(R.id.ivSelectDamageOcc);
        ivSelectInterInclSeat = (ImageView) convView.findViewById(R.id.ivSelectInterInclSeat);
        ivSelectVehiKey = (ImageView) convView.findViewById(R.id.ivSelectVehiKey);
        ivSelectSpareTyre = (ImageView) convView.findViewById(R.id.ivSelectSpareTyre);
        ivSelectAirCond = (ImageView) convView.findViewById(R.id.ivSelectAirCond);
        ivSelectToolBox = (ImageView) convView.findViewById(R.id.ivSelectToolBox);

        ivTickYOM = (ImageView) convView.findViewById(R.id.ivTickYOM);
        ivTickMake = (ImageView) convView.findViewById(R.id.ivTickMake);
        ivTickModel = (ImageView) convView.findViewById(R.id.ivTickModel);
        ivTickVariant = (ImageView) convView.findViewById(R.id.ivTickVariant);
        ivTickLocation = (ImageView) convView.findViewById(R.id.ivTickLocation);
        ivTickColor = (ImageView) convView.findViewById(R.id.ivTickColor);
        ivTickTransmission = (ImageView) convView.findViewById(R.id.ivTickTransmission);
        ivTickFuel = (ImageView) convView.findViewById(R.id.ivTickFuel);
        ivTickVehRegisterYear = (ImageView) convView.findViewById(R.id.ivTickVehRegisterYear);
        ivTickNoofOwners = (ImageView) convView.findViewById(R.id.ivTickNoofOwners);
        ivTickMajorIssues = (ImageView) convView.findViewById(R.id.ivTickMajorIssues);
        ivTickOwnerName = (ImageView) convView.findViewById(R.id.ivTickOwnerName);
        ivTickVehiType = (ImageView) convView.findViewById(R.id.ivTickVehiType);
        ivTickAccident = (ImageView) convView.findViewById(R.id.ivTickAccident);
        ivTickVehiInsLoc = (ImageView) convView.findViewById(R.id.ivTickVehiInsLoc);

        ivTickVehiRegis = (ImageView) convView.findViewById(R.id.ivTickVehiRegis);
        ivTickDamageOcc = (ImageView) convView.findViewById(R.id.ivTickDamageOcc);
        ivTickInterInclSeat = (ImageView) convView.findViewById(R.id.ivTickInterInclSeat);
        ivTickVehiKey = (ImageView) convView.findViewById(R.id.ivTickVehiKey);
        ivTickSpareTyre = (ImageView) convView.findViewById(R.id.ivTickSpareTyre);
        ivTickAirCond = (ImageView) convView.findViewById(R.id.ivTickAirCond);
        ivTickToolBox = (ImageView) convView.findViewById(R.id.ivTickToolBox);

        etOdoReading = (EditText) convView.findViewById(R.id.etOdoReading);
        etVehRegNumber = (EditText) convView.findViewById(R.id.etVehRegNumber);
        // The chassis input is bound to the etVinNumber view.
        etVehChasisNumber = (EditText) convView.findViewById(R.id.etVinNumber);
        etEngineNumber = (EditText) convView.findViewById(R.id.etEngineNumber);
        etVehSummary = (EditText) convView.findViewById(R.id.etVehSummary);
        etOwnerName = (EditText) convView.findViewById(R.id.etOwnerName);
        ll_transporter_name = (LinearLayout) convView.findViewById(R.id.lltransporter_name);
        ll_transporter_address = (LinearLayout) convView.findViewById(R.id.lltransporter_address);
        ll_agent_name = (LinearLayout) convView.findViewById(R.id.llagent_name);
        ll_agent_contact = (LinearLayout) convView.findViewById(R.id.llagent_contact);
        ll_driver_contact_no = (LinearLayout) convView.findViewById(R.id.lldriver_contact_no);
        ll_driver_imei_no = (LinearLayout) convView.findViewById(R.id.lldriver_imei_no);
        ll_sim_no = (LinearLayout) convView.findViewById(R.id.llsim_no);
        ll_fog_spot_light = (LinearLayout) convView.findViewById(R.id.llfog_spot_light);
        ll_tool_set = (LinearLayout) convView.findViewById(R.id.lltool_set);
        ll_Dent_Damage = (LinearLayout) convView.findViewById(R.id.lldent_damage);
        ll_side_mirror = (LinearLayout) convView.findViewById(R.id.llside_mirror);

        et_transporter_name = (EditText) convView.findViewById(R.id.ettransporter_name);
        et_transporter_address = (EditText) convView.findViewById(R.id.ettransporter_address);
        et_agent_name = (EditText) convView.findViewById(R.id.etagent_name);
        et_agent_contact = (EditText) convView.findViewById(R.id.etagent_contact);
        et_driver_contact_no = (EditText) convView.findViewById(R.id.etdriver_contact_no);
        et_sim_no = (EditText) convView.findViewById(R.id.etsim_no);

        tv_fog_spot_light = (TextView) convView.findViewById(R.id.tvfog_spot_light);
        tv_tool_set = (TextView) convView.findViewById(R.id.tvtool_set);
        tv_Dent_Damage = (TextView) convView.findViewById(R.id.tvdent_damage);
        tv_side_mirror = (TextView) convView.findViewById(R.id.tvside_mirror);
        tv_driver_imei_no = (TextView) convView.findViewById(R.id.tvdriver_imei_no);

        etEngineCC = (EditText) convView.findViewById(R.id.etEngineCC);

        iv_transporter_name = (ImageView) convView.findViewById(R.id.ivSelecttransporter_name);
        iv_transporter_address = (ImageView) convView.findViewById(R.id.ivSelecttransporter_address);
        iv_agent_name = (ImageView) convView.findViewById(R.id.ivSelectagent_name);
        iv_agent_contact = (ImageView) convView.findViewById(R.id.ivSelectagent_contact);
        iv_driver_contact_no = (ImageView) convView.findViewById(R.id.ivSelectdriver_contact_no);
        iv_driver_imei_no = (ImageView) convView.findViewById(R.id.ivSelectdriver_imei_no);
        iv_sim_no = (ImageView) convView.findViewById(R.id.ivSelectsim_no);
        iv_fog_spot_light = (ImageView) convView.findViewById(R.id.ivSelectfog_spot_light);
        iv_tool_set = (ImageView) convView.findViewById(R.id.ivSelecttool_set);
        iv_Dent_Damage = (ImageView) convView.findViewById(R.id.ivSelectdent_damage);
        iv_side_mirror = (ImageView) convView.findViewById(R.id.ivSelectside_mirror);

        ivTick_transporter_name = (ImageView) convView.findViewById(R.id.ivTicktransporter_name);
        ivTick_transporter_address = (ImageView) convView.findViewById(R.id.ivTicktransporter_address);
        ivTick_agent_name = (ImageView) convView.findViewById(R.id.ivTickagent_name);
        ivTick_agent_contact = (ImageView) convView.findViewById(R.id.ivTickagent_contact);
        ivTick_driver_contact_no = (ImageView) convView.findViewById(R.id.ivTickdriver_contact_no);
        ivTick_driver_imei_no = (ImageView) convView.findViewById(R.id.ivTickdriver_imei_no);
        ivTick_sim_no = (ImageView) convView.findViewById(R.id.ivTicksim_no);
        ivTick_fog_spot_light = (ImageView) convView.findViewById(R.id.ivTickfog_spot_light);
        ivTick_tool_set = (ImageView) convView.findViewById(R.id.ivTicktool_set);
        ivTick_Dent_Damage = (ImageView) convView.findViewById(R.id.ivTickdent_damage);
        ivTick_side_mirror = (ImageView) convView.findViewById(R.id.ivTickside_mirror);

        div_transporter_name  = (TextView) convView.findViewById(R.id.div_transporter_name);
        div_transporter_address = (TextView) convView.findViewById(R.id.div_transporter_address);
        div_agent_name = (TextView) convView.findViewById(R.id.div_agent_name);
        div_agent_contact = (TextView) convView.findViewById(R.id.div_agent_contact);
        div_driver_contact_no = (TextView) convView.findViewById(R.id.div_driver_contact_no);
        div_driver_imei_no = (TextView) convView.findViewById(R.id.div_driver_imei_no);
        div_sim_no = (TextView) convView.findViewById(R.id.div_sim_no);
        div_fog_spot_light = (TextView) convView.findViewById(R.id.div_fog_spot_light);
        div_tool_set = (TextView) convView.findViewById(R.id.div_tool_set);
        div_Dent_Damage = (TextView) convView.findViewById(R.id.div_dent_damage);
        div_side_mirror = (TextView) convView.findViewById(R.id.div_side_mirror);


        // For vehicle type "3" the engine CC row is hidden. jsonMake then omits engine_cc and the
        // Next check skips it.
        if (Mainscreen.strVehiType.equals("3")) {
            LinearLayout llEngineCC = (LinearLayout) convView.findViewById(R.id.llEngCC);
            llEngineCC.setVisibility(View.GONE);
        }

        svTop = (ScrollView) convView.findViewById(R.id.svTop);
        // Hides the shared toolbar search while this step is shown.
        Mainscreen.toolbar_search.setVisibility(View.GONE);

        // Hides every GPS row and its divider unless the GPS flag is "1". jsonMake and jsonToText
        // use the same test for those fields.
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

        // Shows the seven extra rows and their labels only for one fixed company name with vehicle
        // type "2". jsonMake and jsonToText repeat this exact test.
        if(Mainscreen.strComp_Name.equals("Mahindra & Mahindra Financial Services Ltd") && Mainscreen.strVehiType.equals("2")){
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
        // Listeners must be attached after every row above is bound, because onClickLis uses those
        // fields.
        onClickLis();

        // Clears any IMEI from an earlier visit before restoring. jsonToText sets it again from
        // saved JSON when GPS is on.
        Mainscreen.strDeviceIMIE = "";
        // The saved step JSON takes priority. If it is empty, the "stepDetail" marker and the
        // "fromQC" flag decide whether to fetch fields from the server or prefill from client
        // data.
        String strStep2JSON = Util.getstringvaluefromkey(activity, "step2final");
        String strVal = Util.getstringvaluefromkey(getActivity(), "stepDetail");
        Log.e(TAG, strStep2JSON);
        if (!strStep2JSON.equals("")) {
            try {
                JSONObject mJsonObject = new JSONObject(strStep2JSON);
                jsonToText(mJsonObject);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            // Markers "2" and "4" both fetch stored field values from the server under the
            // "getValFields" request.
            if (strVal.equals("2")) {
                WebServicesCall.webCall(getActivity(),getContext(), jsonMakeforFields(),"getValFields");
            } else if (strVal.equals("4")) {
                WebServicesCall.webCall(getActivity(),getContext(), jsonMakeforFields(),"getValFields");
            } else {
                String fromQC = Util.getstringvaluefromkey(getActivity(), "fromQC");
                if (fromQC.equals("True")) {
                    WebServicesCall.webCall(getActivity(),getContext(), jsonMakeforFields(),"getValFields");
                } else {
                    // Prefill from the lead's client data
                    etVehRegNumber.setText(Mainscreen.strClientRegNo);
                    etEngineNumber.setText(Mainscreen.strClientEngineNo);
                    etVehChasisNumber.setText(Mainscreen.strClientChassisNo);
                    // The owner name is passed through Util.isValid before display; only the other
                    // three client fields are set directly.
                    etOwnerName.setText(Util.isValid(Mainscreen.strClientCustName));

                    // Year of manufacture, registration year and owner count are set only when
                    // client data has them. An owner count of "0" is treated as missing.
                    if(!Mainscreen.strManufactYear.equalsIgnoreCase("")) {

                        UtilMethods.Companion_2.setLabel(Mainscreen.strManufactYear, tvYOM, ivYOM, ivTickYOM);

                    }

                    if(!Mainscreen.strRegYear.equalsIgnoreCase("")) {

                        UtilMethods.Companion_2.setLabel(Mainscreen.strRegYear, tvVehRegisterYear,ivVehRegisterYear,ivTickVehRegisterYear);

                    }

                    if(!Mainscreen.strNoOfOwners.equalsIgnoreCase("") && !Mainscreen.strNoOfOwners.equals("0")) {
                        UtilMethods.Companion_2.setLabel(Mainscreen.strNoOfOwners,tvNoofOwners,ivNoofOwners,ivTickNoofOwners);

                    }

                }
            }
        }

        // The marker was read above, so it can now be set to "1" for later visits.
        Util.setvalueAgainstKey(activity, "stepDetail","1");

        etVehRegNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });


    }

    /**
     * Attaches the row click listeners and the IMEI watcher. Several rows enforce an order:
     * vehicle type before year, year before make, make before model, model before variant.
     */
    public void onClickLis() {


        tv_driver_imei_no.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // count is the number of characters just inserted, so filling the label sends a
                // status request and clearing it does not. This also means the setText("") in
                // loadDeviceIMIEStatus does not trigger another request.
                if(count > 0) {
                    WebServicesCall.webCall(getActivity(), getContext(), jsonMakeforDeviceStatus(), "GetDevicesStatus");
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        llYOM.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!tvVehiType.getText().toString().equals("")) {
                    // Picking a year clears the make label, because the make list is requested for
                    // that year.
                    setDate(getActivity(), tvYOM, ivYOM, ivTickYOM);
                    tvMake.setText("");
                } else {
                    Util.alertMessage(getActivity(), "Please Select Vehicle Type");
                }
            }
        });

        llMake.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!tvYOM.getText().toString().equals("")) {
                    // Stores the clicked row so loadMake can show its dialog after the "Make"
                    // request.
                    view = v;
                    WebServicesCall.webCall(getActivity(), getContext(), jsonMakeforMake(), "Make");
                } else {
                    Util.alertMessage(getActivity(), "Please Select Year");
                }
            }
        });

        llModel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!tvMake.getText().toString().equals("")) {
                    view = v;
                    // A new model list is requested and the variant label is cleared, since the
                    // old variant belonged to the previous model.
                    WebServicesCall.webCall(getActivity(), getContext(), jsonMakeforModel(), "Model");
                    tvVariant.setText("");
                } else {
                    Util.alertMessage(getActivity(), "Please Select Make");
                }
            }
        });
        llVariant.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!tvModel.getText().toString().equals("")) {
                    view = v;
                    WebServicesCall.webCall(getActivity(), getContext(), jsonMakeforVariant(), "Variant");

                } else {
                    Util.alertMessage(getActivity(), "Please Select Model");
                }
            }
        });

        llLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                view = v;
                // Location needs no earlier choice. The request carries only the access token.
                WebServicesCall.webCall(getActivity(), getContext(), jsonMakeforLocation(), "Location");

            }
        });



        ll_driver_imei_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Assigns the static field through the class name because the parameter named view
                // hides it.
                RetailFWValuationStepTwo.view = view;
                // The device list request reuses the token-only payload from jsonMakeforLocation.
                WebServicesCall.webCall(getActivity(), getContext(), jsonMakeforLocation(), "GetDevices");

            }
        });

        llColor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The rows from here on use fixed option lists from Util and need no web request.
                Util.setAlertDialogSearch(view, tvColor, ivColor, ivTickColor, getContext(), getActivity(), getResources().getString(R.string.color), Util.getColor);
            }
        });
        llTransmission.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Util.setAlertDialogSearch(view, tvTransmission, ivTransmission, ivTickTransmission, getContext(), getActivity(), getResources().getString(R.string.transmission), Util.getTransmission);
            }
        });

        llFuel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Util.setAlertDialogSearch(view, tvFuel, ivFuel, ivTickFuel, getContext(), getActivity(), getResources().getString(R.string.fuel), Util.getFuel);
            }
        });
        llVehRegisterYear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setDate(getActivity(), tvVehRegisterYear, ivVehRegisterYear, ivTickVehRegisterYear);
            }
        });
        llNoofOwners.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Util.setAlertDialogSearch(view, tvNoofOwners, ivNoofOwners, ivTickNoofOwners, getContext(), getActivity(), getResources().getString(R.string.no_of_owners), Util.getOwners);
            }
        });
        llMajorIssues.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses the check-box dialog variant, so more than one major issue can be chosen.
                Util.setAlertDialogCheck(view, tvMajorIssues, ivMajorIssues, ivTickMajorIssues, getContext(), getActivity(), getResources().getString(R.string.major_issues), Util.getMajorIssues);
            }
        });

        llVehiType.setOnClickListener((new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Util.setAlertDialogSearch(view, tvVehiType, ivVehiType, ivTickVehiType, getContext(), getActivity(), getResources().getString(R.string.vehicle_type), Util.getVehiType);
            }
        }));
        llAccident.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Util.setAlertDialogSearch(view, tvAccident, ivAccident, ivTickAccident, getContext(), getActivity(), getResources().getString(R.string.accident), Util.getYesNo);
            }
        });
        llVehiInsLoc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Util.setAlertDialogSearch(view, tvVehiInsLoc, ivVehiInsLoc, ivTickVehiInsLoc, getContext(), getActivity(), getResources().getString(R.string.VehiInsLoc), Util.getVehiInsLoc);
            }
        });

        ll_fog_spot_light.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Fog and spot light options come from a string-array resource. The labels must
                // match the words jsonMake replaces with codes.
                String[] listSpotLight = getResources().getStringArray(R.array.spot_light_array);
                Util.setAlertDialogSearch(view, tv_fog_spot_light, iv_fog_spot_light, ivTick_fog_spot_light, getContext(), getActivity(), getResources().getString(R.string.fog_spot_light), listSpotLight);
            }
        });

        ll_tool_set.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // These literal option lists must match the labels jsonMake turns into codes and
                // jsonToText turns back. A changed label here would be sent as raw text.
                String[] arraytool = {"Available", "Not Available"};
                Util.setAlertDialogSearch(view, tv_tool_set, iv_tool_set, ivTick_tool_set, getContext(), getActivity(), getResources().getString(R.string.tool_set), arraytool);
            }
        });

        ll_Dent_Damage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String[] arrayDent = {"Front", "Rear", "Left Side", "Right Side", "No Dent or Damage"};
                Util.setAlertDialogSearch(view, tv_Dent_Damage, iv_Dent_Damage, ivTick_Dent_Damage, getContext(), getActivity(), getResources().getString(R.string.dent_damage), arrayDent);
            }
        });

        ll_side_mirror.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String[] arrayMirror = {"Both Mirror Available", "Only Right mirror Available", "Only Left mirror Available", "Not Available"};
                Util.setAlertDialogSearch(view, tv_side_mirror, iv_side_mirror, ivTick_side_mirror, getContext(), getActivity(), getResources().getString(R.string.side_mirror), arrayMirror);
            }
        });

        llVehiRegis.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The seven company-specific rows below mostly offer "Yes"/"No". getYesNoNumber
                // converts those answers in jsonMake.
                String[] listVehiRegis = {"Yes","No"};
                Util.setAlertDialogSearch(view, tvVehiRegis, ivSelectVehiRegis, ivTickVehiRegis, getContext(), getActivity(), "Vehicle Registred", listVehiRegis);
            }
        });

        llDamageOcc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String[] listDamageOcc = new String[]{"Total Damage", "Partial Damage", "No Damage"};
                Util.setAlertDialogSearch(view, tvDamageOcc, ivSelectDamageOcc, ivTickDamageOcc, getContext(), getActivity(), "The extent of Damage Occurred", listDamageOcc);
            }
        });

        llInterInclSeat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String[] listIntSeat = new String[]{"Good", "Average", "Bad"};
                Util.setAlertDialogSearch(view, tvInterInclSeat, ivSelectInterInclSeat, ivTickInterInclSeat, getContext(), getActivity(), "Condition of the interiors including the seats", listIntSeat);
            }
        });

        llVehiKey.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String[] listVehiKey = {"Yes","No"};
                Util.setAlertDialogSearch(view, tvVehiKey, ivSelectVehiKey, ivTickVehiKey, getContext(), getActivity(), "Vehicle Key", listVehiKey);
            }
        });

        llSpareTyre.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String[] listSpareTyre = {"Yes","No"};
                Util.setAlertDialogSearch(view, tvSpareTyre, ivSelectSpareTyre, ivTickSpareTyre, getContext(), getActivity(), "Spare Tyre", listSpareTyre);
            }
        });

        llAirCond.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String[] listAirCond = {"Yes","No"};
                Util.setAlertDialogSearch(view, tvAirCond, ivSelectAirCond, ivTickAirCond, getContext(), getActivity(), "Air Conditioner", listAirCond);
            }
        });

        llToolBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String[] listToolBox = {"Yes","No"};
                Util.setAlertDialogSearch(view, tvToolBox, ivSelectToolBox, ivTickToolBox, getContext(), getActivity(), "Tool Box", listToolBox);
            }
        });
    }


    /**
     * Turns the stored transmission code into its label: "1" gives Manual, "2" Automatic, "3" AMT.
     * Any other key gives an empty string.
     */
    public static String getTransText(String key) {
        switch (key) {
            case "1":
                return "Manual";
            case "2":
                return "Automatic";
            case "3":
                return "AMT";

        }
        return "";
    }
    /**
     * Turns the vehicle type label into the code sent as vehi_type. "Taxi" gives "1", "Private"
     * gives "2", and any other text gives "". getVehiTypeText is its inverse.
     */
    public String getVehiType(String key) {
        switch (key) {
            case "Taxi":
                return "1";
            case "Private":
                return "2";
        }
        return "";
    }
    /**
     * Inverse of getVehiType, used by jsonToText. An unknown code leaves the label empty.
     */
    public static String getVehiTypeText(String key) {
        switch (key) {
            case "1":
                return "Taxi";
            case "2":
                return "Private";
        }
        return "";
    }

    /**
     * Turns an inspection location label into its code, "1" to "16", in the same order as
     * getVehiInsLocText. Labels must match exactly, case included; an unmatched label gives "".
     */
    public String getVehiInsLoc(String value) {
        String vehiinsloc = "";
        switch (value) {
            case "Resident":
                vehiinsloc = "1";
                break;
            case "Yard":
                vehiinsloc = "2";
                break;
            case "Police Station":
                vehiinsloc = "3";
                break;
            case "RTO":
                vehiinsloc = "4";
                break;
            case "HIGHWAY":
                vehiinsloc = "5";
                break;
            case "CUSTOMER OFFICE":
                vehiinsloc = "6";
                break;
            case "CUSTOMER COUSIN PLACE":
                vehiinsloc = "7";
                break;
            case "PUBLIC OFFICE":
                vehiinsloc = "8";
                break;
            case "NEW CAR SHOWROOM":
                vehiinsloc = "9";
                break;
            case "DEALER OFFICE":
                vehiinsloc = "10";
                break;
            case "COURT":
                vehiinsloc = "11";
                break;
            case "SERVICE STATION":
                vehiinsloc = "12";
                break;
            case "LOCAL MECHANIC SHOP":
                vehiinsloc = "13";
                break;
            case "CLIENT OFFICE":
                vehiinsloc = "14";
                break;
            case "SHOPPING MALL":
                vehiinsloc = "15";
                break;
            case"OTHERS":
                vehiinsloc="16";
        }
        return vehiinsloc;
    }

    /**
     * Inverse of getVehiInsLoc, for restoring the label from saved JSON. For example, "4" gives
     * "RTO" and an unknown key gives "".
     */
    public static String getVehiInsLocText(String key) {
        String vehiinsloc = "";
        switch (key) {
            case "1":
                vehiinsloc = "Resident";
                break;
            case "2":
                vehiinsloc = "Yard";
                break;
            case "3":
                vehiinsloc = "Police Station";
                break;
            case "4":
                vehiinsloc = "RTO";
                break;
            case "5":
                vehiinsloc = "HIGHWAY";
                break;
            case "6":
                vehiinsloc = "CUSTOMER OFFICE";
                break;
            case "7":
                vehiinsloc = "CUSTOMER COUSIN PLACE";
                break;
            case "8":
                vehiinsloc = "PUBLIC OFFICE";
                break;
            case "9":
                vehiinsloc = "NEW CAR SHOWROOM";
                break;
            case "10":
                vehiinsloc = "DEALER OFFICE";
                break;
            case "11":
                vehiinsloc = "COURT";
                break;
            case "12":
                vehiinsloc = "SERVICE STATION";
                break;
            case "13":
                vehiinsloc = "LOCAL MECHANIC SHOP";
                break;
            case "14":
                vehiinsloc = "CLIENT OFFICE";
                break;
            case "15":
                vehiinsloc = "SHOPPING MALL";
                break;
            case "16":
                vehiinsloc = "OTHERS";
        }
        return vehiinsloc;
    }

    /**
     * Builds the step payload from the current inputs. Make, model, variant and location are sent
     * as the IDs kept in Mainscreen, not as label text. Any JSONException is printed and the
     * partly filled object is still returned.
     */
    public JSONObject jsonMake() {

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("access_token", Util.getstringvaluefromkey(getActivity(), "accessToken"));
            jsonObject.put("lead_id", Mainscreen.strLeadId);
            jsonObject.put("make", Mainscreen.strMake);
            jsonObject.put("model", Mainscreen.strModel);
            jsonObject.put("variant", Mainscreen.strVariant);
            jsonObject.put("reg_location", Mainscreen.strLocation);
            jsonObject.put("color", tvColor.getText().toString());
            jsonObject.put("fuel", UtilMethods.Companion_2.getFuelCode(tvFuel.getText().toString()));
            jsonObject.put("transmission", UtilMethods.Companion_2.getTransCode(tvTransmission.getText().toString()));
            jsonObject.put("manufact_mon_year", tvYOM.getText().toString());
            // The owners label "5+" is sent as "6". jsonToText turns "6" back into "5+".
            jsonObject.put("owners", tvNoofOwners.getText().toString().replace("5+", "6"));
            jsonObject.put("odo_mtr", etOdoReading.getText().toString().trim());
            jsonObject.put("reg_number", etVehRegNumber.getText().toString().trim());
            jsonObject.put("chassis_number", etVehChasisNumber.getText().toString().trim());
            jsonObject.put("engine_number", etEngineNumber.getText().toString().trim());
            jsonObject.put("major_issues", tvMajorIssues.getText().toString());
            jsonObject.put("reg_year_mon", tvVehRegisterYear.getText().toString());
            jsonObject.put("vehicle_summary", etVehSummary.getText().toString().trim());
            // The category is fixed to "3" for this step, as in the picker requests below.
            jsonObject.put("vehi_category", "3");
            jsonObject.put("owner_name", etOwnerName.getText().toString().trim());
            jsonObject.put("vehi_type", getVehiType(tvVehiType.getText().toString()));
            jsonObject.put("accident", UtilMethods.Companion_2.getYesNoNumber(tvAccident.getText().toString()));
            jsonObject.put("inspected_location", getVehiInsLoc(tvVehiInsLoc.getText().toString()));

            if (!Mainscreen.strVehiType.equals("3")) {
                jsonObject.put("engine_cc", etEngineCC.getText().toString().trim());
            }

            if (Mainscreen.strIs_gps.equals("1")) {
                jsonObject.put("il_transporter_name", et_transporter_name.getText().toString().trim());
                jsonObject.put("il_transporter_address", et_transporter_address.getText().toString().trim());
                jsonObject.put("il_agent_name", et_agent_name.getText().toString().trim());
                jsonObject.put("il_agent_contact", et_agent_contact.getText().toString().trim());
                jsonObject.put("il_driver_contact_no", et_driver_contact_no.getText().toString().trim());

                jsonObject.put("il_driver_imei_no", Mainscreen.strDeviceIMIE);

                jsonObject.put("il_sim_no", et_sim_no.getText().toString().trim());
                // "Not Working" is replaced before "Working" because "Working" is a substring of
                // it. In the other order, "Not Working" would become "Not 1". Likewise, "Not
                // Available" goes before "Available" on the next line.
                jsonObject.put("il_fog_spot_light", tv_fog_spot_light.getText().toString().trim().replace("Not Working", "2").replace("Working", "1").replace("Not Available", "3"));
                jsonObject.put("il_tool_set", tv_tool_set.getText().toString().trim().replace("Not Available", "2").replace("Available", "1"));
                // Each chosen label becomes a single digit. For example, "Left Side" gives "3".
                // These codes match the reverse replacements in jsonToText.
                jsonObject.put("il_Dent_Damage", tv_Dent_Damage.getText().toString().trim().replace("Front", "1").replace("Rear", "2").replace("Left Side", "3").replace("Right Side", "4").replace("No Dent or Damage", "5"));
                jsonObject.put("il_side_mirror", tv_side_mirror.getText().toString().trim().replace("Both Mirror Available", "1").replace("Only Right mirror Available", "2").replace("Only Left mirror Available", "3").replace("Not Available", "4"));
            }

            // Same company-and-type test as initView, so these fields are sent only when their
            // rows were shown.
            if (Mainscreen.strComp_Name.equals("Mahindra & Mahindra Financial Services Ltd") && Mainscreen.strVehiType.equals("2")) {
                jsonObject.put("mf_vehicle_registred", UtilMethods.Companion_2.getYesNoNumber(tvVehiRegis.getText().toString()));
                jsonObject.put("mf_damage_occurred", tvDamageOcc.getText().toString().replace("Total Damage", "1").replace("Partial Damage", "2").replace("No Damage", "3"));
                jsonObject.put("mf_interiors_condition", tvInterInclSeat.getText().toString().replace("Good", "1").replace("Average", "2").replace("Bad", "3"));
                jsonObject.put("mf_vehicle_key", UtilMethods.Companion_2.getYesNoNumber(tvVehiKey.getText().toString()));
                jsonObject.put("mf_spare_tyre", UtilMethods.Companion_2.getYesNoNumber(tvSpareTyre.getText().toString()));
                jsonObject.put("mf_air_conditioner", UtilMethods.Companion_2.getYesNoNumber(tvAirCond.getText().toString()));
                jsonObject.put("mf_tool_box", UtilMethods.Companion_2.getYesNoNumber(tvToolBox.getText().toString()));
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return jsonObject;
    }

    /**
     * Request for the make list. It sends the text of the year label before the first "/", or the
     * whole text when there is no slash.
     */
    public JSONObject jsonMakeforMake() {

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("access_token", Util.getstringvaluefromkey(getActivity(), "accessToken"));
            String strDate = tvYOM.getText().toString();
            String strYear = strDate.split("/")[0];
            jsonObject.put("manufact_year", strYear);
            jsonObject.put("veh_cat", "3");

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return jsonObject;
    }

    /**
     * Request for the models of the make whose ID is held in Mainscreen.strMake.
     */
    public JSONObject jsonMakeforModel() {

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("access_token", Util.getstringvaluefromkey(getActivity(), "accessToken"));
            jsonObject.put("make_id", Mainscreen.strMake);
            jsonObject.put("veh_cat", "3");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return jsonObject;
    }


    /**
     * Request for the variants. It needs both the make ID and the model ID from Mainscreen.
     */
    public JSONObject jsonMakeforVariant() {

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("access_token", Util.getstringvaluefromkey(getActivity(), "accessToken"));
            jsonObject.put("make_id", Mainscreen.strMake);
            jsonObject.put("model_id", Mainscreen.strModel);
            jsonObject.put("veh_cat", "3");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * Payload with only the access token. It is used for both the location and the device list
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
     * Device status payload. It carries the IMEI label text at the moment the watcher fires.
     */
    public JSONObject jsonMakeforDeviceStatus() {

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("access_token", Util.getstringvaluefromkey(getActivity(), "accessToken"));
            jsonObject.put("imei",tv_driver_imei_no.getText().toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return jsonObject;
    }

    /**
     * Asks the server for stored field values of this lead, vehicle category "3" and the current
     * vehicle type.
     */
    public JSONObject jsonMakeforFields() {

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("access_token", Util.getstringvaluefromkey(getActivity(), "accessToken"));
            jsonObject.put("vehicle_cat", "3");
            jsonObject.put("vehicle_type", Mainscreen.strVehiType);
            jsonObject.put("lead_id", Mainscreen.strLeadId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return jsonObject;
    }


    /**
     * Shows the make choices in a search dialog that also takes the matching IDs. It relies on the
     * static view, context, activity and resources, so initView and a row click must have happened
     * first.
     */
    public static void loadMake(String[] listMake, String[] listMakeIDs) {

        Util.setAlertDialogSearch(view, tvMake, ivMake, ivTickMake, context, activity, res.getString(R.string.make), listMake, listMakeIDs);

    }

    /**
     * Same pattern as loadMake, for models.
     */
    public static void loadModel(String[] listModel, String listModelIDs[]) {

        Util.setAlertDialogSearch(view, tvModel, ivModel, ivTickModel, context, activity, res.getString(R.string.model), listModel, listModelIDs);
    }


    /**
     * Same pattern for variants.
     */
    public static void loadVariant(String[] listVariant, String[] listVariantIDs) {

        Util.setAlertDialogSearch(view, tvVariant, ivVariant, ivTickVariant, context, activity, res.getString(R.string.variant), listVariant, listVariantIDs);
    }

    /**
     * Same pattern for registration locations.
     */
    public static void loadLocation(String[] listLocation, String[] listLocationIDs) {

        Util.setAlertDialogSearch(view, tvLocation, ivLocation, ivTickLocation, context, activity, res.getString(R.string.location), listLocation, listLocationIDs);
    }


    /**
     * Shows the device list for the IMEI row. The dialog fills tv_driver_imei_no, which starts the
     * status check in the watcher.
     */
    public static void loadDeviceIMIE(String[] listLocation, String[] listGPSTYPEID) {

        Util.setAlertDialogSearch(view, tv_driver_imei_no, iv_driver_imei_no, ivTick_driver_imei_no, context, activity, res.getString(R.string.device_imie), listLocation, listGPSTYPEID);
    }

    /**
     * Any status other than "success" clears the stored IMEI and the label and shows the arrow
     * again. The Next check on the GPS path then asks for a device once more.
     */
    public static void loadDeviceIMIEStatus(String strDriverIMEIvalidate) {

        if (!strDriverIMEIvalidate.equals("success")) {
            Mainscreen.strDeviceIMIE = "";
            tv_driver_imei_no.setText("");
            iv_driver_imei_no.setVisibility(View.VISIBLE);
            ivTick_driver_imei_no.setVisibility(View.GONE);
            Util.alertMessage(activity, "Device not activated");
        }
    }

    /**
     * Replaces the frame with the next step. Vehicle type "3" gets RetailBCFWValuationStepThree
     * and every other type gets RetailFWValuationStepThree. It needs fragmentM from initView.
     */
    public static void loadNext() {
        FragmentTransaction fragmentTransaction = fragmentM.beginTransaction();

        if (!Mainscreen.strVehiType.equals("3")) {
            fragmentTransaction.replace(R.id.frame, new RetailFWValuationStepThree());
        } else if(Mainscreen.strVehiType.equals("3")) {
            fragmentTransaction.replace(R.id.frame, new RetailBCFWValuationStepThree());
        }
        fragmentTransaction.commit();
    }

    /**
     * Opens a date picker, starting today with future dates blocked. On OK it writes "MM/yyyy"
     * into tvName and swaps the arrow for the tick. The dialog cannot be dismissed by tapping
     * outside, so the user must press OK or Cancel.
     */
    public static void setDate(final Activity activity, final TextView tvName, final ImageView ivName, final ImageView ivTickName) {
        myCalendar = Calendar.getInstance();


        final DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year,
                                  int monthOfYear, int dayOfMonth) {
                if (isoktorepo) {
                    myCalendar.set(Calendar.YEAR, year);
                    myCalendar.set(Calendar.MONTH, monthOfYear);
                    myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                    String strDateofMonth = String.valueOf(dayOfMonth);
                    // The day is padded but never used in the output.
                    if (strDateofMonth.length() == 1) {
                        strDateofMonth = "0" + strDateofMonth;
                    }
                    // DatePicker months start at zero, so monthOfYear 2 becomes "3", padded to
                    // "03".
                    String strMonth = String.valueOf(monthOfYear + 1);
                    if (strMonth.length() == 1) {
                        strMonth = "0" + strMonth;
                    }
                    strDate = strMonth + "/" + year;
                    tvName.setText(strDate);
                    ivName.setVisibility(View.GONE);
                    ivTickName.setVisibility(View.VISIBLE);
                }
                // The flag is cleared on every call, so only the call right after OK writes the
                // date.
                isoktorepo = false;
            }
        };
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        final DatePickerDialog datePickerDialog = new DatePickerDialog(activity, date, year, month, day);
        // Cancel clears the flag so a later listener call cannot write a date.
        datePickerDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "Cancel", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                if (which == DialogInterface.BUTTON_NEGATIVE) {
                    dialog.cancel();
                    isoktorepo = false;
                }
            }
        });

        // The OK button replaces the dialog's default action. It sets the flag and then calls the
        // listener itself with the picker's current values.
        datePickerDialog.setButton(DialogInterface.BUTTON_POSITIVE, "OK", new DialogInterface.OnClickListener() {
            @SuppressLint("NewApi")
            public void onClick(DialogInterface dialog, int which) {
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    isoktorepo = true;
                    DatePicker datePicker = datePickerDialog.getDatePicker();

                    date.onDateSet(datePicker, datePicker.getYear(),
                            datePicker.getMonth(),
                            datePicker.getDayOfMonth());
                }


            }
        });
        // Blocks future dates; the system clock gives the upper bound.
        datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
        datePickerDialog.setCancelable(false);
        datePickerDialog.show();

    }

    /**
     * Restores every field from saved step JSON. Missing keys become empty text through optString.
     * It also overwrites the Mainscreen make, model, variant, location and lead IDs, and does
     * nothing for a null object.
     */
    public static void jsonToText(JSONObject mJsonObject) {
        Log.i(TAG, "jsonToText: ");
        if (mJsonObject == null) {
            return;
        }
        try {
            Log.e(TAG, mJsonObject.toString());
            Mainscreen.strMake = mJsonObject.optString("make");
            Mainscreen.strModel = mJsonObject.optString("model");
            Mainscreen.strVariant = mJsonObject.optString("variant");
            Mainscreen.strLocation = mJsonObject.optString("reg_location");

            // The adapter is opened for four ID-to-name lookups and closed again. An exception
            // between open and close skips the close and lands in the catch below.
            dbAdapter.open();
            tvMake.setText(dbAdapter.getMasterMakeBasedID(Mainscreen.strMake));
            tvModel.setText(dbAdapter.getMasterModelID(Mainscreen.strModel));
            tvVariant.setText(dbAdapter.getMasterVariantID(Mainscreen.strVariant));
            tvLocation.setText(dbAdapter.getMasterCityName(Mainscreen.strLocation));
            dbAdapter.close();

            tvColor.setText(mJsonObject.optString("color"));

            tvFuel.setText(UtilMethods.Companion_2.getFuelText(mJsonObject.optString("fuel")));
            tvTransmission.setText(getTransText(mJsonObject.optString("transmission")));
            tvYOM.setText(mJsonObject.optString("manufact_mon_year"));
            // Reverses the "5+" to "6" mapping from jsonMake.
            tvNoofOwners.setText(mJsonObject.optString("owners").replace("6", "5+"));
            etOdoReading.setText(mJsonObject.optString("odo_mtr"));
            etVehRegNumber.setText(mJsonObject.optString("reg_number"));
            etVehChasisNumber.setText(mJsonObject.optString("chassis_number"));
            etEngineNumber.setText(mJsonObject.optString("engine_number"));
            tvMajorIssues.setText(mJsonObject.optString("major_issues"));
            tvVehRegisterYear.setText(mJsonObject.optString("reg_year_mon"));
            etVehSummary.setText(mJsonObject.optString("vehicle_summary"));
            Mainscreen.strLeadId = mJsonObject.optString("lead_id");

            etOwnerName.setText(mJsonObject.optString("owner_name"));

            tvVehiType.setText(getVehiTypeText(mJsonObject.optString("vehi_type")));
            tvAccident.setText(UtilMethods.Companion_2.getYesNoText(mJsonObject.optString("accident")));
            tvVehiInsLoc.setText(getVehiInsLocText(mJsonObject.optString("inspected_location")));

            etEngineCC.setText(mJsonObject.optString("engine_cc"));

            // All arrows are hidden and all ticks are shown at once, even for fields whose saved
            // value was empty.
            UtilMethods.Companion_2.setGoneStatus(
                    ivVehiType,
                    ivYOM,
                    ivMake,
                    ivModel,
                    ivVariant,
                    ivLocation,
                    ivColor,
                    ivTransmission,
                    ivFuel,
                    ivVehRegisterYear,
                    ivNoofOwners,
                    ivAccident,
                    ivMajorIssues,
                    ivVehiInsLoc
            );
            UtilMethods.Companion_2.setVisibleStatus(
                    ivTickVehiType,
                    ivTickYOM,
                    ivTickMake,
                    ivTickModel,
                    ivTickVariant,
                    ivTickLocation,
                    ivTickColor,
                    ivTickTransmission,
                    ivTickFuel,
                    ivTickVehRegisterYear,
                    ivTickNoofOwners,
                    ivTickAccident,
                    ivTickMajorIssues,
                    ivTickVehiInsLoc

            );


            if (Mainscreen.strIs_gps.equals("1")) {
                et_transporter_name.setText(mJsonObject.optString("il_transporter_name"));
                et_transporter_address.setText(mJsonObject.optString("il_transporter_address"));
                et_agent_name.setText(mJsonObject.optString("il_agent_name"));
                et_agent_contact.setText(mJsonObject.optString("il_agent_contact"));
                et_driver_contact_no.setText(mJsonObject.optString("il_driver_contact_no"));
                // The IMEI is restored into Mainscreen only, not into the IMEI label, so the
                // device status watcher is not triggered.
                Mainscreen.strDeviceIMIE = mJsonObject.optString("il_driver_imei_no");
                et_sim_no.setText(mJsonObject.optString("il_sim_no"));

                // Code-to-label replacements are safe in this order because no inserted label
                // contains a digit. For example, "2" gives "Not Working".
                tv_fog_spot_light.setText(mJsonObject.optString("il_fog_spot_light").replace("2", "Not Working").replace("1", "Working").replace("3", "Not Available"));
                tv_tool_set.setText(mJsonObject.optString("il_tool_set").replace("2", "Not Available").replace("1", "Available"));
                tv_Dent_Damage.setText(mJsonObject.optString("il_Dent_Damage").replace("1", "Front").replace("2", "Rear").replace("3", "Left Side").replace("4", "Right Side").replace("5", "No Dent or Damage"));
                tv_side_mirror.setText(mJsonObject.optString("il_side_mirror").replace("1", "Both Mirror Available").replace("2", "Only Right mirror Available").replace("3", "Only Left mirror Available").replace("4", "Not Available"));
            }

            // Same company-and-type test used in initView and jsonMake.
            if (Mainscreen.strComp_Name.equals("Mahindra & Mahindra Financial Services Ltd") && Mainscreen.strVehiType.equals("2")) {
                tvVehiRegis.setText(UtilMethods.Companion_2.getYesNoText(mJsonObject.optString("mf_vehicle_registred")));
                tvDamageOcc.setText(mJsonObject.optString("mf_damage_occurred").replace("1", "Total Damage").replace("2", "Partial Damage").replace("3", "No Damage"));
                tvInterInclSeat.setText(mJsonObject.optString("mf_interiors_condition").replace("1", "Good").replace("2", "Average").replace("3", "Bad"));
                tvVehiKey.setText(UtilMethods.Companion_2.getYesNoText(mJsonObject.optString("mf_vehicle_key")));
                tvSpareTyre.setText(UtilMethods.Companion_2.getYesNoText(mJsonObject.optString("mf_spare_tyre")));
                tvAirCond.setText(UtilMethods.Companion_2.getYesNoText(mJsonObject.optString("mf_air_conditioner")));
                tvToolBox.setText(UtilMethods.Companion_2.getYesNoText(mJsonObject.optString("mf_tool_box")));
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Resets the model label and its icons back to the unselected state.
     */
    public static void clearModel() {
        UtilMethods.Companion_2.resetLabel(tvModel, ivModel, ivTickModel);
    }

    /**
     * Resets the variant label and its icons the same way.
     */
    public static void clearVariant() {
        UtilMethods.Companion_2.resetLabel(tvVariant, ivVariant, ivTickVariant);
    }

}
