package co.in.telvotia.valuation.autoinspekt.stepform.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model for one step of the lead form. Every field is a String, so values are carried as text
 * and never parsed here. A key missing from the JSON leaves its field null, because the implicit
 * no-arg constructor assigns nothing.
 */
public class LeadStepData {

    @SerializedName("w2_speedometer")
    @Expose
    public String w2Speedometer;

    @SerializedName("w2_saree_guard")
    @Expose
    public String w2SareeGuard;
    @SerializedName("w2_tail_lamp")
    @Expose
    public String w2TailLamp;
    @SerializedName("w2_stepney")
    @Expose
    public String w2Stepney;

    /**
     * Returns the field as stored, which may be null or empty; no default is substituted.
     */
    public String getW2Speedometer() {
        return w2Speedometer;
    }

    /**
     * Setters do no checking, so null, empty and repeated values are all accepted as given. The
     * fields are also public, so a direct assignment elsewhere has the same effect as calling the
     * setter.
     */
    public void setW2Speedometer(String w2Speedometer) {
        this.w2Speedometer = w2Speedometer;
    }

    /**
     * Only a setter is declared for this field in the class as shown. Reads go through the public
     * field.
     */
    public void setW2SareeGuard(String w2SareeGuard) {
        this.w2SareeGuard = w2SareeGuard;
    }


    @Expose
    @SerializedName("w2_tyre_front_rear")
    public String w2TyreFrontRear;


    /**
     * These accessors appear above the field they use. Java allows a method to refer to a field
     * declared later, and Gson binds by the annotation, not by position in the source.
     */
    public String getW2StepneyBracket() {
        return w2StepneyBracket;
    }

    public void setW2StepneyBracket(String w2StepneyBracket) {
        this.w2StepneyBracket = w2StepneyBracket;
    }

    /**
     * Declared after its accessors, but it still maps to the "w2_stepney_bracket" key like any
     * other annotated field.
     */
    @Expose
    @SerializedName("w2_stepney_bracket")
    public String w2StepneyBracket;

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
     * Maps to "w2_wisor"; the key and the field name use the same spelling, so both must change
     * together or not at all.
     */
    @Expose
    @SerializedName("w2_wisor")
    public String w2Wisor;
    /**
     * From here the keys start with "w4_" rather than "w2_". Gson treats both groups alike: the
     * prefix is part of the key string and carries no meaning in this class.
     */
    @SerializedName("w4_left_apron")
    @Expose
    public String w4LeftApron;
    @SerializedName("w4_center_lock")
    @Expose
    public String w4CenterLock;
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

    @SerializedName("w4_fog_lamp_lt")
    @Expose
    public String w4FogLampLt;
    @SerializedName("w4_fog_lamp_rt")
    @Expose
    public String w4FogLampRt;
    @SerializedName("w4_front_panel")
    @Expose
    public String w4FrontPanel;
    /**
     * The dot and make values for each tyre are separate keys, so one can arrive without the
     * other. Each is null independently when absent.
     */
    @SerializedName("w4_lt_front_tyre_dot")
    @Expose
    public String w4LtFrontTyreDot;
    @SerializedName("w4_lt_front_tyre_make")
    @Expose
    public String w4LtFrontTyreMake;
    @SerializedName("w4_rt_front_tyre_dot")
    @Expose
    public String w4RtFrontTyreDot;
    @SerializedName("w4_front_glass")
    @Expose
    public String w4FrontGlass;
    @SerializedName("w4_back_glass")
    @Expose
    public String w4BackGlass;
    /**
     * Left and right, front and rear positions each have their own key, e.g. "w4_lt_rear_tyre_dot"
     * here versus "w4_lt_front_tyre_dot" above. A typo in a position token binds the value to
     * nothing and leaves the field null.
     */
    @SerializedName("w4_lt_rear_tyre_dot")
    @Expose
    public String w4LtRearTyreDot;
    @SerializedName("w4_lt_rear_tyre_make")
    @Expose
    public String w4LtRearTyreMake;
    @SerializedName("w4_front_bumper")
    @Expose
    public String w4FrontBumper;
    @SerializedName("w4_lt_front_fender")
    @Expose
    public String w4LtFrontFender;
    @SerializedName("w4_lt_front_door")
    @Expose
    public String w4LtFrontDoor;
    @SerializedName("w4_lt_rear_door")
    @Expose
    public String w4LtRearDoor;
    @SerializedName("w4_lt_qtr_panel")
    @Expose
    public String w4LtQtrPanel;
    @SerializedName("w4_lt_pillar_center")
    @Expose
    public String w4LtPillarCenter;
    @SerializedName("w4_lt_pillar_door")
    @Expose
    public String w4LtPillarDoor;
    @SerializedName("w4_lt_pillar_rear")
    @Expose
    public String w4LtPillarRear;
    @SerializedName("w4_lt_running_board")
    @Expose
    public String w4LtRunningBoard;

    @SerializedName("w4_rt_front_door")
    @Expose
    public String w4RtFrontDoor;
    @SerializedName("w4_rt_pillar_center")
    @Expose
    public String w4RtPillarCenter;
    @SerializedName("w4_lt_front_door_glass")
    @Expose
    public String w4LtFrontDoorGlass;
    @SerializedName("w4_lt_rear_door_glass")
    @Expose
    public String w4LtRearDoorGlass;
    @SerializedName("w4_rt_front_door_glass")
    @Expose
    public String w4RtFrontDoorGlass;
    @SerializedName("w4_rear_bumper")
    @Expose
    public String w4RearBumper;
    /**
     * "w4_other_electrical" and "w4_other_non_electrical" are two keys. Setting one has no effect
     * on the other.
     */
    @SerializedName("w4_other_electrical")
    @Expose
    public String w4OtherElectrical;

    @SerializedName("w4_other_non_electrical")
    @Expose
    public String w4OtherNonElectrical;
    @SerializedName("w4_rear_view_mirror_lt")
    @Expose
    public String w4RearViewMirrorLt;
    @SerializedName("w4_rear_view_mirror_rt")
    @Expose
    public String w4RearViewMirrorRt;
    @SerializedName("w4_rt_front_fender")
    @Expose
    public String w4RtFrontFender;
    @SerializedName("w4_right_apron")
    @Expose
    public String w4RightApron;
    @SerializedName("w4_rim")
    @Expose
    public String w4Rim;
    @SerializedName("w4_bonnet")
    @Expose
    public String w4Bonnet;

    @SerializedName("w4_dicky")
    @Expose
    public String w4Dicky;
    @SerializedName("w4_gear_lock")
    @Expose
    public String w4GearLock;

    @SerializedName("w4_cd_changer")
    @Expose
    public String w4CdChanger;

    /**
     * The w4 accessors that follow are plain pass-throughs in alphabetical order. Their order has
     * no effect on serialization; only the annotated fields matter to Gson.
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

    /**
     * The accessor name spells "Type" where nearby tyre accessors spell "Tyre". The JSON key still
     * comes from the field's annotation, not from this method name.
     */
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
     * Stored as text, like the rest. No unit or numeric range is enforced here, so "12", "12.5"
     * and "" are all accepted unchanged.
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
     * Plain pass-through; null is returned when the value was never set or the key was absent.
     */
    public String getYard() {
        return yard;
    }

    public void setYard(String yard) {
        this.yard = yard;
    }


}
