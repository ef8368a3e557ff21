/*
 * Holds six integer counters that Gson maps from the keys named on each field.
 */
package co.in.telvotia.valuation.autoinspekt.quality.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class QCTaskCompletedReport {

    @Expose
    @SerializedName("qc_pending")
    private Integer qcPending = 0;

    /**
     * Each initializer copies the field declared above it, which is 0 when it runs, so all six
     * start at 0. Because Gson builds the object through the implicit no-arg constructor, a key
     * absent from the JSON leaves its field at 0.
     */
    @Expose
    @SerializedName("qc_approved")
    private Integer qcApproved = qcPending;

    @Expose
    @SerializedName("qc_rejected")
    private Integer qcRejected = qcApproved;

    @Expose
    @SerializedName("insp_completed")
    private Integer inspCompleted = qcRejected;

    @Expose
    @SerializedName("star_rating")
    private Integer starRating = inspCompleted;

    @Expose
    @SerializedName("currentmonth_report")
    private Integer currentmonthReport = starRating;

    public Integer getQcPending() {
        return qcPending;
    }

    public Integer getQcApproved() {
        return qcApproved;
    }

    public Integer getQcRejected() {
        return qcRejected;
    }

    public Integer getInspCompleted() {
        return inspCompleted;
    }

    public Integer getStarRating() {
        return starRating;
    }

    public Integer getCurrentmonthReport() {
        return currentmonthReport;
    }
}
