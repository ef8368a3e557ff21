/*
 * Drives step three of a vehicle valuation for category "6": the user rates condition items with
 * groups of buttons, picks tyre conditions, dates and an HPA bank, and taps Next to send the
 * answers. Each click in onClick colours the chosen button, greys its siblings and stores a short
 * code in a static string field. ClickNext copies widget text into fields, checks that required
 * answers are present, and posts the JSON from jsonMake as "step3". On entry, initView restores a
 * saved "step3final" JSON through jsonToText, or requests field values from the server with the
 * body from jsonMakeforFields. The static view, res and fragmentM fields must be set by
 * onCreateView and initView before the static jsonToText, setBackDrawable(String, ...), butClear
 * and loadNext run.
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
import co.in.telvotia.valuation.autoinspekt.fragment.MyJobFragment;
import co.in.telvotia.valuation.autoinspekt.mvc.view.valuation.CommonStepFragment;
import co.in.telvotia.valuation.autoinspekt.util.Util;
import co.in.telvotia.valuation.autoinspekt.util.WebServicesCall;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fragment for the step-three form. Each answer code is kept in a static String so the static
 * restore method jsonToText can write it, and onClick and ClickNext read it back.
 */
public class ValuationStepThreeCE extends CommonStepFragment implements View.OnClickListener {
    /**
     * Answer codes per question. Each holds "" until chosen, or a code from "1" to "5" written by
     * onClick or jsonToText.
     */
    static String butBCE = "";
    static String butBFCE = "";
    static String butCVCCE = "";
    static String butECCE = "";
    /**
     * Button that opens the HPA bank picker. jsonMake sends its text as hpa_bank.
     */
    static Button butHPACE;
    /**
     * Set to "1" once the bank picker has been opened or a bank was restored. ClickNext requires
     * it whenever HPA is "1".
     */
    static String butHPACEStr = "";
    static String butHPACEYS = "";
    static String butINCE = "";
    /**
     * Insurance validity date button. jsonMake sends its text as insurance_validity.
     */
    static Button butIVCE;
    static String butIVCEStr = "";
    static String butKYCE = "";
    static String butMCCE = "";
    static String butMOCE = "";
    static String butMTCCE = "";
    static String butOACE = "";
    static String butRCCE = "";
    /**
     * Tax validity date button. ClickNext copies its text into butTXCEStr, and jsonMake sends that
     * text as tax_validity.
     */
    static Button butTXCE;
    static String butTXCEStr = "";
    static String butVSCE = "";
    static String butYardStr = "";
    /**
     * Tyre count input. The watcher in initView clears it whenever the text is exactly "0".
     */
    static EditText etNOTCE;
    /**
     * Tyre condition views, one per tyre slot. Each shows a value from strTyreCondition, picked in
     * a dialog.
     */
    static TextView etT12CE, etT22CE, etT32CE, etT42CE, etT52CE, etT62CE, etT72CE, etT82CE;
    /**
     * Kept so the static loadNext can replace the screen without a fragment instance.
     */
    public static FragmentManager fragmentM;
    /**
     * Host activity, used by the static methods to reach drawables.
     */
    static Activity res;
    /**
     * Inspection location spinner. Its selected label is turned into a code by getVehiInsLoc.
     */
    static Spinner srILCE;
    /**
     * Condition text read from each tyre view in ClickNext. getTyreCond turns it into a code for
     * jsonMake.
     */
    static String tyre1Pg = "";
    static String tyre2Pg = "";
    static String tyre3Pg = "";
    static String tyre4Pg = "";
    static String tyre5Pg = "";
    static String tyre6Pg = "";
    static String tyre7Pg = "";
    static String tyre8Pg = "";
    /**
     * Root of the inflated layout. The button lookups in the static methods depend on it, so it
     * must be set before they run.
     */
    static View view;
    /**
     * Tyre make names. getTyreMake returns the 1-based position as a string, so "CEAT" gives "5".
     */
    static String[] strTyre = {"MRF", "JK TYRE", "APOLLO", "LOCA MAKE", "CEAT", "GOODYEAR", "METRO", "RETREAD"};
    /**
     * Tyre condition options shown in the tyre dialogs. The code for a value is its 1-based
     * position, so "50" is sent as "3".
     */
    static String[] strTyreCondition = {"0", "25", "50", "75", "90"};
    Button btNextCE;
    Button butBCE1, butBCE2, butBCE3, butBCE4;
    Button butBFCE1, butBFCE2, butBFCE3, butBFCE4;
    Button butCVCCE1, butCVCCE2;
    Button butECCE1, butECCE2, butECCE3, butECCE4, butECCE5;
    Button butHPACE1, butHPACE2;
    Button butINCE1, butINCE2, butINCE3;
    Button butKYCE1, butKYCE2;
    Button butMCCE1, butMCCE2, butMCCE3, butMCCE4, butMCCE5;
    Button butMOCE1, butMOCE2;
    Button butOACE1, butOACE2, butOACE3, butOACE4;
    Button butRCCE1, butRCCE2, butRCCE3, butRCCE4;
    Button butVSCE1, butVSCE2;
    LinearLayout llIVCE;
    List axleCnd1 = null;
    String[] axleCnd2 = null;
    Boolean bus = false;
    /**
     * Raw text of the tyre count field, copied in ClickNext and sent unchanged as no_of_tyres.
     */
    String noOfTyres = "";
    /**
     * Label of the selected spinner item, copied in ClickNext before it is mapped by
     * getVehiInsLoc.
     */
    String strIL = "";
    /**
     * Buyer fee row. It is visible only when Mainscreen.strFee_Type is "1".
     */
    static LinearLayout llBFee;
    static Button butBFee1, butBFee2;
    /**
     * Buyer fee choice: "1" after the first fee button, "2" after the second, "" if not chosen.
     */
    static String butBFee = "";
    /**
     * Collected fee amount typed in CashPopup. The second fee button resets it to "".
     */
    static String butBFeeAmount = "";
    /**
     * RC status row. It is hidden for repo vehicles.
     */
    static LinearLayout linearLayoutRcStatus;
    /**
     * HPA bank row. It is shown when HPA is answered with the first button and hidden with the
     * second.
     */
    LinearLayout llHPABankCE;
    ArrayAdapter<CharSequence> adapter = null;
    /**
     * True when Mainscreen.strVehiType is "2". It hides the RC row, reverses the RC check in
     * ClickNext and drops rc_status from jsonMake.
     */
    private boolean isRepoType = false;

    String TAG = getClass().getSimpleName();

    /**
     * Inflates the layout, wires the Next button to ClickNext and hands the root view to initView.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        Log.i(TAG, "onCreateView");
        View view = inflater.inflate(R.layout.valuation_step_three_ce, container, false);
        btNextCE = view.findViewById(R.id.btNextCE);
        btNextCE.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickNext();
            }
        });
        // Must come before initView, because initView may call jsonToText, which finds buttons
        // through this static view.
        ValuationStepThreeCE.view = view;
        initView(view);
        return view;
    }

    /**
     * Resets the stored answers, looks up every widget, attaches the listeners and then fills the
     * form from saved or server data.
     */
    @Override
    public void initView(View view) {
        // Only sets the flag to true. A new fragment instance starts with false from the field
        // initializer.
        if (Mainscreen.strVehiType.equals("2")) {
            isRepoType = true;
        }
        // Stored for the static loadNext. Both this and res must be assigned before jsonToText
        // runs further down.
        fragmentM = getFragmentManager();
        axleCnd1 = new ArrayList();
        res=getActivity();

        // The answer strings are static and outlive the fragment, so they are cleared here to keep
        // a previous lead's answers out of this form.
        butKYCE = "";
        butBCE = "";
        butMCCE = "";
        butBFCE = "";
        butVSCE = "";
        butMTCCE = "";
        butECCE = "";
        butMOCE = "";
        butCVCCE = "";
        butRCCE = "";
        butINCE = "";
        butIVCEStr = "";
        butHPACEYS = "";
        butHPACEStr = "";
        butYardStr = "";
        butTXCEStr = "";
        butBFee = "";
        butBFeeAmount = "";
        tyre1Pg = "";
        tyre2Pg = "";
        tyre3Pg = "";
        tyre4Pg = "";
        tyre5Pg = "";
        tyre6Pg = "";
        tyre7Pg = "";
        tyre8Pg = "";

        llHPABankCE = (LinearLayout) view.findViewById(R.id.llHPABankCE);
        srILCE = (Spinner) view.findViewById(R.id.srILCE);
        etNOTCE = (EditText) view.findViewById(R.id.etNOTCE);
        etT12CE = (TextView) view.findViewById(R.id.etT12CE);
        etT22CE = (TextView) view.findViewById(R.id.etT22CE);
        etT32CE = (TextView) view.findViewById(R.id.etT32CE);
        etT42CE = (TextView) view.findViewById(R.id.etT42CE);
        etT52CE = (TextView) view.findViewById(R.id.etT52CE);
        etT62CE = (TextView) view.findViewById(R.id.etT62CE);
        etT72CE = (TextView) view.findViewById(R.id.etT72CE);
        etT82CE = (TextView) view.findViewById(R.id.etT82CE);

        butOACE1 = (Button) view.findViewById(R.id.butOACE1);
        butOACE2 = (Button) view.findViewById(R.id.butOACE2);
        butOACE3 = (Button) view.findViewById(R.id.butOACE3);
        butOACE4 = (Button) view.findViewById(R.id.butOACE4);
        butKYCE1 = (Button) view.findViewById(R.id.butKYCE1);
        butKYCE2 = (Button) view.findViewById(R.id.butKYCE2);
        butBCE1 = (Button) view.findViewById(R.id.butBCE1);
        butBCE2 = (Button) view.findViewById(R.id.butBCE2);
        butBCE3 = (Button) view.findViewById(R.id.butBCE3);
        butBCE4 = (Button) view.findViewById(R.id.butBCE4);
        butMCCE1 = (Button) view.findViewById(R.id.butMCCE1);
        butMCCE2 = (Button) view.findViewById(R.id.butMCCE2);
        butMCCE3 = (Button) view.findViewById(R.id.butMCCE3);
        butMCCE4 = (Button) view.findViewById(R.id.butMCCE4);
        butMCCE5 = (Button) view.findViewById(R.id.butMCCE5);
        butBFCE1 = (Button) view.findViewById(R.id.butBFCE1);
        butBFCE2 = (Button) view.findViewById(R.id.butBFCE2);
        butBFCE3 = (Button) view.findViewById(R.id.butBFCE3);
        butBFCE4 = (Button) view.findViewById(R.id.butBFCE4);
        butVSCE1 = (Button) view.findViewById(R.id.butVSCE1);
        butVSCE2 = (Button) view.findViewById(R.id.butVSCE2);
        butECCE1 = (Button) view.findViewById(R.id.butECCE1);
        butECCE2 = (Button) view.findViewById(R.id.butECCE2);
        butECCE3 = (Button) view.findViewById(R.id.butECCE3);
        butECCE4 = (Button) view.findViewById(R.id.butECCE4);
        butECCE5 = (Button) view.findViewById(R.id.butECCE5);
        butMOCE1 = (Button) view.findViewById(R.id.butMOCE1);
        butMOCE2 = (Button) view.findViewById(R.id.butMOCE2);
        butCVCCE1 = (Button) view.findViewById(R.id.butCVCCE1);
        butCVCCE2 = (Button) view.findViewById(R.id.butCVCCE2);
        butRCCE1 = (Button) view.findViewById(R.id.butRCCE1);
        butRCCE2 = (Button) view.findViewById(R.id.butRCCE2);
        butRCCE3 = (Button) view.findViewById(R.id.butRCCE3);
        butRCCE4 = (Button) view.findViewById(R.id.butRCCE4);
        butINCE1 = (Button) view.findViewById(R.id.butINCE1);
        butINCE2 = (Button) view.findViewById(R.id.butINCE2);
        butINCE3 = (Button) view.findViewById(R.id.butINCE3);
        butIVCE = (Button) view.findViewById(R.id.butIVCE);
        butHPACE1 = (Button) view.findViewById(R.id.butHPACE1);
        butHPACE2 = (Button) view.findViewById(R.id.butHPACE2);
        butHPACE = (Button) view.findViewById(R.id.butHPACE);
        butTXCE = (Button) view.findViewById(R.id.butTXCE);
        llIVCE = (LinearLayout) view.findViewById(R.id.llIVCE);
        llBFee = view.findViewById(R.id.llBFee);
        linearLayoutRcStatus = view.findViewById(R.id.linearLayoutRcStatus);
        // Repo vehicles do not show the RC status row. ClickNext and jsonMake treat RC the other
        // way round for them as well.
        if(isRepoType) {
            linearLayoutRcStatus.setVisibility(View.GONE);
        }
        butBFee1 = view.findViewById(R.id.butBFee1);
        butBFee2 = view.findViewById(R.id.butBFee2);
        Log.e(TAG, Mainscreen.strFee_Type+"-"+Mainscreen.strVehiType);
        // The same strFee_Type "1" test also controls the buyer-fee check in ClickNext and the fee
        // keys in jsonMake.
        if(Mainscreen.strFee_Type.equals("1")) {
            llBFee.setVisibility(View.VISIBLE);
        }else
            llBFee.setVisibility(View.GONE);

        // a tyre count of zero is not accepted
        etNOTCE.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Log.i(TAG, "onTextChanged: "+s);
                // Only the exact text "0" is cleared, so "00" or "05" stay. Clearing the text
                // fires the watcher again with empty text, which the length check ignores.
                if (s.length() > 0) {
                    if(s.toString().equals("0")) {
                        etNOTCE.setText("");
                        Toast.makeText(getContext(), "no of tyres should not be zero", Toast.LENGTH_LONG).show();
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Every option button sends its clicks to this fragment's onClick, which tells them apart
        // by view id.
        butOACE1.setOnClickListener(this);
        butOACE2.setOnClickListener(this);
        butOACE3.setOnClickListener(this);
        butOACE4.setOnClickListener(this);
        butKYCE1.setOnClickListener(this);
        butKYCE2.setOnClickListener(this);
        butBCE1.setOnClickListener(this);
        butBCE2.setOnClickListener(this);
        butBCE3.setOnClickListener(this);
        butBCE4.setOnClickListener(this);
        butMCCE1.setOnClickListener(this);
        butMCCE2.setOnClickListener(this);
        butMCCE3.setOnClickListener(this);
        butMCCE4.setOnClickListener(this);
        butMCCE5.setOnClickListener(this);
        butBFCE1.setOnClickListener(this);
        butBFCE2.setOnClickListener(this);
        butBFCE3.setOnClickListener(this);
        butBFCE4.setOnClickListener(this);
        butVSCE1.setOnClickListener(this);
        butVSCE2.setOnClickListener(this);
        butECCE1.setOnClickListener(this);
        butECCE2.setOnClickListener(this);
        butECCE3.setOnClickListener(this);
        butECCE4.setOnClickListener(this);
        butECCE5.setOnClickListener(this);
        butMOCE1.setOnClickListener(this);
        butMOCE2.setOnClickListener(this);
        butCVCCE1.setOnClickListener(this);
        butCVCCE2.setOnClickListener(this);
        butRCCE1.setOnClickListener(this);
        butRCCE2.setOnClickListener(this);
        butRCCE3.setOnClickListener(this);
        butRCCE4.setOnClickListener(this);
        butINCE1.setOnClickListener(this);
        butINCE2.setOnClickListener(this);
        butINCE3.setOnClickListener(this);
        butIVCE.setOnClickListener(this);
        butHPACE1.setOnClickListener(this);
        butHPACE2.setOnClickListener(this);
        butHPACE.setOnClickListener(this);
        butTXCE.setOnClickListener(this);

        // The tyre views are clickable too. Their onClick cases open a condition picker instead of
        // recording a code.
        etT12CE.setOnClickListener(this);
        etT22CE.setOnClickListener(this);
        etT32CE.setOnClickListener(this);
        etT42CE.setOnClickListener(this);
        etT52CE.setOnClickListener(this);
        etT62CE.setOnClickListener(this);
        etT72CE.setOnClickListener(this);
        etT82CE.setOnClickListener(this);

        butBFee1.setOnClickListener(this);
        butBFee2.setOnClickListener(this);

        // Restore order: a saved step3final JSON wins. Otherwise the server is asked for field
        // values only when stepDetail is "3" or fromQC is "True". If neither holds, the form
        // starts blank.
        String step3Str = Util.getstringvaluefromkey(getActivity(), "step3final");
        if (!step3Str.equals("")) {
            try {
                // Malformed saved JSON is only printed, and the form stays blank.
                jsonToText(new JSONObject(step3Str));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if(Util.getstringvaluefromkey(getActivity(), "stepDetail").equals("3")) {
            WebServicesCall.webCall(getActivity(), getContext(), jsonMakeforFields(), "getValFields");
        } else if(Util.getstringvaluefromkey(getActivity(), "fromQC").equals("True")) {
            WebServicesCall.webCall(getActivity(), getContext(), jsonMakeforFields(), "getValFields");
        }
        // Runs after the checks above, so stepDetail is "2" from now on. The server fetch in this
        // method happens again only if stepDetail is set back to "3".
        Util.setvalueAgainstKey(getActivity(), "stepDetail", "2");
    }

    /**
     * Builds the request body for "getValFields": the access token, category "6" under the key
     * vehicle_cat, and the current lead id.
     */
    public JSONObject jsonMakeforFields() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("access_token", Util.getstringvaluefromkey(getActivity(), "accessToken"));
            jsonObject.put("vehicle_cat", "6");
            jsonObject.put("lead_id", Mainscreen.strLeadId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * Colours the clicked button by rate and greys up to four sibling ids, where 0 means no
     * sibling. Rate 1 gives vry_bad, 2 bad_btn, 3 avg_btn, 4 gud_btn and 5 vrygud_btn; any other
     * rate leaves the target as it is. For example, butOACE1 with rate 2 turns bad_btn and
     * butOACE2 to butOACE4 turn grey.
     */
    public void setBackDrawable(View view, int rate, int btnId1, int btnId2, int btnId3, int btnId4) {
        Button target = (Button) view;
        switch (rate) {
            case 1:
                target.setBackgroundDrawable(getResources().getDrawable(R.drawable.vry_bad));
                break;
            case 2:
                target.setBackgroundDrawable(getResources().getDrawable(R.drawable.bad_btn));
                break;
            case 3:
                target.setBackgroundDrawable(getResources().getDrawable(R.drawable.avg_btn));
                break;
            case 4:
                target.setBackgroundDrawable(getResources().getDrawable(R.drawable.gud_btn));
                break;
            case 5:
                target.setBackgroundDrawable(getResources().getDrawable(R.drawable.vrygud_btn));
                break;
        }

        // Siblings are looked up in the static root view, so the ids must belong to this
        // fragment's layout.
        if(btnId1 != 0) {
            Button btn1 = ValuationStepThreeCE.view.findViewById(btnId1);
            btn1.setBackgroundDrawable(getResources().getDrawable(R.drawable.grey_btn));
        }
        if(btnId2 != 0) {
            Button btn2 = ValuationStepThreeCE.view.findViewById(btnId2);
            btn2.setBackgroundDrawable(getResources().getDrawable(R.drawable.grey_btn));
        }
        if(btnId3 != 0) {
            Button btn3 = ValuationStepThreeCE.view.findViewById(btnId3);
            btn3.setBackgroundDrawable(getResources().getDrawable(R.drawable.grey_btn));
        }
        if(btnId4 != 0) {
            Button btn4 = ValuationStepThreeCE.view.findViewById(btnId4);
            btn4.setBackgroundDrawable(getResources().getDrawable(R.drawable.grey_btn));
        }
    }

    /**
     * Dispatches by view id. The colour rate passed to setBackDrawable is separate from the stored
     * code: butOACE4 stores "4" but is coloured with rate 1. jsonToText colours restored buttons
     * by code position instead, so a restored button can show a different colour than it did after
     * a click.
     */
    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.butOACE1:
                setBackDrawable(view, 2, R.id.butOACE2, R.id.butOACE3, R.id.butOACE4, 0);
                butOACE = "1";
                break;
            case R.id.butOACE2:
                setBackDrawable(view, 3, R.id.butOACE1, R.id.butOACE3, R.id.butOACE4, 0);
                butOACE = "2";
                break;
            case R.id.butOACE3:
                setBackDrawable(view, 4, R.id.butOACE2, R.id.butOACE1, R.id.butOACE4, 0);
                butOACE = "3";
                break;
            case R.id.butOACE4:
                setBackDrawable(view, 1, R.id.butOACE2, R.id.butOACE3, R.id.butOACE1, 0);
                butOACE = "4";
                break;

            case R.id.butKYCE1:
                setBackDrawable(view, 5, R.id.butKYCE2, 0, 0, 0);
                butKYCE = "1";
                break;
            case R.id.butKYCE2:
                setBackDrawable(view, 1, R.id.butKYCE1, 0, 0, 0);
                butKYCE = "2";
                break;

            case R.id.butBCE1:
                setBackDrawable(view, 5, R.id.butBCE2, R.id.butBCE3, R.id.butBCE4, 0);
                butBCE = "1";
                break;
            case R.id.butBCE2:
                setBackDrawable(view, 3, R.id.butBCE1, R.id.butBCE3, R.id.butBCE4, 0);
                butBCE = "2";
                break;
            case R.id.butBCE3:
                setBackDrawable(view, 2, R.id.butBCE2, R.id.butBCE1, R.id.butBCE4, 0);
                butBCE = "3";
                break;
            case R.id.butBCE4:
                setBackDrawable(view, 1, R.id.butBCE2, R.id.butBCE3, R.id.butBCE1, 0);
                butBCE = "4";
                break;

            case R.id.butMCCE1:
                setBackDrawable(view, 1, R.id.butMCCE2, R.id.butMCCE3, R.id.butMCCE4, R.id.butMCCE5);
                butMCCE = "1";
                break;
            case R.id.butMCCE2:
                setBackDrawable(view, 2, R.id.butMCCE1, R.id.butMCCE3, R.id.butMCCE4, R.id.butMCCE5);
                butMCCE = "2";
                break;
            case R.id.butMCCE3:
                setBackDrawable(view, 3, R.id.butMCCE2, R.id.butMCCE1, R.id.butMCCE4, R.id.butMCCE5);
                butMCCE = "3";
                break;
            case R.id.butMCCE4:
                setBackDrawable(view, 4, R.id.butMCCE2, R.id.butMCCE3, R.id.butMCCE1, R.id.butMCCE5);
                butMCCE = "4";
                break;
            case R.id.butMCCE5:
                setBackDrawable(view, 5, R.id.butMCCE2, R.id.butMCCE3, R.id.butMCCE4, R.id.butMCCE1);
                butMCCE = "5";
                break;

            case R.id.butBFCE1:
                setBackDrawable(view, 2, R.id.butBFCE2, R.id.butBFCE3, R.id.butBFCE4, 0);
                butBFCE = "1";
                break;
            case R.id.butBFCE2:
                setBackDrawable(view, 3, R.id.butBFCE1, R.id.butBFCE3, R.id.butBFCE4, 0);
                butBFCE = "2";
                break;
            case R.id.butBFCE3:
                setBackDrawable(view, 4, R.id.butBFCE2, R.id.butBFCE1, R.id.butBFCE4, 0);
                butBFCE = "3";
                break;
            case R.id.butBFCE4:
                setBackDrawable(view, 1, R.id.butBFCE2, R.id.butBFCE3, R.id.butBFCE1, 0);
                butBFCE = "4";
                break;

            case R.id.butVSCE1:
                setBackDrawable(view, 5, R.id.butVSCE2, 0, 0, 0);
                butVSCE = "1";
                break;
            case R.id.butVSCE2:
                setBackDrawable(view, 1, R.id.butVSCE1, 0, 0, 0);
                butVSCE = "2";
                break;

            // The engine-condition codes are not in button order: button 1 stores "2", 2 stores
            // "5", 3 stores "1", 4 stores "3" and 5 stores "4". jsonToText passes the ids in the
            // matching order, so code "1" lights butECCE3.
            case R.id.butECCE1:
                setBackDrawable(view, 2, R.id.butECCE2, R.id.butECCE3, R.id.butECCE4, R.id.butECCE5);
                butECCE = "2";
                break;
            case R.id.butECCE2:
                setBackDrawable(view, 3, R.id.butECCE1, R.id.butECCE3, R.id.butECCE4, R.id.butECCE5);
                butECCE = "5";
                break;
            case R.id.butECCE3:
                setBackDrawable(view, 4, R.id.butECCE2, R.id.butECCE1, R.id.butECCE4, R.id.butECCE5);
                butECCE = "1";
                break;
            case R.id.butECCE4:
                setBackDrawable(view, 1, R.id.butECCE2, R.id.butECCE3, R.id.butECCE1, R.id.butECCE5);
                butECCE = "3";
                break;
            case R.id.butECCE5:
                setBackDrawable(view, 1, R.id.butECCE2, R.id.butECCE3, R.id.butECCE1, R.id.butECCE4);
                butECCE = "4";
                break;

            case R.id.butMOCE1:
                setBackDrawable(view, 5, R.id.butMOCE2, 0, 0, 0);
                butMOCE = "1";
                break;
            case R.id.butMOCE2:
                setBackDrawable(view, 1, R.id.butMOCE1, 0, 0, 0);
                butMOCE = "2";
                break;

            case R.id.butCVCCE1:
                setBackDrawable(view, 5, R.id.butCVCCE2, 0, 0, 0);
                butCVCCE = "1";
                break;
            case R.id.butCVCCE2:
                setBackDrawable(view, 1, R.id.butCVCCE1, 0, 0, 0);
                butCVCCE = "2";
                break;

            case R.id.butRCCE1:
                setBackDrawable(view, 5, R.id.butRCCE2, R.id.butRCCE3, R.id.butRCCE4, 0);
                butRCCE = "1";
                break;
            case R.id.butRCCE2:
                setBackDrawable(view, 4, R.id.butRCCE1, R.id.butRCCE3, R.id.butRCCE4, 0);
                butRCCE = "2";
                break;
            case R.id.butRCCE3:
                setBackDrawable(view, 3, R.id.butRCCE2, R.id.butRCCE1, R.id.butRCCE4, 0);
                butRCCE = "3";
                break;
            case R.id.butRCCE4:
                setBackDrawable(view, 1, R.id.butRCCE2, R.id.butRCCE3, R.id.butRCCE1, 0);
                butRCCE = "4";
                break;

            // Insurance choices 1 and 2 show the validity row, and choice 3 hides it.
            case R.id.butINCE1:
                setBackDrawable(view, 5, R.id.butINCE2, R.id.butINCE3, 0, 0);
                butINCE = "1";
                llIVCE.setVisibility(View.VISIBLE);
                break;
            case R.id.butINCE2:
                setBackDrawable(view, 4, R.id.butINCE1, R.id.butINCE3, 0, 0);
                butINCE = "2";
                llIVCE.setVisibility(View.VISIBLE);
                break;
            case R.id.butINCE3:
                setBackDrawable(view, 1, R.id.butINCE2, R.id.butINCE1, 0, 0);
                butINCE = "3";
                llIVCE.setVisibility(View.GONE);
                break;
            // butIVCEStr only marks that the date button was tapped. jsonMake sends the button's
            // text, not this flag.
            case R.id.butIVCE:
                setBackDrawable(view, 5, 0, 0, 0, 0);
                Util.setDate(view, getActivity());
                butIVCEStr = "1";
                break;

            // Choosing HPA yes clears butHPACEStr, so a bank has to be picked again before
            // ClickNext accepts the form.
            case R.id.butHPACE1:
                setBackDrawable(view, 5, R.id.butHPACE2, 0, 0, 0);
                llHPABankCE.setVisibility(View.VISIBLE);
                butHPACEYS = "1";
                butHPACEStr = "";
                break;
            case R.id.butHPACE2:
                setBackDrawable(view, 1, R.id.butHPACE1, 0, 0, 0);
                llHPABankCE.setVisibility(View.GONE);
                butHPACEYS = "2";
                butHPACEStr = "";
                break;
            // butHPACEStr becomes "1" as soon as the picker is opened, and ClickNext reads that as
            // a bank having been chosen.
            case R.id.butHPACE:
                butHPACEStr = "1";
                Util.setAlertDialog(view, getActivity(), "HPA Bank", Util.getHpaBank);
                break;
            // The "1" stored here is overwritten in ClickNext by the button's text.
            case R.id.butTXCE:
                setBackDrawable(view, 5, 0, 0, 0, 0);
                Util.setDate(view, getActivity());
                butTXCEStr = "1";
                break;

            // Each tyre view opens a picker over strTyreCondition. ClickNext later reads the
            // chosen value back from the view's text.
            case R.id.etT12CE:
                Util.setAlertDialogTV(view, getActivity(), "Big Tyre 1", strTyreCondition);
                break;
            case R.id.etT22CE:
                Util.setAlertDialogTV(view, getActivity(), "Big Tyre 2", strTyreCondition);
                break;
            case R.id.etT32CE:
                Util.setAlertDialogTV(view, getActivity(), "Small Tyre 1", strTyreCondition);
                break;
            case R.id.etT42CE:
                Util.setAlertDialogTV(view, getActivity(), "Small Tyre 2", strTyreCondition);
                break;
            case R.id.etT52CE:
                Util.setAlertDialogTV(view, getActivity(), "Small Tyre 3", strTyreCondition);
                break;
            case R.id.etT62CE:
                Util.setAlertDialogTV(view, getActivity(), "Small Tyre 4", strTyreCondition);
                break;
            case R.id.etT72CE:
                Util.setAlertDialogTV(view, getActivity(), "Small Tyre 5", strTyreCondition);
                break;
            case R.id.etT82CE:
                Util.setAlertDialogTV(view, getActivity(), "Small Tyre 6", strTyreCondition);
                break;
            // The fee is set to "1" before the dialog opens. If the dialog is left with the
            // default, the amount becomes "0".
            case R.id.butBFee1:
                butBFee = "1";
                setBackDrawable(view, 5, R.id.butBFee2, 0, 0, 0);
                CashPopup();
                break;
            // Clearing the amount makes jsonMake leave out buyer_fees_amount.
            case R.id.butBFee2:
                butBFee = "2";
                setBackDrawable(view, 1, R.id.butBFee1, 0, 0, 0);
                butBFeeAmount = "";
                break;
        }
    }

    /**
     * Opens a dialog that cannot be dismissed by back or outside taps, so only OK closes it. The
     * number field starts with the last amount, or "0" if there is none.
     */
    public void CashPopup() {
        final EditText input;

        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle("Buyer Fees");
        builder.setMessage("Collected Amount");

        input = new EditText(getContext());
        input.setInputType(InputType.TYPE_CLASS_NUMBER);
        if(!butBFeeAmount.equals("")) {
            input.setText(butBFeeAmount);
        } else {
            input.setText("0");
        }
        builder.setView(input);

        builder.setCancelable(false);

        builder.setPositiveButton("OK",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        String amt = input.getEditableText().toString().trim();
                        // An empty field is stored as "0". For example, if the user deletes all
                        // digits and taps OK, butBFeeAmount becomes "0".
                        butBFeeAmount = amt.equals("") ? "0" : amt;
                        dialog.dismiss();
                    }
                });
        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Copies the free-text and spinner values into fields, rejects the form if any required answer
     * is empty, then applies the HPA bank and buyer-fee checks before posting jsonMake as "step3".
     */
    public void ClickNext() {
        butTXCEStr = butTXCE.getText().toString();
        // getVehiInsLoc later turns this label into a code, and any label it does not list becomes
        // "". The empty-string check only catches a blank spinner item.
        strIL = srILCE.getSelectedItem().toString();
        noOfTyres = etNOTCE.getText().toString();
        tyre1Pg = etT12CE.getText().toString();
        tyre2Pg = etT22CE.getText().toString();
        tyre3Pg = etT32CE.getText().toString();
        tyre4Pg = etT42CE.getText().toString();
        tyre5Pg = etT52CE.getText().toString();
        tyre6Pg = etT62CE.getText().toString();
        tyre7Pg = etT72CE.getText().toString();
        tyre8Pg = etT82CE.getText().toString();

        // the RC status must be filled for non-repo vehicles and left empty for repo vehicles
        if (butKYCE.equals("") || butBCE.equals("") || butMCCE.equals("") || butBFCE.equals("") || butVSCE.equals("") ||
                noOfTyres.equals("") || butMCCE.equals("") || butECCE.equals("") || butMOCE.equals("") || butCVCCE.equals("") ||
                butINCE.equals("") || butHPACEYS.equals("") ||
                strIL.equals("") || butTXCEStr.equals("") || tyre1Pg.equals("") || tyre2Pg.equals("") ||
                tyre3Pg.equals("") || tyre4Pg.equals("") || tyre5Pg.equals("") || tyre6Pg.equals("") ||
                tyre7Pg.equals("") || tyre8Pg.equals("") || (!isRepoType == butRCCE.equals(""))) {
            Util.alertMessage(getActivity(), "Please Select all fields");
        } else {
            // jsonMake().put can throw JSONException. The catch only logs, so the user sees no
            // message in that case.
            try {
                // When HPA is yes, a bank must have been picked. The buyer-fee choice is required
                // on both paths when strFee_Type is "1".
                if(butHPACEYS.equals("1")) {
                    if(!butHPACEStr.equals("")) {
                        if(Mainscreen.strFee_Type.equals("1")) {
                            if(!butBFee.equals("")) {
                                // lead_id is already in jsonMake's object, and put replaces it
                                // with the same value.
                                WebServicesCall.webCallNewFlow(getActivity(), getContext(), jsonMake().put("lead_id", Mainscreen.strLeadId), "step3", new MyJobFragment());
                            } else {
                                Util.alertMessage(getActivity(), "Please Select Buyer Fee fields");
                            }
                        } else {
                            WebServicesCall.webCallNewFlow(getActivity(), getContext(), jsonMake().put("lead_id", Mainscreen.strLeadId), "step3", new MyJobFragment());
                        }
                    } else {
                        Util.alertMessage(getActivity(), "Please Select all fields");
                    }
                } else if (Mainscreen.strFee_Type.equals("1") && butBFee.equals("")) {
                    Util.alertMessage(getActivity(), "Please Select Buyer Fee fields");
                } else {
                    WebServicesCall.webCallNewFlow(getActivity(), getContext(), jsonMake().put("lead_id", Mainscreen.strLeadId), "step3", new MyJobFragment());
                }
            } catch (Exception e) {
                Log.i(TAG, "ClickNext: ");
            }
        }
    }

    /**
     * Returns the 1-based position of key in strTyre as a string, or "" when there is no match.
     * The loop does not stop early, so a later match would win, but the names are distinct.
     */
    public String getTyreMake(String key) {
        String out = "";
        for (int i = 0; i < strTyre.length; i++) {
            if (key.equals(strTyre[i])) {
                out = String.valueOf(i + 1);
            }
        }
        return out;
    }

    /**
     * Maps a condition value to its 1-based code: "75" gives "4", and an empty or unknown value
     * gives "". jsonToText reverses this by subtracting 1.
     */
    public String getTyreCond(String key) {
        String out = "";
        for (int i = 0; i < strTyreCondition.length; i++) {
            if (key.equals(strTyreCondition[i])) {
                out = String.valueOf(i + 1);
            }
        }
        return out;
    }

    /**
     * Maps the exact uppercase location labels to codes "1" to "5", for example "RTO" to "3". Any
     * other label gives "". jsonToText uses the code as the spinner position, so the round trip
     * holds only if positions 1 to 5 hold these labels in this order.
     */
    public String getVehiInsLoc(String key) {
        String out = "";
        switch (key) {
            case "YARD":
                return "1";
            case "RESIDENT":
                return "2";
            case "RTO":
                return "3";
            case "POLICE STATION":
                return "4";
            case "HIGHWAY":
                return "5";
        }
        return out;
    }

    /**
     * Builds the step-three payload from the stored codes and button texts. rc_status is left out
     * for repo vehicles, and the buyer-fee keys are added only when the fee type is "1". A
     * JSONException is only printed, and the object built so far is returned.
     */
    public JSONObject jsonMake() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("access_token", Util.getstringvaluefromkey(getActivity(), "accessToken"));
            jsonObject.put("vehi_category", "6");
            jsonObject.put("lead_id", Mainscreen.strLeadId);
            jsonObject.put("keys", butKYCE);
            jsonObject.put("battery", butBCE);
            jsonObject.put("mech_cond", butMCCE);
            jsonObject.put("body_frame", butBFCE);
            jsonObject.put("vehi_starting", butVSCE);
            jsonObject.put("no_of_tyres", noOfTyres);
            jsonObject.put("engine_condition", butECCE);
            jsonObject.put("mech_operational", butMOCE);
            jsonObject.put("current_vehi_condition", butCVCCE);
            if (!isRepoType) {
                jsonObject.put("rc_status", butRCCE);
            }

            jsonObject.put("insurance", butINCE);
            jsonObject.put("insurance_validity", butIVCE.getText().toString());
            jsonObject.put("hpa", butHPACEYS);
            jsonObject.put("hpa_bank", butHPACE.getText().toString());
            jsonObject.put("inspected_location", getVehiInsLoc(strIL));

            jsonObject.put("tax_validity", butTXCE.getText().toString());

            // Each tyre's displayed value is sent as its code, for example "90" as "5". A tyre
            // view left empty is sent as "".
            jsonObject.put("tyre1_per", getTyreCond(tyre1Pg));
            jsonObject.put("tyre2_per", getTyreCond(tyre2Pg));
            jsonObject.put("tyre3_per", getTyreCond(tyre3Pg));
            jsonObject.put("tyre4_per", getTyreCond(tyre4Pg));
            jsonObject.put("tyre5_per", getTyreCond(tyre5Pg));
            jsonObject.put("tyre6_per", getTyreCond(tyre6Pg));
            jsonObject.put("tyre7_per", getTyreCond(tyre7Pg));
            jsonObject.put("tyre8_per", getTyreCond(tyre8Pg));

            if(Mainscreen.strFee_Type.equals("1")) {
                jsonObject.put("buyer_fees_r_n", butBFee);
                // The amount is sent only after the first fee button set it. Choosing the second
                // button clears it, so the key is omitted.
                if(!butBFeeAmount.equals("")) {
                    jsonObject.put("buyer_fees_amount", butBFeeAmount);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * Swaps the frame container to a new MyJobFragment. It relies on fragmentM from initView, so
     * it cannot run before this fragment has been set up.
     */
    public static void loadNext() {
        MyJobFragment fragment = new MyJobFragment();
        FragmentTransaction transaction = fragmentM.beginTransaction();
        transaction.replace(R.id.frame, fragment);
        transaction.commit();
    }

    /**
     * Fills the form from a saved step-three JSON. Each code goes into its static field and its
     * button group is coloured through setBackDrawable(String, ...). optString returns "" for a
     * missing key, which leaves that group uncoloured. The tyre conditions are restored in a
     * second try so their failures stay separate.
     */
    public static void jsonToText(JSONObject jsonObject) {
        try {
            // The lead id is overwritten by the JSON's value, and becomes "" if the key is
            // missing.
            Mainscreen.strLeadId = jsonObject.optString("lead_id");
            butKYCE = jsonObject.optString("keys"); setBackDrawable(butKYCE, R.id.butKYCE1, R.id.butKYCE2, 0, 0, 0);
            butBCE = jsonObject.optString("battery"); setBackDrawable(butBCE, R.id.butBCE1, R.id.butBCE2, R.id.butBCE3, R.id.butBCE4, 0);
            butMCCE = jsonObject.optString("mech_cond"); setBackDrawable(butMCCE, R.id.butMCCE1, R.id.butMCCE2, R.id.butMCCE3, R.id.butMCCE4, R.id.butMCCE5);
            butBFCE = jsonObject.optString("body_frame"); setBackDrawable(butBFCE, R.id.butBFCE1, R.id.butBFCE2, R.id.butBFCE3, R.id.butBFCE4, 0);
            butVSCE = jsonObject.optString("vehi_starting"); setBackDrawable(butVSCE, R.id.butVSCE1, R.id.butVSCE2, 0, 0, 0);
            etNOTCE.setText(jsonObject.optString("no_of_tyres"));
            // The ids are passed in code order, not button order: code "1" maps to butECCE3 and
            // code "5" to butECCE2, matching the codes onClick stores.
            butECCE = jsonObject.optString("engine_condition"); setBackDrawable(butECCE, R.id.butECCE3, R.id.butECCE1, R.id.butECCE4, R.id.butECCE5, R.id.butECCE2);
            butMOCE = jsonObject.optString("mech_operational"); setBackDrawable(butMOCE, R.id.butMOCE1, R.id.butMOCE2, 0, 0, 0);
            butCVCCE = jsonObject.optString("current_vehi_condition"); setBackDrawable(butCVCCE, R.id.butCVCCE1, R.id.butCVCCE2, 0, 0, 0);

            butRCCE = jsonObject.optString("rc_status");
            setBackDrawable(butRCCE, R.id.butRCCE1, R.id.butRCCE2, R.id.butRCCE3, R.id.butRCCE4, 0);

            butINCE = jsonObject.optString("insurance");
            setBackDrawable(butINCE, R.id.butINCE1, R.id.butINCE2, R.id.butINCE3, 0, 0);
            butIVCE.setText(jsonObject.optString("insurance_validity"));
            butHPACEYS = jsonObject.optString("hpa"); setBackDrawable(butHPACEYS, R.id.butHPACE1, R.id.butHPACE2, 0, 0, 0);
            // The buyer-fee keys get their own try. A missing key gives "", so no fee button is
            // lit and the amount stays empty.
            try {
                butBFee = jsonObject.optString("buyer_fees_r_n");
                setBackDrawable(butBFee, R.id.butBFee1, R.id.butBFee2, 0, 0, 0);
                butBFeeAmount = jsonObject.optString("buyer_fees_amount");
            } catch (Exception e) {

            }
            // The stored location code is used directly as the spinner position, so code "1"
            // selects position 1. An empty code, sent when Select was left, keeps the spinner on
            // Select. A non-numeric code throws here, and the outer catch returns before the tax
            // date, the HPA bank and all tyre conditions are restored.
            if (!jsonObject.optString("inspected_location").equals("")) {
                srILCE.setSelection(Integer.parseInt(jsonObject.optString("inspected_location")));
            }
            butTXCE.setText(jsonObject.optString("tax_validity"));
            butHPACE.setText(jsonObject.optString("hpa_bank"));
            // A restored bank name counts as a chosen bank, so ClickNext accepts a restored HPA
            // "1" without the picker being reopened.
            if (!jsonObject.optString("hpa_bank").equals("")) {
                butHPACEStr = "1";
            }

        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        // Each code is turned back into its value by index, so "3" becomes strTyreCondition[2],
        // which is "50". An empty code fails to parse, and a code outside 1 to 5 is out of range.
        // Either one stops the loop silently, and later tyres keep their current text.
        try {
            etT12CE.setText(strTyreCondition[Integer.parseInt(jsonObject.optString("tyre1_per")) - 1]);
            etT22CE.setText(strTyreCondition[Integer.parseInt(jsonObject.optString("tyre2_per")) - 1]);
            etT32CE.setText(strTyreCondition[Integer.parseInt(jsonObject.optString("tyre3_per")) - 1]);
            etT42CE.setText(strTyreCondition[Integer.parseInt(jsonObject.optString("tyre4_per")) - 1]);
            etT52CE.setText(strTyreCondition[Integer.parseInt(jsonObject.optString("tyre5_per")) - 1]);
            etT62CE.setText(strTyreCondition[Integer.parseInt(jsonObject.optString("tyre6_per")) - 1]);
            etT72CE.setText(strTyreCondition[Integer.parseInt(jsonObject.optString("tyre7_per")) - 1]);
            etT82CE.setText(strTyreCondition[Integer.parseInt(jsonObject.optString("tyre8_per")) - 1]);

        } catch (Exception e) {

        }
    }

    /**
     * Lights the button for a stored code and greys the rest. Codes "1" to "5" select positions 0
     * to 4, coloured vry_bad, bad_btn, avg_btn, gud_btn and vrygud_btn. Any other key, ""
     * included, changes nothing. For example, "2" with the key ids colours butKYCE2 bad_btn and
     * greys butKYCE1, and the zero ids are skipped. The code must point at a slot that was given a
     * real id, because the chosen slot is not checked for 0.
     */
    public static void setBackDrawable(String key, int btnId1, int btnId2, int btnId3, int btnId4, int btnId5) {
        int position = -1;
        switch (key) {
            case "1":
                position = 0;
                break;
            case "2":
                position = 1;
                break;
            case "3":
                position = 2;
                break;
            case "4":
                position = 3;
                break;
            case "5":
                position = 4;
                break;
        }
        switch (position) {
            case 0:
                Button btnBad = view.findViewById(btnId1);
                btnBad.setBackgroundDrawable(res.getResources().getDrawable(R.drawable.vry_bad));
                butClear(btnId2, btnId3, btnId4, btnId5);
                break;
            case 1:
                Button btnAvg = view.findViewById(btnId2);
                btnAvg.setBackgroundDrawable(res.getResources().getDrawable(R.drawable.bad_btn));
                butClear(btnId1, btnId3, btnId4, btnId5);
                break;
            case 2:
                Button btnGud = view.findViewById(btnId3);
                btnGud.setBackgroundDrawable(res.getResources().getDrawable(R.drawable.avg_btn));
                butClear(btnId1, btnId2, btnId4, btnId5);
                break;
            case 3:
                Button btnVryGud = view.findViewById(btnId4);
                btnVryGud.setBackgroundDrawable(res.getResources().getDrawable(R.drawable.gud_btn));
                butClear(btnId1, btnId2, btnId3, btnId5);
                break;
            case 4:
                Button btnExe = view.findViewById(btnId5);
                btnExe.setBackgroundDrawable(res.getResources().getDrawable(R.drawable.vrygud_btn));
                butClear(btnId1, btnId2, btnId3, btnId4);
                break;
        }
    }

    /**
     * Greys each given id and skips any that is 0. It relies on the static view and res set in
     * onCreateView and initView.
     */
    public static void butClear(int btnId1, int btnId2, int btnId3, int btnId4) {
        if (btnId1 != 0) {
            Button btnVryBad = (Button) view.findViewById(btnId1);
            btnVryBad.setBackgroundDrawable(res.getResources().getDrawable(R.drawable.grey_btn));
        }
        if (btnId2 != 0) {
            Button btnBad = (Button) view.findViewById(btnId2);
            btnBad.setBackgroundDrawable(res.getResources().getDrawable(R.drawable.grey_btn));
        }
        if (btnId3 != 0) {
            Button btnAvg = (Button) view.findViewById(btnId3);
            btnAvg.setBackgroundDrawable(res.getResources().getDrawable(R.drawable.grey_btn));
        }
        if (btnId4 != 0) {
            Button btnGud = (Button) view.findViewById(btnId4);
            btnGud.setBackgroundDrawable(res.getResources().getDrawable(R.drawable.grey_btn));
        }
    }

}
