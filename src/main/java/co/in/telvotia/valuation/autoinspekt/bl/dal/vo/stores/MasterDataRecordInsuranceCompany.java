/*
 * Holds one insurance company master row from JSON: its id, name and status, permission and upload
 * settings, and billing type. All of these are strings with setters. The record key is the id
 * parsed to a Long, and the display name is the company name. Unlike the other fields,
 * createPermissions starts as the text "upload_digital_sign" instead of being empty.
 */
package co.in.telvotia.valuation.autoinspekt.bl.dal.vo.stores;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.talmeria.mfcrandroiddatastore.MasterDataRecord;

public class MasterDataRecordInsuranceCompany implements MasterDataRecord<Long, MasterDataRecordInsuranceCompany> {

    @Expose
    @SerializedName("insurer_id")
    String insuranceCompanyID = "";

    @Expose
    @SerializedName("ins_name")
    String insuranceCompanyName = "";

    @Expose
    @SerializedName("ins_status")
    String insuranceCompanyStatus = "";

    /**
     * This default text equals the JSON key of uploadDigitalSign below, but the class itself never
     * links the two fields.
     */
    @Expose
    @SerializedName("create_permission")
    String createPermissions = "upload_digital_sign";

    @Expose
    @SerializedName("upload_digital_sign")
    String uploadDigitalSign = "";

    @Expose
    @SerializedName("upload_short_video")
    String uploadShortVideo = "";

    @Expose
    @SerializedName("billing_type")
    String billingType = "";

    public String getInsuranceCompanyID() {
        return insuranceCompanyID;
    }

    public void setInsuranceCompanyID(String insuranceCompanyID) {
        this.insuranceCompanyID = insuranceCompanyID;
    }

    public String getInsuranceCompanyName() {
        return insuranceCompanyName;
    }

    public void setInsuranceCompanyName(String insuranceCompanyName) {
        this.insuranceCompanyName = insuranceCompanyName;
    }

    public String getInsuranceCompanyStatus() {
        return insuranceCompanyStatus;
    }

    public void setInsuranceCompanyStatus(String insuranceCompanyStatus) {
        this.insuranceCompanyStatus = insuranceCompanyStatus;
    }

    public String getCreatePermissions() {
        return createPermissions;
    }

    public void setCreatePermissions(String createPermissions) {
        this.createPermissions = createPermissions;
    }

    public String getUploadDigitalSign() {
        return uploadDigitalSign;
    }

    public void setUploadDigitalSign(String uploadDigitalSign) {
        this.uploadDigitalSign = uploadDigitalSign;
    }

    public String getUploadShortVideo() {
        return uploadShortVideo;
    }

    public void setUploadShortVideo(String uploadShortVideo) {
        this.uploadShortVideo = uploadShortVideo;
    }

    public String getBillingType() {
        return billingType;
    }

    public void setBillingType(String billingType) {
        this.billingType = billingType;
    }

    /**
     * Parses the id on each call, and an id that is not a decimal number makes Long.parseLong
     * throw NumberFormatException.
     */
    @Override
    public Long getKey() {
        return Long.parseLong(insuranceCompanyID);
    }

    @Override
    public String getName() {
        return insuranceCompanyName;
    }

    /**
     * Returns the record itself rather than a copy.
     */
    @Override
    public MasterDataRecordInsuranceCompany getData() {
        return this;
    }
}
