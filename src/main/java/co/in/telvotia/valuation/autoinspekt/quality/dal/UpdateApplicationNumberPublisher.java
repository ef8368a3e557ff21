/*
 * Sends a lead id with its application number to the server and publishes the JSON reply, with no
 * context, to subscribers. The body is built and posted inside the one public method, and any
 * failure along the way is only logged, so nothing is published.
 */
package co.in.telvotia.valuation.autoinspekt.quality.dal;

import android.util.Log;

import co.in.telvotia.valuation.autoinspekt.bl.dal.remote.ServerAddress;
import co.in.telvotia.valuation.autoinspekt.retrofit.RetrofitServicePostInvoker;
import co.in.telvotia.valuation.autoinspekt.startup.MyApplication;
import co.in.telvotia.valuation.autoinspekt.util.Util;

import com.talmeria.patterns.pub_sub.SimplePublisherImpl;

import org.json.JSONException;
import org.json.JSONObject;

public final class UpdateApplicationNumberPublisher extends SimplePublisherImpl<JSONObject, Void> {

    private static final String TAG = UpdateApplicationNumberPublisher.class.getSimpleName();
    private static final String URL = "api/V2/cando_complete_valuation";
    private final RetrofitServicePostInvoker retrofitServicePostInvoker = new RetrofitServicePostInvoker(ServerAddress.of("https://valuation.example/r3/"));

    /**
     * This will make API call
     */
    public void makeAPICallToUpdateApplicationNumber(String leadId, String applicationNumber) {
        try {
            JSONObject response = retrofitServicePostInvoker.invokePost(URL, createRequestBody(leadId, applicationNumber));
            // The context type is Void, so null is the only value to pass.
            publish(response, null);
        } catch (Exception e) {
            Log.e(TAG, "exception when making API call for Update Application Number " + e.getMessage());
        }
    }

    /**
     * The application number goes out under "prospect_no". With Android's org.json, putting a null
     * value removes the key, so a null lead id or number is left out of the body.
     */
    private JSONObject createRequestBody(String leadId, String applicationNumber) throws JSONException {
        JSONObject requestBody = new JSONObject();
        requestBody.put("lead_id", leadId);
        requestBody.put("prospect_no", applicationNumber);
        requestBody.put("access_token", Util.getstringvaluefromkey(MyApplication.getInstance().getApplicationContext(), "accessToken"));
        return requestBody;
    }
}
