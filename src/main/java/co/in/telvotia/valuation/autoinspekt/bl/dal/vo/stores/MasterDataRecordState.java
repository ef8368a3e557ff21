package co.in.telvotia.valuation.autoinspekt.bl.dal.vo.stores;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.talmeria.mfcrandroiddatastore.MasterDataRecord;

/**
 * State record; cities refer to it through their stateID.
 */
public class MasterDataRecordState implements MasterDataRecord<Long, MasterDataRecordState> {

    @Expose
    @SerializedName("state_id")
    String stateID = "";

    @Expose
    @SerializedName("state_name")
    String stateName = "";

    public String getStateID() {
        return stateID;
    }

    public String getStateName() {
        return stateName;
    }

    /**
     * Keyed by stateID. An empty or non-numeric id throws NumberFormatException.
     */
    @Override
    public Long getKey() {
        return Long.parseLong(this.stateID);
    }

    @Override
    public String getName() {
        return stateName;
    }

    @Override
    public MasterDataRecordState getData() {
        return this;
    }
}
