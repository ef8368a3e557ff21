/*
 * Collects one vehicle inspection step: condition rows filled through search dialogs, groups of
 * option buttons, a location spinner and text fields, all sent as one JSON request. onCreateView
 * inflates the layout, installs the submit handler and calls initView. initView binds the widgets
 * into mostly static fields, wires the listeners and fills the form from the local database, a
 * cached preference copy, defaults or a server request. jsonMake turns row labels into codes
 * through paired lookup tables, and the static jsonToText turns codes back into labels. Views,
 * selections and the activity are shared statics, so jsonToText and the static painters need
 * initView to have run first.
 */
package co.in.telvotia.valuation.autoinspekt.fragment.stepthree;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import co.in.telvotia.valuation.autoinspekt.autoinspekt.Mainscreen;
import co.in.telvotia.valuation.autoinspekt.autoinspekt.PIMainscreen;
import co.in.telvotia.valuation.autoinspekt.autoinspekt.R;
import co.in.telvotia.valuation.autoinspekt.bl.dal.local.db.AISQLLiteAdapter;
import co.in.telvotia.valuation.autoinspekt.fragment.stepfour.ValuationStatusIns3w;
import co.in.telvotia.valuation.autoinspekt.mvc.view.valuation.CommonStepFragment;
import co.in.telvotia.valuation.autoinspekt.util.Util;
import co.in.telvotia.valuation.autoinspekt.util.UtilMethods;
import co.in.telvotia.valuation.autoinspekt.util.UtilsAI;
import co.in.telvotia.valuation.autoinspekt.util.WebServicesCall;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds one form screen as a fragment and acts as the click listener for its option buttons.
 * Nearly all view references and selections are static. The static jsonToText,
 * setBackDrawable(String, ...) and butClear therefore work on whatever views the most recent
 * initView bound, not on a particular instance.
 */
public class ValuationStepThreeIns3w extends CommonStepFragment implements View.OnClickListener {

    private static String TAG = ValuationStepThreeIns3w.class.getSimpleName();

    public static String strVehiSubCate = "";
    private Button btNexti3w;

    /**
     * Tappable rows, one per condition item. onClickLis gives each its own listener that opens the
     * item's search dialog. Only instance code reads them, so unlike the text views they are not
     * static.
     */
    private LinearLayout llCOWLi3w, lldbiC, llbti3w, llgli3w, llbri3w, llmdi3w,
            llcni3w, llbyi3w, llrsbi3w, lllsbi3w, llhli3w, llili3w, llwgi3w,
            llwlsi3w, llwrsi3w, llbgi3w, llrvmi3w, llecgi3w,
            llccgi3w, llfei3w, llcdi3w, llchi3w, llbmi3w, llrmi3w, llrbi3w, llcldi3w, llcrdi3w,
            lltli3w, llhsi3w, llcfi3w, llsi3w, lltbi3w, llsmi3w,
            llseatsi3w, llfansi3w, llaci3w, llrcverifiedi3w, llfueli3w, llFuelTanki4w, llTyresi4w;

    /**
     * Text views holding each row's current label, such as "Dented". They are static so the static
     * jsonToText can write to them. Their text is what the submit check requires to be non-empty
     * and what jsonMake encodes. initView rebinds them every time a view is created.
     */
    private static TextView tvCOWLi3w, tvdbiC, tvbti3w, tvgli3w, tvbri3w, tvmdi3w,
            tvcni3w, tvbyi3w, tvrsbi3w, tvlsbi3w, tvhli3w, tvili3w, tvwgi3w,
            tvwlsi3w, tvwrsi3w, tvbgi3w, tvrvmi3w, tvecgi3w,
            tvccgi3w, tvfei3w, tvcdi3w, tvchi3w, tvbmi3w, tvrmi3w, tvrbi3w, tvcldi3w,
            tvcrdi3w, tvtli3w, tvhsi3w, tvcfi3w, tvsi3w, tvtbi3w,
            tvseatsi3w, tvfansi3w, tvaci3w, tvrcverifiedi3w, tvfueli3w, tvFuelTanki4w, tvTyresi4w;

    /**
     * Select icons, one per row. Each is handed to the search dialog and to the default-text call
     * together with its row's text view. After saved data is loaded, jsonToText passes those in
     * its ivSet array to setGoneStatus.
     */
    private static ImageView ivSelectCOWLi3w, ivSelectdbiC, ivSelectbti3w, ivSelectgli3w,
            ivSelectbri3w, ivSelectmdi3w, ivSelectcni3w, ivSelectbyi3w,
            ivSelectrsbi3w, ivSelectlsbi3w, ivSelecthli3w, ivSelectili3w,
            ivSelectwgi3w, ivSelectwlsi3w, ivSelectwrsi3w, ivSelectbgi3w,
            ivSelectrvmi3w, ivSelectecgi3w, ivSelectccgi3w,
            ivSelectfei3w, ivSelectcdi3w, ivSelectchi3w, ivSelectbmi3w, ivSelectrmi3w,
            ivSelectrbi3w, ivSelectcldi3w, ivSelectcrdi3w, ivSelecttli3w,
            ivSelecthsi3w, ivSelectcfi3w, ivSelectsi3w, ivSelecttbi3w,
            ivSelectsmi3w, ivSelectseatsi3w, ivSelectfansi3w, ivSelectaci3w, ivSelectrcverifiedi3w, ivSelectfueli3w, ivSelecteft, ivSelectFuelTanki4w, ivSelectTyresi4w;

    /**
     * Tick icons. Each row's tick icon travels with its select icon in the listener and
     * default-text calls. jsonToText passes those in its ivSet1 array to setVisibleStatus, in the
     * same row order as ivSet.
     */
    private static ImageView ivTickCOWLi3w, ivTickdbiC, ivTickbti3w, ivTickgli3w, ivTickbri3w,
            ivTickmdi3w, ivTickcni3w, ivTickbyi3w, ivTickrsbi3w,
            ivTicklsbi3w, ivTickhli3w, ivTickili3w, ivTickwgi3w,
            ivTickwlsi3w, ivTickwrsi3w, ivTickbgi3w, ivTickrvmi3w,
            ivTickecgi3w, ivTickccgi3w,
            ivTickefr, ivTickfei3w, ivTickcdi3w, ivTickchi3w, ivTickbmi3w, ivTickrmi3w, ivTickrbi3w,
            ivTickcldi3w, ivTickcrdi3w, ivTicktli3w, ivTickhsi3w,
            ivTickcfi3w, ivTicksi3w, ivTicktbi3w, ivTicksmi3w, ivTickseatsi3w, ivTickfansi3w,
            ivTickaci3w, ivTickrcverifiedi3w, ivTickfueli3w, ivTickFuelTanki4w, ivTickTyresi4w;

    /**
     * Free-text inputs. etcpni3w, etefri3w, etsmi3w and etUpdatedContactNumberC are trimmed and
     * required by the submit check, and jsonMake sends them. etMarketVal only receives the "0"
     * hint and the saved market_value from jsonToText.
     */
    private static EditText etcpni3w, etefri3w, etsmi3w, etMarketVal, etUpdatedContactNumberC;

    /**
     * Option buttons, in groups matching the submit prompts: CNG/LPG fitted (two), endorsed on RC
     * (three), front and rear number plates (five each), maintenance (three) and time of
     * inspection (three). Every one of them uses this fragment as its listener, so onClick tells
     * them apart by view id.
     */
    private Button butcngIns3w1, butcngIns3w2, butCngRcIns3w1, butCngRcIns3w2, butCngRcIns3w3,
            butFnoPIns3w1, butFnoPIns3w2, butFnoPIns3w3, butFnoPIns3w4, butFnoPIns3w5, butRnoPIns3w1,
            butRnoPIns3w2, butRnoPIns3w3, butRnoPIns3w4, butRnoPIns3w5, butMaintenanceOfTheVehicleInsC1,
            butMaintenanceOfTheVehicleInsC2, butMaintenanceOfTheVehicleInsC3, butVehicleTimeOfInspectionInsC1,
            butVehicleTimeOfInspectionInsC2, butVehicleTimeOfInspectionInsC3;

    /**
     * These selections are static and outlive the view. Each holds the code of the chosen button,
     * or "" when nothing is chosen. initView clears all six values, and a button tap or
     * jsonToText sets them again.
     */
    private static String strMaintenanceOfTheVehicle = "", strVehicleTimeOfInspection = "", strCngIns3w = "", strCngRcIns3w = "", strFnoPIns3w = "", strRnoPIns3w = "";
    /**
     * Location spinner. The submit handler reads its selected item into strIL. jsonToText sets its
     * position straight from the saved veh_location code.
     */
    private static Spinner vehLoc;
    /**
     * Location label captured at submit time, or "" when the spinner shows "Select". jsonMake
     * reads it through getVehLoc, so it must be set before jsonMake runs; the submit handler sets
     * it first.
     */
    private String strIL = "";
    /**
     * Activity from the latest initView call. Alerts use it. The static painters and jsonToText
     * also use it for resources and preferences, because they have no instance to call
     * getResources or getActivity on.
     */
    private static Activity activity;
    /**
     * Root view of the latest inflated layout. onClick, both forms of setBackDrawable and butClear
     * look up option buttons in it by id, so it must be assigned before any of them run.
     */
    private static View view;
    /**
     * Fragment manager captured in initView. The static loadNext uses it to swap in the next
     * fragment, so it stays null until some instance has run initView.
     */
    public static FragmentManager fragmentM;

    /**
     * Inflates the layout, installs the submit handler, stores the root in the static view and
     * only then calls initView. initView may already load saved data and repaint buttons through
     * that static view. The submit handler validates in layers: one all-fields check, then a
     * mobile number check, and on failure an ordered series of specific prompts.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.i(TAG, "onCreateView");

        // Records this class's simple name in the shared static Mainscreen.currFragName each time
        // a view is created.
        Mainscreen.currFragName = getClass().getSimpleName();

        // attachToRoot is false. The container only supplies layout parameters, and the fragment
        // machinery attaches the returned view itself.
        View rootView = inflater.inflate(R.layout.valuation_step_three_ins_3w, container, false);
        btNexti3w = (Button) rootView.findViewById(R.id.btNexti3w);
        // Submit handler. It reads the spinner and text fields at tap time and combines them with
        // the static selection strings set by onClick or jsonToText. Nothing is sent unless every
        // required value is present and the contact number passes UtilsAI.
        btNexti3w.setOnClickListener(v -> {
            String stereoMake = "", extraFittings = "", chassisProductionNo = "", updatedContactNo = "";

            // The "Select" entry counts as no choice. It becomes "", which fails the check below
            // and which getVehLoc would also map to "". Example: choosing "Workshop" keeps strIL
            // as "Workshop", which jsonMake later sends as veh_location "2".
            strIL = vehLoc.getSelectedItem().toString();
            if (strIL.equals("Select"))
                strIL = "";

            // If reading any field throws, chassisProductionNo and updatedContactNo are cleared, so the required check
            // cannot pass on partly read input.
            try {

                stereoMake = etsmi3w.getText().toString().trim();
                extraFittings = etefri3w.getText().toString().trim();
                chassisProductionNo = etcpni3w.getText().toString().trim();
                updatedContactNo = etUpdatedContactNumberC.getText().toString().trim();

            } catch (Exception e) {
                chassisProductionNo = "";
                Log.i(TAG, "onClick: ");
                updatedContactNo = "";
            }

            // Every listed row label must be non-empty, as must the four trimmed text values, the
            // location and all six static selections. A blank row label also results when saved
            // data held a code its table does not know, because the ...Text tables return "" for
            // it. Rows not named here, such as dashboard, seats or tyres, do not block submission.
            if (!"".equals(tvCOWLi3w.getText().toString())
                    && !"".equals(tvbti3w.getText().toString())
                    && !"".equals(tvgli3w.getText().toString())
                    && !"".equals(tvbri3w.getText().toString())
                    && !"".equals(tvmdi3w.getText().toString())
                    && !"".equals(tvcni3w.getText().toString())
                    && !"".equals(tvbyi3w.getText().toString())
                    && !"".equals(tvlsbi3w.getText().toString())
                    && !"".equals(tvrsbi3w.getText().toString())
                    && !"".equals(tvhli3w.getText().toString())
                    && !"".equals(tvili3w.getText().toString())
                    && !"".equals(tvwgi3w.getText().toString())
                    && !"".equals(tvwlsi3w.getText().toString())
                    && !"".equals(tvwrsi3w.getText().toString())
                    && !"".equals(tvbgi3w.getText().toString())
                    && !"".equals(tvrvmi3w.getText().toString())
                    && !"".equals(tvecgi3w.getText().toString())
                    && !"".equals(tvccgi3w.getText().toString())
                    && !"".equals(tvfei3w.getText().toString())
                    && !"".equals(tvcdi3w.getText().toString())
                    && !"".equals(tvchi3w.getText().toString())
                    && !"".equals(tvbmi3w.getText().toString())
                    && !"".equals(tvrmi3w.getText().toString())
                    && !"".equals(tvrbi3w.getText().toString())
                    && !"".equals(tvcldi3w.getText().toString())
                    && !"".equals(tvcrdi3w.getText().toString())
                    && !"".equals(tvtli3w.getText().toString())
                    && !"".equals(tvhsi3w.getText().toString())
                    && !"".equals(tvcfi3w.getText().toString())
                    && !"".equals(tvsi3w.getText().toString())
                    && !"".equals(tvtbi3w.getText().toString())
                    && !"".equals(stereoMake)
                    && !"".equals(chassisProductionNo)
                    && !"".equals(extraFittings)
                    && !"".equals(strIL) && !"".equals(strCngIns3w) && !"".equals(strCngRcIns3w)
                    && !"".equals(strFnoPIns3w)
                    && !"".equals(strRnoPIns3w)
                    && !"".equals(updatedContactNo)
                    && !"".equals(strMaintenanceOfTheVehicle)
                    && !"".equals(strVehicleTimeOfInspection)
                    && !"".equals(tvfueli3w.getText().toString())
            ) {

                // Only a complete form reaches this check. A contact number that UtilsAI rejects
                // stops here with an alert, and nothing is sent.
                if (UtilsAI.Companion.isValidMobileNumber(updatedContactNo)) {
                    try {
                        // Sends the object built by jsonMake to the "PIStep3" call, passing a new
                        // ValuationStatusIns3w for WebServicesCall to use. Any exception while
                        // building or sending is only logged, so the user gets no alert in that
                        // case.
                        WebServicesCall.webCallNewFlow(getActivity(),
                                getContext(), jsonMake().put("int_id", PIMainscreen.strLeadId)
                                , "PIStep3", new ValuationStatusIns3w());
                    } catch (Exception e) {
                        Log.i(TAG, "onClick: ");
                    }
                } else {
                    Util.alertMessage(activity, "Please enter correct mobile no");
                }
            } else {
                // The all-fields check failed. The six button groups are checked in a fixed order,
                // and the first empty one shows its own alert and returns, so one tap gives at
                // most one group prompt. Example: with nothing chosen, only the CNG/LPG fitted
                // prompt shows. After the first CNG button is chosen, strCngRcIns3w is still "",
                // so the next tap asks for the RC option.
                if (strCngIns3w.equals("")) {
                    Util.alertMessage(activity, "Please select 'Vehicle fitted with cng/lpg' option");
                    return;
                }
                if (strCngRcIns3w.equals("")) {
                    Util.alertMessage(activity, "Please select 'Cng/lpg endorsed on RC' option");
                    return;
                }
                if (strFnoPIns3w.equals("")) {
                    Util.alertMessage(activity, "Please select 'Front number plates' option");
                    return;
                }
                if (strRnoPIns3w.equals("")) {
                    Util.alertMessage(activity, "Please select 'Rear number plates' option");
                    return;
                }
                // A missing contact number only turns its hint red and does not return. The later
                // group checks still run and may show their own alert instead of the general one.
                if (updatedContactNo.equals("")) {
                    etUpdatedContactNumberC.setHintTextColor(getResources().getColor(com.talmeria.aiviewcamera.R.color.red));
                }
                if (strMaintenanceOfTheVehicle.equals("")) {
                    Util.alertMessage(activity, "Please select 'Maintenance of the vehicle' option");
                    return;
                }
                if (strVehicleTimeOfInspection.equals("")) {
                    Util.alertMessage(activity, "Please select 'Vehicle Time of Inspection' option");
                    return;
                }
                // Empty text fields likewise only get a red hint. Reaching the general alert means
                // all six groups are chosen, so what is missing is a text field, a row label or
                // the location.
                if (stereoMake.equals("")) {
                    etsmi3w.setHintTextColor(getResources().getColor(com.talmeria.aiviewcamera.R.color.red));
                }
                if (chassisProductionNo.equals("")) {
                    etcpni3w.setHintTextColor(getResources().getColor(com.talmeria.aiviewcamera.R.color.red));
                }
                if (extraFittings.equals("")) {
                    etefri3w.setHintTextColor(getResources().getColor(com.talmeria.aiviewcamera.R.color.red));
                }
                Util.alertMessage(getActivity(), "Please enter all fields");
            }
        });

        // The static view is assigned before initView, because initView can call jsonToText, whose
        // button painting finds buttons through view.
        view = rootView;

        initView(view);

        return view;
    }

    /**
     * Binds the widgets of the given root into fields, clears the six selections, wires the
     * listeners and then picks one data source. The local database copy for the current lead comes
     * first. Next is the cached "step3finalPI" JSON, if it belongs to that lead. Otherwise,
     * depending on "stepDetailPI" and "stepPlace", it shows defaults or sends a "getPIValFields"
     * request. An exception in the loading block is printed, leaves the form as far as loading
     * got, and skips the "stepDetailPI" write.
     */
    @Override
    public void initView(View v) {
        // These two are set first. The loading block below can reach jsonToText and the static
        // painters, which read activity, and loadNext reads fragmentM.
        fragmentM = getFragmentManager();
        activity = getActivity();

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

        ivSelecteft = (ImageView) v.findViewById(R.id.ivSelectefri3w);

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

        ivTickefr = (ImageView) v.findViewById(R.id.ivTickefri3w);

        etcpni3w = (EditText) v.findViewById(R.id.etcpni3w);
        etefri3w = (EditText) v.findViewById(R.id.etefri3w);
        etsmi3w = (EditText) v.findViewById(R.id.etsmi3w);
        etMarketVal = (EditText) v.findViewById(R.id.etMarketVal);
        etUpdatedContactNumberC = (EditText) v.findViewById(R.id.etUpdatedContactNumberC);

        // The hint is only a placeholder. When data loads, jsonToText overwrites the text with the
        // saved market_value.
        etMarketVal.setHint("0");
        // Clears the six button selections left by an earlier instance. Data loaded further down
        // can set them again.
        strCngIns3w = strCngRcIns3w = strFnoPIns3w = strRnoPIns3w = "";
        strMaintenanceOfTheVehicle = strVehicleTimeOfInspection = "";

        // The spinner and option buttons are bound after the selection reset and before any data
        // load, so jsonToText can select and paint them.
        vehLoc = (Spinner) v.findViewById(R.id.vehLoc);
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
        butMaintenanceOfTheVehicleInsC1 = (Button) v.findViewById(R.id.butMaintenanceOfTheVehicleInsC1);
        butMaintenanceOfTheVehicleInsC2 = (Button) v.findViewById(R.id.butMaintenanceOfTheVehicleInsC2);
        butMaintenanceOfTheVehicleInsC3 = (Button) v.findViewById(R.id.butMaintenanceOfTheVehicleInsC3);
        butVehicleTimeOfInspectionInsC1 = (Button) v.findViewById(R.id.butVehicleTimeOfInspectionInsC1);
        butVehicleTimeOfInspectionInsC2 = (Button) v.findViewById(R.id.butVehicleTimeOfInspectionInsC2);
        butVehicleTimeOfInspectionInsC3 = (Button) v.findViewById(R.id.butVehicleTimeOfInspectionInsC3);


        // All option buttons share this fragment's onClick. A new button in the layout also needs
        // a case there, or taps on it change nothing.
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
        butMaintenanceOfTheVehicleInsC1.setOnClickListener(this);
        butMaintenanceOfTheVehicleInsC2.setOnClickListener(this);
        butMaintenanceOfTheVehicleInsC3.setOnClickListener(this);
        butVehicleTimeOfInspectionInsC1.setOnClickListener(this);
        butVehicleTimeOfInspectionInsC2.setOnClickListener(this);
        butVehicleTimeOfInspectionInsC3.setOnClickListener(this);

        // Row listeners are attached before data loads, so the rows still respond if loading
        // throws.
        onClickLis();

        // Three preference values steer the loading below. "step3finalPI" holds the JSON last
        // written by jsonToText. "stepDetailPI" is a step marker this method sets to "2" at the
        // end. "stepPlace" is parsed as a number.
        String step3final = Util.getstringvaluefromkey(getActivity(), "step3finalPI");
        String stepDetailPI = Util.getstringvaluefromkey(getActivity(), "stepDetailPI");
        String stepPlace = Util.getstringvaluefromkey(getActivity(), "stepPlace");

        Log.i(TAG, "initView: " + PIMainscreen.strLeadId);

        try {
            // The database copy is tried first; null or "" falls through to the cached copy.
            // Malformed JSON from either source throws JSONException into the catch below.
            String step3finalnew = AISQLLiteAdapter.getInstance().getStep3Data(PIMainscreen.strLeadId);

            if (null != step3finalnew && !"".equals(step3finalnew)) {

                JSONObject obj = new JSONObject(step3finalnew);
                jsonToText(obj);
            } else if (!step3final.equals("")) {

                JSONObject obj = new JSONObject(step3final);
                // The cached copy is reused only when its int_id equals PIMainscreen.strLeadId.
                // Any other id falls back to setDefaultValue, so a different lead's cached answers
                // are not shown here.
                if (!obj.getString("int_id").equals(PIMainscreen.strLeadId)) {
                    setDefaultValue();
                } else {
                    jsonToText(obj);
                }
            } else if (!stepDetailPI.equals("3")) {
                // A blank stepPlace, or a value of 2 or less, shows the defaults instead of calling
                // getPIValFields. A non-numeric value throws NumberFormatException, which the
                // outer catch absorbs. That leaves the form unfilled and also skips the
                // "stepDetailPI" write below.
                if (stepPlace.equals("") || Integer.parseInt(stepPlace) <= 2) {
                    setDefaultValue();
                } else {
                    // A stepPlace above 2, for example "3", asks the server through getPIValFields
                    // with the token and lead id instead of showing defaults.
                    WebServicesCall.webCall(getActivity(), getContext(), jsonMakeforFields(), "getPIValFields");
                }
            } else {
                // When stepDetailPI equals "3", the server is asked whatever stepPlace holds.
                WebServicesCall.webCall(getActivity(), getContext(), jsonMakeforFields(), "getPIValFields");

            }
            // Marks the step as "2" after any branch that did not throw. On a later initView with
            // no database or cached data, "2" is not "3", so the stepPlace test again chooses
            // between defaults and the server.
            Util.setvalueAgainstKey(getActivity(), "stepDetailPI", "2");
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Paints the tapped button v by rating: 5 through 1 map to vrygud_btn, gud_btn, avg_btn,
     * bad_btn and vry_bad. It then greys each nonzero id among id1 to id4, found in the static
     * root. A status outside 1 to 5 leaves v unchanged but still greys the others. Example: status
     * 3 with ids A, B, 0, 0 paints v with avg_btn and greys A and B.
     */
    public void setBackDrawable(View v, int status, int id1, int id2, int id3, int id4) {
        Button buttonView = (Button) v;
        switch (status) {
            case 5:
                buttonView.setBackgroundDrawable(getResources().getDrawable(R.drawable.vrygud_btn));
                break;
            case 4:
                buttonView.setBackgroundDrawable(getResources().getDrawable(R.drawable.gud_btn));
                break;
            case 3:
                buttonView.setBackgroundDrawable(getResources().getDrawable(R.drawable.avg_btn));
                break;
            case 2:
                buttonView.setBackgroundDrawable(getResources().getDrawable(R.drawable.bad_btn));
                break;
            case 1:
                buttonView.setBackgroundDrawable(getResources().getDrawable(R.drawable.vry_bad));
                break;
            default:
                break;
        }

        // Zero marks an unused slot, so two-, three- and five-button groups all share this
        // four-slot signature.
        if (id1 != 0) {
            Button buttonView1 = (Button) view.findViewById(id1);
            buttonView1.setBackgroundDrawable(getResources().getDrawable(R.drawable.grey_btn));
        }
        if (id2 != 0) {
            Button buttonView2 = (Button) view.findViewById(id2);
            buttonView2.setBackgroundDrawable(getResources().getDrawable(R.drawable.grey_btn));
        }
        if (id3 != 0) {
            Button buttonView3 = (Button) view.findViewById(id3);
            buttonView3.setBackgroundDrawable(getResources().getDrawable(R.drawable.grey_btn));
        }
        if (id4 != 0) {
            Button buttonView4 = (Button) view.findViewById(id4);
            buttonView4.setBackgroundDrawable(getResources().getDrawable(R.drawable.grey_btn));
        }
    }

    /**
     * Builds the small request used for getPIValFields: the stored access token and the current
     * lead id. A JSONException is printed, and the object is returned with whatever was already
     * put.
     */
    public JSONObject jsonMakeforFields() {
        JSONObject job = new JSONObject();
        try {
            job.put("access_token", Util.getstringvaluefromkey(getActivity(), "accessToken"));
            job.put("int_id", PIMainscreen.strLeadId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return job;
    }

    /**
     * Each case paints the tapped button, greys the rest of its group and stores the group's code
     * in its static string. The rating passed to setBackDrawable only picks a colour and is
     * separate from the stored code.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Choosing the second CNG/LPG button also answers the RC question. strCngRcIns3w
            // becomes "0", and the RC buttons look as if the third one had been tapped: vry_bad on
            // the third, grey on the other two. The RC group check then passes without another
            // tap.
            case R.id.butcngIns3w2:
                setBackDrawable(v, 1, R.id.butcngIns3w1, 0, 0, 0);
                strCngIns3w = "2";
                strCngRcIns3w = "0";
                Button buttonView = (Button) view.findViewById(R.id.butCngRcIns3w3);
                buttonView.setBackgroundDrawable(getResources().getDrawable(R.drawable.vry_bad));
                buttonView = (Button) view.findViewById(R.id.butCngRcIns3w1);
                buttonView.setBackgroundDrawable(getResources().getDrawable(R.drawable.grey_btn));
                buttonView = (Button) view.findViewById(R.id.butCngRcIns3w2);
                buttonView.setBackgroundDrawable(getResources().getDrawable(R.drawable.grey_btn));
                break;
            // Choosing the first button clears strCngRcIns3w and greys all three RC buttons. Any
            // earlier automatic "0" is dropped, and an RC option must be picked before the
            // all-fields check can pass.
            case R.id.butcngIns3w1:
                setBackDrawable(v, 5, R.id.butcngIns3w2, 0, 0, 0);
                strCngIns3w = "1";
                strCngRcIns3w = "";
                buttonView = (Button) view.findViewById(R.id.butCngRcIns3w3);
                buttonView.setBackgroundDrawable(getResources().getDrawable(R.drawable.grey_btn));
                buttonView = (Button) view.findViewById(R.id.butCngRcIns3w1);
                buttonView.setBackgroundDrawable(getResources().getDrawable(R.drawable.grey_btn));
                buttonView = (Button) view.findViewById(R.id.butCngRcIns3w2);
                buttonView.setBackgroundDrawable(getResources().getDrawable(R.drawable.grey_btn));
                break;
            // The RC buttons store "1", "2" and "0" in order, with ratings 5, 2 and 1. Tapping one
            // after the second CNG button replaces the automatic "0".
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
            // front
            case R.id.butFnoPIns3w1:
                // Front plate buttons 1 to 5 store codes "1" to "5" but use ratings 5, 1, 4, 3 and
                // 2. Example: tapping button 3 paints it gud_btn (rating 4), greys buttons 2, 1, 4
                // and 5, and sets strFnoPIns3w to "3". The rear group below follows the same
                // pattern.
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
            // rear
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
            // Maintenance buttons store "1" to "3" with ratings 5, 2 and 1.
            case R.id.butMaintenanceOfTheVehicleInsC1:
                setBackDrawable(v, 5, R.id.butMaintenanceOfTheVehicleInsC2, R.id.butMaintenanceOfTheVehicleInsC3, 0, 0);
                strMaintenanceOfTheVehicle = "1";
                break;
            case R.id.butMaintenanceOfTheVehicleInsC2:
                setBackDrawable(v, 2, R.id.butMaintenanceOfTheVehicleInsC1, R.id.butMaintenanceOfTheVehicleInsC3, 0, 0);
                strMaintenanceOfTheVehicle = "2";
                break;
            case R.id.butMaintenanceOfTheVehicleInsC3:
                setBackDrawable(v, 1, R.id.butMaintenanceOfTheVehicleInsC2, R.id.butMaintenanceOfTheVehicleInsC1, 0, 0);
                strMaintenanceOfTheVehicle = "3";
                break;
            // Time-of-inspection buttons use the same codes and ratings as the maintenance group.
            case R.id.butVehicleTimeOfInspectionInsC1:
                setBackDrawable(v, 5, R.id.butVehicleTimeOfInspectionInsC2, R.id.butVehicleTimeOfInspectionInsC3, 0, 0);
                strVehicleTimeOfInspection = "1";
                break;
            case R.id.butVehicleTimeOfInspectionInsC2:
                setBackDrawable(v, 2, R.id.butVehicleTimeOfInspectionInsC1, R.id.butVehicleTimeOfInspectionInsC3, 0, 0);
                strVehicleTimeOfInspection = "2";
                break;
            case R.id.butVehicleTimeOfInspectionInsC3:
                setBackDrawable(v, 1, R.id.butVehicleTimeOfInspectionInsC2, R.id.butVehicleTimeOfInspectionInsC1, 0, 0);
                strVehicleTimeOfInspection = "3";
                break;
        }
    }

    /**
     * Gives each condition row a listener that calls Util.setAlertDialogSearch with the row's text
     * view, select and tick icons, context, activity, a title and an option list. The list passed
     * here and the lookup tables used for the same row in jsonMake and jsonToText work as a pair.
     * A label the table lacks is sent as "", and a code it lacks shows as a blank row.
     */
    public void onClickLis() {

        // The Cowl row draws options from Util.conditionC1. jsonMake encodes its label with
        // getCondition1, and jsonToText decodes it with getCondition1Text.
        llCOWLi3w.setOnClickListener(view -> {
            Util.setAlertDialogSearch(tvCOWLi3w, ivSelectCOWLi3w, ivTickCOWLi3w, getContext(), getActivity(), "Cowl", Util.conditionC1);
        });
        lldbiC.setOnClickListener(view -> {
            Util.setAlertDialogSearch(tvdbiC, ivSelectdbiC, ivTickdbiC, getContext(), getActivity(), "Dashboard", Util.condition3w1);
        });
        llbti3w.setOnClickListener(view -> {
            Util.setAlertDialogSearch(tvbti3w, ivSelectbti3w, ivTickbti3w, getContext(), getActivity(), "Bonnet", Util.conditionC1);
        });
        llgli3w.setOnClickListener(view -> {
            Util.setAlertDialogSearch(tvgli3w, ivSelectgli3w, ivTickgli3w, getContext(), getActivity(), "Grill", Util.conditionC1);
        });
        llbri3w.setOnClickListener(view -> {
            Util.setAlertDialogSearch(tvbri3w, ivSelectbri3w, ivTickbri3w, getContext(), getActivity(), "Bumper", Util.conditionC1);
        });

        llmdi3w.setOnClickListener(view -> {
            Util.setAlertDialogSearch(tvmdi3w, ivSelectmdi3w, ivTickmdi3w, getContext(), getActivity(), "Left Mudguard", Util.conditionC1);
        });

        // The Cabin row uses Util.conditionC13 and is encoded with getCondition13, a table that
        // mixes materials such as "Steel" and "Wooden" with states and has no "NA" entry.
        llcni3w.setOnClickListener(view -> {
            Util.setAlertDialogSearch(tvcni3w, ivSelectcni3w, ivTickcni3w, getContext(), getActivity(), "Cabin", Util.conditionC13);
        });

        llbyi3w.setOnClickListener(view -> {
            // Front body, the side bodies, lights, doors and the excavator and crane rows use
            // Util.conditionC2 and are encoded with getCondition2.
            Util.setAlertDialogSearch(tvbyi3w, ivSelectbyi3w, ivTickbyi3w, getContext(), getActivity(), "Front Body", Util.conditionC2);
        });

        lllsbi3w.setOnClickListener(view -> {
            Util.setAlertDialogSearch(tvlsbi3w, ivSelectlsbi3w, ivTicklsbi3w, getContext(), getActivity(), "Left Side Body", Util.conditionC2);
        });

        llrsbi3w.setOnClickListener(view -> {
            Util.setAlertDialogSearch(tvrsbi3w, ivSelectrsbi3w, ivTickrsbi3w, getContext(), getActivity(), "Right Side Body", Util.conditionC2);
        });

        llhli3w.setOnClickListener(view -> {
            Util.setAlertDialogSearch(tvhli3w, ivSelecthli3w, ivTickhli3w, getContext(), getActivity(), "Head Lights", Util.conditionC2);
        });

        llili3w.setOnClickListener(view -> {
            Util.setAlertDialogSearch(tvili3w, ivSelectili3w, ivTickili3w, getContext(), getActivity(), "Indicator Lights", Util.conditionC2);
        });

        // The "W/S Glass" row uses Util.conditionC15 and getCondition15. In that table "Crack" is
        // code "14", not the "2" it has in getCondition1.
        llwgi3w.setOnClickListener(view -> {
            Util.setAlertDialogSearch(tvwgi3w, ivSelectwgi3w, ivTickwgi3w, getContext(), getActivity(), "W/S Glass", Util.conditionC15);
        });
        llwlsi3w.setOnClickListener(view -> {
            Util.setAlertDialogSearch(tvwlsi3w, ivSelectwlsi3w, ivTickwlsi3w, getContext(), getActivity(), "Windows Glasses L/S", Util.conditionC4);
        });
        llwrsi3w.setOnClickListener(view -> {
            Util.setAlertDialogSearch(tvwrsi3w, ivSelectwrsi3w, ivTickwrsi3w, getContext(), getActivity(), "Windows Glasses R/S", Util.conditionC4);
        });

        // Back glass uses Util.conditionC5 and getCondition5, the only table here with "Wiper
        // Scratch" at "3".
        llbgi3w.setOnClickListener(view -> {
            Util.setAlertDialogSearch(tvbgi3w, ivSelectbgi3w, ivTickbgi3w, getContext(), getActivity(), "Back Glass", Util.conditionC5);
        });

        llrvmi3w.setOnClickListener(view -> {
            Util.setAlertDialogSearch(tvrvmi3w, ivSelectrvmi3w, ivTickrvmi3w, getContext(), getActivity(), "Rear View Mirrors", Util.conditionC6);
        });

        llecgi3w.setOnClickListener(view -> {
            Util.setAlertDialogSearch(tvecgi3w, ivSelectecgi3w, ivTickecgi3w, getContext(), getActivity(), "Excavator Cabin Glass", Util.conditionC6);
        });

        llccgi3w.setOnClickListener(view -> {
            Util.setAlertDialogSearch(tvccgi3w, ivSelectccgi3w, ivTickccgi3w, getContext(), getActivity(), "Crane Cabin Glass", Util.conditionC6);
        });


        llfei3w.setOnClickListener(view -> {
            Util.setAlertDialogSearch(tvfei3w, ivSelectfei3w, ivTickfei3w, getContext(), getActivity(), "Front Excavator", Util.conditionC2);
        });
        llcdi3w.setOnClickListener(view -> {
            Util.setAlertDialogSearch(tvcdi3w, ivSelectcdi3w, ivTickcdi3w, getContext(), getActivity(), "Crane Bucket", Util.conditionC2);
        });
        llchi3w.setOnClickListener(view -> {
            Util.setAlertDialogSearch(tvchi3w, ivSelectchi3w, ivTickchi3w, getContext(), getActivity(), "Crane Hook", Util.conditionC2);
        });
        llbmi3w.setOnClickListener(view -> {
            Util.setAlertDialogSearch(tvbmi3w, ivSelectbmi3w, ivTickbmi3w, getContext(), getActivity(), "Boom", Util.conditionC2);
        });


        llrmi3w.setOnClickListener(view -> {
            Util.setAlertDialogSearch(tvrmi3w, ivSelectrmi3w, ivTickrmi3w, getContext(), getActivity(), "Right Mudguard", Util.conditionC1);
        });
        llrbi3w.setOnClickListener(view -> {
            Util.setAlertDialogSearch(tvrbi3w, ivSelectrbi3w, ivTickrbi3w, getContext(), getActivity(), "Rear Body", Util.conditionC1);
        });
        llcldi3w.setOnClickListener(view -> {
            Util.setAlertDialogSearch(tvcldi3w, ivSelectcldi3w, ivTickcldi3w, getContext(), getActivity(), "Cabin Left Door", Util.conditionC2);
        });

        llcrdi3w.setOnClickListener(view -> {
            Util.setAlertDialogSearch(tvcrdi3w, ivSelectcrdi3w, ivTickcrdi3w, getContext(), getActivity(), "Cabin Right Door", Util.conditionC2);
        });


        lltli3w.setOnClickListener(view -> {
            Util.setAlertDialogSearch(tvtli3w, ivSelecttli3w, ivTicktli3w, getContext(), getActivity(), "Tail Lamp", Util.conditionC2);
        });


        llhsi3w.setOnClickListener(view -> {
            // Hydraulic system, fans and AC all use Util.conditionC9, and jsonMake encodes all
            // three with getCondition9.
            Util.setAlertDialogSearch(tvhsi3w, ivSelecthsi3w, ivTickhsi3w, getContext(), getActivity(), "Hydrualic System", Util.conditionC9);
        });
        llcfi3w.setOnClickListener(view -> {
            Util.setAlertDialogSearch(tvcfi3w, ivSelectcfi3w, ivTickcfi3w, getContext(), getActivity(), "Chassis Frame", Util.conditionC2);
        });
        llsi3w.setOnClickListener(view -> {
            Util.setAlertDialogSearch(tvsi3w, ivSelectsi3w, ivTicksi3w, getContext(), getActivity(), "Stepny", Util.conditionC14);
        });
        // Type of Body uses Util.conditionC12. Its label is encoded with getCondition12, which
        // holds body types rather than damage states.
        lltbi3w.setOnClickListener(view -> {
            Util.setAlertDialogSearch(tvtbi3w, ivSelecttbi3w, ivTicktbi3w, getContext(), getActivity(), "Type of Body", Util.conditionC12);
        });
        // This row's listener has an empty body, so tapping it opens no dialog.
        llsmi3w.setOnClickListener(view -> {
        });
        llseatsi3w.setOnClickListener(view -> {
            Util.setAlertDialogSearch(tvseatsi3w, ivSelectseatsi3w, ivTickseatsi3w, getContext(), getActivity(), "Seats", Util.conditionC11);
        });
        llfansi3w.setOnClickListener(view -> {
            Util.setAlertDialogSearch(tvfansi3w, ivSelectfansi3w, ivTickfansi3w, getContext(), getActivity(), "FAN", Util.conditionC9);
        });
        llaci3w.setOnClickListener(view -> {
            Util.setAlertDialogSearch(tvaci3w, ivSelectaci3w, ivTickaci3w, getContext(), getActivity(), "AC", Util.conditionC9);
        });
        llrcverifiedi3w.setOnClickListener(view -> {
            // RC Verified takes its options from the Util.getRCVerified field. jsonMake encodes
            // the label with this class's own getRCVerified method, a different member with the
            // same name.
            Util.setAlertDialogSearch(tvrcverifiedi3w, ivSelectrcverifiedi3w, ivTickrcverifiedi3w, getContext(), getActivity(), "RC Verified", Util.getRCVerified);
        });
        llfueli3w.setOnClickListener(view -> {
            // Fuel options come from UtilMethods. jsonMake converts the label with
            // UtilMethods.getFuelCodePI and jsonToText converts it back with getFuelTextPI, so no
            // table in this class is involved.
            Util.setAlertDialogSearch(tvfueli3w, ivSelectfueli3w, ivTickfueli3w, getContext(), getActivity(), "Fuel", UtilMethods.Companion.getGetFuelPI());
        });
        llFuelTanki4w.setOnClickListener(view -> {
            Util.setAlertDialogSearch(tvFuelTanki4w, ivSelectFuelTanki4w, ivTickFuelTanki4w, getContext(), getActivity(), "Fuel Tank", Util.conditionC16);
        });

        // Tyres use Util.conditionC17 and are encoded with getCondition17.
        llTyresi4w.setOnClickListener(view -> {
            Util.setAlertDialogSearch(tvTyresi4w, ivSelectTyresi4w, ivTickTyresi4w, getContext(), getActivity(), "Tyres", Util.conditionC17);
        });

    }

    /**
     * Label-to-code table used by jsonMake for cowl, bonnet, grill, bumper, both mudguards and
     * dashboard. Labels must match exactly, case included. Anything else, including the "" of an
     * empty row, returns "". Example: "Spot Dent" gives "12", and "NA" gives "0".
     */
    private String getCondition1(String str) {
        String conCode = "";
        switch (str) {
            case "Safe":
                conCode = "1";
                break;
            case "Crack":
                conCode = "2";
                break;
            case "Scratch":
                conCode = "3";
                break;
            case "Dented":
                conCode = "4";
                break;
            case "Broken":
                conCode = "5";
                break;
            case "Damage":
                conCode = "6";
                break;
            case "Not Fitted":
                conCode = "7";
                break;
            case "Rusted":
                conCode = "8";
                break;
            case "Pressed":
                conCode = "9";
                break;
            case "Bend":
                conCode = "10";
                break;
            case "Torn":
                conCode = "11";
                break;
            case "Spot Dent":
                conCode = "12";
                break;
            case "Dry Dent":
                conCode = "13";
                break;
            case "Bracket Broken":
                conCode = "14";
                break;
            case "Paint peel off":
                conCode = "15";
                break;
            case "Paint Faded":
                conCode = "16";
                break;
            case "NA":
                conCode = "0";
                break;
        }
        return conCode;
    }

    /**
     * Inverse of getCondition1, used by jsonToText; it is static because jsonToText is static. A
     * code outside "0" to "16", including the "" that optString gives for a missing key, returns
     * "". That leaves the row blank, and for rows in the submit check it blocks submission.
     */
    private static String getCondition1Text(String str) {
        String conText = "";
        switch (str) {
            case "1":
                conText = "Safe";
                break;
            case "2":
                conText = "Crack";
                break;
            case "3":
                conText = "Scratch";
                break;
            case "4":
                conText = "Dented";
                break;
            case "5":
                conText = "Broken";
                break;
            case "6":
                conText = "Damage";
                break;
            case "7":
                conText = "Not Fitted";
                break;
            case "8":
                conText = "Rusted";
                break;
            case "9":
                conText = "Pressed";
                break;
            case "10":
                conText = "Bend";
                break;
            case "11":
                conText = "Torn";
                break;
            case "12":
                conText = "Spot Dent";
                break;
            case "13":
                conText = "Dry Dent";
                break;
            case "14":
                conText = "Bracket Broken";
                break;
            case "15":
                conText = "Paint peel off";
                break;
            case "16":
                conText = "Paint Faded";
                break;
            case "0":
                conText = "NA";
                break;
        }
        return conText;
    }

    /**
     * Table for the doors, body panels, lights, tail lamp, excavator, crane, boom and chassis
     * frame rows. Its numbering departs from getCondition1 after "Rusted": here "Torn" is "9",
     * "Spot Dent" "10", "Pressed" "11" and "Chipped off" "12". A code from one table must not be
     * decoded with the other.
     */
    private String getCondition2(String str) {
        String conCode = "";
        switch (str) {
            case "Safe":
                conCode = "1";
                break;
            case "Crack":
                conCode = "2";
                break;
            case "Scratch":
                conCode = "3";
                break;
            case "Dented":
                conCode = "4";
                break;
            case "Broken":
                conCode = "5";
                break;
            case "Damage":
                conCode = "6";
                break;
            case "Not Fitted":
                conCode = "7";
                break;
            case "Rusted":
                conCode = "8";
                break;
            case "Torn":
                conCode = "9";
                break;
            case "Spot Dent":
                conCode = "10";
                break;
            case "Pressed":
                conCode = "11";
                break;
            case "Chipped off":
                conCode = "12";
                break;
            case "NA":
                conCode = "0";
                break;
        }
        return conCode;
    }

    /**
     * Decodes getCondition2 codes for the same rows in jsonToText. Example: "12" shows "Chipped
     * off", while "13", which only other tables use, shows "".
     */
    private static String getCondition2Text(String str) {
        String conText = "";
        switch (str) {
            case "1":
                conText = "Safe";
                break;
            case "2":
                conText = "Crack";
                break;
            case "3":
                conText = "Scratch";
                break;
            case "4":
                conText = "Dented";
                break;
            case "5":
                conText = "Broken";
                break;
            case "6":
                conText = "Damage";
                break;
            case "7":
                conText = "Not Fitted";
                break;
            case "8":
                conText = "Rusted";
                break;
            case "9":
                conText = "Torn";
                break;
            case "10":
                conText = "Spot Dent";
                break;
            case "11":
                conText = "Pressed";
                break;
            case "12":
                conText = "Chipped off";
                break;
            case "0":
                conText = "NA";
                break;
        }
        return conText;
    }

    /**
     * Four-entry table for the left and right window glass rows. "Broken" is "2" here, though it
     * is "5" in getCondition1 and getCondition2.
     */
    private String getCondition4(String str) {
        String conCode = "";
        switch (str) {
            case "Safe":
                conCode = "1";
                break;
            case "Broken":
                conCode = "2";
                break;
            case "Not Fitted":
                conCode = "3";
                break;
            case "NA":
                conCode = "0";
                break;
        }
        return conCode;
    }

    /**
     * Reverse of getCondition4. Any code other than "0" to "3" decodes to "".
     */
    private static String getCondition4Text(String str) {
        String conText = "";
        switch (str) {
            case "1":
                conText = "Safe";
                break;
            case "2":
                conText = "Broken";
                break;
            case "3":
                conText = "Not Fitted";
                break;
            case "0":
                conText = "NA";
                break;
        }
        return conText;
    }

    /**
     * Back glass table. "Not Fitted" is "4" here instead of the "3" it has in getCondition4, and
     * "Chipped off" is "5".
     */
    private String getCondition5(String str) {
        String conCode = "";
        switch (str) {
            case "Safe":
                conCode = "1";
                break;
            case "Broken":
                conCode = "2";
                break;
            case "Wiper Scratch":
                conCode = "3";
                break;
            case "Not Fitted":
                conCode = "4";
                break;
            case "Chipped off":
                conCode = "5";
                break;
            case "NA":
                conCode = "0";
                break;
        }
        return conCode;
    }

    /**
     * Reverse of getCondition5, applied to cv_back_glass in jsonToText.
     */
    private static String getCondition5Text(String str) {
        String conText = "";
        switch (str) {
            case "1":
                conText = "Safe";
                break;
            case "2":
                conText = "Broken";
                break;
            case "3":
                conText = "Wiper Scratch";
                break;
            case "4":
                conText = "Not Fitted";
                break;
            case "5":
                conText = "Chipped off";
                break;
            case "0":
                conText = "NA";
                break;
        }
        return conText;
    }

    /**
     * Shared by the rear view mirror, excavator cabin glass and crane cabin glass rows.
     * getCondition6Text decodes the same three keys.
     */
    private String getCondition6(String str) {
        String conCode = "";
        switch (str) {
            case "Safe":
                conCode = "1";
                break;
            case "Broken":
                conCode = "2";
                break;
            case "Not Fitted":
                conCode = "3";
                break;
            case "Chipped off":
                conCode = "4";
                break;
            case "NA":
                conCode = "0";
                break;
        }
        return conCode;
    }

    private static String getCondition6Text(String str) {
        String conText = "";
        switch (str) {
            case "1":
                conText = "Safe";
                break;
            case "2":
                conText = "Broken";
                break;
            case "3":
                conText = "Not Fitted";
                break;
            case "4":
                conText = "Chipped off";
                break;
            case "0":
                conText = "NA";
                break;
        }
        return conText;
    }

    /**
     * Used for the hydraulic system, fans and AC rows. Besides body-damage words it holds "Not
     * Working" ("3") and "Leak" ("6").
     */
    private String getCondition9(String str) {
        String conCode = "";
        switch (str) {
            case "Safe":
                conCode = "1";
                break;
            case "Not Fitted":
                conCode = "2";
                break;
            case "Not Working":
                conCode = "3";
                break;
            case "Rusted":
                conCode = "4";
                break;
            case "Torn":
                conCode = "5";
                break;
            case "Leak":
                conCode = "6";
                break;
            case "NA":
                conCode = "0";
                break;
        }
        return conCode;
    }

    private static String getCondition9Text(String str) {
        String conText = "";
        switch (str) {
            case "1":
                conText = "Safe";
                break;
            case "2":
                conText = "Not Fitted";
                break;
            case "3":
                conText = "Not Working";
                break;
            case "4":
                conText = "Rusted";
                break;
            case "5":
                conText = "Torn";
                break;
            case "6":
                conText = "Leak";
                break;
            case "0":
                conText = "NA";
                break;
        }
        return conText;
    }

    /**
     * Seats table. Only the exact spelling matches: "Damaged" gives "3", while "Damage" gives "".
     * "Average" is "5" here.
     */
    private String getCondition11(String str) {
        String conCode = "";
        switch (str) {
            case "Safe":
                conCode = "1";
                break;
            case "Scratch":
                conCode = "2";
                break;
            case "Damaged":
                conCode = "3";
                break;
            case "Rusted":
                conCode = "4";
                break;
            case "Average":
                conCode = "5";
                break;
            case "Torn":
                conCode = "6";
                break;
            case "Not Fitted":
                conCode = "7";
                break;
            case "NA":
                conCode = "0";
                break;
        }
        return conCode;
    }

    private static String getCondition11Text(String str) {
        String conText = "";
        switch (str) {
            case "1":
                conText = "Safe";
                break;
            case "2":
                conText = "Scratch";
                break;
            case "3":
                conText = "Damaged";
                break;
            case "4":
                conText = "Rusted";
                break;
            case "5":
                conText = "Average";
                break;
            case "6":
                conText = "Torn";
                break;
            case "7":
                conText = "Not Fitted";
                break;
            case "0":
                conText = "NA";
                break;
        }
        return conText;
    }

    /**
     * Body-type table for the Type of Body row. It has no "NA" entry, so every label outside its
     * thirteen types, "NA" included, encodes to "".
     */
    private String getCondition12(String str) {
        String conCode = "";
        switch (str) {
            case "Bus":
                conCode = "1";
                break;
            case "Truck":
                conCode = "2";
                break;
            case "Dumper":
                conCode = "3";
                break;
            case "Excavator":
                conCode = "4";
                break;
            case "Three Wheeler":
                conCode = "5";
                break;
            case "Crane":
                conCode = "6";
                break;
            case "Tanker":
                conCode = "7";
                break;
            case "LPG Tanker":
                conCode = "8";
                break;
            case "Tracktor":
                conCode = "9";
                break;
            case "Refrigator Body":
                conCode = "10";
                break;
            case "Fire Brigade":
                conCode = "11";
                break;
            case "Concrete Mixture":
                conCode = "12";
                break;
            case "Machine":
                conCode = "13";
                break;
        }
        return conCode;
    }
    // for view
    private static String getCondition12Text(String str) {
        // Reverse of getCondition12 for cv_type_of_body. tvtbi3w is part of the submit check, so
        // an unknown saved code blanks the row and blocks submission until a type is picked again.
        String conText = "";
        switch (str) {
            case "1":
                conText = "Bus";
                break;
            case "2":
                conText = "Truck";
                break;
            case "3":
                conText = "Dumper";
                break;
            case "4":
                conText = "Excavator";
                break;
            case "5":
                conText = "Three Wheeler";
                break;
            case "6":
                conText = "Crane";
                break;
            case "7":
                conText = "Tanker";
                break;
            case "8":
                conText = "LPG Tanker";
                break;
            case "9":
                conText = "Tracktor";
                break;
            case "10":
                conText = "Refrigator Body";
                break;
            case "11":
                conText = "Fire Brigade";
                break;
            case "12":
                conText = "Concrete Mixture";
                break;
            case "13":
                conText = "Machine";
                break;
        }
        return conText;
    }

    /**
     * Cabin table. Like getCondition12 it has no "NA" entry, so "NA" encodes to "".
     */
    private String getCondition13(String str) {
        String conCode = "";
        switch (str) {
            case "Safe":
                conCode = "1";
                break;
            case "Steel":
                conCode = "2";
                break;
            case "Wooden":
                conCode = "3";
                break;
            case "Glass":
                conCode = "4";
                break;
            case "Rusted":
                conCode = "5";
                break;
            case "Average":
                conCode = "6";
                break;
            case "Poor":
                conCode = "7";
                break;
            case "Scar":
                conCode = "8";
                break;
        }
        return conCode;
    }

    private static String getCondition13Text(String str) {
        String conText = "";
        switch (str) {
            case "1":
                conText = "Safe";
                break;
            case "2":
                conText = "Steel";
                break;
            case "3":
                conText = "Wooden";
                break;
            case "4":
                conText = "Glass";
                break;
            case "5":
                conText = "Rusted";
                break;
            case "6":
                conText = "Average";
                break;
            case "7":
                conText = "Poor";
                break;
            case "8":
                conText = "Scar";
                break;
        }
        return conText;
    }

    /**
     * Used by jsonMake for the Stepny row and for the fuel tank row; jsonToText decodes both with
     * getCondition14Text. Example: "Average" gives "12" and "Chipped off" gives "11".
     */
    private String getCondition14(String str) {
        String conCode = "";
        switch (str) {
            case "Safe":
                conCode = "1";
                break;
            case "Scratch":
                conCode = "2";
                break;
            case "Dented":
                conCode = "3";
                break;
            case "Broken":
                conCode = "4";
                break;
            case "Damage":
                conCode = "5";
                break;
            case "Not Fitted":
                conCode = "6";
                break;
            case "Rusted":
                conCode = "7";
                break;
            case "Torn":
                conCode = "8";
                break;
            case "Spot Dent":
                conCode = "9";
                break;
            case "Pressed":
                conCode = "10";
                break;
            case "Chipped off":
                conCode = "11";
                break;
            case "Average":
                conCode = "12";
                break;
            case "NA":
                conCode = "0";
                break;
        }
        return conCode;
    }

    private static String getCondition14Text(String str) {
        String conText = "";
        switch (str) {
            case "1":
                conText = "Safe";
                break;
            case "2":
                conText = "Scratch";
                break;
            case "3":
                conText = "Dented";
                break;
            case "4":
                conText = "Broken";
                break;
            case "5":
                conText = "Damage";
                break;
            case "6":
                conText = "Not Fitted";
                break;
            case "7":
                conText = "Rusted";
                break;
            case "8":
                conText = "Torn";
                break;
            case "9":
                conText = "Spot Dent";
                break;
            case "10":
                conText = "Pressed";
                break;
            case "11":
                conText = "Chipped off";
                break;
            case "12":
                conText = "Average";
                break;
            case "0":
                conText = "NA";
                break;
        }
        return conText;
    }

    /**
     * W/S glass table. It ends with "Wiper Scratch" at "12", "Scar" at "13" and "Crack" at "14".
     */
    private String getCondition15(String str) {
        String conCode = "";
        switch (str) {
            case "Safe":
                conCode = "1";
                break;
            case "Scratch":
                conCode = "2";
                break;
            case "Dented":
                conCode = "3";
                break;
            case "Broken":
                conCode = "4";
                break;
            case "Damage":
                conCode = "5";
                break;
            case "Not Fitted":
                conCode = "6";
                break;
            case "Rusted":
                conCode = "7";
                break;
            case "Torn":
                conCode = "8";
                break;
            case "Spot Dent":
                conCode = "9";
                break;
            case "Pressed":
                conCode = "10";
                break;
            case "Chipped off":
                conCode = "11";
                break;
            case "Wiper Scratch":
                conCode = "12";
                break;
            case "Scar":
                conCode = "13";
                break;
            case "Crack":
                conCode = "14";
                break;
            case "NA":
                conCode = "0";
                break;
        }
        return conCode;
    }

    /**
     * Reverse of getCondition15. Codes "1" to "11" carry the same labels as in getCondition14Text,
     * so only "12" and above differ between the two.
     */
    private static String getCondition15Text(String str) {
        String conText = "";
        switch (str) {
            case "1":
                conText = "Safe";
                break;
            case "2":
                conText = "Scratch";
                break;
            case "3":
                conText = "Dented";
                break;
            case "4":
                conText = "Broken";
                break;
            case "5":
                conText = "Damage";
                break;
            case "6":
                conText = "Not Fitted";
                break;
            case "7":
                conText = "Rusted";
                break;
            case "8":
                conText = "Torn";
                break;
            case "9":
                conText = "Spot Dent";
                break;
            case "10":
                conText = "Pressed";
                break;
            case "11":
                conText = "Chipped off";
                break;
            case "12":
                conText = "Wiper Scratch";
                break;
            case "13":
                conText = "Scar";
                break;
            case "14":
                conText = "Crack";
                break;
            case "0":
                conText = "NA";
                break;
        }
        return conText;
    }

    /**
     * Tyres table. Labels are matched exactly as spelled here, "Tron" included, so a dialog label
     * must use that spelling for code "6" to be sent.
     */
    private String getCondition17(String str) {
        String conCode = "";
        switch (str) {
            case "Safe":
                conCode = "1";
                break;
            case "Average":
                conCode = "2";
                break;
            case "Poor":
                conCode = "3";
                break;
            case "Damaged":
                conCode = "4";
                break;
            case "Not Fitted":
                conCode = "5";
                break;
            case "Tron":
                conCode = "6";
                break;
            case "Rusted":
                conCode = "7";
                break;
            case "NA":
                conCode = "0";
                break;
        }
        return conCode;
    }

    private static String getCondition17Text(String str) {
        String conText = "";
        switch (str) {
            case "1":
                conText = "Safe";
                break;
            case "2":
                conText = "Average";
                break;
            case "3":
                conText = "Poor";
                break;
            case "4":
                conText = "Damaged";
                break;
            case "5":
                conText = "Not Fitted";
                break;
            case "6":
                conText = "Tron";
                break;
            case "7":
                conText = "Rusted";
                break;
            case "0":
                conText = "NA";
                break;
        }
        return conText;
    }


    /**
     * Maps the spinner label kept in strIL to a veh_location code from "1" to "5". "" (from
     * "Select") and any unlisted label give "". jsonToText uses a saved code directly as the
     * spinner position, so each label's place in the spinner list decides which label a code
     * restores.
     */
    private String getVehLoc(String str) {
        String vl = "";
        switch (str) {
            case "Garage":
                vl = "1";
                break;
            case "Workshop":
                vl = "2";
                break;
            case "Basement":
                vl = "3";
                break;
            case "Police station":
                vl = "4";
                break;
            case "Others":
                vl = "5";
                break;
        }
        return vl;
    }

    /**
     * Label-to-code table for the RC Verified row, covering "1" to "6"; unknown labels return "".
     * getRCVerifiedText below is its inverse, used by jsonToText.
     */
    private String getRCVerified(String verified) {
        String v = "";
        switch (verified) {
            case "Yes":
                v = "1";
                break;
            case "Yes Original":
                v = "2";
                break;
            case "Yes Xerox":
                v = "3";
                break;
            case "No":
                v = "4";
                break;
            case "Invoice":
                v = "5";
                break;
            case "Prev Policy":
                v = "6";
                break;
        }
        return v;
    }
    private static String getRCVerifiedText(String verified) {
        String v = "";
        switch (verified) {
            case "1":
                v = "Yes";
                break;
            case "2":
                v = "Yes Original";
                break;
            case "3":
                v = "Yes Xerox";
                break;
            case "4":
                v = "No";
                break;
            case "5":
                v = "Invoice";
                break;
            case "6":
                v = "Prev Policy";
                break;
        }
        return v;
    }

    /**
     * Builds the step request from the current screen. It puts the token and lead id, each row
     * label through that row's table, the typed text fields, the location code and the six
     * selection codes. It does no validation of its own; the submit handler checks first. A value
     * outside its table goes out as "". Example: tvCOWLi3w showing "Dented" is sent as cv_cowl
     * "4".
     */
    public JSONObject jsonMake() {
        JSONObject job = new JSONObject();
        try {
            job.put("access_token", Util.getstringvaluefromkey(getActivity(), "accessToken"));
            job.put("int_id", PIMainscreen.strLeadId);

            job.put("cv_cowl", getCondition1(tvCOWLi3w.getText().toString()));

            job.put("cv_bonnet", getCondition1(tvbti3w.getText().toString()));

            job.put("cv_grill", getCondition1(tvgli3w.getText().toString()));

            job.put("cv_bumper", getCondition1(tvbri3w.getText().toString()));

            job.put("cv_left_mudguard", getCondition1(tvmdi3w.getText().toString()));

            job.put("cv_right_mudguard", getCondition1(tvrmi3w.getText().toString()));

            job.put("cv_cabin", getCondition13(tvcni3w.getText().toString()));

            job.put("cv_cabin_left_door", getCondition2(tvcldi3w.getText().toString()));

            job.put("cv_cabin_right_door", getCondition2(tvcrdi3w.getText().toString()));

            job.put("cv_front_body", getCondition2(tvbyi3w.getText().toString()));

            job.put("cv_rear_body", getCondition2(tvrbi3w.getText().toString()));

            job.put("cv_left_body", getCondition2(tvlsbi3w.getText().toString()));

            job.put("cv_right_body", getCondition2(tvrsbi3w.getText().toString()));

            job.put("cv_head_lights", getCondition2(tvhli3w.getText().toString()));

            job.put("cv_indicator", getCondition2(tvili3w.getText().toString()));

            job.put("cv_ws_glass", getCondition15(tvwgi3w.getText().toString()));

            job.put("cv_left_window_glass", getCondition4(tvwlsi3w.getText().toString()));

            job.put("cv_right_window_glass", getCondition4(tvwrsi3w.getText().toString()));

            job.put("cv_back_glass", getCondition5(tvbgi3w.getText().toString()));

            job.put("cv_rear_view_mirrors", getCondition6(tvrvmi3w.getText().toString()));

            job.put("cv_excavator_cabin_glass", getCondition6(tvecgi3w.getText().toString()));

            job.put("cv_crane_cabin_glass", getCondition6(tvccgi3w.getText().toString()));

            job.put("cv_tail_lamp", getCondition2(tvtli3w.getText().toString()));

            job.put("cv_front_excavator", getCondition2(tvfei3w.getText().toString()));

            job.put("cv_crane_bucket", getCondition2(tvcdi3w.getText().toString()));

            job.put("cv_crane_hook", getCondition2(tvchi3w.getText().toString()));

            job.put("cv_boom", getCondition2(tvbmi3w.getText().toString()));

            job.put("cv_hydrualic_system", getCondition9(tvhsi3w.getText().toString()));

            job.put("cv_chassis_frame", getCondition2(tvcfi3w.getText().toString()));

            job.put("cv_stepney", getCondition14(tvsi3w.getText().toString()));

            // Typed fields are sent as their current text and go through no table.
            job.put("cv_chassis_production_no", etcpni3w.getText().toString());

            job.put("cv_type_of_body", getCondition12(tvtbi3w.getText().toString()));

            job.put("cv_stero_make", etsmi3w.getText().toString());

            job.put("cv_extra_fittings", etefri3w.getText().toString());

            // The dashboard key has no cv_ prefix and is encoded with getCondition1, the same
            // table as the cowl row.
            job.put("dashboard", getCondition1(tvdbiC.getText().toString()));

            job.put("fans", getCondition9(tvfansi3w.getText().toString()));

            job.put("seats", getCondition11(tvseatsi3w.getText().toString()));

            job.put("ac", getCondition9(tvaci3w.getText().toString()));

            job.put("rc_verified", getRCVerified(tvrcverifiedi3w.getText().toString()));

            // Fuel is encoded by UtilMethods.getFuelCodePI; fuel_tank and tyres follow with
            // getCondition14 and getCondition17.
            job.put("fuel", UtilMethods.Companion.getFuelCodePI(tvfueli3w.getText().toString()));
            job.put("fuel_tank", getCondition14(tvFuelTanki4w.getText().toString()));

            job.put("tyres", getCondition17(tvTyresi4w.getText().toString()));

            // strIL is only filled by the submit handler, so calling jsonMake before a submit tap
            // sends veh_location as "".
            job.put("veh_location", getVehLoc(strIL));

            // These six strings come straight from onClick or jsonToText. They are already codes
            // and need no table.
            job.put("cng_lpg_fitted", strCngIns3w);

            job.put("cng_lpg_rc", strCngRcIns3w);

            job.put("front_no_plate", strFnoPIns3w);

            job.put("rear_no_plate", strRnoPIns3w);

            job.put("contact_no_at_inspection", etUpdatedContactNumberC.getText().toString());

            job.put("interiors_maintenance", strMaintenanceOfTheVehicle);

            job.put("vehicle_loc_at_time_insp", strVehicleTimeOfInspection);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return job;
    }

    /**
     * Replaces the content of R.id.frame with a new ValuationStatusIns3w, using the fragmentM
     * stored by initView. commit schedules the transaction rather than running it at once, and it
     * throws if called after the activity has saved its state.
     */
    public static void loadNext() {

        ValuationStatusIns3w fragment = new ValuationStatusIns3w();
        FragmentTransaction ft = fragmentM.beginTransaction();
        ft.replace(R.id.frame, fragment);
        ft.commit();
    }

    /**
     * Hands the condition rows' text views, select icons and tick icons to Util.setDefaultText,
     * each with its row label. Only those rows are touched. The six selections stay "" from
     * initView, and the text fields keep whatever they hold.
     */
    private void setDefaultValue() {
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

    // for view
    public static void jsonToText(JSONObject obj) {

        // Fills the form from a saved or fetched step JSON and caches that JSON under
        // "step3finalPI", so a later initView can reuse it when the database has nothing. It is
        // static and works on the static views and activity, so it must run after initView has
        // bound them. Codes pass through the ...Text tables, typed fields are set as stored, and
        // then the icons, spinner and button groups are restored.
        Util.setvalueAgainstKey(activity, "step3finalPI", obj.toString());
        // The lead id is taken from the JSON itself. A missing int_id makes optString return "",
        // and that "" replaces PIMainscreen.strLeadId for all later reads.
        PIMainscreen.strLeadId = obj.optString("int_id");

        // optString turns a missing key into "", and every ...Text table maps "" to "", so an
        // absent field leaves its row blank. Example: cv_cowl "4" shows "Dented", while "17" shows
        // nothing.
        tvCOWLi3w.setText(getCondition1Text(obj.optString("cv_cowl")));
        tvbti3w.setText(getCondition1Text(obj.optString("cv_bonnet")));
        tvgli3w.setText(getCondition1Text(obj.optString("cv_grill")));
        tvbri3w.setText(getCondition1Text(obj.optString("cv_bumper")));
        tvmdi3w.setText(getCondition1Text(obj.optString("cv_left_mudguard")));
        tvrmi3w.setText(getCondition1Text(obj.optString("cv_right_mudguard")));
        tvdbiC.setText(getCondition1Text(obj.optString("dashboard")));


        tvcldi3w.setText(getCondition2Text(obj.optString("cv_cabin_left_door")));
        tvcrdi3w.setText(getCondition2Text(obj.optString("cv_cabin_right_door")));
        tvbyi3w.setText(getCondition2Text(obj.optString("cv_front_body")));
        tvrbi3w.setText(getCondition2Text(obj.optString("cv_rear_body")));
        tvlsbi3w.setText(getCondition2Text(obj.optString("cv_left_body")));
        tvrsbi3w.setText(getCondition2Text(obj.optString("cv_right_body")));
        tvhli3w.setText(getCondition2Text(obj.optString("cv_head_lights")));
        tvili3w.setText(getCondition2Text(obj.optString("cv_indicator")));

        tvtli3w.setText(getCondition2Text(obj.optString("cv_tail_lamp")));
        tvfei3w.setText(getCondition2Text(obj.optString("cv_front_excavator")));
        tvcdi3w.setText(getCondition2Text(obj.optString("cv_crane_bucket")));
        tvchi3w.setText(getCondition2Text(obj.optString("cv_crane_hook")));
        tvbmi3w.setText(getCondition2Text(obj.optString("cv_boom")));

        tvcfi3w.setText(getCondition2Text(obj.optString("cv_chassis_frame")));

        tvwgi3w.setText(getCondition15Text(obj.optString("cv_ws_glass")));
        tvwlsi3w.setText(getCondition4Text(obj.optString("cv_left_window_glass")));
        tvwrsi3w.setText(getCondition4Text(obj.optString("cv_right_window_glass")));
        tvbgi3w.setText(getCondition5Text(obj.optString("cv_back_glass")));
        tvrvmi3w.setText(getCondition6Text(obj.optString("cv_rear_view_mirrors")));
        tvecgi3w.setText(getCondition6Text(obj.optString("cv_excavator_cabin_glass")));
        tvccgi3w.setText(getCondition6Text(obj.optString("cv_crane_cabin_glass")));
        tvhsi3w.setText(getCondition9Text(obj.optString("cv_hydrualic_system")));
        tvfansi3w.setText(getCondition9Text(obj.optString("fans")));
        tvaci3w.setText(getCondition9Text(obj.optString("ac")));
        tvsi3w.setText(getCondition14Text(obj.optString("cv_stepney")));
        tvFuelTanki4w.setText(getCondition14Text(obj.optString("fuel_tank")));
        tvtbi3w.setText(getCondition12Text(obj.optString("cv_type_of_body")));
        tvcni3w.setText(getCondition13Text(obj.optString("cv_cabin")));
        tvseatsi3w.setText(getCondition11Text(obj.optString("seats")));
        tvrcverifiedi3w.setText(getRCVerifiedText(obj.optString("rc_verified")));
        tvTyresi4w.setText(getCondition17Text(obj.optString("tyres")));

        // The fuel text comes from UtilMethods.getFuelTextPI. The text fields receive the stored
        // strings unchanged, including market_value, which jsonMake does not send.
        tvfueli3w.setText(UtilMethods.Companion.getFuelTextPI(obj.optString("fuel")));
        etcpni3w.setText(obj.optString("cv_chassis_production_no"));
        etsmi3w.setText(obj.optString("cv_stero_make"));
        etUpdatedContactNumberC.setText(obj.optString("contact_no_at_inspection"));
        etefri3w.setText(obj.optString("cv_extra_fittings"));
        etMarketVal.setText(obj.optString("market_value"));


        // Both arrays list the same rows in the same order. ivSet goes to setGoneStatus and ivSet1
        // to setVisibleStatus after all texts are set.
        ImageView[] ivSet = {ivSelectCOWLi3w,ivSelectdbiC,ivSelectbti3w,ivSelectgli3w,ivSelectbri3w,ivSelectmdi3w,ivSelectrmi3w,ivSelectcni3w,ivSelectcldi3w,ivSelectcrdi3w,ivSelectbyi3w,ivSelectrbi3w,ivSelectlsbi3w,ivSelectrsbi3w,ivSelecthli3w,ivSelectili3w,ivSelectwgi3w,ivSelectwlsi3w,ivSelectwrsi3w,ivSelectbgi3w,ivSelectrvmi3w,ivSelectecgi3w,ivSelectccgi3w,ivSelecttli3w,ivSelectfei3w,ivSelectcdi3w,ivSelectchi3w,ivSelectbmi3w,ivSelecthsi3w,ivSelectcfi3w,ivSelectsi3w,ivSelecttbi3w,ivSelectseatsi3w,ivSelectfansi3w,ivSelectaci3w,ivSelectrcverifiedi3w,ivSelectfueli3w,ivSelectFuelTanki4w,ivSelectTyresi4w};
        ImageView[] ivSet1 = {ivTickCOWLi3w,ivTickdbiC,ivTickbti3w,ivTickgli3w,ivTickbri3w,ivTickmdi3w,ivTickrmi3w,ivTickcni3w,ivTickcldi3w,ivTickcrdi3w,ivTickbyi3w,ivTickrbi3w,ivTicklsbi3w,ivTickrsbi3w,ivTickhli3w,ivTickili3w,ivTickwgi3w,ivTickwlsi3w,ivTickwrsi3w,ivTickbgi3w,ivTickrvmi3w,ivTickecgi3w,ivTickccgi3w,ivTicktli3w,ivTickfei3w,ivTickcdi3w,ivTickchi3w,ivTickbmi3w,ivTickhsi3w,ivTickcfi3w,ivTicksi3w,ivTicktbi3w, ivTickseatsi3w,ivTickfansi3w,ivTickaci3w,ivTickrcverifiedi3w,ivTickfueli3w,ivTickFuelTanki4w,ivTickTyresi4w};

        UtilMethods.Companion.setGoneStatus(ivSet);
        UtilMethods.Companion.setVisibleStatus(ivSet1);
        try {
            // veh_location is parsed and used directly as the spinner position. An empty or
            // non-numeric value throws, is logged, and leaves the spinner where it was.
            vehLoc.setSelection(Integer.parseInt(obj.optString("veh_location")));
        } catch (Exception e) {
            Log.e(TAG, ": ");
        }
        // Only "1" lights the first CNG/LPG button. Any other value, "" included, lights the
        // second with rating 1. strCngIns3w keeps exactly the value read.
        strCngIns3w = obj.optString("cng_lpg_fitted");
        if (strCngIns3w.equals("1"))
            setBackDrawable("5", R.id.butcngIns3w1, R.id.butcngIns3w2, 0, 0, 0);
        else
            setBackDrawable("1", R.id.butcngIns3w2, R.id.butcngIns3w1, 0, 0, 0);

        strCngRcIns3w = obj.optString("cng_lpg_rc");
        // Only "1" and "2" pick the first two buttons. "0", "" and every other value fall to
        // default and light the third button. Each takes the colour its tap gives.
        switch (strCngRcIns3w) {
            case "1":
                setBackDrawable("5", R.id.butCngRcIns3w1, R.id.butCngRcIns3w2, R.id.butCngRcIns3w3, 0, 0);
                break;
            case "2":
                setBackDrawable("2", R.id.butCngRcIns3w2, R.id.butCngRcIns3w1, R.id.butCngRcIns3w3, 0, 0);
                break;
            default:
                setBackDrawable("1", R.id.butCngRcIns3w3, R.id.butCngRcIns3w2, R.id.butCngRcIns3w1, 0, 0);

        }
        // For maintenance, "1" paints the first button with rating 5 and "2" paints the second
        // with rating 1. Any other value, "" included, paints the third with rating 3.
        // strMaintenanceOfTheVehicle keeps exactly the value read.
        strMaintenanceOfTheVehicle = obj.optString("interiors_maintenance");
        switch (strMaintenanceOfTheVehicle) {
            case "1":
                setBackDrawable("5", R.id.butMaintenanceOfTheVehicleInsC1, R.id.butMaintenanceOfTheVehicleInsC2, R.id.butMaintenanceOfTheVehicleInsC3, 0, 0);
                break;
            case "2":
                setBackDrawable("1", R.id.butMaintenanceOfTheVehicleInsC2, R.id.butMaintenanceOfTheVehicleInsC1, R.id.butMaintenanceOfTheVehicleInsC3, 0, 0);
                break;
            default:
                setBackDrawable("3", R.id.butMaintenanceOfTheVehicleInsC3, R.id.butMaintenanceOfTheVehicleInsC2, R.id.butMaintenanceOfTheVehicleInsC1, 0, 0);

        }
        // Time of inspection uses the same three-way restore as maintenance, with the same
        // ratings.
        strVehicleTimeOfInspection = obj.optString("vehicle_loc_at_time_insp");
        switch (strVehicleTimeOfInspection) {
            case "1":
                setBackDrawable("5", R.id.butVehicleTimeOfInspectionInsC1, R.id.butVehicleTimeOfInspectionInsC2, R.id.butVehicleTimeOfInspectionInsC3, 0, 0);
                break;
            case "2":
                setBackDrawable("1", R.id.butVehicleTimeOfInspectionInsC2, R.id.butVehicleTimeOfInspectionInsC1, R.id.butVehicleTimeOfInspectionInsC3, 0, 0);
                break;
            default:
                setBackDrawable("3", R.id.butVehicleTimeOfInspectionInsC3, R.id.butVehicleTimeOfInspectionInsC2, R.id.butVehicleTimeOfInspectionInsC1, 0, 0);

        }
        // Front plate codes "1" to "5" repaint their button with the rating a tap gives (5, 1, 4,
        // 3, 2). There is no default case, so any other value leaves all five buttons as they
        // were. The rear group below works the same way.
        strFnoPIns3w = obj.optString("front_no_plate"); // FRONT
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
        strRnoPIns3w = obj.optString("rear_no_plate");  // Rear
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
    }

    /**
     * Static counterpart of the tap painter, for code with no instance, such as jsonToText. Here
     * id is the button to light and id1 to id4 are greyed through butClear. Buttons are found in
     * the static view and drawables come from the static activity. Unlike the instance form, an
     * unknown status string does nothing at all, not even the greying.
     */
    public static void setBackDrawable(String status, int id, int id1, int id2, int id3, int id4) {
        switch (status) {
            case "5":
                Button b = (Button) view.findViewById(id);
                b.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.vrygud_btn));
                butClear(id1, id2, id3, id4);
                break;
            case "4":
                Button b1 = (Button) view.findViewById(id);
                b1.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.gud_btn));
                butClear(id1, id2, id3, id4);
                break;
            case "3":
                Button b2 = (Button) view.findViewById(id);
                b2.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.avg_btn));
                butClear(id1, id2, id3, id4);
                break;
            case "2":
                Button bd3 = (Button) view.findViewById(id);
                bd3.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.bad_btn));
                butClear(id1, id2, id3, id4);
                break;
            case "1":
                Button b3 = (Button) view.findViewById(id);
                b3.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.vry_bad));
                butClear(id1, id2, id3, id4);
                break;
            default:
                break;
        }
    }

    /**
     * Greys each nonzero id with grey_btn. Zero skips a slot, so a two-button group passes its
     * other button followed by three zeros.
     */
    public static void butClear(int id1, int id2, int id3, int id4) {

        if (id1 != 0) {
            Button b = (Button) view.findViewById(id1);
            b.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.grey_btn));
        }
        if (id2 != 0) {
            Button b1 = (Button) view.findViewById(id2);
            b1.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.grey_btn));
        }
        if (id3 != 0) {
            Button b2 = (Button) view.findViewById(id3);
            b2.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.grey_btn));
        }
        if (id4 != 0) {
            Button b3 = (Button) view.findViewById(id4);
            b3.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.grey_btn));
        }
    }

}
