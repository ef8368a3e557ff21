/*
 * Reads optional recording settings from an Android Intent's extras and holds them for later
 * reads. The constructor is the only place the fields are set: each extra that is present replaces
 * its default, and any extra that is absent keeps it. The getters then hand back the resolved
 * values unchanged.
 */
package videoCapture;

import android.content.Intent;
import android.util.Log;

@SuppressWarnings("SpellCheckingInspection")
public class VideoCaptureIntentHandler {
    private static final String TAG = VideoCaptureIntentHandler.class.getSimpleName();

    // Intent's extra keys
    private static final String EXTRA_DURATION = "durationInMillis";
    private static final String EXTRA_BITRATE = "bitRate";
    private static final String EXTRA_OUTPUT = "videoLocation";
    private static final String EXTRA_MUTE_AUDIO = "muteAudio";

    // Default values
    private String filePath = null;

    /**
     * The defaults below stay in effect when the intent is null or lacks the matching extra.
     */
    private int duration = 60000;
    private int bitRate = 1280000;
    private boolean isRecordingOnMute = true;

    // constructor
    public VideoCaptureIntentHandler(Intent intent) {
        // A null intent is allowed and leaves every field at its default.
        if (intent != null) {
            // The hasExtra guard lets a present extra override the default. The current field
            // value is passed as the fallback, so the default survives a failed lookup.
            if (intent.hasExtra(EXTRA_DURATION))
                this.duration = intent.getIntExtra(EXTRA_DURATION, duration);

            if (intent.hasExtra(EXTRA_BITRATE))
                this.bitRate = intent.getIntExtra(EXTRA_BITRATE, bitRate);

            if (intent.hasExtra(EXTRA_OUTPUT))
                this.filePath = intent.getStringExtra(EXTRA_OUTPUT);

            // Audio stays muted unless the caller passes false explicitly.
            if (intent.hasExtra(EXTRA_MUTE_AUDIO))
                this.isRecordingOnMute = intent.getBooleanExtra(EXTRA_MUTE_AUDIO, isRecordingOnMute);
        }

        Log.i(TAG, "Requested videoDuration=" + duration);
        Log.i(TAG, "Requested videoBitRate=" + bitRate);
        Log.i(TAG, "Requested videoFilePath=" + filePath);
    }

    // getters
    public String getFilePath(boolean shouldUseSdCard) {
        // Returns null when no output extra was supplied.
        return this.filePath;
    }

    public int getDuration() {
        return duration;
    }

    public int getBitRate() {
        return bitRate;
    }

    public boolean isRecordingOnMute() {
        return isRecordingOnMute;
    }
}
