package co.in.telvotia.valuation.autoinspekt.bl.dal.vo.leads;

import co.in.telvotia.valuation.autoinspekt.bl.dal.vo.enums.InspectionType;

/**
 * T is whatever getCategory returns; the interface places no bound on it.
 */
public interface LeadMetadataShort<T> {

    /**
     * Unique id for the lead
     */
    String getLeadId();

    /**
     * Inspection type of the lead AI/PI/FI
     */
    InspectionType getInspectionType();

    int getStep();

    int getInspectionMode();

    /**
     * Vehicle category , 2W,3W, 4W, CV, FE, CE
     */
    T getCategory();
}
