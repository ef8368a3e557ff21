/*
 * Holds one job lead as a set of text fields and exposes it through LeadMetadataShort. Through
 * that interface it reports the AI inspection type, a category looked up from VehiCategory and a
 * step parsed from LeadStep. Three constructors fill progressively more fields: the longer ones
 * add vehicle history and then six fee-type strings. Identity rests on ID alone, since equals and
 * hashCode read nothing else. Four int fields and seven string fields change only through setters
 * after construction.
 */
package co.in.telvotia.valuation.autoinspekt.model;

import co.in.telvotia.valuation.autoinspekt.bl.dal.vo.enums.InspectionType;
import co.in.telvotia.valuation.autoinspekt.bl.dal.vo.enums.VehicleCategory;
import co.in.telvotia.valuation.autoinspekt.bl.dal.vo.leads.LeadMetadataShort;

public class MyJob implements LeadMetadataShort<VehicleCategory> {
    /**
     * String fields default to empty text, so a job built with the no-argument constructor returns
     * empty strings from these getters rather than null.
     */
    private String MakeModelVariant = "";
    private String Location = "";
    private String Address = "";
    private String RefNo = "";
    private String VehiNo = "";
    /**
     * Ageing and Appoinment are stored as given text, and no date parsing happens here.
     */
    private String Ageing = "";
    private String Appoinment = "";
    private String MobNo = "";
    private String Lat = "";
    /**
     * Coordinates are kept as text, and nothing here parses or range-checks them.
     */
    private String Lng = "";
    private String LeadStep = "";
    private String CustName = "";
    private String VehiCategory = "";
    private String VehiType = "";
    private String ExecMobileNo = "";
    /**
     * is_gps and Fee_type are kept as raw strings, and no constructor parses them.
     */
    private String is_gps = "";
    private String Fee_type = "";
    private String EngineNo = "";
    private String ChassisNo = "";
    /**
     * Set from its own constructor argument and, unlike CustName, not normalized.
     */
    private String CCustName = "";
    private String lead_document = "";
    /**
     * Set only by the two longer constructors; of these four, only rc_status has a setter.
     */
    private String manufact_year = "";
    private String reg_year = "";
    private String noof_owners = "";
    private String rc_status = "";
    /**
     * Set only by the longest constructor; the shorter ones leave these six empty.
     */
    private String retail_fees_type = "";
    private String repo_fees_type = "";
    private String can_fees_type = "";
    private String b2c_fees_type = "";
    private String proc_fees_type = "";
    private String fi_fees_type = "";
    /**
     * Every argument constructor takes this as its last parameter.
     */
    private int clientID = 0;

    /**
     * No constructor sets these four, so they stay 0 until their setters run. feeType is separate
     * from the string Fee_type and is not derived from it.
     */
    private int aiCompId = 0;
    private int billingVehType = 0;
    private int vahanApiStatus = 0;
    private int feeType = 0;

    /**
     * Has no default, so ID is null after the no-argument constructor. equals requires ID to be
     * set on the receiving object, while hashCode accepts null and returns 0.
     */
    private String ID;

    /**
     * Leaves every field at its default, including LeadStep as empty text, which getStep cannot
     * parse.
     */
    public MyJob() {

    }

    /**
     * ID is the fourth argument, after Address, and clientID comes last. CustName passes through
     * isValidName; other values are stored as given.
     */
    public MyJob(String MakeModelVariant,
                 String Location,
                 String Address,
                 String ID,
                 String RefNo,
                 String vehiNo,
                 String Ageing,
                 String Appoinment,
                 String MobNo,
                 String Lat,
                 String Lng,
                 String LeadStep,
                 String CustName,
                 String VehiCategory,
                 String VehiType,
                 String ExecMobileNo,
                 String is_gps,
                 String Fee_type,
                 String EngineNo,
                 String ChassisNo,
                 String ccustName,
                 String lead_document,
                 int clientID) {
        this.MakeModelVariant = MakeModelVariant;
        this.Location = Location;
        this.Address = Address;
        this.ID = ID;
        this.RefNo = RefNo;
        this.VehiNo = vehiNo;
        this.Ageing = Ageing;
        this.Appoinment = Appoinment;
        this.MobNo = MobNo;
        this.Lat = Lat;
        this.Lng = Lng;
        this.LeadStep = LeadStep;
        this.CustName = isValidName(CustName);
        this.VehiCategory = VehiCategory;
        this.VehiType = VehiType;
        this.ExecMobileNo = ExecMobileNo;
        this.is_gps = is_gps;
        this.Fee_type = Fee_type;
        this.EngineNo = EngineNo;
        this.ChassisNo = ChassisNo;
        // The parameter ccustName differs in case from the field, so the bare name refers to the
        // field.
        CCustName = ccustName;
        this.lead_document = lead_document;
        this.clientID = clientID;
    }

    /**
     * Same as the first constructor plus four vehicle history values, inserted before clientID.
     */
    public MyJob(String MakeModelVariant,
                 String Location,
                 String Address,
                 String ID,
                 String RefNo,
                 String vehiNo,
                 String Ageing,
                 String Appoinment,
                 String MobNo,
                 String Lat,
                 String Lng,
                 String LeadStep,
                 String CustName,
                 String VehiCategory,
                 String VehiType,
                 String ExecMobileNo,
                 String is_gps,
                 String Fee_type,
                 String EngineNo,
                 String ChassisNo,
                 String ccustName,
                 String lead_document,
                 String manufact_year,
                 String reg_year,
                 String noof_owners,
                 String rc_status,
                 int clientID) {
        this.MakeModelVariant = MakeModelVariant;
        this.Location = Location;
        this.Address = Address;
        this.ID = ID;
        this.RefNo = RefNo;
        this.VehiNo = vehiNo;
        this.Ageing = Ageing;
        this.Appoinment = Appoinment;
        this.MobNo = MobNo;
        this.Lat = Lat;
        this.Lng = Lng;
        this.LeadStep = LeadStep;
        this.CustName = isValidName(CustName);
        this.VehiCategory = VehiCategory;
        this.VehiType = VehiType;
        this.ExecMobileNo = ExecMobileNo;
        this.is_gps = is_gps;
        this.Fee_type = Fee_type;
        this.EngineNo = EngineNo;
        this.ChassisNo = ChassisNo;
        CCustName = ccustName;
        this.lead_document = lead_document;
        this.manufact_year = manufact_year;
        this.reg_year = reg_year;
        this.noof_owners = noof_owners;
        this.rc_status = rc_status;
        this.clientID = clientID;
    }

    /**
     * Extends the second constructor with six fee-type strings, again placed before clientID.
     */
    public MyJob(String MakeModelVariant,
                 String Location,
                 String Address,
                 String ID,
                 String RefNo,
                 String vehiNo,
                 String Ageing,
                 String Appoinment,
                 String MobNo,
                 String Lat,
                 String Lng,
                 String LeadStep,
                 String CustName,
                 String VehiCategory,
                 String VehiType,
                 String ExecMobileNo,
                 String is_gps,
                 String Fee_type,
                 String EngineNo,
                 String ChassisNo,
                 String ccustName,
                 String lead_document,
                 String manufact_year,
                 String reg_year,
                 String noof_owners,
                 String rc_status,
                 String retail_fees_type,
                 String repo_fees_type,
                 String can_fees_type,
                 String b2c_fees_type,
                 String proc_fees_type,
                 String fi_fees_type,
                 int clientID) {
        this.MakeModelVariant = MakeModelVariant;
        this.Location = Location;
        this.Address = Address;
        this.ID = ID;
        this.RefNo = RefNo;
        this.VehiNo = vehiNo;
        this.Ageing = Ageing;
        this.Appoinment = Appoinment;
        this.MobNo = MobNo;
        this.Lat = Lat;
        this.Lng = Lng;
        this.LeadStep = LeadStep;
        this.CustName = isValidName(CustName);
        this.VehiCategory = VehiCategory;
        this.VehiType = VehiType;
        this.ExecMobileNo = ExecMobileNo;
        this.is_gps = is_gps;
        this.Fee_type = Fee_type;
        this.EngineNo = EngineNo;
        this.ChassisNo = ChassisNo;
        CCustName = ccustName;
        this.lead_document = lead_document;
        this.manufact_year = manufact_year;
        this.reg_year = reg_year;
        this.noof_owners = noof_owners;
        this.rc_status = rc_status;
        this.retail_fees_type = retail_fees_type;
        this.repo_fees_type = repo_fees_type;
        this.can_fees_type = can_fees_type;
        this.b2c_fees_type = b2c_fees_type;
        this.proc_fees_type = proc_fees_type;
        this.fi_fees_type = fi_fees_type;
        this.clientID = clientID;
    }

    /**
     * Returns the value exactly as it was passed in, which may be null.
     */
    public String getCCustName() {
        return CCustName;
    }

    public String getEngineNo() {
        return EngineNo;
    }

    public String getChassisNo() {
        return ChassisNo;
    }

    public String getis_gps() {
        return is_gps;
    }

    public String getExecMobileNo() {
        return ExecMobileNo;
    }

    public String getVehiType() {
        return VehiType;
    }

    /**
     * VehiType, LeadStep, Location, Address, ID, Appoinment and rc_status are the only string
     * fields with setters; the rest are fixed after construction.
     */
    public void setVehiType(String vehiType) {
        VehiType = vehiType;
    }

    public String getVehiCategory() {
        return VehiCategory;
    }

    /**
     * Returns the name after isValidName, so it is "NA" rather than null or empty.
     */
    public String getCustNamep() {
        return CustName;
    }

    public String getLeadStep() {
        return LeadStep;
    }

    /**
     * getStep parses this value, so it must stay a decimal integer string.
     */
    public void setLeadStep(String leadStep) {
        this.LeadStep = leadStep;
    }

    public String getRefNo() {
        return RefNo;
    }

    public String getMakeModelVariant() {
        return MakeModelVariant;
    }

    public String getLocation() {
        return Location;
    }

    public void setLocation(String Location) {
        this.Location = Location;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String Address) {
        this.Address = Address;
    }

    public String getID() {
        return ID;
    }

    /**
     * Changing ID changes equals and hashCode, so an instance already in a hash set or map is not
     * found under its new ID.
     */
    public void setID(String ID) {
        this.ID = ID;
    }

    public String getVehiNo() {
        return VehiNo;
    }

    public String getAppoinment() {
        return Appoinment;
    }

    public void setAppoinment(String appoinment) {
        Appoinment = appoinment;
    }

    public String getMobNo() {
        return MobNo;
    }

    /**
     * Maps null, the literal text "null" and empty text to "NA"; any other value, even blank
     * spaces, is kept. For example, "null" gives "NA", while " " stays " ".
     */
    private String isValidName(String name){
        return (name == null || name.equals("null") || name.equals("")) ? "NA" : name;
    }

    public String getManufact_year() {
        return manufact_year;
    }

    public String getReg_year() {
        return reg_year;
    }

    public String getNoof_owners() {
        return noof_owners;
    }

    public String getRc_status() {
        return rc_status;
    }

    public void setRc_status(String rc_status) {
        this.rc_status = rc_status;
    }

    /**
     * Two jobs are equal when both are MyJob with the same ID, whatever their other fields hold.
     */
    @Override
    public boolean equals(Object t) {return (t instanceof MyJob) && this.ID.equals(((MyJob) t).ID);}

    @Override
    public int hashCode() {
        // Handles a null ID, and stays consistent with equals because both look only at ID.
        return ID == null ? 0 : ID.hashCode();
    }

    public String getLead_document() {
        return lead_document;
    }

    public String getRetail_fees_type() {
        return retail_fees_type;
    }

    public String getRepo_fees_type() {
        return repo_fees_type;
    }

    public String getCan_fees_type() {
        return can_fees_type;
    }

    public String getB2c_fees_type() {
        return b2c_fees_type;
    }

    public String getProc_fees_type() {
        return proc_fees_type;
    }

    public int getClientID() {
        return clientID;
    }

    @Override
    public InspectionType getInspectionType() {
        // Fixed for every instance, regardless of its fields.
        return InspectionType.AI;
    }

    @Override
    public String getLeadId() {
        // Same value as getID, exposed under the interface's name.
        return this.ID;
    }

    @Override
    public VehicleCategory getCategory() {
        // Delegates to VehicleCategory.lookUp with the raw string, so the result follows that
        // method's matching rules.
        return VehicleCategory.lookUp(this.VehiCategory);
    }

    @Override
    public int getStep() {
        // Integer.parseInt throws NumberFormatException for an empty or non-numeric LeadStep; "3"
        // gives 3.
        return Integer.parseInt(getLeadStep());
    }

    public int getAiCompId() {
        return aiCompId;
    }

    public void setAiCompId(int aiCompId) {
        this.aiCompId = aiCompId;
    }

    public int getBillingVehType() {
        return billingVehType;
    }

    public void setBillingVehType(int billingVehType) {
        this.billingVehType = billingVehType;
    }

    public int getVahanApiStatus() {
        return vahanApiStatus;
    }

    public void setVahanApiStatus(int vahanApiStatus) {
        this.vahanApiStatus = vahanApiStatus;
    }

    public int getFeeType() {
        return feeType;
    }

    public void setFeeType(int feeType) {
        this.feeType = feeType;
    }

    @Override
    public int getInspectionMode() {
        // Returns the fixed value 3 for every instance.
        return 3;
    }


}
