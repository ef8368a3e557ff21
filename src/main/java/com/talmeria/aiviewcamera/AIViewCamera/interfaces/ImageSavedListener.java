/*
 * Callback interface with one method that receives an MfcImageData.
 */
package com.talmeria.aiviewcamera.AIViewCamera.interfaces;

import com.talmeria.aiviewcamera.AIViewCamera.model.MfcImageData;

public interface ImageSavedListener {
    void onImageSavedSuccess(MfcImageData mfcImageData);
}
