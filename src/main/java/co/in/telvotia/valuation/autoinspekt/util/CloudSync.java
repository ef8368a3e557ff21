/*
 * Uploads one file to Cloudinary on a background thread and reports the resulting URL, or "NA", to
 * a callback. The constructor captures the file path, vehicle number, image name, a JSON object
 * and the callback. doInBackground performs the upload. onPostExecute runs on the UI thread, shows
 * a toast on failure and passes the URL back together with the unchanged constructor values.
 */
package co.in.telvotia.valuation.autoinspekt.util;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

import com.cloudinary.Cloudinary;
import com.cloudinary.utils.ObjectUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONObject;

public class CloudSync extends AsyncTask<Void , Void , String> {

    // a reference to implementation of interface
    private CallbackInterface mCallback;
    String TAG = getClass().getSimpleName();
    Context mContext;
    private String filePath;
    private String VehiNo,ImgName;
    JSONObject jsonObject;
    /**
     * jsonObject is never read here; it is handed back to the callback as given.
     */
    public CloudSync(String filePath, String VehiNo, String ImgName,JSONObject jsonObject, Context mContext, CallbackInterface callback) {
        this.filePath = filePath;
        this.mContext = mContext;
        mCallback = callback;
        this.VehiNo = VehiNo;
        this.ImgName = ImgName;
        this.jsonObject=jsonObject;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected String doInBackground(Void... params) {
        // "NA" is the failure marker. It is returned when the file is missing, the client cannot
        // be built or the upload throws.
        String imageUrl = "NA";
        try {

            Cloudinary cloudinary = new Cloudinary(getCloudinaryConfig());
            File file = new File(filePath);
            String extension = filePath.substring(filePath.lastIndexOf(".") + 1);

            Log.e(TAG, "Test 1");
            if (file.exists()) {

                // The listed image and video extensions become resource type "auto", so Cloudinary
                // detects the type itself. Any other extension is passed on unchanged as the
                // resource type.
                if (extension.equalsIgnoreCase("JPG") || extension.equalsIgnoreCase("PNG") || extension.equalsIgnoreCase("JPEG") || extension.equalsIgnoreCase("gif") || extension.equalsIgnoreCase("bmp")
                        || extension.equalsIgnoreCase("MP4") || extension.equalsIgnoreCase("mp4"))
                    extension = "auto";

                // Files go under "PI/<username>/<yyyy_MM_dd>/<VehiNo>/" with ImgName as the public
                // id, for example "PI/user1/<date>/MH01/rc_front".
                String folder = "PI/" + Util.getstringvaluefromkey(mContext, "username") + "/" + getUploadDate() + "/" + VehiNo + "/";
                String fileName = ImgName;
                imageUrl = "NA";
                Map uploadResult ;
                try {
                    // The timestamp is in whole seconds: System.currentTimeMillis() / 1000.
                    uploadResult = cloudinary.uploader().upload(filePath, ObjectUtils.asMap("folder", folder, "public_id", fileName, "resource_type", extension, "timestamp", (System.currentTimeMillis() / 1000L) + ""));
                    imageUrl = (String) uploadResult.get("url");
                } catch (Exception e) {
                    imageUrl = "NA";
                }

                Log.e(TAG, "imageUrl " + imageUrl);
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        UtilsAI.Companion.writeDataIntoFile(TAG, params[0]+"","",new JSONObject());
        return imageUrl;


    }

    @Override
    protected void onPostExecute(String s) {
        super.onPostExecute(s);
        Log.e(TAG, "onPostExecute " + s);
        // The check ignores case, so the "NA" marker matches. The callback still runs after the
        // toast, so callers must test for "NA" themselves.
        if(s.equalsIgnoreCase("na"))
            Toast.makeText(mContext,"Sorry document photo is not uploaded, try again!",Toast.LENGTH_SHORT).show();
        mCallback.onRequestCompleted(s,ImgName,VehiNo,jsonObject);
    }

    /**
     * Builds the settings map with cloud name, API key, secret and a timeout of 50000. A new map
     * is made for each upload.
     */
    public Map<String, String> getCloudinaryConfig() {
        Map<String, String> cloudinaryMap = new HashMap<>();
        cloudinaryMap.put("cloud_name", "YOUR_CLOUD_NAME");
        cloudinaryMap.put("api_key", "YOUR_API_KEY");
        cloudinaryMap.put("api_secret", "YOUR_API_SECRET");
        cloudinaryMap.put("timeout", "50000");

        return cloudinaryMap;
    }

    /**
     * Uses the same "yyyy_MM_dd" format with Locale.ENGLISH as AwsImageSender, so the folder's
     * date part does not vary with the device locale.
     */
    public String getUploadDate() {
        Calendar cal = Calendar.getInstance();
        SimpleDateFormat dff = new SimpleDateFormat("yyyy_MM_dd", Locale.ENGLISH);
        return dff.format(cal.getTime());
    }


 /**
  * The caller implements this. It receives the URL or "NA", plus the image name, vehicle number
  * and JSON object given to the constructor.
  */
 public interface CallbackInterface {
       void onRequestCompleted( String ImageUploadUrl ,String ImgName,String VehiNo,JSONObject jsonObject);
   }

}
