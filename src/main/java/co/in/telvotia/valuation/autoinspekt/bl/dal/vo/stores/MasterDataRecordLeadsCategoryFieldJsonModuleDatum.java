/*
 * Describes one input field of a lead-category screen as Gson reads it. The field carries a label,
 * column name, placeholder and hints, field and keypad types, popup choices, image path, display
 * name, api key, mandatory flag and timestamp. It has no logic beyond plain getters and setters.
 * The string fields start empty, while popupVals and required start as null.
 */
package co.in.telvotia.valuation.autoinspekt.bl.dal.vo.stores;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MasterDataRecordLeadsCategoryFieldJsonModuleDatum {

    @Expose
    @SerializedName("label")
    private String label = "";

    @Expose
    @SerializedName("colname")
    private String colname = "";

    /**
     * This is a boxed Integer with no initializer, so it is null when the JSON omits it, and
     * unboxing it into an int then throws NullPointerException.
     */
    @Expose
    @SerializedName("required")
    private Integer required;

    @Expose
    @SerializedName("placeholder")
    private String placeholder = "";

    @Expose
    @SerializedName("hints")
    private String hints = "";

    @Expose
    @SerializedName("field_type_str")
    private String fieldTypeStr = "";

    /**
     * Starts as null rather than an empty list, so check it before iterating.
     */
    @Expose
    @SerializedName("popup_vals")
    private List<String> popupVals = null;

    @Expose
    @SerializedName("image_path")
    private String imagePath = "";

    @Expose
    @SerializedName("display_name")
    private String displayName = "";

    @Expose
    @SerializedName("api_key")
    private String apikey = "";

    /**
     * mandatory is a string while required is an Integer, and the class does nothing to relate the
     * two.
     */
    @Expose
    @SerializedName("mandatory")
    private String mandatory = "";

    /**
     * Kept as raw text, with no date parsing done here.
     */
    @Expose
    @SerializedName("time_stamp")
    private String timeStamp = "";

    @Expose
    @SerializedName("field_type_keypad")
    private String fieldTypeKeypad = "";

    public String getFieldTypeKeypad() {
        return fieldTypeKeypad;
    }

    public void setFieldTypeKeypad(String fieldTypeKeypad) {
        this.fieldTypeKeypad = fieldTypeKeypad;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getApikey() {
        return apikey;
    }

    public void setApikey(String apikey) {
        this.apikey = apikey;
    }

    public String getMandatory() {
        return mandatory;
    }

    public void setMandatory(String mandatory) {
        this.mandatory = mandatory;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getColname() {
        return colname;
    }

    public void setColname(String colname) {
        this.colname = colname;
    }

    /**
     * May return null, so compare with equals or check for null rather than unboxing directly.
     */
    public Integer getRequired() {
        return required;
    }

    public void setRequired(Integer required) {
        this.required = required;
    }

    public String getPlaceholder() {
        return placeholder;
    }

    public void setPlaceholder(String placeholder) {
        this.placeholder = placeholder;
    }

    public String getHints() {
        return hints;
    }

    public void setHints(String hints) {
        this.hints = hints;
    }

    public String getFieldTypeStr() {
        return fieldTypeStr;
    }

    public void setFieldTypeStr(String fieldTypeStr) {
        this.fieldTypeStr = fieldTypeStr;
    }

    /**
     * Hands back the stored list itself, so edits made by the caller change this object.
     */
    public List<String> getPopupVals() {
        return popupVals;
    }

    public void setPopupVals(List<String> popupVals) {
        this.popupVals = popupVals;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }
}
