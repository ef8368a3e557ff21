/*
 * Keeps a full wake lock alive while a video records. The caller runs acquireLock with the video
 * duration before recording and releaseLock afterwards. Both methods share the single wakeLock
 * field.
 */
package videoCapture;

import android.app.Activity;
import android.content.Context;
import android.os.PowerManager;
import android.util.Log;

final class WakeLockManager {
    private static final String TAG = WakeLockManager.class.getSimpleName();
    private static final String WAKE_LOCK_TAG = "VideoCaptureActivity:Lock";

    private final Activity activity;

    private PowerManager.WakeLock wakeLock;

    WakeLockManager(Activity activity) {
        this.activity = activity;
    }

    void acquireLock(int videoDuration) {
        PowerManager powerManager = (PowerManager) activity.getSystemService(Context.POWER_SERVICE);
        // Without a power service no lock is created, and releaseLock then does nothing.
        if (powerManager != null) {
            try {
                wakeLock = powerManager.newWakeLock(PowerManager.FULL_WAKE_LOCK, WAKE_LOCK_TAG);
                // With a 60000 ms duration, the timeout is 120000 ms. The lock therefore expires
                // on its own even if release is never called.
                wakeLock.acquire(2 * videoDuration); // Acquiring wakeLock for twice the duration of video
            } catch (Exception e) {
                Log.e(TAG, "acquireLock: Exception " + e.getMessage());
            }
        }
    }

    void releaseLock() {
        // Guards against release when acquireLock was never called or failed before creating the
        // lock.
        if (wakeLock != null)
            wakeLock.release();
    }
}
