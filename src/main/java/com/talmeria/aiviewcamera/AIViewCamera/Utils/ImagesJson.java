package com.talmeria.aiviewcamera.AIViewCamera.Utils;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * The photo slots of each step-one screen. Each screen name (e.g. "ai_4w_imgs", "pi_4w_imgs")
 * has its own asset "aiviewcamera/&lt;screen name&gt;.json" holding an "Images" array of slots
 * (api_key, display_name, mandatory, compress_image), read into ImageResponse by the callers.
 */
public class ImagesJson {

    private static final String ASSET_FOLDER = "aiviewcamera/";

    /**
     * Throws when the screen name has no slot file or the file is not valid JSON.
     */
    public JSONObject getImagesList(Context context, String screenName) throws IOException, JSONException {
        InputStream is = context.getAssets().open(ASSET_FOLDER + screenName + ".json");
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int read;
            while ((read = is.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            return new JSONObject(out.toString("UTF-8"));
        } finally {
            is.close();
        }
    }
}
