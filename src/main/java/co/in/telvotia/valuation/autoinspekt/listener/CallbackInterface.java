/*
 * Callback that receives a finished request's response as a JSON object.
 */
package co.in.telvotia.valuation.autoinspekt.listener;

import org.json.JSONObject;

public interface CallbackInterface {

    void onRequestCompleted(JSONObject response);
}
