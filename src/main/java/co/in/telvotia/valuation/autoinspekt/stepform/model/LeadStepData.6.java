package co.in.telvotia.valuation.autoinspekt.stepform.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model for one lead's step-form answers. Every value is held as a String, including
 * coordinates, timestamps, amounts and engine capacity. No parsing or range check happens here, so
 * a caller that needs a number must parse it and handle null or malformed text itself. Fields
 * missing from the JSON stay null after deserialization. With Gson's default settings, null fields
 * are left out when serializing.
 */
public class LeadStepData {

    @SerializedName("dumper_jack_and_body")
    @Expose
    public String dumperJackAndBody;
    /**
     * Kept as raw text, so this class sets no format or time zone for it.
     */
    @SerializedName("dumper_jack_and_body_timestamp")
    @Expose
    public String dumperJackAndBodyTimestamp;
    @SerializedName("electric_start")
    @Expose
    public String electricStart;
    @SerializedName("electrical_remark")
    @Expose
    public String electricalRemark;
    @SerializedName("eng_oil_leaks")
    @Expose
    public String engOilLeaks;
    /**
     * Photo-style entries come in groups of four keys that share a prefix: the base value plus
     * _lat, _long and _timestamp. Add or rename all four together so the location and time stay
     * tied to their entry.
     */
    @SerializedName("eng_regis_plate")
    @Expose
    public String engRegisPlate;
    /**
     * Latitude and longitude stay Strings. Gson stores a JSON number here as its literal text, so
     * 19.07 becomes "19.07" and a later parse sees the sender's digits with no float rounding on
     * the way in.
     */
    @SerializedName("eng_regis_plate_lat")
    @Expose
    public String engRegisPlateLat;
    @SerializedName("eng_regis_plate_long")
    @Expose
    public String engRegisPlateLong;
    @SerializedName("eng_regis_plate_timestamp")
    @Expose
    public String engRegisPlateTimestamp;
    @SerializedName("eng_trans")
    @Expose
    public String engTrans;
    @SerializedName("engine")
    @Expose
    public String engine;
    /**
     * Capacity is free text, so "1500" and "1,500" are both stored as given. Any comparison or
     * arithmetic must parse it first and handle a failure.
     */
    @SerializedName("engine_cc")
    @Expose
    public String engineCc;
    @SerializedName("engine_condition")
    @Expose
    public String engineCondition;
    @SerializedName("engine_function")
    @Expose
    public String engineFunction;
    /**
     * engine_img and engine_photo are separate keys, each with its own location and time fields.
     * Filling one never fills the other.
     */
    @SerializedName("engine_img")
    @Expose
    public String engineImg;
    @SerializedName("engine_img_lat")
    @Expose
    public String engineImgLat;
    @SerializedName("engine_img_long")
    @Expose
    public String engineImgLong;
    @SerializedName("engine_img_timestamp")
    @Expose
    public String engineImgTimestamp;
    @SerializedName("engine_number")
    @Expose
    public String engineNumber;
    /**
     * Second engine photo group, following the same four-key pattern as engine_img.
     */
    @SerializedName("engine_photo")
    @Expose
    public String enginePhoto;
    @SerializedName("engine_photo_lat")
    @Expose
    public String enginePhotoLat;
    @SerializedName("engine_photo_long")
    @Expose
    public String enginePhotoLong;
    @SerializedName("engine_photo_timestamp")
    @Expose
    public String enginePhotoTimestamp;
    @SerializedName("engine_remark")
    @Expose
    public String engineRemark;
    @SerializedName("esp")
    @Expose
    public String esp;
    @SerializedName("exterior_remark")
    @Expose
    public String exteriorRemark;
    /**
     * The "_if" part belongs to the key and is shared by all four keys in this group, so keep it
     * when matching or adding siblings.
     */
    @SerializedName("extra_acessories_photos_if")
    @Expose
    public String extraAcessoriesPhotosIf;
    @SerializedName("extra_acessories_photos_if_lat")
    @Expose
    public String extraAcessoriesPhotosIfLat;
    @SerializedName("extra_acessories_photos_if_long")
    @Expose
    public String extraAcessoriesPhotosIfLong;
    @SerializedName("extra_acessories_photos_if_timestamp")
    @Expose
    public String extraAcessoriesPhotosIfTimestamp;
    @SerializedName("fan_belt")
    @Expose
    public String fanBelt;
    @SerializedName("fans")
    @Expose
    public String fans;
    /**
     * Stored unchanged; nothing here checks its form.
     */
    @SerializedName("fc_validity")
    @Expose
    public String fcValidity;
    /**
     * The amount is text. A blank or non-numeric value is stored as is, so code that adds fees
     * must guard against NumberFormatException when parsing.
     */
    @SerializedName("fees_amount")
    @Expose
    public String feesAmount;
    @SerializedName("filter")
    @Expose
    public String filter;
    @SerializedName("floor_mats")
    @Expose
    public String floorMats;
    @SerializedName("flooring")
    @Expose
    public String flooring;
    @SerializedName("fog_lamps")
    @Expose
    public String fogLamps;
    @SerializedName("for_pto_master_shield")
    @Expose
    public String forPtoMasterShield;
    @SerializedName("fork_bend")
    @Expose
    public String forkBend;
    @SerializedName("frame_underbody")
    @Expose
    public String frameUnderbody;
    @SerializedName("front_axle")
    @Expose
    public String frontAxle;
    @SerializedName("front_brake")
    @Expose
    public String frontBrake;
    @SerializedName("front_floor")
    @Expose
    public String frontFloor;
    /**
     * Another four-key photo group: base value, then _lat, _long and _timestamp.
     */
    @SerializedName("front_img")
    @Expose
    public String frontImg;
    @SerializedName("front_img_lat")
    @Expose
    public String frontImgLat;
    @SerializedName("front_img_long")
    @Expose
    public String frontImgLong;
    @SerializedName("front_img_timestamp")
    @Expose
    public String frontImgTimestamp;
    /**
     * Corner entries use the same four-key pattern as the other photos. The degree figure is part
     * of the key, not a value.
     */
    @SerializedName("front_left_corner_45_degree")
    @Expose
    public String frontLeftCorner45Degree;
    @SerializedName("front_left_corner_45_degree_lat")
    @Expose
    public String frontLeftCorner45DegreeLat;
    @SerializedName("front_left_corner_45_degree_long")
    @Expose
    public String frontLeftCorner45DegreeLong;
    @SerializedName("front_left_corner_45_degree_timestamp")
    @Expose
    public String frontLeftCorner45DegreeTimestamp;
    /**
     * The key and the accessor names both use this exact form. Changing only one side breaks
     * either the JSON mapping or the callers.
     */
    @SerializedName("front_mud_gaurd")
    @Expose
    public String frontMudGaurd;
    @SerializedName("front_no_plate")
    @Expose
    public String frontNoPlate;
    /**
     * Same four-key pattern as the front left corner group.
     */
    @SerializedName("front_right_corner_45_degree_lat")
    @Expose
    public String frontRightCorner45DegreeLat;

    /**
     * These accessors only assign and return the public fields. They do no trimming, validation or
     * null handling, so writing a field directly has the same effect. Gson fills the fields by
     * reflection and never calls these setters, so logic added to a setter would not run during
     * deserialization.
     */
    public void setDumperJackAndBodyTimestamp(String dumperJackAndBodyTimestamp) {
        this.dumperJackAndBodyTimestamp = dumperJackAndBodyTimestamp;
    }

    /**
     * Getters return the stored reference as is, which may be null when the key was absent.
     */
    public String getDumperJackAndBody() {
        return dumperJackAndBody;
    }

    public void setDumperJackAndBody(String dumperJackAndBody) {
        this.dumperJackAndBody = dumperJackAndBody;
    }

    public String getElectricStart() {
        return electricStart;
    }

    public void setElectricStart(String electricStart) {
        this.electricStart = electricStart;
    }

    public String getElectricalRemark() {
        return electricalRemark;
    }

    public void setElectricalRemark(String electricalRemark) {
        this.electricalRemark = electricalRemark;
    }

    public String getEngOilLeaks() {
        return engOilLeaks;
    }

    public void setEngOilLeaks(String engOilLeaks) {
        this.engOilLeaks = engOilLeaks;
    }

    public String getEngRegisPlateLat() {
        return engRegisPlateLat;
    }

    public void setEngRegisPlateLat(String engRegisPlateLat) {
        this.engRegisPlateLat = engRegisPlateLat;
    }

    public String getEngRegisPlateLong() {
        return engRegisPlateLong;
    }

    public void setEngRegisPlateLong(String engRegisPlateLong) {
        this.engRegisPlateLong = engRegisPlateLong;
    }

    public String getEngRegisPlateTimestamp() {
        return engRegisPlateTimestamp;
    }

    public void setEngRegisPlateTimestamp(String engRegisPlateTimestamp) {
        this.engRegisPlateTimestamp = engRegisPlateTimestamp;
    }

    public String getEngRegisPlate() {
        return engRegisPlate;
    }

    public void setEngRegisPlate(String engRegisPlate) {
        this.engRegisPlate = engRegisPlate;
    }

    public String getEngTrans() {
        return engTrans;
    }

    public void setEngTrans(String engTrans) {
        this.engTrans = engTrans;
    }

    public String getEngineCc() {
        return engineCc;
    }

    public void setEngineCc(String engineCc) {
        this.engineCc = engineCc;
    }

    public String getEngineCondition() {
        return engineCondition;
    }

    public void setEngineCondition(String engineCondition) {
        this.engineCondition = engineCondition;
    }

    public String getEngineFunction() {
        return engineFunction;
    }

    public void setEngineFunction(String engineFunction) {
        this.engineFunction = engineFunction;
    }

    public String getEngineImgLat() {
        return engineImgLat;
    }

    public void setEngineImgLat(String engineImgLat) {
        this.engineImgLat = engineImgLat;
    }

    public String getEngineImgLong() {
        return engineImgLong;
    }

    public void setEngineImgLong(String engineImgLong) {
        this.engineImgLong = engineImgLong;
    }

    public String getEngineImgTimestamp() {
        return engineImgTimestamp;
    }

    public void setEngineImgTimestamp(String engineImgTimestamp) {
        this.engineImgTimestamp = engineImgTimestamp;
    }

    public String getEngineImg() {
        return engineImg;
    }

    public void setEngineImg(String engineImg) {
        this.engineImg = engineImg;
    }

    public String getEngineNumber() {
        return engineNumber;
    }

    public void setEngineNumber(String engineNumber) {
        this.engineNumber = engineNumber;
    }

    public String getEnginePhotoLat() {
        return enginePhotoLat;
    }

    public void setEnginePhotoLat(String enginePhotoLat) {
        this.enginePhotoLat = enginePhotoLat;
    }

    public String getEnginePhotoLong() {
        return enginePhotoLong;
    }

    public void setEnginePhotoLong(String enginePhotoLong) {
        this.enginePhotoLong = enginePhotoLong;
    }

    public String getEnginePhotoTimestamp() {
        return enginePhotoTimestamp;
    }

    public void setEnginePhotoTimestamp(String enginePhotoTimestamp) {
        this.enginePhotoTimestamp = enginePhotoTimestamp;
    }

    public String getEnginePhoto() {
        return enginePhoto;
    }

    public void setEnginePhoto(String enginePhoto) {
        this.enginePhoto = enginePhoto;
    }

    public String getEngineRemark() {
        return engineRemark;
    }

    public void setEngineRemark(String engineRemark) {
        this.engineRemark = engineRemark;
    }

    public String getEngine() {
        return engine;
    }

    public void setEngine(String engine) {
        this.engine = engine;
    }

    public String getEsp() {
        return esp;
    }

    public void setEsp(String esp) {
        this.esp = esp;
    }

    public String getExteriorRemark() {
        return exteriorRemark;
    }

    public void setExteriorRemark(String exteriorRemark) {
        this.exteriorRemark = exteriorRemark;
    }

    public String getExtraAcessoriesPhotosIfLat() {
        return extraAcessoriesPhotosIfLat;
    }

    public void setExtraAcessoriesPhotosIfLat(String extraAcessoriesPhotosIfLat) {
        this.extraAcessoriesPhotosIfLat = extraAcessoriesPhotosIfLat;
    }

    public String getExtraAcessoriesPhotosIfLong() {
        return extraAcessoriesPhotosIfLong;
    }

    public void setExtraAcessoriesPhotosIfLong(String extraAcessoriesPhotosIfLong) {
        this.extraAcessoriesPhotosIfLong = extraAcessoriesPhotosIfLong;
    }

    public String getExtraAcessoriesPhotosIfTimestamp() {
        return extraAcessoriesPhotosIfTimestamp;
    }

    public void setExtraAcessoriesPhotosIfTimestamp(String extraAcessoriesPhotosIfTimestamp) {
        this.extraAcessoriesPhotosIfTimestamp = extraAcessoriesPhotosIfTimestamp;
    }

    public String getExtraAcessoriesPhotosIf() {
        return extraAcessoriesPhotosIf;
    }

    public void setExtraAcessoriesPhotosIf(String extraAcessoriesPhotosIf) {
        this.extraAcessoriesPhotosIf = extraAcessoriesPhotosIf;
    }

    public String getFanBelt() {
        return fanBelt;
    }

    public void setFanBelt(String fanBelt) {
        this.fanBelt = fanBelt;
    }

    public String getFans() {
        return fans;
    }

    public void setFans(String fans) {
        this.fans = fans;
    }

    public String getFcValidity() {
        return fcValidity;
    }

    public void setFcValidity(String fcValidity) {
        this.fcValidity = fcValidity;
    }

    public String getFeesAmount() {
        return feesAmount;
    }

    public void setFeesAmount(String feesAmount) {
        this.feesAmount = feesAmount;
    }

    public String getFilter() {
        return filter;
    }

    public void setFilter(String filter) {
        this.filter = filter;
    }

    public String getFloorMats() {
        return floorMats;
    }

    public void setFloorMats(String floorMats) {
        this.floorMats = floorMats;
    }

    public String getFlooring() {
        return flooring;
    }

    public void setFlooring(String flooring) {
        this.flooring = flooring;
    }

    public String getFogLamps() {
        return fogLamps;
    }

    public void setFogLamps(String fogLamps) {
        this.fogLamps = fogLamps;
    }

    public String getForPtoMasterShield() {
        return forPtoMasterShield;
    }

    public void setForPtoMasterShield(String forPtoMasterShield) {
        this.forPtoMasterShield = forPtoMasterShield;
    }

    public String getForkBend() {
        return forkBend;
    }

    public void setForkBend(String forkBend) {
        this.forkBend = forkBend;
    }

    public String getFrameUnderbody() {
        return frameUnderbody;
    }

    public void setFrameUnderbody(String frameUnderbody) {
        this.frameUnderbody = frameUnderbody;
    }

    public String getFrontAxle() {
        return frontAxle;
    }

    public void setFrontAxle(String frontAxle) {
        this.frontAxle = frontAxle;
    }

    public String getFrontBrake() {
        return frontBrake;
    }

    public void setFrontBrake(String frontBrake) {
        this.frontBrake = frontBrake;
    }

    public String getFrontFloor() {
        return frontFloor;
    }

    public void setFrontFloor(String frontFloor) {
        this.frontFloor = frontFloor;
    }

    public String getFrontImgLat() {
        return frontImgLat;
    }

    public void setFrontImgLat(String frontImgLat) {
        this.frontImgLat = frontImgLat;
    }

    public String getFrontImgLong() {
        return frontImgLong;
    }

    public void setFrontImgLong(String frontImgLong) {
        this.frontImgLong = frontImgLong;
    }

    public String getFrontImgTimestamp() {
        return frontImgTimestamp;
    }

    public void setFrontImgTimestamp(String frontImgTimestamp) {
        this.frontImgTimestamp = frontImgTimestamp;
    }

    public String getFrontImg() {
        return frontImg;
    }

    public void setFrontImg(String frontImg) {
        this.frontImg = frontImg;
    }

    public String getFrontLeftCorner45DegreeLat() {
        return frontLeftCorner45DegreeLat;
    }

    public void setFrontLeftCorner45DegreeLat(String frontLeftCorner45DegreeLat) {
        this.frontLeftCorner45DegreeLat = frontLeftCorner45DegreeLat;
    }

    public String getFrontLeftCorner45DegreeLong() {
        return frontLeftCorner45DegreeLong;
    }

    public void setFrontLeftCorner45DegreeLong(String frontLeftCorner45DegreeLong) {
        this.frontLeftCorner45DegreeLong = frontLeftCorner45DegreeLong;
    }

    public String getFrontLeftCorner45DegreeTimestamp() {
        return frontLeftCorner45DegreeTimestamp;
    }

    public void setFrontLeftCorner45DegreeTimestamp(String frontLeftCorner45DegreeTimestamp) {
        this.frontLeftCorner45DegreeTimestamp = frontLeftCorner45DegreeTimestamp;
    }

    public String getFrontLeftCorner45Degree() {
        return frontLeftCorner45Degree;
    }

    public void setFrontLeftCorner45Degree(String frontLeftCorner45Degree) {
        this.frontLeftCorner45Degree = frontLeftCorner45Degree;
    }

    public String getFrontMudGaurd() {
        return frontMudGaurd;
    }

    public void setFrontMudGaurd(String frontMudGaurd) {
        this.frontMudGaurd = frontMudGaurd;
    }

    public String getFrontNoPlate() {
        return frontNoPlate;
    }

    public void setFrontNoPlate(String frontNoPlate) {
        this.frontNoPlate = frontNoPlate;
    }

    public String getFrontRightCorner45DegreeLat() {
        return frontRightCorner45DegreeLat;
    }

    public void setFrontRightCorner45DegreeLat(String frontRightCorner45DegreeLat) {
        this.frontRightCorner45DegreeLat = frontRightCorner45DegreeLat;
    }

    public String getFrontRightCorner45DegreeLong() {
        return frontRightCorner45DegreeLong;
    }

    public void setFrontRightCorner45DegreeLong(String frontRightCorner45DegreeLong) {
        this.frontRightCorner45DegreeLong = frontRightCorner45DegreeLong;
    }

    public String getFrontRightCorner45DegreeTimestamp() {
        return frontRightCorner45DegreeTimestamp;
    }

    public void setFrontRightCorner45DegreeTimestamp(String frontRightCorner45DegreeTimestamp) {
        this.frontRightCorner45DegreeTimestamp = frontRightCorner45DegreeTimestamp;
    }

    public String getFrontRightCorner45Degree() {
        return frontRightCorner45Degree;
    }

    public void setFrontRightCorner45Degree(String frontRightCorner45Degree) {
        this.frontRightCorner45Degree = frontRightCorner45Degree;
    }

    public String getFrontScoop() {
        return frontScoop;
    }

    public void setFrontScoop(String frontScoop) {
        this.frontScoop = frontScoop;
    }

    public String getFrontShockAbsorber() {
        return frontShockAbsorber;
    }

    public void setFrontShockAbsorber(String frontShockAbsorber) {
        this.frontShockAbsorber = frontShockAbsorber;
    }

    public String getFrontSideLat() {
        return frontSideLat;
    }

    public void setFrontSideLat(String frontSideLat) {
        this.frontSideLat = frontSideLat;
    }

    public String getFrontSideLong() {
        return frontSideLong;
    }

    public void setFrontSideLong(String frontSideLong) {
        this.frontSideLong = frontSideLong;
    }

    public String getFrontSideTimestamp() {
        return frontSideTimestamp;
    }

    public void setFrontSideTimestamp(String frontSideTimestamp) {
        this.frontSideTimestamp = frontSideTimestamp;
    }

    public String getFrontSide() {
        return frontSide;
    }

    public void setFrontSide(String frontSide) {
        this.frontSide = frontSide;
    }

    public String getFrontWindscreen() {
        return frontWindscreen;
    }

    public void setFrontWindscreen(String frontWindscreen) {
        this.frontWindscreen = frontWindscreen;
    }

    public String getFuelGuage() {
        return fuelGuage;
    }

    public void setFuelGuage(String fuelGuage) {
        this.fuelGuage = fuelGuage;
    }

    public String getFuelPump() {
        return fuelPump;
    }

    public void setFuelPump(String fuelPump) {
        this.fuelPump = fuelPump;
    }

    public String getFuelTankCondition() {
        return fuelTankCondition;
    }

    public void setFuelTankCondition(String fuelTankCondition) {
        this.fuelTankCondition = fuelTankCondition;
    }

    public String getFuelTank() {
        return fuelTank;
    }

    public void setFuelTank(String fuelTank) {
        this.fuelTank = fuelTank;
    }

    public String getFuel() {
        return fuel;
    }

    public void setFuel(String fuel) {
        this.fuel = fuel;
    }

    public String getGearEngagement() {
        return gearEngagement;
    }

    public void setGearEngagement(String gearEngagement) {
        this.gearEngagement = gearEngagement;
    }

    public String getGearShiftLever() {
        return gearShiftLever;
    }

    public void setGearShiftLever(String gearShiftLever) {
        this.gearShiftLever = gearShiftLever;
    }

    public String getGearShift() {
        return gearShift;
    }

    public void setGearShift(String gearShift) {
        this.gearShift = gearShift;
    }

    public String getGearshiftLevel() {
        return gearshiftLevel;
    }

    public void setGearshiftLevel(String gearshiftLevel) {
        this.gearshiftLevel = gearshiftLevel;
    }

    public String getHandlebarSteering() {
        return handlebarSteering;
    }

    public void setHandlebarSteering(String handlebarSteering) {
        this.handlebarSteering = handlebarSteering;
    }

    public String getHandlebar() {
        return handlebar;
    }

    public void setHandlebar(String handlebar) {
        this.handlebar = handlebar;
    }

    public String getHeadLamp() {
        return headLamp;
    }

    public void setHeadLamp(String headLamp) {
        this.headLamp = headLamp;
    }

    public String getHeadNTailLamp() {
        return headNTailLamp;
    }

    public void setHeadNTailLamp(String headNTailLamp) {
        this.headNTailLamp = headNTailLamp;
    }

    public String getHeadlampIndicatorSwitches() {
        return headlampIndicatorSwitches;
    }

    public void setHeadlampIndicatorSwitches(String headlampIndicatorSwitches) {
        this.headlampIndicatorSwitches = headlampIndicatorSwitches;
    }

    public String getHeadlights() {
        return headlights;
    }

    public void setHeadlights(String headlights) {
        this.headlights = headlights;
    }

    public String getHeater() {
        return heater;
    }

    public void setHeater(String heater) {
        this.heater = heater;
    }

    public String getHeating() {
        return heating;
    }

    public void setHeating(String heating) {
        this.heating = heating;
    }

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public String getHighSpeedShiftLever() {
        return highSpeedShiftLever;
    }

    public void setHighSpeedShiftLever(String highSpeedShiftLever) {
        this.highSpeedShiftLever = highSpeedShiftLever;
    }

    public String getHoodCanopyAppearance() {
        return hoodCanopyAppearance;
    }

    public void setHoodCanopyAppearance(String hoodCanopyAppearance) {
        this.hoodCanopyAppearance = hoodCanopyAppearance;
    }

    public String getHoodCanopyCond() {
        return hoodCanopyCond;
    }

    public void setHoodCanopyCond(String hoodCanopyCond) {
        this.hoodCanopyCond = hoodCanopyCond;
    }

    public String getHorn() {
        return horn;
    }

    public void setHorn(String horn) {
        this.horn = horn;
    }

    public String getHorsePower() {
        return horsePower;
    }
}
