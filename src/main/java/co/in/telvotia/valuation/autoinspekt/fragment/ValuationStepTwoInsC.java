/*
 * Drives the second step of an inspection form, which collects the insured person's and the
 * vehicle's details and sends them to the server as the "PIStep2" request. On creation, initView
 * fills the fields from one of three sources: a saved JSON record of this step, a "getPIValFields"
 * server request, or the lead values held in PIMainscreen's static fields. Make, model and variant
 * pick-lists each need the previous choice and are loaded by web calls; the static load, clear,
 * jsonToText and loadNext methods act only on the static view references, so initView must have
 * run before any of them is called. Text watchers tie the payment mode to the cash fields and cap
 * extra kilometres at 500.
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
 * Views and state are held in static fields so the static methods can reach them without an
 * instance; each new onCreateView overwrites them with the latest views.
 */
public class ValuationStepTwoInsC extends Fragment {
    public static String TAG = ValuationStepTwoInsC.class.getSimpleName();
    LinearLayout llManufiC, llModeliC, llYOMiC, llLociC, llIspTypeiC, llPayModeiC, llVariant, llVehTypeiC, llSelModeiC, llRefNoiC;
    Button btNextiC;
    static Context context;
    static Resources res;
    /**
     * Row last clicked for make, model or variant, set just before each request and passed to the
     * list dialog by the matching load method; every load method receives whichever row was
     * clicked last.
     */
    static View view;

    /**
     * Filled in by initView and read by the static jsonToText, so they refer to the views of the
     * most recently created instance.
     */
    static EditText etInsNameiC, etInsAddriC, etInsMbiC, etRegNoiC, etEngineNoiC, etChassisNoiC, etEkmiC, etCashToColiC, etConveyanceAllowance, etRemarkiC, etLociC, etFeesAmount, etOdoMtr;
    static TextView tvVehTypeiC, tvManufiC, tvModeliC, tvYOMiC, tvSelModeiC, tvRefNoiC, tvLociC, tvIspTypeiC, tvPayModeiC, tvVariant;
    static ImageView ivVehTypeiC, ivManufiC, ivModeliC, ivYOMiC, ivRefNoiC, ivLociC, ivIspTypeiC, ivPayModeiC, ivSelectVariant;
    static ImageView ivTickVehTypeiC, ivTickManufiC, ivTickModeliC, ivTickYOMiC, ivTickSelModeiC, ivTickRefNoiC, ivTickLociC, ivTickIspTypeiC, ivTickPayModeiC, ivTickVariant;
    static Activity activity;
    /**
     * Set in initView and used by the static loadNext to swap in the next step.
     */
    public static FragmentManager fragmentM;
    static Calendar myCalendar;
    /**
     * After a confirmed pick in setDate this holds only the chosen year, such as "2019".
     */
    public static String strDate = "";
    /**
     * Shared adapter instance; jsonToText opens it before its master-table lookups and closes it
     * after them.
     */
    public static AISQLLiteAdapter sqliteAdapter;
    static int cabinvalue;
    public static String strVehiSubCate = "";
    /**
     * Set to true only by the OK button of setDate's dialog, so onDateSet writes a value only
     * after OK, and reset to false after every callback and on Cancel.
     */
    public static boolean isoktorepo;

    static EditText cvRCforcabinandframe, cvRCforchassiscondition;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.i(TAG, "onCreateView");
        Mainscreen.currFragName = this.getClass().getSimpleName();
        View rootView = inflater.inflate(R.layout.valuation_step_two_ins_c, container, false);
        initView(rootView);
        return rootView;
    }

    /**
     * Binds the views, registers the listeners and then picks where the initial values come from;
     * the listeners go first so the payment mode watcher already reacts when the fields are
     * filled.
     */
    public void initView(View rootView) {
        // All Initialization
        fragmentM = getFragmentManager();
        activity = getActivity();
        context = getContext();
        res = getResources();
        // Only the adapter instance is fetched here; jsonToText opens and closes it around each
        // use.
        sqliteAdapter = AISQLLiteAdapter.getInstance(context);

        llVehTypeiC = (LinearLayout) rootView.findViewById(R.id.llVehTypeiC);
        llManufiC = (LinearLayout) rootView.findViewById(R.id.llManufiC);
        llModeliC = (LinearLayout) rootView.findViewById(R.id.llModeliC);
        llYOMiC = (LinearLayout) rootView.findViewById(R.id.llYOMiC);
        llLociC = (LinearLayout) rootView.findViewById(R.id.llLociC);
        llIspTypeiC = (LinearLayout) rootView.findViewById(R.id.llIspTypeiC);
        llPayModeiC = (LinearLayout) rootView.findViewById(R.id.llPayModeiC);
        btNextiC = (Button) rootView.findViewById(R.id.btNextiC);

        tvVehTypeiC = (TextView) rootView.findViewById(R.id.tvVehTypeiC);
        tvManufiC = (TextView) rootView.findViewById(R.id.tvManufiC);
        tvModeliC = (TextView) rootView.findViewById(R.id.tvModeliC);
        tvYOMiC = (TextView) rootView.findViewById(R.id.tvYOMiC);
        tvIspTypeiC = (TextView) rootView.findViewById(R.id.tvIspTypeiC);
        tvPayModeiC = (TextView) rootView.findViewById(R.id.tvPayModeiC);

        ivVehTypeiC = (ImageView) rootView.findViewById(R.id.ivVehTypeiC);
        ivManufiC = (ImageView) rootView.findViewById(R.id.ivManufiC);
        ivModeliC = (ImageView) rootView.findViewById(R.id.ivSelectModeliC);
        ivYOMiC = (ImageView) rootView.findViewById(R.id.ivSelectYOMiC);
        ivLociC = (ImageView) rootView.findViewById(R.id.ivSelectLociC);
        ivIspTypeiC = (ImageView) rootView.findViewById(R.id.ivSelectIspTypeiC);
        ivPayModeiC = (ImageView) rootView.findViewById(R.id.ivSelectPayModeiC);

        ivTickVehTypeiC = (ImageView) rootView.findViewById(R.id.ivTickVehTypeiC);
        ivTickManufiC = (ImageView) rootView.findViewById(R.id.ivTickManufiC);
        ivTickModeliC = (ImageView) rootView.findViewById(R.id.ivTickModeliC);
        ivTickYOMiC = (ImageView) rootView.findViewById(R.id.ivTickYOMiC);
        ivTickLociC = (ImageView) rootView.findViewById(R.id.ivTickLociC);
        ivTickIspTypeiC = (ImageView) rootView.findViewById(R.id.ivTickIspTypeiC);
        ivTickPayModeiC = (ImageView) rootView.findViewById(R.id.ivTickPayModeiC);

        etInsNameiC = (EditText) rootView.findViewById(R.id.etInsNameiC);
        etInsAddriC = (EditText) rootView.findViewById(R.id.etInsAddriC);
        etInsMbiC = (EditText) rootView.findViewById(R.id.etInsMbiC);
        etRegNoiC = (EditText) rootView.findViewById(R.id.etRegNoiC);
        etEngineNoiC = (EditText) rootView.findViewById(R.id.etEngineNoiC);
        etChassisNoiC = (EditText) rootView.findViewById(R.id.etChassisNoiC);
        etEkmiC = (EditText) rootView.findViewById(R.id.etEkmiC);
        etCashToColiC = (EditText) rootView.findViewById(R.id.etCashToColiC);
        etConveyanceAllowance = (EditText) rootView.findViewById(R.id.etConveyanceAllowance);
        etRemarkiC = (EditText) rootView.findViewById(R.id.etRemarkiC);
        etLociC = (EditText) rootView.findViewById(R.id.etLociC);
        etOdoMtr = (EditText) rootView.findViewById(R.id.etOdoMtr);

        llVariant = (LinearLayout) rootView.findViewById(R.id.llVariant);
        tvVariant = (TextView) rootView.findViewById(R.id.tvVariant);
        ivSelectVariant = (ImageView) rootView.findViewById(R.id.ivSelectVariant);
        ivTickVariant = (ImageView) rootView.findViewById(R.id.ivTickVariant);
        etFeesAmount = (EditText) rootView.findViewById(R.id.etFeesAmount);

        // Registered before any field is filled so that setting the payment mode label runs its
        // watcher, and the amount fields set afterwards override what the watcher wrote.
        onClickLis();
        // "step2finalPI" holds this step's saved JSON, "stepPlace" is read as an integer step
        // number and "stepDetailPI" is compared with "2".
        String strJsonBack = Util.getstringvaluefromkey(activity, "step2finalPI");
        String strFrag = Util.getstringvaluefromkey(getActivity(), "stepPlace");
        String strStepPI = Util.getstringvaluefromkey(getActivity(), "stepDetailPI");
        Log.e(TAG, strJsonBack + " " + strFrag);
        Log.i(TAG, " " + PIMainscreen.strLeadId + " " + PIMainscreen.strLeadReq + " " + PIMainscreen.strLeadStep);
        // Order of choice: a saved record wins, then stepDetailPI equal to "2", then a stepPlace
        // above 1, and otherwise the lead defaults. Example: no saved record, stepDetailPI "1" and
        // stepPlace "3" lead to the getPIValFields request.
        if (!strJsonBack.equals("")) {
            try {
                JSONObject json = new JSONObject(strJsonBack);
                /*
                The Condition is for checking user click back button or user again select another lead **/
                String strJsonBackReqId = json.has("int_id") ? json.getString("int_id") : "";
                String strJsonBackLeadId = json.has("int_refno") ? json.getString("int_refno") : "";
                // The saved int_id must equal the lead id, or the saved int_refno the lead request.
                if ((!strJsonBackReqId.isEmpty() && strJsonBackReqId.equals(PIMainscreen.strLeadId))
                        || (!strJsonBackLeadId.isEmpty() && strJsonBackLeadId.equals(PIMainscreen.strLeadReq))) {
                    // jsonToText also writes this record back under "step2finalPI", so the stored
                    // copy matches what is shown.
                    jsonToText(json);
                } else {
                    setDefaultValues();
                }
            } catch (JSONException e) {
                // If the saved text cannot be parsed, neither jsonToText nor setDefaultValues
                // runs, and the fields keep their layout values.
                e.printStackTrace();
            }
        } else if (strStepPI.equals("2")) {
            WebServicesCall.webCall(this.getActivity(), getContext(), jsonMakeforFields(), "getPIValFields");
        } else {
            // Only reached with no saved record and stepDetailPI not "2"; stepPlace must hold an
            // integer string here, because parseInt throws on any other text.
            if (Integer.parseInt(strFrag) > 1) {
                WebServicesCall.webCall(this.getActivity(), getContext(), jsonMakeforFields(), "getPIValFields");
            } else {
                // set default Values
                setDefaultValues();
            }
        }
        // Runs after every branch, so on a later load the stepDetailPI fetch branch is taken only
        // if "2" has been stored again since this ran.
        Util.setvalueAgainstKey(activity, "stepDetailPI", "1");
    }

    /**
     * Fills the form from the lead held in PIMainscreen and locks the payment mode: its click
     * listener is removed, the arrow is hidden and the tick is shown.
     */
    private void setDefaultValues() {
        etRegNoiC.setText(PIMainscreen.strVehicleRegNo);
        etInsNameiC.setText(PIMainscreen.strInsuredName);
        etInsMbiC.setText(PIMainscreen.strInsuredMobile);

        // Setting this label runs the payment mode watcher, which writes "0" or "" into the cash
        // and conveyance fields; the setText calls below then replace those values with the lead's
        // amounts.
        tvPayModeiC.setText(UtilMethods.Companion.getPayModeText(PIMainscreen.strPaymentMode));
        ivTickPayModeiC.setVisibility(View.VISIBLE);
        ivPayModeiC.setVisibility(View.GONE);
        llPayModeiC.setOnClickListener(null);
        etFeesAmount.setEnabled(false);
        etCashToColiC.setEnabled(false);
        etConveyanceAllowance.setEnabled(false);
        etFeesAmount.setText(PIMainscreen.strFeesAmount);
        etCashToColiC.setText(PIMainscreen.strTotalAmountToBeCollected);
        etConveyanceAllowance.setText(PIMainscreen.strConveyanceAmount);

        // The label is applied only when the code maps to non-empty text; otherwise the inspection
        // type row keeps its unselected look.
        String strInsType = UtilMethods.Companion.getInsTypeVal(PIMainscreen.strInspectType);
        if (!strInsType.equals("")) {
            UtilMethods.Companion.setLabel(strInsType, tvIspTypeiC, ivIspTypeiC, ivTickIspTypeiC);
        }
    }

    /**
     * Wires the Next button, the two amount watchers and the pick-list rows. Make, model and
     * variant each refuse to open until the previous level has a value.
     */
    public void onClickLis() {
        // Thirteen fields must be non-empty to reach the format checks. Year, payment mode, cash,
        // conveyance and remark are not among them, so an empty one of these alone does not block
        // sending.
        btNextiC.setOnClickListener(v -> {
            String strOdo = etOdoMtr.getText().toString();
            String strEngNo = etEngineNoiC.getText().toString();
            String strChassisNo = etChassisNoiC.getText().toString();
            String strRegNo = etRegNoiC.getText().toString();
            String strIMobileNo = etInsMbiC.getText().toString();
            if (!etInsNameiC.getText().toString().equals("")
                    && !etInsAddriC.getText().toString().equals("")
                    && !strIMobileNo.equals("")
                    && !strRegNo.equals("")
                    && !tvVehTypeiC.getText().toString().equals("")
                    && !strChassisNo.equals("")
                    && !strEngNo.equals("")
                    && !tvManufiC.getText().toString().equals("")
                    && !tvModeliC.getText().toString().equals("")
                    && !etLociC.getText().toString().equals("")
                    && !etOdoMtr.getText().toString().equals("")
                    && !etEkmiC.getText().toString().equals("")
                    && !tvIspTypeiC.getText().toString().equals("")) {

                // Text that does not parse counts as above the odometer limit below, so "12a" is
                // rejected.
                int intOdo = 0;
                try {
                    intOdo = Integer.parseInt(strOdo);
                } catch (Exception e) {
                    Log.i(TAG, "onCreateView: ");
                    intOdo = Integer.MAX_VALUE;
                }
                // Checks run in this order and only the first failure is shown. Example: a valid
                // mobile, registration, engine and chassis number with odometer "600000" gives
                // only the odometer message.
                if (!UtilsAI.Companion.isValidMobileNumber(strIMobileNo)) {
                    Util.alertMessage(activity, "Please enter correct mobile no");
                } else if (!UtilsAI.Companion.isValidRegNumberPI(strRegNo)) {
                    Util.alertMessage(activity, "Please enter correct registration number. Ex:TN70SS5469, AF000, NA000 ");
                } else if (strEngNo.length() < 7) {
                    Util.alertMessage(activity, "Please enter correct engine no(min is 7 char)");
                } else if (strChassisNo.length() < 7) {
                    Util.alertMessage(activity, "Please enter correct chassis no(min is 7 char)");
                } else if (intOdo > 500000) {
                    Util.alertMessage(activity, "Odometer reading should be below 500000");
                } else {
                    try {
                        String SuserType = Util.getstringvaluefromkey(getActivity(), "usertype");
                        // The stored user type selects the request path: webCallNewFlow is also
                        // given the step three fragment, while webCall is not. The put replaces
                        // the int_id that jsonMake already wrote, with the same value.
                        if (UtilMethods.Companion.proceedWithNewFlow(SuserType)) {
                            JSONObject jsonSendValFields = jsonMake().put("int_id", PIMainscreen.strLeadId);
                            WebServicesCall.webCallNewFlow(getActivity(), getContext(), jsonSendValFields, "PIStep2", new ValuationStepThreeInsC());
                        } else {
                            WebServicesCall.webCall(getActivity(), getContext(), jsonMake(), "PIStep2");
                        }
                    } catch (Exception e) {
                        Log.i(TAG, "onClick: ");
                    }
                }
            } else {
                // Every field listed here that is empty gets a red hint, then a single alert is
                // shown; this list names more fields than the check above.
                if (etInsNameiC.getText().toString().equals("")) {
                    etInsNameiC.setHintTextColor(getResources().getColor(R.color.red));
                }
                if (etInsAddriC.getText().toString().equals("")) {
                    etInsAddriC.setHintTextColor(getResources().getColor(R.color.red));
                }
                if (etInsMbiC.getText().toString().equals("")) {
                    etInsMbiC.setHintTextColor(getResources().getColor(R.color.red));
                }
                if (etRegNoiC.getText().toString().equals("")) {
                    etRegNoiC.setHintTextColor(getResources().getColor(R.color.red));
                }
                if (etEngineNoiC.getText().toString().equals("")) {
                    etEngineNoiC.setHintTextColor(getResources().getColor(R.color.red));
                }
                if (etChassisNoiC.getText().toString().equals("")) {
                    etChassisNoiC.setHintTextColor(getResources().getColor(R.color.red));
                }
                if (tvManufiC.getText().toString().equals("")) {
                    tvManufiC.setHintTextColor(getResources().getColor(R.color.red));
                }
                if (tvModeliC.getText().toString().equals("")) {
                    tvModeliC.setHintTextColor(getResources().getColor(R.color.red));
                }
                if (tvYOMiC.getText().toString().equals("")) {
                    tvYOMiC.setHintTextColor(getResources().getColor(R.color.red));
                }
                if (etLociC.getText().toString().equals("")) {
                    etLociC.setHintTextColor(getResources().getColor(R.color.red));
                }
                if (etOdoMtr.getText().toString().equals("")) {
                    etOdoMtr.setHintTextColor(getResources().getColor(R.color.red));
                }
                if (etEkmiC.getText().toString().equals("")) {
                    etEkmiC.setHintTextColor(getResources().getColor(R.color.red));
                }
                if (tvIspTypeiC.getText().toString().equals("")) {
                    tvIspTypeiC.setHintTextColor(getResources().getColor(R.color.red));
                }
                if (tvPayModeiC.getText().toString().equals("")) {
                    tvPayModeiC.setHintTextColor(getResources().getColor(R.color.red));
                }
                if (etCashToColiC.getText().toString().equals("")) {
                    etCashToColiC.setHintTextColor(getResources().getColor(R.color.red));
                }
                if (etConveyanceAllowance.getText().toString().equals("")) {
                    etConveyanceAllowance.setHintTextColor(getResources().getColor(R.color.red));
                }
                if (etRemarkiC.getText().toString().equals("")) {
                    etRemarkiC.setHintTextColor(getResources().getColor(R.color.red));
                }

                Util.alertMessage(activity, "Please enter all fields");
            }
        });

        // Extra km is limited to 500; the last typed digit is dropped otherwise
        etEkmiC.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            // The whole field text is parsed, not just the new character, and the length test
            // stops empty text from reaching parseInt. Example: "50" followed by "1" gives 501, so
            // after the alert the last character is removed to give "50"; that setText runs this
            // method again with "50", which passes.
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() != 0) {
                    int ekm = Integer.parseInt(etEkmiC.getText().toString());
                    if (ekm >= 501) {
                        Util.alertMessage(activity, "Please enter a value between 0 and 500");
                        etEkmiC.setText(etEkmiC.getText().toString().substring(0, etEkmiC.getText().toString().length() - 1));
                    }
                }
            }
        });

        etCashToColiC.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });

        // Offers a fixed list of three category codes; jsonMakeforMake and jsonMakeforModel turn
        // the chosen code into the numeric veh_cat value.
        llVehTypeiC.setOnClickListener(v -> {
            Util.setFocuseFalse(v);
            String[] vehSubCat = {"CV", "FE", "CE"};
            Util.setAlertDialogSearch(v, tvVehTypeiC, ivVehTypeiC, ivTickVehTypeiC, getContext(), getActivity(), "CV Type", vehSubCat);
        });

        // The clicked row is kept in view so that loadMake can anchor its list dialog to it.
        llManufiC.setOnClickListener(v -> {
            Util.setFocuseFalse(v);
            if (!tvVehTypeiC.getText().toString().equals("")) {
                view = v;
                Log.e(TAG, jsonMakeforMake().optString("veh_cat"));
                Log.e(TAG, PIMainscreen.strCategory);
                WebServicesCall.webCall(getActivity(), getContext(), jsonMakeforMake(), "VIMake");
            } else {
                Util.alertMessage(activity, "Please Select Vehicle Type");
            }
        });

        // Needs a make label first; the request itself sends the make id held in
        // PIMainscreen.strInsMake.
        llModeliC.setOnClickListener(v -> {
            Util.setFocuseFalse(v);
            if (!tvManufiC.getText().toString().equals("")) {
                view = v;
                WebServicesCall.webCall(getActivity(), getContext(), jsonMakeforModel(), "VIModel");
            } else {
                Util.alertMessage(activity, "Please SelectManufacturer");
            }
        });

        // The year list comes from Util.getManufactYears and is shown as a local searchable
        // dialog, with no server request.
        llYOMiC.setOnClickListener(v -> Util.setAlertDialogSearch(v, tvYOMiC, ivYOMiC, ivTickYOMiC, context, activity, "Year of Manufacture", Util.getManufactYears));

        llLociC.setOnClickListener(v -> {
        });

        llIspTypeiC.setOnClickListener(v -> {
            Util.setFocuseFalse(v);
            Util.setAlertDialogSearch(v, tvIspTypeiC, ivIspTypeiC, ivTickIspTypeiC, getContext(), getActivity(), "Inspection Type", Util.getInspType);
        });
        // Needs a model label first; jsonMakeforVariant sends PIMainscreen.strVehCategoty rather
        // than the category code shown on this screen.
        llVariant.setOnClickListener(v -> {
            Util.setFocuseFalse(v);
            if (!tvModeliC.getText().toString().equals("")) {
                view = v;
                WebServicesCall.webCall(getActivity(), getContext(), jsonMakeforVariant(), "VIVariant");
            } else {
                Util.alertMessage(getActivity(), "Please Select Model");
            }
        });

        // Payment code "1" locks both cash fields at "0"; any other code unlocks and empties them.
        // Empty label text is skipped, so clearing the label leaves the amounts as they are.
        tvPayModeiC.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() != 0) {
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

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
        });
    }


    /**
     * Builds the PIStep2 payload from the fields. Make, model and variant are sent as the ids held
     * in PIMainscreen, not as the label text. Inspection type and payment mode labels are turned
     * back into codes, and fees_amount comes from PIMainscreen rather than etFeesAmount. A
     * JSONException is only logged, and the object is returned as filled so far.
     */
    public JSONObject jsonMake() {
        JSONObject jsonSend = new JSONObject();
        try {
            jsonSend.put("access_token", Util.getstringvaluefromkey(getActivity(), "accessToken"));
            jsonSend.put("int_id", PIMainscreen.strLeadId);
            jsonSend.put("insured_name", etInsNameiC.getText().toString());
            jsonSend.put("insured_address", etInsAddriC.getText().toString());
            jsonSend.put("insured_mobile", etInsMbiC.getText().toString());
            jsonSend.put("cus_veh_regno", etRegNoiC.getText().toString());
            jsonSend.put("engine_no", etEngineNoiC.getText().toString());
            jsonSend.put("chassis_no", etChassisNoiC.getText().toString());
            jsonSend.put("make_id", PIMainscreen.strInsMake);
            jsonSend.put("model_id", PIMainscreen.strInsModel);
            jsonSend.put("variant_id", PIMainscreen.strInsVariant);
            jsonSend.put("manufact_mon_year", tvYOMiC.getText().toString());
            jsonSend.put("inspect_location", etLociC.getText().toString());
            jsonSend.put("extra_km", etEkmiC.getText().toString());
            jsonSend.put("inspect_type", UtilMethods.Companion.getInsTypeCode(tvIspTypeiC.getText().toString()));
            jsonSend.put("payment_mode", UtilMethods.Companion.getPayModeCode(tvPayModeiC.getText().toString()));
            jsonSend.put("cash_to_be_collected", etCashToColiC.getText().toString());
            jsonSend.put("fees_amount", PIMainscreen.strFeesAmount);
            jsonSend.put("cash_convenience", etConveyanceAllowance.getText().toString());
            jsonSend.put("odo_mtr", etOdoMtr.getText().toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonSend;
    }

    /**
     * Carries only the stored access token.
     */
    public JSONObject jsonMakeforVehCat() {
        JSONObject jsonSend = new JSONObject();
        try {
            jsonSend.put("access_token", Util.getstringvaluefromkey(getActivity(), "accessToken"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonSend;
    }

    /**
     * Maps the vehicle type label to veh_cat by text replacement: "CV" becomes "4", "FE" becomes
     * "5" and "CE" becomes "6". An empty label gives "".
     */
    public JSONObject jsonMakeforMake() {
        JSONObject jsonSend = new JSONObject();
        String strType = "";
        String strVeh = tvVehTypeiC.getText().toString();
        strType = strVeh.replace("CV", "4").replace("FE", "5").replace("CE", "6");
        try {
            jsonSend.put("access_token", Util.getstringvaluefromkey(getActivity(), "accessToken"));
            jsonSend.put("veh_cat", strType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonSend;
    }

    /**
     * Uses the same category mapping as jsonMakeforMake and adds the make id held in PIMainscreen.
     */
    public JSONObject jsonMakeforModel() {
        JSONObject jsonSend = new JSONObject();
        String strType = "";
        String strVeh = tvVehTypeiC.getText().toString();
        strType = strVeh.replace("CV", "4").replace("FE", "5").replace("CE", "6");
        try {
            jsonSend.put("access_token", Util.getstringvaluefromkey(getActivity(), "accessToken"));
            jsonSend.put("make_id", PIMainscreen.strInsMake);
            jsonSend.put("veh_cat", strType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonSend;
    }

    public JSONObject jsonMakeforLocation() {
        JSONObject jsonSend = new JSONObject();
        try {
            jsonSend.put("access_token", Util.getstringvaluefromkey(getActivity(), "accessToken"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonSend;
    }

    /**
     * Sends the model and make ids and the category held in PIMainscreen; nothing is read from
     * this screen's views.
     */
    public JSONObject jsonMakeforVariant() {
        JSONObject jsonSend = new JSONObject();
        try {
            jsonSend.put("access_token", Util.getstringvaluefromkey(getActivity(), "accessToken"));
            jsonSend.put("model_id", PIMainscreen.strInsModel);
            jsonSend.put("make_id", PIMainscreen.strInsMake);
            jsonSend.put("veh_cat", PIMainscreen.strVehCategoty);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonSend;
    }

    /**
     * Each load method opens the PI searchable list for one row, passing the display names with
     * their matching codes, and uses the shared view as the clicked row.
     */
    public static void loadVehCategory(String[] strResponse, String[] strResponseCode) {
        Util.setAlertDialogSearchPI(view, tvVehTypeiC, ivVehTypeiC, ivTickVehTypeiC, context, activity, "Vehicle Category", strResponse, strResponseCode);
    }

    public static void loadMake(String[] strResponse, String[] strResponseCode) {
        Util.setAlertDialogSearchPI(view, tvManufiC, ivManufiC, ivTickManufiC, context, activity, "Make", strResponse, strResponseCode);
    }

    public static void loadModel(String[] strResponse, String[] strResponseCode) {
        Util.setAlertDialogSearchPI(view, tvModeliC, ivModeliC, ivTickModeliC, context, activity, "Model", strResponse, strResponseCode);
    }

    public static void loadVariant(String[] strResponse, String[] strResponseCode) {
        Util.setAlertDialogSearchPI(view, tvVariant, ivSelectVariant, ivTickVariant, context, activity, "Variant", strResponse, strResponseCode);

    }

    /**
     * Returns the make row to its unselected state through UtilMethods.resetLabel.
     */
    public static void clearMake() {
        UtilMethods.Companion.resetLabel(tvManufiC, ivManufiC, ivTickManufiC);
    }

    /**
     * Empties the model label, restores its "Select" hint and swaps the tick back to the arrow;
     * clearVariant does the same for the variant row.
     */
    public static void clearModel() {
        tvModeliC.setText("");
        tvModeliC.setHint("Select");
        ivModeliC.setVisibility(View.VISIBLE);
        ivTickModeliC.setVisibility(View.GONE);
    }

    public static void clearVariant() {
        tvVariant.setText("");
        tvVariant.setHint("Select");
        ivSelectVariant.setVisibility(View.VISIBLE);
        ivTickVariant.setVisibility(View.GONE);
    }

    /**
     * Opens a date picker that cannot be dismissed by tapping outside, set to today and limited to
     * dates up to now; on OK it writes only the chosen year into tv_name and swaps iv_name for the
     * tick.
     */
    public static void setDate(Activity activity, final TextView tv_name, final ImageView iv_name, final ImageView Checkiv_name) {
        myCalendar = Calendar.getInstance();
        DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int day) {


                if (isoktorepo) {
                    // Only the year field of myCalendar is set here. Example: picking 15 March
                    // 2019 shows "2019".
                    myCalendar.set(Calendar.YEAR, year);
                    String strDay = String.valueOf(day);
                    if (strDay.length() == 1)
                        strDay = "0" + strDay;
                    String strMonth = String.valueOf(month + 1);
                    if (strDay.length() == 1)
                        strMonth = "0" + strMonth;

                    strDate = year + "";
                    tv_name.setText(strDate);
                    iv_name.setVisibility(View.GONE);
                    Checkiv_name.setVisibility(View.VISIBLE);
                }
                // Cleared after every callback so that a call that does not come through OK writes
                // nothing.
                isoktorepo = false;
            }
        };
        Calendar newCalendar = Calendar.getInstance();
        int mYear = newCalendar.get(Calendar.YEAR);
        int mMonth = newCalendar.get(Calendar.MONTH);
        int mDay = newCalendar.get(Calendar.DAY_OF_MONTH);

        // Starts at today's date; Calendar months are zero-based, matching what DatePickerDialog
        // expects.
        final DatePickerDialog dialog = new DatePickerDialog(activity, date, mYear, mMonth, mDay);
        dialog.setButton(DialogInterface.BUTTON_NEGATIVE, "Cancel", (DialogInterface dialog12, int which) -> {
            if (which == DialogInterface.BUTTON_NEGATIVE) {
                dialog12.cancel();
                isoktorepo = false;
            }
        });
        // The OK handler sets the flag and then calls onDateSet directly with the picker's current
        // values, so the write goes through the same guarded code.
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, "OK", (DialogInterface dialog1, int which) -> {
            if (which == DialogInterface.BUTTON_POSITIVE) {
                isoktorepo = true;
                DatePicker datePicker = dialog.getDatePicker();
                date.onDateSet(datePicker, datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
            }
        });
        dialog.getDatePicker().setMaxDate(System.currentTimeMillis());
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * Puts a new step three fragment into R.id.frame using the manager saved by the last initView.
     * No addToBackStack call is made, so this replacement is not recorded on the back stack.
     */
    public static void loadNext() {
        Fragment fragment = new ValuationStepThreeInsC();
        FragmentTransaction transaction = fragmentM.beginTransaction();
        transaction.replace(R.id.frame, fragment);
        transaction.commit();
    }

    /**
     * Request for the step's saved fields: the access token plus the current lead id.
     */
    public JSONObject jsonMakeforFields() {
        JSONObject jsonSend = new JSONObject();
        try {
            jsonSend.put("access_token", Util.getstringvaluefromkey(getActivity(), "accessToken"));
            jsonSend.put("int_id", PIMainscreen.strLeadId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonSend;
    }

    /**
     * Restores the form from a step record and first stores it under "step2finalPI". The payment
     * mode is set before the cash amounts, so the watcher's reset is overwritten. The text "null",
     * and "0" for extra_km and payment_mode, count as unset. getString throws on a missing key;
     * the catch at the end then skips every field after it, including the locks and the ticks.
     */
    public static void jsonToText(JSONObject json) {
        Util.setvalueAgainstKey(activity, "step2finalPI", json.toString());
        Log.i(TAG, json.toString());
        PIMainscreen.strLeadId = json.optString("int_id");
        etInsNameiC.setText(json.optString("insured_name"));
        etInsAddriC.setText(json.optString("insured_address"));
        etInsMbiC.setText(json.optString("insured_mobile"));
        etRegNoiC.setText(json.optString("cus_veh_regno"));
        etEngineNoiC.setText(json.optString("engine_no"));
        etChassisNoiC.setText(json.optString("chassis_no"));
        PIMainscreen.strInsMake = json.optString("make_id");
        PIMainscreen.strInsModel = json.optString("model_id");
        PIMainscreen.strInsVariant = json.optString("variant_id");
        tvYOMiC.setText(json.optString("manufact_mon_year"));
        etLociC.setText(json.optString("inspect_location"));
        try {
            // Stays empty when the stored value is "0" or "null", so the hint is shown instead.
            if (!json.getString("extra_km").equals("null") && !json.getString("extra_km").equals("0")) {
                etEkmiC.setText(json.getString("extra_km"));
            }
            if (!json.getString("payment_mode").equals("null") && !json.getString("payment_mode").equals("0")) {
                tvPayModeiC.setText(UtilMethods.Companion.getPayModeText(json.getString("payment_mode")));
                ivTickPayModeiC.setVisibility(View.VISIBLE);
                ivPayModeiC.setVisibility(View.GONE);
            }

            if (!json.getString("cash_to_be_collected").equals("null")) {
                etCashToColiC.setText(json.getString("cash_to_be_collected"));
            }
            if (!json.getString("inspect_type").equals("null")) {
                tvIspTypeiC.setText(UtilMethods.Companion.getInsTypeVal(json.getString("inspect_type")));
            }
            if (!json.getString("inspect_location").equals("null")) {
                etLociC.setText(json.getString("inspect_location"));
            }
            //load MMY details on individual field
            if (!json.getString("manufact_mon_year").equals("null") || json.getString("manufact_mon_year").equals("")) {
                tvYOMiC.setText(json.getString("manufact_mon_year"));
                sqliteAdapter.open();
                tvManufiC.setText(sqliteAdapter.getMasterMakeBasedID(json.getString("make_id")));
                tvModeliC.setText(sqliteAdapter.getMasterModelBasedID(json.getString("make_id"), json.getString("model_id")));
                tvVariant.setText(sqliteAdapter.getMasterVariantID(PIMainscreen.strInsVariant));
                PIMainscreen.strInsMake = json.getString("make_id");
                PIMainscreen.strInsModel = json.getString("model_id");
                sqliteAdapter.close();
            }
            if (!json.getString("cash_to_be_collected").equals("null")) {
                etCashToColiC.setText(json.getString("cash_to_be_collected"));
            }
            if (!json.getString("cash_convenience").equals("null")) {
                etConveyanceAllowance.setText(json.getString("cash_convenience"));
            }
            if (json.has("fees_amount")) {
                if (!json.getString("fees_amount").equals("null")) {
                    etFeesAmount.setText(json.getString("fees_amount"));
                }
            }
            // The amount fields end up locked whatever payment mode was restored, which overrides
            // the watcher's unlocking.
            etFeesAmount.setEnabled(false);
            etConveyanceAllowance.setEnabled(false);
            etCashToColiC.setEnabled(false);
            etOdoMtr.setText(json.getString("odo_mtr"));

            // Marks inspection type, make, model, variant and year as chosen: their ticks are
            // shown and their arrows hidden.
            UtilMethods.Companion.setVisibleStatus(ivTickIspTypeiC, ivTickManufiC, ivTickModeliC, ivTickVariant, ivTickYOMiC);
            UtilMethods.Companion.setGoneStatus(ivIspTypeiC, ivManufiC, ivModeliC, ivSelectVariant, ivYOMiC);

        } catch (Exception e) {
            Log.i("exception", e.getMessage());
        }

    }

}
