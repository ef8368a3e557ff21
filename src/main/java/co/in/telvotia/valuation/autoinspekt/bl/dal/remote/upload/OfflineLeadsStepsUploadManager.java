/*
 * Replays step requests that were queued in the local AI steps table, one blocking post at a time,
 * in a fixed order: lead creations, appointments, FI appointments, insurance creations, then PI
 * appointments. Each entry's stored JSON is posted by WebServices and the reply goes to
 * onRequestCompleted. On success, onRequestCompleted rewrites local IDs from the mobile ID to the
 * server ID across the lead tables and deletes the step row. On "false" it stores the server's
 * message against the mobile lead ID. Any other status is only logged. Appointment rows are read
 * only after every creation reply has been applied, because each loop runs to completion before
 * the next begins.
 */
package co.in.telvotia.valuation.autoinspekt.bl.dal.remote.upload;

import android.app.NotificationManager;
import android.content.Context;
import android.util.Log;

import co.in.telvotia.valuation.autoinspekt.autoinspekt.PIMainscreen;
import co.in.telvotia.valuation.autoinspekt.bl.dal.local.db.AISQLLiteAdapter;
import co.in.telvotia.valuation.autoinspekt.bl.dal.local.db.SqlAdapterForDML;
import co.in.telvotia.valuation.autoinspekt.bl.dal.remote.ServerAddress;
import co.in.telvotia.valuation.autoinspekt.retrofit.RetrofitServicePostInvoker;
import co.in.telvotia.valuation.autoinspekt.startup.MyApplication;
import co.in.telvotia.valuation.autoinspekt.util.Util;
import co.in.telvotia.valuation.autoinspekt.util.UtilMethods;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class OfflineLeadsStepsUploadManager {
    private static final String TAG = OfflineLeadsStepsUploadManager.class.getSimpleName();
    private final AISQLLiteAdapter adapter;
    private final Context context;
    private final SqlAdapterForDML dbDML;
    /**
     * invokePost returns the server reply directly, so every post blocks the thread that runs
     * startUpload.
     */
    private final RetrofitServicePostInvoker mRetrofitServicePostInvoker;
    private static final String NO_INTERNET_MESSAGE = "No Internet Connection Detected... giving up.";

    public OfflineLeadsStepsUploadManager() {
        adapter = AISQLLiteAdapter.getInstance();
        context = MyApplication.getInstance().getApplicationContext();
        dbDML = SqlAdapterForDML.getInstance();
        mRetrofitServicePostInvoker = new RetrofitServicePostInvoker(ServerAddress.of("https://api.valuation.example/r3/"));
    }


    /**
     * Entry point for sequentially uploading pending offline steps to the server.
     */
    public void startUpload() {

        try {
            // Connectivity is checked once, before the whole sequence starts.
            if (Util.isConnectingToInternet(null)) {
                startBackgroundProcess();
            } else {
                Log.d(TAG, NO_INTERNET_MESSAGE);
            }
        } catch (Exception e) {
            Log.e(TAG, "Exception in uploadImages " + e.getMessage());
        }
    }

    /**
     * The order is fixed: both creation kinds run before the appointment kinds that follow them.
     */
    private void startBackgroundProcess() {

        webservicesCallCreateLeadNew();
        webservicesCallAppointmentNew();
        webservicesCallAppointmentFINew();
        webservicesCallCreateLeadInsNew();
        webservicesCallAppointmentInsNew();
    }



    private void webservicesCallCreateLeadNew() {

        // Creation steps come from the offline-only query, while the appointment loops use the
        // online-only query.
        List<Map<String, String>> entireAiSteps = adapter.getAIStepsAllOfflineOnly("AddMyJob");
        Log.d(TAG, "webservicesCallCreateLeadNew count=" + entireAiSteps.size());
        for (Map<String, String> currentEntry : entireAiSteps) {

            try {
                // "json_object" holds the stored request body. A null value or bad JSON throws in
                // the JSONObject constructor; the exception is caught for this entry only, and the
                // loop moves on.
                String data = currentEntry.get("json_object");
                JSONObject dataObj = new JSONObject(data);
                createLead(dataObj);

            } catch (Exception e) {
                Log.e(TAG, "" + e.getMessage());
            }
        }
    }

    private void webservicesCallAppointmentNew() {

        List<Map<String, String>> entireAiSteps = adapter.getAIStepsAllOnlineOnly("Appointment");
        Log.d(TAG, "webservicesCallAppointmentNew count=" + entireAiSteps.size());
        for (Map<String, String> currentEntry : entireAiSteps) {

            try {
                String data = currentEntry.get("json_object");
                JSONObject dataObj = new JSONObject(data);
                appointment(dataObj);

            } catch (Exception e) {
                Log.e(TAG, "" + e.getMessage());
            }
        }
    }

    private void webservicesCallAppointmentFINew() {

        List<Map<String, String>> entireAiSteps = adapter.getAIStepsAllOnlineOnly("AppointmentFI");
        Log.d(TAG, "webservicesCallAppointmentFINew count=" + entireAiSteps.size());
        for (Map<String, String> currentEntry : entireAiSteps) {

            try {
                String data = currentEntry.get("json_object");
                JSONObject dataObj = new JSONObject(data);

                String step_name = "AppointmentFI";
                // The FI URL is the main server address plus a path from UtilMethods.getbaseURL.
                // It is posted directly, without a helper method.
                String api = baseURL(0) + UtilMethods.getbaseURL(33);

                WebServices(step_name, api, dataObj);
            } catch (Exception e) {
                Log.e(TAG, "" + e.getMessage());
            }
        }
    }

    /**
     * Uploads pending insurance lead creations.
     */
    private void webservicesCallCreateLeadInsNew() {
        String stepName = "AddMyJobInsurance";
        try {
            // The outer try covers a failure of the query itself, which would otherwise reach
            // startUpload's catch.
            List<Map<String, String>> listLeadInsneOffLineNew = adapter.getAIStepsAllOfflineOnly(stepName);
            Log.d(TAG, "webservicesCallCreateLeadInsNew count " + listLeadInsneOffLineNew.size());

            for (Map<String, String> currentEntry : listLeadInsneOffLineNew) {
                try {
                    String object = currentEntry.get("json_object");
                    JSONObject jsonObject = new JSONObject(object);
                    createInsurance(jsonObject);
                } catch (Exception e) {
                    Log.e(TAG, "" + e.getMessage());
                }
            }
        } catch (Exception e) {
            Log.e(TAG, "webservicesCallCreateLeadInsNew: " + e.getMessage());
        }
    }

    /**
     * Like the other loops, each entry has its own try, so one failing entry does not stop the
     * remaining PiAppointment entries.
     */
    private void webservicesCallAppointmentInsNew() {
        String stepName = "PiAppointment";
        try {
            List<Map<String, String>> listLeadInsneOffLineNew = adapter.getAIStepsAllOnlineOnly(stepName);
            Log.d(TAG, "webservicesCallAppointmentInsNew:count " + listLeadInsneOffLineNew.size());
            for (Map<String, String> currentEntry : listLeadInsneOffLineNew) {
                try {
                    String data = currentEntry.get("json_object");
                    JSONObject dataObj = new JSONObject(data);
                    piAppointment(dataObj);
                } catch (Exception e) {
                    Log.e(TAG, "" + e.getMessage());
                }
            }
        } catch (Exception e) {
            Log.e(TAG, "webservicesCallAppointmentInsNew " + e.getMessage());
        }

    }


    /**
     * Sync With Server.
     *
     * @param data PostData
     */
    private void createLead(JSONObject data) {
        if (data != null) {
            // URL: the main server address (baseURL(0)) plus "api/createLead".
            WebServices("AddMyJob", baseURL(0)
                    + baseURL(1), data);
        }
    }

    /**
     * Sync With Server.
     *
     * @param data PostData
     */
    private void appointment(JSONObject data) {

        if (data != null) {
            // URL: the main server address plus "api/appointment".
            WebServices("Appointment", baseURL(0)
                    + baseURL(2), data);
        }
    }


    /**
     * Sync With Server Pending Insurance Data.
     *
     * @param data PostData
     */
    private void createInsurance(JSONObject data) {

        if (data != null) {
            String METHOD_INSERT_INSPECTION = "api/InsertIntimation";
            // Insurance creations post to the main server plus "api/InsertIntimation". Their
            // replies are matched by the "AddMyJobInsurance" step_status.
            WebServices("AddMyJobInsurance", baseURL(0)
                    + METHOD_INSERT_INSPECTION, data);
        }
    }


    private void piAppointment(JSONObject data) {

        if (data != null) {
            String METHOD_PI_APPOINTMENT = "api/PiAppointment";
            // PI appointments have no case of their own in onRequestCompleted, so their replies
            // take the default branch.
            WebServices("PiAppointment", baseURL(0)
                    + METHOD_PI_APPOINTMENT, data);
        }
    }


    /**
     * data must not be null, because data.length() is called while logging. stepstatus is passed
     * on so that the default branch of onRequestCompleted can find the step by name. Exceptions
     * from invokePost propagate to the caller's per-entry catch.
     */
    private void WebServices(String stepstatus, String strUrl, JSONObject data) {

        Log.d(TAG, "WebServices: Key " + stepstatus + " ::URL " + strUrl + " :: POST " + data + " :: POST LENGTH " + data.length());
        JSONObject jsonResult = mRetrofitServicePostInvoker.invokePost(strUrl, data);
        onRequestCompleted(stepstatus, jsonResult);
    }

    /**
     * Handles the server response.
     * Success and Error are both considered with a single method.
     */
    private void onRequestCompleted(String strKey, JSONObject jsonResult) {

        if (jsonResult != null) {
            try {
                // A reply without "status" throws here. The outer catch logs it, and the
                // notification check below is also skipped.
                String status = jsonResult.getString("status");

                if (status.equals("true")) {
                    Log.d(TAG, "onRequestCompleted:-2 Status " + jsonResult.getString("status"));
                    String stepStatus = "";
                    // The branch is chosen by the reply's step_status, not by strKey. For example,
                    // the success reply {"status":"true","lead_id":"77"} to an Appointment post
                    // goes to default: updateAISteps("77","Appointment") runs, then
                    // deleteAISteps("77","Appointment").
                    if (jsonResult.has("step_status")) {

                        stepStatus = jsonResult.getString("step_status");
                    }
                    switch (stepStatus) {
                        case "AddMyJob":
                            /*update referance number for create lead and appointment steps*/
                            dbDML.updateAISteps(jsonResult.getString("mob_lead_id"), jsonResult.getString("lead_id"), jsonResult.getString("step_status"));
                            dbDML.updateLeadsTable(jsonResult.getString("lead_id"), jsonResult.getString("mob_lead_id"));
                            dbDML.updateImagesTable(jsonResult.getString("lead_id"), jsonResult.getString("mob_lead_id"));
                            dbDML.updateStepsTable(jsonResult.getString("lead_id"), jsonResult.getString("mob_lead_id"));
                            dbDML.updateVideosTable(jsonResult.getString("lead_id"), jsonResult.getString("mob_lead_id"));
                            // refno is optional; an empty value is stored when the reply lacks it.
                            dbDML.updateLeadIDSTable(jsonResult.getString("mob_lead_id"), jsonResult.getString("lead_id"), jsonResult.optString("refno"), "AI");

                            if (jsonResult.has("refno")) {
                                String strLeadRef = jsonResult.getString("refno");
                                // The reference number is written to step rows that are matched by
                                // the server lead_id.
                                dbDML.updateStepsTablewithRefNo("lead_id", jsonResult.getString("lead_id"), "lead_refno", strLeadRef);
                            }
                            // The step row is deleted by the server lead_id and the step name,
                            // after the ID rewrites above.
                            dbDML.deleteAISteps(jsonResult.getString("lead_id"), jsonResult.getString("step_status"));
                            Log.d(TAG, jsonResult.getString("mob_lead_id") + " onRequestCompleted: AddMyJob done " + Util.getstringvaluefromkey(context, jsonResult.getString("mob_lead_id") + ""));
                            Log.d(TAG, jsonResult.getString("mob_lead_id") + "refid onRequestCompleted: AddMyJob done " + Util.getstringvaluefromkey(context, jsonResult.getString("mob_lead_id") + "refid"));
                            break;
                        case "AddMyJobInsurance":
                            /*update referance number for create lead insurance and appointment steps*/
                            dbDML.updateAISteps(jsonResult.getString("mob_lead_id"), jsonResult.getString("int_id"), jsonResult.getString("step_status"));
                            dbDML.updateLeadsTable(jsonResult.getString("int_id"), jsonResult.getString("mob_lead_id"));
                            dbDML.updateImagesTable(jsonResult.getString("int_id"), jsonResult.getString("mob_lead_id"));
                            dbDML.updateStepsTable(jsonResult.getString("int_id"), jsonResult.getString("mob_lead_id"));
                            dbDML.updateVideosTable(jsonResult.getString("int_id"), jsonResult.getString("mob_lead_id"));
                            // int_refno is optional; an empty value is stored when the reply
                            // lacks it.
                            dbDML.updateLeadIDSTable(jsonResult.getString("mob_lead_id"), jsonResult.getString("int_id"), jsonResult.optString("int_refno"), "PI");
                            if (jsonResult.has("int_refno")) {
                                String strLeadRef = jsonResult.getString("int_refno");
                                dbDML.updateStepsTablewithRefNo("int_id", jsonResult.getString("int_id"), "int_refno", strLeadRef);
                            }
                            dbDML.deleteAISteps(jsonResult.getString("int_id"), jsonResult.getString("step_status"));
                            Log.d(TAG, "onRequestCompleted: AddMyJobInsurance done " + PIMainscreen.strLeadId);
                            Log.d(TAG, "onRequestCompleted: AddMyJobInsurance done " + PIMainscreen.strLeadReq);
                            break;

                        default:
                            String leadId = "";
                            // int_id wins over lead_id. When the reply has neither, "" is passed
                            // to the update and the delete.
                            if (jsonResult.has("lead_id"))
                                leadId = jsonResult.getString("lead_id");

                            if (jsonResult.has("int_id"))
                                leadId = jsonResult.getString("int_id");


                            Log.d(TAG, "onRequestCompleted: lead Id " + leadId);
                            dbDML.updateAISteps(leadId, strKey);
                            dbDML.deleteAISteps(leadId, strKey);
                            break;

                    }
                } else if (jsonResult.getString("status").equals("false")) {
                    Log.d(TAG, "onRequestCompleted:-3 Status " + jsonResult.getString("status"));
                    try {
                        // On failure the step row is kept. The server text is stored against
                        // mob_lead_id, and "msg" overrides "message". For example,
                        // {"status":"false","mob_lead_id":"M3","msg":"dup"} gives
                        // updateAIStepsWithStatus("M3","dup").
                        String mobLeadId = "";
                        if (jsonResult.has("mob_lead_id"))
                            mobLeadId = jsonResult.getString("mob_lead_id");

                        String strKeyUpdate = "";
                        if (jsonResult.has("message"))
                            strKeyUpdate = jsonResult.getString("message");

                        if (jsonResult.has("msg"))
                            strKeyUpdate = jsonResult.getString("msg");

                        dbDML.updateAIStepsWithStatus(mobLeadId, strKeyUpdate);
                    } catch (Exception e) {
                        Log.e(TAG, ":Exception " + e.getMessage());

                    }

                } else {
                    // Any other status leaves the step row untouched and is only logged.
                    Log.e(TAG, "Error in JSON Format " + jsonResult);
                    if (jsonResult.has("failure") || jsonResult.has("message"))
                        Log.d(TAG, "onRequestCompleted:-4 " + (jsonResult.has("failure") ? jsonResult.getString("failure") : jsonResult.getString("message")));
                }

                try {
                    // After each reply that has a status, all of the app's notifications are
                    // cleared once no distinct lead IDs remain locally. This has its own try, so a
                    // failure here does not affect the reply handling above.
                    ArrayList<String> leadCount = adapter.getDistinctLeadIDs();
                    if (leadCount.size() == 0) {
                        NotificationManager m_notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                        m_notificationManager.cancelAll();
                    }
                } catch (Exception e) {
                    Log.e(TAG, "" + e.getMessage());
                }

            } catch (Exception e) {
                Log.e(TAG, "Exception onRequestCompleted " + e.getMessage());
            }
        }
    }


    /**
     * Positions 1 to 5 give relative API paths, and 100 and 102 give other hosts. Any other value,
     * including the 0 used by every caller here, gives the main server address, which callers join
     * with a path.
     */
    private String baseURL(int position) {
        String i;
        switch (position) {
            case 1:
                i = "api/createLead";
                break;
            case 2:
                i = "api/appointment";
                break;
            case 3:
                i = "api/valuation_step1";
                break;
            case 4:
                i = "api/valuation_step2";
                break;
            case 5:
                i = "api/valuation_step3";
                break;
            case 100:
                i = "https://mirror.valuation.example/r3/";
                break;
            case 102:
                i = "https://203.0.113.10/";
                break;
            default:
                i = ServerAddress.of("https://api.valuation.example/r3/");
                break;
        }
        return i;
    }

}
