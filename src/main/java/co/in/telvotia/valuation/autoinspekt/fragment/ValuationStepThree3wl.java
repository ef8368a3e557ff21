/*
 * Drives a vehicle condition form in which each inspected item is a group of buttons. Tapping a
 * button colours it, greys the other buttons in its group, and stores that button's position (1 to
 * n) as a code string in a static field. On creation the form clears those codes. It then either
 * refills itself from JSON saved under "step3final" through jsonToText, or asks the server for
 * stored values with the "getValFields" call. Next reads the spinners and text fields, requires an
 * HPA answer (plus a buyer-fee answer when the fee type is "1"), and posts jsonMake as "FWStep3".
 * The root view, activity and codes are static so the static restore and colouring methods can run
 * without an instance, which means onCreateView must have run first.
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
import co.in.telvotia.valuation.autoinspekt.util.WebServicesCall;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles every tap itself through onClick. initView registers this fragment as the listener of
 * each rating, date, picker and fee button. The Next button has its own anonymous listener.
 */
public class ValuationStepThree3wl extends Fragment implements View.OnClickListener{
    /**
     * Its listener calls ClickNext, which validates the form and submits it.
     */
    Button btNext3wl;
    List axleCnd1=null;
    String[] axleCnd2=null;
    /**
     * llHPABank3wl is shown or hidden by the HPA answer, and llIV3wl by the insurance answer, both
     * in onClick.
     */
    LinearLayout llHPABank3wl,llT13wl,llT23wl,llT33wl,llIV3wl;
    /**
     * Static, so initView can set it once. It is visible only when Mainscreen.strFee_Type is "1",
     * the same test that ClickNext and jsonMake use to require and send the buyer-fee fields.
     */
    static LinearLayout llBFee;
    Boolean bus=false;
    /**
     * The order of this array defines the tyre make codes: getTyreMake sends position + 1 ("MRF"
     * is "1", "Apollo" is "3"), and jsonToText indexes back with code - 1. Reordering or inserting
     * entries changes what saved codes mean.
     */
    static String strTyre[] = {"MRF", "JK Tyre", "Apollo", "Local Make","Ceat","Good year","Metro","Retread"};
    /**
     * Condition choices offered in the tyre pickers. jsonMake turns the chosen text into its
     * 1-based position ("0" to "1", "75" to "4"), and jsonToText turns the code back into text by
     * indexing this array.
     */
    static String strTyreCondition[] = {"0", "25", "50", "75", "90"};
    /**
     * Buttons grouped by prefix: the trailing digit is the button's position in its group, and
     * onClick stores that digit as the group's code. Groups have two, three, four or five buttons.
     */
    Button butRU3wl1,butRU3wl2,butHL3wl1,butHL3wl2,butHL3wl3,butHL3wl4,butHL3wl5,butFBP3wl1,butFBP3wl2,butFBP3wl3,butFBP3wl4,butFBP3wl5,butFGS3wl1,butFGS3wl2,butFGS3wl3,butFGS3wl4,butFGS3wl5,
            butLB3wl1,butLB3wl2,butLB3wl3,butLB3wl4,butLB3wl5,butLF3wl1,butLF3wl2,butLF3wl3,butLF3wl4,butLF3wl5,butLRH3wl1,butLRH3wl2,butLRH3wl3,butLRH3wl4,butLRH3wl5,butLLH3wl1,butLLH3wl2,butLLH3wl3,butLLH3wl4,butLLH3wl5,butAU3wl1,butAU3wl2,
            butSG3wl1,butSG3wl2,butFGF3wl1,butFGF3wl2,butFGF3wl3,butFGF3wl4,butFGF3wl5,butHBS3wl1,butHBS3wl2,butHBS3wl3,butHBS3wl4,butHBS3wl5,butDB3wl1,butDB3wl2,butDB3wl3,butDB3wl4,butDB3wl5,butPSL3wl1,butPSL3wl2,butPSL3wl3,butPSL3wl4,
            butPSL3wl5,butDS3wl1,butDS3wl2,butDS3wl3,butDS3wl4,butDS3wl5,butFL3wl1,butFL3wl2,butFL3wl3,butFL3wl4,butFL3wl5,butPS3wl1,butPS3wl2,butPS3wl3,butPS3wl4,butPS3wl5,butEL3wl1,butEL3wl2,butEL3wl3,butEL3wl4,butEL3wl5,butRBG3wp1,butRBG3wp2,butRBG3wp3,butRBG3wp4,
            butRBG3wp5,butKY3wl1,butKY3wl2,butST3wl1,butST3wl2,butELS3wl1,butELS3wl2,butM3wl1,butM3wl2,butMC3wl1,butMC3wl2,butFRG3wl1,butFRG3wl2,butFLH3wl1,butFLH3wl2,butRRH3wl1,butRRH3wl2,butRLH3wl1,butRLH3wl2,butC3wl1,butC3wl2,butC3wl3,butC3wl4,
            butC3wl5,butEC3wl1,butEC3wl2,butEC3wl3,butEC3wl4,butEC3wl5,butT3wl1,butT3wl2,butTC3wl1,butTC3wl2,butTC3wl3,butSA3wl1,butSA3wl2,butSA3wl3,butSA3wl4,butSA3wl5,butCH3wl1,butCH3wl2,butCH3wl3,butCH3wl4,butCH3wl5,butFBL3wl1,butFBL3wl2,butFBL3wl3,
            butFBL3wl4,butFBL3wl5,butRBL3wl1,butRBL3wl2,butRBL3wl3,butRBL3wl4,butRBL3wl5,butAC3wl1,butAC3wl2,butAC3wl3,butAC3wl4,butAC3wl5,butGSP3wl1,butGSP3wl2,butGSP3wl3,butGSP3wl4,butGSP3wl5,butPB3wl1,butPB3wl2,butPB3wl3,butPB3wl4,butPB3wl5,
            butCVC3wl1,butCVC3wl2,butCVC3wl3,butRC3wl1,butRC3wl2,butRC3wl3,butRC3wl4,butIN3wl1,butIN3wl2,butIN3wl3,butBattery1, butBattery2, butBattery3, butRGB3wp1, butRGB3wp2, butRGB3wp3, butRGB3wp4, butRGB3wp5;
    /**
     * Buyer fee yes/no buttons. They are static so the static restore path can recolour them
     * through their ids.
     */
    static Button butBFee1,butBFee2;


    ArrayAdapter<CharSequence> adapter=null;

    /**
     * srBT holds the body type and srIL the inspected location. Their selected texts are turned
     * into codes by getBodyType and getVehiInsLoc, and jsonToText selects positions on them
     * directly from saved codes.
     */
    static Spinner srBT, srIL;

    /**
     * Date buttons whose visible text is the value itself. jsonMake sends each button's text, and
     * jsonToText writes saved values back into the text.
     */
    static Button butIV3wl,butTX3wl,butRP3wl,butFCV3wl,butVLS3wl;
    /**
     * HPA yes/no pair; butHPA3wl is the one answer ClickNext insists on before submitting.
     */
    Button butHPA3wl1,butHPA3wl2;

    /**
     * A Button despite the prefix. Its text holds the bank picked in the HPA Bank dialog and is
     * sent as hpa_bank.
     */
    static Button etHPA3wl;
    static EditText etYard;

    /**
     * Number-of-tyres field, read by ClickNext into noOfTyres and restored from "no_of_tyres".
     */
    static EditText etNOT3wl;
    EditText etNoOfTyresCV;
    /**
     * Tyre rows: etT{row}1 holds the brand picked from strTyre and etT{row}2 holds the condition
     * picked from strTyreCondition. They are static so jsonToText can fill them.
     */
    static TextView etT113wl, etT213wl, etT313wl, etT123wl, etT223wl, etT323wl;
    /**
     * Current answer codes, one per button group; "" means unanswered and is sent as an empty
     * value. They are static so the static jsonToText can write them, and they outlive the
     * fragment instance, which is why initView blanks them.
     */
    static String butRU3wl="",butFGS3wl="",butLB3wl="",butLF3wl="",butLRH3wl="",butLLH3wl="",butAU3wl="", butSG3wl="",butWF3wl="",butFGF3wl="",butFBP3wl="",butFW3wl="",butTFBP3wl="",butRP3wlstr="",
            butHL3wl="",butRRM3wl="",butRB3wl="",butRED3wl="",butHBS3wl="",butDB3wl="",butPSL3wl="",butDS3wl="",butFL3wl="",butPS3wl="",butEL3wl="", butKY3wl="", butST3wl="", butELS3wl="", butM3wl="", butMC3wl="",
            butFRG3wl="", butFLH3wl="",butRRH3wl="",butRLH3wl="",butC3wl="",butEC3wl="",butT3wl="",butTC3wl="",butSA3wl="",butFBL3wl="",butRBL3wl="",butAC3wl="",butGSP3wl="",butPB3wl="",
            butCVC3wl="",butRC3wl="",butIN3wl="",butIV3wlstr="",butTX3wlstr="",butRP3wls="",butHPA3wl="",butCH3wl="",butFCV3wlstr="",butVLS3wlstr="", strBt="", strIL="", noOfTyres="",tyre3Brand="",
            tyre3Pg="",tyre2Brand="",tyre2Pg="",tyre1Brand="",tyre1Pg="",etHPA="",butBattery="", butRGB3wp ="", butRBG3wp="",
            butBFee="",butBFeeAmount="";
    /**
     * Captured in initView so the static loadNext can replace this screen; it is null until
     * initView has run.
     */
    public static FragmentManager fragmentM;

    /**
     * Root of the most recently created form. The static colouring methods look ids up here, so
     * each new onCreateView redirects them to the newest view.
     */
    static View view;
    /**
     * Activity used by the static methods to reach drawables; set in initView.
     */
    static Activity res;
    String TAG=getClass().getSimpleName();

    /**
     * Inflates the form and wires the Next button. It publishes the root into the static view
     * before initView, because initView may call jsonToText and the static colouring methods,
     * which read that field.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        Log.i(TAG,"onCreateView");
        View viewVal3wl=inflater.inflate(R.layout.valuation_step_three_3wl, container, false);

        btNext3wl = (Button)viewVal3wl.findViewById(R.id.btNext3wl);
        btNext3wl.setOnClickListener(new View.OnClickListener() {
            // Runs on the Next tap; validation and the network call happen in ClickNext.
            @Override
            public void onClick(View view) {
                ClickNext();
            }
        });

        // Must precede initView: restoring saved answers colours buttons via view.findViewById on
        // this static field.
        view=viewVal3wl;


        initView(viewVal3wl);

        return viewVal3wl;
    }

    public void initView(View view){
        // Replaced each time the form is built, so loadNext uses the manager of the latest
        // instance.
        fragmentM = getFragmentManager();

        // A fresh list on every build.
        axleCnd1=new ArrayList();

        // Stored for the static setBackDrawable and butClear, which need resources but have no
        // fragment instance.
        res=getActivity();
        // The code fields are static and would otherwise keep answers from an earlier form.
        // Without this reset, a new form would show nothing selected yet still submit those old
        // codes through jsonMake.
        butFGS3wl="";butLB3wl="";butLF3wl="";butLRH3wl="";butLLH3wl="";butAU3wl="";butSG3wl="";butWF3wl="";butFGF3wl="";butFBP3wl="";butRU3wl="";
        butFW3wl="";butTFBP3wl="";butRP3wlstr="";
        butHL3wl="";butRRM3wl="";butRB3wl="";butRED3wl="";butHBS3wl="";butDB3wl="";butPSL3wl="";butDS3wl="";butFL3wl="";butPS3wl="";butEL3wl="";
        butRBG3wp ="";butRGB3wp ="";butKY3wl="";butST3wl="";butELS3wl="";butM3wl="";butMC3wl="";butFRG3wl="";butFLH3wl="";butRRH3wl="";butRLH3wl="";
        butC3wl="";butEC3wl="";butT3wl="";butTC3wl="";butSA3wl="";butFBL3wl="";butRBL3wl="";butAC3wl="";butGSP3wl="";butPB3wl="";
        butCVC3wl="";butRC3wl="";butIN3wl="";butIV3wlstr="";butTX3wlstr="";butRP3wls="";butHPA3wl="";butCH3wl="";
        butFCV3wlstr="";butVLS3wlstr="";strBt=""; strIL="";noOfTyres="";tyre3Brand="";tyre3Pg="";tyre2Brand="";tyre2Pg="";tyre1Brand="";tyre1Pg="";etHPA="";
        butBattery="";butBFee="";

        // Shown by the first HPA button and hidden by the second in onClick.
        llHPABank3wl = (LinearLayout) view.findViewById(R.id.llHPABank3wl);

        // Both spinners are static so jsonToText can change their selection.
        srBT = (Spinner) view.findViewById(R.id.srBT);
        srIL = (Spinner) view.findViewById(R.id.srIL);

        etNOT3wl = (EditText)view.findViewById(R.id.etNOT3wl);

        etYard = view.findViewById(R.id.etYard);



        butRGB3wp1 = (Button)view.findViewById(R.id.butRGB3wp1);
        butRGB3wp2 = (Button)view.findViewById(R.id.butRGB3wp2);
        butRGB3wp3 = (Button)view.findViewById(R.id.butRGB3wp3);
        butRGB3wp4 = (Button)view.findViewById(R.id.butRGB3wp4);
        butRGB3wp5 = (Button)view.findViewById(R.id.butRGB3wp5);
        butRBG3wp1 = (Button)view.findViewById(R.id.butRBG3wp1);
        butRBG3wp2 = (Button)view.findViewById(R.id.butRBG3wp2);
        butRBG3wp3 = (Button)view.findViewById(R.id.butRBG3wp3);
        butRBG3wp4 = (Button)view.findViewById(R.id.butRBG3wp4);
        butRBG3wp5 = (Button)view.findViewById(R.id.butRBG3wp5);
        etT113wl = (TextView) view.findViewById(R.id.etT113wl);
        etT123wl = (TextView) view.findViewById(R.id.etT123wl);
        etT213wl = (TextView) view.findViewById(R.id.etT213wl);
        etT223wl = (TextView) view.findViewById(R.id.etT223wl);
        etT313wl = (TextView) view.findViewById(R.id.etT313wl);
        etT323wl = (TextView) view.findViewById(R.id.etT323wl);
        // Opens the HPA bank picker when tapped (see onClick).
        etHPA3wl = (Button)view.findViewById(R.id.etHPA3wl);
        butRU3wl1 = (Button)view.findViewById(R.id.butRU3wl1);
        butRU3wl2 = (Button)view.findViewById(R.id.butRU3wl2);
        butHL3wl1 = (Button)view.findViewById(R.id.butHL3wl1);
        butHL3wl2 = (Button)view.findViewById(R.id.butHL3wl2);
        butHL3wl3 = (Button)view.findViewById(R.id.butHL3wl3);
        butHL3wl4 = (Button)view.findViewById(R.id.butHL3wl4);
        butHL3wl5 = (Button)view.findViewById(R.id.butHL3wl5);
        butFBP3wl1 = (Button)view.findViewById(R.id.butFBP3wl1);
        butFBP3wl2 = (Button)view.findViewById(R.id.butFBP3wl2);
        butFBP3wl3 = (Button)view.findViewById(R.id.butFBP3wl3);
        butFBP3wl4 = (Button)view.findViewById(R.id.butFBP3wl4);
        butFBP3wl5 = (Button)view.findViewById(R.id.butFBP3wl5);
        butFGS3wl1 = (Button)view.findViewById(R.id.butFGS3wl1);
        butFGS3wl2 = (Button)view.findViewById(R.id.butFGS3wl2);
        butFGS3wl3 = (Button)view.findViewById(R.id.butFGS3wl3);
        butFGS3wl4 = (Button)view.findViewById(R.id.butFGS3wl4);
        butFGS3wl5 = (Button)view.findViewById(R.id.butFGS3wl5);
        butLB3wl1 = (Button)view.findViewById(R.id.butLB3wl1);
        butLB3wl2 = (Button)view.findViewById(R.id.butLB3wl2);
        butLB3wl3 = (Button)view.findViewById(R.id.butLB3wl3);
        butLB3wl4 = (Button)view.findViewById(R.id.butLB3wl4);
        butLB3wl5 = (Button)view.findViewById(R.id.butLB3wl5);
        butLF3wl1 = (Button)view.findViewById(R.id.butLF3wl1);
        butLF3wl2 = (Button)view.findViewById(R.id.butLF3wl2);
        butLF3wl3 = (Button)view.findViewById(R.id.butLF3wl3);
        butLF3wl4 = (Button)view.findViewById(R.id.butLF3wl4);
        butLF3wl5 = (Button)view.findViewById(R.id.butLF3wl5);
        butLRH3wl1 = (Button)view.findViewById(R.id.butLRH3wl1);
        butLRH3wl2 = (Button)view.findViewById(R.id.butLRH3wl2);
        butLRH3wl3 = (Button)view.findViewById(R.id.butLRH3wl3);
        butLRH3wl4 = (Button)view.findViewById(R.id.butLRH3wl4);
        butLRH3wl5 = (Button)view.findViewById(R.id.butLRH3wl5);
        butLLH3wl1 = (Button)view.findViewById(R.id.butLLH3wl1);
        butLLH3wl2 = (Button)view.findViewById(R.id.butLLH3wl2);
        butLLH3wl3 = (Button)view.findViewById(R.id.butLLH3wl3);
        butLLH3wl4 = (Button)view.findViewById(R.id.butLLH3wl4);
        butLLH3wl5 = (Button)view.findViewById(R.id.butLLH3wl5);
        butAU3wl1 = (Button)view.findViewById(R.id.butAU3wl1);
        butAU3wl2 = (Button)view.findViewById(R.id.butAU3wl2);
        butSG3wl1 = (Button)view.findViewById(R.id.butSG3wl1);
        butSG3wl2 = (Button)view.findViewById(R.id.butSG3wl2);
        butFGF3wl1 = (Button)view.findViewById(R.id.butFGF3wl1);
        butFGF3wl2 = (Button)view.findViewById(R.id.butFGF3wl2);
        butFGF3wl3 = (Button)view.findViewById(R.id.butFGF3wl3);
        butFGF3wl4 = (Button)view.findViewById(R.id.butFGF3wl4);
        butFGF3wl5 = (Button)view.findViewById(R.id.butFGF3wl5);
        butHBS3wl1 = (Button)view.findViewById(R.id.butHBS3wl1);
        butHBS3wl2 = (Button)view.findViewById(R.id.butHBS3wl2);
        butHBS3wl3 = (Button)view.findViewById(R.id.butHBS3wl3);
        butHBS3wl4 = (Button)view.findViewById(R.id.butHBS3wl4);
        butHBS3wl5 = (Button)view.findViewById(R.id.butHBS3wl5);
        butDB3wl1 = (Button)view.findViewById(R.id.butDB3wl1);
        butDB3wl2 = (Button)view.findViewById(R.id.butDB3wl2);
        butDB3wl3 = (Button)view.findViewById(R.id.butDB3wl3);
        butDB3wl4 = (Button)view.findViewById(R.id.butDB3wl4);
        butDB3wl5 = (Button)view.findViewById(R.id.butDB3wl5);
        butPSL3wl1 = (Button)view.findViewById(R.id.butPSL3wl1);
        butPSL3wl2 = (Button)view.findViewById(R.id.butPSL3wl2);
        butPSL3wl3 = (Button)view.findViewById(R.id.butPSL3wl3);
        butPSL3wl4 = (Button)view.findViewById(R.id.butPSL3wl4);
        butPSL3wl5 = (Button)view.findViewById(R.id.butPSL3wl5);
        butDS3wl1 = (Button)view.findViewById(R.id.butDS3wl1);
        butDS3wl2 = (Button)view.findViewById(R.id.butDS3wl2);
        butDS3wl3 = (Button)view.findViewById(R.id.butDS3wl3);
        butDS3wl4 = (Button)view.findViewById(R.id.butDS3wl4);
        butDS3wl5 = (Button)view.findViewById(R.id.butDS3wl5);
        butFL3wl1 = (Button)view.findViewById(R.id.butFL3wl1);
        butFL3wl2 = (Button)view.findViewById(R.id.butFL3wl2);
        butFL3wl3 = (Button)view.findViewById(R.id.butFL3wl3);
        butFL3wl4 = (Button)view.findViewById(R.id.butFL3wl4);
        butFL3wl5 = (Button)view.findViewById(R.id.butFL3wl5);
        butPS3wl1 = (Button)view.findViewById(R.id.butPS3wl1);
        butPS3wl2 = (Button)view.findViewById(R.id.butPS3wl2);
        butPS3wl3 = (Button)view.findViewById(R.id.butPS3wl3);
        butPS3wl4 = (Button)view.findViewById(R.id.butPS3wl4);
        butPS3wl5 = (Button)view.findViewById(R.id.butPS3wl5);
        butEL3wl1 = (Button)view.findViewById(R.id.butEL3wl1);
        butEL3wl2 = (Button)view.findViewById(R.id.butEL3wl2);
        butEL3wl3 = (Button)view.findViewById(R.id.butEL3wl3);
        butEL3wl4 = (Button)view.findViewById(R.id.butEL3wl4);
        butEL3wl5 = (Button)view.findViewById(R.id.butEL3wl5);

        butKY3wl1 = (Button)view.findViewById(R.id.butKY3wl1);
        butKY3wl2 = (Button)view.findViewById(R.id.butKY3wl2);
        butST3wl1 = (Button)view.findViewById(R.id.butST3wl1);
        butST3wl2 = (Button)view.findViewById(R.id.butST3wl2);
        butELS3wl1 = (Button)view.findViewById(R.id.butELS3wl1);
        butELS3wl2 = (Button)view.findViewById(R.id.butELS3wl2);
        butM3wl1 = (Button)view.findViewById(R.id.butM3wl1);
        butM3wl2 = (Button)view.findViewById(R.id.butM3wl2);
        butMC3wl1 = (Button)view.findViewById(R.id.butMC3wl1);
        butMC3wl2 = (Button)view.findViewById(R.id.butMC3wl2);
        butFRG3wl1 = (Button)view.findViewById(R.id.butFRG3wl1);
        butFRG3wl2 = (Button)view.findViewById(R.id.butFRG3wl2);
        butFLH3wl1 = (Button)view.findViewById(R.id.butFLH3wl1);
        butFLH3wl2 = (Button)view.findViewById(R.id.butFLH3wl2);
        butRRH3wl1 = (Button)view.findViewById(R.id.butRRH3wl1);
        butRRH3wl2 = (Button)view.findViewById(R.id.butRRH3wl2);
        butRLH3wl1 = (Button)view.findViewById(R.id.butRLH3wl1);
        butRLH3wl2 = (Button)view.findViewById(R.id.butRLH3wl2);
        butC3wl1 = (Button)view.findViewById(R.id.butC3wl1);
        butC3wl2 = (Button)view.findViewById(R.id.butC3wl2);
        butC3wl3 = (Button)view.findViewById(R.id.butC3wl3);
        butC3wl4 = (Button)view.findViewById(R.id.butC3wl4);
        butC3wl5 = (Button)view.findViewById(R.id.butC3wl5);
        butEC3wl1 = (Button)view.findViewById(R.id.butEC3wl1);
        butEC3wl2 = (Button)view.findViewById(R.id.butEC3wl2);
        butEC3wl3 = (Button)view.findViewById(R.id.butEC3wl3);
        butEC3wl4 = (Button)view.findViewById(R.id.butEC3wl4);
        butEC3wl5 = (Button)view.findViewById(R.id.butEC3wl5);
        butT3wl1 = (Button)view.findViewById(R.id.butT3wl1);
        butT3wl2 = (Button)view.findViewById(R.id.butT3wl2);
        butTC3wl1 = (Button)view.findViewById(R.id.butTC3wl1);
        butTC3wl2 = (Button)view.findViewById(R.id.butTC3wl2);
        butTC3wl3 = (Button)view.findViewById(R.id.butTC3wl3);
        butSA3wl1 = (Button)view.findViewById(R.id.butSA3wl1);
        butSA3wl2 = (Button)view.findViewById(R.id.butSA3wl2);
        butSA3wl3 = (Button)view.findViewById(R.id.butSA3wl3);
        butSA3wl4 = (Button)view.findViewById(R.id.butSA3wl4);
        butSA3wl5 = (Button)view.findViewById(R.id.butSA3wl5);
        butCH3wl1 = (Button)view.findViewById(R.id.butCH3wl1);
        butCH3wl2 = (Button)view.findViewById(R.id.butCH3wl2);
        butCH3wl3 = (Button)view.findViewById(R.id.butCH3wl3);
        butCH3wl4 = (Button)view.findViewById(R.id.butCH3wl4);
        butCH3wl5 = (Button)view.findViewById(R.id.butCH3wl5);
        butFBL3wl1 = (Button)view.findViewById(R.id.butFBL3wl1);
        butFBL3wl2 = (Button)view.findViewById(R.id.butFBL3wl2);
        butFBL3wl3 = (Button)view.findViewById(R.id.butFBL3wl3);
        butFBL3wl4 = (Button)view.findViewById(R.id.butFBL3wl4);
        butFBL3wl5 = (Button)view.findViewById(R.id.butFBL3wl5);
        butRBL3wl1 = (Button)view.findViewById(R.id.butRBL3wl1);
        butRBL3wl2 = (Button)view.findViewById(R.id.butRBL3wl2);
        butRBL3wl3 = (Button)view.findViewById(R.id.butRBL3wl3);
        butRBL3wl4 = (Button)view.findViewById(R.id.butRBL3wl4);
        butRBL3wl5 = (Button)view.findViewById(R.id.butRBL3wl5);
        butAC3wl1 = (Button)view.findViewById(R.id.butAC3wl1);
        butAC3wl2 = (Button)view.findViewById(R.id.butAC3wl2);
        butAC3wl3 = (Button)view.findViewById(R.id.butAC3wl3);
        butAC3wl4 = (Button)view.findViewById(R.id.butAC3wl4);
        butAC3wl5 = (Button)view.findViewById(R.id.butAC3wl5);
        butGSP3wl1 = (Button)view.findViewById(R.id.butGSP3wl1);
        butGSP3wl2 = (Button)view.findViewById(R.id.butGSP3wl2);
        butGSP3wl3 = (Button)view.findViewById(R.id.butGSP3wl3);
        butGSP3wl4 = (Button)view.findViewById(R.id.butGSP3wl4);
        butGSP3wl5 = (Button)view.findViewById(R.id.butGSP3wl5);
        butPB3wl1 = (Button)view.findViewById(R.id.butPB3wl1);
        butPB3wl2 = (Button)view.findViewById(R.id.butPB3wl2);
        butPB3wl3 = (Button)view.findViewById(R.id.butPB3wl3);
        butPB3wl4 = (Button)view.findViewById(R.id.butPB3wl4);
        butPB3wl5 = (Button)view.findViewById(R.id.butPB3wl5);

        butCVC3wl1 = (Button)view.findViewById(R.id.butCVC3wl1);
        butCVC3wl2 = (Button)view.findViewById(R.id.butCVC3wl2);
        butCVC3wl3 = (Button)view.findViewById(R.id.butCVC3wl3);
        butRC3wl1 = (Button)view.findViewById(R.id.butRC3wl1);
        butRC3wl2 = (Button)view.findViewById(R.id.butRC3wl2);
        butRC3wl3 = (Button)view.findViewById(R.id.butRC3wl3);
        butRC3wl4 = (Button)view.findViewById(R.id.butRC3wl4);
        butIN3wl1 = (Button)view.findViewById(R.id.butIN3wl1);
        butIN3wl2 = (Button)view.findViewById(R.id.butIN3wl2);
        butIN3wl3 = (Button)view.findViewById(R.id.butIN3wl3);
        butIV3wl = (Button)view.findViewById(R.id.butIV3wl);
        butTX3wl = (Button)view.findViewById(R.id.butTX3wl);
        butRP3wl = (Button)view.findViewById(R.id.butRP3wl);
        butHPA3wl1 = (Button)view.findViewById(R.id.butHPA3wl1);
        butHPA3wl2 = (Button)view.findViewById(R.id.butHPA3wl2);
        butFCV3wl = (Button)view.findViewById(R.id.butFCV3wl);
        butVLS3wl = (Button)view.findViewById(R.id.butVLS3wl);

        butBattery1 = view.findViewById(R.id.butBattery1);
        butBattery2 = view.findViewById(R.id.butBattery2);
        butBattery3 = view.findViewById(R.id.butBattery3);

        // These row containers are only looked up here.
        llT13wl =  view.findViewById(R.id.llT13wl);
        llT23wl =  view.findViewById(R.id.llT23wl);
        llT33wl =  view.findViewById(R.id.llT33wl);
        llIV3wl =  view.findViewById(R.id.llIV3wl);

        // Fee section container and its two buttons. butBFee1 also opens the amount popup.
        llBFee = (LinearLayout) view.findViewById(R.id.llBFee);
        butBFee1 = (Button)view.findViewById(R.id.butBFee1);
        butBFee2 = (Button)view.findViewById(R.id.butBFee2);

        // Fee type "1" turns the buyer-fee section on. With any other value the section is hidden,
        // and ClickNext and jsonMake also skip the fee fields.
        if(Mainscreen.strFee_Type.equals("1")){
            llBFee.setVisibility(View.VISIBLE);
        }else {
            llBFee.setVisibility(View.GONE);
        }
        // Every view registered here is routed by id through onClick. A new button in the layout
        // needs both a registration in this list and a matching case there, or taps on it are
        // ignored.
        etHPA3wl.setOnClickListener(this);

        butRU3wl1.setOnClickListener(this);
        butRU3wl2.setOnClickListener(this);
        butHL3wl1.setOnClickListener(this);
        butHL3wl2.setOnClickListener(this);
        butHL3wl3.setOnClickListener(this);
        butHL3wl4.setOnClickListener(this);
        butHL3wl5.setOnClickListener(this);
        butFBP3wl1.setOnClickListener(this);
        butFBP3wl2.setOnClickListener(this);
        butFBP3wl3.setOnClickListener(this);
        butFBP3wl4.setOnClickListener(this);
        butFBP3wl5.setOnClickListener(this);
        butFGF3wl1.setOnClickListener(this);
        butFGF3wl2.setOnClickListener(this);
        butFGF3wl3.setOnClickListener(this);
        butFGF3wl4.setOnClickListener(this);
        butFGF3wl5.setOnClickListener(this);
        butHBS3wl1.setOnClickListener(this);
        butHBS3wl2.setOnClickListener(this);
        butHBS3wl3.setOnClickListener(this);
        butHBS3wl4.setOnClickListener(this);
        butHBS3wl5.setOnClickListener(this);
        butDB3wl1.setOnClickListener(this);
        butDB3wl2.setOnClickListener(this);
        butDB3wl3.setOnClickListener(this);
        butDB3wl4.setOnClickListener(this);
        butDB3wl5.setOnClickListener(this);
        butFGS3wl1.setOnClickListener(this);
        butFGS3wl2.setOnClickListener(this);
        butFGS3wl3.setOnClickListener(this);
        butFGS3wl4.setOnClickListener(this);
        butFGS3wl5.setOnClickListener(this);
        butLB3wl1.setOnClickListener(this);
        butLB3wl2.setOnClickListener(this);
        butLB3wl3.setOnClickListener(this);
        butLB3wl4.setOnClickListener(this);
        butLB3wl5.setOnClickListener(this);
        butLF3wl1.setOnClickListener(this);
        butLF3wl2.setOnClickListener(this);
        butLF3wl3.setOnClickListener(this);
        butLF3wl4.setOnClickListener(this);
        butLF3wl5.setOnClickListener(this);
        butLRH3wl1.setOnClickListener(this);
        butLRH3wl2.setOnClickListener(this);
        butLRH3wl3.setOnClickListener(this);
        butLRH3wl4.setOnClickListener(this);
        butLRH3wl5.setOnClickListener(this);
        butLLH3wl1.setOnClickListener(this);
        butLLH3wl2.setOnClickListener(this);
        butLLH3wl3.setOnClickListener(this);
        butLLH3wl4.setOnClickListener(this);
        butLLH3wl5.setOnClickListener(this);
        butAU3wl1.setOnClickListener(this);
        butAU3wl2.setOnClickListener(this);
        butSG3wl1.setOnClickListener(this);
        butSG3wl2.setOnClickListener(this);
        butPSL3wl1.setOnClickListener(this);
        butPSL3wl2.setOnClickListener(this);
        butPSL3wl3.setOnClickListener(this);
        butPSL3wl4.setOnClickListener(this);
        butPSL3wl5.setOnClickListener(this);
        butDS3wl1.setOnClickListener(this);
        butDS3wl2.setOnClickListener(this);
        butDS3wl3.setOnClickListener(this);
        butDS3wl4.setOnClickListener(this);
        butDS3wl5.setOnClickListener(this);
        butFL3wl1.setOnClickListener(this);
        butFL3wl2.setOnClickListener(this);
        butFL3wl3.setOnClickListener(this);
        butFL3wl4.setOnClickListener(this);
        butFL3wl5.setOnClickListener(this);
        butPS3wl1.setOnClickListener(this);
        butPS3wl2.setOnClickListener(this);
        butPS3wl3.setOnClickListener(this);
        butPS3wl4.setOnClickListener(this);
        butPS3wl5.setOnClickListener(this);
        butEL3wl1.setOnClickListener(this);
        butEL3wl2.setOnClickListener(this);
        butEL3wl3.setOnClickListener(this);
        butEL3wl4.setOnClickListener(this);
        butEL3wl5.setOnClickListener(this);

        butKY3wl1.setOnClickListener(this);
        butKY3wl2.setOnClickListener(this);
        butST3wl1.setOnClickListener(this);
        butST3wl2.setOnClickListener(this);
        butELS3wl1.setOnClickListener(this);
        butELS3wl2.setOnClickListener(this);
        butM3wl1.setOnClickListener(this);
        butM3wl2.setOnClickListener(this);
        butMC3wl1.setOnClickListener(this);
        butMC3wl2.setOnClickListener(this);
        butFRG3wl1.setOnClickListener(this);
        butFRG3wl2.setOnClickListener(this);
        butFLH3wl1.setOnClickListener(this);
        butFLH3wl2.setOnClickListener(this);
        butRRH3wl1.setOnClickListener(this);
        butRRH3wl2.setOnClickListener(this);
        butRLH3wl1.setOnClickListener(this);
        butRLH3wl2.setOnClickListener(this);
        butC3wl1.setOnClickListener(this);
        butC3wl2.setOnClickListener(this);
        butC3wl3.setOnClickListener(this);
        butC3wl4.setOnClickListener(this);
        butC3wl5.setOnClickListener(this);
        butEC3wl1.setOnClickListener(this);
        butEC3wl2.setOnClickListener(this);
        butEC3wl3.setOnClickListener(this);
        butEC3wl4.setOnClickListener(this);
        butEC3wl5.setOnClickListener(this);
        butT3wl1.setOnClickListener(this);
        butT3wl2.setOnClickListener(this);
        butTC3wl1.setOnClickListener(this);
        butTC3wl2.setOnClickListener(this);
        butTC3wl3.setOnClickListener(this);
        butSA3wl1.setOnClickListener(this);
        butSA3wl2.setOnClickListener(this);
        butSA3wl3.setOnClickListener(this);
        butSA3wl4.setOnClickListener(this);
        butSA3wl5.setOnClickListener(this);
        butCH3wl1.setOnClickListener(this);
        butCH3wl2.setOnClickListener(this);
        butCH3wl3.setOnClickListener(this);
        butCH3wl4.setOnClickListener(this);
        butCH3wl5.setOnClickListener(this);
        butFBL3wl1.setOnClickListener(this);
        butFBL3wl2.setOnClickListener(this);
        butFBL3wl3.setOnClickListener(this);
        butFBL3wl4.setOnClickListener(this);
        butFBL3wl5.setOnClickListener(this);
        butRBL3wl1.setOnClickListener(this);
        butRBL3wl2.setOnClickListener(this);
        butRBL3wl3.setOnClickListener(this);
        butRBL3wl4.setOnClickListener(this);
        butRBL3wl5.setOnClickListener(this);
        butAC3wl1.setOnClickListener(this);
        butAC3wl2.setOnClickListener(this);
        butAC3wl3.setOnClickListener(this);
        butAC3wl4.setOnClickListener(this);
        butAC3wl5.setOnClickListener(this);
        butGSP3wl1.setOnClickListener(this);
        butGSP3wl2.setOnClickListener(this);
        butGSP3wl3.setOnClickListener(this);
        butGSP3wl4.setOnClickListener(this);
        butGSP3wl5.setOnClickListener(this);
        butPB3wl1.setOnClickListener(this);
        butPB3wl2.setOnClickListener(this);
        butPB3wl3.setOnClickListener(this);
        butPB3wl4.setOnClickListener(this);
        butPB3wl5.setOnClickListener(this);

        butCVC3wl1.setOnClickListener(this);
        butCVC3wl2.setOnClickListener(this);
        butCVC3wl3.setOnClickListener(this);
        butRC3wl1.setOnClickListener(this);
        butRC3wl2.setOnClickListener(this);
        butRC3wl3.setOnClickListener(this);
        butRC3wl4.setOnClickListener(this);
        butIN3wl1.setOnClickListener(this);
        butIN3wl2.setOnClickListener(this);
        butIN3wl3.setOnClickListener(this);
        butIV3wl.setOnClickListener(this);
        butTX3wl.setOnClickListener(this);
        butRP3wl.setOnClickListener(this);
        butHPA3wl1.setOnClickListener(this);
        butHPA3wl2.setOnClickListener(this);
        butFCV3wl.setOnClickListener(this);
        butVLS3wl.setOnClickListener(this);

        // The tyre text views are clickable too; each opens a picker dialog rather than accepting
        // typed text.
        etT113wl.setOnClickListener(this);
        etT213wl.setOnClickListener(this);
        etT313wl.setOnClickListener(this);
        etT123wl.setOnClickListener(this);
        etT223wl.setOnClickListener(this);
        etT323wl.setOnClickListener(this);

        butBattery1.setOnClickListener(this);
        butBattery2.setOnClickListener(this);
        butBattery3.setOnClickListener(this);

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

        butBFee1.setOnClickListener(this);
        butBFee2.setOnClickListener(this);

        // A non-empty saved "step3final" JSON takes priority and is replayed into the form by
        // jsonToText.
        if(!Util.getstringvaluefromkey(getActivity(),"step3final").equals("")){
            try {
                // Parsing happens here, so malformed saved JSON raises JSONException, is logged,
                // and leaves the form blank.
                jsonToText(new JSONObject(Util.getstringvaluefromkey(getActivity(),"step3final")));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }else{
            // With nothing saved, the stored values are requested from the server only when
            // stepDetail is "3" or the screen was opened with fromQC "True". In every other case
            // the form starts empty.
            if(Util.getstringvaluefromkey(getActivity(),"stepDetail").equals("3")){
                WebServicesCall.webCall(getActivity(), getContext(), jsonMakeforFields(), "getValFields");
            }else if(Util.getstringvaluefromkey(getActivity(),"fromQC").equals("True")){
                WebServicesCall.webCall(getActivity(), getContext(), jsonMakeforFields(), "getValFields");
            }
        }

        // Written after the checks above, so those checks see the value from before this screen
        // opened. Rebuilding the form later skips the "stepDetail" fetch unless something sets "3"
        // again.
        Util.setvalueAgainstKey(getActivity(),"stepDetail","2");

    }

    // Colours the clicked button by rating (1 = very bad .. 5 = very good) and greys out the other buttons of its group.
    public void setBackDrawable(View v, int val, int btn2, int btn3, int btn4, int btn5) {
        // Callers always pass the tapped view, so the cast relies on every rating target being a
        // Button.
        Button butClick = (Button) v;
        int value = val;
        // Values 1 to 5 map to very bad, bad, average, good and very good drawables. Any other
        // value leaves the tapped button's background as it was, while siblings are still greyed
        // below.
        switch (value) {
            case 1:
                butClick.setBackgroundDrawable(getResources().getDrawable(R.drawable.vry_bad));
                break;
            case 2:
                butClick.setBackgroundDrawable(getResources().getDrawable(R.drawable.bad_btn));
                break;
            case 3:
                butClick.setBackgroundDrawable(getResources().getDrawable(R.drawable.avg_btn));
                break;
            case 4:
                butClick.setBackgroundDrawable(getResources().getDrawable(R.drawable.gud_btn));
                break;
            case 5:
                butClick.setBackgroundDrawable(getResources().getDrawable(R.drawable.vrygud_btn));
                break;
        }
        // Zero marks an unused slot, which lets two-, three- and four-button groups share this
        // five-slot signature. The lookup uses the static root view, not the tapped view's parent.
        if (btn2 != 0) {
            Button btn = (Button) view.findViewById(btn2);
            btn.setBackgroundDrawable(getResources().getDrawable(R.drawable.grey_btn));
        }
        if (btn3 != 0) {
            Button btn = (Button) view.findViewById(btn3);
            btn.setBackgroundDrawable(getResources().getDrawable(R.drawable.grey_btn));
        }
        if (btn4 != 0) {
            Button btn = (Button) view.findViewById(btn4);
            btn.setBackgroundDrawable(getResources().getDrawable(R.drawable.grey_btn));
        }
        if (btn5 != 0) {
            Button btn = (Button) view.findViewById(btn5);
            btn.setBackgroundDrawable(getResources().getDrawable(R.drawable.grey_btn));
        }
    }

    @Override
    public void onClick(View view) {

        // Dispatches on the tapped view's id. Ids with no case fall through the switch and do
        // nothing.
        int vid = view.getId();
        Log.e(TAG,"loadbody"+vid);
        switch (vid){
            // Two-button groups store the button position ("1" or "2"). The colour passed to
            // setBackDrawable is chosen separately: here the first button shows very good and the
            // second very bad.
            case R.id.butRU3wl1:
                setBackDrawable(view, 5, R.id.butRU3wl2, 0, 0, 0);
                butRU3wl="1";
                break;
            case R.id.butRU3wl2:
                setBackDrawable(view, 1, R.id.butRU3wl1, 0, 0, 0);
                butRU3wl="2";
                break;
            // Five-button groups whose colour follows position: butHL3wl3 is drawn average and
            // stores "3". The other four ids can be passed in any order because all of them are
            // greyed.
            case R.id.butHL3wl1:
                setBackDrawable(view, 1, R.id.butHL3wl2, R.id.butHL3wl3, R.id.butHL3wl4, R.id.butHL3wl5);
                butHL3wl="1";
                break;
            case R.id.butHL3wl2:
                setBackDrawable(view, 2, R.id.butHL3wl1, R.id.butHL3wl3, R.id.butHL3wl4, R.id.butHL3wl5);
                butHL3wl="2";
                break;
            case R.id.butHL3wl3:
                setBackDrawable(view, 3, R.id.butHL3wl2, R.id.butHL3wl1, R.id.butHL3wl4, R.id.butHL3wl5);
                butHL3wl="3";
                break;
            case R.id.butHL3wl4:
                setBackDrawable(view, 4, R.id.butHL3wl2, R.id.butHL3wl3, R.id.butHL3wl1, R.id.butHL3wl5);
                butHL3wl="4";
                break;
            case R.id.butHL3wl5:
                setBackDrawable(view, 5, R.id.butHL3wl2, R.id.butHL3wl3, R.id.butHL3wl4, R.id.butHL3wl1);
                butHL3wl="5";
                break;
            case R.id.butFBP3wl1:
                setBackDrawable(view, 1, R.id.butFBP3wl2, R.id.butFBP3wl3, R.id.butFBP3wl4, R.id.butFBP3wl5);
                butFBP3wl="1";
                break;
            case R.id.butFBP3wl2:
                setBackDrawable(view, 2, R.id.butFBP3wl1, R.id.butFBP3wl3, R.id.butFBP3wl4, R.id.butFBP3wl5);
                butFBP3wl="2";
                break;
            case R.id.butFBP3wl3:
                setBackDrawable(view, 3, R.id.butFBP3wl2, R.id.butFBP3wl1, R.id.butFBP3wl4, R.id.butFBP3wl5);
                butFBP3wl="3";
                break;
            case R.id.butFBP3wl4:
                setBackDrawable(view, 4, R.id.butFBP3wl2, R.id.butFBP3wl3, R.id.butFBP3wl1, R.id.butFBP3wl5);
                butFBP3wl="4";
                break;
            case R.id.butFBP3wl5:
                setBackDrawable(view, 5, R.id.butFBP3wl2, R.id.butFBP3wl3, R.id.butFBP3wl4, R.id.butFBP3wl1);
                butFBP3wl="5";
                break;

            case R.id.butFGF3wl1:
                setBackDrawable(view, 1, R.id.butFGF3wl2, R.id.butFGF3wl3, R.id.butFGF3wl4, R.id.butFGF3wl5);
                butFGF3wl="1";
                break;
            case R.id.butFGF3wl2:
                setBackDrawable(view, 2, R.id.butFGF3wl1, R.id.butFGF3wl3, R.id.butFGF3wl4, R.id.butFGF3wl5);
                butFGF3wl="2";
                break;
            case R.id.butFGF3wl3:
                setBackDrawable(view, 3, R.id.butFGF3wl2, R.id.butFGF3wl1, R.id.butFGF3wl4, R.id.butFGF3wl5);
                butFGF3wl="3";
                break;
            case R.id.butFGF3wl4:
                setBackDrawable(view, 4, R.id.butFGF3wl2, R.id.butFGF3wl3, R.id.butFGF3wl1, R.id.butFGF3wl5);
                butFGF3wl="4";
                break;
            case R.id.butFGF3wl5:
                setBackDrawable(view, 5, R.id.butFGF3wl2, R.id.butFGF3wl3, R.id.butFGF3wl4, R.id.butFGF3wl1);
                butFGF3wl="5";
                break;

            case R.id.butHBS3wl1:
                setBackDrawable(view, 1, R.id.butHBS3wl2, R.id.butHBS3wl3, R.id.butHBS3wl4, R.id.butHBS3wl5);
                butHBS3wl="1";
                break;
            case R.id.butHBS3wl2:
                setBackDrawable(view, 2, R.id.butHBS3wl1, R.id.butHBS3wl3, R.id.butHBS3wl4, R.id.butHBS3wl5);
                butHBS3wl="2";
                break;
            case R.id.butHBS3wl3:
                setBackDrawable(view, 3, R.id.butHBS3wl2, R.id.butHBS3wl1, R.id.butHBS3wl4, R.id.butHBS3wl5);
                butHBS3wl="3";
                break;
            case R.id.butHBS3wl4:
                setBackDrawable(view, 4, R.id.butHBS3wl2, R.id.butHBS3wl3, R.id.butHBS3wl1, R.id.butHBS3wl5);
                butHBS3wl="4";
                break;
            case R.id.butHBS3wl5:
                setBackDrawable(view, 5, R.id.butHBS3wl2, R.id.butHBS3wl3, R.id.butHBS3wl4, R.id.butHBS3wl1);
                butHBS3wl="5";
                break;

            case R.id.butDB3wl1:
                setBackDrawable(view, 1, R.id.butDB3wl2, R.id.butDB3wl3, R.id.butDB3wl4, R.id.butDB3wl5);
                butDB3wl="1";
                break;
            case R.id.butDB3wl2:
                setBackDrawable(view, 2, R.id.butDB3wl1, R.id.butDB3wl3, R.id.butDB3wl4, R.id.butDB3wl5);
                butDB3wl="2";
                break;
            case R.id.butDB3wl3:
                setBackDrawable(view, 3, R.id.butDB3wl2, R.id.butDB3wl1, R.id.butDB3wl4, R.id.butDB3wl5);
                butDB3wl="3";
                break;
            case R.id.butDB3wl4:
                setBackDrawable(view, 4, R.id.butDB3wl2, R.id.butDB3wl3, R.id.butDB3wl1, R.id.butDB3wl5);
                butDB3wl="4";
                break;
            case R.id.butDB3wl5:
                setBackDrawable(view, 5, R.id.butDB3wl2, R.id.butDB3wl3, R.id.butDB3wl4, R.id.butDB3wl1);
                butDB3wl="5";
                break;

            case R.id.butFGS3wl1:
                setBackDrawable(view, 1, R.id.butFGS3wl2, R.id.butFGS3wl3, R.id.butFGS3wl4, R.id.butFGS3wl5);
                butFGS3wl="1";
                break;
            case R.id.butFGS3wl2:
                setBackDrawable(view, 2, R.id.butFGS3wl1, R.id.butFGS3wl3, R.id.butFGS3wl4, R.id.butFGS3wl5);
                butFGS3wl="2";
                break;
            case R.id.butFGS3wl3:
                setBackDrawable(view, 3, R.id.butFGS3wl2, R.id.butFGS3wl1, R.id.butFGS3wl4, R.id.butFGS3wl5);
                butFGS3wl="3";
                break;
            case R.id.butFGS3wl4:
                setBackDrawable(view, 4, R.id.butFGS3wl2, R.id.butFGS3wl3, R.id.butFGS3wl1, R.id.butFGS3wl5);
                butFGS3wl="4";
                break;
            case R.id.butFGS3wl5:
                setBackDrawable(view, 5, R.id.butFGS3wl2, R.id.butFGS3wl3, R.id.butFGS3wl4, R.id.butFGS3wl1);
                butFGS3wl="5";
                break;

            case R.id.butLB3wl1:
                setBackDrawable(view, 1, R.id.butLB3wl2, R.id.butLB3wl3, R.id.butLB3wl4, R.id.butLB3wl5);
                butLB3wl="1";
                break;
            case R.id.butLB3wl2:
                setBackDrawable(view, 2, R.id.butLB3wl1, R.id.butLB3wl3, R.id.butLB3wl4, R.id.butLB3wl5);
                butLB3wl="2";
                break;
            case R.id.butLB3wl3:
                setBackDrawable(view, 3, R.id.butLB3wl2, R.id.butLB3wl1, R.id.butLB3wl4, R.id.butLB3wl5);
                butLB3wl="3";
                break;
            case R.id.butLB3wl4:
                setBackDrawable(view, 4, R.id.butLB3wl2, R.id.butLB3wl3, R.id.butLB3wl1, R.id.butLB3wl5);
                butLB3wl="4";
                break;
            case R.id.butLB3wl5:
                setBackDrawable(view, 5, R.id.butLB3wl2, R.id.butLB3wl3, R.id.butLB3wl4, R.id.butLB3wl1);
                butLB3wl="5";
                break;

            case R.id.butLF3wl1:
                setBackDrawable(view, 1, R.id.butLF3wl2, R.id.butLF3wl3, R.id.butLF3wl4, R.id.butLF3wl5);
                butLF3wl="1";
                break;
            case R.id.butLF3wl2:
                setBackDrawable(view, 2, R.id.butLF3wl1, R.id.butLF3wl3, R.id.butLF3wl4, R.id.butLF3wl5);
                butLF3wl="2";
                break;
            case R.id.butLF3wl3:
                setBackDrawable(view, 3, R.id.butLF3wl2, R.id.butLF3wl1, R.id.butLF3wl4, R.id.butLF3wl5);
                butLF3wl="3";
                break;
            case R.id.butLF3wl4:
                setBackDrawable(view, 4, R.id.butLF3wl2, R.id.butLF3wl3, R.id.butLF3wl1, R.id.butLF3wl5);
                butLF3wl="4";
                break;
            case R.id.butLF3wl5:
                setBackDrawable(view, 5, R.id.butLF3wl2, R.id.butLF3wl3, R.id.butLF3wl4, R.id.butLF3wl1);
                butLF3wl="5";
                break;

            case R.id.butLRH3wl1:
                setBackDrawable(view, 1, R.id.butLRH3wl2, R.id.butLRH3wl3, R.id.butLRH3wl4, R.id.butLRH3wl5);
                butLRH3wl="1";
                break;
            case R.id.butLRH3wl2:
                setBackDrawable(view, 2, R.id.butLRH3wl1, R.id.butLRH3wl3, R.id.butLRH3wl4, R.id.butLRH3wl5);
                butLRH3wl="2";
                break;
            case R.id.butLRH3wl3:
                setBackDrawable(view, 3, R.id.butLRH3wl2, R.id.butLRH3wl1, R.id.butLRH3wl4, R.id.butLRH3wl5);
                butLRH3wl="3";
                break;
            case R.id.butLRH3wl4:
                setBackDrawable(view, 4, R.id.butLRH3wl2, R.id.butLRH3wl3, R.id.butLRH3wl1, R.id.butLRH3wl5);
                butLRH3wl="4";
                break;
            case R.id.butLRH3wl5:
                setBackDrawable(view, 5, R.id.butLRH3wl2, R.id.butLRH3wl3, R.id.butLRH3wl4, R.id.butLRH3wl1);
                butLRH3wl="5";
                break;
            case R.id.butLLH3wl1:
                setBackDrawable(view, 1, R.id.butLLH3wl2, R.id.butLLH3wl3, R.id.butLLH3wl4, R.id.butLLH3wl5);
                butLLH3wl="1";
                break;
            case R.id.butLLH3wl2:
                setBackDrawable(view, 2, R.id.butLLH3wl1, R.id.butLLH3wl3, R.id.butLLH3wl4, R.id.butLLH3wl5);
                butLLH3wl="2";
                break;
            case R.id.butLLH3wl3:
                setBackDrawable(view, 3, R.id.butLLH3wl2, R.id.butLLH3wl1, R.id.butLLH3wl4, R.id.butLLH3wl5);
                butLLH3wl="3";
                break;
            case R.id.butLLH3wl4:
                setBackDrawable(view, 4, R.id.butLLH3wl2, R.id.butLLH3wl3, R.id.butLLH3wl1, R.id.butLLH3wl5);
                butLLH3wl="4";
                break;
            case R.id.butLLH3wl5:
                setBackDrawable(view, 5, R.id.butLLH3wl2, R.id.butLLH3wl3, R.id.butLLH3wl4, R.id.butLLH3wl1);
                butLLH3wl="5";
                break;
            // Unlike the first group, this pair and the similar pairs below colour the second
            // button with the bad drawable (2) rather than very bad.
            case R.id.butAU3wl1:
                setBackDrawable(view, 5, R.id.butAU3wl2, 0, 0, 0);
                butAU3wl="1";
                break;
            case R.id.butAU3wl2:
                setBackDrawable(view, 2, R.id.butAU3wl1, 0, 0, 0);
                butAU3wl="2";
                break;
            case R.id.butSG3wl1:
                setBackDrawable(view, 5, R.id.butSG3wl2, 0, 0, 0);
                butSG3wl="1";
                break;
            case R.id.butSG3wl2:
                setBackDrawable(view, 2, R.id.butSG3wl1, 0, 0, 0);
                butSG3wl="2";
                break;
            case R.id.butKY3wl1:
                setBackDrawable(view, 5, R.id.butKY3wl2, 0, 0, 0);
                butKY3wl="1";
                break;
            case R.id.butKY3wl2:
                setBackDrawable(view, 2, R.id.butKY3wl1, 0, 0, 0);
                butKY3wl="2";
                break;
            case R.id.butST3wl1:
                setBackDrawable(view, 5, R.id.butST3wl2, 0, 0, 0);
                butST3wl="1";
                break;
            case R.id.butST3wl2:
                setBackDrawable(view, 2, R.id.butST3wl1, 0, 0, 0);
                butST3wl="2";
                break;
            case R.id.butELS3wl1:
                setBackDrawable(view, 5, R.id.butELS3wl2, 0, 0, 0);
                butELS3wl="1";
                break;
            case R.id.butELS3wl2:
                setBackDrawable(view, 2, R.id.butELS3wl1, 0, 0, 0);
                butELS3wl="2";
                break;
            case R.id.butM3wl1:
                setBackDrawable(view, 5, R.id.butM3wl2, 0, 0, 0);
                butM3wl="1";
                break;
            case R.id.butM3wl2:
                setBackDrawable(view, 2, R.id.butM3wl1, 0, 0, 0);
                butM3wl="2";
                break;
            case R.id.butMC3wl1:
                setBackDrawable(view, 5, R.id.butMC3wl2, 0, 0, 0);
                butMC3wl="1";
                break;
            case R.id.butMC3wl2:
                setBackDrawable(view, 2, R.id.butMC3wl1, 0, 0, 0);
                butMC3wl="2";
                break;
            case R.id.butFRG3wl1:
                setBackDrawable(view, 5, R.id.butFRG3wl2, 0, 0, 0);
                butFRG3wl="1";
                break;
            case R.id.butFRG3wl2:
                setBackDrawable(view, 2, R.id.butFRG3wl1, 0, 0, 0);
                butFRG3wl="2";
                break;
            case R.id.butFLH3wl1:
                setBackDrawable(view, 5, R.id.butFLH3wl2, 0, 0, 0);
                butFLH3wl="1";
                break;
            case R.id.butFLH3wl2:
                setBackDrawable(view, 2, R.id.butFLH3wl1, 0, 0, 0);
                butFLH3wl="2";
                break;
            case R.id.butRRH3wl1:
                setBackDrawable(view, 5, R.id.butRRH3wl2, 0, 0, 0);
                butRRH3wl="1";
                break;
            case R.id.butRRH3wl2:
                setBackDrawable(view, 2, R.id.butRRH3wl1, 0, 0, 0);
                butRRH3wl="2";
                break;
            case R.id.butRLH3wl1:
                setBackDrawable(view, 5, R.id.butRLH3wl2, 0, 0, 0);
                butRLH3wl="1";
                break;
            case R.id.butRLH3wl2:
                setBackDrawable(view, 2, R.id.butRLH3wl1, 0, 0, 0);
                butRLH3wl="2";
                break;
            case R.id.butC3wl1:
                setBackDrawable(view, 1, R.id.butC3wl2, R.id.butC3wl3, R.id.butC3wl4, R.id.butC3wl5);
                butC3wl="1";
                break;
            case R.id.butC3wl2:
                setBackDrawable(view, 2, R.id.butC3wl1, R.id.butC3wl3, R.id.butC3wl4, R.id.butC3wl5);
                butC3wl="2";
                break;
            case R.id.butC3wl3:
                setBackDrawable(view, 3, R.id.butC3wl2, R.id.butC3wl1, R.id.butC3wl4, R.id.butC3wl5);
                butC3wl="3";
                break;
            case R.id.butC3wl4:
                setBackDrawable(view, 4, R.id.butC3wl2, R.id.butC3wl3, R.id.butC3wl1, R.id.butC3wl5);
                butC3wl="4";
                break;
            case R.id.butC3wl5:
                setBackDrawable(view, 5, R.id.butC3wl2, R.id.butC3wl3, R.id.butC3wl4, R.id.butC3wl1);
                butC3wl="5";
                break;
            // Here the colour does not follow the position. The five buttons are drawn 5, 2, 1, 2,
            // 1, while the stored code is still the position, so tapping butEC3wl5 shows very bad
            // and saves "5". On restore, jsonToText colours by position, so code "5" is drawn with
            // the very good drawable.
            case R.id.butEC3wl1:
                setBackDrawable(view, 5, R.id.butEC3wl2, R.id.butEC3wl3, R.id.butEC3wl4, R.id.butEC3wl5);
                butEC3wl="1";
                break;
            case R.id.butEC3wl2:
                setBackDrawable(view, 2, R.id.butEC3wl1, R.id.butEC3wl3, R.id.butEC3wl4, R.id.butEC3wl5);
                butEC3wl="2";
                break;
            case R.id.butEC3wl3:
                setBackDrawable(view, 1, R.id.butEC3wl2, R.id.butEC3wl1, R.id.butEC3wl4, R.id.butEC3wl5);
                butEC3wl="3";
                break;
            case R.id.butEC3wl4:
                setBackDrawable(view, 2, R.id.butEC3wl1, R.id.butEC3wl3, R.id.butEC3wl2, R.id.butEC3wl5);
                butEC3wl="4";
                break;
            case R.id.butEC3wl5:
                setBackDrawable(view, 1, R.id.butEC3wl2, R.id.butEC3wl1, R.id.butEC3wl4, R.id.butEC3wl3);
                butEC3wl="5";
                break;
            case R.id.butT3wl1:
                setBackDrawable(view, 5, R.id.butT3wl2, 0, 0, 0);
                butT3wl="1";
                break;
            case R.id.butT3wl2:
                setBackDrawable(view, 2, R.id.butT3wl1, 0, 0, 0);
                butT3wl="2";
                break;
            // Three-button group: colours 5, 2 and 1, codes "1" to "3". The last two slots are
            // zero so only three buttons are touched.
            case R.id.butTC3wl1:
                setBackDrawable(view, 5, R.id.butTC3wl2, R.id.butTC3wl3, 0, 0);
                butTC3wl="1";
                break;
            case R.id.butTC3wl2:
                setBackDrawable(view, 2, R.id.butTC3wl1, R.id.butTC3wl3, 0, 0);
                butTC3wl="2";
                break;
            case R.id.butTC3wl3:
                setBackDrawable(view, 1, R.id.butTC3wl2, R.id.butTC3wl1, 0, 0);
                butTC3wl="3";
                break;
            case R.id.butSA3wl1:
                setBackDrawable(view, 1, R.id.butSA3wl2, R.id.butSA3wl3, R.id.butSA3wl4, R.id.butSA3wl5);
                butSA3wl="1";
                break;
            case R.id.butSA3wl2:
                setBackDrawable(view, 2, R.id.butSA3wl1, R.id.butSA3wl3, R.id.butSA3wl4, R.id.butSA3wl5);
                butSA3wl="2";
                break;
            case R.id.butSA3wl3:
                setBackDrawable(view, 3, R.id.butSA3wl2, R.id.butSA3wl1, R.id.butSA3wl4, R.id.butSA3wl5);
                butSA3wl="3";
                break;
            case R.id.butSA3wl4:
                setBackDrawable(view, 4, R.id.butSA3wl2, R.id.butSA3wl3, R.id.butSA3wl1, R.id.butSA3wl5);
                butSA3wl="4";
                break;
            case R.id.butSA3wl5:
                setBackDrawable(view, 5, R.id.butSA3wl2, R.id.butSA3wl3, R.id.butSA3wl4, R.id.butSA3wl1);
                butSA3wl="5";
                break;
            case R.id.butCH3wl1:
                setBackDrawable(view, 1, R.id.butCH3wl2, R.id.butCH3wl3, R.id.butCH3wl4, R.id.butCH3wl5);
                butCH3wl="1";
                break;
            case R.id.butCH3wl2:
                setBackDrawable(view, 2, R.id.butCH3wl1, R.id.butCH3wl3, R.id.butCH3wl4, R.id.butCH3wl5);
                butCH3wl="2";
                break;
            case R.id.butCH3wl3:
                setBackDrawable(view, 3, R.id.butCH3wl2, R.id.butCH3wl1, R.id.butCH3wl4, R.id.butCH3wl5);
                butCH3wl="3";
                break;
            case R.id.butCH3wl4:
                setBackDrawable(view, 4, R.id.butCH3wl2, R.id.butCH3wl3, R.id.butCH3wl1, R.id.butCH3wl5);
                butCH3wl="4";
                break;
            case R.id.butCH3wl5:
                setBackDrawable(view, 5, R.id.butCH3wl2, R.id.butCH3wl3, R.id.butCH3wl4, R.id.butCH3wl1);
                butCH3wl="5";
                break;
            case R.id.butFBL3wl1:
                setBackDrawable(view, 1, R.id.butFBL3wl2, R.id.butFBL3wl3, R.id.butFBL3wl4, R.id.butFBL3wl5);
                butFBL3wl="1";
                break;
            case R.id.butFBL3wl2:
                setBackDrawable(view, 2, R.id.butFBL3wl1, R.id.butFBL3wl3, R.id.butFBL3wl4, R.id.butFBL3wl5);
                butFBL3wl="2";
                break;
            case R.id.butFBL3wl3:
                setBackDrawable(view, 3, R.id.butFBL3wl2, R.id.butFBL3wl1, R.id.butFBL3wl4, R.id.butFBL3wl5);
                butFBL3wl="3";
                break;
            case R.id.butFBL3wl4:
                setBackDrawable(view, 4, R.id.butFBL3wl2, R.id.butFBL3wl3, R.id.butFBL3wl1, R.id.butFBL3wl5);
                butFBL3wl="4";
                break;
            case R.id.butFBL3wl5:
                setBackDrawable(view, 5, R.id.butFBL3wl2, R.id.butFBL3wl3, R.id.butFBL3wl4, R.id.butFBL3wl1);
                butFBL3wl="5";
                break;
            case R.id.butRBL3wl1:
                setBackDrawable(view, 1, R.id.butRBL3wl2, R.id.butRBL3wl3, R.id.butRBL3wl4, R.id.butRBL3wl5);
                butRBL3wl="1";
                break;
            case R.id.butRBL3wl2:
                setBackDrawable(view, 2, R.id.butRBL3wl1, R.id.butRBL3wl3, R.id.butRBL3wl4, R.id.butRBL3wl5);
                butRBL3wl="2";
                break;
            case R.id.butRBL3wl3:
                setBackDrawable(view, 3, R.id.butRBL3wl2, R.id.butRBL3wl1, R.id.butRBL3wl4, R.id.butRBL3wl5);
                butRBL3wl="3";
                break;
            case R.id.butRBL3wl4:
                setBackDrawable(view, 4, R.id.butRBL3wl2, R.id.butRBL3wl3, R.id.butRBL3wl1, R.id.butRBL3wl5);
                butRBL3wl="4";
                break;
            case R.id.butRBL3wl5:
                setBackDrawable(view, 5, R.id.butRBL3wl2, R.id.butRBL3wl3, R.id.butRBL3wl4, R.id.butRBL3wl1);
                butRBL3wl="5";
                break;
            case R.id.butAC3wl1:
                setBackDrawable(view, 1, R.id.butAC3wl2, R.id.butAC3wl3, R.id.butAC3wl4, R.id.butAC3wl5);
                butAC3wl="1";
                break;
            case R.id.butAC3wl2:
                setBackDrawable(view, 2, R.id.butAC3wl1, R.id.butAC3wl3, R.id.butAC3wl4, R.id.butAC3wl5);
                butAC3wl="2";
                break;
            case R.id.butAC3wl3:
                setBackDrawable(view, 3, R.id.butAC3wl2, R.id.butAC3wl1, R.id.butAC3wl4, R.id.butAC3wl5);
                butAC3wl="3";
                break;
            case R.id.butAC3wl4:
                setBackDrawable(view, 4, R.id.butAC3wl2, R.id.butAC3wl3, R.id.butAC3wl1, R.id.butAC3wl5);
                butAC3wl="4";
                break;
            case R.id.butAC3wl5:
                setBackDrawable(view, 5, R.id.butAC3wl2, R.id.butAC3wl3, R.id.butAC3wl4, R.id.butAC3wl1);
                butAC3wl="5";
                break;
            case R.id.butGSP3wl1:
                setBackDrawable(view, 1, R.id.butGSP3wl2, R.id.butGSP3wl3, R.id.butGSP3wl4, R.id.butGSP3wl5);
                butGSP3wl="1";
                break;
            case R.id.butGSP3wl2:
                setBackDrawable(view, 2, R.id.butGSP3wl1, R.id.butGSP3wl3, R.id.butGSP3wl4, R.id.butGSP3wl5);
                butGSP3wl="2";
                break;
            case R.id.butGSP3wl3:
                setBackDrawable(view, 3, R.id.butGSP3wl2, R.id.butGSP3wl1, R.id.butGSP3wl4, R.id.butGSP3wl5);
                butGSP3wl="3";
                break;
            case R.id.butGSP3wl4:
                setBackDrawable(view, 4, R.id.butGSP3wl2, R.id.butGSP3wl3, R.id.butGSP3wl1, R.id.butGSP3wl5);
                butGSP3wl="4";
                break;
            case R.id.butGSP3wl5:
                setBackDrawable(view, 5, R.id.butGSP3wl2, R.id.butGSP3wl3, R.id.butGSP3wl4, R.id.butGSP3wl1);
                butGSP3wl="5";
                break;
            case R.id.butPB3wl1:
                setBackDrawable(view, 1, R.id.butPB3wl2, R.id.butPB3wl3, R.id.butPB3wl4, R.id.butPB3wl5);
                butPB3wl="1";
                break;
            case R.id.butPB3wl2:
                setBackDrawable(view, 2, R.id.butPB3wl1, R.id.butPB3wl3, R.id.butPB3wl4, R.id.butPB3wl5);
                butPB3wl="2";
                break;
            case R.id.butPB3wl3:
                setBackDrawable(view, 3, R.id.butPB3wl2, R.id.butPB3wl1, R.id.butPB3wl4, R.id.butPB3wl5);
                butPB3wl="3";
                break;
            case R.id.butPB3wl4:
                setBackDrawable(view, 4, R.id.butPB3wl2, R.id.butPB3wl3, R.id.butPB3wl1, R.id.butPB3wl5);
                butPB3wl="4";
                break;
            case R.id.butPB3wl5:
                setBackDrawable(view, 5, R.id.butPB3wl2, R.id.butPB3wl3, R.id.butPB3wl4, R.id.butPB3wl1);
                butPB3wl="5";
                break;
            // Same three-button pattern as above: codes "1" to "3", colours 5, 2 and 1.
            case R.id.butCVC3wl1:
                setBackDrawable(view, 5, R.id.butCVC3wl2, R.id.butCVC3wl3, 0, 0);
                butCVC3wl="1";
                break;
            case R.id.butCVC3wl2:
                setBackDrawable(view, 2, R.id.butCVC3wl1, R.id.butCVC3wl3, 0, 0);
                butCVC3wl="2";
                break;
            case R.id.butCVC3wl3:
                setBackDrawable(view, 1, R.id.butCVC3wl2, R.id.butCVC3wl1, 0, 0);
                butCVC3wl="3";
                break;
            // Four-button group with colours 5, 4, 2 and 1. The fifth slot is zero because there
            // is no fifth button.
            case R.id.butRC3wl1:
                setBackDrawable(view, 5, R.id.butRC3wl2, R.id.butRC3wl3, R.id.butRC3wl4, 0);
                butRC3wl="1";
                break;
            case R.id.butRC3wl2:
                setBackDrawable(view, 4, R.id.butRC3wl1, R.id.butRC3wl3, R.id.butRC3wl4, 0);
                butRC3wl="2";
                break;
            case R.id.butRC3wl3:
                setBackDrawable(view, 2, R.id.butRC3wl2, R.id.butRC3wl1, R.id.butRC3wl4, 0);
                butRC3wl="3";
                break;
            case R.id.butRC3wl4:
                setBackDrawable(view, 1, R.id.butRC3wl2, R.id.butRC3wl3, R.id.butRC3wl1, 0);
                butRC3wl="4";
                break;
            // The first two insurance answers show the validity row and the third hides it. Hiding
            // does not clear butIV3wl, and jsonMake still sends its text.
            case R.id.butIN3wl1:
                setBackDrawable(view, 5, R.id.butIN3wl2, R.id.butIN3wl3, 0, 0);
                butIN3wl="1";
                llIV3wl.setVisibility(View.VISIBLE);
                break;
            case R.id.butIN3wl2:
                setBackDrawable(view, 3, R.id.butIN3wl1, R.id.butIN3wl3, 0, 0);
                butIN3wl="2";
                llIV3wl.setVisibility(View.VISIBLE);
                break;
            case R.id.butIN3wl3:
                setBackDrawable(view, 1, R.id.butIN3wl2, R.id.butIN3wl1, 0, 0);
                butIN3wl="3";
                llIV3wl.setVisibility(View.GONE);
                break;
            // Single date buttons: all sibling slots are zero, so only this button turns very
            // good. The view goes to Util.setDate, and jsonMake later sends this button's text as
            // the value, so whatever setDate leaves in that text is what is submitted.
            case R.id.butIV3wl:
                setBackDrawable(view, 5, 0, 0, 0, 0);
                Util.setDate(view, getActivity());
                butIV3wlstr="1";
                break;
            case R.id.butTX3wl:
                setBackDrawable(view, 5, 0, 0, 0, 0);
                Util.setDate(view, getActivity());
                butTX3wlstr="1";
                break;
            case R.id.butRP3wl:
                setBackDrawable(view, 5, 0, 0, 0, 0);
                Util.setDate(view, getActivity());
                butRP3wls="1";
                break;
            // Setting butHPA3wl here is what lets ClickNext proceed. The first choice also reveals
            // the bank picker row and the second hides it.
            case R.id.butHPA3wl1:
                setBackDrawable(view, 5, R.id.butHPA3wl2, 0,0,0);
                llHPABank3wl.setVisibility(View.VISIBLE);
                butHPA3wl="1";
                break;
            case R.id.butHPA3wl2:
                setBackDrawable(view, 2, R.id.butHPA3wl1, 0,0,0);
                llHPABank3wl.setVisibility(View.GONE);
                butHPA3wl="2";
                break;
            // Lets the user pick from Util.getHpaBank. The picker target is the button itself,
            // whose text becomes hpa_bank in jsonMake.
            case R.id.etHPA3wl:
                Util.setAlertDialog(view, getActivity(), "HPA Bank", Util.getHpaBank);
                break;
            case R.id.butFCV3wl:
                setBackDrawable(view, 5, 0, 0, 0, 0);
                Util.setDate(view, getActivity());
                butFCV3wlstr="1";
                break;
            case R.id.butVLS3wl:
                setBackDrawable(view, 5, 0, 0, 0, 0);
                Util.setDate(view, getActivity());
                butVLS3wlstr="1";
                break;
            // Each tyre row has a brand picker (strTyre) and a condition picker (strTyreCondition)
            // titled with the row number. The chosen text is turned into codes only when the form
            // is submitted.
            case R.id.etT113wl:
                Util.setAlertDialogTV(view, getActivity(), "Tyre 1", strTyre);
                break;
            case R.id.etT123wl:
                Util.setAlertDialogTV(view, getActivity(), "Tyre 1", strTyreCondition);
                break;
            case R.id.etT213wl:
                Util.setAlertDialogTV(view, getActivity(), "Tyre 2", strTyre);
                break;
            case R.id.etT223wl:
                Util.setAlertDialogTV(view, getActivity(), "Tyre 2", strTyreCondition);
                break;
            case R.id.etT313wl:
                Util.setAlertDialogTV(view, getActivity(), "Tyre 3", strTyre);
                break;
            case R.id.etT323wl:
                Util.setAlertDialogTV(view, getActivity(), "Tyre 3", strTyreCondition);
                break;

            // Three battery answers with colours 5, 2 and 3 and codes "1" to "3".
            case R.id.butBattery1:
                setBackDrawable(view, 5, R.id.butBattery2, R.id.butBattery3, 0, 0);
                butBattery="1";
                break;
            case R.id.butBattery2:
                setBackDrawable(view, 2, R.id.butBattery1, R.id.butBattery3, 0, 0);
                butBattery="2";
                break;
            case R.id.butBattery3:
                setBackDrawable(view, 3, R.id.butBattery1, R.id.butBattery2, 0, 0);
                butBattery="3";
                break;

            // RGB codes are sent as running_board and RBG codes as rear_bumper_gaurd in jsonMake,
            // so the two similar prefixes must not be swapped.
            case R.id.butRGB3wp1:
                setBackDrawable(view, 1, R.id.butRGB3wp2, R.id.butRGB3wp3, R.id.butRGB3wp4, R.id.butRGB3wp5);
                butRGB3wp="1";
                break;
            case R.id.butRGB3wp2:
                setBackDrawable(view, 2, R.id.butRGB3wp1, R.id.butRGB3wp3, R.id.butRGB3wp4, R.id.butRGB3wp5);
                butRGB3wp="2";
                break;
            case R.id.butRGB3wp3:
                setBackDrawable(view, 3, R.id.butRGB3wp2, R.id.butRGB3wp1, R.id.butRGB3wp4, R.id.butRGB3wp5);
                butRGB3wp="3";
                break;
            case R.id.butRGB3wp4:
                setBackDrawable(view, 4, R.id.butRGB3wp2, R.id.butRGB3wp3, R.id.butRGB3wp1, R.id.butRGB3wp5);
                butRGB3wp="4";
                break;
            case R.id.butRGB3wp5:
                setBackDrawable(view, 5, R.id.butRGB3wp2, R.id.butRGB3wp3, R.id.butRGB3wp4, R.id.butRGB3wp1);
                butRGB3wp="5";
                break;
            case R.id.butRBG3wp1:
                setBackDrawable(view, 1, R.id.butRBG3wp2, R.id.butRBG3wp3, R.id.butRBG3wp4, R.id.butRBG3wp5);
                butRBG3wp ="1";
                break;
            case R.id.butRBG3wp2:
                setBackDrawable(view, 2, R.id.butRBG3wp1, R.id.butRBG3wp3, R.id.butRBG3wp4, R.id.butRBG3wp5);
                butRBG3wp ="2";
                break;
            case R.id.butRBG3wp3:
                setBackDrawable(view, 3, R.id.butRBG3wp2, R.id.butRBG3wp1, R.id.butRBG3wp4, R.id.butRBG3wp5);
                butRBG3wp ="3";
                break;
            case R.id.butRBG3wp4:
                setBackDrawable(view, 4, R.id.butRBG3wp2, R.id.butRBG3wp3, R.id.butRBG3wp1, R.id.butRBG3wp5);
                butRBG3wp ="4";
                break;
            case R.id.butRBG3wp5:
                setBackDrawable(view, 5, R.id.butRBG3wp2, R.id.butRBG3wp3, R.id.butRBG3wp4, R.id.butRBG3wp1);
                butRBG3wp ="5";
                break;
            case R.id.butFL3wl1:
                setBackDrawable(view, 1, R.id.butFL3wl2, R.id.butFL3wl3, R.id.butFL3wl4, R.id.butFL3wl5);
                butFL3wl="1";
                break;
            case R.id.butFL3wl2:
                setBackDrawable(view, 2, R.id.butFL3wl1, R.id.butFL3wl3, R.id.butFL3wl4, R.id.butFL3wl5);
                butFL3wl="2";
                break;
            case R.id.butFL3wl3:
                setBackDrawable(view, 3, R.id.butFL3wl2, R.id.butFL3wl1, R.id.butFL3wl4, R.id.butFL3wl5);
                butFL3wl="3";
                break;
            case R.id.butFL3wl4:
                setBackDrawable(view, 4, R.id.butFL3wl2, R.id.butFL3wl3, R.id.butFL3wl1, R.id.butFL3wl5);
                butFL3wl="4";
                break;
            case R.id.butFL3wl5:
                setBackDrawable(view, 5, R.id.butFL3wl2, R.id.butFL3wl3, R.id.butFL3wl4, R.id.butFL3wl1);
                butFL3wl="5";
                break;
            case R.id.butPSL3wl1:
                setBackDrawable(view, 1, R.id.butPSL3wl2, R.id.butPSL3wl3, R.id.butPSL3wl4, R.id.butPSL3wl5);
                butPSL3wl="1";
                break;
            case R.id.butPSL3wl2:
                setBackDrawable(view, 2, R.id.butPSL3wl1, R.id.butPSL3wl3, R.id.butPSL3wl4, R.id.butPSL3wl5);
                butPSL3wl="2";
                break;
            case R.id.butPSL3wl3:
                setBackDrawable(view, 3, R.id.butPSL3wl2, R.id.butPSL3wl1, R.id.butPSL3wl4, R.id.butPSL3wl5);
                butPSL3wl="3";
                break;
            case R.id.butPSL3wl4:
                setBackDrawable(view, 4, R.id.butPSL3wl2, R.id.butPSL3wl3, R.id.butPSL3wl1, R.id.butPSL3wl5);
                butPSL3wl="4";
                break;
            case R.id.butPSL3wl5:
                setBackDrawable(view, 5, R.id.butPSL3wl2, R.id.butPSL3wl3, R.id.butPSL3wl4, R.id.butPSL3wl1);
                butPSL3wl="5";
                break;
            case R.id.butDS3wl1:
                setBackDrawable(view, 1, R.id.butDS3wl2, R.id.butDS3wl3, R.id.butDS3wl4, R.id.butDS3wl5);
                butDS3wl="1";
                break;
            case R.id.butDS3wl2:
                setBackDrawable(view, 2, R.id.butDS3wl1, R.id.butDS3wl3, R.id.butDS3wl4, R.id.butDS3wl5);
                butDS3wl="2";
                break;
            case R.id.butDS3wl3:
                setBackDrawable(view, 3, R.id.butDS3wl2, R.id.butDS3wl1, R.id.butDS3wl4, R.id.butDS3wl5);
                butDS3wl="3";
                break;
            case R.id.butDS3wl4:
                setBackDrawable(view, 4, R.id.butDS3wl2, R.id.butDS3wl3, R.id.butDS3wl1, R.id.butDS3wl5);
                butDS3wl="4";
                break;
            case R.id.butDS3wl5:
                setBackDrawable(view, 5, R.id.butDS3wl2, R.id.butDS3wl3, R.id.butDS3wl4, R.id.butDS3wl1);
                butDS3wl="5";
                break;
            case R.id.butPS3wl1:
                setBackDrawable(view, 1, R.id.butPS3wl2, R.id.butPS3wl3, R.id.butPS3wl4, R.id.butPS3wl5);
                butPS3wl="1";
                break;
            case R.id.butPS3wl2:
                setBackDrawable(view, 2, R.id.butPS3wl1, R.id.butPS3wl3, R.id.butPS3wl4, R.id.butPS3wl5);
                butPS3wl="2";
                break;
            case R.id.butPS3wl3:
                setBackDrawable(view, 3, R.id.butPS3wl2, R.id.butPS3wl1, R.id.butPS3wl4, R.id.butPS3wl5);
                butPS3wl="3";
                break;
            case R.id.butPS3wl4:
                setBackDrawable(view, 4, R.id.butPS3wl2, R.id.butPS3wl3, R.id.butPS3wl1, R.id.butPS3wl5);
                butPS3wl="4";
                break;
            case R.id.butPS3wl5:
                setBackDrawable(view, 5, R.id.butPS3wl2, R.id.butPS3wl3, R.id.butPS3wl4, R.id.butPS3wl1);
                butPS3wl="5";
                break;
            case R.id.butEL3wl1:
                setBackDrawable(view, 1, R.id.butEL3wl2, R.id.butEL3wl3, R.id.butEL3wl4, R.id.butEL3wl5);
                butEL3wl="1";
                break;
            case R.id.butEL3wl2:
                setBackDrawable(view, 2, R.id.butEL3wl1, R.id.butEL3wl3, R.id.butEL3wl4, R.id.butEL3wl5);
                butEL3wl="2";
                break;
            case R.id.butEL3wl3:
                setBackDrawable(view, 3, R.id.butEL3wl2, R.id.butEL3wl1, R.id.butEL3wl4, R.id.butEL3wl5);
                butEL3wl="3";
                break;
            case R.id.butEL3wl4:
                setBackDrawable(view, 4, R.id.butEL3wl2, R.id.butEL3wl3, R.id.butEL3wl1, R.id.butEL3wl5);
                butEL3wl="4";
                break;
            case R.id.butEL3wl5:
                setBackDrawable(view, 5, R.id.butEL3wl2, R.id.butEL3wl3, R.id.butEL3wl4, R.id.butEL3wl1);
                butEL3wl="5";
                break;

            // Records the yes answer before opening CashPopup, so the fee counts as answered for
            // ClickNext even if the popup is confirmed with 0.
            case R.id.butBFee1:
                butBFee="1";
                setBackDrawable(view, 5, R.id.butBFee2, 0, 0, 0);
                CashPopup();
                break;
            case R.id.butBFee2:
                butBFee="2";
                setBackDrawable(view, 1, R.id.butBFee1, 0, 0, 0);
                // Clearing the amount makes jsonMake leave buyer_fees_amount out for a "no"
                // answer.
                butBFeeAmount="";
                break;
        }

    }

    /**
     * Modal prompt for the collected buyer fee. It pre-fills the last amount (or "0") so reopening
     * edits rather than resets, and stores the result in butBFeeAmount when OK is pressed.
     */
    public void CashPopup(){
        AlertDialog.Builder alert = new AlertDialog.Builder(getContext());
        alert.setTitle("Buyer Fees");
        alert.setMessage("Collected Amount");
        final EditText input = new EditText(getContext());
        // Requests a numeric keyboard so the stored amount is typed as digits.
        input.setInputType(InputType.TYPE_CLASS_NUMBER);

        if(!butBFeeAmount.equals("")){
            input.setText(butBFeeAmount);
        }else{
            input.setText("0");
        }

        alert.setView(input);
        // With cancel disabled and only an OK button, the dialog closes through the listener
        // below, which always writes an amount.
        alert.setCancelable(false);
        alert.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int whichButton) {
                String value = input.getEditableText().toString().trim();
                // A blank entry is saved as "0", so butBFeeAmount is non-empty after OK, and
                // jsonMake then includes buyer_fees_amount.
                butBFeeAmount = value.equals("") ? "0" : value;
                dialog.dismiss();
            }
        });

        AlertDialog alertDialog = alert.create();
        alertDialog.show();
    }

    /**
     * Copies the current spinner and text values into the static fields, checks the required
     * answers, and sends the form. On a failed check it shows an alert and sends nothing.
     */
    public void ClickNext(){
        // These texts feed getBodyType and the submitted body type, so ClickNext must run before
        // jsonMake for body_type to reflect the spinner.
        strBt = srBT.getSelectedItem().toString();
        strIL = srIL.getSelectedItem().toString();
        noOfTyres = etNOT3wl.getText().toString();
        tyre1Brand =  etT113wl.getText().toString();
        tyre1Pg = etT123wl.getText().toString().trim().replace("0", "1").replace("25", "2")
                .replace("50", "3").replace("75", "4").replace("90", "5");
        tyre2Brand = etT213wl.getText().toString();
        tyre2Pg = etT223wl.getText().toString().trim().replace("0", "1").replace("25", "2")
                .replace("50", "3").replace("75", "4").replace("90", "5");
        tyre3Brand = etT313wl.getText().toString();
        tyre3Pg = etT323wl.getText().toString().trim().replace("0", "1").replace("25", "2").
                replace("50", "3").replace("75", "4").replace("90", "5");

        // The HPA answer is the only answer checked before sending. Every other unanswered group
        // is sent as an empty string.
        if(!butHPA3wl.equals("")){
            // When the fee section is shown, a yes or no fee answer is also required; the amount
            // itself is not checked here.
            if(Mainscreen.strFee_Type.equals("1")) {
                if (!butBFee.equals("")) {
                    // jsonMake reads both these static fields and several views at call time; the
                    // response handling for "FWStep3" lies inside WebServicesCall.
                    WebServicesCall.webCall(getActivity(), getContext(), jsonMake(), "FWStep3");
                }else {
                    Util.alertMessage(getActivity(),"Please Select Buyer Fee fields");
                }
            }else {
                WebServicesCall.webCall(getActivity(), getContext(), jsonMake(), "FWStep3");
            }
        }else{
            Util.alertMessage(getActivity(),"Please Select all fields");
        }

    }

    /**
     * Converts the body type spinner text into the submitted code. For example, "HALF BODY" gives
     * "2", and any other text, such as a placeholder, gives "". jsonToText uses the code directly
     * as the spinner position.
     */
    public String getBodyType(String bt) {
        String body = "";
        switch (bt) {
            case "NA":
                body = "0";
                break;
            case "FULL BODY":
                body = "1";
                break;
            case "HALF BODY":
                body = "2";
                break;
            default:
                body = "";
                break;
        }
        return body;
    }

    /**
     * Returns the 1-based position of the brand in strTyre as text, or "" when it is not listed,
     * as with a blank row. Example: "Apollo" sits at index 2 and gives "3". If a brand were listed
     * twice, the last match would win.
     */
    public static String getTyreMake(String tyreBrand) {
        String tMake = "";
        for (int i = 0; i < strTyre.length; i++) {
            if (tyreBrand.equals(strTyre[i])) {
                tMake = String.valueOf(i + 1);
            }
        }
        return tMake;
    }

    /**
     * Minimal request used with "getValFields" to fetch previously saved values: access token,
     * category "2" and the current lead id.
     */
    public JSONObject jsonMakeforFields(){
        JSONObject json = new JSONObject();

        try{
            json.put("access_token", Util.getstringvaluefromkey(getActivity(), "accessToken"));
            json.put("vehicle_cat", "2");
            json.put("lead_id", Mainscreen.strLeadId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    /**
     * Builds the "FWStep3" submission from the static answer codes, the date button texts, the
     * spinners and the tyre rows. If a put fails, the exception is logged and the partly filled
     * object is still returned.
     */
    public JSONObject jsonMake(){
        JSONObject json = new JSONObject();

        try{
            json.put("access_token",Util.getstringvaluefromkey(getActivity(),"accessToken"));
            // This payload names the category key vehi_category, while jsonMakeforFields uses
            // vehicle_cat.
            json.put("vehi_category", "2");
            json.put("lead_id", Mainscreen.strLeadId);
            // Each code is the tapped button's position as a string, or "" if the group was never
            // answered.
            json.put("refrigration_unit", butRU3wl);
            json.put("front_glass_shield_frame", butFGF3wl);
            json.put("front_glass_shield", butFGS3wl);
            json.put("load_body_condition", butLB3wl);
            json.put("load_floor", butLF3wl);
            json.put("load_side_panel_rh", butLRH3wl);
            json.put("load_side_panel_lh", butLLH3wl);
            json.put("running_board", butRGB3wp);
            json.put("rear_bumper_gaurd", butRBG3wp);
            json.put("automatic_unloader", butAU3wl);
            json.put("steering", butSG3wl);
            json.put("road_permit", butRP3wlstr);
            json.put("lamps_hd", butHL3wl);
            json.put("handlebar_steering", butHBS3wl);
            json.put("dashboard", butDB3wl);
            json.put("pull_start_lever", butPSL3wl);
            json.put("driver_seats", butDS3wl);
            json.put("front_floor", butFL3wl);
            json.put("passenger_seat", butPS3wl);
            json.put("keys", butKY3wl);
            json.put("load_switches", butST3wl);
            json.put("electric_start", butELS3wl);
            json.put("meter_type", butM3wl);
            json.put("meter", butMC3wl);
            json.put("rh_front_indicator", butFRG3wl);
            json.put("lh_front_indicator", butFLH3wl);
            json.put("rh_rear_indicator", butRRH3wl);
            json.put("lh_rear_indicator", butRLH3wl);
            json.put("chassis_cond", butC3wl);
            json.put("engine_condition", butEC3wl);
            json.put("transmission", butT3wl);
            json.put("trans_condition", butTC3wl);
            json.put("shock_absorber", butSA3wl);
            json.put("front_brake", butFBL3wl);
            json.put("rear_brake", butRBL3wl);
            json.put("accelerator_condition", butAC3wl);
            json.put("gear_shift", butGSP3wl);
            json.put("parking_brake", butPB3wl);
            json.put("current_vehi_condition", butCVC3wl);
            json.put("rc_status", butRC3wl);
            json.put("insurance", butIN3wl);
            // These values are the visible button texts, so an untouched date button sends
            // whatever text the layout gave it.
            json.put("insurance_validity", butIV3wl.getText().toString());
            json.put("tax_validity", butTX3wl.getText().toString());
            // A second put with the same key replaces the earlier road_permit value, so the date
            // button's text is what is sent.
            json.put("road_permit", butRP3wl.getText().toString());
            json.put("hpa", butHPA3wl);
            json.put("clutch", butCH3wl);
            json.put("fc_validity", butFCV3wl.getText().toString());
            json.put("vehi_last_service", butVLS3wl.getText().toString());
            json.put("body_type", getBodyType(strBt));
            // The location is read from the spinner here rather than from strIL, so it reflects
            // the selection at the moment of building.
            json.put("inspected_location", getVehiInsLoc(srIL.getSelectedItem().toString()));
            json.put("no_of_tyres", noOfTyres);
            json.put("tyre3_make", getTyreMake(tyre3Brand));
            // The order of replacements matters: "0" is replaced last so that "50" and "90" are
            // converted first. Trace: "50" becomes "3", "90" becomes "5", and "0" reaches the
            // final step and becomes "1". An empty row stays "".
            json.put("tyre3_per", etT323wl.getText().toString().trim().replace("25", "2").replace("50", "3")
                    .replace("75", "4").replace("90", "5").replace("0", "1"));
            json.put("tyre2_make", getTyreMake(tyre2Brand));
            json.put("tyre2_per", etT223wl.getText().toString().trim().replace("25", "2").replace("50", "3")
                    .replace("75", "4").replace("90", "5").replace("0", "1"));
            json.put("tyre1_make", getTyreMake(tyre1Brand));
            json.put("tyre1_per", etT123wl.getText().toString().trim().replace("25", "2").replace("50", "3")
                    .replace("75", "4").replace("90", "5").replace("0", "1"));
            // The text chosen in the HPA Bank dialog is sent unchanged.
            json.put("hpa_bank", etHPA3wl.getText().toString());
            json.put("battery", butBattery);
            // The fee answer is sent only for fee type "1", and the amount only when one was
            // entered through CashPopup.
            if(Mainscreen.strFee_Type.equals("1")) {
                json.put("buyer_fees_r_n", butBFee);
                if (!butBFeeAmount.equals("")) {
                    json.put("buyer_fees_amount", butBFeeAmount);
                }
            }
        }catch(JSONException e){
            e.printStackTrace();
        }

        return json;
    }

    /**
     * Maps the inspected location text to codes "1" to "5". Any other text, including a
     * placeholder, gives "". jsonToText feeds the code straight back as the srIL position.
     */
    public String getVehiInsLoc(String insLoc) {
        String insPM = "";
        switch (insLoc) {
            case "YARD":
                insPM = "1";
                break;
            case "RESIDENT":
                insPM = "2";
                break;
            case "RTO":
                insPM = "3";
                break;
            case "POLICE STATION":
                insPM = "4";
                break;
            case "HIGHWAY":
                insPM = "5";
                break;
        }
        return insPM;
    }


    /**
     * Replaces the content of R.id.frame with a new MyJobFragment. It relies on fragmentM having
     * been set by initView; the transaction is committed immediately.
     */
    public static void loadNext(){

        MyJobFragment fragment = new MyJobFragment();
        FragmentTransaction fragmentTransaction = fragmentM.beginTransaction();
        fragmentTransaction.replace(R.id.frame, fragment);
        fragmentTransaction.commit();
    }


    /**
     * Replays a saved or fetched record into the form: it sets the static codes, recolours each
     * button group by code, and fills texts and spinner positions. Any exception is logged, and
     * the steps after the failing one are skipped.
     */
    public static void jsonToText(JSONObject json){
        String bt = "";
        try {
            // Overwrites the lead id used by every later request. A record without lead_id sets it
            // to "" because optString returns an empty string for missing keys.
            Mainscreen.strLeadId = json.optString("lead_id");
            if(json.has("body_type")){
                bt = json.optString("body_type");
            }
            // Skips an absent body type and also the literal text "null", which optString yields
            // for a JSON null.
            if (!"".equals(bt) && bt!=null && !bt.equals("null")) {
                // The code is used as the spinner position, so code "2" selects position 2. A
                // non-numeric value throws here and, through the outer catch, stops everything
                // below it.
                srBT.setSelection(Integer.parseInt(bt));
            }

            etHPA3wl.setText(json.optString("hpa_bank"));

            // Each group follows this pattern: store the saved code, then let the static
            // setBackDrawable colour the button at that position. Codes outside "1" to "5",
            // including "", leave the group's colours unchanged.
            butRU3wl = json.optString("refrigration_unit");
            setBackDrawable(butRU3wl, R.id.butRU3wl1, R.id.butRU3wl2, 0, 0, 0);

            butHL3wl = json.optString("lamps_hd");
            setBackDrawable(butHL3wl, R.id.butHL3wl1, R.id.butHL3wl2, R.id.butHL3wl3, R.id.butHL3wl4, R.id.butHL3wl5);

            butFGF3wl = json.optString("front_glass_shield_frame");
            setBackDrawable(butFGF3wl, R.id.butFGF3wl1, R.id.butFGF3wl2, R.id.butFGF3wl3, R.id.butFGF3wl4, R.id.butFGF3wl5);

            butFGS3wl = json.optString("front_glass_shield");
            setBackDrawable(butFGS3wl, R.id.butFGS3wl1, R.id.butFGS3wl2, R.id.butFGS3wl3, R.id.butFGS3wl4, R.id.butFGS3wl5);

            butLB3wl = json.optString("load_body_condition");
            setBackDrawable(butLB3wl, R.id.butLB3wl1, R.id.butLB3wl2, R.id.butLB3wl3, R.id.butLB3wl4, R.id.butLB3wl5);

            butLF3wl = json.optString("load_floor");
            setBackDrawable(butLF3wl, R.id.butLF3wl1, R.id.butLF3wl2, R.id.butLF3wl3, R.id.butLF3wl4, R.id.butLF3wl5);

            butLRH3wl = json.optString("load_side_panel_rh");
            setBackDrawable(butLRH3wl, R.id.butLRH3wl1, R.id.butLRH3wl2, R.id.butLRH3wl3, R.id.butLRH3wl4, R.id.butLRH3wl5);

            butLLH3wl = json.optString("load_side_panel_lh");
            setBackDrawable(butLLH3wl, R.id.butLLH3wl1, R.id.butLLH3wl2, R.id.butLLH3wl3, R.id.butLLH3wl4, R.id.butLLH3wl5);

            butRGB3wp = json.optString("running_board");
            setBackDrawable(butRGB3wp, R.id.butRGB3wp1, R.id.butRGB3wp2, R.id.butRGB3wp3, R.id.butRGB3wp4, R.id.butRGB3wp5);

            // This text is replaced further down by the "no_of_tyres" value, since the later
            // setText wins.
            etNOT3wl.setText(json.optString("tyre_condition"));

            butRBG3wp = json.optString("rear_bumper_gaurd");
            setBackDrawable(butRBG3wp, R.id.butRBG3wp1, R.id.butRBG3wp2, R.id.butRBG3wp3, R.id.butRBG3wp4, R.id.butRBG3wp5);

            butAU3wl = json.optString("automatic_unloader");
            setBackDrawable(butAU3wl, R.id.butAU3wl1, R.id.butAU3wl2, 0, 0, 0);

            butSG3wl = json.optString("steering");
            setBackDrawable(butSG3wl, R.id.butSG3wl1, R.id.butSG3wl2, 0, 0, 0);

            butHBS3wl = json.optString("handlebar_steering");
            setBackDrawable(butHBS3wl, R.id.butHBS3wl1, R.id.butHBS3wl2, R.id.butHBS3wl3, R.id.butHBS3wl4, R.id.butHBS3wl5);

            butDB3wl = json.optString("dashboard");
            setBackDrawable(butDB3wl, R.id.butDB3wl1, R.id.butDB3wl2, R.id.butDB3wl3, R.id.butDB3wl4, R.id.butDB3wl5);

            butPSL3wl = json.optString("pull_start_lever");
            setBackDrawable(butPSL3wl, R.id.butPSL3wl1, R.id.butPSL3wl2, R.id.butPSL3wl3, R.id.butPSL3wl4, R.id.butPSL3wl5);

            butDS3wl = json.optString("driver_seats");
            setBackDrawable(butDS3wl, R.id.butDS3wl1, R.id.butDS3wl2, R.id.butDS3wl3, R.id.butDS3wl4, R.id.butDS3wl5);


            butFL3wl = json.optString("front_floor");
            setBackDrawable(butFL3wl, R.id.butFL3wl1, R.id.butFL3wl2, R.id.butFL3wl3, R.id.butFL3wl4, R.id.butFL3wl5);

            butPS3wl = json.optString("passenger_seat");
            setBackDrawable(butPS3wl, R.id.butPS3wl1, R.id.butPS3wl2, R.id.butPS3wl3, R.id.butPS3wl4, R.id.butPS3wl5);

            butKY3wl = json.optString("keys");
            setBackDrawable(butKY3wl, R.id.butKY3wl1, R.id.butKY3wl2, 0, 0, 0);

            butST3wl = json.optString("load_switches");
            setBackDrawable(butST3wl, R.id.butST3wl1, R.id.butST3wl2, 0, 0, 0);

            butELS3wl = json.optString("electric_start");
            setBackDrawable(butELS3wl, R.id.butELS3wl1, R.id.butELS3wl2, 0, 0, 0);

            butM3wl = json.optString("meter_type");
            setBackDrawable(butM3wl, R.id.butM3wl1, R.id.butM3wl2, 0, 0, 0);

            butMC3wl = json.optString("meter");
            setBackDrawable(butMC3wl, R.id.butMC3wl1, R.id.butMC3wl2, 0, 0, 0);

            butFRG3wl = json.optString("rh_front_indicator");
            setBackDrawable(butFRG3wl, R.id.butFRG3wl1, R.id.butFRG3wl2, 0, 0, 0);

            butFLH3wl = json.optString("lh_front_indicator");
            setBackDrawable(butFLH3wl, R.id.butFLH3wl1, R.id.butFLH3wl2, 0, 0, 0);

            butRRH3wl = json.optString("rh_rear_indicator");
            setBackDrawable(butRRH3wl, R.id.butRRH3wl1, R.id.butRRH3wl2, 0, 0, 0);

            butRLH3wl = json.optString("lh_rear_indicator");
            setBackDrawable(butRLH3wl, R.id.butRLH3wl1, R.id.butRLH3wl2, 0, 0, 0);

            butC3wl = json.optString("chassis_cond");
            setBackDrawable(butC3wl, R.id.butC3wl1, R.id.butC3wl2, R.id.butC3wl3, R.id.butC3wl4, R.id.butC3wl5);

            butEC3wl = json.optString("engine_condition");
            setBackDrawable(butEC3wl, R.id.butEC3wl1, R.id.butEC3wl2, R.id.butEC3wl3, R.id.butEC3wl4, R.id.butEC3wl5);

            butT3wl = json.optString("transmission");
            setBackDrawable(butT3wl, R.id.butT3wl1, R.id.butT3wl2, 0, 0, 0);

            butTC3wl = json.optString("trans_condition");
            setBackDrawable(butTC3wl, R.id.butTC3wl1, R.id.butTC3wl2, R.id.butTC3wl3, 0, 0);

            butSA3wl = json.optString("shock_absorber");
            setBackDrawable(butSA3wl, R.id.butSA3wl1, R.id.butSA3wl2, R.id.butSA3wl3, R.id.butSA3wl4, R.id.butSA3wl5);

            butCH3wl = json.optString("clutch");
            setBackDrawable(butCH3wl, R.id.butCH3wl1, R.id.butCH3wl2, R.id.butCH3wl3, R.id.butCH3wl4, R.id.butCH3wl5);

            butFBL3wl = json.optString("front_brake");
            setBackDrawable(butFBL3wl, R.id.butFBL3wl1, R.id.butFBL3wl2, R.id.butFBL3wl3, R.id.butFBL3wl4, R.id.butFBL3wl5);

            butRBL3wl = json.optString("rear_brake");
            setBackDrawable(butRBL3wl, R.id.butRBL3wl1, R.id.butRBL3wl2, R.id.butRBL3wl3, R.id.butRBL3wl4, R.id.butRBL3wl5);

            butAC3wl = json.optString("accelerator_condition");
            setBackDrawable(butAC3wl, R.id.butAC3wl1, R.id.butAC3wl2, R.id.butAC3wl3, R.id.butAC3wl4, R.id.butAC3wl5);

            butGSP3wl = json.optString("gear_shift");
            setBackDrawable(butGSP3wl, R.id.butGSP3wl1, R.id.butGSP3wl2, R.id.butGSP3wl3, R.id.butGSP3wl4, R.id.butGSP3wl5);

            butPB3wl = json.optString("parking_brake");
            setBackDrawable(butPB3wl, R.id.butPB3wl1, R.id.butPB3wl2, R.id.butPB3wl3, R.id.butPB3wl4, R.id.butPB3wl5);

            butBattery = json.optString("battery");
            setBackDrawable(butBattery, R.id.butBattery1, R.id.butBattery2, R.id.butBattery3, 0, 0);

            butCVC3wl = json.optString("current_vehi_condition");
            setBackDrawable(butCVC3wl, R.id.butCVC3wl1, R.id.butCVC3wl2, R.id.butCVC3wl3, 0, 0);

            butRC3wl = json.optString("rc_status");
            setBackDrawable(butRC3wl, R.id.butRC3wl1, R.id.butRC3wl2, R.id.butRC3wl3, R.id.butRC3wl4, 0);

            butIN3wl = json.optString("insurance");
            setBackDrawable(butIN3wl, R.id.butIN3wl1, R.id.butIN3wl2, R.id.butIN3wl3, 0, 0);

            // Date values go straight back into the button texts, which jsonMake reads when
            // resubmitting.
            butIV3wl.setText(json.optString("insurance_validity"));
            butTX3wl.setText(json.optString("tax_validity"));
            butRP3wl.setText(json.optString("road_permit"));

            // Restoring the HPA code also satisfies ClickNext's required-answer check. The bank
            // row's visibility is not changed here.
            butHPA3wl = json.optString("hpa");
            setBackDrawable(butHPA3wl, R.id.butHPA3wl1, R.id.butHPA3wl2, 0, 0, 0);

            butFCV3wl.setText(json.optString("fc_validity"));
            etNOT3wl.setText(json.optString("no_of_tyres"));
            // The saved code is used directly as the spinner position, so the srIL entries must be
            // ordered to match getVehiInsLoc. An empty value, sent when Select was left, keeps the
            // spinner on Select.
            if (!json.optString("inspected_location").equals("")) {
                srIL.setSelection(Integer.parseInt(json.optString("inspected_location")));
            }
            butVLS3wl.setText(json.optString("vehi_last_service"));

            try {
                // Kept in its own try so a failure while restoring the fee stops only the fee
                // lines, and the tyre rows below are still filled.
                butBFee = json.optString("buyer_fees_r_n");
                setBackDrawable(butBFee, R.id.butBFee1, R.id.butBFee2, 0, 0, 0);
                butBFeeAmount = json.optString("buyer_fees_amount");
            }catch (Exception e){}
            // Tyre codes are 1-based positions in strTyre, so "3" restores "Apollo". A missing or
            // empty code, sent when a tyre row was left unpicked, leaves that row blank. A
            // non-numeric code makes parseInt throw, and the outer catch skips every later line.
            // That is why the tyre lines come last.
            if (!json.optString("tyre1_make").equals("")) {
                etT113wl.setText(strTyre[Integer.parseInt(json.optString("tyre1_make")) - 1]);
            }
            if (!json.optString("tyre2_make").equals("")) {
                etT213wl.setText(strTyre[Integer.parseInt(json.optString("tyre2_make")) - 1]);
            }
            if (!json.optString("tyre3_make").equals("")) {
                etT313wl.setText(strTyre[Integer.parseInt(json.optString("tyre3_make")) - 1]);
            }
            // Condition codes are 1-based positions in strTyreCondition, so "3" restores "50".
            // This reverses the text-to-code mapping in jsonMake. An empty code leaves the row blank.
            if (!json.optString("tyre1_per").equals("")) {
                etT123wl.setText(strTyreCondition[Integer.parseInt(json.optString("tyre1_per")) - 1]);
            }
            if (!json.optString("tyre2_per").equals("")) {
                etT223wl.setText(strTyreCondition[Integer.parseInt(json.optString("tyre2_per")) - 1]);
            }
            if (!json.optString("tyre3_per").equals("")) {
                etT323wl.setText(strTyreCondition[Integer.parseInt(json.optString("tyre3_per")) - 1]);
            }

        }catch (Exception e){
            e.printStackTrace();
        }
    }

    // Highlights the button matching a saved rating ("1".."5") and greys out the rest of its group.
    public static void setBackDrawable(String pgS, int btn1, int btn2, int btn3, int btn4, int btn5){
        // Converts the saved code to a 0-based index. Anything other than "1" to "5" leaves -1,
        // which matches no case below, so nothing is recoloured.
        int pg=-1;
        switch (pgS){
            case "1":
                pg=0;
                break;
            case "2":
                pg=1;
                break;
            case "3":
                pg=2;
                break;
            case "4":
                pg=3;
                break;
            case "5":
                pg=4;
                break;
        }
        // Colours by position: index 0 paints btn1 very bad and index 4 paints btn5 very good. For
        // example, "3" gives index 2, so btn3 is drawn average and the other non-zero ids are
        // greyed through butClear.
        switch (pg){
            case 0:
                // The id is looked up in the static root view, so the form must already be built
                // when this runs.
                Button butBad = (Button) view.findViewById(btn1);
                butBad.setBackgroundDrawable(res.getResources().getDrawable(R.drawable.vry_bad));
                butClear(btn2, btn3, btn4, btn5);
                break;
            case 1:
                Button butModerate = (Button) view.findViewById(btn2);
                butModerate.setBackgroundDrawable(res.getResources().getDrawable(R.drawable.bad_btn));
                butClear(btn1, btn3, btn4, btn5);
                break;
            case 2:
                Button butAverage = (Button) view.findViewById(btn3);
                butAverage.setBackgroundDrawable(res.getResources().getDrawable(R.drawable.avg_btn));
                butClear(btn2, btn1, btn4, btn5);
                break;
            case 3:
                Button butGood = (Button) view.findViewById(btn4);
                butGood.setBackgroundDrawable(res.getResources().getDrawable(R.drawable.gud_btn));
                butClear(btn2, btn3, btn1, btn5);
                break;
            case 4:
                Button butVeryGood = (Button) view.findViewById(btn5);
                butVeryGood.setBackgroundDrawable(res.getResources().getDrawable(R.drawable.vrygud_btn));
                butClear(btn2, btn3, btn4, btn1);
                break;
        }
    }

    /**
     * Greys each non-zero id. Zero marks an unused slot of a smaller group. It depends on the
     * static view and res having been set by onCreateView and initView.
     */
    public static void butClear(int b1, int b2, int b3, int b4){
        if(b1!=0){
            Button b = (Button)view.findViewById(b1);
            b.setBackgroundDrawable(res.getResources().getDrawable(R.drawable.grey_btn));
        }
        if(b2!=0){
            Button b = (Button)view.findViewById(b2);
            b.setBackgroundDrawable(res.getResources().getDrawable(R.drawable.grey_btn));
        }
        if(b3!=0){
            Button b = (Button)view.findViewById(b3);
            b.setBackgroundDrawable(res.getResources().getDrawable(R.drawable.grey_btn));
        }
        if(b4!=0){
            Button b = (Button)view.findViewById(b4);
            b.setBackgroundDrawable(res.getResources().getDrawable(R.drawable.grey_btn));
        }
    }

    /**
     * The empty body means nothing is written into outState; answers persist only through the
     * static fields and whatever is stored under "step3final".
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {}
}
