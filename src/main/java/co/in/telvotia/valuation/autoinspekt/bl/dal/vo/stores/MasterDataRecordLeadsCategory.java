/*
 * Holds one leads-category row: a string id, module id and client id, plus a nested field_json
 * object that Gson maps into a MasterDataRecordLeadsCategoryFieldJson. getFieldJSON serializes
 * that nested object back to a JSON string. The id serves as the key once parsed and as the name
 * in raw form.
 */
package co.in.telvotia.valuation.autoinspekt.bl.dal.vo.stores;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.talmeria.mfcrandroiddatastore.MasterDataRecord;

public class MasterDataRecordLeadsCategory implements MasterDataRecord<Long, MasterDataRecordLeadsCategory> {

    @Expose
    @SerializedName("id")
    String id = "";

    @Expose
    @SerializedName("module_id")
    String moduleId = "";

    @Expose
    @SerializedName("client_id")
    String clientId = "";

    /**
     * Has no initializer, so it stays null when the JSON lacks field_json.
     */
    @Expose
    @SerializedName("field_json")
    MasterDataRecordLeadsCategoryFieldJson json;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getModuleId() {
        return moduleId;
    }

    public void setModuleId(String moduleId) {
        this.moduleId = moduleId;
    }

    public String getClientId() {
        return clientId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public MasterDataRecordLeadsCategoryFieldJson getJson() {
        return json;
    }

    public void setJson(MasterDataRecordLeadsCategoryFieldJson json) {
        this.json = json;
    }

    public String getFieldJSON(){
        return new Gson().toJson(json, MasterDataRecordLeadsCategoryFieldJson.class);
    }

    /**
     * Long.parseLong throws NumberFormatException for a non-numeric id.
     */
    @Override
    public Long getKey() {
        return Long.parseLong(id);
    }

    @Override
    public String getName() {
        return id;
    }

    @Override
    public MasterDataRecordLeadsCategory getData() {
        return this;
    }
}
