package co.`in`.telvotia.valuation.autoinspekt.mvc.view.cando

import android.view.View
import co.`in`.telvotia.valuation.autoinspekt.autoinspekt.Mainscreen
import co.`in`.telvotia.valuation.autoinspekt.mvc.view.valuation.CommonStepFragment
import co.`in`.telvotia.valuation.autoinspekt.util.Util
import co.`in`.telvotia.valuation.autoinspekt.util.UtilMethods
import org.json.JSONException
import org.json.JSONObject

/**
 * Collects this step's answers and builds the request body in jsonMake; the class itself never
 * sets the answer fields.
 */
class XMartStep3 : CommonStepFragment(), View.OnClickListener {
    /**
     * Sent under "mirrors" through getOption2XmartText, the same helper used for the front and
     * back lights.
     */
    private var strMirrors: String? = null
    /**
     * Sent under "pillers" through getOption4XmartText, which no other field uses.
     */
    private var strPillers: String? = null

    /**
     * Accessory answers from here through strAirbags are sent unconverted, each under a key close
     * to its field name.
     */
    private var strStereo: String? = null
    private var strNo_keys: String? = null
    private var strReverse_park_assist: String? = null
    /**
     * The payload keys keep the spellings written in jsonMake, such as "power_streering" and
     * "padal_shifter"; correcting one changes the key that is sent.
     */
    private var strPower_streering: String? = null
    private var strAlloy_wheels: String? = null
    private var strFog_lamp: String? = null
    private var strCentral_locking: String? = null
    private var strToolkit_jack: String? = null
    /**
     * Sent under "others_summary", not "others".
     */
    private var strOthers: String? = null
    private var strTubeless_tyres: String? = null
    private var strRear_wiper: String? = null
    private var strMusic_system: String? = null
    private var strFm_radio: String? = null
    private var strPower_window: String? = null
    private var strAirconditioner: String? = null
    private var strPow_aduj_seats: String? = null
    private var strKeyless_entry: String? = null
    private var strPadal_shifter: String? = null
    private var strElec_adjust_orvm: String? = null
    private var strRear_defogger: String? = null
    private var strSun_roof: String? = null
    private var strAuto_climate_tech: String? = null
    private var strLeather_seats: String? = null
    private var strBluet_audiosystem: String? = null
    private var strGps_nav: String? = null
    private var strOdometer_status: String? = null
    private var strSeat_cover: String? = null
    private var strDashboard: String? = null
    private var strAirbags: String? = null
    /**
     * Body panel answers from here through strBack_fender_lhs go through getOption1XmartText
     * before sending.
     */
    private var strFrontBumber: String? = null
    private var strLHS_front_door_rusted_at_corner: String? = null
    private var strFront_fender_rhs: String? = null
    private var strFront_door_rhs: String? = null
    private var strBack_door_rhs: String? = null
    private var strBack_fender_rhs: String? = null
    private var strBody_front: String? = null
    private var strTail_gate: String? = null
    private var strBumper_rear: String? = null
    private var strFront_fender_lhs: String? = null
    private var strFront_door_lhs: String? = null
    private var strBack_door_lhs: String? = null
    private var strBack_fender_lhs: String? = null
    private var strFront_light: String? = null
    private var strBack_light: String? = null
    /**
     * The only field sent through getOption3XmartText.
     */
    private var strWind_shield: String? = null
    /**
     * The wheel and tyre answers from here to the end are sent unconverted.
     */
    private var strWheels: String? = null
    private var strTyre_front_left: String? = null
    private var strTyre_front_right: String? = null
    private var strTyre_rear_left: String? = null
    private var strTyre_rear_right: String? = null
    private var strSpare_tyre: String? = null


    /**
     * Declared for Java callers; the chained puts here pass only strings or null.
     */
    @Throws(JSONException::class)
    fun jsonMake(): JSONObject {
        // JSONObject.put with a null value removes the key instead of storing null, so any field
        // still unset is left out of the payload rather than sent empty.
        return JSONObject()
            .put("access_token", Util.getstringvaluefromkey(getContext(), "AccessToken"))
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
}
