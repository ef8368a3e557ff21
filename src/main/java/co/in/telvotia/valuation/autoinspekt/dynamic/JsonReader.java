package co.in.telvotia.valuation.autoinspekt.dynamic;

import android.content.Context;
import android.util.Log;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;

/**
 * Reads a form's field description from the app's assets.
 */
public class JsonReader {
    private static final String TAG = JsonReader.class.getSimpleName();

    /**
     * Returns the named asset as text, or null when it cannot be read.
     */
    public String loadJSONFromAsset(Context context, String name) {
        StringBuilder json = new StringBuilder();
        try (InputStream is = context.getAssets().open(name);
             Reader reader = new InputStreamReader(is, StandardCharsets.UTF_8)) {
            char[] buffer = new char[4096];
            int read;
            while ((read = reader.read(buffer)) != -1) {
                json.append(buffer, 0, read);
            }
        } catch (Exception e) {
            Log.e(TAG, "Cannot read asset " + name + ": " + e.getMessage());
            return null;
        }
        return json.toString();
    }
}
