package co.`in`.telvotia.valuation.autoinspekt.mvc.view.cando

import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import butterknife.BindView
import co.`in`.telvotia.valuation.autoinspekt.autoinspekt.R
import co.`in`.telvotia.valuation.autoinspekt.mvc.view.valuation.CommonStepFragment

class XMartStep3 : CommonStepFragment(), View.OnClickListener {

    /**
     * These fields are lateinit, so reading one before binding, or after the views are gone,
     * throws UninitializedPropertyAccessException.
     */
    @BindView(R.id.butTFL1)
    lateinit var butTFL1: Button
    @BindView(R.id.butAB2)
    lateinit var butAB2: Button
    @BindView(R.id.butAB1)
    lateinit var butAB1: Button
    @BindView(R.id.butTFR1)
    lateinit var butTFR1: Button
    @BindView(R.id.butTFR2)
    lateinit var butTFR2: Button
    @BindView(R.id.butTRR1)
    lateinit var butTRR1: Button
    @BindView(R.id.butST1)
    lateinit var butST1: Button
    @BindView(R.id.butTFR3)
    lateinit var butTFR3: Button
    @BindView(R.id.butTFL2)
    lateinit var butTFL2: Button
    @BindView(R.id.butTRR2)
    lateinit var butTRR2: Button
    @BindView(R.id.butTRR3)
    lateinit var butTRR3: Button
    @BindView(R.id.butAB3)
    lateinit var butAB3: Button
    @BindView(R.id.butAB4)
    lateinit var butAB4: Button
    @BindView(R.id.butTRR4)
    lateinit var butTRR4: Button
    @BindView(R.id.butTFL3)
    lateinit var butTFL3: Button
    @BindView(R.id.butTFL4)
    lateinit var butTFL4: Button
    @BindView(R.id.butTRL4)
    lateinit var butTRL4: Button
    @BindView(R.id.butW2)
    lateinit var butW2: Button
    @BindView(R.id.butDB2)
    lateinit var butDB2: Button
    @BindView(R.id.butTRL1)
    lateinit var butTRL1: Button
    @BindView(R.id.butTRL2)
    lateinit var butTRL2: Button
    /**
     * The field name differs from its view id, btnNext; searching by either name alone misses the
     * other.
     */
    @BindView(R.id.btnNext)
    lateinit var btNext: Button
    @BindView(R.id.butTFR4)
    lateinit var butTFR4: Button
    @BindView(R.id.butTRL3)
    lateinit var butTRL3: Button
    @BindView(R.id.butW1)
    lateinit var butW1: Button
    @BindView(R.id.butST2)
    lateinit var butST2: Button
    @BindView(R.id.butST4)
    lateinit var butST4: Button
    @BindView(R.id.butST3)
    lateinit var butST3: Button
    /**
     * Bound as EditText, so the layout view with this id must be an EditText or a subclass.
     */
    @BindView(R.id.etOthersIfAny)
    lateinit var etOthersIfAny: EditText

    /**
     * Both ImageView groups must match ImageView views in the layout.
     */
    @BindView(R.id.ivTickFrontBumper)
    lateinit var ivTickFrontBumper: ImageView
    @BindView(R.id.ivTickLHS_Front_Door_Rusted_At_Corner)
    lateinit var ivTickLHS_Front_Door_Rusted_At_Corner: ImageView

    @BindView(R.id.ivSelectFrontBumper)
    lateinit var ivSelectFrontBumper: ImageView
    @BindView(R.id.ivSelectLHS_Front_Door_Rusted_At_Corner)
    lateinit var ivSelectLHS_Front_Door_Rusted_At_Corner: ImageView

    @BindView(R.id.tvFrontBumper)
    lateinit var tvFrontBumper: TextView
    @BindView(R.id.tvLHS_Front_Door_Rusted_At_Corner)
    lateinit var tvLHS_Front_Door_Rusted_At_Corner: TextView

}
