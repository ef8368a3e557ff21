/*
 * Gson-mapped record of six string fields with read-only getters, keyed for the MasterDataRecord
 * store by parsing map_id as a long. The fields have no initializers, so any key missing from the
 * JSON leaves its field null.
 */
package co.in.telvotia.valuation.autoinspekt.bl.dal.vo.stores;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.talmeria.mfcrandroiddatastore.MasterDataRecord;

public class MasterDataRecordVideo implements MasterDataRecord<Long, MasterDataRecordVideo> {

    public MasterDataRecordVideo() {
    }

    @Expose
    @SerializedName("map_id")
    String mapId;

    @Expose
    @SerializedName("client_id")
    String clientId;

    public String getMapId() {
        return mapId;
    }

    public String getClientId() {
        return clientId;
    }

    public String getVehicleType() {
        return vehicleType;
    }

    public String getVehicleCategory() {
        return vehicleCategory;
    }

    public String getKeyId() {
        return keyId;
    }

    public String getEnableFeature() {
        return enableFeature;
    }

    /**
     * Field declarations sit after the getters; in Java their position does not change the
     * mapping.
     */
    @Expose
    @SerializedName("veh_type")
    String vehicleType;

    @Expose
    @SerializedName("veh_cat")
    String vehicleCategory;

    @Expose
    @SerializedName("key_id")
    String keyId;

    @Expose
    @SerializedName("enable_feature")
    String enableFeature;

    /**
     * Worked example: mapId "42" gives key 42L; a null or non-numeric mapId throws
     * NumberFormatException.
     */
    @Override
    public Long getKey() {
        return (Long.parseLong(mapId));
    }

    /**
     * Always returns "", so every record of this type reports the same name.
     */
    @Override
    public String getName() {
        return "";
    }

    @Override
    public MasterDataRecordVideo getData() {
        return this;
    }
}
