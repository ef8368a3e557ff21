/*
 * Stores S3 secrets from login JSON and reads them back. remember passes the JSON to parse, which
 * decrypts each listed key found under the "aws" object and saves it in the default
 * SharedPreferences. get reads those preferences directly, so any instance sees values saved by
 * any other.
 */
package co.in.telvotia.valuation.autoinspekt.bl.dal.remote.aws;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;

import co.in.telvotia.valuation.autoinspekt.encrypt.DataEncrypt;
import co.in.telvotia.valuation.autoinspekt.startup.MyApplication;

import com.talmeria.application.core.services.SharedSecretsService;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public final class SecretsManager implements SharedSecretsService{
    private static final String UTF_8 = "UTF-8";
    private final DataEncrypt dataEncrypt;
    private static String TAG = SecretsManager.class.getSimpleName();
    /**
     * KEYS is static, and each constructor call appends all eleven names again. After n instances
     * each name appears n times, and parse writes it n times with the same value.
     */
    private static List<String> KEYS = new ArrayList<>();
    public SecretsManager() {
        dataEncrypt  = new DataEncrypt();
        KEYS.add(Constants.BUCKET_KEY);
        KEYS.add(Constants.BUCKET_NAME);
        KEYS.add(Constants.BUCKET_SECRET);

        KEYS.add(Constants.PRIVATE_BUCKET_NAME);
        KEYS.add(Constants.PRIVATE_BUCKET_KEY);
        KEYS.add(Constants.PRIVATE_BUCKET_SECRET);

        KEYS.add(Constants.MASTER_BUCKET_KEY);
        KEYS.add(Constants.MASTER_BUCKET_SECRET);
        KEYS.add(Constants.MASTER_BUCKET_NAME);
        KEYS.add(Constants.MASTER_FOLDER_NAME);

        KEYS.add(Constants.LOGIN_TYPE);

    }


    @Override
    public void remember(JSONObject jsonObject) {
        try {
            parse(jsonObject);
        } catch (Exception exception) {
            Log.e(TAG, "Exception when trying to save secrets "+exception.getMessage());
        }
    }


    @Override
    public String get(final String key) {
        // Returns "" when the key was never stored.
        return getDefaultSharedPreferences().getString(key, "");
    }


    private void parse(final JSONObject jsonObject) throws Exception {
        if (jsonObject.has(Constants.JSON_KEY_AWS)) {
            try {
                // getString then re-parsing accepts "aws" either as a nested object or as a string
                // holding JSON.
                JSONObject aws = new JSONObject(jsonObject.getString(Constants.JSON_KEY_AWS));
                for (String key: KEYS) {
                    // Keys missing from "aws" keep whatever value was stored earlier. Each present
                    // value is decrypted, decoded as UTF-8, trimmed and stored.
                    if (aws.has(key)) {
                        set(key, new String(dataEncrypt.decrypt(aws.getString(key)), UTF_8).trim());
                    }
                }
            } catch (Exception exception) {
                Log.e(TAG, "ParseLogin:Exception "+exception.getMessage());
                // Rethrown so remember logs it a second time. Keys processed before the failure
                // are already stored.
                throw exception;
            }
        }
    }

    private void set(final String key, final String value) {
        try {
            SharedPreferences sharedPreferences = getDefaultSharedPreferences();
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putString(key, value);
            // apply writes in the background, while the in-memory preferences update at once, so a
            // following get already sees the value.
            editor.apply();
        } catch (Exception exception) {
            Log.e(TAG, "AWSSecretsManager: " + exception.getMessage());
        }
    }

    private SharedPreferences getDefaultSharedPreferences() {
        return PreferenceManager.getDefaultSharedPreferences(MyApplication.getInstance());
    }
}
