/*
 * Sends the login request by gathering the credentials, a device value from DeviceInfoController,
 * a network address, the current coordinates and a push token into a LoginRequestParameters. It
 * saves the credentials locally and posts the Gson-serialized object once Firebase returns an
 * instance ID. getInstantID runs alongside and stores a token under "FCM_TOKEN", which later
 * logins read as their starting token. The server reply is handed to JsonObjectParse with the
 * "Login" tag.
 */
package co.in.telvotia.valuation.autoinspekt.mvc.controller.login;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import co.in.telvotia.valuation.autoinspekt.bl.dal.remote.ServerAddress;
import co.in.telvotia.valuation.autoinspekt.bl.dal.remote.portal.APIResponsePublisher;
import co.in.telvotia.valuation.autoinspekt.bl.dal.vo.api.LoginRequestParameters;
import co.in.telvotia.valuation.autoinspekt.mvc.controller.launch.DeviceInfoController;
import co.in.telvotia.valuation.autoinspekt.util.JsonObjectParse;
import co.in.telvotia.valuation.autoinspekt.util.Util;
import co.in.telvotia.valuation.autoinspekt.util.UtilMethods;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.google.gson.Gson;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;
import java.util.List;

import org.json.JSONObject;

class LoginAPIDelegate {
    private static final String TAG = LoginAPIDelegate.class.getSimpleName();

    public void login(Activity activity, String userName, String password) {

        if (activity == null) {
            return;
        }

        // Starts an asynchronous token fetch whose only effect is saving the token; it starts
        // before the checks below, so it runs even when login returns early.
        getInstantID(activity);

        String deviceID = "IMEI";
        Context applicationContext = activity.getApplicationContext();
        // The device controller is looked up as a system service keyed by its simple class name;
        // if the application context returns none, login stops with no request and no message.
        Object object = applicationContext.getSystemService(DeviceInfoController.class.getSimpleName());
        if (!(object instanceof DeviceInfoController)) {
            Log.d(TAG, "DeviceInfoController is not available");
            return;
        }

        DeviceInfoController dic = (DeviceInfoController) object;

        String simNO = dic.get(activity, deviceID);
        // Latitude and longitude are read right after this call, so they carry whatever values
        // UtilMethods holds at that moment.
        UtilMethods.Companion.getLocation(activity);

        LoginRequestParameters loginRequestParameters = new LoginRequestParameters();
        loginRequestParameters.setUserName(userName);
        loginRequestParameters.setPassword(password);

        loginRequestParameters.setIp(getIPAddress());
        loginRequestParameters.setSim(simNO);
        loginRequestParameters.setLatitude(String.valueOf(UtilMethods.Companion.getLatitude()));
        loginRequestParameters.setLongitude(String.valueOf(UtilMethods.Companion.getLongitude()));
        loginRequestParameters.setDeviceId(simNO + userName);
        // Starts from the token saved by an earlier getInstantID run and is replaced below if the
        // new instance ID task succeeds.
        loginRequestParameters.setPushNotificationToken(Util.getstringvaluefromkey(activity, "FCM_TOKEN"));

        // Credentials are saved before the connectivity check, so they are stored even when no
        // request is sent.
        Util.setvalueAgainstKey(activity, "username", userName);
        Util.setvalueAgainstKey(activity, "password", password);
        String url = ServerAddress.of("https://api.valuation-service.example/r3/login");

        if (!Util.isConnectingToInternet(activity)) {
            Log.d(TAG, "Network is not available");
            Util.alertMessage(activity, "Kindly check your internet connection");
            return;
        }

        Log.d(TAG, "Making login API call");
        APIResponsePublisher publisher = new APIResponsePublisher(activity);
        // The callback is registered before the request is made so the reply has a receiver; a
        // null reply is ignored.
        publisher.register((o, v) -> {

            if (o == null) {
                return;
            }
            Log.d(TAG, "Login API success..");

            JsonObjectParse.Parse(activity, activity, o, "Login");
        });

        // The request is sent inside this listener, so it goes out only after the instance ID task
        // finishes, whether or not it succeeded; on failure the saved token stays.
        FirebaseInstanceId.getInstance().getInstanceId().addOnCompleteListener(task -> {
            if (task.isSuccessful() && task.getResult() != null) {
                loginRequestParameters.setPushNotificationToken(task.getResult().getToken());
            }
            try {
                JSONObject data = new JSONObject(new Gson().toJson(loginRequestParameters));
                publisher.request(url, data);
            } catch (Exception e) {
                Log.e(TAG, "exception during login " + e.getMessage());
            }
        });
    }

    /**
     * Returns the first non-loopback address the interface enumeration yields, IPv4 or IPv6, or an
     * empty string if there is none or the enumeration throws.
     */
    private String getIPAddress() {
        String ip = "";
        try {
            List<NetworkInterface> interfaces = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface intf : interfaces) {
                List<InetAddress> addrs = Collections.list(intf.getInetAddresses());
                for (InetAddress addr : addrs) {
                    if (!addr.isLoopbackAddress()) {
                        String sAddr = addr.getHostAddress();
                        boolean isIPv4 = sAddr.indexOf(':') < 0;

                        if (isIPv4)
                            return sAddr;
                        else {
                            int delim = sAddr.indexOf('%'); // drop IPv6 zone suffix
                            // For example fe80::1%wlan0 becomes FE80::1, and 2001:db8::5 becomes
                            // 2001:DB8::5.
                            return delim < 0 ? sAddr.toUpperCase() : sAddr.substring(0, delim).toUpperCase();
                        }
                    }
                }
            }
        } catch (Exception e) {
            Log.e(TAG, "Exception in getIPAddress: " + e.getMessage());
        }
        return ip;
    }

    private void getInstantID(Activity activity) {
        FirebaseInstanceId.getInstance().getInstanceId().addOnCompleteListener(new OnCompleteListener<InstanceIdResult>() {
            @Override
            public void onComplete(Task<InstanceIdResult> task) {
                if (!task.isSuccessful()) {
                    Log.w(TAG, "getInstanceId failed", task.getException());
                    return;
                }

                // Get new Instance ID token
                String token = task.getResult().getToken();
                Log.d(TAG, "getInstantID() token received");
                Util.setvalueAgainstKey(activity, "FCM_TOKEN", token);
            }
        });
    }
}
