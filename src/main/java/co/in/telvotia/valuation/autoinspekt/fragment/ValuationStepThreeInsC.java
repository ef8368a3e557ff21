/*
 * Runs a vehicle inspection form screen: part-condition rows that open search dialogs, coloured
 * choice-button groups, a location spinner and typed fields. jsonMake encodes the row labels to
 * numeric codes with the getConditionN methods, and the Next button posts the result to "PIStep3"
 * once the required values are non-empty. initView binds the static view fields, then restores a
 * saved record for the current lead, requests one from "getPIValFields", or resets the rows.
 * jsonToText decodes codes back to labels with the getConditionNText methods and repaints the
 * button groups through static helpers, all of which need initView to have run first.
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

import com.google.android.gms.common.util.ArrayUtils;

import java.util.Calendar;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements View.OnClickListener so all twenty-three choice buttons share onClick(View) and are
 * told apart there by id. The condition rows and the Next button use their own anonymous listeners
 * instead. Most view fields are static so that the static restore and navigation methods
 * (jsonToText, setBackDrawable with a String value, butClear, loadNext) can reach the current
 * screen without holding an instance, which ties their correctness to the latest onCreateView and
 * initView.
 */
public class ValuationStepThreeInsC extends Fragment implements View.OnClickListener
{
    Button btNextiC3;
    Boolean bus = false;
    /**
     * strIL holds the spinner label read on the Next tap, with the placeholder "Select" turned
     * into "". jsonMake reads it through getVehLoc, so a jsonMake call made before any Next tap
     * yields an empty location code.
     */
    String noOfTyres = "", strIL = "";
    /**
     * strDate is public and static; setDate fills it as two-digit month, a slash and the year, so
     * a caller can read the last confirmed choice after the date dialog closes.
     */
    public static String strDate = "", strVehiSubCate = "";
    String TAG = getClass().getSimpleName();
    /**
     * Root view of the latest onCreateView. The static setBackDrawable and butClear look buttons
     * up through it rather than through a passed view, so after a new view is created they act on
     * that one, and they need onCreateView to have assigned it before they run.
     */
    static View view;
    LinearLayout llCOWLiC, lldbiC, llbtiC, llgliC, llbriC, llmdiC, llcniC, llbyiC, lllsbiC, llrsbiC, llhliC, lliliC, llwgiC, llwlsiC, llwrsiC, llbgiC,
            llrvmiC, llecgiC, llccgiC, llfeiC, llcdiC, llchiC, llbmiC, llrmiC, llrbiC, llcldiC, llcrdiC, lltliC, llhsiC, llcfiC, llsiC, lltbiC, llsmiC,
            llseatsi3w, llfansi3w, llaci3w, llrcverifiedi3w, llfueli3w, llFuelTanki4w, llTyresi4w;
    /**
     * The row labels are the form's values. The Next check requires most of them to be non-empty,
     * jsonMake encodes their text with the matching table, and jsonToText writes decoded labels
     * back into them. They are static so jsonToText can reach them without an instance.
     */
    static TextView tvCOWLiC, tvdbiC, tvbtiC, tvgliC, tvbriC, tvmdiC, tvcniC, tvbyiC, tvlsbiC, tvrsbiC, tvhliC, tviliC, tvwgiC, tvwlsiC, tvwrsiC, tvbgiC,
            tvrvmiC, tvecgiC, tvccgiC, tvfeiC, tvcbiC, tvchiC, tvbmiC, tvrmiC, tvrbiC, tvcldiC, tvcrdiC, tvtliC, tvhsiC, tvcfiC, tvsiC, tvtbiC, tvseatsi3w,
            tvfansi3w, tvaci3w, tvrcverifiedi3w, tvfueli3w, tvFuelTanki4w, tvTyresi4w;
    /**
     * Per-row select icons. The row dialogs and setDefaultValue receive each one together with its
     * label and tick icon, and jsonToText passes the restored rows' select icons to setGoneStatus.
     */
    static ImageView ivSelectCOWLiC, ivSelectdbiC, ivSelectbtiC, ivSelectgliC, ivSelectbriC, ivSelectmdiC, ivSelectcniC, ivSelectbyiC, ivSelectlsbiC,
            ivSelectrsbiC, ivSelecthliC, ivSelectiliC, ivSelectwgiC, ivSelectwlsiC, ivSelectwrsiC, ivSelectbgiC, ivSelectrvmiC, ivSelectecgiC, ivSelectccgiC,
            ivSelectfeiC, ivSelectcbiC, ivSelectchiC, ivSelectbmiC, ivSelectrmiC, ivSelectrbiC, ivSelectcldiC, ivSelectcrdiC, ivSelecttliC, ivSelecthsiC,
            ivSelectcfiC, ivSelectsiC, ivSelecttbiC, ivSelectsmiC, ivSelectseatsi3w, ivSelectfansi3w, ivSelectaci3w, ivSelectrcverifiedi3w, ivSelectfueli3w,
            ivSelectFuelTanki4w, ivSelectTyresi4w;
    /**
     * Per-row tick icons, position-paired with the select icons; ivTickecgiCs is the one used with
     * tvecgiC in the dialog, default and restore calls.
     */
    static ImageView ivTickCOWLiC, ivTickdbiC, ivTickbtiC, ivTickgliC, ivTickbriC, ivTickmdiC, ivTickcniC, ivTickbyiC, ivTicklsbiC, ivTickrsbiC, ivTickhliC,
            ivTickiliC, ivTickwgiC, ivTickwlsiC, ivTickwrsiC, ivTickbgiC, ivTickrvmiC, ivTickecgiCs, ivTickccgiC, ivTickfeiC, ivTickcbiC, ivTickchiC, ivTickbmiC,
            ivTickrmiC, ivTickrbiC, ivTickcldiC, ivTickcrdiC, ivTicktliC, ivTickhsiC, ivTickcfiC, ivTicksiC, ivTicktbiC, ivTicksmiC, ivTickseatsi3w,
            ivTickfansi3w, ivTickaci3w, ivTickrcverifiedi3w, ivTickfueli3w, ivTickFuelTanki4w, ivTickTyresi4w;
    /**
     * etcpniC and etefriC are required by the Next check and sent as typed. etsmiC is sent as
     * cv_stero_make and gets a red hint when empty, but the check itself does not require it.
     */
    static EditText etcpniC, etefriC, etsmiC;
    static Spinner vehLoc;
    /**
     * etMarketVal is required by the Next check and sent unencoded as market_value; initView gives
     * it the hint "0".
     */
    static EditText etChassisNoRCC, etEngNoRCC, cvRCforchassiscondition, cvRCforcabinandframe, etMarketVal;
    /**
     * Taken from getFragmentManager in initView; loadNext commits its replace transaction through
     * it, so loadNext works only after some initView has run.
     */
    public static FragmentManager fragmentM;
    /**
     * Activity from the latest initView. The static setBackDrawable and butClear use it to load
     * drawables, and jsonToText uses it as the storage context when saving "step3finalPI".
     */
    static Activity activity;
    static Context context;
    static Resources res;
    /**
     * Selected code of each button group as a string, with "" meaning nothing chosen yet. onClick
     * and jsonToText set them, initView resets them to "", the Next check requires all eight to be
     * non-empty, and jsonMake sends them unchanged. The code is the tapped button's position, so
     * the fourth front plate button gives "4"; the CNG RC group uses "0" for its third button.
     */
    static String butcngInsC = "", butCngRcInsC = "", butFnoPInsC = "", butRnoPInsC = "", butccoInsC = "", butvkInsC = "", butsvInsC = "",
            butcnoInsC = "";
    Button butCngRcInsC1, butCngRcInsC2, butCngRcInsC3, butFnoPInsC1, butFnoPInsC2, butFnoPInsC3, butFnoPInsC4, butFnoPInsC5, butRnoPInsC1, butRnoPInsC2,
            butRnoPInsC3, butRnoPInsC4, butRnoPInsC5, butccoInsC1, butccoInsC2, butvkInsC1, butvkInsC2, butsvInsC1, butsvInsC2, butcnoInsC1, butcnoInsC2;
    Button butcngInsC1, butcngInsC2;
    static int cabinvalue;
    /**
     * Set true by the date dialog's OK handler, then read and cleared by the date listener, so the
     * listener changes the date only right after an OK tap.
     */
    public static boolean isoktorepo;
    /**
     * Created anew by each setDate call and updated only inside the listener after an OK tap.
     */
    static Calendar myCalendar;

    /**
     * Inflates the layout, attaches the Next handler, then stores the root in the static view and
     * runs initView. The Next handler can be attached before initView binds the fields it reads
     * because it only runs on a later tap. Mainscreen.currFragName is set to this class's simple
     * name on each creation, so other screens can tell this fragment is showing.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        Log.i(TAG, "onCreateView");
        Mainscreen.currFragName = getClass().getSimpleName();
        View rootView = inflater.inflate(R.layout.valuation_step_three_ins_c, container, false);
        btNextiC3 = (Button) rootView.findViewById(R.id.btNextiC3);
        btNextiC3.setOnClickListener(new View.OnClickListener()
        {
            @SuppressLint("LongLogTag")
            @Override
            public void onClick(View v)
            {
                // getSelectedItem gives the spinner's current entry as text; the placeholder
                // "Select" becomes "" so the non-empty check below treats an untouched spinner as
                // a missing value.
                strIL = vehLoc.getSelectedItem().toString();

                if (strIL.equals("Select"))
                    strIL = "";

                // Required values: thirty-two condition row labels, the fuel row label, etcpniC,
                // etefriC, etMarketVal, the location and all eight button codes. The seats, fans,
                // AC, RC verified, fuel tank and tyres rows and etsmiC are not checked, so their
                // codes can be empty in the payload. A single empty value sends control to the
                // alert branch.
                if (!tvCOWLiC.getText().toString().equals("") && !tvdbiC.getText().toString().equals("") && !tvbtiC.getText().toString().equals("") &&
                        !tvgliC.getText().toString().equals("") && !tvbriC.getText().toString().equals("") && !tvmdiC.getText().toString().equals("") &&
                        !tvcniC.getText().toString().equals("") && !tvbyiC.getText().toString().equals("") && !tvlsbiC.getText().toString().equals("") &&
                        !tvrsbiC.getText().toString().equals("") && !tvhliC.getText().toString().equals("") && !tviliC.getText().toString().equals("") &&
                        !tvwgiC.getText().toString().equals("") && !tvwlsiC.getText().toString().equals("") && !tvwrsiC.getText().toString().equals("") &&
                        !tvbgiC.getText().toString().equals("") && !tvrvmiC.getText().toString().equals("") && !tvecgiC.getText().toString().equals("") &&
                        !tvccgiC.getText().toString().equals("") && !tvfeiC.getText().toString().equals("") && !tvcbiC.getText().toString().equals("") &&
                        !tvchiC.getText().toString().equals("") && !tvbmiC.getText().toString().equals("") && !tvrmiC.getText().toString().equals("") &&
                        !tvrbiC.getText().toString().equals("") && !tvcldiC.getText().toString().equals("") && !tvcrdiC.getText().toString().equals("") &&
                        !tvtliC.getText().toString().equals("") && !tvhsiC.getText().toString().equals("") && !tvcfiC.getText().toString().equals("") &&
                        !tvsiC.getText().toString().equals("") && !tvtbiC.getText().toString().equals("") && !etcpniC.getText().toString().equals("") &&
                        !etefriC.getText().toString().equals("") && !strIL.equals("") && !butcngInsC.equals("") && !butCngRcInsC.equals("") &&
                        !butFnoPInsC.equals("") && !butRnoPInsC.equals("") && !butccoInsC.equals("") && !butvkInsC.equals("") && !butsvInsC.equals("") &&
                        !tvfueli3w.getText().toString().equals("") && !etMarketVal.getText().toString().equals("") && !butcnoInsC.equals(""))
                {
                    try
                    {
                        // The stored user type picks the request path through proceedWithNewFlow;
                        // both paths post the jsonMake payload to "PIStep3".
                        String userType = Util.getstringvaluefromkey(getActivity(), "usertype");
                        if (UtilMethods.Companion.proceedWithNewFlow(userType))
                        {
                            String strUrl = "PIStep3";
                            // New flow: int_id is put again with the same lead id jsonMake already
                            // stored, replacing it with an equal value, and a fresh
                            // ValuationStatusInsC is handed to webCallNewFlow along with the
                            // payload and the endpoint name.
                            WebServicesCall.webCallNewFlow(getActivity(), getContext(), jsonMake().put("int_id", PIMainscreen.strLeadId), strUrl, new ValuationStatusInsC());
                        }
                        else
                        {
                            String strUrl = "PIStep3";
                            // Older flow: the same payload and endpoint go through webCall, with
                            // no fragment argument.
                            WebServicesCall.webCall(getActivity(), getContext(), jsonMake(), strUrl);
                        }
                    }
                    catch (Exception e)
                    {
                        // Any exception from building or sending the request is only logged, so
                        // the tap then ends without an alert and the form stays as it was.
                        Log.i(TAG, "onClick: ");
                    }
                }
                else
                {
                    // Only the three typed fields get red hints; empty rows, the location and the
                    // button groups are reported solely through the shared alert below.
                    if (etsmiC.getText().toString().equals(""))
                        etsmiC.setHintTextColor(getResources().getColor(R.color.red));

                    if (etcpniC.getText().toString().equals(""))
                        etcpniC.setHintTextColor(getResources().getColor(R.color.red));

                    if (etefriC.getText().toString().equals(""))
                        etefriC.setHintTextColor(getResources().getColor(R.color.red));

                    Util.alertMessage(getActivity(), "Please enter all fields");
                }
            }
        });

        // The static view must be set before initView, because the restore path inside initView
        // paints buttons through setBackDrawable and butClear, which search this view.
        view = rootView;
        initView(view);

        return rootView;
    }

    public void initView(View view)
    {
        // These statics are refreshed on every view creation so the static helpers use the current
        // activity, resources and fragment manager rather than those of an earlier instance.
        fragmentM = getFragmentManager();
        activity = getActivity();
        context = getContext();
        res = getResources();

        // Row containers; onClickLis gives each one a listener that opens the row's option dialog.
        llCOWLiC = (LinearLayout) view.findViewById(R.id.llCOWLiC);
        lldbiC = (LinearLayout) view.findViewById(R.id.lldbiC);
        llbtiC = (LinearLayout) view.findViewById(R.id.llbtiC);
        llgliC = (LinearLayout) view.findViewById(R.id.llgliC);
        llbriC = (LinearLayout) view.findViewById(R.id.llbriC);
        llmdiC = (LinearLayout) view.findViewById(R.id.llmdiC);
        llcniC = (LinearLayout) view.findViewById(R.id.llcniC);
        llbyiC = (LinearLayout) view.findViewById(R.id.llbyiC);
        lllsbiC = (LinearLayout) view.findViewById(R.id.lllsbiC);
        llrsbiC = (LinearLayout) view.findViewById(R.id.llrsbiC);
        llhliC = (LinearLayout) view.findViewById(R.id.llhliC);
        lliliC = (LinearLayout) view.findViewById(R.id.lliliC);
        llwgiC = (LinearLayout) view.findViewById(R.id.llwgiC);
        llwlsiC = (LinearLayout) view.findViewById(R.id.llwlsiC);
        llwrsiC = (LinearLayout) view.findViewById(R.id.llwrsiC);
        llbgiC = (LinearLayout) view.findViewById(R.id.llbgiC);
        llrvmiC = (LinearLayout) view.findViewById(R.id.llrvmiC);
        llecgiC = (LinearLayout) view.findViewById(R.id.llecgiC);
        llccgiC = (LinearLayout) view.findViewById(R.id.llccgiC);
        llfeiC = (LinearLayout) view.findViewById(R.id.llfeiC);
        llcdiC = (LinearLayout) view.findViewById(R.id.llcdiC);
        llchiC = (LinearLayout) view.findViewById(R.id.llchiC);
        llbmiC = (LinearLayout) view.findViewById(R.id.llbmiC);
        llrmiC = (LinearLayout) view.findViewById(R.id.llrmiC);
        llrbiC = (LinearLayout) view.findViewById(R.id.llrbiC);
        llcldiC = (LinearLayout) view.findViewById(R.id.llcldiC);
        llcrdiC = (LinearLayout) view.findViewById(R.id.llcrdiC);
        lltliC = (LinearLayout) view.findViewById(R.id.lltliC);
        llhsiC = (LinearLayout) view.findViewById(R.id.llhsiC);
        llcfiC = (LinearLayout) view.findViewById(R.id.llcfiC);
        llsiC = (LinearLayout) view.findViewById(R.id.llsiC);
        lltbiC = (LinearLayout) view.findViewById(R.id.lltbiC);
        llsmiC = (LinearLayout) view.findViewById(R.id.llsmiC);
        llseatsi3w = (LinearLayout) view.findViewById(R.id.llseatsi3w);
        llfansi3w = (LinearLayout) view.findViewById(R.id.llfansi3w);
        llaci3w = (LinearLayout) view.findViewById(R.id.llaci3w);
        llrcverifiedi3w = (LinearLayout) view.findViewById(R.id.llrcverifiedi3w);
        llfueli3w = (LinearLayout) view.findViewById(R.id.llfueli3w);
        llFuelTanki4w = (LinearLayout) view.findViewById(R.id.llFuelTanki4w);
        llTyresi4w = (LinearLayout) view.findViewById(R.id.llTyresi4w);

        tvCOWLiC = (TextView) view.findViewById(R.id.tvCOWLiC);
        tvdbiC = (TextView) view.findViewById(R.id.tvdbiC);
        tvbtiC = (TextView) view.findViewById(R.id.tvbtiC);
        tvgliC = (TextView) view.findViewById(R.id.tvgliC);
        tvbriC = (TextView) view.findViewById(R.id.tvbriC);
        tvmdiC = (TextView) view.findViewById(R.id.tvmdiC);
        tvcniC = (TextView) view.findViewById(R.id.tvcniC);
        tvbyiC = (TextView) view.findViewById(R.id.tvbyiC);
        tvlsbiC = (TextView) view.findViewById(R.id.tvlsbiC);
        tvrsbiC = (TextView) view.findViewById(R.id.tvrsbiC);
        tvhliC = (TextView) view.findViewById(R.id.tvhliC);
        tviliC = (TextView) view.findViewById(R.id.tviliC);
        tvwgiC = (TextView) view.findViewById(R.id.tvwgiC);
        tvwlsiC = (TextView) view.findViewById(R.id.tvwlsiC);
        tvwrsiC = (TextView) view.findViewById(R.id.tvwrsiC);
        tvbgiC = (TextView) view.findViewById(R.id.tvbgiC);
        tvrvmiC = (TextView) view.findViewById(R.id.tvrvmiC);
        tvecgiC = (TextView) view.findViewById(R.id.tvecgiC);
        tvccgiC = (TextView) view.findViewById(R.id.tvccgiC);
        tvfeiC = (TextView) view.findViewById(R.id.tvfeiC);
        // tvcbiC, ivSelectcbiC and ivTickcbiC are bound to the cdiC ids, the same suffix as the
        // llcdiC container, and the crane bucket row reads and writes these cb-named fields
        // throughout.
        tvcbiC = (TextView) view.findViewById(R.id.tvcdiC);
        tvchiC = (TextView) view.findViewById(R.id.tvchiC);
        tvbmiC = (TextView) view.findViewById(R.id.tvbmiC);
        tvrmiC = (TextView) view.findViewById(R.id.tvrmiC);
        tvrbiC = (TextView) view.findViewById(R.id.tvrbiC);
        tvcldiC = (TextView) view.findViewById(R.id.tvcldiC);
        tvcrdiC = (TextView) view.findViewById(R.id.tvcrdiC);
        tvtliC = (TextView) view.findViewById(R.id.tvtliC);
        tvhsiC = (TextView) view.findViewById(R.id.tvhsiC);
        tvcfiC = (TextView) view.findViewById(R.id.tvcfiC);
        tvsiC = (TextView) view.findViewById(R.id.tvsiC);
        tvtbiC = (TextView) view.findViewById(R.id.tvtbiC);
        tvseatsi3w = (TextView) view.findViewById(R.id.tvseatsi3w);
        tvfansi3w = (TextView) view.findViewById(R.id.tvfansi3w);
        tvaci3w = (TextView) view.findViewById(R.id.tvaci3w);
        tvrcverifiedi3w = (TextView) view.findViewById(R.id.tvrcverifiedi3w);
        tvfueli3w = (TextView) view.findViewById(R.id.tvfueli3w);
        tvFuelTanki4w = (TextView) view.findViewById(R.id.tvFuelTanki4w);
        tvTyresi4w = (TextView) view.findViewById(R.id.tvTyresi4w);

        ivSelectCOWLiC = (ImageView) view.findViewById(R.id.ivSelectCOWLiC);
        ivSelectdbiC = (ImageView) view.findViewById(R.id.ivSelectdbiC);
        ivSelectbtiC = (ImageView) view.findViewById(R.id.ivSelectbtiC);
        ivSelectgliC = (ImageView) view.findViewById(R.id.ivSelectgliC);
        ivSelectbriC = (ImageView) view.findViewById(R.id.ivSelectbriC);
        ivSelectmdiC = (ImageView) view.findViewById(R.id.ivSelectmdiC);
        ivSelectcniC = (ImageView) view.findViewById(R.id.ivSelectcniC);
        ivSelectbyiC = (ImageView) view.findViewById(R.id.ivSelectbyiC);
        ivSelectlsbiC = (ImageView) view.findViewById(R.id.ivSelectlsbiC);
        ivSelectrsbiC = (ImageView) view.findViewById(R.id.ivSelectrsbiC);
        ivSelecthliC = (ImageView) view.findViewById(R.id.ivSelecthliC);
        ivSelectiliC = (ImageView) view.findViewById(R.id.ivSelectiliC);
        ivSelectwgiC = (ImageView) view.findViewById(R.id.ivSelectwgiC);
        ivSelectwlsiC = (ImageView) view.findViewById(R.id.ivSelectwlsiC);
        ivSelectwrsiC = (ImageView) view.findViewById(R.id.ivSelectwrsiC);
        ivSelectbgiC = (ImageView) view.findViewById(R.id.ivSelectbgiC);
        ivSelectrvmiC = (ImageView) view.findViewById(R.id.ivSelectrvmiC);
        ivSelectecgiC = (ImageView) view.findViewById(R.id.ivSelectecgiC);
        ivSelectccgiC = (ImageView) view.findViewById(R.id.ivSelectccgiC);
        ivSelectfeiC = (ImageView) view.findViewById(R.id.ivSelectfeiC);
        ivSelectcbiC = (ImageView) view.findViewById(R.id.ivSelectcdiC);
        ivSelectchiC = (ImageView) view.findViewById(R.id.ivSelectchiC);
        ivSelectbmiC = (ImageView) view.findViewById(R.id.ivSelectbmiC);
        ivSelectrmiC = (ImageView) view.findViewById(R.id.ivSelectrmiC);
        ivSelectrbiC = (ImageView) view.findViewById(R.id.ivSelectrbiC);
        ivSelectcldiC = (ImageView) view.findViewById(R.id.ivSelectcldiC);
        ivSelectcrdiC = (ImageView) view.findViewById(R.id.ivSelectcrdiC);
        ivSelecttliC = (ImageView) view.findViewById(R.id.ivSelecttliC);
        ivSelecthsiC = (ImageView) view.findViewById(R.id.ivSelecthsiC);
        ivSelectcfiC = (ImageView) view.findViewById(R.id.ivSelectcfiC);
        ivSelectsiC = (ImageView) view.findViewById(R.id.ivSelectsiC);
        ivSelecttbiC = (ImageView) view.findViewById(R.id.ivSelecttbiC);
        ivSelectsmiC = (ImageView) view.findViewById(R.id.ivSelectsmiC);
        ivSelectseatsi3w = (ImageView) view.findViewById(R.id.ivSelectseatsi3w);
        ivSelectfansi3w = (ImageView) view.findViewById(R.id.ivSelectfansi3w);
        ivSelectaci3w = (ImageView) view.findViewById(R.id.ivSelectaci3w);
        ivSelectrcverifiedi3w = (ImageView) view.findViewById(R.id.ivSelectrcverifiedi3w);
        ivSelectfueli3w = (ImageView) view.findViewById(R.id.ivSelectfueli3w);
        ivSelectFuelTanki4w = (ImageView) view.findViewById(R.id.ivSelectFuelTanki4w);
        ivSelectTyresi4w = (ImageView) view.findViewById(R.id.ivSelectTyresi4w);

        ivTickCOWLiC = (ImageView) view.findViewById(R.id.ivTickCOWLiC);
        ivTickdbiC = (ImageView) view.findViewById(R.id.ivTickdbiC);
        ivTickbtiC = (ImageView) view.findViewById(R.id.ivTickbtiC);
        ivTickgliC = (ImageView) view.findViewById(R.id.ivTickgliC);
        ivTickbriC = (ImageView) view.findViewById(R.id.ivTickbriC);
        ivTickmdiC = (ImageView) view.findViewById(R.id.ivTickmdiC);
        ivTickcniC = (ImageView) view.findViewById(R.id.ivTickcniC);
        ivTickbyiC = (ImageView) view.findViewById(R.id.ivTickbyiC);
        ivTicklsbiC = (ImageView) view.findViewById(R.id.ivTicklsbiC);
        ivTickrsbiC = (ImageView) view.findViewById(R.id.ivTickrsbiC);
        ivTickhliC = (ImageView) view.findViewById(R.id.ivTickhliC);
        ivTickiliC = (ImageView) view.findViewById(R.id.ivTickiliC);
        ivTickwgiC = (ImageView) view.findViewById(R.id.ivTickwgiC);
        ivTickwlsiC = (ImageView) view.findViewById(R.id.ivTickwlsiC);
        ivTickwrsiC = (ImageView) view.findViewById(R.id.ivTickwrsiC);
        ivTickbgiC = (ImageView) view.findViewById(R.id.ivTickbgiC);
        ivTickrvmiC = (ImageView) view.findViewById(R.id.ivTickrvmiC);
        // ivTickecgiCs is bound to an id of the same name and is the tick icon paired with the
        // excavator cabin glass row.
        ivTickecgiCs = (ImageView) view.findViewById(R.id.ivTickecgiCs);
        ivTickccgiC = (ImageView) view.findViewById(R.id.ivTickccgiC);
        ivTickfeiC = (ImageView) view.findViewById(R.id.ivTickfeiC);
        ivTickcbiC = (ImageView) view.findViewById(R.id.ivTickcdiC);
        ivTickchiC = (ImageView) view.findViewById(R.id.ivTickchiC);
        ivTickbmiC = (ImageView) view.findViewById(R.id.ivTickbmiC);
        ivTickrmiC = (ImageView) view.findViewById(R.id.ivTickrmiC);
        ivTickrbiC = (ImageView) view.findViewById(R.id.ivTickrbiC);
        ivTickcldiC = (ImageView) view.findViewById(R.id.ivTickcldiC);
        ivTickcrdiC = (ImageView) view.findViewById(R.id.ivTickcrdiC);
        ivTicktliC = (ImageView) view.findViewById(R.id.ivTicktliC);
        ivTickhsiC = (ImageView) view.findViewById(R.id.ivTickhsiC);
        ivTickcfiC = (ImageView) view.findViewById(R.id.ivTickcfiC);
        ivTicksiC = (ImageView) view.findViewById(R.id.ivTicksiC);
        ivTicktbiC = (ImageView) view.findViewById(R.id.ivTicktbiC);
        ivTicksmiC = (ImageView) view.findViewById(R.id.ivTicksmiC);
        ivTickseatsi3w = (ImageView) view.findViewById(R.id.ivTickseatsi3w);
        ivTickfansi3w = (ImageView) view.findViewById(R.id.ivTickfansi3w);
        ivTickaci3w = (ImageView) view.findViewById(R.id.ivTickaci3w);
        ivTickrcverifiedi3w = (ImageView) view.findViewById(R.id.ivTickrcverifiedi3w);
        ivTickfueli3w = (ImageView) view.findViewById(R.id.ivTickfueli3w);
        ivTickFuelTanki4w = (ImageView) view.findViewById(R.id.ivTickFuelTanki4w);
        ivTickTyresi4w = (ImageView) view.findViewById(R.id.ivTickTyresi4w);

        etcpniC = (EditText) view.findViewById(R.id.etcpniC);
        etefriC = (EditText) view.findViewById(R.id.etefriC);
        etsmiC = (EditText) view.findViewById(R.id.etsmiC);
        etMarketVal = (EditText) view.findViewById(R.id.etMarketVal);
        // The hint only shows while the field is empty; it is not a value, so an untouched market
        // value still fails the Next check.
        etMarketVal.setHint("0");

        // The codes are static and outlive the fragment, so they are cleared on each view
        // creation; without this, choices left from an earlier lead would satisfy the Next check.
        // jsonToText further down may set them again from a record.
        butcngInsC = butCngRcInsC = butFnoPInsC = butRnoPInsC = butccoInsC = butvkInsC = butsvInsC = butcnoInsC = "";

        vehLoc = (Spinner) view.findViewById(R.id.vehLoc);

        etChassisNoRCC = (EditText) view.findViewById(R.id.etChassisNoRCC);
        etEngNoRCC = (EditText) view.findViewById(R.id.etEngNoRCC);

        butcngInsC1 = (Button) view.findViewById(R.id.butcngInsC1);
        butcngInsC2 = (Button) view.findViewById(R.id.butcngInsC2);
        butCngRcInsC1 = (Button) view.findViewById(R.id.butCngRcInsC1);
        butCngRcInsC2 = (Button) view.findViewById(R.id.butCngRcInsC2);
        butCngRcInsC3 = (Button) view.findViewById(R.id.butCngRcInsC3);
        butFnoPInsC1 = (Button) view.findViewById(R.id.butFnoPInsC1);
        butFnoPInsC2 = (Button) view.findViewById(R.id.butFnoPInsC2);
        butFnoPInsC3 = (Button) view.findViewById(R.id.butFnoPInsC3);
        butFnoPInsC4 = (Button) view.findViewById(R.id.butFnoPInsC4);
        butFnoPInsC5 = (Button) view.findViewById(R.id.butFnoPInsC5);
        butRnoPInsC1 = (Button) view.findViewById(R.id.butRnoPInsC1);
        butRnoPInsC2 = (Button) view.findViewById(R.id.butRnoPInsC2);
        butRnoPInsC3 = (Button) view.findViewById(R.id.butRnoPInsC3);
        butRnoPInsC4 = (Button) view.findViewById(R.id.butRnoPInsC4);
        butRnoPInsC5 = (Button) view.findViewById(R.id.butRnoPInsC5);
        butccoInsC1 = (Button) view.findViewById(R.id.butccoInsC1);
        butccoInsC2 = (Button) view.findViewById(R.id.butccoInsC2);
        butvkInsC1 = (Button) view.findViewById(R.id.butvkInsC1);
        butvkInsC2 = (Button) view.findViewById(R.id.butvkInsC2);
        butsvInsC1 = (Button) view.findViewById(R.id.butsvInsC1);
        butsvInsC2 = (Button) view.findViewById(R.id.butsvInsC2);
        butcnoInsC1 = (Button) view.findViewById(R.id.butcnoInsC1);
        butcnoInsC2 = (Button) view.findViewById(R.id.butcnoInsC2);

        // All choice buttons route to onClick(View), which distinguishes them by id.
        butcngInsC1.setOnClickListener(this);
        butcngInsC2.setOnClickListener(this);
        butCngRcInsC1.setOnClickListener(this);
        butCngRcInsC2.setOnClickListener(this);
        butCngRcInsC3.setOnClickListener(this);
        butFnoPInsC1.setOnClickListener(this);
        butFnoPInsC2.setOnClickListener(this);
        butFnoPInsC3.setOnClickListener(this);
        butFnoPInsC4.setOnClickListener(this);
        butFnoPInsC5.setOnClickListener(this);
        butRnoPInsC1.setOnClickListener(this);
        butRnoPInsC2.setOnClickListener(this);
        butRnoPInsC3.setOnClickListener(this);
        butRnoPInsC4.setOnClickListener(this);
        butRnoPInsC5.setOnClickListener(this);
        butccoInsC1.setOnClickListener(this);
        butccoInsC2.setOnClickListener(this);
        butvkInsC1.setOnClickListener(this);
        butvkInsC2.setOnClickListener(this);
        butsvInsC1.setOnClickListener(this);
        butsvInsC2.setOnClickListener(this);
        butcnoInsC1.setOnClickListener(this);
        butcnoInsC2.setOnClickListener(this);

        // Row listeners are attached before any restore runs, so a restored row can still be
        // reopened and changed.
        onClickLis();

        String jsonFinalFields = "", jsonPersonalInfo = "", step = "";

        // Three stored strings drive the restore below: a saved step record, a "stepDetailPI"
        // marker and a "stepPlace" step number. The logs show the lead id, request and step held
        // by PIMainscreen, which the record is matched against.
        jsonFinalFields = Util.getstringvaluefromkey(getActivity(), "step3finalPI");
        jsonPersonalInfo = Util.getstringvaluefromkey(getActivity(), "stepDetailPI");
        step = Util.getstringvaluefromkey(getActivity(), "stepPlace");

        Log.i(TAG, "initView: " + PIMainscreen.strLeadId);
        Log.i(TAG, "initView: " + PIMainscreen.strLeadReq);
        Log.i(TAG, "initView: " + PIMainscreen.strLeadStep);

        // Order matters: a saved record takes precedence over both server fetch conditions, and
        // defaults apply only when none of the three conditions holds.
        if (!jsonFinalFields.equals(""))
        {
            try
            {
                JSONObject detailJson = new JSONObject(jsonFinalFields);
                String intId = "", intRef = "";

                // A record without int_id or int_refno leaves that value "", which then matches
                // only a lead id or request that is also "".
                if (detailJson.has("int_id"))
                    intId = detailJson.getString("int_id");

                if (detailJson.has("int_refno"))
                    intRef = detailJson.getString("int_refno");

                // A saved record is reused when its int_id equals the current lead id or its
                // int_refno equals the current lead request string. Otherwise the form starts from
                // default labels, and the saved record for another lead is left in storage untouched.
                if (intId.equals(PIMainscreen.strLeadId))
                    jsonToText(detailJson);
                else if (intRef.equals(PIMainscreen.strLeadReq))
                    jsonToText(detailJson);
                else
                    setDefaultValue();

            } catch (JSONException e)
            {
                // On a parse error neither jsonToText nor setDefaultValue runs, so the rows keep
                // whatever the layout gives them.
                e.printStackTrace();
            }
        }
        else if (jsonPersonalInfo.equals("3"))
            WebServicesCall.webCall(getActivity(), getContext(), jsonMakeforFields(), "getPIValFields");
        else if (!step.equals("") && Integer.parseInt(step) > 2)
            WebServicesCall.webCall(getActivity(), getContext(), jsonMakeforFields(), "getPIValFields");
        else
            setDefaultValue();

        // The marker is overwritten only after it was read above, so a "3" set elsewhere triggers
        // the server fetch once; the next initView reads "2".
        Util.setvalueAgainstKey(getActivity(), "stepDetailPI", "2");
    }

    /**
     * Tap-time painter: a value of 1 to 5 picks vry_bad, bad_btn, avg_btn, gud_btn or vrygud_btn
     * for the tapped button, and any other value leaves it unchanged. Up to four sibling ids are
     * then greyed, each looked up in the static view, so that view must already hold this screen's
     * root.
     */
    public void setBackDrawable(View view, int value, int idBut1, int idBut2, int idBut3, int idBut4)
    {
        Button but1 = (Button) view;
        switch (value)
        {
            case 1:
                but1.setBackgroundDrawable(getResources().getDrawable(R.drawable.vry_bad));
                break;
            case 2:
                but1.setBackgroundDrawable(getResources().getDrawable(R.drawable.bad_btn));
                break;
            case 3:
                but1.setBackgroundDrawable(getResources().getDrawable(R.drawable.avg_btn));
                break;
            case 4:
                but1.setBackgroundDrawable(getResources().getDrawable(R.drawable.gud_btn));
                break;
            case 5:
                but1.setBackgroundDrawable(getResources().getDrawable(R.drawable.vrygud_btn));
                break;
        }

        // An id of 0 is skipped, which is how the two- and three-button groups pass fewer than
        // four siblings.
        if (idBut1 != 0)
        {
            Button but2 = (Button) ValuationStepThreeInsC.view.findViewById(idBut1);
            but2.setBackgroundDrawable(getResources().getDrawable(R.drawable.grey_btn));
        }

        if (idBut2 != 0)
        {
            Button but2 = (Button) ValuationStepThreeInsC.view.findViewById(idBut2);
            but2.setBackgroundDrawable(getResources().getDrawable(R.drawable.grey_btn));
        }

        if (idBut3 != 0)
        {
            Button but2 = (Button) ValuationStepThreeInsC.view.findViewById(idBut3);
            but2.setBackgroundDrawable(getResources().getDrawable(R.drawable.grey_btn));
        }

        if (idBut4 != 0)
        {
            Button but2 = (Button) ValuationStepThreeInsC.view.findViewById(idBut4);
            but2.setBackgroundDrawable(getResources().getDrawable(R.drawable.grey_btn));
        }
    }

    /**
     * Body for "getPIValFields": the stored access token and the current lead id, nothing else. A
     * JSONException is printed and the object is returned as far as it was built.
     */
    public JSONObject jsonMakeforFields()
    {
        JSONObject jsonObject = new JSONObject();
        try
        {
            String accessToken = Util.getstringvaluefromkey(getActivity(), "accessToken");
            jsonObject.put("access_token", accessToken);
            jsonObject.put("int_id", PIMainscreen.strLeadId);
        } catch (JSONException e)
        {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * Single handler for the choice buttons: each case paints the tapped button, greys its
     * siblings and stores the group's code. The colour value and the stored code are separate
     * numbers, as the front plate cases show, so changing one does not change the other.
     */
    @Override
    public void onClick(View v)
    {
        Log.e(TAG, "loadbody" + v.getId());
        switch (v.getId())
        {
            // Choosing the first CNG button clears the RC code and greys its three buttons, so an
            // RC choice has to be made again before the Next check passes.
            case R.id.butcngInsC1:
                setBackDrawable(v, 5, R.id.butcngInsC2, 0, 0, 0);
                butcngInsC = "1";
                butCngRcInsC = "";
                butCngRcInsC1.setBackgroundResource(R.drawable.grey_btn);
                butCngRcInsC2.setBackgroundResource(R.drawable.grey_btn);
                butCngRcInsC3.setBackgroundResource(R.drawable.grey_btn);
                break;
            // Choosing the second CNG button sets the RC code to "0" and paints the third RC
            // button vry_bad, the same state a tap on that button gives, so no RC tap is needed
            // afterwards.
            case R.id.butcngInsC2:
                setBackDrawable(v, 1, R.id.butcngInsC1, 0, 0, 0);
                butcngInsC = "2";
                butCngRcInsC = "0";
                butCngRcInsC1.setBackgroundResource(R.drawable.grey_btn);
                butCngRcInsC2.setBackgroundResource(R.drawable.grey_btn);
                butCngRcInsC3.setBackgroundResource(R.drawable.vry_bad);
                break;

            // The RC group maps its first, second and third buttons to codes "1", "2" and "0",
            // painted vrygud_btn, bad_btn and vry_bad.
            case R.id.butCngRcInsC1:
                setBackDrawable(v, 5, R.id.butCngRcInsC2, R.id.butCngRcInsC3, 0, 0);
                butCngRcInsC = "1";
                break;
            case R.id.butCngRcInsC2:
                setBackDrawable(v, 2, R.id.butCngRcInsC1, R.id.butCngRcInsC3, 0, 0);
                butCngRcInsC = "2";
                break;
            case R.id.butCngRcInsC3:
                setBackDrawable(v, 1, R.id.butCngRcInsC2, R.id.butCngRcInsC1, 0, 0);
                butCngRcInsC = "0";
                break;

            // Five plate buttons store their own position as the code, but colours go 5, 1, 4, 3,
            // 2: tapping the third stores "3" and paints it gud_btn (value 4) while greying the
            // other four. jsonToText pairs the same colours with the same codes on restore, so
            // both places must change together.
            case R.id.butFnoPInsC1:
                setBackDrawable(v, 5, R.id.butFnoPInsC2, R.id.butFnoPInsC3, R.id.butFnoPInsC4, R.id.butFnoPInsC5);
                butFnoPInsC = "1";
                break;
            case R.id.butFnoPInsC2:
                setBackDrawable(v, 1, R.id.butFnoPInsC1, R.id.butFnoPInsC3, R.id.butFnoPInsC4, R.id.butFnoPInsC5);
                butFnoPInsC = "2";
                break;
            case R.id.butFnoPInsC3:
                setBackDrawable(v, 4, R.id.butFnoPInsC2, R.id.butFnoPInsC1, R.id.butFnoPInsC4, R.id.butFnoPInsC5);
                butFnoPInsC = "3";
                break;
            case R.id.butFnoPInsC4:
                setBackDrawable(v, 3, R.id.butFnoPInsC2, R.id.butFnoPInsC3, R.id.butFnoPInsC1, R.id.butFnoPInsC5);
                butFnoPInsC = "4";
                break;
            case R.id.butFnoPInsC5:
                setBackDrawable(v, 2, R.id.butFnoPInsC2, R.id.butFnoPInsC3, R.id.butFnoPInsC4, R.id.butFnoPInsC1);
                butFnoPInsC = "5";
                break;

            // The rear plate group repeats the front plate mapping of positions to codes and
            // colours.
            case R.id.butRnoPInsC1:
                setBackDrawable(v, 5, R.id.butRnoPInsC2, R.id.butRnoPInsC3, R.id.butRnoPInsC4, R.id.butRnoPInsC5);
                butRnoPInsC = "1";
                break;
            case R.id.butRnoPInsC2:
                setBackDrawable(v, 1, R.id.butRnoPInsC1, R.id.butRnoPInsC3, R.id.butRnoPInsC4, R.id.butRnoPInsC5);
                butRnoPInsC = "2";
                break;
            case R.id.butRnoPInsC3:
                setBackDrawable(v, 4, R.id.butRnoPInsC2, R.id.butRnoPInsC1, R.id.butRnoPInsC4, R.id.butRnoPInsC5);
                butRnoPInsC = "3";
                break;
            case R.id.butRnoPInsC4:
                setBackDrawable(v, 3, R.id.butRnoPInsC2, R.id.butRnoPInsC3, R.id.butRnoPInsC1, R.id.butRnoPInsC5);
                butRnoPInsC = "4";
                break;
            case R.id.butRnoPInsC5:
                setBackDrawable(v, 2, R.id.butRnoPInsC2, R.id.butRnoPInsC3, R.id.butRnoPInsC4, R.id.butRnoPInsC1);
                butRnoPInsC = "5";
                break;

            // Two-button groups: the first button stores "1" painted vrygud_btn, the second stores
            // "2" painted vry_bad, and each greys the other.
            case R.id.butccoInsC1:
                setBackDrawable(v, 5, R.id.butccoInsC2, 0, 0, 0);
                butccoInsC = "1";
                break;
            case R.id.butccoInsC2:
                setBackDrawable(v, 1, R.id.butccoInsC1, 0, 0, 0);
                butccoInsC = "2";
                break;

            case R.id.butvkInsC1:
                setBackDrawable(v, 5, R.id.butvkInsC2, 0, 0, 0);
                butvkInsC = "1";
                break;
            case R.id.butvkInsC2:
                setBackDrawable(v, 1, R.id.butvkInsC1, 0, 0, 0);
                butvkInsC = "2";
                break;

            case R.id.butsvInsC1:
                setBackDrawable(v, 5, R.id.butsvInsC2, 0, 0, 0);
                butsvInsC = "1";
                break;
            case R.id.butsvInsC2:
                setBackDrawable(v, 1, R.id.butsvInsC1, 0, 0, 0);
                butsvInsC = "2";
                break;

            case R.id.butcnoInsC1:
                setBackDrawable(v, 5, R.id.butcnoInsC2, 0, 0, 0);
                butcnoInsC = "1";
                break;
            case R.id.butcnoInsC2:
                setBackDrawable(v, 1, R.id.butcnoInsC1, 0, 0, 0);
                butcnoInsC = "2";
                break;
        }
    }

    /**
     * Gives each condition row a listener that calls Util.setAlertDialogSearch with the row's
     * label, select icon, tick icon, dialog title and option list. The option list chosen here and
     * the encoder jsonMake later applies to the label must share exact spellings, because an
     * encoder returns "" for any label it does not list.
     */
    public void onClickLis()
    {
        llCOWLiC.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // Cowl uses the conditionC1 list and is encoded by getCondition1 in jsonMake, like
                // the other front sheet-metal rows.
                String strCat = Util.conditionC1;
                Util.setAlertDialogSearch(view, tvCOWLiC, ivSelectCOWLiC, ivTickCOWLiC, getContext(), getActivity(), "Cowl", strCat);
            }
        });

        lldbiC.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                String strCat = Util.conditionC1;
                Util.setAlertDialogSearch(view, tvdbiC, ivSelectdbiC, ivTickdbiC, getContext(), getActivity(), "Dashboard", strCat);
            }
        });

        llbtiC.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                String strCat = Util.conditionC1;
                Util.setAlertDialogSearch(view, tvbtiC, ivSelectbtiC, ivTickbtiC, getContext(), getActivity(), "Bonnet", strCat);
            }
        });

        llgliC.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                String strCat = Util.conditionC1;
                Util.setAlertDialogSearch(view, tvgliC, ivSelectgliC, ivTickgliC, getContext(), getActivity(), "Grill", strCat);
            }
        });

        llbriC.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                String strCat = Util.conditionC1;
                Util.setAlertDialogSearch(view, tvbriC, ivSelectbriC, ivTickbriC, getContext(), getActivity(), "Bumper", strCat);
            }
        });

        llmdiC.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                String strCat = Util.conditionC1;
                Util.setAlertDialogSearch(view, tvmdiC, ivSelectmdiC, ivTickmdiC, getContext(), getActivity(), "Left Mudguard", strCat);
            }
        });

        llcniC.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // Cabin takes conditionC13 and is encoded by getCondition13, a table of material
                // and state labels with no case for "NA".
                String strCat = Util.conditionC13;
                Util.setAlertDialogSearch(view, tvcniC, ivSelectcniC, ivTickcniC, getContext(), getActivity(), "Cabin", strCat);
            }
        });

        llbyiC.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                String strCat = Util.conditionC2;
                Util.setAlertDialogSearch(view, tvbyiC, ivSelectbyiC, ivTickbyiC, getContext(), getActivity(), "Front Body", strCat);
            }
        });

        lllsbiC.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                String strCat = Util.conditionC2;
                Util.setAlertDialogSearch(view, tvlsbiC, ivSelectlsbiC, ivTicklsbiC, getContext(), getActivity(), "Left Side Body", strCat);
            }
        });

        llrsbiC.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                String strCat = Util.conditionC2;
                Util.setAlertDialogSearch(view, tvrsbiC, ivSelectrsbiC, ivTickrsbiC, getContext(), getActivity(), "Right Side Body", strCat);
            }
        });

        llhliC.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                String strCat = Util.conditionC2;
                Util.setAlertDialogSearch(view, tvhliC, ivSelecthliC, ivTickhliC, getContext(), getActivity(), "Head Lights", strCat);
            }
        });

        lliliC.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                String strCat = Util.conditionC2;
                Util.setAlertDialogSearch(view, tviliC, ivSelectiliC, ivTickiliC, getContext(), getActivity(), "Indicator Lights", strCat);
            }
        });

        llwgiC.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                String strCat = Util.conditionC3;
                // W/S Glass uses conditionC3, matched with getCondition3 and getCondition3Text.
                Util.setAlertDialogSearch(view, tvwgiC, ivSelectwgiC, ivTickwgiC, getContext(), getActivity(), "W/S Glass", strCat);
            }
        });

        llwlsiC.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                String strCat = Util.conditionC4;
                // Both window glass rows use conditionC4 and the short getCondition4 table.
                Util.setAlertDialogSearch(view, tvwlsiC, ivSelectwlsiC, ivTickwlsiC, getContext(), getActivity(), "Windows Glasses L/S", strCat);
            }
        });

        llwrsiC.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                String strCat = Util.conditionC4;
                Util.setAlertDialogSearch(view, tvwrsiC, ivSelectwrsiC, ivTickwrsiC, getContext(), getActivity(), "Windows Glasses R/S", strCat);
            }
        });

        llbgiC.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                String strCat = Util.conditionC5;
                // Back Glass uses conditionC5, matched with getCondition5 and getCondition5Text.
                Util.setAlertDialogSearch(view, tvbgiC, ivSelectbgiC, ivTickbgiC, getContext(), getActivity(), "Back Glass", strCat);
            }
        });

        llrvmiC.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                String strCat = Util.conditionC6;
                // Rear View Mirrors and the two cabin glass rows share conditionC6 and
                // getCondition6.
                Util.setAlertDialogSearch(view, tvrvmiC, ivSelectrvmiC, ivTickrvmiC, getContext(), getActivity(), "Rear View Mirrors", strCat);
            }
        });

        llecgiC.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                String strCat = Util.conditionC6;
                Util.setAlertDialogSearch(view, tvecgiC, ivSelectecgiC, ivTickecgiCs, getContext(), getActivity(), "Excavator Cabin Glass", strCat);
            }
        });

        llccgiC.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                String strCat = Util.conditionC6;
                Util.setAlertDialogSearch(view, tvccgiC, ivSelectccgiC, ivTickccgiC, getContext(), getActivity(), "Crane Cabin Glass", strCat);
            }
        });

        llfeiC.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                String strCat = Util.conditionC2;
                Util.setAlertDialogSearch(view, tvfeiC, ivSelectfeiC, ivTickfeiC, getContext(), getActivity(), "Front Excavator", strCat);
            }
        });

        llcdiC.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                String strCat = Util.conditionC2;
                // This row writes into the cb-named fields bound to the cdiC views; jsonMake sends
                // their label as cv_crane_bucket.
                Util.setAlertDialogSearch(view, tvcbiC, ivSelectcbiC, ivTickcbiC, getContext(), getActivity(), "Crane Bucket", strCat);
            }
        });

        llchiC.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                String strCat = Util.conditionC2;
                Util.setAlertDialogSearch(view, tvchiC, ivSelectchiC, ivTickchiC, getContext(), getActivity(), "Crane Hook", strCat);
            }
        });

        llbmiC.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                String strCat = Util.conditionC2;
                Util.setAlertDialogSearch(view, tvbmiC, ivSelectbmiC, ivTickbmiC, getContext(), getActivity(), "Boom", strCat);
            }
        });

        llrmiC.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                String strCat = Util.conditionC1;
                Util.setAlertDialogSearch(view, tvrmiC, ivSelectrmiC, ivTickrmiC, getContext(), getActivity(), "Right Mudguard", strCat);
            }
        });

        llrbiC.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                String strCat = Util.conditionC1;
                Util.setAlertDialogSearch(view, tvrbiC, ivSelectrbiC, ivTickrbiC, getContext(), getActivity(), "Rear Body", strCat);
            }
        });

        llcldiC.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                String strCat = Util.conditionC2;
                Util.setAlertDialogSearch(view, tvcldiC, ivSelectcldiC, ivTickcldiC, getContext(), getActivity(), "Cabin Left Door", strCat);
            }
        });

        llcrdiC.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                String strCat = Util.conditionC2;
                Util.setAlertDialogSearch(view, tvcrdiC, ivSelectcrdiC, ivTickcrdiC, getContext(), getActivity(), "Cabin Right Door", strCat);
            }
        });

        lltliC.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                String strCat = Util.conditionC2;
                Util.setAlertDialogSearch(view, tvtliC, ivSelecttliC, ivTicktliC, getContext(), getActivity(), "Tail Lamp", strCat);
            }
        });

        llhsiC.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                String strCat = Util.conditionC9;
                // The hydraulic system, fan and AC rows share conditionC9, encoded by
                // getCondition9, whose "Not Working" label has a capital W.
                Util.setAlertDialogSearch(view, tvhsiC, ivSelecthsiC, ivTickhsiC, getContext(), getActivity(), "Hydrualic System", strCat);
            }
        });

        llcfiC.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                String strCat = Util.conditionC2;
                Util.setAlertDialogSearch(view, tvcfiC, ivSelectcfiC, ivTickcfiC, getContext(), getActivity(), "Chassis Frame", strCat);
            }
        });

        llsiC.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                String strCat = Util.conditionC14;
                // Stepny uses conditionC14 and the getCondition14 table.
                Util.setAlertDialogSearch(view, tvsiC, ivSelectsiC, ivTicksiC, getContext(), getActivity(), "Stepny", strCat);
            }
        });

        lltbiC.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                String strCat = Util.conditionC12;
                // Type of Body uses conditionC12; getCondition12 turns the chosen body type into a
                // code from "1" to "13".
                Util.setAlertDialogSearch(view, tvtbiC, ivSelecttbiC, ivTicktbiC, getContext(), getActivity(), "Type of Body", strCat);
            }
        });

        llsmiC.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {

            }
        });

        llseatsi3w.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                String strCat = Util.conditionC11;
                Util.setAlertDialogSearch(view, tvseatsi3w, ivSelectseatsi3w, ivTickseatsi3w, getContext(), getActivity(), "Seats", strCat);
            }
        });

        llfansi3w.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                String strCat = Util.conditionC9;
                Util.setAlertDialogSearch(view, tvfansi3w, ivSelectfansi3w, ivTickfansi3w, getContext(), getActivity(), "FAN", strCat);
            }
        });

        llaci3w.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                String strCat = Util.conditionC9;
                Util.setAlertDialogSearch(view, tvaci3w, ivSelectaci3w, ivTickaci3w, getContext(), getActivity(), "AC", strCat);
            }
        });

        llrcverifiedi3w.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // RC Verified passes a String[] option array where most rows pass a String from
                // Util, so setAlertDialogSearch is called with both kinds of list.
                String[] strCat = Util.getRCVerified;
                Util.setAlertDialogSearch(view, tvrcverifiedi3w, ivSelectrcverifiedi3w, ivTickrcverifiedi3w, getContext(), getActivity(), "RC Verified", strCat);
            }
        });

        llfueli3w.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // Fuel options come from getGetFuelPI in UtilMethods, and jsonMake encodes the
                // chosen label with getFuelCodePI rather than a table in this class.
                String[] strCat = UtilMethods.Companion.getGetFuelPI();
                Util.setAlertDialogSearch(view, tvfueli3w, ivSelectfueli3w, ivTickfueli3w, getContext(), getActivity(), "Fuel", strCat);
            }
        });

        llFuelTanki4w.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                String strCat = Util.conditionC16;
                Util.setAlertDialogSearch(view, tvFuelTanki4w, ivSelectFuelTanki4w, ivTickFuelTanki4w, getContext(), getActivity(), "Fuel Tank", strCat);
            }
        });

        llTyresi4w.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // Tyres use conditionC17 and the getCondition17 table.
                String strCat = Util.conditionC17;
                Util.setAlertDialogSearch(view, tvTyresi4w, ivSelectTyresi4w, ivTickTyresi4w, getContext(), getActivity(), "Tyres", strCat);
            }
        });
    }

    /**
     * Encoder for condition list 1: an exact, case-sensitive label maps to its numeric code
     * string, "NA" maps to "0", and any other text, including "", maps to "". The same label
     * carries different codes across tables, so each row must be encoded with the table that
     * matches its option list.
     */
    public String getCondition1(String strValue)
    {
        String strResult = "";
        switch (strValue)
        {
            case "Safe":
                strResult = "1";
                break;
            case "Crack":
                strResult = "2";
                break;
            case "Scratch":
                strResult = "3";
                break;
            case "Dented":
                strResult = "4";
                break;
            case "Broken":
                strResult = "5";
                break;
            case "Damage":
                strResult = "6";
                break;
            case "Not Fitted":
                strResult = "7";
                break;
            case "Rusted":
                strResult = "8";
                break;
            case "Pressed":
                strResult = "9";
                break;
            case "Bend":
                strResult = "10";
                break;
            case "Torn":
                strResult = "11";
                break;
            case "Spot Dent":
                strResult = "12";
                break;
            case "Dry Dent":
                strResult = "13";
                break;
            case "Bracket Broken":
                strResult = "14";
                break;
            case "Paint peel off":
                strResult = "15";
                break;
            case "Paint Faded":
                strResult = "16";
                break;
            case "NA":
                strResult = "0";
                break;
        }
        return strResult;
    }

    /**
     * Encoder for list 2. Codes diverge from list 1 after "Rusted": "Torn" is "9" here but "11" in
     * getCondition1, and "Chipped off" appears here but not in list 1, so encoding a row with the
     * wrong table changes the stored value without any error.
     */
    public String getCondition2(String strValue)
    {
        String strResult = "";
        switch (strValue)
        {
            case "Safe":
                strResult = "1";
                break;
            case "Crack":
                strResult = "2";
                break;
            case "Scratch":
                strResult = "3";
                break;
            case "Dented":
                strResult = "4";
                break;
            case "Broken":
                strResult = "5";
                break;
            case "Damage":
                strResult = "6";
                break;
            case "Not Fitted":
                strResult = "7";
                break;
            case "Rusted":
                strResult = "8";
                break;
            case "Torn":
                strResult = "9";
                break;
            case "Spot Dent":
                strResult = "10";
                break;
            case "Pressed":
                strResult = "11";
                break;
            case "Chipped off":
                strResult = "12";
                break;
            case "NA":
                strResult = "0";
                break;
        }
        return strResult;
    }

    /**
     * Encoder for list 3; "Wiper Scratch" sits at "4", which moves "Dented" to "5" where list 1
     * has "4".
     */
    public String getCondition3(String strValue)
    {
        String strResult = "";
        switch (strValue)
        {
            case "Safe":
                strResult = "1";
                break;
            case "Crack":
                strResult = "2";
                break;
            case "Scratch":
                strResult = "3";
                break;
            case "Wiper Scratch":
                strResult = "4";
                break;
            case "Dented":
                strResult = "5";
                break;
            case "Broken":
                strResult = "6";
                break;
            case "Not Fitted":
                strResult = "7";
                break;
            case "Rusted":
                strResult = "8";
                break;
            case "Torn":
                strResult = "9";
                break;
            case "Scar":
                strResult = "10";
                break;
            case "Chipped off":
                strResult = "11";
                break;
            case "NA":
                strResult = "0";
                break;
        }
        return strResult;
    }

    /**
     * Encoder for list 4, three conditions plus "NA": "Not Fitted" is "3" here, not "7" as in list
     * 1.
     */
    public String getCondition4(String strValue)
    {
        String strResult = "";
        switch (strValue)
        {
            case "Safe":
                strResult = "1";
                break;
            case "Broken":
                strResult = "2";
                break;
            case "Not Fitted":
                strResult = "3";
                break;
            case "NA":
                strResult = "0";
                break;
        }
        return strResult;
    }

    /**
     * Encoder for list 5; getCondition5Text must keep the same pairs, for example "Wiper Scratch"
     * with "3", or a restored row shows a different label.
     */
    public String getCondition5(String strValue)
    {
        String strResult = "";
        switch (strValue)
        {
            case "Safe":
                strResult = "1";
                break;
            case "Broken":
                strResult = "2";
                break;
            case "Wiper Scratch":
                strResult = "3";
                break;
            case "Not Fitted":
                strResult = "4";
                break;
            case "Chipped off":
                strResult = "5";
                break;
            case "NA":
                strResult = "0";
                break;
        }
        return strResult;
    }

    /**
     * Encoder for list 6, shared by the mirror and both cabin glass rows; "Chipped off" is "4".
     */
    public String getCondition6(String strValue)
    {
        String strResult = "";
        switch (strValue)
        {
            case "Safe":
                strResult = "1";
                break;
            case "Broken":
                strResult = "2";
                break;
            case "Not Fitted":
                strResult = "3";
                break;
            case "Chipped off":
                strResult = "4";
                break;
            case "NA":
                strResult = "0";
                break;
        }
        return strResult;
    }

    /**
     * Encoder for list 7: "Not Fitted" is "6" and "Chipped off" is "9"; unknown labels give "".
     */
    public String getCondition7(String strValue)
    {
        String strResult = "";
        switch (strValue)
        {
            case "Safe":
                strResult = "1";
                break;
            case "Crack":
                strResult = "2";
                break;
            case "Scratch":
                strResult = "3";
                break;
            case "Dented":
                strResult = "4";
                break;
            case "Broken":
                strResult = "5";
                break;
            case "Not Fitted":
                strResult = "6";
                break;
            case "Rusted":
                strResult = "7";
                break;
            case "Torn":
                strResult = "8";
                break;
            case "Chipped off":
                strResult = "9";
                break;
            case "NA":
                strResult = "0";
                break;
        }
        return strResult;
    }

    /**
     * Encoder for list 8; matching is exact, so "Not working" with a lower-case w gives "8" while
     * "Not Working" gives "".
     */
    public String getCondition8(String strValue)
    {
        String strResult = "";
        switch (strValue)
        {
            case "Safe":
                strResult = "1";
                break;
            case "Crack":
                strResult = "2";
                break;
            case "Scratch":
                strResult = "3";
                break;
            case "Dented":
                strResult = "4";
                break;
            case "Broken":
                strResult = "5";
                break;
            case "Damage":
                strResult = "6";
                break;
            case "Not Fitted":
                strResult = "7";
                break;
            case "Not working":
                strResult = "8";
                break;
            case "Rusted":
                strResult = "9";
                break;
            case "Torn":
                strResult = "10";
                break;
            case "Scar":
                strResult = "11";
                break;
            case "Chipped off":
                strResult = "12";
                break;
            case "NA":
                strResult = "0";
                break;
        }
        return strResult;
    }

    /**
     * Encoder for list 9; "Not Working" with a capital W is "3" and "Leak" is "6".
     * getCondition9Text reverses these pairs for the hydraulic, fan and AC rows.
     */
    public String getCondition9(String strValue)
    {
        String strResult = "";
        switch (strValue)
        {
            case "Safe":
                strResult = "1";
                break;
            case "Not Fitted":
                strResult = "2";
                break;
            case "Not Working":
                strResult = "3";
                break;
            case "Rusted":
                strResult = "4";
                break;
            case "Torn":
                strResult = "5";
                break;
            case "Leak":
                strResult = "6";
                break;
            case "NA":
                strResult = "0";
                break;
        }
        return strResult;
    }

    /**
     * Encoder for list 10; "Damaged" is "6", while list 1 spells the label "Damage".
     */
    public String getCondition10(String strValue)
    {
        String strResult = "";
        switch (strValue)
        {
            case "Safe":
                strResult = "1";
                break;
            case "Crack":
                strResult = "2";
                break;
            case "Scratch":
                strResult = "3";
                break;
            case "Dented":
                strResult = "4";
                break;
            case "Broken":
                strResult = "5";
                break;
            case "Damaged":
                strResult = "6";
                break;
            case "Not Fitted":
                strResult = "7";
                break;
            case "Not working":
                strResult = "8";
                break;
            case "Rusted":
                strResult = "9";
                break;
            case "Torn":
                strResult = "10";
                break;
            case "Chipped off":
                strResult = "11";
                break;
            case "NA":
                strResult = "0";
                break;
        }
        return strResult;
    }

    /**
     * Encoder for list 11, applied to the seats row; "Average" is "5" and "Not Fitted" is "7".
     */
    public String getCondition11(String strValue)
    {
        String strResult = "";
        switch (strValue)
        {
            case "Safe":
                strResult = "1";
                break;
            case "Scratch":
                strResult = "2";
                break;
            case "Damaged":
                strResult = "3";
                break;
            case "Rusted":
                strResult = "4";
                break;
            case "Average":
                strResult = "5";
                break;
            case "Torn":
                strResult = "6";
                break;
            case "Not Fitted":
                strResult = "7";
                break;
            case "NA":
                strResult = "0";
                break;
        }
        return strResult;
    }

    /**
     * Body type encoder: thirteen labels map to "1" through "13" and there is no "NA" case, so any
     * other text returns "". Spellings such as "Tracktor" must match the option list exactly to
     * get a code.
     */
    public String getCondition12(String strValue)
    {
        String strResult = "";
        switch (strValue)
        {
            case "Bus":
                strResult = "1";
                break;
            case "Truck":
                strResult = "2";
                break;
            case "Dumper":
                strResult = "3";
                break;
            case "Excavator":
                strResult = "4";
                break;
            case "Three Wheeler":
                strResult = "5";
                break;
            case "Crane":
                strResult = "6";
                break;
            case "Tanker":
                strResult = "7";
                break;
            case "LPG Tanker":
                strResult = "8";
                break;
            case "Tracktor":
                strResult = "9";
                break;
            case "Refrigator Body":
                strResult = "10";
                break;
            case "Fire Brigade":
                strResult = "11";
                break;
            case "Concrete Mixture":
                strResult = "12";
                break;
            case "Machine":
                strResult = "13";
                break;
        }
        return strResult;
    }

    /**
     * Cabin encoder: material and state labels map to "1" through "8", with no "NA" case.
     */
    public String getCondition13(String strValue)
    {
        String strResult = "";
        switch (strValue)
        {
            case "Safe":
                strResult = "1";
                break;
            case "Steel":
                strResult = "2";
                break;
            case "Wooden":
                strResult = "3";
                break;
            case "Glass":
                strResult = "4";
                break;
            case "Rusted":
                strResult = "5";
                break;
            case "Average":
                strResult = "6";
                break;
            case "Poor":
                strResult = "7";
                break;
            case "Scar":
                strResult = "8";
                break;
        }
        return strResult;
    }

    /**
     * Encoder for list 14, applied to the stepney and fuel tank rows; "Average" is "12".
     */
    public String getCondition14(String strValue)
    {
        String strResult = "";
        switch (strValue)
        {
            case "Safe":
                strResult = "1";
                break;
            case "Scratch":
                strResult = "2";
                break;
            case "Dented":
                strResult = "3";
                break;
            case "Broken":
                strResult = "4";
                break;
            case "Damage":
                strResult = "5";
                break;
            case "Not Fitted":
                strResult = "6";
                break;
            case "Rusted":
                strResult = "7";
                break;
            case "Torn":
                strResult = "8";
                break;
            case "Spot Dent":
                strResult = "9";
                break;
            case "Pressed":
                strResult = "10";
                break;
            case "Chipped off":
                strResult = "11";
                break;
            case "Average":
                strResult = "12";
                break;
            case "NA":
                strResult = "0";
                break;
        }
        return strResult;
    }

    /**
     * Encoder for list 15: fourteen labels plus "NA", with "Crack" last as "14";
     * getCondition15Text holds the inverse pairs.
     */
    public String getCondition15(String strValue)
    {
        String strResult = "";
        switch (strValue)
        {
            case "Safe":
                strResult = "1";
                break;
            case "Scratch":
                strResult = "2";
                break;
            case "Dented":
                strResult = "3";
                break;
            case "Broken":
                strResult = "4";
                break;
            case "Damage":
                strResult = "5";
                break;
            case "Not Fitted":
                strResult = "6";
                break;
            case "Rusted":
                strResult = "7";
                break;
            case "Torn":
                strResult = "8";
                break;
            case "Spot Dent":
                strResult = "9";
                break;
            case "Pressed":
                strResult = "10";
                break;
            case "Chipped off":
                strResult = "11";
                break;
            case "Wiper Scratch":
                strResult = "12";
                break;
            case "Scar":
                strResult = "13";
                break;
            case "Crack":
                strResult = "14";
                break;
            case "NA":
                strResult = "0";
                break;
        }
        return strResult;
    }

    /**
     * Encoder for list 17, applied to the tyres row; the label "Tron" must be spelt as here to get
     * "6".
     */
    public String getCondition17(String strValue)
    {
        String strResult = "";
        switch (strValue)
        {
            case "Safe":
                strResult = "1";
                break;
            case "Average":
                strResult = "2";
                break;
            case "Poor":
                strResult = "3";
                break;
            case "Damaged":
                strResult = "4";
                break;
            case "Not Fitted":
                strResult = "5";
                break;
            case "Tron":
                strResult = "6";
                break;
            case "Rusted":
                strResult = "7";
                break;
            case "NA":
                strResult = "0";
                break;
        }
        return strResult;
    }

    /**
     * Location encoder: five spinner labels map to "1" through "5", and the "" that replaces
     * "Select" maps to "". jsonToText feeds the stored code straight to setSelection, so each code
     * doubles as a spinner position: "2" for "Workshop" selects position 2.
     */
    public String getVehLoc(String strValue)
    {
        String strResult = "";
        switch (strValue)
        {
            case "Garage":
                strResult = "1";
                break;
            case "Workshop":
                strResult = "2";
                break;
            case "Basement":
                strResult = "3";
                break;
            case "Police station":
                strResult = "4";
                break;
            case "Others":
                strResult = "5";
                break;
        }
        return strResult;
    }

    /**
     * RC verification encoder: six labels map to "1" through "6", with no "NA" case.
     */
    public String getRCVerified(String strValue)
    {
        String strResult = "";
        switch (strValue)
        {
            case "Yes":
                strResult = "1";
                break;
            case "Yes Original":
                strResult = "2";
                break;
            case "Yes Xerox":
                strResult = "3";
                break;
            case "No":
                strResult = "4";
                break;
            case "Invoice":
                strResult = "5";
                break;
            case "Prev Policy":
                strResult = "6";
                break;
        }
        return strResult;
    }

    /**
     * Decoder for list 1, the inverse of getCondition1: "11" gives "Torn", "0" gives "NA", and an
     * unknown or empty code gives "". It is static so the static jsonToText can call it.
     */
    public static String getCondition1Text(String strValue)
    {
        String strResult = "";
        switch (strValue)
        {
            case "1":
                strResult = "Safe";
                break;
            case "2":
                strResult = "Crack";
                break;
            case "3":
                strResult = "Scratch";
                break;
            case "4":
                strResult = "Dented";
                break;
            case "5":
                strResult = "Broken";
                break;
            case "6":
                strResult = "Damage";
                break;
            case "7":
                strResult = "Not Fitted";
                break;
            case "8":
                strResult = "Rusted";
                break;
            case "9":
                strResult = "Pressed";
                break;
            case "10":
                strResult = "Bend";
                break;
            case "11":
                strResult = "Torn";
                break;
            case "12":
                strResult = "Spot Dent";
                break;
            case "13":
                strResult = "Dry Dent";
                break;
            case "14":
                strResult = "Bracket Broken";
                break;
            case "15":
                strResult = "Paint peel off";
                break;
            case "16":
                strResult = "Paint Faded";
                break;
            case "0":
                strResult = "NA";
                break;
        }
        return strResult;
    }

    /**
     * Inverse of getCondition2; in this table "9" decodes to "Torn", not "Pressed" as in list 1.
     */
    public static String getCondition2Text(String strValue)
    {
        String strResult = "";
        switch (strValue)
        {
            case "1":
                strResult = "Safe";
                break;
            case "2":
                strResult = "Crack";
                break;
            case "3":
                strResult = "Scratch";
                break;
            case "4":
                strResult = "Dented";
                break;
            case "5":
                strResult = "Broken";
                break;
            case "6":
                strResult = "Damage";
                break;
            case "7":
                strResult = "Not Fitted";
                break;
            case "8":
                strResult = "Rusted";
                break;
            case "9":
                strResult = "Torn";
                break;
            case "10":
                strResult = "Spot Dent";
                break;
            case "11":
                strResult = "Pressed";
                break;
            case "12":
                strResult = "Chipped off";
                break;
            case "0":
                strResult = "NA";
                break;
        }
        return strResult;
    }

    /**
     * Inverse of getCondition3, private because jsonToText is its caller in this class; "4" gives
     * "Wiper Scratch".
     */
    private static String getCondition3Text(String strValue)
    {
        String strResult = "";
        switch (strValue)
        {
            case "1":
                strResult = "Safe";
                break;
            case "2":
                strResult = "Crack";
                break;
            case "3":
                strResult = "Scratch";
                break;
            case "4":
                strResult = "Wiper Scratch";
                break;
            case "5":
                strResult = "Dented";
                break;
            case "6":
                strResult = "Broken";
                break;
            case "7":
                strResult = "Not Fitted";
                break;
            case "8":
                strResult = "Rusted";
                break;
            case "9":
                strResult = "Torn";
                break;
            case "10":
                strResult = "Scar";
                break;
            case "11":
                strResult = "Chipped off";
                break;
            case "0":
                strResult = "NA";
                break;
        }
        return strResult;
    }

    /**
     * Inverse of getCondition15, so "14" decodes to "Crack" and "12" to "Wiper Scratch".
     */
    public static String getCondition15Text(String strValue)
    {
        String strResult = "";
        switch (strValue)
        {
            case "1":
                strResult = "Safe";
                break;
            case "2":
                strResult = "Scratch";
                break;
            case "3":
                strResult = "Dented";
                break;
            case "4":
                strResult = "Broken";
                break;
            case "5":
                strResult = "Damage";
                break;
            case "6":
                strResult = "Not Fitted";
                break;
            case "7":
                strResult = "Rusted";
                break;
            case "8":
                strResult = "Torn";
                break;
            case "9":
                strResult = "Spot Dent";
                break;
            case "10":
                strResult = "Pressed";
                break;
            case "11":
                strResult = "Chipped off";
                break;
            case "12":
                strResult = "Wiper Scratch";
                break;
            case "13":
                strResult = "Scar";
                break;
            case "14":
                strResult = "Crack";
                break;
            case "0":
                strResult = "NA";
                break;
        }
        return strResult;
    }

    /**
     * Inverse of getCondition4 for the window glass rows.
     */
    public static String getCondition4Text(String strValue)
    {
        String strResult = "";
        switch (strValue)
        {
            case "1":
                strResult = "Safe";
                break;
            case "2":
                strResult = "Broken";
                break;
            case "3":
                strResult = "Not Fitted";
                break;
            case "0":
                strResult = "NA";
                break;
        }
        return strResult;
    }

    /**
     * Inverse of getCondition5 for the back glass row.
     */
    public static String getCondition5Text(String strValue)
    {
        String strResult = "";
        switch (strValue)
        {
            case "1":
                strResult = "Safe";
                break;
            case "2":
                strResult = "Broken";
                break;
            case "3":
                strResult = "Wiper Scratch";
                break;
            case "4":
                strResult = "Not Fitted";
                break;
            case "5":
                strResult = "Chipped off";
                break;
            case "0":
                strResult = "NA";
                break;
        }
        return strResult;
    }

    /**
     * Inverse of getCondition6, decoding the mirror row and both cabin glass rows.
     */
    public static String getCondition6Text(String strValue)
    {
        String strResult = "";
        switch (strValue)
        {
            case "1":
                strResult = "Safe";
                break;
            case "2":
                strResult = "Broken";
                break;
            case "3":
                strResult = "Not Fitted";
                break;
            case "4":
                strResult = "Chipped off";
                break;
            case "0":
                strResult = "NA";
                break;
        }
        return strResult;
    }

    /**
     * Inverse of getCondition9 for the hydraulic system, fan and AC codes; "3" gives "Not Working"
     * with a capital W, matching the encoder.
     */
    public static String getCondition9Text(String strValue)
    {
        String strResult = "";
        switch (strValue)
        {
            case "1":
                strResult = "Safe";
                break;
            case "2":
                strResult = "Not Fitted";
                break;
            case "3":
                strResult = "Not Working";
                break;
            case "4":
                strResult = "Rusted";
                break;
            case "5":
                strResult = "Torn";
                break;
            case "6":
                strResult = "Leak";
                break;
            case "0":
                strResult = "NA";
                break;
        }
        return strResult;
    }

    /**
     * Inverse of getCondition14, decoding the stepney and fuel tank codes.
     */
    public static String getCondition14Text(String strValue)
    {
        String strResult = "";
        switch (strValue)
        {
            case "1":
                strResult = "Safe";
                break;
            case "2":
                strResult = "Scratch";
                break;
            case "3":
                strResult = "Dented";
                break;
            case "4":
                strResult = "Broken";
                break;
            case "5":
                strResult = "Damage";
                break;
            case "6":
                strResult = "Not Fitted";
                break;
            case "7":
                strResult = "Rusted";
                break;
            case "8":
                strResult = "Torn";
                break;
            case "9":
                strResult = "Spot Dent";
                break;
            case "10":
                strResult = "Pressed";
                break;
            case "11":
                strResult = "Chipped off";
                break;
            case "12":
                strResult = "Average";
                break;
            case "0":
                strResult = "NA";
                break;
        }
        return strResult;
    }

    /**
     * Inverse of getCondition12; like the encoder it has no "0" case, so "0" or "" yields an empty
     * label.
     */
    public static String getCondition12Text(String strValue)
    {
        String strResult = "";
        switch (strValue)
        {
            case "1":
                strResult = "Bus";
                break;
            case "2":
                strResult = "Truck";
                break;
            case "3":
                strResult = "Dumper";
                break;
            case "4":
                strResult = "Excavator";
                break;
            case "5":
                strResult = "Three Wheeler";
                break;
            case "6":
                strResult = "Crane";
                break;
            case "7":
                strResult = "Tanker";
                break;
            case "8":
                strResult = "LPG Tanker";
                break;
            case "9":
                strResult = "Tracktor";
                break;
            case "10":
                strResult = "Refrigator Body";
                break;
            case "11":
                strResult = "Fire Brigade";
                break;
            case "12":
                strResult = "Concrete Mixture";
                break;
            case "13":
                strResult = "Machine";
                break;
        }
        return strResult;
    }

    /**
     * Inverse of getCondition13 for the cabin row, codes "1" to "8".
     */
    public static String getCondition13Text(String strValue)
    {
        String strResult = "";
        switch (strValue)
        {
            case "1":
                strResult = "Safe";
                break;
            case "2":
                strResult = "Steel";
                break;
            case "3":
                strResult = "Wooden";
                break;
            case "4":
                strResult = "Glass";
                break;
            case "5":
                strResult = "Rusted";
                break;
            case "6":
                strResult = "Average";
                break;
            case "7":
                strResult = "Poor";
                break;
            case "8":
                strResult = "Scar";
                break;
        }
        return strResult;
    }

    /**
     * Inverse of getCondition11 for the seats row.
     */
    public static String getCondition11Text(String strValue)
    {
        String strResult = "";
        switch (strValue)
        {
            case "1":
                strResult = "Safe";
                break;
            case "2":
                strResult = "Scratch";
                break;
            case "3":
                strResult = "Damaged";
                break;
            case "4":
                strResult = "Rusted";
                break;
            case "5":
                strResult = "Average";
                break;
            case "6":
                strResult = "Torn";
                break;
            case "7":
                strResult = "Not Fitted";
                break;
            case "0":
                strResult = "NA";
                break;
        }
        return strResult;
    }

    /**
     * Inverse of getRCVerified; codes outside "1" to "6" give "".
     */
    public static String getRCVerifiedText(String strValue)
    {
        String strResult = "";
        switch (strValue)
        {
            case "1":
                strResult = "Yes";
                break;
            case "2":
                strResult = "Yes Original";
                break;
            case "3":
                strResult = "Yes Xerox";
                break;
            case "4":
                strResult = "No";
                break;
            case "5":
                strResult = "Invoice";
                break;
            case "6":
                strResult = "Prev Policy";
                break;
        }
        return strResult;
    }

    /**
     * Inverse of getCondition17 for the tyres row.
     */
    public static String getCondition17Text(String strValue)
    {
        String strResult = "";
        switch (strValue)
        {
            case "1":
                strResult = "Safe";
                break;
            case "2":
                strResult = "Average";
                break;
            case "3":
                strResult = "Poor";
                break;
            case "4":
                strResult = "Damaged";
                break;
            case "5":
                strResult = "Not Fitted";
                break;
            case "6":
                strResult = "Tron";
                break;
            case "7":
                strResult = "Rusted";
                break;
            case "0":
                strResult = "NA";
                break;
        }
        return strResult;
    }

    /**
     * Builds the "PIStep3" payload from the current screen: access token and lead id, each row
     * label encoded with its table, typed text and market value as entered, the location code from
     * strIL, and the eight button codes unchanged. A JSONException is printed and the object built
     * so far is returned.
     */
    public JSONObject jsonMake()
    {
        JSONObject jsonObject = new JSONObject();

        try
        {
            String accessToken = Util.getstringvaluefromkey(getActivity(), "accessToken");

            jsonObject.put("access_token", accessToken);
            jsonObject.put("int_id", PIMainscreen.strLeadId);

            // List 1 covers the front sheet-metal rows; the cabin row alone uses list 13.
            jsonObject.put("cv_cowl", getCondition1(tvCOWLiC.getText().toString()));
            jsonObject.put("cv_bonnet", getCondition1(tvbtiC.getText().toString()));
            jsonObject.put("cv_grill", getCondition1(tvgliC.getText().toString()));
            jsonObject.put("cv_bumper", getCondition1(tvbriC.getText().toString()));
            jsonObject.put("cv_left_mudguard", getCondition1(tvmdiC.getText().toString()));
            jsonObject.put("cv_right_mudguard", getCondition1(tvrmiC.getText().toString()));
            jsonObject.put("cv_cabin", getCondition13(tvcniC.getText().toString()));

            // Doors, body panels and lights use list 2, so "Torn" on any of them is sent as "9".
            jsonObject.put("cv_cabin_left_door", getCondition2(tvcldiC.getText().toString()));
            jsonObject.put("cv_cabin_right_door", getCondition2(tvcrdiC.getText().toString()));
            jsonObject.put("cv_front_body", getCondition2(tvbyiC.getText().toString()));
            jsonObject.put("cv_rear_body", getCondition2(tvrbiC.getText().toString()));
            jsonObject.put("cv_left_body", getCondition2(tvlsbiC.getText().toString()));
            jsonObject.put("cv_right_body", getCondition2(tvrsbiC.getText().toString()));
            jsonObject.put("cv_head_lights", getCondition2(tvhliC.getText().toString()));
            jsonObject.put("cv_indicator", getCondition2(tviliC.getText().toString()));

            // Each glass row uses its own short list: W/S glass list 3, windows list 4, back glass
            // list 5, mirrors list 6.
            jsonObject.put("cv_ws_glass", getCondition3(tvwgiC.getText().toString()));
            jsonObject.put("cv_left_window_glass", getCondition4(tvwlsiC.getText().toString()));
            jsonObject.put("cv_right_window_glass", getCondition4(tvwrsiC.getText().toString()));
            jsonObject.put("cv_back_glass", getCondition5(tvbgiC.getText().toString()));
            jsonObject.put("cv_rear_view_mirrors", getCondition6(tvrvmiC.getText().toString()));

            jsonObject.put("cv_excavator_cabin_glass", getCondition6(tvecgiC.getText().toString()));
            jsonObject.put("cv_crane_cabin_glass", getCondition6(tvccgiC.getText().toString()));
            jsonObject.put("cv_tail_lamp", getCondition2(tvtliC.getText().toString()));
            jsonObject.put("cv_front_excavator", getCondition2(tvfeiC.getText().toString()));
            jsonObject.put("cv_crane_bucket", getCondition2(tvcbiC.getText().toString()));
            jsonObject.put("cv_crane_hook", getCondition2(tvchiC.getText().toString()));
            jsonObject.put("cv_boom", getCondition2(tvbmiC.getText().toString()));
            jsonObject.put("cv_hydrualic_system", getCondition9(tvhsiC.getText().toString()));
            jsonObject.put("cv_chassis_frame", getCondition2(tvcfiC.getText().toString()));
            jsonObject.put("cv_stepney", getCondition14(tvsiC.getText().toString()));

            // Typed fields go out unencoded; the body type row is encoded with list 12.
            jsonObject.put("cv_chassis_production_no", etcpniC.getText().toString());
            jsonObject.put("cv_type_of_body", getCondition12(tvtbiC.getText().toString()));
            jsonObject.put("cv_stero_make", etsmiC.getText().toString());
            jsonObject.put("cv_extra_fittings", etefriC.getText().toString());

            // dashboard, fans, seats, ac, rc_verified and fuel use keys without the cv_ prefix
            // that the other rows carry.
            jsonObject.put("dashboard", getCondition1(tvdbiC.getText().toString()));

            jsonObject.put("fans", getCondition9(tvfansi3w.getText().toString()));
            jsonObject.put("seats", getCondition11(tvseatsi3w.getText().toString()));
            jsonObject.put("ac", getCondition9(tvaci3w.getText().toString()));
            jsonObject.put("rc_verified", getRCVerified(tvrcverifiedi3w.getText().toString()));
            // Fuel uses the UtilMethods code table that pairs with getFuelTextPI in jsonToText.
            jsonObject.put("fuel", UtilMethods.Companion.getFuelCodePI(tvfueli3w.getText().toString()));

            jsonObject.put("fuel_tank", getCondition14(tvFuelTanki4w.getText().toString()));
            jsonObject.put("tyres", getCondition17(tvTyresi4w.getText().toString()));

            // strIL is set by the Next handler just before jsonMake runs, so the location reflects
            // the spinner at tap time.
            jsonObject.put("veh_location", getVehLoc(strIL));
            // Button codes are sent as stored, "" included if a group was never chosen.
            jsonObject.put("cng_lpg_fitted", butcngInsC);
            jsonObject.put("cng_lpg_rc", butCngRcInsC);
            jsonObject.put("front_no_plate", butFnoPInsC);
            jsonObject.put("rear_no_plate", butRnoPInsC);
            jsonObject.put("client_cooperation", butccoInsC);
            jsonObject.put("vehicle_key", butvkInsC);
            jsonObject.put("vehicle_start", butsvInsC);
            jsonObject.put("chassis_on_veh", butcnoInsC);
            jsonObject.put("market_value", etMarketVal.getText().toString());
        } catch (JSONException e)
        {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * Shows a non-cancelable date picker opening at today. On OK it writes the month and year into
     * tvDate as "MM/yyyy", stores the text in strDate, hides ivName and shows ivTickName. The OK
     * button is replaced by one that raises isoktorepo and calls the listener by hand.
     */
    public static void setDate(final Activity activity, final TextView tvDate, final ImageView ivName, final ImageView ivTickName)
    {
        myCalendar = Calendar.getInstance();


        final DatePickerDialog.OnDateSetListener onDateSetListener = new DatePickerDialog.OnDateSetListener()
        {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth)
            {
                // The listener acts only while isoktorepo is true and clears it afterwards, so any
                // onDateSet call not preceded by the OK handler leaves the field unchanged.
                if (isoktorepo)
                {
                    myCalendar.set(Calendar.YEAR, year);
                    myCalendar.set(Calendar.MONTH, monthOfYear);
                    myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

                    String days = String.valueOf(dayOfMonth);
                    if (days.length() == 1)
                    {
                        days = "0" + days;
                    }

                    // monthOfYear counts from 0, so 1 is added before padding: index 8 becomes
                    // "9", then "09".
                    String months = String.valueOf(monthOfYear + 1);
                    if (months.length() == 1)
                    {
                        months = "0" + months;
                    }

                    // Only month and year are kept; the day is padded above but is not part of
                    // strDate. With month index 0 the text starts "01/".
                    strDate = months + "/" + year;
                    tvDate.setText(strDate);
                    ivName.setVisibility(View.GONE);
                    ivTickName.setVisibility(View.VISIBLE);
                }
                isoktorepo = false;
            }
        };

        // The picker opens at the current date, not at myCalendar or an earlier choice.
        Calendar calender = Calendar.getInstance();
        final DatePickerDialog datePickerDialog = new DatePickerDialog(activity, onDateSetListener,
                calender.get(Calendar.YEAR), calender.get(Calendar.MONTH), calender.get(Calendar.DAY_OF_MONTH));

        // Cancel closes the dialog and clears the flag, so a later listener call does nothing.
        datePickerDialog.setButton(DatePickerDialog.BUTTON_NEGATIVE, "Cancel", new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface dialog, int which)
            {
                if (which == DialogInterface.BUTTON_NEGATIVE)
                {
                    dialog.cancel();
                    isoktorepo = false;
                }
            }
        });

        // OK raises the flag and passes the picker's current year, month and day to the listener
        // itself.
        datePickerDialog.setButton(DatePickerDialog.BUTTON_POSITIVE, "OK", new DialogInterface.OnClickListener()
        {
            @SuppressLint("NewApi")
            @Override
            public void onClick(DialogInterface dialog, int which)
            {
                if (which == DialogInterface.BUTTON_POSITIVE)
                {
                    isoktorepo = true;
                    DatePicker datePicker = datePickerDialog.getDatePicker();
                    onDateSetListener.onDateSet(datePicker, datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
                }
            }
        });
        // Not cancelable, so back or outside taps do not close it; the Cancel and OK buttons close
        // it.
        datePickerDialog.setCancelable(false);
        datePickerDialog.show();
    }

    /**
     * Replaces the R.id.frame container with a new ValuationStatusInsC through the fragmentM saved
     * in initView. It is static so code without an instance can move on, but initView must have
     * run first.
     */
    public static void loadNext()
    {
        ValuationStatusInsC fragment = new ValuationStatusInsC();
        FragmentTransaction ft = fragmentM.beginTransaction();
        ft.replace(R.id.frame, fragment);
        ft.commit();
    }

    /**
     * Resets the listed rows through Util.setDefaultText, giving each its label and its select and
     * tick icons. initView calls it when no saved record matches the lead and no server fetch is
     * due.
     */
    public void setDefaultValue()
    {
        Util.setDefaultText(tvCOWLiC, ivSelectCOWLiC, ivTickCOWLiC, "Cowl");
        Util.setDefaultText(tvdbiC, ivSelectdbiC, ivTickdbiC, "Dashboard");
        Util.setDefaultText(tvbtiC, ivSelectbtiC, ivTickbtiC, "Bonnet");
        Util.setDefaultText(tvgliC, ivSelectgliC, ivTickgliC, "Grill");
        Util.setDefaultText(tvbriC, ivSelectbriC, ivTickbriC, "Bumper");
        Util.setDefaultText(tvmdiC, ivSelectmdiC, ivTickmdiC, "Left Mudguard");
        Util.setDefaultText(tvcniC, ivSelectcniC, ivTickcniC, "Cabin");

        Util.setDefaultText(tvbyiC, ivSelectbyiC, ivTickbyiC, "Front Body");
        Util.setDefaultText(tvlsbiC, ivSelectlsbiC, ivTicklsbiC, "Left Side Body");
        Util.setDefaultText(tvrsbiC, ivSelectrsbiC, ivTickrsbiC, "Right Side Body");
        Util.setDefaultText(tvhliC, ivSelecthliC, ivTickhliC, "Head Lights");
        Util.setDefaultText(tviliC, ivSelectiliC, ivTickiliC, "Indicator Lights");
        Util.setDefaultText(tvwgiC, ivSelectwgiC, ivTickwgiC, "W/S Glass");
        Util.setDefaultText(tvwlsiC, ivSelectwlsiC, ivTickwlsiC, "Windows Glasses L/S");
        Util.setDefaultText(tvwrsiC, ivSelectwrsiC, ivTickwrsiC, "Windows Glasses R/S");
        Util.setDefaultText(tvbgiC, ivSelectbgiC, ivTickbgiC, "Back Glass");
        Util.setDefaultText(tvrvmiC, ivSelectrvmiC, ivTickrvmiC, "Rear View Mirrors");
        Util.setDefaultText(tvecgiC, ivSelectecgiC, ivTickecgiCs, "Excavator Cabin Glass");
        Util.setDefaultText(tvccgiC, ivSelectccgiC, ivTickccgiC, "Crane Cabin Glass");
        Util.setDefaultText(tvfeiC, ivSelectfeiC, ivTickfeiC, "Front Excavator");
        Util.setDefaultText(tvcbiC, ivSelectcbiC, ivTickcbiC, "Crane Bucket");
        Util.setDefaultText(tvchiC, ivSelectchiC, ivTickchiC, "Crane Hook");
        Util.setDefaultText(tvbmiC, ivSelectbmiC, ivTickbmiC, "Boom");
        Util.setDefaultText(tvrmiC, ivSelectrmiC, ivTickrmiC, "Right Mudguard");
        Util.setDefaultText(tvrbiC, ivSelectrbiC, ivTickrbiC, "Rear Body");
        Util.setDefaultText(tvcldiC, ivSelectcldiC, ivTickcldiC, "Cabin Left Door");
        Util.setDefaultText(tvcrdiC, ivSelectcrdiC, ivTickcrdiC, "Cabin Right Door");
        Util.setDefaultText(tvtliC, ivSelecttliC, ivTicktliC, "Tail Lamp");
        Util.setDefaultText(tvhsiC, ivSelecthsiC, ivTickhsiC, "Hydrualic System");
        Util.setDefaultText(tvcfiC, ivSelectcfiC, ivTickcfiC, "Chassis Frame");
        Util.setDefaultText(tvsiC, ivSelectsiC, ivTicksiC, "Stepny");
        Util.setDefaultText(tvseatsi3w, ivSelectseatsi3w, ivTickseatsi3w, "Seats");
        Util.setDefaultText(tvfansi3w, ivSelectfansi3w, ivTickfansi3w, "FAN");
        Util.setDefaultText(tvaci3w, ivSelectaci3w, ivTickaci3w, "AC");
        Util.setDefaultText(tvFuelTanki4w, ivSelectFuelTanki4w, ivTickFuelTanki4w, "Fuel Tank");
        Util.setDefaultText(tvTyresi4w, ivSelectTyresi4w, ivTickTyresi4w, "Tyres");
        Util.setDefaultText(tvrcverifiedi3w, ivSelectrcverifiedi3w, ivTickrcverifiedi3w, "Rc Verified");

    }

    /**
     * Fills the screen from a step record: saves it as "step3finalPI" so a later initView can
     * restore it locally, adopts its int_id as the current lead, decodes the coded fields to
     * labels, copies the typed fields, selects the location and repaints the button groups. It is
     * static and works on the static fields and activity, so initView must have bound them first.
     */
    public static void jsonToText(JSONObject json)
    {
        Util.setvalueAgainstKey(activity, "step3finalPI", json.toString());
        // optString gives "" for a missing int_id, which then clears strLeadId. When initView
        // matched the record by int_refno, this switches the lead id to the record's, which
        // jsonMake then sends.
        PIMainscreen.strLeadId = json.optString("int_id");

        tvCOWLiC.setText(getCondition1Text(json.optString("cv_cowl")));
        tvbtiC.setText(getCondition1Text(json.optString("cv_bonnet")));
        tvgliC.setText(getCondition1Text(json.optString("cv_grill")));
        tvbriC.setText(getCondition1Text(json.optString("cv_bumper")));
        tvmdiC.setText(getCondition1Text(json.optString("cv_left_mudguard")));
        tvrmiC.setText(getCondition1Text(json.optString("cv_right_mudguard")));
        tvdbiC.setText(getCondition1Text(json.optString("dashboard")));

        // Icons are grouped into four select arrays with tick arrays in the same order; the joined
        // lists go to setGoneStatus and setVisibleStatus respectively.
        ImageView[] ivSelectStoneC = {ivSelectCOWLiC, ivSelectbtiC, ivSelectgliC, ivSelectbriC, ivSelectmdiC, ivSelectrmiC, ivSelectdbiC};
        ImageView[] ivTickStoneC = {ivTickCOWLiC, ivTickbtiC, ivTickgliC, ivTickbriC, ivTickmdiC, ivTickrmiC, ivTickdbiC};

        ImageView[] ivSelectb2c = {ivSelectcniC, ivSelectcldiC, ivSelectcrdiC, ivSelectbyiC, ivSelectrbiC, ivSelectlsbiC, ivSelectrsbiC};
        ImageView[] ivTickb2c = {ivTickcniC, ivTickcldiC, ivTickcrdiC, ivTickbyiC, ivTickrbiC, ivTicklsbiC, ivTickrsbiC};

        ImageView[] ivSelectFuc = {ivSelecthliC, ivSelectiliC, ivSelectwgiC, ivSelectwlsiC, ivSelectwrsiC, ivSelectbgiC, ivSelectrvmiC, ivSelectecgiC, ivSelectccgiC, ivSelecttliC};
        ImageView[] ivTickFuc = {ivTickhliC, ivTickiliC, ivTickwgiC, ivTickwlsiC, ivTickwrsiC, ivTickbgiC, ivTickrvmiC, ivTickecgiCs, ivTickccgiC, ivTicktliC};

        ImageView[] ivSelectmyCodec = {ivSelectfeiC, ivSelectcbiC, ivSelectchiC,ivSelectbmiC, ivSelecthsiC, ivSelectcfiC, ivSelectsiC,ivSelectcniC, ivSelecttbiC, ivSelectseatsi3w, ivSelectfansi3w, ivSelectaci3w, ivSelectrcverifiedi3w, ivSelectfueli3w,ivSelectFuelTanki4w, ivSelectTyresi4w};
        ImageView[] ivTickmyCodec = {ivTickfeiC, ivTickcbiC, ivTickchiC,ivTickbmiC, ivTickhsiC, ivTickcfiC, ivTicksiC,ivTickcniC, ivTicktbiC, ivTickseatsi3w, ivTickfansi3w, ivTickaci3w, ivTickrcverifiedi3w, ivTickfueli3w, ivTickFuelTanki4w, ivTickTyresi4w};

        // ArrayUtils.concat joins the four groups in order, so the select and tick arrays stay
        // position-aligned.
        ImageView[] ivGudArr = ArrayUtils.concat(ivSelectStoneC,ivSelectb2c,ivSelectFuc,ivSelectmyCodec);
        ImageView[] ivVryGudArr = ArrayUtils.concat(ivTickStoneC,ivTickb2c,ivTickFuc,ivTickmyCodec);

        UtilMethods.Companion.setGoneStatus(ivGudArr);
        UtilMethods.Companion.setVisibleStatus(ivVryGudArr);

        // The list 2 decoders for doors, body, lights and the crane or excavator parts mirror the
        // list 2 encoders in jsonMake.
        tvcldiC.setText(getCondition2Text(json.optString("cv_cabin_left_door")));
        tvcrdiC.setText(getCondition2Text(json.optString("cv_cabin_right_door")));
        tvbyiC.setText(getCondition2Text(json.optString("cv_front_body")));
        tvrbiC.setText(getCondition2Text(json.optString("cv_rear_body")));
        tvlsbiC.setText(getCondition2Text(json.optString("cv_left_body")));
        tvrsbiC.setText(getCondition2Text(json.optString("cv_right_body")));
        tvhliC.setText(getCondition2Text(json.optString("cv_head_lights")));
        tviliC.setText(getCondition2Text(json.optString("cv_indicator")));
        tvtliC.setText(getCondition2Text(json.optString("cv_tail_lamp")));
        tvfeiC.setText(getCondition2Text(json.optString("cv_front_excavator")));
        tvcbiC.setText(getCondition2Text(json.optString("cv_crane_bucket")));
        tvchiC.setText(getCondition2Text(json.optString("cv_crane_hook")));
        tvbmiC.setText(getCondition2Text(json.optString("cv_boom")));
        tvcfiC.setText(getCondition2Text(json.optString("cv_chassis_frame")));

        tvwgiC.setText(getCondition3Text(json.optString("cv_ws_glass")));
        tvwlsiC.setText(getCondition4Text(json.optString("cv_left_window_glass")));
        tvwrsiC.setText(getCondition4Text(json.optString("cv_right_window_glass")));
        tvbgiC.setText(getCondition5Text(json.optString("cv_back_glass")));
        tvrvmiC.setText(getCondition6Text(json.optString("cv_rear_view_mirrors")));
        tvecgiC.setText(getCondition6Text(json.optString("cv_excavator_cabin_glass")));
        tvccgiC.setText(getCondition6Text(json.optString("cv_crane_cabin_glass")));
        tvhsiC.setText(getCondition9Text(json.optString("cv_hydrualic_system")));

        tvfansi3w.setText(getCondition9Text(json.optString("fans")));
        tvaci3w.setText(getCondition9Text(json.optString("ac")));

        tvsiC.setText(getCondition14Text(json.optString("cv_stepney")));
        tvFuelTanki4w.setText(getCondition14Text(json.optString("fuel_tank")));

        tvtbiC.setText(getCondition12Text(json.optString("cv_type_of_body")));

        tvcniC.setText(getCondition13Text(json.optString("cv_cabin")));

        tvseatsi3w.setText(getCondition11Text(json.optString("seats")));
        tvrcverifiedi3w.setText(getRCVerifiedText(json.optString("rc_verified")));
        tvTyresi4w.setText(getCondition17Text(json.optString("tyres")));

        // Fuel goes through getFuelTextPI, the counterpart of getFuelCodePI.
        tvfueli3w.setText(UtilMethods.Companion.getFuelTextPI(json.optString("fuel")));

        // Typed fields are restored verbatim; a missing key gives "".
        etcpniC.setText(json.optString("cv_chassis_production_no"));
        etsmiC.setText(json.optString("cv_stero_make"));
        etefriC.setText(json.optString("cv_extra_fittings"));
        etMarketVal.setText(json.optString("market_value"));
        // The location code is used as the spinner position, so veh_location must be an integer
        // string; optString gives "" for a missing key, which Integer.parseInt rejects with a
        // NumberFormatException.
        vehLoc.setSelection(Integer.parseInt(json.optString("veh_location")));

        // Two-button groups restore "1" as the first button in vrygud_btn; any other code, ""
        // included, paints the second button vry_bad. The code string keeps the value read, so an
        // empty code still fails the Next check until a button is tapped.
        butcngInsC = json.optString("cng_lpg_fitted");
        if (butcngInsC.equals("1"))
        {
            setBackDrawable("5", R.id.butcngInsC1, R.id.butcngInsC2, 0, 0, 0);
        }
        else
            setBackDrawable("1", R.id.butcngInsC2, R.id.butcngInsC1, 0, 0, 0);


        // "1" and "2" highlight the first two buttons. Any other code, including "0" and a missing
        // key, highlights the third button with vry_bad, as a tap does.
        butCngRcInsC = json.optString("cng_lpg_rc");
        switch (butCngRcInsC)
        {
            case "1":
                setBackDrawable("5", R.id.butCngRcInsC1, R.id.butCngRcInsC2, R.id.butCngRcInsC3, 0, 0);
                break;
            case "2":
                setBackDrawable("2", R.id.butCngRcInsC2, R.id.butCngRcInsC1, R.id.butCngRcInsC3, 0, 0);
                break;
            default:
                setBackDrawable("1", R.id.butCngRcInsC3, R.id.butCngRcInsC2, R.id.butCngRcInsC1, 0, 0);
                break;
        }

        // Five-way groups use the same code-to-colour pairs as onClick; a code outside "1" to "5"
        // matches no case and leaves the five buttons as they were.
        butFnoPInsC = json.optString("front_no_plate");
        switch (butFnoPInsC)
        {
            case "1":
                setBackDrawable("5", R.id.butFnoPInsC1, R.id.butFnoPInsC2, R.id.butFnoPInsC3, R.id.butFnoPInsC4, R.id.butFnoPInsC5);
                break;
            case "2":
                setBackDrawable("1", R.id.butFnoPInsC2, R.id.butFnoPInsC1, R.id.butFnoPInsC3, R.id.butFnoPInsC4, R.id.butFnoPInsC5);
                break;
            case "3":
                setBackDrawable("4", R.id.butFnoPInsC3, R.id.butFnoPInsC2, R.id.butFnoPInsC1, R.id.butFnoPInsC4, R.id.butFnoPInsC5);
                break;
            case "4":
                setBackDrawable("3", R.id.butFnoPInsC4, R.id.butFnoPInsC2, R.id.butFnoPInsC3, R.id.butFnoPInsC1, R.id.butFnoPInsC5);
                break;
            case "5":
                setBackDrawable("2", R.id.butFnoPInsC5, R.id.butFnoPInsC2, R.id.butFnoPInsC3, R.id.butFnoPInsC4, R.id.butFnoPInsC1);
                break;
        }


        butRnoPInsC = json.optString("rear_no_plate");
        switch (butRnoPInsC)
        {
            case "1":
                setBackDrawable("5", R.id.butRnoPInsC1, R.id.butRnoPInsC2, R.id.butRnoPInsC3, R.id.butRnoPInsC4, R.id.butRnoPInsC5);
                break;
            case "2":
                setBackDrawable("1", R.id.butRnoPInsC2, R.id.butRnoPInsC1, R.id.butRnoPInsC3, R.id.butRnoPInsC4, R.id.butRnoPInsC5);
                break;
            case "3":
                setBackDrawable("4", R.id.butRnoPInsC3, R.id.butRnoPInsC2, R.id.butRnoPInsC1, R.id.butRnoPInsC4, R.id.butRnoPInsC5);
                break;
            case "4":
                setBackDrawable("3", R.id.butRnoPInsC4, R.id.butRnoPInsC2, R.id.butRnoPInsC3, R.id.butRnoPInsC1, R.id.butRnoPInsC5);
                break;
            case "5":
                setBackDrawable("2", R.id.butRnoPInsC5, R.id.butRnoPInsC2, R.id.butRnoPInsC3, R.id.butRnoPInsC4, R.id.butRnoPInsC1);
                break;
        }

        // client_cooperation, vehicle_key, vehicle_start and chassis_on_veh follow the same
        // two-button rule as CNG fitted.
        butccoInsC = json.optString("client_cooperation");
        if (butccoInsC.equals("1"))
        {
            setBackDrawable("5", R.id.butccoInsC1, R.id.butccoInsC2, 0, 0, 0);
        }
        else
            setBackDrawable("1", R.id.butccoInsC2, R.id.butccoInsC1, 0, 0, 0);


        butvkInsC = json.optString("vehicle_key");
        if (butvkInsC.equals("1"))
        {
            setBackDrawable("5", R.id.butvkInsC1, R.id.butvkInsC2, 0, 0, 0);
        }
        else
            setBackDrawable("1", R.id.butvkInsC2, R.id.butvkInsC1, 0, 0, 0);


        butsvInsC = json.optString("vehicle_start");
        if (butsvInsC.equals("1"))
        {
            setBackDrawable("5", R.id.butsvInsC1, R.id.butsvInsC2, 0, 0, 0);
        }
        else
            setBackDrawable("1", R.id.butsvInsC2, R.id.butsvInsC1, 0, 0, 0);


        butcnoInsC = json.optString("chassis_on_veh");
        if (butcnoInsC.equals("1"))
        {
            setBackDrawable("5", R.id.butcnoInsC1, R.id.butcnoInsC2, 0, 0, 0);
        }
        else
            setBackDrawable("1", R.id.butcnoInsC2, R.id.butcnoInsC1, 0, 0, 0);
    }

    /**
     * Restore-time painter that works by ids: a value of "1" to "5" paints idBut1 with vry_bad,
     * bad_btn, avg_btn, gud_btn or vrygud_btn and then greys the others through butClear. Any
     * other value paints nothing and greys nothing. Unlike the instance overload it takes a String
     * value and an id instead of the tapped View, which lets the static jsonToText call it.
     */
    public static void setBackDrawable(String value, int idBut1, int idBut2, int idBut3, int idBut4, int idBut5)
    {
        switch (value)
        {
            case "1":
                Button but1 = (Button) view.findViewById(idBut1);
                but1.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.vry_bad));
                butClear(idBut2, idBut3, idBut4, idBut5);
                break;
            case "2":
                Button but2 = (Button) view.findViewById(idBut1);
                but2.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.bad_btn));
                butClear(idBut2, idBut3, idBut4, idBut5);
                break;
            case "3":
                Button but3 = (Button) view.findViewById(idBut1);
                but3.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.avg_btn));
                butClear(idBut2, idBut3, idBut4, idBut5);
                break;
            case "4":
                Button but4 = (Button) view.findViewById(idBut1);
                but4.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.gud_btn));
                butClear(idBut2, idBut3, idBut4, idBut5);
                break;
            case "5":
                Button but5 = (Button) view.findViewById(idBut1);
                but5.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.vrygud_btn));
                butClear(idBut2, idBut3, idBut4, idBut5);
                break;
        }
    }

    /**
     * Greys each non-zero id with grey_btn, looking it up in the static view; zeros let callers
     * pass fewer than four siblings, as the two-button groups do with three zeros.
     */
    public static void butClear(int idBut2, int idBut3, int idBut4, int idBut5)
    {
        if (idBut2 != 0)
        {
            Button butClear = (Button) view.findViewById(idBut2);
            butClear.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.grey_btn));
        }

        if (idBut3 != 0)
        {
            Button butClear = (Button) view.findViewById(idBut3);
            butClear.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.grey_btn));
        }

        if (idBut4 != 0)
        {
            Button butClear = (Button) view.findViewById(idBut4);
            butClear.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.grey_btn));
        }

        if (idBut5 != 0)
        {
            Button butClear = (Button) view.findViewById(idBut5);
            butClear.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.grey_btn));
        }
    }
}
