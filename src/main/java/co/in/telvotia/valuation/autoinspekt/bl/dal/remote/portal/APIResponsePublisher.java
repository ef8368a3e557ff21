/*
 * Adapts a WebServices request to publish/subscribe. request starts the async post, and the
 * completion callback publishes the response, or the error object WebServices builds, to
 * subscribers with a null second argument.
 */
package co.in.telvotia.valuation.autoinspekt.bl.dal.remote.portal;

import android.app.Activity;

import co.in.telvotia.valuation.autoinspekt.listener.CallbackInterface;

import com.talmeria.patterns.pub_sub.SimplePublisherImpl;

import org.json.JSONObject;

public class APIResponsePublisher extends SimplePublisherImpl<JSONObject, Void> implements CallbackInterface {
    private final WebServices webServices;

    public APIResponsePublisher(Activity activity) {
        // The activity serves as both the context and the alert target. One WebServices task is
        // created per publisher, and an AsyncTask can execute only once, so call request at most
        // once per instance.
        webServices = new WebServices(activity, activity, this);
    }

    public void request(String url, JSONObject jsonParams) {
        webServices.execute(url,jsonParams.toString());
    }

    @Override
    public void onRequestCompleted(JSONObject response)
    {
        publish(response,null);
    }
}
