package co.in.telvotia.valuation.autoinspekt.stepform.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Serialized String fields for the inspection form, each mapped to its JSON key.
 */
public class LeadStepData {
    @Expose
    @SerializedName(value = "front_side")
    public String frontSide;
    /**
     * Coordinates are held as String. Gson's String adapter also accepts a JSON number, so 12.9716
     * is read in as "12.9716". On output a non-null value is always written quoted, for example
     * "front_side_lat":"12.9716", never as a bare number.
     */
    @Expose
    @SerializedName(value = "front_side_lat")
    public String frontSideLat;
    @Expose
    @SerializedName(value = "front_side_long")
    public String frontSideLong;
    /**
     * An absent or null key leaves the field null. A default Gson omits null fields when writing,
     * so an unset timestamp does not appear in the output at all. Only a Gson built with
     * serializeNulls() writes it as "front_side_timestamp":null.
     */
    @Expose
    @SerializedName(value = "front_side_timestamp")
    public String frontSideTimestamp;
    @Expose
    @SerializedName(value = "front_windscreen")
    public String frontWindscreen;
    @Expose
    @SerializedName(value = "fuel")
    public String fuel;
    /**
     * The key string, not the field name, decides what is read and written. Renaming fuelGuage is
     * harmless. Changing "fuel_guage" means JSON that carries the old key leaves this field null,
     * and output carries the new key instead.
     */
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
     * gearshift_level and gear_shift_lever above are different keys bound to different fields.
     * JSON that uses only one of them leaves the other null.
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
    @Expose
    @SerializedName(value = "horse_power")
    public String horsePower;
    @Expose
    @SerializedName(value = "hoses_damaged")
    public String hosesDamaged;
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
    @Expose
    @SerializedName(value = "ibb_variant_id")
    public String ibbVariantId;
    /**
     * Each photo key is followed by keys with the same prefix and the suffixes _lat, _long and
     * _timestamp. They are independent fields, so Gson fills or omits each one on its own, and
     * nothing in this class keeps a group complete or consistent.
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
    @Expose
    @SerializedName(value = "ignition_n_fuel_system")
    public String ignitionNFuelSystem;
    @Expose
    @SerializedName(value = "ignition_system")
    public String ignitionSystem;
    @Expose
    @SerializedName(value = "indicators")
    public String indicators;
    @Expose
    @SerializedName(value = "inspect_type")
    public String inspectType;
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
    @Expose
    @SerializedName(value = "insured_address")
    public String insuredAddress;
    /**
     * Kept as text so the digits stay exactly as given. A leading 0 or + would be lost if this
     * were parsed into a numeric type; for example "0123" would become 123.
     */
    @Expose
    @SerializedName(value = "insured_mobile")
    public String insuredMobile;
    @Expose
    @SerializedName(value = "insured_name")
    public String insuredName;
    /**
     * Fields are public and mutable with no accessors, so any code holding the instance can change
     * a value. Gson writes whatever values are present at the moment toJson is called.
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
    @Expose
    @SerializedName(value = "interior_trims")
    public String interiorTrims;
    @Expose
    @SerializedName(value = "interiors_remark")
    public String interiorsRemark;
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
     * The class has no constructor, defaults or checks. An instance made by Gson or by new has
     * every field null until it is assigned or read from JSON, so code that reads leadId or any
     * other field must allow for null.
     */
    @Expose
    @SerializedName(value = "lead_id")
    public String leadId;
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
    @Expose
    @SerializedName(value = "main_stand")
    public String mainStand;
    @Expose
    @SerializedName(value = "major_issues")
    public String majorIssues;
    @Expose
    @SerializedName(value = "make_name")
    public String makeName;
    /**
     * Stored as the raw string. Nothing in this class parses month or year or checks the format,
     * so any text, including an empty string, passes through unchanged in both directions.
     */
    @Expose
    @SerializedName(value = "manufact_mon_year")
    public String manufactMonYear;
    /**
     * A price sent as a JSON number, such as 250000, is read in as "250000" and written back as
     * the quoted string "250000". Arithmetic on it needs an explicit parse that handles null and
     * non-numeric text.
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
     * Counts such as seats are strings too. "4", "four" and "" are all accepted as they are, and
     * converting to a number is left to the code that reads the field.
     */
    @Expose
    @SerializedName(value = "no_of_seats")
    public String noOfSeats;
    @Expose
    @SerializedName(value = "no_of_tyres")
    public String noOfTyres;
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
     * Held as String for the same reason as the mobile number: a leading zero stays intact, and no
     * length or digit check is applied here.
     */
    @Expose
    @SerializedName(value = "owner_pincode")
    public String ownerPincode;
    @Expose
    @SerializedName(value = "owner_present_address")
    public String ownerPresentAddress;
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
    @Expose
    @SerializedName(value = "payment_mode")
    public String paymentMode;
    @Expose
    @SerializedName(value = "pedal_operations")
    public String pedalOperations;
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
    @Expose
    @SerializedName(value = "purchase_date")
    public String purchaseDate;
    @Expose
    @SerializedName(value = "radiator")
    public String radiator;
    @Expose
    @SerializedName(value = "radiator_condenser")
    public String radiatorCondenser;
    @Expose
    @SerializedName(value = "rc")
    public String rc;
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
    @Expose
    @SerializedName(value = "refrigration_unit")
    public String refrigrationUnit;
    @Expose
    @SerializedName(value = "reg_location")
    public String regLocation;
    @Expose
    @SerializedName(value = "reg_number")
    public String regNumber;
    @Expose
    @SerializedName(value = "reg_year_mon")
    public String regYearMon;
    @Expose
    @SerializedName(value = "registration_type")
    public String registrationType;
    @Expose
    @SerializedName(value = "remarks")
    public String remarks;
    @Expose
    @SerializedName(value = "remote_key_working")
    public String remoteKeyWorking;
    @Expose
    @SerializedName(value = "repo_date")
    public String repoDate;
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
    @Expose
    @SerializedName(value = "roof_wear_and_tear")
    public String roofWearAndTear;
    @Expose
    @SerializedName(value = "running_board")
    public String runningBoard;
    @Expose
    @SerializedName(value = "scooter_body_type")
    public String scooterBodyType;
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
    @Expose
    @SerializedName(value = "selfie_lat")
    public String selfieLat;
    @Expose
    @SerializedName(value = "selfie_long")
    public String selfieLong;
    @Expose
    @SerializedName(value = "selfie_timestamp")
    public String selfieTimestamp;
    @Expose
    @SerializedName(value = "shock_absorber")
    public String shockAbsorber;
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
    @Expose
    @SerializedName(value = "tail_gate")
    public String tailGate;
    @Expose
    @SerializedName(value = "tail_lamp")
    public String tailLamp;
    @Expose
    @SerializedName(value = "tail_light")
    public String tailLight;
    @Expose
    @SerializedName(value = "tail_lights")
    public String tailLights;
    @Expose
    @SerializedName(value = "tax_type")
    public String taxType;
    @Expose
    @SerializedName(value = "tax_validity")
    public String taxValidity;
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
    @Expose
    @SerializedName(value = "towed")
    public String towed;
}
