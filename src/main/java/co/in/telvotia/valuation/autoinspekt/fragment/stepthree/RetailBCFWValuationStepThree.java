/*
 * Runs one step of a vehicle inspection form: a grid of option buttons, where each item is rated
 * by tapping one of its buttons, plus cost and remark text boxes. onCreateView inflates the
 * layout, stores its root in the static view field and calls initView. initView finds and wires
 * every control, clears old answers, then either refills them from the stored "step3final" JSON
 * through jsonToText or requests field data with jsonMakeforFields. onClick paints the tapped
 * option, greys its siblings and keeps the rating as a string; ClickNext checks those strings and
 * sends jsonMake's payload. The static view, res and fragmentM must be set before any static
 * helper runs.
 */
package co.in.telvotia.valuation.autoinspekt.fragment.stepthree;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;

import androidx.fragment.app.FragmentManager;
import co.in.telvotia.valuation.autoinspekt.autoinspekt.R;
import co.in.telvotia.valuation.autoinspekt.mvc.view.valuation.CommonStepFragment;
import co.in.telvotia.valuation.autoinspekt.autoinspekt.Mainscreen;
import co.in.telvotia.valuation.autoinspekt.util.Util;
import co.in.telvotia.valuation.autoinspekt.util.WebServicesCall;
import org.json.JSONException;
import org.json.JSONObject;
import androidx.fragment.app.FragmentTransaction;
import co.in.telvotia.valuation.autoinspekt.fragment.MyJobFragment;

public class RetailBCFWValuationStepThree extends CommonStepFragment implements View.OnClickListener {

    /**
     * Log tag built from the class's simple name; onCreateView, ClickNext and loadNext all log
     * under it.
     */
    public static String TAG = RetailBCFWValuationStepThree.class.getSimpleName();
    /**
     * Fragment manager captured by initView. The static loadNext replaces the frame container
     * through it, so loadNext depends on initView having run for a live fragment first.
     */
    static public FragmentManager fragmentM;
    /**
     * Activity captured by initView. The static setBackDrawable and butClear fetch drawables
     * through res.getResources(), and loadNext passes it to Util.alertMessage, so each of them
     * needs initView to have run first.
     */
    static Activity res;
    /**
     * Root of the inflated layout, set by onCreateView before initView runs. Both instance
     * setBackDrawable overloads and the static restore helpers look up sibling buttons through
     * this field rather than through the fragment's own view, so it must be the layout now on
     * screen. Each new onCreateView replaces it, and a static helper called while it is still null
     * would throw.
     */
    static View view;
    /**
     * Next button; onCreateView gives it a listener of its own that calls ClickNext.
     */
    Button btNext2W;

    /**
     * Each rated item has a static String for its answer and Buttons numbered from 1 for its
     * options. The String stays "" until a choice is made; onClick then stores the option's
     * rating, jsonMake sends it under the item's key, and jsonToText reads it back. Because these
     * fields are static they outlive the fragment, which is why initView sets them all back to ""
     * on every load.
     */
    static String butA;
    static Button butA1;
    static String butAAC;
    static Button butAAC1;
    /**
     * Items with two buttons (ABS, AW, AirBag, CC, DS, ESP, FCV, InsT, JTA, RPA, SB, VSL, WSA and
     * BNOC) keep both buttons in static fields. onClick stores "1" for the first button; the
     * second stores "5", except BNOC2, which stores "2".
     */
    static String butABS;
    static Button butABS1;
    static Button butABS2;
    static String butACB;
    static Button butACB1;
    static String butACC;
    static Button butACC1;
    static String butAW;
    static Button butAW1;
    static Button butAW2;
    static String butAirBag;
    static Button butAirBag1;
    static Button butAirBag2;
    static String butBC;
    static Button butBC1;
    static String butBCHP;
    static Button butBCHP1;
    static String butBFL;
    static Button butBFL1;
    static String butBI;
    static Button butBI1;
    /**
     * Both BNOC buttons are painted with rating 5's drawable when tapped; the field holds "1" or
     * "2", jsonMake sends it as bank_noc, and ClickNext does not require it.
     */
    static String butBNOC;
    static Button butBNOC1;
    static Button butBNOC2;
    static String butBatteryC;
    static Button butBatteryC1;
    static String butBoot;
    static Button butBoot1;
    static String butCC;
    static Button butCC1;
    static Button butCC2;
    static String butCFM;
    static Button butCFM1;
    static String butCL;
    static Button butCL1;
    static String butCLKLE;
    static Button butCLKLE1;
    static String butCSA;
    static Button butCSA1;
    static String butCVF;
    static Button butCVF1;
    static String butCool;
    static Button butCool1;
    static String butD;
    static Button butD1;
    static String butDPH;
    static Button butDPH1;
    /**
     * Both DS buttons are painted with rating 5's drawable when tapped, and the field holds "1" or
     * "5". It is reset in initView but is not among the keys that jsonMake writes, that jsonToText
     * reads or that ClickNext checks.
     */
    static String butDS;
    static Button butDS1;
    static Button butDS2;
    static String butEC;
    static Button butEC1;
    static String butEO;
    static Button butEO1;
    static String butES;
    static Button butES1;
    static String butESP;
    static Button butESP1;
    static Button butESP2;
    static String butFB;
    static Button butFB1;
    static String butFBU;
    static Button butFBU1;
    static String butFCV;
    static Button butFCV1;
    static Button butFCV2;
    static String butFDP;
    static Button butFDP1;
    static String butFL;
    static Button butFL1;
    static String butFSA;
    static Button butFSA1;
    static String butFogL;
    static Button butFogL1;
    static String butHB;
    static Button butHB1;
    static String butHL;
    static Button butHL1;
    static String butHLTL;
    static Button butHLTL1;
    static String butHeater;
    static Button butHeater1;
    static String butHorn;
    static Button butHorn1;
    static String butIFS;
    static Button butIFS1;
    static String butILC;
    static Button butILC1;
    static String butIPL;
    static Button butIPL1;
    static String butIT;
    static Button butIT1;
    /**
     * Button with no rating string of its own: onClick paints it and passes it to Util.setDate,
     * and jsonMake sends whatever text it shows as insurance_validity. jsonToText restores that
     * text.
     */
    static Button butIV1;
    static String butInsT;
    static Button butInsT1;
    static Button butInsT2;
    static String butJTA;
    static Button butJTA1;
    static Button butJTA2;
    static String butLHA;
    static Button butLHA1;
    static String butLHF;
    static Button butLHF1;
    static String butLHFD;
    static Button butLHFD1;
    static String butLHQP;
    static Button butLHQP1;
    static String butLHRD;
    static Button butLHRD1;
    static String butLP;
    static Button butLP1;
    static String butMS;
    static Button butMS1;
    /**
     * NOO is the one item with three buttons; onClick stores "1", "2" or "3" and greys the other
     * two, and jsonMake sends the value as owners.
     */
    static String butNOO;
    static Button butNOO1;
    static Button butNOO2;
    static Button butNOO3;
    /**
     * Tyre-count button. Its answer is its own text rather than a String field: ClickNext requires
     * that text to be non-empty, jsonMake sends it as no_of_tyres, and jsonToText writes the
     * stored count back into it.
     */
    static Button butNOT1;
    static String butOA;
    static Button butOA1;
    static String butOFL;
    static Button butOFL1;
    static String butPC;
    static Button butPC1;
    static String butPFO;
    static Button butPFO1;
    static String butPO;
    static Button butPO1;
    static String butPSA;
    static Button butPSA1;
    static String butPW;
    static Button butPW1;
    static String butPedal;
    static Button butPedal1;
    static String butPillars;
    static Button butPillars1;
    static String butR;
    static Button butR1;
    static String butRB;
    static Button butRB1;
    static String butRBum;
    static Button butRBum1;
    /**
     * RCS has six buttons. onClick stores "5" for butRCS2 and "1" for each of the other five, and
     * uses the seven-argument setBackDrawable so that all five siblings are greyed in one call.
     */
    static String butRCS;
    static Button butRCS1;
    static Button butRCS2;
    static Button butRCS3;
    static Button butRCS4;
    static Button butRCS5;
    static Button butRCS6;
    static String butRDS;
    static Button butRDS1;
    static String butRG;
    static Button butRG1;
    static String butRHA;
    static Button butRHA1;
    static String butRHF;
    static Button butRHF1;
    static String butRHFD;
    static Button butRHFD1;
    static String butRHQP;
    static Button butRHQP1;
    static String butRHRD;
    static Button butRHRD1;
    static String butRL;
    static Button butRL1;
    static String butRPA;
    static Button butRPA1;
    static Button butRPA2;
    static String butRSA;
    static Button butRSA1;
    static String butRVMC;
    static Button butRVMC1;
    static String butRoof;
    static Button butRoof1;
    static String butS;
    static Button butS1;
    /**
     * Both SB buttons are painted with rating 5's drawable when tapped; the field holds "1" or
     * "5", jsonMake sends it as service_book, and ClickNext does not require it.
     */
    static String butSB;
    static Button butSB1;
    static Button butSB2;
    static String butSBA;
    static Button butSBA1;
    static String butSM;
    static Button butSM1;
    static String butSSBC;
    static Button butSSBC1;
    static String butSTC;
    static Button butSTC1;
    static String butSVM;
    static Button butSVM1;
    static String butTC;
    static Button butTC1;
    static String butTranC;
    static Button butTranC1;
    static String butUC;
    static Button butUC1;
    static String butUS;
    static Button butUS1;
    /**
     * Like butIV1, this button has no rating string; onClick paints it and passes it to
     * Util.setDate, and its text goes out as vehi_last_service.
     */
    static Button butVLS1;
    static String butVSL;
    static Button butVSL1;
    static Button butVSL2;
    static String butW;
    static Button butW1;
    static String butWAB;
    static Button butWAB1;
    static String butWF;
    static Button butWF1;
    static String butWSA;
    static Button butWSA1;
    static Button butWSA2;

    /**
     * The six fields ending in C are cost boxes that ClickNext requires; the other seven are
     * remark boxes that jsonMake sends without any check. All thirteen are static, are cleared in
     * initView and are refilled by jsonToText.
     */
    static EditText etHBR;
    static EditText etHBRC;
    static EditText etSBR;
    static EditText etSBRC;
    static EditText etSFR;
    static EditText etSFRC;
    static EditText etVDR;
    static EditText etVER;
    static EditText etVERC;
    static EditText etVIR;
    static EditText etVIRC;
    static EditText etWR;
    static EditText etWRC;

    /**
     * Options 2 to 5 of the five-option items are plain instance fields. In the code shown they
     * are used only by initView, to find the buttons and attach listeners; selection state lives
     * in the static strings, and setBackDrawable reaches siblings by id through the static view.
     */
    Button butA2, butA3, butA4, butA5;
    Button butAAC2, butAAC3, butAAC4, butAAC5;
    Button butACB2, butACB3, butACB4, butACB5;
    Button butACC2, butACC3, butACC4, butACC5;
    Button butBC2, butBC3, butBC4, butBC5;
    Button butBCHP2, butBCHP3, butBCHP4, butBCHP5;
    Button butBFL2, butBFL3, butBFL4, butBFL5;
    Button butBI2, butBI3, butBI4, butBI5;
    Button butBatteryC2, butBatteryC3, butBatteryC4, butBatteryC5;
    Button butBoot2, butBoot3, butBoot4, butBoot5;
    Button butCFM2, butCFM3, butCFM4, butCFM5;
    Button butCL2, butCL3, butCL4, butCL5;
    Button butCLKLE2, butCLKLE3, butCLKLE4, butCLKLE5;
    Button butCSA2, butCSA3, butCSA4, butCSA5;
    Button butCVF2, butCVF3, butCVF4, butCVF5;
    Button butCool2, butCool3, butCool4, butCool5;
    Button butD2, butD3, butD4, butD5;
    Button butDPH2, butDPH3, butDPH4, butDPH5;
    Button butEC2, butEC3, butEC4, butEC5;
    Button butEO2, butEO3, butEO4, butEO5;
    Button butES2, butES3, butES4, butES5;
    Button butFB2, butFB3, butFB4, butFB5;
    Button butFBU2, butFBU3, butFBU4, butFBU5;
    Button butFDP2, butFDP3, butFDP4, butFDP5;
    Button butFL2, butFL3, butFL4, butFL5;
    Button butFSA2, butFSA3, butFSA4, butFSA5;
    Button butFogL2, butFogL3, butFogL4, butFogL5;
    Button butHB2, butHB3, butHB4, butHB5;
    Button butHL2, butHL3, butHL4, butHL5;
    Button butHLTL2, butHLTL3, butHLTL4, butHLTL5;
    Button butHeater2, butHeater3, butHeater4, butHeater5;
    Button butHorn2, butHorn3, butHorn4, butHorn5;
    Button butIFS2, butIFS3, butIFS4, butIFS5;
    Button butILC2, butILC3, butILC4, butILC5;
    Button butIPL2, butIPL3, butIPL4, butIPL5;
    Button butIT2, butIT3, butIT4, butIT5;
    Button butLHA2, butLHA3, butLHA4, butLHA5;
    Button butLHF2, butLHF3, butLHF4, butLHF5;
    Button butLHFD2, butLHFD3, butLHFD4, butLHFD5;
    Button butLHQP2, butLHQP3, butLHQP4, butLHQP5;
    Button butLHRD2, butLHRD3, butLHRD4, butLHRD5;
    Button butLP2, butLP3, butLP4, butLP5;
    Button butMS2, butMS3, butMS4, butMS5;
    Button butOA2, butOA3, butOA4, butOA5;
    Button butOFL2, butOFL3, butOFL4, butOFL5;
    Button butPC2, butPC3, butPC4, butPC5;
    Button butPFO2, butPFO3, butPFO4, butPFO5;
    Button butPO2, butPO3, butPO4, butPO5;
    Button butPSA2, butPSA3, butPSA4, butPSA5;
    Button butPW2, butPW3, butPW4, butPW5;
    Button butPedal2, butPedal3, butPedal4, butPedal5;
    Button butPillars2, butPillars3, butPillars4, butPillars5;
    Button butR2, butR3, butR4, butR5;
    Button butRB2, butRB3, butRB4, butRB5;
    Button butRBum2, butRBum3, butRBum4, butRBum5;
    Button butRDS2, butRDS3, butRDS4, butRDS5;
    Button butRG2, butRG3, butRG4, butRG5;
    Button butRHA2, butRHA3, butRHA4, butRHA5;
    Button butRHF2, butRHF3, butRHF4, butRHF5;
    Button butRHFD2, butRHFD3, butRHFD4, butRHFD5;
    Button butRHQP2, butRHQP3, butRHQP4, butRHQP5;
    Button butRHRD2, butRHRD3, butRHRD4, butRHRD5;
    Button butRL2, butRL3, butRL4, butRL5;
    Button butRSA2, butRSA3, butRSA4, butRSA5;
    Button butRVMC2, butRVMC3, butRVMC4, butRVMC5;
    Button butRoof2, butRoof3, butRoof4, butRoof5;
    Button butS2, butS3, butS4, butS5;
    Button butSBA2, butSBA3, butSBA4, butSBA5;
    Button butSM2, butSM3, butSM4, butSM5;
    Button butSSBC2, butSSBC3, butSSBC4, butSSBC5;
    Button butSTC2, butSTC3, butSTC4, butSTC5;
    Button butSVM2, butSVM3, butSVM4, butSVM5;
    Button butTC2, butTC3, butTC4, butTC5;
    Button butTranC2, butTranC3, butTranC4, butTranC5;
    Button butUC2, butUC3, butUC4, butUC5;
    Button butUS2, butUS3, butUS4, butUS5;
    Button butW2, butW3, butW4, butW5;
    Button butWAB2, butWAB3, butWAB4, butWAB5;
    Button butWF2, butWF3, butWF4, butWF5;

    ScrollView svTop;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.i(TAG, "onCreateView");

        // Inflates with attachToRoot false, because the fragment machinery attaches the returned
        // view itself. The local view shadows the static field of the same name until it is copied
        // into it.
        View view = inflater.inflate(R.layout.valuation_step3_b2c, container, false);
        btNext2W = view.findViewById(R.id.btNext2W);
        // This listener is separate from the class-level onClick, so Next clicks go straight to
        // ClickNext and never pass through the option switch.
        btNext2W.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickNext();
            }
        });
        // Must come before initView: initView may call jsonToText, whose static helpers find
        // buttons only through this static field, and the instance setBackDrawable that onClick
        // uses reads it as well.
        RetailBCFWValuationStepThree.view = view;
        initView(view);
        return view;
    }

    




    @Override
    public void initView(final View view) {
        // Stores the fragment manager and activity in static fields before anything that needs
        // them: the jsonToText restore at the end of this method paints buttons through res, and
        // loadNext uses fragmentM.
        fragmentM = getFragmentManager();
        res = getActivity();

        svTop = (ScrollView) view.findViewById(R.id.svTop);
        // Hides the search view held in Mainscreen's static toolbar_search while this step is
        // shown; nothing in this class makes it visible again.
        Mainscreen.toolbar_search.setVisibility(View.GONE);


        // First lookup pass: option 1 of each item, then the buttons that only have static fields.
        // The casts rely on every id existing as a Button in valuation_step3_b2c; a missing id
        // leaves the field null, and the setOnClickListener pass further down would then throw.
        butFB1 = (Button) view.findViewById(R.id.butFB1);
        butLP1 = (Button) view.findViewById(R.id.butLP1);
        butFBU1 = (Button) view.findViewById(R.id.butFBU1);
        butRHF1 = (Button) view.findViewById(R.id.butRHF1);
        butRHFD1 = (Button) view.findViewById(R.id.butRHFD1);
        butRHRD1 = (Button) view.findViewById(R.id.butRHRD1);
        butRHQP1 = (Button) view.findViewById(R.id.butRHQP1);

        butRB1 = (Button) view.findViewById(R.id.butRB1);
        butBoot1 = (Button) view.findViewById(R.id.butBoot1);
        butRBum1 = (Button) view.findViewById(R.id.butRBum1);
        butLHQP1 = (Button) view.findViewById(R.id.butLHQP1);

        butLHRD1 = (Button) view.findViewById(R.id.butLHRD1);
        butLHFD1 = (Button) view.findViewById(R.id.butLHFD1);
        butLHF1 = (Button) view.findViewById(R.id.butLHF1);
        butWF1 = (Button) view.findViewById(R.id.butWF1);

        butRG1 = (Button) view.findViewById(R.id.butRG1);
        butRoof1 = (Button) view.findViewById(R.id.butRoof1);
        butPillars1 = (Button) view.findViewById(R.id.butPillars1);


        butSVM1 = (Button) view.findViewById(R.id.butSVM1);
        butFL1 = (Button) view.findViewById(R.id.butFL1);
        butPO1 = (Button) view.findViewById(R.id.butPO1);
        butPFO1 = (Button) view.findViewById(R.id.butPFO1);

        butPC1 = (Button) view.findViewById(R.id.butPC1);
        butS1 = (Button) view.findViewById(R.id.butS1);
        butDPH1 = (Button) view.findViewById(R.id.butDPH1);
        butD1 = (Button) view.findViewById(R.id.butD1);

        butIT1 = (Button) view.findViewById(R.id.butIT1);
        butCSA1 = (Button) view.findViewById(R.id.butCSA1);
        butSSBC1 = (Button) view.findViewById(R.id.butSSBC1);
        butAAC1 = (Button) view.findViewById(R.id.butAAC1);

        butHB1 = (Button) view.findViewById(R.id.butHB1);
        butPedal1 = (Button) view.findViewById(R.id.butPedal1);
        butHorn1 = (Button) view.findViewById(R.id.butHorn1);


        butCFM1 = (Button) view.findViewById(R.id.butCFM1);
        butOA1 = (Button) view.findViewById(R.id.butOA1);
        butHL1 = (Button) view.findViewById(R.id.butHL1);
        butCLKLE1 = (Button) view.findViewById(R.id.butCLKLE1);

        // CC, JTA and WSA have two buttons each. Their first buttons are found here and their
        // second buttons with the other option-2 buttons.
        butCC1 = (Button) view.findViewById(R.id.butCC1);
        butBC1 = (Button) view.findViewById(R.id.butBC1);
        butJTA1 = (Button) view.findViewById(R.id.butJTA1);
        butWSA1 = (Button) view.findViewById(R.id.butWSA1);

        butRVMC1 = (Button) view.findViewById(R.id.butRVMC1);
        butUS1 = (Button) view.findViewById(R.id.butUS1);
        // The tyre-count button is found in this pass even though it has no siblings; onClick
        // handles it with a choice dialog instead of setBackDrawable.
        butNOT1 = (Button) view.findViewById(R.id.butNOT1);
        butTC1 = (Button) view.findViewById(R.id.butTC1);

        butSTC1 = (Button) view.findViewById(R.id.butSTC1);
        butAW1 = (Button) view.findViewById(R.id.butAW1);
        butFSA1 = (Button) view.findViewById(R.id.butFSA1);
        butSBA1 = (Button) view.findViewById(R.id.butSBA1);

        butPSA1 = (Button) view.findViewById(R.id.butPSA1);
        butRSA1 = (Button) view.findViewById(R.id.butRSA1);
        butFDP1 = (Button) view.findViewById(R.id.butFDP1);
        butRDS1 = (Button) view.findViewById(R.id.butRDS1);

        butEC1 = (Button) view.findViewById(R.id.butEC1);
        butTranC1 = (Button) view.findViewById(R.id.butTranC1);
        butACB1 = (Button) view.findViewById(R.id.butACB1);
        butCool1 = (Button) view.findViewById(R.id.butCool1);

        butHeater1 = (Button) view.findViewById(R.id.butHeater1);
        butABS1 = (Button) view.findViewById(R.id.butABS1);
        butAirBag1 = (Button) view.findViewById(R.id.butAirBag1);
        butESP1 = (Button) view.findViewById(R.id.butESP1);

        butRPA1 = (Button) view.findViewById(R.id.butRPA1);
        butSM1 = (Button) view.findViewById(R.id.butSM1);
        butA1 = (Button) view.findViewById(R.id.butA1);
        butACC1 = (Button) view.findViewById(R.id.butACC1);

        butWAB1 = (Button) view.findViewById(R.id.butWAB1);
        butBatteryC1 = (Button) view.findViewById(R.id.butBatteryC1);
        butIFS1 = (Button) view.findViewById(R.id.butIFS1);
        butHLTL1 = (Button) view.findViewById(R.id.butHLTL1);

        butFogL1 = (Button) view.findViewById(R.id.butFogL1);
        butRL1 = (Button) view.findViewById(R.id.butRL1);
        butIPL1 = (Button) view.findViewById(R.id.butIPL1);
        butILC1 = (Button) view.findViewById(R.id.butILC1);

        butPW1 = (Button) view.findViewById(R.id.butPW1);
        butMS1 = (Button) view.findViewById(R.id.butMS1);
        butBI1 = (Button) view.findViewById(R.id.butBI1);
        butLHA1 = (Button) view.findViewById(R.id.butLHA1);

        butRHA1 = (Button) view.findViewById(R.id.butRHA1);
        butR1 = (Button) view.findViewById(R.id.butR1);
        butW1 = (Button) view.findViewById(R.id.butW1);
        butBFL1 = (Button) view.findViewById(R.id.butBFL1);

        butEO1 = (Button) view.findViewById(R.id.butEO1);
        butOFL1 = (Button) view.findViewById(R.id.butOFL1);
        butCL1 = (Button) view.findViewById(R.id.butCL1);
        butBCHP1 = (Button) view.findViewById(R.id.butBCHP1);

        butUC1 = (Button) view.findViewById(R.id.butUC1);
        butCVF1 = (Button) view.findViewById(R.id.butCVF1);
        butES1 = (Button) view.findViewById(R.id.butES1);
        butInsT1 = (Button) view.findViewById(R.id.butInsT1);

        // RCS1 and RCS3 to RCS6 are found here; RCS2 is found later, with the option-2 buttons.
        butRCS1 = (Button) view.findViewById(R.id.butRCS1);
        butRCS3 = (Button) view.findViewById(R.id.butRCS3);
        butRCS4 = (Button) view.findViewById(R.id.butRCS4);
        butRCS5 = (Button) view.findViewById(R.id.butRCS5);
        butRCS6 = (Button) view.findViewById(R.id.butRCS6);
        // First buttons of the three-option NOO item and of the two-option FCV and VSL items.
        butNOO1 = (Button) view.findViewById(R.id.butNOO1);
        butFCV1 = (Button) view.findViewById(R.id.butFCV1);
        butVSL1 = (Button) view.findViewById(R.id.butVSL1);

        // Second pass: option 2 of each item. The second buttons of the two-option items are mixed
        // into this pass and into the group after RCS2.
        butFB2 = (Button) view.findViewById(R.id.butFB2);
        butLP2 = (Button) view.findViewById(R.id.butLP2);
        butFBU2 = (Button) view.findViewById(R.id.butFBU2);
        butRHF2 = (Button) view.findViewById(R.id.butRHF2);
        butRHFD2 = (Button) view.findViewById(R.id.butRHFD2);
        butRHRD2 = (Button) view.findViewById(R.id.butRHRD2);
        butRHQP2 = (Button) view.findViewById(R.id.butRHQP2);

        butRB2 = (Button) view.findViewById(R.id.butRB2);
        butBoot2 = (Button) view.findViewById(R.id.butBoot2);
        butRBum2 = (Button) view.findViewById(R.id.butRBum2);
        butLHQP2 = (Button) view.findViewById(R.id.butLHQP2);

        butLHRD2 = (Button) view.findViewById(R.id.butLHRD2);
        butLHFD2 = (Button) view.findViewById(R.id.butLHFD2);
        butLHF2 = (Button) view.findViewById(R.id.butLHF2);
        butWF2 = (Button) view.findViewById(R.id.butWF2);

        butRG2 = (Button) view.findViewById(R.id.butRG2);
        butRoof2 = (Button) view.findViewById(R.id.butRoof2);
        butPillars2 = (Button) view.findViewById(R.id.butPillars2);


        butSVM2 = (Button) view.findViewById(R.id.butSVM2);
        butFL2 = (Button) view.findViewById(R.id.butFL2);
        butPO2 = (Button) view.findViewById(R.id.butPO2);
        butPFO2 = (Button) view.findViewById(R.id.butPFO2);

        butPC2 = (Button) view.findViewById(R.id.butPC2);
        butS2 = (Button) view.findViewById(R.id.butS2);
        butDPH2 = (Button) view.findViewById(R.id.butDPH2);
        butD2 = (Button) view.findViewById(R.id.butD2);

        butIT2 = (Button) view.findViewById(R.id.butIT2);
        butCSA2 = (Button) view.findViewById(R.id.butCSA2);
        butSSBC2 = (Button) view.findViewById(R.id.butSSBC2);
        butAAC2 = (Button) view.findViewById(R.id.butAAC2);

        butHB2 = (Button) view.findViewById(R.id.butHB2);
        butPedal2 = (Button) view.findViewById(R.id.butPedal2);
        butHorn2 = (Button) view.findViewById(R.id.butHorn2);


        butCFM2 = (Button) view.findViewById(R.id.butCFM2);
        butOA2 = (Button) view.findViewById(R.id.butOA2);
        butHL2 = (Button) view.findViewById(R.id.butHL2);
        butCLKLE2 = (Button) view.findViewById(R.id.butCLKLE2);

        // CC2, JTA2 and WSA2 are static fields, unlike the option-2 buttons around them, because
        // their items have only two options.
        butCC2 = (Button) view.findViewById(R.id.butCC2);
        butBC2 = (Button) view.findViewById(R.id.butBC2);
        butJTA2 = (Button) view.findViewById(R.id.butJTA2);
        butWSA2 = (Button) view.findViewById(R.id.butWSA2);

        butRVMC2 = (Button) view.findViewById(R.id.butRVMC2);
        butUS2 = (Button) view.findViewById(R.id.butUS2);
        butTC2 = (Button) view.findViewById(R.id.butTC2);
        butSTC2 = (Button) view.findViewById(R.id.butSTC2);

        butAW2 = (Button) view.findViewById(R.id.butAW2);
        butFSA2 = (Button) view.findViewById(R.id.butFSA2);
        butSBA2 = (Button) view.findViewById(R.id.butSBA2);
        butPSA2 = (Button) view.findViewById(R.id.butPSA2);

        butRSA2 = (Button) view.findViewById(R.id.butRSA2);
        butFDP2 = (Button) view.findViewById(R.id.butFDP2);
        butRDS2 = (Button) view.findViewById(R.id.butRDS2);
        butEC2 = (Button) view.findViewById(R.id.butEC2);

        butTranC2 = (Button) view.findViewById(R.id.butTranC2);
        butACB2 = (Button) view.findViewById(R.id.butACB2);
        butCool2 = (Button) view.findViewById(R.id.butCool2);
        butHeater2 = (Button) view.findViewById(R.id.butHeater2);

        butABS2 = (Button) view.findViewById(R.id.butABS2);
        butAirBag2 = (Button) view.findViewById(R.id.butAirBag2);
        butESP2 = (Button) view.findViewById(R.id.butESP2);
        butRPA2 = (Button) view.findViewById(R.id.butRPA2);

        butSM2 = (Button) view.findViewById(R.id.butSM2);
        butA2 = (Button) view.findViewById(R.id.butA2);
        butACC2 = (Button) view.findViewById(R.id.butACC2);
        butWAB2 = (Button) view.findViewById(R.id.butWAB2);

        butBatteryC2 = (Button) view.findViewById(R.id.butBatteryC2);
        butIFS2 = (Button) view.findViewById(R.id.butIFS2);
        butHLTL2 = (Button) view.findViewById(R.id.butHLTL2);
        butFogL2 = (Button) view.findViewById(R.id.butFogL2);

        butRL2 = (Button) view.findViewById(R.id.butRL2);
        butIPL2 = (Button) view.findViewById(R.id.butIPL2);
        butILC2 = (Button) view.findViewById(R.id.butILC2);
        butPW2 = (Button) view.findViewById(R.id.butPW2);

        butMS2 = (Button) view.findViewById(R.id.butMS2);
        butBI2 = (Button) view.findViewById(R.id.butBI2);
        butLHA2 = (Button) view.findViewById(R.id.butLHA2);
        butRHA2 = (Button) view.findViewById(R.id.butRHA2);

        butR2 = (Button) view.findViewById(R.id.butR2);
        butW2 = (Button) view.findViewById(R.id.butW2);
        butBFL2 = (Button) view.findViewById(R.id.butBFL2);
        butEO2 = (Button) view.findViewById(R.id.butEO2);

        butOFL2 = (Button) view.findViewById(R.id.butOFL2);
        butCL2 = (Button) view.findViewById(R.id.butCL2);
        butBCHP2 = (Button) view.findViewById(R.id.butBCHP2);
        butUC2 = (Button) view.findViewById(R.id.butUC2);

        butCVF2 = (Button) view.findViewById(R.id.butCVF2);
        butES2 = (Button) view.findViewById(R.id.butES2);
        butInsT2 = (Button) view.findViewById(R.id.butInsT2);

        // RCS2 is the only RCS button whose tap stores "5".
        butRCS2 = (Button) view.findViewById(R.id.butRCS2);

        // The SB, DS and BNOC pairs: both buttons of each pair are static and are handled by
        // onClick.
        butSB1 = (Button) view.findViewById(R.id.butSB1);
        butSB2 = (Button) view.findViewById(R.id.butSB2);
        butDS1 = (Button) view.findViewById(R.id.butDS1);
        butDS2 = (Button) view.findViewById(R.id.butDS2);
        butBNOC1 = (Button) view.findViewById(R.id.butBNOC1);
        butBNOC2 = (Button) view.findViewById(R.id.butBNOC2);

        // IV1 and VLS1 carry their answers as button text; NOO2, FCV2 and VSL2 are the remaining
        // second options.
        butIV1 = (Button) view.findViewById(R.id.butIV1);
        butVLS1 = (Button) view.findViewById(R.id.butVLS1);
        butNOO2 = (Button) view.findViewById(R.id.butNOO2);
        butFCV2 = (Button) view.findViewById(R.id.butFCV2);
        butVSL2 = (Button) view.findViewById(R.id.butVSL2);


        // Third pass: option 3, needed only by the five-option items and by NOO.
        butFB3 = (Button) view.findViewById(R.id.butFB3);
        butLP3 = (Button) view.findViewById(R.id.butLP3);
        butFBU3 = (Button) view.findViewById(R.id.butFBU3);
        butRHF3 = (Button) view.findViewById(R.id.butRHF3);
        butRHFD3 = (Button) view.findViewById(R.id.butRHFD3);
        butRHRD3 = (Button) view.findViewById(R.id.butRHRD3);
        butRHQP3 = (Button) view.findViewById(R.id.butRHQP3);

        butRB3 = (Button) view.findViewById(R.id.butRB3);
        butBoot3 = (Button) view.findViewById(R.id.butBoot3);
        butRBum3 = (Button) view.findViewById(R.id.butRBum3);
        butLHQP3 = (Button) view.findViewById(R.id.butLHQP3);

        butLHRD3 = (Button) view.findViewById(R.id.butLHRD3);
        butLHFD3 = (Button) view.findViewById(R.id.butLHFD3);
        butLHF3 = (Button) view.findViewById(R.id.butLHF3);
        butWF3 = (Button) view.findViewById(R.id.butWF3);

        butRG3 = (Button) view.findViewById(R.id.butRG3);
        butRoof3 = (Button) view.findViewById(R.id.butRoof3);
        butPillars3 = (Button) view.findViewById(R.id.butPillars3);


        butSVM3 = (Button) view.findViewById(R.id.butSVM3);
        butFL3 = (Button) view.findViewById(R.id.butFL3);
        butPO3 = (Button) view.findViewById(R.id.butPO3);
        butPFO3 = (Button) view.findViewById(R.id.butPFO3);

        butPC3 = (Button) view.findViewById(R.id.butPC3);
        butS3 = (Button) view.findViewById(R.id.butS3);
        butDPH3 = (Button) view.findViewById(R.id.butDPH3);
        butD3 = (Button) view.findViewById(R.id.butD3);

        butIT3 = (Button) view.findViewById(R.id.butIT3);
        butCSA3 = (Button) view.findViewById(R.id.butCSA3);
        butSSBC3 = (Button) view.findViewById(R.id.butSSBC3);
        butAAC3 = (Button) view.findViewById(R.id.butAAC3);

        butHB3 = (Button) view.findViewById(R.id.butHB3);
        butPedal3 = (Button) view.findViewById(R.id.butPedal3);
        butHorn3 = (Button) view.findViewById(R.id.butHorn3);


        butCFM3 = (Button) view.findViewById(R.id.butCFM3);
        butOA3 = (Button) view.findViewById(R.id.butOA3);
        butHL3 = (Button) view.findViewById(R.id.butHL3);
        butCLKLE3 = (Button) view.findViewById(R.id.butCLKLE3);

        butBC3 = (Button) view.findViewById(R.id.butBC3);
        butRVMC3 = (Button) view.findViewById(R.id.butRVMC3);
        butUS3 = (Button) view.findViewById(R.id.butUS3);
        butTC3 = (Button) view.findViewById(R.id.butTC3);

        butSTC3 = (Button) view.findViewById(R.id.butSTC3);
        butFSA3 = (Button) view.findViewById(R.id.butFSA3);
        butSBA3 = (Button) view.findViewById(R.id.butSBA3);
        butPSA3 = (Button) view.findViewById(R.id.butPSA3);

        butRSA3 = (Button) view.findViewById(R.id.butRSA3);
        butFDP3 = (Button) view.findViewById(R.id.butFDP3);
        butRDS3 = (Button) view.findViewById(R.id.butRDS3);
        butEC3 = (Button) view.findViewById(R.id.butEC3);

        butTranC3 = (Button) view.findViewById(R.id.butTranC3);
        butACB3 = (Button) view.findViewById(R.id.butACB3);
        butCool3 = (Button) view.findViewById(R.id.butCool3);
        butHeater3 = (Button) view.findViewById(R.id.butHeater3);

        butSM3 = (Button) view.findViewById(R.id.butSM3);
        butA3 = (Button) view.findViewById(R.id.butA3);
        butACC3 = (Button) view.findViewById(R.id.butACC3);
        butWAB3 = (Button) view.findViewById(R.id.butWAB3);

        butBatteryC3 = (Button) view.findViewById(R.id.butBatteryC3);
        butIFS3 = (Button) view.findViewById(R.id.butIFS3);
        butHLTL3 = (Button) view.findViewById(R.id.butHLTL3);
        butFogL3 = (Button) view.findViewById(R.id.butFogL3);

        butRL3 = (Button) view.findViewById(R.id.butRL3);
        butIPL3 = (Button) view.findViewById(R.id.butIPL3);
        butILC3 = (Button) view.findViewById(R.id.butILC3);
        butPW3 = (Button) view.findViewById(R.id.butPW3);

        butMS3 = (Button) view.findViewById(R.id.butMS3);
        butBI3 = (Button) view.findViewById(R.id.butBI3);
        butLHA3 = (Button) view.findViewById(R.id.butLHA3);
        butRHA3 = (Button) view.findViewById(R.id.butRHA3);

        butR3 = (Button) view.findViewById(R.id.butR3);
        butW3 = (Button) view.findViewById(R.id.butW3);
        butBFL3 = (Button) view.findViewById(R.id.butBFL3);
        butEO3 = (Button) view.findViewById(R.id.butEO3);

        butOFL3 = (Button) view.findViewById(R.id.butOFL3);
        butCL3 = (Button) view.findViewById(R.id.butCL3);
        butBCHP3 = (Button) view.findViewById(R.id.butBCHP3);
        butUC3 = (Button) view.findViewById(R.id.butUC3);

        butCVF3 = (Button) view.findViewById(R.id.butCVF3);
        butES3 = (Button) view.findViewById(R.id.butES3);

        // NOO3 is the third button of the only item that has exactly three options.
        butNOO3 = (Button) view.findViewById(R.id.butNOO3);

        // Fourth pass: option 4 of the five-option items.
        butFB4 = (Button) view.findViewById(R.id.butFB4);
        butLP4 = (Button) view.findViewById(R.id.butLP4);
        butFBU4 = (Button) view.findViewById(R.id.butFBU4);
        butRHF4 = (Button) view.findViewById(R.id.butRHF4);
        butRHFD4 = (Button) view.findViewById(R.id.butRHFD4);
        butRHRD4 = (Button) view.findViewById(R.id.butRHRD4);
        butRHQP4 = (Button) view.findViewById(R.id.butRHQP4);

        butRB4 = (Button) view.findViewById(R.id.butRB4);
        butBoot4 = (Button) view.findViewById(R.id.butBoot4);
        butRBum4 = (Button) view.findViewById(R.id.butRBum4);
        butLHQP4 = (Button) view.findViewById(R.id.butLHQP4);

        butLHRD4 = (Button) view.findViewById(R.id.butLHRD4);
        butLHFD4 = (Button) view.findViewById(R.id.butLHFD4);
        butLHF4 = (Button) view.findViewById(R.id.butLHF4);
        butWF4 = (Button) view.findViewById(R.id.butWF4);

        butRG4 = (Button) view.findViewById(R.id.butRG4);
        butRoof4 = (Button) view.findViewById(R.id.butRoof4);
        butPillars4 = (Button) view.findViewById(R.id.butPillars4);


        butSVM4 = (Button) view.findViewById(R.id.butSVM4);
        butFL4 = (Button) view.findViewById(R.id.butFL4);
        butPO4 = (Button) view.findViewById(R.id.butPO4);
        butPFO4 = (Button) view.findViewById(R.id.butPFO4);

        butPC4 = (Button) view.findViewById(R.id.butPC4);
        butS4 = (Button) view.findViewById(R.id.butS4);
        butDPH4 = (Button) view.findViewById(R.id.butDPH4);
        butD4 = (Button) view.findViewById(R.id.butD4);

        butIT4 = (Button) view.findViewById(R.id.butIT4);
        butCSA4 = (Button) view.findViewById(R.id.butCSA4);
        butSSBC4 = (Button) view.findViewById(R.id.butSSBC4);
        butAAC4 = (Button) view.findViewById(R.id.butAAC4);

        butHB4 = (Button) view.findViewById(R.id.butHB4);
        butPedal4 = (Button) view.findViewById(R.id.butPedal4);
        butHorn4 = (Button) view.findViewById(R.id.butHorn4);


        butCFM4 = (Button) view.findViewById(R.id.butCFM4);
        butOA4 = (Button) view.findViewById(R.id.butOA4);
        butHL4 = (Button) view.findViewById(R.id.butHL4);
        butCLKLE4 = (Button) view.findViewById(R.id.butCLKLE4);

        butBC4 = (Button) view.findViewById(R.id.butBC4);
        butRVMC4 = (Button) view.findViewById(R.id.butRVMC4);
        butUS4 = (Button) view.findViewById(R.id.butUS4);
        butTC4 = (Button) view.findViewById(R.id.butTC4);

        butSTC4 = (Button) view.findViewById(R.id.butSTC4);
        butFSA4 = (Button) view.findViewById(R.id.butFSA4);
        butSBA4 = (Button) view.findViewById(R.id.butSBA4);
        butPSA4 = (Button) view.findViewById(R.id.butPSA4);

        butRSA4 = (Button) view.findViewById(R.id.butRSA4);
        butFDP4 = (Button) view.findViewById(R.id.butFDP4);
        butRDS4 = (Button) view.findViewById(R.id.butRDS4);
        butEC4 = (Button) view.findViewById(R.id.butEC4);

        butTranC4 = (Button) view.findViewById(R.id.butTranC4);
        butACB4 = (Button) view.findViewById(R.id.butACB4);
        butCool4 = (Button) view.findViewById(R.id.butCool4);
        butHeater4 = (Button) view.findViewById(R.id.butHeater4);

        butSM4 = (Button) view.findViewById(R.id.butSM4);
        butA4 = (Button) view.findViewById(R.id.butA4);
        butACC4 = (Button) view.findViewById(R.id.butACC4);
        butWAB4 = (Button) view.findViewById(R.id.butWAB4);

        butBatteryC4 = (Button) view.findViewById(R.id.butBatteryC4);
        butIFS4 = (Button) view.findViewById(R.id.butIFS4);
        butHLTL4 = (Button) view.findViewById(R.id.butHLTL4);
        butFogL4 = (Button) view.findViewById(R.id.butFogL4);

        butRL4 = (Button) view.findViewById(R.id.butRL4);
        butIPL4 = (Button) view.findViewById(R.id.butIPL4);
        butILC4 = (Button) view.findViewById(R.id.butILC4);
        butPW4 = (Button) view.findViewById(R.id.butPW4);

        butMS4 = (Button) view.findViewById(R.id.butMS4);
        butBI4 = (Button) view.findViewById(R.id.butBI4);
        butLHA4 = (Button) view.findViewById(R.id.butLHA4);
        butRHA4 = (Button) view.findViewById(R.id.butRHA4);

        butR4 = (Button) view.findViewById(R.id.butR4);
        butW4 = (Button) view.findViewById(R.id.butW4);
        butBFL4 = (Button) view.findViewById(R.id.butBFL4);
        butEO4 = (Button) view.findViewById(R.id.butEO4);

        butOFL4 = (Button) view.findViewById(R.id.butOFL4);
        butCL4 = (Button) view.findViewById(R.id.butCL4);
        butBCHP4 = (Button) view.findViewById(R.id.butBCHP4);
        butUC4 = (Button) view.findViewById(R.id.butUC4);

        butCVF4 = (Button) view.findViewById(R.id.butCVF4);
        butES4 = (Button) view.findViewById(R.id.butES4);

        // Fifth pass: option 5. Two-option items have no third to fifth buttons, which is why
        // their reset ids are 0 in onClick.
        butFB5 = (Button) view.findViewById(R.id.butFB5);
        butLP5 = (Button) view.findViewById(R.id.butLP5);
        butFBU5 = (Button) view.findViewById(R.id.butFBU5);
        butRHF5 = (Button) view.findViewById(R.id.butRHF5);
        butRHFD5 = (Button) view.findViewById(R.id.butRHFD5);
        butRHRD5 = (Button) view.findViewById(R.id.butRHRD5);
        butRHQP5 = (Button) view.findViewById(R.id.butRHQP5);

        butRB5 = (Button) view.findViewById(R.id.butRB5);
        butBoot5 = (Button) view.findViewById(R.id.butBoot5);
        butRBum5 = (Button) view.findViewById(R.id.butRBum5);
        butLHQP5 = (Button) view.findViewById(R.id.butLHQP5);

        butLHRD5 = (Button) view.findViewById(R.id.butLHRD5);
        butLHFD5 = (Button) view.findViewById(R.id.butLHFD5);
        butLHF5 = (Button) view.findViewById(R.id.butLHF5);
        butWF5 = (Button) view.findViewById(R.id.butWF5);

        butRG5 = (Button) view.findViewById(R.id.butRG5);
        butRoof5 = (Button) view.findViewById(R.id.butRoof5);
        butPillars5 = (Button) view.findViewById(R.id.butPillars5);


        butSVM5 = (Button) view.findViewById(R.id.butSVM5);
        butFL5 = (Button) view.findViewById(R.id.butFL5);
        butPO5 = (Button) view.findViewById(R.id.butPO5);
        butPFO5 = (Button) view.findViewById(R.id.butPFO5);

        butPC5 = (Button) view.findViewById(R.id.butPC5);
        butS5 = (Button) view.findViewById(R.id.butS5);
        butDPH5 = (Button) view.findViewById(R.id.butDPH5);
        butD5 = (Button) view.findViewById(R.id.butD5);

        butIT5 = (Button) view.findViewById(R.id.butIT5);
        butCSA5 = (Button) view.findViewById(R.id.butCSA5);
        butSSBC5 = (Button) view.findViewById(R.id.butSSBC5);
        butAAC5 = (Button) view.findViewById(R.id.butAAC5);

        butHB5 = (Button) view.findViewById(R.id.butHB5);
        butPedal5 = (Button) view.findViewById(R.id.butPedal5);
        butHorn5 = (Button) view.findViewById(R.id.butHorn5);


        butCFM5 = (Button) view.findViewById(R.id.butCFM5);
        butOA5 = (Button) view.findViewById(R.id.butOA5);
        butHL5 = (Button) view.findViewById(R.id.butHL5);
        butCLKLE5 = (Button) view.findViewById(R.id.butCLKLE5);

        butBC5 = (Button) view.findViewById(R.id.butBC5);
        butRVMC5 = (Button) view.findViewById(R.id.butRVMC5);
        butUS5 = (Button) view.findViewById(R.id.butUS5);
        butTC5 = (Button) view.findViewById(R.id.butTC5);

        butSTC5 = (Button) view.findViewById(R.id.butSTC5);
        butFSA5 = (Button) view.findViewById(R.id.butFSA5);
        butSBA5 = (Button) view.findViewById(R.id.butSBA5);
        butPSA5 = (Button) view.findViewById(R.id.butPSA5);

        butRSA5 = (Button) view.findViewById(R.id.butRSA5);
        butFDP5 = (Button) view.findViewById(R.id.butFDP5);
        butRDS5 = (Button) view.findViewById(R.id.butRDS5);
        butEC5 = (Button) view.findViewById(R.id.butEC5);

        butTranC5 = (Button) view.findViewById(R.id.butTranC5);
        butACB5 = (Button) view.findViewById(R.id.butACB5);
        butCool5 = (Button) view.findViewById(R.id.butCool5);
        butHeater5 = (Button) view.findViewById(R.id.butHeater5);

        butSM5 = (Button) view.findViewById(R.id.butSM5);
        butA5 = (Button) view.findViewById(R.id.butA5);
        butACC5 = (Button) view.findViewById(R.id.butACC5);
        butWAB5 = (Button) view.findViewById(R.id.butWAB5);

        butBatteryC5 = (Button) view.findViewById(R.id.butBatteryC5);
        butIFS5 = (Button) view.findViewById(R.id.butIFS5);
        butHLTL5 = (Button) view.findViewById(R.id.butHLTL5);
        butFogL5 = (Button) view.findViewById(R.id.butFogL5);

        butRL5 = (Button) view.findViewById(R.id.butRL5);
        butIPL5 = (Button) view.findViewById(R.id.butIPL5);
        butILC5 = (Button) view.findViewById(R.id.butILC5);
        butPW5 = (Button) view.findViewById(R.id.butPW5);

        butMS5 = (Button) view.findViewById(R.id.butMS5);
        butBI5 = (Button) view.findViewById(R.id.butBI5);
        butLHA5 = (Button) view.findViewById(R.id.butLHA5);
        butRHA5 = (Button) view.findViewById(R.id.butRHA5);

        butR5 = (Button) view.findViewById(R.id.butR5);
        butW5 = (Button) view.findViewById(R.id.butW5);
        butBFL5 = (Button) view.findViewById(R.id.butBFL5);
        butEO5 = (Button) view.findViewById(R.id.butEO5);

        butOFL5 = (Button) view.findViewById(R.id.butOFL5);
        butCL5 = (Button) view.findViewById(R.id.butCL5);
        butBCHP5 = (Button) view.findViewById(R.id.butBCHP5);
        butUC5 = (Button) view.findViewById(R.id.butUC5);

        butCVF5 = (Button) view.findViewById(R.id.butCVF5);
        butES5 = (Button) view.findViewById(R.id.butES5);

        // Cost boxes end in C and remark boxes do not; etVDR is a single remarks box that jsonMake
        // sends as vehi_doc_remarks.
        etVERC = (EditText) view.findViewById(R.id.etVERC);
        etVIRC = (EditText) view.findViewById(R.id.etVIRC);
        etWRC = (EditText) view.findViewById(R.id.etWRC);
        etSBRC = (EditText) view.findViewById(R.id.etSBRC);
        etSFRC = (EditText) view.findViewById(R.id.etSFRC);
        etHBRC = (EditText) view.findViewById(R.id.etHBRC);

        etVER = (EditText) view.findViewById(R.id.etVER);
        etVIR = (EditText) view.findViewById(R.id.etVIR);
        etWR = (EditText) view.findViewById(R.id.etWR);
        etSBR = (EditText) view.findViewById(R.id.etSBR);
        etSFR = (EditText) view.findViewById(R.id.etSFR);
        etHBR = (EditText) view.findViewById(R.id.etHBR);

        etVDR = (EditText) view.findViewById(R.id.etVDR);

        // Empties all thirteen boxes before the restore branch. A stored "step3final" refills them
        // through jsonToText; otherwise they stay empty until the user types.
        etVERC.setText("");
        etVIRC.setText("");
        etWRC.setText("");
        etSBRC.setText("");
        etSFRC.setText("");
        etHBRC.setText("");

        etVER.setText("");
        etVIR.setText("");
        etWR.setText("");
        etSBR.setText("");
        etSFR.setText("");
        etHBR.setText("");

        etVDR.setText("");


        // Assignment is right-associative, so each listed field ends up "". This is the
        // "unanswered" state that ClickNext tests for. SB, DS and BNOC are reset too although
        // ClickNext does not check them. butNOT1, butIV1 and butVLS1 have no string field, so they
        // keep the text of the freshly inflated layout.
        butFB = butLP = butFBU = butRHF = butRHFD = butRHRD = butRHQP = butRB =
                butBoot = butRBum = butLHQP = butLHRD = butLHFD = butLHF = butWF = butRG =
                butRoof = butPillars = butSVM = butFL = butPO = butPFO = butPC = butS =
                butDPH = butD = butIT = butCSA = butSSBC = butAAC = butHB = butPedal = butHorn =
                butCFM = butOA = butHL = butCLKLE =
                butCC = butBC = butJTA = butWSA = butRVMC = butUS =
                butTC = butSTC = butAW = butFSA = butSBA =
                butPSA = butRSA = butFDP = butRDS =
                butEC = butTranC = butACB = butCool = butHeater =
                butABS = butAirBag = butESP = butRPA  =
                butSM = butA = butACC =
                butWAB = butBatteryC = butIFS = butHLTL =
                butFogL = butRL = butIPL = butILC = butPW = butMS =
                butBI = butLHA = butRHA =
                butR = butW = butBFL =
                butEO = butOFL = butCL = butBCHP =
                butUC = butCVF = butES =
                butInsT = butRCS = butNOO =
                butFCV = butVSL  = butSB
                = butDS = butBNOC  =
                "";


        // Every option button routes to this fragment's onClick, which tells buttons apart by id.
        // A button left out of this pass would still show on screen, but tapping it would neither
        // change its colour nor record an answer.
        butFB1.setOnClickListener(this);
        butLP1.setOnClickListener(this);
        butFBU1.setOnClickListener(this);
        butRHF1.setOnClickListener(this);
        butRHFD1.setOnClickListener(this);
        butRHRD1.setOnClickListener(this);
        butRHQP1.setOnClickListener(this);

        butRB1.setOnClickListener(this);
        butBoot1.setOnClickListener(this);
        butRBum1.setOnClickListener(this);
        butLHQP1.setOnClickListener(this);

        butLHRD1.setOnClickListener(this);
        butLHFD1.setOnClickListener(this);
        butLHF1.setOnClickListener(this);
        butWF1.setOnClickListener(this);

        butRG1.setOnClickListener(this);
        butRoof1.setOnClickListener(this);
        butPillars1.setOnClickListener(this);


        butSVM1.setOnClickListener(this);
        butFL1.setOnClickListener(this);
        butPO1.setOnClickListener(this);
        butPFO1.setOnClickListener(this);

        butPC1.setOnClickListener(this);
        butS1.setOnClickListener(this);
        butDPH1.setOnClickListener(this);
        butD1.setOnClickListener(this);

        butIT1.setOnClickListener(this);
        butCSA1.setOnClickListener(this);
        butSSBC1.setOnClickListener(this);
        butAAC1.setOnClickListener(this);

        butHB1.setOnClickListener(this);
        butPedal1.setOnClickListener(this);
        butHorn1.setOnClickListener(this);


        butCFM1.setOnClickListener(this);
        butOA1.setOnClickListener(this);
        butHL1.setOnClickListener(this);
        butCLKLE1.setOnClickListener(this);

        // CC, JTA and WSA register both of their buttons here because both are static fields; the
        // five-option items get options 2 to 5 registered in the later passes.
        butCC1.setOnClickListener(this);
        butCC2.setOnClickListener(this);
        butBC1.setOnClickListener(this);
        butJTA1.setOnClickListener(this);
        butJTA2.setOnClickListener(this);
        butWSA1.setOnClickListener(this);
        butWSA2.setOnClickListener(this);

        butRVMC1.setOnClickListener(this);
        butUS1.setOnClickListener(this);
        // Routes the tyre-count button to onClick's dialog case.
        butNOT1.setOnClickListener(this);
        butTC1.setOnClickListener(this);

        butSTC1.setOnClickListener(this);
        butAW1.setOnClickListener(this);
        butAW2.setOnClickListener(this);
        butFSA1.setOnClickListener(this);
        butSBA1.setOnClickListener(this);

        butPSA1.setOnClickListener(this);
        butRSA1.setOnClickListener(this);
        butFDP1.setOnClickListener(this);
        butRDS1.setOnClickListener(this);

        butEC1.setOnClickListener(this);
        butTranC1.setOnClickListener(this);
        butACB1.setOnClickListener(this);
        butCool1.setOnClickListener(this);

        butHeater1.setOnClickListener(this);
        // ABS, AirBag, ESP and RPA register both buttons of each pair together.
        butABS1.setOnClickListener(this);
        butABS2.setOnClickListener(this);
        butAirBag1.setOnClickListener(this);
        butAirBag2.setOnClickListener(this);
        butESP1.setOnClickListener(this);
        butESP2.setOnClickListener(this);
        butRPA1.setOnClickListener(this);
        butRPA2.setOnClickListener(this);

        butSM1.setOnClickListener(this);
        butA1.setOnClickListener(this);
        butACC1.setOnClickListener(this);

        butWAB1.setOnClickListener(this);
        butBatteryC1.setOnClickListener(this);
        butIFS1.setOnClickListener(this);
        butHLTL1.setOnClickListener(this);

        butFogL1.setOnClickListener(this);
        butRL1.setOnClickListener(this);
        butIPL1.setOnClickListener(this);
        butILC1.setOnClickListener(this);

        butPW1.setOnClickListener(this);
        butMS1.setOnClickListener(this);
        butBI1.setOnClickListener(this);
        butLHA1.setOnClickListener(this);

        butRHA1.setOnClickListener(this);
        butR1.setOnClickListener(this);
        butW1.setOnClickListener(this);
        butBFL1.setOnClickListener(this);

        butEO1.setOnClickListener(this);
        butOFL1.setOnClickListener(this);
        butCL1.setOnClickListener(this);
        butBCHP1.setOnClickListener(this);

        butUC1.setOnClickListener(this);
        butCVF1.setOnClickListener(this);
        butES1.setOnClickListener(this);
        // Both InsT buttons are registered here; onClick stores "1" or "5" for them.
        butInsT1.setOnClickListener(this);
        butInsT2.setOnClickListener(this);

        // Registers all six RCS buttons. RCS2 comes after RCS6, but the order does not matter,
        // because onClick dispatches by id.
        butRCS1.setOnClickListener(this);
        butRCS3.setOnClickListener(this);
        butRCS4.setOnClickListener(this);
        butRCS5.setOnClickListener(this);
        butRCS6.setOnClickListener(this);
        butRCS2.setOnClickListener(this);
        // Registers the SB, DS and BNOC pairs, the IV1 and VLS1 text buttons, and the NOO, FCV and
        // VSL options.
        butSB1.setOnClickListener(this);
        butSB2.setOnClickListener(this);
        butDS1.setOnClickListener(this);
        butDS2.setOnClickListener(this);
        butBNOC1.setOnClickListener(this);
        butBNOC2.setOnClickListener(this);
        butIV1.setOnClickListener(this);
        butVLS1.setOnClickListener(this);
        butNOO1.setOnClickListener(this);
        butNOO2.setOnClickListener(this);
        butNOO3.setOnClickListener(this);
        butFCV1.setOnClickListener(this);
        butFCV2.setOnClickListener(this);
        butVSL1.setOnClickListener(this);
        butVSL2.setOnClickListener(this);


        // Option-2 buttons of the five-option items, in the same order they were found.
        butFB2.setOnClickListener(this);
        butLP2.setOnClickListener(this);
        butFBU2.setOnClickListener(this);
        butRHF2.setOnClickListener(this);
        butRHFD2.setOnClickListener(this);
        butRHRD2.setOnClickListener(this);
        butRHQP2.setOnClickListener(this);

        butRB2.setOnClickListener(this);
        butBoot2.setOnClickListener(this);
        butRBum2.setOnClickListener(this);
        butLHQP2.setOnClickListener(this);

        butLHRD2.setOnClickListener(this);
        butLHFD2.setOnClickListener(this);
        butLHF2.setOnClickListener(this);
        butWF2.setOnClickListener(this);

        butRG2.setOnClickListener(this);
        butRoof2.setOnClickListener(this);
        butPillars2.setOnClickListener(this);


        butSVM2.setOnClickListener(this);
        butFL2.setOnClickListener(this);
        butPO2.setOnClickListener(this);
        butPFO2.setOnClickListener(this);

        butPC2.setOnClickListener(this);
        butS2.setOnClickListener(this);
        butDPH2.setOnClickListener(this);
        butD2.setOnClickListener(this);

        butIT2.setOnClickListener(this);
        butCSA2.setOnClickListener(this);
        butSSBC2.setOnClickListener(this);
        butAAC2.setOnClickListener(this);

        butHB2.setOnClickListener(this);
        butPedal2.setOnClickListener(this);
        butHorn2.setOnClickListener(this);


        butCFM2.setOnClickListener(this);
        butOA2.setOnClickListener(this);
        butHL2.setOnClickListener(this);
        butCLKLE2.setOnClickListener(this);

        butBC2.setOnClickListener(this);
        butRVMC2.setOnClickListener(this);
        butUS2.setOnClickListener(this);
        butTC2.setOnClickListener(this);

        butSTC2.setOnClickListener(this);
        butFSA2.setOnClickListener(this);
        butSBA2.setOnClickListener(this);
        butPSA2.setOnClickListener(this);

        butRSA2.setOnClickListener(this);
        butFDP2.setOnClickListener(this);
        butRDS2.setOnClickListener(this);
        butEC2.setOnClickListener(this);

        butTranC2.setOnClickListener(this);
        butACB2.setOnClickListener(this);
        butCool2.setOnClickListener(this);
        butHeater2.setOnClickListener(this);

        butSM2.setOnClickListener(this);
        butA2.setOnClickListener(this);
        butACC2.setOnClickListener(this);
        butWAB2.setOnClickListener(this);

        butBatteryC2.setOnClickListener(this);
        butIFS2.setOnClickListener(this);
        butHLTL2.setOnClickListener(this);
        butFogL2.setOnClickListener(this);

        butRL2.setOnClickListener(this);
        butIPL2.setOnClickListener(this);
        butILC2.setOnClickListener(this);
        butPW2.setOnClickListener(this);

        butMS2.setOnClickListener(this);
        butBI2.setOnClickListener(this);
        butLHA2.setOnClickListener(this);
        butRHA2.setOnClickListener(this);

        butR2.setOnClickListener(this);
        butW2.setOnClickListener(this);
        butBFL2.setOnClickListener(this);
        butEO2.setOnClickListener(this);

        butOFL2.setOnClickListener(this);
        butCL2.setOnClickListener(this);
        butBCHP2.setOnClickListener(this);
        butUC2.setOnClickListener(this);

        butCVF2.setOnClickListener(this);
        butES2.setOnClickListener(this);

        // Option-3 buttons of the five-option items; NOO3 was registered earlier.
        butFB3.setOnClickListener(this);
        butLP3.setOnClickListener(this);
        butFBU3.setOnClickListener(this);
        butRHF3.setOnClickListener(this);
        butRHFD3.setOnClickListener(this);
        butRHRD3.setOnClickListener(this);
        butRHQP3.setOnClickListener(this);

        butRB3.setOnClickListener(this);
        butBoot3.setOnClickListener(this);
        butRBum3.setOnClickListener(this);
        butLHQP3.setOnClickListener(this);

        butLHRD3.setOnClickListener(this);
        butLHFD3.setOnClickListener(this);
        butLHF3.setOnClickListener(this);
        butWF3.setOnClickListener(this);

        butRG3.setOnClickListener(this);
        butRoof3.setOnClickListener(this);
        butPillars3.setOnClickListener(this);


        butSVM3.setOnClickListener(this);
        butFL3.setOnClickListener(this);
        butPO3.setOnClickListener(this);
        butPFO3.setOnClickListener(this);

        butPC3.setOnClickListener(this);
        butS3.setOnClickListener(this);
        butDPH3.setOnClickListener(this);
        butD3.setOnClickListener(this);

        butIT3.setOnClickListener(this);
        butCSA3.setOnClickListener(this);
        butSSBC3.setOnClickListener(this);
        butAAC3.setOnClickListener(this);

        butHB3.setOnClickListener(this);
        butPedal3.setOnClickListener(this);
        butHorn3.setOnClickListener(this);


        butCFM3.setOnClickListener(this);
        butOA3.setOnClickListener(this);
        butHL3.setOnClickListener(this);
        butCLKLE3.setOnClickListener(this);

        butBC3.setOnClickListener(this);
        butRVMC3.setOnClickListener(this);
        butUS3.setOnClickListener(this);
        butTC3.setOnClickListener(this);

        butSTC3.setOnClickListener(this);
        butFSA3.setOnClickListener(this);
        butSBA3.setOnClickListener(this);
        butPSA3.setOnClickListener(this);

        butRSA3.setOnClickListener(this);
        butFDP3.setOnClickListener(this);
        butRDS3.setOnClickListener(this);
        butEC3.setOnClickListener(this);

        butTranC3.setOnClickListener(this);
        butACB3.setOnClickListener(this);
        butCool3.setOnClickListener(this);
        butHeater3.setOnClickListener(this);

        butSM3.setOnClickListener(this);
        butA3.setOnClickListener(this);
        butACC3.setOnClickListener(this);
        butWAB3.setOnClickListener(this);

        butBatteryC3.setOnClickListener(this);
        butIFS3.setOnClickListener(this);
        butHLTL3.setOnClickListener(this);
        butFogL3.setOnClickListener(this);

        butRL3.setOnClickListener(this);
        butIPL3.setOnClickListener(this);
        butILC3.setOnClickListener(this);
        butPW3.setOnClickListener(this);

        butMS3.setOnClickListener(this);
        butBI3.setOnClickListener(this);
        butLHA3.setOnClickListener(this);
        butRHA3.setOnClickListener(this);

        butR3.setOnClickListener(this);
        butW3.setOnClickListener(this);
        butBFL3.setOnClickListener(this);
        butEO3.setOnClickListener(this);

        butOFL3.setOnClickListener(this);
        butCL3.setOnClickListener(this);
        butBCHP3.setOnClickListener(this);
        butUC3.setOnClickListener(this);

        butCVF3.setOnClickListener(this);
        butES3.setOnClickListener(this);

        // Option-4 buttons of the five-option items.
        butFB4.setOnClickListener(this);
        butLP4.setOnClickListener(this);
        butFBU4.setOnClickListener(this);
        butRHF4.setOnClickListener(this);
        butRHFD4.setOnClickListener(this);
        butRHRD4.setOnClickListener(this);
        butRHQP4.setOnClickListener(this);

        butRB4.setOnClickListener(this);
        butBoot4.setOnClickListener(this);
        butRBum4.setOnClickListener(this);
        butLHQP4.setOnClickListener(this);

        butLHRD4.setOnClickListener(this);
        butLHFD4.setOnClickListener(this);
        butLHF4.setOnClickListener(this);
        butWF4.setOnClickListener(this);

        butRG4.setOnClickListener(this);
        butRoof4.setOnClickListener(this);
        butPillars4.setOnClickListener(this);


        butSVM4.setOnClickListener(this);
        butFL4.setOnClickListener(this);
        butPO4.setOnClickListener(this);
        butPFO4.setOnClickListener(this);

        butPC4.setOnClickListener(this);
        butS4.setOnClickListener(this);
        butDPH4.setOnClickListener(this);
        butD4.setOnClickListener(this);

        butIT4.setOnClickListener(this);
        butCSA4.setOnClickListener(this);
        butSSBC4.setOnClickListener(this);
        butAAC4.setOnClickListener(this);

        butHB4.setOnClickListener(this);
        butPedal4.setOnClickListener(this);
        butHorn4.setOnClickListener(this);


        butCFM4.setOnClickListener(this);
        butOA4.setOnClickListener(this);
        butHL4.setOnClickListener(this);
        butCLKLE4.setOnClickListener(this);

        butBC4.setOnClickListener(this);
        butRVMC4.setOnClickListener(this);
        butUS4.setOnClickListener(this);
        butTC4.setOnClickListener(this);

        butSTC4.setOnClickListener(this);
        butFSA4.setOnClickListener(this);
        butSBA4.setOnClickListener(this);
        butPSA4.setOnClickListener(this);

        butRSA4.setOnClickListener(this);
        butFDP4.setOnClickListener(this);
        butRDS4.setOnClickListener(this);
        butEC4.setOnClickListener(this);

        butTranC4.setOnClickListener(this);
        butACB4.setOnClickListener(this);
        butCool4.setOnClickListener(this);
        butHeater4.setOnClickListener(this);

        butSM4.setOnClickListener(this);
        butA4.setOnClickListener(this);
        butACC4.setOnClickListener(this);
        butWAB4.setOnClickListener(this);

        butBatteryC4.setOnClickListener(this);
        butIFS4.setOnClickListener(this);
        butHLTL4.setOnClickListener(this);
        butFogL4.setOnClickListener(this);

        butRL4.setOnClickListener(this);
        butIPL4.setOnClickListener(this);
        butILC4.setOnClickListener(this);
        butPW4.setOnClickListener(this);

        butMS4.setOnClickListener(this);
        butBI4.setOnClickListener(this);
        butLHA4.setOnClickListener(this);
        butRHA4.setOnClickListener(this);

        butR4.setOnClickListener(this);
        butW4.setOnClickListener(this);
        butBFL4.setOnClickListener(this);
        butEO4.setOnClickListener(this);

        butOFL4.setOnClickListener(this);
        butCL4.setOnClickListener(this);
        butBCHP4.setOnClickListener(this);
        butUC4.setOnClickListener(this);

        butCVF4.setOnClickListener(this);
        butES4.setOnClickListener(this);

        // Option-5 buttons of the five-option items.
        butFB5.setOnClickListener(this);
        butLP5.setOnClickListener(this);
        butFBU5.setOnClickListener(this);
        butRHF5.setOnClickListener(this);
        butRHFD5.setOnClickListener(this);
        butRHRD5.setOnClickListener(this);
        butRHQP5.setOnClickListener(this);

        butRB5.setOnClickListener(this);
        butBoot5.setOnClickListener(this);
        butRBum5.setOnClickListener(this);
        butLHQP5.setOnClickListener(this);

        butLHRD5.setOnClickListener(this);
        butLHFD5.setOnClickListener(this);
        butLHF5.setOnClickListener(this);
        butWF5.setOnClickListener(this);

        butRG5.setOnClickListener(this);
        butRoof5.setOnClickListener(this);
        butPillars5.setOnClickListener(this);


        butSVM5.setOnClickListener(this);
        butFL5.setOnClickListener(this);
        butPO5.setOnClickListener(this);
        butPFO5.setOnClickListener(this);

        butPC5.setOnClickListener(this);
        butS5.setOnClickListener(this);
        butDPH5.setOnClickListener(this);
        butD5.setOnClickListener(this);

        butIT5.setOnClickListener(this);
        butCSA5.setOnClickListener(this);
        butSSBC5.setOnClickListener(this);
        butAAC5.setOnClickListener(this);

        butHB5.setOnClickListener(this);
        butPedal5.setOnClickListener(this);
        butHorn5.setOnClickListener(this);


        butCFM5.setOnClickListener(this);
        butOA5.setOnClickListener(this);
        butHL5.setOnClickListener(this);
        butCLKLE5.setOnClickListener(this);

        butBC5.setOnClickListener(this);
        butRVMC5.setOnClickListener(this);
        butUS5.setOnClickListener(this);
        butTC5.setOnClickListener(this);

        butSTC5.setOnClickListener(this);
        butFSA5.setOnClickListener(this);
        butSBA5.setOnClickListener(this);
        butPSA5.setOnClickListener(this);

        butRSA5.setOnClickListener(this);
        butFDP5.setOnClickListener(this);
        butRDS5.setOnClickListener(this);
        butEC5.setOnClickListener(this);

        butTranC5.setOnClickListener(this);
        butACB5.setOnClickListener(this);
        butCool5.setOnClickListener(this);
        butHeater5.setOnClickListener(this);

        butSM5.setOnClickListener(this);
        butA5.setOnClickListener(this);
        butACC5.setOnClickListener(this);
        butWAB5.setOnClickListener(this);

        butBatteryC5.setOnClickListener(this);
        butIFS5.setOnClickListener(this);
        butHLTL5.setOnClickListener(this);
        butFogL5.setOnClickListener(this);

        butRL5.setOnClickListener(this);
        butIPL5.setOnClickListener(this);
        butILC5.setOnClickListener(this);
        butPW5.setOnClickListener(this);

        butMS5.setOnClickListener(this);
        butBI5.setOnClickListener(this);
        butLHA5.setOnClickListener(this);
        butRHA5.setOnClickListener(this);

        butR5.setOnClickListener(this);
        butW5.setOnClickListener(this);
        butBFL5.setOnClickListener(this);
        butEO5.setOnClickListener(this);

        butOFL5.setOnClickListener(this);
        butCL5.setOnClickListener(this);
        butBCHP5.setOnClickListener(this);
        butUC5.setOnClickListener(this);

        butCVF5.setOnClickListener(this);
        butES5.setOnClickListener(this);

        // A non-empty "step3final" preference takes precedence: it is parsed and pushed into the
        // fields and buttons, and none of the server-request branches run. The restore overwrites
        // the "" values set just before it.
        if (!Util.getstringvaluefromkey(getActivity(),"step3final").equals("")) {
            try {
                // Safe here only because res and view were set earlier; jsonToText's static
                // helpers look up buttons and drawables through them.
                jsonToText(new JSONObject(Util.getstringvaluefromkey(getActivity(),"step3final")));

            } catch (JSONException e) {
                // A malformed stored string is only printed, which leaves the form in the cleared
                // state set up earlier in this method.
                e.printStackTrace();
            }
        }

        else if(Util.getstringvaluefromkey(getActivity(),"stepDetail").equals("3")){
            // The branches for "stepDetail" "3", for "stepDetail" "4" and for "fromQC" "True" all
            // do the same two things: set "stepDetailB2C" to "T" and request getValFields. They
            // run only when nothing is stored under "step3final".
            Util.setvalueAgainstKey(getActivity(),"stepDetailB2C","T");

            // Sends jsonMakeforFields' body tagged "getValFields"; what is done with the reply is
            // left to WebServicesCall.
            WebServicesCall.webCall(getActivity(), getContext(),jsonMakeforFields(),"getValFields");
        }


        else if(Util.getstringvaluefromkey(getActivity(),"stepDetail").equals("4")){
            // Same work as the "3" branch.
            Util.setvalueAgainstKey(getActivity(),"stepDetailB2C","T");

            WebServicesCall.webCall(getActivity(), getContext(),jsonMakeforFields(),"getValFields");
        }

        else if(Util.getstringvaluefromkey(getActivity(),"fromQC").equals("True")){
            // Reached only when "stepDetail" is neither "3" nor "4".
            Util.setvalueAgainstKey(getActivity(),"stepDetailB2C","T");

            WebServicesCall.webCall(getActivity(), getContext(),jsonMakeforFields(),"getValFields");
        }



        // Runs on every path, the restore included, so a later initView with nothing stored no
        // longer takes the "3" or "4" branch unless other code changes "stepDetail" again.
        Util.setvalueAgainstKey(getActivity(),"stepDetail","2");

    }



    /**
     *
     * @return JsonObject
     */
    public JSONObject jsonMakeforFields() {
        // Request body for getValFields: the token, a fixed category, and the type and lead held
        // in Mainscreen's static fields at call time.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("access_token", Util.getstringvaluefromkey(getActivity(), "accessToken"));
            // The category is hard-coded as "3". This request names the key vehicle_cat, whereas
            // jsonMake writes the same "3" under vehi_category.
            jsonObject.put("vehicle_cat", "3");
            // initView calls this method only on paths where jsonToText did not run, so strLeadId
            // here is whatever Mainscreen held, not a restored value.
            jsonObject.put("vehicle_type", Mainscreen.strVehiType);
            jsonObject.put("lead_id", Mainscreen.strLeadId);
        } catch (JSONException e) {
            // A JSONException is only printed, and the object is returned with whatever keys were
            // put before the failure.
            e.printStackTrace();
        }
        return jsonObject;
    }


    /**
     * Sets the rating background on the selected button and resets the other buttons to grey.
     *
     * @param v      selected button
     * @param rating rating value selecting the background
     * @param resetId1 id of a button to reset to grey, or 0
     */
    public void setBackDrawable(View v, int rating, int resetId1, int resetId2,
                                int resetId3, int resetId4) {
        // The cast assumes v is a Button; onClick passes the clicked view, which is always one of
        // the option buttons it registered.
        Button b1 = (Button) v;

        // Ratings 1 to 5 pick vry_bad, bad_btn, avg_btn, gud_btn and vrygud_btn in that order. Any
        // other value leaves v's background as it was, though the resets still run. For example,
        // rating 3 from butFB3 gives avg_btn.
        switch (rating) {
            case 1:
                b1.setBackgroundDrawable(getResources().getDrawable(
                        R.drawable.vry_bad));
                break;

            case 2:
                b1.setBackgroundDrawable(getResources().getDrawable(
                        R.drawable.bad_btn));
                break;
            case 3:
                b1.setBackgroundDrawable(getResources().getDrawable(
                        R.drawable.avg_btn));

                break;
            case 4:
                b1.setBackgroundDrawable(getResources().getDrawable(
                        R.drawable.gud_btn));

                break;
            case 5:
                b1.setBackgroundDrawable(getResources().getDrawable(
                        R.drawable.vrygud_btn));


                break;

        }
        // Each nonzero id is looked up in the static view and painted grey_btn; 0 skips the slot.
        // That is how smaller groups pass fewer siblings: butNOO1 passes NOO2, NOO3, 0, 0. onClick
        // does not list the clicked button among the reset ids, so its new colour is not
        // overwritten.
        if (resetId1 != 0) {
            Button resetButton = (Button) view.findViewById(resetId1);
            resetButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.grey_btn));
        }

        if (resetId2 != 0) {
            Button resetButton = (Button) view.findViewById(resetId2);
            resetButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.grey_btn));
        }
        if (resetId3 != 0) {
            Button resetButton = (Button) view.findViewById(resetId3);
            resetButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.grey_btn));
        }
        if (resetId4 != 0) {
            Button resetButton = (Button) view.findViewById(resetId4);
            resetButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.grey_btn));
        }


    }

    /**
     * Same as the six-argument form, plus a fifth reset id, resetId5, and a rating of 6.
     */
    public void setBackDrawable(View v, int rating, int resetId1, int resetId2,
                                int resetId3, int resetId4, int resetId5) {
        // Used only for RCS, whose six buttons need five reset slots.
        Button b1 = (Button) v;

        // Ratings 1 to 5 map to the same drawables as in the six-argument form.
        switch (rating) {
            case 1:
                b1.setBackgroundDrawable(getResources().getDrawable(
                        R.drawable.vry_bad));
                break;

            case 2:
                b1.setBackgroundDrawable(getResources().getDrawable(
                        R.drawable.bad_btn));
                break;
            case 3:
                b1.setBackgroundDrawable(getResources().getDrawable(
                        R.drawable.avg_btn));

                break;
            case 4:
                b1.setBackgroundDrawable(getResources().getDrawable(
                        R.drawable.gud_btn));

                break;
            case 5:
                b1.setBackgroundDrawable(getResources().getDrawable(
                        R.drawable.vrygud_btn));

                break;
            // Rating 6 draws vrygud_btn, the same drawable as 5; no case in onClick passes 6.
            case 6:

                b1.setBackgroundDrawable(getResources().getDrawable(
                        R.drawable.vrygud_btn));
                break;


        }
        // With five slots, tapping any RCS button greys all five others at once; for example,
        // butRCS4 passes RCS2, RCS3, RCS1, RCS5 and RCS6.
        if (resetId1 != 0) {
            Button resetButton = (Button) view.findViewById(resetId1);
            resetButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.grey_btn));
        }

        if (resetId2 != 0) {
            Button resetButton = (Button) view.findViewById(resetId2);
            resetButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.grey_btn));
        }
        if (resetId3 != 0) {
            Button resetButton = (Button) view.findViewById(resetId3);
            resetButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.grey_btn));
        }
        if (resetId4 != 0) {
            Button resetButton = (Button) view.findViewById(resetId4);
            resetButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.grey_btn));
        }
        // The fifth slot is always filled by the RCS callers in onClick, but a 0 would still be
        // skipped.
        if (resetId5 != 0) {
            Button resetButton = (Button) view.findViewById(resetId5);
            resetButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.grey_btn));
        }


    }

    // Static button-selection state and the click handler that maps each option button to its rating value.







    @Override
    public void onClick(View v) {
        // Dispatches on the view id. Each case for a rated item calls setBackDrawable with the
        // option's rating and its siblings' ids, then stores the rating as a string; that string,
        // not the colour, is what ClickNext checks and jsonMake sends. Ids that match no case fall
        // to default and change nothing.
        switch (v.getId()) {
            // butA is sent by jsonMake as alternator. For example, tapping butA4 paints it
            // gud_btn, greys A1, A2, A3 and A5 and stores "4"; on a restore, jsonToText's case "4"
            // paints R.id.butA4 again.
            case R.id.butA1:
                setBackDrawable(v, 1, R.id.butA2, R.id.butA3, R.id.butA4, R.id.butA5);
                butA = "1";
                break;
            case R.id.butA2:
                setBackDrawable(v, 2, R.id.butA1, R.id.butA3, R.id.butA4, R.id.butA5);
                butA = "2";
                break;
            case R.id.butA3:
                setBackDrawable(v, 3, R.id.butA1, R.id.butA2, R.id.butA4, R.id.butA5);
                butA = "3";
                break;
            case R.id.butA4:
                setBackDrawable(v, 4, R.id.butA1, R.id.butA2, R.id.butA3, R.id.butA5);
                butA = "4";
                break;
            case R.id.butA5:
                setBackDrawable(v, 5, R.id.butA1, R.id.butA2, R.id.butA3, R.id.butA4);
                butA = "5";
                break;
            // butAAC is sent as accessories_audio_covers. Tapping butAAC1 gives vry_bad and greys
            // AAC2 to AAC5; a later tap on another AAC button overwrites the string, so only the
            // last choice counts.
            case R.id.butAAC1:
                setBackDrawable(v, 1, R.id.butAAC2, R.id.butAAC3, R.id.butAAC4, R.id.butAAC5);
                butAAC = "1";
                break;
            case R.id.butAAC2:
                setBackDrawable(v, 2, R.id.butAAC1, R.id.butAAC3, R.id.butAAC4, R.id.butAAC5);
                butAAC = "2";
                break;
            case R.id.butAAC3:
                setBackDrawable(v, 3, R.id.butAAC1, R.id.butAAC2, R.id.butAAC4, R.id.butAAC5);
                butAAC = "3";
                break;
            case R.id.butAAC4:
                setBackDrawable(v, 4, R.id.butAAC1, R.id.butAAC2, R.id.butAAC3, R.id.butAAC5);
                butAAC = "4";
                break;
            case R.id.butAAC5:
                setBackDrawable(v, 5, R.id.butAAC1, R.id.butAAC2, R.id.butAAC3, R.id.butAAC4);
                butAAC = "5";
                break;
            // Two-option item sent as abs: butABS1 stores "1" with vry_bad, and butABS2 stores "5"
            // with vrygud_btn. The trailing zeros make setBackDrawable skip three reset slots. On
            // a restore, jsonToText reaches ABS2 for a "5" only through the catch branch of the
            // static setBackDrawable.
            case R.id.butABS1:
                setBackDrawable(v, 1, R.id.butABS2, 0, 0, 0);
                butABS = "1";
                break;
            case R.id.butABS2:
                setBackDrawable(v, 5, R.id.butABS1, 0, 0, 0);
                butABS = "5";
                break;
            // butBatteryC is sent as battery_condition. For example, butBatteryC2 paints bad_btn,
            // greys BatteryC1, 3, 4 and 5 and stores "2"; jsonToText maps "2" back to the second
            // id it is given, R.id.butBatteryC2.
            case R.id.butBatteryC1:
                setBackDrawable(v, 1, R.id.butBatteryC2, R.id.butBatteryC3, R.id.butBatteryC4, R.id.butBatteryC5);
                butBatteryC = "1";
                break;
            case R.id.butBatteryC2:
                setBackDrawable(v, 2, R.id.butBatteryC1, R.id.butBatteryC3, R.id.butBatteryC4, R.id.butBatteryC5);
                butBatteryC = "2";
                break;
            case R.id.butBatteryC3:
                setBackDrawable(v, 3, R.id.butBatteryC1, R.id.butBatteryC2, R.id.butBatteryC4, R.id.butBatteryC5);
                butBatteryC = "3";
                break;
            case R.id.butBatteryC4:
                setBackDrawable(v, 4, R.id.butBatteryC1, R.id.butBatteryC2, R.id.butBatteryC3, R.id.butBatteryC5);
                butBatteryC = "4";
                break;
            case R.id.butBatteryC5:
                setBackDrawable(v, 5, R.id.butBatteryC1, R.id.butBatteryC2, R.id.butBatteryC3, R.id.butBatteryC4);
                butBatteryC = "5";
                break;
            // butBoot is sent as boot, a key separate from boot_condition, which carries butBC.
            // Tapping butBoot5 gives vrygud_btn and stores "5".
            case R.id.butBoot1:
                setBackDrawable(v, 1, R.id.butBoot2, R.id.butBoot3, R.id.butBoot4, R.id.butBoot5);
                butBoot = "1";
                break;
            case R.id.butBoot2:
                setBackDrawable(v, 2, R.id.butBoot1, R.id.butBoot3, R.id.butBoot4, R.id.butBoot5);
                butBoot = "2";
                break;
            case R.id.butBoot3:
                setBackDrawable(v, 3, R.id.butBoot1, R.id.butBoot2, R.id.butBoot4, R.id.butBoot5);
                butBoot = "3";
                break;
            case R.id.butBoot4:
                setBackDrawable(v, 4, R.id.butBoot1, R.id.butBoot2, R.id.butBoot3, R.id.butBoot5);
                butBoot = "4";
                break;
            case R.id.butBoot5:
                setBackDrawable(v, 5, R.id.butBoot1, R.id.butBoot2, R.id.butBoot3, R.id.butBoot4);
                butBoot = "5";
                break;
            // Two-option item sent as cruise_control. The second button stores "5", not "2", which
            // matches the rating 5 passed for its colour and lets jsonToText's case "5" fallback
            // paint it again.
            case R.id.butCC1:
                setBackDrawable(v, 1, R.id.butCC2, 0, 0, 0);
                butCC = "1";
                break;
            case R.id.butCC2:
                setBackDrawable(v, 5, R.id.butCC1, 0, 0, 0);
                butCC = "5";
                break;
            // butCFM is sent as carpet_floor_mat. For example, butCFM3 paints avg_btn, greys CFM1,
            // CFM2, CFM4 and CFM5 and stores "3".
            case R.id.butCFM1:
                setBackDrawable(v, 1, R.id.butCFM2, R.id.butCFM3, R.id.butCFM4, R.id.butCFM5);
                butCFM = "1";
                break;
            case R.id.butCFM2:
                setBackDrawable(v, 2, R.id.butCFM1, R.id.butCFM3, R.id.butCFM4, R.id.butCFM5);
                butCFM = "2";
                break;
            case R.id.butCFM3:
                setBackDrawable(v, 3, R.id.butCFM1, R.id.butCFM2, R.id.butCFM4, R.id.butCFM5);
                butCFM = "3";
                break;
            case R.id.butCFM4:
                setBackDrawable(v, 4, R.id.butCFM1, R.id.butCFM2, R.id.butCFM3, R.id.butCFM5);
                butCFM = "4";
                break;
            case R.id.butCFM5:
                setBackDrawable(v, 5, R.id.butCFM1, R.id.butCFM2, R.id.butCFM3, R.id.butCFM4);
                butCFM = "5";
                break;
            // butCL is sent as coolent_level. Tapping butCL2 gives bad_btn and stores "2";
            // ClickNext refuses to submit while butCL is still "".
            case R.id.butCL1:
                setBackDrawable(v, 1, R.id.butCL2, R.id.butCL3, R.id.butCL4, R.id.butCL5);
                butCL = "1";
                break;
            case R.id.butCL2:
                setBackDrawable(v, 2, R.id.butCL1, R.id.butCL3, R.id.butCL4, R.id.butCL5);
                butCL = "2";
                break;
            case R.id.butCL3:
                setBackDrawable(v, 3, R.id.butCL1, R.id.butCL2, R.id.butCL4, R.id.butCL5);
                butCL = "3";
                break;
            case R.id.butCL4:
                setBackDrawable(v, 4, R.id.butCL1, R.id.butCL2, R.id.butCL3, R.id.butCL5);
                butCL = "4";
                break;
            case R.id.butCL5:
                setBackDrawable(v, 5, R.id.butCL1, R.id.butCL2, R.id.butCL3, R.id.butCL4);
                butCL = "5";
                break;
            // butCLKLE is sent as central_lock_keyless_entry. For example, butCLKLE4 paints
            // gud_btn and stores "4", which jsonToText turns back into gud_btn on R.id.butCLKLE4.
            case R.id.butCLKLE1:
                setBackDrawable(v, 1, R.id.butCLKLE2, R.id.butCLKLE3, R.id.butCLKLE4, R.id.butCLKLE5);
                butCLKLE = "1";
                break;
            case R.id.butCLKLE2:
                setBackDrawable(v, 2, R.id.butCLKLE1, R.id.butCLKLE3, R.id.butCLKLE4, R.id.butCLKLE5);
                butCLKLE = "2";
                break;
            case R.id.butCLKLE3:
                setBackDrawable(v, 3, R.id.butCLKLE1, R.id.butCLKLE2, R.id.butCLKLE4, R.id.butCLKLE5);
                butCLKLE = "3";
                break;
            case R.id.butCLKLE4:
                setBackDrawable(v, 4, R.id.butCLKLE1, R.id.butCLKLE2, R.id.butCLKLE3, R.id.butCLKLE5);
                butCLKLE = "4";
                break;
            case R.id.butCLKLE5:
                setBackDrawable(v, 5, R.id.butCLKLE1, R.id.butCLKLE2, R.id.butCLKLE3, R.id.butCLKLE4);
                butCLKLE = "5";
                break;
            // butCSA is sent as combination_switch_assembly. Tapping butCSA1 stores "1" and paints
            // vry_bad, greying its four siblings.
            case R.id.butCSA1:
                setBackDrawable(v, 1, R.id.butCSA2, R.id.butCSA3, R.id.butCSA4, R.id.butCSA5);
                butCSA = "1";
                break;
            case R.id.butCSA2:
                setBackDrawable(v, 2, R.id.butCSA1, R.id.butCSA3, R.id.butCSA4, R.id.butCSA5);
                butCSA = "2";
                break;
            case R.id.butCSA3:
                setBackDrawable(v, 3, R.id.butCSA1, R.id.butCSA2, R.id.butCSA4, R.id.butCSA5);
                butCSA = "3";
                break;
            case R.id.butCSA4:
                setBackDrawable(v, 4, R.id.butCSA1, R.id.butCSA2, R.id.butCSA3, R.id.butCSA5);
                butCSA = "4";
                break;
            case R.id.butCSA5:
                setBackDrawable(v, 5, R.id.butCSA1, R.id.butCSA2, R.id.butCSA3, R.id.butCSA4);
                butCSA = "5";
                break;
            // butCVF is sent as chassis_n_frame. For example, butCVF5 gives vrygud_btn, greys CVF1
            // to CVF4 and stores "5".
            case R.id.butCVF1:
                setBackDrawable(v, 1, R.id.butCVF2, R.id.butCVF3, R.id.butCVF4, R.id.butCVF5);
                butCVF = "1";
                break;
            case R.id.butCVF2:
                setBackDrawable(v, 2, R.id.butCVF1, R.id.butCVF3, R.id.butCVF4, R.id.butCVF5);
                butCVF = "2";
                break;
            case R.id.butCVF3:
                setBackDrawable(v, 3, R.id.butCVF1, R.id.butCVF2, R.id.butCVF4, R.id.butCVF5);
                butCVF = "3";
                break;
            case R.id.butCVF4:
                setBackDrawable(v, 4, R.id.butCVF1, R.id.butCVF2, R.id.butCVF3, R.id.butCVF5);
                butCVF = "4";
                break;
            case R.id.butCVF5:
                setBackDrawable(v, 5, R.id.butCVF1, R.id.butCVF2, R.id.butCVF3, R.id.butCVF4);
                butCVF = "5";
                break;
            // butCool is sent as cooling. Tapping butCool3 gives avg_btn and stores "3".
            case R.id.butCool1:
                setBackDrawable(v, 1, R.id.butCool2, R.id.butCool3, R.id.butCool4, R.id.butCool5);
                butCool = "1";
                break;
            case R.id.butCool2:
                setBackDrawable(v, 2, R.id.butCool1, R.id.butCool3, R.id.butCool4, R.id.butCool5);
                butCool = "2";
                break;
            case R.id.butCool3:
                setBackDrawable(v, 3, R.id.butCool1, R.id.butCool2, R.id.butCool4, R.id.butCool5);
                butCool = "3";
                break;
            case R.id.butCool4:
                setBackDrawable(v, 4, R.id.butCool1, R.id.butCool2, R.id.butCool3, R.id.butCool5);
                butCool = "4";
                break;
            case R.id.butCool5:
                setBackDrawable(v, 5, R.id.butCool1, R.id.butCool2, R.id.butCool3, R.id.butCool4);
                butCool = "5";
                break;
            // butD is sent as dashboard. For example, butD2 paints bad_btn, greys D1, D3, D4 and
            // D5 and stores "2".
            case R.id.butD1:
                setBackDrawable(v, 1, R.id.butD2, R.id.butD3, R.id.butD4, R.id.butD5);
                butD = "1";
                break;
            case R.id.butD2:
                setBackDrawable(v, 2, R.id.butD1, R.id.butD3, R.id.butD4, R.id.butD5);
                butD = "2";
                break;
            case R.id.butD3:
                setBackDrawable(v, 3, R.id.butD1, R.id.butD2, R.id.butD4, R.id.butD5);
                butD = "3";
                break;
            case R.id.butD4:
                setBackDrawable(v, 4, R.id.butD1, R.id.butD2, R.id.butD3, R.id.butD5);
                butD = "4";
                break;
            case R.id.butD5:
                setBackDrawable(v, 5, R.id.butD1, R.id.butD2, R.id.butD3, R.id.butD4);
                butD = "5";
                break;
            // butDPH is sent as door_panel_n_hinges. Tapping butDPH4 gives gud_btn and stores "4".
            case R.id.butDPH1:
                setBackDrawable(v, 1, R.id.butDPH2, R.id.butDPH3, R.id.butDPH4, R.id.butDPH5);
                butDPH = "1";
                break;
            case R.id.butDPH2:
                setBackDrawable(v, 2, R.id.butDPH1, R.id.butDPH3, R.id.butDPH4, R.id.butDPH5);
                butDPH = "2";
                break;
            case R.id.butDPH3:
                setBackDrawable(v, 3, R.id.butDPH1, R.id.butDPH2, R.id.butDPH4, R.id.butDPH5);
                butDPH = "3";
                break;
            case R.id.butDPH4:
                setBackDrawable(v, 4, R.id.butDPH1, R.id.butDPH2, R.id.butDPH3, R.id.butDPH5);
                butDPH = "4";
                break;
            case R.id.butDPH5:
                setBackDrawable(v, 5, R.id.butDPH1, R.id.butDPH2, R.id.butDPH3, R.id.butDPH4);
                butDPH = "5";
                break;
            // DS1 and DS2 are both drawn with rating 5, so only the stored string, "1" or "5",
            // tells them apart; each greys the other. jsonMake does not write butDS.
            case R.id.butDS1:
                setBackDrawable(v, 5, R.id.butDS2, 0, 0, 0);
                butDS = "1";
                break;
            case R.id.butDS2:
                setBackDrawable(v, 5, R.id.butDS1, 0, 0, 0);
                butDS = "5";
                break;
            // butEC is sent as engine_condition. For example, butEC1 paints vry_bad, greys EC2 to
            // EC5 and stores "1".
            case R.id.butEC1:
                setBackDrawable(v, 1, R.id.butEC2, R.id.butEC3, R.id.butEC4, R.id.butEC5);
                butEC = "1";
                break;
            case R.id.butEC2:
                setBackDrawable(v, 2, R.id.butEC1, R.id.butEC3, R.id.butEC4, R.id.butEC5);
                butEC = "2";
                break;
            case R.id.butEC3:
                setBackDrawable(v, 3, R.id.butEC1, R.id.butEC2, R.id.butEC4, R.id.butEC5);
                butEC = "3";
                break;
            case R.id.butEC4:
                setBackDrawable(v, 4, R.id.butEC1, R.id.butEC2, R.id.butEC3, R.id.butEC5);
                butEC = "4";
                break;
            case R.id.butEC5:
                setBackDrawable(v, 5, R.id.butEC1, R.id.butEC2, R.id.butEC3, R.id.butEC4);
                butEC = "5";
                break;
            // butEO is sent as engine_oil. Tapping butEO5 gives vrygud_btn and stores "5".
            case R.id.butEO1:
                setBackDrawable(v, 1, R.id.butEO2, R.id.butEO3, R.id.butEO4, R.id.butEO5);
                butEO = "1";
                break;
            case R.id.butEO2:
                setBackDrawable(v, 2, R.id.butEO1, R.id.butEO3, R.id.butEO4, R.id.butEO5);
                butEO = "2";
                break;
            case R.id.butEO3:
                setBackDrawable(v, 3, R.id.butEO1, R.id.butEO2, R.id.butEO4, R.id.butEO5);
                butEO = "3";
                break;
            case R.id.butEO4:
                setBackDrawable(v, 4, R.id.butEO1, R.id.butEO2, R.id.butEO3, R.id.butEO5);
                butEO = "4";
                break;
            case R.id.butEO5:
                setBackDrawable(v, 5, R.id.butEO1, R.id.butEO2, R.id.butEO3, R.id.butEO4);
                butEO = "5";
                break;
            // butES is sent as exhaust_system. For example, butES3 paints avg_btn, greys ES1, ES2,
            // ES4 and ES5 and stores "3".
            case R.id.butES1:
                setBackDrawable(v, 1, R.id.butES2, R.id.butES3, R.id.butES4, R.id.butES5);
                butES = "1";
                break;
            case R.id.butES2:
                setBackDrawable(v, 2, R.id.butES1, R.id.butES3, R.id.butES4, R.id.butES5);
                butES = "2";
                break;
            case R.id.butES3:
                setBackDrawable(v, 3, R.id.butES1, R.id.butES2, R.id.butES4, R.id.butES5);
                butES = "3";
                break;
            case R.id.butES4:
                setBackDrawable(v, 4, R.id.butES1, R.id.butES2, R.id.butES3, R.id.butES5);
                butES = "4";
                break;
            case R.id.butES5:
                setBackDrawable(v, 5, R.id.butES1, R.id.butES2, R.id.butES3, R.id.butES4);
                butES = "5";
                break;
            // Two-option item sent as esp: ESP1 stores "1" with vry_bad, and ESP2 stores "5" with
            // vrygud_btn, each greying the other.
            case R.id.butESP1:
                setBackDrawable(v, 1, R.id.butESP2, 0, 0, 0);
                butESP = "1";
                break;
            case R.id.butESP2:
                setBackDrawable(v, 5, R.id.butESP1, 0, 0, 0);
                butESP = "5";
                break;
            // butFB is the first key jsonMake writes after the lead, as body_front. For example,
            // butFB4 paints gud_btn, greys FB1, FB2, FB3 and FB5 and stores "4".
            case R.id.butFB1:
                setBackDrawable(v, 1, R.id.butFB2, R.id.butFB3, R.id.butFB4, R.id.butFB5);
                butFB = "1";
                break;
            case R.id.butFB2:
                setBackDrawable(v, 2, R.id.butFB1, R.id.butFB3, R.id.butFB4, R.id.butFB5);
                butFB = "2";
                break;
            case R.id.butFB3:
                setBackDrawable(v, 3, R.id.butFB1, R.id.butFB2, R.id.butFB4, R.id.butFB5);
                butFB = "3";
                break;
            case R.id.butFB4:
                setBackDrawable(v, 4, R.id.butFB1, R.id.butFB2, R.id.butFB3, R.id.butFB5);
                butFB = "4";
                break;
            case R.id.butFB5:
                setBackDrawable(v, 5, R.id.butFB1, R.id.butFB2, R.id.butFB3, R.id.butFB4);
                butFB = "5";
                break;
            // butFBU is sent as bumper_front. Tapping butFBU2 gives bad_btn and stores "2".
            case R.id.butFBU1:
                setBackDrawable(v, 1, R.id.butFBU2, R.id.butFBU3, R.id.butFBU4, R.id.butFBU5);
                butFBU = "1";
                break;
            case R.id.butFBU2:
                setBackDrawable(v, 2, R.id.butFBU1, R.id.butFBU3, R.id.butFBU4, R.id.butFBU5);
                butFBU = "2";
                break;
            case R.id.butFBU3:
                setBackDrawable(v, 3, R.id.butFBU1, R.id.butFBU2, R.id.butFBU4, R.id.butFBU5);
                butFBU = "3";
                break;
            case R.id.butFBU4:
                setBackDrawable(v, 4, R.id.butFBU1, R.id.butFBU2, R.id.butFBU3, R.id.butFBU5);
                butFBU = "4";
                break;
            case R.id.butFBU5:
                setBackDrawable(v, 5, R.id.butFBU1, R.id.butFBU2, R.id.butFBU3, R.id.butFBU4);
                butFBU = "5";
                break;
            // Two-option item sent as fc_validity: FCV1 stores "1" and FCV2 stores "5", each
            // greying the other.
            case R.id.butFCV1:
                setBackDrawable(v, 1, R.id.butFCV2, 0, 0, 0);
                butFCV = "1";
                break;
            case R.id.butFCV2:
                setBackDrawable(v, 5, R.id.butFCV1, 0, 0, 0);
                butFCV = "5";
                break;
            // butFDP is sent as front_discs_pads. For example, butFDP4 paints gud_btn, greys FDP1
            // to FDP3 and FDP5 and stores "4"; jsonToText's case "4" repaints R.id.butFDP4.
            case R.id.butFDP1:
                setBackDrawable(v, 1, R.id.butFDP2, R.id.butFDP3, R.id.butFDP4, R.id.butFDP5);
                butFDP = "1";
                break;
            case R.id.butFDP2:
                setBackDrawable(v, 2, R.id.butFDP1, R.id.butFDP3, R.id.butFDP4, R.id.butFDP5);
                butFDP = "2";
                break;
            case R.id.butFDP3:
                setBackDrawable(v, 3, R.id.butFDP1, R.id.butFDP2, R.id.butFDP4, R.id.butFDP5);
                butFDP = "3";
                break;
            case R.id.butFDP4:
                setBackDrawable(v, 4, R.id.butFDP1, R.id.butFDP2, R.id.butFDP3, R.id.butFDP5);
                butFDP = "4";
                break;
            case R.id.butFDP5:
                setBackDrawable(v, 5, R.id.butFDP1, R.id.butFDP2, R.id.butFDP3, R.id.butFDP4);
                butFDP = "5";
                break;
            // butFL is sent as fuel_lid. Tapping butFL1 gives vry_bad and stores "1".
            case R.id.butFL1:
                setBackDrawable(v, 1, R.id.butFL2, R.id.butFL3, R.id.butFL4, R.id.butFL5);
                butFL = "1";
                break;
            case R.id.butFL2:
                setBackDrawable(v, 2, R.id.butFL1, R.id.butFL3, R.id.butFL4, R.id.butFL5);
                butFL = "2";
                break;
            case R.id.butFL3:
                setBackDrawable(v, 3, R.id.butFL1, R.id.butFL2, R.id.butFL4, R.id.butFL5);
                butFL = "3";
                break;
            case R.id.butFL4:
                setBackDrawable(v, 4, R.id.butFL1, R.id.butFL2, R.id.butFL3, R.id.butFL5);
                butFL = "4";
                break;
            case R.id.butFL5:
                setBackDrawable(v, 5, R.id.butFL1, R.id.butFL2, R.id.butFL3, R.id.butFL4);
                butFL = "5";
                break;
            // butFSA is sent as front_strut_assembly. For example, butFSA5 paints vrygud_btn and
            // stores "5".
            case R.id.butFSA1:
                setBackDrawable(v, 1, R.id.butFSA2, R.id.butFSA3, R.id.butFSA4, R.id.butFSA5);
                butFSA = "1";
                break;
            case R.id.butFSA2:
                setBackDrawable(v, 2, R.id.butFSA1, R.id.butFSA3, R.id.butFSA4, R.id.butFSA5);
                butFSA = "2";
                break;
            case R.id.butFSA3:
                setBackDrawable(v, 3, R.id.butFSA1, R.id.butFSA2, R.id.butFSA4, R.id.butFSA5);
                butFSA = "3";
                break;
            case R.id.butFSA4:
                setBackDrawable(v, 4, R.id.butFSA1, R.id.butFSA2, R.id.butFSA3, R.id.butFSA5);
                butFSA = "4";
                break;
            case R.id.butFSA5:
                setBackDrawable(v, 5, R.id.butFSA1, R.id.butFSA2, R.id.butFSA3, R.id.butFSA4);
                butFSA = "5";
                break;
            // butFogL is sent as fog_lamps. Tapping butFogL3 gives avg_btn, greys the other four
            // and stores "3".
            case R.id.butFogL1:
                setBackDrawable(v, 1, R.id.butFogL2, R.id.butFogL3, R.id.butFogL4, R.id.butFogL5);
                butFogL = "1";
                break;
            case R.id.butFogL2:
                setBackDrawable(v, 2, R.id.butFogL1, R.id.butFogL3, R.id.butFogL4, R.id.butFogL5);
                butFogL = "2";
                break;
            case R.id.butFogL3:
                setBackDrawable(v, 3, R.id.butFogL1, R.id.butFogL2, R.id.butFogL4, R.id.butFogL5);
                butFogL = "3";
                break;
            case R.id.butFogL4:
                setBackDrawable(v, 4, R.id.butFogL1, R.id.butFogL2, R.id.butFogL3, R.id.butFogL5);
                butFogL = "4";
                break;
            case R.id.butFogL5:
                setBackDrawable(v, 5, R.id.butFogL1, R.id.butFogL2, R.id.butFogL3, R.id.butFogL4);
                butFogL = "5";
                break;
            // butHB is sent as hand_brake. For example, butHB2 paints bad_btn and stores "2".
            case R.id.butHB1:
                setBackDrawable(v, 1, R.id.butHB2, R.id.butHB3, R.id.butHB4, R.id.butHB5);
                butHB = "1";
                break;
            case R.id.butHB2:
                setBackDrawable(v, 2, R.id.butHB1, R.id.butHB3, R.id.butHB4, R.id.butHB5);
                butHB = "2";
                break;
            case R.id.butHB3:
                setBackDrawable(v, 3, R.id.butHB1, R.id.butHB2, R.id.butHB4, R.id.butHB5);
                butHB = "3";
                break;
            case R.id.butHB4:
                setBackDrawable(v, 4, R.id.butHB1, R.id.butHB2, R.id.butHB3, R.id.butHB5);
                butHB = "4";
                break;
            case R.id.butHB5:
                setBackDrawable(v, 5, R.id.butHB1, R.id.butHB2, R.id.butHB3, R.id.butHB4);
                butHB = "5";
                break;
            // butHL is sent as hazard_lights. Tapping butHL4 gives gud_btn and stores "4".
            case R.id.butHL1:
                setBackDrawable(v, 1, R.id.butHL2, R.id.butHL3, R.id.butHL4, R.id.butHL5);
                butHL = "1";
                break;
            case R.id.butHL2:
                setBackDrawable(v, 2, R.id.butHL1, R.id.butHL3, R.id.butHL4, R.id.butHL5);
                butHL = "2";
                break;
            case R.id.butHL3:
                setBackDrawable(v, 3, R.id.butHL1, R.id.butHL2, R.id.butHL4, R.id.butHL5);
                butHL = "3";
                break;
            case R.id.butHL4:
                setBackDrawable(v, 4, R.id.butHL1, R.id.butHL2, R.id.butHL3, R.id.butHL5);
                butHL = "4";
                break;
            case R.id.butHL5:
                setBackDrawable(v, 5, R.id.butHL1, R.id.butHL2, R.id.butHL3, R.id.butHL4);
                butHL = "5";
                break;
            // butHLTL is sent as head_n_tail_lamp. For example, butHLTL1 paints vry_bad, greys
            // HLTL2 to HLTL5 and stores "1".
            case R.id.butHLTL1:
                setBackDrawable(v, 1, R.id.butHLTL2, R.id.butHLTL3, R.id.butHLTL4, R.id.butHLTL5);
                butHLTL = "1";
                break;
            case R.id.butHLTL2:
                setBackDrawable(v, 2, R.id.butHLTL1, R.id.butHLTL3, R.id.butHLTL4, R.id.butHLTL5);
                butHLTL = "2";
                break;
            case R.id.butHLTL3:
                setBackDrawable(v, 3, R.id.butHLTL1, R.id.butHLTL2, R.id.butHLTL4, R.id.butHLTL5);
                butHLTL = "3";
                break;
            case R.id.butHLTL4:
                setBackDrawable(v, 4, R.id.butHLTL1, R.id.butHLTL2, R.id.butHLTL3, R.id.butHLTL5);
                butHLTL = "4";
                break;
            case R.id.butHLTL5:
                setBackDrawable(v, 5, R.id.butHLTL1, R.id.butHLTL2, R.id.butHLTL3, R.id.butHLTL4);
                butHLTL = "5";
                break;
            // butHeater is sent as heater. Tapping butHeater5 gives vrygud_btn and stores "5".
            case R.id.butHeater1:
                setBackDrawable(v, 1, R.id.butHeater2, R.id.butHeater3, R.id.butHeater4, R.id.butHeater5);
                butHeater = "1";
                break;
            case R.id.butHeater2:
                setBackDrawable(v, 2, R.id.butHeater1, R.id.butHeater3, R.id.butHeater4, R.id.butHeater5);
                butHeater = "2";
                break;
            case R.id.butHeater3:
                setBackDrawable(v, 3, R.id.butHeater1, R.id.butHeater2, R.id.butHeater4, R.id.butHeater5);
                butHeater = "3";
                break;
            case R.id.butHeater4:
                setBackDrawable(v, 4, R.id.butHeater1, R.id.butHeater2, R.id.butHeater3, R.id.butHeater5);
                butHeater = "4";
                break;
            case R.id.butHeater5:
                setBackDrawable(v, 5, R.id.butHeater1, R.id.butHeater2, R.id.butHeater3, R.id.butHeater4);
                butHeater = "5";
                break;
            // butHorn is sent as horn. For example, butHorn3 paints avg_btn and stores "3".
            case R.id.butHorn1:
                setBackDrawable(v, 1, R.id.butHorn2, R.id.butHorn3, R.id.butHorn4, R.id.butHorn5);
                butHorn = "1";
                break;
            case R.id.butHorn2:
                setBackDrawable(v, 2, R.id.butHorn1, R.id.butHorn3, R.id.butHorn4, R.id.butHorn5);
                butHorn = "2";
                break;
            case R.id.butHorn3:
                setBackDrawable(v, 3, R.id.butHorn1, R.id.butHorn2, R.id.butHorn4, R.id.butHorn5);
                butHorn = "3";
                break;
            case R.id.butHorn4:
                setBackDrawable(v, 4, R.id.butHorn1, R.id.butHorn2, R.id.butHorn3, R.id.butHorn5);
                butHorn = "4";
                break;
            case R.id.butHorn5:
                setBackDrawable(v, 5, R.id.butHorn1, R.id.butHorn2, R.id.butHorn3, R.id.butHorn4);
                butHorn = "5";
                break;
            // butIFS is sent as ignition_n_fuel_system. Tapping butIFS2 gives bad_btn and stores
            // "2".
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
            // butILC is sent as interior_light_check. For example, butILC4 paints gud_btn and
            // stores "4".
            case R.id.butILC1:
                setBackDrawable(v, 1, R.id.butILC2, R.id.butILC3, R.id.butILC4, R.id.butILC5);
                butILC = "1";
                break;
            case R.id.butILC2:
                setBackDrawable(v, 2, R.id.butILC1, R.id.butILC3, R.id.butILC4, R.id.butILC5);
                butILC = "2";
                break;
            case R.id.butILC3:
                setBackDrawable(v, 3, R.id.butILC1, R.id.butILC2, R.id.butILC4, R.id.butILC5);
                butILC = "3";
                break;
            case R.id.butILC4:
                setBackDrawable(v, 4, R.id.butILC1, R.id.butILC2, R.id.butILC3, R.id.butILC5);
                butILC = "4";
                break;
            case R.id.butILC5:
                setBackDrawable(v, 5, R.id.butILC1, R.id.butILC2, R.id.butILC3, R.id.butILC4);
                butILC = "5";
                break;
            // butIPL is sent as indicators_parking_lamp. Tapping butIPL1 gives vry_bad and stores
            // "1".
            case R.id.butIPL1:
                setBackDrawable(v, 1, R.id.butIPL2, R.id.butIPL3, R.id.butIPL4, R.id.butIPL5);
                butIPL = "1";
                break;
            case R.id.butIPL2:
                setBackDrawable(v, 2, R.id.butIPL1, R.id.butIPL3, R.id.butIPL4, R.id.butIPL5);
                butIPL = "2";
                break;
            case R.id.butIPL3:
                setBackDrawable(v, 3, R.id.butIPL1, R.id.butIPL2, R.id.butIPL4, R.id.butIPL5);
                butIPL = "3";
                break;
            case R.id.butIPL4:
                setBackDrawable(v, 4, R.id.butIPL1, R.id.butIPL2, R.id.butIPL3, R.id.butIPL5);
                butIPL = "4";
                break;
            case R.id.butIPL5:
                setBackDrawable(v, 5, R.id.butIPL1, R.id.butIPL2, R.id.butIPL3, R.id.butIPL4);
                butIPL = "5";
                break;
            // butIT is sent as interior_trims. For example, butIT5 paints vrygud_btn, greys IT1 to
            // IT4 and stores "5".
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
            // Paints the button with rating 5 and resets nothing, then hands it and the activity
            // to Util.setDate. No string field is written; jsonMake sends whatever text the button
            // shows as insurance_validity, and ClickNext does not check it.
            case R.id.butIV1:
                setBackDrawable(v, 5, 0, 0, 0, 0);
                Util.setDate(v, getActivity());
                break;
            // Two-option item sent as insurance_type: InsT1 stores "1" with vry_bad, and InsT2
            // stores "5" with vrygud_btn.
            case R.id.butInsT1:
                setBackDrawable(v, 1, R.id.butInsT2, 0, 0, 0);
                butInsT = "1";
                break;
            case R.id.butInsT2:
                setBackDrawable(v, 5, R.id.butInsT1, 0, 0, 0);
                butInsT = "5";
                break;
            // Two-option item sent as jack_tommy_available: JTA1 stores "1" and JTA2 stores "5",
            // each greying the other.
            case R.id.butJTA1:
                setBackDrawable(v, 1, R.id.butJTA2, 0, 0, 0);
                butJTA = "1";
                break;
            case R.id.butJTA2:
                setBackDrawable(v, 5, R.id.butJTA1, 0, 0, 0);
                butJTA = "5";
                break;
            // butLHA is sent as lh_apron. For example, butLHA3 paints avg_btn and stores "3".
            case R.id.butLHA1:
                setBackDrawable(v, 1, R.id.butLHA2, R.id.butLHA3, R.id.butLHA4, R.id.butLHA5);
                butLHA = "1";
                break;
            case R.id.butLHA2:
                setBackDrawable(v, 2, R.id.butLHA1, R.id.butLHA3, R.id.butLHA4, R.id.butLHA5);
                butLHA = "2";
                break;
            case R.id.butLHA3:
                setBackDrawable(v, 3, R.id.butLHA1, R.id.butLHA2, R.id.butLHA4, R.id.butLHA5);
                butLHA = "3";
                break;
            case R.id.butLHA4:
                setBackDrawable(v, 4, R.id.butLHA1, R.id.butLHA2, R.id.butLHA3, R.id.butLHA5);
                butLHA = "4";
                break;
            case R.id.butLHA5:
                setBackDrawable(v, 5, R.id.butLHA1, R.id.butLHA2, R.id.butLHA3, R.id.butLHA4);
                butLHA = "5";
                break;
            // butLHF is sent as body_lh. Tapping butLHF2 gives bad_btn, greys LHF1, LHF3, LHF4 and
            // LHF5 and stores "2".
            case R.id.butLHF1:
                setBackDrawable(v, 1, R.id.butLHF2, R.id.butLHF3, R.id.butLHF4, R.id.butLHF5);
                butLHF = "1";
                break;
            case R.id.butLHF2:
                setBackDrawable(v, 2, R.id.butLHF1, R.id.butLHF3, R.id.butLHF4, R.id.butLHF5);
                butLHF = "2";
                break;
            case R.id.butLHF3:
                setBackDrawable(v, 3, R.id.butLHF1, R.id.butLHF2, R.id.butLHF4, R.id.butLHF5);
                butLHF = "3";
                break;
            case R.id.butLHF4:
                setBackDrawable(v, 4, R.id.butLHF1, R.id.butLHF2, R.id.butLHF3, R.id.butLHF5);
                butLHF = "4";
                break;
            case R.id.butLHF5:
                setBackDrawable(v, 5, R.id.butLHF1, R.id.butLHF2, R.id.butLHF3, R.id.butLHF4);
                butLHF = "5";
                break;
            // butLHFD is sent as lh_front_door. For example, butLHFD4 paints gud_btn and stores
            // "4".
            case R.id.butLHFD1:
                setBackDrawable(v, 1, R.id.butLHFD2, R.id.butLHFD3, R.id.butLHFD4, R.id.butLHFD5);
                butLHFD = "1";
                break;
            case R.id.butLHFD2:
                setBackDrawable(v, 2, R.id.butLHFD1, R.id.butLHFD3, R.id.butLHFD4, R.id.butLHFD5);
                butLHFD = "2";
                break;
            case R.id.butLHFD3:
                setBackDrawable(v, 3, R.id.butLHFD1, R.id.butLHFD2, R.id.butLHFD4, R.id.butLHFD5);
                butLHFD = "3";
                break;
            case R.id.butLHFD4:
                setBackDrawable(v, 4, R.id.butLHFD1, R.id.butLHFD2, R.id.butLHFD3, R.id.butLHFD5);
                butLHFD = "4";
                break;
            case R.id.butLHFD5:
                setBackDrawable(v, 5, R.id.butLHFD1, R.id.butLHFD2, R.id.butLHFD3, R.id.butLHFD4);
                butLHFD = "5";
                break;
            // butLHQP is sent as lh_quarter_panel. Tapping butLHQP1 gives vry_bad and stores "1".
            case R.id.butLHQP1:
                setBackDrawable(v, 1, R.id.butLHQP2, R.id.butLHQP3, R.id.butLHQP4, R.id.butLHQP5);
                butLHQP = "1";
                break;
            case R.id.butLHQP2:
                setBackDrawable(v, 2, R.id.butLHQP1, R.id.butLHQP3, R.id.butLHQP4, R.id.butLHQP5);
                butLHQP = "2";
                break;
            case R.id.butLHQP3:
                setBackDrawable(v, 3, R.id.butLHQP1, R.id.butLHQP2, R.id.butLHQP4, R.id.butLHQP5);
                butLHQP = "3";
                break;
            case R.id.butLHQP4:
                setBackDrawable(v, 4, R.id.butLHQP1, R.id.butLHQP2, R.id.butLHQP3, R.id.butLHQP5);
                butLHQP = "4";
                break;
            case R.id.butLHQP5:
                setBackDrawable(v, 5, R.id.butLHQP1, R.id.butLHQP2, R.id.butLHQP3, R.id.butLHQP4);
                butLHQP = "5";
                break;
            // butLHRD is sent as lh_rear_door. For example, butLHRD5 paints vrygud_btn and stores
            // "5".
            case R.id.butLHRD1:
                setBackDrawable(v, 1, R.id.butLHRD2, R.id.butLHRD3, R.id.butLHRD4, R.id.butLHRD5);
                butLHRD = "1";
                break;
            case R.id.butLHRD2:
                setBackDrawable(v, 2, R.id.butLHRD1, R.id.butLHRD3, R.id.butLHRD4, R.id.butLHRD5);
                butLHRD = "2";
                break;
            case R.id.butLHRD3:
                setBackDrawable(v, 3, R.id.butLHRD1, R.id.butLHRD2, R.id.butLHRD4, R.id.butLHRD5);
                butLHRD = "3";
                break;
            case R.id.butLHRD4:
                setBackDrawable(v, 4, R.id.butLHRD1, R.id.butLHRD2, R.id.butLHRD3, R.id.butLHRD5);
                butLHRD = "4";
                break;
            case R.id.butLHRD5:
                setBackDrawable(v, 5, R.id.butLHRD1, R.id.butLHRD2, R.id.butLHRD3, R.id.butLHRD4);
                butLHRD = "5";
                break;
            // butLP is sent as license_plate. Tapping butLP3 gives avg_btn and stores "3".
            case R.id.butLP1:
                setBackDrawable(v, 1, R.id.butLP2, R.id.butLP3, R.id.butLP4, R.id.butLP5);
                butLP = "1";
                break;
            case R.id.butLP2:
                setBackDrawable(v, 2, R.id.butLP1, R.id.butLP3, R.id.butLP4, R.id.butLP5);
                butLP = "2";
                break;
            case R.id.butLP3:
                setBackDrawable(v, 3, R.id.butLP1, R.id.butLP2, R.id.butLP4, R.id.butLP5);
                butLP = "3";
                break;
            case R.id.butLP4:
                setBackDrawable(v, 4, R.id.butLP1, R.id.butLP2, R.id.butLP3, R.id.butLP5);
                butLP = "4";
                break;
            case R.id.butLP5:
                setBackDrawable(v, 5, R.id.butLP1, R.id.butLP2, R.id.butLP3, R.id.butLP4);
                butLP = "5";
                break;
            // butMS is sent as music_system. For example, butMS2 paints bad_btn and stores "2".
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
            // Three buttons, each passing its two siblings and two zeros. For example, tapping
            // butNOO2 paints bad_btn, greys NOO1 and NOO3 and stores "2", which jsonMake sends as
            // owners; jsonToText's case "2" paints NOO2 again.
            case R.id.butNOO1:
                setBackDrawable(v, 1, R.id.butNOO2, R.id.butNOO3, 0, 0);
                butNOO = "1";
                break;
            case R.id.butNOO2:
                setBackDrawable(v, 2, R.id.butNOO1, R.id.butNOO3, 0, 0);
                butNOO = "2";
                break;
            case R.id.butNOO3:
                setBackDrawable(v, 3, R.id.butNOO1, R.id.butNOO2, 0, 0);
                butNOO = "3";
                break;
            case R.id.butNOT1:
                // This case opens a choice dialog titled "No Of Tyres" with the eight options "1"
                // to "8". It makes no setBackDrawable call and writes no static field, so both the
                // button's look and the chosen count are left to Util.setAlertDialog. The array is
                // built again on every click. Offering more or fewer counts only means editing
                // tyreCounts.
                String[] tyreCounts = {"1", "2", "3", "4", "5", "6", "7", "8"};
                Util.setAlertDialog(v, getActivity(), "No Of Tyres", tyreCounts);
                break;
            // butOA is sent as odometer_assembly. Tapping butOA4 gives gud_btn and stores "4".
            case R.id.butOA1:
                setBackDrawable(v, 1, R.id.butOA2, R.id.butOA3, R.id.butOA4, R.id.butOA5);
                butOA = "1";
                break;
            case R.id.butOA2:
                setBackDrawable(v, 2, R.id.butOA1, R.id.butOA3, R.id.butOA4, R.id.butOA5);
                butOA = "2";
                break;
            case R.id.butOA3:
                setBackDrawable(v, 3, R.id.butOA1, R.id.butOA2, R.id.butOA4, R.id.butOA5);
                butOA = "3";
                break;
            case R.id.butOA4:
                setBackDrawable(v, 4, R.id.butOA1, R.id.butOA2, R.id.butOA3, R.id.butOA5);
                butOA = "4";
                break;
            case R.id.butOA5:
                setBackDrawable(v, 5, R.id.butOA1, R.id.butOA2, R.id.butOA3, R.id.butOA4);
                butOA = "5";
                break;
            // butOFL is sent as oil_fluid_leakages. For example, butOFL1 paints vry_bad and stores
            // "1".
            case R.id.butOFL1:
                setBackDrawable(v, 1, R.id.butOFL2, R.id.butOFL3, R.id.butOFL4, R.id.butOFL5);
                butOFL = "1";
                break;
            case R.id.butOFL2:
                setBackDrawable(v, 2, R.id.butOFL1, R.id.butOFL3, R.id.butOFL4, R.id.butOFL5);
                butOFL = "2";
                break;
            case R.id.butOFL3:
                setBackDrawable(v, 3, R.id.butOFL1, R.id.butOFL2, R.id.butOFL4, R.id.butOFL5);
                butOFL = "3";
                break;
            case R.id.butOFL4:
                setBackDrawable(v, 4, R.id.butOFL1, R.id.butOFL2, R.id.butOFL3, R.id.butOFL5);
                butOFL = "4";
                break;
            case R.id.butOFL5:
                setBackDrawable(v, 5, R.id.butOFL1, R.id.butOFL2, R.id.butOFL3, R.id.butOFL4);
                butOFL = "5";
                break;
            // butPC is sent as paint_cond. Tapping butPC5 gives vrygud_btn and stores "5".
            case R.id.butPC1:
                setBackDrawable(v, 1, R.id.butPC2, R.id.butPC3, R.id.butPC4, R.id.butPC5);
                butPC = "1";
                break;
            case R.id.butPC2:
                setBackDrawable(v, 2, R.id.butPC1, R.id.butPC3, R.id.butPC4, R.id.butPC5);
                butPC = "2";
                break;
            case R.id.butPC3:
                setBackDrawable(v, 3, R.id.butPC1, R.id.butPC2, R.id.butPC4, R.id.butPC5);
                butPC = "3";
                break;
            case R.id.butPC4:
                setBackDrawable(v, 4, R.id.butPC1, R.id.butPC2, R.id.butPC3, R.id.butPC5);
                butPC = "4";
                break;
            case R.id.butPC5:
                setBackDrawable(v, 5, R.id.butPC1, R.id.butPC2, R.id.butPC3, R.id.butPC4);
                butPC = "5";
                break;
            // butPFO is sent as paint_peeloff. For example, butPFO3 paints avg_btn and stores "3".
            case R.id.butPFO1:
                setBackDrawable(v, 1, R.id.butPFO2, R.id.butPFO3, R.id.butPFO4, R.id.butPFO5);
                butPFO = "1";
                break;
            case R.id.butPFO2:
                setBackDrawable(v, 2, R.id.butPFO1, R.id.butPFO3, R.id.butPFO4, R.id.butPFO5);
                butPFO = "2";
                break;
            case R.id.butPFO3:
                setBackDrawable(v, 3, R.id.butPFO1, R.id.butPFO2, R.id.butPFO4, R.id.butPFO5);
                butPFO = "3";
                break;
            case R.id.butPFO4:
                setBackDrawable(v, 4, R.id.butPFO1, R.id.butPFO2, R.id.butPFO3, R.id.butPFO5);
                butPFO = "4";
                break;
            case R.id.butPFO5:
                setBackDrawable(v, 5, R.id.butPFO1, R.id.butPFO2, R.id.butPFO3, R.id.butPFO4);
                butPFO = "5";
                break;
            // butPO is sent as paint_overspray. Tapping butPO2 gives bad_btn and stores "2".
            case R.id.butPO1:
                setBackDrawable(v, 1, R.id.butPO2, R.id.butPO3, R.id.butPO4, R.id.butPO5);
                butPO = "1";
                break;
            case R.id.butPO2:
                setBackDrawable(v, 2, R.id.butPO1, R.id.butPO3, R.id.butPO4, R.id.butPO5);
                butPO = "2";
                break;
            case R.id.butPO3:
                setBackDrawable(v, 3, R.id.butPO1, R.id.butPO2, R.id.butPO4, R.id.butPO5);
                butPO = "3";
                break;
            case R.id.butPO4:
                setBackDrawable(v, 4, R.id.butPO1, R.id.butPO2, R.id.butPO3, R.id.butPO5);
                butPO = "4";
                break;
            case R.id.butPO5:
                setBackDrawable(v, 5, R.id.butPO1, R.id.butPO2, R.id.butPO3, R.id.butPO4);
                butPO = "5";
                break;
            // butPSA is sent as power_steering_assembly. For example, butPSA4 paints gud_btn and
            // stores "4".
            case R.id.butPSA1:
                setBackDrawable(v, 1, R.id.butPSA2, R.id.butPSA3, R.id.butPSA4, R.id.butPSA5);
                butPSA = "1";
                break;
            case R.id.butPSA2:
                setBackDrawable(v, 2, R.id.butPSA1, R.id.butPSA3, R.id.butPSA4, R.id.butPSA5);
                butPSA = "2";
                break;
            case R.id.butPSA3:
                setBackDrawable(v, 3, R.id.butPSA1, R.id.butPSA2, R.id.butPSA4, R.id.butPSA5);
                butPSA = "3";
                break;
            case R.id.butPSA4:
                setBackDrawable(v, 4, R.id.butPSA1, R.id.butPSA2, R.id.butPSA3, R.id.butPSA5);
                butPSA = "4";
                break;
            case R.id.butPSA5:
                setBackDrawable(v, 5, R.id.butPSA1, R.id.butPSA2, R.id.butPSA3, R.id.butPSA4);
                butPSA = "5";
                break;
            // butPW is sent as power_window. Tapping butPW1 gives vry_bad and stores "1".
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
            // butPedal is sent as pedals. For example, butPedal5 paints vrygud_btn and stores "5".
            case R.id.butPedal1:
                setBackDrawable(v, 1, R.id.butPedal2, R.id.butPedal3, R.id.butPedal4, R.id.butPedal5);
                butPedal = "1";
                break;
            case R.id.butPedal2:
                setBackDrawable(v, 2, R.id.butPedal1, R.id.butPedal3, R.id.butPedal4, R.id.butPedal5);
                butPedal = "2";
                break;
            case R.id.butPedal3:
                setBackDrawable(v, 3, R.id.butPedal1, R.id.butPedal2, R.id.butPedal4, R.id.butPedal5);
                butPedal = "3";
                break;
            case R.id.butPedal4:
                setBackDrawable(v, 4, R.id.butPedal1, R.id.butPedal2, R.id.butPedal3, R.id.butPedal5);
                butPedal = "4";
                break;
            case R.id.butPedal5:
                setBackDrawable(v, 5, R.id.butPedal1, R.id.butPedal2, R.id.butPedal3, R.id.butPedal4);
                butPedal = "5";
                break;
            // butPillars is sent as pillars. Tapping butPillars3 gives avg_btn and stores "3".
            case R.id.butPillars1:
                setBackDrawable(v, 1, R.id.butPillars2, R.id.butPillars3, R.id.butPillars4, R.id.butPillars5);
                butPillars = "1";
                break;
            case R.id.butPillars2:
                setBackDrawable(v, 2, R.id.butPillars1, R.id.butPillars3, R.id.butPillars4, R.id.butPillars5);
                butPillars = "2";
                break;
            case R.id.butPillars3:
                setBackDrawable(v, 3, R.id.butPillars1, R.id.butPillars2, R.id.butPillars4, R.id.butPillars5);
                butPillars = "3";
                break;
            case R.id.butPillars4:
                setBackDrawable(v, 4, R.id.butPillars1, R.id.butPillars2, R.id.butPillars3, R.id.butPillars5);
                butPillars = "4";
                break;
            case R.id.butPillars5:
                setBackDrawable(v, 5, R.id.butPillars1, R.id.butPillars2, R.id.butPillars3, R.id.butPillars4);
                butPillars = "5";
                break;
            // butR is sent as radiator. For example, butR2 paints bad_btn, greys R1, R3, R4 and R5
            // and stores "2".
            case R.id.butR1:
                setBackDrawable(v, 1, R.id.butR2, R.id.butR3, R.id.butR4, R.id.butR5);
                butR = "1";
                break;
            case R.id.butR2:
                setBackDrawable(v, 2, R.id.butR1, R.id.butR3, R.id.butR4, R.id.butR5);
                butR = "2";
                break;
            case R.id.butR3:
                setBackDrawable(v, 3, R.id.butR1, R.id.butR2, R.id.butR4, R.id.butR5);
                butR = "3";
                break;
            case R.id.butR4:
                setBackDrawable(v, 4, R.id.butR1, R.id.butR2, R.id.butR3, R.id.butR5);
                butR = "4";
                break;
            case R.id.butR5:
                setBackDrawable(v, 5, R.id.butR1, R.id.butR2, R.id.butR3, R.id.butR4);
                butR = "5";
                break;
            // butRB is sent as running_board. Tapping butRB4 gives gud_btn and stores "4".
            case R.id.butRB1:
                setBackDrawable(v, 1, R.id.butRB2, R.id.butRB3, R.id.butRB4, R.id.butRB5);
                butRB = "1";
                break;
            case R.id.butRB2:
                setBackDrawable(v, 2, R.id.butRB1, R.id.butRB3, R.id.butRB4, R.id.butRB5);
                butRB = "2";
                break;
            case R.id.butRB3:
                setBackDrawable(v, 3, R.id.butRB1, R.id.butRB2, R.id.butRB4, R.id.butRB5);
                butRB = "3";
                break;
            case R.id.butRB4:
                setBackDrawable(v, 4, R.id.butRB1, R.id.butRB2, R.id.butRB3, R.id.butRB5);
                butRB = "4";
                break;
            case R.id.butRB5:
                setBackDrawable(v, 5, R.id.butRB1, R.id.butRB2, R.id.butRB3, R.id.butRB4);
                butRB = "5";
                break;
            // butRBum is sent as bumper_rear. For example, butRBum1 paints vry_bad and stores "1".
            case R.id.butRBum1:
                setBackDrawable(v, 1, R.id.butRBum2, R.id.butRBum3, R.id.butRBum4, R.id.butRBum5);
                butRBum = "1";
                break;
            case R.id.butRBum2:
                setBackDrawable(v, 2, R.id.butRBum1, R.id.butRBum3, R.id.butRBum4, R.id.butRBum5);
                butRBum = "2";
                break;
            case R.id.butRBum3:
                setBackDrawable(v, 3, R.id.butRBum1, R.id.butRBum2, R.id.butRBum4, R.id.butRBum5);
                butRBum = "3";
                break;
            case R.id.butRBum4:
                setBackDrawable(v, 4, R.id.butRBum1, R.id.butRBum2, R.id.butRBum3, R.id.butRBum5);
                butRBum = "4";
                break;
            case R.id.butRBum5:
                setBackDrawable(v, 5, R.id.butRBum1, R.id.butRBum2, R.id.butRBum3, R.id.butRBum4);
                butRBum = "5";
                break;
            // Six buttons, using the seven-argument overload. RCS1 stores "1" with vry_bad, and
            // RCS2 stores "5" with vrygud_btn; jsonMake sends the value as rc_status.
            case R.id.butRCS1:
                setBackDrawable(v, 1, R.id.butRCS2, R.id.butRCS3, R.id.butRCS4, R.id.butRCS5, R.id.butRCS6);
                butRCS = "1";
                break;
            case R.id.butRCS2:
                setBackDrawable(v, 5, R.id.butRCS1, R.id.butRCS3, R.id.butRCS4, R.id.butRCS5, R.id.butRCS6);
                butRCS = "5";
                break;
            // RCS3 to RCS6 each store "1" and draw vry_bad like RCS1, so the value sent cannot
            // tell these five apart. Each call lists the other five ids, with RCS1 placed in the
            // tapped button's own slot.
            case R.id.butRCS3:
                setBackDrawable(v, 1, R.id.butRCS2, R.id.butRCS1, R.id.butRCS4, R.id.butRCS5, R.id.butRCS6);
                butRCS = "1";
                break;
            case R.id.butRCS4:
                setBackDrawable(v, 1, R.id.butRCS2, R.id.butRCS3, R.id.butRCS1, R.id.butRCS5, R.id.butRCS6);
                butRCS = "1";
                break;
            case R.id.butRCS5:
                setBackDrawable(v, 1, R.id.butRCS2, R.id.butRCS3, R.id.butRCS4, R.id.butRCS1, R.id.butRCS6);
                butRCS = "1";
                break;
            case R.id.butRCS6:
                setBackDrawable(v, 1, R.id.butRCS2, R.id.butRCS3, R.id.butRCS4, R.id.butRCS5, R.id.butRCS1);
                butRCS = "1";
                break;
            // butRDS is sent as rear_drums_shoes. For example, butRDS5 paints vrygud_btn and
            // stores "5".
            case R.id.butRDS1:
                setBackDrawable(v, 1, R.id.butRDS2, R.id.butRDS3, R.id.butRDS4, R.id.butRDS5);
                butRDS = "1";
                break;
            case R.id.butRDS2:
                setBackDrawable(v, 2, R.id.butRDS1, R.id.butRDS3, R.id.butRDS4, R.id.butRDS5);
                butRDS = "2";
                break;
            case R.id.butRDS3:
                setBackDrawable(v, 3, R.id.butRDS1, R.id.butRDS2, R.id.butRDS4, R.id.butRDS5);
                butRDS = "3";
                break;
            case R.id.butRDS4:
                setBackDrawable(v, 4, R.id.butRDS1, R.id.butRDS2, R.id.butRDS3, R.id.butRDS5);
                butRDS = "4";
                break;
            case R.id.butRDS5:
                setBackDrawable(v, 5, R.id.butRDS1, R.id.butRDS2, R.id.butRDS3, R.id.butRDS4);
                butRDS = "5";
                break;
            // butRG is sent as rear_glass. Tapping butRG3 gives avg_btn and stores "3".
            case R.id.butRG1:
                setBackDrawable(v, 1, R.id.butRG2, R.id.butRG3, R.id.butRG4, R.id.butRG5);
                butRG = "1";
                break;
            case R.id.butRG2:
                setBackDrawable(v, 2, R.id.butRG1, R.id.butRG3, R.id.butRG4, R.id.butRG5);
                butRG = "2";
                break;
            case R.id.butRG3:
                setBackDrawable(v, 3, R.id.butRG1, R.id.butRG2, R.id.butRG4, R.id.butRG5);
                butRG = "3";
                break;
            case R.id.butRG4:
                setBackDrawable(v, 4, R.id.butRG1, R.id.butRG2, R.id.butRG3, R.id.butRG5);
                butRG = "4";
                break;
            case R.id.butRG5:
                setBackDrawable(v, 5, R.id.butRG1, R.id.butRG2, R.id.butRG3, R.id.butRG4);
                butRG = "5";
                break;
            // butRHA is sent as rh_apron. For example, butRHA2 paints bad_btn and stores "2".
            case R.id.butRHA1:
                setBackDrawable(v, 1, R.id.butRHA2, R.id.butRHA3, R.id.butRHA4, R.id.butRHA5);
                butRHA = "1";
                break;
            case R.id.butRHA2:
                setBackDrawable(v, 2, R.id.butRHA1, R.id.butRHA3, R.id.butRHA4, R.id.butRHA5);
                butRHA = "2";
                break;
            case R.id.butRHA3:
                setBackDrawable(v, 3, R.id.butRHA1, R.id.butRHA2, R.id.butRHA4, R.id.butRHA5);
                butRHA = "3";
                break;
            case R.id.butRHA4:
                setBackDrawable(v, 4, R.id.butRHA1, R.id.butRHA2, R.id.butRHA3, R.id.butRHA5);
                butRHA = "4";
                break;
            case R.id.butRHA5:
                setBackDrawable(v, 5, R.id.butRHA1, R.id.butRHA2, R.id.butRHA3, R.id.butRHA4);
                butRHA = "5";
                break;
            // butRHF is sent as body_rh. Tapping butRHF4 gives gud_btn and stores "4".
            case R.id.butRHF1:
                setBackDrawable(v, 1, R.id.butRHF2, R.id.butRHF3, R.id.butRHF4, R.id.butRHF5);
                butRHF = "1";
                break;
            case R.id.butRHF2:
                setBackDrawable(v, 2, R.id.butRHF1, R.id.butRHF3, R.id.butRHF4, R.id.butRHF5);
                butRHF = "2";
                break;
            case R.id.butRHF3:
                setBackDrawable(v, 3, R.id.butRHF1, R.id.butRHF2, R.id.butRHF4, R.id.butRHF5);
                butRHF = "3";
                break;
            case R.id.butRHF4:
                setBackDrawable(v, 4, R.id.butRHF1, R.id.butRHF2, R.id.butRHF3, R.id.butRHF5);
                butRHF = "4";
                break;
            case R.id.butRHF5:
                setBackDrawable(v, 5, R.id.butRHF1, R.id.butRHF2, R.id.butRHF3, R.id.butRHF4);
                butRHF = "5";
                break;
            // butRHFD is sent as rh_front_door. For example, butRHFD1 paints vry_bad and stores
            // "1".
            case R.id.butRHFD1:
                setBackDrawable(v, 1, R.id.butRHFD2, R.id.butRHFD3, R.id.butRHFD4, R.id.butRHFD5);
                butRHFD = "1";
                break;
            case R.id.butRHFD2:
                setBackDrawable(v, 2, R.id.butRHFD1, R.id.butRHFD3, R.id.butRHFD4, R.id.butRHFD5);
                butRHFD = "2";
                break;
            case R.id.butRHFD3:
                setBackDrawable(v, 3, R.id.butRHFD1, R.id.butRHFD2, R.id.butRHFD4, R.id.butRHFD5);
                butRHFD = "3";
                break;
            case R.id.butRHFD4:
                setBackDrawable(v, 4, R.id.butRHFD1, R.id.butRHFD2, R.id.butRHFD3, R.id.butRHFD5);
                butRHFD = "4";
                break;
            case R.id.butRHFD5:
                setBackDrawable(v, 5, R.id.butRHFD1, R.id.butRHFD2, R.id.butRHFD3, R.id.butRHFD4);
                butRHFD = "5";
                break;
            // butRHQP is sent as rh_quarter_panel. Tapping butRHQP5 gives vrygud_btn and stores
            // "5".
            case R.id.butRHQP1:
                setBackDrawable(v, 1, R.id.butRHQP2, R.id.butRHQP3, R.id.butRHQP4, R.id.butRHQP5);
                butRHQP = "1";
                break;
            case R.id.butRHQP2:
                setBackDrawable(v, 2, R.id.butRHQP1, R.id.butRHQP3, R.id.butRHQP4, R.id.butRHQP5);
                butRHQP = "2";
                break;
            case R.id.butRHQP3:
                setBackDrawable(v, 3, R.id.butRHQP1, R.id.butRHQP2, R.id.butRHQP4, R.id.butRHQP5);
                butRHQP = "3";
                break;
            case R.id.butRHQP4:
                setBackDrawable(v, 4, R.id.butRHQP1, R.id.butRHQP2, R.id.butRHQP3, R.id.butRHQP5);
                butRHQP = "4";
                break;
            case R.id.butRHQP5:
                setBackDrawable(v, 5, R.id.butRHQP1, R.id.butRHQP2, R.id.butRHQP3, R.id.butRHQP4);
                butRHQP = "5";
                break;
            // butRHRD is sent as rh_rear_door. For example, butRHRD3 paints avg_btn and stores
            // "3".
            case R.id.butRHRD1:
                setBackDrawable(v, 1, R.id.butRHRD2, R.id.butRHRD3, R.id.butRHRD4, R.id.butRHRD5);
                butRHRD = "1";
                break;
            case R.id.butRHRD2:
                setBackDrawable(v, 2, R.id.butRHRD1, R.id.butRHRD3, R.id.butRHRD4, R.id.butRHRD5);
                butRHRD = "2";
                break;
            case R.id.butRHRD3:
                setBackDrawable(v, 3, R.id.butRHRD1, R.id.butRHRD2, R.id.butRHRD4, R.id.butRHRD5);
                butRHRD = "3";
                break;
            case R.id.butRHRD4:
                setBackDrawable(v, 4, R.id.butRHRD1, R.id.butRHRD2, R.id.butRHRD3, R.id.butRHRD5);
                butRHRD = "4";
                break;
            case R.id.butRHRD5:
                setBackDrawable(v, 5, R.id.butRHRD1, R.id.butRHRD2, R.id.butRHRD3, R.id.butRHRD4);
                butRHRD = "5";
                break;
            // butRL is sent as remote_lock. Tapping butRL2 gives bad_btn and stores "2".
            case R.id.butRL1:
                setBackDrawable(v, 1, R.id.butRL2, R.id.butRL3, R.id.butRL4, R.id.butRL5);
                butRL = "1";
                break;
            case R.id.butRL2:
                setBackDrawable(v, 2, R.id.butRL1, R.id.butRL3, R.id.butRL4, R.id.butRL5);
                butRL = "2";
                break;
            case R.id.butRL3:
                setBackDrawable(v, 3, R.id.butRL1, R.id.butRL2, R.id.butRL4, R.id.butRL5);
                butRL = "3";
                break;
            case R.id.butRL4:
                setBackDrawable(v, 4, R.id.butRL1, R.id.butRL2, R.id.butRL3, R.id.butRL5);
                butRL = "4";
                break;
            case R.id.butRL5:
                setBackDrawable(v, 5, R.id.butRL1, R.id.butRL2, R.id.butRL3, R.id.butRL4);
                butRL = "5";
                break;
            // Two-option item sent as reverse_park_assist: RPA1 stores "1" and RPA2 stores "5",
            // each greying the other.
            case R.id.butRPA1:
                setBackDrawable(v, 1, R.id.butRPA2, 0, 0, 0);
                butRPA = "1";
                break;
            case R.id.butRPA2:
                setBackDrawable(v, 5, R.id.butRPA1, 0, 0, 0);
                butRPA = "5";
                break;
            // butRSA is sent as rear_shock_assembly. For example, butRSA4 paints gud_btn and
            // stores "4".
            case R.id.butRSA1:
                setBackDrawable(v, 1, R.id.butRSA2, R.id.butRSA3, R.id.butRSA4, R.id.butRSA5);
                butRSA = "1";
                break;
            case R.id.butRSA2:
                setBackDrawable(v, 2, R.id.butRSA1, R.id.butRSA3, R.id.butRSA4, R.id.butRSA5);
                butRSA = "2";
                break;
            case R.id.butRSA3:
                setBackDrawable(v, 3, R.id.butRSA1, R.id.butRSA2, R.id.butRSA4, R.id.butRSA5);
                butRSA = "3";
                break;
            case R.id.butRSA4:
                setBackDrawable(v, 4, R.id.butRSA1, R.id.butRSA2, R.id.butRSA3, R.id.butRSA5);
                butRSA = "4";
                break;
            case R.id.butRSA5:
                setBackDrawable(v, 5, R.id.butRSA1, R.id.butRSA2, R.id.butRSA3, R.id.butRSA4);
                butRSA = "5";
                break;
            // butRVMC is sent as rear_view_mirror_camera. Tapping butRVMC1 gives vry_bad and
            // stores "1".
            case R.id.butRVMC1:
                setBackDrawable(v, 1, R.id.butRVMC2, R.id.butRVMC3, R.id.butRVMC4, R.id.butRVMC5);
                butRVMC = "1";
                break;
            case R.id.butRVMC2:
                setBackDrawable(v, 2, R.id.butRVMC1, R.id.butRVMC3, R.id.butRVMC4, R.id.butRVMC5);
                butRVMC = "2";
                break;
            case R.id.butRVMC3:
                setBackDrawable(v, 3, R.id.butRVMC1, R.id.butRVMC2, R.id.butRVMC4, R.id.butRVMC5);
                butRVMC = "3";
                break;
            case R.id.butRVMC4:
                setBackDrawable(v, 4, R.id.butRVMC1, R.id.butRVMC2, R.id.butRVMC3, R.id.butRVMC5);
                butRVMC = "4";
                break;
            case R.id.butRVMC5:
                setBackDrawable(v, 5, R.id.butRVMC1, R.id.butRVMC2, R.id.butRVMC3, R.id.butRVMC4);
                butRVMC = "5";
                break;
            // butRoof is sent as roof. For example, butRoof5 paints vrygud_btn and stores "5".
            case R.id.butRoof1:
                setBackDrawable(v, 1, R.id.butRoof2, R.id.butRoof3, R.id.butRoof4, R.id.butRoof5);
                butRoof = "1";
                break;
            case R.id.butRoof2:
                setBackDrawable(v, 2, R.id.butRoof1, R.id.butRoof3, R.id.butRoof4, R.id.butRoof5);
                butRoof = "2";
                break;
            case R.id.butRoof3:
                setBackDrawable(v, 3, R.id.butRoof1, R.id.butRoof2, R.id.butRoof4, R.id.butRoof5);
                butRoof = "3";
                break;
            case R.id.butRoof4:
                setBackDrawable(v, 4, R.id.butRoof1, R.id.butRoof2, R.id.butRoof3, R.id.butRoof5);
                butRoof = "4";
                break;
            case R.id.butRoof5:
                setBackDrawable(v, 5, R.id.butRoof1, R.id.butRoof2, R.id.butRoof3, R.id.butRoof4);
                butRoof = "5";
                break;
            // butS is sent as steering. Tapping butS3 gives avg_btn, greys S1, S2, S4 and S5 and
            // stores "3".
            case R.id.butS1:
                setBackDrawable(v, 1, R.id.butS2, R.id.butS3, R.id.butS4, R.id.butS5);
                butS = "1";
                break;
            case R.id.butS2:
                setBackDrawable(v, 2, R.id.butS1, R.id.butS3, R.id.butS4, R.id.butS5);
                butS = "2";
                break;
            case R.id.butS3:
                setBackDrawable(v, 3, R.id.butS1, R.id.butS2, R.id.butS4, R.id.butS5);
                butS = "3";
                break;
            case R.id.butS4:
                setBackDrawable(v, 4, R.id.butS1, R.id.butS2, R.id.butS3, R.id.butS5);
                butS = "4";
                break;
            case R.id.butS5:
                setBackDrawable(v, 5, R.id.butS1, R.id.butS2, R.id.butS3, R.id.butS4);
                butS = "5";
                break;
            // SB1 and SB2 are both drawn with rating 5 and differ only in the stored "1" or "5",
            // which jsonMake sends as service_book.
            case R.id.butSB1:
                setBackDrawable(v, 5, R.id.butSB2, 0, 0, 0);
                butSB = "1";
                break;
            case R.id.butSB2:
                setBackDrawable(v, 5, R.id.butSB1, 0, 0, 0);
                butSB = "5";
                break;
            // butSBA is sent as steering_box_assembly. For example, butSBA2 paints bad_btn and
            // stores "2".
            case R.id.butSBA1:
                setBackDrawable(v, 1, R.id.butSBA2, R.id.butSBA3, R.id.butSBA4, R.id.butSBA5);
                butSBA = "1";
                break;
            case R.id.butSBA2:
                setBackDrawable(v, 2, R.id.butSBA1, R.id.butSBA3, R.id.butSBA4, R.id.butSBA5);
                butSBA = "2";
                break;
            case R.id.butSBA3:
                setBackDrawable(v, 3, R.id.butSBA1, R.id.butSBA2, R.id.butSBA4, R.id.butSBA5);
                butSBA = "3";
                break;
            case R.id.butSBA4:
                setBackDrawable(v, 4, R.id.butSBA1, R.id.butSBA2, R.id.butSBA3, R.id.butSBA5);
                butSBA = "4";
                break;
            case R.id.butSBA5:
                setBackDrawable(v, 5, R.id.butSBA1, R.id.butSBA2, R.id.butSBA3, R.id.butSBA4);
                butSBA = "5";
                break;
            // butSM is sent as starter. Tapping butSM4 gives gud_btn and stores "4".
            case R.id.butSM1:
                setBackDrawable(v, 1, R.id.butSM2, R.id.butSM3, R.id.butSM4, R.id.butSM5);
                butSM = "1";
                break;
            case R.id.butSM2:
                setBackDrawable(v, 2, R.id.butSM1, R.id.butSM3, R.id.butSM4, R.id.butSM5);
                butSM = "2";
                break;
            case R.id.butSM3:
                setBackDrawable(v, 3, R.id.butSM1, R.id.butSM2, R.id.butSM4, R.id.butSM5);
                butSM = "3";
                break;
            case R.id.butSM4:
                setBackDrawable(v, 4, R.id.butSM1, R.id.butSM2, R.id.butSM3, R.id.butSM5);
                butSM = "4";
                break;
            case R.id.butSM5:
                setBackDrawable(v, 5, R.id.butSM1, R.id.butSM2, R.id.butSM3, R.id.butSM4);
                butSM = "5";
                break;
            // butSSBC is sent as seats. For example, butSSBC1 paints vry_bad and stores "1".
            case R.id.butSSBC1:
                setBackDrawable(v, 1, R.id.butSSBC2, R.id.butSSBC3, R.id.butSSBC4, R.id.butSSBC5);
                butSSBC = "1";
                break;
            case R.id.butSSBC2:
                setBackDrawable(v, 2, R.id.butSSBC1, R.id.butSSBC3, R.id.butSSBC4, R.id.butSSBC5);
                butSSBC = "2";
                break;
            case R.id.butSSBC3:
                setBackDrawable(v, 3, R.id.butSSBC1, R.id.butSSBC2, R.id.butSSBC4, R.id.butSSBC5);
                butSSBC = "3";
                break;
            case R.id.butSSBC4:
                setBackDrawable(v, 4, R.id.butSSBC1, R.id.butSSBC2, R.id.butSSBC3, R.id.butSSBC5);
                butSSBC = "4";
                break;
            case R.id.butSSBC5:
                setBackDrawable(v, 5, R.id.butSSBC1, R.id.butSSBC2, R.id.butSSBC3, R.id.butSSBC4);
                butSSBC = "5";
                break;
            // butSTC is sent as spare_tyre_cond. Tapping butSTC5 gives vrygud_btn and stores "5".
            case R.id.butSTC1:
                setBackDrawable(v, 1, R.id.butSTC2, R.id.butSTC3, R.id.butSTC4, R.id.butSTC5);
                butSTC = "1";
                break;
            case R.id.butSTC2:
                setBackDrawable(v, 2, R.id.butSTC1, R.id.butSTC3, R.id.butSTC4, R.id.butSTC5);
                butSTC = "2";
                break;
            case R.id.butSTC3:
                setBackDrawable(v, 3, R.id.butSTC1, R.id.butSTC2, R.id.butSTC4, R.id.butSTC5);
                butSTC = "3";
                break;
            case R.id.butSTC4:
                setBackDrawable(v, 4, R.id.butSTC1, R.id.butSTC2, R.id.butSTC3, R.id.butSTC5);
                butSTC = "4";
                break;
            case R.id.butSTC5:
                setBackDrawable(v, 5, R.id.butSTC1, R.id.butSTC2, R.id.butSTC3, R.id.butSTC4);
                butSTC = "5";
                break;
            // butSVM is sent as side_view_mirrors. For example, butSVM3 paints avg_btn and stores
            // "3".
            case R.id.butSVM1:
                setBackDrawable(v, 1, R.id.butSVM2, R.id.butSVM3, R.id.butSVM4, R.id.butSVM5);
                butSVM = "1";
                break;
            case R.id.butSVM2:
                setBackDrawable(v, 2, R.id.butSVM1, R.id.butSVM3, R.id.butSVM4, R.id.butSVM5);
                butSVM = "2";
                break;
            case R.id.butSVM3:
                setBackDrawable(v, 3, R.id.butSVM1, R.id.butSVM2, R.id.butSVM4, R.id.butSVM5);
                butSVM = "3";
                break;
            case R.id.butSVM4:
                setBackDrawable(v, 4, R.id.butSVM1, R.id.butSVM2, R.id.butSVM3, R.id.butSVM5);
                butSVM = "4";
                break;
            case R.id.butSVM5:
                setBackDrawable(v, 5, R.id.butSVM1, R.id.butSVM2, R.id.butSVM3, R.id.butSVM4);
                butSVM = "5";
                break;
            // butTC is sent as tyre_condition, separate from the tyre count taken from butNOT1's
            // text. Tapping butTC2 stores "2".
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
            // butTranC is sent as trans_condition. For example, butTranC4 paints gud_btn and
            // stores "4".
            case R.id.butTranC1:
                setBackDrawable(v, 1, R.id.butTranC2, R.id.butTranC3, R.id.butTranC4, R.id.butTranC5);
                butTranC = "1";
                break;
            case R.id.butTranC2:
                setBackDrawable(v, 2, R.id.butTranC1, R.id.butTranC3, R.id.butTranC4, R.id.butTranC5);
                butTranC = "2";
                break;
            case R.id.butTranC3:
                setBackDrawable(v, 3, R.id.butTranC1, R.id.butTranC2, R.id.butTranC4, R.id.butTranC5);
                butTranC = "3";
                break;
            case R.id.butTranC4:
                setBackDrawable(v, 4, R.id.butTranC1, R.id.butTranC2, R.id.butTranC3, R.id.butTranC5);
                butTranC = "4";
                break;
            case R.id.butTranC5:
                setBackDrawable(v, 5, R.id.butTranC1, R.id.butTranC2, R.id.butTranC3, R.id.butTranC4);
                butTranC = "5";
                break;
            // butUC is sent as under_carriage. Tapping butUC1 gives vry_bad and stores "1".
            case R.id.butUC1:
                setBackDrawable(v, 1, R.id.butUC2, R.id.butUC3, R.id.butUC4, R.id.butUC5);
                butUC = "1";
                break;
            case R.id.butUC2:
                setBackDrawable(v, 2, R.id.butUC1, R.id.butUC3, R.id.butUC4, R.id.butUC5);
                butUC = "2";
                break;
            case R.id.butUC3:
                setBackDrawable(v, 3, R.id.butUC1, R.id.butUC2, R.id.butUC4, R.id.butUC5);
                butUC = "3";
                break;
            case R.id.butUC4:
                setBackDrawable(v, 4, R.id.butUC1, R.id.butUC2, R.id.butUC3, R.id.butUC5);
                butUC = "4";
                break;
            case R.id.butUC5:
                setBackDrawable(v, 5, R.id.butUC1, R.id.butUC2, R.id.butUC3, R.id.butUC4);
                butUC = "5";
                break;
            // butUS is sent as upholstrey. For example, butUS5 paints vrygud_btn and stores "5".
            case R.id.butUS1:
                setBackDrawable(v, 1, R.id.butUS2, R.id.butUS3, R.id.butUS4, R.id.butUS5);
                butUS = "1";
                break;
            case R.id.butUS2:
                setBackDrawable(v, 2, R.id.butUS1, R.id.butUS3, R.id.butUS4, R.id.butUS5);
                butUS = "2";
                break;
            case R.id.butUS3:
                setBackDrawable(v, 3, R.id.butUS1, R.id.butUS2, R.id.butUS4, R.id.butUS5);
                butUS = "3";
                break;
            case R.id.butUS4:
                setBackDrawable(v, 4, R.id.butUS1, R.id.butUS2, R.id.butUS3, R.id.butUS5);
                butUS = "4";
                break;
            case R.id.butUS5:
                setBackDrawable(v, 5, R.id.butUS1, R.id.butUS2, R.id.butUS3, R.id.butUS4);
                butUS = "5";
                break;
            // Same handling as the insurance-validity case: rating 5, no resets, then
            // Util.setDate; the button's text goes out as vehi_last_service.
            case R.id.butVLS1:
                setBackDrawable(v, 5, 0, 0, 0, 0);
                Util.setDate(v, getActivity());
                break;
            // Two-option item sent as vehicle_service_log: VSL1 stores "1" and VSL2 stores "5".
            case R.id.butVSL1:
                setBackDrawable(v, 1, R.id.butVSL2, 0, 0, 0);
                butVSL = "1";
                break;
            case R.id.butVSL2:
                setBackDrawable(v, 5, R.id.butVSL1, 0, 0, 0);
                butVSL = "5";
                break;
            // butW is sent as wiring. Tapping butW3 gives avg_btn and stores "3".
            case R.id.butW1:
                setBackDrawable(v, 1, R.id.butW2, R.id.butW3, R.id.butW4, R.id.butW5);
                butW = "1";
                break;
            case R.id.butW2:
                setBackDrawable(v, 2, R.id.butW1, R.id.butW3, R.id.butW4, R.id.butW5);
                butW = "2";
                break;
            case R.id.butW3:
                setBackDrawable(v, 3, R.id.butW1, R.id.butW2, R.id.butW4, R.id.butW5);
                butW = "3";
                break;
            case R.id.butW4:
                setBackDrawable(v, 4, R.id.butW1, R.id.butW2, R.id.butW3, R.id.butW5);
                butW = "4";
                break;
            case R.id.butW5:
                setBackDrawable(v, 5, R.id.butW1, R.id.butW2, R.id.butW3, R.id.butW4);
                butW = "5";
                break;
            // butWAB is sent as wiper_assembly_blades. For example, butWAB2 paints bad_btn and
            // stores "2".
            case R.id.butWAB1:
                setBackDrawable(v, 1, R.id.butWAB2, R.id.butWAB3, R.id.butWAB4, R.id.butWAB5);
                butWAB = "1";
                break;
            case R.id.butWAB2:
                setBackDrawable(v, 2, R.id.butWAB1, R.id.butWAB3, R.id.butWAB4, R.id.butWAB5);
                butWAB = "2";
                break;
            case R.id.butWAB3:
                setBackDrawable(v, 3, R.id.butWAB1, R.id.butWAB2, R.id.butWAB4, R.id.butWAB5);
                butWAB = "3";
                break;
            case R.id.butWAB4:
                setBackDrawable(v, 4, R.id.butWAB1, R.id.butWAB2, R.id.butWAB3, R.id.butWAB5);
                butWAB = "4";
                break;
            case R.id.butWAB5:
                setBackDrawable(v, 5, R.id.butWAB1, R.id.butWAB2, R.id.butWAB3, R.id.butWAB4);
                butWAB = "5";
                break;
            // butWF is sent as windshield_front. Tapping butWF4 gives gud_btn and stores "4".
            case R.id.butWF1:
                setBackDrawable(v, 1, R.id.butWF2, R.id.butWF3, R.id.butWF4, R.id.butWF5);
                butWF = "1";
                break;
            case R.id.butWF2:
                setBackDrawable(v, 2, R.id.butWF1, R.id.butWF3, R.id.butWF4, R.id.butWF5);
                butWF = "2";
                break;
            case R.id.butWF3:
                setBackDrawable(v, 3, R.id.butWF1, R.id.butWF2, R.id.butWF4, R.id.butWF5);
                butWF = "3";
                break;
            case R.id.butWF4:
                setBackDrawable(v, 4, R.id.butWF1, R.id.butWF2, R.id.butWF3, R.id.butWF5);
                butWF = "4";
                break;
            case R.id.butWF5:
                setBackDrawable(v, 5, R.id.butWF1, R.id.butWF2, R.id.butWF3, R.id.butWF4);
                butWF = "5";
                break;
            // Two-option item sent as wheel_spanner_available: WSA1 stores "1" and WSA2 stores
            // "5".
            case R.id.butWSA1:
                setBackDrawable(v, 1, R.id.butWSA2, 0, 0, 0);
                butWSA = "1";
                break;
            case R.id.butWSA2:
                setBackDrawable(v, 5, R.id.butWSA1, 0, 0, 0);
                butWSA = "5";
                break;

            // butACB is sent as ac_blower. For example, butACB1 paints vry_bad, greys ACB2 to ACB5
            // and stores "1".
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

            // butACC is sent as ac_compressor. Tapping butACC5 gives vrygud_btn and stores "5".
            case R.id.butACC1:
                setBackDrawable(v, 1, R.id.butACC2, R.id.butACC3, R.id.butACC4, R.id.butACC5);
                butACC = "1";
                break;
            case R.id.butACC2:
                setBackDrawable(v, 2, R.id.butACC1, R.id.butACC3, R.id.butACC4, R.id.butACC5);
                butACC = "2";
                break;
            case R.id.butACC3:
                setBackDrawable(v, 3, R.id.butACC1, R.id.butACC2, R.id.butACC4, R.id.butACC5);
                butACC = "3";
                break;
            case R.id.butACC4:
                setBackDrawable(v, 4, R.id.butACC1, R.id.butACC2, R.id.butACC3, R.id.butACC5);
                butACC = "4";
                break;
            case R.id.butACC5:
                setBackDrawable(v, 5, R.id.butACC1, R.id.butACC2, R.id.butACC3, R.id.butACC4);
                butACC = "5";
                break;

            // Two-option item sent as alloy_wheels: AW1 stores "1" and AW2 stores "5", each
            // greying the other.
            case R.id.butAW1:
                setBackDrawable(v, 1, R.id.butAW2, 0, 0, 0);
                butAW = "1";
                break;
            case R.id.butAW2:
                setBackDrawable(v, 5, R.id.butAW1, 0, 0, 0);
                butAW = "5";
                break;

            // Two-option item sent as airbags: AirBag1 stores "1" and AirBag2 stores "5".
            case R.id.butAirBag1:
                setBackDrawable(v, 1, R.id.butAirBag2, 0, 0, 0);
                butAirBag = "1";
                break;
            case R.id.butAirBag2:
                setBackDrawable(v, 5, R.id.butAirBag1, 0, 0, 0);
                butAirBag = "5";
                break;

            // butBC is sent as boot_condition, not to be confused with butBoot's boot key. For
            // example, butBC3 paints avg_btn and stores "3".
            case R.id.butBC1:
                setBackDrawable(v, 1, R.id.butBC2, R.id.butBC3, R.id.butBC4, R.id.butBC5);
                butBC = "1";
                break;
            case R.id.butBC2:
                setBackDrawable(v, 2, R.id.butBC1, R.id.butBC3, R.id.butBC4, R.id.butBC5);
                butBC = "2";
                break;
            case R.id.butBC3:
                setBackDrawable(v, 3, R.id.butBC1, R.id.butBC2, R.id.butBC4, R.id.butBC5);
                butBC = "3";
                break;
            case R.id.butBC4:
                setBackDrawable(v, 4, R.id.butBC1, R.id.butBC2, R.id.butBC3, R.id.butBC5);
                butBC = "4";
                break;
            case R.id.butBC5:
                setBackDrawable(v, 5, R.id.butBC1, R.id.butBC2, R.id.butBC3, R.id.butBC4);
                butBC = "5";
                break;

            // butBCHP is sent as brake_coolant_hose_pipes. Tapping butBCHP2 gives bad_btn and
            // stores "2".
            case R.id.butBCHP1:
                setBackDrawable(v, 1, R.id.butBCHP2, R.id.butBCHP3, R.id.butBCHP4, R.id.butBCHP5);
                butBCHP = "1";
                break;
            case R.id.butBCHP2:
                setBackDrawable(v, 2, R.id.butBCHP1, R.id.butBCHP3, R.id.butBCHP4, R.id.butBCHP5);
                butBCHP = "2";
                break;
            case R.id.butBCHP3:
                setBackDrawable(v, 3, R.id.butBCHP1, R.id.butBCHP2, R.id.butBCHP4, R.id.butBCHP5);
                butBCHP = "3";
                break;
            case R.id.butBCHP4:
                setBackDrawable(v, 4, R.id.butBCHP1, R.id.butBCHP2, R.id.butBCHP3, R.id.butBCHP5);
                butBCHP = "4";
                break;
            case R.id.butBCHP5:
                setBackDrawable(v, 5, R.id.butBCHP1, R.id.butBCHP2, R.id.butBCHP3, R.id.butBCHP4);
                butBCHP = "5";
                break;
            // butBFL is sent as brake_fluid_level. For example, butBFL4 paints gud_btn and stores
            // "4".
            case R.id.butBFL1:
                setBackDrawable(v, 1, R.id.butBFL2, R.id.butBFL3, R.id.butBFL4, R.id.butBFL5);
                butBFL = "1";
                break;
            case R.id.butBFL2:
                setBackDrawable(v, 2, R.id.butBFL1, R.id.butBFL3, R.id.butBFL4, R.id.butBFL5);
                butBFL = "2";
                break;
            case R.id.butBFL3:
                setBackDrawable(v, 3, R.id.butBFL1, R.id.butBFL2, R.id.butBFL4, R.id.butBFL5);
                butBFL = "3";
                break;
            case R.id.butBFL4:
                setBackDrawable(v, 4, R.id.butBFL1, R.id.butBFL2, R.id.butBFL3, R.id.butBFL5);
                butBFL = "4";
                break;
            case R.id.butBFL5:
                setBackDrawable(v, 5, R.id.butBFL1, R.id.butBFL2, R.id.butBFL3, R.id.butBFL4);
                butBFL = "5";
                break;
            // butBI is sent as bonnet_interior. Tapping butBI5 gives vrygud_btn and stores "5".
            case R.id.butBI1:
                setBackDrawable(v, 1, R.id.butBI2, R.id.butBI3, R.id.butBI4, R.id.butBI5);
                butBI = "1";
                break;
            case R.id.butBI2:
                setBackDrawable(v, 2, R.id.butBI1, R.id.butBI3, R.id.butBI4, R.id.butBI5);
                butBI = "2";
                break;
            case R.id.butBI3:
                setBackDrawable(v, 3, R.id.butBI1, R.id.butBI2, R.id.butBI4, R.id.butBI5);
                butBI = "3";
                break;
            case R.id.butBI4:
                setBackDrawable(v, 4, R.id.butBI1, R.id.butBI2, R.id.butBI3, R.id.butBI5);
                butBI = "4";
                break;
            case R.id.butBI5:
                setBackDrawable(v, 5, R.id.butBI1, R.id.butBI2, R.id.butBI3, R.id.butBI4);
                butBI = "5";
                break;

            // BNOC1 and BNOC2 are both drawn with rating 5 but store "1" and "2". On a restore, a
            // "2" goes through the static helper's case "2", which paints BNOC2 with bad_btn.
            case R.id.butBNOC1:
                setBackDrawable(v, 5, R.id.butBNOC2, 0, 0, 0);
                butBNOC = "1";
                break;
            case R.id.butBNOC2:
                setBackDrawable(v, 5, R.id.butBNOC1, 0, 0, 0);
                butBNOC = "2";
                break;

            // Ids with no case, such as a view registered here by mistake, are ignored without any
            // change.
            default:
                break;
        }

    }

    /*
     * Fragment for the third valuation step. Checks that the inspection fields are filled,
     * builds the JSON payload for the step and loads the next screen.
     */



	// for next
	public void ClickNext() {
		// Every rated string must be non-empty, and so must butNOT1's text and the six cost boxes;
		// && stops at the first empty one. SB, DS, BNOC, the IV1 and VLS1 texts and the seven
		// remark boxes are not tested. None of the strings can be null here: initView sets them to
		// "", onClick stores literals, and jsonToText uses optString, which never returns null.
		if (!butFB.equals("") && !butLP.equals("") && !butFBU.equals("")
				&& !butRHF.equals("") && !butRHFD.equals("")
				&& !butRHRD.equals("") && !butRHQP.equals("")
				&& !butRB.equals("") && !butBoot.equals("")
				&& !butRBum.equals("") && !butLHQP.equals("")
				&& !butLHRD.equals("") && !butLHFD.equals("")
				&& !butLHF.equals("") && !butWF.equals("")
				&& !butRG.equals("") && !butRoof.equals("")
				&& !butPillars.equals("") && !butSVM.equals("")
				&& !butFL.equals("") && !butPO.equals("") && !butPFO.equals("")
				&& !butPC.equals("") && !butS.equals("") && !butDPH.equals("")
				&& !butD.equals("") && !butIT.equals("") && !butCSA.equals("")
				&& !butSSBC.equals("") && !butAAC.equals("") && !butHB.equals("")
				&& !butPedal.equals("") && !butHorn.equals("")
				&& !butCFM.equals("") && !butOA.equals("") && !butHL.equals("")
				&& !butCLKLE.equals("") && !butCC.equals("")
				&& !butBC.equals("") && !butJTA.equals("") && !butWSA.equals("")
				&& !butRVMC.equals("") && !butUS.equals("") && !butTC.equals("")
				&& !butSTC.equals("") && !butAW.equals("") && !butFSA.equals("")
				&& !butSBA.equals("") && !butPSA.equals("") && !butRSA.equals("")
				&& !butFDP.equals("") && !butRDS.equals("") && !butEC.equals("")
				&& !butTranC.equals("") && !butACB.equals("")
				&& !butCool.equals("") && !butHeater.equals("")
				&& !butABS.equals("") && !butAirBag.equals("")
				&& !butESP.equals("") && !butRPA.equals("") && !butSM.equals("")
				&& !butA.equals("") && !butACC.equals("") && !butWAB.equals("")
				&& !butBatteryC.equals("") && !butIFS.equals("")
				&& !butHLTL.equals("") && !butFogL.equals("")
				&& !butRL.equals("") && !butIPL.equals("") && !butILC.equals("")
				&& !butPW.equals("") && !butMS.equals("") && !butBI.equals("")
				&& !butLHA.equals("") && !butRHA.equals("") && !butR.equals("")
				&& !butW.equals("") && !butBFL.equals("") && !butEO.equals("")
				&& !butOFL.equals("") && !butCL.equals("")
				&& !butBCHP.equals("") && !butUC.equals("") && !butCVF.equals("")
				&& !butES.equals("") && !butInsT.equals("") && !butRCS.equals("")
				&& !butNOO.equals("") && !butFCV.equals("")
				&& !butNOT1.getText().toString().equals("") && !butVSL.equals("")
				&& !etVERC.getText().toString().equals("") && !etVIRC.getText().toString().equals("")
				&& !etWRC.getText().toString().equals("") && !etSBRC.getText().toString().equals("")
				&& !etSFRC.getText().toString().equals("") && !etHBRC.getText().toString().equals("")
				) {
			// put returns the same object, so jsonMake's payload reaches webCallNewFlow with
			// lead_id written a second time from Mainscreen.strLeadId. The call is tagged "step3"
			// and given a fresh MyJobFragment; what happens with the reply is up to
			// WebServicesCall.
			try {
				WebServicesCall.webCallNewFlow(getActivity(), getContext(), jsonMake().put("lead_id", Mainscreen.strLeadId),
						"step3", new MyJobFragment());
			} catch (Exception pEx) {
				// Any exception, including a JSONException from put, is only logged under TAG; the
				// user sees no message and the form stays as it is.
				Log.i(TAG, "ClickNext: " + pEx.getMessage());
			}

		} else {
			// alert message
			Util.alertMessage(getActivity(), "Please select_arrow_right all fields");
		}
	}

	/**
	 * Json make.
	 *
	 * @return the jSON object
	 */
	public JSONObject jsonMake() {
		// Builds the submit payload from the current static strings and views. An item that
		// ClickNext does not require, such as service_book, is sent as "" when untouched.
		JSONObject jsonObject = new JSONObject();
		try {
			// The token is read from the "accessToken" preference on every call.
			jsonObject.put("access_token",
					Util.getstringvaluefromkey(getActivity(), "accessToken"));
			// The category is the fixed "3", under the key vehi_category.
			jsonObject.put("vehi_category", "3");
			jsonObject.put("lead_id", Mainscreen.strLeadId);
			// From here on, each key pairs with one string that onClick fills, and jsonToText
			// reads the same keys back, so renaming a key here needs the same change there.
			jsonObject.put("body_front", butFB);
			jsonObject.put("license_plate", butLP);
			jsonObject.put("bumper_front", butFBU);
			jsonObject.put("body_rh", butRHF);
			jsonObject.put("rh_front_door", butRHFD);
			jsonObject.put("rh_rear_door", butRHRD);
			jsonObject.put("rh_quarter_panel", butRHQP);
			jsonObject.put("running_board", butRB);
			jsonObject.put("boot", butBoot);
			jsonObject.put("bumper_rear", butRBum);
			jsonObject.put("lh_quarter_panel", butLHQP);
			jsonObject.put("lh_rear_door", butLHRD);
			jsonObject.put("lh_front_door", butLHFD);
			jsonObject.put("body_lh", butLHF);
			jsonObject.put("windshield_front", butWF);
			jsonObject.put("rear_glass", butRG);
			jsonObject.put("roof", butRoof);
			jsonObject.put("pillars", butPillars);
			jsonObject.put("side_view_mirrors", butSVM);
			jsonObject.put("fuel_lid", butFL);
			jsonObject.put("paint_overspray", butPO);
			jsonObject.put("paint_peeloff", butPFO);
			jsonObject.put("paint_cond", butPC);
			jsonObject.put("steering", butS);
			jsonObject.put("door_panel_n_hinges", butDPH);
			jsonObject.put("dashboard", butD);
			jsonObject.put("interior_trims", butIT);
			jsonObject.put("combination_switch_assembly", butCSA);
			jsonObject.put("seats", butSSBC);
			jsonObject.put("accessories_audio_covers", butAAC);
			jsonObject.put("hand_brake", butHB);
			jsonObject.put("pedals", butPedal);
			jsonObject.put("horn", butHorn);
			jsonObject.put("carpet_floor_mat", butCFM);
			jsonObject.put("odometer_assembly", butOA);
			jsonObject.put("hazard_lights", butHL);
			jsonObject.put("central_lock_keyless_entry", butCLKLE);
			jsonObject.put("cruise_control", butCC);
			jsonObject.put("boot_condition", butBC);
			jsonObject.put("jack_tommy_available", butJTA);
			jsonObject.put("wheel_spanner_available", butWSA);
			jsonObject.put("rear_view_mirror_camera", butRVMC);
			jsonObject.put("upholstrey", butUS);
			// The tyre count is taken from the button's text, not from a field, so whatever the
			// button shows is what is sent.
			jsonObject.put("no_of_tyres", butNOT1.getText().toString());
			jsonObject.put("tyre_condition", butTC);
			jsonObject.put("spare_tyre_cond", butSTC);
			jsonObject.put("alloy_wheels", butAW);
			jsonObject.put("front_strut_assembly", butFSA);
			jsonObject.put("steering_box_assembly", butSBA);
			jsonObject.put("power_steering_assembly", butPSA);
			jsonObject.put("rear_shock_assembly", butRSA);
			jsonObject.put("front_discs_pads", butFDP);
			jsonObject.put("rear_drums_shoes", butRDS);
			jsonObject.put("engine_condition", butEC);
			jsonObject.put("trans_condition", butTranC);
			jsonObject.put("ac_blower", butACB);
			jsonObject.put("cooling", butCool);
			jsonObject.put("heater", butHeater);
			jsonObject.put("abs", butABS);
			jsonObject.put("airbags", butAirBag);
			jsonObject.put("esp", butESP);
			jsonObject.put("reverse_park_assist", butRPA);
			jsonObject.put("starter", butSM);
			jsonObject.put("alternator", butA);
			jsonObject.put("ac_compressor", butACC);
			jsonObject.put("wiper_assembly_blades", butWAB);
			jsonObject.put("battery_condition", butBatteryC);
			jsonObject.put("ignition_n_fuel_system", butIFS);
			jsonObject.put("head_n_tail_lamp", butHLTL);
			jsonObject.put("fog_lamps", butFogL);
			jsonObject.put("remote_lock", butRL);
			jsonObject.put("indicators_parking_lamp", butIPL);
			jsonObject.put("interior_light_check", butILC);
			jsonObject.put("power_window", butPW);
			jsonObject.put("music_system", butMS);
			jsonObject.put("bonnet_interior", butBI);
			jsonObject.put("lh_apron", butLHA);
			jsonObject.put("rh_apron", butRHA);
			jsonObject.put("radiator", butR);
			jsonObject.put("wiring", butW);
			jsonObject.put("brake_fluid_level", butBFL);
			jsonObject.put("engine_oil", butEO);
			jsonObject.put("oil_fluid_leakages", butOFL);
			jsonObject.put("coolent_level", butCL);
			jsonObject.put("brake_coolant_hose_pipes", butBCHP);
			jsonObject.put("under_carriage", butUC);
			jsonObject.put("chassis_n_frame", butCVF);
			jsonObject.put("exhaust_system", butES);
			// insurance_type, rc_status, fc_validity and vehicle_service_log carry "1" or "5", and
			// owners carries "1" to "3".
			jsonObject.put("insurance_type", butInsT);
			jsonObject.put("rc_status", butRCS);
			jsonObject.put("owners", butNOO);
			jsonObject.put("fc_validity", butFCV);
			jsonObject.put("vehicle_service_log", butVSL);
			// Cost boxes are sent as raw text without parsing; ClickNext only checked that they
			// are not empty.
			jsonObject.put("estimate_cost_exterior", etVERC.getText().toString());
			jsonObject.put("estimate_cost_interior", etVIRC.getText().toString());
			jsonObject.put("estimate_cost_wheel", etWRC.getText().toString());
			jsonObject.put("estimate_cost_suspension_brake", etSBRC.getText().toString());
			jsonObject.put("estimate_cost_sys_func", etSFRC.getText().toString());
			jsonObject.put("estimate_cost_hood_bonet", etHBRC.getText().toString());
			// Remark boxes may be empty, since nothing checks them.
			jsonObject.put("extr_remarks", etVER.getText().toString());
			jsonObject.put("interior_remarks", etVIR.getText().toString());
			jsonObject.put("wheels_remarks", etWR.getText().toString());
			jsonObject.put("suspension_brake_remarks", etSBR.getText()
					.toString());
			jsonObject.put("sys_func_remarks", etSFR.getText().toString());
			jsonObject.put("hood_bonnet_remarks", etHBR.getText().toString());
			jsonObject.put("vehi_doc_remarks", etVDR.getText().toString());
			// The two date buttons are sent as their displayed text; jsonToText writes the same
			// text back into them.
			jsonObject.put("insurance_validity", butIV1.getText().toString());
			jsonObject
					.put("vehi_last_service", butVLS1.getText().toString());
			// service_book holds "1" or "5" and bank_noc "1" or "2", or "" when the user never
			// tapped them.
			jsonObject.put("service_book", butSB);
			jsonObject.put("bank_noc", butBNOC);

		} catch (JSONException e1) {
			// A JSONException is only printed, and the object is returned with the keys put so
			// far.
			e1.printStackTrace();
		}
		return jsonObject;
	}

	// load next
	public static void loadNext() {
		// Static, so it can be called without an instance. It relies on res and fragmentM from the
		// latest initView, and logs Mainscreen's company name joined to the vehicle type.
		Log.e(TAG, Mainscreen.strComp_Name + Mainscreen.strVehiType);
		// Passes the completion message to Util.alertMessage using the stored activity.
		Util.alertMessage(res, "Valuation Completed...");

		// Replaces whatever fills the frame container with a new MyJobFragment and commits; commit
		// schedules the swap rather than running it at once.
		MyJobFragment myJObFragment = new MyJobFragment();
		FragmentTransaction ft = fragmentM.beginTransaction();
		ft.replace(R.id.frame, myJObFragment);
		ft.commit();

	}

    /*
     * Holds the static inspection values and view fields of this step and fills them
     * from a JSON object.
     */




    /**
     * Reads the stored values from the JSON object, sets the text of the cost, remark
     * and date fields, and marks the selected option of each inspected item with
     * setBackDrawable (a zero id stands for an option the item does not have).
     */
    public static void jsonToText(JSONObject jsonObject) {
        // Overwrites Mainscreen.strLeadId with the stored lead_id, so a later jsonMake uses the
        // restored lead. optString gives "" for a missing key, which leaves that item unanswered
        // so ClickNext asks for it again.
        Mainscreen.strLeadId = jsonObject.optString("lead_id");
        butFB = jsonObject.optString("body_front");
        butLP = jsonObject.optString("license_plate");
        butFBU = jsonObject.optString("bumper_front");
        butRHF = jsonObject.optString("body_rh");
        butRHFD = jsonObject.optString("rh_front_door");
        butRHRD = jsonObject.optString("rh_rear_door");
        butRHQP = jsonObject.optString("rh_quarter_panel");
        butRB = jsonObject.optString("running_board");
        butBoot = jsonObject.optString("boot");
        butRBum = jsonObject.optString("bumper_rear");
        butLHQP = jsonObject.optString("lh_quarter_panel");
        butLHRD = jsonObject.optString("lh_rear_door");
        butLHFD = jsonObject.optString("lh_front_door");
        butLHF = jsonObject.optString("body_lh");
        butWF = jsonObject.optString("windshield_front");
        butRG = jsonObject.optString("rear_glass");
        butRoof = jsonObject.optString("roof");
        butPillars = jsonObject.optString("pillars");
        butSVM = jsonObject.optString("side_view_mirrors");
        butFL = jsonObject.optString("fuel_lid");
        butPO = jsonObject.optString("paint_overspray");
        butPFO = jsonObject.optString("paint_peeloff");
        butPC = jsonObject.optString("paint_cond");
        butS = jsonObject.optString("steering");
        butDPH = jsonObject.optString("door_panel_n_hinges");
        butD = jsonObject.optString("dashboard");
        butIT = jsonObject.optString("interior_trims");
        butCSA = jsonObject.optString("combination_switch_assembly");
        butSSBC = jsonObject.optString("seats");
        butAAC = jsonObject.optString("accessories_audio_covers");
        butHB = jsonObject.optString("hand_brake");
        butPedal = jsonObject.optString("pedals");
        butHorn = jsonObject.optString("horn");
        butCFM = jsonObject.optString("carpet_floor_mat");
        butOA = jsonObject.optString("odometer_assembly");
        butHL = jsonObject.optString("hazard_lights");
        butCLKLE = jsonObject.optString("central_lock_keyless_entry");
        butCC = jsonObject.optString("cruise_control");
        butBC = jsonObject.optString("boot_condition");
        butJTA = jsonObject.optString("jack_tommy_available");
        butWSA = jsonObject.optString("wheel_spanner_available");
        butRVMC = jsonObject.optString("rear_view_mirror_camera");
        butUS = jsonObject.optString("upholstrey");
        // The tyre count goes back into butNOT1's text, the same place jsonMake read it from.
        String noOfTyres = jsonObject.optString("no_of_tyres");
        butNOT1.setText(noOfTyres);
        butTC = jsonObject.optString("tyre_condition");
        butSTC = jsonObject.optString("spare_tyre_cond");
        butAW = jsonObject.optString("alloy_wheels");
        butFSA = jsonObject.optString("front_strut_assembly");
        butSBA = jsonObject.optString("steering_box_assembly");
        butPSA = jsonObject.optString("power_steering_assembly");
        butRSA = jsonObject.optString("rear_shock_assembly");
        butFDP = jsonObject.optString("front_discs_pads");
        butRDS = jsonObject.optString("rear_drums_shoes");
        butEC = jsonObject.optString("engine_condition");
        butTranC = jsonObject.optString("trans_condition");
        butACB = jsonObject.optString("ac_blower");
        butCool = jsonObject.optString("cooling");
        butHeater = jsonObject.optString("heater");
        butABS = jsonObject.optString("abs");
        butAirBag = jsonObject.optString("airbags");
        butESP = jsonObject.optString("esp");
        butRPA = jsonObject.optString("reverse_park_assist");
        butSM = jsonObject.optString("starter");
        butA = jsonObject.optString("alternator");
        butACC = jsonObject.optString("ac_compressor");
        butWAB = jsonObject.optString("wiper_assembly_blades");
        butBatteryC = jsonObject.optString("battery_condition");
        butIFS = jsonObject.optString("ignition_n_fuel_system");
        butHLTL = jsonObject.optString("head_n_tail_lamp");
        butFogL = jsonObject.optString("fog_lamps");
        butRL = jsonObject.optString("remote_lock");
        butIPL = jsonObject.optString("indicators_parking_lamp");
        butILC = jsonObject.optString("interior_light_check");
        butPW = jsonObject.optString("power_window");
        butMS = jsonObject.optString("music_system");
        butBI = jsonObject.optString("bonnet_interior");
        butLHA = jsonObject.optString("lh_apron");
        butRHA = jsonObject.optString("rh_apron");
        butR = jsonObject.optString("radiator");
        butW = jsonObject.optString("wiring");
        butBFL = jsonObject.optString("brake_fluid_level");
        butEO = jsonObject.optString("engine_oil");
        butOFL = jsonObject.optString("oil_fluid_leakages");
        butCL = jsonObject.optString("coolent_level");
        butBCHP = jsonObject.optString("brake_coolant_hose_pipes");
        butUC = jsonObject.optString("under_carriage");
        butCVF = jsonObject.optString("chassis_n_frame");
        butES = jsonObject.optString("exhaust_system");
        butInsT = jsonObject.optString("insurance_type");
        butRCS = jsonObject.optString("rc_status");
        butNOO = jsonObject.optString("owners");
        butFCV = jsonObject.optString("fc_validity");
        butVSL = jsonObject.optString("vehicle_service_log");
        // Cost and remark boxes get their stored text; these setText calls need initView to have
        // found the static EditTexts first.
        etVERC.setText(jsonObject.optString("estimate_cost_exterior"));
        etVIRC.setText(jsonObject.optString("estimate_cost_interior"));
        etWRC.setText(jsonObject.optString("estimate_cost_wheel"));
        etSBRC.setText(jsonObject.optString("estimate_cost_suspension_brake"));
        etSFRC.setText(jsonObject.optString("estimate_cost_sys_func"));
        etHBRC.setText(jsonObject.optString("estimate_cost_hood_bonet"));
        etVER.setText(jsonObject.optString("extr_remarks"));
        etVIR.setText(jsonObject.optString("interior_remarks"));
        etWR.setText(jsonObject.optString("wheels_remarks"));
        etSBR.setText(jsonObject.optString("suspension_brake_remarks"));
        etSFR.setText(jsonObject.optString("sys_func_remarks"));
        etHBR.setText(jsonObject.optString("hood_bonnet_remarks"));
        etVDR.setText(jsonObject.optString("vehi_doc_remarks"));
        // The two date buttons get back the text jsonMake read from them; no colour is restored
        // for them.
        butIV1.setText(jsonObject.optString("insurance_validity"));
        butVLS1.setText(jsonObject.optString("vehi_last_service"));
        // SB and BNOC are read back although ClickNext ignores them; DS is not read.
        butSB = jsonObject.optString("service_book");
        butBNOC = jsonObject.optString("bank_noc");
        // Painting must follow the reads, since each call reads the string just set. Ids are
        // passed in rating order, 1 to 5, so for example a stored "3" in butFB reaches R.id.butFB3
        // through argAvg.
        setBackDrawable(butFB, R.id.butFB1, R.id.butFB2, R.id.butFB3, R.id.butFB4, R.id.butFB5);
        setBackDrawable(butLP, R.id.butLP1, R.id.butLP2, R.id.butLP3, R.id.butLP4, R.id.butLP5);
        setBackDrawable(butFBU, R.id.butFBU1, R.id.butFBU2, R.id.butFBU3, R.id.butFBU4, R.id.butFBU5);
        setBackDrawable(butRHF, R.id.butRHF1, R.id.butRHF2, R.id.butRHF3, R.id.butRHF4, R.id.butRHF5);
        setBackDrawable(butRHFD, R.id.butRHFD1, R.id.butRHFD2, R.id.butRHFD3, R.id.butRHFD4, R.id.butRHFD5);
        setBackDrawable(butRHRD, R.id.butRHRD1, R.id.butRHRD2, R.id.butRHRD3, R.id.butRHRD4, R.id.butRHRD5);
        setBackDrawable(butRHQP, R.id.butRHQP1, R.id.butRHQP2, R.id.butRHQP3, R.id.butRHQP4, R.id.butRHQP5);
        setBackDrawable(butRB, R.id.butRB1, R.id.butRB2, R.id.butRB3, R.id.butRB4, R.id.butRB5);
        setBackDrawable(butBoot, R.id.butBoot1, R.id.butBoot2, R.id.butBoot3, R.id.butBoot4, R.id.butBoot5);
        setBackDrawable(butRBum, R.id.butRBum1, R.id.butRBum2, R.id.butRBum3, R.id.butRBum4, R.id.butRBum5);
        setBackDrawable(butLHQP, R.id.butLHQP1, R.id.butLHQP2, R.id.butLHQP3, R.id.butLHQP4, R.id.butLHQP5);
        setBackDrawable(butLHRD, R.id.butLHRD1, R.id.butLHRD2, R.id.butLHRD3, R.id.butLHRD4, R.id.butLHRD5);
        setBackDrawable(butLHFD, R.id.butLHFD1, R.id.butLHFD2, R.id.butLHFD3, R.id.butLHFD4, R.id.butLHFD5);
        setBackDrawable(butLHF, R.id.butLHF1, R.id.butLHF2, R.id.butLHF3, R.id.butLHF4, R.id.butLHF5);
        setBackDrawable(butWF, R.id.butWF1, R.id.butWF2, R.id.butWF3, R.id.butWF4, R.id.butWF5);
        setBackDrawable(butRG, R.id.butRG1, R.id.butRG2, R.id.butRG3, R.id.butRG4, R.id.butRG5);
        setBackDrawable(butRoof, R.id.butRoof1, R.id.butRoof2, R.id.butRoof3, R.id.butRoof4, R.id.butRoof5);
        setBackDrawable(butPillars, R.id.butPillars1, R.id.butPillars2, R.id.butPillars3, R.id.butPillars4, R.id.butPillars5);
        setBackDrawable(butSVM, R.id.butSVM1, R.id.butSVM2, R.id.butSVM3, R.id.butSVM4, R.id.butSVM5);
        setBackDrawable(butFL, R.id.butFL1, R.id.butFL2, R.id.butFL3, R.id.butFL4, R.id.butFL5);
        setBackDrawable(butPO, R.id.butPO1, R.id.butPO2, R.id.butPO3, R.id.butPO4, R.id.butPO5);
        setBackDrawable(butPFO, R.id.butPFO1, R.id.butPFO2, R.id.butPFO3, R.id.butPFO4, R.id.butPFO5);
        setBackDrawable(butPC, R.id.butPC1, R.id.butPC2, R.id.butPC3, R.id.butPC4, R.id.butPC5);
        setBackDrawable(butS, R.id.butS1, R.id.butS2, R.id.butS3, R.id.butS4, R.id.butS5);
        setBackDrawable(butDPH, R.id.butDPH1, R.id.butDPH2, R.id.butDPH3, R.id.butDPH4, R.id.butDPH5);
        setBackDrawable(butD, R.id.butD1, R.id.butD2, R.id.butD3, R.id.butD4, R.id.butD5);
        setBackDrawable(butIT, R.id.butIT1, R.id.butIT2, R.id.butIT3, R.id.butIT4, R.id.butIT5);
        setBackDrawable(butCSA, R.id.butCSA1, R.id.butCSA2, R.id.butCSA3, R.id.butCSA4, R.id.butCSA5);
        setBackDrawable(butSSBC, R.id.butSSBC1, R.id.butSSBC2, R.id.butSSBC3, R.id.butSSBC4, R.id.butSSBC5);
        setBackDrawable(butAAC, R.id.butAAC1, R.id.butAAC2, R.id.butAAC3, R.id.butAAC4, R.id.butAAC5);
        setBackDrawable(butHB, R.id.butHB1, R.id.butHB2, R.id.butHB3, R.id.butHB4, R.id.butHB5);
        setBackDrawable(butPedal, R.id.butPedal1, R.id.butPedal2, R.id.butPedal3, R.id.butPedal4, R.id.butPedal5);
        setBackDrawable(butHorn, R.id.butHorn1, R.id.butHorn2, R.id.butHorn3, R.id.butHorn4, R.id.butHorn5);
        setBackDrawable(butCFM, R.id.butCFM1, R.id.butCFM2, R.id.butCFM3, R.id.butCFM4, R.id.butCFM5);
        setBackDrawable(butOA, R.id.butOA1, R.id.butOA2, R.id.butOA3, R.id.butOA4, R.id.butOA5);
        setBackDrawable(butHL, R.id.butHL1, R.id.butHL2, R.id.butHL3, R.id.butHL4, R.id.butHL5);
        setBackDrawable(butCLKLE, R.id.butCLKLE1, R.id.butCLKLE2, R.id.butCLKLE3, R.id.butCLKLE4, R.id.butCLKLE5);
        // For two-option items only the first two slots hold ids. A stored "1" paints the first
        // button; a stored "5" takes the catch path of the static helper and paints the second.
        setBackDrawable(butCC, R.id.butCC1, R.id.butCC2, 0, 0, 0);
        setBackDrawable(butBC, R.id.butBC1, R.id.butBC2, R.id.butBC3, R.id.butBC4, R.id.butBC5);
        setBackDrawable(butJTA, R.id.butJTA1, R.id.butJTA2, 0, 0, 0);
        setBackDrawable(butWSA, R.id.butWSA1, R.id.butWSA2, 0, 0, 0);
        setBackDrawable(butRVMC, R.id.butRVMC1, R.id.butRVMC2, R.id.butRVMC3, R.id.butRVMC4, R.id.butRVMC5);
        setBackDrawable(butUS, R.id.butUS1, R.id.butUS2, R.id.butUS3, R.id.butUS4, R.id.butUS5);
        setBackDrawable(butTC, R.id.butTC1, R.id.butTC2, R.id.butTC3, R.id.butTC4, R.id.butTC5);
        setBackDrawable(butSTC, R.id.butSTC1, R.id.butSTC2, R.id.butSTC3, R.id.butSTC4, R.id.butSTC5);
        setBackDrawable(butAW, R.id.butAW1, R.id.butAW2, 0, 0, 0);
        setBackDrawable(butFSA, R.id.butFSA1, R.id.butFSA2, R.id.butFSA3, R.id.butFSA4, R.id.butFSA5);
        setBackDrawable(butSBA, R.id.butSBA1, R.id.butSBA2, R.id.butSBA3, R.id.butSBA4, R.id.butSBA5);
        setBackDrawable(butPSA, R.id.butPSA1, R.id.butPSA2, R.id.butPSA3, R.id.butPSA4, R.id.butPSA5);
        setBackDrawable(butRSA, R.id.butRSA1, R.id.butRSA2, R.id.butRSA3, R.id.butRSA4, R.id.butRSA5);
        setBackDrawable(butFDP, R.id.butFDP1, R.id.butFDP2, R.id.butFDP3, R.id.butFDP4, R.id.butFDP5);
        setBackDrawable(butRDS, R.id.butRDS1, R.id.butRDS2, R.id.butRDS3, R.id.butRDS4, R.id.butRDS5);
        setBackDrawable(butEC, R.id.butEC1, R.id.butEC2, R.id.butEC3, R.id.butEC4, R.id.butEC5);
        setBackDrawable(butTranC, R.id.butTranC1, R.id.butTranC2, R.id.butTranC3, R.id.butTranC4, R.id.butTranC5);
        setBackDrawable(butACB, R.id.butACB1, R.id.butACB2, R.id.butACB3, R.id.butACB4, R.id.butACB5);
        setBackDrawable(butCool, R.id.butCool1, R.id.butCool2, R.id.butCool3, R.id.butCool4, R.id.butCool5);
        setBackDrawable(butHeater, R.id.butHeater1, R.id.butHeater2, R.id.butHeater3, R.id.butHeater4, R.id.butHeater5);
        // ABS, AirBag, ESP and RPA follow the same two-slot pattern, so their "5" answers are also
        // drawn through the catch path.
        setBackDrawable(butABS, R.id.butABS1, R.id.butABS2, 0, 0, 0);
        setBackDrawable(butAirBag, R.id.butAirBag1, R.id.butAirBag2, 0, 0, 0);
        setBackDrawable(butESP, R.id.butESP1, R.id.butESP2, 0, 0, 0);
        setBackDrawable(butRPA, R.id.butRPA1, R.id.butRPA2, 0, 0, 0);
        setBackDrawable(butSM, R.id.butSM1, R.id.butSM2, R.id.butSM3, R.id.butSM4, R.id.butSM5);
        setBackDrawable(butA, R.id.butA1, R.id.butA2, R.id.butA3, R.id.butA4, R.id.butA5);
        setBackDrawable(butACC, R.id.butACC1, R.id.butACC2, R.id.butACC3, R.id.butACC4, R.id.butACC5);
        setBackDrawable(butWAB, R.id.butWAB1, R.id.butWAB2, R.id.butWAB3, R.id.butWAB4, R.id.butWAB5);
        setBackDrawable(butBatteryC, R.id.butBatteryC1, R.id.butBatteryC2, R.id.butBatteryC3, R.id.butBatteryC4, R.id.butBatteryC5);
        setBackDrawable(butIFS, R.id.butIFS1, R.id.butIFS2, R.id.butIFS3, R.id.butIFS4, R.id.butIFS5);
        setBackDrawable(butHLTL, R.id.butHLTL1, R.id.butHLTL2, R.id.butHLTL3, R.id.butHLTL4, R.id.butHLTL5);
        setBackDrawable(butFogL, R.id.butFogL1, R.id.butFogL2, R.id.butFogL3, R.id.butFogL4, R.id.butFogL5);
        setBackDrawable(butRL, R.id.butRL1, R.id.butRL2, R.id.butRL3, R.id.butRL4, R.id.butRL5);
        setBackDrawable(butIPL, R.id.butIPL1, R.id.butIPL2, R.id.butIPL3, R.id.butIPL4, R.id.butIPL5);
        setBackDrawable(butILC, R.id.butILC1, R.id.butILC2, R.id.butILC3, R.id.butILC4, R.id.butILC5);
        setBackDrawable(butPW, R.id.butPW1, R.id.butPW2, R.id.butPW3, R.id.butPW4, R.id.butPW5);
        setBackDrawable(butMS, R.id.butMS1, R.id.butMS2, R.id.butMS3, R.id.butMS4, R.id.butMS5);
        setBackDrawable(butBI, R.id.butBI1, R.id.butBI2, R.id.butBI3, R.id.butBI4, R.id.butBI5);
        setBackDrawable(butLHA, R.id.butLHA1, R.id.butLHA2, R.id.butLHA3, R.id.butLHA4, R.id.butLHA5);
        setBackDrawable(butRHA, R.id.butRHA1, R.id.butRHA2, R.id.butRHA3, R.id.butRHA4, R.id.butRHA5);
        setBackDrawable(butR, R.id.butR1, R.id.butR2, R.id.butR3, R.id.butR4, R.id.butR5);
        setBackDrawable(butW, R.id.butW1, R.id.butW2, R.id.butW3, R.id.butW4, R.id.butW5);
        setBackDrawable(butBFL, R.id.butBFL1, R.id.butBFL2, R.id.butBFL3, R.id.butBFL4, R.id.butBFL5);
        setBackDrawable(butEO, R.id.butEO1, R.id.butEO2, R.id.butEO3, R.id.butEO4, R.id.butEO5);
        setBackDrawable(butOFL, R.id.butOFL1, R.id.butOFL2, R.id.butOFL3, R.id.butOFL4, R.id.butOFL5);
        setBackDrawable(butCL, R.id.butCL1, R.id.butCL2, R.id.butCL3, R.id.butCL4, R.id.butCL5);
        setBackDrawable(butBCHP, R.id.butBCHP1, R.id.butBCHP2, R.id.butBCHP3, R.id.butBCHP4, R.id.butBCHP5);
        setBackDrawable(butUC, R.id.butUC1, R.id.butUC2, R.id.butUC3, R.id.butUC4, R.id.butUC5);
        setBackDrawable(butCVF, R.id.butCVF1, R.id.butCVF2, R.id.butCVF3, R.id.butCVF4, R.id.butCVF5);
        setBackDrawable(butES, R.id.butES1, R.id.butES2, R.id.butES3, R.id.butES4, R.id.butES5);
        // InsT stores "1" or "5" and is drawn on InsT1 or InsT2 by the same two-slot pattern.
        setBackDrawable(butInsT, R.id.butInsT1, R.id.butInsT2, 0, 0, 0);
        // Only RCS1 and RCS2 are passed, so a "1" chosen through RCS3 to RCS6 comes back painted
        // on RCS1, and a "5" on RCS2.
        setBackDrawable(butRCS, R.id.butRCS1, R.id.butRCS2, 0, 0, 0);
        // NOO's third button sits in the argAvg slot, so a stored "3" paints NOO3 with avg_btn,
        // matching the colour onClick gave it.
        setBackDrawable(butNOO, R.id.butNOO1, R.id.butNOO2, R.id.butNOO3, 0, 0);
        setBackDrawable(butFCV, R.id.butFCV1, R.id.butFCV2, 0, 0, 0);
        setBackDrawable(butVSL, R.id.butVSL1, R.id.butVSL2, 0, 0, 0);
        // SB and BNOC values of "1" paint the first button with vry_bad, while a "2" or "5" paints
        // the second button with bad_btn or vrygud_btn.
        setBackDrawable(butSB, R.id.butSB1, R.id.butSB2, 0, 0, 0);
        setBackDrawable(butBNOC, R.id.butBNOC1, R.id.butBNOC2, 0, 0, 0);
    }

    /*
     * Static helpers that colour the selected rating button and reset the other buttons to grey.
     */


    public static void setBackDrawable(String argRating, int argVerybad, int argBad, int argAvg, int argGood, int argVeryGood)
    {
        // Matches the rating string exactly; any value other than "1" to "5", the empty string
        // included, paints nothing and clears nothing, leaving the layout's own backgrounds.
        switch(argRating)
        {
            // Paints the first id with vry_bad and greys the other four through butClear, which
            // skips any 0.
            case "1":
                ((Button)view.findViewById(argVerybad)).setBackgroundDrawable(res.getResources().getDrawable(R.drawable.vry_bad));
                butClear(argBad,argAvg,argGood,argVeryGood);
                break;
            // "2" paints the second id, which is also how NOO2 and the second button of BNOC are
            // restored.
            case "2":
                ((Button)view.findViewById(argBad)).setBackgroundDrawable(res.getResources().getDrawable(R.drawable.bad_btn));
                butClear(argVerybad,argAvg,argGood,argVeryGood);
                break;
            // "3" paints the third id, so for NOO the stored "3" reaches NOO3.
            case "3":
                ((Button)view.findViewById(argAvg)).setBackgroundDrawable(res.getResources().getDrawable(R.drawable.avg_btn));
                butClear(argBad,argVerybad,argGood,argVeryGood);
                break;
            // If the argGood lookup finds no button, the call throws and the catch paints argAvg
            // with gud_btn instead, then clears the rest.
            case "4":
                try
                {
                    ((Button) view.findViewById(argGood)).setBackgroundDrawable(res.getResources().getDrawable(R.drawable.gud_btn));
                    butClear(argBad, argAvg, argVerybad, argVeryGood);
                }
                catch (Exception e)
                {
                    ((Button) view.findViewById(argAvg)).setBackgroundDrawable(res.getResources().getDrawable(R.drawable.gud_btn));
                    butClear(argBad, argGood, argVerybad, argVeryGood);
                }
                break;
            // When the argVeryGood lookup finds nothing, as with the 0 that jsonToText passes for
            // two-option items, setBackgroundDrawable on the null result throws and the catch
            // paints argBad with vrygud_btn. For example, CC with "5" paints R.id.butCC2 and greys
            // R.id.butCC1.
            case "5":
                try
                {
                    ((Button) view.findViewById(argVeryGood)).setBackgroundDrawable(res.getResources().getDrawable(R.drawable.vrygud_btn));
                    butClear(argBad, argAvg, argGood, argVerybad);
                }
                catch (Exception e)
                {
                    ((Button) view.findViewById(argBad)).setBackgroundDrawable(res.getResources().getDrawable(R.drawable.vrygud_btn));
                    butClear(argVeryGood, argAvg, argGood, argVerybad);

                }
                break;
        }
    }

    /**
     * Greys up to four buttons by id in the static view, using drawables from the static res; each
     * slot that holds 0 is skipped.
     */
    public static void butClear(int argId1, int argId2, int argId3, int argId4)
    {
        // Each slot is checked on its own, so the zeros may sit in any position; the fallback
        // calls put 0 ids in the first slot.
        if (argId1 != 0)
        {
            ((Button) view.findViewById(argId1)).setBackgroundDrawable(res.getResources().getDrawable(R.drawable.grey_btn));
        }
        if (argId2 != 0)
        {
            ((Button) view.findViewById(argId2)).setBackgroundDrawable(res.getResources().getDrawable(R.drawable.grey_btn));
        }
        if (argId3 != 0)
        {
            ((Button) view.findViewById(argId3)).setBackgroundDrawable(res.getResources().getDrawable(R.drawable.grey_btn));
        }
        if (argId4 != 0)
        {
            ((Button) view.findViewById(argId4)).setBackgroundDrawable(res.getResources().getDrawable(R.drawable.grey_btn));
        }
    }


}
