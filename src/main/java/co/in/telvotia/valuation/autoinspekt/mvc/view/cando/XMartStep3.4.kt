package co.`in`.telvotia.valuation.autoinspekt.mvc.view.cando

import android.view.View
import android.widget.Button
import butterknife.BindView
import co.`in`.telvotia.valuation.autoinspekt.autoinspekt.R
import co.`in`.telvotia.valuation.autoinspekt.mvc.view.valuation.CommonStepFragment

// Button fields bound by Butterknife to the step's views.
class XMartStep3 : CommonStepFragment(), View.OnClickListener {

    /**
     * Butterknife sets these fields only when the fragment's view is bound; reading one earlier
     * throws UninitializedPropertyAccessException. The generated binder writes them directly, so
     * they cannot be private.
     */
    @BindView(R.id.butDB1)
    lateinit var butDB1: Button

    /**
     * Each id must exist in the inflated layout, or Butterknife throws IllegalStateException at
     * bind time, not on first use.
     */
    @BindView(R.id.butTKJ2)
    lateinit var butTKJ2: Button

    @BindView(R.id.butO1)
    lateinit var butO1: Button

    @BindView(R.id.butO2)
    lateinit var butO2: Button

    @BindView(R.id.butPW1)
    lateinit var butPW1: Button

    @BindView(R.id.butPW2)
    lateinit var butPW2: Button

    @BindView(R.id.butPAS1)
    lateinit var butPAS1: Button

    @BindView(R.id.butPAS2)
    lateinit var butPAS2: Button

    @BindView(R.id.butPSTR1)
    lateinit var butPSTR1: Button

    @BindView(R.id.butPSTR2)
    lateinit var butPSTR2: Button

    /**
     * The SC group has three buttons where most groups have two.
     */
    @BindView(R.id.butSC1)
    lateinit var butSC1: Button

    @BindView(R.id.butSC2)
    lateinit var butSC2: Button

    @BindView(R.id.butSC3)
    lateinit var butSC3: Button

    @BindView(R.id.butSR1)
    lateinit var butSR1: Button

    @BindView(R.id.butSR2)
    lateinit var butSR2: Button

    @BindView(R.id.butAC1)
    lateinit var butAC1: Button

    @BindView(R.id.butAC2)
    lateinit var butAC2: Button

    @BindView(R.id.butEAO1)
    lateinit var butEAO1: Button

    @BindView(R.id.butEAO2)
    lateinit var butEAO2: Button

    @BindView(R.id.butFMR1)
    lateinit var butFMR1: Button

    @BindView(R.id.butFMR2)
    lateinit var butFMR2: Button

    @BindView(R.id.butRW1)
    lateinit var butRW1: Button

    @BindView(R.id.butRW2)
    lateinit var butRW2: Button

    @BindView(R.id.butRD1)
    lateinit var butRD1: Button

    @BindView(R.id.butRD2)
    lateinit var butRD2: Button

    @BindView(R.id.butBIAS1)
    lateinit var butBIAS1: Button

    @BindView(R.id.butBIAS2)
    lateinit var butBIAS2: Button

    @BindView(R.id.butMS1)
    lateinit var butMS1: Button

    @BindView(R.id.butMS2)
    lateinit var butMS2: Button

    @BindView(R.id.butGPS1)
    lateinit var butGPS1: Button

    @BindView(R.id.butGPS2)
    lateinit var butGPS2: Button

    @BindView(R.id.butKE1)
    lateinit var butKE1: Button

    @BindView(R.id.butKE2)
    lateinit var butKE2: Button

    @BindView(R.id.butACT1)
    lateinit var butACT1: Button

    @BindView(R.id.butACT2)
    lateinit var butACT2: Button

    /**
     * The TT group has four buttons, so code that walks these groups cannot assume pairs.
     */
    @BindView(R.id.butTT1)
    lateinit var butTT1: Button

    @BindView(R.id.butTT2)
    lateinit var butTT2: Button

    @BindView(R.id.butTT3)
    lateinit var butTT3: Button

    @BindView(R.id.butTT4)
    lateinit var butTT4: Button


    @BindView(R.id.butLS1)
    lateinit var butLS1: Button

    @BindView(R.id.butLS2)
    lateinit var butLS2: Button

}
