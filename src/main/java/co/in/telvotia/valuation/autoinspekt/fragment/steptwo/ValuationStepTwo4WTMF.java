/*
 * Runs the second step of a vehicle valuation form for two kinds of vehicle, chosen by
 * Mainscreen.strCategory: "4" is treated as CV and any other value as the non-CV form.
 * onCreateView inflates the layout, wires the Next button and calls initView, which binds the
 * widgets to static fields, attaches a picker to each row and prefills values from saved step data
 * and from Mainscreen. On Next, the handler validates the fields, builds a JSON payload with
 * jsonMake (which turns display labels into codes) and submits it as "step2", with step three as
 * the next fragment. jsonToText does the reverse, turning a saved payload back into labels. The
 * static date pickers and list loaders write into the same static widgets, so initView must run
 * before any of them.
 */
package co.in.telvotia.valuation.autoinspekt.fragment.steptwo;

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

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import co.in.telvotia.valuation.autoinspekt.autoinspekt.Mainscreen;
import co.in.telvotia.valuation.autoinspekt.autoinspekt.R;
import co.in.telvotia.valuation.autoinspekt.bl.dal.local.db.AISQLLiteAdapter;
import co.in.telvotia.valuation.autoinspekt.fragment.stepthree.ValuationStepThree4WTMF;
import co.in.telvotia.valuation.autoinspekt.helper.BodyTypeHelper;
import co.in.telvotia.valuation.autoinspekt.helper.StepTwoMMVSelectionHelper;
import co.in.telvotia.valuation.autoinspekt.mvc.view.valuation.CommonStepFragment;
import co.in.telvotia.valuation.autoinspekt.quality.PrefillHelper;
import co.in.telvotia.valuation.autoinspekt.util.Util;
import co.in.telvotia.valuation.autoinspekt.util.UtilMethods;
import co.in.telvotia.valuation.autoinspekt.util.UtilsAI;
import co.in.telvotia.valuation.autoinspekt.util.WebServicesCall;

import java.util.Calendar;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fragment for the step two form. It builds its own view in onCreateView and overrides initView
 * from CommonStepFragment.
 */
public class ValuationStepTwo4WTMF extends CommonStepFragment {
    String TAG = this.getClass().getSimpleName();
    /**
     * Row containers. Tapping a row opens the picker for that field, and initView hides the seat
     * and fuel rows for non-CV forms.
     */
    LinearLayout llAccident4tmf, llmkPr4tmf, llNoofOwners4tmf, llovCnd4tmf, llOpin4tmf,
            llrepoD4tmf, llhpa4tmf, llhpaB4tmf, llOwnerName4tmf, llOwnerPtAddr4tmf, lloCity4tmf, llEngineNumber4tmf, llChNumber4tmf,
            llPOD4tmf, llVehRegisterYear4tmf, llVehRegisterNo4tmf, llOdometerReading4tmf, llfcvD4tmf, llroadP4tmf, llivD4tmf, llpvD4tmf, llrtD4tmf,
            llVehSummary4tmf, llYOM4tmf, llMake4tmf, llModel4tmf, llVariant4tmf,
            llVehiType4tmf,
            llregLocation4tmf, llregType4tmf, lltaxType4tmf, lltowed4tmf, llColor4tmf, llNoOfseats4tmf, llFuel4tmf;
    Button btNext2s4tmf;
    /**
     * Select arrows and tick marks come in pairs, one pair per field. Setting a value hides the
     * select icon and shows the tick. They are static so the static pickers and loaders can reach
     * them, and each initView call replaces them with the views of the newest layout.
     */
    static ImageView ivSelectrepoD4tmf, ivSelecthpa4tmf, ivSelecthpaB4tmf, ivSelectMake4tmf, ivSelectModel4tmf, ivSelectVariant4tmf, ivVehiType4tmf,
            ivtaxType4tmf, ivregLocation4tmf, ivregType4tmf, ivtowed4tmf, ivVehRegisterYear4tmf, ivSelectYOM4tmf, ivSelectNoofOwners4tmf, ivSelectovCnd4tmf,
            ivSelectivD4tmf, ivSelectoCity4tmf, ivSelectpvD4tmf, ivSelectrtD4tmf, ivSelectfcvD4tmf, ivSelectPOD4tmf, ivSelectFuel4tmf, ivColor4tmf, ivAccident4tmf;

    static ImageView ivTickAccident4tmf, ivTickrepoD4tmf, ivTickhpa4tmf, ivTickhpaB4tmf, ivTickMake4tmf, ivTickModel4tmf,
            ivTickVehRegisterYear4tmf, ivTickVariant4tmf, ivTickVehiType4tmf, ivTickregLocation4tmf, ivTicktaxType4tmf, ivTickregType4tmf,
            ivTicktowed4tmf, ivTickYOM4tmf, ivTickNoofOwners4tmf, ivTickovCnd4tmf, ivTickivD4tmf, ivTickoCity4tmf, ivTickpvD4tmf,
            ivTickrtD4tmf, ivTickfcvD4tmf, ivTickPOD4tmf, ivTickFuel4tmf, ivTickColor4tmf;

    /**
     * Context, activity and resources captured in initView for the static methods. Until initView
     * has run they are null, so the loaders below cannot show their dialogs before then.
     */
    static Context context;
    static Activity activity;
    /**
     * Calendar shared by all three date pickers. Each picker call replaces it with the current
     * time before showing its dialog.
     */
    static Calendar myCalendar;
    static int cabinvalue;
    static EditText cvRCforcabinandframe, cvRCforchassiscondition;
    /**
     * Typed inputs. They are public and static, so other classes can read or set them directly.
     */
    public static EditText etEngineNumber4tmf, etChNumber4tmf, etOdoReading4tmf, etVehRegNumber4tmf, etOwnerName4tmf, etOwnerPtAddr4tmf, etOpin4tmf,
            etroadP4tmf, etVehSummary4tmf, etNoOfseats4tmf, etmkPr4tmf;
    /**
     * Picker-backed fields whose text is the shown label. jsonMake turns several of these labels
     * into codes, so their text must match the labels in the switch methods exactly, including
     * case and spacing.
     */
    static TextView tvYOM4tmf, tvMake4tmf, tvModel4tmf, tvVariant4tmf,
            tvVehiType4tmf, tvVehiType4tmf1, tvVehiType4tmf2, tvregLocation4tmf, tvregType4tmf, tvtaxType4tmf, tvtowed4tmf,
            tvPOD4tmf, tvVehRegisterYear4tmf, tvColor4tmf, tvAccident4tmf, tvNoofOwners4tmf, tvovCnd4tmf, tvrepoD4tmf,
            tvhpa4tmf, tvhpaB4tmf, tvoCity4tmf, tvivD4tmf, tvpvD4tmf, tvrtD4tmf, tvfcvD4tmf, tvFuel4tmf;
    /**
     * Last date string written by any of the three pickers: MM/yyyy from setDateUptoToday,
     * yyyy-MM-dd from the other two.
     */
    public static String strDate = "";
    static View view;
    static Resources res;
    /**
     * Database adapter that jsonToText uses to turn a stored registration location code into a
     * city name.
     */
    public static AISQLLiteAdapter dbAdapter;
    /**
     * Fragment manager captured in initView and used by loadPage to swap in step three.
     */
    public static FragmentManager fragmentM;
    /**
     * Gate for the pickers' date listeners. OK sets it true just before calling the listener. The
     * listener writes only while it is true and then clears it, and Cancel clears it too. A date
     * callback that does not come through OK therefore leaves the field unchanged.
     */
    public static boolean isoktorepo;
    /**
     * True when Mainscreen.strCategory is "4". It decides which fields are shown, required, sent
     * and read back.
     */
    private boolean isCvType = false;

    private StepTwoMMVSelectionHelper stepTwoMMVSelectionHelper;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.i(TAG, "onCreateView");
        // Records this fragment as the current one on Mainscreen before the layout is built.
        Mainscreen.currFragName = this.getClass().getSimpleName();
        View view = inflater.inflate(R.layout.valuation_step_two_4w_tmf, container, false);
        // Set before initView runs, because initView hides rows and wires listeners based on this
        // flag.
        if (Mainscreen.strCategory.equals("4")) {
            isCvType = true;
        }
        btNext2s4tmf = (Button) view.findViewById(R.id.btNext2s4tmf);
        // Next handler. It checks that every field is filled, then runs a fixed chain of format
        // checks, and submits only if all of them pass. Each failing check shows one alert and
        // returns, so the user sees only the first problem on each tap.
        btNext2s4tmf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String strOdoMeterReading = etOdoReading4tmf.getText().toString();
                String strEngineNo = etEngineNumber4tmf.getText().toString();
                String strChassisNo = etChNumber4tmf.getText().toString();
                String vehicleRegistrationNumber = etVehRegNumber4tmf.getText().toString();
                // Every field in this chain must be non-empty. Text views hold picker labels and
                // edit texts hold typed values, and a picker that was never used keeps empty text,
                // which fails here.
                boolean isValueFilled = !etEngineNumber4tmf.getText().toString().equals("") && !etChNumber4tmf.getText().toString().equals("")
                        && !tvYOM4tmf.getText().toString().equals("") && !tvMake4tmf.getText().toString().equals("")
                        && !tvModel4tmf.getText().toString().equals("") && !tvVariant4tmf.getText().toString().equals("")
                        && !tvVariant4tmf.getText().toString().equals("") && !tvVehiType4tmf.getText().toString().equals("")
                        && !tvregLocation4tmf.getText().toString().equals("") && !tvregType4tmf.getText().toString().equals("")
                        && !tvtaxType4tmf.getText().toString().equals("") && !tvtowed4tmf.getText().toString().equals("")
                        && !etOdoReading4tmf.getText().toString().equals("") && !tvPOD4tmf.getText().toString().equals("")
                        && !tvVehRegisterYear4tmf.getText().toString().equals("") && !etVehRegNumber4tmf.getText().toString().equals("");

                // Seats and fuel are only shown (and required) for CV
                if (isCvType) {
                    // For CV, the seat count and the fuel label must both be filled.
                    isValueFilled = isValueFilled && !etNoOfseats4tmf.getText().toString().equals("")
                            && !tvFuel4tmf.getText().toString().equals("");
                } else {
                    // For non-CV these two rows are hidden, and this check requires both fields to
                    // be empty.
                    isValueFilled = isValueFilled && etNoOfseats4tmf.getText().toString().equals("")
                            && tvFuel4tmf.getText().toString().equals("");
                }

                // Checks the remaining shared fields. Owner name and address are trimmed first, so
                // input made only of spaces counts as empty. The HPA bank is not in this list and
                // is checked separately below.
                isValueFilled = isValueFilled && !tvColor4tmf.getText().toString().equals("") && !tvAccident4tmf.getText().toString().equals("")
                        && !tvNoofOwners4tmf.getText().toString().equals("") && !tvovCnd4tmf.getText().toString().equals("") && !etmkPr4tmf.getText().toString().equals("")
                        && !tvrepoD4tmf.getText().toString().equals("") && !tvhpa4tmf.getText().toString().equals("") && !etOwnerName4tmf.getText().toString().trim().equals("") && !etOwnerPtAddr4tmf.getText().toString().trim().equals("")
                        && !tvoCity4tmf.getText().toString().equals("") && !etOpin4tmf.getText().toString().equals("") && !tvivD4tmf.getText().toString().equals("")
                        && !tvpvD4tmf.getText().toString().equals("") && !tvrtD4tmf.getText().toString().equals("") && !tvfcvD4tmf.getText().toString().equals("") && !etroadP4tmf.getText().toString().equals("") && !etVehSummary4tmf.getText().toString().equals("");


                if (!isValueFilled) {
                    Util.alertMessage(activity, "Please enter all fields");
                    return;
                }
                // A reading that does not parse as an int, such as "12a" or "9999999999", becomes
                // Integer.MAX_VALUE. The 500000 limit below then rejects it, rather than letting
                // it through as zero.
                int odoReading = 0;
                try {
                    odoReading = Integer.parseInt(strOdoMeterReading);
                } catch (Exception e) {
                    Log.i(TAG, "onCreateView: ");
                    odoReading = Integer.MAX_VALUE;
                }

                // Only the length is checked: "56001" fails with five characters, and any text of
                // six or more characters passes here.
                if (etOpin4tmf.getText().toString().length() < 6) {
                    Util.alertMessage((Activity) context, "Please enter valid pincode");
                    return;
                }

                // The bank is required only when HPA reads yes, in any letter case. With No or any
                // other value, an empty bank passes.
                if (tvhpa4tmf.getText().toString().equalsIgnoreCase("yes") && tvhpaB4tmf.getText().toString().equalsIgnoreCase("")) {
                    Util.alertMessage((Activity) context, "Please enter all fields");
                    return;
                }

                // The registration format rule lives in UtilsAI. The alert shows the user example
                // values that are accepted.
                if (!UtilsAI.Companion.isValidRegNumber(vehicleRegistrationNumber)) {
                    Util.alertMessage((Activity) context, "Please enter correct registration number. Ex:TN70SS5469, NA, UNREG");
                    return;
                }
                // Engine and chassis numbers each need at least seven characters, so "ABC1234"
                // passes and "ABC123" fails.
                if (strEngineNo.length() < 7) {
                    Util.alertMessage((Activity) context, "Please enter correct engine no(min is 7 char)");
                    return;
                }

                if (strChassisNo.length() < 7) {
                    Util.alertMessage((Activity) context, "Please enter correct chassis no(min is 7 char)");
                    return;
                }
                // The limit is inclusive: 500000 passes and 500001 fails. Unparsable input also
                // stops here, because of the MAX_VALUE fallback above.
                if (odoReading > 500000) {
                    Util.alertMessage((Activity) context, "Odometer reading should be below 500000");
                    return;
                }

                try {
                    // jsonMake already holds lead_id, and put replaces it with the same value.
                    // Failures while building or sending are logged and alerted, and the user
                    // stays on this step.
                    WebServicesCall.webCallNewFlow(getActivity(), getContext(), jsonMake().put("lead_id", Mainscreen.strLeadId), "step2", new ValuationStepThree4WTMF());
                } catch (Exception e) {
                    Log.i(TAG, "onClick: " + e.getMessage());
                    Util.alertMessage(activity, "Unable to submit. Please check all fields and try again");
                }
            }
        });

        // initView runs after the Next listener is set. This is fine because the listener reads
        // the static widgets only when tapped, and by then initView has bound them.
        initView(view);
        return view;
    }

    @Override
    public void initView(View view) {
        // Captures the fragment manager, activity, context, database adapter and resources into
        // static fields. The static loaders, pickers and loadPage rely on these later.
        fragmentM = getFragmentManager();
        activity = getActivity();
        context = getContext();
        dbAdapter = AISQLLiteAdapter.getInstance();
        res = getResources();
        Mainscreen.stepOne = "";

        // Binds each row container. Each id must exist in the inflated layout; otherwise the
        // listener calls below throw on a null row.
        llEngineNumber4tmf = (LinearLayout) view.findViewById(R.id.llEngineNumber4tmf);
        llChNumber4tmf = (LinearLayout) view.findViewById(R.id.llChNumber4tmf);
        llYOM4tmf = (LinearLayout) view.findViewById(R.id.llYOM4tmf);
        llMake4tmf = (LinearLayout) view.findViewById(R.id.llMake4tmf);
        llModel4tmf = (LinearLayout) view.findViewById(R.id.llModel4tmf);
        llVariant4tmf = (LinearLayout) view.findViewById(R.id.llVariant4tmf);
        llVehiType4tmf = (LinearLayout) view.findViewById(R.id.llVehiType4tmf);
        llregLocation4tmf = (LinearLayout) view.findViewById(R.id.llregLocation4tmf);
        llregType4tmf = (LinearLayout) view.findViewById(R.id.llregType4tmf);
        lltaxType4tmf = (LinearLayout) view.findViewById(R.id.lltaxType4tmf);
        lltowed4tmf = (LinearLayout) view.findViewById(R.id.lltowed4tmf);
        llOdometerReading4tmf = (LinearLayout) view.findViewById(R.id.llOdometerReading4tmf);
        llPOD4tmf = (LinearLayout) view.findViewById(R.id.llPOD4tmf);
        llVehRegisterYear4tmf = (LinearLayout) view.findViewById(R.id.llVehRegisterYear4tmf);
        llVehRegisterNo4tmf = (LinearLayout) view.findViewById(R.id.llVehRegisterNo4tmf);
        llColor4tmf = (LinearLayout) view.findViewById(R.id.llColor4tmf);
        llAccident4tmf = (LinearLayout) view.findViewById(R.id.llAccident4tmf);
        llNoofOwners4tmf = (LinearLayout) view.findViewById(R.id.llNoofOwners4tmf);
        llovCnd4tmf = (LinearLayout) view.findViewById(R.id.llovCnd4tmf);
        llmkPr4tmf = (LinearLayout) view.findViewById(R.id.llmkPr4tmf);
        llrepoD4tmf = (LinearLayout) view.findViewById(R.id.llrepoD4tmf);
        llhpa4tmf = (LinearLayout) view.findViewById(R.id.llhpa4tmf);
        llhpaB4tmf = (LinearLayout) view.findViewById(R.id.llhpaB4tmf);
        llOwnerName4tmf = (LinearLayout) view.findViewById(R.id.llOwnerName4tmf);
        llOwnerPtAddr4tmf = (LinearLayout) view.findViewById(R.id.llOwnerPtAddr4tmf);
        lloCity4tmf = (LinearLayout) view.findViewById(R.id.lloCity4tmf);
        llOpin4tmf = (LinearLayout) view.findViewById(R.id.llOpin4tmf);
        llivD4tmf = (LinearLayout) view.findViewById(R.id.llivD4tmf);
        llpvD4tmf = (LinearLayout) view.findViewById(R.id.llpvD4tmf);
        llrtD4tmf = (LinearLayout) view.findViewById(R.id.llrtD4tmf);
        llfcvD4tmf = (LinearLayout) view.findViewById(R.id.llfcvD4tmf);
        llroadP4tmf = (LinearLayout) view.findViewById(R.id.llroadP4tmf);
        llNoOfseats4tmf = (LinearLayout) view.findViewById(R.id.llNoOfseats4tmf);
        llFuel4tmf = (LinearLayout) view.findViewById(R.id.llFuel4tmf);

        // Seats and fuel apply only to CV, so non-CV hides both rows, and the Next handler then
        // expects them to be empty.
        if (!isCvType) {
            llNoOfseats4tmf.setVisibility(View.GONE);
            llFuel4tmf.setVisibility(View.GONE);
        }


        tvYOM4tmf = (TextView) view.findViewById(R.id.tvYOM4tmf);
        tvMake4tmf = (TextView) view.findViewById(R.id.tvMake4tmf);
        tvModel4tmf = (TextView) view.findViewById(R.id.tvModel4tmf);
        tvVariant4tmf = (TextView) view.findViewById(R.id.tvVariant4tmf);
        tvVehiType4tmf = (TextView) view.findViewById(R.id.tvVehiType4tmf);
        tvregLocation4tmf = (TextView) view.findViewById(R.id.tvregLocation4tmf);
        tvregType4tmf = (TextView) view.findViewById(R.id.tvregType4tmf);
        tvtaxType4tmf = (TextView) view.findViewById(R.id.tvtaxType4tmf);
        tvtowed4tmf = (TextView) view.findViewById(R.id.tvtowed4tmf);
        tvPOD4tmf = (TextView) view.findViewById(R.id.tvPOD4tmf);
        tvVehRegisterYear4tmf = (TextView) view.findViewById(R.id.tvVehRegisterYear4tmf);
        tvColor4tmf = (TextView) view.findViewById(R.id.tvColor4tmf);
        tvAccident4tmf = (TextView) view.findViewById(R.id.tvAccident4tmf);
        tvNoofOwners4tmf = (TextView) view.findViewById(R.id.tvNoofOwners4tmf);
        tvovCnd4tmf = (TextView) view.findViewById(R.id.tvovCnd4tmf);
        tvrepoD4tmf = (TextView) view.findViewById(R.id.tvrepoD4tmf);
        tvhpa4tmf = (TextView) view.findViewById(R.id.tvhpa4tmf);
        tvhpaB4tmf = (TextView) view.findViewById(R.id.tvhpaB4tmf);
        tvoCity4tmf = (TextView) view.findViewById(R.id.tvoCity4tmf);
        tvivD4tmf = (TextView) view.findViewById(R.id.tvivD4tmf);
        tvpvD4tmf = (TextView) view.findViewById(R.id.tvpvD4tmf);
        tvrtD4tmf = (TextView) view.findViewById(R.id.tvrtD4tmf);
        tvfcvD4tmf = (TextView) view.findViewById(R.id.tvfcvD4tmf);
        // Two extra labels of the vehicle type row, which initView retitles for CV.
        tvVehiType4tmf2 = (TextView) view.findViewById(R.id.tvVehiType4tmf2);
        tvVehiType4tmf1 = (TextView) view.findViewById(R.id.tvVehiType4tmf1);
        tvFuel4tmf = (TextView) view.findViewById(R.id.tvFuel4tmf);


        // The fuel row widgets are bound for every category, but only CV shows them.
        ivSelectFuel4tmf = (ImageView) view.findViewById(R.id.ivSelectFuel4tmf);
        ivTickFuel4tmf = (ImageView) view.findViewById(R.id.ivTickFuel4tmf);

        ivSelectYOM4tmf = (ImageView) view.findViewById(R.id.ivSelectYOM4tmf);
        ivTickYOM4tmf = (ImageView) view.findViewById(R.id.ivTickYOM4tmf);
        ivSelectMake4tmf = (ImageView) view.findViewById(R.id.ivSelectMake4tmf);
        ivTickMake4tmf = (ImageView) view.findViewById(R.id.ivTickMake4tmf);
        ivSelectModel4tmf = (ImageView) view.findViewById(R.id.ivSelectModel4tmf);
        ivTickModel4tmf = (ImageView) view.findViewById(R.id.ivTickModel4tmf);
        ivSelectVariant4tmf = (ImageView) view.findViewById(R.id.ivSelectVariant4tmf);
        ivTickVariant4tmf = (ImageView) view.findViewById(R.id.ivTickVariant4tmf);
        ivVehiType4tmf = (ImageView) view.findViewById(R.id.ivVehiType4tmf);
        ivTickVehiType4tmf = (ImageView) view.findViewById(R.id.ivTickVehiType4tmf);
        ivregLocation4tmf = (ImageView) view.findViewById(R.id.ivregLocation4tmf);
        ivTickregLocation4tmf = (ImageView) view.findViewById(R.id.ivTickregLocation4tmf);
        ivregType4tmf = (ImageView) view.findViewById(R.id.ivregType4tmf);
        ivTickregType4tmf = (ImageView) view.findViewById(R.id.ivTickregType4tmf);
        ivtaxType4tmf = (ImageView) view.findViewById(R.id.ivtaxType4tmf);
        ivTicktaxType4tmf = (ImageView) view.findViewById(R.id.ivTicktaxType4tmf);
        ivtowed4tmf = (ImageView) view.findViewById(R.id.ivtowed4tmf);
        ivTicktowed4tmf = (ImageView) view.findViewById(R.id.ivTicktowed4tmf);
        ivSelectPOD4tmf = (ImageView) view.findViewById(R.id.ivSelectPOD4tmf);
        ivTickPOD4tmf = (ImageView) view.findViewById(R.id.ivTickPOD4tmf);
        ivVehRegisterYear4tmf = (ImageView) view.findViewById(R.id.ivVehRegisterYear4tmf);
        ivTickVehRegisterYear4tmf = (ImageView) view.findViewById(R.id.ivTickVehRegisterYear4tmf);
        ivColor4tmf = (ImageView) view.findViewById(R.id.ivColor4tmf);
        ivTickColor4tmf = (ImageView) view.findViewById(R.id.ivTickColor4tmf);
        ivAccident4tmf = (ImageView) view.findViewById(R.id.ivAccident4tmf);
        ivTickAccident4tmf = (ImageView) view.findViewById(R.id.ivTickAccident4tmf);
        ivSelectNoofOwners4tmf = (ImageView) view.findViewById(R.id.ivSelectNoofOwners4tmf);
        ivTickNoofOwners4tmf = (ImageView) view.findViewById(R.id.ivTickNoofOwners4tmf);
        ivSelectovCnd4tmf = (ImageView) view.findViewById(R.id.ivSelectovCnd4tmf);
        ivTickovCnd4tmf = (ImageView) view.findViewById(R.id.ivTickovCnd4tmf);
        ivSelectrepoD4tmf = (ImageView) view.findViewById(R.id.ivSelectrepoD4tmf);
        ivTickrepoD4tmf = (ImageView) view.findViewById(R.id.ivTickrepoD4tmf);
        ivSelecthpa4tmf = (ImageView) view.findViewById(R.id.ivSelecthpa4tmf);
        ivTickhpa4tmf = (ImageView) view.findViewById(R.id.ivTickhpa4tmf);
        ivSelecthpaB4tmf = (ImageView) view.findViewById(R.id.ivSelecthpaB4tmf);
        ivTickhpaB4tmf = (ImageView) view.findViewById(R.id.ivTickhpaB4tmf);
        ivSelectoCity4tmf = (ImageView) view.findViewById(R.id.ivSelectoCity4tmf);
        ivTickoCity4tmf = (ImageView) view.findViewById(R.id.ivTickoCity4tmf);
        ivSelectivD4tmf = (ImageView) view.findViewById(R.id.ivSelectivD4tmf);
        ivTickivD4tmf = (ImageView) view.findViewById(R.id.ivTickivD4tmf);
        ivSelectpvD4tmf = (ImageView) view.findViewById(R.id.ivSelectpvD4tmf);
        ivTickpvD4tmf = (ImageView) view.findViewById(R.id.ivTickpvD4tmf);
        ivSelectrtD4tmf = (ImageView) view.findViewById(R.id.ivSelectrtD4tmf);
        ivTickrtD4tmf = (ImageView) view.findViewById(R.id.ivTickrtD4tmf);
        ivSelectfcvD4tmf = (ImageView) view.findViewById(R.id.ivSelectfcvD4tmf);
        ivTickfcvD4tmf = (ImageView) view.findViewById(R.id.ivTickfcvD4tmf);

        //Edit Text Initialization
        etEngineNumber4tmf = (EditText) view.findViewById(R.id.etEngineNumber4tmf);
        etChNumber4tmf = (EditText) view.findViewById(R.id.etChNumber4tmf);
        etOdoReading4tmf = (EditText) view.findViewById(R.id.etOdoReading4tmf);
        etVehRegNumber4tmf = (EditText) view.findViewById(R.id.etVehRegNumber4tmf);
        etmkPr4tmf = (EditText) view.findViewById(R.id.etmkPr4tmf);

        etOwnerName4tmf = (EditText) view.findViewById(R.id.etOwnerName4tmf);
        etOwnerPtAddr4tmf = (EditText) view.findViewById(R.id.etOwnerPtAddr4tmf);
        etOpin4tmf = (EditText) view.findViewById(R.id.etOpin4tmf);
        etroadP4tmf = (EditText) view.findViewById(R.id.etroadP4tmf);
        etVehSummary4tmf = (EditText) view.findViewById(R.id.etVehSummary4tmf);
        etNoOfseats4tmf = (EditText) view.findViewById(R.id.etNoOfseats4tmf);

        // For CV, the vehicle type row becomes the body type row, and its two labels are changed
        // to "L" and "Load Body".
        if (isCvType) {
            tvVehiType4tmf1.setText("L");
            tvVehiType4tmf2.setText("Load Body");
        }

        Util.setvalueAgainstKey(activity, "stepDetail", "1");

        //Make / model / variant selection
        stepTwoMMVSelectionHelper = new StepTwoMMVSelectionHelper(
                Mainscreen.strCategory,
                llYOM4tmf, tvYOM4tmf, ivSelectYOM4tmf, ivTickYOM4tmf,
                llMake4tmf, tvMake4tmf, ivSelectMake4tmf, ivTickMake4tmf,
                llModel4tmf, tvModel4tmf, ivSelectModel4tmf, ivTickModel4tmf,
                llVariant4tmf, tvVariant4tmf, ivSelectVariant4tmf, ivTickVariant4tmf, getActivity());
        // The manufacture year, make, model and variant rows are handed to
        // StepTwoMMVSelectionHelper together with the category. This class wires no listeners for
        // those four rows itself.
        stepTwoMMVSelectionHelper.initialize();
        // Prefill runs after the helper is initialized, so saved labels are written onto rows the
        // helper has already set up.
        prefillDataIfAvailable();

        //Prefill details
        etVehRegNumber4tmf.setText(Mainscreen.strClientRegNo);
        // Client values from Mainscreen are written after the prefill. They therefore replace any
        // saved registration, engine and chassis numbers and owner name; the owner name first
        // passes through Util.isValid.
        etEngineNumber4tmf.setText(Mainscreen.strClientEngineNo);
        etChNumber4tmf.setText(Mainscreen.strClientChassisNo);
        etOwnerName4tmf.setText(Util.isValid(Mainscreen.strClientCustName));

        // The vehicle type list is wired here only for non-CV. For CV, the same row is given to
        // BodyTypeHelper at the end of initView.
        if (!isCvType) {
            llVehiType4tmf.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A vehicle type can be picked only once a variant is shown. Otherwise the
                    // user is asked to pick the variant first.
                    if (!isCvType && !tvVariant4tmf.getText().toString().equals("")) {
                        Util.setAlertDialogSearch(tvVehiType4tmf, ivVehiType4tmf, ivTickVehiType4tmf, getContext(), getActivity(), getResources().getString(R.string.vehicle_type), Util.getVehiType);
                    } else {
                        Util.alertMessage(activity, "Please Select Variant");
                    }
                }
            });
        }


        // The registration location and client city rows both store the tapped view in the static
        // view field and start a web call carrying the access token, tagged "TLocation" or
        // "cLocation". Their search lists are shown through loadLocation and loadClientCity, which
        // take the display and value arrays.
        llregLocation4tmf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ValuationStepTwo4WTMF.view = v;
                WebServicesCall.webCall(getActivity(), getContext(), jsonMakeforLocation(), "TLocation");
            }
        });

        llregType4tmf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The registration type, tax type and towed rows open fixed search lists from
                // Util. Their labels must match what getRegType, getTaxType and the yes/no mapping
                // expect.
                Util.setAlertDialogSearch(tvregType4tmf, ivregType4tmf, ivTickregType4tmf, getContext(), getActivity(), "Registration Type", Util.getRegType);
            }
        });

        lltaxType4tmf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Util.setAlertDialogSearch(tvtaxType4tmf, ivtaxType4tmf, ivTicktaxType4tmf, getContext(), getActivity(), "Tax Type", Util.getTaxType);
            }
        });

        lltowed4tmf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Util.setAlertDialogSearch(tvtowed4tmf, ivtowed4tmf, ivTicktowed4tmf, getContext(), getActivity(), "Towed", Util.getYesNo);
            }
        });

        // The purchase date uses a picker capped at today and stores the date as yyyy-MM-dd.
        llPOD4tmf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setDateParchaseDate(getActivity(), tvPOD4tmf, ivSelectPOD4tmf, ivTickPOD4tmf);
            }
        });


        // The registration date keeps only the month and year, capped at today, in MM/yyyy form.
        llVehRegisterYear4tmf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setDateUptoToday(getActivity(), tvVehRegisterYear4tmf, ivVehRegisterYear4tmf,
                        ivTickVehRegisterYear4tmf);
            }
        });

        // This listener is attached for every category, but for non-CV the row is GONE and cannot
        // be tapped.
        llFuel4tmf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Util.setAlertDialogSearch(tvFuel4tmf, ivSelectFuel4tmf, ivTickFuel4tmf, getContext(), getActivity(), getResources().getString(R.string.fuel), Util.getFuelTMF);
            }
        });

        llColor4tmf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Util.setAlertDialogSearch(tvColor4tmf, ivColor4tmf, ivTickColor4tmf, getContext(), getActivity(), getResources().getString(R.string.color), Util.getColorTMF);
            }
        });

        llAccident4tmf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Util.setAlertDialogSearch(tvAccident4tmf, ivAccident4tmf, ivTickAccident4tmf, getContext(), getActivity(), getResources().getString(R.string.accident), Util.getAccidentTMF);
            }
        });

        llNoofOwners4tmf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Util.setAlertDialogSearch(tvNoofOwners4tmf, ivSelectNoofOwners4tmf, ivTickNoofOwners4tmf, getContext(), getActivity(), getResources().getString(R.string.no_of_owners), Util.getOwners);
            }
        });

        llovCnd4tmf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tyre condition labels must match the percent labels that getOverallCndCode
                // turns into codes.
                Util.setAlertDialogSearch(tvovCnd4tmf, ivSelectovCnd4tmf, ivTickovCnd4tmf, getContext(), getActivity(), "Overall Tyre Condition", Util.getOverallCnd);
            }
        });
        // The repo date row, like the ivD, pvD, rtD and fcvD rows below, uses setDateFuture. That
        // picker allows dates up to fifteen years ahead and has no lower limit.
        llrepoD4tmf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setDateFuture(getActivity(), tvrepoD4tmf, ivSelectrepoD4tmf, ivTickrepoD4tmf);
            }
        });

        // Changing HPA here does not clear the bank. The bank row's own listener clears it when
        // HPA is No.
        llhpa4tmf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Util.setAlertDialogSearch(tvhpa4tmf, ivSelecthpa4tmf, ivTickhpa4tmf, getContext(), getActivity(), "HPA", Util.getYesNo);
            }
        });
        llhpaB4tmf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.i(TAG, "onClick: HPA Bank " + tvhpa4tmf.getText().toString());
                // HPA must be chosen before the bank. An empty HPA asks for it first; No clears
                // any chosen bank and explains why; any other value opens the bank list.
                if (tvhpa4tmf.getText().toString().equalsIgnoreCase("")) {
                    Util.alertMessage(activity, "Please select HPA");
                } else if (tvhpa4tmf.getText().toString().equalsIgnoreCase("no")) {
                    UtilMethods.Companion.resetLabel(tvhpaB4tmf, ivSelecthpaB4tmf, ivTickhpaB4tmf);
                    Util.alertMessage(activity, "HPA Bank is not required when HPA option is No");
                } else {
                    Util.setAlertDialogSearch(tvhpaB4tmf, ivSelecthpaB4tmf, ivTickhpaB4tmf, getContext(), getActivity(), "HPA Bank", Util.getHpaBank);
                }
            }
        });
        lloCity4tmf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ValuationStepTwo4WTMF.view = v;
                WebServicesCall.webCall(getActivity(), getContext(), jsonMakeforLocation(), "cLocation");
            }
        });

        llivD4tmf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setDateFuture(getActivity(), tvivD4tmf, ivSelectivD4tmf, ivTickivD4tmf);
            }
        });
        llpvD4tmf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setDateFuture(getActivity(), tvpvD4tmf, ivSelectpvD4tmf, ivTickpvD4tmf);
            }
        });
        llrtD4tmf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setDateFuture(getActivity(), tvrtD4tmf, ivSelectrtD4tmf, ivTickrtD4tmf);
            }
        });
        llfcvD4tmf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setDateFuture(getActivity(), tvfcvD4tmf, ivSelectfcvD4tmf, ivTickfcvD4tmf);
            }
        });
        // For CV, the body type row is handed to BodyTypeHelper together with the variant view,
        // activity and context. The helper object is not kept in a field.
        if (isCvType) {
            new BodyTypeHelper(
                    Mainscreen.strCategory,
                    tvVariant4tmf,
                    llVehiType4tmf,
                    tvVehiType4tmf,
                    ivVehiType4tmf,
                    ivTickVehiType4tmf,
                    activity,
                    context
            );

        }
    }

    /**
     * Reads saved step two data through PrefillHelper, keyed by "step2_json" and "step2final",
     * using the request from jsonMakeforFields. When the result is non-empty it fills the form
     * with jsonToText. A null result or bad JSON ends in the catch, which prints the error and
     * leaves the form as it was.
     */
    private void prefillDataIfAvailable() {
        try {
            String data = PrefillHelper.getInstance().readDataForGivenStep(getActivity(), "step2_json", jsonMakeforFields(), "step2final");
            if (!data.isEmpty()) {
                jsonToText(new JSONObject(data));
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Builds the lookup request with the stored access token, the lead id and a fixed vehicle_cat
     * of "1". A JSONException is printed, and the partly filled object is still returned.
     */
    public JSONObject jsonMakeforFields() {
        JSONObject job = new JSONObject();
        try {
            job.put("access_token", Util.getstringvaluefromkey(getActivity(), "accessToken"));
            job.put("vehicle_cat", "1");
            job.put("lead_id", Mainscreen.strLeadId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return job;
    }

    //Post Data Construct

    public String getVehiType(String veType) {
        // Maps the vehicle type label to its code: "Taxi" gives "1", "Private" gives "2", and any
        // other label, including an empty one, gives "". getVehiTypeText is the inverse.
        String vType = "";
        switch (veType) {

            case "Taxi":
                vType = "1";
                break;
            case "Private":
                vType = "2";
                break;
        }
        return vType;
    }

    /**
     * Inverse of getVehiType: "1" gives "Taxi", "2" gives "Private", and anything else gives "".
     * It is static so jsonToText can call it.
     */
    public static String getVehiTypeText(String vType) {
        String vehiType = "";
        switch (vType) {

            case "1":
                vehiType = "Taxi";
                break;
            case "2":
                vehiType = "Private";
                break;
        }
        return vehiType;
    }


    public String getRegType(String veType) {
        // Registration type label to code: "Registered" gives "1", "Unregistered" gives "2", and
        // any other text gives "", which is then sent as is.
        String vType = "";
        switch (veType) {

            case "Registered":
                vType = "1";
                break;

            case "Unregistered":
                vType = "2";
                break;
        }
        return vType;
    }

    /**
     * Inverse of getRegType. Any code other than "1" or "2" yields an empty label.
     */
    public static String getRegTypeText(String vType) {
        String regType = "";
        switch (vType) {

            case "1":
                regType = "Registered";
                break;

            case "2":
                regType = "Unregistered";
                break;
        }
        return regType;
    }


    public String getTaxType(String veType) {
        // Tax type label to code: "Quarter Tax" gives "1", "Lifetime Tax" gives "2", and anything
        // else gives "".
        String vType = "";
        switch (veType) {

            case "Quarter Tax":
                vType = "1";
                break;
            case "Lifetime Tax":
                vType = "2";
                break;
        }
        return vType;
    }

    /**
     * Inverse of getTaxType, used by jsonToText. An unknown code yields an empty label.
     */
    public static String getTaxTypeText(String vType) {
        String TaxType = "";
        switch (vType) {

            case "1":
                TaxType = "Quarter Tax";
                break;
            case "2":
                TaxType = "Lifetime Tax";
                break;

        }
        return TaxType;
    }


    public String getAccidentCode(String veType) {
        // Accident label to a code from "1" to "7" in list order; for example, "Scrap Condition"
        // gives "3". Labels must match exactly, including the spaces around the slash in "Flood
        // Damage / Repair", or the result is "".
        String vType = "";
        switch (veType) {

            case "Yes":
                vType = "1";
                break;
            case "No":
                vType = "2";
                break;
            case "Scrap Condition":
                vType = "3";
                break;
            case "Parts Removed":
                vType = "4";
                break;
            case "Structural Damage Report":
                vType = "5";
                break;
            case "Minor Accident":
                vType = "6";
                break;
            case "Flood Damage / Repair":
                vType = "7";
                break;
        }
        return vType;
    }

    /**
     * Inverse of getAccidentCode: for example, "5" gives "Structural Damage Report". Codes outside
     * "1" to "7" give "".
     */
    public static String getAccidentText(String vType) {
        String vehi_type = "";
        switch (vType) {

            case "1":
                vehi_type = "Yes";
                break;
            case "2":
                vehi_type = "No";
                break;
            case "3":
                vehi_type = "Scrap Condition";
                break;
            case "4":
                vehi_type = "Parts Removed";
                break;
            case "5":
                vehi_type = "Structural Damage Report";
                break;
            case "6":
                vehi_type = "Minor Accident";
                break;
            case "7":
                vehi_type = "Flood Damage / Repair";
                break;
        }
        return vehi_type;
    }


    public String getOverallCndCode(String veType) {
        // Tyre condition percent label to code, counted from "0%" as "1" up to "90%" as "5"; for
        // example, "75%" gives "4". Any other label gives "".
        String vType = "";
        switch (veType) {

            case "0%":
                vType = "1";
                break;
            case "25%":
                vType = "2";
                break;
            case "50%":
                vType = "3";
                break;
            case "75%":
                vType = "4";
                break;
            case "90%":
                vType = "5";
                break;
        }
        return vType;
    }

    /**
     * Inverse of getOverallCndCode: "3" gives "50%". Codes outside "1" to "5" give "".
     */
    public static String getOverallCndText(String vType) {
        String vehi_type = "";
        switch (vType) {

            case "1":
                vehi_type = "0%";
                break;
            case "2":
                vehi_type = "25%";
                break;
            case "3":
                vehi_type = "50%";
                break;
            case "4":
                vehi_type = "75%";
                break;
            case "5":
                vehi_type = "90%";
                break;
        }
        return vehi_type;
    }

    /**
     * Request body for the location lookups. It holds only the access token, and a JSONException
     * is printed while the object is still returned.
     */
    public JSONObject jsonMakeforLocation() {
        JSONObject job = new JSONObject();
        try {
            job.put("access_token", Util.getstringvaluefromkey(getActivity(), "accessToken"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return job;
    }

    /**
     * Shows the CV body type search dialog from parallel display and value arrays and writes the
     * choice into the vehicle type row. It uses the static context, activity and resources, so
     * initView must have run first.
     */
    public static void loadBTypeCV(String[] display, String[] dis_value) {
        Util.setAlertDialogSearch(tvVehiType4tmf, ivVehiType4tmf, ivTickVehiType4tmf, context, activity, res.getString(R.string.body_type), display, dis_value);
    }

    /**
     * Same as loadBTypeCV, but fills the registration location row.
     */
    public static void loadLocation(String[] display, String[] dis_value) {
        Util.setAlertDialogSearch(tvregLocation4tmf, ivregLocation4tmf, ivTickregLocation4tmf, context, activity, res.getString(R.string.location), display, dis_value);
    }

    /**
     * Same as loadBTypeCV, but fills the client city row.
     */
    public static void loadClientCity(String[] display, String[] dis_value) {
        Util.setAlertDialogSearch(tvoCity4tmf, ivSelectoCity4tmf, ivTickoCity4tmf, context, activity, res.getString(R.string.client_city), display, dis_value);
    }

    /**
     * Shows a date picker capped at now that writes the result as MM/yyyy with a zero-padded
     * month: monthOfYear 2 gives "03/" followed by the year. Custom OK and Cancel buttons drive
     * the isoktorepo gate, and setCancelable(false) stops the back key from closing the dialog.
     */
    public static void setDateUptoToday(Activity initActivity, final TextView tvName, final ImageView ivName, final ImageView ivTickName) {

        // Reset to now. The listener then writes the chosen year, month and day into this shared
        // calendar.
        myCalendar = Calendar.getInstance();

        final DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

                if (isoktorepo) {
                    myCalendar.set(Calendar.YEAR, year);
                    myCalendar.set(Calendar.MONTH, monthOfYear);
                    myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                    // MM/yyyy
                    strDate = (monthOfYear + 1 < 10 ? "0" + (monthOfYear + 1) : (monthOfYear + 1)) + "/" + year;

                    // Only the month and year are shown. The day is stored in myCalendar but left
                    // out of the text.
                    tvName.setText(strDate);
                    ivName.setVisibility(View.GONE);
                    ivTickName.setVisibility(View.VISIBLE);
                }
                // Cleared after every call, so a later callback that does not come through OK
                // writes nothing.
                isoktorepo = false;
            }


        };

        // The picker opens on today's date.
        Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH);
        int day = c.get(Calendar.DAY_OF_MONTH);

        final DatePickerDialog datePickerDialog = new DatePickerDialog(initActivity, date, year, month, day);
        datePickerDialog.setButton(DatePickerDialog.BUTTON_NEGATIVE, "Cancel",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // Cancel closes the dialog and clears the gate, so no date is written.
                        if (which == DialogInterface.BUTTON_NEGATIVE) {
                            dialog.cancel();
                            isoktorepo = false;
                        }
                    }
                });

        datePickerDialog.setButton(DatePickerDialog.BUTTON_POSITIVE, "OK",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        if (which == DialogInterface.BUTTON_POSITIVE) {
                            // OK sets the gate, then calls the listener itself with the picker's
                            // current year, month and day.
                            isoktorepo = true;
                            DatePicker datePicker = datePickerDialog.getDatePicker();
                            date.onDateSet(datePicker, datePicker.getYear(), datePicker.getMonth(),
                                    datePicker.getDayOfMonth());
                        }
                    }
                });


        // No date after the current moment can be chosen, and no lower limit is set.
        datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
        datePickerDialog.setCancelable(false);
        datePickerDialog.show();


    }


    /**
     * Like setDateUptoToday, but the result is yyyy-MM-dd with the day and month zero-padded, and
     * the upper limit is fifteen years from today. For example, year Y with monthOfYear 0 and
     * dayOfMonth 5 gives "Y-01-05".
     */
    public static void setDateFuture(Activity initActivity, final TextView tvName, final ImageView ivName, final ImageView ivTickName) {

        myCalendar = Calendar.getInstance();

        final DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

                if (isoktorepo) {
                    myCalendar.set(Calendar.YEAR, year);
                    myCalendar.set(Calendar.MONTH, monthOfYear);
                    myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                    // Pads the day to two digits: 5 becomes "05", and 12 stays "12".
                    String sDate = String.valueOf(dayOfMonth);
                    if (sDate.length() == 1) {
                        sDate = "0" + sDate;
                    }

                    // monthOfYear is zero-based, so one is added before padding: 0 becomes "01",
                    // and 11 becomes "12".
                    String sMonth = String.valueOf(monthOfYear + 1);

                    if (sMonth.length() == 1) {
                        sMonth = "0" + sMonth;
                    }

                    strDate = year + "-" + sMonth + "-" + sDate;

                    tvName.setText(strDate);
                    ivName.setVisibility(View.GONE);
                    ivTickName.setVisibility(View.VISIBLE);
                }
                isoktorepo = false;
            }


        };

        Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH);
        int day = c.get(Calendar.DAY_OF_MONTH);

        final DatePickerDialog datePickerDialog = new DatePickerDialog(initActivity, date, year, month, day);
        datePickerDialog.setButton(DatePickerDialog.BUTTON_NEGATIVE, "Cancel",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        if (which == DialogInterface.BUTTON_NEGATIVE) {
                            dialog.cancel();
                            isoktorepo = false;
                        }
                    }
                });

        datePickerDialog.setButton(DatePickerDialog.BUTTON_POSITIVE, "OK",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        if (which == DialogInterface.BUTTON_POSITIVE) {
                            isoktorepo = true;
                            DatePicker datePicker = datePickerDialog.getDatePicker();
                            date.onDateSet(datePicker, datePicker.getYear(), datePicker.getMonth(),
                                    datePicker.getDayOfMonth());
                        }
                    }
                });


        // Allow dates up to 15 years ahead
        Calendar calMin = Calendar.getInstance();
        Calendar calMax = Calendar.getInstance();
        // The upper limit is the same month and day fifteen years ahead, with calMin supplying
        // today's month and day. No minimum is set, so past dates can be picked as well.
        calMax.set(calMax.get(Calendar.YEAR) + 15, calMin.get(Calendar.MONTH), calMin.get(Calendar.DAY_OF_MONTH));


        datePickerDialog.getDatePicker().setMaxDate(calMax.getTimeInMillis());
        datePickerDialog.setCancelable(false);
        datePickerDialog.show();


    }

    /**
     * Picker for the purchase date. It uses the same yyyy-MM-dd output and OK/Cancel gate as
     * setDateFuture, but is capped at now like setDateUptoToday.
     */
    public static void setDateParchaseDate(Activity initActivity, final TextView tvName,
                                           final ImageView ivName, final ImageView ivTickName) {

        myCalendar = Calendar.getInstance();

        final DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

                if (isoktorepo) {
                    myCalendar.set(Calendar.YEAR, year);
                    myCalendar.set(Calendar.MONTH, monthOfYear);
                    myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                    String sDate = String.valueOf(dayOfMonth);
                    if (sDate.length() == 1) {
                        sDate = "0" + sDate;
                    }

                    String sMonth = String.valueOf(monthOfYear + 1);

                    if (sMonth.length() == 1) {
                        sMonth = "0" + sMonth;
                    }

                    strDate = year + "-" + sMonth + "-" + sDate;
                    tvName.setText(strDate);
                    ivName.setVisibility(View.GONE);
                    ivTickName.setVisibility(View.VISIBLE);
                }
                // Cleared after each call, as in the other two pickers.
                isoktorepo = false;
            }


        };

        Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH);
        int day = c.get(Calendar.DAY_OF_MONTH);

        final DatePickerDialog datePickerDialog = new DatePickerDialog(initActivity, date, year, month, day);
        datePickerDialog.setButton(DatePickerDialog.BUTTON_NEGATIVE, "Cancel",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        if (which == DialogInterface.BUTTON_NEGATIVE) {
                            dialog.cancel();
                            isoktorepo = false;
                        }
                    }
                });

        datePickerDialog.setButton(DatePickerDialog.BUTTON_POSITIVE, "OK",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        if (which == DialogInterface.BUTTON_POSITIVE) {
                            isoktorepo = true;
                            DatePicker datePicker = datePickerDialog.getDatePicker();
                            date.onDateSet(datePicker, datePicker.getYear(), datePicker.getMonth(),
                                    datePicker.getDayOfMonth());
                        }
                    }
                });


        // Capped at the current moment, so a purchase date cannot be in the future.
        datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
        datePickerDialog.setCancelable(false);
        datePickerDialog.show();


    }

    /**
     * Builds the step two payload from the widgets. Picker labels become codes through the switch
     * methods and UtilMethods, while typed text and dates are sent as shown. A JSONException stops
     * the filling and is printed, and the partial object is returned; other exceptions pass to the
     * caller.
     */
    public JSONObject jsonMake() {
        JSONObject job = new JSONObject();
        try {
            job.put("access_token", Util.getstringvaluefromkey(getActivity(), "accessToken"));
            job.put("lead_id", Mainscreen.strLeadId);

            // Category code sent in the payload: "4" for CV and "3" otherwise.
            if (isCvType) {
                //cv
                job.put("vehi_category", "4");
            } else {
                //tmf
                job.put("vehi_category", "3");
            }

            job.put("engine_number", etEngineNumber4tmf.getText().toString());
            job.put("chassis_number", etChNumber4tmf.getText().toString());
            job.put("manufact_mon_year", tvYOM4tmf.getText().toString());
            job.put("make_name", tvMake4tmf.getText().toString());
            job.put("model_name", tvModel4tmf.getText().toString());
            job.put("variant_name", tvVariant4tmf.getText().toString());
            // The variant's tag must already be set, for example by jsonToText. If it is missing,
            // toString throws a NullPointerException that the JSONException catch below does not
            // take. It reaches the catch in the Next handler, which logs and alerts, so nothing is
            // sent.
            job.put("variant", tvVariant4tmf.getTag().toString());

            // CV sends seats, a fuel code and the body type label. Non-CV sends the vehicle type
            // code instead, so a payload holds only one of the two sets.
            if (isCvType) {
                job.put("no_of_seats", etNoOfseats4tmf.getText().toString());
                job.put("fuel", UtilMethods.Companion.getFuelCode(tvFuel4tmf.getText().toString()));
                //bodytype
                job.put("body_type", tvVehiType4tmf.getText().toString());
            } else {
                job.put("vehi_type", getVehiType(tvVehiType4tmf.getText().toString()));
            }


            // The registration location and owner city come from Mainscreen, not from the labels
            // on screen. jsonToText updates strLocation when it loads saved data.
            job.put("reg_location", Mainscreen.strLocation);
            job.put("registration_type", getRegType(tvregType4tmf.getText().toString()));
            job.put("tax_type", getTaxType(tvtaxType4tmf.getText().toString()));
            // Yes/No labels become numbers through UtilMethods, and HPA below uses the same
            // mapping.
            job.put("towed", UtilMethods.Companion.getYesNoNumber(tvtowed4tmf.getText().toString()));
            job.put("odo_mtr", etOdoReading4tmf.getText().toString());
            job.put("purchase_date", tvPOD4tmf.getText().toString());
            job.put("reg_year_mon", tvVehRegisterYear4tmf.getText().toString());
            job.put("reg_number", etVehRegNumber4tmf.getText().toString());
            job.put("color", tvColor4tmf.getText().toString());
            job.put("accident", getAccidentCode(tvAccident4tmf.getText().toString()));
            // The "5+" owners label is sent as "6", and jsonToText reverses this.
            job.put("owners", tvNoofOwners4tmf.getText().toString().replace("5+", "6"));
            job.put("overall_tyre_condition", getOverallCndCode(tvovCnd4tmf.getText().toString()));
            job.put("market_price", etmkPr4tmf.getText().toString());
            job.put("repo_date", tvrepoD4tmf.getText().toString());
            job.put("hpa", UtilMethods.Companion.getYesNoNumber(tvhpa4tmf.getText().toString()));
            job.put("hpa_bank", tvhpaB4tmf.getText().toString());
            job.put("owner_name", etOwnerName4tmf.getText().toString().trim());
            job.put("owner_present_address", etOwnerPtAddr4tmf.getText().toString().trim());
            job.put("owner_city", Mainscreen.strClientCity);
            job.put("owner_pincode", etOpin4tmf.getText().toString());
            job.put("insurance_validity", tvivD4tmf.getText().toString());
            job.put("permit_validity", tvpvD4tmf.getText().toString());
            job.put("road_tax", tvrtD4tmf.getText().toString());
            job.put("fc_validity", tvfcvD4tmf.getText().toString());
            job.put("road_permit", etroadP4tmf.getText().toString());
            job.put("vehicle_summary", etVehSummary4tmf.getText().toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return job;
    }

    /**
     * Replaces the frame container with a new step three fragment. If commit throws, for example
     * after the activity state was saved, it retries on a fresh transaction with
     * commitAllowingStateLoss. A second failure is ignored, and the screen stays as it was.
     */
    public static void loadPage() {
        ValuationStepThree4WTMF call_fragment = new ValuationStepThree4WTMF();
        FragmentTransaction fts = fragmentM.beginTransaction();
        fts.replace(R.id.frame, call_fragment);
        try {
            fts.commit();
        } catch (Exception e) {
            try {
                fragmentM.beginTransaction().replace(R.id.frame, call_fragment).commitAllowingStateLoss();
            } catch (Exception e1) {
            }
        }
    }


    /**
     * Static reset of the HPA bank label and icons, for callers outside this class.
     */
    public static void clearHpaBank() {
        UtilMethods.Companion.resetLabel(tvhpaB4tmf, ivSelecthpaB4tmf, ivTickhpaB4tmf);
    }


    //Json To Text
    public static void jsonToText(JSONObject jr) {
        // Fills the form from a saved payload. optString gives "" for missing keys, so absent
        // fields become empty text or labels. The *Text methods turn codes back into labels. An
        // exception stops the filling, leaves the remaining fields unchanged and writes only a log
        // line.
        try {

            etEngineNumber4tmf.setText(jr.optString("engine_number"));
            etChNumber4tmf.setText(jr.optString("chassis_number"));
            etOdoReading4tmf.setText(jr.optString("odo_mtr"));
            etVehRegNumber4tmf.setText(jr.optString("reg_number"));

            //CV only
            if (Mainscreen.strCategory.equals("4")) {
                // CV-only fields are read only when the category is "4", matching what jsonMake
                // sends.
                etNoOfseats4tmf.setText(jr.optString("no_of_seats"));
                UtilMethods.Companion.setLabel(UtilMethods.Companion.getFuelTextTMF(jr.optString("fuel")), tvFuel4tmf, ivSelectFuel4tmf, ivTickFuel4tmf);
            }


            etmkPr4tmf.setText(jr.optString("market_price"));
            etOwnerName4tmf.setText(jr.optString("owner_name"));
            etOwnerPtAddr4tmf.setText(jr.optString("owner_present_address"));
            etOpin4tmf.setText(jr.optString("owner_pincode"));
            etroadP4tmf.setText(jr.optString("road_permit"));
            etVehSummary4tmf.setText(jr.optString("vehicle_summary"));

            UtilMethods.Companion.setLabel(jr.optString("make_name"), tvMake4tmf, ivSelectMake4tmf, ivTickMake4tmf);
            UtilMethods.Companion.setLabel(jr.optString("model_name"), tvModel4tmf, ivSelectModel4tmf, ivTickModel4tmf);
            UtilMethods.Companion.setLabel(jr.optString("variant_name"), tvVariant4tmf, ivSelectVariant4tmf, ivTickVariant4tmf);
            // The variant code is kept in the label's tag, and jsonMake reads it from there when
            // building the payload.
            tvVariant4tmf.setTag(jr.optString("variant"));

            // The stored location code is shown as a city name from the local database, and the
            // code itself goes into Mainscreen.strLocation, which jsonMake sends.
            UtilMethods.Companion.setLabel(dbAdapter.getMasterCityName(jr.optString("reg_location")), tvregLocation4tmf, ivregLocation4tmf, ivTickregLocation4tmf);
            Mainscreen.strLocation = jr.optString("reg_location");
            UtilMethods.Companion.setLabel(jr.optString("manufact_mon_year"), tvYOM4tmf, ivSelectYOM4tmf, ivTickYOM4tmf);

            // The same row holds the body type label for CV and the vehicle type label, decoded
            // from its code, otherwise.
            if (Mainscreen.strCategory.equals("4")) {
                UtilMethods.Companion.setLabel(jr.optString("body_type"), tvVehiType4tmf, ivVehiType4tmf, ivTickVehiType4tmf);
            } else {
                UtilMethods.Companion.setLabel(getVehiTypeText(jr.optString("vehi_type")), tvVehiType4tmf, ivVehiType4tmf, ivTickVehiType4tmf);
            }
            UtilMethods.Companion.setLabel(getRegTypeText(jr.optString("registration_type")), tvregType4tmf, ivregType4tmf, ivTickregType4tmf);
            UtilMethods.Companion.setLabel(getTaxTypeText(jr.optString("tax_type")), tvtaxType4tmf, ivtaxType4tmf, ivTicktaxType4tmf);
            UtilMethods.Companion.setLabel(UtilMethods.Companion.getYesNoText(jr.optString("towed")), tvtowed4tmf, ivtowed4tmf, ivTicktowed4tmf);
            UtilMethods.Companion.setLabel(jr.optString("purchase_date"), tvPOD4tmf, ivSelectPOD4tmf, ivTickPOD4tmf);
            UtilMethods.Companion.setLabel(jr.optString("reg_year_mon"), tvVehRegisterYear4tmf, ivVehRegisterYear4tmf, ivTickVehRegisterYear4tmf);

            UtilMethods.Companion.setLabel(jr.optString("color"), tvColor4tmf, ivColor4tmf, ivTickColor4tmf);
            UtilMethods.Companion.setLabel(getAccidentText(jr.optString("accident")), tvAccident4tmf, ivAccident4tmf, ivTickAccident4tmf);
            // Reverses jsonMake's owners mapping, so "6" is shown as "5+".
            UtilMethods.Companion.setLabel(jr.optString("owners").replace("6", "5+"), tvNoofOwners4tmf, ivSelectNoofOwners4tmf, ivTickNoofOwners4tmf);
            UtilMethods.Companion.setLabel(getOverallCndText(jr.optString("overall_tyre_condition")), tvovCnd4tmf, ivSelectovCnd4tmf, ivTickovCnd4tmf);
            UtilMethods.Companion.setLabel(jr.optString("repo_date"), tvrepoD4tmf, ivSelectrepoD4tmf, ivTickrepoD4tmf);

            UtilMethods.Companion.setLabel(UtilMethods.Companion.getYesNoText(jr.optString("hpa")), tvhpa4tmf, ivSelecthpa4tmf, ivTickhpa4tmf);
            // An empty bank resets the label and icons instead of setting an empty label with a
            // tick.
            if (!jr.optString("hpa_bank").equals("")) {
                UtilMethods.Companion.setLabel(jr.optString("hpa_bank"), tvhpaB4tmf, ivSelecthpaB4tmf, ivTickhpaB4tmf);
            } else UtilMethods.Companion.resetLabel(tvhpaB4tmf, ivSelecthpaB4tmf, ivTickhpaB4tmf);


            // The owner city is shown from the saved value, but jsonMake sends
            // Mainscreen.strClientCity rather than this label.
            UtilMethods.Companion.setLabel(jr.optString("owner_city"), tvoCity4tmf, ivSelectoCity4tmf, ivTickoCity4tmf);
            UtilMethods.Companion.setLabel(jr.optString("insurance_validity"), tvivD4tmf, ivSelectivD4tmf, ivTickivD4tmf);
            UtilMethods.Companion.setLabel(jr.optString("permit_validity"), tvpvD4tmf, ivSelectpvD4tmf, ivTickpvD4tmf);
            UtilMethods.Companion.setLabel(jr.optString("road_tax"), tvrtD4tmf, ivSelectrtD4tmf, ivTickrtD4tmf);
            UtilMethods.Companion.setLabel(jr.optString("fc_validity"), tvfcvD4tmf, ivSelectfcvD4tmf, ivTickfcvD4tmf);


        } catch (Exception e) {
            Log.i("ValuationStepTwo4WTMF", "jsonToText: ");
        }
    }
}
