/*
 * Runs the third step of a vehicle valuation form: the user taps one button per inspection row,
 * sets three spinners, picks dates and a bank, and, when the fee type is "1", gives a buyer-fee
 * choice and amount. Each tap goes to onClick, which stores a code string in a static field for
 * that row and recolours the row's buttons. ClickNext checks the required fields and posts the
 * JSON built by jsonMake through WebServicesCall. initView must run after onCreateView has set the
 * static view: it clears all static answers, then either restores them from the saved "step3final"
 * JSON through jsonToText or sends the getValFields request. The static fields (view, res,
 * fragmentM and the answer strings) are shared with the static jsonToText, setBackDrawable(String,
 * ...), butClear and loadNext, so those work only once initView has run for the current view.
 */
package co.in.telvotia.valuation.autoinspekt.fragment;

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

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import co.in.telvotia.valuation.autoinspekt.autoinspekt.Mainscreen;
import co.in.telvotia.valuation.autoinspekt.autoinspekt.R;
import co.in.telvotia.valuation.autoinspekt.db.AISQLLiteAdapter;
import co.in.telvotia.valuation.autoinspekt.util.Util;
import co.in.telvotia.valuation.autoinspekt.util.UtilMethods;
import co.in.telvotia.valuation.autoinspekt.util.WebServicesCall;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements View.OnClickListener so that one switch on the view id in onClick handles every
 * rating, date, bank and fee button. The Next button has its own anonymous listener, because that
 * switch has no case for its id.
 */
public class RetailTwoValuationStepThree extends Fragment implements View.OnClickListener {
    /**
     * Log tag taken from the runtime class name. It is used for the timing lines in onCreateView
     * and for the exception line in ClickNext.
     */
    String TAG = getClass().getSimpleName();
    /**
     * Shared database adapter, fetched in initView. initView opens it only around the getStep2Data
     * call and closes it again before returning.
     */
    public static AISQLLiteAdapter dbAdapter;
    /**
     * Kept static so the static loadNext can swap the frame container without an instance. It is
     * null until initView has run, so loadNext depends on that call having happened.
     */
    public static FragmentManager fragmentM;
    /**
     * Root of the inflated layout. It is static so the static jsonToText, setBackDrawable(String,
     * ...) and butClear can find buttons by id. onCreateView assigns it before calling initView,
     * and that order matters because initView may reach jsonToText, which reads it.
     */
    static View view;
    /**
     * Host activity, stored by initView. The static drawing helpers use it to reach resources
     * because they have no fragment instance.
     */
    static Activity res;
    /**
     * Buyer-fee buttons. Tapping the first sets the choice to "1" and opens CashPopup. Tapping the
     * second sets the choice to "2" and clears any amount already typed.
     */
    static Button butBFee1, butBFee2;
    /**
     * Holders of the insurance-validity row. onClick shows them for insurance codes "1" and "2"
     * and hides them for "3".
     */
    LinearLayout llIV2W, llIV2W1;
    /**
     * Holder of the remote-key row. onClick shows it when the Keys answer is "2" and hides it when
     * the answer is "1".
     */
    LinearLayout llKW2W;
    /**
     * Buyer-fee choice ("1", "2", or "" when unset) and the amount typed in CashPopup. jsonMake
     * sends the amount only when the choice is "1".
     */
    static String butBFee = "", butBFeeAmount = "";
    /**
     * Single date button for insurance validity. jsonMake sends its text as the validity, except
     * when the insurance code is "3".
     */
    static Button butIV2W1;
    /**
     * Single buttons for the hypothecation bank and for the last-service date. jsonMake sends
     * their text. ClickNext requires the last-service text to be non-empty before it submits.
     */
    static Button butHPAB2W1, butVLS2W1;
    /**
     * Spinners for fuel tank condition, body type and inspected location. getFuelTank, getBodyType
     * and getVehiInsLoc turn their item labels into codes.
     */
    static Spinner srFTC, srBT, srIL;
    /**
     * Raw spinner labels, copied at the start of ClickNext and reset to "" in initView.
     */
    static String srFTCs = "", srBTs = "", srILs = "";
    EditText etYard;
    /**
     * Buttons of the rating rows. A row's buttons share a prefix and end in 1 to n, where n is 2,
     * 3, 4 or 5 depending on the row. In onClick, the suffix number is the code stored for the row
     * when that button is tapped.
     */
    Button btNext2W3, butFTSP2W1, butFTSP2W2, butFTSP2W3, butFTSP2W4, butFTSP2W5, butSP2W1, butSP2W2, butSP2W3, butSP2W4,
            butSP2W5, butHBS2W1, butHBS2W2, butHBS2W3, butHBS2W4, butHBS2W5, butIND2W1, butIND2W2, butIND2W3, butIND2W4,
            butIND2W5, butFT2W1, butFT2W2, butFT2W3, butFT2W4, butFT2W5, butPC2W1, butPC2W2, butPC2W3, butPC2W4,
            butPC2W5, butSD2W1, butSD2W2, butSD2W3, butSD2W4, butSD2W5, butMGF2W1, butMGF2W2, butMGF2W3, butMGF2W4,
            butMGF2W5, butMGR2W1, butMGR2W2, butMGR2W3, butMGR2W4, butMGR2W5, butTL2W1, butTL2W2, butTL2W3, butTL2W4,
            butTL2W5, butMS2W1, butMS2W2, butMS2W3, butMS2W4, butMS2W5, butSS2W1, butSS2W2, butSS2W3, butSS2W4,
            butSS2W5, butAWR2W1, butAWR2W2, butAWR2W3, butAWR2W4, butAWR2W5, butFSA2W1, butFSA2W2, butFSA2W3, butFSA2W4,
            butFSA2W5, butRSAT2W1, butRSAT2W2, butRSA2W1, butRSA2W2, butRSA2W3, butRSA2W4, butRSA2W5, butDBF2W1,
            butDBF2W2, butDBF2W3, butDBR2W1, butDBR2W2, butDBR2W3, butRR2W1, butRR2W2, butRR2W3, butSR2W1, butSR2W2,
            butSR2W3, butSRC2W1, butSRC2W2, butFB2W1, butFB2W2, butT1L2W1, butT1L2W2, butT1L2W3, butT1L2W4, butT1L2W5,
            butT2L2W1, butT2L2W2, butT2L2W3, butT2L2W4, butT2L2W5, butIG2W1, butIG2W2, butFG2W1, butFG2W2, butSRT2W1,
            butSRT2W2, butSF2W1, butSF2W2, butHL2W1, butHL2W2, butTLT2W1, butTLT2W2, butH2W1, butH2W2, butRHI2W1,
            butRHI2W2, butLHI2W1, butLHI2W2, butRRHI2W1, butRRHI2W2, butRLHI2W1, butRLHI2W2, butB2W1, butB2W2, butK2W1,
            butK2W2, butKW2W1, butKW2W2, butSTC2W1, butSTC2W2, butSTC2W3, butSTC2W4, butSTC2W5, butEC2W1, butEC2W2,
            butEC2W3, butEC2W4, butEC2W5, butEF2W1, butEF2W2, butEF2W3, butEF2W4, butEF2W5, butAC2W1, butAC2W2,
            butAC2W3, butBC2W1, butBC2W2, butCC2W1, butCC2W2, butCC2W3, butCC2W4, butCC2W5, butKC2W1, butKC2W2,
            butKC2W3, butGSL2W1, butGSL2W2, butGSL2W3, butRBL2W1, butRBL2W2, butCVC2W1, butCVC2W2, butRC2W1, butRC2W2,
            butRC2W3, butRC2W4, butIT2W1, butIT2W2, butIT2W3, butHPA2W1, butHPA2W2;

    /**
     * Holders of the bank rows. initView hides them, and they are shown when HPA is answered "1",
     * either by a tap or on restore.
     */
    LinearLayout llHPAB2W1, llHPAB2W2;
    /**
     * Static holder of the buyer-fee row. It is visible only when Mainscreen.strFee_Type is "1".
     */
    static LinearLayout llBFee;

    /**
     * One answer code per rating row, with "" meaning unanswered. They are static so the static
     * jsonToText can fill them. ClickNext reads them to validate, and jsonMake reads them to build
     * the request. butIV2W, butHPAB2W and butVLS2W only record that their button was tapped; the
     * values sent come from those buttons' text.
     */
    static String butFTSP2W = "", butSP2W = "", butHBS2W = "", butIND2W = "", butFT2W = "", butPC2W = "", butSD2W = "",
            butMGF2W = "", butMGR2W = "", butTL2W = "", butMS2W = "", butSS2W = "", butAWR2W = "", butFSA2W = "",
            butRSAT2W = "", butRSA2W = "", butDBF2W = "", butDBR2W = "", butRR2W = "", butSR2W = "", butSRC2W = "",
            butFB2W = "", butT1L2W = "", butT2L2W = "", butIG2W = "", butFG2W = "", butSRT2W = "", butSF2W = "",
            butHL2W = "", butTLT2W = "", butH2W = "", butRHI2W = "", butLHI2W = "", butRRHI2W = "", butRLHI2W = "",
            butB2W = "", butK2W = "", butKW2W = "", butSTC2W = "", butEC2W = "", butEF2W = "", butAC2W = "", butBC2W = "",
            butCC2W = "", butKC2W = "", butGSL2W = "", butRBL2W = "", butCVC2W = "", butRC2W = "", butIT2W = "",
            butIV2W = "", butHPA2W = "", butHPAB2W = "", butVLS2W = "";

    /**
     * Recolours a row after a tap. i picks the drawable for the tapped button: 1 gives vry_bad, 2
     * bad_btn, 3 avg_btn, 4 gud_btn and 5 vrygud_btn. Each nonzero id among a to d is set to
     * grey_btn, and a zero is skipped so shorter rows can pad the unused slots. For example,
     * tapping the second Disc Brakes -FRONT button passes i=2, a and b as buttons 1 and 3, and
     * c=d=0. Button 2 turns bad_btn and the other two turn grey. An i outside 1..5 leaves the
     * tapped button unchanged but still greys the siblings.
     */
    public void setBackDrawable(View v, int i, int a, int b, int c, int d) {
        Button bnt = (Button) v;
        // i chooses only the colour, and callers do not always pass the stored code. The
        // two-option and three-option rows and the Engine Condition row use their own colour
        // levels.
        switch (i) {
            case 1:
                bnt.setBackgroundDrawable(getResources().getDrawable(R.drawable.vry_bad));
                break;
            case 2:
                bnt.setBackgroundDrawable(getResources().getDrawable(R.drawable.bad_btn));
                break;
            case 3:
                bnt.setBackgroundDrawable(getResources().getDrawable(R.drawable.avg_btn));
                break;
            case 4:
                bnt.setBackgroundDrawable(getResources().getDrawable(R.drawable.gud_btn));
                break;
            case 5:
                bnt.setBackgroundDrawable(getResources().getDrawable(R.drawable.vrygud_btn));
                break;

        }
        // Siblings are looked up through the static root view rather than through v. Every id
        // passed must therefore belong to this layout, or be 0.
        if (a != 0) {
            Button bn = (Button) view.findViewById(a);
            bn.setBackgroundDrawable(getResources().getDrawable(R.drawable.grey_btn));
        }
        if (b != 0) {
            Button bn1 = (Button) view.findViewById(b);
            bn1.setBackgroundDrawable(getResources().getDrawable(R.drawable.grey_btn));
        }
        if (c != 0) {
            Button bn2 = (Button) view.findViewById(c);
            bn2.setBackgroundDrawable(getResources().getDrawable(R.drawable.grey_btn));
        }
        if (d != 0) {
            Button bn3 = (Button) view.findViewById(d);
            bn3.setBackgroundDrawable(getResources().getDrawable(R.drawable.grey_btn));
        }
    }

    /**
     * Inflates the step-three layout, wires Next to ClickNext, stores the root in the static view
     * and only then calls initView. initView's restore path and the drawing helpers look buttons
     * up through that static field. The two log lines record millisecond timestamps before and
     * after the setup.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.i(TAG, "onCreateView" + System.currentTimeMillis());
        View rootView = inflater.inflate(R.layout.valuation_step_three_2w, container, false);
        btNext2W3 = (Button) rootView.findViewById(R.id.btNext2W3);
        // Next needs a separate listener because the shared onClick switch has no case for
        // btNext2W3. Validation and submission all happen in ClickNext.
        btNext2W3.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                ClickNext();

            }
        });
        view = rootView;
        initView(view);
        Log.i(TAG, "onCreateView" + System.currentTimeMillis());
        return rootView;

    }

    /**
     * Caches the fragment manager, activity and database adapter in static fields, binds every
     * widget and attaches this fragment as their click listener. It then clears all static answers
     * and fills the form. Saved "step3final" JSON is used when present. Otherwise it requests the
     * server fields when stepDetail is "3" or fromQC is "True". It ends by writing "2" to
     * stepDetail, so a later initView skips the stepDetail branch unless that key is set to "3"
     * again.
     */
    public void initView(View v) {
        // Stored statically for loadNext, which needs it to replace the frame container.
        fragmentM = getFragmentManager();
        res = getActivity();
        // Shared adapter instance. It is opened and closed further down in this method.
        dbAdapter = AISQLLiteAdapter.getInstance(getActivity());
        srFTC = (Spinner) v.findViewById(R.id.srFTC);
        srBT = (Spinner) v.findViewById(R.id.srBT);
        srIL = (Spinner) v.findViewById(R.id.srIL);
        // Every lookup is cast to Button. These ids are the ones onClick switches on and the ones
        // jsonToText passes to the static setBackDrawable.
        butFTSP2W1 = (Button) v.findViewById(R.id.butFTSP2W1);
        butFTSP2W2 = (Button) v.findViewById(R.id.butFTSP2W2);
        butFTSP2W3 = (Button) v.findViewById(R.id.butFTSP2W3);
        butFTSP2W4 = (Button) v.findViewById(R.id.butFTSP2W4);
        butFTSP2W5 = (Button) v.findViewById(R.id.butFTSP2W5);
        butSP2W1 = (Button) v.findViewById(R.id.butSP2W1);
        butSP2W2 = (Button) v.findViewById(R.id.butSP2W2);
        butSP2W3 = (Button) v.findViewById(R.id.butSP2W3);
        butSP2W4 = (Button) v.findViewById(R.id.butSP2W4);
        butSP2W5 = (Button) v.findViewById(R.id.butSP2W5);
        butHBS2W1 = (Button) v.findViewById(R.id.butHBS2W1);
        butHBS2W2 = (Button) v.findViewById(R.id.butHBS2W2);
        butHBS2W3 = (Button) v.findViewById(R.id.butHBS2W3);
        butHBS2W4 = (Button) v.findViewById(R.id.butHBS2W4);
        butHBS2W5 = (Button) v.findViewById(R.id.butHBS2W5);
        butIND2W1 = (Button) v.findViewById(R.id.butIND2W1);
        butIND2W2 = (Button) v.findViewById(R.id.butIND2W2);
        butIND2W3 = (Button) v.findViewById(R.id.butIND2W3);
        butIND2W4 = (Button) v.findViewById(R.id.butIND2W4);
        butIND2W5 = (Button) v.findViewById(R.id.butIND2W5);
        butFT2W1 = (Button) v.findViewById(R.id.butFT2W1);
        butFT2W2 = (Button) v.findViewById(R.id.butFT2W2);
        butFT2W3 = (Button) v.findViewById(R.id.butFT2W3);
        butFT2W4 = (Button) v.findViewById(R.id.butFT2W4);
        butFT2W5 = (Button) v.findViewById(R.id.butFT2W5);
        butPC2W1 = (Button) v.findViewById(R.id.butPC2W1);
        butPC2W2 = (Button) v.findViewById(R.id.butPC2W2);
        butPC2W3 = (Button) v.findViewById(R.id.butPC2W3);
        butPC2W4 = (Button) v.findViewById(R.id.butPC2W4);
        butPC2W5 = (Button) v.findViewById(R.id.butPC2W5);
        butSD2W1 = (Button) v.findViewById(R.id.butSD2W1);
        butSD2W2 = (Button) v.findViewById(R.id.butSD2W2);
        butSD2W3 = (Button) v.findViewById(R.id.butSD2W3);
        butSD2W4 = (Button) v.findViewById(R.id.butSD2W4);
        butSD2W5 = (Button) v.findViewById(R.id.butSD2W5);
        butMGF2W1 = (Button) v.findViewById(R.id.butMGF2W1);
        butMGF2W2 = (Button) v.findViewById(R.id.butMGF2W2);
        butMGF2W3 = (Button) v.findViewById(R.id.butMGF2W3);
        butMGF2W4 = (Button) v.findViewById(R.id.butMGF2W4);
        butMGF2W5 = (Button) v.findViewById(R.id.butMGF2W5);
        butMGR2W1 = (Button) v.findViewById(R.id.butMGR2W1);
        butMGR2W2 = (Button) v.findViewById(R.id.butMGR2W2);
        butMGR2W3 = (Button) v.findViewById(R.id.butMGR2W3);
        butMGR2W4 = (Button) v.findViewById(R.id.butMGR2W4);
        butMGR2W5 = (Button) v.findViewById(R.id.butMGR2W5);
        butTL2W1 = (Button) v.findViewById(R.id.butTL2W1);
        butTL2W2 = (Button) v.findViewById(R.id.butTL2W2);
        butTL2W3 = (Button) v.findViewById(R.id.butTL2W3);
        butTL2W4 = (Button) v.findViewById(R.id.butTL2W4);
        butTL2W5 = (Button) v.findViewById(R.id.butTL2W5);
        butMS2W1 = (Button) v.findViewById(R.id.butMS2W1);
        butMS2W2 = (Button) v.findViewById(R.id.butMS2W2);
        butMS2W3 = (Button) v.findViewById(R.id.butMS2W3);
        butMS2W4 = (Button) v.findViewById(R.id.butMS2W4);
        butMS2W5 = (Button) v.findViewById(R.id.butMS2W5);
        butSS2W1 = (Button) v.findViewById(R.id.butSS2W1);
        butSS2W2 = (Button) v.findViewById(R.id.butSS2W2);
        butSS2W3 = (Button) v.findViewById(R.id.butSS2W3);
        butSS2W4 = (Button) v.findViewById(R.id.butSS2W4);
        butSS2W5 = (Button) v.findViewById(R.id.butSS2W5);
        butAWR2W1 = (Button) v.findViewById(R.id.butAWR2W1);
        butAWR2W2 = (Button) v.findViewById(R.id.butAWR2W2);
        butAWR2W3 = (Button) v.findViewById(R.id.butAWR2W3);
        butAWR2W4 = (Button) v.findViewById(R.id.butAWR2W4);
        butAWR2W5 = (Button) v.findViewById(R.id.butAWR2W5);
        butFSA2W1 = (Button) v.findViewById(R.id.butFSA2W1);
        butFSA2W2 = (Button) v.findViewById(R.id.butFSA2W2);
        butFSA2W3 = (Button) v.findViewById(R.id.butFSA2W3);
        butFSA2W4 = (Button) v.findViewById(R.id.butFSA2W4);
        butFSA2W5 = (Button) v.findViewById(R.id.butFSA2W5);
        butRSAT2W1 = (Button) v.findViewById(R.id.butRSAT2W1);
        butRSAT2W2 = (Button) v.findViewById(R.id.butRSAT2W2);
        butRSA2W1 = (Button) v.findViewById(R.id.butRSA2W1);
        butRSA2W2 = (Button) v.findViewById(R.id.butRSA2W2);
        butRSA2W3 = (Button) v.findViewById(R.id.butRSA2W3);
        butRSA2W4 = (Button) v.findViewById(R.id.butRSA2W4);
        butRSA2W5 = (Button) v.findViewById(R.id.butRSA2W5);
        butDBF2W1 = (Button) v.findViewById(R.id.butDBF2W1);
        butDBF2W2 = (Button) v.findViewById(R.id.butDBF2W2);
        butDBF2W3 = (Button) v.findViewById(R.id.butDBF2W3);
        butDBR2W1 = (Button) v.findViewById(R.id.butDBR2W1);
        butDBR2W2 = (Button) v.findViewById(R.id.butDBR2W2);
        butDBR2W3 = (Button) v.findViewById(R.id.butDBR2W3);
        butRR2W1 = (Button) v.findViewById(R.id.butRR2W1);
        butRR2W2 = (Button) v.findViewById(R.id.butRR2W2);
        butRR2W3 = (Button) v.findViewById(R.id.butRR2W3);
        butSR2W1 = (Button) v.findViewById(R.id.butSR2W1);
        butSR2W2 = (Button) v.findViewById(R.id.butSR2W2);
        butSR2W3 = (Button) v.findViewById(R.id.butSR2W3);
        butSRC2W1 = (Button) v.findViewById(R.id.butSRC2W1);
        butSRC2W2 = (Button) v.findViewById(R.id.butSRC2W2);
        butFB2W1 = (Button) v.findViewById(R.id.butFB2W1);
        butFB2W2 = (Button) v.findViewById(R.id.butFB2W2);
        butT1L2W1 = (Button) v.findViewById(R.id.butT1L2W1);
        butT1L2W2 = (Button) v.findViewById(R.id.butT1L2W2);
        butT1L2W3 = (Button) v.findViewById(R.id.butT1L2W3);
        butT1L2W4 = (Button) v.findViewById(R.id.butT1L2W4);
        butT1L2W5 = (Button) v.findViewById(R.id.butT1L2W5);
        butT2L2W1 = (Button) v.findViewById(R.id.butT2L2W1);
        butT2L2W2 = (Button) v.findViewById(R.id.butT2L2W2);
        butT2L2W3 = (Button) v.findViewById(R.id.butT2L2W3);
        butT2L2W4 = (Button) v.findViewById(R.id.butT2L2W4);
        butT2L2W5 = (Button) v.findViewById(R.id.butT2L2W5);
        butIG2W1 = (Button) v.findViewById(R.id.butIG2W1);
        butIG2W2 = (Button) v.findViewById(R.id.butIG2W2);
        butFG2W1 = (Button) v.findViewById(R.id.butFG2W1);
        butFG2W2 = (Button) v.findViewById(R.id.butFG2W2);
        butSRT2W1 = (Button) v.findViewById(R.id.butSRT2W1);
        butSRT2W2 = (Button) v.findViewById(R.id.butSRT2W2);
        butSF2W1 = (Button) v.findViewById(R.id.butSF2W1);
        butSF2W2 = (Button) v.findViewById(R.id.butSF2W2);
        butHL2W1 = (Button) v.findViewById(R.id.butHL2W1);
        butHL2W2 = (Button) v.findViewById(R.id.butHL2W2);
        butTLT2W1 = (Button) v.findViewById(R.id.butTLT2W1);
        butTLT2W2 = (Button) v.findViewById(R.id.butTLT2W2);
        butH2W1 = (Button) v.findViewById(R.id.butH2W1);
        butH2W2 = (Button) v.findViewById(R.id.butH2W2);
        butRHI2W1 = (Button) v.findViewById(R.id.butRHI2W1);
        butRHI2W2 = (Button) v.findViewById(R.id.butRHI2W2);
        butLHI2W1 = (Button) v.findViewById(R.id.butLHI2W1);
        butLHI2W2 = (Button) v.findViewById(R.id.butLHI2W2);
        butRRHI2W1 = (Button) v.findViewById(R.id.butRRHI2W1);
        butRRHI2W2 = (Button) v.findViewById(R.id.butRRHI2W2);
        butRLHI2W1 = (Button) v.findViewById(R.id.butRLHI2W1);
        butRLHI2W2 = (Button) v.findViewById(R.id.butRLHI2W2);
        butB2W1 = (Button) v.findViewById(R.id.butB2W1);
        butB2W2 = (Button) v.findViewById(R.id.butB2W2);
        butK2W1 = (Button) v.findViewById(R.id.butK2W1);
        butK2W2 = (Button) v.findViewById(R.id.butK2W2);
        butKW2W1 = (Button) v.findViewById(R.id.butKW2W1);
        butKW2W2 = (Button) v.findViewById(R.id.butKW2W2);
        butSTC2W1 = (Button) v.findViewById(R.id.butSTC2W1);
        butSTC2W2 = (Button) v.findViewById(R.id.butSTC2W2);
        butSTC2W3 = (Button) v.findViewById(R.id.butSTC2W3);
        butSTC2W4 = (Button) v.findViewById(R.id.butSTC2W4);
        butSTC2W5 = (Button) v.findViewById(R.id.butSTC2W5);
        butEC2W1 = (Button) v.findViewById(R.id.butEC2W1);
        butEC2W2 = (Button) v.findViewById(R.id.butEC2W2);
        butEC2W3 = (Button) v.findViewById(R.id.butEC2W3);
        butEC2W4 = (Button) v.findViewById(R.id.butEC2W4);
        butEC2W5 = (Button) v.findViewById(R.id.butEC2W5);
        butEF2W1 = (Button) v.findViewById(R.id.butEF2W1);
        butEF2W2 = (Button) v.findViewById(R.id.butEF2W2);
        butEF2W3 = (Button) v.findViewById(R.id.butEF2W3);
        butEF2W4 = (Button) v.findViewById(R.id.butEF2W4);
        butEF2W5 = (Button) v.findViewById(R.id.butEF2W5);
        butAC2W1 = (Button) v.findViewById(R.id.butAC2W1);
        butAC2W2 = (Button) v.findViewById(R.id.butAC2W2);
        butAC2W3 = (Button) v.findViewById(R.id.butAC2W3);
        butBC2W1 = (Button) v.findViewById(R.id.butBC2W1);
        butBC2W2 = (Button) v.findViewById(R.id.butBC2W2);
        butCC2W1 = (Button) v.findViewById(R.id.butCC2W1);
        butCC2W2 = (Button) v.findViewById(R.id.butCC2W2);
        butCC2W3 = (Button) v.findViewById(R.id.butCC2W3);
        butCC2W4 = (Button) v.findViewById(R.id.butCC2W4);
        butCC2W5 = (Button) v.findViewById(R.id.butCC2W5);
        butKC2W1 = (Button) v.findViewById(R.id.butKC2W1);
        butKC2W2 = (Button) v.findViewById(R.id.butKC2W2);
        butKC2W3 = (Button) v.findViewById(R.id.butKC2W3);
        butGSL2W1 = (Button) v.findViewById(R.id.butGSL2W1);
        butGSL2W2 = (Button) v.findViewById(R.id.butGSL2W2);
        butGSL2W3 = (Button) v.findViewById(R.id.butGSL2W3);
        butRBL2W1 = (Button) v.findViewById(R.id.butRBL2W1);
        butRBL2W2 = (Button) v.findViewById(R.id.butRBL2W2);
        butCVC2W1 = (Button) v.findViewById(R.id.butCVC2W1);
        butCVC2W2 = (Button) v.findViewById(R.id.butCVC2W2);
        butRC2W1 = (Button) v.findViewById(R.id.butRC2W1);
        butRC2W2 = (Button) v.findViewById(R.id.butRC2W2);
        butRC2W3 = (Button) v.findViewById(R.id.butRC2W3);
        butRC2W4 = (Button) v.findViewById(R.id.butRC2W4);
        butIT2W1 = (Button) v.findViewById(R.id.butIT2W1);
        butIT2W2 = (Button) v.findViewById(R.id.butIT2W2);
        butIT2W3 = (Button) v.findViewById(R.id.butIT2W3);
        butIV2W1 = (Button) v.findViewById(R.id.butIV2W1);
        butHPA2W1 = (Button) v.findViewById(R.id.butHPA2W1);
        butHPA2W2 = (Button) v.findViewById(R.id.butHPA2W2);
        butHPAB2W1 = (Button) v.findViewById(R.id.butHPAB2W1);
        butVLS2W1 = (Button) v.findViewById(R.id.butVLS2W1);
        llHPAB2W1 = (LinearLayout) v.findViewById(R.id.llHPAB2W1);
        llHPAB2W2 = (LinearLayout) v.findViewById(R.id.llHPAB2W2);
        llKW2W = (LinearLayout) v.findViewById(R.id.llKW2W);
        llIV2W = (LinearLayout) v.findViewById(R.id.llIV2W);
        llIV2W1 = (LinearLayout) v.findViewById(R.id.llIV2W1);

        // The fee views are bound before the visibility test below, which reads llBFee.
        llBFee = (LinearLayout) v.findViewById(R.id.llBFee);
        butBFee1 = (Button) v.findViewById(R.id.butBFee1);
        butBFee2 = (Button) v.findViewById(R.id.butBFee2);

        // The fee row is shown only for fee type "1". ClickNext and jsonMake use the same test, so
        // the fee choice is demanded and sent only in that case.
        if (Mainscreen.strFee_Type.equals("1")) {
            llBFee.setVisibility(View.VISIBLE);
        } else {
            llBFee.setVisibility(View.GONE);
        }

        // All rating buttons, the two date buttons and the bank button route to this fragment's
        // onClick, which dispatches on the view id.
        butFTSP2W1.setOnClickListener(this);
        butFTSP2W2.setOnClickListener(this);
        butFTSP2W3.setOnClickListener(this);
        butFTSP2W4.setOnClickListener(this);
        butFTSP2W5.setOnClickListener(this);
        butSP2W1.setOnClickListener(this);
        butSP2W2.setOnClickListener(this);
        butSP2W3.setOnClickListener(this);
        butSP2W4.setOnClickListener(this);
        butSP2W5.setOnClickListener(this);
        butHBS2W1.setOnClickListener(this);
        butHBS2W2.setOnClickListener(this);
        butHBS2W3.setOnClickListener(this);
        butHBS2W4.setOnClickListener(this);
        butHBS2W5.setOnClickListener(this);
        butIND2W1.setOnClickListener(this);
        butIND2W2.setOnClickListener(this);
        butIND2W3.setOnClickListener(this);
        butIND2W4.setOnClickListener(this);
        butIND2W5.setOnClickListener(this);
        butFT2W1.setOnClickListener(this);
        butFT2W2.setOnClickListener(this);
        butFT2W3.setOnClickListener(this);
        butFT2W4.setOnClickListener(this);
        butFT2W5.setOnClickListener(this);
        butPC2W1.setOnClickListener(this);
        butPC2W2.setOnClickListener(this);
        butPC2W3.setOnClickListener(this);
        butPC2W4.setOnClickListener(this);
        butPC2W5.setOnClickListener(this);
        butSD2W1.setOnClickListener(this);
        butSD2W2.setOnClickListener(this);
        butSD2W3.setOnClickListener(this);
        butSD2W4.setOnClickListener(this);
        butSD2W5.setOnClickListener(this);
        butMGF2W1.setOnClickListener(this);
        butMGF2W2.setOnClickListener(this);
        butMGF2W3.setOnClickListener(this);
        butMGF2W4.setOnClickListener(this);
        butMGF2W5.setOnClickListener(this);
        butMGR2W1.setOnClickListener(this);
        butMGR2W2.setOnClickListener(this);
        butMGR2W3.setOnClickListener(this);
        butMGR2W4.setOnClickListener(this);
        butMGR2W5.setOnClickListener(this);
        butTL2W1.setOnClickListener(this);
        butTL2W2.setOnClickListener(this);
        butTL2W3.setOnClickListener(this);
        butTL2W4.setOnClickListener(this);
        butTL2W5.setOnClickListener(this);
        butMS2W1.setOnClickListener(this);
        butMS2W2.setOnClickListener(this);
        butMS2W3.setOnClickListener(this);
        butMS2W4.setOnClickListener(this);
        butMS2W5.setOnClickListener(this);
        butSS2W1.setOnClickListener(this);
        butSS2W2.setOnClickListener(this);
        butSS2W3.setOnClickListener(this);
        butSS2W4.setOnClickListener(this);
        butSS2W5.setOnClickListener(this);
        butAWR2W1.setOnClickListener(this);
        butAWR2W2.setOnClickListener(this);
        butAWR2W3.setOnClickListener(this);
        butAWR2W4.setOnClickListener(this);
        butAWR2W5.setOnClickListener(this);
        butFSA2W1.setOnClickListener(this);
        butFSA2W2.setOnClickListener(this);
        butFSA2W3.setOnClickListener(this);
        butFSA2W4.setOnClickListener(this);
        butFSA2W5.setOnClickListener(this);
        butRSAT2W1.setOnClickListener(this);
        butRSAT2W2.setOnClickListener(this);
        butRSA2W1.setOnClickListener(this);
        butRSA2W2.setOnClickListener(this);
        butRSA2W3.setOnClickListener(this);
        butRSA2W4.setOnClickListener(this);
        butRSA2W5.setOnClickListener(this);
        butDBF2W1.setOnClickListener(this);
        butDBF2W2.setOnClickListener(this);
        butDBF2W3.setOnClickListener(this);
        butDBR2W1.setOnClickListener(this);
        butDBR2W2.setOnClickListener(this);
        butDBR2W3.setOnClickListener(this);
        butRR2W1.setOnClickListener(this);
        butRR2W2.setOnClickListener(this);
        butRR2W3.setOnClickListener(this);
        butSR2W1.setOnClickListener(this);
        butSR2W2.setOnClickListener(this);
        butSR2W3.setOnClickListener(this);
        butSRC2W1.setOnClickListener(this);
        butSRC2W2.setOnClickListener(this);
        butFB2W1.setOnClickListener(this);
        butFB2W2.setOnClickListener(this);
        butT1L2W1.setOnClickListener(this);
        butT1L2W2.setOnClickListener(this);
        butT1L2W3.setOnClickListener(this);
        butT1L2W4.setOnClickListener(this);
        butT1L2W5.setOnClickListener(this);
        butT2L2W1.setOnClickListener(this);
        butT2L2W2.setOnClickListener(this);
        butT2L2W3.setOnClickListener(this);
        butT2L2W4.setOnClickListener(this);
        butT2L2W5.setOnClickListener(this);
        butIG2W1.setOnClickListener(this);
        butIG2W2.setOnClickListener(this);
        butFG2W1.setOnClickListener(this);
        butFG2W2.setOnClickListener(this);
        butSRT2W1.setOnClickListener(this);
        butSRT2W2.setOnClickListener(this);
        butSF2W1.setOnClickListener(this);
        butSF2W2.setOnClickListener(this);
        butHL2W1.setOnClickListener(this);
        butHL2W2.setOnClickListener(this);
        butTLT2W1.setOnClickListener(this);
        butTLT2W2.setOnClickListener(this);
        butH2W1.setOnClickListener(this);
        butH2W2.setOnClickListener(this);
        butRHI2W1.setOnClickListener(this);
        butRHI2W2.setOnClickListener(this);
        butLHI2W1.setOnClickListener(this);
        butLHI2W2.setOnClickListener(this);
        butRRHI2W1.setOnClickListener(this);
        butRRHI2W2.setOnClickListener(this);
        butRLHI2W1.setOnClickListener(this);
        butRLHI2W2.setOnClickListener(this);
        butB2W1.setOnClickListener(this);
        butB2W2.setOnClickListener(this);
        butK2W1.setOnClickListener(this);
        butK2W2.setOnClickListener(this);
        butKW2W1.setOnClickListener(this);
        butKW2W2.setOnClickListener(this);
        butSTC2W1.setOnClickListener(this);
        butSTC2W2.setOnClickListener(this);
        butSTC2W3.setOnClickListener(this);
        butSTC2W4.setOnClickListener(this);
        butSTC2W5.setOnClickListener(this);
        butEC2W1.setOnClickListener(this);
        butEC2W2.setOnClickListener(this);
        butEC2W3.setOnClickListener(this);
        butEC2W4.setOnClickListener(this);
        butEC2W5.setOnClickListener(this);
        butEF2W1.setOnClickListener(this);
        butEF2W2.setOnClickListener(this);
        butEF2W3.setOnClickListener(this);
        butEF2W4.setOnClickListener(this);
        butEF2W5.setOnClickListener(this);
        butAC2W1.setOnClickListener(this);
        butAC2W2.setOnClickListener(this);
        butAC2W3.setOnClickListener(this);
        butBC2W1.setOnClickListener(this);
        butBC2W2.setOnClickListener(this);
        butCC2W1.setOnClickListener(this);
        butCC2W2.setOnClickListener(this);
        butCC2W3.setOnClickListener(this);
        butCC2W4.setOnClickListener(this);
        butCC2W5.setOnClickListener(this);
        butKC2W1.setOnClickListener(this);
        butKC2W2.setOnClickListener(this);
        butKC2W3.setOnClickListener(this);
        butGSL2W1.setOnClickListener(this);
        butGSL2W2.setOnClickListener(this);
        butGSL2W3.setOnClickListener(this);
        butRBL2W1.setOnClickListener(this);
        butRBL2W2.setOnClickListener(this);
        butCVC2W1.setOnClickListener(this);
        butCVC2W2.setOnClickListener(this);
        butRC2W1.setOnClickListener(this);
        butRC2W2.setOnClickListener(this);
        butRC2W3.setOnClickListener(this);
        butRC2W4.setOnClickListener(this);
        butIT2W1.setOnClickListener(this);
        butIT2W2.setOnClickListener(this);
        butIT2W3.setOnClickListener(this);
        butIV2W1.setOnClickListener(this);
        butHPA2W1.setOnClickListener(this);
        butHPA2W2.setOnClickListener(this);
        butHPAB2W1.setOnClickListener(this);
        butVLS2W1.setOnClickListener(this);

        // The fee buttons are wired whether or not their row is visible. When the row is hidden
        // they cannot be tapped, so butBFee stays "".
        butBFee1.setOnClickListener(this);
        butBFee2.setOnClickListener(this);

        // Sets every answer code, the spinner texts and the fee choice and amount to "", meaning unanswered.
        // These fields are static, so without this reset the answers from a previous lead would
        // still count in ClickNext.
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
        butEF2W = "";
        butAC2W = "";
        butBC2W = "";
        butCC2W = "";
        butKC2W = "";
        butGSL2W = "";
        butRBL2W = "";
        butCVC2W = "";
        butRC2W = "";
        butIT2W = "";
        butIV2W = "";
        butHPA2W = "";
        butHPAB2W = "";
        butVLS2W = "";
        srFTCs = "";
        srBTs = "";
        srILs = "";
        butBFee = "";
        butBFeeAmount = "";

        // The bank rows start hidden. An HPA tap of "1", or a restored hpa of "1", shows them.
        // llIV2W and llKW2W keep whatever visibility the layout gives them.
        llHPAB2W1.setVisibility(View.GONE);
        llHPAB2W2.setVisibility(View.GONE);

        // Saved answers in the format jsonToText reads. An empty string means nothing is saved and
        // sends control to the server branch below.
        String str3 = Util.getstringvaluefromkey(getActivity(), "step3final");

        // stepDetail and fromQC decide whether a blank form should be filled from the server.
        String stepDetail = Util.getstringvaluefromkey(getActivity(), "stepDetail");
        String qcData = Util.getstringvaluefromkey(getActivity(), "fromQC");

        // Opens the adapter only if needed, so an adapter that is already open is not opened
        // twice.
        if (!dbAdapter.isOpen()) {
            dbAdapter.open();
        }

        dbAdapter.getStep2Data(Mainscreen.strLeadId);

        // Restore path. new JSONObject throws JSONException on malformed text. That exception is
        // printed and caught here, so the form then stays blank with every answer "".
        if (!str3.equals("")) {
            try {
                JSONObject object = new JSONObject(str3);
                jsonToText(object);
            } catch (JSONException e) {
                e.printStackTrace();
            }

        } else {
            // Both conditions send the same getValFields request built by jsonMakeforFields. When
            // neither holds and nothing is saved, the user starts from a blank form.
            if (stepDetail.equals("3")) {
                WebServicesCall.webCall(getActivity(), getContext(), jsonMakeforFields(), "getValFields");

            } else if (qcData.equals("True")) {
                WebServicesCall.webCall(getActivity(), getContext(), jsonMakeforFields(), "getValFields");
            }
        }
        // Closes the adapter whichever branch ran above.
        dbAdapter.close();

        // Moves stepDetail off "3", so rebuilding this view does not repeat the getValFields
        // request through that branch.
        Util.setvalueAgainstKey(getActivity(), "stepDetail", "2");
    }

    /**
     * Each case stores its button's suffix number as the row's code and recolours the row through
     * setBackDrawable(View, ...), passing the tapped view, a colour level and the row's other
     * buttons. In five-option rows the sibling order changes from case to case, which has no
     * effect because all siblings are greyed the same way. Some cases also toggle dependent rows,
     * open a date or bank picker, or open the fee dialog.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.butFTSP2W1:
                butFTSP2W = "1";
                setBackDrawable(v, 1, R.id.butFTSP2W2, R.id.butFTSP2W3, R.id.butFTSP2W4, R.id.butFTSP2W5);
                break;
            case R.id.butFTSP2W2:
                butFTSP2W = "2";
                setBackDrawable(v, 2, R.id.butFTSP2W1, R.id.butFTSP2W3, R.id.butFTSP2W4, R.id.butFTSP2W5);
                break;
            case R.id.butFTSP2W3:
                butFTSP2W = "3";
                setBackDrawable(v, 3, R.id.butFTSP2W2, R.id.butFTSP2W1, R.id.butFTSP2W4, R.id.butFTSP2W5);
                break;
            case R.id.butFTSP2W4:
                butFTSP2W = "4";
                setBackDrawable(v, 4, R.id.butFTSP2W2, R.id.butFTSP2W3, R.id.butFTSP2W1, R.id.butFTSP2W5);
                break;
            case R.id.butFTSP2W5:
                butFTSP2W = "5";
                setBackDrawable(v, 5, R.id.butFTSP2W2, R.id.butFTSP2W3, R.id.butFTSP2W4, R.id.butFTSP2W1);
                break;
            case R.id.butSP2W1:
                butSP2W = "1";
                setBackDrawable(v, 1, R.id.butSP2W2, R.id.butSP2W3, R.id.butSP2W4, R.id.butSP2W5);
                break;
            case R.id.butSP2W2:
                butSP2W = "2";
                setBackDrawable(v, 2, R.id.butSP2W1, R.id.butSP2W3, R.id.butSP2W4, R.id.butSP2W5);
                break;
            case R.id.butSP2W3:
                butSP2W = "3";
                setBackDrawable(v, 3, R.id.butSP2W2, R.id.butSP2W1, R.id.butSP2W4, R.id.butSP2W5);
                break;
            case R.id.butSP2W4:
                butSP2W = "4";
                setBackDrawable(v, 4, R.id.butSP2W2, R.id.butSP2W3, R.id.butSP2W1, R.id.butSP2W5);
                break;
            case R.id.butSP2W5:
                butSP2W = "5";
                setBackDrawable(v, 5, R.id.butSP2W2, R.id.butSP2W3, R.id.butSP2W4, R.id.butSP2W1);
                break;
            case R.id.butHBS2W1:
                butHBS2W = "1";
                setBackDrawable(v, 1, R.id.butHBS2W2, R.id.butHBS2W3, R.id.butHBS2W4, R.id.butHBS2W5);
                break;
            case R.id.butHBS2W2:
                butHBS2W = "2";
                setBackDrawable(v, 2, R.id.butHBS2W1, R.id.butHBS2W3, R.id.butHBS2W4, R.id.butHBS2W5);
                break;
            case R.id.butHBS2W3:
                butHBS2W = "3";
                setBackDrawable(v, 3, R.id.butHBS2W2, R.id.butHBS2W1, R.id.butHBS2W4, R.id.butHBS2W5);
                break;
            case R.id.butHBS2W4:
                butHBS2W = "4";
                setBackDrawable(v, 4, R.id.butHBS2W2, R.id.butHBS2W3, R.id.butHBS2W1, R.id.butHBS2W5);
                break;
            case R.id.butHBS2W5:
                butHBS2W = "5";
                setBackDrawable(v, 5, R.id.butHBS2W2, R.id.butHBS2W3, R.id.butHBS2W4, R.id.butHBS2W1);
                break;
            case R.id.butIND2W1:
                butIND2W = "1";
                setBackDrawable(v, 1, R.id.butIND2W2, R.id.butIND2W3, R.id.butIND2W4, R.id.butIND2W5);
                break;
            case R.id.butIND2W2:
                butIND2W = "2";
                setBackDrawable(v, 2, R.id.butIND2W1, R.id.butIND2W3, R.id.butIND2W4, R.id.butIND2W5);
                break;
            case R.id.butIND2W3:
                butIND2W = "3";
                setBackDrawable(v, 3, R.id.butIND2W2, R.id.butIND2W1, R.id.butIND2W4, R.id.butIND2W5);
                break;
            case R.id.butIND2W4:
                butIND2W = "4";
                setBackDrawable(v, 4, R.id.butIND2W2, R.id.butIND2W3, R.id.butIND2W1, R.id.butIND2W5);
                break;
            case R.id.butIND2W5:
                butIND2W = "5";
                setBackDrawable(v, 5, R.id.butIND2W2, R.id.butIND2W3, R.id.butIND2W4, R.id.butIND2W1);
                break;
            case R.id.butFT2W1:
                butFT2W = "1";
                setBackDrawable(v, 1, R.id.butFT2W2, R.id.butFT2W3, R.id.butFT2W4, R.id.butFT2W5);
                break;
            case R.id.butFT2W2:
                butFT2W = "2";
                setBackDrawable(v, 2, R.id.butFT2W1, R.id.butFT2W3, R.id.butFT2W4, R.id.butFT2W5);
                break;
            case R.id.butFT2W3:
                butFT2W = "3";
                setBackDrawable(v, 3, R.id.butFT2W2, R.id.butFT2W1, R.id.butFT2W4, R.id.butFT2W5);
                break;
            case R.id.butFT2W4:
                butFT2W = "4";
                setBackDrawable(v, 4, R.id.butFT2W2, R.id.butFT2W3, R.id.butFT2W1, R.id.butFT2W5);
                break;
            case R.id.butFT2W5:
                butFT2W = "5";
                setBackDrawable(v, 5, R.id.butFT2W2, R.id.butFT2W3, R.id.butFT2W4, R.id.butFT2W1);
                break;
            case R.id.butPC2W1:
                butPC2W = "1";
                setBackDrawable(v, 1, R.id.butPC2W2, R.id.butPC2W3, R.id.butPC2W4, R.id.butPC2W5);
                break;
            case R.id.butPC2W2:
                butPC2W = "2";
                setBackDrawable(v, 2, R.id.butPC2W1, R.id.butPC2W3, R.id.butPC2W4, R.id.butPC2W5);
                break;
            case R.id.butPC2W3:
                butPC2W = "3";
                setBackDrawable(v, 3, R.id.butPC2W2, R.id.butPC2W1, R.id.butPC2W4, R.id.butPC2W5);
                break;
            case R.id.butPC2W4:
                butPC2W = "4";
                setBackDrawable(v, 4, R.id.butPC2W2, R.id.butPC2W3, R.id.butPC2W1, R.id.butPC2W5);
                break;
            case R.id.butPC2W5:
                butPC2W = "5";
                setBackDrawable(v, 5, R.id.butPC2W2, R.id.butPC2W3, R.id.butPC2W4, R.id.butPC2W1);
                break;
            case R.id.butSD2W1:
                butSD2W = "1";
                setBackDrawable(v, 1, R.id.butSD2W2, R.id.butSD2W3, R.id.butSD2W4, R.id.butSD2W5);
                break;
            case R.id.butSD2W2:
                butSD2W = "2";
                setBackDrawable(v, 2, R.id.butSD2W1, R.id.butSD2W3, R.id.butSD2W4, R.id.butSD2W5);
                break;
            case R.id.butSD2W3:
                butSD2W = "3";
                setBackDrawable(v, 3, R.id.butSD2W2, R.id.butSD2W1, R.id.butSD2W4, R.id.butSD2W5);
                break;
            case R.id.butSD2W4:
                butSD2W = "4";
                setBackDrawable(v, 4, R.id.butSD2W2, R.id.butSD2W3, R.id.butSD2W1, R.id.butSD2W5);
                break;
            case R.id.butSD2W5:
                butSD2W = "5";
                setBackDrawable(v, 5, R.id.butSD2W2, R.id.butSD2W3, R.id.butSD2W4, R.id.butSD2W1);
                break;
            case R.id.butMGF2W1:
                butMGF2W = "1";
                setBackDrawable(v, 1, R.id.butMGF2W2, R.id.butMGF2W3, R.id.butMGF2W4, R.id.butMGF2W5);
                break;
            case R.id.butMGF2W2:
                butMGF2W = "2";
                setBackDrawable(v, 2, R.id.butMGF2W1, R.id.butMGF2W3, R.id.butMGF2W4, R.id.butMGF2W5);
                break;
            case R.id.butMGF2W3:
                butMGF2W = "3";
                setBackDrawable(v, 3, R.id.butMGF2W2, R.id.butMGF2W1, R.id.butMGF2W4, R.id.butMGF2W5);
                break;
            case R.id.butMGF2W4:
                butMGF2W = "4";
                setBackDrawable(v, 4, R.id.butMGF2W2, R.id.butMGF2W3, R.id.butMGF2W1, R.id.butMGF2W5);
                break;
            case R.id.butMGF2W5:
                butMGF2W = "5";
                setBackDrawable(v, 5, R.id.butMGF2W2, R.id.butMGF2W3, R.id.butMGF2W4, R.id.butMGF2W1);
                break;
            case R.id.butMGR2W1:
                butMGR2W = "1";
                setBackDrawable(v, 1, R.id.butMGR2W2, R.id.butMGR2W3, R.id.butMGR2W4, R.id.butMGR2W5);
                break;
            case R.id.butMGR2W2:
                butMGR2W = "2";
                setBackDrawable(v, 2, R.id.butMGR2W1, R.id.butMGR2W3, R.id.butMGR2W4, R.id.butMGR2W5);
                break;
            case R.id.butMGR2W3:
                butMGR2W = "3";
                setBackDrawable(v, 3, R.id.butMGR2W2, R.id.butMGR2W1, R.id.butMGR2W4, R.id.butMGR2W5);
                break;
            case R.id.butMGR2W4:
                butMGR2W = "4";
                setBackDrawable(v, 4, R.id.butMGR2W2, R.id.butMGR2W3, R.id.butMGR2W1, R.id.butMGR2W5);
                break;
            case R.id.butMGR2W5:
                butMGR2W = "5";
                setBackDrawable(v, 5, R.id.butMGR2W2, R.id.butMGR2W3, R.id.butMGR2W4, R.id.butMGR2W1);
                break;
            case R.id.butTL2W1:
                butTL2W = "1";
                setBackDrawable(v, 1, R.id.butTL2W2, R.id.butTL2W3, R.id.butTL2W4, R.id.butTL2W5);
                break;
            case R.id.butTL2W2:
                butTL2W = "2";
                setBackDrawable(v, 2, R.id.butTL2W1, R.id.butTL2W3, R.id.butTL2W4, R.id.butTL2W5);
                break;
            case R.id.butTL2W3:
                butTL2W = "3";
                setBackDrawable(v, 3, R.id.butTL2W2, R.id.butTL2W1, R.id.butTL2W4, R.id.butTL2W5);
                break;
            case R.id.butTL2W4:
                butTL2W = "4";
                setBackDrawable(v, 4, R.id.butTL2W2, R.id.butTL2W3, R.id.butTL2W1, R.id.butTL2W5);
                break;
            case R.id.butTL2W5:
                butTL2W = "5";
                setBackDrawable(v, 5, R.id.butTL2W2, R.id.butTL2W3, R.id.butTL2W4, R.id.butTL2W1);
                break;
            case R.id.butMS2W1:
                butMS2W = "1";
                setBackDrawable(v, 1, R.id.butMS2W2, R.id.butMS2W3, R.id.butMS2W4, R.id.butMS2W5);
                break;
            case R.id.butMS2W2:
                butMS2W = "2";
                setBackDrawable(v, 2, R.id.butMS2W1, R.id.butMS2W3, R.id.butMS2W4, R.id.butMS2W5);
                break;
            case R.id.butMS2W3:
                butMS2W = "3";
                setBackDrawable(v, 3, R.id.butMS2W2, R.id.butMS2W1, R.id.butMS2W4, R.id.butMS2W5);
                break;
            case R.id.butMS2W4:
                butMS2W = "4";
                setBackDrawable(v, 4, R.id.butMS2W2, R.id.butMS2W3, R.id.butMS2W1, R.id.butMS2W5);
                break;
            case R.id.butMS2W5:
                butMS2W = "5";
                setBackDrawable(v, 5, R.id.butMS2W2, R.id.butMS2W3, R.id.butMS2W4, R.id.butMS2W1);
                break;
            case R.id.butSS2W1:
                butSS2W = "1";
                setBackDrawable(v, 1, R.id.butSS2W2, R.id.butSS2W3, R.id.butSS2W4, R.id.butSS2W5);
                break;
            case R.id.butSS2W2:
                butSS2W = "2";
                setBackDrawable(v, 2, R.id.butSS2W1, R.id.butSS2W3, R.id.butSS2W4, R.id.butSS2W5);
                break;
            case R.id.butSS2W3:
                butSS2W = "3";
                setBackDrawable(v, 3, R.id.butSS2W2, R.id.butSS2W1, R.id.butSS2W4, R.id.butSS2W5);
                break;
            case R.id.butSS2W4:
                butSS2W = "4";
                setBackDrawable(v, 4, R.id.butSS2W2, R.id.butSS2W3, R.id.butSS2W1, R.id.butSS2W5);
                break;
            case R.id.butSS2W5:
                butSS2W = "5";
                setBackDrawable(v, 5, R.id.butSS2W2, R.id.butSS2W3, R.id.butSS2W4, R.id.butSS2W1);
                break;
            case R.id.butAWR2W1:
                butAWR2W = "1";
                setBackDrawable(v, 1, R.id.butAWR2W2, R.id.butAWR2W3, R.id.butAWR2W4, R.id.butAWR2W5);
                break;
            case R.id.butAWR2W2:
                butAWR2W = "2";
                setBackDrawable(v, 2, R.id.butAWR2W1, R.id.butAWR2W3, R.id.butAWR2W4, R.id.butAWR2W5);
                break;
            case R.id.butAWR2W3:
                butAWR2W = "3";
                setBackDrawable(v, 3, R.id.butAWR2W2, R.id.butAWR2W1, R.id.butAWR2W4, R.id.butAWR2W5);
                break;
            case R.id.butAWR2W4:
                butAWR2W = "4";
                setBackDrawable(v, 4, R.id.butAWR2W2, R.id.butAWR2W3, R.id.butAWR2W1, R.id.butAWR2W5);
                break;
            case R.id.butAWR2W5:
                butAWR2W = "5";
                setBackDrawable(v, 5, R.id.butAWR2W2, R.id.butAWR2W3, R.id.butAWR2W4, R.id.butAWR2W1);
                break;
            case R.id.butFSA2W1:
                butFSA2W = "1";
                setBackDrawable(v, 1, R.id.butFSA2W2, R.id.butFSA2W3, R.id.butFSA2W4, R.id.butFSA2W5);
                break;
            case R.id.butFSA2W2:
                butFSA2W = "2";
                setBackDrawable(v, 2, R.id.butFSA2W1, R.id.butFSA2W3, R.id.butFSA2W4, R.id.butFSA2W5);
                break;
            case R.id.butFSA2W3:
                butFSA2W = "3";
                setBackDrawable(v, 3, R.id.butFSA2W2, R.id.butFSA2W1, R.id.butFSA2W4, R.id.butFSA2W5);
                break;
            case R.id.butFSA2W4:
                butFSA2W = "4";
                setBackDrawable(v, 4, R.id.butFSA2W2, R.id.butFSA2W3, R.id.butFSA2W1, R.id.butFSA2W5);
                break;
            case R.id.butFSA2W5:
                butFSA2W = "5";
                setBackDrawable(v, 5, R.id.butFSA2W2, R.id.butFSA2W3, R.id.butFSA2W4, R.id.butFSA2W1);
                break;
            // Both options of this row take the very-good colour, so for this row the colour does
            // not rank the answers.
            case R.id.butRSAT2W1:
                butRSAT2W = "1";
                setBackDrawable(v, 5, R.id.butRSAT2W2, 0, 0, 0);
                break;
            case R.id.butRSAT2W2:
                butRSAT2W = "2";
                setBackDrawable(v, 5, R.id.butRSAT2W1, 0, 0, 0);
                break;
            case R.id.butRSA2W1:
                butRSA2W = "1";
                setBackDrawable(v, 1, R.id.butRSA2W2, R.id.butRSA2W3, R.id.butRSA2W4, R.id.butRSA2W5);
                break;
            case R.id.butRSA2W2:
                butRSA2W = "2";
                setBackDrawable(v, 2, R.id.butRSA2W1, R.id.butRSA2W3, R.id.butRSA2W4, R.id.butRSA2W5);
                break;
            case R.id.butRSA2W3:
                butRSA2W = "3";
                setBackDrawable(v, 3, R.id.butRSA2W2, R.id.butRSA2W1, R.id.butRSA2W4, R.id.butRSA2W5);
                break;
            case R.id.butRSA2W4:
                butRSA2W = "4";
                setBackDrawable(v, 4, R.id.butRSA2W2, R.id.butRSA2W3, R.id.butRSA2W1, R.id.butRSA2W5);
                break;
            case R.id.butRSA2W5:
                butRSA2W = "5";
                setBackDrawable(v, 5, R.id.butRSA2W2, R.id.butRSA2W3, R.id.butRSA2W4, R.id.butRSA2W1);
                break;
            // Three-option rows colour their first option 5 (very good), the second 2 and the
            // third 3.
            case R.id.butDBF2W1:
                butDBF2W = "1";
                setBackDrawable(v, 5, R.id.butDBF2W2, R.id.butDBF2W3, 0, 0);
                break;
            case R.id.butDBF2W2:
                butDBF2W = "2";
                setBackDrawable(v, 2, R.id.butDBF2W1, R.id.butDBF2W3, 0, 0);
                break;
            case R.id.butDBF2W3:
                butDBF2W = "3";
                setBackDrawable(v, 3, R.id.butDBF2W2, R.id.butDBF2W1, 0, 0);
                break;
            case R.id.butDBR2W1:
                butDBR2W = "1";
                setBackDrawable(v, 5, R.id.butDBR2W2, R.id.butDBR2W3, 0, 0);
                break;
            case R.id.butDBR2W2:
                butDBR2W = "2";
                setBackDrawable(v, 2, R.id.butDBR2W1, R.id.butDBR2W3, 0, 0);
                break;
            case R.id.butDBR2W3:
                butDBR2W = "3";
                setBackDrawable(v, 3, R.id.butDBR2W2, R.id.butDBR2W1, 0, 0);
                break;
            case R.id.butRR2W1:
                butRR2W = "1";
                setBackDrawable(v, 5, R.id.butRR2W2, R.id.butRR2W3, 0, 0);
                break;
            case R.id.butRR2W2:
                butRR2W = "2";
                setBackDrawable(v, 2, R.id.butRR2W1, R.id.butRR2W3, 0, 0);
                break;
            case R.id.butRR2W3:
                butRR2W = "3";
                setBackDrawable(v, 3, R.id.butRR2W2, R.id.butRR2W1, 0, 0);
                break;
            case R.id.butSR2W1:
                butSR2W = "1";
                setBackDrawable(v, 5, R.id.butSR2W2, R.id.butSR2W3, 0, 0);
                break;
            case R.id.butSR2W2:
                butSR2W = "2";
                setBackDrawable(v, 2, R.id.butSR2W1, R.id.butSR2W3, 0, 0);
                break;
            case R.id.butSR2W3:
                butSR2W = "3";
                setBackDrawable(v, 3, R.id.butSR2W2, R.id.butSR2W1, 0, 0);
                break;
            // Two-option rows mostly colour the first answer 5 (very good) and the second 1 (very
            // bad). The Keys, HPA and buyer-fee rows use other levels for the second answer.
            case R.id.butSRC2W1:
                butSRC2W = "1";
                setBackDrawable(v, 5, R.id.butSRC2W2, 0, 0, 0);
                break;
            case R.id.butSRC2W2:
                butSRC2W = "2";
                setBackDrawable(v, 1, R.id.butSRC2W1, 0, 0, 0);
                break;
            case R.id.butFB2W1:
                butFB2W = "1";
                setBackDrawable(v, 5, R.id.butFB2W2, 0, 0, 0);
                break;
            case R.id.butFB2W2:
                butFB2W = "2";
                setBackDrawable(v, 1, R.id.butFB2W1, 0, 0, 0);
                break;
            case R.id.butT1L2W1:
                butT1L2W = "1";
                setBackDrawable(v, 1, R.id.butT1L2W2, R.id.butT1L2W3, R.id.butT1L2W4, R.id.butT1L2W5);
                break;
            case R.id.butT1L2W2:
                butT1L2W = "2";
                setBackDrawable(v, 2, R.id.butT1L2W1, R.id.butT1L2W3, R.id.butT1L2W4, R.id.butT1L2W5);
                break;
            case R.id.butT1L2W3:
                butT1L2W = "3";
                setBackDrawable(v, 3, R.id.butT1L2W2, R.id.butT1L2W1, R.id.butT1L2W4, R.id.butT1L2W5);
                break;
            case R.id.butT1L2W4:
                butT1L2W = "4";
                setBackDrawable(v, 4, R.id.butT1L2W2, R.id.butT1L2W3, R.id.butT1L2W1, R.id.butT1L2W5);
                break;
            case R.id.butT1L2W5:
                butT1L2W = "5";
                setBackDrawable(v, 5, R.id.butT1L2W2, R.id.butT1L2W3, R.id.butT1L2W4, R.id.butT1L2W1);
                break;
            case R.id.butT2L2W1:
                butT2L2W = "1";
                setBackDrawable(v, 1, R.id.butT2L2W2, R.id.butT2L2W3, R.id.butT2L2W4, R.id.butT2L2W5);
                break;
            case R.id.butT2L2W2:
                butT2L2W = "2";
                setBackDrawable(v, 2, R.id.butT2L2W1, R.id.butT2L2W3, R.id.butT2L2W4, R.id.butT2L2W5);
                break;
            case R.id.butT2L2W3:
                butT2L2W = "3";
                setBackDrawable(v, 3, R.id.butT2L2W2, R.id.butT2L2W1, R.id.butT2L2W4, R.id.butT2L2W5);
                break;
            case R.id.butT2L2W4:
                butT2L2W = "4";
                setBackDrawable(v, 4, R.id.butT2L2W2, R.id.butT2L2W3, R.id.butT2L2W1, R.id.butT2L2W5);
                break;
            case R.id.butT2L2W5:
                butT2L2W = "5";
                setBackDrawable(v, 5, R.id.butT2L2W2, R.id.butT2L2W3, R.id.butT2L2W4, R.id.butT2L2W1);
                break;
            case R.id.butIG2W1:
                butIG2W = "1";
                setBackDrawable(v, 5, R.id.butIG2W2, 0, 0, 0);
                break;
            case R.id.butIG2W2:
                butIG2W = "2";
                setBackDrawable(v, 1, R.id.butIG2W1, 0, 0, 0);
                break;
            case R.id.butFG2W1:
                butFG2W = "1";
                setBackDrawable(v, 5, R.id.butFG2W2, 0, 0, 0);
                break;
            case R.id.butFG2W2:
                butFG2W = "2";
                setBackDrawable(v, 1, R.id.butFG2W1, 0, 0, 0);
                break;
            case R.id.butSRT2W1:
                butSRT2W = "1";
                setBackDrawable(v, 5, R.id.butSRT2W2, 0, 0, 0);
                break;
            case R.id.butSRT2W2:
                butSRT2W = "2";
                setBackDrawable(v, 1, R.id.butSRT2W1, 0, 0, 0);
                break;
            case R.id.butSF2W1:
                butSF2W = "1";
                setBackDrawable(v, 5, R.id.butSF2W2, 0, 0, 0);
                break;
            case R.id.butSF2W2:
                butSF2W = "2";
                setBackDrawable(v, 1, R.id.butSF2W1, 0, 0, 0);
                break;
            case R.id.butHL2W1:
                butHL2W = "1";
                setBackDrawable(v, 5, R.id.butHL2W2, 0, 0, 0);
                break;
            case R.id.butHL2W2:
                butHL2W = "2";
                setBackDrawable(v, 1, R.id.butHL2W1, 0, 0, 0);
                break;
            case R.id.butTLT2W1:
                butTLT2W = "1";
                setBackDrawable(v, 5, R.id.butTLT2W2, 0, 0, 0);
                break;
            case R.id.butTLT2W2:
                butTLT2W = "2";
                setBackDrawable(v, 1, R.id.butTLT2W1, 0, 0, 0);
                break;
            case R.id.butH2W1:
                butH2W = "1";
                setBackDrawable(v, 5, R.id.butH2W2, 0, 0, 0);
                break;
            case R.id.butH2W2:
                butH2W = "2";
                setBackDrawable(v, 1, R.id.butH2W1, 0, 0, 0);
                break;
            case R.id.butRHI2W1:
                butRHI2W = "1";
                setBackDrawable(v, 5, R.id.butRHI2W2, 0, 0, 0);
                break;
            case R.id.butRHI2W2:
                butRHI2W = "2";
                setBackDrawable(v, 1, R.id.butRHI2W1, 0, 0, 0);
                break;
            case R.id.butLHI2W1:
                butLHI2W = "1";
                setBackDrawable(v, 5, R.id.butLHI2W2, 0, 0, 0);
                break;
            case R.id.butLHI2W2:
                butLHI2W = "2";
                setBackDrawable(v, 1, R.id.butLHI2W1, 0, 0, 0);
                break;
            case R.id.butRRHI2W1:
                butRRHI2W = "1";
                setBackDrawable(v, 5, R.id.butRRHI2W2, 0, 0, 0);
                break;
            case R.id.butRRHI2W2:
                butRRHI2W = "2";
                setBackDrawable(v, 1, R.id.butRRHI2W1, 0, 0, 0);
                break;
            case R.id.butRLHI2W1:
                butRLHI2W = "1";
                setBackDrawable(v, 5, R.id.butRLHI2W2, 0, 0, 0);
                break;
            case R.id.butRLHI2W2:
                butRLHI2W = "2";
                setBackDrawable(v, 1, R.id.butRLHI2W1, 0, 0, 0);
                break;
            case R.id.butB2W1:
                butB2W = "1";
                setBackDrawable(v, 5, R.id.butB2W2, 0, 0, 0);
                break;
            case R.id.butB2W2:
                butB2W = "2";
                setBackDrawable(v, 1, R.id.butB2W1, 0, 0, 0);
                break;
            // Either Keys answer resets the remote-key answer to "", so a choice made under the
            // previous Keys answer is not carried over. For example, tapping Keys 2, then remote
            // key 1, then Keys 1 hides the remote-key row, and jsonMake sends remote_key_working
            // as "".
            case R.id.butK2W1:
                butK2W = "1";
                setBackDrawable(v, 5, R.id.butK2W2, 0, 0, 0);
                llKW2W.setVisibility(View.GONE);
                butKW2W = "";
                break;
            case R.id.butK2W2:
                butK2W = "2";
                // Keys "2" takes colour 4 and reveals the remote-key row. That row is not among
                // the fields ClickNext requires.
                setBackDrawable(v, 4, R.id.butK2W1, 0, 0, 0);
                llKW2W.setVisibility(View.VISIBLE);
                butKW2W = "";
                break;
            case R.id.butKW2W1:
                butKW2W = "1";
                setBackDrawable(v, 5, R.id.butKW2W2, 0, 0, 0);
                break;
            case R.id.butKW2W2:
                butKW2W = "2";
                setBackDrawable(v, 1, R.id.butKW2W1, 0, 0, 0);
                break;
            case R.id.butSTC2W1:
                butSTC2W = "1";
                setBackDrawable(v, 1, R.id.butSTC2W2, R.id.butSTC2W3, R.id.butSTC2W4, R.id.butSTC2W5);
                break;
            case R.id.butSTC2W2:
                butSTC2W = "2";
                setBackDrawable(v, 2, R.id.butSTC2W1, R.id.butSTC2W3, R.id.butSTC2W4, R.id.butSTC2W5);
                break;
            case R.id.butSTC2W3:
                butSTC2W = "3";
                setBackDrawable(v, 3, R.id.butSTC2W2, R.id.butSTC2W1, R.id.butSTC2W4, R.id.butSTC2W5);
                break;
            case R.id.butSTC2W4:
                butSTC2W = "4";
                setBackDrawable(v, 4, R.id.butSTC2W2, R.id.butSTC2W3, R.id.butSTC2W1, R.id.butSTC2W5);
                break;
            case R.id.butSTC2W5:
                butSTC2W = "5";
                setBackDrawable(v, 5, R.id.butSTC2W2, R.id.butSTC2W3, R.id.butSTC2W4, R.id.butSTC2W1);
                break;
            // In the Engine Condition row the colour does not follow the code: codes 1 to 5 are
            // drawn with colours 4, 2, 1, 5 and 3. For example, code "4" gets the very-good
            // drawable.
            case R.id.butEC2W1:
                butEC2W = "1";
                setBackDrawable(v, 4, R.id.butEC2W2, R.id.butEC2W3, R.id.butEC2W4, R.id.butEC2W5);
                break;
            case R.id.butEC2W2:
                butEC2W = "2";
                setBackDrawable(v, 2, R.id.butEC2W1, R.id.butEC2W3, R.id.butEC2W4, R.id.butEC2W5);
                break;
            case R.id.butEC2W3:
                butEC2W = "3";
                setBackDrawable(v, 1, R.id.butEC2W2, R.id.butEC2W1, R.id.butEC2W4, R.id.butEC2W5);
                break;
            case R.id.butEC2W4:
                butEC2W = "4";
                setBackDrawable(v, 5, R.id.butEC2W2, R.id.butEC2W3, R.id.butEC2W1, R.id.butEC2W5);
                break;
            case R.id.butEC2W5:
                butEC2W = "5";
                setBackDrawable(v, 3, R.id.butEC2W2, R.id.butEC2W3, R.id.butEC2W4, R.id.butEC2W1);
                break;
            case R.id.butEF2W1:
                butEF2W = "1";
                setBackDrawable(v, 1, R.id.butEF2W2, R.id.butEF2W3, R.id.butEF2W4, R.id.butEF2W5);
                break;
            case R.id.butEF2W2:
                butEF2W = "2";
                setBackDrawable(v, 2, R.id.butEF2W1, R.id.butEF2W3, R.id.butEF2W4, R.id.butEF2W5);
                break;
            case R.id.butEF2W3:
                butEF2W = "3";
                setBackDrawable(v, 3, R.id.butEF2W2, R.id.butEF2W1, R.id.butEF2W4, R.id.butEF2W5);
                break;
            case R.id.butEF2W4:
                butEF2W = "4";
                setBackDrawable(v, 4, R.id.butEF2W2, R.id.butEF2W3, R.id.butEF2W1, R.id.butEF2W5);
                break;
            case R.id.butEF2W5:
                butEF2W = "5";
                setBackDrawable(v, 5, R.id.butEF2W2, R.id.butEF2W3, R.id.butEF2W4, R.id.butEF2W1);
                break;
            case R.id.butAC2W1:
                butAC2W = "1";
                setBackDrawable(v, 5, R.id.butAC2W2, R.id.butAC2W3, 0, 0);
                break;
            case R.id.butAC2W2:
                butAC2W = "2";
                setBackDrawable(v, 2, R.id.butAC2W1, R.id.butAC2W3, 0, 0);
                break;
            case R.id.butAC2W3:
                butAC2W = "3";
                setBackDrawable(v, 3, R.id.butAC2W2, R.id.butAC2W1, 0, 0);
                break;
            case R.id.butBC2W1:
                butBC2W = "1";
                setBackDrawable(v, 5, R.id.butBC2W2, 0, 0, 0);
                break;
            case R.id.butBC2W2:
                butBC2W = "2";
                setBackDrawable(v, 1, R.id.butBC2W1, 0, 0, 0);
                break;
            case R.id.butCC2W1:
                butCC2W = "1";
                setBackDrawable(v, 1, R.id.butCC2W2, R.id.butCC2W3, R.id.butCC2W4, R.id.butCC2W5);
                break;
            case R.id.butCC2W2:
                butCC2W = "2";
                setBackDrawable(v, 2, R.id.butCC2W1, R.id.butCC2W3, R.id.butCC2W4, R.id.butCC2W5);
                break;
            case R.id.butCC2W3:
                butCC2W = "3";
                setBackDrawable(v, 3, R.id.butCC2W2, R.id.butCC2W1, R.id.butCC2W4, R.id.butCC2W5);
                break;
            case R.id.butCC2W4:
                butCC2W = "4";
                setBackDrawable(v, 4, R.id.butCC2W2, R.id.butCC2W3, R.id.butCC2W1, R.id.butCC2W5);
                break;
            case R.id.butCC2W5:
                butCC2W = "5";
                setBackDrawable(v, 5, R.id.butCC2W2, R.id.butCC2W3, R.id.butCC2W4, R.id.butCC2W1);
                break;
            case R.id.butKC2W1:
                butKC2W = "1";
                setBackDrawable(v, 5, R.id.butKC2W2, R.id.butKC2W3, 0, 0);
                break;
            case R.id.butKC2W2:
                butKC2W = "2";
                setBackDrawable(v, 2, R.id.butKC2W1, R.id.butKC2W3, 0, 0);
                break;
            case R.id.butKC2W3:
                butKC2W = "3";
                setBackDrawable(v, 3, R.id.butKC2W2, R.id.butKC2W1, 0, 0);
                break;
            case R.id.butGSL2W1:
                butGSL2W = "1";
                setBackDrawable(v, 5, R.id.butGSL2W2, R.id.butGSL2W3, 0, 0);
                break;
            case R.id.butGSL2W2:
                butGSL2W = "2";
                setBackDrawable(v, 2, R.id.butGSL2W1, R.id.butGSL2W3, 0, 0);
                break;
            case R.id.butGSL2W3:
                butGSL2W = "3";
                setBackDrawable(v, 3, R.id.butGSL2W2, R.id.butGSL2W1, 0, 0);
                break;
            case R.id.butRBL2W1:
                butRBL2W = "1";
                setBackDrawable(v, 5, R.id.butRBL2W2, 0, 0, 0);
                break;
            case R.id.butRBL2W2:
                butRBL2W = "2";
                setBackDrawable(v, 1, R.id.butRBL2W1, 0, 0, 0);
                break;
            case R.id.butCVC2W1:
                butCVC2W = "1";
                setBackDrawable(v, 5, R.id.butCVC2W2, 0, 0, 0);
                break;
            case R.id.butCVC2W2:
                butCVC2W = "2";
                setBackDrawable(v, 1, R.id.butCVC2W1, 0, 0, 0);
                break;
            // Four-option row, so the fourth sibling slot is always 0.
            case R.id.butRC2W1:
                butRC2W = "1";
                setBackDrawable(v, 5, R.id.butRC2W2, R.id.butRC2W3, R.id.butRC2W4, 0);
                break;
            case R.id.butRC2W2:
                butRC2W = "2";
                setBackDrawable(v, 2, R.id.butRC2W1, R.id.butRC2W3, R.id.butRC2W4, 0);
                break;
            case R.id.butRC2W3:
                butRC2W = "3";
                setBackDrawable(v, 3, R.id.butRC2W2, R.id.butRC2W1, R.id.butRC2W4, 0);
                break;
            case R.id.butRC2W4:
                butRC2W = "4";
                setBackDrawable(v, 4, R.id.butRC2W2, R.id.butRC2W3, R.id.butRC2W1, 0);
                break;
            // Insurance codes "1" and "2" show the validity rows, and "3" hides them. jsonMake
            // also blanks the validity when the code is "3", even if the date button still shows
            // an earlier date.
            case R.id.butIT2W1:
                butIT2W = "1";
                setBackDrawable(v, 5, R.id.butIT2W2, R.id.butIT2W3, 0, 0);
                llIV2W.setVisibility(View.VISIBLE);
                llIV2W1.setVisibility(View.VISIBLE);
                break;
            case R.id.butIT2W2:
                butIT2W = "2";
                setBackDrawable(v, 4, R.id.butIT2W1, R.id.butIT2W3, 0, 0);
                llIV2W.setVisibility(View.VISIBLE);
                llIV2W1.setVisibility(View.VISIBLE);
                break;
            case R.id.butIT2W3:
                butIT2W = "3";
                setBackDrawable(v, 3, R.id.butIT2W2, R.id.butIT2W1, 0, 0);
                llIV2W.setVisibility(View.GONE);
                llIV2W1.setVisibility(View.GONE);
                break;
            // Single-button row, so every sibling slot is 0. Util.setDate is given the button
            // itself, and jsonMake later reads this button's text as the validity.
            case R.id.butIV2W1:
                butIV2W = "1";
                setBackDrawable(v, 5, 0, 0, 0, 0);
                Util.setDate(v, getActivity());
                break;
            // HPA "1" reveals the bank rows, and "2" hides them again. The bank button's text is
            // sent in both cases.
            case R.id.butHPA2W1:
                butHPA2W = "1";
                setBackDrawable(v, 5, R.id.butHPA2W2, 0, 0, 0);
                llHPAB2W1.setVisibility(View.VISIBLE);
                llHPAB2W2.setVisibility(View.VISIBLE);
                break;
            case R.id.butHPA2W2:
                butHPA2W = "2";
                setBackDrawable(v, 2, R.id.butHPA2W1, 0, 0, 0);
                llHPAB2W1.setVisibility(View.GONE);
                llHPAB2W2.setVisibility(View.GONE);
                break;
            // Opens a list dialog titled "HPA BANK" over Util.getHpaBank, handing it the button.
            // jsonMake sends this button's text as hpa_bank.
            case R.id.butHPAB2W1:
                butHPAB2W = "1";
                setBackDrawable(v, 5, 0, 0, 0, 0);
                Util.setAlertDialog(v, getActivity(), "HPA BANK", Util.getHpaBank);
                break;
            // Last-service date. ClickNext checks this button's text, not the "1" stored here,
            // before it submits.
            case R.id.butVLS2W1:
                butVLS2W = "1";
                setBackDrawable(v, 5, 0, 0, 0, 0);
                Util.setDate(v, getActivity());
                break;

            // Choosing "1" opens the amount dialog. An amount already entered is kept and
            // prefilled there.
            case R.id.butBFee1:
                butBFee = "1";
                setBackDrawable(v, 5, R.id.butBFee2, 0, 0, 0);
                CashPopup();
                break;
            // Choosing "2" drops any amount typed earlier. jsonMake would not send the amount for
            // "2" in any case.
            case R.id.butBFee2:
                butBFee = "2";
                setBackDrawable(v, 1, R.id.butBFee1, 0, 0, 0);
                butBFeeAmount = "";
                break;
        }

    }

    /**
     * Asks for the collected buyer fee in a dialog that has only an OK button and cannot be
     * cancelled. Back presses and outside touches do not close it, so OK is the only way out. The
     * field is prefilled with the current butBFeeAmount, or with "0" when that is empty. OK stores
     * the trimmed text, with a blank value turned into "0". For example, clearing the field and
     * pressing OK stores "0".
     */
    public void CashPopup() {
        AlertDialog.Builder alert = new AlertDialog.Builder(getContext());
        alert.setTitle("Buyer Fees");
        alert.setMessage("Collected Amount");

        // A new EditText is made for each call. It is final so the OK listener can read it after
        // the dialog is built.
        final EditText input = new EditText(getContext());
        // A numeric keyboard class, so the stored amount is normally made of digits.
        input.setInputType(InputType.TYPE_CLASS_NUMBER);

        if (!(butBFeeAmount.equals(""))) {
            input.setText(butBFeeAmount);
        } else {
            input.setText("0");
        }
        alert.setView(input);
        alert.setCancelable(false);

        alert.setPositiveButton("OK", new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int whichButton) {
                String action = input.getEditableText().toString().trim();
                if (action.equals("")) {
                    action = "0";
                }
                butBFeeAmount = action;
                dialog.dismiss();
            }
        });
        AlertDialog alertDialog = alert.create();

        alertDialog.show();
    }

    /**
     * Copies the spinner labels, then submits only if all the required row codes are set, the
     * inspected location and body type map to codes, and the last-service button has text. Clutch,
     * engine, remote key, fuel tank condition, insurance validity and bank are not checked here.
     * With fee type "1" a fee choice is also required. The JSON from jsonMake then goes either to
     * webCallNewFlow as "step3" or to webCall as "FWStep3". If the checks fail, the missing rows
     * get red hint colours and a generic alert is shown.
     */
    public void ClickNext() {

        // The labels are copied into the static strings. The checks below read the spinners again
        // directly.
        srFTCs = srFTC.getSelectedItem().toString();
        srBTs = srBT.getSelectedItem().toString();
        srILs = srIL.getSelectedItem().toString();

        // getVehiInsLoc and getBodyType return "" for any label outside their switch, so an
        // unmapped selection blocks submission just like an unanswered row. For example, inspected
        // location "YARD" maps to "1" and passes, while any other label missing from the switch
        // maps to "" and fails.
        if (!(butHL2W.equals(""))
                && !(butSP2W.equals("")) && !(butHBS2W.equals("")) && !(butIND2W.equals(""))
                && !(butFT2W.equals("")) && !(butPC2W.equals("")) && !(butSD2W.equals(""))
                && !(butMGF2W.equals("")) && !(butMGR2W.equals("")) && !(butTL2W.equals(""))
                && !(butSS2W.equals("")) && !(butAWR2W.equals("")) && !(butB2W.equals("")) && !(butBC2W.equals(""))
                && !(butFSA2W.equals("")) && !(butRSAT2W.equals(""))
                && !(butDBF2W.equals("")) && !(butGSL2W.equals("")) && !(butDBR2W.equals("")) && !(butCVC2W.equals(""))
                && !(butRC2W.equals("")) && !(butIT2W.equals("")) && !(butHPA2W.equals(""))
                && !(getVehiInsLoc(srIL.getSelectedItem().toString()).equals(""))
                && !(butVLS2W1.getText().toString().equals("")) && !(butMS2W.equals(""))
                && !(butEC2W.equals("")) && !(butAC2W.equals("")) && !(butRBL2W.equals("")) && !(butSR2W.equals(""))
                && !(butSRC2W.equals("")) && !(butKC2W.equals(""))
                && !(butFB2W.equals("")) && !(butTLT2W.equals("")) && !(butH2W.equals("")) && !(butRHI2W.equals(""))
                && !(butLHI2W.equals("")) && !(butRRHI2W.equals("")) && !(butRLHI2W.equals("")) && !(butIG2W.equals(""))
                && !(butFG2W.equals("")) && !(butSRT2W.equals("")) && !(butSF2W.equals("")) && !(butHL2W.equals(""))
                && !(butK2W.equals("")) && !(getBodyType(srBT.getSelectedItem().toString()).equals(""))
                && !(butRSA2W.equals("")) && !(butT1L2W.equals("")) && !(butT2L2W.equals(""))
                && !(butFTSP2W.equals("")) && !(butRR2W.equals("")) && !(butSTC2W.equals(""))) {

            // The stored usertype decides, through UtilMethods.Companion.proceedWithNewFlow, which
            // submission route is used.
            String userString = Util.getstringvaluefromkey(getContext(), "usertype");

            // jsonMake().put can throw JSONException. The catch only logs it, so a failure leaves
            // the user on this screen without a message.
            try {
                if (Mainscreen.strFee_Type.equals("1")) {

                    if (!(butBFee.equals(""))) {

                        // The new-flow request adds lead_id again. put replaces the key jsonMake
                        // already set, with the same value.
                        if (UtilMethods.Companion.proceedWithNewFlow(userString)) {
                            WebServicesCall.webCallNewFlow(getActivity(), getContext(), jsonMake().put("lead_id", Mainscreen.strLeadId), "step3", new MyJobFragment());
                        } else {
                            WebServicesCall.webCall(getActivity(), getContext(), jsonMake(), "FWStep3");
                        }
                    } else {
                        // The fee row was visible but neither fee button was tapped, so nothing is
                        // sent.
                        Util.alertMessage(getActivity(), "Please Select Buyer Fee fields");
                    }
                } else {

                    if (UtilMethods.Companion.proceedWithNewFlow(userString)) {
                        WebServicesCall.webCallNewFlow(getActivity(), getContext(), jsonMake().put("lead_id", Mainscreen.strLeadId), "step3", new MyJobFragment());
                    } else {
                        WebServicesCall.webCall(getActivity(), getContext(), jsonMake(), "FWStep3");
                    }
                }

            } catch (Exception e) {
                Log.i(TAG, "ClickNext: " + e.getMessage());
            }

        } else {

            // Collects the labels of missing rows. Each missing row also gets its first button's
            // hint colour set to red.
            String valMessage = "";

            if (butHL2W.equals("")) {
                valMessage += "Head Light ,";
                butHL2W1.setHintTextColor(Color.parseColor("#FF0000"));
            }
            if (butSP2W.equals("")) {
                valMessage += "Speedometer panel ,";
                butSP2W1.setHintTextColor(Color.parseColor("#FF0000"));
            }
            if (butHBS2W.equals("")) {
                valMessage += "Handlebar ,";
                butHBS2W1.setHintTextColor(Color.parseColor("#FF0000"));
            }
            if (butIND2W.equals("")) {
                valMessage += "Indicator ,";
                butIND2W1.setHintTextColor(Color.parseColor("#FF0000"));
            }
            if (butFT2W.equals("")) {
                valMessage += "Fuel tank ,";
                butFT2W1.setHintTextColor(Color.parseColor("#FF0000"));
            }
            if (butPC2W.equals("")) {
                valMessage += "Paint condition ,";
                butPC2W1.setHintTextColor(Color.parseColor("#FF0000"));
            }
            if (butSD2W.equals("")) {
                valMessage += "Side cover ,";
                butSD2W1.setHintTextColor(Color.parseColor("#FF0000"));
            }
            if (butMGF2W.equals("")) {
                valMessage += "Mudgaurd front ,";
                butMGF2W1.setHintTextColor(Color.parseColor("#FF0000"));
            }
            if (butMGR2W.equals("")) {
                valMessage += "Mudgaurd rear ,";
                butMGR2W1.setHintTextColor(Color.parseColor("#FF0000"));
            }
            if (butTL2W.equals("")) {
                valMessage += "Tail Lamp ,";
                butTL2W1.setHintTextColor(Color.parseColor("#FF0000"));
            }
            if (butSS2W.equals("")) {
                valMessage += "Side Stand ,";
                butSS2W1.setHintTextColor(Color.parseColor("#FF0000"));
            }
            if (butAWR2W.equals("")) {
                valMessage += "Alloy or Wheel rim ,";
                butAWR2W1.setHintTextColor(Color.parseColor("#FF0000"));
            }
            if (butB2W.equals("")) {
                valMessage += "Battery ,";
                butB2W1.setHintTextColor(Color.parseColor("#FF0000"));
            }
            if (butBC2W.equals("")) {
                valMessage += "Brakes Condition ,";
                butBC2W1.setHintTextColor(Color.parseColor("#FF0000"));
            }
            if (butFSA2W.equals("")) {
                valMessage += "Front shock absorber ,";
                butFSA2W1.setHintTextColor(Color.parseColor("#FF0000"));
            }

            if (butRSAT2W.equals("")) {
                valMessage += "Rear shock absorber ,";
                butRSAT2W1.setHintTextColor(Color.parseColor("#FF0000"));
            }

            if (butDBF2W.equals("")) {
                valMessage += "Disc Brakes -FRONT ,";
                butDBF2W1.setHintTextColor(Color.parseColor("#FF0000"));
            }
            if (butGSL2W.equals("")) {
                valMessage += "Gear Shift Lever ,";
                butGSL2W1.setHintTextColor(Color.parseColor("#FF0000"));
            }
            if (butDBR2W.equals("")) {
                valMessage += "Disc Brakes -REAR ,";
                butDBR2W1.setHintTextColor(Color.parseColor("#FF0000"));
            }
            if (butCVC2W.equals("")) {
                valMessage += "Current Vehicle Condition ,";
                butCVC2W1.setHintTextColor(Color.parseColor("#FF0000"));
            }
            if (butRC2W.equals("")) {
                valMessage += "RC Status ,";
                butRC2W1.setHintTextColor(Color.parseColor("#FF0000"));
            }
            if (butIT2W.equals("")) {
                valMessage += "Insurance ,";
                butIT2W1.setHintTextColor(Color.parseColor("#FF0000"));
            }
            if (butHPA2W.equals("")) {
                valMessage += "HPA ,";
                butHPA2W1.setHintTextColor(Color.parseColor("#FF0000"));
            }
            // This branch tests the raw location label and colours the spinner background red
            // instead of a hint.
            if (srIL.getSelectedItem().toString().equals("")) {
                valMessage += " ,";
                srIL.setBackgroundColor(Color.parseColor("#FF0000"));
            }

            if (butVLS2W.equals("")) {
                valMessage += "SELECT DATE ,";
                butVLS2W1.setHintTextColor(Color.parseColor("#FF0000"));
            }
            if (butMS2W.equals("")) {
                valMessage += "Main stand ,";
                butMS2W1.setHintTextColor(Color.parseColor("#FF0000"));
            }
            if (butEC2W.equals("")) {
                valMessage += "Engine  Condition ,";
                butEC2W1.setHintTextColor(Color.parseColor("#FF0000"));
            }
            if (butAC2W.equals("")) {
                valMessage += "Accelerator Condition ,";
                butAC2W1.setHintTextColor(Color.parseColor("#FF0000"));
            }
            if (butRBL2W.equals("")) {
                valMessage += "Rear Brake Lever ,";
                butRBL2W1.setHintTextColor(Color.parseColor("#FF0000"));
            }
            if (butSR2W.equals("")) {
                valMessage += "Silencer ,";
                butSR2W1.setHintTextColor(Color.parseColor("#FF0000"));
            }
            if (butSRC2W.equals("")) {
                valMessage += "Silencer Cover ,";
                butSRC2W1.setHintTextColor(Color.parseColor("#FF0000"));
            }
            if (butKC2W.equals("")) {
                valMessage += "Kickstart Combustion ,";
                butKC2W1.setHintTextColor(Color.parseColor("#FF0000"));
            }

            if (butFB2W.equals("")) {
                valMessage += "Fork Bend ,";
                butFB2W1.setHintTextColor(Color.parseColor("#FF0000"));
            }
            if (butTLT2W.equals("")) {
                valMessage += "Tail Light ,";
                butTLT2W1.setHintTextColor(Color.parseColor("#FF0000"));
            }
            if (butH2W.equals("")) {
                valMessage += "Horn ,";
                butH2W1.setHintTextColor(Color.parseColor("#FF0000"));
            }
            if (butRHI2W.equals("")) {
                valMessage += "Front RH Indicator ,";
                butRHI2W1.setHintTextColor(Color.parseColor("#FF0000"));
            }
            if (butLHI2W.equals("")) {
                valMessage += "Front LH Indicator ,";
                butLHI2W1.setHintTextColor(Color.parseColor("#FF0000"));
            }
            if (butRRHI2W.equals("")) {
                valMessage += "Rear RH Indicator ,";
                butRRHI2W1.setHintTextColor(Color.parseColor("#FF0000"));
            }
            if (butRLHI2W.equals("")) {
                valMessage += "Rear LH Indicator ,";
                butRLHI2W1.setHintTextColor(Color.parseColor("#FF0000"));
            }
            if (butIG2W.equals("")) {
                valMessage += "Ignition ,";
                butIG2W1.setHintTextColor(Color.parseColor("#FF0000"));
            }
            if (butFG2W.equals("")) {
                valMessage += "Fuel Guage ,";
                butFG2W1.setHintTextColor(Color.parseColor("#FF0000"));
            }
            if (butSRT2W.equals("")) {
                valMessage += "Speedomater/Tachometer ,";
                butSRT2W1.setHintTextColor(Color.parseColor("#FF0000"));
            }
            if (butSF2W.equals("")) {
                valMessage += "Self Start ,";
                butSF2W1.setHintTextColor(Color.parseColor("#FF0000"));
            }
            if (butHL2W.equals("")) {
                valMessage += "Head Light ,";
                butHL2W1.setHintTextColor(Color.parseColor("#FF0000"));
            }
            if (butK2W.equals("")) {
                valMessage += "Keys ,";
                butK2W1.setHintTextColor(Color.parseColor("#FF0000"));
            }
            if (srBT.getSelectedItem().toString().equals("")) {
                valMessage += "Vehicle ,";
                srBT.setBackgroundColor(Color.parseColor("#FF0000"));
            }
            if (butRSAT2W.equals("")) {
                valMessage += "Rear Shock absorber ,";
                butRSAT2W1.setHintTextColor(Color.parseColor("#FF0000"));
            }
            if (butT1L2W.equals("")) {
                valMessage += "Tyre 1 Life ,";
                butT1L2W1.setHintTextColor(Color.parseColor("#FF0000"));
            }
            if (butT2L2W.equals("")) {
                valMessage += "Tyre 2 Life ,";
                butT2L2W1.setHintTextColor(Color.parseColor("#FF0000"));
            }
            if (butFTSP2W.equals("")) {
                valMessage += "Front Scoop ,";
                butFTSP2W1.setHintTextColor(Color.parseColor("#FF0000"));
            }
            if (butRR2W.equals("")) {
                valMessage += "Radiator ,";
                butRR2W1.setHintTextColor(Color.parseColor("#FF0000"));
            }
            if (butSTC2W.equals("")) {
                valMessage += "Switches ,";
                butSTC2W1.setHintTextColor(Color.parseColor("#FF0000"));
            }

            // The alert text is fixed. The red marks set above are what show the user which rows
            // are missing.
            Util.alertMessage(getActivity(), "Please Select all fields");

        }

    }

    /**
     * Maps inspected-location labels to codes by exact, case-sensitive match, and returns "" for
     * anything else. The codes do not follow the order of the cases: RTO is "3" and POLICE STATION
     * is "4". jsonToText passes the stored code directly to setSelection as a zero-based item
     * position.
     */
    public String getVehiInsLoc(String str) {
        String text = "";
        switch (str) {
            case "YARD":
                text = "1";
                break;
            case "RESIDENT":
                text = "2";
                break;
            case "POLICE STATION":
                text = "4";
                break;
            case "RTO":
                text = "3";
                break;
            case "HIGHWAY":
                text = "5";
                break;
        }
        return text;
    }

    /**
     * Maps fuel-tank labels to codes "1" to "4" by exact match, and returns "" otherwise. The
     * mixed-case "No SCRATCHES AND DENTS" must match letter for letter. An unmatched label sends
     * fuel_tank_condition as "", and ClickNext does not block on that.
     */
    public String getFuelTank(String str) {
        String segment = "";
        switch (str) {
            case "SCRATCHES":
                segment = "1";
                break;
            case "DENTS":
                segment = "2";
                break;
            case "SCRATCHES AND DENTS":
                segment = "3";
                break;
            case "No SCRATCHES AND DENTS":
                segment = "4";
                break;
        }
        return segment;
    }

    /**
     * Maps body-type labels to codes, with "N/A" as "3", and returns "" for any other label.
     * ClickNext treats that "" as a missing field.
     */
    public String getBodyType(String str) {
        String bodytyp = "";
        switch (str) {
            case "METAL BODY":
                bodytyp = "1";
                break;
            case "PLASTIC BODY":
                bodytyp = "2";
                break;
            case "N/A":
                bodytyp = "3";
                break;
        }
        return bodytyp;
    }

    /**
     * Static, so it can run without an instance. It replaces the frame container with a new
     * MyJobFragment through the fragment manager cached by initView, so initView must have run
     * first. commit schedules the transaction rather than running it immediately.
     */
    public static void loadNext() {
        Fragment pFrag = new MyJobFragment();
        FragmentTransaction fT = fragmentM.beginTransaction();
        fT.replace(R.id.frame, pFrag);
        fT.commit();
    }

    /**
     * Request body for the getValFields call in initView: the stored access token, category "1"
     * and the current lead id.
     */
    public JSONObject jsonMakeforFields() {

        JSONObject obj = new JSONObject();
        try {
            obj.put("access_token", Util.getstringvaluefromkey(getActivity(), "accessToken"));
            obj.put("vehicle_cat", "1");
            obj.put("lead_id", Mainscreen.strLeadId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return obj;
    }

    /**
     * Builds the submission body: token, lead id and category "1", every row code under its server
     * key, the text of the validity, bank and last-service buttons, and the spinner labels turned
     * into codes. The Head Light answer butHL2W is sent under both head_lamp_cover and head_lamp.
     * Unanswered optional rows are sent as "".
     */
    public JSONObject jsonMake() {

        JSONObject obj = new JSONObject();
        try {
            obj.put("access_token", Util.getstringvaluefromkey(getActivity(), "accessToken"));
            obj.put("lead_id", Mainscreen.strLeadId);

            obj.put("vehi_category", "1");
            obj.put("head_lamp_cover", butHL2W);
            obj.put("speedo_mtr_panel", butSP2W);
            obj.put("handlebar", butHBS2W);
            obj.put("indicators", butIND2W);
            obj.put("fuel_tank", butFT2W);
            obj.put("paint_cond", butPC2W);
            obj.put("side_covers", butSD2W);
            obj.put("mud_guard_front", butMGF2W);
            obj.put("mud_guard_rear", butMGR2W);
            obj.put("tail_lamp", butTL2W);
            obj.put("side_stand", butSS2W);
            obj.put("alloy_wheel_rim", butAWR2W);
            obj.put("battery", butB2W);
            obj.put("engine", butEF2W);
            obj.put("clutch_cond", butCC2W);
            obj.put("brake_cond", butBC2W);
            obj.put("front_shock_absorber", butFSA2W);
            obj.put("rear_shock_absorber", butRSA2W);
            obj.put("disc_brake_front", butDBF2W);
            obj.put("gear_shift_lever", butGSL2W);
            obj.put("disc_brake_rear", butDBR2W);
            obj.put("current_vehi_condition", butCVC2W);
            obj.put("rc_status", butRC2W);
            obj.put("insurance", butIT2W);
            // Insurance code "3" forces an empty validity, so a date picked under another
            // insurance answer is not sent.
            if (butIT2W.equals("3")) {
                obj.put("insurance_validity", "");
            } else {
                obj.put("insurance_validity", butIV2W1.getText().toString());
            }

            obj.put("hpa", butHPA2W);
            obj.put("hpa_bank", butHPAB2W1.getText().toString());
            // Spinner labels go through the same mappers ClickNext used to validate, so the
            // location and body type sent here are non-empty after a passing check.
            obj.put("inspected_location", getVehiInsLoc(srIL.getSelectedItem().toString()));
            obj.put("vehi_last_service", butVLS2W1.getText().toString());
            obj.put("main_stand", butMS2W);
            obj.put("engine_condition", butEC2W);
            obj.put("accelerator_condition", butAC2W);
            obj.put("rear_brake_lever", butRBL2W);
            obj.put("silencer", butSR2W);
            obj.put("silencer_cover", butSRC2W);
            obj.put("kickstart_combustion", butKC2W);
            obj.put("fork_bend", butFB2W);
            obj.put("remote_key_working", butKW2W);
            obj.put("tail_light", butTLT2W);
            obj.put("horn", butH2W);
            obj.put("rh_front_indicator", butRHI2W);
            obj.put("lh_front_indicator", butLHI2W);
            obj.put("rh_rear_indicator", butRRHI2W);
            obj.put("lh_rear_indicator", butRLHI2W);
            obj.put("ignition", butIG2W);
            obj.put("fuel_guage", butFG2W);
            obj.put("speedomtr_techomtr", butSRT2W);
            obj.put("self_start", butSF2W);
            obj.put("head_lamp", butHL2W);
            obj.put("vehi_keys", butK2W);
            obj.put("scooter_body_type", getBodyType(srBT.getSelectedItem().toString()));
            obj.put("rear_shock_absorber_type", butRSAT2W);
            obj.put("tyre1_life", butT1L2W);
            obj.put("tyre2_life", butT2L2W);
            obj.put("front_scoop", butFTSP2W);
            // The fuel tank condition is sent as "" when the label is not in getFuelTank's switch,
            // because ClickNext does not require it.
            obj.put("fuel_tank_condition", getFuelTank(srFTC.getSelectedItem().toString()));
            obj.put("radiator", butRR2W);
            obj.put("switches", butSTC2W);

            // Fee keys are added only for fee type "1", and the amount only when the choice is
            // "1". For example, fee type "1" with choice "2" sends buyer_fees_r_n "2" and no
            // buyer_fees_amount key.
            if (Mainscreen.strFee_Type.equals("1")) {
                obj.put("buyer_fees_r_n", butBFee);
                if (butBFee.equalsIgnoreCase("1")) {
                    obj.put("buyer_fees_amount", butBFeeAmount);
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return obj;
    }

    /**
     * Static counterpart of jsonMake. It reads each answer with optString, which gives "" for a
     * missing key, stores it in its static field and recolours the row through
     * setBackDrawable(String, ...). It also restores the button texts, the bank rows and the
     * spinner positions. Everything runs inside one try, so an exception stops the remaining
     * steps, while the fields set before it stay filled. For example, a missing
     * fuel_tank_condition makes parseInt("") throw, so the body-type and location spinners are not
     * set.
     */
    public static void jsonToText(JSONObject obj) {
        try {
            // Overwrites the shared lead id with the one in the JSON. Later jsonMake and server
            // calls then use the restored lead.
            Mainscreen.strLeadId = (obj.optString("lead_id"));
            butFTSP2W = (obj.optString("front_scoop"));
            // An empty or unknown code matches no case in setBackDrawable(String, ...), so that
            // row keeps its layout colours and stays unanswered.
            setBackDrawable(butFTSP2W, R.id.butFTSP2W1, R.id.butFTSP2W2, R.id.butFTSP2W3, R.id.butFTSP2W4, R.id.butFTSP2W5);
            butSP2W = (obj.optString("speedo_mtr_panel"));
            setBackDrawable(butSP2W, R.id.butSP2W1, R.id.butSP2W2, R.id.butSP2W3, R.id.butSP2W4, R.id.butSP2W5);
            butHBS2W = (obj.optString("handlebar"));
            setBackDrawable(butHBS2W, R.id.butHBS2W1, R.id.butHBS2W2, R.id.butHBS2W3, R.id.butHBS2W4, R.id.butHBS2W5);
            butIND2W = (obj.optString("indicators"));
            setBackDrawable(butIND2W, R.id.butIND2W1, R.id.butIND2W2, R.id.butIND2W3, R.id.butIND2W4, R.id.butIND2W5);
            butFT2W = (obj.optString("fuel_tank"));
            setBackDrawable(butFT2W, R.id.butFT2W1, R.id.butFT2W2, R.id.butFT2W3, R.id.butFT2W4, R.id.butFT2W5);
            butPC2W = (obj.optString("paint_cond"));
            setBackDrawable(butPC2W, R.id.butPC2W1, R.id.butPC2W2, R.id.butPC2W3, R.id.butPC2W4, R.id.butPC2W5);
            butSD2W = (obj.optString("side_covers"));
            setBackDrawable(butSD2W, R.id.butSD2W1, R.id.butSD2W2, R.id.butSD2W3, R.id.butSD2W4, R.id.butSD2W5);
            butMGF2W = (obj.optString("mud_guard_front"));
            setBackDrawable(butMGF2W, R.id.butMGF2W1, R.id.butMGF2W2, R.id.butMGF2W3, R.id.butMGF2W4, R.id.butMGF2W5);
            butMGR2W = (obj.optString("mud_guard_rear"));
            setBackDrawable(butMGR2W, R.id.butMGR2W1, R.id.butMGR2W2, R.id.butMGR2W3, R.id.butMGR2W4, R.id.butMGR2W5);
            butTL2W = (obj.optString("tail_lamp"));
            setBackDrawable(butTL2W, R.id.butTL2W1, R.id.butTL2W2, R.id.butTL2W3, R.id.butTL2W4, R.id.butTL2W5);
            butMS2W = (obj.optString("main_stand"));
            setBackDrawable(butMS2W, R.id.butMS2W1, R.id.butMS2W2, R.id.butMS2W3, R.id.butMS2W4, R.id.butMS2W5);
            butSS2W = (obj.optString("side_stand"));
            setBackDrawable(butSS2W, R.id.butSS2W1, R.id.butSS2W2, R.id.butSS2W3, R.id.butSS2W4, R.id.butSS2W5);
            butAWR2W = (obj.optString("alloy_wheel_rim"));
            setBackDrawable(butAWR2W, R.id.butAWR2W1, R.id.butAWR2W2, R.id.butAWR2W3, R.id.butAWR2W4, R.id.butAWR2W5);
            butFSA2W = (obj.optString("front_shock_absorber"));
            setBackDrawable(butFSA2W, R.id.butFSA2W1, R.id.butFSA2W2, R.id.butFSA2W3, R.id.butFSA2W4, R.id.butFSA2W5);
            butRSA2W = (obj.optString("rear_shock_absorber"));
            setBackDrawable(butRSA2W, R.id.butRSA2W1, R.id.butRSA2W2, R.id.butRSA2W3, R.id.butRSA2W4, R.id.butRSA2W5);
            butRSAT2W = (obj.optString("rear_shock_absorber_type"));
            // Two-option rows pass their two ids and zeros for the remaining slots, so butClear
            // skips those slots.
            setBackDrawable(butRSAT2W, R.id.butRSAT2W1, R.id.butRSAT2W2, 0, 0, 0);
            butDBF2W = (obj.optString("disc_brake_front"));
            setBackDrawable(butDBF2W, R.id.butDBF2W1, R.id.butDBF2W2, R.id.butDBF2W3, 0, 0);
            butDBR2W = (obj.optString("disc_brake_rear"));
            setBackDrawable(butDBR2W, R.id.butDBR2W1, R.id.butDBR2W2, R.id.butDBR2W3, 0, 0);
            butRR2W = (obj.optString("radiator"));
            setBackDrawable(butRR2W, R.id.butRR2W1, R.id.butRR2W2, R.id.butRR2W3, 0, 0);
            butSR2W = (obj.optString("silencer"));
            setBackDrawable(butSR2W, R.id.butSR2W1, R.id.butSR2W2, R.id.butSR2W3, 0, 0);
            butSRC2W = (obj.optString("silencer_cover"));
            setBackDrawable(butSRC2W, R.id.butSRC2W1, R.id.butSRC2W2, 0, 0, 0);
            butFB2W = (obj.optString("fork_bend"));
            setBackDrawable(butFB2W, R.id.butFB2W1, R.id.butFB2W2, 0, 0, 0);
            butT1L2W = (obj.optString("tyre1_life"));
            setBackDrawable(butT1L2W, R.id.butT1L2W1, R.id.butT1L2W2, R.id.butT1L2W3, R.id.butT1L2W4, R.id.butT1L2W5);
            butT2L2W = (obj.optString("tyre2_life"));
            setBackDrawable(butT2L2W, R.id.butT2L2W1, R.id.butT2L2W2, R.id.butT2L2W3, R.id.butT2L2W4, R.id.butT2L2W5);
            butIG2W = (obj.optString("ignition"));
            setBackDrawable(butIG2W, R.id.butIG2W1, R.id.butIG2W2, 0, 0, 0);
            butFG2W = (obj.optString("fuel_guage"));
            setBackDrawable(butFG2W, R.id.butFG2W1, R.id.butFG2W2, 0, 0, 0);
            butSRT2W = (obj.optString("speedomtr_techomtr"));
            setBackDrawable(butSRT2W, R.id.butSRT2W1, R.id.butSRT2W2, 0, 0, 0);
            butSF2W = (obj.optString("self_start"));
            setBackDrawable(butSF2W, R.id.butSF2W1, R.id.butSF2W2, 0, 0, 0);
            butHL2W = (obj.optString("head_lamp"));
            setBackDrawable(butHL2W, R.id.butHL2W1, R.id.butHL2W2, 0, 0, 0);
            butTLT2W = (obj.optString("tail_light"));
            setBackDrawable(butTLT2W, R.id.butTLT2W1, R.id.butTLT2W2, 0, 0, 0);
            butH2W = (obj.optString("horn"));
            setBackDrawable(butH2W, R.id.butH2W1, R.id.butH2W2, 0, 0, 0);
            butRHI2W = (obj.optString("rh_front_indicator"));
            setBackDrawable(butRHI2W, R.id.butRHI2W1, R.id.butRHI2W2, 0, 0, 0);
            butLHI2W = (obj.optString("lh_front_indicator"));
            setBackDrawable(butLHI2W, R.id.butLHI2W1, R.id.butLHI2W2, 0, 0, 0);
            butRRHI2W = (obj.optString("rh_rear_indicator"));
            setBackDrawable(butRRHI2W, R.id.butRRHI2W1, R.id.butRRHI2W2, 0, 0, 0);
            butRLHI2W = (obj.optString("lh_rear_indicator"));
            setBackDrawable(butRLHI2W, R.id.butRLHI2W1, R.id.butRLHI2W2, 0, 0, 0);
            butB2W = (obj.optString("battery"));
            setBackDrawable(butB2W, R.id.butB2W1, R.id.butB2W2, 0, 0, 0);
            butK2W = (obj.optString("vehi_keys"));
            setBackDrawable(butK2W, R.id.butK2W1, R.id.butK2W2, 0, 0, 0);
            butKW2W = (obj.optString("remote_key_working"));
            setBackDrawable(butKW2W, R.id.butKW2W1, R.id.butKW2W2, 0, 0, 0);
            butSTC2W = (obj.optString("switches"));
            setBackDrawable(butSTC2W, R.id.butSTC2W1, R.id.butSTC2W2, R.id.butSTC2W3, R.id.butSTC2W4, R.id.butSTC2W5);
            butEC2W = (obj.optString("engine_condition"));
            setBackDrawable(butEC2W, R.id.butEC2W1, R.id.butEC2W2, R.id.butEC2W3, R.id.butEC2W4, R.id.butEC2W5);
            butEF2W = (obj.optString("engine"));
            setBackDrawable(butEF2W, R.id.butEF2W1, R.id.butEF2W2, R.id.butEF2W3, R.id.butEF2W4, R.id.butEF2W5);
            butAC2W = (obj.optString("accelerator_condition"));
            setBackDrawable(butAC2W, R.id.butAC2W1, R.id.butAC2W2, R.id.butAC2W3, 0, 0);
            butBC2W = (obj.optString("brake_cond"));
            setBackDrawable(butBC2W, R.id.butBC2W1, R.id.butBC2W2, 0, 0, 0);
            butCC2W = (obj.optString("clutch_cond"));
            setBackDrawable(butCC2W, R.id.butCC2W1, R.id.butCC2W2, R.id.butCC2W3, R.id.butCC2W4, R.id.butCC2W5);
            butKC2W = (obj.optString("kickstart_combustion"));
            setBackDrawable(butKC2W, R.id.butKC2W1, R.id.butKC2W2, R.id.butKC2W3, 0, 0);
            butGSL2W = (obj.optString("gear_shift_lever"));
            setBackDrawable(butGSL2W, R.id.butGSL2W1, R.id.butGSL2W2, R.id.butGSL2W3, 0, 0);
            butRBL2W = (obj.optString("rear_brake_lever"));
            setBackDrawable(butRBL2W, R.id.butRBL2W1, R.id.butRBL2W2, 0, 0, 0);
            butCVC2W = (obj.optString("current_vehi_condition"));
            setBackDrawable(butCVC2W, R.id.butCVC2W1, R.id.butCVC2W2, 0, 0, 0);
            butRC2W = (obj.optString("rc_status"));
            setBackDrawable(butRC2W, R.id.butRC2W1, R.id.butRC2W2, R.id.butRC2W3, R.id.butRC2W4, 0);
            butIT2W = (obj.optString("insurance"));
            setBackDrawable(butIT2W, R.id.butIT2W1, R.id.butIT2W2, R.id.butIT2W3, 0, 0);
            // The validity text is restored whatever the insurance code is, and jsonMake still
            // blanks it for code "3".
            butIV2W1.setText(obj.optString("insurance_validity"));

            butHPA2W = (obj.optString("hpa"));
            setBackDrawable(butHPA2W, R.id.butHPA2W1, R.id.butHPA2W2, 0, 0, 0);
            // Only hpa "1" shows the bank rows. They stay hidden otherwise, because initView hid
            // them before this ran.
            if (butHPA2W.equals("1")) {
                view.findViewById(R.id.llHPAB2W1).setVisibility(View.VISIBLE);
                view.findViewById(R.id.llHPAB2W2).setVisibility(View.VISIBLE);
            }
            butHPAB2W1.setText(obj.optString("hpa_bank"));

            butVLS2W1.setText(obj.optString("vehi_last_service"));

            // Fee fields are restored in their own try, so a failure here is swallowed and the
            // spinner restore below still runs.
            try {
                butBFee = (obj.optString("buyer_fees_r_n"));
                setBackDrawable(butBFee, R.id.butBFee1, R.id.butBFee2, 0, 0, 0);
                butBFeeAmount = (obj.optString("buyer_fees_amount"));
            } catch (Exception e) {
            }

            // The stored codes are used as spinner positions, so the codes from getVehiInsLoc,
            // getFuelTank and getBodyType have to match item positions for the right labels to
            // come back.
            srFTC.setSelection(Integer.parseInt(obj.optString("fuel_tank_condition")));
            srBT.setSelection(Integer.parseInt(obj.optString("scooter_body_type")));
            srIL.setSelection(Integer.parseInt(obj.optString("inspected_location")));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    // Highlights the button matching the stored rating value and greys out the others.
    public static void setBackDrawable(String i, int a, int b, int c, int d, int e) {
        // a to e are the row's buttons in code order. Code n colours the nth slot, and butClear
        // greys the other four, skipping zeros. For example, with i "3", a to c set to the three
        // Disc Brakes -FRONT buttons and d=e=0, button 3 turns avg_btn and butClear greys buttons
        // 2 and 1. The code must point to a slot that holds a real id.
        switch (i) {
            case "1":
                ((Button) view.findViewById(a)).setBackgroundDrawable(res.getResources().getDrawable(R.drawable.vry_bad));
                butClear(b, c, d, e);
                break;
            case "2":
                ((Button) view.findViewById(b)).setBackgroundDrawable(res.getResources().getDrawable(R.drawable.bad_btn));
                butClear(a, c, d, e);
                break;
            case "3":
                ((Button) view.findViewById(c)).setBackgroundDrawable(res.getResources().getDrawable(R.drawable.avg_btn));
                butClear(b, a, d, e);
                break;
            case "4":
                ((Button) view.findViewById(d)).setBackgroundDrawable(res.getResources().getDrawable(R.drawable.gud_btn));
                butClear(b, c, a, e);
                break;
            case "5":
                ((Button) view.findViewById(e)).setBackgroundDrawable(res.getResources().getDrawable(R.drawable.vrygud_btn));
                butClear(b, c, d, a);
                break;

        }

    }

    /**
     * Sets each nonzero id to grey_btn. It reaches resources through the static res rather than
     * the fragment, so it works from static callers once initView has stored the activity.
     */
    public static void butClear(int a, int b, int c, int d) {
        if (a != 0) {
            Button bn = (Button) view.findViewById(a);
            bn.setBackgroundDrawable(res.getResources().getDrawable(R.drawable.grey_btn));
        }
        if (b != 0) {
            Button bn1 = (Button) view.findViewById(b);
            bn1.setBackgroundDrawable(res.getResources().getDrawable(R.drawable.grey_btn));
        }
        if (c != 0) {
            Button bn2 = (Button) view.findViewById(c);
            bn2.setBackgroundDrawable(res.getResources().getDrawable(R.drawable.grey_btn));
        }
        if (d != 0) {
            Button bn3 = (Button) view.findViewById(d);
            bn3.setBackgroundDrawable(res.getResources().getDrawable(R.drawable.grey_btn));
        }
    }

}
