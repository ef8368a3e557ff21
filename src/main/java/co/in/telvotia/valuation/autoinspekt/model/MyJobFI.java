/*
 * Plain holder for one lead's customer, address, assignment and inspection details, with a getter
 * and setter for each field and no other logic. The fields are package-private, so classes in the
 * same package can also read and write them without the accessors.
 */
package co.in.telvotia.valuation.autoinspekt.model;

/**
 * Does not override equals or hashCode, so two instances are equal only when they are the same
 * object.
 */
public class MyJobFI {

    /**
     * Every String field starts as empty text, so getters return "" until a setter runs; a setter
     * given null stores null.
     */
    String strLeadId = "";
    String strCustName = "";
    /**
     * Contact values are stored as given, with no format check.
     */
    String strCustMobile = "";
    String strCustEmail = "";
    String strLeadReqNo = "";
    String strProspectNo = "";
    String strCategory = "";
    /**
     * Residence, office and inspection addresses each keep a separate pincode field, stored as
     * text so leading zeros are kept.
     */
    String strResidenceAddress = "";
    String strResidencePincode = "";
    String strOfficeAddress = "";
    String strOfficePincode = "";
    String strCompanyName = "";
    String strClientCity = "";
    /**
     * strcity and strClientCity are separate values, and neither is derived from the other.
     */
    String strcity = "";
    String strState = "";
    /**
     * Kept as a string; this class does no date parsing or formatting, and neither do the
     * date-like fields below.
     */
    String strUpdatedOnFormat = "";
    String strInsCatText = "";
    String strInspAddress = "";
    String strInspPincode = "";
    /**
     * The field and accessor names keep this spelling, so callers must use getStrOppintmentOn.
     */
    String strOppintmentOn = "";
    String strAssignedOn = "";
    String strReassignedOn = "";
    /**
     * A String here, unlike the InspectionType enum that MyJob returns.
     */
    String inspectionType = "";
    /**
     * The only boxed field and the only one without an initializer, so it is null until set, and
     * unboxing it to int throws NullPointerException.
     */
    Integer isShowPopUp;
    /**
     * A single string; any structure inside it is left to callers.
     */
    String fiCaseTypeDetails = "";

    public String getStrLeadId() {
        return strLeadId;
    }

    /**
     * Setters store the argument unchanged; unlike MyJob's customer name, nothing is normalized
     * here.
     */
    public void setStrLeadId(String strLeadId) {
        this.strLeadId = strLeadId;
    }

    public String getStrCustName() {
        return strCustName;
    }

    public void setStrCustName(String strCustName) {
        this.strCustName = strCustName;
    }

    public String getStrCustMobile() {
        return strCustMobile;
    }

    public void setStrCustMobile(String strCustMobile) {
        this.strCustMobile = strCustMobile;
    }

    public String getStrCustEmail() {
        return strCustEmail;
    }

    public void setStrCustEmail(String strCustEmail) {
        this.strCustEmail = strCustEmail;
    }

    public String getStrLeadReqNo() {
        return strLeadReqNo;
    }

    public void setStrLeadReqNo(String strLeadReqNo) {
        this.strLeadReqNo = strLeadReqNo;
    }

    public String getStrProspectNo() {
        return strProspectNo;
    }

    public void setStrProspectNo(String strProspectNo) {
        this.strProspectNo = strProspectNo;
    }

    public String getStrCategory() {
        return strCategory;
    }

    public void setStrCategory(String strCategory) {
        this.strCategory = strCategory;
    }

    public String getStrResidenceAddress() {
        return strResidenceAddress;
    }

    public void setStrResidenceAddress(String strResidenceAddress) {
        this.strResidenceAddress = strResidenceAddress;
    }

    public String getStrResidencePincode() {
        return strResidencePincode;
    }

    public void setStrResidencePincode(String strResidencePincode) {
        this.strResidencePincode = strResidencePincode;
    }

    public String getStrOfficeAddress() {
        return strOfficeAddress;
    }

    public void setStrOfficeAddress(String strOfficeAddress) {
        this.strOfficeAddress = strOfficeAddress;
    }

    public String getStrOfficePincode() {
        return strOfficePincode;
    }

    public void setStrOfficePincode(String strOfficePincode) {
        this.strOfficePincode = strOfficePincode;
    }

    public String getStrCompanyName() {
        return strCompanyName;
    }

    public void setStrCompanyName(String strCompanyName) {
        this.strCompanyName = strCompanyName;
    }

    public String getStrClientCity() {
        return strClientCity;
    }

    public void setStrClientCity(String strClientCity) {
        this.strClientCity = strClientCity;
    }

    public String getStrcity() {
        return strcity;
    }

    public void setStrcity(String strcity) {
        this.strcity = strcity;
    }

    public String getStrState() {
        return strState;
    }

    public void setStrState(String strState) {
        this.strState = strState;
    }

    public String getStrUpdatedOnFormat() {
        return strUpdatedOnFormat;
    }

    public void setStrUpdatedOnFormat(String strUpdatedOnFormat) {
        this.strUpdatedOnFormat = strUpdatedOnFormat;
    }

    public String getStrInsCatText() {
        return strInsCatText;
    }

    public void setStrInsCatText(String strInsCatText) {
        this.strInsCatText = strInsCatText;
    }

    public String getStrInspAddress() {
        return strInspAddress;
    }

    public void setStrInspAddress(String strInspAddress) {
        this.strInspAddress = strInspAddress;
    }

    public String getStrInspPincode() {
        return strInspPincode;
    }

    public void setStrInspPincode(String strInspPincode) {
        this.strInspPincode = strInspPincode;
    }

    public String getStrOppintmentOn() {
        return strOppintmentOn;
    }

    public void setStrOppintmentOn(String strOppintmentOn) {
        this.strOppintmentOn = strOppintmentOn;
    }

    public String getStrAssignedOn() {
        return strAssignedOn;
    }

    public void setStrAssignedOn(String strAssignedOn) {
        this.strAssignedOn = strAssignedOn;
    }

    public String getStrReassignedOn() {
        return strReassignedOn;
    }

    public void setStrReassignedOn(String strReassignedOn) {
        this.strReassignedOn = strReassignedOn;
    }

    public String getInspectionType() {
        return inspectionType;
    }

    /**
     * Stores any text, and nothing restricts it to known inspection types.
     */
    public void setInspectionType(String inspectionType) {
        this.inspectionType = inspectionType;
    }


    /**
     * May return null, so compare with equals or check for null before treating it as a number.
     */
    public Integer getIsShowPopUp() {
        return isShowPopUp;
    }

    /**
     * Accepts null, which returns the field to its initial state.
     */
    public void setIsShowPopUp(Integer isShowPopUp) {
        this.isShowPopUp = isShowPopUp;
    }

    public String getFiCaseTypeDetails() {
        return fiCaseTypeDetails;
    }

    public void setFiCaseTypeDetails(String fiCaseTypeDetails) {
        this.fiCaseTypeDetails = fiCaseTypeDetails;
    }
}
