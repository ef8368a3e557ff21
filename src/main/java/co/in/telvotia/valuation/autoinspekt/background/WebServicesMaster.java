/*
 * Posts a JSON payload to a URL with OkHttp and passes the parsed reply to the callback on the UI
 * thread. The payload must hold a "masterfield" string. Its value is copied into the error object
 * as "field", so an error result still names the master field the request was for. A reply that is
 * not JSON, or an I/O failure, yields that error object, and each exchange is written through
 * UtilsAI.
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

public class WebServicesMaster extends AsyncTask<String, JSONObject, JSONObject>{
    /**
     * Static, so each new instance overwrites the context shared by every instance.
     */
    static Context mContext;
    String TAG = getClass().getSimpleName();
    JSONObject jObjRes, jObjErr;
    private CallbackInterface mCallback;

    public WebServicesMaster(Context context, CallbackInterface callbackInterface) {
        mContext = context;
        mCallback = callbackInterface;
    }

    protected void onPreExecute() {
        super.onPreExecute();
    }

    protected JSONObject doInBackground(String... arg0) {
        long start = System.currentTimeMillis();
        Log.e(TAG, "doInBackground URL : " + arg0[0]);
        Log.e(TAG, "doInBackground POST : " + arg0[1]);

        try {
            JSONObject jobj = new JSONObject(arg0[1]);

            // Built before the request so every later failure returns it.
            jObjErr = new JSONObject();
            jObjErr.put("status", "error");
            // A missing "masterfield" key throws here, and the object returned then holds only
            // "status".
            jObjErr.put("field", jobj.getString("masterfield"));

            MediaType JSON = MediaType.parse("application/json; charset=utf-8");

            // Connecting and writing each wait up to 60 seconds; reading waits up to 120.
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(60, TimeUnit.SECONDS)
                    .writeTimeout(60, TimeUnit.SECONDS)
                    .readTimeout(120, TimeUnit.SECONDS)
                    .build();
            RequestBody body = RequestBody.create(JSON, arg0[1]);
            // Sends the same device and version headers as the other request tasks, taking device
            // details from devicesGetDetails.
            Request request = new Request.Builder()
                    .url(arg0[0])
                    .addHeader("DeviceType", "Android :" + Util.devicesGetDetails())
                    .addHeader("AppVersion", "1.5.40")
                    .addHeader("DeviceName", Util.getDeviceName())
                    .post(body)
                    .build();
            Log.i(TAG, "adding headers ===" + request.headers().toString());
            Response response = client.newCall(request).execute();
            String strRes = response.body().string();
            try {
                jObjRes = new JSONObject(strRes);
            } catch (JSONException e1) {
                jObjRes = jObjErr;
            }
        } catch (JSONException | IOException e) {
            jObjRes = jObjErr;
        }

        // Elapsed milliseconds since doInBackground started, logged together with the result.
        long endTime = System.currentTimeMillis() - start;
        Log.e(TAG, "RESPONSE : " + endTime + " " + jObjRes);
        UtilsAI.Companion.writeDataIntoFile(TAG, arg0[0], arg0[1], jObjRes);
        return jObjRes;
    }

    @Override
    protected void onPostExecute(JSONObject result) {
        super.onPostExecute(result);

        Log.i(TAG, "onPostExecute: " + result);

        // The result is forwarded unchanged, so an error object reaches the callback like any
        // other reply.
        mCallback.onRequestCompleted(result);
    }

    public interface CallbackInterface {
        void onRequestCompleted(JSONObject jo);
    }
}
