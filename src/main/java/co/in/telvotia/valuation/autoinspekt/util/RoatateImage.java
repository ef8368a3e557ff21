package co.in.telvotia.valuation.autoinspekt.util;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.AsyncTask;
import android.util.Log;

import java.lang.ref.WeakReference;

/**
 * Rotates a bitmap off the UI thread. onPostExecute does nothing, so the result is only reachable
 * through get().
 */
public class RoatateImage extends AsyncTask<Void, Void, Bitmap> {

    String TAG = RoatateImage.class.getSimpleName();
    /**
     * Holds the angle and source bitmap through WeakReferences, so the task itself doesn't keep
     * them alive.
     */
    private WeakReference<Float> angle;
    private WeakReference<Bitmap> source;
    private WeakReference<Bitmap> rotateBitmap;

    public RoatateImage(float x, Bitmap bmp) {
        angle = new WeakReference<>(x);
        source = new WeakReference<>(bmp);
    }
    @Override
    protected void onPreExecute() {

    }

    @Override
    protected Bitmap doInBackground(Void... params) {
        Matrix matrix = new Matrix();
        Log.e(TAG, angle + "");
        if(angle==null)
            angle = new WeakReference<>((float) 0);

        matrix.postRotate(angle.get());
        Log.e(TAG, "==" + angle.get());
        // Filtering is on; the new bitmap is returned directly from get().
        rotateBitmap= new WeakReference<>(Bitmap.createBitmap(source.get(), 0, 0, source.get().getWidth(), source.get().getHeight(), matrix, true));

        return rotateBitmap.get();
    }
    @Override
    protected void onPostExecute(Bitmap result) {

    }
}
