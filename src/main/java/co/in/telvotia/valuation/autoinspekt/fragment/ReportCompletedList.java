package co.in.telvotia.valuation.autoinspekt.fragment;

import android.os.Bundle;

import co.in.telvotia.valuation.autoinspekt.quality.enums.QCJobStatus;

import org.json.JSONObject;

/**
 * The month's completed reports, fetched into jObj, where TodaySubmitedReport,
 * ThisWeekSubmitedReport and ThisMonthSubmitedReport read them.
 */
public class ReportCompletedList extends QCPeriodTabsHost {

    public static JSONObject jObj;

    public ReportCompletedList() {
        super(TodaySubmitedReport.class, ThisWeekSubmitedReport.class, ThisMonthSubmitedReport.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        jObj = fetch(QCJobStatus.COMPLETED);
    }
}
