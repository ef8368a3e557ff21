/*
 * Holds one body-type row filled by Gson and serves it as a master data record: key from the
 * numeric id, name from the type name, and the record itself as data. Every field starts as "", so
 * a row missing a key still builds.
 */
package co.in.telvotia.valuation.autoinspekt.bl.dal.vo.stores;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.talmeria.mfcrandroiddatastore.MasterDataRecord;

/**
 * Body type record, filtered by its vehicle category.
 */
public class MasterDataRecordBodyType implements MasterDataRecord<Long, MasterDataRecordBodyType> {

    @Expose
    @SerializedName("btype_id")
    String bodyTypeId = "";

    @Expose
    @SerializedName("btype_name")
    String bodyTypeName = "";

    /**
     * Raw category id text, "" when the row has none.
     */
    @Expose
    @SerializedName("veh_cat_id")
    String vehicleCategory = "";

    public String getBodyTypeId() {
        return bodyTypeId;
    }

    public String getBodyTypeName() {
        return bodyTypeName;
    }

    public String getVehicleCategory() {
        return vehicleCategory;
    }

    /**
     * Keyed by bodyTypeId. An empty or non-numeric id throws NumberFormatException.
     */
    @Override
    public Long getKey() {
        return Long.parseLong(this.bodyTypeId);
    }

    @Override
    public String getName() {
        return bodyTypeName;
    }

    @Override
    public MasterDataRecordBodyType getData() {
        // Data and record are the same object, so changes through one show in the other.
        return this;
    }
}
