/*
 * Builds the first form page of a field inspection from a JSON template kept in the local database
 * and sends the filled values to the server. onCreateView loads the template for step "1" and the
 * client id, and initView adds one row per field, with typed, picked and chosen values landing in
 * one of two JSON objects. Keys listed as mandatory go to apiParamsJSON and every other column
 * goes to apiParamsJSONOptional. On submit, ValitationCheck requires every mandatory value to be
 * non-empty. The two objects are then merged into one request, which
 * WebServicesCall.webCallNewFlow sends as "FIStep1" together with a ResidenceStepTwo page for the
 * same client.
 */
package co.in.telvotia.valuation.autoinspekt.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import co.in.telvotia.valuation.autoinspekt.autoinspekt.Mainscreen;
import co.in.telvotia.valuation.autoinspekt.autoinspekt.R;
import co.in.telvotia.valuation.autoinspekt.db.AISQLLiteAdapter;
import co.in.telvotia.valuation.autoinspekt.fragment.fieldinspection.AbstractFIStepFragment;
import co.in.telvotia.valuation.autoinspekt.model.CustomFonts;
import co.in.telvotia.valuation.autoinspekt.util.Util;
import co.in.telvotia.valuation.autoinspekt.util.WebServicesCall;

import com.amulyakhare.textdrawable.TextDrawable;
import com.google.gson.GsonBuilder;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.Random;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ResidenceStepOne extends Fragment implements TimePickerDialog.OnTimeSetListener {

    /**
     * Template arrays: the field rows ("module_data"), the mandatory column names ("module_keys")
     * and the optional column names ("module_keys_optional").
     */
    JSONArray arrayList, arrayList_api, arrayList_api_opt;
    TextView date_btn;
    /**
     * Row labels in template order, so index i holds the label of row i; display_data searches it
     * by label.
     */
    ArrayList arrayDisplayTitleList;
    /**
     * Per-row scratch values that initView overwrites on each loop pass; ShowListPopup also
     * overwrites api_key and titles, and its item handler reads them when an item is picked.
     */
    String displayName = "", api_key = "", type = "", titles = "";
    String[] stringArray;
    String input = "";
    String hintText = "";
    /**
     * Mandatory values (seeded with "" and with lead_id added) and optional values, keyed by
     * column name; getKeyvalues and display_data write to them and the submit handler merges them.
     */
    JSONObject apiParamsJSON = null, apiParamsJSONOptional = null;
    String option_single_select = "";
    RadioGroup rgp1 = null;
    RadioButton rbn = null;
    int required = 0;
    String strDate = "";
    /**
     * Static, so every instance shares the activity most recently set by onCreateView.
     */
    static Activity activity;
    Context context;
    int timeH, timeM, timeS;
    public Button btn_submit;
    int timeHH;
    String strStep1Json = "";
    AISQLLiteAdapter aisqlLiteAdapter;
    String TAG = this.getClass().getSimpleName();
    String redStar="";



    // The system recreates the fragment through this constructor; onCreate takes the client id
    // back from the arguments.
    public ResidenceStepOne() {
        this("");
    }

    String clientId = "";

    public ResidenceStepOne(String clientId) {
        this.clientId = clientId;
        // Kept in the arguments too, which the system hands back when it recreates the fragment.
        Bundle arguments = new Bundle();
        arguments.putString(AbstractFIStepFragment.KEY_FI_CLIENT_ID, clientId);
        setArguments(arguments);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both constructors always set this argument, so requireArguments finds a bundle and the
        // id survives a system recreation.
        clientId = requireArguments().getString(AbstractFIStepFragment.KEY_FI_CLIENT_ID);
    }



    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        Log.i(TAG, "onCreateView: ");

        View view = inflater.inflate(R.layout.fragment_work_inspection, container, false);
        activity = getActivity();
        context = getContext();
        // Opened here and closed in onDestroy; the template lookup and the step-status check in
        // initView both need it open.
        aisqlLiteAdapter = AISQLLiteAdapter.getInstance(getContext());
        aisqlLiteAdapter.open();
        // The template row for step "1" of this client; initView parses it and needs the keys
        // module_data, module_keys and module_keys_optional.
        strStep1Json = aisqlLiteAdapter.getParticularJSON("1", clientId);
        Log.i(TAG, "onCreateView:clientId " + clientId);

        // Set before initView because each required row's title appends this red asterisk as HTML.
        redStar = "<font color='#B40404'>*</font>";

        Log.i("strStep1Json", "strStep1Json:= " + strStep1Json);
        initView(view);
        return view;
    }


    private void initView(View v) {
        btn_submit = v.findViewById(R.id.btn_submit);

        arrayDisplayTitleList = new ArrayList();
        apiParamsJSON = new JSONObject();
        apiParamsJSONOptional = new JSONObject();
        arrayDisplayTitleList = new ArrayList();

        // Submit runs only when every mandatory value is non-empty; otherwise an alert asks for
        // the mandatory fields.
        btn_submit.setOnClickListener(view -> {
            if (ValitationCheck()) {

                JSONObject request;
                try {
                    //loop across and add mandatory and optional fields into a copy of the mandatory params json
                    request = new JSONObject(apiParamsJSON.toString());
                    Iterator<?> keys = apiParamsJSONOptional.keys();
                    while (keys.hasNext()) {
                        String key = (String) keys.next();
                        request.put(key, apiParamsJSONOptional.get(key));
                    }
                } catch (Exception ex) {
                    try {
                        throw new RuntimeException("JSON Exception" + ex);
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                }

                try {
                        WebServicesCall.webCallNewFlow(getActivity(), getContext(), request, "FIStep1", new ResidenceStepTwo(clientId));

                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                Util.alertMessage(activity, "Please enter all mandatory fields");
            }
        });
        try {
            JSONObject obj_TypeTemplate = new JSONObject(strStep1Json);
            arrayList = obj_TypeTemplate.getJSONArray("module_data");
            LinearLayout ll_main_layout = v.findViewById(R.id.scroll_view_ll);
            LayoutInflater ll_row = getLayoutInflater();
            arrayList_api = obj_TypeTemplate.getJSONArray("module_keys");
            arrayList_api_opt = obj_TypeTemplate.getJSONArray("module_keys_optional");
            // Each mandatory key is seeded with "", so ValitationCheck fails until the user gives
            // every one of them a value.
            for (int c = 0; c < arrayList_api.length(); c++) {
                String key = arrayList_api.getString(c);
                apiParamsJSON.put(key, "");
            }
            for (int c = 0; c < arrayList_api_opt.length(); c++) {
                String key = arrayList_api_opt.getString(c);
                apiParamsJSONOptional.put(key, "");
            }
            // Added after the seeding, so lead_id is sent and also checked as mandatory; it
            // replaces any lead_id entry from the template list.
            apiParamsJSON.put("lead_id", Mainscreen.strLeadId);

            // A JSONException at any row, such as a missing "label", "colname", "hints",
            // "required" or, for Currency, "maxlength", jumps to the catch below. Rows added
            // before that stay on screen and later rows are never built.
            for (int i = 0; i < arrayList.length(); i++) {
                View view1 = ll_row.inflate(R.layout.row_layout, null, false);

                JSONObject jsonObject_lists = (JSONObject) arrayList.get(i);
                displayName = jsonObject_lists.getString("label");

                // fetching api key for each row
                api_key = jsonObject_lists.getString("colname");
                type = jsonObject_lists.getString("field_type_str");
                hintText = jsonObject_lists.getString("hints");
                required = jsonObject_lists.getInt("required");
                // Inserting at i keeps this list's index in step with the row index.
                arrayDisplayTitleList.add(i, displayName);

                // Types are matched without regard to case; an unknown type only logs, and that
                // row is never added to the layout.
                if (type.equalsIgnoreCase("TextField") || type.equalsIgnoreCase("Textarea")) {

                    LinearLayout ll = view1.findViewById(R.id.text_element);
                    ll.setVisibility(View.VISIBLE);
                    TextView textView = ll.findViewById(R.id.default_id_title);
                    textView.setTypeface(CustomFonts.getNexaBold(activity));
                    if(required==1){
                        textView.setText(Html.fromHtml(displayName + redStar));
                    }else {
                        textView.setText(displayName);
                    }
                    EditText editText = ll.findViewById(R.id.input);
                    editText.setHint(hintText);
                    ImageView imageView = ll.findViewById(R.id.default_img_id);
                    colorChangesImg(imageView, displayName);
                    // All three callbacks store the whole current text under the row's column.
                    // beforeTextChanged sees the old text, but the two later callbacks run after
                    // it, so the stored value ends as the new text, or "" once the field is
                    // cleared.
                    editText.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                            {
                                if (s.length() > 0) {
                                    try {
                                        getKeyvalues(jsonObject_lists.getString("colname"), s.toString());
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                } else {
                                    try {
                                        getKeyvalues(jsonObject_lists.getString("colname"), "");
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {

                            if (s.length() > 0) {
                                try {
                                    getKeyvalues(jsonObject_lists.getString("colname"), s.toString());
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            } else {
                                try {
                                    getKeyvalues(jsonObject_lists.getString("colname"), "");
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        }

                        @Override
                        public void afterTextChanged(Editable s) {

                            if (!s.toString().equals("")) {
                                try {
                                    getKeyvalues(jsonObject_lists.getString("colname"), s.toString());
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            } else {
                                try {
                                    getKeyvalues(jsonObject_lists.getString("colname"), "");
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    });

                    ll_main_layout.addView(view1);
                } else if (type.equalsIgnoreCase("Currency")) {

                    LinearLayout ll = view1.findViewById(R.id.text_element);
                    ll.setVisibility(View.VISIBLE);
                    TextView textView = ll.findViewById(R.id.default_id_title);
                    textView.setTypeface(CustomFonts.getNexaBold(activity));
                    if(required==1){
                        textView.setText(Html.fromHtml(displayName + redStar));
                    }else {
                        textView.setText(displayName);
                    }
                    EditText editText = ll.findViewById(R.id.input);
                    editText.setHint(hintText);
                    ImageView imageView = ll.findViewById(R.id.default_img_id);
                    colorChangesImg(imageView, displayName);
                    // Digits only, capped at the template's "maxlength"; for example a maxlength
                    // of 7 stops input after seven digits.
                    editText.setInputType(InputType.TYPE_CLASS_NUMBER);
                    int maxLength = jsonObject_lists.getInt("maxlength");
                    editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
                    editText.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                            if (s.length() > 0) {
                                try {
                                    getKeyvalues(jsonObject_lists.getString("colname"), s.toString());
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            } else {
                                try {
                                    getKeyvalues(jsonObject_lists.getString("colname"), "");
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {

                            if (s.length() > 0) {
                                try {
                                    getKeyvalues(jsonObject_lists.getString("colname"), s.toString());
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            } else {
                                try {
                                    getKeyvalues(jsonObject_lists.getString("colname"), "");
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        }

                        @Override
                        public void afterTextChanged(Editable s) {

                            if (!s.toString().equals("")) {
                                try {
                                    getKeyvalues(jsonObject_lists.getString("colname"), s.toString());
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            } else {
                                try {
                                    getKeyvalues(jsonObject_lists.getString("colname"), "");
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    });

                    ll_main_layout.addView(view1);

                } else if (type.equalsIgnoreCase("Dropdown")) {

                    LinearLayout ll = view1.findViewById(R.id.popup_element);
                    ll.setVisibility(View.VISIBLE);
                    TextView textView = ll.findViewById(R.id.default_id_title);
                    textView.setTypeface(CustomFonts.getNexaBold(activity));
                    if(required==1){
                        textView.setText(Html.fromHtml(displayName + redStar));
                    }else {
                        textView.setText(displayName);
                    }
                    ImageView imageView = ll.findViewById(R.id.default_img_id);
                    colorChangesImg(imageView, displayName);
                    // The row index is captured so the click re-reads this row's template object
                    // from arrayList.
                    final int finalI = i;
                    // The clicked view is this popup section, which display_data later restyles to
                    // show the chosen value.
                    ll.setOnClickListener(view -> {
                        try {
                            ShowListPopup((JSONObject) arrayList.get(finalI), view);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    });
                    ll_main_layout.addView(view1);

                } else if (type.equalsIgnoreCase("Radio")) {

                    LinearLayout ll = view1.findViewById(R.id.button_element);
                    ll.setVisibility(View.VISIBLE);
                    TextView textView = ll.findViewById(R.id.default_id_title);
                    textView.setTypeface(CustomFonts.getNexaBold(activity));
                    if(required==1){
                        textView.setText(Html.fromHtml(displayName + redStar));
                    }else {
                        textView.setText(displayName);
                    }
                    ImageView imageView = ll.findViewById(R.id.default_img_id);
                    colorChangesImg(imageView, displayName);
                    // Cleared per row so the loop below fills this row's own radio group.
                    rgp1 = null;
                    rbn = null;
                    rgp1 = view1.findViewById(R.id.radiogroup);
                    final JSONArray pop_list = jsonObject_lists.getJSONArray("popup_vals");

                    // Each button's id is its option index, so checkedId maps straight back into
                    // pop_list. For example, with options ["Yes", "No"], checking the second
                    // button gives checkedId 1 and stores "No".
                    for (int j = 0; j <= pop_list.length() - 1; j++) {
                        rbn = new RadioButton(activity);
                        rbn.setId(j);
                        rbn.setBackgroundResource(R.drawable.gray_color_radio);
                        rbn.setButtonDrawable(android.R.color.transparent);
                        rbn.setText(pop_list.getString(j));
                        rbn.setPadding(30, 20, 30, 20);
                        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                                RelativeLayout.LayoutParams.WRAP_CONTENT,
                                RelativeLayout.LayoutParams.WRAP_CONTENT);
                        params.leftMargin = 30;
                        params.topMargin = 20;
                        // Set again on each pass, replacing the previous one, so the group ends
                        // with a single listener that reads this row's option list.
                        rgp1.setOnCheckedChangeListener((group, checkedId) -> {
                            try {
                                String rd_btn_value = pop_list.getString(checkedId);
                                getKeyvalues(jsonObject_lists.getString("colname"), rd_btn_value);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        });
                        rgp1.addView(rbn, params);

                    }
                    ll_main_layout.addView(view1);
                } else if (type.equalsIgnoreCase("Datetime")) {

                    LinearLayout ll = (LinearLayout) view1.findViewById(R.id.date_element);
                    ll.setVisibility(View.VISIBLE);
                    TextView textView = ll.findViewById(R.id.default_id_title);
                    textView.setTypeface(CustomFonts.getNexaBold(activity));
                    if(required==1){
                        textView.setText(Html.fromHtml(displayName + redStar));
                    }else {
                        textView.setText(displayName);
                    }

                    // This field holds the date view of the Datetime row tapped last. tiemPicker
                    // shows the picked value in this view.
                    date_btn = (TextView) ll.findViewById(R.id.date_btn);
                    ImageView imageView = ll.findViewById(R.id.default_img_id);
                    colorChangesImg(imageView, displayName);
                    ll.setOnClickListener(view -> {
                        // Points the shared date_btn at the tapped row before the dialogs open,
                        // because tiemPicker writes its result into date_btn.
                        date_btn = (TextView) view.findViewById(R.id.date_btn);
                        try {
                            setDate(jsonObject_lists.getString("colname"),view);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    });
                    ll_main_layout.addView(view1);
                } else {
                    Log.i(TAG, "initView: ");
                }

            }

            // Reached only when every row parsed; after an exception, the lines below still run.
            ll_main_layout.refreshDrawableState();
        } catch (JSONException e) {
            e.printStackTrace();
        }

        LinearLayout ll = (LinearLayout) v.findViewById(R.id.scroll_view_ll);
        // Hands the filled row container and the activity to WorkStepOne.setUpUI.
        new WorkStepOne().setUpUI(ll, activity);
        // When the stored status for the current lead is "2", ResidenceStepTwo is loaded at once
        // through MyJobFragmentFI.loadPageFI. This happens after the form is built.
        String savedJobData = aisqlLiteAdapter.getStepStatusInThreeSteps(Mainscreen.strLeadId);
        Log.i(TAG, "initView: "+savedJobData);
        if(savedJobData.equals("2")){
            MyJobFragmentFI.loadPageFI(new ResidenceStepTwo(clientId));
        }
    }


    //for color fragment_work_activity image based on alphabet change
    @SuppressLint("ResourceAsColor")
    private void colorChangesImg(ImageView imageView, String displayName) {
        try {
            Random rand = new Random();
            int r = rand.nextInt(255);
            int g = rand.nextInt(255);
            int b = rand.nextInt(255);

            TextDrawable drawable1 = TextDrawable.builder().buildRound(displayName.substring(0, 1), Color.rgb(r, g, b));
            imageView.setImageDrawable(drawable1);

        } catch (Exception e) {
            Log.i(TAG, "colorChangesImg: ");
        }

    }


    /**
     * Shows the row's "popup_vals" as a single-choice list. The dialog cannot be cancelled and has
     * no buttons, so it closes when an item is chosen, and display_data then records that item for
     * the row's column.
     */
    private void ShowListPopup(JSONObject jsonObject, View view1) {
        String displayTitle = "";

        try {
            displayTitle = jsonObject.getString("label");
            // Stored in fields because the item handler reads api_key, titles and stringArray when
            // an item is tapped, not when the dialog is built.
            api_key = jsonObject.getString("colname");
            titles = displayTitle;
            option_single_select = "true";
            JSONArray jsonArray = jsonObject.getJSONArray("popup_vals");
            int len = jsonArray.length();
            stringArray = new String[jsonArray.length()];
            for (int i = 0; i < len; i++) {
                try {
                    String content = "" + jsonArray.getString(i);
                    stringArray[i] = content;
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setCancelable(false);
        builder.setTitle(displayTitle);
        builder.setItems(stringArray, (dialog, which) ->
                display_data(titles, stringArray[which], view1, api_key)
        );
        builder.create();
        builder.show();
    }


    /**
     * Chains a date dialog into tiemPicker. The picked day becomes a zero-padded "year-month-day"
     * string: for example, dayOfMonth 5 with monthOfYear 0 gives day "05" and month "01", since
     * the picker counts months from 0.
     */
    public void setDate(String colName, View view) {
        final Calendar c = Calendar.getInstance();
        final DatePickerDialog.OnDateSetListener dStartDate = (view1, year, monthOfYear, dayOfMonth) -> {
            c.set(Calendar.YEAR, year);
            c.set(Calendar.MONTH, monthOfYear);
            c.set(Calendar.DATE, dayOfMonth);
            System.out.println();

            String day = String.valueOf(dayOfMonth);
            if (day.length() == 1) {
                day = "0" + day;
            }
            String month = String.valueOf(monthOfYear + 1);
            if (month.length() == 1) {
                month = "0" + month;
            }
            strDate = year + "-" + month + "-" + day;

            tiemPicker(colName, strDate);
        };

        final DatePickerDialog developerDateDialog = new DatePickerDialog(activity, dStartDate, c.get(Calendar.YEAR), c.get(Calendar.MONTH),
                c.get(Calendar.DAY_OF_MONTH));
        // One second before now is the lowest date allowed, so earlier days are greyed out while
        // today stays selectable.
        developerDateDialog.getDatePicker().setMinDate(System.currentTimeMillis() - 1000);

        // Cancel closes without storing anything; the dialog is not cancelable, so only the
        // buttons close it.
        developerDateDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "Cancel",
                (dialog, which) -> {
                    if (which == DialogInterface.BUTTON_NEGATIVE) {
                        dialog.cancel();
                    }
                });
        // OK runs the date listener itself with the picker's current year, month and day, so
        // confirming leads into tiemPicker.
        developerDateDialog.setButton(DialogInterface.BUTTON_POSITIVE, "OK",
                (dialog, which) -> {
                    if (which == DialogInterface.BUTTON_POSITIVE) {
                        DatePicker datePicker = developerDateDialog.getDatePicker();
                        dStartDate.onDateSet(datePicker, datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
                    }
                });

        System.currentTimeMillis();

        developerDateDialog.setCancelable(false);
        developerDateDialog.show();

    }

    @Override
    public void onTimeSet(TimePicker timePicker, int i, int i1) {

    }

    /**
     * Opens a 12-hour time picker that starts at the current time in the fixed UTC+5:30 zone,
     * whatever zone the device uses.
     */
    private void tiemPicker(String colName, String strDate) {
        Calendar cal = Calendar.getInstance(TimeZone.getTimeZone("GMT+5:30"));

        DateFormat df = new SimpleDateFormat("hh:mm a");
        df.setTimeZone(TimeZone.getTimeZone("GMT+5:30"));

        timeH = cal.get(Calendar.HOUR_OF_DAY);
        timeHH = cal.get(Calendar.HOUR_OF_DAY);
        timeM = cal.get(Calendar.MINUTE);
        // The seconds come from when the picker opens and go into the text unchanged, because the
        // picker gives only hours and minutes.
        timeS = cal.get(Calendar.SECOND);


        this.strDate = strDate;

        TimePickerDialog tpd = new TimePickerDialog(activity, (view, hourOfDay, minute) -> {
            this.timeH = hourOfDay;
            this.timeM = minute;

            // Fields are not padded and the hour is in 24-hour form. For example, with date part
            // D, picking 9:05 PM when the dialog opened at second 7 shows "D-21:5:7", and that
            // text is the stored value.
            date_btn.setText(String.format("%s-%d:%d:%d", this.strDate, this.timeH, this.timeM, timeS));
            // An optional column's value goes to the optional set, so its empty seed cannot
            // replace the picked value on submit.
            getKeyvalues(colName, date_btn.getText().toString());
        }, timeH, timeM, false);

        tpd.show();


    }


    /**
     * Stores a chosen list value and marks the row as answered. The value goes to whichever object
     * already has the column; a column in neither list is not stored.
     */
    public void display_data(String key, String value, View view1, String api_key) {
        try {
            if (apiParamsJSON.has(api_key)) {
                apiParamsJSON.put(api_key, value);
            } else if (apiParamsJSONOptional.has(api_key)) {
                apiParamsJSONOptional.put(api_key, value);
            }

            // Labels serve as keys here. Each label equal to the chosen row's label restyles the
            // clicked row green, with a tick and the chosen text; duplicate labels only repeat the
            // same restyle.
            for (int i = 0; i < arrayDisplayTitleList.size(); i++) {
                try {
                    String currentTitle = (String) arrayDisplayTitleList.get(i);
                    if (currentTitle.equals(key)) {
                        // view1 is the popup section that was clicked, and findViewById also
                        // matches the view it is called on, so l1 is that same section.
                        LinearLayout l1 = (LinearLayout) view1.findViewById(R.id.popup_element);
                        TextView popupvalue = (TextView) l1.findViewById(R.id.default_id_options);
                        popupvalue.setTextColor(getResources().getColor(R.color.green));
                        popupvalue.setTypeface(CustomFonts.getNexaBold(activity));
                        ImageView popupimage = (ImageView) l1.findViewById(R.id.default_img_id);
                        TextView poptitle = (TextView) l1.findViewById(R.id.default_id_title);
                        poptitle.setTextColor(getResources().getColor(R.color.green));
                        popupimage.setBackgroundResource(R.drawable.ic_green_tick);
                        popupvalue.setText(value);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Routes a value by column: columns in the mandatory object are overwritten there, and every
     * other column is put into the optional object, even if the optional list never named it.
     */
    private void getKeyvalues(String api_key, String s_api_value) {
        if (apiParamsJSON.has(api_key)) {
            try {
                apiParamsJSON.put(api_key, s_api_value);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            try {
                apiParamsJSONOptional.put(api_key, s_api_value);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Walks every mandatory key, lead_id included, and fails on the first value that equals "".
     * Any other value passes, including a single space.
     */
    private Boolean ValitationCheck() {

        Iterator<?> keys = apiParamsJSON.keys();
        for (int i = 0; i < apiParamsJSON.length(); i++) {
            try {
                int result = apiParamsJSON.get(keys.next()).equals("") ? 0 : 1;
                if (result == 0) {
                    return false;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return true;
    }

    private void alertMessage() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(activity);

        builder.setIcon(R.drawable.ic_lancher);
        builder.setTitle("Autoinspekt");
        String strJson = new GsonBuilder().setPrettyPrinting().create().toJson(apiParamsJSON);
        builder.setMessage("Check all Json values " +
                "\n " +
                "\n " + strJson);
        builder.setPositiveButton("Yes", (dialog, which) -> {
            dialog.dismiss();
            ResidenceStepTwo ob = new ResidenceStepTwo();
            try {
                WebServicesCall.webCallNewFlow(getActivity(), getContext(), apiParamsJSON, "FIStep1", ob);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }).setNegativeButton("No", (dialog, which) -> {

            dialog.dismiss();

        }).show();

    }


    /**
     * Builds a request with the access token stored under "accessToken", the lead reference and id
     * from Mainscreen, and the image array held in WebServicesCall.jsonArrayImgFR.
     */
    public JSONObject jsonMakeNewFlow() throws JSONException {
        JSONObject applicationJSON = new JSONObject();

        applicationJSON.put("access_token", Util.getstringvaluefromkey(getActivity(), "accessToken"));
        applicationJSON.put("int_refid", Mainscreen.strLeadReq);
        applicationJSON.put("int_id", Mainscreen.strLeadId);
        applicationJSON.put("images", WebServicesCall.jsonArrayImgFR);

        return applicationJSON;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closes the adapter opened in onCreateView.
        aisqlLiteAdapter.close();
    }
}
