/*
 * Holds one insurer division row from JSON, linking a division to its insurer id and an ro_id
 * value, all kept as strings. The division id, parsed to a Long, is the record key, and the
 * division name is its display name.
 */
package co.in.telvotia.valuation.autoinspekt.bl.dal.vo.stores;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.talmeria.mfcrandroiddatastore.MasterDataRecord;

public class MasterDataRecordDivision implements MasterDataRecord<Long, MasterDataRecordDivision> {

    @Expose
    @SerializedName("insurer_id")
    String insurerId = "";

    /**
     * Must be a decimal number string, because getKey parses it.
     */
    @Expose
    @SerializedName("division_id")
    String divisionId = "";

    @Expose
    @SerializedName("ins_division_name")
    String divisionName = "";

    @Expose
    @SerializedName("ro_id")
    String ROId = "";

    @Expose
    @SerializedName("division_status")
    String divisionStatus = "";

    public String getInsurerId() {
        return insurerId;
    }

    public void setInsurerId(String insurerId) {
        this.insurerId = insurerId;
    }

    public String getDivisionId() {
        return divisionId;
    }

    public void setDivisionId(String divisionId) {
        this.divisionId = divisionId;
    }

    public String getDivisionName() {
        return divisionName;
    }

    public void setDivisionName(String divisionName) {
        this.divisionName = divisionName;
    }

    public String getROId() {
        return ROId;
    }

    public void setROId(String ROId) {
        this.ROId = ROId;
    }

    public String getDivisionStatus() { return divisionStatus; }

    public void setDivisionStatus(String divisionStatus) { this.divisionStatus = divisionStatus; }

    /**
     * Long.parseLong throws NumberFormatException when divisionId is not numeric, so set a numeric
     * id before asking for the key.
     */
    @Override
    public Long getKey() {
        return Long.parseLong(this.divisionId);
    }

    @Override
    public String getName() {
        return divisionName;
    }

    /**
     * Returns the same object, so any setter changes are visible to holders of the returned data.
     */
    @Override
    public MasterDataRecordDivision getData() {
        return this;
    }
}
