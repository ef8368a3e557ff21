/*
 * Receives the outcome of a video recording and reports it to the hosting activity. A successful
 * recording is saved as a VideoMetadata row holding the file path, lead, lead type, GPS
 * coordinates and a timestamp, and the activity result is then set to RESULT_OK with the same
 * intent. An interrupted recording sets RESULT_CANCELED instead. The activity is finished only
 * when hasError is true, whatever recordingStatus is.
 */
package co.in.telvotia.valuation.autoinspekt.mvc.controller.video;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import co.in.telvotia.valuation.autoinspekt.bl.dal.local.db.SqlAdapterForDML;
import co.in.telvotia.valuation.autoinspekt.bl.dal.vo.VideoMetadata;
import co.in.telvotia.valuation.autoinspekt.util.GPSTracker;
import co.in.telvotia.valuation.autoinspekt.util.UtilMethods;

import videoCapture.VideoCapturedEventHandler;

public final class VideoCapturedHandler implements VideoCapturedEventHandler {

    private static final String TAG = VideoCapturedHandler.class.getSimpleName();
    private final Activity activity;

    public VideoCapturedHandler(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onCapture(Intent intent, boolean recordingStatus, boolean hasError) {
        if (recordingStatus) {
            String videoPath;
            // When extras are missing, the path falls back to "NoImg" and the lead and lead type
            // to empty strings, so a row is still inserted.
            if (intent.hasExtra("result")) {
                videoPath = intent.getStringExtra("result");
            } else {
                videoPath = "NoImg";
            }

            String lead = intent.hasExtra("lead") ? intent.getStringExtra("lead") : "";
            String leadType = intent.hasExtra("leadType") ? intent.getStringExtra("leadType") : "";
            addVideoDataToDBTable(videoPath, lead, leadType);

            Log.d(TAG, "onCapture... SUCCESS... setting activity result");
            this.activity.setResult(Activity.RESULT_OK, intent);
        } else {
            Log.d(TAG, "Video Capture was interrupted.");
            this.activity.setResult(Activity.RESULT_CANCELED, intent);
        }
        // Finishing depends only on hasError. A successful capture without an error leaves the
        // activity open with its result already set.
        if (hasError) {
            Log.d(TAG, "onCapture... finishing activity");
            this.activity.finish();
        }
    }

    private void addVideoDataToDBTable(String localVideoFileName, String lead, String leadType) {
        Log.i(TAG, " addVideoDataToDBTable: ");

        try {
            // The tracker is read once for latitude and longitude, and stopUsingGPS is called
            // before the database insert.
            final GPSTracker gpsTracker = new GPSTracker(this.activity);
            final VideoMetadata videoMetadata = new VideoMetadata();
            videoMetadata.setImageName("short_video");
            videoMetadata.setLocalVideoFileName(localVideoFileName);
            videoMetadata.setLatitude(gpsTracker.getLatitude());
            videoMetadata.setLongitude(gpsTracker.getLongitude());
            gpsTracker.stopUsingGPS();
            videoMetadata.setTimeStamp(UtilMethods.Companion.getDateTimeSeconds());
            videoMetadata.setLeadType(leadType);
            videoMetadata.setLead(lead);
            SqlAdapterForDML.getInstance().insertVideoData(videoMetadata);
        }  catch (Exception e) {
            Log.e(TAG, "addVideoDataToDBTable: " + e.getMessage());
        }
    }
}
