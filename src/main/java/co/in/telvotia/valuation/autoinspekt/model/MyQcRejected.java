/*
 * Holds the display strings for one listed vehicle entry: a make-model-variant text, a location, a
 * star value, an identifier, a vehicle number, a lead id and a company name. Each field is read
 * and written through a plain getter and setter. Neither argument constructor sets the lead id, so
 * callers set it afterwards when they need it.
 */
package co.in.telvotia.valuation.autoinspekt.model;

public class MyQcRejected {

    /**
     * Starts as an empty string, while the other fields start as null. No constructor assigns it,
     * so getLeadId returns "" until setLeadId is called.
     */
    private String leadId = "";
    private String MakeModelVariant;
    private String Location;
    private String Stars;
    private String ID;
    private String VehiNo;
    private String leadCompanyName;


    public MyQcRejected() {

    }

    /**
     * Leaves leadCompanyName null. The parameter order puts ID and vehiNo before stars, unlike the
     * field order.
     */
    public MyQcRejected(String makeModelVariant, String location,
                        String ID, String vehiNo, String stars) {
        MakeModelVariant = makeModelVariant;
        Location = location;
        this.Stars = stars;
        this.ID = ID;
        VehiNo = vehiNo;
    }

    /**
     * Same as the five-argument form, plus the company name; leadId still stays "".
     */
    public MyQcRejected(String makeModelVariant, String location,
                        String ID, String vehiNo, String stars, String leadCompanyName) {
        MakeModelVariant = makeModelVariant;
        Location = location;
        this.Stars = stars;
        this.ID = ID;
        VehiNo = vehiNo;
        this.leadCompanyName = leadCompanyName;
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
