/*
 * Collects the registration form as string fields that Gson writes under their SerializedName
 * keys. Plain fields such as name, bank details and the ids have only setters. The mobile number,
 * the four document fields, the signature and the GST certificate also have getters, so their
 * values can be read back and replaced before sending.
 */
package co.in.telvotia.valuation.autoinspekt.bl.dal.vo.api;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body of the freelancer registration call, written with Gson. The document fields first hold
 * local image paths; the upload step replaces them with the uploaded files' addresses under
 * the same keys (see RegistrationConstants). No GST certificate is "".
 */
public class RegistrationAPIRequestParameters {

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("email_id")
    private String emailID;

    @Expose
    @SerializedName("mobile_no")
    private String mobileNumber;

    /**
     * City and state ids are text, like the ids of the city and state master records.
     */
    @Expose
    @SerializedName("city_id")
    private String cityID;

    @Expose
    @SerializedName("state_id")
    private String stateID;

    @Expose
    @SerializedName("pincode")
    private String pinCode;

    /**
     * aadhar_no carries the number itself; the image of that document goes under aadhar_doc.
     */
    @Expose
    @SerializedName("aadhar_no")
    private String aadhar;

    @Expose
    @SerializedName("pan_no")
    private String pan;

    @Expose
    @SerializedName("bank_accno")
    private String bankAccount;

    @Expose
    @SerializedName("bank_name")
    private String bankName;

    @Expose
    @SerializedName("ifsc_code")
    private String ifscCode;

    /**
     * Holds whatever was last set, a local path or an uploaded address; the key stays aadhar_doc
     * either way.
     */
    @Expose
    @SerializedName("aadhar_doc")
    private String aadharDocument;

    @Expose
    @SerializedName("pan_doc")
    private String panDocument;

    /**
     * Java name and key differ: the value is sent as cancel_cheque.
     */
    @Expose
    @SerializedName("cancel_cheque")
    private String cancelledCheck;

    @Expose
    @SerializedName("driving_license")
    private String drivingLicense;

    /**
     * gst_number is the number text; the certificate image goes in gstCertificate.
     */
    @Expose
    @SerializedName("gst_number")
    private String gst;

    /**
     * Has a getter and setter like the document fields, so it can be read back and replaced the
     * same way.
     */
    @Expose
    @SerializedName("freelancer_sign")
    private String signature;

    /**
     * Starts as "" rather than null, so with no certificate set the key is still written, as an
     * empty string, while other unset fields stay null.
     */
    @Expose
    @SerializedName("gst_certificate")
    private String gstCertificate = "";

    public void setName(String name) {
        this.name = name;
    }

    public void setEmailID(String emailID) {
        this.emailID = emailID;
    }

    /**
     * Apart from the image fields, the mobile number is the only field with a getter.
     */
    public String getMobileNumber() {
        return mobileNumber;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public void setCityID(String cityID) {
        this.cityID = cityID;
    }

    public void setStateID(String stateID) {
        this.stateID = stateID;
    }

    public void setPinCode(String pinCode) {
        this.pinCode = pinCode;
    }

    public void setAadhar(String aadhar) {
        this.aadhar = aadhar;
    }

    public void setPan(String pan) {
        this.pan = pan;
    }

    public void setBankAccount(String bankAccount) {
        this.bankAccount = bankAccount;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setIfscCode(String ifscCode) {
        this.ifscCode = ifscCode;
    }

    public String getAadharDocument() {
        return aadharDocument;
    }

    public void setAadharDocument(String aadharDocument) {
        this.aadharDocument = aadharDocument;
    }

    public String getPanDocument() {
        return panDocument;
    }

    public void setPanDocument(String panDocument) {
        this.panDocument = panDocument;
    }

    public String getCancelledCheck() {
        return cancelledCheck;
    }

    public void setCancelledCheck(String cancelledCheck) {
        this.cancelledCheck = cancelledCheck;
    }

    public String getDrivingLicense() {
        return drivingLicense;
    }

    public void setDrivingLicense(String drivingLicense) {
        this.drivingLicense = drivingLicense;
    }

    public void setGst(String gst) {
        this.gst = gst;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public String getGstCertificate() {
        return gstCertificate;
    }

    public void setGstCertificate(String gstCertificate) {
        this.gstCertificate = gstCertificate;
    }
}
