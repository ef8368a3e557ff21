/*
 * Response body for the freelancer bill confirmation call; Gson maps four JSON keys onto these
 * fields by their serialized names.
 */
package co.in.telvotia.valuation.autoinspekt.bl.dal.vo.api;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FreelancerBillConfirmationResponse {

    /**
     * The JSON key "status" lands here, "status_code" lands in invoiceStatusCode, and so on down
     * the file.
     */
    @SerializedName("status")
    @Expose
    private String invoiceStatus;
    @SerializedName("status_code")
    @Expose
    private String invoiceStatusCode;
    @SerializedName("message")
    @Expose
    private String invoiceMessage;
    /**
     * Declared as a String, so Gson expects "data" to be a JSON string value and fails to parse a
     * nested object or array here.
     */
    @SerializedName("data")
    @Expose
    private String invoiceData;

    public String getInvoiceStatus() {
        return invoiceStatus;
    }

    public String getInvoiceStatusCode() {
        return invoiceStatusCode;
    }

    public void setInvoiceStatus(String invoiceStatus) {
        this.invoiceStatus = invoiceStatus;
    }

    public void setInvoiceStatusCode(String invoiceStatusCode) {
        this.invoiceStatusCode = invoiceStatusCode;
    }

    public void setInvoiceMessage(String invoiceMessage) {
        this.invoiceMessage = invoiceMessage;
    }

    public void setInvoiceData(String invoiceData) {
        this.invoiceData = invoiceData;
    }

    public String getInvoiceMessage() {
        return invoiceMessage;
    }

    public String getInvoiceData() {
        return invoiceData;
    }




}
