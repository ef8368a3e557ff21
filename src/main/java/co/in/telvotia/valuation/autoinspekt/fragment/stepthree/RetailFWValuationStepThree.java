/*
 * Drives the third valuation step for a vehicle: a long form of option-button groups, plus date,
 * bank, tyre-count and buyer-fee inputs. Each tap stores a short code ("1" up to "5") in a static
 * string and recolours the group. initView binds the views, hides rows by vehicle type, fee type
 * and company, and clears the stored codes. It then asks PrefillHelper for saved step data and
 * replays it through jsonToText, which sets the codes and repaints buttons by position. The next
 * button runs ClickNext, which checks the required answers before startWebCall sends the object
 * built by jsonMake under "step3". The static view, res, fragmentM and codes are shared by the
 * instance and static methods, so onCreateView and initView must run before jsonToText, the static
 * setBackDrawable or loadNext.
 */
package co.in.telvotia.valuation.autoinspekt.fragment.stepthree;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import co.in.telvotia.valuation.autoinspekt.autoinspekt.Mainscreen;
import co.in.telvotia.valuation.autoinspekt.autoinspekt.R;
import co.in.telvotia.valuation.autoinspekt.fragment.MyJobFragment;
import co.in.telvotia.valuation.autoinspekt.fragment.stepfour.RetailValuationStepFour;
import co.in.telvotia.valuation.autoinspekt.mvc.view.valuation.CommonStepFragment;
import co.in.telvotia.valuation.autoinspekt.quality.PrefillHelper;
import co.in.telvotia.valuation.autoinspekt.util.Util;
import co.in.telvotia.valuation.autoinspekt.util.WebServicesCall;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements View.OnClickListener so one onClick switch serves the option buttons registered in
 * initView; the next button is wired separately with a lambda. The selection codes and several
 * views are static, which lets the static jsonToText, setBackDrawable(String, …), butClear and
 * loadNext work without an instance. It also means a newer instance overwrites what an older one
 * stored, because there is only one copy of each.
 */
public class RetailFWValuationStepThree extends CommonStepFragment implements View.OnClickListener {

    /**
     * True when Mainscreen.strVehiType is "2". It hides the RC status row, flips the RC rule in
     * ClickNext and keeps rc_status out of jsonMake. initView only ever sets it to true, and a
     * fresh instance starts false, so each new fragment decides it again from the current vehicle
     * type.
     */
    private  boolean isRepoType = false;

    /**
     * Log tag shared by the instance methods and the static loadNext.
     */
    public static String TAG = RetailFWValuationStepThree.class.getSimpleName();
    /**
     * Next button; its click runs ClickNext, which validates the answers before anything is sent.
     */
    Button btNext2W;
    /**
     * Selection codes, one per question, shared statically. An empty string means unanswered, and
     * that is what ClickNext tests. Otherwise the code is the position of the tapped option, "1"
     * for the first button of the group up to "5", and jsonMake sends it unchanged. butBFeeAmount
     * holds the typed buyer fee. butVLS, butInsValidit, butTaxVal, butFCVal and butHPABANKVal only
     * record that a date or bank button was tapped; the values sent come from the buttons' text.
     */
    static String butBF = "", butBR = "", butBRear = "", butBLH = "", butWWL = "", butCVF = "", butBFR = "", butLLT = "", butTC = "", butSeat = "", butRFSV = "", butSteering = "",
            butIP = "", butIT = "", butABS = "", butAW = "", butESP = "", butEF = "", butTNV = "", butTF = "", butTTNV = "", butIFS = "",
            butBattery = "", butStarter = "", butAltern = "", butSFR = "", butPW = "", butHTL = "", butMS = "", butRMY = "", butInsur = "", butTP = "",
            butHypo = "", butCVC = "", butVLS = "", butHC = "", butBUFR = "", butLALT = "", butAASC = "",
            butTR = "", butEC = "", butTransC = "", butACB = "", Cooling = "", Heater = "", butRC = "", strSeatUpholstery = "",
            butInsValidit = "", butTaxVal = "", butFCVal = "", butHPABANKVal = "", butNoSeats = "", strcng4W = "", strCngLpgEndorsedRc4W = "",
            strPaintC = "", butPaint = "", butNWWL = "", butBrakes = "", butBFee = "",butBFeeAmount = "";
    /**
     * Sun or moon roof code: "1" for butSR1, "2" for butSR2. It is declared apart from the others
     * but is cleared, checked, sent and restored with them.
     */
    static String strSR = "";

    /**
     * Option buttons held per instance. The number suffix is the button's position in its group
     * and equals the code a tap stores, so butBF3 stores "3" in butBF. Groups have five, four,
     * three or two buttons, and the group size decides how many real IDs each setBackDrawable call
     * passes, the rest being 0.
     */
    Button butBF1, butBF2, butBF3, butBF4, butBF5,
            butBR1, butBR2, butBR3, butBR4, butBR5,
            butBRear1, butBRear2, butBRear3, butBRear4, butBRear5,
            butBLH1, butBLH2, butBLH3, butBLH4, butBLH5,
            butWWL1, butWWL2, butWWL3, butWWL4, butWWL5,
            butCVF1, butCVF2, butCVF3, butCVF4, butCVF5,
            butBFR1, butBFR2, butBFR3, butBFR4, butBFR5,
            butLLT1, butLLT2, butLLT3, butLLT4, butLLT5,
            butTC1, butTC2, butTC3, butTC4, butTC5,
            butSeat1, butSeat2, butSeat3, butSeat4, butSeat5,
            butRFSV1, butRFSV2, butRFSV3, butRFSV4, butRFSV5,
            butSeatUpholstery1, butSeatUpholstery2,
            butSteering1, butSteering2, butSteering3, butSteering4, butSteering5,
            butSR1, butSR2,
            butIP1, butIP2, butIP3, butIP4, butIP5,
            butIT1, butIT2, butIT3, butIT4, butIT5,
            butABS1, butABS2,
            butAW1, butAW2,
            butESP1, butESP2,
            butEF1, butEF2, butEF3, butEF4, butEF5,
            butTNV1, butTNV2, butTNV3, butTNV4, butTNV5,
            butTF1, butTF2, butTF3, butTF4, butTF5,
            butTTNV1, butTTNV2, butTTNV3, butTTNV4, butTTNV5,
            butIFS1, butIFS2, butIFS3, butIFS4, butIFS5,
            butBattery1, butBattery2, butBattery3,
            butStarter1, butStarter2, butStarter3, butStarter4, butStarter5,
            butAltern1, butAltern2, butAltern3,
            butSFR1, butSFR2, butSFR3, butSFR4, butSFR5,
            butPW1, butPW2, butPW3, butPW4, butPW5,
            butHTL1, butHTL2, butHTL3,
            butMS1, butMS2, butMS3, butMS4, butMS5,
            butRMY1, butRMY2, butRMY3, butRMY4, butRMY5,
            butInsur1, butInsur2,
            butTP1, butTP2,
            butCngLpgEndorsedRc4W1, butCngLpgEndorsedRc4W2,
            butcng4W1,butcng4W2;

    /**
     * Static because the static jsonToText writes to some of them directly. butVLS1,
     * butInsValidity, butTaxVali, butFCVali and butHPABANK carry text that is restored from saved
     * data and read back by jsonMake. The remaining buttons here are painted through their
     * resource IDs rather than through these fields.
     */
    static Button butHypo1, butHypo2,
            butCVC1, butCVC2, butCVC3,
            butVLS1,
            butHC1, butHC2,
            butBUFR1, butBUFR2, butBUFR3, butBUFR4, butBUFR5,
            butLALT1, butLALT2, butLALT3, butLALT4, butLALT5,
            butAASC1, butAASC2, butAASC3, butAASC4, butAASC5,
            butTR1, butTR2,
            butEC1, butEC2, butEC3, butEC4, butEC5,
            butTransC1, butTransC2, butTransC3,
            butACB1, butACB2, butACB3, butACB4, butACB5,
            Cooling1, Cooling2, Cooling3, Cooling4, Cooling5,
            Heater1, Heater2, Heater3, Heater4, Heater5,
            butRC1, butRC2,butRC3,butRC4,
            butNWWL1, butNWWL2,
            butPaint1, butPaint2,
            butPaintC1, butPaintC2, butPaintC3, butPaintC4, butPaintC5,
            butBrakes1, butBrakes2, butBrakes3, butBrakes4, butBrakes5,
            butInsur3, butInsValidity,butTaxVali,butFCVali, butHPABANK;


    /**
     * Buyer fee yes/no buttons. They are reachable only when llBFee is shown, which initView does
     * for fee type "1".
     */
    static Button butBFee1, butBFee2;
    /**
     * etNOTyre holds the tyre count typed by the user and is sent as raw text under no_of_tyres. A
     * lone "0" is wiped by the watcher set up in initView.
     */
    static EditText etGR, etMV, etECM, etNOTyre;
    /**
     * Fragment manager saved by initView so the static loadNext can replace the frame content
     * without an instance.
     */
    public static FragmentManager fragmentM;
    /**
     * Root of the inflated layout. Both setBackDrawable variants and butClear look up sibling
     * buttons by ID in this view, not in the tapped button's parent, so it must point at the
     * screen currently shown.
     */
    static View view;

    /**
     * Activity saved by initView. The static methods use it for drawables in setBackDrawable and
     * butClear, and as the context of the completion alert in loadNext.
     */
    static Activity res;
    /**
     * Label and layout pairs that are hidden or shown together: bank, RC status, test ride,
     * insurance, last service, and the engine and transmission function rows.
     */
    TextView tvHPABANK, linearLayoutRcStatusTextView, tvTestRide, tvInsurance, tvVLS, tvFunction4WRL, tvTransFunction4WRL;
    LinearLayout llHPABANK, linearLayoutRcStatusButton, llTestRide, llInsurance, llVLS, llFunction4WRL, llTransFunction4WRL;
    ScrollView svTop;
   /**
    * Buyer fee row, shown only when Mainscreen.strFee_Type is "1".
    */
   static LinearLayout llBFee;

    /**
     * Inflates the step layout, wires the next button to ClickNext, runs initView on the new view
     * and returns it to the fragment host.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        Log.i(TAG, "onCreateView");
        View view = inflater.inflate(R.layout.valuation_step_three_4w, container, false);
        btNext2W = view.findViewById(R.id.btNext2W);
        btNext2W.setOnClickListener(view1 -> ClickNext());
        // The local variable shadows the static field, so the class name is needed here. The field
        // must be set before initView, because initView ends with prefill, and the static
        // setBackDrawable that jsonToText calls finds its buttons in this field.
        RetailFWValuationStepThree.view = view;
        initView(view);
        return view;
    }

    /**
     * Binds the views, hides rows by vehicle type, fee type and company, attaches listeners,
     * clears the stored codes and then replays saved data. Prefill has to come after the static
     * buttons, view and res are set, since jsonToText writes to those buttons and paints through
     * view and res.
     */
    @Override
    public void initView(View view) {
        // Vehicle type "2" is treated as a repo valuation here. The same test is repeated further
        // down to hide the test ride, insurance, last service and function rows.
        if(Mainscreen.strVehiType.equals("2")){
            isRepoType = true;
        }
        // fragmentM and res are static so that loadNext, jsonToText and butClear can reach them.
        // They are overwritten each time a new instance runs initView.
        fragmentM = getFragmentManager();
        res = getActivity();
        // The body front fields are bound to IDs spelled butFB1 to butFB5, and onClick and
        // jsonToText use those same IDs for the butBF group.
        butBF1 = view.findViewById(R.id.butFB1);
        butBF2 = view.findViewById(R.id.butFB2);
        butBF3 = view.findViewById(R.id.butFB3);
        butBF4 = view.findViewById(R.id.butFB4);
        butBF5 = view.findViewById(R.id.butFB5);

        butBR1 = view.findViewById(R.id.butBR1);
        butBR2 = view.findViewById(R.id.butBR2);
        butBR3 = view.findViewById(R.id.butBR3);
        butBR4 = view.findViewById(R.id.butBR4);
        butBR5 = view.findViewById(R.id.butBR5);

        butBRear1 = view.findViewById(R.id.butBRear1);
        butBRear2 = view.findViewById(R.id.butBRear2);
        butBRear3 = view.findViewById(R.id.butBRear3);
        butBRear4 = view.findViewById(R.id.butBRear4);
        butBRear5 = view.findViewById(R.id.butBRear5);

        butBLH1 = view.findViewById(R.id.butBLH1);
        butBLH2 = view.findViewById(R.id.butBLH2);
        butBLH3 = view.findViewById(R.id.butBLH3);
        butBLH4 = view.findViewById(R.id.butBLH4);
        butBLH5 = view.findViewById(R.id.butBLH5);

        butWWL1 = view.findViewById(R.id.butWWL1);
        butWWL2 = view.findViewById(R.id.butWWL2);
        butWWL3 = view.findViewById(R.id.butWWL3);
        butWWL4 = view.findViewById(R.id.butWWL4);
        butWWL5 = view.findViewById(R.id.butWWL5);

        butCVF1 = view.findViewById(R.id.butCVF1);
        butCVF2 = view.findViewById(R.id.butCVF2);
        butCVF3 = view.findViewById(R.id.butCVF3);
        butCVF4 = view.findViewById(R.id.butCVF4);
        butCVF5 = view.findViewById(R.id.butCVF5);


        butBFR1 = view.findViewById(R.id.butBFR1);
        butBFR2 = view.findViewById(R.id.butBFR2);
        butBFR3 = view.findViewById(R.id.butBFR3);
        butBFR4 = view.findViewById(R.id.butBFR4);
        butBFR5 = view.findViewById(R.id.butBFR5);

        butLLT1 = view.findViewById(R.id.butLLT1);
        butLLT2 = view.findViewById(R.id.butLLT2);
        butLLT3 = view.findViewById(R.id.butLLT3);
        butLLT4 = view.findViewById(R.id.butLLT4);
        butLLT5 = view.findViewById(R.id.butLLT5);

        butTC1 = view.findViewById(R.id.butTC1);
        butTC2 = view.findViewById(R.id.butTC2);
        butTC3 = view.findViewById(R.id.butTC3);
        butTC4 = view.findViewById(R.id.butTC4);
        butTC5 = view.findViewById(R.id.butTC5);

        butSeat1 = view.findViewById(R.id.butSeat1);
        butSeat2 = view.findViewById(R.id.butSeat2);
        butSeat3 = view.findViewById(R.id.butSeat3);
        butSeat4 = view.findViewById(R.id.butSeat4);
        butSeat5 = view.findViewById(R.id.butSeat5);

        butRFSV1 = view.findViewById(R.id.butRFSV1);
        butRFSV2 = view.findViewById(R.id.butRFSV2);
        butRFSV3 = view.findViewById(R.id.butRFSV3);
        butRFSV4 = view.findViewById(R.id.butRFSV4);
        butRFSV5 = view.findViewById(R.id.butRFSV5);

        // The first two steering buttons use the IDs butSteeringOIC1 and butSteeringOIC2, while
        // the other three use butSteering3 to butSteering5. onClick and jsonToText use the same
        // mix of IDs.
        butSteering1 = view.findViewById(R.id.butSteeringOIC1);
        butSteering2 = view.findViewById(R.id.butSteeringOIC2);
        butSteering3 = view.findViewById(R.id.butSteering3);
        butSteering4 = view.findViewById(R.id.butSteering4);
        butSteering5 = view.findViewById(R.id.butSteering5);

        butIP1 = view.findViewById(R.id.butIP1);
        butIP2 = view.findViewById(R.id.butIP2);
        butIP3 = view.findViewById(R.id.butIP3);
        butIP4 = view.findViewById(R.id.butIP4);
        butIP5 = view.findViewById(R.id.butIP5);

        butIT1 = view.findViewById(R.id.butIT1);
        butIT2 = view.findViewById(R.id.butIT2);
        butIT3 = view.findViewById(R.id.butIT3);
        butIT4 = view.findViewById(R.id.butIT4);
        butIT5 = view.findViewById(R.id.butIT5);

        // ABS, alloy wheels and ESP are yes/no pairs; their codes are "1" and "2" and all three
        // are required by ClickNext.
        butABS1 = view.findViewById(R.id.butABS1);
        butABS2 = view.findViewById(R.id.butABS2);


        butAW1 = view.findViewById(R.id.butAW1);
        butAW2 = view.findViewById(R.id.butAW2);

        butESP1 = view.findViewById(R.id.butESP1);
        butESP2 = view.findViewById(R.id.butESP2);

        butEF1 = view.findViewById(R.id.butEF1);
        butEF2 = view.findViewById(R.id.butEF2);
        butEF3 = view.findViewById(R.id.butEF3);
        butEF4 = view.findViewById(R.id.butEF4);
        butEF5 = view.findViewById(R.id.butEF5);

        butTNV1 = view.findViewById(R.id.butTNV1);
        butTNV2 = view.findViewById(R.id.butTNV2);
        butTNV3 = view.findViewById(R.id.butTNV3);
        butTNV4 = view.findViewById(R.id.butTNV4);
        butTNV5 = view.findViewById(R.id.butTNV5);

        butTF1 = view.findViewById(R.id.butTF1);
        butTF2 = view.findViewById(R.id.butTF2);
        butTF3 = view.findViewById(R.id.butTF3);
        butTF4 = view.findViewById(R.id.butTF4);
        butTF5 = view.findViewById(R.id.butTF5);

        butTTNV1 = view.findViewById(R.id.butTTNV1);
        butTTNV2 = view.findViewById(R.id.butTTNV2);
        butTTNV3 = view.findViewById(R.id.butTTNV3);
        butTTNV4 = view.findViewById(R.id.butTTNV4);
        butTTNV5 = view.findViewById(R.id.butTTNV5);

        butIFS1 = view.findViewById(R.id.butIFS1);
        butIFS2 = view.findViewById(R.id.butIFS2);
        butIFS3 = view.findViewById(R.id.butIFS3);
        butIFS4 = view.findViewById(R.id.butIFS4);
        butIFS5 = view.findViewById(R.id.butIFS5);

        // Battery, starter and alternator groups are bound as three-button groups, and their
        // onClick cases and jsonToText lines pass two zero slots to match.
        butBattery1 = view.findViewById(R.id.butBattery1);
        butBattery2 = view.findViewById(R.id.butBattery2);
        butBattery3 = view.findViewById(R.id.butBattery3);

        butStarter1 = view.findViewById(R.id.butStarter1);
        butStarter2 = view.findViewById(R.id.butStarter2);
        butStarter3 = view.findViewById(R.id.butStarter3);


        butAltern1 = view.findViewById(R.id.butAltern1);
        butAltern2 = view.findViewById(R.id.butAltern2);
        butAltern3 = view.findViewById(R.id.butAltern3);

        butSFR1 = view.findViewById(R.id.butSFR1);
        butSFR2 = view.findViewById(R.id.butSFR2);
        butSFR3 = view.findViewById(R.id.butSFR3);
        butSFR4 = view.findViewById(R.id.butSFR4);
        butSFR5 = view.findViewById(R.id.butSFR5);

        butPW1 = view.findViewById(R.id.butPW1);
        butPW2 = view.findViewById(R.id.butPW2);
        butPW3 = view.findViewById(R.id.butPW3);
        butPW4 = view.findViewById(R.id.butPW4);
        butPW5 = view.findViewById(R.id.butPW5);

        butHTL1 = view.findViewById(R.id.butHTL1);
        butHTL2 = view.findViewById(R.id.butHTL2);
        butHTL3 = view.findViewById(R.id.butHTL3);

        butMS1 = view.findViewById(R.id.butMS1);
        butMS2 = view.findViewById(R.id.butMS2);
        butMS3 = view.findViewById(R.id.butMS3);
        butMS4 = view.findViewById(R.id.butMS4);
        butMS5 = view.findViewById(R.id.butMS5);

        butRMY1 = view.findViewById(R.id.butRMY1);
        butRMY2 = view.findViewById(R.id.butRMY2);
        butRMY3 = view.findViewById(R.id.butRMY3);
        butRMY4 = view.findViewById(R.id.butRMY4);
        butRMY5 = view.findViewById(R.id.butRMY5);

        butInsur1 = view.findViewById(R.id.butInsur1);
        butInsur2 = view.findViewById(R.id.butInsur2);

        butTP1 = view.findViewById(R.id.butTP1);
        butTP2 = view.findViewById(R.id.butTP2);

        // The hypothecation pair also controls the bank row: a tap on butHypo1 shows it and
        // butHypo2 hides it.
        butHypo1 = view.findViewById(R.id.butHypo1);
        butHypo2 = view.findViewById(R.id.butHypo2);


        butCVC1 = view.findViewById(R.id.butCVC1);
        butCVC2 = view.findViewById(R.id.butCVC2);
        butCVC3 = view.findViewById(R.id.butCVC3);

        // Last service has a single button whose text is the value sent; its only code, butVLS
        // "1", marks that it was tapped.
        butVLS1 = view.findViewById(R.id.butVLS1);

        butHC1 = view.findViewById(R.id.butHC1);
        butHC2 = view.findViewById(R.id.butHC2);

        butBUFR1 = view.findViewById(R.id.butBUFR1);
        butBUFR2 = view.findViewById(R.id.butBUFR2);
        butBUFR3 = view.findViewById(R.id.butBUFR3);
        butBUFR4 = view.findViewById(R.id.butBUFR4);
        butBUFR5 = view.findViewById(R.id.butBUFR5);

        butLALT1 = view.findViewById(R.id.butLALT1);
        butLALT2 = view.findViewById(R.id.butLALT2);
        butLALT3 = view.findViewById(R.id.butLALT3);
        butLALT4 = view.findViewById(R.id.butLALT4);
        butLALT5 = view.findViewById(R.id.butLALT5);


        butAASC1 = view.findViewById(R.id.butAASC1);
        butAASC2 = view.findViewById(R.id.butAASC2);
        butAASC3 = view.findViewById(R.id.butAASC3);
        butAASC4 = view.findViewById(R.id.butAASC4);
        butAASC5 = view.findViewById(R.id.butAASC5);

        butTR1 = view.findViewById(R.id.butTR1);
        butTR2 = view.findViewById(R.id.butTR2);

        butEC1 = view.findViewById(R.id.butEC1);
        butEC2 = view.findViewById(R.id.butEC2);
        butEC3 = view.findViewById(R.id.butEC3);
        butEC4 = view.findViewById(R.id.butEC4);
        butEC5 = view.findViewById(R.id.butEC5);

        butTransC1 = view.findViewById(R.id.butTransC1);
        butTransC2 = view.findViewById(R.id.butTransC2);
        butTransC3 = view.findViewById(R.id.butTransC3);

        butACB1 = view.findViewById(R.id.butACB1);
        butACB2 = view.findViewById(R.id.butACB2);
        butACB3 = view.findViewById(R.id.butACB3);
        butACB4 = view.findViewById(R.id.butACB4);
        butACB5 = view.findViewById(R.id.butACB5);

        Cooling1 = view.findViewById(R.id.Cooling1);
        Cooling2 = view.findViewById(R.id.Cooling2);
        Cooling3 = view.findViewById(R.id.Cooling3);
        Cooling4 = view.findViewById(R.id.Cooling4);
        Cooling5 = view.findViewById(R.id.Cooling5);

        Heater1 = view.findViewById(R.id.Heater1);
        Heater2 = view.findViewById(R.id.Heater2);
        Heater3 = view.findViewById(R.id.Heater3);
        Heater4 = view.findViewById(R.id.Heater4);
        Heater5 = view.findViewById(R.id.Heater5);

        butRC1 = view.findViewById(R.id.butRC1);
        butRC2 = view.findViewById(R.id.butRC2);

        butNWWL1 = view.findViewById(R.id.butNWWL1);
        butNWWL2 = view.findViewById(R.id.butNWWL2);

        butPaint1 = view.findViewById(R.id.butPaint1);
        butPaint2 = view.findViewById(R.id.butPaint2);

        butPaintC1 = view.findViewById(R.id.butPaintC1);
        butPaintC2 = view.findViewById(R.id.butPaintC2);
        butPaintC3 = view.findViewById(R.id.butPaintC3);
        butPaintC4 = view.findViewById(R.id.butPaintC4);
        butPaintC5 = view.findViewById(R.id.butPaintC5);


        butBrakes1 = view.findViewById(R.id.butBrakes1);
        butBrakes2 = view.findViewById(R.id.butBrakes2);
        butBrakes3 = view.findViewById(R.id.butBrakes3);
        butBrakes4 = view.findViewById(R.id.butBrakes4);
        butBrakes5 = view.findViewById(R.id.butBrakes5);

        // butInsur3 is the third insurance option, and butRC3 and butRC4 complete the four-button
        // RC group. They are bound here rather than with their groups but behave like the others.
        butInsur3 = view.findViewById(R.id.butInsur3);
        butInsValidity = view.findViewById(R.id.butInsValidity);
        butRC3 = view.findViewById(R.id.butRC3);
        butRC4 = view.findViewById(R.id.butRC4);

        // Tax, fitness and bank buttons hold text values rather than codes; jsonMake reads their
        // text directly.
        butTaxVali = view.findViewById(R.id.butTaxVali);
        butFCVali = view.findViewById(R.id.butFCVali);
        butHPABANK = view.findViewById(R.id.butHPABANK);

        // The tyre count field and the label/layout pairs below are looked up here so the
        // visibility rules that follow can toggle them.
        etNOTyre = view.findViewById(R.id.etNOTyre);
        tvHPABANK = view.findViewById(R.id.tvHPABANK);
        linearLayoutRcStatusTextView = view.findViewById(R.id.linearLayoutRcStatusTextView);
        llHPABANK = view.findViewById(R.id.llHPABANK);
        linearLayoutRcStatusButton = view.findViewById(R.id.linearLayoutRcStatusButton);

        tvTestRide = view.findViewById(R.id.tvTestRide);
        llTestRide = view.findViewById(R.id.llTestRide);
        tvInsurance = view.findViewById(R.id.tvInsurance);
        llInsurance = view.findViewById(R.id.llInsurance);
        tvVLS = view.findViewById(R.id.tvVLS);
        llVLS = view.findViewById(R.id.llVLS);
        tvFunction4WRL = view.findViewById(R.id.tvFunction4WRL);
        tvTransFunction4WRL = view.findViewById(R.id.tvTransFunction4WRL);
        llFunction4WRL = view.findViewById(R.id.llFunction4WRL);
        llTransFunction4WRL = view.findViewById(R.id.llTransFunction4WRL);

        // Seat upholstery, sunroof and the two fuel questions are yes/no pairs whose codes
        // ClickNext requires for every vehicle type.
        butSeatUpholstery1 = view.findViewById(R.id.butSeatUpholstery1);
        butSeatUpholstery2 = view.findViewById(R.id.butSeatUpholstery2);
        butSR1 = view.findViewById(R.id.butSR1);
        butSR2 = view.findViewById(R.id.butSR2);

        butcng4W1 = view.findViewById(R.id.butcng4W1);
        butcng4W2 = view.findViewById(R.id.butcng4W2);
        butCngLpgEndorsedRc4W1 = view.findViewById(R.id.butCngLpgEndorsedRc4W1);
        butCngLpgEndorsedRc4W2 = view.findViewById(R.id.butCngLpgEndorsedRc4W2);
        svTop = view.findViewById(R.id.svTop);
        llBFee = view.findViewById(R.id.llBFee);
        butBFee1 = view.findViewById(R.id.butBFee1);
        butBFee2 = view.findViewById(R.id.butBFee2);

        // Repo valuations hide the RC status question, so butRC stays empty. ClickNext accepts an
        // empty butRC only because isRepoType is true.
        if (isRepoType) {
            linearLayoutRcStatusTextView.setVisibility(View.GONE);
            linearLayoutRcStatusButton.setVisibility(View.GONE);
        }
        // The buyer fee row appears only for fee type "1". ClickNext and jsonMake use the same
        // test, so for other fee types butBFee is never asked for or sent.
        if (Mainscreen.strFee_Type.equals("1")){
            llBFee.setVisibility(View.VISIBLE);
        }else {
            llBFee.setVisibility(View.GONE);

        }
        // The bank row starts hidden, and only a tap on butHypo1 shows it again.
        Mainscreen.toolbar_search.setVisibility(View.GONE);
        tvHPABANK.setVisibility(View.GONE);
        llHPABANK.setVisibility(View.GONE);

        // For type "2" these questions are hidden. ClickNext checks test ride, last service,
        // insurance and the function answers only in its type "1" branch, so hiding them here does
        // not block the next step.
        if (Mainscreen.strVehiType.equals("2")){
            tvTestRide.setVisibility(View.GONE);
            llTestRide.setVisibility(View.GONE);
            tvInsurance.setVisibility(View.GONE);
            tvVLS.setVisibility(View.GONE);
            llInsurance.setVisibility(View.GONE);
            llVLS.setVisibility(View.GONE);
            tvFunction4WRL.setVisibility(View.GONE);
            llFunction4WRL.setVisibility(View.GONE);
            tvTransFunction4WRL.setVisibility(View.GONE);
            llTransFunction4WRL.setVisibility(View.GONE);
        }
        // Rejects a tyre count of exactly "0": the text is cleared and a toast is shown.
        // Multi-digit values such as "05" or "10" pass, because only the whole string is compared
        // with "0".
        etNOTyre.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                Log.i(TAG, "onTextChanged: "+charSequence);
                if(charSequence.length()>0) {
                    if (charSequence.toString().equals("0")) {
                        // Clearing the text fires onTextChanged again with a length of 0, which
                        // the length test skips, so the reset does not loop.
                        etNOTyre.setText("");
                        Toast.makeText(getContext(), "no of tyres should not be zero",Toast.LENGTH_LONG).show();
                    }
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // Each option button reports to onClick below, which tells them apart by view ID.
        butBF1.setOnClickListener(this);
        butBF2.setOnClickListener(this);
        butBF3.setOnClickListener(this);
        butBF4.setOnClickListener(this);
        butBF5.setOnClickListener(this);

        butBR1.setOnClickListener(this);
        butBR2.setOnClickListener(this);
        butBR3.setOnClickListener(this);
        butBR4.setOnClickListener(this);
        butBR5.setOnClickListener(this);

        butBRear1.setOnClickListener(this);
        butBRear2.setOnClickListener(this);
        butBRear3.setOnClickListener(this);
        butBRear4.setOnClickListener(this);
        butBRear5.setOnClickListener(this);

        butBLH1.setOnClickListener(this);
        butBLH2.setOnClickListener(this);
        butBLH3.setOnClickListener(this);
        butBLH4.setOnClickListener(this);
        butBLH5.setOnClickListener(this);

        butWWL1.setOnClickListener(this);
        butWWL2.setOnClickListener(this);
        butWWL3.setOnClickListener(this);
        butWWL4.setOnClickListener(this);
        butWWL5.setOnClickListener(this);

        butCVF1.setOnClickListener(this);
        butCVF2.setOnClickListener(this);
        butCVF3.setOnClickListener(this);
        butCVF4.setOnClickListener(this);
        butCVF5.setOnClickListener(this);

        butBFR1.setOnClickListener(this);
        butBFR2.setOnClickListener(this);
        butBFR3.setOnClickListener(this);
        butBFR4.setOnClickListener(this);
        butBFR5.setOnClickListener(this);

        butLLT1.setOnClickListener(this);
        butLLT2.setOnClickListener(this);
        butLLT3.setOnClickListener(this);
        butLLT4.setOnClickListener(this);
        butLLT5.setOnClickListener(this);

        butTC1.setOnClickListener(this);
        butTC2.setOnClickListener(this);
        butTC3.setOnClickListener(this);
        butTC4.setOnClickListener(this);
        butTC5.setOnClickListener(this);

        butSeat1.setOnClickListener(this);
        butSeat2.setOnClickListener(this);
        butSeat3.setOnClickListener(this);
        butSeat4.setOnClickListener(this);
        butSeat5.setOnClickListener(this);

        butRFSV1.setOnClickListener(this);
        butRFSV2.setOnClickListener(this);
        butRFSV3.setOnClickListener(this);
        butRFSV4.setOnClickListener(this);
        butRFSV5.setOnClickListener(this);

        butSteering1.setOnClickListener(this);
        butSteering2.setOnClickListener(this);
        butSteering3.setOnClickListener(this);
        butSteering4.setOnClickListener(this);
        butSteering5.setOnClickListener(this);

        butIP1.setOnClickListener(this);
        butIP2.setOnClickListener(this);
        butIP3.setOnClickListener(this);
        butIP4.setOnClickListener(this);
        butIP5.setOnClickListener(this);


        butIT1.setOnClickListener(this);
        butIT2.setOnClickListener(this);
        butIT3.setOnClickListener(this);
        butIT4.setOnClickListener(this);
        butIT5.setOnClickListener(this);

        butABS1.setOnClickListener(this);
        butABS2.setOnClickListener(this);

        butAW1.setOnClickListener(this);
        butAW2.setOnClickListener(this);

        butESP1.setOnClickListener(this);
        butESP2.setOnClickListener(this);

        butEF1.setOnClickListener(this);
        butEF2.setOnClickListener(this);
        butEF3.setOnClickListener(this);
        butEF4.setOnClickListener(this);
        butEF5.setOnClickListener(this);

        butTNV1.setOnClickListener(this);
        butTNV2.setOnClickListener(this);
        butTNV3.setOnClickListener(this);
        butTNV4.setOnClickListener(this);
        butTNV5.setOnClickListener(this);

        butTF1.setOnClickListener(this);
        butTF2.setOnClickListener(this);
        butTF3.setOnClickListener(this);
        butTF4.setOnClickListener(this);
        butTF5.setOnClickListener(this);

        butTTNV1.setOnClickListener(this);
        butTTNV2.setOnClickListener(this);
        butTTNV3.setOnClickListener(this);
        butTTNV4.setOnClickListener(this);
        butTTNV5.setOnClickListener(this);

        butIFS1.setOnClickListener(this);
        butIFS2.setOnClickListener(this);
        butIFS3.setOnClickListener(this);
        butIFS4.setOnClickListener(this);
        butIFS5.setOnClickListener(this);


        butBattery1.setOnClickListener(this);
        butBattery2.setOnClickListener(this);
        butBattery3.setOnClickListener(this);


        butStarter1.setOnClickListener(this);
        butStarter2.setOnClickListener(this);
        butStarter3.setOnClickListener(this);

        butAltern1.setOnClickListener(this);
        butAltern2.setOnClickListener(this);
        butAltern3.setOnClickListener(this);

        butSFR1.setOnClickListener(this);
        butSFR2.setOnClickListener(this);
        butSFR3.setOnClickListener(this);
        butSFR4.setOnClickListener(this);
        butSFR5.setOnClickListener(this);

        butPW1.setOnClickListener(this);
        butPW2.setOnClickListener(this);
        butPW3.setOnClickListener(this);
        butPW4.setOnClickListener(this);
        butPW5.setOnClickListener(this);

        butHTL1.setOnClickListener(this);
        butHTL2.setOnClickListener(this);
        butHTL3.setOnClickListener(this);

        butMS1.setOnClickListener(this);
        butMS2.setOnClickListener(this);
        butMS3.setOnClickListener(this);
        butMS4.setOnClickListener(this);
        butMS5.setOnClickListener(this);

        butRMY1.setOnClickListener(this);
        butRMY2.setOnClickListener(this);
        butRMY3.setOnClickListener(this);
        butRMY4.setOnClickListener(this);
        butRMY5.setOnClickListener(this);

        butInsur1.setOnClickListener(this);
        butInsur2.setOnClickListener(this);

        butTP1.setOnClickListener(this);
        butTP2.setOnClickListener(this);

        butHypo1.setOnClickListener(this);
        butHypo2.setOnClickListener(this);

        butCVC1.setOnClickListener(this);
        butCVC2.setOnClickListener(this);
        butCVC3.setOnClickListener(this);

        butVLS1.setOnClickListener(this);

        butHC1.setOnClickListener(this);
        butHC2.setOnClickListener(this);

        butBUFR1.setOnClickListener(this);
        butBUFR2.setOnClickListener(this);
        butBUFR3.setOnClickListener(this);
        butBUFR4.setOnClickListener(this);
        butBUFR5.setOnClickListener(this);

        butLALT1.setOnClickListener(this);
        butLALT2.setOnClickListener(this);
        butLALT3.setOnClickListener(this);
        butLALT4.setOnClickListener(this);
        butLALT5.setOnClickListener(this);


        butAASC1.setOnClickListener(this);
        butAASC2.setOnClickListener(this);
        butAASC3.setOnClickListener(this);
        butAASC4.setOnClickListener(this);
        butAASC5.setOnClickListener(this);


        butTR1.setOnClickListener(this);
        butTR2.setOnClickListener(this);

        butEC1.setOnClickListener(this);
        butEC2.setOnClickListener(this);
        butEC3.setOnClickListener(this);
        butEC4.setOnClickListener(this);
        butEC5.setOnClickListener(this);

        butTransC1.setOnClickListener(this);
        butTransC2.setOnClickListener(this);
        butTransC3.setOnClickListener(this);

        butACB1.setOnClickListener(this);
        butACB2.setOnClickListener(this);
        butACB3.setOnClickListener(this);
        butACB4.setOnClickListener(this);
        butACB5.setOnClickListener(this);

        Cooling1.setOnClickListener(this);
        Cooling2.setOnClickListener(this);
        Cooling3.setOnClickListener(this);
        Cooling4.setOnClickListener(this);
        Cooling5.setOnClickListener(this);

        Heater1.setOnClickListener(this);
        Heater2.setOnClickListener(this);
        Heater3.setOnClickListener(this);
        Heater4.setOnClickListener(this);
        Heater5.setOnClickListener(this);

        butRC1.setOnClickListener(this);
        butRC2.setOnClickListener(this);

        butNWWL1.setOnClickListener(this);
        butNWWL2.setOnClickListener(this);

        butPaint1.setOnClickListener(this);
        butPaint2.setOnClickListener(this);

        butPaintC1.setOnClickListener(this);
        butPaintC2.setOnClickListener(this);
        butPaintC3.setOnClickListener(this);
        butPaintC4.setOnClickListener(this);
        butPaintC5.setOnClickListener(this);

        butBrakes1.setOnClickListener(this);
        butBrakes2.setOnClickListener(this);
        butBrakes3.setOnClickListener(this);
        butBrakes4.setOnClickListener(this);
        butBrakes5.setOnClickListener(this);

        // The date and bank buttons share the same listener; their cases paint only themselves and
        // then open a chooser.
        butInsur3.setOnClickListener(this);
        butInsValidity.setOnClickListener(this);
        butRC3.setOnClickListener(this);
        butRC4.setOnClickListener(this);
        butTaxVali.setOnClickListener(this);
        butFCVali.setOnClickListener(this);
        butHPABANK.setOnClickListener(this);


        butSeatUpholstery1.setOnClickListener(this);
        butSeatUpholstery2.setOnClickListener(this);
        butSR1.setOnClickListener(this);
        butSR2.setOnClickListener(this);

        butcng4W1.setOnClickListener(this);
        butcng4W2.setOnClickListener(this);

        butCngLpgEndorsedRc4W1.setOnClickListener(this);
        butCngLpgEndorsedRc4W2.setOnClickListener(this);

        butBFee1.setOnClickListener(this);
        butBFee2.setOnClickListener(this);

        Util.getstringvaluefromkey(getActivity(), "step3final");
        // For olx jobs of type "1" the tvTC/llTC row is hidden. butTC is not among the codes
        // ClickNext requires, so the hidden row does not block; jsonMake still sends butTC as
        // avg_tyre_life, empty unless prefilled.
        if (Mainscreen.strComp_Name.equalsIgnoreCase("olx") && Mainscreen.strVehiType.equals("1")) {
            TextView tvTC = view.findViewById(R.id.tvTC);
            LinearLayout llTC = view.findViewById(R.id.llTC);
            tvTC.setVisibility(View.GONE);
            llTC.setVisibility(View.GONE);
        }
        // Selections are static and outlive the fragment, so they are cleared here before prefill
        // runs, or values from the previous job would pass ClickNext.
        butBF = "";
        butBR = "";
        butBRear = "";
        butBLH = "";
        butWWL = "";
        butCVF = "";
        butBFR = "";
        butLLT = "";
        butTC = "";
        butSeat = "";
        butRFSV = "";
        butSteering = "";
        butIP = "";
        butIT = "";
        butABS = "";
        butAW = "";
        butESP = "";
        butEF = "";
        butTNV = "";
        butTF = "";
        butTTNV = "";
        butIFS = "";
        butBattery = "";
        butStarter = "";
        butAltern = "";
        butSFR = "";
        butPW = "";
        butHTL = "";
        butMS = "";
        butRMY = "";
        butInsur = "";
        butTP = "";
        butHypo = "";
        butCVC = "";
        butVLS = "";
        butHC = "";
        butBUFR = "";
        butLALT = "";
        butAASC = "";
        butTR = "";
        butEC = "";
        butTransC = "";
        butACB = "";
        Cooling = "";
        Heater = "";
        butRC = "";
        butInsValidit = "";
        butTaxVal = "";
        butFCVal = "";
        butNoSeats = "";
        strPaintC = "";
        butPaint = "";
        butNWWL = "";
        butBrakes = "";
        butHPABANKVal="";
        butBFee = "";
        butBFeeAmount = "";
        strSeatUpholstery = "";
        strSR = "";
        strcng4W = "";
        strCngLpgEndorsedRc4W = "";
        // Saved answers, if any, are replayed now, after the views exist, the listeners are set
        // and the codes are empty.
        prefillDataIfAvailable();
        // Stores "2" under the "stepDetail" key through Util.setvalueAgainstKey.
        Util.setvalueAgainstKey(getActivity(), "stepDetail", "2");
    }

    /**
     * Asks PrefillHelper for saved step data, passing the request from jsonMakeforFields and the
     * keys "step3_json" and "step3final". A non-empty result is parsed and handed to jsonToText.
     * Any exception, from a JSON parse error to a null result reaching isEmpty, is printed and
     * swallowed, which leaves the form blank as initView cleared it.
     */
    private void prefillDataIfAvailable() {
        try {
            PrefillHelper helper = PrefillHelper.getInstance();
            String value = helper.readDataForGivenStep(getActivity(), "step3_json", jsonMakeforFields(), "step3final");
            if (!value.isEmpty()) {
                JSONObject jsonObject = new JSONObject(value);
                jsonToText(jsonObject);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the small request used to look up saved data: the stored access token, vehicle_cat
     * "3" and the current lead ID. A JSONException is printed and the object is returned with
     * whatever keys were already added.
     */
    public JSONObject jsonMakeforFields() {
        JSONObject parent = new JSONObject();
        String access_token = Util.getstringvaluefromkey(getActivity(), "accessToken");
        try {
            parent.put("access_token", access_token);
            parent.put("vehicle_cat", "3");
            parent.put("lead_id", Mainscreen.strLeadId);


        } catch (JSONException e) {
            e.printStackTrace();
        }
        return parent;
    }

    /**
     * Paints the tapped button in the colour for index, from 1 very bad up to 5 very good, and
     * greys up to four other buttons of the same group. An ID of 0 means no button, which lets
     * two-, three- and four-button groups share this signature. An index outside 1 to 5 leaves the
     * tapped button's background as it was. Siblings are looked up in the static view, so it must
     * hold the current screen.
     */
    public void setBackDrawable(View v, int index, int btnId1, int btnId2, int btnId3, int btnId4) {
        Button button = (Button) v;
        switch (index) {
            case 1: //very bad
                button.setBackgroundDrawable(getResources().getDrawable(R.drawable.vry_bad));
                break;
            case 2: //bad
                button.setBackgroundDrawable(getResources().getDrawable(R.drawable.bad_btn));
                break;
            case 3: //average
                button.setBackgroundDrawable(getResources().getDrawable(R.drawable.avg_btn));
                break;
            case 4: //good
                button.setBackgroundDrawable(getResources().getDrawable(R.drawable.gud_btn));
                break;
            case 5: //very good
                button.setBackgroundDrawable(getResources().getDrawable(R.drawable.vrygud_btn));
                break;
        }

        // Example: butBattery2 calls this with index 2 and the IDs butBattery1, butBattery3, 0, 0,
        // so it turns bad, the other two turn grey and the two zero slots are skipped.
        if (btnId1 != 0) {
            Button bt1 = (Button) view.findViewById(btnId1);
            bt1.setBackgroundDrawable(getResources().getDrawable(R.drawable.grey_btn));
        }
        if (btnId2 != 0) {
            Button bt2 = (Button) view.findViewById(btnId2);
            bt2.setBackgroundDrawable(getResources().getDrawable(R.drawable.grey_btn));
        }
        if (btnId3 != 0) {
            Button bt3 = (Button) view.findViewById(btnId3);
            bt3.setBackgroundDrawable(getResources().getDrawable(R.drawable.grey_btn));
        }
        if (btnId4 != 0) {
            Button bt4 = (Button) view.findViewById(btnId4);
            bt4.setBackgroundDrawable(getResources().getDrawable(R.drawable.grey_btn));
        }
    }


    /**
     * Each case paints the group, greys its siblings and stores the tapped button's position as
     * the code. The colour index is chosen per case and is not always the code. In yes/no groups
     * the first button stores "1" but is painted very good (5), and the second stores "2" and is
     * painted very bad (1). jsonToText colours by position, so a saved ABS "1" comes back very bad
     * although a tap painted it very good.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Five-button groups follow one pattern: the index equals the code, from very bad at 1
            // to very good at 5, and the other four IDs are greyed. Adding a group means a case
            // per button here, bindings and listeners in initView, a check in ClickNext if it is
            // required, a key in jsonMake and a replay line in jsonToText.
            case R.id.butFB1:
                setBackDrawable(v, 1, R.id.butFB2, R.id.butFB3, R.id.butFB4, R.id.butFB5);
                butBF = "1";
                break;
            case R.id.butFB2:
                setBackDrawable(v, 2, R.id.butFB1, R.id.butFB3, R.id.butFB4, R.id.butFB5);
                butBF = "2";
                break;
            case R.id.butFB3:
                setBackDrawable(v, 3, R.id.butFB1, R.id.butFB2, R.id.butFB4, R.id.butFB5);
                butBF = "3";
                break;
            case R.id.butFB4:
                setBackDrawable(v, 4, R.id.butFB1, R.id.butFB2, R.id.butFB3, R.id.butFB5);
                butBF = "4";
                break;
            case R.id.butFB5:
                setBackDrawable(v, 5, R.id.butFB1, R.id.butFB2, R.id.butFB3, R.id.butFB4);
                butBF = "5";
                break;

            case R.id.butBR1:
                setBackDrawable(v, 1, R.id.butBR2, R.id.butBR3, R.id.butBR4, R.id.butBR5);
                butBR = "1";
                break;
            case R.id.butBR2:
                setBackDrawable(v, 2, R.id.butBR1, R.id.butBR3, R.id.butBR4, R.id.butBR5);
                butBR = "2";
                break;
            case R.id.butBR3:
                setBackDrawable(v, 3, R.id.butBR1, R.id.butBR2, R.id.butBR4, R.id.butBR5);
                butBR = "3";
                break;
            case R.id.butBR4:
                setBackDrawable(v, 4, R.id.butBR1, R.id.butBR2, R.id.butBR3, R.id.butBR5);
                butBR = "4";
                break;
            case R.id.butBR5:
                setBackDrawable(v, 5, R.id.butBR1, R.id.butBR2, R.id.butBR3, R.id.butBR4);
                butBR = "5";
                break;

            case R.id.butBRear1:
                setBackDrawable(v, 1, R.id.butBRear2, R.id.butBRear3, R.id.butBRear4, R.id.butBRear5);
                butBRear = "1";
                break;
            case R.id.butBRear2:
                setBackDrawable(v, 2, R.id.butBRear1, R.id.butBRear3, R.id.butBRear4, R.id.butBRear5);
                butBRear = "2";
                break;
            case R.id.butBRear3:
                setBackDrawable(v, 3, R.id.butBRear1, R.id.butBRear2, R.id.butBRear4, R.id.butBRear5);
                butBRear = "3";
                break;
            case R.id.butBRear4:
                setBackDrawable(v, 4, R.id.butBRear1, R.id.butBRear2, R.id.butBRear3, R.id.butBRear5);
                butBRear = "4";
                break;
            case R.id.butBRear5:
                setBackDrawable(v, 5, R.id.butBRear1, R.id.butBRear2, R.id.butBRear3, R.id.butBRear4);
                butBRear = "5";
                break;

            case R.id.butBLH1:
                setBackDrawable(v, 1, R.id.butBLH2, R.id.butBLH3, R.id.butBLH4, R.id.butBLH5);
                butBLH = "1";
                break;
            case R.id.butBLH2:
                setBackDrawable(v, 2, R.id.butBLH1, R.id.butBLH3, R.id.butBLH4, R.id.butBLH5);
                butBLH = "2";
                break;
            case R.id.butBLH3:
                setBackDrawable(v, 3, R.id.butBLH1, R.id.butBLH2, R.id.butBLH4, R.id.butBLH5);
                butBLH = "3";
                break;
            case R.id.butBLH4:
                setBackDrawable(v, 4, R.id.butBLH1, R.id.butBLH2, R.id.butBLH3, R.id.butBLH5);
                butBLH = "4";
                break;
            case R.id.butBLH5:
                setBackDrawable(v, 5, R.id.butBLH1, R.id.butBLH2, R.id.butBLH3, R.id.butBLH4);
                butBLH = "5";
                break;
            case R.id.butWWL1:
                setBackDrawable(v, 1, R.id.butWWL2, R.id.butWWL3, R.id.butWWL4, R.id.butWWL5);
                butWWL = "1";
                break;
            case R.id.butWWL2:
                setBackDrawable(v, 2, R.id.butWWL1, R.id.butWWL3, R.id.butWWL4, R.id.butWWL5);
                butWWL = "2";
                break;
            case R.id.butWWL3:
                setBackDrawable(v, 3, R.id.butWWL1, R.id.butWWL2, R.id.butWWL4, R.id.butWWL5);
                butWWL = "3";
                break;
            case R.id.butWWL4:
                setBackDrawable(v, 4, R.id.butWWL1, R.id.butWWL2, R.id.butWWL3, R.id.butWWL5);
                butWWL = "4";
                break;
            case R.id.butWWL5:
                setBackDrawable(v, 5, R.id.butWWL1, R.id.butWWL2, R.id.butWWL3, R.id.butWWL4);
                butWWL = "5";
                break;
            case R.id.butCVF1:
                setBackDrawable(v, 1, R.id.butCVF2, R.id.butCVF3, R.id.butCVF4, R.id.butCVF5);
                butCVF = "1";
                break;
            case R.id.butCVF2:
                setBackDrawable(v, 2, R.id.butCVF1, R.id.butCVF3, R.id.butCVF4, R.id.butCVF5);
                butCVF = "2";
                break;
            case R.id.butCVF3:
                // The sibling IDs are passed in a different order here, which has no effect,
                // because each non-zero ID is greyed on its own.
                setBackDrawable(v, 3, R.id.butCVF2, R.id.butCVF1, R.id.butCVF4, R.id.butCVF5);
                butCVF = "3";
                break;
            case R.id.butCVF4:
                setBackDrawable(v, 4, R.id.butCVF2, R.id.butCVF3, R.id.butCVF1, R.id.butCVF5);
                butCVF = "4";
                break;

            case R.id.butCVF5:
                setBackDrawable(v, 5, R.id.butCVF2, R.id.butCVF3, R.id.butCVF4, R.id.butCVF1);
                butCVF = "5";
                break;
            case R.id.butBFR1:
                setBackDrawable(v, 1, R.id.butBFR2, R.id.butBFR3, R.id.butBFR4, R.id.butBFR5);
                butBFR = "1";
                break;
            case R.id.butBFR2:
                setBackDrawable(v, 2, R.id.butBFR1, R.id.butBFR3, R.id.butBFR4, R.id.butBFR5);
                butBFR = "2";
                break;
            case R.id.butBFR3:
                setBackDrawable(v, 3, R.id.butBFR2, R.id.butBFR1, R.id.butBFR4, R.id.butBFR5);
                butBFR = "3";
                break;
            case R.id.butBFR4:
                setBackDrawable(v, 4, R.id.butBFR2, R.id.butBFR3, R.id.butBFR1, R.id.butBFR5);
                butBFR = "4";
                break;
            case R.id.butBFR5:
                setBackDrawable(v, 5, R.id.butBFR2, R.id.butBFR3, R.id.butBFR4, R.id.butBFR1);
                butBFR = "5";
                break;
            case R.id.butLLT1:
                setBackDrawable(v, 1, R.id.butLLT2, R.id.butLLT3, R.id.butLLT4, R.id.butLLT5);
                butLLT = "1";
                break;
            case R.id.butLLT2:
                setBackDrawable(v, 2, R.id.butLLT1, R.id.butLLT3, R.id.butLLT4, R.id.butLLT5);
                butLLT = "2";
                break;
            case R.id.butLLT3:
                setBackDrawable(v, 3, R.id.butLLT2, R.id.butLLT1, R.id.butLLT4, R.id.butLLT5);
                butLLT = "3";
                break;
            case R.id.butLLT4:
                setBackDrawable(v, 4, R.id.butLLT2, R.id.butLLT3, R.id.butLLT1, R.id.butLLT5);
                butLLT = "4";
                break;
            case R.id.butLLT5:
                setBackDrawable(v, 5, R.id.butLLT2, R.id.butLLT3, R.id.butLLT4, R.id.butLLT1);
                butLLT = "5";
                break;
            case R.id.butTC1:
                setBackDrawable(v, 1, R.id.butTC2, R.id.butTC3, R.id.butTC4, R.id.butTC5);
                butTC = "1";
                break;
            case R.id.butTC2:
                setBackDrawable(v, 2, R.id.butTC1, R.id.butTC3, R.id.butTC4, R.id.butTC5);
                butTC = "2";
                break;
            case R.id.butTC3:
                setBackDrawable(v, 3, R.id.butTC1, R.id.butTC2, R.id.butTC4, R.id.butTC5);
                butTC = "3";
                break;
            case R.id.butTC4:
                setBackDrawable(v, 4, R.id.butTC1, R.id.butTC2, R.id.butTC3, R.id.butTC5);
                butTC = "4";
                break;
            case R.id.butTC5:
                setBackDrawable(v, 5, R.id.butTC1, R.id.butTC2, R.id.butTC3, R.id.butTC4);
                butTC = "5";
                break;
            case R.id.butSeat1:
                setBackDrawable(v, 1, R.id.butSeat2, R.id.butSeat3, R.id.butSeat4, R.id.butSeat5);
                butSeat = "1";
                break;
            case R.id.butSeat2:
                setBackDrawable(v, 2, R.id.butSeat1, R.id.butSeat3, R.id.butSeat4, R.id.butSeat5);
                butSeat = "2";
                break;
            case R.id.butSeat3:
                setBackDrawable(v, 3, R.id.butSeat1, R.id.butSeat2, R.id.butSeat4, R.id.butSeat5);
                butSeat = "3";
                break;
            case R.id.butSeat4:
                setBackDrawable(v, 4, R.id.butSeat1, R.id.butSeat2, R.id.butSeat3, R.id.butSeat5);
                butSeat = "4";
                break;
            case R.id.butSeat5:
                setBackDrawable(v, 5, R.id.butSeat1, R.id.butSeat2, R.id.butSeat3, R.id.butSeat4);
                butSeat = "5";
                break;

                // Seat upholstery is a two-button group; a tap on the first button paints it
                // average (3) and a tap on the second paints it very good (5).
                case R.id.butSeatUpholstery1:
                setBackDrawable(v, 3, R.id.butSeatUpholstery2, 0,0, 0);
                strSeatUpholstery = "1";
                break;
            case R.id.butSeatUpholstery2:
                setBackDrawable(v, 5, R.id.butSeatUpholstery1, 0,0, 0);
                strSeatUpholstery = "2";
                break;
            // Sunroof is painted very good for "1" and very bad for "2"; on replay jsonToText
            // paints "1" very bad and "2" bad, because it colours by slot.
            case R.id.butSR1:
                setBackDrawable(v, 5, R.id.butSR2, 0,0, 0);
                strSR = "1";
                break;
            case R.id.butSR2:
                setBackDrawable(v, 1, R.id.butSR1, 0,0, 0);
                strSR = "2";
                break;
            case R.id.butRFSV1:
                setBackDrawable(v, 1, R.id.butRFSV2, R.id.butRFSV3, R.id.butRFSV4, R.id.butRFSV5);
                butRFSV = "1";
                break;
            case R.id.butRFSV2:
                setBackDrawable(v, 2, R.id.butRFSV1, R.id.butRFSV3, R.id.butRFSV4, R.id.butRFSV5);
                butRFSV = "2";
                break;
            case R.id.butRFSV3:
                setBackDrawable(v, 3, R.id.butRFSV1, R.id.butRFSV2, R.id.butRFSV4, R.id.butRFSV5);
                butRFSV = "3";
                break;
            case R.id.butRFSV4:
                setBackDrawable(v, 4, R.id.butRFSV1, R.id.butRFSV2, R.id.butRFSV3, R.id.butRFSV5);
                butRFSV = "4";
                break;
            case R.id.butRFSV5:
                setBackDrawable(v, 5, R.id.butRFSV1, R.id.butRFSV2, R.id.butRFSV3, R.id.butRFSV4);
                butRFSV = "5";
                break;
            case R.id.butSteeringOIC1:
                setBackDrawable(v, 1, R.id.butSteeringOIC2, R.id.butSteering3, R.id.butSteering4, R.id.butSteering5);
                butSteering = "1";
                break;
            case R.id.butSteeringOIC2:
                setBackDrawable(v, 2, R.id.butSteeringOIC1, R.id.butSteering3, R.id.butSteering4, R.id.butSteering5);
                butSteering = "2";
                break;
            case R.id.butSteering3:
                setBackDrawable(v, 3, R.id.butSteeringOIC1, R.id.butSteeringOIC2, R.id.butSteering4, R.id.butSteering5);
                butSteering = "3";
                break;
            case R.id.butSteering4:
                setBackDrawable(v, 4, R.id.butSteeringOIC1, R.id.butSteeringOIC2, R.id.butSteering3, R.id.butSteering5);
                butSteering = "4";
                break;
            case R.id.butSteering5:
                setBackDrawable(v, 5, R.id.butSteeringOIC1, R.id.butSteeringOIC2, R.id.butSteering3, R.id.butSteering4);
                butSteering = "5";
                break;
            case R.id.butIP1:
                setBackDrawable(v, 1, R.id.butIP2, R.id.butIP3, R.id.butIP4, R.id.butIP5);
                butIP = "1";
                break;
            case R.id.butIP2:
                setBackDrawable(v, 2, R.id.butIP1, R.id.butIP3, R.id.butIP4, R.id.butIP5);
                butIP = "2";
                break;
            case R.id.butIP3:
                setBackDrawable(v, 3, R.id.butIP1, R.id.butIP2, R.id.butIP4, R.id.butIP5);
                butIP = "3";
                break;
            case R.id.butIP4:
                setBackDrawable(v, 4, R.id.butIP1, R.id.butIP2, R.id.butIP3, R.id.butIP5);
                butIP = "4";
                break;
            case R.id.butIP5:
                setBackDrawable(v, 5, R.id.butIP1, R.id.butIP2, R.id.butIP3, R.id.butIP4);
                butIP = "5";
                break;

            case R.id.butIT1:
                setBackDrawable(v, 1, R.id.butIT2, R.id.butIT3, R.id.butIT4, R.id.butIT5);
                butIT = "1";
                break;
            case R.id.butIT2:
                setBackDrawable(v, 2, R.id.butIT1, R.id.butIT3, R.id.butIT4, R.id.butIT5);
                butIT = "2";
                break;
            case R.id.butIT3:
                setBackDrawable(v, 3, R.id.butIT1, R.id.butIT2, R.id.butIT4, R.id.butIT5);
                butIT = "3";
                break;
            case R.id.butIT4:
                setBackDrawable(v, 4, R.id.butIT1, R.id.butIT2, R.id.butIT3, R.id.butIT5);
                butIT = "4";
                break;
            case R.id.butIT5:
                setBackDrawable(v, 5, R.id.butIT1, R.id.butIT2, R.id.butIT3, R.id.butIT4);
                butIT = "5";
                break;
            case R.id.butABS1:
                // ABS, alloy wheels and ESP: "1" is painted very good and "2" very bad, and a tap
                // greys only the one partner button.
                setBackDrawable(v, 5, R.id.butABS2,  0, 0, 0);
                butABS = "1";
                break;
            case R.id.butABS2:
                setBackDrawable(v, 1, R.id.butABS1,0, 0, 0);
                butABS = "2";
                break;
            case R.id.butAW1:
                setBackDrawable(v, 5, R.id.butAW2, 0,0, 0);
                butAW = "1";
                break;
            case R.id.butAW2:
                setBackDrawable(v, 1, R.id.butAW1,0, 0, 0);
                butAW = "2";
                break;
            case R.id.butESP1:
                setBackDrawable(v, 5, R.id.butESP2, 0,0, 0);
                butESP = "1";
                break;
            case R.id.butESP2:
                setBackDrawable(v, 1, R.id.butESP1,0,0,  0);
                butESP = "2";
                break;
            case R.id.butEF1:
                setBackDrawable(v, 1, R.id.butEF2, R.id.butEF3, R.id.butEF4, R.id.butEF5);
                butEF = "1";
                break;
            case R.id.butEF2:
                setBackDrawable(v, 2, R.id.butEF1, R.id.butEF3, R.id.butEF4, R.id.butEF5);
                butEF = "2";
                break;
            case R.id.butEF3:
                setBackDrawable(v, 3, R.id.butEF1, R.id.butEF2, R.id.butEF4, R.id.butEF5);
                butEF = "3";
                break;
            case R.id.butEF4:
                setBackDrawable(v, 4, R.id.butEF1, R.id.butEF2, R.id.butEF3, R.id.butEF5);
                butEF = "4";
                break;
            case R.id.butEF5:
                setBackDrawable(v, 5, R.id.butEF1, R.id.butEF2, R.id.butEF3, R.id.butEF4);
                butEF = "5";
                break;
            case R.id.butTNV1:
                setBackDrawable(v, 1, R.id.butTNV2, R.id.butTNV3, R.id.butTNV4, R.id.butTNV5);
                butTNV = "1";
                break;
            case R.id.butTNV2:
                setBackDrawable(v, 2, R.id.butTNV1, R.id.butTNV3, R.id.butTNV4, R.id.butTNV5);
                butTNV = "2";
                break;
            case R.id.butTNV3:
                setBackDrawable(v, 3, R.id.butTNV1, R.id.butTNV2, R.id.butTNV4, R.id.butTNV5);
                butTNV = "3";
                break;
            case R.id.butTNV4:
                setBackDrawable(v, 4, R.id.butTNV1, R.id.butTNV2, R.id.butTNV3, R.id.butTNV5);
                butTNV = "4";
                break;
            case R.id.butTNV5:
                setBackDrawable(v, 5, R.id.butTNV1, R.id.butTNV2, R.id.butTNV3, R.id.butTNV4);
                butTNV = "5";
                break;
            case R.id.butTF1:
                setBackDrawable(v, 1, R.id.butTF2, R.id.butTF3, R.id.butTF4, R.id.butTF5);
                butTF = "1";
                break;
            case R.id.butTF2:
                setBackDrawable(v, 2, R.id.butTF1, R.id.butTF3, R.id.butTF4, R.id.butTF5);
                butTF = "2";
                break;
            case R.id.butTF3:
                setBackDrawable(v, 3, R.id.butTF1, R.id.butTF2, R.id.butTF4, R.id.butTF5);
                butTF = "3";
                break;
            case R.id.butTF4:
                setBackDrawable(v, 4, R.id.butTF1, R.id.butTF2, R.id.butTF3, R.id.butTF5);
                butTF = "4";
                break;
            case R.id.butTF5:
                setBackDrawable(v, 5, R.id.butTF1, R.id.butTF2, R.id.butTF3, R.id.butTF4);
                butTF = "5";
                break;
            case R.id.butTTNV1:
                setBackDrawable(v, 1, R.id.butTTNV2, R.id.butTTNV3, R.id.butTTNV4, R.id.butTTNV5);
                butTTNV = "1";
                break;
            case R.id.butTTNV2:
                setBackDrawable(v, 2, R.id.butTTNV1, R.id.butTTNV3, R.id.butTTNV4, R.id.butTTNV5);
                butTTNV = "2";
                break;
            case R.id.butTTNV3:
                setBackDrawable(v, 3, R.id.butTTNV1, R.id.butTTNV2, R.id.butTTNV4, R.id.butTTNV5);
                butTTNV = "3";
                break;
            case R.id.butTTNV4:
                setBackDrawable(v, 4, R.id.butTTNV1, R.id.butTTNV2, R.id.butTTNV3, R.id.butTTNV5);
                butTTNV = "4";
                break;
            case R.id.butTTNV5:
                setBackDrawable(v, 5, R.id.butTTNV1, R.id.butTTNV2, R.id.butTTNV3, R.id.butTTNV4);
                butTTNV = "5";
                break;
            case R.id.butIFS1:
                setBackDrawable(v, 1, R.id.butIFS2, R.id.butIFS3, R.id.butIFS4, R.id.butIFS5);
                butIFS = "1";
                break;
            case R.id.butIFS2:
                setBackDrawable(v, 2, R.id.butIFS1, R.id.butIFS3, R.id.butIFS4, R.id.butIFS5);
                butIFS = "2";
                break;
            case R.id.butIFS3:
                setBackDrawable(v, 3, R.id.butIFS1, R.id.butIFS2, R.id.butIFS4, R.id.butIFS5);
                butIFS = "3";
                break;
            case R.id.butIFS4:
                setBackDrawable(v, 4, R.id.butIFS1, R.id.butIFS2, R.id.butIFS3, R.id.butIFS5);
                butIFS = "4";
                break;
            case R.id.butIFS5:
                setBackDrawable(v, 5, R.id.butIFS1, R.id.butIFS2, R.id.butIFS3, R.id.butIFS4);
                butIFS = "5";
                break;
            case R.id.butBattery1:
                // Three-button groups pass two sibling IDs and two zeros. Battery, starter,
                // alternator and head and tail lamp paint code "1" very good, "2" bad and "3"
                // average.
                setBackDrawable(v, 5, R.id.butBattery2, R.id.butBattery3, 0, 0);
                butBattery = "1";
                break;
            case R.id.butBattery2:
                setBackDrawable(v, 2, R.id.butBattery1, R.id.butBattery3, 0, 0);
                butBattery = "2";
                break;
            case R.id.butBattery3:
                setBackDrawable(v, 3, R.id.butBattery1, R.id.butBattery2, 0, 0);
                butBattery = "3";
                break;
            case R.id.butStarter1:
                setBackDrawable(v, 5, R.id.butStarter2, R.id.butStarter3, 0, 0);
                butStarter = "1";
                break;
            case R.id.butStarter2:
                setBackDrawable(v, 2, R.id.butStarter1, R.id.butStarter3, 0, 0);
                butStarter = "2";
                break;
            case R.id.butStarter3:
                setBackDrawable(v, 3, R.id.butStarter1, R.id.butStarter2, 0, 0);
                butStarter = "3";
                break;
            case R.id.butAltern1:
                setBackDrawable(v, 5, R.id.butAltern2, R.id.butAltern3, 0, 0);
                butAltern = "1";
                break;
            case R.id.butAltern2:
                setBackDrawable(v, 2, R.id.butAltern1, R.id.butAltern3, 0, 0);
                butAltern = "2";
                break;
            case R.id.butAltern3:
                setBackDrawable(v, 3, R.id.butAltern1, R.id.butAltern2, 0, 0);
                butAltern = "3";
                break;
            case R.id.butSFR1:
                setBackDrawable(v, 1, R.id.butSFR2, R.id.butSFR3, R.id.butSFR4, R.id.butSFR5);
                butSFR = "1";
                break;
            case R.id.butSFR2:
                setBackDrawable(v, 2, R.id.butSFR1, R.id.butSFR3, R.id.butSFR4, R.id.butSFR5);
                butSFR = "2";
                break;
            case R.id.butSFR3:
                setBackDrawable(v, 3, R.id.butSFR1, R.id.butSFR2, R.id.butSFR4, R.id.butSFR5);
                butSFR = "3";
                break;
            case R.id.butSFR4:
                setBackDrawable(v, 4, R.id.butSFR1, R.id.butSFR2, R.id.butSFR3, R.id.butSFR5);
                butSFR = "4";
                break;
            case R.id.butSFR5:
                setBackDrawable(v, 5, R.id.butSFR1, R.id.butSFR2, R.id.butSFR3, R.id.butSFR4);
                butSFR = "5";
                break;
            case R.id.butPW1:
                setBackDrawable(v, 1, R.id.butPW2, R.id.butPW3, R.id.butPW4, R.id.butPW5);
                butPW = "1";
                break;
            case R.id.butPW2:
                setBackDrawable(v, 2, R.id.butPW1, R.id.butPW3, R.id.butPW4, R.id.butPW5);
                butPW = "2";
                break;
            case R.id.butPW3:
                setBackDrawable(v, 3, R.id.butPW1, R.id.butPW2, R.id.butPW4, R.id.butPW5);
                butPW = "3";
                break;
            case R.id.butPW4:
                setBackDrawable(v, 4, R.id.butPW1, R.id.butPW2, R.id.butPW3, R.id.butPW5);
                butPW = "4";
                break;
            case R.id.butPW5:
                setBackDrawable(v, 5, R.id.butPW1, R.id.butPW2, R.id.butPW3, R.id.butPW4);
                butPW = "5";
                break;
            case R.id.butHTL1:
                setBackDrawable(v, 5, R.id.butHTL2, R.id.butHTL3, 0, 0);
                butHTL = "1";
                break;
            case R.id.butHTL2:
                setBackDrawable(v, 2, R.id.butHTL1, R.id.butHTL3, 0, 0);
                butHTL = "2";
                break;
            case R.id.butHTL3:
                setBackDrawable(v, 3, R.id.butHTL1, R.id.butHTL2, 0, 0);
                butHTL = "3";
                break;
            case R.id.butMS1:
                setBackDrawable(v, 1, R.id.butMS2, R.id.butMS3, R.id.butMS4, R.id.butMS5);
                butMS = "1";
                break;
            case R.id.butMS2:
                setBackDrawable(v, 2, R.id.butMS1, R.id.butMS3, R.id.butMS4, R.id.butMS5);
                butMS = "2";
                break;
            case R.id.butMS3:
                setBackDrawable(v, 3, R.id.butMS1, R.id.butMS2, R.id.butMS4, R.id.butMS5);
                butMS = "3";
                break;
            case R.id.butMS4:
                setBackDrawable(v, 4, R.id.butMS1, R.id.butMS2, R.id.butMS3, R.id.butMS5);
                butMS = "4";
                break;
            case R.id.butMS5:
                setBackDrawable(v, 5, R.id.butMS1, R.id.butMS2, R.id.butMS3, R.id.butMS4);
                butMS = "5";
                break;

            case R.id.butRMY1:
                setBackDrawable(v, 1, R.id.butRMY2, R.id.butRMY3, R.id.butRMY4, R.id.butRMY5);
                butRMY = "1";
                break;
            case R.id.butRMY2:
                setBackDrawable(v, 2, R.id.butRMY1, R.id.butRMY3, R.id.butRMY4, R.id.butRMY5);
                butRMY = "2";
                break;
            case R.id.butRMY3:
                setBackDrawable(v, 3, R.id.butRMY1, R.id.butRMY2, R.id.butRMY4, R.id.butRMY5);
                butRMY = "3";
                break;
            case R.id.butRMY4:
                setBackDrawable(v, 4, R.id.butRMY1, R.id.butRMY2, R.id.butRMY3, R.id.butRMY5);
                butRMY = "4";
                break;
            case R.id.butRMY5:
                setBackDrawable(v, 5, R.id.butRMY1, R.id.butRMY2, R.id.butRMY3, R.id.butRMY4);
                butRMY = "5";
                break;
            case R.id.butInsur1:
                // Insurance has three options, painted very good, good and very bad for codes "1",
                // "2" and "3".
                setBackDrawable(v, 5, R.id.butInsur2, R.id.butInsur3, 0, 0);
                butInsur = "1";
                break;
            case R.id.butInsur2:
                setBackDrawable(v, 4, R.id.butInsur1, R.id.butInsur3, 0, 0);
                butInsur = "2";
                break;
            case R.id.butInsur3:
                setBackDrawable(v, 1, R.id.butInsur1, R.id.butInsur2, 0, 0);
                butInsur = "3";
                break;

            case R.id.butTP1:
                setBackDrawable(v, 5, R.id.butTP2, 0, 0, 0);
                butTP = "1";
                break;
            case R.id.butTP2:
                setBackDrawable(v, 1, R.id.butTP1, 0, 0, 0);
                butTP = "2";
                break;
            case R.id.butHypo1:
                setBackDrawable(v, 5, R.id.butHypo2, 0, 0, 0);
                // Choosing hypothecation "1" shows the bank row and "2" hides it. Both reset
                // butHPABANKVal, but neither touches the bank button's text, which ClickNext
                // checks when butHypo is "1" and clears when it is "2".
                tvHPABANK.setVisibility(View.VISIBLE);
                llHPABANK.setVisibility(View.VISIBLE);
                butHPABANKVal = "";
                butHypo = "1";
                break;
            case R.id.butHypo2:
                setBackDrawable(v, 1, R.id.butHypo1, 0, 0, 0);
                tvHPABANK.setVisibility(View.GONE);
                llHPABANK.setVisibility(View.GONE);
                butHPABANKVal = "";
                butHypo = "2";
                break;
            case R.id.butCVC1:
                // Codes "1", "2" and "3" for current condition paint very good, average and very
                // bad.
                setBackDrawable(v, 5, R.id.butCVC2, R.id.butCVC3, 0, 0);
                butCVC = "1";
                break;
            case R.id.butCVC2:
                setBackDrawable(v, 3, R.id.butCVC1, R.id.butCVC3, 0, 0);
                butCVC = "2";
                break;
            case R.id.butCVC3:
                setBackDrawable(v, 1, R.id.butCVC1, R.id.butCVC2, 0, 0);
                butCVC = "3";
                break;

            case R.id.butVLS1:
                // Date buttons pass no sibling IDs, so only the tapped button is painted very
                // good. Util.setDate receives the button, and jsonMake later sends whatever text
                // the button holds; butVLS only records the tap so ClickNext can require it.
                setBackDrawable(v, 5, 0, 0, 0, 0);
                Util.setDate(v, getActivity());
                butVLS = "1";
                break;

            case R.id.butHC1:
                setBackDrawable(v, 5, R.id.butHC2, 0, 0, 0);
                butHC = "1";
                break;
            case R.id.butHC2:
                setBackDrawable(v, 1, R.id.butHC1, 0, 0, 0);
                butHC = "2";
                break;
            case R.id.butBUFR1:
                setBackDrawable(v, 1, R.id.butBUFR2, R.id.butBUFR3, R.id.butBUFR4, R.id.butBUFR5);
                butBUFR = "1";
                break;
            case R.id.butBUFR2:
                setBackDrawable(v, 2, R.id.butBUFR1, R.id.butBUFR3, R.id.butBUFR4, R.id.butBUFR5);
                butBUFR = "2";
                break;
            case R.id.butBUFR3:
                setBackDrawable(v, 3, R.id.butBUFR1, R.id.butBUFR2, R.id.butBUFR4, R.id.butBUFR5);
                butBUFR = "3";
                break;
            case R.id.butBUFR4:
                setBackDrawable(v, 4, R.id.butBUFR1, R.id.butBUFR2, R.id.butBUFR3, R.id.butBUFR5);
                butBUFR = "4";
                break;
            case R.id.butBUFR5:
                setBackDrawable(v, 5, R.id.butBUFR1, R.id.butBUFR2, R.id.butBUFR3, R.id.butBUFR4);
                butBUFR = "5";
                break;

            case R.id.butLALT1:
                setBackDrawable(v, 1, R.id.butLALT2, R.id.butLALT3, R.id.butLALT4, R.id.butLALT5);
                butLALT = "1";
                break;
            case R.id.butLALT2:
                setBackDrawable(v, 2, R.id.butLALT1, R.id.butLALT3, R.id.butLALT4, R.id.butLALT5);
                butLALT = "2";
                break;
            case R.id.butLALT3:
                setBackDrawable(v, 3, R.id.butLALT1, R.id.butLALT2, R.id.butLALT4, R.id.butLALT5);
                butLALT = "3";
                break;
            case R.id.butLALT4:
                setBackDrawable(v, 4, R.id.butLALT1, R.id.butLALT2, R.id.butLALT3, R.id.butLALT5);
                butLALT = "4";
                break;
            case R.id.butLALT5:
                setBackDrawable(v, 5, R.id.butLALT1, R.id.butLALT2, R.id.butLALT3, R.id.butLALT4);
                butLALT = "5";
                break;

            case R.id.butAASC1:
                setBackDrawable(v, 1, R.id.butAASC2, R.id.butAASC3, R.id.butAASC4, R.id.butAASC5);
                butAASC = "1";
                break;
            case R.id.butAASC2:
                setBackDrawable(v, 2, R.id.butAASC1, R.id.butAASC3, R.id.butAASC4, R.id.butAASC5);
                butAASC = "2";
                break;
            case R.id.butAASC3:
                setBackDrawable(v, 3, R.id.butAASC1, R.id.butAASC2, R.id.butAASC4, R.id.butAASC5);
                butAASC = "3";
                break;
            case R.id.butAASC4:
                setBackDrawable(v, 4, R.id.butAASC1, R.id.butAASC2, R.id.butAASC3, R.id.butAASC5);
                butAASC = "4";
                break;
            case R.id.butAASC5:
                setBackDrawable(v, 5, R.id.butAASC1, R.id.butAASC2, R.id.butAASC3, R.id.butAASC4);
                butAASC = "5";
                break;
            case R.id.butTR1:
                setBackDrawable(v, 5, R.id.butTR2, 0, 0, 0);
                // Test ride toggles the function rows for both engine and transmission. "1" calls
                // setFunctionsVisibility(5), which shows them unless the matching condition is
                // "3", and "2" calls it with 1, which hides both.
                setFunctionsVisibility(5);
                butTR = "1";
                break;
            case R.id.butTR2:
                setBackDrawable(v, 1, R.id.butTR1, 0, 0, 0);
                setFunctionsVisibility(1);
                butTR = "2";
                break;
            case R.id.butEC1:
                // Engine condition codes "1" to "5" are painted with indexes 4, 2, 1, 5, 3 and
                // pass the values 5, 2, 1, 2, 3 to setFunctionsVisibility. Only code "3" passes 1,
                // which hides the engine function row; the other codes show it while test ride is
                // "1".
                setBackDrawable(v, 4, R.id.butEC2, R.id.butEC3, R.id.butEC4, R.id.butEC5);
                setFunctionsVisibility(5,"Eng");
                butEC = "1";
                break;
            case R.id.butEC2:
                setBackDrawable(v, 2, R.id.butEC1, R.id.butEC3, R.id.butEC4, R.id.butEC5);
                setFunctionsVisibility(2,"Eng");
                butEC = "2";
                break;
            case R.id.butEC3:
                setBackDrawable(v, 1, R.id.butEC1, R.id.butEC2, R.id.butEC4, R.id.butEC5);
                setFunctionsVisibility(1,"Eng");
                butEC = "3";
                break;
            case R.id.butEC4:
                setBackDrawable(v, 5, R.id.butEC1, R.id.butEC2, R.id.butEC3, R.id.butEC5);
                setFunctionsVisibility(2,"Eng");
                butEC = "4";
                break;
            case R.id.butEC5:
                setBackDrawable(v, 3, R.id.butEC1, R.id.butEC2, R.id.butEC4, R.id.butEC3);
                setFunctionsVisibility(3,"Eng");
                butEC = "5";
                break;
            case R.id.butTransC1:
                // Transmission codes "1", "2" and "3" pass 5, 2 and 1, so only "3" hides the
                // transmission function row.
                setBackDrawable(v, 5, R.id.butTransC2, R.id.butTransC3, 0, 0);
                setFunctionsVisibility(5,"Trans");
                butTransC = "1";
                break;
            case R.id.butTransC2:
                setBackDrawable(v, 2, R.id.butTransC1, R.id.butTransC3, 0, 0);
                setFunctionsVisibility(2,"Trans");
                butTransC = "2";
                break;
            case R.id.butTransC3:
                setBackDrawable(v, 3, R.id.butTransC1, R.id.butTransC2, 0, 0);
                setFunctionsVisibility(1,"Trans");
                butTransC = "3";
                break;
            case R.id.butACB1:
                setBackDrawable(v, 1, R.id.butACB2, R.id.butACB3, R.id.butACB4, R.id.butACB5);
                butACB = "1";
                break;
            case R.id.butACB2:
                setBackDrawable(v, 2, R.id.butACB1, R.id.butACB3, R.id.butACB4, R.id.butACB5);
                butACB = "2";
                break;
            case R.id.butACB3:
                setBackDrawable(v, 3, R.id.butACB1, R.id.butACB2, R.id.butACB4, R.id.butACB5);
                butACB = "3";
                break;
            case R.id.butACB4:
                setBackDrawable(v, 4, R.id.butACB1, R.id.butACB2, R.id.butACB3, R.id.butACB5);
                butACB = "4";
                break;
            case R.id.butACB5:
                setBackDrawable(v, 5, R.id.butACB1, R.id.butACB2, R.id.butACB3, R.id.butACB4);
                butACB = "5";
                break;

            case R.id.Cooling1:
                setBackDrawable(v, 1, R.id.Cooling2, R.id.Cooling3, R.id.Cooling4, R.id.Cooling5);
                Cooling = "1";
                break;
            case R.id.Cooling2:
                setBackDrawable(v, 2, R.id.Cooling1, R.id.Cooling3, R.id.Cooling4, R.id.Cooling5);
                Cooling = "2";
                break;
            case R.id.Cooling3:
                setBackDrawable(v, 3, R.id.Cooling1, R.id.Cooling2, R.id.Cooling4, R.id.Cooling5);
                Cooling = "3";
                break;
            case R.id.Cooling4:
                setBackDrawable(v, 4, R.id.Cooling1, R.id.Cooling2, R.id.Cooling3, R.id.Cooling5);
                Cooling = "4";
                break;
            case R.id.Cooling5:
                setBackDrawable(v, 5, R.id.Cooling1, R.id.Cooling2, R.id.Cooling3, R.id.Cooling4);
                Cooling = "5";
                break;

            case R.id.Heater1:
                setBackDrawable(v, 1, R.id.Heater2, R.id.Heater3, R.id.Heater4, R.id.Heater5);
                Heater = "1";
                break;
            case R.id.Heater2:
                setBackDrawable(v, 2, R.id.Heater1, R.id.Heater3, R.id.Heater4, R.id.Heater5);
                Heater = "2";
                break;
            case R.id.Heater3:
                setBackDrawable(v, 3, R.id.Heater1, R.id.Heater2, R.id.Heater4, R.id.Heater5);
                Heater = "3";
                break;
            case R.id.Heater4:
                setBackDrawable(v, 4, R.id.Heater1, R.id.Heater2, R.id.Heater3, R.id.Heater5);
                Heater = "4";
                break;
            case R.id.Heater5:
                setBackDrawable(v, 5, R.id.Heater1, R.id.Heater2, R.id.Heater3, R.id.Heater4);
                Heater = "5";
                break;

            case R.id.butRC1:
                // RC status has four buttons, so the fifth ID slot is 0. Codes "1" to "4" paint
                // very good, good, average and very bad.
                setBackDrawable(v, 5, R.id.butRC2, R.id.butRC3, R.id.butRC4, 0);
                butRC = "1";
                break;
            case R.id.butRC2:
                setBackDrawable(v, 4, R.id.butRC1, R.id.butRC3, R.id.butRC4, 0);
                butRC = "2";
                break;
            case R.id.butRC3:
                setBackDrawable(v, 3, R.id.butRC1, R.id.butRC2, R.id.butRC4, 0);
                butRC = "3";
                break;
            case R.id.butRC4:
                setBackDrawable(v, 1, R.id.butRC1, R.id.butRC2, R.id.butRC3, 0);
                butRC = "4";
                break;
            case R.id.butNWWL1:
                setBackDrawable(v, 5, R.id.butNWWL2, 0, 0, 0);
                butNWWL = "1";
                break;
            case R.id.butNWWL2:
                setBackDrawable(v, 1, R.id.butNWWL1, 0, 0, 0);
                butNWWL = "2";
                break;

            case R.id.butPaint1:
                // Paint and windshield yes/no codes are sent by jsonMake but ClickNext does not
                // require them.
                setBackDrawable(v, 5, R.id.butPaint2, 0, 0, 0);
                butPaint = "1";
                break;
            case R.id.butPaint2:
                setBackDrawable(v, 1, R.id.butPaint1, 0, 0, 0);
                butPaint = "2";
                break;
            case R.id.butPaintC1:
                setBackDrawable(v, 1, R.id.butPaintC2, R.id.butPaintC3, R.id.butPaintC4, R.id.butPaintC5);
                strPaintC = "1";
                break;
            case R.id.butPaintC2:
                setBackDrawable(v, 2, R.id.butPaintC1, R.id.butPaintC3, R.id.butPaintC4, R.id.butPaintC5);
                strPaintC = "2";
                break;
            case R.id.butPaintC3:
                setBackDrawable(v, 3, R.id.butPaintC1, R.id.butPaintC2, R.id.butPaintC4, R.id.butPaintC5);
                strPaintC = "3";
                break;
            case R.id.butPaintC4:
                setBackDrawable(v, 4, R.id.butPaintC1, R.id.butPaintC2, R.id.butPaintC3, R.id.butPaintC5);
                strPaintC = "4";
                break;
            case R.id.butPaintC5:
                setBackDrawable(v, 5, R.id.butPaintC1, R.id.butPaintC2, R.id.butPaintC3, R.id.butPaintC4);
                strPaintC = "5";
                break;
            case R.id.butBrakes1:
                setBackDrawable(v, 1, R.id.butBrakes2, R.id.butBrakes3, R.id.butBrakes4, R.id.butBrakes5);
                butBrakes = "1";
                break;
            case R.id.butBrakes2:
                setBackDrawable(v, 2, R.id.butBrakes1, R.id.butBrakes3, R.id.butBrakes4, R.id.butBrakes5);
                butBrakes = "2";
                break;
            case R.id.butBrakes3:
                setBackDrawable(v, 3, R.id.butBrakes1, R.id.butBrakes2, R.id.butBrakes4, R.id.butBrakes5);
                butBrakes = "3";
                break;
            case R.id.butBrakes4:
                setBackDrawable(v, 4, R.id.butBrakes1, R.id.butBrakes2, R.id.butBrakes3, R.id.butBrakes5);
                butBrakes = "4";
                break;
            case R.id.butBrakes5:
                setBackDrawable(v, 5, R.id.butBrakes1, R.id.butBrakes2, R.id.butBrakes3, R.id.butBrakes4);
                butBrakes = "5";
                break;
            case R.id.butInsValidity:
                // Same pattern as last service: the button paints itself, opens the date chooser
                // and marks its code; the payload value is the button text.
                setBackDrawable(v, 5, 0, 0, 0, 0);
                Util.setDate(v, getActivity());
                butInsValidit = "1";
                break;
            case R.id.butTaxVali:
                setBackDrawable(v, 5, 0, 0, 0, 0);
                Util.setDate(v, getActivity());
                butTaxVal = "1";
                break;
            case R.id.butFCVali:
                setBackDrawable(v, 5, 0, 0, 0, 0);
                Util.setDate(v, getActivity());
                butFCVal = "1";
                break;
            case R.id.butHPABANK:
                // The bank button marks butHPABANKVal and opens Util.setAlertDialog with
                // Util.getHpaBank. ClickNext reads the button's text, not butHPABANKVal.
                setBackDrawable(v, 5, 0, 0, 0, 0);
                butHPABANKVal = "1";
                Util.setAlertDialog(v, getActivity(), "HPA BANK", Util.getHpaBank);
                break;
            case R.id.butcng4W1:
                // Fuel kit questions paint "1" very good and "2" very bad; both codes are required
                // by ClickNext.
                setBackDrawable(v, 5, R.id.butcng4W2, 0,0,0);
                strcng4W = "1";
                break;
            case R.id.butcng4W2:
                setBackDrawable(v, 1, R.id.butcng4W1,0,0, 0);
                strcng4W = "2";
                break;
            case R.id.butCngLpgEndorsedRc4W1:
                setBackDrawable(v, 5, R.id.butCngLpgEndorsedRc4W2,0,0, 0);
                strCngLpgEndorsedRc4W = "1";
                break;
            case R.id.butCngLpgEndorsedRc4W2:
                setBackDrawable(v, 1, R.id.butCngLpgEndorsedRc4W1,0,0, 0);
                strCngLpgEndorsedRc4W = "2";
                break;
            case R.id.butBFee1:
                // Yes stores the code first and then opens CashPopup, so the code is set even
                // before an amount is entered.
                butBFee = "1";
                setBackDrawable(v, 5, R.id.butBFee2, 0,0, 0);
                CashPopup();
                break;
            case R.id.butBFee2:
                // No clears butBFeeAmount, so jsonMake leaves buyer_fees_amount out and sends only
                // buyer_fees_r_n "2".
                butBFee = "2";
                setBackDrawable(v, 1, R.id.butBFee1,0,0, 0);
                butBFeeAmount="";
                break;
        }
    }

    /**
     * Asks for the buyer fee in a non-cancelable dialog with a numeric field, prefilled with the
     * last amount or "0". OK trims the text and stores it in butBFeeAmount. Example: the first
     * opening shows "0"; typing "250" and pressing OK stores "250"; reopening then shows "250".
     */
    public void CashPopup() {
        AlertDialog.Builder alert = new AlertDialog.Builder(getContext());
        alert.setTitle("Buyer Fees");
        alert.setMessage("Collected Amount");
        // TYPE_CLASS_NUMBER brings up a digit keyboard for the amount.
        final EditText input = new EditText(getContext());
        input.setInputType(InputType.TYPE_CLASS_NUMBER);
        if (!butBFeeAmount.equals("")) {
            input.setText(butBFeeAmount);
        } else {
            input.setText("0");
        }
        alert.setView(input);
        // Not cancelable and with no negative button, so OK is the way out of the dialog.
        alert.setCancelable(false);
        alert.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int whichButton) {
                String actual = input.getEditableText().toString().trim();
                // An emptied field becomes "0", so pressing OK on an empty field still stores an
                // amount.
                if (actual.equals("")) {
                    actual = "0";
                }
                butBFeeAmount = actual;
                dialog.dismiss();
            }
        });
        AlertDialog alertDialog = alert.create();
        alertDialog.show();
    }


    /**
     * Validates the answers and, when they pass, calls startWebCall; otherwise it shows an alert
     * and sends nothing. The checks run in layers: the common required codes plus the RC rule,
     * then the bank text for hypothecation, then, for type "1", test ride, last service,
     * insurance, the function answers and the buyer fee.
     */
    public void ClickNext() {
        String err = "";
        // repo valuations must not carry an RC status, all others must
        boolean validCondition  = !isRepoType == !butRC.equals("");
        // Codes not named here, such as butPW, butNWWL, butPaint, strPaintC and butTC, may stay
        // empty. butTR, butVLS, butInsur, butEF, butTF and butBFee are checked below, and only for
        // type "1".
        if (!butBF.equals("") && !"".equals(butBR) && !"".equals(butBRear) && !"".equals(butBLH) && !"".equals(butCVF) &&
                !"".equals(butBUFR) && !"".equals(butBFR) && !"".equals(butLALT) && !"".equals(butLLT) &&
                !"".equals(butSeat) && !"".equals(butSteering) && !"".equals(butIP) && !"".equals(butIT) &&
                !"".equals(butABS) && !"".equals(butAW) && !"".equals(butESP) && !"".equals(butIFS) &&
                !"".equals(butBattery) && !"".equals(butStarter) && !"".equals(butAltern) &&
                !"".equals(butSFR) && !"".equals(butHTL) && !"".equals(butMS) && !"".equals(butCVC) &&
                !"".equals(Heater) && !"".equals(butACB) && !"".equals(butEC) && !"".equals(butTransC) &&
                !"".equals(butAASC) && !"".equals(butIP) && !"".equals(butWWL) &&
                !"".equals(Cooling) && !"".equals(butBrakes) && !"".equals(butHypo)
                && !"".equals(strSeatUpholstery) && !"".equals(strSR)
                && !"".equals(strcng4W)&& !"".equals(strCngLpgEndorsedRc4W) && !"".equals(butHTL) && validCondition) {

            // With hypothecation "1" the bank button must show text. The check uses the button's
            // text because jsonMake sends that text as hpa_bank.
            if (butHypo.equals("1") && butHPABANK.getText().toString().equals("")) {
                Util.alertMessage(getActivity(), "Please enter all fields");
                return;
            }
            // With "2" the bank text is wiped, so jsonMake sends an empty hpa_bank even if a bank
            // was picked earlier.
            if(butHypo.equals("2")){
                butHPABANK.setText("");
            }
            // Only type "1" has the test ride, last service and insurance rows visible; other
            // types go straight to the send at the end of this branch.
            if (Mainscreen.strVehiType.equals("1")) {
                // If test ride, last service or insurance is still empty, the flow drops to the
                // outer else. There an alert is shown and nothing is sent.
                if (!butTR.equals("") && !butVLS.equals("") && !butInsur.equals("")) {
                    if (butTR.equals("1")) {
                        // A test ride of "1" needs both function answers. When both are set, the
                        // fee check follows; otherwise the else branch decides whether a missing
                        // one is excused.
                        if (!butEF.equals("") && !butTF.equals("")) {
                            try {
                                // For fee type "1" a yes/no buyer fee answer is required; the
                                // amount itself is not checked here.
                                if (Mainscreen.strFee_Type.equals("1")) {
                                    if (!butBFee.equals("")) {
                                        startWebCall();
                                    } else {
                                        // A missing buyer fee answer gets its own message rather
                                        // than the general one.
                                        Util.alertMessage(getActivity(), "Please Select Buyer Fee fields");
                                    }
                                } else {
                                    startWebCall();
                                }

                            } catch (Exception e) {
                                Log.i(TAG, "ClickNext: " + e.getMessage());
                            }
                        } else {
                            // A function answer is excused when its condition is "3", because that
                            // choice hides its row. Example: butEC "3", butEF "", butTransC "1",
                            // butTF "2" gives engFlag false and transFlag false, so the step
                            // proceeds; with butEC "1" instead, engFlag is true and the alert
                            // shows.
                            boolean engFlag = !butEC.equals("3") && butEF.equals("");
                            boolean transFlag = !butTransC.equals("3") && butTF.equals("");
                            if (!engFlag && !transFlag) {
                                if (Mainscreen.strFee_Type.equals("1")) {
                                    if (!butBFee.equals("")) {
                                        startWebCall();
                                    } else {
                                        Util.alertMessage(getActivity(), "Please Select Buyer Fee fields");
                                    }
                                } else {
                                    startWebCall();
                                }
                            } else {
                                // Shown when a function answer is still empty and its condition is
                                // not "3".
                                Util.alertMessage(getActivity(), "Please Select all fields");
                            }
                        }
                    } else {
                        // Test ride "2" hides the function rows, so butEF and butTF are not
                        // needed; only the buyer fee check remains.
                        if (Mainscreen.strFee_Type.equals("1")) {
                            if (!butBFee.equals("")) {
                                startWebCall();
                            } else {
                                Util.alertMessage(getActivity(), "Please Select Buyer Fee fields");
                            }
                        } else {
                            startWebCall();
                        }
                    }
                } else {
                    // Test ride, last service and insurance are required for this type.
                    Util.alertMessage(getActivity(), "Please Select all fields");

                }
            } else {
                // Types other than "1" send once the common checks and the bank check pass.
                startWebCall();
            }
        } else {
            // Failure path: each empty code in this list gets a red hint colour on its group's
            // first button, and one alert follows.
            if (butBF.equals("")) {
                butBF1.setHintTextColor(Color.parseColor("#FF0000"));
                err = err + " ,";
            }
            if (butBR.equals("")) {
                err = err + " ,";
                butBR1.setHintTextColor(Color.parseColor("#FF0000"));
            }
            if (butBRear.equals("")) {
                err = err + " ,";
                butBRear1.setHintTextColor(Color.parseColor("#FF0000"));
            }
            if (butBLH.equals("")) {
                err = err + " ,";
                butBLH1.setHintTextColor(Color.parseColor("#FF0000"));
            }
            if (butCVF.equals("")) {
                err = err + " ,";
                butCVF1.setHintTextColor(Color.parseColor("#FF0000"));
            }
            if (butBUFR.equals("")) {
                err = err + " ,";
                butBUFR1.setHintTextColor(Color.parseColor("#FF0000"));
            }
            if (butBFR.equals("")) {
                err = err + " ,";
                butBFR1.setHintTextColor(Color.parseColor("#FF0000"));
            }
            if (butLALT.equals("")) {
                err = err + " ,";
                butLALT1.setHintTextColor(Color.parseColor("#FF0000"));
            }
            if (butLLT.equals("")) {
                err = err + " ,";
                butLLT1.setHintTextColor(Color.parseColor("#FF0000"));
            }
            if (butTC.equals("")) {
                err = err + " ,";
                butTC1.setHintTextColor(Color.parseColor("#FF0000"));
            }
            if (butSeat.equals("")) {
                err = err + " ,";
                butSeat1.setHintTextColor(Color.parseColor("#FF0000"));
            }
            if (butSteering.equals("")) {
                err = err + " ,";
                butSteering1.setHintTextColor(Color.parseColor("#FF0000"));
            }
            if (butIP.equals("")) {
                err = err + " ,";
                butIP1.setHintTextColor(Color.parseColor("#FF0000"));
            }
            if (butIT.equals("")) {
                err = err + " ,";
                butIT1.setHintTextColor(Color.parseColor("#FF0000"));
            }
            if (butABS.equals("")) {
                err = err + " ,";
                butABS1.setHintTextColor(Color.parseColor("#FF0000"));
            }
            if (butAW.equals("")) {
                err = err + " ,";
                butAW1.setHintTextColor(Color.parseColor("#FF0000"));
            }
            if (butESP.equals("")) {
                err = err + " ,";
                butESP1.setHintTextColor(Color.parseColor("#FF0000"));
            }
            if (butIFS.equals("")) {
                err = err + " ,";
                butIFS1.setHintTextColor(Color.parseColor("#FF0000"));
            }
            if (butBattery.equals("")) {
                err = err + " ,";
                butBattery1.setHintTextColor(Color.parseColor("#FF0000"));
            }
            if (butStarter.equals("")) {
                err = err + " ,";
                butStarter1.setHintTextColor(Color.parseColor("#FF0000"));
            }
            if (butAltern.equals("")) {
                err = err + " ,";
                butAltern1.setHintTextColor(Color.parseColor("#FF0000"));
            }
            if (butSFR.equals("")) {
                err = err + " ,";
                butSFR1.setHintTextColor(Color.parseColor("#FF0000"));
            }
            if (butHTL.equals("")) {
                err = err + " ,";
                butHTL1.setHintTextColor(Color.parseColor("#FF0000"));
            }
            if (butMS.equals("")) {
                err = err + " ,";
                butMS1.setHintTextColor(Color.parseColor("#FF0000"));
            }
            if (butCVC.equals("")) {
                err = err + " ,";
                butCVC1.setHintTextColor(Color.parseColor("#FF0000"));
            }
            if (Heater.equals("")) {
                err = err + " ,";
                Heater1.setHintTextColor(Color.parseColor("#FF0000"));
            }
            if (butACB.equals("")) {
                err = err + " ,";
                butACB1.setHintTextColor(Color.parseColor("#FF0000"));
            }
            if (butEC.equals("")) {
                err = err + " ,";
                butEC1.setHintTextColor(Color.parseColor("#FF0000"));
            }
            if (butTransC.equals("")) {
                err = err + " ,";
                butTransC1.setHintTextColor(Color.parseColor("#FF0000"));
            }
            if (butAASC.equals("")) {
                err = err + " ,";
                butAASC1.setHintTextColor(Color.parseColor("#FF0000"));
            }
            if (butIP.equals("")) {
                err = err + " ,";
                butIP1.setHintTextColor(Color.parseColor("#FF0000"));
            }
            if (butWWL.equals("")) {
                err = err + " ,";
                butWWL1.setHintTextColor(Color.parseColor("#FF0000"));
            }
            if (butRC.equals("")) {
                err = err + " ,";
                butRC1.setHintTextColor(Color.parseColor("#FF0000"));
            }
            if (Cooling.equals("")) {
                err = err + " ,";
                Cooling1.setHintTextColor(Color.parseColor("#FF0000"));
            }
            if (butHTL.equals("")) {
                butHTL1.setHintTextColor(Color.parseColor("#FF0000"));
            }
            // The alert shows after the marking, whichever fields failed.
            Util.alertMessage(getActivity(), "Please Select all fields");
        }
    }

    // here Json generation
    public JSONObject jsonMake() {
        // Builds the upload object from the stored codes and from the text of the date, bank and
        // tyre fields. Keys are fixed strings, and a code the user never answered goes out as an
        // empty string, which the unchecked groups allow.
        JSONObject parent = new JSONObject();
        // The access token comes from stored preferences under "accessToken".
        String access_token = Util.getstringvaluefromkey(getActivity(), "accessToken");
        try {
            parent.put("access_token", access_token);
            // The category value "3" is fixed for this step.
            parent.put("vehi_category", "3");
            parent.put("lead_id", Mainscreen.strLeadId);
            // Code-to-key pairs: butBF goes out as body_front, butBUFR as bumper_front and butBFR
            // as bumper_rear. The quoted names set the payload keys, so renaming a field must
            // leave the key text unchanged; jsonToText reads the same keys back.
            parent.put("body_front", butBF);
            parent.put("body_rh", butBR);
            parent.put("body_rear", butBRear);
            parent.put("body_lh", butBLH);
            parent.put("chassis_n_frame", butCVF);
            parent.put("bumper_front", butBUFR);
            parent.put("bumper_rear", butBFR);
            parent.put("lamps_tail", butLALT);
            parent.put("lamps_hd", butLLT);
            parent.put("seats", butSeat);
            parent.put("steering", butSteering);
            parent.put("interior_trims", butIT);
            parent.put("abs", butABS);
            parent.put("alloy_wheels", butAW);
            parent.put("esp", butESP);
            parent.put("engine_function", butEF);
            parent.put("trans_function", butTF);
            parent.put("ignition_n_fuel_system", butIFS);
            parent.put("battery", butBattery);
            parent.put("starter", butStarter);
            parent.put("alternator", butAltern);
            parent.put("suspension", butSFR);
            parent.put("power_window", butPW);
            parent.put("head_n_tail_lamp", butHTL);
            parent.put("music_system", butMS);
            parent.put("insurance", butInsur);
            parent.put("current_vehi_condition", butCVC);
            // Last service is sent as whatever text the button holds, set by the chooser or
            // restored by jsonToText.
            parent.put("vehi_last_service", butVLS1.getText().toString());
            parent.put("heater", Heater);
            parent.put("ac_blower", butACB);
            parent.put("engine_condition", butEC);
            parent.put("trans_condition", butTransC);
            parent.put("test_ride", butTR);
            parent.put("audio_seat_covers", butAASC);
            parent.put("dashboard", butIP);
            // Repo jobs leave out rc_status altogether, matching the ClickNext rule that keeps
            // butRC empty for them.
            if (!isRepoType) {
                parent.put("rc_status", butRC);
            }
            parent.put("cooling", Cooling);
            parent.put("windshields_glass", butNWWL);
            parent.put("windshields_glass_cond", butWWL);
            parent.put("paint", butPaint);
            parent.put("paint_cond", strPaintC);
            // The tyre count is sent as raw text and may be empty; the watcher only blocks a lone
            // "0".
            parent.put("no_of_tyres", etNOTyre.getText().toString());
            parent.put("avg_tyre_life", butTC);
            parent.put("brakes", butBrakes);
            // Validity dates are taken from button text, so the butInsValidit, butTaxVal and
            // butFCVal markers play no part in the payload.
            parent.put("insurance_validity", butInsValidity.getText().toString());
            parent.put("tax_validity", butTaxVali.getText().toString());
            parent.put("hpa", butHypo);
            // hpa_bank comes from the bank button's text, which ClickNext has already blanked when
            // butHypo is "2".
            parent.put("hpa_bank", butHPABANK.getText().toString());
            parent.put("fc_validity", butFCVali.getText().toString());
            parent.put("seat_upholstery", strSeatUpholstery);
            parent.put("sun_or_moon_roof", strSR);
            parent.put("lpg_png_available", strcng4W);
            parent.put("lpg_png_endorsed_rc", strCngLpgEndorsedRc4W);
            // Buyer fee keys are added only for fee type "1", matching the visibility and the
            // ClickNext check.
            if (Mainscreen.strFee_Type.equals("1")) {
                parent.put("buyer_fees_r_n", butBFee);
                // The amount is left out when empty; after a "No" answer butBFeeAmount is "", so
                // only buyer_fees_r_n "2" goes out.
                if(!butBFeeAmount.equals("")){
                    parent.put("buyer_fees_amount", butBFeeAmount);
                }
            }

        } catch (JSONException e) {
            // A JSONException stops adding keys, and the partial object is still returned.
            e.printStackTrace();
        }
        return parent;
    }

    /**
     * Called by the test ride buttons. Type "2" hides both function rows whatever the value.
     * Otherwise value 1 hides both, and any other value shows the engine row unless butEC is "3"
     * and the transmission row unless butTransC is "3". In that last case a row is never hidden,
     * only left as it was. Example: test ride "1" with butEC "3" and butTransC "2" shows the
     * transmission row and leaves the engine row hidden.
     */
    public void setFunctionsVisibility(int value) {
        if (Mainscreen.strVehiType.equals("2")){
            tvFunction4WRL.setVisibility(View.GONE);
            llFunction4WRL.setVisibility(View.GONE);
            tvTransFunction4WRL.setVisibility(View.GONE);
            llTransFunction4WRL.setVisibility(View.GONE);
        }else {
            if (value == 1) {
                tvFunction4WRL.setVisibility(View.GONE);
                llFunction4WRL.setVisibility(View.GONE);
                tvTransFunction4WRL.setVisibility(View.GONE);
                llTransFunction4WRL.setVisibility(View.GONE);
            } else {
                if (!butEC.equals("3")) {
                    tvFunction4WRL.setVisibility(View.VISIBLE);
                    llFunction4WRL.setVisibility(View.VISIBLE);
                }
                if (!butTransC.equals("3")) {
                    tvTransFunction4WRL.setVisibility(View.VISIBLE);
                    llTransFunction4WRL.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Called by the condition buttons. Value 1 hides the named component's function row; other
     * values show it only while butTR is "1", so with test ride empty or "2" the row stays as it
     * was. The component is "Eng" or "Trans"; any other string changes nothing.
     */
    public void setFunctionsVisibility(int value, String component) {
        if (value == 1) {
            if (component.equals("Eng")) {
                tvFunction4WRL.setVisibility(View.GONE);
                llFunction4WRL.setVisibility(View.GONE);
            }
            if (component.equals("Trans")) {
                tvTransFunction4WRL.setVisibility(View.GONE);
                llTransFunction4WRL.setVisibility(View.GONE);
            }
        } else {
            if (component.equals("Eng") && butTR.equals("1")) {
                tvFunction4WRL.setVisibility(View.VISIBLE);
                llFunction4WRL.setVisibility(View.VISIBLE);
            }
            if (component.equals("Trans") && butTR.equals("1")) {
                tvTransFunction4WRL.setVisibility(View.VISIBLE);
                llTransFunction4WRL.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Picks what follows this step: olx jobs of type "1" go on to RetailValuationStepFour, and
     * others show a completion alert and return to MyJobFragment. Being static, it relies on
     * fragmentM and res from the last initView, and it replaces R.id.frame with commit().
     */
    public static void loadNext() {
        // Logs company name and vehicle type joined, for example "olx1", the same values the
        // branch below tests.
        Log.e(TAG, Mainscreen.strComp_Name + Mainscreen.strVehiType);
        if (Mainscreen.strComp_Name.equalsIgnoreCase("olx") && Mainscreen.strVehiType.equals("1")) {
            RetailValuationStepFour stepfour = new RetailValuationStepFour();
            FragmentTransaction transaction = fragmentM.beginTransaction();
            transaction.replace(R.id.frame, stepfour);
            transaction.commit();
        } else {
            Util.alertMessage(res, "Valuation Completed...");
            MyJobFragment myjob = new MyJobFragment();
            FragmentTransaction transaction = fragmentM.beginTransaction();
            transaction.replace(R.id.frame, myjob);
            transaction.commit();
        }
    }


    // here Json to Text obj
    public static void jsonToText(JSONObject jsonObj) {
        // Replays a saved step object: each key's value becomes the stored code, and the matching
        // group is repainted by position. optString gives "" for absent keys, which the static
        // setBackDrawable ignores, so those groups stay unanswered and unpainted.
        try {
            // The saved lead_id replaces Mainscreen.strLeadId, which jsonMake and startWebCall
            // later send.
            Mainscreen.strLeadId = jsonObj.optString("lead_id");
            butBF = jsonObj.optString("body_front");
            setBackDrawable(butBF, R.id.butFB1, R.id.butFB2, R.id.butFB3, R.id.butFB4, R.id.butFB5);
            butBR = jsonObj.optString("body_rh");
            setBackDrawable(butBR, R.id.butBR1, R.id.butBR2, R.id.butBR3, R.id.butBR4, R.id.butBR5);
            butBRear = jsonObj.optString("body_rear");
            setBackDrawable(butBRear, R.id.butBRear1, R.id.butBRear2, R.id.butBRear3, R.id.butBRear4, R.id.butBRear5);
            butBLH = jsonObj.optString("body_lh");
            setBackDrawable(butBLH, R.id.butBLH1, R.id.butBLH2, R.id.butBLH3, R.id.butBLH4, R.id.butBLH5);
            butCVF = jsonObj.optString("chassis_n_frame");
            setBackDrawable(butCVF, R.id.butCVF1, R.id.butCVF2, R.id.butCVF3, R.id.butCVF4, R.id.butCVF5);
            butBUFR = jsonObj.optString("bumper_front");
            setBackDrawable(butBUFR, R.id.butBUFR1, R.id.butBUFR2, R.id.butBUFR3, R.id.butBUFR4, R.id.butBUFR5);
            butBFR = jsonObj.optString("bumper_rear");
            setBackDrawable(butBFR, R.id.butBFR1, R.id.butBFR2, R.id.butBFR3, R.id.butBFR4, R.id.butBFR5);
            butLALT = jsonObj.optString("lamps_tail");
            setBackDrawable(butLALT, R.id.butLALT1, R.id.butLALT2, R.id.butLALT3, R.id.butLALT4, R.id.butLALT5);
            butLLT = jsonObj.optString("lamps_hd");
            setBackDrawable(butLLT, R.id.butLLT1, R.id.butLLT2, R.id.butLLT3, R.id.butLLT4, R.id.butLLT5);
            butSeat = jsonObj.optString("seats");
            setBackDrawable(butSeat, R.id.butSeat1, R.id.butSeat2, R.id.butSeat3, R.id.butSeat4, R.id.butSeat5);
            butSteering = jsonObj.optString("steering");
            setBackDrawable(butSteering, R.id.butSteeringOIC1, R.id.butSteeringOIC2, R.id.butSteering3, R.id.butSteering4, R.id.butSteering5);
            butIT = jsonObj.optString("interior_trims");
            setBackDrawable(butIT, R.id.butIT1, R.id.butIT2, R.id.butIT3, R.id.butIT4, R.id.butIT5);
            butABS = jsonObj.optString("abs");
            // Two-button groups pass zeros for slots three to five.
            setBackDrawable(butABS, R.id.butABS1, R.id.butABS2, 0, 0, 0);
            strSR = jsonObj.optString("sun_or_moon_roof");
            // Each key is read on its own, so the order of these lines matters only in that an
            // exception stops the ones after it.
            setBackDrawable(strSR, R.id.butSR1, R.id.butSR2, 0, 0, 0);
            strCngLpgEndorsedRc4W = jsonObj.optString("lpg_png_endorsed_rc");
            setBackDrawable(strCngLpgEndorsedRc4W, R.id.butCngLpgEndorsedRc4W1, R.id.butCngLpgEndorsedRc4W2, 0, 0, 0);
            strcng4W = jsonObj.optString("lpg_png_available");
            setBackDrawable(strcng4W, R.id.butcng4W1, R.id.butcng4W2, 0, 0, 0);
            strSeatUpholstery = jsonObj.optString("seat_upholstery");
            setBackDrawable(strSeatUpholstery, R.id.butSeatUpholstery1, R.id.butSeatUpholstery2, 0, 0, 0);
            butAW = jsonObj.optString("alloy_wheels");
            setBackDrawable(butAW, R.id.butAW1, R.id.butAW2, 0, 0, 0);
            butESP = jsonObj.optString("esp");
            setBackDrawable(butESP, R.id.butESP1, R.id.butESP2, 0, 0, 0);
            butEF = jsonObj.optString("engine_function");
            setBackDrawable(butEF, R.id.butEF1, R.id.butEF2, R.id.butEF3, R.id.butEF4, R.id.butEF5);
            butTF = jsonObj.optString("trans_function");
            setBackDrawable(butTF, R.id.butTF1, R.id.butTF2, R.id.butTF3, R.id.butTF4, R.id.butTF5);
            butIFS = jsonObj.optString("ignition_n_fuel_system");
            setBackDrawable(butIFS, R.id.butIFS1, R.id.butIFS2, R.id.butIFS3, R.id.butIFS4, R.id.butIFS5);
            butBattery = jsonObj.optString("battery");
            // Three-button groups pass zeros for slots four and five.
            setBackDrawable(butBattery, R.id.butBattery1, R.id.butBattery2, R.id.butBattery3, 0, 0);
            butStarter = jsonObj.optString("starter");
            setBackDrawable(butStarter, R.id.butStarter1, R.id.butStarter2, R.id.butStarter3, 0, 0);
            butAltern = jsonObj.optString("alternator");
            setBackDrawable(butAltern, R.id.butAltern1, R.id.butAltern2, R.id.butAltern3, 0, 0);
            butSFR = jsonObj.optString("suspension");
            setBackDrawable(butSFR, R.id.butSFR1, R.id.butSFR2, R.id.butSFR3, R.id.butSFR4, R.id.butSFR5);
            butPW = jsonObj.optString("power_window");
            setBackDrawable(butPW, R.id.butPW1, R.id.butPW2, R.id.butPW3, R.id.butPW4, R.id.butPW5);
            butHTL = jsonObj.optString("head_n_tail_lamp");
            setBackDrawable(butHTL, R.id.butHTL1, R.id.butHTL2, R.id.butHTL3, 0, 0);
            butMS = jsonObj.optString("music_system");
            setBackDrawable(butMS, R.id.butMS1, R.id.butMS2, R.id.butMS3, R.id.butMS4, R.id.butMS5);
            butInsur = jsonObj.optString("insurance");
            setBackDrawable(butInsur, R.id.butInsur1, R.id.butInsur2, R.id.butInsur3, 0, 0);
            butCVC = jsonObj.optString("current_vehi_condition");
            setBackDrawable(butCVC, R.id.butCVC1, R.id.butCVC2, R.id.butCVC3, 0, 0);
            // Last service is restored as button text, and a non-empty saved value marks it as
            // chosen for ClickNext.
            butVLS1.setText(jsonObj.optString("vehi_last_service"));
            if (!butVLS1.getText().toString().equals("")) {
                butVLS = "1";
            }
            Heater = jsonObj.optString("heater");
            setBackDrawable(Heater, R.id.Heater1, R.id.Heater2, R.id.Heater3, R.id.Heater4, R.id.Heater5);
            butACB = jsonObj.optString("ac_blower");
            setBackDrawable(butACB, R.id.butACB1, R.id.butACB2, R.id.butACB3, R.id.butACB4, R.id.butACB5);
            butEC = jsonObj.optString("engine_condition");
            setBackDrawable(butEC, R.id.butEC1, R.id.butEC2, R.id.butEC3, R.id.butEC4, R.id.butEC5);
            butTransC = jsonObj.optString("trans_condition");
            setBackDrawable(butTransC, R.id.butTransC1, R.id.butTransC2, R.id.butTransC3, 0, 0);
            butTR = jsonObj.optString("test_ride");
            // Test ride and the condition codes are restored without calling
            // setFunctionsVisibility, so the function rows keep their current visibility.
            setBackDrawable(butTR, R.id.butTR1, R.id.butTR2, 0, 0, 0);
            butAASC = jsonObj.optString("audio_seat_covers");
            setBackDrawable(butAASC, R.id.butAASC1, R.id.butAASC2, R.id.butAASC3, R.id.butAASC4, R.id.butAASC5);
            butIP = jsonObj.optString("dashboard");
            setBackDrawable(butIP, R.id.butIP1, R.id.butIP2, R.id.butIP3, R.id.butIP4, R.id.butIP5);
            butRC = jsonObj.optString("rc_status");
            // RC status has four buttons, so slot five is 0.
            setBackDrawable(butRC, R.id.butRC1, R.id.butRC2, R.id.butRC3, R.id.butRC4, 0);
            Cooling = jsonObj.optString("cooling");
            setBackDrawable(Cooling, R.id.Cooling1, R.id.Cooling2, R.id.Cooling3, R.id.Cooling4, R.id.Cooling5);
            butNWWL = jsonObj.optString("windshields_glass");
            setBackDrawable(butNWWL, R.id.butNWWL1, R.id.butNWWL2, 0, 0, 0);
            butWWL = jsonObj.optString("windshields_glass_cond");
            setBackDrawable(butWWL, R.id.butWWL1, R.id.butWWL2, R.id.butWWL3, R.id.butWWL4, R.id.butWWL5);
            butPaint = jsonObj.optString("paint");
            setBackDrawable(butPaint, R.id.butPaint1, R.id.butPaint2, 0, 0, 0);
            strPaintC = jsonObj.optString("paint_cond");
            setBackDrawable(strPaintC, R.id.butPaintC1, R.id.butPaintC2, R.id.butPaintC3, R.id.butPaintC4, R.id.butPaintC5);
            // Setting the tyre text runs the watcher, so a saved "0" is wiped with a toast.
            etNOTyre.setText(jsonObj.optString("no_of_tyres"));
            butTC = jsonObj.optString("avg_tyre_life");
            setBackDrawable(butTC, R.id.butTC1, R.id.butTC2, R.id.butTC3, R.id.butTC4, R.id.butTC5);
            butBrakes = jsonObj.optString("brakes");
            setBackDrawable(butBrakes, R.id.butBrakes1, R.id.butBrakes2, R.id.butBrakes3, R.id.butBrakes4, R.id.butBrakes5);
            // Date values return as button text only; the butInsValidit, butTaxVal and butFCVal
            // markers stay empty.
            butInsValidity.setText(jsonObj.optString("insurance_validity"));
            butTaxVali.setText(jsonObj.optString("tax_validity"));
            // The hypothecation code is restored and painted, and the bank text is restored just
            // below, so a saved "1" with a saved bank passes the ClickNext bank check.
            butHypo = jsonObj.optString("hpa");
            setBackDrawable(butHypo, R.id.butHypo1, R.id.butHypo2, 0, 0, 0);
            butHPABANK.setText(jsonObj.optString("hpa_bank"));
            butFCVali.setText(jsonObj.optString("fc_validity"));
        } catch (Exception e) {
            // Any exception, such as a button lookup failing for a code beyond its group's size,
            // ends the replay here: the keys after it, including the buyer fee below, are not
            // restored.
            e.printStackTrace();
            return;
        }
        // Buyer fee is restored in its own try, so a problem here is dropped silently without
        // affecting the fields above.
        try {
            butBFee = jsonObj.optString("buyer_fees_r_n");
            setBackDrawable(butBFee, R.id.butBFee1, R.id.butBFee2, 0, 0, 0);
            // An absent amount restores as "", and CashPopup would then start from "0".
            butBFeeAmount = jsonObj.optString("buyer_fees_amount");
        } catch (Exception e) {

        }

    }

    // here set Backdrawable
    public static void setBackDrawable(String val, int btnId1, int btnId2, int btnId3, int btnId4, int btnId5) {
        // Turns a code into a zero-based slot, "1" giving 0 up to "5" giving 4. Any other value,
        // including "" for an absent key, leaves result at -1, so no case below runs and nothing
        // is painted.
        int result = -1;
        switch (val) {
            case "1":
                result = 0;
                break;
            case "2":
                result = 1;
                break;
            case "3":
                result = 2;
                break;
            case "4":
                result = 3;
                break;
            case "5":
                result = 4;
                break;
        }
        // The colour comes from the position alone: "1" paints btnId1 very bad and "5" paints
        // btnId5 very good, whatever colour a click on that button would use. The selected ID must
        // be non-zero. For a two-button group, only "1" and "2" name a real button.
        switch (result) {
            case 0: //very bad
                // Example: code "1" for butABS paints butABS1 very bad and greys butABS2, and
                // butClear skips the three zero slots.
                Button button1 = (Button) view.findViewById(btnId1);
                button1.setBackgroundDrawable(res.getResources().getDrawable(R.drawable.vry_bad));
                butClear(btnId2, btnId3, btnId4, btnId5);
                break;

            case 1: //bad
                Button button2 = (Button) view.findViewById(btnId2);
                button2.setBackgroundDrawable(res.getResources().getDrawable(R.drawable.bad_btn));
                butClear(btnId1, btnId3, btnId4, btnId5);
                break;

            case 2: //average
                Button button3 = (Button) view.findViewById(btnId3);
                button3.setBackgroundDrawable(res.getResources().getDrawable(R.drawable.avg_btn));
                // The order of the IDs passed to butClear does not matter, since each non-zero one
                // is greyed on its own.
                butClear(btnId1, btnId2, btnId5, btnId4);
                break;
            case 3: //good
                Button button4 = (Button) view.findViewById(btnId4);
                button4.setBackgroundDrawable(res.getResources().getDrawable(R.drawable.gud_btn));
                butClear(btnId1, btnId2, btnId5, btnId3);
                break;
            case 4: //very good
                Button button5 = (Button) view.findViewById(btnId5);
                button5.setBackgroundDrawable(res.getResources().getDrawable(R.drawable.vrygud_btn));
                butClear(btnId1, btnId2, btnId3, btnId4);
                break;
        }
    }

    /**
     * Greys each non-zero button ID in the static view with grey_btn. Zero marks an unused slot,
     * as for groups with fewer than five buttons.
     */
    public static void butClear(int btnId1, int btnId2, int btnId3, int btnId4) {

        if (btnId1 != 0) {
            Button bt1 = (Button) view.findViewById(btnId1);
            bt1.setBackgroundDrawable(res.getResources().getDrawable(R.drawable.grey_btn));
        }
        if (btnId2 != 0) {
            Button bt2 = (Button) view.findViewById(btnId2);
            bt2.setBackgroundDrawable(res.getResources().getDrawable(R.drawable.grey_btn));
        }
        if (btnId3 != 0) {
            Button bt3 = (Button) view.findViewById(btnId3);
            bt3.setBackgroundDrawable(res.getResources().getDrawable(R.drawable.grey_btn));
        }
        if (btnId4 != 0) {
            Button bt4 = (Button) view.findViewById(btnId4);
            bt4.setBackgroundDrawable(res.getResources().getDrawable(R.drawable.grey_btn));
        }
    }

    /**
     * Builds the payload with jsonMake, writes lead_id again from Mainscreen.strLeadId and passes
     * it to WebServicesCall.webCallNewFlow with the tag "step3" and a new MyJobFragment. Any
     * exception, including a JSONException from the extra put, is only logged, so this method
     * shows the user no alert.
     */
    public void startWebCall() {
        try {
            WebServicesCall.webCallNewFlow(getActivity(), getContext(), jsonMake().put("lead_id", Mainscreen.strLeadId), "step3", new MyJobFragment());
        } catch (Exception e) {
            Log.i(TAG, "startWebCall: " + e.getMessage());
        }
    }

}
