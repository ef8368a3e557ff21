/*
 * Captures a single profile photo through MFCCamera, saves the captured file's path in app storage
 * and uploads the image as a base64 JPEG. captureProfilePic builds a one-item list of image
 * descriptors and registers a one-shot receiver on the activity before it opens the camera, so the
 * receiver is already listening when a result broadcast arrives. On the "imageInfo" broadcast, the
 * receiver stores the path under the "userProfileImg" key. jsonMake then reads that same key back,
 * through getImgJson and imageToString, to build the body sent by WebServicesCall.
 * renderProfilePic is separate and just loads an image URL into an ImageView with Glide.
 */
package co.in.telvotia.valuation.autoinspekt.mvc.controller.profile;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.util.Base64;
import android.util.Log;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import co.in.telvotia.valuation.autoinspekt.util.Util;
import co.in.telvotia.valuation.autoinspekt.util.WebServicesCall;

import com.bumptech.glide.Glide;
import com.talmeria.aiviewcamera.AIViewCamera.MFCCamera;
import com.talmeria.aiviewcamera.AIViewCamera.model.MfcImageData;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class ProfilePictureController {

    private static final String TAG = ProfilePictureController.class.getSimpleName();

    /**
     * A null activity makes this a no-op. The list holds exactly one descriptor, which matches the
     * receiver reading only index 0 of the list it gets back.
     */
    public void captureProfilePic(Activity activity) {
        if (activity == null) return;
        ArrayList<MfcImageData> arrMfcImageData=new ArrayList<>();
        arrMfcImageData.add(createMFCImageData());
        registerReceiverForActivity(activity);
        new MFCCamera(activity).openMfcSingleCamera(arrMfcImageData,0,true,false,1,activity
                ,activity.getApplicationContext().getFilesDir().getAbsolutePath(),true,"");
    }

    /**
     * Glide loads asynchronously, so this catch only sees exceptions thrown while building the
     * request, such as the NullPointerException from iv.getContext() on a null view. Load failures
     * that Glide reports later do not reach it.
     */
    public void renderProfilePic(String imageURL, ImageView iv) {
        try {
            Glide.with(iv.getContext())
                    .load(
                            imageURL
                    )
                    .into(iv);
        } catch (Exception e) {
            Log.e(TAG, "loadImageWithGlide: " + e.getMessage());
        }
    }

    /**
     * Builds the one descriptor handed to the camera. Only the API key and display name are set,
     * and every other field keeps MfcImageData's defaults.
     */
    private MfcImageData createMFCImageData() {
        MfcImageData optionalProfilePicture=new MfcImageData();
        optionalProfilePicture.setApiKey("dummy");
        optionalProfilePicture.setDisplayName("Profile Pic");
        return optionalProfilePicture;
    }


    /**
     * This receiver handles one broadcast and is bound to the activity. RECEIVER_NOT_EXPORTED, and
     * below API 33 the app's own signature permission, limit it to broadcasts sent from inside this app.
     */
    private void registerReceiverForActivity(Activity activity) {
        BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                try {
                    Log.d(TAG, "Broadcast received for profile image capture");
                    if (intent != null) {
                        String intentAction = intent.getAction();
                        // The action is compared case-insensitively, but intent filter actions
                        // match exactly, so only the exact "imageInfo" action registered below
                        // reaches this receiver.
                        if (intentAction != null && intentAction.equalsIgnoreCase("imageInfo")) {
                            Object receivedObject = intent.getSerializableExtra("result");
                            // The extra must be a list, and only its first element is used. An
                            // empty list makes get(0) throw, which the outer catch logs before the
                            // finally block unregisters.
                            if (receivedObject instanceof ArrayList) {
                                receivedObject = ((ArrayList) receivedObject).get(0);
                                if (receivedObject instanceof MfcImageData) {
                                    MfcImageData result=(MfcImageData)receivedObject;
                                    // The path is stored before the upload because jsonMake reads
                                    // it back from storage by this key rather than taking it from
                                    // result.
                                    Util.setvalueAgainstKey(activity, "userProfileImg", result.getImagePath());
                                    try {
                                        if(activity!=null) WebServicesCall.webCall(activity,context,jsonMake(activity),"ProfileImg");
                                    } catch (JSONException e) {
                                        Log.e(TAG, "uploading Captured Image" + e.getMessage());
                                    }

                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    Log.e(TAG, "Exception when processing captured image " + e.getMessage());
                } finally {
                    // One-shot receiver: always unregister after handling a broadcast
                    try {
                        // Unregistering a receiver that is no longer registered throws
                        // IllegalArgumentException, which this catch logs.
                        if (activity != null) activity.unregisterReceiver(this);
                    } catch (Exception e) {
                        Log.e(TAG, "Exception when unregistering broadcast receiver " + e.getMessage());
                    }
                }
            }
        };
        IntentFilter filter = new IntentFilter();
        filter.addAction("imageInfo");
        // The overload that takes RECEIVER_NOT_EXPORTED exists from API 33 (TIRAMISU). Older
        // versions use the overload that takes a permission string instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) activity.registerReceiver(broadcastReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        else activity.registerReceiver(broadcastReceiver, filter, activity.getPackageName() + ".DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION", null);

    }

    /**
     * Builds the upload body, for example {"access_token": stored token, "field": "profilepic",
     * "images": {"img": {"type": "jpg", "img": "data:image/jpg;base64,..."}}}.
     */
    private JSONObject jsonMake(Activity activity) throws JSONException {
        JSONObject parentJO = new JSONObject();
        parentJO.put("access_token", Util.getstringvaluefromkey(activity, "accessToken"));
        parentJO.put("field", "profilepic");
        JSONObject imgDataParentJO = new JSONObject();
        imgDataParentJO.put("img", getImgJson(activity));
        parentJO.put("images", imgDataParentJO);
        return parentJO;
    }

    private JSONObject getImgJson(Activity activity) throws JSONException {
        JSONObject jo = new JSONObject();
        jo.put("type", "jpg");
        jo.put("img", imageToString(Util.getstringvaluefromkey(activity, "userProfileImg")));
        return jo;
    }

    /**
     * Decodes the file, recompresses it as JPEG at quality 40 and adds a data URI header in front.
     * It returns "" for an empty path and null when any step throws, for example when decodeFile
     * returns null for an unreadable file and compress is then called on that null.
     */
    private String imageToString(String path) {
        String base64 = "";
        if (path.equals("")) {
            return "";
        }
        try {
            Bitmap bm = BitmapFactory.decodeFile(path);
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            bm.compress(Bitmap.CompressFormat.JPEG, 40, baos);
            byte[] imageBytes = baos.toByteArray();
            // Base64.DEFAULT inserts a newline every 76 characters, so the encoded part after the
            // prefix contains line breaks.
            base64 = "data:image/jpg;base64," + Base64.encodeToString(imageBytes, Base64.DEFAULT);
        } catch (Exception e) {
            Log.e(TAG, e.getMessage());
            base64 = null;
        }
        return base64;

    }
}
