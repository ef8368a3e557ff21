/*
 * Drives step three of a vehicle valuation: a form of condition rows, each opening a searchable
 * choice dialog, plus free-text remark boxes. onCreateView inflates the layout and wires the Next
 * button, then initView binds the widgets, registers a dialog listener for each choice row and
 * passes PrefillHelper the lead identity and step keys. On Next, every choice text and every
 * trimmed remark must be non-empty; jsonMake then turns each chosen label into a digit code
 * through getVehiCondition and hands the object to WebServicesCall as "step3". The static
 * fragmentM, set by the latest initView, lets the static loadNext swap in MyJobFragment.
 */
package co.in.telvotia.valuation.autoinspekt.fragment.stepthree;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import co.in.telvotia.valuation.autoinspekt.autoinspekt.Mainscreen;
import co.in.telvotia.valuation.autoinspekt.autoinspekt.R;
import co.in.telvotia.valuation.autoinspekt.bl.dal.local.db.AISQLLiteAdapter;
import co.in.telvotia.valuation.autoinspekt.fragment.MyJobFragment;
import co.in.telvotia.valuation.autoinspekt.mvc.view.valuation.CommonStepFragment;
import co.in.telvotia.valuation.autoinspekt.quality.PrefillHelper;
import co.in.telvotia.valuation.autoinspekt.util.Util;
import co.in.telvotia.valuation.autoinspekt.util.WebServicesCall;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fragment for the step-three condition form. Its state is the widget references bound in initView
 * plus the two statics; request data is read back from the widgets when needed, never cached, so
 * what is sent is whatever the screen shows at the moment Next is tapped.
 */
public class ValuationStepThree4WTMF extends CommonStepFragment {
    /**
     * Computed per instance from the runtime class, so a subclass would log under its own simple
     * name; every Log call in this class uses it.
     */
    String TAG = this.getClass().getSimpleName();
    /**
     * Its click listener is the only path here that validates and submits. It is set in
     * onCreateView before initView binds the fields it reads, which works because those fields are
     * read only when the click happens.
     */
    Button btNext3s4tmf;
    /**
     * Row containers named with the same code letters as the TextView and icons their listener
     * passes on, e.g. llSR4tmf goes with tvSR4tmf, ivSelectSR4tmf and ivTickSR4tmf; initView makes
     * the choice rows clickable so a tap opens the dialog for that trio.
     */
    LinearLayout llSR4tmf, llAEN4tmf, llP4tmf, llO4tmf, llRRC4tmf, llOL4tmf, llFB4tmf, llFR4tmf, llER4tmf, llSND4tmf, llSNR4tmf, llSL4tmf,
            llWAB4tmf, llSO4tmf, llSTR4tmf, llPO4tmf, llBH4tmf, llBR4tmf, llGE4tmf, llDRW4tmf, llTR4tmf, llICW4tmf, llA4tmf, llFP4tmf,
            llBC4tmf, llSM4tmf, llEM4tmf, llC4tmf, llH4tmf, llACR4tmf, llFU4tmf, llWB4tmf, llI4tmf, llHS4tmf, llIRM4tmf, llTL4tmf,
            llETR4tmf, llPWF4tmf, llCL4tmf, llTK4tmf, llPWB4tmf, llCS4tmf, llHN4tmf, llRWT4tmf, llHIS4tmf, llIR4tmf,
            llWRF4tmf, llWRR4tmf, llWLF4tmf, llWLR4tmf, llWS4tmf, llTCR4tmf, llSC4tmf, llFL4tmf, llMS4tmf, llFM4tmf, llSK4tmf,
            llTS4tmf, llOD4tmf, llAR4tmf;
    /**
     * Each instance holds its own widget references, set when its initView runs, so an older
     * instance keeps reading and writing its own screen's views.
     */
    TextView tvSR4tmf, tvAEN4tmf, tvP4tmf, tvO4tmf, tvRRC4tmf, tvOL4tmf, tvFB4tmf, tvFR4tmf, tvSND4tmf, tvSL4tmf, tvWAB4tmf, tvSO4tmf,
            tvPO4tmf, tvBH4tmf, tvGE4tmf, tvDRW4tmf, tvICW4tmf, tvA4tmf, tvFP4tmf, tvBC4tmf, tvSM4tmf, tvC4tmf, tvH4tmf,
            tvFU4tmf, tvWB4tmf, tvI4tmf, tvHS4tmf, tvIRM4tmf, tvTL4tmf, tvPWF4tmf, tvCL4tmf, tvTK4tmf, tvPWB4tmf, tvCS4tmf,
            tvHN4tmf, tvRWT4tmf, tvHIS4tmf, tvWRF4tmf, tvWRR4tmf, tvWLF4tmf, tvWLR4tmf, tvWS4tmf, tvSC4tmf, tvFL4tmf,
            tvMS4tmf, tvFM4tmf, tvSK4tmf, tvTS4tmf, tvOD4tmf;
    /**
     * Free-text remarks. Unlike the choice TextViews they are trimmed before the emptiness check,
     * so a remark of only spaces blocks Next, yet jsonMake sends the text untrimmed.
     */
    EditText etER4tmf, etSNR4tmf, etSTR4tmf, etBR4tmf, etTR4tmf, etEM4tmf, etACR4tmf, etETR4tmf,
            etIR4tmf, etTCR4tmf, etAR4tmf;
    /**
     * Select and tick icons come in one pair per choice row; initView passes both to
     * Util.setAlertDialogSearch along with the row's TextView, and no other code in this class
     * reads them.
     */
    ImageView ivSelectSR4tmf, ivTickSR4tmf, ivSelectAEN4tmf, ivTickAEN4tmf, ivSelectP4tmf, ivTickP4tmf, ivSelectO4tmf, ivTickO4tmf, ivSelectRRC4tmf,
            ivTickRRC4tmf, ivSelectOL4tmf, ivTickOL4tmf, ivSelectFB4tmf, ivTickFB4tmf, ivSelectFR4tmf, ivTickFR4tmf, ivSelectSND4tmf,
            ivTickSND4tmf, ivSelectSL4tmf, ivTickSL4tmf, ivSelectWAB4tmf, ivTickWAB4tmf, ivSelectSO4tmf, ivTickSO4tmf, ivSelectPO4tmf,
            ivTickPO4tmf, ivSelectBH4tmf, ivTickBH4tmf, ivSelectGE4tmf, ivTickGE4tmf, ivSelectDRW4tmf, ivTickDRW4tmf, ivSelectICW4tmf,
            ivTickICW4tmf, ivSelectA4tmf, ivTickA4tmf, ivSelectFP4tmf, ivTickFP4tmf, ivSelectBC4tmf, ivTickBC4tmf, ivSelectSM4tmf, ivTickSM4tmf,
            ivSelectC4tmf, ivTickC4tmf, ivSelectH4tmf, ivTickH4tmf, ivSelectFU4tmf, ivTickFU4tmf, ivSelectWB4tmf, ivTickWB4tmf, ivSelectI4tmf,
            ivTickI4tmf, ivSelectHS4tmf, ivTickHS4tmf, ivSelectIRM4tmf, ivTickIRM4tmf, ivSelectTL4tmf, ivTickTL4tmf, ivSelectPWF4tmf,
            ivTickPWF4tmf, ivSelectCL4tmf, ivTickCL4tmf, ivSelectTK4tmf, ivTickTK4tmf, ivSelectPWB4tmf, ivTickPWB4tmf, ivSelectCS4tmf,
            ivTickCS4tmf, ivSelectHN4tmf, ivTickHN4tmf, ivSelectRWT4tmf, ivTickRWT4tmf, ivSelectHIS4tmf, ivTickHIS4tmf, ivSelectWRF4tmf,
            ivTickWRF4tmf, ivSelectWRR4tmf, ivTickWRR4tmf, ivSelectWLF4tmf, ivTickWLF4tmf, ivSelectWLR4tmf, ivTickWLR4tmf,
            ivSelectWS4tmf, ivTickWS4tmf, ivSelectSC4tmf, ivTickSC4tmf, ivSelectFL4tmf, ivTickFL4tmf, ivSelectMS4tmf,
            ivTickMS4tmf, ivSelectFM4tmf, ivTickFM4tmf, ivSelectSK4tmf, ivTickSK4tmf, ivSelectTS4tmf, ivTickTS4tmf,
            ivSelectOD4tmf, ivTickOD4tmf;
    /**
     * Static, so it is shared by every instance and overwritten by each initView; whichever
     * instance ran initView last decides the manager that loadNext uses.
     */
    public static FragmentManager fragmentM;
    /**
     * Also static; each initView stores AISQLLiteAdapter.getInstance() here, so all instances see
     * the value from the latest call.
     */
    public static AISQLLiteAdapter dbAdapter;
    Resources res;
    Context context;
    View view;
    Activity activity;

    /**
     * Inflates with attachToRoot false because the fragment framework adds the returned view to
     * the container itself; wires Next first, then binds everything else through initView and
     * returns the same view.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        Log.i(TAG, "onCreateView");
        // This is a local view. The field of the same name is not assigned here.
        View view = inflater.inflate(R.layout.valuation_step_three_4w_tmf, container, false);

        btNext3s4tmf = view.findViewById(R.id.btNext3s4tmf);
        // The listener reads the tv and et fields only when tapped, by which time initView, called
        // further down, has assigned them from this same view.
        btNext3s4tmf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Submission needs every choice TextView to be non-empty exactly (no trim) and
                // every remark EditText non-empty after trim. The && chain stops at the first
                // empty field; e.g. if only etAR4tmf holds three spaces, all earlier checks pass,
                // its trimmed text is "", and the else branch shows the alert. A choice whose
                // label matches no case in getVehiCondition still passes here but is sent as "".
                if (!tvSR4tmf.getText().toString().equals("")
                        && !tvAEN4tmf.getText().toString().equals("") && !tvP4tmf.getText().toString().equals("")
                        && !tvO4tmf.getText().toString().equals("") && !tvRRC4tmf.getText().toString().equals("")
                        && !tvOL4tmf.getText().toString().equals("") && !tvFB4tmf.getText().toString().equals("") && !tvFR4tmf.getText().toString().equals("")
                        && !tvSND4tmf.getText().toString().equals("") && !tvSL4tmf.getText().toString().equals("") && !tvWAB4tmf.getText().toString().equals("")
                        && !tvSO4tmf.getText().toString().equals("") && !tvPO4tmf.getText().toString().equals("") && !tvBH4tmf.getText().toString().equals("")
                        && !tvGE4tmf.getText().toString().equals("") && !tvDRW4tmf.getText().toString().equals("") && !tvICW4tmf.getText().toString().equals("")
                        && !tvA4tmf.getText().toString().equals("") && !tvFP4tmf.getText().toString().equals("") && !tvBC4tmf.getText().toString().equals("")
                        && !tvSM4tmf.getText().toString().equals("") && !tvC4tmf.getText().toString().equals("") && !tvH4tmf.getText().toString().equals("")
                        && !tvFU4tmf.getText().toString().equals("") && !tvWB4tmf.getText().toString().equals("") && !tvI4tmf.getText().toString().equals("")
                        && !tvHS4tmf.getText().toString().equals("") && !tvIRM4tmf.getText().toString().equals("") && !tvTL4tmf.getText().toString().equals("")
                        && !tvPWF4tmf.getText().toString().equals("") && !tvCL4tmf.getText().toString().equals("") && !tvTK4tmf.getText().toString().equals("")
                        && !tvPWB4tmf.getText().toString().equals("") && !tvCS4tmf.getText().toString().equals("") && !tvHN4tmf.getText().toString().equals("")
                        && !tvRWT4tmf.getText().toString().equals("") && !tvHIS4tmf.getText().toString().equals("") && !tvWRF4tmf.getText().toString().equals("")
                        && !tvWRR4tmf.getText().toString().equals("") && !tvWLF4tmf.getText().toString().equals("") && !tvWLR4tmf.getText().toString().equals("")
                        && !tvWS4tmf.getText().toString().equals("") && !tvSC4tmf.getText().toString().equals("") && !tvFL4tmf.getText().toString().equals("")
                        && !tvMS4tmf.getText().toString().equals("") && !tvFM4tmf.getText().toString().equals("") && !tvSK4tmf.getText().toString().equals("")
                        && !tvTS4tmf.getText().toString().equals("") && !tvOD4tmf.getText().toString().equals("") && !etER4tmf.getText().toString().trim().equals("")
                        && !etSNR4tmf.getText().toString().trim().equals("") && !etSTR4tmf.getText().toString().trim().equals("") && !etBR4tmf.getText().toString().trim().equals("")
                        && !etTR4tmf.getText().toString().trim().equals("") && !etEM4tmf.getText().toString().trim().equals("") && !etACR4tmf.getText().toString().trim().equals("")
                        && !etETR4tmf.getText().toString().trim().equals("") && !etIR4tmf.getText().toString().trim().equals("") && !etTCR4tmf.getText().toString().trim().equals("")
                        && !etAR4tmf.getText().toString().trim().equals("")) {

                    // This object is built only for logging; the access token is removed from it
                    // so the logged JSON does not carry it.
                    JSONObject logJson = jsonMake();
                    logJson.remove("access_token");
                    Log.i(TAG, logJson.toString());
                    try {

                        // jsonMake runs again to build the object actually sent, so that one still
                        // holds access_token. put returns the same JSONObject, which lets lead_id
                        // be set inline with the value jsonMake already stored. webCallNewFlow
                        // receives the activity and context fetched at tap time, this request, the
                        // step name "step3" and a new MyJobFragment.
                        WebServicesCall.webCallNewFlow(getActivity(), getContext(), jsonMake().put("lead_id", Mainscreen.strLeadId), "step3", new MyJobFragment());
                    } catch (Exception e) {
                        // Any exception from the put or from the call is only logged at info
                        // level; no alert is shown for it.
                        Log.i(TAG, "onClick: " + e.getMessage());
                    }
                } else {
                    // One generic message for every case; it does not say which field is empty.
                    Util.alertMessage(getActivity(), "Please enter all fields");

                }

            }
        });

        // Runs after the button listener is set; initView binds all remaining widgets and ends by
        // calling prefillDataIfAvailable.
        initView(view);
        return view;
    }

    /**
     * Binds widgets from the given view to this instance's fields, refreshes the shared statics,
     * records step progress, wires the choice-row listeners and finally requests prefill. No
     * findViewById result is null-checked, so the view must come from the step-three layout; a
     * missing id surfaces as a NullPointerException when its listener is attached or its field is
     * read.
     */
    @Override
    public void initView(View view) {

        // These fields are taken while the fragment is attached. getActivity and getContext
        // return null after detach, so the stored values are only as current as the last initView.
        fragmentM = getFragmentManager();
        // activity and context are stored only here; the listeners below call getActivity() and
        // getContext() again at tap time instead of reading these fields.
        activity = getActivity();
        context = getContext();
        // getInstance is called on every initView; since the field is static, the latest result
        // replaces any earlier one.
        dbAdapter = AISQLLiteAdapter.getInstance();
        // Fragment.getResources goes through requireContext, which throws IllegalStateException
        // when the fragment is not attached, so initView must run while attached.
        res = getResources();

        // Row containers are bound first so listeners can be set on them further down.
        llSR4tmf = view.findViewById(R.id.llSR4tmf);
        llAEN4tmf = view.findViewById(R.id.llAEN4tmf);
        llP4tmf = view.findViewById(R.id.llP4tmf);
        llO4tmf = view.findViewById(R.id.llO4tmf);
        llRRC4tmf = view.findViewById(R.id.llRRC4tmf);
        llOL4tmf = view.findViewById(R.id.llOL4tmf);
        llFB4tmf = view.findViewById(R.id.llFB4tmf);
        llFR4tmf = view.findViewById(R.id.llFR4tmf);
        llER4tmf = view.findViewById(R.id.llER4tmf);
        llSND4tmf = view.findViewById(R.id.llSND4tmf);
        llSNR4tmf = view.findViewById(R.id.llSNR4tmf);
        llSL4tmf = view.findViewById(R.id.llSL4tmf);
        llWAB4tmf = view.findViewById(R.id.llWAB4tmf);
        llSO4tmf = view.findViewById(R.id.llSO4tmf);
        llSTR4tmf = view.findViewById(R.id.llSTR4tmf);
        llPO4tmf = view.findViewById(R.id.llPO4tmf);
        llBH4tmf = view.findViewById(R.id.llBH4tmf);
        llBR4tmf = view.findViewById(R.id.llBR4tmf);
        llGE4tmf = view.findViewById(R.id.llGE4tmf);
        llDRW4tmf = view.findViewById(R.id.llDRW4tmf);
        llTR4tmf = view.findViewById(R.id.llTR4tmf);
        llICW4tmf = view.findViewById(R.id.llICW4tmf);
        llA4tmf = view.findViewById(R.id.llA4tmf);
        llFP4tmf = view.findViewById(R.id.llFP4tmf);
        llBC4tmf = view.findViewById(R.id.llBC4tmf);
        llSM4tmf = view.findViewById(R.id.llSM4tmf);
        llEM4tmf = view.findViewById(R.id.llEM4tmf);
        llC4tmf = view.findViewById(R.id.llC4tmf);
        llH4tmf = view.findViewById(R.id.llH4tmf);
        llACR4tmf = view.findViewById(R.id.llACR4tmf);
        llFU4tmf = view.findViewById(R.id.llFU4tmf);
        llWB4tmf = view.findViewById(R.id.llWB4tmf);
        llI4tmf = view.findViewById(R.id.llI4tmf);
        llHS4tmf = view.findViewById(R.id.llHS4tmf);
        llIRM4tmf = view.findViewById(R.id.llIRM4tmf);
        llTL4tmf = view.findViewById(R.id.llTL4tmf);
        llETR4tmf = view.findViewById(R.id.llETR4tmf);
        llPWF4tmf = view.findViewById(R.id.llPWF4tmf);
        llCL4tmf = view.findViewById(R.id.llCL4tmf);
        llTK4tmf = view.findViewById(R.id.llTK4tmf);
        llPWB4tmf = view.findViewById(R.id.llPWB4tmf);
        llCS4tmf = view.findViewById(R.id.llCS4tmf);
        llHN4tmf = view.findViewById(R.id.llHN4tmf);
        llRWT4tmf = view.findViewById(R.id.llRWT4tmf);
        llHIS4tmf = view.findViewById(R.id.llHIS4tmf);
        llIR4tmf = view.findViewById(R.id.llIR4tmf);
        llWRF4tmf = view.findViewById(R.id.llWRF4tmf);
        llWRR4tmf = view.findViewById(R.id.llWRR4tmf);
        llWLF4tmf = view.findViewById(R.id.llWLF4tmf);
        llWLR4tmf = view.findViewById(R.id.llWLR4tmf);
        llWS4tmf = view.findViewById(R.id.llWS4tmf);
        llTCR4tmf = view.findViewById(R.id.llTCR4tmf);
        llSC4tmf = view.findViewById(R.id.llSC4tmf);
        llFL4tmf = view.findViewById(R.id.llFL4tmf);
        llMS4tmf = view.findViewById(R.id.llMS4tmf);
        llFM4tmf = view.findViewById(R.id.llFM4tmf);
        llSK4tmf = view.findViewById(R.id.llSK4tmf);
        llTS4tmf = view.findViewById(R.id.llTS4tmf);
        llOD4tmf = view.findViewById(R.id.llOD4tmf);
        llAR4tmf = view.findViewById(R.id.llAR4tmf);

        // Choice TextViews: their text is what Next checks for emptiness and what jsonMake
        // converts through getVehiCondition.
        tvSR4tmf = view.findViewById(R.id.tvSR4tmf);
        tvAEN4tmf = view.findViewById(R.id.tvAEN4tmf);
        tvP4tmf = view.findViewById(R.id.tvP4tmf);
        tvO4tmf = view.findViewById(R.id.tvO4tmf);
        tvRRC4tmf = view.findViewById(R.id.tvRRC4tmf);
        tvOL4tmf = view.findViewById(R.id.tvOL4tmf);
        tvFB4tmf = view.findViewById(R.id.tvFB4tmf);
        tvFR4tmf = view.findViewById(R.id.tvFR4tmf);
        tvSND4tmf = view.findViewById(R.id.tvSND4tmf);
        tvSL4tmf = view.findViewById(R.id.tvSL4tmf);
        tvWAB4tmf = view.findViewById(R.id.tvWAB4tmf);
        tvSO4tmf = view.findViewById(R.id.tvSO4tmf);
        tvPO4tmf = view.findViewById(R.id.tvPO4tmf);
        tvBH4tmf = view.findViewById(R.id.tvBH4tmf);
        tvGE4tmf = view.findViewById(R.id.tvGE4tmf);
        tvDRW4tmf = view.findViewById(R.id.tvDRW4tmf);
        tvICW4tmf = view.findViewById(R.id.tvICW4tmf);
        tvA4tmf = view.findViewById(R.id.tvA4tmf);
        tvFP4tmf = view.findViewById(R.id.tvFP4tmf);
        tvBC4tmf = view.findViewById(R.id.tvBC4tmf);
        tvSM4tmf = view.findViewById(R.id.tvSM4tmf);
        tvC4tmf = view.findViewById(R.id.tvC4tmf);
        tvH4tmf = view.findViewById(R.id.tvH4tmf);
        tvFU4tmf = view.findViewById(R.id.tvFU4tmf);
        tvWB4tmf = view.findViewById(R.id.tvWB4tmf);
        tvI4tmf = view.findViewById(R.id.tvI4tmf);
        tvHS4tmf = view.findViewById(R.id.tvHS4tmf);
        tvIRM4tmf = view.findViewById(R.id.tvIRM4tmf);
        tvTL4tmf = view.findViewById(R.id.tvTL4tmf);
        tvPWF4tmf = view.findViewById(R.id.tvPWF4tmf);
        tvCL4tmf = view.findViewById(R.id.tvCL4tmf);
        tvTK4tmf = view.findViewById(R.id.tvTK4tmf);
        tvPWB4tmf = view.findViewById(R.id.tvPWB4tmf);
        tvCS4tmf = view.findViewById(R.id.tvCS4tmf);
        tvHN4tmf = view.findViewById(R.id.tvHN4tmf);
        tvRWT4tmf = view.findViewById(R.id.tvRWT4tmf);
        tvHIS4tmf = view.findViewById(R.id.tvHIS4tmf);
        tvWRF4tmf = view.findViewById(R.id.tvWRF4tmf);
        tvWRR4tmf = view.findViewById(R.id.tvWRR4tmf);
        tvWLF4tmf = view.findViewById(R.id.tvWLF4tmf);
        tvWLR4tmf = view.findViewById(R.id.tvWLR4tmf);
        tvWS4tmf = view.findViewById(R.id.tvWS4tmf);
        tvSC4tmf = view.findViewById(R.id.tvSC4tmf);
        tvFL4tmf = view.findViewById(R.id.tvFL4tmf);
        tvMS4tmf = view.findViewById(R.id.tvMS4tmf);
        tvFM4tmf = view.findViewById(R.id.tvFM4tmf);
        tvSK4tmf = view.findViewById(R.id.tvSK4tmf);
        tvTS4tmf = view.findViewById(R.id.tvTS4tmf);
        tvOD4tmf = view.findViewById(R.id.tvOD4tmf);

        // Icons are bound in Select/Tick pairs per row, in the same order as the TextViews above.
        ivSelectSR4tmf = view.findViewById(R.id.ivSelectSR4tmf);
        ivTickSR4tmf = view.findViewById(R.id.ivTickSR4tmf);
        ivSelectAEN4tmf = view.findViewById(R.id.ivSelectAEN4tmf);
        ivTickAEN4tmf = view.findViewById(R.id.ivTickAEN4tmf);
        ivSelectP4tmf = view.findViewById(R.id.ivSelectP4tmf);
        ivTickP4tmf = view.findViewById(R.id.ivTickP4tmf);
        ivSelectO4tmf = view.findViewById(R.id.ivSelectO4tmf);
        ivTickO4tmf = view.findViewById(R.id.ivTickO4tmf);
        ivSelectRRC4tmf = view.findViewById(R.id.ivSelectRRC4tmf);
        ivTickRRC4tmf = view.findViewById(R.id.ivTickRRC4tmf);
        ivSelectOL4tmf = view.findViewById(R.id.ivSelectOL4tmf);
        ivTickOL4tmf = view.findViewById(R.id.ivTickOL4tmf);
        ivSelectFB4tmf = view.findViewById(R.id.ivSelectFB4tmf);
        ivTickFB4tmf = view.findViewById(R.id.ivTickFB4tmf);
        ivSelectFR4tmf = view.findViewById(R.id.ivSelectFR4tmf);
        ivTickFR4tmf = view.findViewById(R.id.ivTickFR4tmf);
        ivSelectSND4tmf = view.findViewById(R.id.ivSelectSND4tmf);
        ivTickSND4tmf = view.findViewById(R.id.ivTickSND4tmf);
        ivSelectSL4tmf = view.findViewById(R.id.ivSelectSL4tmf);
        ivTickSL4tmf = view.findViewById(R.id.ivTickSL4tmf);
        ivSelectWAB4tmf = view.findViewById(R.id.ivSelectWAB4tmf);
        ivTickWAB4tmf = view.findViewById(R.id.ivTickWAB4tmf);
        ivSelectSO4tmf = view.findViewById(R.id.ivSelectSO4tmf);
        ivTickSO4tmf = view.findViewById(R.id.ivTickSO4tmf);
        ivSelectPO4tmf = view.findViewById(R.id.ivSelectPO4tmf);
        ivTickPO4tmf = view.findViewById(R.id.ivTickPO4tmf);
        ivSelectBH4tmf = view.findViewById(R.id.ivSelectBH4tmf);
        ivTickBH4tmf = view.findViewById(R.id.ivTickBH4tmf);
        ivSelectGE4tmf = view.findViewById(R.id.ivSelectGE4tmf);
        ivTickGE4tmf = view.findViewById(R.id.ivTickGE4tmf);
        ivSelectDRW4tmf = view.findViewById(R.id.ivSelectDRW4tmf);
        ivTickDRW4tmf = view.findViewById(R.id.ivTickDRW4tmf);
        ivSelectICW4tmf = view.findViewById(R.id.ivSelectICW4tmf);
        ivTickICW4tmf = view.findViewById(R.id.ivTickICW4tmf);
        ivSelectA4tmf = view.findViewById(R.id.ivSelectA4tmf);
        ivTickA4tmf = view.findViewById(R.id.ivTickA4tmf);
        ivSelectFP4tmf = view.findViewById(R.id.ivSelectFP4tmf);
        ivTickFP4tmf = view.findViewById(R.id.ivTickFP4tmf);
        ivSelectBC4tmf = view.findViewById(R.id.ivSelectBC4tmf);
        ivTickBC4tmf = view.findViewById(R.id.ivTickBC4tmf);
        ivSelectSM4tmf = view.findViewById(R.id.ivSelectSM4tmf);
        ivTickSM4tmf = view.findViewById(R.id.ivTickSM4tmf);
        ivSelectC4tmf = view.findViewById(R.id.ivSelectC4tmf);
        ivTickC4tmf = view.findViewById(R.id.ivTickC4tmf);
        ivSelectH4tmf = view.findViewById(R.id.ivSelectH4tmf);
        ivTickH4tmf = view.findViewById(R.id.ivTickH4tmf);
        ivSelectFU4tmf = view.findViewById(R.id.ivSelectFU4tmf);
        ivTickFU4tmf = view.findViewById(R.id.ivTickFU4tmf);
        ivSelectWB4tmf = view.findViewById(R.id.ivSelectWB4tmf);
        ivTickWB4tmf = view.findViewById(R.id.ivTickWB4tmf);
        ivSelectI4tmf = view.findViewById(R.id.ivSelectI4tmf);
        ivTickI4tmf = view.findViewById(R.id.ivTickI4tmf);
        ivSelectHS4tmf = view.findViewById(R.id.ivSelectHS4tmf);
        ivTickHS4tmf = view.findViewById(R.id.ivTickHS4tmf);
        ivSelectIRM4tmf = view.findViewById(R.id.ivSelectIRM4tmf);
        ivTickIRM4tmf = view.findViewById(R.id.ivTickIRM4tmf);
        ivSelectTL4tmf = view.findViewById(R.id.ivSelectTL4tmf);
        ivTickTL4tmf = view.findViewById(R.id.ivTickTL4tmf);
        ivSelectPWF4tmf = view.findViewById(R.id.ivSelectPWF4tmf);
        ivTickPWF4tmf = view.findViewById(R.id.ivTickPWF4tmf);
        ivSelectCL4tmf = view.findViewById(R.id.ivSelectCL4tmf);
        ivTickCL4tmf = view.findViewById(R.id.ivTickCL4tmf);
        ivSelectTK4tmf = view.findViewById(R.id.ivSelectTK4tmf);
        ivTickTK4tmf = view.findViewById(R.id.ivTickTK4tmf);
        ivSelectPWB4tmf = view.findViewById(R.id.ivSelectPWB4tmf);
        ivTickPWB4tmf = view.findViewById(R.id.ivTickPWB4tmf);
        ivSelectCS4tmf = view.findViewById(R.id.ivSelectCS4tmf);
        ivTickCS4tmf = view.findViewById(R.id.ivTickCS4tmf);
        ivSelectHN4tmf = view.findViewById(R.id.ivSelectHN4tmf);
        ivTickHN4tmf = view.findViewById(R.id.ivTickHN4tmf);
        ivSelectRWT4tmf = view.findViewById(R.id.ivSelectRWT4tmf);
        ivTickRWT4tmf = view.findViewById(R.id.ivTickRWT4tmf);
        ivSelectHIS4tmf = view.findViewById(R.id.ivSelectHIS4tmf);
        ivTickHIS4tmf = view.findViewById(R.id.ivTickHIS4tmf);
        ivSelectWRF4tmf = view.findViewById(R.id.ivSelectWRF4tmf);
        ivTickWRF4tmf = view.findViewById(R.id.ivTickWRF4tmf);
        ivSelectWRR4tmf = view.findViewById(R.id.ivSelectWRR4tmf);
        ivTickWRR4tmf = view.findViewById(R.id.ivTickWRR4tmf);
        ivSelectWLF4tmf = view.findViewById(R.id.ivSelectWLF4tmf);
        ivTickWLF4tmf = view.findViewById(R.id.ivTickWLF4tmf);
        ivSelectWLR4tmf = view.findViewById(R.id.ivSelectWLR4tmf);
        ivTickWLR4tmf = view.findViewById(R.id.ivTickWLR4tmf);
        ivSelectWS4tmf = view.findViewById(R.id.ivSelectWS4tmf);
        ivTickWS4tmf = view.findViewById(R.id.ivTickWS4tmf);
        ivSelectSC4tmf = view.findViewById(R.id.ivSelectSC4tmf);
        ivTickSC4tmf = view.findViewById(R.id.ivTickSC4tmf);
        ivSelectFL4tmf = view.findViewById(R.id.ivSelectFL4tmf);
        ivTickFL4tmf = view.findViewById(R.id.ivTickFL4tmf);
        ivSelectMS4tmf = view.findViewById(R.id.ivSelectMS4tmf);
        ivTickMS4tmf = view.findViewById(R.id.ivTickMS4tmf);
        ivSelectFM4tmf = view.findViewById(R.id.ivSelectFM4tmf);
        ivTickFM4tmf = view.findViewById(R.id.ivTickFM4tmf);
        ivSelectSK4tmf = view.findViewById(R.id.ivSelectSK4tmf);
        ivTickSK4tmf = view.findViewById(R.id.ivTickSK4tmf);
        ivSelectTS4tmf = view.findViewById(R.id.ivSelectTS4tmf);
        ivTickTS4tmf = view.findViewById(R.id.ivTickTS4tmf);
        ivSelectOD4tmf = view.findViewById(R.id.ivSelectOD4tmf);
        ivTickOD4tmf = view.findViewById(R.id.ivTickOD4tmf);

        // Remark fields; jsonMake copies their raw text under *_remark keys, for example etER4tmf
        // to engine_remark and etAR4tmf to accessories_remark.
        etER4tmf = view.findViewById(R.id.etER4tmf);
        etSNR4tmf = view.findViewById(R.id.etSNR4tmf);
        etSTR4tmf = view.findViewById(R.id.etSTR4tmf);
        etBR4tmf = view.findViewById(R.id.etBR4tmf);
        etTR4tmf = view.findViewById(R.id.etTR4tmf);
        etEM4tmf = view.findViewById(R.id.etEM4tmf);
        etACR4tmf = view.findViewById(R.id.etACR4tmf);
        etETR4tmf = view.findViewById(R.id.etETR4tmf);
        etIR4tmf = view.findViewById(R.id.etIR4tmf);
        etTCR4tmf = view.findViewById(R.id.etTCR4tmf);
        etAR4tmf = view.findViewById(R.id.etAR4tmf);

        // Stores "2" under "stepDetail" through Util, using the activity field assigned above, so
        // it must stay after that assignment; it runs on every initView, so re-entering this
        // screen writes it again.
        Util.setvalueAgainstKey(activity, "stepDetail", "2");

        // Every row listener has one shape: a tap passes the row's TextView, select icon and tick
        // icon, the current getContext() and getActivity(), a dialog title and the shared
        // Util.getVehiCond list to Util.setAlertDialogSearch.
        llSR4tmf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The silencer key in jsonMake reads this row's TextView; the SR letters tie row,
                // icons, TextView and key together.
                Util.setAlertDialogSearch( tvSR4tmf, ivSelectSR4tmf, ivTickSR4tmf, getContext(), getActivity(), "Silencer", Util.getVehiCond);

            }
        });

        llAEN4tmf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Util.setAlertDialogSearch( tvAEN4tmf, ivSelectAEN4tmf, ivTickAEN4tmf, getContext(), getActivity(), "Abnormal Engine Noise", Util.getVehiCond);

            }
        });

        llP4tmf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Util.setAlertDialogSearch( tvP4tmf, ivSelectP4tmf, ivTickP4tmf, getContext(), getActivity(), "Plugs", Util.getVehiCond);

            }
        });

        llO4tmf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Util.setAlertDialogSearch( tvO4tmf, ivSelectO4tmf, ivTickO4tmf, getContext(), getActivity(), "Oil", Util.getVehiCond);

            }
        });

        llRRC4tmf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Util.setAlertDialogSearch( tvRRC4tmf, ivSelectRRC4tmf, ivTickRRC4tmf, getContext(), getActivity(), "Radiator Condenser", Util.getVehiCond);

            }
        });

        llOL4tmf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Util.setAlertDialogSearch( tvOL4tmf, ivSelectOL4tmf, ivTickOL4tmf, getContext(), getActivity(), "Oil Leakage", Util.getVehiCond);

            }
        });

        llFB4tmf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Util.setAlertDialogSearch( tvFB4tmf, ivSelectFB4tmf, ivTickFB4tmf, getContext(), getActivity(), "Fan Belt", Util.getVehiCond);

            }
        });

        llFR4tmf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The Filter row uses the FR letters; its TextView is sent under the filter key.
                Util.setAlertDialogSearch( tvFR4tmf, ivSelectFR4tmf, ivTickFR4tmf, getContext(), getActivity(), "Filter", Util.getVehiCond);

            }
        });

        llSND4tmf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The SND row feeds suspension_noise_while_driving, and etSNR4tmf supplies
                // suspension_remark right after it in jsonMake.
                Util.setAlertDialogSearch( tvSND4tmf, ivSelectSND4tmf, ivTickSND4tmf, getContext(), getActivity(), "Suspension noise while driving", Util.getVehiCond);


            }
        });

        llSL4tmf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Util.setAlertDialogSearch( tvSL4tmf, ivSelectSL4tmf, ivTickSL4tmf, getContext(), getActivity(), "Steering Lock", Util.getVehiCond);


            }
        });

        llWAB4tmf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The WAB row feeds wheel_alignment_balancing_wobbling, placed between
                // steering_lock and steering_operations in the request.
                Util.setAlertDialogSearch( tvWAB4tmf, ivSelectWAB4tmf, ivTickWAB4tmf, getContext(), getActivity(), "Wheel alignment balancing wobbling", Util.getVehiCond);

            }
        });

        llSO4tmf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Util.setAlertDialogSearch( tvSO4tmf, ivSelectSO4tmf, ivTickSO4tmf, getContext(), getActivity(), "Steering Operations", Util.getVehiCond);

            }
        });

        llPO4tmf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Util.setAlertDialogSearch( tvPO4tmf, ivSelectPO4tmf, ivTickPO4tmf, getContext(), getActivity(), "Pedal Operations", Util.getVehiCond);

            }
        });

        llBH4tmf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Util.setAlertDialogSearch( tvBH4tmf, ivSelectBH4tmf, ivTickBH4tmf, getContext(), getActivity(), "Brake and Handbrake", Util.getVehiCond);

            }
        });

        llGE4tmf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Util.setAlertDialogSearch( tvGE4tmf, ivSelectGE4tmf, ivTickGE4tmf, getContext(), getActivity(), "Gear Engagement", Util.getVehiCond);

            }
        });

        llDRW4tmf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The DRW row feeds differential_and_crown_rear_wheel_driven, grouped in jsonMake
                // with gear_engagement and transmission_remark from etTR4tmf.
                Util.setAlertDialogSearch( tvDRW4tmf, ivSelectDRW4tmf, ivTickDRW4tmf, getContext(), getActivity(), "Differential and crown rear wheel driven", Util.getVehiCond);

            }
        });

        llGE4tmf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Util.setAlertDialogSearch( tvGE4tmf, ivSelectGE4tmf, ivTickGE4tmf, getContext(), getActivity(), "Gear Engagement", Util.getVehiCond);

            }
        });

        llICW4tmf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The ICW row opens the electrical group in jsonMake, which closes with
                // electrical_remark from etEM4tmf.
                Util.setAlertDialogSearch( tvICW4tmf, ivSelectICW4tmf, ivTickICW4tmf, getContext(), getActivity(), "Instrument cluster warning lights gauges", Util.getVehiCond);

            }
        });

        llA4tmf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Util.setAlertDialogSearch( tvA4tmf, ivSelectA4tmf, ivTickA4tmf, getContext(), getActivity(), "Alternator", Util.getVehiCond);

            }
        });

        llFP4tmf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Util.setAlertDialogSearch( tvFP4tmf, ivSelectFP4tmf, ivTickFP4tmf, getContext(), getActivity(), "Fuel Pump", Util.getVehiCond);

            }
        });

        llBC4tmf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Util.setAlertDialogSearch( tvBC4tmf, ivSelectBC4tmf, ivTickBC4tmf, getContext(), getActivity(), "Battery Condition", Util.getVehiCond);

            }
        });

        llSM4tmf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Util.setAlertDialogSearch( tvSM4tmf, ivSelectSM4tmf, ivTickSM4tmf, getContext(), getActivity(), "Starter Motor", Util.getVehiCond);

            }
        });

        llC4tmf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Util.setAlertDialogSearch( tvC4tmf, ivSelectC4tmf, ivTickC4tmf, getContext(), getActivity(), "Cooling", Util.getVehiCond);

            }
        });

        llH4tmf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Util.setAlertDialogSearch( tvH4tmf, ivSelectH4tmf, ivTickH4tmf, getContext(), getActivity(), "Heating", Util.getVehiCond);

            }
        });

        llFU4tmf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Util.setAlertDialogSearch( tvFU4tmf, ivSelectFU4tmf, ivTickFU4tmf, getContext(), getActivity(), "Frame Underbody", Util.getVehiCond);

            }
        });

        llWB4tmf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Util.setAlertDialogSearch( tvWB4tmf, ivSelectWB4tmf, ivTickWB4tmf, getContext(), getActivity(), "Wiper Blades", Util.getVehiCond);

            }
        });

        llI4tmf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Util.setAlertDialogSearch( tvI4tmf, ivSelectI4tmf, ivTickI4tmf, getContext(), getActivity(), "Indicators", Util.getVehiCond);

            }
        });

        llHS4tmf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The HS letters map to the headlights key; the separate HIS row further down
                // feeds headlamp_indicator_switches.
                Util.setAlertDialogSearch( tvHS4tmf, ivSelectHS4tmf, ivTickHS4tmf, getContext(), getActivity(), "Headlights", Util.getVehiCond);

            }
        });

        llIRM4tmf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Util.setAlertDialogSearch( tvIRM4tmf, ivSelectIRM4tmf, ivTickIRM4tmf, getContext(), getActivity(), "Internal rear view mirros", Util.getVehiCond);

            }
        });

        llTL4tmf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Util.setAlertDialogSearch( tvTL4tmf, ivSelectTL4tmf, ivTickTL4tmf, getContext(), getActivity(), "Tail Lights", Util.getVehiCond);

            }
        });

        llPWF4tmf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Util.setAlertDialogSearch( tvPWF4tmf, ivSelectPWF4tmf, ivTickPWF4tmf, getContext(), getActivity(), "Power Window Front", Util.getVehiCond);

            }
        });

        llCL4tmf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Util.setAlertDialogSearch( tvCL4tmf, ivSelectCL4tmf, ivTickCL4tmf, getContext(), getActivity(), "Central Locking", Util.getVehiCond);

            }
        });

        llTK4tmf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Util.setAlertDialogSearch( tvTK4tmf, ivSelectTK4tmf, ivTickTK4tmf, getContext(), getActivity(), "Toolkit", Util.getVehiCond);

            }
        });

        llPWB4tmf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Util.setAlertDialogSearch( tvPWB4tmf, ivSelectPWB4tmf, ivTickPWB4tmf, getContext(), getActivity(), "Power Window Back", Util.getVehiCond);

            }
        });

        llCS4tmf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Util.setAlertDialogSearch( tvCS4tmf, ivSelectCS4tmf, ivTickCS4tmf, getContext(), getActivity(), "Condition of seats", Util.getVehiCond);

            }
        });

        llHN4tmf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Util.setAlertDialogSearch( tvHN4tmf, ivSelectHN4tmf, ivTickHN4tmf, getContext(), getActivity(), "Horn", Util.getVehiCond);

            }
        });

        llRWT4tmf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Util.setAlertDialogSearch( tvRWT4tmf, ivSelectRWT4tmf, ivTickRWT4tmf, getContext(), getActivity(), "Roof wear and tear", Util.getVehiCond);

            }
        });

        llHIS4tmf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // HIS is the last choice before interiors_remark in jsonMake, whose text comes
                // from etIR4tmf.
                Util.setAlertDialogSearch( tvHIS4tmf, ivSelectHIS4tmf, ivTickHIS4tmf, getContext(), getActivity(), "Headlamp Indicator Switches", Util.getVehiCond);

            }
        });

        llWRF4tmf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Util.setAlertDialogSearch( tvWRF4tmf, ivSelectWRF4tmf, ivTickWRF4tmf, getContext(), getActivity(), "Wheel Right Front", Util.getVehiCond);

            }
        });

        llWRR4tmf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Util.setAlertDialogSearch( tvWRR4tmf, ivSelectWRR4tmf, ivTickWRR4tmf, getContext(), getActivity(), "Wheel Right Rear", Util.getVehiCond);

            }
        });

        llWLF4tmf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Util.setAlertDialogSearch( tvWLF4tmf, ivSelectWLF4tmf, ivTickWLF4tmf, getContext(), getActivity(), "Wheel Left Front", Util.getVehiCond);

            }
        });

        llWLR4tmf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Util.setAlertDialogSearch( tvWLR4tmf, ivSelectWLR4tmf, ivTickWLR4tmf, getContext(), getActivity(), "Wheel Left Rear", Util.getVehiCond);

            }
        });

        llWS4tmf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The WS row feeds wheel_stepny, the fifth wheel key, which precedes
                // tyre_condition_remark from etTCR4tmf.
                Util.setAlertDialogSearch( tvWS4tmf, ivSelectWS4tmf, ivTickWS4tmf, getContext(), getActivity(), "Wheel Stepny", Util.getVehiCond);

            }
        });

        llSC4tmf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Util.setAlertDialogSearch( tvSC4tmf, ivSelectSC4tmf, ivTickSC4tmf, getContext(), getActivity(), "Seat Covers", Util.getVehiCond);

            }
        });

        llFL4tmf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The FL row feeds fog_lamps in the accessories group that jsonMake closes with
                // accessories_remark.
                Util.setAlertDialogSearch(tvFL4tmf, ivSelectFL4tmf, ivTickFL4tmf, getContext(), getActivity(), "Fog Lamps", Util.getVehiCond);

            }
        });

        llMS4tmf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Util.setAlertDialogSearch( tvMS4tmf, ivSelectMS4tmf, ivTickMS4tmf, getContext(), getActivity(), "Music System", Util.getVehiCond);

            }
        });

        llFM4tmf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Util.setAlertDialogSearch( tvFM4tmf, ivSelectFM4tmf, ivTickFM4tmf, getContext(), getActivity(), "Floor Mats", Util.getVehiCond);

            }
        });

        llSK4tmf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Util.setAlertDialogSearch( tvSK4tmf, ivSelectSK4tmf, ivTickSK4tmf, getContext(), getActivity(), "Speakers", Util.getVehiCond);

            }
        });

        llTS4tmf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The TS row feeds the tipping_system key.
                Util.setAlertDialogSearch( tvTS4tmf, ivSelectTS4tmf, ivTickTS4tmf, getContext(), getActivity(), "Tipping System", Util.getVehiCond);

            }
        });

        llOD4tmf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Last row listener; OD feeds the odometer key and, like every other row, is rated
                // from the Util.getVehiCond list rather than typed as a number.
                Util.setAlertDialogSearch( tvOD4tmf, ivSelectOD4tmf, ivTickOD4tmf, getContext(), getActivity(), "Odometer", Util.getVehiCond);

            }
        });

        // Runs last in initView, after all widgets and listeners are bound; any exception inside
        // it is swallowed there, so a prefill failure cannot stop initView from completing.
        prefillDataIfAvailable();
    }

    /**
     * Passes the activity, the step keys "step3_json" and "step3final" and the identity JSON from
     * jsonMakeforFields to PrefillHelper's singleton. Any exception, including one raised while
     * building that JSON, is printed and swallowed, so the screen still opens.
     */
    private void prefillDataIfAvailable() {
        try {
            PrefillHelper.getInstance().readDataForGivenStep(getActivity(), "step3_json", jsonMakeforFields(), "step3final").isEmpty();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Maps a condition label to its digit code by exact, case-sensitive match: "Very Bad" gives
     * "1" up through "Accident Damage" giving "9". Any other text, including "" or "good" in lower
     * case, falls through every case and returns the initial "". A null argument would make the
     * string switch throw NullPointerException; the callers here pass getText().toString().
     */
    public String getVehiCondition(String condition) {
        // Default returned when no case matches.
        String digit = "";
        switch (condition) {
            case "Very Bad":
                digit = "1";
                break;
            case "Bad":
                digit = "2";
                break;
            case "Average":
                digit = "3";
                break;
            case "Good":
                digit = "4";
                break;
            case "Very Good":
                digit = "5";
                break;
            case "Missing":
                digit = "6";
                break;
            // Labels such as "NA" and "Missing" have their own codes, so choosing them counts as
            // filled for Next and still sends a non-empty digit.
            case "NA":
                digit = "7";
                break;
            case "Mismatch":
                digit = "8";
                break;
            case "Accident Damage":
                digit = "9";
                break;
        }
        return digit;
    }

    /**
     * Builds only the identifying fields used for prefill: token, a fixed vehicle_cat of "1" and
     * the current lead id. Unlike jsonMake it reads no widgets, so it works before any selection
     * is made. A JSONException from put is printed and the partly filled object is still returned.
     */
    public JSONObject jsonMakeforFields() {
        JSONObject jsonObject = new JSONObject();
        try {
            // Token read through Util from stored key-value data under "accessToken"; jsonMake
            // reads the same key.
            jsonObject.put("access_token", Util.getstringvaluefromkey(getActivity(), "accessToken"));
            jsonObject.put("vehicle_cat", "1");
            jsonObject.put("lead_id", Mainscreen.strLeadId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * Reads every choice TextView and remark EditText at call time and returns a fresh object on
     * each call; onClick calls it twice, once for the log copy and once for the request. Choice
     * text goes through getVehiCondition, so a TextView showing "Average" puts "3" under its key,
     * while remark text is copied as typed.
     */
    public JSONObject jsonMake() {
        JSONObject jsonObj = new JSONObject();

        try {
            // The token stays in the request; onClick strips it only from its logging copy.
            jsonObj.put("access_token", Util.getstringvaluefromkey(getActivity(), "accessToken"));

            jsonObj.put("lead_id", Mainscreen.strLeadId);
            // Any strCategory other than "3" yields "4"; e.g. "2" or "" both send "4". strCategory
            // must be non-null here, since equals is called on it and a NullPointerException is
            // not caught by the JSONException handler below.
            if (Mainscreen.strCategory.equals("3")) {
                jsonObj.put("vehi_category", "3");
            } else {
                jsonObj.put("vehi_category", "4");
            }

            // Each choice key takes the digit for its row's label; an unmatched label is stored as
            // "".
            jsonObj.put("silencer", getVehiCondition(tvSR4tmf.getText().toString()));
            jsonObj.put("abnormal_engine_noise", getVehiCondition(tvAEN4tmf.getText().toString()));
            jsonObj.put("plugs", getVehiCondition(tvP4tmf.getText().toString()));
            jsonObj.put("oil", getVehiCondition(tvO4tmf.getText().toString()));
            jsonObj.put("radiator_condenser", getVehiCondition(tvRRC4tmf.getText().toString()));
            jsonObj.put("oil_leakage", getVehiCondition(tvOL4tmf.getText().toString()));
            jsonObj.put("fan_belt", getVehiCondition(tvFB4tmf.getText().toString()));
            jsonObj.put("filter", getVehiCondition(tvFR4tmf.getText().toString()));
            // Remark text is stored raw, with any leading or trailing spaces the user typed, even
            // though validation trimmed it.
            jsonObj.put("engine_remark", etER4tmf.getText().toString());
            jsonObj.put("suspension_noise_while_driving", getVehiCondition(tvSND4tmf.getText().toString()));
            jsonObj.put("suspension_remark", etSNR4tmf.getText().toString());
            jsonObj.put("steering_lock", getVehiCondition(tvSL4tmf.getText().toString()));
            jsonObj.put("wheel_alignment_balancing_wobbling", getVehiCondition(tvWAB4tmf.getText().toString()));
            jsonObj.put("steering_operations", getVehiCondition(tvSO4tmf.getText().toString()));
            jsonObj.put("steering_remark", etSTR4tmf.getText().toString());
            jsonObj.put("pedal_operations", getVehiCondition(tvPO4tmf.getText().toString()));
            jsonObj.put("brake_and_handbrake", getVehiCondition(tvBH4tmf.getText().toString()));
            jsonObj.put("brake_remark", etBR4tmf.getText().toString());
            jsonObj.put("gear_engagement", getVehiCondition(tvGE4tmf.getText().toString()));
            jsonObj.put("differential_and_crown_rear_wheel_driven", getVehiCondition(tvDRW4tmf.getText().toString()));
            jsonObj.put("transmission_remark", etTR4tmf.getText().toString());
            jsonObj.put("instrument_cluster_warning_lights_gauges", getVehiCondition(tvICW4tmf.getText().toString()));
            jsonObj.put("alternator", getVehiCondition(tvA4tmf.getText().toString()));
            jsonObj.put("fuel_pump", getVehiCondition(tvFP4tmf.getText().toString()));
            jsonObj.put("battery_condition", getVehiCondition(tvBC4tmf.getText().toString()));
            jsonObj.put("starter_motor", getVehiCondition(tvSM4tmf.getText().toString()));
            jsonObj.put("electrical_remark", etEM4tmf.getText().toString());
            jsonObj.put("cooling", getVehiCondition(tvC4tmf.getText().toString()));
            jsonObj.put("heating", getVehiCondition(tvH4tmf.getText().toString()));
            jsonObj.put("ac_function_remark", etACR4tmf.getText().toString());
            jsonObj.put("frame_underbody", getVehiCondition(tvFU4tmf.getText().toString()));
            jsonObj.put("wiper_blades", getVehiCondition(tvWB4tmf.getText().toString()));
            jsonObj.put("indicators", getVehiCondition(tvI4tmf.getText().toString()));
            jsonObj.put("headlights", getVehiCondition(tvHS4tmf.getText().toString()));
            jsonObj.put("internal_rear_view_mirros", getVehiCondition(tvIRM4tmf.getText().toString()));
            jsonObj.put("tail_lights", getVehiCondition(tvTL4tmf.getText().toString()));
            jsonObj.put("exterior_remark", etETR4tmf.getText().toString());
            jsonObj.put("power_window_front", getVehiCondition(tvPWF4tmf.getText().toString()));
            jsonObj.put("central_locking", getVehiCondition(tvCL4tmf.getText().toString()));
            jsonObj.put("toolkit", getVehiCondition(tvTK4tmf.getText().toString()));
            jsonObj.put("power_window_back", getVehiCondition(tvPWB4tmf.getText().toString()));
            jsonObj.put("condition_of_seats", getVehiCondition(tvCS4tmf.getText().toString()));
            jsonObj.put("horn", getVehiCondition(tvHN4tmf.getText().toString()));
            jsonObj.put("roof_wear_and_tear", getVehiCondition(tvRWT4tmf.getText().toString()));
            jsonObj.put("headlamp_indicator_switches", getVehiCondition(tvHIS4tmf.getText().toString()));
            jsonObj.put("interiors_remark", etIR4tmf.getText().toString());
            jsonObj.put("wheel_right_front", getVehiCondition(tvWRF4tmf.getText().toString()));
            jsonObj.put("wheel_right_rear", getVehiCondition(tvWRR4tmf.getText().toString()));
            jsonObj.put("wheel_left_front", getVehiCondition(tvWLF4tmf.getText().toString()));
            jsonObj.put("wheel_left_rear", getVehiCondition(tvWLR4tmf.getText().toString()));
            jsonObj.put("wheel_stepny", getVehiCondition(tvWS4tmf.getText().toString()));
            jsonObj.put("tyre_condition_remark", etTCR4tmf.getText().toString());
            jsonObj.put("seat_covers", getVehiCondition(tvSC4tmf.getText().toString()));
            jsonObj.put("fog_lamps", getVehiCondition(tvFL4tmf.getText().toString()));
            jsonObj.put("music_system", getVehiCondition(tvMS4tmf.getText().toString()));

            jsonObj.put("floor_mats", getVehiCondition(tvFM4tmf.getText().toString()));
            jsonObj.put("speakers", getVehiCondition(tvSK4tmf.getText().toString()));
            jsonObj.put("tipping_system", getVehiCondition(tvTS4tmf.getText().toString()));
            jsonObj.put("odometer", getVehiCondition(tvOD4tmf.getText().toString()));

            jsonObj.put("accessories_remark", etAR4tmf.getText().toString());


        } catch (JSONException e) {
            // Printed only; the object built so far is returned without the remaining keys, and
            // onClick would go on to use that partial object.
            e.printStackTrace();
        }

        return jsonObj;
    }

    /**
     * Static, so it works only through the shared fragmentM left by the latest initView; calling
     * it before any instance has run initView would hit a null fragmentM.
     */
    public static void loadNext() {
        MyJobFragment fragment2 = new MyJobFragment();
        FragmentTransaction fragmentTransaction = fragmentM.beginTransaction();
        // Replaces whatever fragment occupies R.id.frame with the new MyJobFragment; no back-stack
        // entry is added.
        fragmentTransaction.replace(R.id.frame, fragment2);
        // commit schedules the transaction to run later on the main thread rather than at once,
        // and throws IllegalStateException if the fragment manager has already saved its state.
        fragmentTransaction.commit();

    }
}
