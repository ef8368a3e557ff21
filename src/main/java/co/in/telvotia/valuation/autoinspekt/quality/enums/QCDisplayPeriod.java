/*
 * Periods that filterDataBasedOnDisplayPeriod uses to narrow a fetched list of QC leads.
 */
package co.in.telvotia.valuation.autoinspekt.quality.enums;

public enum QCDisplayPeriod {
    TODAY,
    THIS_WEEK,
    THIS_MONTH

}
