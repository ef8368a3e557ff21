/*
 * Builds one field-inspection form step at runtime from a step description in JSON, collects what
 * the user enters, and submits it. onCreateView loads the description with getStepJSON("2"), and
 * initView inflates one row for each module_data entry, choosing a text, numeric, radio, date-time
 * or dropdown widget from field_type_keypad and field_type_str. Widget input goes through
 * getKeyvalues or display_data into two shared JSON objects: apiParamsJSON, seeded with
 * module_keys plus lead_id, and apiParamsJSONto, seeded with module_keys_optional. Submit checks
 * the first set with ValitationCheck, merges the optional set into a copy, and passes the copy to
 * WebServicesCall together with a new WorkStepTwo. Date-time rows chain setDate into tiemPicker
 * through the shared strDate and date_btn fields.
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
import co.in.telvotia.valuation.autoinspekt.autoinspekt.PIMainscreen;
import co.in.telvotia.valuation.autoinspekt.autoinspekt.R;
import co.in.telvotia.valuation.autoinspekt.fragment.MyJobFragmentFI;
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

/**
 * Form fragment for this step; it declares OnTimeSetListener, but time picks are handled by the
 * listener built inside tiemPicker.
 */
public class WorkStepOne extends AbstractFIStepFragment implements TimePickerDialog.OnTimeSetListener {
    private static final String TAG = WorkStepOne.class.getSimpleName();
    /**
     * Cached in onCreateView before initView runs; used as the context for dialogs, fonts and the
     * RadioButtons built in code.
     */
    private Activity activity;
    /**
     * Per-row scratch values, overwritten on each pass of initView's loop; api_key and titles are
     * also reset by ShowListPopup and read back by its dialog's item callback.
     */
    private String displayName = "", api_key = "", keyPadType = "", titles = "", input = "", hintText = "";
    /**
     * Hour, minute and second of the time dialog; seeded from the current clock, and timeS is
     * written into the date-time text unchanged.
     */
    private int  timeH, timeM, timeS;
    /**
     * apiParamsJSON holds the mandatory keys that ValitationCheck inspects; apiParamsJSONto holds
     * optional keys and any unknown column that getKeyvalues receives.
     */
    private JSONObject apiParamsJSON=null, apiParamsJSONto=null;
    /**
     * module_data rows, module_keys and module_keys_optional, as parsed from the step JSON.
     */
    private JSONArray arrayList, arrayListApi, arrayListApiOpt;
    private int required = 0;
    /**
     * Row labels in module_data order; display_data searches this list for the label of the picked
     * dropdown.
     */
    private ArrayList arrayDisplayTitleList;
    /**
     * Date part of a date-time value as year-MM-dd, written by setDate and read by tiemPicker's
     * callback.
     */
    private String strDate = "";

    /**
     * Raw step description; initView parses it, so onCreateView must set it first.
     */
    private String strStep1Json="";
    /**
     * Items of the dropdown dialog that is currently open; the item callback indexes it with the
     * picked position.
     */
    private String[] stringArray;
    /**
     * The "other" container of the dropdown row last picked in display_data; initView's own
     * linearLayout is a separate local.
     */
    private LinearLayout linearLayout;
    private TextView date_btn;
    /**
     * Scratch references for the radio row being built; after initView they point to the last
     * group and button made.
     */
    private RadioGroup radioGroup;
    private RadioButton radioButton;
    /**
     * HTML fragment appended to the titles of rows whose required flag is 1; Html.fromHtml renders
     * it as a red star.
     */
    private String redStar = "";

    // The system recreates the fragment through this constructor; onCreate takes the client id
    // back from the arguments.
    public WorkStepOne() {
        super(null);
    }

    /**
     * Keeps the client id in the superclass; it is passed on to every WorkStepTwo this step
     * creates.
     */
    public WorkStepOne(String clientId) {
        super(clientId);
    }

    /**
     * Inflates the form, loads the step description and builds the rows; initView reads activity,
     * redStar and strStep1Json, so they are set first.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        Log.i(TAG, "onCreateView: ");
        View view = inflater.inflate(R.layout.fragment_work_inspection, container, false);
        activity = getActivity();
        redStar = "<font color='#B40404'>*</font>";
        strStep1Json = getStepJSON("2");
        Log.i("strStep1Json", "strStep1Json:= " + strStep1Json);
        initView(view);
        Log.i(TAG, "onCreateView:clientId "+clientId);
        return view;
    }

    /**
     * Wires the submit button, turns each module_data entry into a row in scroll_view_ll, seeds
     * both parameter sets, then may skip straight to the next step.
     */
    private void initView(View view) {

        arrayDisplayTitleList = new ArrayList();
        apiParamsJSON = new JSONObject();
        apiParamsJSONto = new JSONObject();
        arrayDisplayTitleList = new ArrayList();

        view.findViewById(R.id.btn_submit).setOnClickListener(v -> {
            // The optional keys are merged into a copy, so apiParamsJSON keeps only the mandatory
            // set for later presses.
            if (ValitationCheck()) {
                JSONObject request;
                try {
                    // Optional parameters are merged into the request only on submit
                    request = new JSONObject(apiParamsJSON.toString());
                    Iterator<String> keys = apiParamsJSONto.keys();
                    while(keys.hasNext() ) {
                        String key = keys.next();
                        // put replaces an existing entry, so a key found in both sets is sent with
                        // the optional set's value.
                        request.put(key,apiParamsJSONto.get(key));
                    }
                } catch (Exception e) {
                    // A failure while copying or merging ends the click with an unchecked
                    // exception instead of sending a partial request.
                    throw new RuntimeException("JSON Exception" + e);
                }

                try {
                    // The request, the tag "FIStep1" and a fresh WorkStepTwo go to webCallNewFlow;
                    // any exception it throws is only printed.
                    WebServicesCall.webCallNewFlow(getActivity(), getContext(), request, "FIStep1", new WorkStepTwo(clientId));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                Util.alertMessage(activity, "Please enter all mandatory fields");
            }
        });

        try {
            // An empty or malformed string throws JSONException here, and the catch at the end
            // logs it, so no rows are shown.
            JSONObject json_strStep1Json = new JSONObject(strStep1Json);
            arrayList = json_strStep1Json.getJSONArray("module_data");
            // Local container for the rows; it hides the field of the same name, which
            // display_data uses for something else.
            LinearLayout linearLayout = view.findViewById(R.id.scroll_view_ll);
            LayoutInflater mLayoutInflater = getLayoutInflater();
            arrayListApi = json_strStep1Json.getJSONArray("module_keys");
            // Reading all three arrays before the row loop means a missing one throws before any
            // row is added.
            arrayListApiOpt = json_strStep1Json.getJSONArray("module_keys_optional");
            for (int i = 0; i < arrayListApi.length(); i++) {
                String key = arrayListApi.getString(i);
                // Each mandatory key starts as the empty string, which ValitationCheck treats as
                // not filled in.
                apiParamsJSON.put(key, "");
            }
            for (int i = 0; i < arrayListApiOpt.length(); i++) {
                String key = arrayListApiOpt.getString(i);
                // Optional keys also start empty; being present here lets getKeyvalues and
                // display_data route later values to this set.
                apiParamsJSONto.put(key, "");
            }
            // lead_id goes into the mandatory set, so an empty lead id fails validation; with
            // android's org.json a null value removes the key instead.
            apiParamsJSON.put("lead_id", Mainscreen.strLeadId);
            int ii = arrayList.length();
            // For each row, a missing label, colname, required, field_type_str or
            // field_type_keypad throws, and the outer catch stops the loop, so the later rows are
            // not built.
            for (int i = 0; i < ii; i++) {

                // Inflated without a parent; each branch that shows a widget adds the row to the
                // container itself.
                View itemView = mLayoutInflater.inflate(R.layout.row_layout, null, false);

                JSONObject jsonObject = (JSONObject) arrayList.get(i);
                displayName = jsonObject.getString("label");
                api_key = jsonObject.getString("colname");
                required = jsonObject.getInt("required");
                String field_type_str = jsonObject.getString("field_type_str");
                keyPadType = jsonObject.getString("field_type_keypad");

                // hints is optional; without it the hint is cleared, so the previous row's hint is
                // not carried over.
                if (jsonObject.has("hints")) {
                    hintText = jsonObject.getString("hints");
                } else {
                    hintText = "";
                }

                // i always equals the list's current size here, because exactly one label is added
                // per pass, so this appends.
                arrayDisplayTitleList.add(i, displayName);

                // The text keypad splits further by field_type_str into Currency, Radio, Datetime,
                // Dropdown, and plain text for any other value.
                if (keyPadType.equalsIgnoreCase("text")) {
                    // Currency rows use the text row layout with a digits-only keypad and an
                    // optional length limit.
                    if (field_type_str.equalsIgnoreCase("Currency")) {
                        LinearLayout ll_text_element = itemView.findViewById(R.id.text_element);
                        ll_text_element.setVisibility(View.VISIBLE);
                        TextView title_tv = ll_text_element.findViewById(R.id.default_id_title);
                        title_tv.setTypeface(CustomFonts.getNexaBold(activity));

                        if (required == 1) {
                            title_tv.setText((Html.fromHtml(displayName + redStar)));
                        } else {
                            title_tv.setText(displayName);
                        }

                        EditText inspected_edt = ll_text_element.findViewById(R.id.input);
                        inspected_edt.setHint(hintText);
                        ImageView defaultImg = ll_text_element.findViewById(R.id.default_img_id);
                        // Draws the label's first letter on a round badge in a random colour.
                        colorChangesImg(defaultImg, displayName);
                        // TYPE_CLASS_NUMBER without the decimal flag, so the keypad offers whole
                        // digits only.
                        inspected_edt.setInputType(InputType.TYPE_CLASS_NUMBER);
                        // maxlength is honoured only on Currency rows; other text and numeric rows
                        // get no length filter.
                        if (jsonObject.has("maxlength")) {
                            inspected_edt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(jsonObject.getInt("maxlength"))});
                        }

                        // All three callbacks store the text. beforeTextChanged sees the old text
                        // and the other two see the new text, so the last write wins. Typing 5
                        // after 12 stores 12, then 125, then 125.
                        inspected_edt.addTextChangedListener(new TextWatcher() {
                            public void afterTextChanged(Editable s) {
                                if (!s.toString().equals("")) {
                                    try {
                                        // jsonObject is a fresh local on each pass of the row
                                        // loop, so each watcher keeps writing to its own row's
                                        // column.
                                        String colName = jsonObject.getString("colname");
                                        getKeyvalues(colName, s.toString());
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                } else {
                                    try {
                                        String colName = jsonObject.getString("colname");
                                        getKeyvalues(colName, "");
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }

                            public void beforeTextChanged(CharSequence s, int start,
                                                          int count, int after) {
                                if (s.length() > 0) {
                                    try {
                                        String colName = jsonObject.getString("colname");
                                        getKeyvalues(colName, s.toString());
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                } else {
                                    try {
                                        String colName = jsonObject.getString("colname");
                                        getKeyvalues(colName, "");
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }

                            public void onTextChanged(CharSequence s, int start,
                                                      int before, int count) {
                                if (s.length() > 0) {
                                    try {
                                        String colName = jsonObject.getString("colname");
                                        getKeyvalues(colName, s.toString());
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                } else {
                                    try {
                                        String colName = jsonObject.getString("colname");
                                        getKeyvalues(colName, "");
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        });
                        linearLayout.addView(itemView);
                    } else if (field_type_str.equalsIgnoreCase("Radio")) {

                        LinearLayout ll_button_element = itemView.findViewById(R.id.button_element);
                        ll_button_element.setVisibility(View.VISIBLE);
                        TextView title_tv = ll_button_element.findViewById(R.id.default_id_title);
                        title_tv.setTypeface(CustomFonts.getNexaBold(activity));

                        if (required == 1) {
                            title_tv.setText((Html.fromHtml(displayName + redStar)));
                        } else {
                            title_tv.setText(displayName);
                        }

                        ImageView defaultImg = ll_button_element.findViewById(R.id.default_img_id);
                        colorChangesImg(defaultImg, displayName);

                        JSONArray jsonArray = jsonObject.getJSONArray("popup_vals");
                        radioGroup=null;
                        radioButton=null;
                        radioGroup = (RadioGroup) itemView.findViewById(R.id.radiogroup);

                        for (int k = 0; k <= jsonArray.length() - 1; k++) {
                             radioButton = new RadioButton(activity);
                            // The button id equals its index in popup_vals, which lets the change
                            // listener map checkedId back to the label text.
                            radioButton.setId(k);
                            radioButton.setBackgroundResource(R.drawable.gray_color_radio);
                            // The standard radio circle is hidden, so the gray_color_radio
                            // background is what shows the checked state.
                            radioButton.setButtonDrawable(android.R.color.transparent);
                            radioButton.setText(jsonArray.getString(k));
                            radioButton.setPadding(30, 20, 30, 20);
                            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                                    ViewGroup.LayoutParams.WRAP_CONTENT,
                                    ViewGroup.LayoutParams.WRAP_CONTENT
                            );
                            params.leftMargin = 30;
                            params.topMargin = 20;

                            // Set again on each pass, each time replacing the previous listener;
                            // every copy reads the same jsonArray and colname, so the outcome is
                            // the same.
                            radioGroup.setOnCheckedChangeListener((radioGroup, checkedId) -> {
                                try {
                                    // A checkedId outside popup_vals, such as -1 when nothing is
                                    // checked, makes getString throw, and the catch only logs it.
                                    String str = jsonArray.getString(checkedId);
                                    try {
                                        String colName = jsonObject.getString("colname");
                                        getKeyvalues(colName, str);
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            });
                            radioGroup.addView(radioButton, params);
                        }
                        linearLayout.addView(itemView);

                    } else if (field_type_str.equalsIgnoreCase("Datetime")) {

                        LinearLayout ll_date_element = itemView.findViewById(R.id.date_element);
                        ll_date_element.setVisibility(View.VISIBLE);
                        TextView title_tv = ll_date_element.findViewById(R.id.default_id_title);
                        title_tv.setTypeface(CustomFonts.getNexaBold(activity));
                        if (required == 1) {
                            title_tv.setText((Html.fromHtml(displayName + redStar)));
                        } else {
                            title_tv.setText(displayName);
                        }
                        // date_btn is a single field. Each Datetime row's click binds it to that
                        // row's view, and tiemPicker writes its text into that view.
                        date_btn = ll_date_element.findViewById(R.id.date_btn);
                        ImageView defaultImg = ll_date_element.findViewById(R.id.default_img_id);
                        colorChangesImg(defaultImg, displayName);
                        ll_date_element.setOnClickListener(v1 -> {
                            date_btn = v1.findViewById(R.id.date_btn);
                            try {
                                // The column name goes through setDate into tiemPicker, so the
                                // final value is stored under this row's colname.
                                setDate(jsonObject.getString("colname"));

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                        });

                        linearLayout.addView(itemView);

                    } else if (field_type_str.equalsIgnoreCase("Dropdown")) {

                        LinearLayout ll_button_element = itemView.findViewById(R.id.popup_element);
                        ll_button_element.setVisibility(View.VISIBLE);
                        TextView title_tv = ll_button_element.findViewById(R.id.default_id_title);
                        title_tv.setTypeface(CustomFonts.getNexaBold(activity));
                        if (required == 1) {
                            title_tv.setText((Html.fromHtml(displayName + redStar)));
                        } else {
                            title_tv.setText(displayName);
                        }

                        ImageView defaultImg = ll_button_element.findViewById(R.id.default_img_id);
                        colorChangesImg(defaultImg, displayName);

                        // Copied into an effectively final local so the click lambda can fetch
                        // this row's entry later.
                        final int finalI = i;
                        ll_button_element.setOnClickListener(v1 -> {
                            try {
                                // The clicked view is the row's popup_element, so display_data
                                // updates this exact row.
                                ShowListPopup((JSONObject) arrayList.get(finalI), v1);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                        });

                        linearLayout.addView(itemView);

                    } else {

                        LinearLayout ll_text_element = itemView.findViewById(R.id.text_element);
                        ll_text_element.setVisibility(View.VISIBLE);
                        TextView title_tv = ll_text_element.findViewById(R.id.default_id_title);
                        title_tv.setTypeface(CustomFonts.getNexaBold(activity));
                        if (required == 1) {
                            title_tv.setText((Html.fromHtml(displayName + redStar)));
                        } else {
                            title_tv.setText(displayName);
                        }
                        EditText inspected_edt = ll_text_element.findViewById(R.id.input);
                        inspected_edt.setHint(hintText);
                        ImageView defaultImg = ll_text_element.findViewById(R.id.default_img_id);
                        colorChangesImg(defaultImg, displayName);

                        inspected_edt.addTextChangedListener(new TextWatcher() {
                            public void afterTextChanged(Editable s) {
                                if (!s.toString().equals("")) {
                                    try {
                                        String colName = jsonObject.getString("colname");
                                        getKeyvalues(colName, s.toString());
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                } else {
                                    try {
                                        String colName = jsonObject.getString("colname");
                                        getKeyvalues(colName, "");
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }

                            public void beforeTextChanged(CharSequence s, int start,
                                                          int count, int after) {
                                if (s.length() > 0) {
                                    try {
                                        String colName = jsonObject.getString("colname");
                                        getKeyvalues(colName, s.toString());
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                } else {
                                    try {
                                        String colName = jsonObject.getString("colname");
                                        getKeyvalues(colName, "");
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }

                            public void onTextChanged(CharSequence s, int start,
                                                      int before, int count) {
                                if (s.length() > 0) {
                                    try {
                                        String colName = jsonObject.getString("colname");
                                        getKeyvalues(colName, s.toString());
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                } else {
                                    try {
                                        String colName = jsonObject.getString("colname");
                                        getKeyvalues(colName, "");
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        });

                        linearLayout.addView(itemView);
                    }
                } else if (keyPadType.equalsIgnoreCase("numeric")) {

                    LinearLayout ll_text_element = itemView.findViewById(R.id.text_element);
                    ll_text_element.setVisibility(View.VISIBLE);
                    TextView title_tv = ll_text_element.findViewById(R.id.default_id_title);
                    title_tv.setTypeface(CustomFonts.getNexaBold(activity));
                    if (required == 1) {
                        title_tv.setText((Html.fromHtml(displayName + redStar)));
                    } else {
                        title_tv.setText(displayName);
                    }
                    EditText inspected_edt = ll_text_element.findViewById(R.id.input);
                    inspected_edt.setHint(hintText);
                    inspected_edt.setInputType(InputType.TYPE_CLASS_NUMBER);

                    // For numeric types other than "integer", the input type set above also takes
                    // TYPE_NUMBER_FLAG_DECIMAL.
                    if (!field_type_str.equalsIgnoreCase("integer")) {
                        inspected_edt.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                    }

                    ImageView defaultImg = ll_text_element.findViewById(R.id.default_img_id);
                    colorChangesImg(defaultImg, displayName);

                    // Same store-on-every-callback watcher as the text rows; the value saved is
                    // the field's current text as a string.
                    inspected_edt.addTextChangedListener(new TextWatcher() {
                        public void afterTextChanged(Editable s) {
                            if (!s.toString().equals("")) {
                                try {
                                    String colName = jsonObject.getString("colname");
                                    getKeyvalues(colName, s.toString());
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            } else {
                                try {
                                    String colName = jsonObject.getString("colname");
                                    getKeyvalues(colName, "");
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        }

                        public void beforeTextChanged(CharSequence s, int start,
                                                      int count, int after) {
                            if (s.length() > 0) {
                                try {
                                    String colName = jsonObject.getString("colname");
                                    getKeyvalues(colName, s.toString());
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            } else {
                                try {
                                    String colName = jsonObject.getString("colname");
                                    getKeyvalues(colName, "");
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        }

                        public void onTextChanged(CharSequence s, int start,
                                                  int before, int count) {
                            if (s.length() > 0) {
                                try {
                                    String colName = jsonObject.getString("colname");
                                    getKeyvalues(colName, s.toString());
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            } else {
                                try {
                                    String colName = jsonObject.getString("colname");
                                    getKeyvalues(colName, "");
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    });
                    linearLayout.addView(itemView);
                } else {
                    Log.i(TAG, "initView: ");
                }

            }
            linearLayout.refreshDrawableState();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Runs even when parsing failed partway, on whatever rows were added.
        setUpUI((LinearLayout) view.findViewById(R.id.scroll_view_ll), activity);
        // The stored step status for this lead under "FI"; "2" moves straight to WorkStepTwo
        // instead of showing this form.
        String stepStatus = aisqlLiteAdapter.getStepStatusInThreeSteps(Mainscreen.strLeadId, "FI");
        Log.i(TAG, "initView: " + stepStatus);
        if (stepStatus.equals("2")) {
            MyJobFragmentFI.loadPageFI(new WorkStepTwo(clientId));
        }
    }

    /**
     * Builds a list dialog from the row's popup_vals and remembers its colname and label in fields
     * for the item callback.
     */
    private void ShowListPopup(JSONObject jsonObject, View v) {
        String title = "";
        try {
            title = jsonObject.getString("label");
            api_key = jsonObject.getString("colname");
            titles = title;
            JSONArray jsonArray = jsonObject.getJSONArray("popup_vals");
            // Sized to popup_vals; an entry that fails to read stays null in the list.
            stringArray = new String[jsonArray.length()];
            for (int j = 0, ii = jsonArray.length(); j < ii; j++) {

                try {
                    String str = jsonArray.getString(j);
                    stringArray[j] = str;
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }


        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity());
        // The dialog has no buttons and cannot be cancelled, so it closes only when an item is
        // picked.
        alertDialogBuilder.setCancelable(false);
        alertDialogBuilder.setTitle(title);

        alertDialogBuilder
                .setItems(stringArray,  (dialog, which) -> display_data(jsonObject, titles, stringArray[which], v, api_key));

        alertDialogBuilder.create();
        alertDialogBuilder.show();
    }

    /**
     * Puts the first character of str on a round coloured badge in view; an empty or null str
     * throws, is caught and logged, and leaves the image unchanged.
     */
    private void colorChangesImg(ImageView view, String str) {
        try {
            Random rnd = new Random();
            // nextInt(255) returns 0 to 254, so no channel reaches full 255.
            int r = rnd.nextInt(255);
            int g = rnd.nextInt(255);
            int b = rnd.nextInt(255);
            int color = Color.rgb(r, g, b);
            TextDrawable drawable = TextDrawable.builder().buildRound(str.substring(0, 1), color);
            view.setImageDrawable(drawable);
        } catch (Exception e) {
            Log.i(TAG, "colorChangesImg: ");
        }
    }

    /**
     * Opens a date dialog that starts on today and blocks past days; confirming a date formats it
     * and opens tiemPicker for the same column.
     */
    public void setDate(String colName) {

        Calendar mcurrentDate = Calendar.getInstance();
        final DatePickerDialog.OnDateSetListener myDateListener = (view, year, month, day) -> {
            mcurrentDate.set(Calendar.YEAR, year);
            mcurrentDate.set(Calendar.MONTH, month);
            mcurrentDate.set(Calendar.DAY_OF_MONTH, day);
            System.out.println();
            // DatePicker months start at 0, so one is added; single-digit months and days get a
            // leading zero. Month 0 becomes "01" and day 9 becomes "09".
            String mon = (month + 1) + "";
            String dy =day+ "";
            if (dy.length() == (1)) {
                dy ="0"+ day;
            }
            if (mon.length() == (1)) {
                mon = "0"+(month + 1) + "";
            }

            // Kept in strDate as year-MM-dd; tiemPicker receives the same text and stores it there
            // again.
            strDate =(year + "-" + (mon) + "-" + (dy));
            tiemPicker(colName, strDate);


        };
        DatePickerDialog timePickerDialog = new DatePickerDialog(activity, myDateListener, mcurrentDate.get(Calendar.YEAR), mcurrentDate.get(Calendar.MONTH), mcurrentDate.get(Calendar.DAY_OF_MONTH));
        // One second before now is the earliest selectable moment, so today remains pickable and
        // earlier days do not.
        timePickerDialog.getDatePicker().setMinDate(System.currentTimeMillis() - 1000);
        // Cancel closes the dialog without opening the time picker, so the row keeps its earlier
        // value.
        timePickerDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "Cancel", (dialog, which) -> {
            if (which == DialogInterface.BUTTON_NEGATIVE) {
                dialog.cancel();
            }
        });
        // The OK handler reads the picker's current values and calls the date listener directly.
        timePickerDialog.setButton(DialogInterface.BUTTON_POSITIVE, "OK", (dialog, which) -> {
            if (which == DialogInterface.BUTTON_POSITIVE) {
                DatePicker picker = timePickerDialog.getDatePicker();
                myDateListener.onDateSet(picker, picker.getYear(), picker.getMonth(), picker.getDayOfMonth());
            }
        });
        // With cancel-on-outside disabled, only the two buttons close the dialog.
        timePickerDialog.setCancelable(false);
        timePickerDialog.show();

    }

    /**
     * Shows a 12-hour time dialog that starts at the current time in GMT+5:30, then writes the
     * combined date and time into date_btn and the parameter sets.
     */
    private void tiemPicker(String colName, String time) {

        // The starting hour, minute and second are taken in GMT+5:30 regardless of the device time
        // zone.
        Calendar cal = Calendar.getInstance(TimeZone.getTimeZone("GMT+5:30"));
        DateFormat date = new SimpleDateFormat("hh:mm a");
        date.setTimeZone(TimeZone.getTimeZone("GMT+5:30"));
        timeH = cal.get(Calendar.HOUR_OF_DAY);
        timeM = cal.get(Calendar.MINUTE);
        timeS = cal.get(Calendar.SECOND);
        // Stores the date again so the callback, which runs later, reads it from the field.
        strDate = time;


        // hourOfDay arrives on the 0–23 scale even though the dialog displays 12-hour time.
        TimePickerDialog t = new TimePickerDialog(activity, (view, hourOfDay, minute) -> {
            timeH = hourOfDay;
            timeM = minute;
            // No zero padding on the time part: a strDate ending in -03-05 with hour 9, minute 5
            // and second 7 becomes ...-03-05-9:5:7. The second is the one read when the dialog
            // opened.
            date_btn.setText(String.format("%s-%d:%d:%d", strDate, hourOfDay, timeM, timeS));
            // An optional column's value goes to the optional set, so its empty seed cannot
            // replace the picked value on submit.
            getKeyvalues(colName, date_btn.getText().toString());
        }, timeH, timeM, false); // 12 Hour format
        t.show();
    }

    /**
     * Stores a dropdown choice under focKeyapi and restyles the matching row in green with a tick,
     * showing the "other" input when that option is picked.
     */
    private void display_data(JSONObject jsonObject, String title, String str, View view, String focKeyapi) {
        try {
            // Unlike getKeyvalues, a key found in neither set is not stored anywhere.
            if (apiParamsJSON.has(focKeyapi)){
                apiParamsJSON.put(focKeyapi, str);
            }else if (apiParamsJSONto.has(focKeyapi)){
                apiParamsJSONto.put(focKeyapi, str);
            }
            // Each label equal to title restyles the same view again, so duplicate labels repeat
            // the work on the clicked row.
            for (int index = 0; index < arrayDisplayTitleList.size(); index++) {
                try {
                    if (arrayDisplayTitleList.get(index).equals(title)) {
                        // View.findViewById returns the view itself when its id matches, so this
                        // is the clicked popup_element.
                        LinearLayout ll_button_element = view.findViewById(R.id.popup_element);
                        TextView options_tv = ll_button_element.findViewById(R.id.default_id_options);
                        options_tv.setTextColor(getResources().getColor(com.talmeria.aiviewcamera.R.color.green));
                        options_tv.setTypeface(CustomFonts.getNexaBold(activity));

                        ImageView tickImg = ll_button_element.findViewById(R.id.default_img_id);
                        TextView title_tv = ll_button_element.findViewById(R.id.default_id_title);
                        title_tv.setTextColor(getResources().getColor(com.talmeria.aiviewcamera.R.color.green));

                        // The tick becomes the background, behind the letter badge set as the
                        // image drawable.
                        tickImg.setBackgroundResource(R.drawable.ic_green_tick);
                        options_tv.setText(str);
                        // Keeps this row's "other" container in the field so its visibility can be
                        // switched.
                        linearLayout = ll_button_element.findViewById(R.id.othter_ll);

                        try {
                            EditText ll_others = ll_button_element.findViewById(R.id.others);
                            // Only the exact text "Others (Specify)", ignoring case, opens the
                            // free-text input, which writes to the same colname through
                            // otherEdittext.
                            if (str.equalsIgnoreCase("Others (Specify)")) {
                                otherEdittext(ll_others, jsonObject);
                                linearLayout.setVisibility(View.VISIBLE);
                            } else {
                                linearLayout.setVisibility(View.GONE);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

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
     * Writes value under key in the mandatory set when key is there; otherwise it goes into the
     * optional set, which adds the key if it is new.
     */
    private void getKeyvalues(String key, String value) {
        if (apiParamsJSON.has(key)){
            try {
                apiParamsJSON.put(key, value);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }else {
            try {
                apiParamsJSONto.put(key, value);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Passes only when no value in apiParamsJSON is the empty string. That set holds the
     * module_keys plus lead_id, so optional fields never block it. A row's
     * "required" flag only adds the red star and plays no part here. Values that are not strings
     * never equal "" and always pass.
     */
    public Boolean ValitationCheck() {
        Iterator<String> iter1 = apiParamsJSON.keys();
        // Loops once per key, advancing the iterator on each pass, and stops at the first empty
        // string.
        for (int i = 0; i < apiParamsJSON.length(); i++) {
            try {
                if (apiParamsJSON.get(iter1.next()).equals("")) {
                    return false;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return true;
    }

    /**
     * Shows the mandatory set as pretty-printed text and, on Yes, sends that set without the
     * optional keys under the same "FIStep1" tag.
     */
    private void alertMessage() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(activity);
        alertDialogBuilder.setIcon(R.drawable.ic_lancher);
        alertDialogBuilder.setTitle("Autoinspekt");
        String json_val = "Check all Json values \n \n " + new GsonBuilder().setPrettyPrinting().create().toJson(apiParamsJSON);
        alertDialogBuilder.setMessage(json_val);
        alertDialogBuilder.setPositiveButton("Yes", (dialog, which) -> {
            dialog.dismiss();

            WorkStepTwo fragment = new WorkStepTwo(clientId);
            try {
                WebServicesCall.webCallNewFlow(getActivity(), getContext(), apiParamsJSON, "FIStep1", fragment);
            } catch (Exception e) {
                e.printStackTrace();
            }

        });
        alertDialogBuilder.setNegativeButton("No", (dialog, which) -> dialog.dismiss());
        alertDialogBuilder.show();
    }

    /**
     * Time picks reach tiemPicker's own listener, so this callback does nothing.
     */
    @Override
    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {

    }

    /**
     * Returns a new object with the stored access token, the lead id from PIMainscreen and the
     * shared FI image array.
     */
    public JSONObject jsonMakeNewFlow() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("access_token", Util.getstringvaluefromkey(getActivity(), "accessToken"));
        json.put("int_id", PIMainscreen.strLeadId);
        json.put("images", WebServicesCall.jsonArrayImgFI);
        return json;
    }

    /**
     * Attaches a watcher that stores the "other" text under the dropdown's colname on every
     * change, the same way the text rows do.
     */
    private void otherEdittext(EditText ll_others,JSONObject jsonObject){
        ll_others.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
                if (!s.toString().equals("")) {
                    try {
                        String colName = jsonObject.getString("colname");
                        getKeyvalues(colName, s.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    try {
                        String colName = jsonObject.getString("colname");
                        getKeyvalues(colName, "");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
                if (s.length() > 0) {
                    try {
                        String colName = jsonObject.getString("colname");
                        getKeyvalues(colName, s.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    try {
                        String colName = jsonObject.getString("colname");
                        getKeyvalues(colName, "");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
                if (s.length() > 0) {
                    try {
                        String colName = jsonObject.getString("colname");
                        getKeyvalues(colName, s.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    try {
                        String colName = jsonObject.getString("colname");
                        getKeyvalues(colName, "");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }


}
