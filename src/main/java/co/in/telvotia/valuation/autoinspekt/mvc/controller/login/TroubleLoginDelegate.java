/*
 * Sends the entered username to the trouble-shoot endpoint and shows the server's answer as a long
 * toast. The body is a JSON object holding only the username. After a connectivity check, the
 * reply callback is registered and then the request is posted.
 */
package co.in.telvotia.valuation.autoinspekt.mvc.controller.login;

import android.app.Activity;
import android.util.Log;
import android.widget.Toast;

import co.in.telvotia.valuation.autoinspekt.bl.dal.remote.ServerAddress;
import co.in.telvotia.valuation.autoinspekt.bl.dal.remote.portal.APIResponsePublisher;
import co.in.telvotia.valuation.autoinspekt.util.Util;

import org.json.JSONObject;

class TroubleLoginDelegate {
    private static final String TAG = TroubleLoginDelegate.class.getSimpleName();

    void troubleLogin(Activity activity, String username) {
        if (activity == null) {
            return;
        }

        JSONObject data = new JSONObject();
        // If put fails, the error is only logged and the request goes out with an empty object.
        try {
            data.put("username", username);
        } catch (Exception ex) {
            Log.e(TAG, "troubleLogin: " + ex.getMessage());
        }

        if (!Util.isConnectingToInternet(activity)) {
            Util.alertMessage(activity, "Kindly check your internet connection");
            return;
        }

        APIResponsePublisher publisher = new APIResponsePublisher(activity);
        publisher.register((response, view) -> {
            if (response == null) {
                return;
            }

            try {
                // Without a message field, the fixed server-error text is shown; a reply whose
                // message can't be read is only logged.
                String message = response.has("message") ?
                        response.getString("message") : "Server Error, Please try later";
                Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
            } catch (Exception ex) {
                Log.i(TAG, "ParseTroubleLogin: " + ex.getMessage());
            }
        });

        String Url = ServerAddress.of("https://api.valuation-service.example/r3/trouble-shoot");
        publisher.request(Url, data);
    }
}
