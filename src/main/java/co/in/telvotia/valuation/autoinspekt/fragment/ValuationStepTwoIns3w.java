/*
 * Collects the insured person's and vehicle's details for one lead, validates them and posts them
 * as JSON under "PIStep2". initView stores the views, context, activity and fragment manager in
 * static fields so that the static callbacks (loadVehCategory, loadMake, loadModel, loadVariant,
 * clearModel, clearVariant, jsonToText, loadNext) can reach the same widgets after a web response;
 * initView must therefore run before any of them. The form is prefilled from a saved step-two
 * JSON, a "getPIValFields" server request or the lead defaults held in PIMainscreen. The selected
 * make, model and variant ids live in PIMainscreen's static fields, which the JSON builders read
 * and jsonToText writes.
 */
package co.in.telvotia.valuation.autoinspekt.fragment;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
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
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import co.in.telvotia.valuation.autoinspekt.autoinspekt.Mainscreen;
import co.in.telvotia.valuation.autoinspekt.autoinspekt.PIMainscreen;
import co.in.telvotia.valuation.autoinspekt.autoinspekt.R;
import co.in.telvotia.valuation.autoinspekt.db.AISQLLiteAdapter;
import co.in.telvotia.valuation.autoinspekt.util.Util;
import co.in.telvotia.valuation.autoinspekt.util.UtilMethods;
import co.in.telvotia.valuation.autoinspekt.util.UtilsAI;
import co.in.telvotia.valuation.autoinspekt.util.WebServicesCall;

import java.util.Calendar;

import org.json.JSONException;
import org.json.JSONObject;

public class ValuationStepTwoIns3w extends Fragment {
    static String TAG = "ValuationStepTwoIns3w";
    Button btNexti3w;
    LinearLayout llVehTypei3w, llManufi3w, llModeli3w, llVariant;
    LinearLayout llRefNoi3w, llLoci3w, llIspTypei3w, llSelModei3w, llYOMi3w, llPayModei3w;
    /**
     * Static so that the static load, clear and jsonToText methods can update them; they hold
     * whichever view initView bound last.
     */
    static TextView tvVehTypei3w, tvManufi3w, tvModeli3w, tvRefNoi3w, tvLoci3w, tvIspTypei3w, tvSelModei3w, tvYOMi3w,tvPayModei3w;
    static ImageView ivVehTypei3w, ivManufi3w, ivModeli3w, ivRefNoi3w, ivLoci3w, ivIspTypei3w, ivSelModei3w, ivYOMi3w,ivPayModei3w;
    static ImageView ivTickVehTypei3w, ivTickManufi3w, ivTickModeli3w, ivTickRefNoi3w, ivTickLoci3w, ivTickIspTypei3w, ivTickSelModei3w, ivTickYOMi3w,ivTickPayModei3w;
    static EditText etInsNamei3w,etInsAddri3w,etInsMbi3w,etRegNoi3w,etEngineNoi3w,etChassisNoi3w,etRemarki3w,etEkmi3w
            ,cvRCforcabinandframe,cvRCforchassiscondition,etCashToColi3w,etLoci3w,etConveyanceAllowance;
    /**
     * Set in initView and used by loadNext to swap in the step-three fragment.
     */
    public static FragmentManager fragmentM;
    static Context context;
    static Activity activity;
    static Resources res;
    /**
     * The row the user last tapped for make, model or variant; the static load methods pass it to
     * the search dialog.
     */
    static View view;
    static int cabinvalue;
    /**
     * Replaced by a fresh Calendar each time setDate opens a picker.
     */
    static Calendar myCalendar;
    static public AISQLLiteAdapter dbAdapter;
    /**
     * Holds only the year chosen in setDate, as a string.
     */
    static public String strDate ="";
    /**
     * Becomes true only when the picker's OK button is pressed, so onDateSet writes a value just
     * after OK; it is reset to false after each use.
     */
    public static boolean isoktorepo;
    static public String strVehiSubCate ="";
    static EditText etOdoMtr;
    static EditText etFeesAmount;


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        Log.i(TAG, "onCreateView: Start"+System.currentTimeMillis());

        // Publishes this screen's class name through a static field on Mainscreen.
        Mainscreen.currFragName = getClass().getSimpleName();

        View v = inflater.inflate(R.layout.valuation_step_two_ins_3w, container, false);
        btNexti3w = v.findViewById(R.id.btNexti3w);

        // Validation runs in two stages: all required fields must be non-empty, then mobile,
        // registration, engine length, chassis length and odometer are checked in that order, and
        // the first failure shows one alert and stops. The listener reads static fields that
        // initView fills before any click can happen.
        btNexti3w.setOnClickListener((View v1) -> {
            String engineNo=etEngineNoi3w.getText().toString();
            String chassisNo=etChassisNoi3w.getText().toString();
            String regNo=etRegNoi3w.getText().toString();
            String odo=etOdoMtr.getText().toString();
            String insMob=etInsMbi3w.getText().toString();


            // Exactly thirteen fields gate submission here: name, address, mobile, registration,
            // engine, chassis, make, model, variant, location, odometer, extra km and inspection
            // type.
            if(!etInsNamei3w.getText().toString().equals("") && !etInsAddri3w.getText().toString().equals("") && !etInsMbi3w.getText().toString().equals("")
                    && !etRegNoi3w.getText().toString().equals("")
                    && !etEngineNoi3w.getText().toString().equals("") && !etChassisNoi3w.getText().toString().equals("")
                    && !tvManufi3w.getText().toString().equals("") && !tvModeli3w.getText().toString().equals("")
                    && !tvVariant.getText().toString().equals("") && !etLoci3w.getText().toString().equals("")
                    && !etOdoMtr.getText().toString().equals("") && !etEkmi3w.getText().toString().equals("") && !tvIspTypei3w.getText().toString().equals("")){

                // An odometer value that fails to parse counts as above the 500000 limit below.
                int odo_res =0;
                try {
                    // Example: "500000" parses to 500000 and passes, because the check below is
                    // strictly greater than; "500001" triggers the odometer alert.
                    odo_res= Integer.parseInt(odo);
                }catch (Exception e) {
                    Log.i(TAG, "onCreateView: ");
                    odo_res = Integer.MAX_VALUE;
                }


              // Mobile and registration formats are judged by UtilsAI; this code only shows its
              // alert when they return false.
              if(!UtilsAI.Companion.isValidMobileNumber(insMob)) {

                  Util.alertMessage(activity,"Please enter correct mobile no");

              }
                else if(!UtilsAI.Companion.isValidRegNumberPI(regNo)) {

                  Util.alertMessage(activity,"Please enter correct registration number. Ex:TN70SS5469, AF000, NA000 ");

                }
                else if(engineNo.length() < 7){
                   Util.alertMessage(activity,"Please enter correct engine no(min is 7 char)");
                }
                else if (chassisNo.length() < 7) {
                    Util.alertMessage(activity,"Please enter correct chassis no(min is 7 char)");
                }
                else if (odo_res>500000) {
                    Util.alertMessage(activity,"Odometer reading should be below 500000");
                }
                else {

                    try {

                        // The stored user type picks the request path. The new flow also receives
                        // the step-three fragment to move to; the older path passes only the
                        // payload.
                        String userType = Util.getstringvaluefromkey(getActivity(),"usertype");
                        if(UtilMethods.Companion.proceedWithNewFlow(userType)) {

                            WebServicesCall.webCallNewFlow(getActivity(), getContext(),
                                    jsonMake().put("int_id", PIMainscreen.strLeadId),
                                    "PIStep2", new ValuationStepThreeIns3w());
                        }else{
                            WebServicesCall.webCall(getActivity(), getContext(), jsonMake(), "PIStep2");
                        }

                    }
                    catch(Exception e){

                        Log.i(TAG, "onClick: ");
                    }
                }
            }
            else
            {

                // Every empty field's hint turns red, including year, payment mode, cash,
                // conveyance and remark, which are not part of the check above. The shown code
                // does not restore the hint colours when a field is filled later.
                if (etInsNamei3w.getText().toString().equals(""))
                    etInsNamei3w.setHintTextColor(getResources().getColor(R.color.red));

                if (etInsAddri3w.getText().toString().equals(""))
                    etInsAddri3w.setHintTextColor(getResources().getColor(R.color.red));

                if (etInsMbi3w.getText().toString().equals(""))
                    etInsMbi3w.setHintTextColor(getResources().getColor(R.color.red));

                if (etRegNoi3w.getText().toString().equals(""))
                    etRegNoi3w.setHintTextColor(getResources().getColor(R.color.red));

                if (tvVariant.getText().toString().equals(""))
                    tvVariant.setHintTextColor(getResources().getColor(R.color.red));

                if (etEngineNoi3w.getText().toString().equals(""))
                    etEngineNoi3w.setHintTextColor(getResources().getColor(R.color.red));

                if (etChassisNoi3w.getText().toString().equals(""))
                    etChassisNoi3w.setHintTextColor(getResources().getColor(R.color.red));

                if (tvManufi3w.getText().toString().equals(""))
                    tvManufi3w.setHintTextColor(getResources().getColor(R.color.red));

                if (tvModeli3w.getText().toString().equals(""))
                    tvModeli3w.setHintTextColor(getResources().getColor(R.color.red));

                if (tvYOMi3w.getText().toString().equals(""))
                    tvYOMi3w.setHintTextColor(getResources().getColor(R.color.red));

                if (etLoci3w.getText().toString().equals(""))
                    etLoci3w.setHintTextColor(getResources().getColor(R.color.red));

                if (etOdoMtr.getText().toString().equals(""))
                    etOdoMtr.setHintTextColor(getResources().getColor(R.color.red));


                if (etEkmi3w.getText().toString().equals(""))
                    etEkmi3w.setHintTextColor(getResources().getColor(R.color.red));

                if (tvIspTypei3w.getText().toString().equals(""))
                    tvIspTypei3w.setHintTextColor(getResources().getColor(R.color.red));

                if (tvPayModei3w.getText().toString().equals(""))
                    tvPayModei3w.setHintTextColor(getResources().getColor(R.color.red));

                if (etCashToColi3w.getText().toString().equals(""))
                    etCashToColi3w.setHintTextColor(getResources().getColor(R.color.red));

                if (etConveyanceAllowance.getText().toString().equals(""))
                    etConveyanceAllowance.setHintTextColor(getResources().getColor(R.color.red));

                if (etRemarki3w.getText().toString().equals(""))
                    etRemarki3w.setHintTextColor(getResources().getColor(R.color.red));

                Util.alertMessage(activity,"Please enter all fields");

            }
        });
        //defining variables
        initView(v);
        etEkmi3w.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // The text is parsed only when it is non-empty. A value of 501 or more shows an
                // alert and drops the last character. Example: typing "50" then "1" gives "501",
                // so the field is reset to "50"; that setText fires the watcher again with 50,
                // which passes.
                if(s.length()!=0)
                {
                    if(Integer.parseInt(etEkmi3w.getText().toString())>=501)
                    {
                        Util.alertMessage(activity,"Please enter a value between 0 and 500");
                        etEkmi3w.setText(etEkmi3w.getText().toString().substring(0,etEkmi3w.getText().toString().length()-1));

                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // All three callbacks are empty, so typing in the cash field triggers nothing here.
        etCashToColi3w.addTextChangedListener(new TextWatcher() {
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


        Log.i(TAG, "onCreateView: End "+System.currentTimeMillis());

        return v;
    }

    /**
     * Binds every view and caches the fragment manager, activity, context, resources and database
     * adapter in static fields, then attaches listeners and chooses where the prefill data comes
     * from.
     */
    public void initView(View v) {

        fragmentM = getFragmentManager();
        activity = getActivity();
        context = getContext();
        res = getResources();

        // This adapter is what jsonToText opens to turn make, model and variant ids into display
        // names.
        dbAdapter = AISQLLiteAdapter.getInstance(context);

        llVehTypei3w = v.findViewById(R.id.llVehTypei3w);
        llManufi3w = v.findViewById(R.id.llManufi3w);
        llModeli3w = v.findViewById(R.id.llModeli3w);
        llYOMi3w = v.findViewById(R.id.llYOMi3w);
        llLoci3w = v.findViewById(R.id.llLoci3w);
        llIspTypei3w = v.findViewById(R.id.llIspTypei3w);
        llPayModei3w = v.findViewById(R.id.llPayModei3w);

        tvVehTypei3w = v.findViewById(R.id.tvVehTypei3w);
        tvManufi3w = v.findViewById(R.id.tvManufi3w);
        tvModeli3w = v.findViewById(R.id.tvModeli3w);
        tvYOMi3w = v.findViewById(R.id.tvYOMi3w);
        tvIspTypei3w = v.findViewById(R.id.tvIspTypei3w);
        tvPayModei3w = v.findViewById(R.id.tvPayModei3w);

        ivVehTypei3w = v.findViewById(R.id.ivVehTypei3w);
        ivManufi3w = v.findViewById(R.id.ivManufi3w);
        ivModeli3w = v.findViewById(R.id.ivSelectModeli3w);
        ivYOMi3w = v.findViewById(R.id.ivSelectYOMi3w);
        ivLoci3w = v.findViewById(R.id.ivSelectLoci3w);
        ivIspTypei3w = v.findViewById(R.id.ivSelectIspTypei3w);
        ivPayModei3w = v.findViewById(R.id.ivSelectPayModei3w);

        ivTickVehTypei3w = v.findViewById(R.id.ivTickVehTypei3w);
        ivTickManufi3w = v.findViewById(R.id.ivTickManufi3w);
        ivTickModeli3w = v.findViewById(R.id.ivTickModeli3w);
        ivTickYOMi3w = v.findViewById(R.id.ivTickYOMi3w);
        ivTickLoci3w = v.findViewById(R.id.ivTickLoci3w);
        ivTickIspTypei3w = v.findViewById(R.id.ivTickIspTypei3w);
        ivTickPayModei3w = v.findViewById(R.id.ivTickPayModei3w);

        etInsNamei3w = v.findViewById(R.id.etInsNamei3w);
        etInsAddri3w = v.findViewById(R.id.etInsAddri3w);
        etInsMbi3w = v.findViewById(R.id.etInsMbi3w);
        etRegNoi3w = v.findViewById(R.id.etRegNoi3w);
        etEngineNoi3w = v.findViewById(R.id.etEngineNoi3w);
        etChassisNoi3w = v.findViewById(R.id.etChassisNoi3w);
        etEkmi3w = v.findViewById(R.id.etEkmi3w);
        etCashToColi3w = v.findViewById(R.id.etCashToColi3w);
        etConveyanceAllowance = v.findViewById(R.id.etConveyanceAllowance);
        etRemarki3w = v.findViewById(R.id.etRemarki3w);
        etLoci3w = v.findViewById(R.id.etLoci3w);
        etOdoMtr = v.findViewById(R.id.etOdoMtr);

        // The variant views go into static fields declared further down, next to loadVariant,
        // which uses them.
        llVariant = (LinearLayout)v.findViewById(R.id.llVariant);
        tvVariant = (TextView) v.findViewById(R.id.tvVariant);
        ivVariant = (ImageView) v.findViewById(R.id.ivSelectVariant);
        ivTickVariant = (ImageView) v.findViewById(R.id.ivTickVariant);
        
        etFeesAmount = v.findViewById(R.id.etFeesAmount);

        // Listeners are attached before prefilling on purpose. Setting the payment-mode text in
        // setDefaultValues or jsonToText fires its watcher, and both methods then overwrite the
        // amount fields afterwards.
        onClickLis();

        // Three stored values choose the prefill, in this priority: a saved step-two JSON; else
        // stepDetailPI equal to "2"; else a stepPlace number above 1, where both of those fetch
        // from the server; else the lead defaults.
        String jsonMake = Util.getstringvaluefromkey(getActivity(),"step2finalPI");
        String strFlow = Util.getstringvaluefromkey(getActivity(),"stepDetailPI");
        String strFlowCurrent = Util.getstringvaluefromkey(getActivity(),"stepPlace");

        Log.i(TAG, "initView: " + PIMainscreen.strLeadId);
        Log.i(TAG, "initView: " + PIMainscreen.strVehicleRegNo);

        if (!jsonMake.equals("")) {
            try {

                JSONObject jsonObject= new JSONObject(jsonMake);

                // The saved step is reused only when its int_id equals the current lead id. Any
                // other saved lead falls back to the lead defaults.
                if (jsonObject.getString("int_id").equals(PIMainscreen.strLeadId)) {

                   jsonToText(jsonObject);
                } else
                    setDefaultValues();

            } catch (JSONException e) {
                // A malformed saved JSON is only printed, so the form stays empty and neither the
                // server fetch nor the defaults are tried.
                e.printStackTrace();
            }
        } else if (strFlow.equals("2")) {
            WebServicesCall.webCall(getActivity(), getContext(), jsonMakeforFields(), "getPIValFields");
        } else if (Integer.parseInt(strFlowCurrent) > 1) {
            WebServicesCall.webCall(getActivity(), getContext(), jsonMakeforFields(), "getPIValFields");
        } else {

            setDefaultValues();
        }
        // stepDetailPI is reset to "1" after every prefill decision, so the "2" branch applies
        // only to the next opening after something stores "2" again.
        Util.setvalueAgainstKey(activity, "stepDetailPI", "1");
    }

    /**
     * Fills the form from the lead data in PIMainscreen and fixes the payment mode: its row stops
     * responding, it shows the tick, and the fee, cash and conveyance fields are disabled and set
     * from the lead amounts.
     */
    private void setDefaultValues() {
        etRegNoi3w.setText(PIMainscreen.strVehicleRegNo);
        etInsNamei3w.setText(PIMainscreen.strInsuredName);
        etInsMbi3w.setText(PIMainscreen.strInsuredMobile);
        // This setText fires the payment-mode watcher, which sets or clears the cash and
        // conveyance texts; the lines below then replace them with the lead amounts.
        tvPayModei3w.setText(UtilMethods.Companion.getPayModeText(PIMainscreen.strPaymentMode));
        ivTickPayModei3w.setVisibility(View.VISIBLE);
        ivPayModei3w.setVisibility(View.GONE);
        llPayModei3w.setOnClickListener(null);
        etFeesAmount.setEnabled(false);
        etCashToColi3w.setEnabled(false);
        etConveyanceAllowance.setEnabled(false);
        etFeesAmount.setText(PIMainscreen.strFeesAmount);
        etCashToColi3w.setText(PIMainscreen.strTotalAmountToBeCollected);
        etConveyanceAllowance.setText(PIMainscreen.strConveyanceAmount);
        String insCode = UtilMethods.Companion.getInsTypeVal(PIMainscreen.strInspectType);

        // An inspection type that maps to an empty label is left unselected.
        if(!insCode.equals("")){
            UtilMethods.Companion.setLabel(insCode,tvIspTypei3w, ivIspTypei3w, ivTickIspTypei3w);
        }
    }

    public void onClickLis() {

        // Unlike the make, model and variant rows, this listener does not store the tapped row in
        // view, so loadVehCategory uses whichever row was stored last.
        llVehTypei3w.setOnClickListener((View v) -> {
            Util.setFocuseFalse(v);

            WebServicesCall.webCall(getActivity(),getContext(),jsonMakeforVehCat(),"VIVehicleCategory");
        });

        llManufi3w.setOnClickListener((View v1) -> {

            Util.setFocuseFalse(v1);
            // Stores the tapped row so that loadMake, called once the make list arrives, can
            // anchor its dialog to it.
            view = v1;

            WebServicesCall.webCall(getActivity(),getContext(),jsonMakeforMake(),"VIMake");

        });

        llModeli3w.setOnClickListener((View v2) -> {

            Util.setFocuseFalse(v2);

            // The model list needs a make, judged by the displayed make text; the request itself
            // sends PIMainscreen.strInsMake.
            if(!tvManufi3w.getText().toString().equals("")) {
                view = v2;

                WebServicesCall.webCall(getActivity(), getContext(), jsonMakeforModel(), "VIModel");
            }

            else{

                Util.alertMessage(activity,"Please SelectManufacturer");
            }


        });

        llYOMi3w.setOnClickListener((View v3) -> {
            Util.setFocuseFalse(v3);

            // The year choices come from Util.getManufactYears and the selection dialog runs
            // locally, with no web call.
            Util.setAlertDialogSearch(v3, tvYOMi3w, ivYOMi3w, ivTickYOMi3w, context, activity, "Year of Manufacture", Util.getManufactYears);
        });

        // The handler is empty, so tapping the location row does nothing; the location is typed
        // into etLoci3w.
        llLoci3w.setOnClickListener((View v4) -> {
        });

        llIspTypei3w.setOnClickListener((View v5) -> {
            Util.setFocuseFalse(v5);
            Util.setAlertDialogSearch(v5, tvIspTypei3w, ivIspTypei3w, ivTickIspTypei3w, activity, getActivity(), "Inspection Type", Util.getInspType);
        });

        llVariant.setOnClickListener((View v7) -> {

            Util.setFocuseFalse(v7);


            // The variant list needs a model, judged by the displayed model text; the request
            // sends the make, model and category ids.
            if(!tvModeli3w.getText().toString().equals("")) {
                view = v7;

                WebServicesCall.webCall(activity, getContext(), jsonMakeforVariant(), "VIVariant");
            }

            else{

                Util.alertMessage(activity,"Please Select Model");
            }

        });


        tvPayModei3w.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {


            }

            // Reacts once the label has changed and is non-empty. Payment code "1" locks cash and
            // conveyance at "0"; any other code unlocks both and clears them. Example: switching
            // to a label whose code is not "1" empties both fields for fresh entry.
            @Override
            public void afterTextChanged(Editable editable) {

                if (editable.length() != 0) {
                    if (UtilMethods.Companion.getPayModeCode(tvPayModei3w.getText().toString()).equals("1")) {
                        etCashToColi3w.setEnabled(false);
                        etConveyanceAllowance.setEnabled(false);
                        etCashToColi3w.setText("0");
                        etConveyanceAllowance.setText("0");
                    } else {
                        etCashToColi3w.setEnabled(true);
                        etConveyanceAllowance.setEnabled(true);
                        etCashToColi3w.setText("");
                        etConveyanceAllowance.setText("");
                    }
                }

            }
        });
    }

    /**
     * Builds the step-two payload. Make, model and variant are sent as the PIMainscreen ids, not
     * the displayed names. Inspection type and payment mode are converted from labels to codes,
     * and fees_amount comes from PIMainscreen rather than the on-screen fee field.
     */
    public JSONObject jsonMake() {

        JSONObject jGroup1 = new JSONObject();

        try {

            jGroup1.put("access_token", Util.getstringvaluefromkey(getActivity(),"accessToken"));
            jGroup1.put("int_id",PIMainscreen.strLeadId);
            jGroup1.put("insured_name",etInsNamei3w.getText().toString());
            jGroup1.put("insured_address",etInsAddri3w.getText().toString());
            jGroup1.put("insured_mobile",etInsMbi3w.getText().toString());
            jGroup1.put("cus_veh_regno",etRegNoi3w.getText().toString());
            jGroup1.put("engine_no",etEngineNoi3w.getText().toString());
            jGroup1.put("chassis_no",etChassisNoi3w.getText().toString());
            jGroup1.put("make_id",PIMainscreen.strInsMake);
            jGroup1.put("model_id",PIMainscreen.strInsModel);
            jGroup1.put("variant_id",PIMainscreen.strInsVariant);
            jGroup1.put("manufact_mon_year",tvYOMi3w.getText().toString());
            jGroup1.put("inspect_location",etLoci3w.getText().toString());
            jGroup1.put("extra_km",etEkmi3w.getText().toString());
            jGroup1.put("inspect_type",UtilMethods.Companion.getInsTypeCode(tvIspTypei3w.getText().toString()));
            jGroup1.put("payment_mode", UtilMethods.Companion.getPayModeCode(tvPayModei3w.getText().toString()));
            jGroup1.put("cash_to_be_collected", etCashToColi3w.getText().toString());
            jGroup1.put("fees_amount", PIMainscreen.strFeesAmount);
            jGroup1.put("cash_convenience", etConveyanceAllowance.getText().toString());
            jGroup1.put("odo_mtr", etOdoMtr.getText().toString());


        } catch (JSONException e) {
            e.printStackTrace();
        }

        return jGroup1;
    }

    /**
     * The vehicle category request carries only the access token.
     */
    private JSONObject jsonMakeforVehCat()
    {

        JSONObject obj1 = new JSONObject();
        try {
            obj1.put("access_token",Util.getstringvaluefromkey(getActivity(),"accessToken"));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return obj1;
    }

    /**
     * The make list is filtered by the vehicle category stored in PIMainscreen.
     */
    public JSONObject jsonMakeforMake()
    {

        JSONObject obj1 = new JSONObject();
        try {
            obj1.put("access_token",Util.getstringvaluefromkey(getActivity(),"accessToken"));
            obj1.put("veh_cat", PIMainscreen.strVehCategoty);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return obj1;
    }

    /**
     * The model list request adds the selected make id to the category.
     */
    public JSONObject jsonMakeforModel()
    {

        JSONObject obj1 = new JSONObject();
        try {
            obj1.put("access_token",Util.getstringvaluefromkey(getActivity(),"accessToken"));
            obj1.put("make_id",PIMainscreen.strInsMake);
            obj1.put("veh_cat", PIMainscreen.strVehCategoty);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return obj1;
    }

    /**
     * The variant request sends the model, make and category ids together.
     */
    public JSONObject jsonMakeforVariant()
    {

        JSONObject obj1 = new JSONObject();
        try {
            obj1.put("access_token",Util.getstringvaluefromkey(getActivity(),"accessToken"));
            obj1.put("model_id",PIMainscreen.strInsModel);
            obj1.put("make_id",PIMainscreen.strInsMake);
            obj1.put("veh_cat", PIMainscreen.strVehCategoty);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return obj1;
    }

    /**
     * This request carries only the access token.
     */
    public JSONObject jsonMakeforLocation()
    {

        JSONObject obj1 = new JSONObject();
        try {
            obj1.put("access_token",Util.getstringvaluefromkey(getActivity(),"accessToken"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return obj1;
    }

/**
 * Declared here but bound in initView like the other views; used by loadVariant, clearVariant and
 * jsonToText.
 */
static ImageView ivVariant,ivTickVariant;
static TextView tvVariant;
    /**
     * Each load method forwards two parallel arrays from a web response to
     * Util.setAlertDialogSearchPI, targeting one row's text, open icon and tick icon. Each depends
     * on the context, activity and view that initView and the row listeners stored.
     */
    public static void loadVehCategory(String[] vehCategory2, String[] vehSubCategory2de) {

        Util.setAlertDialogSearchPI(view, tvVehTypei3w, ivVehTypei3w, ivTickVehTypei3w, context, activity, "Vehicle Category", vehCategory2,vehSubCategory2de);
    }

    public static void loadMake(String[] vehCategory2, String[] vehSubCategory2de) {

        Util.setAlertDialogSearchPI(view, tvManufi3w, ivManufi3w, ivTickManufi3w, context, activity, "Make", vehCategory2,vehSubCategory2de);
    }
    public static void loadModel(String[] vehCategory2, String[] vehSubCategory2de) {

        Util.setAlertDialogSearchPI(view, tvModeli3w, ivModeli3w, ivTickModeli3w, context, activity, "Model", vehCategory2,vehSubCategory2de);
    }
    public static void loadVariant(String[] vehCategory2, String[] vehSubCategory2de) {

        Util.setAlertDialogSearchPI(view, tvVariant, ivVariant, ivTickVariant, context, activity, "Variant", vehCategory2,vehSubCategory2de);
    }


    /**
     * Puts the model row back to its unselected look: empty text, open icon shown, tick hidden.
     * PIMainscreen.strInsModel is left unchanged.
     */
    public static void clearModel(){

        tvModeli3w.setText("");
        ivModeli3w.setVisibility(View.VISIBLE);
        ivTickModeli3w.setVisibility(View.GONE);

    }
    /**
     * Same reset for the variant row; PIMainscreen.strInsVariant is left unchanged.
     */
    public static void clearVariant(){

        tvVariant.setText("");
        ivVariant.setVisibility(View.VISIBLE);
        ivTickVariant.setVisibility(View.GONE);

    }
    /**
     * Shows a date picker that only allows dates up to today and writes just the chosen year into
     * the given TextView. Example: picking 15 March 2019 sets the text to "2019" and swaps the
     * open icon for the tick.
     */
    public static void setDate(Activity activity, TextView etTextView, ImageView ivOpen, ImageView ivTick) {

        myCalendar = Calendar.getInstance();

        DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month,
                                  int day) {
                // Only the OK handler sets the flag before calling this listener, so other calls
                // fall through and just clear the flag.
                if (isoktorepo) {
                myCalendar.set(Calendar.YEAR, year);


                    String dayYear = String.valueOf(day);

                    if (dayYear.length() == 1) {
                        dayYear = "0" + dayYear;

                    }

                    String date = String.valueOf(month+1);

                    if (dayYear.length() == 1) {
                        date = "0" + date;

                    }
                    strDate = year+"";
                    etTextView.setText(strDate);

                ivOpen.setVisibility(View.GONE);
                ivTick.setVisibility(View.VISIBLE);
            }
              isoktorepo = false;
            }
        };

        Calendar calendar = Calendar.getInstance();


        final int year = calendar.get(Calendar.YEAR);
        final int month = calendar.get(Calendar.MONTH);
        final int day = calendar.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog datePickerDialog = new DatePickerDialog(activity, dateSetListener, year, month, day);
        // Cancel dismisses the dialog and clears the flag, so nothing is written.
        datePickerDialog.setButton(DatePickerDialog.BUTTON_NEGATIVE, "Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if(which == DialogInterface.BUTTON_NEGATIVE)
                {
                    dialog.cancel();
                    isoktorepo = false;
                }
            }
        });
        // This replaces the default OK button. It raises the flag and then calls the listener
        // directly with the picker's current year, month and day.
        datePickerDialog.setButton(DatePickerDialog.BUTTON_POSITIVE, "OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if(which == DialogInterface.BUTTON_POSITIVE)
                {
                    isoktorepo = true;
                    DatePicker  datePicker = datePickerDialog.getDatePicker();
                    dateSetListener.onDateSet(datePicker, datePicker.getYear(), datePicker.getMonth(),
                            datePicker.getDayOfMonth());
                }
            }
        });
        // Caps the selectable date at the current time, so future years cannot be picked.
        datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
        // With cancel disabled, back and outside taps do not close the dialog; only OK or Cancel
        // does.
        datePickerDialog.setCancelable(false);
        datePickerDialog.show();
    }

    /**
     * Asks the server for stored step fields, keyed by the access token and the current lead id.
     */
    public JSONObject jsonMakeforFields() {
        JSONObject obj1 = new JSONObject();
        try {
            obj1.put("access_token", Util.getstringvaluefromkey(getActivity(),"accessToken"));
            obj1.put("int_id", PIMainscreen.strLeadId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return obj1;
    }
    /**
     * Replaces the contents of R.id.frame with a new step-three fragment through the manager
     * cached in initView; commit schedules the change rather than running it at once.
     */
    public static void loadNext()
    {
        ValuationStepThreeIns3w qcValss = new ValuationStepThreeIns3w();
        FragmentTransaction fragmentJunction = fragmentM.beginTransaction();
        fragmentJunction.replace(R.id.frame,qcValss);

        fragmentJunction.commit();
    }
    /**
     * First saves the JSON under "step2finalPI", so the next initView reuses it when its int_id
     * matches the lead. It then fills the form and updates PIMainscreen's lead, make, model and
     * variant ids, which jsonMake sends back.
     */
    public static void jsonToText(JSONObject jsonObject)
    {

        Util.setvalueAgainstKey(activity, "step2finalPI", jsonObject.toString());

        Log.i(TAG, jsonObject.toString());

        try {

            // optString gives an empty string for a missing key, while getString, used from here
            // on, throws. That exception is caught at the end, so the fields after a missing key
            // stay unfilled.
            PIMainscreen.strLeadId = jsonObject.optString("int_id");
            etInsNamei3w.setText(jsonObject.optString("insured_name"));
            etInsAddri3w.setText(jsonObject.optString("insured_address"));
            etInsMbi3w.setText(jsonObject.optString("insured_mobile"));
            etRegNoi3w.setText(jsonObject.optString("cus_veh_regno"));
            etEngineNoi3w.setText(jsonObject.optString("engine_no"));
            etChassisNoi3w.setText(jsonObject.optString("chassis_no"));
            PIMainscreen.strInsMake = jsonObject.optString("make_id");
            PIMainscreen.strInsModel = jsonObject.optString("model_id");
            PIMainscreen.strInsVariant = jsonObject.optString("variant_id");
            tvYOMi3w.setText(jsonObject.optString("manufact_mon_year"));
            etLoci3w.setText(jsonObject.optString("inspect_location"));

            // The comparisons with "null" skip keys whose JSON value is null, because getString
            // renders that value as the text null.
            if (!jsonObject.getString("extra_km").equals("null") && !jsonObject.getString("extra_km").equals("0"))
                etEkmi3w.setText(jsonObject.getString("extra_km"));

            if (!jsonObject.getString("payment_mode").equals("null") && !jsonObject.getString("payment_mode").equals("0")) {
                // Setting this label fires the payment-mode watcher, which resets cash and
                // conveyance; the later assignments of both fields overwrite that reset.
                tvPayModei3w.setText(UtilMethods.Companion.getPayModeText(jsonObject.getString("payment_mode")));
                ivTickPayModei3w.setVisibility(View.VISIBLE);
                ivPayModei3w.setVisibility(View.GONE);
            }

            if (!jsonObject.getString("cash_to_be_collected").equals("null"))
                etCashToColi3w.setText(jsonObject.getString("cash_to_be_collected"));

            if (!jsonObject.getString("inspect_type").equals("null")) {
                tvIspTypei3w.setText(UtilMethods.Companion.getInsTypeVal(jsonObject.getString("inspect_type")));

                // An inspection code with no matching label leaves the row looking unselected.
                if (tvIspTypei3w.getText().toString().equals("")) {

                    ivIspTypei3w.setVisibility(View.VISIBLE);
                    ivTickIspTypei3w.setVisibility(View.GONE);
                } else {

                    ivIspTypei3w.setVisibility(View.GONE);
                    ivTickIspTypei3w.setVisibility(View.VISIBLE);
                }
            }



            if (!jsonObject.getString("inspect_location").equals("null"))
                etLoci3w.setText(jsonObject.getString("inspect_location"));


            if (!jsonObject.getString("manufact_mon_year").equals("null") ||
                    jsonObject.getString("manufact_mon_year").equals("")) {

                tvYOMi3w.setText(jsonObject.getString("manufact_mon_year"));

                // The database is opened only around the three id-to-name lookups and closed right
                // after.
                dbAdapter.open();

                tvManufi3w.setText(dbAdapter.getMasterMakeBasedID(jsonObject.getString("make_id")));
                tvModeli3w.setText(dbAdapter.getMasterModelBasedID(jsonObject.getString("make_id"),
                        jsonObject.getString("model_id")));
                // The variant is looked up by the id just copied into PIMainscreen from this same
                // JSON.
                tvVariant.setText(dbAdapter.getMasterVariantID(PIMainscreen.strInsVariant));

                PIMainscreen.strInsMake = jsonObject.getString("make_id");
                PIMainscreen.strInsModel = jsonObject.getString("model_id");

                dbAdapter.close();


                // Each of the three rows shows its tick only if its lookup returned a non-empty
                // name.
                if (tvManufi3w.getText().toString().equals("")) {

                    ivManufi3w.setVisibility(View.VISIBLE);
                    ivTickManufi3w.setVisibility(View.GONE);

                } else {

                    ivManufi3w.setVisibility(View.GONE);
                    ivTickManufi3w.setVisibility(View.VISIBLE);
                }


                if (tvModeli3w.getText().toString().equals("")) {

                    ivModeli3w.setVisibility(View.VISIBLE);
                    ivTickModeli3w.setVisibility(View.GONE);
                } else {

                    ivModeli3w.setVisibility(View.GONE);
                    ivTickModeli3w.setVisibility(View.VISIBLE);
                }


                if (tvVariant.getText().toString().equals("")) {

                    ivVariant.setVisibility(View.VISIBLE);
                    ivTickVariant.setVisibility(View.GONE);
                } else {

                    ivVariant.setVisibility(View.GONE);
                    ivTickVariant.setVisibility(View.VISIBLE);
                }
            }

            // Written again after the blocks above, so the stored cash amount is what remains in
            // the field.
            if (!jsonObject.getString("cash_to_be_collected").equals("null"))
                etCashToColi3w.setText(jsonObject.getString("cash_to_be_collected"));

            if (!jsonObject.getString("cash_convenience").equals("null"))
                etConveyanceAllowance.setText(jsonObject.getString("cash_convenience"));

            if (jsonObject.has("fees_amount") && !jsonObject.getString("fees_amount").equals("null"))
                etFeesAmount.setText(jsonObject.getString("fees_amount"));

            // After loading, all three amount fields are disabled, whatever payment mode was
            // loaded, even though the watcher may have just enabled them.
            etFeesAmount.setEnabled(false);
            etConveyanceAllowance.setEnabled(false);
            etCashToColi3w.setEnabled(false);

            etEkmi3w.setText(jsonObject.getString("extra_km"));
            etOdoMtr.setText(jsonObject.getString("odo_mtr"));


            // The year row's icons follow whatever text ended up in the year field.
            if (tvYOMi3w.getText().toString().equals("")) {

                ivYOMi3w.setVisibility(View.VISIBLE);
                ivTickYOMi3w.setVisibility(View.GONE);
            } else {

                ivYOMi3w.setVisibility(View.GONE);
                ivTickYOMi3w.setVisibility(View.VISIBLE);
            }

        } catch (Exception e) {
            Log.i("exception", e.getMessage());
        }

    }

}
