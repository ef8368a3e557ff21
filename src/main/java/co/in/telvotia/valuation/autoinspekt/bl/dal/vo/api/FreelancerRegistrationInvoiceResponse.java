/*
 * Gson-mapped record for one freelancer wallet transaction or invoice entry. String fields start
 * as empty strings so that keys absent from the JSON read as "" instead of null. The int fields
 * default to 0, and the amount is a boxed Float that stays null when "amount" is missing.
 */
package co.in.telvotia.valuation.autoinspekt.bl.dal.vo.api;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FreelancerRegistrationInvoiceResponse {

    /**
     * The "" default is kept only when the key is absent; an explicit JSON null still leaves the
     * field null.
     */
    @SerializedName("transaction_type")
    @Expose
    private String transactionType="";

    @SerializedName("lead_reqno")
    @Expose
    private String leadRequestNumber="";

    /**
     * As a primitive int, a missing "bill_status" reads as 0, so 0 cannot be told apart from
     * absent.
     */
    @SerializedName("bill_status")
    @Expose
    private int billingStatus;

    @SerializedName("bill_tds_amount")
    @Expose
    private String billTdsAmount="";


    @SerializedName("datetime")
    @Expose
    private String dateTime="";




    @SerializedName("free_billing_id")
    @Expose
    private int freeBillingId;

    @SerializedName("invoice_no")
    @Expose
    private String invoiceNumber="";

    /**
     * Boxed, unlike the int fields, so getInvoiceAmount returns null when "amount" is missing, and
     * callers that unbox it must check for that.
     */
    @SerializedName("amount")
    @Expose
    private Float invoiceAmount;

    @SerializedName("bill_date")
    @Expose
    private String invoiceDate="";

    @SerializedName("invoice_url")
    @Expose
    private String invoiceURL="";

    public String getTransactionType() {
        return transactionType;
    }

    public void setTransactionType(String transactionType) {
        this.transactionType = transactionType;
    }

    public String getLeadRequestNumber() {
        return leadRequestNumber;
    }

    public void setLeadRequestNumber(String leadRequestNumber) {
        this.leadRequestNumber = leadRequestNumber;
    }

    public String getBillTdsAmount() {
        return billTdsAmount;
    }

    public void setBillTdsAmount(String billTdsAmount) {
        this.billTdsAmount = billTdsAmount;
    }

    public int getFreeBillingId() {
        return freeBillingId;
    }

    public void setFreeBillingId(int freeBillingId) {
        this.freeBillingId = freeBillingId;
    }

    public void setBillingStatus(int billingStatus) {
        this.billingStatus = billingStatus;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }

    public void setInvoiceNumber(String invoiceNumber) {
        this.invoiceNumber = invoiceNumber;
    }

    /**
     * Takes a primitive float that is autoboxed into the Float field, so this setter cannot store
     * null.
     */
    public void setInvoiceAmount(float invoiceAmount) {
        this.invoiceAmount = invoiceAmount;
    }

    public void setInvoiceDate(String invoiceDate) {
        this.invoiceDate = invoiceDate;
    }

    public void setInvoiceURL(String invoiceURL) {
        this.invoiceURL = invoiceURL;
    }

    public String getDateTime() {
        return dateTime;
    }

    public int getBillingStatus() {
        return billingStatus;
    }

    public String getInvoiceNumber() {
        return invoiceNumber;
    }

    public Float getInvoiceAmount() {
        return invoiceAmount;
    }

    public String getInvoiceDate() {
        return invoiceDate;
    }

    public String getInvoiceURL() {
        return invoiceURL;
    }


}
