/*
 * Puts one capture into a new file, then records its path, coordinates and time on the info model,
 * runs TimeStampTask on it synchronously, and reports an MfcImageData with the same values to the
 * listener. The source depends on isDefaultCamera: the system camera's photo file is copied byte
 * for byte; otherwise the JPEG bytes of the Image's first plane are written. An IOException is
 * logged and rethrown unchecked. The Image, when the model has one, is closed whether or not the
 * save succeeds.
 */
package com.talmeria.aiviewcamera.AIViewCamera.bl;

import android.content.Context;
import android.media.Image;
import android.util.Log;

import com.talmeria.aiviewcamera.AIViewCamera.Utils.MFCLocationTracker;
import com.talmeria.aiviewcamera.AIViewCamera.Utils.PreferenceManager;
import com.talmeria.aiviewcamera.AIViewCamera.interfaces.ImageSavedListener;
import com.talmeria.aiviewcamera.AIViewCamera.model.ImageSaverInfoModel;
import com.talmeria.aiviewcamera.AIViewCamera.model.MfcImageData;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Saves one capture (the JPEG from MFCCam2, or the system camera's photo file) as a new file in
 * the directory saved under "fileDirectory", stamps it with time, location and the watermark, and
 * hands the result to the listener. Runs on the calling thread.
 */
public class ImageSaver implements Runnable {

    private static final String TAG = ImageSaver.class.getSimpleName();

    private final ImageSaverInfoModel imageSaverInfoModel;
    private final Context context;
    private final ImageSavedListener listener;

    public ImageSaver(ImageSaverInfoModel imageSaverInfoModel, Context context, ImageSavedListener listener) {
        this.imageSaverInfoModel = imageSaverInfoModel;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void run() {
        Image image = imageSaverInfoModel.getImage();
        try {
            File directory = new File(new PreferenceManager(context).GetString("fileDirectory"));
            // A failed mkdirs is only logged; opening the file below then fails with an
            // IOException, which reaches the catch.
            if (!directory.exists() && !directory.mkdirs()) {
                Log.e(TAG, "Could not create " + directory.getAbsolutePath());
            }
            // The name is the slot's api key plus the current milliseconds, e.g. key "front" at
            // 1234 gives "front_1234.jpg", so later shots of the same slot get new files.
            File imageFile = new File(directory, imageSaverInfoModel.getApiKey() + "_" + System.currentTimeMillis() + ".jpg");
            if (imageSaverInfoModel.isDefaultCamera()) {
                copy(imageSaverInfoModel.getPhotoFile(), imageFile);
            } else {
                write(image, imageFile);
            }

            // A new tracker is made for each capture. The values read next are whatever fix it
            // already holds, or 0.0 each when there is none.
            MFCLocationTracker locationTracker = new MFCLocationTracker(context);
            locationTracker.getLocation();
            double latitude = locationTracker.getLatitude();
            double longitude = locationTracker.getLongitude();
            // The fixed English locale keeps the date digits the same whatever the device
            // language.
            String timestamp = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).format(new Date());

            imageSaverInfoModel.setImagePath(imageFile.getAbsolutePath());
            imageSaverInfoModel.setLatLong(latitude + ", " + longitude);
            imageSaverInfoModel.setTimeStamp(timestamp);
            // Stamped here, before the listener hears of the file.
            new TimeStampTask(imageSaverInfoModel, context).doInBackground();

            MfcImageData mfcImageData = new MfcImageData();
            mfcImageData.setImagePath(imageFile.getAbsolutePath());
            mfcImageData.setLatitude(latitude);
            mfcImageData.setLongitude(longitude);
            mfcImageData.setTimestamp(timestamp);
            listener.onImageSavedSuccess(mfcImageData);
        } catch (IOException e) {
            Log.e(TAG, "Image not saved: " + e.getMessage());
            // Because the exception is rethrown, the listener is never told of a failed save.
            throw new RuntimeException(e);
        } finally {
            // Closing the Image returns its buffer to the reader even when saving fails. A copied
            // default-camera photo may come with no Image, hence the null check.
            if (image != null) {
                image.close();
            }
        }
    }

    private static void write(Image image, File imageFile) throws IOException {
        ByteBuffer buffer = image.getPlanes()[0].getBuffer();
        // remaining() is the JPEG's byte count in the plane, and get copies all of it.
        byte[] bytes = new byte[buffer.remaining()];
        buffer.get(bytes);
        try (OutputStream out = new FileOutputStream(imageFile)) {
            out.write(bytes);
        }
    }

    private static void copy(File source, File imageFile) throws IOException {
        try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(imageFile)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        }
    }
}
