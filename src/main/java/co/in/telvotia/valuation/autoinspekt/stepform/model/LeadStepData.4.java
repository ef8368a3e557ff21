package co.in.telvotia.valuation.autoinspekt.stepform.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model for one lead's step-form data. Each public field maps to the JSON key in its
 * SerializedName, so a Java field can be renamed freely, but changing the string changes the key
 * that is read and written. Every value is a String, including coordinates and timestamps. No
 * parsing or validation happens here, and a key missing from the JSON leaves its field null. With
 * Gson's default settings, null fields are left out of the JSON written from this object.
 */
public class LeadStepData {
    /**
     * The Expose annotations on every field only take effect when Gson is built with
     * excludeFieldsWithoutExposeAnnotation. In that case, a field added without Expose is silently
     * skipped in both directions.
     */
    @SerializedName("axle_long")
    @Expose
    public String axleLong;
    /**
     * The lat, long and timestamp values are kept as text exactly as received. Callers that need
     * numbers must parse them and handle null or malformed input themselves.
     */
    @SerializedName("axle_lat")
    @Expose
    public String axleLat;
    /**
     * The axle_long, axle_lat and axle_timestamp keys share a prefix with axle, but they are
     * separate fields. Nothing in this class keeps the four in step, so set them together.
     */
    @SerializedName("axle_timestamp")
    @Expose
    public String axleTimestamp;
    @SerializedName("app_name")
    @Expose
    public String appName;
    @SerializedName("airbags")
    @Expose
    public String airbags;
    @SerializedName("avg_tyre_life")
    @Expose
    public String avgTyreLife;
    @SerializedName("alloy_wheels")
    @Expose
    public String alloyWheels;
    @SerializedName("alloy_wheel_rim")
    @Expose
    public String alloyWheelRim;
    @SerializedName("accessories_remark")
    @Expose
    public String accessoriesRemark;
    @SerializedName("audio_seat_covers")
    @Expose
    public String audioSeatCovers;
    @SerializedName("battery")
    @Expose
    public String battery;
    @SerializedName("alternator")
    @Expose
    public String alternator;
    /**
     * This is a separate key from axles_cond below. The two are read and written independently.
     */
    @SerializedName("axle")
    @Expose
    public String axle;
    @SerializedName("axles_cond")
    @Expose
    public String axlesCond;
    @SerializedName("back_side_long")
    @Expose
    public String backSideLong;
    @SerializedName("back_side_lat")
    @Expose
    public String backSideLat;
    @SerializedName("back_side_timestamp")
    @Expose
    public String backSideTimestamp;
    @SerializedName("back_side")
    @Expose
    public String backSide;
    /**
     * The close-up entry and its timestamp, lat and long suffixes follow the same four-key pattern
     * as the additional images. Only index 1 exists as fields.
     */
    @SerializedName("all_visible_dents_close_up_1")
    @Expose
    public String allVisibleDentsCloseUp1;
    @SerializedName("all_visible_dents_close_up_1_timestamp")
    @Expose
    public String allVisibleDentsCloseUp1Timestamp;
    @SerializedName("all_visible_dents_close_up_1_lat")
    @Expose
    public String allVisibleDentsCloseUp1Lat;
    @SerializedName("all_visible_dents_close_up_1_long")
    @Expose
    public String allVisibleDentsCloseUp1Long;
    @SerializedName("battery_condition")
    @Expose
    public String batteryCondition;
    @SerializedName("body_frame")
    @Expose
    public String bodyFrame;
    @SerializedName("body_front")
    @Expose
    public String bodyFront;
    @SerializedName("body_lh")
    @Expose
    public String bodyLh;
    @SerializedName("body_rear")
    @Expose
    public String bodyRear;
    @SerializedName("body_rh")
    @Expose
    public String bodyRh;
    @SerializedName("brake_and_handbrake")
    @Expose
    public String brakeAndHandbrake;
    @SerializedName("brake_cond")
    @Expose
    public String brakeCond;
    /**
     * The keys brake_pedal_func and brake_pedal_function are two distinct fields. A value sent
     * under one key is not copied into the other, so callers must read the key they actually
     * write.
     */
    @SerializedName("brake_pedal_func")
    @Expose
    public String brakePedalFunc;
    @SerializedName("brake_pedal_function")
    @Expose
    public String brakePedalFunction;
    @SerializedName("brake_pedal_play")
    @Expose
    public String brakePedalPlay;
    @SerializedName("brake_pedal")
    @Expose
    public String brakePedal;
    @SerializedName("brake_remark")
    @Expose
    public String brakeRemark;
    /**
     * The additional images are numbered only in their key names, and there is no list behind
     * them. Each index has four independent keys: the image, then lat, long and timestamp. A sixth
     * image would need four new fields with matching keys. The fields are declared from 5 down to
     * 1, but the keys, not the declaration order, decide where values go.
     */
    @SerializedName("additional_image5")
    @Expose
    public String additionalImage5;
    @SerializedName("additional_image5_lat")
    @Expose
    public String additionalImage5Lat;
    @SerializedName("additional_image5_long")
    @Expose
    public String additionalImage5Long;
    @SerializedName("additional_image5_timestamp")
    @Expose
    public String additionalImage5Timestamp;
    @SerializedName("additional_image4")
    @Expose
    public String additionalImage4;
    @SerializedName("additional_image4_lat")
    @Expose
    public String additionalImage4Lat;
    @SerializedName("additional_image4_long")
    @Expose
    public String additionalImage4Long;
    @SerializedName("additional_image4_timestamp")
    @Expose
    public String additionalImage4Timestamp;
    @SerializedName("additional_image3")
    @Expose
    public String additionalImage3;
    @SerializedName("additional_image3_lat")
    @Expose
    public String additionalImage3Lat;
    @SerializedName("additional_image3_long")
    @Expose
    public String additionalImage3Long;
    @SerializedName("additional_image3_timestamp")
    @Expose
    public String additionalImage3Timestamp;
    @SerializedName("additional_image2")
    @Expose
    public String additionalImage2;
    @SerializedName("additional_image2_lat")
    @Expose
    public String additionalImage2Lat;
    @SerializedName("additional_image2_long")
    @Expose
    public String additionalImage2Long;
    @SerializedName("additional_image2_timestamp")
    @Expose
    public String additionalImage2Timestamp;
    @SerializedName("additional_image1")
    @Expose
    public String additionalImage1;
    @SerializedName("additional_image1_lat")
    @Expose
    public String additionalImage1Lat;
    @SerializedName("additional_image1_long")
    @Expose
    public String additionalImage1Long;
    @SerializedName("additional_image1_timestamp")
    @Expose
    public String additionalImage1Timestamp;
    @SerializedName("accident")
    @Expose
    public String accident;

    /**
     * The accessors below only read or replace the matching field. They do no trimming, copying or
     * null checks, so a null passed to a setter is stored as is.
     */
    public String getAccessoriesRemark() {
        return accessoriesRemark;
    }

    public void setAccessoriesRemark(String accessoriesRemark) {
        this.accessoriesRemark = accessoriesRemark;
    }

    public String getAccident() {
        return accident;
    }

    public void setAccident(String accident) {
        this.accident = accident;
    }

    /**
     * This getter returns the coordinate as the raw string that was deserialized or set. It may be
     * null if the key was absent.
     */
    public String getAdditionalImage1Lat() {
        return additionalImage1Lat;
    }

    public void setAdditionalImage1Lat(String additionalImage1Lat) {
        this.additionalImage1Lat = additionalImage1Lat;
    }

    public String getAdditionalImage1Long() {
        return additionalImage1Long;
    }

    public void setAdditionalImage1Long(String additionalImage1Long) {
        this.additionalImage1Long = additionalImage1Long;
    }

    public String getAdditionalImage1Timestamp() {
        return additionalImage1Timestamp;
    }

    /**
     * The timestamp is stored with no format check. Its format is whatever the sender or caller
     * supplied.
     */
    public void setAdditionalImage1Timestamp(String additionalImage1Timestamp) {
        this.additionalImage1Timestamp = additionalImage1Timestamp;
    }

    public String getAdditionalImage1() {
        return additionalImage1;
    }

    public void setAdditionalImage1(String additionalImage1) {
        this.additionalImage1 = additionalImage1;
    }

    public String getAdditionalImage2Lat() {
        return additionalImage2Lat;
    }

    public void setAdditionalImage2Lat(String additionalImage2Lat) {
        this.additionalImage2Lat = additionalImage2Lat;
    }

    public String getAdditionalImage2Long() {
        return additionalImage2Long;
    }

    public void setAdditionalImage2Long(String additionalImage2Long) {
        this.additionalImage2Long = additionalImage2Long;
    }

    public String getAdditionalImage2Timestamp() {
        return additionalImage2Timestamp;
    }

    public void setAdditionalImage2Timestamp(String additionalImage2Timestamp) {
        this.additionalImage2Timestamp = additionalImage2Timestamp;
    }

    public String getAdditionalImage2() {
        return additionalImage2;
    }

    public void setAdditionalImage2(String additionalImage2) {
        this.additionalImage2 = additionalImage2;
    }

    public String getAdditionalImage3Lat() {
        return additionalImage3Lat;
    }

    public void setAdditionalImage3Lat(String additionalImage3Lat) {
        this.additionalImage3Lat = additionalImage3Lat;
    }

    public String getAdditionalImage3Long() {
        return additionalImage3Long;
    }

    public void setAdditionalImage3Long(String additionalImage3Long) {
        this.additionalImage3Long = additionalImage3Long;
    }

    public String getAdditionalImage3Timestamp() {
        return additionalImage3Timestamp;
    }

    public void setAdditionalImage3Timestamp(String additionalImage3Timestamp) {
        this.additionalImage3Timestamp = additionalImage3Timestamp;
    }

    public String getAdditionalImage3() {
        return additionalImage3;
    }

    public void setAdditionalImage3(String additionalImage3) {
        this.additionalImage3 = additionalImage3;
    }

    public String getAdditionalImage4Lat() {
        return additionalImage4Lat;
    }

    public void setAdditionalImage4Lat(String additionalImage4Lat) {
        this.additionalImage4Lat = additionalImage4Lat;
    }

    public String getAdditionalImage4Long() {
        return additionalImage4Long;
    }

    public void setAdditionalImage4Long(String additionalImage4Long) {
        this.additionalImage4Long = additionalImage4Long;
    }

    public String getAdditionalImage4Timestamp() {
        return additionalImage4Timestamp;
    }

    public void setAdditionalImage4Timestamp(String additionalImage4Timestamp) {
        this.additionalImage4Timestamp = additionalImage4Timestamp;
    }

    public String getAdditionalImage4() {
        return additionalImage4;
    }

    public void setAdditionalImage4(String additionalImage4) {
        this.additionalImage4 = additionalImage4;
    }

    public String getAdditionalImage5Lat() {
        return additionalImage5Lat;
    }

    public void setAdditionalImage5Lat(String additionalImage5Lat) {
        this.additionalImage5Lat = additionalImage5Lat;
    }

    public String getAdditionalImage5Long() {
        return additionalImage5Long;
    }

    public void setAdditionalImage5Long(String additionalImage5Long) {
        this.additionalImage5Long = additionalImage5Long;
    }

    public String getAdditionalImage5Timestamp() {
        return additionalImage5Timestamp;
    }

    public void setAdditionalImage5Timestamp(String additionalImage5Timestamp) {
        this.additionalImage5Timestamp = additionalImage5Timestamp;
    }

    public String getAdditionalImage5() {
        return additionalImage5;
    }

    public void setAdditionalImage5(String additionalImage5) {
        this.additionalImage5 = additionalImage5;
    }

    public String getAirbags() {
        return airbags;
    }

    public void setAirbags(String airbags) {
        this.airbags = airbags;
    }

    public String getAllVisibleDentsCloseUp1Lat() {
        return allVisibleDentsCloseUp1Lat;
    }

    public void setAllVisibleDentsCloseUp1Lat(String allVisibleDentsCloseUp1Lat) {
        this.allVisibleDentsCloseUp1Lat = allVisibleDentsCloseUp1Lat;
    }

    public String getAllVisibleDentsCloseUp1Long() {
        return allVisibleDentsCloseUp1Long;
    }

    public void setAllVisibleDentsCloseUp1Long(String allVisibleDentsCloseUp1Long) {
        this.allVisibleDentsCloseUp1Long = allVisibleDentsCloseUp1Long;
    }

    public String getAllVisibleDentsCloseUp1Timestamp() {
        return allVisibleDentsCloseUp1Timestamp;
    }

    public void setAllVisibleDentsCloseUp1Timestamp(String allVisibleDentsCloseUp1Timestamp) {
        this.allVisibleDentsCloseUp1Timestamp = allVisibleDentsCloseUp1Timestamp;
    }

    public String getAllVisibleDentsCloseUp1() {
        return allVisibleDentsCloseUp1;
    }

    public void setAllVisibleDentsCloseUp1(String allVisibleDentsCloseUp1) {
        this.allVisibleDentsCloseUp1 = allVisibleDentsCloseUp1;
    }

    public String getAlloyWheelRim() {
        return alloyWheelRim;
    }

    public void setAlloyWheelRim(String alloyWheelRim) {
        this.alloyWheelRim = alloyWheelRim;
    }

    public String getAlloyWheels() {
        return alloyWheels;
    }

    public void setAlloyWheels(String alloyWheels) {
        this.alloyWheels = alloyWheels;
    }

    public String getAlternator() {
        return alternator;
    }

    public void setAlternator(String alternator) {
        this.alternator = alternator;
    }

    /**
     * This holds the app_name key as received. Nothing here fills it in, so it stays null unless
     * the JSON or a caller sets it.
     */
    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getAudioSeatCovers() {
        return audioSeatCovers;
    }

    public void setAudioSeatCovers(String audioSeatCovers) {
        this.audioSeatCovers = audioSeatCovers;
    }
    public String getAvgTyreLife() {
        return avgTyreLife;
    }

    public void setAvgTyreLife(String avgTyreLife) {
        this.avgTyreLife = avgTyreLife;
    }

    /**
     * The axle coordinates and timestamp go through separate setters. Updating the axle value
     * alone leaves the older lat, long and timestamp in place.
     */
    public String getAxleLat() {
        return axleLat;
    }

    public void setAxleLat(String axleLat) {
        this.axleLat = axleLat;
    }

    public String getAxleLong() {
        return axleLong;
    }

    public void setAxleLong(String axleLong) {
        this.axleLong = axleLong;
    }

    public String getAxleTimestamp() {
        return axleTimestamp;
    }

    public void setAxleTimestamp(String axleTimestamp) {
        this.axleTimestamp = axleTimestamp;
    }

    public String getAxle() {
        return axle;
    }

    public void setAxle(String axle) {
        this.axle = axle;
    }

    public String getAxlesCond() {
        return axlesCond;
    }

    public void setAxlesCond(String axlesCond) {
        this.axlesCond = axlesCond;
    }
    public String getBackSideLat() {
        return backSideLat;
    }

    public void setBackSideLat(String backSideLat) {
        this.backSideLat = backSideLat;
    }

    public String getBackSideLong() {
        return backSideLong;
    }

    public void setBackSideLong(String backSideLong) {
        this.backSideLong = backSideLong;
    }

    public String getBackSideTimestamp() {
        return backSideTimestamp;
    }

    public void setBackSideTimestamp(String backSideTimestamp) {
        this.backSideTimestamp = backSideTimestamp;
    }

    public String getBackSide() {
        return backSide;
    }

    public void setBackSide(String backSide) {
        this.backSide = backSide;
    }

    public String getBatteryCondition() {
        return batteryCondition;
    }

    public void setBatteryCondition(String batteryCondition) {
        this.batteryCondition = batteryCondition;
    }

    public String getBattery() {
        return battery;
    }

    public void setBattery(String battery) {
        this.battery = battery;
    }

    public String getBodyFrame() {
        return bodyFrame;
    }

    public void setBodyFrame(String bodyFrame) {
        this.bodyFrame = bodyFrame;
    }

    public String getBodyFront() {
        return bodyFront;
    }

    public void setBodyFront(String bodyFront) {
        this.bodyFront = bodyFront;
    }

    public String getBodyLh() {
        return bodyLh;
    }

    public void setBodyLh(String bodyLh) {
        this.bodyLh = bodyLh;
    }

    public String getBodyRear() {
        return bodyRear;
    }

    public void setBodyRear(String bodyRear) {
        this.bodyRear = bodyRear;
    }

    public String getBodyRh() {
        return bodyRh;
    }

    public void setBodyRh(String bodyRh) {
        this.bodyRh = bodyRh;
    }

    public String getBrakeAndHandbrake() {
        return brakeAndHandbrake;
    }

    public void setBrakeAndHandbrake(String brakeAndHandbrake) {
        this.brakeAndHandbrake = brakeAndHandbrake;
    }

    public String getBrakeCond() {
        return brakeCond;
    }

    public void setBrakeCond(String brakeCond) {
        this.brakeCond = brakeCond;
    }

    /**
     * The getter and setter for brakePedalFunc touch only the brake_pedal_func key. Use the
     * brakePedalFunction pair for brake_pedal_function.
     */
    public String getBrakePedalFunc() {
        return brakePedalFunc;
    }

    public void setBrakePedalFunc(String brakePedalFunc) {
        this.brakePedalFunc = brakePedalFunc;
    }

    public String getBrakePedalFunction() {
        return brakePedalFunction;
    }

    public void setBrakePedalFunction(String brakePedalFunction) {
        this.brakePedalFunction = brakePedalFunction;
    }

    public String getBrakePedalPlay() {
        return brakePedalPlay;
    }

    public void setBrakePedalPlay(String brakePedalPlay) {
        this.brakePedalPlay = brakePedalPlay;
    }

    public String getBrakePedal() {
        return brakePedal;
    }

    public void setBrakePedal(String brakePedal) {
        this.brakePedal = brakePedal;
    }

    public String getBrakeRemark() {
        return brakeRemark;
    }

    public void setBrakeRemark(String brakeRemark) {
        this.brakeRemark = brakeRemark;
    }

    public String getBrakesType() {
        return brakesType;
    }

    public void setBrakesType(String brakesType) {
        this.brakesType = brakesType;
    }

    public String getBrakes() {
        return brakes;
    }

    public void setBrakes(String brakes) {
        this.brakes = brakes;
    }

    public String getBrandLogo() {
        return brandLogo;
    }

    public void setBrandLogo(String brandLogo) {
        this.brandLogo = brandLogo;
    }

    public String getBumperFront() {
        return bumperFront;
    }

    public void setBumperFront(String bumperFront) {
        this.bumperFront = bumperFront;
    }

    public String getBumperGrille() {
        return bumperGrille;
    }

    public void setBumperGrille(String bumperGrille) {
        this.bumperGrille = bumperGrille;
    }

    public String getBumperRear() {
        return bumperRear;
    }

    public void setBumperRear(String bumperRear) {
        this.bumperRear = bumperRear;
    }

    public String getBumper() {
        return bumper;
    }

    public void setBumper(String bumper) {
        this.bumper = bumper;
    }

    public String getBuyerFeesAmount() {
        return buyerFeesAmount;
    }

    public void setBuyerFeesAmount(String buyerFeesAmount) {
        this.buyerFeesAmount = buyerFeesAmount;
    }

    public String getBuyerFeesRN() {
        return buyerFeesRN;
    }

    public void setBuyerFeesRN(String buyerFeesRN) {
        this.buyerFeesRN = buyerFeesRN;
    }

    public String getCabinType() {
        return cabinType;
    }

    public void setCabinType(String cabinType) {
        this.cabinType = cabinType;
    }

    public String getCashConvenience() {
        return cashConvenience;
    }

    public void setCashConvenience(String cashConvenience) {
        this.cashConvenience = cashConvenience;
    }

    public String getCashToBeCollected() {
        return cashToBeCollected;
    }

    public void setCashToBeCollected(String cashToBeCollected) {
        this.cashToBeCollected = cashToBeCollected;
    }



    public String getCentralLocking() {
        return centralLocking;
    }

    public void setCentralLocking(String centralLocking) {
        this.centralLocking = centralLocking;
    }

    public String getChassisCond() {
        return chassisCond;
    }

    public void setChassisCond(String chassisCond) {
        this.chassisCond = chassisCond;
    }

    public String getChassisImprintLat() {
        return chassisImprintLat;
    }

    public void setChassisImprintLat(String chassisImprintLat) {
        this.chassisImprintLat = chassisImprintLat;
    }

    public String getChassisImprintLong() {
        return chassisImprintLong;
    }

    public void setChassisImprintLong(String chassisImprintLong) {
        this.chassisImprintLong = chassisImprintLong;
    }

    public String getChassisImprintTimestamp() {
        return chassisImprintTimestamp;
    }

    public void setChassisImprintTimestamp(String chassisImprintTimestamp) {
        this.chassisImprintTimestamp = chassisImprintTimestamp;
    }

    public String getChassisImprint() {
        return chassisImprint;
    }

    public void setChassisImprint(String chassisImprint) {
        this.chassisImprint = chassisImprint;
    }

    public String getChassisNFrame() {
        return chassisNFrame;
    }

    public void setChassisNFrame(String chassisNFrame) {
        this.chassisNFrame = chassisNFrame;
    }

    public String getChassisNumLat() {
        return chassisNumLat;
    }

    public void setChassisNumLat(String chassisNumLat) {
        this.chassisNumLat = chassisNumLat;
    }

    public String getChassisNumLong() {
        return chassisNumLong;
    }

    public void setChassisNumLong(String chassisNumLong) {
        this.chassisNumLong = chassisNumLong;
    }

    public String getChassisNumTimestamp() {
        return chassisNumTimestamp;
    }

    public void setChassisNumTimestamp(String chassisNumTimestamp) {
        this.chassisNumTimestamp = chassisNumTimestamp;
    }

    public String getChassisNumber() {
        return chassisNumber;
    }

    public void setChassisNumber(String chassisNumber) {
        this.chassisNumber = chassisNumber;
    }

    public String getChassisThumbLat() {
        return chassisThumbLat;
    }

    public void setChassisThumbLat(String chassisThumbLat) {
        this.chassisThumbLat = chassisThumbLat;
    }

    public String getChassisThumbLong() {
        return chassisThumbLong;
    }

    public void setChassisThumbLong(String chassisThumbLong) {
        this.chassisThumbLong = chassisThumbLong;
    }

    public String getChassisThumbTimestamp() {
        return chassisThumbTimestamp;
    }

    public void setChassisThumbTimestamp(String chassisThumbTimestamp) {
        this.chassisThumbTimestamp = chassisThumbTimestamp;
    }

    public String getChassisThumb() {
        return chassisThumb;
    }

    public void setChassisThumb(String chassisThumb) {
        this.chassisThumb = chassisThumb;
    }



    /**
     * getClienrId and getClientId return two different fields whose names differ by one letter.
     * Setting one does not change the other.
     */
    public String getClienrId() {
        return clienrId;
    }

    public void setClienrId(String clienrId) {
        this.clienrId = clienrId;
    }

    /**
     * This pair reads and writes only clientId, independent of clienrId above.
     */
    public String getClientId() {
        return clientId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }


    public String getClutchCond() {
        return clutchCond;
    }

    public void setClutchCond(String clutchCond) {
        this.clutchCond = clutchCond;
    }

    public String getClutchPedalPlay() {
        return clutchPedalPlay;
    }

    public void setClutchPedalPlay(String clutchPedalPlay) {
        this.clutchPedalPlay = clutchPedalPlay;
    }

    public String getClutchPedal() {
        return clutchPedal;
    }

    public void setClutchPedal(String clutchPedal) {
        this.clutchPedal = clutchPedal;
    }

    public String getClutch() {
        return clutch;
    }

    public void setClutch(String clutch) {
        this.clutch = clutch;
    }
}
