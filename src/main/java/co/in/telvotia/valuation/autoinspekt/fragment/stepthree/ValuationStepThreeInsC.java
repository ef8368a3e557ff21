/*
 * Runs the third inspection step for a commercial vehicle, where condition pickers, rating button
 * groups, a location spinner and typed inputs are restored, edited, checked and posted. initView
 * binds the views and fills them from the first source that has data: the local database, a
 * lead-matched copy in preferences, a server request, or blank defaults. Tapping next checks that
 * every required answer is present and the contact number is valid. jsonMake then turns each shown
 * text into its numeric code, and WebServicesCall sends it under "PIStep3"; jsonToText runs the
 * reverse path from codes to texts and button colours. Views, the activity and the choice codes
 * live in static fields, so the static methods act on the most recently initialised screen.
 */
package co.in.telvotia.valuation.autoinspekt.fragment.stepthree;

import android.app.Activity;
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
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import co.in.telvotia.valuation.autoinspekt.autoinspekt.Mainscreen;
import co.in.telvotia.valuation.autoinspekt.autoinspekt.PIMainscreen;
import co.in.telvotia.valuation.autoinspekt.autoinspekt.R;
import co.in.telvotia.valuation.autoinspekt.bl.dal.local.db.AISQLLiteAdapter;
import co.in.telvotia.valuation.autoinspekt.fragment.stepfour.ValuationStatusInsC;
import co.in.telvotia.valuation.autoinspekt.mvc.view.valuation.CommonStepFragment;
import co.in.telvotia.valuation.autoinspekt.util.Util;
import co.in.telvotia.valuation.autoinspekt.util.UtilMethods;
import co.in.telvotia.valuation.autoinspekt.util.UtilsAI;
import co.in.telvotia.valuation.autoinspekt.util.WebServicesCall;

import com.google.android.gms.common.util.ArrayUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Extends CommonStepFragment, overriding its initView, and handles the rating buttons itself
 * through onClick. Most fields are static so that jsonToText, setBackDrawable, butClear and
 * loadNext can run without an instance. Those fields keep pointing at the last inflated layout
 * until the next onCreateView and initView replace them, so every static method that touches them
 * needs initView to have run first.
 */
public class ValuationStepThreeInsC extends CommonStepFragment implements View.OnClickListener {

    /**
     * Set from getFragmentManager in initView. loadNext uses it to swap the R.id.frame container,
     * so calling loadNext before any initView fails on a null manager.
     */
    public static FragmentManager fragmentM;
    /**
     * Picker text views. Each holds the option text chosen in a search dialog or decoded by
     * jsonToText. The submit handler treats an empty text as unanswered, and jsonMake turns the
     * text into a code with the encoder that belongs to the row.
     */
    private static TextView tvCOWLiC, tvdbiC, tvbtiC, tvgliC, tvbriC, tvmdiC, tvcniC, tvbyiC, tvlsbiC, tvrsbiC, tvhliC, tviliC, tvwgiC, tvwlsiC, tvwrsiC,
            tvbgiC, tvrvmiC, tvecgiC, tvccgiC, tvfeiC, tvcbiC, tvchiC, tvbmiC, tvrmiC, tvrbiC, tvcldiC, tvcrdiC, tvtliC, tvhsiC, tvcfiC, tvsiC, tvtbiC, tvseatsi3w, tvfansi3w, tvaci3w, tvfueli3w,
            tvFuelTanki4w, tvTyresi4w, tvrcverifiedi3w;
    /**
     * etcpniC, etsmiC, etefriC and etUpdatedContactNumberC are required on submit after trimming,
     * but jsonMake sends them untrimmed. etMarketVal is only filled from the market_value key by
     * jsonToText and is not part of the posted payload.
     */
    private static EditText etChassisNoRCC, etEngNoRCC, etMarketVal, etcpniC, etsmiC, etefriC, etUpdatedContactNumberC;
    /**
     * Rating buttons in groups of two, three or five. Only onClick reacts to taps, and the chosen
     * position is kept in the matching static code string, not in the buttons themselves.
     */
    private Button butcngInsC1, butcngInsC2, butCngRcInsC1, butCngRcInsC2, butCngRcInsC3, butFnoPInsC1, butFnoPInsC2, butFnoPInsC3, butFnoPInsC4, butFnoPInsC5,
            butRnoPInsC1, butRnoPInsC2, butRnoPInsC3, butRnoPInsC4, butRnoPInsC5, butMaintenanceOfTheVehicleInsC1, butMaintenanceOfTheVehicleInsC2, butMaintenanceOfTheVehicleInsC3
            , butVehicleTimeOfInspectionInsC1, butVehicleTimeOfInspectionInsC2, butVehicleTimeOfInspectionInsC3;
    /**
     * Codes of the current button choices; an empty string means nothing is chosen. initView
     * resets them to empty, onClick and jsonToText fill them, the submit handler requires all six
     * to be non-empty, and jsonMake sends them unchanged. Example: tapping the third front plate
     * button leaves butFnoPInsC as "3".
     */
    private static String butcngInsC = "", butCngRcInsC = "", butFnoPInsC = "", butRnoPInsC = "", strMaintenanceOfTheVehicle = "", strVehicleTimeOfInspection = "";
    public static String strVehiSubCate = "";
    /**
     * Location spinner. Its selected text is read on submit, where the "Select" entry counts as no
     * answer. jsonToText moves it to the position given by veh_location.
     */
    private static Spinner vehLoc;
    /**
     * Root of the inflated layout. The static setBackDrawable and butClear find buttons by id
     * inside it, and the instance setBackDrawable uses it to look up the sibling buttons it greys.
     */
    private static View view;
    /**
     * Paired select and tick icons, one pair per picker row. They are passed with their row's text
     * view to Util.setAlertDialogSearch and Util.setDefaultText. jsonToText hides the select icons
     * and shows the tick icons of the rows it lists.
     */
    private static ImageView ivSelectsmiC, ivTicksmiC, ivSelectseatsi3w, ivTickseatsi3w, ivSelectfansi3w, ivTickfansi3w, ivSelectaci3w, ivTickaci3w,
            ivSelectFuelTanki4w, ivTickFuelTanki4w, ivSelectTyresi4w, ivTickTyresi4w, ivSelectCOWLiC, ivTickCOWLiC, ivSelectdbiC, ivTickdbiC, ivSelectbtiC, ivTickbtiC, ivSelectgliC,
            ivTickgliC, ivSelectbriC, ivTickbriC, ivSelectmdiC, ivTickmdiC, ivSelectrmiC, ivTickrmiC, ivSelectcniC, ivTickcniC, ivSelectbyiC, ivTickbyiC, ivSelectlsbiC, ivTicklsbiC,
            ivSelectrsbiC, ivTickrsbiC, ivSelecthliC, ivTickhliC, ivSelectiliC, ivTickiliC, ivSelectwgiC, ivTickwgiC, ivSelectwlsiC, ivTickwlsiC, ivSelectwrsiC, ivTickwrsiC, ivSelectbgiC,
            ivTickbgiC, ivSelectrvmiC, ivTickrvmiC, ivSelectecgiC, ivTickecgiCs, ivSelectccgiC, ivTickccgiC, ivSelectfeiC, ivTickfeiC, ivSelectcbiC, ivTickcbiC, ivSelectchiC,
            ivTickchiC, ivSelectbmiC, ivTickbmiC, ivSelectrbiC, ivTickrbiC, ivSelectcldiC, ivTickcldiC, ivSelectcrdiC, ivTickcrdiC, ivSelecttliC, ivTicktliC, ivSelecthsiC, ivTickhsiC,
            ivSelectcfiC, ivTickcfiC, ivSelectsiC, ivTicksiC, ivSelecttbiC, ivTicktbiC, ivSelectrcverifiedi3w, ivTickrcverifiedi3w, ivSelectfueli3w, ivTickfueli3w,
            ivSelectUpdatedContactNumberC,ivTickUpdatedContactNumberC;
    private static Resources res;
    /**
     * Next button. Its click handler, set in onCreateView, validates the step and posts it.
     */
    private Button btNextiC3;
    /**
     * Tappable rows. onClickLis makes each one open the option dialog for its text view.
     */
    private LinearLayout llCOWLiC, lldbiC, llbtiC, llgliC, llbriC, llmdiC, llcniC, llbyiC, lllsbiC, llrsbiC, llhliC, lliliC, llwgiC, llwlsiC, llwrsiC, llbgiC, llrvmiC, llecgiC, llccgiC,
            llfeiC, llcdiC, llchiC, llbmiC, llrmiC, llrbiC, llcldiC, llcrdiC, lltliC, llhsiC, llcfiC, llsiC, lltbiC, llsmiC, llseatsi3w, llfansi3w, llaci3w, llfueli3w, llFuelTanki4w, llTyresi4w,
            llrcverifiedi3w;
    private static String TAG = ValuationStepThreeInsC.class.getSimpleName();
    /**
     * Location text read from the spinner at submit time. jsonMake encodes it through getVehLoc,
     * so it sees the last submitted spinner value, or an empty string before any submit.
     */
    private String strIL = "";
    /**
     * Host activity saved by initView. The static methods use it for alerts, preferences and
     * drawables.
     */
    private static Activity activity;

    /**
     * Records this screen in Mainscreen.currFragName, inflates the step layout and wires the next
     * button. The root is stored in the static view before initView runs because initView can call
     * jsonToText, whose static setBackDrawable looks buttons up in that static root. With the
     * order reversed, the first restore would search the previous screen's layout or a null one.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.i(TAG, "onCreateView");
        Mainscreen.currFragName = this.getClass().getSimpleName();
        View view = inflater.inflate(R.layout.valuation_step_three_ins_c, container, false);


        btNextiC3 = view.findViewById(R.id.btNextiC3);
        // Submit path. It reads the inputs, runs the required-field check, then the mobile number
        // check, and only posts when both pass.
        btNextiC3.setOnClickListener(view1 -> {
            // The spinner placeholder "Select" is turned into an empty string so the
            // required-field check rejects it.
            strIL = vehLoc.getSelectedItem().toString();
            if (strIL.equals("Select")) strIL = "";
            String stmi1 = "", styi1 = "", sCpni1 = "", sUpdatedContactNo = "";

            // The reads run in order. If one throws, that value and the ones after it stay empty,
            // so the required-field check fails instead of posting partial input.
            try {
                stmi1 = etsmiC.getText().toString().trim();
                styi1 = etefriC.getText().toString().trim();
                sCpni1 = etcpniC.getText().toString().trim();
                sUpdatedContactNo = etUpdatedContactNumberC.getText().toString().trim();
            } catch (Exception e) {
                Log.i(TAG, "onClick:Exception " + e.getMessage());
            }

            // One test covers the 32 condition pickers from cowl to type of body, the three typed
            // texts, the location, the six button codes, the contact number and the fuel picker.
            // Seats, fans, AC, RC verified, fuel tank and tyres are not tested here, so they can
            // be posted as empty codes.
            if (tvCOWLiC.getText().toString().equals("") || tvdbiC.getText().toString().equals("") || tvbtiC.getText().toString().equals("") || tvgliC.getText().toString().equals("")
                    || tvbriC.getText().toString().equals("") || tvmdiC.getText().toString().equals("") || tvcniC.getText().toString().equals("") || tvbyiC.getText().toString().equals("")
                    || tvlsbiC.getText().toString().equals("") || tvrsbiC.getText().toString().equals("") || tvhliC.getText().toString().equals("") || tviliC.getText().toString().equals("")
                    || tvwgiC.getText().toString().equals("") || tvwlsiC.getText().toString().equals("") || tvwrsiC.getText().toString().equals("") || tvbgiC.getText().toString().equals("")
                    || tvrvmiC.getText().toString().equals("") || tvecgiC.getText().toString().equals("") || tvccgiC.getText().toString().equals("") || tvfeiC.getText().toString().equals("")
                    || tvcbiC.getText().toString().equals("") || tvchiC.getText().toString().equals("") || tvbmiC.getText().toString().equals("") || tvrmiC.getText().toString().equals("")
                    || tvrbiC.getText().toString().equals("") || tvcldiC.getText().toString().equals("") || tvcrdiC.getText().toString().equals("") || tvtliC.getText().toString().equals("")
                    || tvhsiC.getText().toString().equals("") || tvcfiC.getText().toString().equals("") || tvsiC.getText().toString().equals("") || tvtbiC.getText().toString().equals("")
                    || stmi1.equals("") || sCpni1.equals("") || styi1.equals("") || strIL.equals("") || butcngInsC.equals("") || butCngRcInsC.equals("") || butFnoPInsC.equals("")
                    || butRnoPInsC.equals("") || sUpdatedContactNo.equals("") || strMaintenanceOfTheVehicle.equals("") || strVehicleTimeOfInspection.equals("")
                    || tvfueli3w.getText().toString().equals("")) {


                // Only the four edit texts get a red hint. Empty pickers and button groups get no
                // marker, so the alert text is the only hint for them.
                if (stmi1.equals(""))
                    etsmiC.setHintTextColor(getResources().getColor(com.talmeria.aiviewcamera.R.color.red));
                if (sCpni1.equals(""))
                    etcpniC.setHintTextColor(getResources().getColor(com.talmeria.aiviewcamera.R.color.red));
                if (styi1.equals(""))
                    etefriC.setHintTextColor(getResources().getColor(com.talmeria.aiviewcamera.R.color.red));
                if (sUpdatedContactNo.equals(""))
                    etUpdatedContactNumberC.setHintTextColor(getResources().getColor(com.talmeria.aiviewcamera.R.color.red));

                // At most one alert shows, chosen in this order: maintenance, then inspection
                // time, then the generic message. Example: with both the maintenance choice and
                // the stereo make missing, only the maintenance alert appears, while the stereo
                // field still turns red.
                if (strMaintenanceOfTheVehicle.equals(""))
                    Util.alertMessage(activity, "Please select 'Maintenance of the vehicle' option");
                else if (strVehicleTimeOfInspection.equals(""))
                    Util.alertMessage(activity, "Please select 'Vehicle Time of Inspection' option");
                else {

                    Util.alertMessage(getActivity(), "Please enter all fields");
                }

            } else if (!UtilsAI.Companion.isValidMobileNumber(sUpdatedContactNo)) {
                // Reached only when every required value is present. The typed contact number must
                // also pass UtilsAI.Companion.isValidMobileNumber before anything is sent.
                Util.alertMessage(activity, "Please enter correct mobile no");
            } else {
                // jsonMake already holds int_id, so this put writes the same lead id again. A new
                // ValuationStatusInsC instance is passed to webCallNewFlow with the "PIStep3"
                // name. Any exception is only logged, and the user sees no message.
                try {
                    WebServicesCall.webCallNewFlow(getActivity(), getContext(), jsonMake().put("int_id", PIMainscreen.strLeadId), "PIStep3", new ValuationStatusInsC());
                } catch (Exception d) {
                    Log.i(TAG, "onClick: ");
                }
            }
        });
        // This assignment must stay ahead of initView, because the restore inside initView paints
        // buttons through the static root.
        ValuationStepThreeInsC.view = view;
        initView(view);
        return view;
    }

    /**
     * Binds every view, resets the button codes, registers listeners and then loads data. The
     * database row for PIMainscreen.strLeadId comes first. Next is the "step3finalPI" preference
     * when it belongs to the lead, then a server request when the step flags ask for one, and
     * blank defaults last. Each path that finishes without an exception sets "stepDetailPI" to
     * "2".
     */
    @Override
    public void initView(View view) {

        // The handles saved here are what jsonToText, loadNext and the static setBackDrawable rely
        // on, since those methods have no instance of their own.
        fragmentM = getFragmentManager();
        activity = getActivity();
        res = getResources();
        // Row containers. Their click listeners are attached later in onClickLis, after all the
        // icons they hand to the dialogs are bound.
        llCOWLiC = view.findViewById(R.id.llCOWLiC);
        lldbiC = view.findViewById(R.id.lldbiC);
        llbtiC = view.findViewById(R.id.llbtiC);
        llgliC = view.findViewById(R.id.llgliC);
        llbriC = view.findViewById(R.id.llbriC);
        llmdiC = view.findViewById(R.id.llmdiC);
        llcniC = view.findViewById(R.id.llcniC);
        llbyiC = view.findViewById(R.id.llbyiC);
        lllsbiC = view.findViewById(R.id.lllsbiC);
        llrsbiC = view.findViewById(R.id.llrsbiC);
        llhliC = view.findViewById(R.id.llhliC);
        lliliC = view.findViewById(R.id.lliliC);
        llwgiC = view.findViewById(R.id.llwgiC);
        llwlsiC = view.findViewById(R.id.llwlsiC);
        llwrsiC = view.findViewById(R.id.llwrsiC);
        llbgiC = view.findViewById(R.id.llbgiC);
        llrvmiC = view.findViewById(R.id.llrvmiC);
        llecgiC = view.findViewById(R.id.llecgiC);
        llccgiC = view.findViewById(R.id.llccgiC);
        llfeiC = view.findViewById(R.id.llfeiC);
        llcdiC = view.findViewById(R.id.llcdiC);
        llchiC = view.findViewById(R.id.llchiC);
        llbmiC = view.findViewById(R.id.llbmiC);
        llrmiC = view.findViewById(R.id.llrmiC);
        llrbiC = view.findViewById(R.id.llrbiC);
        llcldiC = view.findViewById(R.id.llcldiC);
        llcrdiC = view.findViewById(R.id.llcrdiC);
        lltliC = view.findViewById(R.id.lltliC);
        llhsiC = view.findViewById(R.id.llhsiC);
        llcfiC = view.findViewById(R.id.llcfiC);
        llsiC = view.findViewById(R.id.llsiC);
        lltbiC = view.findViewById(R.id.lltbiC);
        llsmiC = view.findViewById(R.id.llsmiC);
        llseatsi3w = view.findViewById(R.id.llseatsi3w);
        llfansi3w = view.findViewById(R.id.llfansi3w);
        llaci3w = view.findViewById(R.id.llaci3w);
        llrcverifiedi3w = view.findViewById(R.id.llrcverifiedi3w);
        llfueli3w = view.findViewById(R.id.llfueli3w);
        llFuelTanki4w = view.findViewById(R.id.llFuelTanki4w);
        llTyresi4w = view.findViewById(R.id.llTyresi4w);

        // Picker text views, shared with the static methods through the static fields.
        tvCOWLiC = view.findViewById(R.id.tvCOWLiC);
        tvdbiC = view.findViewById(R.id.tvdbiC);
        tvbtiC = view.findViewById(R.id.tvbtiC);
        tvgliC = view.findViewById(R.id.tvgliC);
        tvbriC = view.findViewById(R.id.tvbriC);
        tvmdiC = view.findViewById(R.id.tvmdiC);
        tvcniC = view.findViewById(R.id.tvcniC);
        tvbyiC = view.findViewById(R.id.tvbyiC);
        tvlsbiC = view.findViewById(R.id.tvlsbiC);
        tvrsbiC = view.findViewById(R.id.tvrsbiC);
        tvhliC = view.findViewById(R.id.tvhliC);
        tviliC = view.findViewById(R.id.tviliC);
        tvwgiC = view.findViewById(R.id.tvwgiC);
        tvwlsiC = view.findViewById(R.id.tvwlsiC);
        tvwrsiC = view.findViewById(R.id.tvwrsiC);
        tvbgiC = view.findViewById(R.id.tvbgiC);
        tvrvmiC = view.findViewById(R.id.tvrvmiC);
        tvecgiC = view.findViewById(R.id.tvecgiC);
        tvccgiC = view.findViewById(R.id.tvccgiC);
        tvfeiC = view.findViewById(R.id.tvfeiC);
        // The crane bucket text view, select icon, tick icon and row are found under ids spelt
        // with "cd", while their fields are spelt with "cb". A layout edit must keep those ids as
        // they are, or these lookups return null.
        tvcbiC = view.findViewById(R.id.tvcdiC);
        tvchiC = view.findViewById(R.id.tvchiC);
        tvbmiC = view.findViewById(R.id.tvbmiC);
        tvrmiC = view.findViewById(R.id.tvrmiC);
        tvrbiC = view.findViewById(R.id.tvrbiC);
        tvcldiC = view.findViewById(R.id.tvcldiC);
        tvcrdiC = view.findViewById(R.id.tvcrdiC);
        tvtliC = view.findViewById(R.id.tvtliC);
        tvhsiC = view.findViewById(R.id.tvhsiC);
        tvcfiC = view.findViewById(R.id.tvcfiC);
        tvsiC = view.findViewById(R.id.tvsiC);
        tvtbiC = view.findViewById(R.id.tvtbiC);
        tvseatsi3w = view.findViewById(R.id.tvseatsi3w);
        tvfansi3w = view.findViewById(R.id.tvfansi3w);
        tvaci3w = view.findViewById(R.id.tvaci3w);
        tvrcverifiedi3w = view.findViewById(R.id.tvrcverifiedi3w);
        tvfueli3w = view.findViewById(R.id.tvfueli3w);
        tvFuelTanki4w = view.findViewById(R.id.tvFuelTanki4w);
        tvTyresi4w = view.findViewById(R.id.tvTyresi4w);

        // Select icons, one per picker row, hidden by jsonToText once a row is filled from data.
        ivSelectCOWLiC = view.findViewById(R.id.ivSelectCOWLiC);
        ivSelectdbiC = view.findViewById(R.id.ivSelectdbiC);
        ivSelectbtiC = view.findViewById(R.id.ivSelectbtiC);
        ivSelectgliC = view.findViewById(R.id.ivSelectgliC);
        ivSelectbriC = view.findViewById(R.id.ivSelectbriC);
        ivSelectmdiC = view.findViewById(R.id.ivSelectmdiC);
        ivSelectcniC = view.findViewById(R.id.ivSelectcniC);
        ivSelectbyiC = view.findViewById(R.id.ivSelectbyiC);
        ivSelectlsbiC = view.findViewById(R.id.ivSelectlsbiC);
        ivSelectrsbiC = view.findViewById(R.id.ivSelectrsbiC);
        ivSelecthliC = view.findViewById(R.id.ivSelecthliC);
        ivSelectiliC = view.findViewById(R.id.ivSelectiliC);
        ivSelectwgiC = view.findViewById(R.id.ivSelectwgiC);
        ivSelectwlsiC = view.findViewById(R.id.ivSelectwlsiC);
        ivSelectwrsiC = view.findViewById(R.id.ivSelectwrsiC);
        ivSelectbgiC = view.findViewById(R.id.ivSelectbgiC);
        ivSelectrvmiC = view.findViewById(R.id.ivSelectrvmiC);
        ivSelectecgiC = view.findViewById(R.id.ivSelectecgiC);
        ivSelectccgiC = view.findViewById(R.id.ivSelectccgiC);
        ivSelectfeiC = view.findViewById(R.id.ivSelectfeiC);
        ivSelectcbiC = view.findViewById(R.id.ivSelectcdiC);
        ivSelectchiC = view.findViewById(R.id.ivSelectchiC);
        ivSelectbmiC = view.findViewById(R.id.ivSelectbmiC);
        ivSelectrmiC = view.findViewById(R.id.ivSelectrmiC);
        ivSelectrbiC = view.findViewById(R.id.ivSelectrbiC);
        ivSelectcldiC = view.findViewById(R.id.ivSelectcldiC);
        ivSelectcrdiC = view.findViewById(R.id.ivSelectcrdiC);
        ivSelecttliC = view.findViewById(R.id.ivSelecttliC);
        ivSelecthsiC = view.findViewById(R.id.ivSelecthsiC);
        ivSelectcfiC = view.findViewById(R.id.ivSelectcfiC);
        ivSelectsiC = view.findViewById(R.id.ivSelectsiC);
        ivSelecttbiC = view.findViewById(R.id.ivSelecttbiC);
        ivSelectsmiC = view.findViewById(R.id.ivSelectsmiC);
        ivSelectseatsi3w = view.findViewById(R.id.ivSelectseatsi3w);
        ivSelectfansi3w = view.findViewById(R.id.ivSelectfansi3w);
        ivSelectaci3w = view.findViewById(R.id.ivSelectaci3w);
        ivSelectrcverifiedi3w = view.findViewById(R.id.ivSelectrcverifiedi3w);
        ivSelectfueli3w = view.findViewById(R.id.ivSelectfueli3w);
        ivSelectFuelTanki4w = view.findViewById(R.id.ivSelectFuelTanki4w);
        ivSelectTyresi4w = view.findViewById(R.id.ivSelectTyresi4w);
        ivSelectUpdatedContactNumberC=view.findViewById(R.id.ivSelectUpdatedContactNumberC);

        // Tick icons shown by jsonToText. The excavator cabin glass tick uses the id and field
        // ivTickecgiCs, with a trailing s.
        ivTickCOWLiC = view.findViewById(R.id.ivTickCOWLiC);
        ivTickdbiC = view.findViewById(R.id.ivTickdbiC);
        ivTickbtiC = view.findViewById(R.id.ivTickbtiC);
        ivTickgliC = view.findViewById(R.id.ivTickgliC);
        ivTickbriC = view.findViewById(R.id.ivTickbriC);
        ivTickmdiC = view.findViewById(R.id.ivTickmdiC);
        ivTickcniC = view.findViewById(R.id.ivTickcniC);
        ivTickbyiC = view.findViewById(R.id.ivTickbyiC);
        ivTicklsbiC = view.findViewById(R.id.ivTicklsbiC);
        ivTickrsbiC = view.findViewById(R.id.ivTickrsbiC);
        ivTickhliC = view.findViewById(R.id.ivTickhliC);
        ivTickiliC = view.findViewById(R.id.ivTickiliC);
        ivTickwgiC = view.findViewById(R.id.ivTickwgiC);
        ivTickwlsiC = view.findViewById(R.id.ivTickwlsiC);
        ivTickwrsiC = view.findViewById(R.id.ivTickwrsiC);
        ivTickbgiC = view.findViewById(R.id.ivTickbgiC);
        ivTickrvmiC = view.findViewById(R.id.ivTickrvmiC);
        ivTickecgiCs = view.findViewById(R.id.ivTickecgiCs);
        ivTickccgiC = view.findViewById(R.id.ivTickccgiC);
        ivTickfeiC = view.findViewById(R.id.ivTickfeiC);
        ivTickcbiC = view.findViewById(R.id.ivTickcdiC);
        ivTickchiC = view.findViewById(R.id.ivTickchiC);
        ivTickbmiC = view.findViewById(R.id.ivTickbmiC);
        ivTickrmiC = view.findViewById(R.id.ivTickrmiC);
        ivTickrbiC = view.findViewById(R.id.ivTickrbiC);
        ivTickcldiC = view.findViewById(R.id.ivTickcldiC);
        ivTickcrdiC = view.findViewById(R.id.ivTickcrdiC);
        ivTicktliC = view.findViewById(R.id.ivTicktliC);
        ivTickhsiC = view.findViewById(R.id.ivTickhsiC);
        ivTickcfiC = view.findViewById(R.id.ivTickcfiC);
        ivTicksiC = view.findViewById(R.id.ivTicksiC);
        ivTicktbiC = view.findViewById(R.id.ivTicktbiC);
        ivTicksmiC = view.findViewById(R.id.ivTicksmiC);
        ivTickseatsi3w = view.findViewById(R.id.ivTickseatsi3w);
        ivTickfansi3w = view.findViewById(R.id.ivTickfansi3w);
        ivTickaci3w = view.findViewById(R.id.ivTickaci3w);
        ivTickrcverifiedi3w = view.findViewById(R.id.ivTickrcverifiedi3w);
        ivTickfueli3w = view.findViewById(R.id.ivTickfueli3w);
        ivTickFuelTanki4w = view.findViewById(R.id.ivTickFuelTanki4w);
        ivTickTyresi4w = view.findViewById(R.id.ivTickTyresi4w);
        ivTickUpdatedContactNumberC=view.findViewById(R.id.ivTickUpdatedContactNumberC);

        // Typed inputs. etMarketVal shows the hint "0" while it is empty.
        etcpniC = view.findViewById(R.id.etcpniC);
        etefriC = view.findViewById(R.id.etefriC);
        etsmiC = view.findViewById(R.id.etsmiC);
        etMarketVal = view.findViewById(R.id.etMarketVal);
        etUpdatedContactNumberC = view.findViewById(R.id.etUpdatedContactNumberC);
        etMarketVal.setHint("0");


        // The codes are static and outlive this fragment. Without this reset, a choice made for an
        // earlier lead would still satisfy the submit check. Data loaded below may fill them
        // again.
        butcngInsC = "";
        butCngRcInsC = "";
        butFnoPInsC = "";
        butRnoPInsC = "";
        strMaintenanceOfTheVehicle = "";
        strVehicleTimeOfInspection = "";

        vehLoc = view.findViewById(R.id.vehLoc);

        etChassisNoRCC = view.findViewById(R.id.etChassisNoRCC);
        etEngNoRCC = view.findViewById(R.id.etEngNoRCC);

        // Rating buttons: two for CNG/LPG fitted, three for CNG/LPG RC, five each for the front
        // and rear plates, and three each for maintenance and inspection time.
        butcngInsC1 = view.findViewById(R.id.butcngInsC1);
        butcngInsC2 = view.findViewById(R.id.butcngInsC2);

        butCngRcInsC1 = view.findViewById(R.id.butCngRcInsC1);
        butCngRcInsC2 = view.findViewById(R.id.butCngRcInsC2);
        butCngRcInsC3 = view.findViewById(R.id.butCngRcInsC3);

        butFnoPInsC1 = view.findViewById(R.id.butFnoPInsC1);
        butFnoPInsC2 = view.findViewById(R.id.butFnoPInsC2);
        butFnoPInsC3 = view.findViewById(R.id.butFnoPInsC3);
        butFnoPInsC4 = view.findViewById(R.id.butFnoPInsC4);
        butFnoPInsC5 = view.findViewById(R.id.butFnoPInsC5);

        butRnoPInsC1 = view.findViewById(R.id.butRnoPInsC1);
        butRnoPInsC2 = view.findViewById(R.id.butRnoPInsC2);
        butRnoPInsC3 = view.findViewById(R.id.butRnoPInsC3);
        butRnoPInsC4 = view.findViewById(R.id.butRnoPInsC4);
        butRnoPInsC5 = view.findViewById(R.id.butRnoPInsC5);
        butMaintenanceOfTheVehicleInsC1 = view.findViewById(R.id.butMaintenanceOfTheVehicleInsC1);
        butMaintenanceOfTheVehicleInsC2 = view.findViewById(R.id.butMaintenanceOfTheVehicleInsC2);
        butMaintenanceOfTheVehicleInsC3 = view.findViewById(R.id.butMaintenanceOfTheVehicleInsC3);
        butVehicleTimeOfInspectionInsC1 = view.findViewById(R.id.butVehicleTimeOfInspectionInsC1);
        butVehicleTimeOfInspectionInsC2 = view.findViewById(R.id.butVehicleTimeOfInspectionInsC2);
        butVehicleTimeOfInspectionInsC3 = view.findViewById(R.id.butVehicleTimeOfInspectionInsC3);


        // All rating buttons share this fragment's onClick, which tells them apart by view id.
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

        butMaintenanceOfTheVehicleInsC1.setOnClickListener(this);
        butMaintenanceOfTheVehicleInsC2.setOnClickListener(this);
        butMaintenanceOfTheVehicleInsC3.setOnClickListener(this);

        butVehicleTimeOfInspectionInsC1.setOnClickListener(this);
        butVehicleTimeOfInspectionInsC2.setOnClickListener(this);
        butVehicleTimeOfInspectionInsC3.setOnClickListener(this);


        // Row listeners are attached before loading, so rows stay tappable even when the load
        // below throws.
        onClickLis();
        // Three preference values steer the load: the saved step JSON, a step-detail flag and a
        // step-place number.
        String savedStep3 = Util.getstringvaluefromkey(getActivity(), "step3finalPI");
        String strStepDetail = Util.getstringvaluefromkey(getActivity(), "stepDetailPI");
        String stepPlace = Util.getstringvaluefromkey(getActivity(), "stepPlace");

        Log.i(TAG, "initView: " + PIMainscreen.strLeadId);
        Log.i(TAG, "initView: " + PIMainscreen.strLeadReq);
        Log.i(TAG, "initView: " + PIMainscreen.strLeadStep);

        try {
            // Local database first, then the saved preference for the same lead, then the server
            String strtStep3Data = AISQLLiteAdapter.getInstance().getStep3Data(PIMainscreen.strLeadId);
            // A null or empty database row counts as absent and falls through to the preference
            // and server paths.
            if (strtStep3Data == null || "".equals(strtStep3Data)) {
                if (!savedStep3.equals("")) {
                    // Malformed saved JSON throws here. The outer catch then leaves the screen
                    // unfilled and skips the stepDetailPI update.
                    JSONObject jSavedStep3 = new JSONObject(savedStep3);
                    String int_id = "";
                    // Missing keys stay empty, and the isEmpty tests below keep an empty id from
                    // ever counting as a match.
                    if (jSavedStep3.has("int_id")) int_id = jSavedStep3.getString("int_id");
                    String int_refno = "";
                    if (jSavedStep3.has("int_refno")) int_refno = jSavedStep3.getString("int_refno");

                    // The saved JSON is used only when its int_id equals the current lead id or its
                    // int_refno equals the current request. Otherwise the saved JSON belongs to
                    // another lead, and the blank defaults are shown.
                    if (!int_id.isEmpty() && int_id.equals(PIMainscreen.strLeadId)) {
                        // jsonToText also writes the saved int_id into PIMainscreen.strLeadId. In
                        // the int_refno branch this can change the lead id used afterwards, to an
                        // empty string when the saved JSON has no int_id.
                        jsonToText(jSavedStep3);
                    } else if (!int_refno.isEmpty() && int_refno.equals(PIMainscreen.strLeadReq)) {
                        jsonToText(jSavedStep3);
                    } else {
                        setDefaultValue();
                    }
                } else {

                    // A server fetch happens when stepDetailPI is "3" or stepPlace is above 2; an
                    // empty stepPlace takes the defaults. Integer.parseInt throws on a non-numeric
                    // stepPlace. The outer catch then skips both the defaults and the stepDetailPI
                    // update below.
                    if (strStepDetail.equals("3")) {
                        // Only starts the request, carrying the access token and lead id. Nothing
                        // in this method fills the screen from its reply.
                        WebServicesCall.webCall(getActivity(), getContext(), jsonMakeforFields(), "getPIValFields");
                    } else if (!stepPlace.equals("") && Integer.parseInt(stepPlace) > 2) {
                        WebServicesCall.webCall(getActivity(), getContext(), jsonMakeforFields(), "getPIValFields");
                    } else {
                        setDefaultValue();
                    }
                }
            } else {
                // A database row takes precedence over the preference. jsonToText also copies it
                // into "step3finalPI", which overwrites whatever JSON was saved there before.
                jsonToText(new JSONObject(strtStep3Data));
            }

            // Runs after each branch that does not throw, so a "3" in stepDetailPI is replaced by
            // "2" on the first completed load. Later loads reach the server only through
            // stepPlace, unless the flag is set to "3" again.
            Util.setvalueAgainstKey(getActivity(), "stepDetailPI" ,"2");

        } catch (Exception w) {
            w.printStackTrace();
        }
    }

    /**
     * Colours the tapped button by level and greys up to four sibling buttons. Levels 1 to 5
     * select vry_bad, bad_btn, avg_btn, gud_btn and vrygud_btn. Any other level leaves the tapped
     * button unchanged but still greys the siblings, and a zero id skips its slot. Example: level
     * 4 with the ids of buttons 2, 1, 4 and 5 paints the tapped third button gud_btn and the other
     * four grey_btn. view1 must be a Button.
     */
    public void setBackDrawable(View view1, int selectorDrawable, int idONE, int idTWO, int idTHREE, int idFOUR) {
        Button button = (Button) view1;
        switch (selectorDrawable) {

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
        if (idONE != 0) {
            Button nButton1 = view.findViewById(idONE);
            nButton1.setBackgroundDrawable(getResources().getDrawable(R.drawable.grey_btn));
        }
        if (idTWO != 0) {
            Button nButton2 = view.findViewById(idTWO);
            nButton2.setBackgroundDrawable(getResources().getDrawable(R.drawable.grey_btn));
        }
        if (idTHREE != 0) {
            Button nButton3 = view.findViewById(idTHREE);
            nButton3.setBackgroundDrawable(getResources().getDrawable(R.drawable.grey_btn));
        }
        if (idFOUR != 0) {
            Button nButton4 = view.findViewById(idFOUR);
            nButton4.setBackgroundDrawable(getResources().getDrawable(R.drawable.grey_btn));
        }
    }

    /**
     * Builds the body of the server load request from the stored access token and the current lead
     * id. A JSON failure is printed and the object built so far is returned.
     */
    public JSONObject jsonMakeforFields() {
        JSONObject jData = new JSONObject();
        try {
            jData.put("access_token", Util.getstringvaluefromkey(getActivity(), "accessToken"));
            jData.put("int_id", PIMainscreen.strLeadId);


        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jData;
    }

    /**
     * Handles every rating button. Each case paints its group through setBackDrawable and stores
     * the button's position as the code. The colour level is set separately and is not the code.
     * Example for a plate group: positions 1 to 5 store "1" to "5" with colour levels 5, 1, 4, 3
     * and 2. Ids that are not rating buttons match no case and change nothing.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            // Choosing fitted clears the RC answer to empty and greys all three RC buttons, so RC
            // must be answered again before submit will pass.
            case R.id.butcngInsC1:
                setBackDrawable(view, 5, R.id.butcngInsC2, 0, 0, 0);
                butcngInsC = "1";
                butCngRcInsC = "";
                butCngRcInsC1.setBackgroundResource(R.drawable.grey_btn);
                butCngRcInsC2.setBackgroundResource(R.drawable.grey_btn);
                butCngRcInsC3.setBackgroundResource(R.drawable.grey_btn);
                break;

            // Choosing not fitted answers RC as well: it sets code "0" and paints the third RC
            // button vry_bad, the same state a tap on that button gives.
            case R.id.butcngInsC2:
                setBackDrawable(view, 1, R.id.butcngInsC1, 0, 0, 0);
                butcngInsC = "2";
                butCngRcInsC = "0";

                butCngRcInsC1.setBackgroundResource(R.drawable.grey_btn);
                butCngRcInsC2.setBackgroundResource(R.drawable.grey_btn);
                butCngRcInsC3.setBackgroundResource(R.drawable.vry_bad);
                break;

            case R.id.butCngRcInsC1:
                setBackDrawable(view, 5, R.id.butCngRcInsC2, R.id.butCngRcInsC3, 0, 0);
                butCngRcInsC = "1";
                break;

            case R.id.butCngRcInsC2:
                setBackDrawable(view, 2, R.id.butCngRcInsC1, R.id.butCngRcInsC3, 0, 0);
                butCngRcInsC = "2";
                break;

            // The third RC button stores "0", not "3". jsonToText puts every RC code other than
            // "1" and "2" on this button.
            case R.id.butCngRcInsC3:
                setBackDrawable(view, 1, R.id.butCngRcInsC2, R.id.butCngRcInsC1, 0, 0);
                butCngRcInsC = "0";
                break;

            case R.id.butFnoPInsC1:
                setBackDrawable(view, 5, R.id.butFnoPInsC2, R.id.butFnoPInsC3, R.id.butFnoPInsC4, R.id.butFnoPInsC5);
                butFnoPInsC = "1";
                break;

            case R.id.butFnoPInsC2:
                setBackDrawable(view, 1, R.id.butFnoPInsC1, R.id.butFnoPInsC3, R.id.butFnoPInsC4, R.id.butFnoPInsC5);
                butFnoPInsC = "2";
                break;

            case R.id.butFnoPInsC3:
                setBackDrawable(view, 4, R.id.butFnoPInsC2, R.id.butFnoPInsC1, R.id.butFnoPInsC4, R.id.butFnoPInsC5);
                butFnoPInsC = "3";
                break;

            case R.id.butFnoPInsC4:
                setBackDrawable(view, 3, R.id.butFnoPInsC2, R.id.butFnoPInsC3, R.id.butFnoPInsC1, R.id.butFnoPInsC5);
                butFnoPInsC = "4";
                break;

            case R.id.butFnoPInsC5:
                setBackDrawable(view, 2, R.id.butFnoPInsC2, R.id.butFnoPInsC3, R.id.butFnoPInsC4, R.id.butFnoPInsC1);
                butFnoPInsC = "5";
                break;

            case R.id.butRnoPInsC1:
                setBackDrawable(view, 5, R.id.butRnoPInsC2, R.id.butRnoPInsC3, R.id.butRnoPInsC4, R.id.butRnoPInsC5);
                butRnoPInsC = "1";
                break;

            case R.id.butRnoPInsC2:
                setBackDrawable(view, 1, R.id.butRnoPInsC1, R.id.butRnoPInsC3, R.id.butRnoPInsC4, R.id.butRnoPInsC5);
                butRnoPInsC = "2";
                break;

            case R.id.butRnoPInsC3:
                setBackDrawable(view, 4, R.id.butRnoPInsC2, R.id.butRnoPInsC1, R.id.butRnoPInsC4, R.id.butRnoPInsC5);
                butRnoPInsC = "3";
                break;

            case R.id.butRnoPInsC4:
                setBackDrawable(view, 3, R.id.butRnoPInsC2, R.id.butRnoPInsC3, R.id.butRnoPInsC1, R.id.butRnoPInsC5);
                butRnoPInsC = "4";
                break;

            case R.id.butRnoPInsC5:
                setBackDrawable(view, 2, R.id.butRnoPInsC2, R.id.butRnoPInsC3, R.id.butRnoPInsC4, R.id.butRnoPInsC1);
                butRnoPInsC = "5";
                break;
            // Maintenance and inspection time groups. Positions 1, 2 and 3 store "1", "2" and "3"
            // with colour levels 5, 2 and 1.
            case R.id.butMaintenanceOfTheVehicleInsC1:
                setBackDrawable(view, 5, R.id.butMaintenanceOfTheVehicleInsC2, R.id.butMaintenanceOfTheVehicleInsC3, 0, 0);
                strMaintenanceOfTheVehicle = "1";
                break;

            case R.id.butMaintenanceOfTheVehicleInsC2:
                setBackDrawable(view, 2, R.id.butMaintenanceOfTheVehicleInsC1, R.id.butMaintenanceOfTheVehicleInsC3, 0, 0);
                strMaintenanceOfTheVehicle = "2";
                break;

            case R.id.butMaintenanceOfTheVehicleInsC3:
                setBackDrawable(view, 1, R.id.butMaintenanceOfTheVehicleInsC2, R.id.butMaintenanceOfTheVehicleInsC1, 0, 0);
                strMaintenanceOfTheVehicle = "3";
                break;
            case R.id.butVehicleTimeOfInspectionInsC1:
                setBackDrawable(view, 5, R.id.butVehicleTimeOfInspectionInsC2, R.id.butVehicleTimeOfInspectionInsC3, 0, 0);
                strVehicleTimeOfInspection = "1";
                break;

            case R.id.butVehicleTimeOfInspectionInsC2:
                setBackDrawable(view, 2, R.id.butVehicleTimeOfInspectionInsC1, R.id.butVehicleTimeOfInspectionInsC3, 0, 0);
                strVehicleTimeOfInspection = "2";
                break;

            case R.id.butVehicleTimeOfInspectionInsC3:
                setBackDrawable(view, 1, R.id.butVehicleTimeOfInspectionInsC2, R.id.butVehicleTimeOfInspectionInsC1, 0, 0);
                strVehicleTimeOfInspection = "3";
                break;
        }
    }

    /**
     * Makes each picker row open Util.setAlertDialogSearch with the row's text view, its two
     * icons, a title and an option list. A chosen text is later encoded by jsonMake with the row's
     * encoder, and a text that matches no case there is sent as an empty string. Example: a Cowl
     * choice of "Bend" is encoded by getCondition1 as "10".
     */
    public void onClickLis() {

        llCOWLiC.setOnClickListener(view ->
                Util.setAlertDialogSearch(tvCOWLiC, ivSelectCOWLiC, ivTickCOWLiC, getContext(), getActivity(), "Cowl", Util.conditionC1));
        lldbiC.setOnClickListener(view ->
                Util.setAlertDialogSearch(tvdbiC, ivSelectdbiC, ivTickdbiC, getContext(), getActivity(), "Dashboard", Util.conditionC1));
        llbtiC.setOnClickListener(view ->
                Util.setAlertDialogSearch(tvbtiC, ivSelectbtiC, ivTickbtiC, getContext(), getActivity(), "Bonnet", Util.conditionC1));
        llgliC.setOnClickListener(view ->
                Util.setAlertDialogSearch(tvgliC, ivSelectgliC, ivTickgliC, getContext(), getActivity(), "Grill", Util.conditionC1));
        llbriC.setOnClickListener(view ->
                Util.setAlertDialogSearch(tvbriC, ivSelectbriC, ivTickbriC, getContext(), getActivity(), "Bumper", Util.conditionC1));
        llmdiC.setOnClickListener(view ->
                Util.setAlertDialogSearch(tvmdiC, ivSelectmdiC, ivTickmdiC, getContext(), getActivity(), "Left Mudguard", Util.conditionC1));
        // Cabin takes list conditionC13 and is encoded by getCondition13, which has no "NA" case.
        llcniC.setOnClickListener(view ->
            Util.setAlertDialogSearch(tvcniC, ivSelectcniC, ivTickcniC, getContext(), getActivity(), "Cabin", Util.conditionC13 ));
        llbyiC.setOnClickListener(view ->
                Util.setAlertDialogSearch(tvbyiC, ivSelectbyiC, ivTickbyiC, getContext(), getActivity(), "Front Body", Util.conditionC2));
        lllsbiC.setOnClickListener(view ->
                Util.setAlertDialogSearch(tvlsbiC, ivSelectlsbiC, ivTicklsbiC, getContext(), getActivity(), "Left Side Body", Util.conditionC2));
        llrsbiC.setOnClickListener(view ->
                Util.setAlertDialogSearch(tvrsbiC, ivSelectrsbiC, ivTickrsbiC, getContext(), getActivity(), "Right Side Body", Util.conditionC2));
        llhliC.setOnClickListener(view ->
                Util.setAlertDialogSearch(tvhliC, ivSelecthliC, ivTickhliC, getContext(), getActivity(), "Head Lights", Util.conditionC2));
        lliliC.setOnClickListener(view ->
                Util.setAlertDialogSearch(tviliC, ivSelectiliC, ivTickiliC, getContext(), getActivity(), "Indicator Lights", Util.conditionC2));
        // Windscreen, side windows, back glass and mirrors each have their own list and their own
        // encoder and decoder pair.
        llwgiC.setOnClickListener(view ->
                Util.setAlertDialogSearch(tvwgiC, ivSelectwgiC, ivTickwgiC, getContext(), getActivity(), "W/S Glass", Util.conditionC3));
        llwlsiC.setOnClickListener(view ->
                Util.setAlertDialogSearch(tvwlsiC, ivSelectwlsiC, ivTickwlsiC, getContext(), getActivity(), "Windows Glasses L/S", Util.conditionC4));
        llwrsiC.setOnClickListener(view ->
                Util.setAlertDialogSearch(tvwrsiC, ivSelectwrsiC, ivTickwrsiC, getContext(), getActivity(), "Windows Glasses R/S", Util.conditionC4));
        llbgiC.setOnClickListener(view ->
                Util.setAlertDialogSearch(tvbgiC, ivSelectbgiC, ivTickbgiC, getContext(), getActivity(), "Back Glass", Util.conditionC5));
        llrvmiC.setOnClickListener(view ->
                Util.setAlertDialogSearch(tvrvmiC, ivSelectrvmiC, ivTickrvmiC, getContext(), getActivity(), "Rear View Mirrors", Util.conditionC6));
        llecgiC.setOnClickListener(view ->
                Util.setAlertDialogSearch(tvecgiC, ivSelectecgiC, ivTickecgiCs, getContext(), getActivity(), "Excavator Cabin Glass", Util.conditionC6));
        llccgiC.setOnClickListener(view ->
                Util.setAlertDialogSearch(tvccgiC, ivSelectccgiC, ivTickccgiC, getContext(), getActivity(), "Crane Cabin Glass", Util.conditionC6));
        llfeiC.setOnClickListener(view ->
                Util.setAlertDialogSearch(tvfeiC, ivSelectfeiC, ivTickfeiC, getContext(), getActivity(), "Front Excavator", Util.conditionC2));
        llcdiC.setOnClickListener(view ->
                Util.setAlertDialogSearch(tvcbiC, ivSelectcbiC, ivTickcbiC, getContext(), getActivity(), "Crane Bucket", Util.conditionC2));
        llchiC.setOnClickListener(view ->
                Util.setAlertDialogSearch(tvchiC, ivSelectchiC, ivTickchiC, getContext(), getActivity(), "Crane Hook", Util.conditionC2));
        llbmiC.setOnClickListener(view ->
                Util.setAlertDialogSearch(tvbmiC, ivSelectbmiC, ivTickbmiC, getContext(), getActivity(), "Boom", Util.conditionC2));
        llrmiC.setOnClickListener(view ->
                Util.setAlertDialogSearch(tvrmiC, ivSelectrmiC, ivTickrmiC, getContext(), getActivity(), "Right Mudguard", Util.conditionC1));
        llrbiC.setOnClickListener(view ->
                Util.setAlertDialogSearch(tvrbiC, ivSelectrbiC, ivTickrbiC, getContext(), getActivity(), "Rear Body", Util.conditionC1));
        llcldiC.setOnClickListener(view ->
                Util.setAlertDialogSearch(tvcldiC, ivSelectcldiC, ivTickcldiC, getContext(), getActivity(), "Cabin Left Door", Util.conditionC2));
        llcrdiC.setOnClickListener(view ->
                Util.setAlertDialogSearch(tvcrdiC, ivSelectcrdiC, ivTickcrdiC, getContext(), getActivity(), "Cabin Right Door", Util.conditionC2));
        lltliC.setOnClickListener(view ->
                Util.setAlertDialogSearch(tvtliC, ivSelecttliC, ivTicktliC, getContext(), getActivity(), "Tail Lamp", Util.conditionC2));
        // Hydraulic system, fan and AC share list conditionC9 and the getCondition9 tables.
        llhsiC.setOnClickListener(view ->
                Util.setAlertDialogSearch(tvhsiC, ivSelecthsiC, ivTickhsiC, getContext(), getActivity(), "Hydrualic System", Util.conditionC9));
        llcfiC.setOnClickListener(view ->
                Util.setAlertDialogSearch(tvcfiC, ivSelectcfiC, ivTickcfiC, getContext(), getActivity(), "Chassis Frame", Util.conditionC2));
        llsiC.setOnClickListener(view ->
                Util.setAlertDialogSearch(tvsiC, ivSelectsiC, ivTicksiC, getContext(), getActivity(), "Stepny", Util.conditionC14));
        // Type of body uses conditionC12, and only the thirteen body names in getCondition12
        // produce a code.
        lltbiC.setOnClickListener(view -> Util.setAlertDialogSearch(tvtbiC, ivSelecttbiC, ivTicktbiC, getContext(), getActivity(), "Type of Body", Util.conditionC12));
        // The stereo make row opens no dialog; its value is typed into etsmiC.
        llsmiC.setOnClickListener(view -> {
        });
        llseatsi3w.setOnClickListener(view ->
                Util.setAlertDialogSearch(tvseatsi3w, ivSelectseatsi3w, ivTickseatsi3w, getContext(), getActivity(), "Seats", Util.conditionC11));
        llfansi3w.setOnClickListener(view ->

                Util.setAlertDialogSearch(tvfansi3w, ivSelectfansi3w, ivTickfansi3w, getContext(), getActivity(), "FAN", Util.conditionC9));
        llaci3w.setOnClickListener(view ->

                Util.setAlertDialogSearch(tvaci3w, ivSelectaci3w, ivTickaci3w, getContext(), getActivity(), "AC", Util.conditionC9));
        // RC verified takes its options from Util.getRCVerified and is encoded by this class's own
        // getRCVerified.
        llrcverifiedi3w.setOnClickListener(view ->
                Util.setAlertDialogSearch(tvrcverifiedi3w, ivSelectrcverifiedi3w, ivTickrcverifiedi3w, getContext(), getActivity(), "RC Verified", Util.getRCVerified));
        // Fuel options and their codes come from UtilMethods: getGetFuelPI here, getFuelCodePI in
        // jsonMake and getFuelTextPI in jsonToText.
        llfueli3w.setOnClickListener(view ->
                Util.setAlertDialogSearch(tvfueli3w, ivSelectfueli3w, ivTickfueli3w, getContext(), getActivity(), "Fuel", UtilMethods.Companion.getGetFuelPI()));
        llFuelTanki4w.setOnClickListener(view ->

                Util.setAlertDialogSearch(tvFuelTanki4w, ivSelectFuelTanki4w, ivTickFuelTanki4w, getContext(), getActivity(), "Fuel Tank", Util.conditionC16));

        llTyresi4w.setOnClickListener(view -> Util.setAlertDialogSearch(tvTyresi4w, ivSelectTyresi4w, ivTickTyresi4w, getContext(), getActivity(), "Tyres", Util.conditionC17));

    }


    /**
     * Encodes a picker text for the cowl, bonnet, grill, bumper, mudguard and dashboard fields.
     * Matching is exact and case-sensitive. "NA" gives "0", and any other unlisted text, including
     * an empty one, gives an empty string. Example: "Paint Faded" gives "16", and
     * getCondition1Text turns "16" back into "Paint Faded".
     */
    private String getCondition1(String getdata) {
        String getRetuned = "";
        switch (getdata) {
            case "Safe":
                getRetuned = "1";
                break;
            case "Crack":
                getRetuned = "2";
                break;
            case "Scratch":
                getRetuned = "3";
                break;
            case "Dented":
                getRetuned = "4";
                break;
            case "Broken":
                getRetuned = "5";
                break;
            case "Damage":
                getRetuned = "6";
                break;
            case "Not Fitted":
                getRetuned = "7";
                break;
            case "Rusted":
                getRetuned = "8";
                break;
            case "Pressed":
                getRetuned = "9";
                break;
            case "Bend":
                getRetuned = "10";
                break;
            case "Torn":
                getRetuned = "11";
                break;
            case "Spot Dent":
                getRetuned = "12";
                break;
            case "Dry Dent":
                getRetuned = "13";
                break;
            case "Bracket Broken":
                getRetuned = "14";
                break;
            case "Paint peel off":
                getRetuned = "15";
                break;
            case "Paint Faded":
                getRetuned = "16";
                break;
            case "NA":
                getRetuned = "0";
                break;
        }
        return getRetuned;
    }

    /**
     * Encoder for body panels, lights, doors, excavator and crane parts and the chassis frame. Its
     * numbering differs from getCondition1 after "Rusted": here "Torn" is "9" and "Pressed" is
     * "11", while getCondition1 gives "Pressed" "9" and "Torn" "11". A code can therefore only be
     * decoded with the text table that matches the encoder that produced it.
     */
    private String getCondition2(String getdata) {
        String getRetuned = "";
        switch (getdata) {
            case "Safe":
                getRetuned = "1";
                break;
            case "Crack":
                getRetuned = "2";
                break;
            case "Scratch":
                getRetuned = "3";
                break;
            case "Dented":
                getRetuned = "4";
                break;
            case "Broken":
                getRetuned = "5";
                break;
            case "Damage":
                getRetuned = "6";
                break;
            case "Not Fitted":
                getRetuned = "7";
                break;
            case "Rusted":
                getRetuned = "8";
                break;
            case "Torn":
                getRetuned = "9";
                break;
            case "Spot Dent":
                getRetuned = "10";
                break;
            case "Pressed":
                getRetuned = "11";
                break;
            case "Chipped off":
                getRetuned = "12";
                break;
            case "NA":
                getRetuned = "0";
                break;
        }
        return getRetuned;
    }

    /**
     * Windscreen glass encoder. "Wiper Scratch" takes "4", which moves "Dented" to "5" and
     * "Broken" to "6" compared with getCondition2.
     */
    private String getCondition3(String getdata) {
        String getRetuned = "";
        switch (getdata) {
            case "Safe":
                getRetuned = "1";
                break;
            case "Crack":
                getRetuned = "2";
                break;
            case "Scratch":
                getRetuned = "3";
                break;
            case "Wiper Scratch":
                getRetuned = "4";
                break;
            case "Dented":
                getRetuned = "5";
                break;
            case "Broken":
                getRetuned = "6";
                break;
            case "Not Fitted":
                getRetuned = "7";
                break;
            case "Rusted":
                getRetuned = "8";
                break;
            case "Torn":
                getRetuned = "9";
                break;
            case "Scar":
                getRetuned = "10";
                break;
            case "Chipped off":
                getRetuned = "11";
                break;
            case "NA":
                getRetuned = "0";
                break;
        }
        return getRetuned;
    }

    /**
     * Side window glass encoder, with three answers plus "NA". Any other text gives an empty
     * string.
     */
    private String getCondition4(String getdata) {
        String getRetuned = "";
        switch (getdata) {
            case "Safe":
                getRetuned = "1";
                break;
            case "Broken":
                getRetuned = "2";
                break;
            case "Not Fitted":
                getRetuned = "3";
                break;
            case "NA":
                getRetuned = "0";
                break;
        }
        return getRetuned;
    }

    /**
     * Back glass encoder. "Not Fitted" is "4" here, while the side window table gives it "3".
     */
    private String getCondition5(String getdata) {
        String getRetuned = "";
        switch (getdata) {
            case "Safe":
                getRetuned = "1";
                break;
            case "Broken":
                getRetuned = "2";
                break;
            case "Wiper Scratch":
                getRetuned = "3";
                break;
            case "Not Fitted":
                getRetuned = "4";
                break;
            case "Chipped off":
                getRetuned = "5";
                break;
            case "NA":
                getRetuned = "0";
                break;
        }
        return getRetuned;
    }

    /**
     * Encoder shared by the rear view mirrors and the excavator and crane cabin glass.
     */
    private String getCondition6(String getdata) {
        String getRetuned = "";
        switch (getdata) {
            case "Safe":
                getRetuned = "1";
                break;
            case "Broken":
                getRetuned = "2";
                break;
            case "Not Fitted":
                getRetuned = "3";
                break;
            case "Chipped off":
                getRetuned = "4";
                break;
            case "NA":
                getRetuned = "0";
                break;
        }
        return getRetuned;
    }

    /**
     * Encoder for fittings that can work or fail: hydraulic system, fans and AC. "Not Working" and
     * "Leak" appear in no other table.
     */
    private String getCondition9(String getdata) {
        String getRetuned = "";
        switch (getdata) {
            case "Safe":
                getRetuned = "1";
                break;
            case "Not Fitted":
                getRetuned = "2";
                break;
            case "Not Working":
                getRetuned = "3";
                break;
            case "Rusted":
                getRetuned = "4";
                break;
            case "Torn":
                getRetuned = "5";
                break;
            case "Leak":
                getRetuned = "6";
                break;
            case "NA":
                getRetuned = "0";
                break;
        }
        return getRetuned;
    }

    /**
     * Seat encoder. Example: "Torn" gives "6" here, while getCondition9 gives "5" for the same
     * text.
     */
    private String getCondition11(String getdata) {
        String getRetuned = "";
        switch (getdata) {
            case "Safe":
                getRetuned = "1";
                break;
            case "Scratch":
                getRetuned = "2";
                break;
            case "Damaged":
                getRetuned = "3";
                break;
            case "Rusted":
                getRetuned = "4";
                break;
            case "Average":
                getRetuned = "5";
                break;
            case "Torn":
                getRetuned = "6";
                break;
            case "Not Fitted":
                getRetuned = "7";
                break;
            case "NA":
                getRetuned = "0";
                break;
        }
        return getRetuned;
    }

    /**
     * Body type encoder with codes "1" to "13". There is no "NA" case, and names must match
     * exactly as spelt here, such as "Tracktor" and "Refrigator Body".
     */
    private String getCondition12(String getdata) {String getRetuned = "";
        switch (getdata) {
            case "Bus":
                getRetuned = "1";
                break;
            case "Truck":
                getRetuned = "2";
                break;
            case "Dumper":
                getRetuned = "3";
                break;
            case "Excavator":
                getRetuned = "4";
                break;
            case "Three Wheeler":
                getRetuned = "5";
                break;
            case "Crane":
                getRetuned = "6";
                break;
            case "Tanker":
                getRetuned = "7";
                break;
            case "LPG Tanker":
                getRetuned = "8";
                break;
            case "Tracktor":
                getRetuned = "9";
                break;
            case "Refrigator Body":
                getRetuned = "10";
                break;
            case "Fire Brigade":
                getRetuned = "11";
                break;
            case "Concrete Mixture":
                getRetuned = "12";
                break;
            case "Machine":
                getRetuned = "13";
                break;
        }
        return getRetuned;
    }

    /**
     * Cabin encoder mixing material answers ("Steel", "Wooden", "Glass") with state answers.
     * Without an "NA" case, "NA" gives an empty string.
     */
    private String getCondition13(String getdata) {
        String getRetuned = "";
        switch (getdata) {
            case "Safe":
                getRetuned = "1";
                break;
            case "Steel":
                getRetuned = "2";
                break;
            case "Wooden":
                getRetuned = "3";
                break;
            case "Glass":
                getRetuned = "4";
                break;
            case "Rusted":
                getRetuned = "5";
                break;
            case "Average":
                getRetuned = "6";
                break;
            case "Poor":
                getRetuned = "7";
                break;
            case "Scar":
                getRetuned = "8";
                break;
        }
        return getRetuned;
    }

    /**
     * Encoder used for both the stepney and the fuel tank fields. "Average" takes the highest
     * code, "12".
     */
    private String getCondition14(String getdata) {
        String getRetuned = "";
        switch (getdata) {
            case "Safe":
                getRetuned = "1";
                break;
            case "Scratch":
                getRetuned = "2";
                break;
            case "Dented":
                getRetuned = "3";
                break;
            case "Broken":
                getRetuned = "4";
                break;
            case "Damage":
                getRetuned = "5";
                break;
            case "Not Fitted":
                getRetuned = "6";
                break;
            case "Rusted":
                getRetuned = "7";
                break;
            case "Torn":
                getRetuned = "8";
                break;
            case "Spot Dent":
                getRetuned = "9";
                break;
            case "Pressed":
                getRetuned = "10";
                break;
            case "Chipped off":
                getRetuned = "11";
                break;
            case "Average":
                getRetuned = "12";
                break;
            case "NA":
                getRetuned = "0";
                break;
        }
        return getRetuned;
    }

    /**
     * Tyre encoder. Code "6" pairs with the text "Tron" here and in getCondition17Text, so that
     * spelling has to stay the same in both for the code to survive a round trip.
     */
    private String getCondition17(String getdata) {
        String getRetuned = "";
        switch (getdata) {
            case "Safe":
                getRetuned = "1";
                break;
            case "Average":
                getRetuned = "2";
                break;
            case "Poor":
                getRetuned = "3";
                break;
            case "Damaged":
                getRetuned = "4";
                break;
            case "Not Fitted":
                getRetuned = "5";
                break;
            case "Tron":
                getRetuned = "6";
                break;
            case "Rusted":
                getRetuned = "7";
                break;
            case "NA":
                getRetuned = "0";
                break;
        }
        return getRetuned;
    }

    /**
     * Encodes the spinner text for veh_location as "1" to "5". An unmatched text, including the
     * blanked "Select", gives an empty string. jsonToText uses the code directly as a spinner
     * position, so code n and position n must name the same place.
     */
    private String getVehLoc(String getdata) {
        String getRetuned = "";
        switch (getdata) {
            case "Garage":
                getRetuned = "1";
                break;
            case "Workshop":
                getRetuned = "2";
                break;
            case "Basement":
                getRetuned = "3";
                break;
            case "Police station":
                getRetuned = "4";
                break;
            case "Others":
                getRetuned = "5";
                break;
        }
        return getRetuned;
    }
    /**
     * RC verified encoder with codes "1" to "6". There is no "NA" case, so an unlisted text gives
     * an empty string.
     */
    private String getRCVerified(String getdata) {
        String getRetuned = "";
        switch (getdata) {
            case "Yes":
                getRetuned = "1";
                break;
            case "Yes Original":
                getRetuned = "2";
                break;
            case "Yes Xerox":
                getRetuned = "3";
                break;
            case "No":
                getRetuned = "4";
                break;
            case "Invoice":
                getRetuned = "5";
                break;
            case "Prev Policy":
                getRetuned = "6";
                break;
        }
        return getRetuned;
    }

    /**
     * Decodes getCondition1 codes back to the texts the pickers show. A missing key reaches here
     * as an empty string from optString and, like any unknown code, yields an empty text, which
     * the submit check then reports as unanswered.
     */
    private static String getCondition1Text(String getdata) {
        String getText = "";
        switch (getdata) {
            case "1":
                getText = "Safe";
                break;
            case "2":
                getText = "Crack";
                break;
            case "3":
                getText = "Scratch";
                break;
            case "4":
                getText = "Dented";
                break;
            case "5":
                getText = "Broken";
                break;
            case "6":
                getText = "Damage";
                break;
            case "7":
                getText = "Not Fitted";
                break;
            case "8":
                getText = "Rusted";
                break;
            case "9":
                getText = "Pressed";
                break;
            case "10":
                getText = "Bend";
                break;
            case "11":
                getText = "Torn";
                break;
            case "12":
                getText = "Spot Dent";
                break;
            case "13":
                getText = "Dry Dent";
                break;
            case "14":
                getText = "Bracket Broken";
                break;
            case "15":
                getText = "Paint peel off";
                break;
            case "16":
                getText = "Paint Faded";
                break;
            case "0":
                getText = "NA";
                break;
        }
        return getText;
    }

    /**
     * Inverse of getCondition2, case by case. jsonToText uses it for the same fourteen fields that
     * jsonMake encodes with getCondition2.
     */
    private static String getCondition2Text(String getdata) {
        String getText = "";
        switch (getdata) {
            case "1":
                getText = "Safe";
                break;
            case "2":
                getText = "Crack";
                break;
            case "3":
                getText = "Scratch";
                break;
            case "4":
                getText = "Dented";
                break;
            case "5":
                getText = "Broken";
                break;
            case "6":
                getText = "Damage";
                break;
            case "7":
                getText = "Not Fitted";
                break;
            case "8":
                getText = "Rusted";
                break;
            case "9":
                getText = "Torn";
                break;
            case "10":
                getText = "Spot Dent";
                break;
            case "11":
                getText = "Pressed";
                break;
            case "12":
                getText = "Chipped off";
                break;
            case "0":
                getText = "NA";
                break;
        }
        return getText;
    }

    /**
     * Decodes the windscreen glass code with the numbering getCondition3 encodes it with.
     */
    private static String getCondition3Text(String getdata) {
        String getText = "";
        switch (getdata) {
            case "1":
                getText = "Safe";
                break;
            case "2":
                getText = "Crack";
                break;
            case "3":
                getText = "Scratch";
                break;
            case "4":
                getText = "Wiper Scratch";
                break;
            case "5":
                getText = "Dented";
                break;
            case "6":
                getText = "Broken";
                break;
            case "7":
                getText = "Not Fitted";
                break;
            case "8":
                getText = "Rusted";
                break;
            case "9":
                getText = "Torn";
                break;
            case "10":
                getText = "Scar";
                break;
            case "11":
                getText = "Chipped off";
                break;
            case "0":
                getText = "NA";
                break;
        }
        return getText;
    }

    /**
     * Inverse of getCondition4, used for both side window fields.
     */
    private static String getCondition4Text(String getdata) {
        String getText = "";
        switch (getdata) {
            case "1":
                getText = "Safe";
                break;
            case "2":
                getText = "Broken";
                break;
            case "3":
                getText = "Not Fitted";
                break;
            case "0":
                getText = "NA";
                break;
        }
        return getText;
    }

    /**
     * Inverse of getCondition5, used for the back glass.
     */
    private static String getCondition5Text(String getdata) {
        String getText = "";
        switch (getdata) {
            case "1":
                getText = "Safe";
                break;
            case "2":
                getText = "Broken";
                break;
            case "3":
                getText = "Wiper Scratch";
                break;
            case "4":
                getText = "Not Fitted";
                break;
            case "5":
                getText = "Chipped off";
                break;
            case "0":
                getText = "NA";
                break;
        }
        return getText;
    }

    /**
     * Inverse of getCondition6, used for the mirrors and both cabin glass fields.
     */
    private static String getCondition6Text(String getdata) {
        String getText = "";
        switch (getdata) {
            case "1":
                getText = "Safe";
                break;
            case "2":
                getText = "Broken";
                break;
            case "3":
                getText = "Not Fitted";
                break;
            case "4":
                getText = "Chipped off";
                break;
            case "0":
                getText = "NA";
                break;
        }
        return getText;
    }

    /**
     * Inverse of getCondition9. It decodes the hydraulic system, fans and AC.
     */
    private static String getCondition9Text(String getdata) {
        String getText = "";
        switch (getdata) {
            case "1":
                getText = "Safe";
                break;
            case "2":
                getText = "Not Fitted";
                break;
            case "3":
                getText = "Not Working";
                break;
            case "4":
                getText = "Rusted";
                break;
            case "5":
                getText = "Torn";
                break;
            case "6":
                getText = "Leak";
                break;
            case "0":
                getText = "NA";
                break;
        }
        return getText;
    }

    /**
     * Inverse of getCondition14. It decodes the stepney and the fuel tank fields.
     */
    private static String getCondition14Text(String getdata) {
        String getText = "";
        switch (getdata) {
            case "1":
                getText = "Safe";
                break;
            case "2":
                getText = "Scratch";
                break;
            case "3":
                getText = "Dented";
                break;
            case "4":
                getText = "Broken";
                break;
            case "5":
                getText = "Damage";
                break;
            case "6":
                getText = "Not Fitted";
                break;
            case "7":
                getText = "Rusted";
                break;
            case "8":
                getText = "Torn";
                break;
            case "9":
                getText = "Spot Dent";
                break;
            case "10":
                getText = "Pressed";
                break;
            case "11":
                getText = "Chipped off";
                break;
            case "12":
                getText = "Average";
                break;
            case "0":
                getText = "NA";
                break;
        }
        return getText;
    }

    /**
     * Inverse of getCondition12. Codes "0" and empty give an empty text, which fails the submit
     * check.
     */
    private static String getCondition12Text(String getdata) {
        String getText = "";
        switch (getdata) {
            case "1":
                getText = "Bus";
                break;
            case "2":
                getText = "Truck";
                break;
            case "3":
                getText = "Dumper";
                break;
            case "4":
                getText = "Excavator";
                break;
            case "5":
                getText = "Three Wheeler";
                break;
            case "6":
                getText = "Crane";
                break;
            case "7":
                getText = "Tanker";
                break;
            case "8":
                getText = "LPG Tanker";
                break;
            case "9":
                getText = "Tracktor";
                break;
            case "10":
                getText = "Refrigator Body";
                break;
            case "11":
                getText = "Fire Brigade";
                break;
            case "12":
                getText = "Concrete Mixture";
                break;
            case "13":
                getText = "Machine";
                break;
        }
        return getText;
    }

    /**
     * Inverse of getCondition13. Code "0" is not listed, so it decodes to an empty text like any
     * unknown code.
     */
    private static String getCondition13Text(String getdata) {
        String getText = "";
        switch (getdata) {
            case "1":
                getText = "Safe";
                break;
            case "2":
                getText = "Steel";
                break;
            case "3":
                getText = "Wooden";
                break;
            case "4":
                getText = "Glass";
                break;
            case "5":
                getText = "Rusted";
                break;
            case "6":
                getText = "Average";
                break;
            case "7":
                getText = "Poor";
                break;
            case "8":
                getText = "Scar";
                break;
        }
        return getText;
    }

    /**
     * Inverse of getCondition11, used for seats.
     */
    private static String getCondition11Text(String getdata) {
        String getText = "";
        switch (getdata) {
            case "1":
                getText = "Safe";
                break;
            case "2":
                getText = "Scratch";
                break;
            case "3":
                getText = "Damaged";
                break;
            case "4":
                getText = "Rusted";
                break;
            case "5":
                getText = "Average";
                break;
            case "6":
                getText = "Torn";
                break;
            case "7":
                getText = "Not Fitted";
                break;
            case "0":
                getText = "NA";
                break;
        }
        return getText;
    }


    /**
     * Inverse of getRCVerified. An empty or "0" code yields an empty text.
     */
    private static String getRCVerifiedText(String getdata) {
        String getText = "";
        switch (getdata) {
            case "1":
                getText = "Yes";
                break;
            case "2":
                getText = "Yes Original";
                break;
            case "3":
                getText = "Yes Xerox";
                break;
            case "4":
                getText = "No";
                break;
            case "5":
                getText = "Invoice";
                break;
            case "6":
                getText = "Prev Policy";
                break;

        }
        return getText;
    }

    /**
     * Inverse of getCondition17, used for tyres.
     */
    private static String getCondition17Text(String getdata) {
        String getText = "";
        switch (getdata) {
            case "1":
                getText = "Safe";
                break;
            case "2":
                getText = "Average";
                break;
            case "3":
                getText = "Poor";
                break;
            case "4":
                getText = "Damaged";
                break;
            case "5":
                getText = "Not Fitted";
                break;
            case "6":
                getText = "Tron";
                break;
            case "7":
                getText = "Rusted";
                break;
            case "0":
                getText = "NA";
                break;
        }
        return getText;
    }

    /**
     * Builds the step payload: access token, lead id, one code per picker, the typed texts, the
     * location code and the six button codes. Picker texts go through their row's encoder, so an
     * empty or unmatched text becomes an empty string. veh_location relies on strIL, which only
     * the submit handler sets. A JSON failure is printed and the object built up to that point is
     * returned.
     */
    public JSONObject jsonMake() {
        JSONObject jData = new JSONObject();
        try {
            jData.put("access_token", Util.getstringvaluefromkey(getActivity(), "accessToken"));
            jData.put("int_id", PIMainscreen.strLeadId);
            // Cowl through mudguards use the getCondition1 table; the dashboard, further down,
            // does too.
            jData.put("cv_cowl", getCondition1(tvCOWLiC.getText().toString()));
            jData.put("cv_bonnet", getCondition1(tvbtiC.getText().toString()));
            jData.put("cv_grill", getCondition1(tvgliC.getText().toString()));
            jData.put("cv_bumper", getCondition1(tvbriC.getText().toString()));
            jData.put("cv_left_mudguard", getCondition1(tvmdiC.getText().toString()));
            jData.put("cv_right_mudguard", getCondition1(tvrmiC.getText().toString()));
            jData.put("cv_cabin", getCondition13(tvcniC.getText().toString()));
            jData.put("cv_cabin_left_door", getCondition2(tvcldiC.getText().toString()));
            jData.put("cv_cabin_right_door", getCondition2(tvcrdiC.getText().toString()));
            jData.put("cv_front_body", getCondition2(tvbyiC.getText().toString()));
            jData.put("cv_rear_body", getCondition2(tvrbiC.getText().toString()));
            jData.put("cv_left_body", getCondition2(tvlsbiC.getText().toString()));
            jData.put("cv_right_body", getCondition2(tvrsbiC.getText().toString()));
            jData.put("cv_head_lights", getCondition2(tvhliC.getText().toString()));
            jData.put("cv_indicator", getCondition2(tviliC.getText().toString()));
            jData.put("cv_ws_glass", getCondition3(tvwgiC.getText().toString()));
            jData.put("cv_left_window_glass", getCondition4(tvwlsiC.getText().toString()));
            jData.put("cv_right_window_glass", getCondition4(tvwrsiC.getText().toString()));
            jData.put("cv_back_glass", getCondition5(tvbgiC.getText().toString()));
            jData.put("cv_rear_view_mirrors", getCondition6(tvrvmiC.getText().toString()));
            jData.put("cv_excavator_cabin_glass", getCondition6(tvecgiC.getText().toString()));
            jData.put("cv_crane_cabin_glass", getCondition6(tvccgiC.getText().toString()));
            jData.put("cv_tail_lamp", getCondition2(tvtliC.getText().toString()));
            jData.put("cv_front_excavator", getCondition2(tvfeiC.getText().toString()));
            jData.put("cv_crane_bucket", getCondition2(tvcbiC.getText().toString()));
            jData.put("cv_crane_hook", getCondition2(tvchiC.getText().toString()));
            jData.put("cv_boom", getCondition2(tvbmiC.getText().toString()));
            jData.put("cv_hydrualic_system", getCondition9(tvhsiC.getText().toString()));
            jData.put("cv_chassis_frame", getCondition2(tvcfiC.getText().toString()));
            jData.put("cv_stepney", getCondition14(tvsiC.getText().toString()));
            // Typed texts are taken raw, so spaces that the submit check trims away are still
            // sent.
            jData.put("cv_chassis_production_no", etcpniC.getText().toString());

            jData.put("cv_type_of_body", getCondition12(tvtbiC.getText().toString()));
            jData.put("cv_stero_make", etsmiC.getText().toString());
            jData.put("cv_extra_fittings", etefriC.getText().toString());

            // Keys from here on carry no cv_ prefix, and jsonToText reads them under the same
            // names.
            jData.put("dashboard", getCondition1(tvdbiC.getText().toString()));

            jData.put("fans", getCondition9(tvfansi3w.getText().toString()));
            jData.put("seats", getCondition11(tvseatsi3w.getText().toString()));
            jData.put("ac", getCondition9(tvaci3w.getText().toString()));
            // Uses this class's getRCVerified, not the Util option list with the same name.
            jData.put("rc_verified", getRCVerified(tvrcverifiedi3w.getText().toString()));
            jData.put("fuel", UtilMethods.Companion.getFuelCodePI(tvfueli3w.getText().toString()));

            jData.put("fuel_tank", getCondition14(tvFuelTanki4w.getText().toString()));
            jData.put("tyres", getCondition17(tvTyresi4w.getText().toString()));
            // The spinner text saved at submit. Without a prior submit, strIL is empty and so is
            // this code.
            jData.put("veh_location", getVehLoc(strIL));
            // Button codes are sent exactly as onClick or jsonToText left them, including "0" for
            // RC after a not-fitted choice.
            jData.put("cng_lpg_fitted", butcngInsC);
            jData.put("cng_lpg_rc", butCngRcInsC);
            jData.put("front_no_plate", butFnoPInsC);
            jData.put("rear_no_plate", butRnoPInsC);
            jData.put("contact_no_at_inspection", etUpdatedContactNumberC.getText().toString());
            jData.put("interiors_maintenance", strMaintenanceOfTheVehicle);
            jData.put("vehicle_loc_at_time_insp", strVehicleTimeOfInspection);


        } catch (org.json.JSONException e) {
            e.printStackTrace();
        }


        return jData;
    }

    /**
     * Replaces the R.id.frame container with a new ValuationStatusInsC, using the manager saved by
     * initView. Being static, it works only after some instance's initView has run. commit
     * schedules the change rather than applying it at once.
     */
    public static void loadNext() {
        ValuationStatusInsC pi_fragment6 = new ValuationStatusInsC();
        FragmentTransaction ft6 = fragmentM.beginTransaction();
        ft6.replace(R.id.frame, pi_fragment6);
        ft6.commit();

    }

    /**
     * Puts each picker row into its default state through Util.setDefaultText, passing the row's
     * text view, icons and a title. Type of body and fuel are not reset here, and the typed
     * inputs, spinner and buttons are left untouched.
     */
    private void setDefaultValue() {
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
     * Fills the whole screen from a step JSON object. It first saves the object as "step3finalPI",
     * so a later load of the same lead can restore it, and then sets the lead id. It then decodes
     * each picker, swaps icons, sets the typed texts and spinner, and repaints the button groups.
     * Missing keys come through optString as empty strings and leave the matching text empty. It
     * needs the views, activity and root stored by onCreateView and initView.
     */
    public static void jsonToText(JSONObject jResponse) {
        Util.setvalueAgainstKey(activity, "step3finalPI", jResponse.toString());
        // Overwrites the current lead id with the JSON's int_id, or with an empty string when the
        // key is absent.
        PIMainscreen.strLeadId = jResponse.optString("int_id");
        tvCOWLiC.setText(getCondition1Text(jResponse.optString("cv_cowl")));
        tvbtiC.setText(getCondition1Text(jResponse.optString("cv_bonnet")));
        tvgliC.setText(getCondition1Text(jResponse.optString("cv_grill")));
        tvbriC.setText(getCondition1Text(jResponse.optString("cv_bumper")));
        tvmdiC.setText(getCondition1Text(jResponse.optString("cv_left_mudguard")));
        tvrmiC.setText(getCondition1Text(jResponse.optString("cv_right_mudguard")));
        // The dashboard is read under the plain dashboard key but decoded with the same table as
        // the cowl.
        tvdbiC.setText(getCondition1Text(jResponse.optString("dashboard")));

        // Icon groups are gathered here and switched in one pass below. Every listed row shows its
        // tick, even when its decoded text is empty.
        ImageView[] cowl = {ivSelectCOWLiC, ivSelectbtiC, ivSelectgliC, ivSelectbriC, ivSelectmdiC, ivSelectrmiC, ivSelectdbiC};
        ImageView[] cowl_tick = {ivTickCOWLiC, ivTickbtiC, ivTickgliC, ivTickbriC, ivTickmdiC, ivTickrmiC, ivTickdbiC};
        ImageView[] body = {ivSelectcniC, ivSelectcldiC, ivSelectcrdiC, ivSelectbyiC, ivSelectrbiC, ivSelectlsbiC, ivSelectrsbiC};
        ImageView[] body_tick = {ivTickcniC, ivTickcldiC, ivTickcrdiC, ivTickbyiC, ivTickrbiC, ivTicklsbiC, ivTickrsbiC};
        ImageView[] head_light = {ivSelecthliC, ivSelectiliC, ivSelectwgiC, ivSelectwlsiC, ivSelectwrsiC, ivSelectbgiC, ivSelectrvmiC, ivSelectecgiC, ivSelectccgiC, ivSelecttliC};
        ImageView[] head_light_tick = {ivTickhliC, ivTickiliC, ivTickwgiC, ivTickwlsiC, ivTickwrsiC, ivTickbgiC, ivTickrvmiC, ivTickecgiCs, ivTickccgiC, ivTicktliC};

        ImageView[] rest = {ivSelectfeiC, ivSelectcbiC, ivSelectchiC, ivSelectbmiC, ivSelecthsiC, ivSelectcfiC, ivSelectsiC, ivSelectcniC, ivSelecttbiC,
                ivSelectseatsi3w, ivSelectfansi3w, ivSelectaci3w, ivSelectrcverifiedi3w, ivSelectfueli3w, ivSelectFuelTanki4w, ivSelectTyresi4w,};
        ImageView[] rest_tick = {ivTickfeiC, ivTickcbiC, ivTickchiC, ivTickbmiC, ivTickhsiC, ivTickcfiC, ivTicksiC, ivTickcniC, ivTicktbiC,
                ivTickseatsi3w, ivTickfansi3w, ivTickaci3w, ivTickrcverifiedi3w, ivTickfueli3w, ivTickFuelTanki4w, ivTickTyresi4w,};
        // ArrayUtils.concat joins the four groups into one array for select icons and one for tick
        // icons. A new row therefore needs its icons added to one of the group pairs.
        ImageView[] selectViews = ArrayUtils.concat(cowl, body, head_light, rest);
        ImageView[] tickViews = ArrayUtils.concat(cowl_tick, body_tick, head_light_tick, rest_tick);
        UtilMethods.Companion.setGoneStatus(selectViews);
        UtilMethods.Companion.setVisibleStatus(tickViews);


        tvcldiC.setText(getCondition2Text(jResponse.optString("cv_cabin_left_door")));
        tvcrdiC.setText(getCondition2Text(jResponse.optString("cv_cabin_right_door")));
        tvbyiC.setText(getCondition2Text(jResponse.optString("cv_front_body")));
        tvrbiC.setText(getCondition2Text(jResponse.optString("cv_rear_body")));
        tvlsbiC.setText(getCondition2Text(jResponse.optString("cv_left_body")));
        tvrsbiC.setText(getCondition2Text(jResponse.optString("cv_right_body")));
        tvhliC.setText(getCondition2Text(jResponse.optString("cv_head_lights")));
        tviliC.setText(getCondition2Text(jResponse.optString("cv_indicator")));


        tvtliC.setText(getCondition2Text(jResponse.optString("cv_tail_lamp")));
        tvfeiC.setText(getCondition2Text(jResponse.optString("cv_front_excavator")));
        tvcbiC.setText(getCondition2Text(jResponse.optString("cv_crane_bucket")));
        tvchiC.setText(getCondition2Text(jResponse.optString("cv_crane_hook")));
        tvbmiC.setText(getCondition2Text(jResponse.optString("cv_boom")));
        tvcfiC.setText(getCondition2Text(jResponse.optString("cv_chassis_frame")));


        // Each glass field decodes with the text table that mirrors its own encoder in jsonMake.
        tvwgiC.setText(getCondition3Text(jResponse.optString("cv_ws_glass")));
        tvwlsiC.setText(getCondition4Text(jResponse.optString("cv_left_window_glass")));
        tvwrsiC.setText(getCondition4Text(jResponse.optString("cv_right_window_glass")));
        tvbgiC.setText(getCondition5Text(jResponse.optString("cv_back_glass")));
        tvrvmiC.setText(getCondition6Text(jResponse.optString("cv_rear_view_mirrors")));
        tvecgiC.setText(getCondition6Text(jResponse.optString("cv_excavator_cabin_glass")));
        tvccgiC.setText(getCondition6Text(jResponse.optString("cv_crane_cabin_glass")));

        //Other Component
        tvhsiC.setText(getCondition9Text(jResponse.optString("cv_hydrualic_system")));
        // Fans and AC decode with the same table as the hydraulic system.
        tvfansi3w.setText(getCondition9Text(jResponse.optString("fans")));
        tvaci3w.setText(getCondition9Text(jResponse.optString("ac")));
        tvsiC.setText(getCondition14Text(jResponse.optString("cv_stepney")));
        tvFuelTanki4w.setText(getCondition14Text(jResponse.optString("fuel_tank")));
        // Type of body and cabin use tables that have no "NA" entry.
        tvtbiC.setText(getCondition12Text(jResponse.optString("cv_type_of_body")));
        tvcniC.setText(getCondition13Text(jResponse.optString("cv_cabin")));
        tvseatsi3w.setText(getCondition11Text(jResponse.optString("seats")));


        tvrcverifiedi3w.setText(getRCVerifiedText(jResponse.optString("rc_verified")));
        tvTyresi4w.setText(getCondition17Text(jResponse.optString("tyres")));
        tvfueli3w.setText(UtilMethods.Companion.getFuelTextPI(jResponse.optString("fuel")));

        // Typed texts and the market value are copied verbatim, with an empty string for a missing
        // key.
        etcpniC.setText(jResponse.optString("cv_chassis_production_no"));
        etsmiC.setText(jResponse.optString("cv_stero_make"));
        etefriC.setText(jResponse.optString("cv_extra_fittings"));
        etMarketVal.setText(jResponse.optString("market_value"));
        etUpdatedContactNumberC.setText(jResponse.optString("contact_no_at_inspection"));

        // veh_location is used as a spinner position. An empty or non-numeric value throws
        // NumberFormatException, which is logged and leaves the spinner as it was.
        try {
            vehLoc.setSelection(Integer.parseInt(jResponse.optString("veh_location")));
        } catch (Exception d) {
            Log.e(TAG, ": " + d.getMessage());
        }
        // Only "1" highlights the first CNG button. Any other value, including an empty one,
        // highlights the second in vry_bad while butcngInsC keeps the value read, so an empty
        // value still fails the submit check.
        butcngInsC = jResponse.optString("cng_lpg_fitted");
        if (butcngInsC.equals("1")) {
            setBackDrawable("5", R.id.butcngInsC1, R.id.butcngInsC2, 0, 0, 0);
        } else {
            setBackDrawable("1", R.id.butcngInsC2, R.id.butcngInsC1, 0, 0, 0);
        }
        butCngRcInsC = jResponse.optString("cng_lpg_rc");
        switch (butCngRcInsC) {
            case "1":
                setBackDrawable("5", R.id.butCngRcInsC1, R.id.butCngRcInsC2, R.id.butCngRcInsC3, 0, 0);
                break;
            case "2":
                setBackDrawable("2", R.id.butCngRcInsC2, R.id.butCngRcInsC1, R.id.butCngRcInsC3, 0, 0);
                break;
            default:
                // The default covers "0", an empty string and any unknown code. A missing
                // cng_lpg_rc therefore still highlights the third button in the colour its tap
                // gives while butCngRcInsC stays empty.
                setBackDrawable("1", R.id.butCngRcInsC3, R.id.butCngRcInsC2, R.id.butCngRcInsC1, 0, 0);
                break;
        }
        // Restored colours come from this switch, not from onClick. "2" paints the second button
        // vry_bad, and any other value, including "3" or empty, paints the third avg_btn. An empty
        // code still leaves strMaintenanceOfTheVehicle empty, so submit stays blocked.
        strMaintenanceOfTheVehicle = jResponse.optString("interiors_maintenance");
        switch (strMaintenanceOfTheVehicle) {
            case "1":
                setBackDrawable("5", R.id.butMaintenanceOfTheVehicleInsC1, R.id.butMaintenanceOfTheVehicleInsC2, R.id.butMaintenanceOfTheVehicleInsC3, 0, 0);
                break;
            case "2":
                setBackDrawable("1", R.id.butMaintenanceOfTheVehicleInsC2, R.id.butMaintenanceOfTheVehicleInsC1, R.id.butMaintenanceOfTheVehicleInsC3, 0, 0);
                break;
            default:
                setBackDrawable("3", R.id.butMaintenanceOfTheVehicleInsC3, R.id.butMaintenanceOfTheVehicleInsC2, R.id.butMaintenanceOfTheVehicleInsC1, 0, 0);
                break;
        }

        // Restored with the same scheme as maintenance. An empty code still highlights the third
        // button while strVehicleTimeOfInspection stays empty and blocks submit.
        strVehicleTimeOfInspection = jResponse.optString("vehicle_loc_at_time_insp");
        switch (strVehicleTimeOfInspection) {
            case "1":
                setBackDrawable("5", R.id.butVehicleTimeOfInspectionInsC1, R.id.butVehicleTimeOfInspectionInsC2, R.id.butVehicleTimeOfInspectionInsC3, 0, 0);
                break;
            case "2":
                setBackDrawable("1", R.id.butVehicleTimeOfInspectionInsC2, R.id.butVehicleTimeOfInspectionInsC1, R.id.butVehicleTimeOfInspectionInsC3, 0, 0);
                break;
            default:
                setBackDrawable("3", R.id.butVehicleTimeOfInspectionInsC3, R.id.butVehicleTimeOfInspectionInsC2, R.id.butVehicleTimeOfInspectionInsC1, 0, 0);
                break;
        }

        // Colour levels here match onClick for the plate groups. There is no default case, so an
        // empty or unknown code leaves all five buttons as they were.
        butFnoPInsC = jResponse.optString("front_no_plate");
        switch (butFnoPInsC) {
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

        // Rear plate group, restored the same way as the front.
        butRnoPInsC = jResponse.optString("rear_no_plate");
        switch (butRnoPInsC) {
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


    }


    /**
     * Static counterpart used by jsonToText. It takes the colour level as text and paints the
     * button given first. "1" to "5" map to vry_bad, bad_btn, avg_btn, gud_btn and vrygud_btn, and
     * butClear greys the remaining ids. Any other string does nothing, neither painting nor
     * greying. Example: "4" with the third, second, first, fourth and fifth front plate ids paints
     * the third gud_btn and the rest grey. It needs the static view and activity.
     */
    public static void setBackDrawable(String S_Condition, int idONE, int idTWO, int idTHREE, int idFOUR, int idFIVE) {

        switch (S_Condition) {
            case "1":
                ((Button) view.findViewById(idONE)).setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.vry_bad));
                butClear(idTWO, idTHREE, idFOUR, idFIVE);
                break;
            case "2":
                ((Button) view.findViewById(idONE)).setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.bad_btn));
                butClear(idTWO, idTHREE, idFOUR, idFIVE);
                break;
            case "3":
                ((Button) view.findViewById(idONE)).setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.avg_btn));
                butClear(idTWO, idTHREE, idFOUR, idFIVE);
                break;
            case "4":
                ((Button) view.findViewById(idONE)).setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.gud_btn));
                butClear(idTWO, idTHREE, idFOUR, idFIVE);
                break;
            case "5":
                ((Button) view.findViewById(idONE)).setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.vrygud_btn));
                butClear(idTWO, idTHREE, idFOUR, idFIVE);
                break;
        }
    }

    /**
     * Greys each non-zero id found in the static root; zero marks an unused slot. An id missing
     * from that layout makes findViewById return null, and the background call then throws a
     * NullPointerException.
     */
    public static void butClear(int idTWO, int idTHREE, int idFOUR, int idFIVE) {
        if (idTWO != 0)
            ((Button) view.findViewById(idTWO)).setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.grey_btn));
        if (idTHREE != 0)
            ((Button) view.findViewById(idTHREE)).setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.grey_btn));
        if (idFOUR != 0)
            ((Button) view.findViewById(idFOUR)).setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.grey_btn));
        if (idFIVE != 0)
            ((Button) view.findViewById(idFIVE)).setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.grey_btn));

    }


}
