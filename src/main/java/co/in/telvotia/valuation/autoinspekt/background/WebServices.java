/*
 * Posts a JSON string to a URL with OkHttp behind a non-cancelable progress dialog and hands the
 * parsed reply to a callback. Callers pass the URL as the first parameter and the JSON body as the
 * second. doInBackground keeps the HTTP status and raw body in fields and turns parse and I/O
 * failures into a {"status":"error"} object with a message. It also writes each exchange through
 * UtilsAI. onPostExecute runs on the UI thread, dismisses the dialog, and then uses those stored
 * fields to choose between a generic alert and the callback.
 */
package co.in.telvotia.valuation.autoinspekt.background;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import co.in.telvotia.valuation.autoinspekt.util.Util;
import co.in.telvotia.valuation.autoinspekt.util.UtilMethods;
import co.in.telvotia.valuation.autoinspekt.util.UtilsAI;
import co.in.telvotia.valuation.autoinspekt.view.ProgressHUD;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class WebServices extends AsyncTask<String, JSONObject, JSONObject> {

    Activity mActivity;
    Context mContext;
    private CallbackInterface mCallback;
    /**
     * Shown in onPreExecute and dismissed in onPostExecute.
     */
    ProgressHUD pd;
    JSONObject jObjRes, jObjPost, jObjErr;
    private String TAG = getClass().getSimpleName();
    /**
     * These stay at 0 and "" when the request never completes, which onPostExecute treats as a
     * failed call.
     */
    private int statusCode = 0;
    private String statusName = "", responseStr = "";

    public WebServices(Context context, Activity activity, CallbackInterface callbackInterface) {
        mActivity = activity;
        mContext = context;
        mCallback = callbackInterface;
    }

    protected void onPreExecute() {
        try {
            // A failure to show the dialog is only logged, and the request still runs.
            pd = ProgressHUD.show(mContext, "Loading...", true, false);
            pd.setCancelable(false);
        } catch (Exception e) {
            Log.i(TAG, "onPreExecute: " + e.getMessage());
        }

        super.onPreExecute();
    }

    protected JSONObject doInBackground(String... arg0) {

        long startTime = System.currentTimeMillis();

        Log.i(TAG, "URL " + arg0[0]);
        Log.i(TAG, "POST " + arg0[1]);

        try {
            jObjPost = new JSONObject(arg0[1]);
            // Fallback result for every failure below; a "message" key with the reason is added
            // before it is returned.
            jObjErr = new JSONObject("{\"status\": \"error\"}");

            MediaType JSON = MediaType.parse("application/json; charset=utf-8");

            // Connecting and writing each wait up to 60 seconds; reading waits up to 120.
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(60, TimeUnit.SECONDS)
                    .writeTimeout(60, TimeUnit.SECONDS)
                    .readTimeout(120, TimeUnit.SECONDS)
                    .build();
            RequestBody body = RequestBody.create(JSON, arg0[1]);
            // Each request carries device type, app version and device name headers built from
            // Util.
            Request request = new Request.Builder()
                    .url(arg0[0])
                    .addHeader("DeviceType", "Android :" + Util.devices_getdetails())
                    .addHeader("AppVersion", "1.5.40")
                    .addHeader("DeviceName", Util.getDeviceName())
                    .post(body)
                    .build();
            Log.i(TAG, "adding headers ===" + request.headers().toString());
            Response response = client.newCall(request).execute();
            // The body is read once and kept in responseStr so onPostExecute can validate it
            // again.
            responseStr = response.body().string();

            Log.i(TAG, "doInBackground: " + body);

            statusCode = response.code();
            statusName = response.message();
            // Every occurrence of this prefix is removed from the body before it is parsed.
            responseStr = responseStr.replace("Invalid address: ", "");
            Log.i(TAG, "RESPONSE " + responseStr);
            try {
                // A non-JSON body, such as an HTML error page, becomes the error object with the
                // parser's message.
                jObjRes = new JSONObject(responseStr);
            } catch (JSONException e1) {
                Log.i(TAG, "" + e1.getMessage());
                jObjErr.put("message", e1.getMessage());
                jObjRes = jObjErr;
            }
        } catch (JSONException e) {
            try {
                jObjErr.put("message", e.toString());
            } catch (JSONException e2) {
                e2.printStackTrace();
            }
            jObjRes = jObjErr;
        } catch (IOException e) {
            try {
                jObjErr.put("message", e.toString());
            } catch (JSONException e2) {
                e.printStackTrace();
            }
            jObjRes = jObjErr;
        }

        long endTime = System.currentTimeMillis() - startTime;
        Log.e(TAG, "Process Time " + endTime);

        try {
            Log.i(TAG, "RESPONSE " + endTime + " " + jObjRes.toString(1));
        } catch (Exception e) {
            Log.i(TAG, "doInBackground: ");
        }

        // The URL, payload and final result are passed to UtilsAI on every call, whether it
        // succeeded or not.
        UtilsAI.Companion.writeDataIntoFile(TAG, arg0[0], arg0[1], jObjRes);

        return jObjRes;
    }

    @Override
    protected void onPostExecute(JSONObject result) {
        try {
            pd.dismiss();
        } catch (Exception e) {
            Log.i(TAG, "" + e.getMessage());
        }

        super.onPostExecute(result);

        // The alert shows only when the result has no "error" key and either the status was not
        // 200 or the raw body is not valid JSON; in every other case the callback runs. For
        // example, a 500 reply with a JSON body shows the alert. An I/O failure also shows the
        // alert, because statusCode stays 0 and the fallback object uses "status", not "error". A
        // 200 reply with a JSON body goes to the callback.
        if (!result.has("error") && (statusCode != 200 || !UtilMethods.Companion.isValidJSON(responseStr))) {
            Log.e(TAG, statusCode + " " + statusName);
            // Without an Activity a failure is only logged, and the callback does not fire either.
            if (mActivity != null)
                Util.alertMessage(mActivity, "Network or Server Error, Please try again later");
        } else {
            mCallback.onRequestCompleted(result);
        }
    }

    /**
     * Implemented by the caller and invoked on the UI thread.
     */
    public interface CallbackInterface {
        void onRequestCompleted(JSONObject jo);
    }
}
