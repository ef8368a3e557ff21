/*
 * A vehicle-details form that fills in, validates and submits year, make, model, variant, color,
 * owners, accident, transmission, fuel, registration year and several free-text fields. On
 * creation it fills itself from one of three sources: a saved step2final JSON passed to
 * jsonToText, a server request tagged getValFields, or client values held in Mainscreen. The make,
 * model and variant pickers must be used in that order, and the companion's load functions show
 * the choices for each. The views, activity and context live in the companion so those static
 * functions can reach them, which means initView must run before any of them is called. On Next,
 * the inputs are copied into the str fields, checked, and packed by makeJson into one of two web
 * calls.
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
import androidx.fragment.app.FragmentTransaction

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.Unbinder

import co.`in`.telvotia.valuation.autoinspekt.autoinspekt.Mainscreen
import co.`in`.telvotia.valuation.autoinspekt.autoinspekt.R
import co.`in`.telvotia.valuation.autoinspekt.db.AISQLLiteAdapter
import co.`in`.telvotia.valuation.autoinspekt.util.Util
import co.`in`.telvotia.valuation.autoinspekt.util.UtilMethods
import co.`in`.telvotia.valuation.autoinspekt.util.UtilsAI
import co.`in`.telvotia.valuation.autoinspekt.util.WebServicesCall

import org.json.JSONException
import org.json.JSONObject

/**
 * The fragment registers itself as the click listener for every row and for the Next button, and
 * onClick sends each one to a picker, a date chooser, a web call or the submit path.
 */
class EsskayStepTwo4W : Fragment(), View.OnClickListener {

    @BindView(R.id.llYOM)
    lateinit var llYOM: LinearLayout
    @BindView(R.id.llMake)
    lateinit var llMake: LinearLayout
    @BindView(R.id.llModel)
    lateinit var llModel: LinearLayout
    @BindView(R.id.llVariant)
    lateinit var llVariant: LinearLayout
    @BindView(R.id.llColor)
    lateinit var llColor: LinearLayout
    @BindView(R.id.llNoofOwners)
    lateinit var llNoofOwners: LinearLayout
    @BindView(R.id.llAccident)
    lateinit var llAccident: LinearLayout
    @BindView(R.id.llTransmission)
    lateinit var llTransmission: LinearLayout
    @BindView(R.id.llFuel)
    lateinit var llFuel: LinearLayout
    @BindView(R.id.llVehRegisterYear)
    lateinit var llVehRegisterYear: LinearLayout
    @BindView(R.id.btNext)
    lateinit var btNext: Button

    /**
     * Nothing in this class assigns this instance field; jsonToText opens its own adapter from the
     * companion context.
     */
    lateinit var dbAdapter:AISQLLiteAdapter

    /**
     * The str fields hold only what the last Next press read from the screen. makeJson reads them,
     * so calling it before a Next press sends empty strings for these keys.
     */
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

    var strChassis_number = ""
    var strEngine_cc = ""
    var strEngine_number = ""
    var strAccident = ""
    var strVehicle_summary = ""

    lateinit var et_agent_name: EditText
    lateinit var et_agent_contact: EditText
    lateinit var et_transporter_name: EditText
    lateinit var et_transporter_address: EditText
    lateinit var et_driver_contact_no: EditText
    lateinit var et_sim_no: EditText

    @BindView(R.id.tvLocationLine)
    lateinit var tvLocationLine: TextView

    lateinit var svTop: ScrollView

    lateinit var unbinder: Unbinder
    /**
     * Only logs; all view setup happens in onCreateView and initView.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.i(TAG, "onCreate")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        Log.i(TAG, "onCreateView")
        // The layout is inflated without attaching it to container, because the fragment system
        // adds the returned view itself.
        val v = inflater.inflate(R.layout.esskay_step_two_4w, container, false)
        // Binding must come before initView, which passes the bound rows and btNext to
        // setClickListeners; if initView ran first, reading those lateinit fields would throw.
        unbinder = ButterKnife.bind(this, v)
        initView(v)

        return v
    }

    private fun initView(vi: View) {
        // Records this class as the current fragment in the shared Mainscreen state.
        Mainscreen.currFragName = EsskayStepTwo4W::class.java.simpleName
        Log.i(TAG, "Category " + Mainscreen.strCategory)
        when (Mainscreen.strCategory) {
            "3" -> {}
            "4" -> {}
            "5" -> {}
        }
        // These companion fields are overwritten each time a view is created, so the static load
        // and clear functions always act on the most recently created screen.
        act = activity
        v = vi
        cxt = context

        // The labels, select icons and tick icons are looked up by hand into companion fields
        // rather than bound, so that the static functions below can update them.
        tvYOM = v.findViewById<View>(R.id.tvYOM) as TextView
        tvMake = v.findViewById<View>(R.id.tvMake) as TextView
        tvModel = v.findViewById<View>(R.id.tvModel) as TextView
        tvVariant = v.findViewById<View>(R.id.tvVariant) as TextView
        tvColor = v.findViewById<View>(R.id.tvColor) as TextView
        tvNoofOwners = v.findViewById<View>(R.id.tvNoofOwners) as TextView
        tvAccident = v.findViewById<View>(R.id.tvAccident) as TextView
        tvTransmission = v.findViewById<View>(R.id.tvTransmission) as TextView
        tvFuel = v.findViewById<View>(R.id.tvFuel) as TextView
        tvVehicleRegisterYear = v.findViewById<View>(R.id.tvVehicleRegisterYear) as TextView

        ivSelectYOM = v.findViewById<View>(R.id.ivSelectYOM) as ImageView
        ivSelectMake = v.findViewById<View>(R.id.ivSelectMake) as ImageView
        ivSelectModel = v.findViewById<View>(R.id.ivSelectModel) as ImageView
        ivSelectVariant = v.findViewById<View>(R.id.ivSelectVariant) as ImageView
        ivSelectColor = v.findViewById<View>(R.id.ivSelectColor) as ImageView
        ivSelectNoofOwners = v.findViewById<View>(R.id.ivSelectNoofOwners) as ImageView
        ivSelectAccident = v.findViewById<View>(R.id.ivSelectAccident) as ImageView
        ivSelectTransmission = v.findViewById<View>(R.id.ivSelectTransmission) as ImageView
        ivSelectFuel = v.findViewById<View>(R.id.ivSelectFuel) as ImageView
        ivSelectVehicleRegisterYear = v.findViewById<View>(R.id.ivSelectVehicleRegisterYear) as ImageView


        ivTickYOM = v.findViewById<View>(R.id.ivTickYOM) as ImageView
        ivTickMake = v.findViewById<View>(R.id.ivTickMake) as ImageView
        ivTickModel = v.findViewById<View>(R.id.ivTickModel) as ImageView
        ivTickVariant = v.findViewById<View>(R.id.ivTickVariant) as ImageView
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
        etVehiSummary = v.findViewById<View>(R.id.etVehiSummary) as EditText

        // Every row and the Next button report to this fragment's onClick.
        UtilMethods.setClickListeners(
            this, llYOM, llMake,
            llModel,
            llVariant,
            llColor,
            llTransmission,
            llFuel,
            llVehRegisterYear,
            llNoofOwners,
            llAccident,
            btNext
        )

        // Each of the three stored flags is read as a string, and each is compared against an
        // exact value, so any other value falls through to the next branch.
        var step2=Util.getstringvaluefromkey(act, "step2final")
        var stepDetail = Util.getstringvaluefromkey(act, "stepDetail")
        var fromqc = Util.getstringvaluefromkey(act, "fromQC")
        // Saved data takes priority. If it is not valid JSON, the stack trace is printed and the
        // form stays blank, because neither the server call nor the defaults are tried after that.
        if (step2 != "") {
            try {
                jsonToText(JSONObject(step2)) }  catch (e: JSONException) {
                e.printStackTrace()
            }

        } else {
            // With no saved data, a stepDetail of "2" or a fromQC of exactly "True" loads the
            // fields from the server. Any other case, such as "true" in lower case, prefills from
            // the client values instead.
            if (stepDetail == "2")
            {
                WebServicesCall.webCall(activity, context,jsonMakeforFields(),"getValFields")
            }
            else
            {
                if(fromqc=="True")
                {
                    WebServicesCall.webCall(activity, context,jsonMakeforFields(),"getValFields")
                }
                else
                {
                    setDefaultValues()
                }
            }


        }
        // This runs after every path. For example, stepDetail "2" causes one server fetch and is
        // then reset to "1", so a later visit without saved data fetches again only when fromQC is
        // "True".
        Util.setvalueAgainstKey(act,"stepDetail","1")
    }

    /**
     * Builds the request for getValFields from the stored access token and the shared lead id. The
     * category sent here is always "3", whereas makeJson sends Mainscreen.strCategory.
     */
    fun jsonMakeforFields(): JSONObject {
        val jsonreq = JSONObject()
            .put("access_token", Util.getstringvaluefromkey(activity, "accessToken"))
            .put("vehicle_cat", "3")
            .put("lead_id", Mainscreen.strLeadId)
        return jsonreq
    }

    /**
     * Prefills the identity fields from the client values in Mainscreen. The chassis number,
     * engine number and owner name go through Util.isValid first, but the registration number is
     * set as it is.
     */
    fun setDefaultValues() {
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
     * A null view or an unknown id matches no branch and does nothing.
     */
    override fun onClick(v: View?) {
        when(v?.id)
        {
            R.id.llYOM -> {
                // The year row opens the shared date chooser, which is given the label and both
                // icons for this row.
                UtilMethods.setDate(
                    activity,
                    tvYOM,
                    ivSelectYOM,
                    ivTickYOM
                )
            }

            R.id.llMake -> {
                // The chain is strictly ordered: make needs a year, model needs a make, and
                // variant needs a model. Each check looks only at whether the previous label's
                // text is empty.
                if (tvYOM.text.toString().equals(""))
                {
                    Util.alertMessage(activity!!, "Please Select Year")
                }
                else {
                    // The make list is requested from the server under the tag "Make", with a body
                    // built from the selected year.
                    WebServicesCall.webCall(
                        activity,
                        context,
                        UtilMethods.jsonForMake(context, tvYOM),
                        "Make"
                    )
                }
            }

            R.id.llModel -> {
                if (tvMake.text.toString().equals(""))
                {
                    Util.alertMessage(activity!!, "Please Select Make")
                }
                else {
                    // The request body for models, like the one for variants below, is built from
                    // context and tvYOM; the chosen make and model are not passed here.
                    WebServicesCall.webCall(
                        activity,
                        context,
                        UtilMethods.jsonForModel(context, tvYOM),
                        "Model"
                    )
                }
            }

            R.id.llVariant -> {
                if (tvModel.text.toString().equals(""))
                {
                    Util.alertMessage(activity!!, "Please Select Model")
                }
                else {
                    WebServicesCall.webCall(
                        activity,
                        context,
                        UtilMethods.jsonForVariant(context, tvYOM),
                        "Variant"
                    )
                }
            }

            R.id.llColor -> {
                // Colors, transmission, fuel, owners and accident use local lists from Util with a
                // searchable dialog. Each call is given the row's label and icons plus a title
                // string.
                Util.setAlertDialogSearch(
                    v,
                    tvColor,
                    ivSelectColor,
                    ivTickColor,
                    context!!,
                    activity,
                    "Colors",
                    Util.getColor
                )
            }

            R.id.llTransmission -> {
                Util.setAlertDialogSearch(
                    v,
                    tvTransmission,
                    ivSelectTransmission,
                    ivTickTransmission,
                    context!!,
                    activity,
                    "Transmission",
                    Util.getTransmissionXmart
                )
            }

            R.id.llFuel -> {
                Util.setAlertDialogSearch(
                    v,
                    tvFuel,
                    ivSelectFuel,
                    ivTickFuel,
                    context!!,
                    activity,
                    "Fuel",
                    Util.getFuel
                )
            }

            R.id.llVehRegisterYear -> {
                // The registration year uses the same date chooser as the year of manufacture, but
                // with its own label and icons.
                UtilMethods.setDate(
                    activity,
                    tvVehicleRegisterYear,
                    ivSelectVehicleRegisterYear,
                    ivTickVehicleRegisterYear
                )
            }

            R.id.llNoofOwners -> {
                Util.setAlertDialogSearch(
                    v,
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
                    v,
                    tvAccident,
                    ivSelectAccident,
                    ivTickAccident,
                    context,
                    activity,
                    "Accident",
                    Util.getYesNo
                )
            }

            R.id.btNext -> {

                // The screen is copied into the str fields first, so that makeJson, which runs
                // later, sees the current values. Transmission, fuel and accident are turned from
                // display text into codes here.
                strEngine_cc = etEngineCC.text.toString()
                strmanufact_mon_year = tvYOM.text.toString()
                strmake = tvMake.text.toString()
                strmodel = tvModel.text.toString()
                strvariant = tvVariant.text.toString()
                strcolor = tvColor.text.toString()
                strtransmission = UtilMethods.getTransCode(tvTransmission.text.toString())
                strOdo_mtr = etOdoReading.text.toString()
                strFuel = UtilMethods.getFuelCode(tvFuel.text.toString())
                strReg_number = etVehRegNumber.text.toString()
                strReg_year_mon = tvVehicleRegisterYear.text.toString()
                strOwners = tvNoofOwners.text.toString()
                // Only the owner name and the summary are trimmed, so a value of just spaces fails
                // the emptiness check for these two fields, while for the other fields it counts
                // as filled.
                strOwner_name = etOwnerName.text.toString().trim()
                strChassis_number = etChassisNumber.text.toString()
                strEngine_number = etEngineNumber.text.toString()
                strAccident = UtilMethods.getYesNoNumber(tvAccident.text.toString())
                strVehicle_summary = etVehiSummary.text.toString().trim()

                // A reading that is not a whole number becomes 0 and so passes the 500000 limit;
                // one made only of digits but beyond Int range is treated as over the limit. An
                // empty reading is still caught by the emptiness check. makeJson sends the raw
                // text, not this number.
                var iOdo_mtr: Int = 0
                try {
                    iOdo_mtr = strOdo_mtr.toInt()
                } catch (e: Exception) {
                    iOdo_mtr = if (strOdo_mtr.isNotEmpty() && strOdo_mtr.all { it.isDigit() }) Int.MAX_VALUE else 0
                }

                // Every field must be non-empty before any format rule is checked. A transmission,
                // fuel or accident label that the code functions map to "" also fails here.
                if (strmanufact_mon_year.equals("") || strmake.equals("") || strmodel.equals("") || strvariant.equals(
                        ""
                    )
                    || strcolor.equals("") || strtransmission.equals("") || strOdo_mtr.equals("") || strFuel.equals(
                        ""
                    )
                    || strReg_number.equals("") || strReg_year_mon.equals("") || strOwners.equals("") || strOwner_name.equals(
                        ""
                    )
                    || strChassis_number.equals("") || strEngine_cc.equals("") || strEngine_number.equals("") || strAccident.equals(
                        ""
                    )
                    || strVehicle_summary.equals("")
                ) {

                    Util.alertMessage(activity, "Please Select all fields")

                } else if (iOdo_mtr > 500000) {
                    Util.alertMessage(activity!!, "Odometer reading should be below 500000")
                }
                else  if(!UtilsAI.isValidRegNumber(strReg_number))
                {
                    Util.alertMessage(activity!!,"Please enter correct registration number. Ex:TN70SS5469, NA, UNREG")
                }
                else if(strChassis_number.length<7)
                {
                    Util.alertMessage(activity!!,"Please enter correct chassis no(min is 7 char)")
                }
                else if(strEngine_number.length<7)
                {
                    Util.alertMessage(activity!!,"Please enter correct engine no(min is 7 char)")
                }


                else {
                    // The stored user type picks which submit path is used.
                    var usertype = Util.getstringvaluefromkey(activity, "usertype")

                    if (UtilMethods.proceedWithNewFlow(usertype))
                    {
                        // The new flow adds lead_id again, which only overwrites the same value
                        // makeJson already set, and passes a new EsskayStepThree4W along with the
                        // "step2" tag.
                        WebServicesCall.webCallNewFlow(
                            activity, context, makeJson().put("lead_id",Mainscreen.strLeadId),
                            "step2",
                            EsskayStepThree4W()
                        )
                    }
                    else {

                        // The other flow sends the same body under the tag "SKStep2". Nothing in
                        // this branch moves to the next screen.
                        WebServicesCall.webCall(activity, context, makeJson(), "SKStep2")
                    }

                }
            }

        } }


    /**
     * Replaces the content of R.id.frame with a new EsskayStepThree4W. When the fragment has no
     * activity, both safe calls are skipped and nothing happens.
     */
    fun goToStep3() {
        val fragmentMgr = activity?.supportFragmentManager
        var fragmentTxn:FragmentTransaction? = null
        if (fragmentMgr != null) {
            fragmentTxn = fragmentMgr.beginTransaction()
        }

        fragmentTxn?.replace(R.id.frame, EsskayStepThree4W())
        fragmentTxn?.commit()
    }

    @Throws(JSONException::class)
    fun makeJson(): JSONObject {
        val jsonreq = JSONObject()
            .put("access_token", Util.getstringvaluefromkey(activity, "accessToken"))
            .put("lead_id", Mainscreen.strLeadId)
            .put("vehi_category", Mainscreen.strCategory)
            .put("manufact_mon_year", strmanufact_mon_year)
            .put("make", Mainscreen.strMake)
            .put("model", Mainscreen.strModel)
            .put("variant", Mainscreen.strVariant)
            .put("color", strcolor)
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

        return jsonreq
    }

    companion object {
        /**
         * Used as the log tag by every method here.
         */
        var TAG: String =EsskayStepTwo4W::class.java.simpleName

        /**
         * These views are static and shared by every instance of the fragment. They are lateinit,
         * so touching one before the first initView throws.
         */
        lateinit var tvYOM: TextView
        lateinit var tvMake: TextView
        lateinit var tvModel: TextView
        lateinit var tvVariant: TextView
        lateinit var tvColor: TextView
        lateinit var tvNoofOwners: TextView
        lateinit var tvAccident: TextView
        lateinit var tvTransmission: TextView
        lateinit var tvFuel: TextView
        lateinit var tvVehicleRegisterYear: TextView

        lateinit var ivSelectYOM: ImageView
        lateinit var ivSelectMake: ImageView
        lateinit var ivSelectModel: ImageView
        lateinit var ivSelectVariant: ImageView
        lateinit var ivSelectCity: ImageView
        lateinit var ivSelectColor: ImageView
        lateinit var ivSelectNoofOwners: ImageView
        lateinit var ivSelectAccident: ImageView
        lateinit var ivSelectTransmission: ImageView
        lateinit var ivSelectFuel: ImageView
        lateinit var ivSelectVehicleRegisterYear: ImageView

        lateinit var ivTickYOM: ImageView
        lateinit var ivTickMake: ImageView
        lateinit var ivTickModel: ImageView
        lateinit var ivTickVariant: ImageView
        lateinit var ivTickCity: ImageView
        lateinit var ivTickColor: ImageView
        lateinit var ivTickNoofOwners: ImageView
        lateinit var ivTickAccident: ImageView
        lateinit var ivTickTransmission: ImageView
        lateinit var ivTickFuel: ImageView
        lateinit var ivTickVehicleRegisterYear: ImageView

        lateinit var etOdoReading: EditText
        lateinit var etVehRegNumber: EditText
        lateinit var etOwnerName: EditText
        lateinit var etEngineCC: EditText
        lateinit var etChassisNumber: EditText
        lateinit var etEngineNumber: EditText
        lateinit var etVehiSummary: EditText




        /**
         * The root view, activity and context from the latest initView, which the static dialog
         * functions pass to Util.setAlertDialogSearch.
         */
        lateinit var v: View
        var act: Activity? = null
        lateinit var res: Resources
        var cxt: Context? = null
        lateinit var fragmentM: FragmentManager

        /**
         * The one-argument loaders pass null ids and titles ending in "Xmart". The two-argument
         * loaders further down pass id arrays and plain titles. Which one is used depends on who
         * calls it.
         */
        fun loadMakes(makes: Array<String>) {
            Util.setAlertDialogSearch(
                v,
                tvMake,
                ivSelectMake,
                ivTickMake,
                cxt,
                act,
                "MakeXmart",
                makes,
                null
            )
        }

        /**
         * Shows the given model names in the searchable dialog for the model row.
         */
        fun loadModels(models: Array<String>) {
            Util.setAlertDialogSearch(
                v,
                tvModel,
                ivSelectModel,
                ivTickModel,
                cxt,
                act,
                "ModelXmart",
                models,
                null
            )
        }

        /**
         * Shows the given variant names in the searchable dialog for the variant row, with no ids.
         */
        fun loadVariants(variants: Array<String>) {
            Util.setAlertDialogSearch(
                v,
                tvVariant,
                ivSelectVariant,
                ivTickVariant,
                cxt,
                act,
                "VariantXmart",
                variants,
                null
            )
        }

        /**
         * Shows a caller-supplied color list, where the onClick color row uses the fixed Util list
         * instead.
         */
        fun loadColors(colors: Array<String>) {
            Util.setAlertDialogSearch(
                v,
                tvColor,
                ivSelectColor,
                ivTickColor,
                cxt,
                act,
                "ColorsXmart",
                colors,
                null
            )
        }

        /**
         * Shows a caller-supplied owner list in the dialog for the owners row.
         */
        fun loadOwners(owners: Array<String>) {
            Util.setAlertDialogSearch(
                v,
                tvNoofOwners,
                ivSelectNoofOwners,
                ivTickNoofOwners,
                cxt,
                act,
                "OwnerXmart",
                owners,
                null
            )
        }

        /**
         * Each entry in makes is paired with the entry at the same index in makeId, so the two
         * arrays are expected to line up.
         */
        fun loadMakes(makes: Array<String>, makeId: Array<String>) {
            Util.setAlertDialogSearch(
                v,
                tvMake,
                ivSelectMake,
                ivTickMake,
                cxt,
                act,
                "Make",
                makes,
                makeId
            )
        }

        /**
         * Same as loadMakes with ids, for the model row, with models paired to modelId.
         */
        fun loadModels(models: Array<String>, modelId: Array<String>) {
            Util.setAlertDialogSearch(
                v,
                tvModel,
                ivSelectModel,
                ivTickModel,
                cxt,
                act,
                "Model",
                models,
                modelId
            )
        }

        /**
         * Same as loadMakes with ids, for the variant row, with variants paired to variantId.
         */
        fun loadVariants(variants: Array<String>, variantId: Array<String>) {
            Util.setAlertDialogSearch(
                v,
                tvVariant,
                ivSelectVariant,
                ivTickVariant,
                cxt,
                act,
                "Variant",
                variants,
                variantId
            )
        }

        /**
         * Resets the model row's label and icons through UtilMethods.resetLabel; clearVariant does
         * the same for the variant row.
         */
        fun clearModel(){
            UtilMethods.resetLabel(
                tvModel,
                ivSelectModel,
                ivTickModel
            )
        }

        fun clearVariant(){
            UtilMethods.resetLabel(
                tvVariant,
                ivSelectVariant,
                ivTickVariant
            )
        }

        /**
         * Fills the form from a saved step-two object. It reads each key with optString, which
         * gives "" for a missing key, and it sets the shared Mainscreen make, model and variant
         * before looking up their labels.
         */
        fun jsonToText(jsonStep2:JSONObject){
            Log.i(TAG, " "+ jsonStep2)
            try {

                Mainscreen.strMake= jsonStep2.optString("make")
                Mainscreen.strModel= jsonStep2.optString("model")
                Mainscreen.strVariant= jsonStep2.optString("variant")

                // The database is needed only for the make, model and variant lookups, and it is
                // closed before the plain text fields are set. An exception before close skips it
                // and lands in the catch.
                var dbAdapter: AISQLLiteAdapter = AISQLLiteAdapter.getInstance(cxt)
                dbAdapter.open()

                UtilMethods.setLabel(
                    jsonStep2.optString("manufact_mon_year"),
                    tvYOM,
                    ivSelectYOM,
                    ivTickYOM)

                // Mainscreen.strMake was just set from the JSON, and it is this value, not the
                // JSON text, that is turned into the label.
                var masterMakeBasedID=dbAdapter.getMasterMakeBasedID(Mainscreen.strMake)
                UtilMethods.setLabel(
                    masterMakeBasedID,
                    tvMake,
                    ivSelectMake,
                    ivTickMake)

                var masterModelID=dbAdapter.getMasterModelID(Mainscreen.strModel)
                UtilMethods.setLabel(
                    masterModelID,
                    tvModel,
                    ivSelectModel,
                    ivTickModel )

                var masterVariantID=dbAdapter.getMasterVariantID(Mainscreen.strVariant)
                UtilMethods.setLabel(
                    masterVariantID,
                    tvVariant,
                    ivSelectVariant,
                    ivTickVariant )

                UtilMethods.setLabel(
                    jsonStep2.optString("color"),
                    tvColor,
                    ivSelectColor,
                    ivTickColor)

                // Transmission is stored as a code and shown as text; getTransText here pairs with
                // getTransCode in the Next handler. Fuel and accident do the same below.
                var strtrans = jsonStep2.optString("transmission")
                var transText = UtilMethods.getTransText(strtrans)

                UtilMethods.setLabel(
                    transText,
                    tvTransmission,
                    ivSelectTransmission,
                    ivTickTransmission)

                dbAdapter.close()
                // The free-text fields are set straight from the JSON, so a missing key leaves the
                // field empty.
                etOdoReading.setText(jsonStep2.optString("odo_mtr"))
                etEngineCC.setText(jsonStep2.optString("engine_cc"))
                etChassisNumber.setText(jsonStep2.optString("chassis_number"))
                etEngineNumber.setText(jsonStep2.optString("engine_number"))
                etVehRegNumber.setText(jsonStep2.optString("reg_number"))
                etVehiSummary.setText(jsonStep2.optString("vehicle_summary"))
                etOwnerName.setText(jsonStep2.optString("owner_name"))
                UtilMethods.setLabel(
                    jsonStep2.optString("owners"),
                    tvNoofOwners,
                    ivSelectNoofOwners,
                    ivTickNoofOwners)

                var strFuel = jsonStep2.optString("fuel")
                var fuelText = UtilMethods.getFuelText(strFuel)
                UtilMethods.setLabel(
                    fuelText,
                    tvFuel,
                    ivSelectFuel,
                    ivTickFuel)
                UtilMethods.setLabel(
                    jsonStep2.optString("reg_year_mon"),
                    tvVehicleRegisterYear,
                    ivSelectVehicleRegisterYear,
                    ivTickVehicleRegisterYear)

                var strAccident = jsonStep2.optString("accident")
                var yesNoText = UtilMethods.getYesNoText(strAccident)

                UtilMethods.setLabel(
                    yesNoText,
                    tvAccident,
                    ivSelectAccident,
                    ivTickAccident)

            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
    }
}
