/*
 * Reads an S3 object's whole stream into one String. The size from the object metadata both sizes
 * the byte array and ends the read loop. The method returns null for a null object, a zero-length
 * object, or a failed or short read, and throws only when reading the metadata fails or the size
 * exceeds the cap.
 */
package co.in.telvotia.valuation.autoinspekt.bl.dal.remote.aws;

import android.util.Log;

import com.amazonaws.services.s3.model.S3Object;

import java.io.BufferedInputStream;

class SmallS3ObjectContentHelper {
    /**
     * The cap exists because the buffer size is the length cast to int, so a longer length could
     * not be allocated.
     */
    private static final long MAX_OBJECT_SIZE_THIS_HELPER_WILL_READ = Integer.MAX_VALUE;
    private static final String TAG = SmallS3ObjectContentHelper.class.getSimpleName();

    //Do not use this method if you know the object size is large. You might encounter an OOM
    String getContents(S3Object s3Object) {
        if (s3Object == null) {
            Log.d(TAG, "s3 Object is null");
            return null;
        }
        try {
            long size = s3Object.getObjectMetadata().getContentLength();
            if (size > MAX_OBJECT_SIZE_THIS_HELPER_WILL_READ) {
                // Thrown inside the outer try, so the caller sees it wrapped in a second
                // RuntimeException.
                throw new RuntimeException("Why are you using fetching large S3 object in memory?");
            }

            // A zero-length object has its stream closed and returns null, which
            // S3RemoteObjectDownloader treats as an error.
            if (size == 0) {
                try {
                    s3Object.getObjectContent().close();
                } catch (Exception e) {
                    Log.e(TAG, "Close exception in getContents : " + e.getMessage());
                }
                return null;
            }

            try (BufferedInputStream bis = new BufferedInputStream(s3Object.getObjectContent())) {
                byte[] b = new byte[(int) size];
                int off = 0;
                int n = 0;
                // read may return fewer bytes than asked for. For size 10, reads of 6 and then 4
                // end with off == 10, while an early -1 leaves off short.
                while (off < size && (n = bis.read(b, off, (int) size - off)) != -1) {
                    off += n;
                }
                if (off == size) {
                    // new String(b) decodes with the platform default charset.
                    return new String(b);
                } else {
                    Log.e(TAG, "Problem when reading buffered input from S3");
                }
            } catch (Exception e) {
                Log.e(TAG, "Content exception in getContents : " + e.getMessage());
            }
            // Reached after a short read or an exception while reading, both of which give null.
            Log.d(TAG, "You have reached here meaning something went bad... ");
            return null;
        } catch (Exception e) {
            Log.e(TAG, "Metadata exception in getContents : " + e.getMessage());
            throw new RuntimeException(e);
        }
    }
}
