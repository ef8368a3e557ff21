/*
 * Connects the inspection screens to the server and to the device database. The entry methods
 * webCall and webCallNewFlow store the calling activity, context, payload and method name in
 * static fields, and every later method reads those fields. Online methods post the payload
 * through WebServices or WebServicesMap, passing this object as the callback. onRequestCompleted
 * then forwards each reply to JsonObjectParse.Parse under the current method name. Offline and
 * master-data methods build an equivalent reply from SQLite records or cached preferences and hand
 * it to the same parser. The step methods save each step locally, replace temporary OFF ids with
 * server ids once these are known, and switch the visible fragment.
 */
package co.in.telvotia.valuation.autoinspekt.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.util.Log;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import co.in.telvotia.valuation.autoinspekt.autoinspekt.AutoInspectCustomCamera;
import co.in.telvotia.valuation.autoinspekt.autoinspekt.Mainscreen;
import co.in.telvotia.valuation.autoinspekt.autoinspekt.PIMainscreen;
import co.in.telvotia.valuation.autoinspekt.autoinspekt.R;
import co.in.telvotia.valuation.autoinspekt.bl.dal.local.db.AISQLLiteAdapter;
import co.in.telvotia.valuation.autoinspekt.bl.dal.local.db.SqlAdapterForDML;
import co.in.telvotia.valuation.autoinspekt.bl.dal.remote.ServerAddress;
import co.in.telvotia.valuation.autoinspekt.bl.dal.remote.portal.WebServices;
import co.in.telvotia.valuation.autoinspekt.bl.dal.remote.portal.WebServicesMap;
import co.in.telvotia.valuation.autoinspekt.bl.dal.vo.stores.MasterDataRecordBodyType;
import co.in.telvotia.valuation.autoinspekt.bl.dal.vo.stores.MasterDataRecordBranch;
import co.in.telvotia.valuation.autoinspekt.bl.dal.vo.stores.MasterDataRecordCity;
import co.in.telvotia.valuation.autoinspekt.bl.dal.vo.stores.MasterDataRecordClient;
import co.in.telvotia.valuation.autoinspekt.bl.dal.vo.stores.MasterDataRecordDivision;
import co.in.telvotia.valuation.autoinspekt.bl.dal.vo.stores.MasterDataRecordInsuranceCompany;
import co.in.telvotia.valuation.autoinspekt.bl.dal.vo.stores.MasterDataRecordMMV;
import co.in.telvotia.valuation.autoinspekt.bl.dal.vo.stores.MasterDataRecordState;
import co.in.telvotia.valuation.autoinspekt.fragment.DrawSign;
import co.in.telvotia.valuation.autoinspekt.fragment.stepfour.RetailValuationStepFour;
import co.in.telvotia.valuation.autoinspekt.fragment.stepthree.RetailBCFWValuationStepThree;
import co.in.telvotia.valuation.autoinspekt.helper.MMVModelHelper;
import co.in.telvotia.valuation.autoinspekt.listener.CallbackInterface;
import co.in.telvotia.valuation.autoinspekt.listener.SignatureListener;

import com.talmeria.mfcrandroiddatastore.MasterDataLocalPersistenceManager;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements both callback interfaces, so one object can receive replies from WebServices and from
 * WebServicesMap. webCall makes a new instance for each call, but most of the state those
 * instances work from is static and therefore shared between them.
 */
public class WebServicesCall implements CallbackInterface, WebServicesMap.CallbackInterface {
    /**
     * Name of the operation in progress. Every locally built reply, and every server reply that
     * reaches onRequestCompleted, is parsed under the value this field holds at that moment.
     * webCall, webCallNewFlow and the token refresh each overwrite it.
     */
    private static String strMethod;
    /**
     * The context and activity come only from the latest webCall or webCallNewFlow. They are used
     * for preferences, connectivity checks, alerts, dialogs and the fragment manager, so one of
     * those two entry methods has to run before any instance method here.
     */
    private static Context context;
    static JSONObject staticJsonObject;
    /**
     * Shared singletons: sqliteAdapter reads master data and maps temporary ids to server ids, and
     * dbDML writes the lead, step, image and signature rows.
     */
    private static final AISQLLiteAdapter sqliteAdapter = AISQLLiteAdapter.getInstance();
    private static final SqlAdapterForDML dbDML = SqlAdapterForDML.getInstance();
    /**
     * Image lists for the valuation flow, one per vehicle kind, public so that other classes can
     * reach them. Valuation step one and offline lead creation each replace every list with a new
     * empty array, so the next lead starts without the previous lead's images.
     */
    public static JSONArray jsonArrayImg2W = new JSONArray();
    public static JSONArray jsonArrayImg3W = new JSONArray();
    public static JSONArray jsonArrayImg4W = new JSONArray();
    public static JSONArray jsonArrayImgCV = new JSONArray();
    public static JSONArray jsonArrayImgCE = new JSONArray();
    public static JSONArray jsonArrayImgFE = new JSONArray();
    public static JSONArray jsonArrayImgFI = new JSONArray();
    /**
     * Image lists for the PI flow. PI step one and offline PI job creation both replace all four
     * with new empty arrays.
     */
    public static JSONArray jsonArrayImagesIns2W = new JSONArray();
    public static JSONArray jsonArrayImagesIns3W = new JSONArray();
    public static JSONArray jsonArrayImagesIns4W = new JSONArray();
    public static JSONArray jsonArrayImagesInsC = new JSONArray();
    /**
     * Rows of the locally built lookup reply. The make, model, variant, body type, city, state,
     * client, insurer, division and branch methods append to it, then place it under the result
     * key of jsonObjectOff.
     */
    private final JSONArray jsonArrayOff = new JSONArray();
    /**
     * Scratch object for the row currently being built. Each loop pass creates a fresh object
     * before filling it, so a row already added to jsonArrayOff is never changed afterwards.
     */
    private JSONObject jsonObjectOffTemp = null;
    /**
     * Static reply envelope for the lookups answered from local data. webCall sets its status to
     * true, and each lookup replaces its result entry with jsonArrayOff just before parsing.
     */
    private static final JSONObject jsonObjectOff = new JSONObject();
    private static Activity activity;
    private static final String TAG = WebServicesCall.class.getSimpleName();
    /**
     * Holds the method name that was active when a token refresh took over strMethod.
     */
    static String strMethodTemp;

    /**
     * Returns a URL piece chosen by index from UtilMethods. Many calls below build an endpoint by
     * joining baseURL(0) with another index or with a literal path.
     */
    public static String baseURL(int num) {
        return UtilMethods.Companion.getbaseURL(num);
    }

    /**
     * Whether the PI insurer asks for a video (the older PI step-one screens' form).
     */
    public static boolean isVideoRequiredBasedOnPIinsurer(String insurerName) {
        return AISQLLiteAdapter.getInstance().isVideoRequiredForPI(insurerName);
    }

    /**
     * Stores the caller and payload in the static fields, hides the keyboard, adds the stored
     * access token when needed, and passes a fresh instance, the method name and the payload to
     * UtilMethods.Companion.startWebCall. If adding the token throws a JSONException, it is only
     * logged, and startWebCall is never reached.
     */
    public static void webCall(Activity myactivity, Context myContext, JSONObject myJsonObject, String methodName) {
        WebServicesCall webServicesCall = new WebServicesCall();
        activity = myactivity;
        strMethod = methodName;
        context = myContext;
        staticJsonObject = myJsonObject;
        closeKeyboard(myContext);
        try {
            // The seven Xmart names fall through to break, so their payload goes out without the
            // app's access token. Every other name gets the accessToken preference under
            // access_token.
            switch (methodName) {
                case "XMartAccessToken":
                case "MakeXmart":
                case "ModelXmart":
                case "VariantXmart":
                case "ColorsXmart":
                case "OwnerXmart":
                case "CityXmart":
                    break;
                default:
                    myJsonObject.put("access_token", Util.getstringvaluefromkey(myactivity, "accessToken"));
                    break;
            }
            // Sets the status on the shared envelope before any request, so every locally built
            // lookup reply carries status true.
            jsonObjectOff.put("status", "true");
            UtilMethods.Companion.startWebCall(webServicesCall, methodName, myJsonObject);
        } catch (JSONException e) {
            Log.e(TAG, "Exception " + e.getMessage());
        }
    }

    /**
     * Entry point for the step-by-step flows. It stores the same shared state as webCall, adds the
     * access token, then routes by step name to local handlers that save on the device and move to
     * the given fragment. The flow type passed along (AI, MFC, FI or PI) goes to the id lookups
     * and the database writes. Any exception, including a missing key, is logged here, and the
     * step stops wherever it failed.
     */
    public static void webCallNewFlow(Activity myactivity, Context myContext, JSONObject myJsonObject, String methodName, Fragment fragment) {
        activity = myactivity;
        strMethod = methodName;
        context = myContext;
        staticJsonObject = myJsonObject;
        closeKeyboard(myContext);
        try {
            myJsonObject.put("access_token", Util.getstringvaluefromkey(myactivity, "accessToken"));
            switch (methodName) {
                case "step1":
                    webcallforStep1NewFlow(myJsonObject, "AI", fragment);
                    break;
                // For the AI and MFC names, the step number in the name matches the handler that
                // runs. MFC has no step-four case, so an MFCStep4 name matches nothing and does
                // nothing.
                case "step2":
                    webcallforStep2NewFlow(myJsonObject, "AI", fragment);
                    break;
                case "step3":
                    webcallforStep3NewFlow(myJsonObject, "AI", fragment);
                    break;
                case "step4":
                    webcallforStep4NewFlow(myJsonObject, "AI", fragment);
                    break;
                case "PIStep1":
                    webcallforStep1NewFlowIns(myJsonObject, fragment);
                    break;
                case "PIStep2":
                    webcallforStep2NewFlowIns(myJsonObject, fragment);
                    break;
                case "PIStep3":
                    webcallforStep3NewFlowIns(myJsonObject, fragment);
                    break;
                case "PIStep4": {
                    // An id that starts with OFF was created on the device while offline.
                    // getRealLeadId returns the matching server id once one is known; an empty
                    // result leaves the OFF id in place, so the step still saves under the
                    // temporary id.
                    String intId = myJsonObject.has("int_id") ? myJsonObject.getString("int_id") : "";
                    if (intId.startsWith("OFF")) {
                        String leadId = sqliteAdapter.getRealLeadId(intId, "PI");
                        Log.d(TAG, intId + " webcallforStep4NewFlow: " + leadId);
                        if (!leadId.equalsIgnoreCase("")) {
                            myJsonObject.put("int_id", leadId);
                        }
                    }
                    // the insurer may require the owner's signature before the last step is saved
                    if (isSignatureRequiredBasedOnPIInsurer(PIMainscreen.strClient)) {
                        // If a signature is already stored for this lead, step four saves at once.
                        // If not, the declaration dialog opens, and step four is saved only from
                        // the OK handler of the signature pad that follows it.
                        if (isSignatureAvailableBasedOnLeadId(myJsonObject.getString("int_id"))) {
                            webcallforStep4NewFlowIns(myJsonObject, fragment);
                        } else {
                            showDeclarationDialog(myJsonObject, fragment);
                        }
                    } else {
                        webcallforStep4NewFlowIns(myJsonObject, fragment);
                    }
                    break;
                }
                case "MFCStep1":
                    webcallforStep1NewFlow(myJsonObject, "MFC", fragment);
                    break;
                case "MFCStep2":
                    webcallforStep2NewFlow(myJsonObject, "MFC", fragment);
                    break;
                case "MFCStep3":
                    webcallforStep3NewFlow(myJsonObject, "MFC", fragment);
                    break;
                // FIStep1 runs the step-two handler and FIStep2 runs the step-one handler, both
                // with flow type FI. FIStep2 then also marks the lead as completed offline, using
                // the current time and the lead_id as it is after the step-one handler has run.
                case "FIStep1":
                    webcallforStep2NewFlow(myJsonObject, "FI", fragment);
                    break;
                case "FIStep2":
                    webcallforStep1NewFlow(myJsonObject, "FI", fragment);
                    dbDML.setOfflineCompleted(myJsonObject.getString("lead_id"), "FI", UtilMethods.Companion.getDateTimeSeconds());
                    break;
                case "PICANDO":
                    // PICANDO goes to its own handler, which saves the whole record in one pass
                    // and answers the parser directly. It does not switch fragments.
                    webcallforPiCandoInsert(myJsonObject, "PICANDO");
                    break;
            }
        } catch (Exception e) {
            Log.e(TAG, "webCallNewFlow: ");
        }
    }

    /**
     * Saves valuation step one. It records step 0 in preferences and keeps the payload under
     * step1final exactly as received, with the token and before any id change. It then removes the
     * token, tags the offline user id and replaces the OFF lead and reference ids with server ids
     * when known. Finally it writes the lead, image and step rows.
     */
    private static void webcallforStep1NewFlow(JSONObject myJsonObject, String flowType, Fragment fragment) {
        try {
            Util.setvalueAgainstKey(activity, "stepDetail", "0");
            Util.setvalueAgainstKey(activity, "step1final", myJsonObject.toString());
            myJsonObject.remove("access_token");
            myJsonObject.put("offuserid", Util.getstringvaluefromkey(activity, "userid"));
            Mainscreen.isValuationInProgress = true;
            String intId = myJsonObject.has("lead_id") ? myJsonObject.getString("lead_id") : "";
            if (intId.startsWith("OFF")) {
                String leadId = sqliteAdapter.getRealLeadId(intId, flowType);
                Log.d(TAG, intId + " webcallforStep1NewFlow: " + leadId);
                if (!leadId.equalsIgnoreCase("")) {
                    myJsonObject.put("lead_id", leadId);
                }
                String leadRefNo = sqliteAdapter.getRealLeadRefId(intId, flowType);
                Log.d(TAG, intId + " webcallforStep1NewFlow: " + leadRefNo);
                if (!leadRefNo.equalsIgnoreCase("")) {
                    myJsonObject.put("lead_refno", leadRefNo);
                }
            }
            // Read after the id swap, so all three rows are keyed by the server id whenever one
            // exists. getString throws if lead_id is missing; that skips all three writes, and the
            // exception is only logged.
            String intID = myJsonObject.getString("lead_id");
            dbDML.insertLeadData(intID, flowType);
            dbDML.insertImageData(myJsonObject, flowType);
            dbDML.insertStep1Data(intID, myJsonObject.toString(), flowType);
        } catch (Exception e) {
            Log.e(TAG, "webcallforStep1NewFlow: " + e.getMessage());
        }
        // This runs outside the try block, so the next fragment opens even when saving failed. The
        // image lists and the camera's stored images are then cleared in either case.
        fragmentLoad(fragment);
        jsonArrayImg2W = new JSONArray();
        jsonArrayImg3W = new JSONArray();
        jsonArrayImg4W = new JSONArray();
        jsonArrayImgCV = new JSONArray();
        jsonArrayImgCE = new JSONArray();
        jsonArrayImgFE = new JSONArray();
        jsonArrayImgFI = new JSONArray();
        AutoInspectCustomCamera.clearImagesArray();
    }

    private static JSONObject formatStep1Json(JSONObject myJsonObject) {
        JSONObject localObject = new JSONObject();
        if (myJsonObject != null) {
            try {
                Log.e(TAG, "@@@ Before format = " + myJsonObject.toString());
                JSONArray imageArray = myJsonObject.getJSONArray("images");
                for (int sdIndexImage = 0; sdIndexImage < imageArray.length(); sdIndexImage++) {
                    JSONObject sdTempObjImage = new JSONObject(imageArray.getString(sdIndexImage));
                    localObject.put(sdTempObjImage.getString("image_name"), sdTempObjImage.getString("image_local_path"));
                    localObject.put(sdTempObjImage.getString("img_latitude_key"), sdTempObjImage.getString("img_latitude"));
                    localObject.put(sdTempObjImage.getString("img_longitude_key"), sdTempObjImage.getString("img_longitude"));
                    localObject.put(sdTempObjImage.getString("timestamp_key"), sdTempObjImage.getString("timestamp"));
                    localObject.put(sdTempObjImage.getString("step_count_key"), sdTempObjImage.getString("step_count"));
                }
                localObject.put("lead_id", myJsonObject.getString("lead_id"));
                localObject.put("video_captured", myJsonObject.getString("video_captured"));
                Log.d(TAG, "@@@ After format = " + localObject.toString());
            } catch (Exception e) {
                Log.e(TAG, "@@@ After format = " + e.getMessage());
            }
        }
        return localObject;
    }

    /**
     * Records step 1, keeps the payload under step2final, replaces an OFF lead id with the server
     * id when one exists, and stores step two. When Mainscreen.strVehiType is 3,
     * RetailBCFWValuationStepThree opens instead of the fragment passed in.
     */
    private static void webcallforStep2NewFlow(JSONObject myJsonObject, String flowType, Fragment fragment) throws JSONException {
        Util.setvalueAgainstKey(activity, "stepDetail", "1");
        Util.setvalueAgainstKey(activity, "step2final", myJsonObject.toString());

        String intId = myJsonObject.has("lead_id") ? myJsonObject.getString("lead_id") : "";
        if (intId.startsWith("OFF")) {
            String leadId = sqliteAdapter.getRealLeadId(intId, flowType);
            if (leadId != null && !leadId.equalsIgnoreCase("")) {
                myJsonObject.put("lead_id", leadId);
            }
        }
        dbDML.insertStep2Data(myJsonObject, flowType);
        if (Mainscreen.strVehiType.equalsIgnoreCase("3")) {
            fragmentLoad(new RetailBCFWValuationStepThree());
        } else {
            fragmentLoad(fragment);
        }
    }

    /**
     * Records step 2, then branches on the company name. For olx, the valuation stays in progress,
     * step three is kept and RetailValuationStepFour opens. For any other company, the valuation
     * ends, saved steps one to three are cleared and the given fragment opens.
     */
    private static void webcallforStep3NewFlow(JSONObject myJsonObject, String flowType, Fragment fragment) throws JSONException {
        Util.setvalueAgainstKey(activity, "stepDetail", "2");
        if (Mainscreen.strComp_Name.equalsIgnoreCase("olx")) {
            Mainscreen.isValuationInProgress = true;
            Util.setvalueAgainstKey(activity, "step3final", myJsonObject.toString());
            fragmentLoad(new RetailValuationStepFour());
        } else {
            Mainscreen.isValuationInProgress = false;
            Util.setvalueAgainstKey(activity, "step1final", "" +
                    "");
            Util.setvalueAgainstKey(activity, "step2final", "");
            Util.setvalueAgainstKey(activity, "step3final", "");
            fragmentLoad(fragment);
        }
        // The id swap and the database writes come after navigation. A JSONException raised here
        // goes up to webCallNewFlow, which logs it, while the new screen is already showing.
        String intId = myJsonObject.has("lead_id") ? myJsonObject.getString("lead_id") : "";
        if (intId.startsWith("OFF")) {
            String leadId = sqliteAdapter.getRealLeadId(intId, flowType);
            if (!leadId.equalsIgnoreCase("")) {
                myJsonObject.put("lead_id", leadId);
            }
        }
        // The lead is marked complete, with the time from getDateTimeSeconds, before the
        // step-three row is inserted.
        dbDML.setOfflineCompleted(myJsonObject.getString("lead_id"), flowType, UtilMethods.Companion.getDateTimeSeconds());
        dbDML.insertStep3Data(myJsonObject, flowType);
    }

    /**
     * Final step of the AI flow. It replaces the OFF id, stores step four, clears the in-progress
     * flag and marks the lead complete. It then opens the fragment and clears the saved payloads
     * of steps one to three.
     */
    private static void webcallforStep4NewFlow(JSONObject myJsonObject, String flowType, Fragment fragment) throws JSONException {
        Util.setvalueAgainstKey(activity, "stepDetail", "4");
        String intId = myJsonObject.has("lead_id") ? myJsonObject.getString("lead_id") : "";
        if (intId.startsWith("OFF")) {
            String leadId = sqliteAdapter.getRealLeadId(intId, flowType);
            if (!leadId.equalsIgnoreCase("")) {
                myJsonObject.put("lead_id", leadId);
            }
        }
        dbDML.insertStep4Data(myJsonObject, flowType);
        Mainscreen.isValuationInProgress = false;
        dbDML.setOfflineCompleted(myJsonObject.getString("lead_id"), flowType, UtilMethods.Companion.getDateTimeSeconds());
        fragmentLoad(fragment);
        Util.setvalueAgainstKey(activity, "step1final", "");
        Util.setvalueAgainstKey(activity, "step2final", "");
        Util.setvalueAgainstKey(activity, "step3final", "");
    }

    /**
     * PI version of step one, keyed on int_id. The id is first read from lead_id, and int_id
     * replaces it when present. It is then swapped for the server id and reference number when
     * known, and lead, image and step rows are written with flow type PI. Exceptions are not
     * caught here: they end the step before navigation and are logged by webCallNewFlow.
     */
    private static void webcallforStep1NewFlowIns(JSONObject myJsonObject, Fragment fragment) throws JSONException {
        Util.setvalueAgainstKey(activity, "stepDetailPI", "0");
        Util.setvalueAgainstKey(activity, "step1finalPI", myJsonObject.toString());
        myJsonObject.remove("access_token");
        myJsonObject.put("offuserid", Util.getstringvaluefromkey(activity, "userid"));
        Mainscreen.isValuationInProgress = true;
        String intId = myJsonObject.has("lead_id") ? myJsonObject.getString("lead_id") : "";
        if (myJsonObject.has("int_id")) {
            intId = myJsonObject.getString("int_id");
        }
        if (intId.startsWith("OFF")) {
            String leadId = sqliteAdapter.getRealLeadId(intId, "PI");
            if (!leadId.equalsIgnoreCase("")) {
                myJsonObject.put("int_id", leadId);
            }
            String leadRefNo = sqliteAdapter.getRealLeadRefId(intId, "PI");
            if (!leadRefNo.equalsIgnoreCase("")) {
                myJsonObject.put("int_refno", leadRefNo);
            }
        }
        // Throws if int_id is still missing after the swap, which stops the step before anything
        // is written.
        String intID = myJsonObject.getString("int_id");
        dbDML.insertLeadData(intID, "PI");
        dbDML.insertImageData(myJsonObject, "PI");
        dbDML.insertStep1Data(intID, myJsonObject.toString(), "PI");
        fragmentLoad(fragment);
        jsonArrayImagesIns2W = new JSONArray();
        jsonArrayImagesIns3W = new JSONArray();
        jsonArrayImagesIns4W = new JSONArray();
        jsonArrayImagesInsC = new JSONArray();
    }

    /**
     * Records PI step 1 and keeps the payload under step2finalPI. It then replaces the OFF int_id
     * when a server id is known and stores step two with flow type PI. Vehicle type 3 opens the
     * BCFW step-three screen, and any other type opens the given fragment.
     */
    private static void webcallforStep2NewFlowIns(JSONObject myJsonObject, Fragment fragment) throws JSONException {
        Util.setvalueAgainstKey(activity, "stepDetailPI", "1");
        Util.setvalueAgainstKey(activity, "step2finalPI", myJsonObject.toString());

        String intId = myJsonObject.has("int_id") ? myJsonObject.getString("int_id") : "";
        if (intId.startsWith("OFF")) {
            String leadId = sqliteAdapter.getRealLeadId(intId, "PI");
            if (!leadId.equalsIgnoreCase("")) {
                myJsonObject.put("int_id", leadId);
            }
        }
        dbDML.insertStep2Data(myJsonObject, "PI");
        if (Mainscreen.strVehiType.equalsIgnoreCase("3")) {
            fragmentLoad(new RetailBCFWValuationStepThree());
        } else {
            fragmentLoad(fragment);
        }
    }

    /**
     * Records PI step 2, keeps the payload, replaces the OFF int_id and stores step three. The
     * lead is not marked complete here; that happens only in PI step four.
     */
    private static void webcallforStep3NewFlowIns(JSONObject myJsonObject, Fragment fragment) throws JSONException {
        Util.setvalueAgainstKey(activity, "stepDetailPI", "2");
        Util.setvalueAgainstKey(activity, "step3finalPI", myJsonObject.toString());
        String intId = myJsonObject.has("int_id") ? myJsonObject.getString("int_id") : "";
        if (intId.startsWith("OFF")) {
            String leadId = sqliteAdapter.getRealLeadId(intId, "PI");
            if (!leadId.equalsIgnoreCase("")) {
                myJsonObject.put("int_id", leadId);
            }
        }
        dbDML.insertStep3Data(myJsonObject, "PI");
        fragmentLoad(fragment);
    }

    /**
     * Final PI step. The id comes from int_id, or from lead_id if int_id is missing. After the
     * swap and the step-four write, int_id is read again, so completion is recorded under the
     * server id when one exists. Saved PI steps one to four are then cleared.
     */
    private static void webcallforStep4NewFlowIns(JSONObject myJsonObject, Fragment fragment) throws JSONException {
        String intId = myJsonObject.has("lead_id") ? myJsonObject.getString("lead_id") : "";

        if (myJsonObject.has("int_id")) {
            intId = myJsonObject.getString("int_id");
        }
        Util.setvalueAgainstKey(activity, "stepDetailPI", "4");
        if (intId.startsWith("OFF")) {
            String leadId = sqliteAdapter.getRealLeadId(intId, "PI");
            if (!leadId.equalsIgnoreCase("")) {
                myJsonObject.put("int_id", leadId);
            }
        }
        dbDML.insertStep4Data(myJsonObject, "PI");
        intId = myJsonObject.getString("int_id");
        dbDML.setOfflineCompleted(intId, "PI", UtilMethods.Companion.getDateTimeSeconds());
        fragmentLoad(fragment);
        Util.setvalueAgainstKey(activity, "step1finalPI", "");
        Util.setvalueAgainstKey(activity, "step2finalPI", "");
        Util.setvalueAgainstKey(activity, "step3finalPI", "");
        Util.setvalueAgainstKey(activity, "step4finalPI", "");
    }

    /**
     * Replaces the content of R.id.frame with the given fragment. It uses the fragment manager of
     * Mainscreen for AI user types and that of PIMainscreen for all others. A null fragment does
     * nothing, and errors from the transaction are logged, leaving the current screen in place.
     */
    public static void fragmentLoad(Fragment fragment) {
        if (fragment == null) {
            return;
        }
        try {
            try {
                String userType = Util.getstringvaluefromkey(context, "usertype");
                FragmentTransaction fragmentTransaction = UtilMethods.Companion.isAIType(userType) ? Mainscreen.fragmentM.beginTransaction() : PIMainscreen.fragmentM.beginTransaction();
                fragmentTransaction.replace(R.id.frame, fragment);
                fragmentTransaction.commit();
            } catch (Exception e) {
                Log.e(TAG, "fragmentLoad: " + e.getMessage());
            }
        } catch (Exception e) {
            Log.e(TAG, "Exception in loading fragment : " + e.getMessage());

        }
    }

    public void webcallforPushToAI(JSONObject myJsonObject) {
        // Same pattern as the other online methods. With a connection, the payload is posted and
        // the reply returns through onRequestCompleted; without one, the user sees an alert and
        // nothing is stored for a later send.
        if (Util.isConnectingToInternet(activity)) {
            new WebServices(context, activity, this).execute(ServerAddress.of("https://api.vehicle-inspection.example/r3/api/createLead_sc"), myJsonObject.toString());
        } else {
            Util.alertMessage(activity, "Kindly check your internet connection");
        }
    }

    public void webCallForAccessToken(JSONObject myJsonObject) {
        if (Util.isConnectingToInternet(activity)) {
            // The access-token request uses the fixed Util.ACCESS_TOKEN_URL rather than a baseURL
            // index.
            new WebServices(context, activity, this).execute(Util.ACCESS_TOKEN_URL, myJsonObject.toString());
        } else {
            Util.alertMessage(activity, "Kindly check your internet connection");
        }
    }

    public void webcallforgetLead(JSONObject myJsonObject) {
        if (Util.isConnectingToInternet(activity)) {
            // The lead list and yard list go through WebServicesMap, whose callback interface this
            // class also implements. Their URL is the fixed r3 root plus path index 2 or 5.
            new WebServicesMap(this).execute(ServerAddress.of("https://api.vehicle-inspection.example/r3/") + baseURL(2), myJsonObject.toString());
        } else {
            Util.alertMessage(activity, "Kindly check your internet connection");
        }
    }

    public void webcallforgetYards(JSONObject myJsonObject) {
        if (Util.isConnectingToInternet(activity)) {
            new WebServicesMap(this).execute(ServerAddress.of("https://api.vehicle-inspection.example/r3/") + baseURL(5), myJsonObject.toString());
        } else {
            Util.alertMessage(activity, "Kindly check your internet connection");
        }
    }

    public void webcallforWallet(JSONObject myJsonObject) {
        if (Util.isConnectingToInternet(activity)) {
            // Wallet balance and wallet transactions use path indexes 31 and 32 after baseURL(0).
            // Both need a connection and have no offline reply.
            new WebServices(context, activity, this).execute(baseURL(0) + baseURL(31), myJsonObject.toString());
        } else {
            Util.alertMessage(activity, "Kindly check your internet connection");
        }
    }

    public void webcallforWalletTransactions(JSONObject myJsonObject) {
        if (Util.isConnectingToInternet(activity)) {
            new WebServices(context, activity, this).execute(baseURL(0) + baseURL(32), myJsonObject.toString());
        } else {
            Util.alertMessage(activity, "Kindly check your internet connection");
        }
    }


    public void webcallforRemarks(JSONObject myJsonObject) {
        if (Util.isConnectingToInternet(activity)) {
            new WebServices(context, activity, this).execute(baseURL(0) + baseURL(10), myJsonObject.toString());
        } else {
            Util.alertMessage(activity, "Kindly check your internet connection");
        }
    }

    public void webcallforLeadRemarks(JSONObject myJsonObject) {
        if (Util.isConnectingToInternet(activity)) {
            // Lead remarks post to a fixed remarks address instead of a baseURL index; the general
            // remarks call uses index 10.
            new WebServices(context, activity, this).execute(ServerAddress.of("https://api.vehicle-inspection.example/r3/cando/qc-remarks"), myJsonObject.toString());
        } else {
            Util.alertMessage(activity, "Kindly check your internet connection");
        }
    }

    public void webcallforPricing(JSONObject myJsonObject) {
        if (Util.isConnectingToInternet(activity)) {
            // Pricing, PI, and the pricing web view's locality, price and submit calls use indexes
            // 11 to 15. The PI insurer and book-sheet calls use 16 and 17.
            new WebServices(context, activity, this).execute(baseURL(0) + baseURL(11), myJsonObject.toString());
        } else {
            Util.alertMessage(activity, "Kindly check your internet connection");
        }
    }

    public void webcallforPI(JSONObject myJsonObject) {
        if (Util.isConnectingToInternet(activity)) {
            new WebServices(context, activity, this).execute(baseURL(0) + baseURL(12), myJsonObject.toString());
        } else {
            Util.alertMessage(activity, "Kindly check your internet connection");
        }
    }

    public void webcallforPricingWebViewLocality(JSONObject myJsonObject) {
        if (Util.isConnectingToInternet(activity)) {
            new WebServices(context, activity, this).execute(baseURL(0) + baseURL(13), myJsonObject.toString());
        } else {
            Util.alertMessage(activity, "Kindly check your internet connection");
        }
    }


    public void webcallforPricingWebViewPrice(JSONObject myJsonObject) {
        if (Util.isConnectingToInternet(activity)) {
            new WebServices(context, activity, this).execute(baseURL(0) + baseURL(14), myJsonObject.toString());
        } else {
            Util.alertMessage(activity, "Kindly check your internet connection");
        }
    }


    public void webcallforPricingWebViewPriceSubmit(JSONObject myJsonObject) {
        if (Util.isConnectingToInternet(activity)) {
            new WebServices(context, activity, this).execute(baseURL(0) + baseURL(15), myJsonObject.toString());
        } else {
            Util.alertMessage(activity, "Kindly check your internet connection");
        }
    }

    public void webcallforPIInsurer(JSONObject myJsonObject) {
        if (Util.isConnectingToInternet(activity)) {
            new WebServices(context, activity, this).execute(baseURL(0) + baseURL(16), myJsonObject.toString());
        } else {
            Util.alertMessage(activity, "Kindly check your internet connection");
        }
    }

    public void webcallforPIBookSheets(JSONObject myJsonObject) {
        if (Util.isConnectingToInternet(activity)) {
            new WebServices(context, activity, this).execute(baseURL(0) + baseURL(17), myJsonObject.toString());
        } else {
            Util.alertMessage(activity, "Kindly check your internet connection");
        }
    }

    /**
     * Saves the interrupted method name in strMethodTemp unless a refresh is already running. That
     * way, a second access_denied during the refresh does not overwrite the saved name with
     * Refresh. The refresh is posted without a connectivity check, and its reply is parsed under
     * the name Refresh.
     */
    private void webcallforRefreshToken() {
        if (!strMethod.equals("Refresh")) {
            strMethodTemp = strMethod;
            strMethod = "Refresh";
        }
        new WebServices(context, activity, this).execute(baseURL(0) + baseURL(26), refreshToken().toString());
    }

    /**
     * Offline, shows an alert and then replays the last job list cached in preferences under
     * AIMyJob through the parser, as if the server had answered. The FI and PI job lists do the
     * same with FIMyJob and PIAIMyJob.
     */
    public void webcallforMyJob(JSONObject myJsonObject) throws JSONException {
        if (Util.isConnectingToInternet(activity)) {
            new WebServices(context, activity, this).execute(baseURL(0) + baseURL(3), myJsonObject.toString());
        } else {
            Util.alertMessage(activity, "Kindly check your internet connection");
            JSONObject jObj = new JSONObject(Util.getstringvaluefromkey(activity, "AIMyJob"));
            JsonObjectParse.Parse(activity, context, jObj, strMethod);
        }
    }

    public void webcalForMyJobFI(JSONObject myJsonObject) throws JSONException {
        if (Util.isConnectingToInternet(activity)) {
            new WebServices(context, activity, this).execute(baseURL(0) + baseURL(30), myJsonObject.toString());
        } else {
            Util.alertMessage(activity, "Kindly check your internet connection");
            JSONObject jObj = new JSONObject(Util.getstringvaluefromkey(activity, "FIMyJob"));
            JsonObjectParse.Parse(activity, context, jObj, strMethod);
        }
    }

    public void webcallforAddJob(JSONObject myJsonObject) {
        new WebServices(context, activity, this).execute(baseURL(0) + baseURL(18), myJsonObject.toString());
    }

    /**
     * Builds the text part of an offline lead id: the category text for vehicle_cat followed by
     * the inspection type text for vehicle_type. If either key is missing, that part adds nothing.
     */
    private String prepareOfflineLeadId(JSONObject myJsonObject) throws JSONException {
        String vehicleCat = "";
        if (myJsonObject.has("vehicle_cat")) {
            vehicleCat = UtilMethods.Companion.getVehCategoryText(myJsonObject.getString("vehicle_cat"));
        }

        if (myJsonObject.has("vehicle_type")) {
            vehicleCat = vehicleCat + UtilMethods.Companion.getVehInspectionTypeText(
                    myJsonObject.getString("vehicle_type"));
        }
        return vehicleCat;
    }

    /**
     * With a connection, posts the new job. Offline, it creates the job on the device under the id
     * OFF, then the category and type text, then the current time in milliseconds. For example,
     * category text C and type text T at millisecond M give OFFCTM. Step rows are stored under
     * strMethod, and a reply with status true, step createLead, and that OFF value as both lead_id
     * and refno is parsed locally.
     */
    public void webcallforAddMyJob(JSONObject myJsonObject) throws JSONException {
        if (Util.isConnectingToInternet(activity)) {
            new WebServices(context, activity, this).execute(baseURL(0) + baseURL(23), myJsonObject.toString());
        } else {
            String leadIdStr = prepareOfflineLeadId(myJsonObject) + System.currentTimeMillis();
            myJsonObject.remove("access_token");
            myJsonObject.put("offuserid", Util.getstringvaluefromkey(activity, "userid"));
            myJsonObject.put("mob_lead_id", "OFF" + leadIdStr);
            dbDML.insertSteps(myJsonObject, strMethod);
            JSONObject localObject = new JSONObject();
            localObject.put("status", "true");
            localObject.put("lead_id", "OFF" + leadIdStr);
            localObject.put("step_status", "createLead");
            localObject.put("refno", "OFF" + leadIdStr);
            // getString throws if vehicle_type or vehicle_cat is missing. At that point the step
            // rows are already stored, but the local reply and the image reset are skipped.
            localObject.put("vehicle_type", myJsonObject.getString("vehicle_type"));
            localObject.put("vehicle_cat", myJsonObject.getString("vehicle_cat"));
            JsonObjectParse.Parse(activity, context, localObject, strMethod);
            jsonArrayImg2W = new JSONArray();
            jsonArrayImg3W = new JSONArray();
            jsonArrayImg4W = new JSONArray();
            jsonArrayImgCV = new JSONArray();
            jsonArrayImgCE = new JSONArray();
            jsonArrayImgFE = new JSONArray();
            jsonArrayImgFI = new JSONArray();
        }
    }

    /**
     * Offline, the FI appointment and the general appointment both store the payload under the
     * current method name and parse a local reply with status true and step Appointment. Online,
     * they post to indexes 33 and 19.
     */
    public void webcallforAppointmentFI(JSONObject myJsonObject) throws JSONException {
        if (Util.isConnectingToInternet(activity)) {
            new WebServices(context, activity, this).execute(baseURL(0) + baseURL(33), myJsonObject.toString());
        } else {
            myJsonObject.remove("access_token");
            myJsonObject.put("offuserid", Util.getstringvaluefromkey(activity, "userid"));
            dbDML.insertSteps(myJsonObject, strMethod);
            JSONObject localObject = new JSONObject();
            localObject.put("status", "true");
            localObject.put("step_status", "Appointment");
            JsonObjectParse.Parse(activity, context, localObject, strMethod);
        }
    }

    public void webcallforAppointment(JSONObject myJsonObject) throws JSONException {
        if (Util.isConnectingToInternet(activity)) {
            new WebServices(context, activity, this).execute(baseURL(0) + baseURL(19), myJsonObject.toString());
        } else {
            myJsonObject.remove("access_token");
            myJsonObject.put("offuserid", Util.getstringvaluefromkey(activity, "userid"));
            dbDML.insertSteps(myJsonObject, strMethod);
            JSONObject localObject = new JSONObject();
            localObject.put("status", "true");
            localObject.put("step_status", "Appointment");
            JsonObjectParse.Parse(activity, context, localObject, strMethod);
        }
    }


    /**
     * Step one for the X and SK step names, saved only on the device. The stored step name is
     * strMethod with XS, Xs, SKS and SKs each replaced by s, so XStep1 and SKStep1 both become
     * step1. The local reply always reports step1 with the message Image Created.
     */
    public void webcallforXStep1(JSONObject myJsonObject) throws JSONException {
        myJsonObject.remove("access_token");
        myJsonObject.put("offuserid", Util.getstringvaluefromkey(activity, "userid"));
        dbDML.insertSteps(myJsonObject, strMethod.replace("XS", "s").replace("Xs", "s").replace("SKS", "s").replace("SKs", "s"));
        JSONObject jObj = new JSONObject();
        jObj.put("status", "true");
        jObj.put("step_status", "step1");
        jObj.put("message", "Image Created");
        JsonObjectParse.Parse(activity, context, jObj, strMethod);
    }

    /**
     * Records step 1 and keeps the payload under step2final before the token is removed. It then
     * stores the step under the normalised name, so XStep2 becomes step2, and reports that same
     * name in the local reply.
     */
    public void webcallforXStep2(JSONObject myJsonObject) throws JSONException {
        Util.setvalueAgainstKey(activity, "stepDetail", "1");
        Util.setvalueAgainstKey(activity, "step2final", myJsonObject.toString());
        myJsonObject.remove("access_token");
        myJsonObject.put("offuserid", Util.getstringvaluefromkey(activity, "userid"));
        dbDML.insertSteps(myJsonObject, strMethod.replace("XS", "s").replace("Xs", "s").replace("SKS", "s").replace("SKs", "s"));
        JSONObject jObj = new JSONObject();
        jObj.put("status", "true");
        jObj.put("step_status", strMethod.replace("XS", "s").replace("Xs", "s").replace("SKS", "s").replace("SKs", "s"));
        jObj.put("message", "Step2 Created");
        JsonObjectParse.Parse(activity, context, jObj, strMethod);
    }


    /**
     * Stores step three under the normalised name without writing stepDetail or step3final to
     * preferences.
     */
    public void webcallforXStep3(JSONObject myJsonObject) throws JSONException {
        myJsonObject.remove("access_token");
        myJsonObject.put("offuserid", Util.getstringvaluefromkey(activity, "userid"));
        dbDML.insertSteps(myJsonObject, strMethod.replace("XS", "s").replace("Xs", "s").replace("SKS", "s").replace("SKs", "s"));
        JSONObject jObj = new JSONObject();
        jObj.put("status", "true");
        jObj.put("step_status", strMethod.replace("XS", "s").replace("Xs", "s").replace("SKS", "s").replace("SKs", "s"));
        jObj.put("message", "step3 Created");
        // When the method name is FWStep3 and Mainscreen.strCategory is 2, the reply gets
        // vehi_type 3 if windscreen_frame is present. If it is missing, getString throws and the
        // catch sets vehi_type to 1 instead.
        if (strMethod.equals("FWStep3") && Mainscreen.strCategory.equals("2")) {
            try {
                if (myJsonObject.getString("windscreen_frame") != null) {
                    jObj.put("vehi_type", "3");
                }
            } catch (Exception e) {
                jObj.put("vehi_type", "1");
            }
        }
        JsonObjectParse.Parse(activity, context, jObj, strMethod);
    }

    /**
     * The FW step methods save each step only on the device. They record stepDetail 0 to 3 and
     * keep the payload as received under stepNfinal. They then store the step with FWS replaced by
     * s, so FWStep1 is stored as step1, and parse a local reply carrying that step name.
     */
    public void webcallforFWStep1(JSONObject myJsonObject) throws JSONException {
        Util.setvalueAgainstKey(activity, "stepDetail", "0");
        Util.setvalueAgainstKey(activity, "step1final", myJsonObject.toString());
        myJsonObject.remove("access_token");
        myJsonObject.put("offuserid", Util.getstringvaluefromkey(activity, "userid"));
        dbDML.insertSteps(myJsonObject, strMethod.replace("FWS", "s"));
        JSONObject jObj = new JSONObject();
        jObj.put("status", "true");
        jObj.put("step_status", "step1");
        JsonObjectParse.Parse(activity, context, jObj, strMethod);
    }

    public void webcallforFWStep2(JSONObject myJsonObject) throws JSONException {
        Util.setvalueAgainstKey(activity, "stepDetail", "1");
        Util.setvalueAgainstKey(activity, "step2final", myJsonObject.toString());
        myJsonObject.remove("access_token");
        myJsonObject.put("offuserid", Util.getstringvaluefromkey(activity, "userid"));
        dbDML.insertSteps(myJsonObject, strMethod.replace("FWS", "s"));
        JSONObject jObj = new JSONObject();
        jObj.put("status", "true");
        jObj.put("step_status", strMethod.replace("FWS", "s"));
        // For FWStep2 in category 2, vehi_type is copied from the payload into the reply.
        // getString throws if the key is missing, and the exception goes to the caller after the
        // step is already stored.
        if (strMethod.equals("FWStep2") && Mainscreen.strCategory.equals("2")) {
            jObj.put("vehi_type", myJsonObject.getString("vehi_type"));
        }
        JsonObjectParse.Parse(activity, context, jObj, strMethod);
    }

    public void webcallforFWStep3(JSONObject myJsonObject) throws JSONException {
        Util.setvalueAgainstKey(activity, "stepDetail", "2");
        Util.setvalueAgainstKey(activity, "step3final", myJsonObject.toString());
        myJsonObject.remove("access_token");
        myJsonObject.put("offuserid", Util.getstringvaluefromkey(activity, "userid"));
        dbDML.insertSteps(myJsonObject, strMethod.replace("FWS", "s"));
        JSONObject jObj = new JSONObject();
        jObj.put("status", "true");
        jObj.put("step_status", strMethod.replace("FWS", "s"));
        if (strMethod.equals("FWStep3") && Mainscreen.strCategory.equals("2")) {
            try {
                if (myJsonObject.getString("windscreen_frame") != null) {
                    jObj.put("vehi_type", "3");
                }
            } catch (Exception e) {
                jObj.put("vehi_type", "1");
            }
        }
        JsonObjectParse.Parse(activity, context, jObj, strMethod);
    }

    public void webcallforFWStep4(JSONObject myJsonObject) throws JSONException {
        // FW step four records stepDetail 3 and keeps its payload under step4final. The reply's
        // step name is step4.
        Util.setvalueAgainstKey(activity, "stepDetail", "3");
        Util.setvalueAgainstKey(activity, "step4final", myJsonObject.toString());
        myJsonObject.remove("access_token");
        myJsonObject.put("offuserid", Util.getstringvaluefromkey(activity, "userid"));
        dbDML.insertSteps(myJsonObject, strMethod.replace("FWS", "s"));
        JSONObject jObj = new JSONObject();
        jObj.put("status", "true");
        jObj.put("step_status", strMethod.replace("FWS", "s"));
        JsonObjectParse.Parse(activity, context, jObj, strMethod);
    }

    /**
     * Splits manufact_year at the slash into month and year. For example, 03/2019 gives month 03
     * and year 2019. A missing key or a value without a slash makes the index 1 lookup throw, and
     * the current month and year are used instead.
     */
    private String[] getMonthYear(JSONObject myJsonObject) {
        String month = "", year = "";
        try {
            String dateOfRegs = myJsonObject.has("manufact_year") ? myJsonObject.getString("manufact_year") : "";
            String[] monthYear = dateOfRegs.split("/");
            month = monthYear[0];
            year = monthYear[1];
        } catch (Exception e) {
            Log.e(TAG, "getMonthYear:Exception " + e.getMessage());
            month = getCurrentMonth();
            year = getCurrentYear();
        }
        return new String[]{month, year};
    }

    /**
     * Lists the makes valid for veh_cat at the payload's month and year, read from local MMV
     * master data. The TreeSet removes duplicates and sorts the names, so records with makes B, A,
     * B give A then B. Each make is sent as both make_id and make_name.
     */
    public void webcallforMake(JSONObject myJsonObject) throws JSONException {
        MMVModelHelper modelHelper = new MMVModelHelper();
        String[] monthYear = getMonthYear(myJsonObject);
        String vehCat = myJsonObject.getString("veh_cat");
        // The category match ignores case, and wasThisRecordValidWhen receives the year before the
        // month.
        List<MasterDataRecordMMV> mmvList = sqliteAdapter.getFilteredMMVs(record -> {
            return record != null && (vehCat.equalsIgnoreCase(record.getIbbVehicleCategory())
                    && modelHelper.wasThisRecordValidWhen(record, monthYear[1], monthYear[0]));
        });
        // When nothing matches, the user is alerted, but the envelope is still parsed, so the
        // screen gets a result key either way.
        if (mmvList.size() == 0) {
            Util.alertMessage(activity, "No Make Found");
        } else {
            Set<String> makeSet = new TreeSet<>();
            for (MasterDataRecordMMV mmv : mmvList) {
                makeSet.add(mmv.getIbbMake());
            }
            for (String make : makeSet) {
                jsonObjectOffTemp = new JSONObject();
                jsonObjectOffTemp.put("make_id", make);
                jsonObjectOffTemp.put("make_name", make);
                jsonArrayOff.put(jsonObjectOffTemp);
            }
        }
        jsonObjectOff.put("result", jsonArrayOff);
        JsonObjectParse.Parse(activity, context, jsonObjectOff, strMethod);
    }

    /**
     * Lists the models for a category and make at the payload's month and year, matched without
     * regard to case. The names are deduplicated and sorted in a TreeSet, and each model is sent
     * as both model_id and model_name.
     */
    public void webcallforModel(JSONObject myJsonObject) throws JSONException {
        String[] monthYear = getMonthYear(myJsonObject);
        MMVModelHelper modelHelper = new MMVModelHelper();
        String vehCat = myJsonObject.getString("veh_cat") , makeId = myJsonObject.getString("make_id");
        List<MasterDataRecordMMV> mmvList = sqliteAdapter.getFilteredMMVs(record ->  {
           return  record != null && (vehCat.equalsIgnoreCase(record.getIbbVehicleCategory()) &&
                    makeId.equalsIgnoreCase(record.getIbbMake())
                    && modelHelper.wasThisRecordValidWhen(record, monthYear[1], monthYear[0]));
        });
        if (mmvList.size() == 0) {
            Util.alertMessage(activity, "No Model Found");
        } else {
            Set<String> makeSet = new TreeSet<>();
            for (MasterDataRecordMMV mmv : mmvList) {
                makeSet.add(mmv.getIbbModel());
            }
            for (String model : makeSet) {
                jsonObjectOffTemp = new JSONObject();
                jsonObjectOffTemp.put("model_id", model);
                jsonObjectOffTemp.put("model_name", model);
                jsonArrayOff.put(jsonObjectOffTemp);
            }
        }
        jsonObjectOff.put("result", jsonArrayOff);
        JsonObjectParse.Parse(activity, context, jsonObjectOff, strMethod);
    }

    /**
     * Lists the variants for a category, make and model at the payload's month and year. The
     * TreeMap is keyed by variant id, so ids sort as strings: 10 comes before 9. A repeated id
     * keeps the name from the last record seen.
     */
    public void webcallforVariant(JSONObject myJsonObject) throws JSONException {
        String[] monthYear = getMonthYear(myJsonObject);
        MMVModelHelper modelHelper = new MMVModelHelper();
        String vehCat = myJsonObject.getString("veh_cat") , makeId = myJsonObject.getString("make_id") ,
        modelId = myJsonObject.getString("model_id");
        List<MasterDataRecordMMV> mmvList = sqliteAdapter.getFilteredMMVs(record -> {
            return  record!=null && (vehCat.equalsIgnoreCase(record.getIbbVehicleCategory()) &&
                    makeId.equalsIgnoreCase(record.getIbbMake()) &&
                    modelId.equalsIgnoreCase(record.getIbbModel()) &&
                    modelHelper.wasThisRecordValidWhen(record, monthYear[1], monthYear[0]));
        });
        if (mmvList.size() == 0) {
            Util.alertMessage(activity, "No Variant Found");
        } else {
            Map<String, String> variantMap = new TreeMap<>();
            for (MasterDataRecordMMV mmv : mmvList) {
                variantMap.put(mmv.getIbbVariantId(), mmv.getIbbVariant());
            }
            for (Map.Entry<String, String> variantEntry : variantMap.entrySet()) {

                jsonObjectOffTemp = new JSONObject();
                jsonObjectOffTemp.put("variant_id", variantEntry.getKey());
                jsonObjectOffTemp.put("variant_name", variantEntry.getValue());
                jsonArrayOff.put(jsonObjectOffTemp);
            }
        }
        jsonObjectOff.put("result", jsonArrayOff);
        JsonObjectParse.Parse(activity, context, jsonObjectOff, strMethod);
    }

    /**
     * Lists the body types for variant_id from local master data. It alerts when there are none,
     * and an exception while building rows is logged before the reply is still parsed.
     */
    public void webcallforBType(JSONObject myJsonObject) throws JSONException {
        String variant_id = myJsonObject.getString("variant_id");
        List<MasterDataRecordBodyType> bodyTypeList = sqliteAdapter.getMasterBodyType (variant_id);
        try {
            if (bodyTypeList.size() > 0) {
                for (MasterDataRecordBodyType bodyType : bodyTypeList) {
                    jsonObjectOffTemp = new JSONObject();
                    jsonObjectOffTemp.put("btype_id", bodyType.getBodyTypeId());
                    jsonObjectOffTemp.put("btype_name", bodyType.getBodyTypeName());
                    jsonArrayOff.put(jsonObjectOffTemp);
                }
            } else {
                Util.alertMessage(activity, "No Body Type Found");
            }
        } catch (Exception e) {
            Log.e(TAG, "Exception: " + e.getMessage());
        }
        jsonObjectOff.put("result", jsonArrayOff);
        JsonObjectParse.Parse(activity, context, jsonObjectOff, strMethod);
    }

    /**
     * Lists every city in local master data as city_id and city_name pairs, alerting when the list
     * is empty.
     */
    public void webcallforLocation() throws JSONException {
        List<MasterDataRecordCity> masterLocation =
            sqliteAdapter.getMasterCity();
        try {
            if (masterLocation.size() > 0) {
                for (MasterDataRecordCity locationHash : masterLocation) {
                    jsonObjectOffTemp = new JSONObject();
                    jsonObjectOffTemp.put("city_id",locationHash.getCityID());
                    jsonObjectOffTemp.put("city_name", locationHash.getCityName());

                    jsonArrayOff.put(jsonObjectOffTemp);
                }
            } else {
                Util.alertMessage(activity, "No City Found");
            }
        } catch (Exception e) {
            Log.e(TAG, "Exception: " + e.getMessage());
        }
        jsonObjectOff.put("result", jsonArrayOff);
        JsonObjectParse.Parse(activity, context, jsonObjectOff, strMethod);
    }

    /**
     * Lists only the cities of the payload's state_id. getString throws before the lookup if
     * state_id is missing.
     */
    public void webcallforALocation(JSONObject myJsonObject) throws JSONException {
        String stateId = myJsonObject.getString("state_id");
        List<MasterDataRecordCity> masterLocation =
            sqliteAdapter.getMasterCitiesForState(stateId);
        try {
            if (masterLocation.size() > 0) {

                for (MasterDataRecordCity locationHash : masterLocation) {
                    jsonObjectOffTemp = new JSONObject();
                    jsonObjectOffTemp.put("city_id", locationHash.getCityID());
                    jsonObjectOffTemp.put("city_name", locationHash.getCityName());
                    jsonArrayOff.put(jsonObjectOffTemp);
                }
            } else {
                Util.alertMessage(activity, "No City Found");
            }
        } catch (Exception e) {
            Log.d(TAG, "webcallforALocation: " + e.getMessage());
        }
        jsonObjectOff.put("result", jsonArrayOff);
        JsonObjectParse.Parse(activity, context, jsonObjectOff, strMethod);
    }
    /**
     * Lists all states, then alerts if none were found. Any exception is logged, and the envelope
     * is parsed with whatever rows were added.
     */
    public void webcallforgetState() throws JSONException {
        try {
            List<MasterDataRecordState> masterStateList = sqliteAdapter.getMasterState();
            for(MasterDataRecordState masterState:masterStateList) {
                jsonObjectOffTemp = new JSONObject();
                jsonObjectOffTemp.put("state_id", masterState.getStateID());
                jsonObjectOffTemp.put("state_name", masterState.getStateName());
                jsonArrayOff.put(jsonObjectOffTemp);
            }
                if (masterStateList.size() < 1) {
                Util.alertMessage(activity, "No State Found");
            }
        } catch (Exception e) {
            Log.d(TAG, "webcallforgetState: " + e.getMessage());
        }
            jsonObjectOff.put("result", jsonArrayOff);
            JsonObjectParse.Parse(activity, context, jsonObjectOff, strMethod);
    }

    /**
     * When the allowed_companies preference is A, all clients are listed; any other value lists
     * only the clients returned by the active-status query. Each client becomes an ai_comp_id and
     * ai_comp_name pair.
     */
    public void webcallforClientName() throws JSONException {
        String allowedCompanies = Util.getstringvaluefromkey(context, "allowed_companies");
        List<MasterDataRecordClient> clientRecords = allowedCompanies.equals("A")?
            sqliteAdapter.getMasterClient()
                : sqliteAdapter.getMasterClientBasedOnActiveStatus();
        for(MasterDataRecordClient client: clientRecords) {
            jsonObjectOffTemp = new JSONObject();
            jsonObjectOffTemp.put("ai_comp_id", client.getInspectionCompanyID());
            jsonObjectOffTemp.put("ai_comp_name", client.getInspectionCompanyName());
            jsonArrayOff.put(jsonObjectOffTemp);
        }
        jsonObjectOff.put("result", jsonArrayOff);
        Log.d(TAG, " " + strMethod);
        Log.d(TAG, " " + jsonObjectOff.toString());
        JsonObjectParse.Parse(activity, context, jsonObjectOff, strMethod);
    }

    public void webcallforViewImage(JSONObject myJsonObject) {
        if (Util.isConnectingToInternet(activity)) {
            new WebServices(context, activity, this).execute(baseURL(0) + baseURL(24), myJsonObject.toString());
        } else {
            Util.alertMessage(activity, "Kindly check your internet connection");
        }
    }

    public void webcallforProfileImg(JSONObject myJsonObject) {
        if (Util.isConnectingToInternet(activity)) {
            new WebServices(context, activity, this).execute(baseURL(0) + baseURL(25), myJsonObject.toString());
        } else {
            Util.alertMessage(activity, "Kindly check your internet connection");
        }
    }


    /**
     * A null reply means the request failed, and the user gets a network alert. An error of
     * access_denied starts a token refresh instead of parsing. Anything else is parsed under the
     * current strMethod, and parser exceptions are logged together with that name.
     */
    @Override
    public void onRequestCompleted(JSONObject object) {
        if (object != null) {
            try {
                if ((object.has("error")) && (object.getString("error").equals("access_denied"))) {

                    //Refresh in case of access denied
                    webcallforRefreshToken();
                } else {
                    JsonObjectParse.Parse(activity, context, object, strMethod);
                }
            } catch (Exception e) {
                Log.e(TAG, "onRequestCompleted: Exception strMethod " + strMethod + " " + e.getMessage());
            }
        } else {
            Util.alertMessage(activity, "Network or server problem");
        }
    }

    /**
     * Builds the refresh request body from the fixed client credentials in the code and the
     * refreshToken preference. A JSONException is printed, and whatever was filled in up to that
     * point is still returned.
     */
    private JSONObject refreshToken() {
        JSONObject localJSONObject = new JSONObject();

        try {
            localJSONObject.put("client_id", "YOUR_CLIENT_ID");
            localJSONObject.put("client_secret", "YOUR_CLIENT_SECRET");
            localJSONObject.put("refresh_token", Util.getstringvaluefromkey(activity, "refreshToken"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return localJSONObject;
    }


    public void webcallforGetDevices(JSONObject myJsonObject) {
        if (Util.isConnectingToInternet(activity)) {
            new WebServices(context, activity, this).execute(baseURL(0) + "api/getdevices", myJsonObject.toString());
        } else {
            Util.alertMessage(activity, "Kindly check your internet connection");
        }
    }

    /**
     * Offline, it parses a fixed reply with status true and device_status error, so the screen can
     * show the device state without a server answer.
     */
    public void webcallforGetDevicesStatus(JSONObject myJsonObject) throws JSONException {
        if (Util.isConnectingToInternet(activity)) {
            new WebServices(context, activity, this).execute(baseURL(0) + "api/gpsdevicesstatus", myJsonObject.toString());
        } else {
            JSONObject jObj = new JSONObject("{\"status\":true,\"device_status\":\"error\"}");
            JsonObjectParse.Parse(activity, context, jObj, strMethod);
        }
    }

    public void webcallforVehCat(JSONObject myJsonObject) {
        new WebServices(context, activity, this).execute(baseURL(0) + "api/ListAllVehicleCategory", myJsonObject.toString());
    }

    /**
     * Lists the active PI insurers whose createPermissions text contains 2. For example, 1,2 is
     * included and 1 is not. Every insurer is still built into a row and logged, but only the
     * matching ones are added.
     */
    public void webcallInsName() throws JSONException {
        List<MasterDataRecordInsuranceCompany> insuranceCompanyList = null;
        try {
            insuranceCompanyList = sqliteAdapter.getMasterActivePIInsurerRecords();
            for (MasterDataRecordInsuranceCompany insuranceCompany :insuranceCompanyList) {
                jsonObjectOffTemp = new JSONObject();
                String insurerID = insuranceCompany.getInsuranceCompanyID();
                String insurerName = insuranceCompany.getInsuranceCompanyName();
                String createPermissions = insuranceCompany.getCreatePermissions();
                jsonObjectOffTemp.put("insurer_id", insurerID);
                jsonObjectOffTemp.put("ins_name", insurerName);
                Log.d(TAG, "webcallInsName: " + createPermissions + " " + insurerName);
                if (createPermissions.contains("2")) {
                    jsonArrayOff.put(jsonObjectOffTemp);
                }
            }
        } catch (Exception e ) {
            Log.e(TAG, "webcallInsName: " + e.getMessage());
        }

        jsonObjectOff.put("result", jsonArrayOff);
        JsonObjectParse.Parse(activity, context, jsonObjectOff, strMethod);
    }

    /**
     * Chooses the RO id from the insurer's billing type: type 1 uses the fixed value written in
     * the code, and any other value uses the p_comp_id preference. The choice is written into the
     * caller's payload as ro_id before listing the divisions for that insurer and RO.
     */
    public void webcallDivName(JSONObject myJsonObject) throws JSONException {

        String insID = myJsonObject.getString("insurer_id");
        String billingType = sqliteAdapter.getBillingType(insID);
        if (billingType.equals("1")) {
            myJsonObject.put("ro_id", "153");
        } else {
            myJsonObject.put("ro_id", Util.getstringvaluefromkey(activity, "p_comp_id"));
        }
        List<MasterDataRecordDivision> divisionRecordsList = sqliteAdapter
            .getMasterDivisionForInsurerAndRO(insID,
                    myJsonObject.getString("ro_id"));
        for(MasterDataRecordDivision division: divisionRecordsList) {
            jsonObjectOffTemp = new JSONObject();
            jsonObjectOffTemp.put("division_id", division.getDivisionId());
            jsonObjectOffTemp.put("ins_division_name", division.getDivisionName());
            jsonArrayOff.put(jsonObjectOffTemp);
        }
        jsonObjectOff.put("result", jsonArrayOff);
        JsonObjectParse.Parse(activity, context, jsonObjectOff, strMethod);
    }

    /**
     * Uses the same billing-type rule for ro_id, then lists the branches of the payload's
     * division_id under that RO as branch_id and branch_name pairs.
     */
    public void webcallBranchName(JSONObject myJsonObject) throws JSONException {
        String insID = myJsonObject.getString("insurer_id");
        String billingType = sqliteAdapter.getBillingType(insID);
        if (billingType.equals("1")) {
            myJsonObject.put("ro_id", "153");
        } else {
            myJsonObject.put("ro_id", Util.getstringvaluefromkey(activity, "p_comp_id"));
        }
        String div_id = myJsonObject.getString("division_id");
        List<MasterDataRecordBranch> branchRecordsList = sqliteAdapter
            .getMasterBranchRecordsForDivisionAndRO( div_id,
                    myJsonObject.getString("ro_id"));
        for(MasterDataRecordBranch branchRecord: branchRecordsList) {
            jsonObjectOffTemp = new JSONObject();
            jsonObjectOffTemp.put("branch_id", branchRecord.getBranchId());
            jsonObjectOffTemp.put("branch_name", branchRecord.getBranchName());
            jsonArrayOff.put(jsonObjectOffTemp);
        }
        jsonObjectOff.put("result", jsonArrayOff);
        JsonObjectParse.Parse(activity, context, jsonObjectOff, strMethod);
    }

    /**
     * The PI make, model and variant lookups reuse the valuation ones, so they read the same
     * veh_cat, make_id, model_id and manufact_year keys.
     */
    public void webcallInsMake(JSONObject myJsonObject) throws JSONException {
        webcallforMake(myJsonObject);
    }

    public void webcallInsModel(JSONObject myJsonObject) throws JSONException {
        webcallforModel(myJsonObject);
    }

    public void webcallInsVariant(JSONObject myJsonObject) throws JSONException {
        webcallforVariant(myJsonObject);
    }

    public void webcallForPIMyJob(JSONObject myJsonObject) throws JSONException {
        if (Util.isConnectingToInternet(activity)) {
            new WebServices(context, activity, this).execute(baseURL(0) + "api/getIntimation", myJsonObject.toString());
        } else {
            Util.alertMessage(activity, "Kindly check your internet connection");
            JSONObject jObj = new JSONObject(Util.getstringvaluefromkey(activity, "PIAIMyJob"));
            JsonObjectParse.Parse(activity, context, jObj, strMethod);
        }
    }

    /**
     * With a connection, posts the PI intimation. Offline, it stores the intimation under an OFF
     * id built from the clock, copies the payment, fee, conveyance and collection amounts into
     * PIMainscreen, and parses a local reply with the OFF id as both int_id and int_refno. The PI
     * step-four signature check later reads the strClient value set here.
     */
    public void webcallAddJobInsurance(JSONObject myJsonObject) throws JSONException {
        if (Util.isConnectingToInternet(activity)) {
            new WebServices(context, activity, this).execute(baseURL(0) + "api/InsertIntimation", myJsonObject.toString());
        } else {
            final Calendar c = Calendar.getInstance();
            // Only the month is padded. Calendar.MONTH counts from zero, so month 3 becomes 03,
            // while day 5, hour 9, minute 7 and second 4 are appended as 5, 9, 7 and 4. Different
            // moments can therefore give the same text.
            String leadIdStr = c.get(Calendar.YEAR) + getMonthFormat(c.get(Calendar.MONTH) + 1)
                    + c.get(Calendar.DAY_OF_MONTH) + c.get(Calendar.HOUR_OF_DAY)
                    + c.get(Calendar.MINUTE) + c.get(Calendar.SECOND);
            myJsonObject.remove("access_token");
            myJsonObject.put("offuserid", Util.getstringvaluefromkey(activity, "userid"));
            myJsonObject.put("mob_lead_id", "OFF" + leadIdStr);
            dbDML.insertStepsIns(myJsonObject, strMethod);
            PIMainscreen.strPaymentMode = myJsonObject.getString("payment_mode");
            PIMainscreen.strFeesAmount = myJsonObject.getString("fees_amount");
            PIMainscreen.strConveyanceAmount = myJsonObject.getString("cash_convenience");
            PIMainscreen.strTotalAmountToBeCollected = myJsonObject.getString("cash_to_be_collected");
            // extra_km is optional; when it is missing, PIMainscreen.strExtraKms keeps its earlier
            // value.
            if(myJsonObject.has("extra_km")) {
                PIMainscreen.strExtraKms = myJsonObject.getString("extra_km");
            }
            // If resolving the insurer name or reading the insured name or mobile fails, the error
            // is logged, and the remaining PIMainscreen fields keep their earlier values. The
            // local reply is still sent.
            try {
                String insID = myJsonObject.getString("insurer_id");
                PIMainscreen.strClient =  MasterDataLocalPersistenceManager
                    .getPersistenceManager(MasterDataRecordInsuranceCompany.class)
                    .getNameFromID(insID);
                PIMainscreen.strInsuredName = myJsonObject.getString("insured_name");
                PIMainscreen.strInsuredMobile = myJsonObject.getString("insured_mobile");
            } catch (Exception e) {
                Log.e(TAG, "webcallAddJobInsurance: ");
            }
            JSONObject localObject = new JSONObject();
            localObject.put("status", "true");
            localObject.put("int_id", "OFF" + leadIdStr);
            localObject.put("int_refno", "OFF" + leadIdStr);
            localObject.put("veh_cat", myJsonObject.getString("veh_cat"));
            localObject.put("inspection_mode", myJsonObject.getString("inspection_mode"));
            localObject.put("step_status", "AddMyJobInsurance");
            JsonObjectParse.Parse(activity, context, localObject, strMethod);
            jsonArrayImagesIns2W = new JSONArray();
            jsonArrayImagesIns3W = new JSONArray();
            jsonArrayImagesIns4W = new JSONArray();
            jsonArrayImagesInsC = new JSONArray();
        }
    }

    public void webcallforappt_remarks(JSONObject myJsonObject) {
        if (Util.isConnectingToInternet(activity)) {
            new WebServices(context, activity, this).execute(baseURL(0) + "api/appt_remarks", myJsonObject.toString());
        } else {
            Util.alertMessage(activity, "Kindly check your internet connection");
        }
    }

    public void webcallforPPIChangeCategory(JSONObject myJsonObject) {
        if (Util.isConnectingToInternet(activity)) {
            new WebServices(context, activity, this).execute(baseURL(0) + "api/ChangeVehicleCategory", myJsonObject.toString());
        } else {
            Util.alertMessage(activity, "Kindly check your internet connection");
        }
    }

    public void webcallforgetValFields(JSONObject myJsonObject) {
        if (Util.isConnectingToInternet(activity)) {
            new WebServices(context, activity, this).execute(baseURL(0) + baseURL(36), myJsonObject.toString());
        } else {
            Util.alertMessage(activity, "Kindly check your internet connection");
        }
    }

    public void webcallforgetPIValFields(JSONObject myJsonObject) {
        if (Util.isConnectingToInternet(activity)) {
            new WebServices(context, activity, this).execute(baseURL(0) + "api/GetAllPIValuationFields", myJsonObject.toString());
        } else {
            Util.alertMessage(activity, "Kindly check your internet connection");
        }
    }

    public void webcallforgetSurveyorList(JSONObject myJsonObject) {
        if (Util.isConnectingToInternet(activity)) {
            new WebServices(context, activity, this).execute(baseURL(0) + "api/getSurveyorList", myJsonObject.toString());
        } else {
            Util.alertMessage(activity, "Kindly check your internet connection");
        }
    }

    public void webcallforintimationReassign(JSONObject myJsonObject) {
        if (Util.isConnectingToInternet(activity)) {
            new WebServices(context, activity, this).execute(baseURL(0) + "api/intimationReassign", myJsonObject.toString());
        } else {
            Util.alertMessage(activity, "Kindly check your internet connection");
        }
    }

    public void webcallforclientDashboard(JSONObject myJsonObject) {
        if (Util.isConnectingToInternet(activity)) {
            new WebServices(context, activity, this).execute(baseURL(0) + "api/clientDashboard", myJsonObject.toString());
        } else {
            Util.alertMessage(activity, "Kindly check your internet connection");
        }
    }

    public void webcallfortotalReportClient(JSONObject myJsonObject) {
        if (Util.isConnectingToInternet(activity)) {
            new WebServices(context, activity, this).execute(baseURL(0) + "api/totalReportClient", myJsonObject.toString());
        } else {
            Util.alertMessage(activity, "Kindly check your internet connection");
        }
    }

    public void webcallforqcLeadsForClients(JSONObject myJsonObject) {
        if (Util.isConnectingToInternet(activity)) {
            new WebServices(context, activity, this).execute(baseURL(0) + "api/qcLeadsForClients", myJsonObject.toString());
        } else {
            Util.alertMessage(activity, "Kindly check your internet connection");
        }
    }

    /**
     * Saves a PICANDO record in one pass, keyed on cd_id, or on an empty id if cd_id is missing.
     * It writes the lead, images and the full payload as step one, then step two without images.
     * It marks the record complete and parses a status-true reply under the flow type.
     */
    private static void webcallforPiCandoInsert(JSONObject myJsonObject, String flowType) throws JSONException {
        String cdId = myJsonObject.has("cd_id") ? myJsonObject.getString("cd_id") : "";
        dbDML.insertLeadData(cdId, flowType);
        dbDML.insertImageData(myJsonObject, flowType);
        dbDML.insertStep1Data(cdId, myJsonObject.toString(), flowType);
        // Removing images before the step-two write means that row holds only the form fields. The
        // removal also changes the caller's object.
        myJsonObject.remove("images");
        dbDML.insertStep2Data(myJsonObject, flowType);
        dbDML.setOfflineCompleted(cdId, flowType, UtilMethods.Companion.getDateTimeSeconds());
        JSONObject jObj = new JSONObject();
        jObj.put("status", "true");
        JsonObjectParse.Parse(activity, context, jObj, flowType);
    }

    /**
     * Pads single-digit months with a leading zero: 3 gives 03 and 11 stays 11.
     */
    private String getMonthFormat(int month) {
        return (month < 10) ? "0" + month : String.valueOf(month);
    }

    /**
     * Current year and month as four- and two-digit text. getMonthYear uses them when
     * manufact_year cannot be split.
     */
    private String getCurrentYear() {
        final Calendar c = Calendar.getInstance();
        SimpleDateFormat formattedDate = new SimpleDateFormat("yyyy", Locale.getDefault());
        return formattedDate.format(c.getTime());
    }

    public void webcallforClientAssistantIDCreate(JSONObject myJsonObject) {
        if (Util.isConnectingToInternet(activity)) {
            new WebServices(context, activity, this).execute(baseURL(0) + "cando/cando_newuser", myJsonObject.toString());
        } else {
            Util.alertMessage(activity, "Kindly check your internet connection");
        }
    }

    private String getCurrentMonth() {
        final Calendar c = Calendar.getInstance();
        SimpleDateFormat formattedDate = new SimpleDateFormat("MM", Locale.getDefault());
        return formattedDate.format(c.getTime());
    }

    /**
     * Does nothing without a context, and asks the input manager to hide the keyboard only while
     * it reports itself active.
     */
    private static void closeKeyboard(Context context) {
        if (context == null) return;
        InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null && inputMethodManager.isActive()) {
            inputMethodManager.hideSoftInputFromWindow(null, 0);
        }
    }

    //XMART


    public void webCallForXmartMake(JSONObject myJsonObject) {
        // Posts the Xmart make request to Util.baseUrlXMart. webCall does not add an access token
        // to this call.
        if (Util.isConnectingToInternet(activity)) {
            new WebServices(context, activity, this).execute(Util.baseUrlXMart, myJsonObject.toString());
        } else {
            Util.alertMessage(activity, "Kindly check your internet connection");
        }
    }

    /**
     * Both checks read the local database: one asks whether the named PI insurer needs a
     * signature, the other whether a signature image is stored for the lead.
     */
    private static boolean isSignatureRequiredBasedOnPIInsurer(String strClient) {

        return AISQLLiteAdapter.getInstance().isSignatureRequiredForPI(strClient);
    }

    private static boolean isSignatureAvailableBasedOnLeadId(String lead_id) {

        return AISQLLiteAdapter.getInstance().getSignatureImageRequired(lead_id);
    }

    /**
     * Shows the owners' declaration text. OK is the only button set here, and pressing it closes
     * the dialog and opens the signature pad with the same payload and fragment.
     */
    private static void showDeclarationDialog(JSONObject jObj, Fragment fragment) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("Declaration");
        String messageString = "Declaration Of Vehicle Owners\n" +
                "1.I/We hereby confirm that the vehicle has been inspected in presence of me/my/our representative.\n" +
                "2.I/We hereby confirm that the identification details and damages of vehicle as noted/photographs taken by the inspecting officer are correct. Nothing has been hidden/undisclosed.\n" +
                "3.I/We agreed that Repair/Replacement of dented/crack parts & Repair Painting of dented/scratched panels as per this inspection photographs shall be excluded in event of any claim lodged during the policy period.\n" +
                "4.I here certify that I have shown the same vehicle which I have to get insured and if later at the time of claim it is found that vehicle shown and accidental are different then no claim is payable to me.\n" +
                "5.I here certify that I will not claim for damages existing in my vehicle whether same are mentioned in report or not if same are seen in photograph taken by the inspector.\n";

        builder.setMessage(messageString);
        builder.setPositiveButton("OK", (dialog, which) -> {
            dialog.dismiss();
            try {
                showSignatureDialog(jObj, fragment);
            } catch (Exception e) {
                Log.e(TAG, "showDeclarationDialog: " + e.getMessage());
            }
        });
        builder.show();
    }

    /**
     * Opens the signature pad for the lead. If the int_id starts with OFF and a server id exists,
     * that id is written to lead_id, while int_id and the id given to the pad stay as they were.
     */
    private static void showSignatureDialog(JSONObject jObj, Fragment fragment) {

        try {
            String lead_id = jObj.getString("int_id");
            if (lead_id.startsWith("OFF")) {
                String newLeadId = sqliteAdapter.getRealLeadId(lead_id, "PI");
                if (!newLeadId.equalsIgnoreCase("")) {
                    jObj.put("lead_id", newLeadId);
                }
            }

            DrawSign drawSign = new DrawSign();
            // OK stores the signature images and then saves PI step four. Clear closes the pad and
            // deletes the stored signature for the lead. Cancel only closes the pad, so step four
            // stays unsaved.
            drawSign.setInterface(lead_id, new SignatureListener() {
                @Override
                public void okClicked(JSONObject images) {
                    dbDML.insertImageSignatureData(images);
                    try {
                        webcallforStep4NewFlowIns(jObj,fragment);
                    } catch (Exception e) {
                        Log.d(TAG, "okClicked: "+e.getMessage());
                    }
                }

                @Override
                public void clearClicked(String lead_id) {
                    drawSign.onDestroy();
                    Log.d(TAG, "cancelClicked: showSignatureDialog " + lead_id);
                    SqlAdapterForDML.getInstance().deleteImageSignatureData(lead_id);
                }

                @Override
                public void cancelClicked() {
                    drawSign.onDestroy();
                }
            });
            // The stored activity has to be a FragmentActivity for the pad to be shown; otherwise
            // the cast throws, and the error is logged with no dialog appearing.
            drawSign.show(((FragmentActivity) activity).getSupportFragmentManager(), "example");
        } catch (Exception e) {
            Log.e(TAG, "showSignatureDialog: " + e.getMessage());
        }
    }

}
