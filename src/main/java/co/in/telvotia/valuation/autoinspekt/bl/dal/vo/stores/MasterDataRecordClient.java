/*
 * Holds one client (inspection company) master row read from JSON, keeping every value as a
 * string, including the id and the fee types. Each record is keyed by parsing the company id into
 * a Long and is named by the company name. Only status has a setter; every other field is filled
 * from JSON or keeps its default.
 */
package co.in.telvotia.valuation.autoinspekt.bl.dal.vo.stores;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.talmeria.mfcrandroiddatastore.MasterDataRecord;

public class MasterDataRecordClient implements MasterDataRecord<Long, MasterDataRecordClient> {

    /**
     * Must hold decimal digits, because getKey parses it.
     */
    @Expose
    @SerializedName("ai_comp_id")
    String inspectionCompanyID = "";

    @Expose
    @SerializedName("ai_comp_name")
    String inspectionCompanyName = "";

    @Expose
    @SerializedName("ai_comp_status")
    String status = "";

    @Expose
    @SerializedName("retail_fees_type")
    String retailFeesType = "";

    @Expose
    @SerializedName("repo_fees_type")
    String repoFeesType = "";

    @Expose
    @SerializedName("b2c_fees_type")
    String b2CFeesType = "";

    @Expose
    @SerializedName("can_fees_type")
    String canDoFeesType = "";

    @Expose
    @SerializedName("proc_fees_type")
    String procurementFeesType = "";

    /**
     * Kept as one unparsed string; this class does not split it into separate vehicle types.
     */
    @Expose
    @SerializedName("allowed_veh_types")
    String vehicleTypes = "";

    @Expose
    @SerializedName("upload_short_video")
    String uploadShortVideo = "";

    @Expose
    @SerializedName("watermark_logo")
    String watermarkLogo = "";

    @Expose
    @SerializedName("assetverif_fees_type")
    String assetVerificationFeesType = "";

    @Expose
    @SerializedName("vahan_visible")
    private String vahanVisible = "";

    public String getVahanVisible() {
        return vahanVisible;
    }

    public String getAssetVerificationFeesType() {
        return assetVerificationFeesType;
    }

    public String getInspectionCompanyID() {
        return inspectionCompanyID;
    }

    public String getInspectionCompanyName() {
        return inspectionCompanyName;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getRetailFeesType() {
        return retailFeesType;
    }

    public String getRepoFeesType() {
        return repoFeesType;
    }

    public String getB2CFeesType() {
        return b2CFeesType;
    }

    public String getCanDoFeesType() {
        return canDoFeesType;
    }

    public String getProcurementFeesType() {
        return procurementFeesType;
    }

    public String getVehicleTypes() {
        return vehicleTypes;
    }

    public String getUploadShortVideo() {
        return uploadShortVideo;
    }

    public String getWatermarkLogo() {
        return watermarkLogo;
    }

    /**
     * Parses the id again on each call, and a non-numeric id makes Long.parseLong throw
     * NumberFormatException instead of returning a key.
     */
    @Override
    public Long getKey() {
        return Long.parseLong(inspectionCompanyID);
    }

    @Override
    public String getName() {
        return inspectionCompanyName;
    }

    /**
     * Returns this instance itself rather than a copy.
     */
    @Override
    public MasterDataRecordClient getData() {
        return this;
    }
}
