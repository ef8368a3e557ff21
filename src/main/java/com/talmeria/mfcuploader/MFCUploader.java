package com.talmeria.mfcuploader;

import android.content.Context;
import android.util.Log;

import co.in.telvotia.valuation.autoinspekt.bl.dal.remote.ServerAddress;

import com.amazonaws.auth.BasicAWSCredentials;
import com.amazonaws.event.ProgressEvent;
import com.amazonaws.regions.Region;
import com.amazonaws.regions.Regions;
import com.amazonaws.services.s3.AmazonS3Client;
import com.amazonaws.services.s3.S3ClientOptions;
import com.amazonaws.services.s3.model.CannedAccessControlList;
import com.amazonaws.services.s3.model.PutObjectRequest;

import java.io.File;
import java.util.concurrent.atomic.AtomicInteger;

import Listners.ImageUploadListner;

/**
 * Uploads a file to a public S3 bucket on the calling thread, telling the listener of its progress
 * and, once stored, of the object's URL. A failed upload throws.
 */
public class MFCUploader {

    private static final String TAG = MFCUploader.class.getSimpleName();
    private static final String S3_ENDPOINT = "https://s3.ap-south-1.amazonaws.com";
    private static final AtomicInteger UPLOAD_IDS = new AtomicInteger();

    private final String bucketName;
    private final AmazonS3Client s3Client;
    private final ImageUploadListner listener;

    public MFCUploader(Context context, String bucketName, String accessKey, String secretKey, ImageUploadListner listener) {
        this.bucketName = bucketName;
        this.listener = listener;
        s3Client = new AmazonS3Client(new BasicAWSCredentials(accessKey, secretKey));
        s3Client.setRegion(Region.getRegion(Regions.AP_SOUTH_1));
        String endpoint = ServerAddress.of(S3_ENDPOINT);
        if (!endpoint.equals(S3_ENDPOINT)) {
            // Another S3 server (the server-address setting): buckets go in the path.
            s3Client.setEndpoint(endpoint);
            s3Client.setS3ClientOptions(S3ClientOptions.builder().setPathStyleAccess(true).build());
        }
    }

    /**
     * Stores the file under remoteDirPath + its file name.
     *
     * @param id   handed back to onSuccess (the lead id)
     * @param type handed back to onSuccess (the lead type)
     */
    public void uploadData(String remoteDirPath, String localFilePath, String id, String type) {
        final File file = new File(localFilePath);
        final String key = remoteDirPath + file.getName();
        final int uploadId = UPLOAD_IDS.incrementAndGet();
        final long bytesTotal = file.length();
        final long[] bytesCurrent = {0};
        PutObjectRequest request = new PutObjectRequest(bucketName, key, file)
                .withCannedAcl(CannedAccessControlList.PublicRead);
        request.setGeneralProgressListener((ProgressEvent progressEvent) -> {
            if (progressEvent.getBytesTransferred() > 0) {
                bytesCurrent[0] += progressEvent.getBytesTransferred();
                listener.onProgress(uploadId, bytesCurrent[0], bytesTotal);
            }
        });
        s3Client.putObject(request);
        String url = s3Client.getResourceUrl(bucketName, key);
        Log.i(TAG, "uploaded " + localFilePath + " to " + url);
        listener.onSuccess(url, id, type);
    }
}
