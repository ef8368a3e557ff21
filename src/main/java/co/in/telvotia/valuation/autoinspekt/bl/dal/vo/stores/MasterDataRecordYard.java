/*
 * Holds one yard row as Gson reads it from the keys yard_id and yard_name, and serves it through
 * MasterDataRecord: the id parsed as a Long is the key, the name is the display name, and the
 * record is its own data.
 */
package co.in.telvotia.valuation.autoinspekt.bl.dal.vo.stores;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.talmeria.mfcrandroiddatastore.MasterDataRecord;

/**
 * Yard record.
 */
public class MasterDataRecordYard implements MasterDataRecord<Long, MasterDataRecordYard> {

    /**
     * Both fields start as "", so a reply without these keys leaves them empty, and getKey then
     * throws.
     */
    @Expose
    @SerializedName("yard_id")
    String yardId = "";

    @Expose
    @SerializedName("yard_name")
    String yardName = "";

    public String getYardId() {
        return yardId;
    }

    public String getYardName() {
        return yardName;
    }

    /**
     * Keyed by yardId. An empty or non-numeric id throws NumberFormatException.
     */
    @Override
    public Long getKey() {
        return Long.parseLong(this.yardId);
    }

    @Override
    public String getName() {
        return yardName;
    }

    @Override
    public MasterDataRecordYard getData() {
        return this;
    }
}
