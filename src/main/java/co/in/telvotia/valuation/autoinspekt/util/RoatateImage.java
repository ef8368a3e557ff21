/*
 * Rotates a bitmap by a fixed angle on a background thread. The constructor stores the angle and
 * the source, and doInBackground builds a rotated copy with a Matrix and returns it. onPreExecute
 * and onPostExecute do nothing, so the result can only be reached through the task's get().
 */
package co.in.telvotia.valuation.autoinspekt.util;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.AsyncTask;
import android.util.Log;

import java.lang.ref.WeakReference;

public class RoatateImage extends AsyncTask<Void, Void, Bitmap> {

    String TAG = RoatateImage.class.getSimpleName();
    /**
     * Holds the source bitmap through a WeakReference, so the task itself doesn't keep the bitmap
     * alive; the angle is a plain float.
     */
    private final float angle;
    private WeakReference<Bitmap> source;
    private WeakReference<Bitmap> rotateBitmap;

    public RoatateImage(float x, Bitmap bmp) {
        angle = x;
        source = new WeakReference<>(bmp);
    }
    @Override
    protected void onPreExecute() {

    }

    @Override
    protected Bitmap doInBackground(Void... params) {
        Matrix matrix = new Matrix();
        Log.e(TAG, angle + "");

        matrix.postRotate(angle);
        Log.e(TAG, "==" + angle);
        // The rotated copy is also held only weakly, so returning it is what keeps it reachable.
        rotateBitmap= new WeakReference<>(Bitmap.createBitmap(source.get(), 0, 0, source.get().getWidth(), source.get().getHeight(), matrix, true));

        return rotateBitmap.get();
    }
    @Override
    protected void onPostExecute(Bitmap result) {

    }
}
