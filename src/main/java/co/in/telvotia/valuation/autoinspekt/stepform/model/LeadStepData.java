package co.in.telvotia.valuation.autoinspekt.stepform.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Declares the serialized string fields for the inspection step form, each mapped
 * to its JSON key.
 */
public class LeadStepData {

    @SerializedName("abnormal_engine_noise")
    @Expose
    public String abnormalEngineNoise;
    @SerializedName("abs")
    @Expose
    public String abs;
    @SerializedName("ac")
    @Expose
    public String ac;
    @SerializedName("ac_blower")
    @Expose
    public String acBlower;
    @SerializedName("ac_function_remark")
    @Expose
    public String acFunctionRemark;
    @SerializedName("accelerator_condition")
    @Expose
    public String acceleratorCondition;
    @SerializedName("accelerator_pedal")
    @Expose
    public String acceleratorPedal;
    @SerializedName("accelerator_pedal_play")
    @Expose
    public String acceleratorPedalPlay;
    /**
     * This carries the same annotations as the form fields. It is therefore written into any JSON
     * produced from this object and filled from any JSON parsed into it, just like the inspection
     * values.
     */
    @SerializedName("access_token")
    @Expose
    public String accessToken;
    @SerializedName("accessories_remark")
    @Expose
    public String accessoriesRemark;
    @SerializedName("accident")
    @Expose
    public String accident;
    /**
     * Most photo entries come as four keys on one prefix: the image value, then the prefix plus
     * _lat, _long and _timestamp. For example, additional_image1 pairs with additional_image1_lat,
     * additional_image1_long and additional_image1_timestamp. When adding a photo slot, keep all
     * four keys on the same prefix so code that builds them from the prefix still lines up.
     */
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
    @SerializedName("airbags")
    @Expose
    public String airbags;
    /**
     * The index sits inside the prefix, before the suffix. The latitude key is
     * all_visible_dents_close_up_1_lat, not all_visible_dents_close_up_lat_1.
     */
    @SerializedName("all_visible_dents_close_up_1")
    @Expose
    public String allVisibleDentsCloseUp1;
    @SerializedName("all_visible_dents_close_up_1_lat")
    @Expose
    public String allVisibleDentsCloseUp1Lat;
    @SerializedName("all_visible_dents_close_up_1_long")
    @Expose
    public String allVisibleDentsCloseUp1Long;
    @SerializedName("all_visible_dents_close_up_1_timestamp")
    @Expose
    public String allVisibleDentsCloseUp1Timestamp;
    @SerializedName("alloy_wheel_rim")
    @Expose
    public String alloyWheelRim;
    @SerializedName("alloy_wheels")
    @Expose
    public String alloyWheels;
    @SerializedName("alternator")
    @Expose
    public String alternator;
    @SerializedName("app_name")
    @Expose
    public String appName;
    @SerializedName("audio_seat_covers")
    @Expose
    public String audioSeatCovers;
    /**
     * Stored as text, so Gson accepts a JSON string here without conversion. No unit or range is
     * enforced by this class.
     */
    @SerializedName("avg_tyre_life")
    @Expose
    public String avgTyreLife;
    @SerializedName("axle")
    @Expose
    public String axle;
    @SerializedName("axle_lat")
    @Expose
    public String axleLat;
    @SerializedName("axle_long")
    @Expose
    public String axleLong;
    @SerializedName("axle_timestamp")
    @Expose
    public String axleTimestamp;
    @SerializedName("axles_cond")
    @Expose
    public String axlesCond;
    @SerializedName("back_side")
    @Expose
    public String backSide;
    @SerializedName("back_side_lat")
    @Expose
    public String backSideLat;
    @SerializedName("back_side_long")
    @Expose
    public String backSideLong;
    @SerializedName("back_side_timestamp")
    @Expose
    public String backSideTimestamp;
    @SerializedName("battery")
    @Expose
    public String battery;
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
    @SerializedName("brake_pedal")
    @Expose
    public String brakePedal;
    @SerializedName("brake_pedal_func")
    @Expose
    public String brakePedalFunc;
    /**
     * brake_pedal_func and brake_pedal_function are separate keys with separate fields. Gson does
     * not merge them, so a value sent under one is not visible through the other.
     */
    @SerializedName("brake_pedal_function")
    @Expose
    public String brakePedalFunction;
    @SerializedName("brake_pedal_play")
    @Expose
    public String brakePedalPlay;
    @SerializedName("brake_remark")
    @Expose
    public String brakeRemark;
    @SerializedName("brakes")
    @Expose
    public String brakes;
    @SerializedName("brakes_type")
    @Expose
    public String brakesType;
    @SerializedName("brand_logo")
    @Expose
    public String brandLogo;
    @SerializedName("bumper")
    @Expose
    public String bumper;
    @SerializedName("bumper_front")
    @Expose
    public String bumperFront;
    @SerializedName("bumper_grille")
    @Expose
    public String bumperGrille;
    @SerializedName("bumper_rear")
    @Expose
    public String bumperRear;
    /**
     * Amounts are kept as text. A value such as "1500.50" passes through unchanged, and any
     * arithmetic needs parsing by the caller. If the key is absent, the field is null rather than
     * zero.
     */
    @SerializedName("buyer_fees_amount")
    @Expose
    public String buyerFeesAmount;
    @SerializedName("buyer_fees_r_n")
    @Expose
    public String buyerFeesRN;
    @SerializedName("cabin_type")
    @Expose
    public String cabinType;
    @SerializedName("cash_convenience")
    @Expose
    public String cashConvenience;
    /**
     * Like the fee amounts, this is text. Absent means null, and an empty string survives a round
     * trip unchanged.
     */
    @SerializedName("cash_to_be_collected")
    @Expose
    public String cashToBeCollected;
    @SerializedName("central_locking")
    @Expose
    public String centralLocking;
    @SerializedName("chassis_cond")
    @Expose
    public String chassisCond;
    @SerializedName("chassis_imprint")
    @Expose
    public String chassisImprint;
    @SerializedName("chassis_imprint_lat")
    @Expose
    public String chassisImprintLat;
    @SerializedName("chassis_imprint_long")
    @Expose
    public String chassisImprintLong;
    @SerializedName("chassis_imprint_timestamp")
    @Expose
    public String chassisImprintTimestamp;
    @SerializedName("chassis_n_frame")
    @Expose
    public String chassisNFrame;
    /**
     * These three keys use the prefix chassis_num, while the value they go with is keyed
     * chassis_number just below. Code that derives the coordinate keys by appending suffixes to
     * chassis_number will not find them. They must be referenced as written.
     */
    @SerializedName("chassis_num_lat")
    @Expose
    public String chassisNumLat;
    @SerializedName("chassis_num_long")
    @Expose
    public String chassisNumLong;
    @SerializedName("chassis_num_timestamp")
    @Expose
    public String chassisNumTimestamp;
    @SerializedName("chassis_number")
    @Expose
    public String chassisNumber;
    @SerializedName("chassis_thumb")
    @Expose
    public String chassisThumb;
    @SerializedName("chassis_thumb_lat")
    @Expose
    public String chassisThumbLat;
    @SerializedName("chassis_thumb_long")
    @Expose
    public String chassisThumbLong;
    @SerializedName("chassis_thumb_timestamp")
    @Expose
    public String chassisThumbTimestamp;
    /**
     * clienr_id and client_id are two distinct keys, each bound only to its own field. A payload
     * that carries one of them leaves the other null.
     */
    @SerializedName("clienr_id")
    @Expose
    public String clienrId;
    @SerializedName("client_id")
    @Expose
    public String clientId;
    @SerializedName("clutch")
    @Expose
    public String clutch;
    @SerializedName("clutch_cond")
    @Expose
    public String clutchCond;
    @SerializedName("clutch_pedal")
    @Expose
    public String clutchPedal;
    @SerializedName("clutch_pedal_play")
    @Expose
    public String clutchPedalPlay;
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
    @SerializedName("damage1")
    @Expose
    public String damage1;
    @SerializedName("damage1_lat")
    @Expose
    public String damage1Lat;
    @SerializedName("damage1_long")
    @Expose
    public String damage1Long;
    @SerializedName("damage1_timestamp")
    @Expose
    public String damage1Timestamp;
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
    @SerializedName("damage4")
    @Expose
    public String damage4;
    @SerializedName("damage4_lat")
    @Expose
    public String damage4Lat;
    @SerializedName("damage4_long")
    @Expose
    public String damage4Long;
    @SerializedName("damage4_timestamp")
    @Expose
    public String damage4Timestamp;
    /**
     * This prefix stands apart from the numbered damage1 to damage4 sets above. Each has its own
     * four keys, and filling one does not fill the others.
     */
    @SerializedName("damages_photo_close_up")
    @Expose
    public String damagesPhotoCloseUp;
    @SerializedName("damages_photo_close_up_lat")
    @Expose
    public String damagesPhotoCloseUpLat;
    @SerializedName("damages_photo_close_up_long")
    @Expose
    public String damagesPhotoCloseUpLong;
    @SerializedName("damages_photo_close_up_timestamp")
    @Expose
    public String damagesPhotoCloseUpTimestamp;
    @SerializedName("dashboard")
    @Expose
    public String dashboard;
    @SerializedName("dashboard_lat")
    @Expose
    public String dashboardLat;
    @SerializedName("dashboard_long")
    @Expose
    public String dashboardLong;
    @SerializedName("dashboard_timestamp")
    @Expose
    public String dashboardTimestamp;
    @SerializedName("dicky_open_photo")
    @Expose
    public String dickyOpenPhoto;
    @SerializedName("dicky_open_photo_lat")
    @Expose
    public String dickyOpenPhotoLat;
    @SerializedName("dicky_open_photo_long")
    @Expose
    public String dickyOpenPhotoLong;
    @SerializedName("dicky_open_photo_timestamp")
    @Expose
    public String dickyOpenPhotoTimestamp;
    @SerializedName("diesel_pump")
    @Expose
    public String dieselPump;
    @SerializedName("differential")
    @Expose
    public String differential;
    @SerializedName("differential_and_crown_rear_wheel_driven")
    @Expose
    public String differentialAndCrownRearWheelDriven;
    @SerializedName("disc_brake_front")
    @Expose
    public String discBrakeFront;
    @SerializedName("disc_brake_rear")
    @Expose
    public String discBrakeRear;
    @SerializedName("door_left")
    @Expose
    public String doorLeft;
    @SerializedName("door_right")
    @Expose
    public String doorRight;
    @SerializedName("drive_option")
    @Expose
    public String driveOption;
    @SerializedName("drive_train")
    @Expose
    public String driveTrain;
    @SerializedName("driver_seats")
    @Expose
    public String driverSeats;
    @SerializedName("drives_backward")
    @Expose
    public String drivesBackward;
    @SerializedName("drives_forward")
    @Expose
    public String drivesForward;
    @SerializedName("drives_reverse")
    @Expose
    public String drivesReverse;
    @SerializedName("dumper_jack_and_body")
    @Expose
    public String dumperJackAndBody;
    @SerializedName("dumper_jack_and_body_lat")
    @Expose
    public String dumperJackAndBodyLat;
    @SerializedName("dumper_jack_and_body_long")
    @Expose
    public String dumperJackAndBodyLong;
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
    @SerializedName("eng_regis_plate")
    @Expose
    public String engRegisPlate;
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
     * Stored as text. Any numeric comparison needs parsing first, and it must handle null when the
     * key was not sent.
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
     * The key is spelled extra_acessories_photos_if, and all four keys of this set share that
     * exact prefix. Matching is exact, so a differently spelled key in the payload leaves all four
     * fields null.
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
    @SerializedName("fc_validity")
    @Expose
    public String fcValidity;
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
     * The 45 is part of the key itself. The matching coordinate keys are
     * front_left_corner_45_degree_lat and front_left_corner_45_degree_long, with the number kept
     * in the prefix.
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
    @SerializedName("front_mud_gaurd")
    @Expose
    public String frontMudGaurd;
    @SerializedName("front_no_plate")
    @Expose
    public String frontNoPlate;
    /**
     * Same layout as the left corner set: prefix front_right_corner_45_degree plus _lat, _long and
     * _timestamp.
     */
    @SerializedName("front_right_corner_45_degree")
    @Expose
    public String frontRightCorner45Degree;
    @SerializedName("front_right_corner_45_degree_lat")
    @Expose
    public String frontRightCorner45DegreeLat;
    @SerializedName("front_right_corner_45_degree_long")
    @Expose
    public String frontRightCorner45DegreeLong;
    @SerializedName("front_right_corner_45_degree_timestamp")
    @Expose
    public String frontRightCorner45DegreeTimestamp;
    @SerializedName("front_scoop")
    @Expose
    public String frontScoop;
    @SerializedName("front_shock_absorber")
    @Expose
    public String frontShockAbsorber;

}
