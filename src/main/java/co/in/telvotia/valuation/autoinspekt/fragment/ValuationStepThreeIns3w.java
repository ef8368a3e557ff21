/*
 * Collects and submits the third inspection step for a lead. The form has condition rows answered
 * through a search dialog, graded and two-way button groups, a location spinner and free-text
 * fields. initView binds every widget, attaches the listeners, clears the stored button codes and
 * then fills the form from one of three sources: the step-three JSON saved under step3finalPI for
 * the current lead, a getPIValFields server request, or placeholder text. Row taps put a label
 * into a text view, and button taps store a numeric code in a static string and restyle their
 * group. On Next the form is checked for blanks, jsonMake turns each label into a code through the
 * getConditionN tables, and the result is sent tagged PIStep3; jsonToText does the reverse through
 * the matching ...Text tables. Widgets and choices live in static fields so that static helpers
 * can reach them, so onCreateView and initView must run before any of those helpers.
 */
package co.in.telvotia.valuation.autoinspekt.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import co.in.telvotia.valuation.autoinspekt.autoinspekt.Mainscreen;
import co.in.telvotia.valuation.autoinspekt.autoinspekt.PIMainscreen;
import co.in.telvotia.valuation.autoinspekt.autoinspekt.R;
import co.in.telvotia.valuation.autoinspekt.util.Util;
import co.in.telvotia.valuation.autoinspekt.util.UtilMethods;
import co.in.telvotia.valuation.autoinspekt.util.WebServicesCall;

import java.util.Calendar;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements View.OnClickListener so that one onClick method serves every graded and two-way
 * answer button registered in initView. The Next button and the condition rows use their own
 * anonymous listeners instead.
 */
public class ValuationStepThreeIns3w extends Fragment implements View.OnClickListener {

    /**
     * Log tag taken from the runtime class name, so a subclass would log under its own name.
     */
    String TAG = this.getClass().getSimpleName();
    /**
     * Static handles to the inflated layout, host activity, context and resources of the latest
     * instance. Static methods such as jsonToText, butClear and the String overload of
     * setBackDrawable reach widgets only through these fields. They therefore work only after
     * initView has assigned them, and they act on whichever instance ran initView last.
     */
    static View view;
    static Activity activity;
    static Context context;
    static Resources res;
    /**
     * Answer text views for the condition rows. Their text is what the user sees and also what
     * jsonMake reads, so an empty string means the row is unanswered to the Next check and is sent
     * as an empty code.
     */
    static TextView tvaci3w, tvfansi3w, tvrcverifiedi3w, tvCOWLi3w,
            tvdbiC, tvbti3w, tvgli3w, tvbri3w, tvmdi3w, tvcni3w, tvbyi3w, tvlsbi3w, tvrsbi3w,
            tvhli3w, tvili3w, tvwgi3w, tvwlsi3w, tvwrsi3w, tvbgi3w, tvrvmi3w, tvecgi3w, tvccgi3w,
            tvfei3w, tvcdi3w, tvchi3w, tvbmi3w, tvrmi3w, tvrbi3w, tvcldi3w, tvcrdi3w, tvtli3w, tvhsi3w,
            tvcfi3w, tvsi3w, tvtbi3w, tvseatsi3w, tvfueli3w, tvFuelTanki4w, tvTyresi4w;
    /**
     * Free-text inputs. etsmi3w, etcpni3w, etefri3w and etMarketVal are sent as typed and must be
     * non-empty to pass the Next check.
     */
    static EditText etChassisNoRCC3w, etEngNoRCC3w, etefri3w, etMarketVal, etsmi3w, etcpni3w;
    /**
     * Calendar written by the setDate callback. setDate replaces it with a fresh instance on each
     * call.
     */
    static Calendar myCalendar;
    /**
     * strIL holds the spinner's selected item text while Next is being handled. The Select prompt
     * is turned into an empty string so that it counts as missing.
     */
    String strIL = "", noOfTyres = "";
    /**
     * Buttons of the answer groups. Within a group the number suffix gives the button's position,
     * which is not always the code it stores: button 3 of the CNG-on-RC group stores "0", and the
     * plate buttons' colours do not follow their numbers.
     */
    Button btNexti3w, butcngIns3w1, butcngIns3w2, butCngRcIns3w1, butCngRcIns3w2, butCngRcIns3w3, butFnoPIns3w1, butFnoPIns3w2, butFnoPIns3w3, butFnoPIns3w4, butFnoPIns3w5, butRnoPIns3w1, butRnoPIns3w2, butRnoPIns3w3, butRnoPIns3w4, butRnoPIns3w5, butccoIns3w1, butccoIns3w2, butvkIns3w1, butvkIns3w2, butsvIns3w1, butsvIns3w2, butcnoIns3w1, butcnoIns3w2;
    /**
     * Location spinner. When sending, its selected text goes through getVehLoc. jsonToText
     * restores it by position, so code n selects position n, and the item order has to line up
     * with the codes Garage 1 to Others 5.
     */
    static Spinner vehLoc;
    /**
     * Set true only by the date dialog's OK handler, just before it calls onDateSet. It is cleared
     * after every onDateSet call and on Cancel, and onDateSet writes a date only while it is true.
     */
    public static boolean isoktorepo;
    /**
     * Last date chosen through setDate, as a two-digit month, a slash and the year.
     */
    public static String strDate = "";
    /**
     * Fragment manager captured in initView. The static loadNext uses it to swap in the next
     * screen.
     */
    public static FragmentManager fragmentM;
    public static String strVehiSubCate = "";

    /**
     * Code chosen in each button group. An empty string means no choice yet and makes Next show
     * that group's message. Being static, these survive from one instance to the next, which is
     * why initView resets all of them before loading data.
     */
    static String strCngIns3w = "", strCngRcIns3w = "", strFnoPIns3w = "", strRnoPIns3w = "", strCcoIns3w = "", strVkIns3w = "", strSvIns3w = "", strCnoIns3w = "";

    /**
     * Each condition row has a select icon (ivSelect...) and a tick icon (ivTick...). setDate
     * hides the first and shows the second. The same pairs are handed to the dialog helper, to
     * setDefaultText and to the status helpers in jsonToText.
     */
    static ImageView
            ivTickCOWLi3w,
            ivTickdbiC,
            ivTickbti3w,
            ivTickgli3w,
            ivTickbri3w,
            ivTickmdi3w,
            ivTickcni3w,
            ivTickbyi3w,
            ivTicklsbi3w,
            ivTickrsbi3w,
            ivTickhli3w,
            ivTickili3w,
            ivTickwgi3w,
            ivTickwlsi3w,
            ivTickwrsi3w,
            ivTickbgi3w,
            ivTickrvmi3w,
            ivTickecgi3w,
            ivTickccgi3w, ivTickefr,
            ivTickfei3w,
            ivTickcdi3w,
            ivTickchi3w,
            ivTickbmi3w,
            ivTickrmi3w,
            ivTickrbi3w,
            ivTickcldi3w,
            ivTickcrdi3w,
            ivTicktli3w,
            ivTickhsi3w,
            ivTickcfi3w,
            ivTicksi3w,
            ivTicktbi3w,
            ivTicksmi3w,
            ivTickseatsi3w,
            ivTickfansi3w,
            ivTickaci3w,
            ivTickrcverifiedi3w,
            ivTickfueli3w, ivTickFuelTanki4w, ivTickTyresi4w,
            ivSelectCOWLi3w,
            ivSelectdbiC,
            ivSelectbti3w,
            ivSelectgli3w,
            ivSelectbri3w,
            ivSelectmdi3w,
            ivSelectcni3w,
            ivSelectbyi3w,
            ivSelectlsbi3w,
            ivSelectrsbi3w,
            ivSelecthli3w,
            ivSelectili3w,
            ivSelectwgi3w,
            ivSelectwlsi3w,
            ivSelectwrsi3w,
            ivSelectbgi3w,
            ivSelectrvmi3w, ivSelecteft,
            ivSelectecgi3w,
            ivSelectccgi3w,
            ivSelectfei3w,
            ivSelectcdi3w,
            ivSelectchi3w,
            ivSelectbmi3w,
            ivSelectrmi3w,
            ivSelectrbi3w,
            ivSelectcldi3w,
            ivSelectcrdi3w,
            ivSelecttli3w,
            ivSelecthsi3w,
            ivSelectcfi3w,
            ivSelectsi3w,
            ivSelecttbi3w,
            ivSelectsmi3w,
            ivSelectseatsi3w,
            ivSelectfansi3w,
            ivSelectaci3w,
            ivSelectrcverifiedi3w,
            ivSelectfueli3w, ivSelectFuelTanki4w, ivSelectTyresi4w;

    /**
     * Clickable row containers. onClickLis gives each one a listener that opens the option dialog
     * for its row.
     */
    LinearLayout llCOWLi3w, lldbiC, llbti3w, llgli3w, llbri3w, llmdi3w, llcni3w, llbyi3w, lllsbi3w, llrsbi3w, llhli3w, llili3w, llwgi3w, llwlsi3w, llwrsi3w, llbgi3w, llrvmi3w, llecgi3w, llccgi3w, llfei3w, llcdi3w, llchi3w, llbmi3w, llrmi3w, llrbi3w, llcldi3w, llcrdi3w, lltli3w, llhsi3w, llcfi3w, llsi3w, lltbi3w, llsmi3w, llseatsi3w, llfansi3w, llaci3w, llrcverifiedi3w, llfueli3w, llFuelTanki4w, llTyresi4w;

    Boolean bus = false;


    /**
     * Inflates the step layout, wires the Next button and hands the view to initView. The static
     * view field is assigned before initView runs, because initView can reach jsonToText, which
     * styles buttons through that field.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.i(TAG, "onCreateView");
        // Publishes this fragment's simple class name in Mainscreen's static currFragName each
        // time the view is created.
        Mainscreen.currFragName = this.getClass().getSimpleName();
        View v = inflater.inflate(R.layout.valuation_step_three_ins_3w, container, false);

        btNexti3w = (Button) v.findViewById(R.id.btNexti3w);
        // Checks the whole form. Only when every required value is present does it build the
        // request with jsonMake and send it. Otherwise it shows a single message about the first
        // missing choice, or a general message.
        btNexti3w.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read at click time rather than when the spinner changes, so the value sent is
                // whatever is selected now. The spinner's Select entry is the prompt and counts as
                // no location.
                strIL = vehLoc.getSelectedItem().toString();

                if (strIL.equals("Select"))
                    strIL = "";

                // Requires non-empty text in the listed answer rows, in the three free-text
                // fields, in market value, location and fuel, and a code in every button group.
                // The dashboard, seats, fan, AC, RC-verified, fuel tank and tyre rows are not part
                // of this check.
                if (!tvCOWLi3w.getText().toString().equals("") && !tvbti3w.getText().toString().equals("")
                        && !tvgli3w.getText().toString().equals("") && !tvbri3w.getText().toString().equals("")
                        && !tvmdi3w.getText().toString().equals("") && !tvcni3w.getText().toString().equals("")
                        && !tvbyi3w.getText().toString().equals("") && !tvlsbi3w.getText().toString().equals("")
                        && !tvrsbi3w.getText().toString().equals("") && !tvhli3w.getText().toString().equals("")
                        && !tvili3w.getText().toString().equals("") && !tvwgi3w.getText().toString().equals("")
                        && !tvwlsi3w.getText().toString().equals("") && !tvwrsi3w.getText().toString().equals("")
                        && !tvbgi3w.getText().toString().equals("") && !tvrvmi3w.getText().toString().equals("")
                        && !tvecgi3w.getText().toString().equals("") && !tvccgi3w.getText().toString().equals("")
                        && !tvfei3w.getText().toString().equals("") && !tvcdi3w.getText().toString().equals("")
                        && !tvchi3w.getText().toString().equals("") && !tvbmi3w.getText().toString().equals("")
                        && !tvrmi3w.getText().toString().equals("") && !tvrbi3w.getText().toString().equals("")
                        && !tvcldi3w.getText().toString().equals("") && !tvcrdi3w.getText().toString().equals("")
                        && !tvtli3w.getText().toString().equals("") && !tvhsi3w.getText().toString().equals("")
                        && !tvcfi3w.getText().toString().equals("") && !tvsi3w.getText().toString().equals("")
                        && !tvtbi3w.getText().toString().equals("") && !etsmi3w.getText().toString().equals("")
                        && !etcpni3w.getText().toString().equals("") && !etefri3w.getText().toString().equals("")
                        && !strIL.equals("") && !strCngIns3w.equals("") && !strCngRcIns3w.equals("") && !strFnoPIns3w.equals("") && !strRnoPIns3w.equals("") && !strCcoIns3w.equals("") && !strVkIns3w.equals("") && !strSvIns3w.equals("") && !tvfueli3w.getText().toString().equals("") && !etMarketVal.getText().toString().equals("") && !strCnoIns3w.equals("")) {

                    try{
                        // The stored user type decides which web-call path is used.
                        String userType = Util.getstringvaluefromkey(getActivity(),"usertype");

                        // New-flow path. int_id is put again on the object jsonMake already
                        // filled, which replaces it with the same lead id. A fresh
                        // ValuationStatusIns3w is handed to webCallNewFlow along with the PIStep3
                        // tag.
                        if (UtilMethods.Companion.proceedWithNewFlow(userType)){
                            WebServicesCall.webCallNewFlow(getActivity(), getContext(), jsonMake().put("int_id", PIMainscreen.strLeadId), "PIStep3", new ValuationStatusIns3w());
                        }else {
                            // Older path: the same payload goes to webCall with the PIStep3 tag,
                            // and no fragment object is passed.
                            WebServicesCall.webCall(getActivity(), getContext(), jsonMake(), "PIStep3");
                        }

                    }catch (Exception e) {
                        // Any exception while reading preferences, building JSON or starting the
                        // call is logged with no detail. The user sees nothing and the form stays
                        // as it was.
                        Log.i(TAG, "onClick: ");
                    }


                } else if (strCngIns3w.equals("")) {
                    // Reached only when the big check failed. The groups are tested in screen
                    // order and only the first empty one is reported. For example, if every other
                    // value is filled but strVkIns3w is empty, the user sees the Vehicle Key
                    // message.
                    Util.alertMessage(activity, "Please select 'Vehicle fitted with cng/lpg' option");
                } else if (strCngRcIns3w.equals("")) {
                    Util.alertMessage(activity, "Please select 'Cng/lpg endorsed on RC' option");
                } else if (strFnoPIns3w.equals("")) {
                    Util.alertMessage(activity, "Please select 'Front number plates' option");
                } else if (strRnoPIns3w.equals("")) {
                    Util.alertMessage(activity, "Please select 'Rear number plates' option");
                } else if (strCcoIns3w.equals("")) {
                    Util.alertMessage(activity, "Please select 'Client co-operation' option");
                } else if (strVkIns3w.equals("")) {
                    Util.alertMessage(activity, "Please select 'Vehicle Key' option");
                } else if (strSvIns3w.equals("")) {
                    Util.alertMessage(activity, "Please select 'Start the vehicle' option");
                } else if (strCnoIns3w.equals("")) {
                    Util.alertMessage(activity, "Please select 'Chassis No on vehicle' option");
                } else {
                    // Reached when every button group has a code but some text, the location or
                    // the market value is empty. Only the three free-text fields get red hints. An
                    // empty market value, location or answer row still ends here, with the generic
                    // message and no highlight.
                    if (etsmi3w.getText().toString().equals(""))
                        etsmi3w.setHintTextColor(getResources().getColor(R.color.red));

                    if (etcpni3w.getText().toString().equals(""))
                        etcpni3w.setHintTextColor(getResources().getColor(R.color.red));

                    if (etefri3w.getText().toString().equals(""))
                        etefri3w.setHintTextColor(getResources().getColor(R.color.red));

                    Util.alertMessage(getActivity(), "Please enter all fields");
                }
            }
        });

        // Must come before initView, because the static button helpers and jsonToText look buttons
        // up through this field.
        view = v;
        initView(v);

        return v;
    }

    /**
     * Binds all widgets, registers listeners, clears the static group codes, and then fills the
     * form from the best available source. It must run for each new view; otherwise the static
     * fields would still point at a previous layout.
     */
    public void initView(View v) {
        // These statics are assigned first because onClickLis and jsonToText, both called later in
        // this method, rely on them.
        fragmentM = getFragmentManager();
        activity = getActivity();
        context = getContext();
        res = getResources();

        // Row containers are bound here and get their listeners in onClickLis.
        llCOWLi3w = (LinearLayout) v.findViewById(R.id.llCOWLi3w);
        lldbiC = (LinearLayout) v.findViewById(R.id.lldbiC);
        llbti3w = (LinearLayout) v.findViewById(R.id.llbti3w);
        llgli3w = (LinearLayout) v.findViewById(R.id.llgli3w);
        llbri3w = (LinearLayout) v.findViewById(R.id.llbri3w);
        llmdi3w = (LinearLayout) v.findViewById(R.id.llmdi3w);
        llcni3w = (LinearLayout) v.findViewById(R.id.llcni3w);
        llbyi3w = (LinearLayout) v.findViewById(R.id.llbyi3w);
        lllsbi3w = (LinearLayout) v.findViewById(R.id.lllsbi3w);
        llrsbi3w = (LinearLayout) v.findViewById(R.id.llrsbi3w);
        llhli3w = (LinearLayout) v.findViewById(R.id.llhli3w);
        llili3w = (LinearLayout) v.findViewById(R.id.llili3w);
        llwgi3w = (LinearLayout) v.findViewById(R.id.llwgi3w);
        llwlsi3w = (LinearLayout) v.findViewById(R.id.llwlsi3w);
        llwrsi3w = (LinearLayout) v.findViewById(R.id.llwrsi3w);
        llbgi3w = (LinearLayout) v.findViewById(R.id.llbgi3w);
        llrvmi3w = (LinearLayout) v.findViewById(R.id.llrvmi3w);
        llecgi3w = (LinearLayout) v.findViewById(R.id.llecgi3w);
        llccgi3w = (LinearLayout) v.findViewById(R.id.llccgi3w);
        llfei3w = (LinearLayout) v.findViewById(R.id.llfei3w);
        llcdi3w = (LinearLayout) v.findViewById(R.id.llcdi3w);
        llchi3w = (LinearLayout) v.findViewById(R.id.llchi3w);
        llbmi3w = (LinearLayout) v.findViewById(R.id.llbmi3w);
        llrmi3w = (LinearLayout) v.findViewById(R.id.llrmi3w);
        llrbi3w = (LinearLayout) v.findViewById(R.id.llrbi3w);
        llcldi3w = (LinearLayout) v.findViewById(R.id.llcldi3w);
        llcrdi3w = (LinearLayout) v.findViewById(R.id.llcrdi3w);
        lltli3w = (LinearLayout) v.findViewById(R.id.lltli3w);
        llhsi3w = (LinearLayout) v.findViewById(R.id.llhsi3w);
        llcfi3w = (LinearLayout) v.findViewById(R.id.llcfi3w);
        llsi3w = (LinearLayout) v.findViewById(R.id.llsi3w);
        lltbi3w = (LinearLayout) v.findViewById(R.id.lltbi3w);
        llsmi3w = (LinearLayout) v.findViewById(R.id.llsmi3w);
        llseatsi3w = (LinearLayout) v.findViewById(R.id.llseatsi3w);
        llfansi3w = (LinearLayout) v.findViewById(R.id.llfansi3w);
        llaci3w = (LinearLayout) v.findViewById(R.id.llaci3w);
        llrcverifiedi3w = (LinearLayout) v.findViewById(R.id.llrcverifiedi3w);
        llfueli3w = (LinearLayout) v.findViewById(R.id.llfueli3w);
        llFuelTanki4w = (LinearLayout) v.findViewById(R.id.llFuelTanki4w);
        llTyresi4w = (LinearLayout) v.findViewById(R.id.llTyresi4w);

        // Answer text views. The Next check and jsonMake both read their current text, and
        // jsonToText writes it.
        tvCOWLi3w = (TextView) v.findViewById(R.id.tvCOWLi3w);
        tvdbiC = (TextView) v.findViewById(R.id.tvdbiC);
        tvbti3w = (TextView) v.findViewById(R.id.tvbti3w);
        tvgli3w = (TextView) v.findViewById(R.id.tvgli3w);
        tvbri3w = (TextView) v.findViewById(R.id.tvbri3w);
        tvmdi3w = (TextView) v.findViewById(R.id.tvmdi3w);
        tvcni3w = (TextView) v.findViewById(R.id.tvcni3w);
        tvbyi3w = (TextView) v.findViewById(R.id.tvbyi3w);
        tvlsbi3w = (TextView) v.findViewById(R.id.tvlsbi3w);
        tvrsbi3w = (TextView) v.findViewById(R.id.tvrsbi3w);
        tvhli3w = (TextView) v.findViewById(R.id.tvhli3w);
        tvili3w = (TextView) v.findViewById(R.id.tvili3w);
        tvwgi3w = (TextView) v.findViewById(R.id.tvwgi3w);
        tvwlsi3w = (TextView) v.findViewById(R.id.tvwlsi3w);
        tvwrsi3w = (TextView) v.findViewById(R.id.tvwrsi3w);
        tvbgi3w = (TextView) v.findViewById(R.id.tvbgi3w);
        tvrvmi3w = (TextView) v.findViewById(R.id.tvrvmi3w);
        tvecgi3w = (TextView) v.findViewById(R.id.tvecgi3w);
        tvccgi3w = (TextView) v.findViewById(R.id.tvccgi3w);
        tvfei3w = (TextView) v.findViewById(R.id.tvfei3w);
        tvcdi3w = (TextView) v.findViewById(R.id.tvcdi3w);
        tvchi3w = (TextView) v.findViewById(R.id.tvchi3w);
        tvbmi3w = (TextView) v.findViewById(R.id.tvbmi3w);
        tvrmi3w = (TextView) v.findViewById(R.id.tvrmi3w);
        tvrbi3w = (TextView) v.findViewById(R.id.tvrbi3w);
        tvcldi3w = (TextView) v.findViewById(R.id.tvcldi3w);
        tvcrdi3w = (TextView) v.findViewById(R.id.tvcrdi3w);
        tvtli3w = (TextView) v.findViewById(R.id.tvtli3w);
        tvhsi3w = (TextView) v.findViewById(R.id.tvhsi3w);
        tvcfi3w = (TextView) v.findViewById(R.id.tvcfi3w);
        tvsi3w = (TextView) v.findViewById(R.id.tvsi3w);
        tvtbi3w = (TextView) v.findViewById(R.id.tvtbi3w);
        tvseatsi3w = (TextView) v.findViewById(R.id.tvseatsi3w);
        tvfansi3w = (TextView) v.findViewById(R.id.tvfansi3w);
        tvaci3w = (TextView) v.findViewById(R.id.tvaci3w);
        tvrcverifiedi3w = (TextView) v.findViewById(R.id.tvrcverifiedi3w);
        tvfueli3w = (TextView) v.findViewById(R.id.tvfueli3w);
        tvFuelTanki4w = (TextView) v.findViewById(R.id.tvFuelTanki4w);
        tvTyresi4w = (TextView) v.findViewById(R.id.tvTyresi4w);

        // Select icons, one per row. They are passed to the dialog helper, to setDefaultText and
        // to the gone-status helper.
        ivSelectCOWLi3w = (ImageView) v.findViewById(R.id.ivSelectCOWLi3w);
        ivSelectdbiC = (ImageView) v.findViewById(R.id.ivSelectdbiC);
        ivSelectbti3w = (ImageView) v.findViewById(R.id.ivSelectbti3w);
        ivSelectgli3w = (ImageView) v.findViewById(R.id.ivSelectgli3w);
        ivSelectbri3w = (ImageView) v.findViewById(R.id.ivSelectbri3w);
        ivSelectmdi3w = (ImageView) v.findViewById(R.id.ivSelectmdi3w);
        ivSelectcni3w = (ImageView) v.findViewById(R.id.ivSelectcni3w);
        ivSelectbyi3w = (ImageView) v.findViewById(R.id.ivSelectbyi3w);
        ivSelectlsbi3w = (ImageView) v.findViewById(R.id.ivSelectlsbi3w);
        ivSelectrsbi3w = (ImageView) v.findViewById(R.id.ivSelectrsbi3w);
        ivSelecthli3w = (ImageView) v.findViewById(R.id.ivSelecthli3w);
        ivSelectili3w = (ImageView) v.findViewById(R.id.ivSelectili3w);
        ivSelectwgi3w = (ImageView) v.findViewById(R.id.ivSelectwgi3w);
        ivSelectwlsi3w = (ImageView) v.findViewById(R.id.ivSelectwlsi3w);
        ivSelectwrsi3w = (ImageView) v.findViewById(R.id.ivSelectwrsi3w);
        ivSelectbgi3w = (ImageView) v.findViewById(R.id.ivSelectbgi3w);
        ivSelectrvmi3w = (ImageView) v.findViewById(R.id.ivSelectrvmi3w);
        ivSelectecgi3w = (ImageView) v.findViewById(R.id.ivSelectecgi3w);
        ivSelectccgi3w = (ImageView) v.findViewById(R.id.ivSelectccgi3w);
        ivSelectfei3w = (ImageView) v.findViewById(R.id.ivSelectfei3w);
        ivSelectcdi3w = (ImageView) v.findViewById(R.id.ivSelectcdi3w);
        ivSelectchi3w = (ImageView) v.findViewById(R.id.ivSelectchi3w);
        ivSelectbmi3w = (ImageView) v.findViewById(R.id.ivSelectbmi3w);
        ivSelectrmi3w = (ImageView) v.findViewById(R.id.ivSelectrmi3w);
        ivSelectrbi3w = (ImageView) v.findViewById(R.id.ivSelectrbi3w);
        ivSelectcldi3w = (ImageView) v.findViewById(R.id.ivSelectcldi3w);
        ivSelectcrdi3w = (ImageView) v.findViewById(R.id.ivSelectcrdi3w);
        ivSelecttli3w = (ImageView) v.findViewById(R.id.ivSelecttli3w);
        ivSelecthsi3w = (ImageView) v.findViewById(R.id.ivSelecthsi3w);
        ivSelectcfi3w = (ImageView) v.findViewById(R.id.ivSelectcfi3w);
        ivSelectsi3w = (ImageView) v.findViewById(R.id.ivSelectsi3w);
        ivSelecttbi3w = (ImageView) v.findViewById(R.id.ivSelecttbi3w);
        ivSelectsmi3w = (ImageView) v.findViewById(R.id.ivSelectsmi3w);
        ivSelectseatsi3w = (ImageView) v.findViewById(R.id.ivSelectseatsi3w);
        ivSelectfansi3w = (ImageView) v.findViewById(R.id.ivSelectfansi3w);
        ivSelectaci3w = (ImageView) v.findViewById(R.id.ivSelectaci3w);
        ivSelectrcverifiedi3w = (ImageView) v.findViewById(R.id.ivSelectrcverifiedi3w);
        ivSelectfueli3w = (ImageView) v.findViewById(R.id.ivSelectfueli3w);
        ivSelectFuelTanki4w = (ImageView) v.findViewById(R.id.ivSelectFuelTanki4w);
        ivSelectTyresi4w = (ImageView) v.findViewById(R.id.ivSelectTyresi4w);
        // The field named ivSelecteft is bound to the view id ivSelectefri3w.
        ivSelecteft = (ImageView) v.findViewById(R.id.ivSelectefri3w);

        // Tick icons, paired one-to-one with the select icons above.
        ivTickCOWLi3w = (ImageView) v.findViewById(R.id.ivTickCOWLi3w);
        ivTickdbiC = (ImageView) v.findViewById(R.id.ivTickdbiC);
        ivTickbti3w = (ImageView) v.findViewById(R.id.ivTickbti3w);
        ivTickgli3w = (ImageView) v.findViewById(R.id.ivTickgli3w);
        ivTickbri3w = (ImageView) v.findViewById(R.id.ivTickbri3w);
        ivTickmdi3w = (ImageView) v.findViewById(R.id.ivTickmdi3w);
        ivTickcni3w = (ImageView) v.findViewById(R.id.ivTickcni3w);
        ivTickbyi3w = (ImageView) v.findViewById(R.id.ivTickbyi3w);
        ivTicklsbi3w = (ImageView) v.findViewById(R.id.ivTicklsbi3w);
        ivTickrsbi3w = (ImageView) v.findViewById(R.id.ivTickrsbi3w);
        ivTickhli3w = (ImageView) v.findViewById(R.id.ivTickhli3w);
        ivTickili3w = (ImageView) v.findViewById(R.id.ivTickili3w);
        ivTickwgi3w = (ImageView) v.findViewById(R.id.ivTickwgi3w);
        ivTickwlsi3w = (ImageView) v.findViewById(R.id.ivTickwlsi3w);
        ivTickwrsi3w = (ImageView) v.findViewById(R.id.ivTickwrsi3w);
        ivTickbgi3w = (ImageView) v.findViewById(R.id.ivTickbgi3w);
        ivTickrvmi3w = (ImageView) v.findViewById(R.id.ivTickrvmi3w);
        ivTickecgi3w = (ImageView) v.findViewById(R.id.ivTickecgi3w);
        ivTickccgi3w = (ImageView) v.findViewById(R.id.ivTickccgi3w);
        ivTickfei3w = (ImageView) v.findViewById(R.id.ivTickfei3w);
        ivTickcdi3w = (ImageView) v.findViewById(R.id.ivTickcdi3w);
        ivTickchi3w = (ImageView) v.findViewById(R.id.ivTickchi3w);
        ivTickbmi3w = (ImageView) v.findViewById(R.id.ivTickbmi3w);
        ivTickrmi3w = (ImageView) v.findViewById(R.id.ivTickrmi3w);
        ivTickrbi3w = (ImageView) v.findViewById(R.id.ivTickrbi3w);
        ivTickcldi3w = (ImageView) v.findViewById(R.id.ivTickcldi3w);
        ivTickcrdi3w = (ImageView) v.findViewById(R.id.ivTickcrdi3w);
        ivTicktli3w = (ImageView) v.findViewById(R.id.ivTicktli3w);
        ivTickhsi3w = (ImageView) v.findViewById(R.id.ivTickhsi3w);
        ivTickcfi3w = (ImageView) v.findViewById(R.id.ivTickcfi3w);
        ivTicksi3w = (ImageView) v.findViewById(R.id.ivTicksi3w);
        ivTicktbi3w = (ImageView) v.findViewById(R.id.ivTicktbi3w);
        ivTicksmi3w = (ImageView) v.findViewById(R.id.ivTicksmi3w);
        ivTickseatsi3w = (ImageView) v.findViewById(R.id.ivTickseatsi3w);
        ivTickfansi3w = (ImageView) v.findViewById(R.id.ivTickfansi3w);
        ivTickaci3w = (ImageView) v.findViewById(R.id.ivTickaci3w);
        ivTickrcverifiedi3w = (ImageView) v.findViewById(R.id.ivTickrcverifiedi3w);
        ivTickfueli3w = (ImageView) v.findViewById(R.id.ivTickfueli3w);
        ivTickFuelTanki4w = (ImageView) v.findViewById(R.id.ivTickFuelTanki4w);
        ivTickTyresi4w = (ImageView) v.findViewById(R.id.ivTickTyresi4w);
        // The field named ivTickefr is bound to the view id ivTickefri3w.
        ivTickefr = (ImageView) v.findViewById(R.id.ivTickefri3w);

        // Free-text fields. jsonMake sends their text unchanged, and jsonToText writes the saved
        // strings back.
        etcpni3w = (EditText) v.findViewById(R.id.etcpni3w);
        etefri3w = (EditText) v.findViewById(R.id.etefri3w);
        etsmi3w = (EditText) v.findViewById(R.id.etsmi3w);
        etMarketVal = (EditText) v.findViewById(R.id.etMarketVal);
        // The hint shows 0 while the field is empty, but the Next check reads the text, so an
        // untouched market value still counts as missing.
        etMarketVal.setHint("0");
        // Clearing every static group code here stops a previous lead's answers from counting as
        // chosen. If jsonToText runs below, it sets them again from the saved data.
        strCngIns3w = "";
        strCngRcIns3w = "";
        strFnoPIns3w = "";
        strRnoPIns3w = "";
        strCcoIns3w = "";
        strVkIns3w = "";
        strSvIns3w = "";
        strCnoIns3w = "";

        // This class sets only the spinner's selection, by position, in jsonToText.
        vehLoc = (Spinner) v.findViewById(R.id.vehLoc);
        etChassisNoRCC3w = (EditText) v.findViewById(R.id.etChassisNoRCC3w);
        etEngNoRCC3w = (EditText) v.findViewById(R.id.etEngNoRCC3w);

        // Answer buttons. Choices are kept exclusive by styling alone: the chosen button gets a
        // colour and its siblings are greyed.
        butcngIns3w1 = (Button) v.findViewById(R.id.butcngIns3w1);
        butcngIns3w2 = (Button) v.findViewById(R.id.butcngIns3w2);
        butCngRcIns3w1 = (Button) v.findViewById(R.id.butCngRcIns3w1);
        butCngRcIns3w2 = (Button) v.findViewById(R.id.butCngRcIns3w2);
        butCngRcIns3w3 = (Button) v.findViewById(R.id.butCngRcIns3w3);
        butFnoPIns3w1 = (Button) v.findViewById(R.id.butFnoPIns3w1);
        butFnoPIns3w2 = (Button) v.findViewById(R.id.butFnoPIns3w2);
        butFnoPIns3w3 = (Button) v.findViewById(R.id.butFnoPIns3w3);
        butFnoPIns3w4 = (Button) v.findViewById(R.id.butFnoPIns3w4);
        butFnoPIns3w5 = (Button) v.findViewById(R.id.butFnoPIns3w5);
        butRnoPIns3w1 = (Button) v.findViewById(R.id.butRnoPIns3w1);
        butRnoPIns3w2 = (Button) v.findViewById(R.id.butRnoPIns3w2);
        butRnoPIns3w3 = (Button) v.findViewById(R.id.butRnoPIns3w3);
        butRnoPIns3w4 = (Button) v.findViewById(R.id.butRnoPIns3w4);
        butRnoPIns3w5 = (Button) v.findViewById(R.id.butRnoPIns3w5);
        butccoIns3w1 = (Button) v.findViewById(R.id.butccoIns3w1);
        butccoIns3w2 = (Button) v.findViewById(R.id.butccoIns3w2);
        butvkIns3w1 = (Button) v.findViewById(R.id.butvkIns3w1);
        butvkIns3w2 = (Button) v.findViewById(R.id.butvkIns3w2);
        butsvIns3w1 = (Button) v.findViewById(R.id.butsvIns3w1);
        butsvIns3w2 = (Button) v.findViewById(R.id.butsvIns3w2);
        butcnoIns3w1 = (Button) v.findViewById(R.id.butcnoIns3w1);
        butcnoIns3w2 = (Button) v.findViewById(R.id.butcnoIns3w2);

        // All answer buttons share this fragment's onClick, which dispatches on the view id.
        butcngIns3w1.setOnClickListener(this);
        butcngIns3w2.setOnClickListener(this);
        butCngRcIns3w1.setOnClickListener(this);
        butCngRcIns3w2.setOnClickListener(this);
        butCngRcIns3w3.setOnClickListener(this);
        butFnoPIns3w1.setOnClickListener(this);
        butFnoPIns3w2.setOnClickListener(this);
        butFnoPIns3w3.setOnClickListener(this);
        butFnoPIns3w4.setOnClickListener(this);
        butFnoPIns3w5.setOnClickListener(this);
        butRnoPIns3w1.setOnClickListener(this);
        butRnoPIns3w2.setOnClickListener(this);
        butRnoPIns3w3.setOnClickListener(this);
        butRnoPIns3w4.setOnClickListener(this);
        butRnoPIns3w5.setOnClickListener(this);
        butccoIns3w1.setOnClickListener(this);
        butccoIns3w2.setOnClickListener(this);
        butvkIns3w1.setOnClickListener(this);
        butvkIns3w2.setOnClickListener(this);
        butsvIns3w1.setOnClickListener(this);
        butsvIns3w2.setOnClickListener(this);
        butcnoIns3w1.setOnClickListener(this);
        butcnoIns3w2.setOnClickListener(this);

        // Row listeners are attached before any data loads, so a row responds to taps whichever
        // source fills the form.
        onClickLis();
        // step3finalPI holds the last step-three JSON saved by jsonToText. stepDetailPI and
        // stepPlace are progress markers read as strings.
        String step3finalIns3w = Util.getstringvaluefromkey(getActivity(), "step3finalPI");
        String stepDetail = Util.getstringvaluefromkey(getActivity(), "stepDetailPI");
        String stepPlace = Util.getstringvaluefromkey(getActivity(), "stepPlace");
        Log.i(TAG, "initView: " + PIMainscreen.strLeadId);
        // Three sources are tried in order: saved JSON for this lead; a server fetch when
        // stepDetailPI is "3" or stepPlace parses above 2; otherwise placeholders. Because &&
        // binds tighter than ||, stepPlace is parsed only when it is non-empty. With stepDetailPI
        // "2" and stepPlace "3" the data is fetched, while stepPlace "1" falls through to the
        // defaults. A non-numeric stepPlace makes parseInt throw.
        if (!step3finalIns3w.equals("")) {
            try {
                final JSONObject jsonObject = new JSONObject(step3finalIns3w);
                // The cached int_id must equal the current lead id. A cache for another lead falls
                // back to placeholders. A cache that is not valid JSON is only logged, and then
                // neither jsonToText nor setDefaultValue runs.
                if (jsonObject.getString("int_id").equals(PIMainscreen.strLeadId))
                    jsonToText(jsonObject);
                else setDefaultValue();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (stepDetail.equals("3") || !stepPlace.equals("") && Integer.parseInt(stepPlace) > 2)
            WebServicesCall.webCall(getActivity(), getContext(), jsonMakeforFields(), "getPIValFields");
        else
            setDefaultValue();

        // Written after whichever branch ran, so every visit to this screen leaves stepDetailPI at
        // "2".
        Util.setvalueAgainstKey(getActivity(), "stepDetailPI", "2");
    }

    /**
     * Styles the tapped button v by grade and greys up to four sibling buttons given by id, where
     * 0 means no sibling. Grades map as 1 vry_bad, 2 bad_btn, 3 avg_btn, 4 gud_btn and 5
     * vrygud_btn. Any other grade leaves v unchanged but still greys the siblings. Siblings are
     * looked up through the static view, so it must hold the current layout.
     */
    public void setBackDrawable(View v, int drawable, int btn1, int btn2, int btn3, int btn4) {
        //Want to change a drawable resource
        Button btn = (Button) v;

        switch (drawable) {
            case 1:
                btn.setBackgroundDrawable(getResources().getDrawable(R.drawable.vry_bad));
                break;
            case 2:
                btn.setBackgroundDrawable(getResources().getDrawable(R.drawable.bad_btn));
                break;
            case 3:
                btn.setBackgroundDrawable(getResources().getDrawable(R.drawable.avg_btn));
                break;
            case 4:
                btn.setBackgroundDrawable(getResources().getDrawable(R.drawable.gud_btn));
                break;
            case 5:
                btn.setBackgroundDrawable(getResources().getDrawable(R.drawable.vrygud_btn));
            default:
                break;
        }

        // Greying every other button of the group is what leaves only one button coloured. Callers
        // pass all the other ids of the group; for example, a tap on butFnoPIns3w1 passes
        // butFnoPIns3w2 to butFnoPIns3w5.
        if (btn1 != 0) {
            Button btALL = (Button) view.findViewById(btn1);
            btALL.setBackgroundDrawable(getResources().getDrawable(R.drawable.grey_btn));
        }

        if (btn2 != 0) {
            Button btALL = (Button) view.findViewById(btn2);
            btALL.setBackgroundDrawable(getResources().getDrawable(R.drawable.grey_btn));
        }

        if (btn3 != 0) {
            Button btALL = (Button) view.findViewById(btn3);
            btALL.setBackgroundDrawable(getResources().getDrawable(R.drawable.grey_btn));
        }

        if (btn4 != 0) {
            Button btALL = (Button) view.findViewById(btn4);
            btALL.setBackgroundDrawable(getResources().getDrawable(R.drawable.grey_btn));
        }
    }

    /**
     * Builds the minimal request for the getPIValFields fetch: the stored access token and the
     * current lead id. A JSONException is only printed, and the keys already added stay in the
     * object.
     */
    public JSONObject jsonMakeforFields() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("access_token", Util.getstringvaluefromkey(getActivity(), "accessToken"));
            jsonObject.put("int_id", PIMainscreen.strLeadId);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return jsonObject;
    }

    /**
     * Handles every graded and two-way button. Each case stores the group's code in its static
     * string and restyles the group. The code, not the colour, is what jsonMake sends. Unknown ids
     * fall to the default case and do nothing.
     */
    @Override
    public void onClick(View v) {
        // Logs the tapped view id at error level on every press.
        Log.e(TAG, "loadbody" + v.getId());
        switch (v.getId()) {

            // CNG-on-RC group: button 1 stores "1" with style 5, button 2 stores "2" with style 2,
            // and button 3 stores "0" with style 1. jsonToText restores "1" and "2" to the same
            // buttons and anything else to button 3.
            case R.id.butCngRcIns3w1:
                setBackDrawable(v, 5, R.id.butCngRcIns3w2, R.id.butCngRcIns3w3, 0, 0);
                strCngRcIns3w = "1";
                break;

            case R.id.butCngRcIns3w2:
                setBackDrawable(v, 2, R.id.butCngRcIns3w1, R.id.butCngRcIns3w3, 0, 0);
                strCngRcIns3w = "2";
                break;

            case R.id.butCngRcIns3w3:
                setBackDrawable(v, 1, R.id.butCngRcIns3w2, R.id.butCngRcIns3w1, 0, 0);
                strCngRcIns3w = "0";
                break;

            // Front plate group. The code equals the button number, but the styles do not follow
            // that order: 1 gets style 5, 2 style 1, 3 style 4, 4 style 3 and 5 style 2.
            // jsonToText uses the same pairs, so a saved "3" reappears on button 3 with gud_btn.
            case R.id.butFnoPIns3w1:
                setBackDrawable(v, 5, R.id.butFnoPIns3w2, R.id.butFnoPIns3w3, R.id.butFnoPIns3w4, R.id.butFnoPIns3w5);
                strFnoPIns3w = "1";
                break;

            case R.id.butFnoPIns3w2:
                setBackDrawable(v, 1, R.id.butFnoPIns3w1, R.id.butFnoPIns3w3, R.id.butFnoPIns3w4, R.id.butFnoPIns3w5);
                strFnoPIns3w = "2";
                break;

            case R.id.butFnoPIns3w3:
                setBackDrawable(v, 4, R.id.butFnoPIns3w2, R.id.butFnoPIns3w1, R.id.butFnoPIns3w4, R.id.butFnoPIns3w5);
                strFnoPIns3w = "3";
                break;

            case R.id.butFnoPIns3w4:
                setBackDrawable(v, 3, R.id.butFnoPIns3w2, R.id.butFnoPIns3w3, R.id.butFnoPIns3w1, R.id.butFnoPIns3w5);
                strFnoPIns3w = "4";
                break;

            case R.id.butFnoPIns3w5:
                setBackDrawable(v, 2, R.id.butFnoPIns3w2, R.id.butFnoPIns3w3, R.id.butFnoPIns3w4, R.id.butFnoPIns3w1);
                strFnoPIns3w = "5";
                break;

            // The rear plate group uses the same code-to-style pairs as the front plates: button 2
            // stores "2" and gets vry_bad, button 3 stores "3" and gets gud_btn.
            case R.id.butRnoPIns3w1:
                setBackDrawable(v, 5, R.id.butRnoPIns3w2, R.id.butRnoPIns3w3, R.id.butRnoPIns3w4, R.id.butRnoPIns3w5);
                strRnoPIns3w = "1";
                break;

            case R.id.butRnoPIns3w2:
                setBackDrawable(v, 1, R.id.butRnoPIns3w1, R.id.butRnoPIns3w3, R.id.butRnoPIns3w4, R.id.butRnoPIns3w5);
                strRnoPIns3w = "2";
                break;

            case R.id.butRnoPIns3w3:
                setBackDrawable(v, 4, R.id.butRnoPIns3w2, R.id.butRnoPIns3w1, R.id.butRnoPIns3w4, R.id.butRnoPIns3w5);
                strRnoPIns3w = "3";
                break;

            case R.id.butRnoPIns3w4:
                setBackDrawable(v, 3, R.id.butRnoPIns3w2, R.id.butRnoPIns3w3, R.id.butRnoPIns3w1, R.id.butRnoPIns3w5);
                strRnoPIns3w = "4";
                break;

            case R.id.butRnoPIns3w5:
                setBackDrawable(v, 2, R.id.butRnoPIns3w2, R.id.butRnoPIns3w3, R.id.butRnoPIns3w4, R.id.butRnoPIns3w1);
                strRnoPIns3w = "5";
                break;

            // Two-button group: button 1 stores "1" with style 5, and button 2 stores "2" with
            // style 1. The vehicle key, start and chassis-number groups below follow the same
            // pattern.
            case R.id.butccoIns3w1:
                setBackDrawable(v, 5, R.id.butccoIns3w2, 0, 0, 0);
                strCcoIns3w = "1";
                break;

            case R.id.butccoIns3w2:
                setBackDrawable(v, 1, R.id.butccoIns3w1, 0, 0, 0);
                strCcoIns3w = "2";
                break;

            case R.id.butvkIns3w1:
                setBackDrawable(v, 5, R.id.butvkIns3w2, 0, 0, 0);
                strVkIns3w = "1";
                break;

            case R.id.butvkIns3w2:
                setBackDrawable(v, 1, R.id.butvkIns3w1, 0, 0, 0);
                strVkIns3w = "2";
                break;

            case R.id.butsvIns3w1:
                setBackDrawable(v, 5, R.id.butsvIns3w2, 0, 0, 0);
                strSvIns3w = "1";
                break;

            case R.id.butsvIns3w2:
                setBackDrawable(v, 1, R.id.butsvIns3w1, 0, 0, 0);
                strSvIns3w = "2";
                break;

            case R.id.butcnoIns3w1:
                setBackDrawable(v, 5, R.id.butcnoIns3w2, 0, 0, 0);
                strCnoIns3w = "1";
                break;

            case R.id.butcnoIns3w2:
                setBackDrawable(v, 1, R.id.butcnoIns3w1, 0, 0, 0);
                strCnoIns3w = "2";
                break;

            // Choosing button 1 of the CNG group clears the CNG-on-RC code and greys all three of
            // its buttons, so Next will ask for a fresh answer in that group.
            case R.id.butcngIns3w1:
                setBackDrawable(v, 5, R.id.butcngIns3w2, 0, 0, 0);
                strCngIns3w = "1";
                strCngRcIns3w = "";
                // Looked up through the static view, because v here is the CNG button, not an
                // RC-group button.
                Button btALL = (Button) view.findViewById(R.id.butCngRcIns3w3);

                btALL.setBackgroundDrawable(getResources().getDrawable(R.drawable.grey_btn));
                btALL = (Button) view.findViewById(R.id.butCngRcIns3w1);
                btALL.setBackgroundDrawable(getResources().getDrawable(R.drawable.grey_btn));
                btALL = (Button) view.findViewById(R.id.butCngRcIns3w2);
                btALL.setBackgroundDrawable(getResources().getDrawable(R.drawable.grey_btn));
                break;

            // Choosing button 2 presets the RC group to code "0" and lights its third button with
            // vry_bad. That is the same pair that button 3 of that group produces, so no separate
            // RC answer is needed before Next.
            case R.id.butcngIns3w2:
                setBackDrawable(v, 1, R.id.butcngIns3w1, 0, 0, 0);
                strCngIns3w = "2";
                strCngRcIns3w = "0";
                btALL = (Button) view.findViewById(R.id.butCngRcIns3w3);

                btALL.setBackgroundDrawable(getResources().getDrawable(R.drawable.vry_bad));
                btALL = (Button) view.findViewById(R.id.butCngRcIns3w1);
                btALL.setBackgroundDrawable(getResources().getDrawable(R.drawable.grey_btn));
                btALL = (Button) view.findViewById(R.id.butCngRcIns3w2);
                btALL.setBackgroundDrawable(getResources().getDrawable(R.drawable.grey_btn));
                break;

            default:
                break;
        }
    }

    /**
     * Gives each row container a listener that calls Util.setAlertDialogSearch with the row's
     * answer text view, its select and tick icons, a title and an option list. A label from the
     * list that the row's getCondition table in jsonMake does not match exactly is sent as an
     * empty code.
     */
    public void onClickLis() {
        //===========================car body details========================

        llCOWLi3w.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The Cowl row uses conditionC1 here and getCondition1 in jsonMake.
                Util.setAlertDialogSearch(v, tvCOWLi3w, ivSelectCOWLi3w, ivTickCOWLi3w, getContext(), getActivity(), "Cowl", Util.conditionC1);
            }
        });

        lldbiC.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dashboard takes its options from condition3w1. jsonMake codes this row with
                // getCondition1, and jsonToText reads it back with getCondition1Text.
                Util.setAlertDialogSearch(v, tvdbiC, ivSelectdbiC, ivTickdbiC, getContext(), getActivity(), "Dashboard", Util.condition3w1);
            }
        });

        llbti3w.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Util.setAlertDialogSearch(v, tvbti3w, ivSelectbti3w, ivTickbti3w, getContext(), getActivity(), "Bonnet", Util.conditionC1);
            }
        });

        llgli3w.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Util.setAlertDialogSearch(v, tvgli3w, ivSelectgli3w, ivTickgli3w, getContext(), getActivity(), "Grill", Util.conditionC1);
            }
        });

        llbri3w.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Util.setAlertDialogSearch(v, tvbri3w, ivSelectbri3w, ivTickbri3w, getContext(), getActivity(), "Bumper", Util.conditionC1);
            }
        });

        llmdi3w.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Util.setAlertDialogSearch(v, tvmdi3w, ivSelectmdi3w, ivTickmdi3w, getContext(), getActivity(), "Left Mudguard", Util.conditionC1);
            }
        });

        llcni3w.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cabin answers are material and state labels such as Steel or Poor. jsonMake
                // codes them with getCondition13, which has no NA entry.
                Util.setAlertDialogSearch(v, tvcni3w, ivSelectcni3w, ivTickcni3w, getContext(), getActivity(), "Cabin", Util.conditionC13);
            }
        });

        llbyi3w.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Util.setAlertDialogSearch(v, tvbyi3w, ivSelectbyi3w, ivTickbyi3w, getContext(), getActivity(), "Front Body", Util.conditionC2);
            }
        });

        lllsbi3w.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Util.setAlertDialogSearch(v, tvlsbi3w, ivSelectlsbi3w, ivTicklsbi3w, getContext(), getActivity(), "Left Side Body", Util.conditionC2);
            }
        });

        llrsbi3w.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Util.setAlertDialogSearch(v, tvrsbi3w, ivSelectrsbi3w, ivTickrsbi3w, getContext(), getActivity(), "Right Side Body", Util.conditionC2);
            }
        });

        llhli3w.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Util.setAlertDialogSearch(v, tvhli3w, ivSelecthli3w, ivTickhli3w, getContext(), getActivity(), "Head Lights", Util.conditionC2);
            }
        });

        llili3w.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Util.setAlertDialogSearch(v, tvili3w, ivSelectili3w, ivTickili3w, getContext(), getActivity(), "Indicator Lights", Util.conditionC2);
            }
        });

        llwgi3w.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // W/S glass uses conditionC15 here and getCondition15 in jsonMake, where Crack is
                // "14" rather than the "2" it has in the body tables.
                Util.setAlertDialogSearch(v, tvwgi3w, ivSelectwgi3w, ivTickwgi3w, getContext(), getActivity(), "W/S Glass", Util.conditionC15);
            }
        });

        llwlsi3w.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both window rows are coded with getCondition4, which matches only Safe, Broken,
                // Not Fitted and NA.
                Util.setAlertDialogSearch(v, tvwlsi3w, ivSelectwlsi3w, ivTickwlsi3w, getContext(), getActivity(), "Windows Glasses L/S", Util.conditionC4);
            }
        });

        llwrsi3w.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Util.setAlertDialogSearch(v, tvwrsi3w, ivSelectwrsi3w, ivTickwrsi3w, getContext(), getActivity(), "Windows Glasses R/S", Util.conditionC4);
            }
        });

        llbgi3w.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back glass is coded with getCondition5, which gives Wiper Scratch its own code,
                // 3.
                Util.setAlertDialogSearch(v, tvbgi3w, ivSelectbgi3w, ivTickbgi3w, getContext(), getActivity(), "Back Glass", Util.conditionC5);
            }
        });

        llrvmi3w.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The rear view mirror row and the two cabin-glass rows share conditionC6 here and
                // getCondition6 in jsonMake.
                Util.setAlertDialogSearch(v, tvrvmi3w, ivSelectrvmi3w, ivTickrvmi3w, getContext(), getActivity(), "Rear View Mirrors", Util.conditionC6);
            }
        });

        llecgi3w.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Util.setAlertDialogSearch(v, tvecgi3w, ivSelectecgi3w, ivTickecgi3w, getContext(), getActivity(), "Excavator Cabin Glass", Util.conditionC6);
            }
        });

        llccgi3w.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Util.setAlertDialogSearch(v, tvccgi3w, ivSelectccgi3w, ivTickccgi3w, getContext(), getActivity(), "Crane Cabin Glass", Util.conditionC6);
            }
        });

        llfei3w.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Util.setAlertDialogSearch(v, tvfei3w, ivSelectfei3w, ivTickfei3w, getContext(), getActivity(), "Front Excavator", Util.conditionC2);
            }
        });

        llcdi3w.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Util.setAlertDialogSearch(v, tvcdi3w, ivSelectcdi3w, ivTickcdi3w, getContext(), getActivity(), "Crane Bucket", Util.conditionC2);
            }
        });

        llchi3w.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Util.setAlertDialogSearch(v, tvchi3w, ivSelectchi3w, ivTickchi3w, getContext(), getActivity(), "Crane Hook", Util.conditionC2);
            }
        });

        llbmi3w.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Util.setAlertDialogSearch(v, tvbmi3w, ivSelectbmi3w, ivTickbmi3w, getContext(), getActivity(), "Boom", Util.conditionC2);
            }
        });

        llrmi3w.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Util.setAlertDialogSearch(v, tvrmi3w, ivSelectrmi3w, ivTickrmi3w, getContext(), getActivity(), "Right Mudguard", Util.conditionC1);
            }
        });

        llrbi3w.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Util.setAlertDialogSearch(v, tvrbi3w, ivSelectrbi3w, ivTickrbi3w, getContext(), getActivity(), "Rear Body", Util.conditionC1);
            }
        });

        llcldi3w.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Util.setAlertDialogSearch(v, tvcldi3w, ivSelectcldi3w, ivTickcldi3w, getContext(), getActivity(), "Cabin Left Door", Util.conditionC2);
            }
        });

        llcrdi3w.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Util.setAlertDialogSearch(v, tvcrdi3w, ivSelectcrdi3w, ivTickcrdi3w, getContext(), getActivity(), "Cabin Right Door", Util.conditionC2);
            }
        });

        lltli3w.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Util.setAlertDialogSearch(v, tvtli3w, ivSelecttli3w, ivTicktli3w, getContext(), getActivity(), "Tail Lamp", Util.conditionC2);
            }
        });

        llhsi3w.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hydraulic system, fan and AC all use conditionC9 here and getCondition9 in
                // jsonMake, where Leak is "6".
                Util.setAlertDialogSearch(v, tvhsi3w, ivSelecthsi3w, ivTickhsi3w, getContext(), getActivity(), "Hydrualic System", Util.conditionC9);
            }
        });

        llcfi3w.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Util.setAlertDialogSearch(v, tvcfi3w, ivSelectcfi3w, ivTickcfi3w, getContext(), getActivity(), "Chassis Frame", Util.conditionC2);
            }
        });

        llsi3w.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The stepney row is coded with getCondition14, where Average is "12".
                Util.setAlertDialogSearch(v, tvsi3w, ivSelectsi3w, ivTicksi3w, getContext(), getActivity(), "Stepny", Util.conditionC14);
            }
        });

        lltbi3w.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Type of Body lists body kinds, not damage states. getCondition12 codes them from
                // 1 to 13 and has no NA.
                Util.setAlertDialogSearch(v, tvtbi3w, ivSelecttbi3w, ivTicktbi3w, getContext(), getActivity(), "Type of Body", Util.conditionC12);
            }
        });

        llsmi3w.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        llseatsi3w.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Seats use conditionC11 here and getCondition11 in jsonMake, so "Average" is sent
                // as "5".
                Util.setAlertDialogSearch(v, tvseatsi3w, ivSelectseatsi3w, ivTickseatsi3w, getContext(), getActivity(), "Seats", Util.conditionC11);
            }
        });

        llfansi3w.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Util.setAlertDialogSearch(v, tvfansi3w, ivSelectfansi3w, ivTickfansi3w, getContext(), getActivity(), "FAN", Util.conditionC9);
            }
        });

        llaci3w.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Util.setAlertDialogSearch(v, tvaci3w, ivSelectaci3w, ivTickaci3w, getContext(), getActivity(), "AC", Util.conditionC9);
            }
        });

        llrcverifiedi3w.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // RC Verified takes its options from Util.getRCVerified, and jsonMake codes the
                // choice with this class's getRCVerified, from 1 to 6.
                Util.setAlertDialogSearch(v, tvrcverifiedi3w, ivSelectrcverifiedi3w, ivTickrcverifiedi3w, getContext(), getActivity(), "RC Verified", Util.getRCVerified);
            }
        });

        llfueli3w.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Fuel options come from UtilMethods getGetFuelPI. jsonMake converts the chosen
                // label with getFuelCodePI from the same helper, so both ends of this row live
                // outside this class.
                Util.setAlertDialogSearch(view, tvfueli3w, ivSelectfueli3w, ivTickfueli3w, getContext(), getActivity(), "Fuel", UtilMethods.Companion.getGetFuelPI());
            }
        });
        llFuelTanki4w.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Fuel Tank uses conditionC16 in the dialog. jsonMake codes its label with
                // getCondition14, and jsonToText reads it back with getCondition14Text.
                Util.setAlertDialogSearch(view, tvFuelTanki4w, ivSelectFuelTanki4w, ivTickFuelTanki4w, getContext(), getActivity(), "Fuel Tank", Util.conditionC16);
            }
        });
        llTyresi4w.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tyres use conditionC17 here and getCondition17 in jsonMake.
                Util.setAlertDialogSearch(view, tvTyresi4w, ivSelectTyresi4w, ivTickTyresi4w, getContext(), getActivity(), "Tyres", Util.conditionC17);
            }
        });
    }

    /**
     * Converts an answer label to the numeric string code the server receives for the cowl,
     * bonnet, grill, bumper, mudguard and dashboard rows. Matching is exact and case-sensitive,
     * and any other label, including empty or placeholder text, returns "". For example, "Bend"
     * gives "10" and "NA" gives "0".
     */
    public String getCondition1(String condition) {
        String value = "";

        switch (condition) {
            case "Safe":
                value = "1";
                break;

            case "Crack":
                value = "2";
                break;

            case "Scratch":
                value = "3";
                break;

            case "Dented":
                value = "4";
                break;

            case "Broken":
                value = "5";
                break;

            case "Damage":
                value = "6";
                break;

            case "Not Fitted":
                value = "7";
                break;

            case "Rusted":
                value = "8";
                break;

            case "Pressed":
                value = "9";
                break;

            case "Bend":
                value = "10";
                break;

            case "Torn":
                value = "11";
                break;

            case "Spot Dent":
                value = "12";
                break;

            case "Dry Dent":
                value = "13";
                break;

            case "Bracket Broken":
                value = "14";
                break;

            case "Paint peel off":
                value = "15";
                break;

            case "Paint Faded":
                value = "16";
                break;

            case "NA":
                value = "0";
                break;
        }
        return value;
    }

    /**
     * Reverse of getCondition1, used by jsonToText: "12" gives "Spot Dent". It is static so that
     * jsonToText can call it. An unknown or empty code gives "", which leaves the row blank; for
     * rows in the Next check, that blocks Next until the row is chosen again.
     */
    public static String getCondition1Text(String condition) {
        String value = "";

        switch (condition) {
            case "1":
                value = "Safe";
                break;

            case "2":
                value = "Crack";
                break;

            case "3":
                value = "Scratch";
                break;

            case "4":
                value = "Dented";
                break;

            case "5":
                value = "Broken";
                break;

            case "6":
                value = "Damage";
                break;

            case "7":
                value = "Not Fitted";
                break;

            case "8":
                value = "Rusted";
                break;

            case "9":
                value = "Pressed";
                break;

            case "10":
                value = "Bend";
                break;

            case "11":
                value = "Torn";
                break;

            case "12":
                value = "Spot Dent";
                break;

            case "13":
                value = "Dry Dent";
                break;

            case "14":
                value = "Bracket Broken";
                break;

            case "15":
                value = "Paint peel off";
                break;

            case "16":
                value = "Paint Faded";
                break;

            case "0":
                value = "NA";
                break;
        }
        return value;
    }

    /**
     * Code table for the door, body, light, excavator, crane, boom, tail lamp and chassis frame
     * rows. The same word can carry a different code than in getCondition1: "Torn" is "9" here but
     * "11" there, and "Pressed" is "11" here but "9" there. Each row must therefore use the
     * matching pair of tables in both directions.
     */
    public String getCondition2(String condition) {
        String value = "";

        switch (condition) {
            case "Safe":
                value = "1";
                break;

            case "Crack":
                value = "2";
                break;

            case "Scratch":
                value = "3";
                break;

            case "Dented":
                value = "4";
                break;

            case "Broken":
                value = "5";
                break;

            case "Damage":
                value = "6";
                break;

            case "Not Fitted":
                value = "7";
                break;

            case "Rusted":
                value = "8";
                break;

            case "Torn":
                value = "9";
                break;

            case "Spot Dent":
                value = "10";
                break;

            case "Pressed":
                value = "11";
                break;

            case "Chipped off":
                value = "12";
                break;

            case "NA":
                value = "0";
                break;
        }
        return value;
    }

    /**
     * Reverse of getCondition2 for jsonToText: "12" gives "Chipped off", and "9" gives "Torn".
     */
    public static String getCondition2Text(String condition) {
        String value = "";

        switch (condition) {
            case "1":
                value = "Safe";
                break;

            case "2":
                value = "Crack";
                break;

            case "3":
                value = "Scratch";
                break;

            case "4":
                value = "Dented";
                break;

            case "5":
                value = "Broken";
                break;

            case "6":
                value = "Damage";
                break;

            case "7":
                value = "Not Fitted";
                break;

            case "8":
                value = "Rusted";
                break;

            case "9":
                value = "Torn";
                break;

            case "10":
                value = "Spot Dent";
                break;

            case "11":
                value = "Pressed";
                break;

            case "12":
                value = "Chipped off";
                break;

            case "0":
                value = "NA";
                break;
        }
        return value;
    }

    /**
     * Label-to-code table in which Wiper Scratch takes "4", pushing Dented to "5" and Broken to
     * "6". Unmatched labels give "".
     */
    public String getCondition3(String condition) {
        String value = "";

        switch (condition) {
            case "Safe":
                value = "1";
                break;

            case "Crack":
                value = "2";
                break;

            case "Scratch":
                value = "3";
                break;

            case "Wiper Scratch":
                value = "4";
                break;

            case "Dented":
                value = "5";
                break;

            case "Broken":
                value = "6";
                break;

            case "Not Fitted":
                value = "7";
                break;

            case "Rusted":
                value = "8";
                break;

            case "Torn":
                value = "9";
                break;

            case "Scar":
                value = "10";
                break;

             case "Chipped off":
                value = "11";
                break;

            case "NA":
                value = "0";
                break;
        }
        return value;
    }

    /**
     * Small table: Safe "1", Broken "2", Not Fitted "3", NA "0". Every other label, such as
     * "Scratch", gives "".
     */
    public String getCondition4(String condition) {
        String value = "";

        switch (condition) {
            case "Safe":
                value = "1";
                break;

            case "Broken":
                value = "2";
                break;

            case "Not Fitted":
                value = "3";
                break;

            case "NA":
                value = "0";
                break;

        }
        return value;
    }

    /**
     * Reverse of getCondition4, so a saved "2" on a window row shows Broken.
     */
    public static String getCondition4Text(String condition) {
        String value = "";

        switch (condition) {
            case "1":
                value = "Safe";
                break;

            case "2":
                value = "Broken";
                break;

            case "3":
                value = "Not Fitted";
                break;

            case "0":
                value = "NA";
                break;

        }
        return value;
    }

    /**
     * Back glass table. Here Wiper Scratch is "3" and Not Fitted is "4", whereas Not Fitted is "3"
     * in getCondition4.
     */
    public String getCondition5(String condition) {
        String value = "";

        switch (condition) {
            case "Safe":
                value = "1";
                break;

            case "Broken":
                value = "2";
                break;

            case "Wiper Scratch":
                value = "3";
                break;

            case "Not Fitted":
                value = "4";
                break;

            case "Chipped off":
                value = "5";
                break;

            case "NA":
                value = "0";
                break;
        }
        return value;
    }

    /**
     * Reverse of getCondition5: "3" shows Wiper Scratch and "5" shows Chipped off.
     */
    public static String getCondition5Text(String condition) {
        String value = "";

        switch (condition) {
            case "1":
                value = "Safe";
                break;

            case "2":
                value = "Broken";
                break;

            case "3":
                value = "Wiper Scratch";
                break;

            case "4":
                value = "Not Fitted";
                break;

            case "5":
                value = "Chipped off";
                break;

            case "0":
                value = "NA";
                break;
        }
        return value;
    }

    /**
     * Table for the mirror and cabin-glass rows: Safe "1", Broken "2", Not Fitted "3", Chipped off
     * "4", NA "0".
     */
    public String getCondition6(String condition) {
        String value = "";

        switch (condition) {
            case "Safe":
                value = "1";
                break;

            case "Broken":
                value = "2";
                break;

            case "Not Fitted":
                value = "3";
                break;

            case "Chipped off":
                value = "4";
                break;

            case "NA":
                value = "0";
                break;
        }
        return value;
    }

    /**
     * Reverse of getCondition6, so a saved "4" on any of its three rows shows Chipped off.
     */
    public static String getCondition6Text(String condition) {
        String value = "";

        switch (condition) {
            case "1":
                value = "Safe";
                break;

            case "2":
                value = "Broken";
                break;

            case "3":
                value = "Not Fitted";
                break;

            case "4":
                value = "Chipped off";
                break;

            case "0":
                value = "NA";
                break;
        }
        return value;
    }

    /**
     * Like getCondition2, but without Damage, Spot Dent and Pressed, so Not Fitted moves up to "6"
     * and Chipped off to "9".
     */
    public String getCondition7(String condition) {
        String value = "";

        switch (condition) {
            case "Safe":
                value = "1";
                break;

            case "Crack":
                value = "2";
                break;

            case "Scratch":
                value = "3";
                break;

            case "Dented":
                value = "4";
                break;

            case "Broken":
                value = "5";
                break;

            case "Not Fitted":
                value = "6";
                break;

            case "Rusted":
                value = "7";
                break;

            case "Torn":
                value = "8";
                break;

            case "Chipped off":
                value = "9";
                break;

            case "NA":
                value = "0";
                break;
        }
        return value;
    }

    /**
     * Adds "Not working", spelled with a lower-case w, at "8", and Scar at "11". The switch
     * compares exactly, so "Not Working" with a capital W returns "" here, while getCondition9
     * accepts only the capitalised form.
     */
    public String getCondition8(String condition) {
        String value = "";

        switch (condition) {
            case "Safe":
                value = "1";
                break;

            case "Crack":
                value = "2";
                break;

            case "Scratch":
                value = "3";
                break;

            case "Dented":
                value = "4";
                break;

            case "Broken":
                value = "5";
                break;

            case "Damage":
                value = "6";
                break;

            case "Not Fitted":
                value = "7";
                break;

            case "Not working":
                value = "8";
                break;

            case "Rusted":
                value = "9";
                break;

            case "Torn":
                value = "10";
                break;

            case "Scar":
                value = "11";
                break;

            case "Chipped off":
                value = "12";
                break;

            case "NA":
                value = "0";
                break;
        }
        return value;
    }

    /**
     * Table for the hydraulic system, fan and AC rows: Safe "1", Not Fitted "2", Not Working "3",
     * Rusted "4", Torn "5", Leak "6", NA "0".
     */
    public String getCondition9(String condition) {
        String value = "";

        switch (condition) {
            case "Safe":
                value = "1";
                break;

            case "Not Fitted":
                value = "2";
                break;

            case "Not Working":
                value = "3";
                break;

            case "Rusted":
                value = "4";
                break;

            case "Torn":
                value = "5";
                break;

            case "Leak":
                value = "6";
                break;

            case "NA":
                value = "0";
                break;
        }
        return value;
    }

    /**
     * Reverse of getCondition9 for jsonToText, so a saved "6" on the fan row shows Leak.
     */
    public static String getCondition9Text(String condition) {
        String value = "";

        switch (condition) {
            case "1":
                value = "Safe";
                break;

            case "2":
                value = "Not Fitted";
                break;

            case "3":
                value = "Not Working";
                break;

            case "4":
                value = "Rusted";
                break;

            case "5":
                value = "Torn";
                break;

            case "6":
                value = "Leak";
                break;

            case "0":
                value = "NA";
                break;
        }
        return value;
    }

    /**
     * Differs from getCondition8 in two ways: it uses "Damaged", with a d, for "6", and it has no
     * Scar, so Chipped off is "11". "Damage" without the d returns "" here.
     */
    public String getCondition10(String condition) {
        String value = "";

        switch (condition) {
            case "Safe":
                value = "1";
                break;

            case "Crack":
                value = "2";
                break;

            case "Scratch":
                value = "3";
                break;

            case "Dented":
                value = "4";
                break;

            case "Broken":
                value = "5";
                break;

            case "Damaged":
                value = "6";
                break;

            case "Not Fitted":
                value = "7";
                break;

            case "Not working":
                value = "8";
                break;

            case "Rusted":
                value = "9";
                break;

            case "Torn":
                value = "10";
                break;

            case "Chipped off":
                value = "11";
                break;

            case "NA":
                value = "0";
                break;
        }
        return value;
    }

    /**
     * Seats table: Safe "1", Scratch "2", Damaged "3", Rusted "4", Average "5", Torn "6", Not
     * Fitted "7", NA "0".
     */
    public String getCondition11(String condition) {
        String value = "";

        switch (condition) {
            case "Safe":
                value = "1";
                break;

            case "Scratch":
                value = "2";
                break;

            case "Damaged":
                value = "3";
                break;

            case "Rusted":
                value = "4";
                break;

            case "Average":
                value = "5";
                break;

            case "Torn":
                value = "6";
                break;

            case "Not Fitted":
                value = "7";
                break;

            case "NA":
                value = "0";
                break;

        }
        return value;
    }

    /**
     * Reverse of getCondition11 for the seats row, so "5" shows Average.
     */
    public static String getCondition11Text(String condition) {
        String value = "";

        switch (condition) {
            case "1":
                value = "Safe";
                break;

            case "2":
                value = "Scratch";
                break;

            case "3":
                value = "Damaged";
                break;

            case "4":
                value = "Rusted";
                break;

            case "5":
                value = "Average";
                break;

            case "6":
                value = "Torn";
                break;

            case "7":
                value = "Not Fitted";
                break;

            case "0":
                value = "NA";
                break;

        }
        return value;
    }

    /**
     * Body-type table for the Type of Body row, with codes 1 to 13 in the order listed. It has no
     * NA entry, so "NA" or any other text gives "". Labels such as "Tracktor" and "Refrigator
     * Body" must match the dialog's options letter for letter to get a code.
     */
    public String getCondition12(String condition) {
        String value = "";

        switch (condition) {
            case "Bus":
                value = "1";
                break;

            case "Truck":
                value = "2";
                break;

            case "Dumper":
                value = "3";
                break;

            case "Excavator":
                value = "4";
                break;

            case "Three Wheeler":
                value = "5";
                break;

            case "Crane":
                value = "6";
                break;

            case "Tanker":
                value = "7";
                break;

            case "LPG Tanker":
                value = "8";
                break;

            case "Tracktor":
                value = "9";
                break;

            case "Refrigator Body":
                value = "10";
                break;

            case "Fire Brigade":
                value = "11";
                break;

            case "Concrete Mixture":
                value = "12";
                break;

            case "Machine":
                value = "13";
                break;
        }
        return value;
    }

    /**
     * Reverse of getCondition12: "5" gives "Three Wheeler". "0" matches nothing and gives "".
     */
    public static String getCondition12Text(String condition) {
        String value = "";

        switch (condition) {
            case "1":
                value = "Bus";
                break;

            case "2":
                value = "Truck";
                break;

            case "3":
                value = "Dumper";
                break;

            case "4":
                value = "Excavator";
                break;

            case "5":
                value = "Three Wheeler";
                break;

            case "6":
                value = "Crane";
                break;

            case "7":
                value = "Tanker";
                break;

            case "8":
                value = "LPG Tanker";
                break;

            case "9":
                value = "Tracktor";
                break;

            case "10":
                value = "Refrigator Body";
                break;

            case "11":
                value = "Fire Brigade";
                break;

            case "12":
                value = "Concrete Mixture";
                break;

            case "13":
                value = "Machine";
                break;
        }
        return value;
    }

    /**
     * Cabin table mixing material and state: Safe "1", Steel "2", Wooden "3", Glass "4", Rusted
     * "5", Average "6", Poor "7", Scar "8". There is no NA case.
     */
    public String getCondition13(String condition) {
        String value = "";

        switch (condition) {
            case "Safe":
                value = "1";
                break;

            case "Steel":
                value = "2";
                break;

            case "Wooden":
                value = "3";
                break;

            case "Glass":
                value = "4";
                break;

            case "Rusted":
                value = "5";
                break;

            case "Average":
                value = "6";
                break;

            case "Poor":
                value = "7";
                break;

            case "Scar":
                value = "8";
                break;
        }
        return value;
    }

    /**
     * Reverse of getCondition13. A saved "0" gives "" because the table has no NA entry.
     */
    public static String getCondition13Text(String condition) {
        String value = "";

        switch (condition) {
            case "1":
                value = "Safe";
                break;

            case "2":
                value = "Steel";
                break;

            case "3":
                value = "Wooden";
                break;

            case "4":
                value = "Glass";
                break;

            case "5":
                value = "Rusted";
                break;

            case "6":
                value = "Average";
                break;

            case "7":
                value = "Poor";
                break;

            case "8":
                value = "Scar";
                break;
        }
        return value;
    }

    /**
     * Table for the stepney and fuel tank rows. Average comes last at "12", after Chipped off at
     * "11".
     */
    public String getCondition14(String condition) {
        String value = "";

        switch (condition) {
            case "Safe":
                value = "1";
                break;

            case "Scratch":
                value = "2";
                break;

            case "Dented":
                value = "3";
                break;

            case "Broken":
                value = "4";
                break;

            case "Damage":
                value = "5";
                break;

            case "Not Fitted":
                value = "6";
                break;

            case "Rusted":
                value = "7";
                break;

            case "Torn":
                value = "8";
                break;

            case "Spot Dent":
                value = "9";
                break;

            case "Pressed":
                value = "10";
                break;

            case "Chipped off":
                value = "11";
                break;

            case "Average":
                value = "12";
                break;

            case "NA":
                value = "0";
                break;
        }
        return value;
    }

    /**
     * Reverse of getCondition14, shared by the stepney and fuel tank rows in jsonToText.
     */
    public static String getCondition14Text(String condition) {
        String value = "";

        switch (condition) {
            case "1":
                value = "Safe";
                break;

            case "2":
                value = "Scratch";
                break;

            case "3":
                value = "Dented";
                break;

            case "4":
                value = "Broken";
                break;

            case "5":
                value = "Damage";
                break;

            case "6":
                value = "Not Fitted";
                break;

            case "7":
                value = "Rusted";
                break;

            case "8":
                value = "Torn";
                break;

            case "9":
                value = "Spot Dent";
                break;

            case "10":
                value = "Pressed";
                break;

            case "11":
                value = "Chipped off";
                break;

            case "12":
                value = "Average";
                break;

            case "0":
                value = "NA";
                break;
        }
        return value;
    }

    /**
     * W/S glass table. It includes Wiper Scratch "12", Scar "13" and Crack "14"; Crack comes last
     * here, unlike in the body tables.
     */
    public String getCondition15(String condition) {
        String value = "";

        switch (condition) {
            case "Safe":
                value = "1";
                break;

            case "Scratch":
                value = "2";
                break;

            case "Dented":
                value = "3";
                break;

            case "Broken":
                value = "4";
                break;

            case "Damage":
                value = "5";
                break;

            case "Not Fitted":
                value = "6";
                break;

            case "Rusted":
                value = "7";
                break;

            case "Torn":
                value = "8";
                break;

            case "Spot Dent":
                value = "9";
                break;

            case "Pressed":
                value = "10";
                break;

            case "Chipped off":
                value = "11";
                break;

            case "Wiper Scratch":
                value = "12";
                break;

            case "Scar":
                value = "13";
                break;

            case "Crack":
                value = "14";
                break;

            case "NA":
                value = "0";
                break;
        }
        return value;
    }

    /**
     * Reverse of getCondition15, so a saved "14" shows Crack.
     */
    public static String getCondition15Text(String condition) {
        String value = "";

        switch (condition) {
            case "1":
                value = "Safe";
                break;

            case "2":
                value = "Scratch";
                break;

            case "3":
                value = "Dented";
                break;

            case "4":
                value = "Broken";
                break;

            case "5":
                value = "Damage";
                break;

            case "6":
                value = "Not Fitted";
                break;

            case "7":
                value = "Rusted";
                break;

            case "8":
                value = "Torn";
                break;

            case "9":
                value = "Spot Dent";
                break;

            case "10":
                value = "Pressed";
                break;

            case "11":
                value = "Chipped off";
                break;

            case "12":
                value = "Wiper Scratch";
                break;

            case "13":
                value = "Scar";
                break;

            case "14":
                value = "Crack";
                break;

            case "0":
                value = "NA";
                break;
        }
        return value;
    }

    /**
     * Tyre table: Safe "1", Average "2", Poor "3", Damaged "4", Not Fitted "5", "Tron" "6", Rusted
     * "7", NA "0".
     */
    public String getCondition17(String condition) {
        String value = "";

        switch (condition) {
            case "Safe":
                value = "1";
                break;

            case "Average":
                value = "2";
                break;

            case "Poor":
                value = "3";
                break;

            case "Damaged":
                value = "4";
                break;

            case "Not Fitted":
                value = "5";
                break;

            case "Tron":
                value = "6";
                break;

            case "Rusted":
                value = "7";
                break;

            case "NA":
                value = "0";
                break;
        }
        return value;
    }

    /**
     * Reverse of getCondition17. It returns "Tron" for "6", the same spelling getCondition17
     * accepts, so the label survives a round trip.
     */
    public static String getCondition17Text(String condition) {
        String value = "";

        switch (condition) {
            case "1":
                value = "Safe";
                break;

            case "2":
                value = "Average";
                break;

            case "3":
                value = "Poor";
                break;

            case "4":
                value = "Damaged";
                break;

            case "5":
                value = "Not Fitted";
                break;

            case "6":
                value = "Tron";
                break;

            case "7":
                value = "Rusted";
                break;

            case "0":
                value = "NA";
                break;
        }
        return value;
    }

    /**
     * Converts the spinner text to a location code, from Garage "1" through Others "5". The Next
     * handler has already turned the Select prompt into "", which gives "", but Next refuses an
     * empty location before jsonMake runs.
     */
    public String getVehLoc(String condition) {
        String value = "";

        switch (condition) {
            case "Garage":
                value = "1";
                break;

            case "Workshop":
                value = "2";
                break;

            case "Basement":
                value = "3";
                break;

            case "Police station":
                value = "4";
                break;

            case "Others":
                value = "5";
                break;
        }
        return value;
    }

    /**
     * Codes for the RC verified row, Yes "1" to Prev Policy "6". "Yes", "Yes Original" and "Yes
     * Xerox" are separate labels with separate codes.
     */
    public String getRCVerified(String condition) {
        String value = "";

        switch (condition) {
            case "Yes":
                value = "1";
                break;

            case "Yes Original":
                value = "2";
                break;

            case "Yes Xerox":
                value = "3";
                break;

            case "No":
                value = "4";
                break;

            case "Invoice":
                value = "5";
                break;

            case "Prev Policy":
                value = "6";
                break;
        }
        return value;
    }

    /**
     * Reverse of getRCVerified for jsonToText: "3" shows Yes Xerox.
     */
    public static String getRCVerifiedText(String condition) {
        String value = "";

        switch (condition) {
            case "1":
                value = "Yes";
                break;

            case "2":
                value = "Yes Original";
                break;

            case "3":
                value = "Yes Xerox";
                break;

            case "4":
                value = "No";
                break;

            case "5":
                value = "Invoice";
                break;

            case "6":
                value = "Prev Policy";
                break;
        }
        return value;
    }

    /**
     * Builds the PIStep3 payload from the current widgets. Each answer row's label goes through
     * the table for that row, button groups send their stored codes, and free-text fields go as
     * typed. It reads live view text and static codes, so it reflects the form at the moment of
     * the call.
     */
    public JSONObject jsonMake() {
        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("access_token", Util.getstringvaluefromkey(getActivity(), "accessToken"));
            // The lead id comes from PIMainscreen's static field, the same one jsonToText
            // overwrites from loaded data.
            jsonObject.put("int_id", PIMainscreen.strLeadId);
            // These six rows share getCondition1, so a "Dented" cowl is sent as "4".
            jsonObject.put("cv_cowl", getCondition1(tvCOWLi3w.getText().toString()));
            jsonObject.put("cv_bonnet", getCondition1(tvbti3w.getText().toString()));
            jsonObject.put("cv_grill", getCondition1(tvgli3w.getText().toString()));
            jsonObject.put("cv_bumper", getCondition1(tvbri3w.getText().toString()));
            jsonObject.put("cv_left_mudguard", getCondition1(tvmdi3w.getText().toString()));
            jsonObject.put("cv_right_mudguard", getCondition1(tvrmi3w.getText().toString()));
            // Cabin uses getCondition13, so a "Steel" cabin is sent as "2".
            jsonObject.put("cv_cabin", getCondition13(tvcni3w.getText().toString()));
            // Doors, bodies, lights, tail lamp, excavator, crane, boom and chassis frame rows all
            // use getCondition2, so "Torn" on any of them is sent as "9".
            jsonObject.put("cv_cabin_left_door", getCondition2(tvcldi3w.getText().toString()));
            jsonObject.put("cv_cabin_right_door", getCondition2(tvcrdi3w.getText().toString()));
            jsonObject.put("cv_front_body", getCondition2(tvbyi3w.getText().toString()));
            jsonObject.put("cv_rear_body", getCondition2(tvrbi3w.getText().toString()));
            jsonObject.put("cv_left_body", getCondition2(tvlsbi3w.getText().toString()));
            jsonObject.put("cv_right_body", getCondition2(tvrsbi3w.getText().toString()));
            jsonObject.put("cv_head_lights", getCondition2(tvhli3w.getText().toString()));
            jsonObject.put("cv_indicator", getCondition2(tvili3w.getText().toString()));
            // W/S glass: "Crack" is sent as "14" here, not "2" as for the body rows above.
            jsonObject.put("cv_ws_glass", getCondition15(tvwgi3w.getText().toString()));
            jsonObject.put("cv_left_window_glass", getCondition4(tvwlsi3w.getText().toString()));
            jsonObject.put("cv_right_window_glass", getCondition4(tvwrsi3w.getText().toString()));
            jsonObject.put("cv_back_glass", getCondition5(tvbgi3w.getText().toString()));
            jsonObject.put("cv_rear_view_mirrors", getCondition6(tvrvmi3w.getText().toString()));
            jsonObject.put("cv_excavator_cabin_glass", getCondition6(tvecgi3w.getText().toString()));
            jsonObject.put("cv_crane_cabin_glass", getCondition6(tvccgi3w.getText().toString()));
            jsonObject.put("cv_tail_lamp", getCondition2(tvtli3w.getText().toString()));
            jsonObject.put("cv_front_excavator", getCondition2(tvfei3w.getText().toString()));
            jsonObject.put("cv_crane_bucket", getCondition2(tvcdi3w.getText().toString()));
            jsonObject.put("cv_crane_hook", getCondition2(tvchi3w.getText().toString()));
            jsonObject.put("cv_boom", getCondition2(tvbmi3w.getText().toString()));
            jsonObject.put("cv_hydrualic_system", getCondition9(tvhsi3w.getText().toString()));
            jsonObject.put("cv_chassis_frame", getCondition2(tvcfi3w.getText().toString()));
            jsonObject.put("cv_stepney", getCondition14(tvsi3w.getText().toString()));
            // Free-text values are sent without trimming or coding.
            jsonObject.put("cv_chassis_production_no", etcpni3w.getText().toString());
            jsonObject.put("cv_type_of_body", getCondition12(tvtbi3w.getText().toString()));
            jsonObject.put("cv_stero_make", etsmi3w.getText().toString());
            jsonObject.put("cv_extra_fittings", etefri3w.getText().toString());

            // Dashboard shares getCondition1 with the body panels. Fans and AC use getCondition9,
            // and seats use getCondition11.
            jsonObject.put("dashboard", getCondition1(tvdbiC.getText().toString()));
            jsonObject.put("fans", getCondition9(tvfansi3w.getText().toString()));
            jsonObject.put("seats", getCondition11(tvseatsi3w.getText().toString()));
            jsonObject.put("ac", getCondition9(tvaci3w.getText().toString()));
            // RC verified and fuel go through their own converters rather than a getConditionN
            // table.
            jsonObject.put("rc_verified", getRCVerified(tvrcverifiedi3w.getText().toString()));
            jsonObject.put("fuel", UtilMethods.Companion.getFuelCodePI(tvfueli3w.getText().toString()));
            // Fuel tank uses getCondition14, so "Average" is sent as "12".
            jsonObject.put("fuel_tank", getCondition14(tvFuelTanki4w.getText().toString()));
            // Tyres use getCondition17, so "Poor" is sent as "3".
            jsonObject.put("tyres", getCondition17(tvTyresi4w.getText().toString()));
            // strIL is set by the Next handler just before jsonMake runs, so the location is the
            // spinner text at that press.
            jsonObject.put("veh_location", getVehLoc(strIL));
            // Button-group codes are sent as stored: "1" or "2" for two-way groups, "1" to "5" for
            // the plates, and "0", "1" or "2" for the CNG-on-RC group.
            jsonObject.put("cng_lpg_fitted", strCngIns3w);
            jsonObject.put("cng_lpg_rc", strCngRcIns3w);
            jsonObject.put("front_no_plate", strFnoPIns3w);
            jsonObject.put("rear_no_plate", strRnoPIns3w);
            jsonObject.put("client_cooperation", strCcoIns3w);
            jsonObject.put("vehicle_key", strVkIns3w);
            jsonObject.put("vehicle_start", strSvIns3w);
            jsonObject.put("chassis_on_veh", strCnoIns3w);
            // Market value is sent as typed. Next has already required it to be non-empty.
            jsonObject.put("market_value", etMarketVal.getText().toString());

        } catch (JSONException e) {
            // A JSONException is only printed. The object keeps the keys put before the failure
            // and is still returned, so the Next handler sends it.
            e.printStackTrace();
        }

        return jsonObject;
    }


    /**
     * Shows a date picker that starts at today. Only when OK is pressed does it write the picked
     * month and year into tv as two-digit month, slash, year, store that in strDate, hide ivS and
     * show iv. Being static, it can be called by anything that supplies an Activity and the three
     * views.
     */
    public static void setDate(final Activity ac, final TextView tv, final ImageView ivS, final ImageView iv) {
        // A new Calendar on each call. The listener below sets its fields from the picked date.
        myCalendar = Calendar.getInstance();

        final DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {

                // onDateSet acts only when the OK handler set the flag just before calling it, so
                // any other call of the listener changes nothing. The flag is cleared after every
                // call either way.
                if (isoktorepo == true) {
                    myCalendar.set(Calendar.YEAR, year);
                    myCalendar.set(Calendar.MONTH, monthOfYear);
                    myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                    String mydate = String.valueOf(dayOfMonth);
                    if (mydate.length() == 1) {
                        mydate = "0" + mydate;
                    }

                    // DatePicker months start at 0, so monthOfYear 8 becomes "9" and then "09".
                    String mymonth = String.valueOf(monthOfYear + 1);
                    if (mymonth.length() == 1) {
                        mymonth = "0" + mymonth;
                    }
                    // The padded day built above is replaced here, and only month and year reach
                    // the text view. For example, monthOfYear 0 gives "01/" followed by the year.
                    mydate = mymonth + "/" + year;

                    strDate = mydate;

                    tv.setText(mydate);
                    ivS.setVisibility(View.GONE);
                    iv.setVisibility(View.VISIBLE);
                }
                isoktorepo = false;
            }
        };

        // The dialog opens on the current day.
        Calendar c = Calendar.getInstance();
        int mYear = c.get(Calendar.YEAR);
        int mMonth = c.get(Calendar.MONTH);
        int mDay = c.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog dialog = new DatePickerDialog(ac, date, mYear, mMonth, mDay);

        // Cancel dismisses the dialog and clears the flag, so nothing is written.
        dialog.setButton(DialogInterface.BUTTON_NEGATIVE, "Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (which == DialogInterface.BUTTON_NEGATIVE) {

                    dialog.cancel();
                    isoktorepo = false;
                }
            }
        });

        // Installs its own OK listener, which raises the flag and passes the picker's current
        // values to the listener by hand. The NewApi lint warning for getDatePicker is suppressed
        // on this method.
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, "OK", new DialogInterface.OnClickListener() {
            @SuppressLint("NewApi")
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    isoktorepo = true;
                    DatePicker datePicker = ((DatePickerDialog) dialog).getDatePicker();
                    date.onDateSet(datePicker, datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
                }
            }
        });
        // The dialog is not cancelable, so back or outside taps do not dismiss it; only its two
        // buttons close it.
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * Replaces the content of R.id.frame with a new ValuationStatusIns3w, using the fragment
     * manager saved by initView. It is static, so it can be called without a fragment reference,
     * but the manager is null until initView has run. commit schedules the change rather than
     * applying it at once.
     */
    public static void loadNext() {
        ValuationStatusIns3w vs3 = new ValuationStatusIns3w();
        FragmentTransaction trans = fragmentM.beginTransaction();
        trans.replace(R.id.frame, vs3);
        trans.commit();
    }

    /**
     * Puts rows into placeholder state through Util.setDefaultText, passing each row's text view,
     * select icon, tick icon and title. initView calls it when no saved data matches the current
     * lead and no server fetch is due. It leaves the button-group codes alone; initView has
     * already cleared them.
     */
    public void setDefaultValue() {
        Util.setDefaultText(tvCOWLi3w, ivSelectCOWLi3w, ivTickCOWLi3w, "Cowl");
        Util.setDefaultText(tvdbiC, ivSelectdbiC, ivTickdbiC, "Dashboard");
        Util.setDefaultText(tvbti3w, ivSelectbti3w, ivTickbti3w, "Bonnet");
        Util.setDefaultText(tvgli3w, ivSelectgli3w, ivTickgli3w, "Grill");
        Util.setDefaultText(tvbri3w, ivSelectbri3w, ivTickbri3w, "Bumper");
        Util.setDefaultText(tvmdi3w, ivSelectmdi3w, ivTickmdi3w, "Left Mudguard");
        Util.setDefaultText(tvcni3w, ivSelectcni3w, ivTickcni3w, "Cabin");
        Util.setDefaultText(tvbyi3w, ivSelectbyi3w, ivTickbyi3w, "Front Body");
        Util.setDefaultText(tvlsbi3w, ivSelectlsbi3w, ivTicklsbi3w, "Left Side Body");
        Util.setDefaultText(tvrsbi3w, ivSelectrsbi3w, ivTickrsbi3w, "Right Side Body");
        Util.setDefaultText(tvhli3w, ivSelecthli3w, ivTickhli3w, "Head Lights");
        Util.setDefaultText(tvili3w, ivSelectili3w, ivTickili3w, "Indicator Lights");
        Util.setDefaultText(tvwgi3w, ivSelectwgi3w, ivTickwgi3w, "W/S Glass");
        Util.setDefaultText(tvwlsi3w, ivSelectwlsi3w, ivTickwlsi3w, "Windows Glasses L/S");
        Util.setDefaultText(tvwrsi3w, ivSelectwrsi3w, ivTickwrsi3w, "Windows Glasses R/S");
        Util.setDefaultText(tvbgi3w, ivSelectbgi3w, ivTickbgi3w, "Back Glass");
        Util.setDefaultText(tvrvmi3w, ivSelectrvmi3w, ivTickrvmi3w, "Rear View Mirrors");
        Util.setDefaultText(tvecgi3w, ivSelectecgi3w, ivTickecgi3w, "Excavator Cabin Glass");
        Util.setDefaultText(tvccgi3w, ivSelectccgi3w, ivTickccgi3w, "Crane Cabin Glass");
        Util.setDefaultText(tvfei3w, ivSelectfei3w, ivTickfei3w, "Front Excavator");
        Util.setDefaultText(tvcdi3w, ivSelectcdi3w, ivTickcdi3w, "Crane Bucket");
        Util.setDefaultText(tvchi3w, ivSelectchi3w, ivTickchi3w, "Crane Hook");
        Util.setDefaultText(tvbmi3w, ivSelectbmi3w, ivTickbmi3w, "Boom");
        Util.setDefaultText(tvrmi3w, ivSelectrmi3w, ivTickrmi3w, "Right Mudguard");
        Util.setDefaultText(tvrbi3w, ivSelectrbi3w, ivTickrbi3w, "Rear Body");
        Util.setDefaultText(tvcldi3w, ivSelectcldi3w, ivTickcldi3w, "Cabin Left Door");
        Util.setDefaultText(tvcrdi3w, ivSelectcrdi3w, ivTickcrdi3w, "Cabin Right Door");
        Util.setDefaultText(tvtli3w, ivSelecttli3w, ivTicktli3w, "Tail Lamp");
        Util.setDefaultText(tvhsi3w, ivSelecthsi3w, ivTickhsi3w, "Hydrualic System");
        Util.setDefaultText(tvcfi3w, ivSelectcfi3w, ivTickcfi3w, "Chassis Frame");
        Util.setDefaultText(tvsi3w, ivSelectsi3w, ivTicksi3w, "Stepny");
        Util.setDefaultText(tvseatsi3w, ivSelectseatsi3w, ivTickseatsi3w, "Seats");
        Util.setDefaultText(tvfansi3w, ivSelectfansi3w, ivTickfansi3w, "FAN");
        Util.setDefaultText(tvaci3w, ivSelectaci3w, ivTickaci3w, "AC");
        Util.setDefaultText(tvFuelTanki4w, ivSelectFuelTanki4w, ivTickFuelTanki4w, "Fuel Tank");
        Util.setDefaultText(tvTyresi4w, ivSelectTyresi4w, ivTickTyresi4w, "Tyres");
        Util.setDefaultText(tvrcverifiedi3w, ivSelectrcverifiedi3w, ivTickrcverifiedi3w, "Rc Verified");

    }

    /**
     * Fills the form from a step-three JSON object. It first saves the object as step3finalPI, so
     * reopening the screen for the same lead restores these values without a server call.
     * optString returns "" for missing keys, so an absent field shows as blank text, and for
     * two-way groups it lights the second button while leaving that group's code empty.
     */
    public static void jsonToText(final JSONObject jsonObject) {
        Util.setvalueAgainstKey(activity, "step3finalPI", jsonObject.toString());
        // The lead id is taken from the data, so a missing int_id sets PIMainscreen.strLeadId to
        // "".
        PIMainscreen.strLeadId = jsonObject.optString("int_id");
        // Each row's code goes through the Text table that matches the table jsonMake uses for
        // that row, so a sent value comes back as the same label. An unknown code shows as empty
        // text.
        tvCOWLi3w.setText(getCondition1Text(jsonObject.optString("cv_cowl")));
        tvbti3w.setText(getCondition1Text(jsonObject.optString("cv_bonnet")));
        tvgli3w.setText(getCondition1Text(jsonObject.optString("cv_grill")));
        tvbri3w.setText(getCondition1Text(jsonObject.optString("cv_bumper")));
        tvmdi3w.setText(getCondition1Text(jsonObject.optString("cv_left_mudguard")));
        tvrmi3w.setText(getCondition1Text(jsonObject.optString("cv_right_mudguard")));
        tvdbiC.setText(getCondition1Text(jsonObject.optString("dashboard")));
        tvcldi3w.setText(getCondition2Text(jsonObject.optString("cv_cabin_left_door")));
        tvcrdi3w.setText(getCondition2Text(jsonObject.optString("cv_cabin_right_door")));
        tvbyi3w.setText(getCondition2Text(jsonObject.optString("cv_front_body")));
        tvrbi3w.setText(getCondition2Text(jsonObject.optString("cv_rear_body")));
        tvlsbi3w.setText(getCondition2Text(jsonObject.optString("cv_left_body")));
        tvrsbi3w.setText(getCondition2Text(jsonObject.optString("cv_right_body")));
        tvhli3w.setText(getCondition2Text(jsonObject.optString("cv_head_lights")));
        tvili3w.setText(getCondition2Text(jsonObject.optString("cv_indicator")));
        tvtli3w.setText(getCondition2Text(jsonObject.optString("cv_tail_lamp")));
        tvfei3w.setText(getCondition2Text(jsonObject.optString("cv_front_excavator")));
        tvcdi3w.setText(getCondition2Text(jsonObject.optString("cv_crane_bucket")));
        tvchi3w.setText(getCondition2Text(jsonObject.optString("cv_crane_hook")));
        tvbmi3w.setText(getCondition2Text(jsonObject.optString("cv_boom")));
        tvcfi3w.setText(getCondition2Text(jsonObject.optString("cv_chassis_frame")));
        tvwgi3w.setText(getCondition15Text(jsonObject.optString("cv_ws_glass")));
        tvwlsi3w.setText(getCondition4Text(jsonObject.optString("cv_left_window_glass")));
        tvwrsi3w.setText(getCondition4Text(jsonObject.optString("cv_right_window_glass")));
        tvbgi3w.setText(getCondition5Text(jsonObject.optString("cv_back_glass")));
        tvrvmi3w.setText(getCondition6Text(jsonObject.optString("cv_rear_view_mirrors")));
        tvecgi3w.setText(getCondition6Text(jsonObject.optString("cv_excavator_cabin_glass")));
        tvccgi3w.setText(getCondition6Text(jsonObject.optString("cv_crane_cabin_glass")));
        tvhsi3w.setText(getCondition9Text(jsonObject.optString("cv_hydrualic_system")));
        tvfansi3w.setText(getCondition9Text(jsonObject.optString("fans")));
        tvaci3w.setText(getCondition9Text(jsonObject.optString("ac")));
        tvsi3w.setText(getCondition14Text(jsonObject.optString("cv_stepney")));
        tvFuelTanki4w.setText(getCondition14Text(jsonObject.optString("fuel_tank")));
        tvtbi3w.setText(getCondition12Text(jsonObject.optString("cv_type_of_body")));
        tvcni3w.setText(getCondition13Text(jsonObject.optString("cv_cabin")));
        tvseatsi3w.setText(getCondition11Text(jsonObject.optString("seats")));
        tvrcverifiedi3w.setText(getRCVerifiedText(jsonObject.optString("rc_verified")));
        tvTyresi4w.setText(getCondition17Text(jsonObject.optString("tyres")));
        tvfueli3w.setText(UtilMethods.Companion.getFuelTextPI(jsonObject.optString("fuel")));
        // Free-text values are restored exactly as stored.
        etcpni3w.setText(jsonObject.optString("cv_chassis_production_no"));
        etsmi3w.setText(jsonObject.optString("cv_stero_make"));
        etefri3w.setText(jsonObject.optString("cv_extra_fittings"));
        etMarketVal.setText(jsonObject.optString("market_value"));

        // Both arrays list the same rows in the same order, pairing each select icon with its tick
        // icon. Every row is passed whether or not its text came out empty.
        UtilMethods.Companion.setGoneStatus(new ImageView[]{ivSelectCOWLi3w, ivSelectdbiC, ivSelectbti3w, ivSelectgli3w, ivSelectbri3w, ivSelectmdi3w, ivSelectrmi3w, ivSelectcni3w, ivSelectcldi3w, ivSelectcrdi3w, ivSelectbyi3w, ivSelectrbi3w, ivSelectlsbi3w, ivSelectrsbi3w, ivSelecthli3w, ivSelectili3w, ivSelectwgi3w, ivSelectwlsi3w, ivSelectwrsi3w, ivSelectbgi3w, ivSelectrvmi3w, ivSelectecgi3w, ivSelectccgi3w, ivSelecttli3w, ivSelectfei3w, ivSelectcdi3w, ivSelectchi3w, ivSelectbmi3w, ivSelecthsi3w, ivSelectcfi3w, ivSelectsi3w, ivSelecttbi3w, ivSelectseatsi3w, ivSelectfansi3w, ivSelectaci3w, ivSelectrcverifiedi3w, ivSelectfueli3w, ivSelectFuelTanki4w, ivSelectTyresi4w});
        UtilMethods.Companion.setVisibleStatus(new ImageView[]{ivTickCOWLi3w, ivTickdbiC, ivTickbti3w, ivTickgli3w, ivTickbri3w, ivTickmdi3w, ivTickrmi3w, ivTickcni3w, ivTickcldi3w, ivTickcrdi3w, ivTickbyi3w, ivTickrbi3w, ivTicklsbi3w, ivTickrsbi3w, ivTickhli3w, ivTickili3w, ivTickwgi3w, ivTickwlsi3w, ivTickwrsi3w, ivTickbgi3w, ivTickrvmi3w, ivTickecgi3w, ivTickccgi3w, ivTicktli3w, ivTickfei3w, ivTickcdi3w, ivTickchi3w, ivTickbmi3w, ivTickhsi3w, ivTickcfi3w, ivTicksi3w, ivTicktbi3w, ivTickseatsi3w, ivTickfansi3w, ivTickaci3w, ivTickrcverifiedi3w, ivTickfueli3w, ivTickFuelTanki4w, ivTickTyresi4w});

        // The code is used as the spinner position, so code 2 selects position 2. An empty or
        // non-numeric veh_location makes parseInt throw NumberFormatException, which is not caught
        // here, and the button groups below are then not restored.
        vehLoc.setSelection(Integer.parseInt(jsonObject.optString("veh_location")));

        // Button groups are restored through the static String overload of setBackDrawable,
        // because this static method has no tapped View. Any code other than "1" lights the second
        // CNG button with vry_bad, the same result a tap on that button produces.
        strCngIns3w = jsonObject.optString("cng_lpg_fitted");
        if (strCngIns3w.equals("1"))
            setBackDrawable("5", R.id.butcngIns3w1, R.id.butcngIns3w2, 0, 0, 0);
        else
            setBackDrawable("1", R.id.butcngIns3w2, R.id.butcngIns3w1, 0, 0, 0);

        strCngRcIns3w = jsonObject.optString("cng_lpg_rc");
        // Any value other than "1" or "2" lights the third button with the vry_bad style, and that
        // includes "0" and "". "0" is the value written when the second CNG button is chosen.
        switch (strCngRcIns3w) {
            default:
                setBackDrawable("1", R.id.butCngRcIns3w3, R.id.butCngRcIns3w2, R.id.butCngRcIns3w1, 0, 0);
                break;

            case "1":
                setBackDrawable("5", R.id.butCngRcIns3w1, R.id.butCngRcIns3w2, R.id.butCngRcIns3w3, 0, 0);
                break;

            case "2":
                setBackDrawable("2", R.id.butCngRcIns3w2, R.id.butCngRcIns3w1, R.id.butCngRcIns3w3, 0, 0);
                break;
        }

        // Plate codes "1" to "5" restore the same button and style pairs that onClick uses. Any
        // other value, including "", matches no case and leaves the group's buttons as they were.
        strFnoPIns3w = jsonObject.optString("front_no_plate");
        switch (strFnoPIns3w) {
            case "1":
                setBackDrawable("5", R.id.butFnoPIns3w1, R.id.butFnoPIns3w2, R.id.butFnoPIns3w3, R.id.butFnoPIns3w4, R.id.butFnoPIns3w5);
                break;

            case "2":
                setBackDrawable("1", R.id.butFnoPIns3w2, R.id.butFnoPIns3w1, R.id.butFnoPIns3w3, R.id.butFnoPIns3w4, R.id.butFnoPIns3w5);
                break;

            case "3":
                setBackDrawable("4", R.id.butFnoPIns3w3, R.id.butFnoPIns3w2, R.id.butFnoPIns3w1, R.id.butFnoPIns3w4, R.id.butFnoPIns3w5);
                break;

            case "4":
                setBackDrawable("3", R.id.butFnoPIns3w4, R.id.butFnoPIns3w2, R.id.butFnoPIns3w3, R.id.butFnoPIns3w1, R.id.butFnoPIns3w5);
                break;

            case "5":
                setBackDrawable("2", R.id.butFnoPIns3w5, R.id.butFnoPIns3w2, R.id.butFnoPIns3w3, R.id.butFnoPIns3w4, R.id.butFnoPIns3w1);
                break;
        }

        // Rear plates follow the same mapping as the front plates, and an unmatched value likewise
        // leaves the buttons untouched.
        strRnoPIns3w = jsonObject.optString("rear_no_plate");
        switch (strRnoPIns3w) {
            case "1":
                setBackDrawable("5", R.id.butRnoPIns3w1, R.id.butRnoPIns3w2, R.id.butRnoPIns3w3, R.id.butRnoPIns3w4, R.id.butRnoPIns3w5);
                break;

            case "2":
                setBackDrawable("1", R.id.butRnoPIns3w2, R.id.butRnoPIns3w1, R.id.butRnoPIns3w3, R.id.butRnoPIns3w4, R.id.butRnoPIns3w5);
                break;

            case "3":
                setBackDrawable("4", R.id.butRnoPIns3w3, R.id.butRnoPIns3w2, R.id.butRnoPIns3w1, R.id.butRnoPIns3w4, R.id.butRnoPIns3w5);
                break;

            case "4":
                setBackDrawable("3", R.id.butRnoPIns3w4, R.id.butRnoPIns3w2, R.id.butRnoPIns3w3, R.id.butRnoPIns3w1, R.id.butRnoPIns3w5);
                break;

            case "5":
                setBackDrawable("2", R.id.butRnoPIns3w5, R.id.butRnoPIns3w2, R.id.butRnoPIns3w3, R.id.butRnoPIns3w4, R.id.butRnoPIns3w1);
                break;
        }

        // For the two-way groups, only "1" lights the first button. "2", "" and any other value
        // light the second button, while the stored code keeps the raw value.
        strCcoIns3w = jsonObject.optString("client_cooperation");
        if (strCcoIns3w.equals("1"))
            setBackDrawable("5", R.id.butccoIns3w1, R.id.butccoIns3w2, 0, 0, 0);
        else
            setBackDrawable("1", R.id.butccoIns3w2, R.id.butccoIns3w1, 0, 0, 0);

        strVkIns3w = jsonObject.optString("vehicle_key");
        if (strVkIns3w.equals("1"))
            setBackDrawable("5", R.id.butvkIns3w1, R.id.butvkIns3w2, 0, 0, 0);
        else
            setBackDrawable("1", R.id.butvkIns3w2, R.id.butvkIns3w1, 0, 0, 0);

        strSvIns3w = jsonObject.optString("vehicle_start");
        if (strSvIns3w.equals("1"))
            setBackDrawable("5", R.id.butsvIns3w1, R.id.butsvIns3w2, 0, 0, 0);
        else
            setBackDrawable("1", R.id.butsvIns3w2, R.id.butsvIns3w1, 0, 0, 0);

        strCnoIns3w = jsonObject.optString("chassis_on_veh");
        if (strCnoIns3w.equals("1"))
            setBackDrawable("5", R.id.butcnoIns3w1, R.id.butcnoIns3w2, 0, 0, 0);
        else
            setBackDrawable("1", R.id.butcnoIns3w2, R.id.butcnoIns3w1, 0, 0, 0);
    }

    /**
     * Static counterpart of the View-based overload. status picks the style, from "1" vry_bad up
     * to "5" vrygud_btn; drawable is the id of the button to colour; butClear greys the sibling
     * ids. Unlike the other overload, a status outside "1" to "5" does nothing at all, not even
     * greying the siblings. It reads the static view and activity, so it works only after
     * initView.
     */
    public static void setBackDrawable(String status, int drawable, int btn1, int btn2, int btn3, int btn4) {
        //Want to change a drawable resource
        Button btn = null;

        // Each case repeats the same steps: look up the button, set its style, then grey the
        // siblings through butClear.
        switch (status) {
            case "1":
                btn = (Button) view.findViewById(drawable);
                btn.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.vry_bad));
                butClear(btn1, btn2, btn3, btn4);
                break;

            case "2":
                btn = (Button) view.findViewById(drawable);
                btn.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.bad_btn));
                butClear(btn1, btn2, btn3, btn4);
                break;

            case "3":
                btn = (Button) view.findViewById(drawable);
                btn.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.avg_btn));
                butClear(btn1, btn2, btn3, btn4);
                break;

            case "4":
                btn = (Button) view.findViewById(drawable);
                btn.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.gud_btn));
                butClear(btn1, btn2, btn3, btn4);
                break;

            case "5":
                btn = (Button) view.findViewById(drawable);
                btn.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.vrygud_btn));
                butClear(btn1, btn2, btn3, btn4);
                break;
        }
    }


    /**
     * Greys each non-zero button id, looking it up in the static view. Zero marks an unused slot,
     * so groups of two or three buttons pass zeros after their real siblings.
     */
    public static void butClear(int btn1, int btn2, int btn3, int btn4) {
        if (btn1 != 0) {
            Button btALL = (Button) view.findViewById(btn1);
            btALL.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.grey_btn));
        }

        if (btn2 != 0) {
            Button btALL = (Button) view.findViewById(btn2);
            btALL.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.grey_btn));
        }

        if (btn3 != 0) {
            Button btALL = (Button) view.findViewById(btn3);
            btALL.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.grey_btn));
        }

        if (btn4 != 0) {
            Button btALL = (Button) view.findViewById(btn4);
            btALL.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.grey_btn));
        }
    }
}
