package co.`in`.telvotia.valuation.autoinspekt.xmart

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.Unbinder
import co.`in`.telvotia.valuation.autoinspekt.autoinspekt.R

class XMartStep3 : Fragment(), View.OnClickListener {
    /**
     * Uses the runtime class, so a subclass logs under its own name.
     */
    private var TAG = this::class.java.simpleName
    lateinit var unBinder: Unbinder

    /**
     * ButterKnife's generated binder assigns these fields directly, so they must not be private.
     */
    @BindView(R.id.btnNext)
    lateinit var btNext: Button

    @BindView(R.id.ivSelectFrontBumper)
    lateinit var ivSelectFrontBumper: ImageView

    @BindView(R.id.ivSelectLHS_Front_Door_Rusted_At_Corner)
    lateinit var ivSelectLHS_Front_Door_Rusted_At_Corner: ImageView

    @BindView(R.id.ivTickFrontBumper)
    lateinit var ivTickFrontBumper: ImageView

    @BindView(R.id.ivTickLHS_Front_Door_Rusted_At_Corner)
    lateinit var ivTickLHS_Front_Door_Rusted_At_Corner: ImageView

    @BindView(R.id.tvFrontBumper)
    lateinit var tvFrontBumper: TextView

    @BindView(R.id.tvLHS_Front_Door_Rusted_At_Corner)
    lateinit var tvLHS_Front_Door_Rusted_At_Corner: TextView

    @BindView(R.id.etOthersIfAny)
    lateinit var etOthersIfAny: EditText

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

    @BindView(R.id.butST4)
    lateinit var butST4: Button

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

    @BindView(R.id.butTRR1)
    lateinit var butTRR1: Button

    @BindView(R.id.butTRR2)
    lateinit var butTRR2: Button

    @BindView(R.id.butTRR3)
    lateinit var butTRR3: Button

    @BindView(R.id.butTRR4)
    lateinit var butTRR4: Button

    @BindView(R.id.butW1)
    lateinit var butW1: Button

    @BindView(R.id.butW2)
    lateinit var butW2: Button


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.i(TAG, "onCreate")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Paired with the log below, the two timestamps give the time spent inflating and binding,
        // e.g. 1000 and 1045 means 45 ms.
        Log.i(TAG, "onCreateView" + System.currentTimeMillis())

        // attachToRoot is false because the Fragment adds the returned view itself; container only
        // supplies layout params.
        val view = inflater.inflate(R.layout.xmart_step_3, container, false)
        // Binding must run before anything reads a @BindView field; until then those lateinit
        // fields throw UninitializedPropertyAccessException. The Unbinder is kept so the bindings
        // can be released.
        unBinder = ButterKnife.bind(this, view)

        // Runs after binding, so every bound view is already assigned.
        initView(view)
        Log.i(TAG, "onCreateView" + System.currentTimeMillis())
        return view
    }
}
