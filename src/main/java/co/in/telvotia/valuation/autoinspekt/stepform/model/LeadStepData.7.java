package co.in.telvotia.valuation.autoinspekt.stepform.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LeadStepData {
    @SerializedName("lead_type")
    @Expose
    public String leadType;

    @SerializedName("hpa_bank")
    @Expose
    public String hpaBank;

    @SerializedName("hpa")
    @Expose
    public String hpa;

    /**
     * The key is matched character for character, including its spelling. Correcting it on this
     * side alone would stop the value from being read or sent under the key the payload carries.
     */
    @SerializedName("hydralic_connection_implements")
    @Expose
    public String hydralicConnectionImplements;

    @SerializedName("hydraulic_hitch")
    @Expose
    public String hydraulicHitch;

    @SerializedName("hydraulic_rams")
    @Expose
    public String hydraulicRams;

    @SerializedName("ibb_variant_id")
    @Expose
    public String ibbVariantId;

    /**
     * This key and the three below share the same prefix with _lat, _long and _timestamp. Each is
     * a separate String with nothing tying them together, so one can be set while its siblings
     * stay null.
     */
    @SerializedName("if_load_body_attached_with_hose")
    @Expose
    public String ifLoadBodyAttachedWithHose;

    /**
     * Coordinates are kept as text rather than numbers. Gson's String handling reads a JSON number
     * token as its text, so either a quoted or an unquoted value fills this field.
     */
    @SerializedName("if_load_body_attached_with_hose_lat")
    @Expose
    public String ifLoadBodyAttachedWithHoseLat;

    @SerializedName("if_load_body_attached_with_hose_long")
    @Expose
    public String ifLoadBodyAttachedWithHoseLong;

    @SerializedName("if_load_body_attached_with_hose_timestamp")
    @Expose
    public String ifLoadBodyAttachedWithHoseTimestamp;

    @SerializedName("ignition_n_fuel_system")
    @Expose
    public String ignitionNFuelSystem;

    @SerializedName("ignition_system")
    @Expose
    public String ignitionSystem;

    @SerializedName("ignition")
    @Expose
    public String ignition;

    @SerializedName("indicators")
    @Expose
    public String indicators;

    @SerializedName("insurance_validity")
    @Expose
    public String insuranceValidity;

    @SerializedName("insurance")
    @Expose
    public String insurance;

    @SerializedName("insured_address")
    @Expose
    public String insuredAddress;

    @SerializedName("insured_mobile")
    @Expose
    public String insuredMobile;

    @SerializedName("insured_name")
    @Expose
    public String insuredName;

    @SerializedName("interior_trims")
    @Expose
    public String interiorTrims;

    /**
     * This starts the interior1, interior2 and interior3 groups, each with the same lat, long and
     * timestamp suffixes. Adding a fourth group means declaring all four keys for it.
     */
    @SerializedName("interior1_lat")
    @Expose
    public String interior1Lat;

    @SerializedName("interior1_long")
    @Expose
    public String interior1Long;

    @SerializedName("interior1_timestamp")
    @Expose
    public String interior1Timestamp;

    @SerializedName("interior1")
    @Expose
    public String interior1;

    @SerializedName("interior2_lat")
    @Expose
    public String interior2Lat;

    @SerializedName("interior2_long")
    @Expose
    public String interior2Long;

    @SerializedName("interior2_timestamp")
    @Expose
    public String interior2Timestamp;

    @SerializedName("interior2")
    @Expose
    public String interior2;

    @SerializedName("interior3_lat")
    @Expose
    public String interior3Lat;

    @SerializedName("interior3_long")
    @Expose
    public String interior3Long;

    @SerializedName("interior3_timestamp")
    @Expose
    public String interior3Timestamp;

    @SerializedName("interior3")
    @Expose
    public String interior3;

    @SerializedName("interiors_remark")
    @Expose
    public String interiorsRemark;

    /**
     * The key is matched exactly as spelled here.
     */
    @SerializedName("internal_rear_view_mirros")
    @Expose
    public String internalRearViewMirros;

    @SerializedName("invoice_copy_lat")
    @Expose
    public String invoiceCopyLat;

    @SerializedName("invoice_copy_long")
    @Expose
    public String invoiceCopyLong;

    @SerializedName("invoice_copy_timestamp")
    @Expose
    public String invoiceCopyTimestamp;

    @SerializedName("invoice_copy")
    @Expose
    public String invoiceCopy;

    @SerializedName("keys")
    @Expose
    public String keys;

    @SerializedName("kickstart_combustion")
    @Expose
    public String kickstartCombustion;

    @SerializedName("lamps_hd")
    @Expose
    public String lampsHd;

    @SerializedName("lamps_tail")
    @Expose
    public String lampsTail;

    @SerializedName("lead_id")
    @Expose
    public String leadId;

    /**
     * The key is matched exactly as spelled here, like the other hydraulic keys above.
     */
    @SerializedName("leakage_hydralics_transmission")
    @Expose
    public String leakageHydralicsTransmission;

    @SerializedName("left_gate_type")
    @Expose
    public String leftGateType;

    @SerializedName("left_gate")
    @Expose
    public String leftGate;

    @SerializedName("left_panel")
    @Expose
    public String leftPanel;

    @SerializedName("left_side_lat")
    @Expose
    public String leftSideLat;

    @SerializedName("left_side_long")
    @Expose
    public String leftSideLong;

    /**
     * Horse power, hours used and similar counts are Strings. A caller doing arithmetic must parse
     * them and handle null, an empty string and non-numeric text itself.
     */
    @SerializedName("horse_power")
    @Expose
    public String horsePower;

    @SerializedName("hoses_damaged")
    @Expose
    public String hosesDamaged;

    @SerializedName("hours_used")
    @Expose
    public String hoursUsed;

    @SerializedName("inspect_type")
    @Expose
    public String inspectType;

    @SerializedName("inspected_location")
    @Expose
    public String inspectedLocation;

    @SerializedName("instrument_cluster_warning_lights_gauges")
    @Expose
    public String instrumentClusterWarningLightsGauges;



    /**
     * Setters store whatever they receive, including null, with no checks. Because the fields are
     * public, code can also write them directly with the same effect.
     */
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

    /**
     * The getter and setter pairs below only read and write the matching field. They take no
     * copies and do no conversion.
     */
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

    public String getOdometer() {
        return odometer;
    }

    @SerializedName("left_side")
    @Expose
    public String leftSide;
}
