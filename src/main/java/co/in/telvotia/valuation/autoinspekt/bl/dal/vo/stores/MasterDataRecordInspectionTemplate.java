/*
 * Maps one inspection-template row from JSON. It holds the login type, login id, inspection type,
 * client type and client id the row applies to, along with the template name. When Gson builds the
 * object with the no-argument constructor and a key is missing, each selector field defaults to
 * the literal "*" and the template to "default". The primaryKey serves as the record key and,
 * rendered as text, as its name.
 */
package co.in.telvotia.valuation.autoinspekt.bl.dal.vo.stores;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.talmeria.mfcrandroiddatastore.MasterDataRecord;

public class MasterDataRecordInspectionTemplate implements MasterDataRecord<Long, MasterDataRecordInspectionTemplate> {

    /**
     * This is a boxed Long, so if setPrimaryKey(null) is called, getKey returns null and getName
     * throws NullPointerException.
     */
    @Expose
    @SerializedName("primary_key")
    private Long primaryKey = 0L;

    /**
     * Stored as raw text rather than as a LoginType constant; this class does no lookup.
     */
    @Expose
    @SerializedName("login_type")
    private String loginType = "*";

    @Expose
    @SerializedName("login_id")
    private String loginId = "*";

    @Expose
    @SerializedName("inspection_type")
    private String inspectionType = "*";

    @Expose
    @SerializedName("client_type")
    private String clientType = "*";

    @Expose
    @SerializedName("client_id")
    private String clientId = "*";

    /**
     * Only the template name is kept here; the class holds no template content.
     */
    @Expose
    @SerializedName("inspection_template")
    private String inspectionTemplate = "default";

    public Long getPrimaryKey() {
        return primaryKey;
    }

    public void setPrimaryKey(Long primaryKey) {
        this.primaryKey = primaryKey;
    }

    public String getLoginType() {
        return loginType;
    }

    public void setLoginType(String loginType) {
        this.loginType = loginType;
    }

    public String getLoginId() {
        return loginId;
    }

    public void setLoginId(String loginId) {
        this.loginId = loginId;
    }

    public String getInspectionType() {
        return inspectionType;
    }

    public void setInspectionType(String inspectionType) {
        this.inspectionType = inspectionType;
    }

    public String getClientType() {
        return clientType;
    }

    public void setClientType(String clientType) {
        this.clientType = clientType;
    }

    public String getClientId() {
        return clientId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public String getInspectionTemplate() {
        return inspectionTemplate;
    }

    public void setInspectionTemplate(String inspectionTemplate) {
        this.inspectionTemplate = inspectionTemplate;
    }

    @Override
    public Long getKey() {
        return primaryKey;
    }

    /**
     * Renders the key as decimal text, so a key of 42L gives the name "42".
     */
    @Override
    public String getName() {
        return primaryKey.toString();
    }

    @Override
    public MasterDataRecordInspectionTemplate getData() {
        return this;
    }
}
