/*
 * Uploads inspection videos that were recorded offline and then reports each video's address to a
 * server endpoint, running on the IntentService worker thread whenever an intent arrives and the
 * device is online. onCreate gets the shared database adapter and opens it, and onDestroy closes
 * it, so every step in between reads and writes through that one adapter. For each lead, the
 * stored sync flags decide whether its video rows still need uploading or only the server report
 * is pending. startBackgroundProcess uploads the files and stores their URLs, callVideoApi builds
 * a JSON payload from the stored row, WebCall posts it, and onRequestCompleted marks the lead as
 * synced when the response reports success.
 */
package co.in.telvotia.valuation.autoinspekt.services;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.util.Log;

import androidx.annotation.Nullable;

import co.in.telvotia.valuation.autoinspekt.autoinspekt.PIMainscreen;
import co.in.telvotia.valuation.autoinspekt.db.AISQLLiteAdapter;
import co.in.telvotia.valuation.autoinspekt.util.AwsImageSender;
import co.in.telvotia.valuation.autoinspekt.util.Util;
import co.in.telvotia.valuation.autoinspekt.util.UtilMethods;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

import org.json.JSONObject;

public class VideosUploadIntentService extends IntentService {

    private static String TAG= "VideosUploadIntentService";
    /**
     * Shared singleton adapter, opened in onCreate and closed in onDestroy, so it is only usable
     * between those two callbacks.
     */
    AISQLLiteAdapter dbAdapter;
    Context context;

    public VideosUploadIntentService() {
        super("VideosUploadIntentService");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Log.i(TAG, "onCreate:Start ");
        dbAdapter = AISQLLiteAdapter.getInstance(this);
        if (!dbAdapter.isOpen()){
            dbAdapter.open();
        }
        context = getApplicationContext();
        Log.i(TAG, "onCreate:End ");
    }

    @Override
    protected void onHandleIntent(@Nullable Intent intent) {
        // When there is no connection the intent is dropped without a retry; pending videos wait
        // until another intent arrives while online.
        boolean isNetAvailable = Util.isConnected(VideosUploadIntentService.this);
        if (isNetAvailable) {
            startBackgroundProcess();
        } else {
            Log.i(TAG, "onHandleIntent: No Network");
        }
    }

    /**
     * Runs on the worker thread, so the blocking S3 upload and HTTP calls below do not stall the
     * UI.
     */
    public void startBackgroundProcess() {
        Log.i(TAG, "onHandleIntent: Video Upload started");
        //offline mode upload
        //check which type of user ai/pi
        String type = Util.getstringvaluefromkey(context, "usertype");
        ArrayList<String> leads;
        // The stored user type picks which set of leads to scan: the AI list when isAIType accepts
        // it, otherwise the PI list.
        if (UtilMethods.Companion.isAIType(type)){
            leads=dbAdapter.getVideos("AI");
        }else {
            leads=dbAdapter.getVideos("PI");
        }
        Log.i(TAG, "Lead Count: "+leads.size());

        // With no leads there is nothing to upload, so the service stops itself at once.
        if (leads.size()==0){
            stopSelf();
            return;
        }
        for (String lead : leads) {
            //get mainapi status
            String isMainApiSynced = dbAdapter.isMainApiSynced(lead);
            //get video api status
            String isVideoSynced = dbAdapter.isVideoSynced(lead);
            //get video upload status
            String isVideoUploaded = dbAdapter.isVideoUploaded(lead);
            //check lead type
            String leadTypeFromLeadsTable = dbAdapter.getLeadTypeFromLeadsTable(lead);

            Log.i(TAG, "lead: "+lead);
            Log.i(TAG, "isMainApiSynced: "+isMainApiSynced);
            Log.i(TAG, "isVideoSynced: "+isVideoSynced);
            Log.i(TAG, "isVideoUploaded: "+isVideoUploaded);

            //check main api and video not uploaded
            if (isMainApiSynced.equals("1") && isVideoUploaded.equals("0")) {
                try {
                    //get video list based on each lead
                    Cursor videosFromVideoTable = dbAdapter.getVideosFromVideoTable(lead);
                    if (videosFromVideoTable != null) {
                        try {
                            if (videosFromVideoTable.getCount() > 0) {
                                videosFromVideoTable.moveToFirst();
                                // Each row in the cursor is one video file of the lead and is
                                // uploaded in turn.
                                do {
                                    //get ref no from main table
                                    String leadReferenceNumberUsingLeadId = dbAdapter.getReferenceNumberUsingLeadId(lead, leadTypeFromLeadsTable);
                                    if (leadReferenceNumberUsingLeadId.equals("")){
                                        //get ref no from leads table if not found
                                        leadReferenceNumberUsingLeadId = dbAdapter.getReferenceNumberFromLeadIDsTable(lead, leadTypeFromLeadsTable);
                                    }
                                    if (leadReferenceNumberUsingLeadId.equals("")){
                                        //get tmp ref if not found
                                        leadReferenceNumberUsingLeadId= PIMainscreen.strLeadReq;
                                    }
                                    String leadId = videosFromVideoTable.getString(videosFromVideoTable.getColumnIndex("lead_id"));
                                    String imgName = videosFromVideoTable.getString(videosFromVideoTable.getColumnIndex("image_name"));
                                    String localPath = videosFromVideoTable.getString(videosFromVideoTable.getColumnIndex("image_local_path"));

                                    Log.i(TAG, "startBackgroundProcess:leadRefNo "+leadReferenceNumberUsingLeadId);
                                    Log.i(TAG, "startBackgroundProcess:leadId "+leadId);
                                    Log.i(TAG, "startBackgroundProcess:imgName "+imgName);
                                    Log.i(TAG, "startBackgroundProcess:localPath "+localPath);
                                    try {
                                        // Blocking upload of the local file. The returned URL
                                        // decides what happens next: null or empty ends the whole
                                        // run, and anything else is stored and reported.
                                        String strImageUrl = AwsImageSender.getImageUrl(dbAdapter, localPath, leadReferenceNumberUsingLeadId, imgName, getApplicationContext(), leadTypeFromLeadsTable);
                                        if (strImageUrl != null) {
                                            // Rewrites the storage host prefix of the returned URL
                                            // before it is saved and sent to the server.
                                            strImageUrl = strImageUrl.replace("https://bucket.s3.example", "https://media.example");
                                            if (strImageUrl.equals("")) {
                                                // An empty URL closes the cursor and returns from
                                                // startBackgroundProcess, so any remaining rows and
                                                // later leads are left for a later run.
                                                if (videosFromVideoTable != null) {
                                                    videosFromVideoTable.close();
                                                }
                                                return;
                                            } else {
                                                //save the uploaded video url for the lead
                                                dbAdapter.updateVideoUrlIntoDB(strImageUrl, leadId, imgName, leadTypeFromLeadsTable, context);
                                                // The report is sent right after each stored URL, so
                                                // a lead with several rows triggers one server call
                                                // per row.
                                                callVideoApi(lead, leadTypeFromLeadsTable);
                                            }
                                        } else {
                                            if (videosFromVideoTable != null) {
                                                videosFromVideoTable.close();
                                            }
                                            return;
                                        }

                                    } catch (Exception ex) {
                                        Log.i(TAG, "startBackgroundProcess: Video Upload Exception ");
                                        dbAdapter.updateVideoUploadErrorIntoDB(leadId, "" + ex.getMessage(), leadTypeFromLeadsTable);
                                    }
                                } while (videosFromVideoTable.moveToNext());
                            }
                        } catch (Throwable th) {
                            if (videosFromVideoTable != null) {
                                try {
                                    videosFromVideoTable.close();
                                } catch (Throwable th3) {
                                    th.addSuppressed(th3);
                                }
                            }
                            throw th;
                        }
                    }
                    // Normal exit path for the cursor after every row has been processed.
                    if (videosFromVideoTable != null) {
                        videosFromVideoTable.close();
                    }
                } catch (Exception e) {
                    Log.i(TAG, "startBackgroundProcess: " + e.getMessage());
                }
            }else if (isMainApiSynced.equals("1") && isVideoUploaded.equals("1") && isVideoSynced.equals("0")){
                callVideoApi(lead, leadTypeFromLeadsTable);
            }else {
                Log.i(TAG, "startBackgroundProcess: ");
            }
        }
        Log.i(TAG, "onHandleIntent: Video Upload ended");

    }

    /**
     * Reads only the first row of the synced video data for the lead and sends its server URL,
     * coordinates and timestamp. Nothing is returned, and the outcome is handled in
     * onRequestCompleted.
     */
    private void callVideoApi(String leadId, String leadType) {
        try {
            Cursor videoDetailsFromDBUsingLeadId = dbAdapter.getSyncedVideoData(leadId);
            if (videoDetailsFromDBUsingLeadId != null) {
                try {
                    if (videoDetailsFromDBUsingLeadId.getCount() > 0) {
                        videoDetailsFromDBUsingLeadId.moveToFirst();
                        int column = videoDetailsFromDBUsingLeadId.getColumnIndex("lead_id");
                        String strShortLeadId = videoDetailsFromDBUsingLeadId.getString(column);
                        int column2 = videoDetailsFromDBUsingLeadId.getColumnIndex("image_server_url");
                        String strShortVideoUrl = videoDetailsFromDBUsingLeadId.getString(column2);
                        int column3 = videoDetailsFromDBUsingLeadId.getColumnIndex("img_latitude");
                        String strShortVideoLat = videoDetailsFromDBUsingLeadId.getString(column3);
                        int column4 = videoDetailsFromDBUsingLeadId.getColumnIndex("img_longitude");
                        String strShortVideoLong = videoDetailsFromDBUsingLeadId.getString(column4);
                        int column5 = videoDetailsFromDBUsingLeadId.getColumnIndex("timestamp");
                        String strShortVideoTimeStamp = videoDetailsFromDBUsingLeadId.getString(column5);
                        // The video fields are nested under "images" in the outer object,
                        // alongside the stored access token.
                        JSONObject videojsonObject = new JSONObject();
                        videojsonObject.put("short_video", strShortVideoUrl);
                        videojsonObject.put("short_video_lat", strShortVideoLat);
                        videojsonObject.put("short_video_long", strShortVideoLong);
                        videojsonObject.put("short_video_timestamp", strShortVideoTimeStamp);

                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("images", videojsonObject);
                        jsonObject.put("access_token", Util.getstringvaluefromkey(context, "accessToken"));
                        // The request is built and sent only when the lead type is not "AI". For
                        // "AI" leads the payload is built but not posted.
                        if (!leadType.equals("AI")) {
                            jsonObject.put("int_id", strShortLeadId);
                            //call method to get metrics data
                            Util.getVideoMetrics(dbAdapter, jsonObject);
                            String url = Util.VIDEO_UPLOAD_MAIN_URL_PI;
                            //call webcall for PI
                            this.WebCall(url, jsonObject, "PI");
                        }
                    }

                } catch (Throwable th) {
                    if (videoDetailsFromDBUsingLeadId != null) {
                        try {
                            videoDetailsFromDBUsingLeadId.close();
                        } catch (Throwable th3) {
                            th.addSuppressed(th3);
                        }
                    }
                    throw th;
                }
            }
            if (videoDetailsFromDBUsingLeadId != null) {
                videoDetailsFromDBUsingLeadId.close();
            }

        } catch (Exception ex) {
            Log.i(TAG, "callVideoApi: " + ex.getMessage());
        }
    }

    /**
     * Posts the JSON body to urlStr and hands a parsed 200 response to onRequestCompleted. Any
     * other status, or any exception, is only logged, which leaves the lead unsynced for a later
     * run.
     */
    public void WebCall(String urlStr, JSONObject post, String type) {
        JSONObject json = new JSONObject();
        try {
            Log.i(TAG, "WebCall:urlStr "+urlStr);
            URL url = new URL(urlStr);
            HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
            // Redirects are not followed, so a 3xx answer counts as a non-200 response and is not
            // processed.
            urlConnection.setInstanceFollowRedirects(false);
            // Timeouts are in milliseconds: 200000 means 200 seconds to read, and 600000 means 600
            // seconds to connect.
            urlConnection.setReadTimeout(200000);
            urlConnection.setConnectTimeout(600000);
            urlConnection.setRequestMethod("POST");
            urlConnection.setRequestProperty("Content-Type", "application/json");
            urlConnection.setRequestProperty("charset", "utf-8");
            urlConnection.addRequestProperty("DeviceType", "Android :" + Util.devicesGetDetails());
            urlConnection.addRequestProperty("AppVersion", "1.5.40");
            urlConnection.addRequestProperty("DeviceName", Util.getDeviceName());
            urlConnection.setUseCaches(false);
            urlConnection.setDoInput(true);
            urlConnection.setDoOutput(true);

            // The body has to be written and the stream closed before the response code is read,
            // because reading the code completes the request.
            OutputStream output = urlConnection.getOutputStream();
            BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(output, "UTF-8"));
            writer.write(post.toString());
            writer.flush();
            writer.close();
            output.close();
            urlConnection.connect();

            int responseCode = urlConnection.getResponseCode();
            String responseMessage = urlConnection.getResponseMessage();
            Log.e(TAG, "WebCall: " + responseCode);
            Log.e(TAG, "WebCall: " + responseMessage);
            if (responseCode == 200) {
                InputStream content =  urlConnection.getInputStream();
                BufferedReader in = new BufferedReader(new InputStreamReader(content));
                StringBuilder sb = new StringBuilder();

                String responseString = null;
                // Lines are joined without separators. A body spread over several lines is parsed
                // as one string, so it must still form a single JSON object.
                while ((responseString = in.readLine()) != null) {
                    sb.append(responseString);
                }

                in.close();
                json = new JSONObject(sb.toString());
                onRequestCompleted(json, type);
            }
        } catch (Exception ex) {
            Log.i(TAG, "WebCall: " + ex.getMessage());
        }
    }

    /**
     * A lead counts as synced only when "status" reads as the string "true". Any other value, or a
     * missing key, just logs a failure.
     */
    public void onRequestCompleted(JSONObject json, String type) {
        if (json != null) {
            try {
                Log.i(TAG, "onRequestCompleted: " + json.toString());
                String strStatus = "";
                if (json.has("status")) {
                    strStatus = json.getString("status");
                }
                if (strStatus.equals("true")) {
                    String strLeadId = "";
                    // The id key depends on the type: "lead_id" for AI and "int_id" otherwise. In
                    // this class WebCall is only called with "PI", so "int_id" is the key used
                    // here.
                    if (type.equals("AI")) {
                        if (json.has("lead_id")) {
                            strLeadId = json.getString("lead_id");
                        }
                    } else {
                        if (json.has("int_id")) {
                            strLeadId = json.getString("int_id");
                        }
                    }
                    //mark the lead's video as synced
                    dbAdapter.updateVideoStatusIntoDB(strLeadId, type);
                } else {
                    Log.i(TAG, "onRequestCompleted: Failure");
                }
            } catch (Exception ex) {
                Log.i(TAG, "onRequestCompleted: " + ex.getMessage());
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.i(TAG, "onDestroy: ");
        // Releases the shared adapter opened in onCreate once the service has handled its queued
        // intents.
        dbAdapter.close();
    }
}
