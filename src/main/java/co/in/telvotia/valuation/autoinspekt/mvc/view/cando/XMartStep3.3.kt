package co.`in`.telvotia.valuation.autoinspekt.mvc.view.cando

import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import butterknife.BindView
import co.`in`.telvotia.valuation.autoinspekt.autoinspekt.R
import co.`in`.telvotia.valuation.autoinspekt.mvc.view.valuation.CommonStepFragment

/**
 * Declaring View.OnClickListener obliges this fragment to supply onClick(View).
 */
class XMartStep3 : CommonStepFragment(), View.OnClickListener {

    /**
     * lateinit gives no default, so reading itemType before something assigns it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var itemType: String

    /**
     * ButterKnife fills these views when the layout is bound. Its generated binder writes the
     * fields directly, so they cannot be private. Reading any of them before binding throws
     * UninitializedPropertyAccessException.
     */
    @BindView(R.id.llFrontLight)
    lateinit var llFrontLight: LinearLayout
    @BindView(R.id.llBackLight)
    lateinit var llBackLight: LinearLayout
    @BindView(R.id.llWindShield)
    lateinit var llWindShield: LinearLayout
    @BindView(R.id.llMirrors)
    lateinit var llMirrors: LinearLayout
    @BindView(R.id.llPillars)
    lateinit var llPillars: LinearLayout

    @BindView(R.id.tvFrontFenderLHS)
    lateinit var tvFrontFenderLHS: TextView
    @BindView(R.id.tvFrontFenderRHS)
    lateinit var tvFrontFenderRHS: TextView
    @BindView(R.id.tvFrontDoorLHS)
    lateinit var tvFrontDoorLHS: TextView
    @BindView(R.id.tvFrontDoorRHS)
    lateinit var tvFrontDoorRHS: TextView
    @BindView(R.id.tvBackDoorLHS)
    lateinit var tvBackDoorLHS: TextView
    @BindView(R.id.tvBackDoorRHS)
    lateinit var tvBackDoorRHS: TextView
    @BindView(R.id.tvBackFenderLHS)
    lateinit var tvBackFenderLHS: TextView
    @BindView(R.id.tvBackFenderRHS)
    lateinit var tvBackFenderRHS: TextView
    @BindView(R.id.tvFrontLight)
    lateinit var tvFrontLight: TextView
    @BindView(R.id.tvBackLight)
    lateinit var tvBackLight: TextView
    @BindView(R.id.tvWindShield)
    lateinit var tvWindShield: TextView
    @BindView(R.id.tvMirrors)
    lateinit var tvMirrors: TextView
    @BindView(R.id.tvPillars)
    lateinit var tvPillars: TextView

    @BindView(R.id.butAW1)
    lateinit var butAW1: Button
    @BindView(R.id.butAW2)
    lateinit var butAW2: Button

    @BindView(R.id.butCL1)
    lateinit var butCL1: Button
    @BindView(R.id.butCL2)
    lateinit var butCL2: Button

    @BindView(R.id.butFL1)
    lateinit var butFL1: Button
    @BindView(R.id.butFL2)
    lateinit var butFL2: Button

    @BindView(R.id.butNOK1)
    lateinit var butNOK1: Button
    @BindView(R.id.butNOK2)
    lateinit var butNOK2: Button

    @BindView(R.id.butPS1)
    lateinit var butPS1: Button
    @BindView(R.id.butPS2)
    lateinit var butPS2: Button

    @BindView(R.id.butRPS1)
    lateinit var butRPS1: Button
    @BindView(R.id.butRPS2)
    lateinit var butRPS2: Button

    @BindView(R.id.butS1)
    lateinit var butS1: Button
    @BindView(R.id.butS2)
    lateinit var butS2: Button

    @BindView(R.id.butTKJ1)
    lateinit var butTKJ1: Button

    /**
     * index is not bound from the layout and starts at 0 for every new fragment instance.
     */
    private var index: Int = 0

    @BindView(R.id.tvTailGate)
    lateinit var tvTailGate: TextView
    @BindView(R.id.tvBonnet)
    lateinit var tvBonnet: TextView
    @BindView(R.id.tvBackBumper)
    lateinit var tvBackBumper: TextView

}
