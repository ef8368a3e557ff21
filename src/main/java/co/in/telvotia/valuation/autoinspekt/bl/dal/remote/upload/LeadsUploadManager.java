/*
 * Uploads the full step data of locally stored leads to the server once their offline steps and
 * images are synced but their main API call is not, then records the server's reply against the
 * lead. uploadLeads loops over every distinct lead ID; uploadLead classifies each lead by three
 * "0"/"1" flags; webCallForEntireStep picks the token and endpoint from the lead's stored type;
 * invokeWebService posts the request and onRequestCompleted writes the sync state back through the
 * DML adapter. Each post blocks the calling thread, and each lead is handled before the next one
 * is read.
 */
package co.in.telvotia.valuation.autoinspekt.bl.dal.remote.upload;

import android.content.Context;
import android.util.Log;

import co.in.telvotia.valuation.autoinspekt.bl.dal.local.db.AISQLLiteAdapter;
import co.in.telvotia.valuation.autoinspekt.bl.dal.local.db.SqlAdapterForDML;
import co.in.telvotia.valuation.autoinspekt.bl.dal.remote.ServerAddress;
import co.in.telvotia.valuation.autoinspekt.retrofit.RetrofitServicePostInvoker;
import co.in.telvotia.valuation.autoinspekt.startup.MyApplication;
import co.in.telvotia.valuation.autoinspekt.util.Util;
import co.in.telvotia.valuation.autoinspekt.util.UtilMethods;
import co.in.telvotia.valuation.autoinspekt.util.UtilsAI;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * Manager for processing offline leads (steps + images) whose main webservice call has not yet been synced.
 * On a server response the lead is marked as main API synced.
 */
public class LeadsUploadManager {
    private static final String TAG = LeadsUploadManager.class.getSimpleName();
    private final Context context;
    /**
     * The MFC and AI lead types post to the same path.
     */
    private static final String LEAD_VALUATION_MAIN_URL_MFC = "api/V2/cons_valuation";
    private static final String LEAD_VALUATION_MAIN_URL = "api/V2/cons_valuation";
    private static final String LEAD_VALUATION_MAIN_URL_PI = "api/valuationAllSteps";
    private static final String LEAD_VALUATION_MAIN_URL_FI = "api/fi/inspection";
    /**
     * Both PICANDO endpoints come from UtilMethods.getbaseURL and are resolved once, when the
     * class is loaded.
     */
    private static final String LEAD_VALUATION_MAIN_URL_PICANDO = UtilMethods.getbaseURL(34);
    private static final String LEAD_VALUATION_MAIN_URL_PICANDO_COVERFOX = UtilMethods.getbaseURL(35);
    private final AISQLLiteAdapter dbAdapter;
    private final SqlAdapterForDML dbDML;
    private final RetrofitServicePostInvoker mRetrofitServicePostInvoker;
    private static final String NO_INTERNET_MESSAGE = "No Internet Connection Detected... giving up.";

    /**
     * Takes the shared database adapters and builds one post invoker for the main server address.
     * The application context is kept for reading stored preference values.
     */
    public LeadsUploadManager() {
        dbAdapter = AISQLLiteAdapter.getInstance();
        dbDML = SqlAdapterForDML.getInstance();
        mRetrofitServicePostInvoker = new RetrofitServicePostInvoker(ServerAddress.of("https://api.valuation.example/r3/"));
        context = MyApplication.getInstance().getApplicationContext();
    }

    /**
     * Initiating point for Uploading Leads pending in Mobile DB into server.
     */
    void uploadLeads() {

        try {
            // Connectivity is checked once for the whole batch; webCallForEntireStep checks again
            // before each post.
            if (Util.isConnectingToInternet(null)) {

                // An exception thrown while handling one lead is caught inside this loop, so the
                // leads after it are still processed.
                ArrayList<String> distinctLeadList = dbAdapter.getDistinctLeadIDsFromMainLeadsTable();
                int leadCount = distinctLeadList.size();
                Log.d(TAG, "LeadCount " + leadCount);

                for (String leadID : distinctLeadList) {
                    try {
                        uploadLead(leadID);
                    } catch (Exception e) {
                        Log.e(TAG, "Exception in uploadLead " + leadID + " " + e.getMessage());
                    }
                }
            } else {
                Log.d(TAG, NO_INTERNET_MESSAGE);
            }
        } catch (Exception e) {
            Log.e(TAG, "Exception in uploadImages " + e.getMessage());
        }
    }


    /**
     * Processes one pending lead according to its offline, image and main API sync state.
     *
     * @param leadID LeadID or CDID
     */
    public void uploadLead(String leadID) {

        // The three flags are compared case-insensitively with "1" and "0". A mix that matches
        // none of the four listed cases, such as step "0" with images "1", reaches the final
        // branch and is only logged. A null flag throws here, and uploadLeads catches it for that
        // lead.
        String step = dbAdapter.isOfflineCompleted(leadID);
        String main = dbAdapter.isImageSynced(leadID);
        String mainApi = dbAdapter.isMainApiSynced(leadID);
        Log.d(TAG, leadID + " " + step + " " + main + " " + mainApi);

        // A fully synced lead is only logged; this method removes no row.
        if (step.equalsIgnoreCase("1") && main.equalsIgnoreCase("1") && mainApi.equalsIgnoreCase("1")) {

            Log.d(TAG, "Delete entry " + leadID);
        } else if (step.equalsIgnoreCase("1") && main.equalsIgnoreCase("1") && mainApi.equalsIgnoreCase("0")) {

            Log.d(TAG, "upload entry lead=" + leadID);
            // The generic accessToken is added first; setRequiredAccessToken may replace it later,
            // depending on the lead's type.
            JSONObject request = Util.getAllSteps(dbAdapter, leadID, context);
            try {
                request.put("access_token", Util.getstringvaluefromkey(context, "accessToken"));
            } catch (Exception e) {
                Log.e(TAG, "uploadLead: " + e.getMessage());
            }
            // An object with no keys is never posted.
            if (request.keys().hasNext())
                webCallForEntireStep(request);

        } else if (step.equalsIgnoreCase("1") && main.equalsIgnoreCase("0") && mainApi.equalsIgnoreCase("0")) {

            // Images are still pending, so the lead is only logged and no image upload is started
            // here.
            Log.d(TAG, "Start Images Thread : lead=" + leadID);
        } else if (step.equalsIgnoreCase("0") && main.equalsIgnoreCase("0") && mainApi.equalsIgnoreCase("0")) {

            Log.d(TAG, "InComplete: " + leadID);
        } else {
            Log.d(TAG, "Exceptional Case: lead=" + leadID);
        }
    }

    /**
     * strAccessToken is a local copy, so the token reaches the caller only through lead.put. For
     * PI, AI and PICANDO the stored type-specific token replaces the one in the lead, unless that
     * token is null or empty. For any other type, such as MFC or FI, the lead's own token is put
     * back unchanged. A null lead_from throws in the switch, and the exception is caught and
     * logged here.
     */
    private void setRequiredAccessToken(String lead_from, String strAccessToken, JSONObject lead) {
        try {
            switch (lead_from) {
                case "PI":
                    strAccessToken = Util.getstringvaluefromkey(context, "PIAccessToken");

                    break;
                case "AI": {
                    strAccessToken = Util.getstringvaluefromkey(context, "AIAccessToken");

                    break;
                }
                case "PICANDO":
                    strAccessToken = Util.getstringvaluefromkey(context, "PICandoAccessToken");

                    break;
            }
            if (strAccessToken != null && !strAccessToken.isEmpty()) {
                lead.put("access_token", strAccessToken);
            }
        } catch (Exception ex) {
            Log.e(TAG, ex.getMessage());
        }
    }

    private void webCallForEntireStep(JSONObject lead) {
        try {
            if (!Util.isConnectingToInternet(null)) {
                Log.d(TAG, NO_INTERNET_MESSAGE);
                return;
            }
            if (lead == null) return;

            try {
                // The lookup ID falls back in a chain: cd_id, else int_id, else lead_id, else "".
                // For example, {lead_id:"L1", int_id:"I9"} gives strCDID "I9".
                String strLeadID = "";

                if (lead.has("lead_id"))
                    strLeadID = lead.getString("lead_id");

                // Falls back to the previous ID when the key is missing
                String strIntID = strLeadID;
                if (lead.has("int_id"))
                    strIntID = lead.getString("int_id");

                String strCDID = strIntID;
                if (lead.has("cd_id"))
                    strCDID = lead.getString("cd_id");

                // The lead type stored locally for that ID decides both the token and the endpoint
                // below.
                String lead_from = dbAdapter.getLeadTypeFromLeadsTable(strCDID);
                Log.d(TAG, "uploadLead: " + lead_from);
                // A missing access_token makes getString throw. The outer catch then logs it and
                // nothing is posted; uploadLead normally adds this key first.
                String strAccessToken = lead.getString("access_token");

                setRequiredAccessToken(lead_from, strAccessToken, lead);

                // A type matching no case posts nothing, and the lead's sync flags stay as they
                // were. A null type throws here and is caught below.
                switch (lead_from) {
                    case "PI":
                        invokeWebService(LEAD_VALUATION_MAIN_URL_PI, lead);
                        break;
                    case "AI":
                        invokeWebService(LEAD_VALUATION_MAIN_URL, lead);
                        break;
                    case "MFC":
                        invokeWebService(LEAD_VALUATION_MAIN_URL_MFC, lead);
                        break;
                    case "PICANDO": {
                        // cd_id is removed only for PICANDO posts, after it has already been used
                        // for the type lookup.
                        lead.remove("cd_id");
                        if (UtilsAI.Companion.isCoverFoxClient(context))
                            invokeWebService(LEAD_VALUATION_MAIN_URL_PICANDO_COVERFOX, lead);
                        else
                            invokeWebService(LEAD_VALUATION_MAIN_URL_PICANDO, lead);
                    }
                    break;
                    case "FI":
                        invokeWebService(LEAD_VALUATION_MAIN_URL_FI, lead);
                        break;

                }

            } catch (Exception ex) {
                Log.e(TAG, "uploadLead: " + ex.getMessage());
            }

        } catch (Exception e) {
            Log.e(TAG, "Exception in uploadImages " + e.getMessage());
        }
    }


    /**
     * Any exception from the post is logged, and the lead's main API flag stays unchanged.
     */
    private void invokeWebService(String url, JSONObject data) {

        try {

            JSONObject jsonResult = mRetrofitServicePostInvoker.invokePost(url, data);
            onRequestCompleted(jsonResult);
        } catch (Exception e) {
            Log.e(TAG, "invokeWebService Exception " + e.getMessage());
        }
    }


    /**
     * Handles the server response.
     * Success and Error are both considered with a single method.
     */
    private void onRequestCompleted(JSONObject output) {

        // A null reply records nothing.
        if (output != null) {
            try {
                String leadStatus = "", leadID = "";

                // The ID recorded comes from int_id if present, otherwise lead_id; when
                // cus_veh_regno is present, cd_id overrides both.
                if (output.has("status"))
                    leadStatus = output.getString("status");

                if (output.has("lead_id"))
                    leadID = output.getString("lead_id");

                if (output.has("int_id"))
                    leadID = output.getString("int_id");

                // If cus_veh_regno is present but cd_id is missing, getString throws and nothing
                // is recorded for this reply.
                if (output.has("cus_veh_regno")) {
                    String vehicleNumber = output.getString("cus_veh_regno");

                    String cdID = output.getString("cd_id");
                    // cd_id and the registration number are passed to the leads, images, steps and
                    // videos table updates.
                    dbDML.updateLeadsTable(cdID, vehicleNumber);
                    dbDML.updateImagesTable(cdID, vehicleNumber);
                    dbDML.updateStepsTable(cdID, vehicleNumber);
                    dbDML.updateVideosTable(cdID, vehicleNumber);
                    leadID = cdID;

                }

                // With "true" the result is stored only when an ID was found. With "false" it is
                // stored even with an empty ID. Any other status, including a missing one, is
                // stored with the final flag false. For example, {"status":"ok","lead_id":"5"}
                // reaches the last branch.
                if (leadStatus.equals("true")) {
                    if (!leadID.equalsIgnoreCase("")) {
                        dbDML.setLeadsMainApiSyncedWithResponseMessage(leadID, UtilMethods.getDateTimeSeconds(), context, output.toString(), true);
                    }
                } else if (leadStatus.equals("false")) {
                    dbDML.setLeadsMainApiSyncedWithResponseMessage(leadID, UtilMethods.getDateTimeSeconds(), context, output.toString(), true);
                } else {
                    Log.d(TAG, "onRequestCompleted: No proper response from server");
                    dbDML.setLeadsMainApiSyncedWithResponseMessage(leadID, UtilMethods.getDateTimeSeconds(), context, output.toString(), false);
                }

            } catch (Exception e) {
                Log.e(TAG, "onRequestCompleted Exception " + e.getMessage());
            }
        }
    }


}
