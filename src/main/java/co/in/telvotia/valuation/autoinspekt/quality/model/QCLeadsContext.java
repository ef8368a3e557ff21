/*
 * Carries the status, inspection type, month and year of one QC leads request.
 * QCLeadsDataPublisher reads all four into the request body and passes the same object on to
 * subscribers with the result.
 */
package co.in.telvotia.valuation.autoinspekt.quality.model;

import co.in.telvotia.valuation.autoinspekt.bl.dal.vo.enums.InspectionType;
import co.in.telvotia.valuation.autoinspekt.quality.enums.QCJobStatus;

public final class QCLeadsContext {

    private QCJobStatus qCStatus;
    private InspectionType inspectionType;
    private int requestMonth;
    private int requestYear;

    /**
     * Leaves status and inspection type null and month and year at 0; both enums must be set
     * before a request is built from this.
     */
    public QCLeadsContext() {
    }

    /**
     * Month and year are sent unchanged, so the caller must supply whatever numbering the server
     * expects.
     */
    public QCLeadsContext(QCJobStatus qCStatus, InspectionType inspectionType, int requestMonth, int requestYear) {
        this.qCStatus = qCStatus;
        this.inspectionType = inspectionType;
        this.requestMonth = requestMonth;
        this.requestYear = requestYear;
    }

    public QCJobStatus getQCStatus() {
        return qCStatus;
    }

    public void setQCStatus(QCJobStatus qCStatus) {
        this.qCStatus = qCStatus;
    }

    public InspectionType getInspectionType() {
        return inspectionType;
    }

    public void setInspectionType(InspectionType inspectionType) {
        this.inspectionType = inspectionType;
    }

    public int getRequestMonth() {
        return requestMonth;
    }

    public void setRequestMonth(int requestMonth) {
        this.requestMonth = requestMonth;
    }

    public int getRequestYear() {
        return requestYear;
    }

    public void setRequestYear(int requestYear) {
        this.requestYear = requestYear;
    }
}
