/*
 * Plain holder pairing a lead ID with four step values, all kept as Strings and filled either
 * through the full constructor or the no-arg constructor plus setters. Nothing is validated or
 * copied, so null is accepted for every field.
 */
package co.in.telvotia.valuation.autoinspekt.model;

public class MyJobOffline {
    private String LeadID;
    private String Step1;
    private String Step2;
    private String Step3;
    private String Step4;

    public MyJobOffline() {
    }

    /**
     * Arguments map to the fields strictly in order, so swapping two step values stores them under
     * the wrong step without any error.
     */
    public MyJobOffline(String leadID, String step1, String step2, String step3, String step4) {
        LeadID = leadID;
        Step1 = step1;
        Step2 = step2;
        Step3 = step3;
        Step4 = step4;
    }

    public String getLeadID() {
        return LeadID;
    }

    public void setLeadID(String leadID) {
        LeadID = leadID;
    }

    public String getStep1() {
        return Step1;
    }

    public void setStep1(String step1) {
        Step1 = step1;
    }

    public String getStep2() {
        return Step2;
    }

    public void setStep2(String step2) {
        Step2 = step2;
    }

    public String getStep3() {
        return Step3;
    }

    public void setStep3(String step3) {
        Step3 = step3;
    }

    public String getStep4() {
        return Step4;
    }

    public void setStep4(String step4) {
        Step4 = step4;
    }
}
