/*
 * Holds the login body as write-only fields that Gson reads directly. The JSON keys are the
 * SerializedName values, not the Java names, so userName goes out as "username", sim as "simno"
 * and pushNotificationToken as "push_notification_token".
 */
package co.in.telvotia.valuation.autoinspekt.bl.dal.vo.api;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body of the login call, written with Gson.
 */
public class LoginRequestParameters {

    @Expose
    @SerializedName("username")
    private String userName;

    @Expose
    @SerializedName("password")
    private String password;

    @Expose
    @SerializedName("ip")
    private String ip;

    /**
     * The Java name and the key differ: this value is sent as simno.
     */
    @Expose
    @SerializedName("simno")
    private String sim;

    /**
     * Both coordinates travel as strings, so the caller decides their text format.
     */
    @Expose
    @SerializedName("lat")
    private String latitude;

    @Expose
    @SerializedName("lng")
    private String longitude;

    @Expose
    @SerializedName("device_id")
    private String deviceId;

    /**
     * Under Gson's default settings, a field left null is left out of the JSON rather than written
     * as null.
     */
    @Expose
    @SerializedName("push_notification_token")
    private String pushNotificationToken;

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public void setSim(String sim) {
        this.sim = sim;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setPushNotificationToken(String pushNotificationToken) {
        this.pushNotificationToken = pushNotificationToken;
    }
}
