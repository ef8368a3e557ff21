/*
 * Holds one vehicle row as eight text fields, including make-model-variant text, location,
 * address, identifier, vehicle number, priority, reference number and price, each with a plain
 * getter and setter. It can be built empty and filled field by field, or built in one call with
 * all eight values.
 */
package co.in.telvotia.valuation.autoinspekt.model;

public class RepoList {

    private String MakeModelVariant;
    private String Location;
    private String Address;
    private String ID;
    private String VehiNo;
    private String Priority;

    private String RefNo;
    private String Price;



    /**
     * Leaves every field null, so each getter returns null until its setter runs.
     */
    public RepoList() {

    }

    /**
     * The last two parameters are Price then RefNo, the reverse of the field order. A caller
     * passing values in field order would swap the price and the reference number.
     */
    public RepoList(String makeModelVariant, String location,
                    String address, String ID,String VehiNo, String Priority,String Price,String RefNo){
        MakeModelVariant = makeModelVariant;
        Location = location;
        Address = address;
        this.ID = ID;
        this.VehiNo = VehiNo;
        this.Priority = Priority;
        this.RefNo = RefNo;
        this.Price = Price;

    }

    public String getRefNo() {
        return RefNo;
    }

    public void setRefNo(String refNo) {
        RefNo = refNo;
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

    public String getAddress() {
        return Address;
    }

    public void setAddress(String address) {
        Address = address;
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

    public String getPriority() {
        return Priority;
    }

    public void setPriority(String priority) {
        Priority = priority;
    }

    public String getPrice() {
        return Price;
    }

    public void setPrice(String price) {
        this.Price = price;
    }
}
