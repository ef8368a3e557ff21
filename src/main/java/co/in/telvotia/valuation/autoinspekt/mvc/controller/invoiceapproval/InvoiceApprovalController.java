/*
 * Fetches the freelancer's invoice list and hands it to subscribers through publish.
 * getInvoicesForApproval builds a body from the stored access token and posts it on the caller's
 * thread. It then renames the reply's data key to result with hack and converts the reply into a
 * typed list. Success publishes the list and any exception publishes null, so subscribers must
 * handle null.
 */
package co.in.telvotia.valuation.autoinspekt.mvc.controller.invoiceapproval;

import android.util.Log;

import co.in.telvotia.valuation.autoinspekt.bl.dal.remote.ServerAddress;
import co.in.telvotia.valuation.autoinspekt.bl.dal.vo.api.FreelancerRegistrationInvoiceResponse;
import co.in.telvotia.valuation.autoinspekt.retrofit.RetrofitServicePostInvoker;
import co.in.telvotia.valuation.autoinspekt.startup.MyApplication;
import co.in.telvotia.valuation.autoinspekt.util.Util;

import com.google.gson.reflect.TypeToken;
import com.talmeria.mfcgenerictranslators.GenericTranslator;
import com.talmeria.patterns.pub_sub.SimplePublisherImpl;

import java.lang.reflect.Type;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fetches the freelancer's invoice list and publishes it to subscribers. On any failure the
 * error is logged and a null result is published to subscribers.
 */
public class InvoiceApprovalController extends SimplePublisherImpl<List<FreelancerRegistrationInvoiceResponse>, Void> {

    private static final String TAG = InvoiceApprovalController.class.getSimpleName();
    /**
     * Created once per controller from the base address; each call passes its full endpoint
     * address to invokePost.
     */
    private final RetrofitServicePostInvoker retrofitServicePostInvoker = new RetrofitServicePostInvoker(ServerAddress.of("https://api.vehiclecheck.example/r3/"));

    public void getInvoicesForApproval() {
        try {
            String url = ServerAddress.of("https://api.vehiclecheck.example/r3/api/freelancer-wallet-transaction-history");
            JSONObject requestJson = createRequestBody();
            JSONObject responseJson = retrofitServicePostInvoker.invokePost(url, requestJson);
            responseJson = hack(responseJson);
            List<FreelancerRegistrationInvoiceResponse> responses
                    = new GenericTranslator<FreelancerRegistrationInvoiceResponse>() {
                @Override
                protected Type getDataType() {
                    // The anonymous TypeToken subclass keeps the full List element type at
                    // runtime, which erasure would otherwise drop, so the translator can build
                    // typed objects.
                    return new TypeToken<List<FreelancerRegistrationInvoiceResponse>>() {
                    }.getType();
                }
            }.translate(responseJson);
            publish(responses, null);
    } catch (Exception e) {
            Log.e(TAG, "exception when making API call for freelancer invoice " + e.getMessage());
            // Subscribers get the same null whether the post, the rename or the translation threw,
            // so they cannot tell these failures apart.
            publish(null, null);
        }

    }

    // Renames the "data" key to "result" so the translator can read the response
    private JSONObject hack(JSONObject responseJson)
    {
        try {
            // Works on the serialized text, so every key named data at any depth is renamed, not
            // only the top-level one; quotes inside string values are escaped in this text and do
            // not match.
            String s = responseJson.toString().replace("\"data\":", "\"result\":");
            responseJson = new JSONObject(s);
        }catch(Exception e){
            Log.e(TAG,"exception while replacing result to data::"+e.getMessage());
        }

        // If reparsing fails, the object passed in is returned unchanged, so translation still
        // runs on the reply with its data key.
        return responseJson;
    }

    private JSONObject createRequestBody() throws JSONException {
        JSONObject jsonObject = new JSONObject();
        // The token is read through Util under the key accessToken and sent inside the JSON body.
        jsonObject.put("access_token", Util.getstringvaluefromkey(MyApplication.getInstance().getApplicationContext(), "accessToken"));
        jsonObject.put("listType", "invoice");
        return jsonObject;
    }
}
