/*
 * Builds one inspection step as a form at run time from a JSON descriptor read from the local
 * SQLite store, then submits the answers to a web service. onCreateView loads the descriptor for
 * module "2" and this client id. initView then inflates one row per module_data entry, choosing
 * text, numeric, radio, date-time or dropdown widgets by field_type_str. Widget listeners send
 * each value through getKeyvalues or display_data into two shared JSONObjects keyed by column
 * name: apiParamsJSON for module_keys plus lead_id, and apiParamsJSONOptional for the rest. Submit
 * goes ahead only when ValitationCheck finds no empty mandatory value; the optional answers are
 * then merged into a copy and sent as "FIStep1".
 */
package co.in.telvotia.valuation.autoinspekt.fragment;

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
import android.view.inputmethod.InputMethodManager;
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
import co.in.telvotia.valuation.autoinspekt.autoinspekt.PIMainscreen;
import co.in.telvotia.valuation.autoinspekt.autoinspekt.R;
import co.in.telvotia.valuation.autoinspekt.db.AISQLLiteAdapter;
import co.in.telvotia.valuation.autoinspekt.fragment.fieldinspection.AbstractFIStepFragment;
import co.in.telvotia.valuation.autoinspekt.model.CustomFonts;
import co.in.telvotia.valuation.autoinspekt.util.Util;
import co.in.telvotia.valuation.autoinspekt.util.WebServicesCall;

import com.amulyakhare.textdrawable.TextDrawable;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.Random;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WorkStepOne extends Fragment implements TimePickerDialog.OnTimeSetListener {
    public Button btn_submit;
    /**
     * Opened and closed around the descriptor read in onCreateView; initView also uses it to read
     * the step status, and onDestroy closes it again.
     */
    AISQLLiteAdapter aisqlLiteAdapter;
    Context context;
    Activity activity;
    /**
     * Holds the module_data descriptors, one per form row; dropdown rows read their own descriptor
     * back from here by row index when clicked.
     */
    JSONArray arrayList;
    /**
     * Column names from module_keys and module_keys_optional; initView seeds each one with "" into
     * the matching answer map.
     */
    JSONArray arrayList_api, arrayList_api_opt;
    /**
     * Row labels stored at their row index; display_data matches a picked dropdown's title against
     * these entries.
     */
    ArrayList arrayDisplayTitleList;
    /**
     * Scratch values overwritten for every descriptor in initView's loop; ShowListPopup also
     * rewrites api_key and titles, so listeners must not rely on them after the loop.
     */
    String displayName = "", api_key = "", type = "", titles = "", input = "", hintText = "";
    /**
     * The one view that tiemPicker writes the picked date-time into; each date row's click points
     * it at that row's own view first.
     */
    TextView date_btn;
    /**
     * Answers keyed by column name: the first map holds the mandatory keys checked by
     * ValitationCheck, the second holds everything else and is merged in only on submit.
     */
    JSONObject apiParamsJSON = null, apiParamsJSONOptional = null;
    LinearLayout othter_ll;
    RadioGroup rgp1 = null;
    RadioButton rbn = null;
    /**
     * Options of the dropdown currently open in ShowListPopup; the dialog's item index selects
     * from this array.
     */
    String[] stringArray;
    int required = 0;
    /**
     * timeH and timeM seed the time picker and then hold the picked hour and minute; timeS keeps
     * the seconds from when the picker opened and is appended unchanged.
     */
    int timeH, timeHH, timeM, timeS;
    /**
     * Date part "yyyy-MM-dd" built by setDate's listener and kept here for the time picker
     * callback.
     */
    String strDate = "";
    /**
     * Descriptor JSON text; only the value left here when initView runs is parsed.
     */
    String strStep1Json = "";
    String clientId = "";
    String TAG = getClass().getSimpleName();
    /**
     * HTML fragment appended to the labels of required rows and rendered through Html.fromHtml.
     */
    String redStar = "";

    private ArrayList<String> inscountlist;
    private boolean[] checkState;

    // The system recreates the fragment through this constructor; onCreate takes the client id
    // back from the arguments.
    public WorkStepOne() {
        this("");
    }

    public WorkStepOne(String clientId) {
        this.clientId = clientId;
        // Kept in the arguments too, which the system hands back when it recreates the fragment.
        Bundle arguments = new Bundle();
        arguments.putString(AbstractFIStepFragment.KEY_FI_CLIENT_ID, clientId);
        setArguments(arguments);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads the client id back from the arguments, so a fragment recreated through the
        // no-argument constructor regains the id that was first passed in.
        clientId = requireArguments().getString(AbstractFIStepFragment.KEY_FI_CLIENT_ID);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        Log.i(TAG, "onCreateView: ");
        View screen = inflater.inflate(R.layout.fragment_work_inspection, container, false);

        activity = getActivity();
        context = getContext();
        aisqlLiteAdapter = AISQLLiteAdapter.getInstance(getContext());
        // The adapter is opened only around the table read and closed straight after.
        aisqlLiteAdapter.open();
        strStep1Json = aisqlLiteAdapter.getDataFromTableCommon("LeadCategory", "field_json", "module_id", "2");
        aisqlLiteAdapter.close();
        redStar = "<font color='#B40404'>*</font>";
        Log.i("strStep1Json", "strStep1Json:= " + strStep1Json);
        // This result replaces the value read above, and it is the text initView parses.
        strStep1Json = aisqlLiteAdapter.getParticularJSON("2", clientId);

        // initView needs clientId and the descriptor text already set, which is why it runs last
        // here.
        initView(screen);
        Log.i(TAG, "onCreateView:clientId " + clientId);

        return screen;
    }

    /**
     * Wires the submit button, seeds both answer maps from the descriptor, and adds one row view
     * per supported field type. If the stored step status for the lead equals "2", it then loads
     * WorkStepTwo at once instead of leaving this form on screen.
     */
    private void initView(View view) {
        btn_submit = (Button) view.findViewById(R.id.btn_submit);
        arrayDisplayTitleList = new ArrayList<>();

        apiParamsJSON = new JSONObject();
        apiParamsJSONOptional = new JSONObject();
        arrayDisplayTitleList = new ArrayList<String>();

        // Each press re-validates the current mandatory map, so a value cleared after an earlier
        // failed press is caught again.
        btn_submit.setOnClickListener(v -> {
            if (ValitationCheck()) {

                JSONObject request;
                try {
                    // The optional answers are merged only after validation passes, so empty
                    // optional fields never block submission. They are merged into a copy, so
                    // apiParamsJSON keeps only the mandatory set for a later press.
                    request = new JSONObject(apiParamsJSON.toString());
                    Iterator<String> iter = apiParamsJSONOptional.keys();
                    while (iter.hasNext()) {
                        String key = iter.next();
                        request.put(key, apiParamsJSONOptional.get(key));
                    }
                } catch (Exception e) {
                    // Any failure while copying turns into an unchecked exception, so no partial
                    // request is ever sent.
                    throw new RuntimeException("JSON Exception" + e);
                }

                try {
                    // The request goes out under the "FIStep1" name together with a WorkStepTwo
                    // for the same client; a failure here is only printed, and the user stays on
                    // this step.
                    WebServicesCall.webCallNewFlow(getActivity(), getContext(),
                            request, "FIStep1", new WorkStepTwo(clientId));

                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                // Reached when any mandatory value, lead_id included, is still an empty string.
                Util.alertMessage(activity, "Please enter all mandatory fields");
            }
        });

        try {
            // A missing key or bad JSON jumps to the catch below, which stops adding rows but
            // still lets the keyboard setup and step-status check run.
            JSONObject jsonObject = new JSONObject(strStep1Json);
            arrayList = jsonObject.getJSONArray("module_data");
            LinearLayout scroll_view_ll = (LinearLayout) view.findViewById(R.id.scroll_view_ll);

            LayoutInflater mainInflater = (LayoutInflater)
                    getLayoutInflater();

            arrayList_api = jsonObject.getJSONArray("module_keys");
            arrayList_api_opt = jsonObject.getJSONArray("module_keys_optional");

            // Seeding every key with "" is what makes ValitationCheck fail until the user fills
            // each mandatory field, and what lets getKeyvalues tell the two maps apart with has().
            for (int i = 0; i < arrayList_api.length(); i++) {
                String data = arrayList_api.getString(i);
                apiParamsJSON.put(data, "");
            }

            for (int i = 0; i < arrayList_api_opt.length(); i++) {
                String data = arrayList_api_opt.getString(i);
                apiParamsJSONOptional.put(data, "");
            }


            // lead_id is added to the mandatory map, so ValitationCheck also rejects an empty lead
            // id.
            apiParamsJSON.put("lead_id", Mainscreen.strLeadId);

            // Every row inflates the same row_layout, and the type branch reveals just one of its
            // element groups.
            for (int i = 0, size = arrayList.length(); i < size; i++) {
                View childView = mainInflater.inflate(R.layout.row_layout, null, false);
                // Captured so that the dropdown click can fetch this row's descriptor even after
                // the loop has moved on.
                final int getPos = i;
                // Listeners capture this row's own descriptor and read colname from it, rather
                // than from the shared api_key field that later rows overwrite.
                JSONObject leftElement = (JSONObject) arrayList.get(i);
                displayName = leftElement.getString("label");
                api_key = leftElement.getString("colname");
                required = leftElement.getInt("required");
                type = leftElement.getString("field_type_str");
                hintText = leftElement.getString("hints");

                // i always equals the list's current size here, so this behaves as an append and
                // keeps label positions aligned with row indexes.
                arrayDisplayTitleList.add(i, displayName);

                // Plain text fields; the comparison ignores case, so "textfield" also matches.
                if (type.equalsIgnoreCase("TextField") || type.equalsIgnoreCase("Textarea")) {

                    LinearLayout text_ll = (LinearLayout) childView.findViewById(R.id.text_element);
                    text_ll.setVisibility(View.VISIBLE);

                    TextView name = (TextView) text_ll.findViewById(R.id.default_id_title);
                    name.setTypeface(CustomFonts.getNexaBold(activity));

                    // Only a required value of 1 marks the label with the red star; the mark is
                    // visual only, since mandatory keys come from module_keys.
                    if (required == 1) {
                        name.setText(Html.fromHtml(displayName + redStar));
                    } else {
                        name.setText(displayName);
                    }


                    EditText input = (EditText) text_ll.findViewById(R.id.input);
                    input.setHint(hintText);

                    ImageView imageView = (ImageView) text_ll.findViewById(R.id.default_img_id);
                    // Gives the row a round badge showing the label's first letter on a random
                    // color.
                    colorChangesImg(imageView, displayName);

                    // All three callbacks write the text under this row's colname.
                    // beforeTextChanged writes the old text, but onTextChanged and
                    // afterTextChanged follow with the new one, so the map ends with what is
                    // shown. Clearing the field writes "", which fails validation again for a
                    // mandatory key.
                    input.addTextChangedListener(new TextWatcher() {

                        @Override
                        public void afterTextChanged(Editable s) {
                            String input_value = s.toString();

                            if (!input_value.equals("")) {

                                try {
                                    // post it is a text field edit text
                                    getKeyvalues(leftElement.getString("colname"), s.toString());

                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }

                            } else {
                                // post it is a text field edit text
                                try {
                                    getKeyvalues(leftElement.getString("colname"), "");
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        }

                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                            if (s.length() > 0) {
                                // post it is a text field edit text
                                try {
                                    getKeyvalues(leftElement.getString("colname"), s.toString());
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }

                            } else {

                                try {
                                    getKeyvalues(leftElement.getString("colname"), "");
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {
                            if (s.length() > 0) {
                                try {
                                    getKeyvalues(leftElement.getString("colname"), s.toString());
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }

                            } else {
                                try {
                                    getKeyvalues(leftElement.getString("colname"), "");
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }

                            }
                        }
                    });

                    // Rows are added in descriptor order, so the screen order matches module_data.
                    scroll_view_ll.addView(childView);

                } else if (type.equalsIgnoreCase("Currency")) {

                    LinearLayout text_ll = (LinearLayout) childView.findViewById(R.id.text_element);
                    text_ll.setVisibility(View.VISIBLE);

                    TextView name = (TextView) text_ll.findViewById(R.id.default_id_title);
                    name.setTypeface(CustomFonts.getNexaBold(activity));

                    if (required == 1) {
                        name.setText(Html.fromHtml(displayName + redStar));
                    } else {
                        name.setText(displayName);
                    }

                    EditText input = (EditText) text_ll.findViewById(R.id.input);
                    input.setHint(hintText);

                    ImageView imageView = (ImageView) text_ll.findViewById(R.id.default_img_id);
                    colorChangesImg(imageView, displayName);

                    // Restricts the keyboard and input to digits for currency values.
                    input.setInputType(InputType.TYPE_CLASS_NUMBER);

                    // getInt throws if the descriptor has no maxlength, which ends the form build
                    // at this row through the outer catch.
                    int maxlength = leftElement.getInt("maxlength");

                    // set a maxlength input field
                    InputFilter[] FilterArray = new InputFilter[1];
                    // For example, maxlength 7 stops input at seven digits.
                    FilterArray[0] = new InputFilter.LengthFilter(maxlength);
                    input.setFilters(FilterArray);

                    // Same write-through as the text rows: every change stores the current digits,
                    // or "" when empty, under this row's colname.
                    input.addTextChangedListener(new TextWatcher() {

                        @Override
                        public void afterTextChanged(Editable s) {
                            String input_value = s.toString();

                            if (!input_value.equals("")) {

                                try {
                                    // post it is a text field edit text
                                    getKeyvalues(leftElement.getString("colname"), s.toString());

                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }

                            } else {
                                // post it is a text field edit text
                                try {
                                    getKeyvalues(leftElement.getString("colname"), "");
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        }

                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                            if (s.length() > 0) {
                                // post it is a text field edit text
                                try {
                                    getKeyvalues(leftElement.getString("colname"), s.toString());
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }

                            } else {

                                try {
                                    getKeyvalues(leftElement.getString("colname"), "");
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {
                            if (s.length() > 0) {
                                try {
                                    getKeyvalues(leftElement.getString("colname"), s.toString());
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }

                            } else {
                                try {
                                    getKeyvalues(leftElement.getString("colname"), "");
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }

                            }
                        }

                    });

                    scroll_view_ll.addView(childView);

                } else if (type.equalsIgnoreCase("Radio")) {
                    // Radio rows create one button per popup_vals entry inside the layout's
                    // RadioGroup.
                    LinearLayout radio_ll = (LinearLayout) childView.findViewById(R.id.button_element);
                    radio_ll.setVisibility(View.VISIBLE);

                    TextView name = (TextView) radio_ll.findViewById(R.id.default_id_title);
                    name.setTypeface(CustomFonts.getNexaBold(activity));
                    if (required == 1) {
                        name.setText(Html.fromHtml(displayName + redStar));
                    } else {
                        name.setText(displayName);
                    }


                    ImageView imageView = (ImageView) radio_ll.findViewById(R.id.default_img_id);
                    colorChangesImg(imageView, displayName);

                    // Reset so no button or group from an earlier radio row is reused.
                    rgp1 = null;
                    rbn = null;

                    rgp1 = (RadioGroup) childView.findViewById(R.id.radiogroup);

                    JSONArray array_popup_vals = leftElement.getJSONArray("popup_vals");

                    for (int k = 0; k <= array_popup_vals.length() - 1; k++) {
                        rbn = new RadioButton(activity);
                        // The id is the option's index, which lets the change listener map
                        // checkedId straight back into popup_vals; for example, checking the third
                        // button gives id 2 and stores popup_vals[2].
                        rbn.setId(k);

                        // set the background of radio button
                        rbn.setBackgroundResource(R.drawable.gray_color_radio);
                        // Hides the radio circle, so the background drawable alone shows the
                        // choice.
                        rbn.setButtonDrawable(android.R.color.transparent);

                        rbn.setText(array_popup_vals.getString(k)); // set text value
                        rbn.setPadding(30, 20, 30, 20); // set padding some value

                        // set the layout params of the radio button
                        RelativeLayout.LayoutParams ll = new RelativeLayout.LayoutParams(
                                RelativeLayout.LayoutParams.WRAP_CONTENT,
                                RelativeLayout.LayoutParams.WRAP_CONTENT);

                        // set the left and top margin
                        ll.leftMargin = 30;
                        ll.topMargin = 20;
                        // Set again on each pass, but every copy does the same thing, so the last
                        // one set is the one that runs. It stores the checked option's text under
                        // this row's colname.
                        rgp1.setOnCheckedChangeListener((group, checkedId) -> {
                            try {
                                String enterValue = array_popup_vals.getString(checkedId);
                                getKeyvalues(leftElement.getString("colname"), enterValue);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        });

                        // Margins are kept in RelativeLayout params while the parent is a
                        // RadioGroup.
                        rgp1.addView(rbn, ll);

                    }

                    scroll_view_ll.addView(childView);

                } else if (type.equalsIgnoreCase("Datetime")) {

                    // Date-time rows open a date picker, then a time picker, and show the combined
                    // value in the row's date_btn.
                    LinearLayout date_ll = (LinearLayout) childView.findViewById(R.id.date_element);
                    date_ll.setVisibility(View.VISIBLE);

                    TextView name = (TextView) date_ll.findViewById(R.id.default_id_title);
                    name.setTypeface(CustomFonts.getNexaBold(activity));

                    if (required == 1) {
                        name.setText(Html.fromHtml(displayName + redStar));
                    } else {
                        name.setText(displayName);
                    }

                    // date_btn is a single field. tiemPicker writes the chosen value into whatever
                    // view it holds at that moment, which each row's click sets to its own.
                    date_btn = date_ll.findViewById(R.id.date_btn);
                    ImageView imageView = (ImageView) date_ll.findViewById(R.id.default_img_id);
                    colorChangesImg(imageView, displayName);

                    // The whole row is the click target, so a tap anywhere on it opens the
                    // pickers.
                    date_ll.setOnClickListener(v -> {
                        // Retargets the shared date_btn to this row before the pickers open;
                        // without this, the value would land in the last date row built.
                        date_btn = v.findViewById(R.id.date_btn);
                        try {

                            // Passes this row's colname, so the chosen value is stored under the
                            // right key.
                            setDate(leftElement.getString("colname"));

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    });

                    scroll_view_ll.addView(childView);

                } else if (type.equalsIgnoreCase("Dropdown")) {
                    LinearLayout pop_up_ll = (LinearLayout) childView.findViewById(R.id.popup_element);
                    pop_up_ll.setVisibility(View.VISIBLE);

                    TextView name = (TextView) pop_up_ll.findViewById(R.id.default_id_title);
                    name.setTypeface(CustomFonts.getNexaBold(activity));
                    if (required == 1) {
                        name.setText(Html.fromHtml(displayName + redStar));
                    } else {
                        name.setText(displayName);
                    }


                    ImageView imageView = (ImageView) pop_up_ll.findViewById(R.id.default_img_id);
                    colorChangesImg(imageView, displayName);

                    // Re-reads the descriptor by row index and passes the clicked row view, which
                    // display_data later updates.
                    pop_up_ll.setOnClickListener(v -> {
                        try {
                            ShowListPopup((JSONObject) arrayList.get(getPos), v);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    });

                    scroll_view_ll.addView(childView);
                } else {
                    Log.i(TAG, "initView: ");
                }
            }

            scroll_view_ll.refreshDrawableState();

        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Runs after every row exists, so the recursion reaches all of the new views.
        setUpUI((LinearLayout) view.findViewById(R.id.scroll_view_ll), activity);
        // Checked after the form is built; status "2" moves straight on to the next step.
        String nbStatus = aisqlLiteAdapter.getStepStatusInThreeSteps(Mainscreen.strLeadId);
        Log.i(TAG, "initView: " + nbStatus);
        //Got to step wise
        if (nbStatus.equals("2")) {
            MyJobFragmentFI.loadPageFI(new WorkStepTwo(clientId));
        }
    }


    /**
     * Shows the row's popup_vals as a modal list, then hands the picked text to display_data
     * together with the row view and column name.
     */
    private void ShowListPopup(final JSONObject data, final View v) {
        String name = "";
        try {
            name = data.getString("label");
            // Kept in shared fields that the item listener reads when an option is tapped; the
            // modal dialog keeps a second popup from changing them in between.
            api_key = data.getString("colname");
            titles = name;

            JSONArray array_values = data.getJSONArray("popup_vals");
            String[] list_popup_vals = null;

            // One slot per option; an entry that fails to read stays null, and the list still
            // opens.
            list_popup_vals = new String[array_values.length()];

            for (int j = 0, size = array_values.length(); j < size; j++) {
                try {
                    String getTitleval = array_values.getString(j);
                    list_popup_vals[j] = getTitleval;
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            // If reading the label or options fails, stringArray keeps the previous popup's
            // options.
            stringArray = list_popup_vals;

        } catch (JSONException e) {
            e.printStackTrace();
        }

        final android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(getActivity());
        // Back and outside taps do not close the list, so closing it means choosing an option.
        builder.setCancelable(false);
        builder.setTitle(name);

        // position indexes the same stringArray the list was built from, so the tapped text is
        // what gets stored.
        builder.setItems(stringArray, (dialog, position) ->
                display_data(data, titles, stringArray[position], v, api_key));

        builder.create();
        builder.show();
    }

    /**
     * Sets a round letter badge on the row icon; an empty label makes substring throw, which is
     * caught, and the icon is then left unset.
     */
    private void colorChangesImg(ImageView imageView, String disName) {
        try {

            final Random rnd = new Random();

            // nextInt(255) yields 0 to 254, so each channel stays below full intensity.
            int r = rnd.nextInt(255);
            int g = rnd.nextInt(255);
            int b = rnd.nextInt(255);

            int color2 = Color.rgb(r, g, b);


            TextDrawable drawable1 = TextDrawable.builder()
                    .buildRound(disName.substring(0, 1), color2);


            imageView.setImageDrawable(drawable1);
        } catch (Exception e) {
            Log.i(TAG, "colorChangesImg: ");
        }
    }

    /**
     * Opens a date picker and then a time picker. The combined value is stored under getKey
     * through getKeyvalues.
     */
    public void setDate(String getKey) {
        // Starts the picker on today's date; the listener writes the picked date into this
        // Calendar and passes it on as text to tiemPicker.
        final Calendar c = Calendar.getInstance();

        DatePickerDialog.OnDateSetListener mdateSetListner = (datePicker, year, month, day) -> {
            c.set(Calendar.YEAR, year);
            c.set(Calendar.MONTH, month);
            c.set(Calendar.DAY_OF_MONTH, day);
            System.out.println();

            // Pads single-digit days, for example day 5 becomes "05".
            String formatedDate = String.valueOf(day);

            if (formatedDate.length() == 1) {
                formatedDate = "0" + formatedDate;
            }
            // DatePicker months run from 0, so index 2 becomes "03".
            String formatedMonth = String.valueOf(month + 1);

            if (formatedMonth.length() == 1) {
                formatedMonth = "0" + formatedMonth;
            }
            strDate = year + "-" + formatedMonth + "-" + formatedDate;
            // The time picker opens only after a date is confirmed, which fixes the date-then-time
            // order.
            tiemPicker(getKey, strDate);
        };

        DatePickerDialog datePickerDialog = new DatePickerDialog(activity, mdateSetListner, c.get(Calendar.YEAR),
                c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));

        // One second before now, so today stays selectable while earlier days are not.
        datePickerDialog.getDatePicker().setMinDate(System.currentTimeMillis() - 1000);

        // Cancel closes the dialog without calling the listener, so the key keeps its previous
        // value.
        datePickerDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "Cancel", (dialog, which) -> {
            if (which == DialogInterface.BUTTON_NEGATIVE) {
                dialog.cancel();
            }
        });

        // This replaces the dialog's own OK handling, so the date reaches mdateSetListner only
        // through this direct call with the picker's current values.
        datePickerDialog.setButton(DialogInterface.BUTTON_POSITIVE, "OK", (dialogInterface, i) -> {
            if (i == DialogInterface.BUTTON_POSITIVE) {
                DatePicker dtPickerView = datePickerDialog.getDatePicker();
                int year = dtPickerView.getYear();
                int month = dtPickerView.getMonth();
                int day = dtPickerView.getDayOfMonth();
                mdateSetListner.onDateSet(dtPickerView, year, month, day);
            }
        });

        long now = System.currentTimeMillis();
        // Only the two buttons can close the dialog.
        datePickerDialog.setCancelable(false);
        datePickerDialog.show();
    }

    /**
     * Opens a 12-hour time picker starting at the current time; on confirm it writes date plus
     * time into the retargeted date_btn and stores that text through getKeyvalues.
     */
    private void tiemPicker(String getKey, String strDate) {

        final Calendar c = Calendar.getInstance();
        // Hours, minutes and seconds are read in the GMT+5:30 zone, whatever the device's own zone
        // is.
        c.setTimeZone(TimeZone.getTimeZone("GMT+5:30"));
        Date currentTime = c.getTime();
        SimpleDateFormat sdf = new SimpleDateFormat("hh:mm a");

        sdf.setTimeZone(TimeZone.getTimeZone("GMT+5:30"));
        String formattedDate = String.format("" + currentTime);
        timeH = c.get(Calendar.HOUR_OF_DAY);
        timeHH = c.get(Calendar.HOUR_OF_DAY);
        timeM = c.get(Calendar.MINUTE);
        // These seconds are taken once, here, and appear unchanged in the stored value.
        timeS = c.get(Calendar.SECOND);

        Calendar datecall = Calendar.getInstance();
        // Kept in the field so the picker's callback uses the date from this call.
        this.strDate = strDate;


        // The false argument selects the 12-hour view; selectedHour still arrives as 0 to 23.
        TimePickerDialog tpDialog = new TimePickerDialog(activity,
                (timePicker, selectedHour, selectedMinute) -> {

                    timeH = selectedHour;
                    timeM = selectedMinute;
                    // Hour, minute and second are not zero-padded: for date text D, hour 14,
                    // minute 5 and second 9 produce "D-14:5:9".
                    date_btn.setText(String.format("%s-%d:%d:%d", this.strDate,
                            timeH, timeM, timeS));

                    // A key listed only as optional goes to the optional map, so its empty seed
                    // cannot replace the picked value on submit.
                    getKeyvalues(getKey, date_btn.getText().toString());
                }, timeH, timeM, false);
        tpDialog.show();


    }

    /**
     * Stores the picked option under API_Key, but only when that key is already seeded in one of
     * the two maps, unlike getKeyvalues. It then marks the row in v green, with a tick and the
     * chosen text.
     */
    private void display_data(JSONObject data, String tit, String value, View v, String API_Key) {
        try {

            if (apiParamsJSON.has(API_Key)) {
                apiParamsJSON.put(API_Key, value);
            } else if (apiParamsJSONOptional.has(API_Key)) {
                apiParamsJSONOptional.put(API_Key, value);
            }

            //Do not assume index and loop through to find out
            for (int i = 0; i < arrayDisplayTitleList.size(); i++) {
                try {

                    // Matching on the label text rather than an index means duplicate labels run
                    // this body more than once, each time on the same view v.
                    if (arrayDisplayTitleList.get(i).equals(tit)) {
                        // Looks up the widgets inside the row that was clicked, not inside the row
                        // found by the loop index.
                        LinearLayout pop_up_ll = (LinearLayout) v.findViewById(R.id.popup_element);
                        TextView titles_two = (TextView) pop_up_ll.findViewById(R.id.default_id_options);
                        titles_two.setTextColor(getResources().getColor(R.color.green));
                        titles_two.setTypeface(CustomFonts.getNexaBold(activity));

                        ImageView imageView = (ImageView) pop_up_ll.findViewById(R.id.default_img_id);
                        TextView name = (TextView) pop_up_ll.findViewById(R.id.default_id_title);
                        name.setTextColor(getResources().getColor(R.color.green));

                        imageView.setBackgroundResource(R.drawable.ic_green_tick);
                        titles_two.setText(value);

                        othter_ll = (LinearLayout) pop_up_ll.findViewById(R.id.othter_ll);
                        EditText others = (EditText) pop_up_ll.findViewById(R.id.others);

                        // Matched case-insensitively. The free-text box appears only for this
                        // option, and its watcher then overwrites the stored option with the typed
                        // text.
                        if (value.equalsIgnoreCase("Others (Specify)")) {
                            otherEdittext(others, data);
                            othter_ll.setVisibility(View.VISIBLE);
                        } else {
                            othter_ll.setVisibility(View.GONE);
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
     * Routes a value by membership: keys seeded in apiParamsJSON update the mandatory map, and any
     * other key, listed or not, is written into the optional map.
     */
    private void getKeyvalues(String colname, String userEnterValue) {

        if (apiParamsJSON.has(colname)) {
            try {
                apiParamsJSON.put(colname, userEnterValue);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            try {
                apiParamsJSONOptional.put(colname, userEnterValue);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Walks the mandatory map and returns false at the first value equal to the empty string; an
     * empty map, or one with no "" values, yields true.
     */
    public Boolean ValitationCheck() {

        Iterator<String> iter = apiParamsJSON.keys();
        // The iterator is advanced once per entry, so length() bounds it exactly.
        for (int i = 0; i < apiParamsJSON.length(); i++) {
            try {
                // Only an exact "" fails; a value of whitespace passes.
                if (apiParamsJSON.get(iter.next()).equals(""))
                    return false;
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return true;
    }

    /**
     * Shows the mandatory map pretty-printed for checking; on Yes it sends only apiParamsJSON,
     * without the optional answers, to the "FIStep1" call.
     */
    private void alertMessage() {
        android.app.AlertDialog.Builder alertDialog = new android.app.AlertDialog.Builder(activity);
        // Setting Dialog Title
        alertDialog.setIcon(R.drawable.ic_lancher);
        alertDialog.setTitle("Autoinspekt");
        Gson gson = new GsonBuilder().setPrettyPrinting().create();
        String prettyJson = gson.toJson(apiParamsJSON);

        // Setting Dialog Message
        alertDialog.setMessage("Check all Json values \n \n " + prettyJson);

        // On pressing Yes button
        alertDialog.setPositiveButton("Yes", (dialog, which) -> {

            dialog.dismiss();
            WorkStepTwo step_two = new WorkStepTwo();
            try {
                WebServicesCall.webCallNewFlow(getActivity(), getContext(),
                        apiParamsJSON, "FIStep1", step_two);

            } catch (Exception e) {
                e.printStackTrace();
            }
        });

        // On pressing No button
        alertDialog.setNegativeButton("No", (dialog, which) -> dialog.dismiss());
        // Showing Alert Message
        alertDialog.show();

    }


    /**
     * Builds a request object from the stored access token, the lead id held by PIMainscreen and
     * the field image list kept in WebServicesCall.
     */
    public JSONObject jsonMakeNewFlow() throws JSONException {
        JSONObject json = new JSONObject();

        json.put("access_token", Util.getstringvaluefromkey(getActivity(), "accessToken"));
        json.put("int_id", PIMainscreen.strLeadId);
        json.put("images", WebServicesCall.jsonArrayImgFI);

        return json;
    }

    /**
     * Walks the view tree depth-first and makes every non-EditText view hide the keyboard when
     * touched, so tapping outside a text box dismisses it.
     */
    public void setUpUI(View view, final Activity activity) {
        // Set up touch listener for non-text box views to hide keyboard.
        if (!(view instanceof EditText)) {

            // Returning false leaves the touch unconsumed, so the row click listeners still fire.
            view.setOnTouchListener((v, event) -> {
                hideSoftKeyBoard(activity);
                return false;
            });
        }

        //If a layout container, iterate over children and seed recursion.
        if (view instanceof ViewGroup) {

            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {

                View innerView = ((ViewGroup) view).getChildAt(i);

                setUpUI(innerView, activity);
            }
        }
    }

    private void hideSoftKeyBoard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity
                .getSystemService(Activity.INPUT_METHOD_SERVICE);

        // With no focused view there is no window token to pass, so nothing is hidden.
        if (imm != null && activity.getCurrentFocus() != null)
            imm.hideSoftInputFromWindow(activity.getCurrentFocus()
                    .getWindowToken(), 0);
    }

    /**
     * Attaches a watcher to the "Others (Specify)" box that writes its text, or "" when empty,
     * under the dropdown's colname, replacing the option picked in display_data.
     */
    private void otherEdittext(EditText input, JSONObject leftElement) {
        input.addTextChangedListener(new TextWatcher() {

            @Override
            public void afterTextChanged(Editable s) {
                String input_value = s.toString();

                if (!input_value.equals("")) {

                    try {
                        // post it is a text field edit text
                        getKeyvalues(leftElement.getString("colname"), s.toString());

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                } else {
                    // post it is a text field edit text
                    try {
                        getKeyvalues(leftElement.getString("colname"), "");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                if (s.length() > 0) {
                    // post it is a text field edit text
                    try {
                        getKeyvalues(leftElement.getString("colname"), s.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                } else {

                    try {
                        getKeyvalues(leftElement.getString("colname"), "");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 0) {
                    try {
                        getKeyvalues(leftElement.getString("colname"), s.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                } else {
                    try {
                        getKeyvalues(leftElement.getString("colname"), "");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closes the adapter opened in onCreateView once the fragment is gone.
        aisqlLiteAdapter.close();
    }

    /**
     * Time picks arrive through the listener passed in tiemPicker, so this callback has no work to
     * do.
     */
    @Override
    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {

    }
}
