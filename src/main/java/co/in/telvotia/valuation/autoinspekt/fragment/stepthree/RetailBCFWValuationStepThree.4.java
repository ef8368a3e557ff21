package co.in.telvotia.valuation.autoinspekt.fragment.stepthree;

import android.view.View;
import co.in.telvotia.valuation.autoinspekt.autoinspekt.R;
import co.in.telvotia.valuation.autoinspekt.mvc.view.valuation.CommonStepFragment;
import co.in.telvotia.valuation.autoinspekt.util.Util;

// Static button-selection state and the click handler that maps each option button to its rating value.
public class RetailBCFWValuationStepThree extends CommonStepFragment implements View.OnClickListener {

    /**
     * These fields are static. Every instance of this fragment shares them, and they keep their
     * values when the fragment is recreated within the same process. Each one is null until a
     * button in its group is clicked, and nothing in this class sets one back to null. The values
     * are digit strings, not numbers, so callers must parse them before any comparison or
     * arithmetic. On this line, butABS, butAW, butAirBag and butCC are only set to "1" or "5", and
     * butBNOC only to "1" or "2". The other fields here are set to "1" through "5".
     */
    static String butA, butAAC, butABS, butACB, butACC, butAW, butAirBag, butBC, butBCHP, butBFL, butBI, butBNOC, butBatteryC, butBoot, butCC, butCFM;
    /**
     * On this line, butDS, butESP and butFCV are only set to "1" or "5". The other fields are set
     * to "1" through "5".
     */
    static String butCL, butCLKLE, butCSA, butCVF, butCool, butD, butDPH, butDS, butEC, butEO, butES, butESP, butFB, butFBU, butFCV, butFDP;
    /**
     * On this line, butInsT and butJTA are only set to "1" or "5". The other fields are set to "1"
     * through "5".
     */
    static String butFL, butFSA, butFogL, butHB, butHL, butHLTL, butHeater, butHorn, butIFS, butILC, butIPL, butIT, butInsT, butJTA, butLHA, butLHF;
    /**
     * On this line, butNOO is only set to "1", "2" or "3". The other fields are set to "1" through
     * "5".
     */
    static String butLHFD, butLHQP, butLHRD, butLP, butMS, butNOO, butOA, butOFL, butPC, butPFO, butPO, butPSA, butPW, butPedal, butPillars, butR;
    /**
     * On this line, butRCS and butRPA are only set to "1" or "5". The other fields are set to "1"
     * through "5".
     */
    static String butRB, butRBum, butRCS, butRDS, butRG, butRHA, butRHF, butRHFD, butRHQP, butRHRD, butRL, butRPA, butRSA, butRVMC, butRoof, butS;
    /**
     * On this line, butSB, butVSL and butWSA are only set to "1" or "5". The other fields are set
     * to "1" through "5".
     */
    static String butSB, butSBA, butSM, butSSBC, butSTC, butSVM, butTC, butTranC, butUC, butUS, butVSL, butW, butWAB, butWF, butWSA;

    /**
     * This single handler serves every rating button on this step. For the clicked view it calls
     * setBackDrawable with a level and the ids of the other buttons in the same group, then stores
     * the rating as a string in that group's static field. A button wired to this listener but
     * missing a case falls through to default and changes nothing.
     */
    @Override
    public void onClick(View v) {
        // A switch on R.id values compiles only while the generated ids are compile-time
        // constants. In a module built with non-final resource ids, this has to become an if/else
        // chain. Each id may label only one case, or the class does not compile.
        switch (v.getId()) {
            // In a five-option group, button N passes level N and stores "N". The four ids after
            // the level are the group's other buttons, and v itself is left out. For example,
            // butA3 passes 3 together with butA1, butA2, butA4 and butA5, and sets butA to "3".
            // Clicking the same button again repeats the same call and stores the same value.
            // Adding a sixth option to such a group means updating the sibling list in every case
            // of that group.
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
            case R.id.butABS1:
                // Two-option groups use the ends of the 1 to 5 scale. The first button passes
                // level 1 and stores "1", and the second passes level 5 and stores "5", so butABS
                // lines up with the lowest and highest values of the five-option groups. Only one
                // sibling id exists, and the remaining three slots are 0.
                setBackDrawable(v, 1, R.id.butABS2, 0, 0, 0);
                butABS = "1";
                break;
            case R.id.butABS2:
                setBackDrawable(v, 5, R.id.butABS1, 0, 0, 0);
                butABS = "5";
                break;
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
            case R.id.butCC1:
                // This is a two-option group with the same 1-or-5 mapping as butABS. butCC ends up
                // as "1" or "5", and the three unused sibling slots are 0.
                setBackDrawable(v, 1, R.id.butCC2, 0, 0, 0);
                butCC = "1";
                break;
            case R.id.butCC2:
                setBackDrawable(v, 5, R.id.butCC1, 0, 0, 0);
                butCC = "5";
                break;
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
            case R.id.butDS1:
                setBackDrawable(v, 5, R.id.butDS2, 0, 0, 0);
                butDS = "1";
                break;
            case R.id.butDS2:
                setBackDrawable(v, 5, R.id.butDS1, 0, 0, 0);
                butDS = "5";
                break;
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
            case R.id.butESP1:
                // butESP uses the two-option form: the first button stores "1" at level 1 and the
                // second stores "5" at level 5, with a single sibling id and 0 padding.
                setBackDrawable(v, 1, R.id.butESP2, 0, 0, 0);
                butESP = "1";
                break;
            case R.id.butESP2:
                setBackDrawable(v, 5, R.id.butESP1, 0, 0, 0);
                butESP = "5";
                break;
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
            case R.id.butFCV1:
                // butFCV is a two-option group mapped to "1" or "5". Each case lists only the
                // other FCV button and fills the remaining slots with 0.
                setBackDrawable(v, 1, R.id.butFCV2, 0, 0, 0);
                butFCV = "1";
                break;
            case R.id.butFCV2:
                setBackDrawable(v, 5, R.id.butFCV1, 0, 0, 0);
                butFCV = "5";
                break;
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
            case R.id.butIV1:
                // This button has no group. All four sibling slots are 0 because no other option
                // needs clearing, and the level is always 5. No static field is written here:
                // whatever value the button ends up with is left to Util.setDate, so nothing in
                // this class records it. getActivity() returns null while the fragment is not
                // attached to an activity.
                setBackDrawable(v, 5, 0, 0, 0, 0);
                Util.setDate(v, getActivity());
                break;
            case R.id.butInsT1:
                // butInsT is a two-option group. The first button stores "1" and the second stores
                // "5", and the level passed matches the stored value.
                setBackDrawable(v, 1, R.id.butInsT2, 0, 0, 0);
                butInsT = "1";
                break;
            case R.id.butInsT2:
                setBackDrawable(v, 5, R.id.butInsT1, 0, 0, 0);
                butInsT = "5";
                break;
            case R.id.butJTA1:
                // butJTA is a two-option group with the 1-or-5 mapping. Only the other JTA button
                // is cleared, and the remaining three slots are 0.
                setBackDrawable(v, 1, R.id.butJTA2, 0, 0, 0);
                butJTA = "1";
                break;
            case R.id.butJTA2:
                setBackDrawable(v, 5, R.id.butJTA1, 0, 0, 0);
                butJTA = "5";
                break;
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
            case R.id.butNOO1:
                // This is a three-option group. Each case has just two sibling ids, and the last
                // two slots are padded with 0. This handler only stores "1", "2" or "3" in butNOO,
                // so code that reads butNOO should not expect "4" or "5".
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
                // Nooo.
                String[] Nooo = {"1", "2", "3", "4", "5", "6", "7", "8"};
                Util.setAlertDialog(v, getActivity(), "No Of Tyres", Nooo);
                break;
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
            case R.id.butRCS1:
                // The RCS group has six buttons, so every case here passes five sibling ids
                // instead of four, and setBackDrawable is called with one more argument than in
                // the other groups. Only butRCS2 uses level 5 and stores "5". butRCS1 and butRCS3
                // to butRCS6 all use level 1 and store "1". So butRCS holds "1" or "5" and does
                // not record which of those five buttons was picked. Adding a seventh option means
                // extending the sibling list in all six cases.
                setBackDrawable(v, 1, R.id.butRCS2, R.id.butRCS3, R.id.butRCS4, R.id.butRCS5, R.id.butRCS6);
                butRCS = "1";
                break;
            case R.id.butRCS2:
                setBackDrawable(v, 5, R.id.butRCS1, R.id.butRCS3, R.id.butRCS4, R.id.butRCS5, R.id.butRCS6);
                butRCS = "5";
                break;
            case R.id.butRCS3:
                // From here on, the RCS sibling ids come in a different order than in the butRCS1
                // case. Each list still names every other RCS button exactly once and leaves out
                // the clicked one, which is what the other groups do too.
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
            case R.id.butRPA1:
                // butRPA is a two-option group. The first button stores "1" at level 1 and the
                // second stores "5" at level 5.
                setBackDrawable(v, 1, R.id.butRPA2, 0, 0, 0);
                butRPA = "1";
                break;
            case R.id.butRPA2:
                setBackDrawable(v, 5, R.id.butRPA1, 0, 0, 0);
                butRPA = "5";
                break;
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
            case R.id.butSB1:
                setBackDrawable(v, 5, R.id.butSB2, 0, 0, 0);
                butSB = "1";
                break;
            case R.id.butSB2:
                setBackDrawable(v, 5, R.id.butSB1, 0, 0, 0);
                butSB = "5";
                break;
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
            case R.id.butVLS1:
                // The id is butVLS1, a separate button from the butVSL1/butVSL2 pair below, and
                // this case never touches butVSL. Like butIV1, it stands alone: the sibling slots
                // are all 0, the level is fixed at 5, and the value is handled by Util.setDate
                // rather than stored in a field of this class.
                setBackDrawable(v, 5, 0, 0, 0, 0);
                Util.setDate(v, getActivity());
                break;
            case R.id.butVSL1:
                // This is the two-option VSL pair, separate from the butVLS1 date button above.
                // butVSL is set to "1" or "5", and the level matches the stored value.
                setBackDrawable(v, 1, R.id.butVSL2, 0, 0, 0);
                butVSL = "1";
                break;
            case R.id.butVSL2:
                setBackDrawable(v, 5, R.id.butVSL1, 0, 0, 0);
                butVSL = "5";
                break;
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
            case R.id.butWSA1:
                // butWSA is a two-option group: "1" at level 1 for the first button and "5" at
                // level 5 for the second, with 0 in the three unused sibling slots.
                setBackDrawable(v, 1, R.id.butWSA2, 0, 0, 0);
                butWSA = "1";
                break;
            case R.id.butWSA2:
                setBackDrawable(v, 5, R.id.butWSA1, 0, 0, 0);
                butWSA = "5";
                break;

            // The groups from here to default do not follow the alphabetical order of the cases
            // above. Case order has no effect on dispatch, but search the whole switch before
            // adding a case, because a duplicate id label does not compile.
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

            case R.id.butAW1:
                // butAW is a two-option group mapped to "1" or "5". Each case names the other AW
                // button as its only sibling.
                setBackDrawable(v, 1, R.id.butAW2, 0, 0, 0);
                butAW = "1";
                break;
            case R.id.butAW2:
                setBackDrawable(v, 5, R.id.butAW1, 0, 0, 0);
                butAW = "5";
                break;

            case R.id.butAirBag1:
                // butAirBag is a two-option group. The first button stores "1" and the second
                // stores "5", and each case passes one sibling id followed by three zeros.
                setBackDrawable(v, 1, R.id.butAirBag2, 0, 0, 0);
                butAirBag = "1";
                break;
            case R.id.butAirBag2:
                setBackDrawable(v, 5, R.id.butAirBag1, 0, 0, 0);
                butAirBag = "5";
                break;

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

            case R.id.butBNOC1:
                setBackDrawable(v, 5, R.id.butBNOC2, 0, 0, 0);
                butBNOC = "1";
                break;
            case R.id.butBNOC2:
                setBackDrawable(v, 5, R.id.butBNOC1, 0, 0, 0);
                butBNOC = "2";
                break;

            // A click from any view without a case leaves every field and every button background
            // unchanged.
            default:
                break;
        }

    }

}
