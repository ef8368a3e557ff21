package co.`in`.telvotia.valuation.autoinspekt.xmart

import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import butterknife.BindView
import co.`in`.telvotia.valuation.autoinspekt.autoinspekt.R

// Views of the step 3 screen, bound by ButterKnife.
class XMartStep3 : Fragment(), View.OnClickListener {
    /**
     * Every field stays unset until ButterKnife binds the inflated layout, and reading one before
     * that throws UninitializedPropertyAccessException. lateinit also gives each property a
     * non-private backing field, which ButterKnife needs in order to assign it.
     */
    @BindView(R.id.llFrontLight) lateinit var llFrontLight: LinearLayout
    @BindView(R.id.llBackLight) lateinit var llBackLight: LinearLayout
    @BindView(R.id.llWindShield) lateinit var llWindShield: LinearLayout
    @BindView(R.id.llMirrors) lateinit var llMirrors: LinearLayout
    @BindView(R.id.llPillars) lateinit var llPillars: LinearLayout
    @BindView(R.id.tvFrontLight) lateinit var tvFrontLight: TextView
    @BindView(R.id.tvBackLight) lateinit var tvBackLight: TextView
    @BindView(R.id.tvWindShield) lateinit var tvWindShield: TextView
    @BindView(R.id.tvMirrors) lateinit var tvMirrors: TextView
    @BindView(R.id.tvPillars) lateinit var tvPillars: TextView
    /**
     * Buttons come in pairs that share a prefix and end in 1 and 2, so a change to one button
     * usually needs the same change to its partner.
     */
    @BindView(R.id.butFL1) lateinit var butFL1: Button
    @BindView(R.id.butFL2) lateinit var butFL2: Button
    @BindView(R.id.butRPS1) lateinit var butRPS1: Button
    @BindView(R.id.butRPS2) lateinit var butRPS2: Button
    @BindView(R.id.butTKJ1) lateinit var butTKJ1: Button
    @BindView(R.id.butTKJ2) lateinit var butTKJ2: Button
    @BindView(R.id.butCL1) lateinit var butCL1: Button
    @BindView(R.id.butCL2) lateinit var butCL2: Button
    @BindView(R.id.butAW1) lateinit var butAW1: Button
    @BindView(R.id.butAW2) lateinit var butAW2: Button
    @BindView(R.id.butS1) lateinit var butS1: Button
    @BindView(R.id.butS2) lateinit var butS2: Button
    @BindView(R.id.butPS1) lateinit var butPS1: Button
    @BindView(R.id.butPS2) lateinit var butPS2: Button
    @BindView(R.id.butNOK1) lateinit var butNOK1: Button
    @BindView(R.id.butNOK2) lateinit var butNOK2: Button
    /**
     * Side-specific panels come in LHS and RHS pairs bound to separate ids.
     */
    @BindView(R.id.tvBackBumper) lateinit var tvBackBumper: TextView
    @BindView(R.id.tvBonnet) lateinit var tvBonnet: TextView
    @BindView(R.id.tvBackDoorLHS) lateinit var tvBackDoorLHS: TextView
    @BindView(R.id.tvBackDoorRHS) lateinit var tvBackDoorRHS: TextView
    @BindView(R.id.tvTailGate) lateinit var tvTailGate: TextView
    @BindView(R.id.tvFrontFenderLHS) lateinit var tvFrontFenderLHS: TextView
    @BindView(R.id.tvFrontFenderRHS) lateinit var tvFrontFenderRHS: TextView
    @BindView(R.id.tvFrontDoorLHS) lateinit var tvFrontDoorLHS: TextView
    @BindView(R.id.tvFrontDoorRHS) lateinit var tvFrontDoorRHS: TextView
    @BindView(R.id.tvBackFenderLHS) lateinit var tvBackFenderLHS: TextView
    @BindView(R.id.tvBackFenderRHS) lateinit var tvBackFenderRHS: TextView
}
