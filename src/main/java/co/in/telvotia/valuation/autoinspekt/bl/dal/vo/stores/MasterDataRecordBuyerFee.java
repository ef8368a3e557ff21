/*
 * Holds one buyer-fee master row as Gson maps it from JSON through the SerializedName keys. The
 * row has numeric ids and type codes, plus twelve fee amounts kept as strings: a plain and a "_p"
 * variant for each of six vehicle groups. It meets the MasterDataRecord contract by keying the row
 * on masterId, giving an empty name, and returning itself as its data. When Gson builds the object
 * through the no-argument constructor, the field initializers give zero ids and empty amounts to
 * any key the JSON lacks.
 */
package co.in.telvotia.valuation.autoinspekt.bl.dal.vo.stores;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.talmeria.mfcrandroiddatastore.MasterDataRecord;

public class MasterDataRecordBuyerFee implements MasterDataRecord<Long, MasterDataRecordBuyerFee> {

    /**
     * Serves as the record key through getKey, where it is boxed to Long.
     */
    @Expose
    @SerializedName("master_id")
    long masterId = 0;

    @Expose
    @SerializedName("client_id")
    long clientId = 0;

    /**
     * vehicleType and feesType are plain int codes; this class maps neither of them to an enum.
     */
    @Expose
    @SerializedName("vehicle_type")
    int vehicleType = 0;

    @Expose
    @SerializedName("fees_type")
    int feesType = 0;

    @Expose
    @SerializedName("status")
    int status = 0;

    /**
     * Amounts stay as raw strings, so callers must parse them before any arithmetic.
     */
    @Expose
    @SerializedName("amt_2w")
    private String amount2w = "";

    @Expose
    @SerializedName("amt_3w")
    private String amount3w = "";

    @Expose
    @SerializedName("amt_4w")
    private String amount4w = "";

    @Expose
    @SerializedName("amt_cv")
    private String amountcv = "";

    @Expose
    @SerializedName("amt_fe")
    private String amountfe = "";

    @Expose
    @SerializedName("amt_ce")
    private String amountce = "";


    /**
     * Each "_p" field parallels the plain amount for the same vehicle group, under its own JSON
     * key.
     */
    @Expose
    @SerializedName("amt_2w_p")
    private String amount2wp = "";

    @Expose
    @SerializedName("amt_3w_p")
    private String amount3wp = "";

    @Expose
    @SerializedName("amt_4w_p")
    private String amount4wp = "";

    @Expose
    @SerializedName("amt_cv_p")
    private String amountcvp = "";

    @Expose
    @SerializedName("amt_fe_p")
    private String amountfep = "";

    @Expose
    @SerializedName("amt_ce_p")
    private String amountcep = "";

    public String getAmount2wp() {
        return amount2wp;
    }

    public void setAmount2wp(String amount2wp) {
        this.amount2wp = amount2wp;
    }

    public String getAmount3wp() {
        return amount3wp;
    }

    public void setAmount3wp(String amount3wp) {
        this.amount3wp = amount3wp;
    }

    public String getAmount4wp() {
        return amount4wp;
    }

    public void setAmount4wp(String amount4wp) {
        this.amount4wp = amount4wp;
    }

    public String getAmountcvp() {
        return amountcvp;
    }

    public void setAmountcvp(String amountcvp) {
        this.amountcvp = amountcvp;
    }

    public String getAmountfep() {
        return amountfep;
    }

    public void setAmountfep(String amountfep) {
        this.amountfep = amountfep;
    }

    public String getAmountcep() {
        return amountcep;
    }

    public void setAmountcep(String amountcep) {
        this.amountcep = amountcep;
    }

    public String getAmount2w() {
        return amount2w;
    }

    public void setAmount2w(String amount2w) {
        this.amount2w = amount2w;
    }

    public String getAmount3w() {
        return amount3w;
    }

    public void setAmount3w(String amount3w) {
        this.amount3w = amount3w;
    }

    public String getAmount4w() {
        return amount4w;
    }

    public void setAmount4w(String amount4w) {
        this.amount4w = amount4w;
    }

    public String getAmountcv() {
        return amountcv;
    }

    public void setAmountcv(String amountcv) {
        this.amountcv = amountcv;
    }

    public String getAmountfe() {
        return amountfe;
    }

    public void setAmountfe(String amountfe) {
        this.amountfe = amountfe;
    }

    public String getAmountce() {
        return amountce;
    }

    public void setAmountce(String amountce) {
        this.amountce = amountce;
    }

    public long getMasterId() {
        return masterId;
    }

    public void setMasterId(long masterId) {
        this.masterId = masterId;
    }

    public long getClientId() {
        return clientId;
    }

    public void setClientId(long clientId) {
        this.clientId = clientId;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Autoboxes the primitive masterId, so the key is never null; a row with no master_id gets key
     * 0.
     */
    @Override
    public Long getKey() {
        return masterId;
    }

    /**
     * Returns a constant empty name, so the row is told apart only by its key.
     */
    @Override
    public String getName() {
        return "";
    }

    public int getVehicleType() {
        return vehicleType;
    }

    public void setVehicleType(int vehicleType) {
        this.vehicleType = vehicleType;
    }

    public int getFeesType() {
        return feesType;
    }

    public void setFeesType(int feesType) {
        this.feesType = feesType;
    }


    /**
     * Returns this same instance, so changes made through the setters show through any reference
     * obtained here.
     */
    @Override
    public MasterDataRecordBuyerFee getData() {
        return this;
    }
}
