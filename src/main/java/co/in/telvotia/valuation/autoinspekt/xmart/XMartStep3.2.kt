package co.`in`.telvotia.valuation.autoinspekt.xmart

import android.view.View
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import butterknife.BindView
import co.`in`.telvotia.valuation.autoinspekt.autoinspekt.R

// Holds the bound layout rows for the vehicle body sections and the string
// values kept for each inspection item.
class XMartStep3 : Fragment(), View.OnClickListener {
    @BindView(R.id.llFrontBumper)
    lateinit var llFrontBumper: LinearLayout

    @BindView(R.id.llFrontFenderLHS)
    lateinit var llFrontFenderLHS: LinearLayout

    @BindView(R.id.llFrontDoorLHS)
    lateinit var llFrontDoorLHS: LinearLayout

    @BindView(R.id.llLHS_Front_Door_Rusted_At_Corner)
    lateinit var llLHS_Front_Door_Rusted_At_Corner: LinearLayout

    @BindView(R.id.llBackDoorLHS)
    lateinit var llBackDoorLHS: LinearLayout

    @BindView(R.id.llBackFenderLHS)
    lateinit var llBackFenderLHS: LinearLayout

    @BindView(R.id.llBonnet)
    lateinit var llBonnet: LinearLayout

    @BindView(R.id.llFrontFenderRHS)
    lateinit var llFrontFenderRHS: LinearLayout

    @BindView(R.id.llFrontDoorRHS)
    lateinit var llFrontDoorRHS: LinearLayout

    @BindView(R.id.llBackDoorRHS)
    lateinit var llBackDoorRHS: LinearLayout

    @BindView(R.id.llBackFenderRHS)
    lateinit var llBackFenderRHS: LinearLayout

    @BindView(R.id.llTailGate)
    lateinit var llTailGate: LinearLayout

    @BindView(R.id.llBackBumper)
    lateinit var llBackBumper: LinearLayout

    /**
     * Every value starts as a non-null String, so these can be read at any point without a null
     * check, unlike the lateinit views above.
     */
    var strAuto_climate_tech = ""
    var strLeather_seats = ""
    var strBluet_audiosystem = ""
    var strGps_nav = ""
    var strOdometer_status = ""
    var strSeat_cover = ""
    var strDashboard = ""
    var strAirbags = ""
    var strFrontBumber = ""
    var strLHS_front_door_rusted_at_corner = ""
    var strFront_fender_rhs = ""
    var strFront_door_rhs = ""
    var strBack_door_rhs = ""
    var strBack_fender_rhs = ""
    var strBody_front = ""
    var strTail_gate = ""
    var strBumper_rear = ""
    var strFront_fender_lhs = ""
    var strFront_door_lhs = ""
    var strBack_door_lhs = ""
    var strBack_fender_lhs = ""
    var strFront_light = ""
    var strBack_light = ""
    var strWind_shield = ""
    var strPillers = ""
    var strMirrors = ""
    var strWheels = ""
    var strTyre_front_left = ""
    var strTyre_front_right = ""
    var strTyre_rear_left = ""
    var strTyre_rear_right = ""
    var strSpare_tyre = ""
}
