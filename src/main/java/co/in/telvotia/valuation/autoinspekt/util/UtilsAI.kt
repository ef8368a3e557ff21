/*
 * Holds shared constants (message texts, key strings, client ids, step and image-set names)
 * together with stateless checks built on them. The client checks turn a lead's client name into
 * an id through the local AISQLLiteAdapter, or read values stored through
 * Util.getstringvaluefromkey, and compare them with fixed ids. The format checks run regular
 * expressions over input text and return a plain Boolean. writeDataIntoFile is the only member
 * that writes anything, appending call records under the app's files directory, and digital_sign
 * is the only mutable property.
 */
package co.`in`.telvotia.valuation.autoinspekt.util

import android.content.Context
import android.util.Log
import android.widget.Toast

import co.`in`.telvotia.valuation.autoinspekt.bl.dal.local.db.AISQLLiteAdapter
import co.`in`.telvotia.valuation.autoinspekt.startup.MyApplication

import java.io.File
import java.util.ArrayList
import java.util.Date
import java.util.regex.Pattern

import org.json.JSONObject

/**
 * Only the companion object carries members, so everything is reached as UtilsAI.X and no instance
 * is ever needed.
 */
class UtilsAI {

    companion object {

        /**
         * Vehicle-type codes are strings, not numbers, so callers must compare them with string
         * values such as "2", not with the integer 2.
         */
        const val VEHICLE_TYPE_REPO_2 = "2"//2-Repo
        const val VEHICLE_TYPE_RETAIL_1 = "1" //1-Retail
        const val VEHICLE_TYPE_PROC_5 = "5" //5-Procurement
        const val VEHICLE_TYPE_CANDO_4 = "4" //4-CanDO
        const val VEHICLE_TYPE_B2C_3 = "3"  //3-B2C

        const val TAG = "UtilsAI"

        const val KEY_WALLET_TRANSACTIONS = "WalletTransactions"
        const val KEY_WALLET_DETAILS = "WalletDetails"

        const val KEY_MY_JOB_FI = "MyJobFI"
        const val KEY_APPOINTMENT_FI = "AppointmentFI"
        const val COMPANY_ACCESS = "company_access"
        const val RO_VALUATOR_TYPE = "ro_valuator_type"
        const val RO_VALUATOR_TYPE_NORMAL = "0"

        const val USERTYPE_5_INTERNAL_VALUATOR = "5"
        const val USERTYPE_8_CLIENT_EXECITIVE = "8"
        const val USERTYPE_10_RO_VALUATOR = "10"
        const val USERTYPE_14_FREELANCER = "14"

        const val KEY_RESULT = "result"
        const val KEY_STATUS = "status"
        const val KEY_MY_JOB = "MyJob"

        const val KEY_JSON_APPONTMENT_ON = "appointment_on"
        const val KEY_JSON_RC_STATUS = "rc_status"

        const val FAILURE = "failure"
        const val FALSE = "false"

        /**
         * Image name of the owner's signature, as the Images table stores it.
         */
        var digital_sign = "digital_sign"

        /**
         * Appends one server call of the older services (address, request, reply) to
         * calls/<tag>.txt in the app's own files; a failure to write is only logged.
         */
        fun writeDataIntoFile(tag: String?, url: String?, request: String?, response: JSONObject?) {
            try {
                // The directory comes from the MyApplication singleton's filesDir rather than from
                // a passed Context, so callers need not supply one.
                val dir = File(MyApplication.getInstance().filesDir, "calls")
                // mkdirs returns false when the directory already exists and its result is
                // ignored; if creation really fails, the append below throws and the catch only
                // logs it.
                dir.mkdirs()
                // appendText creates the file on first use and adds to it after that. A null tag
                // gives a file named null.txt, and a null request or response is written as the
                // text null. Each record is the date and URL on one line, then the request, then
                // the response, then a blank separator line.
                File(dir, "$tag.txt").appendText("${Date()} $url\n$request\n$response\n\n")
            } catch (e: Exception) {
                Log.e(TAG, "writeDataIntoFile: " + e.message)
            }
        }

        const val KEY_LEAD_ID = "KEY_LEAD_ID"
        const val KEY_CLIENT_ID = "KEY_CLIENT_ID"
        const val KEY_VEHICLE_TYPE = "KEY_VEHICLE_TYPE"
        const val KEY_VEHICLE_CATEGORY = "KEY_VEHICLE_CATEGORY"

        const val MODULE_RESIDENCE_STEP1_1 = "1"
        const val MODULE_OFFICE_STEP1_2 = "2"
        const val MODULE_RESIDENSE_STEP2_3 = "3"
        const val MODULE_OFFICE_STEP2_4 = "4"


        const val VIDEO_CAPTUE_CODE = 100
        const val VTYPES_NOT_AVAILABLE = "Vehicle Types not available"


        const val CHASSIS_ERROR = "Please enter correct chassis no(min is 7 char)"
        const val ENGINE_ERROR = "Please enter correct engine no(min is 7 char)"
        /**
         * ENG_MIN and CHAS_MIN hold the 7 quoted in ENGINE_ERROR and CHASSIS_ERROR, and ODO_MAX
         * holds the 500000 quoted in ODO_ERROR; changing a limit means editing the matching
         * message text by hand.
         */
        const val ENG_MIN = 7
        const val CHAS_MIN = 7
        const val ODO_ERROR = "Odometer reading should be below 500000"
        const val ODO_MAX = 500000

        const val EMAIL_ERROR = "Please enter correct email id"
        /**
         * The sample values in REG_NO_ERROR_AI (NA, UNREG) are the special cases isValidRegNumber
         * accepts, and those in REG_NO_ERROR_PI (AF000, NA000) are the ones isValidRegNumberPI
         * accepts.
         */
        const val REG_NO_ERROR_AI = "Please enter correct registration number. Ex:TN70SS5469, NA, UNREG"
        const val REG_NO_ERROR_PI =
            "Please enter correct registration number. Ex:TN70SS5469, AF000, NA000 "
        const val PHONE_ERROR = "Please enter correct mobile no"
        const val PHONE_ERROR_AGENT = "Please enter correct agent mobile no"
        const val PINCODE_ERROR = "Please enter valid pincode"
        const val OK = "OK"
        const val PLEASE_CAPTURE_ALL_IMGS = "Please capture all images"
        const val PLEASE_CAPTURE_VIDEO = "Please capture video"
        const val PLEASE_CHECK_NETWORK = "Please check your internet connection"
        const val KINDLY_CHECK_NETWORK = "Kindly check your internet connection"
        const val PLEASE_SELECT_ALL_FIELDS = "Please Select all fields"
        const val PLEASE_SELECT_MANUFACT_YEAR = "Please Select Manufacturer Year"
        const val PLEASE_SELECT_V_TYPE = "Please Select Vehicle Type"
        const val PLEASE_SELECT_MAKE = "Please Select Make"
        const val PLEASE_SELECT_MODEL = "Please Select Model"
        const val PLEASE_SELECT_VARIANT = "Please Select Variant"
        const val PLEASE_SELECT_YEAR = "Please Select Year"
        const val PLEASE_SELECT_V_CATEGORY = "Please Select Vehicle Category"
        const val PLEASE_SELECT_MANUFACTURE = "Please Select Manufacturer"
        const val PLEASE_SELECT_DIVISION = "Please Select Division Name"
        const val PLEASE_SELECT_INSURANCE = "Please Select Insurance Name"
        const val PLEASE_SELECT_STATE = "Please Select State"
        const val PLEASE_SELECT_CV_TYPE = "Please Select CV Type"
        const val NO_CLIENT_NAME_FOUND = "No Client Name Found"
        const val PLEASE_SELECT_CLIENT_NAME = "Please Select Client Name"

        const val PLEASE_FILL_ALL_FIELDS = "Please Fill All Feilds"
        const val DATA_NOT_UPLOADED = "Data is not uploaded"
        const val NETWORK_SERVER_PROBLEM = "Network or server problem"
        const val NETWORK_OR_SERVER_ERROR = "Network or Server Error, Please try again later"

        const val NO_RESPONS_FROM_SERVER = "No Response from server"
        const val CLIENT_MMFS_LTD_15 = "Mahindra & Mahindra Financial Services Ltd"
        const val CLIENT_TMF_LTD_18 = "TATA MOTOR FINANCE LTD"
        const val CLIENT_TMF_LTD_2 = "TATA MOTORS FINANCE LTD"
        const val CLIENT_ID_TVS_CS_LTD_21 = "21"
        const val Lead = "Leads"
        private const val Leads = "Leads"


        const val PLEASE_ENTER_ALL_MANDATE_FIELDS = "Please enter all mandatory fields"
        const val PLEASE_ENTER_ALL_FIELDS = "Please enter all fields"
        const val PLEASE_ENTER_MAILID = "Please enter Email ID"
        const val PLEASE_ENTER_MOBILE_NO = "Please enter Mobile No"
        const val PLEASE_ENTER_REMARKS = "Please enter remarks"
        const val PLEASE_ENTER_VALID_ACCOUNT = "Please enter valid Account Number"
        const val PLEASE_ENTER_VALID_ADHAAR = "Please enter valid Adhaar Number"
        const val PLEASE_ENTER_VALID_IFSC = "Please enter valid IFSC Code"
        const val PLEASE_ENTER_VALID_MAILID = "Please enter valid Email ID"
        const val PLEASE_ENTER_VALID_MOBILE_NO = "Please enter valid Mobile No"
        const val PLEASE_ENTER_VALID_NAME = "Please enter valid name"
        const val PLEASE_ENTER_VALID_PAN = "Please enter valid PAN Number"
        const val PLEASE_ENTER_VALID_PINCODE = "Please enter valid Pin Code"
        const val PLEASE_ENTER_VALID_PROSPECT = "Please enter valid Prospect number"
        const val PLEASE_ETNER_BW_0_999 = "Please enter a value between 0 and 999"
        const val MOBILE_NUMBER_NOT_AVAILABLE = "Mobile Number not available"

        const val NO_LEADS_FOUND = "No Leads Found"
        const val NO_INFO_FOUND = "No Info Found"
        const val NO_DEVICE_FOUND = "No Device Found"

        const val CLIENT_ID_OLX_118 = "118"
        const val CLIENT_NAME_OLX = "OLX"

        /**
         * Development ids read by the development branch of isEsskayClient; in each pair the first
         * id is compared with the lead's client and the second with the stored clientid.
         */
        const val CLIENT_ID_ESSKAY_LEAD_DEV_144 = "144"
        const val CLIENT_ID_ESSKAY_VALUATOR_DEV_177 = "177"

        const val CLIENT_ID_KOTAK_MAHINDRA_VALUATOR_DEV_14 = "14"
        const val CLIENT_ID_KOTAK_MAHINDRA_CANDO_VALUATOR_DEV_225 = "225"
        const val CLIENT_ID_LAXMI_LEAD_DEV_194 = "194"
        const val CLIENT_ID_LAXMI_VALUATOR_DEV_195 = "195"

        const val CLIENT_ID_AU_SMALL_BANK_LEAD_DEV_140 = "140"
        const val CLIENT_ID_AU_SMALL_BANK_VALUATOR_DEV_201 = "201"

        const val CLIENT_ID_ADANI_CAPITAL_LEAD_DEV_205 = "205"
        const val CLIENT_ID_ADANI_CAPITAL_VALUATOR_DEV_206 = "206"

        const val CLIENT_ID_HERO_FIN_CORPP_DEV_35 = "35"
        const val CLIENT_ID_TVS_CS_LTD_VALUATOR_DEV_108 = "108"
        const val CLIENT_ID_XMART_DEV_168 = "168"
        const val CLIENT_ID_IDFC_CANDO_VALUATOR_DEV_239 = "239"

        const val CLIENT_ID_DCB_BANK_LEAD_DEV_200 = "200"
        const val CLIENT_ID_DCB_BANK_VALUATOR_DEV_210 = "210"
        const val CLIENT_ID_HERO_FINCORP_RO_Company_DEV_242 = "242"


        /**
         * Production ids for the same pairs. Several equal their development counterparts (144,
         * 14, 140, 35, 108), so a comparison against one of those gives the same answer in either
         * environment.
         */
        const val CLIENT_ID_ESSKAY_LEAD_PROD_144 = "144"
        const val CLIENT_ID_ESSKAY_VALUATOR_PROD_228 = "228"

        const val CLIENT_ID_KOTAK_MAHINDRA_VALUATOR_PROD_14 = "14"
        const val CLIENT_ID_KOTAK_MAHINDRA_CANDO_VALUATOR_PROD_285 = "285"
        const val CLIENT_ID_LAXMI_LEAD_PROD_240 = "240"
        const val CLIENT_ID_LAXMI_VALUATOR_PROD_241 = "241"

        const val CLIENT_ID_AU_SMALL_BANK_LEAD_PROD_140 = "140"
        const val CLIENT_ID_AU_SMALL_BANK_VALUATOR_PROD_250 = "250"

        const val CLIENT_ID_ADANI_CAPITAL_LEAD_PROD_222 = "222"
        const val CLIENT_ID_ADANI_CAPITAL_VALUATOR_PROD_253 = "253"

        const val CLIENT_ID_HERO_FINCORP_LTD_PROD_35 = "35"
        const val CLIENT_ID_TVS_CS_LTD_VALUATOR_PRO_108 = "108"
        const val CLIENT_ID_XMART_PROD_211 = "211"
        const val CLIENT_ID_IDFC_CANDO_VALUATOR_PROD_300 = "300"

        const val CLIENT_ID_DCB_BANK_LEAD_PROD_190 = "190"
        const val CLIENT_ID_DCB_BANK_VALUATOR_PROD_246 = "246"
        const val CLIENT_ID_HERO_FINCORP_RO_Company_PROD_301 = "301"


        const val PIStep1 = "PIStep1"
        const val PIStep2 = "PIStep2"
        const val FIStep1 = "FIStep1"
        const val FIStep2 = "FIStep2"

        const val images = "images"
        const val message = "message"
        const val pi_ce_imgs = "pi_ce_imgs"
        const val pi_2w_imgs = "pi_2w_imgs"
        const val pi_3w_imgs = "pi_3w_imgs"
        const val pi_4w_imgs = "pi_4w_imgs"
        const val pi_cando_imgs = "pi_cando_imgs"
        const val pi_cando_coverfox_imgs = "pi_cando_coverfox_imgs"

        const val ai_cv_imgs = "ai_cv_imgs"
        const val ai_2w_imgs = "ai_2w_imgs"
        const val ai_3w_imgs = "ai_3w_imgs"
        const val ai_4w_imgs = "ai_4w_imgs"
        const val ai_ce_imgs = "ai_ce_imgs"
        const val ai_fe_imgs = "ai_fe_imgs"

        const val ai_2w_imgs_repo = "ai_2w_imgs_repo"
        const val ai_3w_imgs_repo = "ai_3w_imgs_repo"
        const val ai_4w_imgs_repo = "ai_4w_imgs_repo"
        const val ai_ce_imgs_repo = "ai_ce_imgs_repo"
        const val ai_cv_imgs_repo = "ai_cv_imgs_repo"
        const val ai_fe_imgs_repo = "ai_fe_imgs_repo"

        const val ai_xmart_imgs = "ai_xmart_imgs"
        const val ai_sk_fe_imgs = "ai_sk_fe_imgs"
        const val ai_sk_cv_imgs = "ai_sk_cv_imgs"
        const val ai_sk_4w_imgs = "ai_sk_4w_imgs"

        const val ai_2w_mfc_imgs = "ai_2w_mfc_imgs"
        const val ai_4w_mfc_imgs = "ai_4w_mfc_imgs"

        const val CLIENT_NAME_ESSKAY = "Ess Kay Fincorp Limited"
        const val CLIENT_NAME_CERTIFICATION = "MFC Certification"
        const val template = "template"

        const val onCreate = "onCreate"
        const val onDestroy = "onDestroy"
        const val onCreateView = "onCreateView"
        const val onBackPressed = "onBackPressed"

        const val fields = "fields"


        const val FWStep1 = "FWStep1"
        const val FWStep2 = "FWStep2"
        const val FWStep3 = "FWStep3"
        const val FWStep4 = "FWStep4"


        const val PIStep3 = "PIStep3"
        const val PIStep4 = "PIStep4"

        //AI
        const val Procurement = "Procurement"
        const val Repo = "Repo"
        const val Retail = "Retail"
        const val Cando = "Cando"
        const val PUSHTOAI = "PushToAI"
        const val Asset_Verification = "Asset verification"

        const val Completed_Offline = "Completed Offline"
        const val CLIENT_NAME_XMART = "XMart"


        //special cases
        const val NA = "NA"

        const val TODAY = "TODAY"
        const val THIS_WEEK = "THIS WEEK"
        const val DAY="DAY"
        const val WEEK="WEEK"
        const val MONTH="MONTH"
        const val YEAR="YEAR"

        const val B2C ="B2C"
        const val PICANDO = "PICANDO"

        const val status = "status"
        const val error = "error"
        const val report_enabled = "report_enabled"
        const val sap_code = "sap_code"
        const val payment_mode = "payment_mode"
        const val fees_amount = "fees_amount"
        const val extra_km = "extra_km"
        const val cash_to_be_collected = "cash_to_be_collected"
        const val security_deposit = "security_deposit"
        const val cash_convenience = "cash_convenience"


        private const val APP_NAME_LOGIN_TYPE = "LoginType"
        private const val Please_Select_all = "Please Select all"
        private const val Please_enter_all = "Please enter all"
        private const val Please_enter = "Please enter"
        private const val Please_capture = "Please capture"
        private const val Please_capture_all = "Please capture all"
        private const val Client_Name = "Client Name"
        private const val Insurance_Name = "Insurance Name"
        private const val Branch_Name = "Branch Name"
        private const val Division_Name = "Division Name"
        const val Completed = "Completed"
        const val Cancel ="Cancel"

        const val State="State"
        const val Make="Make"
        const val Model="Model"
        const val Year="Year"
        const val Variant="Variant"
        const val Vehicle_Type="Vehicle Type"
        const val Manufacturer="Manufacturer"
        const val City = "City"
        const val Vehicle_Category="Vehicle Category"
        const val Please_Select="Please Select"

        const val NO_STATE_FOUND="No State Found"
        const val NO_MODEL_FOUND="No Model Found"
        const val NO_VARIANT_FOUND="No Variant Found"
        const val NO_LOCATION_FOUND="No Location Found"
        const val NO_CITY_FOUND = "No City Found"
        const val NO_VCATEGORY_FOUND="No Vehicle Category Found"
        const val NO_BTYPE_FOUND="No Body Type Found"
        const val NO_DIVISION_FOUND="No Division Name Found"
        const val NO_BRANCH_FOUND="No Branch Name Found"
        const val NO_YARD_FOUND="No Yard Found"
        const val NO_MANUFACT_FOUND="No Manufacturer Found"
        const val NO_MAKE_FOUND="No Make Found"
        const val NO_COLORS_FOUND="No Colors found"
        const val ModelXmart="ModelXmart"
        const val MakeXmart="MakeXmart"
        const val VariantXmart="VariantXmart"
        const val ColorsXmart="ColorsXmart"
        const val NO_AREA_FOUND="No Area Found"
        const val NO_INSURANCE_FOUND="No Insurance Name Found"
        const val NO_OWNERS_FOUND="No Owners found"
        const val SELECT_INSURER_NAME = "Select Insurer Name"
        const val SELECT_REPORT_NO = "Select Report No"
        const val XMartAccessToken="XMartAccessToken"
        const val CityXmart="CityXmart"
        const val OwnerXmart="OwnerXmart"
        /**
         * Preference key read by isCoverFoxClient, together with the private APP_NAME_LOGIN_TYPE
         * key.
         */
        const val CD_COMP_ID = "cd_comp_id"
        const val HINT_COLOR="#B7B7B7"
        const val KEY_LEAD_TYPE = "leadType"
        const val KEY_GET_LEAD = "getLead"
        const val KEY_LEAD = "lead"
        const val KEY_GET_YARDS = "getYards"
        const val KEY_JSON_MANUFACT_YEAR = "mfg_year"
        const val KEY_JSON_MESSAGE = "message"
        const val KEY_JSON_REG_YEAR = "reg_year"
        const val KEY_JSON_LEAD_DOCUMENT = "lead_document"
        const val KEY_JSON_OWNERSHIP = "ownership"
        const val KEY_JSON_QC_REJ_REMARK = "qc_reject_remark"
        const val KEY_JSON_QC_HOLD_REMARKS = "qc_hold_remarks"

        /**
         * Returns true when the lead's client id and the logged-in user's stored "clientid" form
         * one of six fixed pairs for the current environment. Order within a pair matters: with
         * production ids, a table id of "240" with a stored "241" gives true, but "241" with "240"
         * gives false.
         */
        fun  isEsskayClient(context: Context, clientNameByLead:String):Boolean
        {
            val clientid=Util.getstringvaluefromkey(context, "clientid")

            // Both ids are strings compared with ==, which tests content, so an exact spelling is
            // needed: "0240" would not match "240".
            val clientidFromDb = AISQLLiteAdapter.getInstance().getMasterClientIdUsingName(clientNameByLead)
            // build environment
            val repo = "production"
            if (repo == "development") {
                if (clientidFromDb == CLIENT_ID_ESSKAY_LEAD_DEV_144 && clientid == CLIENT_ID_ESSKAY_VALUATOR_DEV_177)
                    return true
                if (clientidFromDb == CLIENT_ID_KOTAK_MAHINDRA_VALUATOR_DEV_14 && clientid == CLIENT_ID_KOTAK_MAHINDRA_CANDO_VALUATOR_DEV_225)
                    return true

                if (clientidFromDb == CLIENT_ID_LAXMI_LEAD_DEV_194 && clientid == CLIENT_ID_LAXMI_VALUATOR_DEV_195)
                    return true

                if (clientidFromDb == CLIENT_ID_AU_SMALL_BANK_LEAD_DEV_140 && clientid == CLIENT_ID_AU_SMALL_BANK_VALUATOR_DEV_201)
                    return true

                if (clientidFromDb == CLIENT_ID_ADANI_CAPITAL_LEAD_DEV_205 && clientid == CLIENT_ID_ADANI_CAPITAL_VALUATOR_DEV_206)
                    return true

                if (clientidFromDb == CLIENT_ID_DCB_BANK_LEAD_DEV_200 && clientid == CLIENT_ID_DCB_BANK_VALUATOR_DEV_210)
                    return true

            } else {
                // The lead-side ids checked here are 144, 14, 240, 140, 222 and 190, and each is
                // accepted only with its own valuator id on the stored side.
                if (clientidFromDb == CLIENT_ID_ESSKAY_LEAD_PROD_144 && clientid == CLIENT_ID_ESSKAY_VALUATOR_PROD_228)
                    return true

                if (clientidFromDb == CLIENT_ID_KOTAK_MAHINDRA_VALUATOR_PROD_14 && clientid == CLIENT_ID_KOTAK_MAHINDRA_CANDO_VALUATOR_PROD_285)
                    return true

                if (clientidFromDb == CLIENT_ID_LAXMI_LEAD_PROD_240 && clientid == CLIENT_ID_LAXMI_VALUATOR_PROD_241)
                    return true

                if (clientidFromDb == CLIENT_ID_AU_SMALL_BANK_LEAD_PROD_140 && clientid == CLIENT_ID_AU_SMALL_BANK_VALUATOR_PROD_250)
                    return true
                if (clientidFromDb == CLIENT_ID_ADANI_CAPITAL_LEAD_PROD_222 && clientid == CLIENT_ID_ADANI_CAPITAL_VALUATOR_PROD_253)
                    return true

                if (clientidFromDb == CLIENT_ID_DCB_BANK_LEAD_PROD_190 && clientid == CLIENT_ID_DCB_BANK_VALUATOR_PROD_246)
                    return true


            }

            // Reached for any other combination, such as a lead-side id paired with a valuator id
            // from a different pair.
            return false
        }

        /**
         * The Ess Kay pair of isEsskayClient alone: the lead's client (looked up by name) and the
         * logged-in valuator's stored "clientid".
         */
        fun isEsskayOnly(context: Context, clientNameByLead: String): Boolean =
            AISQLLiteAdapter.getInstance().getMasterClientIdUsingName(clientNameByLead) == CLIENT_ID_ESSKAY_LEAD_PROD_144 &&
                Util.getstringvaluefromkey(context, "clientid") == CLIENT_ID_ESSKAY_VALUATOR_PROD_228

        /**
         * Splits a comma-separated list and maps each piece through
         * UtilMethods.getVehicleInspectTypes, giving one output entry per piece in input order.
         */
        fun getProcessedVehicleTypes(strVehTypes: String): Array<String?> {
            var mArrsplit = arrayOf<String?>()
            val mArrVehType: MutableList<String?> = ArrayList()

            // dropLastWhile removes only trailing empty pieces, and nothing is trimmed. For
            // example, "a,b," gives [a, b], "a,,b" keeps the middle empty string, and " a" keeps
            // its space. An empty input splits to [""], which is dropped, so an empty array comes
            // back.
            mArrsplit = strVehTypes.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()


            // The !! cannot fail here, because split never yields null elements; the nullable type
            // comes only from the array's declared element type.
            for (mStr in mArrsplit) {
                val vType = UtilMethods.getVehicleInspectTypes(mStr!!)
                mArrVehType.add(vType)
            }
            return mArrVehType.toTypedArray()
        }

        /**
         * Looks up the lead's client id by name in the local master table and compares it with
         * CLIENT_TMF_LTD_18 and CLIENT_TMF_LTD_2.
         */
        fun isTMFClient(clientNameByLead:String):Boolean{
            val clientidFromDb = AISQLLiteAdapter.getInstance().getMasterClientIdUsingName(clientNameByLead)
            if(clientidFromDb== CLIENT_TMF_LTD_18||clientidFromDb== CLIENT_TMF_LTD_2)
                return true
            return false
        }
        /**
         * Compares the name itself, case-sensitively, with CLIENT_NAME_OLX and does no table
         * lookup, so "olx" gives false.
         */
        fun isOLX(clientNameByLead:String):Boolean{
            return clientNameByLead==CLIENT_NAME_OLX
        }

        /**
         * Passes the context and message straight to Toast.makeText with LENGTH_SHORT and shows
         * the toast at once.
         */
        fun showToastShort(context: Context, message: String)
        {
            val toast = Toast.makeText(context, message, Toast.LENGTH_SHORT)
            toast.show()
        }


        /**
         * Accepts a value whose first two characters are uppercase A–Z and whose length is at
         * least 6, or exactly "NA", or "UnReg" in any letter case. find() with the ^ anchor tests
         * only the start, so "TN70SS5469" and "TN1234" pass, while "tn70ss5469" and "TN70" fail.
         */
        fun isValidRegNumber(strRegNo: String): Boolean {
            var isValidReg = false

            val mPatCompanyName = Pattern.compile("^[A-Z]{2}")
            val mMatCnameReg = mPatCompanyName.matcher(strRegNo)
            // && binds tighter than ||, so the length test applies only to the pattern branch, and
            // "NA", with only two characters, passes through its own equality test.
            if (mMatCnameReg.find() && strRegNo.length >= 6 || strRegNo == NA || strRegNo.equals("UnReg", ignoreCase = true))
                isValidReg = true

            return isValidReg
        }

        /**
         * Uses the same prefix-and-length rule as isValidRegNumber, but the special cases are
         * "NA000", matched exactly, and "AF000", matched in any case. So "af000" passes, while
         * "na000" fails: its prefix is lowercase and it differs from "NA000".
         */
        fun isValidRegNumberPI(strRegNo: String): Boolean {
            var isValidReg = false

            val mPatCompanyName = Pattern.compile("^[A-Z]{2}")
            val mMatCnameReg = mPatCompanyName.matcher(strRegNo)
            if (mMatCnameReg.find() && strRegNo.length >= 6 || strRegNo == "NA000" || strRegNo.equals("AF000", ignoreCase = true))
                isValidReg = true

            return isValidReg
        }

        /**
         * find() with ^ checks that the input starts with a digit from 6 to 9 followed by nine
         * digits, and the length test then rejects anything longer. For example, "9876543210"
         * passes, "98765432101" fails on length, and "5876543210" fails on its first digit.
         */
        fun isValidMobileNumber(strNo: String): Boolean {
            var isValidReg = false

            val mPatCompanyName = Pattern.compile("^[6-9]{1}[0-9]{9}")
            val mMatCnameReg = mPatCompanyName.matcher(strNo)
            if (mMatCnameReg.find() && strNo.length == 10)
                isValidReg = true

            return isValidReg
        }

        /**
         * matches() must cover the whole input, so only exactly ten characters fit: five uppercase
         * letters, four digits, then one uppercase letter. "ABCDE1234F" passes, while "abcde1234f"
         * and "ABCDE1234FG" fail; nothing is trimmed, so surrounding spaces fail too.
         */
        fun isValidPAN(strPan: String): Boolean {
            var isValidReg = false
            val mPatCompanyName = Pattern.compile("[A-Z]{5}[0-9]{4}[A-Z]{1}")
            val mMatCnameReg = mPatCompanyName.matcher(strPan)
            if (mMatCnameReg.matches())
                isValidReg = true
            return isValidReg
        }

        fun isValidIFSC(strIFSC: String): Boolean {
            var isValidIFSC = false

            // Whole-string match of 11 characters: four from the letter class, a literal '0' in
            // fifth place, then six letters or digits.
            val pattern = Pattern.compile("[A-Za-z]{4}[0][A-Za-z0-9]{6}")
            val matcher = pattern.matcher(strIFSC)
            // For example, "ABCD0123456" passes and "ABCD1123456" fails on its fifth character.
            // Lowercase input such as "abcd0xyz123" also passes, because every letter class
            // includes a–z.
            if (matcher.matches()) isValidIFSC = true

            return isValidIFSC
        }

        /**
         * matches() requires the whole input to be twelve characters: four from the bracket class,
         * then eight digits. "ABCD12345678" passes, while "ABCD1234567" is one digit short and
         * fails.
         */
        fun isValidProspectNumber(strProspNumber: String): Boolean {
            var isValidReg = false

            val mPatCompanyName = Pattern.compile("[A-Z|a-z]{4}[0-9]{8}")
            val mMatCnameReg = mPatCompanyName.matcher(strProspNumber)
            if (mMatCnameReg.matches())
                isValidReg = true

            return isValidReg
        }
        /**
         * Applies the same whole-string rule with three bracket-class characters and seven digits,
         * ten characters in all. "ABC1234567" passes, while the twelve-character form that
         * isValidProspectNumber accepts fails here.
         */
        fun isValidProspectNumberForThreeAlphabets(strProspNumber: String): Boolean {
            var isValidReg = false

            val mPatCompanyName = Pattern.compile("[A-Z|a-z]{3}[0-9]{7}")
            val mMatCnameReg = mPatCompanyName.matcher(strProspNumber)
            if (mMatCnameReg.matches())
                isValidReg = true

            return isValidReg
        }
        /**
         * Reads the stored cd_comp_id and LoginType strings and returns true only when both equal
         * the pair set for the current environment; any other stored values give false.
         */
        fun  isCoverFoxClient(context: Context):Boolean
        {
            val cdCompId = Util.getstringvaluefromkey(context, CD_COMP_ID)
            val loginType = Util.getstringvaluefromkey(context, APP_NAME_LOGIN_TYPE)

            // build environment
            val repo = "production"
            // The same kind of local "production" string as in isEsskayClient picks the branch, so
            // the check that runs is cd_comp_id "2" with LoginType "4"; the development branch
            // would compare with "3" instead.
            if (repo == "development")
                return cdCompId == "3" && loginType == "4"

            return cdCompId == "2" && loginType == "4"
        }
    }
}
