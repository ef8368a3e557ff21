package co.`in`.telvotia.valuation.autoinspekt.xmart

import android.util.Log
import android.view.View
import android.widget.Button
import androidx.fragment.app.Fragment
import co.`in`.telvotia.valuation.autoinspekt.autoinspekt.Mainscreen
import co.`in`.telvotia.valuation.autoinspekt.util.Util
import co.`in`.telvotia.valuation.autoinspekt.util.UtilMethods
import org.json.JSONObject

class XMartStep3 : Fragment(), View.OnClickListener {

    /**
     * The tag uses the runtime class name, so a subclass logs under its own name.
     */
    private val TAG = javaClass.simpleName

    /**
     * Every answer starts as an empty string and is never null here, so each raw key is always
     * present in the payload, even for questions left unanswered.
     */
    private var strStereo = ""
    private var strNo_keys = ""
    private var strReverse_park_assist = ""
    private var strPower_streering = ""
    private var strAlloy_wheels = ""
    private var strFog_lamp = ""
    private var strCentral_locking = ""
    private var strToolkit_jack = ""
    private var strOthers = ""
    private var strTubeless_tyres = ""
    private var strRear_wiper = ""
    private var strMusic_system = ""
    private var strFm_radio = ""
    private var strPower_window = ""
    private var strAirconditioner = ""
    private var strPow_aduj_seats = ""
    private var strKeyless_entry = ""
    private var strPadal_shifter = ""
    private var strElec_adjust_orvm = ""
    private var strRear_defogger = ""
    private var strSun_roof = ""
    private var strAuto_climate_tech = ""
    private var strLeather_seats = ""
    private var strBluet_audiosystem = ""
    private var strGps_nav = ""
    private var strOdometer_status = ""
    private var strSeat_cover = ""
    private var strDashboard = ""
    private var strAirbags = ""
    private var strFrontBumber = ""
    private var strLHS_front_door_rusted_at_corner = ""
    private var strFront_fender_rhs = ""
    private var strFront_door_rhs = ""
    private var strBack_door_rhs = ""
    private var strBack_fender_rhs = ""
    private var strBody_front = ""
    private var strTail_gate = ""
    private var strBumper_rear = ""
    private var strFront_fender_lhs = ""
    private var strFront_door_lhs = ""
    private var strBack_door_lhs = ""
    private var strBack_fender_lhs = ""
    private var strFront_light = ""
    private var strBack_light = ""
    private var strWind_shield = ""
    private var strPillers = ""
    private var strMirrors = ""
    private var strWheels = ""
    private var strTyre_front_left = ""
    private var strTyre_front_right = ""
    private var strTyre_rear_left = ""
    private var strTyre_rear_right = ""
    private var strSpare_tyre = ""
    private var strUnderbody_chasis = ""
    private var strFinalScoring = ""
    private var strFinal_image = ""
    private var strEstimation = ""
    private var strExpert_Remark = ""

    override fun onDestroy() {
        // Fragment requires super.onDestroy() to be called and throws if it is skipped.
        super.onDestroy()
        Log.i(TAG, "onDestroy")

    }


    // Gathers the step's inspection fields into one request payload.
    fun jsonMake(): JSONObject {
        // Body panels go through getOption1XmartText, lights and mirrors through
        // getOption2XmartText, the wind shield through getOption3XmartText and pillers through
        // getOption4XmartText. Every other answer is sent exactly as stored. Keep each key on its
        // own mapper when adding or moving fields. The payload key "others_summary" is filled from
        // strOthers, so the key and field names differ there.
        return JSONObject()
            .put("access_token", Util.getstringvaluefromkey(context, "AccessToken"))
            .put("lead_id", Mainscreen.strLeadId)
            .put("vehi_category", Mainscreen.strCategory)
            .put("stereo", strStereo)
            .put("no_keys", strNo_keys)
            .put("reverse_park_assist", strReverse_park_assist)
            .put("power_streering", strPower_streering)
            .put("alloy_wheels", strAlloy_wheels)
            .put("fog_lamp", strFog_lamp)
            .put("central_locking", strCentral_locking)
            .put("toolkit_jack", strToolkit_jack)
            .put("others_summary", strOthers)
            .put("tubeless_tyres", strTubeless_tyres)
            .put("rear_wiper", strRear_wiper)
            .put("music_system", strMusic_system)
            .put("fm_radio", strFm_radio)
            .put("power_window", strPower_window)
            .put("airconditioner", strAirconditioner)
            .put("pow_aduj_seats", strPow_aduj_seats)
            .put("keyless_entry", strKeyless_entry)
            .put("padal_shifter", strPadal_shifter)
            .put("elec_adjust_orvm", strElec_adjust_orvm)
            .put("rear_defogger", strRear_defogger)
            .put("sun_roof", strSun_roof)
            .put("auto_climate_tech", strAuto_climate_tech)
            .put("leather_seats", strLeather_seats)
            .put("bluet_audiosystem", strBluet_audiosystem)
            .put("gps_nav", strGps_nav)
            .put("odometer_status", strOdometer_status)
            .put("seat_cover", strSeat_cover)
            .put("dashboard", strDashboard)
            .put("airbags", strAirbags)
            .put("front_bumper", UtilMethods.getOption1XmartText(strFrontBumber))
            .put("lhs_front_door_rusted_at_corner", UtilMethods.getOption1XmartText(strLHS_front_door_rusted_at_corner))
            .put("front_fender_rhs", UtilMethods.getOption1XmartText(strFront_fender_rhs))
            .put("front_door_rhs", UtilMethods.getOption1XmartText(strFront_door_rhs))
            .put("back_door_rhs", UtilMethods.getOption1XmartText(strBack_door_rhs))
            .put("back_fender_rhs", UtilMethods.getOption1XmartText(strBack_fender_rhs))
            .put("body_front", UtilMethods.getOption1XmartText(strBody_front))
            .put("tail_gate", UtilMethods.getOption1XmartText(strTail_gate))
            .put("bumper_rear", UtilMethods.getOption1XmartText(strBumper_rear))
            .put("front_fender_lhs", UtilMethods.getOption1XmartText(strFront_fender_lhs))
            .put("front_door_lhs", UtilMethods.getOption1XmartText(strFront_door_lhs))
            .put("back_door_lhs", UtilMethods.getOption1XmartText(strBack_door_lhs))
            .put("back_fender_lhs", UtilMethods.getOption1XmartText(strBack_fender_lhs))
            .put("front_light", UtilMethods.getOption2XmartText(strFront_light))
            .put("back_light", UtilMethods.getOption2XmartText(strBack_light))
            .put("wind_shield", UtilMethods.getOption3XmartText(strWind_shield))
            .put("pillers", UtilMethods.getOption4XmartText(strPillers))
            .put("mirrors", UtilMethods.getOption2XmartText(strMirrors))
            .put("wheels", strWheels)
            .put("tyre_front_left", strTyre_front_left)
            .put("tyre_front_right", strTyre_front_right)
            .put("tyre_rear_left", strTyre_rear_left)
            .put("tyre_rear_right", strTyre_rear_right)
            .put("spare_tyre", strSpare_tyre)

    }

    /**
     * This fragment becomes the single click handler for every button passed in, so its onClick
     * has to tell them apart. Passing no buttons does nothing.
     */
    fun setListeners(vararg buttons: Button) {
        for (button in buttons) {
            button.setOnClickListener(this)
        }
    }
    companion object {
        /**
         * These live in the companion object, so they are shared by every XMartStep3 instance and
         * keep their values after a fragment is destroyed. A new inspection sees whatever the last
         * one left unless they are reset.
         */
        var tempStatusAC = ""
        var tempStatusBR = ""
        var tempStatusCL = ""
        var tempStatusDB = ""
        var tempStatusEL = ""
        var tempStatusEN = ""
        var tempStatusFR = ""
        var tempStatusFS = ""
        var tempStatusFT = ""
    }
}
