package co.in.telvotia.valuation.autoinspekt.fragment;

import android.os.Bundle;

import co.in.telvotia.valuation.autoinspekt.quality.enums.QCJobStatus;

import org.json.JSONObject;

/**
 * The month's QC-approved list, fetched into jObj, where Today, ThisWeek and ThisMonth read it.
 */
public class QCApprovedList extends QCPeriodTabsHost {

    public static JSONObject jObj;

    public QCApprovedList() {
        super(Today.class, ThisWeek.class, ThisMonth.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        jObj = fetch(QCJobStatus.APPROVED);
    }
}
