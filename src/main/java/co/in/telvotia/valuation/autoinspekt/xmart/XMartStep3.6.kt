package co.`in`.telvotia.valuation.autoinspekt.xmart

import android.view.View
import android.widget.Button
import androidx.fragment.app.Fragment
import butterknife.BindView
import co.`in`.telvotia.valuation.autoinspekt.autoinspekt.R

/**
 * This fragment is the single View.OnClickListener for every view registered in initView, so its
 * one onClick receives all of these clicks and has to tell them apart by the View it is given.
 */
class XMartStep3 : Fragment(), View.OnClickListener {
    /**
     * ButterKnife fills these fields when the layout is bound. Because they are lateinit, reading
     * one before binding throws UninitializedPropertyAccessException. Each id must also exist in
     * the inflated layout, or the required binding fails.
     */
    @BindView(R.id.btnNext)
    lateinit var btNext: Button

    @BindView(R.id.butS1)
    lateinit var butS1: Button

    @BindView(R.id.butS2)
    lateinit var butS2: Button

    @BindView(R.id.butNOK1)
    lateinit var butNOK1: Button

    @BindView(R.id.butNOK2)
    lateinit var butNOK2: Button

    @BindView(R.id.butRPS1)
    lateinit var butRPS1: Button

    @BindView(R.id.butRPS2)
    lateinit var butRPS2: Button

    @BindView(R.id.butPS1)
    lateinit var butPS1: Button

    @BindView(R.id.butPS2)
    lateinit var butPS2: Button

    @BindView(R.id.butAW1)
    lateinit var butAW1: Button

    @BindView(R.id.butAW2)
    lateinit var butAW2: Button

    @BindView(R.id.butFL1)
    lateinit var butFL1: Button

    @BindView(R.id.butFL2)
    lateinit var butFL2: Button

    @BindView(R.id.butCL1)
    lateinit var butCL1: Button

    @BindView(R.id.butCL2)
    lateinit var butCL2: Button

    @BindView(R.id.butRW1)
    lateinit var butRW1: Button

    @BindView(R.id.butRW2)
    lateinit var butRW2: Button

    @BindView(R.id.butMS1)
    lateinit var butMS1: Button

    @BindView(R.id.butMS2)
    lateinit var butMS2: Button

    @BindView(R.id.butFMR1)
    lateinit var butFMR1: Button

    @BindView(R.id.butFMR2)
    lateinit var butFMR2: Button

    @BindView(R.id.butPW1)
    lateinit var butPW1: Button

    @BindView(R.id.butPW2)
    lateinit var butPW2: Button

    @BindView(R.id.butAC1)
    lateinit var butAC1: Button

    @BindView(R.id.butAC2)
    lateinit var butAC2: Button

    @BindView(R.id.butPAS1)
    lateinit var butPAS1: Button

    @BindView(R.id.butPAS2)
    lateinit var butPAS2: Button

    @BindView(R.id.butKE1)
    lateinit var butKE1: Button

    @BindView(R.id.butKE2)
    lateinit var butKE2: Button

    @BindView(R.id.butPSTR1)
    lateinit var butPSTR1: Button

    @BindView(R.id.butPSTR2)
    lateinit var butPSTR2: Button

    @BindView(R.id.butEAO1)
    lateinit var butEAO1: Button

    @BindView(R.id.butEAO2)
    lateinit var butEAO2: Button

    @BindView(R.id.butRD1)
    lateinit var butRD1: Button

    @BindView(R.id.butRD2)
    lateinit var butRD2: Button

    @BindView(R.id.butSR1)
    lateinit var butSR1: Button

    @BindView(R.id.butSR2)
    lateinit var butSR2: Button

    @BindView(R.id.butACT1)
    lateinit var butACT1: Button

    @BindView(R.id.butACT2)
    lateinit var butACT2: Button

    @BindView(R.id.butLS1)
    lateinit var butLS1: Button

    @BindView(R.id.butLS2)
    lateinit var butLS2: Button

    @BindView(R.id.butBIAS1)
    lateinit var butBIAS1: Button

    @BindView(R.id.butBIAS2)
    lateinit var butBIAS2: Button

    @BindView(R.id.butGPS1)
    lateinit var butGPS1: Button

    @BindView(R.id.butGPS2)
    lateinit var butGPS2: Button

    @BindView(R.id.butO1)
    lateinit var butO1: Button

    @BindView(R.id.butO2)
    lateinit var butO2: Button

    /**
     * butSC has three buttons rather than the two used by most prefixes. Any added button needs
     * both a bound field here and its own registration in initView.
     */
    @BindView(R.id.butSC1)
    lateinit var butSC1: Button

    @BindView(R.id.butSC2)
    lateinit var butSC2: Button

    @BindView(R.id.butSC3)
    lateinit var butSC3: Button

    @BindView(R.id.butDB1)
    lateinit var butDB1: Button

    @BindView(R.id.butDB2)
    lateinit var butDB2: Button

    /**
     * butAB has four buttons. A field bound here without a matching setOnClickListener call still
     * appears on screen, but clicking it never reaches this fragment.
     */
    @BindView(R.id.butAB1)
    lateinit var butAB1: Button

    @BindView(R.id.butAB2)
    lateinit var butAB2: Button

    @BindView(R.id.butAB3)
    lateinit var butAB3: Button

    @BindView(R.id.butAB4)
    lateinit var butAB4: Button

    @BindView(R.id.butST1)
    lateinit var butST1: Button

    @BindView(R.id.butST2)
    lateinit var butST2: Button

    @BindView(R.id.butST3)
    lateinit var butST3: Button

    // Attaches this fragment as the click listener of every car-part layout and option button.
    private fun initView(view: View) {
        // Call this only after binding; the first lateinit read throws otherwise.
        // setOnClickListener replaces any earlier listener, so calling this again still leaves
        // exactly one listener per view.
        llFrontBumper.setOnClickListener(this)
        llLHS_Front_Door_Rusted_At_Corner.setOnClickListener(this)
        llFrontFenderRHS.setOnClickListener(this)
        llFrontDoorRHS.setOnClickListener(this)
        llBackDoorRHS.setOnClickListener(this)
        llBackFenderRHS.setOnClickListener(this)
        llBonnet.setOnClickListener(this)
        llTailGate.setOnClickListener(this)
        llBackBumper.setOnClickListener(this)
        llFrontFenderLHS.setOnClickListener(this)
        llFrontDoorLHS.setOnClickListener(this)
        llBackDoorLHS.setOnClickListener(this)
        llBackFenderLHS.setOnClickListener(this)
        llFrontLight.setOnClickListener(this)
        llBackLight.setOnClickListener(this)
        llWindShield.setOnClickListener(this)
        llPillars.setOnClickListener(this)
        llMirrors.setOnClickListener(this)
        // The buttons follow the layout views in the same pass. Every one routes to the same
        // onClick as the layouts, so their ids must stay distinct for onClick to tell them apart.
        butS1.setOnClickListener(this)
        butS2.setOnClickListener(this)
        butNOK1.setOnClickListener(this)
        butNOK2.setOnClickListener(this)
        butRPS1.setOnClickListener(this)
        butRPS2.setOnClickListener(this)
        butPS1.setOnClickListener(this)
        butPS2.setOnClickListener(this)
        butAW1.setOnClickListener(this)
        butAW2.setOnClickListener(this)
        butFL1.setOnClickListener(this)
        butFL2.setOnClickListener(this)
        butCL1.setOnClickListener(this)
        butCL2.setOnClickListener(this)
        butTKJ1.setOnClickListener(this)
        butTKJ2.setOnClickListener(this)
        butTT1.setOnClickListener(this)
        butTT2.setOnClickListener(this)
        butTT3.setOnClickListener(this)
        butTT4.setOnClickListener(this)
        butRW1.setOnClickListener(this)
        butRW2.setOnClickListener(this)
        butMS1.setOnClickListener(this)
        butMS2.setOnClickListener(this)
        butFMR1.setOnClickListener(this)
        butFMR2.setOnClickListener(this)
        butPW1.setOnClickListener(this)
        butPW2.setOnClickListener(this)
        butAC1.setOnClickListener(this)
        butAC2.setOnClickListener(this)
        butPAS1.setOnClickListener(this)
        butPAS2.setOnClickListener(this)
        butKE1.setOnClickListener(this)
        butKE2.setOnClickListener(this)
        butPSTR1.setOnClickListener(this)
        butPSTR2.setOnClickListener(this)
        butEAO1.setOnClickListener(this)
        butEAO2.setOnClickListener(this)
        butRD1.setOnClickListener(this)
        butRD2.setOnClickListener(this)
        butSR1.setOnClickListener(this)
        butSR2.setOnClickListener(this)
        butACT1.setOnClickListener(this)
        butACT2.setOnClickListener(this)
        butLS1.setOnClickListener(this)
        butLS2.setOnClickListener(this)
        butBIAS1.setOnClickListener(this)
        butBIAS2.setOnClickListener(this)
        butGPS1.setOnClickListener(this)
        butGPS2.setOnClickListener(this)
        butO1.setOnClickListener(this)
        butO2.setOnClickListener(this)
        butSC1.setOnClickListener(this)
        butSC2.setOnClickListener(this)
        butSC3.setOnClickListener(this)
        butDB1.setOnClickListener(this)
        butDB2.setOnClickListener(this)
        butAB1.setOnClickListener(this)
        butAB2.setOnClickListener(this)
        butAB3.setOnClickListener(this)
        butAB4.setOnClickListener(this)
        butW1.setOnClickListener(this)
        butW2.setOnClickListener(this)
        butTFL1.setOnClickListener(this)
        butTFL2.setOnClickListener(this)
        butTFL3.setOnClickListener(this)
        butTFL4.setOnClickListener(this)
        butTFR1.setOnClickListener(this)
        butTFR2.setOnClickListener(this)
        butTFR3.setOnClickListener(this)
        butTFR4.setOnClickListener(this)
        butTRL1.setOnClickListener(this)
        butTRL2.setOnClickListener(this)
        butTRL3.setOnClickListener(this)
        butTRL4.setOnClickListener(this)
        butTRR1.setOnClickListener(this)
        butTRR2.setOnClickListener(this)
        butTRR3.setOnClickListener(this)
        butTRR4.setOnClickListener(this)
        butST1.setOnClickListener(this)
        butST2.setOnClickListener(this)
        butST3.setOnClickListener(this)
        butST4.setOnClickListener(this)
        // The order of these calls does not matter. Each only stores the listener, and clicks are
        // delivered on the main thread, so none can arrive while this method is still running.
        btNext.setOnClickListener(this)
    }
}
