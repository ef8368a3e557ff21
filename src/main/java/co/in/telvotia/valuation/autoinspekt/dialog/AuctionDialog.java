/*
 * Shows a popup for pushing one inspected lead to auction, through either the eDiig panel or the
 * TTB panel, and the two radio buttons switch between them. A click on a radio shows its panel and
 * sends a web call for that panel's list. geteventList fills the event spinner from a JSON array
 * handed to it. Submitting checks the panel's inputs and sends a push whose body jsonMake builds.
 * The activity, the MyQc record, both spinners, the chosen ids and the event array are static, so
 * the static geteventList and getAuctionStatus act on the dialog created last.
 */
package co.in.telvotia.valuation.autoinspekt.dialog;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TimePicker;

import co.in.telvotia.valuation.autoinspekt.autoinspekt.R;
import co.in.telvotia.valuation.autoinspekt.fragment.ThisMonthSubmitedReport;
import co.in.telvotia.valuation.autoinspekt.fragment.ThisWeekSubmitedReport;
import co.in.telvotia.valuation.autoinspekt.fragment.TodaySubmitedReport;
import co.in.telvotia.valuation.autoinspekt.model.MyQc;
import co.in.telvotia.valuation.autoinspekt.util.Util;
import co.in.telvotia.valuation.autoinspekt.util.WebServicesCall;

import java.util.Calendar;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AuctionDialog extends Dialog implements
        View.OnClickListener {
    Button butSubmit, butDismiss;
    public Dialog d;
    LinearLayout llAuction, llTTB;
    RadioButton radioEdiig, radioTTB;
    String strMMV, strPrice, strLeadId;
    TextView tvMMV, tvStartDate, tvEndDate;
    /**
     * Read when the dialog object is built. onCreate copies its parts into hour, minute, date,
     * month and year, which seed both shown times and every picker.
     */
    Calendar mcurrentDateTime = Calendar.getInstance();
    int hour, minute, date, month, year;
    EditText etBitInc, etPrice;
    static Spinner spEvent, spCity;
    static MyQc myQc;

    /**
     * Static, so each new dialog replaces the activity that alerts, web calls, geteventList and
     * getAuctionStatus of every instance use.
     */
    public static Activity c;

    /**
     * An empty string means nothing is chosen, and submit compares these with "" rather than with
     * null.
     */
    static String strCityID = "", strEventID = "";
    /**
     * Stays null until geteventList runs. Both spinner listeners loop over it: spEvent gets its
     * items only from geteventList, and spCity, whose entries are there from the start, skips the
     * loop while it is null.
     */
    static JSONArray jArryEvent;

    /**
     * Stores the activity and the record in static fields and overwrites those of any earlier
     * dialog. Views are looked up only in onCreate, so nothing here touches them.
     */
    public AuctionDialog(Activity activity, String strMMV, String strPrice, String strLeadId, MyQc myQc) {
        super(activity);
        AuctionDialog.c = activity;
        this.strMMV = strMMV;
        this.strPrice = strPrice;
        this.strLeadId = strLeadId;
        AuctionDialog.myQc =myQc;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because window features cannot be requested once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_auction_popup);
        radioEdiig = findViewById(R.id.radioEdiig);
        radioTTB = findViewById(R.id.radioTTB);

        llTTB = findViewById(R.id.llTTB);
        llAuction = findViewById(R.id.llAuction);

        tvMMV = findViewById(R.id.tvMMV);
        tvStartDate = findViewById(R.id.tvStartDate);
        tvEndDate = findViewById(R.id.tvEndDate);

        butDismiss = findViewById(R.id.butDismiss);
        butSubmit = findViewById(R.id.butSubmit);

        etBitInc = findViewById(R.id.etBitInc);
        etPrice = findViewById(R.id.etPrice);

        spEvent = findViewById(R.id.spEvent);
        spCity = findViewById(R.id.spCity);

        hour = mcurrentDateTime.get(Calendar.HOUR_OF_DAY);
        minute = mcurrentDateTime.get(Calendar.MINUTE);
        date = mcurrentDateTime.get(Calendar.DATE);
        month = mcurrentDateTime.get(Calendar.MONTH);
        year = mcurrentDateTime.get(Calendar.YEAR);

        tvMMV.setText(strMMV);
        etPrice.setText(strPrice);

        // Calendar.MONTH is zero-based, so month + 1 is written, as the date picker in setDT does.
        // No part is padded, so 9:05 shows as 9:5.
        tvStartDate.setText(year + ":" + (month + 1) + ":" + date + " " + hour + ":" + minute);
        tvEndDate.setText(year + ":" + (month + 1) + ":" + date + " " + hour + ":" + minute);

        radioEdiig.setOnClickListener(this);
        radioTTB.setOnClickListener(this);
        tvStartDate.setOnClickListener(this);
        tvEndDate.setOnClickListener(this);
        butDismiss.setOnClickListener(this);
        butSubmit.setOnClickListener(this);

        spEvent.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view,
                                       int position, long id) {
                // Maps the shown name back to its event_id by scanning the array. With duplicate
                // names the last match wins, and entries that fail to parse are skipped without
                // notice.
                String strCityItem = spEvent.getSelectedItem().toString();
                Log.i("Selected item : ", strCityItem);
                for (int i = 0; i < jArryEvent.length(); i++) {

                    try {

                        JSONObject cobj = new JSONObject(jArryEvent.getString(i));
                        Log.e("sam-items", strCityItem);
                        if (cobj.getString("event_name").equals(strCityItem)) {
                            strEventID = cobj.getString("event_id");
                        }

                    } catch (Exception e) {

                    }
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        spCity.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view,
                                       int position, long id) {
                // Same scan as the event listener: the selected city text is compared with each
                // event_name, and only an equal name changes strEventID.
                String strCityItem = spCity.getSelectedItem().toString();
                Log.i("Selected item : ", strCityItem);
                for (int i = 0; jArryEvent != null && i < jArryEvent.length(); i++) {

                    try {

                        JSONObject cobj = new JSONObject(jArryEvent.getString(i));
                        Log.e("sam-items", strCityItem);
                        if (cobj.getString("event_name").equals(strCityItem)) {
                            strEventID = cobj.getString("event_id");
                        }

                    } catch (Exception e) {

                    }
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // Opens on the eDiig panel. setChecked does not fire the click listener, so no
        // auctionLocation call is made until the eDiig radio is clicked.
        llAuction.setVisibility(View.VISIBLE);
        llTTB.setVisibility(View.GONE);
        radioEdiig.setChecked(true);

    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.radioTTB:
                // Runs on each click, so the event list is requested again every time the radio is
                // clicked while checked.
                if (radioTTB.isChecked()) {
                    llTTB.setVisibility(View.VISIBLE);
                    llAuction.setVisibility(View.GONE);
                    WebServicesCall.webCall(c, getContext(), jsonMake("N"), "eventList");
                } else {
                    llTTB.setVisibility(View.GONE);
                }
                break;
            case R.id.radioEdiig:
                if (radioEdiig.isChecked()) {
                    llAuction.setVisibility(View.VISIBLE);
                    llTTB.setVisibility(View.GONE);
                    WebServicesCall.webCall(c, getContext(), jsonMake("N"), "auctionLocation");
                } else {
                    llAuction.setVisibility(View.GONE);
                }
                break;
            case R.id.butSubmit:

                if (radioEdiig.isChecked()) {
                    if (!strCityID.equals("")) {
                        WebServicesCall.webCall(c, getContext(), jsonMake("eDiig"), "ediigPush");
                    } else {
                        Util.alertMessage(c, "City List is Empty");
                    }
                }
                if (radioTTB.isChecked()) {
                    // TTB needs an event, a bid increment and a price that are each neither
                    // empty nor "0".
                    if (!strEventID.equals("") && !etBitInc.getText().toString().equals("") && !etBitInc.getText().toString().equals("0") && !etPrice.getText().toString().equals("") && !etPrice.getText().toString().equals("0")) {
                        WebServicesCall.webCall(c, getContext(), jsonMake("TTB"), "TTBPush");
                    } else {
                        Util.alertMessage(c, "Event ID or Bit Increment or Price is Empty");
                    }
                }
                // Runs after both checks, so the dialog closes even when a check failed and only
                // the alert stays on screen.
                dismiss();
                break;

            case R.id.butDismiss:
                dismiss();
                break;
            case R.id.tvStartDate:
                setDT(tvStartDate, getContext());
                break;
            case R.id.tvEndDate:
                setDT(tvEndDate, getContext());
                break;
        }

    }


    /**
     * Builds a request body from a mode string. "N" gives only access_token. Any other value also
     * adds lead_id. "TTB" adds event_id, aucportal "1", bidinc and customer_price from the fields,
     * and "eDiig" adds aucportal "2". For example, jsonMake("eDiig") yields access_token, lead_id
     * and aucportal "2". A JSONException is only printed, so the returned body may lack the keys
     * after the failing put.
     */
    private JSONObject jsonMake(String isTrue) {
        JSONObject jBody = new JSONObject();
        try {
            jBody.put("access_token", Util.getstringvaluefromkey(c, "accessToken"));
            if (!isTrue.equals("N")) {
                jBody.put("lead_id", strLeadId);
            }
            if (isTrue.equals("TTB")) {
                jBody.put("event_id", strEventID);
                jBody.put("aucportal", "1");
                jBody.put("bidinc", etBitInc.getText().toString());
                jBody.put("customer_price", etPrice.getText().toString());
            }
            if (isTrue.equals("eDiig")) {
                jBody.put("aucportal", "2");
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jBody;
    }

    /**
     * The first click installs this listener, replacing the dialog's own, and runs it at once;
     * later clicks go straight to it. The date is written first as year:month:day with a one-based month. The
     * time dialog then appends " H:M" in 24-hour form. Both pickers start from the values taken at
     * creation, not from the last pick.
     */
    private void setDT(TextView textView, Context activity) {
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // v is the text view this listener was set on, so the cast names the same view as
                // the outer parameter.
                final TextView textView = (TextView) v;
                final TimePickerDialog mTimePicker;
                mTimePicker = new TimePickerDialog(activity, new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker timePicker, int selectedHour, int selectedMinute) {
                        textView.setText(textView.getText().toString() + " " + selectedHour + ":" + selectedMinute);
                    }
                }, hour, minute, true);
                mTimePicker.setTitle("Select Time");

                DatePickerDialog datePickerDialog = new DatePickerDialog(activity, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int i, int i1, int i2) {
                        // Replaces the whole text with the date, so a later time pick is appended
                        // to the date and not to an older time. If the time dialog is cancelled,
                        // only the date stays.
                        textView.setText(i + ":" + (i1 + 1) + ":" + i2);
                        // The time picker opens only after a date is set, so closing the date
                        // dialog without a choice leaves the text unchanged.
                        mTimePicker.show();
                    }
                }, year, month, date);
                datePickerDialog.setTitle("Select Date");

                datePickerDialog.show();
            }
        });
        textView.performClick();
    }

    /**
     * Keeps the array for the spinner listeners and shows each event_name in spEvent in array
     * order. An entry that fails to parse becomes an empty name, so spinner positions still match
     * array positions. The first entry's event_id becomes the default, to match the first item
     * that the spinner selects when the adapter is set. An empty array gives an empty spinner and
     * leaves strEventID as it was.
     */
    public static void geteventList(JSONArray jsonArray) {
        jArryEvent = jsonArray;
        String[] str = new String[jsonArray.length()];
        if (jArryEvent != null) {
            for (int i = 0; i < jsonArray.length(); i++) {

                try {

                    JSONObject cobj = new JSONObject(jsonArray.getString(i));
                    str[i] = cobj.getString("event_name");
                    if (i == 0) {

                        strEventID = cobj.getString("event_id");

                    }
                } catch (Exception e) {
                    str[i] = "";
                }

            }

        }

        ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<String>(c,
                android.R.layout.simple_spinner_item, str);
        spinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // spEvent is the static spinner that onCreate assigns, so this call needs a dialog that
        // has already been shown.
        spEvent.setAdapter(spinnerArrayAdapter);
    }


    /**
     * Confirms the push, sets the stored record's auction status to "2" and asks each of the three
     * report adapters to redraw.
     */
    public static void getAuctionStatus() {

        Util.alertMessage(c, "Lead Pushed To Auction");

        myQc.setAuc_Status("2");

        // Each refresh has its own try block, so an exception from one adapter, such as one that
        // is null, does not stop the others.
        try {
            ThisMonthSubmitedReport.qcAdapter.notifyDataSetChanged();
        } catch (Exception e) {

        }

        try {
            ThisWeekSubmitedReport.qcAdapter.notifyDataSetChanged();
        } catch (Exception e) {

        }

        try {
            TodaySubmitedReport.qcAdapter.notifyDataSetChanged();
        } catch (Exception e) {

        }

    }
}
