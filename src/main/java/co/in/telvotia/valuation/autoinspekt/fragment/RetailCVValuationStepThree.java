/*
 * Runs the third step of a commercial-vehicle valuation form: the user rates body, cabin, engine,
 * running gear, papers and tyres, and the answers go to the server as JSON. onCreateView inflates
 * the screen and initView wires every control. initView then refills the screen from the local
 * database or from the "step3final" preference, or sends a field request to the server. Rating
 * codes sit in static Strings that onClick sets. ClickNext copies text and spinner values into
 * more statics, validates them, and posts jsonMake's coded JSON. jsonToText runs the reverse path
 * through the static view and activity, so initView must come first.
 */
package co.in.telvotia.valuation.autoinspekt.fragment;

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

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import co.in.telvotia.valuation.autoinspekt.autoinspekt.Mainscreen;
import co.in.telvotia.valuation.autoinspekt.autoinspekt.R;
import co.in.telvotia.valuation.autoinspekt.db.AISQLLiteAdapter;
import co.in.telvotia.valuation.autoinspekt.util.Util;
import co.in.telvotia.valuation.autoinspekt.util.UtilMethods;
import co.in.telvotia.valuation.autoinspekt.util.WebServicesCall;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One onClick serves the rating, date, dialog and tyre controls and tells them apart by view id.
 * Most state is static. A new instance therefore shares the answers the last one held, which is
 * why initView resets them. The static helpers jsonToText, setBackDrawable(String, ...), butClear
 * and loadNext can run without an instance, provided the static view, res and fragmentM fields
 * were set by a built screen.
 */
public class RetailCVValuationStepThree extends Fragment implements View.OnClickListener {

    /**
     * These buttons are static so that jsonToText, itself static, can write their text or colour.
     * They always point at views of the most recently inflated layout.
     */
    static Button butBFee1, butBFee2, butFCVCV, butIVCV, butRPCV, butTXVCV, butVLSCV;
    /**
     * Shared database helper taken from AISQLLiteAdapter.getInstance in initView. initView opens
     * it only when it is not already open and closes it right after reading the step-3 record.
     */
    public static AISQLLiteAdapter dbAdapter;
    /**
     * A Button despite its prefix. Its text is the chosen HPA bank. Tapping it opens a list
     * dialog, and jsonMake sends its trimmed text as hpa_bank.
     */
    static Button etHPA;
    /**
     * Tyre count and load body length, width and height. etNOT drives the visible tyre rows
     * through a TextWatcher, and ClickNext copies all four into Strings.
     */
    static EditText etHgh, etLen, etNOT, etWth;
    /**
     * Tyre rows: the view named etTn1CV holds tyre n's brand and etTn2CV holds its wear
     * percentage, both picked from dialogs. jsonMake turns their text into 1-based indexes of
     * strTyre and strTyreCondition, and jsonToText turns the indexes back into text.
     */
    static TextView etT101CV, etT102CV, etT11CV, etT12CV, etT21CV, etT22CV, etT31CV, etT32CV, etT41CV, etT42CV,
            etT51CV, etT52CV, etT61CV, etT62CV, etT71CV, etT72CV, etT81CV, etT82CV, etT91CV, etT92CV;
    /**
     * Fragment manager captured in initView. loadNext is static and uses it to swap in the job
     * list, so loadNext only works after a screen has been built.
     */
    public static FragmentManager fragmentM;
    static LinearLayout llBFee;
    /**
     * Activity captured in initView. The static painters take drawables through it because they
     * have no fragment instance to call getResources on.
     */
    static Activity res;
    /**
     * srLBBV holds the load body build, srSC the seat configuration, srOAS the original seat
     * condition and srAC the axle configuration. ClickNext treats an item reading "Select" as no
     * answer.
     */
    static Spinner srAC, srLBBV, srLBCV, srOAS, srSC;
    /**
     * Root of the inflated layout, set in onCreateView. Every findViewById in the painter methods
     * goes through it, so they act on the most recently created screen rather than on the calling
     * instance's own view.
     */
    static View view;
    /**
     * Tyre brands in the order that defines their codes. The code sent to the server is the array
     * index plus one, so "MRF" is "1" and "BIRLA TYRES" is "17". Reordering or inserting entries
     * changes the meaning of every stored code, because jsonToText reads codes back by the same
     * index.
     */
    static String[] strTyre = {"MRF", "APOLLO", "JK TYRE", "CEAT", "BALKRISHNA", "TVS", "GOODYEAR", "FALCON", "GOVIND", "PTL", "KRYPTON", "BRIDGE STONE", "MICHELIN", "DUNLOP", "COOPER", "OTHERS", "BIRLA TYRES"};
    /**
     * Tyre wear choices. As with strTyre, the code is the index plus one, so "0" is sent as "1"
     * and "90" as "5". The dialog shows these Strings, and getTyreCond maps the picked one back to
     * its code.
     */
    static String[] strTyreCondition = {"0", "25", "50", "75", "90"};
    /**
     * Answer codes and copied field values. A rating field holds "" until a button is tapped, then
     * "1" to "5", or fewer codes for smaller groups. The date flags become "1" once a date is
     * picked. ClickNext treats "" as missing, so every reset writes "" rather than null, which the
     * equals calls could not take.
     */
    static String butRULCV = "", butTGCV = "", butLGSCV = "", butRSGCV = "", butLFCV = "", butOLBCV = "", butCCCV = "", butBRCV = "", butHLCV = "",
            butDLCV = "", butDRCV = "", butACCV = "", butFGCV = "", butDSCV = "", butDBCV = "", butCDSCV = "", butABSCV = "", butECCV = "",
            butEOLCV = "", butRCRCV = "", butDPCV = "", butISCV = "", butTNCV = "", butGLCV = "", butCECV = "", butSGCV = "", butBECV = "",
            butDILCV = "", butSNCV = "", butBTCV = "", butSMCV = "", butARCV = "", butVCCV = "", butDFCV = "", loadBody = "", noOfTyres = "",
            butDRECV = "", butBPFCV = "", butCVCCV = "", butRCSCV = "", butINCV = "", butIVDate = "", butTXVDate = "", butRPVDate = "",
            butHPACV = "", butFCVDate = "", butVLSDate = "", loadBodyBuild = "", lth = "", wth = "", hgh = "", seat = "";
    /**
     * Original-seat and axle spinner text and the HPA bank text, filled by ClickNext. A "Select"
     * placeholder is stored here as "".
     */
    static String orSeatCnd = "";
    static String axlCfg = "";
    static String hpa = "";
    /**
     * Brand and wear text per tyre, copied from the tyre views by ClickNext just before
     * validateTyres reads them. Values for tyres beyond the entered count are not checked.
     */
    static String tyre1Brand = "";
    static String tyre1Pg = "";
    static String tyre2Brand = "";
    static String tyre2Pg = "";
    static String tyre3Brand = "";
    static String tyre3Pg = "";
    static String tyre4Brand = "";
    static String tyre4Pg = "";
    static String tyre5Brand = "";
    static String tyre5Pg = "";
    static String tyre6Brand = "";
    static String tyre6Pg = "";
    static String tyre7Brand = "";
    static String tyre7Pg = "";
    static String tyre8Brand = "";
    static String tyre8Pg = "";
    static String tyre9Brand = "";
    static String tyre9Pg = "";
    static String tyre10Brand = "";
    static String tyre10Pg = "";
    /**
     * Codes for gate, steering and brake types and for the buyer fee. butSRS and butAxle instead
     * hold the tapped button's own label (for example "6X4") until jsonMake replaces it with a
     * code. butBFeeAmount holds the digits typed into CashPopup.
     */
    static String butLGST = "", butRSGT = "", butSGT = "", butBET = "", butSRS = "", butAxle = "", butBFee = "", butBFeeAmount = "";
    static String TAG = RetailCVValuationStepThree.class.getSimpleName();

    /**
     * Option buttons. Within a group XX, button butXXkCV stores code "k" in the static butXXCV
     * field when tapped. At most one button per group is coloured, because each tap greys the rest
     * of the group.
     */
    Button btNextCV3, butABS1CV, butABS2CV, butAC1CV, butAC2CV, butAR1CV, butAR2CV, butAR3CV, butAxleC1CV, butAxleC2CV, butAxleC3CV,
            butBE1CV, butBE2CV, butBE3CV, butBE4CV, butBE5CV, butBET1, butBET2, butBET3, butBPF1CV, butBPF2CV,
            butBR1CV, butBR2CV, butBR3CV, butBR4CV, butBR5CV, butBT1CV, butBT2CV, butBT3CV,
            butCC1CV, butCC2CV, butCC3CV, butCC4CV, butCC5CV, butCDS1CV, butCDS2CV, butCDS3CV,
            butCE1CV, butCE2CV, butCE3CV, butCE4CV, butCE5CV, butCVC1CV, butCVC2CV, butCVC3CV,
            butDB1CV, butDB2CV, butDB3CV, butDB4CV, butDB5CV, butDF1CV, butDF2CV,
            butDIL1CV, butDIL2CV, butDIL3CV, butDIL4CV, butDIL5CV, butDL1CV, butDL2CV, butDL3CV, butDL4CV, butDL5CV,
            butDP1CV, butDP2CV, butDP3CV, butDP4CV, butDP5CV, butDR1CV, butDR2CV, butDR3CV, butDR4CV, butDR5CV,
            butDRE1CV, butDRE2CV, butDS1CV, butDS2CV, butDS3CV, butEC1CV, butEC2CV, butEC3CV, butEC4CV, butEC5CV,
            butEOL1CV, butEOL2CV, butFG1CV, butFG2CV, butGL1CV, butGL2CV, butGL3CV, butGL4CV, butGL5CV,
            butHL1CV, butHL2CV, butHL3CV, butHL4CV, butHL5CV, butHPA1CV, butHPA2CV, butIN1CV, butIN2CV, butIN3CV,
            butIS1CV, butIS2CV, butIS3CV, butIS4CV, butIS5CV, butLF1CV, butLF2CV, butLF3CV, butLF4CV, butLF5CV,
            butLGS1CV, butLGS2CV, butLGS3CV, butLGS4CV, butLGS5CV, butLGST1, butLGST2,
            butOLB1CV, butOLB2CV, butOLB3CV, butOLB4CV, butOLB5CV, butRCR1CV, butRCR2CV, butRCR3CV, butRCR4CV, butRCR5CV,
            butRCS1CV, butRCS2CV, butRCS3CV, butRCS4CV, butRSG1CV, butRSG2CV, butRSG3CV, butRSG4CV, butRSG5CV,
            butRSGT1, butRSGT2, butRUL1CV, butRUL2CV, butSG1CV, butSG2CV, butSG3CV, butSG4CV, butSG5CV, butSGT1, butSGT2,
            butSM1CV, butSM2CV, butSM3CV, butSN1CV, butSN2CV, butSN3CV, butSN4CV, butSN5CV, butSRS1CV, butSRS2CV,
            butTG1CV, butTG2CV, butTG3CV, butTG4CV, butTG5CV, butTN1CV, butTN2CV, butTN3CV, butTN4CV, butTN5CV,
            butVC1CV, butVC2CV;
    /**
     * Tyre count field as an instance handle, looked up nowhere in this class's shown methods; the
     * static etNOT is the one the screen uses.
     */
    EditText etNoOfTyresCV;
    /**
     * llT1..llT10 are the ten tyre rows that noTyresDisplay shows or hides. llHPABank follows the
     * HPA choice, llIN3CV follows the insurance choice, and llSC hides for some sub-categories.
     */
    LinearLayout llHPABank, llIN3CV, llLF, llLGS, llOLB, llRSG, llRUL, llSC,
            llT1, llT10, llT2, llT3, llT4, llT5, llT6, llT7, llT8, llT9, llTG;
    TextView tvLF, tvLGS, tvOLB, tvRSG, tvRUL, tvTG;
    List axleCnd1 = null;
    String[] axleCnd2 = null;
    Boolean bus = false;
    /**
     * Adapter on srAC. initView loads it with other_veh_items, and setBusData swaps it for
     * bus_items.
     */
    ArrayAdapter<CharSequence> adapter = null;

    /**
     * Inflates the step layout, hooks the next button to ClickNext and stores the root in the
     * static view before initView runs. The order matters because initView may call jsonToText,
     * whose painters look buttons up through that static.
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.i(TAG, "onCreateView");
        final View view = inflater.inflate(R.layout.valuation_step_three_cv, container, false);
        btNextCV3 = (Button) view.findViewById(R.id.btNextCV3);
        // The next button gets its own listener rather than the shared onClick, whose switch has
        // no case for it.
        btNextCV3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClickNext();
            }
        });
        RetailCVValuationStepThree.view = view;
        initView(view);
        return view;
    }

    /**
     * Prepares the screen in a fixed order: capture shared handles, clear answers, find views,
     * hide sections by fee type, sub-category and vehicle type, attach listeners, then restore
     * saved answers. The restore must come after the listeners, because the watcher on etNOT must
     * already be attached for restored text to show the tyre rows.
     */
    public void initView(View view) {
        // fragmentM, res and dbAdapter are statics used later by loadNext, the static painters and
        // the restore at the end of this method.
        fragmentM = getFragmentManager();
        axleCnd1 = new ArrayList();
        res = getActivity();
        dbAdapter = AISQLLiteAdapter.getInstance(getActivity());
        // Clears answers a previous instance left in the statics, so a new job does not start with
        // old ratings.
        loadBody = "";
        noOfTyres = "";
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

        butDRECV = "";
        butBPFCV = "";
        butCVCCV = "";
        butRCSCV = "";
        butINCV = "";
        butIVDate = "";
        butTXVDate = "";
        butRPVDate = "";
        butHPACV = "";
        butFCVDate = "";
        butVLSDate = "";

        tvRUL = (TextView) view.findViewById(R.id.tvRUL);
        tvTG = (TextView) view.findViewById(R.id.tvTG);
        tvLGS = (TextView) view.findViewById(R.id.tvLGS);
        tvRSG = (TextView) view.findViewById(R.id.tvRSG);
        tvLF = (TextView) view.findViewById(R.id.tvLF);
        tvOLB = (TextView) view.findViewById(R.id.tvOLB);
        llRUL = (LinearLayout) view.findViewById(R.id.llRUL);
        llTG = (LinearLayout) view.findViewById(R.id.llTG);
        llLGS = (LinearLayout) view.findViewById(R.id.llLGS);
        llRSG = (LinearLayout) view.findViewById(R.id.llRSG);
        llLF = (LinearLayout) view.findViewById(R.id.llLF);
        llOLB = (LinearLayout) view.findViewById(R.id.llOLB);

        //Spinner
        srLBCV = (Spinner) view.findViewById(R.id.srLBCV);
        // srLBBV supplies load_body_build. ClickNext and jsonMake read its selection as text,
        // while jsonToText sets it by position.
        srLBBV = (Spinner) view.findViewById(R.id.srLBBV);
        srSC = (Spinner) view.findViewById(R.id.srSC);
        srOAS = (Spinner) view.findViewById(R.id.srOAS);
        srAC = (Spinner) view.findViewById(R.id.srAC);

        // srAC starts with the other_veh_items list, and ClickNext copies its selected text into
        // axlCfg.
        adapter = ArrayAdapter.createFromResource(getContext(), R.array.other_veh_items, android.R.layout.simple_spinner_item);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        srAC.setAdapter(adapter);

        etNOT = (EditText) view.findViewById(R.id.etNOT);
        etLen = (EditText) view.findViewById(R.id.etLen);
        etWth = (EditText) view.findViewById(R.id.etWth);
        etHgh = (EditText) view.findViewById(R.id.etHgh);
        etHPA = (Button) view.findViewById(R.id.etHPA);

        etT21CV = (TextView) view.findViewById(R.id.etT21CV);
        etT22CV = (TextView) view.findViewById(R.id.etT22CV);
        etT31CV = (TextView) view.findViewById(R.id.etT31CV);
        etT32CV = (TextView) view.findViewById(R.id.etT32CV);
        etT41CV = (TextView) view.findViewById(R.id.etT41CV);
        etT42CV = (TextView) view.findViewById(R.id.etT42CV);
        etT51CV = (TextView) view.findViewById(R.id.etT51CV);
        etT52CV = (TextView) view.findViewById(R.id.etT52CV);
        etT61CV = (TextView) view.findViewById(R.id.etT61CV);
        etT62CV = (TextView) view.findViewById(R.id.etT62CV);
        etT71CV = (TextView) view.findViewById(R.id.etT71CV);
        etT72CV = (TextView) view.findViewById(R.id.etT72CV);
        etT81CV = (TextView) view.findViewById(R.id.etT81CV);
        etT82CV = (TextView) view.findViewById(R.id.etT82CV);
        etT91CV = (TextView) view.findViewById(R.id.etT91CV);
        etT92CV = (TextView) view.findViewById(R.id.etT92CV);
        etT101CV = (TextView) view.findViewById(R.id.etT101CV);
        etT102CV = (TextView) view.findViewById(R.id.etT102CV);
        etT12CV = (TextView) view.findViewById(R.id.etT12CV);
        etT11CV = (TextView) view.findViewById(R.id.etT11CV);

        butRUL1CV = (Button) view.findViewById(R.id.butRUL1CV);
        butRUL2CV = (Button) view.findViewById(R.id.butRUL2CV);
        butTG1CV = (Button) view.findViewById(R.id.butTG1CV);
        butTG2CV = (Button) view.findViewById(R.id.butTG2CV);
        butTG3CV = (Button) view.findViewById(R.id.butTG3CV);
        butTG4CV = (Button) view.findViewById(R.id.butTG4CV);
        butTG5CV = (Button) view.findViewById(R.id.butTG5CV);
        butLGS1CV = (Button) view.findViewById(R.id.butLGS1CV);
        butLGS2CV = (Button) view.findViewById(R.id.butLGS2CV);
        butLGS3CV = (Button) view.findViewById(R.id.butLGS3CV);
        butLGS4CV = (Button) view.findViewById(R.id.butLGS4CV);
        butLGS5CV = (Button) view.findViewById(R.id.butLGS5CV);
        butRSG1CV = (Button) view.findViewById(R.id.butRSG1CV);
        butRSG2CV = (Button) view.findViewById(R.id.butRSG2CV);
        butRSG3CV = (Button) view.findViewById(R.id.butRSG3CV);
        butRSG4CV = (Button) view.findViewById(R.id.butRSG4CV);
        butRSG5CV = (Button) view.findViewById(R.id.butRSG5CV);
        butLF1CV = (Button) view.findViewById(R.id.butLF1CV);
        butLF2CV = (Button) view.findViewById(R.id.butLF2CV);
        butLF3CV = (Button) view.findViewById(R.id.butLF3CV);
        butLF4CV = (Button) view.findViewById(R.id.butLF4CV);
        butLF5CV = (Button) view.findViewById(R.id.butLF5CV);
        butOLB1CV = (Button) view.findViewById(R.id.butOLB1CV);
        butOLB2CV = (Button) view.findViewById(R.id.butOLB2CV);
        butOLB3CV = (Button) view.findViewById(R.id.butOLB3CV);
        butOLB4CV = (Button) view.findViewById(R.id.butOLB4CV);
        butOLB5CV = (Button) view.findViewById(R.id.butOLB5CV);
        butCC1CV = (Button) view.findViewById(R.id.butCC1CV);
        butCC2CV = (Button) view.findViewById(R.id.butCC2CV);
        butCC3CV = (Button) view.findViewById(R.id.butCC3CV);
        butCC4CV = (Button) view.findViewById(R.id.butCC4CV);
        butCC5CV = (Button) view.findViewById(R.id.butCC5CV);
        butBR1CV = (Button) view.findViewById(R.id.butBR1CV);
        butBR2CV = (Button) view.findViewById(R.id.butBR2CV);
        butBR3CV = (Button) view.findViewById(R.id.butBR3CV);
        butBR4CV = (Button) view.findViewById(R.id.butBR4CV);
        butBR5CV = (Button) view.findViewById(R.id.butBR5CV);
        butHL1CV = (Button) view.findViewById(R.id.butHL1CV);
        butHL2CV = (Button) view.findViewById(R.id.butHL2CV);
        butHL3CV = (Button) view.findViewById(R.id.butHL3CV);
        butHL4CV = (Button) view.findViewById(R.id.butHL4CV);
        butHL5CV = (Button) view.findViewById(R.id.butHL5CV);
        butDL1CV = (Button) view.findViewById(R.id.butDL1CV);
        butDL2CV = (Button) view.findViewById(R.id.butDL2CV);
        butDL3CV = (Button) view.findViewById(R.id.butDL3CV);
        butDL4CV = (Button) view.findViewById(R.id.butDL4CV);
        butDL5CV = (Button) view.findViewById(R.id.butDL5CV);
        butDR1CV = (Button) view.findViewById(R.id.butDR1CV);
        butDR2CV = (Button) view.findViewById(R.id.butDR2CV);
        butDR3CV = (Button) view.findViewById(R.id.butDR3CV);
        butDR4CV = (Button) view.findViewById(R.id.butDR4CV);
        butDR5CV = (Button) view.findViewById(R.id.butDR5CV);
        butDB1CV = (Button) view.findViewById(R.id.butDB1CV);
        butDB2CV = (Button) view.findViewById(R.id.butDB2CV);
        butDB3CV = (Button) view.findViewById(R.id.butDB3CV);
        butDB4CV = (Button) view.findViewById(R.id.butDB4CV);
        butDB5CV = (Button) view.findViewById(R.id.butDB5CV);
        butABS1CV = (Button) view.findViewById(R.id.butABS1CV);
        butABS2CV = (Button) view.findViewById(R.id.butABS2CV);
        butAC1CV = (Button) view.findViewById(R.id.butAC1CV);
        butAC2CV = (Button) view.findViewById(R.id.butAC2CV);
        butFG1CV = (Button) view.findViewById(R.id.butFG1CV);
        butFG2CV = (Button) view.findViewById(R.id.butFG2CV);
        butDS1CV = (Button) view.findViewById(R.id.butDS1CV);
        butDS2CV = (Button) view.findViewById(R.id.butDS2CV);
        butDS3CV = (Button) view.findViewById(R.id.butDS3CV);
        butCDS1CV = (Button) view.findViewById(R.id.butCDS1CV);
        butCDS2CV = (Button) view.findViewById(R.id.butCDS2CV);
        butCDS3CV = (Button) view.findViewById(R.id.butCDS3CV);

        butEC1CV = (Button) view.findViewById(R.id.butEC1CV);
        butEC2CV = (Button) view.findViewById(R.id.butEC2CV);
        butEC3CV = (Button) view.findViewById(R.id.butEC3CV);
        butEC4CV = (Button) view.findViewById(R.id.butEC4CV);
        butEC5CV = (Button) view.findViewById(R.id.butEC5CV);
        butEOL1CV = (Button) view.findViewById(R.id.butEOL1CV);
        butEOL2CV = (Button) view.findViewById(R.id.butEOL2CV);
        butRCR1CV = (Button) view.findViewById(R.id.butRCR1CV);
        butRCR2CV = (Button) view.findViewById(R.id.butRCR2CV);
        butRCR3CV = (Button) view.findViewById(R.id.butRCR3CV);
        butRCR4CV = (Button) view.findViewById(R.id.butRCR4CV);
        butRCR5CV = (Button) view.findViewById(R.id.butRCR5CV);
        butDP1CV = (Button) view.findViewById(R.id.butDP1CV);
        butDP2CV = (Button) view.findViewById(R.id.butDP2CV);
        butDP3CV = (Button) view.findViewById(R.id.butDP3CV);
        butDP4CV = (Button) view.findViewById(R.id.butDP4CV);
        butDP5CV = (Button) view.findViewById(R.id.butDP5CV);
        butIS1CV = (Button) view.findViewById(R.id.butIS1CV);
        butIS2CV = (Button) view.findViewById(R.id.butIS2CV);
        butIS3CV = (Button) view.findViewById(R.id.butIS3CV);
        butIS4CV = (Button) view.findViewById(R.id.butIS4CV);
        butIS5CV = (Button) view.findViewById(R.id.butIS5CV);
        butTN1CV = (Button) view.findViewById(R.id.butTN1CV);
        butTN2CV = (Button) view.findViewById(R.id.butTN2CV);
        butTN3CV = (Button) view.findViewById(R.id.butTN3CV);
        butTN4CV = (Button) view.findViewById(R.id.butTN4CV);
        butTN5CV = (Button) view.findViewById(R.id.butTN5CV);
        butGL1CV = (Button) view.findViewById(R.id.butGL1CV);
        butGL2CV = (Button) view.findViewById(R.id.butGL2CV);
        butGL3CV = (Button) view.findViewById(R.id.butGL3CV);
        butGL4CV = (Button) view.findViewById(R.id.butGL4CV);
        butGL5CV = (Button) view.findViewById(R.id.butGL5CV);
        butCE1CV = (Button) view.findViewById(R.id.butCE1CV);
        butCE2CV = (Button) view.findViewById(R.id.butCE2CV);
        butCE3CV = (Button) view.findViewById(R.id.butCE3CV);
        butCE4CV = (Button) view.findViewById(R.id.butCE4CV);
        butCE5CV = (Button) view.findViewById(R.id.butCE5CV);
        butSG1CV = (Button) view.findViewById(R.id.butSG1CV);
        butSG2CV = (Button) view.findViewById(R.id.butSG2CV);
        butSG3CV = (Button) view.findViewById(R.id.butSG3CV);
        butSG4CV = (Button) view.findViewById(R.id.butSG4CV);
        butSG5CV = (Button) view.findViewById(R.id.butSG5CV);
        butBE1CV = (Button) view.findViewById(R.id.butBE1CV);
        butBE2CV = (Button) view.findViewById(R.id.butBE2CV);
        butBE3CV = (Button) view.findViewById(R.id.butBE3CV);
        butBE4CV = (Button) view.findViewById(R.id.butBE4CV);
        butBE5CV = (Button) view.findViewById(R.id.butBE5CV);
        butDIL1CV = (Button) view.findViewById(R.id.butDIL1CV);
        butDIL2CV = (Button) view.findViewById(R.id.butDIL2CV);
        butDIL3CV = (Button) view.findViewById(R.id.butDIL3CV);
        butDIL4CV = (Button) view.findViewById(R.id.butDIL4CV);
        butDIL5CV = (Button) view.findViewById(R.id.butDIL5CV);
        butSN1CV = (Button) view.findViewById(R.id.butSN1CV);
        butSN2CV = (Button) view.findViewById(R.id.butSN2CV);
        butSN3CV = (Button) view.findViewById(R.id.butSN3CV);
        butSN4CV = (Button) view.findViewById(R.id.butSN4CV);
        butSN5CV = (Button) view.findViewById(R.id.butSN5CV);
        butBT1CV = (Button) view.findViewById(R.id.butBT1CV);
        butBT2CV = (Button) view.findViewById(R.id.butBT2CV);
        butBT3CV = (Button) view.findViewById(R.id.butBT3CV);
        butSM1CV = (Button) view.findViewById(R.id.butSM1CV);
        butSM2CV = (Button) view.findViewById(R.id.butSM2CV);
        butSM3CV = (Button) view.findViewById(R.id.butSM3CV);
        butAR1CV = (Button) view.findViewById(R.id.butAR1CV);
        butAR2CV = (Button) view.findViewById(R.id.butAR2CV);
        butAR3CV = (Button) view.findViewById(R.id.butAR3CV);
        butVC1CV = (Button) view.findViewById(R.id.butVC1CV);
        butVC2CV = (Button) view.findViewById(R.id.butVC2CV);
        butDF1CV = (Button) view.findViewById(R.id.butDF1CV);
        butDF2CV = (Button) view.findViewById(R.id.butDF2CV);
        butDRE1CV = (Button) view.findViewById(R.id.butDRE1CV);
        butDRE2CV = (Button) view.findViewById(R.id.butDRE2CV);
        butBPF1CV = (Button) view.findViewById(R.id.butBPF1CV);
        butBPF2CV = (Button) view.findViewById(R.id.butBPF2CV);
        butCVC1CV = (Button) view.findViewById(R.id.butCVC1CV);
        butCVC2CV = (Button) view.findViewById(R.id.butCVC2CV);
        butCVC3CV = (Button) view.findViewById(R.id.butCVC3CV);
        butRCS1CV = (Button) view.findViewById(R.id.butRCS1CV);
        butRCS2CV = (Button) view.findViewById(R.id.butRCS2CV);
        butRCS3CV = (Button) view.findViewById(R.id.butRCS3CV);
        butRCS4CV = (Button) view.findViewById(R.id.butRCS4CV);
        butIN1CV = (Button) view.findViewById(R.id.butIN1CV);
        butIN2CV = (Button) view.findViewById(R.id.butIN2CV);
        butIN3CV = (Button) view.findViewById(R.id.butIN3CV);

        butIVCV = (Button) view.findViewById(R.id.butIVCV);
        butTXVCV = (Button) view.findViewById(R.id.butTXVCV);
        butRPCV = (Button) view.findViewById(R.id.butRPCV);
        butHPA1CV = (Button) view.findViewById(R.id.butHPA1CV);
        butHPA2CV = (Button) view.findViewById(R.id.butHPA2CV);
        butFCVCV = (Button) view.findViewById(R.id.butFCVCV);
        butVLSCV = (Button) view.findViewById(R.id.butVLSCV);
        butSRS1CV = (Button) view.findViewById(R.id.butSRS1CV);
        butSRS2CV = (Button) view.findViewById(R.id.butSRS2CV);

        butAxleC1CV = (Button) view.findViewById(R.id.butAxleC1CV);
        butAxleC2CV = (Button) view.findViewById(R.id.butAxleC2CV);
        butAxleC3CV = (Button) view.findViewById(R.id.butAxleC3CV);
        llHPABank = (LinearLayout) view.findViewById(R.id.llHPABank);
        butLGST1 = (Button) view.findViewById(R.id.butLGST1CV);
        butLGST2 = (Button) view.findViewById(R.id.butLGST2CV);
        butRSGT1 = (Button) view.findViewById(R.id.butRSGT1CV);
        butRSGT2 = (Button) view.findViewById(R.id.butRSGT2CV);
        butSGT1 = (Button) view.findViewById(R.id.butSGT1CV);
        butSGT2 = (Button) view.findViewById(R.id.butSGT2CV);
        butBET1 = (Button) view.findViewById(R.id.butBET1CV);
        butBET2 = (Button) view.findViewById(R.id.butBET2CV);
        butBET3 = (Button) view.findViewById(R.id.butBET3CV);
        llT1 = (LinearLayout) view.findViewById(R.id.llT1);
        llT2 = (LinearLayout) view.findViewById(R.id.llT2);
        llT3 = (LinearLayout) view.findViewById(R.id.llT3);
        llT4 = (LinearLayout) view.findViewById(R.id.llT4);
        llT5 = (LinearLayout) view.findViewById(R.id.llT5);
        llT6 = (LinearLayout) view.findViewById(R.id.llT6);
        llT7 = (LinearLayout) view.findViewById(R.id.llT7);
        llT8 = (LinearLayout) view.findViewById(R.id.llT8);
        llT9 = (LinearLayout) view.findViewById(R.id.llT9);
        llT10 = (LinearLayout) view.findViewById(R.id.llT10);
        llSC = (LinearLayout) view.findViewById(R.id.llSC);
        llIN3CV = (LinearLayout) view.findViewById(R.id.llIN3CV);
        llBFee = (LinearLayout) view.findViewById(R.id.llBFee);
        butBFee1 = (Button) view.findViewById(R.id.butBFee1);
        butBFee2 = (Button) view.findViewById(R.id.butBFee2);

        // The buyer-fee row appears only when Mainscreen.strFee_Type is "1". The same test in
        // ClickNext and jsonMake decides whether a buyer-fee answer is required and sent.
        if (Mainscreen.strFee_Type.equals("1")) {
            llBFee.setVisibility(View.VISIBLE);
        } else {
            llBFee.setVisibility(View.GONE);
        }

        // Sub-categories "1" to "4" chosen in step two hide the seat-configuration row. Any other
        // value leaves it visible. ClickNext still reads srSC either way.
        if (RetailCVValuationStepTwo.strVehiSubCate.equals("1") || RetailCVValuationStepTwo.strVehiSubCate.equals("2")
                || RetailCVValuationStepTwo.strVehiSubCate.equals("3") || RetailCVValuationStepTwo.strVehiSubCate.equals("4")) {
            llSC.setVisibility(View.GONE);
        }

        // For vehicle type "2" the service, cranking, drive, brake-pedal and radiator rows and the
        // function heading are hidden. jsonMake sends "NA" for these fields whenever the type is
        // not "1".
        if (Mainscreen.strVehiType.equals("2")) {
            LinearLayout llVLSCV = (LinearLayout) view.findViewById(R.id.llVLSCV);
            llVLSCV.setVisibility(View.GONE);
            LinearLayout llVCCV = (LinearLayout) view.findViewById(R.id.llVCCV);
            llVCCV.setVisibility(View.GONE);
            LinearLayout llDFCV = (LinearLayout) view.findViewById(R.id.llDFCV);
            llDFCV.setVisibility(View.GONE);
            LinearLayout llDRECV = (LinearLayout) view.findViewById(R.id.llDRECV);
            llDRECV.setVisibility(View.GONE);
            LinearLayout llBPFCV = (LinearLayout) view.findViewById(R.id.llBPFCV);
            llBPFCV.setVisibility(View.GONE);
            LinearLayout llRCRCV = (LinearLayout) view.findViewById(R.id.llRCRCV);
            llRCRCV.setVisibility(View.GONE);
            TextView tvFun = (TextView) view.findViewById(R.id.tvFunction);
            tvFun.setVisibility(View.GONE);
        }

        // Reshows the tyre rows as the count changes. Empty text leaves the rows as they were.
        // Text that does not parse as an int, such as a number too large for one, shows a single
        // row. Example: typing "6" shows rows 1 to 6.
        etNOT.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() != 0) {
                    try {
                        noTyresDisplay(Integer.parseInt(etNOT.getText().toString()));
                    } catch (NumberFormatException nfe) {
                        // Fallback for unparsable input is one row, not zero.
                        noTyresDisplay(1);
                    }
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // All option buttons route to this fragment's onClick, which tells them apart by id.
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

        // Tyre brand and wear views are clickable too, and onClick opens a choice dialog for each.
        etT11CV.setOnClickListener(this);
        etT21CV.setOnClickListener(this);
        etT31CV.setOnClickListener(this);
        etT41CV.setOnClickListener(this);
        etT51CV.setOnClickListener(this);
        etT61CV.setOnClickListener(this);
        etT71CV.setOnClickListener(this);
        etT81CV.setOnClickListener(this);
        etT91CV.setOnClickListener(this);
        etT101CV.setOnClickListener(this);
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

        // The shared adapter may already be open. It is opened only if needed and closed again
        // once the record is read.
        if (!dbAdapter.isOpen()) {
            dbAdapter.open();
        }
        // Saved step-3 JSON for the current lead. A null or empty result falls through to the next
        // source.
        String strStep3Bundle = dbAdapter.getStep3Data(Mainscreen.strLeadId);
        boolean restored = false;
        dbAdapter.close();
        // Sources are tried in order: the database, the "step3final" preference, then a server
        // request when stepDetail is "3" or fromQC is "True". Only the first two set restored.
        // restored becomes true as soon as the JSON parses, even if jsonToText stops part way,
        // because jsonToText catches its own exceptions.
        if (!("".equals(strStep3Bundle)) && strStep3Bundle != null) {
            JSONObject stepBundle = null;
            try {
                stepBundle = new JSONObject(strStep3Bundle);
                jsonToText(stepBundle);
                restored = true;
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (!Util.getstringvaluefromkey(getActivity(), "step3final").equals("")) {
            try {
                JSONObject stepBundle = new JSONObject(Util.getstringvaluefromkey(getActivity(), "step3final"));
                jsonToText(stepBundle);
                restored = true;
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (Util.getstringvaluefromkey(getActivity(), "stepDetail").equals("3")) {
            // Asks the server for this lead's saved fields, posting jsonMakeforFields under the
            // "getValFields" name. restored stays false on this path, so the second reset below
            // still runs after the call returns.
            WebServicesCall.webCall(getActivity(), getContext()
                    , jsonMakeforFields(), "getValFields");
        } else if (Util.getstringvaluefromkey(getActivity(), "fromQC").equals("True")) {
            WebServicesCall.webCall(getActivity(), getContext()
                    , jsonMakeforFields(), "getValFields");
        }
        // Records the step as "2" whichever source was used, so a later build no longer takes the
        // stepDetail "3" branch.
        Util.setvalueAgainstKey(getActivity(), "stepDetail", "2");
        // With nothing restored, every answer static is cleared again. This includes the spinner,
        // tyre, type and buyer-fee fields that the first reset left alone.
        if (!restored) {
        loadBody = "";
        noOfTyres = "";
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

        butDRECV = "";
        butBPFCV = "";
        butCVCCV = "";
        butRCSCV = "";
        butINCV = "";
        butIVDate = "";
        butTXVDate = "";
        butRPVDate = "";
        butHPACV = "";
        butFCVDate = "";
        butVLSDate = "";
        loadBodyBuild = "";
        lth = "";
        wth = "";
        hgh = "";
        seat = "";
        orSeatCnd = "";
        axlCfg = "";
        hpa = "";
        tyre1Brand = "";
        tyre1Pg = "";
        tyre2Brand = "";
        tyre2Pg = "";
        tyre3Brand = "";
        tyre3Pg = "";
        tyre4Brand = "";
        tyre4Pg = "";
        tyre5Brand = "";
        tyre5Pg = "";
        tyre6Brand = "";
        tyre6Pg = "";
        tyre7Brand = "";
        tyre7Pg = "";
        tyre8Brand = "";
        tyre8Pg = "";
        tyre9Brand = "";
        tyre9Pg = "";
        tyre10Brand = "";
        tyre10Pg = "";

        butLGST = "";
        butRSGT = "";
        butSGT = "";
        butBET = "";
        butSRS = "";
        butAxle = "";
        butBFee = "";
        butBFeeAmount = "";
        }
    }

    /**
     * Builds the request for a lead's saved fields: the access token from preferences, category
     * "4" and the current lead id. A JSONException is only printed, and the partly filled object
     * is still returned.
     */
    public JSONObject jsonMakeforFields() {
        JSONObject jLocation = new JSONObject();
        try {
            jLocation.put("access_token", Util.getstringvaluefromkey(getActivity(), "accessToken"));
            // The key here is vehicle_cat, while jsonMake uses vehi_category for the same value.
            jLocation.put("vehicle_cat", "4");
            jLocation.put("lead_id", Mainscreen.strLeadId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jLocation;
    }

    /**
     * Shows the first noOfTyres of the ten tyre rows and hides the rest. All rows are hidden
     * first, so lowering the count removes rows: going from 8 to 3 leaves rows 1 to 3. Any value
     * of 10 or more shows all ten, and zero or a negative value shows none.
     */
    public void noTyresDisplay(int noOfTyres) {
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

        // Counts above ten share this branch, since the layout has only ten rows.
        if (noOfTyres >= 10) {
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
        } else if (noOfTyres == 9) {
            llT1.setVisibility(View.VISIBLE);
            llT2.setVisibility(View.VISIBLE);
            llT3.setVisibility(View.VISIBLE);
            llT4.setVisibility(View.VISIBLE);
            llT5.setVisibility(View.VISIBLE);
            llT6.setVisibility(View.VISIBLE);
            llT7.setVisibility(View.VISIBLE);
            llT8.setVisibility(View.VISIBLE);
            llT9.setVisibility(View.VISIBLE);
        } else if (noOfTyres == 8) {
            llT1.setVisibility(View.VISIBLE);
            llT2.setVisibility(View.VISIBLE);
            llT3.setVisibility(View.VISIBLE);
            llT4.setVisibility(View.VISIBLE);
            llT5.setVisibility(View.VISIBLE);
            llT6.setVisibility(View.VISIBLE);
            llT7.setVisibility(View.VISIBLE);
            llT8.setVisibility(View.VISIBLE);
        } else if (noOfTyres == 7) {
            llT1.setVisibility(View.VISIBLE);
            llT2.setVisibility(View.VISIBLE);
            llT3.setVisibility(View.VISIBLE);
            llT4.setVisibility(View.VISIBLE);
            llT5.setVisibility(View.VISIBLE);
            llT6.setVisibility(View.VISIBLE);
            llT7.setVisibility(View.VISIBLE);
        } else if (noOfTyres == 6) {
            llT1.setVisibility(View.VISIBLE);
            llT2.setVisibility(View.VISIBLE);
            llT3.setVisibility(View.VISIBLE);
            llT4.setVisibility(View.VISIBLE);
            llT5.setVisibility(View.VISIBLE);
            llT6.setVisibility(View.VISIBLE);
        } else if (noOfTyres == 5) {
            llT1.setVisibility(View.VISIBLE);
            llT2.setVisibility(View.VISIBLE);
            llT3.setVisibility(View.VISIBLE);
            llT4.setVisibility(View.VISIBLE);
            llT5.setVisibility(View.VISIBLE);
        } else if (noOfTyres == 4) {
            llT1.setVisibility(View.VISIBLE);
            llT2.setVisibility(View.VISIBLE);
            llT3.setVisibility(View.VISIBLE);
            llT4.setVisibility(View.VISIBLE);
        } else if (noOfTyres == 3) {
            llT1.setVisibility(View.VISIBLE);
            llT2.setVisibility(View.VISIBLE);
            llT3.setVisibility(View.VISIBLE);
        } else if (noOfTyres == 2) {
            llT1.setVisibility(View.VISIBLE);
            llT2.setVisibility(View.VISIBLE);
        } else if (noOfTyres == 1) {
            llT1.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Paints a tapped option. v gets the colour for rank no, from 1 (very bad) to 5 (very good);
     * any other no leaves v as it is. Each non-zero id among p1..p4 is greyed through the static
     * view. The rank only picks the colour and is separate from the code onClick stores; for
     * example butEC1CV is painted rank 4 while storing "1".
     */
    public void setBackDrawable(View v, int no, int p1, int p2, int p3, int p4) {
        Button bg = (Button) v;
        // Drawables by rank: 1 vry_bad, 2 bad_btn, 3 avg_btn, 4 gud_btn, 5 vrygud_btn.
        switch (no) {
            case 1:
                bg.setBackgroundDrawable(getResources().getDrawable(R.drawable.vry_bad));
                break;
            case 2:
                bg.setBackgroundDrawable(getResources().getDrawable(R.drawable.bad_btn));
                break;
            case 3:
                bg.setBackgroundDrawable(getResources().getDrawable(R.drawable.avg_btn));
                break;
            case 4:
                bg.setBackgroundDrawable(getResources().getDrawable(R.drawable.gud_btn));
                break;
            case 5:
                bg.setBackgroundDrawable(getResources().getDrawable(R.drawable.vrygud_btn));
                break;
        }
        // Zero marks an unused slot, which lets two-, three- and four-button groups share this
        // four-slot signature.
        if (p1 != 0) {
            Button p = (Button) view.findViewById(p1);
            p.setBackgroundDrawable(getResources().getDrawable(R.drawable.grey_btn));
        }
        if (p2 != 0) {
            Button p = (Button) view.findViewById(p2);
            p.setBackgroundDrawable(getResources().getDrawable(R.drawable.grey_btn));
        }
        if (p3 != 0) {
            Button p = (Button) view.findViewById(p3);
            p.setBackgroundDrawable(getResources().getDrawable(R.drawable.grey_btn));
        }
        if (p4 != 0) {
            Button p = (Button) view.findViewById(p4);
            p.setBackgroundDrawable(getResources().getDrawable(R.drawable.grey_btn));
        }

    }

    /**
     * Dispatches every tap on the shared listener by view id. Rating buttons store their code in
     * the group's static and repaint the group. Date buttons open a picker and raise a flag. The
     * HPA bank and tyre views open list dialogs, and the buyer-fee pair also drives CashPopup.
     * Nothing is sent here; ClickNext reads the statics later.
     */
    @Override
    public void onClick(View v) {
        Log.e(TAG, "loadbody" + v.getId());
        switch (v.getId()) {
            // Two-button group: the first stores "1" and is painted very good, the second stores
            // "2" and is painted bad. The same pattern repeats for ABS, AC, flooring, cranks,
            // drives, brake pedal, HPA and the gate and steering type pairs.
            case R.id.butRUL1CV:
                setBackDrawable(v, 5, R.id.butRUL2CV, 0, 0, 0);
                butRULCV = "1";
                break;
            case R.id.butRUL2CV:
                setBackDrawable(v, 2, R.id.butRUL1CV, 0, 0, 0);
                butRULCV = "2";
                break;
            // Five-button group: button k stores "k", is painted with rank k and greys the other
            // four. The same shape repeats for the gates, load floor, overall body, chassis,
            // bumper, lamps, doors, dashboard and the engine and running-gear groups.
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
            // Three-button group: the buttons store "1" to "3" and grey the other two. The same
            // shape covers co-driver seats, battery, starter, alternator, current condition,
            // insurance and brake type.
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
            // Engine condition stores its codes in button order but paints ranks 4, 2, 1, 5, 3, so
            // the colour here does not follow the code.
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
            // The oil-leak pair paints the first button very bad and the second very good, the
            // reverse of the other pairs, while still storing "1" and "2".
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
            case R.id.butVC1CV:
                setBackDrawable(v, 5, R.id.butVC2CV, 0, 0, 0);
                butVCCV = "1";
                break;
            case R.id.butVC2CV:
                setBackDrawable(v, 2, R.id.butVC1CV, 0, 0, 0);
                butVCCV = "2";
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
            // RC status has four buttons, so the last slot passed to setBackDrawable is 0.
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
            // HPA yes also shows the bank picker row, and HPA no hides it. The bank text itself
            // stays in etHPA, and jsonMake sends it either way.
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
            // Insurance choices 1 and 2 show the llIN3CV row, and choice 3 hides it.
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
            // Date buttons have no group, so only the tapped button is painted. Util.setDate
            // receives the button, and jsonMake later sends the button's text as the date. The
            // flag only records that a date was picked, and ClickNext does not check it.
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
            case R.id.butFCVCV:
                setBackDrawable(v, 5, 0, 0, 0, 0);
                Util.setDate(v, getActivity());
                butFCVDate = "1";
                break;
            case R.id.butVLSCV:
                setBackDrawable(v, 5, 0, 0, 0, 0);
                Util.setDate(v, getActivity());
                butVLSDate = "1";
                break;
            // Axle buttons store their own label instead of a code. jsonMake maps "4X2", "6X4" and
            // "8X4" to "1", "2" and "3".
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
            // Opens the HPA bank list from Util.getHpaBank, passing in the tapped view.
            case R.id.etHPA:
                Util.setAlertDialog(v, getActivity(), "HPA Bank", Util.getHpaBank);
                break;
            // Each tyre brand view opens a list of strTyre and each wear view a list of
            // strTyreCondition. The tyre number only titles the dialog. getTyreMake and
            // getTyreCond later need the view text to equal an array entry exactly.
            case R.id.etT11CV:
                Util.setAlertDialogTV(v, getActivity(), "Tyre 1", strTyre);
                break;
            case R.id.etT12CV:
                Util.setAlertDialogTV(v, getActivity(), "Tyre 1", strTyreCondition);
                break;
            case R.id.etT21CV:
                Util.setAlertDialogTV(v, getActivity(), "Tyre 2", strTyre);
                break;
            case R.id.etT22CV:
                Util.setAlertDialogTV(v, getActivity(), "Tyre 2", strTyreCondition);
                break;
            case R.id.etT31CV:
                Util.setAlertDialogTV(v, getActivity(), "Tyre 3", strTyre);
                break;
            case R.id.etT32CV:
                Util.setAlertDialogTV(v, getActivity(), "Tyre 3", strTyreCondition);
                break;
            case R.id.etT41CV:
                Util.setAlertDialogTV(v, getActivity(), "Tyre 4", strTyre);
                break;
            case R.id.etT42CV:
                Util.setAlertDialogTV(v, getActivity(), "Tyre 4", strTyreCondition);
                break;
            case R.id.etT51CV:
                Util.setAlertDialogTV(v, getActivity(), "Tyre 5", strTyre);
                break;
            case R.id.etT52CV:
                Util.setAlertDialogTV(v, getActivity(), "Tyre 5", strTyreCondition);
                break;
            case R.id.etT61CV:
                Util.setAlertDialogTV(v, getActivity(), "Tyre 6", strTyre);
                break;
            case R.id.etT62CV:
                Util.setAlertDialogTV(v, getActivity(), "Tyre 6", strTyreCondition);
                break;
            case R.id.etT71CV:
                Util.setAlertDialogTV(v, getActivity(), "Tyre 7", strTyre);
                break;
            case R.id.etT72CV:
                Util.setAlertDialogTV(v, getActivity(), "Tyre 7", strTyreCondition);
                break;
            case R.id.etT81CV:
                Util.setAlertDialogTV(v, getActivity(), "Tyre 8", strTyre);
                break;
            case R.id.etT82CV:
                Util.setAlertDialogTV(v, getActivity(), "Tyre 8", strTyreCondition);
                break;
            case R.id.etT91CV:
                Util.setAlertDialogTV(v, getActivity(), "Tyre 9", strTyre);
                break;
            case R.id.etT92CV:
                Util.setAlertDialogTV(v, getActivity(), "Tyre 9", strTyreCondition);
                break;
            case R.id.etT101CV:
                Util.setAlertDialogTV(v, getActivity(), "Tyre 10", strTyre);
                break;
            case R.id.etT102CV:
                Util.setAlertDialogTV(v, getActivity(), "Tyre 10", strTyreCondition);
                break;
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
            // Second-row seat buttons store their label too. jsonMake maps "FLAT BED" to "1" and
            // "BERTH" to "2".
            case R.id.butSRS1CV:
                setBackDrawable(v, 5, R.id.butSRS2CV, 0, 0, 0);
                butSRS = butSRS1CV.getText().toString();
                break;
            case R.id.butSRS2CV:
                setBackDrawable(v, 2, R.id.butSRS1CV, 0, 0, 0);
                butSRS = butSRS2CV.getText().toString();
                break;
            case R.id.butSGT1CV:
                setBackDrawable(v, 5, R.id.butSGT2CV, 0, 0, 0);
                butSGT = "1";
                break;
            case R.id.butSGT2CV:
                setBackDrawable(v, 2, R.id.butSGT1CV, 0, 0, 0);
                butSGT = "2";
                break;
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
            // Fee collected: stores "1" and asks for the amount in CashPopup, which starts from an
            // amount entered earlier.
            case R.id.butBFee1:
                butBFee = "1";
                setBackDrawable(v, 5, R.id.butBFee2, 0, 0, 0);
                CashPopup();
                break;
            // Fee not collected: stores "2" and clears the amount, so jsonMake leaves
            // buyer_fees_amount out.
            case R.id.butBFee2:
                butBFee = "2";
                setBackDrawable(v, 1, R.id.butBFee1, 0, 0, 0);
                butBFeeAmount = "";
                break;
        }
    }

    /**
     * Shows a modal prompt for the collected buyer fee. The field starts with the earlier amount,
     * or "0" if there is none, and writes the result to the static butBFeeAmount read by jsonMake.
     */
    public void CashPopup() {
        Context context = getContext();
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("Buyer Fees");
        builder.setMessage("Collected Amount");
        final EditText input = new EditText(context);
        // Requests numeric input, so the keyboard offers digits rather than text.
        input.setInputType(InputType.TYPE_CLASS_NUMBER);
        if (!butBFeeAmount.equals(""))
            input.setText(butBFeeAmount);
        else
            input.setText("0");
        builder.setView(input);
        // Back presses and outside taps do not close the prompt; OK is its only button.
        builder.setCancelable(false);
        builder.setPositiveButton("OK",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // Blank input is stored as "0", so the amount is never empty after OK and
                        // jsonMake includes it.
                        String ok = input.getEditableText().toString().trim();
                        if (ok.equals("")) {
                            ok = "0";
                        }
                        butBFeeAmount = ok;
                        dialogInterface.dismiss();
                    }
                });
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    /**
     * Collects the screen into statics, validates, and submits. The first check needs a set of
     * ratings, the dimensions and the tyre count. validateTyres then needs brand and wear for each
     * counted tyre. With fee type "1" a buyer-fee choice is also needed. A passing form goes as
     * step3 by webCallNewFlow when UtilMethods accepts the user type, otherwise as FWStep3 by
     * webCall.
     */
    public void ClickNext() {
        loadBody = "";
        // Spinner selections are read as display text. The "Select" placeholder becomes "" so the
        // emptiness check below catches it.
        loadBodyBuild = srLBBV.getSelectedItem().toString();
        if (loadBodyBuild.equals("Select"))
            loadBodyBuild = "";

        seat = srSC.getSelectedItem().toString();
        if (seat.equals("Select"))
            seat = "";

        orSeatCnd = srOAS.getSelectedItem().toString();
        if (orSeatCnd.equals("Select"))
            orSeatCnd = "";

        axlCfg = srAC.getSelectedItem().toString();
        if (axlCfg.equals("Select"))
            axlCfg = "";

        // Raw text of the count, dimensions, HPA bank and tyre views. validateTyres reads the tyre
        // copies made here, so these assignments must come before it.
        noOfTyres = etNOT.getText().toString();
        lth = etLen.getText().toString();
        wth = etWth.getText().toString();
        hgh = etHgh.getText().toString();
        hpa = etHPA.getText().toString();
        tyre1Brand = etT11CV.getText().toString();
        tyre1Pg = etT12CV.getText().toString();
        tyre2Brand = etT21CV.getText().toString();
        tyre2Pg = etT22CV.getText().toString();
        tyre3Brand = etT31CV.getText().toString();
        tyre3Pg = etT32CV.getText().toString();
        tyre4Brand = etT41CV.getText().toString();
        tyre4Pg = etT42CV.getText().toString();
        tyre5Brand = etT51CV.getText().toString();
        tyre5Pg = etT52CV.getText().toString();
        tyre6Brand = etT61CV.getText().toString();
        tyre6Pg = etT62CV.getText().toString();
        tyre7Brand = etT71CV.getText().toString();
        tyre7Pg = etT72CV.getText().toString();
        tyre8Brand = etT81CV.getText().toString();
        tyre8Pg = etT82CV.getText().toString();
        tyre9Brand = etT91CV.getText().toString();
        tyre9Pg = etT92CV.getText().toString();
        tyre10Brand = etT101CV.getText().toString();
        tyre10Pg = etT102CV.getText().toString();

        // Only the listed fields are required. The refrigeration unit, gates, load floor, overall
        // body, flooring, brakes, gate and brake types, axle, HPA, vehicle-function and date
        // fields are not in this check, so they may be sent empty. An empty listed field logs the
        // current values and shows one alert.
        if (loadBodyBuild.equals("Select") || loadBodyBuild.equals("") || butTGCV.equals("")
                || butCCCV.equals("") || noOfTyres.equals("") || lth.equals("") || wth.equals("") || hgh.equals("")
                || butBRCV.equals("") || butHLCV.equals("") || butDLCV.equals("") || butDRCV.equals("")
                || butDBCV.equals("") || butABSCV.equals("") || butACCV.equals("") || butDSCV.equals("")
                || butCDSCV.equals("") || butECCV.equals("") || butEOLCV.equals("") || butDPCV.equals("")
                || butISCV.equals("") || butTNCV.equals("") || butGLCV.equals("") || butCECV.equals("") || butSGCV.equals("")
                || butDILCV.equals("") || butSNCV.equals("") || butBTCV.equals("") || butSMCV.equals("") || butARCV.equals("")
                || butSGT.equals("") || butCVCCV.equals("") || butRCSCV.equals("") || butINCV.equals("")) {
            Log.e(TAG, "loadBody " + loadBody);
            Log.e(TAG, "loadBodyBuild " + loadBodyBuild);
            Log.e(TAG, "butRULCV " + butRULCV);
            Log.e(TAG, "butTGCV " + butTGCV);
            Log.e(TAG, "butLGSCV " + butLGSCV);
            Log.e(TAG, "butRSGCV " + butRSGCV);
            Log.e(TAG, "butLFCV " + butLFCV);
            Log.e(TAG, "butOLBCV " + butOLBCV);
            Log.e(TAG, "butCCCV " + butCCCV);
            Log.e(TAG, "noOfTyres" + noOfTyres);
            Log.e(TAG, "lth " + lth);
            Log.e(TAG, "wth " + wth);
            Log.e(TAG, "hgh " + hgh);
            Log.e(TAG, "butBRCV " + butBRCV);
            Log.e(TAG, "butHLCV " + butHLCV);
            Log.e(TAG, "butDLCV " + butDLCV);
            Log.e(TAG, "butDRCV " + butDRCV);
            Log.e(TAG, "butDBCV " + butDBCV);
            Log.e(TAG, "butABSCV " + butABSCV);
            Log.e(TAG, "butACCV " + butACCV);
            Log.e(TAG, "seat " + seat);
            Log.e(TAG, "butFGCV" + butFGCV);
            Log.e(TAG, "butDSCV" + butDSCV);
            Log.e(TAG, "butCDSCV" + butCDSCV);
            Log.e(TAG, "orSeatCnd " + orSeatCnd);
            Log.e(TAG, "butECCV " + butECCV);
            Log.e(TAG, "butEOLCV " + butEOLCV);
            Log.e(TAG, "butRCRCV " + butRCRCV);
            Log.e(TAG, "butDPCV " + butDPCV);
            Log.e(TAG, "butISCV " + butISCV);
            Log.e(TAG, "butTNCV " + butTNCV);
            Log.e(TAG, "butGLCV " + butGLCV);
            Log.e(TAG, "butCECV " + butCECV);
            Log.e(TAG, "butSGCV " + butSGCV);
            Log.e(TAG, "axlCfg " + butBECV);
            Log.e(TAG, "axlCfg " + axlCfg);
            Log.e(TAG, "butDILCV " + butDILCV);
            Log.e(TAG, "butSNCV " + butSNCV);
            Log.e(TAG, "butBTCV " + butBTCV);
            Log.e(TAG, "butSMCV " + butSMCV);
            Log.e(TAG, "butARCV " + butARCV);
            Log.e(TAG, "butVC1CV " + butVC1CV);
            Log.e(TAG, "butDFCV " + butDFCV);

            Log.e(TAG, "butDRECV " + butDRECV);
            Log.e(TAG, "butBPFCV " + butBPFCV);
            Log.e(TAG, "butCVCCV " + butCVCCV);
            Log.e(TAG, "butRCSCV " + butRCSCV);
            Log.e(TAG, "butINCV " + butINCV);
            Log.e(TAG, "butIVDate " + butIVDate);
            Log.e(TAG, "butTXVDate " + butTXVDate);
            Log.e(TAG, "butRPVDate " + butRPVDate);
            Log.e(TAG, "hpa " + hpa);
            Log.e(TAG, "butFCVDate " + butFCVDate);
            Util.alertMessage(getActivity(), "Please Select all fields");
        } else if (validateTyres()) {
            Util.alertMessage(getActivity(), "Please enter all fields");
        } else {
            // The user type stored in preferences picks the submit path.
            final String userType = Util.getstringvaluefromkey(getActivity(), "usertype");
            try {
                JSONObject json = null;
                // Fee type "1" blocks the submit until a buyer-fee button was tapped. The amount
                // itself is not checked here.
                if (Mainscreen.strFee_Type.equals("1")) {
                    if (!butBFee.equals("")) {
                        if (UtilMethods.Companion.proceedWithNewFlow(userType)) {
                            // The new flow puts lead_id again on the jsonMake object, which
                            // replaces the value under the same key, and passes a new
                            // MyJobFragment to webCallNewFlow.
                            json = jsonMake().put("lead_id", Mainscreen.strLeadId);
                            WebServicesCall.webCallNewFlow(
                                    getActivity(),
                                    getContext(),
                                    json,
                                    "step3",
                                    new MyJobFragment());
                        } else {
                            // Legacy path: the jsonMake payload is posted under the "FWStep3"
                            // name.
                            WebServicesCall.webCall(
                                    getActivity(),
                                    getContext(),
                                    jsonMake(),
                                    "FWStep3");
                        }
                    } else {
                        Util.alertMessage(getActivity(), "Please Select Buyer Fee fields");
                    }
                } else {
                    if (UtilMethods.Companion.proceedWithNewFlow(userType)) {
                        json = jsonMake().put("lead_id", Mainscreen.strLeadId);
                        WebServicesCall.webCallNewFlow(
                                getActivity(),
                                getContext(),
                                json,
                                "step3",
                                new MyJobFragment());
                    } else {
                        WebServicesCall.webCall(
                                getActivity(),
                                getContext(),
                                jsonMake(),
                                "FWStep3");
                    }
                }
            } catch (Exception e) {
                // Any failure while building or sending is only logged, and the user sees no
                // message.
                Log.i(TAG, "ClickNext: " + e.getMessage());
            }
        }
    }

    /**
     * Returns the code for a brand: its 1-based position in strTyre as a String, or "" if the text
     * matches no entry exactly. Example: "CEAT" is index 3, so the code is "4". An unpicked tyre
     * with text "" gives "". The loop keeps scanning after a match, so a duplicated entry would
     * yield its last position.
     */
    public String getTyreMake(String tyreM) {
        String tyreMake = "";
        for (int i = 0; i < strTyre.length; i++) {
            if (tyreM.equals(strTyre[i])) {
                tyreMake = String.valueOf(i + 1);
            }
        }
        return tyreMake;
    }

    /**
     * Same mapping for wear: "75" is index 3, so the code is "4". Text outside strTyreCondition
     * gives "".
     */
    public String getTyreCond(String tyreC) {
        String tyreCond = "";
        for (int i = 0; i < strTyreCondition.length; i++) {
            if (tyreC.equals(strTyreCondition[i])) {
                tyreCond = String.valueOf(i + 1);
            }
        }
        return tyreCond;
    }

    /**
     * Builds the step-3 payload from the statics and the live views. Display text is turned into
     * codes with chained String.replace, which replaces substrings, so order matters and unmatched
     * text passes through unchanged. A JSONException is only printed, and the object keeps
     * whatever was put before it.
     */
    public JSONObject jsonMake() {

        JSONObject jLocation = new JSONObject();
        try {
            jLocation.put("access_token", Util.getstringvaluefromkey(getActivity(), "accessToken"));
            jLocation.put("vehi_category", "4");
            jLocation.put("lead_id", Mainscreen.strLeadId);

            // Reads the spinner directly, not loadBodyBuild. For example "Wood body" becomes "3".
            // ClickNext has already rejected "Select", so any other item text is sent as it reads.
            jLocation.put("load_body_build", srLBBV.getSelectedItem().toString()
                    .replace("Normal body", "1")
                    .replace("Aluminium Body", "2")
                    .replace("Wood body", "3")
                    .replace("Company Body", "4")
                    .replace("Local Body", "5"));

            jLocation.put("refrigration_unit", butRULCV);
            jLocation.put("tail_gate", butTGCV);
            jLocation.put("left_gate", butLGSCV);
            jLocation.put("right_gate", butRSGCV);
            jLocation.put("load_floor", butLFCV);
            jLocation.put("overall_load_body", butOLBCV);
            jLocation.put("chassis_cond", butCCCV);
            // The count and dimensions are sent as typed, without parsing.
            jLocation.put("no_of_tyres", etNOT.getText().toString());
            jLocation.put("length", etLen.getText().toString());
            jLocation.put("width", etWth.getText().toString());
            jLocation.put("height", etHgh.getText().toString());
            jLocation.put("bumper", butBRCV);
            jLocation.put("lamps_hd", butHLCV);
            jLocation.put("door_left", butDLCV);
            jLocation.put("door_right", butDRCV);
            jLocation.put("dashboard", butDBCV);
            jLocation.put("abs", butABSCV);
            jLocation.put("ac", butACCV);
            // "SEMI Sleeper" must be replaced before "Sleeper"; in the other order it would become
            // "SEMI 1". So "Seater" gives "2" and "NA" gives "4". When the spinner showed
            // "Select", ClickNext left seat as "" and "" is sent.
            jLocation.put("seat_configuration", seat.replace("SEMI Sleeper", "3").replace("Sleeper", "1")
                    .replace("Seater", "2").replace("NA", "4"));

            jLocation.put("flooring", butFGCV);
            jLocation.put("driver_seats", butDSCV);
            jLocation.put("codriver_seats", butCDSCV);
            // butSRS holds a label, or "" if no button was tapped. "FLAT BED" becomes "1" and
            // "BERTH" becomes "2".
            jLocation.put("second_row_seats",
                    butSRS.replace("FLAT BED", "1").replace("BERTH", "2"));
            jLocation.put("engine_condition", butECCV);
            jLocation.put("eng_oil_leaks", butEOLCV);
            jLocation.put("diesel_pump", butDPCV);
            jLocation.put("ignition_system", butISCV);
            jLocation.put("eng_trans", butTNCV);
            jLocation.put("gearshift_level", butGLCV);
            jLocation.put("clutch", butCECV);
            jLocation.put("steering", butSGCV);
            jLocation.put("brakes", butBECV);
            // Example: a tapped "8X4" becomes "3", and an untapped axle stays "".
            jLocation.put("axles_cond", butAxle.replace("4X2", "1")
                    .replace("6X4", "2").replace("8X4", "3"));
            jLocation.put("differential", butDILCV);
            jLocation.put("suspension", butSNCV);
            jLocation.put("battery", butBTCV);
            jLocation.put("starter", butSMCV);
            jLocation.put("alternator", butARCV);
            jLocation.put("current_vehi_condition", butCVCCV);
            jLocation.put("rc_status", butRCSCV);
            jLocation.put("insurance", butINCV);
            // The date fields send each button's current text, left there by Util.setDate or
            // jsonToText, not the flags set in onClick.
            jLocation.put("insurance_validity", butIVCV.getText().toString());
            jLocation.put("tax_validity", butTXVCV.getText().toString());
            jLocation.put("road_permit", butRPCV.getText().toString());
            jLocation.put("hpa", butHPACV);
            jLocation.put("hpa_bank", etHPA.getText().toString().trim());
            jLocation.put("fc_validity", butFCVCV.getText().toString());
            // Makes and wear are sent for all ten rows, visible or not. A row with no pick sends
            // "".
            jLocation.put("tyre1_make", getTyreMake(etT11CV.getText().toString().trim()));
            jLocation.put("tyre2_make", getTyreMake(etT21CV.getText().toString().trim()));
            jLocation.put("tyre3_make", getTyreMake(etT31CV.getText().toString().trim()));
            jLocation.put("tyre4_make", getTyreMake(etT41CV.getText().toString().trim()));
            jLocation.put("tyre5_make", getTyreMake(etT51CV.getText().toString().trim()));
            jLocation.put("tyre6_make", getTyreMake(etT61CV.getText().toString().trim()));
            jLocation.put("tyre7_make", getTyreMake(etT71CV.getText().toString().trim()));
            jLocation.put("tyre8_make", getTyreMake(etT81CV.getText().toString().trim()));
            jLocation.put("tyre9_make", getTyreMake(etT91CV.getText().toString().trim()));
            jLocation.put("tyre10_make", getTyreMake(etT101CV.getText().toString().trim()));
            jLocation.put("tyre1_per", getTyreCond(etT12CV.getText().toString().trim()));
            jLocation.put("tyre2_per", getTyreCond(etT22CV.getText().toString().trim()));
            jLocation.put("tyre3_per", getTyreCond(etT32CV.getText().toString().trim()));
            jLocation.put("tyre4_per", getTyreCond(etT42CV.getText().toString().trim()));
            jLocation.put("tyre5_per", getTyreCond(etT52CV.getText().toString().trim()));
            jLocation.put("tyre6_per", getTyreCond(etT62CV.getText().toString().trim()));
            jLocation.put("tyre7_per", getTyreCond(etT72CV.getText().toString().trim()));
            jLocation.put("tyre8_per", getTyreCond(etT82CV.getText().toString().trim()));
            jLocation.put("tyre9_per", getTyreCond(etT92CV.getText().toString().trim()));
            jLocation.put("tyre10_per", getTyreCond(etT102CV.getText().toString().trim()));
            jLocation.put("left_gate_type", butLGST);
            jLocation.put("right_gate_type", butRSGT);
            jLocation.put("steering_type", butSGT);
            jLocation.put("brakes_type", butBET);

            // Only vehicle type "1" sends the last-service date and the cranking, drive,
            // brake-pedal and radiator codes. Any other type sends "NA" for all six, matching the
            // rows initView hides for type "2".
            if (Mainscreen.strVehiType.equals("1")) {
                jLocation.put("vehi_last_service", butVLSCV.getText().toString());
                jLocation.put("veh_cranks", butVCCV);
                jLocation.put("drives_fwd", butDFCV);
                jLocation.put("drives_reverse", butDRECV);
                jLocation.put("brake_pedal_func", butBPFCV);
                jLocation.put("radiator_condensor", butRCRCV);
            } else {
                jLocation.put("vehi_last_service", "NA");
                jLocation.put("veh_cranks", "NA");
                jLocation.put("drives_fwd", "NA");
                jLocation.put("drives_reverse", "NA");
                jLocation.put("brake_pedal_func", "NA");
                jLocation.put("radiator_condensor", "NA");
            }
            // The fee fields go only with fee type "1". The amount is left out when empty, as
            // after choosing not collected.
            if (Mainscreen.strFee_Type.equals("1")) {
                jLocation.put("buyer_fees_r_n", butBFee);
                if (!(butBFeeAmount.equals("")))
                    jLocation.put("buyer_fees_amount", butBFeeAmount);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jLocation;
    }

    /**
     * Replaces srAC's list with bus_items by building a new adapter and setting it on the spinner,
     * then notifies it so the spinner redraws.
     */
    public void setBusData() {
        adapter = ArrayAdapter.createFromResource(getContext(), R.array.bus_items, android.R.layout.simple_spinner_item);
        srAC.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    /**
     * Replaces the content of R.id.frame with a new MyJobFragment. It is static and relies on
     * fragmentM from the latest initView.
     */
    public static void loadNext() {
        Fragment fragmentNext = new MyJobFragment();
        FragmentTransaction fragmentTransaction = fragmentM.beginTransaction();
        fragmentTransaction.replace(R.id.frame, fragmentNext);
        fragmentTransaction.commit();
    }

    /**
     * Refills the screen and statics from a saved step-3 JSON, the reverse of jsonMake. It runs in
     * three guarded stages: main fields, buyer fee, tyres. A failure in the first stage stops that
     * stage at the failing field and skips the other two; an empty load_body_build, which
     * Integer.parseInt rejects, ends it at once. optString gives "" for a missing key, and
     * setBackDrawable ignores "", leaving those buttons unpainted.
     */
    public static void jsonToText(JSONObject stepBundle) {
        try {
            Log.i(TAG, stepBundle.toString());
            // Overwrites the shared lead id with the one in the bundle.
            Mainscreen.strLeadId = stepBundle.optString("lead_id");
            // The stored code is used as the spinner position as is, so code "3" selects position
            // 3.
            srLBBV.setSelection(Integer.parseInt(stepBundle.optString("load_body_build")));

            butRULCV = stepBundle.optString("refrigration_unit");
            // Each rating is read into its static and painted. The ids are passed in code order,
            // so value "k" lights the k-th id.
            setBackDrawable(butRULCV, R.id.butRUL1CV, R.id.butRUL2CV, 0, 0, 0);
            butTGCV = stepBundle.optString("tail_gate");
            setBackDrawable(butTGCV, R.id.butTG1CV, R.id.butTG2CV, R.id.butTG3CV, R.id.butTG4CV, R.id.butTG5CV);
            butLGST = stepBundle.optString("left_gate_type");
            setBackDrawable(butLGST, R.id.butLGST1CV, R.id.butLGST2CV, 0, 0, 0);
            butLGSCV = stepBundle.optString("left_gate");
            setBackDrawable(butLGSCV, R.id.butLGS1CV, R.id.butLGS2CV, R.id.butLGS3CV, R.id.butLGS4CV, R.id.butLGS5CV);
            butRSGT = stepBundle.optString("right_gate_type");
            setBackDrawable(butRSGT, R.id.butRSGT1CV, R.id.butRSGT2CV, 0, 0, 0);
            butRSGCV = stepBundle.optString("right_gate");
            setBackDrawable(butRSGCV, R.id.butRSG1CV, R.id.butRSG2CV, R.id.butRSG3CV, R.id.butRSG4CV, R.id.butRSG5CV);
            butLFCV = stepBundle.optString("load_floor");
            setBackDrawable(butLFCV, R.id.butLF1CV, R.id.butLF2CV, R.id.butLF3CV, R.id.butLF4CV, R.id.butLF5CV);
            butOLBCV = stepBundle.optString("overall_load_body");
            setBackDrawable(butOLBCV, R.id.butOLB1CV, R.id.butOLB2CV, R.id.butOLB3CV, R.id.butOLB4CV, R.id.butOLB5CV);
            butCCCV = stepBundle.optString("chassis_cond");
            setBackDrawable(butCCCV, R.id.butCC1CV, R.id.butCC2CV, R.id.butCC3CV, R.id.butCC4CV, R.id.butCC5CV);
            // Setting etNOT's text fires the watcher attached in initView, which shows the
            // matching tyre rows.
            etNOT.setText(stepBundle.optString("no_of_tyres"));
            etLen.setText(stepBundle.optString("length"));
            etWth.setText(stepBundle.optString("width"));
            etHgh.setText(stepBundle.optString("height"));
            butBRCV = stepBundle.optString("bumper");
            setBackDrawable(butBRCV, R.id.butBR1CV, R.id.butBR2CV, R.id.butBR3CV, R.id.butBR4CV, R.id.butBR5CV);
            butHLCV = stepBundle.optString("lamps_hd");
            setBackDrawable(butHLCV, R.id.butHL1CV, R.id.butHL2CV, R.id.butHL3CV, R.id.butHL4CV, R.id.butHL5CV);
            butDLCV = stepBundle.optString("door_left");
            setBackDrawable(butDLCV, R.id.butDL1CV, R.id.butDL2CV, R.id.butDL3CV, R.id.butDL4CV, R.id.butDL5CV);
            butDRCV = stepBundle.optString("door_right");
            setBackDrawable(butDRCV, R.id.butDR1CV, R.id.butDR2CV, R.id.butDR3CV, R.id.butDR4CV, R.id.butDR5CV);
            butDBCV = stepBundle.optString("dashboard");
            setBackDrawable(butDBCV, R.id.butDB1CV, R.id.butDB2CV, R.id.butDB3CV, R.id.butDB4CV, R.id.butDB5CV);
            butABSCV = stepBundle.optString("abs");
            setBackDrawable(butABSCV, R.id.butABS1CV, R.id.butABS2CV, 0, 0, 0);
            butACCV = stepBundle.optString("ac");
            setBackDrawable(butACCV, R.id.butAC1CV, R.id.butAC2CV, 0, 0, 0);
            // This local seat hides the static field, so the static seat is not restored here;
            // ClickNext reads the spinner again anyway. The position is set only for a non-empty
            // value that is not the literal "null".
            String seat = "";
            if (stepBundle.has("seat_configuration"))
                seat = stepBundle.optString("seat_configuration");
            if (!("".equals(seat)) && !seat.equals("null"))
                srSC.setSelection(Integer.parseInt(seat));

            butEOLCV = stepBundle.optString("eng_oil_leaks");
            setBackDrawable(butEOLCV, R.id.butEOL1CV, R.id.butEOL2CV, 0, 0, 0);
            butDSCV = stepBundle.optString("driver_seats");
            setBackDrawable(butDSCV, R.id.butDS1CV, R.id.butDS2CV, R.id.butDS3CV, 0, 0);
            butCDSCV = stepBundle.optString("codriver_seats");
            setBackDrawable(butCDSCV, R.id.butCDS1CV, R.id.butCDS2CV, R.id.butCDS3CV, 0, 0);
            butECCV = stepBundle.optString("engine_condition");
            setBackDrawable(butECCV, R.id.butEC1CV, R.id.butEC2CV, R.id.butEC3CV, R.id.butEC4CV, R.id.butEC5CV);

            butRCRCV = stepBundle.optString("radiator_condensor");
            setBackDrawable(butRCRCV, R.id.butRCR1CV, R.id.butRCR2CV, R.id.butRCR3CV, R.id.butRCR4CV, R.id.butRCR5CV);
            butDPCV = stepBundle.optString("diesel_pump");
            setBackDrawable(butDPCV, R.id.butDP1CV, R.id.butDP2CV, R.id.butDP3CV, R.id.butDP4CV, R.id.butDP5CV);
            butISCV = stepBundle.optString("ignition_system");
            setBackDrawable(butISCV, R.id.butIS1CV, R.id.butIS2CV, R.id.butIS3CV, R.id.butIS4CV, R.id.butIS5CV);
            butTNCV = stepBundle.optString("eng_trans");
            setBackDrawable(butTNCV, R.id.butTN1CV, R.id.butTN2CV, R.id.butTN3CV, R.id.butTN4CV, R.id.butTN5CV);
            butGLCV = stepBundle.optString("gearshift_level");
            setBackDrawable(butGLCV, R.id.butGL1CV, R.id.butGL2CV, R.id.butGL3CV, R.id.butGL4CV, R.id.butGL5CV);
            butCECV = stepBundle.optString("clutch");
            setBackDrawable(butCECV, R.id.butCE1CV, R.id.butCE2CV, R.id.butCE3CV, R.id.butCE4CV, R.id.butCE5CV);

            butSGT = stepBundle.optString("steering_type");
            setBackDrawable(butSGT, R.id.butSGT1CV, R.id.butSGT2CV, 0, 0, 0);
            butSGCV = stepBundle.optString("steering");
            setBackDrawable(butSGCV, R.id.butSG1CV, R.id.butSG2CV, R.id.butSG3CV, R.id.butSG4CV, R.id.butSG5CV);

            butBET = stepBundle.optString("brakes_type");
            setBackDrawable(butBET, R.id.butBET1CV, R.id.butBET2CV, R.id.butBET3CV, 0, 0);
            butBECV = stepBundle.optString("brakes");
            setBackDrawable(butBECV, R.id.butBE1CV, R.id.butBE2CV, R.id.butBE3CV, R.id.butBE4CV, R.id.butBE5CV);
            butAxle = stepBundle.optString("axles_cond");
            setBackDrawable(butAxle, R.id.butAxleC1CV, R.id.butAxleC2CV, R.id.butAxleC3CV, 0, 0);

            butDILCV = stepBundle.optString("differential");
            setBackDrawable(butDILCV, R.id.butDIL1CV, R.id.butDIL2CV, R.id.butDIL3CV, R.id.butDIL4CV, R.id.butDIL5CV);

            butSNCV = stepBundle.optString("suspension");
            setBackDrawable(butSNCV, R.id.butSN1CV, R.id.butSN2CV, R.id.butSN3CV, R.id.butSN4CV, R.id.butSN5CV);
            butBTCV = stepBundle.optString("battery");
            setBackDrawable(butBTCV, R.id.butBT1CV, R.id.butBT2CV, R.id.butBT3CV, 0, 0);
            butSMCV = stepBundle.optString("starter");
            setBackDrawable(butSMCV, R.id.butSM1CV, R.id.butSM2CV, R.id.butSM3CV, 0, 0);
            butARCV = stepBundle.optString("alternator");
            setBackDrawable(butARCV, R.id.butAR1CV, R.id.butAR2CV, R.id.butAR3CV, 0, 0);
            butVCCV = stepBundle.optString("veh_cranks");
            setBackDrawable(butVCCV, R.id.butVC1CV, R.id.butVC2CV, 0, 0, 0);
            butDFCV = stepBundle.optString("drives_fwd");
            setBackDrawable(butDFCV, R.id.butDF1CV, R.id.butDF2CV, 0, 0, 0);
            butDRECV = stepBundle.optString("drives_reverse");
            setBackDrawable(butDRECV, R.id.butDRE1CV, R.id.butDRE2CV, 0, 0, 0);
            butBPFCV = stepBundle.optString("brake_pedal_func");

            setBackDrawable(butBPFCV, R.id.butBPF1CV, R.id.butBPF2CV, 0, 0, 0);
            butCVCCV = stepBundle.optString("current_vehi_condition");
            setBackDrawable(butCVCCV, R.id.butCVC1CV, R.id.butCVC2CV, R.id.butCVC3CV, 0, 0);
            butRCSCV = stepBundle.optString("rc_status");
            setBackDrawable(butRCSCV, R.id.butRCS1CV, R.id.butRCS2CV, R.id.butRCS3CV, R.id.butRCS4CV, 0);
            butINCV = stepBundle.optString("insurance");

            setBackDrawable(butINCV, R.id.butIN1CV, R.id.butIN2CV, R.id.butIN3CV, 0, 0);
            // Dates and the bank name go back into button text, which is what jsonMake sends.
            butIVCV.setText(stepBundle.optString("insurance_validity"));
            butTXVCV.setText(stepBundle.optString("tax_validity"));
            butRPCV.setText(stepBundle.optString("road_permit"));
            butHPACV = stepBundle.optString("hpa");
            setBackDrawable(butHPACV, R.id.butHPA1CV, R.id.butHPA2CV, 0, 0, 0);
            etHPA.setText(stepBundle.optString("hpa_bank"));
            butFCVCV.setText(stepBundle.optString("fc_validity"));
            butVLSCV.setText(stepBundle.optString("vehi_last_service"));
        } catch (Exception e) {
            e.printStackTrace();
            // Ends the restore at the first failure above. The later main fields, the buyer fee
            // and the tyres keep whatever they held.
            return;
        }
        // Buyer-fee stage. Failures are ignored, and an absent key leaves butBFee and
        // butBFeeAmount as "".
        try {
            butBFee = stepBundle.optString("buyer_fees_r_n");
            setBackDrawable(butBFee, R.id.butBFee1, R.id.butBFee2, 0, 0, 0);
            butBFeeAmount = stepBundle.optString("buyer_fees_amount");
        } catch (Exception e) {
        }
        // Tyres are restored in order and stop at the first bad code. For a five-tyre bundle whose
        // tyre6_make is "", tyres 1 to 5 are filled and the NumberFormatException ends the stage.
        // A code of 0, or one beyond the array, raises an index error that the outer handler
        // catches.
        try {
            try {
                // Code to text: tyre1_make "2" gives strTyre[1], "APOLLO", and tyre1_per "3" gives
                // "50".
                etT11CV.setText(strTyre[Integer.parseInt(stepBundle.optString("tyre1_make")) - 1]);
                etT12CV.setText(strTyreCondition[Integer.parseInt(stepBundle.optString("tyre1_per")) - 1]);
                etT21CV.setText(strTyre[Integer.parseInt(stepBundle.optString("tyre2_make")) - 1]);
                etT22CV.setText(strTyreCondition[Integer.parseInt(stepBundle.optString("tyre2_per")) - 1]);
                etT31CV.setText(strTyre[Integer.parseInt(stepBundle.optString("tyre3_make")) - 1]);
                etT32CV.setText(strTyreCondition[Integer.parseInt(stepBundle.optString("tyre3_per")) - 1]);
                etT41CV.setText(strTyre[Integer.parseInt(stepBundle.optString("tyre4_make")) - 1]);
                etT42CV.setText(strTyreCondition[Integer.parseInt(stepBundle.optString("tyre4_per")) - 1]);
                etT51CV.setText(strTyre[Integer.parseInt(stepBundle.optString("tyre5_make")) - 1]);
                etT52CV.setText(strTyreCondition[Integer.parseInt(stepBundle.optString("tyre5_per")) - 1]);
                etT61CV.setText(strTyre[Integer.parseInt(stepBundle.optString("tyre6_make")) - 1]);
                etT62CV.setText(strTyreCondition[Integer.parseInt(stepBundle.optString("tyre6_per")) - 1]);
                etT71CV.setText(strTyre[Integer.parseInt(stepBundle.optString("tyre7_make")) - 1]);
                etT72CV.setText(strTyreCondition[Integer.parseInt(stepBundle.optString("tyre7_per")) - 1]);
                etT81CV.setText(strTyre[Integer.parseInt(stepBundle.optString("tyre8_make")) - 1]);
                etT82CV.setText(strTyreCondition[Integer.parseInt(stepBundle.optString("tyre8_per")) - 1]);
                etT91CV.setText(strTyre[Integer.parseInt(stepBundle.optString("tyre9_make")) - 1]);
                etT92CV.setText(strTyreCondition[Integer.parseInt(stepBundle.optString("tyre9_per")) - 1]);
                etT101CV.setText(strTyre[Integer.parseInt(stepBundle.optString("tyre10_make")) - 1]);
                etT102CV.setText(strTyreCondition[Integer.parseInt(stepBundle.optString("tyre10_per")) - 1]);
            } catch (NumberFormatException nfe) {
                Log.i(TAG, "jsonToText: " + nfe.getMessage());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Highlights the button matching the rating "1".."5"; any other value leaves the buttons unchanged.
    public static void setBackDrawable(String buttonType, int b1, int b2, int b3, int b4, int b5) {
        // Looks the buttons up through the static view and takes drawables from res, so it paints
        // the latest screen. Value "k" paints the k-th id with the rank-k drawable and has
        // butClear grey the other four ids, skipping zeros.
        switch (buttonType) {
            case "1":
                Button but1 = (Button) view.findViewById(b1);
                but1.setBackgroundDrawable(res.getResources().getDrawable(R.drawable.vry_bad));
                butClear(b2, b3, b4, b5);
                break;
            case "2":
                Button but2 = (Button) view.findViewById(b2);
                but2.setBackgroundDrawable(res.getResources().getDrawable(R.drawable.bad_btn));
                butClear(b1, b3, b4, b5);
                break;
            case "3":
                Button but3 = (Button) view.findViewById(b3);
                but3.setBackgroundDrawable(res.getResources().getDrawable(R.drawable.avg_btn));
                butClear(b2, b1, b4, b5);
                break;
            case "4":
                Button but4 = (Button) view.findViewById(b4);
                but4.setBackgroundDrawable(res.getResources().getDrawable(R.drawable.gud_btn));
                butClear(b2, b3, b1, b5);
                break;
            case "5":
                Button but5 = (Button) view.findViewById(b5);
                but5.setBackgroundDrawable(res.getResources().getDrawable(R.drawable.vrygud_btn));
                butClear(b2, b3, b4, b1);
                break;
        }
    }

    /**
     * Greys each id that is not 0. The static painter uses it to clear the rest of a group.
     */
    public static void butClear(int b1, int b2, int b3, int b4) {
        if (b1 != 0) {
            Button but = (Button) view.findViewById(b1);
            but.setBackgroundDrawable(res.getResources().getDrawable(R.drawable.grey_btn));
        }
        if (b2 != 0) {
            Button but1 = (Button) view.findViewById(b2);
            but1.setBackgroundDrawable(res.getResources().getDrawable(R.drawable.grey_btn));
        }
        if (b3 != 0) {
            Button but2 = (Button) view.findViewById(b3);
            but2.setBackgroundDrawable(res.getResources().getDrawable(R.drawable.grey_btn));
        }
        if (b4 != 0) {
            Button but3 = (Button) view.findViewById(b4);
            but3.setBackgroundDrawable(res.getResources().getDrawable(R.drawable.grey_btn));
        }
    }

    /**
     * Returns true when any tyre up to the entered count lacks a brand or wear, reading the copies
     * ClickNext just made. The count is parsed from etNOT, and a parse failure leaves 0. Counts 1
     * to 9 check that many tyres; 0, 10 and anything above fall to the last branch, which needs
     * all ten.
     */
    private boolean validateTyres() {
        int no = 0;
        try {
            // ClickNext has already required non-empty text, so a failure here means text that is
            // not an int, such as a number too large for one.
            no = Integer.valueOf(etNOT.getText().toString());
        } catch (Exception e) {
            Log.i(TAG, "validateTyres: " + e.getMessage());
        }
        // Example: count 2 with tyre2Pg "" returns true, and ClickNext shows "Please enter all
        // fields".
        if (no == 1) {
            return tyre1Brand.equals("") || tyre1Pg.equals("");
        } else if (no == 2) {
            return tyre1Brand.equals("") || tyre2Brand.equals("") ||
                    tyre1Pg.equals("") || tyre2Pg.equals("");
        } else if (no == 3) {
            return tyre1Brand.equals("") || tyre2Brand.equals("") || tyre3Brand.equals("") ||
                    tyre1Pg.equals("") || tyre2Pg.equals("") || tyre3Pg.equals("");
        } else if (no == 4) {
            return tyre1Brand.equals("") || tyre2Brand.equals("") || tyre3Brand.equals("") || tyre4Brand.equals("") ||
                    tyre1Pg.equals("") || tyre2Pg.equals("") || tyre3Pg.equals("") || tyre4Pg.equals("");
        } else if (no == 5) {
            return tyre1Brand.equals("") || tyre2Brand.equals("") || tyre3Brand.equals("") || tyre4Brand.equals("") || tyre5Brand.equals("") ||
                    tyre1Pg.equals("") || tyre2Pg.equals("") || tyre3Pg.equals("") || tyre4Pg.equals("") || tyre5Pg.equals("");
        } else if (no == 6) {
            return tyre1Brand.equals("") || tyre2Brand.equals("") || tyre3Brand.equals("") || tyre4Brand.equals("") || tyre5Brand.equals("") || tyre6Brand.equals("") ||
                    tyre1Pg.equals("") || tyre2Pg.equals("") || tyre3Pg.equals("") || tyre4Pg.equals("") || tyre5Pg.equals("") || tyre6Pg.equals("");
        } else if (no == 7) {
            return tyre1Brand.equals("") || tyre2Brand.equals("") || tyre3Brand.equals("") || tyre4Brand.equals("") || tyre5Brand.equals("") || tyre6Brand.equals("") || tyre7Brand.equals("") ||
                    tyre1Pg.equals("") || tyre2Pg.equals("") || tyre3Pg.equals("") || tyre4Pg.equals("") || tyre5Pg.equals("") || tyre6Pg.equals("") || tyre7Pg.equals("");
        } else if (no == 8) {
            return tyre1Brand.equals("") || tyre2Brand.equals("") || tyre3Brand.equals("") || tyre4Brand.equals("") || tyre5Brand.equals("") ||
                    tyre6Brand.equals("") || tyre7Brand.equals("") || tyre8Brand.equals("") ||
                    tyre1Pg.equals("") || tyre2Pg.equals("") || tyre3Pg.equals("") || tyre4Pg.equals("") || tyre5Pg.equals("") ||
                    tyre6Pg.equals("") || tyre7Pg.equals("") || tyre8Pg.equals("");
        } else if (no == 9) {
            return tyre1Brand.equals("") || tyre2Brand.equals("") || tyre3Brand.equals("") || tyre4Brand.equals("") ||
                    tyre5Brand.equals("") || tyre6Brand.equals("") || tyre7Brand.equals("") || tyre8Brand.equals("") || tyre9Brand.equals("") ||
                    tyre1Pg.equals("") || tyre2Pg.equals("") || tyre3Pg.equals("") || tyre4Pg.equals("") ||
                    tyre5Pg.equals("") || tyre6Pg.equals("") || tyre7Pg.equals("") || tyre8Pg.equals("") || tyre9Pg.equals("");
        } else {
            // Example: count 12 checks only tyres 1 to 10, since only ten sets of fields exist. A
            // count of 0 also lands here and needs all ten.
            return tyre1Brand.equals("") || tyre2Brand.equals("") || tyre3Brand.equals("") || tyre4Brand.equals("") ||
                    tyre5Brand.equals("") || tyre6Brand.equals("") || tyre7Brand.equals("") || tyre8Brand.equals("") ||
                    tyre9Brand.equals("") || tyre10Brand.equals("") ||
                    tyre1Pg.equals("") || tyre2Pg.equals("") || tyre3Pg.equals("") || tyre4Pg.equals("") ||
                    tyre5Pg.equals("") || tyre6Pg.equals("") || tyre7Pg.equals("") || tyre8Pg.equals("") ||
                    tyre9Pg.equals("") || tyre10Pg.equals("");
        }
    }
}
