package co.in.telvotia.valuation.autoinspekt.stepform.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LeadStepData {

    @SerializedName("cv_back_glass")
    @Expose
    public String cvBackGlass;
    @SerializedName("cv_bonnet")
    @Expose
    public String cvBonnet;
    @SerializedName("cv_boom")
    @Expose
    public String cvBoom;
    @SerializedName("cv_bumper")
    @Expose
    public String cvBumper;
    @SerializedName("cv_cabin")
    @Expose
    public String cvCabin;
    @SerializedName("cv_cabin_left_door")
    @Expose
    public String cvCabinLeftDoor;
    @SerializedName("cv_cabin_right_door")
    @Expose
    public String cvCabinRightDoor;
    @SerializedName("cv_chassis_frame")
    @Expose
    public String cvChassisFrame;
    @SerializedName("cv_chassis_production_no")
    @Expose
    public String cvChassisProductionNo;
    @SerializedName("cv_cowl")
    @Expose
    public String cvCowl;
    @SerializedName("cv_crane_bucket")
    @Expose
    public String cvCraneBucket;
    @SerializedName("cv_crane_cabin_glass")
    @Expose
    public String cvCraneCabinGlass;
    @SerializedName("cv_crane_hook")
    @Expose
    public String cvCraneHook;
    @SerializedName("cv_excavator_cabin_glass")
    @Expose
    public String cvExcavatorCabinGlass;
    @SerializedName("cv_extra_fittings")
    @Expose
    public String cvExtraFittings;
    @SerializedName("cv_front_body")
    @Expose
    public String cvFrontBody;
    @SerializedName("cv_front_excavator")
    @Expose
    public String cvFrontExcavator;
    @SerializedName("cv_grill")
    @Expose
    public String cvGrill;
    @SerializedName("cv_head_lights")
    @Expose
    public String cvHeadLights;
    /**
     * The key is compared character for character with the JSON, so keep its spelling as it
     * stands. Any change stops this value from being read or written under the existing key, with
     * no error raised. The field, getter and setter names follow the same spelling.
     */
    @SerializedName("cv_hydrualic_system")
    @Expose
    public String cvHydrualicSystem;
    @SerializedName("cv_indicator")
    @Expose
    public String cvIndicator;
    @SerializedName("cv_left_body")
    @Expose
    public String cvLeftBody;
    @SerializedName("cv_left_mudguard")
    @Expose
    public String cvLeftMudguard;
    @SerializedName("cv_left_window_glass")
    @Expose
    public String cvLeftWindowGlass;
    @SerializedName("cv_rear_body")
    @Expose
    public String cvRearBody;
    @SerializedName("cv_rear_view_mirrors")
    @Expose
    public String cvRearViewMirrors;
    @SerializedName("cv_right_body")
    @Expose
    public String cvRightBody;
    @SerializedName("cv_right_mudguard")
    @Expose
    public String cvRightMudguard;
    @SerializedName("cv_right_window_glass")
    @Expose
    public String cvRightWindowGlass;
    @SerializedName("cv_stepney")
    @Expose
    public String cvStepney;
    /**
     * As with the key above, this string must match the JSON exactly. Editing it drops the value
     * silently rather than failing.
     */
    @SerializedName("cv_stero_make")
    @Expose
    public String cvSteroMake;
    @SerializedName("cv_tail_lamp")
    @Expose
    public String cvTailLamp;
    @SerializedName("cv_type_of_body")
    @Expose
    public String cvTypeOfBody;
    @SerializedName("cv_ws_glass")
    @Expose
    public String cvWsGlass;
    /**
     * These flags are plain Strings, not booleans, so comparisons must use the exact text the JSON
     * sends. When the key is missing the field is null, so compare with the literal on the left or
     * check for null first.
     */
    @SerializedName("cng_lpg_fitted")
    @Expose
    public String cngLpgFitted;
    @SerializedName("cng_lpg_rc")
    @Expose
    public String cngLpgRc;
    @SerializedName("codriver_seats")
    @Expose
    public String codriverSeats;
    @SerializedName("color")
    @Expose
    public String color;
    @SerializedName("condition_of_seats")
    @Expose
    public String conditionOfSeats;
    @SerializedName("cooling")
    @Expose
    public String cooling;
    @SerializedName("cruise_control")
    @Expose
    public String cruiseControl;
    @SerializedName("current_vehi_condition")
    @Expose
    public String currentVehiCondition;
    @SerializedName("cus_veh_regno")
    @Expose
    public String cusVehRegno;
    /**
     * damage1, damage1_lat, damage1_long and damage1_timestamp belong together, and the later
     * groups repeat the same layout under a new number. The coordinates are text. For example,
     * "19.0760" must go through Double.parseDouble to give 19.076. A null value or an empty string
     * must be handled before parsing, because parseDouble throws on both.
     */
    @SerializedName("damage1")
    @Expose
    public String damage1;
    @SerializedName("damage1_lat")
    @Expose
    public String damage1Lat;
    @SerializedName("damage1_long")
    @Expose
    public String damage1Long;
    /**
     * The timestamp is kept as text, and this class never checks its format. Parse it before
     * comparing or ordering entries, because string order only matches time order for fixed-width
     * formats.
     */
    @SerializedName("damage1_timestamp")
    @Expose
    public String damage1Timestamp;
    /**
     * Same four-field layout as the damage1 group. Keep all four keys in step when adding or
     * renaming one.
     */
    @SerializedName("damage2")
    @Expose
    public String damage2;
    @SerializedName("damage2_lat")
    @Expose
    public String damage2Lat;
    @SerializedName("damage2_long")
    @Expose
    public String damage2Long;
    @SerializedName("damage2_timestamp")
    @Expose
    public String damage2Timestamp;
    /**
     * Same four-field layout as the damage1 group.
     */
    @SerializedName("damage3")
    @Expose
    public String damage3;
    @SerializedName("damage3_lat")
    @Expose
    public String damage3Lat;
    @SerializedName("damage3_long")
    @Expose
    public String damage3Long;
    @SerializedName("damage3_timestamp")
    @Expose
    public String damage3Timestamp;
    /**
     * Annotations attach to the next declaration even across a blank line, so this pair binds
     * damage4Lat to "damage4_lat". A field inserted between them would take the key instead, and
     * damage4Lat would then be read and written under its Java name.
     */
    @SerializedName("damage4_lat")
    @Expose

    public String damage4Lat;

    /**
     * The accessors only pass values through, with no null check, trimming or conversion. A getter
     * can return null for any key the JSON left out. Because the fields are public, code can also
     * assign them directly and bypass a setter.
     */
    public String getCngLpgFitted() {
        return cngLpgFitted;
    }

    public void setCngLpgFitted(String cngLpgFitted) {
        this.cngLpgFitted = cngLpgFitted;
    }

    public String getCngLpgRc() {
        return cngLpgRc;
    }

    public void setCngLpgRc(String cngLpgRc) {
        this.cngLpgRc = cngLpgRc;
    }

    public String getCodriverSeats() {
        return codriverSeats;
    }

    public void setCodriverSeats(String codriverSeats) {
        this.codriverSeats = codriverSeats;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getConditionOfSeats() {
        return conditionOfSeats;
    }

    public void setConditionOfSeats(String conditionOfSeats) {
        this.conditionOfSeats = conditionOfSeats;
    }

    public String getCooling() {
        return cooling;
    }

    public void setCooling(String cooling) {
        this.cooling = cooling;
    }

    public String getCruiseControl() {
        return cruiseControl;
    }

    public void setCruiseControl(String cruiseControl) {
        this.cruiseControl = cruiseControl;
    }

    public String getCurrentVehiCondition() {
        return currentVehiCondition;
    }

    public void setCurrentVehiCondition(String currentVehiCondition) {
        this.currentVehiCondition = currentVehiCondition;
    }

    public String getCusVehRegno() {
        return cusVehRegno;
    }

    public void setCusVehRegno(String cusVehRegno) {
        this.cusVehRegno = cusVehRegno;
    }

    /**
     * Getters for the cv_ keys return the raw text exactly as received. Callers deciding on a
     * vehicle body type must treat null and empty as "not given".
     */
    public String getCvBackGlass() {
        return cvBackGlass;
    }

    public void setCvBackGlass(String cvBackGlass) {
        this.cvBackGlass = cvBackGlass;
    }

    public String getCvBonnet() {
        return cvBonnet;
    }

    public void setCvBonnet(String cvBonnet) {
        this.cvBonnet = cvBonnet;
    }

    public String getCvBoom() {
        return cvBoom;
    }

    public void setCvBoom(String cvBoom) {
        this.cvBoom = cvBoom;
    }

    public String getCvBumper() {
        return cvBumper;
    }

    public void setCvBumper(String cvBumper) {
        this.cvBumper = cvBumper;
    }

    public String getCvCabinLeftDoor() {
        return cvCabinLeftDoor;
    }

    public void setCvCabinLeftDoor(String cvCabinLeftDoor) {
        this.cvCabinLeftDoor = cvCabinLeftDoor;
    }

    public String getCvCabinRightDoor() {
        return cvCabinRightDoor;
    }

    public void setCvCabinRightDoor(String cvCabinRightDoor) {
        this.cvCabinRightDoor = cvCabinRightDoor;
    }

    public String getCvCabin() {
        return cvCabin;
    }

    public void setCvCabin(String cvCabin) {
        this.cvCabin = cvCabin;
    }

    public String getCvChassisFrame() {
        return cvChassisFrame;
    }

    public void setCvChassisFrame(String cvChassisFrame) {
        this.cvChassisFrame = cvChassisFrame;
    }

    public String getCvChassisProductionNo() {
        return cvChassisProductionNo;
    }

    public void setCvChassisProductionNo(String cvChassisProductionNo) {
        this.cvChassisProductionNo = cvChassisProductionNo;
    }

    public String getCvCowl() {
        return cvCowl;
    }

    public void setCvCowl(String cvCowl) {
        this.cvCowl = cvCowl;
    }

    public String getCvCraneBucket() {
        return cvCraneBucket;
    }

    public void setCvCraneBucket(String cvCraneBucket) {
        this.cvCraneBucket = cvCraneBucket;
    }

    public String getCvCraneCabinGlass() {
        return cvCraneCabinGlass;
    }

    public void setCvCraneCabinGlass(String cvCraneCabinGlass) {
        this.cvCraneCabinGlass = cvCraneCabinGlass;
    }

    public String getCvCraneHook() {
        return cvCraneHook;
    }

    public void setCvCraneHook(String cvCraneHook) {
        this.cvCraneHook = cvCraneHook;
    }

    public String getCvExcavatorCabinGlass() {
        return cvExcavatorCabinGlass;
    }

    public void setCvExcavatorCabinGlass(String cvExcavatorCabinGlass) {
        this.cvExcavatorCabinGlass = cvExcavatorCabinGlass;
    }

    public String getCvExtraFittings() {
        return cvExtraFittings;
    }

    public void setCvExtraFittings(String cvExtraFittings) {
        this.cvExtraFittings = cvExtraFittings;
    }

    public String getCvFrontBody() {
        return cvFrontBody;
    }

    public void setCvFrontBody(String cvFrontBody) {
        this.cvFrontBody = cvFrontBody;
    }

    public String getCvFrontExcavator() {
        return cvFrontExcavator;
    }

    public void setCvFrontExcavator(String cvFrontExcavator) {
        this.cvFrontExcavator = cvFrontExcavator;
    }

    public String getCvGrill() {
        return cvGrill;
    }

    public void setCvGrill(String cvGrill) {
        this.cvGrill = cvGrill;
    }

    public String getCvHeadLights() {
        return cvHeadLights;
    }

    public void setCvHeadLights(String cvHeadLights) {
        this.cvHeadLights = cvHeadLights;
    }

    public String getCvHydrualicSystem() {
        return cvHydrualicSystem;
    }

    public void setCvHydrualicSystem(String cvHydrualicSystem) {
        this.cvHydrualicSystem = cvHydrualicSystem;
    }

    public String getCvIndicator() {
        return cvIndicator;
    }

    public void setCvIndicator(String cvIndicator) {
        this.cvIndicator = cvIndicator;
    }

    public String getCvLeftBody() {
        return cvLeftBody;
    }

    public void setCvLeftBody(String cvLeftBody) {
        this.cvLeftBody = cvLeftBody;
    }

    public String getCvLeftMudguard() {
        return cvLeftMudguard;
    }

    public void setCvLeftMudguard(String cvLeftMudguard) {
        this.cvLeftMudguard = cvLeftMudguard;
    }

    public String getCvLeftWindowGlass() {
        return cvLeftWindowGlass;
    }

    public void setCvLeftWindowGlass(String cvLeftWindowGlass) {
        this.cvLeftWindowGlass = cvLeftWindowGlass;
    }

    public String getCvRearBody() {
        return cvRearBody;
    }

    public void setCvRearBody(String cvRearBody) {
        this.cvRearBody = cvRearBody;
    }

    public String getCvRearViewMirrors() {
        return cvRearViewMirrors;
    }

    public void setCvRearViewMirrors(String cvRearViewMirrors) {
        this.cvRearViewMirrors = cvRearViewMirrors;
    }

    public String getCvRightBody() {
        return cvRightBody;
    }

    public void setCvRightBody(String cvRightBody) {
        this.cvRightBody = cvRightBody;
    }

    public String getCvRightMudguard() {
        return cvRightMudguard;
    }

    public void setCvRightMudguard(String cvRightMudguard) {
        this.cvRightMudguard = cvRightMudguard;
    }

    public String getCvRightWindowGlass() {
        return cvRightWindowGlass;
    }

    public void setCvRightWindowGlass(String cvRightWindowGlass) {
        this.cvRightWindowGlass = cvRightWindowGlass;
    }

    public String getCvStepney() {
        return cvStepney;
    }

    public void setCvStepney(String cvStepney) {
        this.cvStepney = cvStepney;
    }

    public String getCvSteroMake() {
        return cvSteroMake;
    }

    public void setCvSteroMake(String cvSteroMake) {
        this.cvSteroMake = cvSteroMake;
    }

    public String getCvTailLamp() {
        return cvTailLamp;
    }

    public void setCvTailLamp(String cvTailLamp) {
        this.cvTailLamp = cvTailLamp;
    }

    public String getCvTypeOfBody() {
        return cvTypeOfBody;
    }

    public void setCvTypeOfBody(String cvTypeOfBody) {
        this.cvTypeOfBody = cvTypeOfBody;
    }

    public String getCvWsGlass() {
        return cvWsGlass;
    }

    public void setCvWsGlass(String cvWsGlass) {
        this.cvWsGlass = cvWsGlass;
    }

    /**
     * Returns the coordinate as received, possibly null. Parse it with Double.parseDouble only
     * after a null or empty check.
     */
    public String getDamage1Lat() {
        return damage1Lat;
    }

    public void setDamage1Lat(String damage1Lat) {
        this.damage1Lat = damage1Lat;
    }

    public String getDamage1Long() {
        return damage1Long;
    }

    public void setDamage1Long(String damage1Long) {
        this.damage1Long = damage1Long;
    }

    public String getDamage1Timestamp() {
        return damage1Timestamp;
    }

    public void setDamage1Timestamp(String damage1Timestamp) {
        this.damage1Timestamp = damage1Timestamp;
    }

    public String getDamage1() {
        return damage1;
    }

    public void setDamage1(String damage1) {
        this.damage1 = damage1;
    }

    public String getDamage2Lat() {
        return damage2Lat;
    }

    public void setDamage2Lat(String damage2Lat) {
        this.damage2Lat = damage2Lat;
    }

    public String getDamage2Long() {
        return damage2Long;
    }

    public void setDamage2Long(String damage2Long) {
        this.damage2Long = damage2Long;
    }

    public String getDamage2Timestamp() {
        return damage2Timestamp;
    }

    public void setDamage2Timestamp(String damage2Timestamp) {
        this.damage2Timestamp = damage2Timestamp;
    }

    public String getDamage2() {
        return damage2;
    }

    public void setDamage2(String damage2) {
        this.damage2 = damage2;
    }

    public String getDamage3Lat() {
        return damage3Lat;
    }

    public void setDamage3Lat(String damage3Lat) {
        this.damage3Lat = damage3Lat;
    }

    public String getDamage3Long() {
        return damage3Long;
    }

    public void setDamage3Long(String damage3Long) {
        this.damage3Long = damage3Long;
    }

    public String getDamage3Timestamp() {
        return damage3Timestamp;
    }

    public void setDamage3Timestamp(String damage3Timestamp) {
        this.damage3Timestamp = damage3Timestamp;
    }

    public String getDamage3() {
        return damage3;
    }

    public void setDamage3(String damage3) {
        this.damage3 = damage3;
    }

    public String getDamage4Lat() {
        return damage4Lat;
    }

    public void setDamage4Lat(String damage4Lat) {
        this.damage4Lat = damage4Lat;
    }

    public String getDamage4Long() {
        return damage4Long;
    }

    public void setDamage4Long(String damage4Long) {
        this.damage4Long = damage4Long;
    }

    public String getDamage4Timestamp() {
        return damage4Timestamp;
    }

    public void setDamage4Timestamp(String damage4Timestamp) {
        this.damage4Timestamp = damage4Timestamp;
    }

    public String getDamage4() {
        return damage4;
    }

    public void setDamage4(String damage4) {
        this.damage4 = damage4;
    }

    /**
     * This close-up entry follows the same value, lat, long and timestamp layout as the numbered
     * damage groups. The same parsing rules apply.
     */
    public String getDamagesPhotoCloseUpLat() {
        return damagesPhotoCloseUpLat;
    }

    public void setDamagesPhotoCloseUpLat(String damagesPhotoCloseUpLat) {
        this.damagesPhotoCloseUpLat = damagesPhotoCloseUpLat;
    }

    public String getDamagesPhotoCloseUpLong() {
        return damagesPhotoCloseUpLong;
    }

    public void setDamagesPhotoCloseUpLong(String damagesPhotoCloseUpLong) {
        this.damagesPhotoCloseUpLong = damagesPhotoCloseUpLong;
    }

    public String getDamagesPhotoCloseUpTimestamp() {
        return damagesPhotoCloseUpTimestamp;
    }

    public void setDamagesPhotoCloseUpTimestamp(String damagesPhotoCloseUpTimestamp) {
        this.damagesPhotoCloseUpTimestamp = damagesPhotoCloseUpTimestamp;
    }

    public String getDamagesPhotoCloseUp() {
        return damagesPhotoCloseUp;
    }

    public void setDamagesPhotoCloseUp(String damagesPhotoCloseUp) {
        this.damagesPhotoCloseUp = damagesPhotoCloseUp;
    }

    /**
     * The dashboard fields use the same four-part layout, so lat and long need parsing before use.
     */
    public String getDashboardLat() {
        return dashboardLat;
    }

    public void setDashboardLat(String dashboardLat) {
        this.dashboardLat = dashboardLat;
    }

    public String getDashboardLong() {
        return dashboardLong;
    }

    public void setDashboardLong(String dashboardLong) {
        this.dashboardLong = dashboardLong;
    }

    public String getDashboardTimestamp() {
        return dashboardTimestamp;
    }

    public void setDashboardTimestamp(String dashboardTimestamp) {
        this.dashboardTimestamp = dashboardTimestamp;
    }

    public String getDashboard() {
        return dashboard;
    }

    public void setDashboard(String dashboard) {
        this.dashboard = dashboard;
    }

    /**
     * The dicky open entry uses the same four-part layout.
     */
    public String getDickyOpenPhotoLat() {
        return dickyOpenPhotoLat;
    }

    public void setDickyOpenPhotoLat(String dickyOpenPhotoLat) {
        this.dickyOpenPhotoLat = dickyOpenPhotoLat;
    }

    public String getDickyOpenPhotoLong() {
        return dickyOpenPhotoLong;
    }

    public void setDickyOpenPhotoLong(String dickyOpenPhotoLong) {
        this.dickyOpenPhotoLong = dickyOpenPhotoLong;
    }

    public String getDickyOpenPhotoTimestamp() {
        return dickyOpenPhotoTimestamp;
    }

    public void setDickyOpenPhotoTimestamp(String dickyOpenPhotoTimestamp) {
        this.dickyOpenPhotoTimestamp = dickyOpenPhotoTimestamp;
    }

    public String getDickyOpenPhoto() {
        return dickyOpenPhoto;
    }

    public void setDickyOpenPhoto(String dickyOpenPhoto) {
        this.dickyOpenPhoto = dickyOpenPhoto;
    }

    public String getDieselPump() {
        return dieselPump;
    }

    public void setDieselPump(String dieselPump) {
        this.dieselPump = dieselPump;
    }

    /**
     * This value and the one from getDifferential are separate fields under separate keys. Setting
     * one never fills or changes the other.
     */
    public String getDifferentialAndCrownRearWheelDriven() {
        return differentialAndCrownRearWheelDriven;
    }

    public void setDifferentialAndCrownRearWheelDriven(String differentialAndCrownRearWheelDriven) {
        this.differentialAndCrownRearWheelDriven = differentialAndCrownRearWheelDriven;
    }

    public String getDifferential() {
        return differential;
    }

    public void setDifferential(String differential) {
        this.differential = differential;
    }

    public String getDiscBrakeFront() {
        return discBrakeFront;
    }

    public void setDiscBrakeFront(String discBrakeFront) {
        this.discBrakeFront = discBrakeFront;
    }

    public String getDiscBrakeRear() {
        return discBrakeRear;
    }

    public void setDiscBrakeRear(String discBrakeRear) {
        this.discBrakeRear = discBrakeRear;
    }

    public String getDoorLeft() {
        return doorLeft;
    }

    public void setDoorLeft(String doorLeft) {
        this.doorLeft = doorLeft;
    }

    public String getDoorRight() {
        return doorRight;
    }

    public void setDoorRight(String doorRight) {
        this.doorRight = doorRight;
    }

    public String getDriveOption() {
        return driveOption;
    }

    public void setDriveOption(String driveOption) {
        this.driveOption = driveOption;
    }

    public String getDriveTrain() {
        return driveTrain;
    }

    public void setDriveTrain(String driveTrain) {
        this.driveTrain = driveTrain;
    }

    public String getDriverSeats() {
        return driverSeats;
    }

    public void setDriverSeats(String driverSeats) {
        this.driverSeats = driverSeats;
    }

    /**
     * drivesBackward, drivesForward and drivesReverse are three separate keys. No accessor here
     * keeps them consistent with each other.
     */
    public String getDrivesBackward() {
        return drivesBackward;
    }

    public void setDrivesBackward(String drivesBackward) {
        this.drivesBackward = drivesBackward;
    }

    public String getDrivesForward() {
        return drivesForward;
    }

    public void setDrivesForward(String drivesForward) {
        this.drivesForward = drivesForward;
    }

    public String getDrivesReverse() {
        return drivesReverse;
    }

    public void setDrivesReverse(String drivesReverse) {
        this.drivesReverse = drivesReverse;
    }

    /**
     * The dumper jack entry also uses the value, lat, long and timestamp layout. Its coordinates
     * need the same null and empty checks before parsing.
     */
    public String getDumperJackAndBodyLat() {
        return dumperJackAndBodyLat;
    }

    public void setDumperJackAndBodyLat(String dumperJackAndBodyLat) {
        this.dumperJackAndBodyLat = dumperJackAndBodyLat;
    }

    public String getDumperJackAndBodyLong() {
        return dumperJackAndBodyLong;
    }

    public void setDumperJackAndBodyLong(String dumperJackAndBodyLong) {
        this.dumperJackAndBodyLong = dumperJackAndBodyLong;
    }

    public String getDumperJackAndBodyTimestamp() {
        return dumperJackAndBodyTimestamp;
    }
}
