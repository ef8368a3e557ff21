package co.`in`.telvotia.valuation.autoinspekt.mvc.view.cando

import android.view.View
import android.widget.Button
import butterknife.BindView
import co.`in`.telvotia.valuation.autoinspekt.autoinspekt.R
import co.`in`.telvotia.valuation.autoinspekt.mvc.view.valuation.CommonStepFragment

/**
 * One instance serves as the single OnClickListener for every button and layout registered in
 * initView, so click handling has to tell them apart by the clicked view or its id.
 */
class XMartStep3 : CommonStepFragment(), View.OnClickListener {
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
    @BindView(R.id.butSC1)
    lateinit var butSC1: Button
    @BindView(R.id.butSC2)
    lateinit var butSC2: Button
    @BindView(R.id.butSC3)
    lateinit var butSC3: Button
    @BindView(R.id.butS1)
    lateinit var butS1: Button
    @BindView(R.id.butS2)
    lateinit var butS2: Button
    @BindView(R.id.butNOK1)
    lateinit var butNOK1: Button
    @BindView(R.id.butNOK2)
    lateinit var butNOK2: Button
    @BindView(R.id.butPS1)
    lateinit var butPS1: Button
    @BindView(R.id.butPS2)
    lateinit var butPS2: Button
    @BindView(R.id.butFL1)
    lateinit var butFL1: Button
    @BindView(R.id.butFL2)
    lateinit var butFL2: Button
    @BindView(R.id.butCL1)
    lateinit var butCL1: Button
    @BindView(R.id.butCL2)
    lateinit var butCL2: Button
    @BindView(R.id.butAW1)
    lateinit var butAW1: Button
    @BindView(R.id.butAW2)
    lateinit var butAW2: Button
    @BindView(R.id.butTKJ1)
    lateinit var butTKJ1: Button
    @BindView(R.id.butTKJ2)
    lateinit var butTKJ2: Button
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
    @BindView(R.id.butPW2)
    lateinit var butPW2: Button
    @BindView(R.id.butAC2)
    lateinit var butAC2: Button
    @BindView(R.id.butRPS1)
    lateinit var butRPS1: Button
    @BindView(R.id.butRPS2)
    lateinit var butRPS2: Button
    @BindView(R.id.butPW1)
    lateinit var butPW1: Button
    @BindView(R.id.butAC1)
    lateinit var butAC1: Button
    @BindView(R.id.butPAS1)
    lateinit var butPAS1: Button
    @BindView(R.id.butPAS2)
    lateinit var butPAS2: Button
    /**
     * The field name differs from its id, so search the layout for btnNext rather than btNext.
     */
    @BindView(R.id.btnNext)
    lateinit var btNext: Button
    @BindView(R.id.butKE1)
    lateinit var butKE1: Button
    @BindView(R.id.butKE2)
    lateinit var butKE2: Button
    @BindView(R.id.butPSTR1)
    lateinit var butPSTR1: Button
    @BindView(R.id.butDB1)
    lateinit var butDB1: Button
    @BindView(R.id.butDB2)
    lateinit var butDB2: Button
    @BindView(R.id.butAB1)
    lateinit var butAB1: Button
    @BindView(R.id.butAB2)
    lateinit var butAB2: Button
    @BindView(R.id.butAB3)
    lateinit var butAB3: Button
    @BindView(R.id.butAB4)
    lateinit var butAB4: Button
    @BindView(R.id.butTFL1)
    lateinit var butTFL1: Button
    @BindView(R.id.butTFL2)
    lateinit var butTFL2: Button
    @BindView(R.id.butTFL3)
    lateinit var butTFL3: Button
    @BindView(R.id.butTFL4)
    lateinit var butTFL4: Button
    @BindView(R.id.butTFR1)
    lateinit var butTFR1: Button
    @BindView(R.id.butTFR2)
    lateinit var butTFR2: Button
    @BindView(R.id.butTFR3)
    lateinit var butTFR3: Button
    @BindView(R.id.butTFR4)
    lateinit var butTFR4: Button
    @BindView(R.id.butTRL1)
    lateinit var butTRL1: Button
    @BindView(R.id.butTRL2)
    lateinit var butTRL2: Button
    @BindView(R.id.butTRL3)
    lateinit var butTRL3: Button
    @BindView(R.id.butTRL4)
    lateinit var butTRL4: Button
    @BindView(R.id.butST1)
    lateinit var butST1: Button
    @BindView(R.id.butST2)
    lateinit var butST2: Button
    @BindView(R.id.butST3)
    lateinit var butST3: Button
    @BindView(R.id.butST4)
    lateinit var butST4: Button

    // Registers this fragment as click listener on every vehicle-part layout and option button.
    override fun initView(view: View) {
        // The order of these calls does not matter. Each one sets the listener of one view and
        // replaces any listener set before, so running initView twice leaves the same state. Every
        // !! throws NullPointerException when its view is null, so this must run only after those
        // layout views are assigned.
        llFrontBumper!!.setOnClickListener(this)
        // This is the only layout reached with a safe call, so when it is null it is skipped
        // silently while every other view here fails fast.
        llLHS_Front_Door_Rusted_At_Corner?.setOnClickListener(this)
        llFrontFenderRHS!!.setOnClickListener(this)
        llFrontDoorRHS!!.setOnClickListener(this)
        llBackDoorRHS!!.setOnClickListener(this)
        llBackFenderRHS!!.setOnClickListener(this)
        llBonnet!!.setOnClickListener(this)
        llTailGate!!.setOnClickListener(this)
        llBackBumper!!.setOnClickListener(this)
        llFrontFenderLHS!!.setOnClickListener(this)
        llFrontDoorLHS!!.setOnClickListener(this)
        llBackDoorLHS!!.setOnClickListener(this)
        llBackFenderLHS!!.setOnClickListener(this)
        llFrontLight!!.setOnClickListener(this)
        llBackLight!!.setOnClickListener(this)
        llWindShield!!.setOnClickListener(this)
        llPillars!!.setOnClickListener(this)
        llMirrors!!.setOnClickListener(this)
        // These buttons are lateinit, so reading one before ButterKnife has bound this fragment
        // throws UninitializedPropertyAccessException. initView therefore has to run after
        // binding.
        butS1!!.setOnClickListener(this)
        butS2!!.setOnClickListener(this)
        butNOK1!!.setOnClickListener(this)
        butNOK2!!.setOnClickListener(this)
        butRPS1!!.setOnClickListener(this)
        butRPS2!!.setOnClickListener(this)
        butPS1!!.setOnClickListener(this)
        butPS2!!.setOnClickListener(this)
        butAW1!!.setOnClickListener(this)
        butAW2!!.setOnClickListener(this)
        butFL1!!.setOnClickListener(this)
        butFL2!!.setOnClickListener(this)
        butCL1!!.setOnClickListener(this)
        butCL2!!.setOnClickListener(this)
        butTKJ1!!.setOnClickListener(this)
        butTKJ2!!.setOnClickListener(this)
        // The same listener covers butTT, butW and butTRR buttons, which are not declared among
        // the bindings above.
        butTT1!!.setOnClickListener(this)
        butTT2!!.setOnClickListener(this)
        butTT3!!.setOnClickListener(this)
        butTT4!!.setOnClickListener(this)
        butRW1!!.setOnClickListener(this)
        butRW2!!.setOnClickListener(this)
        butMS1!!.setOnClickListener(this)
        butMS2!!.setOnClickListener(this)
        butFMR1!!.setOnClickListener(this)
        butFMR2!!.setOnClickListener(this)
        butPW1!!.setOnClickListener(this)
        butPW2!!.setOnClickListener(this)
        butAC1!!.setOnClickListener(this)
        butAC2!!.setOnClickListener(this)
        butPAS1!!.setOnClickListener(this)
        butPAS2!!.setOnClickListener(this)
        butKE1!!.setOnClickListener(this)
        butKE2!!.setOnClickListener(this)
        butPSTR1!!.setOnClickListener(this)
        butPSTR2!!.setOnClickListener(this)
        butEAO1!!.setOnClickListener(this)
        butEAO2!!.setOnClickListener(this)


        butRD1!!.setOnClickListener(this)
        butRD2!!.setOnClickListener(this)
        butSR1!!.setOnClickListener(this)
        butSR2!!.setOnClickListener(this)
        butACT1!!.setOnClickListener(this)
        butACT2!!.setOnClickListener(this)
        butLS1!!.setOnClickListener(this)
        butLS2!!.setOnClickListener(this)
        butBIAS1!!.setOnClickListener(this)
        butBIAS2!!.setOnClickListener(this)
        butGPS1!!.setOnClickListener(this)
        butGPS2!!.setOnClickListener(this)
        butO1!!.setOnClickListener(this)
        butO2!!.setOnClickListener(this)
        butSC1!!.setOnClickListener(this)
        butSC2!!.setOnClickListener(this)
        butSC3!!.setOnClickListener(this)
        butDB1!!.setOnClickListener(this)
        butDB2!!.setOnClickListener(this)
        butAB1!!.setOnClickListener(this)
        butAB2!!.setOnClickListener(this)
        butAB3!!.setOnClickListener(this)
        butAB4!!.setOnClickListener(this)
        butW1!!.setOnClickListener(this)
        butW2!!.setOnClickListener(this)
        butTFL1!!.setOnClickListener(this)
        butTFL2!!.setOnClickListener(this)
        butTFL3!!.setOnClickListener(this)
        butTFL4!!.setOnClickListener(this)
        butTFR1!!.setOnClickListener(this)
        butTFR2!!.setOnClickListener(this)
        butTFR3!!.setOnClickListener(this)
        butTFR4!!.setOnClickListener(this)
        butTRL1!!.setOnClickListener(this)
        butTRL2!!.setOnClickListener(this)
        butTRL3!!.setOnClickListener(this)
        butTRL4!!.setOnClickListener(this)
        butTRR1!!.setOnClickListener(this)
        butTRR2!!.setOnClickListener(this)
        butTRR3!!.setOnClickListener(this)
        butTRR4!!.setOnClickListener(this)
        butST1!!.setOnClickListener(this)
        butST2!!.setOnClickListener(this)
        butST3!!.setOnClickListener(this)
        butST4!!.setOnClickListener(this)
        // The Next button shares the listener with the option buttons, so one click handler deals
        // with both choosing options and moving on.
        btNext!!.setOnClickListener(this)
    }
}
