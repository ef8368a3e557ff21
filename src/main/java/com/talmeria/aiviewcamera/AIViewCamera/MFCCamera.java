/*
 * Opens the camera screen for a result, packing the image list and capture options into the launch
 * intent. The constructor's context builds the intent, while the activity passed to
 * openMfcSingleCamera starts it. The result therefore comes back to that activity's
 * onActivityResult under the given request code.
 */
package com.talmeria.aiviewcamera.AIViewCamera;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.talmeria.aiviewcamera.AIViewCamera.model.MfcImageData;
import com.talmeria.aiviewcamera.AIViewCamera.view.CameraAPI1Activity;

import java.io.Serializable;
import java.util.List;

public final class MFCCamera {

    private final Context mContext;

    public MFCCamera(Context context) {
        this.mContext = context;
    }

    /**
     * @param activity screen context for intent
     * @param isSelfieCameraRequired set 'true' only when you need selfie on any screen, else 'false'
     * */

    public final void openMfcSingleCamera(
            List<MfcImageData> listData,
            int placeHolderPosition,
            boolean isDefaultBackCamera,
            boolean continuousCamera,
            int requestCode,
            Activity activity, String fileDirectory, boolean isSelfieCameraRequired, String watermarkResourceId) {

        Intent intent = new Intent(mContext, CameraAPI1Activity.class);
        // listData must be a Serializable list, such as an ArrayList, or the cast throws; its
        // items must be serializable as well.
        intent.putExtra("screenName", (Serializable) listData);
        intent.putExtra("placeHolderPosition", placeHolderPosition);
        intent.putExtra("defaultCamera", isDefaultBackCamera);
        intent.putExtra("fileDirectory", fileDirectory);
        intent.putExtra("continuousCamera", continuousCamera);
        intent.putExtra("isSelfiCameraRequired", isSelfieCameraRequired);
        intent.putExtra("watermarkResourceId", watermarkResourceId);
        // Keeps the camera screen out of the recent-apps list.
        intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
        activity.startActivityForResult(intent, requestCode);
    }
}
