/*
 * Uploads each lead's recorded videos to cloud storage and then posts the stored video's details
 * to the metadata endpoint for that lead's type. getAllLeadsForPendingMediaUpload supplies the
 * lead ids, and uploadMediaForSpecificLead reads a lead's database flags to choose a step. If the
 * video is not yet uploaded, each pending record goes to an MFCUploader that has this object as
 * its listener, and onSuccess then stores the URL and calls callVideoApi. If the video is uploaded
 * but not yet synced, callVideoApi runs directly, and onRequestCompleted marks the lead synced
 * once the server answers "true". Every failure is only logged, so the flags stay as they were and
 * a later call takes the same branch.
 */
package co.in.telvotia.valuation.autoinspekt.bl.dal.remote.upload;

import Listners.ImageUploadListner;

import android.util.Log;

import co.in.telvotia.valuation.autoinspekt.bl.dal.vo.api.APIConstants;
import co.in.telvotia.valuation.autoinspekt.retrofit.RetrofitServicePostInvoker;
import co.in.telvotia.valuation.autoinspekt.util.Util;

import com.talmeria.mfcuploader.MFCUploader;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONObject;

public class VideoUploadManager extends AbstractMediaUploadManager implements ImageUploadListner {

    private static final String TAG=VideoUploadManager.class.getSimpleName();

    /**
     * Endpoint paths relative to BASE_URL, chosen in callVideoApi by lead type: "AI" uses this
     * one, "PICANDO" uses the cando path, and any other type uses the -pi path.
     */
    private static final String VIDEO_UPLOAD_MAIN_URL = "api/update-valuation-video";
    private static final String VIDEO_UPLOAD_MAIN_URL_PI = "api/update-valuation-video-pi";
    private static final String VIDEO_UPLOAD_MAIN_URL_PICANDO = "cando/update-valuation-video";
    /**
     * Built once per manager with the same base URL the endpoint paths above are relative to.
     */
    private final RetrofitServicePostInvoker retrofitServicePostInvoker = new RetrofitServicePostInvoker(APIConstants.BASE_URL);

    @Override
    protected List<String> getAllLeadsForPendingMediaUpload() {
        return dbAdapter.getAllVideoLeadIdsWhichAreNotOffline();
    }

    /**
     * Chooses at most one step per call from three string flags that hold "0" or "1": start
     * uploads, send metadata, or do nothing.
     */
    @Override
    protected void uploadMediaForSpecificLead(String leadId) {
        try {
            // Returns before reading any flag, so an offline pass changes nothing in the database.
            if(!Util.isConnectingToInternet(null)){
                Log.d(TAG, "No Internet Connection Detected... giving up.");
                return;
            }
            String isMainApiSync = dbAdapter.isMainApiSynced(leadId);
            String isVideoApiSynced = dbAdapter.isVideoApiSynced(leadId);
            String isVideoUploaded = dbAdapter.isVideoUploaded(leadId);
            String lead_type = dbAdapter.getLeadTypeFromLeadsTable(leadId);
            Log.i(TAG,"lead: "+leadId);
            Log.i(TAG,"isMainApiSynced: "+isMainApiSync);
            Log.i(TAG,"isVideoApiSynced: "+isVideoApiSynced);
            Log.i(TAG,"isVideoUploaded: "+isVideoUploaded);
            // A null flag throws here, and the outer catch at the end of the method swallows it.
            if (isVideoUploaded.equals("0")) {
                try {
                    // Status "0" selects the records that have not been uploaded, and every such
                    // record for the lead is sent.
                    List<Map<String,String>> leadIdAndVideoPathPairs = dbAdapter.getVideoRecordsForLeadIdAndStatus(leadId, "0");
                    for(Map<String,String>singleVideoRecord : leadIdAndVideoPathPairs){
                        String leadRefNo = dbAdapter.getReferenceNumberFromLeadIDsTableIfNotFoundThenLeadIdItself(leadId, lead_type);
                        String leadid = singleVideoRecord.get("lead_id");
                        String imgName = singleVideoRecord.get("image_name");
                        String localpath = singleVideoRecord.get("image_local_path");
                        Log.i(TAG, "startBackgroundProcess:leadRefNo " + leadRefNo);
                        Log.i(TAG, "startBackgroundProcess:leadId " + leadid);
                        Log.i(TAG, "startBackgroundProcess:imgName " + imgName);
                        Log.i(TAG, "startBackgroundProcess:localPath " + localpath);
                        try{
                            // The credentials and bucket are read again for each record in the
                            // loop.
                            String keyS3 = secretsManager.get("KEY_S3");
                            String secretS3 = secretsManager.get("SECRET_S3");
                            String bucketName = secretsManager.get("bucketName");

                            // A new uploader is made for each record, and passing this routes its
                            // completion to onSuccess and its progress to onProgress.
                            MFCUploader uploader = new MFCUploader(context, bucketName, keyS3, secretS3, this);
                            String videoDirPath = generateVideoUploadDirectory(leadid);
                            uploader.uploadData(videoDirPath, localpath, leadid, lead_type);
                        }
                        catch(Exception e) {
                            Log.e(TAG, "startBackgroundProcess: Video Upload Exception "  );
                            dbForDML.updateVideoUploadErrorIntoDB(leadid,""+e.getMessage(),lead_type);
                        }
                    }
                } catch (Exception e) {
                    Log.e(TAG, "startBackgroundProcess: " + e.getMessage());
                }
            } else if (isVideoUploaded.equals("1") && isVideoApiSynced.equals("0")) {
                // A PICANDO lead waits until its main API sync is done, while any other lead type
                // goes straight to the metadata call.
                if(lead_type.equals("PICANDO") && isMainApiSync.equals("0")){
                    Log.e(TAG, "skipping VideoApiSync because lead MainApiSync is not completed");
                }else {
                    callVideoApi(leadId, lead_type);
                }
            }else {
                // Reached when both flags are "1", or when the flags hold values other than the
                // ones tested above.
                Log.i(TAG, "startBackgroundProcess: ");
            }
        } catch (Exception e) {
            Log.e(TAG, "Exception in uploadImages " + e.getMessage());
        }
    }

    /**
     * Builds the metadata payload from the first uploaded record, with status "1", and sends it;
     * if no such record exists, nothing is sent. A null lead_type throws at the switch and is
     * caught below.
     */
    private void callVideoApi(String leadId, String lead_type){
        try {
            List<Map<String,String>> leadIdAndVideoPathPairs = dbAdapter.getVideoRecordsForLeadIdAndStatus(leadId, "1");
            if (leadIdAndVideoPathPairs.size() > 0) {
                String leadid,imgUrl,latitude,longitude,timestamp;
                // Only the first record is used, even when the lead has several uploaded records.
                Map<String, String> map = leadIdAndVideoPathPairs.get(0);
                leadid = map.get("lead_id");
                imgUrl = map.get("image_server_url");
                latitude = map.get("img_latitude");
                longitude = map.get("img_longitude");
                timestamp = map.get("timestamp");
                String urlStr = null;

                JSONObject videoobj = new JSONObject();
                videoobj.put("short_video", imgUrl);
                videoobj.put("short_video_lat", latitude);
                videoobj.put("short_video_long", longitude);
                videoobj.put("short_video_timestamp", timestamp);
                JSONObject pushvideoobj = new JSONObject();
                // The video fields are nested under "images", while the token and id sit at the
                // top level.
                pushvideoobj.put("images", videoobj);
                pushvideoobj.put("access_token", Util.getstringvaluefromkey(context, "accessToken"));
                // Each branch names the id key differently and chooses the matching endpoint, and
                // onRequestCompleted reads the reply by the same key.
                switch (lead_type) {
                    case "AI":
                        try {
                            pushvideoobj.put("lead_id", leadid);
                            urlStr = VIDEO_UPLOAD_MAIN_URL;
                        } catch (Exception e) {
                            Log.e(TAG, e.getMessage() + "");
                        }
                        break;
                    case "PICANDO":
                        try {
                            pushvideoobj.put("cd_id", leadid);
                            urlStr = VIDEO_UPLOAD_MAIN_URL_PICANDO;
                        } catch (Exception e) {
                            Log.e(TAG, e.getMessage() + "");
                        }
                        break;

                    // Any lead type other than "AI" or "PICANDO" is sent as int_id to the -pi
                    // endpoint.
                    default:
                        try {
                            pushvideoobj.put("int_id", leadid);
                            urlStr = VIDEO_UPLOAD_MAIN_URL_PI;
                        } catch (Exception e) {
                            Log.e(TAG, e.getMessage() + "");
                        }
                        break;
                }
                Util.getVideoMetrics(dbAdapter, pushvideoobj);
                submitVideoMetadata(urlStr, pushvideoobj, lead_type);
            }
        }catch(Exception e){
            Log.e(TAG,"callVideoApi: "+e.getMessage());
        }
    }

    /**
     * Formats the current time as yyyy_MM_dd_HH_mm_ss and keeps only the first three parts of the
     * split. For lead "L7", a time formatted as "YYYY_MM_DD_hh_mm_ss" gives
     * "autoinspekt/YYYY/MM/DD/L7/original/".
     */
    private String generateVideoUploadDirectory(String leadid){
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss", Locale.getDefault());
        Calendar cal = Calendar.getInstance();
        String date = sdf.format(cal.getTime());
        return String.format("autoinspekt/%s/%s/%s/%s/original/",date.split("_")[0],date.split("_")[1],date.split("_")[2],leadid);
    }


    /**
     * Posts the payload and passes the parsed reply to onRequestCompleted; any exception,
     * including one from the post itself, is logged and dropped.
     */
    private void submitVideoMetadata(String urlStr, JSONObject post, String lead_type) {
        try {
            Log.i(TAG, "submitVideoMetadata:urlStr " + urlStr);
            // the access token is kept out of the log
            JSONObject loggedPost = new JSONObject(post.toString());
            loggedPost.remove("access_token");
            Log.i(TAG, "submitVideoMetadata:post " + loggedPost.toString(2));
            JSONObject respObj =retrofitServicePostInvoker.invokePost(urlStr,post);
            // The lead type is passed along because the reply alone does not say which id key to
            // read.
            onRequestCompleted(respObj,lead_type);
        } catch (Exception e) {
            Log.e(TAG, "submitVideoMetadata:Exception " + e.getMessage());
        }
    }


    /**
     * Acts only on a non-null reply whose "status" reads as the string "true". It then takes the
     * lead id from the key that the lead type used in the request and marks that lead's video
     * status in the database.
     */
    private void onRequestCompleted(JSONObject jsonparam, String lead_type) {
        try {
            if (jsonparam != null) {
                Log.i(TAG, "onRequestCompleted: " + jsonparam.toString());
                String status = "";
                if (jsonparam.has("status")) {
                    status = jsonparam.getString("status");
                }

                // Example: the reply {"status":"true","cd_id":"55"} for a PICANDO lead calls
                // updateVideoStatusIntoDB("55", "PICANDO"). If the id key is missing, the call is
                // made with an empty id.
                if (status.equals("true")) {
                    String lead_id = "";
                    switch (lead_type) {
                        case "AI":
                            if (jsonparam.has("lead_id")) {
                                lead_id = jsonparam.getString("lead_id");
                            }
                            break;
                        case "PICANDO":
                            if (jsonparam.has("cd_id")) {
                                lead_id = jsonparam.getString("cd_id");
                            }
                            break;
                        default:
                            if (jsonparam.has("int_id")) {
                                lead_id = jsonparam.getString("int_id");
                            }
                            break;
                    }
                    dbForDML.updateVideoStatusIntoDB(lead_id, lead_type);
                } else {
                    Log.i(TAG, "onRequestCompleted: Failure");
                }
            }
        } catch (Exception e) {
            Log.i(TAG, "onRequestCompleted: " + e.getMessage());

        }
    }

    /**
     * Called by the uploader when a file finishes; result is the stored URL, and jsonFileName is
     * used as the lead id throughout this method.
     */
    @Override
    public void onSuccess(String result, String jsonFileName, String lead_type) {
        String imgUrl = result;
        Log.i(TAG, "onSuccess: " + imgUrl);
        Log.i(TAG, "onSuccess: " + jsonFileName);
        Log.i(TAG, "onSuccess: " + lead_type);
        // The URL is saved before callVideoApi runs, because callVideoApi reads the uploaded
        // record from the database.
        dbForDML.updateVideoUrlIntoDB(imgUrl, jsonFileName, lead_type, context);
        // Applies the same PICANDO gate as uploadMediaForSpecificLead, so the metadata call waits
        // for the main sync.
        if(lead_type.equals("PICANDO") && dbAdapter.isMainApiSynced(jsonFileName).equals("0")){
            Log.e(TAG, "skipping VideoApiSync because lead MainApiSync is not completed");
        }else {
            callVideoApi(jsonFileName, lead_type);
        }
    }

    @Override
    public void onProgress(int id, long bytesCurrent, long bytesTotal) {
        Log.i(TAG, "onProgress: ");
        // Uses float division, so a zero total does not throw; 512 of 2048 bytes logs 25%.
        Log.i(TAG, "ID:" + id + " bytesCurrent: " + bytesCurrent + " bytesTotal: " + bytesTotal + " " + (int) ((float) bytesCurrent / bytesTotal * 100) + "%");

    }
}
