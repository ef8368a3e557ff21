/*
 * Registers converters for only two types: String replies and JSONObject request bodies. Returning
 * null for any other type lets Retrofit go on to the next converter factory it was built with.
 */
package co.in.telvotia.valuation.autoinspekt.retrofit;

import org.json.JSONObject;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Sends a JSONObject body as its JSON text and hands the reply body back as a String.
 */
final class DefaultConverterFactory extends Converter.Factory {

    private static final MediaType MEDIA_TYPE_JSON = MediaType.parse("application/json; charset=utf-8");

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // An exact type match, so a generic or other declared type falls through to null.
        if (type == String.class) {
            // Reads the whole reply body into one String, decoded with the body's charset.
            return (Converter<ResponseBody, String>) ResponseBody::string;
        }
        return null;
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
                                                          Annotation[] methodAnnotations, Retrofit retrofit) {
        if (type == JSONObject.class) {
            // The object's compact JSON text becomes the body, sent as UTF-8 JSON.
            return (Converter<JSONObject, RequestBody>) json -> RequestBody.create(MEDIA_TYPE_JSON, json.toString());
        }
        return null;
    }
}
