package co.in.telvotia.valuation.autoinspekt.fragment;

/**
 * The month's five-star reports in TodayReport, ThisWeekReport and ThisMonthReport.
 */
public class FiveStartReports extends QCPeriodTabsHost {

    public FiveStartReports() {
        super(TodayReport.class, ThisWeekReport.class, ThisMonthReport.class);
    }
}
