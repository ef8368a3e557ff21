/*
 * Lets camera code report captured images, state changes and errors back.
 */
package com.talmeria.aiviewcamera.AIViewCamera.CamAPI2;

import android.media.Image;

public interface Cam2CallBack {

    void onPicture(Image imgByteArray);

    void onCameraDisconnected();

    void onError(String msg);

    void onCameraReady();
}
