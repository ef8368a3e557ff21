/*
 * Holds one branch row filled by Gson and serves it as a master data record keyed by branch id and
 * named by branch name, with itself as data. All six fields are text that start as "", and the
 * getters hand back that raw text unparsed.
 */
package co.in.telvotia.valuation.autoinspekt.bl.dal.vo.stores;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.talmeria.mfcrandroiddatastore.MasterDataRecord;

/**
 * Branch record that refers to its division and RO through divisionId and ROId.
 */
public class MasterDataRecordBranch implements MasterDataRecord<Long, MasterDataRecordBranch> {

    /**
     * The row's insurer id is kept as received; nothing in this class reads it.
     */
    @Expose
    @SerializedName("insurer_id")
    String insurerId = "";

    @Expose
    @SerializedName("division_id")
    String divisionId = "";

    @Expose
    @SerializedName("branch_id")
    String branchId = "";

    @Expose
    @SerializedName("branch_name")
    String branchName = "";

    /**
     * Gson maps this through ro_id, not through the Java name ROId.
     */
    @Expose
    @SerializedName("ro_id")
    String ROId = "";

    /**
     * Raw status text; no value is given meaning here.
     */
    @Expose
    @SerializedName("active_status")
    String activeStatus = "";

    public String getInsurerId() {
        return insurerId;
    }

    public String getDivisionId() {
        return divisionId;
    }

    public String getBranchId() {
        return branchId;
    }

    public String getBranchName() {
        return branchName;
    }

    public String getROId() {
        return ROId;
    }

    public String getActiveStatus() {
        return activeStatus;
    }

    /**
     * Keyed by branchId. An empty or non-numeric id throws NumberFormatException.
     */
    @Override
    public Long getKey() {
        return Long.parseLong(this.branchId);
    }

    @Override
    public String getName() {
        return branchName;
    }

    @Override
    public MasterDataRecordBranch getData() {
        // Returns this record, so the data and the record are one object.
        return this;
    }
}
