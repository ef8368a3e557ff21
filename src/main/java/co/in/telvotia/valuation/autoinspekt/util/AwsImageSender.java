/*
 * Uploads a local image file to an S3 bucket in the ap-south-1 region and returns its URL, or ""
 * if any step throws. getImageUrl uses the bucket and credentials stored under "KEY_S3",
 * "SECRET_S3" and "bucketName" and uploads with a public-read ACL. getImageUrlPrivate uses the
 * "pvt_" settings and bucket-owner-full-control instead. Both build the object key from the
 * current date, which getUploadDate and getUploadDate_Mon supply, and both record a failure
 * against refIdIs through dbVideoHelper when one is given. getAWSCredentials decides between
 * explicit keys and the SDK's no-argument client.
 */
package co.in.telvotia.valuation.autoinspekt.util;

import android.content.Context;
import android.os.StrictMode;
import android.util.Log;

import co.in.telvotia.valuation.autoinspekt.autoinspekt.RegistrationPage;
import co.in.telvotia.valuation.autoinspekt.db.AISQLLiteAdapter;

import com.amazonaws.ClientConfiguration;
import com.amazonaws.Protocol;
import com.amazonaws.auth.AWSCredentials;
import com.amazonaws.auth.BasicAWSCredentials;
import com.amazonaws.regions.Region;
import com.amazonaws.regions.Regions;
import com.amazonaws.services.s3.AmazonS3Client;
import com.amazonaws.services.s3.model.CannedAccessControlList;
import com.amazonaws.services.s3.model.PutObjectRequest;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class AwsImageSender {
    private static String TAG = "AwsImageSender";


    /**
     * The upload blocks: the network call runs on the calling thread. Callers must treat "" as
     * failure, because a URL comes back only after putObject returns without throwing.
     */
    public static String getImageUrl(AISQLLiteAdapter dbVideoHelper, String imagePath, String refIdIs, String fileName, Context ct, String type) {
        String s3url = "";
        try {
            // The extension is whatever follows the last dot, so "/sdcard/a/front.jpg" gives
            // "jpg". A path with no dot gives the whole path, because lastIndexOf returns -1 and
            // substring then starts at 0.
            String extension = imagePath.substring(imagePath.lastIndexOf(".") + 1);
            String fullFileName = fileName + "." + extension;
            //Initialization of S3Cred.
            ClientConfiguration clientConfiguration = new ClientConfiguration();
            // Both timeouts are 5 * 60 * 1000 = 300000 ms, or five minutes, so a stalled upload
            // can hold the thread that long, and up to 10 retries can repeat it.
            clientConfiguration.setConnectionTimeout(5 * 60 * 1000);
            clientConfiguration.setMaxErrorRetry(10);
            clientConfiguration.setSocketTimeout(5 * 60 * 1000);
            clientConfiguration.setMaxConnections(500);
            clientConfiguration.setProtocol(Protocol.HTTPS);
            String fullDate = AwsImageSender.getUploadDate();
            String yearis = fullDate.split("_")[0];
            // The month comes from the "yyyy_MMM_dd" format, so it is an English abbreviation such
            // as "Jan", not the two-digit number used for the year and day parts.
            String monthIs = AwsImageSender.getUploadDate_Mon().split("_")[1];
            String dateIs = AwsImageSender.getUploadDate().split("_")[2];
            // permitAll lifts StrictMode's network-on-main-thread check for the current thread, so
            // putObject below does not throw when this method is called from the UI thread.
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
            String keyIs = "";
            if (Util.BUILD_TYPE.equals(Util.DEVELOPMENT)) {
                // For refIdIs "R1" and fileName "front" with a .jpg path, development builds get
                // the key "autoinspekt_app/<year>/Jan/<day>/R1/original/front.jpg"; other builds
                // get the same key without "_app".
                keyIs = "autoinspekt_app" + "/" + yearis + "/" + monthIs + "/" + dateIs + "/" + refIdIs + "/" + "original" + "/" + fullFileName;
            } else {
                keyIs = "autoinspekt" + "/" + yearis + "/" + monthIs + "/" + dateIs + "/" + refIdIs + "/" + "original" + "/" + fullFileName;
            }
            // This check replaces the key chosen above. The object name becomes the Base64 form of
            // refIdIs + fileName plus the trimmed extension, placed under
            // "AutoInspekt/freelancer/".
            if (RegistrationPage.activityName.equals("RegistrationPage")) {
                String base64_str = UtilMethods.Companion.getBase64(refIdIs + fileName);
                String originalString = base64_str + "." + extension.trim();
                keyIs = "AutoInspekt/freelancer/" + yearis + "/" + monthIs + "/" + dateIs + "/" + refIdIs + "/" + originalString;
            }
            String aws_key_s3 = Util.getstringvaluefromkey(ct, "KEY_S3");
            String aws_secret_s3 = Util.getstringvaluefromkey(ct, "SECRET_S3");
            String aws_bucketName = Util.getstringvaluefromkey(ct, "bucketName");

            // With an empty or missing key or secret, the client below is built without arguments,
            // so it gets none of the timeouts, retries or connection settings from
            // clientConfiguration.
            AWSCredentials cred = getAWSCredentials(aws_key_s3, aws_secret_s3);
            AmazonS3Client s3Client;
            if (cred != null) {
                s3Client = new AmazonS3Client(cred, clientConfiguration);
            } else {
                s3Client = new AmazonS3Client();
            }
            s3Client.setRegion(Region.getRegion(Regions.AP_SOUTH_1));


            Log.e(TAG, " " + Regions.DEFAULT_REGION);
            // PublicRead makes the object readable by anyone who has the URL returned below.
            s3Client.putObject(
                    new PutObjectRequest(aws_bucketName, keyIs, new File(imagePath)).
                            withCannedAcl(CannedAccessControlList.PublicRead));
            // getResourceUrl only combines the bucket and key into a URL; it does not check that
            // the object exists.
            s3url = s3Client.getResourceUrl(aws_bucketName, keyIs);
        } catch (Exception e) {

            Log.i(TAG, "Exception: " + e.getMessage());
            e.printStackTrace();
            // The video and image error columns both get the same message for refIdIs and type.
            // With a null helper the failure is only logged.
            if (dbVideoHelper != null) {
                dbVideoHelper.updateVideoUploadErrorIntoDB(refIdIs, "" + e.getMessage(), type);
                dbVideoHelper.updateImageUploadErrorIntoDB(refIdIs, "" + e.getMessage(), type);
            }
        }
        return s3url;
    }


    /**
     * Follows the same flow as getImageUrl, but the key depends on type rather than on the build
     * type or the current activity, and it always uses the Base64 object name.
     */
    public static String getImageUrlPrivate(AISQLLiteAdapter dbVideoHelper, String imagePath, String refIdIs, String fileName, Context ct, String type) {
        String s3urlPvt = "";
        try {
            String extension = imagePath.substring(imagePath.lastIndexOf(".") + 1);
            String fullFileName = fileName + "." + extension;
            //Initialization of S3Cred.
            ClientConfiguration clientConfiguration = new ClientConfiguration();
            clientConfiguration.setConnectionTimeout(5 * 60 * 1000);
            clientConfiguration.setMaxErrorRetry(10);
            clientConfiguration.setSocketTimeout(5 * 60 * 1000);
            clientConfiguration.setMaxConnections(500);
            clientConfiguration.setProtocol(Protocol.HTTPS);
            String fullDate = AwsImageSender.getUploadDate();
            String yearis = fullDate.split("_")[0];
            String monthIs = AwsImageSender.getUploadDate_Mon().split("_")[1];
            String dateIs = AwsImageSender.getUploadDate().split("_")[2];
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
            String base64_str = UtilMethods.Companion.getBase64(refIdIs + fileName);
            String originalString = base64_str + "." + extension.trim();
            String keyIs;
            // An empty type gives a freelancer key, with a refIdIs folder only when refIdIs is
            // non-empty. "FI" gives an FI key with an "original" folder. Any other type leaves the
            // key empty.
            if (type.equals("")) {
                if (refIdIs.equals("")) {
                    keyIs = "AutoInspekt/freelancer/" + yearis + "/" + monthIs + "/" + dateIs + "/" + originalString;
                } else {
                    keyIs = "AutoInspekt/freelancer/" + yearis + "/" + monthIs + "/" + dateIs + "/" + refIdIs + "/" + originalString;
                }

            } else if (type.equals("FI")) {
                if (refIdIs.equals("")) {
                    keyIs = String.format("AutoInspekt/FI/%s/%s/%s/original/%s", yearis, monthIs, dateIs, originalString);
                } else {
                    keyIs = String.format("AutoInspekt/FI/%s/%s/%s/%s/original/%s", yearis, monthIs, dateIs, refIdIs, originalString);

                }
            } else {
                keyIs = "";
            }

            // Reads the private-bucket settings under the "pvt_" keys instead of the public ones.
            String aws_key_s3 = Util.getstringvaluefromkey(ct, "pvt_KEY_S3");
            String aws_secret_s3 = Util.getstringvaluefromkey(ct, "pvt_SECRET_S3");
            String aws_bucketName = Util.getstringvaluefromkey(ct, "pvt_bucketName");
            Log.i(TAG, "getImageUrl: " + aws_bucketName);
            Log.i(TAG, "getImageUrl: " + keyIs);
            AWSCredentials cred = getAWSCredentials(aws_key_s3, aws_secret_s3);
            AmazonS3Client s3Client;
            if (cred != null) {
                s3Client = new AmazonS3Client(cred, clientConfiguration);
            } else {
                s3Client = new AmazonS3Client();
            }
            s3Client.setRegion(Region.getRegion("ap-south-1"));
            Log.e(TAG, "getImageUrlPrivate: " + Regions.AP_SOUTH_1);
            Log.e(TAG, " " + Regions.DEFAULT_REGION);
            // BucketOwnerFullControl gives the bucket owner full control and grants no public
            // read, unlike the PublicRead upload in getImageUrl.
            s3Client.putObject(
                    new PutObjectRequest(aws_bucketName, keyIs, new File(imagePath)).
                            withCannedAcl(CannedAccessControlList.BucketOwnerFullControl));
            s3urlPvt =  s3Client.getResourceUrl(aws_bucketName,keyIs);
        } catch (Exception e) {
            e.printStackTrace();
            if (dbVideoHelper != null) {
                dbVideoHelper.updateVideoUploadErrorIntoDB(refIdIs, "" + e.getMessage(), type);
                dbVideoHelper.updateImageUploadErrorIntoDB(refIdIs, "" + e.getMessage(), type);
            }


        }
        return s3urlPvt;
    }

    /**
     * Returns basic credentials only when both parts are non-null and non-empty. Otherwise it
     * returns null, and the upload methods then fall back to the no-argument client.
     */
    public static AWSCredentials getAWSCredentials(String access_key, String secret_key) {
        if (access_key != null && !access_key.isEmpty() && secret_key != null && !secret_key.isEmpty()) {
            return new BasicAWSCredentials(access_key, secret_key);
        } else {
            return null;
        }
    }

    /**
     * Locale.ENGLISH keeps the month names in English whatever the device locale, so the result
     * looks like "<year>_Jan_<day>".
     */
    public static String getUploadDate_Mon() {
        Calendar cal = Calendar.getInstance();
        SimpleDateFormat dff = new SimpleDateFormat("yyyy_MMM_dd", Locale.ENGLISH);
        return dff.format(cal.getTime());
    }

    /**
     * Produces the numeric form "<year>_<MM>_<dd>", so March gives "03". Splitting on "_" yields
     * year, month and day in that order.
     */
    public static String getUploadDate() {
        Calendar cal = Calendar.getInstance();
        SimpleDateFormat dff = new SimpleDateFormat("yyyy_MM_dd", Locale.ENGLISH);
        return dff.format(cal.getTime());
    }
}
