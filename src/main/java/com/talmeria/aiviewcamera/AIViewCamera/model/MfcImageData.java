package com.talmeria.aiviewcamera.AIViewCamera.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One capture slot: what to shoot (api key, display name, mandatory "yes"/other, optional stencil
 * drawable name, compress flag) and, once shot, the result (path, location, time, steps).
 * Lists of it travel through Intent extras, hence Serializable.
 */
public class MfcImageData implements Serializable {

    @Expose
    @SerializedName("api_key")
    private String apiKey;

    @Expose
    @SerializedName("display_name")
    private String displayName;

    /**
     * "" when not given; only "yes" makes the slot mandatory.
     */
    @Expose
    @SerializedName("mandatory")
    private String mandatory = "";

    /**
     * "" until the slot is captured.
     */
    @Expose
    @SerializedName("image_path")
    private String imagePath = "";

    /**
     * Drawable name shown over the preview; "" shows none.
     */
    @Expose
    @SerializedName("stencil_name")
    private String stencilName = "";

    @Expose
    @SerializedName("compress_image")
    private boolean bCompressImage;

    @Expose
    @SerializedName("latitude")
    private double latitude;

    @Expose
    @SerializedName("longitude")
    private double longitude;

    @Expose
    @SerializedName("time_stamp")
    private String timestamp;

    @Expose
    @SerializedName("step_count")
    private int stepCount;

    public MfcImageData() {
    }

    public String getApiKey() {
        return apiKey;
    }

    public void setApiKey(String apiKey) {
        this.apiKey = apiKey;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getMandatory() {
        return mandatory;
    }

    public void setMandatory(String mandatory) {
        this.mandatory = mandatory;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public String getStencilName() {
        return stencilName;
    }

    public void setStencilName(String stencilName) {
        this.stencilName = stencilName;
    }

    public boolean isbCompressImage() {
        return bCompressImage;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public int getStepCount() {
        return stepCount;
    }

    public void setStepCount(int stepCount) {
        this.stepCount = stepCount;
    }
}
