/*
 * Posts a JSON payload to a URL with OkHttp and gives the parsed reply to the callback on the UI
 * thread. There is no progress dialog and no status check. The payload is sent as given, without
 * being parsed first. A reply that is not JSON, or an I/O failure, yields a {"status":"error"}
 * object. Every exchange is written through UtilsAI before the result is returned.
 */
package co.in.telvotia.valuation.autoinspekt.background;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import co.in.telvotia.valuation.autoinspekt.util.Util;
import co.in.telvotia.valuation.autoinspekt.util.UtilsAI;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class WebServicesPIOff extends AsyncTask<String, JSONObject, JSONObject> {

    /**
     * Public and static; used for every log line here and as the label passed to UtilsAI.
     */
    public static String TAG = "WebServicesPIOff";
    /**
     * Static, so each new instance overwrites the context shared by every instance.
     */
    static Context mContext;
    JSONObject jObjRes, jObjErr;

    private CallbackInterface mCallback;

    public WebServicesPIOff(Context context, CallbackInterface callbackInterface) {
        mContext = context;
        mCallback = callbackInterface;
    }

    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected JSONObject doInBackground(String... Params) {

        long start = System.currentTimeMillis();

        // Logs the raw URL and payload with no label.
        Log.e(TAG, Params[0]);
        Log.e(TAG, Params[1]);

        try {
            // Built first inside the try, so each failure path below returns it.
            jObjErr = new JSONObject("{\"status\": \"error\"}");

            MediaType JSON = MediaType.parse("application/json; charset=utf-8");

            // Connecting and writing each wait up to 60 seconds; reading waits up to 120.
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(60, TimeUnit.SECONDS)
                    .writeTimeout(60, TimeUnit.SECONDS)
                    .readTimeout(120, TimeUnit.SECONDS)
                    .build();
            RequestBody body = RequestBody.create(JSON, Params[1]);
            Request request = new Request.Builder()
                    .url(Params[0])
                    .addHeader("DeviceType", "Android :" + Util.devicesGetDetails())
                    .addHeader("AppVersion", "1.5.40")
                    .addHeader("DeviceName", Util.getDeviceName())
                    .post(body)
                    .build();
            Log.i(TAG, "adding headers ===" + request.headers().toString());
            Response response = client.newCall(request).execute();
            String res = response.body().string();
            Log.e(TAG, res);
            try {
                // A non-JSON body, such as an HTML error page, falls back to the error object.
                jObjRes = new JSONObject(res);
            } catch (JSONException e1) {
                jObjRes = jObjErr;
            }
        } catch (JSONException | IOException e) {
            jObjRes = jObjErr;
        }

        long endTime = System.currentTimeMillis() - start;
        Log.e(TAG, "Process Time - " + endTime);
        UtilsAI.Companion.writeDataIntoFile(TAG, Params[0], Params[1], jObjRes);
        return jObjRes;
    }

    @Override
    protected void onPostExecute(JSONObject result) {

        super.onPostExecute(result);

        // The result is forwarded unchanged, so the callback sees the error object like any other
        // reply.
        mCallback.onRequestCompleted(result);
    }

    public interface CallbackInterface {
        void onRequestCompleted(JSONObject jo);
    }
}
