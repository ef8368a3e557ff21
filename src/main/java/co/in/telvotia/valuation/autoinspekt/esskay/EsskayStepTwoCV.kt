/*
 * Shows a vehicle-details form for one step of a commercial-vehicle valuation, fills it, checks it
 * and sends it to the server. onCreateView inflates and binds the layout, then initView copies the
 * fragment's views, activity and context into companion statics so the companion's load, clear and
 * jsonToText functions can update the form. initView picks what fills the form: a saved JSON from
 * preferences, a server request, or the client values held on Mainscreen. On Next, onClick copies
 * every row into the string fields, validates them and posts the JSON that makeJson builds. The
 * companion statics stay unset until initView runs, so calling a companion function earlier throws
 * on the lateinit access.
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
import android.widget.ScrollView
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.Unbinder

import co.`in`.telvotia.valuation.autoinspekt.autoinspekt.Mainscreen
import co.`in`.telvotia.valuation.autoinspekt.autoinspekt.R
import co.`in`.telvotia.valuation.autoinspekt.db.AISQLLiteAdapter
import co.`in`.telvotia.valuation.autoinspekt.mvc.view.cando.StepThreeCV
import co.`in`.telvotia.valuation.autoinspekt.util.Util
import co.`in`.telvotia.valuation.autoinspekt.util.UtilMethods
import co.`in`.telvotia.valuation.autoinspekt.util.UtilsAI
import co.`in`.telvotia.valuation.autoinspekt.util.WebServicesCall

import org.json.JSONException
import org.json.JSONObject

/**
 * One instance acts as the click listener for every row and for the Next button, and onClick tells
 * them apart by view id.
 */
class EsskayStepTwoCV : Fragment(), View.OnClickListener {

    /**
     * ButterKnife fills these rows during onCreateView. Reading them before that throws, because
     * they are lateinit.
     */
    @BindView(R.id.llVehiType)
    lateinit var llVehiType: LinearLayout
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
    @BindView(R.id.llVehRegisterYear)
    lateinit var llVehRegisterYear: LinearLayout
    @BindView(R.id.llAccident)
    lateinit var llAccident: LinearLayout
    @BindView(R.id.llNoofOwners)
    lateinit var llNoofOwners: LinearLayout

    /**
     * Pressing this button runs the whole check-and-submit sequence in onClick.
     */
    @BindView(R.id.btNext)
    lateinit var btNext: Button

    @BindView(R.id.tvLocationLine)
    lateinit var tvLocationLine: TextView

    /**
     * Holds the binding that ButterKnife.bind returns in onCreateView.
     */
    lateinit var unbinder: Unbinder

    lateinit var dbAdapter             : AISQLLiteAdapter
    lateinit var svTop                 : ScrollView
    lateinit var et_transporter_address: EditText

    lateinit var et_transporter_name   : EditText
    lateinit var et_sim_no             : EditText
    lateinit var et_agent_name         : EditText
    lateinit var et_agent_contact      : EditText
    lateinit var et_driver_contact_no  : EditText

    /**
     * Order matters here, because getBodyTypeCode sends each entry's 1-based position as its code.
     * For example, "FIXED SIDE DECK" is at index 3, so it is sent as "4". Inserting or reordering
     * entries changes the codes sent for the existing ones.
     */
    var getBodyTypeEsskayCV = arrayOf("CABIN & CHASSIS", "COWL & CHASSIS",
            "DROP SIDE DECK", "FIXED SIDE DECK", "FULLY BUILT VEHICLE",
            "HIGH SIDE DECK", "TRANSIST MIXER")

    /**
     * These fields are set only in the btNext branch of onClick, from the current widget text, and
     * makeJson then reads them. They keep the values of the last Next press. makeJson sends the
     * Mainscreen make, model and variant instead of strmake, strmodel and strvariant, so those
     * three are only checked for emptiness.
     */
    var strvehi_cat        : String = ""
    var strmanufact_mon_year: String = ""
    var strmake            : String = ""
    var strmodel           : String = ""
    var strvariant         : String = ""
    var strbodytype        : String = ""
    var strcolor           : String = ""
    var strtransmission    : String = ""
    var strOdo_mtr         : String = ""
    var strFuel            : String = ""
    var strReg_number      : String = ""
    var strReg_year_mon    : String = ""
    var strOwners          : String = ""
    var strOwner_name      : String = ""
    var strChassis_number  : String = ""
    var strEngine_cc       : String = ""
    var strEngine_number   : String = ""
    var strAccident        : String = ""
    var strVehicle_summary : String = ""


    /**
     * The companion is shared by every instance. Each initView overwrites these references with
     * the newest view, so the static functions below act on the form that was created last.
     */
    companion object {
        var TAG = EsskayStepTwoCV::class.java.simpleName

        /**
         * Each picker row has a label, a select icon and a tick icon. UtilMethods.setLabel and
         * resetLabel always take them together as a triple.
         */
        lateinit var tvVehiType              : TextView
        lateinit var tvYOM                   : TextView
        lateinit var tvMake                  : TextView
        lateinit var tvModel                 : TextView
        lateinit var tvVariant               : TextView
        lateinit var tvBodytype              : TextView
        lateinit var tvColor                 : TextView
        lateinit var tvNoofOwners            : TextView
        lateinit var tvAccident              : TextView
        lateinit var tvTransmission          : TextView
        lateinit var tvFuel                  : TextView
        lateinit var tvVehicleRegisterYear   : TextView

        /**
         * The select icons for each row. They are passed alongside the matching label and tick
         * icon.
         */
        lateinit var ivSelectVehiType              : ImageView
        lateinit var ivSelectYOM                   : ImageView
        lateinit var ivSelectMake                  : ImageView
        lateinit var ivSelectModel                 : ImageView
        lateinit var ivSelectVariant               : ImageView
        lateinit var ivSelectBodyType              : ImageView
        lateinit var ivSelectCity                  : ImageView
        lateinit var ivSelectColor                 : ImageView
        lateinit var ivSelectNoofOwners            : ImageView
        lateinit var ivSelectAccident              : ImageView
        lateinit var ivSelectTransmission          : ImageView
        lateinit var ivSelectFuel                  : ImageView
        lateinit var ivSelectVehicleRegisterYear : ImageView

        /**
         * The tick icons for each row. They are passed in the same triple as the label and select
         * icon.
         */
        lateinit var ivTickVehiType              : ImageView
        lateinit var ivTickYOM                   : ImageView
        lateinit var ivTickMake                  : ImageView
        lateinit var ivTickModel                 : ImageView
        lateinit var ivTickVariant               : ImageView
        lateinit var ivTickBodyType              : ImageView
        lateinit var ivTickCity                  : ImageView
        lateinit var ivTickColor                 : ImageView
        lateinit var ivTickNoofOwners            : ImageView
        lateinit var ivTickAccident              : ImageView
        lateinit var ivTickTransmission          : ImageView
        lateinit var ivTickFuel                  : ImageView
        lateinit var ivTickVehicleRegisterYear   : ImageView

        /**
         * Free-text fields. jsonToText and setDefaultValues prefill them, and btNext reads them.
         */
        lateinit var etOdoReading      : EditText
        lateinit var etVehRegNumber    : EditText
        lateinit var etOwnerName       : EditText
        lateinit var etEngineCC        : EditText
        lateinit var etChassisNumber   : EditText
        lateinit var etEngineNumber    : EditText
        lateinit var etVehicleSummary  : EditText
        /**
         * The root view of the newest form. Every search dialog opened from this class receives
         * it.
         */
        lateinit var v                 : View
        /**
         * Both are nullable and are assigned in initView from the fragment's activity and context.
         * Until then they stay null and are passed on as null.
         */
        var act          : Activity? = null
        var cxt          : Context? = null
        lateinit var res                   : Resources
        lateinit var fragmentM             : FragmentManager

        /**
         * The one-argument loaders pass an "...Xmart" tag and a null id array to
         * Util.setAlertDialogSearch. Only the tag and the missing ids tell them apart from the
         * two-argument overloads below. None of them is called inside this class.
         */
        fun loadMakes(makes: Array<String>) {
            Util.setAlertDialogSearch(v, tvMake, ivSelectMake, ivTickMake, cxt, act, "MakeXmart", makes, null)
        }

        fun loadModels(models: Array<String>) {
            Util.setAlertDialogSearch(v, tvModel, ivSelectModel, ivTickModel, cxt, act, "ModelXmart", models, null)
        }

        fun loadVariants(variants: Array<String>) {
            Util.setAlertDialogSearch(v, tvVariant, ivSelectVariant, ivTickVariant,
                    cxt, act, "VariantXmart", variants, null)
        }


        fun loadColors(colors: Array<String>) {
            Util.setAlertDialogSearch(v, tvColor, ivSelectColor, ivTickColor, cxt, act, "ColorsXmart", colors, null)
        }

        fun loadOwners(owners: Array<String>) {
            Util.setAlertDialogSearch(v, tvNoofOwners, ivSelectNoofOwners, ivTickNoofOwners, cxt, act, "OwnerXmart", owners, null)
        }

        /**
         * These overloads pass a parallel id array along with the display names, under the plain
         * tags "Make", "Model" and "Variant".
         */
        fun loadMakes(makes: Array<String>, makeId: Array<String>) {
            Util.setAlertDialogSearch(v, tvMake, ivSelectMake, ivTickMake, cxt, act, "Make", makes, makeId)
        }

        fun loadModels(models: Array<String>, modelId: Array<String>) {
            Util.setAlertDialogSearch(v, tvModel, ivSelectModel, ivTickModel, cxt, act, "Model", models, modelId)
        }

        fun loadVariants(variants: Array<String>, variantId: Array<String>) {
            Util.setAlertDialogSearch(v, tvVariant, ivSelectVariant, ivTickVariant, cxt, act, "Variant", variants, variantId)
        }

        /**
         * Clears the model row back to its unselected label and icons. clearVariant does the same
         * for the variant row.
         */
        fun clearModel(){
            UtilMethods.resetLabel(tvModel,ivSelectModel,ivTickModel)
        }

        fun clearVariant(){
            UtilMethods.resetLabel(tvVariant,ivSelectVariant,ivTickVariant)
        }

        /**
         * Fills the form from a saved step JSON. make, model and variant hold ids: they go into
         * Mainscreen first, and the database turns them into display names. optString returns ""
         * for a missing key, so an absent field becomes an empty label. An exception in any step
         * skips the remaining fields and the close call, and it is only printed.
         */
        fun jsonToText(jsonObject: JSONObject) {
            Log.i(TAG, jsonObject.toString())
            try {
                Mainscreen.strMake =  jsonObject.optString("make")
                Mainscreen.strModel = jsonObject.optString("model")
                Mainscreen.strVariant = jsonObject.optString("variant")
                // The database stays open only for the three name lookups and is closed before the
                // text fields are filled.
                val instance = AISQLLiteAdapter.getInstance(cxt)
                instance.open()
                UtilMethods.setLabel(jsonObject.optString("manufact_mon_year"),tvYOM,ivSelectYOM,ivTickYOM)
                UtilMethods.setLabel(instance.getMasterMakeBasedID(Mainscreen.strMake),tvMake,ivSelectMake,ivTickMake)
                UtilMethods.setLabel(instance.getMasterModelID(Mainscreen.strModel),tvModel,ivSelectModel,ivTickModel)
                UtilMethods.setLabel(instance.getMasterVariantID(Mainscreen.strVariant),tvVariant,ivSelectVariant,ivTickVariant)
                UtilMethods.setLabel(jsonObject.optString("color"),tvColor,ivSelectColor,ivTickColor)
                // Transmission, fuel and accident are stored as codes. They are turned back into
                // label text here, and btNext converts them into codes again with getTransCode,
                // getFuelCode and getYesNoNumber.
                val s = jsonObject.optString("transmission")
                UtilMethods.setLabel(UtilMethods.getTransText(s),tvTransmission,ivSelectTransmission,ivTickTransmission)
                instance.close()
                // The edit texts receive the raw JSON strings with no conversion.
                etOdoReading.setText( jsonObject.optString("odo_mtr"))
                etEngineCC.setText( jsonObject.optString("engine_cc"))
                etChassisNumber.setText( jsonObject.optString("chassis_number"))
                etEngineNumber.setText(  jsonObject.optString("engine_number"))
                etVehRegNumber.setText( jsonObject.optString("reg_number"))
                etVehicleSummary.setText( jsonObject.optString("vehicle_summary"))
                etOwnerName.setText( jsonObject.optString("owner_name"))
                UtilMethods.setLabel(jsonObject.optString("owners"),tvNoofOwners,ivSelectNoofOwners,ivTickNoofOwners)
                val s1 = jsonObject.optString("fuel")
                UtilMethods.setLabel( UtilMethods.getFuelText(s1),tvFuel,ivSelectFuel,ivTickFuel)
                UtilMethods.setLabel( jsonObject.optString("reg_year_mon"),tvVehicleRegisterYear,ivSelectVehicleRegisterYear,ivTickVehicleRegisterYear)
                val s2 = jsonObject.optString("accident")
                UtilMethods.setLabel( UtilMethods.getYesNoText(s2),tvAccident,ivSelectAccident,ivTickAccident)
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }

    }

    /**
     * Does nothing beyond the base call and a log line. All setup happens in onCreateView.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.i(TAG, "onCreate")
    }

    /**
     * Binding must come before initView, because initView passes the bound rows to
     * setClickListeners. Inflating with attachToRoot false leaves attaching to the fragment
     * manager.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        Log.i(TAG, "onCreateView")
        val view = inflater.inflate(R.layout.esskay_step_two_cv, container, false)
        unbinder = ButterKnife.bind(this, view)
        initView(view)
        return view
    }

    /**
     * Records this class's simple name in Mainscreen.currFragName, then sets up the statics and
     * picks the data source for the form.
     */
    private fun initView(vi: View) {
        Mainscreen.currFragName = EsskayStepTwoCV::class.java.simpleName
        Log.i(TAG, "Category " + Mainscreen.strCategory)

        // v must be set before the findViewById calls below, because they all search through it.
        act = activity
        v = vi
        cxt = context

        // The !! turns a missing id in the inflated layout into an immediate NullPointerException
        // instead of a later lateinit failure.
        tvVehiType = v.findViewById(R.id.tvVehiType)!!
        tvYOM = v.findViewById(R.id.tvYOM)!!
        tvMake = v.findViewById(R.id.tvMake)!!
        tvModel = v.findViewById(R.id.tvModel)!!
        tvVariant = v.findViewById(R.id.tvVariant)!!
        tvBodytype = v.findViewById(R.id.tvBodyType)!!
        tvColor = v.findViewById(R.id.tvColor)!!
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
        ivSelectBodyType = v.findViewById(R.id.ivSelectBodyType)!!
        ivSelectColor = v.findViewById(R.id.ivSelectColor)!!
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
        ivTickBodyType = v.findViewById(R.id.ivTickBodyType)!!
        ivTickColor = v.findViewById(R.id.ivTickColor)!!
        ivTickNoofOwners = v.findViewById(R.id.ivTickNoofOwners)!!
        ivTickAccident = v.findViewById(R.id.ivTickAccident)!!
        ivTickTransmission = v.findViewById(R.id.ivTickTransmission)!!
        ivTickFuel = v.findViewById(R.id.ivTickFuel)!!
        ivTickVehicleRegisterYear = v.findViewById(R.id.ivTickVehicleRegisterYear)!!

        etOdoReading = v.findViewById(R.id.etOdoReading)!!
        etVehRegNumber = v.findViewById(R.id.etVehRegNumber)!!
        etOwnerName = v.findViewById(R.id.etOwnerName)!!
        etEngineCC = v.findViewById(R.id.etEngineCC)!!
        etChassisNumber = v.findViewById(R.id.etChassisNumber)!!
        etEngineNumber = v.findViewById(R.id.etEngineNumber)!!
        etVehicleSummary = v.findViewById(R.id.etVehicleSummary)!!



        // Passes this fragment with twelve rows and the Next button. onClick has a branch for each
        // of these ids.
        UtilMethods.setClickListeners(this,
                llVehiType,
                llYOM,
                llMake,
                llModel,
                llVariant,
                llBodyType,
                llColor,
                llTransmission,
                llFuel,
                llVehRegisterYear,
                llNoofOwners,
                llAccident,
                btNext)
        // These three preference values choose the source: "step2final" holds the saved step JSON,
        // "stepDetail" equal to "2" or "fromQC" equal to "True" means a server request, and
        // anything else means client defaults.
        val s = Util.getstringvaluefromkey(activity, "step2final")
        val s1 =Util.getstringvaluefromkey(activity, "stepDetail")
        val s2 =Util.getstringvaluefromkey(activity, "fromQC")

        // Restore saved step data, otherwise fetch from server or fall back to client defaults
        if (s != "") {
            // A malformed saved string is only printed. The form then stays unfilled and there is
            // no fallback to the server or the defaults.
            try {
                jsonToText(JSONObject(s))
            } catch (e: JSONException) {
                e.printStackTrace()
            }

        } else if(s1 == "2"){
            WebServicesCall.webCall(activity, context, jsonMakeforFields(), "getValFields")
        }else if (s2 == "True") {
            WebServicesCall.webCall(activity, context, jsonMakeforFields(), "getValFields")
        } else {
            setDefaultValues()
        }
        // Runs after every branch. A later initView therefore takes the "2" branch only if the
        // value is changed back.
        Util.setvalueAgainstKey(activity, "stepDetail","1")
    }

    /**
     * Request body for the field lookup. vehicle_cat is always "4", and lead_id comes from
     * Mainscreen.
     */
    fun jsonMakeforFields(): JSONObject {
        val jsonObject = JSONObject()
        jsonObject.put("access_token", Util.getstringvaluefromkey(activity, "accessToken"))
        jsonObject.put("vehicle_cat", "4")
        jsonObject.put("lead_id", Mainscreen.strLeadId)
        return jsonObject
    }

    /**
     * Prefills from the client values on Mainscreen. The registration number is set directly,
     * while the other three go through Util.isValid first.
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
     * A null view gives a null id, which matches no branch, so nothing happens.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            // Vehicle type, colour, transmission, fuel, owners and accident each open a search
            // dialog over a fixed list from Util.
            R.id.llVehiType -> {
                Util.setAlertDialogSearch(v,tvVehiType,ivSelectVehiType,ivTickVehiType,context!!,activity,"Vehicle Category",Util.getVehiCate)
            }
            // Both date rows, manufacture and registration, go through UtilMethods.setDate with
            // their own label triple.
            R.id.llYOM -> {
                UtilMethods.setDate(activity, tvYOM, ivSelectYOM, ivTickYOM)
            }
            // Make, model and variant form a chain. Each request is sent only once the previous
            // label is non-empty, and all three requests are built from tvYOM.
            R.id.llMake -> {
                if (tvYOM.text.toString() == "") {
                    Util.alertMessage(activity!!, "Please Select Year")
                } else {
                    WebServicesCall.webCall(activity, context, UtilMethods.jsonForMake(context, tvYOM), "Make")
                }

            }
            R.id.llModel -> {
                if (tvMake.text.toString() == "") {
                    Util.alertMessage(activity!!, "Please Select Make")
                } else {
                    WebServicesCall.webCall(activity, context, UtilMethods.jsonForModel(context, tvYOM), "Model")
                }

            }
            R.id.llVariant -> {
                if (tvModel.text.toString() == "") {
                    Util.alertMessage(activity!!, "Please Select Model")
                } else {
                    WebServicesCall.webCall(activity, context, UtilMethods.jsonForVariant(context, tvYOM), "Variant")
                }

            }
            R.id.llBodyType -> {
                // Body type uses this class's own list, and makeJson later turns the chosen label
                // into a code.
                Util.setAlertDialogSearch(v,tvBodytype,ivSelectBodyType,ivTickBodyType,context,activity,"Body Type",getBodyTypeEsskayCV)
            }
            R.id.llColor -> {
                Util.setAlertDialogSearch(v,tvColor,ivSelectColor,ivTickColor,context!!,activity,"Colors",Util.getColor)
            }
            R.id.llTransmission -> {
                Util.setAlertDialogSearch(v,tvTransmission,ivSelectTransmission,ivTickTransmission,context!!,activity,"Transmission",Util.getTransmission)
            }
            R.id.llFuel -> {
                Util.setAlertDialogSearch(v,tvFuel,ivSelectFuel,ivTickFuel,context!!,activity,"Fuel",Util.getFuel)
            }
            R.id.llVehRegisterYear -> {
                UtilMethods.setDate(activity, tvVehicleRegisterYear, ivSelectVehicleRegisterYear, ivTickVehicleRegisterYear)
            }
            R.id.llNoofOwners -> {
                Util.setAlertDialogSearch(v,tvNoofOwners,ivSelectNoofOwners,ivTickNoofOwners,context!!,activity,"No of Owners",Util.getOwners)
            }
            R.id.llAccident -> {
                Util.setAlertDialogSearch(v,tvAccident,ivSelectAccident,ivTickAccident,context,activity,"Accident",Util.getYesNo)
            }
            // Copies every widget into the string fields. Vehicle type, transmission, fuel and
            // accident are converted into codes. Only owner name and summary are trimmed, so
            // spaces alone in those two fail the empty check.
            R.id.btNext -> {
                strEngine_cc = etEngineCC.text.toString()
                strvehi_cat = UtilMethods.getVehiSubCategoryCode(tvVehiType.text.toString())
                strmanufact_mon_year = tvYOM.text.toString()
                strmake = tvMake.text.toString()
                strmodel = tvModel.text.toString()
                strvariant = tvVariant.text.toString()
                strcolor = tvColor.text.toString()
                strbodytype = tvBodytype.text.toString()
                strtransmission = UtilMethods.getTransCode(tvTransmission.text.toString())
                strOdo_mtr = etOdoReading.text.toString()
                strFuel = UtilMethods.getFuelCode(tvFuel.text.toString())
                strReg_number = etVehRegNumber.text.toString()
                strReg_year_mon = tvVehicleRegisterYear.text.toString()
                strOwners = tvNoofOwners.text.toString()
                strOwner_name = etOwnerName.text.toString().trim()
                strChassis_number = etChassisNumber.text.toString()
                strEngine_number = etEngineNumber.text.toString()
                strAccident = UtilMethods.getYesNoNumber(tvAccident.text.toString())
                strVehicle_summary = etVehicleSummary.text.toString().trim()
                // Parsing examples: "12abc" leaves i at 0, while "9999999999" overflows Int and
                // becomes Int.MAX_VALUE, which then fails the limit check.
                var i = 0
                try {
                    // Text that is not a valid Int leaves i at 0. A reading made only of digits
                    // but beyond Int range is treated as over the 500000 limit.
                    i = Integer.parseInt(strOdo_mtr)
                } catch (e: Exception) {
                    if (strOdo_mtr.isNotEmpty() && strOdo_mtr.all { it.isDigit() }) i = Int.MAX_VALUE

                }

                // All nineteen values must be non-empty before any other check runs. A converter
                // that yields "" for a label therefore fails here, and the user sees the generic
                // "Please Select all fields" message.
                if (strvehi_cat != "" && strmanufact_mon_year != "" && strmake != "" && strmodel != "" && strvariant != "" && strcolor != "" && strbodytype != "" && strtransmission != "" && strOdo_mtr != "" && strFuel != "" && strReg_number != "" && strReg_year_mon != "" && strOwners != "" && strOwner_name != "" && strChassis_number != "" && strEngine_cc != "" && strEngine_number != "" && strAccident != "" && strVehicle_summary != "") {
                    // The limit is strict: 500000 passes and 500001 shows the alert.
                    if (i > 500000) {
                        Util.alertMessage(activity!!, "Odometer reading should be below 500000")
                        return
                    }
                    // The format rule lives in UtilsAI.isValidRegNumber. The message lists
                    // accepted examples.
                    if (!UtilsAI.isValidRegNumber(strReg_number)) {
                        Util.alertMessage(activity!!, "Please enter correct registration number. Ex:TN70SS5469, NA, UNREG")
                        return
                    }
                    // Length only, with no character check: "ABC1234" passes and "ABC123" fails.
                    // The engine number check below follows the same rule.
                    if (strChassis_number.length < 7) {
                        Util.alertMessage(activity!!, "Please enter correct chassis no(min is 7 char)")
                        return
                    }
                    if (strEngine_number.length < 7) {
                        Util.alertMessage(activity!!, "Please enter correct engine no(min is 7 char)")
                        return
                    }
                    val s = Util.getstringvaluefromkey(activity, "usertype")
                    // The user type stored in preferences decides the submit path. The new flow
                    // names StepThreeCV as the next screen. The other path posts under the
                    // "SKStep2" tag.
                    if (UtilMethods.proceedWithNewFlow(s)) {
                        // put replaces the lead_id that makeJson already set with the same
                        // Mainscreen value.
                        val jsonObject = makeJson()
                        jsonObject.put("lead_id", Mainscreen.strLeadId)
                        // A new StepThreeCV is passed along with the "step2" tag.
                        WebServicesCall.webCallNewFlow(
                                activity,
                                context,
                                jsonObject,
                                "step2",
                                StepThreeCV())
                    } else {
                        WebServicesCall.webCall(activity, context, makeJson(), "SKStep2")
                    }
                } else
                    Util.alertMessage(activity, "Please Select all fields")

            }

        }
    }

    /**
     * Replaces whatever is in R.id.frame with a new StepThreeCV. If the activity is null, the safe
     * calls make this a no-op. It is not called inside this class.
     */
    fun goToStep3() {
        val ft = activity?.supportFragmentManager?.beginTransaction()
        ft?.replace(R.id.frame, StepThreeCV())
        ft?.commit()
    }

    /**
     * JSONObject.put returns the same object, so the chain builds one body. It reads the string
     * fields, so it only carries current values after the btNext branch has filled them. load_body
     * holds the body-type code, not the label.
     */
    @Throws(JSONException::class)
    fun makeJson(): JSONObject {
        val jsonObject = JSONObject()
        jsonObject.put("access_token", Util.getstringvaluefromkey(activity, "accessToken"))
                .put("lead_id", Mainscreen.strLeadId)
                .put("vehi_subcategory", strvehi_cat)
                .put("manufact_mon_year", strmanufact_mon_year)
                .put("make", Mainscreen.strMake)
                .put("model", Mainscreen.strModel)
                .put("variant", Mainscreen.strVariant)
                .put("color", strcolor)
                .put("load_body", getBodyTypeCode(strbodytype))
                .put("transmission", strtransmission)
                .put("odo_mtr", strOdo_mtr)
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
        return jsonObject
    }

    /**
     * Scans the whole list and returns the 1-based position of a match as a string. For example,
     * "HIGH SIDE DECK" is at index 5 and gives "6". A label not in the list gives "". If a label
     * appeared twice, the last position would win.
     */
    fun getBodyTypeCode(strMake: String): String {
        val len = getBodyTypeEsskayCV.size
        var k = ""
        for (j in 0 until len) {
            if (strMake == getBodyTypeEsskayCV[j]) {
                k = "" + (j + 1)
            }
        }
        return k

    }
}
