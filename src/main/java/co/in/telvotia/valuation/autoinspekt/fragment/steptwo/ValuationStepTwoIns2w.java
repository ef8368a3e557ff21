/*
 * Step two of a two-wheeler inspection form: it prefills insured, vehicle, location, payment,
 * amount and odometer fields, checks them when Next is tapped, and posts them to the server
 * together with the step-three fragment. initView chooses where prefilled values come from, in
 * this order: local step-2 data stored for the current lead id; then a saved JSON preference, if
 * its int_id matches; then a server fetch when stepDetailPI is "2" or stepPlace is above 1;
 * otherwise defaults from PIMainscreen static fields. Year, manufacturer, model and variant
 * selection is delegated to StepTwoMMVSelectionHelper. State is shared through PIMainscreen static
 * fields and through the static fragmentM, which initView sets and the static loadNext reads.
 */
package co.in.telvotia.valuation.autoinspekt.fragment.steptwo;

import android.app.Activity;
import android.graphics.Color;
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
import co.in.telvotia.valuation.autoinspekt.fragment.stepthree.ValuationStepThreeIns2w;
import co.in.telvotia.valuation.autoinspekt.helper.StepTwoMMVSelectionHelper;
import co.in.telvotia.valuation.autoinspekt.mvc.view.valuation.CommonStepFragment;
import co.in.telvotia.valuation.autoinspekt.util.Util;
import co.in.telvotia.valuation.autoinspekt.util.UtilMethods;
import co.in.telvotia.valuation.autoinspekt.util.UtilsAI;
import co.in.telvotia.valuation.autoinspekt.util.WebServicesCall;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * getViewIdToInflate and initView are overrides of CommonStepFragment hooks; initView receives the
 * root view and sets up every field and listener below.
 */
public class ValuationStepTwoIns2w extends CommonStepFragment {
    /**
     * Simple class name, used as the log tag throughout.
     */
    public static final String TAG = ValuationStepTwoIns2w.class.getSimpleName();
    @BindView(R.id.etRegNoi2w)
    EditText etRegNoi2w;
    @BindView(R.id.etInsNamei2w)
    EditText etInsNamei2w;
    @BindView(R.id.etInsMbi2w)
    EditText etInsMbi2w;
    @BindView(R.id.etInsAddri2w)
    EditText etInsAddri2w;
    @BindView(R.id.etChassisNoi2w)
    EditText etChassisNoi2w;
    @BindView(R.id.etEngineNoi2w)
    EditText etEngineNoi2w;
    @BindView(R.id.llYOMi2w)
    LinearLayout llYOMi2w;
    @BindView(R.id.llManufi2w)
    LinearLayout llManufi2w;
    @BindView(R.id.llModeli2w)
    LinearLayout llModeli2w;
    @BindView(R.id.llVariant)
    LinearLayout llVariant;
    @BindView(R.id.ivSelectYOMi2w)
    ImageView ivSelectYOMi2w;
    @BindView(R.id.ivSelectModeli2w)
    ImageView ivSelectModeli2w;
    @BindView(R.id.ivSelectVariant)
    ImageView ivSelectVariant;
    @BindView(R.id.tvYOMi2w)
    TextView tvYOMi2w;
    @BindView(R.id.tvManufi2w)
    TextView tvManufi2w;
    @BindView(R.id.tvModeli2w)
    TextView tvModeli2w;
    @BindView(R.id.tvVariant)
    TextView tvVariant;
    @BindView(R.id.ivTickVariant)
    ImageView ivTickVariant;
    @BindView(R.id.ivManufi2w)
    ImageView ivManufi2w;
    @BindView(R.id.ivSelectIspTypei2w)
    ImageView ivSelectIspTypei2w;
    @BindView(R.id.ivSelectPayModei2w)
    ImageView ivSelectPayModei2w;
    @BindView(R.id.ivTickYOMi2w)
    ImageView ivTickYOMi2w;
    @BindView(R.id.ivTickManufi2w)
    ImageView ivTickManufi2w;
    @BindView(R.id.ivTickModeli2w)
    ImageView ivTickModeli2w;
    @BindView(R.id.etLoci2w)
    EditText etLoci2w;
    @BindView(R.id.llLoci2w)
    LinearLayout llLoci2w;
    @BindView(R.id.etCashToColi2w)
    EditText etCashToColi2w;
    @BindView(R.id.etConveyanceAllowance)
    EditText etConveyanceAllowance;

    @BindView(R.id.llVehTypei2w)
    LinearLayout llVehTypei2w;
    @BindView(R.id.btNexti2w)
    Button btNexti2w;

    @BindView(R.id.llPayModei2w)
    LinearLayout llPayModei2w;
    @BindView(R.id.ivTickPayModei2w)
    ImageView ivTickPayModei2w;
    @BindView(R.id.llIspTypei2w)
    LinearLayout llIspTypei2w;
    @BindView(R.id.tvIspTypei2w)
    TextView tvIspTypei2w;
    @BindView(R.id.tvPayModei2w)
    TextView tvPayModei2w;
    @BindView(R.id.etRemarki2w)
    EditText etRemarki2w;

    @BindView(R.id.etOdoMtr)
    EditText etOdoMtr;
    @BindView(R.id.etFeesAmount)
    EditText etFeesAmount;
    @BindView(R.id.ivTickIspTypei2w)
    ImageView ivTickIspTypei2w;
    /**
     * Static so that the static loadNext can reach it. It holds the manager from the most recent
     * initView call, so calling loadNext before any initView would throw a NullPointerException.
     */
    private static FragmentManager fragmentM;
    /**
     * Built in initView from the year, manufacturer, model and variant rows. Its
     * areMandatoryFieldsSelectedOrNot result is part of the Next gate.
     */
    private StepTwoMMVSelectionHelper stepTwoMMVSelectionHelper;
    /**
     * Cached in initView and used later by the listeners for preference access and alert dialogs.
     */
    private Activity activity;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Sets the shared Mainscreen.currFragName on every view creation, before the base class
        // does the inflation.
        Mainscreen.currFragName = this.getClass().getSimpleName();
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected void initView(View rootView) {
        activity = getActivity();
        // Stored in the static field so that loadNext can replace the frame later.
        fragmentM = getFragmentManager();

        // These three preference values decide, in the try block below, which source prefills the
        // form.
        String strStep2PiJson = Util.getstringvaluefromkey(activity, "step2finalPI");
        String PIdetailsfetched = Util.getstringvaluefromkey(getActivity(), "stepDetailPI");
        String stepPlace = Util.getstringvaluefromkey(getActivity(), "stepPlace");

        // Each group is passed as its layout, label, select icon and tick icon, in the order year,
        // manufacturer, model, variant. The helper is initialized before any prefill runs.
        stepTwoMMVSelectionHelper = new StepTwoMMVSelectionHelper("1", llYOMi2w, tvYOMi2w, ivSelectYOMi2w, ivTickYOMi2w,
                llManufi2w, tvManufi2w, ivManufi2w, ivTickManufi2w,
                llModeli2w, tvModeli2w, ivSelectModeli2w, ivTickModeli2w,
                llVariant, tvVariant, ivSelectVariant, ivTickVariant,
                getActivity());
        stepTwoMMVSelectionHelper.initialize();

        try {
            // Local data is looked up by the current PIMainscreen.strLeadId. A non-empty result
            // takes priority over every other source.
            String data = AISQLLiteAdapter.getInstance().getStep2Data(PIMainscreen.strLeadId);

            // If the stored text is not valid JSON, the JSONException is caught below, only
            // logged, and none of the later branches runs. The fields then keep their layout
            // contents.
            if (data != null && !"".equals(data))
                jsonToText(new JSONObject(data));
            else if (!strStep2PiJson.equals("")) {
                JSONObject jsonObject = new JSONObject(strStep2PiJson);

                // The check matches only when the saved int_id equals the current lead id.
                if (jsonObject.getString("int_id").equals(PIMainscreen.strLeadId)) {
                    jsonToText(jsonObject);
                } else {
                    setDefaultValues();
                }
            } else if (PIdetailsfetched.equals("2") || (!stepPlace.equals("") && Integer.parseInt(stepPlace) > 1)) {
                // The request body comes from jsonMakeforFields. The response is handled by the
                // shared web-call code under the "getPIValFields" key.
                WebServicesCall.webCall(getActivity(), getContext(), jsonMakeforFields(), "getPIValFields");
            } else {
                setDefaultValues();
            }

        }catch (JSONException e) {
            Log.e(TAG, "" + e.getMessage());
        }catch (Exception e) {
            Log.e(TAG, "Exception: " + e.getMessage());
        }

        // Runs after every branch, including after a caught exception. So on the next entry, the
        // "2" test above only passes if something else has set this key back to "2".
        Util.setvalueAgainstKey(activity, "stepDetailPI", "1");

        // Listeners are attached after the prefill. Because of this, the setText on tvPayModei2w
        // during prefill does not fire the payment-mode watcher, and the loaded cash values
        // survive.
        onClickLis();
    }

    /**
     * Fallback fill from the PIMainscreen static fields. Payment mode is shown as fixed: tick
     * visible, select arrow hidden, no click handler. All three amount fields are disabled.
     */
    private void setDefaultValues() {
        Log.i(TAG, "setDefaultValues: " + PIMainscreen.strInsId);
        etRegNoi2w.setText(PIMainscreen.strVehicleRegNo);
        etInsNamei2w.setText(PIMainscreen.strInsuredName);
        etInsMbi2w.setText(PIMainscreen.strInsuredMobile);
        tvPayModei2w.setText(UtilMethods.Companion.getPayModeText(PIMainscreen.strPaymentMode));
        ivTickPayModei2w.setVisibility(View.VISIBLE);
        ivSelectPayModei2w.setVisibility(View.GONE);
        // Removing the click handler keeps the payment mode from being changed in this path.
        llPayModei2w.setOnClickListener(null);
        etFeesAmount.setEnabled(false);
        etCashToColi2w.setEnabled(false);
        etConveyanceAllowance.setEnabled(false);

        etCashToColi2w.setText(PIMainscreen.strTotalAmountToBeCollected);
        etFeesAmount.setText(PIMainscreen.strFeesAmount);
        etConveyanceAllowance.setText(PIMainscreen.strConveyanceAmount);
        // The inspection-type label is only set when the code maps to a non-empty text. Otherwise
        // the row keeps its empty selectable state.
        String inspTypeStr = UtilMethods.Companion.getInsTypeVal(PIMainscreen.strInspectType);
        if (!inspTypeStr.equals("")) {
            UtilMethods.Companion.setLabel(inspTypeStr, tvIspTypei2w, ivSelectIspTypei2w, ivTickIspTypei2w);
        }
    }

    /**
     * Attaches the cash cap watcher, the inspection-type picker, the payment-mode watcher and the
     * Next handler. It is called once, at the end of initView.
     */
    public void onClickLis() {
        // Caps cash to be collected below 1000 by dropping the last character. Example: typing
        // "1000" parses to 1000, shows an alert and sets "100". That setText fires this watcher
        // again with 100, which passes. A pasted "12345" goes to "1234" and then "123", with one
        // alert per step.
        etCashToColi2w.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                try {
                    if (s.length() != 0) {
                        String val = etCashToColi2w.getText().toString();
                        int value = 0;
                        try {
                            // Text that does not parse, such as a lone "-", leaves value at 0, so
                            // it is accepted as is.
                            value = Integer.parseInt(val);
                        } catch (Exception e) {
                            Log.i(TAG, "onTextChanged: " + e.getMessage());
                        }
                        if (value >= 1000) {
                            Util.alertMessage(activity, "Please enter a" +
                                    " value between 0 and 999");
                            etCashToColi2w.setText(etCashToColi2w.getText().toString().substring(0,
                                    etCashToColi2w.getText().toString().length() - 1));
                        }
                    }
                } catch (Exception e) {
                    Log.e(TAG, ": Exception " + e.getMessage());
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // Opens a searchable dialog over Util.getInspType. The dialog writes the chosen label and
        // toggles the select and tick icons passed in.
        llIspTypei2w.setOnClickListener(v -> {
            Util.setFocuseFalse(v);
            Util.setAlertDialogSearch(tvIspTypei2w, ivSelectIspTypei2w, ivTickIspTypei2w,
                    v.getContext(), getActivity(), "Inspection Type", Util.getInspType);
        });

        // Reacts to every payment-mode label change made after attachment. Code "1" locks cash and
        // conveyance at "0". Any other code unlocks both fields and clears them. An empty label is
        // ignored.
        tvPayModei2w.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() != 0) {
                    // The displayed text is mapped back to its code before comparing, so the rule
                    // depends on the label-to-code mapping in UtilMethods.
                    if (UtilMethods.Companion.getPayModeCode(tvPayModei2w.getText().toString()).equals("1")) {
                        etCashToColi2w.setEnabled(false);
                        etConveyanceAllowance.setEnabled(false);
                        etCashToColi2w.setText("0");
                        etConveyanceAllowance.setText("0");
                    } else {
                        etCashToColi2w.setEnabled(true);
                        etConveyanceAllowance.setEnabled(true);
                        etCashToColi2w.setText("");
                        etConveyanceAllowance.setText("");
                    }
                }
            }
        });

        // The checks run in order and stop at the first failure: mandatory fields, mobile number,
        // registration number, engine length, chassis length, odometer. Only then is the form
        // submitted.
        btNexti2w.setOnClickListener(view -> {
            // Name, address and location are trimmed, so whitespace alone counts as empty for
            // them. The other fields are compared raw, so a single space passes for them.
            if (etInsNamei2w.getText().toString().trim().equals("") || etInsAddri2w.getText().toString().trim().equals("")
                    || etInsMbi2w.getText().toString().equals("")
                    || etRegNoi2w.getText().toString().equals("") || etEngineNoi2w.getText().toString().equals("")
                    || etChassisNoi2w.getText().toString().equals("")
                    || tvManufi2w.getText().toString().equals("") || tvModeli2w.getText().toString().equals("") || tvVariant.getText().toString().equals("")
                    || etLoci2w.getText().toString().trim().equals("")
                    || etOdoMtr.getText().toString().equals("") || tvIspTypei2w.getText().toString().equals("")

                    || !stepTwoMMVSelectionHelper.areMandatoryFieldsSelectedOrNot()) {


                // Empty fields get a red hint. This block also reddens year, payment mode, cash,
                // conveyance and remark when empty, although those are not part of the condition
                // above.
                if (etInsNamei2w.getText().toString().equals("")) {
                    etInsNamei2w.setHintTextColor(getResources().getColor(com.talmeria.aiviewcamera.R.color.red));
                }
                if (etInsAddri2w.getText().toString().equals("")) {
                    etInsAddri2w.setHintTextColor(getResources().getColor(com.talmeria.aiviewcamera.R.color.red));
                }if (etInsMbi2w.getText().toString().equals("")) {
                    etInsMbi2w.setHintTextColor(getResources().getColor(com.talmeria.aiviewcamera.R.color.red));
                }
                if (etRegNoi2w.getText().toString().equals("")) {
                    etRegNoi2w.setHintTextColor(getResources().getColor(com.talmeria.aiviewcamera.R.color.red));
                }
                if (etEngineNoi2w.getText().toString().equals("")) {
                    etEngineNoi2w.setHintTextColor(getResources().getColor(com.talmeria.aiviewcamera.R.color.red));
                }if (etChassisNoi2w.getText().toString().equals("")) {
                    etChassisNoi2w.setHintTextColor(getResources().getColor(com.talmeria.aiviewcamera.R.color.red));
                }if (tvManufi2w.getText().toString().equals("")) {
                    tvManufi2w.setHintTextColor(getResources().getColor(com.talmeria.aiviewcamera.R.color.red));
                }if (tvModeli2w.getText().toString().equals("")) {
                    tvModeli2w.setHintTextColor(getResources().getColor(com.talmeria.aiviewcamera.R.color.red));
                }
                if (tvVariant.getText().toString().equals("")) {
                    tvVariant.setHintTextColor(getResources().getColor(com.talmeria.aiviewcamera.R.color.red));
                }if (tvYOMi2w.getText().toString().equals("")) {
                    tvYOMi2w.setHintTextColor(getResources().getColor(com.talmeria.aiviewcamera.R.color.red));
                }if (etLoci2w.getText().toString().equals("")) {
                    etLoci2w.setHintTextColor(getResources().getColor(com.talmeria.aiviewcamera.R.color.red));
                }
                if (etOdoMtr.getText().toString().equals("")) {
                    etOdoMtr.setHintTextColor(getResources().getColor(com.talmeria.aiviewcamera.R.color.red));
                }
                if (tvIspTypei2w.getText().toString().equals("")) {
                    tvIspTypei2w.setHintTextColor(getResources().getColor(com.talmeria.aiviewcamera.R.color.red));
                }if (tvPayModei2w.getText().toString().equals("")) {
                    tvPayModei2w.setHintTextColor(getResources().getColor(com.talmeria.aiviewcamera.R.color.red));
                }
                if (etCashToColi2w.getText().toString().equals("")) {
                    etCashToColi2w.setHintTextColor(getResources().getColor(com.talmeria.aiviewcamera.R.color.red));
                }if (etConveyanceAllowance.getText().toString().equals("")) {
                    etConveyanceAllowance.setHintTextColor(getResources().getColor(com.talmeria.aiviewcamera.R.color.red));
                }
                if (etRemarki2w.getText().toString().equals("")) {
                    etRemarki2w.setHintTextColor(getResources().getColor(com.talmeria.aiviewcamera.R.color.red));
                }Util.alertMessage(activity, "Please enter all fields");
            }else if (!UtilsAI.Companion.isValidMobileNumber(etInsMbi2w.getText().toString())) {
                Util.alertMessage(activity, "Please enter correct mobile no");

            }else if (!UtilsAI.Companion.isValidRegNumberPI(etRegNoi2w.getText().toString())) {
                Util.alertMessage(activity, "Please enter correct registration number. Ex:TN70SS5469, AF000, NA000 ");

            }else if (etEngineNoi2w.getText().toString().length() < 7) {
                Util.alertMessage(activity, "Please enter correct engine no(min is 7 char)");        }

            else if (etChassisNoi2w.getText().toString().length() < 7) {
                Util.alertMessage(activity, "Please enter correct chassis no(min is 7 char)");
            }

            else {
                // An odometer reading that does not parse is taken as Integer.MAX_VALUE and is
                // rejected. Exactly 500000 is accepted.
                int odoMeter = 0;
                // Example: "499999" parses and passes. "500001" turns the text red and shows an
                // alert. "9999999999" exceeds the int range, so parsing throws and the reading is
                // rejected like any unparseable text.
                try {
                    odoMeter = Integer.parseInt(etOdoMtr.getText().toString());
                } catch (Exception e) {
                    odoMeter = Integer.MAX_VALUE;
                    Log.i(TAG, "onCreateView: ");
                }

                if (odoMeter > 500000) {
                    etOdoMtr.setTextColor(Color.RED);
                    Util.alertMessage(activity, "Odometer reading should be below 500000");
                }else {
                    try {
                        // jsonMake already contains int_id, and the extra put writes the same lead
                        // id again. The new step-three fragment is passed along under the
                        // "PIStep2" key. Failures here are only logged.
                        WebServicesCall.webCallNewFlow(getActivity(), getContext(), jsonMake().
                                put("int_id", PIMainscreen.strLeadId), "PIStep2", new ValuationStepThreeIns2w());
                    } catch (Exception e) {
                        Log.i(TAG, "onClick: ");
                    }

                }

            }


        });

    }
    /**
     * Request body for the "getPIValFields" fetch: the stored access token plus the current lead
     * id.
     */
    public JSONObject jsonMakeforFields() {
        JSONObject jsonObjectLead = new JSONObject();
        try {
            jsonObjectLead.put("access_token", Util.getstringvaluefromkey(getActivity(), "accessToken"));
            jsonObjectLead.put("int_id", PIMainscreen.strLeadId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObjectLead;
    }
    /**
     * Builds the step-two submission from the current views. Payment mode and inspection type are
     * sent as codes mapped from their labels. Any exception stops filling, so keys after the
     * failing line are missing from the returned object.
     */
    public JSONObject jsonMake() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("access_token", Util.getstringvaluefromkey(getActivity(), "accessToken"));
            jsonObject.put("int_id", PIMainscreen.strLeadId);
            jsonObject.put("insured_name", etInsNamei2w.getText().toString());
            jsonObject.put("insured_address", etInsAddri2w.getText().toString());
            jsonObject.put("insured_mobile", etInsMbi2w.getText().toString());
            jsonObject.put("cus_veh_regno", etRegNoi2w.getText().toString());
            jsonObject.put("engine_no", etEngineNoi2w.getText().toString());
            jsonObject.put("chassis_no", etChassisNoi2w.getText().toString());
            jsonObject.put("make_name", tvManufi2w.getText().toString());
            jsonObject.put("model_name", tvModeli2w.getText().toString());
            jsonObject.put("variant_name", tvVariant.getText().toString());
            // The variant id is read from the variant label's tag. A null tag throws
            // NullPointerException here, which the generic catch only logs, and every key from
            // this line on is left out.
            jsonObject.put("ibb_variant_id", tvVariant.getTag().toString());
            // Keeps the part after the first "/". Example: "05/2018" sends "2018". A label without
            // "/" throws ArrayIndexOutOfBoundsException, caught below, and the remaining keys are
            // omitted.
            jsonObject.put("manufact_mon_year", tvYOMi2w.getText().toString().split("/")[1]); // Manufacturing Year
            jsonObject.put("inspect_location", etLoci2w.getText().toString());
            jsonObject.put("inspect_type", UtilMethods.Companion.getInsTypeCode(tvIspTypei2w.getText().toString()));
            jsonObject.put("payment_mode", UtilMethods.Companion.getPayModeCode(tvPayModei2w.getText().toString()));
            jsonObject.put("cash_to_be_collected", etCashToColi2w.getText().toString());
            // The fee comes from PIMainscreen.strFeesAmount, not from the disabled etFeesAmount
            // field.
            jsonObject.put("fees_amount", PIMainscreen.strFeesAmount);
            jsonObject.put("cash_convenience", etConveyanceAllowance.getText().toString());
            jsonObject.put("odo_mtr", etOdoMtr.getText().toString());

        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            Log.e(TAG, "Exception: " + e.getMessage());
        }
        return jsonObject;
    }
    /**
     * Body with only the stored access token.
     */
    public JSONObject jsonMakeforLocation() {
        JSONObject jsonObjectLead = new JSONObject();
        try {
            jsonObjectLead.put("access_token", Util.getstringvaluefromkey(getActivity(), "accessToken"));

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObjectLead;
    }

    /**
     * Replaces the content of R.id.frame with a new step-three fragment, through the manager saved
     * by the latest initView.
     */
    public static void loadNext() {
        ValuationStepThreeIns2w valuationStepThreeIns2w = new ValuationStepThreeIns2w();
        FragmentTransaction fragmentTransaction = fragmentM.beginTransaction();
        fragmentTransaction.replace(R.id.frame, valuationStepThreeIns2w);
        fragmentTransaction.commit();
    }
    /**
     * Fills the form from a step-two JSON object and copies the lead id back into
     * PIMainscreen.strLeadId. Make, model, variant and variant id go into PIMainscreen static
     * fields, not into the labels. optString gives "" for a missing key. getString throws instead,
     * so a missing payment_mode, for example, skips every later step, including locking the
     * amounts and setting the odometer.
     */
    public void jsonToText(JSONObject jsonObject) {
        try {
            PIMainscreen.strLeadId = jsonObject.optString("int_id");
            etInsNamei2w.setText(jsonObject.optString("insured_name"));
            etInsAddri2w.setText(jsonObject.optString("insured_address"));
            etInsMbi2w.setText(jsonObject.optString("insured_mobile"));
            etRegNoi2w.setText(jsonObject.optString("cus_veh_regno"));
            etEngineNoi2w.setText(jsonObject.optString("engine_no"));
            etChassisNoi2w.setText(jsonObject.optString("chassis_no"));
            PIMainscreen.strInsMake = jsonObject.optString("make_name");
            PIMainscreen.strInsModel = jsonObject.optString("model_name");
            PIMainscreen.strInsVariant = jsonObject.optString("variant_name");

            PIMainscreen.strInsVariantId = jsonObject.optString("ibb_variant_id");
            etLoci2w.setText(jsonObject.optString("inspect_location"));

            // org.json's getString returns the text "null" for a JSON null value, which is why
            // this and the following checks compare against "null". Payment code "0" is also
            // treated as unset and leaves the label unchanged.
            if (!jsonObject.getString("payment_mode").equals("null") && !jsonObject.getString("payment_mode").equals("0")) {
                tvPayModei2w.setText(UtilMethods.Companion.getPayModeText(jsonObject.getString("payment_mode")));
                ivTickPayModei2w.setVisibility(View.VISIBLE);
                ivSelectPayModei2w.setVisibility(View.GONE);
            }
            if (!jsonObject.getString("inspect_type").equals("null")) {
                tvIspTypei2w.setText(UtilMethods.Companion.getInsTypeVal(jsonObject.getString("inspect_type")));
            }
            if (!jsonObject.getString("inspect_location").equals("null"))
                etLoci2w.setText(jsonObject.getString("inspect_location"));
            if (!jsonObject.getString("cash_to_be_collected").equals("null"))
                etCashToColi2w.setText(jsonObject.getString("cash_to_be_collected"));

            if (!jsonObject.getString("cash_convenience").equals("null"))
                etConveyanceAllowance.setText(jsonObject.getString("cash_convenience"));

            // Unlike the keys above, fees_amount is optional: a missing key is skipped rather than
            // ending the fill with an exception.
            if (jsonObject.has("fees_amount") && !jsonObject.getString("fees_amount").equals("null")) {
                etFeesAmount.setText(jsonObject.getString("fees_amount"));
            }

            // The amounts are locked whatever values were loaded, so the payment-mode watcher
            // attached later is the only path that re-enables them.
            etFeesAmount.setEnabled(false);
            etConveyanceAllowance.setEnabled(false);
            etCashToColi2w.setEnabled(false);
            // Written without a "null" check, so a JSON null shows as the text "null".
            etOdoMtr.setText(jsonObject.getString("odo_mtr"));
            // The inspection-type row is forced into its ticked state, even when inspect_type was
            // null and the label was left unchanged.
            UtilMethods.Companion.setGoneStatus(ivSelectIspTypei2w);
            UtilMethods.Companion.setVisibleStatus(ivTickIspTypei2w);

        } catch (Exception e) {
            Log.e("exception", "" + e.getMessage());
        }
    }

    
    @Override
    protected int getViewIdToInflate() {
        // Layout resource inflated for this step.
        return R.layout.valuation_step_two_ins_2w;
    }
}
