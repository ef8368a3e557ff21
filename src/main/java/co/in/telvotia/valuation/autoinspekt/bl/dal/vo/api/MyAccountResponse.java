/*
 * Read-only holder Gson fills from one account record; the fields have getters only, so values
 * come solely from the reply.
 */
package co.in.telvotia.valuation.autoinspekt.bl.dal.vo.api;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One record of the account reply: profile fields and the mobile and e-mail verification states.
 */
public class MyAccountResponse {

    @Expose
    @SerializedName("username")
    private String userName;

    @Expose
    @SerializedName("user_range")
    private String userRange;

    @Expose
    @SerializedName("city_name")
    private String cityName;

    @Expose
    @SerializedName("email_id")
    private String emailId;

    @Expose
    @SerializedName("mobile_no")
    private String mobileNo;

    /**
     * Both verification states arrive as ints; a reply without the key leaves 0.
     */
    @Expose
    @SerializedName("mobile_verified")
    private int mobileVerified;

    @Expose
    @SerializedName("email_verified")
    private int emailVerified;

    public String getUserName() {
        return userName;
    }

    public String getUserRange() {
        return userRange;
    }

    public String getCityName() {
        return cityName;
    }

    public String getEmailId() {
        return emailId;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public int getMobileVerified() {
        return mobileVerified;
    }

    public int getEmailVerified() {
        return emailVerified;
    }
}
