/*
 * Describes one screen of lead-category fields as Gson reads it: a name, a title and a subtitle, a
 * list of field definitions, and two lists of module key strings. It carries no logic, and callers
 * get and replace whole lists through the accessors.
 */
package co.in.telvotia.valuation.autoinspekt.bl.dal.vo.stores;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MasterDataRecordLeadsCategoryFieldJson {

    @Expose
    @SerializedName("screen_name")
    private String screenName = "";

    /**
     * Both the field and its JSON key read "sceen_title", so renaming the key would stop the title
     * from being read from JSON that uses this spelling.
     */
    @Expose
    @SerializedName("sceen_title")
    private String sceenTitle = "";

    @Expose
    @SerializedName("screen_subtitle")
    private String screenSubtitle = "";

    /**
     * These three lists start as null rather than empty, so callers must check for null before
     * iterating when the JSON lacks them.
     */
    @Expose
    @SerializedName("module_data")
    private List<MasterDataRecordLeadsCategoryFieldJsonModuleDatum> moduleData = null;

    @Expose
    @SerializedName("module_keys")
    private List<String> moduleKeys = null;

    @Expose
    @SerializedName("module_keys_optional")
    private List<String> moduleKeysOptional = null;

    public String getScreenName() {
        return screenName;
    }

    public void setScreenName(String screenName) {
        this.screenName = screenName;
    }

    public String getSceenTitle() {
        return sceenTitle;
    }

    public void setSceenTitle(String sceenTitle) {
        this.sceenTitle = sceenTitle;
    }

    public String getScreenSubtitle() {
        return screenSubtitle;
    }

    public void setScreenSubtitle(String screenSubtitle) {
        this.screenSubtitle = screenSubtitle;
    }

    /**
     * Returns the stored list itself, so edits made by the caller change this object's data.
     */
    public List<MasterDataRecordLeadsCategoryFieldJsonModuleDatum> getModuleData() {
        return moduleData;
    }

    public void setModuleData(List<MasterDataRecordLeadsCategoryFieldJsonModuleDatum> moduleData) {
        this.moduleData = moduleData;
    }

    public List<String> getModuleKeys() {
        return moduleKeys;
    }

    public void setModuleKeys(List<String> moduleKeys) {
        this.moduleKeys = moduleKeys;
    }

    public List<String> getModuleKeysOptional() {
        return moduleKeysOptional;
    }

    public void setModuleKeysOptional(List<String> moduleKeysOptional) {
        this.moduleKeysOptional = moduleKeysOptional;
    }
}
