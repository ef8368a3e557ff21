/*
 * Holds a captured video's details as plain fields with a getter and setter each. Nothing is
 * checked or derived, so a field never set stays null, or 0.0 for the two coordinates.
 */
package co.in.telvotia.valuation.autoinspekt.bl.dal.vo;

/**
 * What is stored about a captured video before it is uploaded: its lead, name, local file,
 * where and when it was taken.
 */
public class VideoMetadata {

    private String lead;

    private String imageName;

    private String localVideoFileName;

    /**
     * Defaults to 0.0 when never set, which looks the same as a real 0.0 reading.
     */
    private double latitude;

    private double longitude;

    /**
     * Kept as text; its format is whatever the caller writes in.
     */
    private String timeStamp;

    /**
     * Free text like the other string fields; no set of allowed values is enforced here.
     */
    private String leadType;

    public String getLead() {
        return lead;
    }

    public void setLead(String lead) {
        this.lead = lead;
    }

    public String getImageName() {
        return imageName;
    }

    public void setImageName(String imageName) {
        this.imageName = imageName;
    }

    public String getLocalVideoFileName() {
        return localVideoFileName;
    }

    public void setLocalVideoFileName(String localVideoFileName) {
        this.localVideoFileName = localVideoFileName;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }

    public String getLeadType() {
        return leadType;
    }

    public void setLeadType(String leadType) {
        this.leadType = leadType;
    }
}
