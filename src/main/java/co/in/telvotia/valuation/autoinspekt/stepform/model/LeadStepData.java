/*
 * Holds one lead's step-form answers as flat public String fields that Gson fills from a single
 * JSON object and writes back to one, each field keyed by its SerializedName. Many entries come in
 * groups that share a base key: a main value with _lat, _long and _timestamp companions. The
 * numbered tyre slots also add _make and _per, and the first two slots add _life. Each member of a
 * group is its own field, and nothing here keeps the members of a group in step. The getter and
 * setter pairs only read and assign the same public fields, so direct field access and the
 * accessors see one shared state, and no call order is required.
 */
package co.in.telvotia.valuation.autoinspekt.stepform.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Declares the serialized string fields for the inspection step form, each mapped
 * to its JSON key.
 *
 * Serialized String fields for the inspection form, each mapped to its JSON key.
 *
 * Gson binds this class by reflection on its fields, not through the getters and setters, so only
 * the annotated field and its key decide what is read and written. Every field is a String, so
 * numeric-looking keys such as coordinates, timestamps and percentages stay text. Gson's String
 * adapter also takes a JSON number, keeping its text. A key absent from the input leaves its field
 * null. With Gson's default settings a null field is left out of the output rather than written as
 * null.
 *
 * Gson model for one lead's step-form data. Each public field maps to the JSON key in its
 * SerializedName, so a Java field can be renamed freely, but changing the string changes the key
 * that is read and written. Every value is a String, including coordinates and timestamps. No
 * parsing or validation happens here, and a key missing from the JSON leaves its field null. With
 * Gson's default settings, null fields are left out of the JSON written from this object.
 *
 * Gson model for one lead's step-form answers. Every value is held as a String, including
 * coordinates, timestamps, amounts and engine capacity. No parsing or range check happens here, so
 * a caller that needs a number must parse it and handle null or malformed text itself. Fields
 * missing from the JSON stay null after deserialization. With Gson's default settings, null fields
 * are left out when serializing.
 *
 * Gson data holder for the values of one lead's step form. Each JSON key is bound through its
 * SerializedName, so a Java field can be renamed without effect on the wire. The annotation
 * strings, though, must match the server's keys character for character, because a key that
 * matches no field is ignored without any error.
 *
 * Gson model for one step of the lead form. Every field is a String, so values are carried as text
 * and never parsed here. A key missing from the JSON leaves its field null, because the implicit
 * no-arg constructor assigns nothing.
 */
public class LeadStepData {

    /**
     * Each declaration pairs SerializedName, which fixes the JSON key, with Expose. Expose has
     * effect only when the Gson instance is built with excludeFieldsWithoutExposeAnnotation, and
     * then a field without it is neither read nor written. Its serialize and deserialize elements
     * default to true, so the bare form used here lets such a Gson handle the field in both
     * directions. A field added later without Expose would still work with a plain Gson but would
     * drop out of the JSON under that builder option.
     */
    @SerializedName("abnormal_engine_noise")
    @Expose
    public String abnormalEngineNoise;
    /**
     * The key equals the Java name here, yet the explicit SerializedName still matters. It takes
     * precedence over any FieldNamingPolicy set on the Gson builder, so a policy such as
     * UPPER_CAMEL_CASE changes nothing for this class. Removing the annotation would hand the key
     * back to that policy and to the field's name.
     */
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
     * The token travels in the same JSON object as the form answers, so every toJson of this
     * instance includes it while it holds a value. A Gson built with serializeNulls still writes
     * the key, with a null value, after the field is set to null. Nothing in this class reads,
     * checks or refreshes the token.
     */
    @SerializedName("access_token")
    @Expose
    public String accessToken;
    @SerializedName("accessories_remark")
    @Expose
    public String accessoriesRemark;
    /**
     * Answer fields like this one hold whatever text the JSON or a setter put there, and no set of
     * allowed values is enforced. Because the field may be null, a comparison written as
     * literal.equals(accident) yields false for a missing key. The reverse form,
     * accident.equals(literal), throws a NullPointerException.
     */
    @SerializedName("accident")
    @Expose
    public String accident;
    /**
     * First of five numbered slots, additional_image1 to additional_image5, each a group of four
     * keys. They are separate fields rather than an array, so code that works on slot n has to map
     * n to the matching field names itself, for example through a switch over 1 to 5. Replacing
     * the main value leaves the slot's _lat, _long and _timestamp as they were. A caller that
     * swaps the image also has to set those three, or the old coordinates stay attached to the new
     * value.
     */
    @SerializedName("additional_image1")
    @Expose
    public String additionalImage1;
    /**
     * Double.parseDouble turns "12.97" into 12.97. It throws NumberFormatException for "" or for a
     * comma decimal such as "12,97". It throws NullPointerException when the field is null because
     * the key was absent.
     */
    @SerializedName("additional_image1_lat")
    @Expose
    public String additionalImage1Lat;
    @SerializedName("additional_image1_long")
    @Expose
    public String additionalImage1Long;
    /**
     * Timestamps are text, so compareTo orders two of them by characters, not by value: "9" sorts
     * after "10" because '9' is greater than '1'. Digit-only values of equal length order
     * correctly, but any other layout needs parsing before a comparison means anything.
     */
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
    /**
     * Last of the numbered additional slots. Its main value, coordinates and timestamp are set
     * independently of slots 1 to 4, so slots can be filled out of order. A null here says nothing
     * about whether lower slots hold values.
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
    /**
     * Gson's String adapter also accepts a JSON boolean: true in the input becomes the text "true"
     * here, and false becomes "false". When written back the value is a JSON string, so a reply
     * that arrived with a bare boolean goes out as "true" in quotes.
     */
    @SerializedName("airbags")
    @Expose
    public String airbags;
    /**
     * The only dents close-up group declared here carries the suffix _1. Its main value and its
     * three companions are four independent fields, so any of them can be null while the others
     * are set.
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
     * Average tyre life is stored as sent. Nothing in this class derives it from tyre1_life and
     * tyre2_life, so the three can disagree. With "60" and "80" in the two slots, this field still
     * holds whatever the JSON gave, not "70".
     */
    @SerializedName("avg_tyre_life")
    @Expose
    public String avgTyreLife;
    /**
     * axle, axles_cond and front_axle are separate keys bound to separate fields. axle also heads
     * a four-key group with axle_lat, axle_long and axle_timestamp, while axles_cond and
     * front_axle have no companions.
     */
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
    /**
     * back_side with back_side_lat, back_side_long and back_side_timestamp forms one group, and
     * right_side, left_side and front_side follow the same layout elsewhere in the class. Gson
     * matches each field by its key alone, so the groups need not be declared next to each other.
     */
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
    /**
     * battery and battery_condition are two keys and two fields, so a value sent under one is not
     * seen through the other's getter.
     */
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
    /**
     * brake_pedal_func and brake_pedal_function differ only in their ending, yet they are two
     * distinct keys bound to two distinct fields. A JSON object that carries only
     * brake_pedal_function leaves this field null, and a value set here goes out only under
     * brake_pedal_func. To find a pedal answer sent under either key, a reader has to check both
     * fields.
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
    @SerializedName("brake_remark")
    @Expose
    public String brakeRemark;
    @SerializedName("brakes")
    @Expose
    public String brakes;
    /**
     * brakes_type sits beside disc_brake_front, disc_brake_rear, front_brake, rear_brake and
     * rear_brake_lever, each a distinct text field. A type stated here is not checked against
     * those position answers.
     */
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
     * Parsed to double, amounts pick up binary rounding: 0.1 + 0.2 gives 0.30000000000000004,
     * while new BigDecimal("0.1").add(new BigDecimal("0.2")) gives 0.3. new BigDecimal(null)
     * throws NullPointerException, so an absent amount needs a null check before parsing.
     */
    @SerializedName("buyer_fees_amount")
    @Expose
    public String buyerFeesAmount;
    @SerializedName("buyer_fees_r_n")
    @Expose
    public String buyerFeesRN;
    /**
     * cabin_type and the cv_cabin, cv_cabin_left_door and cv_cabin_right_door keys are separate
     * and hold independent text. A value given here does not fill any of them.
     */
    @SerializedName("cabin_type")
    @Expose
    public String cabinType;
    @SerializedName("cash_convenience")
    @Expose
    public String cashConvenience;
    /**
     * Integer.parseInt("500.00") throws NumberFormatException because of the decimal part, while
     * new BigDecimal("500.00") parses it and keeps both decimal places. Whatever layout the JSON
     * uses for this amount comes through unchanged.
     */
    @SerializedName("cash_to_be_collected")
    @Expose
    public String cashToBeCollected;
    /**
     * central_locking and w4_center_lock are two unrelated keys to Gson, so an answer under one
     * leaves the other field null.
     */
    @SerializedName("central_locking")
    @Expose
    public String centralLocking;
    @SerializedName("chassis_cond")
    @Expose
    public String chassisCond;
    /**
     * chassis_imprint, chassis_num and chassis_thumb each head their own group with _lat, _long
     * and _timestamp, while chassis_cond, chassis_n_frame and chassis_number are single values.
     * The shared chassis_ prefix has no meaning to Gson: each key binds only to the field whose
     * annotation names it exactly.
     */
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
     * The AI step-one photo slots that the fields above do not hold (the images keyed by the
     * slots' api keys, as the step one uploads them, each with its _lat, _long and _timestamp;
     * chassis_num's follow below), so that a re-edit finds them.
     */
    @SerializedName("right_side")
    @Expose
    public String rightSide;
    @SerializedName("right_side_lat")
    @Expose
    public String rightSideLat;
    @SerializedName("right_side_long")
    @Expose
    public String rightSideLong;
    @SerializedName("right_side_timestamp")
    @Expose
    public String rightSideTimestamp;
    /**
     * chassis_num has its _lat, _long and _timestamp companions declared much further down, after
     * the il_ document groups. Gson builds its key table from all declared fields, so the distance
     * between them has no effect on reading or writing. chassis_num and chassis_number are
     * different keys held in different fields.
     */
    @SerializedName("chassis_num")
    @Expose
    public String chassisNum;
    /**
     * Damage slots run from damage1 to damage8. damage5 to damage8 are declared here, and damage1
     * to damage4 appear later among the cv_ keys. Code that gathers every damage entry has to name
     * all eight groups, since no collection or index links them.
     */
    @SerializedName("damage5")
    @Expose
    public String damage5;
    @SerializedName("damage5_lat")
    @Expose
    public String damage5Lat;
    @SerializedName("damage5_long")
    @Expose
    public String damage5Long;
    @SerializedName("damage5_timestamp")
    @Expose
    public String damage5Timestamp;
    @SerializedName("damage6")
    @Expose
    public String damage6;
    @SerializedName("damage6_lat")
    @Expose
    public String damage6Lat;
    @SerializedName("damage6_long")
    @Expose
    public String damage6Long;
    @SerializedName("damage6_timestamp")
    @Expose
    public String damage6Timestamp;
    @SerializedName("damage7")
    @Expose
    public String damage7;
    @SerializedName("damage7_lat")
    @Expose
    public String damage7Lat;
    @SerializedName("damage7_long")
    @Expose
    public String damage7Long;
    @SerializedName("damage7_timestamp")
    @Expose
    public String damage7Timestamp;
    @SerializedName("damage8")
    @Expose
    public String damage8;
    @SerializedName("damage8_lat")
    @Expose
    public String damage8Lat;
    @SerializedName("damage8_long")
    @Expose
    public String damage8Long;
    @SerializedName("damage8_timestamp")
    @Expose
    public String damage8Timestamp;
    /**
     * The il_ prefixed keys form document groups with the usual main value, _lat, _long and
     * _timestamp layout. They are separate from plain keys such as insurance and
     * insurance_validity, so a value under il_insurance_certificate fills neither of those.
     */
    @SerializedName("il_insurance_certificate")
    @Expose
    public String ilInsuranceCertificate;
    @SerializedName("il_insurance_certificate_lat")
    @Expose
    public String ilInsuranceCertificateLat;
    @SerializedName("il_insurance_certificate_long")
    @Expose
    public String ilInsuranceCertificateLong;
    @SerializedName("il_insurance_certificate_timestamp")
    @Expose
    public String ilInsuranceCertificateTimestamp;
    @SerializedName("il_fitness_certificate")
    @Expose
    public String ilFitnessCertificate;
    @SerializedName("il_fitness_certificate_lat")
    @Expose
    public String ilFitnessCertificateLat;
    @SerializedName("il_fitness_certificate_long")
    @Expose
    public String ilFitnessCertificateLong;
    @SerializedName("il_fitness_certificate_timestamp")
    @Expose
    public String ilFitnessCertificateTimestamp;
    @SerializedName("il_pollution_certificate")
    @Expose
    public String ilPollutionCertificate;
    @SerializedName("il_pollution_certificate_lat")
    @Expose
    public String ilPollutionCertificateLat;
    @SerializedName("il_pollution_certificate_long")
    @Expose
    public String ilPollutionCertificateLong;
    @SerializedName("il_pollution_certificate_timestamp")
    @Expose
    public String ilPollutionCertificateTimestamp;
    @SerializedName("il_national_permit")
    @Expose
    public String ilNationalPermit;
    @SerializedName("il_national_permit_lat")
    @Expose
    public String ilNationalPermitLat;
    @SerializedName("il_national_permit_long")
    @Expose
    public String ilNationalPermitLong;
    @SerializedName("il_national_permit_timestamp")
    @Expose
    public String ilNationalPermitTimestamp;
    @SerializedName("il_road_tax")
    @Expose
    public String ilRoadTax;
    @SerializedName("il_road_tax_lat")
    @Expose
    public String ilRoadTaxLat;
    @SerializedName("il_road_tax_long")
    @Expose
    public String ilRoadTaxLong;
    @SerializedName("il_road_tax_timestamp")
    @Expose
    public String ilRoadTaxTimestamp;
    @SerializedName("il_adhar_copy_or_number")
    @Expose
    public String ilAdharCopyOrNumber;
    @SerializedName("il_adhar_copy_or_number_lat")
    @Expose
    public String ilAdharCopyOrNumberLat;
    @SerializedName("il_adhar_copy_or_number_long")
    @Expose
    public String ilAdharCopyOrNumberLong;
    @SerializedName("il_adhar_copy_or_number_timestamp")
    @Expose
    public String ilAdharCopyOrNumberTimestamp;
    @SerializedName("chassis_num_lat")
    @Expose
    public String chassisNumLat;
    @SerializedName("chassis_num_long")
    @Expose
    public String chassisNumLong;
    @SerializedName("chassis_num_timestamp")
    @Expose
    public String chassisNumTimestamp;
    /**
     * chassis_number is read and written under its own key and is never filled from chassis_num or
     * chassis_imprint. Identifiers held as text compare with equals, which is case-sensitive, so
     * equalsIgnoreCase is the call when case may differ.
     */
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
     * clienr_id and client_id are two keys and two fields, and neither getter falls back to the
     * other. getClienrId returns null when the JSON held only client_id, and getClientId returns
     * null in the reverse case. When both fields are set, both keys are written.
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
    /**
     * cng_lpg_fitted, cng_lpg_rc, lpg_png_available and lpg_png_endorsed_rc are four unrelated
     * keys as far as this class goes. Nothing copies or cross-checks them.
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
    /**
     * The value is kept exactly as received, including case and any surrounding spaces, because
     * Gson does not trim strings. " Red" and "Red" are therefore different values to equals.
     */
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
    /**
     * cus_veh_regno and reg_number are separate keys, so a registration number sent under one does
     * not appear in the other field.
     */
    @SerializedName("cus_veh_regno")
    @Expose
    public String cusVehRegno;
    /**
     * The cv_ prefixed fields that start here are single answer values with no _lat, _long or
     * _timestamp companions. Gson treats the prefix as an ordinary part of each key.
     */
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
    /**
     * cv_chassis_frame, w2_chassis_frame, chassis_cond, chassis_n_frame, frame_underbody and
     * body_frame are six distinct keys, and each holds its own text.
     */
    @SerializedName("cv_chassis_frame")
    @Expose
    public String cvChassisFrame;
    /**
     * Held as text, a production number with letters or leading zeros survives a round trip
     * unchanged. An int field would lose the zeros and reject the letters.
     */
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
    /**
     * cv_type_of_body and scooter_body_type are separate keys, and neither is linked to load_body
     * or the other body answers.
     */
    @SerializedName("cv_type_of_body")
    @Expose
    public String cvTypeOfBody;
    @SerializedName("cv_ws_glass")
    @Expose
    public String cvWsGlass;
    /**
     * damage1 to damage4 are declared here, apart from damage5 to damage8 earlier in the class.
     * Each slot is a four-key group, and the digit in the key is the only thing that orders them;
     * Gson sees eight unrelated groups.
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
     * damages_photo_close_up is its own four-key group, distinct from the numbered damage slots
     * and from all_visible_dents_close_up_1. Nothing in this class links it to them.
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
    /**
     * dashboard heads a four-key group. speedometer, speedo_mtr_panel and speedomtr_techomtr are
     * separate keys, so a dashboard value does not fill any of them.
     */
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
    /**
     * drive_option and drive_train are independent text answers. No value set is enforced, and
     * neither is derived from the other.
     */
    @SerializedName("drive_option")
    @Expose
    public String driveOption;
    @SerializedName("drive_train")
    @Expose
    public String driveTrain;
    @SerializedName("driver_seats")
    @Expose
    public String driverSeats;
    /**
     * drives_backward, drives_forward and drives_reverse are three keys held in three fields. A
     * backward-motion answer can therefore arrive under either drives_backward or drives_reverse,
     * and this class keeps both without reconciling them.
     */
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
    /**
     * electric_start, self_start, kickstart_combustion, pull_start_lever and vehi_starting are
     * separate keys, and this class does not derive one from another.
     */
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
     * eng_regis_plate heads a four-key group. front_no_plate and rear_no_plate are single values
     * under their own keys and are not filled from it.
     */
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
    /**
     * eng_trans, transmission, trans_condition and trans_function are four distinct keys, each
     * holding its own text with no cross-check.
     */
    @SerializedName("eng_trans")
    @Expose
    public String engTrans;
    @SerializedName("engine")
    @Expose
    public String engine;
    /**
     * Integer.parseInt("1200") gives 1200, but "1,200" or "1200 cc" throws NumberFormatException.
     * A caller has to strip such formatting or catch the exception before using the number.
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
     * engine_img, engine_photo and open_bonnet_and_engine_photo are three separate four-key
     * groups. A value stored in one is invisible to code reading another, and each group keeps its
     * own coordinates and timestamp.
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
    /**
     * The engine number is held as text, so mixed letters and digits come back exactly as sent,
     * case included, and equals compares them case-sensitively.
     */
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
    /**
     * engine_remark is one of several section remarks, next to brake_remark, steering_remark,
     * suspension_remark, transmission_remark and electrical_remark. Each is a separate field, and
     * none feeds the general remarks key.
     */
    @SerializedName("engine_remark")
    @Expose
    public String engineRemark;
    @SerializedName("esp")
    @Expose
    public String esp;
    /**
     * An empty string and null differ on output: a remark set to "" is written as the key with an
     * empty string value, while null leaves the key out. Code that clears a remark chooses between
     * those two results by the value it assigns.
     */
    @SerializedName("exterior_remark")
    @Expose
    public String exteriorRemark;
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
     * Validity dates are text in whatever layout the JSON carries. LocalDate.parse without a
     * formatter accepts only the ISO year-month-day layout and throws DateTimeParseException on a
     * day-first string. Parsing another layout needs a DateTimeFormatter that matches it.
     */
    @SerializedName("fc_validity")
    @Expose
    public String fcValidity;
    /**
     * fees_amount and buyer_fees_amount are different keys, and this class does not add, compare
     * or copy them.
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
    /**
     * for_pto_master_shield, power_takeoff and pto_power_take_off are three separate keys, so an
     * answer under one is not visible through the others.
     */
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
     * front_img, front_side, front_left_corner_45_degree and front_right_corner_45_degree are four
     * distinct groups, each with its own companions. A value stored under one key is not visible
     * through the others.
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
     * front_mud_gaurd, mud_guard_front, w2_front_mud_guard, cv_left_mudguard and cv_right_mudguard
     * are separate keys. The spelling inside each annotation string is what is matched, character
     * for character.
     */
    @SerializedName("front_mud_gaurd")
    @Expose
    public String frontMudGaurd;
    @SerializedName("front_no_plate")
    @Expose
    public String frontNoPlate;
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
    /**
     * From here the annotations use the named form value = and list Expose first. Java and Gson
     * read both forms the same way: a single value element may be written with or without its
     * name, and the order of annotations on a field has no effect.
     */
    @Expose
    @SerializedName(value = "front_side")
    public String frontSide;
    @Expose
    @SerializedName(value = "front_side_lat")
    public String frontSideLat;
    @Expose
    @SerializedName(value = "front_side_long")
    public String frontSideLong;
    @Expose
    @SerializedName(value = "front_side_timestamp")
    public String frontSideTimestamp;
    @Expose
    @SerializedName(value = "front_windscreen")
    public String frontWindscreen;
    /**
     * fuel, fuel_guage, fuel_pump, fuel_tank and fuel_tank_condition are separate keys, and
     * diesel_pump is yet another. A pump answer appears under whichever of the two pump keys the
     * JSON used.
     */
    @Expose
    @SerializedName(value = "fuel")
    public String fuel;
    @Expose
    @SerializedName(value = "fuel_guage")
    public String fuelGuage;
    @Expose
    @SerializedName(value = "fuel_pump")
    public String fuelPump;
    @Expose
    @SerializedName(value = "fuel_tank")
    public String fuelTank;
    @Expose
    @SerializedName(value = "fuel_tank_condition")
    public String fuelTankCondition;
    @Expose
    @SerializedName(value = "gear_engagement")
    public String gearEngagement;
    @Expose
    @SerializedName(value = "gear_shift")
    public String gearShift;
    @Expose
    @SerializedName(value = "gear_shift_lever")
    public String gearShiftLever;
    /**
     * gearshift_level and gear_shift_lever are different keys, as are gear_shift, gear_engagement
     * and high_speed_shift_lever. A JSON object that carries only one of them leaves the others
     * null.
     */
    @Expose
    @SerializedName(value = "gearshift_level")
    public String gearshiftLevel;
    @Expose
    @SerializedName(value = "handlebar")
    public String handlebar;
    @Expose
    @SerializedName(value = "handlebar_steering")
    public String handlebarSteering;
    /**
     * head_lamp, headlights, head_n_tail_lamp, lamps_hd, cv_head_lights and the w4_head_lamp_ pair
     * are all distinct keys holding independent text.
     */
    @Expose
    @SerializedName(value = "head_lamp")
    public String headLamp;
    @Expose
    @SerializedName(value = "head_n_tail_lamp")
    public String headNTailLamp;
    @Expose
    @SerializedName(value = "headlamp_indicator_switches")
    public String headlampIndicatorSwitches;
    @Expose
    @SerializedName(value = "headlights")
    public String headlights;
    @Expose
    @SerializedName(value = "heater")
    public String heater;
    @Expose
    @SerializedName(value = "heating")
    public String heating;
    /**
     * height, length and width are plain text with no unit attached. "2.4" and "2400" would both
     * be stored as sent, so the unit has to be agreed on outside this class.
     */
    @Expose
    @SerializedName(value = "height")
    public String height;
    @Expose
    @SerializedName(value = "high_speed_shift_lever")
    public String highSpeedShiftLever;
    @Expose
    @SerializedName(value = "hood_canopy_appearance")
    public String hoodCanopyAppearance;
    @Expose
    @SerializedName(value = "hood_canopy_cond")
    public String hoodCanopyCond;
    @Expose
    @SerializedName(value = "horn")
    public String horn;
    /**
     * Double.parseDouble("74.5") gives 74.5, while Integer.parseInt on the same text throws
     * NumberFormatException. The parse call must fit the layout the JSON actually carries.
     */
    @Expose
    @SerializedName(value = "horse_power")
    public String horsePower;
    @Expose
    @SerializedName(value = "hoses_damaged")
    public String hosesDamaged;
    /**
     * A fractional or very large value loses no precision or range while it is text. Overflow or
     * rounding becomes possible only once a caller parses it into a numeric type.
     */
    @Expose
    @SerializedName(value = "hours_used")
    public String hoursUsed;
    @Expose
    @SerializedName(value = "hpa")
    public String hpa;
    @Expose
    @SerializedName(value = "hpa_bank")
    public String hpaBank;
    @Expose
    @SerializedName(value = "hydralic_connection_implements")
    public String hydralicConnectionImplements;
    @Expose
    @SerializedName(value = "hydraulic_hitch")
    public String hydraulicHitch;
    @Expose
    @SerializedName(value = "hydraulic_rams")
    public String hydraulicRams;
    /**
     * A String read from JSON is a new object, so == against another String with the same text
     * gives false, while equals gives true. Identifiers like this one have to be compared with
     * equals.
     */
    @Expose
    @SerializedName(value = "ibb_variant_id")
    public String ibbVariantId;
    /**
     * This four-key group follows the image layout. Its _lat, _long and _timestamp companions are
     * set independently and may be null while the main value is present.
     */
    @Expose
    @SerializedName(value = "if_load_body_attached_with_hose")
    public String ifLoadBodyAttachedWithHose;
    @Expose
    @SerializedName(value = "if_load_body_attached_with_hose_lat")
    public String ifLoadBodyAttachedWithHoseLat;
    @Expose
    @SerializedName(value = "if_load_body_attached_with_hose_long")
    public String ifLoadBodyAttachedWithHoseLong;
    @Expose
    @SerializedName(value = "if_load_body_attached_with_hose_timestamp")
    public String ifLoadBodyAttachedWithHoseTimestamp;
    @Expose
    @SerializedName(value = "ignition")
    public String ignition;
    /**
     * ignition, ignition_n_fuel_system and ignition_system are three keys with three fields. None
     * is filled from the others.
     */
    @Expose
    @SerializedName(value = "ignition_n_fuel_system")
    public String ignitionNFuelSystem;
    @Expose
    @SerializedName(value = "ignition_system")
    public String ignitionSystem;
    @Expose
    @SerializedName(value = "indicators")
    public String indicators;
    /**
     * inspect_type and lead_type are separate keys. inspected_location is free text distinct from
     * veh_location and reg_location, and none of them is checked against the others.
     */
    @Expose
    @SerializedName(value = "inspect_type")
    public String inspectType;
    /**
     * A JSON object or array under a key bound to a String field makes Gson's String adapter fail.
     * The failure surfaces as a JsonSyntaxException and aborts parsing of the whole LeadStepData,
     * not just this field.
     */
    @Expose
    @SerializedName(value = "inspected_location")
    public String inspectedLocation;
    @Expose
    @SerializedName(value = "instrument_cluster_warning_lights_gauges")
    public String instrumentClusterWarningLightsGauges;
    @Expose
    @SerializedName(value = "insurance")
    public String insurance;
    @Expose
    @SerializedName(value = "insurance_validity")
    public String insuranceValidity;
    /**
     * An address may contain line breaks. Gson writes a newline inside a string as the escape \n
     * and restores it on reading, so the text survives a round trip unchanged.
     */
    @Expose
    @SerializedName(value = "insured_address")
    public String insuredAddress;
    /**
     * Stored as text, the number keeps any spaces, separators or leading plus sign exactly as
     * sent. No length or digit check happens here.
     */
    @Expose
    @SerializedName(value = "insured_mobile")
    public String insuredMobile;
    @Expose
    @SerializedName(value = "insured_name")
    public String insuredName;
    /**
     * interior1, interior2 and interior3 are three numbered four-key groups with no array behind
     * them. Trim and seat answers live in other fields and are not filled from these.
     */
    @Expose
    @SerializedName(value = "interior1")
    public String interior1;
    @Expose
    @SerializedName(value = "interior1_lat")
    public String interior1Lat;
    @Expose
    @SerializedName(value = "interior1_long")
    public String interior1Long;
    @Expose
    @SerializedName(value = "interior1_timestamp")
    public String interior1Timestamp;
    @Expose
    @SerializedName(value = "interior2")
    public String interior2;
    @Expose
    @SerializedName(value = "interior2_lat")
    public String interior2Lat;
    @Expose
    @SerializedName(value = "interior2_long")
    public String interior2Long;
    @Expose
    @SerializedName(value = "interior2_timestamp")
    public String interior2Timestamp;
    @Expose
    @SerializedName(value = "interior3")
    public String interior3;
    @Expose
    @SerializedName(value = "interior3_lat")
    public String interior3Lat;
    @Expose
    @SerializedName(value = "interior3_long")
    public String interior3Long;
    @Expose
    @SerializedName(value = "interior3_timestamp")
    public String interior3Timestamp;
    /**
     * interior_trims is an answer field and interiors_remark is a free-text remark. They are
     * separate keys with no link between them.
     */
    @Expose
    @SerializedName(value = "interior_trims")
    public String interiorTrims;
    @Expose
    @SerializedName(value = "interiors_remark")
    public String interiorsRemark;
    /**
     * internal_rear_view_mirros, cv_rear_view_mirrors, the w4_rear_view_mirror_ pair and the
     * w2_rear_ mirror pair are distinct keys, each holding its own value.
     */
    @Expose
    @SerializedName(value = "internal_rear_view_mirros")
    public String internalRearViewMirros;
    @Expose
    @SerializedName(value = "invoice_copy")
    public String invoiceCopy;
    @Expose
    @SerializedName(value = "invoice_copy_lat")
    public String invoiceCopyLat;
    @Expose
    @SerializedName(value = "invoice_copy_long")
    public String invoiceCopyLong;
    @Expose
    @SerializedName(value = "invoice_copy_timestamp")
    public String invoiceCopyTimestamp;
    /**
     * keys, vehi_keys and remote_key_working are three separate fields, so a value under one key
     * does not show up in the others.
     */
    @Expose
    @SerializedName(value = "keys")
    public String keys;
    @Expose
    @SerializedName(value = "kickstart_combustion")
    public String kickstartCombustion;
    @Expose
    @SerializedName(value = "lamps_hd")
    public String lampsHd;
    @Expose
    @SerializedName(value = "lamps_tail")
    public String lampsTail;
    /**
     * lead_id identifies the lead in the JSON, and as text it compares with equals. Each fromJson
     * call creates a new LeadStepData, so two objects for the same lead are different instances.
     */
    @Expose
    @SerializedName(value = "lead_id")
    public String leadId;
    /**
     * If the incoming JSON repeats a key, Gson's reflective adapter assigns the field once per
     * occurrence. The last value wins, and no error is raised.
     */
    @Expose
    @SerializedName(value = "lead_type")
    public String leadType;
    @Expose
    @SerializedName(value = "leakage_hydralics_transmission")
    public String leakageHydralicsTransmission;
    @Expose
    @SerializedName(value = "left_gate")
    public String leftGate;
    @Expose
    @SerializedName(value = "left_gate_type")
    public String leftGateType;
    @Expose
    @SerializedName(value = "left_panel")
    public String leftPanel;
    /**
     * left_side is the counterpart of right_side and front_side and uses the same four-key layout.
     * Each field binds only to its exact key.
     */
    @Expose
    @SerializedName(value = "left_side")
    public String leftSide;
    @Expose
    @SerializedName(value = "left_side_lat")
    public String leftSideLat;
    @Expose
    @SerializedName(value = "left_side_long")
    public String leftSideLong;
    @Expose
    @SerializedName(value = "left_side_timestamp")
    public String leftSideTimestamp;
    @Expose
    @SerializedName(value = "length")
    public String length;
    @Expose
    @SerializedName(value = "lh_front_indicator")
    public String lhFrontIndicator;
    @Expose
    @SerializedName(value = "lh_rear_indicator")
    public String lhRearIndicator;
    @Expose
    @SerializedName(value = "lh_rear_mudgaurd")
    public String lhRearMudgaurd;
    @Expose
    @SerializedName(value = "lifted_jack_and_body")
    public String liftedJackAndBody;
    @Expose
    @SerializedName(value = "lifted_jack_and_body_lat")
    public String liftedJackAndBodyLat;
    @Expose
    @SerializedName(value = "lifted_jack_and_body_long")
    public String liftedJackAndBodyLong;
    @Expose
    @SerializedName(value = "lifted_jack_and_body_timestamp")
    public String liftedJackAndBodyTimestamp;
    /**
     * load_body, load_body_build, load_body_condition, overall_load_body and load_floor are five
     * separate keys. No overall value is computed from the parts.
     */
    @Expose
    @SerializedName(value = "load_body")
    public String loadBody;
    @Expose
    @SerializedName(value = "load_body_build")
    public String loadBodyBuild;
    @Expose
    @SerializedName(value = "load_body_condition")
    public String loadBodyCondition;
    @Expose
    @SerializedName(value = "load_floor")
    public String loadFloor;
    @Expose
    @SerializedName(value = "lpg_png_available")
    public String lpgPngAvailable;
    @Expose
    @SerializedName(value = "lpg_png_endorsed_rc")
    public String lpgPngEndorsedRc;
    /**
     * main_stand and side_stand are distinct keys with independent values.
     */
    @Expose
    @SerializedName(value = "main_stand")
    public String mainStand;
    /**
     * major_issues is free text with no length limit here. Gson neither truncates nor splits it,
     * so a long list arrives and leaves as one string.
     */
    @Expose
    @SerializedName(value = "major_issues")
    public String majorIssues;
    /**
     * make_name, model_name and variant are stored independently, and nothing here checks that a
     * model belongs to the make.
     */
    @Expose
    @SerializedName(value = "make_name")
    public String makeName;
    /**
     * manufact_mon_year and reg_year_mon name their month and year parts in opposite orders, and
     * the class stores both as raw text. Any month-year parsing has to follow the layout each key
     * actually carries.
     */
    @Expose
    @SerializedName(value = "manufact_mon_year")
    public String manufactMonYear;
    /**
     * An empty string here is a value, not a missing key. new BigDecimal("") throws
     * NumberFormatException, just as null throws NullPointerException, so both cases need a check
     * before parsing.
     */
    @Expose
    @SerializedName(value = "market_price")
    public String marketPrice;
    @Expose
    @SerializedName(value = "mech_cond")
    public String mechCond;
    @Expose
    @SerializedName(value = "mech_operational")
    public String mechOperational;
    /**
     * message and status are ordinary keys in this model, read and written like the answer fields.
     * A JSON object that uses them for any other content fills these fields just the same.
     */
    @Expose
    @SerializedName(value = "message")
    public String message;
    @Expose
    @SerializedName(value = "meter")
    public String meter;
    @Expose
    @SerializedName(value = "meter_type")
    public String meterType;
    @Expose
    @SerializedName(value = "model_name")
    public String modelName;
    @Expose
    @SerializedName(value = "mud_guard_front")
    public String mudGuardFront;
    @Expose
    @SerializedName(value = "mud_guard_rear")
    public String mudGuardRear;
    @Expose
    @SerializedName(value = "muffler_and_spark_arrester")
    public String mufflerAndSparkArrester;
    @Expose
    @SerializedName(value = "music_system")
    public String musicSystem;
    /**
     * no_of_seats and passenger_carrying_capacity are separate text values, and neither is derived
     * from the individual seat fields.
     */
    @Expose
    @SerializedName(value = "no_of_seats")
    public String noOfSeats;
    /**
     * no_of_tyres is not tied to the numbered tyre slots. A value of "4" does not stop tyre5 to
     * tyre10 from holding data, and nothing counts the filled slots to check it.
     */
    @Expose
    @SerializedName(value = "no_of_tyres")
    public String noOfTyres;
    /**
     * Text avoids int range limits on input. Integer.parseInt("3000000000") throws
     * NumberFormatException because the largest int is 2147483647, while Long.parseLong returns
     * 3000000000.
     */
    @Expose
    @SerializedName(value = "odometer")
    public String odometer;
    @Expose
    @SerializedName(value = "oil")
    public String oil;
    @Expose
    @SerializedName(value = "oil_leakage")
    public String oilLeakage;
    @Expose
    @SerializedName(value = "open_bonnet_and_engine_photo")
    public String openBonnetAndEnginePhoto;
    @Expose
    @SerializedName(value = "open_bonnet_and_engine_photo_lat")
    public String openBonnetAndEnginePhotoLat;
    @Expose
    @SerializedName(value = "open_bonnet_and_engine_photo_long")
    public String openBonnetAndEnginePhotoLong;
    @Expose
    @SerializedName(value = "open_bonnet_and_engine_photo_timestamp")
    public String openBonnetAndEnginePhotoTimestamp;
    @Expose
    @SerializedName(value = "overall_appearance")
    public String overallAppearance;
    @Expose
    @SerializedName(value = "overall_load_body")
    public String overallLoadBody;
    @Expose
    @SerializedName(value = "overall_tyre_condition")
    public String overallTyreCondition;
    @Expose
    @SerializedName(value = "owner_city")
    public String ownerCity;
    @Expose
    @SerializedName(value = "owner_name")
    public String ownerName;
    /**
     * A pincode held as text keeps its leading zeros. Integer.parseInt("0123") would give 123 and
     * lose the first digit.
     */
    @Expose
    @SerializedName(value = "owner_pincode")
    public String ownerPincode;
    @Expose
    @SerializedName(value = "owner_present_address")
    public String ownerPresentAddress;
    /**
     * The owner count is text, so "2" and "02" are different strings to equals even though both
     * parse to the int 2.
     */
    @Expose
    @SerializedName(value = "owners")
    public String owners;
    @Expose
    @SerializedName(value = "paint")
    public String paint;
    @Expose
    @SerializedName(value = "paint_cond")
    public String paintCond;
    @Expose
    @SerializedName(value = "paint_type")
    public String paintType;
    @Expose
    @SerializedName(value = "parking_brake")
    public String parkingBrake;
    @Expose
    @SerializedName(value = "pass_switches")
    public String passSwitches;
    @Expose
    @SerializedName(value = "passenger_carrying_capacity")
    public String passengerCarryingCapacity;
    @Expose
    @SerializedName(value = "passenger_seat")
    public String passengerSeat;
    @Expose
    @SerializedName(value = "passenger_seat_floor")
    public String passengerSeatFloor;
    /**
     * payment_mode, cash_convenience and cash_to_be_collected are separate keys, and nothing here
     * ties the cash amount to the chosen mode.
     */
    @Expose
    @SerializedName(value = "payment_mode")
    public String paymentMode;
    @Expose
    @SerializedName(value = "pedal_operations")
    public String pedalOperations;
    /**
     * permit_copy is a four-key group. permit_validity and road_permit are plain values under
     * their own keys and are not filled from it.
     */
    @Expose
    @SerializedName(value = "permit_copy")
    public String permitCopy;
    @Expose
    @SerializedName(value = "permit_copy_lat")
    public String permitCopyLat;
    @Expose
    @SerializedName(value = "permit_copy_long")
    public String permitCopyLong;
    @Expose
    @SerializedName(value = "permit_copy_timestamp")
    public String permitCopyTimestamp;
    @Expose
    @SerializedName(value = "permit_validity")
    public String permitValidity;
    @Expose
    @SerializedName(value = "plugs")
    public String plugs;
    @Expose
    @SerializedName(value = "power_takeoff")
    public String powerTakeoff;
    @Expose
    @SerializedName(value = "power_window")
    public String powerWindow;
    @Expose
    @SerializedName(value = "power_window_back")
    public String powerWindowBack;
    @Expose
    @SerializedName(value = "power_window_front")
    public String powerWindowFront;
    /**
     * previous_insurance_copy is its own four-key group, separate from il_insurance_certificate
     * and from the plain insurance key.
     */
    @Expose
    @SerializedName(value = "previous_insurance_copy")
    public String previousInsuranceCopy;
    @Expose
    @SerializedName(value = "previous_insurance_copy_lat")
    public String previousInsuranceCopyLat;
    @Expose
    @SerializedName(value = "previous_insurance_copy_long")
    public String previousInsuranceCopyLong;
    @Expose
    @SerializedName(value = "previous_insurance_copy_timestamp")
    public String previousInsuranceCopyTimestamp;
    @Expose
    @SerializedName(value = "pto_power_take_off")
    public String ptoPowerTakeOff;
    @Expose
    @SerializedName(value = "pull_start_lever")
    public String pullStartLever;
    /**
     * Two dates in the same zero-padded year-month-day layout compare correctly as strings, but
     * day-first text does not. Whether a text comparison works depends on the layout the JSON
     * uses.
     */
    @Expose
    @SerializedName(value = "purchase_date")
    public String purchaseDate;
    /**
     * radiator, radiator_condenser, cooling, fans and fan_belt are distinct keys, each stored as
     * its own text.
     */
    @Expose
    @SerializedName(value = "radiator")
    public String radiator;
    @Expose
    @SerializedName(value = "radiator_condenser")
    public String radiatorCondenser;
    @Expose
    @SerializedName(value = "rc")
    public String rc;
    /**
     * rc_back and rc_img are two separate four-key groups, each with its own coordinates and
     * timestamp, while rc_verified is a single value.
     */
    @Expose
    @SerializedName(value = "rc_back")
    public String rcBack;
    @Expose
    @SerializedName(value = "rc_back_lat")
    public String rcBackLat;
    @Expose
    @SerializedName(value = "rc_back_long")
    public String rcBackLong;
    @Expose
    @SerializedName(value = "rc_back_timestamp")
    public String rcBackTimestamp;
    @Expose
    @SerializedName(value = "rc_img")
    public String rcImg;
    @Expose
    @SerializedName(value = "rc_img_lat")
    public String rcImgLat;
    @Expose
    @SerializedName(value = "rc_img_long")
    public String rcImgLong;
    @Expose
    @SerializedName(value = "rc_img_timestamp")
    public String rcImgTimestamp;
    /**
     * The value arrives as text even when the JSON sends a boolean. Boolean.parseBoolean("TRUE")
     * gives true, and any other text, including null, gives false.
     */
    @Expose
    @SerializedName(value = "rc_verified")
    public String rcVerified;
    @Expose
    @SerializedName(value = "rear_body")
    public String rearBody;
    @Expose
    @SerializedName(value = "rear_brake")
    public String rearBrake;
    @Expose
    @SerializedName(value = "rear_brake_lever")
    public String rearBrakeLever;
    /**
     * rear_bumper_gaurd, bumper_rear, bumper, cv_bumper and w4_rear_bumper are separate keys
     * holding independent answers.
     */
    @Expose
    @SerializedName(value = "rear_bumper_gaurd")
    public String rearBumperGaurd;
    @Expose
    @SerializedName(value = "rear_eng_door")
    public String rearEngDoor;
    @Expose
    @SerializedName(value = "rear_img")
    public String rearImg;
    @Expose
    @SerializedName(value = "rear_img_lat")
    public String rearImgLat;
    @Expose
    @SerializedName(value = "rear_img_long")
    public String rearImgLong;
    @Expose
    @SerializedName(value = "rear_img_timestamp")
    public String rearImgTimestamp;
    @Expose
    @SerializedName(value = "rear_no_plate")
    public String rearNoPlate;
    @Expose
    @SerializedName(value = "rear_shock_absorber")
    public String rearShockAbsorber;
    @Expose
    @SerializedName(value = "rear_shock_absorber_type")
    public String rearShockAbsorberType;
    /**
     * refrigration_unit is a single text answer with no companions. The annotation string is
     * matched exactly as written.
     */
    @Expose
    @SerializedName(value = "refrigration_unit")
    public String refrigrationUnit;
    @Expose
    @SerializedName(value = "reg_location")
    public String regLocation;
    /**
     * Registration numbers compare case-sensitively with equals, so "ab12" and "AB12" differ,
     * while equalsIgnoreCase treats them as equal. Spaces inside the text also count in either
     * comparison.
     */
    @Expose
    @SerializedName(value = "reg_number")
    public String regNumber;
    @Expose
    @SerializedName(value = "reg_year_mon")
    public String regYearMon;
    /**
     * registration_type, reg_location and reg_year_mon are separate keys, and no registration
     * value is derived from another.
     */
    @Expose
    @SerializedName(value = "registration_type")
    public String registrationType;
    /**
     * remarks is a general remark beside many section remarks such as engine_remark and
     * brake_remark. Each is separate, so text set here does not appear in any section remark.
     */
    @Expose
    @SerializedName(value = "remarks")
    public String remarks;
    @Expose
    @SerializedName(value = "remote_key_working")
    public String remoteKeyWorking;
    @Expose
    @SerializedName(value = "repo_date")
    public String repoDate;
    /**
     * reverse_park_assist holds whatever text the JSON gives. A JSON boolean becomes "true" or
     * "false" here.
     */
    @Expose
    @SerializedName(value = "reverse_park_assist")
    public String reverseParkAssist;
    @Expose
    @SerializedName(value = "rh_front_indicator")
    public String rhFrontIndicator;
    @Expose
    @SerializedName(value = "rh_rear_indicator")
    public String rhRearIndicator;
    @Expose
    @SerializedName(value = "rh_rear_mudgaurd")
    public String rhRearMudgaurd;
    @Expose
    @SerializedName(value = "right_gate")
    public String rightGate;
    @Expose
    @SerializedName(value = "right_gate_type")
    public String rightGateType;
    @Expose
    @SerializedName(value = "right_panel")
    public String rightPanel;
    @Expose
    @SerializedName(value = "road_permit")
    public String roadPermit;
    @Expose
    @SerializedName(value = "road_tax")
    public String roadTax;
    /**
     * roof_wear_and_tear and sun_or_moon_roof are independent keys with no link between their
     * values.
     */
    @Expose
    @SerializedName(value = "roof_wear_and_tear")
    public String roofWearAndTear;
    @Expose
    @SerializedName(value = "running_board")
    public String runningBoard;
    @Expose
    @SerializedName(value = "scooter_body_type")
    public String scooterBodyType;
    /**
     * seat_configuration, seat_upholstery, seats_function, second_row_seats, driver_seats,
     * codriver_seats, condition_of_seats and passenger_seat are all separate keys. No summary is
     * derived from them.
     */
    @Expose
    @SerializedName(value = "seat_configuration")
    public String seatConfiguration;
    @Expose
    @SerializedName(value = "seat_upholstery")
    public String seatUpholstery;
    @Expose
    @SerializedName(value = "seats_function")
    public String seatsFunction;
    @Expose
    @SerializedName(value = "second_row_seats")
    public String secondRowSeats;
    @Expose
    @SerializedName(value = "self_start")
    public String selfStart;
    /**
     * selfie_lat, selfie_long and selfie_timestamp hold text like the companions of the other
     * groups and follow the same parsing rules.
     */
    @Expose
    @SerializedName(value = "selfie_lat")
    public String selfieLat;
    @Expose
    @SerializedName(value = "selfie_long")
    public String selfieLong;
    @Expose
    @SerializedName(value = "selfie_timestamp")
    public String selfieTimestamp;
    /**
     * shock_absorber, front_shock_absorber, rear_shock_absorber, rear_shock_absorber_type and the
     * w2_ shock absorber pair are distinct keys.
     */
    @Expose
    @SerializedName(value = "shock_absorber")
    public String shockAbsorber;
    /**
     * short_video follows the four-key group layout. Its main value is a String like every other
     * field, so this class does not tell a video reference from an image one.
     */
    @Expose
    @SerializedName(value = "short_video")
    public String shortVideo;
    @Expose
    @SerializedName(value = "short_video_lat")
    public String shortVideoLat;
    @Expose
    @SerializedName(value = "short_video_long")
    public String shortVideoLong;
    @Expose
    @SerializedName(value = "short_video_timestamp")
    public String shortVideoTimestamp;
    @Expose
    @SerializedName(value = "side_covers")
    public String sideCovers;
    @Expose
    @SerializedName(value = "side_stand")
    public String sideStand;
    @Expose
    @SerializedName(value = "silencer_cover")
    public String silencerCover;
    @Expose
    @SerializedName(value = "speakers")
    public String speakers;
    @Expose
    @SerializedName(value = "speedo_mtr_panel")
    public String speedoMtrPanel;
    /**
     * speedometer heads a four-key group that is separate from w2_speedometer, speedo_mtr_panel
     * and speedomtr_techomtr.
     */
    @Expose
    @SerializedName(value = "speedometer")
    public String speedometer;
    @Expose
    @SerializedName(value = "speedometer_lat")
    public String speedometerLat;
    @Expose
    @SerializedName(value = "speedometer_long")
    public String speedometerLong;
    @Expose
    @SerializedName(value = "speedometer_timestamp")
    public String speedometerTimestamp;
    @Expose
    @SerializedName(value = "speedomtr_techomtr")
    public String speedomtrTechomtr;
    @Expose
    @SerializedName(value = "starter")
    public String starter;
    @Expose
    @SerializedName(value = "starter_motor")
    public String starterMotor;
    @Expose
    @SerializedName(value = "starts")
    public String starts;
    @Expose
    @SerializedName(value = "status")
    public String status;
    /**
     * steering, steering_lock, steering_operations, steering_remark, steering_type and
     * handlebar_steering are separate fields, each bound to its own key.
     */
    @Expose
    @SerializedName(value = "steering")
    public String steering;
    @Expose
    @SerializedName(value = "steering_lock")
    public String steeringLock;
    @Expose
    @SerializedName(value = "steering_operations")
    public String steeringOperations;
    @Expose
    @SerializedName(value = "steering_remark")
    public String steeringRemark;
    @Expose
    @SerializedName(value = "steering_type")
    public String steeringType;
    /**
     * sterio_photo_with_closeup is a four-key group. cv_stero_make, music_system, speakers and
     * w4_stereo are separate single answers that it does not fill.
     */
    @Expose
    @SerializedName(value = "sterio_photo_with_closeup")
    public String sterioPhotoWithCloseup;
    @Expose
    @SerializedName(value = "sterio_photo_with_closeup_lat")
    public String sterioPhotoWithCloseupLat;
    @Expose
    @SerializedName(value = "sterio_photo_with_closeup_long")
    public String sterioPhotoWithCloseupLong;
    @Expose
    @SerializedName(value = "sterio_photo_with_closeup_timestamp")
    public String sterioPhotoWithCloseupTimestamp;
    /**
     * suspension, suspension_noise_while_driving and suspension_remark are separate keys with no
     * derived value between them.
     */
    @Expose
    @SerializedName(value = "sun_or_moon_roof")
    public String sunOrMoonRoof;
    @Expose
    @SerializedName(value = "suspension")
    public String suspension;
    @Expose
    @SerializedName(value = "suspension_noise_while_driving")
    public String suspensionNoiseWhileDriving;
    @Expose
    @SerializedName(value = "suspension_remark")
    public String suspensionRemark;
    @Expose
    @SerializedName(value = "switches")
    public String switches;
    /**
     * tail_gate is a body part key, distinct from the tail_lamp, tail_light, tail_lights and
     * lamps_tail keys.
     */
    @Expose
    @SerializedName(value = "tail_gate")
    public String tailGate;
    @Expose
    @SerializedName(value = "tail_lamp")
    public String tailLamp;
    /**
     * tail_light and tail_lights differ only by the final s, yet Gson binds them as two unrelated
     * keys. A JSON object that carries one leaves the other field null.
     */
    @Expose
    @SerializedName(value = "tail_light")
    public String tailLight;
    @Expose
    @SerializedName(value = "tail_lights")
    public String tailLights;
    /**
     * tax_type, tax_validity, road_tax and il_road_tax are four distinct keys, and only
     * il_road_tax has _lat, _long and _timestamp companions.
     */
    @Expose
    @SerializedName(value = "tax_type")
    public String taxType;
    @Expose
    @SerializedName(value = "tax_validity")
    public String taxValidity;
    /**
     * test_ride is stored as text like every other answer, with no fixed set of values.
     */
    @Expose
    @SerializedName(value = "test_ride")
    public String testRide;
    @Expose
    @SerializedName(value = "tipping_system")
    public String tippingSystem;
    @Expose
    @SerializedName(value = "toolkit")
    public String toolkit;
    @Expose
    @SerializedName(value = "top_hood_canopy")
    public String topHoodCanopy;
    @Expose
    @SerializedName(value = "tow_bar")
    public String towBar;
    /**
     * Gson skips static and transient fields by default. Marking any of these fields transient
     * would take its key out of both reading and writing.
     */
    @Expose
    @SerializedName(value = "towed")
    public String towed;

    /**
     * Getters return the field as stored, with no default for a missing key. A null here means the
     * key was absent or explicitly null in the JSON, and the two cases cannot be told apart after
     * parsing.
     */
    public String getAbnormalEngineNoise() {
        return abnormalEngineNoise;
    }

    /**
     * Setters store the given reference unchanged, including null or an empty string. Because
     * String is immutable, a caller cannot later change the stored text through its own reference.
     */
    public void setAbnormalEngineNoise(String abnormalEngineNoise) {
        this.abnormalEngineNoise = abnormalEngineNoise;
    }

    public String getAbs() {
        return abs;
    }

    public void setAbs(String abs) {
        this.abs = abs;
    }

    public String getAcBlower() {
        return acBlower;
    }

    public void setAcBlower(String acBlower) {
        this.acBlower = acBlower;
    }

    public String getAcFunctionRemark() {
        return acFunctionRemark;
    }

    public void setAcFunctionRemark(String acFunctionRemark) {
        this.acFunctionRemark = acFunctionRemark;
    }

    public String getAc() {
        return ac;
    }

    public void setAc(String ac) {
        this.ac = ac;
    }

    public String getAcceleratorCondition() {
        return acceleratorCondition;
    }

    public void setAcceleratorCondition(String acceleratorCondition) {
        this.acceleratorCondition = acceleratorCondition;
    }

    public String getAcceleratorPedalPlay() {
        return acceleratorPedalPlay;
    }

    public void setAcceleratorPedalPlay(String acceleratorPedalPlay) {
        this.acceleratorPedalPlay = acceleratorPedalPlay;
    }

    public String getAcceleratorPedal() {
        return acceleratorPedal;
    }

    public void setAcceleratorPedal(String acceleratorPedal) {
        this.acceleratorPedal = acceleratorPedal;
    }

    /**
     * The token text is returned as is, with no check for null or emptiness. A caller building a
     * request from it has to handle both cases.
     */
    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    /**
     * tractor_rotavator and the fields after it are declared between accessor methods. Gson reads
     * all instance fields of the class, regardless of where they sit in the source.
     */
    @SerializedName("tractor_rotavator")
    @Expose
    public String tractorRotavator;
    @SerializedName("tractor_trailer")
    @Expose
    public String tractorTrailer;
    /**
     * tractor_trolleys, tractor_trailer, trolley and trolley_hook are four separate keys, each
     * bound to its own field.
     */
    @SerializedName("tractor_trolleys")
    @Expose
    public String tractorTrolleys;
    @SerializedName("trans_condition")
    @Expose
    public String transCondition;
    @SerializedName("trans_function")
    @Expose
    public String transFunction;
    /**
     * transmission, transmission_remark and trans_function are distinct keys, so a remark written
     * here stays out of the answer fields.
     */
    @SerializedName("transmission")
    @Expose
    public String transmission;
    @SerializedName("transmission_remark")
    @Expose
    public String transmissionRemark;
    @SerializedName("trolley")
    @Expose
    public String trolley;
    @SerializedName("trolley_hook")
    @Expose
    public String trolleyHook;
    /**
     * tyre1 heads the widest tyre group: tyre1_lat, tyre1_long, tyre1_timestamp, tyre1_make,
     * tyre1_per and tyre1_life. Only tyre1 and tyre2 carry a _life key; tyre3 to tyre10 have _make
     * and _per but no _life.
     */
    @SerializedName("tyre1")
    @Expose
    public String tyre1;
    /**
     * tyre10 and its keys sit between tyre1 and tyre1_lat. In code-point order '0' (0x30) comes
     * before '_' (0x5F), so a sorted key list puts tyre10 ahead of tyre1_lat, matching this
     * placement. Placement does not affect binding.
     */
    @SerializedName("tyre10")
    @Expose
    public String tyre10;
    @SerializedName("tyre10_lat")
    @Expose
    public String tyre10Lat;
    @SerializedName("tyre10_long")
    @Expose
    public String tyre10Long;
    @SerializedName("tyre10_make")
    @Expose
    public String tyre10Make;
    /**
     * Integer.parseInt("75") gives 75, but "75.5" or "75%" throws NumberFormatException. No range
     * such as 0 to 100 is checked here.
     */
    @SerializedName("tyre10_per")
    @Expose
    public String tyre10Per;
    @SerializedName("tyre10_timestamp")
    @Expose
    public String tyre10Timestamp;
    @SerializedName("tyre1_lat")
    @Expose
    public String tyre1Lat;
    /**
     * tyre1_life is separate from avg_tyre_life and from tyre1_per, and none of them is computed
     * from the others in this class.
     */
    @SerializedName("tyre1_life")
    @Expose
    public String tyre1Life;
    @SerializedName("tyre1_long")
    @Expose
    public String tyre1Long;
    /**
     * Each slot's make is free text. The four-wheeler keys such as w4_lt_front_tyre_make hold make
     * answers under other names and are not filled from these slots.
     */
    @SerializedName("tyre1_make")
    @Expose
    public String tyre1Make;
    @SerializedName("tyre1_per")
    @Expose
    public String tyre1Per;
    @SerializedName("tyre1_timestamp")
    @Expose
    public String tyre1Timestamp;
    @SerializedName("tyre2")
    @Expose
    public String tyre2;
    @SerializedName("tyre2_lat")
    @Expose
    public String tyre2Lat;
    @SerializedName("tyre2_life")
    @Expose
    public String tyre2Life;
    @SerializedName("tyre2_long")
    @Expose
    public String tyre2Long;
    @SerializedName("tyre2_make")
    @Expose
    public String tyre2Make;
    @SerializedName("tyre2_per")
    @Expose
    public String tyre2Per;
    @SerializedName("tyre2_timestamp")
    @Expose
    public String tyre2Timestamp;
    @SerializedName("tyre3")
    @Expose
    public String tyre3;
    @SerializedName("tyre3_lat")
    @Expose
    public String tyre3Lat;
    @SerializedName("tyre3_long")
    @Expose
    public String tyre3Long;
    @SerializedName("tyre3_make")
    @Expose
    public String tyre3Make;
    @SerializedName("tyre3_per")
    @Expose
    public String tyre3Per;
    @SerializedName("tyre3_timestamp")
    @Expose
    public String tyre3Timestamp;
    @SerializedName("tyre4")
    @Expose
    public String tyre4;
    @SerializedName("tyre4_lat")
    @Expose
    public String tyre4Lat;
    @SerializedName("tyre4_long")
    @Expose
    public String tyre4Long;
    @SerializedName("tyre4_make")
    @Expose
    public String tyre4Make;
    @SerializedName("tyre4_per")
    @Expose
    public String tyre4Per;
    @SerializedName("tyre4_timestamp")
    @Expose
    public String tyre4Timestamp;
    @SerializedName("tyre5")
    @Expose
    public String tyre5;
    @SerializedName("tyre5_lat")
    @Expose
    public String tyre5Lat;
    @SerializedName("tyre5_long")
    @Expose
    public String tyre5Long;
    @SerializedName("tyre5_make")
    @Expose
    public String tyre5Make;
    @SerializedName("tyre5_per")
    @Expose
    public String tyre5Per;
    @SerializedName("tyre5_timestamp")
    @Expose
    public String tyre5Timestamp;
    @SerializedName("tyre6")
    @Expose
    public String tyre6;
    @SerializedName("tyre6_lat")
    @Expose
    public String tyre6Lat;
    @SerializedName("tyre6_long")
    @Expose
    public String tyre6Long;
    @SerializedName("tyre6_make")
    @Expose
    public String tyre6Make;
    @SerializedName("tyre6_per")
    @Expose
    public String tyre6Per;
    @SerializedName("tyre6_timestamp")
    @Expose
    public String tyre6Timestamp;
    @SerializedName("tyre7")
    @Expose
    public String tyre7;
    @SerializedName("tyre7_lat")
    @Expose
    public String tyre7Lat;
    @SerializedName("tyre7_long")
    @Expose
    public String tyre7Long;
    @SerializedName("tyre7_make")
    @Expose
    public String tyre7Make;
    @SerializedName("tyre7_per")
    @Expose
    public String tyre7Per;
    @SerializedName("tyre7_timestamp")
    @Expose
    public String tyre7Timestamp;
    @SerializedName("tyre8")
    @Expose
    public String tyre8;
    @SerializedName("tyre8_lat")
    @Expose
    public String tyre8Lat;
    @SerializedName("tyre8_long")
    @Expose
    public String tyre8Long;
    @SerializedName("tyre8_make")
    @Expose
    public String tyre8Make;
    @SerializedName("tyre8_per")
    @Expose
    public String tyre8Per;
    @SerializedName("tyre8_timestamp")
    @Expose
    public String tyre8Timestamp;
    @SerializedName("tyre9")
    @Expose
    public String tyre9;
    @SerializedName("tyre9_lat")
    @Expose
    public String tyre9Lat;
    @SerializedName("tyre9_long")
    @Expose
    public String tyre9Long;
    @SerializedName("tyre9_make")
    @Expose
    public String tyre9Make;
    @SerializedName("tyre9_per")
    @Expose
    public String tyre9Per;
    @SerializedName("tyre9_timestamp")
    @Expose
    public String tyre9Timestamp;
    /**
     * tyre_condition_remark, overall_tyre_condition and tyres are separate keys, so a summary in
     * one does not reach the others.
     */
    @SerializedName("tyre_condition_remark")
    @Expose
    public String tyreConditionRemark;
    @SerializedName("tyres")
    @Expose
    public String tyres;
    /**
     * The under-chassis entries come as two four-key groups, back and front, and each keeps its
     * own coordinates and timestamp.
     */
    @SerializedName("under_chassis_photo_back")
    @Expose
    public String underChassisPhotoBack;
    @SerializedName("under_chassis_photo_back_lat")
    @Expose
    public String underChassisPhotoBackLat;
    @SerializedName("under_chassis_photo_back_long")
    @Expose
    public String underChassisPhotoBackLong;
    @SerializedName("under_chassis_photo_back_timestamp")
    @Expose
    public String underChassisPhotoBackTimestamp;
    @SerializedName("under_chassis_photo_front")
    @Expose
    public String underChassisPhotoFront;
    @SerializedName("under_chassis_photo_front_lat")
    @Expose
    public String underChassisPhotoFrontLat;
    @SerializedName("under_chassis_photo_front_long")
    @Expose
    public String underChassisPhotoFrontLong;
    @SerializedName("under_chassis_photo_front_timestamp")
    @Expose
    public String underChassisPhotoFrontTimestamp;
    /**
     * undercarriage and w4_under_carriage are two keys bound to two fields, with nothing copying
     * between them.
     */
    @SerializedName("undercarriage")
    @Expose
    public String undercarriage;
    /**
     * undertaking_slip follows the four-key layout. Its companions may be null while the main
     * value is set, and nothing here rejects that state.
     */
    @SerializedName("undertaking_slip")
    @Expose
    public String undertakingSlip;
    @SerializedName("undertaking_slip_lat")
    @Expose
    public String undertakingSlipLat;
    @SerializedName("undertaking_slip_long")
    @Expose
    public String undertakingSlipLong;
    @SerializedName("undertaking_slip_timestamp")
    @Expose
    public String undertakingSlipTimestamp;
    @SerializedName("variant")
    @Expose
    public String variant;
    @SerializedName("veh_cranks")
    @Expose
    public String vehCranks;
    @SerializedName("veh_location")
    @Expose
    public String vehLocation;
    /**
     * Double.parseDouble("7.5") gives 7.5, but a unit suffix in the value makes it throw
     * NumberFormatException.
     */
    @SerializedName("veh_tonnage")
    @Expose
    public String vehTonnage;
    /**
     * vehi_category, vehi_subcategory and vehi_type are three independent keys, and
     * w4_vehicle_type is a fourth of the same sort. Nothing here checks that a subcategory belongs
     * to its category.
     */
    @SerializedName("vehi_category")
    @Expose
    public String vehiCategory;
    @SerializedName("vehi_keys")
    @Expose
    public String vehiKeys;
    @SerializedName("vehi_last_service")
    @Expose
    public String vehiLastService;
    @SerializedName("vehi_starting")
    @Expose
    public String vehiStarting;
    @SerializedName("vehi_subcategory")
    @Expose
    public String vehiSubcategory;
    @SerializedName("vehi_type")
    @Expose
    public String vehiType;
    /**
     * The summary is free text of any length. Gson writes it whole, escaping quotes, backslashes
     * and control characters so the JSON stays valid.
     */
    @SerializedName("vehicle_summary")
    @Expose
    public String vehicleSummary;
    /**
     * The w2_ prefixed keys that start here are single text answers without location or time
     * companions. They are read and written like any other field.
     */
    @SerializedName("w2_chain_cover")
    @Expose
    public String w2ChainCover;
    @SerializedName("w2_chassis_frame")
    @Expose
    public String w2ChassisFrame;
    @SerializedName("w2_crank_case_cylinder")
    @Expose
    public String w2CrankCaseCylinder;
    @SerializedName("w2_fairing")
    @Expose
    public String w2Fairing;
    @SerializedName("w2_fork")
    @Expose
    public String w2Fork;
    @SerializedName("w2_front_hub_diesel")
    @Expose
    public String w2FrontHubDiesel;
    @SerializedName("w2_front_mud_guard")
    @Expose
    public String w2FrontMudGuard;
    @SerializedName("w2_front_shock_absorber")
    @Expose
    public String w2FrontShockAbsorber;
    @SerializedName("w2_front_wheel_rim")
    @Expose
    public String w2FrontWheelRim;
    @SerializedName("w2_handle_bar")
    @Expose
    public String w2HandleBar;
    @SerializedName("w2_head_lamp_rim_cover")
    @Expose
    public String w2HeadLampRimCover;
    @SerializedName("w2_helmet_box")
    @Expose
    public String w2HelmetBox;
    @SerializedName("w2_indicator_front_lt")
    @Expose
    public String w2IndicatorFrontLt;
    @SerializedName("w2_indicator_front_rt")
    @Expose
    public String w2IndicatorFrontRt;
    @SerializedName("w2_kick_pedal")
    @Expose
    public String w2KickPedal;
    @SerializedName("w2_left_cover_shield")
    @Expose
    public String w2LeftCoverShield;
    @SerializedName("w2_leg_guard")
    @Expose
    public String w2LegGuard;
    @SerializedName("w2_legshield_lt")
    @Expose
    public String w2LegshieldLt;
    @SerializedName("w2_legshield_rt")
    @Expose
    public String w2LegshieldRt;
    @SerializedName("w2_lever_clutch")
    @Expose
    public String w2LeverClutch;
    @SerializedName("w2_luggage_carrier")
    @Expose
    public String w2LuggageCarrier;
    @SerializedName("w2_rear_cowl")
    @Expose
    public String w2RearCowl;
    @SerializedName("w2_rear_drum")
    @Expose
    public String w2RearDrum;
    @SerializedName("w2_rear_font_foot")
    @Expose
    public String w2RearFontFoot;
    @SerializedName("w2_rear_lt_indicator")
    @Expose
    public String w2RearLtIndicator;
    @SerializedName("w2_rear_lt_mirror")
    @Expose
    public String w2RearLtMirror;
    @SerializedName("w2_rear_mudguard")
    @Expose
    public String w2RearMudguard;
    @SerializedName("w2_rear_rt_indicator")
    @Expose
    public String w2RearRtIndicator;
    @SerializedName("w2_rear_rt_mirror")
    @Expose
    public String w2RearRtMirror;
    @SerializedName("w2_rear_shock_absorber")
    @Expose
    public String w2RearShockAbsorber;
    @SerializedName("w2_rear_wheel_rim")
    @Expose
    public String w2RearWheelRim;
    @SerializedName("w2_right_cover_shield")
    @Expose
    public String w2RightCoverShield;
    @SerializedName("w2_saree_guard")
    @Expose
    public String w2SareeGuard;
    @SerializedName("w2_speedometer")
    @Expose
    public String w2Speedometer;
    /**
     * w2_stepney, w2_stepney_bracket, cv_stepney and wheel_stepny are separate keys holding
     * independent values.
     */
    @SerializedName("w2_stepney")
    @Expose
    public String w2Stepney;
    @SerializedName("w2_stepney_bracket")
    @Expose
    public String w2StepneyBracket;
    @SerializedName("w2_tail_lamp")
    @Expose
    public String w2TailLamp;
    /**
     * One field covers both wheel positions named in the key, and it is not linked to the numbered
     * tyre slots.
     */
    @SerializedName("w2_tyre_front_rear")
    @Expose
    public String w2TyreFrontRear;
    @SerializedName("w2_wisor")
    @Expose
    public String w2Wisor;
    /**
     * The w4_ prefixed keys that start here mark left and right items with lt and rt in the key.
     * Each side is a field of its own, so one side's value never fills the other.
     */
    @SerializedName("w4_back_glass")
    @Expose
    public String w4BackGlass;
    @SerializedName("w4_bonnet")
    @Expose
    public String w4Bonnet;
    @SerializedName("w4_cd_changer")
    @Expose
    public String w4CdChanger;
    @SerializedName("w4_center_lock")
    @Expose
    public String w4CenterLock;
    @SerializedName("w4_dicky")
    @Expose
    public String w4Dicky;
    @SerializedName("w4_fog_lamp_lt")
    @Expose
    public String w4FogLampLt;
    @SerializedName("w4_fog_lamp_rt")
    @Expose
    public String w4FogLampRt;
    @SerializedName("w4_front_bumper")
    @Expose
    public String w4FrontBumper;
    @SerializedName("w4_front_glass")
    @Expose
    public String w4FrontGlass;
    @SerializedName("w4_front_panel")
    @Expose
    public String w4FrontPanel;
    @SerializedName("w4_gear_lock")
    @Expose
    public String w4GearLock;
    @SerializedName("w4_grill")
    @Expose
    public String w4Grill;
    @SerializedName("w4_head_lamp_lt")
    @Expose
    public String w4HeadLampLt;
    @SerializedName("w4_head_lamp_rt")
    @Expose
    public String w4HeadLampRt;
    @SerializedName("w4_indicator_light_lt")
    @Expose
    public String w4IndicatorLightLt;
    @SerializedName("w4_indicator_light_rt")
    @Expose
    public String w4IndicatorLightRt;
    @SerializedName("w4_left_apron")
    @Expose
    public String w4LeftApron;
    @SerializedName("w4_lt_front_door")
    @Expose
    public String w4LtFrontDoor;
    @SerializedName("w4_lt_front_door_glass")
    @Expose
    public String w4LtFrontDoorGlass;
    @SerializedName("w4_lt_front_fender")
    @Expose
    public String w4LtFrontFender;
    /**
     * The _tyre_dot and _tyre_make fields hold text as sent, one pair per wheel position plus the
     * w4_stepney_type_ pair. Nothing parses or validates them.
     */
    @SerializedName("w4_lt_front_tyre_dot")
    @Expose
    public String w4LtFrontTyreDot;
    @SerializedName("w4_lt_front_tyre_make")
    @Expose
    public String w4LtFrontTyreMake;
    @SerializedName("w4_lt_pillar_center")
    @Expose
    public String w4LtPillarCenter;
    @SerializedName("w4_lt_pillar_door")
    @Expose
    public String w4LtPillarDoor;
    @SerializedName("w4_lt_pillar_rear")
    @Expose
    public String w4LtPillarRear;
    @SerializedName("w4_lt_qtr_panel")
    @Expose
    public String w4LtQtrPanel;
    @SerializedName("w4_lt_rear_door")
    @Expose
    public String w4LtRearDoor;
    @SerializedName("w4_lt_rear_door_glass")
    @Expose
    public String w4LtRearDoorGlass;
    @SerializedName("w4_lt_rear_tyre_dot")
    @Expose
    public String w4LtRearTyreDot;
    @SerializedName("w4_lt_rear_tyre_make")
    @Expose
    public String w4LtRearTyreMake;
    @SerializedName("w4_lt_running_board")
    @Expose
    public String w4LtRunningBoard;
    /**
     * w4_other_electrical and w4_other_non_electrical are free-text catch-alls, separate from
     * electrical_remark.
     */
    @SerializedName("w4_other_electrical")
    @Expose
    public String w4OtherElectrical;
    @SerializedName("w4_other_non_electrical")
    @Expose
    public String w4OtherNonElectrical;
    @SerializedName("w4_rear_bumper")
    @Expose
    public String w4RearBumper;
    @SerializedName("w4_rear_view_mirror_lt")
    @Expose
    public String w4RearViewMirrorLt;
    @SerializedName("w4_rear_view_mirror_rt")
    @Expose
    public String w4RearViewMirrorRt;
    @SerializedName("w4_right_apron")
    @Expose
    public String w4RightApron;
    @SerializedName("w4_rim")
    @Expose
    public String w4Rim;
    @SerializedName("w4_rt_front_door")
    @Expose
    public String w4RtFrontDoor;
    @SerializedName("w4_rt_front_door_glass")
    @Expose
    public String w4RtFrontDoorGlass;
    @SerializedName("w4_rt_front_fender")
    @Expose
    public String w4RtFrontFender;
    @SerializedName("w4_rt_front_tyre_dot")
    @Expose
    public String w4RtFrontTyreDot;
    @SerializedName("w4_rt_front_tyre_make")
    @Expose
    public String w4RtFrontTyreMake;
    @SerializedName("w4_rt_pillar_center")
    @Expose
    public String w4RtPillarCenter;
    @SerializedName("w4_rt_pillar_front")
    @Expose
    public String w4RtPillarFront;
    @SerializedName("w4_rt_pillar_rear")
    @Expose
    public String w4RtPillarRear;
    @SerializedName("w4_rt_qtr_panel")
    @Expose
    public String w4RtQtrPanel;
    @SerializedName("w4_rt_rear_door")
    @Expose
    public String w4RtRearDoor;
    @SerializedName("w4_rt_rear_door_glass")
    @Expose
    public String w4RtRearDoorGlass;
    @SerializedName("w4_rt_rear_tyre_dot")
    @Expose
    public String w4RtRearTyreDot;
    @SerializedName("w4_rt_rear_tyre_make")
    @Expose
    public String w4RtRearTyreMake;
    @SerializedName("w4_rt_running_board")
    @Expose
    public String w4RtRunningBoard;
    @SerializedName("w4_stepney_type_dot")
    @Expose
    public String w4StepneyTypeDot;
    @SerializedName("w4_stepney_type_make")
    @Expose
    public String w4StepneyTypeMake;
    @SerializedName("w4_stereo")
    @Expose
    public String w4Stereo;
    @SerializedName("w4_tail_lamp_lt")
    @Expose
    public String w4TailLampLt;
    @SerializedName("w4_tail_lamp_rt")
    @Expose
    public String w4TailLampRt;
    @SerializedName("w4_under_carriage")
    @Expose
    public String w4UnderCarriage;
    @SerializedName("w4_vehicle_type")
    @Expose
    public String w4VehicleType;
    /**
     * wheel_alignment_balancing_wobbling starts the wheel_ keys. wheel_left_front,
     * wheel_left_rear, wheel_right_front, wheel_right_rear and wheel_stepny each hold one position
     * as separate text.
     */
    @SerializedName("wheel_alignment_balancing_wobbling")
    @Expose
    public String wheelAlignmentBalancingWobbling;
    @SerializedName("wheel_left_front")
    @Expose
    public String wheelLeftFront;
    @SerializedName("wheel_left_rear")
    @Expose
    public String wheelLeftRear;
    @SerializedName("wheel_right_front")
    @Expose
    public String wheelRightFront;
    @SerializedName("wheel_right_rear")
    @Expose
    public String wheelRightRear;
    @SerializedName("wheel_stepny")
    @Expose
    public String wheelStepny;
    @SerializedName("width")
    @Expose
    public String width;
    @SerializedName("wind_shield")
    @Expose
    public String windShield;
    @SerializedName("windscreen_frame")
    @Expose
    public String windscreenFrame;
    /**
     * windshields_glass, windshields_glass_cond, wind_shield, front_windscreen, windscreen_frame,
     * cv_ws_glass and w4_front_glass are all distinct keys.
     */
    @SerializedName("windshields_glass")
    @Expose
    public String windshieldsGlass;
    @SerializedName("windshields_glass_cond")
    @Expose
    public String windshieldsGlassCond;
    @SerializedName("wiper_blades")
    @Expose
    public String wiperBlades;
    /**
     * yard is the last field declared. A new field needs the same two annotations, and its key
     * must not equal any key already used here. A duplicate makes Gson throw an
     * IllegalArgumentException, reporting multiple JSON fields with that name, when it builds the
     * adapter for this class.
     */
    @SerializedName("yard")
    @Expose
    public String yard;

    /**
     * On a fresh instance, a getter returns null until Gson or a setter assigns its field.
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
     * Only the latitude text is returned. It is not combined with the longitude, so a caller
     * building a coordinate pair reads both getters and has to handle either one being null on its
     * own.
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
     * Reads only the clienr_id field and does not consult clientId.
     */
    public String getClienrId() {
        return clienrId;
    }

    public void setClienrId(String clienrId) {
        this.clienrId = clienrId;
    }

    /**
     * Reads only client_id and returns null when the JSON carried the id under clienr_id alone.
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

    /**
     * Returns the main value of slot 1 only. Its coordinates come from getDamage1Lat and
     * getDamage1Long, and its time from getDamage1Timestamp.
     */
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

    public void setDumperJackAndBodyTimestamp(String dumperJackAndBodyTimestamp) {
        this.dumperJackAndBodyTimestamp = dumperJackAndBodyTimestamp;
    }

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



    public void setHorsePower(String horsePower) {
        this.horsePower = horsePower;
    }

    public String getHosesDamaged() {
        return hosesDamaged;
    }

    public void setHosesDamaged(String hosesDamaged) {
        this.hosesDamaged = hosesDamaged;
    }

    public String getHoursUsed() {
        return hoursUsed;
    }

    public void setHoursUsed(String hoursUsed) {
        this.hoursUsed = hoursUsed;
    }

    public String getHpaBank() {
        return hpaBank;
    }

    public void setHpaBank(String hpaBank) {
        this.hpaBank = hpaBank;
    }

    public String getHpa() {
        return hpa;
    }

    public void setHpa(String hpa) {
        this.hpa = hpa;
    }

    public String getHydralicConnectionImplements() {
        return hydralicConnectionImplements;
    }

    public void setHydralicConnectionImplements(String hydralicConnectionImplements) {
        this.hydralicConnectionImplements = hydralicConnectionImplements;
    }

    public String getHydraulicHitch() {
        return hydraulicHitch;
    }

    public void setHydraulicHitch(String hydraulicHitch) {
        this.hydraulicHitch = hydraulicHitch;
    }

    public String getHydraulicRams() {
        return hydraulicRams;
    }

    public void setHydraulicRams(String hydraulicRams) {
        this.hydraulicRams = hydraulicRams;
    }

    public String getIbbVariantId() {
        return ibbVariantId;
    }

    public void setIbbVariantId(String ibbVariantId) {
        this.ibbVariantId = ibbVariantId;
    }

    public String getIfLoadBodyAttachedWithHoseLat() {
        return ifLoadBodyAttachedWithHoseLat;
    }

    public void setIfLoadBodyAttachedWithHoseLat(String ifLoadBodyAttachedWithHoseLat) {
        this.ifLoadBodyAttachedWithHoseLat = ifLoadBodyAttachedWithHoseLat;
    }

    public String getIfLoadBodyAttachedWithHoseLong() {
        return ifLoadBodyAttachedWithHoseLong;
    }

    public void setIfLoadBodyAttachedWithHoseLong(String ifLoadBodyAttachedWithHoseLong) {
        this.ifLoadBodyAttachedWithHoseLong = ifLoadBodyAttachedWithHoseLong;
    }

    public String getIfLoadBodyAttachedWithHoseTimestamp() {
        return ifLoadBodyAttachedWithHoseTimestamp;
    }

    public void setIfLoadBodyAttachedWithHoseTimestamp(String ifLoadBodyAttachedWithHoseTimestamp) {
        this.ifLoadBodyAttachedWithHoseTimestamp = ifLoadBodyAttachedWithHoseTimestamp;
    }

    public String getIfLoadBodyAttachedWithHose() {
        return ifLoadBodyAttachedWithHose;
    }

    public void setIfLoadBodyAttachedWithHose(String ifLoadBodyAttachedWithHose) {
        this.ifLoadBodyAttachedWithHose = ifLoadBodyAttachedWithHose;
    }

    public String getIgnitionNFuelSystem() {
        return ignitionNFuelSystem;
    }

    public void setIgnitionNFuelSystem(String ignitionNFuelSystem) {
        this.ignitionNFuelSystem = ignitionNFuelSystem;
    }

    public String getIgnitionSystem() {
        return ignitionSystem;
    }

    public void setIgnitionSystem(String ignitionSystem) {
        this.ignitionSystem = ignitionSystem;
    }

    public String getIgnition() {
        return ignition;
    }

    public void setIgnition(String ignition) {
        this.ignition = ignition;
    }

    public String getIndicators() {
        return indicators;
    }

    public void setIndicators(String indicators) {
        this.indicators = indicators;
    }

    public String getInspectType() {
        return inspectType;
    }

    public void setInspectType(String inspectType) {
        this.inspectType = inspectType;
    }

    public String getInspectedLocation() {
        return inspectedLocation;
    }

    public void setInspectedLocation(String inspectedLocation) {
        this.inspectedLocation = inspectedLocation;
    }

    public String getInstrumentClusterWarningLightsGauges() {
        return instrumentClusterWarningLightsGauges;
    }

    public void setInstrumentClusterWarningLightsGauges(String instrumentClusterWarningLightsGauges) {
        this.instrumentClusterWarningLightsGauges = instrumentClusterWarningLightsGauges;
    }

    public String getInsuranceValidity() {
        return insuranceValidity;
    }

    public void setInsuranceValidity(String insuranceValidity) {
        this.insuranceValidity = insuranceValidity;
    }

    public String getInsurance() {
        return insurance;
    }

    public void setInsurance(String insurance) {
        this.insurance = insurance;
    }

    public String getInsuredAddress() {
        return insuredAddress;
    }

    public void setInsuredAddress(String insuredAddress) {
        this.insuredAddress = insuredAddress;
    }

    public String getInsuredMobile() {
        return insuredMobile;
    }

    public void setInsuredMobile(String insuredMobile) {
        this.insuredMobile = insuredMobile;
    }

    public String getInsuredName() {
        return insuredName;
    }

    public void setInsuredName(String insuredName) {
        this.insuredName = insuredName;
    }

    public String getInteriorTrims() {
        return interiorTrims;
    }

    public void setInteriorTrims(String interiorTrims) {
        this.interiorTrims = interiorTrims;
    }

    public String getInterior1Lat() {
        return interior1Lat;
    }

    public void setInterior1Lat(String interior1Lat) {
        this.interior1Lat = interior1Lat;
    }

    public String getInterior1Long() {
        return interior1Long;
    }

    public void setInterior1Long(String interior1Long) {
        this.interior1Long = interior1Long;
    }

    public String getInterior1Timestamp() {
        return interior1Timestamp;
    }

    public void setInterior1Timestamp(String interior1Timestamp) {
        this.interior1Timestamp = interior1Timestamp;
    }

    public String getInterior1() {
        return interior1;
    }

    public void setInterior1(String interior1) {
        this.interior1 = interior1;
    }

    public String getInterior2Lat() {
        return interior2Lat;
    }

    public void setInterior2Lat(String interior2Lat) {
        this.interior2Lat = interior2Lat;
    }

    public String getInterior2Long() {
        return interior2Long;
    }

    public void setInterior2Long(String interior2Long) {
        this.interior2Long = interior2Long;
    }

    public String getInterior2Timestamp() {
        return interior2Timestamp;
    }

    public void setInterior2Timestamp(String interior2Timestamp) {
        this.interior2Timestamp = interior2Timestamp;
    }

    public String getInterior2() {
        return interior2;
    }

    public void setInterior2(String interior2) {
        this.interior2 = interior2;
    }

    public String getInterior3Lat() {
        return interior3Lat;
    }

    public void setInterior3Lat(String interior3Lat) {
        this.interior3Lat = interior3Lat;
    }

    public String getInterior3Long() {
        return interior3Long;
    }

    public void setInterior3Long(String interior3Long) {
        this.interior3Long = interior3Long;
    }

    public String getInterior3Timestamp() {
        return interior3Timestamp;
    }

    public void setInterior3Timestamp(String interior3Timestamp) {
        this.interior3Timestamp = interior3Timestamp;
    }

    public String getInterior3() {
        return interior3;
    }

    public void setInterior3(String interior3) {
        this.interior3 = interior3;
    }

    public String getInteriorsRemark() {
        return interiorsRemark;
    }

    public void setInteriorsRemark(String interiorsRemark) {
        this.interiorsRemark = interiorsRemark;
    }

    public String getInternalRearViewMirros() {
        return internalRearViewMirros;
    }

    public void setInternalRearViewMirros(String internalRearViewMirros) {
        this.internalRearViewMirros = internalRearViewMirros;
    }

    public String getInvoiceCopyLat() {
        return invoiceCopyLat;
    }

    public void setInvoiceCopyLat(String invoiceCopyLat) {
        this.invoiceCopyLat = invoiceCopyLat;
    }

    public String getInvoiceCopyLong() {
        return invoiceCopyLong;
    }

    public void setInvoiceCopyLong(String invoiceCopyLong) {
        this.invoiceCopyLong = invoiceCopyLong;
    }

    public String getInvoiceCopyTimestamp() {
        return invoiceCopyTimestamp;
    }

    public void setInvoiceCopyTimestamp(String invoiceCopyTimestamp) {
        this.invoiceCopyTimestamp = invoiceCopyTimestamp;
    }

    public String getInvoiceCopy() {
        return invoiceCopy;
    }

    public void setInvoiceCopy(String invoiceCopy) {
        this.invoiceCopy = invoiceCopy;
    }

    public String getKeys() {
        return keys;
    }

    public void setKeys(String keys) {
        this.keys = keys;
    }

    public String getKickstartCombustion() {
        return kickstartCombustion;
    }

    public void setKickstartCombustion(String kickstartCombustion) {
        this.kickstartCombustion = kickstartCombustion;
    }

    public String getLampsHd() {
        return lampsHd;
    }

    public void setLampsHd(String lampsHd) {
        this.lampsHd = lampsHd;
    }

    public String getLampsTail() {
        return lampsTail;
    }

    public void setLampsTail(String lampsTail) {
        this.lampsTail = lampsTail;
    }

    /**
     * This class does not override equals or hashCode, so two LeadStepData objects for one lead
     * equal only themselves. Comparing their getLeadId values with equals is how they can be
     * matched.
     */
    public String getLeadId() {
        return leadId;
    }

    public void setLeadId(String leadId) {
        this.leadId = leadId;
    }

    public String getLeadType() {
        return leadType;
    }

    public void setLeadType(String leadType) {
        this.leadType = leadType;
    }

    public String getLeakageHydralicsTransmission() {
        return leakageHydralicsTransmission;
    }

    public void setLeakageHydralicsTransmission(String leakageHydralicsTransmission) {
        this.leakageHydralicsTransmission = leakageHydralicsTransmission;
    }

    public String getLeftGateType() {
        return leftGateType;
    }

    public void setLeftGateType(String leftGateType) {
        this.leftGateType = leftGateType;
    }

    public String getLeftGate() {
        return leftGate;
    }

    public void setLeftGate(String leftGate) {
        this.leftGate = leftGate;
    }

    public String getLeftPanel() {
        return leftPanel;
    }

    public void setLeftPanel(String leftPanel) {
        this.leftPanel = leftPanel;
    }

    public String getLeftSideLat() {
        return leftSideLat;
    }

    public void setLeftSideLat(String leftSideLat) {
        this.leftSideLat = leftSideLat;
    }

    public String getLeftSideLong() {
        return leftSideLong;
    }

    public void setLeftSideLong(String leftSideLong) {
        this.leftSideLong = leftSideLong;
    }

    public String getLeftSideTimestamp() {
        return leftSideTimestamp;
    }

    public void setLeftSideTimestamp(String leftSideTimestamp) {
        this.leftSideTimestamp = leftSideTimestamp;
    }

    public String getLeftSide() {
        return leftSide;
    }

    public void setLeftSide(String leftSide) {
        this.leftSide = leftSide;
    }


    public String getLength() {
        return length;
    }

    public void setLength(String length) {
        this.length = length;
    }

    public String getLhFrontIndicator() {
        return lhFrontIndicator;
    }

    public void setLhFrontIndicator(String lhFrontIndicator) {
        this.lhFrontIndicator = lhFrontIndicator;
    }

    public String getLhRearIndicator() {
        return lhRearIndicator;
    }

    public void setLhRearIndicator(String lhRearIndicator) {
        this.lhRearIndicator = lhRearIndicator;
    }

    public String getLhRearMudgaurd() {
        return lhRearMudgaurd;
    }

    public void setLhRearMudgaurd(String lhRearMudgaurd) {
        this.lhRearMudgaurd = lhRearMudgaurd;
    }

    public String getLiftedJackAndBodyLat() {
        return liftedJackAndBodyLat;
    }

    public void setLiftedJackAndBodyLat(String liftedJackAndBodyLat) {
        this.liftedJackAndBodyLat = liftedJackAndBodyLat;
    }

    public String getLiftedJackAndBodyLong() {
        return liftedJackAndBodyLong;
    }

    public void setLiftedJackAndBodyLong(String liftedJackAndBodyLong) {
        this.liftedJackAndBodyLong = liftedJackAndBodyLong;
    }

    public String getLiftedJackAndBodyTimestamp() {
        return liftedJackAndBodyTimestamp;
    }

    public void setLiftedJackAndBodyTimestamp(String liftedJackAndBodyTimestamp) {
        this.liftedJackAndBodyTimestamp = liftedJackAndBodyTimestamp;
    }

    public String getLiftedJackAndBody() {
        return liftedJackAndBody;
    }

    public void setLiftedJackAndBody(String liftedJackAndBody) {
        this.liftedJackAndBody = liftedJackAndBody;
    }


    public String getLoadBodyBuild() {
        return loadBodyBuild;
    }

    public void setLoadBodyBuild(String loadBodyBuild) {
        this.loadBodyBuild = loadBodyBuild;
    }

    public String getLoadBodyCondition() {
        return loadBodyCondition;
    }

    public void setLoadBodyCondition(String loadBodyCondition) {
        this.loadBodyCondition = loadBodyCondition;
    }

    public String getLoadBody() {
        return loadBody;
    }

    public void setLoadBody(String loadBody) {
        this.loadBody = loadBody;
    }

    public String getLoadFloor() {
        return loadFloor;
    }

    public void setLoadFloor(String loadFloor) {
        this.loadFloor = loadFloor;
    }

    public String getLpgPngAvailable() {
        return lpgPngAvailable;
    }

    public void setLpgPngAvailable(String lpgPngAvailable) {
        this.lpgPngAvailable = lpgPngAvailable;
    }


    public String getLpgPngEndorsedRc() {
        return lpgPngEndorsedRc;
    }

    public void setLpgPngEndorsedRc(String lpgPngEndorsedRc) {
        this.lpgPngEndorsedRc = lpgPngEndorsedRc;
    }

    public String getMainStand() {
        return mainStand;
    }

    public void setMainStand(String mainStand) {
        this.mainStand = mainStand;
    }

    public String getMajorIssues() {
        return majorIssues;
    }

    public void setMajorIssues(String majorIssues) {
        this.majorIssues = majorIssues;
    }

    public String getMakeName() {
        return makeName;
    }

    public void setMakeName(String makeName) {
        this.makeName = makeName;
    }

    public String getManufactMonYear() {
        return manufactMonYear;
    }

    public void setManufactMonYear(String manufactMonYear) {
        this.manufactMonYear = manufactMonYear;
    }



    public String getMarketPrice() {
        return marketPrice;
    }

    public void setMarketPrice(String marketPrice) {
        this.marketPrice = marketPrice;
    }

    public String getMechCond() {
        return mechCond;
    }

    public void setMechCond(String mechCond) {
        this.mechCond = mechCond;
    }

    public String getMechOperational() {
        return mechOperational;
    }

    public void setMechOperational(String mechOperational) {
        this.mechOperational = mechOperational;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getMeterType() {
        return meterType;
    }

    public void setMeterType(String meterType) {
        this.meterType = meterType;
    }

    public String getMeter() {
        return meter;
    }

    public void setMeter(String meter) {
        this.meter = meter;
    }

    public String getModelName() {
        return modelName;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    public String getMudGuardFront() {
        return mudGuardFront;
    }

    public void setMudGuardFront(String mudGuardFront) {
        this.mudGuardFront = mudGuardFront;
    }

    public String getMudGuardRear() {
        return mudGuardRear;
    }

    public void setMudGuardRear(String mudGuardRear) {
        this.mudGuardRear = mudGuardRear;
    }

    public String getMufflerAndSparkArrester() {
        return mufflerAndSparkArrester;
    }

    public void setMufflerAndSparkArrester(String mufflerAndSparkArrester) {
        this.mufflerAndSparkArrester = mufflerAndSparkArrester;
    }


    public String getMusicSystem() {
        return musicSystem;
    }

    public void setMusicSystem(String musicSystem) {
        this.musicSystem = musicSystem;
    }

    public String getNoOfSeats() {
        return noOfSeats;
    }

    public void setNoOfSeats(String noOfSeats) {
        this.noOfSeats = noOfSeats;
    }

    public String getNoOfTyres() {
        return noOfTyres;
    }

    public void setNoOfTyres(String noOfTyres) {
        this.noOfTyres = noOfTyres;
    }

    /**
     * Long.parseLong handles the returned text only after separators are removed; "12,345" throws
     * NumberFormatException.
     */
    public String getOdometer() {
        return odometer;
    }


    /**
     * Replaces only the timestamp of slot 5, while tyre5 and its coordinates keep their values.
     * The group can thus end up holding a time that belongs to a different image.
     */
    public void setTyre5Timestamp(String tyre5Timestamp) {
        this.tyre5Timestamp = tyre5Timestamp;
    }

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

    /**
     * Returns the tyres answer text; it is not built from the numbered slots or from no_of_tyres.
     */
    public String getTyres() {
        return tyres;
    }

    public void setTyres(String tyres) {
        this.tyres = tyres;
    }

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

    /**
     * The getter and setter for w2_saree_guard are split around the w2_speedometer pair. Method
     * order has no effect on what they read or write.
     */
    public String getW2SareeGuard() {
        return w2SareeGuard;
    }

    public String getW2Speedometer() {
        return w2Speedometer;
    }

    public void setW2Speedometer(String w2Speedometer) {
        this.w2Speedometer = w2Speedometer;
    }

    public void setW2SareeGuard(String w2SareeGuard) {
        this.w2SareeGuard = w2SareeGuard;
    }


    public String getW2StepneyBracket() {
        return w2StepneyBracket;
    }

    public void setW2StepneyBracket(String w2StepneyBracket) {
        this.w2StepneyBracket = w2StepneyBracket;
    }

    public String getW2Stepney() {
        return w2Stepney;
    }

    public void setW2Stepney(String w2Stepney) {
        this.w2Stepney = w2Stepney;
    }

    public String getW2TailLamp() {
        return w2TailLamp;
    }

    public void setW2TailLamp(String w2TailLamp) {
        this.w2TailLamp = w2TailLamp;
    }

    public String getW2TyreFrontRear() {
        return w2TyreFrontRear;
    }

    public void setW2TyreFrontRear(String w2TyreFrontRear) {
        this.w2TyreFrontRear = w2TyreFrontRear;
    }

    public String getW2Wisor() {
        return w2Wisor;
    }

    public void setW2Wisor(String w2Wisor) {
        this.w2Wisor = w2Wisor;
    }

    /**
     * From here the getters write this.field, which reads the same field as a bare name because no
     * parameter or local shadows it inside a getter.
     */
    public String getW4BackGlass() {
        return this.w4BackGlass;
    }

    public void setW4BackGlass(String w4BackGlass) {
        this.w4BackGlass = w4BackGlass;
    }

    public String getW4Bonnet() {
        return this.w4Bonnet;
    }

    public void setW4Bonnet(String w4Bonnet) {
        this.w4Bonnet = w4Bonnet;
    }

    public String getW4CdChanger() {
        return this.w4CdChanger;
    }

    public void setW4CdChanger(String w4CdChanger) {
        this.w4CdChanger = w4CdChanger;
    }

    public String getW4CenterLock() {
        return this.w4CenterLock;
    }

    public void setW4CenterLock(String w4CenterLock) {
        this.w4CenterLock = w4CenterLock;
    }

    public String getW4Dicky() {
        return this.w4Dicky;
    }

    public void setW4Dicky(String w4Dicky) {
        this.w4Dicky = w4Dicky;
    }

    public String getW4FogLampLt() {
        return this.w4FogLampLt;
    }

    public void setW4FogLampLt(String w4FogLampLt) {
        this.w4FogLampLt = w4FogLampLt;
    }

    public String getW4FogLampRt() {
        return this.w4FogLampRt;
    }

    public void setW4FogLampRt(String w4FogLampRt) {
        this.w4FogLampRt = w4FogLampRt;
    }

    public String getW4FrontBumper() {
        return this.w4FrontBumper;
    }

    public void setW4FrontBumper(String w4FrontBumper) {
        this.w4FrontBumper = w4FrontBumper;
    }

    public String getW4FrontGlass() {
        return this.w4FrontGlass;
    }

    public void setW4FrontGlass(String w4FrontGlass) {
        this.w4FrontGlass = w4FrontGlass;
    }

    public String getW4FrontPanel() {
        return this.w4FrontPanel;
    }

    public void setW4FrontPanel(String w4FrontPanel) {
        this.w4FrontPanel = w4FrontPanel;
    }

    public String getW4GearLock() {
        return this.w4GearLock;
    }

    public void setW4GearLock(String w4GearLock) {
        this.w4GearLock = w4GearLock;
    }

    public String getW4Grill() {
        return this.w4Grill;
    }

    public void setW4Grill(String w4Grill) {
        this.w4Grill = w4Grill;
    }

    public String getW4HeadLampLt() {
        return this.w4HeadLampLt;
    }

    public void setW4HeadLampLt(String w4HeadLampLt) {
        this.w4HeadLampLt = w4HeadLampLt;
    }

    public String getW4HeadLampRt() {
        return this.w4HeadLampRt;
    }

    public void setW4HeadLampRt(String w4HeadLampRt) {
        this.w4HeadLampRt = w4HeadLampRt;
    }

    public String getW4IndicatorLightLt() {
        return this.w4IndicatorLightLt;
    }

    public void setW4IndicatorLightLt(String w4IndicatorLightLt) {
        this.w4IndicatorLightLt = w4IndicatorLightLt;
    }

    public String getW4IndicatorLightRt() {
        return this.w4IndicatorLightRt;
    }

    public void setW4IndicatorLightRt(String w4IndicatorLightRt) {
        this.w4IndicatorLightRt = w4IndicatorLightRt;
    }

    public String getW4LeftApron() {
        return this.w4LeftApron;
    }

    public void setW4LeftApron(String w4LeftApron) {
        this.w4LeftApron = w4LeftApron;
    }

    public String getW4LtFrontDoorGlass() {
        return this.w4LtFrontDoorGlass;
    }

    public void setW4LtFrontDoorGlass(String w4LtFrontDoorGlass) {
        this.w4LtFrontDoorGlass = w4LtFrontDoorGlass;
    }

    public String getW4LtFrontDoor() {
        return this.w4LtFrontDoor;
    }

    public void setW4LtFrontDoor(String w4LtFrontDoor) {
        this.w4LtFrontDoor = w4LtFrontDoor;
    }

    public String getW4LtFrontFender() {
        return this.w4LtFrontFender;
    }

    public void setW4LtFrontFender(String w4LtFrontFender) {
        this.w4LtFrontFender = w4LtFrontFender;
    }

    public String getW4LtFrontTyreDot() {
        return this.w4LtFrontTyreDot;
    }

    public void setW4LtFrontTyreDot(String w4LtFrontTyreDot) {
        this.w4LtFrontTyreDot = w4LtFrontTyreDot;
    }

    public String getW4LtFrontTyreMake() {
        return this.w4LtFrontTyreMake;
    }

    public void setW4LtFrontTyreMake(String w4LtFrontTyreMake) {
        this.w4LtFrontTyreMake = w4LtFrontTyreMake;
    }

    public String getW4LtPillarCenter() {
        return this.w4LtPillarCenter;
    }

    public void setW4LtPillarCenter(String w4LtPillarCenter) {
        this.w4LtPillarCenter = w4LtPillarCenter;
    }

    public String getW4LtPillarDoor() {
        return this.w4LtPillarDoor;
    }

    public void setW4LtPillarDoor(String w4LtPillarDoor) {
        this.w4LtPillarDoor = w4LtPillarDoor;
    }

    public String getW4LtPillarRear() {
        return this.w4LtPillarRear;
    }

    public void setW4LtPillarRear(String w4LtPillarRear) {
        this.w4LtPillarRear = w4LtPillarRear;
    }

    public String getW4LtQtrPanel() {
        return this.w4LtQtrPanel;
    }

    public void setW4LtQtrPanel(String w4LtQtrPanel) {
        this.w4LtQtrPanel = w4LtQtrPanel;
    }

    public String getW4LtRearDoorGlass() {
        return this.w4LtRearDoorGlass;
    }

    public void setW4LtRearDoorGlass(String w4LtRearDoorGlass) {
        this.w4LtRearDoorGlass = w4LtRearDoorGlass;
    }

    public String getW4LtRearDoor() {
        return this.w4LtRearDoor;
    }

    public void setW4LtRearDoor(String w4LtRearDoor) {
        this.w4LtRearDoor = w4LtRearDoor;
    }

    public String getW4LtRearTyreDot() {
        return this.w4LtRearTyreDot;
    }

    public void setW4LtRearTyreDot(String w4LtRearTyreDot) {
        this.w4LtRearTyreDot = w4LtRearTyreDot;
    }

    public String getW4LtRearTyreMake() {
        return this.w4LtRearTyreMake;
    }

    public void setW4LtRearTyreMake(String w4LtRearTyreMake) {
        this.w4LtRearTyreMake = w4LtRearTyreMake;
    }

    public String getW4LtRunningBoard() {
        return this.w4LtRunningBoard;
    }

    public void setW4LtRunningBoard(String w4LtRunningBoard) {
        this.w4LtRunningBoard = w4LtRunningBoard;
    }

    public String getW4OtherElectrical() {
        return this.w4OtherElectrical;
    }

    public void setW4OtherElectrical(String w4OtherElectrical) {
        this.w4OtherElectrical = w4OtherElectrical;
    }

    public String getW4OtherNonElectrical() {
        return this.w4OtherNonElectrical;
    }

    public void setW4OtherNonElectrical(String w4OtherNonElectrical) {
        this.w4OtherNonElectrical = w4OtherNonElectrical;
    }

    public String getW4RearBumper() {
        return this.w4RearBumper;
    }

    public void setW4RearBumper(String w4RearBumper) {
        this.w4RearBumper = w4RearBumper;
    }

    public String getW4RearViewMirrorLt() {
        return this.w4RearViewMirrorLt;
    }

    public void setW4RearViewMirrorLt(String w4RearViewMirrorLt) {
        this.w4RearViewMirrorLt = w4RearViewMirrorLt;
    }

    public String getW4RearViewMirrorRt() {
        return this.w4RearViewMirrorRt;
    }

    public void setW4RearViewMirrorRt(String w4RearViewMirrorRt) {
        this.w4RearViewMirrorRt = w4RearViewMirrorRt;
    }

    public String getW4RightApron() {
        return this.w4RightApron;
    }

    public void setW4RightApron(String w4RightApron) {
        this.w4RightApron = w4RightApron;
    }

    public String getW4Rim() {
        return this.w4Rim;
    }

    public void setW4Rim(String w4Rim) {
        this.w4Rim = w4Rim;
    }

    public String getW4RtFrontDoorGlass() {
        return this.w4RtFrontDoorGlass;
    }

    public void setW4RtFrontDoorGlass(String w4RtFrontDoorGlass) {
        this.w4RtFrontDoorGlass = w4RtFrontDoorGlass;
    }

    public String getW4RtFrontDoor() {
        return this.w4RtFrontDoor;
    }

    public void setW4RtFrontDoor(String w4RtFrontDoor) {
        this.w4RtFrontDoor = w4RtFrontDoor;
    }

    public String getW4RtFrontFender() {
        return this.w4RtFrontFender;
    }

    public void setW4RtFrontFender(String w4RtFrontFender) {
        this.w4RtFrontFender = w4RtFrontFender;
    }

    public String getW4RtFrontTyreDot() {
        return this.w4RtFrontTyreDot;
    }

    public void setW4RtFrontTyreDot(String w4RtFrontTyreDot) {
        this.w4RtFrontTyreDot = w4RtFrontTyreDot;
    }

    public String getW4RtFrontTyreMake() {
        return this.w4RtFrontTyreMake;
    }

    public void setW4RtFrontTyreMake(String w4RtFrontTyreMake) {
        this.w4RtFrontTyreMake = w4RtFrontTyreMake;
    }

    public String getW4RtPillarCenter() {
        return this.w4RtPillarCenter;
    }

    public void setW4RtPillarCenter(String w4RtPillarCenter) {
        this.w4RtPillarCenter = w4RtPillarCenter;
    }

    public String getW4RtPillarFront() {
        return this.w4RtPillarFront;
    }

    public void setW4RtPillarFront(String w4RtPillarFront) {
        this.w4RtPillarFront = w4RtPillarFront;
    }

    public String getW4RtPillarRear() {
        return this.w4RtPillarRear;
    }

    public void setW4RtPillarRear(String w4RtPillarRear) {
        this.w4RtPillarRear = w4RtPillarRear;
    }

    public String getW4RtQtrPanel() {
        return this.w4RtQtrPanel;
    }

    public void setW4RtQtrPanel(String w4RtQtrPanel) {
        this.w4RtQtrPanel = w4RtQtrPanel;
    }

    public String getW4RtRearDoorGlass() {
        return this.w4RtRearDoorGlass;
    }

    public void setW4RtRearDoorGlass(String w4RtRearDoorGlass) {
        this.w4RtRearDoorGlass = w4RtRearDoorGlass;
    }

    public String getW4RtRearDoor() {
        return this.w4RtRearDoor;
    }

    public void setW4RtRearDoor(String w4RtRearDoor) {
        this.w4RtRearDoor = w4RtRearDoor;
    }

    public String getW4RtRearTyreDot() {
        return this.w4RtRearTyreDot;
    }

    public void setW4RtRearTyreDot(String w4RtRearTyreDot) {
        this.w4RtRearTyreDot = w4RtRearTyreDot;
    }

    public String getW4RtRearTyreMake() {
        return this.w4RtRearTyreMake;
    }

    public void setW4RtRearTyreMake(String w4RtRearTyreMake) {
        this.w4RtRearTyreMake = w4RtRearTyreMake;
    }

    public String getW4RtRunningBoard() {
        return this.w4RtRunningBoard;
    }

    public void setW4RtRunningBoard(String w4RtRunningBoard) {
        this.w4RtRunningBoard = w4RtRunningBoard;
    }

    public String getW4StepneyTypeDot() {
        return this.w4StepneyTypeDot;
    }

    public void setW4StepneyTypeDot(String w4StepneyTypeDot) {
        this.w4StepneyTypeDot = w4StepneyTypeDot;
    }

    public String getW4StepneyTypeMake() {
        return this.w4StepneyTypeMake;
    }

    public void setW4StepneyTypeMake(String w4StepneyTypeMake) {
        this.w4StepneyTypeMake = w4StepneyTypeMake;
    }

    public String getW4Stereo() {
        return this.w4Stereo;
    }

    public void setW4Stereo(String w4Stereo) {
        this.w4Stereo = w4Stereo;
    }

    public String getW4TailLampLt() {
        return this.w4TailLampLt;
    }

    public void setW4TailLampLt(String w4TailLampLt) {
        this.w4TailLampLt = w4TailLampLt;
    }

    public String getW4TailLampRt() {
        return this.w4TailLampRt;
    }

    public void setW4TailLampRt(String w4TailLampRt) {
        this.w4TailLampRt = w4TailLampRt;
    }

    public String getW4UnderCarriage() {
        return this.w4UnderCarriage;
    }

    public void setW4UnderCarriage(String w4UnderCarriage) {
        this.w4UnderCarriage = w4UnderCarriage;
    }

    public String getW4VehicleType() {
        return this.w4VehicleType;
    }

    public void setW4VehicleType(String w4VehicleType) {
        this.w4VehicleType = w4VehicleType;
    }


    public String getWheelAlignmentBalancingWobbling() {
        return this.wheelAlignmentBalancingWobbling;
    }

    public void setWheelAlignmentBalancingWobbling(String wheelAlignmentBalancingWobbling) {
        this.wheelAlignmentBalancingWobbling = wheelAlignmentBalancingWobbling;
    }

    public String getWheelLeftFront() {
        return this.wheelLeftFront;
    }

    public void setWheelLeftFront(String wheelLeftFront) {
        this.wheelLeftFront = wheelLeftFront;
    }

    public String getWheelLeftRear() {
        return this.wheelLeftRear;
    }

    public void setWheelLeftRear(String wheelLeftRear) {
        this.wheelLeftRear = wheelLeftRear;
    }

    public String getWheelRightFront() {
        return this.wheelRightFront;
    }

    public void setWheelRightFront(String wheelRightFront) {
        this.wheelRightFront = wheelRightFront;
    }

    public String getWheelRightRear() {
        return this.wheelRightRear;
    }

    public void setWheelRightRear(String wheelRightRear) {
        this.wheelRightRear = wheelRightRear;
    }

    public String getWheelStepny() {
        return this.wheelStepny;
    }

    public void setWheelStepny(String wheelStepny) {
        this.wheelStepny = wheelStepny;
    }

    /**
     * Returns the width text with no unit. Height and length work the same way, and none of the
     * three is combined into a size here.
     */
    public String getWidth() {
        return this.width;
    }

    public void setWidth(String width) {
        this.width = width;
    }

    public String getWindShield() {
        return this.windShield;
    }

    public void setWindShield(String windShield) {
        this.windShield = windShield;
    }

    public String getWindscreenFrame() {
        return this.windscreenFrame;
    }

    public void setWindscreenFrame(String windscreenFrame) {
        this.windscreenFrame = windscreenFrame;
    }

    public String getWindshieldsGlassCond() {
        return this.windshieldsGlassCond;
    }

    public void setWindshieldsGlassCond(String windshieldsGlassCond) {
        this.windshieldsGlassCond = windshieldsGlassCond;
    }

    public String getWindshieldsGlass() {
        return this.windshieldsGlass;
    }

    public void setWindshieldsGlass(String windshieldsGlass) {
        this.windshieldsGlass = windshieldsGlass;
    }

    public String getWiperBlades() {
        return this.wiperBlades;
    }

    public void setWiperBlades(String wiperBlades) {
        this.wiperBlades = wiperBlades;
    }


    /**
     * Fields are public and unsynchronized, and the accessors add no locking. When one instance is
     * read and written from several threads, the callers have to coordinate that access
     * themselves.
     */
    public String getYard() {
        return yard;
    }

    /**
     * Setting any field after a toJson call leaves the JSON already produced unchanged, because
     * Gson reads the fields at the moment it serializes.
     */
    public void setYard(String yard) {
        this.yard = yard;
    }

}
