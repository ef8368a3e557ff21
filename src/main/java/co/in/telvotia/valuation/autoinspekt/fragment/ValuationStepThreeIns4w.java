/*
 * Runs the third step of a vehicle inspection form. Inspectors rate body panels, lights, glass,
 * locks, tyres and other items through pick-list rows and coloured toggle buttons, and the answers
 * go to a web service as numeric codes. onCreateView inflates the layout, stores the root in a
 * static field and calls initView, which binds widgets, wires listeners and then fills the form
 * from stored JSON, asks the server for saved fields, or resets rows to defaults. jsonMake turns
 * each chosen label into a code through the getConditionCode tables, and jsonToText runs the
 * matching text tables the other way. Most widgets and answers sit in static fields, so
 * jsonToText, the static setBackDrawable, butClear and loadNext work only after initView has run
 * for the current view.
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
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The fragment is its own click listener for all the toggle buttons, and onClick dispatches them
 * by view id. Pick-list rows and the Next button get separate anonymous listeners instead.
 */
public class ValuationStepThreeIns4w extends Fragment implements View.OnClickListener {

    /**
     * Clickable row containers, one per pick-list question. Each opens a selection dialog through
     * the listeners wired in onClickLis.
     */
    LinearLayout llvti4w, llfbi4w, llgi4w, llhlli4w, llhlri4w, llilli4w, llilri4w, llflli4w, llflri4w, llfpi4w, llbi4w, lllai4w,
            llrai4w, lllffi4w, lllfdi4w, lllrdi4w, lllpdai4w, lllpdbi4w, lllpdci4w, lllrbi4w, lllqpi4w, lldi4w, llrbi4w, lltlli4w, lltlri4w,
            llrqpi4w, llrrdi4w, llrfdi4w, llrpfai4w, llrcpbi4w, llrprci4w, llrrbi4w, llrffi4w, lluci4w, llrvmli4w,
            llrvmri4w, llri4w, llcli4w, llgli4w, llfwgi4w, lllfdgi4w, lllrdgi4w, llrfdgi4w, llrrdgi4w, llbgi4w, llFueli4w,llTyresi4w,llRcVerifiedi4w,llSilenceri4w;
    /**
     * Select and tick icon pairs, one pair per pick-list row, handed to the dialog helper with
     * their row. setDate shows the same pattern on its own: after a pick the select icon goes GONE
     * and the tick becomes VISIBLE. The fields are static so the static jsonToText can reach them.
     */
    static ImageView ivSelectvti4w, ivTickvti4w, ivSelectfbi4w, ivTickfbi4w, ivSelectgi4w, ivTickgi4w, ivSelecthlli4w, ivTickhlli4w, ivSelecthlri4w, ivTickhlri4w, ivSelectilli4w, ivTickilli4w, ivSelectilri4w,
            ivTickilri4w, ivSelectflli4w, ivTickflli4w, ivSelectflri4w, ivTickflri4w, ivSelectfpi4w, ivTickfpi4w, ivSelectbi4w, ivTickbi4w, ivSelectlai4w, ivTicklai4w, ivSelectrai4w, ivTickrai4w, ivSelectlffi4w, ivTicklffi4w,
            ivSelectlfdi4w, ivTicklfdi4w, ivSelectlrdi4w, ivTicklrdi4w, ivSelectlpdai4w, ivTicklpdai4w, ivSelectlpdbi4w, ivTicklpdbi4w, ivSelectlpdci4w, ivTicklpdci4w,
            ivSelectlrbi4w, ivTicklrbi4w, ivSelectlqpi4w, ivTicklqpi4w, ivSelectdi4w, ivTickdi4w, ivSelectrbi4w, ivTickrbi4w, ivSelecttlli4w, ivTicktlli4w, ivSelecttlri4w, ivTicktlri4w,
            ivSelectrqpi4w, ivTickrqpi4w, ivSelectrrdi4w, ivTickrrdi4w, ivSelectrfdi4w, ivTickrfdi4w, ivSelectrpfai4w, ivTickrpfai4w, ivSelectrcpbi4w, ivTickrcpbi4w, ivSelectrprci4w, ivTickrprci4w,
            ivSelectrrbi4w, ivTickrrbi4w, ivSelectrffi4w, ivTickrffi4w, ivSelectuci4w, ivTickuci4w, ivSelectrvmli4w, ivTickrvmli4w, ivSelectrvmri4w, ivTickrvmri4w,
            ivSelectri4w, ivTickri4w, ivSelectcli4w, ivTickcli4w, ivSelectgli4w, ivTickgli4w, ivSelectfwgi4w, ivTickfwgi4w, ivSelectlfdgi4w, ivTicklfdgi4w, ivSelectlrdgi4w, ivTicklrdgi4w,
            ivSelectrfdgi4w, ivTickrfdgi4w, ivSelectrrdgi4w, ivTickrrdgi4w, ivSelectbgi4w, ivTickbgi4w, ivSelectFueli4w, ivTickFueli4w, ivSelectTyresi4w, ivTickTyresi4w, ivSelectSilencer4w, ivTickSilenceri4w, ivSelectRcVerifiedi4w, ivTickRcVerifiedi4w,
            ivTickfsi4w;
    /**
     * Toggle buttons grouped by question: two or three for yes/no style answers and five for each
     * number-plate rating. Only their background drawables change. The chosen answer itself is
     * kept in the matching static string code.
     */
    Button btNexti4w3, butSeatCovers4W1, butSeatCovers4W2, butcngIns4W1, butcngIns4W2, butCngRcIns4W1, butCngRcIns4W2, butCngRcIns4W3, butFnoPIns4W1, butFnoPIns4W2, butFnoPIns4W3, butFnoPIns4W4, butFnoPIns4W5,
            butRnoPIns4W1, butRnoPIns4W2, butRnoPIns4W3, butRnoPIns4W4, butRnoPIns4W5, butccoIns4W1, butccoIns4W2, butvkIns4W1, butvkIns4W2, butsvIns4W1, butsvIns4W2, butcnoIns4W1, butcnoIns4W2;
    /**
     * Set in initView from this fragment and read by the static loadNext, which has no instance of
     * its own to ask for a manager.
     */
    public static FragmentManager fragmentM;
    /**
     * Root of the current inflated layout. The static setBackDrawable and butClear look buttons up
     * by id through it, so it must point at the live view before any of them runs.
     */
    static View view;

    List axleCnd1 = null;
    String[] axleCnd2 = null;

    /**
     * Free-text fields, static so jsonToText can fill them without an instance. etMarketVal and
     * etao1i4w are the only ones the Next check requires.
     */
    static EditText etsmi4w, etcdcmi4w, etaoi4w, etao1i4w, etrftmi4w, etrftdi4w, etrrtmi4w, etrrtdi4w, etlftmi4w, etlftdi4w, etlrtmi4w, etlrtdi4w, etstmi4w, etstdni4w, etMarketVal;
    EditText etChassisNoRC4W, etEngNoRC4W;

    /**
     * Toggle answers kept as codes, "1" for the first button of a group and upward from there. ""
     * means unanswered and blocks submission. butSeatCovers4W is reset to null, is not checked on
     * Next, and while null drops out of the payload because JSONObject.put with a null value
     * removes the key. strIL holds the spinner's text, not a code; getVehLoc converts it when the
     * payload is built.
     */
    static String strIL = "", strCngIns4W = "", strCngRcIns4W = "", strFnoPIns4W = "", strRnoPIns4W = "", strCcoIns4W = "", strVkIns4W = "", strSvIns4W = "", strCnoIns4W = "", butSeatCovers4W;

    Boolean bus = false;
    public static String strVehiSubCate = "";

    /**
     * activity, context and res are captured in initView. The static button helpers use
     * activity.getResources(), so they need an attached fragment to have set it first.
     */
    static Activity activity;
    static Context context;
    static Resources res;
    /**
     * Vehicle location spinner. Its text is read only when Next is clicked, and jsonToText sets it
     * by position.
     */
    static Spinner vehLoc;

    static String noOfTyres = "";
    static int cabinvalue;

    /**
     * Set true only by the date dialog's OK handler just before it calls onDateSet. onDateSet
     * applies the date only while the flag is true and then clears it, so any other call into the
     * listener changes nothing.
     */
    public static boolean isoktorepo;
    /**
     * Shared calendar that setDate recreates on each call. onDateSet writes the picked year, month
     * and day into it.
     */
    static Calendar myCalendar;
    /**
     * Resolved from the runtime class when the instance is created, and used as the log tag
     * throughout.
     */
    String TAG = getClass().getSimpleName();

    /**
     * The displayed label in each row is the data itself. jsonMake encodes whatever text these
     * views hold, so a label that matches no case in its table is sent as "".
     */
    static TextView tvvti4w, tvfbi4w, tvgi4w, tvhlli4w, tvhlri4w, tvilli4w, tvilri4w, tvflli4w, tvflri4w, tvfpi4w, tvbi4w, tvlai4w, tvrai4w, tvlffi4w, tvlfdi4w,
            tvlrdi4w, tvlpdai4w, tvlpdbi4w, tvlpdci4w, tvlrbi4w, tvlqpi4w, tvdi4w, tvrbi4w, tvtlli4w, tvtlri4w, tvrqpi4w, tvrrdi4w, tvrfdi4w, tvrpfai4w, tvrcpbi4w, tvrprci4w, tvrrbi4w, tvrffi4w,
            tvuci4w, tvrvmli4w, tvrvmri4w, tvri4w, tvcli4w, tvgli4w, tvfwgi4w, tvlfdgi4w, tvlrdgi4w, tvrfdgi4w, tvrrdgi4w, tvbgi4w, tvFueli4w,  tvTyresi4w,tvRcVerifiedi4w, tvSilenceri4w;

    /**
     * Last month/year string written by setDate, in MM/yyyy form.
     */
    public static String strDate = "";

    static EditText cvRCforcabinandframe, cvRCforchassiscondition;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.i(TAG, "onCreateView");
        // Records this fragment's simple class name in a shared static on Mainscreen each time the
        // view is created.
        Mainscreen.currFragName = getClass().getSimpleName();
        // This local shadows the static field of the same name. The static one is assigned from it
        // further down.
        View view = inflater.inflate(R.layout.valuation_step_three_ins_4w, container, false);

        btNexti4w3 = view.findViewById(R.id.btNexti4w3);
        btNexti4w3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the spinner at click time. The "Select" placeholder is turned into "" so
                // that an unpicked location fails the check below.
                strIL = vehLoc.getSelectedItem().toString();
                if (strIL.equals("Select"))
                    strIL = "";
                // Submission needs all these pick-list labels, the accessories field etao1i4w, the
                // fuel label, the market value and the location to be non-empty. It also needs the
                // toggle codes for CNG fitted, CNG RC, front and rear plates, client cooperation,
                // key, start and chassis number. RC verified, tyres, silencer, seat covers and the
                // other edit texts are not part of this check. A single empty value sends control
                // to the else branch.
                if (!tvvti4w.getText().toString().equals("") && !tvfbi4w.getText().toString().equals("") && !tvgi4w.getText().toString().equals("") && !tvhlli4w.getText().toString().equals("")
                        && !tvhlri4w.getText().toString().equals("") && !tvilli4w.getText().toString().equals("") && !tvilri4w.getText().toString().equals("")
                        && !tvflli4w.getText().toString().equals("") && !tvflri4w.getText().toString().equals("") && !tvfpi4w.getText().toString().equals("")
                        && !tvbi4w.getText().toString().equals("") && !tvlai4w.getText().toString().equals("") && !tvrai4w.getText().toString().equals("")
                        && !tvlffi4w.getText().toString().equals("") && !tvlfdi4w.getText().toString().equals("") && !tvlrdi4w.getText().toString().equals("")
                        && !tvlpdai4w.getText().toString().equals("") && !tvlpdbi4w.getText().toString().equals("") && !tvlpdci4w.getText().toString().equals("")
                        && !tvlrbi4w.getText().toString().equals("") && !tvlqpi4w.getText().toString().equals("") && !tvdi4w.getText().toString().equals("")
                        && !tvrbi4w.getText().toString().equals("") && !tvtlli4w.getText().toString().equals("") && !tvtlri4w.getText().toString().equals("")
                        && !tvrqpi4w.getText().toString().equals("") && !tvrrdi4w.getText().toString().equals("") && !tvrfdi4w.getText().toString().equals("")
                        && !tvrpfai4w.getText().toString().equals("") && !tvrcpbi4w.getText().toString().equals("") && !tvrprci4w.getText().toString().equals("")
                        && !tvrrbi4w.getText().toString().equals("") && !tvrffi4w.getText().toString().equals("") && !tvuci4w.getText().toString().equals("")
                        && !tvrvmli4w.getText().toString().equals("") && !tvrvmri4w.getText().toString().equals("") && !tvri4w.getText().toString().equals("")
                        && !tvcli4w.getText().toString().equals("") && !tvgli4w.getText().toString().equals("") && !etao1i4w.getText().toString().equals("")
                        && !tvfwgi4w.getText().toString().equals("") && !tvlfdgi4w.getText().toString().equals("") && !tvlrdgi4w.getText().toString().equals("")
                        && !tvrfdgi4w.getText().toString().equals("") && !tvrrdgi4w.getText().toString().equals("") && !tvbgi4w.getText().toString().equals("")
                        && !strIL.equals("") && !strCngIns4W.equals("") && !strCngRcIns4W.equals("") && !strFnoPIns4W.equals("") && !strRnoPIns4W.equals("")
                        && !strCcoIns4W.equals("") && !strVkIns4W.equals("") && !strSvIns4W.equals("") && !tvFueli4w.getText().toString().equals("") && !etMarketVal.getText().toString().equals("") && !strCnoIns4W.equals("")) {
                    try {
                        // The stored user type decides which of the two web-call paths handles the
                        // step.
                        String usertype = Util.getstringvaluefromkey(getActivity(), "usertype");
                        if (UtilMethods.Companion.proceedWithNewFlow(usertype)) {
                            // jsonMake already holds int_id, so this put replaces it with the same
                            // lead id. The new-flow call is also given a fresh
                            // ValuationStatusIns4w fragment along with the step name.
                            WebServicesCall.webCallNewFlow(getActivity(), getContext(), jsonMake().put("int_id", PIMainscreen.strLeadId), "PIStep3", new ValuationStatusIns4w());
                        } else {
                            // The older path sends the same payload under the step name alone,
                            // without a fragment argument.
                            WebServicesCall.webCall(getActivity(), getContext(), jsonMake(), "PIStep3");
                        }
                    } catch (Exception e) {
                        // Any exception from building the payload or from either call is only
                        // logged with an empty message. No alert is raised from here.
                        Log.i(TAG, "onClick: ");
                    }
                } else {
                    // One generic alert covers every kind of missing answer. The red hints below
                    // are the only per-field marking.
                    Util.alertMessage(getActivity(), "Please enter all fields");

                    // Only empty edit texts get a red hint; pick-list rows and toggles are not
                    // marked. Several of these edit texts are not in the check above, so an empty
                    // one turns red even when the check failed because of some other field.
                    if (etsmi4w.getText().toString().equals("")) {
                        etsmi4w.setHintTextColor(getResources().getColor(R.color.red));
                    }
                    if (etcdcmi4w.getText().toString().equals("")) {
                        etcdcmi4w.setHintTextColor(getResources().getColor(R.color.red));
                    }
                    if (etaoi4w.getText().toString().equals("")) {
                        etaoi4w.setHintTextColor(getResources().getColor(R.color.red));
                    }
                    if (etao1i4w.getText().toString().equals("")) {
                        etao1i4w.setHintTextColor(getResources().getColor(R.color.red));
                    }
                    if (etrftmi4w.getText().toString().equals("")) {
                        etrftmi4w.setHintTextColor(getResources().getColor(R.color.red));
                    }
                    if (etrftdi4w.getText().toString().equals("")) {
                        etrftdi4w.setHintTextColor(getResources().getColor(R.color.red));
                    }
                    if (etrrtmi4w.getText().toString().equals("")) {
                        etrrtmi4w.setHintTextColor(getResources().getColor(R.color.red));
                    }
                    if (etrrtdi4w.getText().toString().equals("")) {
                        etrrtdi4w.setHintTextColor(getResources().getColor(R.color.red));
                    }
                    if (etlftmi4w.getText().toString().equals("")) {
                        etlftmi4w.setHintTextColor(getResources().getColor(R.color.red));
                    }
                    if (etlftdi4w.getText().toString().equals("")) {
                        etlftdi4w.setHintTextColor(getResources().getColor(R.color.red));
                    }
                    if (etlrtmi4w.getText().toString().equals("")) {
                        etlrtmi4w.setHintTextColor(getResources().getColor(R.color.red));
                    }
                    if (etlrtdi4w.getText().toString().equals("")) {
                        etlrtdi4w.setHintTextColor(getResources().getColor(R.color.red));
                    }
                    if (etstmi4w.getText().toString().equals("")) {
                        etstmi4w.setHintTextColor(getResources().getColor(R.color.red));
                    }
                    if (etstdni4w.getText().toString().equals("")) {
                        etstdni4w.setHintTextColor(getResources().getColor(R.color.red));
                    }
                    // the access token is kept out of the log
                    JSONObject debugJson = jsonMake();
                    debugJson.remove("access_token");
                    // Logs the payload that would have been sent, at error level under a fixed
                    // tag, so the missing values can be seen. jsonMake rebuilds it from the
                    // current widgets, so unanswered rows show up as empty codes.
                    Log.e("ValuationDebug", debugJson.toString());
                }
            }
        });

        // Assigned before initView because the restore path inside it (jsonToText, then the static
        // setBackDrawable and butClear) finds buttons through this static field. Without it, those
        // lookups would use the previous view or null.
        ValuationStepThreeIns4w.view = view;
        // Binds widgets and restores data into the view just assigned. The root is returned only
        // after that, so the screen appears already filled.
        initView(view);
        return view;
    }

    public void initView(View view) {
        // fragmentM, activity and context are refreshed on each view creation. loadNext and the
        // static helpers therefore act on the most recently created instance.
        fragmentM = getFragmentManager();
        activity = getActivity();
        context = getContext();

        res = getResources();

        // Row containers, used only to attach the dialog listeners in onClickLis.
        llvti4w = view.findViewById(R.id.llvti4w);
        llfbi4w = view.findViewById(R.id.llfbi4w);
        llgi4w = view.findViewById(R.id.llgi4w);
        llhlli4w = view.findViewById(R.id.llhlli4w);
        llhlri4w = view.findViewById(R.id.llhlri4w);
        llilli4w = view.findViewById(R.id.llilli4w);
        llilri4w = view.findViewById(R.id.llilri4w);
        llflli4w = view.findViewById(R.id.llflli4w);
        llflri4w = view.findViewById(R.id.llflri4w);
        llfpi4w = view.findViewById(R.id.llfpi4w);
        llbi4w = view.findViewById(R.id.llbi4w);
        lllai4w = view.findViewById(R.id.lllai4w);
        llrai4w = view.findViewById(R.id.llrai4w);
        lllffi4w = view.findViewById(R.id.lllffi4w);
        lllfdi4w = view.findViewById(R.id.lllfdi4w);
        lllrdi4w = view.findViewById(R.id.lllrdi4w);
        lllpdai4w = view.findViewById(R.id.lllpdai4w);
        lllpdbi4w = view.findViewById(R.id.lllpdbi4w);
        lllpdci4w = view.findViewById(R.id.lllpdci4w);
        lllrbi4w = view.findViewById(R.id.lllrbi4w);
        lllqpi4w = view.findViewById(R.id.lllqpi4w);
        lldi4w = view.findViewById(R.id.lldi4w);
        llrbi4w = view.findViewById(R.id.llrbi4w);
        lltlli4w = view.findViewById(R.id.lltlli4w);
        lltlri4w = view.findViewById(R.id.lltlri4w);
        llrqpi4w = view.findViewById(R.id.llrqpi4w);
        llrrdi4w = view.findViewById(R.id.llrrdi4w);
        llrfdi4w = view.findViewById(R.id.llrfdi4w);
        llrpfai4w = view.findViewById(R.id.llrpfai4w);
        llrcpbi4w = view.findViewById(R.id.llrcpbi4w);
        llrprci4w = view.findViewById(R.id.llrprci4w);
        llrrbi4w = view.findViewById(R.id.llrrbi4w);
        llrffi4w = view.findViewById(R.id.llrffi4w);
        lluci4w = view.findViewById(R.id.lluci4w);
        llrvmli4w = view.findViewById(R.id.llrvmli4w);
        llrvmri4w = view.findViewById(R.id.llrvmri4w);
        llri4w = view.findViewById(R.id.llri4w);
        llcli4w = view.findViewById(R.id.llcli4w);
        llgli4w = view.findViewById(R.id.llgli4w);
        llfwgi4w = view.findViewById(R.id.llfwgi4w);
        lllfdgi4w = view.findViewById(R.id.lllfdgi4w);
        lllrdgi4w = view.findViewById(R.id.lllrdgi4w);
        llrfdgi4w = view.findViewById(R.id.llrfdgi4w);
        llrrdgi4w = view.findViewById(R.id.llrrdgi4w);
        llbgi4w = view.findViewById(R.id.llbgi4w);
        llFueli4w = view.findViewById(R.id.llFueli4w);
        llRcVerifiedi4w = view.findViewById(R.id.llRcVerifiedi4w);
        llTyresi4w = view.findViewById(R.id.llTyresi4w);
        llSilenceri4w = view.findViewById(R.id.llSilenceri4w);


        // Label views whose text is both what the inspector sees and the value jsonMake encodes.
        tvvti4w = view.findViewById(R.id.tvvti4w);
        tvfbi4w = view.findViewById(R.id.tvfbi4w);
        tvgi4w = view.findViewById(R.id.tvgi4w);
        tvhlli4w = view.findViewById(R.id.tvhlli4w);
        tvhlri4w = view.findViewById(R.id.tvhlri4w);
        tvilli4w = view.findViewById(R.id.tvilli4w);
        tvilri4w = view.findViewById(R.id.tvilri4w);
        tvflli4w = view.findViewById(R.id.tvflli4w);
        tvflri4w = view.findViewById(R.id.tvflri4w);
        tvfpi4w = view.findViewById(R.id.tvfpi4w);
        tvbi4w = view.findViewById(R.id.tvbi4w);
        tvlai4w = view.findViewById(R.id.tvlai4w);
        tvrai4w = view.findViewById(R.id.tvrai4w);
        tvlffi4w = view.findViewById(R.id.tvlffi4w);
        tvlfdi4w = view.findViewById(R.id.tvlfdi4w);
        tvlrdi4w = view.findViewById(R.id.tvlrdi4w);
        tvlpdai4w = view.findViewById(R.id.tvlpdai4w);
        tvlpdbi4w = view.findViewById(R.id.tvlpdbi4w);
        tvlpdci4w = view.findViewById(R.id.tvlpdci4w);
        tvlrbi4w = view.findViewById(R.id.tvlrbi4w);
        tvlqpi4w = view.findViewById(R.id.tvlqpi4w);
        tvdi4w = view.findViewById(R.id.tvdi4w);
        tvrbi4w = view.findViewById(R.id.tvrbi4w);
        tvtlli4w = view.findViewById(R.id.tvtlli4w);
        tvtlri4w = view.findViewById(R.id.tvtlri4w);
        tvrqpi4w = view.findViewById(R.id.tvrqpi4w);
        tvrrdi4w = view.findViewById(R.id.tvrrdi4w);
        tvrfdi4w = view.findViewById(R.id.tvrfdi4w);
        tvrpfai4w = view.findViewById(R.id.tvrpfai4w);
        tvrcpbi4w = view.findViewById(R.id.tvrcpbi4w);
        tvrprci4w = view.findViewById(R.id.tvrprci4w);
        tvrrbi4w = view.findViewById(R.id.tvrrbi4w);
        tvrffi4w = view.findViewById(R.id.tvrffi4w);
        tvuci4w = view.findViewById(R.id.tvuci4w);
        tvrvmli4w = view.findViewById(R.id.tvrvmli4w);
        tvrvmri4w = view.findViewById(R.id.tvrvmri4w);
        tvri4w = view.findViewById(R.id.tvri4w);
        tvcli4w = view.findViewById(R.id.tvcli4w);
        tvgli4w = view.findViewById(R.id.tvgli4w);
        tvfwgi4w = view.findViewById(R.id.tvfwgi4w);
        tvlfdgi4w = view.findViewById(R.id.tvlfdgi4w);
        tvlrdgi4w = view.findViewById(R.id.tvlrdgi4w);
        tvrfdgi4w = view.findViewById(R.id.tvrfdgi4w);
        tvrrdgi4w = view.findViewById(R.id.tvrrdgi4w);
        tvbgi4w = view.findViewById(R.id.tvbgi4w);
        tvFueli4w = view.findViewById(R.id.tvFueli4w);
        tvRcVerifiedi4w = view.findViewById(R.id.tvRcVerifiedi4w);
        tvTyresi4w = view.findViewById(R.id.tvTyresi4w);
        tvSilenceri4w = view.findViewById(R.id.tvSilenceri4w);

        // The silencer row's select icon is the one field here without the i4w-style suffix. Keep
        // the name as it stands when adding it to lists such as those in jsonToText.
        ivSelectvti4w = view.findViewById(R.id.ivSelectvti4w);
        ivSelectfbi4w = view.findViewById(R.id.ivSelectfbi4w);
        ivSelectgi4w = view.findViewById(R.id.ivSelectgi4w);
        ivSelecthlli4w = view.findViewById(R.id.ivSelecthlli4w);
        ivSelecthlri4w = view.findViewById(R.id.ivSelecthlri4w);
        ivSelectilli4w = view.findViewById(R.id.ivSelectilli4w);
        ivSelectilri4w = view.findViewById(R.id.ivSelectilri4w);
        ivSelectflli4w = view.findViewById(R.id.ivSelectflli4w);
        ivSelectflri4w = view.findViewById(R.id.ivSelectflri4w);
        ivSelectfpi4w = view.findViewById(R.id.ivSelectfpi4w);
        ivSelectbi4w = view.findViewById(R.id.ivSelectbi4w);
        ivSelectlai4w = view.findViewById(R.id.ivSelectlai4w);
        ivSelectrai4w = view.findViewById(R.id.ivSelectrai4w);
        ivSelectlffi4w = view.findViewById(R.id.ivSelectlffi4w);
        ivSelectlfdi4w = view.findViewById(R.id.ivSelectlfdi4w);
        ivSelectlrdi4w = view.findViewById(R.id.ivSelectlrdi4w);
        ivSelectlpdai4w = view.findViewById(R.id.ivSelectlpdai4w);
        ivSelectlpdbi4w = view.findViewById(R.id.ivSelectlpdbi4w);
        ivSelectlpdci4w = view.findViewById(R.id.ivSelectlpdci4w);
        ivSelectlrbi4w = view.findViewById(R.id.ivSelectlrbi4w);
        ivSelectlqpi4w = view.findViewById(R.id.ivSelectlqpi4w);
        ivSelectdi4w = view.findViewById(R.id.ivSelectdi4w);
        ivSelectrbi4w = view.findViewById(R.id.ivSelectrbi4w);
        ivSelecttlli4w = view.findViewById(R.id.ivSelecttlli4w);
        ivSelecttlri4w = view.findViewById(R.id.ivSelecttlri4w);
        ivSelectrqpi4w = view.findViewById(R.id.ivSelectrqpi4w);
        ivSelectrrdi4w = view.findViewById(R.id.ivSelectrrdi4w);
        ivSelectrfdi4w = view.findViewById(R.id.ivSelectrfdi4w);
        ivSelectrpfai4w = view.findViewById(R.id.ivSelectrpfai4w);
        ivSelectrcpbi4w = view.findViewById(R.id.ivSelectrcpbi4w);
        ivSelectrprci4w = view.findViewById(R.id.ivSelectrprci4w);
        ivSelectrrbi4w = view.findViewById(R.id.ivSelectrrbi4w);
        ivSelectrffi4w = view.findViewById(R.id.ivSelectrffi4w);
        ivSelectSilencer4w = view.findViewById(R.id.ivSelectSilencer4w);
        ivSelectuci4w = view.findViewById(R.id.ivSelectuci4w);
        ivSelectrvmli4w = view.findViewById(R.id.ivSelectrvmli4w);
        ivSelectrvmri4w = view.findViewById(R.id.ivSelectrvmri4w);
        ivSelectri4w = view.findViewById(R.id.ivSelectri4w);
        ivSelectcli4w = view.findViewById(R.id.ivSelectcli4w);
        ivSelectgli4w = view.findViewById(R.id.ivSelectgli4w);
        ivSelectfwgi4w = view.findViewById(R.id.ivSelectfwgi4w);
        ivSelectlfdgi4w = view.findViewById(R.id.ivSelectlfdgi4w);
        ivSelectlrdgi4w = view.findViewById(R.id.ivSelectlrdgi4w);
        ivSelectrfdgi4w = view.findViewById(R.id.ivSelectrfdgi4w);
        ivSelectrrdgi4w = view.findViewById(R.id.ivSelectrrdgi4w);
        ivSelectbgi4w = view.findViewById(R.id.ivSelectbgi4w);
        ivSelectFueli4w = view.findViewById(R.id.ivSelectFueli4w);
        ivSelectRcVerifiedi4w = view.findViewById(R.id.ivSelectRcVerifiedi4w);
        ivSelectTyresi4w = view.findViewById(R.id.ivSelectTyresi4w);

        // Tick icons, paired one-to-one with the select icons above for the same rows.
        ivTickvti4w = view.findViewById(R.id.ivTickvti4w);
        ivTickfbi4w = view.findViewById(R.id.ivTickfbi4w);
        ivTickgi4w = view.findViewById(R.id.ivTickgi4w);
        ivTickhlli4w = view.findViewById(R.id.ivTickhlli4w);
        ivTickhlri4w = view.findViewById(R.id.ivTickhlri4w);
        ivTickilli4w = view.findViewById(R.id.ivTickilli4w);
        ivTickilri4w = view.findViewById(R.id.ivTickilri4w);
        ivTickflli4w = view.findViewById(R.id.ivTickflli4w);
        ivTickflri4w = view.findViewById(R.id.ivTickflri4w);
        ivTickfpi4w = view.findViewById(R.id.ivTickfpi4w);
        ivTickbi4w = view.findViewById(R.id.ivTickbi4w);
        ivTicklai4w = view.findViewById(R.id.ivTicklai4w);
        ivTickrai4w = view.findViewById(R.id.ivTickrai4w);
        ivTicklffi4w = view.findViewById(R.id.ivTicklffi4w);
        ivTicklfdi4w = view.findViewById(R.id.ivTicklfdi4w);
        ivTicklrdi4w = view.findViewById(R.id.ivTicklrdi4w);
        ivTicklpdai4w = view.findViewById(R.id.ivTicklpdai4w);
        ivTicklpdbi4w = view.findViewById(R.id.ivTicklpdbi4w);
        ivTicklpdci4w = view.findViewById(R.id.ivTicklpdci4w);
        ivTicklrbi4w = view.findViewById(R.id.ivTicklrbi4w);
        ivTicklqpi4w = view.findViewById(R.id.ivTicklqpi4w);
        ivTickdi4w = view.findViewById(R.id.ivTickdi4w);
        ivTickrbi4w = view.findViewById(R.id.ivTickrbi4w);
        ivTicktlli4w = view.findViewById(R.id.ivTicktlli4w);
        ivTicktlri4w = view.findViewById(R.id.ivTicktlri4w);
        ivTickrqpi4w = view.findViewById(R.id.ivTickrqpi4w);
        ivTickrrdi4w = view.findViewById(R.id.ivTickrrdi4w);
        ivTickrfdi4w = view.findViewById(R.id.ivTickrfdi4w);
        ivTickrpfai4w = view.findViewById(R.id.ivTickrpfai4w);
        ivTickrcpbi4w = view.findViewById(R.id.ivTickrcpbi4w);
        ivTickrprci4w = view.findViewById(R.id.ivTickrprci4w);
        ivTickrrbi4w = view.findViewById(R.id.ivTickrrbi4w);
        ivTickrffi4w = view.findViewById(R.id.ivTickrffi4w);
        ivTickuci4w = view.findViewById(R.id.ivTickuci4w);
        ivTickrvmli4w = view.findViewById(R.id.ivTickrvmli4w);
        ivTickrvmri4w = view.findViewById(R.id.ivTickrvmri4w);
        ivTickri4w = view.findViewById(R.id.ivTickri4w);
        ivTickcli4w = view.findViewById(R.id.ivTickcli4w);
        ivTickgli4w = view.findViewById(R.id.ivTickgli4w);
        ivTickfwgi4w = view.findViewById(R.id.ivTickfwgi4w);
        ivTicklfdgi4w = view.findViewById(R.id.ivTicklfdgi4w);
        ivTicklrdgi4w = view.findViewById(R.id.ivTicklrdgi4w);
        ivTickrfdgi4w = view.findViewById(R.id.ivTickrfdgi4w);
        ivTickrrdgi4w = view.findViewById(R.id.ivTickrrdgi4w);
        ivTickbgi4w = view.findViewById(R.id.ivTickbgi4w);
        ivTickFueli4w = view.findViewById(R.id.ivTickFueli4w);
        ivTickRcVerifiedi4w = view.findViewById(R.id.ivTickRcVerifiedi4w);
        ivTickTyresi4w = view.findViewById(R.id.ivTickTyresi4w);
        ivTickSilenceri4w= view.findViewById(R.id.ivTickSilenceri4w);

        // Free-text inputs. Their text goes into the payload as typed, with no trimming or
        // parsing.
        etsmi4w = view.findViewById(R.id.etsmi4w);
        etcdcmi4w = view.findViewById(R.id.etcdcmi4w);
        etaoi4w = view.findViewById(R.id.etaoi4w);
        etao1i4w = view.findViewById(R.id.etao1i4w);
        etrftmi4w = view.findViewById(R.id.etrftmi4w);
        etrftdi4w = view.findViewById(R.id.etrftdi4w);
        etrrtmi4w = view.findViewById(R.id.etrrtmi4w);
        etrrtdi4w = view.findViewById(R.id.etrrtdi4w);
        etlftmi4w = view.findViewById(R.id.etlftmi4w);
        etlftdi4w = view.findViewById(R.id.etlftdi4w);
        etlrtmi4w = view.findViewById(R.id.etlrtmi4w);
        etlrtdi4w = view.findViewById(R.id.etlrtdi4w);
        etstmi4w = view.findViewById(R.id.etstmi4w);
        etstdni4w = view.findViewById(R.id.etstdni4w);
        etMarketVal = view.findViewById(R.id.etMarketVal);
        // The "0" hint is only a hint, not text. An untouched market value is still "", fails the
        // Next check and goes out as "".
        etMarketVal.setHint("0");

        // The static toggle codes would otherwise carry answers over from an earlier screen. They
        // are cleared on every view creation, before any restore fills them again. strIL is not
        // cleared here.
        strCngIns4W = "";
        strCngRcIns4W = "";
        strFnoPIns4W = "";
        strRnoPIns4W = "";
        strCcoIns4W = "";
        strVkIns4W = "";
        strSvIns4W = "";
        strCnoIns4W = "";
        butSeatCovers4W = null;

        // The chassis and engine number fields are bound here, but no other method in this class
        // reads them.
        vehLoc = view.findViewById(R.id.vehLoc);
        etChassisNoRC4W = view.findViewById(R.id.etChassisNoRC4W);
        etEngNoRC4W = view.findViewById(R.id.etEngNoRC4W);
        butcngIns4W1 = view.findViewById(R.id.butcngIns4W1);
        butcngIns4W2 = view.findViewById(R.id.butcngIns4W2);
        butCngRcIns4W1 = view.findViewById(R.id.butCngRcIns4W1);
        butCngRcIns4W2 = view.findViewById(R.id.butCngRcIns4W2);
        butCngRcIns4W3 = view.findViewById(R.id.butCngRcIns4W3);
        butFnoPIns4W1 = view.findViewById(R.id.butFnoPIns4W1);
        butFnoPIns4W2 = view.findViewById(R.id.butFnoPIns4W2);
        butFnoPIns4W3 = view.findViewById(R.id.butFnoPIns4W3);
        butFnoPIns4W4 = view.findViewById(R.id.butFnoPIns4W4);
        butFnoPIns4W5 = view.findViewById(R.id.butFnoPIns4W5);
        butRnoPIns4W1 = view.findViewById(R.id.butRnoPIns4W1);
        butRnoPIns4W2 = view.findViewById(R.id.butRnoPIns4W2);
        butRnoPIns4W3 = view.findViewById(R.id.butRnoPIns4W3);
        butRnoPIns4W4 = view.findViewById(R.id.butRnoPIns4W4);
        butRnoPIns4W5 = view.findViewById(R.id.butRnoPIns4W5);
        butccoIns4W1 = view.findViewById(R.id.butccoIns4W1);
        butccoIns4W2 = view.findViewById(R.id.butccoIns4W2);
        butvkIns4W1 = view.findViewById(R.id.butvkIns4W1);
        butvkIns4W2 = view.findViewById(R.id.butvkIns4W2);
        butsvIns4W1 = view.findViewById(R.id.butsvIns4W1);
        butsvIns4W2 = view.findViewById(R.id.butsvIns4W2);
        butcnoIns4W1 = view.findViewById(R.id.butcnoIns4W1);
        butcnoIns4W2 = view.findViewById(R.id.butcnoIns4W2);
        butSeatCovers4W1 = view.findViewById(R.id.butSeatCovers4W1);
        butSeatCovers4W2 = view.findViewById(R.id.butSeatCovers4W2);

        // All 25 toggle buttons route to this fragment's onClick, which tells them apart by view
        // id.
        butSeatCovers4W1.setOnClickListener(this);
        butSeatCovers4W2.setOnClickListener(this);
        butcngIns4W1.setOnClickListener(this);
        butcngIns4W2.setOnClickListener(this);
        butCngRcIns4W1.setOnClickListener(this);
        butCngRcIns4W2.setOnClickListener(this);
        butCngRcIns4W3.setOnClickListener(this);
        butFnoPIns4W1.setOnClickListener(this);
        butFnoPIns4W2.setOnClickListener(this);
        butFnoPIns4W3.setOnClickListener(this);
        butFnoPIns4W4.setOnClickListener(this);
        butFnoPIns4W5.setOnClickListener(this);
        butRnoPIns4W1.setOnClickListener(this);
        butRnoPIns4W2.setOnClickListener(this);
        butRnoPIns4W3.setOnClickListener(this);
        butRnoPIns4W4.setOnClickListener(this);
        butRnoPIns4W5.setOnClickListener(this);
        butccoIns4W1.setOnClickListener(this);
        butccoIns4W2.setOnClickListener(this);
        butvkIns4W1.setOnClickListener(this);
        butvkIns4W2.setOnClickListener(this);
        butsvIns4W1.setOnClickListener(this);
        butsvIns4W2.setOnClickListener(this);
        butcnoIns4W1.setOnClickListener(this);
        butcnoIns4W2.setOnClickListener(this);

        // Attaches the pick-list dialog to each row container bound above.
        onClickLis();

        // Three stored values drive the restore choice: a saved step-3 JSON string, a step marker
        // compared with "3", and a step number parsed as an int.
        String pI_step3Json = Util.getstringvaluefromkey(getActivity(), "step3finalPI");
        String pI_Step = Util.getstringvaluefromkey(getActivity(), "stepDetailPI");
        String pI_back = Util.getstringvaluefromkey(getActivity(), "stepPlace");

        Log.i(TAG, "initView: " + PIMainscreen.strLeadReq);
        Log.i(TAG, "initView: " + PIMainscreen.strLeadId);

        // A stored JSON takes priority. The server is asked for fields only when nothing is stored
        // locally.
        if (!pI_step3Json.equals("")) {
            try {
                // A malformed string throws JSONException here. The catch below only prints the
                // trace, so the form keeps whatever the widgets already showed and setDefaultValue
                // is not called.
                JSONObject jsonObject = new JSONObject(pI_step3Json);
                String id = "";
                // id and refNum stay "" when their keys are absent. The isEmpty checks then keep
                // an empty stored id from matching an empty lead id.
                if (jsonObject.has("int_id")) {
                    id = jsonObject.getString("int_id");
                }
                String refNum = "";
                if (jsonObject.has("int_refno")) {
                    refNum = jsonObject.getString("int_refno");
                }
                // A saved object counts as this lead's data when its int_id equals the lead id or
                // its int_refno equals the lead request. Otherwise the form is reset to
                // defaults instead of showing another lead's answers.
                if (!id.isEmpty() && id.equals(PIMainscreen.strLeadId)) {
                    // Either identifier matching is enough. Example: stored int_id "" but
                    // int_refno equal to PIMainscreen.strLeadReq still restores through the second
                    // branch.
                    jsonToText(jsonObject);
                } else if (!refNum.isEmpty() && refNum.equals(PIMainscreen.strLeadReq)) {
                    jsonToText(jsonObject);
                } else {
                    // A stored object for some other lead is not shown. Rows go back to their
                    // default labels, while the stored string stays as it is.
                    setDefaultValue();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            // With no stored JSON, a marker of "3" or a place number above 2 fetches saved fields
            // from the server. Example: marker "" and place "4" fetches, while place "2" falls
            // through to the defaults. A non-numeric place string makes parseInt throw
            // NumberFormatException, and this block does not catch it.
            if (pI_Step.equals("3")) {
                WebServicesCall.webCall(getActivity(), getContext(), jsonMakeforFields(), "getPIValFields");
            } else if (!pI_back.equals("") && Integer.parseInt(pI_back) > 2) {
                WebServicesCall.webCall(getActivity(), getContext(), jsonMakeforFields(), "getPIValFields");
            } else {
                // Neither condition holds, so this is a fresh form and only the pick-list rows are
                // reset. Toggle codes were already cleared earlier in this method.
                setDefaultValue();
            }
        }

        // Runs at the end of every initView pass that reaches it, so the marker reads "2"
        // afterwards. On a later visit with no stored JSON, only the place check can trigger a
        // fetch.
        Util.setvalueAgainstKey(getActivity(), "stepDetailPI", "2");
    }

    /**
     * Instance variant used by click handling. txt picks the clicked button's shade: 1 vry_bad, 2
     * bad_btn, 3 avg_btn, 4 gud_btn, 5 vrygud_btn. Any other value leaves it unchanged. Up to four
     * sibling ids are then greyed, each found through the static root view.
     */
    public void setBackDrawable(View view, int txt, int but1, int but2, int but3, int but4) {
        Button button = (Button) view;
        // The shade number is only a colour choice and is chosen per case in onClick, independent
        // of the code stored for the answer.
        switch (txt) {
            case 1:
                button.setBackgroundDrawable(getResources().getDrawable(R.drawable.vry_bad));
                break;
            case 2:
                button.setBackgroundDrawable(getResources().getDrawable(R.drawable.bad_btn));
                break;
            case 3:
                button.setBackgroundDrawable(getResources().getDrawable(R.drawable.avg_btn));
                break;
            case 4:
                button.setBackgroundDrawable(getResources().getDrawable(R.drawable.gud_btn));
                break;
            case 5:
                button.setBackgroundDrawable(getResources().getDrawable(R.drawable.vrygud_btn));
                break;
        }
        // An id of 0 marks an unused sibling slot. Two-button groups pass 0 for the last three so
        // only the one other button is greyed.
        if (but1 != 0) {
            Button button1 = (Button) ValuationStepThreeIns4w.view.findViewById(but1);
            button1.setBackgroundDrawable(getResources().getDrawable(R.drawable.grey_btn));
        }
        if (but2 != 0) {
            Button button1 = (Button) ValuationStepThreeIns4w.view.findViewById(but2);
            button1.setBackgroundDrawable(getResources().getDrawable(R.drawable.grey_btn));
        }
        if (but3 != 0) {
            Button button1 = (Button) ValuationStepThreeIns4w.view.findViewById(but3);
            button1.setBackgroundDrawable(getResources().getDrawable(R.drawable.grey_btn));
        }
        if (but4 != 0) {
            Button button1 = (Button) ValuationStepThreeIns4w.view.findViewById(but4);
            button1.setBackgroundDrawable(getResources().getDrawable(R.drawable.grey_btn));
        }

    }


    /**
     * Each case paints the tapped button, greys its siblings and stores that group's code. The
     * static code fields are the only record of the answer; the button colours are display only.
     */
    @Override
    public void onClick(View v) {
        // Logs the raw view id of every tap at error level.
        Log.e(TAG, "loadbody" + v.getId());
        switch (v.getId()) {
            // The first two RC buttons act only after CNG fitted is "1". With any other CNG answer
            // a tap on them changes neither colour nor code.
            case R.id.butCngRcIns4W1:
                if (strCngIns4W.equals("1")) {
                    setBackDrawable(v, 5, R.id.butCngRcIns4W2, R.id.butCngRcIns4W3, 0, 0);
                    strCngRcIns4W = "1";
                }
                break;
            case R.id.butCngRcIns4W2:
                if (strCngIns4W.equals("1")) {
                    setBackDrawable(v, 2, R.id.butCngRcIns4W1, R.id.butCngRcIns4W3, 0, 0);
                    strCngRcIns4W = "2";
                }
                break;
            // Unlike the two buttons above, this one is not gated on the CNG answer, so it can set
            // the RC code to "0" at any time.
            case R.id.butCngRcIns4W3:
                setBackDrawable(v, 1, R.id.butCngRcIns4W2, R.id.butCngRcIns4W1, 0, 0);
                strCngRcIns4W = "0";
                break;
            // The plate rating's code and shade do not line up: code "1" gets shade 5, "2" shade
            // 1, "3" shade 4, "4" shade 3 and "5" shade 2. Example: tapping the fourth button
            // stores "4" and paints avg_btn. jsonToText repeats these same pairings so a restored
            // plate looks as it did when tapped.
            case R.id.butFnoPIns4W1:
                setBackDrawable(v, 5, R.id.butFnoPIns4W2, R.id.butFnoPIns4W3, R.id.butFnoPIns4W4, R.id.butFnoPIns4W5);
                strFnoPIns4W = "1";
                break;
            case R.id.butFnoPIns4W2:
                setBackDrawable(v, 1, R.id.butFnoPIns4W1, R.id.butFnoPIns4W3, R.id.butFnoPIns4W4, R.id.butFnoPIns4W5);
                strFnoPIns4W = "2";
                break;
            case R.id.butFnoPIns4W3:
                setBackDrawable(v, 4, R.id.butFnoPIns4W2, R.id.butFnoPIns4W1, R.id.butFnoPIns4W4, R.id.butFnoPIns4W5);
                strFnoPIns4W = "3";
                break;
            case R.id.butFnoPIns4W4:
                setBackDrawable(v, 3, R.id.butFnoPIns4W2, R.id.butFnoPIns4W3, R.id.butFnoPIns4W1, R.id.butFnoPIns4W5);
                strFnoPIns4W = "4";
                break;
            case R.id.butFnoPIns4W5:
                setBackDrawable(v, 2, R.id.butFnoPIns4W2, R.id.butFnoPIns4W3, R.id.butFnoPIns4W4, R.id.butFnoPIns4W1);
                strFnoPIns4W = "5";
                break;
            // The rear plate uses the same code-to-shade pairing as the front plate above.
            case R.id.butRnoPIns4W1:
                setBackDrawable(v, 5, R.id.butRnoPIns4W2, R.id.butRnoPIns4W3, R.id.butRnoPIns4W4, R.id.butRnoPIns4W5);
                strRnoPIns4W = "1";
                break;
            case R.id.butRnoPIns4W2:
                setBackDrawable(v, 1, R.id.butRnoPIns4W1, R.id.butRnoPIns4W3, R.id.butRnoPIns4W4, R.id.butRnoPIns4W5);
                strRnoPIns4W = "2";
                break;
            case R.id.butRnoPIns4W3:
                setBackDrawable(v, 4, R.id.butRnoPIns4W2, R.id.butRnoPIns4W1, R.id.butRnoPIns4W4, R.id.butRnoPIns4W5);
                strRnoPIns4W = "3";
                break;
            case R.id.butRnoPIns4W4:
                setBackDrawable(v, 3, R.id.butRnoPIns4W2, R.id.butRnoPIns4W3, R.id.butRnoPIns4W1, R.id.butRnoPIns4W5);
                strRnoPIns4W = "4";
                break;
            case R.id.butRnoPIns4W5:
                setBackDrawable(v, 2, R.id.butRnoPIns4W2, R.id.butRnoPIns4W3, R.id.butRnoPIns4W4, R.id.butRnoPIns4W1);
                strRnoPIns4W = "5";
                break;
            // Both seat-cover buttons use shade 5, so the colour only shows which one was tapped,
            // not whether the answer was good or bad.
            case R.id.butSeatCovers4W1:
                setBackDrawable(v, 5, R.id.butSeatCovers4W2, 0, 0, 0);
                butSeatCovers4W = "1";
                break;
            case R.id.butSeatCovers4W2:
                setBackDrawable(v, 5, R.id.butSeatCovers4W1, 0, 0, 0);
                butSeatCovers4W = "2";
                break;
            // Two-button questions store "1" for the first button with shade 5 and "2" for the
            // second with shade 1. The same pattern repeats for key, start and chassis number
            // below.
            case R.id.butccoIns4W1:
                setBackDrawable(v, 5, R.id.butccoIns4W2, 0, 0, 0);
                strCcoIns4W = "1";
                break;
            case R.id.butccoIns4W2:
                setBackDrawable(v, 1, R.id.butccoIns4W1, 0, 0, 0);
                strCcoIns4W = "2";
                break;

            // Choosing CNG fitted "yes" wipes any RC answer and greys all three RC buttons. The
            // inspector must then pick RC again, because the Next check rejects an empty RC code.
            case R.id.butcngIns4W1:
                setBackDrawable(v, 5, R.id.butcngIns4W2, 0, 0, 0);
                strCngIns4W = "1";
                strCngRcIns4W = "";
                ((Button) ValuationStepThreeIns4w.view.findViewById(R.id.butCngRcIns4W1))
                        .setBackgroundDrawable(getResources().getDrawable(R.drawable.grey_btn));
                butCngRcIns4W2.setBackgroundDrawable(getResources().getDrawable(R.drawable.grey_btn));
                butCngRcIns4W3.setBackgroundDrawable(getResources().getDrawable(R.drawable.grey_btn));
                break;
            // Choosing "no" fixes the RC answer to "0" and paints the third RC button as if it had
            // been tapped. The first two RC buttons then stay locked because the CNG code is no
            // longer "1".
            case R.id.butcngIns4W2:
                setBackDrawable(v, 1, R.id.butcngIns4W1, 0, 0, 0);
                strCngIns4W = "2";
                strCngRcIns4W = "0";
                ((Button) ValuationStepThreeIns4w.view.findViewById(R.id.butCngRcIns4W3))
                        .setBackgroundDrawable(getResources().getDrawable(R.drawable.vry_bad));
                butCngRcIns4W1.setBackgroundDrawable(getResources().getDrawable(R.drawable.grey_btn));
                butCngRcIns4W2.setBackgroundDrawable(getResources().getDrawable(R.drawable.grey_btn));
                break;
            case R.id.butcnoIns4W1:
                setBackDrawable(v, 5, R.id.butcnoIns4W2, 0, 0, 0);
                strCnoIns4W = "1";
                break;
            case R.id.butcnoIns4W2:
                setBackDrawable(v, 1, R.id.butcnoIns4W1, 0, 0, 0);
                strCnoIns4W = "2";

                break;
            case R.id.butsvIns4W1:
                setBackDrawable(v, 5, R.id.butsvIns4W2, 0, 0, 0);
                strSvIns4W = "1";
                break;
            case R.id.butsvIns4W2:
                setBackDrawable(v, 1, R.id.butsvIns4W1, 0, 0, 0);
                strSvIns4W = "2";
                break;
            case R.id.butvkIns4W1:
                setBackDrawable(v, 5, R.id.butvkIns4W2, 0, 0, 0);
                strVkIns4W = "1";
                break;
            case R.id.butvkIns4W2:
                setBackDrawable(v, 1, R.id.butvkIns4W1, 0, 0, 0);
                strVkIns4W = "2";
                break;
        }
    }


    /**
     * Each listener passes its row's label view, select and tick icons, a dialog title and an
     * option list to Util.setAlertDialogSearch. Whatever label the dialog leaves in the view is
     * later encoded by jsonMake, so option lists must use the exact spellings the matching
     * getConditionCode table switches on.
     */
    public void onClickLis() {

        llvti4w.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The vehicle type row is encoded with getConditionCode1, which knows only
                // "Private" and "Taxi".
                Util.setAlertDialogSearch(v, tvvti4w, ivSelectvti4w, ivTickvti4w, getContext(), getActivity(), "Vehicle Type", Util.condition4w1);
            }
        });
        llfbi4w.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Body-panel and lamp rows from here through the right front fender share
                // Util.condition4w2. They are encoded with getConditionCode2 and decoded with
                // getConditionCode2Text.
                Util.setAlertDialogSearch(v, tvfbi4w, ivSelectfbi4w, ivTickfbi4w, getContext(), getActivity(), "Front Bumper ", Util.condition4w2);
            }
        });
        llgi4w.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Util.setAlertDialogSearch(v, tvgi4w, ivSelectgi4w, ivTickgi4w, getContext(), getActivity(), "Grill", Util.condition4w2);
            }
        });
        llhlli4w.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Util.setAlertDialogSearch(v, tvhlli4w, ivSelecthlli4w, ivTickhlli4w, getContext(), getActivity(), "Head lamp(lt)", Util.condition4w2);
            }
        });
        llhlri4w.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Util.setAlertDialogSearch(v, tvhlri4w, ivSelecthlri4w, ivTickhlri4w, getContext(), getActivity(), "Head lamp(rt)", Util.condition4w2);
            }
        });
        llilli4w.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Util.setAlertDialogSearch(v, tvilli4w, ivSelectilli4w, ivTickilli4w, getContext(), getActivity(), "Indicator light(lt)", Util.condition4w2);
            }
        });
        llilri4w.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Util.setAlertDialogSearch(v, tvilri4w, ivSelectilri4w, ivTickilri4w, getContext(), getActivity(), "Indicator light(rt)", Util.condition4w2);
            }
        });
        llflli4w.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Util.setAlertDialogSearch(v, tvflli4w, ivSelectflli4w, ivTickflli4w, getContext(), getActivity(), "Fog lamp(lt)", Util.condition4w2);
            }
        });
        llflri4w.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Util.setAlertDialogSearch(v, tvflri4w, ivSelectflri4w, ivTickflri4w, getContext(), getActivity(), "Fog lamp(rt)", Util.condition4w2);
            }
        });
        llfpi4w.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Util.setAlertDialogSearch(v, tvfpi4w, ivSelectfpi4w, ivTickfpi4w, getContext(), getActivity(), "Front panel", Util.condition4w2);
            }
        });
        llbi4w.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Util.setAlertDialogSearch(v, tvbi4w, ivSelectbi4w, ivTickbi4w, getContext(), getActivity(), "Bonnet", Util.condition4w2);
            }
        });
        lllai4w.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Util.setAlertDialogSearch(v, tvlai4w, ivSelectlai4w, ivTicklai4w, getContext(), getActivity(), "Left apron", Util.condition4w2);
            }
        });
        llrai4w.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Util.setAlertDialogSearch(v, tvrai4w, ivSelectrai4w, ivTickrai4w, getContext(), getActivity(), "Right Apron", Util.condition4w2);
            }
        });
        lllffi4w.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Util.setAlertDialogSearch(v, tvlffi4w, ivSelectlffi4w, ivTicklffi4w, getContext(), getActivity(), "Lt Front Fender", Util.condition4w2);
            }
        });
        lllfdi4w.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Util.setAlertDialogSearch(v, tvlfdi4w, ivSelectlfdi4w, ivTicklfdi4w, getContext(), getActivity(), "Lt Front Door", Util.condition4w2);
            }
        });
        lllrdi4w.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Util.setAlertDialogSearch(v, tvlrdi4w, ivSelectlrdi4w, ivTicklrdi4w, getContext(), getActivity(), "Lt Rear Door", Util.condition4w2);
            }
        });
        lllpdai4w.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Util.setAlertDialogSearch(v, tvlpdai4w, ivSelectlpdai4w, ivTicklpdai4w, getContext(), getActivity(), "Lt Piller Door(A)", Util.condition4w2);
            }
        });
        lllpdbi4w.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Util.setAlertDialogSearch(v, tvlpdbi4w, ivSelectlpdbi4w, ivTicklpdbi4w, getContext(), getActivity(), "Lt Piller Door(B)", Util.condition4w2);
            }
        });
        lllpdci4w.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Util.setAlertDialogSearch(v, tvlpdci4w, ivSelectlpdci4w, ivTicklpdci4w, getContext(), getActivity(), "Lt Piller Door(C)", Util.condition4w2);
            }
        });
        lllrbi4w.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Util.setAlertDialogSearch(v, tvlrbi4w, ivSelectlrbi4w, ivTicklrbi4w, getContext(), getActivity(), "Lt Running Board", Util.condition4w2);
            }
        });
        lllqpi4w.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Util.setAlertDialogSearch(v, tvlqpi4w, ivSelectlqpi4w, ivTicklqpi4w, getContext(), getActivity(), "Lt Qtr Panel", Util.condition4w2);
            }
        });
        lldi4w.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Util.setAlertDialogSearch(v, tvdi4w, ivSelectdi4w, ivTickdi4w, getContext(), getActivity(), "Dicky", Util.condition4w2);
            }
        });
        llrbi4w.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Util.setAlertDialogSearch(v, tvrbi4w, ivSelectrbi4w, ivTickrbi4w, getContext(), getActivity(), "Rear Bumper", Util.condition4w2);
            }
        });
        lltlli4w.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Util.setAlertDialogSearch(v, tvtlli4w, ivSelecttlli4w, ivTicktlli4w, getContext(), getActivity(), "Tail Lamp(Lt)", Util.condition4w2);
            }
        });
        lltlri4w.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Util.setAlertDialogSearch(v, tvtlri4w, ivSelecttlri4w, ivTicktlri4w, getContext(), getActivity(), "Tail Lamp(Rt)", Util.condition4w2);
            }
        });
        llrqpi4w.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Util.setAlertDialogSearch(v, tvrqpi4w, ivSelectrqpi4w, ivTickrqpi4w, getContext(), getActivity(), "Rt Qtr Panel", Util.condition4w2);
            }
        });
        llrrdi4w.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Util.setAlertDialogSearch(v, tvrrdi4w, ivSelectrrdi4w, ivTickrrdi4w, getContext(), getActivity(), "Rt Rear Door", Util.condition4w2);
            }
        });
        llrfdi4w.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Util.setAlertDialogSearch(v, tvrfdi4w, ivSelectrfdi4w, ivTickrfdi4w, getContext(), getActivity(), "Rt Front Door", Util.condition4w2);
            }
        });
        llrpfai4w.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Util.setAlertDialogSearch(v, tvrpfai4w, ivSelectrpfai4w, ivTickrpfai4w, getContext(), getActivity(), "Rt Piller Front(A)", Util.condition4w2);
            }
        });
        llrcpbi4w.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Util.setAlertDialogSearch(v, tvrcpbi4w, ivSelectrcpbi4w, ivTickrcpbi4w, getContext(), getActivity(), "Rt Center Piller(B)", Util.condition4w2);
            }
        });
        llrprci4w.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Util.setAlertDialogSearch(v, tvrprci4w, ivSelectrprci4w, ivTickrprci4w, getContext(), getActivity(), "Rt Piller Rear(C)", Util.condition4w2);
            }
        });
        llrrbi4w.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Util.setAlertDialogSearch(v, tvrrbi4w, ivSelectrrbi4w, ivTickrrbi4w, getContext(), getActivity(), "Rt Running Board", Util.condition4w2);
            }
        });
        llrffi4w.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Util.setAlertDialogSearch(v, tvrffi4w, ivSelectrffi4w, ivTickrffi4w, getContext(), getActivity(), "Rt Front Fender", Util.condition4w2);
            }
        });
        lluci4w.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Under carriage, both mirrors, rim and, further down, silencer use
                // Util.condition4w9. They are encoded with getConditionCode8Old, not
                // getConditionCode2, so the same label can carry a different number here.
                Util.setAlertDialogSearch(v, tvuci4w, ivSelectuci4w, ivTickuci4w, getContext(), getActivity(), "Under Carriage",Util.condition4w9);
            }
        });
        llrvmli4w.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Util.setAlertDialogSearch(v, tvrvmli4w, ivSelectrvmli4w, ivTickrvmli4w, getContext(), getActivity(), "Rear View Mirror (LT)",Util.condition4w9);
            }
        });
        llrvmri4w.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Util.setAlertDialogSearch(v, tvrvmri4w, ivSelectrvmri4w, ivTickrvmri4w, getContext(), getActivity(), "Rear View Mirror (RT)",Util.condition4w9);
            }
        });
        llri4w.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Util.setAlertDialogSearch(v, tvri4w, ivSelectri4w, ivTickri4w, getContext(), getActivity(), "RIM", Util.condition4w9);
            }
        });
        llcli4w.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The lock rows use Util.condition4w5 and the Yes/No table getConditionCode5. Any
                // other label is sent as "".
                Util.setAlertDialogSearch(v, tvcli4w, ivSelectcli4w, ivTickcli4w, getContext(), getActivity(), "Center Lock", Util.condition4w5);
            }
        });
        llgli4w.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Util.setAlertDialogSearch(v, tvgli4w, ivSelectgli4w, ivTickgli4w, getContext(), getActivity(), "Gear Locking", Util.condition4w5);
            }
        });
        llfwgi4w.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The glass rows use Util.condition4w6 and are encoded with getConditionCode6. In
                // that table "Intact" and "Safe" both give "1".
                Util.setAlertDialogSearch(v, tvfwgi4w, ivSelectfwgi4w, ivTickfwgi4w, getContext(), getActivity(), "Front W/S Glass(Laminated)", Util.condition4w6);
            }
        });
        lllfdgi4w.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Util.setAlertDialogSearch(v, tvlfdgi4w, ivSelectlfdgi4w, ivTicklfdgi4w, getContext(), getActivity(), "Left Front Door Glass", Util.condition4w6);
            }
        });
        lllrdgi4w.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Util.setAlertDialogSearch(v, tvlrdgi4w, ivSelectlrdgi4w, ivTicklrdgi4w, getContext(), getActivity(), "Left Rear Door Glass", Util.condition4w6);
            }
        });
        llrfdgi4w.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Util.setAlertDialogSearch(v, tvrfdgi4w, ivSelectrfdgi4w, ivTickrfdgi4w, getContext(), getActivity(), "Right Front Door Glass", Util.condition4w6);
            }
        });
        llrrdgi4w.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Util.setAlertDialogSearch(v, tvrrdgi4w, ivSelectrrdgi4w, ivTickrrdgi4w, getContext(), getActivity(), "Right Rear Door Glass", Util.condition4w6);
            }
        });
        llbgi4w.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Util.setAlertDialogSearch(v, tvbgi4w, ivSelectbgi4w, ivTickbgi4w, getContext(), getActivity(), "Back Glass", Util.condition4w6);
            }
        });
        llRcVerifiedi4w.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The RC row takes its options from Util.getRCVerified and is encoded by this
                // class's getRCVerified method, which shares the name.
                Util.setAlertDialogSearch(v, tvRcVerifiedi4w, ivSelectRcVerifiedi4w, ivTickRcVerifiedi4w, getContext(), getActivity(), "Rc Verified", Util.getRCVerified);
            }
        });
        llFueli4w.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Fuel options and their codes come from UtilMethods (getGetFuelPI here,
                // getFuelCodePI in jsonMake), not from a table in this class.
                Util.setAlertDialogSearch(v, tvFueli4w, ivSelectFueli4w, ivTickFueli4w, getContext(), getActivity(), "Fuel", UtilMethods.Companion.getGetFuelPI());
            }
        });

        llTyresi4w.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tyres row uses Util.condition4w10 and is encoded by getCondition17.
                Util.setAlertDialogSearch(v, tvTyresi4w, ivSelectTyresi4w, ivTickTyresi4w, getContext(), getActivity(), "Tyres", Util.condition4w10);
            }
        });

        llSilenceri4w.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The silencer row is paired with the select icon named ivSelectSilencer4w and the
                // tick named ivTickSilenceri4w.
                Util.setAlertDialogSearch(v, tvSilenceri4w, ivSelectSilencer4w, ivTickSilenceri4w, getContext(), getActivity(), "Silencer", Util.condition4w9);
            }
        });
    }

    /**
     * Label-to-code table for vehicle type. An unknown label or an untouched default label returns
     * "".
     */
    public String getConditionCode1(String txt) {
        String conCode1 = "";
        switch (txt) {
            case "Private":
                conCode1 = "1";
                break;
            case "Taxi":
                conCode1 = "2";
                break;
        }
        return conCode1;
    }

    /**
     * Static reverse of getConditionCode1. It is static because jsonToText, which calls it, is
     * static.
     */
    public static String getConditionCode1Text(String code) {
        String conCode1 = "";
        switch (code) {
            case "1":
                conCode1 = "Private";
                break;
            case "2":
                conCode1 = "Taxi";
                break;
        }
        return conCode1;
    }

    /**
     * Label-to-code table for body panels and lamps. Example: "Dented" gives "4" and "NA" gives
     * "0". The default case returns "", which the server receives as an empty code.
     */
    public String getConditionCode2(String txt) {
        String conCode2 = "";
        switch (txt) {
            case "Safe":
                conCode2 = "1";
                break;
            case "Crack":
                conCode2 = "2";
                break;
            case "Scratch":
                conCode2 = "3";
                break;
            case "Dented":
                conCode2 = "4";
                break;
            case "Broken":
                conCode2 = "5";
                break;
            case "Damage":
                conCode2 = "6";
                break;
            case "Not Fitted":
                conCode2 = "7";
                break;
            case "Rusted":
                conCode2 = "8";
                break;
            case "Pressed":
                conCode2 = "9";
                break;
            case "Bend":
                conCode2 = "10";
                break;
            case "Torn":
                conCode2 = "11";
                break;
            case "Spot Dent":
                conCode2 = "12";
                break;
            case "Dry Dent":
                conCode2 = "13";
                break;
            case "Bracket Broken":
                conCode2 = "14";
                break;
            case "Paint peel off":
                conCode2 = "15";
                break;
            case "Paint Faded":
                conCode2 = "16";
                break;
            case "NA":
                conCode2 = "0";
                break;
            default:
                break;
        }
        return conCode2;
    }

    /**
     * Static reverse of getConditionCode2, covering the same seventeen codes. Example: a stored
     * "4" shows as "Dented".
     */
    public static String getConditionCode2Text(String code) {
        String conCode2 = "";
        switch (code) {
            case "1":
                conCode2 = "Safe";
                break;
            case "2":
                conCode2 = "Crack";
                break;
            case "3":
                conCode2 = "Scratch";
                break;
            case "4":
                conCode2 = "Dented";
                break;
            case "5":
                conCode2 = "Broken";
                break;
            case "6":
                conCode2 = "Damage";
                break;
            case "7":
                conCode2 = "Not Fitted";
                break;
            case "8":
                conCode2 = "Rusted";
                break;
            case "9":
                conCode2 = "Pressed";
                break;
            case "10":
                conCode2 = "Bend";
                break;
            case "11":
                conCode2 = "Torn";
                break;
            case "12":
                conCode2 = "Spot Dent";
                break;
            case "13":
                conCode2 = "Dry Dent";
                break;
            case "14":
                conCode2 = "Bracket Broken";
                break;
            case "15":
                conCode2 = "Paint peel off";
                break;
            case "16":
                conCode2 = "Paint Faded";
                break;
            case "0":
                conCode2 = "NA";
                break;
            default:
                break;
        }
        return conCode2;
    }


    /**
     * A shorter table that gives several labels different numbers from getConditionCode2. Example:
     * "Not Fitted" is "6" here but "7" there, so codes from the two tables are not
     * interchangeable.
     */
    public String getConditionCode3(String txt) {
        String conCode3 = "";
        switch (txt) {
            case "Safe":
                conCode3 = "1";
                break;
            case "Crack":
                conCode3 = "2";
                break;
            case "Scratch":
                conCode3 = "3";
                break;
            case "Dented":
                conCode3 = "4";
                break;
            case "Broken":
                conCode3 = "5";
                break;
            case "Not Fitted":
                conCode3 = "6";
                break;
            case "Rusted":
                conCode3 = "7";
                break;
            case "Pressed":
                conCode3 = "8";
                break;
            case "Torn":
                conCode3 = "9";
                break;
            case "Spot Dent":
                conCode3 = "10";
                break;
            case "NA":
                conCode3 = "0";
                break;
            default:
                break;
        }
        return conCode3;
    }

    /**
     * Has no "Damage", "Bend" or paint entries, but adds "Damaged" and "Chipped Off". "Pressed" is
     * "9" here while getConditionCode9 gives it "11".
     */
    public String getConditionCode4(String txt) {
        String conCode4 = "";
        switch (txt) {
            case "Safe":
                conCode4 = "1";
                break;
            case "Crack":
                conCode4 = "2";
                break;
            case "Scratch":
                conCode4 = "3";
                break;
            case "Dented":
                conCode4 = "4";
                break;
            case "Broken":
                conCode4 = "5";
                break;
            case "Damaged":
                conCode4 = "6";
                break;
            case "Not Fitted":
                conCode4 = "7";
                break;
            case "Rusted":
                conCode4 = "8";
                break;
            case "Pressed":
                conCode4 = "9";
                break;
            case "Torn":
                conCode4 = "10";
                break;
            case "Spot Dent":
                conCode4 = "11";
                break;
            case "Chipped Off":
                conCode4 = "12";
                break;
            case "NA":
                conCode4 = "0";
                break;
            default:
                break;
        }
        return conCode4;
    }

    /**
     * Yes/No table for the lock rows: "Yes" gives "1", "No" gives "2", anything else "".
     */
    public String getConditionCode5(String txt) {
        String conCode5 = "";
        switch (txt) {
            case "Yes":
                conCode5 = "1";
                break;
            case "No":
                conCode5 = "2";
                break;
        }
        return conCode5;
    }

    /**
     * Static reverse of getConditionCode5, used when restoring the lock rows.
     */
    public static String getCondition5Text(String code) {
        String conCode5 = "";
        switch (code) {
            case "1":
                conCode5 = "Yes";
                break;
            case "2":
                conCode5 = "No";
                break;
        }
        return conCode5;
    }

    /**
     * Glass table. "Intact" and "Safe" both give "1", but getConditionCode6Text turns "1" back
     * into "Safe". So a row saved as "Intact" comes back labelled "Safe".
     */
    public String getConditionCode6(String txt) {
        String conCode6 = "";
        switch (txt) {
            case "Intact":
                conCode6 = "1";
                break;
            case "Safe":
                conCode6 = "1";
                break;
            case "Crack":
                conCode6 = "2";
                break;
            case "Scratch":
                conCode6 = "3";
                break;
            case "Scar":
                conCode6 = "4";
                break;
            case "Wiper Scratch":
                conCode6 = "5";
                break;
            case "Broken":
                conCode6 = "6";
                break;
            case "Not Fitted":
                conCode6 = "7";
                break;
            case "Chipped Off":
                conCode6 = "8";
                break;
            case "Dented":
                conCode6 = "9";
                break;
            case "NA":
                conCode6 = "0";
                break;
            default:
                break;
        }
        return conCode6;
    }

    /**
     * Static reverse of getConditionCode6. It never returns "Intact".
     */
    public static String getConditionCode6Text(String code) {
        String conCode6 = "";
        switch (code) {
            case "1":
                conCode6 = "Safe";
                break;
            case "2":
                conCode6 = "Crack";
                break;
            case "3":
                conCode6 = "Scratch";
                break;
            case "4":
                conCode6 = "Scar";
                break;
            case "5":
                conCode6 = "Wiper Scratch";
                break;
            case "6":
                conCode6 = "Broken";
                break;
            case "7":
                conCode6 = "Not Fitted";
                break;
            case "8":
                conCode6 = "Chipped Off";
                break;
            case "9":
                conCode6 = "Dented";
                break;
            case "0":
                conCode6 = "NA";
                break;
            default:
                break;
        }
        return conCode6;
    }

    /**
     * Glass-style table without "Scratch" or "Wiper Scratch": "Intact" 1, "Crack" 2, "Scar" 3, up
     * to "Dented" 7. This class holds no code-to-text reverse for it.
     */
    public String getConditionCode7(String txt) {
        String conCode7 = "";
        switch (txt) {
            case "Intact":
                conCode7 = "1";
                break;
            case "Crack":
                conCode7 = "2";
                break;
            case "Scar":
                conCode7 = "3";
                break;
            case "Broken":
                conCode7 = "4";
                break;
            case "Not Fitted":
                conCode7 = "5";
                break;
            case "Chipped Off":
                conCode7 = "6";
                break;
            case "Dented":
                conCode7 = "7";
                break;
            case "NA":
                conCode7 = "0";
                break;
            default:
                break;
        }
        return conCode7;
    }

    /**
     * Like getConditionCode6 with "Scratch" removed and no "Intact", so later labels shift down by
     * one. Example: "Broken" is "5" here and "6" in getConditionCode6.
     */
    public String getConditionCode8New(String txt) {
        String conCode8 = "";
        switch (txt) {
            case "Safe":
                conCode8 = "1";
                break;
            case "Crack":
                conCode8 = "2";
                break;
            case "Scar":
                conCode8 = "3";
                break;
            case "Wiper Scratch":
                conCode8 = "4";
                break;
            case "Broken":
                conCode8 = "5";
                break;
            case "Not Fitted":
                conCode8 = "6";
                break;
            case "Chipped Off":
                conCode8 = "7";
                break;
            case "Dented":
                conCode8 = "8";
                break;
            case "NA":
                conCode8 = "0";
                break;
            default:
                break;
        }
        return conCode8;
    }

    /**
     * Instance reverse of getConditionCode8New. Being non-static, the static jsonToText cannot
     * call it directly.
     */
    public String getConditionText8New(String code) {
        String conCode8 = "";
        switch (code) {
            case "1":
                conCode8 = "Safe";
                break;
            case "2":
                conCode8 = "Crack";
                break;
            case "3":
                conCode8 = "Scar";
                break;
            case "4":
                conCode8 = "Wiper Scratch";
                break;
            case "5":
                conCode8 = "Broken";
                break;
            case "6":
                conCode8 = "Not Fitted";
                break;
            case "7":
                conCode8 = "Chipped Off";
                break;
            case "8":
                conCode8 = "Dented";
                break;
            case "0":
                conCode8 = "NA";
                break;
            default:
                break;
        }
        return conCode8;
    }

    /**
     * Same labels as getConditionCode4 in a different order after "Rusted". Example: "Torn" is "9"
     * here and "10" in getConditionCode4.
     */
    public String getConditionCode9(String txt) {
        String conCode9 = "";
        switch (txt) {
            case "Safe":
                conCode9 = "1";
                break;
            case "Crack":
                conCode9 = "2";
                break;
            case "Scratch":
                conCode9 = "3";
                break;
            case "Dented":
                conCode9 = "4";
                break;
            case "Broken":
                conCode9 = "5";
                break;
            case "Damaged":
                conCode9 = "6";
                break;
            case "Not Fitted":
                conCode9 = "7";
                break;
            case "Rusted":
                conCode9 = "8";
                break;
            case "Torn":
                conCode9 = "9";
                break;
            case "Spot Dent":
                conCode9 = "10";
                break;
            case "Pressed":
                conCode9 = "11";
                break;
            case "Chipped Off":
                conCode9 = "12";
                break;
            case "NA":
                conCode9 = "0";
                break;
            default:
                break;
        }
        return conCode9;
    }

    /**
     * Instance reverse of getConditionCode9, mapping "0" to "NA" and unknown codes to "".
     */
    public String getConditionText9(String code) {
        String conCode9 = "";
        switch (code) {
            case "1":
                conCode9 = "Safe";
                break;
            case "2":
                conCode9 = "Crack";
                break;
            case "3":
                conCode9 = "Scratch";
                break;
            case "4":
                conCode9 = "Dented";
                break;
            case "5":
                conCode9 = "Broken";
                break;
            case "6":
                conCode9 = "Damaged";
                break;
            case "7":
                conCode9 = "Not Fitted";
                break;
            case "8":
                conCode9 = "Rusted";
                break;
            case "9":
                conCode9 = "Torn";
                break;
            case "10":
                conCode9 = "Spot Dent";
                break;
            case "11":
                conCode9 = "Pressed";
                break;
            case "12":
                conCode9 = "Chipped Off";
                break;
            case "0":
                conCode9 = "NA";
                break;
            default:
                break;
        }
        return conCode9;
    }

    /**
     * Table used for under carriage, mirrors, rim and silencer. Its numbering departs from
     * getConditionCode2 in the middle; "Dry Dent" is "13" in both tables.
     */
    public String getConditionCode8Old(String txt) {
        String conCode8 = "";
        switch (txt) {
            case "Safe":
                conCode8 = "1";
                break;
            case "Crack":
                conCode8 = "2";
                break;
            case "Scratch":
                conCode8 = "3";
                break;
            case "Dented":
                conCode8 = "4";
                break;
            case "Broken":
                conCode8 = "5";
                break;
            case "Damage":
                conCode8 = "6";
                break;
            case "Not Fitted":
                conCode8 = "7";
                break;
            case "Rusted":
                conCode8 = "8";
                break;
            case "Bend":
                conCode8 = "9";
                break;
            // In this table "Pressed" is "11" and "Torn" is "10", while getConditionCode2 gives
            // "9" and "11". Example: a rim marked "Torn" is sent as "10".
            case "Pressed":
                conCode8 = "11";
                break;
            case "Torn":
                conCode8 = "10";
                break;
            case "Spot Dent":
                conCode8 = "12";
                break;
            case "Dry Dent":
                conCode8 = "13";
                break;
            case "Bracket Broken":
                conCode8 = "14";
                break;
            case "Paint peel off":
                conCode8 = "15";
                break;
            case "Paint Faded":
                conCode8 = "16";
                break;
            case "NA":
                conCode8 = "0";
                break;
            default:
                break;
        }
        return conCode8;
    }

    /**
     * Static reverse of getConditionCode8Old with the same 10/11 pairing. Example: a stored "11"
     * shows as "Pressed".
     */
    public static String getConditionCode8TextOld(String code) {
        String conCode8 = "";
        switch (code) {
            case "1":
                conCode8 = "Safe";
                break;
            case "2":
                conCode8 = "Crack";
                break;
            case "3":
                conCode8 = "Scratch";
                break;
            case "4":
                conCode8 = "Dented";
                break;
            case "5":
                conCode8 = "Broken";
                break;
            case "6":
                conCode8 = "Damage";
                break;
            case "7":
                conCode8 = "Not Fitted";
                break;
            case "8":
                conCode8 = "Rusted";
                break;
            case "9":
                conCode8 = "Bend";
                break;
            case "10":
                conCode8 = "Torn";
                break;
            case "11":
                conCode8 = "Pressed";
                break;
            case "12":
                conCode8 = "Spot Dent";
                break;
            case "13":
                conCode8 = "Dry Dent";
                break;
            case "14":
                conCode8 = "Bracket Broken";
                break;
            case "15":
                conCode8 = "Paint peel off";
                break;
            case "16":
                conCode8 = "Paint Faded";
                break;
            case "0":
                conCode8 = "NA";
                break;
            default:
                break;
        }
        return conCode8;
    }

    /**
     * Maps the spinner text to "1" through "5". jsonToText passes the stored code straight to
     * setSelection, so a restore lands on the right place only when the spinner lists these five
     * at positions 1 to 5 in this order.
     */
    public String getVehLoc(String txt) {
        String w = "";
        switch (txt) {
            case "Garage":
                w = "1";
                break;
            case "Workshop":
                w = "2";
                break;
            case "Basement":
                w = "3";
                break;
            case "Police station":
                w = "4";
                break;
            case "Others":
                w = "5";
                break;
            default:
                break;
        }
        return w;
    }

    /**
     * RC verification table with six answers, "Yes" through "Prev Policy". An unpicked row gives
     * "", which the Next check does not catch.
     */
    public String getRCVerified(String txt) {
        String w = "";
        switch (txt) {
            case "Yes":
                w = "1";
                break;
            case "Yes Original":
                w = "2";
                break;
            case "Yes Xerox":
                w = "3";
                break;
            case "No":
                w = "4";
                break;
            case "Invoice":
                w = "5";
                break;
            case "Prev Policy":
                w = "6";
                break;
            default:
                break;
        }
        return w;
    }

    /**
     * Static reverse of getRCVerified, used by jsonToText.
     */
    public static String getRCVerifiedText(String code) {
        String w = "";
        switch (code) {
            case "1":
                w = "Yes";
                break;
            case "2":
                w = "Yes Original";
                break;
            case "3":
                w = "Yes Xerox";
                break;
            case "4":
                w = "No";
                break;
            case "5":
                w = "Invoice";
                break;
            case "6":
                w = "Prev Policy";
                break;
            default:
                break;
        }
        return w;
    }

    /**
     * Tyres table, "Safe" 1 through "Rusted" 7 and "NA" 0. The label "Tron" is matched exactly as
     * spelled, so the option list must use that spelling.
     */
    public String getCondition17(String txt) {
        String conCode5 = "";
        switch (txt) {
            case "Safe":
                conCode5 = "1";
                break;
            case "Average":
                conCode5 = "2";
                break;
            case "Poor":
                conCode5 = "3";
                break;
            case "Damaged":
                conCode5 = "4";
                break;
            case "Not Fitted":
                conCode5 = "5";
                break;
            case "Tron":
                conCode5 = "6";
                break;
            case "Rusted":
                conCode5 = "7";
                break;
            case "NA":
                conCode5 = "0";
                break;
            default:
                break;
        }
        return conCode5;
    }

    /**
     * Static reverse of getCondition17, returning the same spellings, including "Tron".
     */
    public static String getCondition17Text(String code) {
        String conCode5 = "";
        switch (code) {
            case "1":
                conCode5 = "Safe";
                break;
            case "2":
                conCode5 = "Average";
                break;
            case "3":
                conCode5 = "Poor";
                break;
            case "4":
                conCode5 = "Damaged";
                break;
            case "5":
                conCode5 = "Not Fitted";
                break;
            case "6":
                conCode5 = "Tron";
                break;
            case "7":
                conCode5 = "Rusted";
                break;
            case "0":
                conCode5 = "NA";
                break;
            default:
                break;
        }
        return conCode5;
    }

    /**
     * Minimal request carrying only the token and lead id. It is used to ask the server for this
     * lead's saved step fields.
     */
    public JSONObject jsonMakeforFields() {
        JSONObject object = new JSONObject();
        try {
            object.put("access_token", Util.getstringvaluefromkey(getActivity(), "accessToken"));
            object.put("int_id", PIMainscreen.strLeadId);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return object;
    }

    /**
     * Builds the full step payload from the live widgets and static codes, and is used both for
     * sending and for the failed-check debug log. Any JSONException stops at the first failing put
     * and returns the object built so far.
     */
    public JSONObject jsonMake() {
        JSONObject object = new JSONObject();
        try {
            object.put("access_token", Util.getstringvaluefromkey(getActivity(), "accessToken"));
            // The lead id comes from the shared static on PIMainscreen, which jsonToText
            // overwrites with the restored int_id.
            object.put("int_id", PIMainscreen.strLeadId);

            // Each pick-list label goes through its table. A label the table does not know,
            // including a default placeholder, is sent as "".
            object.put("w4_vehicle_type", getConditionCode1(tvvti4w.getText().toString()));
            object.put("w4_front_bumper", getConditionCode2(tvfbi4w.getText().toString()));
            object.put("w4_grill", getConditionCode2(tvgi4w.getText().toString()));
            object.put("w4_head_lamp_lt", getConditionCode2(tvhlli4w.getText().toString()));
            object.put("w4_head_lamp_rt", getConditionCode2(tvhlri4w.getText().toString()));
            object.put("w4_indicator_light_lt", getConditionCode2(tvilli4w.getText().toString()));
            object.put("w4_indicator_light_rt", getConditionCode2(tvilri4w.getText().toString()));
            object.put("w4_fog_lamp_lt", getConditionCode2(tvflli4w.getText().toString()));
            object.put("w4_fog_lamp_rt", getConditionCode2(tvflri4w.getText().toString()));
            object.put("w4_front_panel", getConditionCode2(tvfpi4w.getText().toString()));
            object.put("w4_bonnet", getConditionCode2(tvbi4w.getText().toString()));
            object.put("w4_left_apron", getConditionCode2(tvlai4w.getText().toString()));
            object.put("w4_right_apron", getConditionCode2(tvrai4w.getText().toString()));
            object.put("w4_lt_front_fender", getConditionCode2(tvlffi4w.getText().toString()));
            object.put("w4_lt_front_door", getConditionCode2(tvlfdi4w.getText().toString()));
            object.put("w4_lt_rear_door", getConditionCode2(tvlrdi4w.getText().toString()));
            object.put("w4_lt_pillar_door", getConditionCode2(tvlpdai4w.getText().toString()));
            object.put("w4_lt_pillar_center", getConditionCode2(tvlpdbi4w.getText().toString()));
            object.put("w4_lt_pillar_rear", getConditionCode2(tvlpdci4w.getText().toString()));
            object.put("w4_lt_running_board", getConditionCode2(tvlrbi4w.getText().toString()));
            object.put("w4_lt_qtr_panel", getConditionCode2(tvlqpi4w.getText().toString()));
            object.put("w4_dicky", getConditionCode2(tvdi4w.getText().toString()));
            object.put("w4_rear_bumper", getConditionCode2(tvrbi4w.getText().toString()));
            object.put("w4_tail_lamp_lt", getConditionCode2(tvtlli4w.getText().toString()));
            object.put("w4_tail_lamp_rt", getConditionCode2(tvtlri4w.getText().toString()));
            object.put("w4_rt_qtr_panel", getConditionCode2(tvrqpi4w.getText().toString()));
            object.put("w4_rt_rear_door", getConditionCode2(tvrrdi4w.getText().toString()));
            object.put("w4_rt_front_door", getConditionCode2(tvrfdi4w.getText().toString()));
            object.put("w4_rt_pillar_front", getConditionCode2(tvrpfai4w.getText().toString()));
            object.put("w4_rt_pillar_center", getConditionCode2(tvrcpbi4w.getText().toString()));
            object.put("w4_rt_pillar_rear", getConditionCode2(tvrprci4w.getText().toString()));
            object.put("w4_rt_running_board", getConditionCode2(tvrrbi4w.getText().toString()));
            object.put("w4_rt_front_fender", getConditionCode2(tvrffi4w.getText().toString()));
            // These rows use the 8Old numbering rather than getConditionCode2; the restore path
            // pairs them with getConditionCode8TextOld.
            object.put("w4_under_carriage", getConditionCode8Old(tvuci4w.getText().toString()));
            object.put("w4_rear_view_mirror_lt", getConditionCode8Old(tvrvmli4w.getText().toString()));
            object.put("w4_rear_view_mirror_rt", getConditionCode8Old(tvrvmri4w.getText().toString()));
            object.put("w4_rim", getConditionCode8Old(tvri4w.getText().toString()));
            // Free-text accessory and tyre fields are sent exactly as typed.
            object.put("w4_stereo", etsmi4w.getText().toString());
            object.put("w4_cd_changer", etcdcmi4w.getText().toString());
            object.put("w4_other_electrical", etaoi4w.getText().toString());
            object.put("w4_center_lock", getConditionCode5(tvcli4w.getText().toString()));
            object.put("w4_gear_lock", getConditionCode5(tvgli4w.getText().toString()));
            object.put("w4_other_non_electrical", etao1i4w.getText().toString());
            object.put("w4_front_glass", getConditionCode6(tvfwgi4w.getText().toString()));
            object.put("w4_lt_front_door_glass", getConditionCode6(tvlfdgi4w.getText().toString()));
            object.put("w4_lt_rear_door_glass", getConditionCode6(tvlrdgi4w.getText().toString()));
            object.put("w4_rt_front_door_glass", getConditionCode6(tvrfdgi4w.getText().toString()));
            object.put("w4_rt_rear_door_glass", getConditionCode6(tvrrdgi4w.getText().toString()));
            object.put("w4_back_glass", getConditionCode6(tvbgi4w.getText().toString()));
            object.put("w4_rt_front_tyre_make", etrftmi4w.getText().toString());
            object.put("w4_rt_front_tyre_dot", etrftdi4w.getText().toString());
            object.put("w4_rt_rear_tyre_make", etrrtmi4w.getText().toString());
            object.put("w4_rt_rear_tyre_dot", etrrtdi4w.getText().toString());
            object.put("w4_lt_front_tyre_make", etlftmi4w.getText().toString());
            object.put("w4_lt_front_tyre_dot", etlftdi4w.getText().toString());
            object.put("w4_lt_rear_tyre_make", etlrtmi4w.getText().toString());
            object.put("w4_lt_rear_tyre_dot", etlrtdi4w.getText().toString());
            object.put("w4_stepney_type_make", etstmi4w.getText().toString());
            object.put("w4_stepney_type_dot", etstdni4w.getText().toString());
            // strIL was refreshed from the spinner at the start of the Next click, so the location
            // code matches the current selection.
            object.put("veh_location", getVehLoc(strIL));
            // The toggle codes go out unchanged, "" for unanswered groups. Only the seat-cover
            // field can be null, in which case the key is left out.
            object.put("cng_lpg_fitted", strCngIns4W);
            object.put("cng_lpg_rc", strCngRcIns4W);
            object.put("front_no_plate", strFnoPIns4W);
            object.put("rear_no_plate", strRnoPIns4W);
            object.put("client_cooperation", strCcoIns4W);
            object.put("vehicle_key", strVkIns4W);
            object.put("vehicle_start", strSvIns4W);
            object.put("chassis_on_veh", strCnoIns4W);
            object.put("market_value", etMarketVal.getText().toString());
            object.put("seat_covers", butSeatCovers4W);
            object.put("rc_verified", getRCVerified(tvRcVerifiedi4w.getText().toString()));
            // Fuel is encoded by UtilMethods, not by a table in this class.
            object.put("fuel", UtilMethods.Companion.getFuelCodePI(tvFueli4w.getText().toString()));
            object.put("silencer", getConditionCode8Old(tvSilenceri4w.getText().toString()));
            object.put("tyres", getCondition17(tvTyresi4w.getText().toString()));

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return object;
    }

    /**
     * Opens a date dialog that writes MM/yyyy into tvDate and swaps the row's select icon for its
     * tick. Static, so callers only need an Activity and the three views.
     */
    static public void setDate(final Activity activity, final TextView tvDate, final ImageView ivSelect, final ImageView ivTick) {
        // Recreated on each call, so earlier picks do not leak into the new one.
        myCalendar = Calendar.getInstance();
        final DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {
                // Only the custom OK handler sets isoktorepo, so only a press on OK makes this
                // block run.
                if (isoktorepo) {
                    myCalendar.set(Calendar.YEAR, year);
                    myCalendar.set(Calendar.MONTH, monthOfYear);
                    myCalendar.set(Calendar.DATE, dayOfMonth);

                    String myFormat = String.valueOf(dayOfMonth);
                    if (myFormat.length() == 1)
                        myFormat = "0" + myFormat;
                    // DatePicker months are zero-based, so one is added and a single digit is
                    // zero-padded. Example: monthOfYear 8 gives "09", so the text becomes "09/"
                    // followed by the year.
                    String myFormat1 = String.valueOf(monthOfYear + 1);
                    if (myFormat1.length() == 1)
                        myFormat1 = "0" + myFormat1;
                    // The stored string keeps only month and year; the day is set on myCalendar
                    // but is not part of the text.
                    strDate = myFormat1 + "/" + year;
                    tvDate.setText(strDate);
                    ivSelect.setVisibility(View.GONE);
                    ivTick.setVisibility(View.VISIBLE);
                }
                // Cleared after every pass so the next onDateSet call does nothing until OK is
                // pressed again.
                isoktorepo = false;
            }
        };
        // build a dialog with a listener for the positive button
        final Calendar cal = Calendar.getInstance();
        int year = cal.get(Calendar.YEAR);
        int month = cal.get(Calendar.MONTH);
        int dayOfMonth = cal.get(Calendar.DAY_OF_MONTH);
        // The dialog opens on today's date from a separate calendar, not on any earlier pick.
        final DatePickerDialog datePickerDialog = new DatePickerDialog(activity, date, year, month, dayOfMonth);
        // Cancel closes the dialog and clears the flag, leaving tvDate and the icons untouched.
        datePickerDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (which == DialogInterface.BUTTON_NEGATIVE) {
                    dialog.cancel();
                    isoktorepo = false;
                }
            }
        });
        // Replaces the default positive button. The handler reads the picker's current values and
        // feeds them through the same listener with the flag raised, so the date is applied only
        // from here.
        datePickerDialog.setButton(DialogInterface.BUTTON_POSITIVE, "OK", new DialogInterface.OnClickListener() {
            @SuppressLint("NewApi")
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    isoktorepo = true;
                    DatePicker datePicker = datePickerDialog.getDatePicker();
                    date.onDateSet(datePicker, datePicker.getYear(), datePicker
                            .getMonth(), datePicker.getDayOfMonth());
                }
            }
        });
        // Not cancelable, so back or an outside touch cannot close it. The inspector must press OK
        // or Cancel.
        datePickerDialog.setCancelable(false);
        datePickerDialog.show();

    }

    /**
     * Replaces whatever sits in R.id.frame with a new ValuationStatusIns4w. It depends on
     * fragmentM from the latest initView, and committing with plain commit() adds nothing to the
     * back stack.
     */
    public static void loadNext() {
        Fragment fragment = new ValuationStatusIns4w();
        FragmentManager fragmentManager1 = fragmentM;
        FragmentTransaction fragmentTransaction1 = fragmentManager1.beginTransaction();
        fragmentTransaction1.replace(R.id.frame, fragment);
        fragmentTransaction1.commit();
    }

    /**
     * Resets each row's label and icons through Util.setDefaultText with the row title. The 48
     * calls here cover every pick-list row except fuel. The toggle codes are not touched; initView
     * clears them separately.
     */
    public void setDefaultValue() {
        Util.setDefaultText(tvvti4w, ivSelectvti4w, ivTickvti4w, "Vehicle Type");
        Util.setDefaultText(tvfbi4w, ivSelectfbi4w, ivTickfbi4w, "Front Bumper ");
        Util.setDefaultText(tvgi4w, ivSelectgi4w, ivTickgi4w, "Grill");
        Util.setDefaultText(tvhlli4w, ivSelecthlli4w, ivTickhlli4w, "Head lamp(lt)");
        Util.setDefaultText(tvhlri4w, ivSelecthlri4w, ivTickhlri4w, "Head lamp(rt)");
        Util.setDefaultText(tvilli4w, ivSelectilli4w, ivTickilli4w, "Indicator light(lt)");
        Util.setDefaultText(tvilri4w, ivSelectilri4w, ivTickilri4w, "Indicator light(rt)");
        Util.setDefaultText(tvflli4w, ivSelectflli4w, ivTickflli4w, "Fog lamp(lt)");
        Util.setDefaultText(tvflri4w, ivSelectflri4w, ivTickflri4w, "Fog lamp(rt)");
        Util.setDefaultText(tvfpi4w, ivSelectfpi4w, ivTickfpi4w, "Front panel");
        Util.setDefaultText(tvbi4w, ivSelectbi4w, ivTickbi4w, "Bonnet");
        Util.setDefaultText(tvlai4w, ivSelectlai4w, ivTicklai4w, "Left apron");
        Util.setDefaultText(tvrai4w, ivSelectrai4w, ivTickrai4w, "Right Apron");
        Util.setDefaultText(tvlffi4w, ivSelectlffi4w, ivTicklffi4w, "Lt Front Fender");
        Util.setDefaultText(tvlfdi4w, ivSelectlfdi4w, ivTicklfdi4w, "Lt Front Door");
        Util.setDefaultText(tvlrdi4w, ivSelectlrdi4w, ivTicklrdi4w, "Lt Rear Door");
        Util.setDefaultText(tvlpdai4w, ivSelectlpdai4w, ivTicklpdai4w, "Lt Piller Door(A)");
        Util.setDefaultText(tvlpdbi4w, ivSelectlpdbi4w, ivTicklpdbi4w, "Lt Piller Door(B)");
        Util.setDefaultText(tvlpdci4w, ivSelectlpdci4w, ivTicklpdci4w, "Lt Piller Door(C)");
        Util.setDefaultText(tvlrbi4w, ivSelectlrbi4w, ivTicklrbi4w, "Lt Running Board");
        Util.setDefaultText(tvlqpi4w, ivSelectlqpi4w, ivTicklqpi4w, "Lt Qtr Panel");
        Util.setDefaultText(tvdi4w, ivSelectdi4w, ivTickdi4w, "Dicky");
        Util.setDefaultText(tvrbi4w, ivSelectrbi4w, ivTickrbi4w, "Rear Bumper");
        Util.setDefaultText(tvtlli4w, ivSelecttlli4w, ivTicktlli4w, "Tail Lamp(Lt)");
        Util.setDefaultText(tvtlri4w, ivSelecttlri4w, ivTicktlri4w, "Tail Lamp(Rt)");
        Util.setDefaultText(tvrqpi4w, ivSelectrqpi4w, ivTickrqpi4w, "Rt Qtr Panel");
        Util.setDefaultText(tvrrdi4w, ivSelectrrdi4w, ivTickrrdi4w, "Rt Rear Door");
        Util.setDefaultText(tvrfdi4w, ivSelectrfdi4w, ivTickrfdi4w, "Rt Front Door");
        Util.setDefaultText(tvrpfai4w, ivSelectrpfai4w, ivTickrpfai4w, "Rt Piller Front(A)");
        Util.setDefaultText(tvrcpbi4w, ivSelectrcpbi4w, ivTickrcpbi4w, "Rt Center Piller(B)");
        Util.setDefaultText(tvrprci4w, ivSelectrprci4w, ivTickrprci4w, "Rt Piller Rear(C)");
        Util.setDefaultText(tvrrbi4w, ivSelectrrbi4w, ivTickrrbi4w, "Rt Running Board");
        Util.setDefaultText(tvrffi4w, ivSelectrffi4w, ivTickrffi4w, "Rt Front Fender");
        Util.setDefaultText(tvuci4w, ivSelectuci4w, ivTickuci4w, "Under Carriage");
        Util.setDefaultText(tvrvmli4w, ivSelectrvmli4w, ivTickrvmli4w, "Rear View Mirror (LT)");
        Util.setDefaultText(tvrvmri4w, ivSelectrvmri4w, ivTickrvmri4w, "Rear View Mirror (RT)");
        Util.setDefaultText(tvri4w, ivSelectri4w, ivTickri4w, "RIM");
        Util.setDefaultText(tvcli4w, ivSelectcli4w, ivTickcli4w, "Center Lock");
        Util.setDefaultText(tvgli4w, ivSelectgli4w, ivTickgli4w, "Gear Locking");
        Util.setDefaultText(tvfwgi4w, ivSelectfwgi4w, ivTickfwgi4w, "Front W/S Glass(Laminated)");
        Util.setDefaultText(tvlfdgi4w, ivSelectlfdgi4w, ivTicklfdgi4w, "Left Front Door Glass");
        Util.setDefaultText(tvlrdgi4w, ivSelectlrdgi4w, ivTicklrdgi4w, "Left Rear Door Glass");
        Util.setDefaultText(tvrfdgi4w, ivSelectrfdgi4w, ivTickrfdgi4w, "Right Front Door Glass");
        Util.setDefaultText(tvrrdgi4w, ivSelectrrdgi4w, ivTickrrdgi4w, "Right Rear Door Glass");
        Util.setDefaultText(tvbgi4w, ivSelectbgi4w, ivTickbgi4w, "Back Glass");
        Util.setDefaultText(tvTyresi4w, ivSelectTyresi4w, ivTickTyresi4w, "Tyres");
        Util.setDefaultText(tvSilenceri4w, ivSelectSilencer4w, ivTickSilenceri4w, "Silencer");
        Util.setDefaultText(tvRcVerifiedi4w, ivSelectRcVerifiedi4w, ivTickRcVerifiedi4w, "Rc Verified");
    }


    /**
     * Fills the form from a stored or fetched step object: labels through the static reverse
     * tables, edit texts directly, and toggles by repainting buttons and reloading their codes.
     * Missing keys read as "" via optString and decode to empty labels. It needs the static
     * widgets and root view from the current initView.
     */
    public static void jsonToText(JSONObject jsonObject) {
        // Overwrites the shared lead id with the object's int_id, or with "" when the key is
        // absent. Later jsonMake and jsonMakeforFields calls send that value.
        PIMainscreen.strLeadId = jsonObject.optString("int_id");
        tvvti4w.setText(getConditionCode1Text(jsonObject.optString("w4_vehicle_type")));
        tvfbi4w.setText(getConditionCode2Text(jsonObject.optString("w4_front_bumper")));
        tvgi4w.setText(getConditionCode2Text(jsonObject.optString("w4_grill")));
        tvhlli4w.setText(getConditionCode2Text(jsonObject.optString("w4_head_lamp_lt")));
        tvhlri4w.setText(getConditionCode2Text(jsonObject.optString("w4_head_lamp_rt")));
        tvilli4w.setText(getConditionCode2Text(jsonObject.optString("w4_indicator_light_lt")));
        tvilri4w.setText(getConditionCode2Text(jsonObject.optString("w4_indicator_light_rt")));
        tvflli4w.setText(getConditionCode2Text(jsonObject.optString("w4_fog_lamp_lt")));
        tvflri4w.setText(getConditionCode2Text(jsonObject.optString("w4_fog_lamp_rt")));
        tvfpi4w.setText(getConditionCode2Text(jsonObject.optString("w4_front_panel")));
        tvbi4w.setText(getConditionCode2Text(jsonObject.optString("w4_bonnet")));
        tvlai4w.setText(getConditionCode2Text(jsonObject.optString("w4_left_apron")));
        tvrai4w.setText(getConditionCode2Text(jsonObject.optString("w4_right_apron")));
        tvlffi4w.setText(getConditionCode2Text(jsonObject.optString("w4_lt_front_fender")));
        tvlfdi4w.setText(getConditionCode2Text(jsonObject.optString("w4_lt_front_door")));
        tvlrdi4w.setText(getConditionCode2Text(jsonObject.optString("w4_lt_rear_door")));
        tvlpdai4w.setText(getConditionCode2Text(jsonObject.optString("w4_lt_pillar_door")));
        tvlpdbi4w.setText(getConditionCode2Text(jsonObject.optString("w4_lt_pillar_center")));
        tvlpdci4w.setText(getConditionCode2Text(jsonObject.optString("w4_lt_pillar_rear")));
        tvlrbi4w.setText(getConditionCode2Text(jsonObject.optString("w4_lt_running_board")));
        tvlqpi4w.setText(getConditionCode2Text(jsonObject.optString("w4_lt_qtr_panel")));
        tvdi4w.setText(getConditionCode2Text(jsonObject.optString("w4_dicky")));
        tvrbi4w.setText(getConditionCode2Text(jsonObject.optString("w4_rear_bumper")));
        tvtlli4w.setText(getConditionCode2Text(jsonObject.optString("w4_tail_lamp_lt")));
        tvtlri4w.setText(getConditionCode2Text(jsonObject.optString("w4_tail_lamp_rt")));
        tvrqpi4w.setText(getConditionCode2Text(jsonObject.optString("w4_rt_qtr_panel")));
        tvrrdi4w.setText(getConditionCode2Text(jsonObject.optString("w4_rt_rear_door")));
        tvrfdi4w.setText(getConditionCode2Text(jsonObject.optString("w4_rt_front_door")));
        tvrpfai4w.setText(getConditionCode2Text(jsonObject.optString("w4_rt_pillar_front")));
        tvrcpbi4w.setText(getConditionCode2Text(jsonObject.optString("w4_rt_pillar_center")));
        tvrprci4w.setText(getConditionCode2Text(jsonObject.optString("w4_rt_pillar_rear")));
        tvrrbi4w.setText(getConditionCode2Text(jsonObject.optString("w4_rt_running_board")));
        tvrffi4w.setText(getConditionCode2Text(jsonObject.optString("w4_rt_front_fender")));
        tvuci4w.setText(getConditionCode8TextOld(jsonObject.optString("w4_under_carriage")));
        tvrvmli4w.setText(getConditionCode8TextOld(jsonObject.optString("w4_rear_view_mirror_lt")));
        tvrvmri4w.setText(getConditionCode8TextOld(jsonObject.optString("w4_rear_view_mirror_rt")));
        tvri4w.setText(getConditionCode8TextOld(jsonObject.optString("w4_rim")));
        etsmi4w.setText(jsonObject.optString("w4_stereo"));
        etcdcmi4w.setText(jsonObject.optString("w4_cd_changer"));
        etaoi4w.setText(jsonObject.optString("w4_other_electrical"));
        tvcli4w.setText(getCondition5Text(jsonObject.optString("w4_center_lock")));
        tvgli4w.setText(getCondition5Text(jsonObject.optString("w4_gear_lock")));
        etao1i4w.setText(jsonObject.optString("w4_other_non_electrical"));
        tvfwgi4w.setText(getConditionCode6Text(jsonObject.optString("w4_front_glass")));
        tvlfdgi4w.setText(getConditionCode6Text(jsonObject.optString("w4_lt_front_door_glass")));
        tvlrdgi4w.setText(getConditionCode6Text(jsonObject.optString("w4_lt_rear_door_glass")));
        tvrfdgi4w.setText(getConditionCode6Text(jsonObject.optString("w4_rt_front_door_glass")));
        tvrrdgi4w.setText(getConditionCode6Text(jsonObject.optString("w4_rt_rear_door_glass")));
        tvbgi4w.setText(getConditionCode6Text(jsonObject.optString("w4_back_glass")));
        etrftmi4w.setText(jsonObject.optString("w4_rt_front_tyre_make"));
        etrftdi4w.setText(jsonObject.optString("w4_rt_front_tyre_dot"));
        etrrtmi4w.setText(jsonObject.optString("w4_rt_rear_tyre_make"));
        etrrtdi4w.setText(jsonObject.optString("w4_rt_rear_tyre_dot"));
        etlftmi4w.setText(jsonObject.optString("w4_lt_front_tyre_make"));
        etlftdi4w.setText(jsonObject.optString("w4_lt_front_tyre_dot"));
        etlrtmi4w.setText(jsonObject.optString("w4_lt_rear_tyre_make"));
        etlrtdi4w.setText(jsonObject.optString("w4_lt_rear_tyre_dot"));
        etstmi4w.setText(jsonObject.optString("w4_stepney_type_make"));
        etstdni4w.setText(jsonObject.optString("w4_stepney_type_dot"));
        etMarketVal.setText(jsonObject.optString("market_value"));
        // The stored location code becomes the spinner position. An empty or non-numeric value
        // makes parseInt throw NumberFormatException; initView's catch handles only JSONException.
        vehLoc.setSelection(Integer.parseInt(jsonObject.optString("veh_location")));
        strCngIns4W = jsonObject.optString("cng_lpg_fitted");
        // The select and tick arrays are built in the same row order. They are handed over as a
        // batch with no per-row check of whether the restored code decoded to a label.
        ImageView[] views = {ivSelectvti4w,ivSelectfbi4w,ivSelectgi4w,ivSelecthlli4w,ivSelecthlri4w,ivSelectilli4w,ivSelectilri4w,ivSelectflli4w,ivSelectflri4w,
        ivSelectfpi4w,ivSelectbi4w,ivSelectlai4w, ivSelectbgi4w,ivSelectrai4w, ivSelectlffi4w, ivSelectlfdgi4w, ivSelectlrdgi4w,ivSelectrrbi4w,
                ivSelectrfdi4w,ivSelectlpdai4w,ivSelectlpdbi4w,ivSelectlpdci4w,ivSelectlrbi4w,ivSelectlqpi4w,
        ivSelectdi4w,ivSelectrbi4w,ivSelecttlli4w,ivSelecttlri4w,ivSelectrqpi4w,ivSelectrrdi4w,
                ivSelectrfdgi4w,ivSelectrpfai4w,ivSelectrcpbi4w,ivSelectrprci4w,ivSelectlfdi4w,
        ivSelectlrdi4w, ivSelectrffi4w,ivSelectuci4w, ivSelectrvmli4w, ivSelectrvmri4w, ivSelectri4w,
                ivSelectcli4w, ivSelectgli4w,ivSelectfwgi4w, ivSelectlfdgi4w, ivSelectlrdgi4w, ivSelectrfdgi4w, ivSelectrrdgi4w,
        ivSelectbgi4w, ivSelectRcVerifiedi4w, ivSelectFueli4w, ivSelectTyresi4w, ivSelectSilencer4w};

        ImageView[] views1 = {ivTickvti4w,ivTickfbi4w,ivTickgi4w,ivTickhlli4w,ivTickhlri4w,ivTickilli4w,ivTickilri4w,ivTickflli4w,ivTickflri4w,
                ivTickfpi4w,ivTickbi4w,ivTicklai4w, ivTickbgi4w, ivTickrai4w, ivTicklffi4w, ivTicklfdgi4w, ivTicklrdgi4w,ivTickrrbi4w,
                ivTickrfdi4w,ivTicklpdai4w,ivTicklpdbi4w,ivTicklpdci4w,ivTicklrbi4w,ivTicklqpi4w,
                ivTickdi4w,ivTickrbi4w,ivTicktlli4w,ivTicktlri4w,ivTickrqpi4w,ivTickrrdi4w,
                ivTickrfdgi4w,ivTickrpfai4w,ivTickrcpbi4w,ivTickrprci4w,ivTicklfdi4w,
                ivTicklrdi4w, ivTickrffi4w,ivTickuci4w, ivTickrvmli4w, ivTickrvmri4w, ivTickri4w,
                ivTickcli4w, ivTickgli4w,ivTickfwgi4w, ivTicklfdgi4w, ivTicklrdgi4w, ivTickrfdgi4w, ivTickrrdgi4w,
                ivTickbgi4w, ivTickRcVerifiedi4w, ivTickFueli4w, ivTickTyresi4w, ivTickSilenceri4w};

        UtilMethods.Companion.setGoneStatus(views);
        UtilMethods.Companion.setVisibleStatus(views1);

        // Any CNG value other than "1", including "", paints the "no" button red, while
        // strCngIns4W keeps the raw stored value. An unanswered group therefore looks like "no"
        // but still fails the Next check.
        if (strCngIns4W.equals("1")) {
            setBackDrawable("5", R.id.butcngIns4W1, R.id.butcngIns4W2, 0, 0, 0);
        } else {
            setBackDrawable("1", R.id.butcngIns4W2, R.id.butcngIns4W1, 0, 0, 0);
        }

        strCngRcIns4W = jsonObject.optString("cng_lpg_rc");
        // RC "1" and "2" repaint their own buttons. Every other value, including "0" and "",
        // lights the third button. The shades match those used in onClick.
        switch (strCngRcIns4W) {
            case "1":
                setBackDrawable("5", R.id.butCngRcIns4W1, R.id.butCngRcIns4W2, R.id.butCngRcIns4W3, 0, 0);
                break;
            case "2":
                setBackDrawable("2", R.id.butCngRcIns4W2, R.id.butCngRcIns4W1, R.id.butCngRcIns4W3, 0, 0);
                break;
            default:
                setBackDrawable("1", R.id.butCngRcIns4W3, R.id.butCngRcIns4W2, R.id.butCngRcIns4W1, 0, 0);
                break;
        }
        strFnoPIns4W = jsonObject.optString("front_no_plate");
        // Plate codes reuse the code-to-shade pairs from onClick. A value outside "1" to "5"
        // repaints nothing, leaving the buttons as the layout drew them.
        switch (strFnoPIns4W) {
            case "1":
                setBackDrawable("5", R.id.butFnoPIns4W1, R.id.butFnoPIns4W2, R.id.butFnoPIns4W3, R.id.butFnoPIns4W4, R.id.butFnoPIns4W5);
                break;
            case "2":
                setBackDrawable("1", R.id.butFnoPIns4W2, R.id.butFnoPIns4W1, R.id.butFnoPIns4W3, R.id.butFnoPIns4W4, R.id.butFnoPIns4W5);
                break;
            case "3":
                setBackDrawable("4", R.id.butFnoPIns4W3, R.id.butFnoPIns4W2, R.id.butFnoPIns4W1, R.id.butFnoPIns4W4, R.id.butFnoPIns4W5);
                break;
            case "4":
                setBackDrawable("3", R.id.butFnoPIns4W4, R.id.butFnoPIns4W2, R.id.butFnoPIns4W3, R.id.butFnoPIns4W1, R.id.butFnoPIns4W5);
                break;
            case "5":
                setBackDrawable("2", R.id.butFnoPIns4W5, R.id.butFnoPIns4W2, R.id.butFnoPIns4W3, R.id.butFnoPIns4W4, R.id.butFnoPIns4W1);
        }
        strRnoPIns4W = jsonObject.optString("rear_no_plate");
        switch (strRnoPIns4W) {
            case "1":
                setBackDrawable("5", R.id.butRnoPIns4W1, R.id.butRnoPIns4W2, R.id.butRnoPIns4W3, R.id.butRnoPIns4W4, R.id.butRnoPIns4W5);
                break;
            case "2":
                setBackDrawable("1", R.id.butRnoPIns4W2, R.id.butRnoPIns4W1, R.id.butRnoPIns4W3, R.id.butRnoPIns4W4, R.id.butRnoPIns4W5);
                break;
            case "3":
                setBackDrawable("4", R.id.butRnoPIns4W3, R.id.butRnoPIns4W2, R.id.butRnoPIns4W1, R.id.butRnoPIns4W4, R.id.butRnoPIns4W5);
                break;
            case "4":
                setBackDrawable("3", R.id.butRnoPIns4W4, R.id.butRnoPIns4W2, R.id.butRnoPIns4W3, R.id.butRnoPIns4W1, R.id.butRnoPIns4W5);
                break;
            case "5":
                setBackDrawable("2", R.id.butRnoPIns4W5, R.id.butRnoPIns4W2, R.id.butRnoPIns4W3, R.id.butRnoPIns4W4, R.id.butRnoPIns4W1);
                break;
        }
        // The two-button groups repaint button 1 for "1" and button 2 for anything else. The
        // stored code is kept exactly as read, so "" still counts as unanswered on Next.
        strCcoIns4W = jsonObject.optString("client_cooperation");
        if (strCcoIns4W.equals("1")) {
            setBackDrawable("5", R.id.butccoIns4W1, R.id.butccoIns4W2, 0, 0, 0);
        } else {
            setBackDrawable("1", R.id.butccoIns4W2, R.id.butccoIns4W1, 0, 0, 0);
        }
        strVkIns4W = jsonObject.optString("vehicle_key");
        if (strVkIns4W.equals("1")) {
            setBackDrawable("5", R.id.butvkIns4W1, R.id.butvkIns4W2, 0, 0, 0);
        } else {
            setBackDrawable("1", R.id.butvkIns4W2, R.id.butvkIns4W1, 0, 0, 0);
        }
        strSvIns4W = jsonObject.optString("vehicle_start");
        if (strSvIns4W.equals("1")) {
            setBackDrawable("5", R.id.butsvIns4W1, R.id.butsvIns4W2, 0, 0, 0);
        } else {
            setBackDrawable("1", R.id.butsvIns4W2, R.id.butsvIns4W1, 0, 0, 0);
        }
        strCnoIns4W = jsonObject.optString("chassis_on_veh");
        if (strCnoIns4W.equals("1")) {
            setBackDrawable("5", R.id.butcnoIns4W1, R.id.butcnoIns4W2, 0, 0, 0);
        } else {
            setBackDrawable("1", R.id.butcnoIns4W2, R.id.butcnoIns4W1, 0, 0, 0);
        }
        // optString turns a missing seat_covers into "", so after a restore this field is never
        // null. Any value but "1" paints button 2.
        butSeatCovers4W = jsonObject.optString("seat_covers");

        if (butSeatCovers4W.equals("1")) {
            setBackDrawable("5", R.id.butSeatCovers4W1, R.id.butSeatCovers4W2, 0, 0, 0);
        } else {
            setBackDrawable("1", R.id.butSeatCovers4W2, R.id.butSeatCovers4W1, 0, 0, 0);
        }
        tvRcVerifiedi4w.setText(getRCVerifiedText(jsonObject.optString("rc_verified")));
        // Fuel text comes from UtilMethods' reverse table, matching the encoder jsonMake uses.
        tvFueli4w.setText(UtilMethods.Companion.getFuelTextPI(jsonObject.optString("fuel")));
        tvSilenceri4w.setText(getConditionCode8TextOld(jsonObject.optString("silencer")));
        tvTyresi4w.setText(getCondition17Text(jsonObject.optString("tyres")));
    }

    /**
     * Static counterpart of the instance setBackDrawable that takes the shade as a string "1" to
     * "5". It resolves the drawables through the static activity. Any other string repaints
     * nothing and also skips greying the siblings.
     */
    public static void setBackDrawable(String txt, int but, int but1, int but2, int but3, int but4) {

        switch (txt) {
            case "5":
                (view.findViewById(but)).setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.vrygud_btn));
                butClear(but1, but2, but3, but4);
                break;
            case "4":
                (view.findViewById(but)).setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.gud_btn));
                butClear(but1, but2, but3, but4);
                break;
            case "3":
                (view.findViewById(but)).setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.avg_btn));
                butClear(but1, but2, but3, but4);
                break;
            case "2":
                (view.findViewById(but)).setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.bad_btn));
                butClear(but1, but2, but3, but4);
                break;
            case "1":
                (view.findViewById(but)).setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.vry_bad));
                butClear(but1, but2, but3, but4);
                break;
        }
    }

    /**
     * Greys each non-zero id found under the static root view. Zero marks an unused slot.
     */
    public static void butClear(int but1, int but2, int but3, int but4) {
        if (but1 != 0)
            (view.findViewById(but1)).setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.grey_btn));
        if (but2 != 0)
            (view.findViewById(but2)).setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.grey_btn));
        if (but3 != 0)
            (view.findViewById(but3)).setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.grey_btn));
        if (but4 != 0)
            (view.findViewById(but4)).setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.grey_btn));
    }

    /**
     * Overridden with an empty body, so this fragment writes nothing into outState. The form is
     * rebuilt from the static fields and the restore path in initView.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
    }
}
