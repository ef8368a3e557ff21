/*
 * QC statuses, each paired with the string code sent to the server as the "status" request field.
 */
package co.in.telvotia.valuation.autoinspekt.quality.enums;

public enum QCJobStatus {
    PENDING("3"), SUBMITTED("1"), COMPLETED("5"), APPROVED("4"), REJECTED("7");

    final String status;

    QCJobStatus(String status) {
        this.status = status;
    }

    public String getStatus() {
        return status;
    }
}
