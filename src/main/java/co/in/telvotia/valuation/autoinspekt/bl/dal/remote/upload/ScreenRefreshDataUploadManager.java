/*
 * Runs the background upload sequence on the calling thread: queued step requests are replayed
 * first, then, after a two-second pause, the composite upload runs.
 * performTasksInBackgroundIncludeVideoUpload adds a further pause and then a pending-media upload
 * on its own single-thread executor. Any exception, including an interrupted sleep, is printed and
 * ends the rest of the sequence.
 */
package co.in.telvotia.valuation.autoinspekt.bl.dal.remote.upload;

import android.util.Log;

import co.in.telvotia.valuation.autoinspekt.util.Util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ScreenRefreshDataUploadManager {
    private static final String TAG = ScreenRefreshDataUploadManager.class.getSimpleName();
    private static final String NO_INTERNET_MESSAGE = "No Internet Connection Detected... giving up.";


    /**
     * Entry point of the process of uploading pending data to the server,
     * after checking whether the network is active.
     */
    public void performTasksInBackground() {
        try {
            if (!Util.isConnectingToInternet(null)) {
                Log.d(TAG, NO_INTERNET_MESSAGE);
                return;
            }

            OfflineLeadsStepsUploadManager offlineLeadsStepsUploadManager = new OfflineLeadsStepsUploadManager();
            offlineLeadsStepsUploadManager.startUpload();

            // The two-second pause separates the step replay from the composite upload. If the
            // sleep is interrupted, the composite upload is skipped.
            Thread.sleep(2000);

            CompositeUploadManager compositeUploadManager = new CompositeUploadManager();
            compositeUploadManager.uploadInBackground();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void performTasksInBackgroundIncludeVideoUpload() {

        try {
            // performTasksInBackground only returns early when offline, so this method still
            // sleeps and starts the media upload even without a connection.
            performTasksInBackground();
            Thread.sleep(2000);
            // A new executor is created for each call. shutdown lets the queued media task run to
            // completion but accepts no further tasks, and this method returns without waiting for
            // it.
            ExecutorService videoExecutor = Executors.newSingleThreadExecutor();
            videoExecutor.execute(() -> {
                VideoUploadManager videoUploadManager = new VideoUploadManager();
                videoUploadManager.uploadAllPendingMedia();
            });
            videoExecutor.shutdown();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
