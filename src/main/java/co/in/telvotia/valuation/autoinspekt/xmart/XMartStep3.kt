package co.`in`.telvotia.valuation.autoinspekt.xmart

import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import butterknife.BindView
import butterknife.Unbinder
import co.`in`.telvotia.valuation.autoinspekt.autoinspekt.R

// Inspection step fragment: view bindings for the inspection screen, the unbinder,
// and the selected value of each inspection item.
class XMartStep3 : Fragment(), View.OnClickListener {
    /**
     * Evaluated per instance from the runtime class, so here it reads "XMartStep3"; a subclass
     * would report its own name.
     */
    var TAG = javaClass.simpleName
    @BindView(R.id.etOthersIfAny)
    lateinit var etOthersIfAny: EditText

    /**
     * Each selection string starts as an empty string rather than null, so it can be read or
     * concatenated before any assignment without a null check.
     */
    var strStereo = ""
    var  strNo_keys= ""
    var  strReverse_park_assist= ""
    var  strPower_streering= ""
    var  strAlloy_wheels= ""
    var  strFog_lamp= ""
    var  strCentral_locking= ""
    var  strToolkit_jack= ""
    var  strOthers= ""
    var  strTubeless_tyres= ""
    var  strRear_wiper= ""
    var  strMusic_system= ""
    var  strFm_radio= ""
    var  strPower_window= ""
    var  strAirconditioner= ""
    var  strPow_aduj_seats= ""
    var  strKeyless_entry= ""
    var  strPadal_shifter= ""
    var  strElec_adjust_orvm= ""
    var  strRear_defogger= ""
    var  strSun_roof= ""
    var strAuto_climate_tech= ""
    var strLeather_seats= ""
    var strBluet_audiosystem= ""
    var strGps_nav= ""
    var strOdometer_status= ""
    var strSeat_cover= ""
    var strDashboard= ""
    var strAirbags= ""
    var strFrontBumber= ""
    var strLHS_front_door_rusted_at_corner= ""
    var strFront_fender_rhs= ""
    var strFront_door_rhs= ""
    var strBack_door_rhs= ""
    var strBack_fender_rhs= ""
    var strBody_front= ""
    var strTail_gate= ""
    var strBumper_rear= ""
    var strFront_fender_lhs= ""
    var strFront_door_lhs= ""
    var strBack_door_lhs= ""
    var strBack_fender_lhs= ""
    var strFront_light= ""
    var strBack_light= ""
    var strWind_shield= ""
    var strPillers= ""
    var strMirrors= ""
    var strWheels= ""
    var strTyre_front_left= ""
    var strTyre_front_right= ""
    var strTyre_rear_left= ""
    var strTyre_rear_right= ""
    var strSpare_tyre= ""

    /**
     * Holds the Unbinder returned when the views are bound; calling unbind() on it resets the
     * bound view fields. Reading it before it is assigned throws
     * UninitializedPropertyAccessException, as does reading any lateinit view here before binding.
     */
    lateinit var unBinder: Unbinder


    @BindView(R.id.btnNext)
    lateinit var btNext: Button

    @BindView(R.id.butKE1)
    lateinit var butKE1: Button

    @BindView(R.id.butKE2)
    lateinit var butKE2: Button

    @BindView(R.id.butSR1)
    lateinit var butSR1: Button

    @BindView(R.id.butSR2)
    lateinit var butSR2: Button

    @BindView(R.id.butRPS1)
    lateinit var butRPS1: Button
    @BindView(R.id.butRPS2)
    lateinit var butRPS2: Button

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

    @BindView(R.id.butTKJ1)
    lateinit var butTKJ1: Button
    @BindView(R.id.butTKJ2)
    lateinit var butTKJ2: Button

    @BindView(R.id.butACT1)
    lateinit var butACT1: Button
    @BindView(R.id.butACT2)
    lateinit var butACT2: Button

    @BindView(R.id.butLS1)
    lateinit var butLS1: Button
    @BindView(R.id.butLS2)
    lateinit var butLS2: Button

    @BindView(R.id.butGPS1)
    lateinit var butGPS1: Button
    @BindView(R.id.butGPS2)
    lateinit var butGPS2: Button

    @BindView(R.id.butS1)
    lateinit var butS1: Button
    @BindView(R.id.butS2)
    lateinit var butS2: Button

    @BindView(R.id.butO1)
    lateinit var butO1: Button
    @BindView(R.id.butO2)
    lateinit var butO2: Button

    @BindView(R.id.butFMR1)
    lateinit var butFMR1: Button
    @BindView(R.id.butFMR2)
    lateinit var butFMR2: Button

    /**
     * Ids come in sets of two, three or four (butST1 to butST4 here). Each numbered id is a
     * separate button and needs its own view in the layout.
     */
    @BindView(R.id.butST1)
    lateinit var butST1: Button
    @BindView(R.id.butST2)
    lateinit var butST2: Button
    @BindView(R.id.butST3)
    lateinit var butST3: Button
    @BindView(R.id.butST4)
    lateinit var butST4: Button

    @BindView(R.id.butPW1)
    lateinit var butPW1: Button
    @BindView(R.id.butPW2)
    lateinit var butPW2: Button

    @BindView(R.id.butAC1)
    lateinit var butAC1: Button
    @BindView(R.id.butAC2)
    lateinit var butAC2: Button

    @BindView(R.id.butPS1)
    lateinit var butPS1: Button
    @BindView(R.id.butPS2)
    lateinit var butPS2: Button

    @BindView(R.id.butAB1)
    lateinit var butAB1: Button
    @BindView(R.id.butAB2)
    lateinit var butAB2: Button
    @BindView(R.id.butAB3)
    lateinit var butAB3: Button
    @BindView(R.id.butAB4)
    lateinit var butAB4: Button

    @BindView(R.id.butCL1)
    lateinit var butCL1: Button
    @BindView(R.id.butCL2)
    lateinit var butCL2: Button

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

    @BindView(R.id.butTT1)
    lateinit var butTT1: Button
    @BindView(R.id.butTT2)
    lateinit var butTT2: Button
    @BindView(R.id.butTT3)
    lateinit var butTT3: Button
    @BindView(R.id.butTT4)
    lateinit var butTT4: Button

    @BindView(R.id.butBIAS1)
    lateinit var butBIAS1: Button
    @BindView(R.id.butBIAS2)
    lateinit var butBIAS2: Button

    @BindView(R.id.butNOK1)
    lateinit var butNOK1: Button
    @BindView(R.id.butNOK2)
    lateinit var butNOK2: Button

    @BindView(R.id.butRW1)
    lateinit var butRW1: Button
    @BindView(R.id.butRW2)
    lateinit var butRW2: Button

    @BindView(R.id.butFL1)
    lateinit var butFL1: Button
    @BindView(R.id.butFL2)
    lateinit var butFL2: Button

    @BindView(R.id.butRD1)
    lateinit var butRD1: Button
    @BindView(R.id.butRD2)
    lateinit var butRD2: Button

    @BindView(R.id.butPAS1)
    lateinit var butPAS1: Button
    @BindView(R.id.butPAS2)
    lateinit var butPAS2: Button

    @BindView(R.id.butAW1)
    lateinit var butAW1: Button
    @BindView(R.id.butAW2)
    lateinit var butAW2: Button

    @BindView(R.id.butEAO1)
    lateinit var butEAO1: Button
    @BindView(R.id.butEAO2)
    lateinit var butEAO2: Button

    @BindView(R.id.butW1)
    lateinit var butW1: Button
    @BindView(R.id.butW2)
    lateinit var butW2: Button

    @BindView(R.id.butPSTR1)
    lateinit var butPSTR1: Button
    @BindView(R.id.butPSTR2)
    lateinit var butPSTR2: Button

    @BindView(R.id.butMS1)
    lateinit var butMS1: Button
    @BindView(R.id.butMS2)
    lateinit var butMS2: Button

    @BindView(R.id.llFrontBumper)
    lateinit var llFrontBumper: LinearLayout

    @BindView(R.id.llFrontFenderLHS)
    lateinit var llFrontFenderLHS: LinearLayout

    @BindView(R.id.llFrontDoorLHS)
    lateinit var llFrontDoorLHS: LinearLayout

    @BindView(R.id.llBackDoorLHS)
    lateinit var llBackDoorLHS: LinearLayout

    @BindView(R.id.llBackFenderLHS)
    lateinit var llBackFenderLHS: LinearLayout

    @BindView(R.id.llBonnet)
    lateinit var llBonnet: LinearLayout

    @BindView(R.id.llTailGate)
    lateinit var llTailGate: LinearLayout

    @BindView(R.id.llBackBumper)
    lateinit var llBackBumper: LinearLayout

    @BindView(R.id.llFrontFenderRHS)
    lateinit var llFrontFenderRHS: LinearLayout

    @BindView(R.id.llFrontDoorRHS)
    lateinit var llFrontDoorRHS: LinearLayout

    @BindView(R.id.llBackDoorRHS)
    lateinit var llBackDoorRHS: LinearLayout

    @BindView(R.id.llBackFenderRHS)
    lateinit var llBackFenderRHS: LinearLayout



    @BindView(R.id.llFrontLight)
    lateinit var llFrontLight: LinearLayout

    @BindView(R.id.llBackLight)
    lateinit var llBackLight: LinearLayout

    @BindView(R.id.llWindShield)
    lateinit var llWindShield: LinearLayout

    @BindView(R.id.llPillars)
    lateinit var llPillars: LinearLayout

    @BindView(R.id.llMirrors)
    lateinit var llMirrors: LinearLayout

    @BindView(R.id.llLHS_Front_Door_Rusted_At_Corner)
    lateinit var llLHS_Front_Door_Rusted_At_Corner: LinearLayout


    /**
     * Only this item and the front bumper bind both a tick image and a select image. The other
     * body items bind just a layout and a text view.
     */
    @BindView(R.id.ivTickLHS_Front_Door_Rusted_At_Corner)
    lateinit var ivTickLHS_Front_Door_Rusted_At_Corner: ImageView

    @BindView(R.id.ivSelectLHS_Front_Door_Rusted_At_Corner)
    lateinit var ivSelectLHS_Front_Door_Rusted_At_Corner: ImageView

    @BindView(R.id.ivTickFrontBumper)
    lateinit var ivTickFrontBumper: ImageView
    @BindView(R.id.ivSelectFrontBumper)
    lateinit var ivSelectFrontBumper: ImageView

    @BindView(R.id.tvFrontBumper)
    lateinit var tvFrontBumper: TextView

    @BindView(R.id.tvLHS_Front_Door_Rusted_At_Corner)
    lateinit var tvLHS_Front_Door_Rusted_At_Corner: TextView

    @BindView(R.id.tvFrontFenderLHS)
    lateinit var tvFrontFenderLHS: TextView

    @BindView(R.id.tvBackDoorLHS)
    lateinit var tvBackDoorLHS: TextView

    @BindView(R.id.tvBackFenderLHS)
    lateinit var tvBackFenderLHS: TextView

    @BindView(R.id.tvBonnet)
    lateinit var tvBonnet: TextView

    @BindView(R.id.tvTailGate)
    lateinit var tvTailGate: TextView

    @BindView(R.id.tvBackBumper)
    lateinit var tvBackBumper: TextView

    @BindView(R.id.tvFrontFenderRHS)
    lateinit var tvFrontFenderRHS: TextView

    @BindView(R.id.tvFrontDoorRHS)
    lateinit var tvFrontDoorRHS: TextView

    @BindView(R.id.tvBackDoorRHS)
    lateinit var tvBackDoorRHS: TextView

    @BindView(R.id.tvBackFenderRHS)
    lateinit var tvBackFenderRHS: TextView

    /**
     * ButterKnife looks views up by id, not by declaration order, so placing tvFrontDoorLHS after
     * the RHS views has no effect on what gets bound.
     */
    @BindView(R.id.tvFrontDoorLHS)
    lateinit var tvFrontDoorLHS: TextView

    @BindView(R.id.tvFrontLight)
    lateinit var tvFrontLight: TextView

    @BindView(R.id.tvBackLight)
    lateinit var tvBackLight: TextView

    @BindView(R.id.tvWindShield)
    lateinit var tvWindShield: TextView

    @BindView(R.id.tvPillars)
    lateinit var tvPillars: TextView

    @BindView(R.id.tvMirrors)
    lateinit var tvMirrors: TextView


}
