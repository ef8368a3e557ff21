/*
 * AsyncTask that posts JSON text to a URL off the UI thread and reports back on it. The URL is
 * params[0] and the JSON body is params[1]. Any result that is not null goes to the callback. A
 * null result, whether from an exception or a null reply, becomes an {"error": ...} object for the
 * callback and also an alert on the activity if it still exists.
 */
package co.in.telvotia.valuation.autoinspekt.bl.dal.remote.portal;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import co.in.telvotia.valuation.autoinspekt.listener.CallbackInterface;
import co.in.telvotia.valuation.autoinspekt.retrofit.RetrofitServicePostInvoker;
import co.in.telvotia.valuation.autoinspekt.util.Util;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

public final class WebServices extends AsyncTask<String, String, JSONObject> {
    private static final String TAG = WebServices.class.getSimpleName();

    private final CallbackInterface callBack;
    private final WeakReference<Activity> activityWeakReference;

    public WebServices(Context context, Activity activity, CallbackInterface cb) {
        // Holding the activity weakly keeps a pending task from keeping a finished activity in
        // memory. The alert is skipped once the activity has been collected.
        this.activityWeakReference = new WeakReference<>(activity);
        callBack = cb;
    }

    @Override
    protected JSONObject doInBackground(String... params) {
        JSONObject jsonObject;
        try {
            RetrofitServicePostInvoker retrofitServicePost = new RetrofitServicePostInvoker(params[0]);
            // params[1] must be valid JSON text. A parse failure lands in the catch just like a
            // network failure and yields null.
            jsonObject = retrofitServicePost.invokePost(params[0], new JSONObject(params[1]));
        } catch (Exception e) {
            Log.e(TAG, "" + e.getMessage());
            jsonObject=null;
        }
        return jsonObject;
    }

    @Override
    protected void onPostExecute(JSONObject result) {
        super.onPostExecute(result);
        if (result!=null)
        {
            try {
                if (callBack != null)
                    callBack.onRequestCompleted(result);
            } catch (Exception e) {
                Log.e(TAG, e.getMessage());
            }
        }
        else
        {
            try
            {
                if (callBack != null)
                    callBack.onRequestCompleted(new JSONObject().put("error", "Network or Server Error, Please try again later"));
                if (this.activityWeakReference.get() != null)
                {
                    Util.alertMessage(this.activityWeakReference.get(),"Network or Server Error, Please try again later");
                }
            }
            catch (Exception e)
            {
                Log.e(TAG, "onPostExecute: " + e.getMessage());
            }
        }
    }
}
