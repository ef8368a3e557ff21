/*
 * Collects vehicle details for one lead on a single step screen and sends them to the "step2"
 * service call, with StepThreeCV handed over as the next fragment. When the screen is set up,
 * initView fills the fields from saved "step2final" JSON, from a "getValFields" server call, or
 * from the client values held in Mainscreen. The user then picks values through dialogs or types
 * them in. The Next button copies every field into the str* properties, checks them, and posts the
 * JSON built by makeJson. The views are kept in companion-object statics, so the static jsonToText
 * and loadLocation can fill them without an instance, but only after initView has assigned them.
 */
package co.`in`.telvotia.valuation.autoinspekt.mvc.view.cando

import android.app.Activity
import android.content.Context
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView

import androidx.fragment.app.FragmentManager

import butterknife.BindView

import co.`in`.telvotia.valuation.autoinspekt.autoinspekt.Mainscreen
import co.`in`.telvotia.valuation.autoinspekt.autoinspekt.R
import co.`in`.telvotia.valuation.autoinspekt.bl.dal.local.db.AISQLLiteAdapter
import co.`in`.telvotia.valuation.autoinspekt.helper.BodyTypeHelper
import co.`in`.telvotia.valuation.autoinspekt.helper.StepTwoMMVSelectionHelper
import co.`in`.telvotia.valuation.autoinspekt.mvc.view.valuation.CommonStepFragment
import co.`in`.telvotia.valuation.autoinspekt.util.Util
import co.`in`.telvotia.valuation.autoinspekt.util.UtilMethods
import co.`in`.telvotia.valuation.autoinspekt.util.UtilsAI
import co.`in`.telvotia.valuation.autoinspekt.util.WebServicesCall

import org.json.JSONException
import org.json.JSONObject

/**
 * Picker rows and the Next button call back into onClick; the make, model, variant and body-type
 * rows are handed to helper objects instead.
 */
class StepTwoCV : CommonStepFragment(), View.OnClickListener {

    lateinit var dbAdapter: AISQLLiteAdapter
    lateinit var svTop: ScrollView

    /**
     * These start empty and are filled only in the Next branch of onClick, which makeJson then
     * reads. A field the user never touched therefore stays "" and fails the emptiness check.
     */
    var strvehi_cat = ""
    var strMajorIssue = ""
    var strvehi_Type = ""
    var strmanufact_mon_year = ""
    var strmake = ""
    var strmodel = ""
    var strvariant = ""
    var strbodytype = ""
    var strcolor = ""
    var strtransmission = ""
    var strOdo_mtr = ""
    var strFuel = ""
    var strReg_number = ""
    var strReg_year_mon = ""
    var strOwners = ""
    var strOwner_name = ""
    var strChassis_number = ""
    var strEngine_cc = ""
    var strEngine_number = ""
    var strAccident = ""
    var strVehicle_summary = ""

    /**
     * This is a lateinit ButterKnife binding. It must be bound before initView, because initView
     * reads these rows into the click-listener array, and reading an unbound lateinit throws.
     */
    @BindView(R.id.tvLocationLine)
    lateinit var tvLocationLine: TextView

    @BindView(R.id.btNext)
    lateinit var btNext: Button

    @BindView(R.id.llVehiType)
    lateinit var llVehiType: LinearLayout

    @BindView(R.id.llMajorIssues)
    lateinit var llMajorIssues: LinearLayout

    @BindView(R.id.llVehRegisterYear)
    lateinit var llVehRegisterYear: LinearLayout

    @BindView(R.id.llYOM)
    lateinit var llYOM: LinearLayout

    @BindView(R.id.llMake)
    lateinit var llMake: LinearLayout

    @BindView(R.id.llModel)
    lateinit var llModel: LinearLayout

    @BindView(R.id.llVariant)
    lateinit var llVariant: LinearLayout

    @BindView(R.id.llBodyType)
    lateinit var llBodyType: LinearLayout

    @BindView(R.id.llColor)
    lateinit var llColor: LinearLayout

    @BindView(R.id.llTransmission)
    lateinit var llTransmission: LinearLayout

    @BindView(R.id.llFuel)
    lateinit var llFuel: LinearLayout

    @BindView(R.id.llNoofOwners)
    lateinit var llNoofOwners: LinearLayout

    @BindView(R.id.llAccident)
    lateinit var llAccident: LinearLayout

    @BindView(R.id.llLocation)
    lateinit var llLocation: LinearLayout
    /**
     * Assigned in initView and read when Next is pressed. A Next click before initView would throw
     * UninitializedPropertyAccessException.
     */
    lateinit var stepTwoMMVSelectionHelper: StepTwoMMVSelectionHelper
    lateinit var et_transporter_name: EditText
    lateinit var et_transporter_address: EditText
    lateinit var et_agent_name: EditText
    lateinit var et_agent_contact: EditText
    lateinit var et_driver_contact_no: EditText
    lateinit var et_sim_no: EditText

    /**
     * This layout is inflated for the step, and every id looked up in initView and used in onClick
     * must exist in it.
     */
    override fun getViewIdToInflate(): Int {
        return R.layout.esskay_step_two_cv
    }

    /**
     * Assigns the static companion views first, because the restore branch below calls jsonToText
     * and web calls, and those act on these statics.
     */
    override fun initView(vi: View) {
        Mainscreen.currFragName = StepTwoCV::class.java.simpleName
        Log.i(TAG, "Category " + Mainscreen.strCategory)
        // act, v and cxt go into companion statics so that loadLocation and jsonToText can reach
        // them without a fragment instance.
        act = activity
        v = vi
        cxt = context
        tvVehiType = v.findViewById<View>(R.id.tvVehiType) as TextView
        tvMajorIssues = v.findViewById<View>(R.id.tvMajorIssues) as TextView
        tvYOM = v.findViewById<View>(R.id.tvYOM) as TextView
        tvMake = v.findViewById<View>(R.id.tvMake) as TextView
        tvModel = v.findViewById<View>(R.id.tvModel) as TextView
        tvVariant = v.findViewById<View>(R.id.tvVariant) as TextView
        tvBodytype = v.findViewById<View>(R.id.tvBodyType) as TextView
        tvColor = v.findViewById<View>(R.id.tvColor) as TextView
        tvNoofOwners = v.findViewById<View>(R.id.tvNoofOwners) as TextView
        tvAccident = v.findViewById<View>(R.id.tvAccident) as TextView
        tvTransmission = v.findViewById<View>(R.id.tvTransmission) as TextView
        tvFuel = v.findViewById<View>(R.id.tvFuel) as TextView
        tvVehicleRegisterYear = v.findViewById<View>(R.id.tvVehicleRegisterYear) as TextView
        ivSelectVehiType = v.findViewById<View>(R.id.ivVehiType) as ImageView
        ivMajorIssues = v.findViewById<View>(R.id.ivMajorIssues) as ImageView
        ivSelectYOM = v.findViewById<View>(R.id.ivSelectYOM) as ImageView
        ivSelectMake = v.findViewById<View>(R.id.ivSelectMake) as ImageView
        ivSelectModel = v.findViewById<View>(R.id.ivSelectModel) as ImageView
        ivSelectVariant = v.findViewById<View>(R.id.ivSelectVariant) as ImageView
        ivSelectBodyType = v.findViewById<View>(R.id.ivSelectBodyType) as ImageView
        ivSelectColor = v.findViewById<View>(R.id.ivSelectColor) as ImageView
        ivSelectNoofOwners = v.findViewById<View>(R.id.ivSelectNoofOwners) as ImageView
        ivSelectAccident = v.findViewById<View>(R.id.ivSelectAccident) as ImageView
        ivSelectTransmission = v.findViewById<View>(R.id.ivSelectTransmission) as ImageView
        ivSelectFuel = v.findViewById<View>(R.id.ivSelectFuel) as ImageView
        ivSelectVehicleRegisterYear = v.findViewById<View>(R.id.ivSelectVehicleRegisterYear) as ImageView
        ivTickVehiType = v.findViewById<View>(R.id.ivTickVehiType) as ImageView
        ivTickMajorIssues = v.findViewById<View>(R.id.ivTickMajorIssues) as ImageView
        ivTickYOM = v.findViewById<View>(R.id.ivTickYOM) as ImageView
        ivTickMake = v.findViewById<View>(R.id.ivTickMake) as ImageView
        ivTickModel = v.findViewById<View>(R.id.ivTickModel) as ImageView
        ivTickVariant = v.findViewById<View>(R.id.ivTickVariant) as ImageView
        ivTickBodyType = v.findViewById<View>(R.id.ivTickBodyType) as ImageView
        ivTickColor = v.findViewById<View>(R.id.ivTickColor) as ImageView
        ivTickNoofOwners = v.findViewById<View>(R.id.ivTickNoofOwners) as ImageView
        ivTickAccident = v.findViewById<View>(R.id.ivTickAccident) as ImageView
        ivTickTransmission = v.findViewById<View>(R.id.ivTickTransmission) as ImageView
        ivTickFuel = v.findViewById<View>(R.id.ivTickFuel) as ImageView
        ivTickVehicleRegisterYear = v.findViewById<View>(R.id.ivTickVehicleRegisterYear) as ImageView
        etOdoReading = v.findViewById<View>(R.id.etOdoReading) as EditText
        etVehRegNumber = v.findViewById<View>(R.id.etVehRegNumber) as EditText
        etOwnerName = v.findViewById<View>(R.id.etOwnerName) as EditText
        etEngineCC = v.findViewById<View>(R.id.etEngineCC) as EditText
        etChassisNumber = v.findViewById<View>(R.id.etChassisNumber) as EditText
        etEngineNumber = v.findViewById<View>(R.id.etEngineNumber) as EditText
        etVehicleSummary = v.findViewById<View>(R.id.etVehicleSummary) as EditText
        tvLocation = v.findViewById<View>(R.id.tvLocation) as TextView
        ivLocation = v.findViewById<View>(R.id.ivLocation) as ImageView
        ivTickLocation = v.findViewById<View>(R.id.ivTickLocation) as ImageView

        // llMake, llModel, llVariant and llBodyType are left out here. They are passed to
        // StepTwoMMVSelectionHelper and BodyTypeHelper below rather than handled by onClick.
        val views = arrayOf<View>(llVehiType, llMajorIssues, llYOM, llColor, llTransmission, llFuel,
                llVehRegisterYear, llNoofOwners, llAccident, llLocation, btNext)
        UtilMethods.setClickListeners(this, *views)

        // Restore saved step data, fetch it from the server, or fall back to the client's values
        val responsejson: String = Util.getstringvaluefromkey(act, "step2final")
        // Saved JSON wins over everything else. If it fails to parse, the error is only logged and
        // the fields stay blank; setDefaultValues is not tried as a fallback.
        val stepDetails: String = Util.getstringvaluefromkey(act, "stepDetail")
        val fromQc: String = Util.getstringvaluefromkey(act, "fromQC")
        if (responsejson != "") {
            try {
                jsonToText(JSONObject(responsejson))
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        } else if (stepDetails == "2") {
            WebServicesCall.webCall(act, cxt, jsonMakeforFields(), "getValFields")
        } else if (fromQc == "True") {
            WebServicesCall.webCall(act, cxt,
                    jsonMakeforFields(),
                    "getValFields")
        } else {
            setDefaultValues()
        }
        // stepDetail is reset to "1" after the check. A later initView with no saved JSON
        // therefore skips the "2" server branch unless "stepDetail" is set to "2" again.
        Util.setvalueAgainstKey(act, "stepDetail", "1")

        // The helper receives the year, make, model and variant rows together with their tick and
        // select icons. The same category string "4" is sent by jsonMakeforFields.
        stepTwoMMVSelectionHelper = StepTwoMMVSelectionHelper("4", llYOM, tvYOM, ivSelectYOM, ivTickYOM,
                llMake, tvMake, ivSelectMake, ivTickMake, llModel, tvModel, ivSelectModel,
                ivTickModel, llVariant, tvVariant, ivSelectVariant, ivTickVariant,
                activity)
        stepTwoMMVSelectionHelper.initialize()

        // The BodyTypeHelper object is not stored in a field; it receives tvVariant alongside the
        // body-type row.
        BodyTypeHelper("4", tvVariant, llBodyType, tvBodytype,
                ivSelectBodyType, ivTickBodyType, activity, context)
    }

    /**
     * Builds the "getValFields" request from the token stored under "accessToken", the fixed
     * vehicle_cat "4" and the current Mainscreen lead id.
     */
    fun jsonMakeforFields(): JSONObject {
        return JSONObject().put("access_token", Util.getstringvaluefromkey(activity, "accessToken"))
                .put("vehicle_cat", "4").put("lead_id", Mainscreen.strLeadId)
    }

    /**
     * Prefills from the client record. The registration number is set as it is, while chassis,
     * engine number and owner name first pass through Util.isValid.
     */
    fun setDefaultValues() {
        etVehRegNumber.setText(Mainscreen.strClientRegNo)
        etChassisNumber.setText(Util.isValid(Mainscreen.strClientChassisNo))
        etEngineNumber.setText(Util.isValid(Mainscreen.strClientEngineNo))
        etOwnerName.setText(Util.isValid(Mainscreen.strClientCustName))
    }

    /**
     * Dispatches on the clicked view's id. Each picker passes its text view plus its select and
     * tick icons to the dialog helper, so the helper can write the choice and switch the icons.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.llVehiType -> Util.setAlertDialogSearch(tvVehiType, ivSelectVehiType, ivTickVehiType, context!!,
                    activity, "Vehicle Type", Util.getVehiTypeCV)
            R.id.llColor -> Util.setAlertDialogSearch(tvColor, ivSelectColor, ivTickColor, context!!,
                    activity, "Colors", Util.getColor)
            R.id.llTransmission -> Util.setAlertDialogSearch(tvTransmission, ivSelectTransmission,
                    ivTickTransmission, context!!, activity, "Transmission", Util.getTransmission)
            R.id.llFuel -> Util.setAlertDialogSearch(tvFuel, ivSelectFuel, ivTickFuel, context!!,
                    activity, "Fuel", Util.getFuel)
            R.id.llVehRegisterYear -> UtilMethods.setDate(activity, tvVehicleRegisterYear, ivSelectVehicleRegisterYear,
                    ivTickVehicleRegisterYear)
            R.id.llNoofOwners -> Util.setAlertDialogSearch(tvNoofOwners, ivSelectNoofOwners,
                    ivTickNoofOwners, context!!, activity, "No of Owners", Util.getOwners)
            R.id.llAccident -> Util.setAlertDialogSearch(tvAccident, ivSelectAccident, ivTickAccident,
                    context, activity, "Accident", Util.getYesNo)
            // Major issues uses setAlertDialogCheck with a title from resources, unlike the other
            // pickers, which use setAlertDialogSearch.
            R.id.llMajorIssues -> Util.setAlertDialogCheck(tvMajorIssues, ivMajorIssues, ivTickMajorIssues,
                    context, activity, resources.getString(R.string.major_issues), Util.getMajorIssues)
            // Only the access token is sent. The returned names and ids can be shown through
            // loadLocation.
            R.id.llLocation -> WebServicesCall.webCall(activity, context,
                    JSONObject().put("access_token", Util.getstringvaluefromkey(activity, "accessToken")),
                    "Location")
            R.id.btNext -> {
                // Snapshots every field into the str* properties so that makeJson, called further
                // down, sees the same values that were just checked.
                strEngine_cc = etEngineCC.text.toString()

                strvehi_cat = tvVehiType.text.toString()
                strmanufact_mon_year = tvYOM.text.toString()
                strmake = tvMake.text.toString()
                strmodel = tvModel.text.toString()
                strvariant = tvVariant.text.toString()
                strcolor = tvColor.text.toString()
                strbodytype = tvBodytype.text.toString()
                // Transmission, fuel and accident are stored as codes from UtilMethods. The
                // emptiness check below therefore tests the converted value, not the label shown
                // on screen.
                strtransmission = UtilMethods.getTransCode(tvTransmission.text.toString())
                strOdo_mtr = etOdoReading.text.toString()
                strFuel = UtilMethods.getFuelCode(tvFuel.text.toString())
                strReg_number = etVehRegNumber.text.toString()
                strReg_year_mon = tvVehicleRegisterYear.text.toString()
                strOwners = tvNoofOwners.text.toString()
                // trim { it <= ' ' } drops leading and trailing characters at or below the space
                // code. A name made only of spaces becomes "" and is rejected below.
                strOwner_name = etOwnerName.text.toString().trim { it <= ' ' }
                strChassis_number = etChassisNumber.text.toString()
                strEngine_number = etEngineNumber.text.toString()
                strAccident = UtilMethods.getYesNoNumber(tvAccident.text.toString())

                strVehicle_summary = etVehicleSummary.text.toString().trim { it <= ' ' }
                // strvehi_Type comes from the same tvVehiType as strvehi_cat, only trimmed. Both
                // must be non-empty.
                strvehi_Type = tvVehiType.text.toString().trim { it <= ' ' }
                strMajorIssue = tvMajorIssues.text.toString().trim { it <= ' ' }
                // Non-numeric input leaves strOdo at 0, so the limit check passes. A reading made
                // only of digits but beyond Int range is treated as over the limit. The raw string
                // is still what gets sent. For example, "12a" parses to 0 and is sent as "12a".
                var strOdo:Int = 0
                try{
                    strOdo = Integer.parseInt(strOdo_mtr)
                }catch (e:Exception){
                    if (strOdo_mtr.isNotEmpty() && strOdo_mtr.all { it.isDigit() }) strOdo = Int.MAX_VALUE
                }

                // Location is required through the text on screen, but makeJson sends
                // Mainscreen.strLocation as reg_location, not this text.
                if (tvLocation.text.toString().trim { it <= ' ' } != "" && strvehi_cat != ""
                        && strvehi_Type != "" && strMajorIssue != "" && strmanufact_mon_year != ""
                        && strmake != "" && strmodel != "" && strvariant != "" && strcolor != ""
                        && strbodytype != "" && strtransmission != "" && strOdo_mtr != "" && strFuel != ""
                        && strReg_number != "" && strReg_year_mon != "" && strOwners != ""
                        && strOwner_name != "" && strChassis_number != "" && strEngine_cc != ""
                        && strEngine_number != "" && strAccident != "" && strVehicle_summary != "") {

                    // Runs only after every text field is non-empty. The helper then confirms its
                    // own year, make, model and variant selections.
                    if (stepTwoMMVSelectionHelper.areMandatoryFieldsSelectedOrNot()) {

                        // The checks run in order, and the first failure alerts and returns
                        // without sending. For example, "600000" parses to 600000, which is over
                        // 500000, so it is rejected, while "500000" itself passes.
                        if (strOdo > 500000) {
                            Util.alertMessage(activity!!, "Odometer reading should be below 500000")
                            return
                        } else if (!UtilsAI.isValidRegNumber(strReg_number)) {
                            Util.alertMessage(activity!!, "Please enter correct registration number. Ex:TN70SS5469, NA, UNREG")
                            return
                        } else if (strChassis_number.length < 7) {
                            Util.alertMessage(activity!!, "Please enter correct chassis no(min is 7 char)")
                            return
                        } else if (strEngine_number.length < 7) {
                            Util.alertMessage(activity!!, "Please enter correct engine no(min is 7 char)")
                            return
                        }
                        // makeJson already puts lead_id, so this put writes the same key again
                        // with the same Mainscreen value.
                        WebServicesCall.webCallNewFlow(activity, context,
                                makeJson().put("lead_id", Mainscreen.strLeadId), "step2", StepThreeCV())


                    } else {
                        // Both failure paths show this same text, so the message does not tell
                        // which check failed.
                        Util.alertMessage(activity, "Please Select all fields")
                    }

                } else {
                    Util.alertMessage(activity, "Please Select all fields")
                }
            }
        }
    }

    /**
     * Builds the "step2" payload from the Next snapshot, so it must run after that snapshot;
     * called earlier, the str* values are still "". Make, model, variant and major issues are read
     * live from the views. vehi_subcategory gets the raw tvVehiType text, while vehi_type gets
     * Util.getVehiTypeCode of that same text. variant comes from tvVariant's tag, not its text.
     */
    @Throws(JSONException::class)
    fun makeJson(): JSONObject {
        return JSONObject().put("access_token", Util.getstringvaluefromkey(activity, "accessToken"))
                .put("lead_id", Mainscreen.strLeadId)
                .put("vehi_subcategory", strvehi_cat).put("manufact_mon_year", strmanufact_mon_year)
                .put("make_name", tvMake.text.toString())
                .put("model_name", tvModel.text.toString())
                .put("variant_name", tvVariant.text.toString())
                .put("variant", tvVariant.tag.toString())
                .put("color", strcolor).put("load_body", strbodytype)
                .put("transmission", strtransmission).put("odo_mtr", strOdo_mtr)
                .put("fuel", strFuel).put("reg_number", strReg_number)
                .put("reg_year_mon", strReg_year_mon).put("owners", strOwners)
                .put("owner_name", strOwner_name).put("engine_cc", strEngine_cc)
                .put("chassis_number", strChassis_number).put("engine_number", strEngine_number)
                .put("accident", strAccident).put("reg_location", Mainscreen.strLocation)
                .put("vehi_type", Util.getVehiTypeCode(tvVehiType.text.toString()))
                .put("major_issues", tvMajorIssues.text.toString())
                .put("vehicle_summary", strVehicle_summary)
    }


    /**
     * One set of statics is shared by every instance. Each initView overwrites it, so the static
     * functions act on the views of whichever instance was initialized last.
     */
    companion object {

        /**
         * Nullable and set only in initView. loadLocation passes them as they are and reads
         * resources through act?.
         */
        var cxt: Context?=null
        var act: Activity? = null

        lateinit var v: View
        lateinit var tvVehiType: TextView
        lateinit var ivSelectVehiType: ImageView
        lateinit var ivTickVehiType: ImageView
        lateinit var ivMajorIssues: ImageView
        lateinit var tvMajorIssues: TextView
        lateinit var ivTickMajorIssues: ImageView
        lateinit var ivSelectYOM: ImageView
        lateinit var tvYOM: TextView
        lateinit var ivTickYOM: ImageView
        lateinit var tvMake: TextView
        lateinit var ivSelectMake: ImageView
        lateinit var ivTickMake: ImageView
        lateinit var tvModel: TextView
        lateinit var ivSelectModel: ImageView
        lateinit var ivTickModel: ImageView
        lateinit var tvVariant: TextView
        lateinit var ivSelectVariant: ImageView
        lateinit var ivTickVariant: ImageView
        lateinit var tvBodytype: TextView
        lateinit var ivSelectBodyType: ImageView
        lateinit var ivTickBodyType: ImageView
        lateinit var tvColor: TextView
        lateinit var ivSelectColor: ImageView
        lateinit var ivTickColor: ImageView
        lateinit var tvNoofOwners: TextView
        lateinit var ivSelectNoofOwners: ImageView
        lateinit var ivTickNoofOwners: ImageView
        lateinit var tvAccident: TextView
        lateinit var ivSelectAccident: ImageView
        lateinit var ivTickAccident: ImageView
        lateinit var tvTransmission: TextView
        lateinit var ivSelectTransmission: ImageView
        lateinit var ivTickTransmission: ImageView
        lateinit var tvFuel: TextView
        lateinit var ivSelectFuel: ImageView
        lateinit var ivTickFuel: ImageView
        lateinit var tvVehicleRegisterYear: TextView
        lateinit var ivSelectVehicleRegisterYear: ImageView
        lateinit var ivTickVehicleRegisterYear: ImageView
        lateinit var ivTickLocation: ImageView
        lateinit var ivLocation: ImageView


        lateinit var etOdoReading: EditText
        lateinit var etVehRegNumber: EditText
        lateinit var etOwnerName: EditText
        lateinit var etEngineCC: EditText
        lateinit var etChassisNumber: EditText
        lateinit var etEngineNumber: EditText
        lateinit var etVehicleSummary: EditText
        lateinit var ivSelectCity: ImageView
        lateinit var ivTickCity: ImageView
        lateinit var fragmentM: FragmentManager
        lateinit var tvLocation: TextView
        /**
         * Log tag, used for the category line in initView and the JSON dump in jsonToText.
         */
        var TAG: String = StepTwoCV::class.java.simpleName

        /**
         * Restores saved step JSON. optString returns "" for a missing key, so absent fields come
         * back empty. Make, model, variant and variant id go into Mainscreen statics rather than
         * views. Transmission, fuel and accident codes are turned back into labels with
         * getTransText, getFuelText and getYesNoText, the reverse of the codes stored when Next is
         * pressed. Vehicle type, major issues, body type, year of manufacture and location are not
         * restored here. An exception stops the remaining assignments and is only logged.
         */
        fun jsonToText(jsonObject: JSONObject) {
            Log.i(TAG, jsonObject.toString())
            try {
                Mainscreen.strMake = jsonObject.optString("make_name")
                Mainscreen.strModel = jsonObject.optString("model_name")
                Mainscreen.strVariant = jsonObject.optString("variant_name")
                Mainscreen.strVariantId = jsonObject.optString("variant")

                UtilMethods.setLabel(jsonObject.optString("color"), tvColor, ivSelectColor, ivTickColor)
                UtilMethods.setLabel(UtilMethods.getTransText(jsonObject.optString("transmission")),
                        tvTransmission, ivSelectTransmission, ivTickTransmission)
                etOdoReading.setText(jsonObject.optString("odo_mtr"))
                etEngineCC.setText(jsonObject.optString("engine_cc"))
                etChassisNumber.setText(jsonObject.optString("chassis_number"))
                etEngineNumber.setText(jsonObject.optString("engine_number"))
                etVehRegNumber.setText(jsonObject.optString("reg_number"))
                etVehicleSummary.setText(jsonObject.optString("vehicle_summary"))
                etOwnerName.setText(jsonObject.optString("owner_name"))
                UtilMethods.setLabel(jsonObject.optString("owners"), tvNoofOwners, ivSelectNoofOwners,
                        ivTickNoofOwners)
                UtilMethods.setLabel(UtilMethods.getFuelText(jsonObject.optString("fuel")),
                        tvFuel, ivSelectFuel, ivTickFuel)
                UtilMethods.setLabel(jsonObject.optString("reg_year_mon"),
                        tvVehicleRegisterYear, ivSelectVehicleRegisterYear, ivTickVehicleRegisterYear)
                UtilMethods.setLabel(UtilMethods.getYesNoText(jsonObject.optString("accident")),
                        tvAccident, ivSelectAccident, ivTickAccident)
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }


        /**
         * Opens a search dialog over parallel arrays of names and ids, writing into tvLocation and
         * its icons. It depends on act and cxt, so it needs initView to have run; if act is null,
         * the dialog title is null.
         */
        fun loadLocation(Location: Array<String>, LocationId: Array<String>) {
            Util.setAlertDialogSearch(tvLocation, ivLocation, ivTickLocation,
                    cxt, act, act?.resources?.getString(R.string.location), Location, LocationId)
        }
    }
}
