/*
 * Builds the first residence field-inspection form from a step JSON and sends what the user
 * enters. onCreateView loads the step-1 JSON. initView fills two value maps from module_keys and
 * module_keys_optional, then inflates one row per module_data entry as a text, currency, numeric,
 * radio, date-time or dropdown widget. Each widget's listener stores its current value through
 * getKeyvalues or display_data: mandatory columns go to apiParamsJSON and other columns to
 * apiParamsJSONOptional. On submit, validate checks that no mandatory value is empty, and the two
 * maps are merged and sent under the tag "FIStep1". If the stored FI status is already "2", the
 * screen moves straight on to ResidenceStepTwo.
 */
package co.in.telvotia.valuation.autoinspekt.fragment.fieldinspection;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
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
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import co.in.telvotia.valuation.autoinspekt.autoinspekt.Mainscreen;
import co.in.telvotia.valuation.autoinspekt.autoinspekt.R;
import co.in.telvotia.valuation.autoinspekt.fragment.MyJobFragmentFI;
import co.in.telvotia.valuation.autoinspekt.model.CustomFonts;
import co.in.telvotia.valuation.autoinspekt.util.Util;
import co.in.telvotia.valuation.autoinspekt.util.WebServicesCall;

import com.amulyakhare.textdrawable.TextDrawable;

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

public class ResidenceStepOne extends AbstractFIStepFragment implements TimePickerDialog.OnTimeSetListener {
    private static final String TAG = ResidenceStepOne.class.getSimpleName();
    private Activity activity;
    /**
     * Holds the module_data rows of the step JSON. The dropdown click listeners index into it by
     * row position.
     */
    private JSONArray arrayList;
    /**
     * Column names from module_keys_optional. Each is added to apiParamsJSONOptional with an empty
     * value.
     */
    private JSONArray arrayListAapiOpt;
    /**
     * Row labels in module_data order. display_data matches a dropdown's title against them.
     */
    private ArrayList arrayDisplayTitleList;
    /**
     * displayName, api_key, keyPadType, hintText and required are per-row scratch values that the
     * build loop overwrites for each row. The listeners read colname from their own row's JSON,
     * not from these fields. ShowListPopup also overwrites api_key and titles.
     */
    private String displayName = "";
    private String api_key = "";
    private String keyPadType = "";
    private String titles = "";
    private String hintText = "";
    private TextView textViewDate;
    private RadioGroup radioGroup;
    /**
     * Options of the most recently opened dropdown. The dialog's item handler indexes into this
     * array.
     */
    private String[] stringArray;
    private RadioButton radioButton;
    /**
     * Mandatory column to value. Every key starts as "" plus lead_id, and validate rejects the
     * form while any value is still "".
     */
    private JSONObject apiParamsJSON = null;
    /**
     * Optional column to value. Submit copies it into the request, but validate never checks it.
     */
    private JSONObject apiParamsJSONOptional = null;
    private int required = 0;
    /**
     * The date part of the date-time being picked, in yyyy-MM-dd form, which the time picker's
     * result is built on.
     */
    private String strDate = "";
    /**
     * Hour, minute and second used by the time picker. They are seeded from the current time in
     * GMT+5:30, and the hour and minute are then replaced by the picked values.
     */
    private int timeS;
    private int timeH;
    private int timeM;
    /**
     * Raw step-1 JSON from getStepJSON("1"). It must contain module_data, module_keys and
     * module_keys_optional, or initView builds no rows.
     */
    private String strStep1Json = "";
    /**
     * HTML red asterisk appended to the titles of rows whose required flag is 1. It only changes
     * the title; validation is driven by module_keys.
     */
    private String redStar = "";

    // The system recreates the fragment through this constructor; onCreate takes the client id
    // back from the arguments.
    public ResidenceStepOne() {
        super(null);
    }

    /**
     * Passes the client id to the base fragment. The submit step and the status jump both forward
     * it to ResidenceStepTwo.
     */
    public ResidenceStepOne(String aClientId) {

        super(aClientId);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_work_inspection, container, false);
        this.activity = this.getActivity();
        // The step JSON must be read before initView, which parses it straight away.
        this.strStep1Json = getStepJSON("1");
        this.redStar = "<font color='#B40404'>*</font>";
        initView(view);
        return view;
    }

    /**
     * Seeds the value maps, builds one row per field and wires the submit button. It ends by
     * checking whether this step is already done.
     */
    private void initView(View view) {
        this.arrayDisplayTitleList = new ArrayList<String>();
        this.apiParamsJSON = new JSONObject();
        this.apiParamsJSONOptional = new JSONObject();
        // The title list is created a second time here, so both assignments leave it empty before
        // rows are added.
        this.arrayDisplayTitleList = new ArrayList<String>();

        view.findViewById(R.id.btn_submit).setOnClickListener(view1 -> {
            // Only mandatory keys are checked. An optional field left empty is still sent as "".
            if (validate()) {
                try {
                    JSONObject request;
                    try {
                        // The optional values are merged into a copy, so apiParamsJSON keeps only
                        // the mandatory set for a later press.
                        request = new JSONObject(apiParamsJSON.toString());
                        Iterator<String> keys = apiParamsJSONOptional.keys();

                        while (keys.hasNext()) {
                            String key = keys.next();
                            request.put(key, apiParamsJSONOptional.get(key));
                        }

                    } catch (Exception e) {
                        throw new RuntimeException("JSON Exception" + e);
                    }
                    // Sends the merged request with the tag "FIStep1" and a new ResidenceStepTwo
                    // for the same client id. Any exception from the merge or the call is caught
                    // and printed below, so the screen stays in place.
                    WebServicesCall.webCallNewFlow(getActivity(), getContext(), request,
                            "FIStep1", new ResidenceStepTwo(this.clientId));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {

                Util.alertMessage(this.activity, "Please enter all mandatory fields");
            }
        });

        try {
            JSONObject jsonObject = new JSONObject(this.strStep1Json);
            arrayList = jsonObject.getJSONArray("module_data");
            LinearLayout linearLayout = view.findViewById(R.id.scroll_view_ll);
            LayoutInflater inf = getLayoutInflater();
            // If any of the three arrays is missing, getJSONArray throws. The catch below then
            // skips the whole build, and the value maps stay empty apart from keys already added.
            JSONArray arrayListAapi = jsonObject.getJSONArray("module_keys");
            this.arrayListAapiOpt = jsonObject.getJSONArray("module_keys_optional");

            for (int i = 0; i < arrayListAapi.length(); i++) {
                String data = arrayListAapi.getString(i);
                this.apiParamsJSON.put(data, "");
            }

            for (int i = 0; i < this.arrayListAapiOpt.length(); i++) {
                String data = arrayListAapiOpt.getString(i);
                this.apiParamsJSONOptional.put(data, "");
            }

            // lead_id is added to the mandatory map, so validate also requires a non-empty lead
            // id.
            this.apiParamsJSON.put("lead_id", Mainscreen.strLeadId);

            int size = this.arrayList.length();
            for (int i = 0; i < size; i++) {
                // A row is inflated for every entry. It is only added to the screen when the
                // keypad type is "text" or "numeric".
                View viewInflate = inf.inflate(R.layout.row_layout, null, false);
                JSONObject jsonObj = (JSONObject) this.arrayList.get(i);
                this.displayName = jsonObj.getString("label");
                this.api_key = jsonObj.getString("colname");
                String fieldStr = jsonObj.getString("field_type_str");
                this.keyPadType = jsonObj.getString("field_type_keypad");
                if (jsonObj.has("hints")) {
                    this.hintText = jsonObj.getString("hints");
                } else {
                    this.hintText = "";
                }
                // required must be present as an integer. A missing or non-numeric value throws
                // and ends the build of the remaining rows.
                this.required = jsonObj.getInt("required");
                // The title is recorded even for rows that end up with no widget, which keeps the
                // list index equal to the module_data index.
                arrayDisplayTitleList.add(i, this.displayName);
                // The keypad type chooses the family and field_type_str chooses the widget. Under
                // "text", any unrecognised field type falls through to a plain text input. Under
                // "numeric", the only difference is whether decimals are allowed.
                if (keyPadType.equalsIgnoreCase("text")) {
                    if (fieldStr.equalsIgnoreCase("Currency")) {
                        LinearLayout llCurrencyLayout = viewInflate.findViewById(R.id.text_element);
                        llCurrencyLayout.setVisibility(View.VISIBLE);
                        TextView jobTitle = llCurrencyLayout.findViewById(R.id.default_id_title);
                        jobTitle.setTypeface(CustomFonts.getNexaBold(this.activity));
                        if (this.required == 1) {
                            jobTitle.setText(Html.fromHtml(this.displayName + this.redStar));
                        } else {
                            jobTitle.setText(this.displayName);
                        }
                        EditText editText = llCurrencyLayout.findViewById(R.id.input);
                        editText.setHint(this.hintText);
                        ImageView imageView = llCurrencyLayout.findViewById(R.id.default_img_id);
                        colorChangesImg(imageView, this.displayName);
                        // Currency accepts digits only: no decimal point and no sign.
                        editText.setInputType(InputType.TYPE_CLASS_NUMBER);
                        if (jsonObj.has("maxlength")) {
                            int maxLength = jsonObj.getInt("maxlength");
                            // maxlength caps the number of characters typed, for example 7 allows
                            // values up to 9999999.
                            editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
                        }
                        // All three callbacks store the field's text. beforeTextChanged stores the
                        // text before the edit, but onTextChanged and afterTextChanged then
                        // overwrite it with the new text. After each keystroke the map therefore
                        // holds what is shown, and "" once the field is cleared.
                        editText.addTextChangedListener(new TextWatcher() {

                            @Override
                            public void afterTextChanged(Editable arg0) {

                                if (!arg0.toString().equals("")) {
                                    try {
                                        getKeyvalues(jsonObj.getString("colname"), arg0.toString());
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }

                                } else {
                                    try {
                                        getKeyvalues(jsonObj.getString("colname"), "");
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }

                            }

                            @Override
                            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                                if (s.length() > 0) {
                                    try {
                                        getKeyvalues(jsonObj.getString("colname"), s.toString());
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                } else {
                                    try {
                                        getKeyvalues(jsonObj.getString("colname"), "");
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }

                            @Override
                            public void onTextChanged(CharSequence s, int start, int before, int count) {
                                if (s.length() > 0) {
                                    try {
                                        getKeyvalues(jsonObj.getString("colname"), s.toString());
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                } else {
                                    try {
                                        getKeyvalues(jsonObj.getString("colname"), "");
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }

                            }
                        });

                        linearLayout.addView(viewInflate);
                    } else if (fieldStr.equalsIgnoreCase("Radio")) {
                        LinearLayout llRadioLayout = viewInflate.findViewById(R.id.button_element);
                        llRadioLayout.setVisibility(View.VISIBLE);
                        TextView jobTitle = llRadioLayout.findViewById(R.id.default_id_title);
                        jobTitle.setTypeface(CustomFonts.getNexaBold(this.activity));
                        if (this.required == 1) {
                            jobTitle.setText(Html.fromHtml(this.displayName + this.redStar));
                        } else {
                            jobTitle.setText(this.displayName);
                        }
                        ImageView imageView = llRadioLayout.findViewById(R.id.default_img_id);
                        colorChangesImg(imageView, this.displayName);
                        // radioGroup and radioButton are fields reused for each radio row. They
                        // are only valid while this row is being built.
                        this.radioGroup = null;
                        this.radioButton = null;

                        this.radioGroup = viewInflate.findViewById(R.id.radiogroup);

                        JSONArray popupValues = jsonObj.getJSONArray("popup_vals");
                        // Runs once per option, so a group with n options gets buttons with ids 0
                        // to n-1.
                        for (int index = 0; index <= popupValues.length() - 1; index++) {
                            this.radioButton = new RadioButton(activity);
                            this.radioButton.setId(index);
                            this.radioButton.setBackgroundResource(R.drawable.gray_color_radio);
                            this.radioButton.setButtonDrawable(android.R.color.transparent);
                            String optionText = popupValues.getString(index);
                            this.radioButton.setText(optionText);
                            // Pixel padding and margins, not dp, so the spacing varies with screen
                            // density.
                            this.radioButton.setPadding(30, 20, 30, 20);
                            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                                    RelativeLayout.LayoutParams.WRAP_CONTENT,
                                    RelativeLayout.LayoutParams.WRAP_CONTENT);
                            params.leftMargin = 30;
                            params.topMargin = 20;
                            // Radio button ids are the option indexes in popup_vals
                            radioGroup.setOnCheckedChangeListener((group, checkedId) -> {
                                try {
                                    String value = popupValues.getString(checkedId);
                                    getKeyvalues(jsonObj.getString("colname"), value);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            });
                            radioGroup.addView(radioButton, params);
                        }
                        linearLayout.addView(viewInflate);
                    } else if (fieldStr.equalsIgnoreCase("Datetime")) {
                        LinearLayout llDateLayout = viewInflate.findViewById(R.id.date_element);
                        llDateLayout.setVisibility(View.VISIBLE);
                        TextView jobTitle = llDateLayout.findViewById(R.id.default_id_title);
                        jobTitle.setTypeface(CustomFonts.getNexaBold(this.activity));
                        if (this.required == 1) {
                            jobTitle.setText(Html.fromHtml(this.displayName + this.redStar));
                        } else {
                            jobTitle.setText(this.displayName);
                        }
                        // timePicker writes its result into textViewDate. Each Datetime row's click
                        // listener binds it to that row's view before the pickers open.
                        this.textViewDate = llDateLayout.findViewById(R.id.date_btn);
                        ImageView imageView = llDateLayout.findViewById(R.id.default_img_id);
                        colorChangesImg(imageView, this.displayName);

                        // The click view is this row's date layout, so v.findViewById finds this
                        // row's date_btn.
                        llDateLayout.setOnClickListener(v -> {
                            this.textViewDate = v.findViewById(R.id.date_btn);
                            try {
                                setDate(jsonObj.getString("colname"), v);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        });

                        linearLayout.addView(viewInflate);
                    } else if (fieldStr.equalsIgnoreCase("Dropdown")) {
                        LinearLayout mLlPopupLayout = viewInflate.findViewById(R.id.popup_element);
                        mLlPopupLayout.setVisibility(View.VISIBLE);
                        TextView jobTitle = mLlPopupLayout.findViewById(R.id.default_id_title);
                        jobTitle.setTypeface(CustomFonts.getNexaBold(this.activity));
                        if (this.required == 1) {
                            jobTitle.setText(Html.fromHtml(this.displayName + this.redStar));
                        } else {
                            jobTitle.setText(this.displayName);
                        }

                        ImageView imageView = mLlPopupLayout.findViewById(R.id.default_img_id);
                        colorChangesImg(imageView, this.displayName);
                        // The loop index is copied to a final local so the lambda can look up this
                        // row's JSON when the row is clicked.
                        final int position = i;
                        mLlPopupLayout.setOnClickListener(v -> {
                            try {
                                ShowListPopup((JSONObject) this.arrayList.get(position), v);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        });

                        linearLayout.addView(viewInflate);
                    } else {
                        // Plain text row with no input type and no length limit set here.
                        LinearLayout mLlTextLayout = viewInflate.findViewById(R.id.text_element);
                        mLlTextLayout.setVisibility(View.VISIBLE);
                        TextView jobTitle = mLlTextLayout.findViewById(R.id.default_id_title);
                        jobTitle.setTypeface(CustomFonts.getNexaBold(this.activity));
                        if (this.required == 1) {
                            jobTitle.setText(Html.fromHtml(this.displayName + this.redStar));
                        } else {
                            jobTitle.setText(this.displayName);
                        }

                        EditText editText = mLlTextLayout.findViewById(R.id.input);
                        editText.setHint(this.hintText);
                        ImageView imageView = mLlTextLayout.findViewById(R.id.default_img_id);
                        colorChangesImg(imageView, this.displayName);
                        editText.addTextChangedListener(new TextWatcher() {
                            @Override
                            public void afterTextChanged(Editable arg0) {
                                if (!arg0.toString().equals("")) {
                                    try {
                                        getKeyvalues(jsonObj.getString("colname"), arg0.toString());
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }

                                } else {
                                    try {
                                        getKeyvalues(jsonObj.getString("colname"), "");
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }

                            @Override
                            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                                if (s.length() > 0) {
                                    try {
                                        getKeyvalues(jsonObj.getString("colname"), s.toString());
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                } else {
                                    try {
                                        getKeyvalues(jsonObj.getString("colname"), "");
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }

                            @Override
                            public void onTextChanged(CharSequence s, int start, int before, int count) {
                                if (s.length() > 0) {
                                    try {
                                        getKeyvalues(jsonObj.getString("colname"), s.toString());
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                } else {
                                    try {
                                        getKeyvalues(jsonObj.getString("colname"), "");
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        });
                        linearLayout.addView(viewInflate);
                    }
                } else if (keyPadType.equalsIgnoreCase("numeric")) {
                    LinearLayout linearLayoutNumeric = viewInflate.findViewById(R.id.text_element);
                    linearLayoutNumeric.setVisibility(View.VISIBLE);
                    TextView jobTitle = linearLayoutNumeric.findViewById(R.id.default_id_title);
                    jobTitle.setTypeface(CustomFonts.getNexaBold(this.activity));
                    if (this.required == 1) {
                        jobTitle.setText(Html.fromHtml(this.displayName + this.redStar));
                    } else {
                        jobTitle.setText(this.displayName);
                    }
                    EditText editText = linearLayoutNumeric.findViewById(R.id.input);
                    editText.setHint(this.hintText);
                    // TYPE_CLASS_NUMBER alone allows digits only. Any field_type_str other than
                    // "integer", in any letter case, also allows a decimal point, so "Decimal"
                    // accepts 12.5 but "INTEGER" does not.
                    editText.setInputType(InputType.TYPE_CLASS_NUMBER);
                    if (!fieldStr.equalsIgnoreCase("integer")) {
                        editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                    }
                    ImageView imageView = linearLayoutNumeric.findViewById(R.id.default_img_id);
                    colorChangesImg(imageView, this.displayName);
                    editText.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void afterTextChanged(Editable arg0) {
                            if (!arg0.toString().equals("")) {
                                try {
                                    getKeyvalues(jsonObj.getString("colname"), arg0.toString());
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            } else {
                                try {
                                    getKeyvalues(jsonObj.getString("colname"), "");
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }

                        }

                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                            if (s.length() > 0) {
                                try {
                                    getKeyvalues(jsonObj.getString("colname"), s.toString());
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            } else {
                                try {
                                    getKeyvalues(jsonObj.getString("colname"), "");
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {
                            if (s.length() > 0) {
                                try {
                                    getKeyvalues(jsonObj.getString("colname"), s.toString());
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            } else {
                                try {
                                    getKeyvalues(jsonObj.getString("colname"), "");
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    });
                    linearLayout.addView(viewInflate);

                } else {
                    // Rows with any other keypad type get no widget and are not added to the
                    // layout. Their mandatory key can then only be filled by another row with the
                    // same colname.
                    Log.i(TAG, "initView: ");
                }


            }

            linearLayout.refreshDrawableState();
        } catch (
                JSONException e) {
            e.printStackTrace();
        }
        // Passes the built row container and the activity to the base class's setUpUI.
        setUpUI(view.findViewById(R.id.scroll_view_ll), this.activity);

        String status = aisqlLiteAdapter.getStepStatusInThreeSteps(Mainscreen.strLeadId, "FI");

        Log.i(TAG, "initView: " + status);

        // Status "2" for this lead's FI steps makes the screen replace itself with
        // ResidenceStepTwo straight after building its own form.
        if (status.equals("2")) {
            MyJobFragmentFI.loadPageFI(new ResidenceStepTwo(this.clientId));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Shows the first letter of the label on a round badge of random colour. Each channel comes
     * from nextInt(255), so it ranges 0 to 254. An empty label makes substring throw; the error is
     * logged and no badge is shown.
     */
    private void colorChangesImg(ImageView imageView, String dispName) {
        try {
            Random r = new Random();
            int red = r.nextInt(255);
            int green = r.nextInt(255);
            int blue = r.nextInt(255);
            String titleName = dispName.substring(0, 1);
            TextDrawable drawable2 = TextDrawable.builder()
                    .buildRound(titleName, Color.rgb(red, green, blue));
            imageView.setImageDrawable(drawable2);
        } catch (Exception e) {
            Log.e(TAG, "colorChangesImg: ");
        }
    }

    /**
     * Shows the options of one dropdown row in a dialog that cannot be dismissed with back or an
     * outside tap. Picking an item closes it and passes the choice to display_data.
     */
    private void ShowListPopup(JSONObject jsonObj, final View v) {
        String title = "";

        try {

            title = jsonObj.getString("label");
            // Stored in fields because the item handler reads titles, stringArray and api_key when
            // an item is picked, not when the dialog is built.
            this.api_key = jsonObj.getString("colname");
            this.titles = title;
            JSONArray popupValues = jsonObj.getJSONArray("popup_vals");
            this.stringArray = new String[popupValues.length()];
            int length = popupValues.length();
            for (int i = 0; i < length; i++) {
                // An option that cannot be read as a string is logged and leaves a null entry in
                // its slot.
                try {
                    String popupValue = popupValues.getString(i);
                    this.stringArray[i] = popupValue;
                } catch (JSONException e) {
                    Log.e(TAG, e.getMessage());
                }
            }
        } catch (JSONException e) {
            // If label, colname or popup_vals cannot be read, the dialog still opens, using the
            // title read so far and whatever stringArray held before.
            Log.e(TAG, e.getMessage());
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setCancelable(false);
        builder.setTitle(title);
        builder.setItems(stringArray, (dialog, which) -> display_data(titles, stringArray[which], v, api_key));
        builder.create();
        builder.show();
    }

    /**
     * Opens a date picker from today onward. On OK it builds a yyyy-MM-dd date and then opens the
     * time picker, which stores the combined value for colName. The view argument is not used.
     */
    public void setDate(final String colName, final View v) {
        final Calendar c = Calendar.getInstance();
        DatePickerDialog.OnDateSetListener dpickerListener = (view, year, month, day) -> {
            c.set(Calendar.YEAR, year);
            c.set(Calendar.MONTH, month);
            c.set(Calendar.DAY_OF_MONTH, day);
            System.out.println();
            String da = String.valueOf(day);
            // Single-digit day and month are zero-padded. For example, day 7 in month index 2
            // gives "07" and "03", because the picker's month is zero-based and 1 is added first.
            if (da.length() == 1) {
                da = "0" + da;
            }
            String das = String.valueOf((month + 1));
            if (das.length() == 1) {
                das = "0" + das;
            }

            String date = year + "-" + das + "-" + da;
            strDate = date;
            timePicker(colName, strDate);


        };
        DatePickerDialog datePickerDialog = new DatePickerDialog(activity,
                dpickerListener, c.get(Calendar.YEAR), c.get(Calendar.MONTH),
                c.get(Calendar.DAY_OF_MONTH));

        // The minimum is the current time minus one second, so today stays selectable and earlier
        // days are not.
        datePickerDialog.getDatePicker().setMinDate(System.currentTimeMillis() - 1000);
        datePickerDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "Cancel",
                (dialog, which) -> {
                    if (which == DialogInterface.BUTTON_NEGATIVE) {
                        dialog.cancel();
                    }
                });
        // Replacing the OK button means the date is delivered by this handler. It reads the
        // picker's current values and calls the same listener directly.
        datePickerDialog.setButton(DialogInterface.BUTTON_POSITIVE, "OK",
                (dialog, which) -> {
                    if (which == DialogInterface.BUTTON_POSITIVE) {
                        DatePicker datePicker = datePickerDialog.getDatePicker();
                        dpickerListener.onDateSet(datePicker, datePicker.getYear(),
                                datePicker.getMonth(),
                                datePicker.getDayOfMonth());
                    }
                });


        // Without cancel on back or an outside tap, the dialog closes only through Cancel or OK.
        datePickerDialog.setCancelable(false);
        datePickerDialog.show();
    }

    /**
     * Opens a 12-hour time picker at the current GMT+5:30 hour and minute. The result is written
     * into the bound textViewDate and stored for colName.
     */
    private void timePicker(String colName, String todayDate) {
        final Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT+5:30"));
        DateFormat dateFormat = new SimpleDateFormat("hh:mm a");
        dateFormat.setTimeZone(TimeZone.getTimeZone("GMT+5:30"));
        this.timeH = calendar.get(Calendar.HOUR_OF_DAY);
        this.timeM = calendar.get(Calendar.MINUTE);
        this.timeS = calendar.get(Calendar.SECOND);
        strDate = todayDate;
        TimePickerDialog timePickerDialogg = new TimePickerDialog(activity, (view, hourOfDay, minute) -> {

            this.timeH = hourOfDay;
            this.timeM = minute;

            // Numbers are not zero-padded, and the seconds are those read when the picker opened.
            // Hour 9, minute 5 and second 42 give the date followed by "-9:5:42".
            this.textViewDate.setText(String.format("%s-%d:%d:%d", strDate, hourOfDay, timeM, timeS));
            // An optional column's value goes to the optional map, so its empty seed cannot
            // replace the picked value on submit.
            getKeyvalues(colName, this.textViewDate.getText().toString());

        }, timeH, timeM, false);
        timePickerDialogg.show();

    }

    /**
     * Stores a dropdown choice and marks the tapped row as answered. Unlike getKeyvalues, a key
     * that is in neither map is dropped here rather than added to the optional map.
     */
    private void display_data(String Titles, String Items, final View v, String key) {
        try {
            if (this.apiParamsJSON.has(key)) {
                this.apiParamsJSON.put(key, Items);
            } else if (this.apiParamsJSONOptional.has(key)) {
                this.apiParamsJSONOptional.put(key, Items);
            }

            ArrayList finalArrayListit = this.arrayDisplayTitleList;
            // The loop only checks whether the popup title is one of the row labels. The styling
            // is always applied to the tapped row v, and again for each duplicate label.
            for (int i = 0; i < finalArrayListit.size(); i++) {
                try {
                    String title = (String) finalArrayListit.get(i);

                    if (title.equals(Titles)) {
                        LinearLayout llPopup = v.findViewById(R.id.popup_element);
                        TextView default_id_options = llPopup.findViewById(R.id.default_id_options);
                        // Turns the title and chosen text green and swaps the badge background for
                        // a tick, so an answered dropdown can be told apart at a glance.
                        default_id_options.setTextColor(getResources().getColor(com.talmeria.aiviewcamera.R.color.green));
                        default_id_options.setTypeface(CustomFonts.getNexaBold(this.activity));
                        ImageView default_img_id = llPopup.findViewById(R.id.default_img_id);
                        TextView default_id_title = llPopup.findViewById(R.id.default_id_title);
                        default_id_title.setTextColor(getResources().getColor(com.talmeria.aiviewcamera.R.color.green));
                        default_img_id.setBackgroundResource(R.drawable.ic_green_tick);
                        default_id_options.setText(Items);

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
     * Stores a value for a column. A column that is not a mandatory key always goes to the
     * optional map, even if it was never listed there, and so it is still sent on submit.
     */
    private void getKeyvalues(String column_name, String column_value) {

        if (this.apiParamsJSON.has(column_name)) {
            try {
                this.apiParamsJSON.put(column_name, column_value);
            } catch (JSONException e) {
                Log.e(TAG, e.getMessage());
            }
        } else {
            try {
                this.apiParamsJSONOptional.put(column_name, column_value);
            } catch (JSONException e) {
                Log.e(TAG, e.getMessage());
            }
        }
    }


    // Fails when any mandatory key still holds an empty string
    private boolean validate() {
        Iterator<String> itr = this.apiParamsJSON.keys();

        while (itr.hasNext()) {

            try {
                String tmpS = itr.next();
                // Only an exact empty String counts as missing, so a value of " " passes. A key
                // whose read fails is logged and skipped rather than failing the check.
                if ("".equals(this.apiParamsJSON.get(tmpS))) {

                    return false;
                }
            } catch (Exception e) {
                Log.e(TAG, e.getMessage());
            }
        }

        return true;
    }

    /**
     * Does nothing: timePicker gives its dialog its own lambda, so picked times never reach this
     * callback.
     */
    @Override
    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {

    }


}
