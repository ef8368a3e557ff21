/*
 * Loads a bitmap off the main thread and shows it in the given ImageView. The source is either an
 * inline base64 JPEG data string or a URL fetched over HTTP. onPreExecute only logs.
 * doInBackground produces the bitmap, or null on failure. onPostExecute runs on the UI thread and
 * sets the view only when a bitmap exists, so a failed load leaves the view's current image in
 * place.
 */
package co.in.telvotia.valuation.autoinspekt.background;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ThumbnailUtils;
import android.os.AsyncTask;
import android.util.Base64;
import android.util.Log;
import android.widget.ImageView;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class ImageLoad extends AsyncTask<Void, Void, Bitmap> {

    String TAG = getClass().getSimpleName();
    private String url;
    private ImageView imageView;

    public ImageLoad(String url, ImageView imageView) {
        this.url = url;
        this.imageView = imageView;
    }

    protected void onPreExecute() {
        super.onPreExecute();

        // Null, the empty string and the literal text "null" all count as no URL; doInBackground
        // repeats the same three checks before doing any work.
        if (url == null || url.equals("") || url.equals("null"))
            Log.i(TAG, "onPreExecute: Null URL ");
        else
            Log.i(TAG, "onPreExecute: " + url);
    }

    protected Bitmap doInBackground(Void... args) {

        Bitmap bitmap = null;
        try {

            Log.e(TAG, "URL " + url);
            if (url != null && !url.equals("") && !url.equals("null")) {

                // A string with this data-URI prefix is decoded locally instead of being fetched.
                // Only this exact JPEG prefix is recognised.
                if (url.contains("data:image/jpg;base64,")) {
                    String dataT = url.replace("data:image/jpg;base64,", "");

                    byte[] decodedString = Base64.decode(dataT, Base64.DEFAULT);
                    Bitmap decoded = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
                    // The image shown is a 200 by 150 thumbnail, scaled and cropped from the
                    // decoded image, not the full-size bitmap.
                    bitmap = ThumbnailUtils.extractThumbnail(decoded, 200, 150);
                    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                    decoded.compress(Bitmap.CompressFormat.JPEG, 40, bytes);
                } else {
                    // Any other non-empty string is opened as a URL. The nested finally blocks
                    // close the stream and then disconnect, even when decoding throws.
                    HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                    try {
                        connection.setDoInput(true);
                        connection.connect();
                        InputStream input = connection.getInputStream();
                        try {
                            bitmap = BitmapFactory.decodeStream(input);
                        } finally {
                            input.close();
                        }
                    } finally {
                        connection.disconnect();
                    }
                }

            }
        } catch (Exception e) {
            // Any exception, such as a malformed URL or bad base64, is only logged and leaves
            // bitmap null.
            Log.i(TAG, "doInBackground: " + e.getMessage());
        }
        return bitmap;
    }

    protected void onPostExecute(Bitmap result) {
        super.onPostExecute(result);

        Log.i(TAG, "onPostExecute: ");

        if (result != null) {
            imageView.setImageBitmap(result);
        }
    }
}
