/*
 * Uploads a local file to S3 and returns its URL, or "" on any failure. upload writes a
 * public-read object under a dated "autoinspekt/" path using the first group of secrets.
 * uploadPrivate writes an owner-controlled object under a dated "AutoInspekt/" path chosen by
 * bucketName, using the "pvt_" secrets. Both read credentials from SecretsManager on each call,
 * build a fresh client through ClientsFactory, and on failure record the message in the database
 * for pdId.
 */
package co.in.telvotia.valuation.autoinspekt.bl.dal.remote.aws;

import android.os.StrictMode;
import android.util.Log;

import co.in.telvotia.valuation.autoinspekt.bl.dal.local.db.SqlAdapterForDML;
import co.in.telvotia.valuation.autoinspekt.startup.MyApplication;
import co.in.telvotia.valuation.autoinspekt.util.UtilMethods;

import com.amazonaws.services.s3.AmazonS3Client;
import com.amazonaws.services.s3.model.CannedAccessControlList;
import com.amazonaws.services.s3.model.PutObjectRequest;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public final class S3ImageUploader {
    private final SecretsManager secretsManager;
    private static final String TAG = S3ImageUploader.class.getSimpleName();
    /**
     * The pattern yields year, three-letter English month and two-digit day joined by underscores,
     * which both upload methods split on "_" into three parts.
     */
    private static final SimpleDateFormat YYYY_MMM_DD_FORMAT = new SimpleDateFormat("yyyy_MMM_dd", Locale.ENGLISH);

    /**
     * Uses the SecretsManager the application returns as a system service under that class's
     * simple name, otherwise a new instance. Both read the same default SharedPreferences.
     */
    public S3ImageUploader() {
        Object object = MyApplication.getInstance().getSystemService(SecretsManager.class.getSimpleName());
        if (object instanceof SecretsManager) {
            secretsManager = (SecretsManager) object;
        } else {
            secretsManager = new SecretsManager();
        }
    }

    public String upload(SqlAdapterForDML objSqlAdapterForDML, final String filePath, final String pdId, final String fileStorageName, final String bucketName) {
        try {
            // The extension is everything after the last dot. For filePath "/x/img.jpg" and
            // fileStorageName "front" this gives "front.jpg". With no dot, lastIndexOf returns -1
            // and the whole path is appended.
            final String fileName = fileStorageName + "." + filePath.substring(filePath.lastIndexOf(".") + 1);
            String date = YYYY_MMM_DD_FORMAT.format(Calendar.getInstance().getTime());
            String year = date.split("_")[0];
            String month = date.split("_")[1];
            String day = date.split("_")[2];

            // permitAll lets the blocking network calls below run on whatever thread calls this
            // method, including the main thread.
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
            // For pdId "123" this gives "autoinspekt/<year>/<month>/<day>/123/original/front.jpg".
            String remoteObjectKey = "autoinspekt/" + year + "/" + month + "/" + day + "/" + pdId + "/original/" + fileName;

            // get returns "" for a key never stored, and an empty key or secret makes
            // ClientsFactory pass null credentials.
            final String s3Key = secretsManager.get(Constants.BUCKET_KEY);
            final String s3Pwd = secretsManager.get(Constants.BUCKET_SECRET);
            final String bucket = secretsManager.get(Constants.BUCKET_NAME);
            ClientsFactory clientsFactory = new ClientsFactory();
            AmazonS3Client s3Client = clientsFactory.createS3ClientFrom(s3Key, s3Pwd);
            // PublicRead makes the object readable by anyone holding the returned URL.
            s3Client.putObject(
                    new PutObjectRequest(bucket, remoteObjectKey, new File(filePath))
                            .withCannedAcl(CannedAccessControlList.PublicRead)
            );
            return s3Client.getResourceUrl(bucket, remoteObjectKey);
        } catch (Exception exception) {
            // Any failure, including a null filePath, ends here. bucketName is used only for these
            // error records.
            Log.e(TAG, "Exception: " + exception.getMessage());
            if (objSqlAdapterForDML != null){
                // Appending "" turns a null message into the text "null". The same message goes to
                // both the video and the image error records.
                objSqlAdapterForDML.updateVideoUploadErrorIntoDB(pdId, exception.getMessage()+"", bucketName);
                objSqlAdapterForDML.updateImageUploadErrorIntoDB(pdId, exception.getMessage()+"", bucketName);
            }
            return "";
        }
    }


    /**
     * Unlike upload, the object key depends on bucketName and the stored name is derived from
     * pdId. Credentials come from the PRIVATE_* secrets.
     */
    public String uploadPrivate(SqlAdapterForDML objSqlAdapterForDML, final String filePath, final String pdId, final String fileStorageName, String bucketName) {
        try {
            final String fileExtension = filePath.substring(filePath.lastIndexOf(".") + 1);
            String date = YYYY_MMM_DD_FORMAT.format(Calendar.getInstance().getTime());
            String year = date.split("_")[0];
            String month = date.split("_")[1];
            String day = date.split("_")[2];

            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
            // The stored name is getBase64 of pdId concatenated with fileStorageName, followed by
            // the trimmed extension.
            String fileName = UtilMethods.Companion.getBase64(pdId + fileStorageName);
            fileName = fileName+"."+fileExtension.trim();
            String remoteObjectKey = "";
            // A null bucketName throws here and ends in the catch, which returns "".
            switch (bucketName) {
                // An empty pdId drops that path segment in every case of this switch.
                case "":
                    // freelancer file upload
                    if (pdId.equals("")) {
                        remoteObjectKey = String.format("AutoInspekt/freelancer/%s/%s/%s/%s", year, month, day, fileName);
                    } else {
                        remoteObjectKey = String.format("AutoInspekt/freelancer/%s/%s/%s/%s/%s", year, month, day, pdId, fileName);
                    }
                    break;
                // These four names share one layout, and the bucket name does not appear in the
                // path. For "AI" and pdId "123":
                // "AutoInspekt/<year>/<month>/<day>/123/original/<name>".
                case "MFC":
                case "AI":
                case "PI":
                case "PICANDO":
                    if (pdId.equals("")) {
                        remoteObjectKey = String.format("AutoInspekt/%s/%s/%s/original/%s", year, month, day, fileName);
                    } else {
                        remoteObjectKey = String.format("AutoInspekt/%s/%s/%s/%s/original/%s", year, month, day, pdId, fileName);
                    }
                    break;
                case "FI":
                    if (pdId.equals("")) {
                        remoteObjectKey = String.format("AutoInspekt/FI/%s/%s/%s/original/%s", year, month, day, fileName);
                    } else {
                        remoteObjectKey = String.format("AutoInspekt/FI/%s/%s/%s/%s/original/%s", year, month, day, pdId, fileName);
                    }
                    break;
                // Any other bucketName leaves remoteObjectKey as "", and the put below still runs
                // with it.
                default:
                    break;
            }

            final String s3Key = secretsManager.get(Constants.PRIVATE_BUCKET_KEY);
            final String s3Pwd = secretsManager.get(Constants.PRIVATE_BUCKET_SECRET);
            final String bucket = secretsManager.get(Constants.PRIVATE_BUCKET_NAME);
            Log.i(TAG, "upload: "+bucket);
            Log.i(TAG, "upload: "+remoteObjectKey);
            ClientsFactory clientsFactory = new ClientsFactory();
            AmazonS3Client s3Client = clientsFactory.createS3ClientFrom(s3Key, s3Pwd);
            s3Client.putObject(
                    new PutObjectRequest(bucket, remoteObjectKey, new File(filePath))
                            .withCannedAcl(CannedAccessControlList.BucketOwnerFullControl)
            );
            return s3Client.getResourceUrl(bucket, remoteObjectKey);
        } catch (Exception exception) {
            Log.e(TAG,exception.getMessage()+"");
            if (objSqlAdapterForDML != null){
                // Failures are recorded the same way as in upload, keyed by pdId and bucketName.
                objSqlAdapterForDML.updateVideoUploadErrorIntoDB(pdId, exception.getMessage()+"", bucketName);
                objSqlAdapterForDML.updateImageUploadErrorIntoDB(pdId, exception.getMessage()+"", bucketName);
            }
            return "";
        }
    }

}
