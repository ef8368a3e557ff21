/*
 * Runs the third step of a vehicle valuation form that is sent with vehicle category code "5". The
 * user grades many parts by tapping colored option buttons, picks tyre makes and tread percentages
 * from lists, and sets the inspected location, dates, HPA details and an optional buyer fee;
 * ClickNext then posts it all as one JSON object. Each choice lives in a static string field as a
 * short numeric code: onClick writes the code and recolors the group, jsonMake reads the codes
 * into the payload, and jsonToText does the reverse from saved or fetched JSON. The static view,
 * res and fragmentM references must be set in onCreateView and initView before any static method
 * runs.
 */
package co.in.telvotia.valuation.autoinspekt.fragment;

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

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import co.in.telvotia.valuation.autoinspekt.autoinspekt.Mainscreen;
import co.in.telvotia.valuation.autoinspekt.autoinspekt.R;
import co.in.telvotia.valuation.autoinspekt.util.Util;
import co.in.telvotia.valuation.autoinspekt.util.UtilMethods;
import co.in.telvotia.valuation.autoinspekt.util.WebServicesCall;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the single click listener for every grade button, tyre text view, date button, bank
 * button and buyer fee button; only the Next button has its own anonymous listener.
 */
public class RetailFEValuationStepThree extends Fragment implements View.OnClickListener {

    Button btNext3FE;

    /**
     * Buttons of a rating group share a prefix and end in a 1-based option number. Tapping one
     * stores that number as the group's code, so butSTFE4 stores "4" in butSTFE. Groups have two,
     * three, four or five options.
     */
    Button butBUFE1, butBUFE2, butBUFE3, butBUFE4, butBUFE5, butHLFE1, butHLFE2, butHLFE3, butHLFE4, butHLFE5, butBGFE1, butBGFE2, butBGFE3, butBGFE4, butBGFE5, butBLFE1, butBLFE2, butBLFE3, butBLFE4, butBLFE5, butFAFE1, butFAFE2, butFAFE3, butFAFE4, butFAFE5, butFMGFE1, butFMGFE2, butFMGFE3, butFMGFE4, butFMGFE5, butMSFE1, butMSFE2, butMSFE3, butMSFE4, butMSFE5, butTOTFE1, butTOTFE2, butTHFE1, butTHFE2, butTRTFE1, butTRTFE2, butCTFE1, butCTFE2, butRBFE1, butRBFE2, butRBFE3, butRBFE4, butRBFE5, butSTFE1, butSTFE2, butSTFE3, butSTFE4, butSTFE5, butSFFE1, butSFFE2, butWSFE1, butWSFE2, butSWFE1, butSWFE2, butSWFE3, butSWFE4, butSWFE5, butDBFE1, butDBFE2, butDBFE3, butDBFE4, butDBFE5, butAPFE1, butAPFE2, butAPPFE1, butAPPFE2, butBPFE1, butBPFE2, butBPPFE1, butBPPFE2, butCPFE1, butCPFE2, butGSLFE1, butGSLFE2, butHPSFE1, butHPSFE2, butHPSFE3, butEFE1, butEFE2, butEFE3, butEFE4, butEFE5, butDTFE1, butDTFE2, butDTFE3, butECTFE1, butECTFE2, butDOFE1, butDOFE2, butUCGFE1, butUCGFE2, butUCGFE3, butUCGFE4, butUCGFE5, butSFE1, butSFE2, butSFE3, butSFE4, butSFE5, butPTOFE1, butPTOFE2, butPTOFE3, butPTOFE4, butPTOFE5, butHDFE1, butHDFE2, butHCIFE1, butHCIFE2, butHHFE1, butHHFE2, butHRFE1, butHRFE2, butPTFE1, butPTFE2, butTBFE1, butTBFE2, butSTSFE1, butSTSFE2, butDFFE1, butDFFE2, butDBDFE1, butDBDFE2, butBPFFE1, butBPFFE2, butCVCFE1, butCVCFE2, butRCSFE1, butRCSFE2, butRCSFE3, butRCSFE4, butINFE1, butINFE2, butINFE3, butHPAFE1, butHPAFE2, butPTOMFE1, butPTOMFE2, butTRFE1, butTRFE2, butCPPFE1, butCPPFE2, butLTFE1, butLTFE2;
    /**
     * Static so that loadNext, a static method, can start a transaction without a fragment
     * instance; it is assigned only in initView.
     */
    public static FragmentManager fragmentM;
    /**
     * Root of the inflated layout, kept statically so the static setBackDrawable and butClear, and
     * the instance setBackDrawable, can find buttons by id. It always points at the most recently
     * created view.
     */
    static View view;
    /**
     * Static because the static jsonToText writes their text. Unlike the grade groups, jsonMake
     * reads their value from the button text itself, not from a code field.
     */
    static Button butIVFE, butHPABANKFE, butVLSFE;
    EditText etNoOfTyresCV;
    /**
     * Activity captured in initView; the static painters load drawables through
     * res.getResources(), so it must be set before they run.
     */
    static Activity res;
    List axleCnd1 = null;
    String[] axleCnd2 = null;
    Boolean bus = false;
    ArrayAdapter<CharSequence> adapter = null;
    LinearLayout llHPABANKFE, llIVFE;

    /**
     * Inspected-location spinner. getVehiInsLoc turns its selected item text into a code, and
     * jsonToText sets its position from a saved code.
     */
    static Spinner srLoca;
    /**
     * Tyre make choices. A make is sent as its 1-based position in this array, so reordering or
     * inserting entries changes what earlier saved codes mean. Example: "CEAT" is index 3 and is
     * sent as "4".
     */
    static String[] strTyre = {"MRF", "APOLLO", "JK TYRE", "CEAT", "BALKRISHNA", "TVS", "GOODYEAR", "FALCON", "GOVIND", "PTL", "KRYPTON", "BRIDGE STONE", "MICHELIN", "DUNLOP", "COOPER", "OTHERS", "BIRLA TYRES"};
    /**
     * Tread choices for the condition pickers. Like strTyre, a value is sent as its 1-based
     * position, so "75" goes out as "4" and "4" is restored as "75".
     */
    static String[] strTyreCondition = {"0", "25", "50", "75", "90"};

    /**
     * Tyre views come in pairs for tyres 1 to 8: etTn1FE holds the make text and etTn2FE holds the
     * condition text of tyre n.
     */
    static TextView etT11FE, etT12FE, etT21FE, etT22FE, etT31FE, etT32FE, etT41FE, etT42FE, etT51FE, etT52FE, etT61FE, etT62FE, etT71FE, etT72FE, etT81FE, etT82FE;

    /**
     * Selected code for each rating group, with "" meaning no choice yet, which ClickNext treats
     * as missing. The fields are static, so they outlive this fragment instance until initView
     * clears them.
     */
    static String butBUFE = "", butHLFE = "", butBGFE = "", butBLFE = "", butFAFE = "", butFMGFE = "", butMSFE = "", butTOTFE = "", butTHFE = "", butTRTFE = "", butCTFE = "", butRBFE = "", butSTFE = "", butSFFE = "", butWSFE = "", butSWFES = "";
    static String butSWFE = "", butDBFE = "", butAPFE = "", butAPPFE = "", butBPFE = "", butBPPFE = "", butCPFE = "", butGSLFE = "", butHPSFE = "", butEFE = "", butDTFE = "", butECTFE = "", butDOFE = "", butUCGFE = "", butSFE = "";
    static String butPTOFE = "", butPTOMFE = "", butHDFE = "", butHCIFE = "", butHHFE = "", butHRFE = "", butPTFE = "", butTBFE = "", butSTSFE = "", butDFFE = "", butDBDFE = "", butBPFFE = "", butCVCFE = "", butRCSFE = "", butINFE = "";
    /**
     * butHPAFEDate holds the HPA choice code "1" or "2" that is sent as "hpa". butIVFEDate,
     * butHPABANKFEDate and butVLSFEDate become "1" once their button is tapped. butBFee holds the
     * buyer fee choice, and butBFeeAmount holds the amount entered in CashPopup.
     */
    static String butIVFEDate = "", butHPAFEDate = "", butHPABANKFEDate = "", butTRFE = "", butCPPFE = "", butLTFE = "", butVLSFEDate = "", butBFee = "", butBFeeAmount = "";

    /**
     * Buyer fee row and its two choice buttons; the row is shown only when Mainscreen.strFee_Type
     * is "1".
     */
    static LinearLayout llBFee;
    static Button butBFee1, butBFee2;
    static String TAG = RetailFEValuationStepThree.class.getSimpleName();

    /**
     * Inflates the layout, wires the Next button to ClickNext, stores the root in the static view,
     * and then calls initView. The order matters: restoring saved values inside initView recolors
     * buttons through the static view, so it must be assigned first.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.i(TAG, "onCreateView");
        View view = inflater.inflate(R.layout.valuation_step_three_fe, container, false);
        btNext3FE = view.findViewById(R.id.btNext3FE);
        btNext3FE.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickNext();
            }
        });

        // The local variable shadows the static field, so the class name is needed here. Without
        // this assignment the static helpers would look up ids in an older view or in null.
        RetailFEValuationStepThree.view = view;
        initView(view);

        return view;
    }

    /**
     * Prepares a fresh form. It clears every stored choice, binds all widgets, shows or hides the
     * buyer fee row and registers this fragment as click listener, then fills values from one of
     * three sources. A saved "step3final" value wins; otherwise a "getValFields" fetch is made
     * when "stepDetail" is "3" or "fromQC" is "True"; otherwise the form stays blank.
     */
    public void initView(final View view) {
        // Kept statically for loadNext, which has no instance to ask for a fragment manager.
        fragmentM = getFragmentManager();
        axleCnd1 = new ArrayList();
        // The static painters need this activity to reach resources.
        res = getActivity();

        // Needed because the static fields would otherwise carry choices over from an earlier
        // valuation into this form.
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
        // butVLSFEDate, butBFee and butBFeeAmount are cleared only in this second pass.
        butVLSFEDate = "";
        butBFee = "";
        butBFeeAmount = "";

        // Its item text must be one of the five names handled by getVehiInsLoc to count as a valid
        // selection.
        srLoca = view.findViewById(R.id.srLoca);


        // The tyre fields are TextViews used as pickers, not typed into. getTyreMake and
        // getTyreCond translate the text they end up showing.
        etT11FE = (TextView) view.findViewById(R.id.etT11FE);
        etT12FE = (TextView) view.findViewById(R.id.etT12FE);
        etT21FE = (TextView) view.findViewById(R.id.etT21FE);
        etT22FE = (TextView) view.findViewById(R.id.etT22FE);
        etT31FE = (TextView) view.findViewById(R.id.etT31FE);
        etT32FE = (TextView) view.findViewById(R.id.etT32FE);
        etT41FE = (TextView) view.findViewById(R.id.etT41FE);
        etT42FE = (TextView) view.findViewById(R.id.etT42FE);
        etT51FE = (TextView) view.findViewById(R.id.etT51FE);
        etT52FE = (TextView) view.findViewById(R.id.etT52FE);
        etT61FE = (TextView) view.findViewById(R.id.etT61FE);
        etT62FE = (TextView) view.findViewById(R.id.etT62FE);
        etT71FE = (TextView) view.findViewById(R.id.etT71FE);
        etT72FE = (TextView) view.findViewById(R.id.etT72FE);
        etT81FE = (TextView) view.findViewById(R.id.etT81FE);
        etT82FE = (TextView) view.findViewById(R.id.etT82FE);
        butBUFE1 = (Button) view.findViewById(R.id.butBUFE1);
        butBUFE2 = (Button) view.findViewById(R.id.butBUFE2);
        butBUFE3 = (Button) view.findViewById(R.id.butBUFE3);
        butBUFE4 = (Button) view.findViewById(R.id.butBUFE4);
        butBUFE5 = (Button) view.findViewById(R.id.butBUFE5);
        butHLFE1 = (Button) view.findViewById(R.id.butHLFE1);
        butHLFE2 = (Button) view.findViewById(R.id.butHLFE2);
        butHLFE3 = (Button) view.findViewById(R.id.butHLFE3);
        butHLFE4 = (Button) view.findViewById(R.id.butHLFE4);
        butHLFE5 = (Button) view.findViewById(R.id.butHLFE5);
        butBGFE1 = (Button) view.findViewById(R.id.butBGFE1);
        butBGFE2 = (Button) view.findViewById(R.id.butBGFE2);
        butBGFE3 = (Button) view.findViewById(R.id.butBGFE3);
        butBGFE4 = (Button) view.findViewById(R.id.butBGFE4);
        butBGFE5 = (Button) view.findViewById(R.id.butBGFE5);
        butBLFE1 = (Button) view.findViewById(R.id.butBLFE1);
        butBLFE2 = (Button) view.findViewById(R.id.butBLFE2);
        butBLFE3 = (Button) view.findViewById(R.id.butBLFE3);
        butBLFE4 = (Button) view.findViewById(R.id.butBLFE4);
        butBLFE5 = (Button) view.findViewById(R.id.butBLFE5);
        butFAFE1 = (Button) view.findViewById(R.id.butFAFE1);
        butFAFE2 = (Button) view.findViewById(R.id.butFAFE2);
        butFAFE3 = (Button) view.findViewById(R.id.butFAFE3);
        butFAFE4 = (Button) view.findViewById(R.id.butFAFE4);
        butFAFE5 = (Button) view.findViewById(R.id.butFAFE5);
        butFMGFE1 = (Button) view.findViewById(R.id.butFMGFE1);
        butFMGFE2 = (Button) view.findViewById(R.id.butFMGFE2);
        butFMGFE3 = (Button) view.findViewById(R.id.butFMGFE3);
        butFMGFE4 = (Button) view.findViewById(R.id.butFMGFE4);
        butFMGFE5 = (Button) view.findViewById(R.id.butFMGFE5);
        butMSFE1 = (Button) view.findViewById(R.id.butMSFE1);
        butMSFE2 = (Button) view.findViewById(R.id.butMSFE2);
        butMSFE3 = (Button) view.findViewById(R.id.butMSFE3);
        butMSFE4 = (Button) view.findViewById(R.id.butMSFE4);
        butMSFE5 = (Button) view.findViewById(R.id.butMSFE5);
        butTOTFE1 = (Button) view.findViewById(R.id.butTOTFE1);
        butTOTFE2 = (Button) view.findViewById(R.id.butTOTFE2);
        butTHFE1 = (Button) view.findViewById(R.id.butTHFE1);
        butTHFE2 = (Button) view.findViewById(R.id.butTHFE2);
        butTRFE1 = (Button) view.findViewById(R.id.butTRFE1);
        butTRFE2 = (Button) view.findViewById(R.id.butTRFE2);
        butTRTFE1 = (Button) view.findViewById(R.id.butTRTFE1);
        butTRTFE2 = (Button) view.findViewById(R.id.butTRTFE2);
        butCTFE1 = (Button) view.findViewById(R.id.butCTFE1);
        butCTFE2 = (Button) view.findViewById(R.id.butCTFE2);
        butRBFE1 = (Button) view.findViewById(R.id.butRBFE1);
        butRBFE2 = (Button) view.findViewById(R.id.butRBFE2);
        butRBFE3 = (Button) view.findViewById(R.id.butRBFE3);
        butRBFE4 = (Button) view.findViewById(R.id.butRBFE4);
        butRBFE5 = (Button) view.findViewById(R.id.butRBFE5);
        butSTFE1 = (Button) view.findViewById(R.id.butSTFE1);
        butSTFE2 = (Button) view.findViewById(R.id.butSTFE2);
        butSTFE3 = (Button) view.findViewById(R.id.butSTFE3);
        butSTFE4 = (Button) view.findViewById(R.id.butSTFE4);
        butSTFE5 = (Button) view.findViewById(R.id.butSTFE5);
        butSFFE1 = (Button) view.findViewById(R.id.butSFFE1);
        butSFFE2 = (Button) view.findViewById(R.id.butSFFE2);
        butWSFE1 = (Button) view.findViewById(R.id.butWSFE1);
        butWSFE2 = (Button) view.findViewById(R.id.butWSFE2);
        butSWFE1 = (Button) view.findViewById(R.id.butSWFE1);
        butSWFE2 = (Button) view.findViewById(R.id.butSWFE2);
        butSWFE3 = (Button) view.findViewById(R.id.butSWFE3);
        butSWFE4 = (Button) view.findViewById(R.id.butSWFE4);
        butSWFE5 = (Button) view.findViewById(R.id.butSWFE5);
        butDBFE1 = (Button) view.findViewById(R.id.butDBFE1);
        butDBFE2 = (Button) view.findViewById(R.id.butDBFE2);
        butDBFE3 = (Button) view.findViewById(R.id.butDBFE3);
        butDBFE4 = (Button) view.findViewById(R.id.butDBFE4);
        butDBFE5 = (Button) view.findViewById(R.id.butDBFE5);
        butAPFE1 = (Button) view.findViewById(R.id.butAPFE1);
        butAPFE2 = (Button) view.findViewById(R.id.butAPFE2);
        butAPPFE1 = (Button) view.findViewById(R.id.butAPPFE1);
        butAPPFE2 = (Button) view.findViewById(R.id.butAPPFE2);
        butBPFE1 = (Button) view.findViewById(R.id.butBPFE1);
        butBPFE2 = (Button) view.findViewById(R.id.butBPFE2);
        butBPPFE1 = (Button) view.findViewById(R.id.butBPPFE1);
        butBPPFE2 = (Button) view.findViewById(R.id.butBPPFE2);
        butCPFE1 = (Button) view.findViewById(R.id.butCPFE1);
        butCPFE2 = (Button) view.findViewById(R.id.butCPFE2);
        butCPPFE1 = (Button) view.findViewById(R.id.butCPPFE1);
        butCPPFE2 = (Button) view.findViewById(R.id.butCPPFE2);
        butGSLFE1 = (Button) view.findViewById(R.id.butGSLFE1);
        butGSLFE2 = (Button) view.findViewById(R.id.butGSLFE2);
        butHPSFE1 = (Button) view.findViewById(R.id.butHPSFE1);
        butHPSFE2 = (Button) view.findViewById(R.id.butHPSFE2);
        butHPSFE3 = (Button) view.findViewById(R.id.butHPSFE3);
        butEFE1 = (Button) view.findViewById(R.id.butEFE1);
        butEFE2 = (Button) view.findViewById(R.id.butEFE2);
        butEFE3 = (Button) view.findViewById(R.id.butEFE3);
        butEFE4 = (Button) view.findViewById(R.id.butEFE4);
        butEFE5 = (Button) view.findViewById(R.id.butEFE5);
        butDTFE1 = (Button) view.findViewById(R.id.butDTFE1);
        butDTFE2 = (Button) view.findViewById(R.id.butDTFE2);
        butDTFE3 = (Button) view.findViewById(R.id.butDTFE3);
        butECTFE1 = (Button) view.findViewById(R.id.butECTFE1);
        butECTFE2 = (Button) view.findViewById(R.id.butECTFE2);
        butDOFE1 = (Button) view.findViewById(R.id.butDOFE1);
        butDOFE2 = (Button) view.findViewById(R.id.butDOFE2);
        butUCGFE1 = (Button) view.findViewById(R.id.butUCGFE1);
        butUCGFE2 = (Button) view.findViewById(R.id.butUCGFE2);
        butUCGFE3 = (Button) view.findViewById(R.id.butUCGFE3);
        butUCGFE4 = (Button) view.findViewById(R.id.butUCGFE4);
        butUCGFE5 = (Button) view.findViewById(R.id.butUCGFE5);
        butSFE1 = (Button) view.findViewById(R.id.butSFE1);
        butSFE2 = (Button) view.findViewById(R.id.butSFE2);
        butSFE3 = (Button) view.findViewById(R.id.butSFE3);
        butSFE4 = (Button) view.findViewById(R.id.butSFE4);
        butSFE5 = (Button) view.findViewById(R.id.butSFE5);
        butLTFE1 = (Button) view.findViewById(R.id.butLTFE1);
        butLTFE2 = (Button) view.findViewById(R.id.butLTFE2);
        butPTOFE1 = (Button) view.findViewById(R.id.butPTOFE1);
        butPTOFE2 = (Button) view.findViewById(R.id.butPTOFE2);
        butPTOFE3 = (Button) view.findViewById(R.id.butPTOFE3);
        butPTOFE4 = (Button) view.findViewById(R.id.butPTOFE4);
        butPTOFE5 = (Button) view.findViewById(R.id.butPTOFE5);
        butPTOMFE1 = (Button) view.findViewById(R.id.butPTOMFE1);
        butPTOMFE2 = (Button) view.findViewById(R.id.butPTOMFE2);
        butHDFE1 = (Button) view.findViewById(R.id.butHDFE1);
        butHDFE2 = (Button) view.findViewById(R.id.butHDFE2);
        butHCIFE1 = (Button) view.findViewById(R.id.butHCIFE1);
        butHCIFE2 = (Button) view.findViewById(R.id.butHCIFE2);
        butHHFE1 = (Button) view.findViewById(R.id.butHHFE1);
        butHHFE2 = (Button) view.findViewById(R.id.butHHFE2);
        butHRFE1 = (Button) view.findViewById(R.id.butHRFE1);
        butHRFE2 = (Button) view.findViewById(R.id.butHRFE2);
        butPTFE1 = (Button) view.findViewById(R.id.butPTFE1);
        butPTFE2 = (Button) view.findViewById(R.id.butPTFE2);
        butTBFE1 = (Button) view.findViewById(R.id.butTBFE1);
        butTBFE2 = (Button) view.findViewById(R.id.butTBFE2);
        butSTSFE1 = (Button) view.findViewById(R.id.butSTSFE1);
        butSTSFE2 = (Button) view.findViewById(R.id.butSTSFE2);
        butDFFE1 = (Button) view.findViewById(R.id.butDFFE1);
        butDFFE2 = (Button) view.findViewById(R.id.butDFFE2);
        butDBDFE1 = (Button) view.findViewById(R.id.butDBDFE1);
        butDBDFE2 = (Button) view.findViewById(R.id.butDBDFE2);
        butBPFFE1 = (Button) view.findViewById(R.id.butBPFFE1);
        butBPFFE2 = (Button) view.findViewById(R.id.butBPFFE2);
        butCVCFE1 = (Button) view.findViewById(R.id.butCVCFE1);
        butCVCFE2 = (Button) view.findViewById(R.id.butCVCFE2);
        butRCSFE1 = (Button) view.findViewById(R.id.butRCSFE1);
        butRCSFE2 = (Button) view.findViewById(R.id.butRCSFE2);
        butRCSFE3 = (Button) view.findViewById(R.id.butRCSFE3);
        butRCSFE4 = (Button) view.findViewById(R.id.butRCSFE4);
        butINFE1 = (Button) view.findViewById(R.id.butINFE1);
        butINFE2 = (Button) view.findViewById(R.id.butINFE2);
        butINFE3 = (Button) view.findViewById(R.id.butINFE3);
        // butIVFE, butHPABANKFE and butVLSFE are assigned to static fields here, so jsonToText can
        // reach them later.
        butIVFE = (Button) view.findViewById(R.id.butIVFE);
        butHPAFE1 = (Button) view.findViewById(R.id.butHPAFE1);
        butHPAFE2 = (Button) view.findViewById(R.id.butHPAFE2);
        butHPABANKFE = (Button) view.findViewById(R.id.butHPABANKFE);
        butVLSFE = (Button) view.findViewById(R.id.butVLSFE);

        // llHPABANKFE wraps the HPA bank picker and llIVFE the insurance validity picker; onClick
        // toggles them from the HPA and insurance choices.
        llHPABANKFE = view.findViewById(R.id.llHPABANKFE);
        llIVFE = view.findViewById(R.id.llIVFE);
        llBFee = view.findViewById(R.id.llBFee);
        butBFee1 = (Button) view.findViewById(R.id.butBFee1);
        butBFee2 = (Button) view.findViewById(R.id.butBFee2);


        // The same strFee_Type test also decides whether ClickNext requires a buyer fee choice and
        // whether jsonMake adds the fee keys.
        if (Mainscreen.strFee_Type.equals("1")) {
            llBFee.setVisibility(View.VISIBLE);
        } else {
            llBFee.setVisibility(View.GONE);
        }

        // Every listener registered below routes to onClick, which dispatches on the view id.
        butVLSFE.setOnClickListener(this);

        etT11FE.setOnClickListener(this);
        etT21FE.setOnClickListener(this);
        etT31FE.setOnClickListener(this);
        etT41FE.setOnClickListener(this);
        etT51FE.setOnClickListener(this);
        etT61FE.setOnClickListener(this);
        etT71FE.setOnClickListener(this);
        etT81FE.setOnClickListener(this);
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

        etT11FE.setOnClickListener(this);
        etT21FE.setOnClickListener(this);
        etT31FE.setOnClickListener(this);
        etT41FE.setOnClickListener(this);
        etT51FE.setOnClickListener(this);
        etT61FE.setOnClickListener(this);
        etT71FE.setOnClickListener(this);
        etT81FE.setOnClickListener(this);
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

        // A non-empty "step3final" value is parsed and applied by jsonToText. A parse failure is
        // only printed, which leaves the freshly cleared form.
        if (!(Util.getstringvaluefromkey(getActivity(), "step3final").equals(""))) {
            try {
                jsonToText(new JSONObject(Util.getstringvaluefromkey(getActivity(), "step3final")));
            } catch (JSONException e) {
                e.printStackTrace();
            }

        } else if (Util.getstringvaluefromkey(getActivity(), "stepDetail").equals("3")) {
            // jsonMakeforFields carries only the token, category "5" and lead id.
            WebServicesCall.webCall(getActivity(), getContext(), jsonMakeforFields(), "getValFields");
        } else if (Util.getstringvaluefromkey(getActivity(), "fromQC").equals("True")) {
            // Reached only when no saved copy exists and stepDetail is not "3"; this makes the
            // same request as the branch above.
            WebServicesCall.webCall(getActivity(), getContext(), jsonMakeforFields(), "getValFields");

        }
        // Written after the source has been chosen, so a later initView takes the stepDetail
        // branch only if the stored value is set back to "3".
        Util.setvalueAgainstKey(getActivity(), "stepDetail", "2");
    }

    /**
     * Colors the tapped button by grade val: 1 vry_bad, 2 bad_btn, 3 avg_btn, 4 gud_btn, 5
     * vrygud_btn; any other val leaves it as is. It then turns each nonzero id in v1..v4 grey.
     * Passing 0 skips a slot, which lets groups with fewer than five buttons use it. Example:
     * tapping butHPSFE2 gives val 2 and greys butHPSFE1 and butHPSFE3.
     */
    public void setBackDrawable(View v, int val, int v1, int v2, int v3, int v4) {
        switch (val) {
            case 1:
                ((Button) v).setBackgroundDrawable(getResources().getDrawable(R.drawable.vry_bad));
                break;
            case 2:
                ((Button) v).setBackgroundDrawable(getResources().getDrawable(R.drawable.bad_btn));
                break;
            case 3:
                ((Button) v).setBackgroundDrawable(getResources().getDrawable(R.drawable.avg_btn));
                break;
            case 4:
                ((Button) v).setBackgroundDrawable(getResources().getDrawable(R.drawable.gud_btn));
                break;
            case 5:
                ((Button) v).setBackgroundDrawable(getResources().getDrawable(R.drawable.vrygud_btn));
                break;
        }
        // The order of v1..v4 does not matter, because each listed button is greyed on its own.
        // Ids are looked up in the static view, not in the view passed as v.
        if (v1 != 0) {
            Button button1 = (Button) view.findViewById(v1);
            button1.setBackgroundDrawable(getResources().getDrawable(R.drawable.grey_btn));
        }
        if (v2 != 0) {
            Button button1 = (Button) view.findViewById(v2);
            button1.setBackgroundDrawable(getResources().getDrawable(R.drawable.grey_btn));
        }
        if (v3 != 0) {
            Button button1 = (Button) view.findViewById(v3);
            button1.setBackgroundDrawable(getResources().getDrawable(R.drawable.grey_btn));
        }
        if (v4 != 0) {
            Button button1 = (Button) view.findViewById(v4);
            button1.setBackgroundDrawable(getResources().getDrawable(R.drawable.grey_btn));
        }

    }

    /**
     * Dispatches on the tapped view id. Grade buttons store their option number in the group field
     * and recolor the group, tyre views open pick lists, and date and bank buttons open pickers.
     * Buyer fee buttons set the fee choice. Ids not listed here do nothing.
     */
    @Override
    public void onClick(View v) {
        Log.e(TAG, "loadbody" + v.getId());
        switch (v.getId()) {
            // Five-option pattern: option n stores "n", is painted with grade n, and the other
            // four buttons are greyed. Example: butBUFE3 stores "3", turns avg_btn, and greys
            // butBUFE1, 2, 4 and 5. jsonMake sends this group as "bumper".
            case R.id.butBUFE1:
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

            // Same five-grade pattern; the code goes out as "head_lights".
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

            // Same five-grade pattern; the code goes out as "bumper_grille".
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

            // Same five-grade pattern; the code goes out as "brand_logo".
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

            // Same five-grade pattern; the code goes out as "front_axle".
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

            // Same five-grade pattern; the code goes out as "front_mud_gaurd", spelled as the
            // payload key expects.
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

            // Same five-grade pattern; the code goes out as "muffler_and_spark_arrester".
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

            // Two-option pattern: option 1 stores "1" painted with grade 5 (vrygud_btn), option 2
            // stores "2" painted with grade 2 (bad_btn), and each greys the other. The unused
            // slots are passed as 0.
            case R.id.butTOTFE1:
                setBackDrawable(v, 5, R.id.butTOTFE2, 0, 0, 0);
                butTOTFE = "1";
                break;
            case R.id.butTOTFE2:
                setBackDrawable(v, 2, R.id.butTOTFE1, 0, 0, 0);
                butTOTFE = "2";
                break;

            // Two-option group sent as "trolley_hook".
            case R.id.butTHFE1:
                setBackDrawable(v, 5, R.id.butTHFE2, 0, 0, 0);
                butTHFE = "1";
                break;
            case R.id.butTHFE2:
                setBackDrawable(v, 2, R.id.butTHFE1, 0, 0, 0);
                butTHFE = "2";
                break;

            // butTRFE is sent as "tractor_rotavator". "tractor_trailer" is the separate butTRTFE
            // group just below.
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

            // Two-option group sent as "cabin_type"; the stored code is only "1" or "2".
            case R.id.butCTFE1:
                setBackDrawable(v, 5, R.id.butCTFE2, 0, 0, 0);
                butCTFE = "1";
                break;
            case R.id.butCTFE2:
                setBackDrawable(v, 2, R.id.butCTFE1, 0, 0, 0);
                butCTFE = "2";
                break;

            // Five-grade group sent as "running_board".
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

            // Five-grade group sent as "seats". The two-option group after it is sent as
            // "seats_function".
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

            // Two-option group sent as "wind_shield".
            case R.id.butWSFE1:
                setBackDrawable(v, 5, R.id.butWSFE2, 0, 0, 0);
                butWSFE = "1";
                break;
            case R.id.butWSFE2:
                setBackDrawable(v, 2, R.id.butWSFE1, 0, 0, 0);
                butWSFE = "2";
                break;

            // Five-grade group kept in butSWFE and sent as "steering". The separate butSWFES field
            // is never written by these cases.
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

            // Five-grade group sent as "dashboard".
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

            // The four pedal groups that follow are all two-option: accelerator, accelerator play,
            // brake and brake play.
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

            // Clutch pedal play is sent as "clutch_pedal_play" and restored from the same key.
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

            // Three-option pattern: codes "1", "2" and "3" are painted with grades 5, 2 and 3, and
            // the other two buttons are greyed, with slots three and four passed as 0.
            case R.id.butHPSFE1:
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

            // In this group the painted grade does not follow the option number. butEFE1 to
            // butEFE5 store "1" to "5" but get grades 4, 2, 1, 5 and 3, so the color order differs
            // from the code order.
            case R.id.butEFE1:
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

            // Three-option group sent as "drive_train", using the same grades 5, 2 and 3 as the
            // high-speed lever group.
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
                Button button = (Button) view.findViewById(R.id.butECTFE2);
                button.setBackgroundDrawable(getResources().getDrawable(R.drawable.grey_btn));
                setBackDrawable(v, 5, R.id.butECTFE2, 0, 0, 0);
                butECTFE = "1";
                break;
            case R.id.butECTFE2:
                button = (Button) view.findViewById(R.id.butECTFE1);
                button.setBackgroundDrawable(getResources().getDrawable(R.drawable.grey_btn));
                setBackDrawable(v, 2, R.id.butECTFE1, 0, 0, 0);
                butECTFE = "2";
                break;

            // Two-option group sent as "drive_option".
            case R.id.butDOFE1:
                setBackDrawable(v, 5, R.id.butDOFE2, 0, 0, 0);
                butDOFE = "1";
                break;
            case R.id.butDOFE2:
                setBackDrawable(v, 2, R.id.butDOFE1, 0, 0, 0);
                butDOFE = "2";
                break;

            // Five-grade group sent as "undercarriage".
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

            // Five-grade group sent as "suspension".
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

            // Two-option group sent as "leakage_hydralics_transmission".
            case R.id.butLTFE1:
                setBackDrawable(v, 5, R.id.butLTFE2, 0, 0, 0);
                butLTFE = "1";
                break;
            case R.id.butLTFE2:
                setBackDrawable(v, 2, R.id.butLTFE1, 0, 0, 0);
                butLTFE = "2";
                break;

            // Five-grade group sent as "pto_power_take_off". The two-option PTO shield group that
            // follows is sent as "for_pto_master_shield".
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

            // The run of two-option groups from here to butCVCFE covers hoses, hydraulic
            // connection, hitch, rams, power take-off, tow bar, starts, forward drive, backward
            // drive, brake function and current condition. Each stores "1" or "2".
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

            // Four-option group: codes "1" to "4" are painted with grades 5, 2, 3 and 4, and v4 is
            // 0 because there is no fifth button.
            case R.id.butRCSFE1:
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

            // Insurance codes "1" and "2" show the validity date row, and "3" hides it. Hiding
            // does not clear butIVFE, whose text is still sent.
            case R.id.butINFE1:
                setBackDrawable(v, 5, R.id.butINFE2, R.id.butINFE3, 0, 0);
                butINFE = "1";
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
            // Paints the button grade 5 with nothing to grey and opens a date picker through
            // Util.setDate. jsonMake sends this button's text as insurance_validity, and ClickNext
            // does not require it.
            case R.id.butIVFE:
                setBackDrawable(v, 5, 0, 0, 0, 0);
                Util.setDate(v, getActivity());
                butIVFEDate = "1";
                break;

            // HPA "1" shows the bank row and clears any earlier bank text, so a bank must be
            // picked again. HPA "2" hides the row and also clears it, so hpa_bank goes out empty.
            case R.id.butHPAFE1:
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

            // Opens a list built from Util.getHpaBank. jsonMake sends this button's text as
            // hpa_bank, and ClickNext does not check it.
            case R.id.butHPABANKFE:
                setBackDrawable(v, 5, 0, 0, 0, 0);
                Util.setAlertDialog(v, getActivity(), "HPA BANK", Util.getHpaBank);
                butHPABANKFEDate = "1";
                break;

            // Last service date. Unlike insurance validity, ClickNext requires this button's text
            // to be non-empty.
            case R.id.butVLSFE:
                setBackDrawable(v, 5, 0, 0, 0, 0);
                Util.setDate(v, getActivity());
                butVLSFEDate = "1";
                break;

            // Make pickers: each x1 view lists strTyre, with a title that names only the tyre
            // number.
            case R.id.etT11FE:
                Util.setAlertDialogTV(v, getActivity(), "Tyre 1", strTyre);
                break;
            case R.id.etT21FE:
                Util.setAlertDialogTV(v, getActivity(), "Tyre 2", strTyre);
                break;
            case R.id.etT31FE:
                Util.setAlertDialogTV(v, getActivity(), "Tyre 3", strTyre);
                break;
            case R.id.etT41FE:
                Util.setAlertDialogTV(v, getActivity(), "Tyre 4", strTyre);
                break;
            case R.id.etT51FE:
                Util.setAlertDialogTV(v, getActivity(), "Tyre 5", strTyre);
                break;
            case R.id.etT61FE:
                Util.setAlertDialogTV(v, getActivity(), "Tyre 6", strTyre);
                break;
            case R.id.etT71FE:
                Util.setAlertDialogTV(v, getActivity(), "Tyre 7", strTyre);
                break;
            case R.id.etT81FE:
                Util.setAlertDialogTV(v, getActivity(), "Tyre 8", strTyre);
                break;

            // Condition pickers: each x2 view lists strTyreCondition. The shown text must match an
            // entry exactly for getTyreCond to turn it into a code.
            case R.id.etT12FE:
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

            // Buyer Fee
            case R.id.butBFee1:
                // Choice "1" is painted grade 5, greys butBFee2, and opens CashPopup to capture
                // the amount.
                butBFee = "1";
                setBackDrawable(v, 5, R.id.butBFee2, 0, 0, 0);
                CashPopup();
                break;
            // Choice "2" is painted grade 1 and clears any amount, so jsonMake then sends
            // buyer_fees_r_n without buyer_fees_amount.
            case R.id.butBFee2:
                butBFee = "2";
                setBackDrawable(v, 1, R.id.butBFee1, 0, 0, 0);
                butBFeeAmount = "";
                break;
        }


    }

    /**
     * Shows a numeric dialog titled for buyer fees, prefilled with the current amount or with "0"
     * when none is set. The dialog cannot be dismissed by back or outside taps, and OK is its only
     * button. OK stores the entered text in butBFeeAmount.
     */
    public void CashPopup() {
        AlertDialog alertDialog = null;
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle("Buyer Fees");
        builder.setMessage("Collected Amount");

        final EditText input = new EditText(getContext());
        // TYPE_CLASS_NUMBER brings up a digit keyboard; the amount is still kept and sent as a
        // string.
        input.setInputType(InputType.TYPE_CLASS_NUMBER);
        if (!(butBFeeAmount.equals(""))) {
            input.setText(butBFeeAmount);
        } else {
            input.setText("0");
        }

        builder.setView(input);

        // Set up the buttons
        builder.setCancelable(false);
        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                String cashamount = input.getEditableText().toString().trim();
                // Example: " 150 " is stored as "150", and a blank entry is stored as "0", so the
                // amount is never empty after OK.
                butBFeeAmount = cashamount.equals("") ? "0" : cashamount;
                dialog.dismiss();
            }
        });
        alertDialog = builder.create();
        alertDialog.show();
    }

    /**
     * Validates the form and submits it. Every rating group, the HPA choice, the location, the
     * last service date, and make and condition of tyres 1 to 4 must be set; tyres 5 to 8,
     * insurance validity and HPA bank may be blank. With fee type "1", a buyer fee choice is also
     * required. New-flow user types get webCallNewFlow with "step3" and lead_id; others get
     * webCall with "FWStep3".
     */
    public void ClickNext() {
        // getVehiInsLoc, getTyreMake and getTyreCond return "" for text they do not recognise,
        // including an empty view, so unmatched selections fail this check just like missing ones.
        if (!getVehiInsLoc(srLoca.getSelectedItem().toString()).equals("") && !butBUFE.equals("") && !butHLFE.equals("") && !butBGFE.equals("") && !butBLFE.equals("") && !butFAFE.equals("")
                && !butFMGFE.equals("") && !butMSFE.equals("") && !butTOTFE.equals("") && !butTHFE.equals("") && !butTRTFE.equals("")
                && !butCTFE.equals("") && !butRBFE.equals("") && !butSTFE.equals("") && !butSFFE.equals("") && !butWSFE.equals("") && !butSWFE.equals("") && !butDBFE.equals("")
                && !butAPFE.equals("") && !butAPPFE.equals("") && !butBPFE.equals("") && !butBPPFE.equals("") && !butCPFE.equals("") && !butGSLFE.equals("") && !butHPSFE.equals("")
                && !butEFE.equals("") && !butDTFE.equals("") && !butECTFE.equals("") && !butDOFE.equals("") && !butUCGFE.equals("") && !butSFE.equals("") && !butPTOFE.equals("")
                && !butPTOMFE.equals("") && !butHDFE.equals("") && !butHCIFE.equals("") && !butHHFE.equals("") && !butHRFE.equals("") && !butPTFE.equals("") && !butTBFE.equals("")
                && !butSTSFE.equals("") && !butDFFE.equals("") && !butDBDFE.equals("") && !butBPFFE.equals("") && !butCVCFE.equals("") && !butRCSFE.equals("") && !butINFE.equals("")
                && !butHPAFEDate.equals("") && !butTRFE.equals("") && !butCPPFE.equals("") && !butLTFE.equals("") && !butVLSFE.getText().toString().equals("")
                && !getTyreMake(etT11FE.getText().toString()).equals("") && !getTyreMake(etT21FE.getText().toString()).equals("") && !getTyreMake(etT31FE.getText().toString()).equals("")
                && !getTyreMake(etT41FE.getText().toString()).equals("") && !getTyreCond(etT12FE.getText().toString()).equals("") && !getTyreCond(etT22FE.getText().toString()).equals("")
                && !getTyreCond(etT32FE.getText().toString()).equals("") && !getTyreCond(etT42FE.getText().toString()).equals("")) {

            // Buyer Fee
            try {
                // The stored user type is read once and decides the endpoint in both fee branches.
                String userTypeStr = Util.getstringvaluefromkey(getActivity(), "usertype");
                if (Mainscreen.strFee_Type.equals("1")) {
                    // An amount is not required here: choice "1" with an unedited popup still
                    // passes, because OK stores at least "0".
                    if (!butBFee.equals("")) {

                        if (UtilMethods.Companion.proceedWithNewFlow(userTypeStr)) {
                            JSONObject jsonObject = jsonMake();
                            jsonObject.put("lead_id", Mainscreen.strLeadId);
                            // The new-flow call receives the action name "step3" and a fresh
                            // MyJobFragment instance along with the payload.
                            WebServicesCall.webCallNewFlow(getActivity(), getContext(), jsonObject, "step3", new MyJobFragment());
                        } else {
                            // The older endpoint gets the jsonMake payload as built, which already
                            // carries lead_id.
                            WebServicesCall.webCall(getActivity(), getContext(), jsonMake(), "FWStep3");
                        }
                    } else {
                        Util.alertMessage(getActivity(), "Please Select Buyer Fee fields");
                    }
                } else {

                    if (UtilMethods.Companion.proceedWithNewFlow(userTypeStr)) {
                        JSONObject jsonObject = jsonMake();
                        jsonObject.put("lead_id", Mainscreen.strLeadId);
                        WebServicesCall.webCallNewFlow(getActivity(), getContext(), jsonObject, "step3", new MyJobFragment());
                    } else {
                        WebServicesCall.webCall(getActivity(), getContext(), jsonMake(), "FWStep3");
                    }
                }
            } catch (Exception ex) {
                // Any exception while building or sending is only logged, and the user sees no
                // message.
                Log.i(TAG, "ClickNext: " + ex.getMessage());
            }

        } else {
            // Shown for any unmet condition; the message does not say which field is missing.
            Util.alertMessage(getActivity(), "Please Select all fields");
        }
    }

    /**
     * Maps a make name to its 1-based position in strTyre as a string, or to "" when nothing
     * matches. Matching is exact and case-sensitive, so "Ceat" gives "". The loop keeps scanning
     * after a hit, but the entries are distinct, so at most one matches.
     */
    public String getTyreMake(String getData) {
        String selData = "";
        for (int i = 0; i < strTyre.length; i++) {
            if (getData.equals(strTyre[i])) {
                int dum = i + 1;
                selData = String.valueOf(dum);
            }
        }

        return selData;
    }

    /**
     * Maps the location text to the code sent as inspected_location: YARD 1, RESIDENT 2, RTO 3,
     * POLICE STATION 4, HIGHWAY 5. Any other text gives "", which blocks ClickNext.
     */
    public String getVehiInsLoc(String getData) {
        String selData = "";
        switch (getData) {
            case "RESIDENT":
                selData = "2";
                break;
            case "YARD":
                selData = "1";
                break;
            case "POLICE STATION":
                selData = "4";
                break;
            case "RTO":
                selData = "3";
                break;
            case "HIGHWAY":
                selData = "5";
                break;
        }

        return selData;
    }

    /**
     * Builds the request body for fetching saved fields: the stored access token, vehicle_cat "5"
     * and the current lead id. A JSONException is printed, and the partly filled object is still
     * returned.
     */
    public JSONObject jsonMakeforFields() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("access_token", Util.getstringvaluefromkey(getActivity(), "accessToken"));
            jsonObject.put("vehicle_cat", "5");
            jsonObject.put("lead_id", Mainscreen.strLeadId);


        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }


    /**
     * Collects the whole form into the submit payload. Grade groups go in as their stored codes,
     * date and bank fields as button text, the location through getVehiInsLoc, and each tyre
     * through getTyreMake and getTyreCond. All eight tyre pairs are always present, with blank
     * ones as "". The keys must stay the same as those jsonToText reads, because saved or fetched
     * payloads are restored through it.
     */
    public JSONObject jsonMake() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("access_token", Util.getstringvaluefromkey(getActivity(), "accessToken"));
            jsonObject.put("lead_id", Mainscreen.strLeadId);


            jsonObject.put("vehi_category", "5");
            // Uses the same lookup that ClickNext checked, so on a validated submit this value is
            // never "".
            jsonObject.put("inspected_location", getVehiInsLoc(srLoca.getSelectedItem().toString()));

            jsonObject.put("bumper", butBUFE);
            jsonObject.put("head_lights", butHLFE);
            jsonObject.put("bumper_grille", butBGFE);
            jsonObject.put("brand_logo", butBLFE);
            jsonObject.put("front_axle", butFAFE);
            jsonObject.put("front_mud_gaurd", butFMGFE);
            jsonObject.put("muffler_and_spark_arrester", butMSFE);
            jsonObject.put("tractor_trolleys", butTOTFE);
            jsonObject.put("trolley_hook", butTHFE);
            jsonObject.put("tractor_trailer", butTRTFE);
            jsonObject.put("cabin_type", butCTFE);
            jsonObject.put("running_board", butRBFE);
            jsonObject.put("seats", butSTFE);
            jsonObject.put("seats_function", butSFFE);
            jsonObject.put("wind_shield", butWSFE);
            jsonObject.put("steering", butSWFE);
            jsonObject.put("dashboard", butDBFE);
            jsonObject.put("accelerator_pedal", butAPFE);
            jsonObject.put("accelerator_pedal_play", butAPPFE);
            jsonObject.put("brake_pedal", butBPFE);
            jsonObject.put("brake_pedal_play", butBPPFE);
            jsonObject.put("clutch_pedal", butCPFE);
            jsonObject.put("gear_shift_lever", butGSLFE);
            jsonObject.put("high_speed_shift_lever", butHPSFE);
            jsonObject.put("engine_condition", butEFE);
            jsonObject.put("drive_train", butDTFE);
            jsonObject.put("engine_component_condition", butECTFE);
            jsonObject.put("drive_option", butDOFE);
            jsonObject.put("undercarriage", butUCGFE);
            jsonObject.put("suspension", butSFE);
            jsonObject.put("pto_power_take_off", butPTOFE);
            jsonObject.put("for_pto_master_shield", butPTOMFE);
            jsonObject.put("hoses_damaged", butHDFE);
            jsonObject.put("hydralic_connection_implements", butHCIFE);
            jsonObject.put("hydraulic_hitch", butHHFE);
            jsonObject.put("hydraulic_rams", butHRFE);
            jsonObject.put("power_takeoff", butPTFE);
            jsonObject.put("tow_bar", butTBFE);
            jsonObject.put("starts", butSTSFE);
            jsonObject.put("drives_forward", butDFFE);
            jsonObject.put("drives_backward", butDBDFE);
            jsonObject.put("brake_pedal_function", butBPFFE);
            jsonObject.put("current_vehi_condition", butCVCFE);
            jsonObject.put("rc_status", butRCSFE);
            jsonObject.put("insurance", butINFE);
            // Date and bank entries are taken from the buttons' current text, whatever set it,
            // rather than from a code field.
            jsonObject.put("insurance_validity", butIVFE.getText().toString());
            // "hpa" carries the HPA choice code kept in butHPAFEDate, not a date.
            jsonObject.put("hpa", butHPAFEDate);
            jsonObject.put("hpa_bank", butHPABANKFE.getText().toString());
            jsonObject.put("tractor_rotavator", butTRFE);
            jsonObject.put("clutch_pedal_play", butCPPFE);
            jsonObject.put("leakage_hydralics_transmission", butLTFE);
            jsonObject.put("vehi_last_service", butVLSFE.getText().toString());

            jsonObject.put("tyre1_make", getTyreMake(etT11FE.getText().toString()));
            jsonObject.put("tyre2_make", getTyreMake(etT21FE.getText().toString()));
            jsonObject.put("tyre3_make", getTyreMake(etT31FE.getText().toString()));
            jsonObject.put("tyre4_make", getTyreMake(etT41FE.getText().toString()));
            jsonObject.put("tyre5_make", getTyreMake(etT51FE.getText().toString()));
            jsonObject.put("tyre6_make", getTyreMake(etT61FE.getText().toString()));
            jsonObject.put("tyre7_make", getTyreMake(etT71FE.getText().toString()));
            jsonObject.put("tyre8_make", getTyreMake(etT81FE.getText().toString()));

            jsonObject.put("tyre1_per", getTyreCond(etT12FE.getText().toString()));
            jsonObject.put("tyre2_per", getTyreCond(etT22FE.getText().toString()));
            jsonObject.put("tyre3_per", getTyreCond(etT32FE.getText().toString()));
            jsonObject.put("tyre4_per", getTyreCond(etT42FE.getText().toString()));
            jsonObject.put("tyre5_per", getTyreCond(etT52FE.getText().toString()));
            jsonObject.put("tyre6_per", getTyreCond(etT62FE.getText().toString()));
            jsonObject.put("tyre7_per", getTyreCond(etT72FE.getText().toString()));
            jsonObject.put("tyre8_per", getTyreCond(etT82FE.getText().toString()));

            // Buyer Fee
            if (Mainscreen.strFee_Type.equals("1")) {
                jsonObject.put("buyer_fees_r_n", butBFee);
                if (!(butBFeeAmount.equals(""))) {
                    jsonObject.put("buyer_fees_amount", butBFeeAmount);
                }
            }

            Log.i(TAG, "jsonMake: =" + jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * Same lookup as getTyreMake, but over strTyreCondition. Example: "90" is index 4 and returns
     * "5", while "60" is not listed and returns "".
     */
    public String getTyreCond(String getData) {
        String selData = "";
        for (int i = 0; i < strTyreCondition.length; i++) {
            if (getData.equals(strTyreCondition[i])) {
                int dum = i + 1;
                selData = String.valueOf(dum);
            }
        }

        return selData;
    }

    /**
     * Replaces the content of R.id.frame with a new MyJobFragment, using the manager saved in
     * initView. Being static, it can be called without a fragment instance, but fragmentM stays
     * null until initView has run at least once.
     */
    public static void loadNext() {
        Fragment fm = new MyJobFragment();
        FragmentTransaction ft = fragmentM.beginTransaction();
        ft.replace(R.id.frame, fm);
        ft.commit();
    }

    /**
     * Restores the form from JSON, the inverse of jsonMake. Each grade code is read with
     * optString, which yields "" for a missing key, then stored in its static field and painted by
     * the static setBackDrawable. Tyres, dates, bank, location and buyer fee are written to their
     * widgets. It also overwrites Mainscreen.strLeadId and relies on the static view and res.
     */
    public static void jsonToText(JSONObject jsonObject) {
        try {
            Log.i(TAG, jsonObject.toString());
            // A payload without lead_id sets the shared lead id to "".
            Mainscreen.strLeadId = jsonObject.optString("lead_id");
            butBUFE = jsonObject.optString("bumper");
            // A code of "" matches no case in the static painter, so a missing grade leaves its
            // buttons unpainted while the field becomes "".
            setBackDrawable(butBUFE, R.id.butBUFE1, R.id.butBUFE2, R.id.butBUFE3, R.id.butBUFE4, R.id.butBUFE5);
            butHLFE = jsonObject.optString("head_lights");
            setBackDrawable(butHLFE, R.id.butHLFE1, R.id.butHLFE2, R.id.butHLFE3, R.id.butHLFE4, R.id.butHLFE5);
            butBGFE = jsonObject.optString("bumper_grille");
            setBackDrawable(butBGFE, R.id.butBGFE1, R.id.butBGFE2, R.id.butBGFE3, R.id.butBGFE4, R.id.butBGFE5);
            butBLFE = jsonObject.optString("brand_logo");
            setBackDrawable(butBLFE, R.id.butBLFE1, R.id.butBLFE2, R.id.butBLFE3, R.id.butBLFE4, R.id.butBLFE5);
            butFAFE = jsonObject.optString("front_axle");
            setBackDrawable(butFAFE, R.id.butFAFE1, R.id.butFAFE2, R.id.butFAFE3, R.id.butFAFE4, R.id.butFAFE5);
            butFMGFE = jsonObject.optString("front_mud_gaurd");
            setBackDrawable(butFMGFE, R.id.butFMGFE1, R.id.butFMGFE2, R.id.butFMGFE3, R.id.butFMGFE4, R.id.butFMGFE5);
            butMSFE = jsonObject.optString("muffler_and_spark_arrester");
            setBackDrawable(butMSFE, R.id.butMSFE1, R.id.butMSFE2, R.id.butMSFE3, R.id.butMSFE4, R.id.butMSFE5);
            butTOTFE = jsonObject.optString("tractor_trolleys");
            // Two-option groups pass their two ids first and 0 for the rest. The static painter
            // picks the color by code number, so code "1" paints the first button with vry_bad
            // here.
            setBackDrawable(butTOTFE, R.id.butTOTFE1, R.id.butTOTFE2, 0, 0, 0);
            butTHFE = jsonObject.optString("trolley_hook");
            setBackDrawable(butTHFE, R.id.butTHFE1, R.id.butTHFE2, 0, 0, 0);
            butTRFE = jsonObject.optString("tractor_rotavator");
            setBackDrawable(butTRFE, R.id.butTRFE1, R.id.butTRFE2, 0, 0, 0);
            butTRTFE = jsonObject.optString("tractor_trailer");
            setBackDrawable(butTRTFE, R.id.butTRTFE1, R.id.butTRTFE2, 0, 0, 0);
            butCTFE = jsonObject.optString("cabin_type");
            setBackDrawable(butCTFE, R.id.butCTFE1, R.id.butCTFE2, 0, 0, 0);
            butRBFE = jsonObject.optString("running_board");
            setBackDrawable(butRBFE, R.id.butRBFE1, R.id.butRBFE2, R.id.butRBFE3, R.id.butRBFE4, R.id.butRBFE5);
            butSTFE = jsonObject.optString("seats");
            setBackDrawable(butSTFE, R.id.butSTFE1, R.id.butSTFE2, R.id.butSTFE3, R.id.butSTFE4, R.id.butSTFE5);
            butSFFE = jsonObject.optString("seats_function");
            setBackDrawable(butSFFE, R.id.butSFFE1, R.id.butSFFE2, 0, 0, 0);
            butWSFE = jsonObject.optString("wind_shield");
            setBackDrawable(butWSFE, R.id.butWSFE1, R.id.butWSFE2, 0, 0, 0);
            butSWFE = jsonObject.optString("steering");
            setBackDrawable(butSWFE, R.id.butSWFE1, R.id.butSWFE2, R.id.butSWFE3, R.id.butSWFE4, R.id.butSWFE5);
            butDBFE = jsonObject.optString("dashboard");
            setBackDrawable(butDBFE, R.id.butDBFE1, R.id.butDBFE2, R.id.butDBFE3, R.id.butDBFE4, R.id.butDBFE5);
            butAPFE = jsonObject.optString("accelerator_pedal");
            setBackDrawable(butAPFE, R.id.butAPFE1, R.id.butAPFE2, 0, 0, 0);
            butAPPFE = jsonObject.optString("accelerator_pedal_play");
            setBackDrawable(butAPPFE, R.id.butAPPFE1, R.id.butAPPFE2, 0, 0, 0);
            butBPFE = jsonObject.optString("brake_pedal");
            setBackDrawable(butBPFE, R.id.butBPFE1, R.id.butBPFE2, 0, 0, 0);
            butBPPFE = jsonObject.optString("brake_pedal_play");
            setBackDrawable(butBPPFE, R.id.butBPPFE1, R.id.butBPPFE2, 0, 0, 0);
            butCPFE = jsonObject.optString("clutch_pedal");
            setBackDrawable(butCPFE, R.id.butCPFE1, R.id.butCPFE2, 0, 0, 0);
            butCPPFE = jsonObject.optString("clutch_pedal_play");
            setBackDrawable(butCPPFE, R.id.butCPPFE1, R.id.butCPPFE2, 0, 0, 0);
            butGSLFE = jsonObject.optString("gear_shift_lever");
            setBackDrawable(butGSLFE, R.id.butGSLFE1, R.id.butGSLFE2, 0, 0, 0);
            butHPSFE = jsonObject.optString("high_speed_shift_lever");
            setBackDrawable(butHPSFE, R.id.butHPSFE1, R.id.butHPSFE2, R.id.butHPSFE3, 0, 0);

            // Each tyre code is turned back into text at index code minus 1; for example,
            // tyre1_per "3" shows "50". A missing or non-numeric code throws
            // NumberFormatException, which is swallowed here, so the tyres after the first bad one
            // stay unchanged. An out-of-range number throws an index exception that this catch
            // does not handle, which ends the whole restore.
            try {
                etT11FE.setText(strTyre[Integer.parseInt(jsonObject.optString("tyre1_make")) - 1]);
                etT12FE.setText(strTyreCondition[Integer.parseInt(jsonObject.optString("tyre1_per")) - 1]);
                etT21FE.setText(strTyre[Integer.parseInt(jsonObject.optString("tyre2_make")) - 1]);
                etT22FE.setText(strTyreCondition[Integer.parseInt(jsonObject.optString("tyre2_per")) - 1]);
                etT31FE.setText(strTyre[Integer.parseInt(jsonObject.optString("tyre3_make")) - 1]);
                etT32FE.setText(strTyreCondition[Integer.parseInt(jsonObject.optString("tyre3_per")) - 1]);
                etT41FE.setText(strTyre[Integer.parseInt(jsonObject.optString("tyre4_make")) - 1]);
                etT42FE.setText(strTyreCondition[Integer.parseInt(jsonObject.optString("tyre4_per")) - 1]);
                etT51FE.setText(strTyre[Integer.parseInt(jsonObject.optString("tyre5_make")) - 1]);
                etT52FE.setText(strTyreCondition[Integer.parseInt(jsonObject.optString("tyre5_per")) - 1]);
                etT61FE.setText(strTyre[Integer.parseInt(jsonObject.optString("tyre6_make")) - 1]);
                etT62FE.setText(strTyreCondition[Integer.parseInt(jsonObject.optString("tyre6_per")) - 1]);
                etT71FE.setText(strTyre[Integer.parseInt(jsonObject.optString("tyre7_make")) - 1]);
                etT72FE.setText(strTyreCondition[Integer.parseInt(jsonObject.optString("tyre7_per")) - 1]);
                etT81FE.setText(strTyre[Integer.parseInt(jsonObject.optString("tyre8_make")) - 1]);
                etT82FE.setText(strTyreCondition[Integer.parseInt(jsonObject.optString("tyre8_per")) - 1]);
            } catch (NumberFormatException ex) {

            }

            // The grades from here on are restored even when a tyre value failed to parse above.
            butEFE = jsonObject.optString("engine_condition");
            setBackDrawable(butEFE, R.id.butEFE1, R.id.butEFE2, R.id.butEFE3, R.id.butEFE4, R.id.butEFE5);
            butDTFE = jsonObject.optString("drive_train");
            setBackDrawable(butDTFE, R.id.butDTFE1, R.id.butDTFE2, R.id.butDTFE3, 0, 0);
            butECTFE = jsonObject.optString("engine_component_condition");
            setBackDrawable(butECTFE, R.id.butECTFE1, R.id.butECTFE2, 0, 0, 0);
            butDOFE = jsonObject.optString("drive_option");
            setBackDrawable(butDOFE, R.id.butDOFE1, R.id.butDOFE2, 0, 0, 0);
            butUCGFE = jsonObject.optString("undercarriage");
            setBackDrawable(butUCGFE, R.id.butUCGFE1, R.id.butUCGFE2, R.id.butUCGFE3, R.id.butUCGFE4, R.id.butUCGFE5);
            butSFE = jsonObject.optString("suspension");
            setBackDrawable(butSFE, R.id.butSFE1, R.id.butSFE2, R.id.butSFE3, R.id.butSFE4, R.id.butSFE5);
            butLTFE = jsonObject.optString("leakage_hydralics_transmission");
            setBackDrawable(butLTFE, R.id.butLTFE1, R.id.butLTFE2, 0, 0, 0);
            butPTOFE = jsonObject.optString("pto_power_take_off");
            setBackDrawable(butPTOFE, R.id.butPTOFE1, R.id.butPTOFE2, R.id.butPTOFE3, R.id.butPTOFE4, R.id.butPTOFE5);
            butPTOMFE = jsonObject.optString("for_pto_master_shield");
            setBackDrawable(butPTOMFE, R.id.butPTOMFE1, R.id.butPTOMFE2, 0, 0, 0);
            butHDFE = jsonObject.optString("hoses_damaged");
            setBackDrawable(butHDFE, R.id.butHDFE1, R.id.butHDFE2, 0, 0, 0);
            butHCIFE = jsonObject.optString("hydralic_connection_implements");
            setBackDrawable(butHCIFE, R.id.butHCIFE1, R.id.butHCIFE2, 0, 0, 0);
            butHHFE = jsonObject.optString("hydraulic_hitch");
            setBackDrawable(butHHFE, R.id.butHHFE1, R.id.butHHFE2, 0, 0, 0);
            butHRFE = jsonObject.optString("hydraulic_rams");
            setBackDrawable(butHRFE, R.id.butHRFE1, R.id.butHRFE2, 0, 0, 0);
            butPTFE = jsonObject.optString("power_takeoff");
            setBackDrawable(butPTFE, R.id.butPTFE1, R.id.butPTFE2, 0, 0, 0);
            butTBFE = jsonObject.optString("tow_bar");
            setBackDrawable(butTBFE, R.id.butTBFE1, R.id.butTBFE2, 0, 0, 0);
            butSTSFE = jsonObject.optString("starts");
            setBackDrawable(butSTSFE, R.id.butSTSFE1, R.id.butSTSFE2, 0, 0, 0);
            butDFFE = jsonObject.optString("drives_forward");
            setBackDrawable(butDFFE, R.id.butDFFE1, R.id.butDFFE2, 0, 0, 0);
            butDBDFE = jsonObject.optString("drives_backward");
            setBackDrawable(butDBDFE, R.id.butDBDFE1, R.id.butDBDFE2, 0, 0, 0);
            butBPFFE = jsonObject.optString("brake_pedal_function");
            setBackDrawable(butBPFFE, R.id.butBPFFE1, R.id.butBPFFE2, 0, 0, 0);
            butCVCFE = jsonObject.optString("current_vehi_condition");
            setBackDrawable(butCVCFE, R.id.butCVCFE1, R.id.butCVCFE2, 0, 0, 0);
            butRCSFE = jsonObject.optString("rc_status");
            setBackDrawable(butRCSFE, R.id.butRCSFE1, R.id.butRCSFE2, R.id.butRCSFE3, R.id.butRCSFE4, 0);
            butINFE = jsonObject.optString("insurance");
            setBackDrawable(butINFE, R.id.butINFE1, R.id.butINFE2, R.id.butINFE3, 0, 0);
            // Insurance validity and HPA bank are restored as plain button text, not as codes.
            butIVFE.setText(jsonObject.optString("insurance_validity"));
            butHPAFEDate = jsonObject.optString("hpa");
            setBackDrawable(butHPAFEDate, R.id.butHPAFE1, R.id.butHPAFE2, 0, 0, 0);
            butHPABANKFE.setText(jsonObject.optString("hpa_bank"));
            // The location code is used directly as the spinner position, so "3" selects the
            // fourth item. An empty or non-numeric value throws, and the outer catch returns,
            // skipping the last service date and the buyer fee.
            srLoca.setSelection(Integer.parseInt(jsonObject.optString("inspected_location")));
            butVLSFE.setText(jsonObject.optString("vehi_last_service"));

        } catch (Exception e) {
            // Any failure in the main block is printed and the method returns, so the buyer fee
            // part runs only when every earlier step succeeded.
            e.printStackTrace();
            return;
        }

        // Buyer Fee
        try {
            // Runs whatever the fee type, even when the fee row is hidden. A missing key leaves
            // both fee fields as "" and paints neither button.
            butBFee = jsonObject.optString("buyer_fees_r_n");
            setBackDrawable(butBFee, R.id.butBFee1, R.id.butBFee2, 0, 0, 0);
            butBFeeAmount = jsonObject.optString("buyer_fees_amount");
        } catch (Exception ex) {

        }

    }

    /**
     * Static painter used when restoring. value1 and v1..v4 are the group's buttons in option
     * order, and sb picks which one to paint with the grade of the same number: "1" paints value1
     * with vry_bad, up to "5", which paints v4 with vrygud_btn. The remaining ids go to butClear.
     * Any other sb, including "", changes nothing.
     */
    public static void setBackDrawable(String sb, int value1, int v1, int v2, int v3, int v4) {
        switch (sb) {
            case "1":
                ((Button) view.findViewById(value1)).setBackgroundDrawable(res.getResources().getDrawable(R.drawable.vry_bad));
                butClear(v1, v2, v3, v4);
                break;
            // Example: rc_status "2" paints butRCSFE2 with bad_btn and greys butRCSFE1, butRCSFE3
            // and butRCSFE4, skipping the trailing 0.
            case "2":
                ((Button) view.findViewById(v1)).setBackgroundDrawable(res.getResources().getDrawable(R.drawable.bad_btn));
                butClear(value1, v2, v3, v4);
                break;
            case "3":
                ((Button) view.findViewById(v2)).setBackgroundDrawable(res.getResources().getDrawable(R.drawable.avg_btn));
                butClear(v1, value1, v3, v4);
                break;
            case "4":
                ((Button) view.findViewById(v3)).setBackgroundDrawable(res.getResources().getDrawable(R.drawable.gud_btn));
                butClear(v1, v2, value1, v4);
                break;
            case "5":
                ((Button) view.findViewById(v4)).setBackgroundDrawable(res.getResources().getDrawable(R.drawable.vrygud_btn));
                butClear(v1, v2, v3, value1);
                break;
        }
    }

    /**
     * Greys each nonzero id through the static view and res; 0 marks an unused slot and is
     * skipped.
     */
    public static void butClear(int v1, int v2, int v3, int v4) {
        if (v1 != 0) {
            Button button1 = (Button) view.findViewById(v1);
            button1.setBackgroundDrawable(res.getResources().getDrawable(R.drawable.grey_btn));
        }
        if (v2 != 0) {
            Button button1 = (Button) view.findViewById(v2);
            button1.setBackgroundDrawable(res.getResources().getDrawable(R.drawable.grey_btn));
        }
        if (v3 != 0) {
            Button button1 = (Button) view.findViewById(v3);
            button1.setBackgroundDrawable(res.getResources().getDrawable(R.drawable.grey_btn));
        }
        if (v4 != 0) {
            Button button1 = (Button) view.findViewById(v4);
            button1.setBackgroundDrawable(res.getResources().getDrawable(R.drawable.grey_btn));
        }
    }
}
