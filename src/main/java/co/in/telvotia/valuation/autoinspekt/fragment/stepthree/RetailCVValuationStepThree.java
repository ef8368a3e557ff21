/*
 * Runs the third step of a commercial-vehicle valuation form. It inflates the layout, restores
 * earlier answers, records each condition choice as a short code in static string fields, and
 * submits them as JSON. Rating rows are groups of buttons: onClick colours the pressed button
 * through setBackDrawable, greys its siblings and stores the row's code, while jsonToText walks
 * the same rows in reverse from a saved or fetched JSONObject. initView must run before the static
 * helpers jsonToText, setBackDrawable(String, ...), butClear and loadNext, because it supplies the
 * view, activity and fragment manager they read. ClickNext copies spinner and text values into the
 * statics, checks required rows and tyre percentages, and hands jsonMake's output to
 * WebServicesCall under the "step3" key. The answers are static, so every instance of the class
 * shares them, and each initView wipes them.
 */
package co.in.telvotia.valuation.autoinspekt.fragment.stepthree;

import android.app.Activity;
import android.app.AlertDialog;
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
import co.in.telvotia.valuation.autoinspekt.bl.dal.local.db.AISQLLiteAdapter;
import co.in.telvotia.valuation.autoinspekt.fragment.MyJobFragment;
import co.in.telvotia.valuation.autoinspekt.fragment.steptwo.RetailCVValuationStepTwo;
import co.in.telvotia.valuation.autoinspekt.mvc.view.valuation.CommonStepFragment;
import co.in.telvotia.valuation.autoinspekt.util.Util;
import co.in.telvotia.valuation.autoinspekt.util.WebServicesCall;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A CommonStepFragment that is also the click listener for the rating, date, tyre, HPA and fee
 * controls. onClick tells these controls apart by view id.
 */
public class RetailCVValuationStepThree extends CommonStepFragment implements View.OnClickListener {


    /**
     * Next button. It has its own anonymous listener that calls ClickNext, so it never reaches
     * onClick.
     */
    Button btNextCV3;

    /**
     * These fields are static so the static jsonToText can refill them. etNOT holds the tyre count
     * that drives noTyresDisplay, validateTyres and the no_of_tyres key.
     */
    static EditText etHgh, etNOT, etWth, etLen;

    EditText etNoOfTyresCV;

    /**
     * Tyre percentage labels for tyres one to ten. Tapping one opens a picker over
     * strTyreCondition. Their text is copied into tyre1Pg to tyre10Pg by ClickNext and is turned
     * into a code by getTyreCond when sent.
     */
    static TextView etT12CV, etT22CV, etT32CV, etT42CV, etT52CV, etT62CV, etT72CV, etT82CV, etT92CV, etT102CV;

    /**
     * Rating buttons, grouped by prefix. Within a group the trailing digit is the option whose
     * code onClick stores, e.g. butTG3CV stores "3" in butTGCV, and jsonToText recolours the
     * button at the same position.
     */
    Button butRUL1CV, butRUL2CV, butTG1CV, butTG2CV, butTG3CV, butTG4CV, butTG5CV, butLGS1CV, butLGS2CV, butLGS3CV, butLGS4CV, butLGS5CV,
            butRSG1CV, butRSG2CV, butRSG3CV, butRSG4CV, butRSG5CV, butLF1CV, butLF2CV, butLF3CV, butLF4CV, butLF5CV, butOLB1CV, butOLB2CV, butOLB3CV, butOLB4CV, butOLB5CV, butCC1CV, butCC2CV, butCC3CV, butCC4CV, butCC5CV,
             butBR1CV, butBR2CV, butBR3CV, butBR4CV, butBR5CV, butHL1CV, butHL2CV, butHL3CV, butHL4CV, butHL5CV, butDL1CV, butDL2CV, butDL3CV, butDL4CV, butDL5CV,
            butDR1CV, butDR2CV, butDR3CV, butDR4CV, butDR5CV, butDB1CV, butDB2CV, butDB3CV, butDB4CV, butDB5CV, butABS1CV, butABS2CV, butAC1CV, butAC2CV, butFG1CV, butFG2CV,
            butDS1CV, butDS2CV, butDS3CV, butCDS1CV, butCDS2CV, butCDS3CV, butEC1CV, butEC2CV, butEC3CV, butEC4CV, butEC5CV, butEOL1CV, butEOL2CV, butRCR1CV, butRCR2CV, butRCR3CV, butRCR4CV, butRCR5CV,
            butDP1CV, butDP2CV, butDP3CV, butDP4CV, butDP5CV, butIS1CV, butIS2CV, butIS3CV, butIS4CV, butIS5CV, butTN1CV, butTN2CV, butTN3CV, butTN4CV, butTN5CV, butGL1CV, butGL2CV, butGL3CV, butGL4CV, butGL5CV,
            butCE1CV, butCE2CV, butCE3CV, butCE4CV, butCE5CV, butSG1CV, butSG2CV, butSG3CV, butSG4CV, butSG5CV, butBE1CV, butBE2CV, butBE3CV, butBE4CV, butBE5CV, butDIL1CV, butDIL2CV, butDIL3CV, butDIL4CV, butDIL5CV,
            butSN1CV, butSN2CV, butSN3CV, butSN4CV, butSN5CV, butBT1CV, butBT2CV, butBT3CV, butSM1CV, butSM2CV, butSM3CV, butAR1CV, butAR2CV, butAR3CV,
            butVC1CV, butVC2CV, butDF1CV, butDF2CV, butDRE1CV, butDRE2CV, butBPF1CV, butBPF2CV, butCVC1CV, butCVC2CV, butCVC3CV, butRCS1CV, butRCS2CV, butRCS3CV, butRCS4CV, butIN1CV, butIN2CV, butIN3CV,
             butHPA1CV, butHPA2CV, butSRS1CV, butSRS2CV, butAxleC1CV, butAxleC2CV, butAxleC3CV, butLGST1, butLGST2, butRSGT1, butRSGT2, butSGT1, butSGT2, butBET1, butBET2, butBET3;

    /**
     * Shows the HPA bank picked in the dialog that onClick opens for it. Its trimmed text is sent
     * as hpa_bank and refilled from the same key by jsonToText.
     */
    static Button etHPA;

    /**
     * Buyer fee pair, static so jsonToText can highlight it. Its row is visible only when
     * Mainscreen.strFee_Type is "1".
     */
    static Button butBFee1, butBFee2;

    /**
     * Per-row answers. An empty string means not answered, and ClickNext treats that as missing
     * for the rows it requires. Most rows hold "1" to "5" set by onClick or read back by
     * jsonToText; the spinner, size and tyre fields hold raw text copied by ClickNext.
     */
    static String axlCfg = "",
             butACCV = "", butARCV = "", butBECV = "", butBPFCV = "",
            butBRCV = "", butBTCV = "", butCCCV = "", butCDSCV = "", butCECV = "", butCVCCV = "",
            butDBCV = "", butDFCV = "", butDILCV = "", butDLCV = "", butDPCV = "", butDRCV = "", butDRECV = "",
            butDSCV = "", butECCV = "", butEOLCV = "", butFGCV = "", butGLCV = "", butHLCV = "",
            butHPACV = "", butINCV = "", butISCV = "", butRCRCV = "", butRCSCV = "", butTGCV = "", butVCCV = "",
            butLFCV = "", butOLBCV = "", butRSGCV = "", butRULCV = "", butSGCV = "", butSMCV = "",
            butLGSCV = "", noOfTyres = "", butTNCV = "", orSeatCnd = "", butABSCV = "",
            tyre1Pg = "", tyre2Pg = "", tyre3Pg = "", tyre4Pg = "", tyre5Pg = "", tyre6Pg = "", tyre7Pg = "", tyre8Pg = "", tyre9Pg = "", tyre10Pg = "",
             hgh = "", hpa = "", lth = "",
            loadBody = "", loadBodyBuild = "", seat = "", wth = "", butSNCV = "";

    /**
     * Activity from the latest initView. The static drawable helpers load resources through it
     * because they have no fragment context.
     */
    static Activity res;
    /**
     * Root of the most recently inflated layout, set in onCreateView before initView. Every static
     * lookup by id searches this view, so all restores and recolours act on the newest page only.
     */
    static View view;

    /**
     * Captured in initView so the static loadNext can start a transaction without an instance.
     */
    static public FragmentManager fragmentM;

    static String TAG = RetailCVValuationStepThree.class.getSimpleName();

    /**
     * Brake type code, "1" to "3", from the three butBET buttons.
     */
    static String butBET = "";

    /**
     * Shared adapter obtained in initView. It is used to read the saved step-three JSON for the
     * current lead.
     */
    public static AISQLLiteAdapter dbAdapter;

    String[] axleCnd2 = null;

    List axleCnd1 = null;

    Boolean bus = false;

    /**
     * Tyre make names. getTyreMake returns a make's 1-based position as text, so "MRF" gives "1"
     * and "BIRLA TYRES" gives "17".
     */
    static String[] strTyre = {"MRF", "APOLLO", "JK TYRE", "CEAT", "BALKRISHNA", "TVS", "GOODYEAR", "FALCON", "GOVIND", "PTL", "KRYPTON", "BRIDGE STONE", "MICHELIN", "DUNLOP", "COOPER", "OTHERS", "BIRLA TYRES"};

    /**
     * Tyre percentage choices. The code sent is position plus one, so "0" is "1" and "90" is "5";
     * jsonToText indexes back with code minus one.
     */
    static String[] strTyreCondition = {"0","25", "50", "75", "90"};

    /**
     * Adapter for srAC. initView fills it from other_veh_items, and setBusData replaces it with
     * bus_items.
     */
    ArrayAdapter<CharSequence> adapter = null;

    /**
     * llT1 to llT10 are one row per tyre, toggled by noTyresDisplay. llSC is hidden for
     * subcategories "1" to "4", and llIN3CV follows the insurance choice.
     */
    LinearLayout llT1, llT2, llT3, llT4, llT5, llT6, llT7, llT8, llT9, llT10, llSC, llIN3CV;

    /**
     * Static like the fee buttons. Shown or hidden once in initView according to the fee type.
     */
    static LinearLayout llBFee;


    LinearLayout llRUL, llTG, llLGS, llRSG, llLF, llOLB, llHPABank, linearLayoutRcStatus;

    /**
     * ClickNext reads srLBBV, srSC, srOAS and srAC. jsonToText also sets srLBBV and srSC by
     * position from stored codes.
     */
    static Spinner srLBCV, srLBBV, srSC, srOAS, srAC;

    TextView tvRUL, tvTG, tvLGS, tvRSG, tvLF, tvOLB;

    /**
     * True when Mainscreen.strVehiType is "2". This hides the RC status row, leaves rc_status out
     * of jsonMake and reverses the RC test in ClickNext.
     */
    private boolean isRepoType = false;
    /**
     * butSRS holds the caption of the pressed second-row seat button. The type fields hold "1" or
     * "2" codes. butBFeeAmount is the amount entered in CashPopup, or "" when none.
     */
    static String butSRS = "", butLGST = "", butRSGT = "", butSGT = "",butBFee = "", butBFeeAmount="";
    /**
     * Date buttons. jsonMake sends their displayed text, not a code, and jsonToText puts the
     * stored text back as their caption.
     */
    static Button butVLSCV;
    static Button butFCVCV;
    static Button butIVCV;
    static Button butTXVCV;
    static Button butRPCV;
    /**
     * Set to "1" when the matching date button is pressed. The request reads the button text
     * instead of these flags.
     */
    static String butFCVDate = "";
    static String butIVDate = "";
    static String butTXVDate = "";
    static String butRPVDate = "";
    static String butVLSDate = "";
    /**
     * Caption of the pressed axle button. jsonMake maps it to a code.
     */
    static String butAxle = "";


    /**
     * Inflates the page and routes Next to ClickNext. It then stores the root in the static view
     * and only after that calls initView. The order matters because initView may restore saved
     * data through jsonToText, and every button it recolours is looked up in that static.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.i(TAG, "onCreateView");
        View v = inflater.inflate(R.layout.valuation_step_three_cv, container, false);
        btNextCV3 = v.findViewById(R.id.btNextCV3);
        btNextCV3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickNext();
            }
        });
        // Must be assigned before initView. The restore path inside initView resolves ids against
        // this field, and it would otherwise still point at an earlier layout or be null.
        view = v;
        initView(v);
        return v;
    }

    /**
     * Binds the views and listeners and resets every static answer. It applies visibility rules
     * from vehicle type, fee type and subcategory. It then restores data from the first source
     * that has any: the local database, then the "step3final" preference, then a server request
     * when "stepDetail" is "3" or "fromQC" is "True". It ends by setting "stepDetail" to "2" on
     * every path.
     */
    @Override
    public void initView(View v) {
        // Repo mode means vehicle type "2". The same test hides the functional-check rows further
        // down.
        if (Mainscreen.strVehiType.equals("2")) {
            isRepoType = true;

        }

        // Kept for loadNext, which is static and cannot call getFragmentManager itself.
        fragmentM = getFragmentManager();

        axleCnd1 = new ArrayList();

        // The static drawable helpers read resources through this activity, so it must be set
        // before any restore below.
        res = getActivity();

        dbAdapter = AISQLLiteAdapter.getInstance();

        // First reset of the answers left by an earlier instance, which survive because they are
        // static. A second, longer reset follows the listener setup.
        butRULCV = "";
        butTGCV = "";
        butLGSCV = "";
        butRSGCV = "";
        butLFCV = "";
        butOLBCV = "";


        butCCCV = "";
        butBRCV = "";
        butHLCV = "";
        butDLCV = "";
        butDRCV = "";
        butACCV = "";
        butFGCV = "";
        butDSCV = "";
        butDBCV = "";
        butCDSCV = "";
        butABSCV = "";
        butECCV = "";
        butEOLCV = "";
        butRCRCV = "";
        butDPCV = "";
        butISCV = "";
        butTNCV = "";
        butGLCV = "";
        butCECV = "";
        butSGCV = "";
        butBECV = "";
        butDILCV = "";
        butSNCV = "";
        butBTCV = "";
        butSMCV = "";
        butARCV = "";
        butVCCV = "";
        butDFCV = "";
        loadBody = "";
        noOfTyres = "";
        butDRECV = "";
        butBPFCV = "";
        butCVCCV  = "";
        butRCSCV = "";
        butINCV = "";
        butIVDate = "";
        butTXVDate = "";
        butRPVDate = "";
        butHPACV = "";
        butFCVDate  = "";
        butVLSDate = "";

        // Plain lookups by id. The ones stored in static fields are the views that jsonToText and
        // the static drawable helpers reach later.
        tvRUL = v.findViewById(R.id.tvRUL);
        tvTG = v.findViewById(R.id.tvTG);
        tvLGS = v.findViewById(R.id.tvLGS);
        tvRSG = v.findViewById(R.id.tvRSG);
        tvLF = v.findViewById(R.id.tvLF);
        tvOLB = v.findViewById(R.id.tvOLB);
        llRUL = v.findViewById(R.id.llRUL);
        llTG = v.findViewById(R.id.llTG);
        llLGS = v.findViewById(R.id.llLGS);
        llRSG = v.findViewById(R.id.llRSG);
        llLF = v.findViewById(R.id.llLF);
        llOLB = v.findViewById(R.id.llOLB);
        srLBCV = v.findViewById(R.id.srLBCV);
        srLBBV = v.findViewById(R.id.srLBBV);
        srSC = v.findViewById(R.id.srSC);
        srOAS = v.findViewById(R.id.srOAS);
        srAC = v.findViewById(R.id.srAC);
        // srAC starts with the general item list. setBusData swaps in the bus list on the same
        // spinner.
        adapter = ArrayAdapter.createFromResource(getContext(), R.array.other_veh_items, android.R.layout.simple_spinner_item);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        srAC.setAdapter(adapter);
        etNOT = v.findViewById(R.id.etNOT);
        etLen = v.findViewById(R.id.etLen);
        etWth = v.findViewById(R.id.etWth);
        etHgh = v.findViewById(R.id.etHgh);
        etHPA = v.findViewById(R.id.etHPA);
        etT12CV = v.findViewById(R.id.etT12CV);
        etT22CV = v.findViewById(R.id.etT22CV);
        etT32CV = v.findViewById(R.id.etT32CV);
        etT42CV = v.findViewById(R.id.etT42CV);
        etT52CV = v.findViewById(R.id.etT52CV);
        etT62CV = v.findViewById(R.id.etT62CV);
        etT72CV = v.findViewById(R.id.etT72CV);
        etT82CV = v.findViewById(R.id.etT82CV);
        etT92CV = v.findViewById(R.id.etT92CV);
        etT102CV = v.findViewById(R.id.etT102CV);
        butRUL1CV = v.findViewById(R.id.butRUL1CV);
        butRUL2CV = v.findViewById(R.id.butRUL2CV);
        butTG1CV = v.findViewById(R.id.butTG1CV);
        butTG2CV = v.findViewById(R.id.butTG2CV);
        butTG3CV = v.findViewById(R.id.butTG3CV);
        butTG4CV = v.findViewById(R.id.butTG4CV);
        butTG5CV = v.findViewById(R.id.butTG5CV);
        butLGS1CV = v.findViewById(R.id.butLGS1CV);
        butLGS2CV = v.findViewById(R.id.butLGS2CV);
        butLGS3CV = v.findViewById(R.id.butLGS3CV);
        butLGS4CV = v.findViewById(R.id.butLGS4CV);
        butLGS5CV = v.findViewById(R.id.butLGS5CV);
        butRSG1CV = v.findViewById(R.id.butRSG1CV);
        butRSG2CV = v.findViewById(R.id.butRSG2CV);
        butRSG3CV = v.findViewById(R.id.butRSG3CV);
        butRSG4CV = v.findViewById(R.id.butRSG4CV);
        butRSG5CV = v.findViewById(R.id.butRSG5CV);
        butLF1CV = v.findViewById(R.id.butLF1CV);
        butLF2CV = v.findViewById(R.id.butLF2CV);
        butLF3CV = v.findViewById(R.id.butLF3CV);
        butLF4CV = v.findViewById(R.id.butLF4CV);
        butLF5CV = v.findViewById(R.id.butLF5CV);
        butOLB1CV = v.findViewById(R.id.butOLB1CV);
        butOLB2CV = v.findViewById(R.id.butOLB2CV);
        butOLB3CV = v.findViewById(R.id.butOLB3CV);
        butOLB4CV = v.findViewById(R.id.butOLB4CV);
        butOLB5CV = v.findViewById(R.id.butOLB5CV);
        butCC1CV = v.findViewById(R.id.butCC1CV);
        butCC2CV = v.findViewById(R.id.butCC2CV);
        butCC3CV = v.findViewById(R.id.butCC3CV);
        butCC4CV = v.findViewById(R.id.butCC4CV);
        butCC5CV = v.findViewById(R.id.butCC5CV);
        butBR1CV = v.findViewById(R.id.butBR1CV);
        butBR2CV = v.findViewById(R.id.butBR2CV);
        butBR3CV = v.findViewById(R.id.butBR3CV);
        butBR4CV = v.findViewById(R.id.butBR4CV);
        butBR5CV = v.findViewById(R.id.butBR5CV);
        butHL1CV = v.findViewById(R.id.butHL1CV);
        butHL2CV = v.findViewById(R.id.butHL2CV);
        butHL3CV = v.findViewById(R.id.butHL3CV);
        butHL4CV = v.findViewById(R.id.butHL4CV);
        butHL5CV = v.findViewById(R.id.butHL5CV);
        butDL1CV = v.findViewById(R.id.butDL1CV);
        butDL2CV = v.findViewById(R.id.butDL2CV);
        butDL3CV = v.findViewById(R.id.butDL3CV);
        butDL4CV = v.findViewById(R.id.butDL4CV);
        butDL5CV = v.findViewById(R.id.butDL5CV);
        butDR1CV = v.findViewById(R.id.butDR1CV);
        butDR2CV = v.findViewById(R.id.butDR2CV);
        butDR3CV = v.findViewById(R.id.butDR3CV);
        butDR4CV = v.findViewById(R.id.butDR4CV);
        butDR5CV = v.findViewById(R.id.butDR5CV);
        butDB1CV = v.findViewById(R.id.butDB1CV);
        butDB2CV = v.findViewById(R.id.butDB2CV);
        butDB3CV = v.findViewById(R.id.butDB3CV);
        butDB4CV = v.findViewById(R.id.butDB4CV);
        butDB5CV = v.findViewById(R.id.butDB5CV);
        butABS1CV = v.findViewById(R.id.butABS1CV);
        butABS2CV = v.findViewById(R.id.butABS2CV);
        butAC1CV = v.findViewById(R.id.butAC1CV);
        butAC2CV = v.findViewById(R.id.butAC2CV);
        butFG1CV = v.findViewById(R.id.butFG1CV);
        butFG2CV = v.findViewById(R.id.butFG2CV);
        butDS1CV = v.findViewById(R.id.butDS1CV);
        butDS2CV = v.findViewById(R.id.butDS2CV);
        butDS3CV = v.findViewById(R.id.butDS3CV);
        butCDS1CV = v.findViewById(R.id.butCDS1CV);
        butCDS2CV = v.findViewById(R.id.butCDS2CV);
        butCDS3CV = v.findViewById(R.id.butCDS3CV);
        butEC1CV = v.findViewById(R.id.butEC1CV);
        butEC2CV = v.findViewById(R.id.butEC2CV);
        butEC3CV = v.findViewById(R.id.butEC3CV);
        butEC4CV = v.findViewById(R.id.butEC4CV);
        butEC5CV = v.findViewById(R.id.butEC5CV);
        butEOL1CV = v.findViewById(R.id.butEOL1CV);
        butEOL2CV = v.findViewById(R.id.butEOL2CV);
        butRCR1CV = v.findViewById(R.id.butRCR1CV);
        butRCR2CV = v.findViewById(R.id.butRCR2CV);
        butRCR3CV = v.findViewById(R.id.butRCR3CV);
        butRCR4CV = v.findViewById(R.id.butRCR4CV);
        butRCR5CV = v.findViewById(R.id.butRCR5CV);
        butDP1CV = v.findViewById(R.id.butDP1CV);
        butDP2CV = v.findViewById(R.id.butDP2CV);
        butDP3CV = v.findViewById(R.id.butDP3CV);
        butDP4CV = v.findViewById(R.id.butDP4CV);
        butDP5CV = v.findViewById(R.id.butDP5CV);
        butIS1CV = v.findViewById(R.id.butIS1CV);
        butIS2CV = v.findViewById(R.id.butIS2CV);
        butIS3CV = v.findViewById(R.id.butIS3CV);
        butIS4CV = v.findViewById(R.id.butIS4CV);
        butIS5CV = v.findViewById(R.id.butIS5CV);
        butTN1CV = v.findViewById(R.id.butTN1CV);
        butTN2CV = v.findViewById(R.id.butTN2CV);
        butTN3CV = v.findViewById(R.id.butTN3CV);
        butTN4CV = v.findViewById(R.id.butTN4CV);
        butTN5CV = v.findViewById(R.id.butTN5CV);
        butGL1CV = v.findViewById(R.id.butGL1CV);
        butGL2CV = v.findViewById(R.id.butGL2CV);
        butGL3CV = v.findViewById(R.id.butGL3CV);
        butGL4CV = v.findViewById(R.id.butGL4CV);
        butGL5CV = v.findViewById(R.id.butGL5CV);
        butCE1CV = v.findViewById(R.id.butCE1CV);
        butCE2CV = v.findViewById(R.id.butCE2CV);
        butCE3CV = v.findViewById(R.id.butCE3CV);
        butCE4CV = v.findViewById(R.id.butCE4CV);
        butCE5CV = v.findViewById(R.id.butCE5CV);
        butSG1CV = v.findViewById(R.id.butSG1CV);
        butSG2CV = v.findViewById(R.id.butSG2CV);
        butSG3CV = v.findViewById(R.id.butSG3CV);
        butSG4CV = v.findViewById(R.id.butSG4CV);
        butSG5CV = v.findViewById(R.id.butSG5CV);
        butBE1CV = v.findViewById(R.id.butBE1CV);
        butBE2CV = v.findViewById(R.id.butBE2CV);
        butBE3CV = v.findViewById(R.id.butBE3CV);
        butBE4CV = v.findViewById(R.id.butBE4CV);
        butBE5CV = v.findViewById(R.id.butBE5CV);
        butDIL1CV = v.findViewById(R.id.butDIL1CV);
        butDIL2CV = v.findViewById(R.id.butDIL2CV);
        butDIL3CV = v.findViewById(R.id.butDIL3CV);
        butDIL4CV = v.findViewById(R.id.butDIL4CV);
        butDIL5CV = v.findViewById(R.id.butDIL5CV);
        butSN1CV = v.findViewById(R.id.butSN1CV);
        butSN2CV = v.findViewById(R.id.butSN2CV);
        butSN3CV = v.findViewById(R.id.butSN3CV);
        butSN4CV = v.findViewById(R.id.butSN4CV);
        butSN5CV = v.findViewById(R.id.butSN5CV);
        butBT1CV = v.findViewById(R.id.butBT1CV);
        butBT2CV = v.findViewById(R.id.butBT2CV);
        butBT3CV = v.findViewById(R.id.butBT3CV);
        butSM1CV = v.findViewById(R.id.butSM1CV);
        butSM2CV = v.findViewById(R.id.butSM2CV);
        butSM3CV = v.findViewById(R.id.butSM3CV);
        butAR1CV = v.findViewById(R.id.butAR1CV);
        butAR2CV = v.findViewById(R.id.butAR2CV);
        butAR3CV = v.findViewById(R.id.butAR3CV);
        butVC1CV = v.findViewById(R.id.butVC1CV);
        butVC2CV = v.findViewById(R.id.butVC2CV);
        butDF1CV = v.findViewById(R.id.butDF1CV);
        butDF2CV = v.findViewById(R.id.butDF2CV);
        butDRE1CV = v.findViewById(R.id.butDRE1CV);
        butDRE2CV = v.findViewById(R.id.butDRE2CV);
        butBPF1CV = v.findViewById(R.id.butBPF1CV);
        butBPF2CV = v.findViewById(R.id.butBPF2CV);
        butCVC1CV = v.findViewById(R.id.butCVC1CV);
        butCVC2CV = v.findViewById(R.id.butCVC2CV);
        butCVC3CV = v.findViewById(R.id.butCVC3CV);
        butRCS1CV = v.findViewById(R.id.butRCS1CV);
        butRCS2CV = v.findViewById(R.id.butRCS2CV);
        butRCS3CV = v.findViewById(R.id.butRCS3CV);
        butRCS4CV = v.findViewById(R.id.butRCS4CV);
        butIN1CV = v.findViewById(R.id.butIN1CV);
        butIN2CV = v.findViewById(R.id.butIN2CV);
        butIN3CV = v.findViewById(R.id.butIN3CV);
        butIVCV = v.findViewById(R.id.butIVCV);
        butTXVCV = v.findViewById(R.id.butTXVCV);
        butRPCV = v.findViewById(R.id.butRPCV);
        butHPA1CV = v.findViewById(R.id.butHPA1CV);
        butHPA2CV = v.findViewById(R.id.butHPA2CV);
        butFCVCV = v.findViewById(R.id.butFCVCV);
        butVLSCV = v.findViewById(R.id.butVLSCV);
        butSRS1CV = v.findViewById(R.id.butSRS1CV);
        butSRS2CV = v.findViewById(R.id.butSRS2CV);
        butAxleC1CV = v.findViewById(R.id.butAxleC1CV);
        butAxleC2CV = v.findViewById(R.id.butAxleC2CV);
        butAxleC3CV = v.findViewById(R.id.butAxleC3CV);
        llHPABank = v.findViewById(R.id.llHPABank);
        butLGST1 = v.findViewById(R.id.butLGST1CV);
        butLGST2 = v.findViewById(R.id.butLGST2CV);
        butRSGT1 = v.findViewById(R.id.butRSGT1CV);
        butRSGT2 = v.findViewById(R.id.butRSGT2CV);
        butSGT1 = v.findViewById(R.id.butSGT1CV);
        butSGT2 = v.findViewById(R.id.butSGT2CV);
        butBET1 = v.findViewById(R.id.butBET1CV);
        butBET2 = v.findViewById(R.id.butBET2CV);
        butBET3 = v.findViewById(R.id.butBET3CV);
        llT1 = v.findViewById(R.id.llT1);
        llT2 = v.findViewById(R.id.llT2);
        llT3 = v.findViewById(R.id.llT3);
        llT4 = v.findViewById(R.id.llT4);
        llT5 = v.findViewById(R.id.llT5);
        llT6 = v.findViewById(R.id.llT6);
        llT7 = v.findViewById(R.id.llT7);
        llT8 = v.findViewById(R.id.llT8);
        llT9 = v.findViewById(R.id.llT9);
        llT10 = v.findViewById(R.id.llT10);
        llSC = v.findViewById(R.id.llSC);
        llIN3CV = v.findViewById(R.id.llIN3CV);
        linearLayoutRcStatus = v.findViewById(R.id.linearLayoutRcStatus);
        llBFee = v.findViewById(R.id.llBFee);
        butBFee1 = v.findViewById(R.id.butBFee1);
        butBFee2 = v.findViewById(R.id.butBFee2);

        // The buyer fee row appears only for fee type "1". This matches the fee requirement in
        // ClickNext and the fee keys in jsonMake, which use the same test.
        if (Mainscreen.strFee_Type.equals("1")) {
            llBFee.setVisibility(View.VISIBLE);
        } else {
            llBFee.setVisibility(View.GONE);
        }

        // Repo jobs skip RC status. The row is hidden here, and jsonMake leaves the rc_status key
        // out for the same flag.
        if (isRepoType) {
            linearLayoutRcStatus.setVisibility(View.GONE);
        }

        // Subcategories "1" to "4" hide llSC. strVehiSubCate is a static of the step-two fragment,
        // so that step must have set it before this page opens.
        if (RetailCVValuationStepTwo.strVehiSubCate.equals("1") || RetailCVValuationStepTwo.strVehiSubCate.equals("2")
                || RetailCVValuationStepTwo.strVehiSubCate.equals("3")
                || RetailCVValuationStepTwo.strVehiSubCate.equals("4")) {
            llSC.setVisibility(View.GONE);
        }

        // For vehicle type "2" the last-service date, functional checks and radiator row are
        // hidden. jsonMake sends "NA" for these keys whenever the type is not "1".
        if (Mainscreen.strVehiType.equals("2")) {
            v.findViewById(R.id.llVLSCV).setVisibility(View.GONE);
            v.findViewById(R.id.llVCCV).setVisibility(View.GONE);
            v.findViewById(R.id.llDFCV).setVisibility(View.GONE);
            v.findViewById(R.id.llDRECV).setVisibility(View.GONE);
            v.findViewById(R.id.llBPFCV).setVisibility(View.GONE);
            v.findViewById(R.id.llRCRCV).setVisibility(View.GONE);
            v.findViewById(R.id.tvFunction).setVisibility(View.GONE);
        }

        // Shows as many tyre rows as the count typed. It also fires when jsonToText sets etNOT, so
        // a restored count brings up its rows before the labels are filled.
        etNOT.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence c, int s, int b, int a) {
            }


            @Override
            public void onTextChanged(CharSequence c, int s, int b, int a) {
                // Empty text is ignored and leaves the rows as they were. That includes the clear
                // performed just below.
                if (c.length() != 0) {
                    try {

                        // Only the literal "0" is rejected. "00" parses to 0 and hides every row,
                        // while text that does not parse, such as "-", shows one row through the
                        // catch.
                        if (c.toString().equals("0")) {
                            // Clearing the field re-enters this method with empty text, which the
                            // length check skips, so the toast is not repeated.
                            etNOT.setText("");
                            Toast.makeText(getContext(), "no of tyres should not be zero", Toast.LENGTH_LONG).show();
                        } else {
                            // Counts above ten show all ten rows, e.g. "12" shows llT1 to llT10.
                            noTyresDisplay(Integer.parseInt(etNOT.getText().toString()));
                        }
                    } catch (NumberFormatException e) {
                        // A value that is not a number falls back to showing just the first tyre
                        // row.
                        noTyresDisplay(1);
                    }
                }

            }


            @Override
            public void afterTextChanged(Editable editable) {

            }

        });
        // This fragment is the single listener for all the controls below. onClick dispatches on
        // the view id.
        butRUL1CV.setOnClickListener(this);
        butRUL2CV.setOnClickListener(this);
        butTG1CV.setOnClickListener(this);
        butTG2CV.setOnClickListener(this);
        butTG3CV.setOnClickListener(this);
        butTG4CV.setOnClickListener(this);
        butTG5CV.setOnClickListener(this);
        butLGS1CV.setOnClickListener(this);
        butLGS2CV.setOnClickListener(this);
        butLGS3CV.setOnClickListener(this);
        butLGS4CV.setOnClickListener(this);
        butLGS5CV.setOnClickListener(this);
        butRSG1CV.setOnClickListener(this);
        butRSG2CV.setOnClickListener(this);
        butRSG3CV.setOnClickListener(this);
        butRSG4CV.setOnClickListener(this);
        butRSG5CV.setOnClickListener(this);
        butLF1CV.setOnClickListener(this);
        butLF2CV.setOnClickListener(this);
        butLF3CV.setOnClickListener(this);
        butLF4CV.setOnClickListener(this);
        butLF5CV.setOnClickListener(this);
        butOLB1CV.setOnClickListener(this);
        butOLB2CV.setOnClickListener(this);
        butOLB3CV.setOnClickListener(this);
        butOLB4CV.setOnClickListener(this);
        butOLB5CV.setOnClickListener(this);
        butCC1CV.setOnClickListener(this);
        butCC2CV.setOnClickListener(this);
        butCC3CV.setOnClickListener(this);
        butCC4CV.setOnClickListener(this);
        butCC5CV.setOnClickListener(this);
        butBR1CV.setOnClickListener(this);
        butBR2CV.setOnClickListener(this);
        butBR3CV.setOnClickListener(this);
        butBR4CV.setOnClickListener(this);
        butBR5CV.setOnClickListener(this);
        butHL1CV.setOnClickListener(this);
        butHL2CV.setOnClickListener(this);
        butHL3CV.setOnClickListener(this);
        butHL4CV.setOnClickListener(this);
        butHL5CV.setOnClickListener(this);
        butDL1CV.setOnClickListener(this);
        butDL2CV.setOnClickListener(this);
        butDL3CV.setOnClickListener(this);
        butDL4CV.setOnClickListener(this);
        butDL5CV.setOnClickListener(this);
        butDR1CV.setOnClickListener(this);
        butDR2CV.setOnClickListener(this);
        butDR3CV.setOnClickListener(this);
        butDR4CV.setOnClickListener(this);
        butDR5CV.setOnClickListener(this);
        butDB1CV.setOnClickListener(this);
        butDB2CV.setOnClickListener(this);
        butDB3CV.setOnClickListener(this);
        butDB4CV.setOnClickListener(this);
        butDB5CV.setOnClickListener(this);
        butABS1CV.setOnClickListener(this);
        butABS2CV.setOnClickListener(this);
        butAC1CV.setOnClickListener(this);
        butAC2CV.setOnClickListener(this);
        butFG1CV.setOnClickListener(this);
        butFG2CV.setOnClickListener(this);
        butDS1CV.setOnClickListener(this);
        butDS2CV.setOnClickListener(this);
        butDS3CV.setOnClickListener(this);
        butCDS1CV.setOnClickListener(this);
        butCDS2CV.setOnClickListener(this);
        butCDS3CV.setOnClickListener(this);
        butEC1CV.setOnClickListener(this);
        butEC2CV.setOnClickListener(this);
        butEC3CV.setOnClickListener(this);
        butEC4CV.setOnClickListener(this);
        butEC5CV.setOnClickListener(this);
        butEOL1CV.setOnClickListener(this);
        butEOL2CV.setOnClickListener(this);
        butRCR1CV.setOnClickListener(this);
        butRCR2CV.setOnClickListener(this);
        butRCR3CV.setOnClickListener(this);
        butRCR4CV.setOnClickListener(this);
        butRCR5CV.setOnClickListener(this);
        butDP1CV.setOnClickListener(this);
        butDP2CV.setOnClickListener(this);
        butDP3CV.setOnClickListener(this);
        butDP4CV.setOnClickListener(this);
        butDP5CV.setOnClickListener(this);
        butIS1CV.setOnClickListener(this);
        butIS2CV.setOnClickListener(this);
        butIS3CV.setOnClickListener(this);
        butIS4CV.setOnClickListener(this);
        butIS5CV.setOnClickListener(this);
        butTN1CV.setOnClickListener(this);
        butTN2CV.setOnClickListener(this);
        butTN3CV.setOnClickListener(this);
        butTN4CV.setOnClickListener(this);
        butTN5CV.setOnClickListener(this);
        butGL1CV.setOnClickListener(this);
        butGL2CV.setOnClickListener(this);
        butGL3CV.setOnClickListener(this);
        butGL4CV.setOnClickListener(this);
        butGL5CV.setOnClickListener(this);
        butCE1CV.setOnClickListener(this);
        butCE2CV.setOnClickListener(this);
        butCE3CV.setOnClickListener(this);
        butCE4CV.setOnClickListener(this);
        butCE5CV.setOnClickListener(this);
        butSG1CV.setOnClickListener(this);
        butSG2CV.setOnClickListener(this);
        butSG3CV.setOnClickListener(this);
        butSG4CV.setOnClickListener(this);
        butSG5CV.setOnClickListener(this);
        butBE1CV.setOnClickListener(this);
        butBE2CV.setOnClickListener(this);
        butBE3CV.setOnClickListener(this);
        butBE4CV.setOnClickListener(this);
        butBE5CV.setOnClickListener(this);
        butDIL1CV.setOnClickListener(this);
        butDIL2CV.setOnClickListener(this);
        butDIL3CV.setOnClickListener(this);
        butDIL4CV.setOnClickListener(this);
        butDIL5CV.setOnClickListener(this);
        butSN1CV.setOnClickListener(this);
        butSN2CV.setOnClickListener(this);
        butSN3CV.setOnClickListener(this);
        butSN4CV.setOnClickListener(this);
        butSN5CV.setOnClickListener(this);
        butBT1CV.setOnClickListener(this);
        butBT2CV.setOnClickListener(this);
        butBT3CV.setOnClickListener(this);
        butSM1CV.setOnClickListener(this);
        butSM2CV.setOnClickListener(this);
        butSM3CV.setOnClickListener(this);
        butAR1CV.setOnClickListener(this);
        butAR2CV.setOnClickListener(this);
        butAR3CV.setOnClickListener(this);
        butVC1CV.setOnClickListener(this);
        butVC2CV.setOnClickListener(this);
        butDF1CV.setOnClickListener(this);
        butDF2CV.setOnClickListener(this);
        butDRE1CV.setOnClickListener(this);
        butDRE2CV.setOnClickListener(this);
        butBPF1CV.setOnClickListener(this);
        butBPF2CV.setOnClickListener(this);
        butCVC1CV.setOnClickListener(this);
        butCVC2CV.setOnClickListener(this);
        butCVC3CV.setOnClickListener(this);
        butRCS1CV.setOnClickListener(this);
        butRCS2CV.setOnClickListener(this);
        butRCS3CV.setOnClickListener(this);
        butRCS4CV.setOnClickListener(this);
        butIN1CV.setOnClickListener(this);
        butIN2CV.setOnClickListener(this);
        butIN3CV.setOnClickListener(this);
        butIVCV.setOnClickListener(this);
        butTXVCV.setOnClickListener(this);
        butRPCV.setOnClickListener(this);
        butHPA1CV.setOnClickListener(this);
        butHPA2CV.setOnClickListener(this);
        butSRS1CV.setOnClickListener(this);
        butSRS2CV.setOnClickListener(this);
        butAxleC1CV.setOnClickListener(this);
        butAxleC2CV.setOnClickListener(this);
        butAxleC3CV.setOnClickListener(this);

        etHPA.setOnClickListener(this);
        butFCVCV.setOnClickListener(this);
        butVLSCV.setOnClickListener(this);
        butLGST1.setOnClickListener(this);
        butLGST2.setOnClickListener(this);
        butRSGT1.setOnClickListener(this);
        butRSGT2.setOnClickListener(this);
        butSGT1.setOnClickListener(this);
        butSGT2.setOnClickListener(this);
        butBET1.setOnClickListener(this);
        butBET2.setOnClickListener(this);
        butBET3.setOnClickListener(this);
        etT12CV.setOnClickListener(this);
        etT22CV.setOnClickListener(this);
        etT32CV.setOnClickListener(this);
        etT42CV.setOnClickListener(this);
        etT52CV.setOnClickListener(this);
        etT62CV.setOnClickListener(this);
        etT72CV.setOnClickListener(this);
        etT82CV.setOnClickListener(this);
        etT92CV.setOnClickListener(this);
        etT102CV.setOnClickListener(this);
        butBFee1.setOnClickListener(this);
        butBFee2.setOnClickListener(this);

        // Second reset. It also covers the spinner copies, sizes, tyre labels, type codes and fee
        // fields. It runs before the restore, so any key missing from saved JSON leaves its field
        // empty rather than holding a previous job's value.
        butRULCV = "";
        butTGCV = "";
        butLGSCV = "";
        butRSGCV = "";
        butLFCV = "";
        butOLBCV = "";
        butBRCV = "";
        butHLCV = "";
        butDLCV = "";
        butDRCV = "";
        butACCV = "";
        butFGCV = "";
        butDSCV = "";
        butDBCV = "";
        butCDSCV = "";
        butABSCV = "";
        butECCV = "";
        butEOLCV = "";
        butRCRCV = "";
        butDPCV = "";
        butISCV = "";
        butTNCV = "";
        butGLCV = "";
        butCECV = "";
        butSGCV = "";
        butBECV = "";
        butDILCV = "";
        butSNCV = "";
        butBTCV = "";
        butSMCV = "";
        butARCV = "";
        butVCCV = "";
        butDFCV = "";
        loadBody = "";
        noOfTyres = "";
        butDRECV = "";
        butBPFCV = "";
        butCVCCV  = "";
        butRCSCV = "";
        butINCV = "";
        butIVDate = "";
        butTXVDate = "";
        butRPVDate = "";
        butHPACV = "";
        butFCVDate  = "";
        butVLSDate = "";
        loadBodyBuild = "";
        lth = "";
        wth= "";
        hgh = "";
        seat = "";
        orSeatCnd = "";
        axlCfg = "";
        hpa = "";
        tyre1Pg = "";
        tyre2Pg = "";
        tyre3Pg = "";
        tyre4Pg = "";
        tyre5Pg = "";
        tyre6Pg = "";
        tyre7Pg = "";
        tyre8Pg = "";
        tyre9Pg = "";
        tyre10Pg = "";
        butLGST = "";
        butRSGT = "";
        butSGT = "";
        butBET = "";
        butSRS = "";
        butAxle = "";
        butBFee = "";
        butBFeeAmount = "";

        // Saved step-three JSON for the current lead in the local database, if any.
        String jsonFromDB=dbAdapter.getStep3Data(Mainscreen.strLeadId);

        // "".equals(null) is false, so a null result passes the first test and fails the null
        // test. The code then moves to the other sources instead of throwing.
        if(!"".equals(jsonFromDB) && jsonFromDB!=null){
                try {
                    // A JSON parse failure is only printed, leaving the freshly reset empty state
                    // on screen.
                    jsonToText(new JSONObject(jsonFromDB));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
        }else if (!Util.getstringvaluefromkey(getActivity(), "step3final").equals("")){
            // Second source: the "step3final" preference. It is used only when the database
            // returned nothing usable.
            try {
                jsonToText(new JSONObject(Util.getstringvaluefromkey(getActivity(), "step3final")));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }else if (Util.getstringvaluefromkey(getActivity(),"stepDetail").equals("3")){
            // With no stored data, the field values are requested from the server with
            // jsonMakeforFields under the "getValFields" key. This happens when the step marker is
            // "3" here, or when "fromQC" is "True" in the next branch.
            WebServicesCall.webCall(getActivity(),getContext(),jsonMakeforFields(),"getValFields");
        }else if(Util.getstringvaluefromkey(getActivity(),"fromQC").equals("True")){
               WebServicesCall.webCall(getActivity(),getContext(),jsonMakeforFields(),"getValFields");
        }

        // Runs after every branch, so "stepDetail" is "2" once this page has been set up.
        Util.setvalueAgainstKey(getActivity(), "stepDetail" ,"2");
    }

    /**
     * Request body for the "getValFields" call: access token, vehicle category "4" and the current
     * lead id. A JSONException is printed, and the partly filled object is still returned.
     */
    public JSONObject jsonMakeforFields(){
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("access_token", Util.getstringvaluefromkey(getActivity(),"accessToken"));
            jsonObject.put("vehicle_cat","4");
            jsonObject.put("lead_id", Mainscreen.strLeadId);
            } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * Hides all ten tyre rows, then shows the first min(no, 10). Zero or a negative count leaves
     * every row hidden. For example, 3 shows llT1 to llT3 and 15 shows all ten.
     */
    public void noTyresDisplay(int no) {

        // Hiding everything first means a lower count also removes rows that an earlier, higher
        // count had shown.
        llT1.setVisibility(View.GONE);
        llT2.setVisibility(View.GONE);
        llT3.setVisibility(View.GONE);
        llT4.setVisibility(View.GONE);
        llT5.setVisibility(View.GONE);
        llT6.setVisibility(View.GONE);
        llT7.setVisibility(View.GONE);
        llT8.setVisibility(View.GONE);
        llT9.setVisibility(View.GONE);
        llT10.setVisibility(View.GONE);

        // Each branch repeats the rows of the next smaller count plus one more, so the shown rows
        // are always a prefix starting at llT1.
        if (no >= 10) {
            llT1.setVisibility(View.VISIBLE);
            llT2.setVisibility(View.VISIBLE);
            llT3.setVisibility(View.VISIBLE);
            llT4.setVisibility(View.VISIBLE);
            llT5.setVisibility(View.VISIBLE);
            llT6.setVisibility(View.VISIBLE);
            llT7.setVisibility(View.VISIBLE);
            llT8.setVisibility(View.VISIBLE);
            llT9.setVisibility(View.VISIBLE);
            llT10.setVisibility(View.VISIBLE);
        } else if (no == 9) {
            llT1.setVisibility(View.VISIBLE);
            llT2.setVisibility(View.VISIBLE);
            llT3.setVisibility(View.VISIBLE);
            llT4.setVisibility(View.VISIBLE);
            llT5.setVisibility(View.VISIBLE);
            llT6.setVisibility(View.VISIBLE);
            llT7.setVisibility(View.VISIBLE);
            llT8.setVisibility(View.VISIBLE);
            llT9.setVisibility(View.VISIBLE);

        } else if (no == 8) {
            llT1.setVisibility(View.VISIBLE);
            llT2.setVisibility(View.VISIBLE);
            llT3.setVisibility(View.VISIBLE);
            llT4.setVisibility(View.VISIBLE);
            llT5.setVisibility(View.VISIBLE);
            llT6.setVisibility(View.VISIBLE);
            llT7.setVisibility(View.VISIBLE);
            llT8.setVisibility(View.VISIBLE);
        } else if (no == 7) {
            llT1.setVisibility(View.VISIBLE);
            llT2.setVisibility(View.VISIBLE);
            llT3.setVisibility(View.VISIBLE);
            llT4.setVisibility(View.VISIBLE);
            llT5.setVisibility(View.VISIBLE);
            llT6.setVisibility(View.VISIBLE);
            llT7.setVisibility(View.VISIBLE);
        } else if (no == 6) {
            llT1.setVisibility(View.VISIBLE);
            llT2.setVisibility(View.VISIBLE);
            llT3.setVisibility(View.VISIBLE);
            llT4.setVisibility(View.VISIBLE);
            llT5.setVisibility(View.VISIBLE);
            llT6.setVisibility(View.VISIBLE);
        } else if (no == 5) {
            llT1.setVisibility(View.VISIBLE);
            llT2.setVisibility(View.VISIBLE);
            llT3.setVisibility(View.VISIBLE);
            llT4.setVisibility(View.VISIBLE);
            llT5.setVisibility(View.VISIBLE);
        } else if (no == 4) {
            llT1.setVisibility(View.VISIBLE);
            llT2.setVisibility(View.VISIBLE);
            llT3.setVisibility(View.VISIBLE);
            llT4.setVisibility(View.VISIBLE);
        } else if (no == 3) {
            llT1.setVisibility(View.VISIBLE);
            llT2.setVisibility(View.VISIBLE);
            llT3.setVisibility(View.VISIBLE);
        } else if (no == 2) {
            llT1.setVisibility(View.VISIBLE);
            llT2.setVisibility(View.VISIBLE);
        } else if (no == 1) {
            llT1.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Colours the clicked button by rating and greys its siblings, so one button per group stands
     * out. The ratings are 1 vry_bad, 2 bad_btn, 3 avg_btn, 4 gud_btn and 5 vrygud_btn. Any other
     * rating leaves the clicked button's background unchanged. Sibling ids are searched in the
     * static view, so this acts on the most recently inflated layout.
     */
    public void setBackDrawable(View v, int imgs, int v1, int v2, int v3, int v4) {

        Button bt = (Button) v;

        // The rating selects only the drawable. Which code the row stores is set separately by
        // each onClick case.
        switch (imgs) {

            case 1: {
                bt.setBackgroundDrawable(getResources().getDrawable(R.drawable.vry_bad));
            }
            break;
            case 2: {
                bt.setBackgroundDrawable(getResources().getDrawable(R.drawable.bad_btn));
            }
            break;
            case 3: {
                bt.setBackgroundDrawable(getResources().getDrawable(R.drawable.avg_btn));
            }
            break;
            case 4: {
                bt.setBackgroundDrawable(getResources().getDrawable(R.drawable.gud_btn));
            }
            break;
            case 5: {
                bt.setBackgroundDrawable(getResources().getDrawable(R.drawable.vrygud_btn));
            }
            break;
            default:
                break;
        }
        // Zero marks an unused slot. Groups with fewer than five buttons pass 0 for the remaining
        // siblings, and the date buttons pass 0 for all of them.
        if (v1 != 0) {
            Button but1 = view.findViewById(v1);
            but1.setBackgroundDrawable(getResources().getDrawable(R.drawable.grey_btn));
        }
        if (v2 != 0) {
            Button but2 = view.findViewById(v2);
            but2.setBackgroundDrawable(getResources().getDrawable(R.drawable.grey_btn));
        }
        if (v3 != 0) {
            Button but3 = view.findViewById(v3);
            but3.setBackgroundDrawable(getResources().getDrawable(R.drawable.grey_btn));

        }
        if (v4 != 0) {
            Button but4 = view.findViewById(v4);
            but4.setBackgroundDrawable(getResources().getDrawable(R.drawable.grey_btn));

        }

    }

    /**
     * Handles each control by id. Rating buttons call setBackDrawable with a colour and the
     * sibling ids, then store that button's code in the row field. Date buttons go to Util date
     * helpers, the tyre labels and etHPA open list dialogs, and some choices show or hide a
     * dependent row. The colour passed is not always the stored code; the two-option rows, for
     * example, colour option 1 with 5 and option 2 with 2.
     */
    @Override
    public void onClick(View v) {
        // Logs the id of every click at error level, whichever control it came from.
        Log.e(TAG, "loadbody" + v.getId());
        switch (v.getId()) {
            // Two-option rows colour option 1 with rating 5 and option 2 with rating 2, while the
            // stored codes stay "1" and "2".
            case R.id.butRUL1CV:
                setBackDrawable(v, 5, R.id.butRUL2CV, 0, 0, 0);
                butRULCV = "1";
                break;
            case R.id.butRUL2CV:
                setBackDrawable(v, 2, R.id.butRUL1CV, 0, 0, 0);
                butRULCV = "2";
                break;
            // In five-option rows both colour and code follow the digit, e.g. butTG4CV uses
            // gud_btn and stores "4". The sibling order in each call does not matter, because
            // every sibling is only greyed.
            case R.id.butTG1CV:
                setBackDrawable(v, 1, R.id.butTG2CV, R.id.butTG3CV, R.id.butTG4CV, R.id.butTG5CV);
                butTGCV = "1";
                break;
            case R.id.butTG2CV:
                setBackDrawable(v, 2, R.id.butTG1CV, R.id.butTG3CV, R.id.butTG4CV, R.id.butTG5CV);
                butTGCV = "2";
                break;
            case R.id.butTG3CV:
                setBackDrawable(v, 3, R.id.butTG2CV, R.id.butTG1CV, R.id.butTG4CV, R.id.butTG5CV);
                butTGCV = "3";
                break;
            case R.id.butTG4CV:
                setBackDrawable(v, 4, R.id.butTG2CV, R.id.butTG3CV, R.id.butTG1CV, R.id.butTG5CV);
                butTGCV = "4";
                break;
            case R.id.butTG5CV:
                setBackDrawable(v, 5, R.id.butTG2CV, R.id.butTG3CV, R.id.butTG4CV, R.id.butTG1CV);
                butTGCV = "5";
                break;
            case R.id.butLGS1CV:
                setBackDrawable(v, 1, R.id.butLGS2CV, R.id.butLGS3CV, R.id.butLGS4CV, R.id.butLGS5CV);
                butLGSCV = "1";
                break;
            case R.id.butLGS2CV:
                setBackDrawable(v, 2, R.id.butLGS1CV, R.id.butLGS3CV, R.id.butLGS4CV, R.id.butLGS5CV);
                butLGSCV = "2";
                break;
            case R.id.butLGS3CV:
                setBackDrawable(v, 3, R.id.butLGS1CV, R.id.butLGS2CV, R.id.butLGS4CV, R.id.butLGS5CV);
                butLGSCV = "3";
                break;
            case R.id.butLGS4CV:
                setBackDrawable(v, 4, R.id.butLGS1CV, R.id.butLGS3CV, R.id.butLGS2CV, R.id.butLGS5CV);
                butLGSCV = "4";
                break;
            case R.id.butLGS5CV:
                setBackDrawable(v, 5, R.id.butLGS1CV, R.id.butLGS2CV, R.id.butLGS3CV, R.id.butLGS4CV);
                butLGSCV = "5";
                break;
            case R.id.butRSG1CV:
                setBackDrawable(v, 1, R.id.butRSG2CV, R.id.butRSG3CV, R.id.butRSG4CV, R.id.butRSG5CV);
                butRSGCV = "1";
                break;
            case R.id.butRSG2CV:
                setBackDrawable(v, 2, R.id.butRSG1CV, R.id.butRSG3CV, R.id.butRSG4CV, R.id.butRSG5CV);
                butRSGCV = "2";
                break;
            case R.id.butRSG3CV:
                setBackDrawable(v, 3, R.id.butRSG2CV, R.id.butRSG1CV, R.id.butRSG4CV, R.id.butRSG5CV);
                butRSGCV = "3";
                break;
            case R.id.butRSG4CV:
                setBackDrawable(v, 4, R.id.butRSG2CV, R.id.butRSG3CV, R.id.butRSG1CV, R.id.butRSG5CV);
                butRSGCV = "4";
                break;
            case R.id.butRSG5CV:
                setBackDrawable(v, 5, R.id.butRSG2CV, R.id.butRSG3CV, R.id.butRSG4CV, R.id.butRSG1CV);
                butRSGCV = "5";
                break;
            case R.id.butLF1CV:
                setBackDrawable(v, 1, R.id.butLF2CV, R.id.butLF3CV, R.id.butLF4CV, R.id.butLF5CV);
                butLFCV = "1";
                break;
            case R.id.butLF2CV:
                setBackDrawable(v, 2, R.id.butLF1CV, R.id.butLF3CV, R.id.butLF4CV, R.id.butLF5CV);
                butLFCV = "2";
                break;
            case R.id.butLF3CV:
                setBackDrawable(v, 3, R.id.butLF2CV, R.id.butLF1CV, R.id.butLF4CV, R.id.butLF5CV);
                butLFCV = "3";
                break;
            case R.id.butLF4CV:
                setBackDrawable(v, 4, R.id.butLF2CV, R.id.butLF3CV, R.id.butLF1CV, R.id.butLF5CV);
                butLFCV = "4";
                break;
            case R.id.butLF5CV:
                setBackDrawable(v, 5, R.id.butLF2CV, R.id.butLF3CV, R.id.butLF4CV, R.id.butLF1CV);
                butLFCV = "5";
                break;
            case R.id.butOLB1CV:
                setBackDrawable(v, 1, R.id.butOLB2CV, R.id.butOLB3CV, R.id.butOLB4CV, R.id.butOLB5CV);
                butOLBCV = "1";
                break;
            case R.id.butOLB2CV:
                setBackDrawable(v, 2, R.id.butOLB1CV, R.id.butOLB3CV, R.id.butOLB4CV, R.id.butOLB5CV);
                butOLBCV = "2";
                break;
            case R.id.butOLB3CV:
                setBackDrawable(v, 3, R.id.butOLB2CV, R.id.butOLB1CV, R.id.butOLB4CV, R.id.butOLB5CV);
                butOLBCV = "3";
                break;
            case R.id.butOLB4CV:
                setBackDrawable(v, 4, R.id.butOLB2CV, R.id.butOLB3CV, R.id.butOLB1CV, R.id.butOLB5CV);
                butOLBCV = "4";
                break;
            case R.id.butOLB5CV:
                setBackDrawable(v, 5, R.id.butOLB2CV, R.id.butOLB3CV, R.id.butOLB4CV, R.id.butOLB1CV);
                butOLBCV = "5";
                break;
            case R.id.butCC1CV:
                setBackDrawable(v, 1, R.id.butCC2CV, R.id.butCC3CV, R.id.butCC4CV, R.id.butCC5CV);
                butCCCV = "1";
                break;
            case R.id.butCC2CV:
                setBackDrawable(v, 2, R.id.butCC1CV, R.id.butCC3CV, R.id.butCC4CV, R.id.butCC5CV);
                butCCCV = "2";
                break;
            case R.id.butCC3CV:
                setBackDrawable(v, 3, R.id.butCC2CV, R.id.butCC1CV, R.id.butCC4CV, R.id.butCC5CV);
                butCCCV = "3";
                break;
            case R.id.butCC4CV:
                setBackDrawable(v, 4, R.id.butCC2CV, R.id.butCC3CV, R.id.butCC1CV, R.id.butCC5CV);
                butCCCV = "4";
                break;
            case R.id.butCC5CV:
                setBackDrawable(v, 5, R.id.butCC2CV, R.id.butCC3CV, R.id.butCC4CV, R.id.butCC1CV);
                butCCCV = "5";
                break;
            case R.id.butBR1CV:
                setBackDrawable(v, 1, R.id.butBR2CV, R.id.butBR3CV, R.id.butBR4CV, R.id.butBR5CV);
                butBRCV = "1";
                break;
            case R.id.butBR2CV:
                setBackDrawable(v, 2, R.id.butBR1CV, R.id.butBR3CV, R.id.butBR4CV, R.id.butBR5CV);
                butBRCV = "2";
                break;
            case R.id.butBR3CV:
                setBackDrawable(v, 3, R.id.butBR2CV, R.id.butBR1CV, R.id.butBR4CV, R.id.butBR5CV);
                butBRCV = "3";
                break;
            case R.id.butBR4CV:
                setBackDrawable(v, 4, R.id.butBR2CV, R.id.butBR3CV, R.id.butBR1CV, R.id.butBR5CV);
                butBRCV = "4";
                break;
            case R.id.butBR5CV:
                setBackDrawable(v, 5, R.id.butBR2CV, R.id.butBR3CV, R.id.butBR4CV, R.id.butBR1CV);
                butBRCV = "5";
                break;
            case R.id.butHL1CV:
                setBackDrawable(v, 1, R.id.butHL2CV, R.id.butHL3CV, R.id.butHL4CV, R.id.butHL5CV);
                butHLCV = "1";
                break;
            case R.id.butHL2CV:
                setBackDrawable(v, 2, R.id.butHL1CV, R.id.butHL3CV, R.id.butHL4CV, R.id.butHL5CV);
                butHLCV = "2";
                break;
            case R.id.butHL3CV:
                setBackDrawable(v, 3, R.id.butHL2CV, R.id.butHL1CV, R.id.butHL4CV, R.id.butHL5CV);
                butHLCV = "3";
                break;
            case R.id.butHL4CV:
                setBackDrawable(v, 4, R.id.butHL2CV, R.id.butHL3CV, R.id.butHL1CV, R.id.butHL5CV);
                butHLCV = "4";
                break;
            case R.id.butHL5CV:
                setBackDrawable(v, 5, R.id.butHL2CV, R.id.butHL3CV, R.id.butHL4CV, R.id.butHL1CV);
                butHLCV = "5";
                break;
            case R.id.butDL1CV:
                setBackDrawable(v, 1, R.id.butDL2CV, R.id.butDL3CV, R.id.butDL4CV, R.id.butDL5CV);
                butDLCV = "1";
                break;
            case R.id.butDL2CV:
                setBackDrawable(v, 2, R.id.butDL1CV, R.id.butDL3CV, R.id.butDL4CV, R.id.butDL5CV);
                butDLCV = "2";
                break;
            case R.id.butDL3CV:
                setBackDrawable(v, 3, R.id.butDL2CV, R.id.butDL1CV, R.id.butDL4CV, R.id.butDL5CV);
                butDLCV = "3";
                break;
            case R.id.butDL4CV:
                setBackDrawable(v, 4, R.id.butDL2CV, R.id.butDL3CV, R.id.butDL1CV, R.id.butDL5CV);
                butDLCV = "4";
                break;
            case R.id.butDL5CV:
                setBackDrawable(v, 5, R.id.butDL2CV, R.id.butDL3CV, R.id.butDL4CV, R.id.butDL1CV);
                butDLCV = "5";
                break;
            case R.id.butDR1CV:
                setBackDrawable(v, 1, R.id.butDR2CV, R.id.butDR3CV, R.id.butDR4CV, R.id.butDR5CV);
                butDRCV = "1";
                break;
            case R.id.butDR2CV:
                setBackDrawable(v, 2, R.id.butDR1CV, R.id.butDR3CV, R.id.butDR4CV, R.id.butDR5CV);
                butDRCV = "2";
                break;
            case R.id.butDR3CV:
                setBackDrawable(v, 3, R.id.butDR2CV, R.id.butDR1CV, R.id.butDR4CV, R.id.butDR5CV);
                butDRCV = "3";
                break;
            case R.id.butDR4CV:
                setBackDrawable(v, 4, R.id.butDR2CV, R.id.butDR3CV, R.id.butDR1CV, R.id.butDR5CV);
                butDRCV = "4";
                break;
            case R.id.butDR5CV:
                setBackDrawable(v, 5, R.id.butDR2CV, R.id.butDR3CV, R.id.butDR4CV, R.id.butDR1CV);
                butDRCV = "5";
                break;
            case R.id.butDB1CV:
                setBackDrawable(v, 1, R.id.butDB2CV, R.id.butDB3CV, R.id.butDB4CV, R.id.butDB5CV);
                butDBCV = "1";
                break;
            case R.id.butDB2CV:
                setBackDrawable(v, 2, R.id.butDB1CV, R.id.butDB3CV, R.id.butDB4CV, R.id.butDB5CV);
                butDBCV = "2";
                break;
            case R.id.butDB3CV:
                setBackDrawable(v, 3, R.id.butDB2CV, R.id.butDB1CV, R.id.butDB4CV, R.id.butDB5CV);
                butDBCV = "3";
                break;
            case R.id.butDB4CV:
                setBackDrawable(v, 4, R.id.butDB2CV, R.id.butDB3CV, R.id.butDB1CV, R.id.butDB5CV);
                butDBCV = "4";
                break;
            case R.id.butDB5CV:
                setBackDrawable(v, 5, R.id.butDB2CV, R.id.butDB3CV, R.id.butDB4CV, R.id.butDB1CV);
                butDBCV = "5";
                break;
            // ABS, AC and flooring follow the two-option pattern: colour 5 for code "1" and colour
            // 2 for code "2".
            case R.id.butABS1CV:
                setBackDrawable(v, 5, R.id.butABS2CV, 0, 0, 0);
                butABSCV = "1";
                break;
            case R.id.butABS2CV:
                setBackDrawable(v, 2, R.id.butABS1CV, 0, 0, 0);
                butABSCV = "2";
                break;
            case R.id.butAC1CV:
                setBackDrawable(v, 5, R.id.butAC2CV, 0, 0, 0);
                butACCV = "1";
                break;
            case R.id.butAC2CV:
                setBackDrawable(v, 2, R.id.butAC1CV, 0, 0, 0);
                butACCV = "2";
                break;
            case R.id.butFG1CV:
                setBackDrawable(v, 5, R.id.butFG2CV, 0, 0, 0);
                butFGCV = "1";
                break;
            case R.id.butFG2CV:
                setBackDrawable(v, 2, R.id.butFG1CV, 0, 0, 0);
                butFGCV = "2";
                break;
            // Three-option rows colour 5, 2 and 3 for codes "1", "2" and "3", so the first option
            // gets vrygud_btn instead of vry_bad.
            case R.id.butDS1CV:
                setBackDrawable(v, 5, R.id.butDS2CV, R.id.butDS3CV, 0, 0);
                butDSCV = "1";
                break;
            case R.id.butDS2CV:
                setBackDrawable(v, 2, R.id.butDS1CV, R.id.butDS3CV, 0, 0);
                butDSCV = "2";
                break;
            case R.id.butDS3CV:
                setBackDrawable(v, 3, R.id.butDS1CV, R.id.butDS2CV, 0, 0);
                butDSCV = "3";
                break;
            case R.id.butCDS1CV:
                setBackDrawable(v, 5, R.id.butCDS2CV, R.id.butCDS3CV, 0, 0);
                butCDSCV = "1";
                break;
            case R.id.butCDS2CV:
                setBackDrawable(v, 2, R.id.butCDS1CV, R.id.butCDS3CV, 0, 0);
                butCDSCV = "2";
                break;
            case R.id.butCDS3CV:
                setBackDrawable(v, 3, R.id.butCDS1CV, R.id.butCDS2CV, 0, 0);
                butCDSCV = "3";
                break;
            // Engine condition does not follow the digit-colour pattern. Codes "1" to "5" use
            // ratings 4, 2, 1, 5 and 3, so code "4" gets vrygud_btn and code "3" gets vry_bad.
            case R.id.butEC1CV:
                setBackDrawable(v, 4, R.id.butEC2CV, R.id.butEC3CV, R.id.butEC4CV, R.id.butEC5CV);
                butECCV = "1";
                break;
            case R.id.butEC2CV:
                setBackDrawable(v, 2, R.id.butEC1CV, R.id.butEC3CV, R.id.butEC4CV, R.id.butEC5CV);
                butECCV = "2";
                break;
            case R.id.butEC3CV:
                setBackDrawable(v, 1, R.id.butEC2CV, R.id.butEC1CV, R.id.butEC4CV, R.id.butEC5CV);
                butECCV = "3";
                break;
            case R.id.butEC4CV:
                setBackDrawable(v, 5, R.id.butEC2CV, R.id.butEC1CV, R.id.butEC3CV, R.id.butEC5CV);
                butECCV = "4";
                break;
            case R.id.butEC5CV:
                setBackDrawable(v, 3, R.id.butEC2CV, R.id.butEC1CV, R.id.butEC3CV, R.id.butEC4CV);
                butECCV = "5";
                break;
            // Oil leak colours are the reverse of the other two-option rows: code "1" gets vry_bad
            // and code "2" gets vrygud_btn.
            case R.id.butEOL1CV:
                setBackDrawable(v, 1, R.id.butEOL2CV, 0, 0, 0);
                butEOLCV = "1";
                break;
            case R.id.butEOL2CV:
                setBackDrawable(v, 5, R.id.butEOL1CV, 0, 0, 0);
                butEOLCV = "2";
                break;
            case R.id.butRCR1CV:
                setBackDrawable(v, 1, R.id.butRCR2CV, R.id.butRCR3CV, R.id.butRCR4CV, R.id.butRCR5CV);
                butRCRCV = "1";
                break;
            case R.id.butRCR2CV:
                setBackDrawable(v, 2, R.id.butRCR1CV, R.id.butRCR3CV, R.id.butRCR4CV, R.id.butRCR5CV);
                butRCRCV = "2";
                break;
            case R.id.butRCR3CV:
                setBackDrawable(v, 3, R.id.butRCR2CV, R.id.butRCR1CV, R.id.butRCR4CV, R.id.butRCR5CV);
                butRCRCV = "3";
                break;
            case R.id.butRCR4CV:
                setBackDrawable(v, 4, R.id.butRCR2CV, R.id.butRCR3CV, R.id.butRCR1CV, R.id.butRCR5CV);
                butRCRCV = "4";
                break;
            case R.id.butRCR5CV:
                setBackDrawable(v, 5, R.id.butRCR2CV, R.id.butRCR3CV, R.id.butRCR4CV, R.id.butRCR1CV);
                butRCRCV = "5";
                break;
            case R.id.butDP1CV:
                setBackDrawable(v, 1, R.id.butDP2CV, R.id.butDP3CV, R.id.butDP4CV, R.id.butDP5CV);
                butDPCV = "1";
                break;
            case R.id.butDP2CV:
                setBackDrawable(v, 2, R.id.butDP1CV, R.id.butDP3CV, R.id.butDP4CV, R.id.butDP5CV);
                butDPCV = "2";
                break;
            case R.id.butDP3CV:
                setBackDrawable(v, 3, R.id.butDP2CV, R.id.butDP1CV, R.id.butDP4CV, R.id.butDP5CV);
                butDPCV = "3";
                break;
            case R.id.butDP4CV:
                setBackDrawable(v, 4, R.id.butDP2CV, R.id.butDP3CV, R.id.butDP1CV, R.id.butDP5CV);
                butDPCV = "4";
                break;
            case R.id.butDP5CV:
                setBackDrawable(v, 5, R.id.butDP2CV, R.id.butDP3CV, R.id.butDP4CV, R.id.butDP1CV);
                butDPCV = "5";
                break;
            case R.id.butIS1CV:
                setBackDrawable(v, 1, R.id.butIS2CV, R.id.butIS3CV, R.id.butIS4CV, R.id.butIS5CV);
                butISCV = "1";
                break;
            case R.id.butIS2CV:
                setBackDrawable(v, 2, R.id.butIS1CV, R.id.butIS3CV, R.id.butIS4CV, R.id.butIS5CV);
                butISCV = "2";
                break;
            case R.id.butIS3CV:
                setBackDrawable(v, 3, R.id.butIS2CV, R.id.butIS1CV, R.id.butIS4CV, R.id.butIS5CV);
                butISCV = "3";
                break;
            case R.id.butIS4CV:
                setBackDrawable(v, 4, R.id.butIS2CV, R.id.butIS3CV, R.id.butIS1CV, R.id.butIS5CV);
                butISCV = "4";
                break;
            case R.id.butIS5CV:
                setBackDrawable(v, 5, R.id.butIS2CV, R.id.butIS3CV, R.id.butIS4CV, R.id.butIS1CV);
                butISCV = "5";
                break;
            case R.id.butTN1CV:
                setBackDrawable(v, 1, R.id.butTN2CV, R.id.butTN3CV, R.id.butTN4CV, R.id.butTN5CV);
                butTNCV = "1";
                break;
            case R.id.butTN2CV:
                setBackDrawable(v, 2, R.id.butTN1CV, R.id.butTN3CV, R.id.butTN4CV, R.id.butTN5CV);
                butTNCV = "2";
                break;
            case R.id.butTN3CV:
                setBackDrawable(v, 3, R.id.butTN2CV, R.id.butTN1CV, R.id.butTN4CV, R.id.butTN5CV);
                butTNCV = "3";
                break;
            case R.id.butTN4CV:
                setBackDrawable(v, 4, R.id.butTN2CV, R.id.butTN3CV, R.id.butTN1CV, R.id.butTN5CV);
                butTNCV = "4";
                break;
            case R.id.butTN5CV:
                setBackDrawable(v, 5, R.id.butTN2CV, R.id.butTN3CV, R.id.butTN4CV, R.id.butTN1CV);
                butTNCV = "5";
                break;
            case R.id.butGL1CV:
                setBackDrawable(v, 1, R.id.butGL2CV, R.id.butGL3CV, R.id.butGL4CV, R.id.butGL5CV);
                butGLCV = "1";
                break;
            case R.id.butGL2CV:
                setBackDrawable(v, 2, R.id.butGL1CV, R.id.butGL3CV, R.id.butGL4CV, R.id.butGL5CV);
                butGLCV = "2";
                break;
            case R.id.butGL3CV:
                setBackDrawable(v, 3, R.id.butGL2CV, R.id.butGL1CV, R.id.butGL4CV, R.id.butGL5CV);
                butGLCV = "3";
                break;
            case R.id.butGL4CV:
                setBackDrawable(v, 4, R.id.butGL2CV, R.id.butGL3CV, R.id.butGL1CV, R.id.butGL5CV);
                butGLCV = "4";
                break;
            case R.id.butGL5CV:
                setBackDrawable(v, 5, R.id.butGL2CV, R.id.butGL3CV, R.id.butGL4CV, R.id.butGL1CV);
                butGLCV = "5";
                break;
            case R.id.butCE1CV:
                setBackDrawable(v, 1, R.id.butCE2CV, R.id.butCE3CV, R.id.butCE4CV, R.id.butCE5CV);
                butCECV = "1";
                break;
            case R.id.butCE2CV:
                setBackDrawable(v, 2, R.id.butCE1CV, R.id.butCE3CV, R.id.butCE4CV, R.id.butCE5CV);
                butCECV = "2";
                break;
            case R.id.butCE3CV:
                setBackDrawable(v, 3, R.id.butCE2CV, R.id.butCE1CV, R.id.butCE4CV, R.id.butCE5CV);
                butCECV = "3";
                break;
            case R.id.butCE4CV:
                setBackDrawable(v, 4, R.id.butCE2CV, R.id.butCE3CV, R.id.butCE1CV, R.id.butCE5CV);
                butCECV = "4";
                break;
            case R.id.butCE5CV:
                setBackDrawable(v, 5, R.id.butCE2CV, R.id.butCE3CV, R.id.butCE4CV, R.id.butCE1CV);
                butCECV = "5";
                break;
            case R.id.butSG1CV:
                setBackDrawable(v, 1, R.id.butSG2CV, R.id.butSG3CV, R.id.butSG4CV, R.id.butSG5CV);
                butSGCV = "1";
                break;
            case R.id.butSG2CV:
                setBackDrawable(v, 2, R.id.butSG1CV, R.id.butSG3CV, R.id.butSG4CV, R.id.butSG5CV);
                butSGCV = "2";
                break;
            case R.id.butSG3CV:
                setBackDrawable(v, 3, R.id.butSG2CV, R.id.butSG1CV, R.id.butSG4CV, R.id.butSG5CV);
                butSGCV = "3";
                break;
            case R.id.butSG4CV:
                setBackDrawable(v, 4, R.id.butSG2CV, R.id.butSG3CV, R.id.butSG1CV, R.id.butSG5CV);
                butSGCV = "4";
                break;
            case R.id.butSG5CV:
                setBackDrawable(v, 5, R.id.butSG2CV, R.id.butSG3CV, R.id.butSG4CV, R.id.butSG1CV);
                butSGCV = "5";
                break;
            case R.id.butBE1CV:
                setBackDrawable(v, 1, R.id.butBE2CV, R.id.butBE3CV, R.id.butBE4CV, R.id.butBE5CV);
                butBECV = "1";
                break;
            case R.id.butBE2CV:
                setBackDrawable(v, 2, R.id.butBE1CV, R.id.butBE3CV, R.id.butBE4CV, R.id.butBE5CV);
                butBECV = "2";
                break;
            case R.id.butBE3CV:
                setBackDrawable(v, 3, R.id.butBE2CV, R.id.butBE1CV, R.id.butBE4CV, R.id.butBE5CV);
                butBECV = "3";
                break;
            case R.id.butBE4CV:
                setBackDrawable(v, 4, R.id.butBE2CV, R.id.butBE3CV, R.id.butBE1CV, R.id.butBE5CV);
                butBECV = "4";
                break;
            case R.id.butBE5CV:
                setBackDrawable(v, 5, R.id.butBE2CV, R.id.butBE3CV, R.id.butBE4CV, R.id.butBE1CV);
                butBECV = "5";
                break;
            case R.id.butDIL1CV:
                setBackDrawable(v, 1, R.id.butDIL2CV, R.id.butDIL3CV, R.id.butDIL4CV, R.id.butDIL5CV);
                butDILCV = "1";
                break;
            case R.id.butDIL2CV:
                setBackDrawable(v, 2, R.id.butDIL1CV, R.id.butDIL3CV, R.id.butDIL4CV, R.id.butDIL5CV);
                butDILCV = "2";
                break;
            case R.id.butDIL3CV:
                setBackDrawable(v, 3, R.id.butDIL2CV, R.id.butDIL1CV, R.id.butDIL4CV, R.id.butDIL5CV);
                butDILCV = "3";
                break;
            case R.id.butDIL4CV:
                setBackDrawable(v, 4, R.id.butDIL2CV, R.id.butDIL3CV, R.id.butDIL1CV, R.id.butDIL5CV);
                butDILCV = "4";
                break;
            case R.id.butDIL5CV:
                setBackDrawable(v, 5, R.id.butDIL2CV, R.id.butDIL3CV, R.id.butDIL4CV, R.id.butDIL1CV);
                butDILCV = "5";
                break;
            case R.id.butSN1CV:
                setBackDrawable(v, 1, R.id.butSN2CV, R.id.butSN3CV, R.id.butSN4CV, R.id.butSN5CV);
                butSNCV = "1";
                break;
            case R.id.butSN2CV:
                setBackDrawable(v, 2, R.id.butSN1CV, R.id.butSN3CV, R.id.butSN4CV, R.id.butSN5CV);
                butSNCV = "2";
                break;
            case R.id.butSN3CV:
                setBackDrawable(v, 3, R.id.butSN2CV, R.id.butSN1CV, R.id.butSN4CV, R.id.butSN5CV);
                butSNCV = "3";
                break;
            case R.id.butSN4CV:
                setBackDrawable(v, 4, R.id.butSN2CV, R.id.butSN3CV, R.id.butSN1CV, R.id.butSN5CV);
                butSNCV = "4";
                break;
            case R.id.butSN5CV:
                setBackDrawable(v, 5, R.id.butSN2CV, R.id.butSN3CV, R.id.butSN4CV, R.id.butSN1CV);
                butSNCV = "5";
                break;
            // Battery, starter and alternator are three-option rows using ratings 5, 2 and 3 for
            // codes "1" to "3".
            case R.id.butBT1CV:
                setBackDrawable(v, 5, R.id.butBT2CV, R.id.butBT3CV, 0, 0);
                butBTCV = "1";
                break;
            case R.id.butBT2CV:
                setBackDrawable(v, 2, R.id.butBT1CV, R.id.butBT3CV, 0, 0);
                butBTCV = "2";
                break;
            case R.id.butBT3CV:
                setBackDrawable(v, 3, R.id.butBT2CV, R.id.butBT1CV, 0, 0);
                butBTCV = "3";
                break;
            case R.id.butSM1CV:
                setBackDrawable(v, 5, R.id.butSM2CV, R.id.butSM3CV, 0, 0);
                butSMCV = "1";
                break;
            case R.id.butSM2CV:
                setBackDrawable(v, 2, R.id.butSM1CV, R.id.butSM3CV, 0, 0);
                butSMCV = "2";
                break;
            case R.id.butSM3CV:
                setBackDrawable(v, 3, R.id.butSM2CV, R.id.butSM1CV, 0, 0);
                butSMCV = "3";
                break;
            case R.id.butAR1CV:
                setBackDrawable(v, 5, R.id.butAR2CV, R.id.butAR3CV, 0, 0);
                butARCV = "1";
                break;
            case R.id.butAR2CV:
                setBackDrawable(v, 2, R.id.butAR1CV, R.id.butAR3CV, 0, 0);
                butARCV = "2";
                break;
            case R.id.butAR3CV:
                setBackDrawable(v, 3, R.id.butAR2CV, R.id.butAR1CV, 0, 0);
                butARCV = "3";
                break;
            // Vehicle cranks and the drive and brake-pedal rows below are two-option rows.
            // jsonMake sends them only for vehicle type "1".
            case R.id.butVC1CV:
                setBackDrawable(v, 5, R.id.butVC2CV, 0, 0, 0);
                butVCCV = "1";
                break;
            case R.id.butVC2CV:
                setBackDrawable(v, 2, R.id.butVC1CV, 0, 0, 0);
                butVCCV = "2";
                break;
            // The last-service date button colours itself with rating 5 and has no siblings to
            // clear. It is passed to Util.setDateUptoToday, and jsonMake later reads the button's
            // own text; the flag only records the press.
            case R.id.butVLSCV:
                setBackDrawable(v, 5, 0, 0, 0, 0);
                Util.setDateUptoToday(v, getActivity());
                butVLSDate = "1";
                break;
            case R.id.butDF1CV:
                setBackDrawable(v, 5, R.id.butDF2CV, 0, 0, 0);
                butDFCV = "1";
                break;
            case R.id.butDF2CV:
                setBackDrawable(v, 2, R.id.butDF1CV, 0, 0, 0);
                butDFCV = "2";
                break;
            case R.id.butDRE1CV:
                setBackDrawable(v, 5, R.id.butDRE2CV, 0, 0, 0);
                butDRECV = "1";
                break;
            case R.id.butDRE2CV:
                setBackDrawable(v, 2, R.id.butDRE1CV, 0, 0, 0);
                butDRECV = "2";
                break;
            case R.id.butBPF1CV:
                setBackDrawable(v, 5, R.id.butBPF2CV, 0, 0, 0);
                butBPFCV = "1";
                break;
            case R.id.butBPF2CV:
                setBackDrawable(v, 2, R.id.butBPF1CV, 0, 0, 0);
                butBPFCV = "2";
                break;
            // Current vehicle condition has three options and is one of the rows ClickNext
            // requires.
            case R.id.butCVC1CV:
                setBackDrawable(v, 5, R.id.butCVC2CV, R.id.butCVC3CV, 0, 0);
                butCVCCV = "1";
                break;
            case R.id.butCVC2CV:
                setBackDrawable(v, 2, R.id.butCVC1CV, R.id.butCVC3CV, 0, 0);
                butCVCCV = "2";
                break;
            case R.id.butCVC3CV:
                setBackDrawable(v, 3, R.id.butCVC2CV, R.id.butCVC1CV, 0, 0);
                butCVCCV = "3";
                break;
            // RC status has four options, so the fifth slot is 0. ClickNext requires this row only
            // outside repo mode.
            case R.id.butRCS1CV:
                setBackDrawable(v, 5, R.id.butRCS2CV, R.id.butRCS3CV, R.id.butRCS4CV, 0);
                butRCSCV = "1";
                break;
            case R.id.butRCS2CV:
                setBackDrawable(v, 2, R.id.butRCS1CV, R.id.butRCS3CV, R.id.butRCS4CV, 0);
                butRCSCV = "2";
                break;
            case R.id.butRCS3CV:
                setBackDrawable(v, 3, R.id.butRCS2CV, R.id.butRCS1CV, R.id.butRCS4CV, 0);
                butRCSCV = "3";
                break;
            case R.id.butRCS4CV:
                setBackDrawable(v, 4, R.id.butRCS2CV, R.id.butRCS3CV, R.id.butRCS1CV, 0);
                butRCSCV = "4";
                break;
            // Insurance options 1 and 2 show llIN3CV, and option 3 hides it. Insurance is required
            // by ClickNext whichever option is chosen.
            case R.id.butIN1CV:
                setBackDrawable(v, 5, R.id.butIN2CV, R.id.butIN3CV, 0, 0);
                butINCV = "1";
                llIN3CV.setVisibility(View.VISIBLE);
                break;
            case R.id.butIN2CV:
                setBackDrawable(v, 2, R.id.butIN1CV, R.id.butIN3CV, 0, 0);
                butINCV = "2";
                llIN3CV.setVisibility(View.VISIBLE);
                break;
            case R.id.butIN3CV:
                setBackDrawable(v, 3, R.id.butIN2CV, R.id.butIN1CV, 0, 0);
                butINCV = "3";
                llIN3CV.setVisibility(View.GONE);
                break;
            // Insurance, tax, road permit and fitness date buttons work like the last-service one
            // but go through Util.setDate. Their text, not the flag, is what is sent.
            case R.id.butIVCV:
                setBackDrawable(v, 5, 0, 0, 0, 0);
                Util.setDate(v, getActivity());
                butIVDate = "1";
                break;
            case R.id.butTXVCV:
                setBackDrawable(v, 5, 0, 0, 0, 0);
                Util.setDate(v, getActivity());
                butTXVDate = "1";
                break;
            case R.id.butRPCV:
                setBackDrawable(v, 5, 0, 0, 0, 0);
                Util.setDate(v, getActivity());
                butRPVDate = "1";
                break;
            // Choosing yes shows the bank row and no hides it. A bank already picked stays in
            // etHPA and is still sent as hpa_bank, because jsonMake puts that key unconditionally.
            case R.id.butHPA1CV:
                setBackDrawable(v, 5, R.id.butHPA2CV, 0, 0, 0);
                llHPABank.setVisibility(View.VISIBLE);
                butHPACV = "1";
                break;
            case R.id.butHPA2CV:
                setBackDrawable(v, 2, R.id.butHPA1CV, 0, 0, 0);
                llHPABank.setVisibility(View.GONE);
                butHPACV = "2";
                break;
            // Opens a list dialog titled "HPA Bank" over Util.getHpaBank, with etHPA passed as the
            // target view.
            case R.id.etHPA:
                Util.setAlertDialog(v, getActivity(), "HPA Bank", Util.getHpaBank);
                break;
            case R.id.butFCVCV:
                setBackDrawable(v, 5, 0, 0, 0, 0);
                Util.setDate(v, getActivity());
                butFCVDate = "1";
                break;
            // Stores the button caption rather than a code. jsonMake turns "FLAT BED" into "1" and
            // "BERTH" into "2", and any other caption passes through unchanged.
            case R.id.butSRS1CV:
                setBackDrawable(v, 5, R.id.butSRS2CV, 0, 0, 0);
                butSRS = butSRS1CV.getText().toString();
                break;
            case R.id.butSRS2CV:
                setBackDrawable(v, 2, R.id.butSRS1CV, 0, 0, 0);
                butSRS = butSRS2CV.getText().toString();
                break;
            // Axle buttons also store their caption, which jsonMake maps "4X2", "6X4" and "8X4" to
            // "1", "2" and "3". The three buttons use ratings 1, 2 and 3.
            case R.id.butAxleC1CV:
                setBackDrawable(v, 1, R.id.butAxleC2CV, R.id.butAxleC3CV, 0, 0);
                butAxle = butAxleC1CV.getText().toString();
                break;
            case R.id.butAxleC2CV:
                setBackDrawable(v, 2, R.id.butAxleC1CV, R.id.butAxleC3CV, 0, 0);
                butAxle = butAxleC2CV.getText().toString();
                break;
            case R.id.butAxleC3CV:
                setBackDrawable(v, 3, R.id.butAxleC2CV, R.id.butAxleC1CV, 0, 0);
                butAxle = butAxleC3CV.getText().toString();
                break;
            // Gate and steering type pairs colour 5 and 2 for codes "1" and "2". Of these, only
            // the steering type is required by ClickNext.
            case R.id.butLGST1CV:
                setBackDrawable(v, 5, R.id.butLGST2CV, 0, 0, 0);
                butLGST = "1";
                break;
            case R.id.butLGST2CV:
                setBackDrawable(v, 2, R.id.butLGST1CV, 0, 0, 0);
                butLGST = "2";
                break;
            case R.id.butRSGT1CV:
                setBackDrawable(v, 5, R.id.butRSGT2CV, 0, 0, 0);
                butRSGT = "1";
                break;
            case R.id.butRSGT2CV:
                setBackDrawable(v, 2, R.id.butRSGT1CV, 0, 0, 0);
                butRSGT = "2";
                break;
            case R.id.butSGT1CV:
                setBackDrawable(v, 5, R.id.butSGT2CV, 0, 0, 0);
                butSGT = "1";
                break;
            case R.id.butSGT2CV:
                setBackDrawable(v, 2, R.id.butSGT1CV, 0, 0, 0);
                butSGT = "2";
                break;
            // Brake type uses ratings 5, 2 and 3 for codes "1" to "3".
            case R.id.butBET1CV:
                setBackDrawable(v, 5, R.id.butBET2CV, R.id.butBET3CV, 0, 0);
                butBET = "1";
                break;
            case R.id.butBET2CV:
                setBackDrawable(v, 2, R.id.butBET1CV, R.id.butBET3CV, 0, 0);
                butBET = "2";
                break;
            case R.id.butBET3CV:
                setBackDrawable(v, 3, R.id.butBET1CV, R.id.butBET2CV, 0, 0);
                butBET = "3";
                break;
            // Each tyre label opens a picker over strTyreCondition with the label as target. The
            // chosen text reaches tyre1Pg to tyre10Pg only when ClickNext copies it.
            case R.id.etT12CV:
                Util.setAlertDialogTV(v, getActivity(), "Tyre 1", strTyreCondition);
                break;
            case R.id.etT22CV:
                Util.setAlertDialogTV(v, getActivity(), "Tyre 2", strTyreCondition);
                break;
            case R.id.etT32CV:
                Util.setAlertDialogTV(v, getActivity(), "Tyre 3", strTyreCondition);
                break;
            case R.id.etT42CV:
                Util.setAlertDialogTV(v, getActivity(), "Tyre 4", strTyreCondition);
                break;
            case R.id.etT52CV:
                Util.setAlertDialogTV(v, getActivity(), "Tyre 5", strTyreCondition);
                break;
            case R.id.etT62CV:
                Util.setAlertDialogTV(v, getActivity(), "Tyre 6", strTyreCondition);
                break;
            case R.id.etT72CV:
                Util.setAlertDialogTV(v, getActivity(), "Tyre 7", strTyreCondition);
                break;
            case R.id.etT82CV:
                Util.setAlertDialogTV(v, getActivity(), "Tyre 8", strTyreCondition);
                break;
            case R.id.etT92CV:
                Util.setAlertDialogTV(v, getActivity(), "Tyre 9", strTyreCondition);
                break;
            case R.id.etT102CV:
                Util.setAlertDialogTV(v, getActivity(), "Tyre 10", strTyreCondition);
                break;
            // Yes stores "1" and opens CashPopup to take the amount. The code is set before the
            // popup, so cancelling the amount is not possible once the popup is open.
            case R.id.butBFee1:
                butBFee = "1";
                setBackDrawable(v, 5, R.id.butBFee2, 0, 0, 0);
                CashPopup();
                break;
            // No stores "2" and clears the amount, so jsonMake leaves buyer_fees_amount out of the
            // request.
            case R.id.butBFee2:
                butBFee = "2";
                setBackDrawable(v, 1, R.id.butBFee1, 0, 0, 0);
                butBFeeAmount = "";
                break;
        }
    }
    /**
     * Asks for the collected buyer fee in a numeric field, prefilled with the previous amount or
     * "0" when there is none. The dialog cannot be cancelled and has only an OK button. OK stores
     * the trimmed text, or "0" when blank, in butBFeeAmount.
     */
    public void CashPopup() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle("Buyer Fees");
        builder.setMessage("Collected Amount");

// Set up the input
        final EditText input = new EditText(getContext());
        // Restricts the keyboard to digits. This is what lets the amount be sent as typed.
        input.setInputType(InputType.TYPE_CLASS_NUMBER);
        if (!butBFeeAmount.equals("")) {
            input.setText(butBFeeAmount);
        } else {
            input.setText("0");
        }
        builder.setView(input);
        builder.setCancelable(false);
// Set up the buttons
        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // A blank entry becomes "0", so after OK the amount is never empty and jsonMake
                // includes it.
                if (!input.getEditableText().toString().trim().equals("")) {
                    butBFeeAmount = input.getEditableText().toString().trim();
                } else {
                    butBFeeAmount = "0";
                }

                dialog.dismiss();
            }
        });

        builder.create().show();
    }

    /**
     * Copies spinner and text values into the static fields, then validates in three stages:
     * required rows, RC status by repo mode, and tyre percentages for the entered count. Only when
     * all three pass, and a buyer fee choice exists where fee type is "1", is jsonMake's body sent
     * as "step3" together with a new MyJobFragment. Any failing stage shows an alert and sends
     * nothing.
     */
    public void ClickNext() {

        loadBody ="";
        // The spinner placeholder "Select" becomes "", so the emptiness checks below catch an
        // untouched spinner.
        loadBodyBuild = srLBBV.getSelectedItem().toString();
        if (loadBodyBuild.equals("Select")) {
            loadBodyBuild = "";
        }

        // The same placeholder rule applies to the seat, other-seat and axle configuration
        // spinners. jsonMake reads the resulting seat value.
        seat = srSC.getSelectedItem().toString();
        if (seat.equals("Select")) {
            seat = "";
        }

        orSeatCnd = srOAS.getSelectedItem().toString();
        if (orSeatCnd.equals("Select")) {
            orSeatCnd = "";
        }

        axlCfg = srAC.getSelectedItem().toString();
        if (axlCfg.equals("Select")) {
            axlCfg = "";
        }
        // The text copies must happen before validateTyres, which reads only tyre1Pg to tyre10Pg
        // and never the labels themselves.
        noOfTyres = etNOT.getText().toString();
        lth = etLen.getText().toString();
        wth = etWth.getText().toString();
        hgh = etHgh.getText().toString();
        hpa = etHPA.getText().toString();
        tyre1Pg = etT12CV.getText().toString();
        tyre2Pg = etT22CV.getText().toString();
        tyre3Pg = etT32CV.getText().toString();
        tyre4Pg = etT42CV.getText().toString();
        tyre5Pg = etT52CV.getText().toString();
        tyre6Pg = etT62CV.getText().toString();
        tyre7Pg = etT72CV.getText().toString();
        tyre8Pg = etT82CV.getText().toString();
        tyre9Pg = etT92CV.getText().toString();
        tyre10Pg = etT102CV.getText().toString();

        // Required: load body build, tail gate, chassis, tyre count, the three sizes, steering
        // type and the rows from bumper through insurance named here. Refrigeration unit, side
        // gates, load floor, overall body, flooring, brakes, gate and brake types, axle, HPA and
        // the functional checks are not tested here.
        if (!loadBodyBuild.equals("Select") && !loadBodyBuild.equals("") && !butTGCV.equals("") && !butCCCV.equals("")
                && !noOfTyres.equals("") && !lth.equals("") && !wth.equals("") && !hgh.equals("")  && !butBRCV.equals("")
                && !butHLCV.equals("") && !butDLCV.equals("") && !butDRCV.equals("") && !butDBCV.equals("")
                && !butABSCV.equals("") && !butACCV.equals("") && !butDSCV.equals("") && !butCDSCV.equals("")
                && !butECCV.equals("") && !butEOLCV.equals("") && !butDPCV.equals("") && !butISCV.equals("")
                && !butTNCV.equals("") && !butGLCV.equals("") && !butCECV.equals("") && !butSGCV.equals("")
                && !butDILCV.equals("") && !butSNCV.equals("") && !butBTCV.equals("") && !butSMCV.equals("")
                && !butARCV.equals("") && !butSGT.equals("") && !butCVCCV.equals("") && !butINCV.equals("") ) {

            // Non-repo jobs stop when no RC status is chosen. Repo jobs, whose RC row is hidden,
            // stop only when butRCSCV holds a value, for example one restored by jsonToText.
            if ( !isRepoType == butRCSCV.equals("")) {
                Util.alertMessage(getActivity(), "Please Select all fields");
        }else {
                // validateTyres returns true when a needed tyre percentage is blank, so true here
                // means stop.
                if(validateTyres()){
                    Util.alertMessage(getActivity(), "Please enter all fields");
                }else{
                Util.getstringvaluefromkey(getActivity(), "usertype");

                try {
                        // With fee type "1" a buyer fee choice is also required. The amount itself
                        // is not checked.
                        if (Mainscreen.strFee_Type.equals("1")) {
                            if (!butBFee.equals("")) {
                                // lead_id is put again after jsonMake, overwriting the key with
                                // the same Mainscreen value.
                                WebServicesCall.webCallNewFlow(getActivity(), getContext(), jsonMake().put("lead_id", Mainscreen.strLeadId), "step3", new MyJobFragment());
                            } else {
                                Util.alertMessage(getActivity(), "Please Select Buyer Fee fields");
                            }
                        } else {
                            WebServicesCall.webCallNewFlow(getActivity(), getContext(), jsonMake().put("lead_id", Mainscreen.strLeadId), "step3", new MyJobFragment());
                        }

                } catch (Exception e) {
                    // Exceptions, such as a JSONException from the extra put, are only logged. In
                    // that case nothing is sent and no alert is shown.
                    Log.i(TAG, "ClickNext: " + e.getMessage());
                }
                }
            }
        } else {
            Util.alertMessage(getActivity(), "Please Select all fields");
        }

    }

    /**
     * Returns the 1-based position of a make in strTyre as text, or "" when the make is not
     * listed. Matching is exact and case-sensitive, so "mrf" gives "". The loop does not stop at a
     * match, but the names are distinct, so at most one matches.
     */
    public String getTyreMake(String tyreMake){
        String intTyreMake="";
        for(int i=0;i<strTyre.length;i++){
           if(tyreMake.equals(strTyre[i]) ) {
               intTyreMake=String.valueOf(i+1);
           }
        }
        return intTyreMake;
    }

    /**
     * Turns a percentage label into its code, from "0" giving "1" up to "90" giving "5". Any other
     * text, including an unset label, gives "". jsonToText performs the reverse lookup.
     */
    public String getTyreCond(String tyreCond){
        String itntTyreCond="";
        for(int i=0;i<strTyreCondition.length;i++){
            if(tyreCond.equals(strTyreCondition[i]) ) {
                itntTyreCond=String.valueOf(i+1);
            }
        }
        return itntTyreCond;
    }

    /**
     * Builds the step-three request from the static answers and the current view text. ClickNext
     * has to run first, because seat comes from the static field it fills, while the sizes, tyres,
     * dates and HPA bank are read straight from the views. The RC status, functional-check and
     * buyer fee keys depend on repo mode, vehicle type and fee type. A JSONException stops the
     * filling and returns what was put so far.
     */
    public JSONObject jsonMake() {

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("access_token", Util.getstringvaluefromkey(getActivity(), "accessToken"));
            jsonObject.put("vehi_category","4");
            jsonObject.put("lead_id", Mainscreen.strLeadId);
            // The spinner label is replaced by its code, e.g. "Wood body" becomes "3". Any other
            // label passes through unchanged.
            jsonObject.put("load_body_build", srLBBV.getSelectedItem().toString().replace("Normal body", "1").replace("Aluminium Body", "2")
                    .replace("Wood body", "3").replace("Company Body", "4").replace("Local Body", "5"));
            // Row codes are sent exactly as stored: "1" to "5", or "" for an optional row left
            // unanswered.
            jsonObject.put("refrigration_unit", butRULCV);
            jsonObject.put("tail_gate", butTGCV);
            jsonObject.put("left_gate", butLGSCV);
            jsonObject.put("right_gate", butRSGCV);
            jsonObject.put("load_floor", butLFCV);
            jsonObject.put("overall_load_body", butOLBCV);
            jsonObject.put("chassis_cond", butCCCV);
            // Tyre count and sizes are read from the text fields, so they match the values
            // ClickNext just checked.
            jsonObject.put("no_of_tyres", etNOT.getText().toString());
            jsonObject.put("length", etLen.getText().toString());
            jsonObject.put("width", etWth.getText().toString());
            jsonObject.put("height", etHgh.getText().toString());
            jsonObject.put("bumper", butBRCV);
            jsonObject.put("lamps_hd", butHLCV);
            jsonObject.put("door_left", butDLCV);
            jsonObject.put("door_right", butDRCV);
            jsonObject.put("dashboard", butDBCV);
            jsonObject.put("abs", butABSCV);
            jsonObject.put("ac", butACCV);
            // "SEMI Sleeper" is replaced before "Sleeper"; in the other order it would become
            // "SEMI 1". An unselected seat was already turned into "" by ClickNext, so "" is sent.
            jsonObject.put("seat_configuration", seat.replace("SEMI Sleeper","3").replace("Sleeper","1").replace("Seater","2").replace("NA","4"));
            jsonObject.put("flooring", butFGCV);
            jsonObject.put("driver_seats", butDSCV);
            jsonObject.put("codriver_seats", butCDSCV);
            // A second-row seat never chosen sends "". A caption other than the two listed is sent
            // unchanged.
            jsonObject.put("second_row_seats", butSRS.replace("FLAT BED","1").replace("BERTH","2"));
            jsonObject.put("engine_condition", butECCV);
            jsonObject.put("eng_oil_leaks", butEOLCV);
            jsonObject.put("diesel_pump", butDPCV);
            jsonObject.put("ignition_system", butISCV);
            jsonObject.put("eng_trans", butTNCV);
            jsonObject.put("gearshift_level", butGLCV);
            jsonObject.put("clutch", butCECV);
            jsonObject.put("steering", butSGCV);
            jsonObject.put("brakes", butBECV);
            // An axle caption outside the three listed passes through unchanged. A code restored
            // by jsonToText, such as "2", contains none of the captions and is sent back as is.
            jsonObject.put("axles_cond", butAxle.replace("4X2","1").replace("6X4","2").replace("8X4","3"));
            jsonObject.put("differential", butDILCV);
            jsonObject.put("suspension", butSNCV);
            jsonObject.put("battery", butBTCV);
            jsonObject.put("starter", butSMCV);
            jsonObject.put("alternator", butARCV);
            jsonObject.put("current_vehi_condition", butCVCCV);
            // rc_status is sent only outside repo mode, matching the hidden row.
            if(!isRepoType){
            jsonObject.put("rc_status", butRCSCV);
            }
            jsonObject.put("insurance", butINCV);
            // Validity dates are sent as the button text, whatever jsonToText or the date helpers
            // last put there.
            jsonObject.put("insurance_validity", butIVCV.getText().toString());
            jsonObject.put("tax_validity", butTXVCV.getText().toString());
            jsonObject.put("road_permit", butRPCV.getText().toString());
            jsonObject.put("hpa", butHPACV);
            // The bank is trimmed and sent even when HPA is "2" or unanswered.
            jsonObject.put("hpa_bank", etHPA.getText().toString().trim());
            jsonObject.put("fc_validity", butFCVCV.getText().toString());
            // Each tyre label becomes its code through getTyreCond. Tyres beyond the count, whose
            // labels are blank, send "".
            jsonObject.put("tyre1_per", getTyreCond(etT12CV.getText().toString().trim()));
            jsonObject.put("tyre2_per", getTyreCond(etT22CV.getText().toString().trim()));
            jsonObject.put("tyre3_per", getTyreCond(etT32CV.getText().toString().trim()));
            jsonObject.put("tyre4_per", getTyreCond(etT42CV.getText().toString().trim()));
            jsonObject.put("tyre5_per", getTyreCond(etT52CV.getText().toString().trim()));
            jsonObject.put("tyre6_per", getTyreCond(etT62CV.getText().toString().trim()));
            jsonObject.put("tyre7_per", getTyreCond(etT72CV.getText().toString().trim()));
            jsonObject.put("tyre8_per", getTyreCond(etT82CV.getText().toString().trim()));
            jsonObject.put("tyre9_per", getTyreCond(etT92CV.getText().toString().trim()));
            jsonObject.put("tyre10_per", getTyreCond(etT102CV.getText().toString().trim()));
            // Type codes go out as stored, "" when never chosen.
            jsonObject.put("left_gate_type", butLGST);
            jsonObject.put("right_gate_type", butRSGT);
            jsonObject.put("steering_type", butSGT);
            jsonObject.put("brakes_type", butBET);

            // The functional checks carry real values only for vehicle type "1". Every other type
            // sends "NA" for all six keys, whatever was clicked.
            if (Mainscreen.strVehiType.equals("1")) {
                jsonObject.put("vehi_last_service", butVLSCV.getText().toString());
                jsonObject.put("veh_cranks", butVCCV);
                jsonObject.put("drives_fwd", butDFCV);
                jsonObject.put("drives_reverse", butDRECV);
                jsonObject.put("brake_pedal_func", butBPFCV);
                jsonObject.put("radiator_condensor", butRCRCV);
            } else {
                jsonObject.put("vehi_last_service", "NA");
                jsonObject.put("veh_cranks", "NA");
                jsonObject.put("drives_fwd", "NA");
                jsonObject.put("drives_reverse", "NA");
                jsonObject.put("brake_pedal_func", "NA");
                jsonObject.put("radiator_condensor", "NA");
            }
            // Fee keys are sent only for fee type "1". The amount key is omitted when empty, as
            // after choosing no.
            if (Mainscreen.strFee_Type.equals("1")) {
                jsonObject.put("buyer_fees_r_n", butBFee);
                if (!butBFeeAmount.equals("")){
                    jsonObject.put("buyer_fees_amount", butBFeeAmount);
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * Swaps srAC's entries to R.array.bus_items through a new adapter. It needs getContext, so it
     * only works while the fragment is attached.
     */
    public void setBusData() {
        adapter = ArrayAdapter.createFromResource(getContext(), R.array.bus_items, android.R.layout.simple_spinner_item);
        srAC.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    /**
     * Static navigation that replaces R.id.frame with a new MyJobFragment, using the manager
     * captured by initView. It relies on an earlier initView having set fragmentM.
     */
    public static void loadNext() {
        MyJobFragment fragment = new MyJobFragment();
        FragmentTransaction ft = fragmentM.beginTransaction();
        ft.replace(R.id.frame, fragment);
        ft.commit();
    }

    /**
     * Fills the page from a step-three JSONObject, the reverse of jsonMake. Each coded row's
     * static field gets the stored value and setBackDrawable(String, ...) colours the button at
     * that position, while dates and sizes get the raw text. It is static and works on the latest
     * inflated views. Any exception ends the restore at that point, and later fields keep their
     * reset values.
     */
    public static void jsonToText(JSONObject o) {
        try {
            Log.i(TAG, o.toString());
            // Overwrites the shared lead id with the one carried in the JSON.
            Mainscreen.strLeadId = o.optString("lead_id");
            // The stored code is used directly as the spinner position. A missing or non-numeric
            // value throws here, the outer catch takes it, and nothing below is restored.
            srLBBV.setSelection(Integer.parseInt(o.optString("load_body_build")));
            butRULCV = o.optString("refrigration_unit");
            // Two-button rows pass 0 for slots 3 to 5. Only a stored "1" or "2" matches a real
            // button in these rows.
            setBackDrawable(butRULCV, R.id.butRUL1CV, R.id.butRUL2CV, 0, 0, 0);
            butTGCV = o.optString("tail_gate");
            setBackDrawable(butTGCV, R.id.butTG1CV, R.id.butTG2CV, R.id.butTG3CV, R.id.butTG4CV, R.id.butTG5CV);
            butLGST = o.optString("left_gate_type");
            setBackDrawable(butLGST, R.id.butLGST1CV, R.id.butLGST2CV, 0, 0, 0);
            butLGSCV = o.optString("left_gate");
            setBackDrawable(butLGSCV, R.id.butLGS1CV, R.id.butLGS2CV, R.id.butLGS3CV, R.id.butLGS4CV, R.id.butLGS5CV);
            butRSGT = o.optString("right_gate_type");
            setBackDrawable(butRSGT, R.id.butRSGT1CV, R.id.butRSGT2CV, 0, 0, 0);
            butRSGCV = o.optString("right_gate");
            setBackDrawable(butRSGCV, R.id.butRSG1CV, R.id.butRSG2CV, R.id.butRSG3CV, R.id.butRSG4CV, R.id.butRSG5CV);
            butLFCV = o.optString("load_floor");
            setBackDrawable(butLFCV, R.id.butLF1CV, R.id.butLF2CV, R.id.butLF3CV, R.id.butLF4CV, R.id.butLF5CV);
            butOLBCV = o.optString("overall_load_body");
            setBackDrawable(butOLBCV, R.id.butOLB1CV, R.id.butOLB2CV, R.id.butOLB3CV, R.id.butOLB4CV, R.id.butOLB5CV);
            butCCCV = o.optString("chassis_cond");
            setBackDrawable(butCCCV, R.id.butCC1CV, R.id.butCC2CV, R.id.butCC3CV, R.id.butCC4CV, R.id.butCC5CV);
            // Setting the tyre count fires the etNOT watcher, so the right tyre rows are visible
            // before their labels are filled further down.
            etNOT.setText(o.optString("no_of_tyres"));
            etLen.setText(o.optString("length"));
            etWth.setText(o.optString("width"));
            etHgh.setText(o.optString("height"));
            // Restored codes are stored exactly as read, so a value outside "1" to "5" stays in
            // the field and simply colours nothing.
            butBRCV = o.optString("bumper");
            setBackDrawable(butBRCV, R.id.butBR1CV, R.id.butBR2CV, R.id.butBR3CV, R.id.butBR4CV, R.id.butBR5CV);
            butHLCV = o.optString("lamps_hd");
            setBackDrawable(butHLCV, R.id.butHL1CV, R.id.butHL2CV, R.id.butHL3CV, R.id.butHL4CV, R.id.butHL5CV);
            butDLCV = o.optString("door_left");
            setBackDrawable(butDLCV, R.id.butDL1CV, R.id.butDL2CV, R.id.butDL3CV, R.id.butDL4CV, R.id.butDL5CV);
            butDRCV = o.optString("door_right");
            setBackDrawable(butDRCV, R.id.butDR1CV, R.id.butDR2CV, R.id.butDR3CV, R.id.butDR4CV, R.id.butDR5CV);
            butDBCV = o.optString("dashboard");
            setBackDrawable(butDBCV, R.id.butDB1CV, R.id.butDB2CV, R.id.butDB3CV, R.id.butDB4CV, R.id.butDB5CV);
            butABSCV = o.optString("abs");
            setBackDrawable(butABSCV, R.id.butABS1CV, R.id.butABS2CV, 0, 0, 0);
            butACCV = o.optString("ac");
            setBackDrawable(butACCV, R.id.butAC1CV, R.id.butAC2CV, 0, 0, 0);
            // Seat is optional: a missing key, "" or the text "null" leaves srSC unchanged. This
            // local shadows the static seat, which ClickNext fills later.
            String seat = o.has("seat_configuration") ? o.optString("seat_configuration") : "";
            if (!"".equals(seat) && !seat.equals("null")) {
                srSC.setSelection(Integer.parseInt(seat));
            }
            // The restore order here differs from jsonMake's key order. Each key is read by name,
            // so the order only matters for which fields are filled before an exception.
            butEOLCV = o.optString("eng_oil_leaks");
            setBackDrawable(butEOLCV, R.id.butEOL1CV, R.id.butEOL2CV, 0, 0, 0);
            butDSCV = o.optString("driver_seats");
            setBackDrawable(butDSCV, R.id.butDS1CV, R.id.butDS2CV,R.id.butDS3CV, 0, 0);
            butCDSCV = o.optString("codriver_seats");
            setBackDrawable(butCDSCV, R.id.butCDS1CV, R.id.butCDS2CV,R.id.butCDS3CV, 0, 0);
            butECCV = o.optString("engine_condition");
            setBackDrawable(butECCV, R.id.butEC1CV, R.id.butEC2CV, R.id.butEC3CV, R.id.butEC4CV, R.id.butEC5CV);
            butRCRCV = o.optString("radiator_condensor");
            setBackDrawable(butRCRCV, R.id.butRCR1CV, R.id.butRCR2CV, R.id.butRCR3CV, R.id.butRCR4CV, R.id.butRCR5CV);
            butDPCV = o.optString("diesel_pump");
            setBackDrawable(butDPCV, R.id.butDP1CV, R.id.butDP2CV, R.id.butDP3CV, R.id.butDP4CV, R.id.butDP5CV);
            butISCV = o.optString("ignition_system");
            setBackDrawable(butISCV, R.id.butIS1CV, R.id.butIS2CV, R.id.butIS3CV, R.id.butIS4CV, R.id.butIS5CV);
            butTNCV = o.optString("eng_trans");
            setBackDrawable(butTNCV, R.id.butTN1CV, R.id.butTN2CV, R.id.butTN3CV, R.id.butTN4CV, R.id.butTN5CV);
            butGLCV = o.optString("gearshift_level");
            setBackDrawable(butGLCV, R.id.butGL1CV, R.id.butGL2CV, R.id.butGL3CV, R.id.butGL4CV, R.id.butGL5CV);
            butCECV = o.optString("clutch");
            setBackDrawable(butCECV, R.id.butCE1CV, R.id.butCE2CV, R.id.butCE3CV, R.id.butCE4CV, R.id.butCE5CV);
            butSGT = o.optString("steering_type");
            setBackDrawable(butSGT, R.id.butSGT1CV, R.id.butSGT2CV, 0, 0, 0);
            butSGCV = o.optString("steering");
            setBackDrawable(butSGCV, R.id.butSG1CV, R.id.butSG2CV, R.id.butSG3CV, R.id.butSG4CV, R.id.butSG5CV);
            butBET = o.optString("brakes_type");
            setBackDrawable(butBET, R.id.butBET1CV, R.id.butBET2CV, R.id.butBET3CV, 0, 0);
            butBECV = o.optString("brakes");
            setBackDrawable(butBECV, R.id.butBE1CV, R.id.butBE2CV, R.id.butBE3CV, R.id.butBE4CV, R.id.butBE5CV);
            // butAxle receives the stored code, not a caption. jsonMake's caption replacements
            // leave a code unchanged, so it round-trips.
            butAxle = o.optString("axles_cond");
            setBackDrawable(butAxle, R.id.butAxleC1CV, R.id.butAxleC2CV, R.id.butAxleC3CV, 0, 0);
            butDILCV = o.optString("differential");
            setBackDrawable(butDILCV, R.id.butDIL1CV, R.id.butDIL2CV, R.id.butDIL3CV, R.id.butDIL4CV, R.id.butDIL5CV);
            butSNCV = o.optString("suspension");
            setBackDrawable(butSNCV, R.id.butSN1CV, R.id.butSN2CV, R.id.butSN3CV, R.id.butSN4CV, R.id.butSN5CV);
            butBTCV = o.optString("battery");
            setBackDrawable(butBTCV, R.id.butBT1CV, R.id.butBT2CV, R.id.butBT3CV, 0, 0);
            butSMCV = o.optString("starter");
            setBackDrawable(butSMCV, R.id.butSM1CV, R.id.butSM2CV, R.id.butSM3CV, 0, 0);
            butARCV = o.optString("alternator");
            setBackDrawable(butARCV, R.id.butAR1CV, R.id.butAR2CV, R.id.butAR3CV, 0, 0);
            // The functional rows are restored whatever the vehicle type. A stored "NA" matches no
            // case in setBackDrawable and leaves the buttons untouched.
            butVCCV = o.optString("veh_cranks");
            setBackDrawable(butVCCV, R.id.butVC1CV, R.id.butVC2CV, 0, 0, 0);
            butDFCV = o.optString("drives_fwd");
            setBackDrawable(butDFCV, R.id.butDF1CV, R.id.butDF2CV, 0, 0, 0);
            butDRECV = o.optString("drives_reverse");
            setBackDrawable(butDRECV, R.id.butDRE1CV, R.id.butDRE2CV, 0, 0, 0);
            butBPFCV = o.optString("brake_pedal_func");
            setBackDrawable(butBPFCV, R.id.butBPF1CV, R.id.butBPF2CV, 0, 0, 0);
            butCVCCV = o.optString("current_vehi_condition");
            setBackDrawable(butCVCCV, R.id.butCVC1CV, R.id.butCVC2CV, R.id.butCVC3CV, 0, 0);
            // Restored regardless of repo mode.
            butRCSCV = o.optString("rc_status");
            setBackDrawable(butRCSCV, R.id.butRCS1CV, R.id.butRCS2CV, R.id.butRCS3CV, R.id.butRCS4CV, 0);
            butINCV = o.optString("insurance");
            setBackDrawable(butINCV, R.id.butIN1CV, R.id.butIN2CV, R.id.butIN3CV, 0, 0);
            // Date buttons get the stored text as their caption, and jsonMake will send that text
            // back unchanged.
            butIVCV.setText(o.optString("insurance_validity"));
            butTXVCV.setText(o.optString("tax_validity"));
            butRPCV.setText(o.optString("road_permit"));
            // After restoring the HPA code, the bank text is put back even if the bank row stays
            // hidden.
            butHPACV = o.optString("hpa");
            setBackDrawable(butHPACV, R.id.butHPA1CV, R.id.butHPA2CV, 0, 0, 0);
            etHPA.setText(o.optString("hpa_bank"));
            butFCVCV.setText(o.optString("fc_validity"));
            butVLSCV.setText(o.optString("vehi_last_service"));
            // optString returns "" for a missing key, and setBackDrawable ignores "". Without fee
            // data, both fee buttons keep their look and the fee stays unchosen.
            try {
                butBFee = o.optString("buyer_fees_r_n");
                setBackDrawable(butBFee, R.id.butBFee1, R.id.butBFee2, 0, 0, 0);
                butBFeeAmount = o.optString("buyer_fees_amount");
            } catch (Exception e) {
            }
            // Codes are 1-based positions in strTyreCondition, so "3" shows "50". An empty code
            // throws NumberFormatException at the first blank tyre, and later tyres stay as they
            // are. A code outside 1 to 5 throws an index error, which only the outer catch
            // handles.
            try {
                etT12CV.setText(strTyreCondition[Integer.parseInt(o.optString("tyre1_per")) - 1]);
                etT22CV.setText(strTyreCondition[Integer.parseInt(o.optString("tyre2_per")) - 1]);
                etT32CV.setText(strTyreCondition[Integer.parseInt(o.optString("tyre3_per")) - 1]);
                etT42CV.setText(strTyreCondition[Integer.parseInt(o.optString("tyre4_per")) - 1]);
                etT52CV.setText(strTyreCondition[Integer.parseInt(o.optString("tyre5_per")) - 1]);
                etT62CV.setText(strTyreCondition[Integer.parseInt(o.optString("tyre6_per")) - 1]);
                etT72CV.setText(strTyreCondition[Integer.parseInt(o.optString("tyre7_per")) - 1]);
                etT82CV.setText(strTyreCondition[Integer.parseInt(o.optString("tyre8_per")) - 1]);
                etT92CV.setText(strTyreCondition[Integer.parseInt(o.optString("tyre9_per")) - 1]);
                etT102CV.setText(strTyreCondition[Integer.parseInt(o.optString("tyre10_per")) - 1]);
            } catch (NumberFormatException e) {
                Log.i(TAG, "jsonToText: " + e.getMessage());
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Highlights the button at position a among v1 to v5 with that position's rating drawable and
     * greys the rest through butClear. Values other than "1" to "5", including "" from a missing
     * key, change nothing. a must not be null, because a switch on a null String throws. The
     * drawable follows the position, so "1" always gets vry_bad here even where onClick colours
     * option 1 differently.
     */
    public static void setBackDrawable(String a, int v1, int v2, int v3, int v4, int v5) {
        switch (a) {
            case "1": {
                // Resources come from the static res because a static method has no fragment to
                // ask.
                view.findViewById(v1).setBackgroundDrawable(res.getResources().getDrawable(R.drawable.vry_bad));
                butClear(v2, v3, v4, v5);
                break;
            }
            case "2": {
                view.findViewById(v2).setBackgroundDrawable(res.getResources().getDrawable(R.drawable.bad_btn));
                butClear(v1, v3, v4, v5);
                break;
            }
            case "3": {
                view.findViewById(v3).setBackgroundDrawable(res.getResources().getDrawable(R.drawable.avg_btn));
                butClear(v1, v2, v4, v5);
                break;
            }
            case "4": {
                view.findViewById(v4).setBackgroundDrawable(res.getResources().getDrawable(R.drawable.gud_btn));
                // The sibling order is irrelevant, because each non-zero id is only greyed.
                butClear(v1, v2, v5, v3);
                break;
            }
            case "5": {
                view.findViewById(v5).setBackgroundDrawable(res.getResources().getDrawable(R.drawable.vrygud_btn));
                butClear(v1, v2, v3, v4);
                break;
            }
            default:
                break;
        }

    }

    /**
     * Resets each non-zero id to grey_btn in the static view, loading the drawable through the
     * static activity. A 0 means there is no button in that slot.
     */
    public static void butClear(int v1, int v2, int v3, int v4) {
        if (v1 != 0) {
            Button but1 = view.findViewById(v1);
            but1.setBackgroundDrawable(res.getResources().getDrawable(R.drawable.grey_btn));
        }
        if (v2 != 0) {
            Button but2 = view.findViewById(v2);
            but2.setBackgroundDrawable(res.getResources().getDrawable(R.drawable.grey_btn));
        }
        if (v3 != 0) {
            Button but3 = view.findViewById(v3);
            but3.setBackgroundDrawable(res.getResources().getDrawable(R.drawable.grey_btn));
        }
        if (v4 != 0) {
            Button but3 = view.findViewById(v4);
            but3.setBackgroundDrawable(res.getResources().getDrawable(R.drawable.grey_btn));
        }

    }

    /**
     * Returns true when any tyre that should be filled is blank, judged from the tyre1Pg to
     * tyre10Pg copies made in ClickNext. Counts 1 to 9 check that many tyres. A count of 10,
     * anything above it, 0, and a count that does not parse (which leaves tyres at 0) all check
     * ten. For example, a count of 4 with tyre3Pg empty returns true.
     */
    private boolean validateTyres(){
        int tyres=0;
        try{
            // A parse failure is logged and leaves 0, which falls through to the ten-tyre branch.
            tyres = Integer.valueOf(etNOT.getText().toString());
        }catch (Exception e){
            Log.i(TAG, "validateTyres: "+e.getMessage());
        }

        // Each branch ORs the blank checks for tyres 1 to N, so a single blank tyre is enough to
        // return true.
        if(tyres==1){
            return tyre1Pg.equals("");
        }else if(tyres == 2){
                return tyre1Pg.equals("") || tyre2Pg.equals("");
        }else if(tyres == 3){
            return tyre1Pg.equals("") || tyre2Pg.equals("") || tyre3Pg.equals("");
        }else if(tyres == 4){
            return tyre1Pg.equals("") || tyre2Pg.equals("") || tyre3Pg.equals("") || tyre4Pg.equals("");
        }else if(tyres == 5){
            return tyre1Pg.equals("") || tyre2Pg.equals("") || tyre3Pg.equals("") || tyre4Pg.equals("") || tyre5Pg.equals("");
        }else if(tyres == 6){
            return tyre1Pg.equals("") || tyre2Pg.equals("") || tyre3Pg.equals("") || tyre4Pg.equals("") || tyre5Pg.equals("")
                    || tyre6Pg.equals("");
        }else if(tyres == 7){
            return tyre1Pg.equals("") || tyre2Pg.equals("") || tyre3Pg.equals("") || tyre4Pg.equals("") || tyre5Pg.equals("")
                    || tyre6Pg.equals("") || tyre7Pg.equals("");
        }else if(tyres == 8){
            return tyre1Pg.equals("") || tyre2Pg.equals("") || tyre3Pg.equals("") || tyre4Pg.equals("") || tyre5Pg.equals("")
                    || tyre6Pg.equals("") || tyre7Pg.equals("") || tyre8Pg.equals("");
        }else if(tyres == 9){
            return tyre1Pg.equals("") || tyre2Pg.equals("") || tyre3Pg.equals("") || tyre4Pg.equals("") || tyre5Pg.equals("")
                    || tyre6Pg.equals("") || tyre7Pg.equals("") || tyre8Pg.equals("") || tyre9Pg.equals("");
        }else{
            return tyre1Pg.equals("") || tyre2Pg.equals("") || tyre3Pg.equals("") || tyre4Pg.equals("") || tyre5Pg.equals("")
                    || tyre6Pg.equals("") || tyre7Pg.equals("") || tyre8Pg.equals("") || tyre9Pg.equals("") || tyre10Pg.equals("");
        }

    }

}
