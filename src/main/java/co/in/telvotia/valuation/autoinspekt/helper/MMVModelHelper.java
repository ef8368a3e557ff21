/*
 * Decides whether a make/model/variant record's validity span covers a given model year and month.
 * The record's start bound, its end bound and the query are each turned into a Date on the first
 * day of their month, and then compared. A blank or "0" start becomes January 1900 and a blank or
 * "0" end becomes December 2100, so an open-ended record still matches.
 */
package co.in.telvotia.valuation.autoinspekt.helper;

import android.util.Log;

import co.in.telvotia.valuation.autoinspekt.bl.dal.vo.stores.MasterDataRecordMMV;

import java.text.SimpleDateFormat;
import java.util.Date;

public final class MMVModelHelper {

    private static final SimpleDateFormat FORMAT =
            new SimpleDateFormat("yyyy-MM-dd");
    private static final String TAG = MMVModelHelper.class.getSimpleName();

    public boolean wasThisRecordValidWhen(
            final MasterDataRecordMMV mmv,
            final String modelYear,
            final String modelMonth
    ) {
        // A null record is never in range.
        boolean isInRange = false;
        if (mmv != null) {
            int start = getDateFromYearAndMonth(
                    getStartYear(mmv.getIbbStartYear()),
                    getStartMonth(mmv.getIbbStartMonth())
            ).compareTo(
                    getDateFromYearAndMonth(
                            modelYear,
                            modelMonth
                    )
            );
            int end = getDateFromYearAndMonth(
                    getEndYear(mmv.getIbbEndYear()),
                    getEndMonth(mmv.getIbbEndMonth())
            ).compareTo(
                    getDateFromYearAndMonth(
                            modelYear,
                            modelMonth
                    )
            );
            // Both ends are inclusive at month level. Example: start 2015/3, end blank, query
            // 2018/7. 2015-03-01 precedes 2018-07-01, so start is negative, and 2100-12-01 follows
            // it, so end is positive, giving true.
            if (start <= 0 && end >= 0) {
                isInRange = true;
            }
        }
        return isInRange;
    }

    private String getStartYear(String stringStartYear) {
        String value;
        // The null test comes last, but "".equalsIgnoreCase(null) returns false without throwing,
        // so a null still reaches the default.
        if (!"".equalsIgnoreCase(stringStartYear)
                && !"0".equalsIgnoreCase(stringStartYear)
                && stringStartYear != null) {
            value = stringStartYear;
        } else {
            value = "1900";
        }
        return value;
    }

    private String getEndYear(String stringEndYear) {
        String value;
        if (!"".equalsIgnoreCase(stringEndYear)
                && !"0".equalsIgnoreCase(stringEndYear)
                && stringEndYear != null) {
            value = stringEndYear;
        } else {
            value = "2100";
        }
        return value;
    }

    private String getStartMonth(String stringStartMonth) {
        String value;
        if (!"".equalsIgnoreCase(stringStartMonth)
                && !"0".equalsIgnoreCase(stringStartMonth)
                && stringStartMonth != null) {
            value = stringStartMonth;
        } else {
            value = "1";
        }
        return value;
    }

    private String getEndMonth(String stringEndMonth) {
        String value;
        if (!"".equalsIgnoreCase(stringEndMonth)
                && !"0".equalsIgnoreCase(stringEndMonth)
                && stringEndMonth != null) {
            value = stringEndMonth;
        } else {
            value = "12";
        }
        return value;
    }

    private Date getDateFromYearAndMonth(
            final String stringModelYear,
            final String stringModelMonth
    ) {
        try {
            // Integer.parseInt throws on non-numeric text, and the formats pad values, e.g. year
            // "15" becomes "0015" and month "7" becomes "07".
            String
                    preYear =
                    String.format("%04d", Integer.parseInt(stringModelYear));
            String
                    preMonth =
                    String.format("%02d", Integer.parseInt(stringModelMonth));
            // SimpleDateFormat is lenient by default, so a month such as "13" rolls over into
            // January of the next year instead of failing.
            return FORMAT.parse(preYear + "-" + preMonth + "-" + "01");
        } catch (Exception ex) {
            Log.e(TAG, "getDateFromYearAndMonth:Exception " + ex.getMessage());
        }
        // Any parse failure yields the current moment, so a bad bound or query is compared as
        // "now" rather than rejecting the record.
        return new Date();
    }
}
