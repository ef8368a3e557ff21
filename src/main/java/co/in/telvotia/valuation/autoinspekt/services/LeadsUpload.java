/*
 * Uploads finished leads from the local database to the valuation server while any network is
 * connected. onCreate opens the shared database adapter and onStartCommand starts one worker
 * thread per connected network. Each thread runs startBackgroundProcess, which reads three sync
 * flags per lead and, for leads whose images are synced but whose main data is not, builds a
 * payload from all stored steps and posts it through webcallforEntireStep and WebServices. The
 * parsed reply goes to onRequestCompleted, which marks the lead as synced when the server reports
 * success. The worker threads share the adapter and the jObj field, and onDestroy closes the
 * adapter.
 */
package co.in.telvotia.valuation.autoinspekt.services;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.IBinder;
import android.os.StrictMode;
import android.util.Log;

import co.in.telvotia.valuation.autoinspekt.db.AISQLLiteAdapter;
import co.in.telvotia.valuation.autoinspekt.util.Util;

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

public class LeadsUpload extends Service {
    String TAG = getClass().getSimpleName();
    /**
     * One adapter from AISQLLiteAdapter.getInstance, used by every worker thread; it is opened in
     * onCreate and closed in onDestroy.
     */
    AISQLLiteAdapter dbAdapter;
    Cursor mCursor = null;
    /**
     * Payload of the lead most recently sent. startBackgroundProcess overwrites it and
     * onRequestCompleted logs it; both run inside the same synchronized pass, so the logged
     * payload matches the reply being handled.
     */
    JSONObject jObj = new JSONObject();
    /**
     * Application context captured in onCreate; it stays valid for the whole life of the process.
     */
    Context context;

    public LeadsUpload() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        // TODO: Return the communication channel to the service.
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Log.i(TAG, "onCreate: ");
        dbAdapter = AISQLLiteAdapter.getInstance(this);
        // getInstance can return an adapter that is already open, so open is called only when
        // needed.
        if (!dbAdapter.isOpen())
            dbAdapter.open();
        context = getApplicationContext();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.i(TAG, "onStartCommand: ");
        // Only a missing connectivity service stops the service here. A null network array or no
        // connected network leaves it running without sending anything.
        ConnectivityManager connectivityManager = (ConnectivityManager) this.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager != null) {
            NetworkInfo[] info = connectivityManager.getAllNetworkInfo();
            if (info != null) {
                // The whole upload pass runs once for every network reported as CONNECTED, one pass
                // after another. If none is connected, nothing is sent and the service keeps running.
                for (NetworkInfo anInfo : info)
                    if (anInfo.getState() == NetworkInfo.State.CONNECTED) {

                        // Each pass runs on a thread of its own, so its network I/O leaves the thread
                        // that called onStartCommand free. The permissive policy applies to that
                        // calling thread only.
                        if (Build.VERSION.SDK_INT > 9) {
                            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
                            StrictMode.setThreadPolicy(policy);
                        }
                        Log.e(TAG, "LeadUpload Thread-Two Started...****************************");
                        // startBackgroundProcess is synchronized on this service, so threads from
                        // this loop and from later start commands wait on the same monitor and
                        // never read the lead table at the same time.
                        new Thread(this::startBackgroundProcess).start();
                    }
            }
        } else {
            Log.e(TAG, "LeadUpload Thread-Two Stopped...****************************");
            stopSelf();
        }
        // START_STICKY asks the system to recreate the service if it is killed. onStartCommand can
        // then get a null intent, which this method never reads.
        return START_STICKY;
    }

    /**
     * Works through each distinct lead id and picks a branch from three flag strings, "1" or "0".
     * Example: flags 1/1/0 lead to an upload, while 1/1/1, 1/0/0, 0/0/0 and any other mix only
     * log. The comparisons call equalsIgnoreCase on what the adapter returns, so a null flag
     * throws and ends the pass for the remaining leads.
     */
    private synchronized void startBackgroundProcess() {
        Log.i(TAG, "startBackgroundProcess: ");
        ArrayList<String> leadCursor = dbAdapter.getDistinctLeadIDsFromMainLeadsTable();
        Log.e(TAG, "LeadCount " + leadCursor.size());
        if (leadCursor.size() == 0) {
            // This is the only place a pass stops the service: when there are no leads at all. A
            // non-empty list leaves it running after the loop.
            stopSelf();
            return;
        }
        for (String lead : leadCursor) {
            String isOfflineCompleted = dbAdapter.isOfflineCompleted(lead);
            String isImageSynced = dbAdapter.isImageSynced(lead);
            String isMainApiSynced = dbAdapter.isMainApiSynced(lead);
            Log.i(TAG, lead + " " + isOfflineCompleted + " " + isImageSynced + " " + isMainApiSynced);
            // The 1/1/1 branch only logs "Delete entry". No row is removed here.
            if (isOfflineCompleted.equalsIgnoreCase("1") && isImageSynced.equalsIgnoreCase("1") && isMainApiSynced.equalsIgnoreCase("1")) {
                Log.i(TAG, "Delete entry " + lead);
            } else if (isOfflineCompleted.equalsIgnoreCase("1") && isImageSynced.equalsIgnoreCase("1") && isMainApiSynced.equalsIgnoreCase("0")) {
                Log.i(TAG, "upload entry " + lead);
                // The merged step JSON goes into the shared field so that onRequestCompleted can
                // log what was sent.
                jObj = Util.getAllSteps(this, dbAdapter, lead);
                // A lead whose steps produce an object with no keys is skipped, so no empty
                // request is posted.
                if (jObj.keys().hasNext()) {
                    webcallforEntireStep(jObj);
                }
            } else if (isOfflineCompleted.equalsIgnoreCase("1") && isImageSynced.equalsIgnoreCase("0") && isMainApiSynced.equalsIgnoreCase("0")) {
                Log.i(TAG, "Start Images Thread : ");
            } else if (isOfflineCompleted.equalsIgnoreCase("0") && isImageSynced.equalsIgnoreCase("0") && isMainApiSynced.equalsIgnoreCase("0")) {
                Log.i(TAG, "InComplete: " + lead);
            } else {
                Log.i(TAG, "Exceptional Case: ");
            }
        }
    }

    /**
     * Posts the payload synchronously on the caller's thread. A null payload is ignored and
     * onRequestCompleted is not reached.
     */
    public void webcallforEntireStep(JSONObject json_upload_json) {
        if (json_upload_json != null) {
            WebServices(Util.LEAD_VALUATION_MAIN_URL, json_upload_json.toString());
        }
    }

    /**
     * Posts data as JSON and turns the reply into a JSONObject for onRequestCompleted, which it
     * reaches on every path. When a network failure leaves masterResponse as "", parsing "" throws
     * a JSONException. The fallback {"status":"error"} is then passed on, and onRequestCompleted
     * changes nothing for it.
     */
    private void WebServices(String URL, String data){

        Log.i(TAG, URL+"\n "+data);
        OutputStream os = null;
        InputStream is = null;
        HttpURLConnection urlConnection = null;
        String masterResponse = "";
        long startTime = System.currentTimeMillis();
        try {
            URL url = new URL(URL);
            int post_data_length = data.getBytes("UTF-8").length;

            urlConnection = (HttpURLConnection) url.openConnection();
            // Redirects are not followed, so a 3xx status falls through to the last branch and its
            // body is read as the reply.
            urlConnection.setInstanceFollowRedirects(false);
            // Both timeouts are in milliseconds: the read timeout is 200 seconds and the connect
            // timeout, set next, is 300 seconds (5 minutes).
            urlConnection.setReadTimeout(200000);
            urlConnection.setConnectTimeout(300000);

            urlConnection.setRequestMethod("POST");
            urlConnection.setRequestProperty("Content-Type", "application/json");
            urlConnection.setRequestProperty("charset", "utf-8");
            urlConnection.setUseCaches(false);
            urlConnection.setDoInput(true);
            urlConnection.setDoOutput(true);


            //Send request
            os = urlConnection.getOutputStream();
            BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(os, "UTF-8"));
            writer.write(data);

            writer.flush();
            // Closing the writer also closes os, so the os.close here and in finally close a
            // stream that is already closed.
            writer.close();
            os.close();

            urlConnection.connect();
            // Blocks until the response headers arrive; a slow server is bounded by the read
            // timeout.
            int statusCode = urlConnection.getResponseCode();
            Log.e(TAG, "statusCode " + statusCode);
            if (statusCode == HttpURLConnection.HTTP_OK) {
                is = urlConnection.getInputStream();
                BufferedReader reader = new BufferedReader(new InputStreamReader(is));
                String line;
                StringBuilder sb = new StringBuilder();
                while ((line = reader.readLine()) != null) {
                    sb.append(line);
                    // Each line is followed by '\r', so "{...}\n" becomes "{...}\r". JSON parsing
                    // treats the '\r' as whitespace.
                    sb.append('\r');
                }
                reader.close();
                masterResponse = sb.toString();
            } else if (statusCode == HttpURLConnection.HTTP_UNAUTHORIZED || statusCode == HttpURLConnection.HTTP_CLIENT_TIMEOUT) {
                // 401 and 408 are not read. A fixed error object replaces the body, and it has no
                // lead_id, so nothing is marked.
                masterResponse = "{\"status\": \"error\"}";
            } else {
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
                Log.e(TAG, "RES " + masterResponse);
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
                results.put("status","error");
            } catch (JSONException e1) {
                e1.printStackTrace();
            }
        }
        Log.e(TAG,"RESPONSE "+masterResponse);
        long endTime = System.currentTimeMillis();
        long processTime = endTime - startTime;
        Log.i(TAG, "Process Time - " + String.valueOf(processTime));
        // Runs on the same worker thread, still holding the service monitor taken by
        // startBackgroundProcess.
        onRequestCompleted(results);

    }


    @Override
    public void onDestroy() {
        Log.i(TAG, "onDestroy: ");
        super.onDestroy();
        // Closes the adapter that onCreate opened. onRequestCompleted reopens it if it finds it
        // closed.
        dbAdapter.close();
    }

    /**
     * Reads status, lead_id and message as strings, each defaulting to "". Android's getString
     * coerces values, so {"status":true,"lead_id":42} gives "true" and "42" and marks lead 42 as
     * main-API synced. Any other status only logs.
     */
    public void onRequestCompleted(JSONObject response) {
        if (response != null) {
            Log.i(TAG, "onRequestCompleted: " + jObj.toString());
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
                if (response.has("message")) {
                    message = response.getString("message");
                }
                if (status.equals("true")) {
                    if (!lead_id.equalsIgnoreCase("")) {
                        Log.i(TAG, "onRequestCompleted: You can Delete lead " + lead_id);
                        // The adapter may have been closed by onDestroy while the request was in
                        // flight, so it is reopened before writing.
                        if (!dbAdapter.isOpen())
                            dbAdapter.open();
                        dbAdapter.setLeadsMainApiSynced(lead_id);
                    }
                } else if (status.equals("false") && !message.equalsIgnoreCase("")) {
                    Log.i(TAG, "onRequestCompleted: Dont Delete");
                } else {
                    Log.i(TAG, "onRequestCompleted: No proper response from server");
                }

            } catch (Exception e) {
                // Any failure, including one from the adapter, is logged and not rethrown, so the
                // pass goes on to the next lead.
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
        // Locale.ENGLISH keeps the digits ASCII whatever the device locale.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy_MM_dd", Locale.ENGLISH);
        return sdf.format(calendar.getTime());
    }

    /**
     * For each lead id in the image table, reads the step1_json, step2_json and step3_json
     * columns, merges step 2 and then step 3 into step 1 with Util.mergeJSONObjects, and logs the
     * result indented by two spaces. The local adapter hides the field but comes from the same
     * getInstance call.
     */
    public void mixSteps() {
        AISQLLiteAdapter dbAdapter = AISQLLiteAdapter.getInstance(this);
        dbAdapter.open();
        JSONObject mFinalJsonObject = new JSONObject();
        ArrayList<String> leadIDList = dbAdapter.getDistinctLeadIDsFromMainImageTable();
        JSONObject jObj;
        try {
            for (String leadId:leadIDList) {
                Cursor stepCursor = dbAdapter.getStepsByLeadId(leadId);
                // When this check fails, mFinalJsonObject still holds the previous lead's merge,
                // or {} for the first lead, and that is what gets logged.
                if (stepCursor != null && stepCursor.getColumnCount() > 0) {
                    String step1 = stepCursor.getString(stepCursor.getColumnIndex("step1_json"));
                    String step2 = stepCursor.getString(stepCursor.getColumnIndex("step2_json"));
                    String step3 = stepCursor.getString(stepCursor.getColumnIndex("step3_json"));


                    jObj = new JSONObject(step1);
                    JSONObject jStep2 = new JSONObject(step2);
                    JSONObject jStep3 = new JSONObject(step3);

                    jObj = Util.mergeJSONObjects(jObj, jStep2);
                    jObj = Util.mergeJSONObjects(jObj, jStep3);

                    mFinalJsonObject = jObj;
                }
                Log.i(TAG, "" + mFinalJsonObject.toString(2));
            }
        } catch (Exception e) {
            // A single bad lead, such as one with step JSON that does not parse, ends the loop for
            // every lead after it.
            Log.i(TAG, "Exception " + e.getMessage());
        }
    }
}
