/*
 * Runs one step of a vehicle valuation form, a grid of option buttons where each tap records an
 * answer code and recolours its group; when Next is pressed, the answers are checked and posted as
 * JSON. onCreateView inflates the layout and hands it to initView. initView binds the widgets,
 * shows or hides rows by fee type, vehicle type and company name, and clears every answer. It then
 * either restores a saved answer set through jsonToText or sends a getValFields web call. onClick
 * stores one code per group in static strings, ClickNext checks them, startWebCall sends the body
 * built by jsonMake, and the static loadNext replaces the frame with the following fragment. The
 * answers, the inflated layout, the activity and the fragment manager all live in static fields,
 * so the static methods (jsonToText, the String form of setBackDrawable, butClear and loadNext)
 * only work after onCreateView and initView have run.
 */
package co.in.telvotia.valuation.autoinspekt.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.text.InputType;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import co.in.telvotia.valuation.autoinspekt.autoinspekt.Mainscreen;
import co.in.telvotia.valuation.autoinspekt.autoinspekt.R;
import co.in.telvotia.valuation.autoinspekt.util.Util;
import co.in.telvotia.valuation.autoinspekt.util.UtilMethods;
import co.in.telvotia.valuation.autoinspekt.util.WebServicesCall;

import org.json.JSONException;
import org.json.JSONObject;

import static co.in.telvotia.valuation.autoinspekt.autoinspekt.Mainscreen.strFee_Type;
import static co.in.telvotia.valuation.autoinspekt.autoinspekt.Mainscreen.strVehiType;
import static co.in.telvotia.valuation.autoinspekt.autoinspekt.Mainscreen.toolbar_search;
import static co.in.telvotia.valuation.autoinspekt.util.Util.getHpaBank;
import static co.in.telvotia.valuation.autoinspekt.util.Util.setAlertDialog;

public class RetailFWValuationStepThree extends Fragment implements View.OnClickListener{

    public static String TAG = "RetailFWValuationStepThree";
    /**
     * Captured in initView from getFragmentManager(). The static loadNext has no instance to ask,
     * so it begins its replace transactions on this manager, and the field stays null until
     * initView has run at least once.
     */
    public static FragmentManager fragmentM;
    Button btNext2W;

    /**
     * One answer per question group. "" means unanswered, which is what ClickNext tests for.
     * onClick stores the tapped option's number, "1" to "5" (or fewer for two-, three- and
     * four-option groups), and jsonToText stores whatever code the saved JSON holds. Single-button
     * fields such as butVLS, butFCVal and butHPABANKVal only become "1" once tapped; the real
     * value sits in the button's text. The fields are static so the static jsonToText can write
     * them, while ClickNext, jsonMake and the visibility methods read them.
     */
    static String butBF = "", butBR = "", butBRear = "", butBLH = "", butWWL = "", butCVF = "",
            butBFR = "", butLLT = "", butTC = "", butSeat = "", butRFSV = "", butSteering = "",
            butIP = "", butIT = "", butABS = "", butAir = "", butRPA = "", butAW = "", butESP = "",
            butCC = "", butEF = "", butTNV = "", butTF = "", butTTNV = "", butIFS = "", butBattery = "",
            butStarter = "", butAltern = "", butSFR = "", butPW = "", butHTL = "", butMS = "", butRMY = "",
            butInsur = "", butTP = "", butHypo = "", butCVC = "", butVLS = "", butHC = "", butBUFR = "",
            butLALT = "", butAASC = "", butTR = "", butEC = "", butTransC = "", butACB = "", Cooling = "", Heater = "", butRC = "", butInsValidit = "",
            butTaxVal = "", butFCVal = "", butNoSeats = "", strPaintC = "", butPaint = "", butNWWL = "",
            butBrakes = "", butHPABANKVal ="", butBFee="", butBFeeAmount ="";
    /**
     * Option buttons for the groups kept above. The number suffix is the option's position, which
     * is also the code onClick stores when it is tapped. The first button of each group is the one
     * ClickNext gives a red hint colour when that group is unanswered.
     */
    Button butBF1, butBF2, butBF3, butBF4, butBF5, butBR1, butBR2, butBR3, butBR4, butBR5,
            butBRear1, butBRear2, butBRear3, butBRear4, butBRear5, butBLH1, butBLH2, butBLH3,
            butBLH4, butBLH5, butWWL1, butWWL2, butWWL3, butWWL4, butWWL5, butCVF1, butCVF2, butCVF3,
            butCVF4, butCVF5, butBFR1, butBFR2, butBFR3, butBFR4, butBFR5, butLLT1, butLLT2, butLLT3,
            butLLT4, butLLT5, butTC1, butTC2, butTC3, butTC4, butTC5, butSeat1, butSeat2, butSeat3,
            butSeat4, butSeat5, butRFSV1, butRFSV2, butRFSV3, butRFSV4, butRFSV5, butSteering1,
            butSteering2, butSteering3, butSteering4, butSteering5, butIP1, butIP2, butIP3, butIP4,
            butIP5, butIT1, butIT2, butIT3, butIT4, butIT5, butABS1, butABS2, butAW1, butAW2, butAir1,
            butAir2, butRPA1, butRPA2, butESP1, butESP2, butCC1, butCC2, butEF1, butEF2, butEF3,
            butEF4, butEF5, butTNV1, butTNV2, butTNV3, butTNV4, butTNV5, butTF1, butTF2, butTF3, butTF4,
            butTF5, butTTNV1, butTTNV2, butTTNV3, butTTNV4, butTTNV5, butIFS1, butIFS2, butIFS3,
            butIFS4, butIFS5, butBattery1, butBattery2, butBattery3, butStarter1, butStarter2,
            butStarter3, butStarter4, butStarter5, butAltern1, butAltern2, butAltern3, butSFR1, butSFR2,
            butSFR3, butSFR4, butSFR5, butPW1, butPW2, butPW3, butPW4, butPW5, butHTL1, butHTL2,
            butHTL3, butMS1, butMS2, butMS3, butMS4, butMS5, butRMY1, butRMY2, butRMY3, butRMY4,
            butRMY5, butInsur1, butInsur2, butTP1, butTP2;
    /**
     * Static because the static jsonToText writes the text of several of them: butVLS1,
     * butNoSeats1, butInsValidity, butTaxVali, butHPABANK and butFCVali. For those single buttons
     * the chosen value lives in the button's text, and jsonMake reads it from there.
     */
    static Button butHypo1, butHypo2, butCVC1, butCVC2,
            butCVC3, butVLS1, butHC1, butHC2, butBUFR1, butBUFR2, butBUFR3, butBUFR4, butBUFR5,
            butLALT1, butLALT2, butLALT3, butLALT4, butLALT5, butAASC1, butAASC2, butAASC3, butAASC4,
            butAASC5, butTR1, butTR2, butEC1, butEC2, butEC3, butEC4, butEC5, butTransC1, butTransC2,
            butTransC3, butACB1, butACB2, butACB3, butACB4, butACB5, Cooling1, Cooling2, Cooling3, Cooling4,
            Cooling5, Heater1, Heater2, Heater3, Heater4, Heater5, butRC1, butRC2, butNWWL1,
            butNWWL2, butPaint1,butPaint2, butPaintC1, butPaintC2, butPaintC3, butPaintC4, butPaintC5,
            butNoSeats1, butBrakes1,butBrakes2,butBrakes3,butBrakes4,butBrakes5, butInsur3, butInsValidity, butRC3,
            butRC4, butTaxVali, butFCVali, butHPABANK, butBFee1, butBFee2;
    /**
     * Rows whose visibility changes at run time. Each pairs with a header TextView of matching
     * name, and in every place this class changes one of them, the pair is shown or hidden
     * together.
     */
    LinearLayout llHPABANK, llTestRide, llInsurance, llVLS, llFunction4WRL, llTransFunction4WRL;
    /**
     * Buyer fee row, visible only when strFee_Type is "1". The same test gates the fee check in
     * ClickNext and the buyer_fees keys in jsonMake.
     */
    static LinearLayout llBFee;

    /**
     * Static so jsonToText can restore its text from no_of_tyres. jsonMake sends whatever text it
     * holds, with no check on it.
     */
    static EditText etNOTyre;
    static  EditText etGR, etECM,  etMV;
    ScrollView svTop;

    TextView tvTestRide, tvInsurance, tvVLS, tvFunction4WRL, tvTransFunction4WRL, tvHPABANK;

    /**
     * The most recently inflated layout, stored by onCreateView. Both forms of setBackDrawable and
     * butClear look buttons up by id in this view, not in any view passed to them.
     */
    static View view;
    /**
     * Activity captured in initView. Static methods have no getResources() of their own, so
     * setBackDrawable(String, ...) and butClear load drawables through it, and loadNext uses it as
     * the context for its alert.
     */
    static Activity res;

    public RetailFWValuationStepThree(){
        // Required empty public constructor
    }

    /**
     * Inflates the step's layout, publishes it in the static view and lets initView bind and
     * prepare it. The returned layout is the same object the static methods later search by id.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        Log.i(TAG, "onCreateView");
        // This local view shadows the static field of the same name until it is copied across
        // below.
        View view = inflater.inflate(R.layout.valuation_step_three_4w, container, false);

        btNext2W = (Button) view.findViewById(R.id.btNext2W);

        // The Next button gets its own listener that calls ClickNext, so its id never reaches
        // onClick and has no case in that switch.
        btNext2W.setOnClickListener(view1 -> ClickNext());

        // Must come before initView. initView may call jsonToText, which paints buttons by looking
        // them up in the static view, and that lookup needs this layout in place first.
        RetailFWValuationStepThree.view = view;
        initView(view);

        return view;
    }

    /**
     * Prepares the form for one visit. It captures the fragment manager and activity for the
     * static methods, binds every widget, applies the visibility rules and registers this fragment
     * as click listener. It then wipes all answer strings and either fills them from a saved JSON
     * string or sends a getValFields request. Last, it sets stepDetail to "2".
     */
    public void initView(View view){
        fragmentM = getFragmentManager();
        res = getActivity();

        // Field names and view ids mostly match, with two exceptions: the butBF buttons are bound
        // to ids named butFB, and the first two steering buttons to butSteeringOIC ids. onClick
        // switches on the ids, so its cases use those id names.
        butBF1 = (Button) view.findViewById(R.id.butFB1);
        butBF2 = (Button) view.findViewById(R.id.butFB2);
        butBF3 = (Button) view.findViewById(R.id.butFB3);
        butBF4 = (Button) view.findViewById(R.id.butFB4);
        butBF5 = (Button) view.findViewById(R.id.butFB5);
        butBR1 = (Button) view.findViewById(R.id.butBR1);
        butBR2 = (Button) view.findViewById(R.id.butBR2);
        butBR3 = (Button) view.findViewById(R.id.butBR3);
        butBR4 = (Button) view.findViewById(R.id.butBR4);
        butBR5 = (Button) view.findViewById(R.id.butBR5);
        butBRear1 = (Button) view.findViewById(R.id.butBRear1);
        butBRear2 = (Button) view.findViewById(R.id.butBRear2);
        butBRear3 = (Button) view.findViewById(R.id.butBRear3);
        butBRear4 = (Button) view.findViewById(R.id.butBRear4);
        butBRear5 = (Button) view.findViewById(R.id.butBRear5);
        butBLH1 = (Button) view.findViewById(R.id.butBLH1);
        butBLH2 = (Button) view.findViewById(R.id.butBLH2);
        butBLH3 = (Button) view.findViewById(R.id.butBLH3);
        butBLH4 = (Button) view.findViewById(R.id.butBLH4);
        butBLH5 = (Button) view.findViewById(R.id.butBLH5);
        butWWL1 = (Button) view.findViewById(R.id.butWWL1);
        butWWL2 = (Button) view.findViewById(R.id.butWWL2);
        butWWL3 = (Button) view.findViewById(R.id.butWWL3);
        butWWL4 = (Button) view.findViewById(R.id.butWWL4);
        butWWL5 = (Button) view.findViewById(R.id.butWWL5);
        butCVF1 = (Button) view.findViewById(R.id.butCVF1);
        butCVF2 = (Button) view.findViewById(R.id.butCVF2);
        butCVF3 = (Button) view.findViewById(R.id.butCVF3);
        butCVF4 = (Button) view.findViewById(R.id.butCVF4);
        butCVF5 = (Button) view.findViewById(R.id.butCVF5);
        butBFR1 = (Button) view.findViewById(R.id.butBFR1);
        butBFR2 = (Button) view.findViewById(R.id.butBFR2);
        butBFR3 = (Button) view.findViewById(R.id.butBFR3);
        butBFR4 = (Button) view.findViewById(R.id.butBFR4);
        butBFR5 = (Button) view.findViewById(R.id.butBFR5);
        butLLT1 = (Button) view.findViewById(R.id.butLLT1);
        butLLT2 = (Button) view.findViewById(R.id.butLLT2);
        butLLT3 = (Button) view.findViewById(R.id.butLLT3);
        butLLT4 = (Button) view.findViewById(R.id.butLLT4);
        butLLT5 = (Button) view.findViewById(R.id.butLLT5);
        butTC1 = (Button) view.findViewById(R.id.butTC1);
        butTC2 = (Button) view.findViewById(R.id.butTC2);
        butTC3 = (Button) view.findViewById(R.id.butTC3);
        butTC4 = (Button) view.findViewById(R.id.butTC4);
        butTC5 = (Button) view.findViewById(R.id.butTC5);
        butSeat1 = (Button) view.findViewById(R.id.butSeat1);
        butSeat2 = (Button) view.findViewById(R.id.butSeat2);
        butSeat3 = (Button) view.findViewById(R.id.butSeat3);
        butSeat4 = (Button) view.findViewById(R.id.butSeat4);
        butSeat5 = (Button) view.findViewById(R.id.butSeat5);
        butRFSV1 = (Button) view.findViewById(R.id.butRFSV1);
        butRFSV2 = (Button) view.findViewById(R.id.butRFSV2);
        butRFSV3 = (Button) view.findViewById(R.id.butRFSV3);
        butRFSV4 = (Button) view.findViewById(R.id.butRFSV4);
        butRFSV5 = (Button) view.findViewById(R.id.butRFSV5);
        // Options 1 and 2 of the steering group come from butSteeringOIC ids while options 3 to 5
        // use butSteering ids; onClick and jsonToText list the same five ids.
        butSteering1 = (Button) view.findViewById(R.id.butSteeringOIC1);
        butSteering2 = (Button) view.findViewById(R.id.butSteeringOIC2);
        butSteering3 = (Button) view.findViewById(R.id.butSteering3);
        butSteering4 = (Button) view.findViewById(R.id.butSteering4);
        butSteering5 = (Button) view.findViewById(R.id.butSteering5);
        butIP1 = (Button) view.findViewById(R.id.butIP1);
        butIP2 = (Button) view.findViewById(R.id.butIP2);
        butIP3 = (Button) view.findViewById(R.id.butIP3);
        butIP4 = (Button) view.findViewById(R.id.butIP4);
        butIP5 = (Button) view.findViewById(R.id.butIP5);
        butIT1 = (Button) view.findViewById(R.id.butIT1);
        butIT2 = (Button) view.findViewById(R.id.butIT2);
        butIT3 = (Button) view.findViewById(R.id.butIT3);
        butIT4 = (Button) view.findViewById(R.id.butIT4);
        butIT5 = (Button) view.findViewById(R.id.butIT5);
        butABS1 = (Button) view.findViewById(R.id.butABS1);
        butABS2 = (Button) view.findViewById(R.id.butABS2);
        butAir1 = (Button) view.findViewById(R.id.butAir1);
        butAir2 = (Button) view.findViewById(R.id.butAir2);
        butRPA1 = (Button) view.findViewById(R.id.butRPA1);
        butRPA2 = (Button) view.findViewById(R.id.butRPA2);
        butAW1 = (Button) view.findViewById(R.id.butAW1);
        butAW2 = (Button) view.findViewById(R.id.butAW2);
        butESP1 = (Button) view.findViewById(R.id.butESP1);
        butESP2 = (Button) view.findViewById(R.id.butESP2);
        butCC1 = (Button) view.findViewById(R.id.butCC1);
        butCC2 = (Button) view.findViewById(R.id.butCC2);
        butEF1 = (Button) view.findViewById(R.id.butEF1);
        butEF2 = (Button) view.findViewById(R.id.butEF2);
        butEF3 = (Button) view.findViewById(R.id.butEF3);
        butEF4 = (Button) view.findViewById(R.id.butEF4);
        butEF5 = (Button) view.findViewById(R.id.butEF5);
        butTNV1 = (Button) view.findViewById(R.id.butTNV1);
        butTNV2 = (Button) view.findViewById(R.id.butTNV2);
        butTNV3 = (Button) view.findViewById(R.id.butTNV3);
        butTNV4 = (Button) view.findViewById(R.id.butTNV4);
        butTNV5 = (Button) view.findViewById(R.id.butTNV5);
        butTF1 = (Button) view.findViewById(R.id.butTF1);
        butTF2 = (Button) view.findViewById(R.id.butTF2);
        butTF3 = (Button) view.findViewById(R.id.butTF3);
        butTF4 = (Button) view.findViewById(R.id.butTF4);
        butTF5 = (Button) view.findViewById(R.id.butTF5);
        butTTNV1 = (Button) view.findViewById(R.id.butTTNV1);
        butTTNV2 = (Button) view.findViewById(R.id.butTTNV2);
        butTTNV3 = (Button) view.findViewById(R.id.butTTNV3);
        butTTNV4 = (Button) view.findViewById(R.id.butTTNV4);
        butTTNV5 = (Button) view.findViewById(R.id.butTTNV5);
        butIFS1 = (Button) view.findViewById(R.id.butIFS1);
        butIFS2 = (Button) view.findViewById(R.id.butIFS2);
        butIFS3 = (Button) view.findViewById(R.id.butIFS3);
        butIFS4 = (Button) view.findViewById(R.id.butIFS4);
        butIFS5 = (Button) view.findViewById(R.id.butIFS5);
        butBattery1 = (Button) view.findViewById(R.id.butBattery1);
        butBattery2 = (Button) view.findViewById(R.id.butBattery2);
        butBattery3 = (Button) view.findViewById(R.id.butBattery3);
        butStarter1 = (Button) view.findViewById(R.id.butStarter1);
        butStarter2 = (Button) view.findViewById(R.id.butStarter2);
        butStarter3 = (Button) view.findViewById(R.id.butStarter3);
        butStarter4 = (Button) view.findViewById(R.id.butStarter4);
        butStarter5 = (Button) view.findViewById(R.id.butStarter5);
        butAltern1 = (Button) view.findViewById(R.id.butAltern1);
        butAltern2 = (Button) view.findViewById(R.id.butAltern2);
        butAltern3 = (Button) view.findViewById(R.id.butAltern3);
        butSFR1 = (Button) view.findViewById(R.id.butSFR1);
        butSFR2 = (Button) view.findViewById(R.id.butSFR2);
        butSFR3 = (Button) view.findViewById(R.id.butSFR3);
        butSFR4 = (Button) view.findViewById(R.id.butSFR4);
        butSFR5 = (Button) view.findViewById(R.id.butSFR5);
        butPW1 = (Button) view.findViewById(R.id.butPW1);
        butPW2 = (Button) view.findViewById(R.id.butPW2);
        butPW3 = (Button) view.findViewById(R.id.butPW3);
        butPW4 = (Button) view.findViewById(R.id.butPW4);
        butPW5 = (Button) view.findViewById(R.id.butPW5);
        butHTL1 = (Button) view.findViewById(R.id.butHTL1);
        butHTL2 = (Button) view.findViewById(R.id.butHTL2);
        butHTL3 = (Button) view.findViewById(R.id.butHTL3);
        butMS1 = (Button) view.findViewById(R.id.butMS1);
        butMS2 = (Button) view.findViewById(R.id.butMS2);
        butMS3 = (Button) view.findViewById(R.id.butMS3);
        butMS4 = (Button) view.findViewById(R.id.butMS4);
        butMS5 = (Button) view.findViewById(R.id.butMS5);
        butRMY1 = (Button) view.findViewById(R.id.butRMY1);
        butRMY2 = (Button) view.findViewById(R.id.butRMY2);
        butRMY3 = (Button) view.findViewById(R.id.butRMY3);
        butRMY4 = (Button) view.findViewById(R.id.butRMY4);
        butRMY5 = (Button) view.findViewById(R.id.butRMY5);
        butInsur1 = (Button) view.findViewById(R.id.butInsur1);
        butInsur2 = (Button) view.findViewById(R.id.butInsur2);
        butTP1 = (Button) view.findViewById(R.id.butTP1);
        butTP2 = (Button) view.findViewById(R.id.butTP2);
        butHypo1 = (Button) view.findViewById(R.id.butHypo1);
        butHypo2 = (Button) view.findViewById(R.id.butHypo2);
        butCVC1 = (Button) view.findViewById(R.id.butCVC1);
        butCVC2 = (Button) view.findViewById(R.id.butCVC2);
        butCVC3 = (Button) view.findViewById(R.id.butCVC3);
        butVLS1 = (Button) view.findViewById(R.id.butVLS1);
        butHC1 = (Button) view.findViewById(R.id.butHC1);
        butHC2 = (Button) view.findViewById(R.id.butHC2);
        butBUFR1 = (Button) view.findViewById(R.id.butBUFR1);
        butBUFR2 = (Button) view.findViewById(R.id.butBUFR2);
        butBUFR3 = (Button) view.findViewById(R.id.butBUFR3);
        butBUFR4 = (Button) view.findViewById(R.id.butBUFR4);
        butBUFR5 = (Button) view.findViewById(R.id.butBUFR5);
        butLALT1 = (Button) view.findViewById(R.id.butLALT1);
        butLALT2 = (Button) view.findViewById(R.id.butLALT2);
        butLALT3 = (Button) view.findViewById(R.id.butLALT3);
        butLALT4 = (Button) view.findViewById(R.id.butLALT4);
        butLALT5 = (Button) view.findViewById(R.id.butLALT5);
        butAASC1 = (Button) view.findViewById(R.id.butAASC1);
        butAASC2 = (Button) view.findViewById(R.id.butAASC2);
        butAASC3 = (Button) view.findViewById(R.id.butAASC3);
        butAASC4 = (Button) view.findViewById(R.id.butAASC4);
        butAASC5 = (Button) view.findViewById(R.id.butAASC5);
        butTR1 = (Button) view.findViewById(R.id.butTR1);
        butTR2 = (Button) view.findViewById(R.id.butTR2);
        butEC1 = (Button) view.findViewById(R.id.butEC1);
        butEC2 = (Button) view.findViewById(R.id.butEC2);
        butEC3 = (Button) view.findViewById(R.id.butEC3);
        butEC4 = (Button) view.findViewById(R.id.butEC4);
        butEC5 = (Button) view.findViewById(R.id.butEC5);
        butTransC1 = (Button) view.findViewById(R.id.butTransC1);
        butTransC2 = (Button) view.findViewById(R.id.butTransC2);
        butTransC3 = (Button) view.findViewById(R.id.butTransC3);
        butACB1 = (Button) view.findViewById(R.id.butACB1);
        butACB2 = (Button) view.findViewById(R.id.butACB2);
        butACB3 = (Button) view.findViewById(R.id.butACB3);
        butACB4 = (Button) view.findViewById(R.id.butACB4);
        butACB5 = (Button) view.findViewById(R.id.butACB5);
        Cooling1 = (Button) view.findViewById(R.id.Cooling1);
        Cooling2 = (Button) view.findViewById(R.id.Cooling2);
        Cooling3 = (Button) view.findViewById(R.id.Cooling3);
        Cooling4 = (Button) view.findViewById(R.id.Cooling4);
        Cooling5 = (Button) view.findViewById(R.id.Cooling5);
        Heater1 = (Button) view.findViewById(R.id.Heater1);
        Heater2 = (Button) view.findViewById(R.id.Heater2);
        Heater3 = (Button) view.findViewById(R.id.Heater3);
        Heater4 = (Button) view.findViewById(R.id.Heater4);
        Heater5 = (Button) view.findViewById(R.id.Heater5);
        butRC1 = (Button) view.findViewById(R.id.butRC1);
        butRC2 = (Button) view.findViewById(R.id.butRC2);
        butNWWL1 = (Button) view.findViewById(R.id.butNWWL1);
        butNWWL2 = (Button) view.findViewById(R.id.butNWWL2);
        butPaint1 = (Button) view.findViewById(R.id.butPaint1);
        butPaint2 = (Button) view.findViewById(R.id.butPaint2);
        butPaintC1 = (Button) view.findViewById(R.id.butPaintC1);
        butPaintC2 = (Button) view.findViewById(R.id.butPaintC2);
        butPaintC3 = (Button) view.findViewById(R.id.butPaintC3);
        butPaintC4 = (Button) view.findViewById(R.id.butPaintC4);
        butPaintC5 = (Button) view.findViewById(R.id.butPaintC5);
        butNoSeats1 = (Button) view.findViewById(R.id.butNoSeats1);
        butBrakes1 = (Button) view.findViewById(R.id.butBrakes1);
        butBrakes2 = (Button) view.findViewById(R.id.butBrakes2);
        butBrakes3 = (Button) view.findViewById(R.id.butBrakes3);
        butBrakes4 = (Button) view.findViewById(R.id.butBrakes4);
        butBrakes5 = (Button) view.findViewById(R.id.butBrakes5);
        butInsur3 = (Button) view.findViewById(R.id.butInsur3);
        butInsValidity = (Button) view.findViewById(R.id.butInsValidity);
        butRC3 = (Button) view.findViewById(R.id.butRC3);
        butRC4 = (Button) view.findViewById(R.id.butRC4);
        butTaxVali = (Button) view.findViewById(R.id.butTaxVali);
        butFCVali = (Button) view.findViewById(R.id.butFCVali);
        butHPABANK = (Button) view.findViewById(R.id.butHPABANK);

        etNOTyre = (EditText) view.findViewById(R.id.etNOTyre);

        tvHPABANK = (TextView) view.findViewById(R.id.tvHPABANK);
        llHPABANK = (LinearLayout) view.findViewById(R.id.llHPABANK);
        tvTestRide = (TextView) view.findViewById(R.id.tvTestRide);
        llTestRide = (LinearLayout) view.findViewById(R.id.llTestRide);
        tvInsurance = (TextView) view.findViewById(R.id.tvInsurance);
        llInsurance = (LinearLayout) view.findViewById(R.id.llInsurance);
        tvVLS = (TextView) view.findViewById(R.id.tvVLS);
        llVLS = (LinearLayout) view.findViewById(R.id.llVLS);
        tvFunction4WRL = (TextView) view.findViewById(R.id.tvFunction4WRL);
        tvTransFunction4WRL = (TextView) view.findViewById(R.id.tvTransFunction4WRL);
        llFunction4WRL = (LinearLayout) view.findViewById(R.id.llFunction4WRL);
        llTransFunction4WRL = (LinearLayout) view.findViewById(R.id.llTransFunction4WRL);
        svTop = (ScrollView) view.findViewById(R.id.svTop);

        llBFee= view.findViewById(R.id.llBFee);
        butBFee1= view.findViewById(R.id.butBFee1);
        butBFee2= view.findViewById(R.id.butBFee2);

        // The buyer fee row is shown only for fee type "1". ClickNext asks for a fee option and
        // jsonMake adds the buyer_fees keys under the same condition, so these three tests need to
        // change together.
        if(strFee_Type.equals("1")){
            llBFee.setVisibility(View.VISIBLE);
        }else {
            llBFee.setVisibility(View.GONE);
        }
        // toolbar_search belongs to Mainscreen, and this step hides it each time its form is
        // built.
        toolbar_search.setVisibility(View.GONE);

        // The bank row starts hidden. The Hypo buttons later show it (option 1) or hide it (option
        // 2).
        tvHPABANK.setVisibility(View.GONE);
        llHPABANK.setVisibility(View.GONE);

        // For vehicle type "2" the test ride, insurance, VLS and both function rows are hidden.
        // ClickNext only requires butTR, butVLS and butInsur when the type is "1", so a type "2"
        // form can be sent without them.
        if(strVehiType.equals("2")){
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
        // Each option button must be registered here and also have a case in onClick. A button
        // left out of either place never stores an answer or changes colour.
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
        butAir1.setOnClickListener(this);
        butAir2.setOnClickListener(this);
        butRPA1.setOnClickListener(this);
        butRPA2.setOnClickListener(this);
        butAW1.setOnClickListener(this);
        butAW2.setOnClickListener(this);
        butESP1.setOnClickListener(this);
        butESP2.setOnClickListener(this);
        butCC1.setOnClickListener(this);
        butCC2.setOnClickListener(this);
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
        butNoSeats1.setOnClickListener(this);
        butBrakes1.setOnClickListener(this);
        butBrakes2.setOnClickListener(this);
        butBrakes3.setOnClickListener(this);
        butBrakes4.setOnClickListener(this);
        butBrakes5.setOnClickListener(this);
        butInsur3.setOnClickListener(this);
        butInsValidity.setOnClickListener(this);
        butRC3.setOnClickListener(this);
        butRC4.setOnClickListener(this);
        butTaxVali.setOnClickListener(this);
        butFCVali.setOnClickListener(this);
        butHPABANK.setOnClickListener(this);
        butBFee1.setOnClickListener(this);
        butBFee2.setOnClickListener(this);
        // When Mainscreen.strComp_Name equals the company literal here (case ignored) and the
        // vehicle type is "1", the tvTC/llTC row is hidden. butTC is not in ClickNext's required
        // list, so hiding it does not block Next.
        if(Mainscreen.strComp_Name.equalsIgnoreCase("olx")) {
            if (strVehiType.equals("1")) {

                TextView tvTC = view.findViewById(R.id.tvTC);
                LinearLayout llTC = view.findViewById(R.id.llTC);

                tvTC.setVisibility(View.GONE);
                llTC.setVisibility(View.GONE);

            }
        }
        // These static strings outlive any one fragment instance. Each is set to "" here, and
        // ClickNext reads "" as unanswered.
        butBF="";
        butBR="";
        butBRear="";
        butBLH="";
        butWWL="";
        butCVF="";
        butBFR="";
        butLLT="";
        butTC="";
        butSeat="";
        butRFSV="";
        butSteering="";
        butIP="";
        butIT="";
        butABS="";
        butAir="";
        butRPA="";
        butAW="";
        butESP="";
        butCC="";
        butEF="";
        butTNV="";
        butTF="";
        butTTNV="";
        butIFS="";
        butBattery="";
        butStarter="";
        butAltern="";
        butSFR="";
        butPW="";
        butHTL="";
        butMS="";
        butRMY="";
        butInsur="";
        butTP="";
        butHypo="";
        butCVC="";
        butVLS="";
        butHC="";
        butBUFR="";
        butLALT="";
        butAASC="";
        butTR="";
        butEC="";
        butTransC="";
        butACB="";
        Cooling="";
        Heater="";
        butRC="";
        butInsValidit="";
        butTaxVal="";
        butFCVal="";
        butNoSeats="";
        strPaintC="";
        butPaint="";
        butNWWL="";
        butBrakes="";
        butHPABANKVal ="";
        butBFee="";
        butBFeeAmount="";
        // Saved answers under the step3final key take priority. When present they are parsed and
        // pushed into the static answers and button colours by jsonToText, and none of the web
        // call branches below runs.
        String str3 = Util.getstringvaluefromkey(getActivity(), "step3final");
        if (!str3.equals("")){
            try {
                jsonToText(new JSONObject(str3));
            } catch (JSONException e) {
                // A malformed saved string is only printed. The form then stays blank, because
                // every answer was cleared above, and the else-if branches are not tried.
                e.printStackTrace();
            }
        }else if(Util.getstringvaluefromkey(getActivity(), "stepDetail").equals("3")){
            Util.setvalueAgainstKey(getActivity(), "stepDetailB2C", "F");
            WebServicesCall.webCall(getActivity(), getContext(), jsonMakeforFields(), "getValFields");
        }else if(Util.getstringvaluefromkey(getActivity(), "stepDetail").equals("4")){
            Util.setvalueAgainstKey(getActivity(), "stepDetailB2C", "F");
            WebServicesCall.webCall(getActivity(), getContext(), jsonMakeforFields(), "getValFields");
        }
        else if(Util.getstringvaluefromkey(getActivity(), "fromQC").equals("True")){
            Util.setvalueAgainstKey(getActivity(), "stepDetailB2C", "F");
            WebServicesCall.webCall(getActivity(), getContext(), jsonMakeforFields(), "getValFields");
        }
        // Runs on every path, after the tests above have read stepDetail. A later initView
        // therefore takes the stepDetail branches only if other code sets it to "3" or "4" again.
        Util.setvalueAgainstKey(getActivity(), "stepDetail", "2");
    }

    /**
     * Builds the body for the getValFields request in initView: the stored access token, a fixed
     * vehicle_cat of "3" and the current lead id. No answers are included.
     */
    public JSONObject jsonMakeforFields(){
        JSONObject postData = new JSONObject();
        try {
            postData.put("access_token", Util.getstringvaluefromkey(getActivity(), "accessToken"));
            // This request uses the key vehicle_cat, while jsonMake sends the same value under
            // vehi_category.
            postData.put("vehicle_cat", "3");
            postData.put("lead_id", Mainscreen.strLeadId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return postData;
    }

    /**
     * Colours one option group after a tap. The tapped button gets the drawable picked by index (5
     * vrygud_btn, 4 gud_btn, 3 avg_btn, 2 bad_btn, 1 vry_bad), and each non-zero id in m1 to m4 is
     * reset to grey_btn. Example: tapping butCVC2 passes index 3 with butCVC1 and butCVC3, so it
     * turns avg_btn and the other two turn grey.
     */
    public void setBackDrawable(View view, int index, int m1, int m2, int m3, int m4) {
        Button button = (Button) view;
        switch (index) {
            case 5:
                button.setBackgroundDrawable(getResources().getDrawable(R.drawable.vrygud_btn));
                break;
            case 4:
                button.setBackgroundDrawable(getResources().getDrawable(R.drawable.gud_btn));
                break;
            case 3:
                button.setBackgroundDrawable(getResources().getDrawable(R.drawable.avg_btn));
                break;
            case 2:
                button.setBackgroundDrawable(getResources().getDrawable(R.drawable.bad_btn));
                break;
            case 1:
                button.setBackgroundDrawable(getResources().getDrawable(R.drawable.vry_bad));
                break;
            // Any other index leaves the tapped button's background as it was, though the listed
            // siblings are still greyed.
            default:
                break;
        }
        // Zero marks an unused slot in groups with fewer than five options; only non-zero ids are
        // looked up.
        if(m1 != 0) {
            // Siblings are found in the static view rather than through the tapped button, so this
            // relies on onCreateView having stored the current layout.
            Button button1 = RetailFWValuationStepThree.view.findViewById(m1);
            button1.setBackgroundDrawable(getResources().getDrawable(R.drawable.grey_btn));
        }
        if(m2 != 0) {
            Button button2 = RetailFWValuationStepThree.view.findViewById(m2);
            button2.setBackgroundDrawable(getResources().getDrawable(R.drawable.grey_btn));
        }
        if(m3 != 0) {
            Button button3 = RetailFWValuationStepThree.view.findViewById(m3);
            button3.setBackgroundDrawable(getResources().getDrawable(R.drawable.grey_btn));
        }
        if(m4 != 0) {
            Button button4 = RetailFWValuationStepThree.view.findViewById(m4);
            button4.setBackgroundDrawable(getResources().getDrawable(R.drawable.grey_btn));
        }
    }

    /**
     * Routes every registered option button by its id. Each case paints the group with
     * setBackDrawable and stores the option's number as the group's code. A few cases also open a
     * picker or dialog, toggle dependent rows or clear a linked value. Ids without a case do
     * nothing.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Most five-option groups, this one included, paint option n with index n, so option 1
            // gets vry_bad and option 5 vrygud_btn, and store "n" as the code. jsonMake sends this
            // one as cooling, and ClickNext requires it.
            case R.id.Cooling1:
                setBackDrawable(view, 1, R.id.Cooling2, R.id.Cooling3, R.id.Cooling4, R.id.Cooling5);
                Cooling = "1";
                break;
            case R.id.Cooling2:
                setBackDrawable(view, 2, R.id.Cooling1, R.id.Cooling3, R.id.Cooling4, R.id.Cooling5);
                Cooling = "2";
                break;
            case R.id.Cooling3:
                setBackDrawable(view, 3, R.id.Cooling1, R.id.Cooling2, R.id.Cooling4, R.id.Cooling5);
                Cooling = "3";
                break;
            case R.id.Cooling4:
                setBackDrawable(view, 4, R.id.Cooling1, R.id.Cooling2, R.id.Cooling3, R.id.Cooling5);
                Cooling = "4";
                break;
            case R.id.Cooling5:
                setBackDrawable(view, 5, R.id.Cooling1, R.id.Cooling2, R.id.Cooling3, R.id.Cooling4);
                Cooling = "5";
                break;
            // Sent as heater and required by ClickNext; it follows the same scale as the cooling
            // group.
            case R.id.Heater1:
                setBackDrawable(view, 1, R.id.Heater2, R.id.Heater3, R.id.Heater4, R.id.Heater5);
                Heater = "1";
                break;
            case R.id.Heater2:
                setBackDrawable(view, 2, R.id.Heater1, R.id.Heater3, R.id.Heater4, R.id.Heater5);
                Heater = "2";
                break;
            case R.id.Heater3:
                setBackDrawable(view, 3, R.id.Heater1, R.id.Heater2, R.id.Heater4, R.id.Heater5);
                Heater = "3";
                break;
            case R.id.Heater4:
                setBackDrawable(view, 4, R.id.Heater1, R.id.Heater2, R.id.Heater3, R.id.Heater5);
                Heater = "4";
                break;
            case R.id.Heater5:
                setBackDrawable(view, 5, R.id.Heater1, R.id.Heater2, R.id.Heater3, R.id.Heater4);
                Heater = "5";
                break;
            // Sent as audio_seat_covers and required by ClickNext.
            case R.id.butAASC1:
                setBackDrawable(view, 1, R.id.butAASC2, R.id.butAASC3, R.id.butAASC4, R.id.butAASC5);
                butAASC = "1";
                break;
            case R.id.butAASC2:
                setBackDrawable(view, 2, R.id.butAASC1, R.id.butAASC3, R.id.butAASC4, R.id.butAASC5);
                butAASC = "2";
                break;
            case R.id.butAASC3:
                setBackDrawable(view, 3, R.id.butAASC1, R.id.butAASC2, R.id.butAASC4, R.id.butAASC5);
                butAASC = "3";
                break;
            case R.id.butAASC4:
                setBackDrawable(view, 4, R.id.butAASC1, R.id.butAASC2, R.id.butAASC3, R.id.butAASC5);
                butAASC = "4";
                break;
            case R.id.butAASC5:
                setBackDrawable(view, 5, R.id.butAASC1, R.id.butAASC2, R.id.butAASC3, R.id.butAASC4);
                butAASC = "5";
                break;
            // Two-option groups paint option 1 with index 5 (vrygud_btn) and option 2 with index 1
            // (vry_bad), while the stored code is still the position, "1" or "2". butABS is sent
            // as abs and is required.
            case R.id.butABS1:
                setBackDrawable(view, 5, R.id.butABS2, 0, 0, 0);
                butABS = "1";
                break;
            case R.id.butABS2:
                setBackDrawable(view, 1, R.id.butABS1, 0, 0, 0);
                butABS = "2";
                break;
            case R.id.butBFR1:
                setBackDrawable(view, 1, R.id.butBFR2, R.id.butBFR3, R.id.butBFR4, R.id.butBFR5);
                butBFR = "1";
                break;
            case R.id.butBFR2:
                setBackDrawable(view, 2, R.id.butBFR1, R.id.butBFR3, R.id.butBFR4, R.id.butBFR5);
                butBFR = "2";
                break;
            case R.id.butBFR3:
                // The sibling order differs from the other cases, but setBackDrawable greys each
                // listed id on its own, so only the set of ids matters.
                setBackDrawable(view, 3, R.id.butBFR2, R.id.butBFR1, R.id.butBFR4, R.id.butBFR5);
                butBFR = "3";
                break;
            case R.id.butBFR4:
                setBackDrawable(view, 4, R.id.butBFR2, R.id.butBFR3, R.id.butBFR1, R.id.butBFR5);
                butBFR = "4";
                break;
            case R.id.butBFR5:
                setBackDrawable(view, 5, R.id.butBFR2, R.id.butBFR3, R.id.butBFR4, R.id.butBFR1);
                butBFR = "5";
                break;

            // Fee option 1 stores its code before opening CashPopup, which collects the amount
            // into butBFeeAmount.
            case R.id.butBFee1:
                butBFee = "1";
                setBackDrawable(view, 5, R.id.butBFee2, 0, 0, 0);
                CashPopup();
                break;
            // Option 2 clears any amount taken earlier, so jsonMake leaves out buyer_fees_amount,
            // which it only adds when the amount is non-empty.
            case R.id.butBFee2:
                butBFee = "2";
                setBackDrawable(view, 1, R.id.butBFee1, 0, 0, 0);
                butBFeeAmount="";
                break;

            // Sent as body_rh and required by ClickNext.
            case R.id.butBR1:
                setBackDrawable(view, 1, R.id.butBR2, R.id.butBR3, R.id.butBR4, R.id.butBR5);
                butBR = "1";
                break;
            case R.id.butBR2:
                setBackDrawable(view, 2, R.id.butBR1, R.id.butBR3, R.id.butBR4, R.id.butBR5);
                butBR = "2";
                break;
            case R.id.butBR3:
                setBackDrawable(view, 3, R.id.butBR1, R.id.butBR2, R.id.butBR4, R.id.butBR5);
                butBR = "3";
                break;
            case R.id.butBR4:
                setBackDrawable(view, 4, R.id.butBR1, R.id.butBR2, R.id.butBR3, R.id.butBR5);
                butBR = "4";
                break;
            case R.id.butBR5:
                setBackDrawable(view, 5, R.id.butBR1, R.id.butBR2, R.id.butBR3, R.id.butBR4);
                butBR = "5";
                break;

            // butBUFR is sent as bumper_front, while bumper_rear comes from butBFR; both are
            // required.
            case R.id.butBUFR1:
                setBackDrawable(view, 1, R.id.butBUFR2, R.id.butBUFR3, R.id.butBUFR4, R.id.butBUFR5);
                butBUFR = "1";
                break;
            case R.id.butBUFR2:
                setBackDrawable(view, 2, R.id.butBUFR1, R.id.butBUFR3, R.id.butBUFR4, R.id.butBUFR5);
                butBUFR = "2";
                break;
            case R.id.butBUFR3:
                setBackDrawable(view, 3, R.id.butBUFR1, R.id.butBUFR2, R.id.butBUFR4, R.id.butBUFR5);
                butBUFR = "3";
                break;
            case R.id.butBUFR4:
                setBackDrawable(view, 4, R.id.butBUFR1, R.id.butBUFR2, R.id.butBUFR3, R.id.butBUFR5);
                butBUFR = "4";
                break;
            case R.id.butBUFR5:
                setBackDrawable(view, 5, R.id.butBUFR1, R.id.butBUFR2, R.id.butBUFR3, R.id.butBUFR4);
                butBUFR = "5";
                break;

            // The three-option groups butBattery, butStarter, butAltern and butHTL paint option 1
            // with index 5, option 2 with index 2 and option 3 with index 3. Their codes stay "1"
            // to "3".
            case R.id.butBattery1:
                setBackDrawable(view, 5, R.id.butBattery2, R.id.butBattery3, 0, 0);
                butBattery = "1";
                break;
            case R.id.butBattery2:
                setBackDrawable(view, 2, R.id.butBattery1, R.id.butBattery3, 0, 0);
                butBattery = "2";
                break;
            case R.id.butBattery3:
                setBackDrawable(view, 3, R.id.butBattery1, R.id.butBattery2, 0, 0);
                butBattery = "3";
                break;

            // Sent as brakes and required by ClickNext.
            case R.id.butBrakes1:
                setBackDrawable(view, 1, R.id.butBrakes2, R.id.butBrakes3, R.id.butBrakes4, R.id.butBrakes5);
                butBrakes = "1";
                break;
            case R.id.butBrakes2:
                setBackDrawable(view, 2, R.id.butBrakes1, R.id.butBrakes3, R.id.butBrakes4, R.id.butBrakes5);
                butBrakes = "2";
                break;
            case R.id.butBrakes3:
                setBackDrawable(view, 3, R.id.butBrakes1, R.id.butBrakes2, R.id.butBrakes4, R.id.butBrakes5);
                butBrakes = "3";
                break;
            case R.id.butBrakes4:
                setBackDrawable(view, 4, R.id.butBrakes1, R.id.butBrakes2, R.id.butBrakes3, R.id.butBrakes5);
                butBrakes = "4";
                break;
            case R.id.butBrakes5:
                setBackDrawable(view, 5, R.id.butBrakes1, R.id.butBrakes2, R.id.butBrakes3, R.id.butBrakes4);
                butBrakes = "5";
                break;

            // Two-option group sent as cruise_control and required.
            case R.id.butCC1:
                setBackDrawable(view, 5, R.id.butCC2, 0, 0, 0);
                butCC = "1";
                break;
            case R.id.butCC2:
                setBackDrawable(view, 1, R.id.butCC1, 0, 0, 0);
                butCC = "2";
                break;

            // This group has its own scale: option 1 uses index 5, option 2 index 3 and option 3
            // index 1. It is sent as current_vehi_condition and required.
            case R.id.butCVC1:
                setBackDrawable(view, 5, R.id.butCVC2, R.id.butCVC3, 0, 0);
                butCVC = "1";
                break;
            case R.id.butCVC2:
                setBackDrawable(view, 3, R.id.butCVC1, R.id.butCVC3, 0, 0);
                butCVC = "2";
                break;
            case R.id.butCVC3:
                setBackDrawable(view, 1, R.id.butCVC1, R.id.butCVC2, 0, 0);
                butCVC = "3";
                break;

            // Sent as chassis_n_frame and required.
            case R.id.butCVF1:
                setBackDrawable(view, 1, R.id.butCVF2, R.id.butCVF3, R.id.butCVF4, R.id.butCVF5);
                butCVF = "1";
                break;
            case R.id.butCVF2:
                setBackDrawable(view, 2, R.id.butCVF1, R.id.butCVF3, R.id.butCVF4, R.id.butCVF5);
                butCVF = "2";
                break;
            case R.id.butCVF3:
                setBackDrawable(view, 3, R.id.butCVF2, R.id.butCVF1, R.id.butCVF4, R.id.butCVF5);
                butCVF = "3";
                break;
            case R.id.butCVF4:
                setBackDrawable(view, 4, R.id.butCVF2, R.id.butCVF3, R.id.butCVF1, R.id.butCVF5);
                butCVF = "4";
                break;
            case R.id.butCVF5:
                setBackDrawable(view, 5, R.id.butCVF2, R.id.butCVF3, R.id.butCVF4, R.id.butCVF1);
                butCVF = "5";
                break;

            // butEC (sent as engine_condition) has its own scale: options 1 to 5 paint indices 5,
            // 2, 3, 2 and 3. setFunctionsVisibility gets 1 only for option 3, which hides the
            // engine function row; every other option shows that row if butTR is "1". This matches
            // ClickNext, which stops counting an empty butEF as missing once butEC is "3".
            case R.id.butEC1:
                setBackDrawable(view, 5, R.id.butEC2, R.id.butEC3, R.id.butEC4, R.id.butEC5);
                setFunctionsVisibility(5, "Eng");
                butEC = "1";
                break;
            case R.id.butEC2:
                setBackDrawable(view, 2, R.id.butEC1, R.id.butEC3, R.id.butEC4, R.id.butEC5);
                setFunctionsVisibility(2, "Eng");
                butEC = "2";
                break;
            case R.id.butEC3:
                setBackDrawable(view, 3, R.id.butEC1, R.id.butEC2, R.id.butEC4, R.id.butEC5);
                setFunctionsVisibility(1, "Eng");
                butEC = "3";
                break;
            case R.id.butEC4:
                setBackDrawable(view, 2, R.id.butEC1, R.id.butEC2, R.id.butEC3, R.id.butEC5);
                setFunctionsVisibility(2, "Eng");
                butEC = "4";
                break;
            case R.id.butEC5:
                setBackDrawable(view, 3, R.id.butEC1, R.id.butEC2, R.id.butEC4, R.id.butEC3);
                setFunctionsVisibility(3, "Eng");
                butEC = "5";
                break;
            // Sent as engine_function. ClickNext asks for it only after butTR is "1", and even
            // then not when butEC is "3".
            case R.id.butEF1:
                setBackDrawable(view, 1, R.id.butEF2, R.id.butEF3, R.id.butEF4, R.id.butEF5);
                butEF = "1";
                break;
            case R.id.butEF2:
                setBackDrawable(view, 2, R.id.butEF1, R.id.butEF3, R.id.butEF4, R.id.butEF5);
                butEF = "2";
                break;
            case R.id.butEF3:
                setBackDrawable(view, 3, R.id.butEF1, R.id.butEF2, R.id.butEF4, R.id.butEF5);
                butEF = "3";
                break;
            case R.id.butEF4:
                setBackDrawable(view, 4, R.id.butEF1, R.id.butEF2, R.id.butEF3, R.id.butEF5);
                butEF = "4";
                break;
            case R.id.butEF5:
                setBackDrawable(view, 5, R.id.butEF1, R.id.butEF2, R.id.butEF3, R.id.butEF4);
                butEF = "5";
                break;

            // Two-option group sent as esp and required.
            case R.id.butESP1:
                setBackDrawable(view, 5, R.id.butESP2, 0, 0, 0);
                butESP = "1";
                break;
            case R.id.butESP2:
                setBackDrawable(view, 1, R.id.butESP1, 0, 0, 0);
                butESP = "2";
                break;

            // The butBF answer comes from buttons whose ids are named butFB; jsonMake sends it as
            // body_front.
            case R.id.butFB1:
                setBackDrawable(view, 1, R.id.butFB2, R.id.butFB3, R.id.butFB4, R.id.butFB5);
                butBF = "1";
                break;
            case R.id.butFB2:
                setBackDrawable(view, 2, R.id.butFB1, R.id.butFB3, R.id.butFB4, R.id.butFB5);
                butBF = "2";
                break;
            case R.id.butFB3:
                setBackDrawable(view, 3, R.id.butFB1, R.id.butFB2, R.id.butFB4, R.id.butFB5);
                butBF = "3";
                break;
            case R.id.butFB4:
                setBackDrawable(view, 4, R.id.butFB1, R.id.butFB2, R.id.butFB3, R.id.butFB5);
                butBF = "4";
                break;
            case R.id.butFB5:
                setBackDrawable(view, 5, R.id.butFB1, R.id.butFB2, R.id.butFB3, R.id.butFB4);
                butBF = "5";
                break;

            // Single-button fields hand the button to Util.setDate and set their flag to "1". The
            // value jsonMake sends is the button's text (fc_validity here), not the flag.
            case R.id.butFCVali:
                setBackDrawable(view, 5, 0, 0, 0, 0);
                Util.setDate(view, getActivity());
                butFCVal = "1";
                break;

            case R.id.butHC1:
                setBackDrawable(view, 5, R.id.butHC2, 0, 0, 0);
                butHC = "1";
                break;
            case R.id.butHC2:
                setBackDrawable(view, 1, R.id.butHC1, 0, 0, 0);
                butHC = "2";
                break;

            // Bank choice goes through setAlertDialog with the getHpaBank list. ClickNext and
            // jsonMake read the bank from this button's text, and butHPABANKVal is only a flag.
            case R.id.butHPABANK:
                setBackDrawable(view, 5, 0, 0, 0, 0);
                butHPABANKVal = "1";
                setAlertDialog(view, getActivity(), "HPA BANK", getHpaBank);
                break;

            // Three-option group sent as head_n_tail_lamp and required by ClickNext.
            case R.id.butHTL1:
                setBackDrawable(view, 5, R.id.butHTL2, R.id.butHTL3, 0, 0);
                butHTL = "1";
                break;
            case R.id.butHTL2:
                setBackDrawable(view, 2, R.id.butHTL1, R.id.butHTL3, 0, 0);
                butHTL = "2";
                break;
            case R.id.butHTL3:
                setBackDrawable(view, 3, R.id.butHTL1, R.id.butHTL2, 0, 0);
                butHTL = "3";
                break;

            // Hypo option 1 reveals the bank row and resets butHPABANKVal. ClickNext then refuses
            // to continue while butHPABANK has no text.
            case R.id.butHypo1:
                setBackDrawable(view, 5, R.id.butHypo2, 0, 0, 0);
                tvHPABANK.setVisibility(View.VISIBLE);
                llHPABANK.setVisibility(View.VISIBLE);
                butHPABANKVal = "";
                butHypo = "1";
                break;
            // Option 2 hides the bank row. ClickNext later blanks butHPABANK's text, so hpa_bank
            // goes out empty.
            case R.id.butHypo2:
                setBackDrawable(view, 1, R.id.butHypo1, 0, 0, 0);
                tvHPABANK.setVisibility(View.GONE);
                llHPABANK.setVisibility(View.GONE);
                butHPABANKVal = "";
                butHypo = "2";
                break;

            // Sent as ignition_n_fuel_system and required.
            case R.id.butIFS1:
                setBackDrawable(view, 1, R.id.butIFS2, R.id.butIFS3, R.id.butIFS4, R.id.butIFS5);
                butIFS = "1";
                break;
            case R.id.butIFS2:
                setBackDrawable(view, 2, R.id.butIFS1, R.id.butIFS3, R.id.butIFS4, R.id.butIFS5);
                butIFS = "2";
                break;
            case R.id.butIFS3:
                setBackDrawable(view, 3, R.id.butIFS1, R.id.butIFS2, R.id.butIFS4, R.id.butIFS5);
                butIFS = "3";
                break;
            case R.id.butIFS4:
                setBackDrawable(view, 4, R.id.butIFS1, R.id.butIFS2, R.id.butIFS3, R.id.butIFS5);
                butIFS = "4";
                break;
            case R.id.butIFS5:
                setBackDrawable(view, 5, R.id.butIFS1, R.id.butIFS2, R.id.butIFS3, R.id.butIFS4);
                butIFS = "5";
                break;

            // butIP is sent under the key dashboard, and jsonToText restores it from the same key.
            case R.id.butIP1:
                setBackDrawable(view, 1, R.id.butIP2, R.id.butIP3, R.id.butIP4, R.id.butIP5);
                butIP = "1";
                break;
            case R.id.butIP2:
                setBackDrawable(view, 2, R.id.butIP1, R.id.butIP3, R.id.butIP4, R.id.butIP5);
                butIP = "2";
                break;
            case R.id.butIP3:
                setBackDrawable(view, 3, R.id.butIP1, R.id.butIP2, R.id.butIP4, R.id.butIP5);
                butIP = "3";
                break;
            case R.id.butIP4:
                setBackDrawable(view, 4, R.id.butIP1, R.id.butIP2, R.id.butIP3, R.id.butIP5);
                butIP = "4";
                break;
            case R.id.butIP5:
                setBackDrawable(view, 5, R.id.butIP1, R.id.butIP2, R.id.butIP3, R.id.butIP4);
                butIP = "5";
                break;

            // Sent as interior_trims and required.
            case R.id.butIT1:
                setBackDrawable(view, 1, R.id.butIT2, R.id.butIT3, R.id.butIT4, R.id.butIT5);
                butIT = "1";
                break;
            case R.id.butIT2:
                setBackDrawable(view, 2, R.id.butIT1, R.id.butIT3, R.id.butIT4, R.id.butIT5);
                butIT = "2";
                break;
            case R.id.butIT3:
                setBackDrawable(view, 3, R.id.butIT1, R.id.butIT2, R.id.butIT4, R.id.butIT5);
                butIT = "3";
                break;
            case R.id.butIT4:
                setBackDrawable(view, 4, R.id.butIT1, R.id.butIT2, R.id.butIT3, R.id.butIT5);
                butIT = "4";
                break;
            case R.id.butIT5:
                setBackDrawable(view, 5, R.id.butIT1, R.id.butIT2, R.id.butIT3, R.id.butIT4);
                butIT = "5";
                break;

            // Same pattern as butFCVali: the flag only records the tap, and insurance_validity is
            // taken from the button's text.
            case R.id.butInsValidity:
                setBackDrawable(view, 5, 0, 0, 0, 0);
                Util.setDate(view, getActivity());
                butInsValidit = "1";
                break;

            // Three options painted with indices 5, 4 and 1. butInsur is sent as insurance, and
            // ClickNext requires it for vehicle type "1" only.
            case R.id.butInsur1:
                setBackDrawable(view, 5, R.id.butInsur2, R.id.butInsur3, 0, 0);
                butInsur = "1";
                break;
            case R.id.butInsur2:
                setBackDrawable(view, 4, R.id.butInsur1, R.id.butInsur3, 0, 0);
                butInsur = "2";
                break;
            case R.id.butInsur3:
                setBackDrawable(view, 1, R.id.butInsur1, R.id.butInsur2, 0, 0);
                butInsur = "3";
                break;

            // butLALT is sent as lamps_tail and butLLT as lamps_hd; both are required.
            case R.id.butLALT1:
                setBackDrawable(view, 1, R.id.butLALT2, R.id.butLALT3, R.id.butLALT4, R.id.butLALT5);
                butLALT = "1";
                break;
            case R.id.butLALT2:
                setBackDrawable(view, 2, R.id.butLALT1, R.id.butLALT3, R.id.butLALT4, R.id.butLALT5);
                butLALT = "2";
                break;
            case R.id.butLALT3:
                setBackDrawable(view, 3, R.id.butLALT1, R.id.butLALT2, R.id.butLALT4, R.id.butLALT5);
                butLALT = "3";
                break;
            case R.id.butLALT4:
                setBackDrawable(view, 4, R.id.butLALT1, R.id.butLALT2, R.id.butLALT3, R.id.butLALT5);
                butLALT = "4";
                break;
            case R.id.butLALT5:
                setBackDrawable(view, 5, R.id.butLALT1, R.id.butLALT2, R.id.butLALT3, R.id.butLALT4);
                butLALT = "5";
                break;

            // Sibling order here is shuffled, but each id is greyed independently, so all five
            // options stay exclusive.
            case R.id.butLLT1:
                setBackDrawable(view, 1, R.id.butLLT2, R.id.butLLT3, R.id.butLLT4, R.id.butLLT5);
                butLLT = "1";
                break;
            case R.id.butLLT2:
                setBackDrawable(view, 2, R.id.butLLT1, R.id.butLLT3, R.id.butLLT4, R.id.butLLT5);
                butLLT = "2";
                break;
            case R.id.butLLT3:
                setBackDrawable(view, 3, R.id.butLLT2, R.id.butLLT1, R.id.butLLT4, R.id.butLLT5);
                butLLT = "3";
                break;
            case R.id.butLLT4:
                setBackDrawable(view, 4, R.id.butLLT2, R.id.butLLT3, R.id.butLLT1, R.id.butLLT5);
                butLLT = "4";
                break;
            case R.id.butLLT5:
                setBackDrawable(view, 5, R.id.butLLT2, R.id.butLLT3, R.id.butLLT4, R.id.butLLT1);
                butLLT = "5";
                break;

            // Sent as music_system and required.
            case R.id.butMS1:
                setBackDrawable(view, 1, R.id.butMS2, R.id.butMS3, R.id.butMS4, R.id.butMS5);
                butMS = "1";
                break;
            case R.id.butMS2:
                setBackDrawable(view, 2, R.id.butMS1, R.id.butMS3, R.id.butMS4, R.id.butMS5);
                butMS = "2";
                break;
            case R.id.butMS3:
                setBackDrawable(view, 3, R.id.butMS1, R.id.butMS2, R.id.butMS4, R.id.butMS5);
                butMS = "3";
                break;
            case R.id.butMS4:
                setBackDrawable(view, 4, R.id.butMS1, R.id.butMS2, R.id.butMS3, R.id.butMS5);
                butMS = "4";
                break;
            case R.id.butMS5:
                setBackDrawable(view, 5, R.id.butMS1, R.id.butMS2, R.id.butMS3, R.id.butMS4);
                butMS = "5";
                break;

            // Two-option group sent as windshields_glass; ClickNext does not require it.
            case R.id.butNWWL1:
                setBackDrawable(view, 5, R.id.butNWWL2, 0, 0, 0);
                butNWWL = "1";
                break;
            case R.id.butNWWL2:
                setBackDrawable(view, 1, R.id.butNWWL1, 0, 0, 0);
                butNWWL = "2";
                break;

            // Painted with index 1 and, having no siblings, nothing else is greyed. The picker
            // lists "1" to "11". jsonMake sends butNoSeats1's text as no_of_seats, so butNoSeats
            // is only a flag.
            case R.id.butNoSeats1:
                setBackDrawable(view, 1, 0, 0, 0, 0);
                butNoSeats = "1";
                String[] getNoOfSeats = { "1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11"};
                setAlertDialog(view, getActivity(), "No Of Seats", getNoOfSeats);
                break;

            // Sent as power_window; ClickNext does not require it.
            case R.id.butPW1:
                setBackDrawable(view, 1, R.id.butPW2, R.id.butPW3, R.id.butPW4, R.id.butPW5);
                butPW = "1";
                break;
            case R.id.butPW2:
                setBackDrawable(view, 2, R.id.butPW1, R.id.butPW3, R.id.butPW4, R.id.butPW5);
                butPW = "2";
                break;
            case R.id.butPW3:
                setBackDrawable(view, 3, R.id.butPW1, R.id.butPW2, R.id.butPW4, R.id.butPW5);
                butPW = "3";
                break;
            case R.id.butPW4:
                setBackDrawable(view, 4, R.id.butPW1, R.id.butPW2, R.id.butPW3, R.id.butPW5);
                butPW = "4";
                break;
            case R.id.butPW5:
                setBackDrawable(view, 5, R.id.butPW1, R.id.butPW2, R.id.butPW3, R.id.butPW4);
                butPW = "5";
                break;


            // Two-option group sent as paint; not required by ClickNext.
            case R.id.butPaint1:
                setBackDrawable(view, 5, R.id.butPaint2, 0, 0, 0);
                butPaint = "1";
                break;
            case R.id.butPaint2:
                setBackDrawable(view, 1, R.id.butPaint1, 0, 0, 0);
                butPaint = "2";
                break;

            // The paint condition code is kept in strPaintC rather than a but-prefixed field and
            // is sent as paint_cond; not required.
            case R.id.butPaintC1:
                setBackDrawable(view, 1, R.id.butPaintC2, R.id.butPaintC3, R.id.butPaintC4, R.id.butPaintC5);
                strPaintC = "1";
                break;
            case R.id.butPaintC2:
                setBackDrawable(view, 2, R.id.butPaintC1, R.id.butPaintC3, R.id.butPaintC4, R.id.butPaintC5);
                strPaintC = "2";
                break;
            case R.id.butPaintC3:
                setBackDrawable(view, 3, R.id.butPaintC1, R.id.butPaintC2, R.id.butPaintC4, R.id.butPaintC5);
                strPaintC = "3";
                break;
            case R.id.butPaintC4:
                setBackDrawable(view, 4, R.id.butPaintC1, R.id.butPaintC2, R.id.butPaintC3, R.id.butPaintC5);
                strPaintC = "4";
                break;
            case R.id.butPaintC5:
                setBackDrawable(view, 5, R.id.butPaintC1, R.id.butPaintC2, R.id.butPaintC3, R.id.butPaintC4);
                strPaintC = "5";
                break;

            // Four options with indices 5, 4, 3 and 1; the fifth sibling slot is 0 and so is
            // skipped. Sent as rc_status and required.
            case R.id.butRC1:
                setBackDrawable(view, 5, R.id.butRC2, R.id.butRC3, R.id.butRC4, 0);
                butRC = "1";
                break;
            case R.id.butRC2:
                setBackDrawable(view, 4, R.id.butRC1, R.id.butRC3, R.id.butRC4, 0);
                butRC = "2";
                break;
            case R.id.butRC3:
                setBackDrawable(view, 3, R.id.butRC1, R.id.butRC2, R.id.butRC4, 0);
                butRC = "3";
                break;
            case R.id.butRC4:
                setBackDrawable(view, 1, R.id.butRC1, R.id.butRC2, R.id.butRC3, 0);
                butRC = "4";
                break;

            case R.id.butRFSV1:
                setBackDrawable(view, 1, R.id.butRFSV2, R.id.butRFSV3, R.id.butRFSV4, R.id.butRFSV5);
                butRFSV = "1";
                break;
            case R.id.butRFSV2:
                setBackDrawable(view, 2, R.id.butRFSV1, R.id.butRFSV3, R.id.butRFSV4, R.id.butRFSV5);
                butRFSV = "2";
                break;
            case R.id.butRFSV3:
                setBackDrawable(view, 3, R.id.butRFSV1, R.id.butRFSV2, R.id.butRFSV4, R.id.butRFSV5);
                butRFSV = "3";
                break;
            case R.id.butRFSV4:
                setBackDrawable(view, 4, R.id.butRFSV1, R.id.butRFSV2, R.id.butRFSV3, R.id.butRFSV5);
                butRFSV = "4";
                break;
            case R.id.butRFSV5:
                setBackDrawable(view, 5, R.id.butRFSV1, R.id.butRFSV2, R.id.butRFSV3, R.id.butRFSV4);
                butRFSV = "5";
                break;

            case R.id.butRMY1:
                setBackDrawable(view, 1, R.id.butRMY2, R.id.butRMY3, R.id.butRMY4, R.id.butRMY5);
                butRMY = "1";
                break;
            case R.id.butRMY2:
                setBackDrawable(view, 2, R.id.butRMY1, R.id.butRMY3, R.id.butRMY4, R.id.butRMY5);
                butRMY = "2";
                break;
            case R.id.butRMY3:
                setBackDrawable(view, 3, R.id.butRMY1, R.id.butRMY2, R.id.butRMY4, R.id.butRMY5);
                butRMY = "3";
                break;
            case R.id.butRMY4:
                setBackDrawable(view, 4, R.id.butRMY1, R.id.butRMY2, R.id.butRMY3, R.id.butRMY5);
                butRMY = "4";
                break;
            case R.id.butRMY5:
                setBackDrawable(view, 5, R.id.butRMY1, R.id.butRMY2, R.id.butRMY3, R.id.butRMY4);
                butRMY = "5";
                break;

            case R.id.butRPA1:
                setBackDrawable(view, 5, R.id.butRPA2, 0, 0, 0);
                butRPA = "1";
                break;
            case R.id.butRPA2:
                setBackDrawable(view, 1, R.id.butRPA1, 0, 0, 0);
                butRPA = "2";
                break;

            // Sent as suspension and required.
            case R.id.butSFR1:
                setBackDrawable(view, 1, R.id.butSFR2, R.id.butSFR3, R.id.butSFR4, R.id.butSFR5);
                butSFR = "1";
                break;
            case R.id.butSFR2:
                setBackDrawable(view, 2, R.id.butSFR1, R.id.butSFR3, R.id.butSFR4, R.id.butSFR5);
                butSFR = "2";
                break;
            case R.id.butSFR3:
                setBackDrawable(view, 3, R.id.butSFR1, R.id.butSFR2, R.id.butSFR4, R.id.butSFR5);
                butSFR = "3";
                break;
            case R.id.butSFR4:
                setBackDrawable(view, 4, R.id.butSFR1, R.id.butSFR2, R.id.butSFR3, R.id.butSFR5);
                butSFR = "4";
                break;
            case R.id.butSFR5:
                setBackDrawable(view, 5, R.id.butSFR1, R.id.butSFR2, R.id.butSFR3, R.id.butSFR4);
                butSFR = "5";
                break;

            // Sent as seats and required.
            case R.id.butSeat1:
                setBackDrawable(view, 1, R.id.butSeat2, R.id.butSeat3, R.id.butSeat4, R.id.butSeat5);
                butSeat = "1";
                break;
            case R.id.butSeat2:
                setBackDrawable(view, 2, R.id.butSeat1, R.id.butSeat3, R.id.butSeat4, R.id.butSeat5);
                butSeat = "2";
                break;
            case R.id.butSeat3:
                setBackDrawable(view, 3, R.id.butSeat1, R.id.butSeat2, R.id.butSeat4, R.id.butSeat5);
                butSeat = "3";
                break;
            case R.id.butSeat4:
                setBackDrawable(view, 4, R.id.butSeat1, R.id.butSeat2, R.id.butSeat3, R.id.butSeat5);
                butSeat = "4";
                break;
            case R.id.butSeat5:
                setBackDrawable(view, 5, R.id.butSeat1, R.id.butSeat2, R.id.butSeat3, R.id.butSeat4);
                butSeat = "5";
                break;

            case R.id.butStarter1:
                setBackDrawable(view, 5, R.id.butStarter2, R.id.butStarter3, 0, 0);
                butStarter = "1";
                break;
            case R.id.butStarter2:
                setBackDrawable(view, 2, R.id.butStarter1, R.id.butStarter3, 0, 0);
                butStarter = "2";
                break;
            case R.id.butStarter3:
                setBackDrawable(view, 3, R.id.butStarter1, R.id.butStarter2, 0, 0);
                butStarter = "3";
                break;

            // Each steering case lists the other four ids, mixing butSteeringOIC and butSteering
            // names, so all five options stay exclusive; the code goes out as steering.
            case R.id.butSteering3:
                setBackDrawable(view, 3, R.id.butSteeringOIC1, R.id.butSteeringOIC2, R.id.butSteering4, R.id.butSteering5);
                butSteering = "3";
                break;
            case R.id.butSteering4:
                setBackDrawable(view, 4, R.id.butSteeringOIC1, R.id.butSteeringOIC2, R.id.butSteering3, R.id.butSteering5);
                butSteering = "4";
                break;
            case R.id.butSteering5:
                setBackDrawable(view, 5, R.id.butSteeringOIC1, R.id.butSteeringOIC2, R.id.butSteering3, R.id.butSteering4);
                butSteering = "5";
                break;
            case R.id.butSteeringOIC1:
                setBackDrawable(view, 1, R.id.butSteeringOIC2, R.id.butSteering3, R.id.butSteering4, R.id.butSteering5);
                butSteering = "1";
                break;
            case R.id.butSteeringOIC2:
                setBackDrawable(view, 2, R.id.butSteeringOIC1, R.id.butSteering3, R.id.butSteering4, R.id.butSteering5);
                butSteering = "2";
                break;

            // Sent as avg_tyre_life. ClickNext does not require it, and its row may be hidden by
            // the company check in initView.
            case R.id.butTC1:
                setBackDrawable(view, 1, R.id.butTC2, R.id.butTC3, R.id.butTC4, R.id.butTC5);
                butTC = "1";
                break;
            case R.id.butTC2:
                setBackDrawable(view, 2, R.id.butTC1, R.id.butTC3, R.id.butTC4, R.id.butTC5);
                butTC = "2";
                break;
            case R.id.butTC3:
                setBackDrawable(view, 3, R.id.butTC1, R.id.butTC2, R.id.butTC4, R.id.butTC5);
                butTC = "3";
                break;
            case R.id.butTC4:
                setBackDrawable(view, 4, R.id.butTC1, R.id.butTC2, R.id.butTC3, R.id.butTC5);
                butTC = "4";
                break;
            case R.id.butTC5:
                setBackDrawable(view, 5, R.id.butTC1, R.id.butTC2, R.id.butTC3, R.id.butTC4);
                butTC = "5";
                break;

            // Sent as trans_function. ClickNext asks for it only after butTR is "1", and not when
            // butTransC is "3".
            case R.id.butTF1:
                setBackDrawable(view, 1, R.id.butTF2, R.id.butTF3, R.id.butTF4, R.id.butTF5);
                butTF = "1";
                break;
            case R.id.butTF2:
                setBackDrawable(view, 2, R.id.butTF1, R.id.butTF3, R.id.butTF4, R.id.butTF5);
                butTF = "2";
                break;
            case R.id.butTF3:
                setBackDrawable(view, 3, R.id.butTF1, R.id.butTF2, R.id.butTF4, R.id.butTF5);
                butTF = "3";
                break;
            case R.id.butTF4:
                setBackDrawable(view, 4, R.id.butTF1, R.id.butTF2, R.id.butTF3, R.id.butTF5);
                butTF = "4";
                break;
            case R.id.butTF5:
                setBackDrawable(view, 5, R.id.butTF1, R.id.butTF2, R.id.butTF3, R.id.butTF4);
                butTF = "5";
                break;

            case R.id.butTNV1:
                setBackDrawable(view, 1, R.id.butTNV2, R.id.butTNV3, R.id.butTNV4, R.id.butTNV5);
                butTNV = "1";
                break;
            case R.id.butTNV2:
                setBackDrawable(view, 2, R.id.butTNV1, R.id.butTNV3, R.id.butTNV4, R.id.butTNV5);
                butTNV = "2";
                break;
            case R.id.butTNV3:
                setBackDrawable(view, 3, R.id.butTNV1, R.id.butTNV2, R.id.butTNV4, R.id.butTNV5);
                butTNV = "3";
                break;
            case R.id.butTNV4:
                setBackDrawable(view, 4, R.id.butTNV1, R.id.butTNV2, R.id.butTNV3, R.id.butTNV5);
                butTNV = "4";
                break;
            case R.id.butTNV5:
                setBackDrawable(view, 5, R.id.butTNV1, R.id.butTNV2, R.id.butTNV3, R.id.butTNV4);
                butTNV = "5";
                break;

            case R.id.butTP1:
                setBackDrawable(view, 5, R.id.butTP2, 0, 0, 0);
                butTP = "1";
                break;
            case R.id.butTP2:
                setBackDrawable(view, 1, R.id.butTP1, 0, 0, 0);
                butTP = "2";
                break;

            // butTR option 1 may reveal both function rows and option 2 hides them; see
            // setFunctionsVisibility(int).
            case R.id.butTR1:
                setBackDrawable(view, 5, R.id.butTR2, 0, 0, 0);
                // Called before butTR is assigned. This overload reads butEC and butTransC but not
                // butTR, so the order does not affect the result.
                setFunctionsVisibility(5);
                butTR = "1";
                break;
            case R.id.butTR2:
                setBackDrawable(view, 1, R.id.butTR1, 0, 0, 0);
                setFunctionsVisibility(1);
                butTR = "2";
                break;

            case R.id.butTTNV1:
                setBackDrawable(view, 1, R.id.butTTNV2, R.id.butTTNV3, R.id.butTTNV4, R.id.butTTNV5);
                butTTNV = "1";
                break;
            case R.id.butTTNV2:
                setBackDrawable(view, 2, R.id.butTTNV1, R.id.butTTNV3, R.id.butTTNV4, R.id.butTTNV5);
                butTTNV = "2";
                break;
            case R.id.butTTNV3:
                setBackDrawable(view, 3, R.id.butTTNV1, R.id.butTTNV2, R.id.butTTNV4, R.id.butTTNV5);
                butTTNV = "3";
                break;
            case R.id.butTTNV4:
                setBackDrawable(view, 4, R.id.butTTNV1, R.id.butTTNV2, R.id.butTTNV3, R.id.butTTNV5);
                butTTNV = "4";
                break;
            case R.id.butTTNV5:
                setBackDrawable(view, 5, R.id.butTTNV1, R.id.butTTNV2, R.id.butTTNV3, R.id.butTTNV4);
                butTTNV = "5";
                break;

            // Same single-button pattern; tax_validity is read from the button's text.
            case R.id.butTaxVali:
                setBackDrawable(view, 5, 0, 0, 0, 0);
                Util.setDate(view, getActivity());
                butTaxVal = "1";
                break;

            // Three options with indices 5, 2 and 3. Option 3 passes 1 and hides the trans
            // function row; the others show it when butTR is "1". The two-argument overload reads
            // only butTR, so assigning butTransC afterwards changes nothing.
            case R.id.butTransC1:
                setBackDrawable(view, 5, R.id.butTransC2, R.id.butTransC3, 0, 0);
                setFunctionsVisibility(5, "Trans");
                butTransC = "1";
                break;
            case R.id.butTransC2:
                setBackDrawable(view, 2, R.id.butTransC1, R.id.butTransC3, 0, 0);
                setFunctionsVisibility(2, "Trans");
                butTransC = "2";
                break;
            case R.id.butTransC3:
                setBackDrawable(view, 3, R.id.butTransC1, R.id.butTransC2, 0, 0);
                setFunctionsVisibility(1, "Trans");
                butTransC = "3";
                break;

            // Same single-button pattern. jsonMake sends butVLS1's text as vehi_last_service, and
            // ClickNext requires the butVLS flag for vehicle type "1".
            case R.id.butVLS1:
                setBackDrawable(view, 5, 0, 0, 0, 0);
                Util.setDate(view, getActivity());
                butVLS = "1";
                break;

            // Sent as windshields_glass_cond and required by ClickNext.
            case R.id.butWWL1:
                setBackDrawable(view, 1, R.id.butWWL2, R.id.butWWL3, R.id.butWWL4, R.id.butWWL5);
                butWWL = "1";
                break;
            case R.id.butWWL2:
                setBackDrawable(view, 2, R.id.butWWL1, R.id.butWWL3, R.id.butWWL4, R.id.butWWL5);
                butWWL = "2";
                break;
            case R.id.butWWL3:
                setBackDrawable(view, 3, R.id.butWWL1, R.id.butWWL2, R.id.butWWL4, R.id.butWWL5);
                butWWL = "3";
                break;
            case R.id.butWWL4:
                setBackDrawable(view, 4, R.id.butWWL1, R.id.butWWL2, R.id.butWWL3, R.id.butWWL5);
                butWWL = "4";
                break;
            case R.id.butWWL5:
                setBackDrawable(view, 5, R.id.butWWL1, R.id.butWWL2, R.id.butWWL3, R.id.butWWL4);
                butWWL = "5";
                break;

            // Sent as ac_blower and required.
            case R.id.butACB1:
                setBackDrawable(view, 1, R.id.butACB2, R.id.butACB3, R.id.butACB4, R.id.butACB5);
                butACB = "1";
                break;
            case R.id.butACB2:
                setBackDrawable(view, 2, R.id.butACB1, R.id.butACB3, R.id.butACB4, R.id.butACB5);
                butACB = "2";
                break;
            case R.id.butACB3:
                setBackDrawable(view, 3, R.id.butACB1, R.id.butACB2, R.id.butACB4, R.id.butACB5);
                butACB = "3";
                break;
            case R.id.butACB4:
                setBackDrawable(view, 4, R.id.butACB1, R.id.butACB2, R.id.butACB3, R.id.butACB5);
                butACB = "4";
                break;
            case R.id.butACB5:
                setBackDrawable(view, 5, R.id.butACB1, R.id.butACB2, R.id.butACB3, R.id.butACB4);
                butACB = "5";
                break;

            // Two-option group sent as alloy_wheels and required.
            case R.id.butAW1:
                setBackDrawable(view, 5, R.id.butAW2, 0, 0, 0);
                butAW = "1";
                break;
            case R.id.butAW2:
                setBackDrawable(view, 1, R.id.butAW1, 0, 0, 0);
                butAW = "2";
                break;

            // Two-option group sent as airbags and required.
            case R.id.butAir1:
                setBackDrawable(view, 5, R.id.butAir2, 0, 0, 0);
                butAir = "1";
                break;
            case R.id.butAir2:
                setBackDrawable(view, 1, R.id.butAir1, 0, 0, 0);
                butAir = "2";
                break;

            case R.id.butAltern1:
                setBackDrawable(view, 5, R.id.butAltern2, R.id.butAltern3, 0, 0);
                butAltern = "1";
                break;
            case R.id.butAltern2:
                setBackDrawable(view, 2, R.id.butAltern1, R.id.butAltern3, 0, 0);
                butAltern = "2";
                break;
            case R.id.butAltern3:
                setBackDrawable(view, 3, R.id.butAltern1, R.id.butAltern2, 0, 0);
                butAltern = "3";
                break;

            // Sent as body_lh and required.
            case R.id.butBLH1:
                setBackDrawable(view, 1, R.id.butBLH2, R.id.butBLH3, R.id.butBLH4, R.id.butBLH5);
                butBLH = "1";
                break;
            case R.id.butBLH2:
                setBackDrawable(view, 2, R.id.butBLH1, R.id.butBLH3, R.id.butBLH4, R.id.butBLH5);
                butBLH = "2";
                break;
            case R.id.butBLH3:
                setBackDrawable(view, 3, R.id.butBLH1, R.id.butBLH2, R.id.butBLH4, R.id.butBLH5);
                butBLH = "3";
                break;
            case R.id.butBLH4:
                setBackDrawable(view, 4, R.id.butBLH1, R.id.butBLH2, R.id.butBLH3, R.id.butBLH5);
                butBLH = "4";
                break;
            case R.id.butBLH5:
                setBackDrawable(view, 5, R.id.butBLH1, R.id.butBLH2, R.id.butBLH3, R.id.butBLH4);
                butBLH = "5";
                break;

            // Sent as body_rear and required.
            case R.id.butBRear1:
                setBackDrawable(view, 1, R.id.butBRear2, R.id.butBRear3, R.id.butBRear4, R.id.butBRear5);
                butBRear = "1";
                break;
            case R.id.butBRear2:
                setBackDrawable(view, 2, R.id.butBRear1, R.id.butBRear3, R.id.butBRear4, R.id.butBRear5);
                butBRear = "2";
                break;
            case R.id.butBRear3:
                setBackDrawable(view, 3, R.id.butBRear1, R.id.butBRear2, R.id.butBRear4, R.id.butBRear5);
                butBRear = "3";
                break;
            case R.id.butBRear4:
                setBackDrawable(view, 4, R.id.butBRear1, R.id.butBRear2, R.id.butBRear3, R.id.butBRear5);
                butBRear = "4";
                break;
            case R.id.butBRear5:
                setBackDrawable(view, 5, R.id.butBRear1, R.id.butBRear2, R.id.butBRear3, R.id.butBRear4);
                butBRear = "5";
                break;

        }
    }

    /**
     * Asks for the collected buyer fee in a modal dialog with one numeric field. The field starts
     * with the last amount, or "0" when none is stored. OK stores the trimmed text in
     * butBFeeAmount, and an empty entry is stored as "0".
     */
    public void CashPopup() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle("Buyer Fees");
        builder.setMessage("Collected Amount");
        final EditText input = new EditText(getContext());
        // TYPE_CLASS_NUMBER brings up a numeric keyboard; the entry is still kept as a string and
        // never parsed here.
        input.setInputType(InputType.TYPE_CLASS_NUMBER);

        if(!butBFeeAmount.equals("")){
            input.setText(butBFeeAmount);
        }else {
            input.setText("0");
        }
        builder.setView(input);
        // With cancel disabled, back presses and taps outside do not close the dialog, which
        // leaves OK as its only button to close it.
        builder.setCancelable(false);
        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                String s=input.getEditableText().toString().trim();
                butBFeeAmount=s;
                if(s.equals("")){
                    butBFeeAmount="0";
                }
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    /**
     * Checks the form before sending. First, a fixed list of answers must all be non-empty. Then
     * come the bank text when butHypo is "1", and, for vehicle type "1" only, the
     * butTR/butVLS/butInsur trio, the function ratings after a butTR of "1" and the buyer fee when
     * the fee type is "1". Each failure shows an alert and sends nothing; success calls
     * startWebCall.
     */
    public void ClickNext(){
        // Required answers. butTC, butRFSV, butPW, butRMY, butTP, butNWWL, butPaint, strPaintC,
        // butEF, butTF and the single-button flags are not part of this test; some are checked
        // further down.
        if(!butBF.equals("")&&!butBR.equals("")&&!butBRear.equals("")&&!butBLH.equals("")&&!butCVF.equals("")&&
                !butBUFR.equals("")&&!butBFR.equals("")&&!butLALT.equals("")&&!butLLT.equals("")&&!butSeat.equals("")&&
                !butSteering.equals("")&&!butIP.equals("")&&!butIT.equals("")&&!butABS.equals("")&&!butAir.equals("")&&
                !butRPA.equals("")&&!butAW.equals("")&&!butESP.equals("")&&!butCC.equals("")&&!butIFS.equals("")&&
                !butBattery.equals("")&&!butStarter.equals("")&&!butAltern.equals("")&&!butSFR.equals("")&&!butHTL.equals("")&&
                !butMS.equals("")&&!butCVC.equals("")&&!Heater.equals("")&&!butACB.equals("")&&!butEC.equals("")&&!butTransC.equals("")&&
                !butAASC.equals("")&&!butIP.equals("")&&!butWWL.equals("")&&!butRC.equals("")&&!Cooling.equals("")&& !butBrakes.equals("")&&
                !butHypo.equals("")&&!butHTL.equals("")) {

            // A butHypo of "1" makes the bank mandatory, judged by butHPABANK's text. The early
            // return skips the request.
            if(butHypo.equals("1")){
                if(butHPABANK.getText().toString().equals("")){
                    Util.alertMessage(getActivity(),"Please enter all fields");
                    return;
                }
            }
            // For "2" the bank text is blanked before jsonMake reads it, so a bank picked or
            // restored earlier is not sent.
            if(butHypo.equals("2")){
                butHPABANK.setText("");
            }

            // Only vehicle type "1" gets the further checks. Every other type goes straight to
            // startWebCall at the bottom, without the buyer fee check.
            if (strVehiType.equals("1")) {
                // These three fields are required. If any of them is empty, the else branch
                // further down shows an alert and sends nothing.
                if (!butTR.equals("") && !butVLS.equals("") && !butInsur.equals("")){
                    // A butTR of "1" makes the function ratings butEF and butTF relevant; any
                    // other non-empty value skips them.
                    if (butTR.equals("1")) {

                        if (!butEF.equals("") && !butTF.equals("")) {
                            try {
                                // When the fee row is shown (fee type "1") a fee option must be
                                // picked. Only butBFee is tested here, not butBFeeAmount.
                                if(strFee_Type.equals("1")){
                                    if(!butBFee.equals("")){
                                        startWebCall();
                                    }else {
                                        Util.alertMessage(getActivity(),"Please Select Buyer Fee fields");
                                    }
                                }else {
                                    startWebCall();
                                }

                            } catch (Exception e) {
                                // Exceptions reaching this point are only logged, and the user
                                // sees no alert for them.
                                Log.i(TAG, "ClickNext: " + e.getMessage());
                            }
                        } else {
                            // A missing function rating only counts when its condition is not "3"
                            boolean engineMissing = !butEC.equals("3") && butEF.equals("");
                            boolean transMissing = !butTransC.equals("3") && butTF.equals("");

                            // Example: butEC "3", butEF "", butTransC "1", butTF "4".
                            // engineMissing is false because the engine condition is "3", and
                            // transMissing is false because butTF is set, so the request goes
                            // ahead. With butTransC "2" and butTF "" instead, transMissing is true
                            // and the alert below appears.
                            if (!engineMissing && !transMissing) {
                                if(strFee_Type.equals("1")){
                                    if(!butBFee.equals("")){
                                        startWebCall();
                                    }else {
                                        Util.alertMessage(getActivity(),"Please Select Buyer Fee fields");
                                    }
                                }else {
                                    startWebCall();
                                }
                            } else {
                                Util.alertMessage(getActivity(), "Please Select all fields");
                            }
                        }

                    } else {
                        // Reached with butTR "2" or any other non-empty value but "1". Only the
                        // buyer fee rule still applies.
                        if(strFee_Type.equals("1")){
                            if(!butBFee.equals("")){
                                startWebCall();
                            }else {
                                Util.alertMessage(getActivity(),"Please Select Buyer Fee fields");
                            }
                        }else {
                            startWebCall();
                        }


                    }

                } else {
                    Util.alertMessage(getActivity(), "Please Select all fields");

                }

            } else {
                startWebCall();

            }
        }else {
            // Failure path. Every answer is logged under a label close to its JSON key. Then the
            // first button of each empty group gets a red hint colour, and the generic alert
            // follows.
            Log.e(TAG, "body_front" + butBF);
             Log.e(TAG,"body_rh"+butBR);
             Log.e(TAG,"body_rear"+butBRear);
             Log.e(TAG,"body_lh"+butBLH);
             Log.e(TAG,"chassis_n_frame"+ butCVF);
             Log.e(TAG,"bumper_front"+ butBUFR);
             Log.e(TAG,"bumper_rear"+ butBFR);
             Log.e(TAG,"lamps"+ butLALT);
                Log.e(TAG,"lamps_hd"+ butLLT);
             Log.e(TAG,"tyre_condition"+ butTC);
                Log.e(TAG,"seats"+ butSeat);
                Log.e(TAG,"roof_sun_visor"+ butRFSV);
                Log.e(TAG,"steering"+ butSteering);
                 Log.e(TAG,"instrument_panel"+ butIP);
              Log.e(TAG,"interior_trims"+butIT);
             Log.e(TAG,"abs"+ butABS);
               Log.e(TAG,"airbags"+ butAir);
                Log.e(TAG,"reverse_park_assist"+ butRPA);
                Log.e(TAG,"alloy_wheels"+ butAW);
                Log.e(TAG,"esp"+ butESP);
            Log.e(TAG,"cruise_control"+ butCC);
                 Log.e(TAG,"engine_function"+ butEF);
                 Log.e(TAG,"trans_function"+ butTF);
                 Log.e(TAG,"ignition_n_fuel_system"+ butIFS);
                 Log.e(TAG,"battery"+ butBattery);
                 Log.e(TAG,"starter"+ butStarter);
                Log.e(TAG,"alternator"+ butAltern);
                 Log.e(TAG,"suspension"+ butSFR);
                Log.e(TAG,"power_window"+ butPW);
                Log.e(TAG,"head_n_tail_lamp"+ butHTL);
                Log.e(TAG,"music_system"+ butMS);
              Log.e(TAG,"reg_month_n_year"+ butRMY);
            Log.e(TAG,"insurance"+ butInsur);
                 Log.e(TAG,"tax_status"+ butTP);
                 Log.e(TAG,"current_vehi_condition"+ butCVC);
                 Log.e(TAG,"market_value1"+"");
                 Log.e(TAG,"vehi_last_service"+ butVLS);
                 Log.e(TAG,"heater"+ Heater);
                Log.e(TAG,"ac_blower"+ butACB);
               Log.e(TAG,"engine_condition"+ butEC);
                 Log.e(TAG,"trans_condition"+ butTransC);
                 Log.e(TAG,"test_ride"+ butTR);
                Log.e(TAG,"audio_seat_covers"+ butAASC);
                Log.e(TAG,"cockpit"+ butIP);
               Log.e(TAG,"glase_gasket"+ butWWL);
                Log.e(TAG,"rc_status"+ butRC);
                 Log.e(TAG,"cooling"+ Cooling);
                Log.e(TAG,"hl_tl"+ butHTL);
            String str = "";
            if (butBF.equals("")) {
                str = str + " ,";
                butBF1.setHintTextColor(Color.parseColor("#FF0000"));
            }
            if (butBR.equals("")) {
                str = str + " ,";
                butBR1.setHintTextColor(Color.parseColor("#FF0000"));
            }
            if (butBRear.equals("")) {
                str = str + " ,";
                butBRear1.setHintTextColor(Color.parseColor("#FF0000"));
            }
            if (butBLH.equals("")) {
                str = str + " ,";
                butBLH1.setHintTextColor(Color.parseColor("#FF0000"));
            }
            if (butCVF.equals("")) {
                str = str + " ,";
                butCVF1.setHintTextColor(Color.parseColor("#FF0000"));
            }
            if (butBUFR.equals("")) {
                str = str + " ,";
                butBUFR1.setHintTextColor(Color.parseColor("#FF0000"));
            }
            if (butBFR.equals("")) {
                str = str + " ,";
                butBFR1.setHintTextColor(Color.parseColor("#FF0000"));
            }
            if (butLALT.equals("")) {
                str = str + " ,";
                butLALT1.setHintTextColor(Color.parseColor("#FF0000"));
            }
            if (butLLT.equals("")) {
                str = str + " ,";
                butLLT1.setHintTextColor(Color.parseColor("#FF0000"));
            }
            // butTC is not part of the required test above, so its hint only turns red here when
            // this branch runs because some other group is empty.
            if (butTC.equals("")) {
                str = str + " ,";
                butTC1.setHintTextColor(Color.parseColor("#FF0000"));
            }
            if (butSeat.equals("")) {
                str = str + " ,";
                butSeat1.setHintTextColor(Color.parseColor("#FF0000"));
            }

            if (butSteering.equals("")) {
                str = str + " ,";
                butSteering1.setHintTextColor(Color.parseColor("#FF0000"));
            }

            if (butIP.equals("")) {
                str = str + " ,";
                butIP1.setHintTextColor(Color.parseColor("#FF0000"));
            }

            if (butIT.equals("")) {
                str = str + " ,";
                butIT1.setHintTextColor(Color.parseColor("#FF0000"));
            }

            if (butABS.equals("")) {
                str = str + " ,";
                butABS1.setHintTextColor(Color.parseColor("#FF0000"));
            }

            if (butAir.equals("")) {
                str = str + " ,";
                butAir1.setHintTextColor(Color.parseColor("#FF0000"));
            }

            if (butRPA.equals("")) {
                str = str + " ,";
                butRPA1.setHintTextColor(Color.parseColor("#FF0000"));
            }

            if (butAW.equals("")) {
                str = str + " ,";
                butAW1.setHintTextColor(Color.parseColor("#FF0000"));
            }
            if (butESP.equals("")) {
                str = str + " ,";
                butESP1.setHintTextColor(Color.parseColor("#FF0000"));
            }

            if (butCC.equals("")) {
                str = str + " ,";
                butCC1.setHintTextColor(Color.parseColor("#FF0000"));
            }

            if (butIFS.equals("")) {
                str = str + " ,";
                butIFS1.setHintTextColor(Color.parseColor("#FF0000"));
            }

            if (butBattery.equals("")) {
                str = str + " ,";
                butBattery1.setHintTextColor(Color.parseColor("#FF0000"));
            }

            if (butStarter.equals("")) {
                str = str + " ,";
                butStarter1.setHintTextColor(Color.parseColor("#FF0000"));
            }

            if (butAltern.equals("")) {
                str = str + " ,";
                butAltern1.setHintTextColor(Color.parseColor("#FF0000"));
            }

            if (butSFR.equals("")) {
                str = str + " ,";
                butSFR1.setHintTextColor(Color.parseColor("#FF0000"));
            }
            if (butHTL.equals("")) {
                str = str + " ,";
                butHTL1.setHintTextColor(Color.parseColor("#FF0000"));
            }

            if (butMS.equals("")) {
                str = str + " ,";
                butMS1.setHintTextColor(Color.parseColor("#FF0000"));
            }

            if (butCVC.equals("")) {
                str = str + " ,";
                butCVC1.setHintTextColor(Color.parseColor("#FF0000"));
            }
            if (Heater.equals("")) {
                str = str + " ,";
                Heater1.setHintTextColor(Color.parseColor("#FF0000"));
            }

            if (butACB.equals("")) {
                str = str + " ,";
                butACB1.setHintTextColor(Color.parseColor("#FF0000"));
            }
            if (butEC.equals("")) {
                str = str + " ,";
                butEC1.setHintTextColor(Color.parseColor("#FF0000"));
            }

            if (butTransC.equals("")) {
                str = str + " ,";
                butTransC1.setHintTextColor(Color.parseColor("#FF0000"));
            }

            if (butAASC.equals("")) {
                str = str + " ,";
                butAASC1.setHintTextColor(Color.parseColor("#FF0000"));
            }

            if (butIP.equals("")) {
                str = str + " ,";
                butIP1.setHintTextColor(Color.parseColor("#FF0000"));
            }

            if (butWWL.equals("")) {
                str = str + " ,";
                butWWL1.setHintTextColor(Color.parseColor("#FF0000"));
            }

            if (butRC.equals("")) {
                str = str + " ,";
                butRC1.setHintTextColor(Color.parseColor("#FF0000"));
            }
            if (Cooling.equals("")) {
                str = str + " ,";
                Cooling1.setHintTextColor(Color.parseColor("#FF0000"));
            }

            if (butHTL.equals("")) {
                str = str + " ,";
                butHTL1.setHintTextColor(Color.parseColor("#FF0000"));
            }

            // The alert text is generic, so the red hints are the only sign of which groups are
            // still empty.
            Util.alertMessage(getActivity(), "Please Select all fields");

        }
    }


    /**
     * Builds the step's request body: token, a fixed category and the lead id, then every answer
     * under its server key. Rated groups send their code string, while dates, seat count, bank and
     * tyre count are read from widget text at call time. jsonToText reads the answers back from
     * the same key names, so renaming a key here needs the same change there.
     */
    public JSONObject jsonMake() {
        JSONObject postData = new JSONObject();
        try {
            postData.put("access_token", Util.getstringvaluefromkey(getActivity(), "accessToken"));
            // The category value is sent under vehi_category here but under vehicle_cat in
            // jsonMakeforFields.
            postData.put("vehi_category", "3");
            postData.put("lead_id", Mainscreen.strLeadId);
            postData.put("body_front", butBF);
            postData.put("body_rh", butBR);
            postData.put("body_rear", butBRear);
            postData.put("body_lh", butBLH);
            postData.put("chassis_n_frame", butCVF);
            // The bumper and lamp keys are paired as bumper_front with butBUFR, bumper_rear with
            // butBFR, lamps_tail with butLALT and lamps_hd with butLLT; jsonToText restores with
            // the same pairing.
            postData.put("bumper_front", butBUFR);
            postData.put("bumper_rear", butBFR);
            postData.put("lamps_tail", butLALT);
            postData.put("lamps_hd", butLLT);
            postData.put("seats", butSeat);
            postData.put("steering", butSteering);
            postData.put("interior_trims", butIT);
            postData.put("abs", butABS);
            postData.put("airbags", butAir);
            postData.put("reverse_park_assist", butRPA);
            postData.put("alloy_wheels", butAW);
            postData.put("esp", butESP);
            postData.put("cruise_control", butCC);
            postData.put("engine_function", butEF);
            postData.put("trans_function", butTF);
            postData.put("ignition_n_fuel_system", butIFS);
            postData.put("battery", butBattery);
            postData.put("starter", butStarter);

            postData.put("alternator", butAltern);
            postData.put("suspension", butSFR);
            postData.put("power_window", butPW);
            postData.put("head_n_tail_lamp", butHTL);
            postData.put("music_system", butMS);
            postData.put("insurance", butInsur);
            postData.put("current_vehi_condition", butCVC);
            // The last-service value is the button's text; butVLS only says whether it was set.
            postData.put("vehi_last_service", butVLS1.getText().toString());
            postData.put("heater", Heater);
            postData.put("ac_blower", butACB);
            postData.put("engine_condition", butEC);
            postData.put("trans_condition", butTransC);
            postData.put("test_ride", butTR);
            postData.put("audio_seat_covers", butAASC);
            // butIP goes out as dashboard, the key jsonToText restores it from.
            postData.put("dashboard", butIP);
            postData.put("rc_status", butRC);
            postData.put("cooling", Cooling);

            postData.put("windshields_glass", butNWWL);
            postData.put("windshields_glass_cond", butWWL);
            postData.put("paint", butPaint);
            postData.put("paint_cond", strPaintC);
            // The tyre count is sent as typed, possibly empty, since nothing checks etNOTyre.
            postData.put("no_of_tyres", etNOTyre.getText().toString());
            postData.put("avg_tyre_life", butTC);
            postData.put("no_of_seats", butNoSeats1.getText().toString());
            postData.put("brakes", butBrakes);
            postData.put("insurance_validity", butInsValidity.getText().toString());
            postData.put("tax_validity", butTaxVali.getText().toString());
            // hpa carries butHypo's code and hpa_bank the button text, which is blank for "2"
            // because ClickNext clears it.
            postData.put("hpa", butHypo);
            postData.put("hpa_bank", butHPABANK.getText().toString());
            postData.put("fc_validity", butFCVali.getText().toString());
            // Fee keys appear only for fee type "1". buyer_fees_amount is added only when an
            // amount was captured, so fee option 2, which clears it, sends buyer_fees_r_n alone.
            if(strFee_Type.equals("1")){
                postData.put("buyer_fees_r_n", butBFee);
                if(!butBFeeAmount.equals("")){
                    postData.put("buyer_fees_amount", butBFeeAmount);
                }
            }
        } catch (JSONException e) {
            // A JSONException is printed, and the object built so far is still returned to
            // startWebCall.
            e.printStackTrace();
        }
        return postData;
    }

    /**
     * Sets the two function rows after a butTR tap. Vehicle type "2" and index 1 (butTR option 2)
     * hide both. Any other index shows the engine row unless butEC is "3" and the trans row unless
     * butTransC is "3". Example: butTR option 1 with butEC "3" and butTransC "1" leaves the engine
     * row as it was and shows the trans row.
     */
    public void setFunctionsVisibility(int index) {
        if(strVehiType.equals("2")){
            tvFunction4WRL.setVisibility(View.GONE);
            llFunction4WRL.setVisibility(View.GONE);
            tvTransFunction4WRL.setVisibility(View.GONE);
            llTransFunction4WRL.setVisibility(View.GONE);
        }else if(index == 1){
            // Index 1 hides both rows whatever butEC and butTransC hold.
            tvFunction4WRL.setVisibility(View.GONE);
            llFunction4WRL.setVisibility(View.GONE);
            tvTransFunction4WRL.setVisibility(View.GONE);
            llTransFunction4WRL.setVisibility(View.GONE);
        }else {
            // A butEC of "3" leaves the row untouched rather than hiding it; the butEC option 3
            // tap has already hidden it through the two-argument form.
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

    /**
     * Two-argument form used by the butEC and butTransC taps; m picks the row, "Eng" or "Trans".
     * Index 1 hides that row. Any other index shows it only when butTR is "1", so choosing a
     * showing condition before butTR has no visible effect until butTR option 1 is tapped and the
     * one-argument form runs.
     */
    public void setFunctionsVisibility(int index, String m) {
        if (index == 1) {
            if(m.equals("Eng")) {
                tvFunction4WRL.setVisibility(View.GONE);
                llFunction4WRL.setVisibility(View.GONE);
            }
            if(m.equals("Trans")) {
                tvTransFunction4WRL.setVisibility(View.GONE);
                llTransFunction4WRL.setVisibility(View.GONE);
            }
        } else {
            // Unlike the one-argument form, this one does not look at strVehiType.
            if(m.equals("Eng") && butTR.equals("1")) {
                tvFunction4WRL.setVisibility(View.VISIBLE);
                llFunction4WRL.setVisibility(View.VISIBLE);
            }
            if(m.equals("Trans") && butTR.equals("1")) {
                tvTransFunction4WRL.setVisibility(View.VISIBLE);
                llTransFunction4WRL.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Static navigation out of this step. For the company literal below (case ignored) with
     * vehicle type "1", it replaces R.id.frame with RetailValuationStepFour. Every other case
     * shows "Valuation Completed..." and replaces the frame with a new MyJobFragment. It relies on
     * fragmentM and res from initView.
     */
    public static void loadNext(){
        Log.e(TAG, Mainscreen.strComp_Name + Mainscreen.strVehiType);
        if(Mainscreen.strComp_Name.equalsIgnoreCase("olx")) {
            if (strVehiType.equals("1")) {
                RetailValuationStepFour fragment = new RetailValuationStepFour();
                // commit() schedules the replace rather than running it at once, and the
                // transaction is not added to the back stack.
                FragmentTransaction ft = fragmentM.beginTransaction();
                ft.replace(R.id.frame, fragment);
                ft.commit();
            }else {
                // res is the activity captured in initView, used here as the alert's context
                // because a static method has none of its own.
                Util.alertMessage(res, "Valuation Completed...");
                MyJobFragment fragment = new MyJobFragment();
                FragmentTransaction ft = fragmentM.beginTransaction();
                ft.replace(R.id.frame, fragment);
                ft.commit();
            }
        }else {
            Util.alertMessage(res, "Valuation Completed...");
            MyJobFragment fragment = new MyJobFragment();
            FragmentTransaction ft = fragmentM.beginTransaction();
            ft.replace(R.id.frame, fragment);
            ft.commit();
        }
    }

    /**
     * Restores a saved answer set. For each rated group it copies the code at its key into the
     * static field and paints the group through setBackDrawable(String, ...). Date, seat, bank and
     * tyre values go straight into widget text. optString yields "" for absent keys, so a missing
     * key leaves that group unanswered and unpainted. Being static, it touches only static state
     * and needs view, res and the static widgets from onCreateView and initView.
     */
    static public void jsonToText(JSONObject object) {
        try {
            // lead_id replaces Mainscreen.strLeadId, with "" when the key is absent. jsonMake and
            // startWebCall then send that id.
            Mainscreen.strLeadId = object.optString("lead_id");

            butBF = object.optString("body_front");
            // Ids are passed in option order, which is how the String form of setBackDrawable
            // picks the button to paint from the code.
            setBackDrawable(butBF, R.id.butFB1, R.id.butFB2, R.id.butFB3, R.id.butFB4, R.id.butFB5);

            butBR = object.optString("body_rh");
            setBackDrawable(butBR, R.id.butBR1, R.id.butBR2, R.id.butBR3, R.id.butBR4, R.id.butBR5);

            butBRear = object.optString("body_rear");
            setBackDrawable(butBRear, R.id.butBRear1, R.id.butBRear2, R.id.butBRear3, R.id.butBRear4, R.id.butBRear5);

            butBLH = object.optString("body_lh");
            setBackDrawable(butBLH, R.id.butBLH1, R.id.butBLH2, R.id.butBLH3, R.id.butBLH4, R.id.butBLH5);

            butCVF = object.optString("chassis_n_frame");
            setBackDrawable(butCVF, R.id.butCVF1, R.id.butCVF2, R.id.butCVF3, R.id.butCVF4, R.id.butCVF5);

            butBUFR = object.optString("bumper_front");
            setBackDrawable(butBUFR, R.id.butBUFR1, R.id.butBUFR2, R.id.butBUFR3, R.id.butBUFR4, R.id.butBUFR5);

            butBFR = object.optString("bumper_rear");
            setBackDrawable(butBFR, R.id.butBFR1, R.id.butBFR2, R.id.butBFR3, R.id.butBFR4, R.id.butBFR5);

            butLALT = object.optString("lamps_tail");
            setBackDrawable(butLALT, R.id.butLALT1, R.id.butLALT2, R.id.butLALT3, R.id.butLALT4, R.id.butLALT5);

            butLLT = object.optString("lamps_hd");
            setBackDrawable(butLLT, R.id.butLLT1, R.id.butLLT2, R.id.butLLT3, R.id.butLLT4, R.id.butLLT5);

            butSeat = object.optString("seats");
            setBackDrawable(butSeat, R.id.butSeat1, R.id.butSeat2, R.id.butSeat3, R.id.butSeat4, R.id.butSeat5);

            butSteering = object.optString("steering");
            // The steering ids are given in option order, OIC1 and OIC2 first, matching the codes
            // onClick stores for them.
            setBackDrawable(butSteering, R.id.butSteeringOIC1, R.id.butSteeringOIC2, R.id.butSteering3, R.id.butSteering4, R.id.butSteering5);

            butIT = object.optString("interior_trims");
            setBackDrawable(butIT, R.id.butIT1, R.id.butIT2, R.id.butIT3, R.id.butIT4, R.id.butIT5);

            butABS = object.optString("abs");
            // Two-option groups pass 0 for the last three slots, and butClear skips those slots.
            setBackDrawable(butABS, R.id.butABS1, R.id.butABS2, 0, 0, 0);

            butAir = object.optString("airbags");
            setBackDrawable(butAir, R.id.butAir1, R.id.butAir2, 0, 0, 0);

            butRPA = object.optString("reverse_park_assist");
            setBackDrawable(butRPA, R.id.butRPA1, R.id.butRPA2, 0, 0, 0);

            butAW = object.optString("alloy_wheels");
            setBackDrawable(butAW, R.id.butAW1, R.id.butAW2, 0, 0, 0);

            butESP = object.optString("esp");
            setBackDrawable(butESP, R.id.butESP1, R.id.butESP2, 0, 0, 0);

            butCC = object.optString("cruise_control");
            setBackDrawable(butCC, R.id.butCC1, R.id.butCC2, 0, 0, 0);

            butEF = object.optString("engine_function");
            setBackDrawable(butEF, R.id.butEF1, R.id.butEF2, R.id.butEF3, R.id.butEF4, R.id.butEF5);

            butTF = object.optString("trans_function");
            setBackDrawable(butTF, R.id.butTF1, R.id.butTF2, R.id.butTF3, R.id.butTF4, R.id.butTF5);

            butIFS = object.optString("ignition_n_fuel_system");
            setBackDrawable(butIFS, R.id.butIFS1, R.id.butIFS2, R.id.butIFS3, R.id.butIFS4, R.id.butIFS5);

            butBattery = object.optString("battery");
            setBackDrawable(butBattery, R.id.butBattery1,R.id.butBattery2, R.id.butBattery3, 0, 0);

            butStarter = object.optString("starter");
            setBackDrawable(butStarter, R.id.butStarter1, R.id.butStarter2, R.id.butStarter3, 0, 0);


            butAltern = object.optString("alternator");
            setBackDrawable(butAltern, R.id.butAltern1, R.id.butAltern2, R.id.butAltern3, 0, 0);



            butSFR = object.optString("suspension");
            setBackDrawable(butSFR, R.id.butSFR1, R.id.butSFR2, R.id.butSFR3, R.id.butSFR4, R.id.butSFR5);

            butPW = object.optString("power_window");
            setBackDrawable(butPW, R.id.butPW1, R.id.butPW2, R.id.butPW3, R.id.butPW4, R.id.butPW5);

            butHTL = object.optString("head_n_tail_lamp");
            setBackDrawable(butHTL, R.id.butHTL1, R.id.butHTL2, R.id.butHTL3, 0, 0);


            butMS = object.optString("music_system");
            setBackDrawable(butMS, R.id.butMS1, R.id.butMS2, R.id.butMS3, R.id.butMS4, R.id.butMS5);

            butInsur = object.optString("insurance");
            setBackDrawable(butInsur, R.id.butInsur1, R.id.butInsur2, R.id.butInsur3, 0, 0);

            butCVC = object.optString("current_vehi_condition");
            setBackDrawable(butCVC, R.id.butCVC1, R.id.butCVC2, R.id.butCVC3, 0, 0);

            // The last-service value comes back as button text. butVLS becomes "1" only when that
            // text is non-empty, and ClickNext needs butVLS for vehicle type "1".
            butVLS1.setText(object.optString("vehi_last_service"));
            if (!butVLS1.getText().toString().equals("")) {
                butVLS = "1";
            }

            Heater = object.optString("heater");
            setBackDrawable(Heater, R.id.Heater1, R.id.Heater2, R.id.Heater3, R.id.Heater4, R.id.Heater5);

            butACB = object.optString("ac_blower");
            setBackDrawable(butACB, R.id.butACB1, R.id.butACB2, R.id.butACB3, R.id.butACB4, R.id.butACB5);

            butEC = object.optString("engine_condition");
            setBackDrawable(butEC, R.id.butEC1, R.id.butEC2, R.id.butEC3, R.id.butEC4, R.id.butEC5);

            butTransC = object.optString("trans_condition");
            setBackDrawable(butTransC, R.id.butTransC1, R.id.butTransC2, R.id.butTransC3, 0, 0);

            butTR = object.optString("test_ride");
            setBackDrawable(butTR, R.id.butTR1, R.id.butTR2, 0, 0, 0);

            butAASC = object.optString("audio_seat_covers");
            setBackDrawable(butAASC, R.id.butAASC1, R.id.butAASC2, R.id.butAASC3, R.id.butAASC4, R.id.butAASC5);

            butIP = object.optString("dashboard");
            setBackDrawable(butIP, R.id.butIP1, R.id.butIP2, R.id.butIP3, R.id.butIP4, R.id.butIP5);

            butRC = object.optString("rc_status");
            // Four options, so the fifth slot is 0 and butClear skips it.
            setBackDrawable(butRC, R.id.butRC1, R.id.butRC2, R.id.butRC3, R.id.butRC4, 0);

            Cooling = object.optString("cooling");
            setBackDrawable(Cooling, R.id.Cooling1, R.id.Cooling2, R.id.Cooling3, R.id.Cooling4, R.id.Cooling5);

            butNWWL = object.optString("windshields_glass");
            setBackDrawable(butNWWL, R.id.butNWWL1, R.id.butNWWL2, 0, 0, 0);

            butWWL = object.optString("windshields_glass_cond");
            setBackDrawable(butWWL, R.id.butWWL1, R.id.butWWL2, R.id.butWWL3, R.id.butWWL4, R.id.butWWL5);

            butPaint = object.optString("paint");
            setBackDrawable(butPaint, R.id.butPaint1, R.id.butPaint2, 0,0,0);

            strPaintC = object.optString("paint_cond");
            setBackDrawable(strPaintC, R.id.butPaintC1, R.id.butPaintC2, R.id.butPaintC3, R.id.butPaintC4, R.id.butPaintC5);

            // Restores the typed tyre count into the static field that jsonMake reads.
            etNOTyre.setText(object.optString("no_of_tyres"));

            butTC = object.optString("avg_tyre_life");
            setBackDrawable(butTC, R.id.butTC1, R.id.butTC2, R.id.butTC3, R.id.butTC4, R.id.butTC5);



            // Only butNoSeats1's text is restored; jsonMake reads no_of_seats from there.
            butNoSeats1.setText(object.optString("no_of_seats"));

            butBrakes = object.optString("brakes");
            setBackDrawable(butBrakes, R.id.butBrakes1, R.id.butBrakes2, R.id.butBrakes3, R.id.butBrakes4, R.id.butBrakes5);

            // Validity values return as button text, the same place jsonMake reads them from.
            butInsValidity.setText(object.optString("insurance_validity"));
            butTaxVali.setText(object.optString("tax_validity"));

            butHypo = object.optString("hpa");
            setBackDrawable(butHypo, R.id.butHypo1, R.id.butHypo2, 0, 0, 0);

            butHPABANK.setText(object.optString("hpa_bank"));
            butFCVali.setText(object.optString("fc_validity"));

        } catch (Exception e){
            // Any exception in the block above stops the restore: the rest of that block and the
            // buyer fee block are skipped.
            e.printStackTrace();
            return;
        }
        try{


            // Buyer fee values are restored in a separate block whose exceptions are ignored, so a
            // failure here keeps the answers restored above.
            butBFee = object.optString("buyer_fees_r_n");
            setBackDrawable(butBFee, R.id.butBFee1, R.id.butBFee2,0,0,0);
            butBFeeAmount= object.optString("buyer_fees_amount");

        }catch (Exception e){

        }
    }

    /**
     * Paints a group from a stored code, without a tapped view. The code picks a position ("1" to
     * m1 up to "5" to m5), and that button gets the drawable for its position (m1 vry_bad, m2
     * bad_btn, m3 avg_btn, m4 gud_btn, m5 vrygud_btn). butClear greys the other four ids. Any
     * other code, "" included, changes nothing. Example: "4" with the butTC ids paints butTC4
     * gud_btn and greys butTC1, butTC2, butTC3 and butTC5.
     */
    public static void setBackDrawable(String butString, int m1, int m2, int m3, int m4, int m5) {
        int i = -1;
        // This switch matches like a string switch. A one-character String's hashCode equals its
        // char value, so "1" to "5" hash to 49 to 53, and equals() confirms the match before i is
        // set to 0 to 4.
        switch (butString.hashCode()) {
            case 49:
                if (butString.equals("1")) {
                    i = 0;
                    break;
                }
                break;
            case 50:
                if (butString.equals("2")) {
                    i = 1;
                    break;
                }
                break;
            case 51:
                if (butString.equals("3")) {
                    i = 2;
                    break;
                }
                break;
            case 52:
                if (butString.equals("4")) {
                    i = 3;
                    break;
                }
                break;
            case 53:
                if (butString.equals("5")) {
                    i = 4;
                    break;
                }
                break;
        }
        // i is the zero-based position of the option to paint; -1 falls to default and leaves the
        // whole group as it is.
        switch (i) {
            case 0:
                Button button1 = view.findViewById(m1);
                button1.setBackgroundDrawable(res.getResources().getDrawable(R.drawable.vry_bad));
                butClear(m2, m3, m4, m5);
                return;
            case 1:
                Button button2 = view.findViewById(m2);
                button2.setBackgroundDrawable(res.getResources().getDrawable(R.drawable.bad_btn));
                butClear(m1, m3, m4, m5);
                return;
            case 2:
                Button button3 = view.findViewById(m3);
                button3.setBackgroundDrawable(res.getResources().getDrawable(R.drawable.avg_btn));
                butClear(m1, m2, m4, m5);
                return;
            case 3:
                Button button4 = view.findViewById(m4);
                button4.setBackgroundDrawable(res.getResources().getDrawable(R.drawable.gud_btn));
                // The argument order to butClear differs here, but each id is cleared on its own,
                // so only the set of ids matters.
                butClear(m1, m2, m5, m3);
                return;
            case 4:
                Button button5 = view.findViewById(m5);
                button5.setBackgroundDrawable(res.getResources().getDrawable(R.drawable.vrygud_btn));
                butClear(m1, m2, m3, m4);
                return;
            default:
                return;
        }
    }

    /**
     * Resets up to four buttons to grey_btn, skipping ids of 0, which mark unused slots. It finds
     * them in the static view and loads the drawable through res, so both must already be set.
     */
    public static void butClear(int m1, int m2, int m3, int m4){
        if (m1 != 0) {
            Button button1 = view.findViewById(m1);
            button1.setBackgroundDrawable(res.getResources().getDrawable(R.drawable.grey_btn));
        }
        if (m2 != 0) {
            Button button2 = view.findViewById(m2);
            button2.setBackgroundDrawable(res.getResources().getDrawable(R.drawable.grey_btn));
        }
        if (m3 != 0) {
            Button button3 = view.findViewById(m3);
            button3.setBackgroundDrawable(res.getResources().getDrawable(R.drawable.grey_btn));
        }
        if (m4 != 0) {
            Button button4 = view.findViewById(m4);
            button4.setBackgroundDrawable(res.getResources().getDrawable(R.drawable.grey_btn));
        }
    }

    /**
     * Sends this step's answers. The stored usertype decides the route. When
     * UtilMethods.Companion.proceedWithNewFlow accepts it, jsonMake's body goes to webCallNewFlow
     * as "step3" together with a new MyJobFragment; otherwise it goes to webCall as "FWStep3".
     */
    public void startWebCall() {
        try {

            // usertype is read from the same key-value store as the access token and step flags.
            String str2=Util.getstringvaluefromkey(getActivity(),"usertype");
            if (UtilMethods.Companion.proceedWithNewFlow(str2)){



                JSONObject jsonObject = jsonMake();
                jsonObject.put("lead_id", Mainscreen.strLeadId);
                // The new-flow call is given a MyJobFragment instance along with the body, while
                // the old-flow call below gets only the body and the "FWStep3" name.
                WebServicesCall.webCallNewFlow(getActivity(), getContext(), jsonObject, "step3", new MyJobFragment());
            }else{
                WebServicesCall.webCall(getActivity(), getContext(), jsonMake(), "FWStep3");

            }

        } catch (Exception e) {
            // Any exception while building or sending is only logged, so the user gets no message.
            Log.i(TAG, "startWebCall: " + e.getMessage());
        }
    }
}
