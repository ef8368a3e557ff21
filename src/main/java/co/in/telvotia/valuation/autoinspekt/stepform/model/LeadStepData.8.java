package co.in.telvotia.valuation.autoinspekt.stepform.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson data holder for the values of one lead's step form. Each JSON key is bound through its
 * SerializedName, so a Java field can be renamed without effect on the wire. The annotation
 * strings, though, must match the server's keys character for character, because a key that
 * matches no field is ignored without any error.
 */
public class LeadStepData {

    /**
     * Expose only has an effect when the Gson instance is built with
     * excludeFieldsWithoutExposeAnnotation. In that case a field added here without it is skipped
     * in both reading and writing, so keep both annotations on every field. The fields are also
     * public, so callers can read and write them directly without going through the accessors
     * below.
     */
    @Expose
    @SerializedName("tyre5_timestamp")
    public String tyre5Timestamp;
    /**
     * Every field is a String, including the _lat, _long, _per and _timestamp ones, so Gson copies
     * whatever text the JSON holds without parsing it. A key that is absent leaves its field null,
     * and an empty string stays an empty string. Callers must handle both before they try to read
     * a number or a time out of a value.
     */
    @Expose
    @SerializedName("tyre5")
    public String tyre5;
    /**
     * tyre6 to tyre9 each come as a group of six keys with the same tyreN prefix: the bare key
     * plus _lat, _long, _make, _per and _timestamp. When adding another tyre, copy the whole group
     * and keep the suffixes exactly as they are. A typo in one key loses only that one value,
     * which is easy to miss.
     */
    @Expose
    @SerializedName("tyre6_lat")
    public String tyre6Lat;
    @Expose
    @SerializedName("tyre6_long")
    public String tyre6Long;
    @Expose
    @SerializedName("tyre6_make")
    public String tyre6Make;
    @Expose
    @SerializedName("tyre6_per")
    public String tyre6Per;
    @Expose
    @SerializedName("tyre6_timestamp")
    public String tyre6Timestamp;
    @Expose
    @SerializedName("tyre6")
    public String tyre6;
    @Expose
    @SerializedName("tyre7_lat")
    public String tyre7Lat;
    @Expose
    @SerializedName("tyre7_long")
    public String tyre7Long;
    @Expose
    @SerializedName("tyre7_make")
    public String tyre7Make;
    @Expose
    @SerializedName("tyre7_per")
    public String tyre7Per;
    @Expose
    @SerializedName("tyre7_timestamp")
    public String tyre7Timestamp;
    @Expose
    @SerializedName("tyre7")
    public String tyre7;
    @Expose
    @SerializedName("tyre8_lat")
    public String tyre8Lat;
    @Expose
    @SerializedName("tyre8_long")
    public String tyre8Long;
    @Expose
    @SerializedName("tyre8_make")
    public String tyre8Make;
    @Expose
    @SerializedName("tyre8_per")
    public String tyre8Per;
    @Expose
    @SerializedName("tyre8_timestamp")
    public String tyre8Timestamp;
    @Expose
    @SerializedName("tyre8")
    public String tyre8;
    @Expose
    @SerializedName("tyre9_lat")
    public String tyre9Lat;
    @Expose
    @SerializedName("tyre9_long")
    public String tyre9Long;
    @Expose
    @SerializedName("tyre9_make")
    public String tyre9Make;
    @Expose
    @SerializedName("tyre9_per")
    public String tyre9Per;
    @Expose
    @SerializedName("tyre9_timestamp")
    public String tyre9Timestamp;
    @Expose
    @SerializedName("tyre9")
    public String tyre9;
    /**
     * The plural tyres key is a value of its own, separate from the numbered tyreN groups. Nothing
     * in this class keeps the two consistent.
     */
    @Expose
    @SerializedName("tyres")
    public String tyres;
    /**
     * The under-chassis entries, back and front, follow the same layout as the tyres: a value plus
     * _lat, _long and _timestamp companions, but with no _make or _per key.
     */
    @Expose
    @SerializedName("under_chassis_photo_back_lat")
    public String underChassisPhotoBackLat;
    @Expose
    @SerializedName("under_chassis_photo_back_long")
    public String underChassisPhotoBackLong;
    @Expose
    @SerializedName("under_chassis_photo_back_timestamp")
    public String underChassisPhotoBackTimestamp;
    @Expose
    @SerializedName("under_chassis_photo_back")
    public String underChassisPhotoBack;
    @Expose
    @SerializedName("under_chassis_photo_front_lat")
    public String underChassisPhotoFrontLat;
    @Expose
    @SerializedName("under_chassis_photo_front_long")
    public String underChassisPhotoFrontLong;
    @Expose
    @SerializedName("under_chassis_photo_front_timestamp")
    public String underChassisPhotoFrontTimestamp;
    @Expose
    @SerializedName("under_chassis_photo_front")
    public String underChassisPhotoFront;
    /**
     * undercarriage is a separate key and is not tied to the under_chassis_photo entries above it.
     */
    @Expose
    @SerializedName("undercarriage")
    public String undercarriage;
    /**
     * The undertaking slip uses the same grouping of value, _lat, _long and _timestamp.
     */
    @Expose
    @SerializedName("undertaking_slip_lat")
    public String undertakingSlipLat;
    @Expose
    @SerializedName("undertaking_slip_long")
    public String undertakingSlipLong;
    @Expose
    @SerializedName("undertaking_slip_timestamp")
    public String undertakingSlipTimestamp;
    @Expose
    @SerializedName("undertaking_slip")
    public String undertakingSlip;
    @Expose
    @SerializedName("variant")
    public String variant;
    /**
     * These keys mix the veh_ and vehi_ prefixes. Keep them exactly as written, since making the
     * prefixes match would change the JSON names and break the mapping.
     */
    @Expose
    @SerializedName("veh_cranks")
    public String vehCranks;
    @Expose
    @SerializedName("veh_location")
    public String vehLocation;
    /**
     * Tonnage and last service are stored as text, so any numeric or date handling belongs to the
     * code that reads them. That code also has to allow for null, an empty string and text that
     * does not parse.
     */
    @Expose
    @SerializedName("veh_tonnage")
    public String vehTonnage;
    @Expose
    @SerializedName("vehi_category")
    public String vehiCategory;
    @Expose
    @SerializedName("vehi_keys")
    public String vehiKeys;
    @Expose
    @SerializedName("vehi_last_service")
    public String vehiLastService;
    @Expose
    @SerializedName("vehi_starting")
    public String vehiStarting;
    @Expose
    @SerializedName("vehi_subcategory")
    public String vehiSubcategory;
    @Expose
    @SerializedName("vehi_type")
    public String vehiType;
    @Expose
    @SerializedName("vehicle_summary")
    public String vehicleSummary;
    /**
     * The w2_ keys form their own family of fields. Like every other field here they are plain
     * strings, and this class enforces no fixed set of allowed values for them.
     */
    @Expose
    @SerializedName("w2_chain_cover")
    public String w2ChainCover;
    @Expose
    @SerializedName("w2_chassis_frame")
    public String w2ChassisFrame;
    @Expose
    @SerializedName("w2_crank_case_cylinder")
    public String w2CrankCaseCylinder;
    @Expose
    @SerializedName("w2_fairing")
    public String w2Fairing;


    /**
     * With its default settings Gson fills and reads the fields directly by reflection and does
     * not call these setters or getters. A check or conversion added to an accessor will therefore
     * not run on data that Gson reads or writes.
     */
    public void setTyre5Timestamp(String tyre5Timestamp) {
        this.tyre5Timestamp = tyre5Timestamp;
    }

    /**
     * Getters return the field exactly as stored, which may be null, and apply no default.
     */
    public String getTyre5() {
        return tyre5;
    }

    public void setTyre5(String tyre5) {
        this.tyre5 = tyre5;
    }

    public String getTyre6Lat() {
        return tyre6Lat;
    }

    public void setTyre6Lat(String tyre6Lat) {
        this.tyre6Lat = tyre6Lat;
    }

    public String getTyre6Long() {
        return tyre6Long;
    }

    public void setTyre6Long(String tyre6Long) {
        this.tyre6Long = tyre6Long;
    }

    public String getTyre6Make() {
        return tyre6Make;
    }

    public void setTyre6Make(String tyre6Make) {
        this.tyre6Make = tyre6Make;
    }

    public String getTyre6Per() {
        return tyre6Per;
    }

    public void setTyre6Per(String tyre6Per) {
        this.tyre6Per = tyre6Per;
    }

    public String getTyre6Timestamp() {
        return tyre6Timestamp;
    }

    public void setTyre6Timestamp(String tyre6Timestamp) {
        this.tyre6Timestamp = tyre6Timestamp;
    }

    public String getTyre6() {
        return tyre6;
    }

    public void setTyre6(String tyre6) {
        this.tyre6 = tyre6;
    }

    public String getTyre7Lat() {
        return tyre7Lat;
    }

    public void setTyre7Lat(String tyre7Lat) {
        this.tyre7Lat = tyre7Lat;
    }

    public String getTyre7Long() {
        return tyre7Long;
    }

    public void setTyre7Long(String tyre7Long) {
        this.tyre7Long = tyre7Long;
    }

    public String getTyre7Make() {
        return tyre7Make;
    }

    public void setTyre7Make(String tyre7Make) {
        this.tyre7Make = tyre7Make;
    }

    public String getTyre7Per() {
        return tyre7Per;
    }

    public void setTyre7Per(String tyre7Per) {
        this.tyre7Per = tyre7Per;
    }

    public String getTyre7Timestamp() {
        return tyre7Timestamp;
    }

    public void setTyre7Timestamp(String tyre7Timestamp) {
        this.tyre7Timestamp = tyre7Timestamp;
    }

    public String getTyre7() {
        return tyre7;
    }

    public void setTyre7(String tyre7) {
        this.tyre7 = tyre7;
    }

    public String getTyre8Lat() {
        return tyre8Lat;
    }

    public void setTyre8Lat(String tyre8Lat) {
        this.tyre8Lat = tyre8Lat;
    }

    public String getTyre8Long() {
        return tyre8Long;
    }

    public void setTyre8Long(String tyre8Long) {
        this.tyre8Long = tyre8Long;
    }

    public String getTyre8Make() {
        return tyre8Make;
    }

    public void setTyre8Make(String tyre8Make) {
        this.tyre8Make = tyre8Make;
    }

    public String getTyre8Per() {
        return tyre8Per;
    }

    public void setTyre8Per(String tyre8Per) {
        this.tyre8Per = tyre8Per;
    }

    public String getTyre8Timestamp() {
        return tyre8Timestamp;
    }

    public void setTyre8Timestamp(String tyre8Timestamp) {
        this.tyre8Timestamp = tyre8Timestamp;
    }

    public String getTyre8() {
        return tyre8;
    }

    public void setTyre8(String tyre8) {
        this.tyre8 = tyre8;
    }

    public String getTyre9Lat() {
        return tyre9Lat;
    }

    public void setTyre9Lat(String tyre9Lat) {
        this.tyre9Lat = tyre9Lat;
    }

    public String getTyre9Long() {
        return tyre9Long;
    }

    public void setTyre9Long(String tyre9Long) {
        this.tyre9Long = tyre9Long;
    }

    public String getTyre9Make() {
        return tyre9Make;
    }

    public void setTyre9Make(String tyre9Make) {
        this.tyre9Make = tyre9Make;
    }

    public String getTyre9Per() {
        return tyre9Per;
    }

    public void setTyre9Per(String tyre9Per) {
        this.tyre9Per = tyre9Per;
    }

    public String getTyre9Timestamp() {
        return tyre9Timestamp;
    }

    public void setTyre9Timestamp(String tyre9Timestamp) {
        this.tyre9Timestamp = tyre9Timestamp;
    }

    public String getTyre9() {
        return tyre9;
    }

    public void setTyre9(String tyre9) {
        this.tyre9 = tyre9;
    }

    public String getTyres() {
        return tyres;
    }

    public void setTyres(String tyres) {
        this.tyres = tyres;
    }

    /**
     * Latitude and longitude are kept as two separate strings. A reader has to pair them itself,
     * and either one can be null while the other is set.
     */
    public String getUnderChassisPhotoBackLat() {
        return underChassisPhotoBackLat;
    }

    public void setUnderChassisPhotoBackLat(String underChassisPhotoBackLat) {
        this.underChassisPhotoBackLat = underChassisPhotoBackLat;
    }

    public String getUnderChassisPhotoBackLong() {
        return underChassisPhotoBackLong;
    }

    public void setUnderChassisPhotoBackLong(String underChassisPhotoBackLong) {
        this.underChassisPhotoBackLong = underChassisPhotoBackLong;
    }

    public String getUnderChassisPhotoBackTimestamp() {
        return underChassisPhotoBackTimestamp;
    }

    public void setUnderChassisPhotoBackTimestamp(String underChassisPhotoBackTimestamp) {
        this.underChassisPhotoBackTimestamp = underChassisPhotoBackTimestamp;
    }

    public String getUnderChassisPhotoBack() {
        return underChassisPhotoBack;
    }

    public void setUnderChassisPhotoBack(String underChassisPhotoBack) {
        this.underChassisPhotoBack = underChassisPhotoBack;
    }

    public String getUnderChassisPhotoFrontLat() {
        return underChassisPhotoFrontLat;
    }

    public void setUnderChassisPhotoFrontLat(String underChassisPhotoFrontLat) {
        this.underChassisPhotoFrontLat = underChassisPhotoFrontLat;
    }

    public String getUnderChassisPhotoFrontLong() {
        return underChassisPhotoFrontLong;
    }

    public void setUnderChassisPhotoFrontLong(String underChassisPhotoFrontLong) {
        this.underChassisPhotoFrontLong = underChassisPhotoFrontLong;
    }

    public String getUnderChassisPhotoFrontTimestamp() {
        return underChassisPhotoFrontTimestamp;
    }

    public void setUnderChassisPhotoFrontTimestamp(String underChassisPhotoFrontTimestamp) {
        this.underChassisPhotoFrontTimestamp = underChassisPhotoFrontTimestamp;
    }

    public String getUnderChassisPhotoFront() {
        return underChassisPhotoFront;
    }

    public void setUnderChassisPhotoFront(String underChassisPhotoFront) {
        this.underChassisPhotoFront = underChassisPhotoFront;
    }

    public String getUndercarriage() {
        return undercarriage;
    }

    public void setUndercarriage(String undercarriage) {
        this.undercarriage = undercarriage;
    }

    public String getUndertakingSlipLat() {
        return undertakingSlipLat;
    }

    public void setUndertakingSlipLat(String undertakingSlipLat) {
        this.undertakingSlipLat = undertakingSlipLat;
    }

    public String getUndertakingSlipLong() {
        return undertakingSlipLong;
    }

    public void setUndertakingSlipLong(String undertakingSlipLong) {
        this.undertakingSlipLong = undertakingSlipLong;
    }

    public String getUndertakingSlipTimestamp() {
        return undertakingSlipTimestamp;
    }

    public void setUndertakingSlipTimestamp(String undertakingSlipTimestamp) {
        this.undertakingSlipTimestamp = undertakingSlipTimestamp;
    }

    public String getUndertakingSlip() {
        return undertakingSlip;
    }

    public void setUndertakingSlip(String undertakingSlip) {
        this.undertakingSlip = undertakingSlip;
    }

    public String getVariant() {
        return variant;
    }

    public void setVariant(String variant) {
        this.variant = variant;
    }

    public String getVehCranks() {
        return vehCranks;
    }

    public void setVehCranks(String vehCranks) {
        this.vehCranks = vehCranks;
    }

    public String getVehLocation() {
        return vehLocation;
    }

    public void setVehLocation(String vehLocation) {
        this.vehLocation = vehLocation;
    }

    public String getVehTonnage() {
        return vehTonnage;
    }

    public void setVehTonnage(String vehTonnage) {
        this.vehTonnage = vehTonnage;
    }

    public String getVehiCategory() {
        return vehiCategory;
    }

    public void setVehiCategory(String vehiCategory) {
        this.vehiCategory = vehiCategory;
    }

    public String getVehiKeys() {
        return vehiKeys;
    }

    public void setVehiKeys(String vehiKeys) {
        this.vehiKeys = vehiKeys;
    }

    public String getVehiLastService() {
        return vehiLastService;
    }

    public void setVehiLastService(String vehiLastService) {
        this.vehiLastService = vehiLastService;
    }

    public String getVehiStarting() {
        return vehiStarting;
    }

    public void setVehiStarting(String vehiStarting) {
        this.vehiStarting = vehiStarting;
    }

    public String getVehiSubcategory() {
        return vehiSubcategory;
    }

    public void setVehiSubcategory(String vehiSubcategory) {
        this.vehiSubcategory = vehiSubcategory;
    }

    public String getVehiType() {
        return vehiType;
    }

    public void setVehiType(String vehiType) {
        this.vehiType = vehiType;
    }

    public String getVehicleSummary() {
        return vehicleSummary;
    }

    public void setVehicleSummary(String vehicleSummary) {
        this.vehicleSummary = vehicleSummary;
    }

    public String getW2ChainCover() {
        return w2ChainCover;
    }

    public void setW2ChainCover(String w2ChainCover) {
        this.w2ChainCover = w2ChainCover;
    }

    public String getW2ChassisFrame() {
        return w2ChassisFrame;
    }

    public void setW2ChassisFrame(String w2ChassisFrame) {
        this.w2ChassisFrame = w2ChassisFrame;
    }

    public String getW2CrankCaseCylinder() {
        return w2CrankCaseCylinder;
    }

    public void setW2CrankCaseCylinder(String w2CrankCaseCylinder) {
        this.w2CrankCaseCylinder = w2CrankCaseCylinder;
    }

    public String getW2Fairing() {
        return w2Fairing;
    }

    public void setW2Fairing(String w2Fairing) {
        this.w2Fairing = w2Fairing;
    }

    public String getW2Fork() {
        return w2Fork;
    }

    public void setW2Fork(String w2Fork) {
        this.w2Fork = w2Fork;
    }

    public String getW2FrontHubDiesel() {
        return w2FrontHubDiesel;
    }

    public void setW2FrontHubDiesel(String w2FrontHubDiesel) {
        this.w2FrontHubDiesel = w2FrontHubDiesel;
    }

    public String getW2FrontMudGuard() {
        return w2FrontMudGuard;
    }

    public void setW2FrontMudGuard(String w2FrontMudGuard) {
        this.w2FrontMudGuard = w2FrontMudGuard;
    }

    public String getW2FrontShockAbsorber() {
        return w2FrontShockAbsorber;
    }

    public void setW2FrontShockAbsorber(String w2FrontShockAbsorber) {
        this.w2FrontShockAbsorber = w2FrontShockAbsorber;
    }

    public String getW2FrontWheelRim() {
        return w2FrontWheelRim;
    }

    public void setW2FrontWheelRim(String w2FrontWheelRim) {
        this.w2FrontWheelRim = w2FrontWheelRim;
    }

    public String getW2HandleBar() {
        return w2HandleBar;
    }

    public void setW2HandleBar(String w2HandleBar) {
        this.w2HandleBar = w2HandleBar;
    }

    public String getW2HeadLampRimCover() {
        return w2HeadLampRimCover;
    }

    public void setW2HeadLampRimCover(String w2HeadLampRimCover) {
        this.w2HeadLampRimCover = w2HeadLampRimCover;
    }

    public String getW2HelmetBox() {
        return w2HelmetBox;
    }

    public void setW2HelmetBox(String w2HelmetBox) {
        this.w2HelmetBox = w2HelmetBox;
    }

    public String getW2IndicatorFrontLt() {
        return w2IndicatorFrontLt;
    }

    public void setW2IndicatorFrontLt(String w2IndicatorFrontLt) {
        this.w2IndicatorFrontLt = w2IndicatorFrontLt;
    }

    public String getW2IndicatorFrontRt() {
        return w2IndicatorFrontRt;
    }

    public void setW2IndicatorFrontRt(String w2IndicatorFrontRt) {
        this.w2IndicatorFrontRt = w2IndicatorFrontRt;
    }

    public String getW2KickPedal() {
        return w2KickPedal;
    }

    public void setW2KickPedal(String w2KickPedal) {
        this.w2KickPedal = w2KickPedal;
    }

    public String getW2LeftCoverShield() {
        return w2LeftCoverShield;
    }

    public void setW2LeftCoverShield(String w2LeftCoverShield) {
        this.w2LeftCoverShield = w2LeftCoverShield;
    }

    public String getW2LegGuard() {
        return w2LegGuard;
    }

    public void setW2LegGuard(String w2LegGuard) {
        this.w2LegGuard = w2LegGuard;
    }

    public String getW2LegshieldLt() {
        return w2LegshieldLt;
    }

    public void setW2LegshieldLt(String w2LegshieldLt) {
        this.w2LegshieldLt = w2LegshieldLt;
    }

    public String getW2LegshieldRt() {
        return w2LegshieldRt;
    }

    public void setW2LegshieldRt(String w2LegshieldRt) {
        this.w2LegshieldRt = w2LegshieldRt;
    }

    public String getW2LeverClutch() {
        return w2LeverClutch;
    }

    public void setW2LeverClutch(String w2LeverClutch) {
        this.w2LeverClutch = w2LeverClutch;
    }

    public String getW2LuggageCarrier() {
        return w2LuggageCarrier;
    }

    public void setW2LuggageCarrier(String w2LuggageCarrier) {
        this.w2LuggageCarrier = w2LuggageCarrier;
    }

    public String getW2RearCowl() {
        return w2RearCowl;
    }

    public void setW2RearCowl(String w2RearCowl) {
        this.w2RearCowl = w2RearCowl;
    }

    public String getW2RearDrum() {
        return w2RearDrum;
    }

    public void setW2RearDrum(String w2RearDrum) {
        this.w2RearDrum = w2RearDrum;
    }

    public String getW2RearFontFoot() {
        return w2RearFontFoot;
    }

    public void setW2RearFontFoot(String w2RearFontFoot) {
        this.w2RearFontFoot = w2RearFontFoot;
    }

    public String getW2RearLtIndicator() {
        return w2RearLtIndicator;
    }

    public void setW2RearLtIndicator(String w2RearLtIndicator) {
        this.w2RearLtIndicator = w2RearLtIndicator;
    }

    public String getW2RearLtMirror() {
        return w2RearLtMirror;
    }

    public void setW2RearLtMirror(String w2RearLtMirror) {
        this.w2RearLtMirror = w2RearLtMirror;
    }

    public String getW2RearMudguard() {
        return w2RearMudguard;
    }

    public void setW2RearMudguard(String w2RearMudguard) {
        this.w2RearMudguard = w2RearMudguard;
    }

    public String getW2RearRtIndicator() {
        return w2RearRtIndicator;
    }

    public void setW2RearRtIndicator(String w2RearRtIndicator) {
        this.w2RearRtIndicator = w2RearRtIndicator;
    }

    public String getW2RearRtMirror() {
        return w2RearRtMirror;
    }

    public void setW2RearRtMirror(String w2RearRtMirror) {
        this.w2RearRtMirror = w2RearRtMirror;
    }

    public String getW2RearShockAbsorber() {
        return w2RearShockAbsorber;
    }

    public void setW2RearShockAbsorber(String w2RearShockAbsorber) {
        this.w2RearShockAbsorber = w2RearShockAbsorber;
    }

    public String getW2RearWheelRim() {
        return w2RearWheelRim;
    }

    public void setW2RearWheelRim(String w2RearWheelRim) {
        this.w2RearWheelRim = w2RearWheelRim;
    }

    public String getW2RightCoverShield() {
        return w2RightCoverShield;
    }

    public void setW2RightCoverShield(String w2RightCoverShield) {
        this.w2RightCoverShield = w2RightCoverShield;
    }

    public String getW2SareeGuard() {
        return w2SareeGuard;
    }
}
