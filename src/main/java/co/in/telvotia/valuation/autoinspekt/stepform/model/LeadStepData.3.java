package co.in.telvotia.valuation.autoinspekt.stepform.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson binds this class by reflection on its fields, not through the getters and setters, so only
 * the annotated field and its key decide what is read and written. Every field is a String, so
 * numeric-looking keys such as coordinates, timestamps and percentages stay text. Gson's String
 * adapter also takes a JSON number, keeping its text. A key absent from the input leaves its field
 * null. With Gson's default settings a null field is left out of the output rather than written as
 * null.
 */
public class LeadStepData {

    @SerializedName("access_token")
    @Expose
    public String accessToken;
    /**
     * Field order does not affect the wire format. Gson matches input keys by name regardless of
     * where they appear.
     */
    @SerializedName("accelerator_condition")
    @Expose
    public String acceleratorCondition;

    @SerializedName("accelerator_pedal")
    @Expose
    public String acceleratorPedal;
    @SerializedName("abnormal_engine_noise")
    @Expose
    public String abnormalEngineNoise;

    /**
     * The key is the short string "abs". It is matched by the annotation, not by the field name.
     */
    @SerializedName("abs")
    @Expose
    public String abs;

    @SerializedName("ac_blower")
    @Expose
    public String acBlower;

    @SerializedName("ac_function_remark")
    @Expose
    public String acFunctionRemark;

    /**
     * The key is the short string "ac". It is distinct from "ac_blower" and "ac_function_remark",
     * which Gson treats as unrelated keys.
     */
    @SerializedName("ac")
    @Expose
    public String ac;

    @SerializedName("accelerator_pedal_play")
    @Expose
    public String acceleratorPedalPlay;

    /**
     * The accessors store and return values unchanged. They do no trimming, validation or null
     * checks, so an empty string and null stay distinct.
     */
    public String getAbnormalEngineNoise() {
        return abnormalEngineNoise;
    }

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
     * This getter returns the field as stored and may return null if the key was absent.
     */
    public String getAccessToken() {
        return accessToken;
    }

    /**
     * The token is a field of the same payload, so it is serialized into the same JSON body as the
     * inspection values. It also arrives the same way when a response of this type is parsed.
     */
    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    /**
     * From here on no field has a getter or setter, so callers read and assign these public fields
     * directly. Adding accessors is optional and changes nothing on the wire.
     */
    @SerializedName("tractor_rotavator")
    @Expose
    public String tractorRotavator;
    @SerializedName("tractor_trailer")
    @Expose
    public String tractorTrailer;
    @SerializedName("tractor_trolleys")
    @Expose
    public String tractorTrolleys;
    @SerializedName("trans_condition")
    @Expose
    public String transCondition;
    @SerializedName("trans_function")
    @Expose
    public String transFunction;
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
     * Each tyre key from tyre1 to tyre10 has companion keys that share its prefix. Renaming one
     * key of a group without the others splits that tyre's data across names the other side does
     * not pair.
     */
    @SerializedName("tyre1")
    @Expose
    public String tyre1;
    /**
     * The declarations follow the string order of the keys, so "tyre10" sits between "tyre1" and
     * "tyre1_lat" rather than after "tyre9". Look up a field by its key, not by its number.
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
     * Only tyre1 and tyre2 have a "_life" key. The other eight tyres carry just lat, long, make,
     * per and timestamp.
     */
    @SerializedName("tyre1_life")
    @Expose
    public String tyre1Life;
    @SerializedName("tyre1_long")
    @Expose
    public String tyre1Long;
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
    @SerializedName("tyre_condition_remark")
    @Expose
    public String tyreConditionRemark;
    @SerializedName("tyres")
    @Expose
    public String tyres;
    /**
     * Each photo key here has its own _lat, _long and _timestamp keys. Under Gson these are four
     * separate values, and nothing in this class keeps them consistent or fills them together.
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
    @SerializedName("undercarriage")
    @Expose
    public String undercarriage;
    /**
     * The undertaking slip follows the same four-key pattern as the chassis photos, and its
     * companions are just as independent.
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
    @SerializedName("veh_tonnage")
    @Expose
    public String vehTonnage;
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
    @SerializedName("vehicle_summary")
    @Expose
    public String vehicleSummary;
    /**
     * Keys in this run begin with "w2_". The Java names keep that prefix so each field maps back
     * to its key at a glance.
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
    /**
     * The key string is matched exactly, spelling included. Correcting it here would make Gson
     * stop reading the value the other side sends under the old key.
     */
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
    @SerializedName("w2_stepney")
    @Expose
    public String w2Stepney;
    @SerializedName("w2_stepney_bracket")
    @Expose
    public String w2StepneyBracket;
    @SerializedName("w2_tail_lamp")
    @Expose
    public String w2TailLamp;
    @SerializedName("w2_tyre_front_rear")
    @Expose
    public String w2TyreFrontRear;
    /**
     * As with every key, the Java name may be renamed freely, but the annotation string has to
     * keep this exact spelling.
     */
    @SerializedName("w2_wisor")
    @Expose
    public String w2Wisor;
    /**
     * Keys in this run begin with "w4_", following the same naming rule as the "w2_" run above.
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
    @SerializedName("w4_lt_front_tyre_dot")
    @Expose
    public String w4LtFrontTyreDot;
    @SerializedName("w4_lt_front_tyre_make")
    @Expose
    public String w4LtFrontTyreMake;
    @SerializedName("w4_lt_pillar_center")
    @Expose
    public String w4LtPillarCenter;
    /**
     * The left pillar keys end in door, center and rear, while the right ones end in front, center
     * and rear. Each string must stay exactly as written, even though the two sides do not mirror
     * each other.
     */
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
    /**
     * The key is "wheel_stepny", while the w2 and w4 keys use "stepney". Keep each spelling as it
     * stands, because they are different keys.
     */
    @SerializedName("wheel_stepny")
    @Expose
    public String wheelStepny;
    /**
     * This value is text like every other field, so a numeric width is not checked or converted
     * here.
     */
    @SerializedName("width")
    @Expose
    public String width;
    @SerializedName("wind_shield")
    @Expose
    public String windShield;
    @SerializedName("windscreen_frame")
    @Expose
    public String windscreenFrame;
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
     * The last key in the class. New keys can go anywhere, because declaration order does not
     * affect matching.
     */
    @SerializedName("yard")
    @Expose
    public String yard;

}
