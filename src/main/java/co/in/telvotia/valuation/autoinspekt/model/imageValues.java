/*
 * Gson maps the JSON keys label, colname, field_type_str, image_path and required onto these five
 * public fields. @Expose keeps them included when Gson honours only exposed fields. The getters
 * and setters read and write the same fields directly.
 */
package co.in.telvotia.valuation.autoinspekt.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class imageValues {

    @SerializedName("label")
    @Expose
    public String label;

    @SerializedName("colname")
    @Expose
    public String colname;

    @SerializedName("field_type_str")
    @Expose
    public String fieldTypeStr;

    /**
     * The JSON key image_path differs from the field name img_path, and the annotation is what
     * joins them.
     */
    @SerializedName("image_path")
    @Expose
    public String img_path;

    /**
     * This is a boxed Integer, so a response without the required key leaves it null rather than
     * 0. Unboxing it to int without a null check throws.
     */
    @SerializedName("required")
    @Expose
    public Integer required;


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

    public String getFieldTypeStr() {
        return fieldTypeStr;
    }

    public void setFieldTypeStr(String fieldTypeStr) {
        this.fieldTypeStr = fieldTypeStr;
    }

    public String getImg_path() {
        return img_path;
    }

    public void setImg_path(String img_path) {
        this.img_path = img_path;
    }

    public Integer getRequired() {
        return required;
    }

    public void setRequired(Integer required) {
        this.required = required;
    }
}
