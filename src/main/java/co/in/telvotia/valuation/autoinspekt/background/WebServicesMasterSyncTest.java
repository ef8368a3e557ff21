/*
 * Sends the same POST as WebServicesMasterSync, but waits three seconds first and passes the
 * parsed reply straight to the listener instead of storing it. The payload must parse as JSON
 * before any request is made. A bad payload, a non-JSON reply or an I/O failure returns jObjErr,
 * which here is an empty object. The listener is invoked on the UI thread, and only for a non-null
 * result.
 */
package co.in.telvotia.valuation.autoinspekt.background;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import co.in.telvotia.valuation.autoinspekt.listener.CallbackInterface;
import co.in.telvotia.valuation.autoinspekt.util.Util;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class WebServicesMasterSyncTest extends AsyncTask<String, String, JSONObject>{
    static Context mContext;
    String strName = "";
    String TAG = getClass().getSimpleName();
    /**
     * Only jObjErr is initialised, so a failure returns {}, which the listener can tell from a
     * real reply only by its missing keys.
     */
    JSONObject  jObjRes, jObjErr = new JSONObject();
    private CallbackInterface mCallback;

    public WebServicesMasterSyncTest(Context context, CallbackInterface callbackInterface, String name) {
        strName = name;
        mContext = context;
        this.mCallback = callbackInterface;
    }

    protected void onPreExecute() {
        Log.i(TAG, "onPreExecute: ");
        super.onPreExecute();
    }

    @Override
    protected JSONObject doInBackground(String... arg0) {

        // The start time is taken before the sleep, so the logged process time includes the 3000
        // ms delay; a 500 ms request logs about 3500.
        long start = System.currentTimeMillis();
        Log.e(TAG, "URL : " + arg0[0]);
        Log.e(TAG, "POST : " + arg0[1]);
        try {
            // Every call is delayed by three seconds before the request; an interrupt only ends
            // the sleep early and is logged.
            Thread.sleep(3000);
        } catch (Exception e){
            Log.i(TAG, "doInBackground: ");
        }

        try {
            // Rejects a payload that is not valid JSON
            new JSONObject(arg0[1]);

            MediaType JSON = MediaType.parse("application/json; charset=utf-8");

            // Connecting and writing each wait up to 60 seconds; reading waits up to 120.
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(60, TimeUnit.SECONDS)
                    .writeTimeout(60, TimeUnit.SECONDS)
                    .readTimeout(120, TimeUnit.SECONDS)
                    .build();
            RequestBody body = RequestBody.create(JSON, arg0[1]);
            Request request = new Request.Builder()
                    .url(arg0[0])
                    .addHeader("DeviceType", "Android :" + Util.devicesGetDetails())
                    .addHeader("AppVersion", "1.5.40")
                    .addHeader("DeviceName", Util.getDeviceName())
                    .post(body)
                    .build();
            Log.i(TAG, "adding headers ===" + request.headers().toString());
            Response response = client.newCall(request).execute();
            String res = response.body().string();
            Log.i(TAG, "RES : " + res);
            try {
                jObjRes = new JSONObject(res);
            } catch (JSONException e1) {
                jObjRes = jObjErr;
            }
        } catch (JSONException | IOException e) {
            jObjRes = jObjErr;
        }
        long endTime = System.currentTimeMillis() - start;
        Log.e(TAG, "Process Time " + endTime);
        Log.e(TAG, "RESPONSE : " + jObjRes);
        return jObjRes;
    }

    @Override
    protected void onPostExecute(JSONObject result) {
        super.onPostExecute(result);
        // A null result is skipped without calling the listener.
        if (result != null){
            Log.i(TAG, "onPostExecute: " + result.toString());
            mCallback.onRequestCompleted(result);
        }
    }
}
