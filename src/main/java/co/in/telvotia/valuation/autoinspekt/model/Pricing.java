/*
 * Holds one priced lead as twenty text fields covering the lead, the vehicle, its location, its
 * company, the lead price and further price values, plus a report link. The only constructor takes
 * all twenty values at once, and each field has a plain getter and setter. No value is parsed or
 * checked, so any numeric or link handling happens in the code that reads these getters.
 */
package co.in.telvotia.valuation.autoinspekt.model;

public class Pricing{
    /**
     * The "" initializers never survive construction, because the only constructor assigns every
     * field. A null argument therefore stays null rather than becoming "".
     */
    private String lead_id="";
    private String lead_status="";
    private String lead_reqno="";
    private String vehicle_type="";
    private String vehicle_cat="";
    private String veh_year="";
    private String make_name="";
    private String model_name="";
    private String variant_name="";
    private String locality_name="";
    private String city_name="";
    private String cus_veh_regno="";
    private String ai_comp_name="";
    private String lead_kgm="";
    private String lead_price="";
    /**
     * This is the one field whose accessors differ in spelling: getReportlink and setReportlink
     * use a lowercase l. Bean-style tools that derive property names from accessors therefore see
     * reportlink, not reportLink.
     */
    private String reportLink="";
    /**
     * These price-related values are plain strings like the rest, with no numeric checking; they
     * take constructor positions seventeen to twenty.
     */
    private String ibb_price_for="";
    private String ibb_price_range="";
    private String val_price_moving="";
    private String val_price_for="";


    /**
     * Arguments map one to one onto fields in declaration order. With twenty consecutive String
     * parameters, a swap such as make_name and model_name compiles silently, so keep positions
     * exact.
     */
    public Pricing(String lead_id, String lead_status, String lead_reqno, String vehicle_type, String vehicle_cat, String veh_year, String make_name, String model_name, String variant_name, String locality_name, String city_name, String cus_veh_regno, String ai_comp_name, String lead_kgm, String lead_price, String reportLink, String ibb_price_for, String ibb_price_range, String val_price_moving, String val_price_for) {
        this.lead_id = lead_id;
        this.lead_status = lead_status;
        this.lead_reqno = lead_reqno;
        this.vehicle_type = vehicle_type;
        this.vehicle_cat = vehicle_cat;
        this.veh_year = veh_year;
        this.make_name = make_name;
        this.model_name = model_name;
        this.variant_name = variant_name;
        this.locality_name = locality_name;
        this.city_name = city_name;
        this.cus_veh_regno = cus_veh_regno;
        this.ai_comp_name = ai_comp_name;
        this.lead_kgm = lead_kgm;
        this.lead_price = lead_price;
        this.reportLink = reportLink;
        this.ibb_price_for = ibb_price_for;
        this.ibb_price_range = ibb_price_range;
        this.val_price_moving = val_price_moving;
        this.val_price_for = val_price_for;
    }

    public String getLead_id() {
        return lead_id;
    }

    public void setLead_id(String lead_id) {
        this.lead_id = lead_id;
    }

    public String getLead_status() {
        return lead_status;
    }

    public void setLead_status(String lead_status) {
        this.lead_status = lead_status;
    }

    public String getLead_reqno() {
        return lead_reqno;
    }

    public void setLead_reqno(String lead_reqno) {
        this.lead_reqno = lead_reqno;
    }

    public String getVehicle_type() {
        return vehicle_type;
    }

    public void setVehicle_type(String vehicle_type) {
        this.vehicle_type = vehicle_type;
    }

    public String getVehicle_cat() {
        return vehicle_cat;
    }

    public void setVehicle_cat(String vehicle_cat) {
        this.vehicle_cat = vehicle_cat;
    }

    public String getVeh_year() {
        return veh_year;
    }

    public void setVeh_year(String veh_year) {
        this.veh_year = veh_year;
    }

    public String getMake_name() {
        return make_name;
    }

    public void setMake_name(String make_name) {
        this.make_name = make_name;
    }

    public String getModel_name() {
        return model_name;
    }

    public void setModel_name(String model_name) {
        this.model_name = model_name;
    }

    public String getVariant_name() {
        return variant_name;
    }

    public void setVariant_name(String variant_name) {
        this.variant_name = variant_name;
    }

    public String getLocality_name() {
        return locality_name;
    }

    public void setLocality_name(String locality_name) {
        this.locality_name = locality_name;
    }

    public String getCity_name() {
        return city_name;
    }

    public void setCity_name(String city_name) {
        this.city_name = city_name;
    }

    public String getCus_veh_regno() {
        return cus_veh_regno;
    }

    public void setCus_veh_regno(String cus_veh_regno) {
        this.cus_veh_regno = cus_veh_regno;
    }

    public String getAi_comp_name() {
        return ai_comp_name;
    }

    public void setAi_comp_name(String ai_comp_name) {
        this.ai_comp_name = ai_comp_name;
    }

    public String getLead_kgm() {
        return lead_kgm;
    }

    public void setLead_kgm(String lead_kgm) {
        this.lead_kgm = lead_kgm;
    }

    public String getLead_price() {
        return lead_price;
    }

    public void setLead_price(String lead_price) {
        this.lead_price = lead_price;
    }

    /**
     * Returns the constructor's sixteenth argument, or whatever setReportlink stored since.
     */
    public String getReportlink() {
        return reportLink;
    }

    public void setReportlink(String reportLink) {
        this.reportLink = reportLink;
    }

    public String getIbb_price_for() {
        return ibb_price_for;
    }

    public void setIbb_price_for(String ibb_price_for) {
        this.ibb_price_for = ibb_price_for;
    }

    public String getIbb_price_range() {
        return ibb_price_range;
    }

    public void setIbb_price_range(String ibb_price_range) {
        this.ibb_price_range = ibb_price_range;
    }

    public String getVal_price_moving() {
        return val_price_moving;
    }

    public void setVal_price_moving(String val_price_moving) {
        this.val_price_moving = val_price_moving;
    }

    public String getVal_price_for() {
        return val_price_for;
    }

    public void setVal_price_for(String val_price_for) {
        this.val_price_for = val_price_for;
    }
}
