package co.`in`.telvotia.valuation.autoinspekt.mvc.view.cando

import android.view.View
import android.widget.LinearLayout
import butterknife.BindView
import co.`in`.telvotia.valuation.autoinspekt.autoinspekt.R
import co.`in`.telvotia.valuation.autoinspekt.mvc.view.valuation.CommonStepFragment

/**
 * Step fragment whose panel rows are injected by ButterKnife. Every lateinit row below throws
 * UninitializedPropertyAccessException if it is read before binding has run.
 */
class XMartStep3 : CommonStepFragment(), View.OnClickListener {

    // Body panel rows, bound by ButterKnife
    @BindView(R.id.llBonnet) lateinit var llBonnet: LinearLayout
    @BindView(R.id.llFrontBumper) lateinit var llFrontBumper: LinearLayout
    @BindView(R.id.llFrontFenderLHS) lateinit var llFrontFenderLHS: LinearLayout
    @BindView(R.id.llFrontFenderRHS) lateinit var llFrontFenderRHS: LinearLayout
    @BindView(R.id.llFrontDoorLHS) lateinit var llFrontDoorLHS: LinearLayout
    @BindView(R.id.llFrontDoorRHS) lateinit var llFrontDoorRHS: LinearLayout
    @BindView(R.id.llBackDoorLHS) lateinit var llBackDoorLHS: LinearLayout
    @BindView(R.id.llBackDoorRHS) lateinit var llBackDoorRHS: LinearLayout
    @BindView(R.id.llBackFenderLHS) lateinit var llBackFenderLHS: LinearLayout
    @BindView(R.id.llBackFenderRHS) lateinit var llBackFenderRHS: LinearLayout
    @BindView(R.id.llBackBumper) lateinit var llBackBumper: LinearLayout
    @BindView(R.id.llTailGate) lateinit var llTailGate: LinearLayout
    @BindView(R.id.llLHS_Front_Door_Rusted_At_Corner) lateinit var llLHS_Front_Door_Rusted_At_Corner: LinearLayout


    /**
     * Each answer starts as an empty string rather than null, so reading one before a value is set
     * gives "" and needs no null check.
     */
    var strSun_roof: String = ""
    var strAuto_climate_tech: String = ""
    var strLeather_seats: String = ""
    var strBluet_audiosystem: String = ""
    var strGps_nav: String = ""
    var strOdometer_status: String = ""
    var strSeat_cover: String = ""
    var strDashboard: String = ""
    var strAirbags: String = ""

    var strFrontBumber: String = ""
    var strLHS_front_door_rusted_at_corner: String = ""
    var strFront_fender_rhs: String = ""
    var strFront_door_rhs: String = ""
    var strBack_door_rhs: String = ""
    var strBack_fender_rhs: String = ""
    var strBody_front: String = ""
    var strTail_gate: String = ""
    var strBumper_rear: String = ""

    var strFront_fender_lhs: String = ""
    var strFront_door_lhs: String = ""
    var strBack_door_lhs: String = ""
    var strBack_fender_lhs: String = ""
    var strFront_light: String = ""
    var strBack_light: String = ""
    var strWind_shield: String = ""
    var strPillers: String = ""
    var strMirrors: String = ""
    var strWheels: String = ""
    var strTyre_front_left: String = ""
    var strTyre_front_right: String = ""
    var strTyre_rear_left: String = ""
    var strTyre_rear_right: String = ""
    var strSpare_tyre: String = ""



}
