/*
 * Records the third inspection step for a vehicle as groups of rating buttons plus three spinners,
 * and sends the answers as JSON. onClick colours the pressed button through setBackDrawable, greys
 * its siblings and stores the button's trailing digit in a static answer string, where "" means
 * unanswered. initView binds the views, clears those statics, then prefills them via PrefillHelper
 * and the static jsonToText, setBackDrawable(String, ...) and butClear. Those static helpers reach
 * buttons through the static view and res fields, so they need initView to have run first.
 * ClickNext validates the required answers and posts jsonMake's object under the "step3" tag
 * through WebServicesCall.
 */
package co.in.telvotia.valuation.autoinspekt.fragment.stepthree;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.text.InputType;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
 * Implements View.OnClickListener itself, so one handler, onClick, serves every rating button; the
 * next button is the one view wired to its own anonymous listener instead. Most state here is
 * static, so a second instance shares and overwrites the answers, the activity and the root view
 * of the first.
 */
public class RetailTwoValuationStepThree extends CommonStepFragment implements View.OnClickListener {

    /**
     * Filled in initView from AISQLLiteAdapter.getInstance(); being static, it holds whatever the
     * most recent initView obtained.
     */
    public static AISQLLiteAdapter dbAdapter;

    /**
     * Activity captured in initView; the static setBackDrawable(String, ...) and butClear load
     * their drawables through it, so calling them before initView has run fails on the null
     * reference.
     */
    static Activity res;
    /**
     * Manager captured in initView from getFragmentManager(); the static loadNext uses it to swap
     * in MyJobFragment, so loadNext depends on an earlier initView.
     */
    public static FragmentManager fragmentM;
    /**
     * Built from the runtime class, so a subclass would log under its own simple name rather than
     * this one.
     */
    String TAG = this.getClass().getSimpleName();

    EditText etYard;
    /**
     * Fuel-tank condition, body type and inspected-location spinners. They are static so
     * jsonToText can restore selections by position, while ClickNext and jsonMake turn their
     * selected text into codes through getFuelTank, getBodyType and getVehiInsLoc.
     */
    static Spinner srFTC, srBT, srIL;
    /**
     * Every button name is a group prefix, "2W" and a digit; the digit is the answer code onClick
     * stores in the group's static string when that button is pressed, e.g. butSP2W3 stores "3" in
     * butSP2W. Groups have five, four, three, two or one buttons, and the group size decides how
     * many ids are passed to setBackDrawable.
     */
    Button butAC2W1, butAC2W2, butAC2W3, butAWR2W1, butAWR2W2, butAWR2W3, butAWR2W4, butAWR2W5, butB2W1, butB2W2, butBC2W1, butBC2W2,
            butCC2W1, butCC2W2, butCC2W3, butCC2W4, butCC2W5, butCVC2W1, butCVC2W2, butDBF2W1, butDBF2W3, butDBF2W2, butDBR2W1, butDBR2W2,
            butDBR2W3, butEC2W1, butEC2W2, butEC2W3, butEC2W4, butEC2W5, butEF2W1, butEF2W2, butEF2W3, butEF2W4, butEF2W5, butFB2W1, butFB2W2, butFG2W1, butFG2W2, butFSA2W1,
            butFSA2W2, butFSA2W3, butFSA2W4, butFSA2W5, butFT2W1, butFT2W2, butFT2W3, butFT2W4, butFT2W5, butFTSP2W1, butFTSP2W2, butFTSP2W3, butFTSP2W4, butFTSP2W5,
            butGSL2W1, butGSL2W2, butGSL2W3, butH2W1, butH2W2, butHBS2W1, butHBS2W2, butHBS2W3, butHBS2W4, butHBS2W5, butHL2W1, butHL2W2, butHPA2W1, butHPA2W2, butIG2W1,
            butIG2W2, butIND2W1, butIND2W2, butIND2W3, butIND2W4, butIND2W5, butIT2W1, butIT2W2, butIT2W3, butK2W1, butK2W2, butKC2W1, butKC2W2, butKC2W3, butKW2W1, butKW2W2,
            butLHI2W1, butLHI2W2, butMGF2W1, butMGF2W2, butMGF2W3, butMGF2W4, butMGF2W5, butMGR2W1, butMGR2W2, butMGR2W3, butMGR2W4, butMGR2W5, butMS2W1, butMS2W2,
            butMS2W3, butMS2W4, butMS2W5, butPC2W1, butPC2W2, butPC2W3, butPC2W4, butPC2W5, butRBL2W1, butRBL2W2, butRC2W1, butRC2W2, butRC2W3, butRC2W4,
            butRHI2W1, butRHI2W2, butRLHI2W1, butRLHI2W2, butRR2W1, butRR2W2, butRR2W3, butRRHI2W1, butRRHI2W2, butRSA2W1, butRSA2W2, butRSA2W3, butRSA2W4, butRSA2W5,
            butRSAT2W1, butRSAT2W2, butSD2W1, butSD2W2, butSD2W3, butSD2W4, butSD2W5, butSF2W1, butSF2W2, butSP2W1, butSP2W2, butSP2W3, butSP2W4, butSP2W5, butSR2W1,
            butSR2W2, butSR2W3, butSRC2W1, butSRC2W2, butSRT2W1, butSRT2W2, butSS2W1, butSS2W2, butSS2W3, butSS2W4, butSS2W5, butSTC2W1, butSTC2W2, butSTC2W3,
            butSTC2W4, butSTC2W5, butT1L2W1, butT1L2W2, butT1L2W3, butT1L2W4, butT1L2W5, butT2L2W1, butT2L2W2, butT2L2W3, butT2L2W4, butT2L2W5, butTL2W1, butTL2W2,
            butTL2W3, butTL2W4, butTL2W5, butTLT2W1, butTLT2W2;
    /**
     * Single-button rows whose text, not an answer code, is what jsonMake sends
     * (insurance_validity, vehi_last_service, hpa_bank); static because jsonToText writes that
     * text back during prefill.
     */
    static Button butVLS2W1, butIV2W1, butHPAB2W1;

    /**
     * Root of the inflated layout, set in onCreateView. Every static helper looks up buttons
     * through this field rather than through a parameter, so it must point at the current
     * fragment's view before prefill runs.
     */
    static View view;
    /**
     * llBFee is shown only for fee type "1"; the two RC status rows are hidden when isRepoType is
     * true.
     */
    static LinearLayout llBFee, linearLayoutRcStatusTextView, linearLayoutRcStatusButtons;
    /**
     * Rows shown or hidden by answers: the HPA bank rows follow the HPA group, the insurance
     * validity rows follow the insurance group, and llKW2W follows the keys group.
     */
    LinearLayout llHPAB2W1, llHPAB2W2, llIV2W, llIV2W1, llKW2W;
    static Button butBFee1, butBFee2;
    Button btNext2W3;
    /**
     * Answer strings, one per button group, named after the group prefix. "" means unanswered;
     * otherwise they hold the pressed button's digit as text. They are static so jsonToText can
     * fill them, and they outlive the fragment instance until initView clears them.
     */
    static String butFTSP2W = "";
    static String butSP2W = "";
    static String butHBS2W = "";
    static String butIND2W = "";
    static String butFT2W = "";
    static String butPC2W = "";
    static String butSD2W = "";
    static String butMGF2W = "";
    static String butMGR2W = "";
    static String butTL2W = "";
    static String butMS2W = "";
    static String butSS2W = "";
    static String butAWR2W = "";
    static String butFSA2W = "";
    static String butRSAT2W = "";
    static String butRSA2W = "";
    static String butDBF2W = "";
    static String butDBR2W = "";
    static String butRR2W = "";
    static String butSR2W = "";
    static String butSRC2W = "";
    static String butFB2W = "";
    static String butT1L2W = "";
    static String butT2L2W = "";
    static String butIG2W = "";
    static String butFG2W = "";
    static String butSRT2W = "";
    static String butSF2W = "";
    static String butHL2W = "";
    static String butTLT2W = "";
    static String butH2W = "";
    static String butRHI2W = "";
    static String butLHI2W = "";
    static String butRRHI2W = "";
    static String butRLHI2W = "";
    static String butB2W = "";
    static String butK2W = "";
    static String butKW2W = "";
    static String butSTC2W = "";
    static String butEC2W = "";
    static String butAC2W = "";
    static String butBC2W = "";
    static String butCC2W = "";
    static String butKC2W = "";
    static String butGSL2W = "";
    static String butRBL2W = "";
    static String butCVC2W = "";
    static String butRC2W = "";
    static String butIT2W = "";
    static String butIV2W = "";
    static String butHPA2W = "";
    static String butHPAB2W = "";
    static String butVLS2W = "";
    static String butEF2W = "";
    /**
     * Copies of the spinners' selected text, refreshed at the start of ClickNext.
     */
    static String srFTCs = "", srBTs = "", srILs = "";
    /**
     * butBFee is "1" or "2" after a buyer-fee click and "" before; butBFeeAmount holds the digits
     * confirmed in CashPopup ("0" when left blank), is cleared by the second fee button, and is
     * sent only when butBFee is "1".
     */
    static String butBFee = "", butBFeeAmount = "";
    /**
     * Set in initView when Mainscreen.strVehiType is "2"; it hides the RC status rows, keeps
     * rc_status out of jsonMake and makes ClickNext require butRC2W to be empty instead of
     * answered.
     */
    private boolean isRepoType = false;

    /**
     * Inflates the step layout, wires the next button to ClickNext and hands the root to initView,
     * which binds, resets and prefills everything before the view is returned to the fragment
     * manager.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Paired with the identical log after initView, the two timestamps bracket the time spent
        // inflating, binding and prefilling.
        Log.i(TAG, "onCreateView"+ System.currentTimeMillis());
        // attachToRoot is false because the fragment machinery adds the returned view to the
        // container itself.
        View rootView = inflater.inflate(R.layout.valuation_step_three_2w, container, false);
        btNext2W3 = rootView.findViewById(R.id.btNext2W3);
        // The next button is the path to submission; every press reruns the full validation in
        // ClickNext, so repeated taps can post more than once.
        btNext2W3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickNext();
            }
        });

        // The static field has to be set before initView, because prefill inside initView ends in
        // jsonToText, which finds buttons through this field and not through the parameter passed
        // to initView.
        view = rootView;
        initView(view);
        Log.i(TAG, "onCreateView"+ System.currentTimeMillis());

        return rootView;
    }

    /**
     * Binds every view, attaches listeners, applies the repo and fee-type visibility rules, resets
     * the static answers and finally prefills stored data. The order matters: prefill needs res
     * and all bindings in place, and the reset must come before prefill or it would erase the
     * restored answers.
     */
    @Override
    public void initView(View view) {
        // Only the exact string "2" sets the flag; the field starts false on each new instance, so
        // any other value leaves the RC status rows visible and required.
        if(Mainscreen.strVehiType.equals("2")){
            isRepoType = true;
        }
        linearLayoutRcStatusTextView = view.findViewById(R.id.linearLayoutRcStatusTextView);
        linearLayoutRcStatusButtons = view.findViewById(R.id.linearLayoutRcStatusButtons);

        // With both rows gone no RC button can be pressed, so butRC2W stays at the "" assigned
        // further down unless prefill writes a stored rc_status into it.
        if(isRepoType){
            linearLayoutRcStatusTextView.setVisibility(View.GONE);
            linearLayoutRcStatusButtons.setVisibility(View.GONE);
        }

        // Kept static for loadNext, which has no fragment instance to ask for a manager.
        fragmentM = getFragmentManager();
        // The static helpers load drawables through this activity's resources.
        res = getActivity();
        dbAdapter = AISQLLiteAdapter.getInstance();
        // Spinner entries come from the layout; jsonToText restores these three by numeric
        // position, and jsonMake reads their selected text.
        srFTC = view.findViewById(R.id.srFTC);
        srBT = view.findViewById(R.id.srBT);
        srIL = view.findViewById(R.id.srIL);



        // Five-button groups bind ids 1 to 5 in order; smaller groups stop at their last digit,
        // matching the ids that onClick and jsonToText pass to setBackDrawable.
        butFTSP2W1 = view.findViewById(R.id.butFTSP2W1);
        butFTSP2W2 = view.findViewById(R.id.butFTSP2W2);
        butFTSP2W3 = view.findViewById(R.id.butFTSP2W3);
        butFTSP2W4 = view.findViewById(R.id.butFTSP2W4);
        butFTSP2W5 = view.findViewById(R.id.butFTSP2W5);
        // SPEEDO METER PANEL
        butSP2W1 = view.findViewById(R.id.butSP2W1);
        butSP2W2 = view.findViewById(R.id.butSP2W2);
        butSP2W3 = view.findViewById(R.id.butSP2W3);
        butSP2W4 = view.findViewById(R.id.butSP2W4);
        butSP2W5 = view.findViewById(R.id.butSP2W5);
        // HANDLEBAR STEERING
        butHBS2W1 = view.findViewById(R.id.butHBS2W1);
        butHBS2W2 = view.findViewById(R.id.butHBS2W2);
        butHBS2W3 = view.findViewById(R.id.butHBS2W3);
        butHBS2W4 = view.findViewById(R.id.butHBS2W4);
        butHBS2W5 = view.findViewById(R.id.butHBS2W5);
        // INDICATORS
        butIND2W1 = view.findViewById(R.id.butIND2W1);
        butIND2W2 = view.findViewById(R.id.butIND2W2);
        butIND2W3 = view.findViewById(R.id.butIND2W3);
        butIND2W4 = view.findViewById(R.id.butIND2W4);
        butIND2W5 = view.findViewById(R.id.butIND2W5);
        // FUEL TANK
        butFT2W1 = view.findViewById(R.id.butFT2W1);
        butFT2W2 = view.findViewById(R.id.butFT2W2);
        butFT2W3 = view.findViewById(R.id.butFT2W3);
        butFT2W4 = view.findViewById(R.id.butFT2W4);
        butFT2W5 = view.findViewById(R.id.butFT2W5);
        // PAINT CONDITION
        butPC2W1 = view.findViewById(R.id.butPC2W1);
        butPC2W2 = view.findViewById(R.id.butPC2W2);
        butPC2W3 = view.findViewById(R.id.butPC2W3);
        butPC2W4 = view.findViewById(R.id.butPC2W4);
        butPC2W5 = view.findViewById(R.id.butPC2W5);
        // SIDE COVER RHS/LHS
        butSD2W1 = view.findViewById(R.id.butSD2W1);
        butSD2W2 = view.findViewById(R.id.butSD2W2);
        butSD2W3 = view.findViewById(R.id.butSD2W3);
        butSD2W4 = view.findViewById(R.id.butSD2W4);
        butSD2W5 = view.findViewById(R.id.butSD2W5);
        // MUDGUARD FRONT
        butMGF2W1 = view.findViewById(R.id.butMGF2W1);
        butMGF2W2 = view.findViewById(R.id.butMGF2W2);
        butMGF2W3 = view.findViewById(R.id.butMGF2W3);
        butMGF2W4 = view.findViewById(R.id.butMGF2W4);
        butMGF2W5 = view.findViewById(R.id.butMGF2W5);
        // MUDGUARD REAR
        butMGR2W1 = view.findViewById(R.id.butMGR2W1);
        butMGR2W2 = view.findViewById(R.id.butMGR2W2);
        butMGR2W3 = view.findViewById(R.id.butMGR2W3);
        butMGR2W4 = view.findViewById(R.id.butMGR2W4);
        butMGR2W5 = view.findViewById(R.id.butMGR2W5);
        // TAIL LAMP
        butTL2W1 = view.findViewById(R.id.butTL2W1);
        butTL2W2 = view.findViewById(R.id.butTL2W2);
        butTL2W3 = view.findViewById(R.id.butTL2W3);
        butTL2W4 = view.findViewById(R.id.butTL2W4);
        butTL2W5 = view.findViewById(R.id.butTL2W5);
        // MAIN STAND
        butMS2W1 = view.findViewById(R.id.butMS2W1);
        butMS2W2 = view.findViewById(R.id.butMS2W2);
        butMS2W3 = view.findViewById(R.id.butMS2W3);
        butMS2W4 = view.findViewById(R.id.butMS2W4);
        butMS2W5 = view.findViewById(R.id.butMS2W5);
        // SIDE STAND
        butSS2W1 = view.findViewById(R.id.butSS2W1);
        butSS2W2 = view.findViewById(R.id.butSS2W2);
        butSS2W3 = view.findViewById(R.id.butSS2W3);
        butSS2W4 = view.findViewById(R.id.butSS2W4);
        butSS2W5 = view.findViewById(R.id.butSS2W5);
        // ALLOY WHEEL RIM
        butAWR2W1 = view.findViewById(R.id.butAWR2W1);
        butAWR2W2 = view.findViewById(R.id.butAWR2W2);
        butAWR2W3 = view.findViewById(R.id.butAWR2W3);
        butAWR2W4 = view.findViewById(R.id.butAWR2W4);
        butAWR2W5 = view.findViewById(R.id.butAWR2W5);
        // FRONT SHOCK ABSORBER
        butFSA2W1 = view.findViewById(R.id.butFSA2W1);
        butFSA2W2 = view.findViewById(R.id.butFSA2W2);
        butFSA2W3 = view.findViewById(R.id.butFSA2W3);
        butFSA2W4 = view.findViewById(R.id.butFSA2W4);
        butFSA2W5 = view.findViewById(R.id.butFSA2W5);
        // REAR SHOCK ABSORBER TYPE
        butRSAT2W1 = view.findViewById(R.id.butRSAT2W1);
        // Two-button group; onClick paints either choice with vrygud_btn and greys only the other
        // one.
        butRSAT2W2 = view.findViewById(R.id.butRSAT2W2);
        // Rear Shock Absorber
        butRSA2W1 = view.findViewById(R.id.butRSA2W1);
        butRSA2W2 = view.findViewById(R.id.butRSA2W2);
        butRSA2W3 = view.findViewById(R.id.butRSA2W3);
        butRSA2W4 = view.findViewById(R.id.butRSA2W4);
        butRSA2W5 = view.findViewById(R.id.butRSA2W5);
        // DISC BREAK FRONT
        butDBF2W1 = view.findViewById(R.id.butDBF2W1);
        // Three-button group; onClick paints option 1 with vrygud_btn, option 2 with bad_btn and
        // option 3 with avg_btn.
        butDBF2W2 = view.findViewById(R.id.butDBF2W2);
        butDBF2W3 = view.findViewById(R.id.butDBF2W3);
        // DISC BREAK REAR
        butDBR2W1 = view.findViewById(R.id.butDBR2W1);
        butDBR2W2 = view.findViewById(R.id.butDBR2W2);
        butDBR2W3 = view.findViewById(R.id.butDBR2W3);
        // C-RADIATOR/COOLING SYSTEM
        butRR2W1 = view.findViewById(R.id.butRR2W1);
        butRR2W2 = view.findViewById(R.id.butRR2W2);
        butRR2W3 = view.findViewById(R.id.butRR2W3);
        // SILENCER
        butSR2W1 = view.findViewById(R.id.butSR2W1);
        butSR2W2 = view.findViewById(R.id.butSR2W2);
        butSR2W3 = view.findViewById(R.id.butSR2W3);
        // SILENCER-Cover With Logo
        butSRC2W1 = view.findViewById(R.id.butSRC2W1);
        butSRC2W2 = view.findViewById(R.id.butSRC2W2);
        // FORK BEND
        butFB2W1 = view.findViewById(R.id.butFB2W1);
        butFB2W2 = view.findViewById(R.id.butFB2W2);
        // TYRE 1 LIFE
        butT1L2W1 = view.findViewById(R.id.butT1L2W1);
        butT1L2W2 = view.findViewById(R.id.butT1L2W2);
        butT1L2W3 = view.findViewById(R.id.butT1L2W3);
        butT1L2W4 = view.findViewById(R.id.butT1L2W4);
        butT1L2W5 = view.findViewById(R.id.butT1L2W5);
        // TYRE 2 LIFE
        butT2L2W1 = view.findViewById(R.id.butT2L2W1);
        butT2L2W2 = view.findViewById(R.id.butT2L2W2);
        butT2L2W3 = view.findViewById(R.id.butT2L2W3);
        butT2L2W4 = view.findViewById(R.id.butT2L2W4);
        butT2L2W5 = view.findViewById(R.id.butT2L2W5);
        // IGNITION
        butIG2W1 = view.findViewById(R.id.butIG2W1);
        butIG2W2 = view.findViewById(R.id.butIG2W2);
        // FUEL GUAGE
        butFG2W1 = view.findViewById(R.id.butFG2W1);
        butFG2W2 = view.findViewById(R.id.butFG2W2);
        // Speedomater/Tachometer
        butSRT2W1 = view.findViewById(R.id.butSRT2W1);
        butSRT2W2 = view.findViewById(R.id.butSRT2W2);
        // SELF START
        butSF2W1 = view.findViewById(R.id.butSF2W1);
        butSF2W2 = view.findViewById(R.id.butSF2W2);
        // HEAD LIGHT
        butHL2W1 = view.findViewById(R.id.butHL2W1);
        butHL2W2 = view.findViewById(R.id.butHL2W2);
        // TAIL LIGHT
        butTLT2W1 = view.findViewById(R.id.butTLT2W1);
        butTLT2W2 = view.findViewById(R.id.butTLT2W2);
        // HORN
        butH2W1 = view.findViewById(R.id.butH2W1);
        butH2W2 = view.findViewById(R.id.butH2W2);
        // FRONT RH INDICATOR
        butRHI2W1 = view.findViewById(R.id.butRHI2W1);
        butRHI2W2 = view.findViewById(R.id.butRHI2W2);
        // FRONT LH INDICATOR
        butLHI2W1 = view.findViewById(R.id.butLHI2W1);
        butLHI2W2 = view.findViewById(R.id.butLHI2W2);
        // REAR RH INDICATOR
        butRRHI2W1 = view.findViewById(R.id.butRRHI2W1);
        butRRHI2W2 = view.findViewById(R.id.butRRHI2W2);
        // REAR LH INDICATOR
        butRLHI2W1 = view.findViewById(R.id.butRLHI2W1);
        butRLHI2W2 = view.findViewById(R.id.butRLHI2W2);
        // BATTERY
        butB2W1 = view.findViewById(R.id.butB2W1);
        butB2W2 = view.findViewById(R.id.butB2W2);
        // TWO KEYS
        butK2W1 = view.findViewById(R.id.butK2W1);
        butK2W2 = view.findViewById(R.id.butK2W2);
        // REMOTE KEY WORKING
        butKW2W1 = view.findViewById(R.id.butKW2W1);
        butKW2W2 = view.findViewById(R.id.butKW2W2);
        // SWITCHES
        butSTC2W1 = view.findViewById(R.id.butSTC2W1);
        butSTC2W2 = view.findViewById(R.id.butSTC2W2);
        butSTC2W3 = view.findViewById(R.id.butSTC2W3);
        butSTC2W4 = view.findViewById(R.id.butSTC2W4);
        butSTC2W5 = view.findViewById(R.id.butSTC2W5);
        // ENGINE CONDITION
        butEC2W1 = view.findViewById(R.id.butEC2W1);
        butEC2W2 = view.findViewById(R.id.butEC2W2);
        butEC2W3 = view.findViewById(R.id.butEC2W3);
        butEC2W4 = view.findViewById(R.id.butEC2W4);
        butEC2W5 = view.findViewById(R.id.butEC2W5);
        // The EF group follows the engine condition buttons without a heading of its own; onClick
        // labels it engine type and jsonMake sends it under "engine".
        butEF2W1 = view.findViewById(R.id.butEF2W1);
        butEF2W2 = view.findViewById(R.id.butEF2W2);
        butEF2W3 = view.findViewById(R.id.butEF2W3);
        butEF2W4 = view.findViewById(R.id.butEF2W4);
        butEF2W5 = view.findViewById(R.id.butEF2W5);
        // ACCELERATOR CONDITION
        butAC2W1 = view.findViewById(R.id.butAC2W1);
        butAC2W2 = view.findViewById(R.id.butAC2W2);
        butAC2W3 = view.findViewById(R.id.butAC2W3);
        // BRAKE CONDITION
        butBC2W1 = view.findViewById(R.id.butBC2W1);
        butBC2W2 = view.findViewById(R.id.butBC2W2);
        // CLUTCH CONDITION
        butCC2W1 = view.findViewById(R.id.butCC2W1);
        butCC2W2 = view.findViewById(R.id.butCC2W2);
        butCC2W3 = view.findViewById(R.id.butCC2W3);
        butCC2W4 = view.findViewById(R.id.butCC2W4);
        butCC2W5 = view.findViewById(R.id.butCC2W5);
        // KICKSTART COMBUTION
        butKC2W1 = view.findViewById(R.id.butKC2W1);
        butKC2W2 = view.findViewById(R.id.butKC2W2);
        butKC2W3 = view.findViewById(R.id.butKC2W3);
        // GEAR SHIFT LEVER
        butGSL2W1 = view.findViewById(R.id.butGSL2W1);
        butGSL2W2 = view.findViewById(R.id.butGSL2W2);
        butGSL2W3 = view.findViewById(R.id.butGSL2W3);
        // REAR BREAK LEVER
        butRBL2W1 = view.findViewById(R.id.butRBL2W1);
        butRBL2W2 = view.findViewById(R.id.butRBL2W2);
        // CURRENT VEHICLE CONDITION
        butCVC2W1 = view.findViewById(R.id.butCVC2W1);
        butCVC2W2 = view.findViewById(R.id.butCVC2W2);
        // RC STATUS
        butRC2W1 = view.findViewById(R.id.butRC2W1);
        // Four-button group; the fifth setBackDrawable slot is 0 for it in both onClick and
        // jsonToText, so only these four ids are ever painted or greyed.
        butRC2W2 = view.findViewById(R.id.butRC2W2);
        butRC2W3 = view.findViewById(R.id.butRC2W3);
        butRC2W4 = view.findViewById(R.id.butRC2W4);
        // INSURANCE
        butIT2W1 = view.findViewById(R.id.butIT2W1);
        butIT2W2 = view.findViewById(R.id.butIT2W2);
        butIT2W3 = view.findViewById(R.id.butIT2W3);
        // Insurance validity is a single button whose text holds the value; its rows llIV2W and
        // llIV2W1 follow the insurance answer.
        butIV2W1 = view.findViewById(R.id.butIV2W1);
        // HPA
        butHPA2W1 = view.findViewById(R.id.butHPA2W1);
        butHPA2W2 = view.findViewById(R.id.butHPA2W2);
        // HPA bank is also a single button; jsonMake sends its text as hpa_bank.
        butHPAB2W1 = view.findViewById(R.id.butHPAB2W1);
        // VEHI LAST SERVICE
        butVLS2W1 = view.findViewById(R.id.butVLS2W1);

        // These rows are hidden again near the end of initView and appear only after an HPA answer
        // of "1".
        llHPAB2W1 = view.findViewById(R.id.llHPAB2W1);
        llHPAB2W2 = view.findViewById(R.id.llHPAB2W2);

        // Shown when the keys answer is "2" and hidden when it is "1".
        llKW2W = view.findViewById(R.id.llKW2W);

        // Shown for insurance answers "1" and "2", hidden for "3".
        llIV2W = view.findViewById(R.id.llIV2W);
        llIV2W1 = view.findViewById(R.id.llIV2W1);

        // BUYER FEES
        llBFee = view.findViewById(R.id.llBFee);
        butBFee1 = view.findViewById(R.id.butBFee1);
        butBFee2 = view.findViewById(R.id.butBFee2);
        // The same fee-type test gates the buyer-fee check in ClickNext and the buyer-fee keys in
        // jsonMake; any value other than "1", "" included, hides the row.
        if(Mainscreen.strFee_Type.equals("1")) {
            llBFee.setVisibility(View.VISIBLE);
        }
        else {
            llBFee.setVisibility(View.GONE);
        }

        // FRONT SCOOP
        butFTSP2W1.setOnClickListener(this);
        // All rating buttons share this fragment as listener and onClick dispatches on the view
        // id; a button skipped in this list never reaches its case even though the case exists.
        butFTSP2W2.setOnClickListener(this);
        butFTSP2W3.setOnClickListener(this);
        butFTSP2W4.setOnClickListener(this);
        butFTSP2W5.setOnClickListener(this);
        // SPEEDO METER PANEL
        butSP2W1.setOnClickListener(this);
        butSP2W2.setOnClickListener(this);
        butSP2W3.setOnClickListener(this);
        butSP2W4.setOnClickListener(this);
        butSP2W5.setOnClickListener(this);
        // HANDLE BAR
        butHBS2W1.setOnClickListener(this);
        butHBS2W2.setOnClickListener(this);
        butHBS2W3.setOnClickListener(this);
        butHBS2W4.setOnClickListener(this);
        butHBS2W5.setOnClickListener(this);
        // INDICATORS
        butIND2W1.setOnClickListener(this);
        butIND2W2.setOnClickListener(this);
        butIND2W3.setOnClickListener(this);
        butIND2W4.setOnClickListener(this);
        butIND2W5.setOnClickListener(this);
        // FUEL TANK
        butFT2W1.setOnClickListener(this);
        butFT2W2.setOnClickListener(this);
        butFT2W3.setOnClickListener(this);
        butFT2W4.setOnClickListener(this);
        butFT2W5.setOnClickListener(this);
        // PAINT CONDITION
        butPC2W1.setOnClickListener(this);
        butPC2W2.setOnClickListener(this);
        butPC2W3.setOnClickListener(this);
        butPC2W4.setOnClickListener(this);
        butPC2W5.setOnClickListener(this);
        // SIDE COVER RHS/LHS
        butSD2W1.setOnClickListener(this);
        butSD2W2.setOnClickListener(this);
        butSD2W3.setOnClickListener(this);
        butSD2W4.setOnClickListener(this);
        butSD2W5.setOnClickListener(this);
        // MUDGUARD FRONT
        butMGF2W1.setOnClickListener(this);
        butMGF2W2.setOnClickListener(this);
        butMGF2W3.setOnClickListener(this);
        butMGF2W4.setOnClickListener(this);
        butMGF2W5.setOnClickListener(this);
        // MUDGUARD REAR
        butMGR2W1.setOnClickListener(this);
        butMGR2W2.setOnClickListener(this);
        butMGR2W3.setOnClickListener(this);
        butMGR2W4.setOnClickListener(this);
        butMGR2W5.setOnClickListener(this);
        // TAIL LAMP
        butTL2W1.setOnClickListener(this);
        butTL2W2.setOnClickListener(this);
        butTL2W3.setOnClickListener(this);
        butTL2W4.setOnClickListener(this);
        butTL2W5.setOnClickListener(this);
        // MAIN STAND
        butMS2W1.setOnClickListener(this);
        butMS2W2.setOnClickListener(this);
        butMS2W3.setOnClickListener(this);
        butMS2W4.setOnClickListener(this);
        butMS2W5.setOnClickListener(this);
        // SIDE STAND
        butSS2W1.setOnClickListener(this);
        butSS2W2.setOnClickListener(this);
        butSS2W3.setOnClickListener(this);
        butSS2W4.setOnClickListener(this);
        butSS2W5.setOnClickListener(this);
        // ALLOY WHEEL RIM
        butAWR2W1.setOnClickListener(this);
        butAWR2W2.setOnClickListener(this);
        butAWR2W3.setOnClickListener(this);
        butAWR2W4.setOnClickListener(this);
        butAWR2W5.setOnClickListener(this);
        // FRONT SHOCK ABSORBER
        butFSA2W1.setOnClickListener(this);
        butFSA2W2.setOnClickListener(this);
        butFSA2W3.setOnClickListener(this);
        butFSA2W4.setOnClickListener(this);
        butFSA2W5.setOnClickListener(this);
        // REAR SHOCK ABSORBER TYPE
        butRSAT2W1.setOnClickListener(this);
        butRSAT2W2.setOnClickListener(this);
        // REAR SHOCK ABSORBER
        butRSA2W1.setOnClickListener(this);
        butRSA2W2.setOnClickListener(this);
        butRSA2W3.setOnClickListener(this);
        butRSA2W4.setOnClickListener(this);
        butRSA2W5.setOnClickListener(this);
        // DISC BREAK FRONT
        butDBF2W1.setOnClickListener(this);
        butDBF2W2.setOnClickListener(this);
        butDBF2W3.setOnClickListener(this);
        // DISC BREAK REAR
        butDBR2W1.setOnClickListener(this);
        butDBR2W2.setOnClickListener(this);
        butDBR2W3.setOnClickListener(this);
        // C-RADIATOR/COOLING SYSTEM
        butRR2W1.setOnClickListener(this);
        butRR2W2.setOnClickListener(this);
        butRR2W3.setOnClickListener(this);
        // SILENCER
        butSR2W1.setOnClickListener(this);
        butSR2W2.setOnClickListener(this);
        butSR2W3.setOnClickListener(this);
        // SILENCER COVER WITH LOGO
        butSRC2W1.setOnClickListener(this);
        butSRC2W2.setOnClickListener(this);
        // FORK BEND
        butFB2W1.setOnClickListener(this);
        butFB2W2.setOnClickListener(this);
        // TYRE 1 LIFE
        butT1L2W1.setOnClickListener(this);
        butT1L2W2.setOnClickListener(this);
        butT1L2W3.setOnClickListener(this);
        butT1L2W4.setOnClickListener(this);
        butT1L2W5.setOnClickListener(this);
        // TYRE 2 LIFE
        butT2L2W1.setOnClickListener(this);
        butT2L2W2.setOnClickListener(this);
        butT2L2W3.setOnClickListener(this);
        butT2L2W4.setOnClickListener(this);
        butT2L2W5.setOnClickListener(this);
        // IGNITION
        butIG2W1.setOnClickListener(this);
        butIG2W2.setOnClickListener(this);
        // FUEL GUAGE
        butFG2W1.setOnClickListener(this);
        butFG2W2.setOnClickListener(this);
        // Speedomater/Techomater
        butSRT2W1.setOnClickListener(this);
        butSRT2W2.setOnClickListener(this);
        // SELF START
        butSF2W1.setOnClickListener(this);
        butSF2W2.setOnClickListener(this);
        // HEAD LIGHT
        butHL2W1.setOnClickListener(this);
        butHL2W2.setOnClickListener(this);
        // TAIL LIGHT
        butTLT2W1.setOnClickListener(this);
        butTLT2W2.setOnClickListener(this);
        // HORN
        butH2W1.setOnClickListener(this);
        butH2W2.setOnClickListener(this);
        // FRONT RH INDICATOR
        butRHI2W1.setOnClickListener(this);
        butRHI2W2.setOnClickListener(this);
        // FRONT LH INDICATOR
        butLHI2W1.setOnClickListener(this);
        butLHI2W2.setOnClickListener(this);
        // REAR RH INDICATOR
        butRRHI2W1.setOnClickListener(this);
        butRRHI2W2.setOnClickListener(this);
        // REAR LH INDICATOR
        butRLHI2W1.setOnClickListener(this);
        butRLHI2W2.setOnClickListener(this);
        // BATTERY
        butB2W1.setOnClickListener(this);
        butB2W2.setOnClickListener(this);
        // TWO KEYS
        butK2W1.setOnClickListener(this);
        butK2W2.setOnClickListener(this);
        // REMOTE KEY WORKING
        butKW2W1.setOnClickListener(this);
        butKW2W2.setOnClickListener(this);
        // SWITCHES
        butSTC2W1.setOnClickListener(this);
        butSTC2W2.setOnClickListener(this);
        butSTC2W3.setOnClickListener(this);
        butSTC2W4.setOnClickListener(this);
        butSTC2W5.setOnClickListener(this);
        // ENGINE CONDITION
        butEC2W1.setOnClickListener(this);
        butEC2W2.setOnClickListener(this);
        butEC2W3.setOnClickListener(this);
        butEC2W4.setOnClickListener(this);
        butEC2W5.setOnClickListener(this);
        //Engine Type
        butEF2W1.setOnClickListener(this);
        butEF2W2.setOnClickListener(this);
        butEF2W3.setOnClickListener(this);
        butEF2W4.setOnClickListener(this);
        butEF2W5.setOnClickListener(this);
        // ACCELERATOR CONDITION
        butAC2W1.setOnClickListener(this);
        butAC2W2.setOnClickListener(this);
        butAC2W3.setOnClickListener(this);
        // BRAKE CONDITION
        butBC2W1.setOnClickListener(this);
        butBC2W2.setOnClickListener(this);
        // CLUTCH CONDITION
        butCC2W1.setOnClickListener(this);
        butCC2W2.setOnClickListener(this);
        butCC2W3.setOnClickListener(this);
        butCC2W4.setOnClickListener(this);
        butCC2W5.setOnClickListener(this);
        // KICKSTART COMBUTION
        butKC2W1.setOnClickListener(this);
        butKC2W2.setOnClickListener(this);
        butKC2W3.setOnClickListener(this);
        // GEAR SHIFT LEVER
        butGSL2W1.setOnClickListener(this);
        butGSL2W2.setOnClickListener(this);
        butGSL2W3.setOnClickListener(this);
        // REAR BREAK LEVER
        butRBL2W1.setOnClickListener(this);
        butRBL2W2.setOnClickListener(this);
        // CURRENT VEHICLE CONDITION
        butCVC2W1.setOnClickListener(this);
        butCVC2W2.setOnClickListener(this);
        // RC STATUS
        butRC2W1.setOnClickListener(this);
        butRC2W2.setOnClickListener(this);
        butRC2W3.setOnClickListener(this);
        butRC2W4.setOnClickListener(this);
        // INSURANCE
        butIT2W1.setOnClickListener(this);
        butIT2W2.setOnClickListener(this);
        butIT2W3.setOnClickListener(this);
        // Single-button rows get the same listener; their cases store "1" and hand the button to a
        // Util helper, and jsonMake later reads the button's text.
        butIV2W1.setOnClickListener(this);
        // HPA
        butHPA2W1.setOnClickListener(this);
        butHPA2W2.setOnClickListener(this);
        // HPA BANK AND LAST SERVICE DATE
        butHPAB2W1.setOnClickListener(this);
        butVLS2W1.setOnClickListener(this);
        // BUYER FEES
        butBFee1.setOnClickListener(this);
        // The buyer-fee buttons are wired even when llBFee is gone; views with GONE visibility
        // receive no taps, so for other fee types butBFee stays "".
        butBFee2.setOnClickListener(this);

        // The answer strings are static, so they outlive this fragment instance and would still
        // hold the previous form's choices. Clearing them here, before prefill, leaves ""
        // (unanswered) for every question with no stored value.
        butFTSP2W = "";
        butSP2W = "";
        butHBS2W = "";
        butIND2W = "";
        butFT2W = "";
        butPC2W = "";
        butSD2W = "";
        butMGF2W = "";
        butMGR2W = "";
        butTL2W = "";
        butMS2W = "";
        butSS2W = "";
        butAWR2W = "";
        butFSA2W = "";
        butRSAT2W = "";
        butRSA2W = "";
        butDBF2W = "";
        butDBR2W = "";
        butRR2W = "";
        butSR2W = "";
        butSRC2W = "";
        butFB2W = "";
        butT1L2W = "";
        butT2L2W = "";
        butIG2W = "";
        butFG2W = "";
        butSRT2W = "";
        butSF2W = "";
        butHL2W = "";
        butTLT2W = "";
        butH2W = "";
        butRHI2W = "";
        butLHI2W = "";
        butRRHI2W = "";
        butRLHI2W = "";
        butB2W = "";
        butK2W = "";
        butKW2W = "";
        butSTC2W = "";
        butEC2W = "";
        butAC2W = "";
        butBC2W = "";
        butCC2W = "";
        butKC2W = "";
        butGSL2W = "";
        butRBL2W = "";
        butCVC2W = "";
        butRC2W = "";
        butIT2W = "";
        // These three flags are set only by clicks; jsonMake reads the buttons' text for these
        // rows instead of the flags.
        butIV2W = "";
        butHPA2W = "";
        butHPAB2W = "";
        butVLS2W = "";
        butEF2W = "";

        // ClickNext overwrites these from the spinners before using them.
        srFTCs = "";
        srBTs = "";
        srILs = "";

        // Clearing the amount makes CashPopup start at "0" until a value is confirmed or
        // prefilled.
        butBFee = "";
        butBFeeAmount = "";

        // Hidden by default; an HPA click on option "1" or a prefilled hpa of "1" reveals them.
        llHPAB2W1.setVisibility(View.GONE);
        llHPAB2W2.setVisibility(View.GONE);

        // Runs last so the stored answers land on top of the cleared defaults and the freshly
        // bound buttons.
        prefillDataIfAvailable();
        // Saves "2" under the "stepDetail" key through Util on every initView, after prefill has
        // run.
        Util.setvalueAgainstKey(getActivity(), "stepDetail", "2");
    }


    /**
     * Asks PrefillHelper for stored step-three data and, when text comes back, parses it and
     * replays it through jsonToText.
     */
    private void prefillDataIfAvailable() {
        try {
            PrefillHelper prefillCommon = PrefillHelper.getInstance();
            // Passes the "step3_json" and "step3final" keys together with jsonMakeforFields'
            // token, category and lead id; how they are used is up to PrefillHelper.
            String data = prefillCommon.readDataForGivenStep(getActivity(), "step3_json", jsonMakeforFields(), "step3final");
            // An empty string means nothing is stored, leaving the form at the cleared defaults; a
            // null result would throw here and land in the catch instead.
            if (!data.isEmpty()) {
                jsonToText(new JSONObject(data));
            }
        } catch (Exception e) {
            // Malformed JSON or a failed read only prints the trace and leaves the form blank;
            // jsonToText catches its own failures, so a partly restored form does not end up here.
            e.printStackTrace();
        }
    }

    // Method for SetColor
    public void setBackDrawable(View v, int mode, int a, int b, int c, int d) {
        // Instance version used by onClick: paints the clicked view according to mode and greys up
        // to four sibling ids, skipping zeros. The cast assumes the clicked view is a Button.
        Button b1 = (Button) v;
        // Mode picks the drawable: 1 vry_bad, 2 bad_btn, 3 avg_btn, 4 gud_btn, 5 vrygud_btn; any
        // other mode leaves the clicked button's background as it was while the siblings are still
        // greyed.
        switch (mode) {
            case 1:
                b1.setBackgroundDrawable(getResources().getDrawable(R.drawable.vry_bad));
                break;
            case 2:
                b1.setBackgroundDrawable(getResources().getDrawable(R.drawable.bad_btn));
                break;
            case 3:
                b1.setBackgroundDrawable(getResources()
                        .getDrawable(R.drawable.avg_btn));
                break;
            case 4:
                b1.setBackgroundDrawable(getResources()
                        .getDrawable(R.drawable.gud_btn));
                break;
            case 5:
                b1.setBackgroundDrawable(getResources().getDrawable(
                        R.drawable.vrygud_btn));
                break;
            default:
                break;

        }

        // A zero id marks an unused slot. Example: a two-button group passes its other id and
        // three zeros, so only that one sibling turns grey. Lookups go through the static view,
        // not the clicked view's parent.
        if (a != 0) {
            Button b2 = view.findViewById(a);
            b2.setBackgroundDrawable(getResources().getDrawable(
                    R.drawable.grey_btn));
        }
        if (b != 0) {
            Button b2 = view.findViewById(b);
            b2.setBackgroundDrawable(getResources().getDrawable(
                    R.drawable.grey_btn));
        }
        if (c != 0) {
            Button b2 = view.findViewById(c);
            b2.setBackgroundDrawable(getResources().getDrawable(
                    R.drawable.grey_btn));
        }
        if (d != 0) {
            Button b2 = view.findViewById(d);
            b2.setBackgroundDrawable(getResources().getDrawable(
                    R.drawable.grey_btn));
        }
    }

    /**
     * One handler for every rating button. Each case paints the pressed button, greys its siblings
     * and stores its digit, so the last press in a group wins. The colour mode is chosen per case
     * and does not always equal the stored digit.
     */
    @Override
    public void onClick(View arg0) {
        switch (arg0.getId()) {
            // Front scoop, sent as "front_scoop" and required by ClickNext. In five-button groups
            // like this one the mode equals the digit, e.g. butFTSP2W3 gets mode 3 (avg_btn),
            // stores "3" and greys buttons 1, 2, 4 and 5.
            case R.id.butFTSP2W1:
                setBackDrawable(arg0, 1, R.id.butFTSP2W2, R.id.butFTSP2W3,
                        R.id.butFTSP2W4, R.id.butFTSP2W5);
                butFTSP2W = "1";
                break;
            case R.id.butFTSP2W2:
                setBackDrawable(arg0, 2, R.id.butFTSP2W1, R.id.butFTSP2W3,
                        R.id.butFTSP2W4, R.id.butFTSP2W5);
                butFTSP2W = "2";
                break;
            case R.id.butFTSP2W3:
                setBackDrawable(arg0, 3, R.id.butFTSP2W2, R.id.butFTSP2W1,
                        R.id.butFTSP2W4, R.id.butFTSP2W5);
                butFTSP2W = "3";
                break;
            case R.id.butFTSP2W4:
                setBackDrawable(arg0, 4, R.id.butFTSP2W2, R.id.butFTSP2W3,
                        R.id.butFTSP2W1, R.id.butFTSP2W5);
                butFTSP2W = "4";
                break;
            case R.id.butFTSP2W5:
                setBackDrawable(arg0, 5, R.id.butFTSP2W2, R.id.butFTSP2W3,
                        R.id.butFTSP2W4, R.id.butFTSP2W1);
                butFTSP2W = "5";
                break;
            // Speedometer panel, sent as "speedo_mtr_panel" and required; same five-level pattern
            // as the front scoop.
            case R.id.butSP2W1:
                setBackDrawable(arg0, 1, R.id.butSP2W2, R.id.butSP2W3,
                        R.id.butSP2W4, R.id.butSP2W5);
                butSP2W = "1";
                break;
            case R.id.butSP2W2:
                setBackDrawable(arg0, 2, R.id.butSP2W1, R.id.butSP2W3,
                        R.id.butSP2W4, R.id.butSP2W5);
                butSP2W = "2";
                break;
            case R.id.butSP2W3:
                setBackDrawable(arg0, 3, R.id.butSP2W2, R.id.butSP2W1,
                        R.id.butSP2W4, R.id.butSP2W5);
                butSP2W = "3";
                break;
            case R.id.butSP2W4:
                setBackDrawable(arg0, 4, R.id.butSP2W2, R.id.butSP2W3,
                        R.id.butSP2W1, R.id.butSP2W5);
                butSP2W = "4";
                break;
            case R.id.butSP2W5:
                setBackDrawable(arg0, 5, R.id.butSP2W2, R.id.butSP2W3,
                        R.id.butSP2W4, R.id.butSP2W1);
                butSP2W = "5";
                break;
            // HANDLEBAR
            case R.id.butHBS2W1:
                // Handlebar, sent as "handlebar"; ClickNext rejects the step while butHBS2W is
                // still "".
                setBackDrawable(arg0, 1, R.id.butHBS2W2, R.id.butHBS2W3,
                        R.id.butHBS2W4, R.id.butHBS2W5);
                butHBS2W = "1";
                break;
            case R.id.butHBS2W2:
                setBackDrawable(arg0, 2, R.id.butHBS2W1, R.id.butHBS2W3,
                        R.id.butHBS2W4, R.id.butHBS2W5);
                butHBS2W = "2";
                break;
            case R.id.butHBS2W3:
                setBackDrawable(arg0, 3, R.id.butHBS2W2, R.id.butHBS2W1,
                        R.id.butHBS2W4, R.id.butHBS2W5);
                butHBS2W = "3";
                break;
            case R.id.butHBS2W4:
                setBackDrawable(arg0, 4, R.id.butHBS2W2, R.id.butHBS2W3,
                        R.id.butHBS2W1, R.id.butHBS2W5);
                butHBS2W = "4";
                break;
            case R.id.butHBS2W5:
                setBackDrawable(arg0, 5, R.id.butHBS2W2, R.id.butHBS2W3,
                        R.id.butHBS2W4, R.id.butHBS2W1);
                butHBS2W = "5";
                break;
            // INDICATORS
            case R.id.butIND2W1:
                // Indicators as a whole, sent as "indicators" and required; the four per-side
                // indicator groups further down are separate answers with their own keys.
                setBackDrawable(arg0, 1, R.id.butIND2W2, R.id.butIND2W3,
                        R.id.butIND2W4, R.id.butIND2W5);
                butIND2W = "1";
                break;
            case R.id.butIND2W2:
                setBackDrawable(arg0, 2, R.id.butIND2W1, R.id.butIND2W3,
                        R.id.butIND2W4, R.id.butIND2W5);
                butIND2W = "2";
                break;
            case R.id.butIND2W3:
                setBackDrawable(arg0, 3, R.id.butIND2W2, R.id.butIND2W1,
                        R.id.butIND2W4, R.id.butIND2W5);
                butIND2W = "3";
                break;
            case R.id.butIND2W4:
                setBackDrawable(arg0, 4, R.id.butIND2W2, R.id.butIND2W3,
                        R.id.butIND2W1, R.id.butIND2W5);
                butIND2W = "4";
                break;
            case R.id.butIND2W5:
                setBackDrawable(arg0, 5, R.id.butIND2W2, R.id.butIND2W3,
                        R.id.butIND2W4, R.id.butIND2W1);
                butIND2W = "5";
                break;
            // FUEL TANK
            case R.id.butFT2W1:
                // Fuel tank buttons, sent as "fuel_tank"; the fuel tank spinner is a separate
                // input sent as "fuel_tank_condition" through getFuelTank.
                setBackDrawable(arg0, 1, R.id.butFT2W2, R.id.butFT2W3,
                        R.id.butFT2W4, R.id.butFT2W5);
                butFT2W = "1";
                break;
            case R.id.butFT2W2:
                setBackDrawable(arg0, 2, R.id.butFT2W1, R.id.butFT2W3,
                        R.id.butFT2W4, R.id.butFT2W5);
                butFT2W = "2";
                break;
            case R.id.butFT2W3:
                setBackDrawable(arg0, 3, R.id.butFT2W2, R.id.butFT2W1,
                        R.id.butFT2W4, R.id.butFT2W5);
                butFT2W = "3";
                break;
            case R.id.butFT2W4:
                setBackDrawable(arg0, 4, R.id.butFT2W2, R.id.butFT2W3,
                        R.id.butFT2W1, R.id.butFT2W5);
                butFT2W = "4";
                break;
            case R.id.butFT2W5:
                setBackDrawable(arg0, 5, R.id.butFT2W2, R.id.butFT2W3,
                        R.id.butFT2W4, R.id.butFT2W1);
                butFT2W = "5";
                break;
            // PAINT CONDITION
            case R.id.butPC2W1:
                // Paint condition, sent as "paint_cond" and required.
                setBackDrawable(arg0, 1, R.id.butPC2W2, R.id.butPC2W3,
                        R.id.butPC2W4, R.id.butPC2W5);
                butPC2W = "1";
                break;
            case R.id.butPC2W2:
                setBackDrawable(arg0, 2, R.id.butPC2W1, R.id.butPC2W3,
                        R.id.butPC2W4, R.id.butPC2W5);
                butPC2W = "2";
                break;
            case R.id.butPC2W3:
                setBackDrawable(arg0, 3, R.id.butPC2W2, R.id.butPC2W1,
                        R.id.butPC2W4, R.id.butPC2W5);
                butPC2W = "3";
                break;
            case R.id.butPC2W4:
                setBackDrawable(arg0, 4, R.id.butPC2W2, R.id.butPC2W3,
                        R.id.butPC2W1, R.id.butPC2W5);
                butPC2W = "4";
                break;
            case R.id.butPC2W5:
                setBackDrawable(arg0, 5, R.id.butPC2W2, R.id.butPC2W3,
                        R.id.butPC2W4, R.id.butPC2W1);
                butPC2W = "5";
                break;
            // SIDE COVERS RHS/LHS
            case R.id.butSD2W1:
                // Side covers, sent as "side_covers" and required.
                setBackDrawable(arg0, 1, R.id.butSD2W2, R.id.butSD2W3,
                        R.id.butSD2W4, R.id.butSD2W5);
                butSD2W = "1";
                break;
            case R.id.butSD2W2:
                setBackDrawable(arg0, 2, R.id.butSD2W1, R.id.butSD2W3,
                        R.id.butSD2W4, R.id.butSD2W5);
                butSD2W = "2";
                break;
            case R.id.butSD2W3:
                setBackDrawable(arg0, 3, R.id.butSD2W2, R.id.butSD2W1,
                        R.id.butSD2W4, R.id.butSD2W5);
                butSD2W = "3";
                break;
            case R.id.butSD2W4:
                setBackDrawable(arg0, 4, R.id.butSD2W2, R.id.butSD2W3,
                        R.id.butSD2W1, R.id.butSD2W5);
                butSD2W = "4";
                break;
            case R.id.butSD2W5:
                setBackDrawable(arg0, 5, R.id.butSD2W2, R.id.butSD2W3,
                        R.id.butSD2W4, R.id.butSD2W1);
                butSD2W = "5";
                break;
            // MUDGUARD FRONT
            case R.id.butMGF2W1:
                // Front mudguard, sent as "mud_guard_front" and required.
                setBackDrawable(arg0, 1, R.id.butMGF2W2, R.id.butMGF2W3,
                        R.id.butMGF2W4, R.id.butMGF2W5);
                butMGF2W = "1";
                break;
            case R.id.butMGF2W2:
                setBackDrawable(arg0, 2, R.id.butMGF2W1, R.id.butMGF2W3,
                        R.id.butMGF2W4, R.id.butMGF2W5);
                butMGF2W = "2";
                break;
            case R.id.butMGF2W3:
                setBackDrawable(arg0, 3, R.id.butMGF2W2, R.id.butMGF2W1,
                        R.id.butMGF2W4, R.id.butMGF2W5);
                butMGF2W = "3";
                break;
            case R.id.butMGF2W4:
                setBackDrawable(arg0, 4, R.id.butMGF2W2, R.id.butMGF2W3,
                        R.id.butMGF2W1, R.id.butMGF2W5);
                butMGF2W = "4";
                break;
            case R.id.butMGF2W5:
                setBackDrawable(arg0, 5, R.id.butMGF2W2, R.id.butMGF2W3,
                        R.id.butMGF2W4, R.id.butMGF2W1);
                butMGF2W = "5";
                break;
            // MUDGUARD REAR
            case R.id.butMGR2W1:
                // Rear mudguard, sent as "mud_guard_rear" and required.
                setBackDrawable(arg0, 1, R.id.butMGR2W2, R.id.butMGR2W3,
                        R.id.butMGR2W4, R.id.butMGR2W5);
                butMGR2W = "1";
                break;
            case R.id.butMGR2W2:
                setBackDrawable(arg0, 2, R.id.butMGR2W1, R.id.butMGR2W3,
                        R.id.butMGR2W4, R.id.butMGR2W5);
                butMGR2W = "2";
                break;
            case R.id.butMGR2W3:
                setBackDrawable(arg0, 3, R.id.butMGR2W2, R.id.butMGR2W1,
                        R.id.butMGR2W4, R.id.butMGR2W5);
                butMGR2W = "3";
                break;
            case R.id.butMGR2W4:
                setBackDrawable(arg0, 4, R.id.butMGR2W2, R.id.butMGR2W3,
                        R.id.butMGR2W1, R.id.butMGR2W5);
                butMGR2W = "4";
                break;
            case R.id.butMGR2W5:
                setBackDrawable(arg0, 5, R.id.butMGR2W2, R.id.butMGR2W3,
                        R.id.butMGR2W4, R.id.butMGR2W1);
                butMGR2W = "5";
                break;
            // TAIL LAMP
            case R.id.butTL2W1:
                // Tail lamp rating, sent as "tail_lamp"; the two-button tail light group below is
                // a separate answer sent as "tail_light".
                setBackDrawable(arg0, 1, R.id.butTL2W2, R.id.butTL2W3,
                        R.id.butTL2W4, R.id.butTL2W5);
                butTL2W = "1";
                break;
            case R.id.butTL2W2:
                setBackDrawable(arg0, 2, R.id.butTL2W1, R.id.butTL2W3,
                        R.id.butTL2W4, R.id.butTL2W5);
                butTL2W = "2";
                break;
            case R.id.butTL2W3:
                setBackDrawable(arg0, 3, R.id.butTL2W2, R.id.butTL2W1,
                        R.id.butTL2W4, R.id.butTL2W5);
                butTL2W = "3";
                break;
            case R.id.butTL2W4:
                setBackDrawable(arg0, 4, R.id.butTL2W2, R.id.butTL2W3,
                        R.id.butTL2W1, R.id.butTL2W5);
                butTL2W = "4";
                break;
            case R.id.butTL2W5:
                setBackDrawable(arg0, 5, R.id.butTL2W2, R.id.butTL2W3,
                        R.id.butTL2W4, R.id.butTL2W1);
                butTL2W = "5";
                break;
            // MAIN STAND
            case R.id.butMS2W1:
                // Main stand, sent as "main_stand" and required.
                setBackDrawable(arg0, 1, R.id.butMS2W2, R.id.butMS2W3,
                        R.id.butMS2W4, R.id.butMS2W5);
                butMS2W = "1";
                break;
            case R.id.butMS2W2:
                setBackDrawable(arg0, 2, R.id.butMS2W1, R.id.butMS2W3,
                        R.id.butMS2W4, R.id.butMS2W5);
                butMS2W = "2";
                break;
            case R.id.butMS2W3:
                setBackDrawable(arg0, 3, R.id.butMS2W2, R.id.butMS2W1,
                        R.id.butMS2W4, R.id.butMS2W5);
                butMS2W = "3";
                break;
            case R.id.butMS2W4:
                setBackDrawable(arg0, 4, R.id.butMS2W2, R.id.butMS2W3,
                        R.id.butMS2W1, R.id.butMS2W5);
                butMS2W = "4";
                break;
            case R.id.butMS2W5:
                setBackDrawable(arg0, 5, R.id.butMS2W2, R.id.butMS2W3,
                        R.id.butMS2W4, R.id.butMS2W1);
                butMS2W = "5";
                break;
            // SIDE STAND
            case R.id.butSS2W1:
                // Side stand, sent as "side_stand" and required.
                setBackDrawable(arg0, 1, R.id.butSS2W2, R.id.butSS2W3,
                        R.id.butSS2W4, R.id.butSS2W5);
                butSS2W = "1";
                break;
            case R.id.butSS2W2:
                setBackDrawable(arg0, 2, R.id.butSS2W1, R.id.butSS2W3,
                        R.id.butSS2W4, R.id.butSS2W5);
                butSS2W = "2";
                break;
            case R.id.butSS2W3:
                setBackDrawable(arg0, 3, R.id.butSS2W2, R.id.butSS2W1,
                        R.id.butSS2W4, R.id.butSS2W5);
                butSS2W = "3";
                break;
            case R.id.butSS2W4:
                setBackDrawable(arg0, 4, R.id.butSS2W2, R.id.butSS2W3,
                        R.id.butSS2W1, R.id.butSS2W5);
                butSS2W = "4";
                break;
            case R.id.butSS2W5:
                setBackDrawable(arg0, 5, R.id.butSS2W2, R.id.butSS2W3,
                        R.id.butSS2W4, R.id.butSS2W1);
                butSS2W = "5";
                break;
            // ALLOY WHEEL RIM
            case R.id.butAWR2W1:
                // Alloy wheel rim, sent as "alloy_wheel_rim" and required.
                setBackDrawable(arg0, 1, R.id.butAWR2W2, R.id.butAWR2W3,
                        R.id.butAWR2W4, R.id.butAWR2W5);
                butAWR2W = "1";
                break;
            case R.id.butAWR2W2:
                setBackDrawable(arg0, 2, R.id.butAWR2W1, R.id.butAWR2W3,
                        R.id.butAWR2W4, R.id.butAWR2W5);
                butAWR2W = "2";
                break;
            case R.id.butAWR2W3:
                setBackDrawable(arg0, 3, R.id.butAWR2W2, R.id.butAWR2W1,
                        R.id.butAWR2W4, R.id.butAWR2W5);
                butAWR2W = "3";
                break;
            case R.id.butAWR2W4:
                setBackDrawable(arg0, 4, R.id.butAWR2W2, R.id.butAWR2W3,
                        R.id.butAWR2W1, R.id.butAWR2W5);
                butAWR2W = "4";
                break;
            case R.id.butAWR2W5:
                setBackDrawable(arg0, 5, R.id.butAWR2W2, R.id.butAWR2W3,
                        R.id.butAWR2W4, R.id.butAWR2W1);
                butAWR2W = "5";
                break;
            // FRONT SHOCK ABSORBER
            case R.id.butFSA2W1:
                // Front shock absorber, sent as "front_shock_absorber" and required.
                setBackDrawable(arg0, 1, R.id.butFSA2W2, R.id.butFSA2W3,
                        R.id.butFSA2W4, R.id.butFSA2W5);
                butFSA2W = "1";
                break;
            case R.id.butFSA2W2:
                setBackDrawable(arg0, 2, R.id.butFSA2W1, R.id.butFSA2W3,
                        R.id.butFSA2W4, R.id.butFSA2W5);
                butFSA2W = "2";
                break;
            case R.id.butFSA2W3:
                setBackDrawable(arg0, 3, R.id.butFSA2W2, R.id.butFSA2W1,
                        R.id.butFSA2W4, R.id.butFSA2W5);
                butFSA2W = "3";
                break;
            case R.id.butFSA2W4:
                setBackDrawable(arg0, 4, R.id.butFSA2W2, R.id.butFSA2W3,
                        R.id.butFSA2W1, R.id.butFSA2W5);
                butFSA2W = "4";
                break;
            case R.id.butFSA2W5:
                setBackDrawable(arg0, 5, R.id.butFSA2W2, R.id.butFSA2W3,
                        R.id.butFSA2W4, R.id.butFSA2W1);
                butFSA2W = "5";
                break;
            // REAR SHOCK ABSORBER TYPE
            case R.id.butRSAT2W1:
                // Rear shock absorber type: both options use mode 5, so either one turns
                // vrygud_btn and only the other is greyed; sent as "rear_shock_absorber_type" and
                // required.
                setBackDrawable(arg0, 5, R.id.butRSAT2W2, 0, 0, 0);
                butRSAT2W = "1";
                break;
            case R.id.butRSAT2W2:
                setBackDrawable(arg0, 5, R.id.butRSAT2W1, 0, 0, 0);
                butRSAT2W = "2";
                break;
            // Rear Shock Absorber
            case R.id.butRSA2W1:
                // Rear shock absorber rating, sent as "rear_shock_absorber"; separate from the
                // type above and also required.
                setBackDrawable(arg0, 1, R.id.butRSA2W2, R.id.butRSA2W3,
                        R.id.butRSA2W4, R.id.butRSA2W5);
                butRSA2W = "1";
                break;
            case R.id.butRSA2W2:
                setBackDrawable(arg0, 2, R.id.butRSA2W1, R.id.butRSA2W3,
                        R.id.butRSA2W4, R.id.butRSA2W5);
                butRSA2W = "2";
                break;
            case R.id.butRSA2W3:
                setBackDrawable(arg0, 3, R.id.butRSA2W2, R.id.butRSA2W1,
                        R.id.butRSA2W4, R.id.butRSA2W5);
                butRSA2W = "3";
                break;
            case R.id.butRSA2W4:
                setBackDrawable(arg0, 4, R.id.butRSA2W2, R.id.butRSA2W3,
                        R.id.butRSA2W1, R.id.butRSA2W5);
                butRSA2W = "4";
                break;
            case R.id.butRSA2W5:
                setBackDrawable(arg0, 5, R.id.butRSA2W2, R.id.butRSA2W3,
                        R.id.butRSA2W4, R.id.butRSA2W1);
                butRSA2W = "5";
                break;
            // DISC BREAK FRONT
            case R.id.butDBF2W1:
                // Three-option pattern: option 1 uses mode 5 (vrygud_btn), option 2 mode 2, option
                // 3 mode 3, and the two trailing zeros skip the unused slots. Sent as
                // "disc_brake_front".
                setBackDrawable(arg0, 5, R.id.butDBF2W2, R.id.butDBF2W3, 0, 0);
                butDBF2W = "1";
                break;
            case R.id.butDBF2W2:
                setBackDrawable(arg0, 2, R.id.butDBF2W1, R.id.butDBF2W3, 0, 0);
                butDBF2W = "2";
                break;
            case R.id.butDBF2W3:
                setBackDrawable(arg0, 3, R.id.butDBF2W2, R.id.butDBF2W1, 0, 0);
                butDBF2W = "3";
                break;
            // DISC BREAK REAR
            case R.id.butDBR2W1:
                // Rear disc brake, same three-option colours, sent as "disc_brake_rear".
                setBackDrawable(arg0, 5, R.id.butDBR2W2, R.id.butDBR2W3, 0, 0);
                butDBR2W = "1";
                break;
            case R.id.butDBR2W2:
                setBackDrawable(arg0, 2, R.id.butDBR2W1, R.id.butDBR2W3, 0, 0);
                butDBR2W = "2";
                break;
            case R.id.butDBR2W3:
                setBackDrawable(arg0, 3, R.id.butDBR2W2, R.id.butDBR2W1, 0, 0);
                butDBR2W = "3";
                break;
            // C-RADIATOR/COOLING SYSTEM
            case R.id.butRR2W1:
                // Radiator, same three-option colours, sent as "radiator" and required.
                setBackDrawable(arg0, 5, R.id.butRR2W2, R.id.butRR2W3, 0, 0);
                butRR2W = "1";
                break;
            case R.id.butRR2W2:
                setBackDrawable(arg0, 2, R.id.butRR2W1, R.id.butRR2W3, 0, 0);
                butRR2W = "2";
                break;
            case R.id.butRR2W3:
                setBackDrawable(arg0, 3, R.id.butRR2W2, R.id.butRR2W1, 0, 0);
                butRR2W = "3";
                break;
            // SILENCER
            case R.id.butSR2W1:
                // Silencer, same three-option colours, sent as "silencer".
                setBackDrawable(arg0, 5, R.id.butSR2W2, R.id.butSR2W3, 0, 0);
                butSR2W = "1";
                break;
            case R.id.butSR2W2:
                setBackDrawable(arg0, 2, R.id.butSR2W1, R.id.butSR2W3, 0, 0);
                butSR2W = "2";
                break;
            case R.id.butSR2W3:
                setBackDrawable(arg0, 3, R.id.butSR2W2, R.id.butSR2W1, 0, 0);
                butSR2W = "3";
                break;
            // SILENCER COVER WITH LOGO
            case R.id.butSRC2W1:
                // Two-option pattern used by most yes/no groups below: option 1 gets mode 5
                // (vrygud_btn) and option 2 mode 1 (vry_bad). Sent as "silencer_cover".
                setBackDrawable(arg0, 5, R.id.butSRC2W2, 0, 0, 0);
                butSRC2W = "1";
                break;
            case R.id.butSRC2W2:
                setBackDrawable(arg0, 1, R.id.butSRC2W1, 0, 0, 0);
                butSRC2W = "2";
                break;
            // FORK BEND
            case R.id.butFB2W1:
                // Fork bend, same two-option colours, sent as "fork_bend".
                setBackDrawable(arg0, 5, R.id.butFB2W2, 0, 0, 0);
                butFB2W = "1";
                break;
            case R.id.butFB2W2:
                setBackDrawable(arg0, 1, R.id.butFB2W1, 0, 0, 0);
                butFB2W = "2";
                break;
            // TYRE 1 LIFE
            case R.id.butT1L2W1:
                // Tyre 1 life, five levels with mode equal to the digit, sent as "tyre1_life".
                setBackDrawable(arg0, 1, R.id.butT1L2W2, R.id.butT1L2W3,
                        R.id.butT1L2W4, R.id.butT1L2W5);
                butT1L2W = "1";
                break;
            case R.id.butT1L2W2:
                setBackDrawable(arg0, 2, R.id.butT1L2W1, R.id.butT1L2W3,
                        R.id.butT1L2W4, R.id.butT1L2W5);
                butT1L2W = "2";
                break;
            case R.id.butT1L2W3:
                setBackDrawable(arg0, 3, R.id.butT1L2W2, R.id.butT1L2W1,
                        R.id.butT1L2W4, R.id.butT1L2W5);
                butT1L2W = "3";
                break;
            case R.id.butT1L2W4:
                setBackDrawable(arg0, 4, R.id.butT1L2W2, R.id.butT1L2W3,
                        R.id.butT1L2W1, R.id.butT1L2W5);
                butT1L2W = "4";
                break;
            case R.id.butT1L2W5:
                setBackDrawable(arg0, 5, R.id.butT1L2W2, R.id.butT1L2W3,
                        R.id.butT1L2W4, R.id.butT1L2W1);
                butT1L2W = "5";
                break;
            // TYRE 2 LIFE
            case R.id.butT2L2W1:
                // Tyre 2 life, same five levels, sent as "tyre2_life".
                setBackDrawable(arg0, 1, R.id.butT2L2W2, R.id.butT2L2W3,
                        R.id.butT2L2W4, R.id.butT2L2W5);
                butT2L2W = "1";
                break;
            case R.id.butT2L2W2:
                setBackDrawable(arg0, 2, R.id.butT2L2W1, R.id.butT2L2W3,
                        R.id.butT2L2W4, R.id.butT2L2W5);
                butT2L2W = "2";
                break;
            case R.id.butT2L2W3:
                setBackDrawable(arg0, 3, R.id.butT2L2W2, R.id.butT2L2W1,
                        R.id.butT2L2W4, R.id.butT2L2W5);
                butT2L2W = "3";
                break;
            case R.id.butT2L2W4:
                setBackDrawable(arg0, 4, R.id.butT2L2W2, R.id.butT2L2W3,
                        R.id.butT2L2W1, R.id.butT2L2W5);
                butT2L2W = "4";
                break;
            case R.id.butT2L2W5:
                setBackDrawable(arg0, 5, R.id.butT2L2W2, R.id.butT2L2W3,
                        R.id.butT2L2W4, R.id.butT2L2W1);
                butT2L2W = "5";
                break;
            // IGNITION
            case R.id.butIG2W1:
                // Ignition, two-option colours, sent as "ignition".
                setBackDrawable(arg0, 5, R.id.butIG2W2, 0, 0, 0);
                butIG2W = "1";
                break;
            case R.id.butIG2W2:
                setBackDrawable(arg0, 1, R.id.butIG2W1, 0, 0, 0);
                butIG2W = "2";
                break;
            // FUEL GUAGE
            case R.id.butFG2W1:
                // Fuel gauge, sent under the key spelled "fuel_guage", which jsonToText reads back
                // with the same spelling.
                setBackDrawable(arg0, 5, R.id.butFG2W2, 0, 0, 0);
                butFG2W = "1";
                break;
            case R.id.butFG2W2:
                setBackDrawable(arg0, 1, R.id.butFG2W1, 0, 0, 0);
                butFG2W = "2";
                break;
            // Speedomater/Techomater
            case R.id.butSRT2W1:
                // Speedometer/tachometer working, sent as "speedomtr_techomtr".
                setBackDrawable(arg0, 5, R.id.butSRT2W2, 0, 0, 0);
                butSRT2W = "1";
                break;
            case R.id.butSRT2W2:
                setBackDrawable(arg0, 1, R.id.butSRT2W1, 0, 0, 0);
                butSRT2W = "2";
                break;
            // SELF START
            case R.id.butSF2W1:
                // Self start, sent as "self_start".
                setBackDrawable(arg0, 5, R.id.butSF2W2, 0, 0, 0);
                butSF2W = "1";
                break;
            case R.id.butSF2W2:
                setBackDrawable(arg0, 1, R.id.butSF2W1, 0, 0, 0);
                butSF2W = "2";
                break;
            // HEAD LIGHT
            case R.id.butHL2W1:
                // Head light: this one answer feeds two keys in jsonMake, head_lamp_cover and
                // head_lamp, while jsonToText restores it from head_lamp.
                setBackDrawable(arg0, 5, R.id.butHL2W2, 0, 0, 0);
                butHL2W = "1";
                break;
            case R.id.butHL2W2:
                setBackDrawable(arg0, 1, R.id.butHL2W1, 0, 0, 0);
                butHL2W = "2";
                break;
            // TAIL LIGHT
            case R.id.butTLT2W1:
                // Tail light, sent as "tail_light".
                setBackDrawable(arg0, 5, R.id.butTLT2W2, 0, 0, 0);
                butTLT2W = "1";
                break;
            case R.id.butTLT2W2:
                setBackDrawable(arg0, 1, R.id.butTLT2W1, 0, 0, 0);
                butTLT2W = "2";
                break;
            // HORN
            case R.id.butH2W1:
                // Horn, sent as "horn".
                setBackDrawable(arg0, 5, R.id.butH2W2, 0, 0, 0);
                butH2W = "1";
                break;
            case R.id.butH2W2:
                setBackDrawable(arg0, 1, R.id.butH2W1, 0, 0, 0);
                butH2W = "2";
                break;
            // FRONT RH INDICATOR
            case R.id.butRHI2W1:
                // The four per-side indicator groups from here follow the two-option pattern and
                // go to rh_front_indicator, lh_front_indicator, rh_rear_indicator and
                // lh_rear_indicator; all four are required.
                setBackDrawable(arg0, 5, R.id.butRHI2W2, 0, 0, 0);
                butRHI2W = "1";
                break;
            case R.id.butRHI2W2:
                setBackDrawable(arg0, 1, R.id.butRHI2W1, 0, 0, 0);
                butRHI2W = "2";
                break;
            // FRONT LH INDICATOR
            case R.id.butLHI2W1:
                setBackDrawable(arg0, 5, R.id.butLHI2W2, 0, 0, 0);
                butLHI2W = "1";
                break;
            case R.id.butLHI2W2:
                setBackDrawable(arg0, 1, R.id.butLHI2W1, 0, 0, 0);
                butLHI2W = "2";
                break;
            // REAR RH INDICATOR
            case R.id.butRRHI2W1:
                setBackDrawable(arg0, 5, R.id.butRRHI2W2, 0, 0, 0);
                butRRHI2W = "1";
                break;
            case R.id.butRRHI2W2:
                setBackDrawable(arg0, 1, R.id.butRRHI2W1, 0, 0, 0);
                butRRHI2W = "2";
                break;
            // REAR LH INDICATOR
            case R.id.butRLHI2W1:
                setBackDrawable(arg0, 5, R.id.butRLHI2W2, 0, 0, 0);
                butRLHI2W = "1";
                break;
            case R.id.butRLHI2W2:
                setBackDrawable(arg0, 1, R.id.butRLHI2W1, 0, 0, 0);
                butRLHI2W = "2";
                break;
            // BATTERY
            case R.id.butB2W1:
                // Battery, sent as "battery" and required.
                setBackDrawable(arg0, 5, R.id.butB2W2, 0, 0, 0);
                butB2W = "1";
                break;
            case R.id.butB2W2:
                setBackDrawable(arg0, 1, R.id.butB2W1, 0, 0, 0);
                butB2W = "2";
                break;
            // TWO KEYS
            case R.id.butK2W1:
                // Keys: option 1 uses mode 5, option 2 mode 4 (gud_btn). Either choice resets the
                // remote-key answer to "", so changing the keys answer discards any earlier
                // remote-key choice.
                setBackDrawable(arg0, 5, R.id.butK2W2, 0, 0, 0);
                butK2W = "1";
                // Option "1" hides the remote-key row.
                llKW2W.setVisibility(View.GONE);
                butKW2W = "";
                break;
            case R.id.butK2W2:
                setBackDrawable(arg0, 4, R.id.butK2W1, 0, 0, 0);
                butK2W = "2";
                // Option "2" shows the remote-key row so it can be answered.
                llKW2W.setVisibility(View.VISIBLE);
                butKW2W = "";
                break;
            // REMOTE KEY WORKING
            case R.id.butKW2W1:
                // Remote key working, sent as "remote_key_working"; ClickNext does not require it,
                // so it can go out as "".
                setBackDrawable(arg0, 5, R.id.butKW2W2, 0, 0, 0);
                butKW2W = "1";
                break;
            case R.id.butKW2W2:
                setBackDrawable(arg0, 1, R.id.butKW2W1, 0, 0, 0);
                butKW2W = "2";
                break;
            // SWITCHES
            case R.id.butSTC2W1:
                // Switches, five levels, sent as "switches" and required.
                setBackDrawable(arg0, 1, R.id.butSTC2W2, R.id.butSTC2W3,
                        R.id.butSTC2W4, R.id.butSTC2W5);
                butSTC2W = "1";
                break;
            case R.id.butSTC2W2:
                setBackDrawable(arg0, 2, R.id.butSTC2W1, R.id.butSTC2W3,
                        R.id.butSTC2W4, R.id.butSTC2W5);
                butSTC2W = "2";
                break;
            case R.id.butSTC2W3:
                setBackDrawable(arg0, 3, R.id.butSTC2W2, R.id.butSTC2W1,
                        R.id.butSTC2W4, R.id.butSTC2W5);
                butSTC2W = "3";
                break;
            case R.id.butSTC2W4:
                setBackDrawable(arg0, 4, R.id.butSTC2W2, R.id.butSTC2W3,
                        R.id.butSTC2W1, R.id.butSTC2W5);
                butSTC2W = "4";
                break;
            case R.id.butSTC2W5:
                setBackDrawable(arg0, 5, R.id.butSTC2W2, R.id.butSTC2W3,
                        R.id.butSTC2W4, R.id.butSTC2W1);
                butSTC2W = "5";
                break;
            // ENGINE CONDITION
            case R.id.butEC2W1:
                // Engine condition maps digits to modes out of order: 1→4 (gud_btn), 2→2, 3→1
                // (vry_bad), 4→5 (vrygud_btn), 5→3 (avg_btn). The stored value is still the digit,
                // e.g. butEC2W4 stores "4" while showing vrygud_btn.
                setBackDrawable(arg0, 4, R.id.butEC2W2, R.id.butEC2W3, R.id.butEC2W4,
                        R.id.butEC2W5);
                butEC2W = "1";
                break;
            case R.id.butEC2W2:
                setBackDrawable(arg0, 2, R.id.butEC2W1, R.id.butEC2W3, R.id.butEC2W4,
                        R.id.butEC2W5);
                butEC2W = "2";
                break;
            case R.id.butEC2W3:
                setBackDrawable(arg0, 1, R.id.butEC2W2, R.id.butEC2W1, R.id.butEC2W4,
                        R.id.butEC2W5);
                butEC2W = "3";
                break;
            case R.id.butEC2W4:
                setBackDrawable(arg0, 5, R.id.butEC2W2, R.id.butEC2W3, R.id.butEC2W1,
                        R.id.butEC2W5);
                butEC2W = "4";
                break;
            case R.id.butEC2W5:
                setBackDrawable(arg0, 3, R.id.butEC2W2, R.id.butEC2W3, R.id.butEC2W4,
                        R.id.butEC2W1);
                butEC2W = "5";
                break;
            //Engine Type
            case R.id.butEF2W1:
                // Engine type, five levels, sent as "engine"; ClickNext does not require it.
                setBackDrawable(arg0, 1, R.id.butEF2W2, R.id.butEF2W3,
                        R.id.butEF2W4, R.id.butEF2W5);
                butEF2W = "1";
                break;
            case R.id.butEF2W2:
                setBackDrawable(arg0, 2, R.id.butEF2W1, R.id.butEF2W3,
                        R.id.butEF2W4, R.id.butEF2W5);
                butEF2W = "2";
                break;
            case R.id.butEF2W3:
                setBackDrawable(arg0, 3, R.id.butEF2W2, R.id.butEF2W1,
                        R.id.butEF2W4, R.id.butEF2W5);
                butEF2W = "3";
                break;
            case R.id.butEF2W4:
                setBackDrawable(arg0, 4, R.id.butEF2W2, R.id.butEF2W3,
                        R.id.butEF2W1, R.id.butEF2W5);
                butEF2W = "4";
                break;
            case R.id.butEF2W5:
                setBackDrawable(arg0, 5, R.id.butEF2W2, R.id.butEF2W3,
                        R.id.butEF2W4, R.id.butEF2W1);
                butEF2W = "5";
                break;
            // ACCELERATOR CONDITION
            case R.id.butAC2W1:
                // Accelerator, three-option colours, sent as "accelerator_condition" and required.
                setBackDrawable(arg0, 5, R.id.butAC2W2, R.id.butAC2W3, 0, 0);
                butAC2W = "1";
                break;
            case R.id.butAC2W2:
                setBackDrawable(arg0, 2, R.id.butAC2W1, R.id.butAC2W3, 0, 0);
                butAC2W = "2";
                break;
            case R.id.butAC2W3:
                setBackDrawable(arg0, 3, R.id.butAC2W2, R.id.butAC2W1, 0, 0);
                butAC2W = "3";
                break;
            // BRAKE CONDITION
            case R.id.butBC2W1:
                // Brake condition, two-option colours, sent as "brake_cond" and required.
                setBackDrawable(arg0, 5, R.id.butBC2W2, 0, 0, 0);
                butBC2W = "1";
                break;
            case R.id.butBC2W2:
                setBackDrawable(arg0, 1, R.id.butBC2W1, 0, 0, 0);
                butBC2W = "2";
                break;
            // CLUTCH CONDITION
            case R.id.butCC2W1:
                // Clutch, five levels, sent as "clutch_cond"; it is not among the answers
                // ClickNext requires.
                setBackDrawable(arg0, 1, R.id.butCC2W2, R.id.butCC2W3,
                        R.id.butCC2W4, R.id.butCC2W5);
                butCC2W = "1";
                break;
            case R.id.butCC2W2:
                setBackDrawable(arg0, 2, R.id.butCC2W1, R.id.butCC2W3,
                        R.id.butCC2W4, R.id.butCC2W5);
                butCC2W = "2";
                break;
            case R.id.butCC2W3:
                setBackDrawable(arg0, 3, R.id.butCC2W2, R.id.butCC2W1,
                        R.id.butCC2W4, R.id.butCC2W5);
                butCC2W = "3";
                break;
            case R.id.butCC2W4:
                setBackDrawable(arg0, 4, R.id.butCC2W2, R.id.butCC2W3,
                        R.id.butCC2W1, R.id.butCC2W5);
                butCC2W = "4";
                break;
            case R.id.butCC2W5:
                setBackDrawable(arg0, 5, R.id.butCC2W2, R.id.butCC2W3,
                        R.id.butCC2W4, R.id.butCC2W1);
                butCC2W = "5";
                break;
            // KICKSTART COMBUTION
            case R.id.butKC2W1:
                // Kickstart, three-option colours, sent as "kickstart_combustion".
                setBackDrawable(arg0, 5, R.id.butKC2W2, R.id.butKC2W3, 0, 0);
                butKC2W = "1";
                break;
            case R.id.butKC2W2:
                setBackDrawable(arg0, 2, R.id.butKC2W1, R.id.butKC2W3, 0, 0);
                butKC2W = "2";
                break;
            case R.id.butKC2W3:
                setBackDrawable(arg0, 3, R.id.butKC2W2, R.id.butKC2W1, 0, 0);
                butKC2W = "3";
                break;
            // GEAR SHIFT LEVER
            case R.id.butGSL2W1:
                // Gear shift lever, three-option colours, sent as "gear_shift_lever".
                setBackDrawable(arg0, 5, R.id.butGSL2W2, R.id.butGSL2W3, 0, 0);
                butGSL2W = "1";
                break;
            case R.id.butGSL2W2:
                setBackDrawable(arg0, 2, R.id.butGSL2W1, R.id.butGSL2W3, 0, 0);
                butGSL2W = "2";
                break;
            case R.id.butGSL2W3:
                setBackDrawable(arg0, 3, R.id.butGSL2W2, R.id.butGSL2W1, 0, 0);
                butGSL2W = "3";
                break;
            // REAR BREAK LEVER
            case R.id.butRBL2W1:
                // Rear brake lever, two-option colours, sent as "rear_brake_lever".
                setBackDrawable(arg0, 5, R.id.butRBL2W2, 0, 0, 0);
                butRBL2W = "1";
                break;
            case R.id.butRBL2W2:
                setBackDrawable(arg0, 1, R.id.butRBL2W1, 0, 0, 0);
                butRBL2W = "2";
                break;
            // CURRENT VEHICLE CONDITION
            case R.id.butCVC2W1:
                // Current vehicle condition, two-option colours, sent as "current_vehi_condition".
                setBackDrawable(arg0, 5, R.id.butCVC2W2, 0, 0, 0);
                butCVC2W = "1";
                break;
            case R.id.butCVC2W2:
                setBackDrawable(arg0, 1, R.id.butCVC2W1, 0, 0, 0);
                butCVC2W = "2";
                break;
            // RC STATUS
            case R.id.butRC2W1:
                // RC status: option 1 uses mode 5 and options 2 to 4 use their own digit; the last
                // slot is 0. The rows are hidden and the key omitted when isRepoType is true.
                setBackDrawable(arg0, 5, R.id.butRC2W2, R.id.butRC2W3, R.id.butRC2W4, 0);
                butRC2W = "1";
                break;
            case R.id.butRC2W2:
                setBackDrawable(arg0, 2, R.id.butRC2W1, R.id.butRC2W3, R.id.butRC2W4, 0);
                butRC2W = "2";
                break;
            case R.id.butRC2W3:
                setBackDrawable(arg0, 3, R.id.butRC2W2, R.id.butRC2W1, R.id.butRC2W4, 0);
                butRC2W = "3";
                break;
            case R.id.butRC2W4:
                setBackDrawable(arg0, 4, R.id.butRC2W2, R.id.butRC2W3, R.id.butRC2W1, 0);
                butRC2W = "4";
                break;
            // INSURANCE
            case R.id.butIT2W1:
                // Insurance: option 1 uses mode 5, option 2 mode 4, option 3 mode 3. Options 1 and
                // 2 reveal the validity rows.
                setBackDrawable(arg0, 5, R.id.butIT2W2, R.id.butIT2W3, 0, 0);
                butIT2W = "1";
                llIV2W.setVisibility(View.VISIBLE);
                llIV2W1.setVisibility(View.VISIBLE);
                break;
            case R.id.butIT2W2:
                setBackDrawable(arg0, 4, R.id.butIT2W1, R.id.butIT2W3, 0, 0);
                butIT2W = "2";
                llIV2W.setVisibility(View.VISIBLE);
                llIV2W1.setVisibility(View.VISIBLE);
                break;
            case R.id.butIT2W3:
                setBackDrawable(arg0, 3, R.id.butIT2W2, R.id.butIT2W1, 0, 0);
                butIT2W = "3";
                // Option "3" hides the validity rows, and jsonMake then sends an empty
                // insurance_validity.
                llIV2W.setVisibility(View.GONE);
                llIV2W1.setVisibility(View.GONE);
                break;
            case R.id.butIV2W1:
                // Mode 5 with all-zero siblings paints just this single button; Util.setDate
                // receives the button, and jsonMake sends the button's text as insurance_validity.
                setBackDrawable(arg0, 5, 0, 0, 0, 0);
                Util.setDate(arg0, getActivity());
                butIV2W = "1";
                break;
            // HPA
            case R.id.butHPA2W1:
                // HPA: option "1" (mode 5) shows the bank rows, option "2" (mode 2) hides them;
                // hiding leaves the bank button's text as it is, and jsonMake still sends that
                // text as hpa_bank.
                setBackDrawable(arg0, 5, R.id.butHPA2W2, 0, 0, 0);
                llHPAB2W1.setVisibility(View.VISIBLE);
                llHPAB2W2.setVisibility(View.VISIBLE);
                butHPA2W = "1";
                break;
            case R.id.butHPA2W2:
                setBackDrawable(arg0, 2, R.id.butHPA2W1, 0, 0, 0);
                // Both bank rows are hidden together for option "2".
                llHPAB2W1.setVisibility(View.GONE);
                llHPAB2W2.setVisibility(View.GONE);
                butHPA2W = "2";
                break;
            case R.id.butHPAB2W1:
                // Single-button row painted with mode 5; Util.setAlertDialog gets the button, the
                // "HPA BANK" title and Util.getHpaBank, and jsonMake reads the button's text as
                // hpa_bank.
                setBackDrawable(arg0, 5, 0, 0, 0, 0);
                Util.setAlertDialog(arg0, getActivity(), "HPA BANK", Util.getHpaBank);
                butHPAB2W = "1";
                break;
            case R.id.butVLS2W1:
                // Last service date goes through Util.setDateUptoToday; ClickNext's pass condition
                // reads this button's text, not the butVLS2W flag.
                setBackDrawable(arg0, 5, 0, 0, 0, 0);
                Util.setDateUptoToday(arg0, getActivity());
                butVLS2W = "1";
                break;
            // BUYER FEES
            case R.id.butBFee1:
                // butBFee is set before the popup opens, so the choice counts for ClickNext even
                // before an amount is confirmed.
                butBFee = "1";
                setBackDrawable(arg0, 5, R.id.butBFee2, 0, 0, 0);
                // CashPopup stores the amount in butBFeeAmount when its OK button is pressed.
                CashPopup();
                break;
            case R.id.butBFee2:
                butBFee = "2";
                setBackDrawable(arg0, 1, R.id.butBFee1, 0, 0, 0);
                // Choosing "2" drops any amount, so jsonMake sends none and a later "1" opens the
                // popup at "0".
                butBFeeAmount = "";
                break;
            default:
                break;

        }
    }


    /**
     * Asks for the collected buyer fee in a number-only field inside a dialog that only OK can
     * close.
     */
    public void CashPopup() {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(
                getContext());
        dialogBuilder.setTitle("Buyer Fees");
        dialogBuilder.setMessage("Collected Amount");
        // Built in code with the fragment's context; the number input class brings up a numeric
        // keyboard.
        EditText input = new EditText(getContext());
        input.setInputType(InputType.TYPE_CLASS_NUMBER);

        // Reopening shows the previously confirmed amount; the first time it shows "0".
        if (!butBFeeAmount.equals("")) {
            input.setText(butBFeeAmount);
        } else {
            input.setText("0");
        }
        dialogBuilder.setView(input);

        // Back press and outside taps do not dismiss it, so OK, the only button, is the way out.
        dialogBuilder.setCancelable(false);
        dialogBuilder.setPositiveButton("OK",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Text is trimmed and a blank field becomes "0"; e.g. deleting the
                        // prefilled 0 and pressing OK stores "0", and typing " 250 " stores "250".
                        String sGet = input.getEditableText().toString().trim();
                        if (sGet.equals("")) {
                            sGet = "0";
                        }
                        // Saved for jsonMake, which sends it as buyer_fees_amount only when
                        // butBFee is "1".
                        butBFeeAmount = sGet;
                        dialog.dismiss();
                    }
                });
        dialogBuilder.create().show();

    }


    /**
     * Validates the step and submits it: reads the spinners, checks that every required answer is
     * set, then posts the payload; otherwise marks the unanswered groups and shows an alert.
     */
    public void ClickNext() {
        // getSelectedItem returns null for an empty adapter, so these lines assume each spinner
        // has entries.
        srFTCs = srFTC.getSelectedItem().toString();
        srBTs = srBT.getSelectedItem().toString();
        srILs = srIL.getSelectedItem().toString();

        // Passes only when every listed answer is non-empty, inspected location and body type map
        // to codes, and the last-service button has text. The last term ties RC to isRepoType: for
        // repo type (true) butRC2W must still be "", otherwise it must hold an answer; e.g.
        // isRepoType false and butRC2W "3" gives false == false, which passes.
        if (!(butHL2W.equals(""))
                && !(butSP2W.equals(""))
                && !(butHBS2W.equals(""))
                && !(butIND2W.equals(""))
                && !(butFT2W.equals(""))
                && !(butPC2W.equals(""))
                && !(butSD2W.equals(""))
                && !(butMGF2W.equals(""))
                && !(butMGR2W.equals(""))
                && !(butTL2W.equals(""))
                && !(butSS2W.equals(""))
                && !(butAWR2W.equals(""))
                && !(butB2W.equals(""))
                && !(butBC2W.equals(""))
                && !(butFSA2W.equals(""))
                && !(butRSAT2W.equals("")) //rear-shock absorber
                && !(butDBF2W.equals(""))
                && !(butGSL2W.equals(""))
                && !(butDBR2W.equals(""))
                && !(butCVC2W.equals(""))
                && !(butIT2W.equals(""))
                && !(butHPA2W.equals(""))
                && !(getVehiInsLoc(srIL.getSelectedItem().toString())
                .equals("")) && !(butVLS2W1.getText().toString()
                .equals(""))
                && !(butMS2W.equals(""))
                && !(butEC2W.equals("")) && !(butAC2W.equals(""))
                && !(butRBL2W.equals("")) && !(butSR2W.equals(""))
                && !(butSRC2W.equals("")) && !(butKC2W.equals(""))
                && !(butFB2W.equals("")) && !(butTLT2W.equals(""))
                && !(butH2W.equals("")) && !(butRHI2W.equals(""))
                && !(butLHI2W.equals("")) && !(butRRHI2W.equals(""))
                && !(butRLHI2W.equals("")) && !(butIG2W.equals(""))
                && !(butFG2W.equals("")) && !(butSRT2W.equals(""))
                && !(butSF2W.equals("")) && !(butHL2W.equals("")) && !(butRSA2W.equals(""))
                && !(butK2W.equals("")) && !(getBodyType(srBT.getSelectedItem().toString()).equals(""))
                && !(butT1L2W.equals("")) && !(butT2L2W.equals(""))
                && !(butRSAT2W.equals("")) && !(butFTSP2W.equals("")) && !(butRR2W.equals("")) && !(butSTC2W.equals(""))
                && (isRepoType==butRC2W.equals(""))
                ) {
            try {
                // Fee type "1" adds one more requirement, a buyer-fee choice; the amount itself is
                // not checked.
                if(Mainscreen.strFee_Type.equals("1")) {
                    if (!butBFee.equals("")) {
                        // jsonMake already holds lead_id, and put replaces it with the same
                        // Mainscreen value. The object is handed to WebServicesCall with the
                        // "step3" tag and a new MyJobFragment.
                        WebServicesCall.webCallNewFlow(getActivity(), getContext(), jsonMake().put("lead_id", Mainscreen.strLeadId), "step3", new MyJobFragment());
                    }
                    else {
                        // No request goes out until one of the fee buttons has been pressed.
                        Util.alertMessage(getActivity(),"Please Select Buyer Fee fields");
                    }
                }
                else {
                    // Other fee types submit without the buyer-fee check.
                    WebServicesCall.webCallNewFlow(getActivity(), getContext(), jsonMake().put("lead_id", Mainscreen.strLeadId), "step3", new MyJobFragment());

                }
            } catch (Exception ex) {
                // Any exception from building the JSON or from the call is only logged; the user
                // sees no alert.
                Log.e(TAG, "ClickNext: " + ex.getMessage());
            }

        } else {
            // Failure branch: each unanswered group gets a red hint colour on its first button, so
            // the user can find what is missing.
            String sMsg = "";
            if (butHL2W.equals("")) {
                butHL2W1.setHintTextColor(Color.parseColor("#FF0000"));
                sMsg = sMsg + "Head Light" + " ,";
            }
            if (butSP2W.equals("")) {
                sMsg = sMsg + "Speedometer panel" + " ,";
                butSP2W1.setHintTextColor(Color.parseColor("#FF0000"));
            }
            if (butHBS2W.equals("")) {

                sMsg = sMsg + "Handlebar" + " ,";
                butHBS2W1.setHintTextColor(Color.parseColor("#FF0000"));
            }
            if (butIND2W.equals("")) {

                sMsg = sMsg + "Indicator" + " ,";
                butIND2W1.setHintTextColor(Color.parseColor("#FF0000"));
            }
            if (butFT2W.equals("")) {

                sMsg = sMsg + "Fuel tank" + " ,";
                butFT2W1.setHintTextColor(Color.parseColor("#FF0000"));
            }
            if (butPC2W.equals("")) {

                sMsg = sMsg + "Paint condition" + " ,";
                butPC2W1.setHintTextColor(Color.parseColor("#FF0000"));
            }
            if (butSD2W.equals("")) {

                sMsg = sMsg + "Side cover" + " ,";
                butSD2W1.setHintTextColor(Color.parseColor("#FF0000"));
            }
            if (butMGF2W.equals("")) {

                sMsg = sMsg + "Mudgaurd front" + " ,";
                butMGF2W1.setHintTextColor(Color.parseColor("#FF0000"));
            }
            if (butMGR2W.equals("")) {

                sMsg = sMsg + "Mudgaurd rear" + " ,";
                butMGR2W1.setHintTextColor(Color.parseColor("#FF0000"));
            }
            if (butTL2W.equals("")) {

                sMsg = sMsg + "Tail Lamp" + " ,";
                butTL2W1.setHintTextColor(Color.parseColor("#FF0000"));
            }
            if (butSS2W.equals("")) {

                sMsg = sMsg + "Side Stand" + " ,";
                butSS2W1.setHintTextColor(Color.parseColor("#FF0000"));
            }
            if (butAWR2W.equals("")) {

                sMsg = sMsg + "Alloy or Wheel rim" + " ,";
                butAWR2W1.setHintTextColor(Color.parseColor("#FF0000"));
            }
            if (butB2W.equals("")) {

                sMsg = sMsg + "Battery" + " ,";
                butB2W1.setHintTextColor(Color.parseColor("#FF0000"));
            }
            if (butBC2W.equals("")) {

                sMsg = sMsg + "Brakes Condition" + " ,";
                butBC2W1.setHintTextColor(Color.parseColor("#FF0000"));
            }
            if (butFSA2W.equals("")) {

                sMsg = sMsg + "Front shock absorber" + " ,";
                butFSA2W1.setHintTextColor(Color.parseColor("#FF0000"));
            }
            if (butRSAT2W.equals("")) {

                sMsg = sMsg + "Rear shock absorber" + " ,";
                butRSAT2W1.setHintTextColor(Color.parseColor("#FF0000"));
            }
            if (butDBF2W.equals("")) {

                sMsg = sMsg + "Disc Brakes -FRONT" + " ,";
                butDBF2W1.setHintTextColor(Color.parseColor("#FF0000"));
            }
            if (butGSL2W.equals("")) {

                sMsg = sMsg + "Gear Shift Lever" + " ,";
                butGSL2W1.setHintTextColor(Color.parseColor("#FF0000"));
            }
            if (butDBR2W.equals("")) {

                sMsg = sMsg + "Disc Brakes -REAR" + " ,";
                butDBR2W1.setHintTextColor(Color.parseColor("#FF0000"));
            }
            if (butCVC2W.equals("")) {

                sMsg = sMsg + "Current Vehicle Condition" + " ,";
                butCVC2W1.setHintTextColor(Color.parseColor("#FF0000"));
            }
            if (butRC2W.equals("")) {
                sMsg = sMsg + "RC Status" + " ,";
                butRC2W1.setHintTextColor(Color.parseColor("#FF0000"));
            }
            if (butIT2W.equals("")) {

                sMsg = sMsg + "Insurance" + " ,";
                butIT2W1.setHintTextColor(Color.parseColor("#FF0000"));
            }
            if (butHPA2W.equals("")) {

                sMsg = sMsg + "HPA" + " ,";
                butHPA2W1.setHintTextColor(Color.parseColor("#FF0000"));
            }
            // Checks the spinner's raw text for "" rather than the getVehiInsLoc code, and paints
            // the spinner background red when it matches.
            if (srIL.getSelectedItem().toString().equals("")) {

                sMsg = sMsg + " ,";
                srIL.setBackgroundColor(Color.parseColor("#FF0000"));
            }
            if (butVLS2W.equals("")) {

                sMsg = sMsg + "SELECT DATE" + " ,";
                butVLS2W1.setHintTextColor(Color.parseColor("#FF0000"));
            }
            if (butMS2W.equals("")) {

                sMsg = sMsg + "Main stand" + " ,";
                butMS2W1.setHintTextColor(Color.parseColor("#FF0000"));
            }
            if (butEC2W.equals("")) {

                sMsg = sMsg + "Engine  Condition" + " ,";
                butEC2W1.setHintTextColor(Color.parseColor("#FF0000"));
            }
            if (butAC2W.equals("")) {

                sMsg = sMsg + "Accelerator Condition" + " ,";
                butAC2W1.setHintTextColor(Color.parseColor("#FF0000"));
            }
            if (butRBL2W.equals("")) {

                sMsg = sMsg + "Rear Brake Lever" + " ,";
                butRBL2W1.setHintTextColor(Color.parseColor("#FF0000"));
            }
            if (butSR2W.equals("")) {

                sMsg = sMsg + "Silencer" + " ,";
                butSR2W1.setHintTextColor(Color.parseColor("#FF0000"));
            }
            if (butSRC2W.equals("")) {

                sMsg = sMsg + "Silencer Cover" + " ,";
                butSRC2W1.setHintTextColor(Color.parseColor("#FF0000"));
            }
            if (butKC2W.equals("")) {

                sMsg = sMsg + "Kickstart Combustion" + " ,";
                butKC2W1.setHintTextColor(Color.parseColor("#FF0000"));
            }
            if (butFB2W.equals("")) {

                sMsg = sMsg + "Fork Bend" + " ,";
                butFB2W1.setHintTextColor(Color.parseColor("#FF0000"));
            }
            if (butTLT2W.equals("")) {

                sMsg = sMsg + "Tail Light" + " ,";
                butTLT2W1.setHintTextColor(Color.parseColor("#FF0000"));
            }
            if (butH2W.equals("")) {

                sMsg = sMsg + "Horn" + " ,";
                butH2W1.setHintTextColor(Color.parseColor("#FF0000"));
            }
            if (butRHI2W.equals("")) {

                sMsg = sMsg + "Front RH Indicator" + " ,";
                butRHI2W1.setHintTextColor(Color.parseColor("#FF0000"));
            }
            if (butLHI2W.equals("")) {

                sMsg = sMsg + "Front LH Indicator" + " ,";
                butLHI2W1.setHintTextColor(Color.parseColor("#FF0000"));
            }
            if (butRRHI2W.equals("")) {

                sMsg = sMsg + "Rear RH Indicator" + " ,";
                butRRHI2W1.setHintTextColor(Color.parseColor("#FF0000"));
            }
            if (butRLHI2W.equals("")) {

                sMsg = sMsg + "Rear LH Indicator" + " ,";
                butRLHI2W1.setHintTextColor(Color.parseColor("#FF0000"));
            }
            if (butIG2W.equals("")) {

                sMsg = sMsg + "Ignition" + " ,";
                butIG2W1.setHintTextColor(Color.parseColor("#FF0000"));
            }
            if (butFG2W.equals("")) {

                sMsg = sMsg + "Fuel Guage" + " ,";
                butFG2W1.setHintTextColor(Color.parseColor("#FF0000"));
            }
            if (butSRT2W.equals("")) {

                sMsg = sMsg + "Speedomater/Tachometer" + " ,";
                butSRT2W1.setHintTextColor(Color.parseColor("#FF0000"));
            }
            if (butSF2W.equals("")) {

                sMsg = sMsg + "Self Start" + " ,";
                butSF2W1.setHintTextColor(Color.parseColor("#FF0000"));
            }
            if (butHL2W.equals("")) {

                sMsg = sMsg + "Head Light" + " ,";
                butHL2W1.setHintTextColor(Color.parseColor("#FF0000"));
            }
            if (butK2W.equals("")) {

                sMsg = sMsg + "Keys" + " ,";
                butK2W1.setHintTextColor(Color.parseColor("#FF0000"));
            }
            // Same raw-text check for the body type spinner, with a red background on a match.
            if (srBT.getSelectedItem().toString().equals("")) {

                sMsg = sMsg + "Vehicle" + " ,";
                srBT.setBackgroundColor(Color.parseColor("#FF0000"));
            }
            if (butRSAT2W.equals("")) {

                sMsg = sMsg + "Rear Shock absorber" + " ,";
                butRSAT2W1.setHintTextColor(Color.parseColor("#FF0000"));
            }
            if (butT1L2W.equals("")) {

                sMsg = sMsg + "Tyre 1 Life" + " ,";
                butT1L2W1.setHintTextColor(Color.parseColor("#FF0000"));
            }
            if (butT2L2W.equals("")) {

                sMsg = sMsg + "Tyre 2 Life" + " ,";
                butT2L2W1.setHintTextColor(Color.parseColor("#FF0000"));
            }
            if (butFTSP2W.equals("")) {

                sMsg = sMsg + "Front Scoop" + " ,";
                butFTSP2W1.setHintTextColor(Color.parseColor("#FF0000"));
            }
            if (butRR2W.equals("")) {

                sMsg = sMsg + "Radiator" + " ,";
                butRR2W1.setHintTextColor(Color.parseColor("#FF0000"));
            }
            // Switches only get the red hint on their first button.
            if (butSTC2W.equals("")) {

                butSTC2W1.setHintTextColor(Color.parseColor("#FF0000"));
            }


            // The alert text is the same fixed message whatever is missing.
            Util.alertMessage(getActivity(), "Please Select all fields");
        }
    }

    /**
     * Maps inspected-location text to a code in two steps, text to index then index to code:
     * RESIDENT "2", YARD "1", POLICE STATION "4", RTO "3", HIGHWAY "5". Matching is exact and
     * case-sensitive; anything else returns "", which ClickNext treats as unanswered.
     */
    public String getVehiInsLoc(String vIL) {
        String vehInsLoc = "";
        int insValue = -1;
        switch (vIL) {
            case "RESIDENT":
                insValue = 0;
                break;
            case "YARD":
                insValue = 1;
                break;
            case "POLICE STATION":
                insValue = 2;
                break;
            case "RTO":
                insValue = 3;
                break;
            case "HIGHWAY":
                insValue = 4;
                break;
        }

        // Example: "POLICE STATION" sets insValue 2 and case 2 returns "4"; the starting -1
        // matches no case and gives "".
        switch (insValue) {
            case 0:
                vehInsLoc = "2";
                break;
            case 1:
                vehInsLoc = "1";
                break;
            case 2:
                vehInsLoc = "4";
                break;
            case 3:
                vehInsLoc = "3";
                break;
            case 4:
                vehInsLoc = "5";
                break;
        }

        return vehInsLoc;
    }

    /**
     * Maps fuel-tank spinner text to a code: SCRATCHES "1", DENTS "2", SCRATCHES AND DENTS "3", No
     * SCRATCHES AND DENTS "4"; unmatched text returns "". ClickNext does not check this spinner,
     * so "" can be sent as fuel_tank_condition.
     */
    public String getFuelTank(String fT) {
        String fTank = "";
        int fTValue = -1;
        switch (fT) {
            case "No SCRATCHES AND DENTS":
                fTValue = 3;
                break;
            case "SCRATCHES AND DENTS":
                fTValue = 2;
                break;
            case "DENTS":
                fTValue = 1;
                break;
            case "SCRATCHES":
                fTValue = 0;
                break;
        }
        // Example: "DENTS" sets fTValue 1, and case 1 returns "2".
        switch (fTValue) {
            case 0:
                fTank = "1";
                break;
            case 1:
                fTank = "2";
                break;
            case 2:
                fTank = "3";
                break;
            case 3:
                fTank = "4";
                break;
        }
        return fTank;
    }

    /**
     * Maps body type text to a code: METAL BODY "1", PLASTIC BODY "2", N/A "3"; anything else
     * returns "", which fails ClickNext.
     */
    public String getBodyType(String b) {
        String bModel = "";
        // Starts at 0 rather than -1; 0 has no case in the second switch either, so unmatched text
        // still yields "".
        int bTValue = 0;
        switch (b) {
            case "METAL BODY":
                bTValue = 1;
                break;
            case "PLASTIC BODY":
                bTValue = 2;
                break;
            case "N/A":
                bTValue = 3;
                break;
        }

        // The second switch passes the index through as the same digit text, e.g. 2 gives "2".
        switch (bTValue) {
            case 1:
                bModel = "1";
                break;
            case 2:
                bModel = "2";
                break;
            case 3:
                bModel = "3";
                break;
        }

        return bModel;
    }

    /**
     * Replaces whatever is in R.id.frame with a new MyJobFragment, using the fragmentM saved by
     * the last initView; no back stack entry is added.
     */
    public static void loadNext() {
        MyJobFragment fragObj = new MyJobFragment();
        FragmentTransaction fragmentTransaction = fragmentM.beginTransaction();
        fragmentTransaction.replace(R.id.frame, fragObj);
        fragmentTransaction.commit();
    }

    /**
     * Small request object for prefill: the access token stored under "accessToken", vehicle_cat
     * "1" and the current lead id.
     */
    public JSONObject jsonMakeforFields() {
        JSONObject JInitial = new JSONObject();
        try {
            JInitial.put("access_token", Util.getstringvaluefromkey(getActivity(), "accessToken"));
            // The key here is vehicle_cat, while jsonMake sends vehi_category; both carry "1".
            JInitial.put("vehicle_cat", "1");
            JInitial.put("lead_id", Mainscreen.strLeadId);
        } catch (JSONException e) {
            // On JSONException the object keeps whatever was put before the failure and is still
            // returned.
            e.printStackTrace();
        }

        return JInitial;
    }

    /**
     * Builds the submission payload: one key per answer string, the text of the single-button
     * rows, and codes mapped from the spinners. Values go out as collected, so unanswered optional
     * groups are sent as "".
     */
    public JSONObject jsonMake() {
        JSONObject JInitial = new JSONObject();
        try {
            JInitial.put("access_token", Util.getstringvaluefromkey(getActivity(), "accessToken"));
            JInitial.put("lead_id", Mainscreen.strLeadId);

            JInitial.put("vehi_category", "1");
            // The head light answer is also sent further down as head_lamp.
            JInitial.put("head_lamp_cover", butHL2W);
            JInitial.put("speedo_mtr_panel", butSP2W);
            JInitial.put("handlebar", butHBS2W);
            JInitial.put("indicators", butIND2W);
            JInitial.put("fuel_tank", butFT2W);
            JInitial.put("paint_cond", butPC2W);
            JInitial.put("side_covers", butSD2W);
            JInitial.put("mud_guard_front", butMGF2W);
            JInitial.put("mud_guard_rear", butMGR2W);
            JInitial.put("tail_lamp", butTL2W);
            JInitial.put("side_stand", butSS2W);
            JInitial.put("alloy_wheel_rim", butAWR2W);
            JInitial.put("battery", butB2W);
            JInitial.put("engine", butEF2W);
            JInitial.put("clutch_cond", butCC2W);
            JInitial.put("brake_cond", butBC2W);
            JInitial.put("front_shock_absorber", butFSA2W);
            JInitial.put("rear_shock_absorber", butRSA2W);
            JInitial.put("disc_brake_front", butDBF2W);
            JInitial.put("gear_shift_lever", butGSL2W);
            JInitial.put("disc_brake_rear", butDBR2W);
            JInitial.put("current_vehi_condition", butCVC2W);
            // Repo type leaves rc_status out entirely rather than sending "".
            if(!isRepoType) {
                JInitial.put("rc_status", butRC2W);
            }
            JInitial.put("insurance", butIT2W);

            // Insurance "3" forces an empty validity even if the button still shows text from an
            // earlier choice.
            if(butIT2W.equals("3")){
                JInitial.put("insurance_validity", "");
            }else{
                JInitial.put("insurance_validity", butIV2W1.getText().toString());
            }

            JInitial.put("hpa", butHPA2W);
            // Sent from the button text whatever the HPA answer is.
            JInitial.put("hpa_bank", butHPAB2W1.getText().toString());
            // Location code, e.g. YARD becomes "1".
            JInitial.put("inspected_location",
                    getVehiInsLoc(srIL.getSelectedItem().toString()));
            // Raw button text; ClickNext has already required it to be non-empty.
            JInitial.put("vehi_last_service", butVLS2W1.getText().toString());
            JInitial.put("main_stand", butMS2W);
            JInitial.put("engine_condition", butEC2W);
            JInitial.put("accelerator_condition", butAC2W);
            JInitial.put("rear_brake_lever", butRBL2W);
            JInitial.put("silencer", butSR2W);
            JInitial.put("silencer_cover", butSRC2W);
            JInitial.put("kickstart_combustion", butKC2W);
            JInitial.put("fork_bend", butFB2W);
            // Sent as collected, "" when the keys answer hides the row or the row was never
            // answered.
            JInitial.put("remote_key_working", butKW2W);
            JInitial.put("tail_light", butTLT2W);
            JInitial.put("horn", butH2W);
            JInitial.put("rh_front_indicator", butRHI2W);
            JInitial.put("lh_front_indicator", butLHI2W);
            JInitial.put("rh_rear_indicator", butRRHI2W);
            JInitial.put("lh_rear_indicator", butRLHI2W);
            JInitial.put("ignition", butIG2W);
            JInitial.put("fuel_guage", butFG2W);
            JInitial.put("speedomtr_techomtr", butSRT2W);
            JInitial.put("self_start", butSF2W);
            JInitial.put("head_lamp", butHL2W);
            JInitial.put("vehi_keys", butK2W);
            // Body type code, e.g. PLASTIC BODY becomes "2".
            JInitial.put("scooter_body_type",
                    getBodyType(srBT.getSelectedItem().toString()));
            JInitial.put("rear_shock_absorber_type", butRSAT2W);
            JInitial.put("tyre1_life", butT1L2W);
            JInitial.put("tyre2_life", butT2L2W);
            JInitial.put("front_scoop", butFTSP2W);
            // Fuel tank code, e.g. SCRATCHES becomes "1".
            JInitial.put("fuel_tank_condition", getFuelTank(srFTC.getSelectedItem().toString()));
            JInitial.put("radiator", butRR2W);
            JInitial.put("switches", butSTC2W);

            // Buyer fees, only sent for fee type 1
            if(Mainscreen.strFee_Type.equals("1")) {
                // Sends "1", "2" or ""; the amount key is added only for "1".
                JInitial.put("buyer_fees_r_n", butBFee);
                if(butBFee.equalsIgnoreCase("1")) {
                    JInitial.put("buyer_fees_amount", butBFeeAmount);
                }
            }
        } catch (JSONException e) {
            // On JSONException the keys put so far are kept and the partial object is returned.
            e.printStackTrace();
        }
        return JInitial;
    }

    /**
     * Replays a stored payload: for each key it writes the answer string and paints the matching
     * button through the static setBackDrawable. A missing key gives "" from optString, which
     * paints nothing and leaves that group unanswered. It relies on view and res from initView.
     */
    public static void jsonToText(JSONObject jsonObject) {

        try {
            // Overwrites the shared lead id with the stored one; a payload without lead_id sets it
            // to "".
            Mainscreen.strLeadId = jsonObject.optString("lead_id");

            // Five-button groups: the value picks the position, e.g. "4" paints butFTSP2W4 with
            // gud_btn and greys the other four.
            butFTSP2W = jsonObject.optString("front_scoop");
            setBackDrawable(butFTSP2W, R.id.butFTSP2W1, R.id.butFTSP2W2, R.id.butFTSP2W3,
                    R.id.butFTSP2W4, R.id.butFTSP2W5);

            butSP2W = jsonObject.optString("speedo_mtr_panel");
            setBackDrawable(butSP2W, R.id.butSP2W1, R.id.butSP2W2, R.id.butSP2W3,
                    R.id.butSP2W4, R.id.butSP2W5);

            butHBS2W = jsonObject.optString("handlebar");
            setBackDrawable(butHBS2W, R.id.butHBS2W1, R.id.butHBS2W2, R.id.butHBS2W3,
                    R.id.butHBS2W4, R.id.butHBS2W5);

            butIND2W = jsonObject.optString("indicators");
            setBackDrawable(butIND2W, R.id.butIND2W1, R.id.butIND2W2, R.id.butIND2W3,
                    R.id.butIND2W4, R.id.butIND2W5);

            butFT2W = jsonObject.optString("fuel_tank");
            setBackDrawable(butFT2W, R.id.butFT2W1, R.id.butFT2W2, R.id.butFT2W3,
                    R.id.butFT2W4, R.id.butFT2W5);

            butPC2W = jsonObject.optString("paint_cond");
            setBackDrawable(butPC2W, R.id.butPC2W1, R.id.butPC2W2, R.id.butPC2W3,
                    R.id.butPC2W4, R.id.butPC2W5);

            butSD2W = jsonObject.optString("side_covers");
            setBackDrawable(butSD2W, R.id.butSD2W1, R.id.butSD2W2, R.id.butSD2W3,
                    R.id.butSD2W4, R.id.butSD2W5);

            butMGF2W = jsonObject.optString("mud_guard_front");
            setBackDrawable(butMGF2W, R.id.butMGF2W1, R.id.butMGF2W2, R.id.butMGF2W3,
                    R.id.butMGF2W4, R.id.butMGF2W5);

            butMGR2W = jsonObject.optString("mud_guard_rear");
            setBackDrawable(butMGR2W, R.id.butMGR2W1, R.id.butMGR2W2, R.id.butMGR2W3,
                    R.id.butMGR2W4, R.id.butMGR2W5);

            butTL2W = jsonObject.optString("tail_lamp");
            setBackDrawable(butTL2W, R.id.butTL2W1, R.id.butTL2W2, R.id.butTL2W3,
                    R.id.butTL2W4, R.id.butTL2W5);

            butMS2W = jsonObject.optString("main_stand");
            setBackDrawable(butMS2W, R.id.butMS2W1, R.id.butMS2W2, R.id.butMS2W3,
                    R.id.butMS2W4, R.id.butMS2W5);

            butSS2W = jsonObject.optString("side_stand");
            setBackDrawable(butSS2W, R.id.butSS2W1, R.id.butSS2W2, R.id.butSS2W3,
                    R.id.butSS2W4, R.id.butSS2W5);

            butAWR2W = jsonObject.optString("alloy_wheel_rim");
            setBackDrawable(butAWR2W, R.id.butAWR2W1, R.id.butAWR2W2, R.id.butAWR2W3,
                    R.id.butAWR2W4, R.id.butAWR2W5);

            butFSA2W = jsonObject.optString("front_shock_absorber");
            setBackDrawable(butFSA2W, R.id.butFSA2W1, R.id.butFSA2W2, R.id.butFSA2W3,
                    R.id.butFSA2W4, R.id.butFSA2W5);

            butRSAT2W = jsonObject.optString("rear_shock_absorber_type");
            // Two-button groups: "1" paints the first button vry_bad and "2" paints the second
            // bad_btn, since here the colour follows the value's position.
            setBackDrawable(butRSAT2W, R.id.butRSAT2W1, R.id.butRSAT2W2, 0, 0, 0);

            butRSA2W = jsonObject.optString("rear_shock_absorber");
            setBackDrawable(butRSA2W, R.id.butRSA2W1, R.id.butRSA2W2, R.id.butRSA2W3,
                    R.id.butRSA2W4, R.id.butRSA2W5);

            butDBF2W = jsonObject.optString("disc_brake_front");
            // Three-button groups: "3" paints the third button avg_btn and greys the first two;
            // the trailing zeros are skipped.
            setBackDrawable(butDBF2W, R.id.butDBF2W1, R.id.butDBF2W2, R.id.butDBF2W3, 0, 0);

            butDBR2W = jsonObject.optString("disc_brake_rear");
            setBackDrawable(butDBR2W, R.id.butDBR2W1, R.id.butDBR2W2, R.id.butDBR2W3, 0, 0);

            butRR2W = jsonObject.optString("radiator");
            setBackDrawable(butRR2W, R.id.butRR2W1, R.id.butRR2W2, R.id.butRR2W3, 0, 0);

            butSR2W = jsonObject.optString("silencer");
            setBackDrawable(butSR2W, R.id.butSR2W1, R.id.butSR2W2, R.id.butSR2W3, 0, 0);

            butSRC2W = jsonObject.optString("silencer_cover");
            // Same two-button restore; "" leaves both buttons as the layout drew them.
            setBackDrawable(butSRC2W, R.id.butSRC2W1, R.id.butSRC2W2, 0, 0, 0);

            butFB2W = jsonObject.optString("fork_bend");
            setBackDrawable(butFB2W, R.id.butFB2W1, R.id.butFB2W2, 0, 0, 0);

            butT1L2W = jsonObject.optString("tyre1_life");
            setBackDrawable(butT1L2W, R.id.butT1L2W1, R.id.butT1L2W2, R.id.butT1L2W3,
                    R.id.butT1L2W4, R.id.butT1L2W5);

            butT2L2W = jsonObject.optString("tyre2_life");
            setBackDrawable(butT2L2W, R.id.butT2L2W1, R.id.butT2L2W2, R.id.butT2L2W3,
                    R.id.butT2L2W4, R.id.butT2L2W5);

            butIG2W = jsonObject.optString("ignition");
            setBackDrawable(butIG2W, R.id.butIG2W1, R.id.butIG2W2, 0, 0, 0);

            butFG2W = jsonObject.optString("fuel_guage");
            setBackDrawable(butFG2W, R.id.butFG2W1, R.id.butFG2W2, 0, 0, 0);

            butSRT2W = jsonObject.optString("speedomtr_techomtr");
            setBackDrawable(butSRT2W, R.id.butSRT2W1, R.id.butSRT2W2, 0, 0, 0);

            butSF2W = jsonObject.optString("self_start");
            setBackDrawable(butSF2W, R.id.butSF2W1, R.id.butSF2W2, 0, 0, 0);

            butHL2W = jsonObject.optString("head_lamp");
            setBackDrawable(butHL2W, R.id.butHL2W1, R.id.butHL2W2, 0, 0, 0);

            butTLT2W = jsonObject.optString("tail_light");
            setBackDrawable(butTLT2W, R.id.butTLT2W1, R.id.butTLT2W2, 0, 0, 0);

            butH2W = jsonObject.optString("horn");
            setBackDrawable(butH2W, R.id.butH2W1, R.id.butH2W2, 0, 0, 0);

            butRHI2W = jsonObject.optString("rh_front_indicator");
            setBackDrawable(butRHI2W, R.id.butRHI2W1, R.id.butRHI2W2, 0, 0, 0);

            butLHI2W = jsonObject.optString("lh_front_indicator");
            setBackDrawable(butLHI2W, R.id.butLHI2W1, R.id.butLHI2W2, 0, 0, 0);

            butRRHI2W = jsonObject.optString("rh_rear_indicator");
            setBackDrawable(butRRHI2W, R.id.butRRHI2W1, R.id.butRRHI2W2, 0, 0, 0);

            butRLHI2W= jsonObject.optString("lh_rear_indicator");
            setBackDrawable(butRLHI2W, R.id.butRLHI2W1, R.id.butRLHI2W2, 0, 0, 0);

            butB2W = jsonObject.optString("battery");
            setBackDrawable(butB2W, R.id.butB2W1, R.id.butB2W2, 0, 0, 0);

            butK2W = jsonObject.optString("vehi_keys");
            // The keys answer is restored without touching llKW2W, so this method does not change
            // the remote-key row's visibility.
            setBackDrawable(butK2W, R.id.butK2W1, R.id.butK2W2, 0, 0, 0);


            butKW2W = jsonObject.optString("remote_key_working");
            setBackDrawable(butKW2W, R.id.butKW2W1, R.id.butKW2W2, 0, 0, 0);

            butSTC2W= jsonObject.optString("switches");
            setBackDrawable(butSTC2W, R.id.butSTC2W1, R.id.butSTC2W2, R.id.butSTC2W3, R.id.butSTC2W4, R.id.butSTC2W5);

            butEC2W= jsonObject.optString("engine_condition");
            // Engine condition is restored by position, e.g. "4" paints butEC2W4 with gud_btn.
            setBackDrawable(butEC2W, R.id.butEC2W1, R.id.butEC2W2, R.id.butEC2W3, R.id.butEC2W4, R.id.butEC2W5);

            butEF2W= jsonObject.optString("engine");
            setBackDrawable(butEF2W, R.id.butEF2W1, R.id.butEF2W2, R.id.butEF2W3, R.id.butEF2W4, R.id.butEF2W5);


            butAC2W= jsonObject.optString("accelerator_condition");
            setBackDrawable(butAC2W, R.id.butAC2W1, R.id.butAC2W2, R.id.butAC2W3, 0, 0);

            butBC2W= jsonObject.optString("brake_cond");
            setBackDrawable(butBC2W, R.id.butBC2W1, R.id.butBC2W2, 0, 0, 0);

            butCC2W= jsonObject.optString("clutch_cond");
            setBackDrawable(butCC2W, R.id.butCC2W1, R.id.butCC2W2, R.id.butCC2W3, R.id.butCC2W4, R.id.butCC2W5);

            butKC2W= jsonObject.optString("kickstart_combustion");
            setBackDrawable(butKC2W, R.id.butKC2W1, R.id.butKC2W2, R.id.butKC2W3, 0, 0);

            butGSL2W= jsonObject.optString("gear_shift_lever");
            setBackDrawable(butGSL2W, R.id.butGSL2W1, R.id.butGSL2W2, R.id.butGSL2W3, 0, 0);

            butRBL2W= jsonObject.optString("rear_brake_lever");
            setBackDrawable(butRBL2W, R.id.butRBL2W1, R.id.butRBL2W2, 0, 0, 0);

            butCVC2W= jsonObject.optString("current_vehi_condition");
            setBackDrawable(butCVC2W, R.id.butCVC2W1, R.id.butCVC2W2, 0, 0, 0);

            butRC2W= jsonObject.optString("rc_status");
            // RC status uses four slots; the trailing 0 is skipped when the others are greyed.
            setBackDrawable(butRC2W, R.id.butRC2W1, R.id.butRC2W2, R.id.butRC2W3, R.id.butRC2W4, 0);

            butIT2W= jsonObject.optString("insurance");
            // The insurance answer is restored without changing the validity rows' visibility.
            setBackDrawable(butIT2W, R.id.butIT2W1, R.id.butIT2W2, R.id.butIT2W3, 0, 0);

            // Validity is stored as text, so it goes straight back onto the button.
            butIV2W1.setText(jsonObject.optString("insurance_validity"));
            // Passing "5" with the id in the last slot paints just that button vrygud_btn; the
            // other slots are 0, so nothing is greyed.
            setBackDrawable("5", 0, 0, 0, 0, R.id.butIV2W1);

            butHPA2W= jsonObject.optString("hpa");
            setBackDrawable(butHPA2W, R.id.butHPA2W1, R.id.butHPA2W2, 0, 0, 0);
            // Only "1" reveals the bank rows; otherwise they stay hidden as initView left them.
            if (butHPA2W.equals("1")) {
                view.findViewById(R.id.llHPAB2W1).setVisibility(View.VISIBLE);
                view.findViewById(R.id.llHPAB2W2).setVisibility(View.VISIBLE);
            }

            // Bank text is restored the same way and painted with the "5" single-button trick.
            butHPAB2W1.setText(jsonObject.optString("hpa_bank"));
            setBackDrawable("5", 0, 0, 0, 0, R.id.butHPAB2W1);

            // Last-service text is restored; the butVLS2W flag stays "", since only a click sets
            // it.
            butVLS2W1.setText(jsonObject.optString("vehi_last_service"));
            setBackDrawable("5", 0, 0, 0, 0, R.id.butVLS2W1);


            // The inner try keeps a buyer-fee failure from skipping the spinner restoration below;
            // such failures are dropped without a log.
            try {
                butBFee = jsonObject.optString("buyer_fees_r_n");
                setBackDrawable(butBFee, R.id.butBFee1, R.id.butBFee2, 0, 0, 0);

                // Restoring the amount makes CashPopup reopen showing it.
                butBFeeAmount = jsonObject.optString("buyer_fees_amount");

            }
            catch(Exception ex) {

            }

            // Stored codes are used directly as spinner positions, e.g. a fuel_tank_condition of
            // "2" selects index 2. A missing key gives "", parseInt throws, and the outer catch
            // ends prefill there, skipping the later spinners.
            srFTC.setSelection(Integer.parseInt((jsonObject
                    .optString("fuel_tank_condition"))));
            srBT.setSelection(Integer.parseInt((jsonObject
                    .optString("scooter_body_type"))));
            srIL.setSelection(Integer.parseInt((jsonObject
                    .optString("inspected_location"))));

        } catch (Exception e) {
            // Prints the trace; answers restored before the failure stay in place.
            e.printStackTrace();
        }

    }

    // Highlights the button matching the stored rating and greys out the others
    public static void setBackDrawable(String mode, int a, int b, int c, int d, int e) {

        // String version used by jsonToText: a value "1" to "5" picks which of the five ids to
        // paint and with which drawable (1 vry_bad up to 5 vrygud_btn), and the other four go to
        // butClear. Any other value, "" included, changes nothing.
        switch (mode) {
            // "1" paints the first id and greys ids two to five.
            case "1":
                ((Button) view.findViewById(a)).setBackgroundDrawable(res.getResources().getDrawable(
                        R.drawable.vry_bad));
                butClear(b, c, d, e);

                break;
            // "2" paints the second id bad_btn and greys the first, third, fourth and fifth.
            case "2":
                ((Button) view.findViewById(b)).setBackgroundDrawable(res.getResources().getDrawable(
                        R.drawable.bad_btn));
                butClear(a, c, d, e);

                break;
            case "3":
                ((Button) view.findViewById(c)).setBackgroundDrawable(res.getResources().getDrawable(
                        R.drawable.avg_btn));
                butClear(b, a, d, e);

                break;
            case "4":
                ((Button) view.findViewById(d)).setBackgroundDrawable(res.getResources().getDrawable(
                        R.drawable.gud_btn));
                butClear(b, c, a, e);

                break;
            // "5" paints the fifth id; single-button rows pass their id here with zeros elsewhere,
            // so only that button changes.
            case "5":
                ((Button) view.findViewById(e)).setBackgroundDrawable(res.getResources().getDrawable(
                        R.drawable.vrygud_btn));
                butClear(b, c, d, a);

                break;
            // Unknown values leave every button in the group untouched.
            default:
                break;
        }


    }

    /**
     * Greys each non-zero id through the static view and res; zero marks an unused slot.
     */
    public static void butClear(int a, int b, int c, int d) {
        // Example: butClear(R.id.butIG2W2, 0, 0, 0) greys only the second ignition button.
        if (a != 0) {
            Button b2 = (Button) view.findViewById(a);
            b2.setBackgroundDrawable(res.getResources().getDrawable(
                    R.drawable.grey_btn));
        }
        if (b != 0) {
            Button b2 = (Button) view.findViewById(b);
            b2.setBackgroundDrawable(res.getResources().getDrawable(
                    R.drawable.grey_btn));
        }
        if (c != 0) {
            Button b2 = (Button) view.findViewById(c);
            b2.setBackgroundDrawable(res.getResources().getDrawable(
                    R.drawable.grey_btn));
        }
        if (d != 0) {
            Button b2 = (Button) view.findViewById(d);
            b2.setBackgroundDrawable(res.getResources().getDrawable(
                    R.drawable.grey_btn));
        }
    }
}
