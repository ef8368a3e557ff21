/*
 * Holds one make/model/variant master-data row as Gson-mapped string fields, each bound to a JSON
 * key by @SerializedName and defaulting to "". Plain getters and setters expose the fields. The
 * MasterDataRecord methods at the end let a record store index the row by its id parsed as a long,
 * and hand back the record itself as its data.
 */
package co.in.telvotia.valuation.autoinspekt.bl.dal.vo.stores;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.talmeria.mfcrandroiddatastore.MasterDataRecord;

/**
 * Implements MasterDataRecord with a Long key and itself as the data type, so a store of these
 * records returns this same class from getData.
 */
public class MasterDataRecordMMV implements MasterDataRecord<Long, MasterDataRecordMMV> {

    /**
     * getKey parses this value with Long.parseLong, so it must hold a decimal long before the
     * record is keyed; the "" default, null or any non-numeric text makes getKey throw
     * NumberFormatException.
     */
    @Expose
    @SerializedName("ibb_tb_id")
    String ibbId = "";

    @Expose
    @SerializedName("ibb_make")
    String ibbMake = "";

    @Expose
    @SerializedName("ibb_model")
    String ibbModel = "";

    @Expose
    @SerializedName("ibb_variant")
    String ibbVariant = "";

    @Expose
    @SerializedName("ibb_variant_id")
    String ibbVariantId = "";

    @Expose
    @SerializedName("vehicle_cate")
    String ibbVehicleCategory = "";

    @Expose
    @SerializedName("segment")
    String ibbSegment = "";

    /**
     * Years and months are kept as raw strings; nothing here parses or range-checks them, so their
     * format is whatever the JSON carried.
     */
    @Expose
    @SerializedName("start_year")
    String ibbStartYear = "";

    @Expose
    @SerializedName("end_year")
    String ibbEndYear = "";

    @Expose
    @SerializedName("body_name")
    String ibbBodyName = "";

    @Expose
    @SerializedName("status")
    String ibbStatus = "";

    @Expose
    @SerializedName("last_updated_date")
    String ibbLastUpdatedDate = "";

    @Expose
    @SerializedName("seating_capacity")
    String ibbSeatingCapacity = "";

    @Expose
    @SerializedName("start_month")
    String ibbStartMonth = "";

    @Expose
    @SerializedName("end_month")
    String ibbEndMonth = "";

    @Expose
    @SerializedName("airbags")
    String ibbAirBags = "";

    /**
     * The price is also a string and is never converted to a number in this class.
     */
    @Expose
    @SerializedName("ex_showroom_price")
    String ibbExShowRoomPrice = "";


    /**
     * Gson can build the object through this no-arg constructor, so the "" field initializers run
     * and keys missing from the JSON leave their fields at "" rather than null.
     */
    public MasterDataRecordMMV() {
    }

    public String getIbbId() {
        return ibbId;
    }

    /**
     * No validation: a null or non-numeric id is accepted here and only fails later, when getKey
     * runs.
     */
    public void setIbbId(String ibbId) {
        this.ibbId = ibbId;
    }

    public String getIbbMake() {
        return ibbMake;
    }

    public void setIbbMake(String ibbMake) {
        this.ibbMake = ibbMake;
    }

    public String getIbbModel() {
        return ibbModel;
    }

    public void setIbbModel(String ibbModel) {
        this.ibbModel = ibbModel;
    }

    public String getIbbVariant() {
        return ibbVariant;
    }

    public void setIbbVariant(String ibbVariant) {
        this.ibbVariant = ibbVariant;
    }

    public String getIbbVariantId() {
        return ibbVariantId;
    }

    public void setIbbVariantId(String ibbVariantId) {
        this.ibbVariantId = ibbVariantId;
    }

    public String getIbbVehicleCategory() {
        return ibbVehicleCategory;
    }

    public void setIbbVehicleCategory(String ibbVehicleCategory) {
        this.ibbVehicleCategory = ibbVehicleCategory;
    }

    public String getIbbSegment() {
        return ibbSegment;
    }

    public void setIbbSegment(String ibbSegment) {
        this.ibbSegment = ibbSegment;
    }

    public String getIbbStartYear() {
        return ibbStartYear;
    }

    public void setIbbStartYear(String ibbStartYear) {
        this.ibbStartYear = ibbStartYear;
    }

    public String getIbbEndYear() {
        return ibbEndYear;
    }

    public void setIbbEndYear(String ibbEndYear) {
        this.ibbEndYear = ibbEndYear;
    }

    public String getIbbBodyName() {
        return ibbBodyName;
    }

    public void setIbbBodyName(String ibbBodyName) {
        this.ibbBodyName = ibbBodyName;
    }

    public String getIbbStatus() {
        return ibbStatus;
    }

    public void setIbbStatus(String ibbStatus) {
        this.ibbStatus = ibbStatus;
    }

    public String getIbbLastUpdatedDate() {
        return ibbLastUpdatedDate;
    }

    public void setIbbLastUpdatedDate(String ibbLastUpdatedDate) {
        this.ibbLastUpdatedDate = ibbLastUpdatedDate;
    }

    public String getIbbSeatingCapacity() {
        return ibbSeatingCapacity;
    }

    public void setIbbSeatingCapacity(String ibbSeatingCapacity) {
        this.ibbSeatingCapacity = ibbSeatingCapacity;
    }

    public String getIbbStartMonth() {
        return ibbStartMonth;
    }

    public void setIbbStartMonth(String ibbStartMonth) {
        this.ibbStartMonth = ibbStartMonth;
    }

    public String getIbbEndMonth() {
        return ibbEndMonth;
    }

    public void setIbbEndMonth(String ibbEndMonth) {
        this.ibbEndMonth = ibbEndMonth;
    }

    public String getIbbAirBags() {
        return ibbAirBags;
    }

    public void setIbbAirBags(String ibbAirBags) {
        this.ibbAirBags = ibbAirBags;
    }

    public String getIbbExShowRoomPrice() {
        return ibbExShowRoomPrice;
    }

    public void setIbbExShowRoomPrice(String ibbExShowRoomPrice) {
        this.ibbExShowRoomPrice = ibbExShowRoomPrice;
    }

    /**
     * Worked example: ibbId "1234" gives key 1234L, while "", "12a" or null all throw
     * NumberFormatException.
     */
    @Override
    public Long getKey() {
        return (Long.parseLong(ibbId));
    }

    /**
     * The name reported to the store is the id string, not the make or model text.
     */
    @Override
    public String getName() {
        return ibbId;
    }

    /**
     * Returns the same instance rather than a copy, so setter calls made later are visible to
     * whatever holds the data.
     */
    @Override
    public MasterDataRecordMMV getData() {
        return this;
    }
}
