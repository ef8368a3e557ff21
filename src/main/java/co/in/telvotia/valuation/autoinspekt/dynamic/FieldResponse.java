package co.in.telvotia.valuation.autoinspekt.dynamic;

import com.daldelia.mfcformbuilder.datamodels.Option;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One field of a server-defined form: the key its value is sent under, how it is shown
 * (options, dropdown, number, text, textarea, textemail, numbermobile or datetime), its label,
 * whether it must be filled and, for pickers, its options.
 */
public class FieldResponse {

    @SerializedName("api_key")
    @Expose
    private String apiKey = "";

    @SerializedName("display_type")
    @Expose
    private String displayType = "";

    @SerializedName("display_name")
    @Expose
    private String displayName = "";

    @SerializedName("mandatory")
    @Expose
    private boolean mandatory;

    @SerializedName("options")
    @Expose
    private List<Option> options;

    public String getApiKey() {
        return apiKey;
    }

    public String getDisplayType() {
        return displayType;
    }

    public String getDisplayName() {
        return displayName;
    }

    public boolean getMandatory() {
        return mandatory;
    }

    public List<Option> getOptions() {
        return options;
    }
}
