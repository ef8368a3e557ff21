/*
 * Runs the second step of a vehicle inspection form: it collects the insured person's details,
 * registration, engine and chassis numbers, make, model, variant, year, location, odometer, color,
 * payment and inspection details, checks them, and sends them as JSON through WebServicesCall
 * under "PIStep2". On creation, initView binds the views and wires the pickers. It then fills the
 * form from locally saved step JSON (jsonToText), from a server request ("getPIValFields"), or
 * from lead defaults held in PIMainscreen statics. Views, context and the fragment manager sit in
 * static fields so the public static methods (loadMake, loadModel, loadVariant, clearModel,
 * clearVariant, loadVehCategory, loadNextStep, jsonToText) can reach the current screen, which
 * means they work only after initView has run. The selected make, model and variant ids live in
 * PIMainscreen statics and feed both the lookup requests and the submitted payload.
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

/**
 * Fragment whose screen state is kept almost entirely in static fields, so only the most recently
 * created instance's views are reachable from the static methods.
 */
public class ValuationStepTwoIns4w extends Fragment {

    Button btSubmitins4w;
    /**
     * Row view from the last make, model or variant click, kept so the static load methods can
     * pass it to the picker dialog. The vehicle category click does not set it, so loadVehCategory
     * gets whichever row was stored last.
     */
    static View view;
    LinearLayout llVehTypei4w, llManufi4w, llModeli4w, llYOMi4w, llLoci4w, llIspTypei4w, llPayModei4w, llColor, llVariant;
    static TextView tvVehTypei4w, tvManufi4w, tvModeli4w, tvYOMi4w, tvIspTypei4w, tvPayModei4w, tvColor, tvVariant;
    static ImageView ivVehTypei4w, ivManufi4w, ivModeli4w, ivYOMi4w, ivLoci4w, ivIspTypei4w, ivPayModei4w, ivSelectColor, ivSelectVariant;
    /**
     * strDate is written only by setDate, and holds just the picked year as text.
     */
    public static String strVehiSubCate = "", strDate = "";

    static TextView tvRefNoi4w, tvSelModei4w, tvLoci4w;
    static ImageView ivRefNoi4w, ivTickRefNoi4w, ivTickSelModei4w, ivTickVariant, ivTickColor;
    /**
     * Set in initView from getFragmentManager() and used by loadNextStep to swap in the next step.
     */
    public static FragmentManager fragmentM;
    static ImageView ivTickVehTypei4w, ivTickManufi4w, ivTickModeli4w, ivTickYOMi4w, ivTickLoci4w, ivTickIspTypei4w, ivTickPayModei4w;
    static EditText etInsNamei4w, etInsAddri4w, etInsMbi4w, etRegNoi4w, etEngineNoi4w, etChassisNoi4w, etEkmi4w, etCashToColi4w,
            etConveyanceAllowance, etRemarki4w, etLoci4w, etOdoMtr, etFeesAmount;
    static EditText cvRCforcabinandframe, cvRCforchassiscondition;
    static int cabinvalue;
    static Context context;
    static Activity activity;
    static Resources res;
    static Calendar myCalendar;
    static String TAG = "ValuationStepTwoIns4w";
    /**
     * Gate for setDate's listener: set true only by the dialog's OK handler and cleared after
     * every onDateSet call, so the picked year is applied only on OK.
     */
    public static boolean isoktorepo = false;
    /**
     * Shared database adapter, opened just before and closed just after the master make, model and
     * variant lookups.
     */
    public static AISQLLiteAdapter dbAdapter;

    public ValuationStepTwoIns4w() {
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        Log.i(TAG, "onCreateView" + System.currentTimeMillis());
        // Records this screen's class name in Mainscreen.currFragName each time the view is built.
        Mainscreen.currFragName = getClass().getSimpleName();

        View rootView = inflater.inflate(
                R.layout.valuation_step_two_ins_4w, container, false);

        btSubmitins4w = (Button) rootView.findViewById(R.id.btSubmitins4w);

        // Submit first checks that the required fields are non-empty. Only then does it run format
        // checks one at a time, so the user sees the first failing rule only. Network calls happen
        // only when every check passes.
        btSubmitins4w.setOnClickListener(v -> {
            String etOdo = etOdoMtr.getText().toString();
            String etEngine = etEngineNoi4w.getText().toString();
            String etChassis = etChassisNoi4w.getText().toString();
            String etReg = etRegNoi4w.getText().toString();
            String etMobile = etInsMbi4w.getText().toString();

            // Required here: name, address, mobile, registration, engine, chassis, make, model,
            // variant, location, odometer, inspection type, payment mode and color. Year, extra
            // km, cash, conveyance and remark do not block submission at this point. Name,
            // address, location and odometer are trimmed, so text made only of spaces counts as
            // empty, while the other fields are compared untrimmed.
            if (!(etInsNamei4w.getText().toString().trim().equals("") ||
                    etInsAddri4w.getText().toString().trim().equals("") ||
                    etMobile.equals("") || etReg.equals("") || etEngine.equals("") ||
                    etChassis.equals("") ||
                    tvManufi4w.getText().toString().equals("") ||
                    tvModeli4w.getText().toString().equals("") ||
                    tvVariant.getText().toString().equals("") ||
                    etLoci4w.getText().toString().trim().equals("") ||
                    etOdoMtr.getText().toString().trim().equals("") ||
                    etOdo.equals("") ||
                    tvIspTypei4w.getText().toString().equals("") ||
                    tvPayModei4w.getText().toString().equals("") ||
                    tvColor.getText().toString().equals(""))) {

                // An etOdo that cannot be parsed as an int, such as "12.5" or digits too large for
                // an int, counts as above the 500000 limit. "600000" is rejected, "500000"
                // passes because the test is strictly greater.
                int odo = 0;
                try {
                    odo = Integer.parseInt(etOdo);
                } catch (Exception ex) {
                    Log.i(TAG, "onCreateView: ");
                    odo = Integer.MAX_VALUE;
                }
                // Checks run in this order: mobile, registration format, engine length, chassis
                // length, odometer. For example, engine "AB12345" (7 chars) passes, but "AB1234"
                // (6 chars) stops here with the engine message, even if the chassis is also short.
                if (!UtilsAI.Companion.isValidMobileNumber(etMobile)) {
                    Util.alertMessage(activity, "Please enter correct mobile no");
                } else if (!UtilsAI.Companion.isValidRegNumberPI(etReg)) {
                    Util.alertMessage(activity, "Please enter correct registration number. Ex:TN70SS5469, AF000, NA000 ");
                } else if (etEngine.length() < 7) {
                    Util.alertMessage(activity, "Please enter correct engine no(min is 7 char)");
                } else if (etChassis.length() < 7) {
                    Util.alertMessage(activity, "Please enter correct chassis no(min is 7 char)");
                } else if (odo > 500000) {
                    Util.alertMessage(activity, "Odometer reading should be below 500000");
                } else {
                    try {
                        // The stored "usertype" value picks the flow. The new flow posts the
                        // payload with int_id set again (to the same lead id jsonMake already put)
                        // and passes a fresh ValuationStepThreeIns4w to the call. The other flow
                        // posts the payload alone.
                        String personaType = Util.getstringvaluefromkey(getActivity(), "usertype");
                        if (UtilMethods.Companion.proceedWithNewFlow(personaType)) {
                            WebServicesCall.webCallNewFlow(getActivity(), getContext(), jsonMake().put("int_id", PIMainscreen.strLeadId), "PIStep2", new ValuationStepThreeIns4w());
                        } else {
                            WebServicesCall.webCall(getActivity(),
                                    getContext(),
                                    jsonMake(),
                                    "PIStep2");

                        }
                    } catch (Exception ex) {
                        // Any exception from building or sending the request is only logged, and
                        // the screen stays as it is.
                        Log.i(TAG, "onClick: " + ex.getMessage());
                    }
                }

            } else {

                // Only the hint color changes, so the red shows only while a field is empty. This
                // list also marks fields the required check above does not demand, such as year,
                // extra km, cash, conveyance and remark.
                if (etInsNamei4w.getText().toString().equals(""))
                    etInsNamei4w.setHintTextColor(getResources().getColor(R.color.red));
                if (etInsAddri4w.getText().toString().equals(""))
                    etInsAddri4w.setHintTextColor(getResources().getColor(R.color.red));
                if (etInsMbi4w.getText().toString().equals(""))
                    etInsMbi4w.setHintTextColor(getResources().getColor(R.color.red));
                if (etRegNoi4w.getText().toString().equals(""))
                    etRegNoi4w.setHintTextColor(getResources().getColor(R.color.red));
                if (etEngineNoi4w.getText().toString().equals(""))
                    etEngineNoi4w.setHintTextColor(getResources().getColor(R.color.red));
                if (etChassisNoi4w.getText().toString().equals(""))
                    etChassisNoi4w.setHintTextColor(getResources().getColor(R.color.red));
                if (tvManufi4w.getText().toString().equals(""))
                    tvManufi4w.setHintTextColor(getResources().getColor(R.color.red));
                if (tvModeli4w.getText().toString().equals(""))
                    tvModeli4w.setHintTextColor(getResources().getColor(R.color.red));
                if (tvVariant.getText().toString().equals(""))
                    tvVariant.setHintTextColor(getResources().getColor(R.color.red));
                if (tvYOMi4w.getText().toString().equals(""))
                    tvYOMi4w.setHintTextColor(getResources().getColor(R.color.red));
                if (etLoci4w.getText().toString().equals(""))
                    etLoci4w.setHintTextColor(getResources().getColor(R.color.red));
                if (etOdoMtr.getText().toString().equals(""))
                    etOdoMtr.setHintTextColor(getResources().getColor(R.color.red));
                if (etEkmi4w.getText().toString().equals(""))
                    etEkmi4w.setHintTextColor(getResources().getColor(R.color.red));
                if (tvIspTypei4w.getText().toString().equals(""))
                    tvIspTypei4w.setHintTextColor(getResources().getColor(R.color.red));
                if (tvPayModei4w.getText().toString().equals(""))
                    tvPayModei4w.setHintTextColor(getResources().getColor(R.color.red));
                if (tvColor.getText().toString().equals(""))
                    tvColor.setHintTextColor(getResources().getColor(R.color.red));
                if (etCashToColi4w.getText().toString().equals(""))
                    etCashToColi4w.setHintTextColor(getResources().getColor(R.color.red));
                if (etConveyanceAllowance.getText().toString().equals(""))
                    etConveyanceAllowance.setHintTextColor(getResources().getColor(R.color.red));
                if (etRemarki4w.getText().toString().equals(""))
                    etRemarki4w.setHintTextColor(getResources().getColor(R.color.red));

                Util.alertMessage(activity, "Please enter all fields");

            }
        });

        // initView assigns the static views, including etEkmi4w, so it must run before the
        // watchers below are attached.
        initView(rootView);

        etEkmi4w.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Rejects values of 501 or more by dropping the last typed character. setText
                // fires this watcher again on the shortened text, so a pasted "9999" becomes "999"
                // and then "99", with an alert each time. Typing "5001" one digit at a time leaves
                // "500".
                if (s.length() != 0) {
                    int ekm = Integer.parseInt(etEkmi4w.getText().toString());
                    if (ekm >= 501) {
                        Util.alertMessage(activity, "Please enter a value between 0 and 500");
                        etEkmi4w.setText(etEkmi4w.getText().toString().substring(0, etEkmi4w.getText().toString().length() - 1));
                    }
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        etCashToColi4w.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        Log.i(TAG, "onCreateView" + System.currentTimeMillis());
        return rootView;

    }

    public void initView(View rootView) {
        // Context, activity, resources and fragment manager are copied into statics here so the
        // static methods can use them later.
        fragmentM = getFragmentManager();
        activity = getActivity();
        context = getContext();
        res = getResources();

        // Obtains the shared adapter instance. It is opened only around lookups, not here.
        dbAdapter = AISQLLiteAdapter.getInstance(context);

        llVehTypei4w = (LinearLayout) rootView.findViewById(R.id.llVehTypei4w);
        llManufi4w = (LinearLayout) rootView.findViewById(R.id.llManufi4w);
        llModeli4w = (LinearLayout) rootView.findViewById(R.id.llModeli4w);
        llYOMi4w = (LinearLayout) rootView.findViewById(R.id.llYOMi4w);
        llLoci4w = (LinearLayout) rootView.findViewById(R.id.llLoci4w);
        llIspTypei4w = (LinearLayout) rootView.findViewById(R.id.llIspTypei4w);
        llPayModei4w = (LinearLayout) rootView.findViewById(R.id.llPayModei4w);
        llColor = (LinearLayout) rootView.findViewById(R.id.llColor);

        tvVehTypei4w = (TextView) rootView.findViewById(R.id.tvVehTypei4w);
        tvManufi4w = (TextView) rootView.findViewById(R.id.tvManufi4w);
        tvModeli4w = (TextView) rootView.findViewById(R.id.tvModeli4w);
        tvYOMi4w = (TextView) rootView.findViewById(R.id.tvYOMi4w);
        tvIspTypei4w = (TextView) rootView.findViewById(R.id.tvIspTypei4w);
        tvPayModei4w = (TextView) rootView.findViewById(R.id.tvPayModei4w);
        tvColor = (TextView) rootView.findViewById(R.id.tvColor);

        ivVehTypei4w = (ImageView) rootView.findViewById(R.id.ivVehTypei4w);
        ivManufi4w = (ImageView) rootView.findViewById(R.id.ivManufi4w);
        // The model, year, location, inspection type and payment mode arrows are bound to the
        // "ivSelect..." ids in the layout.
        ivModeli4w = (ImageView) rootView.findViewById(R.id.ivSelectModeli4w);
        ivYOMi4w = (ImageView) rootView.findViewById(R.id.ivSelectYOMi4w);
        ivLoci4w = (ImageView) rootView.findViewById(R.id.ivSelectLoci4w);
        ivIspTypei4w = (ImageView) rootView.findViewById(R.id.ivSelectIspTypei4w);
        ivPayModei4w = (ImageView) rootView.findViewById(R.id.ivSelectPayModei4w);
        ivSelectColor = (ImageView) rootView.findViewById(R.id.ivSelectColor);
        ivTickVehTypei4w = (ImageView) rootView.findViewById(R.id.ivTickVehTypei4w);
        ivTickManufi4w = (ImageView) rootView.findViewById(R.id.ivTickManufi4w);
        ivTickModeli4w = (ImageView) rootView.findViewById(R.id.ivTickModeli4w);
        ivTickYOMi4w = (ImageView) rootView.findViewById(R.id.ivTickYOMi4w);
        ivTickLoci4w = (ImageView) rootView.findViewById(R.id.ivTickLoci4w);
        ivTickIspTypei4w = (ImageView) rootView.findViewById(R.id.ivTickIspTypei4w);
        ivTickPayModei4w = (ImageView) rootView.findViewById(R.id.ivTickPayModei4w);
        ivTickColor = (ImageView) rootView.findViewById(R.id.ivTickColor);

        etInsNamei4w = (EditText) rootView.findViewById(R.id.etInsNamei4w);
        etInsAddri4w = (EditText) rootView.findViewById(R.id.etInsAddri4w);
        etInsMbi4w = (EditText) rootView.findViewById(R.id.etInsMbi4w);
        etRegNoi4w = (EditText) rootView.findViewById(R.id.etRegNoi4w);
        etEngineNoi4w = (EditText) rootView.findViewById(R.id.etEngineNoi4w);
        etChassisNoi4w = (EditText) rootView.findViewById(R.id.etChassisNoi4w);
        etEkmi4w = (EditText) rootView.findViewById(R.id.etEkmi4w);
        etCashToColi4w = (EditText) rootView.findViewById(R.id.etCashToColi4w);
        etConveyanceAllowance = (EditText) rootView.findViewById(R.id.etConveyanceAllowance);
        etRemarki4w = (EditText) rootView.findViewById(R.id.etRemarki4w);
        etLoci4w = (EditText) rootView.findViewById(R.id.etLoci4w);
        etOdoMtr = (EditText) rootView.findViewById(R.id.etOdoMtr);

        llVariant = (LinearLayout) rootView.findViewById(R.id.llVariant);
        tvVariant = (TextView) rootView.findViewById(R.id.tvVariant);
        ivSelectVariant = (ImageView) rootView.findViewById(R.id.ivSelectVariant);
        ivTickVariant = (ImageView) rootView.findViewById(R.id.ivTickVariant);

        etInsNamei4w.setFocusable(true);
        etInsNamei4w.setFocusableInTouchMode(true);

        etFeesAmount = (EditText) rootView.findViewById(R.id.etFeesAmount);


        // Listeners are wired only after every view field is bound, because they read those
        // fields. The payment mode watcher must exist before any code below sets tvPayModei4w.
        onClickLis();

        // Three stored string values decide how the form is filled: the saved step-two JSON, a
        // step detail flag, and the step position.
        String strJson = Util.getstringvaluefromkey(activity, "step2finalPI");
        String strStepDetail = Util.getstringvaluefromkey(getActivity(), "stepDetailPI");
        String strStep = Util.getstringvaluefromkey(getActivity(), "stepPlace");
        Log.i(TAG, strJson + " " + strStep);
        // Locally saved step data wins over a server fetch. It is restored only when its int_id
        // equals the current lead; otherwise the defaults are shown.
        if (!strJson.equals("")) {
            try {
                JSONObject jsonObject = new JSONObject(strJson);
                // Saved step data is restored only when it belongs to the current lead
                if (jsonObject.getString("int_id").equals(PIMainscreen.strLeadId)) {
                    jsonToText(jsonObject);
                } else {
                    setDefaultValues();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            // A server fetch is made when the step detail flag is "2" or the stored step is past
            // 1. Integer.parseInt is reached only when the flag is not "2". For example, stepPlace
            // "3" fetches, while "1" shows the lead defaults.
            if (strStepDetail.equals("2") || (Integer.parseInt(strStep) > 1)) {
                WebServicesCall.webCall(getActivity(),
                        getContext(),
                        jsonMakeforFields(),
                        "getPIValFields");
            } else {
                setDefaultValues();
            }
        }
        // The flag is reset to "1" after each load, so a "2" written elsewhere forces the fetch
        // for the next load only, unless it is written again.
        Util.setvalueAgainstKey(activity, "stepDetailPI", "1");

        PIMainscreen.boolMore = false;
    }

    /**
     * Fills the form from lead data in PIMainscreen statics and locks payment mode and the fee,
     * cash and conveyance fields to those values.
     */
    private void setDefaultValues() {
        etRegNoi4w.setText(PIMainscreen.strVehicleRegNo);
        etInsNamei4w.setText(PIMainscreen.strInsuredName);
        etInsMbi4w.setText(PIMainscreen.strInsuredMobile);
        // Setting the payment mode text fires the payment mode watcher at once. For codes other
        // than "1" it clears cash and conveyance; for "1" it sets both to "0". The amounts written
        // below must come after this line, or they would be wiped.
        tvPayModei4w.setText(UtilMethods.Companion.getPayModeText(PIMainscreen.strPaymentMode));
        ivTickPayModei4w.setVisibility(View.VISIBLE);
        ivPayModei4w.setVisibility(View.GONE);

        // Removing the row listener stops the payment mode from being changed on this screen.
        llPayModei4w.setOnClickListener(null);
        etFeesAmount.setEnabled(false);
        etCashToColi4w.setEnabled(false);
        etConveyanceAllowance.setEnabled(false);
        etFeesAmount.setText(PIMainscreen.strFeesAmount);
        etCashToColi4w.setText(PIMainscreen.strTotalAmountToBeCollected);
        etConveyanceAllowance.setText(PIMainscreen.strConveyanceAmount);

        // The inspection type label, arrow and tick are updated only when the stored code maps to
        // a non-empty value, so an unknown code leaves the picker unselected.
        String mInspType = UtilMethods.Companion.getInsTypeVal(PIMainscreen.strInspectType );

        if(!mInspType.equals("")) {
            UtilMethods.Companion.setLabel(mInspType, tvIspTypei4w, ivIspTypei4w, ivTickIspTypei4w);
        }
    }

    /**
     * Fills the form from a JSON object of step fields. optString returns "" for a missing key and
     * "null" for a JSON null, so the "null" checks skip nulls, while missing keys still overwrite
     * fields with empty text.
     */
    public void parseStaticData(JSONObject jsonObject) {
        try {
            Log.e(TAG, jsonObject.toString());
            etInsNamei4w.setText(jsonObject.optString("insured_name"));
            etInsAddri4w.setText(jsonObject.optString("insured_address"));
            etInsMbi4w.setText(jsonObject.optString("insured_mobile"));
            etRegNoi4w.setText(jsonObject.optString("cus_veh_regno"));

            // Payment mode "0" is treated like no value, and the existing text and icons are kept.
            if (!jsonObject.optString("payment_mode").equals("null") && (!jsonObject.optString("payment_mode").equals("0"))) {
                tvPayModei4w.setText(UtilMethods.Companion.getPayModeText(jsonObject.optString("payment_mode")));
                ivTickPayModei4w.setVisibility(View.VISIBLE);
                ivPayModei4w.setVisibility(View.GONE);
            }

            // Cash and conveyance are written after the payment mode text because that change
            // fires the watcher, which clears or zeroes both fields.
            if (!jsonObject.optString("cash_to_be_collected").equals("null")) {
                etCashToColi4w.setText(jsonObject.optString("cash_to_be_collected"));
            }

            if (!jsonObject.optString("inspect_type").equals("null")) {
                tvIspTypei4w.setText(UtilMethods.Companion.getInsTypeVal(jsonObject.optString("inspect_type")));
            }

            if(!jsonObject.optString("creator_remarks").equals("null")) {
                etRemarki4w.setText(jsonObject.optString("creator_remarks"));
            }

            if(!jsonObject.optString("inspect_location").equals("null")) {
                etLoci4w.setText(jsonObject.optString("inspect_location"));
            }

            // The block runs for any value other than the string "null", including an empty one.
            // Names for make, model and variant are looked up in the local master tables by id.
            // The ids are copied into PIMainscreen so jsonMake submits the same selection.
            if (!jsonObject.optString("manufact_mon_year").equals("null") || (jsonObject.optString("manufact_mon_year").equals(""))) {
                tvYOMi4w.setText(jsonObject.optString("manufact_mon_year"));
                dbAdapter.open();
                tvManufi4w.setText(dbAdapter.getMasterMakeBasedID(jsonObject.optString("make_id")));
                tvModeli4w.setText(dbAdapter.getMasterModelBasedID(jsonObject.optString("make_id"), jsonObject.optString("model_id")));
                tvVariant.setText(dbAdapter.getMasterVariantBasedID(jsonObject.optString("make_id"), jsonObject.optString("model_id"), jsonObject.optString("variant_id")));
                PIMainscreen.strInsMake = jsonObject.optString("make_id");
                PIMainscreen.strInsModel = jsonObject.optString("model_id");
                PIMainscreen.strInsVariant = jsonObject.optString("variant_id");
                dbAdapter.close();

            }
            if (!jsonObject.optString("cash_to_be_collected").equals("null")) {
                etCashToColi4w.setText(jsonObject.optString("cash_to_be_collected"));
            }

            if (!jsonObject.optString("cash_convenience").equals("null")) {
                etConveyanceAllowance.setText(jsonObject.optString("cash_convenience"));
            }
            if (!jsonObject.optString("extra_km").equals("null") && (!jsonObject.optString("extra_km").equals("0"))) {
                etEkmi4w.setText(jsonObject.optString("extra_km"));
            }

            // A final pass: if payment code "1" is selected, cash and conveyance are forced to "0"
            // and locked, overriding any amounts read above.
            if (UtilMethods.Companion.getPayModeCode(tvPayModei4w.getText().toString()).equals("1")) {
                etCashToColi4w.setEnabled(false);
                etConveyanceAllowance.setEnabled(false);
                etCashToColi4w.setText("0");
                etConveyanceAllowance.setText("0");
            }
        } catch (Exception e) {
            // Any failure only logs, leaving the form with whatever was filled before the
            // exception.
            Log.e(TAG, e.toString());
        }

    }

    public void onClickLis() {

        // Vehicle category, make, model and variant each start a lookup request. Year, inspection
        // type and color use fixed option lists from Util.
        llVehTypei4w.setOnClickListener(v -> {
            Util.setFocuseFalse(v);
            WebServicesCall.webCall(getActivity(),
                    getContext(),
                    jsonMakeforVehCat(),
                    "VIVehicleCategory");
        });


        llManufi4w.setOnClickListener(v -> {
            Util.setFocuseFalse(v);
            // The clicked row is stored for the static loadMake and loadModel/loadVariant calls
            // that build the picker.
            view = v;
            WebServicesCall.webCall(getActivity(),
                    getContext(),
                    jsonMakeforMake(),
                    "VIMake");
        });

        llModeli4w.setOnClickListener(v -> {
            Util.setFocuseFalse(v);
            // Model lookup requires a manufacturer, and the variant lookup below requires a model.
            // This checks only the displayed text, while the request itself sends the PIMainscreen
            // ids.
            if (!tvManufi4w.getText().toString().equals("")) {
                view = v;
                WebServicesCall.webCall(getActivity(),
                        getContext(),
                        jsonMakeforModel(),
                        "VIModel");
            } else {
                Util.alertMessage(activity, "Please SelectManufacturer");
            }
        });

        llYOMi4w.setOnClickListener(v -> {
            Util.setAlertDialogSearch(v, tvYOMi4w, ivYOMi4w, ivTickYOMi4w, context, activity, "Year of Manufacture", Util.getManufactYears);
        });

        llLoci4w.setOnClickListener(v -> {
        });

        llIspTypei4w.setOnClickListener(v -> {
            Util.setFocuseFalse(v);
            Util.setAlertDialogSearch(v, tvIspTypei4w, ivIspTypei4w, ivTickIspTypei4w, getContext(), getActivity(), "Inspection Type", Util.getInspType);
        });

        llColor.setOnClickListener(v -> {
            Util.setFocuseFalse(v);
            Util.setAlertDialogSearch(v, tvColor, ivSelectColor, ivTickColor, getContext(), getActivity(), "Select Color", Util.getColor);
        });

        llVariant.setOnClickListener(v -> {
            Util.setFocuseFalse(v);
            if (!tvModeli4w.getText().toString().equals("")) {
                view = v;
                WebServicesCall.webCall(getActivity(),
                        getContext(),
                        jsonMakeforVariant(),
                        "VIVariant");
            } else {
                Util.alertMessage(getActivity(), "Please Select Model");
            }
        });

        // Payment mode drives the two amount fields. Code "1" zeroes and locks cash and
        // conveyance, and any other code unlocks and empties them. Empty text is ignored, so
        // clearing the label leaves the amounts as they were.
        tvPayModei4w.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() != 0) {
                    if (UtilMethods.Companion.getPayModeCode(tvPayModei4w.getText().toString()).equals("1")) {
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

    /**
     * Builds the step-two submit payload with the same keys jsonToText reads back. Inspection type
     * and payment mode are converted from their displayed labels to codes. Make, model and variant
     * come from PIMainscreen ids, not from the text views. Fees come from
     * PIMainscreen.strFeesAmount, not from etFeesAmount.
     */
    public JSONObject jsonMake() {
        JSONObject obj = new JSONObject();
        try {
            obj.put("access_token", Util.getstringvaluefromkey(getActivity(), "accessToken"));
            obj.put("int_id", PIMainscreen.strLeadId);

            obj.put("insured_name", etInsNamei4w.getText().toString());
            obj.put("insured_address", etInsAddri4w.getText().toString());
            obj.put("insured_mobile", etInsMbi4w.getText().toString());
            obj.put("cus_veh_regno", etRegNoi4w.getText().toString());
            obj.put("engine_no", etEngineNoi4w.getText().toString());
            obj.put("chassis_no", etChassisNoi4w.getText().toString());
            obj.put("make_id", PIMainscreen.strInsMake);
            obj.put("model_id", PIMainscreen.strInsModel);
            obj.put("variant_id", PIMainscreen.strInsVariant);
            obj.put("manufact_mon_year", tvYOMi4w.getText().toString());
            obj.put("inspect_location", etLoci4w.getText().toString());
            obj.put("extra_km", etEkmi4w.getText().toString());
            obj.put("inspect_type", UtilMethods.Companion.getInsTypeCode(tvIspTypei4w.getText().toString()));
            obj.put("payment_mode", UtilMethods.Companion.getPayModeCode(tvPayModei4w.getText().toString()));
            obj.put("cash_to_be_collected", etCashToColi4w.getText().toString());
            obj.put("fees_amount", PIMainscreen.strFeesAmount);
            obj.put("cash_convenience", etConveyanceAllowance.getText().toString());
            obj.put("odo_mtr", etOdoMtr.getText().toString());
            obj.put("color", tvColor.getText().toString());


        } catch (JSONException e) {
            e.printStackTrace();
        }
        return obj;
    }

    /**
     * Each lookup request carries the access token. The make request adds veh_cat, the model
     * request also adds make_id, and the variant request adds model_id as well.
     */
    public JSONObject jsonMakeforVehCat() {
        JSONObject obj = new JSONObject();
        try {
            obj.put("access_token", Util.getstringvaluefromkey(getActivity(), "accessToken"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return obj;
    }

    public JSONObject jsonMakeforMake() {
        JSONObject obj = new JSONObject();
        try {
            obj.put("access_token", Util.getstringvaluefromkey(getActivity(), "accessToken"));
            obj.put("veh_cat", PIMainscreen.strVehCategoty);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return obj;
    }

    public JSONObject jsonMakeforModel() {
        JSONObject obj = new JSONObject();
        try {
            obj.put("access_token", Util.getstringvaluefromkey(getActivity(), "accessToken"));
            obj.put("make_id", PIMainscreen.strInsMake);
            obj.put("veh_cat", PIMainscreen.strVehCategoty);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return obj;
    }

    public JSONObject jsonMakeforVariant() {
        JSONObject obj = new JSONObject();
        try {
            obj.put("access_token", Util.getstringvaluefromkey(getActivity(), "accessToken"));
            obj.put("model_id", PIMainscreen.strInsModel);
            obj.put("make_id", PIMainscreen.strInsMake);
            obj.put("veh_cat", PIMainscreen.strVehCategoty);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return obj;
    }

    /**
     * Request body for location lookups, holding only the access token.
     */
    public JSONObject jsonMakeforLocation() {
        JSONObject obj = new JSONObject();
        try {
            obj.put("access_token", Util.getstringvaluefromkey(getActivity(), "accessToken"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return obj;
    }


    /**
     * Hands both arrays unchanged to Util.setAlertDialogSearchPI, together with the vehicle type
     * label and its arrow and tick icons. loadMake, loadModel and loadVariant below follow the
     * same pattern for their own views.
     */
    public static void loadVehCategory(String vehCategory[], String vehCatList[]) {

        Util.setAlertDialogSearchPI(view, tvVehTypei4w, ivVehTypei4w, ivTickVehTypei4w, context, activity, "Vehicle Category", vehCategory, vehCatList);
    }

    public static void loadMake(String make[], String makeList[]) {
        Util.setAlertDialogSearchPI(view, tvManufi4w, ivManufi4w, ivTickManufi4w, context, activity, "Make", make, makeList);
    }

    public static void loadModel(String model[], String modelList[]) {
        Util.setAlertDialogSearchPI(view, tvModeli4w, ivModeli4w, ivTickModeli4w, context, activity, "Model", model, modelList);
    }

    /**
     * Returns the model picker to its unselected look: empty text, arrow shown, tick hidden.
     * Submit is then blocked until a model is chosen again. clearVariant does the same for the
     * variant.
     */
    public static void clearModel() {
        tvModeli4w.setText("");
        ivModeli4w.setVisibility(View.VISIBLE);
        ivTickModeli4w.setVisibility(View.GONE);
    }

    public static void loadVariant(String variant[], String variantList[]) {
        Util.setAlertDialogSearchPI(view, tvVariant, ivSelectVariant, ivTickVariant, context, activity, "Variant", variant, variantList);
    }

    public static void clearVariant() {
        tvVariant.setText("");
        ivSelectVariant.setVisibility(View.VISIBLE);
        ivTickVariant.setVisibility(View.GONE);
    }


    /**
     * Shows a date picker that starts at today and cannot go past now. The OK handler sets
     * isoktorepo and then calls the listener itself with the picker's values. The listener writes
     * only the year to strDate and tvName, then swaps the arrow for the tick. For example, picking
     * 14 March 2020 shows "2020". Cancel clears the flag, so nothing is applied.
     */
    public static void setDate(Activity activity, TextView tvName, ImageView ivName, ImageView ivTickName) {
        myCalendar = Calendar.getInstance();
        final DatePickerDialog.OnDateSetListener date = (view, year, monthOfYear, dayOfMonth) -> {
            if (isoktorepo) {
                myCalendar.set(Calendar.YEAR, year);
                String strDate1 = String.valueOf(dayOfMonth);
                if (strDate1.length() == 1)
                    strDate1 = "0" + strDate1;
                String strMonth = String.valueOf(monthOfYear + 1);
                if (strDate1.length() == 1)
                    strMonth = "0" + strMonth;

                strDate = "" + year;
                tvName.setText(strDate);
                ivName.setVisibility(View.GONE);
                ivTickName.setVisibility(View.VISIBLE);
            }
            isoktorepo = false;
        };
        Calendar cal = Calendar.getInstance();
        int year = cal.get(Calendar.YEAR);
        int month = cal.get(Calendar.MONTH);
        int day = cal.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog datePickerDialog = new DatePickerDialog(activity, date, year, month, day);
        datePickerDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "Cancel", (dialogInterface, i1) -> {
            if (i1 == DialogInterface.BUTTON_NEGATIVE) {
                dialogInterface.cancel();
                isoktorepo = false;
            }
        });
        datePickerDialog.setButton(DialogInterface.BUTTON_POSITIVE, "OK", (dialog1, which) -> {
            if (which == DialogInterface.BUTTON_POSITIVE) {
                isoktorepo = true;
                DatePicker datePicker = datePickerDialog.getDatePicker();
                date.onDateSet(datePicker, datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
            }
        });
        datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
        // Not cancelable, so the dialog closes only through the Cancel or OK buttons.
        datePickerDialog.setCancelable(false);
        datePickerDialog.show();
    }

    /**
     * Needs fragmentM from initView. It replaces whatever is in R.id.frame with a new step-three
     * fragment, without adding to the back stack.
     */
    public static void loadNextStep() {
        ValuationStepThreeIns4w fragobj = new ValuationStepThreeIns4w();
        FragmentTransaction ft = fragmentM.beginTransaction();
        ft.replace(R.id.frame, fragobj);
        ft.commit();
    }

    /**
     * Request for the lead's saved step fields: the access token plus the current lead id.
     */
    public JSONObject jsonMakeforFields() {
        JSONObject obj = new JSONObject();
        try {
            obj.put("access_token", Util.getstringvaluefromkey(getActivity(), "accessToken"));
            obj.put("int_id", PIMainscreen.strLeadId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return obj;
    }


    /**
     * Restores the form from saved step JSON and copies its int_id into PIMainscreen.strLeadId.
     * The first pass uses optString. The second uses getString, which throws JSONException for a
     * missing key. The catch below then stops every later assignment, including the icon updates
     * at the end.
     */
    public static void jsonToText(JSONObject obj) {
        Log.i(TAG, obj.toString());
        PIMainscreen.strLeadId = obj.optString("int_id");
        etInsNamei4w.setText(obj.optString("insured_name"));
        etInsAddri4w.setText(obj.optString("insured_address"));
        etInsMbi4w.setText(obj.optString("insured_mobile"));
        etRegNoi4w.setText(obj.optString("cus_veh_regno"));
        etEngineNoi4w.setText(obj.optString("engine_no"));
        etChassisNoi4w.setText(obj.optString("chassis_no"));
        PIMainscreen.strInsMake = obj.optString("make_id");
        PIMainscreen.strInsModel = obj.optString("model_id");
        PIMainscreen.strInsVariant = obj.optString("variant_id");
        tvYOMi4w.setText(obj.optString("manufact_mon_year"));
        etLoci4w.setText(obj.optString("inspect_location"));

        try {
            if (!obj.getString("extra_km").equals("null") && (!obj.getString("extra_km").equals("0")))
                etEkmi4w.setText(obj.getString("extra_km"));

            // Setting the payment label fires the payment mode watcher, so the cash and conveyance
            // values are written after it.
            if (!obj.getString("payment_mode").equals("null") && (!obj.getString("payment_mode").equals("0"))) {
                tvPayModei4w.setText(UtilMethods.Companion.getPayModeText(obj.getString("payment_mode")));
                ivTickPayModei4w.setVisibility(View.VISIBLE);
                ivPayModei4w.setVisibility(View.GONE);
            }

            if (!obj.getString("cash_to_be_collected").equals("null"))
                etCashToColi4w.setText(obj.getString("cash_to_be_collected"));
            if (!obj.getString("inspect_type").equals("null"))
                tvIspTypei4w.setText(UtilMethods.Companion.getInsTypeVal(obj.getString("inspect_type")));
            if (!obj.getString("inspect_location").equals("null"))
                etLoci4w.setText(obj.getString("inspect_location"));


            // As in parseStaticData, this runs for anything but "null". Here the variant name is
            // looked up from the stored variant id alone, while make and model use their ids from
            // the object.
            if (!obj.getString("manufact_mon_year").equals("null") || (obj.getString("manufact_mon_year").equals(""))) {
                tvYOMi4w.setText(obj.getString("manufact_mon_year"));
                dbAdapter.open();
                tvManufi4w.setText(dbAdapter.getMasterMakeBasedID(obj.getString("make_id")));
                tvModeli4w.setText(dbAdapter.getMasterModelBasedID(obj.getString("make_id"), obj.getString("model_id")));
                tvVariant.setText(dbAdapter.getMasterVariantID(PIMainscreen.strInsVariant));
                PIMainscreen.strInsMake = obj.getString("make_id");
                PIMainscreen.strInsModel = obj.getString("model_id");
                dbAdapter.close();
            }
            if (!obj.getString("cash_to_be_collected").equals("null")) {
                etCashToColi4w.setText(obj.getString("cash_to_be_collected"));
            }

            if (!obj.getString("cash_convenience").equals("null")) {
                etConveyanceAllowance.setText(obj.getString("cash_convenience"));
            }

            // Fees are read only when the key exists, so a missing fees_amount does not abort the
            // restore, unlike the other keys.
            if (obj.has("fees_amount")) if (!obj.getString("fees_amount").equals("null")) {
                etFeesAmount.setText(obj.getString("fees_amount"));
            }
            // Fee, conveyance and cash fields are always locked after a restore, whatever the
            // payment mode is.
            etFeesAmount.setEnabled(false);
            etConveyanceAllowance.setEnabled(false);
            etCashToColi4w.setEnabled(false);

            if (!obj.getString("color").equals("null")) {
                tvColor.setText(obj.getString("color"));
            }
            if (!obj.getString("odo_mtr").equals("null")) {
                etOdoMtr.setText(obj.getString("odo_mtr"));
            }



            // Marks the manufacturer, model, variant, year, inspection type and color pickers as
            // chosen. Vehicle type and payment mode icons are not changed here.
            UtilMethods.Companion.setGoneStatus(ivManufi4w, ivModeli4w, ivSelectVariant, ivYOMi4w,
                    ivIspTypei4w, ivSelectColor);
            UtilMethods.Companion.setVisibleStatus(ivTickManufi4w, ivTickModeli4w, ivTickVariant, ivTickYOMi4w,
                    ivTickIspTypei4w, ivTickColor);
        } catch (Exception e) {
            Log.i("exception", e.getMessage());
        }
    }
}
