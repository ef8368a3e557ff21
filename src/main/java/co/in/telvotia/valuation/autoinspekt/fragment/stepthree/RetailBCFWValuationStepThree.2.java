package co.in.telvotia.valuation.autoinspekt.fragment.stepthree;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;

import co.in.telvotia.valuation.autoinspekt.autoinspekt.Mainscreen;
import co.in.telvotia.valuation.autoinspekt.autoinspekt.R;
import co.in.telvotia.valuation.autoinspekt.mvc.view.valuation.CommonStepFragment;
import co.in.telvotia.valuation.autoinspekt.util.Util;
import co.in.telvotia.valuation.autoinspekt.util.WebServicesCall;

import org.json.JSONException;
import org.json.JSONObject;

// This file shows one part of the RetailBCFWValuationStepThree class. This part holds
// static button and text holders and the view setup that binds the buttons, clears the text
// fields, attaches click listeners and restores or loads the step data.
// Members used here, declared in other parts:
//   static Button butA2;
//   static Button butA3;
//   static Button butA4;
//   static Button butA5;
//   static Button butAAC2;
//   static Button butAAC3;
//   static Button butAAC4;
//   static Button butAAC5;
//   static Button butACB2;
//   static Button butACB3;
//   static Button butACB4;
//   static Button butACB5;
//   static Button butACC2;
//   static Button butACC3;
//   static Button butACC4;
//   static Button butACC5;
//   static Button butBC2;
//   static Button butBC3;
//   static Button butBC4;
//   static Button butBC5;
//   static Button butBCHP2;
//   static Button butBCHP3;
//   static Button butBCHP4;
//   static Button butBCHP5;
//   static Button butBFL2;
//   static Button butBFL3;
//   static Button butBFL4;
//   static Button butBFL5;
//   static Button butBI2;
//   static Button butBI3;
//   static Button butBI4;
//   static Button butBI5;
//   static Button butBatteryC2;
//   static Button butBatteryC3;
//   static Button butBatteryC4;
//   static Button butBatteryC5;
//   static Button butBoot2;
//   static Button butBoot3;
//   static Button butBoot4;
//   static Button butBoot5;
//   static Button butCFM2;
//   static Button butCFM3;
//   static Button butCFM4;
//   static Button butCFM5;
//   static Button butCL2;
//   static Button butCL3;
//   static Button butCL4;
//   static Button butCL5;
//   static Button butCLKLE2;
//   static Button butCLKLE3;
//   static Button butCLKLE4;
//   static Button butCLKLE5;
//   static Button butCSA2;
//   static Button butCSA3;
//   static Button butCSA4;
public class RetailBCFWValuationStepThree extends CommonStepFragment implements View.OnClickListener{

    /**
     * Step-three valuation fragment. One onClick in this class handles every button bound below.
     * Each String here is named after the stem of a group of numbered Buttons bound in initView,
     * such as butFB with butFB1 to butFB5. These holders are static, so one set of values is
     * shared by every instance of this fragment, and initView clears it each time a view is built.
     */
    static String butFB,butLP,butFBU,butRHF,butRHFD,butRHRD,butRHQP,butRB,butBoot,butRBum,butLHQP,
            butLHRD,butLHFD,butLHF,butRG,butRoof,butPillars,butSVM,butFL,butPO,butPFO,butPC,butS,butDPH,butD,
            butIT,butCSA,butSSBC,butAAC,butHB,butPedal,butHorn,
            butCFM,butOA,butHL,butCLKLE,butCC,butBC,butJTA,butRVMC,butUS,butTC,butSTC,butAW,butFSA,butSBA,
            butPSA,butRSA,butFDP,butRDS,butEC,
            butTranC,butACB,butCool,butHeater,butABS,butAirBag,butESP,butRPA,butSM,butA,butACC,butBatteryC,butIFS,
            butHLTL,butFogL,butRL,butIPL,butILC,butPW,butMS,butBI,
            butLHA,butRHA,butR,butBFL,butEO,butOFL,butCL,butBCHP,butUC,butCVF,butES,butInsT,butRCS,butNOO,butFCV,butSB,butDS,butBNOC;

    /**
     * Static holders for the first-numbered buttons, plus RCS3 to RCS6, IV1 and VLS1. Because they
     * are static, every initView call rebinds them to the newly inflated view, and they point at
     * the latest view's buttons until the next call.
     */
    static Button butFB1,butLP1,butFBU1,butRHF1,butRHFD1,butRHRD1,butRHQP1,butRB1,butBoot1,butRBum1,
            butLHQP1,butLHRD1,butLHFD1,butLHF1,butRG1,butRoof1,butPillars1,
            butSVM1,butFL1,butPO1,butPFO1,butPC1,butS1,butDPH1,butD1,
            butIT1,butCSA1,butSSBC1,butAAC1,butHB1,butPedal1,butHorn1,butCFM1,
            butOA1,butHL1,butCLKLE1,butCC1,butBC1,butJTA1,butRVMC1,butUS1,butNOT1, butTC1,butSTC1,butAW1,butFSA1,butSBA1,
            butPSA1,butRSA1,butFDP1,butRDS1,butEC1,butTranC1,
            butACB1,butCool1,butHeater1,butABS1,butAirBag1,butESP1,butRPA1,butSM1,butA1,butACC1,butBatteryC1,butIFS1,
            butHLTL1,butFogL1,butRL1,butIPL1,butILC1,butPW1,
            butMS1,butBI1,butLHA1,butRHA1,butR1,butBFL1,butEO1,butOFL1,butCL1,butBCHP1,butUC1,butCVF1,butES1,butInsT1,butRCS1,
            butRCS3,butRCS4,butRCS5,butRCS6,
            butSB1,butDS1,butBNOC1,butIV1,butVLS1,butNOO1,butFCV1;

    /**
     * Holders for second buttons (and NOO3) whose listeners are set in the first listener block,
     * next to their first buttons, instead of in the column blocks further down. None of these
     * stems gets a 4 or 5 button in initView.
     */
    static Button butCC2,butJTA2,butAW2,butABS2,butAirBag2,butESP2,butRPA2,butInsT2,butRCS2,
            butSB2,butDS2,butBNOC2,butNOO2,butFCV2,butNOO3;

    /**
     * Builds the step's screen. The order matters: bind every view, then blank all text fields and
     * selection strings, then attach listeners, then restore or request data. Restoring last lets
     * loaded values overwrite the blanks. Moving the clearing after the restore would wipe what
     * was loaded. stepDetail is set to "2" only at the very end because the branches above it read
     * the old value.
     */
    @Override
    public void initView(final View view) {
        // Kept in fields so code outside this method can use the manager and activity after
        // initView returns.
        fragmentM = getFragmentManager();
        res = getActivity();

        svTop = (ScrollView) view.findViewById(R.id.svTop);
        // Hides the search action while this step shows. Mainscreen.toolbar_search is a static
        // field, so it must already be set before this line runs.
        Mainscreen.toolbar_search.setVisibility(View.GONE);


        // First-numbered buttons. findViewById returns null when an id is absent from the inflated
        // layout, and the setOnClickListener calls below would then throw. Every id looked up here
        // must exist in the layout passed in.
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

        butCC1 = (Button) view.findViewById(R.id.butCC1);
        butBC1 = (Button) view.findViewById(R.id.butBC1);
        butJTA1 = (Button) view.findViewById(R.id.butJTA1);
        butWSA1 = (Button) view.findViewById(R.id.butWSA1);

        butRVMC1 = (Button) view.findViewById(R.id.butRVMC1);
        butUS1 = (Button) view.findViewById(R.id.butUS1);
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

        // RCS is the one stem with six buttons. 1 and 3 to 6 are bound here, and RCS2 is bound
        // with the other second buttons. All six are wired together in the first listener block.
        butRCS1 = (Button) view.findViewById(R.id.butRCS1);
        butRCS3 = (Button) view.findViewById(R.id.butRCS3);
        butRCS4 = (Button) view.findViewById(R.id.butRCS4);
        butRCS5 = (Button) view.findViewById(R.id.butRCS5);
        butRCS6 = (Button) view.findViewById(R.id.butRCS6);
        // NOO and FCV first buttons. Their second buttons are looked up later, and NOO also has a
        // third, but all of them are wired in the first listener block.
        butNOO1 = (Button) view.findViewById(R.id.butNOO1);
        butFCV1 = (Button) view.findViewById(R.id.butFCV1);
        // VSL and VLS are separate stems, each with its own ids and holders. Keep them distinct
        // when editing.
        butVSL1 = (Button) view.findViewById(R.id.butVSL1);

        // Second-numbered buttons. This block includes the second buttons for CC, JTA, WSA, AW,
        // ABS, AirBag, ESP, RPA, InsT and RCS, which the column-2 listener block does not cover.
        // Their listeners are attached in the first listener block.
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

        // CC, JTA and WSA stop at a second button. Only BC from this group continues into columns
        // 3 to 5.
        butCC2 = (Button) view.findViewById(R.id.butCC2);
        butBC2 = (Button) view.findViewById(R.id.butBC2);
        butJTA2 = (Button) view.findViewById(R.id.butJTA2);
        butWSA2 = (Button) view.findViewById(R.id.butWSA2);

        butRVMC2 = (Button) view.findViewById(R.id.butRVMC2);
        butUS2 = (Button) view.findViewById(R.id.butUS2);
        butTC2 = (Button) view.findViewById(R.id.butTC2);
        butSTC2 = (Button) view.findViewById(R.id.butSTC2);

        // AW has no third button. FSA, SBA and PSA continue through column 5.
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

        // ABS, AirBag, ESP and RPA have only two buttons each. Both are wired in the first
        // listener block.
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
        // InsT and RCS second buttons. InsT has no further buttons, and RCS's other buttons are
        // bound in the first block.
        butInsT2 = (Button) view.findViewById(R.id.butInsT2);

        butRCS2 = (Button) view.findViewById(R.id.butRCS2);

        // SB, DS and BNOC each have exactly two buttons, and both are looked up here together.
        butSB1 = (Button) view.findViewById(R.id.butSB1);
        butSB2 = (Button) view.findViewById(R.id.butSB2);
        butDS1 = (Button) view.findViewById(R.id.butDS1);
        butDS2 = (Button) view.findViewById(R.id.butDS2);
        butBNOC1 = (Button) view.findViewById(R.id.butBNOC1);
        butBNOC2 = (Button) view.findViewById(R.id.butBNOC2);

        // IV and VLS each have a single button and no numbered partner.
        butIV1 = (Button) view.findViewById(R.id.butIV1);
        butVLS1 = (Button) view.findViewById(R.id.butVLS1);
        // Second buttons for NOO, FCV and VSL. They are wired in the first listener block rather
        // than in the column-2 block.
        butNOO2 = (Button) view.findViewById(R.id.butNOO2);
        butFCV2 = (Button) view.findViewById(R.id.butFCV2);
        butVSL2 = (Button) view.findViewById(R.id.butVSL2);


        // Third-numbered buttons for the stems that have five. The two-button stems above have no
        // entry in this block.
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

        // NOO's third button is looked up here but gets its listener in the first listener block,
        // next to NOO1 and NOO2.
        butNOO3 = (Button) view.findViewById(R.id.butNOO3);

        // Fourth-numbered buttons. The stems match the third block exactly.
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

        // Fifth-numbered buttons. The stems match the third and fourth blocks, so each of these
        // stems has buttons 1 to 5.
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

        // The two groups of six fields share the same name stems, one group with an extra C. etVDR
        // stands alone.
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

        // Blanked on every view build so no earlier text shows before data is restored.
        // jsonToText, called further down, runs after this and can refill them.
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

        // etVDR is cleared with the others. Nothing shown here restores it except the loaded data.
        etVDR.setText("");


        // Every selection string is set to "" through one chained assignment, which gives them all
        // the same empty value. This block lists WF, WSA, WAB, W and VSL, which are not in the
        // String declarations above. Any stem added to the layout needs a matching name here, or
        // its old value from a previous view stays in the static field.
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


        // Every button uses this fragment as its listener, so onClick must tell them apart by view
        // id. First-numbered buttons are wired here.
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

        // CC, JTA and WSA have both buttons wired here because no later block covers their second
        // buttons.
        butCC1.setOnClickListener(this);
        butCC2.setOnClickListener(this);
        butBC1.setOnClickListener(this);
        butJTA1.setOnClickListener(this);
        butJTA2.setOnClickListener(this);
        butWSA1.setOnClickListener(this);
        butWSA2.setOnClickListener(this);

        butRVMC1.setOnClickListener(this);
        butUS1.setOnClickListener(this);
        butNOT1.setOnClickListener(this);
        butTC1.setOnClickListener(this);

        butSTC1.setOnClickListener(this);
        // AW2 is wired here for the same reason. The column-2 block below skips AW.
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
        // Both buttons of ABS, AirBag, ESP and RPA are wired in this block.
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
        // InsT2 is wired next to InsT1, since the column-2 block does not include InsT.
        butInsT1.setOnClickListener(this);
        butInsT2.setOnClickListener(this);

        // All six RCS buttons, followed by the two-button pairs, the single IV and VLS buttons,
        // and NOO1 to NOO3, FCV1 to FCV2 and VSL1 to VSL2. None of these appear in the column
        // blocks below.
        butRCS1.setOnClickListener(this);
        butRCS3.setOnClickListener(this);
        butRCS4.setOnClickListener(this);
        butRCS5.setOnClickListener(this);
        butRCS6.setOnClickListener(this);
        butRCS2.setOnClickListener(this);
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


        // Second buttons for the five-button stems only. A stem added here must not also be wired
        // in the first block, or setOnClickListener would just be called twice on the same button.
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

        // Third buttons for the five-button stems. The set matches the lookups that start with
        // butFB3.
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

        // Fourth buttons. The set matches the lookups that start with butFB4.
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

        // Fifth buttons. The set matches the lookups that start with butFB5.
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

        // Saved step data takes priority over every server fetch below. When "step3final" holds
        // any non-empty string, it is parsed and shown, and none of the else-if branches run. An
        // empty stored value moves on to the stepDetail checks.
        if (!Util.getstringvaluefromkey(getActivity(),"step3final").equals("")) {
            try {
                // The stored string is read a second time here and parsed. jsonToText fills the
                // fields that were cleared above.
                jsonToText(new JSONObject(Util.getstringvaluefromkey(getActivity(),"step3final")));

            } catch (JSONException e) {
                // When the saved string is not valid JSON, the trace is printed and the method
                // continues. The fields stay blank, and no server request is made, because the
                // else-if chain has already been passed.
                e.printStackTrace();
            }
        }

        else if(Util.getstringvaluefromkey(getActivity(),"stepDetail").equals("3")){
            // Runs when nothing is saved and stepDetail is exactly "3". The flag is stored before
            // webCall is invoked, and the fields are then requested under the "getValFields"
            // service name.
            Util.setvalueAgainstKey(getActivity(),"stepDetailB2C","T");

            WebServicesCall.webCall(getActivity(), getContext(),jsonMakeforFields(),"getValFields");
        }


        else if(Util.getstringvaluefromkey(getActivity(),"stepDetail").equals("4")){
            // Same flag and request as the "3" branch, for stepDetail "4".
            Util.setvalueAgainstKey(getActivity(),"stepDetailB2C","T");

            WebServicesCall.webCall(getActivity(), getContext(),jsonMakeforFields(),"getValFields");
        }

        else if(Util.getstringvaluefromkey(getActivity(),"fromQC").equals("True")){
            // Reached only when nothing is saved and stepDetail is neither "3" nor "4". The
            // comparison is exact and case-sensitive, so only "True" matches. In that case the
            // same flag and request are used.
            Util.setvalueAgainstKey(getActivity(),"stepDetailB2C","T");

            WebServicesCall.webCall(getActivity(), getContext(),jsonMakeforFields(),"getValFields");
        }



        // Set on every initView, after the checks above have read the previous value. For example,
        // if stepDetail is "3", the first build fetches from the server and then stores "2". A
        // second build with nothing saved in "step3final" and fromQC not "True" makes no request,
        // and the fields stay blank.
        Util.setvalueAgainstKey(getActivity(),"stepDetail","2");

    }
}
