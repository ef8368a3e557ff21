/*
 * Reads basic facts about a file on disk as display strings: its length from File.length, and the
 * width and height of a frame taken from media the platform retriever can open. Failures are
 * logged and give zero values instead of throwing.
 */
package co.in.telvotia.valuation.autoinspekt.util;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.util.Log;

import java.io.File;

public final class FileHelper {

    static private final String TAG = FileHelper.class.getSimpleName();

    /**
     * Returns the File.length value as a decimal string; a path that doesn't exist gives "0",
     * because File.length returns 0 for it.
     */
    public static String getFileLength(String filePath) {
        long fileLengthInKb = 0;
        try {
            File file = new File(filePath);
            fileLengthInKb = file.length();
        } catch (Exception ex) {
            Log.i(TAG, "insertVideoData: " + ex.getMessage());
        }
        return "" + fileLengthInKb;

    }


    /**
     * Returns "width X height", for example "1920 X 1080". If the source can't be set or no frame
     * comes back, both fields stay "0" and the result is "0 X 0".
     */
    public static String getFileDimension(String filePath) {
        Bitmap bmp;
        String height = "0", width = "0";
        MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
        try {

            mediaMetadataRetriever.setDataSource(filePath);
            bmp = mediaMetadataRetriever.getFrameAtTime();
            width = "" + bmp.getWidth();
            height = "" + bmp.getHeight();

        } catch (Exception e) {
            Log.i(TAG, "Video date retrieve exception: " + e.getMessage());
        } finally {
            try {
                // Release runs in finally, so the retriever is freed on both the success and the
                // failure path.
                mediaMetadataRetriever.release();
            } catch (Exception e) {
                Log.i(TAG, "Retriever release exception: " + e.getMessage());
            }
        }
        return width + " X " + height;

    }
}
