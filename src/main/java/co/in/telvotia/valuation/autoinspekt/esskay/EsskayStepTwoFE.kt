/*
 * Drives one step of a vehicle inspection form inside a Fragment, collecting identity,
 * registration, ownership and usage details. When the view is created, the form is filled from
 * JSON saved under the "step2final" preference, fetched from the server through "getValFields", or
 * prefilled from client values held on Mainscreen. The views live in companion-object fields, so
 * the load and clear functions and jsonToText can fill them without a fragment instance. Make,
 * model and variant must be picked in that order, and each pick opens a web call whose option
 * arrays come back through the companion functions. On Next the fields are copied into the str*
 * properties, validated, turned into JSON by makeJson and posted through one of two web-call
 * paths.
 */
package co.`in`.telvotia.valuation.autoinspekt.esskay

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.Unbinder
import co.`in`.telvotia.valuation.autoinspekt.autoinspekt.Mainscreen
import co.`in`.telvotia.valuation.autoinspekt.autoinspekt.R
import co.`in`.telvotia.valuation.autoinspekt.db.AISQLLiteAdapter
import co.`in`.telvotia.valuation.autoinspekt.mvc.view.cando.StepThreeFE
import co.`in`.telvotia.valuation.autoinspekt.util.Util
import co.`in`.telvotia.valuation.autoinspekt.util.UtilMethods
import co.`in`.telvotia.valuation.autoinspekt.util.UtilsAI
import co.`in`.telvotia.valuation.autoinspekt.util.WebServicesCall
import org.json.JSONException
import org.json.JSONObject

/**
 * A single onClick serves every row and the Next button registered in initView, telling them apart
 * by view id.
 */
class EsskayStepTwoFE : Fragment(), View.OnClickListener {

    /**
     * These fields are filled by ButterKnife.bind in onCreateView, which runs before initView, so
     * they are ready when initView hands them to setClickListeners.
     */
    @BindView(R.id.llYOM) lateinit var llYOM: LinearLayout
    @BindView(R.id.llMake) lateinit var llMake: LinearLayout
    @BindView(R.id.llModel) lateinit var llModel: LinearLayout
    @BindView(R.id.llVariant) lateinit var llVariant: LinearLayout
    @BindView(R.id.llTrolly) lateinit var llTrolly: LinearLayout
    @BindView(R.id.llFuel) lateinit var llFuel: LinearLayout
    @BindView(R.id.llInsLocFE) lateinit var llInsLocFE: LinearLayout
    @BindView(R.id.tvLocationFE) lateinit var tvLocationFE: TextView
    @BindView(R.id.ivSelectLocation) lateinit var ivSelectLocation: ImageView
    @BindView(R.id.ivTickLocation) lateinit var ivTickLocation: ImageView
    @BindView(R.id.llVehicleRegisterYear) lateinit var llVehicleRegisterYear: LinearLayout
    @BindView(R.id.llNoofOwners) lateinit var llNoofOwners: LinearLayout
    @BindView(R.id.llAccident) lateinit var llAccident: LinearLayout
    @BindView(R.id.llTransmission) lateinit var llTransmission: LinearLayout
    @BindView(R.id.btNext) lateinit var btNext: Button
    lateinit var unbinder: Unbinder
    /**
     * These hold a copy of the form taken when Next is pressed, and makeJson reads them, so they
     * must be assigned before makeJson runs. Make, model and variant are copied here, but makeJson
     * sends the Mainscreen values for those three keys.
     */
    var strmanufact_mon_year: String = ""
    var strmake: String = ""
    var strmodel: String = ""
    var strvariant: String = ""
    var strcolor: String = ""
    var strtransmission: String = ""
    var strOdo_mtr: String = ""
    var strFuel: String = ""
    var strReg_number: String = ""
    var strReg_year_mon: String = ""
    var strOwners: String = ""
    var strOwner_name: String = ""
    var strHorse_power: String = ""
    var strChassis_number: String = ""
    var strEngine_cc: String = ""
    var strNoOfHrsUsed: String = ""
    var strEngine_number: String = ""
    var strAccident: String = ""
    var strVehicle_summary: String = ""
    var strTrolley: String = ""
    lateinit var dbAdapter: AISQLLiteAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.i(TAG, "onCreate")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        Log.i(TAG, "onCreateView")
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        val view = inflater.inflate(R.layout.esskay_step_two_fe, container, false)
        // Binding has to come before initView, since initView passes the bound layouts and button
        // to setClickListeners.
        unbinder = ButterKnife.bind(this, view)
        initView(view)
        return view
    }

    private fun initView(vi: View) {

        // Records this fragment's class name on Mainscreen as the current screen.
        Mainscreen.currFragName = EsskayStepTwoFE::class.java.simpleName

        Log.i(TAG, "Category " + Mainscreen.strCategory)

        // No category-specific setup is done here
        when (Mainscreen.strCategory) {
            "3", "4", "5" -> {
            }
        }

        // These are stored in the companion so its functions can reach the activity, root view and
        // context. Each new view replaces them, so they always point at the most recently created
        // view.
        act = activity
        v = vi
        cxt = context

        // The !! throws at once if the layout lacks one of these ids, which ties this code to the
        // esskay_step_two_fe layout.
        tvVehiType = v.findViewById(R.id.tvVehiType)!!
        tvYOM = v.findViewById(R.id.tvYOM)!!
        tvMake = v.findViewById(R.id.tvMake)!!
        tvModel = v.findViewById(R.id.tvModel)!!
        tvVariant = v.findViewById(R.id.tvVariant)!!
        tvTrolley = v.findViewById(R.id.tvTrolley)!!
        tvNoofOwners = v.findViewById(R.id.tvNoofOwners)!!
        tvAccident = v.findViewById(R.id.tvAccident)!!
        tvTransmission = v.findViewById(R.id.tvTransmission)!!
        tvFuel = v.findViewById(R.id.tvFuel)!!
        tvVehicleRegisterYear = v.findViewById(R.id.tvVehicleRegisterYear)!!

        ivSelectVehiType = v.findViewById(R.id.ivVehiType)!!
        ivSelectYOM = v.findViewById(R.id.ivSelectYOM)!!
        ivSelectMake = v.findViewById(R.id.ivSelectMake)!!
        ivSelectModel = v.findViewById(R.id.ivSelectModel)!!
        ivSelectVariant = v.findViewById(R.id.ivSelectVariant)!!
        ivSelectTrolley = v.findViewById(R.id.ivSelectTrolley)!!
        ivSelectNoofOwners = v.findViewById(R.id.ivSelectNoofOwners)!!
        ivSelectAccident = v.findViewById(R.id.ivSelectAccident)!!
        ivSelectTransmission = v.findViewById(R.id.ivSelectTransmission)!!
        ivSelectFuel = v.findViewById(R.id.ivSelectFuel)!!
        ivSelectVehicleRegisterYear = v.findViewById(R.id.ivSelectVehicleRegisterYear)!!

        ivTickVehiType = v.findViewById(R.id.ivTickVehiType)!!
        ivTickYOM = v.findViewById(R.id.ivTickYOM)!!
        ivTickMake = v.findViewById(R.id.ivTickMake)!!
        ivTickModel = v.findViewById(R.id.ivTickModel)!!
        ivTickVariant = v.findViewById(R.id.ivTickVariant)!!
        ivTickTrolley = v.findViewById(R.id.ivTickTrolley)!!
        ivTickNoofOwners = v.findViewById(R.id.ivTickNoofOwners)!!
        ivTickAccident = v.findViewById(R.id.ivTickAccident)!!
        ivTickTransmission = v.findViewById(R.id.ivTickTransmission)!!
        ivTickFuel = v.findViewById(R.id.ivTickFuel)!!
        ivTickVehicleRegisterYear = v.findViewById(R.id.ivTickVehicleRegisterYear)!!

        //EditText
        etVehRegNumber = v.findViewById(R.id.etVehicleRegisterNumber)!!
        etOwnerName = v.findViewById(R.id.etOwnerName)!!
        etEngineCC = v.findViewById(R.id.etEngineCC)!!
        etChassisNumber = v.findViewById(R.id.etChassisNumber)!!
        etEngineNumber = v.findViewById(R.id.etEngineNumber)!!
        etVehicleSummary = v.findViewById(R.id.etVehicleSummary)!!
        etHoursUsed = v.findViewById(R.id.etHoursUsed)!!
        etHorsePower = v.findViewById(R.id.etHorsePower)!!

        // A single listener is registered for every clickable row and the Next button, and onClick
        // sorts the clicks by view id.
        UtilMethods.setClickListeners(this@EsskayStepTwoFE, llYOM!!, llMake!!, llModel!!, llVariant!!, llTrolly!!, llTransmission!!, llFuel!!, llVehicleRegisterYear!!, llNoofOwners!!, llAccident!!, llInsLocFE!!, btNext!!)

        // These three preference values choose how the form is filled, checked in order. For
        // example, when step2final is non-empty and stepDetail is "2", only the saved JSON is used
        // and no server call is made.
        val step2final = Util.getstringvaluefromkey(activity, "step2final")
        val currentStage = Util.getstringvaluefromkey(activity, "stepDetail")
        val fromQCApp = Util.getstringvaluefromkey(activity, "fromQC")

        if (step2final != "") {
            try {
                // If the saved text is not valid JSON, the exception is printed and the form stays
                // empty, with no fallback to the server or to the defaults.
                jsonToText(JSONObject(step2final))
            } catch (e: JSONException) {
                e.printStackTrace()
            }

        } else if (currentStage == "2") {
            // The stage-"2" path and the QC path send the same request. They are kept as separate
            // branches only because they test different preferences.
            WebServicesCall.webCall(activity, context, jsonMakeforFields(), "getValFields")
        } else if (fromQCApp == "True") {
            WebServicesCall.webCall(activity, context, jsonMakeforFields(), "getValFields")
        } else {
            // The defaults are used only when nothing is saved and neither the stage check nor the
            // QC check matches.
            setDefaultValues()
        }
        // stepDetail is reset to "1" after the branch has been chosen, so the stage-"2" fetch runs
        // only on the first view creation after that value was stored.
        Util.setvalueAgainstKey(activity, "stepDetail", "1")
    }

    /**
     * Builds the request for "getValFields". The vehicle_cat is fixed at "5" here, while makeJson
     * sends Mainscreen.strCategory as vehi_category.
     */
    fun jsonMakeforFields(): JSONObject {
        return JSONObject()
                .put("access_token", Util.getstringvaluefromkey(activity, "accessToken"))
                .put("vehicle_cat", "5")
                .put("lead_id", Mainscreen.strLeadId)
    }

    /**
     * The registration number is set as it is, while chassis number, engine number and owner name
     * pass through Util.isValid first.
     */
    fun setDefaultValues(){
        etVehRegNumber.setText(Mainscreen.strClientRegNo)
        etChassisNumber.setText(Util.isValid(Mainscreen.strClientChassisNo))
        etEngineNumber.setText(Util.isValid(Mainscreen.strClientEngineNo))
        etOwnerName.setText(Util.isValid(Mainscreen.strClientCustName))
    }

    override fun onDestroy() {
        super.onDestroy()
        Log.i(TAG, "onDestroy")
    }

    /**
     * Make, model and variant form a chain: Make needs a year, Model needs a make and Variant
     * needs a model, each checked through the label text being non-empty. All three requests are
     * built from tvYOM together with the context.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.llYOM -> {
                // The manufacture-date row and the registration-date row both use
                // UtilMethods.setDate, which is given the label and its select and tick icons.
                UtilMethods.setDate(activity, tvYOM!!, ivSelectYOM!!, ivTickYOM!!)
            }

            R.id.llMake -> if (tvYOM!!.text.toString() == "") {
                Util.alertMessage(activity!!, "Please Select Year")
            } else {
                WebServicesCall.webCall(activity, context, UtilMethods.jsonForMake(context, tvYOM!!), "Make")
            }

            R.id.llModel -> if (tvMake!!.text.toString() == "") {
                Util.alertMessage(activity!!, "Please Select Make")
            } else {
                WebServicesCall.webCall(activity, context, UtilMethods.jsonForModel(context, tvYOM!!), "Model")
            }

            R.id.llVariant -> if (tvModel!!.text.toString() == "") {
                Util.alertMessage(activity!!, "Please Select Model")
            } else {
                WebServicesCall.webCall(activity, context, UtilMethods.jsonForVariant(context, tvYOM!!), "Variant")
            }

            // Fixed-choice rows open a searchable dialog over a static Util list. Trolley and
            // Accident share the yes/no list.
            R.id.llTrolly -> Util.setAlertDialogSearch(v, tvTrolley!!, ivSelectTrolley!!, ivTickTrolley!!, context!!, activity, "Trolley", Util.getYesNo)

            R.id.llFuel -> Util.setAlertDialogSearch(v, tvFuel!!, ivSelectFuel!!, ivTickFuel!!, context!!, activity, "Fuel", Util.getFuel)

            // The position chosen in Util.getVehiInsLoc later becomes the location code in
            // getVehiInsLocationCode.
            R.id.llInsLocFE ->
                Util.setAlertDialogSearch(v, tvLocationFE!!, ivSelectLocation!!, ivTickLocation!!, context, activity, "Location", Util.getVehiInsLoc)

            R.id.llVehicleRegisterYear -> {
                UtilMethods.setDate(activity, tvVehicleRegisterYear!!, ivSelectVehicleRegisterYear!!, ivTickVehicleRegisterYear!!)
            }

            R.id.llNoofOwners -> Util.setAlertDialogSearch(v, tvNoofOwners!!, ivSelectNoofOwners!!, ivTickNoofOwners!!, context!!, activity, "No of Owners", Util.getOwners)

            R.id.llAccident -> Util.setAlertDialogSearch(v, tvAccident!!, ivSelectAccident!!, ivTickAccident!!, context, activity, "Accident", Util.getYesNo)

            // Next first copies every input, then validates in a fixed order: required fields,
            // registration format, chassis length, engine number length. Only the first failure is
            // shown as an alert.
            R.id.btNext -> {
                strNoOfHrsUsed = etHoursUsed!!.text.toString()
                strEngine_cc = etEngineCC!!.text.toString()

                strmanufact_mon_year = tvYOM!!.text.toString()
                strmake = tvMake!!.text.toString()
                strmodel = tvModel!!.text.toString()
                strvariant = tvVariant!!.text.toString()
                // Transmission, fuel, accident and trolley are stored as codes from the
                // UtilMethods converters rather than as the visible label text.
                strtransmission = UtilMethods.getTransCode(tvTransmission!!.text.toString())
                strFuel = UtilMethods.getFuelCode(tvFuel!!.text.toString())



                strReg_number = etVehRegNumber!!.text.toString()
                strReg_year_mon = tvVehicleRegisterYear!!.text.toString()
                strOwners = tvNoofOwners!!.text.toString()
                // Owner name and vehicle summary are trimmed, so input made only of spaces counts
                // as empty in the check below.
                strOwner_name = etOwnerName!!.text.toString().trim()
                strChassis_number = etChassisNumber!!.text.toString()
                strEngine_number = etEngineNumber!!.text.toString()
                strAccident = UtilMethods.getYesNoNumber(tvAccident!!.text.toString())
                strVehicle_summary = etVehicleSummary!!.text.toString().trim()
                strTrolley = UtilMethods.getYesNoNumber(tvTrolley!!.text.toString())
                strHorse_power = etHorsePower!!.text.toString()

                // Transmission and inspection location are not in this required list, so Next can
                // go ahead with either one blank.
                if (strmanufact_mon_year == ""
                        || strmake == ""
                        || strmodel == ""
                        || strvariant == ""
                        || strFuel == ""
                        || strReg_number == ""
                        || strReg_year_mon == ""
                        || strOwners == ""
                        || strOwner_name == ""
                        || strChassis_number == ""
                        || strEngine_cc == ""
                        || strEngine_number == ""
                        || strAccident == ""
                        || strVehicle_summary == ""
                        || strHorse_power == ""
                        || strNoOfHrsUsed == ""
                        || strTrolley == "") {
                    Util.alertMessage(activity, "Please Select all fields")
                } else if(!UtilsAI.isValidRegNumber(strReg_number)){
                    Util.alertMessage(activity!!, "Please enter correct registration number. Ex:TN70SS5469, NA, UNREG")
                }else if (strChassis_number.length < 7) {
                    Util.alertMessage(activity!!, "Please enter correct chassis no(min is 7 char)")
                } else if(strEngine_number.length < 7){
                    Util.alertMessage(activity!!, "Please enter correct engine no(min is 7 char)")
                } else {
                    // The stored usertype picks the submit path. The new flow passes a StepThreeFE
                    // instance with the "step2" tag and puts lead_id again, overwriting the same
                    // key makeJson already set with the same value. The other path uses the
                    // "SKStep2" tag.
                    val userType = Util.getstringvaluefromkey(activity, "usertype")
                    if(UtilMethods.proceedWithNewFlow(userType)){
                        WebServicesCall.webCallNewFlow(activity, context, makeJson().put("lead_id", Mainscreen.strLeadId),
                                "step2", StepThreeFE())
                    }else{
                        WebServicesCall.webCall(activity, context, makeJson(), "SKStep2")
                    }
                }
            }
        }
    }

    /**
     * Replaces the fragment in R.id.frame with a new StepThreeFE and commits. If the fragment has
     * no activity, both null checks fail and nothing happens.
     */
    fun goToStep3() {
        val manager = activity?.supportFragmentManager
        val frag : FragmentTransaction? = manager?.beginTransaction()
        if (frag != null) {
            frag.replace(R.id.frame, StepThreeFE())
        }
        if (frag != null) {
            frag.commit()
        }
    }

    /**
     * Builds the submit body from the str* copies taken on Next, so it has to be called after the
     * btNext branch has filled them. Make, model and variant come from Mainscreen, which
     * jsonToText fills with the saved values. The inspected_location is sent as a code, not as
     * text.
     */
    @Throws(JSONException::class)
    fun makeJson(): JSONObject {
        return JSONObject().put("access_token", Util.getstringvaluefromkey(activity, "accessToken"))
                .put("lead_id", Mainscreen.strLeadId)
                .put("vehi_category", Mainscreen.strCategory)
                .put("manufact_mon_year", strmanufact_mon_year)
                .put("make", Mainscreen.strMake)
                .put("model", Mainscreen.strModel)
                .put("variant", Mainscreen.strVariant)
                .put("trolley", strTrolley)
                .put("hours_used", strNoOfHrsUsed)
                .put("horse_power", strHorse_power)
                .put("fuel", strFuel)
                .put("reg_number", strReg_number)
                .put("reg_year_mon", strReg_year_mon)
                .put("owners", strOwners)
                .put("owner_name", strOwner_name)
                .put("engine_cc", strEngine_cc)
                .put("chassis_number", strChassis_number)
                .put("engine_number", strEngine_number)
                .put("accident", strAccident)
                .put("vehicle_summary", strVehicle_summary)
                .put("inspected_location", getVehiInsLocationCode(tvLocationFE!!.text.toString()))

    }

    /**
     * The code is the 1-based position of the label in Util.getVehiInsLoc. For example, the third
     * entry gives "3". A label that matches no entry, including an empty one, gives "".
     */
    private fun getVehiInsLocationCode(text: String): String {
        for (i in Util.getVehiInsLoc.indices) {
            if (Util.getVehiInsLoc[i] == text) {
                return (i + 1).toString()
            }
        }
        return ""
    }

    /**
     * This reverses getVehiInsLocationCode. For example, "1" gives the first entry, while "0", a
     * code past the end, or a non-numeric code gives "".
     */
    fun getVehiInsLocationText(code: String): String {
        for (i in Util.getVehiInsLoc.indices) {
            if ((i + 1).toString() == code) {
                return Util.getVehiInsLoc[i]
            }
        }
        return ""
    }

    companion object {

        /**
         * TAG is the log tag for every Log.i call in this class.
         */
        var TAG = EsskayStepTwoFE::class.java.simpleName

        /**
         * These static view fields are written again on every initView and hold views from the
         * most recent layout. Every companion function and all of onClick depend on them being
         * initialized.
         */
        lateinit var tvVehiType: TextView
        lateinit var tvYOM: TextView
        lateinit var tvMake: TextView
        lateinit var tvModel: TextView
        lateinit var tvVariant: TextView
        lateinit var tvTrolley: TextView
        lateinit var tvNoofOwners: TextView
        lateinit var tvAccident: TextView
        lateinit var tvTransmission: TextView
        lateinit var tvFuel: TextView
        lateinit var tvVehicleRegisterYear: TextView

        lateinit var ivSelectVehiType: ImageView
        lateinit var ivSelectYOM: ImageView
        lateinit var ivSelectMake: ImageView
        lateinit var ivSelectModel: ImageView
        lateinit var ivSelectVariant: ImageView
        lateinit var ivSelectCity: ImageView
        lateinit var ivSelectTrolley: ImageView
        lateinit var ivSelectNoofOwners: ImageView
        lateinit var ivSelectAccident: ImageView
        lateinit var ivSelectTransmission: ImageView
        lateinit var ivSelectFuel: ImageView
        lateinit var ivSelectVehicleRegisterYear: ImageView

        lateinit var ivTickVehiType: ImageView
        lateinit var ivTickYOM: ImageView
        lateinit var ivTickMake: ImageView
        lateinit var ivTickModel: ImageView
        lateinit var ivTickVariant: ImageView
        lateinit var ivTickCity: ImageView
        lateinit var ivTickColor: ImageView
        lateinit var ivTickTrolley: ImageView
        lateinit var ivTickNoofOwners: ImageView
        lateinit var ivTickAccident: ImageView
        lateinit var ivTickTransmission: ImageView
        lateinit var ivTickFuel: ImageView
        lateinit var ivTickVehicleRegisterYear: ImageView

        //EditText
        lateinit var etVehRegNumber: EditText
        lateinit var etOwnerName: EditText
        lateinit var etEngineCC: EditText
        lateinit var etChassisNumber:EditText
        lateinit var etEngineNumber: EditText
        lateinit var etVehicleSummary: EditText
        lateinit var etHoursUsed: EditText
        lateinit var etHorsePower: EditText

        /**
         * v is the root view. The load functions pass it to Util.setAlertDialogSearch, and
         * jsonToText looks up the location views through it.
         */
        lateinit var v: View

        var act: Activity? = null
        lateinit var res: Resources
        var cxt: Context? = null
        lateinit var fragmentM: FragmentManager

        /**
         * Each one-argument loader opens its dialog with an "…Xmart" tag and a null id array,
         * while the two-argument overloads below use plain tags with a parallel id array.
         */
        @JvmName("loadMakes")
        fun loadMakes(makes: Array<String>) {
            Util.setAlertDialogSearch(v, tvMake!!, ivSelectMake!!, ivTickMake!!, cxt, act, "MakeXmart", makes, null)
        }

        @JvmName("loadModels")
        fun loadModels(models: Array<String>) {
            Util.setAlertDialogSearch(v, tvModel!!, ivSelectModel!!, ivTickModel!!, cxt, act, "ModelXmart", models, null)
        }

        @JvmName("loadVariants")
        fun loadVariants(variants: Array<String>) {
            Util.setAlertDialogSearch(v, tvVariant!!, ivSelectVariant!!, ivTickVariant!!, cxt, act, "VariantXmart", variants, null)
        }

        @JvmName("loadOwners")
        fun loadOwners(owners: Array<String>) {
            Util.setAlertDialogSearch(v, tvNoofOwners!!, ivSelectNoofOwners!!, ivTickNoofOwners!!, cxt, act, "OwnerXmart", owners, null)
        }

        /**
         * makes and makeId are expected to be parallel arrays, so the id at each position belongs
         * to the name at the same position.
         */
        fun loadMakes(makes: Array<String>, makeId: Array<String>) {
            Util.setAlertDialogSearch(v, tvMake!!, ivSelectMake!!, ivTickMake!!, cxt, act, "Make", makes, makeId)
        }

        fun loadModels(models: Array<String>, modelId: Array<String>) {
            Util.setAlertDialogSearch(v, tvModel!!, ivSelectModel!!, ivTickModel!!, cxt, act, "Model", models, modelId)
        }

        fun loadVariants(variants: Array<String>, variantId: Array<String>) {
            Util.setAlertDialogSearch(v, tvVariant!!, ivSelectVariant!!, ivTickVariant!!, cxt, act, "Variant", variants, variantId)
        }

        /**
         * clearModel and clearVariant reset a label with its select and tick icons through
         * UtilMethods.resetLabel, leaving the dependent fields in the chain blank again.
         */
        @JvmName("clearModel")
        fun clearModel() {
            UtilMethods.resetLabel(tvModel!!, ivSelectModel!!, ivTickModel!!)
        }

        @JvmName("clearVariant")
        fun clearVariant() {
            UtilMethods.resetLabel(tvVariant!!, ivSelectVariant!!, ivTickVariant!!)
        }

        /**
         * Fills the whole form from saved JSON. optString returns "" for a missing key, so absent
         * fields show up blank. Make, model and variant are stored on Mainscreen as saved and
         * shown through database lookups. Transmission, fuel and the yes/no fields are turned back
         * into label text.
         */
        fun jsonToText(jsonObject: JSONObject) {
            Log.i(TAG, jsonObject.toString())
            try {
                Mainscreen.strMake = jsonObject.optString("make")
                Mainscreen.strModel = jsonObject.optString("model")
                Mainscreen.strVariant = jsonObject.optString("variant")
                val dbAdapter = AISQLLiteAdapter.getInstance(cxt)
                // The adapter is opened just before the master-table lookups and closed right
                // after them. If anything throws, the broad catch stops the function, and any
                // fields not yet reached stay as they were.
                dbAdapter.open()
                UtilMethods.setLabel(jsonObject.optString("manufact_mon_year"), tvYOM, ivSelectYOM, ivTickYOM)
                UtilMethods.setLabel(dbAdapter.getMasterMakeBasedID(Mainscreen.strMake!!), tvMake, ivSelectMake, ivTickMake)
                UtilMethods.setLabel(dbAdapter.getMasterModelID(Mainscreen.strModel!!), tvModel, ivSelectModel, ivTickModel)
                UtilMethods.setLabel(dbAdapter.getMasterVariantID(Mainscreen.strVariant!!), tvVariant, ivSelectVariant, ivTickVariant)
                UtilMethods.setLabel(UtilMethods.getTransText(jsonObject.optString("transmission")), tvTransmission!!, ivSelectTransmission, ivTickTransmission)
                dbAdapter.close()
                etEngineCC.setText(jsonObject.optString("engine_cc"))
                etChassisNumber.setText(jsonObject.optString("chassis_number"))
                etEngineNumber.setText(jsonObject.optString("engine_number"))
                etVehRegNumber.setText(jsonObject.optString("reg_number"))
                etVehicleSummary.setText(jsonObject.optString("vehicle_summary"))
                etOwnerName.setText(jsonObject.optString("owner_name"))
                UtilMethods.setLabel(jsonObject.optString("owners"), tvNoofOwners!!, ivSelectNoofOwners, ivTickNoofOwners)
                UtilMethods.setLabel(UtilMethods.getFuelText(jsonObject.optString("fuel")), tvFuel!!, ivSelectFuel, ivTickFuel)
                UtilMethods.setLabel(jsonObject.optString("reg_year_mon"), tvVehicleRegisterYear!!, ivSelectVehicleRegisterYear, ivTickVehicleRegisterYear)
                UtilMethods.setLabel(UtilMethods.getYesNoText(jsonObject.optString("accident")), tvAccident!!, ivSelectAccident, ivTickAccident)
                UtilMethods.setLabel(UtilMethods.getYesNoText(jsonObject.optString("trolley")), tvTrolley, ivSelectTrolley, ivTickTrolley)
                etHoursUsed.setText(jsonObject.optString("hours_used"))
                etHorsePower.setText(jsonObject.optString("horse_power"))
                // This inline loop does the same mapping as getVehiInsLocationText, since a
                // companion function cannot call that instance method. For example, code "2"
                // selects index 1.
                val locCode = jsonObject.optString("inspected_location")
                var locText = ""
                for (i in Util.getVehiInsLoc.indices) {
                    if ((i + 1).toString() == locCode) {
                        locText = Util.getVehiInsLoc[i]
                        break
                    }
                }
                // The location views are found through v because they are ButterKnife instance
                // fields, which this companion function cannot reach.
                UtilMethods.setLabel(locText, v.findViewById<TextView>(R.id.tvLocationFE), v.findViewById<ImageView>(R.id.ivSelectLocation), v.findViewById<ImageView>(R.id.ivTickLocation))
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }


    }
}
