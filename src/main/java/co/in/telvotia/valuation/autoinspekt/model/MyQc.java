/*
 * Holds one list entry's vehicle, location, star rating and auction status text, built through one
 * of three constructors that each take one more value than the last. The constructors don't chain,
 * and none of them sets leadId.
 */
package co.in.telvotia.valuation.autoinspekt.model;

public class MyQc {

    /**
     * Leaves every field at its default.
     */
    public MyQc() {

    }

    /**
     * Auc_Status, leadId and leadCompanyName start empty; the other five fields stay null unless a
     * constructor or setter fills them.
     */
    private String Auc_Status="";

    private String MakeModelVariant;
    private String Location;

    /**
     * The rating is kept as text, and nothing here parses it.
     */
    private String Stars;



    private String ID;

    private String VehiNo;

    /**
     * Filled only by setLeadId, and kept separate from ID.
     */
    private String leadId="";

    private String leadCompanyName="";


    /**
     * Arguments arrive as MakeModelVariant, Location, ID, VehiNo, Stars, so ID is third and Stars
     * fifth.
     */
    public MyQc(String MakeModelVariant,String Location,String ID,String VehiNo,String Stars) {
        this.MakeModelVariant=MakeModelVariant;
        this.Location=Location;
        this.Stars=Stars;
        this.ID=ID;
        this.VehiNo=VehiNo;

    }

    public MyQc(String MakeModelVariant,String Location,String ID,String VehiNo,String Stars, String Auc_Status) {
        this.MakeModelVariant=MakeModelVariant;
        this.Location=Location;
        this.Stars=Stars;
        this.ID=ID;
        this.VehiNo=VehiNo;
        this.Auc_Status=Auc_Status;

    }

    /**
     * Adds leadCompanyName; an Auc_Status passed as null overwrites its empty default.
     */
    public MyQc(String MakeModelVariant,String Location,String ID,String VehiNo,String Stars, String Auc_Status, String leadCompanyName) {
        this.MakeModelVariant=MakeModelVariant;
        this.Location=Location;
        this.Stars=Stars;
        this.ID=ID;
        this.VehiNo=VehiNo;
        this.Auc_Status=Auc_Status;
        this.leadCompanyName=leadCompanyName;

    }

    public String getAuc_Status() {
        return Auc_Status;
    }

    public void setAuc_Status(String Auc_Status) {
        this.Auc_Status = Auc_Status;
    }

    public String getStars() {
        return Stars;
    }

    public void setStars(String stars) {
        Stars = stars;
    }

    public String getMakeModelVariant() {
        return MakeModelVariant;
    }

    public void setMakeModelVariant(String makeModelVariant) {
        MakeModelVariant = makeModelVariant;
    }

    public String getLocation() {
        return Location;
    }

    public void setLocation(String location) {
        Location = location;
    }

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getVehiNo() {
        return VehiNo;
    }

    public void setVehiNo(String vehiNo) {
        VehiNo = vehiNo;
    }

    public String getLeadId() {
        return leadId;
    }

    public void setLeadId(String leadId) {
        this.leadId = leadId;
    }

    public String getLeadCompanyName() {
        return leadCompanyName;
    }

    public void setLeadCompanyName(String leadCompanyName) {
        this.leadCompanyName = leadCompanyName;
    }
}
