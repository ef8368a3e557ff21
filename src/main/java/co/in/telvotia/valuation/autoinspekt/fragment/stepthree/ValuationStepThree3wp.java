/*
 * Collects step-three condition ratings for an inspection lead, restores saved answers and submits
 * them. Each tap in a rating group runs onClick, which stores the button's position as a code
 * string in a static field and recolors the group; jsonToText restores those codes from saved
 * data. The codes, root view, activity and fragment manager are static so the static restore and
 * navigation helpers can reach them. For that reason initView resets the codes, and the root view
 * is published before prefill runs. ClickNext requires every code and most date texts, applies the
 * HPA and buyer-fee rules, then sends jsonMake's output as step3.
 */
package co.in.telvotia.valuation.autoinspekt.fragment.stepthree;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import co.in.telvotia.valuation.autoinspekt.autoinspekt.Mainscreen;
import co.in.telvotia.valuation.autoinspekt.autoinspekt.R;
import co.in.telvotia.valuation.autoinspekt.fragment.MyJobFragment;
import co.in.telvotia.valuation.autoinspekt.mvc.view.valuation.CommonStepFragment;
import co.in.telvotia.valuation.autoinspekt.quality.PrefillHelper;
import co.in.telvotia.valuation.autoinspekt.util.Util;
import co.in.telvotia.valuation.autoinspekt.util.WebServicesCall;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ValuationStepThree3wp extends CommonStepFragment implements View.OnClickListener {

    /**
     * Static so that the static loadNext can start a transaction. It is set from
     * getFragmentManager in initView, so loadNext depends on initView having run at least once.
     */
    public static FragmentManager fragmentM;
    /**
     * Root of the most recently inflated layout. The static setBackDrawable, setBackDrawable1 and
     * butClear find buttons here by id, so it must point at the current layout before jsonToText
     * runs.
     */
    static View view;
    /**
     * The activity, used by the static color helpers only as a source of resources; initView
     * assigns it.
     */
    static Activity res;
    /**
     * Static so jsonToText can select positions on them. srTHC holds the body-cover label that
     * getBodyType maps, and srIL holds the location label that getVehiInsLoc maps.
     */
    static Spinner srTHC, srIL;
    static LinearLayout llBFee;
    /**
     * etNOT3wp holds the tyre count as typed; a watcher added in initView rejects a lone 0.
     */
    static EditText etNOT3wp, etYard;
    /**
     * The three tyre fields are TextViews that open a choice dialog over strTyreCondition; they
     * are not typed into.
     */
    static TextView etT123wp;
    static TextView etT223wp;
    /**
     * Button whose text is the HPA bank. jsonMake sends that text as hpa_bank, and ClickNext
     * empties it when HPA code 2 is chosen.
     */
    static Button etHPA3wp;
    static TextView etT323wp;
    /**
     * Values captured by ClickNext at submit time. Like the rating codes they are static, and
     * initView resets them to empty.
     */
    static String strTHC = "";
    static String strIL = "";
    static String noOfTyres = "";
    static String tyre3Pg = "";
    static String tyre2Pg = "";
    static String tyre1Pg = "";
    static String etHPA = "";
    /**
     * Tyre make names. getTyreMake returns a name's 1-based position in this array as its code, so
     * reordering the array changes the codes.
     */
    static String[] strTyre3W = {"MRF", "JK Tyre", "Apollo", "Local Make", "Ceat", "Good year", "Metro", "Retread"};
    /**
     * Tyre percentage options offered by the tyre dialogs, where position plus one is the stored
     * code. jsonMake turns "50" into "3" and jsonToText turns "3" back into index 2, which is
     * "50", so this order must stay in step with both.
     */
    static String[] strTyreCondition = {"0", "25", "50", "75", "90"};
    /**
     * Each of these strings holds the chosen code of one rating group and is empty until a button
     * is tapped or a saved value is restored. A tap on the group's button n stores "n". ClickNext
     * treats empty as unanswered, and jsonMake sends each code under its own key.
     */
    static String butWF3wp = "";
    static String butTHCC3wp = "";
    static String butTHA3wp = "";
    static String butFW3wp = "";
    static String butTFBP3wp = "";
    /**
     * Right-panel code from the butRP3wp1 to butRP3wp5 group, sent as right_panel. Keep it apart
     * from butRP3wp, the road-permit date button, and butRP3wps, that button's tap flag.
     */
    static String butRP3wpstr = "";
    static String butHL3wp = "";
    static String butRRM3wp = "";
    static String butRB3wp = "";
    static String butRED3wp = "";
    static String butLP3wp = "";
    static String butLRM3wp = "";
    static String butRGB3wp = "";
    static String butRBG3wp = "";
    static String butPC3wp = "";
    static String butHBS3wp = "";
    static String butDB3wp = "";
    static String butPSL3wp = "";
    static String butDS3wp = "";
    static String butFL3wp = "";
    static String butPS3wp = "";
    static String butPSF3wp = "";
    static String butSeat3wp = "";
    static String butEL3wp = "";
    static String butKY3wp = "";
    static String butST3wp = "";
    static String butELS3wp = "";
    static String butM3wp = "";
    static String butMC3wp = "";
    static String butFRG3wp = "";
    static String butFLH3wp = "";
    static String butRRH3wp = "";
    static String butRLH3wp = "";
    static String butC3wp = "";
    static String butEC3wp = "";
    static String butT3wp = "";
    static String butTC3wp = "";
    static String butSA3wp = "";
    static String butCH3wpv = "";
    static String butFBL3wp = "";
    static String butRBL3wp = "";
    static String butAC3wp = "";
    static String butGSP3wp = "";
    static String butPB3wp = "";
    static String butCVC3wp = "";
    static String butRC3wp = "";
    static String butIN3wp = "";
    /**
     * Date buttons such as this one carry their value in their visible text. The matching ...str
     * flag becomes "1" on tap, but jsonMake reads the text.
     */
    static Button butIV3wp;
    static String butIV3wpstr = "";
    static Button butTX3wp;
    static String butTX3wpstr = "";
    static Button butRP3wp;
    static String butRP3wps = "";
    static String butHPA3wp = "";
    /**
     * Code from the butCH3wp1 to butCH3wp5 group. jsonMake sends it under clutch and jsonToText
     * restores it from that key.
     */
    static String butCH3wp = "";
    static Button butFCV3wp;
    static String butFCV3wpstr = "";
    static Button butVLS3wp;
    static String butVLS3wpstr = "";
    /**
     * Amount entered in CashPopup, kept as a digit string. It is emptied when the no-fee button is
     * chosen, and jsonMake only sends it when it is non-empty.
     */
    static String butBFeeAmount = "";
    static String butBattery = "";
    static Button butBFee1;
    static Button butBFee2;
    /**
     * Buyer-fee choice: "1" after butBFee1, which also opens CashPopup, and "2" after butBFee2.
     * ClickNext requires it when Mainscreen.strFee_Type is "1" and the client id is not "250".
     */
    static String butBFee = "";
    /**
     * Insurance-validity row. It is shown for insurance codes 1 and 2 and hidden for code 3.
     */
    LinearLayout llIV3wp;
    List axleCnd1 = null;
    String[] axleCnd2 = null;
    Boolean bus = false;
    Button btNext3wp;
    Activity activity;
    Context context;
    EditText etNoOfTyresCV;
    ArrayAdapter<CharSequence> adapter = null;
    /**
     * llHPABank3wp is shown for HPA code 1 and hidden for code 2. linearLayoutRcStatus is hidden
     * for repo leads.
     */
    LinearLayout llT13wp, llT23wp, llT33wp, llHPABank3wp, linearLayoutRcStatus;
    public String TAG = getClass().getSimpleName();
    /**
     * True when Mainscreen.strVehiType is "2". It hides the RC row, makes ClickNext require
     * butRC3wp to be empty instead of set, and keeps rc_status out of jsonMake's output.
     */
    private boolean isRepoType = false;
    /**
     * One button per choice in each rating group. The trailing number is both the button's
     * position and the code the group stores when that button is tapped.
     */
    Button butAC3wp1, butAC3wp2, butAC3wp3, butAC3wp4, butAC3wp5;
    Button butBattery1, butBattery2, butBattery3;
    Button butC3wp1, butC3wp2, butC3wp3, butC3wp4, butC3wp5;
    Button butCH3wp1, butCH3wp2, butCH3wp3, butCH3wp4, butCH3wp5;
    Button butCVC3wp1, butCVC3wp2, butCVC3wp3;
    Button butDB3wp1, butDB3wp2, butDB3wp3, butDB3wp4, butDB3wp5;
    Button butDS3wp1, butDS3wp2, butDS3wp3, butDS3wp4, butDS3wp5;
    Button butEC3wp1, butEC3wp2, butEC3wp3, butEC3wp4, butEC3wp5;
    Button butEL3wp1, butEL3wp2, butEL3wp3, butEL3wp4, butEL3wp5;
    Button butELS3wp1, butELS3wp2;
    Button butFBL3wp1, butFBL3wp2, butFBL3wp3, butFBL3wp4, butFBL3wp5;
    Button butFL3wp1, butFL3wp2, butFL3wp3, butFL3wp4, butFL3wp5;
    Button butFLH3wp1, butFLH3wp2;
    Button butFRG3wp1, butFRG3wp2;
    Button butFW3wp1, butFW3wp2, butFW3wp3, butFW3wp4, butFW3wp5;
    Button butGSP3wp1, butGSP3wp2, butGSP3wp3, butGSP3wp4, butGSP3wp5;
    Button butHBS3wp1, butHBS3wp2, butHBS3wp3, butHBS3wp4, butHBS3wp5;
    Button butHL3wp1, butHL3wp2, butHL3wp3, butHL3wp4, butHL3wp5;
    Button butHPA3wp1, butHPA3wp2;
    Button butIN3wp1, butIN3wp2, butIN3wp3;
    Button butKY3wp1, butKY3wp2;
    Button butLP3wp1, butLP3wp2, butLP3wp3, butLP3wp4, butLP3wp5;
    Button butLRM3wp1, butLRM3wp2, butLRM3wp3, butLRM3wp4, butLRM3wp5;
    Button butM3wp1, butM3wp2;
    Button butMC3wp1, butMC3wp2;
    Button butPB3wp1, butPB3wp2, butPB3wp3, butPB3wp4, butPB3wp5;
    Button butPC3wp1, butPC3wp2;
    Button butPS3wp1, butPS3wp2, butPS3wp3, butPS3wp4, butPS3wp5;
    Button butPSF3wp1, butPSF3wp2, butPSF3wp3, butPSF3wp4, butPSF3wp5;
    Button butPSL3wp1, butPSL3wp2, butPSL3wp3, butPSL3wp4, butPSL3wp5;
    Button butRB3wp1, butRB3wp2, butRB3wp3, butRB3wp4, butRB3wp5;
    Button butRBG3wp1, butRBG3wp2, butRBG3wp3, butRBG3wp4, butRBG3wp5;
    Button butRBL3wp1, butRBL3wp2, butRBL3wp3, butRBL3wp4, butRBL3wp5;
    Button butRC3wp1, butRC3wp2, butRC3wp3, butRC3wp4;
    Button butRED3wp1, butRED3wp2, butRED3wp3, butRED3wp4, butRED3wp5;
    Button butRGB3wp1, butRGB3wp2, butRGB3wp3, butRGB3wp4, butRGB3wp5;
    Button butRLH3wp1, butRLH3wp2;
    Button butRP3wp1, butRP3wp2, butRP3wp3, butRP3wp4, butRP3wp5;
    Button butRRH3wp1, butRRH3wp2;
    Button butRRM3wp1, butRRM3wp2, butRRM3wp3, butRRM3wp4, butRRM3wp5;
    Button butSA3wp1, butSA3wp2, butSA3wp3, butSA3wp4, butSA3wp5;
    Button butST3wp1, butST3wp2, butST3wp3;
    Button butSeat3wp1, butSeat3wp2, butSeat3wp3, butSeat3wp4, butSeat3wp5, butSeat3wp6, butSeat3wp7,
            butSeat3wp8, butSeat3wp9, butSeat3wp10;
    Button butT3wp1, butT3wp2;
    Button butTC3wp1, butTC3wp2, butTC3wp3;
    Button butTFBP3wp1, butTFBP3wp2, butTFBP3wp3, butTFBP3wp4, butTFBP3wp5;
    Button butTHA3wp1, butTHA3wp2, butTHA3wp3, butTHA3wp4;
    Button butTHCC3wp1, butTHCC3wp2, butTHCC3wp3, butTHCC3wp4, butTHCC3wp5;
    Button butWF3wp1, butWF3wp2, butWF3wp3, butWF3wp4, butWF3wp5;

    /**
     * Inflates the step layout, wires the Next button and hands the root view to initView, which
     * also runs the restore.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.i(TAG, "onCreateView");
        // Records this screen's name in Mainscreen's shared field.
        Mainscreen.currFragName = this.getClass().getSimpleName();
        View view = inflater.inflate(R.layout.valuation_step_three_3wp, container, false);
        btNext3wp = (Button) view.findViewById(R.id.btNext3wp);
        // Submission goes through ClickNext and not through onClick; the Next button is not among
        // the views that initView routes to onClick.
        btNext3wp.setOnClickListener(v -> ClickNext());
        // The local variable shadows the static field, so the static field is assigned explicitly.
        // This must happen before initView, because initView ends in a restore that finds buttons
        // through this static view.
        ValuationStepThree3wp.view = view;
        initView(view);
        return view;
    }

    /**
     * Binds every control, resets the static answers, applies the repo and buyer-fee visibility
     * rules, routes all taps to onClick and then restores saved data. The order matters: the reset
     * must come before prefill, and the listeners and watcher before the restored text is set.
     */
    @Override
    public void initView(View view) {
        // Repo mode is only ever switched on here; the field starts false for each new fragment
        // instance.
        if (Mainscreen.strVehiType.equals("2")) {
            isRepoType = true;
        }
        // context serves CashPopup and the submit call. res gives the static color helpers a
        // resource source, and fragmentM is what loadNext uses.
        activity = getActivity();
        context = getContext();
        fragmentM = getFragmentManager();
        axleCnd1 = new ArrayList();
        res = activity;

        // The codes are static and outlive the fragment instance, so they are cleared before any
        // restore. Without this, answers from an earlier lead would count as filled in ClickNext
        // and be sent again.
        butWF3wp = "";
        butTHCC3wp = "";
        butTHA3wp = "";
        butFW3wp = "";
        butTFBP3wp = "";
        butRP3wpstr = "";
        butHL3wp = "";
        butRRM3wp = "";
        butRB3wp = "";
        butRED3wp = "";
        butLP3wp = "";
        butLRM3wp = "";
        butRGB3wp = "";
        butRBG3wp = "";
        butPC3wp = "";
        butHBS3wp = "";
        butDB3wp = "";
        butPSL3wp = "";
        butDS3wp = "";
        butFL3wp = "";
        butPS3wp = "";
        butPSF3wp = "";
        butSeat3wp = "";
        butEL3wp = "";
        butKY3wp = "";
        butST3wp = "";
        butELS3wp = "";
        butM3wp = "";
        butMC3wp = "";
        butFRG3wp = "";
        butFLH3wp = "";
        butRRH3wp = "";
        butRLH3wp = "";
        butC3wp = "";
        butEC3wp = "";
        butT3wp = "";
        butTC3wp = "";
        butSA3wp = "";
        butCH3wpv = "";
        butFBL3wp = "";
        butRBL3wp = "";
        butAC3wp = "";
        butGSP3wp = "";
        butPB3wp = "";
        butCVC3wp = "";
        butRC3wp = "";
        butIN3wp = "";
        butIV3wpstr = "";
        butTX3wpstr = "";
        butRP3wps = "";
        butHPA3wp = "";
        butCH3wp = "";
        butFCV3wpstr = "";
        butVLS3wpstr = "";
        strTHC = "";
        strIL = "";
        noOfTyres = "";
        tyre3Pg = "";
        tyre2Pg = "";
        tyre1Pg = "";
        etHPA = "";
        butBattery = "";

        linearLayoutRcStatus = view.findViewById(R.id.linearLayoutRcStatus);

        // A repo lead never shows the RC status row. This fits the ClickNext rule that RC stays
        // empty for repo leads.
        if (isRepoType) {
            linearLayoutRcStatus.setVisibility(View.GONE);
        }

        // The lookups that follow must come before the listener wiring and the restore below,
        // because both dereference these fields.
        llHPABank3wp = view.findViewById(R.id.llHPABank3wp);
        srTHC = (Spinner) view.findViewById(R.id.srTHC);
        srIL = (Spinner) view.findViewById(R.id.srIL);
        etNOT3wp = (EditText) view.findViewById(R.id.etNOT3wp);
        etYard = (EditText) view.findViewById(R.id.etYard);
        etT123wp = (TextView) view.findViewById(R.id.etT123wp);
        etT223wp = (TextView) view.findViewById(R.id.etT223wp);
        etT323wp = (TextView) view.findViewById(R.id.etT323wp);

        // etHPA3wp is a Button despite its prefix. Its text is the bank, chosen through the dialog
        // that onClick opens.
        etHPA3wp = (Button) view.findViewById(R.id.etHPA3wp);
        butTHA3wp1 = (Button) view.findViewById(R.id.butTHA3wp1);
        butTHA3wp2 = (Button) view.findViewById(R.id.butTHA3wp2);
        butTHA3wp3 = (Button) view.findViewById(R.id.butTHA3wp3);
        butTHA3wp4 = (Button) view.findViewById(R.id.butTHA3wp4);

        butTHCC3wp1 = (Button) view.findViewById(R.id.butTHCC3wp1);
        butTHCC3wp2 = (Button) view.findViewById(R.id.butTHCC3wp2);
        butTHCC3wp3 = (Button) view.findViewById(R.id.butTHCC3wp3);
        butTHCC3wp4 = (Button) view.findViewById(R.id.butTHCC3wp4);
        butTHCC3wp5 = (Button) view.findViewById(R.id.butTHCC3wp5);

        butTFBP3wp1 = (Button) view.findViewById(R.id.butTFBP3wp1);
        butTFBP3wp2 = (Button) view.findViewById(R.id.butTFBP3wp2);
        butTFBP3wp3 = (Button) view.findViewById(R.id.butTFBP3wp3);
        butTFBP3wp4 = (Button) view.findViewById(R.id.butTFBP3wp4);
        butTFBP3wp5 = (Button) view.findViewById(R.id.butTFBP3wp5);

        butHL3wp1 = (Button) view.findViewById(R.id.butHL3wp1);
        butHL3wp2 = (Button) view.findViewById(R.id.butHL3wp2);
        butHL3wp3 = (Button) view.findViewById(R.id.butHL3wp3);
        butHL3wp4 = (Button) view.findViewById(R.id.butHL3wp4);
        butHL3wp5 = (Button) view.findViewById(R.id.butHL3wp5);

        butWF3wp1 = (Button) view.findViewById(R.id.butWF3wp1);
        butWF3wp2 = (Button) view.findViewById(R.id.butWF3wp2);
        butWF3wp3 = (Button) view.findViewById(R.id.butWF3wp3);
        butWF3wp4 = (Button) view.findViewById(R.id.butWF3wp4);
        butWF3wp5 = (Button) view.findViewById(R.id.butWF3wp5);

        butFW3wp1 = (Button) view.findViewById(R.id.butFW3wp1);
        butFW3wp2 = (Button) view.findViewById(R.id.butFW3wp2);
        butFW3wp3 = (Button) view.findViewById(R.id.butFW3wp3);
        butFW3wp4 = (Button) view.findViewById(R.id.butFW3wp4);
        butFW3wp5 = (Button) view.findViewById(R.id.butFW3wp5);

        butRP3wp1 = (Button) view.findViewById(R.id.butRP3wp1);
        butRP3wp2 = (Button) view.findViewById(R.id.butRP3wp2);
        butRP3wp3 = (Button) view.findViewById(R.id.butRP3wp3);
        butRP3wp4 = (Button) view.findViewById(R.id.butRP3wp4);
        butRP3wp5 = (Button) view.findViewById(R.id.butRP3wp5);

        butRRM3wp1 = (Button) view.findViewById(R.id.butRRM3wp1);
        butRRM3wp2 = (Button) view.findViewById(R.id.butRRM3wp2);
        butRRM3wp3 = (Button) view.findViewById(R.id.butRRM3wp3);
        butRRM3wp4 = (Button) view.findViewById(R.id.butRRM3wp4);
        butRRM3wp5 = (Button) view.findViewById(R.id.butRRM3wp5);

        butRB3wp1 = (Button) view.findViewById(R.id.butRB3wp1);
        butRB3wp2 = (Button) view.findViewById(R.id.butRB3wp2);
        butRB3wp3 = (Button) view.findViewById(R.id.butRB3wp3);
        butRB3wp4 = (Button) view.findViewById(R.id.butRB3wp4);
        butRB3wp5 = (Button) view.findViewById(R.id.butRB3wp5);

        butRED3wp1 = (Button) view.findViewById(R.id.butRED3wp1);
        butRED3wp2 = (Button) view.findViewById(R.id.butRED3wp2);
        butRED3wp3 = (Button) view.findViewById(R.id.butRED3wp3);
        butRED3wp4 = (Button) view.findViewById(R.id.butRED3wp4);
        butRED3wp5 = (Button) view.findViewById(R.id.butRED3wp5);

        butLP3wp1 = (Button) view.findViewById(R.id.butLP3wp1);
        butLP3wp2 = (Button) view.findViewById(R.id.butLP3wp2);
        butLP3wp3 = (Button) view.findViewById(R.id.butLP3wp3);
        butLP3wp4 = (Button) view.findViewById(R.id.butLP3wp4);
        butLP3wp5 = (Button) view.findViewById(R.id.butLP3wp5);

        butLRM3wp1 = (Button) view.findViewById(R.id.butLRM3wp1);
        butLRM3wp2 = (Button) view.findViewById(R.id.butLRM3wp2);
        butLRM3wp3 = (Button) view.findViewById(R.id.butLRM3wp3);
        butLRM3wp4 = (Button) view.findViewById(R.id.butLRM3wp4);
        butLRM3wp5 = (Button) view.findViewById(R.id.butLRM3wp5);

        butRGB3wp1 = (Button) view.findViewById(R.id.butRGB3wp1);
        butRGB3wp2 = (Button) view.findViewById(R.id.butRGB3wp2);
        butRGB3wp3 = (Button) view.findViewById(R.id.butRGB3wp3);
        butRGB3wp4 = (Button) view.findViewById(R.id.butRGB3wp4);
        butRGB3wp5 = (Button) view.findViewById(R.id.butRGB3wp5);

        butRBG3wp1 = (Button) view.findViewById(R.id.butRBG3wp1);
        butRBG3wp2 = (Button) view.findViewById(R.id.butRBG3wp2);
        butRBG3wp3 = (Button) view.findViewById(R.id.butRBG3wp3);
        butRBG3wp4 = (Button) view.findViewById(R.id.butRBG3wp4);
        butRBG3wp5 = (Button) view.findViewById(R.id.butRBG3wp5);

        butPC3wp1 = (Button) view.findViewById(R.id.butPC3wp1);
        butPC3wp2 = (Button) view.findViewById(R.id.butPC3wp2);

        butHBS3wp1 = (Button) view.findViewById(R.id.butHBS3wp1);
        butHBS3wp2 = (Button) view.findViewById(R.id.butHBS3wp2);
        butHBS3wp3 = (Button) view.findViewById(R.id.butHBS3wp3);
        butHBS3wp4 = (Button) view.findViewById(R.id.butHBS3wp4);
        butHBS3wp5 = (Button) view.findViewById(R.id.butHBS3wp5);

        butDB3wp1 = (Button) view.findViewById(R.id.butDB3wp1);
        butDB3wp2 = (Button) view.findViewById(R.id.butDB3wp2);
        butDB3wp3 = (Button) view.findViewById(R.id.butDB3wp3);
        butDB3wp4 = (Button) view.findViewById(R.id.butDB3wp4);
        butDB3wp5 = (Button) view.findViewById(R.id.butDB3wp5);

        butPSL3wp1 = (Button) view.findViewById(R.id.butPSL3wp1);
        butPSL3wp2 = (Button) view.findViewById(R.id.butPSL3wp2);
        butPSL3wp3 = (Button) view.findViewById(R.id.butPSL3wp3);
        butPSL3wp4 = (Button) view.findViewById(R.id.butPSL3wp4);
        butPSL3wp5 = (Button) view.findViewById(R.id.butPSL3wp5);

        butDS3wp1 = (Button) view.findViewById(R.id.butDS3wp1);
        butDS3wp2 = (Button) view.findViewById(R.id.butDS3wp2);
        butDS3wp3 = (Button) view.findViewById(R.id.butDS3wp3);
        butDS3wp4 = (Button) view.findViewById(R.id.butDS3wp4);
        butDS3wp5 = (Button) view.findViewById(R.id.butDS3wp5);

        butFL3wp1 = (Button) view.findViewById(R.id.butFL3wp1);
        butFL3wp2 = (Button) view.findViewById(R.id.butFL3wp2);
        butFL3wp3 = (Button) view.findViewById(R.id.butFL3wp3);
        butFL3wp4 = (Button) view.findViewById(R.id.butFL3wp4);
        butFL3wp5 = (Button) view.findViewById(R.id.butFL3wp5);

        butPS3wp1 = (Button) view.findViewById(R.id.butPS3wp1);
        butPS3wp2 = (Button) view.findViewById(R.id.butPS3wp2);
        butPS3wp3 = (Button) view.findViewById(R.id.butPS3wp3);
        butPS3wp4 = (Button) view.findViewById(R.id.butPS3wp4);
        butPS3wp5 = (Button) view.findViewById(R.id.butPS3wp5);

        butPSF3wp1 = (Button) view.findViewById(R.id.butPSF3wp1);
        butPSF3wp2 = (Button) view.findViewById(R.id.butPSF3wp2);
        butPSF3wp3 = (Button) view.findViewById(R.id.butPSF3wp3);
        butPSF3wp4 = (Button) view.findViewById(R.id.butPSF3wp4);
        butPSF3wp5 = (Button) view.findViewById(R.id.butPSF3wp5);

        butSeat3wp1 = (Button) view.findViewById(R.id.butSeat3wp1);
        butSeat3wp2 = (Button) view.findViewById(R.id.butSeat3wp2);
        butSeat3wp3 = (Button) view.findViewById(R.id.butSeat3wp3);
        butSeat3wp4 = (Button) view.findViewById(R.id.butSeat3wp4);
        butSeat3wp5 = (Button) view.findViewById(R.id.butSeat3wp5);
        butSeat3wp6 = (Button) view.findViewById(R.id.butSeat3wp6);
        butSeat3wp7 = (Button) view.findViewById(R.id.butSeat3wp7);
        butSeat3wp8 = (Button) view.findViewById(R.id.butSeat3wp8);
        butSeat3wp9 = (Button) view.findViewById(R.id.butSeat3wp9);
        butSeat3wp10 = (Button) view.findViewById(R.id.butSeat3wp10);

        butEL3wp1 = (Button) view.findViewById(R.id.butEL3wp1);
        butEL3wp2 = (Button) view.findViewById(R.id.butEL3wp2);
        butEL3wp3 = (Button) view.findViewById(R.id.butEL3wp3);
        butEL3wp4 = (Button) view.findViewById(R.id.butEL3wp4);
        butEL3wp5 = (Button) view.findViewById(R.id.butEL3wp5);

        butKY3wp1 = (Button) view.findViewById(R.id.butKY3wp1);
        butKY3wp2 = (Button) view.findViewById(R.id.butKY3wp2);

        butST3wp1 = (Button) view.findViewById(R.id.butST3wp1);
        butST3wp2 = (Button) view.findViewById(R.id.butST3wp2);
        butST3wp3 = (Button) view.findViewById(R.id.butST3wp3);

        butELS3wp1 = (Button) view.findViewById(R.id.butELS3wp1);
        butELS3wp2 = (Button) view.findViewById(R.id.butELS3wp2);

        butM3wp1 = (Button) view.findViewById(R.id.butM3wp1);
        butM3wp2 = (Button) view.findViewById(R.id.butM3wp2);

        butMC3wp1 = (Button) view.findViewById(R.id.butMC3wp1);
        butMC3wp2 = (Button) view.findViewById(R.id.butMC3wp2);

        butFRG3wp1 = (Button) view.findViewById(R.id.butFRG3wp1);
        butFRG3wp2 = (Button) view.findViewById(R.id.butFRG3wp2);

        butFLH3wp1 = (Button) view.findViewById(R.id.butFLH3wp1);
        butFLH3wp2 = (Button) view.findViewById(R.id.butFLH3wp2);

        butRRH3wp1 = (Button) view.findViewById(R.id.butRRH3wp1);
        butRRH3wp2 = (Button) view.findViewById(R.id.butRRH3wp2);

        butRLH3wp1 = (Button) view.findViewById(R.id.butRLH3wp1);
        butRLH3wp2 = (Button) view.findViewById(R.id.butRLH3wp2);

        butC3wp1 = (Button) view.findViewById(R.id.butC3wp1);
        butC3wp2 = (Button) view.findViewById(R.id.butC3wp2);
        butC3wp3 = (Button) view.findViewById(R.id.butC3wp3);
        butC3wp4 = (Button) view.findViewById(R.id.butC3wp4);
        butC3wp5 = (Button) view.findViewById(R.id.butC3wp5);

        butEC3wp1 = (Button) view.findViewById(R.id.butEC3wp1);
        butEC3wp2 = (Button) view.findViewById(R.id.butEC3wp2);
        butEC3wp3 = (Button) view.findViewById(R.id.butEC3wp3);
        butEC3wp4 = (Button) view.findViewById(R.id.butEC3wp4);
        butEC3wp5 = (Button) view.findViewById(R.id.butEC3wp5);

        butT3wp1 = (Button) view.findViewById(R.id.butT3wp1);
        butT3wp2 = (Button) view.findViewById(R.id.butT3wp2);

        butTC3wp1 = (Button) view.findViewById(R.id.butTC3wp1);
        butTC3wp2 = (Button) view.findViewById(R.id.butTC3wp2);
        butTC3wp3 = (Button) view.findViewById(R.id.butTC3wp3);

        butSA3wp1 = (Button) view.findViewById(R.id.butSA3wp1);
        butSA3wp2 = (Button) view.findViewById(R.id.butSA3wp2);
        butSA3wp3 = (Button) view.findViewById(R.id.butSA3wp3);
        butSA3wp4 = (Button) view.findViewById(R.id.butSA3wp4);
        butSA3wp5 = (Button) view.findViewById(R.id.butSA3wp5);

        butCH3wp1 = (Button) view.findViewById(R.id.butCH3wp1);
        butCH3wp2 = (Button) view.findViewById(R.id.butCH3wp2);
        butCH3wp3 = (Button) view.findViewById(R.id.butCH3wp3);
        butCH3wp4 = (Button) view.findViewById(R.id.butCH3wp4);
        butCH3wp5 = (Button) view.findViewById(R.id.butCH3wp5);

        butFBL3wp1 = (Button) view.findViewById(R.id.butFBL3wp1);
        butFBL3wp2 = (Button) view.findViewById(R.id.butFBL3wp2);
        butFBL3wp3 = (Button) view.findViewById(R.id.butFBL3wp3);
        butFBL3wp4 = (Button) view.findViewById(R.id.butFBL3wp4);
        butFBL3wp5 = (Button) view.findViewById(R.id.butFBL3wp5);

        butRBL3wp1 = (Button) view.findViewById(R.id.butRBL3wp1);
        butRBL3wp2 = (Button) view.findViewById(R.id.butRBL3wp2);
        butRBL3wp3 = (Button) view.findViewById(R.id.butRBL3wp3);
        butRBL3wp4 = (Button) view.findViewById(R.id.butRBL3wp4);
        butRBL3wp5 = (Button) view.findViewById(R.id.butRBL3wp5);

        butAC3wp1 = (Button) view.findViewById(R.id.butAC3wp1);
        butAC3wp2 = (Button) view.findViewById(R.id.butAC3wp2);
        butAC3wp3 = (Button) view.findViewById(R.id.butAC3wp3);
        butAC3wp4 = (Button) view.findViewById(R.id.butAC3wp4);
        butAC3wp5 = (Button) view.findViewById(R.id.butAC3wp5);

        butGSP3wp1 = (Button) view.findViewById(R.id.butGSP3wp1);
        butGSP3wp2 = (Button) view.findViewById(R.id.butGSP3wp2);
        butGSP3wp3 = (Button) view.findViewById(R.id.butGSP3wp3);
        butGSP3wp4 = (Button) view.findViewById(R.id.butGSP3wp4);
        butGSP3wp5 = (Button) view.findViewById(R.id.butGSP3wp5);

        butPB3wp1 = (Button) view.findViewById(R.id.butPB3wp1);
        butPB3wp2 = (Button) view.findViewById(R.id.butPB3wp2);
        butPB3wp3 = (Button) view.findViewById(R.id.butPB3wp3);
        butPB3wp4 = (Button) view.findViewById(R.id.butPB3wp4);
        butPB3wp5 = (Button) view.findViewById(R.id.butPB3wp5);

        butCVC3wp1 = (Button) view.findViewById(R.id.butCVC3wp1);
        butCVC3wp2 = (Button) view.findViewById(R.id.butCVC3wp2);
        butCVC3wp3 = (Button) view.findViewById(R.id.butCVC3wp3);

        butRC3wp1 = (Button) view.findViewById(R.id.butRC3wp1);
        butRC3wp2 = (Button) view.findViewById(R.id.butRC3wp2);
        butRC3wp3 = (Button) view.findViewById(R.id.butRC3wp3);
        butRC3wp4 = (Button) view.findViewById(R.id.butRC3wp4);

        butIN3wp1 = (Button) view.findViewById(R.id.butIN3wp1);
        butIN3wp2 = (Button) view.findViewById(R.id.butIN3wp2);
        butIN3wp3 = (Button) view.findViewById(R.id.butIN3wp3);
        // These are single date buttons, not rating groups. butRP3wp is the road-permit date and
        // shares its prefix with the butRP3wp1 to butRP3wp5 right-panel group.
        butIV3wp = (Button) view.findViewById(R.id.butIV3wp);
        butTX3wp = (Button) view.findViewById(R.id.butTX3wp);
        butRP3wp = (Button) view.findViewById(R.id.butRP3wp);

        butHPA3wp1 = (Button) view.findViewById(R.id.butHPA3wp1);
        butHPA3wp2 = (Button) view.findViewById(R.id.butHPA3wp2);
        butFCV3wp = (Button) view.findViewById(R.id.butFCV3wp);
        butVLS3wp = (Button) view.findViewById(R.id.butVLS3wp);
        butBattery1 = (Button) view.findViewById(R.id.butBattery1);
        butBattery2 = (Button) view.findViewById(R.id.butBattery2);
        butBattery3 = (Button) view.findViewById(R.id.butBattery3);

        llT13wp = (LinearLayout) view.findViewById(R.id.llT13wp);
        llT23wp = (LinearLayout) view.findViewById(R.id.llT23wp);
        llT33wp = (LinearLayout) view.findViewById(R.id.llT33wp);
        llIV3wp = (LinearLayout) view.findViewById(R.id.llIV3wp);
        llBFee = (LinearLayout) view.findViewById(R.id.llBFee);

        linearLayoutRcStatus = view.findViewById(R.id.linearLayoutRcStatus);

        // Buyer-fee buttons. Their choice only matters when the fee row is shown.
        butBFee1 = (Button) view.findViewById(R.id.butBFee1);
        butBFee2 = (Button) view.findViewById(R.id.butBFee2);

        Util.getstringvaluefromkey(activity, "clientid");
        // The buyer-fee row appears only when the fee type is "1", the same condition under which
        // ClickNext requires a choice and jsonMake adds the buyer-fee keys.
        if (Mainscreen.strFee_Type.equals("1")) {

            llBFee.setVisibility(View.VISIBLE);

        } else {
            llBFee.setVisibility(View.GONE);
        }

        // Rejects a tyre count of exactly "0". Typing 0 clears the field and shows a toast. The
        // clear fires this watcher again with empty text, which does nothing, so there is no loop.
        // Text such as 10 or 05 passes, because only the whole string is compared with "0".
        etNOT3wp.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                Log.i(TAG, "onTextChanged: " + s);
                if (s.length() > 0) {
                    if (s.toString().equals("0")) {
                        etNOT3wp.setText("");
                        Toast.makeText(getContext(), "no of tyres should not be zero", Toast.LENGTH_LONG).show();
                    }


                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {


            }
        });

        // Every rating, date and dialog control, including the three tyre TextViews, shares the
        // one onClick dispatcher, which switches on the view id.
        etHPA3wp.setOnClickListener(this);
        butTHA3wp1.setOnClickListener(this);
        butTHA3wp2.setOnClickListener(this);
        butTHA3wp3.setOnClickListener(this);
        butTHA3wp4.setOnClickListener(this);
        butTHCC3wp1.setOnClickListener(this);
        butTHCC3wp2.setOnClickListener(this);
        butTHCC3wp3.setOnClickListener(this);
        butTHCC3wp4.setOnClickListener(this);
        butTHCC3wp5.setOnClickListener(this);
        butTFBP3wp1.setOnClickListener(this);
        butTFBP3wp2.setOnClickListener(this);
        butTFBP3wp3.setOnClickListener(this);
        butTFBP3wp4.setOnClickListener(this);
        butTFBP3wp5.setOnClickListener(this);
        butHL3wp1.setOnClickListener(this);
        butHL3wp2.setOnClickListener(this);
        butHL3wp3.setOnClickListener(this);
        butHL3wp4.setOnClickListener(this);
        butHL3wp5.setOnClickListener(this);
        butWF3wp1.setOnClickListener(this);
        butWF3wp2.setOnClickListener(this);
        butWF3wp3.setOnClickListener(this);
        butWF3wp4.setOnClickListener(this);
        butWF3wp5.setOnClickListener(this);
        butFW3wp1.setOnClickListener(this);
        butFW3wp2.setOnClickListener(this);
        butFW3wp3.setOnClickListener(this);
        butFW3wp4.setOnClickListener(this);
        butFW3wp5.setOnClickListener(this);
        butRP3wp1.setOnClickListener(this);
        butRP3wp2.setOnClickListener(this);
        butRP3wp3.setOnClickListener(this);
        butRP3wp4.setOnClickListener(this);
        butRP3wp5.setOnClickListener(this);
        butRRM3wp1.setOnClickListener(this);
        butRRM3wp2.setOnClickListener(this);
        butRRM3wp3.setOnClickListener(this);
        butRRM3wp4.setOnClickListener(this);
        butRRM3wp5.setOnClickListener(this);
        butRB3wp1.setOnClickListener(this);
        butRB3wp2.setOnClickListener(this);
        butRB3wp3.setOnClickListener(this);
        butRB3wp4.setOnClickListener(this);
        butRB3wp5.setOnClickListener(this);
        butRED3wp1.setOnClickListener(this);
        butRED3wp2.setOnClickListener(this);
        butRED3wp3.setOnClickListener(this);
        butRED3wp4.setOnClickListener(this);
        butRED3wp5.setOnClickListener(this);
        butLP3wp1.setOnClickListener(this);
        butLP3wp2.setOnClickListener(this);
        butLP3wp3.setOnClickListener(this);
        butLP3wp4.setOnClickListener(this);
        butLP3wp5.setOnClickListener(this);
        butLRM3wp1.setOnClickListener(this);
        butLRM3wp2.setOnClickListener(this);
        butLRM3wp3.setOnClickListener(this);
        butLRM3wp4.setOnClickListener(this);
        butLRM3wp5.setOnClickListener(this);
        butRGB3wp1.setOnClickListener(this);
        butRGB3wp2.setOnClickListener(this);
        butRGB3wp3.setOnClickListener(this);
        butRGB3wp4.setOnClickListener(this);
        butRGB3wp5.setOnClickListener(this);
        butRBG3wp1.setOnClickListener(this);
        butRBG3wp2.setOnClickListener(this);
        butRBG3wp3.setOnClickListener(this);
        butRBG3wp4.setOnClickListener(this);
        butRBG3wp5.setOnClickListener(this);
        butPC3wp1.setOnClickListener(this);
        butPC3wp2.setOnClickListener(this);
        butHBS3wp1.setOnClickListener(this);
        butHBS3wp2.setOnClickListener(this);
        butHBS3wp3.setOnClickListener(this);
        butHBS3wp4.setOnClickListener(this);
        butHBS3wp5.setOnClickListener(this);
        butDB3wp1.setOnClickListener(this);
        butDB3wp2.setOnClickListener(this);
        butDB3wp3.setOnClickListener(this);
        butDB3wp4.setOnClickListener(this);
        butDB3wp5.setOnClickListener(this);
        butPSL3wp1.setOnClickListener(this);
        butPSL3wp2.setOnClickListener(this);
        butPSL3wp3.setOnClickListener(this);
        butPSL3wp4.setOnClickListener(this);
        butPSL3wp5.setOnClickListener(this);
        butDS3wp1.setOnClickListener(this);
        butDS3wp2.setOnClickListener(this);
        butDS3wp3.setOnClickListener(this);
        butDS3wp4.setOnClickListener(this);
        butDS3wp5.setOnClickListener(this);
        butFL3wp1.setOnClickListener(this);
        butFL3wp2.setOnClickListener(this);
        butFL3wp3.setOnClickListener(this);
        butFL3wp4.setOnClickListener(this);
        butFL3wp5.setOnClickListener(this);
        butPS3wp1.setOnClickListener(this);
        butPS3wp2.setOnClickListener(this);
        butPS3wp3.setOnClickListener(this);
        butPS3wp4.setOnClickListener(this);
        butPS3wp5.setOnClickListener(this);
        butPSF3wp1.setOnClickListener(this);
        butPSF3wp2.setOnClickListener(this);
        butPSF3wp3.setOnClickListener(this);
        butPSF3wp4.setOnClickListener(this);
        butPSF3wp5.setOnClickListener(this);
        butSeat3wp1.setOnClickListener(this);
        butSeat3wp2.setOnClickListener(this);
        butSeat3wp3.setOnClickListener(this);
        butSeat3wp4.setOnClickListener(this);
        butSeat3wp5.setOnClickListener(this);
        butSeat3wp6.setOnClickListener(this);
        butSeat3wp7.setOnClickListener(this);
        butSeat3wp8.setOnClickListener(this);
        butSeat3wp9.setOnClickListener(this);
        butSeat3wp10.setOnClickListener(this);
        butEL3wp1.setOnClickListener(this);
        butEL3wp2.setOnClickListener(this);
        butEL3wp3.setOnClickListener(this);
        butEL3wp4.setOnClickListener(this);
        butEL3wp5.setOnClickListener(this);
        butKY3wp1.setOnClickListener(this);
        butKY3wp2.setOnClickListener(this);
        butST3wp1.setOnClickListener(this);
        butST3wp2.setOnClickListener(this);
        butST3wp3.setOnClickListener(this);
        butELS3wp1.setOnClickListener(this);
        butELS3wp2.setOnClickListener(this);
        butM3wp1.setOnClickListener(this);
        butM3wp2.setOnClickListener(this);
        butMC3wp1.setOnClickListener(this);
        butMC3wp2.setOnClickListener(this);
        butFRG3wp1.setOnClickListener(this);
        butFRG3wp2.setOnClickListener(this);
        butFLH3wp1.setOnClickListener(this);
        butFLH3wp2.setOnClickListener(this);
        butRRH3wp1.setOnClickListener(this);
        butRRH3wp2.setOnClickListener(this);
        butRLH3wp1.setOnClickListener(this);
        butRLH3wp2.setOnClickListener(this);
        butC3wp1.setOnClickListener(this);
        butC3wp2.setOnClickListener(this);
        butC3wp3.setOnClickListener(this);
        butC3wp4.setOnClickListener(this);
        butC3wp5.setOnClickListener(this);
        butEC3wp1.setOnClickListener(this);
        butEC3wp2.setOnClickListener(this);
        butEC3wp3.setOnClickListener(this);
        butEC3wp4.setOnClickListener(this);
        butEC3wp5.setOnClickListener(this);
        butT3wp1.setOnClickListener(this);
        butT3wp2.setOnClickListener(this);
        butTC3wp1.setOnClickListener(this);
        butTC3wp2.setOnClickListener(this);
        butTC3wp3.setOnClickListener(this);
        butSA3wp1.setOnClickListener(this);
        butSA3wp2.setOnClickListener(this);
        butSA3wp3.setOnClickListener(this);
        butSA3wp4.setOnClickListener(this);
        butSA3wp5.setOnClickListener(this);
        butCH3wp1.setOnClickListener(this);
        butCH3wp2.setOnClickListener(this);
        butCH3wp3.setOnClickListener(this);
        butCH3wp4.setOnClickListener(this);
        butCH3wp5.setOnClickListener(this);
        butFBL3wp1.setOnClickListener(this);
        butFBL3wp2.setOnClickListener(this);
        butFBL3wp3.setOnClickListener(this);
        butFBL3wp4.setOnClickListener(this);
        butFBL3wp5.setOnClickListener(this);
        butRBL3wp1.setOnClickListener(this);
        butRBL3wp2.setOnClickListener(this);
        butRBL3wp3.setOnClickListener(this);
        butRBL3wp4.setOnClickListener(this);
        butRBL3wp5.setOnClickListener(this);
        butAC3wp1.setOnClickListener(this);
        butAC3wp2.setOnClickListener(this);
        butAC3wp3.setOnClickListener(this);
        butAC3wp4.setOnClickListener(this);
        butAC3wp5.setOnClickListener(this);
        butGSP3wp1.setOnClickListener(this);
        butGSP3wp2.setOnClickListener(this);
        butGSP3wp3.setOnClickListener(this);
        butGSP3wp4.setOnClickListener(this);
        butGSP3wp5.setOnClickListener(this);
        butPB3wp1.setOnClickListener(this);
        butPB3wp2.setOnClickListener(this);
        butPB3wp3.setOnClickListener(this);
        butPB3wp4.setOnClickListener(this);
        butPB3wp5.setOnClickListener(this);
        butCVC3wp1.setOnClickListener(this);
        butCVC3wp2.setOnClickListener(this);
        butCVC3wp3.setOnClickListener(this);
        butRC3wp1.setOnClickListener(this);
        butRC3wp2.setOnClickListener(this);
        butRC3wp3.setOnClickListener(this);
        butRC3wp4.setOnClickListener(this);
        butIN3wp1.setOnClickListener(this);
        butIN3wp2.setOnClickListener(this);
        butIN3wp3.setOnClickListener(this);
        butIV3wp.setOnClickListener(this);
        butTX3wp.setOnClickListener(this);
        butRP3wp.setOnClickListener(this);
        butHPA3wp1.setOnClickListener(this);
        butHPA3wp2.setOnClickListener(this);
        butFCV3wp.setOnClickListener(this);
        butVLS3wp.setOnClickListener(this);
        etT123wp.setOnClickListener(this);
        etT223wp.setOnClickListener(this);
        etT323wp.setOnClickListener(this);
        butBattery1.setOnClickListener(this);
        butBattery2.setOnClickListener(this);
        butBattery3.setOnClickListener(this);
        butBFee1.setOnClickListener(this);
        butBFee2.setOnClickListener(this);

        // Runs after the listeners and the watcher are attached, so a restored tyre count of 0 is
        // cleared by the watcher just like a typed one.
        prefillDataIfAvailable();

        // Stores "2" under stepDetail through Util once the screen is set up.
        Util.setvalueAgainstKey(activity, "stepDetail", "2");
    }

    /**
     * Asks PrefillHelper for saved data for this step, sending the token, category and lead id
     * from jsonMakeforFields, and replays any result through jsonToText.
     */
    private void prefillDataIfAvailable() {
        // Any failure, whether from the helper or from parsing, is caught and printed, so the form
        // stays blank and the screen keeps running.
        try {
            //Prefill code
            String prefillData = PrefillHelper.getInstance()
                    .readDataForGivenStep(getActivity(),
                            "step3_json",
                            jsonMakeforFields(), "step3final");
            // An empty result means nothing is saved for this step. Otherwise the string is parsed
            // and handed to jsonToText, which expects the key names jsonMake writes.
            if (!prefillData.isEmpty()) {
                JSONObject prefillDataJson = new JSONObject(prefillData);
                jsonToText(prefillDataJson);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Colors the tapped button by value on the five-shade scale, 1 vry_bad through 5 vrygud_btn,
     * then greys each non-zero id from i to i9; 0 marks an unused slot. A value outside 1 to 5
     * leaves the tapped button's look unchanged. This ten-slot form serves the seat group, and the
     * shade passed is independent of the stored code, so butSeat3wp6 shows vry_bad while storing
     * 6.
     */
    public void setBackDrawable(View v, int value, int i, int i2, int i3, int i4, int i5, int i6, int i7, int i8, int i9) {
        Button b = (Button) v;
        switch (value) {

            case 1:
                b.setBackgroundDrawable(getResources().getDrawable(R.drawable.vry_bad));
                break;
            case 2:
                b.setBackgroundDrawable(getResources().getDrawable(R.drawable.bad_btn));
                break;
            case 3:
                b.setBackgroundDrawable(getResources().getDrawable(R.drawable.avg_btn));
                break;
            case 4:
                b.setBackgroundDrawable(getResources().getDrawable(R.drawable.gud_btn));
                break;
            case 5:
                b.setBackgroundDrawable(getResources().getDrawable(R.drawable.vrygud_btn));
                break;

        }

        // Sibling ids are looked up in the static root view, so that view must be the layout this
        // fragment inflated.
        if (i != 0) {
            Button a = (Button) ValuationStepThree3wp.view.findViewById(i);
            a.setBackgroundDrawable(getResources().getDrawable(R.drawable.grey_btn));
        }
        if (i2 != 0) {
            Button a = (Button) ValuationStepThree3wp.view.findViewById(i2);
            a.setBackgroundDrawable(getResources().getDrawable(R.drawable.grey_btn));
        }
        if (i3 != 0) {
            Button a = (Button) ValuationStepThree3wp.view.findViewById(i3);
            a.setBackgroundDrawable(getResources().getDrawable(R.drawable.grey_btn));
        }
        if (i4 != 0) {
            Button a = (Button) ValuationStepThree3wp.view.findViewById(i4);
            a.setBackgroundDrawable(getResources().getDrawable(R.drawable.grey_btn));
        }
        if (i5 != 0) {
            Button a = (Button) ValuationStepThree3wp.view.findViewById(i5);
            a.setBackgroundDrawable(getResources().getDrawable(R.drawable.grey_btn));
        }
        if (i6 != 0) {
            Button a = (Button) ValuationStepThree3wp.view.findViewById(i6);
            a.setBackgroundDrawable(getResources().getDrawable(R.drawable.grey_btn));
        }
        if (i7 != 0) {
            Button a = (Button) ValuationStepThree3wp.view.findViewById(i7);
            a.setBackgroundDrawable(getResources().getDrawable(R.drawable.grey_btn));
        }
        if (i8 != 0) {
            Button a = (Button) ValuationStepThree3wp.view.findViewById(i8);
            a.setBackgroundDrawable(getResources().getDrawable(R.drawable.grey_btn));
        }
        if (i9 != 0) {
            Button a = (Button) ValuationStepThree3wp.view.findViewById(i9);
            a.setBackgroundDrawable(getResources().getDrawable(R.drawable.grey_btn));
        }

    }

    /**
     * Same coloring as the ten-slot form, for groups of up to five buttons. Callers pass the other
     * buttons of the group and pad with 0. Passing v with all zeros just colors it, which is how
     * the date buttons turn vrygud_btn after a tap.
     */
    public void setBackDrawable(View v, int value, int i, int i2, int i3, int i4) {
        Button b = (Button) v;
        switch (value) {

            case 1:
                b.setBackgroundDrawable(getResources().getDrawable(R.drawable.vry_bad));
                break;
            case 2:
                b.setBackgroundDrawable(getResources().getDrawable(R.drawable.bad_btn));
                break;
            case 3:
                b.setBackgroundDrawable(getResources().getDrawable(R.drawable.avg_btn));
                break;
            case 4:
                b.setBackgroundDrawable(getResources().getDrawable(R.drawable.gud_btn));
                break;
            case 5:
                b.setBackgroundDrawable(getResources().getDrawable(R.drawable.vrygud_btn));
                break;

        }

        if (i != 0) {
            Button a = (Button) ValuationStepThree3wp.view.findViewById(i);
            a.setBackgroundDrawable(getResources().getDrawable(R.drawable.grey_btn));
        }
        if (i2 != 0) {
            Button a = (Button) ValuationStepThree3wp.view.findViewById(i2);
            a.setBackgroundDrawable(getResources().getDrawable(R.drawable.grey_btn));
        }
        if (i3 != 0) {
            Button a = (Button) ValuationStepThree3wp.view.findViewById(i3);
            a.setBackgroundDrawable(getResources().getDrawable(R.drawable.grey_btn));
        }
        if (i4 != 0) {
            Button a = (Button) ValuationStepThree3wp.view.findViewById(i4);
            a.setBackgroundDrawable(getResources().getDrawable(R.drawable.grey_btn));
        }


    }

    /**
     * Central tap handler for every rating group, date button and dialog field, keyed on view id.
     * Rating cases recolor the group and store the tapped button's position as the group's code,
     * which ClickNext checks and jsonMake sends.
     */
    @Override
    public void onClick(View v) {
        // Each rating case has the same shape: set the shade and sibling greys through
        // setBackDrawable, then store the position as the code. The shade is chosen per button and
        // need not follow the code. For example, butEC3wp1 turns gud_btn yet stores 1, and
        // butRC3wp1 turns vrygud_btn yet stores 1.
        switch (v.getId()) {

            // HPA Yes stores 1 and shows the bank row so a bank can be picked.
            case R.id.butHPA3wp1:
                setBackDrawable(v, 5, R.id.butHPA3wp2, 0, 0, 0);
                llHPABank3wp.setVisibility(View.VISIBLE);
                butHPA3wp = "1";
                break;
            // HPA No stores 2 and hides the bank row; ClickNext later empties any bank text for
            // code 2.
            case R.id.butHPA3wp2:
                setBackDrawable(v, 2, R.id.butHPA3wp1, 0, 0, 0);
                llHPABank3wp.setVisibility(View.GONE);
                butHPA3wp = "2";
                break;


            // Date buttons turn vrygud_btn and pass themselves to Util.setDate. The flag only
            // records the tap; the date itself is the button text, which ClickNext and jsonMake
            // read.
            case R.id.butFCV3wp:
                setBackDrawable(v, 5, 0, 0, 0, 0);
                Util.setDate(v,activity);
                butFCV3wpstr = "1";
                break;


            case R.id.butIV3wp:
                setBackDrawable(v, 5, 0, 0, 0, 0);
                Util.setDate(v,activity);
                butIV3wpstr = "1";
                break;

            case R.id.butTX3wp:
                setBackDrawable(v, 5, 0, 0, 0, 0);
                Util.setDate(v,activity);
                butTX3wpstr = "1";
                break;

            case R.id.butVLS3wp:
                setBackDrawable(v, 5, 0, 0, 0, 0);
                Util.setDate(v,activity);
                butVLS3wpstr = "1";
                break;


            // This single butRP3wp is the road-permit date button, sent as road_permit. The
            // right-panel group butRP3wp1 to butRP3wp5 is handled further down and writes
            // butRP3wpstr.
            case R.id.butRP3wp:
                setBackDrawable(v, 5, 0, 0, 0, 0);
                Util.setDate(v,activity);
                butRP3wps = "1";
                break;

            // Opens Util's choice dialog titled HPA Bank over the Util.getHpaBank list, with this
            // button as its target. The button's text is what jsonMake sends as hpa_bank.
            case R.id.etHPA3wp:
                Util.setAlertDialog(v, activity, "HPA Bank", Util.getHpaBank);
                break;

            // The tyre fields draw their options from strTyreCondition. jsonMake maps those
            // strings to codes 1 to 5, and jsonToText maps the codes back.
            case R.id.etT123wp:
                Util.setAlertDialogTV(v, activity, "Tyre 1", strTyreCondition);
                break;

            case R.id.etT223wp:
                Util.setAlertDialogTV(v, activity, "Tyre 2", strTyreCondition);
                break;

            case R.id.etT323wp:
                Util.setAlertDialogTV(v, activity, "Tyre 3", strTyreCondition);

                break;
            // Five-button group: button n stores n and the shade rises with n, from vry_bad at 1
            // to vrygud_btn at 5. The sibling ids may come in any order, since each one is only
            // greyed.
            case R.id.butAC3wp1:
                setBackDrawable(v, 1, R.id.butAC3wp2, R.id.butAC3wp3, R.id.butAC3wp4, R.id.butAC3wp5);
                butAC3wp = "1";
                break;
            case R.id.butAC3wp2:
                setBackDrawable(v, 2, R.id.butAC3wp1, R.id.butAC3wp3, R.id.butAC3wp4, R.id.butAC3wp5);
                butAC3wp = "2";
                break;
            case R.id.butAC3wp3:
                setBackDrawable(v, 3, R.id.butAC3wp2, R.id.butAC3wp1, R.id.butAC3wp4, R.id.butAC3wp5);
                butAC3wp = "3";
                break;
            case R.id.butAC3wp4:
                setBackDrawable(v, 4, R.id.butAC3wp2, R.id.butAC3wp3, R.id.butAC3wp1, R.id.butAC3wp5);
                butAC3wp = "4";
                break;
            case R.id.butAC3wp5:
                setBackDrawable(v, 5, R.id.butAC3wp2, R.id.butAC3wp3, R.id.butAC3wp4, R.id.butAC3wp1);
                butAC3wp = "5";
                break;
            // Two-button groups like this one store 1 with vrygud_btn and 2 with bad_btn. A
            // restore colors them by position instead, so code 1 then shows vry_bad.
            case R.id.butELS3wp1:
                setBackDrawable(v, 5, R.id.butELS3wp2, 0, 0, 0);
                butELS3wp = "1";
                break;
            case R.id.butELS3wp2:
                setBackDrawable(v, 2, R.id.butELS3wp1, 0, 0, 0);
                butELS3wp = "2";
                break;
            case R.id.butFBL3wp1:
                setBackDrawable(v, 1, R.id.butFBL3wp2, R.id.butFBL3wp3, R.id.butFBL3wp4, R.id.butFBL3wp5);
                butFBL3wp = "1";
                break;
            case R.id.butFBL3wp2:
                setBackDrawable(v, 2, R.id.butFBL3wp1, R.id.butFBL3wp3, R.id.butFBL3wp4, R.id.butFBL3wp5);
                butFBL3wp = "2";
                break;
            case R.id.butFBL3wp3:
                setBackDrawable(v, 3, R.id.butFBL3wp2, R.id.butFBL3wp1, R.id.butFBL3wp4, R.id.butFBL3wp5);
                butFBL3wp = "3";
                break;
            case R.id.butFBL3wp4:
                setBackDrawable(v, 4, R.id.butFBL3wp2, R.id.butFBL3wp3, R.id.butFBL3wp1, R.id.butFBL3wp5);
                butFBL3wp = "4";
                break;
            case R.id.butFBL3wp5:
                setBackDrawable(v, 5, R.id.butFBL3wp2, R.id.butFBL3wp3, R.id.butFBL3wp4, R.id.butFBL3wp1);
                butFBL3wp = "5";
                break;
            case R.id.butFL3wp1:
                setBackDrawable(v, 1, R.id.butFL3wp2, R.id.butFL3wp3, R.id.butFL3wp4, R.id.butFL3wp5);
                butFL3wp = "1";
                break;
            case R.id.butFL3wp2:
                setBackDrawable(v, 2, R.id.butFL3wp1, R.id.butFL3wp3, R.id.butFL3wp4, R.id.butFL3wp5);
                butFL3wp = "2";
                break;
            case R.id.butFL3wp3:
                setBackDrawable(v, 3, R.id.butFL3wp2, R.id.butFL3wp1, R.id.butFL3wp4, R.id.butFL3wp5);
                butFL3wp = "3";
                break;
            case R.id.butFL3wp4:
                setBackDrawable(v, 4, R.id.butFL3wp2, R.id.butFL3wp3, R.id.butFL3wp1, R.id.butFL3wp5);
                butFL3wp = "4";
                break;
            case R.id.butFL3wp5:
                setBackDrawable(v, 5, R.id.butFL3wp2, R.id.butFL3wp3, R.id.butFL3wp4, R.id.butFL3wp1);
                butFL3wp = "5";
                break;
            case R.id.butFLH3wp1:
                setBackDrawable(v, 5, R.id.butFLH3wp2, 0, 0, 0);
                butFLH3wp = "1";
                break;
            case R.id.butFLH3wp2:
                setBackDrawable(v, 2, R.id.butFLH3wp1, 0, 0, 0);
                butFLH3wp = "2";
                break;
            case R.id.butFRG3wp1:
                setBackDrawable(v, 5, R.id.butFRG3wp2, 0, 0, 0);
                butFRG3wp = "1";
                break;
            case R.id.butFRG3wp2:
                setBackDrawable(v, 2, R.id.butFRG3wp1, 0, 0, 0);
                butFRG3wp = "2";
                break;
            case R.id.butFW3wp1:
                setBackDrawable(v, 1, R.id.butFW3wp2, R.id.butFW3wp3, R.id.butFW3wp4, R.id.butFW3wp5);
                butFW3wp = "1";
                break;
            case R.id.butFW3wp2:
                setBackDrawable(v, 2, R.id.butFW3wp1, R.id.butFW3wp3, R.id.butFW3wp4, R.id.butFW3wp5);
                butFW3wp = "2";
                break;
            case R.id.butFW3wp3:
                setBackDrawable(v, 3, R.id.butFW3wp2, R.id.butFW3wp1, R.id.butFW3wp4, R.id.butFW3wp5);
                butFW3wp = "3";
                break;
            case R.id.butFW3wp4:
                setBackDrawable(v, 4, R.id.butFW3wp2, R.id.butFW3wp3, R.id.butFW3wp1, R.id.butFW3wp5);
                butFW3wp = "4";
                break;
            case R.id.butFW3wp5:
                setBackDrawable(v, 5, R.id.butFW3wp2, R.id.butFW3wp3, R.id.butFW3wp4, R.id.butFW3wp1);
                butFW3wp = "5";
                break;
            case R.id.butGSP3wp1:
                setBackDrawable(v, 1, R.id.butGSP3wp2, R.id.butGSP3wp3, R.id.butGSP3wp4, R.id.butGSP3wp5);
                butGSP3wp = "1";
                break;
            case R.id.butGSP3wp2:
                setBackDrawable(v, 2, R.id.butGSP3wp1, R.id.butGSP3wp3, R.id.butGSP3wp4, R.id.butGSP3wp5);
                butGSP3wp = "2";
                break;
            case R.id.butGSP3wp3:
                setBackDrawable(v, 3, R.id.butGSP3wp2, R.id.butGSP3wp1, R.id.butGSP3wp4, R.id.butGSP3wp5);
                butGSP3wp = "3";
                break;
            case R.id.butGSP3wp4:
                setBackDrawable(v, 4, R.id.butGSP3wp2, R.id.butGSP3wp3, R.id.butGSP3wp1, R.id.butGSP3wp5);
                butGSP3wp = "4";
                break;
            case R.id.butGSP3wp5:
                setBackDrawable(v, 5, R.id.butGSP3wp2, R.id.butGSP3wp3, R.id.butGSP3wp4, R.id.butGSP3wp1);
                butGSP3wp = "5";
                break;
            case R.id.butHBS3wp1:
                setBackDrawable(v, 1, R.id.butHBS3wp2, R.id.butHBS3wp3, R.id.butHBS3wp4, R.id.butHBS3wp5);
                butHBS3wp = "1";
                break;
            case R.id.butHBS3wp2:
                setBackDrawable(v, 2, R.id.butHBS3wp1, R.id.butHBS3wp3, R.id.butHBS3wp4, R.id.butHBS3wp5);
                butHBS3wp = "2";
                break;
            case R.id.butHBS3wp3:
                setBackDrawable(v, 3, R.id.butHBS3wp2, R.id.butHBS3wp1, R.id.butHBS3wp4, R.id.butHBS3wp5);
                butHBS3wp = "3";
                break;
            case R.id.butHBS3wp4:
                setBackDrawable(v, 4, R.id.butHBS3wp2, R.id.butHBS3wp3, R.id.butHBS3wp1, R.id.butHBS3wp5);
                butHBS3wp = "4";
                break;
            case R.id.butHBS3wp5:
                setBackDrawable(v, 5, R.id.butHBS3wp2, R.id.butHBS3wp3, R.id.butHBS3wp4, R.id.butHBS3wp1);
                butHBS3wp = "5";
                break;
            case R.id.butHL3wp1:
                setBackDrawable(v, 1, R.id.butHL3wp2, R.id.butHL3wp3, R.id.butHL3wp4, R.id.butHL3wp5);
                butHL3wp = "1";
                break;
            case R.id.butHL3wp2:
                setBackDrawable(v, 2, R.id.butHL3wp1, R.id.butHL3wp3, R.id.butHL3wp4, R.id.butHL3wp5);
                butHL3wp = "2";
                break;
            case R.id.butHL3wp3:
                setBackDrawable(v, 3, R.id.butHL3wp2, R.id.butHL3wp1, R.id.butHL3wp4, R.id.butHL3wp5);
                butHL3wp = "3";
                break;
            case R.id.butHL3wp4:
                setBackDrawable(v, 4, R.id.butHL3wp2, R.id.butHL3wp3, R.id.butHL3wp1, R.id.butHL3wp5);
                butHL3wp = "4";
                break;
            case R.id.butHL3wp5:
                setBackDrawable(v, 5, R.id.butHL3wp2, R.id.butHL3wp3, R.id.butHL3wp4, R.id.butHL3wp1);
                butHL3wp = "5";
                break;

            // Insurance codes 1 and 2 keep the validity row visible and code 3 hides it. ClickNext
            // does not include the validity text in its check, so code 3 can go out with the date
            // blank.
            case R.id.butIN3wp1:
                setBackDrawable(v, 5, R.id.butIN3wp2, R.id.butIN3wp3, 0, 0);
                butIN3wp = "1";
                llIV3wp.setVisibility(View.VISIBLE);
                break;
            case R.id.butIN3wp2:
                setBackDrawable(v, 3, R.id.butIN3wp1, R.id.butIN3wp3, 0, 0);
                butIN3wp = "2";
                llIV3wp.setVisibility(View.VISIBLE);
                break;
            // The validity row hides here, but butIV3wp's text stays and jsonMake still sends it
            // as insurance_validity.
            case R.id.butIN3wp3:
                setBackDrawable(v, 1, R.id.butIN3wp2, R.id.butIN3wp1, 0, 0);
                butIN3wp = "3";
                llIV3wp.setVisibility(View.GONE);
                break;
            case R.id.butKY3wp1:
                setBackDrawable(v, 5, R.id.butKY3wp2, 0, 0, 0);
                butKY3wp = "1";
                break;
            case R.id.butKY3wp2:
                setBackDrawable(v, 2, R.id.butKY3wp1, 0, 0, 0);
                butKY3wp = "2";
                break;

            case R.id.butLP3wp1:
                setBackDrawable(v, 1, R.id.butLP3wp2, R.id.butLP3wp3, R.id.butLP3wp4, R.id.butLP3wp5);
                butLP3wp = "1";
                break;
            case R.id.butLP3wp2:
                setBackDrawable(v, 2, R.id.butLP3wp1, R.id.butLP3wp3, R.id.butLP3wp4, R.id.butLP3wp5);
                butLP3wp = "2";
                break;
            case R.id.butLP3wp3:
                setBackDrawable(v, 3, R.id.butLP3wp2, R.id.butLP3wp1, R.id.butLP3wp4, R.id.butLP3wp5);
                butLP3wp = "3";
                break;
            case R.id.butLP3wp4:
                setBackDrawable(v, 4, R.id.butLP3wp2, R.id.butLP3wp3, R.id.butLP3wp1, R.id.butLP3wp5);
                butLP3wp = "4";
                break;
            case R.id.butLP3wp5:
                setBackDrawable(v, 5, R.id.butLP3wp2, R.id.butLP3wp3, R.id.butLP3wp4, R.id.butLP3wp1);
                butLP3wp = "5";
                break;
            case R.id.butLRM3wp1:
                setBackDrawable(v, 1, R.id.butLRM3wp2, R.id.butLRM3wp3, R.id.butLRM3wp4, R.id.butLRM3wp5);
                butLRM3wp = "1";
                break;
            case R.id.butLRM3wp2:
                setBackDrawable(v, 2, R.id.butLRM3wp1, R.id.butLRM3wp3, R.id.butLRM3wp4, R.id.butLRM3wp5);
                butLRM3wp = "2";
                break;
            case R.id.butLRM3wp3:
                setBackDrawable(v, 3, R.id.butLRM3wp2, R.id.butLRM3wp1, R.id.butLRM3wp4, R.id.butLRM3wp5);
                butLRM3wp = "3";
                break;
            case R.id.butLRM3wp4:
                setBackDrawable(v, 4, R.id.butLRM3wp2, R.id.butLRM3wp3, R.id.butLRM3wp1, R.id.butLRM3wp5);
                butLRM3wp = "4";
                break;
            case R.id.butLRM3wp5:
                setBackDrawable(v, 5, R.id.butLRM3wp2, R.id.butLRM3wp3, R.id.butLRM3wp4, R.id.butLRM3wp1);
                butLRM3wp = "5";
                break;
            case R.id.butM3wp1:
                setBackDrawable(v, 5, R.id.butM3wp2, 0, 0, 0);
                butM3wp = "1";
                break;
            case R.id.butM3wp2:
                setBackDrawable(v, 2, R.id.butM3wp1, 0, 0, 0);
                butM3wp = "2";
                break;
            case R.id.butMC3wp1:
                setBackDrawable(v, 5, R.id.butMC3wp2, 0, 0, 0);
                butMC3wp = "1";
                break;
            case R.id.butMC3wp2:
                setBackDrawable(v, 2, R.id.butMC3wp1, 0, 0, 0);
                butMC3wp = "2";
                break;

            case R.id.butPB3wp1:
                setBackDrawable(v, 1, R.id.butPB3wp2, R.id.butPB3wp3, R.id.butPB3wp4, R.id.butPB3wp5);
                butPB3wp = "1";
                break;
            case R.id.butPB3wp2:
                setBackDrawable(v, 2, R.id.butPB3wp1, R.id.butPB3wp3, R.id.butPB3wp4, R.id.butPB3wp5);
                butPB3wp = "2";
                break;
            case R.id.butPB3wp3:
                setBackDrawable(v, 3, R.id.butPB3wp2, R.id.butPB3wp1, R.id.butPB3wp4, R.id.butPB3wp5);
                butPB3wp = "3";
                break;
            case R.id.butPB3wp4:
                setBackDrawable(v, 4, R.id.butPB3wp2, R.id.butPB3wp3, R.id.butPB3wp1, R.id.butPB3wp5);
                butPB3wp = "4";
                break;
            case R.id.butPB3wp5:
                setBackDrawable(v, 5, R.id.butPB3wp2, R.id.butPB3wp3, R.id.butPB3wp4, R.id.butPB3wp1);
                butPB3wp = "5";
                break;
            case R.id.butPC3wp1:
                setBackDrawable(v, 5, R.id.butPC3wp2, 0, 0, 0);
                butPC3wp = "1";
                break;
            case R.id.butPC3wp2:
                setBackDrawable(v, 2, R.id.butPC3wp1, 0, 0, 0);
                butPC3wp = "2";
                break;
            case R.id.butPS3wp1:
                setBackDrawable(v, 1, R.id.butPS3wp2, R.id.butPS3wp3, R.id.butPS3wp4, R.id.butPS3wp5);
                butPS3wp = "1";
                break;
            case R.id.butPS3wp2:
                setBackDrawable(v, 2, R.id.butPS3wp1, R.id.butPS3wp3, R.id.butPS3wp4, R.id.butPS3wp5);
                butPS3wp = "2";
                break;
            case R.id.butPS3wp3:
                setBackDrawable(v, 3, R.id.butPS3wp2, R.id.butPS3wp1, R.id.butPS3wp4, R.id.butPS3wp5);
                butPS3wp = "3";
                break;
            case R.id.butPS3wp4:
                setBackDrawable(v, 4, R.id.butPS3wp2, R.id.butPS3wp3, R.id.butPS3wp1, R.id.butPS3wp5);
                butPS3wp = "4";
                break;
            case R.id.butPS3wp5:
                setBackDrawable(v, 5, R.id.butPS3wp2, R.id.butPS3wp3, R.id.butPS3wp4, R.id.butPS3wp1);
                butPS3wp = "5";
                break;
            case R.id.butPSF3wp1:
                setBackDrawable(v, 1, R.id.butPSF3wp2, R.id.butPSF3wp3, R.id.butPSF3wp4, R.id.butPSF3wp5);
                butPSF3wp = "1";
                break;
            case R.id.butPSF3wp2:
                setBackDrawable(v, 2, R.id.butPSF3wp1, R.id.butPSF3wp3, R.id.butPSF3wp4, R.id.butPSF3wp5);
                butPSF3wp = "2";
                break;
            case R.id.butPSF3wp3:
                setBackDrawable(v, 3, R.id.butPSF3wp2, R.id.butPSF3wp1, R.id.butPSF3wp4, R.id.butPSF3wp5);
                butPSF3wp = "3";
                break;
            case R.id.butPSF3wp4:
                setBackDrawable(v, 4, R.id.butPSF3wp2, R.id.butPSF3wp3, R.id.butPSF3wp1, R.id.butPSF3wp5);
                butPSF3wp = "4";
                break;
            case R.id.butPSF3wp5:
                setBackDrawable(v, 5, R.id.butPSF3wp2, R.id.butPSF3wp3, R.id.butPSF3wp4, R.id.butPSF3wp1);
                butPSF3wp = "5";
                break;
            case R.id.butPSL3wp1:
                setBackDrawable(v, 1, R.id.butPSL3wp2, R.id.butPSL3wp3, R.id.butPSL3wp4, R.id.butPSL3wp5);
                butPSL3wp = "1";
                break;
            case R.id.butPSL3wp2:
                setBackDrawable(v, 2, R.id.butPSL3wp1, R.id.butPSL3wp3, R.id.butPSL3wp4, R.id.butPSL3wp5);
                butPSL3wp = "2";
                break;
            case R.id.butPSL3wp3:
                setBackDrawable(v, 3, R.id.butPSL3wp2, R.id.butPSL3wp1, R.id.butPSL3wp4, R.id.butPSL3wp5);
                butPSL3wp = "3";
                break;
            case R.id.butPSL3wp4:
                setBackDrawable(v, 4, R.id.butPSL3wp2, R.id.butPSL3wp3, R.id.butPSL3wp1, R.id.butPSL3wp5);
                butPSL3wp = "4";
                break;
            case R.id.butPSL3wp5:
                setBackDrawable(v, 5, R.id.butPSL3wp2, R.id.butPSL3wp3, R.id.butPSL3wp4, R.id.butPSL3wp1);
                butPSL3wp = "5";
                break;
            case R.id.butRB3wp1:
                setBackDrawable(v, 1, R.id.butRB3wp2, R.id.butRB3wp3, R.id.butRB3wp4, R.id.butRB3wp5);
                butRB3wp = "1";
                break;
            case R.id.butRB3wp2:
                setBackDrawable(v, 2, R.id.butRB3wp1, R.id.butRB3wp3, R.id.butRB3wp4, R.id.butRB3wp5);
                butRB3wp = "2";
                break;
            case R.id.butRB3wp3:
                setBackDrawable(v, 3, R.id.butRB3wp2, R.id.butRB3wp1, R.id.butRB3wp4, R.id.butRB3wp5);
                butRB3wp = "3";
                break;
            case R.id.butRB3wp4:
                setBackDrawable(v, 4, R.id.butRB3wp2, R.id.butRB3wp3, R.id.butRB3wp1, R.id.butRB3wp5);
                butRB3wp = "4";
                break;
            case R.id.butRB3wp5:
                setBackDrawable(v, 5, R.id.butRB3wp2, R.id.butRB3wp3, R.id.butRB3wp4, R.id.butRB3wp1);
                butRB3wp = "5";
                break;
            case R.id.butRBG3wp1:
                setBackDrawable(v, 1, R.id.butRBG3wp2, R.id.butRBG3wp3, R.id.butRBG3wp4, R.id.butRBG3wp5);
                butRBG3wp = "1";
                break;
            case R.id.butRBG3wp2:
                setBackDrawable(v, 2, R.id.butRBG3wp1, R.id.butRBG3wp3, R.id.butRBG3wp4, R.id.butRBG3wp5);
                butRBG3wp = "2";
                break;
            case R.id.butRBG3wp3:
                setBackDrawable(v, 3, R.id.butRBG3wp2, R.id.butRBG3wp1, R.id.butRBG3wp4, R.id.butRBG3wp5);
                butRBG3wp = "3";
                break;
            case R.id.butRBG3wp4:
                setBackDrawable(v, 4, R.id.butRBG3wp2, R.id.butRBG3wp3, R.id.butRBG3wp1, R.id.butRBG3wp5);
                butRBG3wp = "4";
                break;
            case R.id.butRBG3wp5:
                setBackDrawable(v, 5, R.id.butRBG3wp2, R.id.butRBG3wp3, R.id.butRBG3wp4, R.id.butRBG3wp1);
                butRBG3wp = "5";
                break;
            case R.id.butRBL3wp1:
                setBackDrawable(v, 1, R.id.butRBL3wp2, R.id.butRBL3wp3, R.id.butRBL3wp4, R.id.butRBL3wp5);
                butRBL3wp = "1";
                break;
            case R.id.butRBL3wp2:
                setBackDrawable(v, 2, R.id.butRBL3wp1, R.id.butRBL3wp3, R.id.butRBL3wp4, R.id.butRBL3wp5);
                butRBL3wp = "2";
                break;
            case R.id.butRBL3wp3:
                setBackDrawable(v, 3, R.id.butRBL3wp2, R.id.butRBL3wp1, R.id.butRBL3wp4, R.id.butRBL3wp5);
                butRBL3wp = "3";
                break;
            case R.id.butRBL3wp4:
                setBackDrawable(v, 4, R.id.butRBL3wp2, R.id.butRBL3wp3, R.id.butRBL3wp1, R.id.butRBL3wp5);
                butRBL3wp = "4";
                break;
            case R.id.butRBL3wp5:
                setBackDrawable(v, 5, R.id.butRBL3wp2, R.id.butRBL3wp3, R.id.butRBL3wp4, R.id.butRBL3wp1);
                butRBL3wp = "5";
                break;
            // Four-button RC group, shaded from vrygud_btn down through gud_btn and bad_btn to
            // vry_bad as the code rises from 1 to 4. ClickNext needs it set only for non-repo
            // leads.
            case R.id.butRC3wp1:
                setBackDrawable(v, 5, R.id.butRC3wp2, R.id.butRC3wp3, R.id.butRC3wp4, 0);
                butRC3wp = "1";
                break;
            case R.id.butRC3wp2:
                setBackDrawable(v, 4, R.id.butRC3wp1, R.id.butRC3wp3, R.id.butRC3wp4, 0);
                butRC3wp = "2";
                break;
            case R.id.butRC3wp3:
                setBackDrawable(v, 2, R.id.butRC3wp2, R.id.butRC3wp1, R.id.butRC3wp4, 0);
                butRC3wp = "3";
                break;
            case R.id.butRC3wp4:
                setBackDrawable(v, 1, R.id.butRC3wp2, R.id.butRC3wp3, R.id.butRC3wp1, 0);
                butRC3wp = "4";
                break;
            case R.id.butRED3wp1:
                setBackDrawable(v, 1, R.id.butRED3wp2, R.id.butRED3wp3, R.id.butRED3wp4, R.id.butRED3wp5);
                butRED3wp = "1";
                break;
            case R.id.butRED3wp2:
                setBackDrawable(v, 2, R.id.butRED3wp1, R.id.butRED3wp3, R.id.butRED3wp4, R.id.butRED3wp5);
                butRED3wp = "2";
                break;
            case R.id.butRED3wp3:
                setBackDrawable(v, 3, R.id.butRED3wp2, R.id.butRED3wp1, R.id.butRED3wp4, R.id.butRED3wp5);
                butRED3wp = "3";
                break;
            case R.id.butRED3wp4:
                setBackDrawable(v, 4, R.id.butRED3wp2, R.id.butRED3wp3, R.id.butRED3wp1, R.id.butRED3wp5);
                butRED3wp = "4";
                break;
            case R.id.butRED3wp5:
                setBackDrawable(v, 5, R.id.butRED3wp2, R.id.butRED3wp3, R.id.butRED3wp4, R.id.butRED3wp1);
                butRED3wp = "5";
                break;
            case R.id.butRGB3wp1:
                setBackDrawable(v, 1, R.id.butRGB3wp2, R.id.butRGB3wp3, R.id.butRGB3wp4, R.id.butRGB3wp5);
                butRGB3wp = "1";
                break;
            case R.id.butRGB3wp2:
                setBackDrawable(v, 2, R.id.butRGB3wp1, R.id.butRGB3wp3, R.id.butRGB3wp4, R.id.butRGB3wp5);
                butRGB3wp = "2";
                break;
            case R.id.butRGB3wp3:
                setBackDrawable(v, 3, R.id.butRGB3wp2, R.id.butRGB3wp1, R.id.butRGB3wp4, R.id.butRGB3wp5);
                butRGB3wp = "3";
                break;
            case R.id.butRGB3wp4:
                setBackDrawable(v, 4, R.id.butRGB3wp2, R.id.butRGB3wp3, R.id.butRGB3wp1, R.id.butRGB3wp5);
                butRGB3wp = "4";
                break;
            case R.id.butRGB3wp5:
                setBackDrawable(v, 5, R.id.butRGB3wp2, R.id.butRGB3wp3, R.id.butRGB3wp4, R.id.butRGB3wp1);
                butRGB3wp = "5";
                break;
            case R.id.butRLH3wp1:
                setBackDrawable(v, 5, R.id.butRLH3wp2, 0, 0, 0);
                butRLH3wp = "1";
                break;
            case R.id.butRLH3wp2:
                setBackDrawable(v, 2, R.id.butRLH3wp1, 0, 0, 0);
                butRLH3wp = "2";
                break;
            // Right-panel group. It writes butRP3wpstr, which jsonMake sends as right_panel, and
            // is separate from the road-permit date button case above.
            case R.id.butRP3wp1:
                setBackDrawable(v, 1, R.id.butRP3wp2, R.id.butRP3wp3, R.id.butRP3wp4, R.id.butRP3wp5);
                butRP3wpstr = "1";
                break;
            case R.id.butRP3wp2:
                setBackDrawable(v, 2, R.id.butRP3wp1, R.id.butRP3wp3, R.id.butRP3wp4, R.id.butRP3wp5);
                butRP3wpstr = "2";
                break;
            case R.id.butRP3wp3:
                setBackDrawable(v, 3, R.id.butRP3wp2, R.id.butRP3wp1, R.id.butRP3wp4, R.id.butRP3wp5);
                butRP3wpstr = "3";
                break;
            case R.id.butRP3wp4:
                setBackDrawable(v, 4, R.id.butRP3wp2, R.id.butRP3wp3, R.id.butRP3wp1, R.id.butRP3wp5);
                butRP3wpstr = "4";
                break;
            case R.id.butRP3wp5:
                setBackDrawable(v, 5, R.id.butRP3wp2, R.id.butRP3wp3, R.id.butRP3wp4, R.id.butRP3wp1);
                butRP3wpstr = "5";
                break;
            case R.id.butRRH3wp1:
                setBackDrawable(v, 5, R.id.butRRH3wp2, 0, 0, 0);
                butRRH3wp = "1";
                break;
            case R.id.butRRH3wp2:
                setBackDrawable(v, 2, R.id.butRRH3wp1, 0, 0, 0);
                butRRH3wp = "2";
                break;
            case R.id.butRRM3wp1:
                setBackDrawable(v, 1, R.id.butRRM3wp2, R.id.butRRM3wp3, R.id.butRRM3wp4, R.id.butRRM3wp5);
                butRRM3wp = "1";
                break;
            case R.id.butRRM3wp2:
                setBackDrawable(v, 2, R.id.butRRM3wp1, R.id.butRRM3wp3, R.id.butRRM3wp4, R.id.butRRM3wp5);
                butRRM3wp = "2";
                break;
            case R.id.butRRM3wp3:
                setBackDrawable(v, 3, R.id.butRRM3wp2, R.id.butRRM3wp1, R.id.butRRM3wp4, R.id.butRRM3wp5);
                butRRM3wp = "3";
                break;
            case R.id.butRRM3wp4:
                setBackDrawable(v, 4, R.id.butRRM3wp2, R.id.butRRM3wp3, R.id.butRRM3wp1, R.id.butRRM3wp5);
                butRRM3wp = "4";
                break;
            case R.id.butRRM3wp5:
                setBackDrawable(v, 5, R.id.butRRM3wp2, R.id.butRRM3wp3, R.id.butRRM3wp4, R.id.butRRM3wp1);
                butRRM3wp = "5";
                break;
            case R.id.butSA3wp1:
                setBackDrawable(v, 1, R.id.butSA3wp2, R.id.butSA3wp3, R.id.butSA3wp4, R.id.butSA3wp5);
                butSA3wp = "1";
                break;
            case R.id.butSA3wp2:
                setBackDrawable(v, 2, R.id.butSA3wp1, R.id.butSA3wp3, R.id.butSA3wp4, R.id.butSA3wp5);
                butSA3wp = "2";
                break;
            case R.id.butSA3wp3:
                setBackDrawable(v, 3, R.id.butSA3wp2, R.id.butSA3wp1, R.id.butSA3wp4, R.id.butSA3wp5);
                butSA3wp = "3";
                break;
            case R.id.butSA3wp4:
                setBackDrawable(v, 4, R.id.butSA3wp2, R.id.butSA3wp3, R.id.butSA3wp1, R.id.butSA3wp5);
                butSA3wp = "4";
                break;
            case R.id.butSA3wp5:
                setBackDrawable(v, 5, R.id.butSA3wp2, R.id.butSA3wp3, R.id.butSA3wp4, R.id.butSA3wp1);
                butSA3wp = "5";
                break;

            // Three-button group whose shade rises with the code: 1 vry_bad, 2 avg_btn, 3
            // vrygud_btn. The trailing zeros leave the last two slots unused.
            case R.id.butST3wp1:
                setBackDrawable(v, 1, R.id.butST3wp2, R.id.butST3wp3, 0, 0);
                butST3wp = "1";
                break;
            case R.id.butST3wp2:
                setBackDrawable(v, 3, R.id.butST3wp1, R.id.butST3wp3, 0, 0);
                butST3wp = "2";
                break;
            case R.id.butST3wp3:
                setBackDrawable(v, 5, R.id.butST3wp2, R.id.butST3wp1, 0, 0);
                butST3wp = "3";
                break;

            case R.id.butT3wp1:
                setBackDrawable(v, 5, R.id.butT3wp2, 0, 0, 0);
                butT3wp = "1";
                break;
            case R.id.butT3wp2:
                setBackDrawable(v, 2, R.id.butT3wp1, 0, 0, 0);
                butT3wp = "2";
                break;
            // Three-button group whose shade falls as the code rises: 1 vrygud_btn, 2 bad_btn, 3
            // vry_bad.
            case R.id.butTC3wp1:
                setBackDrawable(v, 5, R.id.butTC3wp2, R.id.butTC3wp3, 0, 0);
                butTC3wp = "1";
                break;
            case R.id.butTC3wp2:
                setBackDrawable(v, 2, R.id.butTC3wp1, R.id.butTC3wp3, 0, 0);
                butTC3wp = "2";
                break;
            case R.id.butTC3wp3:
                setBackDrawable(v, 1, R.id.butTC3wp2, R.id.butTC3wp1, 0, 0);
                butTC3wp = "3";
                break;

            case R.id.butTFBP3wp1:
                setBackDrawable(v, 1, R.id.butTFBP3wp2, R.id.butTFBP3wp3, R.id.butTFBP3wp4, R.id.butTFBP3wp5);
                butTFBP3wp = "1";
                break;
            case R.id.butTFBP3wp2:
                setBackDrawable(v, 2, R.id.butTFBP3wp1, R.id.butTFBP3wp3, R.id.butTFBP3wp4, R.id.butTFBP3wp5);
                butTFBP3wp = "2";
                break;
            case R.id.butTFBP3wp3:
                setBackDrawable(v, 3, R.id.butTFBP3wp2, R.id.butTFBP3wp1, R.id.butTFBP3wp4, R.id.butTFBP3wp5);
                butTFBP3wp = "3";
                break;
            case R.id.butTFBP3wp4:
                setBackDrawable(v, 4, R.id.butTFBP3wp2, R.id.butTFBP3wp3, R.id.butTFBP3wp1, R.id.butTFBP3wp5);
                butTFBP3wp = "4";
                break;
            case R.id.butTFBP3wp5:
                setBackDrawable(v, 5, R.id.butTFBP3wp2, R.id.butTFBP3wp3, R.id.butTFBP3wp4, R.id.butTFBP3wp1);
                butTFBP3wp = "5";
                break;
            // Four-button group with codes 1 to 4 shaded bad_btn, avg_btn, gud_btn and vrygud_btn;
            // no button in it stores 5.
            case R.id.butTHA3wp1:
                setBackDrawable(v, 2, R.id.butTHA3wp2, R.id.butTHA3wp3, R.id.butTHA3wp4, 0);
                butTHA3wp = "1";
                break;
            case R.id.butTHA3wp2:
                setBackDrawable(v, 3, R.id.butTHA3wp1, R.id.butTHA3wp3, R.id.butTHA3wp4, 0);
                butTHA3wp = "2";
                break;
            case R.id.butTHA3wp3:
                setBackDrawable(v, 4, R.id.butTHA3wp2, R.id.butTHA3wp1, R.id.butTHA3wp4, 0);
                butTHA3wp = "3";
                break;
            case R.id.butTHA3wp4:
                setBackDrawable(v, 5, R.id.butTHA3wp2, R.id.butTHA3wp3, R.id.butTHA3wp1, 0);
                butTHA3wp = "4";
                break;
            case R.id.butTHCC3wp1:
                setBackDrawable(v, 1, R.id.butTHCC3wp2, R.id.butTHCC3wp3, R.id.butTHCC3wp4, R.id.butTHCC3wp5);
                butTHCC3wp = "1";
                break;
            case R.id.butTHCC3wp2:
                setBackDrawable(v, 2, R.id.butTHCC3wp1, R.id.butTHCC3wp3, R.id.butTHCC3wp4, R.id.butTHCC3wp5);
                butTHCC3wp = "2";
                break;
            case R.id.butTHCC3wp3:
                setBackDrawable(v, 3, R.id.butTHCC3wp2, R.id.butTHCC3wp1, R.id.butTHCC3wp4, R.id.butTHCC3wp5);
                butTHCC3wp = "3";
                break;
            case R.id.butTHCC3wp4:
                setBackDrawable(v, 4, R.id.butTHCC3wp2, R.id.butTHCC3wp3, R.id.butTHCC3wp1, R.id.butTHCC3wp5);
                butTHCC3wp = "4";
                break;
            case R.id.butTHCC3wp5:
                setBackDrawable(v, 5, R.id.butTHCC3wp2, R.id.butTHCC3wp3, R.id.butTHCC3wp4, R.id.butTHCC3wp1);
                butTHCC3wp = "5";
                break;
            case R.id.butWF3wp1:
                setBackDrawable(v, 1, R.id.butWF3wp2, R.id.butWF3wp3, R.id.butWF3wp4, R.id.butWF3wp5);
                butWF3wp = "1";
                break;
            case R.id.butWF3wp2:
                setBackDrawable(v, 2, R.id.butWF3wp1, R.id.butWF3wp3, R.id.butWF3wp4, R.id.butWF3wp5);
                butWF3wp = "2";
                break;
            case R.id.butWF3wp3:
                setBackDrawable(v, 3, R.id.butWF3wp2, R.id.butWF3wp1, R.id.butWF3wp4, R.id.butWF3wp5);
                butWF3wp = "3";
                break;
            case R.id.butWF3wp4:
                setBackDrawable(v, 4, R.id.butWF3wp2, R.id.butWF3wp3, R.id.butWF3wp1, R.id.butWF3wp5);
                butWF3wp = "4";
                break;
            case R.id.butWF3wp5:
                setBackDrawable(v, 5, R.id.butWF3wp2, R.id.butWF3wp3, R.id.butWF3wp4, R.id.butWF3wp1);
                butWF3wp = "5";
                break;

            // Ten seat buttons, sent as no_of_seats. Each stores its own number from 1 to 10,
            // while the shade cycles through the five values twice. All nine other seat ids are
            // greyed on each tap.
            case R.id.butSeat3wp1:
                setBackDrawable(v, 1, R.id.butSeat3wp2, R.id.butSeat3wp3, R.id.butSeat3wp4, R.id.butSeat3wp5, R.id.butSeat3wp6, R.id.butSeat3wp7, R.id.butSeat3wp8, R.id.butSeat3wp9, R.id.butSeat3wp10);
                butSeat3wp = "1";
                break;
            case R.id.butSeat3wp2:
                setBackDrawable(v, 2, R.id.butSeat3wp1, R.id.butSeat3wp3, R.id.butSeat3wp4, R.id.butSeat3wp5, R.id.butSeat3wp6, R.id.butSeat3wp7, R.id.butSeat3wp8, R.id.butSeat3wp9, R.id.butSeat3wp10);
                butSeat3wp = "2";
                break;
            case R.id.butSeat3wp3:
                setBackDrawable(v, 3, R.id.butSeat3wp2, R.id.butSeat3wp1, R.id.butSeat3wp4, R.id.butSeat3wp5, R.id.butSeat3wp6, R.id.butSeat3wp7, R.id.butSeat3wp8, R.id.butSeat3wp9, R.id.butSeat3wp10);
                butSeat3wp = "3";
                break;
            case R.id.butSeat3wp4:
                setBackDrawable(v, 4, R.id.butSeat3wp2, R.id.butSeat3wp3, R.id.butSeat3wp1, R.id.butSeat3wp5, R.id.butSeat3wp6, R.id.butSeat3wp7, R.id.butSeat3wp8, R.id.butSeat3wp9, R.id.butSeat3wp10);
                butSeat3wp = "4";
                break;
            case R.id.butSeat3wp5:
                setBackDrawable(v, 5, R.id.butSeat3wp2, R.id.butSeat3wp3, R.id.butSeat3wp4, R.id.butSeat3wp1, R.id.butSeat3wp6, R.id.butSeat3wp7, R.id.butSeat3wp8, R.id.butSeat3wp9, R.id.butSeat3wp10);
                butSeat3wp = "5";
                break;
            // From seat 6 the shade starts again at 1, so seat 6 looks like seat 1, seat 7 like
            // seat 2, and so on.
            case R.id.butSeat3wp6:
                setBackDrawable(v, 1, R.id.butSeat3wp2, R.id.butSeat3wp3, R.id.butSeat3wp4, R.id.butSeat3wp5, R.id.butSeat3wp1, R.id.butSeat3wp7, R.id.butSeat3wp8, R.id.butSeat3wp9, R.id.butSeat3wp10);
                butSeat3wp = "6";
                break;
            case R.id.butSeat3wp7:
                setBackDrawable(v, 2, R.id.butSeat3wp1, R.id.butSeat3wp3, R.id.butSeat3wp4, R.id.butSeat3wp5, R.id.butSeat3wp6, R.id.butSeat3wp2, R.id.butSeat3wp8, R.id.butSeat3wp9, R.id.butSeat3wp10);
                butSeat3wp = "7";
                break;
            case R.id.butSeat3wp8:
                setBackDrawable(v, 3, R.id.butSeat3wp2, R.id.butSeat3wp1, R.id.butSeat3wp4, R.id.butSeat3wp5, R.id.butSeat3wp6, R.id.butSeat3wp7, R.id.butSeat3wp3, R.id.butSeat3wp9, R.id.butSeat3wp10);
                butSeat3wp = "8";
                break;
            case R.id.butSeat3wp9:
                setBackDrawable(v, 4, R.id.butSeat3wp2, R.id.butSeat3wp3, R.id.butSeat3wp1, R.id.butSeat3wp5, R.id.butSeat3wp6, R.id.butSeat3wp7, R.id.butSeat3wp8, R.id.butSeat3wp4, R.id.butSeat3wp10);
                butSeat3wp = "9";
                break;
            case R.id.butSeat3wp10:
                setBackDrawable(v, 5, R.id.butSeat3wp2, R.id.butSeat3wp3, R.id.butSeat3wp4, R.id.butSeat3wp1, R.id.butSeat3wp6, R.id.butSeat3wp7, R.id.butSeat3wp8, R.id.butSeat3wp9, R.id.butSeat3wp5);
                butSeat3wp = "10";
                break;

            case R.id.butC3wp1:
                setBackDrawable(v, 1, R.id.butC3wp2, R.id.butC3wp3, R.id.butC3wp4, R.id.butC3wp5);
                butC3wp = "1";
                break;
            case R.id.butC3wp2:
                setBackDrawable(v, 2, R.id.butC3wp1, R.id.butC3wp3, R.id.butC3wp4, R.id.butC3wp5);
                butC3wp = "2";
                break;
            case R.id.butC3wp3:
                setBackDrawable(v, 3, R.id.butC3wp2, R.id.butC3wp1, R.id.butC3wp4, R.id.butC3wp5);
                butC3wp = "3";
                break;
            case R.id.butC3wp4:
                setBackDrawable(v, 4, R.id.butC3wp2, R.id.butC3wp3, R.id.butC3wp1, R.id.butC3wp5);
                butC3wp = "4";
                break;
            case R.id.butC3wp5:
                setBackDrawable(v, 5, R.id.butC3wp2, R.id.butC3wp3, R.id.butC3wp4, R.id.butC3wp1);
                butC3wp = "5";
                break;
            // Sets butCH3wp, which jsonMake sends as clutch.
            case R.id.butCH3wp1:
                setBackDrawable(v, 1, R.id.butCH3wp2, R.id.butCH3wp3, R.id.butCH3wp4, R.id.butCH3wp5);
                butCH3wp = "1";
                break;
            case R.id.butCH3wp2:
                setBackDrawable(v, 2, R.id.butCH3wp1, R.id.butCH3wp3, R.id.butCH3wp4, R.id.butCH3wp5);
                butCH3wp = "2";
                break;
            case R.id.butCH3wp3:
                setBackDrawable(v, 3, R.id.butCH3wp2, R.id.butCH3wp1, R.id.butCH3wp4, R.id.butCH3wp5);
                butCH3wp = "3";
                break;
            case R.id.butCH3wp4:
                setBackDrawable(v, 4, R.id.butCH3wp2, R.id.butCH3wp3, R.id.butCH3wp1, R.id.butCH3wp5);
                butCH3wp = "4";
                break;
            case R.id.butCH3wp5:
                setBackDrawable(v, 5, R.id.butCH3wp2, R.id.butCH3wp3, R.id.butCH3wp4, R.id.butCH3wp1);
                butCH3wp = "5";
                break;
            // Three-button group shaded vrygud_btn, bad_btn and vry_bad for codes 1, 2 and 3.
            case R.id.butCVC3wp1:
                setBackDrawable(v, 5, R.id.butCVC3wp2, R.id.butCVC3wp3, 0, 0);
                butCVC3wp = "1";
                break;
            case R.id.butCVC3wp2:
                setBackDrawable(v, 2, R.id.butCVC3wp1, R.id.butCVC3wp3, 0, 0);
                butCVC3wp = "2";
                break;
            case R.id.butCVC3wp3:
                setBackDrawable(v, 1, R.id.butCVC3wp2, R.id.butCVC3wp1, 0, 0);
                butCVC3wp = "3";
                break;

            case R.id.butDB3wp1:
                setBackDrawable(v, 1, R.id.butDB3wp2, R.id.butDB3wp3, R.id.butDB3wp4, R.id.butDB3wp5);
                butDB3wp = "1";
                break;
            case R.id.butDB3wp2:
                setBackDrawable(v, 2, R.id.butDB3wp1, R.id.butDB3wp3, R.id.butDB3wp4, R.id.butDB3wp5);
                butDB3wp = "2";
                break;
            case R.id.butDB3wp3:
                setBackDrawable(v, 3, R.id.butDB3wp2, R.id.butDB3wp1, R.id.butDB3wp4, R.id.butDB3wp5);
                butDB3wp = "3";
                break;
            case R.id.butDB3wp4:
                setBackDrawable(v, 4, R.id.butDB3wp2, R.id.butDB3wp3, R.id.butDB3wp1, R.id.butDB3wp5);
                butDB3wp = "4";
                break;
            case R.id.butDB3wp5:
                setBackDrawable(v, 5, R.id.butDB3wp2, R.id.butDB3wp3, R.id.butDB3wp4, R.id.butDB3wp1);
                butDB3wp = "5";
                break;
            case R.id.butDS3wp1:
                setBackDrawable(v, 1, R.id.butDS3wp2, R.id.butDS3wp3, R.id.butDS3wp4, R.id.butDS3wp5);
                butDS3wp = "1";
                break;
            case R.id.butDS3wp2:
                setBackDrawable(v, 2, R.id.butDS3wp1, R.id.butDS3wp3, R.id.butDS3wp4, R.id.butDS3wp5);
                butDS3wp = "2";
                break;
            case R.id.butDS3wp3:
                setBackDrawable(v, 3, R.id.butDS3wp2, R.id.butDS3wp1, R.id.butDS3wp4, R.id.butDS3wp5);
                butDS3wp = "3";
                break;
            case R.id.butDS3wp4:
                setBackDrawable(v, 4, R.id.butDS3wp2, R.id.butDS3wp3, R.id.butDS3wp1, R.id.butDS3wp5);
                butDS3wp = "4";
                break;
            case R.id.butDS3wp5:
                setBackDrawable(v, 5, R.id.butDS3wp2, R.id.butDS3wp3, R.id.butDS3wp4, R.id.butDS3wp1);
                butDS3wp = "5";
                break;
            // Engine-condition shades do not follow code order: 1 gud_btn, 2 bad_btn, 3 vry_bad, 4
            // vrygud_btn, 5 avg_btn.
            case R.id.butEC3wp1:
                setBackDrawable(v, 4, R.id.butEC3wp2, R.id.butEC3wp3, R.id.butEC3wp4, R.id.butEC3wp5);
                butEC3wp = "1";
                break;
            case R.id.butEC3wp2:
                setBackDrawable(v, 2, R.id.butEC3wp1, R.id.butEC3wp3, R.id.butEC3wp4, R.id.butEC3wp5);
                butEC3wp = "2";
                break;
            case R.id.butEC3wp3:
                setBackDrawable(v, 1, R.id.butEC3wp2, R.id.butEC3wp1, R.id.butEC3wp4, R.id.butEC3wp5);
                butEC3wp = "3";
                break;
            case R.id.butEC3wp4:
                setBackDrawable(v, 5, R.id.butEC3wp1, R.id.butEC3wp3, R.id.butEC3wp2, R.id.butEC3wp5);
                butEC3wp = "4";
                break;
            case R.id.butEC3wp5:
                setBackDrawable(v, 3, R.id.butEC3wp2, R.id.butEC3wp1, R.id.butEC3wp4, R.id.butEC3wp3);
                butEC3wp = "5";
                break;
            case R.id.butEL3wp1:
                setBackDrawable(v, 1, R.id.butEL3wp2, R.id.butEL3wp3, R.id.butEL3wp4, R.id.butEL3wp5);
                butEL3wp = "1";
                break;
            case R.id.butEL3wp2:
                setBackDrawable(v, 2, R.id.butEL3wp1, R.id.butEL3wp3, R.id.butEL3wp4, R.id.butEL3wp5);
                butEL3wp = "2";
                break;
            case R.id.butEL3wp3:
                setBackDrawable(v, 3, R.id.butEL3wp2, R.id.butEL3wp1, R.id.butEL3wp4, R.id.butEL3wp5);
                butEL3wp = "3";
                break;
            case R.id.butEL3wp4:
                setBackDrawable(v, 4, R.id.butEL3wp2, R.id.butEL3wp3, R.id.butEL3wp1, R.id.butEL3wp5);
                butEL3wp = "4";
                break;
            case R.id.butEL3wp5:
                setBackDrawable(v, 5, R.id.butEL3wp2, R.id.butEL3wp3, R.id.butEL3wp4, R.id.butEL3wp1);
                butEL3wp = "5";
                break;

            // Battery group: 1 vrygud_btn, 2 bad_btn, 3 avg_btn. ClickNext requires a choice here.
            case R.id.butBattery1:
                setBackDrawable(v, 5, R.id.butBattery2, R.id.butBattery3, 0, 0);
                butBattery = "1";
                break;
            case R.id.butBattery2:
                setBackDrawable(v, 2, R.id.butBattery1, R.id.butBattery3, 0, 0);
                butBattery = "2";
                break;
            case R.id.butBattery3:
                setBackDrawable(v, 3, R.id.butBattery1, R.id.butBattery2, 0, 0);
                butBattery = "3";
                break;
            // Fee collected: the code is set and CashPopup asks for the amount, prefilled with any
            // earlier amount.
            case R.id.butBFee1:
                butBFee = "1";
                setBackDrawable(v, 5, R.id.butBFee2, 0, 0, 0);
                CashPopup();

                break;
            // No fee: the amount is cleared so that jsonMake leaves buyer_fees_amount out.
            case R.id.butBFee2:
                butBFee = "2";
                setBackDrawable(v, 1, R.id.butBFee1, 0, 0, 0);
                butBFeeAmount = "";
                break;


        }
    }


    /**
     * Asks for the collected buyer fee in a number-only field and stores the entry in
     * butBFeeAmount when OK is pressed.
     */
    public void CashPopup() {
        AlertDialog.Builder helpBuilder = new AlertDialog.Builder(context);
        helpBuilder.setTitle("Buyer Fees");
        helpBuilder.setMessage("Collected Amount");

        final EditText input = new EditText(context);
        // TYPE_CLASS_NUMBER alone gives a digit keyboard without sign or decimal flags.
        input.setInputType(InputType.TYPE_CLASS_NUMBER);
        // A reopened dialog shows the last accepted amount; a first one starts at 0.
        if (!butBFeeAmount.equals("")) {
            input.setText(butBFeeAmount);
        } else {
            input.setText("0");
        }
        helpBuilder.setView(input);
        // Back presses and outside taps do not close the dialog, so it is left through OK, which
        // sets the amount.
        helpBuilder.setCancelable(false);

        // Add the button
        helpBuilder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                String text = input.getEditableText().toString().trim();
                // An emptied field is stored as 0, so the amount is never empty after OK and
                // buyer_fees_amount stays in jsonMake's output.
                if (text.equals("")) {
                    text = "0";
                }
                butBFeeAmount = text;
                dialog.dismiss();
            }
        });


        // Create the AlertDialog
        AlertDialog helpDialog = helpBuilder.create();
        helpDialog.show();
    }

    /**
     * Reads the spinners and the tyre count, checks the form, then sends it. Any failure inside
     * the try ends in a log line, and the user stays on the screen.
     */
    public void ClickNext() {
        // These reads sit before the try block, so both spinners must have a selected item at this
        // point.
        strTHC = srTHC.getSelectedItem().toString();
        strIL = srIL.getSelectedItem().toString();
        noOfTyres = etNOT3wp.getText().toString();
        tyre1Pg = etT123wp.getText().toString().trim().replace("0", "1").replace("25", "2").replace("50", "3").replace("75", "4").replace("90", "5");
        tyre2Pg = etT223wp.getText().toString().trim().replace("0", "1").replace("25", "2").replace("50", "3").replace("75", "4").replace("90", "5");
        tyre3Pg = etT323wp.getText().toString().trim().replace("0", "1").replace("25", "2").replace("50", "3").replace("75", "4").replace("90", "5");
        // The check covers every rating code, the two spinner texts, the tyre count, all three
        // tyre fields, the battery choice, HPA, and the text of the tax, road-permit, fitness and
        // last-service date buttons; insurance validity is not part of it. In the final clause, a
        // non-repo lead with butRC3wp "2" gives true == true and passes, while a repo lead with
        // "2" gives false == true and fails.
        try {
            // RC status is required for non-repo vehicles and must be empty for repo vehicles
            if (!strTHC.equals("") && !butWF3wp.equals("") && !butTHA3wp.equals("") && !butTHCC3wp.equals("") && !butFW3wp.equals("") && !butTFBP3wp.equals("") && !butRP3wpstr.equals("") && !butHL3wp.equals("") && !butRRM3wp.equals("") && !butRB3wp.equals("") && !butRED3wp.equals("") && !butLP3wp.equals("") && !butLRM3wp.equals("") && !butRGB3wp.equals("") && !butRBG3wp.equals("") && !butPC3wp.equals("")
                    && !butHBS3wp.equals("") && !butDB3wp.equals("") && !butPSL3wp.equals("") && !butDS3wp.equals("") && !butFL3wp.equals("") && !butPS3wp.equals("") && !butPSF3wp.equals("") && !butSeat3wp.equals("") && !butKY3wp.equals("") && !butST3wp.equals("") && !butELS3wp.equals("")
                    && !butM3wp.equals("") && !butMC3wp.equals("") && !butFRG3wp.equals("") && !butFLH3wp.equals("") && !butRRH3wp.equals("") && !butRLH3wp.equals("") && !butC3wp.equals("") && !butEC3wp.equals("") && !butT3wp.equals("") && !butTC3wp.equals("") && !butSA3wp.equals("") && !butFBL3wp.equals("") && !butRBL3wp.equals("")
                    && !butAC3wp.equals("") && !butGSP3wp.equals("") && !butPB3wp.equals("") && !butCVC3wp.equals("")
                    && !butIN3wp.equals("")
                    && !butTX3wp.getText().toString().equals("") && !butRP3wp.getText().toString().equals("") && !butHPA3wp.equals("") && !butCH3wp.equals("")
                    && !butFCV3wp.getText().toString().equals("") && !butVLS3wp.getText().toString().equals("")

                    && !srIL.getSelectedItem().toString().equals("") && !noOfTyres.equals("") && !etT323wp.getText().toString().equals("") && !etT223wp.getText().toString().equals("") && !etT123wp.getText().toString().equals("") && !butBattery.equals("")
                    && !isRepoType == !butRC3wp.equals("")) {

                // After the general check, code 1 compares the bank button's text with the empty
                // string and stops with the alert on a match.
                if (butHPA3wp.equalsIgnoreCase("1")) {

                    if (etHPA3wp.getText().equals("")) {
                        Util.alertMessage(activity, "Please Select all fields");
                        return;
                    }

                } else if (butHPA3wp.equalsIgnoreCase("2")) {

                    // For HPA No, any bank text is emptied so that no bank goes out with code 2.
                    if (!etHPA3wp.getText().equals("")) {
                        etHPA3wp.setText("");
                    }
                }

                // Client id 250 skips the buyer-fee rule entirely, and jsonMake also leaves the
                // fee keys out for it.
                String clientId = Util.getstringvaluefromkey(activity, "clientid");
                if (clientId.equals("250")) {
                    // lead_id is put again on jsonMake's result from Mainscreen. The body, the
                    // step name step3 and a new MyJobFragment go to
                    // WebServicesCall.webCallNewFlow.
                    WebServicesCall.webCallNewFlow(activity, context, jsonMake().put("lead_id",
                            Mainscreen.strLeadId), "step3", new MyJobFragment());
                } else {

                    // For other clients, fee type "1" requires a buyer-fee choice; with any other
                    // fee type the form is sent straight away.
                    if (Mainscreen.strFee_Type.equals("1")) {
                        if (!butBFee.equals("")) {
                            WebServicesCall.webCallNewFlow(activity, context, jsonMake().put("lead_id",
                                    Mainscreen.strLeadId), "step3", new MyJobFragment());
                        } else {
                            // Nothing is sent until a fee button is tapped; the user stays on this
                            // screen with the alert.
                            Util.alertMessage(activity,
                                    "Please Select Buyer Fee fields");
                        }
                    } else {
                        WebServicesCall.webCallNewFlow(activity, context, jsonMake().put("lead_id",
                                Mainscreen.strLeadId), "step3", new MyJobFragment());
                    }
                }

            } else {
                Util.alertMessage(activity, "Please Select all fields");
            }
        } catch (Exception e) {
            // Exceptions, including a JSONException from put, end here and are only logged under
            // this tag.
            Log.i(TAG, "ClickNext: ");
        }
    }

    /**
     * Returns the 1-based position of make in strTyre3W as a string, or an empty string when it is
     * not found. "Apollo" sits at index 2, giving "3". The match is exact and case-sensitive. The
     * loop scans the whole array without stopping, so a repeated name would yield its last
     * position.
     */
    public String getTyreMake(String make) {
        String makeCode = "";
        int a = 0;
        while (a < strTyre3W.length) {
            if (make.equals(strTyre3W[a])) {
                makeCode = String.valueOf(a + 1);
            }
            a++;
        }
        return makeCode;
    }

    /**
     * Maps a body-cover label to its code: SOFT COVER BODY 1, HARD PLASTIC BODY 2, NO COVER 3. Any
     * other label gives an empty string, and a null argument makes the switch throw. jsonToText
     * uses the code directly as the srTHC position, so a restore lands on the right entry only
     * where code and position agree.
     */
    public String getBodyType(String coverName) {
        String str = "";

        switch (coverName) {
            case "NO COVER":
                str = "3";
                break;
            case "SOFT COVER BODY":
                str = "1";
                break;
            case "HARD PLASTIC BODY":
                str = "2";
                break;
        }

        return str;
    }

    /**
     * Builds the lookup request for saved step data: the token, category 2 under vehicle_cat, and
     * the current lead id. A JSONException is printed and the partly filled object is returned.
     */
    public JSONObject jsonMakeforFields() {
        JSONObject json = new JSONObject();
        try {
            json.put("access_token", Util.getstringvaluefromkey(activity, "accessToken"));
            json.put("vehicle_cat", "2");
            json.put("lead_id", Mainscreen.strLeadId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    /**
     * Builds the submit body from the static codes and the current widget texts. A JSONException
     * stops the filling, and the object built so far is returned.
     */
    public JSONObject jsonMake() {
        JSONObject json = new JSONObject();
        try {
            json.put("access_token", Util.getstringvaluefromkey(activity, "accessToken"));
            // The category goes under vehi_category here, while the prefill lookup uses
            // vehicle_cat.
            json.put("vehi_category", "2");
            json.put("lead_id", Mainscreen.strLeadId);

            // Each rating group goes out under its own key with its position code, or an empty
            // string if it was never chosen.
            json.put("windscreen_frame", butWF3wp);
            json.put("hood_canopy_appearance", butTHA3wp);
            json.put("front_windscreen", butFW3wp);
            json.put("body_front", butTFBP3wp);
            json.put("right_panel", butRP3wpstr);
            json.put("lamps_hd", butHL3wp);
            json.put("rh_rear_mudgaurd", butRRM3wp);
            json.put("rear_body", butRB3wp);
            json.put("rear_eng_door", butRED3wp);
            json.put("left_panel", butLP3wp);
            json.put("lh_rear_mudgaurd", butLRM3wp);
            json.put("running_board", butRGB3wp);
            json.put("rear_bumper_gaurd", butRBG3wp);
            json.put("paint_cond", butPC3wp);
            json.put("handlebar_steering", butHBS3wp);
            json.put("dashboard", butDB3wp);
            json.put("pull_start_lever", butPSL3wp);
            json.put("driver_seats", butDS3wp);
            json.put("front_floor", butFL3wp);
            json.put("passenger_seat", butPS3wp);
            json.put("passenger_seat_floor", butPSF3wp);
            json.put("no_of_seats", butSeat3wp);
            json.put("keys", butKY3wp);
            json.put("pass_switches", butST3wp);
            json.put("electric_start", butELS3wp);
            json.put("meter_type", butM3wp);
            json.put("meter", butMC3wp);
            json.put("rh_front_indicator", butFRG3wp);
            json.put("lh_front_indicator", butFLH3wp);
            json.put("rh_rear_indicator", butRRH3wp);
            json.put("lh_rear_indicator", butRLH3wp);
            json.put("chassis_cond", butC3wp);
            json.put("engine_condition", butEC3wp);
            json.put("transmission", butT3wp);
            json.put("trans_condition", butTC3wp);
            json.put("shock_absorber", butSA3wp);
            json.put("clutch", butCH3wpv);
            json.put("front_brake", butFBL3wp);
            json.put("rear_brake", butRBL3wp);
            json.put("accelerator_condition", butAC3wp);
            json.put("gear_shift", butGSP3wp);
            json.put("parking_brake", butPB3wp);
            json.put("current_vehi_condition", butCVC3wp);
            // rc_status is sent only for non-repo leads, matching the RC rule in ClickNext.
            if (!isRepoType) {
                json.put("rc_status", butRC3wp);
            }
            json.put("insurance", butIN3wp);
            // Date values are sent as the buttons' display text, exactly as shown.
            json.put("insurance_validity", butIV3wp.getText().toString());
            json.put("tax_validity", butTX3wp.getText().toString());
            json.put("road_permit", butRP3wp.getText().toString());

            json.put("hpa", butHPA3wp);
            // JSONObject.put replaces the clutch entry written above. The clutch value sent is
            // therefore butCH3wp, the code that the butCH3wp buttons set and that jsonToText
            // restores.
            json.put("clutch", butCH3wp);
            json.put("fc_validity", butFCV3wp.getText().toString());
            json.put("vehi_last_service", butVLS3wp.getText().toString());

            // The spinner label is turned into a code. An unmatched label sends an empty string,
            // and jsonToText cannot parse that on restore.
            json.put("top_hood_canopy", getBodyType(strTHC));
            json.put("hood_canopy_appearance", butTHA3wp);
            json.put("hood_canopy_cond", butTHCC3wp);

            // The location label is mapped the same way; getVehiInsLoc gives an empty string for a
            // label it does not know.
            json.put("inspected_location", getVehiInsLoc(srIL.getSelectedItem().toString()));

            // The raw text captured by ClickNext; the watcher keeps it from being a lone 0.
            json.put("no_of_tyres", noOfTyres);

            // Converts a tyre percentage into a code. The two-digit values are replaced before the
            // lone 0, so "50" becomes "3" instead of "51". "0" becomes "1", "90" becomes "5", and
            // an empty field stays empty.
            json.put("tyre3_per", etT323wp.getText().toString().trim().replace("25", "2").replace("50", "3").replace("75", "4").replace("90", "5")
                    .replace("0", "1"));
            json.put("tyre2_per", etT223wp.getText().toString().trim().replace("25", "2").replace("50", "3").replace("75", "4").replace("90", "5")
                    .replace("0", "1"));
            json.put("tyre1_per", etT123wp.getText().toString().trim().replace("25", "2").replace("50", "3").replace("75", "4").replace("90", "5")
                    .replace("0", "1"));
            json.put("hood_canopy_cond", butTHCC3wp);
            // Sent as shown; for HPA code 2, ClickNext has already emptied it.
            json.put("hpa_bank", etHPA3wp.getText().toString());
            json.put("battery", butBattery);
            // Client 250 never gets buyer-fee keys.
            String clientId = Util.getstringvaluefromkey(activity, "clientid");

            if (clientId.equals("250")) {
                Log.i(TAG, "jsonMake: no need to add buyer fees");
            } else {
                // Fee keys are added only with fee type "1". The amount is added only when one was
                // entered through CashPopup and not cleared by the no-fee button.
                if (Mainscreen.strFee_Type.equals("1")) {
                    json.put("buyer_fees_r_n", butBFee);
                    if (!butBFeeAmount.equals("")) {
                        json.put("buyer_fees_amount", butBFeeAmount);
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    /**
     * Maps an inspected-location label to a code, from YARD 1 through RESIDENT, RTO and POLICE
     * STATION to HIGHWAY 5, with an empty string for anything else. jsonToText feeds the code back
     * as srIL's position.
     */
    public String getVehiInsLoc(String top_hood_canopy) {
        String str = "";

        switch (top_hood_canopy) {
            case "YARD":
                str = "1";
                break;
            case "RESIDENT":
                str = "2";
                break;
            case "RTO":
                str = "3";
                break;
            case "POLICE STATION":
                str = "4";
                break;
            case "HIGHWAY":
                str = "5";
                break;
        }
        return str;
    }

    /**
     * Swaps the main frame to a new MyJobFragment through the static fragmentM, so initView must
     * have run first. If commit throws, as it does once the activity has saved its state, a fresh
     * transaction is committed with commitAllowingStateLoss. A failure there is only logged.
     */
    public static void loadNext() {

        MyJobFragment frag = new MyJobFragment();
        FragmentTransaction ft;
        try {
            ft = fragmentM.beginTransaction();
        } catch (Exception e) {
            ft = fragmentM.beginTransaction();
        }
        ft.replace(R.id.frame, frag);
        try {
            // A normal commit is tried first, so the state-loss variant is used only when this one
            // throws.
            ft.commit();
        } catch (Exception e) {
            Log.i("ValuationStepThree3wp", "fragmentLoad: " + e.getMessage());
            try {
                fragmentM.beginTransaction().replace(R.id.frame, frag).commitAllowingStateLoss();
            } catch (Exception x) {
                Log.i("ValuationStepThree3w", "fragmentLoad: " + x.getMessage());
            }

        }
    }


    /**
     * Writes saved step data back into the static codes and widgets. Each tap stored its button's
     * position, so the static setBackDrawable can color the right button from the code alone.
     * Missing keys come back from optString as empty strings. The whole body shares one try, so
     * the first exception skips every later field while the earlier ones stay restored.
     */
    public static void jsonToText(JSONObject json) {
        try {
            // The lead id is replaced by the saved one. A saved record without it leaves
            // Mainscreen.strLeadId empty, and ClickNext then sends that.
            Mainscreen.strLeadId = json.optString("lead_id");


            // The saved code is used as the spinner position, the reverse of getBodyType: HARD
            // PLASTIC BODY was sent as "2" and selects position 2. An empty value throws here,
            // before any other field is restored.
            srTHC.setSelection(Integer.parseInt(json.optString("top_hood_canopy")));

            // Restored shades follow position, not the shades a tap gives: code k colors the k-th
            // id with the k-th of vry_bad, bad_btn, avg_btn, gud_btn and vrygud_btn. This group
            // passes four ids and a 0, and its codes 1 to 4 never reach the fifth slot.
            butTHA3wp = json.optString("hood_canopy_appearance");
            setBackDrawable(butTHA3wp, R.id.butTHA3wp1, R.id.butTHA3wp2, R.id.butTHA3wp3, R.id.butTHA3wp4, 0);

            butTHCC3wp = json.optString("hood_canopy_cond");
            setBackDrawable(butTHCC3wp, R.id.butTHCC3wp1, R.id.butTHCC3wp2, R.id.butTHCC3wp3, R.id.butTHCC3wp4, R.id.butTHCC3wp5);

            butTFBP3wp = json.optString("body_front");
            setBackDrawable(butTFBP3wp, R.id.butTFBP3wp1, R.id.butTFBP3wp2, R.id.butTFBP3wp3, R.id.butTFBP3wp4, R.id.butTFBP3wp5);

            butHL3wp = json.optString("lamps_hd");
            setBackDrawable(butHL3wp, R.id.butHL3wp1, R.id.butHL3wp2, R.id.butHL3wp3, R.id.butHL3wp4, R.id.butHL3wp5);

            butWF3wp = json.optString("windscreen_frame");
            setBackDrawable(butWF3wp, R.id.butWF3wp1, R.id.butWF3wp2, R.id.butWF3wp3, R.id.butWF3wp4, R.id.butWF3wp5);

            butFW3wp = json.optString("front_windscreen");
            setBackDrawable(butFW3wp, R.id.butFW3wp1, R.id.butFW3wp2, R.id.butFW3wp3, R.id.butFW3wp4, R.id.butFW3wp5);

            butRP3wpstr = json.optString("right_panel");
            setBackDrawable(butRP3wpstr, R.id.butRP3wp1, R.id.butRP3wp2, R.id.butRP3wp3, R.id.butRP3wp4, R.id.butRP3wp5);

            butRRM3wp = json.optString("rh_rear_mudgaurd");
            setBackDrawable(butRRM3wp, R.id.butRRM3wp1, R.id.butRRM3wp2, R.id.butRRM3wp3, R.id.butRRM3wp4, R.id.butRRM3wp5);

            butRB3wp = json.optString("rear_body");
            setBackDrawable(butRB3wp, R.id.butRB3wp1, R.id.butRB3wp2, R.id.butRB3wp3, R.id.butRB3wp4, R.id.butRB3wp5);

            butRED3wp = json.optString("rear_eng_door");
            setBackDrawable(butRED3wp, R.id.butRED3wp1, R.id.butRED3wp2, R.id.butRED3wp3, R.id.butRED3wp4, R.id.butRED3wp5);

            butLP3wp = json.optString("left_panel");
            setBackDrawable(butLP3wp, R.id.butLP3wp1, R.id.butLP3wp2, R.id.butLP3wp3, R.id.butLP3wp4, R.id.butLP3wp5);

            butLRM3wp = json.optString("lh_rear_mudgaurd");
            setBackDrawable(butLRM3wp, R.id.butLRM3wp1, R.id.butLRM3wp2, R.id.butLRM3wp3, R.id.butLRM3wp4, R.id.butLRM3wp5);

            butRGB3wp = json.optString("running_board");
            setBackDrawable(butRGB3wp, R.id.butRGB3wp1, R.id.butRGB3wp2, R.id.butRGB3wp3, R.id.butRGB3wp4, R.id.butRGB3wp5);

            // Setting the text runs the tyre-count watcher, so a saved "0" is cleared and a toast
            // is shown.
            etNOT3wp.setText(json.optString("no_of_tyres"));

            butRBG3wp = json.optString("rear_bumper_gaurd");
            setBackDrawable(butRBG3wp, R.id.butRBG3wp1, R.id.butRBG3wp2, R.id.butRBG3wp3, R.id.butRBG3wp4, R.id.butRBG3wp5);

            butPC3wp = json.optString("paint_cond");
            // Two-button groups pass ids in slots 1 and 2 with zeros after them, so code 1 or 2
            // colors one button and greys the other.
            setBackDrawable(butPC3wp, R.id.butPC3wp1, R.id.butPC3wp2, 0, 0, 0);

            butHBS3wp = json.optString("handlebar_steering");
            setBackDrawable(butHBS3wp, R.id.butHBS3wp1, R.id.butHBS3wp2, R.id.butHBS3wp3, R.id.butHBS3wp4, R.id.butHBS3wp5);

            butDB3wp = json.optString("dashboard");
            setBackDrawable(butDB3wp, R.id.butDB3wp1, R.id.butDB3wp2, R.id.butDB3wp3, R.id.butDB3wp4, R.id.butDB3wp5);

            butPSL3wp = json.optString("pull_start_lever");
            setBackDrawable(butPSL3wp, R.id.butPSL3wp1, R.id.butPSL3wp2, R.id.butPSL3wp3, R.id.butPSL3wp4, R.id.butPSL3wp5);

            butDS3wp = json.optString("driver_seats");
            setBackDrawable(butDS3wp, R.id.butDS3wp1, R.id.butDS3wp2, R.id.butDS3wp3, R.id.butDS3wp4, R.id.butDS3wp5);

            butFL3wp = json.optString("front_floor");
            setBackDrawable(butFL3wp, R.id.butFL3wp1, R.id.butFL3wp2, R.id.butFL3wp3, R.id.butFL3wp4, R.id.butFL3wp5);

            butPS3wp = json.optString("passenger_seat");
            setBackDrawable(butPS3wp, R.id.butPS3wp1, R.id.butPS3wp2, R.id.butPS3wp3, R.id.butPS3wp4, R.id.butPS3wp5);

            butPSF3wp = json.optString("passenger_seat_floor");
            setBackDrawable(butPSF3wp, R.id.butPSF3wp1, R.id.butPSF3wp2, R.id.butPSF3wp3, R.id.butPSF3wp4, R.id.butPSF3wp5);

            butSeat3wp = json.optString("no_of_seats");
            // Seats go through setBackDrawable1, whose cases cover codes 1 to 5 using the first
            // five seat ids.
            setBackDrawable1(butSeat3wp, R.id.butSeat3wp1, R.id.butSeat3wp2, R.id.butSeat3wp3, R.id.butSeat3wp4, R.id.butSeat3wp5, R.id.butSeat3wp6, R.id.butSeat3wp7, R.id.butSeat3wp8, R.id.butSeat3wp9, R.id.butSeat3wp10);

            butKY3wp = json.optString("keys");
            setBackDrawable(butKY3wp, R.id.butKY3wp1, R.id.butKY3wp2, 0, 0, 0);

            butST3wp = json.optString("pass_switches");
            // Three-button groups pass zeros in slots 4 and 5. A saved pass_switches "3" colors
            // butST3wp3 avg_btn, where a tap gives it vrygud_btn.
            setBackDrawable(butST3wp, R.id.butST3wp1, R.id.butST3wp2, R.id.butST3wp3, 0, 0);

            butELS3wp = json.optString("electric_start");
            setBackDrawable(butELS3wp, R.id.butELS3wp1, R.id.butELS3wp2, 0, 0, 0);

            butM3wp = json.optString("meter_type");
            setBackDrawable(butM3wp, R.id.butM3wp1, R.id.butM3wp2, 0, 0, 0);

            butMC3wp = json.optString("meter");
            setBackDrawable(butMC3wp, R.id.butMC3wp1, R.id.butMC3wp2, 0, 0, 0);

            butFRG3wp = json.optString("rh_front_indicator");
            setBackDrawable(butFRG3wp, R.id.butFRG3wp1, R.id.butFRG3wp2, 0, 0, 0);

            butFLH3wp = json.optString("lh_front_indicator");
            setBackDrawable(butFLH3wp, R.id.butFLH3wp1, R.id.butFLH3wp2, 0, 0, 0);

            butRRH3wp = json.optString("rh_rear_indicator");
            setBackDrawable(butRRH3wp, R.id.butRRH3wp1, R.id.butRRH3wp2, 0, 0, 0);

            butRLH3wp = json.optString("lh_rear_indicator");
            setBackDrawable(butRLH3wp, R.id.butRLH3wp1, R.id.butRLH3wp2, 0, 0, 0);

            butC3wp = json.optString("chassis_cond");
            setBackDrawable(butC3wp, R.id.butC3wp1, R.id.butC3wp2, R.id.butC3wp3, R.id.butC3wp4, R.id.butC3wp5);

            butEC3wp = json.optString("engine_condition");
            setBackDrawable(butEC3wp, R.id.butEC3wp1, R.id.butEC3wp2, R.id.butEC3wp3, R.id.butEC3wp4, R.id.butEC3wp5);

            butT3wp = json.optString("transmission");
            setBackDrawable(butT3wp, R.id.butT3wp1, R.id.butT3wp2, 0, 0, 0);

            butTC3wp = json.optString("trans_condition");
            setBackDrawable(butTC3wp, R.id.butTC3wp1, R.id.butTC3wp2, R.id.butTC3wp3, 0, 0);

            butSA3wp = json.optString("shock_absorber");
            setBackDrawable(butSA3wp, R.id.butSA3wp1, R.id.butSA3wp2, R.id.butSA3wp3, R.id.butSA3wp4, R.id.butSA3wp5);

            // Restores the clutch code into butCH3wp, the field that jsonMake's later clutch put
            // sends.
            butCH3wp = json.optString("clutch");
            setBackDrawable(butCH3wp, R.id.butCH3wp1, R.id.butCH3wp2, R.id.butCH3wp3, R.id.butCH3wp4, R.id.butCH3wp5);

            butFBL3wp = json.optString("front_brake");
            setBackDrawable(butFBL3wp, R.id.butFBL3wp1, R.id.butFBL3wp2, R.id.butFBL3wp3, R.id.butFBL3wp4, R.id.butFBL3wp5);

            butRBL3wp = json.optString("rear_brake");
            setBackDrawable(butRBL3wp, R.id.butRBL3wp1, R.id.butRBL3wp2, R.id.butRBL3wp3, R.id.butRBL3wp4, R.id.butRBL3wp5);

            butAC3wp = json.optString("accelerator_condition");
            setBackDrawable(butAC3wp, R.id.butAC3wp1, R.id.butAC3wp2, R.id.butAC3wp3, R.id.butAC3wp4, R.id.butAC3wp5);

            butGSP3wp = json.optString("gear_shift");
            setBackDrawable(butGSP3wp, R.id.butGSP3wp1, R.id.butGSP3wp2, R.id.butGSP3wp3, R.id.butGSP3wp4, R.id.butGSP3wp5);

            butPB3wp = json.optString("parking_brake");
            setBackDrawable(butPB3wp, R.id.butPB3wp1, R.id.butPB3wp2, R.id.butPB3wp3, R.id.butPB3wp4, R.id.butPB3wp5);

            butCVC3wp = json.optString("current_vehi_condition");
            setBackDrawable(butCVC3wp, R.id.butCVC3wp1, R.id.butCVC3wp2, R.id.butCVC3wp3, 0, 0);

            butBattery = json.optString("battery");
            setBackDrawable(butBattery, R.id.butBattery1, R.id.butBattery2, R.id.butBattery3, 0, 0);

            // Restored for any lead type. An absent key gives an empty code, which is what
            // ClickNext needs for repo leads.
            butRC3wp = json.optString("rc_status");
            // Four ids and a trailing 0: code "4" colors butRC3wp4 gud_btn and greys the other
            // three.
            setBackDrawable(butRC3wp, R.id.butRC3wp1, R.id.butRC3wp2, R.id.butRC3wp3, R.id.butRC3wp4, 0);

            butIN3wp = json.optString("insurance");
            setBackDrawable(butIN3wp, R.id.butIN3wp1, R.id.butIN3wp2, R.id.butIN3wp3, 0, 0);

            // The saved date text is set, then a call with only the fifth slot filled turns this
            // single button vrygud_btn; butClear receives four zeros and greys nothing. The button
            // is colored even when the saved text is empty.
            butIV3wp.setText(json.optString("insurance_validity"));
            setBackDrawable("5", 0, 0, 0, 0, R.id.butIV3wp);

            // This follows the same position-as-code rule as top_hood_canopy: getVehiInsLoc turns
            // "YARD" into "1", and "1" here selects position 1. An empty value, sent when Select
            // was left, keeps the spinner on Select. A non-numeric value throws and skips every
            // field after this line, including the tax, permit, HPA, fitness, service and tyre
            // fields.
            if (!json.optString("inspected_location").equals("")) {
                srIL.setSelection(Integer.parseInt(json.optString("inspected_location")));
            }

            butTX3wp.setText(json.optString("tax_validity"));
            setBackDrawable("5", 0, 0, 0, 0, R.id.butTX3wp);

            butRP3wp.setText(json.optString("road_permit"));
            setBackDrawable("5", 0, 0, 0, 0, R.id.butRP3wp);

            butHPA3wp = json.optString("hpa");
            // Code 1 colors butHPA3wp1 vry_bad and code 2 colors butHPA3wp2 bad_btn.
            setBackDrawable(butHPA3wp, R.id.butHPA3wp1, R.id.butHPA3wp2, 0, 0, 0);

            // The bank text is restored as saved, and the bank button is turned vrygud_btn the
            // same way as the date buttons.
            etHPA3wp.setText(json.optString("hpa_bank"));
            setBackDrawable("5", 0, 0, 0, 0, R.id.etHPA3wp);


            butFCV3wp.setText(json.optString("fc_validity"));
            setBackDrawable("5", 0, 0, 0, 0, R.id.butFCV3wp);


            butVLS3wp.setText(json.optString("vehi_last_service"));
            setBackDrawable("5", 0, 0, 0, 0, R.id.butVLS3wp);


            // The buyer-fee fields have their own try, so a failure here does not stop the tyre
            // restore. An absent code matches no case and leaves both fee buttons as laid out.
            // butBFeeAmount takes the saved amount, or empty.
            try {
                butBFee = json.optString("buyer_fees_r_n");
                setBackDrawable(butBFee, R.id.butBFee1, R.id.butBFee2, 0, 0, 0);
                butBFeeAmount = json.optString("buyer_fees_amount");
            } catch (Exception e) {

            }

            // Inverts jsonMake's tyre conversion: code k selects strTyreCondition[k-1], so "3"
            // shows "50". These lines run last, so an empty or non-numeric code, or one outside 1
            // to 5, throws only after everything else is in place.
            etT123wp.setText(strTyreCondition[Integer.parseInt(json.optString("tyre1_per")) - 1]);
            etT223wp.setText(strTyreCondition[Integer.parseInt(json.optString("tyre2_per")) - 1]);
            etT323wp.setText(strTyreCondition[Integer.parseInt(json.optString("tyre3_per")) - 1]);


        } catch (Exception e) {
            // The failure is printed, and the fields restored so far are kept.
            e.printStackTrace();
        }
    }

    /**
     * Colors the id in position st on the fixed five-shade scale and greys the other four through
     * butClear, which skips 0 ids. An empty or unknown st matches no case and changes nothing.
     */
    public static void setBackDrawable(String st, int i, int i2, int i3, int i4, int i5) {
        switch (st) {
            case "1":

                // Only the first case declares b; the later cases reuse it because all cases share
                // one switch scope.
                Button b = (Button) view.findViewById(i);
                b.setBackgroundDrawable(res.getResources().getDrawable(R.drawable.vry_bad));
                butClear(i2, i3, i4, i5);
                break;
            case "2":
                b = (Button) view.findViewById(i2);
                b.setBackgroundDrawable(res.getResources().getDrawable(R.drawable.bad_btn));
                butClear(i, i3, i4, i5);
                break;
            case "3":
                b = (Button) view.findViewById(i3);
                b.setBackgroundDrawable(res.getResources().getDrawable(R.drawable.avg_btn));
                butClear(i, i2, i4, i5);
                break;
            case "4":
                b = (Button) view.findViewById(i4);
                b.setBackgroundDrawable(res.getResources().getDrawable(R.drawable.gud_btn));
                butClear(i, i2, i3, i5);
                break;
            case "5":

                b = (Button) view.findViewById(i5);
                b.setBackgroundDrawable(res.getResources().getDrawable(R.drawable.vrygud_btn));
                butClear(i, i2, i3, i4);
                break;


        }
    }

    /**
     * Ten-slot variant for the seat group, with the same five cases and shades as setBackDrawable;
     * only i to i5 are read.
     */
    private static void setBackDrawable1(String st, int i, int i2, int i3, int i4, int i5, int i6, int i7, int i8, int i9, int i10) {
        switch (st) {
            case "1":

                Button b = (Button) view.findViewById(i);
                b.setBackgroundDrawable(res.getResources().getDrawable(R.drawable.vry_bad));
                butClear(i2, i3, i4, i5);
                break;
            case "2":
                b = (Button) view.findViewById(i2);

                b.setBackgroundDrawable(res.getResources().getDrawable(R.drawable.bad_btn));
                butClear(i, i3, i4, i5);
                break;
            case "3":
                b = (Button) view.findViewById(i3);

                b.setBackgroundDrawable(res.getResources().getDrawable(R.drawable.avg_btn));
                butClear(i, i2, i4, i5);
                break;
            case "4":
                b = (Button) view.findViewById(i4);

                b.setBackgroundDrawable(res.getResources().getDrawable(R.drawable.gud_btn));
                butClear(i, i2, i3, i5);
                break;
            case "5":

                b = (Button) view.findViewById(i5);
                b.setBackgroundDrawable(res.getResources().getDrawable(R.drawable.vrygud_btn));
                butClear(i, i2, i3, i4);
                break;


        }
    }


    /**
     * Greys each non-zero id in the static root view. 0 stands for an empty slot, so groups of
     * fewer than five buttons pass trailing zeros. The lookups go through the static view, so it
     * must be the current layout.
     */
    public static void butClear(int i, int i2, int i3, int i4) {
        Button b = null;
        if (i != 0) {
            b = (Button) view.findViewById(i);
            b.setBackgroundDrawable(res.getResources().getDrawable(R.drawable.grey_btn));
        }
        if (i2 != 0) {
            b = (Button) view.findViewById(i2);
            b.setBackgroundDrawable(res.getResources().getDrawable(R.drawable.grey_btn));
        }
        if (i3 != 0) {
            b = (Button) view.findViewById(i3);
            b.setBackgroundDrawable(res.getResources().getDrawable(R.drawable.grey_btn));
        }
        if (i4 != 0) {
            b = (Button) view.findViewById(i4);
            b.setBackgroundDrawable(res.getResources().getDrawable(R.drawable.grey_btn));
        }
    }
}
