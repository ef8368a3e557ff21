/*
 * Carries one job record as loose text fields, mostly as they arrive, and exposes them through
 * getters and setters. It also answers the LeadMetadataShort<VehicleCategory> contract. For that
 * contract it derives values instead of storing them: the inspection type is a constant, the lead
 * id comes from int_id, the category is looked up from veh_cat, and the step is parsed from
 * LeadStep. Because those answers are computed on each call, changing int_id, veh_cat or LeadStep
 * through their setters changes what interface callers see with no further step needed.
 */
package co.in.telvotia.valuation.autoinspekt.model;

import co.in.telvotia.valuation.autoinspekt.bl.dal.vo.enums.InspectionType;
import co.in.telvotia.valuation.autoinspekt.bl.dal.vo.enums.VehicleCategory;
import co.in.telvotia.valuation.autoinspekt.bl.dal.vo.leads.LeadMetadataShort;

public class PIMyJob implements LeadMetadataShort<VehicleCategory> {
    /**
     * Every string field starts as "", so a job built with the no-argument constructor returns
     * empty text rather than null. The full constructor still stores null if it is passed one.
     */
    private String int_id = "";
    private String int_refno = "";
    private String int_status = "";
    private String insurer_id = "";
    private String cus_veh_regno = "";
    private String insurer_refno = "";
    private String insured_name = "";
    private String insured_address = "";
    private String insured_mobile = "";
    private String contact_mobile = "";
    private String agent_code = "";
    private String inspect_location = "";
    private String inspect_type = "";
    private String int_date = "";
    private String agent_mobile_no = "";
    private String ins_name = "";
    private String ins_division_name = "";
    private String branch_name = "";
    private String veh_cat = "";
    /**
     * Kept as text; getStep parses it on demand, so a value that is not an integer reads as step
     * 1.
     */
    private String LeadStep ="";
    private String appointment_at="";
    private String MMV="";
    private String paymentMode="";
    private String feesAmount="";
    private String conveyanceAmount="";
    private String cashTobeCollected="";
    private String extraKms = "";
    /**
     * The no-argument constructor keeps this default of 3; the full constructor overwrites it from
     * its last argument.
     */
    private int inspectionMode=3;
    /**
     * Neither constructor sets this, so it stays 0 until setLocationType is called.
     */
    private int locationType=0;

    public PIMyJob() {

    }

    /**
     * Assigns every field except locationType, mostly in declaration order. The feesAmnt argument
     * goes into feesAmount and CashTobeCollected into cashTobeCollected. With this many
     * consecutive String parameters, the compiler cannot catch two swapped values, so match
     * positions exactly.
     */
    public PIMyJob(String int_id, String int_refno, String int_status, String insurer_id,
                   String cus_veh_regno, String insurer_refno, String insured_name,
                   String insured_address, String insured_mobile, String contact_mobile,
                   String agent_code, String inspect_location, String inspect_type,
                   String int_date, String agent_mobile_no, String ins_name,
                   String ins_division_name, String branch_name, String veh_cat,
                   String LeadStep, String appointment_at, String MMV,String paymentMode,String feesAmnt,String conveyanceAmount, String CashTobeCollected,String extraKms,int inspectionMode) {

        this.int_id = int_id;
        this.int_refno = int_refno;
        this.int_status = int_status;
        this.insurer_id = insurer_id;
        this.cus_veh_regno = cus_veh_regno;
        this.insurer_refno = insurer_refno;
        this.insured_name = insured_name;
        this.insured_address = insured_address;
        this.insured_mobile = insured_mobile;
        this.contact_mobile = contact_mobile;
        this.agent_code = agent_code;
        this.inspect_location = inspect_location;
        this.inspect_type = inspect_type;
        this.int_date = int_date;
        this.agent_mobile_no = agent_mobile_no;
        this.ins_name = ins_name;
        this.ins_division_name = ins_division_name;
        this.branch_name = branch_name;
        this.veh_cat = veh_cat;
        this.LeadStep = LeadStep;
        this.appointment_at = appointment_at;
        this.MMV=MMV;
        this.paymentMode = paymentMode;
        this.feesAmount = feesAmnt;
        this.conveyanceAmount = conveyanceAmount;
        this.cashTobeCollected = CashTobeCollected;
        this.extraKms = extraKms;
        this.inspectionMode = inspectionMode;
    }

    /**
     * This is the value interface callers see, 3 unless the full constructor or the setter changed
     * it.
     */
    @Override
    public int getInspectionMode() {
        return inspectionMode;
    }

    public void setInspectionMode(int inspectionMode) {
        this.inspectionMode = inspectionMode;
    }

    public String getMMV() {
        return MMV;
    }

    public void setMMV(String MMV) {
        this.MMV = MMV;
    }

    public String getAppointment_at() {
        return appointment_at;
    }

    public void setAppointment_at(String appointment_at) {
        this.appointment_at = appointment_at;
    }

    public String getVeh_cat() {
        return veh_cat;
    }

    public void setVeh_cat(String veh_cat) {
        this.veh_cat = veh_cat;
    }

    public String getLeadStep() {
        return LeadStep;
    }

    public void setLeadStep(String leadStep) {
        LeadStep = leadStep;
    }

    public String getIns_name() {
        return ins_name;
    }

    public void setIns_name(String ins_name) {
        this.ins_name = ins_name;
    }

    public String getIns_division_name() {
        return ins_division_name;
    }

    public void setIns_division_name(String ins_division_name) {
        this.ins_division_name = ins_division_name;
    }

    public String getBranch_name() {
        return branch_name;
    }

    public void setBranch_name(String branch_name) {
        this.branch_name = branch_name;
    }

    public String getAgent_mobile_no() {
        return agent_mobile_no;
    }

    public void setAgent_mobile_no(String agent_mobile_no) {
        this.agent_mobile_no = agent_mobile_no;
    }

    public String getInt_id() {
        return int_id;
    }

    public void setInt_id(String int_id) {
        this.int_id = int_id;
    }

    public String getInt_refno() {
        return int_refno;
    }

    public void setInt_refno(String int_refno) {
        this.int_refno = int_refno;
    }

    public String getInt_status() {
        return int_status;
    }

    public void setInt_status(String int_status) {
        this.int_status = int_status;
    }

    public String getInsurer_id() {
        return insurer_id;
    }

    public void setInsurer_id(String insurer_id) {
        this.insurer_id = insurer_id;
    }

    public String getCus_veh_regno() {
        return cus_veh_regno;
    }

    public void setCus_veh_regno(String cus_veh_regno) {
        this.cus_veh_regno = cus_veh_regno;
    }

    public String getInsurer_refno() {
        return insurer_refno;
    }

    public void setInsurer_refno(String insurer_refno) {
        this.insurer_refno = insurer_refno;
    }

    public String getInsured_name() {
        return insured_name;
    }

    public void setInsured_name(String insured_name) {
        this.insured_name = insured_name;
    }

    public String getInsured_address() {
        return insured_address;
    }

    public void setInsured_address(String insured_address) {
        this.insured_address = insured_address;
    }

    public String getInsured_mobile() {
        return insured_mobile;
    }

    public void setInsured_mobile(String insured_mobile) {
        this.insured_mobile = insured_mobile;
    }

    public String getContact_mobile() {
        return contact_mobile;
    }

    public void setContact_mobile(String contact_mobile) {
        this.contact_mobile = contact_mobile;
    }

    public String getAgent_code() {
        return agent_code;
    }

    public void setAgent_code(String agent_code) {
        this.agent_code = agent_code;
    }

    public String getInspect_location() {
        return inspect_location;
    }

    public void setInspect_location(String inspect_location) {
        this.inspect_location = inspect_location;
    }

    public String getInspect_type() {
        return inspect_type;
    }

    public void setInspect_type(String inspect_type) {
        this.inspect_type = inspect_type;
    }

    public String getInt_date() {
        return int_date;
    }

    public void setInt_date(String int_date) {
        this.int_date = int_date;
    }

    public String getPaymentMode() {
        return paymentMode;
    }

    public void setPaymentMode(String paymentMode) {
        this.paymentMode = paymentMode;
    }

    public String getFeesAmount() {
        return feesAmount;
    }

    public void setFeesAmount(String feesAmount) {
        this.feesAmount = feesAmount;
    }

    public String getConveyanceAmount() {
        return conveyanceAmount;
    }

    public void setConveyanceAmount(String conveyanceAmount) {
        this.conveyanceAmount = conveyanceAmount;
    }

    public String getCashTobeCollected() {
        return cashTobeCollected;
    }

    public void setCashTobeCollected(String cashTobeCollected) {
        this.cashTobeCollected = cashTobeCollected;
    }

    public String getExtraKms() {
        return extraKms;
    }

    public void setExtraKms(String extraKms) {
        this.extraKms = extraKms;
    }




    /**
     * Returns InspectionType.PI for every instance, whatever inspect_type holds; inspect_type is
     * only stored text and plays no part here.
     */
    @Override
    public co.in.telvotia.valuation.autoinspekt.bl.dal.vo.enums.InspectionType getInspectionType() {
        return InspectionType.PI;
    }

    /**
     * Passes int_id through String.valueOf, which gives the same text for a non-null string. If
     * int_id was set to null, it gives the four-character text "null" instead of throwing.
     */
    @Override
    public String getLeadId() {
        return String.valueOf(int_id);
    }

    /**
     * Recomputed on each call from the veh_cat text via VehicleCategory.lookUp, so setVeh_cat
     * changes the category. What an empty or unknown value maps to is decided by lookUp.
     */
    @Override
    public VehicleCategory getCategory() {
        return VehicleCategory.lookUp(veh_cat);
    }

    /**
     * A setter method to set the inspection location type.
     *
     * @param locationType the location type
     */
    public void setLocationType(int locationType) {
        this.locationType = locationType;
    }

    /**
     * A getter method to retrieve the inspection location type.
     *
     * @return the location type
     */
    public int getLocationType() {
        return locationType;
    }

    /**
     * Parses LeadStep on each call. For example, "4" gives 4 and "-2" gives -2, since no range is
     * checked. Inputs such as "", null, " 4" or "abc" make Integer.valueOf throw, and the catch
     * leaves the default.
     */
    @Override
    public int getStep() {
        // This default is returned whenever LeadStep cannot be parsed.
        int step = 1;
        try {
            step = Integer.valueOf(LeadStep);
        }catch (Exception e){
            // not a number: fall back to the first step
        }
        return step;
    }
}
