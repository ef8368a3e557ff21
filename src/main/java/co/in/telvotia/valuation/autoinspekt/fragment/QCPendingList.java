package co.in.telvotia.valuation.autoinspekt.fragment;

import android.os.Bundle;

import co.in.telvotia.valuation.autoinspekt.quality.enums.QCJobStatus;

import org.json.JSONObject;

/**
 * The month's QC-pending list, fetched into jObj, where TodayPending, ThisWeekPending and
 * ThisMonthPending read it.
 */
public class QCPendingList extends QCPeriodTabsHost {

    public static JSONObject jObj;

    public QCPendingList() {
        super(TodayPending.class, ThisWeekPending.class, ThisMonthPending.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        jObj = fetch(QCJobStatus.PENDING);
    }
}
