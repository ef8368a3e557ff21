/*
 * Uploads one local file to S3 under a shared key and a document name, and keeps the returned path
 * only when it starts with "http". execute retries up to five times, pausing two seconds after
 * each failed attempt. The caller reads getS3UploadPath afterwards, and the path stays "" if every
 * attempt failed.
 */
package co.in.telvotia.valuation.autoinspekt.bl.registration;

import android.util.Log;

import co.in.telvotia.valuation.autoinspekt.bl.dal.remote.aws.S3ImageUploader;

import com.talmeria.mfcandroidbackgroundtasks.AlmostFireAndForgetBackgroundTask;

public final class RegistrationImagesUploadToS3Task implements AlmostFireAndForgetBackgroundTask {

    /**
     * A returned path counts as a successful upload only if it starts with this prefix.
     */
    private static final String EXPECTED_S3_PATH_PREFIX = "http";

    private static final long PAUSE_INTERVAL = 2000;

    private static final int MAX_ATTEMPTS = 5;

    private static final String TAG = RegistrationImagesUploadToS3Task.class.getSimpleName();

    private final String fileLocalPath;
    private final String fileName;
    private final String uniqueKey;

    /**
     * Stays "" until an upload succeeds; execute's loop tests this field to decide whether to try
     * again.
     */
    private String s3UploadPath = "" ;

    String getS3UploadPath() {
        return s3UploadPath;
    }

    RegistrationImagesUploadToS3Task(String fileLocalPath, String fileName, String uniqueKey) {
        this.fileLocalPath = fileLocalPath;
        this.fileName = fileName;
        this.uniqueKey = uniqueKey;
    }

    public String getFileName() {
        return fileName;
    }

    private void doExecute() {
        try {

            S3ImageUploader s3ImageUploader = new S3ImageUploader();
            // A new uploader is created on every attempt, so no uploader state carries over
            // between retries.
            String path = s3ImageUploader.uploadPrivate(null,fileLocalPath, uniqueKey,fileName, "");
            Log.i(TAG, "AWSImageSender gave me this path :" + path);
            // A null path throws NullPointerException, which is caught below. It counts as a
            // failed attempt and is retried after the pause.
            if (path.startsWith(EXPECTED_S3_PATH_PREFIX))
            {
                // Setting the path ends execute's loop before its next attempt.
                s3UploadPath = path;
            }
            else
            {
                Log.d(TAG, "After upload, this path should have started with http" );
                Log.d(TAG, "Indicates something bad happened.. though we are supposed to have connectivity.. " );
                Log.d(TAG, "Pause for a while and retry" );
                try {
                    // Waits 2000 ms after a non-http path before execute loops again.
                    Thread.sleep(PAUSE_INTERVAL);
                }
                catch (Exception ignored)
                {
                    Log.e(TAG, "Ignoring Pause interval exception.. there is nothing to do " + ignored.getMessage());
                    // Restores the interrupt flag so execute sees it and stops retrying.
                    Thread.currentThread().interrupt();
                }
            }
        } catch (Exception e) {
            // Catches any failure of an attempt, including a null path, and pauses before the next
            // try.
            Log.e(TAG, "doInBackground: " + e.getMessage());
            try {
                Thread.sleep(PAUSE_INTERVAL);
            } catch (InterruptedException interrupted) {
                Thread.currentThread().interrupt();
            }
        }
    }


    @Override
    public void execute() {

        // Retries until the upload yields a valid S3 path, the thread is interrupted or
        // MAX_ATTEMPTS attempts have failed; the path then stays empty
        for (int attempt = 0; attempt < MAX_ATTEMPTS && !s3UploadPath.startsWith(EXPECTED_S3_PATH_PREFIX); attempt++)
        {
            doExecute();
            // The pause restores the interrupt flag, so an interrupted sleep ends the retries here
            // rather than starting another attempt.
            if (Thread.currentThread().isInterrupted()) {
                break;
            }
        }
    }
}
