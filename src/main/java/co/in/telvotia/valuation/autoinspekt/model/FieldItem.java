/*
 * Describes one form field as read from JSON by Gson, pairing display settings with the key and
 * value the field carries. All eight properties are Strings that start empty, and each has a plain
 * getter and setter.
 */
package co.in.telvotia.valuation.autoinspekt.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FieldItem {

    @SerializedName("display_name")
    @Expose
    String display_name = "";

    @SerializedName("hint")
    @Expose
    String hint = "";

    @SerializedName("api_key")
    @Expose
    String api_key = "";

    /**
     * This is a String, not a boolean, and its accepted values are not checked here.
     */
    @SerializedName("mandatory")
    @Expose
    String mandatory = "";

    @SerializedName("display_type")
    @Expose
    String display_type = "";

    @SerializedName("display_items")
    @Expose
    String display_items = "";

    @SerializedName("method_name")
    @Expose
    String method_name = "";

    /**
     * This is also serialized, so a value set here goes out with the item when it is written back
     * to JSON.
     */
    @SerializedName("value")
    @Expose
    String value = "";


    public String getDisplay_name() {
        return display_name;
    }

    public void setDisplay_name(String display_name) {
        this.display_name = display_name;
    }

    public String getHint() {
        return hint;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    public String getApi_key() {
        return api_key;
    }

    public void setApi_key(String api_key) {
        this.api_key = api_key;
    }

    public String getMandatory() {
        return mandatory;
    }

    public void setMandatory(String mandatory) {
        this.mandatory = mandatory;
    }

    public String getDisplay_type() {
        return display_type;
    }

    public void setDisplay_type(String display_type) {
        this.display_type = display_type;
    }

    public String getDisplay_items() {
        return display_items;
    }

    public void setDisplay_items(String display_items) {
        this.display_items = display_items;
    }

    public String getMethod_name() {
        return method_name;
    }

    public void setMethod_name(String method_name) {
        this.method_name = method_name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

}
