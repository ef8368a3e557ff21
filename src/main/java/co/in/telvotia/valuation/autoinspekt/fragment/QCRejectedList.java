package co.in.telvotia.valuation.autoinspekt.fragment;

import android.os.Bundle;

import co.in.telvotia.valuation.autoinspekt.quality.enums.QCJobStatus;

import org.json.JSONObject;

/**
 * The month's QC-rejected (QC hold) list, fetched into jObj, where TodayRejected,
 * ThisWeekRejected and ThisMonthRejected read it.
 */
public class QCRejectedList extends QCPeriodTabsHost {

    public static JSONObject jObj;

    public QCRejectedList() {
        super(TodayRejected.class, ThisWeekRejected.class, ThisMonthRejected.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        jObj = fetch(QCJobStatus.REJECTED);
    }
}
