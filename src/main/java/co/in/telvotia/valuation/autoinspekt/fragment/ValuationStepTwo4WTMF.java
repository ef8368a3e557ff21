/*
 * Builds, checks and submits the second valuation step for one vehicle, covering identity numbers,
 * make, model and variant, registration, ownership and validity dates. onCreateView inflates the
 * layout and wires the Next button, then initView binds every widget into static fields. initView
 * next either restores the saved "step2final" JSON through jsonToText or prefills a few fields
 * from Mainscreen, and attaches one click handler per row. Rows whose choices come from the server
 * store the tapped row in the static view field and start a web call. The static load* methods
 * open the search dialog on the static widgets using the view, context, activity and res captured
 * by initView, so initView must have run before they are called. Paired code/text helpers
 * translate between on-screen labels and the codes that jsonMake sends and jsonToText reads back.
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
import co.in.telvotia.valuation.autoinspekt.db.AISQLLiteAdapter;
import co.in.telvotia.valuation.autoinspekt.util.Util;
import co.in.telvotia.valuation.autoinspekt.util.UtilMethods;
import co.in.telvotia.valuation.autoinspekt.util.UtilsAI;
import co.in.telvotia.valuation.autoinspekt.util.WebServicesCall;

import java.util.Calendar;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Widgets are held in static fields so that static methods (load*, setDate, setDate1, loadPage,
 * clearHpaBank, jsonToText) can reach them without an instance. Each call to onCreateView rebinds
 * them to the newest layout, so these statics always point at the views of the most recently
 * created instance.
 */
public class ValuationStepTwo4WTMF extends Fragment {

    String TAG = getClass().getSimpleName();
    /**
     * Tappable rows. They are bound in initView, and each one gets the click handler that opens a
     * picker, a date dialog or a web call for its field.
     */
    LinearLayout llEngineNumber4tmf, llChNumber4tmf, llYOM4tmf, llMake4tmf, llModel4tmf, llVariant4tmf, llVehiType4tmf, llregLocation4tmf, llregType4tmf, lltaxType4tmf, lltowed4tmf, llOdometerReading4tmf, llPOD4tmf, llVehRegisterYear4tmf, llVehRegisterNo4tmf, llNoOfseats4tmf, llFuel4tmf, llColor4tmf, llAccident4tmf, llNoofOwners4tmf, llovCnd4tmf, llmkPr4tmf, llrepoD4tmf, llhpa4tmf, llhpaB4tmf, llOwnerName4tmf, llOwnerPtAddr4tmf, lloCity4tmf, llOpin4tmf, llivD4tmf, llpvD4tmf, llrtD4tmf, llfcvD4tmf, llroadP4tmf;
    /**
     * Labels that show the chosen value of each picker row. Empty text means nothing has been
     * chosen yet, and both the Next check and the prerequisite checks for make, model, variant and
     * HPA bank rely on that.
     */
    static TextView tvYOM4tmf, tvMake4tmf, tvModel4tmf, tvVariant4tmf, tvVehiType4tmf, tvVehiType4tmf2, tvVehiType4tmf1, tvregLocation4tmf, tvregType4tmf, tvtaxType4tmf, tvtowed4tmf, tvPOD4tmf, tvVehRegisterYear4tmf, tvFuel4tmf, tvColor4tmf, tvAccident4tmf, tvNoofOwners4tmf, tvovCnd4tmf, tvrepoD4tmf, tvhpa4tmf, tvhpaB4tmf, tvoCity4tmf, tvivD4tmf, tvpvD4tmf, tvrtD4tmf, tvfcvD4tmf;
    /**
     * Each picker row has a select icon and a tick icon. The date handlers hide the first and show
     * the second once a value is written, and UtilMethods setLabel and resetLabel are handed the
     * same pair.
     */
    static ImageView ivSelectYOM4tmf, ivTickYOM4tmf, ivSelectMake4tmf, ivTickMake4tmf, ivSelectModel4tmf, ivTickModel4tmf, ivSelectVariant4tmf, ivTickVariant4tmf, ivVehiType4tmf, ivTickVehiType4tmf, ivregLocation4tmf, ivTickregLocation4tmf, ivregType4tmf, ivTickregType4tmf, ivtaxType4tmf, ivTicktaxType4tmf, ivtowed4tmf, ivTicktowed4tmf, ivSelectPOD4tmf, ivTickPOD4tmf, ivVehRegisterYear4tmf, ivTickVehRegisterYear4tmf, ivSelectFuel4tmf, ivTickFuel4tmf, ivColor4tmf, ivTickColor4tmf, ivAccident4tmf, ivTickAccident4tmf, ivSelectNoofOwners4tmf, ivTickNoofOwners4tmf, ivSelectovCnd4tmf, ivTickovCnd4tmf, ivSelectrepoD4tmf, ivTickrepoD4tmf, ivSelecthpa4tmf, ivTickhpa4tmf, ivSelecthpaB4tmf, ivTickhpaB4tmf, ivSelectoCity4tmf, ivTickoCity4tmf, ivSelectivD4tmf, ivTickivD4tmf, ivSelectpvD4tmf, ivTickpvD4tmf, ivSelectrtD4tmf, ivTickrtD4tmf, ivSelectfcvD4tmf, ivTickfcvD4tmf;
    /**
     * Free-text inputs. They are public static so jsonToText can fill them and the Next handler
     * can read them.
     */
    public static EditText etEngineNumber4tmf, etChNumber4tmf, etOdoReading4tmf, etVehRegNumber4tmf, etNoOfseats4tmf, etmkPr4tmf, etOwnerName4tmf, etOwnerPtAddr4tmf, etOpin4tmf, etroadP4tmf;
    static EditText cvRCforcabinandframe, cvRCforchassiscondition;
    /**
     * Formatted text of the last accepted date from either picker. It is overwritten on every
     * accepted pick, whichever row opened the dialog.
     */
    public static String strDate = "";
    /**
     * Replaced by a fresh Calendar each time a date dialog opens. Each accepted pick writes the
     * chosen year, month and day into it.
     */
    static Calendar myCalendar;
    /**
     * Shared gate for both date dialogs. The OK handler sets it to true just before calling the
     * listener, onDateSet writes a value only while it is true, and both onDateSet and Cancel
     * reset it to false. As a result, a call to the listener that does not follow an OK press
     * leaves the row unchanged.
     */
    public static boolean isoktorepo;
    /**
     * Captured in initView. loadPage uses it to swap the next step into R.id.frame.
     */
    public static FragmentManager fragmentM;
    /**
     * Captured in initView so the static load* methods can build dialogs without a fragment
     * instance.
     */
    static Activity activity;
    static Context context;
    static Resources res;
    /**
     * Shared database adapter from AISQLLiteAdapter.getInstance. jsonToText opens it to turn the
     * stored make, model, variant and location ids back into labels.
     */
    public static AISQLLiteAdapter dbAdapter;
    /**
     * The row view last tapped before a server-backed picker call. The load* methods pass it to
     * Util.setAlertDialogSearch, so each handler sets it before calling WebServicesCall.webCall.
     */
    static View view;
    static int cabinvalue;
    Button btNext2s4tmf;

    /**
     * Public no-argument constructor, which the fragment framework needs to recreate the fragment.
     */
    public ValuationStepTwo4WTMF() {
    }


    /**
     * Records this fragment's name in Mainscreen.currFragName and inflates the layout. It wires
     * the Next button before initView binds the fields, which is fine because the listener only
     * reads those static fields when it is clicked.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        Log.i(TAG, "onCreateView");
        Mainscreen.currFragName = getClass().getSimpleName();
        View rootView = inflater.inflate(R.layout.valuation_step_two_4w_tmf, container, false);
        btNext2s4tmf = rootView.findViewById(R.id.btNext2s4tmf);
        btNext2s4tmf.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Raw field text is read once here for the length, number and registration checks
                // further down.
                String odoM = etOdoReading4tmf.getText().toString();
                String engineNumber = etEngineNumber4tmf.getText().toString();
                String chassisNumber = etChNumber4tmf.getText().toString();
                String regNumber = etVehRegNumber4tmf.getText().toString();
                // Stays at 0 unless the full-field check passes and the reading is parsed.
                int odo = 0;

                // Every listed field must be non-empty before any finer check runs. The HPA bank
                // label is not in this list; it is checked further down, and only when HPA is
                // "yes".
                if (!etEngineNumber4tmf.getText().toString().equals("")
                        && !etChNumber4tmf.getText().toString().equals("")
                        && !tvYOM4tmf.getText().toString().equals("")
                        && !tvMake4tmf.getText().toString().equals("")
                        && !tvModel4tmf.getText().toString().equals("")
                        && !tvVariant4tmf.getText().toString().equals("")
                        && !tvVariant4tmf.getText().toString().equals("")
                        && !tvVehiType4tmf.getText().toString().equals("")
                        && !tvregLocation4tmf.getText().toString().equals("")
                        && !tvregType4tmf.getText().toString().equals("")
                        && !tvtaxType4tmf.getText().toString().equals("")
                        && !tvtowed4tmf.getText().toString().equals("")
                        && !etOdoReading4tmf.getText().toString().equals("")
                        && !tvPOD4tmf.getText().toString().equals("")
                        && !tvVehRegisterYear4tmf.getText().toString().equals("")
                        && !etVehRegNumber4tmf.getText().toString().equals("")
                        && !etNoOfseats4tmf.getText().toString().equals("")
                        && !tvFuel4tmf.getText().toString().equals("")
                        && !tvColor4tmf.getText().toString().equals("")
                        && !tvAccident4tmf.getText().toString().equals("")
                        && !tvNoofOwners4tmf.getText().toString().equals("")
                        && !tvovCnd4tmf.getText().toString().equals("")
                        && !etmkPr4tmf.getText().toString().equals("")
                        && !tvrepoD4tmf.getText().toString().equals("")
                        && !tvhpa4tmf.getText().toString().equals("")
                        && !etOwnerName4tmf.getText().toString().equals("")
                        && !etOwnerPtAddr4tmf.getText().toString().equals("")
                        && !tvoCity4tmf.getText().toString().equals("")
                        && !etOpin4tmf.getText().toString().equals("")
                        && !tvivD4tmf.getText().toString().equals("")
                        && !tvpvD4tmf.getText().toString().equals("")
                        && !tvrtD4tmf.getText().toString().equals("")
                        && !tvfcvD4tmf.getText().toString().equals("")
                        && !etroadP4tmf.getText().toString().equals("")) {
                    try {
                        // A reading that does not parse as an int counts as over the upper limit
                        // below.
                        odo = Integer.parseInt(odoM);
                    } catch (Exception e) {
                        // For example, "12,000" or "9999999999" (too large for an int) both throw
                        // here. The reading then becomes Integer.MAX_VALUE and fails the 500000
                        // limit.
                        Log.i(TAG, "onCreateView: ");
                        odo = Integer.MAX_VALUE;
                    }
                    // The checks run in this order and only the first failure is shown. A pincode
                    // is rejected only when it is shorter than 6 characters: "12345" fails, while
                    // any text of 6 or more characters passes.
                    if (etOpin4tmf.getText().toString().length() < 6) {
                        Util.alertMessage((Activity) context, "Please enter valid pincode");
                    } else if (tvhpa4tmf.getText().toString().equalsIgnoreCase("yes") && tvhpaB4tmf.getText().toString().equalsIgnoreCase("")) {
                        Util.alertMessage((Activity) context, "Please enter all fields");
                    } else if (!UtilsAI.Companion.isValidRegNumber(regNumber)) {
                        Util.alertMessage((Activity) context, "Please enter correct registration number. Ex:TN70SS5469, NA, UNREG");
                    } else if (engineNumber.length() < 7) {
                        Util.alertMessage((Activity) context, "Please enter correct engine no(min is 7 char)");
                    } else if (chassisNumber.length() < 7) {
                        Util.alertMessage((Activity) context, "Please enter correct chassis no(min is 7 char)");
                    } else if (odo > 500000) {
                        Util.alertMessage((Activity) context, "Odometer reading should be below 500000");
                    }
                    else
                        try {
                            // The stored user type decides which submit path runs.
                            String userType = Util.getstringvaluefromkey(context, "usertype");
                            if (UtilMethods.Companion.proceedWithNewFlow(userType)) {
                                // The new flow builds the full payload, sets lead_id from
                                // Mainscreen.strLeadId again, and hands the next fragment to
                                // webCallNewFlow.
                                JSONObject jsonObject = jsonMake();
                                jsonObject.put("lead_id", Mainscreen.strLeadId);
                                WebServicesCall.webCallNewFlow(getActivity(), getContext(), jsonObject, "step2", new ValuationStepThree4WTMF());
                            } else {
                                // The older flow sends the same payload under the "FWStep2" tag,
                                // with no next-fragment argument.
                                WebServicesCall.webCall(getActivity(), getContext(), jsonMake(), "FWStep2");
                            }
                        } catch (Exception ex) {
                            Log.i(TAG, "onClick: " + ex.getMessage());
                        }
                } else {
                    // Log the form data without the access token
                    JSONObject logObject = ValuationStepTwo4WTMF.this.jsonMake();
                    logObject.remove("access_token");
                    Log.i(TAG, logObject.toString());
                    // Shown whenever any required field is empty, without naming which one.
                    Util.alertMessage(getActivity(), "Please enter all fields");
                }

            }
        });
        // Binds widgets and handlers only after the Next listener is attached. That listener
        // touches the static fields only at click time, by which point they are set.
        initView(rootView);
        return rootView;
    }

    /**
     * Captures the fragment manager, activity, context, resources and the database adapter into
     * statics for the static helpers. It then binds the views, restores or prefills the values,
     * and attaches the row handlers.
     */
    public void initView(View view) {
        fragmentM = getFragmentManager();
        activity = getActivity();
        context = getContext();
        dbAdapter = AISQLLiteAdapter.getInstance(context);
        res = getResources();
        // Clears Mainscreen.stepOne every time this step's view is built.
        Mainscreen.stepOne = "";
        //Linear Layout
        llEngineNumber4tmf = view.findViewById(R.id.llEngineNumber4tmf);
        llChNumber4tmf = view.findViewById(R.id.llChNumber4tmf);
        llYOM4tmf = view.findViewById(R.id.llYOM4tmf);
        llMake4tmf = view.findViewById(R.id.llMake4tmf);
        llModel4tmf = view.findViewById(R.id.llModel4tmf);
        llVariant4tmf = view.findViewById(R.id.llVariant4tmf);
        llVehiType4tmf = view.findViewById(R.id.llVehiType4tmf);
        llregLocation4tmf = view.findViewById(R.id.llregLocation4tmf);
        llregType4tmf = view.findViewById(R.id.llregType4tmf);
        lltaxType4tmf = view.findViewById(R.id.lltaxType4tmf);
        lltowed4tmf = view.findViewById(R.id.lltowed4tmf);
        llOdometerReading4tmf = view.findViewById(R.id.llOdometerReading4tmf);
        llPOD4tmf = view.findViewById(R.id.llPOD4tmf);
        llVehRegisterYear4tmf = view.findViewById(R.id.llVehRegisterYear4tmf);
        llVehRegisterNo4tmf = view.findViewById(R.id.llVehRegisterNo4tmf);
        llNoOfseats4tmf = view.findViewById(R.id.llNoOfseats4tmf);
        llFuel4tmf = view.findViewById(R.id.llFuel4tmf);
        llColor4tmf = view.findViewById(R.id.llColor4tmf);
        llAccident4tmf = view.findViewById(R.id.llAccident4tmf);
        llNoofOwners4tmf = view.findViewById(R.id.llNoofOwners4tmf);
        llovCnd4tmf = view.findViewById(R.id.llovCnd4tmf);
        llmkPr4tmf = view.findViewById(R.id.llmkPr4tmf);
        llrepoD4tmf = view.findViewById(R.id.llrepoD4tmf);
        llhpa4tmf = view.findViewById(R.id.llhpa4tmf);
        llhpaB4tmf = view.findViewById(R.id.llhpaB4tmf);
        llOwnerName4tmf = view.findViewById(R.id.llOwnerName4tmf);
        llOwnerPtAddr4tmf = view.findViewById(R.id.llOwnerPtAddr4tmf);
        lloCity4tmf = view.findViewById(R.id.lloCity4tmf);
        llOpin4tmf = view.findViewById(R.id.llOpin4tmf);
        llivD4tmf = view.findViewById(R.id.llivD4tmf);
        llpvD4tmf = view.findViewById(R.id.llpvD4tmf);
        llrtD4tmf = view.findViewById(R.id.llrtD4tmf);
        llfcvD4tmf = view.findViewById(R.id.llfcvD4tmf);
        llroadP4tmf = view.findViewById(R.id.llroadP4tmf);

        //Textview
        tvYOM4tmf = view.findViewById(R.id.tvYOM4tmf);
        tvMake4tmf = view.findViewById(R.id.tvMake4tmf);
        tvModel4tmf = view.findViewById(R.id.tvModel4tmf);
        tvVariant4tmf = view.findViewById(R.id.tvVariant4tmf);
        tvVehiType4tmf = view.findViewById(R.id.tvVehiType4tmf);
        tvregLocation4tmf = view.findViewById(R.id.tvregLocation4tmf);
        tvregType4tmf = view.findViewById(R.id.tvregType4tmf);
        tvtaxType4tmf = view.findViewById(R.id.tvtaxType4tmf);
        tvtowed4tmf = view.findViewById(R.id.tvtowed4tmf);
        tvPOD4tmf = view.findViewById(R.id.tvPOD4tmf);
        tvVehRegisterYear4tmf = view.findViewById(R.id.tvVehRegisterYear4tmf);
        tvFuel4tmf = view.findViewById(R.id.tvFuel4tmf);
        tvColor4tmf = view.findViewById(R.id.tvColor4tmf);
        tvAccident4tmf = view.findViewById(R.id.tvAccident4tmf);
        tvNoofOwners4tmf = view.findViewById(R.id.tvNoofOwners4tmf);
        tvovCnd4tmf = view.findViewById(R.id.tvovCnd4tmf);
        tvrepoD4tmf = view.findViewById(R.id.tvrepoD4tmf);
        tvhpa4tmf = view.findViewById(R.id.tvhpa4tmf);
        tvhpaB4tmf = view.findViewById(R.id.tvhpaB4tmf);
        tvoCity4tmf = view.findViewById(R.id.tvoCity4tmf);
        tvivD4tmf = view.findViewById(R.id.tvivD4tmf);
        tvpvD4tmf = view.findViewById(R.id.tvpvD4tmf);
        tvrtD4tmf = view.findViewById(R.id.tvrtD4tmf);
        tvfcvD4tmf = view.findViewById(R.id.tvfcvD4tmf);
        tvVehiType4tmf2 = view.findViewById(R.id.tvVehiType4tmf2);
        tvVehiType4tmf1 = view.findViewById(R.id.tvVehiType4tmf1);

        //ImageView
        ivSelectYOM4tmf = view.findViewById(R.id.ivSelectYOM4tmf);
        ivTickYOM4tmf = view.findViewById(R.id.ivTickYOM4tmf);
        ivSelectMake4tmf = view.findViewById(R.id.ivSelectMake4tmf);
        ivTickMake4tmf = view.findViewById(R.id.ivTickMake4tmf);
        ivSelectModel4tmf = view.findViewById(R.id.ivSelectModel4tmf);
        ivTickModel4tmf = view.findViewById(R.id.ivTickModel4tmf);
        ivSelectVariant4tmf = view.findViewById(R.id.ivSelectVariant4tmf);
        ivTickVariant4tmf = view.findViewById(R.id.ivTickVariant4tmf);
        ivVehiType4tmf = view.findViewById(R.id.ivVehiType4tmf);
        ivTickVehiType4tmf = view.findViewById(R.id.ivTickVehiType4tmf);
        ivregLocation4tmf = view.findViewById(R.id.ivregLocation4tmf);
        ivTickregLocation4tmf = view.findViewById(R.id.ivTickregLocation4tmf);
        ivregType4tmf = view.findViewById(R.id.ivregType4tmf);
        ivTickregType4tmf = view.findViewById(R.id.ivTickregType4tmf);
        ivtaxType4tmf = view.findViewById(R.id.ivtaxType4tmf);
        ivTicktaxType4tmf = view.findViewById(R.id.ivTicktaxType4tmf);
        ivtowed4tmf = view.findViewById(R.id.ivtowed4tmf);
        ivTicktowed4tmf = view.findViewById(R.id.ivTicktowed4tmf);
        ivSelectPOD4tmf = view.findViewById(R.id.ivSelectPOD4tmf);
        ivTickPOD4tmf = view.findViewById(R.id.ivTickPOD4tmf);
        ivVehRegisterYear4tmf = view.findViewById(R.id.ivVehRegisterYear4tmf);
        ivTickVehRegisterYear4tmf = view.findViewById(R.id.ivTickVehRegisterYear4tmf);
        ivSelectFuel4tmf = view.findViewById(R.id.ivSelectFuel4tmf);
        ivTickFuel4tmf = view.findViewById(R.id.ivTickFuel4tmf);
        ivColor4tmf = view.findViewById(R.id.ivColor4tmf);
        ivTickColor4tmf = view.findViewById(R.id.ivTickColor4tmf);
        ivAccident4tmf = view.findViewById(R.id.ivAccident4tmf);
        ivTickAccident4tmf = view.findViewById(R.id.ivTickAccident4tmf);
        ivSelectNoofOwners4tmf = view.findViewById(R.id.ivSelectNoofOwners4tmf);
        ivTickNoofOwners4tmf = view.findViewById(R.id.ivTickNoofOwners4tmf);
        ivSelectovCnd4tmf = view.findViewById(R.id.ivSelectovCnd4tmf);
        ivTickovCnd4tmf = view.findViewById(R.id.ivTickovCnd4tmf);
        ivSelectrepoD4tmf = view.findViewById(R.id.ivSelectrepoD4tmf);
        ivTickrepoD4tmf = view.findViewById(R.id.ivTickrepoD4tmf);
        ivSelecthpa4tmf = view.findViewById(R.id.ivSelecthpa4tmf);
        ivTickhpa4tmf = view.findViewById(R.id.ivTickhpa4tmf);
        ivSelecthpaB4tmf = view.findViewById(R.id.ivSelecthpaB4tmf);
        ivTickhpaB4tmf = view.findViewById(R.id.ivTickhpaB4tmf);
        ivSelectoCity4tmf = view.findViewById(R.id.ivSelectoCity4tmf);
        ivTickoCity4tmf = view.findViewById(R.id.ivTickoCity4tmf);
        ivSelectivD4tmf = view.findViewById(R.id.ivSelectivD4tmf);
        ivTickivD4tmf = view.findViewById(R.id.ivTickivD4tmf);
        ivSelectpvD4tmf = view.findViewById(R.id.ivSelectpvD4tmf);
        ivTickpvD4tmf = view.findViewById(R.id.ivTickpvD4tmf);
        ivSelectrtD4tmf = view.findViewById(R.id.ivSelectrtD4tmf);
        ivTickrtD4tmf = view.findViewById(R.id.ivTickrtD4tmf);
        ivSelectfcvD4tmf = view.findViewById(R.id.ivSelectfcvD4tmf);
        ivTickfcvD4tmf = view.findViewById(R.id.ivTickfcvD4tmf);

        //EditText

        etEngineNumber4tmf = view.findViewById(R.id.etEngineNumber4tmf);
        etChNumber4tmf = view.findViewById(R.id.etChNumber4tmf);
        etOdoReading4tmf = view.findViewById(R.id.etOdoReading4tmf);
        etVehRegNumber4tmf = view.findViewById(R.id.etVehRegNumber4tmf);
        etNoOfseats4tmf = view.findViewById(R.id.etNoOfseats4tmf);
        etmkPr4tmf = view.findViewById(R.id.etmkPr4tmf);
        etOwnerName4tmf = view.findViewById(R.id.etOwnerName4tmf);
        etOwnerPtAddr4tmf = view.findViewById(R.id.etOwnerPtAddr4tmf);
        etOpin4tmf = view.findViewById(R.id.etOpin4tmf);
        etroadP4tmf = view.findViewById(R.id.etroadP4tmf);
        // When Mainscreen.strCategory is not "3", the vehicle-type row is relabelled "L" / "Load
        // Body". This matches the other branches for that case: the row fetches body types from
        // the server, and jsonMake sends body_type instead of vehi_type.
        if (!Mainscreen.strCategory.equals("3")) {
            tvVehiType4tmf1.setText("L");
            tvVehiType4tmf2.setText("Load Body");
        }
        // Stores "1" under the key "stepDetail" through Util every time this view is built.
        Util.setvalueAgainstKey(activity, "stepDetail", "1");
        // Saved step data takes priority. A non-empty "step2final" string is parsed and shown
        // through jsonToText. If parsing fails, the error is only logged and the client prefill
        // below is skipped, so the fields keep their layout defaults.
        String checkJSON = Util.getstringvaluefromkey(activity, "step2final");
        if (!checkJSON.equalsIgnoreCase("")) {
            try {
                JSONObject jsonObject = new JSONObject(checkJSON);
                jsonToText(jsonObject);
            } catch (JSONException e) {
                Log.i(TAG, "initView: ");
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // With nothing saved, the registration, engine and chassis numbers are seeded from the
            // client values in Mainscreen. The owner name goes through Util.isValid first.
            etVehRegNumber4tmf.setText(Mainscreen.strClientRegNo);
            etEngineNumber4tmf.setText(Mainscreen.strClientEngineNo);
            etChNumber4tmf.setText(Mainscreen.strClientChassisNo);
            etOwnerName4tmf.setText(Util.isValid(Mainscreen.strClientCustName));
        }

        // The manufacture date uses setDate, which writes month/year text. jsonMakeforMake later
        // splits that text on "/".
        llYOM4tmf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setDate(getActivity(), tvYOM4tmf, ivSelectYOM4tmf, ivTickYOM4tmf);
            }
        });

        llMake4tmf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A make list needs a year. Picking a make also clears model and variant, so
                // choices made under the previous make are not kept.
                if (!tvYOM4tmf.getText().toString().equals("")) {
                    ValuationStepTwo4WTMF.view = v;
                    // Log the request without the access token
                    JSONObject logObject = jsonMakeforMake();
                    logObject.remove("access_token");
                    Log.e("jordan", logObject.toString());
                    // A fresh object is built for the request because the logged copy above had
                    // its access_token removed.
                    WebServicesCall.webCall(getActivity(), getContext(), jsonMakeforMake(), "TMake");
                    UtilMethods.Companion.resetLabel(tvModel4tmf, ivSelectModel4tmf, ivTickModel4tmf);
                    UtilMethods.Companion.resetLabel(tvVariant4tmf, ivSelectVariant4tmf, ivTickVariant4tmf);
                } else {
                    Util.alertMessage(getActivity(), "Please Select Year");
                }
            }
        });

        llModel4tmf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A model list needs a make. Choosing a new model clears the variant that belonged
                // to the previous model.
                if (!tvMake4tmf.getText().toString().equals("")) {
                    ValuationStepTwo4WTMF.view = v;
                    WebServicesCall.webCall(getActivity(), getContext(), jsonMakeforModel(), "TModel");
                    UtilMethods.Companion.resetLabel(tvVariant4tmf, ivSelectVariant4tmf, ivTickVariant4tmf);
                } else {
                    Util.alertMessage(getActivity(), "Please Select Make");
                }
            }
        });

        llVariant4tmf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A variant list needs a model. The request carries the make and model ids held in
                // Mainscreen.
                if (!tvModel4tmf.getText().toString().equals("")) {
                    ValuationStepTwo4WTMF.view = v;
                    WebServicesCall.webCall(getActivity(), getContext(), jsonMakeforVariant(), "TVariant");
                } else {
                    Util.alertMessage(getActivity(), "Please Select Model");
                }
            }
        });

        llVehiType4tmf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For category "3" the vehicle type comes from the local Util.getVehiType list.
                // Otherwise body types are fetched from the server and need a chosen variant
                // first.
                if (Mainscreen.strCategory.equals("3")) {
                    Util.setAlertDialogSearch(v, tvVehiType4tmf, ivVehiType4tmf, ivTickVehiType4tmf, getContext(), getActivity(), getResources().getString(R.string.vehicle_type), Util.getVehiType);
                } else {
                    if (!tvVariant4tmf.getText().toString().equals("")) {
                        ValuationStepTwo4WTMF.view = v;
                        WebServicesCall.webCall(getActivity(), getContext(), jsonMakeforBType(), "BType");
                    } else {
                        Util.alertMessage(getActivity(), "Please Select Variant");
                    }
                }
            }
        });

        // The registration location needs no earlier choice. Its request carries only the access
        // token.
        llregLocation4tmf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ValuationStepTwo4WTMF.view = v;
                WebServicesCall.webCall(getActivity(), getContext(), jsonMakeforLocation(), "TLocation");
            }
        });

        // Registration type, tax type and towed use fixed local lists, so they need no server call
        // and no stored view.
        llregType4tmf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Util.setAlertDialogSearch(v, tvregType4tmf, ivregType4tmf, ivTickregType4tmf, getContext(), getActivity(), "Registration Type", Util.getRegType);
            }
        });
        lltaxType4tmf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Util.setAlertDialogSearch(v, tvtaxType4tmf, ivtaxType4tmf, ivTicktaxType4tmf, getContext(), getActivity(), "Tax Type", Util.getTaxType);
            }
        });
        lltowed4tmf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Util.setAlertDialogSearch(v, tvtowed4tmf, ivtowed4tmf, ivTicktowed4tmf, getContext(), getActivity(), "Towed", Util.getYesNo);
            }
        });
        // The purchase date uses setDate1, which writes year-month-day text rather than
        // month/year.
        llPOD4tmf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setDate1(getActivity(), tvPOD4tmf, ivSelectPOD4tmf, ivTickPOD4tmf);
            }
        });
        // The registration year uses setDate, so it is stored as month/year text like the
        // manufacture date.
        llVehRegisterYear4tmf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setDate(getActivity(), tvVehRegisterYear4tmf, ivVehRegisterYear4tmf, ivTickVehRegisterYear4tmf);
            }
        });
        // Fuel, colour, accident, owners and tyre condition all pick from fixed local lists.
        // jsonMake later converts fuel, accident and tyre condition labels to codes.
        llFuel4tmf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Util.setAlertDialogSearch(v, tvFuel4tmf, ivSelectFuel4tmf, ivTickFuel4tmf, getContext(), getActivity(), getResources().getString(R.string.fuel), Util.getFuelTMF);
            }
        });
        llColor4tmf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Util.setAlertDialogSearch(v, tvColor4tmf, ivColor4tmf, ivTickColor4tmf, getContext(), getActivity(), getResources().getString(R.string.color), Util.getColorTMF);
            }
        });
        llAccident4tmf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Util.setAlertDialogSearch(v, tvAccident4tmf, ivAccident4tmf, ivTickAccident4tmf, getContext(), getActivity(), getResources().getString(R.string.accident), Util.getAccidentTMF);
            }
        });
        llNoofOwners4tmf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Util.setAlertDialogSearch(v, tvNoofOwners4tmf, ivSelectNoofOwners4tmf, ivTickNoofOwners4tmf, getContext(), getActivity(), getResources().getString(R.string.no_of_owners), Util.getOwners);
            }
        });
        llovCnd4tmf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Util.setAlertDialogSearch(v, tvovCnd4tmf, ivSelectovCnd4tmf, ivTickovCnd4tmf, getContext(), getActivity(), "Overall Tyre Condition", Util.getOverallCnd);
            }
        });
        // The repossession date uses the full year-month-day picker.
        llrepoD4tmf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setDate1(getActivity(), tvrepoD4tmf, ivSelectrepoD4tmf, ivTickrepoD4tmf);
            }
        });
        llhpa4tmf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Util.setAlertDialogSearch(v, tvhpa4tmf, ivSelecthpa4tmf, ivTickhpa4tmf, getContext(), getActivity(), "HPA", Util.getYesNo);
            }
        });
        // The bank list opens only when HPA has an answer other than "no" (for example "Yes"). If
        // HPA is "no" or still empty, tapping the row clears any bank shown.
        llhpaB4tmf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.i(TAG, "onClick: HPA Bank " + tvhpa4tmf.getText().toString());
                if (!tvhpa4tmf.getText().toString().equalsIgnoreCase("no") && !tvhpa4tmf.getText().toString().equalsIgnoreCase(""))
                    Util.setAlertDialogSearch(v, tvhpaB4tmf, ivSelecthpaB4tmf, ivTickhpaB4tmf, getContext(), getActivity(), "HPA Bank", Util.getHpaBank);
                else
                    UtilMethods.Companion.resetLabel(tvhpaB4tmf, ivSelecthpaB4tmf, ivTickhpaB4tmf);
            }
        });
        // The owner city reuses the location request, but under the "cLocation" tag, so the reply
        // can be routed to loadClientCity instead of loadLocation.
        lloCity4tmf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ValuationStepTwo4WTMF.view = v;
                WebServicesCall.webCall(getActivity(), getContext(), jsonMakeforLocation(), "cLocation");
            }
        });
        // The insurance, permit, road-tax and FC validity rows all use setDate1, so they are
        // stored as year-month-day text.
        llivD4tmf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setDate1(getActivity(), tvivD4tmf, ivSelectivD4tmf, ivTickivD4tmf);
            }
        });
        llpvD4tmf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setDate1(getActivity(), tvpvD4tmf, ivSelectpvD4tmf, ivTickpvD4tmf);
            }
        });
        llrtD4tmf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setDate1(getActivity(), tvrtD4tmf, ivSelectrtD4tmf, ivTickrtD4tmf);
            }
        });
        llfcvD4tmf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setDate1(getActivity(), tvfcvD4tmf, ivSelectfcvD4tmf, ivTickfcvD4tmf);
            }
        });

    }

    /**
     * Converts the vehicle-type label to its code: "Taxi" gives "1" and "Private" gives "2". Any
     * other text, including empty, gives "". getVehiTypeText is the inverse.
     */
    public String getVehiType(String cmpr) {
        String vehiTypeCode = "";
        switch (cmpr) {
            case "Taxi":
                vehiTypeCode = "1";
                break;
            case "Private":
                vehiTypeCode = "2";
                break;
        }
        return vehiTypeCode;
    }

    /**
     * Inverse of getVehiType. It is static so jsonToText can use it: "1" gives "Taxi", and an
     * unknown code gives "", which leaves the label blank.
     */
    public static String getVehiTypeText(String cmpr) {
        String vehiTypeText = "";
        switch (cmpr) {
            case "1":
                vehiTypeText = "Taxi";
                break;
            case "2":
                vehiTypeText = "Private";
                break;
        }
        return vehiTypeText;
    }

    /**
     * Exact, case-sensitive match from label to code: "Registered" gives "1", "Unregistered" gives
     * "2", and anything else gives "".
     */
    public String getRegType(String cmpr) {
        String v = "";

        if (cmpr.equals("Registered")) {
            v = "1";
        } else if (cmpr.equals("Unregistered")) {
            v = "2";
        }
        return v;
    }

    /**
     * Turns a stored registration-type code back into its label for jsonToText. Unknown codes give
     * "".
     */
    public static String getRegTypeText(String cmpr) {
        String v = "";

        if (cmpr.equals("1")) {
            v = "Registered";
        } else if (cmpr.equals("2")) {
            v = "Unregistered";
        }
        return v;
    }

    /**
     * "Quarter Tax" gives "1" and "Lifetime Tax" gives "2". Any other label gives "".
     */
    public String getTaxType(String cmpr) {
        String v = "";

        if (cmpr.equals("Quarter Tax")) {
            v = "1";
        } else if (cmpr.equals("Lifetime Tax")) {
            v = "2";
        }
        return v;
    }

    /**
     * Inverse of getTaxType, used when restoring saved data. Unknown codes give "".
     */
    public static String getTaxTypeText(String cmpr) {
        String v = "";

        if (cmpr.equals("1")) {
            v = "Quarter Tax";
        } else if (cmpr.equals("2")) {
            v = "Lifetime Tax";
        }
        return v;
    }

    /**
     * Maps the seven accident labels to the codes "1" to "7" by exact match. For example, "Minor
     * Accident" gives "6", while "minor accident" gives "". getAccidentText holds the reverse
     * table and the two must stay in step.
     */
    public String getAccidentCode(String cmpr) {
        String v = "";
        switch (cmpr) {
            case "Yes":
                v = "1";
                break;
            case "No":
                v = "2";
                break;
            case "Scrap Condition":
                v = "3";
                break;
            case "Parts Removed":
                v = "4";
                break;
            case "Structural Damage Report":
                v = "5";
                break;
            case "Minor Accident":
                v = "6";
                break;
            case "Flood Damage / Repair":
                v = "7";
                break;
        }
        return v;
    }

    /**
     * Reverse of getAccidentCode. For example, "7" gives "Flood Damage / Repair", and anything
     * outside "1" to "7" gives "".
     */
    public static String getAccidentText(String cmpr) {
        String v = "";

        switch (cmpr) {
            case "1":
                v = "Yes";
                break;
            case "2":
                v = "No";
                break;
            case "3":
                v = "Scrap Condition";
                break;
            case "4":
                v = "Parts Removed";
                break;
            case "5":
                v = "Structural Damage Report";
                break;
            case "6":
                v = "Minor Accident";
                break;
            case "7":
                v = "Flood Damage / Repair";
                break;
        }
        return v;
    }

    /**
     * Maps the tyre-condition percentage labels to the codes "1" to "5". For example, "75%" gives
     * "4", and a label that is not in the table gives "".
     */
    public String getOverallCndCode(String cmpr) {
        String v = "";
        switch (cmpr) {
            case "0%":
                v = "1";
                break;
            case "25%":
                v = "2";
                break;
            case "50%":
                v = "3";
                break;
            case "75%":
                v = "4";
                break;
            case "90%":
                v = "5";
                break;
        }
        return v;
    }

    /**
     * Reverse of getOverallCndCode, used by jsonToText. For example, "2" gives "25%".
     */
    public static String getOverallCndText(String cmpr) {
        String v = "";
        switch (cmpr) {
            case "1":
                v = "0%";
                break;
            case "2":
                v = "25%";
                break;
            case "3":
                v = "50%";
                break;
            case "4":
                v = "75%";
                break;
            case "5":
                v = "90%";
                break;
        }
        return v;
    }

    /**
     * Builds the make-list request. The year is the part after "/" in the month/year text that
     * setDate writes; for example, "03/2019" sends "2019". Text without a "/" would make index 1
     * out of range, and the JSONException handler does not catch that.
     */
    public JSONObject jsonMakeforMake() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("access_token", Util.getstringvaluefromkey(getActivity(), "accessToken"));
            jsonObject.put("manufact_year", tvYOM4tmf.getText().toString().split("/")[1]);
            // Only category "3" sends "3". Every other category value sends "4".
            if (Mainscreen.strCategory.equals("3")) {
                jsonObject.put("veh_cat", "3");
            } else {
                jsonObject.put("veh_cat", "4");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * Builds the model-list request from the make id kept in Mainscreen.strMake, not from the make
     * label.
     */
    public JSONObject jsonMakeforModel() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("access_token", Util.getstringvaluefromkey(getActivity(), "accessToken"));
            jsonObject.put("make_id", Mainscreen.strMake);
            if (Mainscreen.strCategory.equals("3")) {
                jsonObject.put("veh_cat", "3");
            } else {
                jsonObject.put("veh_cat", "4");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * Builds the variant-list request from the make and model ids kept in Mainscreen.
     */
    public JSONObject jsonMakeforVariant() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("access_token", Util.getstringvaluefromkey(getActivity(), "accessToken"));
            jsonObject.put("make_id", Mainscreen.strMake);
            jsonObject.put("model_id", Mainscreen.strModel);

            if (Mainscreen.strCategory.equals("3")) {
                jsonObject.put("veh_cat", "3");
            } else {
                jsonObject.put("veh_cat", "4");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * veh_cat is fixed at "4" here because the body-type request is only made when the category is
     * not "3".
     */
    public JSONObject jsonMakeforBType() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("access_token", Util.getstringvaluefromkey(getActivity(), "accessToken"));
            jsonObject.put("variant_id", Mainscreen.strVariant);
            jsonObject.put("make_id", Mainscreen.strMake);
            jsonObject.put("model_id", Mainscreen.strModel);
            jsonObject.put("veh_cat", "4");

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * The location request carries only the access token. Both the registration-location and
     * owner-city rows use it.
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
     * Opens the make search dialog on the row stored in view. Both arrays are passed straight to
     * Util.setAlertDialogSearch along with the make widgets.
     */
    public static void loadMake(String[] arr, final String[] arr1) {
        Util.setAlertDialogSearch(view, tvMake4tmf, ivSelectMake4tmf, ivTickMake4tmf, context, activity, res.getString(R.string.make), arr, arr1);
    }

    /**
     * Same pattern as loadMake, aimed at the model label and icons.
     */
    public static void loadModel(String[] arr, final String[] arr1) {
        Util.setAlertDialogSearch(view, tvModel4tmf, ivSelectModel4tmf, ivTickModel4tmf, context, activity, res.getString(R.string.model), arr, arr1);
    }

    /**
     * Same pattern, aimed at the variant label and icons.
     */
    public static void loadVariant(String[] arr, final String[] arr1) {
        Util.setAlertDialogSearch(view, tvVariant4tmf, ivSelectVariant4tmf, ivTickVariant4tmf, context, activity, res.getString(R.string.variant), arr, arr1);
    }

    /**
     * Opens the body-type choices on the vehicle-type row. That row shows either vehicle type or
     * body type, depending on the category.
     */
    public static void loadBTypeCV(String[] arr, final String[] arr1) {
        Util.setAlertDialogSearch(view, tvVehiType4tmf, ivVehiType4tmf, ivTickVehiType4tmf, context, activity, res.getString(R.string.body_type), arr, arr1);
    }

    /**
     * Fills the registration-location row. Because it shares the stored view with every other
     * server-backed row, it assumes the location row was the last one tapped.
     */
    public static void loadLocation(String[] arr, final String[] arr1) {
        Util.setAlertDialogSearch(view, tvregLocation4tmf, ivregLocation4tmf, ivTickregLocation4tmf, context, activity, res.getString(R.string.location), arr, arr1);
    }

    /**
     * Fills the owner-city row from the same kind of location arrays.
     */
    public static void loadClientCity(String[] arr, final String[] arr1) {
        Util.setAlertDialogSearch(view, tvoCity4tmf, ivSelectoCity4tmf, ivTickoCity4tmf, context, activity, res.getString(R.string.client_city), arr, arr1);
    }

    /**
     * Opens a date dialog that writes month/year text. For example, picking 5 March 2021 gives
     * monthOfYear 2, which becomes "03", and the text "03/2021". The day is padded too, but it
     * does not appear in the text.
     */
    public static void setDate(Activity context, final TextView tvName, final ImageView ivName, final ImageView ivTickName) {
        myCalendar = Calendar.getInstance();
        final DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year,
                                  int monthOfYear, int dayOfMonth) {
                // Writes only when the OK handler has just set the flag.
                if (isoktorepo) {
                    myCalendar.set(Calendar.YEAR, year);
                    myCalendar.set(Calendar.MONTH, monthOfYear);
                    myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                    String dayS = String.valueOf(dayOfMonth);
                    if (dayS.length() == 1)
                        dayS = "0" + dayS;

                    // DatePicker months are zero-based, so 1 is added and single digits are
                    // zero-padded. For example, 0 becomes "01".
                    String monthS = String.valueOf(monthOfYear + 1);
                    if (monthS.length() == 1)
                        monthS = "0" + monthS;
                    strDate = monthS + "/" + year;
                    tvName.setText(strDate);
                    ivName.setVisibility(View.GONE);
                    ivTickName.setVisibility(View.VISIBLE);
                }
                // Cleared after every call, so the next write again needs OK.
                isoktorepo = false;
            }
        };

        // The dialog opens on today's date.
        int year, month, day;
        Calendar c = Calendar
                .getInstance();
        year = c.get(Calendar.YEAR);
        month = c.get(Calendar.MONTH);
        day = c.get(Calendar.DAY_OF_MONTH);

        final DatePickerDialog datePickerDialog = new DatePickerDialog(context, date, year,
                month, day);

        // Cancel closes the dialog and clears the gate, so nothing is written.
        datePickerDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "Cancel", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog,
                                int which) {
                if (which == DialogInterface.BUTTON_NEGATIVE) {
                    dialog.cancel();
                    isoktorepo = false;
                }

            }
        });

        // OK sets the gate, then calls the listener directly with the picker's current year, month
        // and day.
        datePickerDialog.setButton(DialogInterface.BUTTON_POSITIVE, "OK", new DialogInterface.OnClickListener() {

            @SuppressLint("NewApi")
            @Override
            public void onClick(DialogInterface dialog,
                                int which) {
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    isoktorepo = true;
                    final DatePicker datePicker = datePickerDialog
                            .getDatePicker();
                    date.onDateSet(datePicker,
                            datePicker.getYear(),
                            datePicker.getMonth(),
                            datePicker.getDayOfMonth());
                }

            }
        });

        // Dates after now cannot be chosen. The dialog also cannot be dismissed by touching
        // outside it or pressing back, so only Cancel or OK closes it.
        datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
        datePickerDialog.setCancelable(false);
        datePickerDialog.show();
    }

    /**
     * Same flow as setDate, but it writes year-month-day text. For example, picking 7 September
     * 2020 gives "2020-09-07". The same no-future limit applies.
     */
    public static void setDate1(Activity context, final TextView tvName, final ImageView ivName, final ImageView ivTickName) {
        myCalendar = Calendar.getInstance();
        final DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {
            @Override

            public void onDateSet(DatePicker view, int year,
                                  int monthOfYear, int dayOfMonth) {
                if (isoktorepo) {
                    myCalendar.set(Calendar.YEAR, year);
                    myCalendar.set(Calendar.MONTH, monthOfYear);
                    myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                    String dayS = String.valueOf(dayOfMonth);
                    if (dayS.length() == 1)
                        dayS = "0" + dayS;

                    String monthS = String.valueOf(monthOfYear + 1);
                    if (monthS.length() == 1)
                        monthS = "0" + monthS;
                    // Both padded parts are used here, so the day appears in the text, unlike in
                    // setDate.
                    strDate = year + "-" + monthS + "-" + dayS;
                    tvName.setText(strDate);
                    ivName.setVisibility(View.GONE);
                    ivTickName.setVisibility(View.VISIBLE);
                }
                isoktorepo = false;
            }
        };

        int year, month, day;
        Calendar c = Calendar
                .getInstance();
        year = c.get(Calendar.YEAR);
        month = c.get(Calendar.MONTH);
        day = c.get(Calendar.DAY_OF_MONTH);

        final DatePickerDialog datePickerDialog = new DatePickerDialog(context, date, year,
                month, day);

        datePickerDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "Cancel", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog,
                                int which) {
                if (which == DialogInterface.BUTTON_NEGATIVE) {
                    dialog.cancel();
                    isoktorepo = false;
                }

            }
        });

        datePickerDialog.setButton(DialogInterface.BUTTON_POSITIVE, "OK", new DialogInterface.OnClickListener() {

            @SuppressLint("NewApi")
            @Override
            public void onClick(DialogInterface dialog,
                                int which) {
                // As in setDate, the gate is raised before the listener is called directly.
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    isoktorepo = true;
                    final DatePicker datePicker = datePickerDialog
                            .getDatePicker();
                    date.onDateSet(datePicker,
                            datePicker.getYear(),
                            datePicker.getMonth(),
                            datePicker.getDayOfMonth());
                }

            }
        });
        datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
        datePickerDialog.setCancelable(false);
        datePickerDialog.show();
    }

    /**
     * Maps sub-category labels to codes by exact match: "LCV" gives "3", "SCV" "4", "BUS" "5",
     * "MHCV" "7" and "ICV" "8". Any other label gives "".
     */
    public String getVehiSubCate(String cmpr) {
        String v = "";
        switch (cmpr) {
            case "LCV":
                v = "3";
                break;
            case "SCV":
                v = "4";
                break;
            case "BUS":
                v = "5";
                break;
            case "MHCV":
                v = "7";
                break;
            case "ICV":
                v = "8";
                break;
        }
        return v;
    }

    /**
     * Builds the full step payload. Picker labels become codes through the helpers above, so an
     * unmatched label is sent as "". Make, model, variant, location and owner city come from ids
     * held in Mainscreen rather than from the labels. Any JSONException is printed and the partly
     * filled object is still returned.
     */
    public JSONObject jsonMake() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("access_token", Util.getstringvaluefromkey(getActivity(), "accessToken"));
            jsonObject.put("lead_id", Mainscreen.strLeadId);
            if (Mainscreen.strCategory.equals("3")) {
                jsonObject.put("vehi_category", "3");
            } else {
                jsonObject.put("vehi_category", "4");
            }
            jsonObject.put("engine_number", etEngineNumber4tmf.getText().toString());
            jsonObject.put("chassis_number", etChNumber4tmf.getText().toString());
            jsonObject.put("manufact_mon_year", tvYOM4tmf.getText().toString());
            jsonObject.put("make", Mainscreen.strMake);
            jsonObject.put("model", Mainscreen.strModel);
            jsonObject.put("variant", Mainscreen.strVariant);

            // Category "3" sends a vehicle-type code. Every other category sends the body type
            // held in Mainscreen.strBodyType.
            if (Mainscreen.strCategory.equals("3")) {
                jsonObject.put("vehi_type", getVehiType(tvVehiType4tmf.getText().toString()));
            } else {
                jsonObject.put("body_type", Mainscreen.strBodyType);
            }
            jsonObject.put("reg_location", Mainscreen.strLocation);
            jsonObject.put("registration_type", getRegType(tvregType4tmf.getText().toString()));
            jsonObject.put("tax_type", getTaxType(tvtaxType4tmf.getText().toString()));
            // Towed and HPA are sent as numbers from UtilMethods.getYesNoNumber. jsonToText turns
            // them back with getYesNoText.
            jsonObject.put("towed", UtilMethods.Companion.getYesNoNumber(tvtowed4tmf.getText().toString()));
            jsonObject.put("odo_mtr", etOdoReading4tmf.getText().toString());
            jsonObject.put("purchase_date", tvPOD4tmf.getText().toString());
            jsonObject.put("reg_year_mon", tvVehRegisterYear4tmf.getText().toString());
            jsonObject.put("reg_number", etVehRegNumber4tmf.getText().toString());
            jsonObject.put("no_of_seats", etNoOfseats4tmf.getText().toString());
            jsonObject.put("fuel", UtilMethods.Companion.getFuelCode(tvFuel4tmf.getText().toString()));
            jsonObject.put("color", tvColor4tmf.getText().toString());
            jsonObject.put("accident", getAccidentCode(tvAccident4tmf.getText().toString()));
            // "5+" is sent as "6". For example, "5+" becomes "6" and "3" is sent unchanged.
            // jsonToText turns "6" back into "5+".
            jsonObject.put("owners", tvNoofOwners4tmf.getText().toString().replace("5+", "6"));
            jsonObject.put("overall_tyre_condition", getOverallCndCode(tvovCnd4tmf.getText().toString()));
            jsonObject.put("market_price", etmkPr4tmf.getText().toString());
            jsonObject.put("repo_date", tvrepoD4tmf.getText().toString());
            jsonObject.put("hpa", UtilMethods.Companion.getYesNoNumber(tvhpa4tmf.getText().toString()));
            jsonObject.put("hpa_bank", tvhpaB4tmf.getText().toString());
            jsonObject.put("owner_name", etOwnerName4tmf.getText().toString());
            jsonObject.put("owner_present_address", etOwnerPtAddr4tmf.getText().toString());
            // The owner city is sent from Mainscreen.strClientCity. On restore, jsonToText puts
            // this stored value straight into the city label.
            jsonObject.put("owner_city", Mainscreen.strClientCity);
            jsonObject.put("owner_pincode", etOpin4tmf.getText().toString());
            jsonObject.put("insurance_validity", tvivD4tmf.getText().toString());
            jsonObject.put("permit_validity", tvpvD4tmf.getText().toString());
            jsonObject.put("road_tax", tvrtD4tmf.getText().toString());
            jsonObject.put("fc_validity", tvfcvD4tmf.getText().toString());
            jsonObject.put("road_permit", etroadP4tmf.getText().toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * Replaces R.id.frame with the third step. If commit throws, a fresh transaction is committed
     * with commitAllowingStateLoss. If that also throws, the error is dropped and the screen stays
     * as it was.
     */
    public static void loadPage() {
        ValuationStepThree4WTMF reportHPageFragment = new ValuationStepThree4WTMF();
        FragmentTransaction trans = fragmentM.beginTransaction();
        trans.replace(R.id.frame, reportHPageFragment);
        try {
            trans.commit();
        } catch (Exception e) {
            try {
                fragmentM.beginTransaction().replace(R.id.frame, reportHPageFragment).commitAllowingStateLoss();
            } catch (Exception ex) {
            }
        }

    }

    /**
     * Returns the HPA bank row to its unselected state.
     */
    public static void clearHpaBank() {
        UtilMethods.Companion.resetLabel(tvhpaB4tmf, ivSelecthpaB4tmf, ivTickhpaB4tmf);
    }

    /**
     * Restores a saved payload into the form. Ids are copied into Mainscreen first, so the
     * database lookups can turn them back into labels. optString gives "" for missing keys, which
     * leaves those fields empty. Any exception stops the remaining fields from being set and is
     * only logged.
     */
    public static void jsonToText(JSONObject jsonObject) throws Exception {
        try {
            Mainscreen.strMake = jsonObject.optString("make");
            Mainscreen.strModel = jsonObject.optString("model");
            Mainscreen.strVariant = jsonObject.optString("variant");
            Mainscreen.strLocation = jsonObject.optString("reg_location");
            etEngineNumber4tmf.setText(jsonObject.optString("engine_number"));
            etChNumber4tmf.setText(jsonObject.optString("chassis_number"));
            etOdoReading4tmf.setText(jsonObject.optString("odo_mtr"));
            etVehRegNumber4tmf.setText(jsonObject.optString("reg_number"));
            etNoOfseats4tmf.setText(jsonObject.optString("no_of_seats"));
            etmkPr4tmf.setText(jsonObject.optString("market_price"));
            etOwnerName4tmf.setText(jsonObject.optString("owner_name"));
            etOwnerPtAddr4tmf.setText(jsonObject.optString("owner_present_address"));
            etOpin4tmf.setText(jsonObject.optString("owner_pincode"));
            etroadP4tmf.setText(jsonObject.optString("road_permit"));



            // The adapter is opened for the make, model, variant and city lookups, and closed
            // after the last label is set.
            dbAdapter.open();

            UtilMethods.Companion.setLabel(dbAdapter.getMasterMakeBasedID(Mainscreen.strMake), tvMake4tmf, ivSelectMake4tmf, ivTickMake4tmf);
            UtilMethods.Companion.setLabel(dbAdapter.getMasterModelID(Mainscreen.strModel), tvModel4tmf, ivSelectModel4tmf, ivTickModel4tmf);
            UtilMethods.Companion.setLabel(dbAdapter.getMasterVariantID(Mainscreen.strVariant), tvVariant4tmf, ivSelectVariant4tmf, ivTickVariant4tmf);
            UtilMethods.Companion.setLabel(dbAdapter.getMasterCityName(Mainscreen.strLocation), tvregLocation4tmf, ivregLocation4tmf, ivTickregLocation4tmf);

            UtilMethods.Companion.setLabel(jsonObject.optString("manufact_mon_year"), tvYOM4tmf, ivSelectYOM4tmf, ivTickYOM4tmf);
            // This mirrors jsonMake's branch. Category "3" reads vehi_type as a code, while other
            // categories read body_type and also store it in Mainscreen.strBodyType so a resubmit
            // sends it again.
            if (Mainscreen.strCategory.equals("3")) {
                UtilMethods.Companion.setLabel(getVehiTypeText(jsonObject.optString("vehi_type")), tvVehiType4tmf, ivVehiType4tmf, ivTickVehiType4tmf);
            } else {
                Mainscreen.strBodyType = jsonObject.optString("body_type");
                UtilMethods.Companion.setLabel(Mainscreen.strBodyType, tvVehiType4tmf, ivVehiType4tmf, ivTickVehiType4tmf);
            }
            UtilMethods.Companion.setLabel(getRegTypeText(jsonObject.optString("registration_type")), tvregType4tmf, ivregType4tmf, ivTickregType4tmf);
            UtilMethods.Companion.setLabel(getTaxTypeText(jsonObject.optString("tax_type")), tvtaxType4tmf, ivtaxType4tmf, ivTicktaxType4tmf);
            UtilMethods.Companion.setLabel(UtilMethods.Companion.getYesNoText(jsonObject.optString("towed")), tvtowed4tmf, ivtowed4tmf, ivTicktowed4tmf);
            UtilMethods.Companion.setLabel(jsonObject.optString("purchase_date"), tvPOD4tmf, ivSelectPOD4tmf, ivTickPOD4tmf);
            UtilMethods.Companion.setLabel(jsonObject.optString("reg_year_mon"), tvVehRegisterYear4tmf, ivVehRegisterYear4tmf, ivTickVehRegisterYear4tmf);
            UtilMethods.Companion.setLabel(UtilMethods.Companion.getFuelTextTMF(jsonObject.optString("fuel")), tvFuel4tmf, ivSelectFuel4tmf, ivTickFuel4tmf);
            UtilMethods.Companion.setLabel(jsonObject.optString("color"), tvColor4tmf, ivColor4tmf, ivTickColor4tmf);
            UtilMethods.Companion.setLabel(getAccidentText(jsonObject.optString("accident")), tvAccident4tmf, ivAccident4tmf, ivTickAccident4tmf);
            // Reverses jsonMake's owner mapping, so a stored "6" is shown as "5+".
            UtilMethods.Companion.setLabel(jsonObject.optString("owners").replace("6", "5+"), tvNoofOwners4tmf, ivSelectNoofOwners4tmf, ivTickNoofOwners4tmf);
            UtilMethods.Companion.setLabel(getOverallCndText(jsonObject.optString("overall_tyre_condition")), tvovCnd4tmf, ivSelectovCnd4tmf, ivTickovCnd4tmf);
            UtilMethods.Companion.setLabel(jsonObject.optString("repo_date"), tvrepoD4tmf, ivSelectrepoD4tmf, ivTickrepoD4tmf);
            UtilMethods.Companion.setLabel(UtilMethods.Companion.getYesNoText(jsonObject.optString("hpa")), tvhpa4tmf, ivSelecthpa4tmf, ivTickhpa4tmf);
          // An empty bank resets the row to its unselected icons rather than setting an empty
          // label.
          if (!jsonObject.optString("hpa_bank").equals(""))
              UtilMethods.Companion.setLabel(jsonObject.optString("hpa_bank"), tvhpaB4tmf, ivSelecthpaB4tmf, ivTickhpaB4tmf);
            else
              UtilMethods.Companion.resetLabel(tvhpaB4tmf, ivSelecthpaB4tmf, ivTickhpaB4tmf);

            UtilMethods.Companion.setLabel(jsonObject.optString("owner_city"), tvoCity4tmf, ivSelectoCity4tmf, ivTickoCity4tmf);
            UtilMethods.Companion.setLabel(jsonObject.optString("insurance_validity"), tvivD4tmf, ivSelectivD4tmf, ivTickivD4tmf);
            UtilMethods.Companion.setLabel(jsonObject.optString("permit_validity"), tvpvD4tmf, ivSelectpvD4tmf, ivTickpvD4tmf);
            UtilMethods.Companion.setLabel(jsonObject.optString("road_tax"), tvrtD4tmf, ivSelectrtD4tmf, ivTickrtD4tmf);
            UtilMethods.Companion.setLabel(jsonObject.optString("fc_validity"), tvfcvD4tmf, ivSelectfcvD4tmf, ivTickfcvD4tmf);

            // Closed only when every label above was set without an exception.
            dbAdapter.close();
        } catch (
                Exception e) {
            Log.i("ValuationStepTwo4WTMF", "jsonToText: ");
        }
    }
}
