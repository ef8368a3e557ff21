/*
 * Reads a whole S3 object as a string with caller-supplied credentials. A client comes from the
 * shared ClientsFactory, getObject fetches the object, and SmallS3ObjectContentHelper reads its
 * stream. A missing object, empty contents or any other failure ends in a RuntimeException, never
 * a null or "" return.
 */
package co.in.telvotia.valuation.autoinspekt.bl.dal.remote.aws;

import android.util.Log;

import com.amazonaws.services.s3.AmazonS3Client;
import com.amazonaws.services.s3.model.S3Object;

public final class S3RemoteObjectDownloader {
    private static final String TAG = S3RemoteObjectDownloader.class.getSimpleName();
    private final ClientsFactory factory;

    public S3RemoteObjectDownloader() {
        factory = new ClientsFactory();
    }

    public String getObjectContents(final String bucketKey, final String bucketSecret, final String bucketName, final String remoteObjectKey) {
        try {
            String identifier = String.format("S3 contents for bucketName=%s, objectKey=%s",bucketName, remoteObjectKey);
            Log.d(TAG, identifier);
            AmazonS3Client s3Client = factory.createS3ClientFrom(bucketKey, bucketSecret);
            S3Object remoteS3ObjectRef = s3Client.getObject(bucketName, remoteObjectKey);
            if (remoteS3ObjectRef == null) {
                throw new RuntimeException("S3 object should not be null.. " + identifier);
            }

            SmallS3ObjectContentHelper smallS3ObjectContentHelper = new SmallS3ObjectContentHelper();
            final String contents = smallS3ObjectContentHelper.getContents(remoteS3ObjectRef);
            // The helper returns null for zero-length objects and for failed or short reads, so
            // all of these become errors here.
            if (contents == null || contents.isEmpty()) {
                final String errorMessage = "Contents are null "+identifier;
                Log.d(TAG, errorMessage);
                throw new RuntimeException(errorMessage);
            }
            return contents;
        } catch (Exception exception) {
            Log.e(TAG, "Exception while getting S3 Contents for "+remoteObjectKey+" "+exception.getMessage());
            throw new RuntimeException(exception);
        }
    }
}
