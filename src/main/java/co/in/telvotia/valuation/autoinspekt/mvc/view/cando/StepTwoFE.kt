/*
 * A vehicle detail form fragment for category "5": it restores earlier answers, collects the
 * vehicle's identity, registration, ownership and condition, checks them, and posts them as
 * "step2" to lead to StepThreeFE. initView decides where values come from. It can parse the stored
 * "step2final" JSON, ask the server with a "getValFields" request, or prefill from the client data
 * held in Mainscreen. onClick opens pickers for each row. On Next it copies every view into the
 * string fields, validates them, and builds the body with makeJson. The views live in the
 * companion object, so jsonToText and loadLocation work only after initView has assigned them.
 */
package co.`in`.telvotia.valuation.autoinspekt.mvc.view.cando

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.FragmentManager

import butterknife.BindView

import co.`in`.telvotia.valuation.autoinspekt.autoinspekt.Mainscreen
import co.`in`.telvotia.valuation.autoinspekt.autoinspekt.R
import co.`in`.telvotia.valuation.autoinspekt.bl.dal.local.db.AISQLLiteAdapter
import co.`in`.telvotia.valuation.autoinspekt.helper.StepTwoMMVSelectionHelper
import co.`in`.telvotia.valuation.autoinspekt.mvc.view.valuation.CommonStepFragment
import co.`in`.telvotia.valuation.autoinspekt.startup.MyApplication
import co.`in`.telvotia.valuation.autoinspekt.util.Util
import co.`in`.telvotia.valuation.autoinspekt.util.UtilMethods
import co.`in`.telvotia.valuation.autoinspekt.util.UtilsAI
import co.`in`.telvotia.valuation.autoinspekt.util.WebServicesCall

import org.json.JSONException
import org.json.JSONObject

/**
 * Registered as the click listener for every row and the Next button in initView, so onClick is
 * the single dispatch point for user actions on this form.
 */
class StepTwoFE : CommonStepFragment(), View.OnClickListener {
    lateinit var dbAdapter: AISQLLiteAdapter
    @BindView(R.id.btNext)
    lateinit var btNext: Button
    @BindView(R.id.llLocation)
    lateinit var llLocation: LinearLayout
    @BindView(R.id.ivTickInspLocation)
    lateinit var ivTickInspLocation: ImageView
    @BindView(R.id.ivSelectLocation)
    lateinit var ivSelectLocation: ImageView
    @BindView(R.id.llMajorIssues)
    lateinit var llMajorIssues: LinearLayout
    @BindView(R.id.llYOM)
    lateinit var llYOM: LinearLayout
    @BindView(R.id.llMake)
    lateinit var llMake: LinearLayout
    @BindView(R.id.llModel)
    lateinit var llModel: LinearLayout
    @BindView(R.id.llVariant)
    lateinit var llVariant: LinearLayout
    @BindView(R.id.llFuel)
    lateinit var llFuel: LinearLayout
    @BindView(R.id.llVehicleRegisterYear)
    lateinit var llVehicleRegisterYear: LinearLayout
    /**
     * Inspection-location row, whose choice lands in tvLocationFE; this is separate from
     * llLocation, which fills tvLocation from a server-supplied list.
     */
    @BindView(R.id.llInsLocFE)
    lateinit var llInsLocFE: LinearLayout
    @BindView(R.id.llNoofOwners)
    lateinit var llNoofOwners: LinearLayout
    @BindView(R.id.llTransmission)
    lateinit var llTransmission: LinearLayout
    @BindView(R.id.llAccident)
    lateinit var llAccident: LinearLayout
    @BindView(R.id.llTrolly)
    lateinit var llTrolly: LinearLayout
    @BindView(R.id.llVehiType)
    lateinit var llVehiType: LinearLayout
    /**
     * jsonToText cannot reach this instance field from the companion, so it looks up the same
     * R.id.tvLocationFE view again through v.
     */
    @BindView(R.id.tvLocationFE)
    lateinit var tvLocationFE: TextView

    /**
     * These strings are overwritten from the views on every Next press and are read by the
     * validation and by makeJson; between presses they hold the last snapshot taken.
     */
    var strvehi_Type = ""
    var strMajorIssue = ""
    var strmanufact_mon_year = ""
    var strmake = ""
    var strmodel = ""
    var strvariant = ""
    var strcolor = ""
    var strtransmission = ""
    var strOdo_mtr = ""
    var strFuel = ""
    var strReg_number = ""
    var strReg_year_mon = ""
    var strOwners = ""
    var strOwner_name = ""
    var strHorse_power = ""
    var strChassis_number = ""
    var strEngine_cc = ""
    var strNoOfHrsUsed = ""
    var strEngine_number = ""
    var strAccident = ""
    var strVehicle_summary = ""
    var strTrolley = ""

    /**
     * The base class inflates this layout and hands the root view to initView.
     */
    override fun getViewIdToInflate(): Int {
        return R.layout.esskay_step_two_fe
    }

    /**
     * Static views must be assigned before the restore branch below, because jsonToText writes
     * straight into them and would throw on an uninitialised lateinit.
     */
    protected override fun initView(vi: View) {
        // Records in Mainscreen which step fragment is currently shown.
        Mainscreen.currFragName = StepTwoFE::class.java.simpleName
        Log.i(TAG, "Category " + Mainscreen.strCategory)
        act = activity

        v = vi
        // Kept in the companion so loadLocation, which has no fragment instance, can open its
        // dialog.
        StepTwoFE.cxt = context

        // Each lookup is cast with "as", so a missing id or a view of another type throws here
        // rather than later.
        tvVehiType = v.findViewById<View>(R.id.tvVehiType) as TextView
        tvYOM = v.findViewById<View>(R.id.tvYOM) as TextView
        tvMake = v.findViewById<View>(R.id.tvMake) as TextView
        tvModel = v.findViewById<View>(R.id.tvModel) as TextView
        tvVariant = v.findViewById<View>(R.id.tvVariant) as TextView
        tvTrolley = v.findViewById<View>(R.id.tvTrolley) as TextView
        tvNoofOwners = v.findViewById<View>(R.id.tvNoofOwners) as TextView
        tvAccident = v.findViewById<View>(R.id.tvAccident) as TextView
        tvTransmission = v.findViewById<View>(R.id.tvTransmission) as TextView
        tvFuel = v.findViewById<View>(R.id.tvFuel) as TextView
        tvVehicleRegisterYear = v.findViewById<View>(R.id.tvVehicleRegisterYear) as TextView
        tvMajorIssues = v.findViewById<View>(R.id.tvMajorIssues) as TextView

        ivSelectVehiType = v.findViewById<View>(R.id.ivVehiType) as ImageView
        ivMajorIssues = v.findViewById<View>(R.id.ivMajorIssues) as ImageView
        ivSelectYOM = v.findViewById<View>(R.id.ivSelectYOM) as ImageView
        ivSelectMake = v.findViewById<View>(R.id.ivSelectMake) as ImageView
        ivSelectModel = v.findViewById<View>(R.id.ivSelectModel) as ImageView
        ivSelectVariant = v.findViewById<View>(R.id.ivSelectVariant) as ImageView
        ivSelectTrolley = v.findViewById<View>(R.id.ivSelectTrolley) as ImageView
        ivSelectNoofOwners = v.findViewById<View>(R.id.ivSelectNoofOwners) as ImageView
        ivSelectAccident = v.findViewById<View>(R.id.ivSelectAccident) as ImageView
        ivSelectTransmission = v.findViewById<View>(R.id.ivSelectTransmission) as ImageView
        ivSelectFuel = v.findViewById<View>(R.id.ivSelectFuel) as ImageView
        ivSelectVehicleRegisterYear =
            v.findViewById<View>(R.id.ivSelectVehicleRegisterYear) as ImageView

        ivTickVehiType = v.findViewById<View>(R.id.ivTickVehiType) as ImageView
        ivTickMajorIssues = v.findViewById<View>(R.id.ivTickMajorIssues) as ImageView
        ivTickYOM = v.findViewById<View>(R.id.ivTickYOM) as ImageView
        ivTickMake = v.findViewById<View>(R.id.ivTickMake) as ImageView
        ivTickModel = v.findViewById<View>(R.id.ivTickModel) as ImageView
        ivTickVariant = v.findViewById<View>(R.id.ivTickVariant) as ImageView
        ivTickTrolley = v.findViewById<View>(R.id.ivTickTrolley) as ImageView
        ivTickNoofOwners = v.findViewById<View>(R.id.ivTickNoofOwners) as ImageView
        ivTickAccident = v.findViewById<View>(R.id.ivTickAccident) as ImageView
        ivTickTransmission = v.findViewById<View>(R.id.ivTickTransmission) as ImageView
        ivTickFuel = v.findViewById<View>(R.id.ivTickFuel) as ImageView
        ivTickVehicleRegisterYear =
            v.findViewById<View>(R.id.ivTickVehicleRegisterYear) as ImageView

        etVehRegNumber = v.findViewById<View>(R.id.etVehicleRegisterNumber) as EditText
        etOwnerName = v.findViewById<View>(R.id.etOwnerName) as EditText
        etEngineCC = v.findViewById<View>(R.id.etEngineCC) as EditText
        etChassisNumber = v.findViewById<View>(R.id.etChassisNumber) as EditText
        etEngineNumber = v.findViewById<View>(R.id.etEngineNumber) as EditText
        etVehicleSummary = v.findViewById<View>(R.id.etVehicleSummary) as EditText
        etHoursUsed = v.findViewById<View>(R.id.etHoursUsed) as EditText
        etHorsePower = v.findViewById<View>(R.id.etHorsePower) as EditText

        tvLocation = v.findViewById<View>(R.id.tvLocation) as TextView
        ivLocation = v.findViewById<View>(R.id.ivLocation) as ImageView
        ivTickLocation = v.findViewById<View>(R.id.ivTickLocation) as ImageView
        // The order of this array does not matter; every entry simply gets this fragment as its
        // click listener.
        val views = arrayOf<View>(
            llVehiType, llMajorIssues, llYOM, llMake, llModel, llVariant, llTrolly,
            llTransmission, llFuel, llVehicleRegisterYear, llNoofOwners, llAccident, llInsLocFE,
            llLocation, btNext
        )
        UtilMethods.setClickListeners(this, *views)
        // Three persisted keys decide how the form is filled: a saved step-two JSON, the step
        // marker and the QC flag.
        val step2final =
            Util.getstringvaluefromkey(activity, "step2final")
        val stepDetail =
            Util.getstringvaluefromkey(activity, "stepDetail")
        val fromqc =
            Util.getstringvaluefromkey(activity, "fromQC")

        // The saved "step2final" JSON wins over everything else. Failing that, stepDetail "2" or
        // fromQC "True" trigger a server fetch, and otherwise the client's defaults are used. A
        // JSON parse error is only printed, which leaves the form empty.
        if (step2final != "") {
            try {
                val jobj = JSONObject(step2final)
                jsonToText(jobj)
            } catch (e: JSONException) {
                e.printStackTrace()
            }

        } else if (stepDetail == "2") {
            // The request carries the tag "getValFields" and the body from jsonMakeforFields. The
            // form stays as inflated until something fills it.
            WebServicesCall.webCall(activity, context, jsonMakeforFields(), "getValFields")
        } else if (fromqc == "True") {
            WebServicesCall.webCall(activity, context, jsonMakeforFields(), "getValFields")
        } else {
            setDefaultValues()
        }
        // stepDetail is reset to "1" after the choice is made, so a later initView reaches the
        // server branch through it only if the key is set to "2" again.
        Util.setvalueAgainstKey(
            activity,
            "stepDetail",
            "1"
        )
        // The helper gets the category "5" and the four cascading rows (year of make, make, model,
        // variant). initialize is called only after it is constructed with views already assigned.
        stepTwoMMVSelectionHelper = StepTwoMMVSelectionHelper(
            "5", llYOM, tvYOM, ivSelectYOM, ivTickYOM, llMake, tvMake,
            ivSelectMake, ivTickMake, llModel, tvModel, ivSelectModel, ivTickModel,
            llVariant, tvVariant, ivSelectVariant, ivTickVariant, activity)
        stepTwoMMVSelectionHelper.initialize()
    }

    /**
     * As a lateinit, accessing it before initView runs throws
     * UninitializedPropertyAccessException.
     */
    lateinit var stepTwoMMVSelectionHelper: StepTwoMMVSelectionHelper

    /**
     * JSONObject.put returns the same object, so the chain returns one body holding the access
     * token, the fixed category "5" and the current lead id.
     */
    fun jsonMakeforFields(): JSONObject {
        val jsonObject = JSONObject()
        return jsonObject.put(
            "access_token",
            Util.getstringvaluefromkey(activity, "accessToken")
        )
            .put("vehicle_cat", "5")
            .put("lead_id", Mainscreen.strLeadId)
    }

    /**
     * The registration number is set as is, while chassis, engine number and customer name go
     * through Util.isValid first.
     */
    fun setDefaultValues() {
        etVehRegNumber.setText(Mainscreen.strClientRegNo)
        etChassisNumber.setText(Util.isValid(Mainscreen.strClientChassisNo))
        etEngineNumber.setText(Util.isValid(Mainscreen.strClientEngineNo))
        etOwnerName.setText(Util.isValid(Mainscreen.strClientCustName))
    }

    /**
     * A null view matches no branch, so nothing happens.
     */
    override fun onClick(v: View?) {

        when (v?.id) {

            // Single-choice rows open Util.setAlertDialogSearch with that row's text, select and
            // tick views plus the option list for the field.
            R.id.llVehiType -> Util.setAlertDialogSearch(
                tvVehiType, ivSelectVehiType,
                ivTickVehiType, context!!, activity, "Vehicle Type",
                Util.getVehiTypeFE
            )
            // Trolley and Accident both pick from Util.getYesNo; their text is turned into a
            // number with getYesNoNumber when Next is pressed.
            R.id.llTrolly -> Util.setAlertDialogSearch(
                tvTrolley, ivSelectTrolley, ivTickTrolley, context!!,
                activity, "Trolley", Util.getYesNo
            )
            R.id.llFuel -> Util.setAlertDialogSearch(
                tvFuel, ivSelectFuel, ivTickFuel, context!!,
                activity, "Fuel", Util.getFuel
            )
            // The chosen label stays as text here; makeJson later maps it to its 1-based position
            // in Util.getVehiInsLoc.
            R.id.llInsLocFE -> Util.setAlertDialogSearch(
                tvLocationFE, ivSelectLocation,
                ivTickInspLocation, context, activity, "Vehicle Inspection Location",
                Util.getVehiInsLoc
            )
            // The registration year comes from UtilMethods.setDate rather than from a list dialog.
            R.id.llVehicleRegisterYear -> UtilMethods.setDate(
                activity,
                tvVehicleRegisterYear, ivSelectVehicleRegisterYear, ivTickVehicleRegisterYear
            )
            R.id.llNoofOwners -> Util.setAlertDialogSearch(
                tvNoofOwners, ivSelectNoofOwners, ivTickNoofOwners,
                context!!, activity, "No of Owners", Util.getOwners
            )
            R.id.llAccident -> Util.setAlertDialogSearch(
                tvAccident, ivSelectAccident, ivTickAccident,
                context, activity, "Accident", Util.getYesNo
            )
            // Major issues uses the check-list dialog, and whatever text ends up in tvMajorIssues
            // is sent verbatim as major_issues.
            R.id.llMajorIssues -> Util.setAlertDialogCheck(
                tvMajorIssues, ivMajorIssues, ivTickMajorIssues,
                context, activity, resources.getString(R.string.major_issues),
                Util.getMajorIssues
            )
            // Only the access token is sent under the tag "Location"; the names and ids to choose
            // from reach loadLocation as two arrays.
            R.id.llLocation -> WebServicesCall.webCall(
                activity, context,
                JSONObject().put(
                    "access_token",
                    Util.getstringvaluefromkey(activity, "accessToken")
                ),
                "Location"
            )
            // Next first snapshots every view into the string fields, then validates, and only
            // then sends.
            R.id.btNext -> {
                strNoOfHrsUsed = etHoursUsed.getText().toString()
                strEngine_cc = etEngineCC.getText().toString()
                strmanufact_mon_year = tvYOM.getText().toString()
                strmake = tvMake.getText().toString()
                strmodel = tvModel.getText().toString()
                strvariant = tvVariant.getText().toString()
                // Transmission, fuel, accident and trolley are stored as codes, so the emptiness
                // checks below test the converted values, not the labels shown.
                strtransmission = UtilMethods.getTransCode(tvTransmission.getText().toString())
                strFuel = UtilMethods.getFuelCode(tvFuel.getText().toString())
                strReg_number = etVehRegNumber.getText().toString()
                strReg_year_mon = tvVehicleRegisterYear.getText().toString()
                strOwners = tvNoofOwners.getText().toString()
                // Only owner name, summary, vehicle type and major issues are trimmed; the other
                // entries are compared exactly as typed.
                strOwner_name = etOwnerName.getText().toString().trim()
                strChassis_number = etChassisNumber.getText().toString()
                strEngine_number = etEngineNumber.getText().toString()
                strAccident = UtilMethods.getYesNoNumber(tvAccident.getText().toString())
                strVehicle_summary = etVehicleSummary.getText().toString().trim()
                strTrolley = UtilMethods.getYesNoNumber(tvTrolley.getText().toString())
                strHorse_power = etHorsePower.getText().toString()
                strvehi_Type = tvVehiType.getText().toString().trim()
                strMajorIssue = tvMajorIssues.getText().toString().trim()
                // Every listed field must be non-empty, tvLocation included. strtransmission and
                // tvLocationFE are not in this list. For example, if all fields are filled except
                // accident, strAccident is "" and the "Please Select all fields" alert is shown.
                if (tvLocation.getText().toString().trim() != ""
                    && strmanufact_mon_year != "" && strvehi_Type != ""
                    && strMajorIssue != "" && strmake != ""
                    && strmodel != "" && strvariant != ""
                    && strFuel != "" && strReg_number != ""
                    && strReg_year_mon != "" && strOwners != ""
                    && strOwner_name != "" && strChassis_number != ""
                    && strEngine_cc != "" && strEngine_number != ""
                    && strAccident != "" && strVehicle_summary != ""
                    && strHorse_power != ""
                    && strNoOfHrsUsed != ""
                    && strTrolley != ""
                ) {
                    // The format checks run in order and stop at the first failure. For example, a
                    // valid registration with chassis "ABC123" (6 characters) shows the chassis
                    // message, and the engine number is not checked.
                    if (!UtilsAI.isValidRegNumber(strReg_number)) {
                        Util.alertMessage(
                            activity!!,
                            "Please enter correct registration number. Ex:TN70SS5469, NA, UNREG"
                        )
                    } else if (strChassis_number.length < 7) {
                        Util.alertMessage(
                            activity!!,
                            "Please enter correct chassis no(min is 7 char)"
                        )
                    } else if (strEngine_number.length < 7) {
                        Util.alertMessage(
                            activity!!,
                            "Please enter correct engine no(min is 7 char)"
                        )
                    } else {
                        // The request is sent only when UtilsAI.isEsskayClient accepts the current
                        // company name; otherwise a fully valid form produces no request and no
                        // message.
                        val applicationContext = MyApplication.getInstance().applicationContext ;
                        val strComp_Name = Mainscreen.strComp_Name;
                        if(UtilsAI.isEsskayClient(applicationContext,strComp_Name)){
                            // lead_id is already in makeJson; putting it again replaces it with
                            // the same value. A new StepThreeFE is passed along as the next screen
                            // for this "step2" call.
                            WebServicesCall.webCallNewFlow(
                                activity,
                                context,
                                makeJson().put("lead_id",Mainscreen.strLeadId),
                                "step2",
                                StepThreeFE()
                            )
                        }
                    }
                } else {
                    Util.alertMessage(activity, "Please Select all fields")
                }
            }

        }
    }

    /**
     * Make, model, variant and vehicle type are read from the views at call time rather than from
     * the snapshot strings. vehi_category comes from Mainscreen.strCategory, not the fixed "5".
     * reg_location is Mainscreen.strLocation, not the text in tvLocation.
     */
    @Throws(JSONException::class)
    fun makeJson(): JSONObject {
        val `object` = JSONObject()
        return `object`.put(
            "access_token",
            Util.getstringvaluefromkey(activity, "accessToken")
        )
            .put("lead_id", Mainscreen.strLeadId)
            .put("vehi_category", Mainscreen.strCategory)
            .put("manufact_mon_year", strmanufact_mon_year)
            .put("make_name", tvMake.getText().toString())
            .put("model_name", tvModel.getText().toString())
            .put("variant_name", tvVariant.getText().toString())
            .put("variant", tvVariant.getTag().toString())
            .put("trolley", strTrolley)
            .put("hours_used", strNoOfHrsUsed)
            .put("horse_power", strHorse_power)
            .put("fuel", strFuel)
            .put("transmission", strtransmission)
            .put("reg_number", strReg_number)
            .put("reg_year_mon", strReg_year_mon)
            .put("owners", strOwners)
            .put("owner_name", strOwner_name)
            .put("engine_cc", strEngine_cc)
            .put("chassis_number", strChassis_number)
            .put("engine_number", strEngine_number)
            .put("accident", strAccident)
            .put("vehicle_summary", strVehicle_summary)
            .put("reg_location", Mainscreen.strLocation)
            .put("vehi_type", Util.getVehiTypeCodeFE(tvVehiType.getText().toString()))
            .put("major_issues", tvMajorIssues.getText().toString())
            .put("inspected_location", getVehiInsLocationCode(tvLocationFE.getText().toString()))
    }

    // 1-based position of the location in Util.getVehiInsLoc, or "" when not listed
    private fun getVehiInsLocationCode(loction: String): String {
        // Linear scan: if the chosen text equals the entry at index 2, the method returns "3".
        val size = Util.getVehiInsLoc.size
        for (i in 0 until size) {
            if (Util.getVehiInsLoc[i] == loction) {
                return (i + 1).toString()
            }
        }
        // Reached when the text matches no entry, for example when no inspection location has been
        // picked.
        return ""
    }

    /**
     * Companion state is shared by every StepTwoFE instance; each initView overwrites these
     * references with the newest view tree.
     */
    companion object {
        var TAG = StepTwoFE::class.java.simpleName
        /**
         * Nullable, so loadLocation uses safe calls on act and passes cxt through as it is.
         */
        var cxt: Context? = null
        lateinit var fragmentM: FragmentManager
        lateinit var res: Resources
        var act: Activity? = null

        lateinit var v: View

        lateinit var tvVehiType: TextView
        lateinit var tvYOM: TextView
        lateinit var tvMake: TextView
        lateinit var tvModel: TextView
        lateinit var tvVariant: TextView
        lateinit var tvNoofOwners: TextView
        lateinit var tvAccident: TextView
        lateinit var tvTransmission: TextView
        lateinit var tvFuel: TextView
        lateinit var tvVehicleRegisterYear: TextView
        lateinit var tvTrolley: TextView
        lateinit var tvLocation: TextView
        lateinit var tvMajorIssues: TextView

        lateinit var ivSelectVehiType: ImageView
        lateinit var ivSelectYOM: ImageView
        lateinit var ivSelectMake: ImageView
        lateinit var ivSelectModel: ImageView
        lateinit var ivSelectVariant: ImageView
        lateinit var ivSelectCity: ImageView
        lateinit var ivSelectNoofOwners: ImageView
        lateinit var ivSelectAccident: ImageView
        lateinit var ivSelectTransmission: ImageView
        lateinit var ivSelectFuel: ImageView
        lateinit var ivSelectVehicleRegisterYear: ImageView
        lateinit var ivSelectTrolley: ImageView
        lateinit var ivLocation: ImageView
        lateinit var ivMajorIssues: ImageView

        lateinit var ivTickVehiType: ImageView
        lateinit var ivTickYOM: ImageView
        lateinit var ivTickMake: ImageView
        lateinit var ivTickModel: ImageView
        lateinit var ivTickVariant: ImageView
        lateinit var ivTickNoofOwners: ImageView
        lateinit var ivTickAccident: ImageView
        lateinit var ivTickTransmission: ImageView
        lateinit var ivTickFuel: ImageView
        lateinit var ivTickVehicleRegisterYear: ImageView
        lateinit var ivTickColor: ImageView
        lateinit var ivTickLocation: ImageView
        lateinit var ivTickMajorIssues: ImageView
        lateinit var ivTickCity: ImageView
        lateinit var ivTickTrolley: ImageView

        lateinit var etVehRegNumber: EditText
        lateinit var etOwnerName: EditText
        lateinit var etEngineCC: EditText
        lateinit var etChassisNumber: EditText
        lateinit var etEngineNumber: EditText
        lateinit var etVehicleSummary: EditText
        lateinit var etHoursUsed: EditText
        lateinit var etHorsePower: EditText
        /**
         * Restores only transmission, engine cc, chassis, engine number, registration, summary,
         * owner name, owners, fuel, registration year, accident, trolley, hours, horse power and
         * inspected location. Make/model/variant, vehicle type and major issues are left untouched.
         */
        fun jsonToText(jsonObject: JSONObject) {

            // optString returns "" for missing keys, so absent fields clear the corresponding
            // views instead of throwing.
            Log.i(TAG, jsonObject.toString())

            try {
                // Coded values are turned back into display text (getTransText, getFuelText,
                // getYesNoText), pairing with the code conversions done on Next.
                val transmission = jsonObject.optString("transmission")
                UtilMethods.setLabel(
                    UtilMethods.getTransText(transmission), tvTransmission,
                    ivSelectTransmission, ivTickTransmission
                )
                etEngineCC.setText(jsonObject.optString("engine_cc"))
                etChassisNumber.setText(jsonObject.optString("chassis_number"))
                etEngineNumber.setText(jsonObject.optString("engine_number"))
                etVehRegNumber.setText(jsonObject.optString("reg_number"))
                etVehicleSummary.setText(jsonObject.optString("vehicle_summary"))
                etOwnerName.setText(jsonObject.optString("owner_name"))

                // Owners and registration year are shown exactly as stored, matching how they are
                // sent without conversion.
                UtilMethods.setLabel(
                    jsonObject.optString("owners"), tvNoofOwners,
                    ivSelectNoofOwners, ivTickNoofOwners
                )

                val fuel = jsonObject.optString("fuel")

                UtilMethods.setLabel(
                    UtilMethods.getFuelText(fuel), tvFuel,
                    ivSelectFuel, ivTickFuel
                )

                UtilMethods.setLabel(
                    jsonObject.optString("reg_year_mon"),
                    tvVehicleRegisterYear, ivSelectVehicleRegisterYear, ivTickVehicleRegisterYear
                )
                val accident = jsonObject.optString("accident")

                UtilMethods.setLabel(
                    UtilMethods.getYesNoText(accident), tvAccident,
                    ivSelectAccident, ivTickAccident
                )
                UtilMethods.setLabel(
                    UtilMethods.getYesNoText(jsonObject.optString("trolley")), tvTrolley,
                    ivSelectTrolley, ivTickTrolley
                )
                etHoursUsed.setText(jsonObject.optString("hours_used"))
                etHorsePower.setText(jsonObject.optString("horse_power"))
                // "3" parses to 3 and selects index 2, the third label. A missing or non-numeric
                // value becomes 0, index -1, and getOrElse gives "".
                val location = jsonObject.optString("inspected_location").toIntOrNull() ?: 0
                UtilMethods.setLabel(
                    Util.getVehiInsLoc.getOrElse(location - 1) { "" }, v.findViewById(R.id.tvLocationFE),
                    v.findViewById(R.id.ivSelectLocation), v.findViewById(R.id.ivTickInspLocation)
                )

            } catch (e: Exception) {
                // Any failure part-way stops the restore; views already set keep their new values
                // and the rest stay unchanged.
                e.printStackTrace()
            }

        }

        /**
         * The dialog gets the names and the matching ids side by side and writes into tvLocation,
         * which Next requires to be non-empty. If act is null, the title is null.
         */
        fun loadLocation(Location: Array<String>, LocationId: Array<String>) {
            val title = act?.getResources()?.getString(R.string.location)

            Util.setAlertDialogSearch(tvLocation, ivLocation, ivTickLocation,
                cxt, act, title, Location, LocationId)
        }
    }
}
