/*
 * Runs one step of a vehicle inspection form, and every payload built here carries vehicle
 * category "5". The form holds five-level rating groups, yes/no pairs, three- and four-option
 * groups, tyre-condition pickers, date and bank pickers, an inspection-location spinner and an
 * optional buyer-fee entry. Each click stores a string code in a static field and recolours the
 * group, and ClickNext checks the required codes before sending the JSON from jsonMake through
 * WebServicesCall. On view creation, initView clears the codes, binds views and listeners, then
 * replays saved data from PrefillHelper through jsonToText. The static view, res and fragmentM
 * fields let the static helpers work on the latest instance, so onCreateView and initView must run
 * before any of those helpers.
 */
package co.in.telvotia.valuation.autoinspekt.fragment.stepthree;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.InputType;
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

/**
 * Nearly all form state lives in static fields, so codes picked in one instance are visible to the
 * next instance and to the static helpers; initView wipes them each time a view is built, so a new
 * form starts blank before prefill.
 */
public class RetailFEValuationStepThree extends CommonStepFragment implements View.OnClickListener {
    Button btNext3FE;
    /**
     * getTyreMake returns a 1-based position in this array. "CEAT" sits at index 3, so its code is
     * "4", and any name not spelled exactly as listed gives "".
     */
    static String[] strTyre = {"MRF", "APOLLO", "JK TYRE", "CEAT", "BALKRISHNA", "TVS", "GOODYEAR", "FALCON",
            "GOVIND", "PTL", "KRYPTON", "BRIDGE STONE", "MICHELIN", "DUNLOP", "COOPER", "OTHERS", "BIRLA TYRES"};
    /**
     * Labels shown by the tyre pickers. The code sent is the position plus one, so "0" gives "1"
     * and "90" gives "5"; jsonToText reverses this by indexing with code minus one.
     */
    static String[] strTyreCondition = {"0", "25", "50", "75", "90"};
    /**
     * The eight tyre fields act as pickers: a click opens a choice dialog over strTyreCondition,
     * and later the chosen label is read back from their text. They are static so the static
     * jsonToText can fill them.
     */
    static TextView etT12FE, etT22FE, etT32FE, etT42FE, etT52FE, etT62FE, etT72FE, etT82FE;
    static Spinner srLoca;
    /**
     * Each string holds the code of the selected button in one group: "1" to "5" for rating
     * groups, "1"/"2" for pairs, up to "3" or "4" for the larger option groups, or "" while
     * nothing is picked, which ClickNext treats as missing. Despite the Date suffix, butHPAFEDate
     * holds the HPA choice that jsonMake sends as "hpa", and the other Date fields hold "1" once
     * their button is pressed.
     */
    static String butBUFE = "", butHLFE = "", butBGFE = "", butBLFE = "", butFAFE = "", butFMGFE = "", butMSFE = "", butTOTFE = "", butTHFE = "", butTRTFE = "", butCTFE = "", butRBFE = "", butSTFE = "", butSFFE = "", butWSFE = "", butSWFES = "", butSWFE = "", butDBFE = "", butAPFE = "", butAPPFE = "", butBPFE = "", butBPPFE = "", butCPFE = "", butGSLFE = "", butHPSFE = "", butEFE = "", butDTFE = "", butECTFE = "", butDOFE = "", butUCGFE = "", butSFE = "", butPTOFE = "", butPTOMFE = "", butHDFE = "", butHCIFE = "", butHHFE = "", butHRFE = "", butPTFE = "", butTBFE = "", butSTSFE = "", butDFFE = "", butDBDFE = "", butBPFFE = "", butCVCFE = "", butRCSFE = "", butINFE = "", butIVFEDate = "", butHPAFEDate = "", butHPABANKFEDate = "",
            butTRFE = "", butLTFE = "", butCPPFE = "", butVLSFEDate = "", butBFeeAmount = "";
    /**
     * Buyer-fee choice, "1" or "2", and "" until picked; ClickNext only demands it when
     * Mainscreen.strFee_Type is "1".
     */
    static String butBFee = "";
    /**
     * Buttons of each group. The number at the end of a name is the code stored when that button
     * is clicked; the colour it gets is chosen separately in onClick.
     */
    Button butBUFE1, butBUFE2, butBUFE3, butBUFE4, butBUFE5,
            butHLFE1, butHLFE2, butHLFE3, butHLFE4, butHLFE5,
            butBGFE1, butBGFE2, butBGFE3, butBGFE4, butBGFE5,
            butBLFE1, butBLFE2, butBLFE3, butBLFE4, butBLFE5,
            butFAFE1, butFAFE2, butFAFE3, butFAFE4, butFAFE5,
            butFMGFE1, butFMGFE2, butFMGFE3, butFMGFE4, butFMGFE5,
            butMSFE1, butMSFE2, butMSFE3, butMSFE4, butMSFE5,
            butTOTFE1, butTOTFE2,
            butTHFE1, butTHFE2,
            butTRTFE1, butTRTFE2,
            butCTFE1, butCTFE2,
            butRBFE1, butRBFE2, butRBFE3, butRBFE4, butRBFE5,
            butSTFE1, butSTFE2, butSTFE3, butSTFE4, butSTFE5,
            butSFFE1, butSFFE2,
            butWSFE1, butWSFE2,
            butSWFE1, butSWFE2, butSWFE3, butSWFE4, butSWFE5,
            butDBFE1, butDBFE2, butDBFE3, butDBFE4, butDBFE5,
            butAPFE1, butAPFE2,
            butAPPFE1, butAPPFE2,
            butBPFE1, butBPFE2,
            butBPPFE1, butBPPFE2,
            butCPFE1, butCPFE2,
            butGSLFE1, butGSLFE2,
            butHPSFE1, butHPSFE2, butHPSFE3,
            butEFE1, butEFE2, butEFE3, butEFE4, butEFE5,
            butDTFE1, butDTFE2, butDTFE3,
            butECTFE1, butECTFE2,
            butDOFE1, butDOFE2,
            butUCGFE1, butUCGFE2, butUCGFE3, butUCGFE4, butUCGFE5,
            butSFE1, butSFE2, butSFE3, butSFE4, butSFE5,
            butPTOFE1, butPTOFE2, butPTOFE3, butPTOFE4, butPTOFE5,
            butPTOMFE1, butPTOMFE2,
            butHDFE1, butHDFE2,
            butHCIFE1, butHCIFE2,
            butHHFE1, butHHFE2,
            butHRFE1, butHRFE2,
            butPTFE1, butPTFE2,
            butTBFE1, butTBFE2,
            butSTSFE1, butSTSFE2,
            butDFFE1, butDFFE2,
            butDBDFE1, butDBDFE2,
            butBPFFE1, butBPFFE2,
            butCVCFE1, butCVCFE2,
            butRCSFE1, butRCSFE2, butRCSFE3, butRCSFE4,
            butINFE1, butINFE2, butINFE3,
            butHPAFE1, butHPAFE2,
            butTRFE1, butTRFE2,
            butLTFE1, butLTFE2,
            butCPPFE1, butCPPFE2;
    static Button butBFee1, butBFee2;
    /**
     * llHPABANKFE is shown by the HPA "1" button and hidden by "2"; llIVFE is shown by insurance
     * "1" or "2" and hidden by "3".
     */
    LinearLayout llHPABANKFE, llIVFE;
    /**
     * Buyer-fee row; initView shows it only when Mainscreen.strFee_Type is "1", the same test
     * ClickNext and jsonMake use.
     */
    static LinearLayout llBFee;
    /**
     * These three buttons keep their value in their own text rather than in a code field: jsonMake
     * sends that text and jsonToText writes saved text back into it.
     */
    static Button butVLSFE, butIVFE, butHPABANKFE;
    List axleCnd1 = null;
    String[] axleCnd2 = null;
    ArrayAdapter<CharSequence> adapter = null;
    static String TAG = RetailFEValuationStepThree.class.getSimpleName();
    /**
     * Set in initView and read by the static loadNext; it stays null until some instance has run
     * initView.
     */
    public static FragmentManager fragmentM;
    /**
     * Activity captured in initView. The static setBackDrawable and butClear load drawables
     * through it, so the prefill at the end of initView depends on this having been set first.
     */
    static Activity res;
    /**
     * Root of the most recently inflated layout. Both setBackDrawable forms and butClear look up
     * buttons through it, so static calls always act on the view of whichever instance set it
     * last.
     */
    static View view;
    /**
     * RC status row, hidden for repo type so its buttons cannot be clicked.
     */
    static LinearLayout linearLayoutRcStatus;
    /**
     * True when Mainscreen.strVehiType is "2". It decides whether RC status must be picked or must
     * stay empty in ClickNext, and whether jsonMake sends rc_status.
     */
    private boolean isRepoType = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.i(TAG, "onCreateView");
        View v = inflater.inflate(R.layout.valuation_step_three_fe, container, false);
        btNext3FE = v.findViewById(R.id.btNext3FE);
        btNext3FE.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClickNext();
            }
        });
        // This must come before initView, because initView ends with prefill, which reaches the
        // static setBackDrawable; that method finds buttons through this field, and without the
        // assignment it would search a null or stale view.
        RetailFEValuationStepThree.view = v;
        initView(v);
        return v;
    }

    @Override
    public void initView(View view) {
        // The flag starts false for each new instance and is only switched on here.
        if (Mainscreen.strVehiType.equals("2")) {
            isRepoType = true;
        }
        // Kept statically so loadNext, which has no instance, can replace the fragment.
        fragmentM = getFragmentManager();
        axleCnd1 = new ArrayList<String>();
        // Assigned before prefillDataIfAvailable runs at the end of this method, because the
        // static drawable helpers load resources through res.
        res = getActivity();
        // The static codes survive from an earlier instance or lead. Clearing them makes ClickNext
        // see "" for every group that is neither clicked nor prefilled, instead of accepting old
        // answers.
        butBUFE = "";
        butHLFE = "";
        butBGFE = "";
        butBLFE = "";
        butFAFE = "";
        butFMGFE = "";
        butMSFE = "";
        butTOTFE = "";
        butTHFE = "";
        butTRTFE = "";
        butCTFE = "";
        butRBFE = "";
        butSTFE = "";
        butSFFE = "";
        butWSFE = "";
        butSWFES = "";
        butSWFE = "";
        butDBFE = "";
        butAPFE = "";
        butAPPFE = "";
        butBPFE = "";
        butBPPFE = "";
        butCPFE = "";
        butGSLFE = "";
        butHPSFE = "";
        butEFE = "";
        butDTFE = "";
        butECTFE = "";
        butDOFE = "";
        butUCGFE = "";
        butSFE = "";
        butPTOFE = "";
        butPTOMFE = "";
        butHDFE = "";
        butHCIFE = "";
        butHHFE = "";
        butHRFE = "";
        butPTFE = "";
        butTBFE = "";
        butSTSFE = "";
        butDFFE = "";
        butDBDFE = "";
        butBPFFE = "";
        butCVCFE = "";
        butRCSFE = "";
        butINFE = "";
        butIVFEDate = "";
        butHPAFEDate = "";
        butHPABANKFEDate = "";
        butTRFE = "";
        butLTFE = "";
        butCPPFE = "";
        butBUFE = "";
        butHLFE = "";
        butBGFE = "";
        butBLFE = "";
        butFAFE = "";
        butFMGFE = "";
        butMSFE = "";
        butTOTFE = "";
        butTHFE = "";
        butTRTFE = "";
        butCTFE = "";
        butRBFE = "";
        butSTFE = "";
        butSFFE = "";
        butWSFE = "";
        butSWFES = "";
        butSWFE = "";
        butDBFE = "";
        butAPFE = "";
        butAPPFE = "";
        butBPFE = "";
        butBPPFE = "";
        butCPFE = "";
        butGSLFE = "";
        butHPSFE = "";
        butEFE = "";
        butDTFE = "";
        butECTFE = "";
        butDOFE = "";
        butUCGFE = "";
        butSFE = "";
        butPTOFE = "";
        butPTOMFE = "";
        butHDFE = "";
        butHCIFE = "";
        butHHFE = "";
        butHRFE = "";
        butPTFE = "";
        butTBFE = "";
        butSTSFE = "";
        butDFFE = "";
        butDBDFE = "";
        butBPFFE = "";
        butCVCFE = "";
        butRCSFE = "";
        butINFE = "";
        butIVFEDate = "";
        butHPAFEDate = "";
        butHPABANKFEDate = "";
        butTRFE = "";
        butCPPFE = "";
        butLTFE = "";
        butVLSFEDate = "";
        butBFee = "";
        butBFeeAmount = "";
        // The parameter view is the same root that onCreateView just stored in the static field,
        // so ids looked up here and in the static helpers come from one layout.
        srLoca = view.findViewById(R.id.srLoca);
        etT12FE = view.findViewById(R.id.etT12FE);
        etT22FE = view.findViewById(R.id.etT22FE);
        etT32FE = view.findViewById(R.id.etT32FE);
        etT42FE = view.findViewById(R.id.etT42FE);
        etT52FE = view.findViewById(R.id.etT52FE);
        etT62FE = view.findViewById(R.id.etT62FE);
        etT72FE = view.findViewById(R.id.etT72FE);
        etT82FE = view.findViewById(R.id.etT82FE);
        butBUFE1 = view.findViewById(R.id.butBUFE1);
        butBUFE2 = view.findViewById(R.id.butBUFE2);
        butBUFE3 = view.findViewById(R.id.butBUFE3);
        butBUFE4 = view.findViewById(R.id.butBUFE4);
        butBUFE5 = view.findViewById(R.id.butBUFE5);
        butHLFE1 = view.findViewById(R.id.butHLFE1);
        butHLFE2 = view.findViewById(R.id.butHLFE2);
        butHLFE3 = view.findViewById(R.id.butHLFE3);
        butHLFE4 = view.findViewById(R.id.butHLFE4);
        butHLFE5 = view.findViewById(R.id.butHLFE5);
        butBGFE1 = view.findViewById(R.id.butBGFE1);
        butBGFE2 = view.findViewById(R.id.butBGFE2);
        butBGFE3 = view.findViewById(R.id.butBGFE3);
        butBGFE4 = view.findViewById(R.id.butBGFE4);
        butBGFE5 = view.findViewById(R.id.butBGFE5);
        butBLFE1 = view.findViewById(R.id.butBLFE1);
        butBLFE2 = view.findViewById(R.id.butBLFE2);
        butBLFE3 = view.findViewById(R.id.butBLFE3);
        butBLFE4 = view.findViewById(R.id.butBLFE4);
        butBLFE5 = view.findViewById(R.id.butBLFE5);
        butFAFE1 = view.findViewById(R.id.butFAFE1);
        butFAFE2 = view.findViewById(R.id.butFAFE2);
        butFAFE3 = view.findViewById(R.id.butFAFE3);
        butFAFE4 = view.findViewById(R.id.butFAFE4);
        butFAFE5 = view.findViewById(R.id.butFAFE5);
        butFMGFE1 = view.findViewById(R.id.butFMGFE1);
        butFMGFE2 = view.findViewById(R.id.butFMGFE2);
        butFMGFE3 = view.findViewById(R.id.butFMGFE3);
        butFMGFE4 = view.findViewById(R.id.butFMGFE4);
        butFMGFE5 = view.findViewById(R.id.butFMGFE5);
        butMSFE1 = view.findViewById(R.id.butMSFE1);
        butMSFE2 = view.findViewById(R.id.butMSFE2);
        butMSFE3 = view.findViewById(R.id.butMSFE3);
        butMSFE4 = view.findViewById(R.id.butMSFE4);
        butMSFE5 = view.findViewById(R.id.butMSFE5);
        butTOTFE1 = view.findViewById(R.id.butTOTFE1);
        butTOTFE2 = view.findViewById(R.id.butTOTFE2);
        butTHFE1 = view.findViewById(R.id.butTHFE1);
        butTHFE2 = view.findViewById(R.id.butTHFE2);
        butTRFE1 = view.findViewById(R.id.butTRFE1);
        butTRFE2 = view.findViewById(R.id.butTRFE2);
        butTRTFE1 = view.findViewById(R.id.butTRTFE1);
        butTRTFE2 = view.findViewById(R.id.butTRTFE2);
        butCTFE1 = view.findViewById(R.id.butCTFE1);
        butCTFE2 = view.findViewById(R.id.butCTFE2);
        butRBFE1 = view.findViewById(R.id.butRBFE1);
        butRBFE2 = view.findViewById(R.id.butRBFE2);
        butRBFE3 = view.findViewById(R.id.butRBFE3);
        butRBFE4 = view.findViewById(R.id.butRBFE4);
        butRBFE5 = view.findViewById(R.id.butRBFE5);
        butSTFE1 = view.findViewById(R.id.butSTFE1);
        butSTFE2 = view.findViewById(R.id.butSTFE2);
        butSTFE3 = view.findViewById(R.id.butSTFE3);
        butSTFE4 = view.findViewById(R.id.butSTFE4);
        butSTFE5 = view.findViewById(R.id.butSTFE5);
        butSFFE1 = view.findViewById(R.id.butSFFE1);
        butSFFE2 = view.findViewById(R.id.butSFFE2);
        butWSFE1 = view.findViewById(R.id.butWSFE1);
        butWSFE2 = view.findViewById(R.id.butWSFE2);
        butSWFE1 = view.findViewById(R.id.butSWFE1);
        butSWFE2 = view.findViewById(R.id.butSWFE2);
        butSWFE3 = view.findViewById(R.id.butSWFE3);
        butSWFE4 = view.findViewById(R.id.butSWFE4);
        butSWFE5 = view.findViewById(R.id.butSWFE5);
        butDBFE1 = view.findViewById(R.id.butDBFE1);
        butDBFE2 = view.findViewById(R.id.butDBFE2);
        butDBFE3 = view.findViewById(R.id.butDBFE3);
        butDBFE4 = view.findViewById(R.id.butDBFE4);
        butDBFE5 = view.findViewById(R.id.butDBFE5);
        butAPFE1 = view.findViewById(R.id.butAPFE1);
        butAPFE2 = view.findViewById(R.id.butAPFE2);
        butAPPFE1 = view.findViewById(R.id.butAPPFE1);
        butAPPFE2 = view.findViewById(R.id.butAPPFE2);
        butBPFE1 = view.findViewById(R.id.butBPFE1);
        butBPFE2 = view.findViewById(R.id.butBPFE2);
        butBPPFE1 = view.findViewById(R.id.butBPPFE1);
        butBPPFE2 = view.findViewById(R.id.butBPPFE2);
        butCPFE1 = view.findViewById(R.id.butCPFE1);
        butCPFE2 = view.findViewById(R.id.butCPFE2);
        butCPPFE1 = view.findViewById(R.id.butCPPFE1);
        butCPPFE2 = view.findViewById(R.id.butCPPFE2);
        butGSLFE1 = view.findViewById(R.id.butGSLFE1);
        butGSLFE2 = view.findViewById(R.id.butGSLFE2);
        butHPSFE1 = view.findViewById(R.id.butHPSFE1);
        butHPSFE2 = view.findViewById(R.id.butHPSFE2);
        butHPSFE3 = view.findViewById(R.id.butHPSFE3);
        butEFE1 = view.findViewById(R.id.butEFE1);
        butEFE2 = view.findViewById(R.id.butEFE2);
        butEFE3 = view.findViewById(R.id.butEFE3);
        butEFE4 = view.findViewById(R.id.butEFE4);
        butEFE5 = view.findViewById(R.id.butEFE5);
        butDTFE1 = view.findViewById(R.id.butDTFE1);
        butDTFE2 = view.findViewById(R.id.butDTFE2);
        butDTFE3 = view.findViewById(R.id.butDTFE3);
        butECTFE1 = view.findViewById(R.id.butECTFE1);
        butECTFE2 = view.findViewById(R.id.butECTFE2);
        butDOFE1 = view.findViewById(R.id.butDOFE1);
        butDOFE2 = view.findViewById(R.id.butDOFE2);
        butUCGFE1 = view.findViewById(R.id.butUCGFE1);
        butUCGFE2 = view.findViewById(R.id.butUCGFE2);
        butUCGFE3 = view.findViewById(R.id.butUCGFE3);
        butUCGFE4 = view.findViewById(R.id.butUCGFE4);
        butUCGFE5 = view.findViewById(R.id.butUCGFE5);
        butSFE1 = view.findViewById(R.id.butSFE1);
        butSFE2 = view.findViewById(R.id.butSFE2);
        butSFE3 = view.findViewById(R.id.butSFE3);
        butSFE4 = view.findViewById(R.id.butSFE4);
        butSFE5 = view.findViewById(R.id.butSFE5);
        butLTFE1 = view.findViewById(R.id.butLTFE1);
        butLTFE2 = view.findViewById(R.id.butLTFE2);
        butPTOFE1 = view.findViewById(R.id.butPTOFE1);
        butPTOFE2 = view.findViewById(R.id.butPTOFE2);
        butPTOFE3 = view.findViewById(R.id.butPTOFE3);
        butPTOFE4 = view.findViewById(R.id.butPTOFE4);
        butPTOFE5 = view.findViewById(R.id.butPTOFE5);
        butPTOMFE1 = view.findViewById(R.id.butPTOMFE1);
        butPTOMFE2 = view.findViewById(R.id.butPTOMFE2);
        butHDFE1 = view.findViewById(R.id.butHDFE1);
        butHDFE2 = view.findViewById(R.id.butHDFE2);
        butHCIFE1 = view.findViewById(R.id.butHCIFE1);
        butHCIFE2 = view.findViewById(R.id.butHCIFE2);
        butHHFE1 = view.findViewById(R.id.butHHFE1);
        butHHFE2 = view.findViewById(R.id.butHHFE2);
        butHRFE1 = view.findViewById(R.id.butHRFE1);
        butHRFE2 = view.findViewById(R.id.butHRFE2);
        butPTFE1 = view.findViewById(R.id.butPTFE1);
        butPTFE2 = view.findViewById(R.id.butPTFE2);
        butTBFE1 = view.findViewById(R.id.butTBFE1);
        butTBFE2 = view.findViewById(R.id.butTBFE2);
        butSTSFE1 = view.findViewById(R.id.butSTSFE1);
        butSTSFE2 = view.findViewById(R.id.butSTSFE2);
        butDFFE1 = view.findViewById(R.id.butDFFE1);
        butDFFE2 = view.findViewById(R.id.butDFFE2);
        butDBDFE1 = view.findViewById(R.id.butDBDFE1);
        butDBDFE2 = view.findViewById(R.id.butDBDFE2);
        butBPFFE1 = view.findViewById(R.id.butBPFFE1);
        butBPFFE2 = view.findViewById(R.id.butBPFFE2);
        butCVCFE1 = view.findViewById(R.id.butCVCFE1);
        butCVCFE2 = view.findViewById(R.id.butCVCFE2);
        butRCSFE1 = view.findViewById(R.id.butRCSFE1);
        butRCSFE2 = view.findViewById(R.id.butRCSFE2);
        butRCSFE3 = view.findViewById(R.id.butRCSFE3);
        butRCSFE4 = view.findViewById(R.id.butRCSFE4);
        butINFE1 = view.findViewById(R.id.butINFE1);
        butINFE2 = view.findViewById(R.id.butINFE2);
        butINFE3 = view.findViewById(R.id.butINFE3);
        // The insurance validity, HPA bank and last-service buttons are not tied to a code field;
        // their text is the value.
        butIVFE = view.findViewById(R.id.butIVFE);
        butHPAFE1 = view.findViewById(R.id.butHPAFE1);
        butHPAFE2 = view.findViewById(R.id.butHPAFE2);
        butHPABANKFE = view.findViewById(R.id.butHPABANKFE);
        butVLSFE = view.findViewById(R.id.butVLSFE);
        llHPABANKFE = view.findViewById(R.id.llHPABANKFE);
        llIVFE = view.findViewById(R.id.llIVFE);
        llBFee = view.findViewById(R.id.llBFee);
        linearLayoutRcStatus = view.findViewById(R.id.linearLayoutRcStatus);
        // Hiding the row means a repo-type form can only get an RC code from prefill; ClickNext
        // then requires butRCSFE to be "", and jsonMake omits rc_status.
        if (isRepoType) {
            linearLayoutRcStatus.setVisibility(View.GONE);
        }
        butBFee1 = view.findViewById(R.id.butBFee1);
        butBFee2 = view.findViewById(R.id.butBFee2);
        // The same strFee_Type "1" test gates the buyer-fee check in ClickNext and the buyer-fee
        // keys in jsonMake, so the row is visible exactly when those steps use it.
        if(Mainscreen.strFee_Type.equals("1")){
            llBFee.setVisibility(View.VISIBLE);
        }else {
            llBFee.setVisibility(View.GONE);
        }



        // Every click goes to onClick, which switches on the view id; a view registered here
        // without a matching case does nothing when tapped.
        butVLSFE.setOnClickListener(this);
        etT12FE.setOnClickListener(this);
        etT22FE.setOnClickListener(this);
        etT32FE.setOnClickListener(this);
        etT42FE.setOnClickListener(this);
        etT52FE.setOnClickListener(this);
        etT62FE.setOnClickListener(this);
        etT72FE.setOnClickListener(this);
        etT82FE.setOnClickListener(this);

        butBUFE1.setOnClickListener(this);
        butBUFE2.setOnClickListener(this);
        butBUFE3.setOnClickListener(this);
        butBUFE4.setOnClickListener(this);
        butBUFE5.setOnClickListener(this);
        butHLFE1.setOnClickListener(this);
        butHLFE2.setOnClickListener(this);
        butHLFE3.setOnClickListener(this);
        butHLFE4.setOnClickListener(this);
        butHLFE5.setOnClickListener(this);
        butBGFE1.setOnClickListener(this);
        butBGFE2.setOnClickListener(this);
        butBGFE3.setOnClickListener(this);
        butBGFE4.setOnClickListener(this);
        butBGFE5.setOnClickListener(this);
        butBLFE1.setOnClickListener(this);
        butBLFE2.setOnClickListener(this);
        butBLFE3.setOnClickListener(this);
        butBLFE4.setOnClickListener(this);
        butBLFE5.setOnClickListener(this);
        butFAFE1.setOnClickListener(this);
        butFAFE2.setOnClickListener(this);
        butFAFE3.setOnClickListener(this);
        butFAFE4.setOnClickListener(this);
        butFAFE5.setOnClickListener(this);
        butFMGFE1.setOnClickListener(this);
        butFMGFE2.setOnClickListener(this);
        butFMGFE3.setOnClickListener(this);
        butFMGFE4.setOnClickListener(this);
        butFMGFE5.setOnClickListener(this);
        butMSFE1.setOnClickListener(this);
        butMSFE2.setOnClickListener(this);
        butMSFE3.setOnClickListener(this);
        butMSFE4.setOnClickListener(this);
        butMSFE5.setOnClickListener(this);
        butTOTFE1.setOnClickListener(this);
        butTOTFE2.setOnClickListener(this);
        butTHFE1.setOnClickListener(this);
        butTHFE2.setOnClickListener(this);
        butTRFE1.setOnClickListener(this);
        butTRFE2.setOnClickListener(this);
        butTRTFE1.setOnClickListener(this);
        butTRTFE2.setOnClickListener(this);
        butCTFE1.setOnClickListener(this);
        butCTFE2.setOnClickListener(this);
        butRBFE1.setOnClickListener(this);
        butRBFE2.setOnClickListener(this);
        butRBFE3.setOnClickListener(this);
        butRBFE4.setOnClickListener(this);
        butRBFE5.setOnClickListener(this);
        butSTFE1.setOnClickListener(this);
        butSTFE2.setOnClickListener(this);
        butSTFE3.setOnClickListener(this);
        butSTFE4.setOnClickListener(this);
        butSTFE5.setOnClickListener(this);
        butSFFE1.setOnClickListener(this);
        butSFFE2.setOnClickListener(this);
        butWSFE1.setOnClickListener(this);
        butWSFE2.setOnClickListener(this);
        butSWFE1.setOnClickListener(this);
        butSWFE2.setOnClickListener(this);
        butSWFE3.setOnClickListener(this);
        butSWFE4.setOnClickListener(this);
        butSWFE5.setOnClickListener(this);
        butDBFE1.setOnClickListener(this);
        butDBFE2.setOnClickListener(this);
        butDBFE3.setOnClickListener(this);
        butDBFE4.setOnClickListener(this);
        butDBFE5.setOnClickListener(this);
        butAPFE1.setOnClickListener(this);
        butAPFE2.setOnClickListener(this);
        butAPPFE1.setOnClickListener(this);
        butAPPFE2.setOnClickListener(this);
        butBPFE1.setOnClickListener(this);
        butBPFE2.setOnClickListener(this);
        butBPPFE1.setOnClickListener(this);
        butBPPFE2.setOnClickListener(this);
        butCPFE1.setOnClickListener(this);
        butCPFE2.setOnClickListener(this);
        butCPPFE1.setOnClickListener(this);
        butCPPFE2.setOnClickListener(this);
        butGSLFE1.setOnClickListener(this);
        butGSLFE2.setOnClickListener(this);
        butHPSFE1.setOnClickListener(this);
        butHPSFE2.setOnClickListener(this);
        butHPSFE3.setOnClickListener(this);
        butEFE1.setOnClickListener(this);
        butEFE2.setOnClickListener(this);
        butEFE3.setOnClickListener(this);
        butEFE4.setOnClickListener(this);
        butEFE5.setOnClickListener(this);
        butDTFE1.setOnClickListener(this);
        butDTFE2.setOnClickListener(this);
        butDTFE3.setOnClickListener(this);
        butECTFE1.setOnClickListener(this);
        butECTFE2.setOnClickListener(this);
        butDOFE1.setOnClickListener(this);
        butDOFE2.setOnClickListener(this);
        butUCGFE1.setOnClickListener(this);
        butUCGFE2.setOnClickListener(this);
        butUCGFE3.setOnClickListener(this);
        butUCGFE4.setOnClickListener(this);
        butUCGFE5.setOnClickListener(this);
        butSFE1.setOnClickListener(this);
        butSFE2.setOnClickListener(this);
        butSFE3.setOnClickListener(this);
        butSFE4.setOnClickListener(this);
        butSFE5.setOnClickListener(this);
        butLTFE1.setOnClickListener(this);
        butLTFE2.setOnClickListener(this);
        butPTOFE1.setOnClickListener(this);
        butPTOFE2.setOnClickListener(this);
        butPTOFE3.setOnClickListener(this);
        butPTOFE4.setOnClickListener(this);
        butPTOFE5.setOnClickListener(this);
        butPTOMFE1.setOnClickListener(this);
        butPTOMFE2.setOnClickListener(this);
        butHDFE1.setOnClickListener(this);
        butHDFE2.setOnClickListener(this);
        butHCIFE1.setOnClickListener(this);
        butHCIFE2.setOnClickListener(this);
        butHHFE1.setOnClickListener(this);
        butHHFE2.setOnClickListener(this);
        butHRFE1.setOnClickListener(this);
        butHRFE2.setOnClickListener(this);
        butPTFE1.setOnClickListener(this);
        butPTFE2.setOnClickListener(this);
        butTBFE1.setOnClickListener(this);
        butTBFE2.setOnClickListener(this);
        butSTSFE1.setOnClickListener(this);
        butSTSFE2.setOnClickListener(this);
        butDFFE1.setOnClickListener(this);
        butDFFE2.setOnClickListener(this);
        butDBDFE1.setOnClickListener(this);
        butDBDFE2.setOnClickListener(this);
        butBPFFE1.setOnClickListener(this);
        butBPFFE2.setOnClickListener(this);
        butCVCFE1.setOnClickListener(this);
        butCVCFE2.setOnClickListener(this);
        butRCSFE1.setOnClickListener(this);
        butRCSFE2.setOnClickListener(this);
        butRCSFE3.setOnClickListener(this);
        butRCSFE4.setOnClickListener(this);
        butINFE1.setOnClickListener(this);
        butINFE2.setOnClickListener(this);
        butINFE3.setOnClickListener(this);
        butIVFE.setOnClickListener(this);
        butHPAFE1.setOnClickListener(this);
        butHPAFE2.setOnClickListener(this);
        butHPABANKFE.setOnClickListener(this);
        etT12FE.setOnClickListener(this);
        etT22FE.setOnClickListener(this);
        etT32FE.setOnClickListener(this);
        etT42FE.setOnClickListener(this);
        etT52FE.setOnClickListener(this);
        etT62FE.setOnClickListener(this);
        etT72FE.setOnClickListener(this);
        etT82FE.setOnClickListener(this);

        butBFee1.setOnClickListener(this);
        butBFee2.setOnClickListener(this);

        // Prefill runs after the codes are cleared and every view is bound, so saved values
        // overwrite the blanks rather than the other way round.
        prefillDataIfAvailable();
        // Stores "2" under the key "stepDetail" through Util, each time the view is initialised,
        // after any prefill.
        Util.setvalueAgainstKey(getActivity(), "stepDetail", "2");
    }

    /**
     * Paints the clicked button with the drawable for vry_bb (1 vry_bad, 2 bad_btn, 3 avg_btn, 4
     * gud_btn, 5 vrygud_btn) and greys up to four sibling ids, skipping any 0. Example:
     * setBackDrawable(v, 3, butBUFE2, butBUFE1, butBUFE4, butBUFE5) paints butBUFE3 avg and greys
     * the other four. A vry_bb outside 1..5 leaves the clicked button's background unchanged.
     */
    public void setBackDrawable(View v, int vry_bb, int b1, int b2, int b3, int b4) {
        Button b = (Button) v;
        // v is cast to Button, so this is only called from button cases; the tyre TextView cases
        // never call it.
        switch (vry_bb) {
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
        // Sibling ids are resolved through the static view rather than v's parent, so they must
        // exist in the layout stored by onCreateView.
        if (b1 != 0)
            ((Button) view.findViewById(b1)).setBackgroundDrawable(getResources().getDrawable(R.drawable.grey_btn));
        if (b2 != 0)
            ((Button) view.findViewById(b2)).setBackgroundDrawable(getResources().getDrawable(R.drawable.grey_btn));
        if (b3 != 0)
            ((Button) view.findViewById(b3)).setBackgroundDrawable(getResources().getDrawable(R.drawable.grey_btn));
        if (b4 != 0)
            ((Button) view.findViewById(b4)).setBackgroundDrawable(getResources().getDrawable(R.drawable.grey_btn));
    }

    /**
     * Requests saved step data from PrefillHelper using the jsonMakeforFields request and the keys
     * "step3_json" and "step3final", and replays a non-empty answer through jsonToText. Any
     * exception, invalid JSON included, is printed and leaves the form as initView cleared it.
     */
    private void prefillDataIfAvailable() {
        try {
            String response = PrefillHelper.getInstance().readDataForGivenStep(getActivity(), "step3_json", jsonMakeforFields(), "step3final");
            // An empty response means nothing was saved, so every group stays at "" and the user
            // starts from a blank form.
            if (!response.isEmpty()) {
                JSONObject obj = new JSONObject(response);
                jsonToText(obj);
            }
        } catch (Exception e) {
            e.printStackTrace();;
        }
    }

    @Override
    public void onClick(View v) {
        // Every group follows one pattern: recolour through setBackDrawable with the group's other
        // ids, then store the button's number as the group's code. Clicking another button in a
        // group replaces the code; no case sets a group back to "".
        switch (v.getId()) {
            case R.id.butBUFE1:
                // Example: butBUFE1 paints colour 1, greys butBUFE2 to butBUFE5 and stores "1".
                // The order of the four sibling ids does not matter, since all of them are greyed.
                setBackDrawable(v, 1, R.id.butBUFE2, R.id.butBUFE3, R.id.butBUFE4, R.id.butBUFE5);
                butBUFE = "1";
                break;
            case R.id.butBUFE2:
                setBackDrawable(v, 2, R.id.butBUFE1, R.id.butBUFE3, R.id.butBUFE4, R.id.butBUFE5);
                butBUFE = "2";
                break;
            case R.id.butBUFE3:
                setBackDrawable(v, 3, R.id.butBUFE2, R.id.butBUFE1, R.id.butBUFE4, R.id.butBUFE5);
                butBUFE = "3";
                break;
            case R.id.butBUFE4:
                setBackDrawable(v, 4, R.id.butBUFE2, R.id.butBUFE3, R.id.butBUFE1, R.id.butBUFE5);
                butBUFE = "4";
                break;
            case R.id.butBUFE5:
                setBackDrawable(v, 5, R.id.butBUFE2, R.id.butBUFE3, R.id.butBUFE4, R.id.butBUFE1);
                butBUFE = "5";
                break;
            case R.id.butHLFE1:
                setBackDrawable(v, 1, R.id.butHLFE2, R.id.butHLFE3, R.id.butHLFE4, R.id.butHLFE5);
                butHLFE = "1";
                break;
            case R.id.butHLFE2:
                setBackDrawable(v, 2, R.id.butHLFE1, R.id.butHLFE3, R.id.butHLFE4, R.id.butHLFE5);
                butHLFE = "2";
                break;
            case R.id.butHLFE3:
                setBackDrawable(v, 3, R.id.butHLFE2, R.id.butHLFE1, R.id.butHLFE4, R.id.butHLFE5);
                butHLFE = "3";
                break;
            case R.id.butHLFE4:
                setBackDrawable(v, 4, R.id.butHLFE2, R.id.butHLFE3, R.id.butHLFE1, R.id.butHLFE5);
                butHLFE = "4";
                break;
            case R.id.butHLFE5:
                setBackDrawable(v, 5, R.id.butHLFE2, R.id.butHLFE3, R.id.butHLFE4, R.id.butHLFE1);
                butHLFE = "5";
                break;
            case R.id.butBGFE1:
                setBackDrawable(v, 1, R.id.butBGFE2, R.id.butBGFE3, R.id.butBGFE4, R.id.butBGFE5);
                butBGFE = "1";
                break;
            case R.id.butBGFE2:
                setBackDrawable(v, 2, R.id.butBGFE1, R.id.butBGFE3, R.id.butBGFE4, R.id.butBGFE5);
                butBGFE = "2";
                break;
            case R.id.butBGFE3:
                setBackDrawable(v, 3, R.id.butBGFE2, R.id.butBGFE1, R.id.butBGFE4, R.id.butBGFE5);
                butBGFE = "3";
                break;
            case R.id.butBGFE4:
                setBackDrawable(v, 4, R.id.butBGFE2, R.id.butBGFE3, R.id.butBGFE1, R.id.butBGFE5);
                butBGFE = "4";
                break;
            case R.id.butBGFE5:
                setBackDrawable(v, 5, R.id.butBGFE2, R.id.butBGFE3, R.id.butBGFE4, R.id.butBGFE1);
                butBGFE = "5";
                break;
            case R.id.butBLFE1:
                setBackDrawable(v, 1, R.id.butBLFE2, R.id.butBLFE3, R.id.butBLFE4, R.id.butBLFE5);
                butBLFE = "1";
                break;
            case R.id.butBLFE2:
                setBackDrawable(v, 2, R.id.butBLFE1, R.id.butBLFE3, R.id.butBLFE4, R.id.butBLFE5);
                butBLFE = "2";
                break;
            case R.id.butBLFE3:
                setBackDrawable(v, 3, R.id.butBLFE2, R.id.butBLFE1, R.id.butBLFE4, R.id.butBLFE5);
                butBLFE = "3";
                break;
            case R.id.butBLFE4:
                setBackDrawable(v, 4, R.id.butBLFE2, R.id.butBLFE3, R.id.butBLFE1, R.id.butBLFE5);
                butBLFE = "4";
                break;
            case R.id.butBLFE5:
                setBackDrawable(v, 5, R.id.butBLFE2, R.id.butBLFE3, R.id.butBLFE4, R.id.butBLFE1);
                butBLFE = "5";
                break;
            case R.id.butFAFE1:
                setBackDrawable(v, 1, R.id.butFAFE2, R.id.butFAFE3, R.id.butFAFE4, R.id.butFAFE5);
                butFAFE = "1";
                break;
            case R.id.butFAFE2:
                setBackDrawable(v, 2, R.id.butFAFE1, R.id.butFAFE3, R.id.butFAFE4, R.id.butFAFE5);
                butFAFE = "2";
                break;
            case R.id.butFAFE3:
                setBackDrawable(v, 3, R.id.butFAFE2, R.id.butFAFE1, R.id.butFAFE4, R.id.butFAFE5);
                butFAFE = "3";
                break;
            case R.id.butFAFE4:
                setBackDrawable(v, 4, R.id.butFAFE2, R.id.butFAFE3, R.id.butFAFE1, R.id.butFAFE5);
                butFAFE = "4";
                break;
            case R.id.butFAFE5:
                setBackDrawable(v, 5, R.id.butFAFE2, R.id.butFAFE3, R.id.butFAFE4, R.id.butFAFE1);
                butFAFE = "5";
                break;
            case R.id.butFMGFE1:
                setBackDrawable(v, 1, R.id.butFMGFE2, R.id.butFMGFE3, R.id.butFMGFE4, R.id.butFMGFE5);
                butFMGFE = "1";
                break;
            case R.id.butFMGFE2:
                setBackDrawable(v, 2, R.id.butFMGFE1, R.id.butFMGFE3, R.id.butFMGFE4, R.id.butFMGFE5);
                butFMGFE = "2";
                break;
            case R.id.butFMGFE3:
                setBackDrawable(v, 3, R.id.butFMGFE2, R.id.butFMGFE1, R.id.butFMGFE4, R.id.butFMGFE5);
                butFMGFE = "3";
                break;
            case R.id.butFMGFE4:
                setBackDrawable(v, 4, R.id.butFMGFE2, R.id.butFMGFE3, R.id.butFMGFE1, R.id.butFMGFE5);
                butFMGFE = "4";
                break;
            case R.id.butFMGFE5:
                setBackDrawable(v, 5, R.id.butFMGFE2, R.id.butFMGFE3, R.id.butFMGFE4, R.id.butFMGFE1);
                butFMGFE = "5";
                break;
            case R.id.butMSFE1:
                setBackDrawable(v, 1, R.id.butMSFE2, R.id.butMSFE3, R.id.butMSFE4, R.id.butMSFE5);
                butMSFE = "1";
                break;
            case R.id.butMSFE2:
                setBackDrawable(v, 2, R.id.butMSFE1, R.id.butMSFE3, R.id.butMSFE4, R.id.butMSFE5);
                butMSFE = "2";
                break;
            case R.id.butMSFE3:
                setBackDrawable(v, 3, R.id.butMSFE2, R.id.butMSFE1, R.id.butMSFE4, R.id.butMSFE5);
                butMSFE = "3";
                break;
            case R.id.butMSFE4:
                setBackDrawable(v, 4, R.id.butMSFE2, R.id.butMSFE3, R.id.butMSFE1, R.id.butMSFE5);
                butMSFE = "4";
                break;
            case R.id.butMSFE5:
                setBackDrawable(v, 5, R.id.butMSFE2, R.id.butMSFE3, R.id.butMSFE4, R.id.butMSFE1);
                butMSFE = "5";
                break;
            case R.id.butTOTFE1:
                // In a pair, button 1 gets colour 5 and code "1", and button 2 gets colour 2 and
                // code "2". The yes/no pairs below use the same colours, apart from the buyer-fee
                // pair, where button 2 gets colour 1.
                setBackDrawable(v, 5, R.id.butTOTFE2, 0, 0, 0);
                butTOTFE = "1";
                break;
            case R.id.butTOTFE2:
                setBackDrawable(v, 2, R.id.butTOTFE1, 0, 0, 0);
                butTOTFE = "2";
                break;
            case R.id.butTHFE1:
                setBackDrawable(v, 5, R.id.butTHFE2, 0, 0, 0);
                butTHFE = "1";
                break;
            case R.id.butTHFE2:
                setBackDrawable(v, 2, R.id.butTHFE1, 0, 0, 0);
                butTHFE = "2";
                break;
            case R.id.butTRFE1:
                setBackDrawable(v, 5, R.id.butTRFE2, 0, 0, 0);
                butTRFE = "1";
                break;
            case R.id.butTRFE2:
                setBackDrawable(v, 2, R.id.butTRFE1, 0, 0, 0);
                butTRFE = "2";
                break;
            case R.id.butTRTFE1:
                setBackDrawable(v, 5, R.id.butTRTFE2, 0, 0, 0);
                butTRTFE = "1";
                break;
            case R.id.butTRTFE2:
                setBackDrawable(v, 2, R.id.butTRTFE1, 0, 0, 0);
                butTRTFE = "2";
                break;
            case R.id.butCTFE1:
                setBackDrawable(v, 5, R.id.butCTFE2, 0, 0, 0);
                butCTFE = "1";
                break;
            case R.id.butCTFE2:
                setBackDrawable(v, 2, R.id.butCTFE1, 0, 0, 0);
                butCTFE = "2";
                break;
            case R.id.butRBFE1:
                setBackDrawable(v, 1, R.id.butRBFE2, R.id.butRBFE3, R.id.butRBFE4, R.id.butRBFE5);
                butRBFE = "1";
                break;
            case R.id.butRBFE2:
                setBackDrawable(v, 2, R.id.butRBFE1, R.id.butRBFE3, R.id.butRBFE4, R.id.butRBFE5);
                butRBFE = "2";
                break;
            case R.id.butRBFE3:
                setBackDrawable(v, 3, R.id.butRBFE2, R.id.butRBFE1, R.id.butRBFE4, R.id.butRBFE5);
                butRBFE = "3";
                break;
            case R.id.butRBFE4:
                setBackDrawable(v, 4, R.id.butRBFE2, R.id.butRBFE3, R.id.butRBFE1, R.id.butRBFE5);
                butRBFE = "4";
                break;
            case R.id.butRBFE5:
                setBackDrawable(v, 5, R.id.butRBFE2, R.id.butRBFE3, R.id.butRBFE4, R.id.butRBFE1);
                butRBFE = "5";
                break;
            case R.id.butSTFE1:
                setBackDrawable(v, 1, R.id.butSTFE2, R.id.butSTFE3, R.id.butSTFE4, R.id.butSTFE5);
                butSTFE = "1";
                break;
            case R.id.butSTFE2:
                setBackDrawable(v, 2, R.id.butSTFE1, R.id.butSTFE3, R.id.butSTFE4, R.id.butSTFE5);
                butSTFE = "2";
                break;
            case R.id.butSTFE3:
                setBackDrawable(v, 3, R.id.butSTFE2, R.id.butSTFE1, R.id.butSTFE4, R.id.butSTFE5);
                butSTFE = "3";
                break;
            case R.id.butSTFE4:
                setBackDrawable(v, 4, R.id.butSTFE2, R.id.butSTFE3, R.id.butSTFE1, R.id.butSTFE5);
                butSTFE = "4";
                break;
            case R.id.butSTFE5:
                setBackDrawable(v, 5, R.id.butSTFE2, R.id.butSTFE3, R.id.butSTFE4, R.id.butSTFE1);
                butSTFE = "5";
                break;
            case R.id.butSFFE1:
                setBackDrawable(v, 5, R.id.butSFFE2, 0, 0, 0);
                butSFFE = "1";
                break;
            case R.id.butSFFE2:
                setBackDrawable(v, 2, R.id.butSFFE1, 0, 0, 0);
                butSFFE = "2";
                break;
            case R.id.butWSFE1:
                setBackDrawable(v, 5, R.id.butWSFE2, 0, 0, 0);
                butWSFE = "1";
                break;
            case R.id.butWSFE2:
                setBackDrawable(v, 2, R.id.butWSFE1, 0, 0, 0);
                butWSFE = "2";
                break;
            case R.id.butSWFE1:
                setBackDrawable(v, 1, R.id.butSWFE2, R.id.butSWFE3, R.id.butSWFE4, R.id.butSWFE5);
                butSWFE = "1";
                break;
            case R.id.butSWFE2:
                setBackDrawable(v, 2, R.id.butSWFE1, R.id.butSWFE3, R.id.butSWFE4, R.id.butSWFE5);
                butSWFE = "2";
                break;
            case R.id.butSWFE3:
                setBackDrawable(v, 3, R.id.butSWFE2, R.id.butSWFE1, R.id.butSWFE4, R.id.butSWFE5);
                butSWFE = "3";
                break;
            case R.id.butSWFE4:
                setBackDrawable(v, 4, R.id.butSWFE2, R.id.butSWFE3, R.id.butSWFE1, R.id.butSWFE5);
                butSWFE = "4";
                break;
            case R.id.butSWFE5:
                setBackDrawable(v, 5, R.id.butSWFE2, R.id.butSWFE3, R.id.butSWFE4, R.id.butSWFE1);
                butSWFE = "5";
                break;
            case R.id.butDBFE1:
                setBackDrawable(v, 1, R.id.butDBFE2, R.id.butDBFE3, R.id.butDBFE4, R.id.butDBFE5);
                butDBFE = "1";
                break;
            case R.id.butDBFE2:
                setBackDrawable(v, 2, R.id.butDBFE1, R.id.butDBFE3, R.id.butDBFE4, R.id.butDBFE5);
                butDBFE = "2";
                break;
            case R.id.butDBFE3:
                setBackDrawable(v, 3, R.id.butDBFE2, R.id.butDBFE1, R.id.butDBFE4, R.id.butDBFE5);
                butDBFE = "3";
                break;
            case R.id.butDBFE4:
                setBackDrawable(v, 4, R.id.butDBFE2, R.id.butDBFE3, R.id.butDBFE1, R.id.butDBFE5);
                butDBFE = "4";
                break;
            case R.id.butDBFE5:
                setBackDrawable(v, 5, R.id.butDBFE2, R.id.butDBFE3, R.id.butDBFE4, R.id.butDBFE1);
                butDBFE = "5";
                break;
            case R.id.butAPFE1:
                setBackDrawable(v, 5, R.id.butAPFE2, 0, 0, 0);
                butAPFE = "1";
                break;
            case R.id.butAPFE2:
                setBackDrawable(v, 2, R.id.butAPFE1, 0, 0, 0);
                butAPFE = "2";
                break;
            case R.id.butAPPFE1:
                setBackDrawable(v, 5, R.id.butAPPFE2, 0, 0, 0);
                butAPPFE = "1";
                break;
            case R.id.butAPPFE2:
                setBackDrawable(v, 2, R.id.butAPPFE1, 0, 0, 0);
                butAPPFE = "2";
                break;
            case R.id.butBPFE1:
                setBackDrawable(v, 5, R.id.butBPFE2, 0, 0, 0);
                butBPFE = "1";
                break;
            case R.id.butBPFE2:
                setBackDrawable(v, 2, R.id.butBPFE1, 0, 0, 0);
                butBPFE = "2";
                break;
            case R.id.butBPPFE1:
                setBackDrawable(v, 5, R.id.butBPPFE2, 0, 0, 0);
                butBPPFE = "1";
                break;
            case R.id.butBPPFE2:
                setBackDrawable(v, 2, R.id.butBPPFE1, 0, 0, 0);
                butBPPFE = "2";
                break;
            case R.id.butCPFE1:
                setBackDrawable(v, 5, R.id.butCPFE2, 0, 0, 0);
                butCPFE = "1";
                break;
            case R.id.butCPFE2:
                setBackDrawable(v, 2, R.id.butCPFE1, 0, 0, 0);
                butCPFE = "2";
                break;

            case R.id.butCPPFE1:
                setBackDrawable(v, 5, R.id.butCPPFE2, 0, 0, 0);
                butCPPFE = "1";
                break;
            case R.id.butCPPFE2:
                setBackDrawable(v, 2, R.id.butCPPFE1, 0, 0, 0);
                butCPPFE = "2";
                break;

            case R.id.butGSLFE1:
                setBackDrawable(v, 5, R.id.butGSLFE2, 0, 0, 0);
                butGSLFE = "1";
                break;
            case R.id.butGSLFE2:
                setBackDrawable(v, 2, R.id.butGSLFE1, 0, 0, 0);
                butGSLFE = "2";
                break;
            case R.id.butHPSFE1:
                // Three-option groups here and for drive train and insurance paint codes "1", "2"
                // and "3" with colours 5, 2 and 3.
                setBackDrawable(v, 5, R.id.butHPSFE2, R.id.butHPSFE3, 0, 0);
                butHPSFE = "1";
                break;
            case R.id.butHPSFE2:
                setBackDrawable(v, 2, R.id.butHPSFE1, R.id.butHPSFE3, 0, 0);
                butHPSFE = "2";
                break;
            case R.id.butHPSFE3:
                setBackDrawable(v, 3, R.id.butHPSFE1, R.id.butHPSFE2, 0, 0);
                butHPSFE = "3";
                break;
            case R.id.butEFE1:
                // For engine condition the colours do not follow the button order: code "1" gets
                // colour 4, "2" gets 2, "3" gets 1, "4" gets 5 and "5" gets 3. The stored code is
                // still the button's number.
                setBackDrawable(v, 4, R.id.butEFE2, R.id.butEFE3, R.id.butEFE4, R.id.butEFE5);
                butEFE = "1";
                break;
            case R.id.butEFE2:
                setBackDrawable(v, 2, R.id.butEFE1, R.id.butEFE3, R.id.butEFE4, R.id.butEFE5);
                butEFE = "2";
                break;
            case R.id.butEFE3:
                setBackDrawable(v, 1, R.id.butEFE2, R.id.butEFE1, R.id.butEFE4, R.id.butEFE5);
                butEFE = "3";
                break;
            case R.id.butEFE4:
                setBackDrawable(v, 5, R.id.butEFE1, R.id.butEFE2, R.id.butEFE3, R.id.butEFE5);
                butEFE = "4";
                break;
            case R.id.butEFE5:
                setBackDrawable(v, 3, R.id.butEFE2, R.id.butEFE1, R.id.butEFE3, R.id.butEFE4);
                butEFE = "5";
                break;

            case R.id.butDTFE1:
                setBackDrawable(v, 5, R.id.butDTFE2, R.id.butDTFE3, 0, 0);
                butDTFE = "1";
                break;
            case R.id.butDTFE2:
                setBackDrawable(v, 2, R.id.butDTFE1, R.id.butDTFE3, 0, 0);
                butDTFE = "2";
                break;
            case R.id.butDTFE3:
                setBackDrawable(v, 3, R.id.butDTFE2, R.id.butDTFE1, 0, 0);
                butDTFE = "3";
                break;
            case R.id.butECTFE1:
                ((Button) view.findViewById(R.id.butECTFE2)).setBackgroundDrawable(getResources().getDrawable(R.drawable.grey_btn));
                // The sibling is greyed by hand just above, so setBackDrawable is called with all
                // sibling ids as 0; the result matches the other pairs.
                setBackDrawable(v, 5, 0, 0, 0, 0);
                butECTFE = "1";
                break;
            case R.id.butECTFE2:
                ((Button) view.findViewById(R.id.butECTFE1)).setBackgroundDrawable(getResources().getDrawable(R.drawable.grey_btn));
                setBackDrawable(v, 2, 0, 0, 0, 0);
                butECTFE = "2";
                break;
            case R.id.butDOFE1:
                setBackDrawable(v, 5, R.id.butDOFE2, 0, 0, 0);
                butDOFE = "1";
                break;
            case R.id.butDOFE2:
                setBackDrawable(v, 2, R.id.butDOFE1, 0, 0, 0);
                butDOFE = "2";
                break;
            case R.id.butUCGFE1:
                setBackDrawable(v, 1, R.id.butUCGFE2, R.id.butUCGFE3, R.id.butUCGFE4, R.id.butUCGFE5);
                butUCGFE = "1";
                break;
            case R.id.butUCGFE2:
                setBackDrawable(v, 2, R.id.butUCGFE1, R.id.butUCGFE3, R.id.butUCGFE4, R.id.butUCGFE5);
                butUCGFE = "2";
                break;
            case R.id.butUCGFE3:
                setBackDrawable(v, 3, R.id.butUCGFE2, R.id.butUCGFE1, R.id.butUCGFE4, R.id.butUCGFE5);
                butUCGFE = "3";
                break;
            case R.id.butUCGFE4:
                setBackDrawable(v, 4, R.id.butUCGFE2, R.id.butUCGFE3, R.id.butUCGFE1, R.id.butUCGFE5);
                butUCGFE = "4";
                break;
            case R.id.butUCGFE5:
                setBackDrawable(v, 5, R.id.butUCGFE2, R.id.butUCGFE3, R.id.butUCGFE4, R.id.butUCGFE1);
                butUCGFE = "5";
                break;
            case R.id.butSFE1:
                setBackDrawable(v, 1, R.id.butSFE2, R.id.butSFE3, R.id.butSFE4, R.id.butSFE5);
                butSFE = "1";
                break;
            case R.id.butSFE2:
                setBackDrawable(v, 2, R.id.butSFE1, R.id.butSFE3, R.id.butSFE4, R.id.butSFE5);
                butSFE = "2";
                break;
            case R.id.butSFE3:
                setBackDrawable(v, 3, R.id.butSFE2, R.id.butSFE1, R.id.butSFE4, R.id.butSFE5);
                butSFE = "3";
                break;
            case R.id.butSFE4:
                setBackDrawable(v, 4, R.id.butSFE2, R.id.butSFE3, R.id.butSFE1, R.id.butSFE5);
                butSFE = "4";
                break;
            case R.id.butSFE5:
                setBackDrawable(v, 5, R.id.butSFE2, R.id.butSFE3, R.id.butSFE4, R.id.butSFE1);
                butSFE = "5";
                break;
            case R.id.butLTFE1:
                setBackDrawable(v, 5, R.id.butLTFE2, 0, 0, 0);
                butLTFE = "1";
                break;
            case R.id.butLTFE2:
                setBackDrawable(v, 2, R.id.butLTFE1, 0, 0, 0);
                butLTFE = "2";
                break;
            case R.id.butPTOFE1:
                setBackDrawable(v, 1, R.id.butPTOFE2, R.id.butPTOFE3, R.id.butPTOFE4, R.id.butPTOFE5);
                butPTOFE = "1";
                break;
            case R.id.butPTOFE2:
                setBackDrawable(v, 2, R.id.butPTOFE1, R.id.butPTOFE3, R.id.butPTOFE4, R.id.butPTOFE5);
                butPTOFE = "2";
                break;
            case R.id.butPTOFE3:
                setBackDrawable(v, 3, R.id.butPTOFE2, R.id.butPTOFE1, R.id.butPTOFE4, R.id.butPTOFE5);
                butPTOFE = "3";
                break;
            case R.id.butPTOFE4:
                setBackDrawable(v, 4, R.id.butPTOFE2, R.id.butPTOFE3, R.id.butPTOFE1, R.id.butPTOFE5);
                butPTOFE = "4";
                break;
            case R.id.butPTOFE5:
                setBackDrawable(v, 5, R.id.butPTOFE2, R.id.butPTOFE3, R.id.butPTOFE4, R.id.butPTOFE1);
                butPTOFE = "5";
                break;
            case R.id.butPTOMFE1:
                setBackDrawable(v, 5, R.id.butPTOMFE2, 0, 0, 0);
                butPTOMFE = "1";
                break;
            case R.id.butPTOMFE2:
                setBackDrawable(v, 2, R.id.butPTOMFE1, 0, 0, 0);
                butPTOMFE = "2";
                break;

            case R.id.butHDFE1:
                setBackDrawable(v, 5, R.id.butHDFE2, 0, 0, 0);
                butHDFE = "1";
                break;
            case R.id.butHDFE2:
                setBackDrawable(v, 2, R.id.butHDFE1, 0, 0, 0);
                butHDFE = "2";
                break;
            case R.id.butHCIFE1:
                setBackDrawable(v, 5, R.id.butHCIFE2, 0, 0, 0);
                butHCIFE = "1";
                break;
            case R.id.butHCIFE2:
                setBackDrawable(v, 2, R.id.butHCIFE1, 0, 0, 0);
                butHCIFE = "2";
                break;
            case R.id.butHHFE1:
                setBackDrawable(v, 5, R.id.butHHFE2, 0, 0, 0);
                butHHFE = "1";
                break;
            case R.id.butHHFE2:
                setBackDrawable(v, 2, R.id.butHHFE1, 0, 0, 0);
                butHHFE = "2";
                break;
            case R.id.butHRFE1:
                setBackDrawable(v, 5, R.id.butHRFE2, 0, 0, 0);
                butHRFE = "1";
                break;
            case R.id.butHRFE2:
                setBackDrawable(v, 2, R.id.butHRFE1, 0, 0, 0);
                butHRFE = "2";
                break;
            case R.id.butPTFE1:
                setBackDrawable(v, 5, R.id.butPTFE2, 0, 0, 0);
                butPTFE = "1";
                break;
            case R.id.butPTFE2:
                setBackDrawable(v, 2, R.id.butPTFE1, 0, 0, 0);
                butPTFE = "2";
                break;
            case R.id.butTBFE1:
                setBackDrawable(v, 5, R.id.butTBFE2, 0, 0, 0);
                butTBFE = "1";
                break;
            case R.id.butTBFE2:
                setBackDrawable(v, 2, R.id.butTBFE1, 0, 0, 0);
                butTBFE = "2";
                break;

            case R.id.butSTSFE1:
                setBackDrawable(v, 5, R.id.butSTSFE2, 0, 0, 0);
                butSTSFE = "1";
                break;
            case R.id.butSTSFE2:
                setBackDrawable(v, 2, R.id.butSTSFE1, 0, 0, 0);
                butSTSFE = "2";
                break;
            case R.id.butDFFE1:
                setBackDrawable(v, 5, R.id.butDFFE2, 0, 0, 0);
                butDFFE = "1";
                break;
            case R.id.butDFFE2:
                setBackDrawable(v, 2, R.id.butDFFE1, 0, 0, 0);
                butDFFE = "2";
                break;
            case R.id.butDBDFE1:
                setBackDrawable(v, 5, R.id.butDBDFE2, 0, 0, 0);
                butDBDFE = "1";
                break;
            case R.id.butDBDFE2:
                setBackDrawable(v, 2, R.id.butDBDFE1, 0, 0, 0);
                butDBDFE = "2";
                break;
            case R.id.butBPFFE1:
                setBackDrawable(v, 5, R.id.butBPFFE2, 0, 0, 0);
                butBPFFE = "1";
                break;
            case R.id.butBPFFE2:
                setBackDrawable(v, 2, R.id.butBPFFE1, 0, 0, 0);
                butBPFFE = "2";
                break;

            case R.id.butCVCFE1:
                setBackDrawable(v, 5, R.id.butCVCFE2, 0, 0, 0);
                butCVCFE = "1";
                break;
            case R.id.butCVCFE2:
                setBackDrawable(v, 2, R.id.butCVCFE1, 0, 0, 0);
                butCVCFE = "2";
                break;
            case R.id.butRCSFE1:
                // RC status has four buttons painted with colours 5, 2, 3 and 4; the fifth id slot
                // is 0 and is skipped.
                setBackDrawable(v, 5, R.id.butRCSFE2, R.id.butRCSFE3, R.id.butRCSFE4, 0);
                butRCSFE = "1";
                break;
            case R.id.butRCSFE2:
                setBackDrawable(v, 2, R.id.butRCSFE1, R.id.butRCSFE3, R.id.butRCSFE4, 0);
                butRCSFE = "2";
                break;
            case R.id.butRCSFE3:
                setBackDrawable(v, 3, R.id.butRCSFE2, R.id.butRCSFE1, R.id.butRCSFE4, 0);
                butRCSFE = "3";
                break;
            case R.id.butRCSFE4:
                setBackDrawable(v, 4, R.id.butRCSFE2, R.id.butRCSFE3, R.id.butRCSFE1, 0);
                butRCSFE = "4";
                break;
            case R.id.butINFE1:
                setBackDrawable(v, 5, R.id.butINFE2, R.id.butINFE3, 0, 0);
                butINFE = "1";
                // Insurance codes "1" and "2" show the validity row and "3" hides it. Hiding does
                // not clear butIVFE's text, and jsonMake reads that text whatever the insurance
                // choice.
                llIVFE.setVisibility(View.VISIBLE);
                break;
            case R.id.butINFE2:
                setBackDrawable(v, 2, R.id.butINFE1, R.id.butINFE3, 0, 0);
                butINFE = "2";
                llIVFE.setVisibility(View.VISIBLE);
                break;
            case R.id.butINFE3:
                setBackDrawable(v, 3, R.id.butINFE2, R.id.butINFE1, 0, 0);
                butINFE = "3";
                llIVFE.setVisibility(View.GONE);
                break;

            case R.id.butIVFE:
                // Paints the button and hands it to Util.setDate. The value later sent is the
                // button's text; butIVFEDate only records that the button was pressed.
                setBackDrawable(v, 5, 0, 0, 0, 0);
                Util.setDate(v, getActivity());
                butIVFEDate = "1";
                break;
            case R.id.butHPAFE1:
                // Choosing HPA "1" shows the bank row and empties the bank text, so a bank picked
                // earlier must be picked again. Choosing "2" hides and empties it, so jsonMake
                // sends "" as hpa_bank.
                setBackDrawable(v, 5, R.id.butHPAFE2, 0, 0, 0);
                llHPABANKFE.setVisibility(View.VISIBLE);
                butHPABANKFE.setText("");
                butHPAFEDate = "1";
                break;
            case R.id.butHPAFE2:
                setBackDrawable(v, 2, R.id.butHPAFE1, 0, 0, 0);
                llHPABANKFE.setVisibility(View.GONE);
                butHPABANKFE.setText("");
                butHPAFEDate = "2";
                break;
            case R.id.butHPABANKFE:
                setBackDrawable(v, 5, 0, 0, 0, 0);
                // Hands the button and the list Util.getHpaBank to Util.setAlertDialog under the
                // title "HPA BANK"; jsonMake takes hpa_bank from this button's text.
                Util.setAlertDialog(v, getActivity(), "HPA BANK", Util.getHpaBank);
                butHPABANKFEDate = "1";
                break;
            case R.id.butVLSFE:
                // ClickNext demands non-empty text on this button, not a value in butVLSFEDate, so
                // the date counts only once it appears in the text.
                setBackDrawable(v, 5, 0, 0, 0, 0);
                Util.setDate(v, getActivity());
                butVLSFEDate = "1";
                break;
            case R.id.etT12FE:
                // Each tyre field opens Util.setAlertDialogTV over strTyreCondition; getTyreCond
                // later maps the shown label to its code. Only tyres 1 to 4 are required by
                // ClickNext.
                Util.setAlertDialogTV(v, getActivity(), "Tyre 1", strTyreCondition);
                break;
            case R.id.etT22FE:
                Util.setAlertDialogTV(v, getActivity(), "Tyre 2", strTyreCondition);
                break;
            case R.id.etT32FE:
                Util.setAlertDialogTV(v, getActivity(), "Tyre 3", strTyreCondition);
                break;
            case R.id.etT42FE:
                Util.setAlertDialogTV(v, getActivity(), "Tyre 4", strTyreCondition);
                break;
            case R.id.etT52FE:
                Util.setAlertDialogTV(v, getActivity(), "Tyre 5", strTyreCondition);
                break;
            case R.id.etT62FE:
                Util.setAlertDialogTV(v, getActivity(), "Tyre 6", strTyreCondition);
                break;
            case R.id.etT72FE:
                Util.setAlertDialogTV(v, getActivity(), "Tyre 7", strTyreCondition);
                break;
            case R.id.etT82FE:
                Util.setAlertDialogTV(v, getActivity(), "Tyre 8", strTyreCondition);
                break;
            case R.id.butBFee1:
                // Choosing "1" records the choice, paints it and opens CashPopup; the amount is
                // only stored when the dialog's OK is pressed.
                butBFee = "1";
                setBackDrawable(v, 5, R.id.butBFee2, 0, 0, 0);
                CashPopup();
                break;
            case R.id.butBFee2:
                // Choosing "2" empties the amount, so jsonMake leaves out buyer_fees_amount while
                // still sending "2" as buyer_fees_r_n.
                butBFee = "2";
                setBackDrawable(v, 1, R.id.butBFee1, 0, 0, 0);
                butBFeeAmount = "";
                break;
        }
    }

    /**
     * Asks for the collected buyer fee in a number-only field. The field is filled with the
     * previous amount, or "0" when none is stored. Because the dialog is not cancelable and has
     * only an OK button, it closes through OK, which writes butBFeeAmount. Example: reopening
     * after saving "500" shows "500"; clearing the field and pressing OK stores "0".
     */
    public void CashPopup() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getContext());
        alertDialogBuilder.setTitle("Buyer Fees");
        alertDialogBuilder.setMessage("Collected Amount");

        final EditText input = new EditText(getContext());
        // TYPE_CLASS_NUMBER brings up a digit keyboard; the amount is kept and sent as a string
        // and is never parsed here.
        input.setInputType(InputType.TYPE_CLASS_NUMBER);

        if (!butBFeeAmount.equals("")) {
            input.setText(butBFeeAmount);
        } else {
            input.setText("0");
        }
        alertDialogBuilder.setView(input);
        // Back presses and outside taps do not dismiss the dialog, so the user has to answer
        // through OK.
        alertDialogBuilder.setCancelable(false);
        alertDialogBuilder.setPositiveButton("OK",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // Trimmed text that is empty becomes "0", so after any OK the amount is
                        // non-empty and jsonMake includes it.
                        String text = input.getEditableText().toString().trim();
                        if (text.equals("")) {
                            butBFeeAmount = "0";
                        } else {
                            butBFeeAmount = text;
                        }
                        dialogInterface.dismiss();
                    }
                });

        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }

    /**
     * Validates the form and submits it. The long condition raises an alert if the location maps
     * to "", any required code is "", the last-service text is empty, or tyres 1 to 4 have no
     * known label. It does not check insurance validity, HPA bank, tyres 5 to 8 or the fee amount,
     * so those may be sent empty.
     */
    public void ClickNext() {
        // RC status is required for non-repo leads and must stay empty for repo leads
        if (getVehiInsLoc(srLoca.getSelectedItem().toString()).equals("") || butBUFE.equals("") || butHLFE.equals("") || butBGFE.equals("") || butBLFE.equals("") || butFAFE.equals("") || butFMGFE.equals("") || butMSFE.equals("") || butTOTFE.equals("") || butTHFE.equals("") || butTRTFE.equals("") || butCTFE.equals("") || butRBFE.equals("") || butSTFE.equals("") || butSFFE.equals("") || butWSFE.equals("") || butSWFE.equals("") || butDBFE.equals("") || butAPFE.equals("") || butAPPFE.equals("") || butBPFE.equals("") || butBPPFE.equals("") || butCPFE.equals("") || butGSLFE.equals("") || butHPSFE.equals("") || butEFE.equals("") || butDTFE.equals("") || butECTFE.equals("") || butDOFE.equals("") || butUCGFE.equals("") || butSFE.equals("") || butPTOFE.equals("") || butPTOMFE.equals("") || butHDFE.equals("") || butHCIFE.equals("") || butHHFE.equals("") || butHRFE.equals("") || butPTFE.equals("") || butTBFE.equals("") || butSTSFE.equals("") || butDFFE.equals("") || butDBDFE.equals("") || butBPFFE.equals("") || butCVCFE.equals("") || butINFE.equals("") || butHPAFEDate.equals("") || butTRFE.equals("") || butCPPFE.equals("") || butLTFE.equals("") || butVLSFE.getText().toString().equals("") || getTyreCond(etT12FE.getText().toString()).equals("") || getTyreCond(etT22FE.getText().toString()).equals("") || getTyreCond(etT32FE.getText().toString()).equals("") || getTyreCond(etT42FE.getText().toString()).equals("") || isRepoType != butRCSFE.equals(""))
        {
            // The last term compares isRepoType with whether RC is empty. Non-repo with RC ""
            // gives false != true, which is true, so the alert shows. Repo with RC "" gives true
            // != true, which is false, so the form passes. Repo with a prefilled RC "2" gives true
            // != false, so the alert shows.
            Util.alertMessage(getActivity(), "Please Select all fields");
        } else {

            try {
                // For fee type "1", a buyer-fee choice is also needed; without it a second alert
                // shows and nothing is sent. Other fee types send straight away.
                if (Mainscreen.strFee_Type.equals("1")) {
                    // jsonMake().put returns the same object. lead_id is already set inside
                    // jsonMake, so the put only writes the same Mainscreen.strLeadId again. The
                    // payload, the step key "step3" and a new MyJobFragment go to
                    // WebServicesCall.webCallNewFlow.
                    if (!butBFee.equals(""))
                        WebServicesCall.webCallNewFlow(getActivity(), getContext(), jsonMake().put("lead_id", Mainscreen.strLeadId), "step3", new MyJobFragment());
                    else
                        Util.alertMessage(getActivity(), "Please Select Buyer Fee fields");
                } else
                    WebServicesCall.webCallNewFlow(getActivity(), getContext(), jsonMake().put("lead_id", Mainscreen.strLeadId), "step3", new MyJobFragment());
            } catch (Exception e) {
                // A failure while building or sending is only logged, and the user gets no
                // message.
                Log.i(TAG, "ClickNext: " + e.getMessage());
            }
        }
    }

    /**
     * Scans the whole array and keeps the last exact, case-sensitive match. "CEAT" gives "4",
     * while "Ceat" or any unlisted name gives "".
     */
    public String getTyreMake(String strT) {
        String code = "";
        for (int i = 0; i < strTyre.length; i++) {
            if (strT.equals(strTyre[i]))
                code = String.valueOf(i + 1);
        }
        return code;
    }

    // Maps the spinner label to the location code sent to the server
    public String getVehiInsLoc(String v) {
        // Codes do not follow the order of the cases: "YARD" gives "1", "RESIDENT" "2", "RTO" "3",
        // "POLICE STATION" "4" and "HIGHWAY" "5". Any other label gives "", which ClickNext
        // rejects. A null label would throw, since switch on a null String does.
        String code = "";
        switch (v) {
            case "RESIDENT":
                code = "2";
                break;
            case "YARD":
                code = "1";
                break;
            case "POLICE STATION":
                code = "4";
                break;
            case "RTO":
                code = "3";
                break;
            case "HIGHWAY":
                code = "5";
                break;
        }
        return code;
    }

    /**
     * Builds the small request PrefillHelper needs to find saved data: the access token stored
     * under "accessToken", vehicle_cat "5" and the current lead id. Note the key is vehicle_cat
     * here but vehi_category in jsonMake. A JSONException is printed and the partly filled object
     * is returned.
     */
    public JSONObject jsonMakeforFields() {
        JSONObject obj = new JSONObject();
        try {
            obj.put("access_token", Util.getstringvaluefromkey(getActivity(), "accessToken"));
            obj.put("vehicle_cat", "5");
            obj.put("lead_id", Mainscreen.strLeadId);
        } catch (JSONException e) {
            e.printStackTrace();;
        }
        return obj;
    }

    /**
     * Builds the submission from the static codes and the text of the pickers. Every group key is
     * put even when its value is "", except that rc_status is left out for repo type and the
     * buyer-fee keys appear only for fee type "1". A JSONException is printed and whatever was put
     * so far is returned.
     */
    public JSONObject jsonMake() {
        JSONObject obj = new JSONObject();
        try {
            obj.put("access_token", Util.getstringvaluefromkey(getActivity(), "accessToken"));
            obj.put("lead_id", Mainscreen.strLeadId);
            obj.put("vehi_category", "5");
            // The spinner label is mapped again here; ClickNext has already required it to map to
            // a non-empty code.
            obj.put("inspected_location", getVehiInsLoc(srLoca.getSelectedItem().toString()));
            obj.put("bumper", butBUFE);
            obj.put("head_lights", butHLFE);
            obj.put("bumper_grille", butBGFE);
            obj.put("brand_logo", butBLFE);
            obj.put("front_axle", butFAFE);
            obj.put("front_mud_gaurd", butFMGFE);
            obj.put("muffler_and_spark_arrester", butMSFE);
            obj.put("tractor_trolleys", butTOTFE);
            obj.put("trolley_hook", butTHFE);
            obj.put("tractor_trailer", butTRTFE);
            obj.put("cabin_type", butCTFE);
            obj.put("running_board", butRBFE);
            obj.put("seats", butSTFE);
            obj.put("seats_function", butSFFE);
            obj.put("wind_shield", butWSFE);
            obj.put("steering", butSWFE);
            obj.put("dashboard", butDBFE);
            obj.put("accelerator_pedal", butAPFE);
            obj.put("accelerator_pedal_play", butAPPFE);
            obj.put("brake_pedal", butBPFE);
            obj.put("brake_pedal_play", butBPPFE);
            obj.put("clutch_pedal", butCPFE);
            obj.put("gear_shift_lever", butGSLFE);
            obj.put("high_speed_shift_lever", butHPSFE);
            obj.put("engine_condition", butEFE);
            obj.put("drive_train", butDTFE);
            obj.put("engine_component_condition", butECTFE);
            obj.put("drive_option", butDOFE);
            obj.put("undercarriage", butUCGFE);
            obj.put("suspension", butSFE);
            obj.put("pto_power_take_off", butPTOFE);
            obj.put("for_pto_master_shield", butPTOMFE);
            obj.put("hoses_damaged", butHDFE);
            obj.put("hydralic_connection_implements", butHCIFE);
            obj.put("hydraulic_hitch", butHHFE);
            obj.put("hydraulic_rams", butHRFE);
            obj.put("power_takeoff", butPTFE);
            obj.put("tow_bar", butTBFE);
            obj.put("starts", butSTSFE);
            obj.put("drives_forward", butDFFE);
            obj.put("drives_backward", butDBDFE);
            obj.put("brake_pedal_function", butBPFFE);
            obj.put("current_vehi_condition", butCVCFE);
            if (!isRepoType)
                obj.put("rc_status", butRCSFE);
            obj.put("insurance", butINFE);
            // Whatever text the date button shows is sent unchanged, even when insurance "3" has
            // hidden the row.
            obj.put("insurance_validity", butIVFE.getText().toString());
            obj.put("hpa", butHPAFEDate);
            obj.put("hpa_bank", butHPABANKFE.getText().toString());
            obj.put("tractor_rotavator", butTRFE);
            obj.put("clutch_pedal_play", butCPPFE);
            obj.put("leakage_hydralics_transmission", butLTFE);
            obj.put("vehi_last_service", butVLSFE.getText().toString());
            // Each tyre label becomes its code, so "75" sends "4". Tyres 5 to 8, which are not
            // required, send "" while their text matches no label.
            obj.put("tyre1_per", getTyreCond(etT12FE.getText().toString()));
            obj.put("tyre2_per", getTyreCond(etT22FE.getText().toString()));
            obj.put("tyre3_per", getTyreCond(etT32FE.getText().toString()));
            obj.put("tyre4_per", getTyreCond(etT42FE.getText().toString()));
            obj.put("tyre5_per", getTyreCond(etT52FE.getText().toString()));
            obj.put("tyre6_per", getTyreCond(etT62FE.getText().toString()));
            obj.put("tyre7_per", getTyreCond(etT72FE.getText().toString()));
            obj.put("tyre8_per", getTyreCond(etT82FE.getText().toString()));
            if(Mainscreen.strFee_Type.equals("1")) {
                obj.put("buyer_fees_r_n", butBFee);
                // The amount is left out while it is "", meaning either no OK yet or buyer fee
                // "2"; after any OK it is at least "0".
                if (!butBFeeAmount.equals("")) {
                    obj.put("buyer_fees_amount", butBFeeAmount);
                }
            }
            // keep the access token out of the log
            JSONObject logObject = new JSONObject(obj.toString());
            logObject.remove("access_token");
            // logObject is a parsed copy, so removing the token from it leaves obj, the object
            // actually sent, unchanged.
            Log.i(TAG, "jsonMake: ="+logObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();;
        }
        return obj;
    }

    /**
     * Exact match against strTyreCondition, returned as position plus one: "90" gives "5", and ""
     * or any unlisted text gives "".
     */
    public String getTyreCond(String s) {
        String code = "";
        for (int i = 0; i < strTyreCondition.length; i++) {
            if (s.equals(strTyreCondition[i]))
                code = String.valueOf(i + 1);
        }
        return code;
    }

    /**
     * Replaces the container R.id.frame with a new MyJobFragment through the FragmentManager saved
     * by the last initView. Calling it before any initView would dereference a null fragmentM.
     * commit schedules the change rather than applying it at once.
     */
    public static void loadNext() {
        MyJobFragment acc = new MyJobFragment();
        FragmentTransaction ft1 = fragmentM.beginTransaction();
        ft1.replace(R.id.frame, acc);
        ft1.commit();
    }

    /**
     * Replays saved step data into the static codes and views. For each group, optString returns
     * "" for a missing key; the static setBackDrawable matches no case for "", so that group stays
     * grey and uncoded. Any exception in the first try block is printed and returns early, which
     * also skips the buyer-fee restore in the second block.
     */
    public static void jsonToText(JSONObject ob) {
        try {
            Log.i(TAG, ob.toString());

            // Overwrites the shared lead id with the saved one, so a record without lead_id sets
            // Mainscreen.strLeadId to "".
            Mainscreen.strLeadId = ob.optString("lead_id");
            butBUFE = ob.optString("bumper");
            // Arguments are the code followed by the group's ids in button order; the static
            // helper paints the id at the position the code names and greys the rest.
            setBackDrawable(butBUFE, R.id.butBUFE1, R.id.butBUFE2, R.id.butBUFE3, R.id.butBUFE4, R.id.butBUFE5);

            butHLFE = ob.optString("head_lights");
            setBackDrawable(butHLFE, R.id.butHLFE1, R.id.butHLFE2, R.id.butHLFE3, R.id.butHLFE4, R.id.butHLFE5);

            butBGFE = ob.optString("bumper_grille");
            setBackDrawable(butBGFE, R.id.butBGFE1, R.id.butBGFE2, R.id.butBGFE3, R.id.butBGFE4, R.id.butBGFE5);

            butBLFE = ob.optString("brand_logo");
            setBackDrawable(butBLFE, R.id.butBLFE1, R.id.butBLFE2, R.id.butBLFE3, R.id.butBLFE4, R.id.butBLFE5);

            butFAFE = ob.optString("front_axle");
            setBackDrawable(butFAFE, R.id.butFAFE1, R.id.butFAFE2, R.id.butFAFE3, R.id.butFAFE4, R.id.butFAFE5);

            butFMGFE = ob.optString("front_mud_gaurd");
            setBackDrawable(butFMGFE, R.id.butFMGFE1, R.id.butFMGFE2, R.id.butFMGFE3, R.id.butFMGFE4, R.id.butFMGFE5);

            butMSFE = ob.optString("muffler_and_spark_arrester");
            setBackDrawable(butMSFE, R.id.butMSFE1, R.id.butMSFE2, R.id.butMSFE3, R.id.butMSFE4, R.id.butMSFE5);

            butTOTFE = ob.optString("tractor_trolleys");
            setBackDrawable(butTOTFE, R.id.butTOTFE1, R.id.butTOTFE2, 0, 0, 0);

            butTHFE = ob.optString("trolley_hook");
            setBackDrawable(butTHFE, R.id.butTHFE1, R.id.butTHFE2, 0, 0, 0);

            butTRFE = ob.optString("tractor_rotavator");
            setBackDrawable(butTRFE, R.id.butTRFE1, R.id.butTRFE2, 0, 0, 0);

            butTRTFE = ob.optString("tractor_trailer");
            setBackDrawable(butTRTFE, R.id.butTRTFE1, R.id.butTRTFE2, 0, 0, 0);

            butCTFE = ob.optString("cabin_type");
            setBackDrawable(butCTFE, R.id.butCTFE1, R.id.butCTFE2, 0, 0, 0);

            butRBFE = ob.optString("running_board");
            setBackDrawable(butRBFE, R.id.butRBFE1, R.id.butRBFE2, R.id.butRBFE3, R.id.butRBFE4, R.id.butRBFE5);

            butSTFE = ob.optString("seats");
            setBackDrawable(butSTFE, R.id.butSTFE1, R.id.butSTFE2, R.id.butSTFE3, R.id.butSTFE4, R.id.butSTFE5);

            butSFFE = ob.optString("seats_function");
            setBackDrawable(butSFFE, R.id.butSFFE1, R.id.butSFFE2, 0, 0, 0);

            butWSFE = ob.optString("wind_shield");
            setBackDrawable(butWSFE, R.id.butWSFE1, R.id.butWSFE2, 0, 0, 0);

            butSWFE = ob.optString("steering");
            setBackDrawable(butSWFE, R.id.butSWFE1, R.id.butSWFE2, R.id.butSWFE3, R.id.butSWFE4, R.id.butSWFE5);

            butDBFE = ob.optString("dashboard");
            setBackDrawable(butDBFE, R.id.butDBFE1, R.id.butDBFE2, R.id.butDBFE3, R.id.butDBFE4, R.id.butDBFE5);

            butAPFE = ob.optString("accelerator_pedal");
            setBackDrawable(butAPFE, R.id.butAPFE1, R.id.butAPFE2, 0, 0, 0);

            butAPPFE = ob.optString("accelerator_pedal_play");
            setBackDrawable(butAPPFE, R.id.butAPPFE1, R.id.butAPPFE2, 0, 0, 0);

            butBPFE = ob.optString("brake_pedal");
            setBackDrawable(butBPFE, R.id.butBPFE1, R.id.butBPFE2, 0, 0, 0);

            butBPPFE = ob.optString("brake_pedal_play");
            setBackDrawable(butBPPFE, R.id.butBPPFE1, R.id.butBPPFE2, 0, 0, 0);

            butCPFE = ob.optString("clutch_pedal");
            setBackDrawable(butCPFE, R.id.butCPFE1, R.id.butCPFE2, 0, 0, 0);

            butCPPFE = ob.optString("clutch_pedal_play");
            setBackDrawable(butCPPFE, R.id.butCPPFE1, R.id.butCPPFE2, 0, 0, 0);

            butGSLFE = ob.optString("gear_shift_lever");
            setBackDrawable(butGSLFE, R.id.butGSLFE1, R.id.butGSLFE2, 0, 0, 0);

            butHPSFE = ob.optString("high_speed_shift_lever");
            setBackDrawable(butHPSFE, R.id.butHPSFE1, R.id.butHPSFE2, R.id.butHPSFE3, 0, 0);

            try{
                // A stored code k becomes strTyreCondition[k-1], so "3" shows "50". An empty or
                // non-numeric code throws NumberFormatException, which this catch absorbs: the
                // remaining tyres in this block are skipped, but the rest of the replay continues.
                // A number outside 1..5 throws ArrayIndexOutOfBoundsException instead, which
                // reaches the outer catch and ends the replay.
                etT12FE.setText(strTyreCondition[Integer.parseInt(ob.optString("tyre1_per"))-1]);
                etT22FE.setText(strTyreCondition[Integer.parseInt(ob.optString("tyre2_per"))-1]);
                etT32FE.setText(strTyreCondition[Integer.parseInt(ob.optString("tyre3_per"))-1]);
                etT42FE.setText(strTyreCondition[Integer.parseInt(ob.optString("tyre4_per"))-1]);
                etT52FE.setText(strTyreCondition[Integer.parseInt(ob.optString("tyre5_per"))-1]);
                etT62FE.setText(strTyreCondition[Integer.parseInt(ob.optString("tyre6_per"))-1]);
                etT72FE.setText(strTyreCondition[Integer.parseInt(ob.optString("tyre7_per"))-1]);
                etT82FE.setText(strTyreCondition[Integer.parseInt(ob.optString("tyre8_per"))-1]);
            }catch (NumberFormatException e){
            }
            butEFE = ob.optString("engine_condition");
            setBackDrawable(butEFE, R.id.butEFE1, R.id.butEFE2, R.id.butEFE3, R.id.butEFE4, R.id.butEFE5);

            butDTFE = ob.optString("drive_train");
            setBackDrawable(butDTFE, R.id.butDTFE1, R.id.butDTFE2, R.id.butDTFE3, 0, 0);

            butECTFE = ob.optString("engine_component_condition");
            setBackDrawable(butECTFE, R.id.butECTFE1, R.id.butECTFE2, 0, 0, 0);

            butDOFE = ob.optString("drive_option");
            setBackDrawable(butDOFE, R.id.butDOFE1, R.id.butDOFE2, 0, 0, 0);

            butUCGFE = ob.optString("undercarriage");
            setBackDrawable(butUCGFE, R.id.butUCGFE1, R.id.butUCGFE2, R.id.butUCGFE3, R.id.butUCGFE4, R.id.butUCGFE5);

            butSFE = ob.optString("suspension");
            setBackDrawable(butSFE, R.id.butSFE1, R.id.butSFE2, R.id.butSFE3, R.id.butSFE4, R.id.butSFE5);

            butLTFE = ob.optString("leakage_hydralics_transmission");
            setBackDrawable(butLTFE, R.id.butLTFE1, R.id.butLTFE2, 0, 0, 0);

            butPTOFE = ob.optString("pto_power_take_off");
            setBackDrawable(butPTOFE, R.id.butPTOFE1, R.id.butPTOFE2, R.id.butPTOFE3, R.id.butPTOFE4, R.id.butPTOFE5);

            butPTOMFE = ob.optString("for_pto_master_shield");
            setBackDrawable(butPTOMFE, R.id.butPTOMFE1, R.id.butPTOMFE2, 0, 0, 0);

            butHDFE = ob.optString("hoses_damaged");
            setBackDrawable(butHDFE, R.id.butHDFE1, R.id.butHDFE2, 0, 0, 0);

            butHCIFE = ob.optString("hydralic_connection_implements");
            setBackDrawable(butHCIFE, R.id.butHCIFE1, R.id.butHCIFE2, 0, 0, 0);

            butHHFE = ob.optString("hydraulic_hitch");
            setBackDrawable(butHHFE, R.id.butHHFE1, R.id.butHHFE2, 0, 0, 0);

            butHRFE = ob.optString("hydraulic_rams");
            setBackDrawable(butHRFE, R.id.butHRFE1, R.id.butHRFE2, 0, 0, 0);

            butPTFE = ob.optString("power_takeoff");
            setBackDrawable(butPTFE, R.id.butPTFE1, R.id.butPTFE2, 0, 0, 0);

            butTBFE = ob.optString("tow_bar");
            setBackDrawable(butTBFE, R.id.butTBFE1, R.id.butTBFE2, 0, 0, 0);

            butSTSFE = ob.optString("starts");
            setBackDrawable(butSTSFE, R.id.butSTSFE1, R.id.butSTSFE2, 0, 0, 0);

            butDFFE = ob.optString("drives_forward");
            setBackDrawable(butDFFE, R.id.butDFFE1, R.id.butDFFE2, 0, 0, 0);

            butDBDFE = ob.optString("drives_backward");
            setBackDrawable(butDBDFE, R.id.butDBDFE1, R.id.butDBDFE2, 0, 0, 0);

            butBPFFE = ob.optString("brake_pedal_function");
            setBackDrawable(butBPFFE, R.id.butBPFFE1, R.id.butBPFFE2, 0, 0, 0);

            butCVCFE = ob.optString("current_vehi_condition");
            setBackDrawable(butCVCFE, R.id.butCVCFE1, R.id.butCVCFE2, 0, 0, 0);

            // rc_status is restored whatever isRepoType is; for repo type the row is hidden, but a
            // saved code still lands in butRCSFE and ClickNext then rejects the form.
            butRCSFE = ob.optString("rc_status");
            setBackDrawable(butRCSFE, R.id.butRCSFE1, R.id.butRCSFE2, R.id.butRCSFE3, R.id.butRCSFE4, 0);

            butINFE = ob.optString("insurance");
            setBackDrawable(butINFE, R.id.butINFE1, R.id.butINFE2, R.id.butINFE3, 0, 0);

            // Insurance validity, HPA bank and last-service values go straight into the button
            // texts that jsonMake later reads.
            butIVFE.setText(ob.optString("insurance_validity"));

            butHPAFEDate = ob.optString("hpa");
            setBackDrawable(butHPAFEDate, R.id.butHPAFE1, R.id.butHPAFE2, 0, 0, 0);

            butHPABANKFE.setText(ob.optString("hpa_bank"));
            // The stored code is used directly as the spinner position, so "3" selects position 3.
            // An empty code throws NumberFormatException here, which skips restoring
            // vehi_last_service and the buyer fee.
            srLoca.setSelection(Integer.parseInt(ob.optString("inspected_location")));
            butVLSFE.setText(ob.optString("vehi_last_service"));
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        // The buyer fee is restored in its own block. A missing key gives "", which paints nothing
        // and leaves the amount empty, so jsonMake then omits buyer_fees_amount.
        try {
            butBFee = ob.optString("buyer_fees_r_n");
            setBackDrawable(butBFee, R.id.butBFee1, R.id.butBFee2, 0, 0, 0);
            butBFeeAmount = ob.optString("buyer_fees_amount");
        } catch (Exception e) {
        }
    }

    /**
     * All five ints are button ids in group order, with vry_bb holding the first. Code "k" paints
     * the k-th id with the k-th colour and greys the other four through butClear. Example: "3"
     * with the high-speed shift lever ids paints butHPSFE3 avg_btn and greys butHPSFE1 and
     * butHPSFE2, skipping the zero slots. Any code other than "1" to "5", "" included, changes
     * nothing.
     */
    public static void setBackDrawable(final String i, int vry_bb, int b1, int b2, int b3, int b4) {
        switch (i) {
            case "1":
                ((Button) view.findViewById(vry_bb)).setBackgroundDrawable(res.getResources().getDrawable(R.drawable.vry_bad));
                butClear(b1, b2, b3, b4);
                break;
            case "2":
                ((Button) view.findViewById(b1)).setBackgroundDrawable(res.getResources().getDrawable(R.drawable.bad_btn));
                butClear(vry_bb, b2, b3, b4);
                break;
            case "3":
                ((Button) view.findViewById(b2)).setBackgroundDrawable(res.getResources().getDrawable(R.drawable.avg_btn));
                butClear(vry_bb, b1, b3, b4);
                break;
            case "4":
                ((Button) view.findViewById(b3)).setBackgroundDrawable(res.getResources().getDrawable(R.drawable.gud_btn));
                butClear(vry_bb, b1, b2, b4);
                break;
            case "5":
                ((Button) view.findViewById(b4)).setBackgroundDrawable(res.getResources().getDrawable(R.drawable.vrygud_btn));
                butClear(vry_bb, b1, b2, b3);
                break;
        }
    }

    /**
     * Greys every non-zero id; the 0 placeholders let groups of two, three or four buttons share
     * the five-id signature.
     */
    public static void butClear(int b1, int b2, int b3, int b4) {
        if (b1 != 0)
            ((Button) view.findViewById(b1)).setBackgroundDrawable(res.getResources().getDrawable(R.drawable.grey_btn));
        if (b2 != 0)
            ((Button) view.findViewById(b2)).setBackgroundDrawable(res.getResources().getDrawable(R.drawable.grey_btn));
        if (b3 != 0)
            ((Button) view.findViewById(b3)).setBackgroundDrawable(res.getResources().getDrawable(R.drawable.grey_btn));
        if (b4 != 0)
            ((Button) view.findViewById(b4)).setBackgroundDrawable(res.getResources().getDrawable(R.drawable.grey_btn));

    }
}
