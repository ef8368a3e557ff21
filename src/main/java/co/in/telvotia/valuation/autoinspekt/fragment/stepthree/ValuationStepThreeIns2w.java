/*
 * Runs the third valuation step for a two-wheeler. The screen has part-condition rows and option
 * button groups, and the answers are checked, encoded into a JSON request and sent as "PIStep3".
 * Each row keeps its chosen label in a TextView, and each button group keeps its choice in a
 * static code string. jsonMake turns labels into numeric codes through the getConditionCode*,
 * getRCVerified and getVehLoc tables, and jsonToText runs the reverse tables to refill the screen.
 * When the screen opens, initView restores a saved step from the local database, then from a saved
 * preference, and otherwise asks the server or sets defaults.
 */
package co.in.telvotia.valuation.autoinspekt.fragment.stepthree;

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
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import co.in.telvotia.valuation.autoinspekt.autoinspekt.Mainscreen;
import co.in.telvotia.valuation.autoinspekt.autoinspekt.PIMainscreen;
import co.in.telvotia.valuation.autoinspekt.autoinspekt.R;
import co.in.telvotia.valuation.autoinspekt.bl.dal.local.db.AISQLLiteAdapter;
import co.in.telvotia.valuation.autoinspekt.fragment.stepfour.ValuationStatusIns2w;
import co.in.telvotia.valuation.autoinspekt.mvc.view.valuation.CommonStepFragment;
import co.in.telvotia.valuation.autoinspekt.util.Util;
import co.in.telvotia.valuation.autoinspekt.util.UtilMethods;
import co.in.telvotia.valuation.autoinspekt.util.WebServicesCall;

import java.util.Calendar;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fragment for this step, and also the click listener for the option buttons. Most widgets are
 * static, so only one layout is bound at a time. Each new initView rebinds the statics to its own
 * views, and every static call works on whichever layout was bound last. Static helpers such as
 * jsonToText and setBackDrawable need onCreateView and initView to have run first.
 */
public class ValuationStepThreeIns2w extends CommonStepFragment implements View.OnClickListener{

    /**
     * Next button. Its listener, set in onCreateView, validates the answers and then submits the
     * step.
     */
    Button btNexti2w3;

    static EditText cvRCforcabinandframe;
    static EditText cvRCforchassiscondition;
    static int cabinvalue;
    /**
     * Result text for each row: the label picked in that row's dialog, or the text jsonToText
     * wrote from a stored code. The Next check treats empty text as an unanswered row. These are
     * static so that the static jsonToText can write them.
     */
    static TextView tvHeadLmpi2w, tvFLIndi2w, tvFRIndi2w, tvFMudi2w, tvSpeedomtri2w, tvHandlei2w,
            tvLvrCthi2w, tvFtHubi2w, tvFWheelRimi2w, tvFtShockAbri2w, tvLegGrdi2w, tvLCoveri2w, tvRcoveri2w,
            tvCframei2w, tvCrankCi2w, tvRearWRimi2w, tvRearShockAbri2w, tvRDrumi2w, tvTLi2w, tvRLIndi2w,
            tvRRIndi2w, tvChainCi2w, tvSEATSi2w, tvRVMLi2w, tvRVMRi2w, tvFORKi2w, tvKickPi2w, tvRearCLi2w,
            tvLegSLi2w, tvLegSRi2w, tvFAIRINGi2w, tvReMudi2w, tvSGRDi2w, tvWISORi2w, tvSTEPENYi2w, tvSTEPENYBi2w,
            tvRFFi2w, tvHBi2w, tvTFRi2w, tvLCi2w, tvfuel_tanki2w,
            tvsilenceri2w, tvcng_lpg_rci2w ,tvRcVerifiedi4w;
    /**
     * Select icon for each row. It is passed, together with the row's text and tick, to the Util
     * picker and default helpers, and jsonToText hands all of them to UtilMethods as one group.
     */
    static ImageView ivSelectHeadLmpi2w, ivSelectFLIndi2w, ivSelectFRIndi2w, ivSelectFMudi2w, ivSelectSpeedomtri2w,
            ivSelectHandlei2w, ivSelectLvrCthi2w, ivSelectFtHubi2w, ivSelectFWheelRimi2w, ivSelectFtShockAbri2w,
            ivSelectLegGrdi2w, ivSelectLCoveri2w, ivSelectRcoveri2w, ivSelectCframei2w, ivSelectCrankCi2w,
            ivSelectRearWRimi2w, ivSelectRearShockAbri2w, ivSelectRDrumi2w, ivSelectTLi2w, ivSelectRLIndi2w,
            ivSelectRRIndi2w, ivSelectChainCi2w, ivSelectSEATSi2w, ivSelectRVMLi2w, ivSelectRVMRi2w, ivSelectFORKi2w,
            ivSelectKickPi2w, ivSelectRearCLi2w, ivSelectLegSLi2w, ivSelectLegSRi2w,
            ivSelectFAIRINGi2w, ivSelectReMudi2w, ivSelectSGRDi2w, ivSelectWISORi2w, ivSelectSTEPENYi2w,
            ivSelectSTEPENYBi2w, ivSelectRFFi2w, ivSelectHBi2w, ivSelectTFRi2w, ivSelectLCi2w,
            ivSelectfuel_tanki2w, ivSelectsilenceri2w,
            ivSelectcng_lpg_rci2w, ivSelectRcVerifiedi4w;

    /**
     * Tick icon for each row. jsonToText passes all of them as one group to UtilMethods once a
     * stored step has been loaded.
     */
    static ImageView ivTickHeadLmpi2w, ivTickFLIndi2w, ivTickFRIndi2w, ivTickFMudi2w, ivTickSpeedomtri2w,
            ivTickHandlei2w, ivTickLvrCthi2w, ivTickFtHubi2w, ivTickFWheelRimi2w, ivTickFtShockAbri2w,
            ivTickLegGrdi2w, ivTickLCoveri2w, ivTickRcoveri2w, ivTickCframei2w, ivTickCrankCi2w,
            ivTickRearWRimi2w, ivTickRearShockAbri2w, ivTickRDrumi2w, ivTickTLi2w, ivTickRLIndi2w,
            ivTickRRIndi2w, ivTickChainCi2w, ivTickSEATSi2w, ivTickRVMLi2w, ivTickRVMRi2w, ivTickFORKi2w,
            ivTickKickPi2w, ivTickRearCLi2w, ivTickLegSLi2w, ivTickLegSRi2w,
            ivTickFAIRINGi2w, ivTickReMudi2w, ivTickSGRDi2w, ivTickWISORi2w, ivTickSTEPENYi2w,
            ivTickSTEPENYBi2w, ivTickRFFi2w, ivTickHBi2w, ivTickTFRi2w, ivTickLCi2w,
            ivTickfuel_tanki2w, ivTicksilenceri2w,
            ivTickcng_lpg_rci2w, ivTickRcVerifiedi4w;
    /**
     * Option button groups: CNG/LPG fitted (two buttons), CNG/LPG on RC (three), front number
     * plate (five) and rear number plate (five). onClick turns a tap into a code in the matching
     * static string and recolours the group.
     */
    Button butcngIns2W1, butcngIns2W2, butCngRcIns2W1, butCngRcIns2W2, butCngRcIns2W3,
            butFnoPIns2W1, butFnoPIns2W2, butFnoPIns2W3, butFnoPIns2W4, butFnoPIns2W5,
            butRnoPIns2W1, butRnoPIns2W2, butRnoPIns2W3, butRnoPIns2W4, butRnoPIns2W5;
    /**
     * Fragment resources, stored by initView.
     */
    static Resources res;
    /**
     * Codes chosen in the four button groups; each stays "" until a button is picked. Next refuses
     * to submit while any is "". Because they are static they outlive an instance, which is why
     * initView clears them.
     */
    static String strCngIns2W = "", strCngRcIns2W = "", strFnoPIns2W = "", strRnoPIns2W = "";
    static EditText etChassisNoRC,etEngNoRC;
    /**
     * Vehicle-location spinner. Its selected text is mapped by getVehLoc, and jsonToText sets its
     * position from the stored code.
     */
    static Spinner vehLoc;
    /**
     * Root view of the most recently created layout. The static setBackDrawable and butClear look
     * buttons up here, so it must be set before any stored step is drawn.
     */
    static View view;
    List axleCnd1 = null;
    String noOfTyres = "";
    /**
     * Fragment manager captured in initView and used by the static loadNext to swap in the next
     * step.
     */
    public static FragmentManager fragmentM;
    /**
     * Set only by setDate's OK button. The date listener writes a date only while this is true and
     * clears it on every call.
     */
    public static boolean isoktorepo = false;
    /**
     * Last date written by setDate, formatted as "MM/yyyy".
     */
    public static String strDate = "";
    /**
     * Location text read from the spinner when Next is tapped; it becomes "" when the placeholder
     * "Select" is chosen.
     */
    String strIL="";
    public static String strVehiSubCate = "";
    /**
     * Market value field. initView gives it a hint of "0", and jsonToText fills it from
     * "market_value".
     */
    static EditText etMarketVal;
    /**
     * Context and activity of the last initView. Alerts and the static drawable helpers read the
     * activity from here.
     */
    static Context context;
    static Activity activity;
    /**
     * Row containers. Each one is the tap target that opens its row's picker dialog; the listeners
     * are set in onClickLis.
     */
    LinearLayout llHeadLmpi2w, llFLIndi2w, llFRIndi2w, llFMudi2w, llSpeedomtri2w, llHandlei2w, llLvrCthi2w,
            llFtHubi2w, llFWheelRimi2w, llFtShockAbri2w, llLegGrdi2w, llLCoveri2w, llRcoveri2w, llCframei2w,
            llCrankCi2w, llRearWRimi2w, llRearShockAbri2w, llRDrumi2w, llTLi2w, llRLIndi2w, llRRIndi2w,
            llChainCi2w, llSEATSi2w, llRVMLi2w, llRVMRi2w, llFORKi2w, llKickPi2w, llRearCLi2w, llLegSLi2w, llLegSRi2w,
            llFAIRINGi2w, llReMudi2w, llSGRDi2w, llWISORi2w, llSTEPENYi2w, llSTEPENYBi2w, llRFFi2w, llHBi2w,
            llTFRi2w, llLCi2w, llfuel_tanki2w, llsilenceri2w,
            llcng_lpg_rci2w, llRcVerifiedi4w;

    static String TAG = ValuationStepThreeIns2w.class.getSimpleName();

    /**
     * Calendar that setDate's listener updates with the picked day; it is replaced on every
     * setDate call.
     */
    static Calendar myCalendar;

    /**
     * Inflates the layout, wires the Next button, stores the root in the static view and binds
     * everything through initView. It also records this class's simple name in
     * Mainscreen.currFragName.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        Log.i(TAG, "onCreateView: Start "+System.currentTimeMillis());
        Mainscreen.currFragName = this.getClass().getSimpleName();
        View rootView = inflater.inflate(R.layout.valuation_step_three_ins_2w, group, false);
        this.btNexti2w3 = (Button)rootView.findViewById(R.id.btNexti2w3);
        // On Next: read the location, check every required answer, then either submit the step or
        // show the first missing item.
        btNexti2w3.setOnClickListener(v -> {
           // The text of the spinner's current entry is what getVehLoc later maps to a code.
           strIL = vehLoc.getSelectedItem().toString();

            // The placeholder counts as no choice, so the emptiness check below rejects it.
            if (strIL.equals("Select")){
                strIL = "";
            }
            // Requires non-empty text in every part row declared from head lamp through luggage
            // carrier, a chosen location, and all four button codes. A code of "0" counts as
            // chosen. So tapping "No" for CNG/LPG fitted, which sets the RC code to "0", also
            // satisfies the RC group.
            if(!tvHeadLmpi2w.getText().toString().equals("") && !tvFLIndi2w.getText().toString().equals("") &&
                    !tvFRIndi2w.getText().toString().equals("") && !tvFMudi2w.getText().toString().equals("") &&
                    !tvSpeedomtri2w.getText().toString().equals("") && !tvHandlei2w.getText().toString().equals("") &&
                    !tvLvrCthi2w.getText().toString().equals("") && !tvFtHubi2w.getText().toString().equals("") &&
                    !tvFWheelRimi2w.getText().toString().equals("") && !tvFtShockAbri2w.getText().toString().equals("") &&
                    !tvLegGrdi2w.getText().toString().equals("") && !tvLCoveri2w.getText().toString().equals("") &&
                    !tvRcoveri2w.getText().toString().equals("") && !tvCframei2w.getText().toString().equals("") &&
                    !tvCrankCi2w.getText().toString().equals("") && !tvRearWRimi2w.getText().toString().equals("") &&
                    !tvRearShockAbri2w.getText().toString().equals("") && !tvRDrumi2w.getText().toString().equals("") &&
                    !tvTLi2w.getText().toString().equals("") && !tvRLIndi2w.getText().toString().equals("") &&
                    !tvRRIndi2w.getText().toString().equals("") && !tvChainCi2w.getText().toString().equals("") &&
                    !tvSEATSi2w.getText().toString().equals("") && !tvRVMLi2w.getText().toString().equals("") &&
                    !tvRVMRi2w.getText().toString().equals("") && !tvFORKi2w.getText().toString().equals("") &&
                    !tvKickPi2w.getText().toString().equals("") && !tvRearCLi2w.getText().toString().equals("") &&
                    !tvLegSLi2w.getText().toString().equals("") && !tvLegSRi2w.getText().toString().equals("") &&
                    !tvFAIRINGi2w.getText().toString().equals("") && !tvReMudi2w.getText().toString().equals("") &&
                    !tvSGRDi2w.getText().toString().equals("") && !tvWISORi2w.getText().toString().equals("") &&
                    !tvSTEPENYi2w.getText().toString().equals("") && !tvSTEPENYBi2w.getText().toString().equals("") &&
                    !tvRFFi2w.getText().toString().equals("") && !tvHBi2w.getText().toString().equals("")
                    && !tvTFRi2w.getText().toString().equals("") &&
                    !tvLCi2w.getText().toString().equals("") && !strIL.equals("") &&
                    !strCngIns2W.equals("") && !strCngRcIns2W.equals("") && !strFnoPIns2W.equals("") && !strRnoPIns2W.equals("")) {

                // jsonMake builds the whole step. int_id is then put again on the returned object
                // with the same lead id jsonMake already wrote, so the key is overwritten rather
                // than duplicated.
                try {
                    // Sends the request under the step name "PIStep3" and passes a new
                    // ValuationStatusIns2w for the call to use.
                    WebServicesCall.webCallNewFlow(getActivity(), getContext(), jsonMake().put("int_id", PIMainscreen.strLeadId), "PIStep3", new ValuationStatusIns2w());
                } catch (Exception e) {
                    // Any failure while building or sending is only logged, and the screen stays
                    // as it is.
                    Log.i(TAG, "onClick: ");
                }
            }
            else {
               // The messages are tried in a fixed order: CNG fitted, CNG on RC, front plate, rear
               // plate. For example, if both plate codes are unset, only the front-plate message
               // appears.
               if(strCngIns2W.equals("")){
                   Util.alertMessage(activity, "Please select 'Vehicle fitted with cng/lpg' option");
               }else if(strCngRcIns2W.equals("")){
                   Util.alertMessage(activity, "Please select 'Cng/lpg endorsed on RC' option");
               }else if(strFnoPIns2W.equals("")) {
                   Util.alertMessage(activity, "Please select 'Front number plates' option");
               }else if (strRnoPIns2W.equals("")){
                   Util.alertMessage(activity, "Please select 'Rear number plates' option");
               }else {
                   // This message is reached only when all four button codes are set, so the gap
                   // is an empty row or the location.
                   Util.alertMessage(activity, "Please enter all fields");
               }
           }

        });
        // Must be stored before initView, because a restore from stored data calls the static
        // setBackDrawable, which finds buttons through this field.
        view = rootView;
        initView(rootView);

        Log.i(TAG, "onCreateView: end "+System.currentTimeMillis());

        return rootView;
    }

    /**
     * Binds every widget, clears the button codes, wires the listeners, then fills the rows from
     * the first source that has data.
     */
    @Override
    public void initView(View rootView) {
        // Static copies for static members: fragmentM for loadNext, activity for alerts and the
        // drawable helpers, context and res for shared use.
        fragmentM = getFragmentManager();
        activity = getActivity();
        context = getContext();
        res = this.getResources();

        // Row containers. If an id were missing from the layout, findViewById would return null
        // and the listener setup in onClickLis would throw a NullPointerException.
        llHeadLmpi2w = rootView.findViewById(R.id.llHeadLmpi2w);
        llFLIndi2w = rootView.findViewById(R.id.llFLIndi2w);
        llFRIndi2w = rootView.findViewById(R.id.llFRIndi2w);
        llFMudi2w = rootView.findViewById(R.id.llFMudi2w);
        llSpeedomtri2w = rootView.findViewById(R.id.llSpeedomtri2w);
        llHandlei2w = rootView.findViewById(R.id.llHandlei2w);
        llLvrCthi2w = rootView.findViewById(R.id.llLvrCthi2w);
        llFtHubi2w = rootView.findViewById(R.id.llFtHubi2w);
        llFWheelRimi2w = rootView.findViewById(R.id.llFWheelRimi2w);
        llFtShockAbri2w = rootView.findViewById(R.id.llFtShockAbri2w);
        llLegGrdi2w = rootView.findViewById(R.id.llLegGrdi2w);
        llLCoveri2w = rootView.findViewById(R.id.llLCoveri2w);
        llRcoveri2w = rootView.findViewById(R.id.llRcoveri2w);
        llCframei2w = rootView.findViewById(R.id.llCframei2w);
        llCrankCi2w = rootView.findViewById(R.id.llCrankCi2w);
        llRearWRimi2w = rootView.findViewById(R.id.llRearWRimi2w);
        llRearShockAbri2w = rootView.findViewById(R.id.llRearShockAbri2w);
        llRDrumi2w = rootView.findViewById(R.id.llRDrumi2w);
        llTLi2w = rootView.findViewById(R.id.llTLi2w);
        llRLIndi2w = rootView.findViewById(R.id.llRLIndi2w);
        llRRIndi2w = rootView.findViewById(R.id.llRRIndi2w);
        llChainCi2w = rootView.findViewById(R.id.llChainCi2w);
        llSEATSi2w = rootView.findViewById(R.id.llSEATSi2w);
        llRVMLi2w = rootView.findViewById(R.id.llRVMLi2w);
        llRVMRi2w = rootView.findViewById(R.id.llRVMRi2w);
        llFORKi2w = rootView.findViewById(R.id.llFORKi2w);
        llKickPi2w = rootView.findViewById(R.id.llKickPi2w);
        llRearCLi2w = rootView.findViewById(R.id.llRearCLi2w);
        llLegSLi2w = rootView.findViewById(R.id.llLegSLi2w);
        llLegSRi2w = rootView.findViewById(R.id.llLegSRi2w);
        llFAIRINGi2w = rootView.findViewById(R.id.llFAIRINGi2w);
        llReMudi2w = rootView.findViewById(R.id.llReMudi2w);
        llSGRDi2w = rootView.findViewById(R.id.llSGRDi2w);
        llWISORi2w = rootView.findViewById(R.id.llWISORi2w);
        llSTEPENYi2w = rootView.findViewById(R.id.llSTEPENYi2w);
        llSTEPENYBi2w = rootView.findViewById(R.id.llSTEPENYBi2w);
        llRFFi2w = rootView.findViewById(R.id.llRFFi2w);
        llHBi2w = rootView.findViewById(R.id.llHBi2w);
        llTFRi2w = rootView.findViewById(R.id.llTFRi2w);
        llLCi2w = rootView.findViewById(R.id.llLCi2w);
        llfuel_tanki2w = rootView.findViewById(R.id.llfuel_tanki2w);
        llsilenceri2w = rootView.findViewById(R.id.llsilenceri2w);
        llcng_lpg_rci2w = rootView.findViewById(R.id.llcng_lpg_rci2w);
        llRcVerifiedi4w = rootView.findViewById(R.id.llRcVerifiedi4w);

        // Result text views. Next and jsonMake read them, and jsonToText writes them.
        tvHeadLmpi2w = rootView.findViewById(R.id.tvHeadLmpi2w);
        tvFLIndi2w = rootView.findViewById(R.id.tvFLIndi2w);
        tvFRIndi2w = rootView.findViewById(R.id.tvFRIndi2w);
        tvFMudi2w = rootView.findViewById(R.id.tvFMudi2w);
        tvSpeedomtri2w = rootView.findViewById(R.id.tvSpeedomtri2w);
        tvHandlei2w = rootView.findViewById(R.id.tvHandlei2w);
        tvLvrCthi2w = rootView.findViewById(R.id.tvLvrCthi2w);
        tvFtHubi2w = rootView.findViewById(R.id.tvFtHubi2w);
        tvFWheelRimi2w = rootView.findViewById(R.id.tvFWheelRimi2w);
        tvFtShockAbri2w = rootView.findViewById(R.id.tvFtShockAbri2w);
        tvLegGrdi2w = rootView.findViewById(R.id.tvLegGrdi2w);
        tvLCoveri2w = rootView.findViewById(R.id.tvLCoveri2w);
        tvRcoveri2w = rootView.findViewById(R.id.tvRcoveri2w);
        tvCframei2w = rootView.findViewById(R.id.tvCframei2w);
        tvCrankCi2w = rootView.findViewById(R.id.tvCrankCi2w);
        tvRearWRimi2w = rootView.findViewById(R.id.tvRearWRimi2w);
        tvRearShockAbri2w = rootView.findViewById(R.id.tvRearShockAbri2w);
        tvRDrumi2w = rootView.findViewById(R.id.tvRDrumi2w);
        tvTLi2w = rootView.findViewById(R.id.tvTLi2w);
        tvRLIndi2w = rootView.findViewById(R.id.tvRLIndi2w);
        tvRRIndi2w = rootView.findViewById(R.id.tvRRIndi2w);
        tvChainCi2w = rootView.findViewById(R.id.tvChainCi2w);
        tvSEATSi2w = rootView.findViewById(R.id.tvSEATSi2w);
        tvRVMLi2w = rootView.findViewById(R.id.tvRVMLi2w);
        tvRVMRi2w = rootView.findViewById(R.id.tvRVMRi2w);
        tvFORKi2w = rootView.findViewById(R.id.tvFORKi2w);
        tvKickPi2w = rootView.findViewById(R.id.tvKickPi2w);
        tvRearCLi2w = rootView.findViewById(R.id.tvRearCLi2w);
        tvLegSLi2w = rootView.findViewById(R.id.tvLegSLi2w);
        tvLegSRi2w = rootView.findViewById(R.id.tvLegSRi2w);
        tvFAIRINGi2w = rootView.findViewById(R.id.tvFAIRINGi2w);
        tvReMudi2w = rootView.findViewById(R.id.tvReMudi2w);
        tvSGRDi2w = rootView.findViewById(R.id.tvSGRDi2w);
        tvWISORi2w = rootView.findViewById(R.id.tvWISORi2w);
        tvSTEPENYi2w = rootView.findViewById(R.id.tvSTEPENYi2w);
        tvSTEPENYBi2w = rootView.findViewById(R.id.tvSTEPENYBi2w);
        tvRFFi2w = rootView.findViewById(R.id.tvRFFi2w);
        tvHBi2w = rootView.findViewById(R.id.tvHBi2w);
        tvTFRi2w = rootView.findViewById(R.id.tvTFRi2w);
        tvLCi2w = rootView.findViewById(R.id.tvLCi2w);
        tvfuel_tanki2w = rootView.findViewById(R.id.tvfuel_tanki2w);
        tvsilenceri2w = rootView.findViewById(R.id.tvsilenceri2w);
        tvcng_lpg_rci2w = rootView.findViewById(R.id.tvcng_lpg_rci2w);
        tvRcVerifiedi4w = rootView.findViewById(R.id.tvRcVerifiedi4w);

        // Select icons. Each is handed to Util together with the text view and tick of the same
        // row.
        ivSelectHeadLmpi2w = rootView.findViewById(R.id.ivSelectHeadLmpi2w);
        ivSelectFLIndi2w = rootView.findViewById(R.id.ivSelectFLIndi2w);
        ivSelectFRIndi2w = rootView.findViewById(R.id.ivSelectFRIndi2w);
        ivSelectFMudi2w = rootView.findViewById(R.id.ivSelectFMudi2w);
        ivSelectSpeedomtri2w = rootView.findViewById(R.id.ivSelectSpeedomtri2w);
        ivSelectHandlei2w = rootView.findViewById(R.id.ivSelectHandlei2w);
        ivSelectLvrCthi2w = rootView.findViewById(R.id.ivSelectLvrCthi2w);
        ivSelectFtHubi2w = rootView.findViewById(R.id.ivSelectFtHubi2w);
        ivSelectFWheelRimi2w = rootView.findViewById(R.id.ivSelectFWheelRimi2w);
        ivSelectFtShockAbri2w = rootView.findViewById(R.id.ivSelectFtShockAbri2w);
        ivSelectLegGrdi2w = rootView.findViewById(R.id.ivSelectLegGrdi2w);
        ivSelectLCoveri2w = rootView.findViewById(R.id.ivSelectLCoveri2w);
        ivSelectRcoveri2w = rootView.findViewById(R.id.ivSelectRcoveri2w);
        ivSelectCframei2w = rootView.findViewById(R.id.ivSelectCframei2w);
        ivSelectCrankCi2w = rootView.findViewById(R.id.ivSelectCrankCi2w);
        ivSelectRearWRimi2w = rootView.findViewById(R.id.ivSelectRearWRimi2w);
        ivSelectRearShockAbri2w = rootView.findViewById(R.id.ivSelectRearShockAbri2w);
        ivSelectRDrumi2w = rootView.findViewById(R.id.ivSelectRDrumi2w);
        ivSelectTLi2w = rootView.findViewById(R.id.ivSelectTLi2w);
        ivSelectRLIndi2w = rootView.findViewById(R.id.ivSelectRLIndi2w);
        ivSelectRRIndi2w = rootView.findViewById(R.id.ivSelectRRIndi2w);
        ivSelectChainCi2w = rootView.findViewById(R.id.ivSelectChainCi2w);
        ivSelectSEATSi2w = rootView.findViewById(R.id.ivSelectSEATSi2w);
        ivSelectRVMLi2w = rootView.findViewById(R.id.ivSelectRVMLi2w);
        ivSelectRVMRi2w = rootView.findViewById(R.id.ivSelectRVMRi2w);
        ivSelectFORKi2w = rootView.findViewById(R.id.ivSelectFORKi2w);
        ivSelectKickPi2w = rootView.findViewById(R.id.ivSelectKickPi2w);
        ivSelectRearCLi2w = rootView.findViewById(R.id.ivSelectRearCLi2w);
        ivSelectLegSLi2w = rootView.findViewById(R.id.ivSelectLegSLi2w);
        ivSelectLegSRi2w = rootView.findViewById(R.id.ivSelectLegSRi2w);
        ivSelectFAIRINGi2w = rootView.findViewById(R.id.ivSelectFAIRINGi2w);
        ivSelectReMudi2w = rootView.findViewById(R.id.ivSelectReMudi2w);
        ivSelectSGRDi2w = rootView.findViewById(R.id.ivSelectSGRDi2w);
        ivSelectWISORi2w = rootView.findViewById(R.id.ivSelectWISORi2w);
        ivSelectSTEPENYi2w = rootView.findViewById(R.id.ivSelectSTEPENYi2w);
        ivSelectSTEPENYBi2w = rootView.findViewById(R.id.ivSelectSTEPENYBi2w);
        ivSelectRFFi2w = rootView.findViewById(R.id.ivSelectRFFi2w);
        ivSelectHBi2w = rootView.findViewById(R.id.ivSelectHBi2w);
        ivSelectTFRi2w = rootView.findViewById(R.id.ivSelectTFRi2w);
        ivSelectLCi2w = rootView.findViewById(R.id.ivSelectLCi2w);
        ivSelectfuel_tanki2w = rootView.findViewById(R.id.ivSelectfuel_tanki2w);
        ivSelectsilenceri2w = rootView.findViewById(R.id.ivSelectsilenceri2w);
        ivSelectcng_lpg_rci2w = rootView.findViewById(R.id.ivSelectcng_lpg_rci2w);
        ivSelectRcVerifiedi4w = rootView.findViewById(R.id.ivSelectRcVerifiedi4w);

        // Tick icons, paired with the select icons above and passed to the same Util calls.
        ivTickHeadLmpi2w = rootView.findViewById(R.id.ivTickHeadLmpi2w);
        ivTickFLIndi2w = rootView.findViewById(R.id.ivTickFLIndi2w);
        ivTickFRIndi2w = rootView.findViewById(R.id.ivTickFRIndi2w);
        ivTickFMudi2w = rootView.findViewById(R.id.ivTickFMudi2w);
        ivTickSpeedomtri2w = rootView.findViewById(R.id.ivTickSpeedomtri2w);
        ivTickHandlei2w = rootView.findViewById(R.id.ivTickHandlei2w);
        ivTickLvrCthi2w = rootView.findViewById(R.id.ivTickLvrCthi2w);
        ivTickFtHubi2w = rootView.findViewById(R.id.ivTickFtHubi2w);
        ivTickFWheelRimi2w = rootView.findViewById(R.id.ivTickFWheelRimi2w);
        ivTickFtShockAbri2w = rootView.findViewById(R.id.ivTickFtShockAbri2w);
        ivTickLegGrdi2w = rootView.findViewById(R.id.ivTickLegGrdi2w);
        ivTickLCoveri2w = rootView.findViewById(R.id.ivTickLCoveri2w);
        ivTickRcoveri2w = rootView.findViewById(R.id.ivTickRcoveri2w);
        ivTickCframei2w = rootView.findViewById(R.id.ivTickCframei2w);
        ivTickCrankCi2w = rootView.findViewById(R.id.ivTickCrankCi2w);
        ivTickRearWRimi2w = rootView.findViewById(R.id.ivTickRearWRimi2w);
        ivTickRearShockAbri2w = rootView.findViewById(R.id.ivTickRearShockAbri2w);
        ivTickRDrumi2w = rootView.findViewById(R.id.ivTickRDrumi2w);
        ivTickTLi2w = rootView.findViewById(R.id.ivTickTLi2w);
        ivTickRLIndi2w = rootView.findViewById(R.id.ivTickRLIndi2w);
        ivTickRRIndi2w = rootView.findViewById(R.id.ivTickRRIndi2w);
        ivTickChainCi2w = rootView.findViewById(R.id.ivTickChainCi2w);
        ivTickSEATSi2w = rootView.findViewById(R.id.ivTickSEATSi2w);
        ivTickRVMLi2w = rootView.findViewById(R.id.ivTickRVMLi2w);
        ivTickRVMRi2w = rootView.findViewById(R.id.ivTickRVMRi2w);
        ivTickFORKi2w = rootView.findViewById(R.id.ivTickFORKi2w);
        ivTickKickPi2w = rootView.findViewById(R.id.ivTickKickPi2w);
        ivTickRearCLi2w = rootView.findViewById(R.id.ivTickRearCLi2w);
        ivTickLegSLi2w = rootView.findViewById(R.id.ivTickLegSLi2w);
        ivTickLegSRi2w = rootView.findViewById(R.id.ivTickLegSRi2w);
        ivTickFAIRINGi2w = rootView.findViewById(R.id.ivTickFAIRINGi2w);
        ivTickReMudi2w = rootView.findViewById(R.id.ivTickReMudi2w);
        ivTickSGRDi2w = rootView.findViewById(R.id.ivTickSGRDi2w);
        ivTickWISORi2w = rootView.findViewById(R.id.ivTickWISORi2w);
        ivTickSTEPENYi2w = rootView.findViewById(R.id.ivTickSTEPENYi2w);
        ivTickSTEPENYBi2w = rootView.findViewById(R.id.ivTickSTEPENYBi2w);
        ivTickRFFi2w = rootView.findViewById(R.id.ivTickRFFi2w);
        ivTickHBi2w = rootView.findViewById(R.id.ivTickHBi2w);
        ivTickTFRi2w = rootView.findViewById(R.id.ivTickTFRi2w);
        ivTickLCi2w = rootView.findViewById(R.id.ivTickLCi2w);
        ivTickfuel_tanki2w = rootView.findViewById(R.id.ivTickfuel_tanki2w);
        ivTicksilenceri2w = rootView.findViewById(R.id.ivTicksilenceri2w);
        ivTickcng_lpg_rci2w = rootView.findViewById(R.id.ivTickcng_lpg_rci2w);
        ivTickRcVerifiedi4w = rootView.findViewById(R.id.ivTickRcVerifiedi4w);

        // These static codes would otherwise keep the previous instance's choices. They are
        // cleared before any restore, so only restored data or new taps can set them.
        strCngIns2W = "";
        strCngRcIns2W = "";
        strFnoPIns2W = "";
        strRnoPIns2W = "";

        // The spinner must be bound before Next is tapped and before jsonToText sets its position.
        vehLoc = rootView.findViewById(R.id.vehLoc);
        etChassisNoRC = rootView.findViewById(R.id.etChassisNoRC);
        etEngNoRC = rootView.findViewById(R.id.etEngNoRC);
        etMarketVal = rootView.findViewById(R.id.etMarketVal);
        etMarketVal.setHint("0");

        // Option buttons. Their ids must match the cases in onClick, which decodes each tap by
        // view id.
        butcngIns2W1 = rootView.findViewById(R.id.butcngIns2W1);
        butcngIns2W2 = rootView.findViewById(R.id.butcngIns2W2);
        butCngRcIns2W1 = rootView.findViewById(R.id.butCngRcIns2W1);
        butCngRcIns2W2 = rootView.findViewById(R.id.butCngRcIns2W2);
        butCngRcIns2W3 = rootView.findViewById(R.id.butCngRcIns2W3);
        butFnoPIns2W1 = rootView.findViewById(R.id.butFnoPIns2W1);
        butFnoPIns2W2 = rootView.findViewById(R.id.butFnoPIns2W2);
        butFnoPIns2W3 = rootView.findViewById(R.id.butFnoPIns2W3);
        butFnoPIns2W4 = rootView.findViewById(R.id.butFnoPIns2W4);
        butFnoPIns2W5 = rootView.findViewById(R.id.butFnoPIns2W5);
        butRnoPIns2W1 = rootView.findViewById(R.id.butRnoPIns2W1);
        butRnoPIns2W2 = rootView.findViewById(R.id.butRnoPIns2W2);
        butRnoPIns2W3 = rootView.findViewById(R.id.butRnoPIns2W3);
        butRnoPIns2W4 = rootView.findViewById(R.id.butRnoPIns2W4);
        butRnoPIns2W5 = rootView.findViewById(R.id.butRnoPIns2W5);


        // Each button reports to this fragment's onClick, which switches on the tapped view's id.
        butcngIns2W1.setOnClickListener(this);
        butcngIns2W2.setOnClickListener(this);

        butCngRcIns2W1.setOnClickListener(this);
        butCngRcIns2W2.setOnClickListener(this);
        butCngRcIns2W3.setOnClickListener(this);

        butFnoPIns2W1.setOnClickListener(this);
        butFnoPIns2W2.setOnClickListener(this);
        butFnoPIns2W3.setOnClickListener(this);
        butFnoPIns2W4.setOnClickListener(this);
        butFnoPIns2W5.setOnClickListener(this);

        butRnoPIns2W1.setOnClickListener(this);
        butRnoPIns2W2.setOnClickListener(this);
        butRnoPIns2W3.setOnClickListener(this);
        butRnoPIns2W4.setOnClickListener(this);
        butRnoPIns2W5.setOnClickListener(this);

        // onClickLis sets a new listener on this row, which replaces this one because a view keeps
        // a single click listener.
        llHeadLmpi2w.setOnClickListener(this);

        // Gives every row its picker dialog, including the row above.
        onClickLis();

        // The saved values under "step3finalPI", "stepDetailPI" and "stepPlace" decide which
        // restore source is used below.
        String stepFinal = Util.getstringvaluefromkey(this.getActivity(), "step3finalPI");
        String stepDetail = Util.getstringvaluefromkey(this.getActivity(), "stepDetailPI");
        String stepPlace = Util.getstringvaluefromkey(this.getActivity(), "stepPlace");
        Log.i(TAG, "initView: "+PIMainscreen.strLeadReq);
        Log.i(TAG, "initView: "+PIMainscreen.strLeadId);
        Log.i(TAG, "initView: "+PIMainscreen.strLeadStep);

        // Restore order: local database first, then the saved step JSON, then a server fetch or
        // the defaults.
        try {
            // The database copy for this lead takes priority over every other source.
            String step3Data = AISQLLiteAdapter.getInstance().getStep3Data(PIMainscreen.strLeadId);
            // A null or empty database value falls through to the preference and server paths.
            if (step3Data != null && !"".equals(step3Data)) {
                this.jsonToText(new JSONObject(step3Data));
            } else {
                // The saved final step is parsed only when it is non-empty. Malformed JSON, or a
                // missing int_id that getString needs, throws into the catch below.
                if (!stepFinal.equals("")) {

                    JSONObject object = new JSONObject(stepFinal);
                    // The saved step is reused only when its int_id equals the current lead id.
                    if (object.getString("int_id").equals(PIMainscreen.strLeadId)) {
                        this.jsonToText(object);
                    } else {
                        this.setDefaultValue();
                    }
                } else {

                    // With no saved JSON, the fields are requested from the server through
                    // "getPIValFields" when stepDetailPI is "3". Nothing is filled by this method
                    // on that path.
                    if (stepDetail.equals("3")) {
                        WebServicesCall.webCall(getActivity(), getContext(), jsonMakeforFields(), "getPIValFields");
                    } else {
                        // stepPlace is parsed as a number; an empty value takes the defaults. If
                        // it is not numeric, this throws, and the outer catch then skips both
                        // setDefaultValue and the stepDetailPI update below, leaving every row as
                        // the layout inflated it.
                        if (!stepPlace.equals("") && Integer.parseInt(stepPlace) > 2) {
                            // For example, a stepPlace of "4" fetches from the server, while "1"
                            // or "" sets the defaults.
                            WebServicesCall.webCall(getActivity(), getContext(), jsonMakeforFields(), "getPIValFields");
                        } else {
                            setDefaultValue();
                        }
                    }
                }
            }
            // Runs after every restore path that completes without throwing, setting the step
            // marker to "2".
            Util.setvalueAgainstKey(this.getActivity(), "stepDetailPI", "2");
        } catch (Exception e) {
            // Any failure in the restore is printed. The rows keep whatever had been set before
            // the failure.
            e.printStackTrace();
        }

    }


    /**
     * Colours button v by the value: 5 very good, 4 good, 3 average, 2 bad, 1 very bad. Any other
     * value leaves v as it is. Then it greys every non-zero id, looked up in the static view.
     * Groups with fewer buttons pass 0 for the unused slots.
     */
    public void setBackDrawable(View v, int value, int butId1, int butId2, int butId3, int butId4){
        Button btn = (Button) v;
        switch(value){
            case 5:
                btn.setBackgroundDrawable(getResources().getDrawable(R.drawable.vrygud_btn));
                break;
            case 4:
                btn.setBackgroundDrawable(getResources().getDrawable(R.drawable.gud_btn));
                break;
            case 3:
                btn.setBackgroundDrawable(getResources().getDrawable(R.drawable.avg_btn));
                break;
            case 2:
                btn.setBackgroundDrawable(getResources().getDrawable(R.drawable.bad_btn));
                break;
            case 1:
                btn.setBackgroundDrawable(getResources().getDrawable(R.drawable.vry_bad));
                break;
        }
        // An id of 0 marks an unused slot and is skipped. Each real id must belong to a button in
        // the static view, or the cast or lookup fails.
        if (butId1 != 0) {
            ((Button) view.findViewById(butId1)).setBackgroundDrawable(getResources().getDrawable(R.drawable.grey_btn));
        }
        if (butId2 != 0) {
            ((Button) view.findViewById(butId2)).setBackgroundDrawable(getResources().getDrawable(R.drawable.grey_btn));
        }
        if (butId3 != 0) {
            ((Button) view.findViewById(butId3)).setBackgroundDrawable(getResources().getDrawable(R.drawable.grey_btn));
        }
        if (butId4 != 0) {
            ((Button) view.findViewById(butId4)).setBackgroundDrawable(getResources().getDrawable(R.drawable.grey_btn));
        }
    }

    /**
     * Maps a tap on an option button to its group's code and recolours the group. Taps from any
     * other view match no case and change nothing.
     */
    @Override
    public void onClick(View v) {

        switch (v.getId()){
            // "Yes" for CNG fitted stores "1" and colours this button very good.
            case R.id.butcngIns2W1:
                setBackDrawable(v, 5, R.id.butcngIns2W2, 0, 0, 0);
                strCngIns2W = "1";

                // The RC answer is cleared to "" and its three buttons greyed, so it must be
                // chosen again before Next accepts the step.
                strCngRcIns2W = "";
                butCngRcIns2W1.setBackgroundResource(R.drawable.grey_btn);
                butCngRcIns2W2.setBackgroundResource(R.drawable.grey_btn);
                butCngRcIns2W3.setBackgroundResource(R.drawable.grey_btn);
                break;
            // "No" for CNG fitted stores "2" and colours this button very bad.
            case R.id.butcngIns2W2:
                setBackDrawable(v, 1, R.id.butcngIns2W1, 0, 0, 0);
                strCngIns2W = "2";

                // The RC answer is forced to "0" and the third RC button marked very bad, which is
                // what tapping that button itself would do.
                strCngRcIns2W = "0";
                butCngRcIns2W1.setBackgroundResource(R.drawable.grey_btn);
                butCngRcIns2W2.setBackgroundResource(R.drawable.grey_btn);
                butCngRcIns2W3.setBackgroundResource(R.drawable.vry_bad);
                break;

            // The RC buttons give codes "1", "2" and "0", coloured very good, bad and very bad.
            case R.id.butCngRcIns2W1:
                setBackDrawable(v, 5, R.id.butCngRcIns2W2, R.id.butCngRcIns2W3, 0, 0);
                strCngRcIns2W = "1";
                break;
            case R.id.butCngRcIns2W2:
                setBackDrawable(v, 2, R.id.butCngRcIns2W1, R.id.butCngRcIns2W3, 0, 0);
                strCngRcIns2W = "2";
                break;
            case R.id.butCngRcIns2W3:
                setBackDrawable(v, 1, R.id.butCngRcIns2W2, R.id.butCngRcIns2W1, 0, 0);
                strCngRcIns2W = "0";
                break;

            // Front plate codes follow the button number, but the colours do not: button 1 very
            // good, 2 very bad, 3 good, 4 average, 5 bad. jsonToText reproduces the same pairing
            // when it restores.
            case R.id.butFnoPIns2W1:
                setBackDrawable(v, 5, R.id.butFnoPIns2W2, R.id.butFnoPIns2W3, R.id.butFnoPIns2W4, R.id.butFnoPIns2W5);
                strFnoPIns2W = "1";
                break;
            case R.id.butFnoPIns2W2:
                setBackDrawable(v, 1, R.id.butFnoPIns2W1, R.id.butFnoPIns2W3, R.id.butFnoPIns2W4, R.id.butFnoPIns2W5);
                strFnoPIns2W = "2";
                break;
            case R.id.butFnoPIns2W3:
                setBackDrawable(v, 4, R.id.butFnoPIns2W2, R.id.butFnoPIns2W1, R.id.butFnoPIns2W4, R.id.butFnoPIns2W5);
                strFnoPIns2W = "3";
                break;
            case R.id.butFnoPIns2W4:
                setBackDrawable(v, 3, R.id.butFnoPIns2W2, R.id.butFnoPIns2W3, R.id.butFnoPIns2W1, R.id.butFnoPIns2W5);
                strFnoPIns2W = "4";
                break;
            case R.id.butFnoPIns2W5:
                setBackDrawable(v, 2, R.id.butFnoPIns2W2, R.id.butFnoPIns2W3, R.id.butFnoPIns2W4, R.id.butFnoPIns2W1);
                strFnoPIns2W = "5";
                break;

            // Rear plate buttons use the same code and colour pairing as the front plate.
            case R.id.butRnoPIns2W1:
                setBackDrawable(v, 5, R.id.butRnoPIns2W2, R.id.butRnoPIns2W3, R.id.butRnoPIns2W4, R.id.butRnoPIns2W5);
                strRnoPIns2W = "1";
                break;
            case R.id.butRnoPIns2W2:
                setBackDrawable(v, 1, R.id.butRnoPIns2W1, R.id.butRnoPIns2W3, R.id.butRnoPIns2W4, R.id.butRnoPIns2W5);
                strRnoPIns2W = "2";
                break;
            case R.id.butRnoPIns2W3:
                setBackDrawable(v, 4, R.id.butRnoPIns2W2, R.id.butRnoPIns2W1, R.id.butRnoPIns2W4, R.id.butRnoPIns2W5);
                strRnoPIns2W = "3";
                break;
            case R.id.butRnoPIns2W4:
                setBackDrawable(v, 3, R.id.butRnoPIns2W2, R.id.butRnoPIns2W3, R.id.butRnoPIns2W1, R.id.butRnoPIns2W5);
                strRnoPIns2W = "4";
                break;
            case R.id.butRnoPIns2W5:
                setBackDrawable(v, 2, R.id.butRnoPIns2W2, R.id.butRnoPIns2W3, R.id.butRnoPIns2W4, R.id.butRnoPIns2W1);
                strRnoPIns2W = "5";
                break;
        }


    }
    /**
     * Gives each row a listener that opens Util.setAlertDialogSearch with the row's text, select
     * and tick views, a title and an option list. The list decides which table jsonMake encodes
     * with: condition2w rows use getConditionCode1, condition2w1 rows use getConditionCode2, the
     * condition2w2 tyre row uses getConditionCode3, and the RC row uses getRCVerified. A new row
     * must keep this pairing, or its label encodes to "".
     */
    public void onClickLis() {
        llHeadLmpi2w.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // These titles match the ones passed to Util.setDefaultText in setDefaultValue.
                Util.setAlertDialogSearch(tvHeadLmpi2w ,ivSelectHeadLmpi2w, ivTickHeadLmpi2w ,getContext(), getActivity(), "Head lamp/rim/cover", Util.condition2w);
            }
        });
        llFLIndi2w.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Util.setAlertDialogSearch(tvFLIndi2w ,ivSelectFLIndi2w, ivTickFLIndi2w ,getContext(), getActivity(), "Front left indicator light", Util.condition2w);
            }
        });
        llFRIndi2w.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Util.setAlertDialogSearch(tvFRIndi2w ,ivSelectFRIndi2w, ivTickFRIndi2w ,getContext(), getActivity(), "Front right indicator light", Util.condition2w);
            }
        });
        llFMudi2w.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Util.setAlertDialogSearch(tvFMudi2w ,ivSelectFMudi2w, ivTickFMudi2w ,getContext(), getActivity(), "Front mudguard", Util.condition2w);
            }
        });
        llSpeedomtri2w.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Util.setAlertDialogSearch(tvSpeedomtri2w ,ivSelectSpeedomtri2w, ivTickSpeedomtri2w ,getContext(), getActivity(), "Speedometer/tachometer", Util.condition2w);
            }
        });
        llHandlei2w.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Util.setAlertDialogSearch(tvHandlei2w ,ivSelectHandlei2w, ivTickHandlei2w ,getContext(), getActivity(), "Handle/Bar", Util.condition2w);
            }
        });
        llLvrCthi2w.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Util.setAlertDialogSearch(tvLvrCthi2w ,ivSelectLvrCthi2w, ivTickLvrCthi2w ,getContext(), getActivity(), "Lever clutch/head break", Util.condition2w);
            }
        });
        llFtHubi2w.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Util.setAlertDialogSearch(tvFtHubi2w ,ivSelectFtHubi2w, ivTickFtHubi2w ,getContext(), getActivity(), "Front hub/diesel drum", Util.condition2w);
            }
        });
        llFWheelRimi2w.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Util.setAlertDialogSearch(tvFWheelRimi2w ,ivSelectFWheelRimi2w, ivTickFWheelRimi2w ,getContext(), getActivity(), "Front wheel rim", Util.condition2w);
            }
        });
        llFtShockAbri2w.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Util.setAlertDialogSearch(tvFtShockAbri2w ,ivSelectFtShockAbri2w, ivTickFtShockAbri2w ,getContext(), getActivity(), "Front shock absorber", Util.condition2w);
            }
        });
        llLegGrdi2w.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Util.setAlertDialogSearch(tvLegGrdi2w ,ivSelectLegGrdi2w, ivTickLegGrdi2w ,getContext(), getActivity(), "Leg guard", Util.condition2w);
            }
        });
        llLCoveri2w.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Util.setAlertDialogSearch(tvLCoveri2w ,ivSelectLCoveri2w, ivTickLCoveri2w ,getContext(), getActivity(), "Left cover/shield", Util.condition2w);
            }
        });
        llRcoveri2w.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Util.setAlertDialogSearch(tvRcoveri2w ,ivSelectRcoveri2w, ivTickRcoveri2w ,getContext(), getActivity(), "Right cover/shield", Util.condition2w);
            }
        });
        llCframei2w.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Util.setAlertDialogSearch(tvCframei2w ,ivSelectCframei2w, ivTickCframei2w ,getContext(), getActivity(), "Chassis frame", Util.condition2w);
            }
        });
        llCrankCi2w.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Util.setAlertDialogSearch(tvCrankCi2w ,ivSelectCrankCi2w, ivTickCrankCi2w ,getContext(), getActivity(), "Crank case/cylinder", Util.condition2w);
            }
        });
        llRearWRimi2w.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Util.setAlertDialogSearch(tvRearWRimi2w ,ivSelectRearWRimi2w, ivTickRearWRimi2w ,getContext(), getActivity(), "Rear wheel rim", Util.condition2w);
            }
        });
        llRearShockAbri2w.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Util.setAlertDialogSearch(tvRearShockAbri2w ,ivSelectRearShockAbri2w, ivTickRearShockAbri2w ,getContext(), getActivity(), "Rear shock absorber", Util.condition2w);
            }
        });
        llRDrumi2w.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Util.setAlertDialogSearch(tvRDrumi2w ,ivSelectRDrumi2w, ivTickRDrumi2w ,getContext(), getActivity(), "Rear drum/disc", Util.condition2w);
            }
        });
        llTLi2w.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Util.setAlertDialogSearch(tvTLi2w ,ivSelectTLi2w, ivTickTLi2w ,getContext(), getActivity(), "Tail lamp", Util.condition2w);
            }
        });

        llRLIndi2w.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Util.setAlertDialogSearch(tvRLIndi2w ,ivSelectRLIndi2w, ivTickRLIndi2w ,getContext(), getActivity(), "Rear left indicator light",Util.condition2w);
            }
        });
        llRRIndi2w.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Util.setAlertDialogSearch(tvRRIndi2w ,ivSelectRRIndi2w, ivTickRRIndi2w ,getContext(), getActivity(), "Rear right indicator light",Util.condition2w);
            }
        });
        llChainCi2w.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Util.setAlertDialogSearch(tvChainCi2w ,ivSelectChainCi2w, ivTickChainCi2w ,getContext(), getActivity(), "Chain cover", Util.condition2w);
            }
        });
        llSEATSi2w.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Util.setAlertDialogSearch(tvSEATSi2w ,ivSelectSEATSi2w, ivTickSEATSi2w ,getContext(), getActivity(), "Seats", Util.condition2w);
            }
        });
        llRVMLi2w.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Util.setAlertDialogSearch(tvRVMLi2w ,ivSelectRVMLi2w, ivTickRVMLi2w ,getContext(), getActivity(), "Rear view mirror(lt)", Util.condition2w);
            }
        });
        llRVMRi2w.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Util.setAlertDialogSearch(tvRVMRi2w ,ivSelectRVMRi2w, ivTickRVMRi2w ,getContext(), getActivity(), "Rear view mirror(rt)", Util.condition2w);
            }
        });
        llFORKi2w.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Util.setAlertDialogSearch(tvFORKi2w ,ivSelectFORKi2w, ivTickFORKi2w ,getContext(), getActivity(), "Fork", Util.condition2w);
            }
        });
        llKickPi2w.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Util.setAlertDialogSearch(tvKickPi2w ,ivSelectKickPi2w, ivTickKickPi2w ,getContext(), getActivity(), "Kick pedal", Util.condition2w);
            }
        });
        llRearCLi2w.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Util.setAlertDialogSearch(tvRearCLi2w ,ivSelectRearCLi2w, ivTickRearCLi2w ,getContext(), getActivity(), "Rear cowl left/center/right", Util.condition2w);
            }
        });
        llLegSLi2w.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Util.setAlertDialogSearch(tvLegSLi2w ,ivSelectLegSLi2w, ivTickLegSLi2w ,getContext(), getActivity(), "Leg Shield left", Util.condition2w);
            }
        });
        llLegSRi2w.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Util.setAlertDialogSearch(tvLegSRi2w ,ivSelectLegSRi2w, ivTickLegSRi2w ,getContext(), getActivity(), "Leg Shield right", Util.condition2w);
            }
        });
        llFAIRINGi2w.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Util.setAlertDialogSearch(tvFAIRINGi2w ,ivSelectFAIRINGi2w, ivTickFAIRINGi2w ,getContext(), getActivity(), "Fairing", Util.condition2w);
            }
        });
        llReMudi2w.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // From here on, most rows use condition2w1. Their labels must be ones
                // getConditionCode2 knows, for example "Damaged" rather than "Damage".
                Util.setAlertDialogSearch(tvReMudi2w ,ivSelectReMudi2w, ivTickReMudi2w ,getContext(), getActivity(), "Rear Mudguard", Util.condition2w1);
            }
        });
        llSGRDi2w.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Util.setAlertDialogSearch(tvSGRDi2w ,ivSelectSGRDi2w, ivTickSGRDi2w ,getContext(), getActivity(), "Saree Guard", Util.condition2w1);
            }
        });
        llWISORi2w.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Util.setAlertDialogSearch(tvWISORi2w ,ivSelectWISORi2w, ivTickWISORi2w ,getContext(), getActivity(), "Wisor", Util.condition2w1);
            }
        });
        llSTEPENYi2w.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Util.setAlertDialogSearch(tvSTEPENYi2w ,ivSelectSTEPENYi2w, ivTickSTEPENYi2w ,getContext(), getActivity(), "Stepeny", Util.condition2w1);
            }
        });
        llSTEPENYBi2w.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Util.setAlertDialogSearch(tvSTEPENYBi2w ,ivSelectSTEPENYBi2w, ivTickSTEPENYBi2w ,getContext(), getActivity(), "Stepeny Bracket", Util.condition2w1);
            }
        });
        llRFFi2w.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Util.setAlertDialogSearch(tvRFFi2w ,ivSelectRFFi2w, ivTickRFFi2w ,getContext(), getActivity(), "Rear Font Foot", Util.condition2w1);
            }
        });
        llHBi2w.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Util.setAlertDialogSearch(tvHBi2w ,ivSelectHBi2w, ivTickHBi2w ,getContext(), getActivity(), "Helmet Box", Util.condition2w1);
            }
        });
        llTFRi2w.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The tyre row alone uses condition2w2, and jsonMake encodes it with
                // getConditionCode3.
                Util.setAlertDialogSearch(tvTFRi2w ,ivSelectTFRi2w, ivTickTFRi2w ,getContext(), getActivity(), "Tyres Front/Rear", Util.condition2w2);
            }
        });
        llLCi2w.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Util.setAlertDialogSearch(tvLCi2w ,ivSelectLCi2w, ivTickLCi2w ,getContext(), getActivity(), "Luggage Carrier", Util.condition2w1);
            }
        });
        llfuel_tanki2w.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Fuel tank uses condition2w and is encoded with getConditionCode1, like seats.
                Util.setAlertDialogSearch(tvfuel_tanki2w ,ivSelectfuel_tanki2w, ivTickfuel_tanki2w ,getContext(), getActivity(), "Fuel Tank", Util.condition2w);
            }
        });
        llsilenceri2w.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Silencer uses condition2w1 and is encoded with getConditionCode2.
                Util.setAlertDialogSearch(tvsilenceri2w ,ivSelectsilenceri2w, ivTicksilenceri2w ,getContext(), getActivity(), "Silencer", Util.condition2w1);
            }
        });
        llcng_lpg_rci2w.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Util.setAlertDialogSearch(tvcng_lpg_rci2w ,ivSelectcng_lpg_rci2w, ivTickcng_lpg_rci2w ,getContext(), getActivity(), "Cng/Lpg in RC", Util.condition2w);
            }
        });
        llRcVerifiedi4w.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The RC row uses the Util.getRCVerified labels. A label outside getRCVerified's
                // cases encodes to "".
                Util.setAlertDialogSearch(tvRcVerifiedi4w ,ivSelectRcVerifiedi4w, ivTickRcVerifiedi4w ,getContext(), getActivity(), "Rc Verified", Util.getRCVerified);
            }
        });
    }
    /**
     * Minimal request body for "getPIValFields": the access token from preferences and the current
     * lead id. A JSONException is printed, and the partly filled object is returned.
     */
    public JSONObject jsonMakeforFields() {
        JSONObject object = new JSONObject();

        try {
            object.put("access_token", Util.getstringvaluefromkey(getActivity(), "accessToken"));
            object.put("int_id", PIMainscreen.strLeadId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return object;
    }

    /**
     * Label-to-code table for condition2w rows. The match is exact and case-sensitive, and an
     * unknown label, "" included, gives "". For example, "Scratch" gives "3", "NA" gives "0", and
     * "scratch" gives "".
     */
    public String getConditionCode1(String code) {
        String conCode = "";
        switch (code){
            case "Safe":
                conCode = "1";
                break;
            case "Crack":
                conCode = "2";
                break;
            case "Scratch":
                conCode = "3";
                break;
            case "Dented":
                conCode = "4";
                break;
            case "Broken":
                conCode = "5";
                break;
            case "Damage":
                conCode = "6";
                break;
            case "Not Fitted":
                conCode = "7";
                break;
            case "Rusted":
                conCode = "8";
                break;
            case "Pressed":
                conCode = "9";
                break;
            case "Bend":
                conCode = "10";
                break;
            case "Torn":
                conCode = "11";
                break;
            case "Spot Dent":
                conCode = "12";
                break;
            case "Dry Dent":
                conCode = "13";
                break;
            case "Bracket Broken":
                conCode = "14";
                break;
            case "Paint peel off":
                conCode = "15";
                break;
            case "Paint Faded":
                conCode = "16";
                break;
            case "NA":
                conCode = "0";
                break;

        }
        return conCode;
    }

    /**
     * Reverse of getConditionCode1, used by jsonToText. An unknown or empty code gives "", which
     * leaves that row failing Next's check. Round trip: "Bend" → "10" → "Bend".
     */
    public static String getConditionCode1Text(String code){
        String conText = "";
        switch (code){
            case "1":
                conText = "Safe";
                break;
            case "2":
                conText = "Crack";
                break;
            case "3":
                conText = "Scratch";
                break;
            case "4":
                conText = "Dented";
                break;
            case "5":
                conText = "Broken";
                break;
            case "6":
                conText = "Damage";
                break;
            case "7":
                conText = "Not Fitted";
                break;
            case "8":
                conText = "Rusted";
                break;
            case "9":
                conText = "Pressed";
                break;
            case "10":
                conText = "Bend";
                break;
            case "11":
                conText = "Torn";
                break;
            case "12":
                conText = "Spot Dent";
                break;
            case "13":
                conText = "Dry Dent";
                break;
            case "14":
                conText = "Bracket Broken";
                break;
            case "15":
                conText = "Paint peel off";
                break;
            case "16":
                conText = "Paint Faded";
                break;
            case "0":
                conText = "NA";
                break;

        }
        return conText;
    }
    /**
     * Table for condition2w1 rows. The same label can carry a different code than in table 1:
     * "Dented" is "3" here but "4" there. "Damaged" is "5" here, while table 1 knows only "Damage"
     * ("6").
     */
    public String getConditionCode2(String code) {
        String conCode = "";
        switch (code){
            case "Safe":
                conCode = "1";
                break;
            case "Scratch":
                conCode = "2";
                break;
            case "Dented":
                conCode = "3";
                break;
            case "Broken":
                conCode = "4";
                break;
            case "Damaged":
                conCode = "5";
                break;
            case "Not Fitted":
                conCode = "6";
                break;
            case "Rusted":
                conCode = "7";
                break;
            case "Torn":
                conCode = "8";
                break;
            case "Spot Dent":
                conCode = "9";
                break;
            case "Pressed":
                conCode = "10";
                break;
            case "Chipped off":
                conCode = "11";
                break;
            case "NA":
                conCode = "0";
                break;

        }
        return conCode;
    }
    /**
     * Reverse of getConditionCode2. Reading the same field with getConditionCode1Text would be
     * wrong: code "3" would show "Scratch" instead of "Dented".
     */
    public static String getConditionCode2Text(String code){
        String conText = "";
        switch (code){
            case "1":
                conText = "Safe";
                break;
            case "2":
                conText = "Scratch";
                break;
            case "3":
                conText = "Dented";
                break;
            case "4":
                conText = "Broken";
                break;
            case "5":
                conText = "Damaged";
                break;
            case "6":
                conText = "Not Fitted";
                break;
            case "7":
                conText = "Rusted";
                break;
            case "8":
                conText = "Torn";
                break;
            case "9":
                conText = "Spot Dent";
                break;
            case "10":
                conText = "Pressed";
                break;
            case "11":
                conText = "Chipped off";
                break;
            case "0":
                conText = "NA";
                break;

        }
        return conText;
    }
    /**
     * Tyre table, with labels taken as they stand. For example, "Poor" gives "3" and "Tron" gives
     * "6".
     */
    public String getConditionCode3(String code) {
        String conCode = "";
        switch (code){
            case "Safe":
                conCode = "1";
                break;
            case "Average":
                conCode = "2";
                break;
            case "Poor":
                conCode = "3";
                break;
            case "Damaged":
                conCode = "4";
                break;
            case "Not Fitted":
                conCode = "5";
                break;
            case "Tron":
                conCode = "6";
                break;
            case "NA":
                conCode = "0";
                break;

        }
        return conCode;
    }
    /**
     * Reverse of the tyre table; "6" shows "Tron", and an unlisted code gives "".
     */
    public static String getConditionCode3Text(String code){
        String conText = "";
        switch (code){
            case "1":
                conText = "Safe";
                break;
            case "2":
                conText = "Average";
                break;
            case "3":
                conText = "Poor";
                break;
            case "4":
                conText = "Damaged";
                break;
            case "5":
                conText = "Not Fitted";
                break;
            case "6":
                conText = "Tron";
                break;
            case "0":
                conText = "NA";
                break;

        }
        return conText;
    }
    /**
     * Maps RC labels to codes "1" through "6". Any other label, including an empty row, gives "".
     */
    public String getRCVerified(String code) {
        String conCode = "";
        switch (code){
            case "Yes":
                conCode = "1";
                break;
            case "Yes Original":
                conCode = "2";
                break;
            case "Yes Xerox":
                conCode = "3";
                break;
            case "No":
                conCode = "4";
                break;
            case "Invoice":
                conCode = "5";
                break;
            case "Prev Policy":
                conCode = "6";
                break;
            default:
                conCode = "";
                break;
        }
        return conCode;
    }
    /**
     * Reverse of getRCVerified. An unknown code gives "", which leaves the RC row blank.
     */
    public static String getRCVerifiedText(String code){
        String conText = "";
        switch (code){
            case "1":
                conText = "Yes";
                break;
            case "2":
                conText = "Yes Original";
                break;
            case "3":
                conText = "Yes Xerox";
                break;
            case "4":
                conText = "No";
                break;
            case "5":
                conText = "Invoice";
                break;
            case "6":
                conText = "Prev Policy";
                break;

        }
        return conText;
    }

    /**
     * Spinner text to location code. "" from the "Select" placeholder, or any unlisted text, gives
     * "". For example, "Police station" gives "4".
     */
    public String getVehLoc(String code) {
        String conCode = "";
        switch (code){
            case "Garage":
                conCode = "1";
                break;
            case "Workshop":
                conCode = "2";
                break;
            case "Basement":
                conCode = "3";
                break;
            case "Police station":
                conCode = "4";
                break;
            case "Others":
                conCode = "5";
                break;
            default:
                conCode = "";
                break;
        }
        return conCode;
    }

    /**
     * Builds the step request: token, lead id, each row's label through its table, the location
     * and the four button codes. The keys must match those jsonToText reads for a saved step to
     * round-trip. A JSONException is printed and may leave the object partial.
     */
    public JSONObject jsonMake() {
        JSONObject object = new JSONObject();

        try {
            object.put("access_token", Util.getstringvaluefromkey(getActivity(), "accessToken"));
            object.put("int_id", PIMainscreen.strLeadId);
            // The condition2w rows are encoded through getConditionCode1.
            object.put("w2_head_lamp_rim_cover", getConditionCode1(tvHeadLmpi2w.getText().toString()));
            object.put("w2_indicator_front_lt", getConditionCode1(tvFLIndi2w.getText().toString()));
            object.put("w2_indicator_front_rt", getConditionCode1(tvFRIndi2w.getText().toString()));
            object.put("w2_front_mud_guard", getConditionCode1(tvFMudi2w.getText().toString()));
            object.put("w2_speedometer", getConditionCode1(tvSpeedomtri2w.getText().toString()));
            object.put("w2_handle_bar", getConditionCode1(tvHandlei2w.getText().toString()));
            object.put("w2_lever_clutch", getConditionCode1(tvLvrCthi2w.getText().toString()));
            object.put("w2_front_hub_diesel", getConditionCode1(tvFtHubi2w.getText().toString()));
            object.put("w2_front_wheel_rim", getConditionCode1(tvFWheelRimi2w.getText().toString()));
            object.put("w2_front_shock_absorber", getConditionCode1(tvFtShockAbri2w.getText().toString()));
            object.put("w2_leg_guard", getConditionCode1(tvLegGrdi2w.getText().toString()));
            object.put("w2_left_cover_shield", getConditionCode1(tvLCoveri2w.getText().toString()));
            object.put("w2_right_cover_shield", getConditionCode1(tvRcoveri2w.getText().toString()));
            object.put("w2_chassis_frame", getConditionCode1(tvCframei2w.getText().toString()));
            object.put("w2_crank_case_cylinder", getConditionCode1(tvCrankCi2w.getText().toString()));
            object.put("w2_rear_wheel_rim", getConditionCode1(tvRearWRimi2w.getText().toString()));
            object.put("w2_rear_shock_absorber", getConditionCode1(tvRearShockAbri2w.getText().toString()));
            object.put("w2_rear_drum", getConditionCode1(tvRDrumi2w.getText().toString()));
            object.put("w2_tail_lamp", getConditionCode1(tvTLi2w.getText().toString()));
            object.put("w2_rear_lt_indicator", getConditionCode1(tvRLIndi2w.getText().toString()));
            object.put("w2_rear_rt_indicator", getConditionCode1(tvRRIndi2w.getText().toString()));
            object.put("w2_chain_cover", getConditionCode1(tvChainCi2w.getText().toString()));
            object.put("w2_rear_lt_mirror", getConditionCode1(tvRVMLi2w.getText().toString()));
            object.put("w2_rear_rt_mirror", getConditionCode1(tvRVMRi2w.getText().toString()));
            object.put("w2_fork", getConditionCode1(tvFORKi2w.getText().toString()));
            object.put("w2_kick_pedal", getConditionCode1(tvKickPi2w.getText().toString()));
            object.put("w2_rear_cowl", getConditionCode1(tvRearCLi2w.getText().toString()));
            object.put("w2_legshield_lt", getConditionCode1(tvLegSLi2w.getText().toString()));
            object.put("w2_legshield_rt", getConditionCode1(tvLegSRi2w.getText().toString()));
            object.put("w2_fairing", getConditionCode1(tvFAIRINGi2w.getText().toString()));

            // The condition2w1 rows are encoded through getConditionCode2.
            object.put("w2_rear_mudguard", getConditionCode2(tvReMudi2w.getText().toString()));
            object.put("w2_saree_guard", getConditionCode2(tvSGRDi2w.getText().toString()));
            object.put("w2_wisor", getConditionCode2(tvWISORi2w.getText().toString()));
            object.put("w2_stepney", getConditionCode2(tvSTEPENYi2w.getText().toString()));
            object.put("w2_stepney_bracket", getConditionCode2(tvSTEPENYBi2w.getText().toString()));
            object.put("w2_rear_font_foot", getConditionCode2(tvRFFi2w.getText().toString()));
            object.put("w2_helmet_box", getConditionCode2(tvHBi2w.getText().toString()));
            // Tyres are encoded through getConditionCode3, the only row that uses it.
            object.put("w2_tyre_front_rear", getConditionCode3(tvTFRi2w.getText().toString()));
            object.put("w2_luggage_carrier", getConditionCode2(tvLCi2w.getText().toString()));
            // The RC label is encoded through getRCVerified.
            object.put("rc_verified", getRCVerified(tvRcVerifiedi4w.getText().toString()));
            // strIL is set by the Next handler just before jsonMake is called.
            object.put("veh_location", getVehLoc(strIL));

            // Button codes are sent as stored: "1"/"2" for fitted, "1"/"2"/"0" for RC, "1" through
            // "5" for the plates.
            object.put("cng_lpg_fitted",strCngIns2W);
            object.put("cng_lpg_rc",strCngRcIns2W);
            object.put("front_no_plate",strFnoPIns2W);
            object.put("rear_no_plate",strRnoPIns2W);
            // These keys have no w2_ prefix, and jsonToText reads them under the same names.
            object.put("seats", getConditionCode1(tvSEATSi2w.getText().toString()));
            object.put("fuel_tank", getConditionCode1(tvfuel_tanki2w.getText().toString()));
            object.put("silencer", getConditionCode2(tvsilenceri2w.getText().toString()));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return object;
    }


    /**
     * Shows a date picker that opens on today and cannot be dismissed except by its buttons. OK
     * writes the month and year into tv, hides iv and shows tick; Cancel leaves all three
     * unchanged. It shares the static myCalendar, isoktorepo and strDate, so two open pickers
     * would share that state.
     */
    public static void setDate(final Activity activity, final TextView tv, final ImageView iv, final ImageView tick){

        // A fresh calendar is taken on every call.
        myCalendar = Calendar.getInstance();
        final DatePickerDialog.OnDateSetListener dl = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // The listener acts only when the OK button has just set the flag. Any other call
                // only clears the flag.
                if(isoktorepo) {
                    myCalendar.set(Calendar.YEAR, year);
                    myCalendar.set(Calendar.MONTH, month);
                    myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                    String day = String.valueOf(dayOfMonth);
                    // DatePicker months run from 0 to 11, so 1 is added and then padded: month 0
                    // becomes "01", and month 10 becomes "11".
                    String mon = String.valueOf(month + 1);
                    if (day.length() == 1) {
                        day = "0" + day;
                    }
                    if (mon.length() == 1) {
                        mon = "0" + mon;
                    }
                    // Only month and year are kept. For example, month index 5 in year Y gives
                    // "06/Y".
                    strDate = mon + "/" + year;
                    tv.setText(strDate);
                    iv.setVisibility(View.GONE);
                    tick.setVisibility(View.VISIBLE);
                }
                // Cleared so that a later call without OK writes nothing.
                isoktorepo = false;
            }
        };
        final Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH);    //Get month
        int day = c.get(Calendar.DAY_OF_MONTH);    //Get Day
        // The picker starts on the current year, month and day.
        DatePickerDialog datePickerDialog = new DatePickerDialog(activity , dl, year, month, day);
        // Replaces the dialog's own negative button. It cancels the dialog and clears the flag.
        datePickerDialog.setButton(DatePickerDialog.BUTTON_NEGATIVE  , "Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (which == DialogInterface.BUTTON_NEGATIVE) {
                    dialog.cancel();
                    isoktorepo = false;
                }

            }
        });
        // Replaces the dialog's own positive button. It sets the flag, then passes the picker's
        // current day to the listener.
        datePickerDialog.setButton(DatePickerDialog.BUTTON_POSITIVE , "OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    isoktorepo = true;
                    DatePicker datePicker = datePickerDialog.getDatePicker();
                    dl.onDateSet(datePicker,datePicker.getYear(),datePicker.getMonth(),datePicker.getDayOfMonth());
                }
            }
        });
        // The back key and taps outside do not close the dialog; only the two buttons do.
        datePickerDialog.setCancelable(false);
        datePickerDialog.show();

    }

    /**
     * Replaces the content of R.id.frame with a new ValuationStatusIns2w, using the fragmentM
     * stored by initView. Calling it before any initView throws a NullPointerException.
     */
    public static void loadNext(){
        ValuationStatusIns2w nextFrag= new ValuationStatusIns2w();
        fragmentM.beginTransaction().replace(R.id.frame, nextFrag).commit();

    }
    /**
     * Passes each row's text, select and tick views, with its title, to Util.setDefaultText. The
     * titles match the dialog titles in onClickLis. The button codes stay as initView cleared
     * them.
     */
    public void setDefaultValue(){

        Util.setDefaultText(tvHeadLmpi2w,ivSelectHeadLmpi2w,ivTickHeadLmpi2w,"Head lamp/rim/cover");
        Util.setDefaultText(tvFLIndi2w,ivSelectFLIndi2w,ivTickFLIndi2w,"Front left indicator light");
        Util.setDefaultText(tvFRIndi2w,ivSelectFRIndi2w,ivTickFRIndi2w,"Front right indicator light");
        Util.setDefaultText(tvFMudi2w,ivSelectFMudi2w,ivTickFMudi2w,"Front mudguard");
        Util.setDefaultText(tvSpeedomtri2w,ivSelectSpeedomtri2w,ivTickSpeedomtri2w,"Speedometer/tachometer");
        Util.setDefaultText(tvHandlei2w,ivSelectHandlei2w,ivTickHandlei2w,"Handle/Bar");
        Util.setDefaultText(tvLvrCthi2w,ivSelectLvrCthi2w,ivTickLvrCthi2w,"Lever clutch/head break");
        Util.setDefaultText(tvFtHubi2w,ivSelectFtHubi2w,ivTickFtHubi2w,"Front hub/diesel drum");
        Util.setDefaultText(tvFWheelRimi2w,ivSelectFWheelRimi2w,ivTickFWheelRimi2w,"Front wheel rim");
        Util.setDefaultText(tvFtShockAbri2w,ivSelectFtShockAbri2w,ivTickFtShockAbri2w,"Front shock absorber");
        Util.setDefaultText(tvLegGrdi2w,ivSelectLegGrdi2w,ivTickLegGrdi2w,"Leg guard");
        Util.setDefaultText(tvLCoveri2w,ivSelectLCoveri2w,ivTickLCoveri2w,"Left cover/shield");
        Util.setDefaultText(tvRcoveri2w,ivSelectRcoveri2w,ivTickRcoveri2w,"Right cover/shield");
        Util.setDefaultText(tvCframei2w,ivSelectCframei2w,ivTickCframei2w,"Chassis frame");
        Util.setDefaultText(tvCrankCi2w,ivSelectCrankCi2w,ivTickCrankCi2w,"Crank case/cylinder");
        Util.setDefaultText(tvRearWRimi2w,ivSelectRearWRimi2w,ivTickRearWRimi2w,"Rear wheel rim");
        Util.setDefaultText(tvRearShockAbri2w,ivSelectRearShockAbri2w,ivTickRearShockAbri2w,"Rear shock absorber");
        Util.setDefaultText(tvRDrumi2w,ivSelectRDrumi2w,ivTickRDrumi2w,"Rear drum/disc");
        Util.setDefaultText(tvTLi2w,ivSelectTLi2w,ivTickTLi2w,"Tail lamp");
        Util.setDefaultText(tvRLIndi2w,ivSelectRLIndi2w,ivTickRLIndi2w,"Rear left indicator light");
        Util.setDefaultText(tvRRIndi2w,ivSelectRRIndi2w,ivTickRRIndi2w,"Rear right indicator light");
        Util.setDefaultText(tvChainCi2w,ivSelectChainCi2w,ivTickChainCi2w,"Chain cover");
        Util.setDefaultText(tvSEATSi2w,ivSelectSEATSi2w,ivTickSEATSi2w,"Seats");
        Util.setDefaultText(tvRVMLi2w,ivSelectRVMLi2w,ivTickRVMLi2w,"Rear view mirror(lt)");
        Util.setDefaultText(tvRVMRi2w,ivSelectRVMRi2w,ivTickRVMRi2w,"Rear view mirror(rt)");
        Util.setDefaultText(tvFORKi2w,ivSelectFORKi2w,ivTickFORKi2w,"Fork");
        Util.setDefaultText(tvKickPi2w,ivSelectKickPi2w,ivTickKickPi2w,"Kick pedal");
        Util.setDefaultText(tvRearCLi2w,ivSelectRearCLi2w,ivTickRearCLi2w,"Rear cowl left/center/right");
        Util.setDefaultText(tvLegSLi2w,ivSelectLegSLi2w,ivTickLegSLi2w,"Leg Shield left");
        Util.setDefaultText(tvLegSRi2w,ivSelectLegSRi2w,ivTickLegSRi2w,"Leg Shield right");
        Util.setDefaultText(tvFAIRINGi2w,ivSelectFAIRINGi2w,ivTickFAIRINGi2w,"Fairing");

        Util.setDefaultText(tvReMudi2w,ivSelectReMudi2w,ivTickReMudi2w,"Rear Mudguard");
        Util.setDefaultText(tvSGRDi2w,ivSelectSGRDi2w,ivTickSGRDi2w,"Saree Guard");
        Util.setDefaultText(tvWISORi2w,ivSelectWISORi2w,ivTickWISORi2w,"Wisor");
        Util.setDefaultText(tvSTEPENYi2w,ivSelectSTEPENYi2w,ivTickSTEPENYi2w,"Stepeny");
        Util.setDefaultText(tvSTEPENYBi2w,ivSelectSTEPENYBi2w,ivTickSTEPENYBi2w,"Stepeny Bracket");
        Util.setDefaultText(tvRFFi2w,ivSelectRFFi2w,ivTickRFFi2w,"Rear Font Foot");
        Util.setDefaultText(tvHBi2w,ivSelectHBi2w,ivTickHBi2w,"Helmet Box");
        Util.setDefaultText(tvTFRi2w,ivSelectTFRi2w,ivTickTFRi2w,"Tyres Front/Rear");
        Util.setDefaultText(tvLCi2w,ivSelectLCi2w,ivTickLCi2w,"Luggage Carrier");

        Util.setDefaultText(tvfuel_tanki2w,ivSelectfuel_tanki2w,ivTickfuel_tanki2w,"Fuel Tank");
        Util.setDefaultText(tvsilenceri2w,ivSelectsilenceri2w,ivTicksilenceri2w,"Silencer");

        Util.setDefaultText(tvcng_lpg_rci2w,ivSelectcng_lpg_rci2w,ivTickcng_lpg_rci2w,"Cng/Lpg in RC");
        Util.setDefaultText(tvRcVerifiedi4w,ivSelectRcVerifiedi4w,ivTickRcVerifiedi4w,"Rc Verified");
    }
    /**
     * Refills the screen from a step JSON, such as the database copy or the saved preference.
     * optString reads a missing key as "", and the *Text tables turn "" into "". It works on the
     * views of the last initView. The first exception stops the remaining fields and is only
     * logged.
     */
    public static void jsonToText(JSONObject obj){
        try {
            // Also sets the global lead id from the record, so a record without int_id sets it to
            // "".
            PIMainscreen.strLeadId = obj.optString("int_id");


            // Each row uses the reverse of the table jsonMake used for it, so codes round-trip to
            // the same labels.
            tvHeadLmpi2w.setText(getConditionCode1Text(obj.optString("w2_head_lamp_rim_cover")));
            tvFLIndi2w.setText(getConditionCode1Text(obj.optString("w2_indicator_front_lt")));
            tvFRIndi2w.setText(getConditionCode1Text(obj.optString("w2_indicator_front_rt")));
            tvFMudi2w.setText(getConditionCode1Text(obj.optString("w2_front_mud_guard")));
            tvSpeedomtri2w.setText(getConditionCode1Text(obj.optString("w2_speedometer")));
            tvHandlei2w.setText(getConditionCode1Text(obj.optString("w2_handle_bar")));
            tvLvrCthi2w.setText(getConditionCode1Text(obj.optString("w2_lever_clutch")));
            tvFtHubi2w.setText(getConditionCode1Text(obj.optString("w2_front_hub_diesel")));
            tvFWheelRimi2w.setText(getConditionCode1Text(obj.optString("w2_front_wheel_rim")));
            tvFtShockAbri2w.setText(getConditionCode1Text(obj.optString("w2_front_shock_absorber")));
            tvLegGrdi2w.setText(getConditionCode1Text(obj.optString("w2_leg_guard")));
            tvLCoveri2w.setText(getConditionCode1Text(obj.optString("w2_left_cover_shield")));
            tvRcoveri2w.setText(getConditionCode1Text(obj.optString("w2_right_cover_shield")));
            tvCframei2w.setText(getConditionCode1Text(obj.optString("w2_chassis_frame")));
            tvCrankCi2w.setText(getConditionCode1Text(obj.optString("w2_crank_case_cylinder")));
            tvRearWRimi2w.setText(getConditionCode1Text(obj.optString("w2_rear_wheel_rim")));
            tvRearShockAbri2w.setText(getConditionCode1Text(obj.optString("w2_rear_shock_absorber")));
            tvRDrumi2w.setText(getConditionCode1Text(obj.optString("w2_rear_drum")));
            tvTLi2w.setText(getConditionCode1Text(obj.optString("w2_tail_lamp")));
            tvRLIndi2w.setText(getConditionCode1Text(obj.optString("w2_rear_lt_indicator")));
            tvRRIndi2w.setText(getConditionCode1Text(obj.optString("w2_rear_rt_indicator")));
            tvChainCi2w.setText(getConditionCode1Text(obj.optString("w2_chain_cover")));
            tvRVMLi2w.setText(getConditionCode1Text(obj.optString("w2_rear_lt_mirror")));
            tvRVMRi2w.setText(getConditionCode1Text(obj.optString("w2_rear_rt_mirror")));
            tvFORKi2w.setText(getConditionCode1Text(obj.optString("w2_fork")));
            tvKickPi2w.setText(getConditionCode1Text(obj.optString("w2_kick_pedal")));
            tvRearCLi2w.setText(getConditionCode1Text(obj.optString("w2_rear_cowl")));
            tvLegSLi2w.setText(getConditionCode1Text(obj.optString("w2_legshield_lt")));
            tvLegSRi2w.setText(getConditionCode1Text(obj.optString("w2_legshield_rt")));
            tvFAIRINGi2w.setText(getConditionCode1Text(obj.optString("w2_fairing")));

            // Seats and fuel tank use table 1, matching jsonMake.
            tvSEATSi2w.setText(getConditionCode1Text(obj.optString("seats")));
            tvfuel_tanki2w.setText(getConditionCode1Text(obj.optString("fuel_tank")));

            // The table-2 rows are restored here, silencer included.
            tvReMudi2w.setText(getConditionCode2Text(obj.optString("w2_rear_mudguard")));
            tvSGRDi2w.setText(getConditionCode2Text(obj.optString("w2_saree_guard")));
            tvWISORi2w.setText(getConditionCode2Text(obj.optString("w2_wisor")));
            tvSTEPENYi2w.setText(getConditionCode2Text(obj.optString("w2_stepney")));
            tvSTEPENYBi2w.setText(getConditionCode2Text(obj.optString("w2_stepney_bracket")));
            tvRFFi2w.setText(getConditionCode2Text(obj.optString("w2_rear_font_foot")));
            tvHBi2w.setText(getConditionCode2Text(obj.optString("w2_helmet_box")));
            tvLCi2w.setText(getConditionCode2Text(obj.optString("w2_luggage_carrier")));
            tvsilenceri2w.setText(getConditionCode2Text(obj.optString("silencer")));

            // Tyres use the tyre table, and RC uses the RC table.
            tvTFRi2w.setText(getConditionCode3Text(obj.optString("w2_tyre_front_rear")));
            tvRcVerifiedi4w.setText(getRCVerifiedText(obj.optString("rc_verified")));

            // The stored location code is used directly as the spinner position. An empty or
            // non-numeric value throws, is logged, and leaves the selection as it was.
            try{
                vehLoc.setSelection(Integer.parseInt(obj.optString("veh_location")));
            }catch (Exception e){
                Log.e(TAG, ": "+e.getMessage());
            }

            // Any value other than "1", "" included, marks the "No" button (button 2) red. The
            // code string keeps the value actually read, so "" still blocks Next even though a
            // button looks chosen.
            strCngIns2W = obj.optString("cng_lpg_fitted");
            Log.i(TAG, "strCngIns2W: "+strCngIns2W);
            if(strCngIns2W.equals("1")){
                setBackDrawable("5", R.id.butcngIns2W1, R.id.butcngIns2W2, 0, 0, 0);

            }else {
                setBackDrawable("1", R.id.butcngIns2W2, R.id.butcngIns2W1, 0, 0, 0);

            }
            // "1" and "2" select buttons 1 and 2. Every other value, "0" included, marks button 3.
            strCngRcIns2W = obj.optString("cng_lpg_rc");
            Log.i(TAG, "strCngRcIns2W: "+strCngRcIns2W);
            if (strCngRcIns2W.equals("1")){
                setBackDrawable("5", R.id.butCngRcIns2W1, R.id.butCngRcIns2W2, R.id.butCngRcIns2W3, 0, 0);
            }else if(strCngRcIns2W.equals("2")){
                setBackDrawable("2", R.id.butCngRcIns2W2, R.id.butCngRcIns2W1, R.id.butCngRcIns2W3, 0, 0);
            }else {
                setBackDrawable("1", R.id.butCngRcIns2W3, R.id.butCngRcIns2W1, R.id.butCngRcIns2W2, 0, 0);
            }
            // Codes "1" through "5" colour the buttons with the same pairing as onClick. Any other
            // value leaves this group as inflated.
            strFnoPIns2W = obj.optString("front_no_plate");
            Log.i(TAG, "strFnoPIns2W: "+strFnoPIns2W);
            if(strFnoPIns2W.equals("1")){
                setBackDrawable("5", R.id.butFnoPIns2W1, R.id.butFnoPIns2W2, R.id.butFnoPIns2W3, R.id.butFnoPIns2W4, R.id.butFnoPIns2W5);

            }else if (strFnoPIns2W.equals("2")){
                setBackDrawable("1", R.id.butFnoPIns2W2, R.id.butFnoPIns2W1, R.id.butFnoPIns2W3, R.id.butFnoPIns2W4, R.id.butFnoPIns2W5);
            }
            else if (strFnoPIns2W.equals("3")){
                setBackDrawable("4", R.id.butFnoPIns2W3, R.id.butFnoPIns2W2, R.id.butFnoPIns2W1, R.id.butFnoPIns2W4, R.id.butFnoPIns2W5);
            }
            else if (strFnoPIns2W.equals("4")){
                setBackDrawable("3", R.id.butFnoPIns2W4, R.id.butFnoPIns2W2, R.id.butFnoPIns2W3, R.id.butFnoPIns2W1, R.id.butFnoPIns2W5);
            }
            else if (strFnoPIns2W.equals("5")){
                setBackDrawable("2", R.id.butFnoPIns2W5, R.id.butFnoPIns2W2, R.id.butFnoPIns2W3, R.id.butFnoPIns2W4, R.id.butFnoPIns2W1);
            }
            // Same handling as the front plate, written as a switch. An unmatched code leaves the
            // group untouched.
            strRnoPIns2W = obj.optString("rear_no_plate");
            Log.i(TAG, "strRnoPIns2W: "+strRnoPIns2W);
            switch (strRnoPIns2W){
                case "1":
                    setBackDrawable("5", R.id.butRnoPIns2W1, R.id.butRnoPIns2W2, R.id.butRnoPIns2W3, R.id.butRnoPIns2W4, R.id.butRnoPIns2W5);
                    break;
                case "2":
                    setBackDrawable("1", R.id.butRnoPIns2W2, R.id.butRnoPIns2W1, R.id.butRnoPIns2W3, R.id.butRnoPIns2W4, R.id.butRnoPIns2W5);
                    break;
                case "3":
                    setBackDrawable("4", R.id.butRnoPIns2W3, R.id.butRnoPIns2W2, R.id.butRnoPIns2W1, R.id.butRnoPIns2W4, R.id.butRnoPIns2W5);
                    break;
                case "4":
                    setBackDrawable("3", R.id.butRnoPIns2W4, R.id.butRnoPIns2W2, R.id.butRnoPIns2W3, R.id.butRnoPIns2W1, R.id.butRnoPIns2W5);
                    break;
                case "5":
                    setBackDrawable("2", R.id.butRnoPIns2W5, R.id.butRnoPIns2W2, R.id.butRnoPIns2W3, R.id.butRnoPIns2W4, R.id.butRnoPIns2W1);
                    break;
            }

            // The market value is shown exactly as stored, with "" when the key is absent.
            etMarketVal.setText(obj.optString("market_value"));

            Log.i(TAG, "etMarketVal: "+etMarketVal.getText().toString());

            // The listed select icons and tick icons go to the UtilMethods helpers as two groups.
            // A new row has to be added to both lists.
            UtilMethods.Companion.setGoneStatus(ivSelectHeadLmpi2w,ivSelectFLIndi2w,ivSelectFRIndi2w,ivSelectFMudi2w,ivSelectSpeedomtri2w,
                    ivSelectHandlei2w,ivSelectLvrCthi2w,ivSelectFtHubi2w,ivSelectFWheelRimi2w,ivSelectFtShockAbri2w,ivSelectLegGrdi2w,
                    ivSelectLCoveri2w,ivSelectRcoveri2w,ivSelectCframei2w,ivSelectCrankCi2w,ivSelectRearWRimi2w,ivSelectRearShockAbri2w,
                    ivSelectRDrumi2w,ivSelectRDrumi2w,ivSelectTLi2w,ivSelectRLIndi2w,ivSelectRRIndi2w,ivSelectChainCi2w,ivSelectSEATSi2w,
                    ivSelectRVMLi2w,ivSelectRVMRi2w,ivSelectFORKi2w,ivSelectKickPi2w,ivSelectRearCLi2w,ivSelectLegSLi2w,ivSelectLegSRi2w,
                    ivSelectFAIRINGi2w,ivSelectReMudi2w,ivSelectSGRDi2w,ivSelectWISORi2w,ivSelectSTEPENYi2w,ivSelectSTEPENYBi2w,ivSelectRFFi2w,
                    ivSelectHBi2w,ivSelectTFRi2w,ivSelectLCi2w,ivSelectfuel_tanki2w,ivSelectsilenceri2w,
                    ivSelectRcVerifiedi4w);
            UtilMethods.Companion.setVisibleStatus(ivTickHeadLmpi2w,ivTickFLIndi2w,ivTickFRIndi2w,ivTickFMudi2w,ivTickSpeedomtri2w,
                    ivTickHandlei2w,ivTickLvrCthi2w,ivTickFtHubi2w,ivTickFWheelRimi2w,ivTickFtShockAbri2w,ivTickLegGrdi2w,
                    ivTickLCoveri2w,ivTickRcoveri2w,ivTickCframei2w,ivTickCrankCi2w,ivTickRearWRimi2w,ivTickRearShockAbri2w,
                    ivTickRDrumi2w,ivTickRDrumi2w,ivTickTLi2w,ivTickRLIndi2w,ivTickRRIndi2w,ivTickChainCi2w,ivTickSEATSi2w,ivTickRVMLi2w,
                    ivTickRVMRi2w,ivTickFORKi2w,ivTickKickPi2w,ivTickRearCLi2w,ivTickLegSLi2w,ivTickLegSRi2w,ivTickFAIRINGi2w,
                    ivTickReMudi2w,ivTickSGRDi2w,ivTickWISORi2w,ivTickSTEPENYi2w,ivTickSTEPENYBi2w,ivTickRFFi2w,ivTickHBi2w,ivTickTFRi2w,
                    ivTickLCi2w,ivTickfuel_tanki2w,ivTicksilenceri2w,ivTickRcVerifiedi4w);

        } catch (Exception e){
            // Only a fixed message is logged, so the failing key is not recorded.
            Log.i(TAG, "Exception jsonToText: ");
        }

    }
    // Colours the chosen button by its rating ("1" worst .. "5" best) and greys out the others.
    public static void setBackDrawable(String no, int butId, int butId1, int butId2, int butId3, int butId4){
        // Same colour scale as the instance setBackDrawable, but keyed by a string and using the
        // static view and activity. An unmatched string colours nothing and greys nothing. For
        // example, "4" with butFnoPIns2W3 colours that button good and greys the other four.
        switch(no){
            case "5":
                ((Button)view.findViewById(butId)).setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.vrygud_btn));
                butClear(butId1, butId2, butId3, butId4);
                break;
            case "4":
                ((Button)view.findViewById(butId)).setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.gud_btn));
                butClear(butId1, butId2, butId3, butId4);
                break;
            case "3":
                ((Button)view.findViewById(butId)).setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.avg_btn));
                butClear(butId1, butId2, butId3, butId4);
                break;
            case "2":
                ((Button)view.findViewById(butId)).setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.bad_btn));
                butClear(butId1, butId2, butId3, butId4);
                break;
            case "1":
                ((Button)view.findViewById(butId)).setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.vry_bad));
                butClear(butId1, butId2, butId3, butId4);
                break;
        }
    }
    /**
     * Greys every non-zero id found in the static view; 0 marks an unused slot.
     */
    public static void butClear(int butId1, int butId2, int butId3, int butId4){
        if (butId1 != 0) {
            ((Button) view.findViewById(butId1)).setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.grey_btn));
        }
        if (butId2 != 0) {
            ((Button) view.findViewById(butId2)).setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.grey_btn));
        }
        if (butId3 != 0) {
            ((Button) view.findViewById(butId3)).setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.grey_btn));
        }
        if (butId4 != 0) {
            ((Button) view.findViewById(butId4)).setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.grey_btn));
        }
    }

    /**
     * Only adds a log line to the normal teardown. The static fields are not cleared here.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.i(TAG, "onDestroy: ");
    }

    /**
     * The body is empty, so nothing is added to outState. A re-created fragment refills itself
     * through initView's restore order instead.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {

    }


}
