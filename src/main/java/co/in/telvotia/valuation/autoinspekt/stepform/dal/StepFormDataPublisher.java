package co.in.telvotia.valuation.autoinspekt.stepform.dal;

import android.util.Log;

import co.in.telvotia.valuation.autoinspekt.bl.dal.local.db.AISQLLiteAdapter;
import co.in.telvotia.valuation.autoinspekt.bl.dal.remote.ServerAddress;
import co.in.telvotia.valuation.autoinspekt.retrofit.RetrofitServicePostInvoker;
import co.in.telvotia.valuation.autoinspekt.startup.MyApplication;
import co.in.telvotia.valuation.autoinspekt.stepform.model.LeadStepData;
import co.in.telvotia.valuation.autoinspekt.util.Util;

import com.google.gson.Gson;
import com.talmeria.patterns.pub_sub.SimplePublisherImpl;

import org.json.JSONException;
import org.json.JSONObject;

public final class StepFormDataPublisher extends SimplePublisherImpl<LeadStepData, String> {

    private static final String TAG = StepFormDataPublisher.class.getSimpleName();
    private static final String URL = "api/get_valuation_fields-ai";

    private final RetrofitServicePostInvoker invoker;

    public StepFormDataPublisher() {
        this.invoker =  new RetrofitServicePostInvoker(ServerAddress.of("https://service.example/r3/"));
    }

    /**
     * Local step data wins, and the remote endpoint is called only when the device holds no step
     * rows for the lead (the local lookup returns an empty object). Any exception is logged and
     * nothing is published.
     */
    public void getStepsDataForLead(String leadId){
        try {
            JSONObject jsonObject = Util.getAllSteps(AISQLLiteAdapter.getInstance(), leadId, MyApplication.getInstance().getApplicationContext());
            if(jsonObject.length() > 0) {
                publish(jsonObject, leadId);
            }
            else
                fetchFromRemote(leadId);

        }catch (Exception e){
            Log.e(TAG, "exception in getStepsDataForLead "+e.getMessage());
        }
    }

    /**
     * Converts the JSONObject's text to LeadStepData through Gson, then publishes it with the lead
     * id as the key.
     */
    private void publish(JSONObject jsonObject, String leadId) {
        Gson gson = new Gson();
        LeadStepData leadStepData = gson.fromJson(jsonObject.toString(), LeadStepData.class);
        publish(leadStepData, leadId);
    }

    private void fetchFromRemote(String leadId) {
        try {
            JSONObject jsonRequest = getRequestBodyForLead(leadId);
            // A failure while building the request or calling the endpoint is logged, and nothing
            // is published for this lead.
            JSONObject jsonObject =invoker.invokePost(URL, jsonRequest);
            publish(jsonObject, leadId);
        }catch (Exception e){
            Log.e(TAG, "exception when making API call for leads step data "+e.getMessage());
        }
    }

    /**
     * The body carries the stored access token and the lead id.
     */
    private JSONObject getRequestBodyForLead(String leadId)throws JSONException {
        JSONObject requestBody = new JSONObject();
            requestBody.put("access_token", Util.getstringvaluefromkey(MyApplication.getInstance().getApplicationContext(), "accessToken"));
            requestBody.put("lead_id", leadId);
        return requestBody;
    }

}
