/*
 * Runs a click-to-call request off the main thread and reports the result as a short toast.
 * doInBackground builds a JSON body from the stored access token and the three numbers and posts
 * it to the click-to-call path on base URL 0; any exception is logged and turns into a null
 * result. onPostExecute then picks the text: the server's message when there is one, otherwise a
 * fixed failure or success line.
 */
package co.in.telvotia.valuation.autoinspekt.background;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

import co.in.telvotia.valuation.autoinspekt.retrofit.RetrofitServicePostInvoker;
import co.in.telvotia.valuation.autoinspekt.util.Util;
import co.in.telvotia.valuation.autoinspekt.util.UtilMethods;

import org.json.JSONObject;

/**
 * Click-to-call: asks the server to ring the valuator's mobile and bridge the call to the target
 * number, showing the caller id to the target. The server's message is shown when it replies.
 */
public class MakePhoneCall extends AsyncTask<Void, Void, JSONObject> {
    private static final String TAG = MakePhoneCall.class.getSimpleName();
    private static final String CLICK_TO_CALL_PATH = "api/click-to-call";

    private final String valuatorMobile;
    private final String targetMobile;
    private final String callerId;
    private final Context context;

    public MakePhoneCall(String valuatorMobile, String targetMobile, String callerId, Context context) {
        this.valuatorMobile = valuatorMobile;
        this.targetMobile = targetMobile;
        this.callerId = callerId;
        this.context = context;
    }

    @Override
    protected JSONObject doInBackground(Void... voids) {
        try {
            JSONObject request = new JSONObject()
                    .put("access_token", Util.getstringvaluefromkey(context, "accessToken"))
                    .put("valuator_mobile", valuatorMobile)
                    .put("target_mobile", targetMobile)
                    .put("caller_id", callerId);
            // The same base is given to the invoker and put in front of the path, which is
            // appended with no separator added.
            String baseURL = UtilMethods.getbaseURL(0);
            return new RetrofitServicePostInvoker(baseURL).invokePost(baseURL + CLICK_TO_CALL_PATH, request);
        } catch (Exception e) {
            Log.e(TAG, "doInBackground: " + e.getMessage());
            // Null tells onPostExecute the request failed, so the user still gets the failure
            // toast.
            return null;
        }
    }

    @Override
    protected void onPostExecute(JSONObject result) {
        // optString gives "" for a missing key, so an empty message means the server sent none.
        // Example: {status:"false"} shows the retry text, {status:"true",message:"ok"} shows ok,
        // and {status:"true"} shows the connecting text.
        String message = result == null ? "" : result.optString("message");
        // Status must be the exact text "true"; any other value or a missing key counts as
        // failure.
        if (result == null || !"true".equals(result.optString("status"))) {
            message = message.isEmpty() ? "Call could not be placed, please try again" : message;
        } else if (message.isEmpty()) {
            message = "Connecting the call...";
        }
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
