/*
 * Mutable carrier for saving one photo. TimeStampTask reads the path, compression flag, text lines
 * and watermark name from it; the other fields have no behaviour here.
 */
package com.talmeria.aiviewcamera.AIViewCamera.model;

import android.media.Image;

import java.io.File;

public class ImageSaverInfoModel {
    private String apiKey;
    /**
     * Path that TimeStampTask both reads and overwrites; a null or empty path makes the task do
     * nothing.
     */
    private String imagePath;
    /**
     * Drawn as the second text line on the image.
     */
    private String latLong;
    /**
     * Drawn as the first text line on the image.
     */
    private String timeStamp;
    /**
     * When true, the image is resampled to a 1024-pixel long side; when false, it is redrawn at
     * full size.
     */
    private boolean bCompressImage;
    /**
     * Drawable name that Helper resolves to a resource id; null or empty skips the logo.
     */
    private String watermarkResource;
    private Image image;
    private boolean isDefaultCamera;
    private File photoFile;

    public String getApiKey() {
        return apiKey;
    }

    public void setApiKey(String apiKey) {
        this.apiKey = apiKey;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public String getLatLong() {
        return latLong;
    }

    public void setLatLong(String latLong) {
        this.latLong = latLong;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }

    public boolean isbCompressImage() {
        return bCompressImage;
    }

    public void setbCompressImage(boolean bCompressImage) {
        this.bCompressImage = bCompressImage;
    }

    public String getWatermarkResource() {
        return watermarkResource;
    }

    public void setWatermarkResource(String watermarkResource) {
        this.watermarkResource = watermarkResource;
    }

    public Image getImage() {
        return image;
    }

    public void setImage(Image image) {
        this.image = image;
    }

    public boolean isDefaultCamera() {
        return isDefaultCamera;
    }

    public void setDefaultCamera(boolean defaultCamera) {
        isDefaultCamera = defaultCamera;
    }

    public File getPhotoFile() {
        return photoFile;
    }

    public void setPhotoFile(File photoFile) {
        this.photoFile = photoFile;
    }
}
