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

/**
 * Step three screen of the retail valuation flow, built from the valuation_step3_b2c layout.
 * Nearly all of its widget and text state is held in static fields. That state is shared by every
 * instance of this fragment and outlives any one of them.
 */
public class RetailBCFWValuationStepThree extends CommonStepFragment implements View.OnClickListener {

    /**
     * Evaluates to "RetailBCFWValuationStepThree". It is not final, so any code can reassign it
     * and change the log tag for every instance.
     */
    public static String TAG = RetailBCFWValuationStepThree.class.getSimpleName();
    /**
     * Class-level, so a value set from one instance is seen by all instances of this fragment.
     */
    static public FragmentManager fragmentM;
    static Activity res;
    static View view;
    Button btNext2W;

    /**
     * Each String field is followed by one or more Buttons sharing its prefix. These are static,
     * so a value set through one instance is still there when another instance reads it.
     */
    static String butA;
    static Button butA1;
    static String butAAC;
    static Button butAAC1;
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
    static String butNOO;
    static Button butNOO1;
    static Button butNOO2;
    static Button butNOO3;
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
     * Static like the fields above. Whatever they point to stays reachable after the fragment that
     * set them is gone, until another assignment replaces it.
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
     * Unlike the groups above, these buttons are per instance. Within one group the first button
     * is static and shared, while these are not.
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

        // Passing the container with attachToRoot false gives the root its layout params from the
        // container without adding it. The fragment framework attaches the returned view itself.
        View view = inflater.inflate(R.layout.valuation_step3_b2c, container, false);
        btNext2W = view.findViewById(R.id.btNext2W);
        // The Next button gets its own listener instead of this fragment's View.OnClickListener. A
        // tap on it therefore goes only to ClickNext.
        btNext2W.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickNext();
            }
        });
        // The local view shadows the static field of the same name, so the class name is needed to
        // reach the field. The static field always ends up holding the most recently inflated
        // layout.
        RetailBCFWValuationStepThree.view = view;
        // Runs after the static view is set. Anything reached from initView that reads
        // RetailBCFWValuationStepThree.view sees this layout, not one from an earlier instance.
        initView(view);
        return view;
    }


}
