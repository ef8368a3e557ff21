/*
 * Shows the registration exit prompt and submits a registration. register checks connectivity and
 * attaches a response callback to an APIResponsePublisher. It then serializes the request
 * parameters with Gson, passes the JSON through OnlineOnlyUploadImagesToS3Manager and sends the
 * object that comes back. The callback is attached before request is called, and it is the only
 * place here where the server's reply is handled.
 */
package co.in.telvotia.valuation.autoinspekt.mvc.controller.registration;

import android.app.Activity;
import android.util.Log;
import android.widget.Toast;

import co.in.telvotia.valuation.autoinspekt.bl.dal.remote.ServerAddress;
import co.in.telvotia.valuation.autoinspekt.bl.dal.remote.portal.APIResponsePublisher;
import co.in.telvotia.valuation.autoinspekt.bl.dal.vo.api.RegistrationAPIRequestParameters;
import co.in.telvotia.valuation.autoinspekt.bl.registration.OnlineOnlyUploadImagesToS3Manager;
import co.in.telvotia.valuation.autoinspekt.util.Util;

import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

public class RegistrationController {
    private static final String TAG =
            RegistrationController.class.getSimpleName();

    public void exitPopUp(Activity activity) {
        if (activity == null) return;
        new RegistrationExitPopUpDelegate().showExitPopUp(activity);
    }

    public void register( Activity activity, RegistrationAPIRequestParameters registrationAPIRequestParameters) {
        if (activity == null) return;

        if (Util.isConnectingToInternet(activity)) {
            APIResponsePublisher apiResponsePublisher=new APIResponsePublisher(activity);

            apiResponsePublisher.register(
                    (response, values) -> {
                        // A null response is ignored, so no toast is shown and the activity stays
                        // open.
                        if (response == null) return;

                        try {

                            // Whether or not the activity finishes, a toast follows with the
                            // server's "message", or a generic error text when that key is absent.
                            if (response.has("status")) {
                                Object status = response.get("status");
                                // status must be the string "true". A JSON boolean true comes back
                                // from get as a Boolean and does not equal the string.
                                if("true".equals(status)){
                                    Thread.sleep(100);
                                    activity.finish();
                                }
                            }

                            //Common error handling: based on response message.
                            Toast.makeText(activity, response.has("message") ? response.getString("message") : "Server Error, Please try later", Toast.LENGTH_LONG).show();
                        }  catch (Exception e) {
                            Log.i(TAG, "ParseTroubleLogin: " + e.getMessage());
                        }
                    });

            try {
                // Gson turns the parameter object into JSON text, and that text is parsed again
                // because the S3 manager takes and returns org.json objects.
                String stringRequest=new Gson().toJson(registrationAPIRequestParameters);
                JSONObject jsonObject=new JSONObject(stringRequest);
                JSONObject updateJsonObject= OnlineOnlyUploadImagesToS3Manager.uploadImagesToS3AssumingOnlineOnly(jsonObject);
                apiResponsePublisher.request(ServerAddress.of("https://api.example/r3/freelancer-register"),updateJsonObject);
            }  catch (JSONException e) {
                Log.e(TAG, "Exception during calling registration API " + e.getMessage());
                Toast.makeText(activity, "Server Error, Please try later", Toast.LENGTH_LONG).show();
            }
        } else {
            Util.alertMessage(activity, "Kindly check your internet connection");
        }
    }
}
