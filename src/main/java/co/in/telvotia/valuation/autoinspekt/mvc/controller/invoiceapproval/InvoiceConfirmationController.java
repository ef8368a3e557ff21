/*
 * Confirms one freelancer bill by posting its id, publishes the translated reply to subscribers
 * and returns the reply's status text. getInvoicesConfirmation builds the request, posts it,
 * renames data to result through hack and translates the renamed reply. On an exception before
 * publishing, subscribers receive nothing, and the caller gets an empty string instead of a
 * status.
 */
package co.in.telvotia.valuation.autoinspekt.mvc.controller.invoiceapproval;

import android.util.Log;

import co.in.telvotia.valuation.autoinspekt.bl.dal.remote.ServerAddress;
import co.in.telvotia.valuation.autoinspekt.bl.dal.vo.api.FreelancerBillConfirmationResponse;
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

public class InvoiceConfirmationController extends SimplePublisherImpl<List<FreelancerBillConfirmationResponse>, Void> {
    private static final String TAG = InvoiceConfirmationController.class.getSimpleName();
    private final RetrofitServicePostInvoker retrofitServicePostInvoker =
            new RetrofitServicePostInvoker(ServerAddress.of("https://api.vehiclecheck.example/r3/"));

    /**
     * Publishing happens before the status is read, so a reply without a status key still reaches
     * subscribers, but getString then throws and the method returns an empty string.
     */
    public String getInvoicesConfirmation(int freeBillingId) {
        try{
            String url = ServerAddress.of("https://api.vehiclecheck.example/r3/api/freelancer-bill-confirmation");
            JSONObject requestJson = createRequestForBillConfirmation(freeBillingId);
            JSONObject responseJson = retrofitServicePostInvoker.invokePost(url, requestJson);
            responseJson = hack(responseJson);
            List<FreelancerBillConfirmationResponse> responses
                    = new GenericTranslator<FreelancerBillConfirmationResponse>() {
                @Override
                protected Type getDataType() {
                    return new TypeToken<List<FreelancerBillConfirmationResponse>>() {}.getType();
                }
            }.translate(hack(responseJson));
            publish(responses, null);
            // The rename leaves the status key as it is, so it can be read from the renamed
            // object.
            return responseJson.getString("status");
        } catch (Exception e) {
            Log.e(TAG, "exception when making API call for freelancer invoice " + e.getMessage());
            // Callers cannot tell a network, parse or missing-status failure apart, since each
            // ends in this empty string.
            return "";
        }
    }

    private JSONObject createRequestForBillConfirmation(int freeBillingId) throws JSONException {
        JSONObject request = new JSONObject();
        request.put("access_token",Util.getstringvaluefromkey(MyApplication.getInstance().getApplicationContext(), "accessToken"));
        // The id goes out as a JSON number, while mode is sent as a string and remarks is always
        // ok.
        request.put("free_billing_id",freeBillingId);
        request.put("remarks","ok");
        request.put("mode","1");
        return request;
    }

    // Renames the "data" key to "result"; keeps the original object if that fails
    private JSONObject hack(JSONObject responseJson) {
        try{
            String s = responseJson.toString().replace("\"data\":", "\"result\":");
            responseJson = new JSONObject(s);
    }catch(Exception e){
    }
        return responseJson;
}
}
