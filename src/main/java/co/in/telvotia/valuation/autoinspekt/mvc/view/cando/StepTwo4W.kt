/*
 * Implements the second step of a four-wheeler valuation: a fragment that collects vehicle
 * identity, ownership and condition details, checks them, and submits them. initView binds the
 * views and chooses how to prefill them: saved step JSON, a "getValFields" web request, or the
 * client's details held in Mainscreen. It then hands the year, make, model and variant rows to
 * StepTwoMMVSelectionHelper. onClick opens pickers for the other rows and, on Next, copies every
 * field into the str* properties, validates them, and posts makeJson() as "step2" with a
 * StepThree4W fragment. Most views live in the companion object so that the static jsonToText and
 * loadLocation can reach them, which means initView must run before either is called.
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
import android.widget.ScrollView
import android.widget.TextView

import androidx.fragment.app.FragmentManager

import butterknife.BindView

import co.`in`.telvotia.valuation.autoinspekt.autoinspekt.Mainscreen
import co.`in`.telvotia.valuation.autoinspekt.autoinspekt.R
import co.`in`.telvotia.valuation.autoinspekt.bl.dal.local.db.AISQLLiteAdapter
import co.`in`.telvotia.valuation.autoinspekt.helper.StepTwoMMVSelectionHelper
import co.`in`.telvotia.valuation.autoinspekt.mvc.view.valuation.CommonStepFragment
import co.`in`.telvotia.valuation.autoinspekt.util.Util
import co.`in`.telvotia.valuation.autoinspekt.util.UtilMethods
import co.`in`.telvotia.valuation.autoinspekt.util.UtilsAI
import co.`in`.telvotia.valuation.autoinspekt.util.WebServicesCall

import org.json.JSONException
import org.json.JSONObject

/**
 * Each picker row has three views: a label TextView, a "select" ImageView and a "tick" ImageView.
 * The label text doubles as the stored value that btNext later reads back.
 */
class StepTwo4W : CommonStepFragment(), View.OnClickListener {
    @BindView(R.id.llVehiType)
    lateinit var llVehiType: LinearLayout

    @BindView(R.id.llNoofOwners)
    lateinit var llNoofOwners: LinearLayout

    @BindView(R.id.llAccident)
    lateinit var llAccident: LinearLayout

    @BindView(R.id.tvLocationLine)
    lateinit var tvLocationLine: TextView

    @BindView(R.id.llLocation)
    lateinit var llLocation: LinearLayout

    @BindView(R.id.btNext)
    lateinit var btNext: Button


    @BindView(R.id.llVehRegisterYear)
    lateinit var llVehRegisterYear: LinearLayout

    @BindView(R.id.llMake)
    lateinit var llMake: LinearLayout

    @BindView(R.id.llModel)
    lateinit var llModel: LinearLayout

    @BindView(R.id.llVariant)
    lateinit var llVariant: LinearLayout

    @BindView(R.id.llColor)
    lateinit var llColor: LinearLayout


    @BindView(R.id.llYOM)
    lateinit var llYOM: LinearLayout


    @BindView(R.id.llMajorIssues)
    lateinit var llMajorIssues: LinearLayout

    lateinit var et_agent_name: EditText
    lateinit var et_transporter_name: EditText
    lateinit var et_transporter_address: EditText
    lateinit var et_agent_contact: EditText
    lateinit var et_driver_contact_no: EditText
    lateinit var et_sim_no: EditText
    lateinit var svTop: ScrollView

    /**
     * Created at the end of initView. The btNext branch of onClick calls it, so Next must not be
     * handled before initView has finished.
     */
    lateinit var stepTwoMMVSelectionHelper: StepTwoMMVSelectionHelper

    /**
     * Snapshot of the form, refreshed only when Next is pressed and read by makeJson. An empty
     * string counts as "not filled" in the Next validation.
     */
    var strvehi_Type: String = ""
    var strMajorIssue: String = ""
    var strmanufact_mon_year: String = ""
    var strmake: String = ""
    var strmodel: String = ""
    var strvariant: String = ""
    var strcolor: String = ""
    var strOdo_mtr: String = ""
    var strReg_number: String = ""
    var strReg_year_mon: String = ""
    var strOwners: String = ""
    var strOwner_name: String = ""
    var strChassis_number: String = ""
    var strEngine_number: String = ""
    var strAccident: String = ""
    var strVehicle_summary: String = ""

    lateinit var dbAdapter: AISQLLiteAdapter

    /**
     * Everything assigned here except currFragName goes into companion (static) fields. A later
     * instance's initView therefore replaces the views that jsonToText and loadLocation write to.
     */
    override fun initView(vi: View) {
        // Records this fragment's simple class name as Mainscreen's current fragment name.
        Mainscreen.currFragName = StepTwo4W::class.java.simpleName
        Log.i(TAG, "Category " + Mainscreen.strCategory)
        act = activity
        v = vi
        cxt = context;

        // findViewById results are cast without a null check. A layout missing any of these ids
        // makes the cast throw here.
        tvYOM = v.findViewById<View>(R.id.tvYOM) as TextView
        tvMake = v.findViewById<View>(R.id.tvMake) as TextView
        tvModel = v.findViewById<View>(R.id.tvModel) as TextView
        tvVariant = v.findViewById<View>(R.id.tvVariant) as TextView
        tvColor = v.findViewById<View>(R.id.tvColor) as TextView
        tvNoofOwners = v.findViewById<View>(R.id.tvNoofOwners) as TextView
        tvAccident = v.findViewById<View>(R.id.tvAccident) as TextView
        tvVehicleRegisterYear = v.findViewById<View>(R.id.tvVehicleRegisterYear) as TextView
        tvMajorIssues = v.findViewById<View>(R.id.tvMajorIssues) as TextView
        tvVehiType = v.findViewById<View>(R.id.tvVehiType) as TextView

        ivSelectVehiType = v.findViewById<ImageView>(R.id.ivVehiType) as ImageView
        ivMajorIssues = v.findViewById<ImageView>(R.id.ivMajorIssues) as ImageView
        ivSelectYOM = v.findViewById<ImageView>(R.id.ivSelectYOM) as ImageView
        ivSelectMake = v.findViewById<ImageView>(R.id.ivSelectMake) as ImageView
        ivSelectModel = v.findViewById<ImageView>(R.id.ivSelectModel) as ImageView
        ivSelectVariant = v.findViewById<ImageView>(R.id.ivSelectVariant) as ImageView
        ivSelectColor = v.findViewById<View>(R.id.ivSelectColor) as ImageView
        ivSelectNoofOwners = v.findViewById<View>(R.id.ivSelectNoofOwners) as ImageView
        ivSelectAccident = v.findViewById<View>(R.id.ivSelectAccident) as ImageView
        ivSelectVehicleRegisterYear = v.findViewById<View>(R.id.ivSelectVehicleRegisterYear) as ImageView

        ivTickVehiType = v.findViewById<ImageView>(R.id.ivTickVehiType) as ImageView
        ivTickMajorIssues = v.findViewById<ImageView>(R.id.ivTickMajorIssues) as ImageView
        ivTickYOM = v.findViewById<ImageView>(R.id.ivTickYOM) as ImageView
        ivTickMake = v.findViewById<ImageView>(R.id.ivTickMake) as ImageView
        ivTickModel = v.findViewById<ImageView>(R.id.ivTickModel) as ImageView
        ivTickVariant = v.findViewById<ImageView>(R.id.ivTickVariant) as ImageView
        ivTickColor = v.findViewById<View>(R.id.ivTickColor) as ImageView
        ivTickNoofOwners = v.findViewById<View>(R.id.ivTickNoofOwners) as ImageView
        ivTickAccident = v.findViewById<View>(R.id.ivTickAccident) as ImageView
        ivTickVehicleRegisterYear = v.findViewById<View>(R.id.ivTickVehicleRegisterYear) as ImageView
        etOdoReading = v.findViewById<View>(R.id.etOdoReading) as EditText
        etVehRegNumber = v.findViewById<View>(R.id.etVehRegNumber) as EditText
        etOwnerName = v.findViewById<View>(R.id.etOwnerName) as EditText
        etChassisNumber = v.findViewById<View>(R.id.etChassisNumber) as EditText
        etEngineNumber = v.findViewById<View>(R.id.etEngineNumber) as EditText
        etVehiSummary = v.findViewById<View>(R.id.etVehiSummary) as EditText

        tvLocation = v.findViewById<View>(R.id.tvLocation) as TextView
        ivLocation = v.findViewById<View>(R.id.ivLocation) as ImageView
        ivTickLocation = v.findViewById<View>(R.id.ivTickLocation) as ImageView


        // Make, model and variant rows are not registered with this fragment. They are passed to
        // StepTwoMMVSelectionHelper below, which is built with them.
        UtilMethods.setClickListeners(this,
            llVehiType,
            llMajorIssues,
            llYOM,
            llColor,
            llVehRegisterYear,
            llNoofOwners,
            llAccident,
            llLocation,
            btNext
        )
        // Prefill priority: saved "step2final" JSON wins, then stepDetail == "2", then fromQC ==
        // "True", else client defaults. The two middle branches send the same request. If
        // step2final is not valid JSON the exception is only printed, and the form stays unfilled
        // with no fallback to defaults.
        val step2final = Util.getstringvaluefromkey(activity, "step2final")
        val stepDetail = Util.getstringvaluefromkey(activity, "stepDetail")
        val fromQC = Util.getstringvaluefromkey(activity, "fromQC")
        if (step2final != "") {
            try {
                jsonToText(JSONObject(step2final))
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        } else if (stepDetail == "2") {
            WebServicesCall.webCall(activity, context, jsonMakeforFields(), "getValFields")
        } else if (fromQC == "True") {
            WebServicesCall.webCall(activity, context, jsonMakeforFields(), "getValFields")
        } else {
            setDefaultValues()
        }
        // Reset after the branch above has read it, so a later initView refetches only if
        // stepDetail has been set back to "2" in the meantime.
        Util.setvalueAgainstKey(activity, "stepDetail", "1")
        // "3" matches the vehicle_cat sent in jsonMakeforFields. The arguments come in
        // label/select/tick quartets per row: YOM, make, model, variant.
        stepTwoMMVSelectionHelper = StepTwoMMVSelectionHelper(
            "3",
            llYOM,
            tvYOM,
            ivSelectYOM,
            ivTickYOM,
            llMake,
            tvMake,
            ivSelectMake,
            ivTickMake,
            llModel,
            tvModel,
            ivSelectModel,
            ivTickModel,
            llVariant,
            tvVariant,
            ivSelectVariant,
            ivTickVariant,
            activity
        )

        stepTwoMMVSelectionHelper.initialize()
    }

    /**
     * Request body for the "getValFields" call made from initView. It identifies the lead and the
     * vehicle category with the stored access token.
     */
    fun jsonMakeforFields(): JSONObject {
        return JSONObject()
            .put("access_token", Util.getstringvaluefromkey(activity, "accessToken"))
            .put("vehicle_cat", "3")
            .put("lead_id", Mainscreen.strLeadId)
    }

    /**
     * Used only when there is no saved step and no fetch. The registration number is set as is,
     * while the other three client values go through Util.isValid first.
     */
    fun setDefaultValues() {
        etVehRegNumber.setText(Mainscreen.strClientRegNo)
        etChassisNumber.setText(Util.isValid(Mainscreen.strClientChassisNo))
        etEngineNumber.setText(Util.isValid(Mainscreen.strClientEngineNo))
        etOwnerName.setText(Util.isValid(Mainscreen.strClientCustName))
    }

    /**
     * Each selection branch writes its chosen value into the row's label, which becomes the form
     * value read on Next.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.llVehiType -> {
                // Vehicle type is shown as text here but converted to a code by
                // Util.getVehiTypeCode in makeJson.
                Util.setAlertDialogSearch(
                    tvVehiType,
                    ivSelectVehiType,
                    ivTickVehiType,
                    context!!,
                    activity,
                    "Vehicle Type",
                    Util.getVehiType
                )
            }
            R.id.llColor -> {
                Util.setAlertDialogSearch(
                    tvColor,
                    ivSelectColor,
                    ivTickColor,
                    context!!,
                    activity,
                    "Colors",
                    Util.getColor
                )
            }
            // The registration date is picked with UtilMethods.setDate rather than a list dialog.
            // The result lands in tvVehicleRegisterYear.
            R.id.llVehRegisterYear -> {
                UtilMethods.setDate(
                    activity,
                    tvVehicleRegisterYear,
                    ivSelectVehicleRegisterYear,
                    ivTickVehicleRegisterYear
                )
            }
            R.id.llNoofOwners -> {
                Util.setAlertDialogSearch(
                    tvNoofOwners,
                    ivSelectNoofOwners,
                    ivTickNoofOwners,
                    context!!,
                    activity,
                    "No of Owners",
                    Util.getOwners
                )
            }
            R.id.llAccident -> {
                Util.setAlertDialogSearch(
                    tvAccident,
                    ivSelectAccident,
                    ivTickAccident,
                    context,
                    activity,
                    "Accident",
                    Util.getYesNo
                )
            }
            // Major issues use setAlertDialogCheck instead of setAlertDialogSearch. makeJson sends
            // the label text unchanged as "major_issues".
            R.id.llMajorIssues -> {
                Util.setAlertDialogCheck(
                    tvMajorIssues,
                    ivMajorIssues,
                    ivTickMajorIssues,
                    context, activity, resources.getString(R.string.major_issues), Util.getMajorIssues
                )
            }
            // Sends only the access token. loadLocation builds the location picker from a pair of
            // name and id arrays.
            R.id.llLocation -> {
                var locationRequest = JSONObject()
                    .put("access_token", Util.getstringvaluefromkey(activity, "accessToken"));
                WebServicesCall.webCall(activity, context, locationRequest, "Location")
            }
            // Values are captured from the views at click time. Owner name, summary, vehicle type
            // and major issues are trimmed; the other fields are taken as typed.
            R.id.btNext -> {
                strmanufact_mon_year = tvYOM.text.toString();
                strmake = tvMake.text.toString()
                strmodel = tvModel.text.toString()
                strvariant = tvVariant.text.toString()
                strcolor = tvColor.text.toString()
                strOdo_mtr = etOdoReading.text.toString()
                strReg_number = etVehRegNumber.text.toString()
                strReg_year_mon = tvVehicleRegisterYear.text.toString()
                strOwners = tvNoofOwners.text.toString()
                strOwner_name = etOwnerName.text.toString().trim()
                strChassis_number = etChassisNumber.text.toString()
                strEngine_number = etEngineNumber.text.toString()
                // Accident is stored as the value UtilMethods.getYesNoNumber returns for the
                // label, not the label itself. If that is empty, the completeness check below
                // fails.
                strAccident = UtilMethods.getYesNoNumber(tvAccident.text.toString())
                strVehicle_summary = etVehiSummary.text.toString().trim()
                strvehi_Type = tvVehiType.text.toString().trim()
                strMajorIssue = tvMajorIssues.text.toString().trim()

                // Odometer parse example: "45000" gives 45000. "9999999999" overflows Int, so
                // parseInt throws; since every character is a digit, odo becomes Int.MAX_VALUE and
                // is rejected by the 500000 check. Any other parse failure leaves odo at 0.
                var odo: Int = 0
                try {
                    odo = Integer.parseInt(strOdo_mtr)
                } catch (e: Exception) {
                    if (strOdo_mtr.isNotEmpty() && strOdo_mtr.all { it.isDigit() }) odo = Int.MAX_VALUE
                }
                // Location is checked only through tvLocation's text. The value actually sent as
                // reg_location comes from Mainscreen.strLocation.
                if (tvLocation.text.toString().trim() != "" &&
                    strmanufact_mon_year != "" && strvehi_Type != "" && strMajorIssue != "" && strmake != "" &&
                    strmodel != "" && strvariant != "" && strcolor != "" && strOdo_mtr != "" &&
                    strReg_number != "" && strReg_year_mon != "" && strOwners != "" &&
                    strOwner_name != "" && strChassis_number != "" && strEngine_number != "" &&
                    strAccident != "" && strVehicle_summary != ""
                ) {
                    // The helper decides whether the YOM/make/model/variant selections are
                    // complete. Both failure paths show the same "Please Select all fields"
                    // message.
                    if (stepTwoMMVSelectionHelper.areMandatoryFieldsSelectedOrNot()) {
                        // Checks run in order and stop at the first failure, with an alert and
                        // return. For example, 500000 passes and 500001 fails; a chassis "MA3ERLF"
                        // (7 chars) passes, while a 6-character one fails.
                        if(odo > 500000){
                            Util.alertMessage(activity!!,"Odometer reading should be below 500000")
                            return
                        }else if(!UtilsAI.isValidRegNumber(strReg_number)){
                            Util.alertMessage(activity!!,"Please enter correct registration number. Ex:TN70SS5469, NA, UNREG")
                            return
                        }else if(strChassis_number.length < 7){
                            Util.alertMessage(activity!!,"Please enter correct chassis no(min is 7 char)")
                            return
                        }else if(strEngine_number.length < 7){
                            Util.alertMessage(activity!!,"Please enter correct engine no(min is 7 char)")
                            return
                        }
                        // makeJson already contains lead_id; this put overwrites it with the same
                        // Mainscreen.strLeadId. The StepThree4W instance is handed to
                        // webCallNewFlow together with the "step2" request.
                        WebServicesCall.webCallNewFlow(
                            activity,
                            context,
                            makeJson().put("lead_id", Mainscreen.strLeadId), "step2",StepThree4W()
                        )
                    } else {
                        Util.alertMessage(activity, "Please Select all fields")
                    }
                } else {
                    Util.alertMessage(activity, "Please Select all fields")
                }
            }
        }
    }

    /**
     * Mixes two sources. The str* snapshot taken by btNext feeds most keys, while make, model,
     * variant, vehicle type and major issues are read from the views again. "variant" is taken
     * from tvVariant's tag and "variant_name" from its text, so the tag must hold the variant id
     * set during selection.
     */
    @Throws(JSONException::class)
    fun makeJson(): JSONObject {
        val dataJson = JSONObject()
            .put("access_token", Util.getstringvaluefromkey(activity, "accessToken"))
            .put("lead_id", Mainscreen.strLeadId)
            .put("vehi_category", Mainscreen.strCategory)
            .put("manufact_mon_year", strmanufact_mon_year)
            .put("make_name", tvMake.text.toString())
            .put("model_name", tvModel.text.toString())
            .put("variant_name", tvVariant.text.toString())
            .put("variant", tvVariant.tag.toString())
            .put("color", strcolor)
            .put("odo_mtr", strOdo_mtr)
            .put("reg_number", strReg_number)
            .put("reg_year_mon", strReg_year_mon)
            .put("owners", strOwners)
            .put("owner_name", strOwner_name)
            .put("chassis_number", strChassis_number)
            .put("engine_number", strEngine_number)
            .put("accident", strAccident)
            .put("reg_location", Mainscreen.strLocation)
            .put("vehi_type", Util.getVehiTypeCode(tvVehiType.text.toString()))
            .put("major_issues", tvMajorIssues.text.toString())
            .put("vehicle_summary", strVehicle_summary)

        return dataJson
    }

    /**
     * Layout whose ids initView looks up. Every id cast there must exist in it.
     */
    override fun getViewIdToInflate(): Int {
        return R.layout.esskay_step_two_4w
    }

    /**
     * Static view references shared by all instances. They outlive the fragment's view until the
     * next initView replaces them.
     */
    companion object {

        lateinit var v: View
        lateinit var res: Resources

        /**
         * Captured in initView for loadLocation's dialog. Either may be null, in which case they
         * are passed on as null.
         */
        var act: Activity? = null
        var cxt: Context? = null


        lateinit var tvMake: TextView
        lateinit var tvModel: TextView
        lateinit var tvVariant: TextView
        lateinit var tvColor: TextView
        lateinit var tvYOM: TextView
        lateinit var tvLocation: TextView

        lateinit var tvNoofOwners: TextView
        lateinit var tvAccident: TextView
        lateinit var tvMajorIssues: TextView
        lateinit var tvVehicleRegisterYear: TextView
        lateinit var tvVehiType: TextView

        lateinit var ivSelectYOM: ImageView
        lateinit var ivSelectMake: ImageView
        lateinit var ivSelectModel: ImageView
        lateinit var ivSelectVariant: ImageView
        /**
         * ivSelectCity and ivTickCity are not assigned in this class.
         */
        lateinit var ivSelectCity: ImageView
        lateinit var ivSelectColor: ImageView
        lateinit var ivSelectNoofOwners: ImageView
        lateinit var ivSelectAccident: ImageView
        lateinit var ivSelectVehicleRegisterYear: ImageView
        lateinit var ivSelectVehiType: ImageView
        lateinit var ivMajorIssues: ImageView
        lateinit var fragmentM: FragmentManager

        lateinit var ivTickYOM: ImageView
        lateinit var ivTickMake: ImageView
        lateinit var ivTickModel: ImageView
        lateinit var ivTickVariant: ImageView
        lateinit var ivTickCity: ImageView
        lateinit var ivTickColor: ImageView
        lateinit var ivTickNoofOwners: ImageView
        lateinit var ivTickAccident: ImageView
        lateinit var ivTickMajorIssues: ImageView
        lateinit var ivTickVehicleRegisterYear: ImageView
        lateinit var ivTickVehiType: ImageView
        lateinit var ivLocation: ImageView
        lateinit var ivTickLocation: ImageView
        lateinit var etVehiSummary: EditText

        var TAG: String = StepTwo4W::class.java.simpleName

        
        /**
         * Restores the form from a saved or returned step-two object. optString yields "" for
         * absent keys, so a missing key blanks that field. Make, model, variant, year of
         * manufacture, vehicle type, major issues and location are not restored here. Everything
         * runs in one try, so the first exception skips all later fields.
         */
        fun jsonToText(jsonObject: JSONObject) {
            Log.i(TAG, " " + jsonObject)
            try {
                UtilMethods.setLabel(jsonObject.optString("color"), tvColor, ivSelectColor, ivTickColor)
                // Transmission, fuel and engine-cc views are never assigned in this class. The
                // isInitialized guards stop lateinit access from throwing and aborting the rest of
                // the restore.
                if (this::tvTransmission.isInitialized) UtilMethods.setLabel(
                    UtilMethods.getTransText(jsonObject.optString("transmission")),
                    tvTransmission,
                    ivSelectTransmission,
                    ivTickTransmission
                )
                etOdoReading.setText(jsonObject.optString("odo_mtr"))
                if (this::etEngineCC.isInitialized) etEngineCC.setText(jsonObject.optString("engine_cc"))
                etChassisNumber.setText(jsonObject.optString("chassis_number"))
                etEngineNumber.setText(jsonObject.optString("engine_number"))
                etVehRegNumber.setText(jsonObject.optString("reg_number"))
                etVehiSummary.setText(jsonObject.optString("vehicle_summary"))
                etOwnerName.setText(jsonObject.optString("owner_name"))
                UtilMethods.setLabel(
                    jsonObject.optString("owners"),
                    tvNoofOwners,
                    ivSelectNoofOwners,
                    ivTickNoofOwners
                )
                if (this::tvFuel.isInitialized) UtilMethods.setLabel(
                    UtilMethods.getFuelText(jsonObject.optString("fuel")),
                    tvFuel,
                    ivSelectFuel,
                    ivTickFuel
                )
                UtilMethods.setLabel(
                    jsonObject.optString("reg_year_mon"),
                    tvVehicleRegisterYear,
                    ivSelectVehicleRegisterYear,
                    ivTickVehicleRegisterYear
                )
                // Stored accident values are turned back into label text with getYesNoText, the
                // display form the picker uses.
                UtilMethods.setLabel(
                    UtilMethods.getYesNoText(jsonObject.optString("accident")),
                    tvAccident,
                    ivSelectAccident,
                    ivTickAccident
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        lateinit var etOdoReading: EditText
        lateinit var etVehRegNumber: EditText
        lateinit var etOwnerName: EditText
        lateinit var etChassisNumber: EditText
        lateinit var etEngineNumber: EditText

        /**
         * Optional views, read only behind the isInitialized guards in jsonToText.
         */
        lateinit var tvFuel: TextView;
        lateinit var tvTransmission: TextView;
        lateinit var etEngineCC: EditText;


        lateinit var ivTickFuel: ImageView
        lateinit var ivTickTransmission: ImageView
        lateinit var ivSelectFuel: ImageView
        lateinit var ivSelectTransmission: ImageView
        /**
         * Location and LocationId are parallel arrays: an entry's display name and its id share an
         * index. The dialog title is null when act is null, since it is read through safe calls.
         */
        fun loadLocation(Location: Array<String>, LocationId: Array<String>) {
            var title = act?.resources?.getString(R.string.location)

            Util.setAlertDialogSearch(
                tvLocation,
                ivLocation,
                ivTickLocation,
                cxt,
                act,
                title,
                Location,
                LocationId
            )
        }

    }
}
