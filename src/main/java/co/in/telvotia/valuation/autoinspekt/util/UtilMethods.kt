/*
 * Gathers helpers of several kinds: two-way lookup tables between form labels and numeric string
 * codes, and two string-keyed dispatchers that route a method name to a WebServicesCall request or
 * a JsonObjectParse handler. It also holds builders of request bodies and image rows, view helpers
 * for labels, rating buttons and date pickers, and queries for location, network and video codecs.
 * Most lookups return "" for text they don't know. State shared across calls lives in
 * Util.myCalendar (reset and filled by the date pickers), in latitude and longitude (filled by
 * getLocation), and in the Mainscreen and PIMainscreen fields the JSON builders read, which must
 * be set before a builder runs.
 */
package co.`in`.telvotia.valuation.autoinspekt.util

import android.app.Activity
import android.app.DatePickerDialog
import android.content.Context
import android.content.DialogInterface
import android.location.Location
import android.location.LocationManager
import android.media.MediaCodecList
import android.media.MediaFormat
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import android.net.wifi.WifiInfo
import android.net.wifi.WifiManager
import android.os.Build
import android.telephony.TelephonyManager
import android.text.Html
import android.util.Base64
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import co.`in`.telvotia.valuation.autoinspekt.autoinspekt.Mainscreen
import co.`in`.telvotia.valuation.autoinspekt.autoinspekt.PIMainscreen
import co.`in`.telvotia.valuation.autoinspekt.autoinspekt.R
import co.`in`.telvotia.valuation.autoinspekt.bl.android.services.LocationService
import co.`in`.telvotia.valuation.autoinspekt.bl.dal.remote.ServerAddress
import co.`in`.telvotia.valuation.autoinspekt.mvc.view.cando.StepTwo4W
import co.`in`.telvotia.valuation.autoinspekt.mvc.view.cando.StepTwoCV
import co.`in`.telvotia.valuation.autoinspekt.mvc.view.cando.StepTwoFE
import co.`in`.telvotia.valuation.autoinspekt.quality.controller.QCTaskCompleteController

import com.talmeria.aiviewcamera.AIViewCamera.model.MfcImageData

import java.io.UnsupportedEncodingException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Holds no instance state: every member sits in the companion object, so callers reach them as
 * UtilMethods.name without creating an instance.
 */
class UtilMethods {

    /**
     * The var members getFuelPI, latitude and longitude are process-wide, so a write from one
     * screen is seen by every other caller; the lookup functions themselves keep nothing between
     * calls.
     */
    companion object {

        /**
         * Log tag for the network queries, the codec check and the Base64 fallback below.
         */
        const val TAG = "UtilMethods"

        /**
         * Maps a recommendation label to its code "1" to "4". The label must match exactly,
         * spacing and case included, so "recommended" or "Hold for rc" gives "".
         */
        fun getStatus(status: String): String {
            when (status) {
                "Recommended" -> return "1"
                "Not Recommended" -> return "2"
                "Refer to Under Writer" -> return "3"
                "Hold for RC" -> return "4"
            }
            return ""
        }

        /**
         * Turns an inspection type code into its label; it is the inverse of getVehicleTypeCode,
         * so getVehicleTypeCode(getVehicleInspectTypes("4")) goes through "Cando" and returns "4".
         * getVehInspectionTypeText uses the same codes but with short three-letter labels.
         */
        fun getVehicleInspectTypes(str: String): String {
            when (str) {
                "1" -> return "Retail"
                "2" -> return "Repo"
                "3" -> return "B2C"
                "4" -> return "Cando"
                "5" -> return "Procurement"
                "6" -> return "Asset verification"
            }
            return ""
        }

        /**
         * Label-to-code inverse of getVehicleInspectTypes; the branches are not in numeric order,
         * but each label gets the same code it comes from there, e.g. "Repo" gives "2".
         */
        fun getVehicleTypeCode(str: String): String {
            when (str) {
                "Retail" -> return "1"
                "Procurement" -> return "5"
                "Asset verification" -> return "6"
                "B2C" -> return "3"
                "Repo" -> return "2"
                "Cando" -> return "4"
            }
            return ""
        }

        /**
         * Turns an insurance inspection type code "1" to "4" into its label; getInsTypeCode below
         * maps each label back to the same code.
         */
        fun getInsTypeVal(strFuel: String): String {
            when (strFuel) {
                "1" -> return "Break-In"
                "2" -> return "Endorsement"
                "3" -> return "Transfer"
                "4" -> return "Add On Cover"
            }
            return ""
        }

        /**
         * Inverse of getInsTypeVal: "Transfer" gives "3" and is turned back into "Transfer" there.
         */
        fun getInsTypeCode(strFuel: String): String {
            when (strFuel) {
                "Break-In" -> return "1"
                "Endorsement" -> return "2"
                "Transfer" -> return "3"
                "Add On Cover" -> return "4"
            }
            return ""
        }

        /**
         * Label-to-code half of the pay mode pair. Unlike getPayModeText it does not trim its
         * input, so " Company Billing" with a leading space gives "".
         */
        fun getPayModeCode(strFuel: String): String {
            when (strFuel) {
                "Company Billing" -> return "1"
                "Fee and Conv. from Client" -> return "2"
                "Company Billing and Conv. from Client" -> return "3"
            }
            return ""
        }

        /**
         * Returns an Int, not a string code, and has no "not found" value: only the exact text
         * "1-step inspection" gives 1, and every other text, whether unknown or misspelled, gives
         * 3.
         */
        fun getInspectionMode(inspectionMode: String): Int {
            return when (inspectionMode) {
                "1-step inspection" -> 1
                else -> 3
            }
        }

        /**
         * Yes/No label to code; getYesNoText is its inverse, so "No" gives "2" and "2" gives "No"
         * back.
         */
        fun getYesNoNumber(strTrans: String): String {
            when (strTrans) {
                "Yes" -> return "1"
                "No" -> return "2"
            }
            return ""
        }

        /**
         * Inverse of getYesNoNumber; any code other than "1" or "2" gives "".
         */
        fun getYesNoText(strTrans: String): String {
            when (strTrans) {
                "1" -> return "Yes"
                "2" -> return "No"
            }
            return ""
        }

        /**
         * "COMMERCIAL" and "CV" share code "4", while getVehCategoryText("4") returns "CV", so
         * "COMMERCIAL" comes back as "CV" after a round trip; the other labels round-trip
         * unchanged, e.g. "PV" to "7" and back to "PV".
         */
        fun getVehCategoryCode(text: String): String {
            when (text) {
                "PV" -> return "7"
                "COMMERCIAL" -> return "4"
                "CV" -> return "4"
                "FE" -> return "5"
                "CE" -> return "6"
                "2W" -> return "1"
                "3W" -> return "2"
                "4W" -> return "3"
            }
            return ""
        }

        /** The code of a CV sub-category of Util.getVehiCate (LCV, SCV, BUS, MHCV, ICV); "" for any other text. */
        fun getVehiSubCategoryCode(text: String): String {
            when (text) {
                "LCV" -> return "3"
                "SCV" -> return "4"
                "BUS" -> return "5"
                "MHCV" -> return "7"
                "ICV" -> return "8"
            }
            return ""
        }

        /**
         * Code-to-label inverse of getVehCategoryCode for codes "1" to "7"; it never returns
         * "COMMERCIAL".
         */
        fun getVehCategoryText(code: String): String {
            when (code) {
                "1" -> return "2W"
                "2" -> return "3W"
                "3" -> return "4W"
                "4" -> return "CV"
                "5" -> return "FE"
                "6" -> return "CE"
                "7" -> return "PV"
            }
            return ""
        }

        /**
         * Same codes as getVehicleInspectTypes, but with three-letter labels, and code "4" gives
         * "MFC" here where the long form gives "Cando", so the two functions must not be swapped.
         */
        fun getVehInspectionTypeText(code: String): String {
            when (code) {
                "1" -> return "RTL"
                "2" -> return "RPO"
                "3" -> return "B2C"
                "4" -> return "MFC"
                "5" -> return "PRO"
                "6" -> return "VER"
            }
            return ""
        }

        /**
         * Maps one of seven condition labels to a code "1" to "7"; matching is exact, so "good" in
         * lower case gives "".
         */
        fun getOption1XmartText(str: String): String {
            when (str) {
                "Good" -> return "1"
                "Scratch" -> return "2"
                "Dent" -> return "3"
                "Damaged" -> return "4"
                "Rusted" -> return "5"
                "Repainted" -> return "6"
                "Replaced" -> return "7"
            }
            return ""
        }

        /**
         * A three-choice scale on which "Broken" is "3", while getOption3XmartText gives "Broken"
         * code "2", so a code is only meaningful together with its option set.
         */
        fun getOption2XmartText(str: String): String {
            when (str) {
                "Good" -> return "1"
                "Faded" -> return "2"
                "Broken" -> return "3"
            }
            return ""
        }

        /**
         * A two-choice scale: "Good" is "1" and "Broken" is "2"; any other text gives "".
         */
        fun getOption3XmartText(str: String): String {
            when (str) {
                "Good" -> return "1"
                "Broken" -> return "2"
            }
            return ""
        }

        /**
         * This set has no "Good": "Original" takes code "1", and "Damaged" is "3" here but "4" in
         * getOption1XmartText.
         */
        fun getOption4XmartText(str: String): String {
            when (str) {
                "Original" -> return "1"
                "Repaired" -> return "2"
                "Damaged" -> return "3"
            }
            return ""
        }

        /**
         * Routes strMethod to one WebServicesCall request and passes jObj as the body. Matching is
         * exact and case-sensitive; a name with no branch does nothing and raises no error. The
         * Location, cLocation, vLocation and TLocation names all call webcallforLocation, which
         * takes no body, so jObj is ignored for them, as it is for State, ClientName and
         * InsuranceName.
         */
        @Throws(JSONException::class)
        fun startWebCall(webServicesCall: WebServicesCall, strMethod: String, jObj: JSONObject) {
            // XStep, Xstep and SKStep of the same number reach the same XStep request, and the six
            // Xmart names (Make, Model, Variant, Owner, City, Colors) all reach
            // webCallForXmartMake, so only jObj tells them apart. AddRepoJob shares AddJob's
            // request, the S, plain and VI insurance names share one request per level, and Login,
            // Area, Refresh, PICANDO, step1 to step3 and the PIStep names have branches in
            // startJsonParse but none here.
            when (strMethod) {
                "Location" -> webServicesCall.webcallforLocation()
                "Make" -> webServicesCall.webcallforMake(jObj)
                "Model" -> webServicesCall.webcallforModel(jObj)
                "Variant" -> webServicesCall.webcallforVariant(jObj)
                "BType" -> webServicesCall.webcallforBType(jObj)
                "ClientAssistantIDCreate" -> webServicesCall.webcallforClientAssistantIDCreate(jObj)
                "AddJob" -> webServicesCall.webcallforAddJob(jObj)
                "Remarks" -> webServicesCall.webcallforRemarks(jObj)
                "ALocation" -> webServicesCall.webcallforALocation(jObj)
                "FWStep1" -> webServicesCall.webcallforFWStep1(jObj)
                "FWStep2" -> webServicesCall.webcallforFWStep2(jObj)
                "FWStep3" -> webServicesCall.webcallforFWStep3(jObj)
                "FWStep4" -> webServicesCall.webcallforFWStep4(jObj)
                "State" -> webServicesCall.webcallforgetState()
                "getSurveyorList" -> webServicesCall.webcallforgetSurveyorList(jObj)
                "qcLeadsForClients" -> webServicesCall.webcallforqcLeadsForClients(jObj)
                "clientDashboard" -> webServicesCall.webcallforclientDashboard(jObj)
                "totalReportClient" -> webServicesCall.webcallfortotalReportClient(jObj)
                "getValFields" -> webServicesCall.webcallforgetValFields(jObj)
                "Pricing" -> webServicesCall.webcallforPricing(jObj)
                "cLocation" -> webServicesCall.webcallforLocation()
                "PIsubmit" -> webServicesCall.webcallforPI(jObj)
                "vMake" -> webServicesCall.webcallforMake(jObj)
                "DivisionName" -> webServicesCall.webcallDivName(jObj)
                "ClientName" -> webServicesCall.webcallforClientName()
                "XStep1" -> webServicesCall.webcallforXStep1(jObj)
                "XStep2" -> webServicesCall.webcallforXStep2(jObj)
                "XStep3" -> webServicesCall.webcallforXStep3(jObj)
                "vModel" -> webServicesCall.webcallforModel(jObj)
                "vVariant" -> webServicesCall.webcallforVariant(jObj)
                "RemarksFI" -> webServicesCall.webcallforRemarks(jObj)
                "MyJob" -> webServicesCall.webcallforMyJob(jObj)
                "LeadRemarks" -> webServicesCall.webcallforLeadRemarks(jObj)
                "getLead" -> webServicesCall.webcallforgetLead(jObj)

                "ViewImage" -> webServicesCall.webcallforViewImage(jObj)
                "vLocation" -> webServicesCall.webcallforLocation()
                "Xstep1" -> webServicesCall.webcallforXStep1(jObj)
                "Xstep2" -> webServicesCall.webcallforXStep2(jObj)
                "Xstep3" -> webServicesCall.webcallforXStep3(jObj)
                "SKStep1" -> webServicesCall.webcallforXStep1(jObj)
                "SKStep2" -> webServicesCall.webcallforXStep2(jObj)
                "SKStep3" -> webServicesCall.webcallforXStep3(jObj)
                "PricingWebViewLocality" -> webServicesCall.webcallforPricingWebViewLocality(jObj)
                "PricingWebViewPrice" -> webServicesCall.webcallforPricingWebViewPrice(jObj)
                "PricingWebViewSubmit" -> webServicesCall.webcallforPricingWebViewPriceSubmit(jObj)
                "WalletDetails" -> webServicesCall.webcallforWallet(jObj)
                "WalletTransactions" -> webServicesCall.webcallforWalletTransactions(jObj)
                "ProfileImg" -> webServicesCall.webcallforProfileImg(jObj)
                "ModelXmart" -> webServicesCall.webCallForXmartMake(jObj)
                "VariantXmart" -> webServicesCall.webCallForXmartMake(jObj)
                "AddMyJob" -> webServicesCall.webcallforAddMyJob(jObj)
                "OwnerXmart" -> webServicesCall.webCallForXmartMake(jObj)
                "CityXmart" -> webServicesCall.webCallForXmartMake(jObj)
                "MakeXmart" -> webServicesCall.webCallForXmartMake(jObj)
                "ColorsXmart" -> webServicesCall.webCallForXmartMake(jObj)
                "XMartAccessToken" -> webServicesCall.webCallForAccessToken(jObj)
                "getYards" -> webServicesCall.webcallforgetYards(jObj)
                "AddRepoJob" -> webServicesCall.webcallforAddJob(jObj)
                "Appointment" -> webServicesCall.webcallforAppointment(jObj)
                "TLocation" -> webServicesCall.webcallforLocation()
                "TMake" -> webServicesCall.webcallforMake(jObj)
                "TModel" -> webServicesCall.webcallforModel(jObj)
                "TVariant" -> webServicesCall.webcallforVariant(jObj)
                "BranchName" -> webServicesCall.webcallBranchName(jObj)
                "MyJobFI" -> webServicesCall.webcalForMyJobFI(jObj)
                "AppointmentFI" -> webServicesCall.webcallforAppointmentFI(jObj)
                "PIMyJob" -> webServicesCall.webcallForPIMyJob(jObj)
                "SIMake" -> webServicesCall.webcallInsMake(jObj)
                "IMake" -> webServicesCall.webcallInsMake(jObj)
                "VIMake" -> webServicesCall.webcallInsMake(jObj)
                "SIModel" -> webServicesCall.webcallInsModel(jObj)
                "IModel" -> webServicesCall.webcallInsModel(jObj)
                "VIModel" -> webServicesCall.webcallInsModel(jObj)
                "SIVariant" -> webServicesCall.webcallInsVariant(jObj)
                "IVariant" -> webServicesCall.webcallInsVariant(jObj)
                "VIVariant" -> webServicesCall.webcallInsVariant(jObj)
                "InsuranceName" -> webServicesCall.webcallInsName()
                "AddMyJobInsurance" -> webServicesCall.webcallAddJobInsurance(jObj)
                "getPIValFields" -> webServicesCall.webcallforgetPIValFields(jObj)
                "GetDevices" -> webServicesCall.webcallforGetDevices(jObj)
                "GetDevicesStatus" -> webServicesCall.webcallforGetDevicesStatus(jObj)
                "PIChangeCategory" -> webServicesCall.webcallforPPIChangeCategory(jObj)
                "VIVehicleCategory" -> webServicesCall.webcallforVehCat(jObj)
                "VehicleCategory" -> webServicesCall.webcallforVehCat(jObj)
                "PIBookSheets" -> webServicesCall.webcallforPIBookSheets(jObj)
                "appt_remarks" -> webServicesCall.webcallforappt_remarks(jObj)
                "PIInsurer" -> webServicesCall.webcallforPIInsurer(jObj)
                "intimationReassign" -> webServicesCall.webcallforintimationReassign(jObj)
                "PushToAI" -> webServicesCall.webcallforPushToAI(jObj)
            }
        }


        /**
         * Routes strMethod to one JsonObjectParse handler for jObj, with the same exact,
         * case-sensitive matching as startWebCall and the same silent no-op for unknown names.
         * Most names also have a branch in startWebCall, so one name can select both the call and
         * its parser; Xstep1 to Xstep3, with a lower-case s, have no branch here.
         */
        @Throws(JSONException::class)
        fun startJsonParse(webServicesCall: JsonObjectParse, jObj: JSONObject,
                           strMethod: String) {
            // Where a handler is shared, an argument tells the cases apart. Remarks passes false
            // and RemarksFI passes true to ParseRemarks, and AddJob, AddRepoJob and PushToAI pass
            // their own name to ParseAddJob. SIMake and VIMake go to ParseVIMake and SIModel and
            // VIModel to ParseVIModel, while IMake and IModel use ParseInsMake and ParseInsModel.
            // All three Variant names go to ParseInsVariant with their name.
            when (strMethod) {
                "Login" -> webServicesCall.ParseLogin(jObj)
                "Location" -> webServicesCall.ParseLocation(jObj)
                "Make" -> webServicesCall.ParseMake(jObj)
                "Model" -> webServicesCall.ParseModel(jObj)
                "Variant" -> webServicesCall.ParseVariant(jObj)
                "BType" -> webServicesCall.ParseBType(jObj)
                "Remarks" -> webServicesCall.ParseRemarks(jObj, false)
                "ClientAssistantIDCreate" -> webServicesCall.webcallforClientAssistantIDCreate(jObj)
                "AddJob" -> webServicesCall.ParseAddJob(jObj, strMethod)
                "ALocation" -> webServicesCall.ParseALocation(jObj)
                "FWStep1" -> webServicesCall.ParseFWStep1(jObj)
                "FWStep2" -> webServicesCall.ParseFWStep2(jObj)
                "FWStep3" -> webServicesCall.ParseFWStep3(jObj)
                "FWStep4" -> webServicesCall.ParseFWStep4(jObj)
                "State" -> webServicesCall.ParseState(jObj)
                "Area" -> webServicesCall.ParseArea(jObj)
                "getSurveyorList" -> webServicesCall.ParsegetSurveyorList(jObj)
                "qcLeadsForClients" -> webServicesCall.ParseqcLeadsForClients(jObj)
                "clientDashboard" -> webServicesCall.ParseclientDashboard(jObj)
                "totalReportClient" -> webServicesCall.ParseclienttotalReportClient(jObj)
                "getValFields" -> webServicesCall.ParsegetValFields(jObj)
                "Pricing" -> webServicesCall.ParsePricing(jObj)
                "cLocation" -> webServicesCall.ParseCLocation(jObj)
                "PIsubmit" -> webServicesCall.PISubmit(jObj)
                "vMake" -> webServicesCall.ParsevMake(jObj)
                "DivisionName" -> webServicesCall.ParseDivisionName(jObj)
                "ClientName" -> webServicesCall.ParseClientName(jObj)
                "XStep1" -> webServicesCall.ParseXMartStep1(jObj)
                "XStep2" -> webServicesCall.ParseXMartStep2(jObj)
                "XStep3" -> webServicesCall.ParseXMartStep3(jObj)
                "vModel" -> webServicesCall.ParsevModel(jObj)
                "vVariant" -> webServicesCall.ParsevVariant(jObj)
                "RemarksFI" -> webServicesCall.ParseRemarks(jObj, true)
                "MyJob" -> webServicesCall.ParseMyJob(jObj)
                "LeadRemarks" -> webServicesCall.ParseLeadRemarks(jObj)
                "getLead" -> webServicesCall.ParsegetLead(jObj)

                "ViewImage" -> webServicesCall.ParseViewImage(jObj)
                "vLocation" -> webServicesCall.ParsevLocation(jObj)
                "step1" -> webServicesCall.ParseFWStep1(jObj)
                "step2" -> webServicesCall.ParseFWStep2(jObj)
                "step3" -> webServicesCall.ParseFWStep3(jObj)
                "SKStep1" -> webServicesCall.ParseSKStep1(jObj)
                "SKStep2" -> webServicesCall.ParseSKStep2(jObj)
                "SKStep3" -> webServicesCall.ParseSKStep3(jObj)
                "ParsePricingWebViewLocality" -> webServicesCall.ParsePricingWebViewLocality(jObj)
                "PricingWebViewLocality" -> webServicesCall.ParsePricingWebViewLocality(jObj)
                "PricingWebViewPrice" -> webServicesCall.ParsePricingWebViewPrice(jObj)
                "PricingWebViewSubmit" -> webServicesCall.ParsePricingWebViewPriceSubmit(jObj)
                "WalletDetails" -> webServicesCall.ParseWalletDetails(jObj)
                "WalletTransactions" -> webServicesCall.ParseWalletTransactions(jObj)
                "ProfileImg" -> webServicesCall.ParseProfileImg(jObj)
                "ModelXmart" -> webServicesCall.ParseXMartModel(jObj)
                "VariantXmart" -> webServicesCall.ParseXMartVariant(jObj)
                "OwnerXmart" -> webServicesCall.ParseXMartOwner(jObj)
                "CityXmart" -> webServicesCall.ParseXMartCity(jObj)
                "MakeXmart" -> webServicesCall.ParseXMartMake(jObj)
                "ColorsXmart" -> webServicesCall.ParseXMartColor(jObj)
                "XMartAccessToken" -> webServicesCall.ParseAccessToken(jObj)
                "getYards" -> webServicesCall.ParsegetYards(jObj)
                "AddRepoJob" -> webServicesCall.ParseAddJob(jObj, strMethod)
                "Appointment" -> webServicesCall.ParseAppointment(jObj)
                "TMake" -> webServicesCall.ParseTMake(jObj)
                "TModel" -> webServicesCall.ParseTModel(jObj)
                "TVariant" -> webServicesCall.ParseTVariant(jObj)
                "TLocation" -> webServicesCall.ParseTLocation(jObj)
                "BranchName" -> webServicesCall.ParseBranchName(jObj)
                "MyJobFI" -> webServicesCall.ParseMyJobFI(jObj)
                "AppointmentFI" -> webServicesCall.ParseAppointmentFI(jObj)
                "PIMyJob" -> webServicesCall.ParsePIMyJob(jObj)
                "Refresh" -> webServicesCall.ParseRefresh(jObj)
                "SIMake" -> webServicesCall.ParseVIMake(jObj, strMethod)
                "IMake" -> webServicesCall.ParseInsMake(jObj)
                "VIMake" -> webServicesCall.ParseVIMake(jObj, strMethod)
                "SIModel" -> webServicesCall.ParseVIModel(jObj, strMethod)
                "IModel" -> webServicesCall.ParseInsModel(jObj)
                "VIModel" -> webServicesCall.ParseVIModel(jObj, strMethod)
                "SIVariant" -> webServicesCall.ParseInsVariant(jObj, strMethod)
                "IVariant" -> webServicesCall.ParseInsVariant(jObj, strMethod)
                "VIVariant" -> webServicesCall.ParseInsVariant(jObj, strMethod)
                "InsuranceName" -> webServicesCall.ParseInsuranceName(jObj)
                "AddMyJobInsurance" -> webServicesCall.ParseAddJobInsurance(jObj)
                "getPIValFields" -> webServicesCall.ParsegetPIValFields(jObj)
                "PIBookSheets" -> webServicesCall.ParsePIBookSheets(jObj)
                "PIInsurer" -> webServicesCall.ParsePIInsurer(jObj)
                "GetDevices" -> webServicesCall.ParseGetDevices(jObj)
                "GetDevicesStatus" -> webServicesCall.ParseGetDevicesStatus(jObj)
                "appt_remarks" -> webServicesCall.Parseappt_remarks(jObj)
                "intimationReassign" -> webServicesCall.ParseintimationReassign(jObj)
                "PIChangeCategory" -> webServicesCall.ParsePIChangeCategory(jObj)
                "VIVehicleCategory" -> webServicesCall.ParseVIVehCategory(jObj)
                "VehicleCategory" -> webServicesCall.ParseVehicleCategory(jObj)
                "AddMyJob" -> webServicesCall.ParseAddMyJob(jObj)
                "PICANDO" -> webServicesCall.ParseintimationCreateWithValuationInsert(jObj)
                "PushToAI" -> webServicesCall.ParseAddJob(jObj, strMethod)
                "PIStep1" -> webServicesCall.ParsePIStep1(jObj)
                "PIStep2" -> webServicesCall.ParsePIStep2(jObj)
                "PIStep3" -> webServicesCall.ParsePIStep3(jObj)
                "PIStep4" -> webServicesCall.ParsePIStep4(jObj)
            }
        }

        /**
         * Body type label to code "1" to "3". Matching is case-sensitive, so "Hatchback" with a
         * lower-case b gives "".
         */
        fun getBodyTypeXmart(str: String): String {
            when (str) {
                "HatchBack" -> {
                    return "1"
                }
                "Sedan" -> {
                    return "2"
                }
                "UV" -> {
                    return "3"
                }
            }
            return ""
        }

        /**
         * Emission norm label to code; "Other" has its own code "4" rather than falling through to
         * "".
         */
        fun getEuroVersionCodeXmart(str: String): String {
            when (str) {
                "BS2" -> {
                    return "1"
                }
                "BS3" -> {
                    return "2"
                }
                "BS4" -> {
                    return "3"
                }
                "Other" -> {
                    return "4"
                }
            }
            return ""
        }

        /**
         * RC status label to code "1" to "3", with "NA" as a real choice that gets code "3".
         */
        fun getRcStatusCodeXmart(str: String): String {
            when (str) {
                "Duplicate" -> {
                    return "1"
                }
                "Original" -> {
                    return "2"
                }
                "NA" -> {
                    return "3"
                }
            }
            return ""
        }

        /**
         * Insurance label to code, where "Expired" counts as a choice with code "3".
         */
        fun getInsuranceCodeXmart(str: String): String {
            when (str) {
                "Third Party" -> {
                    return "1"
                }
                "Comprehensive" -> {
                    return "2"
                }
                "Expired" -> {
                    return "3"
                }
            }
            return ""
        }

        /**
         * Hides every view passed in so that it takes no layout space; passing no views does
         * nothing.
         */
        fun setGoneStatus(vararg ivs: View) {
            for (iv in ivs) {
                iv.visibility = View.GONE
            }
        }

        /**
         * Hides every view passed in but keeps its layout space, unlike setGoneStatus.
         */
        fun setInvisibleStatus(vararg ivs: View) {
            for (iv in ivs) {
                iv.visibility = View.INVISIBLE
            }
        }

        /**
         * Shows every view passed in; used to undo setGoneStatus or setInvisibleStatus.
         */
        fun setVisibleStatus(vararg ivs: View) {
            for (iv in ivs) {
                iv.visibility = View.VISIBLE
            }
        }

        /**
         * Two-wheeler fuel table: ELECTRIC is "3" here but "9" in getFuelCode, so codes from the
         * different fuel tables cannot be mixed.
         */
        fun getFuelCode2W(strFuel: String): String {
            when (strFuel) {
                "PETROL" -> return "1"
                "DIESEL" -> return "2"
                "ELECTRIC" -> return "3"
            }
            return ""
        }

        /**
         * Inverse of getFuelCode2W for codes "1" to "3"; any other code gives "".
         */
        fun getFuelText2W(strFuel: String): String {
            when (strFuel) {
                "1" -> return "PETROL"
                "2" -> return "DIESEL"
                "3" -> return "ELECTRIC"
            }
            return ""
        }

        /**
         * Index i holds the label for code i+1 of getFuelTextPI, e.g. getFuelPI[2] is
         * "CNG(Petrol)", code "3", so the order must stay in step with getFuelTextPI and
         * getFuelCodePI.
         */
        var getFuelPI = arrayOf(
            "Diesel", "Petrol", "CNG(Petrol)", "LPG(Petrol)", "LPG", "Electric",
            "CNG(Diesel)", "LPG(Diesel)", "CNG"
        )

        /**
         * Code to label for the PI fuel table; the labels are mixed case, unlike the upper-case
         * labels of getFuelText.
         */
        fun getFuelTextPI(strFuel: String): String {
            when (strFuel) {
                "1" -> return "Diesel"
                "2" -> return "Petrol"
                "3" -> return "CNG(Petrol)"
                "4" -> return "LPG(Petrol)"
                "5" -> return "LPG"
                "6" -> return "Electric"
                "7" -> return "CNG(Diesel)"
                "8" -> return "LPG(Diesel)"
                "9" -> return "CNG"
            }
            return ""
        }

        /**
         * Inverse of getFuelTextPI; "CNG" and "CNG(Petrol)" are separate labels with codes "9" and
         * "3".
         */
        fun getFuelCodePI(strFuel: String): String {
            when (strFuel) {
                "Diesel" -> return "1"
                "Petrol" -> return "2"
                "CNG(Petrol)" -> return "3"
                "LPG(Petrol)" -> return "4"
                "LPG" -> return "5"
                "Electric" -> return "6"
                "CNG(Diesel)" -> return "7"
                "LPG(Diesel)" -> return "8"
                "CNG" -> return "9"
            }
            return ""
        }

        /**
         * "ELECTRIC" and "BATTERY" share code "9", so the code alone cannot say which label was
         * picked.
         */
        fun getFuelCode(strFuel: String): String {
            when (strFuel) {
                "PETROL" -> return "1"
                "DIESEL" -> return "2"
                "LPG" -> return "3"
                "CNG" -> return "4"
                "HYBRID(PETROL&CNG)" -> return "5"
                "HYBRID(DIESEL&CNG)" -> return "6"
                "HYBRID(PETROL&LPG)" -> return "7"
                "HYBRID(DIESEL&LPG)" -> return "8"
                "ELECTRIC", "BATTERY" -> return "9"
            }
            return ""
        }

        /**
         * Code "9" always gives "ELECTRIC" here, so "BATTERY" comes back as "ELECTRIC" after a
         * round trip; getFuelTextTMF returns "BATTERY" instead.
         */
        fun getFuelText(strFuel: String): String {
            when (strFuel) {
                "1" -> return "PETROL"
                "2" -> return "DIESEL"
                "3" -> return "LPG"
                "4" -> return "CNG"
                "5" -> return "HYBRID(PETROL&CNG)"
                "6" -> return "HYBRID(DIESEL&CNG)"
                "7" -> return "HYBRID(PETROL&LPG)"
                "8" -> return "HYBRID(DIESEL&LPG)"
                "9" -> return "ELECTRIC"
            }
            return ""
        }


        /**
         * Hands codes "1" to "8" to getFuelText, so a change there carries over here; only "9"
         * differs and gives "BATTERY".
         */
        fun getFuelTextTMF(strFuel: String): String {
            when (strFuel) {
                "1" -> return getFuelText("1")
                "2" -> return getFuelText("2")
                "3" -> return getFuelText("3")
                "4" -> return getFuelText("4")
                "5" -> return getFuelText("5")
                "6" -> return getFuelText("6")
                "7" -> return getFuelText("7")
                "8" -> return getFuelText("8")
                "9" -> return "BATTERY"
            }
            return ""
        }


        /**
         * Xmart fuel table: LPG is "4" and CNG is "5" here, but getFuelCode gives them "3" and
         * "4".
         */
        fun getFuelCodeXmart(strFuel: String): String {
            when (strFuel) {
                "PETROL" -> return "1"
                "DIESEL" -> return "2"
                "ELECTRIC" -> return "3"
                "LPG" -> return "4"
                "CNG" -> return "5"
            }
            return ""
        }


        /**
         * Transmission label to code; getTransText is its exact inverse.
         */
        fun getTransCode(strTrans: String): String {
            when (strTrans) {
                "Manual" -> return "1"
                "Automatic" -> return "2"
                "AMT" -> return "3"
            }
            return ""
        }

        /**
         * Code "1" to "3" back to the transmission label; any other code gives "".
         */
        fun getTransText(strTrans: String): String {
            when (strTrans) {
                "1" -> return "Manual"
                "2" -> return "Automatic"
                "3" -> return "AMT"
            }
            return ""
        }

        /**
         * Marks a picker row as filled: it shows name and swaps the select icon for the tick. Each
         * view may be null and is then skipped; resetLabel undoes this.
         */
        fun setLabel(
            name: String?, label: TextView?, select: ImageView?,
            tick: ImageView?
        ) {
            label?.text = name
            select?.visibility = View.GONE
            tick?.visibility = View.VISIBLE
        }

        /**
         * Clears the text so that the "Select" hint shows, then restores the select icon and hides
         * the tick, which is the opposite of setLabel.
         */
        fun resetLabel(label: TextView?, select: ImageView?, tick: ImageView?) {
            label?.text = ""
            label?.hint = "Select"
            select?.visibility = View.VISIBLE
            tick?.visibility = View.GONE
        }

        /**
         * Opens a date picker that allows no date after today and writes the picked date as
         * dd-MM-yyyy into tvName. On OK it also swaps ivName for ivTickName and leaves the date in
         * Util.myCalendar for callers to read.
         */
        fun setDate(activity: Activity?, tvName: TextView, ivName: ImageView, ivTickName: ImageView) {
            // Util.myCalendar is reset to now each time the picker opens, so Cancel leaves it
            // holding the opening moment instead of an earlier pick.
            Util.myCalendar = Calendar.getInstance()
            // The listener sets only year, month and day, so the time of day stays as at opening.
            // Calendar.MONTH is 0-based like the picker, so monthOfYear passes through unchanged;
            // the MM pattern prints it 1-based, so month index 0 shows as "01".
            val datePickerListener = DatePickerDialog.OnDateSetListener { _, year, monthOfYear, dayOfMonth ->
                Util.myCalendar.set(Calendar.YEAR, year)
                Util.myCalendar.set(Calendar.MONTH, monthOfYear)
                Util.myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth)
                tvName.text = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()).format(Util.myCalendar.time)
                // Same icon swap as setLabel, so a date row looks like any other filled row.
                ivName.visibility = View.GONE
                ivTickName.visibility = View.VISIBLE
            }
            // Starts the dialog on the current day.
            val c = Calendar.getInstance()
            val mYear = c.get(Calendar.YEAR)
            val mMonth = c.get(Calendar.MONTH)
            val mDay = c.get(Calendar.DAY_OF_MONTH)
            // activity!! throws NullPointerException when no activity is passed, before anything
            // is shown.
            val datePickerDialog =
                DatePickerDialog(
                    activity!!, datePickerListener, mYear,
                    mMonth, mDay
                )

            // Cancel only closes the dialog; the text view is not touched.
            datePickerDialog.setButton(
                DatePickerDialog.BUTTON_NEGATIVE, "Cancel",
                DialogInterface.OnClickListener { _, _ -> }
            )
            // OK hands the picked date to the listener
            datePickerDialog.setButton(
                DatePickerDialog.BUTTON_POSITIVE, "OK",
                DialogInterface.OnClickListener { _, _ ->
                    val datePicker = datePickerDialog.datePicker
                    // Setting this button replaces the dialog's default OK handling, so the
                    // listener is called by hand with the picker's current year, 0-based month and
                    // day.
                    datePickerListener.onDateSet(datePicker, datePicker.year, datePicker.month, datePicker.dayOfMonth)
                }
            )
            // Today is the latest day the picker offers.
            datePickerDialog.datePicker.maxDate = System.currentTimeMillis()
            // Back and outside taps no longer close the dialog, so it ends only through OK or
            // Cancel.
            datePickerDialog.setCancelable(false)
            datePickerDialog.show()
        }

        /**
         * Works like setDate, with the same Util.myCalendar and icon handling, but lets the user
         * pick up to fifteen years ahead instead of stopping at today.
         */
        fun setDateFuture(activity: Activity?, tvName: TextView, ivName: ImageView, ivTickName: ImageView) {
            Util.myCalendar = Calendar.getInstance()
            val datePickerListener = DatePickerDialog.OnDateSetListener { _, year, monthOfYear, dayOfMonth ->
                Util.myCalendar.set(Calendar.YEAR, year)
                Util.myCalendar.set(Calendar.MONTH, monthOfYear)
                Util.myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth)
                // Written as dd-MM-yyyy, the same format as setDate.
                tvName.text = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()).format(Util.myCalendar.time)
                ivName.visibility = View.GONE
                ivTickName.visibility = View.VISIBLE
            }
            val c = Calendar.getInstance()
            val mYear = c.get(Calendar.YEAR)
            val mMonth = c.get(Calendar.MONTH)
            val mDay = c.get(Calendar.DAY_OF_MONTH)
            val datePickerDialog =
                DatePickerDialog(
                    activity!!, datePickerListener, mYear,
                    mMonth, mDay
                )

            datePickerDialog.setButton(
                DatePickerDialog.BUTTON_NEGATIVE, "Cancel",
                DialogInterface.OnClickListener { _, _ -> }
            )
            // OK hands the picked date to the listener
            datePickerDialog.setButton(
                DatePickerDialog.BUTTON_POSITIVE, "OK",
                DialogInterface.OnClickListener { _, _ ->
                    val datePicker = datePickerDialog.datePicker
                    datePickerListener.onDateSet(datePicker, datePicker.year, datePicker.month, datePicker.dayOfMonth)
                }
            )

            // Only the year is read from toCalendar; the limit itself is built from a fresh
            // calendar below.
            val toCalendar = Calendar.getInstance()

            val futureYearsToShow = 15
            // For a picker opened in year Y this gives Y plus 15.
            val futureYear = toCalendar.get(Calendar.YEAR) + futureYearsToShow
            val futureCalDate = Calendar.getInstance()
            // Only the year is changed, so the limit keeps today's month, day and time: the latest
            // selectable day is this same day fifteen years on.
            futureCalDate.set(Calendar.YEAR, futureYear)

            // No minimum is set, so any past date stays selectable.
            datePickerDialog.datePicker.maxDate = futureCalDate.timeInMillis

            datePickerDialog.setCancelable(false)
            datePickerDialog.show()
        }

        /**
         * The same as setDate, with no future dates, but it writes the date as yyyy-MM-dd.
         */
        fun setDateYYYYMMDD(
            activity: Activity?,
            tvName: TextView,
            ivName: ImageView,
            ivTickName: ImageView
        ) {
            Util.myCalendar = Calendar.getInstance()
            val datePickerListener = DatePickerDialog.OnDateSetListener { _, year, monthOfYear, dayOfMonth ->
                Util.myCalendar.set(Calendar.YEAR, year)
                Util.myCalendar.set(Calendar.MONTH, monthOfYear)
                Util.myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth)
                // The yyyy-MM-dd pattern is the one difference in output from setDate.
                tvName.text = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Util.myCalendar.time)
                ivName.visibility = View.GONE
                ivTickName.visibility = View.VISIBLE
            }
            val c = Calendar.getInstance()
            val mYear = c.get(Calendar.YEAR)
            val mMonth = c.get(Calendar.MONTH)
            val mDay = c.get(Calendar.DAY_OF_MONTH)
            val datePickerDialog =
                DatePickerDialog(
                    activity!!, datePickerListener, mYear,
                    mMonth, mDay
                )

            datePickerDialog.setButton(
                DatePickerDialog.BUTTON_NEGATIVE, "Cancel",
                DialogInterface.OnClickListener { _, _ -> }
            )
            // OK hands the picked date to the listener
            datePickerDialog.setButton(
                DatePickerDialog.BUTTON_POSITIVE, "OK",
                DialogInterface.OnClickListener { _, _ ->
                    val datePicker = datePickerDialog.datePicker
                    datePickerListener.onDateSet(datePicker, datePicker.year, datePicker.month, datePicker.dayOfMonth)
                }
            )
            // As in setDate, today is the latest day offered.
            datePickerDialog.datePicker.maxDate = System.currentTimeMillis()

            datePickerDialog.setCancelable(false)
            datePickerDialog.show()
        }


        /**
         * QCTaskCompleteController's month steps for the old task-completed screens, whose labels
         * are Util.monthInfo names cut to three letters ("JUN" stands for "JUNE").
         */
        fun getMonthNumber(month: String): String = QCTaskCompleteController(null).getMonthNumber(fullMonth(month))

        /**
         * Expands the short label with fullMonth and asks a QCTaskCompleteController created with
         * null for the previous month; a new controller is built on every call.
         */
        fun getMonthPre(month: String): String = QCTaskCompleteController(null).getMonthPre(fullMonth(month))

        /**
         * The following-month step, with the same label expansion and a fresh controller as
         * getMonthPre.
         */
        fun getMonthNext(month: String): String = QCTaskCompleteController(null).getMonthNext(fullMonth(month))

        /**
         * Returns the first Util.monthInfo name that starts with label, so "JUN" becomes "JUNE"
         * and a full name matches itself. Matching is case-sensitive, and a label matching no name
         * is passed on unchanged.
         */
        private fun fullMonth(label: String) = Util.monthInfo().firstOrNull { it.startsWith(label) } ?: label

        /**
         * Appends a red bold star as HTML, so the result must be parsed with Html.fromHtml, as
         * setEsskayImageTitleFE does, or the tags show up as text.
         */
        fun addMandatoryStar(str: String): String {
            return str + "<font color='red' style='bold'>*</font>"
        }

        /**
         * Sets fragment as the click listener of every view passed in. This and the two overloads
         * below do the same as the View.OnClickListener overload but are typed to one step screen.
         */
        fun setClickListeners(fragment: StepTwo4W, vararg views: View) {
            for (view in views) {
                view.setOnClickListener(fragment)
            }
        }

        fun setClickListeners(fragment: StepTwoCV, vararg views: View) {
            for (view in views) {
                view.setOnClickListener(fragment)
            }
        }

        fun setClickListeners(fragment: StepTwoFE, vararg views: View) {
            for (view in views) {
                view.setOnClickListener(fragment)
            }
        }

        /**
         * General form: sets any listener on every view passed in; passing no views does nothing.
         */
        fun setClickListeners(listener: View.OnClickListener, vararg views: View) {
            for (view in views) {
                view.setOnClickListener(listener)
            }
        }

        /**
         * The FE camera's title for EsskayStepOneFE's slot: the fifteen slots that Next requires are
         * starred; tyres five to eight and the four damages are not. Any other slot leaves it as it is.
         */
        fun setEsskayImageTitleFE(tvName: TextView, clickedImage: Int) {
            // The view's context supplies the string resources for slots 16 to 23.
            val ctx = tvName.context
            // The array order is the slot order: slot n uses titles[n - 1], so slot 1 is "Front"
            // and slot 12 is "Tyre 1"; the array holds 23 titles.
            val titles = arrayOf("Front", "RH Side", "Rear", "LH Side", "Engine Component", "Dash Board",
                "Speedometer", "Chassis Imprint", "Chassis", "RC", "RC (Back)", "Tyre 1", "Tyre 2", "Tyre 3",
                "Tyre 4", ctx.getString(R.string.skcv_tyre5), ctx.getString(R.string.skcv_tyre6),
                ctx.getString(R.string.skcv_tyre7), ctx.getString(R.string.skcv_tyre8),
                ctx.getString(R.string.sk4w_damage1), ctx.getString(R.string.sk4w_damage2),
                ctx.getString(R.string.sk4w_damage3), ctx.getString(R.string.sk4w_damage4))
            // Slots outside 1 to 23, including 0 and negative numbers, leave the current text as
            // it is.
            if (clickedImage in 1..titles.size) {
                val title = titles[clickedImage - 1]
                // Slots 1 to 15 get the star, e.g. slot 3 shows "Rear" with a red star, while slot
                // 16 shows the tyre 5 title without one.
                tvName.text = Html.fromHtml(if (clickedImage <= 15) addMandatoryStar(title) else title)
            }
        }

        /**
         * Request body for the make list: the stored access token, the year typed in yom and
         * Mainscreen.strCategory, which must be set before the call. A null value leaves its key
         * out of the JSON.
         */
        @Throws(JSONException::class)
        fun jsonForMake(ctx: Context?, yom: TextView): JSONObject {
            return JSONObject()
                .put("access_token", Util.getstringvaluefromkey(ctx, "accessToken"))
                .put("manufact_year", yom.text.toString())
                .put("veh_cat", Mainscreen.strCategory)
        }

        /**
         * Adds Mainscreen.strMake to the make body's fields, so both the category and the make
         * have to be chosen before the model list is asked for.
         */
        @Throws(JSONException::class)
        fun jsonForModel(ctx: Context?, yom: TextView): JSONObject {
            return JSONObject()
                .put("access_token", Util.getstringvaluefromkey(ctx, "accessToken"))
                .put("manufact_year", yom.text.toString())
                .put("make_id", Mainscreen.strMake)
                .put("veh_cat", Mainscreen.strCategory)
        }

        /**
         * Adds Mainscreen.strModel as well, so category, make and model must all be set; any null
         * value is left out of the object.
         */
        @Throws(JSONException::class)
        fun jsonForVariant(ctx: Context?, yom: TextView): JSONObject {
            return JSONObject()
                .put("access_token", Util.getstringvaluefromkey(ctx, "accessToken"))
                .put("manufact_year", yom.text.toString())
                .put("make_id", Mainscreen.strMake)
                .put("model_id", Mainscreen.strModel)
                .put("veh_cat", Mainscreen.strCategory)
        }

        /**
         * Colours the chosen button on a scale where 1 is the worst, then greys out every other
         * button.
         */
        fun setBackDrawable(but: Button, intVal: Int, vararg buttons: Button) {
            // With exactly one other button the scale has two points, 1 bad and 2 very good;
            // otherwise it has five, from vry_bad at 1 to vrygud_btn at 5. A value off the scale
            // leaves but unchanged, and the others are still greyed.
            if (buttons.size == 1) {
                when (intVal) {
                    1 -> but.setBackgroundResource(R.drawable.vry_bad)
                    2 -> but.setBackgroundResource(R.drawable.vrygud_btn)
                }
            } else {
                when (intVal) {
                    1 -> but.setBackgroundResource(R.drawable.vry_bad)
                    2 -> but.setBackgroundResource(R.drawable.bad_btn)
                    3 -> but.setBackgroundResource(R.drawable.avg_btn)
                    4 -> but.setBackgroundResource(R.drawable.gud_btn)
                    5 -> but.setBackgroundResource(R.drawable.vrygud_btn)

                }
            }
            // The greying runs last, so if but is also passed among buttons it ends grey.
            for (button in buttons) {
                button.setBackgroundResource(R.drawable.grey_btn)
            }
        }

        /**
         * The reverse of setBackDrawable: here 1 is the best, and the length of the scale follows
         * the number of other buttons.
         */
        fun setBackDrawableNew(but: Button, intVal: Int, vararg buttons: Button) {
            // One other button gives a two-point scale, two give three points and any other count
            // gives five. For example, with two others, intVal 2 gives avg_btn, and with four
            // others, intVal 2 gives gud_btn.
            when (buttons.size) {
                1 -> {
                    when (intVal) {
                        1 -> but.setBackgroundResource(R.drawable.vrygud_btn)
                        2 -> but.setBackgroundResource(R.drawable.vry_bad)
                    }
                }
                2 -> {
                    when (intVal) {
                        1 -> but.setBackgroundResource(R.drawable.vrygud_btn)
                        2 -> but.setBackgroundResource(R.drawable.avg_btn)
                        3 -> but.setBackgroundResource(R.drawable.vry_bad)
                    }
                }
                else -> {
                    when (intVal) {
                        1 -> but.setBackgroundResource(R.drawable.vrygud_btn)
                        2 -> but.setBackgroundResource(R.drawable.gud_btn)
                        3 -> but.setBackgroundResource(R.drawable.avg_btn)
                        4 -> but.setBackgroundResource(R.drawable.bad_btn)
                        5 -> but.setBackgroundResource(R.drawable.vry_bad)
                    }
                }
            }
            // As in setBackDrawable, the other buttons are greyed after but is coloured.
            for (button in buttons) {
                button.setBackgroundResource(R.drawable.grey_btn)
            }
        }


        /**
         * Recomputed on every read from the current clock, as yyyy-MM-dd in the default locale.
         */
        val date: String
            get() {
                val mydate = Calendar.getInstance().time
                val format =
                    SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                return format.format(mydate)
            }

        /**
         * The current date and time to the minute, on the 24-hour clock.
         */
        val dateTime: String
            get() {
                val mydate = Calendar.getInstance().time
                val format =
                    SimpleDateFormat(
                        "yyyy-MM-dd HH:mm", Locale.getDefault()
                    )
                return format.format(mydate)
            }

        /**
         * Like dateTime, with seconds added.
         */
        val dateTime2: String
            get() {
                val mydate = Calendar.getInstance().time
                val format =
                    SimpleDateFormat(
                        "yyyy-MM-dd HH:mm:ss", Locale.getDefault()
                    )
                return format.format(mydate)
            }


        @JvmStatic val dateTimeSeconds: String
            get() {
                var currentDate = SimpleDateFormat(
                    "yyyy-MM-dd hh:mm:ss a",
                    Locale.getDefault()
                )
                currentDate.isLenient = false

                return currentDate.format(Date())
            }

        /**
         * True only for user types "5", "8", "10" and "14". Matching is exact, so "05" or " 5"
         * gives false.
         */
        fun isAIType(usertype: String): Boolean {
            return when (usertype) {
                "5" -> true
                "8" -> true
                "10" -> true
                "14" -> true
                else -> false
            }
        }

        /**
         * Builds a new image row for the Mainscreen lead from a camera result; each row starts
         * with an empty server URL and status "0". The key fields are derived from apiKey, so
         * "front" gives "front_lat", "front_long", "front_timestamp" and "front_step_count". With
         * a null mfcImageData the latitude, longitude and step count become the text "null", the
         * keys become "null_lat" and so on, and image_name, image_local_path and timestamp are
         * left out.
         */
        @Throws(JSONException::class)
        fun getImageObject(mfcImageData: MfcImageData?): JSONObject = JSONObject()
            .put("lead_id", Mainscreen.strLeadId)
            .put("image_name", mfcImageData?.apiKey)
            .put("image_local_path", mfcImageData?.imagePath)
            .put("image_server_url", "")
            .put("image_upload_status", "0")
            .put("img_latitude", mfcImageData?.latitude.toString())
            .put("img_longitude", mfcImageData?.longitude.toString())
            .put("timestamp", mfcImageData?.timestamp)
            .put("step_count", mfcImageData?.stepCount.toString())
            .put("img_latitude_key", mfcImageData?.apiKey + "_lat")
            .put("img_longitude_key", mfcImageData?.apiKey + "_long")
            .put("timestamp_key", mfcImageData?.apiKey + "_timestamp")
            .put("step_count_key", mfcImageData?.apiKey + "_step_count")

        /**
         * The older cameras' form: an AI lead's image row from the slot's key, path, fix and time.
         */
        @Throws(JSONException::class)
        fun getImageObject(
            imageNameKey: String?, localPath: String?, latitude: String?,
            longitude: String?, timestamp: String?
        ): JSONObject = getImageObjectPI(imageNameKey, localPath, latitude, longitude, timestamp)
            .apply { remove("int_id") }.put("lead_id", Mainscreen.strLeadId)

        /**
         * Drops the rows of jsonArray named imageNameKey, so that a retaken photo or video
         * replaces its slot's row instead of adding a second one.
         */
        fun checkJsonEntry(jsonArray: JSONArray, imageNameKey: String) {
            // Walks from the end so that removing an entry does not shift the ones not yet
            // checked. For [A, X, B, X] with key X, index 3 is removed, then index 1, leaving [A,
            // B].
            for (i in jsonArray.length() - 1 downTo 0) {
                // Entries that are not JSON objects are left alone, and every match is removed,
                // not just the first.
                if (jsonArray.optJSONObject(i)?.optString("image_name") == imageNameKey) jsonArray.remove(i)
            }
        }

        /**
         * The older step screens save their steps on the device and upload them later (the
         * webCallNewFlow route) for every user type, as the newer copies of those screens do.
         */
        fun proceedWithNewFlow(usertype: String?): Boolean = true

        /**
         * A "false" upload reply that carries a message is the server's last word on the lead (the
         * newer LeadsUploadManager marks every "false" reply synced), so it is not sent again.
         */
        fun checkServerMessage(message: String?): Boolean = !message.isNullOrBlank()

        /**
         * True when text is a JSON object or array.
         */
        fun isValidJSON(text: String?): Boolean =
            runCatching { JSONObject(text) }.isSuccess || runCatching { JSONArray(text) }.isSuccess

        /**
         * Whether the older video screen records on this device (named for the log) with MPEG-4 SP
         * rather than H.264: true when the device offers no H.264 encoder.
         */
        fun checkDevice(deviceName: String): Boolean {
            // Looks through the regular codec list for any encoder that lists the H.264 MIME type;
            // the type is compared without regard to case.
            val h264 = MediaCodecList(MediaCodecList.REGULAR_CODECS).codecInfos.any { codec ->
                codec.isEncoder && codec.supportedTypes.any { it.equals(MediaFormat.MIMETYPE_VIDEO_AVC, true) }
            }
            // Logs the device name with the result, so the chosen encoder can be traced per
            // device.
            Log.i(TAG, "checkDevice: $deviceName, H.264 encoder: $h264")
            // Inverted: true means no H.264 encoder was found.
            return !h264
        }

        /**
         * Builds an image row for the PIMainscreen lead under int_id; it has no step count, unlike
         * the MfcImageData builders. Values are stored as passed, so a null latitude leaves that
         * key out, while a null imageNameKey still yields "null_lat" and similar key names.
         */
        @Throws(JSONException::class)
        fun getImageObjectPI(
            imageNameKey: String?, localPath: String?, latitude: String?,
            longitude: String?, timestamp: String?
        ): JSONObject = JSONObject()
            .put("int_id", PIMainscreen.strLeadId)
            .put("image_name", imageNameKey)
            .put("image_local_path", localPath)
            .put("image_server_url", "")
            .put("image_upload_status", "0")
            .put("img_latitude", latitude)
            .put("img_longitude", longitude)
            .put("timestamp", timestamp)
            .put("img_latitude_key", imageNameKey + "_lat")
            .put("img_longitude_key", imageNameKey + "_long")
            .put("timestamp_key", imageNameKey + "_timestamp")

        /**
         * Builds a row for the PIMainscreen lead under cd_id. Its derived keys end in "_lng" and
         * "_date", where getImageObject uses "_long" and "_timestamp", so rows from the two
         * builders are not interchangeable.
         */
        @Throws(JSONException::class)
        fun getImageObjectPICanDo(mfcImageData: MfcImageData?): JSONObject = JSONObject()
            .put("cd_id", PIMainscreen.strLeadId)
            .put("image_name", mfcImageData?.apiKey)
            .put("image_local_path", mfcImageData?.imagePath)
            .put("image_server_url", "")
            .put("image_upload_status", "0")
            .put("img_latitude", mfcImageData?.latitude.toString())
            .put("img_longitude", mfcImageData?.longitude.toString())
            .put("timestamp", mfcImageData?.timestamp)
            .put("step_count", mfcImageData?.stepCount.toString())
            .put("img_latitude_key", mfcImageData?.apiKey + "_lat")
            .put("img_longitude_key", mfcImageData?.apiKey + "_lng")
            .put("timestamp_key", mfcImageData?.apiKey + "_date")
            .put("step_count_key", mfcImageData?.apiKey + "_step_count")

        /**
         * Last fix written by getLocation; 0.0 for both fields means no provider had a fix.
         */
        var latitude: Double = 0.0
        /**
         * Written together with latitude on every getLocation call.
         */
        var longitude: Double = 0.0

        /**
         * Asks LocationService for a GPS fix first and a network fix second. Both shared fields
         * are overwritten on every call, even with zeros, so an earlier fix is lost when neither
         * provider answers.
         */
        fun getLocation(context: Context?) {
            val locationService = LocationService(context)
            var location: Location? = locationService.getLocation(
                LocationManager.GPS_PROVIDER, context
            )
            if (location != null) {
                latitude = location.latitude
                longitude = location.longitude
            } else {
                // Falls back to the network provider only when GPS gave no location.
                location = locationService.getLocation(
                    LocationManager.NETWORK_PROVIDER, context
                )
                if (location != null) {
                    latitude = location.latitude
                    longitude = location.longitude
                } else {
                    // Neither provider answered, so the fields are set to the 0.0 pair that means
                    // "no fix".
                    latitude = 0.0
                    longitude = 0.0
                }
            }
        }


        /**
         * Returns "upSpeed N", where N is the active network's upstream estimate in kilobits per
         * second, e.g. "upSpeed 5000". Any exception, such as a null context or an active network
         * with no capabilities, makes the cast fail; it is logged and N stays 0.
         */
        fun getNetworkUploadSpeed(context: Context?): String {
            var upSpeed = 0
            try {
                val connectivityManager =
                    context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                val nc = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    connectivityManager.getNetworkCapabilities(
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            connectivityManager.activeNetwork
                        } else {
                            TODO("VERSION.SDK_INT < M")
                        }
                    ) as NetworkCapabilities
                } else {
                    TODO("VERSION.SDK_INT < LOLLIPOP")
                }
                // linkUpstreamBandwidthKbps is an estimate from the network capabilities, not a
                // measured transfer.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    upSpeed = nc.linkUpstreamBandwidthKbps
                } // in Kilo bits
            } catch (e: Exception) {
                Log.e(TAG, "Exception in getNetworkUploadSpeed :: ${e.message}")
            } finally {
                // The return sits in finally, so a string always comes back, with 0 when anything
                // above threw.
                return "upSpeed ${upSpeed}"
            }
        }

        /**
         * Returns the Wi-Fi link speed in Mbps as digits, e.g. "72", or "" when there is no
         * connection info. This runs outside any try, so a null context throws here;
         * getNetworkSpeed catches that.
         */
        fun getNetworkSpeedWifi(context: Context?): String {
            val wifiManager =
                context?.applicationContext?.getSystemService(Context.WIFI_SERVICE) as WifiManager
            val wifiInfo: WifiInfo? = wifiManager.connectionInfo
            return wifiInfo?.linkSpeed?.toString() ?: ""
        }

        /**
         * Downstream twin of getNetworkUploadSpeed: "downSpeed N" in kilobits per second, with 0
         * when any step throws.
         */
        fun getNetworkDownloadSpeed(context: Context?): String {
            var downSpeed = 0
            try {
                val connectivityManager = context
                    ?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                val nc = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    connectivityManager.getNetworkCapabilities(
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            connectivityManager.activeNetwork
                        } else {
                            TODO("VERSION.SDK_INT < M")
                        }
                    ) as NetworkCapabilities
                } else {
                    TODO("VERSION.SDK_INT < LOLLIPOP")
                }
                downSpeed = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    nc.linkDownstreamBandwidthKbps
                } else {
                    TODO("VERSION.SDK_INT < LOLLIPOP")
                }
            } catch (e: Exception) {
                Log.e(TAG, "Exception in getNetworkDownloadSpeed :: ${e.message}")
            } finally {
                // As in the upload version, the return in finally yields a string on every path.
                return "downSpeed ${downSpeed}"
            }
        }


        /**
         * Returns "WIFI" or "MOBILE" for a connected network of that kind; other transports or a
         * disconnected network give "". Its values are the ones getNetworkSpeed expects for type.
         */
        fun getNetworkType(context: Context?): String {
            var networkType = ""
            try {
                val connectivityManager = context
                    ?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

                // With no active network this cast fails; the exception is caught below and "" is
                // returned.
                val networkInfo = connectivityManager.activeNetworkInfo as NetworkInfo
                if (networkInfo.isConnected) {
                    if (networkInfo.type == ConnectivityManager.TYPE_WIFI) {
                        networkType = "WIFI"
                    } else if (networkInfo.type == ConnectivityManager.TYPE_MOBILE) {
                        networkType = "MOBILE"
                    }
                }
            } catch (e: Exception) {
                Log.e(TAG, "Exception in getNetworkType :: ${e.message}")
            } finally {
                return networkType
            }
        }

        /**
         * Describes the link for the type given by getNetworkType. Mobile gives a generation
         * label, Wi-Fi gives the link speed in Mbps, any other type gives "BandWidth Not
         * available", and any exception gives "NA".
         */
        fun getNetworkSpeed(context: Context?, type: String): String {
            var downSpeed = ""
            try {
                when (type) {
                    "MOBILE" -> {
                        val telephonyManager = context
                            ?.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager

                        // Maps the radio technology to a label, e.g. LTE and IWLAN to "4G", HSPAP
                        // to "3G++(H+)" and GPRS to "2.5G"; any type not listed gives "NA".
                        when (telephonyManager.networkType) {
                            TelephonyManager.NETWORK_TYPE_UNKNOWN -> downSpeed =
                                "UNKNOWN"
                            TelephonyManager.NETWORK_TYPE_GPRS -> downSpeed = "2.5G"
                            TelephonyManager.NETWORK_TYPE_GSM -> downSpeed = "GSM"
                            TelephonyManager.NETWORK_TYPE_EDGE -> downSpeed = "2.75G"
                            TelephonyManager.NETWORK_TYPE_CDMA -> downSpeed = "2G"
                            TelephonyManager.NETWORK_TYPE_EVDO_A -> downSpeed = "3G"
                            TelephonyManager.NETWORK_TYPE_EVDO_0 -> downSpeed = "3G"
                            TelephonyManager.NETWORK_TYPE_EVDO_B -> downSpeed = "3G"
                            TelephonyManager.NETWORK_TYPE_1xRTT -> downSpeed = "2G"
                            TelephonyManager.NETWORK_TYPE_HSDPA -> downSpeed = "3G+(H)"
                            TelephonyManager.NETWORK_TYPE_HSUPA -> downSpeed = "3G+(H)"
                            TelephonyManager.NETWORK_TYPE_HSPA -> downSpeed = "3G+(H)"
                            TelephonyManager.NETWORK_TYPE_IDEN -> downSpeed = "2G"
                            TelephonyManager.NETWORK_TYPE_EHRPD -> downSpeed = "3G++(H+)"
                            TelephonyManager.NETWORK_TYPE_HSPAP -> downSpeed =
                                "3G++(H+)"
                            TelephonyManager.NETWORK_TYPE_LTE -> downSpeed = "4G"
                            TelephonyManager.NETWORK_TYPE_UMTS -> downSpeed = "3G"
                            TelephonyManager.NETWORK_TYPE_TD_SCDMA -> downSpeed = "3G++(H+)"
                            TelephonyManager.NETWORK_TYPE_IWLAN -> downSpeed = "4G"
                            else -> downSpeed = "NA"
                        }
                    }
                    "WIFI" -> {
                        // Uses getNetworkSpeedWifi, so a Wi-Fi result is bare digits, not a
                        // generation label.
                        downSpeed = getNetworkSpeedWifi(context)
                    }
                    else -> downSpeed = "BandWidth Not available"
                }
            } catch (e: Exception) {
                Log.e(TAG, "Exception in getNetworkSpeed :: ${e.message}")
                // Any failure while reading the network, including one inside getNetworkSpeedWifi,
                // ends as "NA".
                downSpeed = "NA"
            } finally {
                return downSpeed
            }
        }


        /**
         * Encodes the UTF-8 bytes of str as Base64, then drops every "=" and trims the ends. For
         * example, "ab" encodes to "YWI=" and is returned as "YWI". DEFAULT breaks lines every 76
         * characters, and the trim removes only the trailing newline, so long inputs keep their
         * inner line breaks.
         */
        fun getBase64(str: String): String {
            var base64: String
            try {
                base64 = Base64.encodeToString(str.toByteArray(charset("UTF-8")), Base64.DEFAULT)
            } catch (e: UnsupportedEncodingException) {
                Log.i(TAG, "Exception ${e.message}")
                // When UTF-8 is unavailable the raw text is used instead, and any "=" in it is
                // also removed below.
                base64 = str
            }

            return base64.replace("=", "").trim()
        }

        /**
         * Trims control characters and spaces before matching, so " 2\n" still gives "Fee and
         * Conv. from Client"; getPayModeCode maps the label back to its code without trimming.
         */
        fun getPayModeText(strFuel: String): String {
            when (strFuel.trim { it <= ' ' }) {
                "1" -> return "Company Billing"
                "2" -> return "Fee and Conv. from Client"
                "3" -> return "Company Billing and Conv. from Client"
            }

            return ""
        }

        // Maps an id to an API path or host; unknown ids give the base URL
        @JvmStatic fun getbaseURL(value: Int): String {
            // Ids 2 to 24, 26 and 30 to 36 give relative paths with no leading slash; ids 1, 27 to
            // 29 and any other unlisted id fall to the else branch. @JvmStatic lets Java call it
            // as UtilMethods.getbaseURL.
            return when (value) {
                2 -> "api/getLead"

                3 ->
                    "api/myjobs"

                4 ->
                    "api/totalreport"

                5 ->
                    "api/getyards"

                6 ->
                    "api/qcleads"

                7 ->
                    "api/myaccount"

                // Two ids share one path, so either reaches the same endpoint.
                8, 25 ->
                    "api/editaccount"

                9 ->
                    "api/changepassword"

                10 ->
                    "api/remarks_update"

                11 ->
                    "api/pricingleads"

                // This path and those for 16, 17, 26, 34 and 35 have no "api/" prefix, unlike most
                // others.
                12 ->
                    "bookonline"

                13 ->
                    "api/ibblocations"

                14 ->
                    "api/getibbprice"

                15 ->
                    "api/priceupdate"

                16 ->
                    "insurer"

                17 ->
                    "booksheets"

                18 ->
                    "api/addtojob"

                19 ->
                    "api/appointment"

                20 ->
                    "api/valuation_step1"

                21 ->
                    "api/valuation_step2"

                22 ->
                    "api/valuation_step3"

                23 ->
                    "api/createLead"

                24 ->
                    "api/allimages"

                26 -> "refresh-token"

                30 -> "api/fi/my-jobs"

                31 -> "api/freelancer-wallet"

                32 -> "api/freelancer-wallet-transaction-history"

                33 ->
                    "api/fi/appointment-update"

                34 ->
                    "cando/newintimation"

                35 ->
                    "cando/partner-newintimation"

                36 ->
                    "api/get_valuation_fields-ai"

                // Ids 101 and 102 return complete addresses ending in a slash, not paths.
                101 -> "https://pi.vehicle-inspection.example/"

                102 -> "https://203.0.113.38/"

                else -> ServerAddress.of("https://api.vehicle-inspection.example/r3/")
            }
        }

    }
}
