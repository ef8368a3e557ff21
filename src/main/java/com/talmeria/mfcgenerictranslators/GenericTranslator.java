/*
 * Converts between JSON and lists of T with Gson, always using the subclass's getDataType as the
 * target type. translate parses the string stored under the "result" key, getListFromJsonArray
 * parses an array's text, and json serializes a list then re-parses it as a JSONArray. Each method
 * catches one exception type, logs it and rethrows it as InvalidObjectException.
 */
package com.talmeria.mfcgenerictranslators;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.io.InvalidObjectException;
import java.lang.reflect.Type;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class GenericTranslator<T> implements MasterDataTranslator<T> {

    private static final String TAG = GenericTranslator.class.getSimpleName();

    /**
     * Must describe the full list type, because every method returns or serializes Gson's result
     * as a List of T.
     */
    protected abstract Type getDataType();

    @Override
    public List<T> translate(JSONObject result) throws InvalidObjectException {
        // Only a JSONException from getString is wrapped here; a Gson syntax error propagates
        // unchanged.
        try {
            Gson gson = new Gson();
            return gson.fromJson(result.getString("result"), getDataType());
        } catch (JSONException e) {
            Log.e(TAG, "Translator had exception parsing json " + e.getMessage());
            throw new InvalidObjectException(e.getMessage());
        }
    }

    @Override
    public List<T> getListFromJsonArray(JSONArray data) throws InvalidObjectException {
        try {
            Gson gson = new Gson();
            return gson.fromJson(data.toString(), getDataType());
        } catch (JsonSyntaxException e) {
            Log.e(TAG, "Translator had exception parsing json " + e.getMessage());
            throw new InvalidObjectException(e.getMessage());
        }
    }

    @Override
    public JSONArray json(List<T> list) throws InvalidObjectException {
        JSONArray jsonArray;
        try {
            String json = new Gson().toJson(list, this.getDataType());
            jsonArray = new JSONArray(json);
        } catch (JSONException e) {
            Log.e(TAG, "Error encountered in converting list to json " + e.getMessage());
            throw new InvalidObjectException(e.getMessage());
        }

        return jsonArray;
    }
}
