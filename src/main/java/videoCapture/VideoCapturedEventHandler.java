package videoCapture;

import android.content.Intent;

/**
 * Told by VideoCaptureActivity how a recording ended. The intent is the activity's launch intent
 * with "result" = the video file path.
 */
public interface VideoCapturedEventHandler {
    /**
     * @param recordingStatus true when the video was recorded to its full length
     * @param hasError        true when recording could not be done at all; the activity is then
     *                        left for the handler to finish
     */
    void onCapture(Intent intent, boolean recordingStatus, boolean hasError);
}
