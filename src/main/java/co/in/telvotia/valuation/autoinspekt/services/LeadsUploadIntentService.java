/*
 * Posts each finished lead's merged step data to a server address chosen by the lead's type, one
 * start intent at a time on the IntentService worker thread. onHandleIntent checks connectivity
 * and runs startBackgroundProcess. That method reads each lead's three sync flags and, for leads
 * ready to send, adds the stored access token before webcallforEntireStep picks the address.
 * WebServices posts the JSON with device headers and passes the parsed reply to
 * onRequestCompleted. That method marks the lead as synced on success or on a server message
 * accepted by UtilMethods, and records the reply against the lead. The adapter opened in onCreate
 * is shared by these calls and closed in onDestroy.
 */
package co.in.telvotia.valuation.autoinspekt.services;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.util.Log;

import co.in.telvotia.valuation.autoinspekt.db.AISQLLiteAdapter;
import co.in.telvotia.valuation.autoinspekt.util.Util;
import co.in.telvotia.valuation.autoinspekt.util.UtilMethods;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class LeadsUploadIntentService extends IntentService {
    String TAG = getClass().getSimpleName();
    /**
     * One adapter from getInstance, opened in onCreate, reopened on demand before writes, and
     * closed in onDestroy.
     */
    AISQLLiteAdapter dbAdapter;
    Cursor mCursor = null;
    /**
     * Holds the payload of the lead being sent. It is replaced for each uploaded lead.
     */
    JSONObject jObj = new JSONObject();
    /**
     * Application context used to read the stored access token and passed to
     * setLeadsMainApiSynced.
     */
    Context context;

    public LeadsUploadIntentService() {
        // IntentService uses this name for its worker thread.
        super("LeadsUploadIntentService");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Log.i(TAG, "onCreate: ");
        dbAdapter = AISQLLiteAdapter.getInstance(this);
        if(!dbAdapter.isOpen())
            dbAdapter.open();
        context = getApplicationContext();
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if(Util.isConnected(this)) {
            Log.e(TAG, "LeadUpload Thread-Two Started****************************");
            startBackgroundProcess();
        } else {
            Log.e(TAG, "LeadUpload Thread-Two Stopped****************************");
        }
    }

    /**
     * Same flag scheme as LeadsUpload: only flags 1/1/0 lead to a request, and the other mixes
     * only log. A null flag makes equalsIgnoreCase throw, which ends this intent's pass.
     */
    private void startBackgroundProcess() {
        Log.i(TAG, "startBackgroundProcess: ");
        ArrayList<String> leadCursor = dbAdapter.getDistinctLeadIDsFromMainLeadsTable();
        Log.e(TAG, "LeadCount " + leadCursor.size());
        if(leadCursor.size() == 0) {
            stopSelf();
            return;
        }

        try {
            // Pauses for 10 ms before the loop. An interruption is only logged and the loop still
            // runs.
            Thread.sleep(10);
        } catch (Exception e) {
            Log.i(TAG, "startBackgroundProcess: " + e.getMessage());
        }
        for(String lead:leadCursor) {
            Log.i(TAG, "lead: " + lead);
            String isOfflineCompleted = dbAdapter.isOfflineCompleted(lead);
            String isImageSynced = dbAdapter.isImageSynced(lead);
            String isMainApiSynced = dbAdapter.isMainApiSynced(lead);
            Log.i(TAG, lead + " " + isOfflineCompleted + " " + isImageSynced + " " + isMainApiSynced );
            if(isOfflineCompleted.equalsIgnoreCase("1") && isImageSynced.equalsIgnoreCase("1") && isMainApiSynced.equalsIgnoreCase("1")) {
                Log.i(TAG, "Delete entry " + lead);
            } else if(isOfflineCompleted.equalsIgnoreCase("1") && isImageSynced.equalsIgnoreCase("1") && isMainApiSynced.equalsIgnoreCase("0")) {
                Log.i(TAG, "upload entry " + lead);
                jObj = Util.getAllSteps(this, dbAdapter, lead);
                try {
                    // The token is added after the steps are built. If the put throws, it is only
                    // logged and the payload is sent without a token.
                    jObj.put("access_token", Util.getstringvaluefromkey(context, "accessToken"));
                } catch (Exception e) {
                    Log.i(TAG, "startBackgroundProcess: " + e.getMessage());
                }
                // Once access_token has been put the object is never empty, so a lead with no
                // steps is still sent. The exception is a null token value, because put with null
                // removes the key.
                if(jObj.keys().hasNext()) {
                    webcallforEntireStep(jObj);
                }
            } else if(isOfflineCompleted.equalsIgnoreCase("1") && isImageSynced.equalsIgnoreCase("0") && isMainApiSynced.equalsIgnoreCase("0")) {
                Log.i(TAG, "Start Images Thread : ");
            } else if(isOfflineCompleted.equalsIgnoreCase("0") && isImageSynced.equalsIgnoreCase("0") && isMainApiSynced.equalsIgnoreCase("0")) {
                Log.i(TAG, "InComplete: " + lead);
            } else {
                Log.i(TAG, "Exceptional Case: ");
            }
        }
    }

    /**
     * Finds the lead id in the payload and sends it to one of three addresses by lead type: AI to
     * the main URL, PI and FI to their own. Example: {"lead_id":"10","int_id":"77"} looks up "77",
     * because int_id is read second and overrides lead_id. Any other type matches no case, so
     * nothing is sent and onRequestCompleted is not called. A null type throws in the switch and
     * is caught below.
     */
    public void webcallforEntireStep(JSONObject json_upload_json) {
        if(json_upload_json != null) {
            try {
                String lead_id = "";
                if(json_upload_json.has("lead_id")) {
                    lead_id = json_upload_json.getString("lead_id");
                }
                if(json_upload_json.has("int_id")) {
                    lead_id = json_upload_json.getString("int_id");
                }
                if(!dbAdapter.isOpen())
                    dbAdapter.open();
                String leadTypeFromLeadsTable = dbAdapter.getLeadTypeFromLeadsTable(lead_id);
                Log.i(TAG, "webcallforEntireStep: " + leadTypeFromLeadsTable);
                switch (leadTypeFromLeadsTable) {
                    case "AI":
                        WebServices(Util.LEAD_VALUATION_MAIN_URL, json_upload_json.toString());
                        break;
                    case "PI":
                        WebServices(Util.LEAD_VALUATION_MAIN_URL_PI, json_upload_json.toString());
                        break;
                    case "FI":
                        WebServices(Util.LEAD_VALUATION_MAIN_URL_FI, json_upload_json.toString());
                        break;
                }
            } catch (Exception e) {
                Log.i(TAG, "webcallforEntireStep: " + e.getMessage());
            }
        }
    }

    /**
     * Posts data and hands the parsed reply to onRequestCompleted on every path. When a failure
     * leaves masterResponse as "", the parse fails and {"status":"error"} is passed on instead.
     */
    private void WebServices(String URL, String data){


        // The request body carries the access token, so only the URL is logged
        Log.i(TAG, URL);
        OutputStream os = null;
        InputStream is = null;
        HttpURLConnection urlConnection = null;
        String masterResponse = "";
        long startTime = System.currentTimeMillis();
        try {
            URL url = new URL(URL);
            int post_data_length = data.getBytes("UTF-8").length;

            urlConnection = (HttpURLConnection)url.openConnection();
            // Redirects are not followed, so a 3xx status is read in the last branch as an error
            // body.
            urlConnection.setInstanceFollowRedirects( false );
            // Timeouts are in milliseconds: 200 seconds to read, and 600000 ms, 10 minutes, to
            // connect.
            urlConnection.setReadTimeout(200000);
            urlConnection.setConnectTimeout(600000);

            urlConnection.setRequestMethod("POST");
            urlConnection.setRequestProperty("Content-Type", "application/json");
            urlConnection.setRequestProperty("charset", "utf-8");
            // addRequestProperty appends rather than replaces. DeviceType is "Android :" followed
            // by the device details, and AppVersion is a fixed literal string.
            urlConnection.addRequestProperty("DeviceType", "Android :" + Util.devicesGetDetails());
            urlConnection.addRequestProperty("AppVersion", "1.5.40");
            urlConnection.addRequestProperty("DeviceName", Util.getDeviceName());
            urlConnection.setUseCaches(false);
            urlConnection.setDoInput(true);
            urlConnection.setDoOutput(true);


            //Send request
            os = urlConnection.getOutputStream();
            BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(os, "UTF-8"));
            writer.write(data);

            writer.flush();
            writer.close();
            os.close();

            urlConnection.connect();
            // Blocks until the status line arrives, bounded by the read timeout.
            int statusCode = urlConnection.getResponseCode();
            Log.e(TAG,"statusCode "+statusCode);
            if (statusCode == HttpURLConnection.HTTP_OK) {
                is = urlConnection.getInputStream();
                BufferedReader reader = new BufferedReader(new InputStreamReader(is));
                String line;
                StringBuilder sb=new StringBuilder();
                while ((line = reader.readLine()) != null) {
                    sb.append(line);
                    // Each line ends with '\r', which JSON parsing treats as whitespace.
                    sb.append('\r');
                }
                reader.close();
                masterResponse = sb.toString();
            } else if (statusCode == HttpURLConnection.HTTP_UNAUTHORIZED || statusCode == HttpURLConnection.HTTP_CLIENT_TIMEOUT) {
                // 401 and 408 skip the body and give a fixed error object without a lead id.
                masterResponse = "{\"status\": \"error\"}";
            } else if (statusCode == HttpURLConnection.HTTP_INTERNAL_ERROR) {
                    is = urlConnection.getErrorStream();
                    if (is == null)
                        is = urlConnection.getInputStream();
                    BufferedReader reader = new BufferedReader(new InputStreamReader(is));
                    String line;
                    StringBuilder sb = new StringBuilder();
                    while ((line = reader.readLine()) != null) {
                        sb.append(line);
                        sb.append('\r');
                    }
                    reader.close();
                    masterResponse = sb.toString();
                    Log.e(TAG,"RES "+masterResponse);
            } else {
                is = urlConnection.getErrorStream();
                if (is == null)
                    is = urlConnection.getInputStream();
                BufferedReader reader = new BufferedReader(new InputStreamReader(is));
                String line;
                StringBuilder sb=new StringBuilder();
                while ((line = reader.readLine()) != null) {
                    sb.append(line);
                    sb.append('\r');
                }
                reader.close();
                masterResponse = sb.toString();
                Log.e(TAG,"RES "+masterResponse);
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (ProtocolException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (os != null) {
                try {
                    os.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (urlConnection != null) {
                urlConnection.disconnect();
            }
        }
        JSONObject results=null;
        try {
            results = new JSONObject(masterResponse);
        } catch (JSONException e) {
            e.printStackTrace();
            try{
                results = new JSONObject();
                results.put("status", "error");
            } catch (JSONException e1) {
                e1.printStackTrace();
            }
        }
        Log.e(TAG,"RESPONSE "+masterResponse);
        long endTime = System.currentTimeMillis();
        long processTime = endTime - startTime;
        Log.i(TAG, "Process Time - " + String.valueOf(processTime));
        // Called on the same worker thread before the next lead is handled.
        onRequestCompleted(results);

    }


    @Override
    public void onDestroy() {
        Log.i(TAG, "onDestroy: ");
        super.onDestroy();
        // Closes the adapter opened in onCreate. onRequestCompleted reopens it if it finds it
        // closed.
        dbAdapter.close();
    }

    /**
     * Sorts the reply into one of three outcomes and then stores the raw reply. For example,
     * {"status":"true","int_id":"5"} marks lead 5 as synced with the current time.
     * {"status":"false","message":"m","int_id":"5"} marks it only if checkServerMessage("m")
     * returns true, and otherwise just logs. The reply text is then saved under lead_id, which is
     * "" for the {"status":"error"} fallback.
     */
    public void onRequestCompleted(JSONObject response) {
        if(response != null) {
            Log.i(TAG, "onRequestCompleted: " + response.toString());
            try {
                String status = "";
                String lead_id = "";
                String message = "";

                if (response.has("status")) {
                    status = response.getString("status");
                }
                if (response.has("lead_id")) {
                    lead_id = response.getString("lead_id");
                }
                if(response.has("int_id")){
                    // int_id overrides lead_id, matching the order used in webcallforEntireStep.
                    lead_id = response.getString("int_id");
                }
                if (response.has("message")) {
                    message = response.getString("message");
                }
                if(status.equals("true")) {
                    if(!lead_id.equalsIgnoreCase("")) {
                        Log.i(TAG, "onRequestCompleted: You can Delete lead " + lead_id);
                        if(!dbAdapter.isOpen())
                            dbAdapter.open();
                        // Android's getString coerces values, so a numeric or boolean id in the
                        // reply still arrives here as a string.
                        dbAdapter.setLeadsMainApiSynced(lead_id, UtilMethods.Companion.getDateTimeSeconds(), context);
                    }
                } else if(status.equals("false") && message.equalsIgnoreCase("")) {
                    Log.i(TAG, "onRequestCompleted: Dont Delete");
                } else if(status.equals("false") && UtilMethods.Companion.checkServerMessage(message))
                {
                    Log.i(TAG, "onRequestCompleted: Delete");
                    if(!dbAdapter.isOpen())
                        dbAdapter.open();
                    dbAdapter.setLeadsMainApiSynced(lead_id, UtilMethods.Companion.getDateTimeSeconds(), context);
                } else {
                    Log.i(TAG, "onRequestCompleted: No proper response from server");
                }

                if(!dbAdapter.isOpen())
                    dbAdapter.open();
                // Runs after every outcome, including "Dont Delete" and "No proper response",
                // unless an earlier step threw.
                dbAdapter.setLeadsMainApiResponse(lead_id, response.toString(), UtilMethods.Companion.getDateTimeSeconds());
            } catch (Exception e) {
                // Any failure, including one from the adapter, is logged and not rethrown, so the
                // loop in startBackgroundProcess moves on.
                Log.e(TAG, "onRequestCompleted Exception " + e.getMessage());
            }
        }
    }

    /**
     * Builds a new map on each call with four fixed string entries: cloud_name, api_key,
     * api_secret and timeout.
     */
    public Map<String, String> getCloudinaryConfig() {
        Map<String, String> config = new HashMap<>();
        config.put("cloud_name", "YOUR_CLOUD_NAME");
        config.put("api_key", "YOUR_API_KEY");
        config.put("api_secret", "YOUR_API_SECRET");
        config.put("timeout", "50000");
        return config;
    }

    public String getUploadDate() {
        Calendar calendar = Calendar.getInstance();
        // The pattern gives a year, a two-digit month and a two-digit day joined by underscores.
        // Locale.ENGLISH keeps the digits ASCII.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy_MM_dd", Locale.ENGLISH);
        return sdf.format(calendar.getTime());
    }
}
