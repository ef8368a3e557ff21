/*
 * Gson-mapped holder for a JSON "Images" array of MfcImageData; the list is null until it is
 * parsed or set.
 */
package com.talmeria.aiviewcamera.AIViewCamera.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ImageResponse {
    @SerializedName("Images")
    @Expose
    private ArrayList<MfcImageData> Images = null;

    public ArrayList<MfcImageData> getImages() {
        return Images;
    }

    public void setImages(ArrayList<MfcImageData> mfcImageData) {
        this.Images = mfcImageData;
    }
}
