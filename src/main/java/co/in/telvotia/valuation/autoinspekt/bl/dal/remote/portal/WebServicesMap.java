/*
 * AsyncTask that posts the JSON text in params[1] to the URL in params[0] on a background thread
 * and hands the response to its own nested callback on the UI thread. Unlike WebServices, a
 * failure reaches the callback as null and no alert is shown.
 */
package co.in.telvotia.valuation.autoinspekt.bl.dal.remote.portal;

import android.os.AsyncTask;
import android.util.Log;

import co.in.telvotia.valuation.autoinspekt.retrofit.RetrofitServicePostInvoker;

import org.json.JSONObject;

public class WebServicesMap extends AsyncTask<String,JSONObject,JSONObject> {
    private static final String TAG = WebServicesMap.class.getSimpleName();
    private final CallbackInterface mCallback;
    public WebServicesMap(CallbackInterface callbackInterface) {
        this.mCallback = callbackInterface;
    }
    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected JSONObject doInBackground(String... params) {
        JSONObject jsonObjectOutput;
        try
        {
            // Both the URL and the full request body are written to the log at info level.
            Log.i(TAG,"URL : "+params[0]);
            Log.i(TAG, "POST : "+params[1]);
            RetrofitServicePostInvoker retrofitServicePostInvoker=new RetrofitServicePostInvoker(params[0]);
            jsonObjectOutput=retrofitServicePostInvoker.invokePost(params[0], new JSONObject(params[1]));
        }
        catch(Exception e)
        {
            Log.e(TAG,"doInBackground: "+e.getMessage());

            jsonObjectOutput=null;
        }
        return jsonObjectOutput;
    }

    @Override
    protected void onPostExecute(JSONObject result) {
        super.onPostExecute(result);
        // The callback must be non-null, since it is called without a check. It receives null
        // whenever the post threw or returned null.
        mCallback.onRequestCompleted(result);
    }
    /**
     * A separate interface from listener.CallbackInterface, even though it has the same method
     * signature.
     */
    public interface CallbackInterface {
        void onRequestCompleted(JSONObject response);
    }

}
