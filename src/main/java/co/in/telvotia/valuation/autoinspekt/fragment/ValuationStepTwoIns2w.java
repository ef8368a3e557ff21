/*
 * Runs the second step of a two-wheeler inspection form. It builds the screen and fills it from
 * saved JSON, from fields the server returns, or from lead defaults held in PIMainscreen's static
 * fields; on Next it validates the input and posts it as JSON. Widgets, activity, context and
 * fragment manager live in static fields that initView assigns, so static callbacks such as
 * loadMake, jsonToText and loadNext can reach them after a web call answers. onCreateView wires
 * the Next button, runs initView and then attaches the amount watchers. initView fills the form
 * first and only then attaches the picker listeners through onClickLis.
 */
package co.in.telvotia.valuation.autoinspekt.fragment;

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
 * Fragment for the insured and vehicle details page. Its text fields, labels, icons and context
 * are static, so a new instance overwrites what an earlier one assigned.
 */
public class ValuationStepTwoIns2w extends Fragment {

    Button btNexti2w;
    LinearLayout llVehTypei2w, llManufi2w, llModeli2w, llYOMi2w, llLoci2w, llIspTypei2w, llPayModei2w, llVariant, llRefNoi2w, llSelModei2w;
    /**
     * Static so the static fill and load methods can write to them; initView reassigns them from
     * the newly inflated layout.
     */
    static EditText etInsNamei2w, etInsAddri2w, etInsMbi2w, etRegNoi2w, etEngineNoi2w, etChassisNoi2w,
            etEkmi2w, etCashToColi2w, etRemarki2w, etLoci2w, etConveyanceAllowance, etOdoMtr, etFeesAmount;
    /**
     * Local database that jsonToText uses to turn saved make, model and variant ids back into
     * display names.
     */
    public static AISQLLiteAdapter dbAdapter;
    static Resources res;
    static TextView tvVehTypei2w, tvManufi2w, tvModeli2w, tvYOMi2w, tvLoci2w, tvIspTypei2w, tvPayModei2w, tvRefNoi2w, tvVariant, tvSelModei2w;
    static Activity activity;
    static Context context;
    /**
     * Set in initView; loadNext uses it to swap in the third step.
     */
    public static FragmentManager fragmentM;
    static ImageView ivVehTypei2w, ivManufi2w, ivModeli2w, ivYOMi2w, ivLoci2w, ivIspTypei2w, ivPayModei2w, ivRefNoi2w, ivSelModei2w,
            ivTickVehTypei2w, ivTickManufi2w, ivTickModeli2w, ivTickYOMi2w, ivTickLoci2w, ivTickIspTypei2w, ivTickPayModei2w, ivTickRefNoi2w
            ,ivTickSelModei2w, ivVariant, ivTickVariant;
    /**
     * strDate receives only the picked year in setDate.
     */
    public static String strDate = "", strVehiSubCate = "";
    /**
     * Last clicked picker row, stored by the make, model and variant handlers and passed to the
     * search dialogs by the load methods.
     */
    static View view;
    static Calendar myCalendar;
    static EditText cvRCforcabinandframe, cvRCforchassiscondition;
    /**
     * Gate for setDate's listener: only the OK button sets it to true, so the date is written just
     * on that path, and every listener call resets it to false.
     */
    public static boolean isoktorepo;
    static int cabinvalue;
    public static String TAG = ValuationStepTwoIns2w.class.getSimpleName();

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.i(TAG, "onCreateView");
        // Records this fragment as the current one in the main screen's shared field.
        Mainscreen.currFragName=this.getClass().getSimpleName();
        View v = inflater.inflate(R.layout.valuation_step_two_ins_2w, container, false);
        btNexti2w = (Button) v.findViewById(R.id.btNexti2w);
        // Next first checks that the required fields are filled, then checks their format in a
        // fixed order. It shows one alert for the first failure and submits only when all checks
        // pass.
        btNexti2w.setOnClickListener(view -> {
            String regno = etRegNoi2w.getText().toString();
            String engno = etEngineNoi2w.getText().toString();
            String chassisno = etChassisNoi2w.getText().toString();
            String mobileno = etInsMbi2w.getText().toString();
            String odometer = etOdoMtr.getText().toString();

            // Thirteen fields must be non-empty here. Year of manufacture, pay mode, cash,
            // conveyance and remark are not checked, though the else branch below still reddens
            // their hints when they are empty.
            if (!etInsNamei2w.getText().toString().equals("") && !etInsAddri2w.getText().toString().equals("") &&
                    !etInsMbi2w.getText().toString().equals("") && !etRegNoi2w.getText().toString().equals("") &&
                    !engno.equals("") && !chassisno.equals("") && !tvManufi2w.getText().toString().equals("") &&
                    !tvModeli2w.getText().toString().equals("") && !tvVariant.getText().toString().equals("") &&
                 !etLoci2w.getText().toString().equals("") && !odometer.equals("") && !etEkmi2w.getText().toString().equals("") &&
                    !tvIspTypei2w.getText().toString().equals("")) {

                // Format checks run only after the emptiness check, so each alert refers to a
                // filled value.
                if(!UtilsAI.Companion.isValidMobileNumber(mobileno)){
                    Util.alertMessage(activity, "Please enter correct mobile no");
                }
                else if(!UtilsAI.Companion.isValidRegNumberPI(regno)){
                    Util.alertMessage(activity, "Please enter correct registration number. Ex:TN70SS5469, AF000, NA000 ");

                }
                else if(engno.length()<7){
                    Util.alertMessage(activity, "Please enter correct engine no(min is 7 char)");

                }
                else if(chassisno.length()<7){
                    Util.alertMessage(activity, "Please enter correct chassis no(min is 7 char)");

                }
                else {

                    // odo becomes Integer.MAX_VALUE when the text does not parse as an int, so it is rejected.
                    int odo=0;
                    try {
                        odo=Integer.parseInt(odometer);
                    }catch (Exception e){
                        odo=Integer.MAX_VALUE;
                        Log.i(TAG, "onCreateView: ");
                    }
                    // Example: 500000 passes. 500001, or text such as 12a that maps to
                    // Integer.MAX_VALUE, turns the text red and blocks the submit.
                    if(odo>500000){
                        etOdoMtr.setTextColor(Color.RED);
                        Util.alertMessage(activity, "Odometer reading should be below 500000");
                    }else {
                        try {
                            // The user type read from stored preferences chooses between the two
                            // submit routes.
                            String strUserType = Util.getstringvaluefromkey(getActivity(), "usertype");
                            if(UtilMethods.Companion.proceedWithNewFlow(strUserType)){
                                // The new flow sends the same payload with int_id put again from
                                // the current lead id and passes a new step-three fragment with
                                // the request. The old flow posts under PIStep2 without a
                                // fragment.
                                WebServicesCall.webCallNewFlow(getActivity(), getContext(), jsonMake().put("int_id", PIMainscreen.strLeadId), "PIStep2", new ValuationStepThreeIns2w());
                            }else {
                                WebServicesCall.webCall(getActivity(), getContext(), jsonMake(), "PIStep2");
                            }
                        } catch (Exception e) {
                            Log.i(TAG, "onClick: ");
                        }
                        Util.isConnectingToInternet(activity);
                    }
                }
            } else {
                // Each empty field gets a red hint so the user can see what is missing before the
                // general alert.
                if (etInsNamei2w.getText().toString().equals(""))
                    etInsNamei2w.setHintTextColor(getResources().getColor(R.color.red));
                if (etInsAddri2w.getText().toString().equals(""))
                    etInsAddri2w.setHintTextColor(getResources().getColor(R.color.red));
                if (etInsMbi2w.getText().toString().equals(""))
                    etInsMbi2w.setHintTextColor(getResources().getColor(R.color.red));
                if (etRegNoi2w.getText().toString().equals(""))
                    etRegNoi2w.setHintTextColor(getResources().getColor(R.color.red));
                if (etEngineNoi2w.getText().toString().equals(""))
                    etEngineNoi2w.setHintTextColor(getResources().getColor(R.color.red));
                if (etChassisNoi2w.getText().toString().equals(""))
                    etChassisNoi2w.setHintTextColor(getResources().getColor(R.color.red));
                if (tvManufi2w.getText().toString().equals(""))
                    tvManufi2w.setHintTextColor(getResources().getColor(R.color.red));
                if (tvModeli2w.getText().toString().equals(""))
                    tvModeli2w.setHintTextColor(getResources().getColor(R.color.red));
                if (tvVariant.getText().toString().equals(""))
                    tvVariant.setHintTextColor(getResources().getColor(R.color.red));
                if (tvYOMi2w.getText().toString().equals(""))
                    tvYOMi2w.setHintTextColor(getResources().getColor(R.color.red));
                if (etLoci2w.getText().toString().equals(""))
                    etLoci2w.setHintTextColor(getResources().getColor(R.color.red));
                if (etOdoMtr.getText().toString().equals(""))
                    etOdoMtr.setHintTextColor(getResources().getColor(R.color.red));
                if (etEkmi2w.getText().toString().equals(""))
                    etEkmi2w.setHintTextColor(getResources().getColor(R.color.red));
                if (tvIspTypei2w.getText().toString().equals(""))
                    tvIspTypei2w.setHintTextColor(getResources().getColor(R.color.red));
                if (tvPayModei2w.getText().toString().equals(""))
                    tvPayModei2w.setHintTextColor(getResources().getColor(R.color.red));
                if (etCashToColi2w.getText().toString().equals(""))
                    etCashToColi2w.setHintTextColor(getResources().getColor(R.color.red));
                if (etConveyanceAllowance.getText().toString().equals(""))
                    etConveyanceAllowance.setHintTextColor(getResources().getColor(R.color.red));
                if (etRemarki2w.getText().toString().equals(""))
                    etRemarki2w.setHintTextColor(getResources().getColor(R.color.red));
                Util.alertMessage(activity, "Please enter all fields");
            }
        });
        // initView must run before the watchers below, since it assigns etEkmi2w and
        // etCashToColi2w; the watchers then attach to this layout's views and not to those of an
        // earlier instance.
        initView(v);
        etEkmi2w.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Example: with 50 in the field, typing 1 gives 501, which is at least 501, so an
                // alert shows and the text goes back to 50. The setText call fires this watcher
                // again, but 50 passes.
                if (s.length() != 0) {
                    // Extra km must stay at or below 500; drop the last typed character otherwise
                    if (Integer.parseInt(etEkmi2w.getText().toString()) >= 501) {
                        Util.alertMessage(activity, "Please enter a value between 0 and 500");
                        String stretMonthi = etEkmi2w.getText().toString().substring(0,
                                etEkmi2w.getText().toString().length() - 1);
                        etEkmi2w.setText(stretMonthi);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        etCashToColi2w.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() != 0) {
                    // Cash to be collected must stay below 1000
                    String strspeed = etCashToColi2w.getText().toString();
                    int speed = 0;
                    // Text that fails to parse leaves speed at 0, so it is never trimmed. Example:
                    // 999 stays, while typing a 0 after 100 gives 1000, which alerts and trims
                    // back to 100.
                    try {
                        speed = Integer.parseInt(strspeed);
                    } catch (Exception e) {
                        Log.i(TAG, "onTextChanged: " + e.getMessage());
                    }

                    if (speed >= 1000) {
                        Util.alertMessage(activity, "Please enter a value between 0 and 999");
                        String stretMonthi = etCashToColi2w.getText().toString().substring(0,
                                etCashToColi2w.getText().toString().length() - 1);
                        etCashToColi2w.setText(stretMonthi);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        return v;
    }

    /**
     * Binds the layout's widgets into the static fields, fills the form from one of three sources,
     * and then attaches the picker listeners.
     */
    public void initView(View v) {
        // Manager, activity, context and resources are kept statically for the static load methods
        // and dialogs.
        fragmentM = getFragmentManager();
        activity = getActivity();
        context = getContext();
        res = getResources();
        dbAdapter = AISQLLiteAdapter.getInstance(context);

        llVehTypei2w = (LinearLayout) v.findViewById(R.id.llVehTypei2w);
        llManufi2w = (LinearLayout) v.findViewById(R.id.llManufi2w);
        llModeli2w = (LinearLayout) v.findViewById(R.id.llModeli2w);
        llYOMi2w = (LinearLayout) v.findViewById(R.id.llYOMi2w);
        llLoci2w = (LinearLayout) v.findViewById(R.id.llLoci2w);
        llIspTypei2w = (LinearLayout) v.findViewById(R.id.llIspTypei2w);
        llPayModei2w = (LinearLayout) v.findViewById(R.id.llPayModei2w);
        llVariant = (LinearLayout) v.findViewById(R.id.llVariant);

        tvVehTypei2w = (TextView) v.findViewById(R.id.tvVehTypei2w);
        tvManufi2w = (TextView) v.findViewById(R.id.tvManufi2w);
        tvModeli2w = (TextView) v.findViewById(R.id.tvModeli2w);
        tvYOMi2w = (TextView) v.findViewById(R.id.tvYOMi2w);
        tvIspTypei2w = (TextView) v.findViewById(R.id.tvIspTypei2w);
        tvPayModei2w = (TextView) v.findViewById(R.id.tvPayModei2w);
        tvVariant = (TextView) v.findViewById(R.id.tvVariant);

        ivVehTypei2w = (ImageView) v.findViewById(R.id.ivVehTypei2w);
        ivManufi2w = (ImageView) v.findViewById(R.id.ivManufi2w);
        ivModeli2w = (ImageView) v.findViewById(R.id.ivSelectModeli2w);
        ivYOMi2w = (ImageView) v.findViewById(R.id.ivSelectYOMi2w);
        ivLoci2w = (ImageView) v.findViewById(R.id.ivSelectLoci2w);
        ivIspTypei2w = (ImageView) v.findViewById(R.id.ivSelectIspTypei2w);
        ivPayModei2w = (ImageView) v.findViewById(R.id.ivSelectPayModei2w);

        ivTickVehTypei2w = (ImageView) v.findViewById(R.id.ivTickVehTypei2w);
        ivTickManufi2w = (ImageView) v.findViewById(R.id.ivTickManufi2w);
        ivTickModeli2w = (ImageView) v.findViewById(R.id.ivTickModeli2w);
        ivTickYOMi2w = (ImageView) v.findViewById(R.id.ivTickYOMi2w);
        ivTickLoci2w = (ImageView) v.findViewById(R.id.ivTickLoci2w);
        ivTickIspTypei2w = (ImageView) v.findViewById(R.id.ivTickIspTypei2w);
        ivTickPayModei2w = (ImageView) v.findViewById(R.id.ivTickPayModei2w);
        ivVariant = (ImageView) v.findViewById(R.id.ivSelectVariant);
        ivTickVariant = (ImageView) v.findViewById(R.id.ivTickVariant);

        etInsNamei2w = (EditText) v.findViewById(R.id.etInsNamei2w);
        etInsAddri2w = (EditText) v.findViewById(R.id.etInsAddri2w);
        etInsMbi2w = (EditText) v.findViewById(R.id.etInsMbi2w);
        etRegNoi2w = (EditText) v.findViewById(R.id.etRegNoi2w);
        etEngineNoi2w = (EditText) v.findViewById(R.id.etEngineNoi2w);
        etChassisNoi2w = (EditText) v.findViewById(R.id.etChassisNoi2w);
        etEkmi2w = (EditText) v.findViewById(R.id.etEkmi2w);
        etCashToColi2w = (EditText) v.findViewById(R.id.etCashToColi2w);
        etConveyanceAllowance = v.findViewById(R.id.etConveyanceAllowance);
        etRemarki2w = (EditText) v.findViewById(R.id.etRemarki2w);
        etLoci2w = (EditText) v.findViewById(R.id.etLoci2w);
        etOdoMtr = (EditText) v.findViewById(R.id.etOdoMtr);
        etFeesAmount = v.findViewById(R.id.etFeesAmount);

        // Stored JSON of an earlier step-two entry, plus step markers that are read before
        // stepDetailPI is overwritten below.
        String strDBJson=Util.getstringvaluefromkey(activity, "step2finalPI");
        String strStep2fin = Util.getstringvaluefromkey(getActivity(), "stepDetailPI");
        String strStep = Util.getstringvaluefromkey(getActivity(), "stepPlace");

        Log.i(TAG, "initView: "+PIMainscreen.strLeadReq);
        Log.i(TAG, "initView: "+PIMainscreen.strLeadId);
        Log.i(TAG, "initView: "+PIMainscreen.strLeadStep);
        // Saved JSON takes precedence over the server. When it belongs to another lead, the lead
        // defaults are used instead; a string that does not parse as JSON fills nothing.
        if(!strDBJson.equals("")) {
            try {
                JSONObject jsonObject = new JSONObject(strDBJson);
                // The ids match when the saved id is not empty and equals the current lead request
                // or lead id. A missing int_id throws, so nothing is filled.
                if(!jsonObject.getString("int_id").equals("") && (jsonObject.getString("int_id").equals(PIMainscreen.strLeadReq) || jsonObject.getString("int_id").equals(PIMainscreen.strLeadId))){
                    jsonToText(jsonObject);
                }else {
                    setDefaultValues();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }else if(strStep2fin.equals("2") || Integer.parseInt(strStep)>1){
            WebServicesCall.webCall(getActivity(), getContext(), jsonMakeforFields(),
                    "getPIValFields");
        }else {
            setDefaultValues();
        }

        // Written after the check above, so that check sees the value from before this visit.
        Util.setvalueAgainstKey(activity, "stepDetailPI", "1");
        // Listeners are attached after filling, so the pay mode text set by setDefaultValues or by
        // the jsonToText call above does not fire the pay-mode watcher, and the prefilled amounts
        // stay.
        onClickLis();
        try {
            // Only logs the lead ids, when no lead JSON is held or the device is offline.
            if(PIMainscreen.jsonObjectStatic == null || !Util.isConnectingToInternet(activity))
            {
                Log.i(TAG, "initView: " + PIMainscreen.strLeadId);
                Log.i(TAG, "initView: " + PIMainscreen.strLeadReq);
            }
        } catch (Exception e) {
            Log.e(TAG, e.toString());
        }
    }

    /**
     * Fills a fresh form from the lead data in PIMainscreen and locks payment. Pay mode shows its
     * tick, loses its arrow and click handling, and the fee, cash and conveyance fields are
     * disabled and hold the lead's amounts.
     */
    private void setDefaultValues() {
        Log.i(TAG, "setDefaultValues: "+PIMainscreen.strInsId);

        etRegNoi2w.setText(PIMainscreen.strVehicleRegNo);
        etInsNamei2w.setText(PIMainscreen.strInsuredName);
        etInsMbi2w.setText(PIMainscreen.strInsuredMobile);
        tvPayModei2w.setText(UtilMethods.Companion.getPayModeText(PIMainscreen.strPaymentMode));
        ivTickPayModei2w.setVisibility(View.VISIBLE);
        ivPayModei2w.setVisibility(View.GONE);
        llPayModei2w.setOnClickListener(null);

        etFeesAmount.setEnabled(false);
        etCashToColi2w.setEnabled(false);
        etConveyanceAllowance.setEnabled(false);
        etCashToColi2w.setText(PIMainscreen.strTotalAmountToBeCollected);
        etFeesAmount.setText(PIMainscreen.strFeesAmount);
        etConveyanceAllowance.setText(PIMainscreen.strConveyanceAmount);

        // Inspection type is set only when the lead's code maps to a non-empty label.
        String staType = UtilMethods.Companion.getInsTypeVal(PIMainscreen.strInspectType);
        if (!staType.equals("")) {
            UtilMethods.Companion.setLabel(staType, tvIspTypei2w, ivIspTypei2w, ivTickIspTypei2w);
        }
    }

    /**
     * Attaches click handlers that open search dialogs. Vehicle type, make, model and variant
     * first fetch their lists from the server, and the answers come back through the static load
     * methods.
     */
    public void onClickLis() {

        llVehTypei2w.setOnClickListener(v -> {
            Util.setFocuseFalse(v);
            WebServicesCall.webCall(getActivity(), getContext(), jsonMakeforVehCat(),
                    "VIVehicleCategory");
        });
        llManufi2w.setOnClickListener(v -> {
            Util.setFocuseFalse(v);
            view = v;
            // The make list request carries the lead's vehicle category.
            WebServicesCall.webCall(getActivity(), getContext(), jsonMakeforMake(), "VIMake");
        });
        llModeli2w.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Util.setFocuseFalse(v);
                // Model needs a manufacturer label first, since the request sends the chosen make
                // id.
                if (!tvManufi2w.getText().toString().equals("")) {
                    view = v;
                    WebServicesCall.webCall(getActivity(), getContext(), jsonMakeforModel(),
                            "VIModel");
                } else {
                    Util.alertMessage(activity, "Please SelectManufacturer");
                }
            }
        });
        llVariant.setOnClickListener(v -> {
            Util.setFocuseFalse(v);
            // Variant likewise needs a model label first.
            if (!tvModeli2w.getText().toString().equals("")) {
                view = v;
                WebServicesCall.webCall(getActivity(), getContext(), jsonMakeforVariant(),
                        "VIVariant");
            } else
                Util.alertMessage(activity, "Please Select Model");
        });
        llYOMi2w.setOnClickListener(view -> {
            // Year of manufacture uses a local list and makes no web call.
            Util.setAlertDialogSearch(view, tvYOMi2w, ivYOMi2w, ivTickYOMi2w, context, activity, "Year of Manufacture", Util.getManufactYears);

        });
        llLoci2w.setOnClickListener(view -> {

        });

        llIspTypei2w.setOnClickListener(view -> {
            Util.setFocuseFalse(view);
            Util.setAlertDialogSearch(view, tvIspTypei2w, ivIspTypei2w, ivTickIspTypei2w, context, getActivity(), "Inspection Type", Util.getInspType);
        });
        // Watcher on the pay-mode label. Code 1 sets cash and conveyance to 0 and disables them;
        // any other code enables them and clears them for entry. Empty text changes nothing.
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
                    if(UtilMethods.Companion.getPayModeCode(tvPayModei2w.getText().toString()).equals("1")){
                        etCashToColi2w.setEnabled(false);
                        etConveyanceAllowance.setEnabled(false);
                        etCashToColi2w.setText("0");
                        etConveyanceAllowance.setText("0");
                    }else {
                        etCashToColi2w.setEnabled(true);
                        etConveyanceAllowance.setEnabled(true);
                        etCashToColi2w.setText("");
                        etConveyanceAllowance.setText("");
                    }
                }
            }
        });
    }

    /**
     * Request for this lead's stored step-two fields, sent under getPIValFields.
     */
    public JSONObject jsonMakeforFields() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("access_token", Util.getstringvaluefromkey(getActivity(), "accessToken"));
            jsonObject.put("int_id", PIMainscreen.strLeadId);
            return jsonObject;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }
    /**
     * Payload for PIStep2. Make, model and variant go as the ids held in PIMainscreen, not the
     * labels shown. Inspection type and pay mode labels are mapped back to codes, and fees come
     * from PIMainscreen rather than from the fees field.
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
            jsonObject.put("make_id", PIMainscreen.strInsMake);
            jsonObject.put("model_id", PIMainscreen.strInsModel);
            jsonObject.put("variant_id", PIMainscreen.strInsVariant);
            jsonObject.put("manufact_mon_year", tvYOMi2w.getText().toString());
            jsonObject.put("inspect_location", etLoci2w.getText().toString());
            jsonObject.put("extra_km", etEkmi2w.getText().toString());
            jsonObject.put("inspect_type", UtilMethods.Companion.getInsTypeCode(tvIspTypei2w.getText().toString()));
            jsonObject.put("payment_mode", UtilMethods.Companion.getPayModeCode(tvPayModei2w.getText().toString()));
            jsonObject.put("cash_to_be_collected", etCashToColi2w.getText().toString());
            jsonObject.put("fees_amount", PIMainscreen.strFeesAmount);
            jsonObject.put("cash_convenience", etConveyanceAllowance.getText().toString());
            jsonObject.put("odo_mtr", etOdoMtr.getText().toString());
            return jsonObject;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    // Vehicle Category
    public JSONObject jsonMakeforVehCat() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("access_token", Util.getstringvaluefromkey(getActivity(), "accessToken"));
            return jsonObject;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    // Make
    public JSONObject jsonMakeforMake() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("access_token", Util.getstringvaluefromkey(getActivity(), "accessToken"));
            jsonObject.put("veh_cat", PIMainscreen.strVehCategoty);
            return jsonObject;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    // Model
    public JSONObject jsonMakeforModel() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("access_token", Util.getstringvaluefromkey(getActivity(), "accessToken"));
            jsonObject.put("make_id", PIMainscreen.strInsMake);
            jsonObject.put("veh_cat", PIMainscreen.strVehCategoty);
            return jsonObject;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    // Variant
    public JSONObject jsonMakeforVariant() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("access_token", Util.getstringvaluefromkey(getActivity(), "accessToken"));
            jsonObject.put("model_id", PIMainscreen.strInsModel);
            jsonObject.put("make_id", PIMainscreen.strInsMake);
            jsonObject.put("veh_cat", PIMainscreen.strVehCategoty);
            return jsonObject;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    // Location
    public JSONObject jsonMakeforLocation() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("access_token", Util.getstringvaluefromkey(getActivity(), "accessToken"));
            return jsonObject;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * Receives parallel name and code arrays and shows them in a search dialog bound to the
     * vehicle-type label and its arrow and tick icons.
     */
    public static void loadVehCategory(String[] strVehCat, String[] strVehCatCode) {
        Util.setAlertDialogSearchPI(view, tvVehTypei2w, ivVehTypei2w, ivTickVehTypei2w, context, activity, "Vehicle Category", strVehCat, strVehCatCode);
    }

    /**
     * Same pattern for make, model and variant, each bound to its own label and icons and to the
     * view stored by its click handler.
     */
    public static void loadMake(String[] strMake, String[] strMakeCode) {
        Util.setAlertDialogSearchPI(view, tvManufi2w, ivManufi2w, ivTickManufi2w, context, activity, "Make", strMake, strMakeCode);
    }

    public static void loadModel(String[] strModel, String[] strModelCode) {
        Util.setAlertDialogSearchPI(view, tvModeli2w, ivModeli2w, ivTickModeli2w, context, activity, "Model", strModel, strModelCode);
    }

    public static void loadVariant(String[] strVariant, String[] strVariantCode) {
        Util.setAlertDialogSearchPI(view, tvVariant, ivVariant, ivTickVariant, context, activity, "Variant", strVariant, strVariantCode);
    }

    /**
     * Shows a date picker limited to today that back cannot dismiss. OK writes only the chosen
     * year into tv and swaps the arrow icon ivs for the tick ivt.
     */
    public static void setDate(Activity activity, final TextView tv, final ImageView ivs, final ImageView ivt) {
        myCalendar = Calendar.getInstance();
        final DatePickerDialog.OnDateSetListener date1 = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                // Example: picking 5 March 2021 and pressing OK pads the day and month to 05 and
                // 03, but tv receives only 2021.
                if (isoktorepo) {
                    myCalendar.set(Calendar.YEAR, year);
                    String stDate = String.valueOf(dayOfMonth);
                    String stMont = String.valueOf(monthOfYear + 1);

                    if (stDate.length() == 1)
                        stDate = "0" + stDate;
                    if (stMont.length() == 1)
                        stMont = "0" + stMont;

                    strDate = year + "";
                    tv.setText(strDate);
                    ivs.setVisibility(View.GONE);
                    ivt.setVisibility(View.VISIBLE);
                }
                // Reset on every call, so a later call that does not come from OK writes nothing.
                isoktorepo = false;
            }
        };
        Calendar now = Calendar.getInstance();
        int year = now.get(Calendar.YEAR);
        int month = now.get(Calendar.MONTH);
        int day = now.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog datePickerDialog = new DatePickerDialog(activity, date1, year, month, day);
        datePickerDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "Cancel",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        if (which == DialogInterface.BUTTON_NEGATIVE) {
                            dialog.cancel();
                            isoktorepo = false;
                        }
                    }
                });
        datePickerDialog.setButton(DialogInterface.BUTTON_POSITIVE, "OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    // The flag is raised just before the listener is called by hand with the
                    // picker's current values.
                    isoktorepo = true;
                    DatePicker datePicker = datePickerDialog.getDatePicker();
                    date1.onDateSet(datePicker, datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
                }
            }
        });
        // The maximum date is the current time, so future dates cannot be picked.
        datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
        datePickerDialog.setCancelable(false);
        datePickerDialog.show();
    }

    /**
     * Replaces the content of R.id.frame with a new step-three fragment, using the manager that
     * initView stored.
     */
    public static void loadNext() {
        ValuationStepThreeIns2w fragmentD = new ValuationStepThreeIns2w();
        FragmentTransaction ft = fragmentM.beginTransaction();
        ft.replace(R.id.frame, fragmentD);
        ft.commit();
    }

    /**
     * Fills the form from a saved or server record. optString gives empty text for a missing key,
     * but getString throws for one; the catch then skips all later filling, including the ticks at
     * the end.
     */
    public static void jsonToText(JSONObject jsonObjectSer) {
        Log.i(TAG, jsonObjectSer.toString());
        try {
            // The record's int_id becomes the current lead id.
            PIMainscreen.strLeadId = jsonObjectSer.optString("int_id");
            etInsNamei2w.setText(jsonObjectSer.optString("insured_name"));
            etInsAddri2w.setText(jsonObjectSer.optString("insured_address"));
            etInsMbi2w.setText(jsonObjectSer.optString("insured_mobile"));
            etRegNoi2w.setText(jsonObjectSer.optString("cus_veh_regno"));
            etEngineNoi2w.setText(jsonObjectSer.optString("engine_no"));
            etChassisNoi2w.setText(jsonObjectSer.optString("chassis_no"));
            PIMainscreen.strInsMake = jsonObjectSer.optString("make_id");
            PIMainscreen.strInsModel = jsonObjectSer.optString("model_id");
            PIMainscreen.strInsVariant = jsonObjectSer.optString("variant_id");
            tvYOMi2w.setText(jsonObjectSer.optString("manufact_mon_year"));
            etLoci2w.setText(jsonObjectSer.optString("inspect_location"));


            // A JSON null reads back as the text null through getString, hence these checks. Extra
            // km and pay mode are also skipped when they are 0, which leaves those fields empty.
            if (!jsonObjectSer.getString("extra_km").equals("null") && !jsonObjectSer.getString("extra_km").equals("0"))
                etEkmi2w.setText(jsonObjectSer.getString("extra_km"));
            if (!jsonObjectSer.getString("payment_mode").equals("null") && !jsonObjectSer.getString("payment_mode").equals("0")) {
                tvPayModei2w.setText(UtilMethods.Companion.getPayModeText(jsonObjectSer.getString("payment_mode")));
                ivTickPayModei2w.setVisibility(View.VISIBLE);
                ivPayModei2w.setVisibility(View.GONE);
            }
            if (!jsonObjectSer.getString("inspect_type").equals("null"))
                tvIspTypei2w.setText(UtilMethods.Companion.getInsTypeVal(jsonObjectSer.getString("inspect_type")));
            if (!jsonObjectSer.getString("inspect_location").equals("null"))
                etLoci2w.setText(jsonObjectSer.getString("inspect_location"));
            if (!jsonObjectSer.getString("manufact_mon_year").equals("null") || jsonObjectSer.getString("manufact_mon_year").equals("")) {
                tvYOMi2w.setText(jsonObjectSer.getString("manufact_mon_year"));
            }

                // Names are looked up locally by id, and the ids are then stored again in
                // PIMainscreen so that later requests and jsonMake use them.
                dbAdapter.open();
                tvManufi2w.setText(dbAdapter.getMasterMakeBasedID(jsonObjectSer.getString("make_id")));
                tvModeli2w.setText(dbAdapter.getMasterModelBasedID(jsonObjectSer.getString("make_id"), jsonObjectSer.getString("model_id")));
                tvVariant.setText(dbAdapter.getMasterVariantID(PIMainscreen.strInsVariant));

                PIMainscreen.strInsMake = jsonObjectSer.getString("make_id");
                PIMainscreen.strInsModel = jsonObjectSer.getString("model_id");
                dbAdapter.close();
            // Amounts are set after the pay mode label, so when the pay-mode watcher is attached
            // they overwrite the values it set.
            if (!jsonObjectSer.getString("cash_to_be_collected").equals("null"))
                etCashToColi2w.setText(jsonObjectSer.getString("cash_to_be_collected"));
            if (!jsonObjectSer.getString("cash_convenience").equals("null"))
                etConveyanceAllowance.setText(jsonObjectSer.getString("cash_convenience"));
            if(jsonObjectSer.has("fees_amount") && !jsonObjectSer.getString("fees_amount").equals("null"))
                etFeesAmount.setText(jsonObjectSer.getString("fees_amount"));

            // The three amount fields end up disabled whatever pay mode was loaded.
            etFeesAmount.setEnabled(false);
            etConveyanceAllowance.setEnabled(false);
            etCashToColi2w.setEnabled(false);

            // A record without odo_mtr throws here, so the ticks below are not shown.
            etOdoMtr.setText(jsonObjectSer.getString("odo_mtr"));

            // Marks make, model, variant, year and inspection type as chosen by hiding their
            // arrows and showing their ticks.
            UtilMethods.Companion.setGoneStatus(ivManufi2w, ivModeli2w, ivVariant, ivYOMi2w, ivIspTypei2w);
            UtilMethods.Companion.setVisibleStatus(ivTickManufi2w, ivTickModeli2w, ivTickVariant, ivTickYOMi2w, ivTickIspTypei2w);

        } catch (Exception e) {
            Log.i("exception", e.getMessage());
        }
    }

    /**
     * Empties the model label and shows its arrow again in place of the tick.
     */
    public static void clearModel() {
        tvModeli2w.setText("");
        ivModeli2w.setVisibility(View.VISIBLE);
        ivTickModeli2w.setVisibility(View.GONE);
    }

    /**
     * Same reset for the variant label.
     */
    public static void clearVariant() {
        tvVariant.setText("");
        ivVariant.setVisibility(View.VISIBLE);
        ivTickVariant.setVisibility(View.GONE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.i(TAG, "onDestroy: ");
    }

}
