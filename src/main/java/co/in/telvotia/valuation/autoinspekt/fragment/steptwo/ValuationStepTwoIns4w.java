/*
 * Drives step two of a four-wheeler inspection: it fills a form with the insured person, vehicle,
 * payment and amount details, checks it on submit and posts it to the server under "PIStep2" along
 * with a new step-three fragment. On load the form takes its values from the first source that has
 * them: the step-2 JSON saved in the local database, then a stored "step2finalPI" response for the
 * same lead, then a "getPIValFields" server request, and otherwise defaults held in PIMainscreen's
 * static fields. The base class's initView(View) attaches the submit listener, then the private
 * initView() loads the data and only afterwards wires the pickers through onClickLis. Lead id,
 * make, model and variant are shared with other screens through PIMainscreen's static fields, and
 * the static fragmentM lets the static loadNextStep swap in step three.
 */
package co.in.telvotia.valuation.autoinspekt.fragment.steptwo;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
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

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import co.in.telvotia.valuation.autoinspekt.autoinspekt.Mainscreen;
import co.in.telvotia.valuation.autoinspekt.autoinspekt.PIMainscreen;
import co.in.telvotia.valuation.autoinspekt.autoinspekt.R;
import co.in.telvotia.valuation.autoinspekt.bl.dal.local.db.AISQLLiteAdapter;
import co.in.telvotia.valuation.autoinspekt.fragment.stepthree.ValuationStepThreeIns4w;
import co.in.telvotia.valuation.autoinspekt.helper.StepTwoMMVSelectionHelper;
import co.in.telvotia.valuation.autoinspekt.mvc.view.valuation.CommonStepFragment;
import co.in.telvotia.valuation.autoinspekt.util.Util;
import co.in.telvotia.valuation.autoinspekt.util.UtilMethods;
import co.in.telvotia.valuation.autoinspekt.util.UtilsAI;
import co.in.telvotia.valuation.autoinspekt.util.WebServicesCall;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressWarnings("ALL")
public class ValuationStepTwoIns4w extends CommonStepFragment {
    static String TAG = ValuationStepTwoIns4w.class.getSimpleName();
    Context context;
    Activity activity;
    /**
     * Views are bound with ButterKnife against the layout from getViewIdToInflate. Each picker
     * group (year, make, model, variant, pay mode, inspection type, color) has a label TextView, a
     * select arrow, a tick icon that replaces the arrow once a value is set, and a clickable row.
     */
    @BindView(R.id.etOdoMtr)
    EditText etOdoMtr;
    @BindView(R.id.etFeesAmount)
    EditText etFeesAmount;

    @BindView(R.id.tvYOMi4w)
    TextView tvYOMi4w;
    @BindView(R.id.ivTickYOMi4w)
    ImageView ivTickYOMi4w;
    @BindView(R.id.ivSelectYOMi4w)
    ImageView ivSelectYOMi4w;
    @BindView(R.id.llYOMi4w)
    LinearLayout llYOMi4w;

    @BindView(R.id.tvManufi4w)
    TextView tvManufi4w;
    @BindView(R.id.ivTickManufi4w)
    ImageView ivTickManufi4w;
    @BindView(R.id.ivManufi4w)
    ImageView ivManufi4w;
    @BindView(R.id.llManufi4w)
    LinearLayout llManufi4w;

    @BindView(R.id.tvModeli4w)
    TextView tvModeli4w;
    @BindView(R.id.ivTickModeli4w)
    ImageView ivTickModeli4w;
    @BindView(R.id.ivSelectModeli4w)
    ImageView ivSelectModeli4w;
    @BindView(R.id.llModeli4w)
    LinearLayout llModeli4w;
    @BindView(R.id.etEngineNoi4w)
    EditText etEngineNoi4w;
    @BindView(R.id.etChassisNoi4w)
    EditText etChassisNoi4w;

    @BindView(R.id.tvVariant)
    TextView tvVariant;
    @BindView(R.id.ivTickVariant)
    ImageView ivTickVariant;
    @BindView(R.id.ivSelectVariant)
    ImageView ivSelectVariant;
    @BindView(R.id.llVariant)
    LinearLayout llVariant;
    @BindView(R.id.ivSelectPayModei4w)
    ImageView ivSelectPayModei4w;
    @BindView(R.id.ivTickPayModei4w)
    ImageView ivTickPayModei4w;
    @BindView(R.id.tvPayModei4w)
    TextView tvPayModei4w;
    @BindView(R.id.llPayModei4w)
    LinearLayout llPayModei4w;
    @BindView(R.id.etInsNamei4w)
    EditText etInsNamei4w;
    @BindView(R.id.etInsAddri4w)
    EditText etInsAddri4w;
    @BindView(R.id.etRegNoi4w)
    EditText etRegNoi4w;
    @BindView(R.id.llVehTypei4w)
    LinearLayout llVehTypei4w;
    @BindView(R.id.tvVehTypei4w)
    TextView tvVehTypei4w;
    @BindView(R.id.ivVehTypei4w)
    ImageView ivVehTypei4w;

    @BindView(R.id.etInsMbi4w)
    EditText etInsMbi4w;
    @BindView(R.id.llLoci4w)
    LinearLayout llLoci4w;
    @BindView(R.id.btSubmitins4w)
    Button btSubmitins4w;
    @BindView(R.id.etLoci4w)
    EditText etLoci4w;
    @BindView(R.id.tvIspTypei4w)
    TextView tvIspTypei4w;
    @BindView(R.id.ivSelectIspTypei4w)
    ImageView ivSelectIspTypei4w;
    @BindView(R.id.ivTickIspTypei4w)
    ImageView ivTickIspTypei4w;
    @BindView(R.id.llIspTypei4w)
    LinearLayout llIspTypei4w;

    @BindView(R.id.tvColor)
    TextView tvColor;
    @BindView(R.id.ivSelectColor)
    ImageView ivSelectColor;
    @BindView(R.id.ivTickColor)
    ImageView ivTickColor;
    @BindView(R.id.llColor)
    LinearLayout llColor;


    Resources res;
    View view;
    /**
     * Created in initView() with the year, make, model and variant groups; onClickLis initializes
     * it, and the submit check asks it whether its mandatory selections are made.
     */
    private StepTwoMMVSelectionHelper stepTwoMMVSelectionHelper;
    /**
     * Singleton adapter whose saved step-2 JSON for the current lead has first priority when the
     * form loads.
     */
    public AISQLLiteAdapter dbAdapter;
    @BindView(R.id.etCashToColi4w)
    EditText etCashToColi4w;
    @BindView(R.id.etRemarki4w)
    EditText etRemarki4w;
    @BindView(R.id.etConveyanceAllowance)
    EditText etConveyanceAllowance;
    public static String strVehiSubCate = "";
    /**
     * Static so that loadNextStep can run without an instance; it holds the manager stored by
     * whichever instance ran initView() last.
     */
    public static FragmentManager fragmentM;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Records this fragment's class name in Mainscreen's static field before the base class
        // inflates the view.
        Mainscreen.currFragName = getClass().getSimpleName();
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected void initView(View root) {
        super.initView(root);
        // Submit has two stages: a presence check on every required field and on the helper's
        // selections, then format checks. Only when both pass is the form sent to "PIStep2".
        btSubmitins4w.setOnClickListener(v -> {
            String strMbNo = etInsMbi4w.getText().toString();
            String strEngNo = etEngineNoi4w.getText().toString();
            String strChasiNo = etChassisNoi4w.getText().toString();
            int nOdoMtr = 0;
            String strRegNo = etRegNoi4w.getText().toString();
            String strOdoMeterReading = etOdoMtr.getText().toString();
            // Name, address, location and odometer are trimmed first, so text of only spaces
            // counts as empty; mobile, registration, engine and chassis are checked as typed. The
            // year label is not tested here directly.
            if (!"".equals(etInsNamei4w.getText().toString().trim()) && !"".equals(etInsAddri4w.getText().toString().trim()) && !"".equals(strMbNo) &&
                    !"".equals(strRegNo) && !"".equals(strEngNo) && !"".equals(strChasiNo) && !"".equals(tvManufi4w.getText().toString()) &&
                    !"".equals(tvModeli4w.getText().toString()) && !"".equals(tvVariant.getText().toString()) && !"".equals(etLoci4w.getText().toString().trim()) && !"".equals(etOdoMtr.getText().toString().trim())
                    && !"".equals(strOdoMeterReading) && !"".equals(tvIspTypei4w.getText().toString()) && !"".equals(tvPayModei4w.getText().toString())
                    && !"".equals(tvColor.getText().toString()) && stepTwoMMVSelectionHelper.areMandatoryFieldsSelectedOrNot()) {
                try {
                    // A reading that does not parse as an int, such as "12.5" or digits too large
                    // for an int, counts as above the limit.
                    nOdoMtr = Integer.parseInt(strOdoMeterReading);
                } catch (Exception ex) {
                    Log.i(TAG, "onCreateView: ");
                    nOdoMtr = Integer.MAX_VALUE;
                }
                // Checks run in this order and only the first failure is shown. Engine "ABC1234"
                // (7 chars) passes and "ABC123" fails; an odometer of 500000 passes and 500001
                // fails.
                if (!UtilsAI.Companion.isValidMobileNumber(strMbNo))
                    Util.alertMessage(activity, "Please enter correct mobile no");
                else if (!UtilsAI.Companion.isValidRegNumberPI(strRegNo))
                    Util.alertMessage(activity, "Please enter correct registration number. Ex:TN70SS5469, AF000, NA000 ");
                else if (strEngNo.length() < 7)
                    Util.alertMessage(activity, "Please enter correct engine no(min is 7 char)");
                else if (strChasiNo.length() < 7)
                    Util.alertMessage(activity, "Please enter correct chassis no(min is 7 char)");
                else if (nOdoMtr > 500000)
                    Util.alertMessage(activity, "Odometer reading should be below 500000");
                else {
                    try {
                        // jsonMake already sets int_id, so this put replaces it with the same lead
                        // id. If building the request throws, for example on a year label without
                        // "/", the exception is only logged and the user sees no alert.
                        WebServicesCall.webCallNewFlow(ValuationStepTwoIns4w.this.getActivity(), ValuationStepTwoIns4w.this.getContext(), jsonMake().put("int_id", PIMainscreen.strLeadId), "PIStep2", new ValuationStepThreeIns4w());
                    } catch (Exception e) {
                        Log.i(TAG, "onClick: " + e.getMessage());
                    }

                }
            } else {
                // Hints turn red for each field whose text is exactly empty. This includes cash,
                // conveyance and remark, which the presence check above does not require. A field
                // holding only spaces is not highlighted even though it failed the trimmed check.
                if (etInsNamei4w.getText().toString().equals("")) {
                    etInsNamei4w.setHintTextColor(getResources().getColor(com.talmeria.aiviewcamera.R.color.red));
                }
                if (etInsAddri4w.getText().toString().equals("")) {
                    etInsAddri4w.setHintTextColor(getResources().getColor(com.talmeria.aiviewcamera.R.color.red));
                }
                if (etInsMbi4w.getText().toString().equals("")) {
                    etInsMbi4w.setHintTextColor(getResources().getColor(com.talmeria.aiviewcamera.R.color.red));
                }
                if (etRegNoi4w.getText().toString().equals("")) {
                    etRegNoi4w.setHintTextColor(getResources().getColor(com.talmeria.aiviewcamera.R.color.red));
                }
                if (etEngineNoi4w.getText().toString().equals("")) {
                    etEngineNoi4w.setHintTextColor(getResources().getColor(com.talmeria.aiviewcamera.R.color.red));
                }
                if (etChassisNoi4w.getText().toString().equals("")) {
                    etChassisNoi4w.setHintTextColor(getResources().getColor(com.talmeria.aiviewcamera.R.color.red));
                }
                if (tvManufi4w.getText().toString().equals("")) {
                    tvManufi4w.setHintTextColor(getResources().getColor(com.talmeria.aiviewcamera.R.color.red));
                }
                if (tvModeli4w.getText().toString().equals("")) {
                    tvModeli4w.setHintTextColor(getResources().getColor(com.talmeria.aiviewcamera.R.color.red));
                }
                if (tvVariant.getText().toString().equals("")) {
                    tvVariant.setHintTextColor(getResources().getColor(com.talmeria.aiviewcamera.R.color.red));
                }
                if (tvYOMi4w.getText().toString().equals("")) {
                    tvYOMi4w.setHintTextColor(getResources().getColor(com.talmeria.aiviewcamera.R.color.red));
                }
                if (etLoci4w.getText().toString().equals("")) {
                    etLoci4w.setHintTextColor(getResources().getColor(com.talmeria.aiviewcamera.R.color.red));
                }
                if (etOdoMtr.getText().toString().equals("")) {
                    etOdoMtr.setHintTextColor(getResources().getColor(com.talmeria.aiviewcamera.R.color.red));
                }
                if (tvIspTypei4w.getText().toString().equals("")) {
                    tvIspTypei4w.setHintTextColor(getResources().getColor(com.talmeria.aiviewcamera.R.color.red));
                }
                if (tvPayModei4w.getText().toString().equals("")) {
                    tvPayModei4w.setHintTextColor(getResources().getColor(com.talmeria.aiviewcamera.R.color.red));
                }
                if (tvColor.getText().toString().equals("")) {
                    tvColor.setHintTextColor(getResources().getColor(com.talmeria.aiviewcamera.R.color.red));
                }
                if (etCashToColi4w.getText().toString().equals("")) {
                    etCashToColi4w.setHintTextColor(getResources().getColor(com.talmeria.aiviewcamera.R.color.red));
                }
                if (etConveyanceAllowance.getText().toString().equals("")) {
                    etConveyanceAllowance.setHintTextColor(getResources().getColor(com.talmeria.aiviewcamera.R.color.red));
                }
                if (etRemarki4w.getText().toString().equals("")) {
                    etRemarki4w.setHintTextColor(getResources().getColor(com.talmeria.aiviewcamera.R.color.red));
                }
                Util.alertMessage(activity, "Please enter all fields");
            }
        });
        // Runs after the submit listener is set, so the data load and the picker wiring happen
        // once the listener exists.
        initView();
        Log.i(TAG, "onCreateView" + System.currentTimeMillis());
    }

    private void initView() {
        // Stores the manager statically for loadNextStep and caches activity, context and
        // resources for the alert and dialog calls.
        fragmentM = getFragmentManager();
        activity = getActivity();
        context = getContext();
        res = getResources();
        dbAdapter = AISQLLiteAdapter.getInstance();

        // Three stored string values steer the source choice below: a saved step-2 response, a
        // step-detail flag and a step position.
        String strValFieldRsp = Util.getstringvaluefromkey(activity, "step2finalPI");
        String stepDetail = Util.getstringvaluefromkey(getActivity(), "stepDetailPI");
        String strStepPlace = Util.getstringvaluefromkey(getActivity(), "stepPlace");
        Log.i(TAG, strValFieldRsp + " " + strStepPlace);
        // The helper receives the four picker groups for year, make, model and variant. It is
        // built before the data load and initialized only later in onClickLis.
        stepTwoMMVSelectionHelper = new StepTwoMMVSelectionHelper("3",
                llYOMi4w, tvYOMi4w, ivSelectYOMi4w, ivTickYOMi4w,
                llManufi4w, tvManufi4w, ivManufi4w, ivTickManufi4w,
                llModeli4w, tvModeli4w, ivSelectModeli4w, ivTickModeli4w,
                llVariant, tvVariant, ivSelectVariant, ivTickVariant, getActivity());

        // Example: with no database row, an empty saved response, stepDetail "1" and stepPlace
        // "3", the server request is made. If stepPlace is empty or not a number and stepDetail is
        // not "2", parseInt throws, the exception is logged, and neither the server request nor
        // the defaults run.
        String strJsonUrl = dbAdapter.getStep2Data(PIMainscreen.strLeadId);
        try {
            if (strJsonUrl != null && !"".equals(strJsonUrl)) {
                jsonToText(new JSONObject(strJsonUrl));
            } else if (!strValFieldRsp.equals("")) {
                JSONObject responseJson = new JSONObject(strValFieldRsp);
                // The saved int_id must equal the current lead id.
                if (responseJson.getString("int_id").equals(PIMainscreen.strLeadId))
                    jsonToText(responseJson);
                else
                    setDefaultValues();
            } else if (stepDetail.equals("2") || Integer.parseInt(strStepPlace) > 1) {
                // The response to this request is handled outside this method; here it only starts
                // the request.
                WebServicesCall.webCall(ValuationStepTwoIns4w.this.getActivity(), ValuationStepTwoIns4w.this.getContext(), jsonMakeforFields(), "getPIValFields");
            } else {
                setDefaultValues();
            }
        } catch (Exception ex) {
            Log.e(TAG, "Exception: " + ex.getMessage());
        }
        // Resets the flag to "1", so on the next load the stepDetail branch above fires only if
        // something sets the key back to "2".
        Util.setvalueAgainstKey(activity, "stepDetailPI", "1");
        PIMainscreen.boolMore = false;
        // Listeners are wired after the load. The pay mode text set by setDefaultValues or
        // jsonToText therefore does not trigger the watcher, and the loaded cash amounts are not
        // reset.
        onClickLis();
    }

    /**
     * Fills the form from the lead data in PIMainscreen. The pay mode is shown as already chosen
     * and any click listener on its row is cleared, and the fee, cash and conveyance fields are
     * filled but disabled.
     */
    private void setDefaultValues() {
        etRegNoi4w.setText(PIMainscreen.strVehicleRegNo);
        etInsNamei4w.setText(PIMainscreen.strInsuredName);
        etInsMbi4w.setText(PIMainscreen.strInsuredMobile);
        tvPayModei4w.setText(UtilMethods.Companion.getPayModeText(PIMainscreen.strPaymentMode));
        ivTickPayModei4w.setVisibility(View.VISIBLE);
        ivSelectPayModei4w.setVisibility(View.GONE);
        llPayModei4w.setOnClickListener(null);

        etFeesAmount.setEnabled(false);
        etCashToColi4w.setEnabled(false);
        etConveyanceAllowance.setEnabled(false);
        etFeesAmount.setText(PIMainscreen.strFeesAmount);
        etCashToColi4w.setText(PIMainscreen.strTotalAmountToBeCollected);
        etConveyanceAllowance.setText(PIMainscreen.strConveyanceAmount);

        String insTypeVal = UtilMethods.Companion.getInsTypeVal(PIMainscreen.strInspectType);
        // When the inspection type code maps to no label, the field stays unset and the user picks
        // a type from the dialog.
        if (!insTypeVal.equals(""))
            UtilMethods.Companion.setLabel(insTypeVal, tvIspTypei4w, ivSelectIspTypei4w, ivTickIspTypei4w);
    }


    public void onClickLis() {
        // Lets the helper set up the year, make, model and variant picker rows before the
        // remaining rows get their listeners.
        stepTwoMMVSelectionHelper.initialize();

        // Tapping the vehicle type row only requests the categories from "VIVehicleCategory"; the
        // response is not handled in this method.
        llVehTypei4w.setOnClickListener(v -> {
            Util.setFocuseFalse(v);
            WebServicesCall.webCall(ValuationStepTwoIns4w.this.getActivity(), ValuationStepTwoIns4w.this.getContext(), jsonMakeforVehCat(), "VIVehicleCategory");
        });
        llIspTypei4w.setOnClickListener(v -> {
            Util.setFocuseFalse(v);
            // Opens a searchable dialog titled "Inspection Type" with the label, select and tick
            // views for inspection type; the color row below does the same with the color list.
            Util.setAlertDialogSearch(tvIspTypei4w, ivSelectIspTypei4w, ivTickIspTypei4w, context, getActivity(), "Inspection Type", Util.getInspType);
        });
        llColor.setOnClickListener(v -> {
            Util.setFocuseFalse(v);
            Util.setAlertDialogSearch(tvColor, ivSelectColor, ivTickColor, context, activity, "Select Color", Util.getColor);
        });
        // Whenever the pay mode label changes to non-empty text, its code decides the cash fields.
        // Code "1" locks cash and conveyance at "0"; any other code unlocks them and clears them
        // for entry. An emptied label changes nothing.
        tvPayModei4w.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int before, int count) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.length() != 0) {
                    String strPayMode = UtilMethods.Companion.getPayModeCode(tvPayModei4w.getText().toString());
                    if (strPayMode.equals("1")) {
                        etCashToColi4w.setEnabled(false);
                        etConveyanceAllowance.setEnabled(false);
                        etCashToColi4w.setText("0");
                        etConveyanceAllowance.setText("0");
                    } else {
                        etCashToColi4w.setEnabled(true);
                        etConveyanceAllowance.setEnabled(true);
                        etCashToColi4w.setText("");
                        etConveyanceAllowance.setText("");
                    }
                }
            }
        });
    }

    //getting selected data to webservice.
    public JSONObject jsonMake() {
        // Sends display text for most fields, but converts inspection type and pay mode labels to
        // codes. The fee comes from PIMainscreen, not from etFeesAmount. manufact_mon_year is the
        // part after the first "/", so "06/2018" sends "2018". A label with no "/" or a variant
        // with no tag throws an unchecked exception that this JSONException catch does not handle.
        JSONObject jData = new JSONObject();
        try {
            jData.put("access_token", Util.getstringvaluefromkey(getActivity(), "accessToken"));
            jData.put("int_id", PIMainscreen.strLeadId);
            jData.put("insured_name", etInsNamei4w.getText().toString());
            jData.put("insured_address", etInsAddri4w.getText().toString());
            jData.put("insured_mobile", etInsMbi4w.getText().toString());
            jData.put("cus_veh_regno", etRegNoi4w.getText().toString());
            jData.put("engine_no", etEngineNoi4w.getText().toString());
            jData.put("chassis_no", etChassisNoi4w.getText().toString());
            jData.put("make_name", tvManufi4w.getText().toString());
            jData.put("model_name", tvModeli4w.getText().toString());
            jData.put("variant_name", tvVariant.getText().toString());
            jData.put("ibb_variant_id", tvVariant.getTag().toString());
            jData.put("manufact_mon_year", tvYOMi4w.getText().toString().split("/")[1]);
            jData.put("inspect_location", etLoci4w.getText().toString());
            jData.put("inspect_type", UtilMethods.Companion.getInsTypeCode(tvIspTypei4w.getText().toString()));
            jData.put("payment_mode", UtilMethods.Companion.getPayModeCode(tvPayModei4w.getText().toString()));
            jData.put("cash_to_be_collected", etCashToColi4w.getText().toString());
            jData.put("fees_amount", PIMainscreen.strFeesAmount);
            jData.put("cash_convenience", etConveyanceAllowance.getText().toString());
            jData.put("odo_mtr", etOdoMtr.getText().toString());
            jData.put("color", tvColor.getText().toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jData;
    }

    //Builds the request for the vehicle categories
    private JSONObject jsonMakeforVehCat() {
        // The category request carries only the access token.
        JSONObject jData = new JSONObject();
        try {
            jData.put("access_token", Util.getstringvaluefromkey(getActivity(), "accessToken"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jData;
    }


    @Override
    protected int getViewIdToInflate() {
        // Layout the base class inflates and binds the views against.
        return R.layout.valuation_step_two_ins_4w;
    }

    /**
     * Must run only after some instance's initView() has set fragmentM, or the call fails on a
     * null manager. It replaces whatever is in R.id.frame with a new step-three fragment.
     */
    public static void loadNextStep() {
        FragmentTransaction fragmentTransaction = fragmentM.beginTransaction();
        ValuationStepThreeIns4w fragmentE = new ValuationStepThreeIns4w();
        fragmentTransaction.replace(R.id.frame, fragmentE);
        fragmentTransaction.commit();
    }

    //Builds the request for the valuation fields of the lead
    public JSONObject jsonMakeforFields() {
        // Asks for the saved valuation fields of the current lead, identified by token and int_id.
        JSONObject jData = new JSONObject();
        try {
            jData.put("access_token", Util.getstringvaluefromkey(getActivity(), "accessToken"));
            jData.put("int_id", PIMainscreen.strLeadId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jData;
    }

    @SuppressWarnings("ResourceType")
    public void jsonToText(JSONObject responseJson) {
        // Also rewrites PIMainscreen.strLeadId from the JSON. Make, model, variant and variant id
        // go to PIMainscreen's static fields rather than to views. optString gives "" for a
        // missing key, but getString throws, which jumps to the catch and leaves every later field
        // untouched. For example, a missing "ibb_variant_id" leaves location, pay mode, amounts,
        // color and odometer unset.
        Log.i(TAG, responseJson.toString());
        try {
            PIMainscreen.strLeadId = responseJson.optString("int_id");
            etInsNamei4w.setText(responseJson.optString("insured_name"));
            etInsAddri4w.setText(responseJson.optString("insured_address"));
            etInsMbi4w.setText(responseJson.optString("insured_mobile"));
            etRegNoi4w.setText(responseJson.optString("cus_veh_regno"));
            etEngineNoi4w.setText(responseJson.optString("engine_no"));
            etChassisNoi4w.setText(responseJson.optString("chassis_no"));
            PIMainscreen.strInsMake = responseJson.optString("make_name");
            PIMainscreen.strInsModel = responseJson.optString("model_name");
            PIMainscreen.strInsVariant = responseJson.optString("variant_name");
            PIMainscreen.strInsVariantId = responseJson.getString("ibb_variant_id");
            etLoci4w.setText(responseJson.optString("inspect_location"));
            // A JSON null reads back from getString as the text "null". Pay mode "null" or "0"
            // leaves the label and its icons as they were.
            if (!responseJson.getString("payment_mode").equals("null") && !responseJson.getString("payment_mode").equals("0")) {
                tvPayModei4w.setText(UtilMethods.Companion.getPayModeText(responseJson.getString("payment_mode")));
                ivTickPayModei4w.setVisibility(View.VISIBLE);
                ivSelectPayModei4w.setVisibility(View.GONE);
            }
            if (!responseJson.getString("cash_to_be_collected").equals("null")) {
                etCashToColi4w.setText(responseJson.getString("cash_to_be_collected"));
            }
            if (!responseJson.getString("inspect_type").equals("null")) {
                tvIspTypei4w.setText(UtilMethods.Companion.getInsTypeVal(responseJson.getString("inspect_type")));
            }
            if (!responseJson.getString("inspect_location").equals("null")) {
                etLoci4w.setText(responseJson.getString("inspect_location"));
            }
            if (!responseJson.getString("cash_to_be_collected").equals("null")) {
                etCashToColi4w.setText(responseJson.getString("cash_to_be_collected"));
            }
            if (!responseJson.getString("cash_convenience").equals("null")) {
                etConveyanceAllowance.setText(responseJson.getString("cash_convenience"));
            }
            if (responseJson.has("fees_amount")&&!responseJson.getString("fees_amount").equals("null")) {
                etFeesAmount.setText(responseJson.getString("fees_amount"));
            }
            // The amount fields are locked after every load whatever the pay mode. Pay mode is set
            // before the cash fields, so if the watcher is already attached, its reset is
            // overwritten by the loaded amounts.
            etFeesAmount.setEnabled(false);
            etConveyanceAllowance.setEnabled(false);
            etCashToColi4w.setEnabled(false);
            // A JSON null for either of these two keys leaves the field as it was.
            if (!responseJson.getString("color").equals("null")) {
                tvColor.setText(responseJson.getString("color"));
            }
            if (!responseJson.getString("odo_mtr").equals("null")) {
                etOdoMtr.setText(responseJson.getString("odo_mtr"));
            }
            // The tick icons for inspection type and color are shown even when their values were
            // "null" and left unset.
            UtilMethods.Companion.setGoneStatus(ivSelectIspTypei4w, ivSelectColor);
            UtilMethods.Companion.setVisibleStatus(ivTickIspTypei4w, ivTickColor);
        } catch (Exception e) {
            Log.e(TAG, "Exception " + e.getMessage());
        }
    }
}
