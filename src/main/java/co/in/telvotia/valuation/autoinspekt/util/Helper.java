/*
 * Loads bitmaps for display and offers small UI and asset helpers. decodeFile is the main path. It
 * first compresses the file. For a local path it then decodes the image downsampled to roughly the
 * requested size and corrects its EXIF orientation through rotateImage and flipImage; an "http"
 * path is fetched and decoded at full size. loadJSONFromAsset reads an asset as UTF-8 text, and
 * SnackbarShow shows a styled snackbar raised above the bottom edge.
 */
package co.in.telvotia.valuation.autoinspekt.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import co.in.telvotia.valuation.autoinspekt.autoinspekt.R;
import co.in.telvotia.valuation.autoinspekt.oldcamera.CompressImage;
import co.in.telvotia.valuation.autoinspekt.model.CustomFonts;

import com.google.android.material.snackbar.Snackbar;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class Helper {

    public static final String TAG = "DECODE FILE";

    /**
     * Returns null on any failure. This includes a path shorter than four characters, because
     * substring(0, 4) then throws and the catch handles it.
     */
    public static Bitmap decodeFile(int WIDTH, int HIGHT, String path, Context context) {
        Bitmap b;
        try {
            CompressImage.CompressImageNew(path, 0, context);
            String Path = path.substring(0, 4);
            Log.e(TAG, "Path " + path);
            if (!Path.equalsIgnoreCase("http")) {
                File f = new File(path);
                BitmapFactory.Options o = new BitmapFactory.Options();
                int scale = 1;
                o.inDither = false;     //Disable Dithering mode
                o.inPurgeable = true;   //Tell to gc that whether it needs free memory, the Bitmap can be cleared
                o.inInputShareable = true; //Which kind of reference will be used to recover the Bitmap data after being clear, when it will be used in the future
                // With inJustDecodeBounds set, the first pass reads only outWidth and outHeight
                // and allocates no pixels. The stream is then reopened for the real decode.
                o.inJustDecodeBounds = true;
                try (FileInputStream fis = new FileInputStream(f)) {
                    BitmapFactory.decodeStream(fis, null, o);
                }
                scale = 1;
                // scale doubles while the image, halved once more, still meets the target on both
                // sides. For 4000x3000 against 800x600, scale goes 1 → 2 → 4 and stops because
                // 4000/4/2 = 500 < 800, giving a 1000x750 decode.
                while (o.outWidth / scale / 2 >= WIDTH && o.outHeight / scale / 2 >= HIGHT) {
                    scale *= 2;
                }
                Log.i(TAG, "decodeFile:scale " + scale);
                BitmapFactory.Options o2 = new BitmapFactory.Options();
                // scale is a power of two, so the decoder uses it as is. A 4000x3000 file
                // against 1000x750 decodes to 1000x750.
                o2.inSampleSize = scale;
                try (FileInputStream fis = new FileInputStream(f)) {
                    b = BitmapFactory.decodeStream(fis, null, o2);
                }
                ExifInterface exifReader = null;
                try {
                    exifReader = new ExifInterface(path);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // A missing tag yields 0, which matches no case, so the bitmap stays as decoded.
                int orientation = exifReader.getAttributeInt(ExifInterface.TAG_ORIENTATION, 0);
                // Rotated and mirrored orientation tags are corrected. Other values are left as
                // decoded.
                switch (orientation) {
                    case ExifInterface.ORIENTATION_ROTATE_90:
                        b = Helper.rotateImage(b, 90);
                        break;
                    case ExifInterface.ORIENTATION_ROTATE_180:
                        b = Helper.rotateImage(b, 180);
                        break;
                    case ExifInterface.ORIENTATION_ROTATE_270:
                        b = Helper.rotateImage(b, 270);
                        break;
                    case ExifInterface.ORIENTATION_FLIP_HORIZONTAL:
                        b = Helper.flipImage(b, -1, 1);
                        break;
                    case ExifInterface.ORIENTATION_FLIP_VERTICAL:
                        b = Helper.flipImage(b, 1, -1);
                        break;
                    // Transpose and transverse are handled as a 90 or 270 degree turn followed by
                    // a horizontal mirror.
                    case ExifInterface.ORIENTATION_TRANSPOSE:
                        b = Helper.flipImage(Helper.rotateImage(b, 90), -1, 1);
                        break;
                    case ExifInterface.ORIENTATION_TRANSVERSE:
                        b = Helper.flipImage(Helper.rotateImage(b, 270), -1, 1);
                        break;
                    default:
                        break;
                }
            } else {
                URL myFileUrl = new URL(path);
                HttpURLConnection conn = (HttpURLConnection) myFileUrl.openConnection();
                conn.setDoInput(true);
                conn.connect();
                InputStream is = conn.getInputStream();
                // The finally block closes the stream and disconnects even when decoding throws.
                // The remote image gets no downsampling or orientation handling.
                try {
                    b = BitmapFactory.decodeStream(is);
                } finally {
                    is.close();
                    conn.disconnect();
                }
            }
            return b;

        } catch (Exception e) {
            Log.e(TAG, "Exception " + e.getMessage());
            return null;
        }
    }

    /**
     * Rotates with filtering; createBitmap moves the result back into view, and a 90 or 270 degree
     * turn swaps width and height. On failure it returns null instead of throwing.
     */
    public static Bitmap rotateImage(Bitmap bitmap, float rotate) {
        Bitmap bmp = null;
        try {
            Matrix matrix = new Matrix();
            matrix.postRotate(rotate);
            bmp = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        } catch (Exception e) {
            Log.i(TAG, "rotateImage: " + e.getMessage());
        }

        return bmp;
    }

    /**
     * A scale of -1 mirrors that axis: (-1, 1) flips left to right and (1, -1) flips top to
     * bottom. Unlike rotateImage, it lets exceptions reach the caller.
     */
    private static Bitmap flipImage(Bitmap bitmap, float sx, float sy) {
        Matrix matrix = new Matrix();
        matrix.postScale(sx, sy);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }


    public static String loadJSONFromAsset(Context context, String jsonFileName) {
        String json = null;
        try {

            InputStream is = context.getAssets().open(jsonFileName);

            // The buffer is sized from available() and filled by a single read, then decoded as
            // UTF-8. Any exception returns null.
            int size = is.available();

            byte[] buffer = new byte[size];

            is.read(buffer);

            is.close();

            json = new String(buffer, "UTF-8");


        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
        return json;

    }


    public static void SnackbarShow(Activity activity, View v, String msg) {


        Snackbar snackbar = Snackbar
                .make(v, msg, Snackbar.LENGTH_LONG);

        View snackbarView = snackbar.getView();

        // The cast expects the snackbar view to carry FrameLayout.LayoutParams; other layout
        // params make it throw ClassCastException.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) snackbarView.getLayoutParams();

        // The margin raises the snackbar 120 pixels from the bottom edge.
        params.setMargins(0, 0, 0, 120);

        snackbarView.setLayoutParams(params);

        snackbarView.setBackgroundColor(activity.getResources().getColor(R.color.snaColor)); // change Snackbar's background color;

        TextView textView = snackbarView.findViewById(R.id.snackbar_text);
        textView.setTypeface(CustomFonts.getNexaBold(activity));
        textView.setTextColor(activity.getResources().getColor(R.color.snaColor1));

        snackbar.show();

    }
}
