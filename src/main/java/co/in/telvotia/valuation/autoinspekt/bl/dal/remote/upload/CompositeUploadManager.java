/*
 * Runs one complete upload pass in this order: a lead upload, an image upload for all pending
 * media, a two-second pause, then another lead upload. The second lead pass therefore sees
 * whatever image sync state the image pass wrote.
 */
package co.in.telvotia.valuation.autoinspekt.bl.dal.remote.upload;

import android.util.Log;

import co.in.telvotia.valuation.autoinspekt.util.Util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class CompositeUploadManager {
    private static final String TAG = CompositeUploadManager.class.getSimpleName();
    private static final String NO_INTERNET_MESSAGE = "No Internet Connection Detected... giving up.";

    public void upload() {
        try {
            Log.d(TAG, "Uploading ready leads.. " + Thread.currentThread());
            new LeadsUploadManager().uploadLeads();
            Log.d(TAG, "Uploading all images... " + Thread.currentThread());
            new ImageUploadManager().uploadAllPendingMedia();
            // This blocks the calling thread. An interrupt here lands in the catch and skips the
            // final lead pass.
            Thread.sleep(2000);
            Log.d(TAG, "Uploading leads... " + Thread.currentThread());
            new LeadsUploadManager().uploadLeads();
        } catch (Exception e) {
            Log.e(TAG, "Exception in CompositeUploadManager upload():: " + e.getMessage());
        }
    }

    /**
     * Returns at once. Without a connection nothing is scheduled.
     */
    void uploadInBackground() {
        boolean isInternetAvailable = Util.isConnectingToInternet(null);
        if (!isInternetAvailable) {
            Log.d(TAG, NO_INTERNET_MESSAGE);
            return;
        }
        // A new single-thread executor is created on every call, so overlapping calls can run
        // passes at the same time. shutdown still lets the submitted pass finish before the thread
        // ends.
        ExecutorService executor = Executors.newFixedThreadPool(1);
        executor.execute(this::upload);
        executor.shutdown();
    }
}
