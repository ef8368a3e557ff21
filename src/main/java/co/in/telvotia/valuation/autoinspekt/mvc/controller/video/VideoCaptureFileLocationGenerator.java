/*
 * Builds absolute file paths for recorded videos under /AutoInspekt/Video on external storage, and
 * creates that directory once when the class loads. Each name joins the lead and a timestamp at
 * one-second resolution, for example lead "L42" gives <dir>/L42_yyyy_MM_dd_HH_mm_ss.mp4.
 */
package co.in.telvotia.valuation.autoinspekt.mvc.controller.video;

import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

final class VideoCaptureFileLocationGenerator {

    private static final String TAG = VideoCaptureFileLocationGenerator.class.getSimpleName();
    private static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss", Locale.getDefault());
    private static final String AutoInspekt = "/AutoInspekt";
    private static final String VIDEO = "/Video";
    private static final String VIDEO_FILE_EXTENSION = ".mp4";

    /**
     * This stays null if getExternalStorageDirectory throws, and generateVideoCaptureFileName then
     * throws NullPointerException.
     */
    private static File VIDEO_CAPTURE_DIRECTORY = null;

    static {
        try {
            File externalDir = Environment.getExternalStorageDirectory();
            VIDEO_CAPTURE_DIRECTORY = new File(externalDir.getAbsolutePath() + AutoInspekt + VIDEO);
            // mkdirs also creates missing parent folders. If it fails, only a log line is written,
            // and the path is still used for file names.
            if (!VIDEO_CAPTURE_DIRECTORY.isDirectory()) {
                if (!VIDEO_CAPTURE_DIRECTORY.mkdirs()) {
                    Log.e(TAG, "Video Capture Directory was not created");
                } else {
                    Log.i(TAG, "Video Capture Directory is: " + VIDEO_CAPTURE_DIRECTORY.getAbsolutePath());
                }
            }
        } catch(Exception e) {
            Log.e(TAG, e.getMessage());
        }

    }

    String generateVideoCaptureFileName(String lead) {
        StringBuffer videoFileName = new StringBuffer(VIDEO_CAPTURE_DIRECTORY.getAbsolutePath());
        videoFileName.append("/");
        videoFileName.append(lead);
        videoFileName.append("_");
        // Two calls for the same lead within the same second produce the same name.
        videoFileName.append(DATE_FORMAT.format(new Date()));
        videoFileName.append(VIDEO_FILE_EXTENSION);
        Log.i(TAG, "VideoCaptureActivity location: " + videoFileName);
        return videoFileName.toString();
    }

}
