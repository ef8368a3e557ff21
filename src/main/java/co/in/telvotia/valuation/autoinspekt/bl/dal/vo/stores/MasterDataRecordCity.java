/*
 * Holds one city row filled by Gson and serves it as a master data record keyed by city id and
 * named by city name, with itself as data. Its natural order is by name, ignoring case, so sorting
 * a list of cities puts them in alphabetical order.
 */
package co.in.telvotia.valuation.autoinspekt.bl.dal.vo.stores;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.talmeria.mfcrandroiddatastore.MasterDataRecord;

/**
 * City record that refers to its state through stateID. Cities sort by name.
 */
public class MasterDataRecordCity implements MasterDataRecord<Long, MasterDataRecordCity>, Comparable<MasterDataRecordCity> {

    @Expose
    @SerializedName("city_id")
    String cityID = "";

    @Expose
    @SerializedName("city_name")
    String cityName = "";

    /**
     * The state id is kept as text, "" when the row has none.
     */
    @Expose
    @SerializedName("state_id")
    String stateID = "";

    public String getCityID() {
        return cityID;
    }

    public String getCityName() {
        return cityName;
    }

    public String getStateID() {
        return stateID;
    }

    /**
     * Keyed by cityID. An empty or non-numeric id throws NumberFormatException.
     */
    @Override
    public Long getKey() {
        return Long.parseLong(this.cityID);
    }

    @Override
    public String getName() {
        return cityName;
    }

    @Override
    public MasterDataRecordCity getData() {
        return this;
    }

    @Override
    public int compareTo(MasterDataRecordCity other) {
        // Ignores case: "Mumbai" sorts before "nagpur", and "pune" and "Pune" compare as 0, so a
        // stable sort keeps their incoming order.
        return cityName.compareToIgnoreCase(other.cityName);
    }
}
