/*
 * Second-step form of the XMart flow. Each picked row is a layout, a label, a select image and a
 * tick image, and the typed details are EditTexts. initView must run first: it copies the activity
 * and six lookup rows into companion statics for the lookup replies, shows either the saved step
 * or the lead's client values, and hands category, year, make, model and variant to
 * StepTwoMMVSelectionHelper. onClick opens the pickers for the other rows and, on btNext, checks
 * the form and sends makeJson's payload. makeJson and jsonToText mirror each other: codes go out,
 * and labels are rebuilt from them or from the *_name keys.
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
import android.widget.TextView

import butterknife.BindView

import co.`in`.telvotia.valuation.autoinspekt.autoinspekt.Mainscreen
import co.`in`.telvotia.valuation.autoinspekt.autoinspekt.R
import co.`in`.telvotia.valuation.autoinspekt.helper.StepTwoMMVSelectionHelper
import co.`in`.telvotia.valuation.autoinspekt.mvc.view.valuation.CommonStepFragment
import co.`in`.telvotia.valuation.autoinspekt.util.Util
import co.`in`.telvotia.valuation.autoinspekt.util.UtilMethods
import co.`in`.telvotia.valuation.autoinspekt.util.UtilsAI
import co.`in`.telvotia.valuation.autoinspekt.util.WebServicesCall

import org.json.JSONException
import org.json.JSONObject

/**
 * Step two of the XMart flow. It collects vehicle, registration and document details, checks them
 * on btNext and saves them as "step2" (the Steps table, as the SK client's steps) before moving on to XMartStep3.
 */
class XMartStep2 : CommonStepFragment(), View.OnClickListener {
    /**
     * Registered through setListeners like the row layouts, so the submit path is the btNext
     * branch of onClick.
     */
    @BindView(R.id.btNext)
    lateinit var btNext: Button

    /**
     * The layouts for category, year, make, model and variant go to the helper in initView. Every
     * other row layout is given to setListeners, so its clicks reach onClick by id.
     */
    @BindView(R.id.llVehicleCategory)
    lateinit var llVehicleCategory: LinearLayout

    @BindView(R.id.llVehicleType)
    lateinit var llVehicleType: LinearLayout

    @BindView(R.id.llYOM)
    lateinit var llYOM: LinearLayout

    @BindView(R.id.llMake)
    lateinit var llMake: LinearLayout

    @BindView(R.id.llModel)
    lateinit var llModel: LinearLayout

    @BindView(R.id.llVariant)
    lateinit var llVariant: LinearLayout

    @BindView(R.id.llCity)
    lateinit var llCity: LinearLayout

    @BindView(R.id.llColor)
    lateinit var llColor: LinearLayout

    @BindView(R.id.llTransmission)
    lateinit var llTransmission: LinearLayout

    @BindView(R.id.llFuel)
    lateinit var llFuel: LinearLayout

    @BindView(R.id.llVehRegisterYear)
    lateinit var llVehRegisterYear: LinearLayout

    @BindView(R.id.llNoofOwners)
    lateinit var llNoofOwners: LinearLayout

    @BindView(R.id.llServiceBooklet)
    lateinit var llServiceBooklet: LinearLayout

    @BindView(R.id.llEuroVersion)
    lateinit var llEuroVersion: LinearLayout

    @BindView(R.id.llBodyTypes)
    lateinit var llBodyTypes: LinearLayout

    @BindView(R.id.llNoOfSeats)
    lateinit var llNoOfSeats: LinearLayout

    @BindView(R.id.llRc)
    lateinit var llRc: LinearLayout

    @BindView(R.id.llInsurance)
    lateinit var llInsurance: LinearLayout

    @BindView(R.id.llInsuranceExpiry)
    lateinit var llInsuranceExpiry: LinearLayout

    @BindView(R.id.llPUC)
    lateinit var llPUC: LinearLayout

    @BindView(R.id.llHypothecation)
    lateinit var llHypothecation: LinearLayout

    @BindView(R.id.llFinanceCoName)
    lateinit var llFinanceCoName: LinearLayout

    @BindView(R.id.llNOCStatus)
    lateinit var llNOCStatus: LinearLayout

    @BindView(R.id.llTestDriveStatus)
    lateinit var llTestDriveStatus: LinearLayout

    @BindView(R.id.llAccident)
    lateinit var llAccident: LinearLayout

    @BindView(R.id.llMajorIssues)
    lateinit var llMajorIssues: LinearLayout

    /**
     * Labels of the picked rows. Their text is what makeJson sends, either as it is or turned into
     * a code, and a blank label stops btNext.
     */
    @BindView(R.id.tvVehicleCategory)
    lateinit var tvVehicleCategory: TextView

    @BindView(R.id.tvVehicleType)
    lateinit var tvVehicleType: TextView

    @BindView(R.id.tvYOM)
    lateinit var tvYOM: TextView

    @BindView(R.id.tvTransmission)
    lateinit var tvTransmission: TextView

    @BindView(R.id.tvFuel)
    lateinit var tvFuel: TextView

    @BindView(R.id.tvVehRegisterYear)
    lateinit var tvVehRegisterYear: TextView

    @BindView(R.id.tvServiceBooklet)
    lateinit var tvServiceBooklet: TextView

    @BindView(R.id.tvEuroVersion)
    lateinit var tvEuroVersion: TextView

    @BindView(R.id.tvBodyType)
    lateinit var tvBodyType: TextView

    @BindView(R.id.tvNoOfSeats)
    lateinit var tvNoOfSeats: TextView

    @BindView(R.id.tvRc)
    lateinit var tvRc: TextView

    @BindView(R.id.tvInsurance)
    lateinit var tvInsurance: TextView

    @BindView(R.id.tvInsuranceExpiry)
    lateinit var tvInsuranceExpiry: TextView

    @BindView(R.id.tvPUC)
    lateinit var tvPUC: TextView

    @BindView(R.id.tvHypothecation)
    lateinit var tvHypothecation: TextView

    @BindView(R.id.tvNOCStatus)
    lateinit var tvNOCStatus: TextView

    @BindView(R.id.tvTestDriveStatus)
    lateinit var tvTestDriveStatus: TextView

    @BindView(R.id.tvAccident)
    lateinit var tvAccident: TextView

    @BindView(R.id.tvMajorIssues)
    lateinit var tvMajorIssues: TextView

    /**
     * Each row's select and tick images are only passed along with its label to setLabel,
     * setAlertDialogSearch and the helper; this class never changes them directly.
     */
    @BindView(R.id.ivSelectVehicleCategory)
    lateinit var ivSelectVehicleCategory: ImageView

    @BindView(R.id.ivSelectVehicleType)
    lateinit var ivSelectVehicleType: ImageView

    @BindView(R.id.ivSelectYOM)
    lateinit var ivSelectYOM: ImageView

    @BindView(R.id.ivSelectTransmission)
    lateinit var ivSelectTransmission: ImageView

    @BindView(R.id.ivSelectFuel)
    lateinit var ivSelectFuel: ImageView

    @BindView(R.id.ivSelectVehRegNumber)
    lateinit var ivSelectVehRegNumber: ImageView

    @BindView(R.id.ivSelectVehicleRegisterYear)
    lateinit var ivSelectVehicleRegisterYear: ImageView

    @BindView(R.id.ivSelectServiceBooklet)
    lateinit var ivSelectServiceBooklet: ImageView

    @BindView(R.id.ivSelectEuroVersion)
    lateinit var ivSelectEuroVersion: ImageView

    @BindView(R.id.ivBodyType)
    lateinit var ivBodyType: ImageView

    @BindView(R.id.ivSelectNoOfSeats)
    lateinit var ivSelectNoOfSeats: ImageView

    @BindView(R.id.ivSelectRc)
    lateinit var ivSelectRc: ImageView

    @BindView(R.id.ivSelectInsurance)
    lateinit var ivSelectInsurance: ImageView

    @BindView(R.id.ivSelectInsuranceExpiry)
    lateinit var ivSelectInsuranceExpiry: ImageView

    @BindView(R.id.ivSelectPUC)
    lateinit var ivSelectPUC: ImageView

    @BindView(R.id.ivSelectHypothecation)
    lateinit var ivSelectHypothecation: ImageView

    @BindView(R.id.ivSelectNOCStatus)
    lateinit var ivSelectNOCStatus: ImageView

    @BindView(R.id.ivSelectTestDriveStatus)
    lateinit var ivSelectTestDriveStatus: ImageView

    @BindView(R.id.ivSelectOwnerName)
    lateinit var ivSelectOwnerName: ImageView

    @BindView(R.id.ivSelectMajorIssues)
    lateinit var ivSelectMajorIssues: ImageView

    @BindView(R.id.ivSelectAccident)
    lateinit var ivSelectAccident: ImageView

    @BindView(R.id.ivTickVehicleCategory)
    lateinit var ivTickVehicleCategory: ImageView

    @BindView(R.id.ivTickVehicleType)
    lateinit var ivTickVehicleType: ImageView

    @BindView(R.id.ivTickYOM)
    lateinit var ivTickYOM: ImageView

    @BindView(R.id.ivTickTransmission)
    lateinit var ivTickTransmission: ImageView

    @BindView(R.id.ivTickFuel)
    lateinit var ivTickFuel: ImageView

    @BindView(R.id.ivTickVehRegisterYear)
    lateinit var ivTickVehRegisterYear: ImageView

    @BindView(R.id.ivTickServiceBooklet)
    lateinit var ivTickServiceBooklet: ImageView

    @BindView(R.id.ivTickEuroVersion)
    lateinit var ivTickEuroVersion: ImageView

    @BindView(R.id.ivTickBodyType)
    lateinit var ivTickBodyType: ImageView

    @BindView(R.id.ivTickNoOfSeats)
    lateinit var ivTickNoOfSeats: ImageView

    @BindView(R.id.ivTickRc)
    lateinit var ivTickRc: ImageView

    @BindView(R.id.ivTickInsurance)
    lateinit var ivTickInsurance: ImageView

    @BindView(R.id.ivTickInsuranceExpiry)
    lateinit var ivTickInsuranceExpiry: ImageView

    @BindView(R.id.ivTickPUC)
    lateinit var ivTickPUC: ImageView

    @BindView(R.id.ivTickHypothecation)
    lateinit var ivTickHypothecation: ImageView

    @BindView(R.id.ivTickNOCStatus)
    lateinit var ivTickNOCStatus: ImageView

    @BindView(R.id.ivTickTestDriveStatus)
    lateinit var ivTickTestDriveStatus: ImageView

    @BindView(R.id.ivTickAccident)
    lateinit var ivTickAccident: ImageView

    @BindView(R.id.ivTickMajorIssues)
    lateinit var ivTickMajorIssues: ImageView

    /**
     * Typed fields. jsonToText and makeJson move each one under a key of its own, with no code
     * mapping.
     */
    @BindView(R.id.etOdoReading)
    lateinit var etOdoReading: EditText

    @BindView(R.id.etVehRegNumber)
    lateinit var etVehRegNumber: EditText

    @BindView(R.id.etChassisNumber)
    lateinit var etChassisNumber: EditText

    @BindView(R.id.etEngineNumber)
    lateinit var etEngineNumber: EditText

    @BindView(R.id.etOwnerName)
    lateinit var etOwnerName: EditText

    @BindView(R.id.etNCB)
    lateinit var etNCB: EditText

    @BindView(R.id.etFinanceCoName)
    lateinit var etFinanceCoName: EditText

    /**
     * Despite the tv prefix this is an EditText, bound to etCustomerExpectedPrice. tvVehiSummary
     * below is the same kind, bound to etVehSummary.
     */
    @BindView(R.id.etCustomerExpectedPrice)
    lateinit var tvCustomerExpectedPrice: EditText

    @BindView(R.id.etOccupation)
    lateinit var etOccupation: EditText

    @BindView(R.id.etVehSummary)
    lateinit var tvVehiSummary: EditText
    /**
     * Built at the end of initView. btNext asks it whether its rows are all set.
     */
    lateinit var stepTwoMMVSelectionHelper: StepTwoMMVSelectionHelper

    /**
     * The companion views must be assigned before the saved step is shown, because jsonToText and
     * the list loaders read them statically.
     */
    override fun initView(vi: View) {
        // Records this fragment as the one being shown, in the shared Mainscreen field.
        Mainscreen.currFragName = XMartStep2::class.java.simpleName
        // Static copies for the companion loaders. Each later initView, of any instance, replaces
        // them.
        act = activity
        cxt = context

        // These six rows are looked up by hand instead of bound because they live in the
        // companion, where the lookup replies can reach them without an instance. They are
        // reassigned on every initView, so they point at the newest view tree.
        tvMake = vi.findViewById<View>(R.id.tvMake) as TextView
        tvModel = vi.findViewById<View>(R.id.tvModel) as TextView
        tvVariant = vi.findViewById<View>(R.id.tvVariant) as TextView
        tvCity = vi.findViewById<View>(R.id.tvCity) as TextView
        tvColor = vi.findViewById<View>(R.id.tvColor) as TextView
        tvNoofOwners = vi.findViewById<View>(R.id.tvNoofOwners) as TextView
        ivSelectMake = vi.findViewById<View>(R.id.ivSelectMake) as ImageView
        ivSelectModel = vi.findViewById<View>(R.id.ivSelectModel) as ImageView
        ivSelectVariant = vi.findViewById<View>(R.id.ivSelectVariant) as ImageView
        ivSelectCity = vi.findViewById<View>(R.id.ivSelectCity) as ImageView
        ivSelectColor = vi.findViewById<View>(R.id.ivSelectColor) as ImageView
        ivSelectNoofOwners = vi.findViewById<View>(R.id.ivSelectNoofOwners) as ImageView
        ivTickMake = vi.findViewById<View>(R.id.ivTickMake) as ImageView
        ivTickModel = vi.findViewById<View>(R.id.ivTickModel) as ImageView
        ivTickVariant = vi.findViewById<View>(R.id.ivTickVariant) as ImageView
        ivTickCity = vi.findViewById<View>(R.id.ivTickCity) as ImageView
        ivTickColor = vi.findViewById<View>(R.id.ivTickColor) as ImageView
        ivTickNoofOwners = vi.findViewById<View>(R.id.ivTickNoofOwners) as ImageView

        // Category, year, make, model and variant are picked through the helper from the local
        // master data; every other row comes here.
        setListeners(
            llVehicleType, llCity, llColor, llTransmission, llFuel, llVehRegisterYear, llNoofOwners,
            llServiceBooklet, llEuroVersion, llBodyTypes, llNoOfSeats, llRc, llInsurance, llInsuranceExpiry,
            llPUC, llHypothecation, llNOCStatus, llTestDriveStatus, llAccident, llMajorIssues, btNext
        )

        // A step saved earlier (kept under step2final) is shown again.
        val step2final = Util.getstringvaluefromkey(activity, "step2final")
        // An empty string means no saved step. If the saved value is not valid JSON, the error is
        // only printed and the form stays empty, without the client values used below.
        if (step2final != "") {
            try {
                jsonToText(JSONObject(step2final))
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        } else {
            // First visit: the lead's registration, chassis, engine and owner come from
            // Mainscreen. The last three pass through Util.isValid first; the registration is set
            // as it is.
            etVehRegNumber.setText(Mainscreen.strClientRegNo)
            etChassisNumber.setText(Util.isValid(Mainscreen.strClientChassisNo))
            etEngineNumber.setText(Util.isValid(Mainscreen.strClientEngineNo))
            etOwnerName.setText(Util.isValid(Mainscreen.strClientCustName))
        }

        // Each group of four is one row's layout, label, select image and tick image, in the order
        // category, year, make, model, variant, then the activity.
        stepTwoMMVSelectionHelper = StepTwoMMVSelectionHelper(
            llVehicleCategory, tvVehicleCategory, ivSelectVehicleCategory, ivTickVehicleCategory,
            llYOM, tvYOM, ivSelectYOM, ivTickYOM,
            llMake, tvMake, ivSelectMake, ivTickMake,
            llModel, tvModel, ivSelectModel, ivTickModel,
            llVariant, tvVariant, ivSelectVariant, ivTickVariant,
            activity
        )
        // Runs after the saved step is shown; jsonToText never sets these five rows, so the helper
        // is left to handle them.
        stepTwoMMVSelectionHelper.initialize()
    }

    /**
     * Every view given gets this fragment as its click listener, so what each click does is
     * decided only by the when in onClick.
     */
    private fun setListeners(vararg views: View) {
        for (view in views) {
            view.setOnClickListener(this)
        }
    }

    /**
     * Shows the saved step two in the form. Keys missing from it leave their row empty.
     */
    private fun jsonToText(jsonObject: JSONObject) {
        // Rows saved as codes are turned back into labels: transmission through getTransText, and
        // the yes/no rows through getYesNoText, the reverse of getTransCode and getYesNoNumber in
        // makeJson. Fuel, euro version, body type, RC and insurance are shown from their *_name
        // keys, because their plain keys hold codes. The category, year, make, model and variant
        // keys are not read. optString yields "" for a missing key, which leaves that row empty.
        Log.i(TAG, " " + jsonObject)
        UtilMethods.setLabel(jsonObject.optString("vehi_type"), tvVehicleType, ivSelectVehicleType, ivTickVehicleType)
        UtilMethods.setLabel(jsonObject.optString("city"), tvCity, ivSelectCity, ivTickCity)
        UtilMethods.setLabel(jsonObject.optString("color"), tvColor, ivSelectColor, ivTickColor)
        UtilMethods.setLabel(UtilMethods.getTransText(jsonObject.optString("transmission")), tvTransmission, ivSelectTransmission, ivTickTransmission)
        UtilMethods.setLabel(jsonObject.optString("fuel_name"), tvFuel, ivSelectFuel, ivTickFuel)
        UtilMethods.setLabel(jsonObject.optString("reg_year_mon"), tvVehRegisterYear, ivSelectVehicleRegisterYear, ivTickVehRegisterYear)
        UtilMethods.setLabel(jsonObject.optString("owners"), tvNoofOwners, ivSelectNoofOwners, ivTickNoofOwners)
        UtilMethods.setLabel(UtilMethods.getYesNoText(jsonObject.optString("service_booklet")), tvServiceBooklet, ivSelectServiceBooklet, ivTickServiceBooklet)
        UtilMethods.setLabel(jsonObject.optString("euro_version_name"), tvEuroVersion, ivSelectEuroVersion, ivTickEuroVersion)
        UtilMethods.setLabel(jsonObject.optString("body_type_name"), tvBodyType, ivBodyType, ivTickBodyType)
        UtilMethods.setLabel(jsonObject.optString("no_of_seats"), tvNoOfSeats, ivSelectNoOfSeats, ivTickNoOfSeats)
        UtilMethods.setLabel(jsonObject.optString("rc_status_name"), tvRc, ivSelectRc, ivTickRc)
        UtilMethods.setLabel(jsonObject.optString("insurance_name"), tvInsurance, ivSelectInsurance, ivTickInsurance)
        UtilMethods.setLabel(jsonObject.optString("insurance_expiry"), tvInsuranceExpiry, ivSelectInsuranceExpiry, ivTickInsuranceExpiry)
        UtilMethods.setLabel(UtilMethods.getYesNoText(jsonObject.optString("puc")), tvPUC, ivSelectPUC, ivTickPUC)
        UtilMethods.setLabel(UtilMethods.getYesNoText(jsonObject.optString("hypothecation")), tvHypothecation, ivSelectHypothecation, ivTickHypothecation)
        UtilMethods.setLabel(UtilMethods.getYesNoText(jsonObject.optString("noc_status")), tvNOCStatus, ivSelectNOCStatus, ivTickNOCStatus)
        UtilMethods.setLabel(UtilMethods.getYesNoText(jsonObject.optString("test_drive_status")), tvTestDriveStatus, ivSelectTestDriveStatus, ivTickTestDriveStatus)
        UtilMethods.setLabel(UtilMethods.getYesNoText(jsonObject.optString("accident")), tvAccident, ivSelectAccident, ivTickAccident)
        UtilMethods.setLabel(jsonObject.optString("major_issues"), tvMajorIssues, ivSelectMajorIssues, ivTickMajorIssues)
        // Typed fields get their stored text back unchanged; a missing key sets the field to "".
        etOdoReading.setText(jsonObject.optString("odo_mtr"))
        etVehRegNumber.setText(jsonObject.optString("reg_number"))
        etChassisNumber.setText(jsonObject.optString("chassis_number"))
        etEngineNumber.setText(jsonObject.optString("engine_number"))
        etOwnerName.setText(jsonObject.optString("owner_name"))
        etNCB.setText(jsonObject.optString("ncb"))
        etFinanceCoName.setText(jsonObject.optString("finance_co_name"))
        tvCustomerExpectedPrice.setText(jsonObject.optString("customer_expected_price"))
        etOccupation.setText(jsonObject.optString("occupation"))
        tvVehiSummary.setText(jsonObject.optString("vehicle_summary"))
    }

    /**
     * A null view, or an id not listed here, matches no branch and does nothing.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            // Fixed choices come from Util arrays. setAlertDialogSearch gets the row's label and
            // both images, the context and activity, a title, and the list.
            R.id.llVehicleType -> Util.setAlertDialogSearch(tvVehicleType, ivSelectVehicleType, ivTickVehicleType, context, activity, "Vehicle Type", Util.getVehiType)
            // The city list comes from the XMart lookup and is shown by loadCities.
            R.id.llCity -> WebServicesCall.webCall(
                activity, context,
                JSONObject().put("access_token", Util.getstringvaluefromkey(activity, "XMartAccessToken")), "CityXmart"
            )
            // Colors and owners go through the same companion loaders the lookup replies use, here
            // with fixed Util lists.
            R.id.llColor -> loadColors(Util.getColor)
            R.id.llNoofOwners -> loadOwners(Util.getOwners)
            R.id.llTransmission -> Util.setAlertDialogSearch(tvTransmission, ivSelectTransmission, ivTickTransmission, context, activity, "Transmission", Util.getTransmissionXmart)
            R.id.llFuel -> Util.setAlertDialogSearch(tvFuel, ivSelectFuel, ivTickFuel, context, activity, "Fuel", Util.getFuelXmart)
            // The registration date uses setDate, while insurance expiry below uses setDateFuture.
            R.id.llVehRegisterYear -> UtilMethods.setDate(activity, tvVehRegisterYear, ivSelectVehicleRegisterYear, ivTickVehRegisterYear)
            R.id.llServiceBooklet -> Util.setAlertDialogSearch(tvServiceBooklet, ivSelectServiceBooklet, ivTickServiceBooklet, context, activity, "Service Booklet", Util.getYesNo)
            R.id.llEuroVersion -> Util.setAlertDialogSearch(tvEuroVersion, ivSelectEuroVersion, ivTickEuroVersion, context, activity, "Euro Version", Util.getEuroVersion)
            R.id.llBodyTypes -> Util.setAlertDialogSearch(tvBodyType, ivBodyType, ivTickBodyType, context, activity, "Body Type", Util.getBodyType)
            R.id.llNoOfSeats -> Util.setAlertDialogSearch(tvNoOfSeats, ivSelectNoOfSeats, ivTickNoOfSeats, context, activity, "No of Seats", Util.getSeatCapacityXmart)
            R.id.llRc -> Util.setAlertDialogSearch(tvRc, ivSelectRc, ivTickRc, context, activity, "RC Status", Util.getRcStatusXmart)
            R.id.llInsurance -> Util.setAlertDialogSearch(tvInsurance, ivSelectInsurance, ivTickInsurance, context, activity, "Insurance", Util.getInsuranceXmart)
            R.id.llInsuranceExpiry -> UtilMethods.setDateFuture(activity, tvInsuranceExpiry, ivSelectInsuranceExpiry, ivTickInsuranceExpiry)
            R.id.llPUC -> Util.setAlertDialogSearch(tvPUC, ivSelectPUC, ivTickPUC, context, activity, "PUC", Util.getYesNo)
            R.id.llHypothecation -> Util.setAlertDialogSearch(tvHypothecation, ivSelectHypothecation, ivTickHypothecation, context, activity, "Hypothecation", Util.getYesNo)
            R.id.llNOCStatus -> Util.setAlertDialogSearch(tvNOCStatus, ivSelectNOCStatus, ivTickNOCStatus, context, activity, "NOC Status", Util.getYesNo)
            R.id.llTestDriveStatus -> Util.setAlertDialogSearch(tvTestDriveStatus, ivSelectTestDriveStatus, ivTickTestDriveStatus, context, activity, "Test Drive Status", Util.getYesNo)
            R.id.llAccident -> Util.setAlertDialogSearch(tvAccident, ivSelectAccident, ivTickAccident, context, activity, "Accident", Util.getYesNo)
            // Major issues is the only row that uses setAlertDialogCheck, and its title comes from
            // a string resource.
            R.id.llMajorIssues -> Util.setAlertDialogCheck(tvMajorIssues, ivSelectMajorIssues, ivTickMajorIssues, context, activity, resources.getString(R.string.major_issues), Util.getMajorIssuesXmart)
            R.id.btNext -> {
                // Every row but the NCB, the finance company (needed only under hypothecation),
                // the expected price, the occupation and the summary must be filled.
                val required = arrayOf(
                    tvVehicleCategory, tvVehicleType, tvYOM, tvMake, tvModel, tvVariant, tvCity, tvColor,
                    tvTransmission, tvFuel, tvVehRegisterYear, tvNoofOwners, tvServiceBooklet, tvEuroVersion,
                    tvBodyType, tvNoOfSeats, tvRc, tvInsurance, tvInsuranceExpiry, tvPUC, tvHypothecation,
                    tvNOCStatus, tvTestDriveStatus, tvAccident, tvMajorIssues,
                    etOdoReading, etVehRegNumber, etChassisNumber, etEngineNumber, etOwnerName
                )
                // arrayOf mixes TextViews and EditTexts, which works because EditText is a
                // TextView. Any entry that is blank after trimming, or any helper row not set,
                // stops the submit with this one message.
                if (required.any { it.text.toString().trim() == "" } ||
                    !stepTwoMMVSelectionHelper.areMandatoryFieldsSelectedOrNot()
                ) {
                    Util.alertMessage(activity, "Please Select all fields")
                    return
                }
                // The label is compared exactly with "Yes". The name is trimmed, so a name made
                // only of spaces counts as empty.
                if (tvHypothecation.text.toString() == "Yes" && etFinanceCoName.text.toString().trim() == "") {
                    Util.alertMessage(activity, "Please enter finance company name")
                    return
                }
                val odoText = etOdoReading.text.toString()
                // Worked examples: "600000" parses to 600000 and is refused. "99999999999" is all
                // digits but too big for an Int, so it becomes Int.MAX_VALUE and is refused. Text
                // with any non-digit, such as "12.5", becomes 0 and passes this check.
                val odo = odoText.toIntOrNull() ?: if (odoText.all { it.isDigit() }) Int.MAX_VALUE else 0
                // The limit is exclusive: exactly 500000 passes. The checks in this chain run in
                // order and stop at the first failure, so only one message is shown.
                if (odo > 500000) {
                    // activity!! throws if the fragment has no activity when the button is
                    // clicked.
                    Util.alertMessage(activity!!, "Odometer reading should be below 500000")
                    return
                } else if (!UtilsAI.isValidRegNumber(etVehRegNumber.text.toString())) {
                    Util.alertMessage(activity!!, "Please enter correct registration number. Ex:TN70SS5469, NA, UNREG")
                    return
                } else if (etChassisNumber.text.toString().length < 7) {
                    Util.alertMessage(activity!!, "Please enter correct chassis no(min is 7 char)")
                    return
                } else if (etEngineNumber.text.toString().length < 7) {
                    Util.alertMessage(activity!!, "Please enter correct engine no(min is 7 char)")
                    return
                }
                // Reached only when every check passed. A new XMartStep3 is handed over with the
                // payload, and this fragment does no navigation itself.
                WebServicesCall.webCallNewFlow(activity, context, makeJson(), "step2", XMartStep3())
            }
        }
    }

    /**
     * This builds the "step2" payload: picked labels are sent as their codes where the XMart code
     * helpers have one, with the label beside it so the step can be shown again.
     */
    @Throws(JSONException::class)
    fun makeJson(): JSONObject {
        // vehi_category uses the category label's tag when it has one, else
        // Mainscreen.strCategory; variant uses the variant tag or "". Rows with a code helper are
        // sent twice, the code under the plain key and the label under *_name, for example fuel
        // under "fuel" and "fuel_name". Transmission and the yes/no rows are sent only as codes,
        // which jsonToText maps back. The token comes from "accessToken", not the XMart token the
        // city lookup uses. Owner, finance company, occupation and summary are trimmed; odometer,
        // registration, chassis and engine are sent as typed.
        return JSONObject()
            .put("access_token", Util.getstringvaluefromkey(activity, "accessToken"))
            .put("lead_id", Mainscreen.strLeadId)
            .put("vehi_category", tvVehicleCategory.tag?.toString() ?: Mainscreen.strCategory)
            .put("vehi_type", tvVehicleType.text.toString())
            .put("manufact_mon_year", tvYOM.text.toString())
            .put("make_name", tvMake.text.toString())
            .put("model_name", tvModel.text.toString())
            .put("variant_name", tvVariant.text.toString())
            .put("variant", tvVariant.tag?.toString() ?: "")
            .put("city", tvCity.text.toString())
            .put("color", tvColor.text.toString())
            .put("transmission", UtilMethods.getTransCode(tvTransmission.text.toString()))
            .put("fuel", UtilMethods.getFuelCodeXmart(tvFuel.text.toString()))
            .put("fuel_name", tvFuel.text.toString())
            .put("reg_year_mon", tvVehRegisterYear.text.toString())
            .put("owners", tvNoofOwners.text.toString())
            .put("service_booklet", UtilMethods.getYesNoNumber(tvServiceBooklet.text.toString()))
            .put("euro_version", UtilMethods.getEuroVersionCodeXmart(tvEuroVersion.text.toString()))
            .put("euro_version_name", tvEuroVersion.text.toString())
            .put("body_type", UtilMethods.getBodyTypeXmart(tvBodyType.text.toString()))
            .put("body_type_name", tvBodyType.text.toString())
            .put("no_of_seats", tvNoOfSeats.text.toString())
            .put("rc_status", UtilMethods.getRcStatusCodeXmart(tvRc.text.toString()))
            .put("rc_status_name", tvRc.text.toString())
            .put("insurance", UtilMethods.getInsuranceCodeXmart(tvInsurance.text.toString()))
            .put("insurance_name", tvInsurance.text.toString())
            .put("insurance_expiry", tvInsuranceExpiry.text.toString())
            .put("puc", UtilMethods.getYesNoNumber(tvPUC.text.toString()))
            .put("hypothecation", UtilMethods.getYesNoNumber(tvHypothecation.text.toString()))
            .put("finance_co_name", etFinanceCoName.text.toString().trim())
            .put("noc_status", UtilMethods.getYesNoNumber(tvNOCStatus.text.toString()))
            .put("test_drive_status", UtilMethods.getYesNoNumber(tvTestDriveStatus.text.toString()))
            .put("accident", UtilMethods.getYesNoNumber(tvAccident.text.toString()))
            .put("major_issues", tvMajorIssues.text.toString())
            .put("odo_mtr", etOdoReading.text.toString())
            .put("reg_number", etVehRegNumber.text.toString())
            .put("chassis_number", etChassisNumber.text.toString())
            .put("engine_number", etEngineNumber.text.toString())
            .put("owner_name", etOwnerName.text.toString().trim())
            .put("ncb", etNCB.text.toString())
            .put("customer_expected_price", tvCustomerExpectedPrice.text.toString())
            .put("occupation", etOccupation.text.toString().trim())
            .put("vehicle_summary", tvVehiSummary.text.toString().trim())
    }

    /**
     * This is the layout that CommonStepFragment inflates before calling initView.
     */
    override fun getViewIdToInflate(): Int {
        return R.layout.xmart_step_2
    }

    /**
     * The rows filled from lookups are held statically so the lookup replies (JsonObjectParse,
     * Util) can show their lists without an instance. They point at the views of the most recent
     * initView.
     */
    companion object {
        /**
         * Tag for the log line in jsonToText.
         */
        var TAG: String = XMartStep2::class.java.simpleName

        /**
         * Set by initView and null before it; both are passed to the dialogs as they are.
         */
        var act: Activity? = null
        var cxt: Context? = null

        /**
         * lateinit: calling any loader or clear function before the first initView throws
         * UninitializedPropertyAccessException.
         */
        lateinit var tvMake: TextView
        lateinit var tvModel: TextView
        lateinit var tvVariant: TextView
        lateinit var tvCity: TextView
        lateinit var tvColor: TextView
        lateinit var tvNoofOwners: TextView
        lateinit var ivSelectMake: ImageView
        lateinit var ivSelectModel: ImageView
        lateinit var ivSelectVariant: ImageView
        lateinit var ivSelectCity: ImageView
        lateinit var ivSelectColor: ImageView
        lateinit var ivSelectNoofOwners: ImageView
        lateinit var ivTickMake: ImageView
        lateinit var ivTickModel: ImageView
        lateinit var ivTickVariant: ImageView
        lateinit var ivTickCity: ImageView
        lateinit var ivTickColor: ImageView
        lateinit var ivTickNoofOwners: ImageView

        /**
         * This overload passes only names; the next one also passes an id array to the same Util
         * call under the same title.
         */
        fun loadMakes(makes: Array<String>) {
            Util.setAlertDialogSearch(tvMake, ivSelectMake, ivTickMake, cxt, act, "MakeXmart", makes)
        }

        /**
         * The "MakeXmart" title clears model and variant when another make is picked.
         */
        fun loadMakes(makes: Array<String>, makeIds: Array<String>) {
            Util.setAlertDialogSearch(tvMake, ivSelectMake, ivTickMake, cxt, act, "MakeXmart", makes, makeIds)
        }

        fun loadModels(models: Array<String>) {
            // Both model overloads use the title "ModelXmart" and differ only in whether an id
            // array is passed.
            Util.setAlertDialogSearch(tvModel, ivSelectModel, ivTickModel, cxt, act, "ModelXmart", models)
        }

        fun loadModels(models: Array<String>, modelIds: Array<String>) {
            Util.setAlertDialogSearch(tvModel, ivSelectModel, ivTickModel, cxt, act, "ModelXmart", models, modelIds)
        }

        /**
         * The "VariantXmart" title stores the picked variant's id in Mainscreen.strVariantId.
         */
        fun loadVariants(variants: Array<String>, variantIds: Array<String>) {
            Util.setAlertDialogSearch(tvVariant, ivSelectVariant, ivTickVariant, cxt, act, "VariantXmart", variants, variantIds)
        }

        fun loadCities(cities: Array<String>) {
            // Shows the reply to the "CityXmart" request made in onClick, under the title "City".
            Util.setAlertDialogSearch(tvCity, ivSelectCity, ivTickCity, cxt, act, "City", cities)
        }

        fun loadColors(colors: Array<String>) {
            // Also called directly from onClick with the fixed colour list, so the lookup path and
            // the click path share one dialog setup.
            Util.setAlertDialogSearch(tvColor, ivSelectColor, ivTickColor, cxt, act, "Colors", colors)
        }

        fun loadOwners(owners: Array<String>) {
            Util.setAlertDialogSearch(tvNoofOwners, ivSelectNoofOwners, ivTickNoofOwners, cxt, act, "No of Owners", owners)
        }

        fun clearModel() {
            // resetLabel gets the row's label and both images. Like every loader here, it acts on
            // the view tree of the latest initView.
            UtilMethods.resetLabel(tvModel, ivSelectModel, ivTickModel)
        }

        fun clearVariant() {
            UtilMethods.resetLabel(tvVariant, ivSelectVariant, ivTickVariant)
        }
    }
}
