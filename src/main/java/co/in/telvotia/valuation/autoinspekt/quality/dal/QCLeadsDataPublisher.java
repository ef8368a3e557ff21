/*
 * Fetches one month of QC leads for the status and inspection type in a QCLeadsContext, turns the
 * JSON reply into QCLead objects and publishes the list with that same context. requestQCLeads and
 * createRequestBody return the raw reply on their own, while makeAPICallForQCLeads adds
 * translation and publishing. filterDataBasedOnDisplayPeriod narrows a list the caller already
 * holds to today or the current week, then publishes again without a network call. Failures in
 * either public method are only logged, and then nothing is published.
 */
package co.in.telvotia.valuation.autoinspekt.quality.dal;

import android.util.Log;

import co.in.telvotia.valuation.autoinspekt.bl.dal.remote.ServerAddress;
import co.in.telvotia.valuation.autoinspekt.quality.enums.QCDisplayPeriod;
import co.in.telvotia.valuation.autoinspekt.quality.model.QCLead;
import co.in.telvotia.valuation.autoinspekt.quality.model.QCLeadsContext;
import co.in.telvotia.valuation.autoinspekt.retrofit.RetrofitServicePostInvoker;
import co.in.telvotia.valuation.autoinspekt.startup.MyApplication;
import co.in.telvotia.valuation.autoinspekt.util.Util;

import com.google.gson.reflect.TypeToken;
import com.talmeria.mfcgenerictranslators.GenericTranslator;
import com.talmeria.patterns.pub_sub.SimplePublisherImpl;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public final class QCLeadsDataPublisher extends SimplePublisherImpl<List<QCLead>, QCLeadsContext> {

    private static final String TAG = QCLeadsDataPublisher.class.getSimpleName();
    private final RetrofitServicePostInvoker invoker = new RetrofitServicePostInvoker(ServerAddress.of("https://valuation.example/r3/"));

    public void makeAPICallForQCLeads(QCLeadsContext qcLeadsContext) {
        try {
            JSONObject response = requestQCLeads(qcLeadsContext);
            // The anonymous subclass gives the translator the full generic type through a
            // TypeToken, because a class literal would lose the QCLead element type.
            GenericTranslator<QCLead> translator = new GenericTranslator<QCLead>() {
                @Override
                protected Type getDataType() {
                    return new TypeToken<List<QCLead>>() {
                    }.getType();
                }
            };
            List<QCLead> qcLeadList = translator.translate(response);
            publish(qcLeadList, qcLeadsContext);
        } catch (Exception e) {
            // Network, JSON and translation failures all end here: the error is logged and no list
            // is published, so subscribers get no call rather than an empty list.
            Log.e(TAG, "exception when making API call for QC leads " + e.getMessage());
        }
    }

    /**
     * The server's reply as it comes (its "result" list), on the calling thread; the old QC report
     * screens keep it whole.
     */
    public JSONObject requestQCLeads(QCLeadsContext qcLeadsContext) throws JSONException {
        return invoker.invokePost("api/qcleads_c", createRequestBody(qcLeadsContext));
    }

    /**
     * The token is read from stored preferences on each call, and month and year go out exactly as
     * the context holds them. A null status or inspection type throws NullPointerException here,
     * which makeAPICallForQCLeads catches.
     */
    private JSONObject createRequestBody(QCLeadsContext qcLeadsContext) throws JSONException {
        JSONObject requestBody = new JSONObject();
        requestBody.put("access_token", Util.getstringvaluefromkey(MyApplication.getInstance().getApplicationContext(), "accessToken"));
        requestBody.put("reqmonth", qcLeadsContext.getRequestMonth());
        requestBody.put("reqyear", qcLeadsContext.getRequestYear());
        requestBody.put("status", qcLeadsContext.getQCStatus().getStatus());
        requestBody.put("inspection_type", qcLeadsContext.getInspectionType().getValue());
        return requestBody;
    }

    /**
     * Compares each lead's completion date with the device clock and publishes the leads it keeps.
     * One missing or malformed date, or a null period, aborts the whole pass and nothing is
     * published.
     */
    public void filterDataBasedOnDisplayPeriod(List<QCLead> genericRecordList, QCDisplayPeriod qcDisplayPeriod, QCLeadsContext qcLeadsContext) {
        try {
            List<QCLead> newRecordsList = new ArrayList<>();
            for(QCLead lead : genericRecordList) {
                String valuationCompleteDate = lead.getValuationCompleteDate();
                // The part before the first space is split on dashes, so "YYYY-MM-DD hh:mm:ss"
                // yields year, month and day; a month of "05" becomes Calendar month 4, since
                // Calendar counts months from 0.
                String[] dateInFormatYYYYMMDD = valuationCompleteDate.split(" ")[0].split("-");
                Calendar currentDate = Calendar.getInstance();
                Calendar calendarToCompare = Calendar.getInstance();
                calendarToCompare.set(Calendar.YEAR, Integer.parseInt(dateInFormatYYYYMMDD[0]));
                calendarToCompare.set(Calendar.MONTH, Integer.parseInt(dateInFormatYYYYMMDD[1]) - 1);
                calendarToCompare.set(Calendar.DATE, Integer.parseInt(dateInFormatYYYYMMDD[2]));
                switch (qcDisplayPeriod) {
                    case TODAY:
                        if((calendarToCompare.get(Calendar.YEAR) == currentDate.get(Calendar.YEAR)) &&
                                (calendarToCompare.get(Calendar.MONTH) == currentDate.get(Calendar.MONTH)) &&
                                (calendarToCompare.get(Calendar.DATE) == currentDate.get(Calendar.DATE))) {
                            newRecordsList.add(lead);
                        }
                        break;

                    case THIS_WEEK:
                    // Week of month follows the default locale's first day of the week, and year
                    // and month must match as well.
                    if((calendarToCompare.get(Calendar.YEAR) == currentDate.get(Calendar.YEAR)) &&
                                (calendarToCompare.get(Calendar.MONTH) == currentDate.get(Calendar.MONTH)) &&
                                (calendarToCompare.get(Calendar.WEEK_OF_MONTH) == currentDate.get(Calendar.WEEK_OF_MONTH))) {
                            newRecordsList.add(lead);
                        }
                        break;

                    case THIS_MONTH:
                        /**
                         * This request is already calling the month wise leads from server. So no need to filter this means same request.
                         */
                        newRecordsList.add(lead);
                        break;
                }
            }
            // The result is published even when it is empty because no lead falls in the period.
            publish(newRecordsList, qcLeadsContext);

        } catch (Exception e) {
            Log.e(TAG, "Exception in filterDataBasedOnDisplayPeriod ::  " + e.getMessage());
        }
    }
}
