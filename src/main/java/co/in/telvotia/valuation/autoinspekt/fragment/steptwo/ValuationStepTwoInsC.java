/*
 * Runs the second step of an inspection lead as a form covering the insured person, vehicle
 * identity, make, model, variant and year, inspection type, location, payment mode and amounts.
 * initView fills the form from the first source it finds: the local database, then a JSON copy
 * saved in preferences, then a server request, and finally lead values held as statics on
 * PIMainscreen. StepTwoMMVSelectionHelper owns the vehicle type, year, make, model and variant
 * rows. The Next button checks the fields and sends jsonMake's payload to
 * WebServicesCall.webCallNewFlow along with a new ValuationStepThreeInsC. jsonToText writes each
 * JSON it receives back to preferences, and the static loadNext relies on the fragmentM that
 * initView captures.
 */
package co.in.telvotia.valuation.autoinspekt.fragment.steptwo;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import co.in.telvotia.valuation.autoinspekt.autoinspekt.Mainscreen;
import co.in.telvotia.valuation.autoinspekt.autoinspekt.PIMainscreen;
import co.in.telvotia.valuation.autoinspekt.autoinspekt.R;
import co.in.telvotia.valuation.autoinspekt.bl.dal.local.db.AISQLLiteAdapter;
import co.in.telvotia.valuation.autoinspekt.fragment.stepthree.ValuationStepThreeInsC;
import co.in.telvotia.valuation.autoinspekt.helper.StepTwoMMVSelectionHelper;
import co.in.telvotia.valuation.autoinspekt.mvc.view.valuation.CommonStepFragment;
import co.in.telvotia.valuation.autoinspekt.util.Util;
import co.in.telvotia.valuation.autoinspekt.util.UtilMethods;
import co.in.telvotia.valuation.autoinspekt.util.UtilsAI;
import co.in.telvotia.valuation.autoinspekt.util.WebServicesCall;

import org.json.JSONException;
import org.json.JSONObject;

public class ValuationStepTwoInsC extends CommonStepFragment {

    /**
     * Public, static and not final. It is used as the log tag for every Log call here except the
     * one in jsonToText.
     */
    public static String TAG = ValuationStepTwoInsC.class.getSimpleName();

    /**
     * Set in initView. activity is the host passed to every Util.alertMessage call.
     */
    Context context;
    Activity activity;
    /**
     * Set in initView to the shared AISQLLiteAdapter instance. It is read only for the saved step
     * data of the current lead.
     */
    public AISQLLiteAdapter sqliteAdapter;

    @BindView(R.id.etInsNameiC)
    EditText etInsNameiC;

    @BindView(R.id.etInsAddriC)
    EditText etInsAddriC;

    @BindView(R.id.etInsMbiC)
    EditText etInsMbiC;

    @BindView(R.id.etRegNoiC)
    EditText etRegNoiC;

    @BindView(R.id.etChassisNoiC)
    EditText etChassisNoiC;

    @BindView(R.id.etEngineNoiC)
    EditText etEngineNoiC;

    @BindView(R.id.btNextiC)
    Button btNextiC;

    @BindView(R.id.tvIspTypeiC)
    TextView tvIspTypeiC;

    @BindView(R.id.llIspTypeiC)
    LinearLayout llIspTypeiC;

    @BindView(R.id.ivSelectIspTypeiC)
    ImageView ivSelectIspTypeiC;

    @BindView(R.id.ivTickIspTypeiC)
    ImageView ivTickIspTypeiC;

    @BindView(R.id.ivTickVehTypeiC)
    ImageView ivTickVehTypeiC;

    @BindView(R.id.llVehTypeiC)
    LinearLayout llVehTypeiC;

    @BindView(R.id.etLociC)
    EditText etLociC;

    @BindView(R.id.llLociC)
    LinearLayout llLociC;

   @BindView(R.id.ivSelectLociC)
    ImageView ivSelectLociC;

   @BindView(R.id.tvPayModeiC)
    TextView tvPayModeiC;

   @BindView(R.id.llPayModeiC)
    LinearLayout llPayModeiC;

   @BindView(R.id.ivSelectPayModeiC)
    ImageView ivSelectPayModeiC;

   @BindView(R.id.ivTickPayModeiC)
    ImageView ivTickPayModeiC;

   @BindView(R.id.ivTickLociC)
    ImageView ivTickLociC;

   /**
    * Locked at "0" when the payment mode code is "1". For any other code it is reopened and
    * cleared for entry.
    */
   @BindView(R.id.etCashToColiC)
   EditText etCashToColiC;

   @BindView(R.id.etRemarkiC)
   EditText etRemarkiC;

    /**
     * Created in initView with four views for each of vehicle type, year, make, model and variant:
     * the row, its label, its select icon and its tick icon.
     */
    private StepTwoMMVSelectionHelper stepTwoMMVSelectionHelper;
    @BindView(R.id.tvVehTypeiC)
    TextView tvVehTypeiC;

    @BindView(R.id.llManufiC)
    LinearLayout llManufiC;

    @BindView(R.id.tvManufiC)
    TextView tvManufiC;

    @BindView(R.id.ivManufiC)
    ImageView ivManufiC;

    @BindView(R.id.ivTickManufiC)
    ImageView ivTickManufiC;

    @BindView(R.id.llModeliC)
    LinearLayout llModeliC;

    @BindView(R.id.tvModeliC)
    TextView tvModeliC;

    @BindView(R.id.ivSelectModeliC)
    ImageView ivSelectModeliC;

    @BindView(R.id.ivSelectYOMiC)
    ImageView ivSelectYOMiC;

    @BindView(R.id.ivTickModeliC)
    ImageView ivTickModeliC;

    @BindView(R.id.llYOMiC)
    LinearLayout llYOMiC;

    @BindView(R.id.tvYOMiC)
    TextView tvYOMiC;

    @BindView(R.id.ivTickYOMiC)
    ImageView ivTickYOMiC;

    @BindView(R.id.llVariant)
    LinearLayout llVariant;

    @BindView(R.id.tvVariant)
    TextView tvVariant;

    @BindView(R.id.ivSelectVariant)
    ImageView ivSelectVariant;

    @BindView(R.id.ivTickVariant)
    ImageView ivTickVariant;

    @BindView(R.id.ivVehTypeiC)
    ImageView ivVehTypeiC;

    /**
     * Required. On Next it is parsed as an int, and readings above 500000 are rejected.
     */
    @BindView(R.id.etOdoMtr)
    EditText etOdoMtr;

    @BindView(R.id.etConveyanceAllowance)
    EditText etConveyanceAllowance;

    /**
     * Stays disabled after either fill path. jsonMake sends PIMainscreen.strFeesAmount, not this
     * field's text.
     */
    @BindView(R.id.etFeesAmount)
    EditText etFeesAmount;

    public static String strVehiSubCate = "";

    /**
     * Static so that the static loadNext can reach it. It is null until initView has run.
     */
    public static FragmentManager fragmentM;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.i(TAG, "onCreateView");
        // Records the current fragment name on Mainscreen before the base class inflates the view.
        Mainscreen.currFragName= this.getClass().getSimpleName();
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected int getViewIdToInflate() {
        return R.layout.valuation_step_two_ins_c;
    }

    @Override
    protected void initView(View view) {
        // Captures the manager that loadNext later uses for its replace transaction.
        fragmentM = getFragmentManager();
        activity = getActivity();
        context = getContext();
        sqliteAdapter = AISQLLiteAdapter.getInstance();
        // Listeners are attached before any fill, so the pay-mode TextWatcher is live when
        // setDefaultValues or jsonToText sets tvPayModeiC. That is why both of those methods set
        // the amounts only after the pay mode, since the watcher would otherwise overwrite or
        // clear them.
        onClickLis();

        // step2finalPI holds the last JSON that jsonToText received. stepDetailPI equal to "2"
        // selects the server branch. stepPlace decides between the server and the defaults when
        // nothing else applies.
        String step2Final = Util.getstringvaluefromkey(getActivity(), "step2finalPI");
        String stepPlace = Util.getstringvaluefromkey(getActivity(), "stepPlace");
        String stepDetailStr = Util.getstringvaluefromkey(getActivity(), "stepDetailPI");

        stepTwoMMVSelectionHelper = new StepTwoMMVSelectionHelper(
                llVehTypeiC,
                tvVehTypeiC,
                ivVehTypeiC,
                ivTickVehTypeiC,
                llYOMiC,
                tvYOMiC,
                ivSelectYOMiC,
                ivTickYOMiC,
                llManufiC,
                tvManufiC,
                ivManufiC,
                ivTickManufiC,
                llModeliC,
                tvModeliC,
                ivSelectModeliC,
                ivTickModeliC,
                llVariant,
                tvVariant,
                ivSelectVariant,
                ivTickVariant,
                getActivity()
        );
        // Loads the helper's vehicle type choices from two string arrays, the codes first and then
        // the labels.
        stepTwoMMVSelectionHelper.initialize(getResources().getStringArray(R.array.vehicle_categories_code_pi),
                getResources().getStringArray(R.array.vehicle_categories_pi));

        // Fill from local data, then from the saved step, then from the server, else from the lead defaults
        try {
            // Keyed by the current lead id. A null or empty result falls through to the preference
            // copy.
            String step2Data = sqliteAdapter.getStep2Data(PIMainscreen.strLeadId);
            if (step2Data != null && !"".equals(step2Data)) {
                jsonToText(new JSONObject(step2Data));
            } else if (!step2Final.equals("")) {
                // Malformed text throws JSONException here. The catch below logs it, and the form
                // stays unfilled.
                JSONObject object = new JSONObject(step2Final);

                String strIntId = "";
                String strRefNo = "";

                // A missing key leaves its string empty, and the isEmpty checks below then make it
                // unable to match.
                if (object.has("int_id"))
                    strIntId = object.getString("int_id");

                if (object.has("int_refno"))
                    strRefNo = object.getString("int_refno");

                // The lead matches when the saved int_id equals the lead id or the saved
                // int_refno equals the lead request.
                if (!strIntId.isEmpty() && strIntId.equals(PIMainscreen.strLeadId))
                    jsonToText(object);
                else if (!strRefNo.isEmpty() && strRefNo.equals(PIMainscreen.strLeadReq))
                    jsonToText(object);
                else
                    setDefaultValues();
            } else if (stepDetailStr.equals("2")) {
                // The request body holds only the access token and the lead id.
                JSONObject jsonObject = jsonMakeforFields();

                WebServicesCall.webCall(getActivity(), getContext(), jsonObject, "getPIValFields");

            } else {

                // An empty stepPlace takes the defaults. A non-numeric one throws here, and the
                // catch below then leaves the form unfilled.
                if (!stepPlace.equals("") && Integer.parseInt(stepPlace)>1) {

                    JSONObject jsonObject = jsonMakeforFields();

                    WebServicesCall.webCall(getActivity(), getContext(), jsonObject, "getPIValFields");

                } else {

                    setDefaultValues();

                }

            }
        } catch (Exception ej) {
            // Logging is the only handling. Fields set before the exception keep their values.
            Log.e(TAG, "Exception: " + ej.getMessage());
        }

        // Runs after every fill path, so a later initView takes the server branch again only if
        // the key is set back to "2".
        Util.setvalueAgainstKey(getActivity(), "stepDetailPI", "1");
    }

    /**
     * Fills the form from the lead statics on PIMainscreen, locks the payment mode and disables
     * the three amount fields.
     */
    private void setDefaultValues() {

        etRegNoiC.setText(PIMainscreen.strVehicleRegNo);
        etInsNameiC.setText(PIMainscreen.strInsuredName);
        etInsMbiC.setText(PIMainscreen.strInsuredMobile);

        // Setting this text fires the pay-mode watcher, which writes "0" or "" into the cash and
        // conveyance fields. The statics written below then replace those values.
        tvPayModeiC.setText(UtilMethods.Companion.getPayModeText(PIMainscreen.strPaymentMode));
        ivTickPayModeiC.setVisibility(View.VISIBLE);
        ivSelectPayModeiC.setVisibility(View.GONE);
        // Removing the listener keeps the payment row from being reopened after its value is
        // locked.
        llPayModeiC.setOnClickListener(null);

        etFeesAmount.setEnabled(false);
        etCashToColiC.setEnabled(false);
        etConveyanceAllowance.setEnabled(false);

        etFeesAmount.setText(PIMainscreen.strFeesAmount);
        etCashToColiC.setText(PIMainscreen.strTotalAmountToBeCollected);
        etConveyanceAllowance.setText(PIMainscreen.strConveyanceAmount);

        // An empty label leaves the inspection type for the user to pick through llIspTypeiC.
        String type = UtilMethods.Companion.getInsTypeVal(PIMainscreen.strInspectType);
        if (!type.equals(""))
            UtilMethods.Companion.setLabel(type, tvIspTypeiC, ivSelectIspTypeiC, ivTickIspTypeiC);

    }

    public void onClickLis() {

        // Handles Next. Required fields are checked first, then formats one by one, and only then
        // is the step submitted.
        btNextiC.setOnClickListener(v -> {
            String mOdometer = etOdoMtr.getText().toString();
            String engineNo = etEngineNoiC.getText().toString();
            String chassisNo = etChassisNoiC.getText().toString();
            String regNo = etRegNoiC.getText().toString();
            String insuredMobile = etInsMbiC.getText().toString();

            // Name, address and location are trimmed before the empty test, while the other fields
            // are compared as typed. The helper's check covers the selections it treats as
            // mandatory.
            if (!etInsNameiC.getText().toString().trim().equals("") && !etInsAddriC.getText().toString().trim().equals("") &&
                    !insuredMobile.equals("") && !regNo.equals("")
                    && !tvVehTypeiC.getText().toString().equals("")
                    && !chassisNo.equals("") && !engineNo.equals("")
                    && !tvManufiC.getText().toString().equals("")
                    && !tvModeliC.getText().toString().equals("")
                    && !etLociC.getText().toString().trim().equals("")
                    && !etOdoMtr.getText().toString().equals("")
                    && !tvIspTypeiC.getText().toString().equals("")
                    && stepTwoMMVSelectionHelper.areMandatoryFieldsSelectedOrNot()
            ) {

                // Text that does not parse sets the reading above the limit below, so it is
                // rejected. For example, "12abc" and "9999999999" (beyond int range).
                int mOdoVal = 0;
                try {
                    // For example, "45000" parses to 45000 and passes the limit, while an empty
                    // string never reaches this line because the required check stops it.
                    mOdoVal = Integer.parseInt(mOdometer);
                } catch (Exception e) {
                    Log.i(TAG, "onCreateView: ");
                    mOdoVal = Integer.MAX_VALUE;
                }

                // Checks run in order and the first failure shows its alert and stops. For
                // example, a valid mobile and registration with engine number "AB12345" (7
                // characters) but chassis "XY123" (5 characters) gives the chassis message.
                if (!UtilsAI.Companion.isValidMobileNumber(insuredMobile))
                    Util.alertMessage(activity, "Please enter correct mobile no");
                else if (!UtilsAI.Companion.isValidRegNumberPI(regNo))
                    Util.alertMessage(activity, "Please enter correct registration number. Ex:TN70SS5469, AF000, NA000 ");
                else if (engineNo.length() < 7)
                    Util.alertMessage(activity, "Please enter correct engine no(min is 7 char)");
                else if (chassisNo.length() < 7)
                    Util.alertMessage(activity, "Please enter correct chassis no(min is 7 char)");
                else if (mOdoVal > 500000)
                    Util.alertMessage(activity, "Odometer reading should be below 500000");
                else {
                    try {
                        // jsonMake already contains int_id, and put replaces it with the same lead
                        // id. Any exception raised while building the payload or making the call
                        // is only logged, and the screen stays as it is.
                        WebServicesCall.webCallNewFlow(getActivity(), getContext(), jsonMake().put("int_id", PIMainscreen.strLeadId), "PIStep2", new ValuationStepThreeInsC());
                    } catch (Exception e) {
                        Log.i(TAG, "onClick: ");
                    }
                }

            } else {

                // Every empty field in this list gets a red hint, including ones that the check
                // above does not require, such as the remark. Nothing here resets the colour once
                // the field is filled.
                if (etInsNameiC.getText().toString().equals(""))
                    etInsNameiC.setHintTextColor(getResources().getColor(com.talmeria.aiviewcamera.R.color.red));

                if (etInsAddriC.getText().toString().equals(""))
                    etInsAddriC.setHintTextColor(getResources().getColor(com.talmeria.aiviewcamera.R.color.red));

                if (etInsMbiC.getText().toString().equals(""))
                    etInsMbiC.setHintTextColor(getResources().getColor(com.talmeria.aiviewcamera.R.color.red));

                if (etRegNoiC.getText().toString().equals(""))
                    etRegNoiC.setHintTextColor(getResources().getColor(com.talmeria.aiviewcamera.R.color.red));

                if (etEngineNoiC.getText().toString().equals(""))
                    etEngineNoiC.setHintTextColor(getResources().getColor(com.talmeria.aiviewcamera.R.color.red));

                if (etChassisNoiC.getText().toString().equals(""))
                    etChassisNoiC.setHintTextColor(getResources().getColor(com.talmeria.aiviewcamera.R.color.red));

                if (tvManufiC.getText().toString().equals(""))
                    tvManufiC.setHintTextColor(getResources().getColor(com.talmeria.aiviewcamera.R.color.red));

                if (tvModeliC.getText().toString().equals(""))
                    tvModeliC.setHintTextColor(getResources().getColor(com.talmeria.aiviewcamera.R.color.red));

                if (tvYOMiC.getText().toString().equals(""))
                    tvYOMiC.setHintTextColor(getResources().getColor(com.talmeria.aiviewcamera.R.color.red));

                if (etLociC.getText().toString().equals(""))
                    etLociC.setHintTextColor(getResources().getColor(com.talmeria.aiviewcamera.R.color.red));

                if (etOdoMtr.getText().toString().equals(""))
                    etOdoMtr.setHintTextColor(getResources().getColor(com.talmeria.aiviewcamera.R.color.red));

                if (tvIspTypeiC.getText().toString().equals(""))
                    tvIspTypeiC.setHintTextColor(getResources().getColor(com.talmeria.aiviewcamera.R.color.red));

                if (tvPayModeiC.getText().toString().equals(""))
                    tvPayModeiC.setHintTextColor(getResources().getColor(com.talmeria.aiviewcamera.R.color.red));

                if (etCashToColiC.getText().toString().equals(""))
                    etCashToColiC.setHintTextColor(getResources().getColor(com.talmeria.aiviewcamera.R.color.red));

                if (etConveyanceAllowance.getText().toString().equals(""))
                    etConveyanceAllowance.setHintTextColor(getResources().getColor(com.talmeria.aiviewcamera.R.color.red));


                if (etRemarkiC.getText().toString().equals(""))
                    etRemarkiC.setHintTextColor(getResources().getColor(com.talmeria.aiviewcamera.R.color.red));

                // The alert appears for any failed required check, after the hints have been
                // coloured.
                Util.alertMessage(activity, "Please enter all fields");
            }


        });

        llIspTypeiC.setOnClickListener(v -> {
            Util.setFocuseFalse(v);

            // Passes the label, both icons and the Util.getInspType list to
            // Util.setAlertDialogSearch, titled "Inspection Type".
            Util.setAlertDialogSearch(tvIspTypeiC, ivSelectIspTypeiC, ivTickIspTypeiC, v.getContext(), getActivity(), "Inspection Type", Util.getInspType);

        });



        // Keeps the cash and conveyance fields in step with the payment mode label, both for user
        // picks and for values set by the fill methods.
        tvPayModeiC.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Empty text is ignored, so clearing the label leaves the amounts untouched.
                if(editable.length() != 0) {

                    // Code "1" locks both amounts at "0". Any other code enables them and empties
                    // them so they must be typed, for example cash becomes "" ready for entry.
                    if (UtilMethods.Companion.getPayModeCode(tvPayModeiC.getText().toString()).equals("1")) {
                        etCashToColiC.setEnabled(false);
                        etConveyanceAllowance.setEnabled(false);
                        etCashToColiC.setText("0");
                        etConveyanceAllowance.setText("0");
                    } else {
                        etCashToColiC.setEnabled(true);
                        etConveyanceAllowance.setEnabled(true);
                        etCashToColiC.setText("");
                        etConveyanceAllowance.setText("");
                    }
                }
            }
        });

    }

    /**
     * Builds the submit payload from the form. Vehicle category and variant id come from view
     * tags, not from the visible text, and inspection type and payment mode are converted from
     * labels to codes.
     */
    public JSONObject jsonMake() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("access_token", Util.getstringvaluefromkey(getActivity(), "accessToken"));
            jsonObject.put("int_id", PIMainscreen.strLeadId);
            jsonObject.put("insured_name", etInsNameiC.getText().toString());
            jsonObject.put("insured_address", etInsAddriC.getText().toString());
            jsonObject.put("insured_mobile", etInsMbiC.getText().toString());
            jsonObject.put("cus_veh_regno", etRegNoiC.getText().toString());
            jsonObject.put("veh_cat", tvVehTypeiC.getTag().toString());
            jsonObject.put("engine_no",etEngineNoiC.getText().toString());
            jsonObject.put("chassis_no", etChassisNoiC.getText().toString());
            jsonObject.put("make_name", tvManufiC.getText().toString());
            jsonObject.put("model_name", tvModeliC.getText().toString());
            jsonObject.put("variant_name", tvVariant.getText().toString());
            jsonObject.put("ibb_variant_id", tvVariant.getTag().toString());
            // Sends the second "/"-separated part of the year label. For "03/2018", split gives
            // ["03", "2018"] and index 1 is "2018".
            jsonObject.put("manufact_mon_year", tvYOMiC.getText().toString().split("/")[1]);
            jsonObject.put("inspect_location", etLociC.getText().toString());
            jsonObject.put("inspect_type", UtilMethods.Companion.getInsTypeCode(tvIspTypeiC.getText().toString()));
            jsonObject.put("payment_mode",UtilMethods.Companion.getPayModeCode(tvPayModeiC.getText().toString()));
            jsonObject.put("cash_to_be_collected",etCashToColiC.getText().toString());
            // Taken from the lead static rather than from etFeesAmount.
            jsonObject.put("fees_amount", PIMainscreen.strFeesAmount);
            jsonObject.put("cash_convenience", etConveyanceAllowance.getText().toString());
            jsonObject.put("odo_mtr", etOdoMtr.getText().toString());
        } catch (JSONException jsonEx) {
            // On a JSONException the keys put so far are still returned.
            jsonEx.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * Holds only the access token.
     */
    public JSONObject jsonMakeforLocation() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("access_token", Util.getstringvaluefromkey(getActivity(), "accessToken"));

        } catch (JSONException jsonEx) {
            jsonEx.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * Replaces the content of R.id.frame with a new step three fragment, using the manager that
     * initView stored in fragmentM.
     */
    public static void loadNext(){


        ValuationStepThreeInsC stepOne = new ValuationStepThreeInsC();

        FragmentTransaction fragmentTransaction = fragmentM.beginTransaction();
        fragmentTransaction.replace(R.id.frame, stepOne);

        // Nothing is added to the back stack, so pressing back does not restore this step through
        // this transaction.
        fragmentTransaction.commit();

    }

    /**
     * Request body for getPIValFields, made of the access token and the current lead id.
     */
    public JSONObject jsonMakeforFields(){

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("access_token",Util.getstringvaluefromkey(getActivity(),"accessToken"));
            jsonObject.put("int_id", PIMainscreen.strLeadId);

        }catch(JSONException jsonEx)
        {
            jsonEx.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * Fills the form from a step JSON. The JSON is first saved under step2finalPI so a later
     * initView can reload it when its int_id or int_refno matches the lead.
     */
    public void jsonToText(JSONObject response){
        Util.setvalueAgainstKey(activity, "step2finalPI", response.toString());

        Log.i(TAG, response.toString());
        // optString returns "" for a missing key, so a response without int_id sets the lead id to
        // "".
        PIMainscreen.strLeadId = response.optString("int_id");
        etInsNameiC.setText(response.optString("insured_name"));
        etInsAddriC.setText(response.optString("insured_address"));
        etInsMbiC.setText(response.optString("insured_mobile"));
        etRegNoiC.setText(response.optString("cus_veh_regno"));
        etEngineNoiC.setText(response.optString("engine_no"));
        etChassisNoiC.setText(response.optString("chassis_no"));
        // Make, model, variant and variant id are stored on PIMainscreen statics rather than
        // written to views here.
        PIMainscreen.strInsMake = response.optString("make_name");
        PIMainscreen.strInsModel = response.optString("model_name");
        PIMainscreen.strInsVariant = response.optString("variant_name");
        PIMainscreen.strInsVariantId = response.optString("ibb_variant_id");
        etLociC.setText(response.optString("inspect_location"));

        try {
            // getString throws when a key is missing, which jumps to the catch and skips every
            // later field. Android's org.json turns a JSON null into the text "null", which is why
            // that text is tested. A payment mode of "0" is treated as unset.
            if (!response.getString("payment_mode").equals("null") && !response.getString("payment_mode").equals("0")) {
                // This fires the pay-mode watcher, and the cash and conveyance values set below
                // override what the watcher wrote.
                tvPayModeiC.setText(UtilMethods.Companion.getPayModeText(response.getString("payment_mode")));

                ivTickPayModeiC.setVisibility(View.VISIBLE);
                ivSelectPayModeiC.setVisibility(View.GONE);
            }

            if (!response.getString("cash_to_be_collected").equals("null"))
                etCashToColiC.setText(response.getString("cash_to_be_collected"));

            if (!response.getString("inspect_type").equals("null"))
                tvIspTypeiC.setText(UtilMethods.Companion.getInsTypeVal(response.getString("inspect_type")));

            if (!response.getString("inspect_location").equals("null"))
                etLociC.setText(response.getString("inspect_location"));

            if (!response.getString("cash_to_be_collected").equals("null"))
                etCashToColiC.setText(response.getString("cash_to_be_collected"));

            if (!response.getString("cash_convenience").equals("null"))
                etConveyanceAllowance.setText(response.getString("cash_convenience"));

            // Only fees_amount is guarded with has, so it is the one key here that may be absent
            // without aborting the rest.
            if (response.has("fees_amount"))
                if (!response.getString("fees_amount").equals("null"))
                    etFeesAmount.setText(response.getString("fees_amount"));

            // The amounts are locked whatever the payment mode is, after the watcher may have
            // enabled them.
            etFeesAmount.setEnabled(false);
            etConveyanceAllowance.setEnabled(false);
            etCashToColiC.setEnabled(false);

            // Written without a "null" check, so a JSON null shows as the text "null". A missing
            // key skips the icon updates below.
            etOdoMtr.setText(response.getString("odo_mtr"));

            // Shows the inspection type as chosen by showing the tick icon and hiding the select
            // icon.
            UtilMethods.Companion.setVisibleStatus(ivTickIspTypeiC);
            UtilMethods.Companion.setGoneStatus(ivSelectIspTypeiC);

        }catch (Exception ex)
        {
            // Only the message is logged. Fields set before the failure keep their values.
            Log.e("exception",""+ex.getMessage());
        }

    }

}
