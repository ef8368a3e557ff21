/*
 * Shows and checks the second step of a three-wheeler inspection form, then sends it to the server
 * and moves on to the third step. When the view is built, the fields are filled from a saved local
 * row, a cached JSON copy, a server fetch or the lead values held in PIMainscreen. jsonToText and
 * setDefaultValues both write into the same views, and the payment-mode TextWatcher registered
 * earlier fires while they do. The Next button runs required-field and format checks before
 * jsonMake builds the PIStep2 request. The static fragmentM, set in initView, is what lets the
 * static loadNext swap in ValuationStepThreeIns3w.
 */
package co.in.telvotia.valuation.autoinspekt.fragment.steptwo;

import android.app.Activity;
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
import co.in.telvotia.valuation.autoinspekt.fragment.stepthree.ValuationStepThreeIns3w;
import co.in.telvotia.valuation.autoinspekt.helper.StepTwoMMVSelectionHelper;
import co.in.telvotia.valuation.autoinspekt.mvc.view.valuation.CommonStepFragment;
import co.in.telvotia.valuation.autoinspekt.util.Util;
import co.in.telvotia.valuation.autoinspekt.util.UtilMethods;
import co.in.telvotia.valuation.autoinspekt.util.UtilsAI;
import co.in.telvotia.valuation.autoinspekt.util.WebServicesCall;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Step-two form fragment; ButterKnife binds the views below, and initView, called through
 * CommonStepFragment, does the wiring and filling.
 */
public class ValuationStepTwoIns3w extends CommonStepFragment {
    @BindView(R.id.etInsNamei3w)
    EditText etInsNamei3w;
    @BindView(R.id.etInsAddri3w)
    EditText etInsAddri3w;
    @BindView(R.id.etInsMbi3w)
    EditText etInsMbi3w;
    @BindView(R.id.etRegNoi3w)
    EditText etRegNoi3w;
    @BindView(R.id.etChassisNoi3w)
    EditText etChassisNoi3w;
    @BindView(R.id.etEngineNoi3w)
    EditText etEngineNoi3w;
    @BindView(R.id.etLoci3w)
    EditText etLoci3w;
    @BindView(R.id.tvPayModei3w)
    TextView tvPayModei3w;
    @BindView(R.id.etCashToColi3w)
    EditText etCashToColi3w;
    @BindView(R.id.etRemarki3w)
    EditText etRemarki3w;
    @BindView(R.id.btNexti3w)
    Button btNexti3w;
    @BindView(R.id.tvManufi3w)
    TextView tvManufi3w;
    @BindView(R.id.tvModeli3w)
    TextView tvModeli3w;
    @BindView(R.id.tvVariant)
    TextView tvVariant;
    @BindView(R.id.tvYOMi3w)
    TextView tvYOMi3w;
    @BindView(R.id.tvIspTypei3w)
    TextView tvIspTypei3w;
    @BindView(R.id.etOdoMtr)
    EditText etOdoMtr;
    @BindView(R.id.tvVehTypei3w)
    TextView tvVehTypei3w;
    @BindView(R.id.llLoci3w)
    LinearLayout llLoci3w;
    @BindView(R.id.llManufi3w)
    LinearLayout llManufi3w;
    @BindView(R.id.llModeli3w)
    LinearLayout llModeli3w;
    @BindView(R.id.llYOMi3w)
    LinearLayout llYOMi3w;
    @BindView(R.id.llIspTypei3w)
    LinearLayout llIspTypei3w;
    @BindView(R.id.llPayModei3w)
    LinearLayout llPayModei3w;
    @BindView(R.id.ivSelectModeli3w)
    ImageView ivSelectModeli3w;
    @BindView(R.id.ivTickModeli3w)
    ImageView ivTickModeli3w;
    @BindView(R.id.ivTickYOMi3w)
    ImageView ivTickYOMi3w;
    @BindView(R.id.ivSelectYOMi3w)
    ImageView ivSelectYOMi3w;
    @BindView(R.id.ivTickIspTypei3w)
    ImageView ivTickIspTypei3w;
    @BindView(R.id.ivSelectIspTypei3w)
    ImageView ivIspTypei3w;
    @BindView(R.id.ivTickManufi3w)
    ImageView ivTickManufi3w;
    @BindView(R.id.ivManufi3w)
    ImageView ivManufi3w;
    @BindView(R.id.ivTickLoci3w)
    ImageView ivTickLoci3w;
    @BindView(R.id.ivSelectLoci3w)
    ImageView ivSelectLoci3w;
    @BindView(R.id.ivTickPayModei3w)
    ImageView ivTickPayModei3w;
    @BindView(R.id.ivSelectPayModei3w)
    ImageView ivSelectPayModei3w;
    @BindView(R.id.etConveyanceAllowance)
    EditText etConveyanceAllowance;
    @BindView(R.id.etFeesAmount)
    EditText etFeesAmount;
    /**
     * Log tag for every Log call in this class.
     */
    static String TAG = ValuationStepTwoIns3w.class.getSimpleName();

    @BindView(R.id.llVehTypei3w)
    LinearLayout llVehTypei3w;
    @BindView(R.id.ivTickVehTypei3w)
    ImageView ivTickVehTypei3w;
    @BindView(R.id.ivVehTypei3w)
    ImageView ivVehTypei3w;

    /**
     * Static so that the static loadNext can reach it; it holds null until initView has run, and
     * each new instance's initView overwrites it.
     */
    public static FragmentManager fragmentM;
    Activity activity;
    public static String strVehiSubCate = "";
    public AISQLLiteAdapter dbAdapter;

    /**
     * Owns the year, make, model and variant pickers; onClickLis reads from it to check mandatory
     * fields, so it must be built before Next can be tapped.
     */
    private StepTwoMMVSelectionHelper stepTwoMMVSelectionHelper;
    @BindView(R.id.llVariant)
    LinearLayout llVariant;
    @BindView(R.id.ivSelectVariant)
    ImageView ivSelectVariant;
    @BindView(R.id.ivTickVariant)
    ImageView ivTickVariant;

    /**
     * Records this class's simple name in Mainscreen.currFragName before the base class inflates
     * the layout.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Mainscreen.currFragName = this.getClass().getSimpleName();
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected void initView(View view) {
        // Saved for loadNext, which builds its transaction from this manager.
        fragmentM = getFragmentManager();

        activity = getActivity();
        dbAdapter = AISQLLiteAdapter.getInstance();

        // Listeners are set before any field is filled, so the pay-mode TextWatcher already fires
        // when setDefaultValues or jsonToText writes tvPayModei3w below.
        onClickLis();

        // These three keys pick the restore branch below; stepPlace must be numeric when that
        // branch is reached, or parseInt throws and the catch leaves the fields unfilled.
        String strLocalstep2 = Util.getstringvaluefromkey(getActivity(), "step2finalPI");
        String getstepDetail = Util.getstringvaluefromkey(getActivity(), "stepDetailPI");
        String getStepPlace = Util.getstringvaluefromkey(getActivity(), "stepPlace");
        Log.i(TAG, "initView: "+PIMainscreen.strLeadId);
        Log.i(TAG, "initView: "+PIMainscreen.strVehicleRegNo);
        // The helper gets the view groups for year, make, model and variant, each with its label,
        // select icon and tick icon.
        stepTwoMMVSelectionHelper = new StepTwoMMVSelectionHelper("2",llYOMi3w,tvYOMi3w,ivSelectYOMi3w,
                ivTickYOMi3w,llManufi3w,tvManufi3w,ivManufi3w,ivTickManufi3w,llModeli3w,tvModeli3w,ivSelectModeli3w,
                ivTickModeli3w,llVariant,tvVariant,ivSelectVariant,ivTickVariant,getActivity());


        stepTwoMMVSelectionHelper.initialize();

        try {
            //based  lead_id
            String jsonLocStep2 = dbAdapter.getStep2Data(PIMainscreen.strLeadId);// getting already saved data
            // Restore order: a saved row for this lead in the local database wins; then the cached
            // "step2finalPI" JSON, used only when its int_id equals strLeadId;
            // then a server fetch; otherwise the fields are seeded from PIMainscreen.
            if (jsonLocStep2 != null && !"".equals(jsonLocStep2)) {
                // jsonToText also writes this row back under step2finalPI, so the cached branch
                // mirrors the database row.
                jsonToText(new JSONObject(jsonLocStep2));
            } else if (!strLocalstep2.equals("")) {
                JSONObject jsonindisp = new JSONObject(strLocalstep2);
                // The saved int_id must equal the current lead id.
                if (jsonindisp.getString("int_id").equals(PIMainscreen.strLeadId)) {
                    jsonToText(jsonindisp);
                } else setDefaultValues();
            } else if (getstepDetail.equals("2")) {
                // Only the request is sent here; the fields are not filled in this method on this
                // branch.
                WebServicesCall.webCall(getActivity(), getContext(), jsonMakeforFields(), "getPIValFields");
            } else if (Integer.parseInt(getStepPlace) > 1) {
                WebServicesCall.webCall(getActivity(), getContext(), jsonMakeforFields(), "getPIValFields");
            } else setDefaultValues();
        } catch (Exception e) {
            // Every failure above, such as malformed JSON or a non-numeric stepPlace, ends here,
            // and no default values are set.
            Log.e(TAG, "Exception: " + e.getMessage());
        }
        // Runs after the branch even when it threw, so stepDetailPI is "1" from now on and a later
        // initView takes the "2" branch only if the value is set back to "2".
        Util.setvalueAgainstKey(activity, "stepDetailPI", "1");
    }
    /**
     * Seeds the form from lead data in PIMainscreen and locks the payment part, because pay mode
     * comes from the lead and is not chosen here.
     */
    private void setDefaultValues() {
        etRegNoi3w.setText(PIMainscreen.strVehicleRegNo);
        etInsNamei3w.setText(PIMainscreen.strInsuredName);
        etInsMbi3w.setText(PIMainscreen.strInsuredMobile);
        // Writing this text triggers the pay-mode TextWatcher, which either zeroes or clears the
        // cash and conveyance fields and may enable them.
        tvPayModei3w.setText(UtilMethods.Companion.getPayModeText(PIMainscreen.strPaymentMode));
        ivTickPayModei3w.setVisibility(View.VISIBLE);
        ivSelectPayModei3w.setVisibility(View.GONE);
        // Removing the listener stops the user from picking another pay mode once it is set from
        // the lead.
        llPayModei3w.setOnClickListener(null);

        // These run after the TextWatcher fired, so they undo any enabling it did.
        etFeesAmount.setEnabled(false);
        etCashToColi3w.setEnabled(false);
        etConveyanceAllowance.setEnabled(false);

        // Set after the pay-mode text on purpose, so these lead amounts replace the "0" or "" the
        // watcher wrote.
        etFeesAmount.setText(PIMainscreen.strFeesAmount);
        etCashToColi3w.setText(PIMainscreen.strTotalAmountToBeCollected);
        etConveyanceAllowance.setText(PIMainscreen.strConveyanceAmount);
        String strInsTypeVal=UtilMethods.Companion.getInsTypeVal(PIMainscreen.strInspectType);
        // An empty mapped value leaves the inspection-type label and icons as they are.
        if(!strInsTypeVal.equals("")){

            UtilMethods.Companion.setLabel(strInsTypeVal,tvIspTypei3w,ivIspTypei3w,ivTickIspTypei3w);
        }
    }

    /**
     * Registers the Next, vehicle-type, inspection-type and pay-mode handlers; initView calls it
     * once, before the fields are filled.
     */
    public void onClickLis() {
        btNexti3w.setOnClickListener(view -> {
            String strOdoMeter = etOdoMtr.getText().toString();
            String strEngineNo = etEngineNoi3w.getText().toString();
            String strChassisNo = etChassisNoi3w.getText().toString();
            String strRegNo = etRegNoi3w.getText().toString();
            String strInsMobile = etInsMbi3w.getText().toString();


            // Name, address and location are trimmed, so text made only of spaces counts as empty
            // for them; the other fields are only compared with "", and the helper checks its own
            // selections as well.
            if (!etInsNamei3w.getText().toString().trim().equals("")
                    && !etInsAddri3w.getText().toString().trim().equals("")
                    && !etInsMbi3w.getText().toString().equals("")
                    && !etRegNoi3w.getText().toString().equals("")
                    && !etEngineNoi3w.getText().toString().equals("")
                    && !etChassisNoi3w.getText().toString().equals("")
                    && !tvManufi3w.getText().toString().equals("")
                    && !tvModeli3w.getText().toString().equals("")
                    && !tvVariant.getText().toString().equals("")
                    && !etLoci3w.getText().toString().trim().equals("")
                    && !etOdoMtr.getText().toString().equals("") &&
                    !tvIspTypei3w.getText().toString().equals("")&&stepTwoMMVSelectionHelper.areMandatoryFieldsSelectedOrNot()) {

                // A non-numeric or out-of-int-range reading, for example "12a" or "9999999999",
                // sets intOdoMeter above the 500000 limit so it is rejected. 500000 itself is
                // accepted; 500001 is rejected.
                int intOdoMeter = 0;
                try {
                    intOdoMeter = Integer.parseInt(strOdoMeter);
                } catch (Exception e) {
                    Log.i(TAG, "onCreateView: ");
                    intOdoMeter = Integer.MAX_VALUE;
                }

                // Checks run in order and only the first failure is shown, e.g. a valid mobile and
                // registration with engine number "AB12345" (7 chars) passes, while "AB1234" (6)
                // stops with the engine alert.
                if(!UtilsAI.Companion.isValidMobileNumber(strInsMobile)){
                    Util.alertMessage(activity,"Please enter correct mobile no");
                }else if(!UtilsAI.Companion.isValidRegNumberPI(strRegNo)){
                    Util.alertMessage(activity,"Please enter correct registration number. Ex:TN70SS5469, AF000, NA000 ");
                }else if(strEngineNo.length()<7){
                    Util.alertMessage(activity,"Please enter correct engine no(min is 7 char)");
                }else if(strChassisNo.length()<7){
                    Util.alertMessage(activity,"Please enter correct chassis no(min is 7 char)");
                }else if(intOdoMeter>500000){
                    Util.alertMessage(activity,"Odometer reading should be below 500000");
                }else{
                    try {
                        // put replaces the int_id key jsonMake already wrote, using the same lead
                        // id; the new step-three fragment is passed along with the PIStep2
                        // request.
                        JSONObject jsonObject=jsonMake().put("int_id", PIMainscreen.strLeadId);
                        WebServicesCall.webCallNewFlow(getActivity(), getContext(),
                                jsonObject, "PIStep2", new ValuationStepThreeIns3w());
                    } catch (Exception e) {
                        // Exceptions thrown by jsonMake that it does not catch itself, such as a
                        // year label without "/", land here, and nothing is sent.
                        Log.i(TAG, "onClick: " + e.getMessage());
                    }
                }
            } else {

                // Every empty field gets a red hint, including year, pay mode, cash, conveyance
                // and remark, which the condition above does not require; one alert follows.
                if (etInsNamei3w.getText().toString().equals("")) {
                    etInsNamei3w.setHintTextColor(getResources().getColor(com.talmeria.aiviewcamera.R.color.red));
                }
                if (etInsAddri3w.getText().toString().equals("")) {
                    etInsAddri3w.setHintTextColor(getResources().getColor(com.talmeria.aiviewcamera.R.color.red));
                }
                if (etInsMbi3w.getText().toString().equals("")) {
                    etInsMbi3w.setHintTextColor(getResources().getColor(com.talmeria.aiviewcamera.R.color.red));
                }
                if (etRegNoi3w.getText().toString().equals("")) {
                    etRegNoi3w.setHintTextColor(getResources().getColor(com.talmeria.aiviewcamera.R.color.red));
                }
                if (tvVariant.getText().toString().equals("")) {
                    tvVariant.setHintTextColor(getResources().getColor(com.talmeria.aiviewcamera.R.color.red));
                }
                if (etEngineNoi3w.getText().toString().equals("")) {
                    etEngineNoi3w.setHintTextColor(getResources().getColor(com.talmeria.aiviewcamera.R.color.red));
                }
                if (etChassisNoi3w.getText().toString().equals("")) {
                    etChassisNoi3w.setHintTextColor(getResources().getColor(com.talmeria.aiviewcamera.R.color.red));
                }
                if (tvManufi3w.getText().toString().equals("")) {
                    tvManufi3w.setHintTextColor(getResources().getColor(com.talmeria.aiviewcamera.R.color.red));
                }
                if (tvModeli3w.getText().toString().equals("")) {
                    tvModeli3w.setHintTextColor(getResources().getColor(com.talmeria.aiviewcamera.R.color.red));
                }
                if (tvYOMi3w.getText().toString().equals("")) {
                    tvYOMi3w.setHintTextColor(getResources().getColor(com.talmeria.aiviewcamera.R.color.red));
                }
                if (etLoci3w.getText().toString().equals("")) {
                    etLoci3w.setHintTextColor(getResources().getColor(com.talmeria.aiviewcamera.R.color.red));
                }
                if (etOdoMtr.getText().toString().equals("")) {
                    etOdoMtr.setHintTextColor(getResources().getColor(com.talmeria.aiviewcamera.R.color.red));
                }
                if (tvIspTypei3w.getText().toString().equals("")) {
                    tvIspTypei3w.setHintTextColor(getResources().getColor(com.talmeria.aiviewcamera.R.color.red));
                }
                if (tvPayModei3w.getText().toString().equals("")) {
                    tvPayModei3w.setHintTextColor(getResources().getColor(com.talmeria.aiviewcamera.R.color.red));
                }
                if (etCashToColi3w.getText().toString().equals("")) {
                    etCashToColi3w.setHintTextColor(getResources().getColor(com.talmeria.aiviewcamera.R.color.red));
                }
                if (etConveyanceAllowance.getText().toString().equals("")) {
                    etConveyanceAllowance.setHintTextColor(getResources().getColor(com.talmeria.aiviewcamera.R.color.red));
                }
                if (etRemarki3w.getText().toString().equals("")) {
                    etRemarki3w.setHintTextColor(getResources().getColor(com.talmeria.aiviewcamera.R.color.red));
                }

                Util.alertMessage(activity, "Please enter all fields");
            }
        });
        // Asks the server for vehicle categories with a body that holds only the access token.
        llVehTypei3w.setOnClickListener(view -> {
            Util.setFocuseFalse(view);
            WebServicesCall.webCall(getActivity(), getContext(), jsonMakeforVehCat(), "VIVehicleCategory");
        });


        llIspTypei3w.setOnClickListener(view -> {
            Util.setFocuseFalse(view);
            // Opens the Util search dialog titled "Inspection Type" over Util.getInspType, passing
            // the label and both icons to update.
            Util.setAlertDialogSearch(tvIspTypei3w, ivIspTypei3w, ivTickIspTypei3w,
                    activity, getActivity(), "Inspection Type", Util.getInspType);
        });

        tvPayModei3w.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty pay-mode text does nothing, so clearing the label keeps the current
                // amounts and enabled state.
                if (s.length() != 0) {
                    // Pay-mode code "1" fixes both amounts at "0" and locks them; any other code
                    // unlocks them and clears them for entry.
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
     * Builds the PIStep2 body from the current view values; inspection type and pay mode are
     * turned from labels back into codes, and fees come from PIMainscreen, not from etFeesAmount.
     */
    public JSONObject jsonMake() {
        JSONObject jo_ins = new JSONObject();
        try {
            jo_ins.put("access_token", Util.getstringvaluefromkey(getActivity(), "accessToken"));
            jo_ins.put("int_id", PIMainscreen.strLeadId);
            jo_ins.put("insured_name", etInsNamei3w.getText().toString());
            jo_ins.put("insured_address", etInsAddri3w.getText().toString());
            jo_ins.put("insured_mobile", etInsMbi3w.getText().toString());
            jo_ins.put("cus_veh_regno", etRegNoi3w.getText().toString());
            jo_ins.put("engine_no", etEngineNoi3w.getText().toString());
            jo_ins.put("chassis_no", etChassisNoi3w.getText().toString());
            jo_ins.put("make_name", tvManufi3w.getText().toString());
            jo_ins.put("model_name", tvModeli3w.getText().toString());
            jo_ins.put("variant_name", tvVariant.getText().toString());
            // The variant id is taken from the tag on tvVariant, not from its text.
            jo_ins.put("ibb_variant_id", tvVariant.getTag().toString());
            // Keeps the part after the first "/", e.g. "03/2019" gives "2019"; without a "/" the
            // index throws ArrayIndexOutOfBoundsException, which the JSONException catch below
            // does not handle.
            jo_ins.put("manufact_mon_year", tvYOMi3w.getText().toString().split("/")[1]);
            jo_ins.put("inspect_location", etLoci3w.getText().toString());
            jo_ins.put("inspect_type", UtilMethods.Companion.getInsTypeCode(tvIspTypei3w.getText().toString()));
            jo_ins.put("payment_mode", UtilMethods.Companion.getPayModeCode(tvPayModei3w.getText().toString()));
            jo_ins.put("cash_to_be_collected", etCashToColi3w.getText().toString());
            jo_ins.put("fees_amount", PIMainscreen.strFeesAmount);
            jo_ins.put("cash_convenience", etConveyanceAllowance.getText().toString());
            jo_ins.put("odo_mtr", etOdoMtr.getText().toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jo_ins;
    }
    /**
     * Body for the VIVehicleCategory call: the access token only.
     */
    private JSONObject jsonMakeforVehCat() {
        JSONObject jo_ins = new JSONObject();
        try {
            jo_ins.put("access_token", Util.getstringvaluefromkey(getActivity(), "accessToken"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jo_ins;
    }

    /**
     * Holds only the access token, with no lead id.
     */
    public JSONObject jsonMakeforLocation() {
        JSONObject jo_ins = new JSONObject();
        try {
            jo_ins.put("access_token", Util.getstringvaluefromkey(getActivity(), "accessToken"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jo_ins;
    }

    /**
     * Body for getPIValFields: the access token plus the current lead id, so the server returns
     * this lead's step-two values.
     */
    public JSONObject jsonMakeforFields() {
        JSONObject jo_ins = new JSONObject();
        try {
            jo_ins.put("access_token", Util.getstringvaluefromkey(getActivity(), "accessToken"));
            jo_ins.put("int_id", PIMainscreen.strLeadId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jo_ins;
    }

    /**
     * Needs an earlier initView to have set fragmentM; it replaces whatever sits in R.id.frame
     * with a new step-three fragment.
     */
    public static void loadNext() {
        ValuationStepThreeIns3w valStep3w = new ValuationStepThreeIns3w();
        FragmentTransaction transactvalStep3w = fragmentM.beginTransaction();
        transactvalStep3w.replace(R.id.frame, valStep3w);
        transactvalStep3w.commit();
    }

    /**
     * Caches the JSON under step2finalPI first, so a later initView can restore from it even if
     * filling fails halfway.
     */
    public void jsonToText(JSONObject joLocVal) {
        Util.setvalueAgainstKey(activity, "step2finalPI", joLocVal.toString());
        Log.i(TAG, joLocVal.toString());
        try {
            // Overwrites the shared lead id with the one in the JSON, or with "" if the key is
            // missing, since optString returns "" then.
            PIMainscreen.strLeadId=joLocVal.optString("int_id");

            etInsNamei3w.setText(joLocVal.optString("insured_name"));
            etInsAddri3w.setText(joLocVal.optString("insured_address"));
            etInsMbi3w.setText(joLocVal.optString("insured_mobile"));
            etRegNoi3w.setText(joLocVal.optString("cus_veh_regno"));
            etEngineNoi3w.setText(joLocVal.optString("engine_no"));
            etChassisNoi3w.setText(joLocVal.optString("chassis_no"));
            // Make, model and variant go into PIMainscreen statics and not into the views; the
            // icon logic below reads whatever those views already show.
            PIMainscreen.strInsMake=joLocVal.optString("make_name");
            PIMainscreen.strInsModel =joLocVal.optString("model_name");
            PIMainscreen.strInsVariant =joLocVal.optString("variant_name");
            PIMainscreen.strInsVariantId =joLocVal.optString("ibb_variant_id");

            etLoci3w.setText(joLocVal.optString("inspect_location"));

            // getString returns "null" for a JSON null and throws for a missing key, and that
            // throw skips every step after it down to the catch.
            if (!joLocVal.getString("payment_mode").equals("null")) {
                // Pay mode "0" is treated like null and the label is left alone; setting the label
                // fires the TextWatcher, whose amounts are overwritten below.
                if(!joLocVal.getString("payment_mode").equals("0")) {
                    tvPayModei3w.setText(UtilMethods.Companion.getPayModeText(joLocVal.getString("payment_mode")));
                    ivTickPayModei3w.setVisibility(View.VISIBLE);
                    ivSelectPayModei3w.setVisibility(View.GONE);
                }
            }
            if (!joLocVal.getString("cash_to_be_collected").equals("null")) {
                etCashToColi3w.setText(joLocVal.getString("cash_to_be_collected"));
            }
            if (!joLocVal.getString("inspect_type").equals("null")) {
                tvIspTypei3w.setText(UtilMethods.Companion.getInsTypeVal(joLocVal.getString("inspect_type")));
                // A code that maps to an empty label shows the select icon again rather than the
                // tick.
                if(tvIspTypei3w.getText().toString().equals("")){
                    ivIspTypei3w.setVisibility(View.VISIBLE);
                    ivTickIspTypei3w.setVisibility(View.GONE);
                }else {
                    ivIspTypei3w.setVisibility(View.GONE);
                    ivTickIspTypei3w.setVisibility(View.VISIBLE);
                }
            }
            // getString here, unlike optString above, throws when inspect_location is missing.
            if (!joLocVal.getString("inspect_location").equals("null")) {
                etLoci3w.setText(joLocVal.getString("inspect_location"));
            }

            if (!joLocVal.getString("manufact_mon_year").equals("null") || joLocVal.getString("manufact_mon_year").equals("")) {
                if (tvManufi3w.getText().toString().equals("")) {
                    ivManufi3w.setVisibility(View.VISIBLE);
                    ivTickManufi3w.setVisibility(View.GONE);
                } else {
                    ivManufi3w.setVisibility(View.GONE);
                    ivTickManufi3w.setVisibility(View.VISIBLE);
                }                if (tvModeli3w.getText().toString().equals("")) {
                    ivSelectModeli3w.setVisibility(View.VISIBLE);
                    ivTickModeli3w.setVisibility(View.GONE);
                } else {
                    ivSelectModeli3w.setVisibility(View.GONE);
                    ivTickModeli3w.setVisibility(View.VISIBLE);
                }
                if (tvVariant.getText().toString().equals("")) {
                    ivSelectVariant.setVisibility(View.VISIBLE);
                    ivTickVariant.setVisibility(View.GONE);
                } else {
                    ivSelectVariant.setVisibility(View.GONE);
                    ivTickVariant.setVisibility(View.VISIBLE);
                }
            }
            if (!joLocVal.getString("cash_to_be_collected").equals("null")) {
                etCashToColi3w.setText(joLocVal.getString("cash_to_be_collected"));
            }
            if (!joLocVal.getString("cash_convenience").equals("null"))
                etConveyanceAllowance.setText(joLocVal.getString("cash_convenience"));

            if (joLocVal.has("fees_amount") && !joLocVal.getString("fees_amount").equals("null")) {
                etFeesAmount.setText(joLocVal.getString("fees_amount"));
            }

            // Amounts are locked whatever the pay mode, undoing any enabling the TextWatcher did
            // when the pay-mode label was set.
            etFeesAmount.setEnabled(false);
            etConveyanceAllowance.setEnabled(false);
            etCashToColi3w.setEnabled(false);
            // A missing odo_mtr key throws here, so the year icon update below is skipped.
            etOdoMtr.setText(joLocVal.getString("odo_mtr"));

            // The year label is not set in this method; the icons only reflect what tvYOMi3w
            // already holds.
            if (tvYOMi3w.getText().toString().equals("")) {
                ivSelectYOMi3w.setVisibility(View.VISIBLE);
                ivTickYOMi3w.setVisibility(View.GONE);
            } else {
                ivSelectYOMi3w.setVisibility(View.GONE);
                ivTickYOMi3w.setVisibility(View.VISIBLE);
            }


        } catch (Exception e) {
            // Logs only the message; fields already filled keep their values.
            Log.e("exception", e.getMessage());
        }
    }

    @Override
    protected int getViewIdToInflate() {
        // CommonStepFragment inflates this layout for the view that initView receives.
        return R.layout.valuation_step_two_ins_3w;
    }
}
