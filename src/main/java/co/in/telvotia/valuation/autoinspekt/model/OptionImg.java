/*
 * Gson maps the JSON keys label, colname and field_type_str onto these three public fields.
 * @Expose keeps them included when Gson is built to honour only exposed fields. The getters and
 * setters read and write the same fields.
 */
package co.in.telvotia.valuation.autoinspekt.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OptionImg {

    @SerializedName("label")
    @Expose
    public String label;

    @SerializedName("colname")
    @Expose
    public String colname;

    /**
     * The Java name differs from the JSON key, so the SerializedName value is what links them. The
     * field can be renamed without changing the JSON, but changing the annotation value changes
     * which key is read.
     */
    @SerializedName("field_type_str")
    @Expose
    public String fieldTypeStr;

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
}
