package co.in.telvotia.valuation.autoinspekt.bl.dal.vo.api;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of the conveyance tracking call: a message to show and the location type
 * ("start", "end" or "reset") the server recorded.
 */
public class ConveyanceTrackingResponse {

    @Expose
    @SerializedName("message")
    private String message;

    @Expose
    @SerializedName("location_type")
    private String locationType;

    public String getMessage() {
        return message;
    }

    public String getLocationType() {
        return locationType;
    }
}
