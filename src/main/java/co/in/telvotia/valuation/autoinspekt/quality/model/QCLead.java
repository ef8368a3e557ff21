/*
 * Holds one lead from the QC leads reply as Gson maps it from JSON. The lead acts both as a
 * master-data record keyed by its numeric lead id and as lead metadata. As metadata it always
 * reports an AI inspection, which sends it through the AI branch of ScreenNameDecider with its
 * company name as the customer name.
 */
package co.in.telvotia.valuation.autoinspekt.quality.model;

import co.in.telvotia.valuation.autoinspekt.bl.dal.vo.enums.InspectionType;
import co.in.telvotia.valuation.autoinspekt.bl.dal.vo.enums.VehicleCategory;
import co.in.telvotia.valuation.autoinspekt.bl.dal.vo.leads.LeadMetadataShort;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.talmeria.mfcrandroiddatastore.MasterDataRecord;

public final class QCLead implements MasterDataRecord<Long, QCLead>, LeadMetadataShort<VehicleCategory> {
    /**
     * String fields that start as "" stay empty when their key is absent from the reply, because
     * Gson builds the object through the implicit no-arg constructor, so the initializers run
     * first.
     */
    @Expose
    @SerializedName("lead_id")
    String leadId = "";
    @Expose
    @SerializedName("vehicle_type")
    String vehicleType = "";
    @Expose
    @SerializedName("vehicle_cat")
    String vehicleCategory = "";
    @Expose
    @SerializedName("ai_comp_name")
    String companyName = "";
    @Expose
    @SerializedName("make_name")
    String makeName = "";
    @Expose
    @SerializedName("model_name")
    String modelName = "";
    @Expose
    @SerializedName("variant_name")
    String variantName = "";
    @Expose
    @SerializedName("qc_star")
    String qcStar = "";
    /**
     * This field has no initializer, so an absent "lead_reqno" stays null; prospectNo and
     * fiInspectionType behave the same way, and the int fields default to 0.
     */
    @Expose
    @SerializedName("lead_reqno")
    String leadReqNo;
    @Expose
    @SerializedName("cus_veh_regno")
    String vehicalRegistrationNo = "";
    @Expose
    @SerializedName("reportlink")
    String reportLink = "";
    @Expose
    @SerializedName("report_download_link")
    String reportDownloadLink = "";
    /**
     * filterDataBasedOnDisplayPeriod expects this to start with "YYYY-MM-DD"; the empty default
     * makes parsing fail there, which stops that whole filter pass.
     */
    @Expose
    @SerializedName("val_comp_on")
    String valuationCompleteDate = "";
    @Expose
    @SerializedName("auc_status")
    int auctionStatus;

    @Expose
    @SerializedName("prospect_no")
    String prospectNo;

    @Expose
    @SerializedName("fi_inspection_type")
    String fiInspectionType;


    @Expose
    @SerializedName("report_enabled")
    int reportEnabled;

    @Override
    public int getInspectionMode() {
        return 3;
    }

    public int getReportEnabled() {
        return reportEnabled;
    }


    @Override
    public int getStep() {
        return 1;
    }

    @Override
    public InspectionType getInspectionType() {
        return InspectionType.AI;
    }

    @Override
    public String getLeadId() {
        return leadId;
    }

    @Override
    public VehicleCategory getCategory() {
        // The server sends the category code, e.g. "3" for FOUR_WHEELER. An empty or unknown code
        // throws IllegalArgumentException.
        return VehicleCategory.lookUp(vehicleCategory);
    }

    public String getVehicleType() {
        return vehicleType;
    }

    public String getVehicleCategory() {
        return vehicleCategory;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getMakeName() {
        return makeName;
    }

    public String getModelName() {
        return modelName;
    }

    public String getVariantName() {
        return variantName;
    }

    public String getQcStar() {
        return qcStar;
    }

    public String getLeadReqNo() {
        return leadReqNo;
    }

    public String getVehicalRegistrationNo() {
        return vehicalRegistrationNo;
    }

    public String getValuationCompleteDate() {
        return valuationCompleteDate;
    }

    public String getReportLink() {
        return reportLink;
    }

    /**
     * Parses the lead id text, so the empty default or any non-numeric id throws
     * NumberFormatException.
     */
    @Override
    public Long getKey() {
        return Long.parseLong(leadId);
    }

    /**
     * The name is the raw lead id text.
     */
    @Override
    public String getName() {
        return leadId;
    }

    public int getAuctionStatus() {
        return auctionStatus;
    }

    public String getReportDownloadLink() {
        return reportDownloadLink;
    }

    public String getProspectNo() {
        return prospectNo;
    }

    public String getFiInspectionType() {
        return fiInspectionType;
    }

    /**
     * The record serves as its own data payload.
     */
    @Override
    public QCLead getData() {
        return this;
    }
}
