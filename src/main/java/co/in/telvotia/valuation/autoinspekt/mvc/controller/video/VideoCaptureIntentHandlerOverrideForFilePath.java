/*
 * Supplies the recording file path to the VideoCaptureIntentHandler base class, building it from
 * the intent's "lead" extra through VideoCaptureFileLocationGenerator. The path is generated once
 * in the constructor. It is regenerated only when getFilePath is asked for a recapture, and only
 * after the previous file has been deleted.
 */
package co.in.telvotia.valuation.autoinspekt.mvc.controller.video;

import android.content.Intent;
import android.util.Log;

import java.io.File;

import videoCapture.VideoCaptureIntentHandler;

public final class VideoCaptureIntentHandlerOverrideForFilePath extends VideoCaptureIntentHandler {

    private static final String TAG = VideoCaptureIntentHandlerOverrideForFilePath.class.getSimpleName();
    private final Intent intent;
    private String localVideoPath;

    public VideoCaptureIntentHandlerOverrideForFilePath(Intent intent) {
        super(intent);
        // The intent is stored before generateNewFilePath runs, because that method reads this
        // field.
        this.intent = intent;
        generateNewFilePath();
    }

    private void generateNewFilePath() {
        // With a null intent, localVideoPath keeps its current value, which is null on first
        // construction.
        if (intent != null) {
            if (intent.hasExtra("lead")) {
                localVideoPath = new VideoCaptureFileLocationGenerator().generateVideoCaptureFileName(intent.getStringExtra("lead"));
            } else {
                // This fallback is a bare relative name with no directory and no timestamp, so
                // every recapture without a lead reuses it.
                localVideoPath = "dummy.mp4";
            }
        }
        Log.i(TAG, "Requested localVideoPath=" + localVideoPath);
    }

    @Override
    public String getFilePath(boolean recapture) {
        // On recapture the old file is deleted first and then a new timestamped path replaces it.
        // Without recapture, every call returns the same path.
        if (recapture) {
            deleteRecordingIfExists(this.localVideoPath);
            generateNewFilePath();
        }
        return this.localVideoPath;
    }

    private void deleteRecordingIfExists(String filePath) {
        try {
            // A null path makes the File constructor throw NullPointerException, which is caught
            // and logged.
            File file = new File(filePath);
            if (file.exists()) {
                if(file.delete()) {
                    Log.d(TAG, "Partially captured video is deleted " + filePath);
                }
            }
        } catch (Exception e) {
            Log.e(TAG,"When deleting file= " + filePath + " error=" + e.getMessage());
        }
    }
}
