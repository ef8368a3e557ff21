/*
 * Collects step-three inspection answers for a valuation lead with vehicle category "6" and sends
 * them to a web service. onCreateView inflates the layout and calls initView. initView resets the
 * shared static answers and wires every button and tyre field to onClick. It then either restores
 * a saved "step3final" JSON through jsonToText or requests field data built by jsonMakeforFields.
 * Each tap in onClick stores a code string in a static field and recolours its button group
 * through setBackDrawable, and ClickNext copies the view texts into those statics, checks them and
 * sends jsonMake's payload by one of two web calls. loadNext and jsonToText are static and depend
 * on the view, activity and fragment manager that onCreateView and initView store.
 */
package co.in.telvotia.valuation.autoinspekt.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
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

public class ValuationStepThreeCE extends Fragment implements View.OnClickListener {
	/**
	 * Holds the last inflated layout so the static setBackDrawable and butClear overloads, and the
	 * instance overload when it greys sibling buttons, can find buttons by id; it is replaced each
	 * time onCreateView runs.
	 */
	static View view;
	Button btNextCE;

	static Button  butBFee1, butBFee2,butIVCE, butHPACE,butTXCE;
	Button butOACE1, butOACE2, butOACE3, butOACE4;
	Button butKYCE1, butKYCE2;
	Button butBCE1, butBCE2, butBCE3, butBCE4;
	Button butMCCE1, butMCCE2, butMCCE3, butMCCE4, butMCCE5;
	Button butBFCE1, butBFCE2, butBFCE3, butBFCE4;
	Button butCCCE1, butCCCE2;
	Button butVSCE1, butVSCE2;
	Button butECCE1, butECCE2, butECCE3, butECCE4, butECCE5;
	Button butMOCE1, butMOCE2;
	Button butCVCCE1, butCVCCE2;
	Button butRCCE1, butRCCE2, butRCCE3, butRCCE4;
	Button butINCE1, butINCE2, butINCE3;
	Button butYard;
	/**
	 * Selection codes for each question group, as the strings sent by jsonMake; "" means not yet
	 * answered, which ClickNext treats as missing. Being static, they are shared by every instance
	 * and outlive the view, which is why initView clears them each time the form is built.
	 */
	static String  butOACE = "", butKYCE = "", butBCE = "", butMCCE = "", butBFCE = "", butVSCE = "", butMTCCE = "", butECCE = "", butMOCE = "", butCVCCE = "", butRCCE = "", butINCE = "",butIVCEStr="", butHPACEYS="", butHPACEStr="", butYardStr="", butTXCEStr="";
    /**
     * Tyre brand and condition labels as read from the tyre text views; ClickNext fills them and
     * jsonMake turns them into codes with getTyreMake and getTyreCond.
     */
    static String tyre1Brand="", tyre1Pg="", tyre2Brand="", tyre2Pg="", tyre3Brand="", tyre3Pg="", tyre4Brand="", tyre4Pg="", tyre5Brand="", tyre5Pg="", tyre6Brand="", tyre6Pg="", tyre7Brand="", tyre7Pg="", tyre8Brand="", tyre8Pg="";

	/**
	 * butBFee holds "1" or "2" from the buyer-fee buttons and butBFeeAmount the amount typed in
	 * CashPopup; jsonMake sends them only when Mainscreen.strFee_Type is "1".
	 */
	static String butBFee = "",butBFeeAmount = "";
	List axleCnd1 = null;
	String [] axleCnd2 = null;

	Boolean bus = false;
	/**
	 * Captured in initView so the static loadNext can replace the screen without a fragment
	 * instance.
	 */
	public static FragmentManager fragmentM;
    String TAG = this.getClass().getSimpleName();
	/**
	 * Inflates the form and routes the Next button to ClickNext. The root is stored in the static
	 * view field before initView runs, so setBackDrawable calls made while jsonToText restores
	 * saved answers can already find their buttons.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		Log.i(TAG, "onCreateView");
		View v = inflater.inflate(R.layout.valuation_step_three_ce, container,
				false);
		btNextCE = (Button) v.findViewById(R.id.btNextCE);
		btNextCE.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				ClickNext();
			}
		});
		view = v;
		initView(v);

		return v;
	}

    LinearLayout llHPABankCE;
    /**
     * Brand list for the tyre pickers. An entry's position plus one is the code sent, so "MRF" is
     * "1" and "RETREAD" is "8". Reordering it changes both the codes sent and how saved codes are
     * read back in jsonToText.
     */
    static String[] strTyre= new String[] {"MRF", "JK TYRE", "APOLLO", "LOCA MAKE","CEAT","GOODYEAR","METRO","RETREAD"};
    /**
     * Condition list for the tyre pickers, coded the same way: "0" is "1", "50" is "3" and "90" is
     * "5".
     */
    static String[] strTyreCondition= new String[] {"0", "25", "50", "75", "90"};

    static TextView etT11CE, etT12CE, etT21CE, etT22CE, etT31CE, etT32CE, etT41CE, etT42CE, etT51CE, etT52CE, etT61CE, etT62CE, etT71CE, etT72CE, etT81CE, etT82CE;
    Button butHPACE1, butHPACE2;
    String noOfTyres = "";
    static Spinner srILCE;
    static EditText etNOTCE;
    String strIL = "";
	/**
	 * The hosting activity, kept static so the static overloads can reach resources for drawables.
	 */
	static Activity res;
	ArrayAdapter<CharSequence> adapter = null;

	LinearLayout llIVCE;
	static LinearLayout llBFee;
	/**
	 * Must run after the layout is inflated. It stores the fragment manager and activity for the
	 * static methods, binds all widgets and restores or fetches answers, then marks stepDetail as
	 * "2".
	 */
	public void initView(View view) {
		fragmentM = getFragmentManager();

		axleCnd1 = new ArrayList();
		res = getActivity();

		// Clears answers left in the static fields by an earlier instance, so a new form starts
		// empty unless jsonToText restores it below.
		butKYCE = butBCE = butMCCE = butBFCE = butVSCE = butMTCCE = butECCE = butMOCE = butCVCCE = butRCCE = butINCE = butIVCEStr = butHPACEYS = butHPACEStr = butYardStr= butTXCEStr="";
		butBFee = butBFeeAmount = "";
		tyre1Brand = tyre1Pg =  tyre2Brand = tyre2Pg= tyre3Brand = tyre3Pg= tyre4Brand = tyre4Pg= tyre5Brand = tyre5Pg= tyre6Brand = tyre6Pg= tyre7Brand = tyre7Pg= tyre8Brand = tyre8Pg="";

		llHPABankCE = (LinearLayout) view.findViewById(R.id.llHPABankCE);
		srILCE = (Spinner) view.findViewById(R.id.srILCE);
        etNOTCE=view.findViewById(R.id.etNOTCE);

        etT11CE=view.findViewById(R.id.etT11CE);
        etT12CE=view.findViewById(R.id.etT12CE);
        etT21CE=view.findViewById(R.id.etT21CE);
        etT22CE=view.findViewById(R.id.etT22CE);
        etT31CE=view.findViewById(R.id.etT31CE);
        etT32CE=view.findViewById(R.id.etT32CE);
        etT41CE=view.findViewById(R.id.etT41CE);
        etT42CE=view.findViewById(R.id.etT42CE);
        etT51CE=view.findViewById(R.id.etT51CE);
        etT52CE=view.findViewById(R.id.etT52CE);
        etT61CE=view.findViewById(R.id.etT61CE);
        etT62CE=view.findViewById(R.id.etT62CE);
        etT71CE=view.findViewById(R.id.etT71CE);
        etT72CE=view.findViewById(R.id.etT72CE);
        etT81CE=view.findViewById(R.id.etT81CE);
        etT82CE=view.findViewById(R.id.etT82CE);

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
		llBFee = (LinearLayout) view.findViewById(R.id.llBFee);

		butBFee1 = (Button) view.findViewById(R.id.butBFee1);
		butBFee2 = (Button) view.findViewById(R.id.butBFee2);

		Log.e(TAG, Mainscreen.strFee_Type+"-"+Mainscreen.strVehiType);
		// The buyer-fee row appears only for fee type "1", the same condition ClickNext checks and
		// jsonMake uses to add the fee keys.
		if (Mainscreen.strFee_Type.equals("1")) {
			llBFee.setVisibility(View.VISIBLE);
		} else {
			llBFee.setVisibility(View.GONE);
		}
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
		etT11CE.setOnClickListener(this);
		etT21CE.setOnClickListener(this);
		etT31CE.setOnClickListener(this);
		etT41CE.setOnClickListener(this);
		etT51CE.setOnClickListener(this);
		etT61CE.setOnClickListener(this);
		etT71CE.setOnClickListener(this);
		etT81CE.setOnClickListener(this);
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
		
		// A saved "step3final" JSON takes priority: it is parsed and painted back into the form,
		// and a parse failure just leaves the form empty. Without it, field data is requested from
		// "getValFields" only when stepDetail is "3" or fromQC is "True".
		if (!Util.getstringvaluefromkey(getActivity(), "step3final").equals("")) {
			try {
				jsonToText(new JSONObject(Util.getstringvaluefromkey(getActivity(), "step3final")));
			} catch (JSONException e) {
				e.printStackTrace();
			}
		} else {
			if (Util.getstringvaluefromkey(getActivity(), "stepDetail").equals("3")) {
				WebServicesCall.webCall(getActivity(), getContext(), jsonMakeforFields(), "getValFields");
			} else if (Util.getstringvaluefromkey(getActivity(), "fromQC").equals("True")) {
				WebServicesCall.webCall(getActivity(), getContext(), jsonMakeforFields(), "getValFields");
			}
		}

		// Runs after the check above, so the stepDetail value read there is the one stored before
		// this screen opened.
		Util.setvalueAgainstKey(getActivity(),"stepDetail","2");



	}

	/**
	 * Builds the "getValFields" request from the stored access token, vehicle category "6" and the
	 * current lead id in Mainscreen.
	 */
	public JSONObject jsonMakeforFields() {
		JSONObject loginObject = new JSONObject();
		try {
			loginObject.put("access_token", Util.getstringvaluefromkey(
					getActivity(), "accessToken"));
			loginObject.put("vehicle_cat", "6");
			loginObject.put("lead_id", Mainscreen.strLeadId);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return loginObject;
	}

	/**
	 * Paints the clicked button with the drawable for ratingId1, from 1 very bad up to 5 very
	 * good, and greys the group's other buttons whose ids are passed in ratingId2 to ratingId5; 0
	 * marks an unused slot. A ratingId1 outside 1 to 5 leaves the clicked button's background
	 * unchanged.
	 */
	@SuppressWarnings("deprecation")
	public void setBackDrawable(View v, int ratingId1, int ratingId2,int ratingId3,int ratingId4, int ratingId5) {

		// The clicked view is cast to Button, so only button cases in onClick call this; tyre text
		// views never do.
		Button b1 = (Button) v;

		switch (ratingId1) {
		case 1:
			b1.setBackgroundDrawable(getResources().getDrawable( R.drawable.vry_bad));
			break;
		case 2:
			b1.setBackgroundDrawable(getResources().getDrawable( R.drawable.bad_btn));
			break;
		case 3:
			b1.setBackgroundDrawable(getResources().getDrawable( R.drawable.avg_btn));
			break;
		case 4:
			b1.setBackgroundDrawable(getResources().getDrawable( R.drawable.gud_btn));
			break;
		case 5:
			b1.setBackgroundDrawable(getResources().getDrawable( R.drawable.vrygud_btn));
			break;
		}

		// Siblings are looked up in the static view, so this relies on onCreateView having set it
		// to this fragment's layout.
		if (ratingId2 != 0) {
			Button b6 = (Button) view.findViewById(ratingId2);
			b6.setBackgroundDrawable(getResources().getDrawable(R.drawable.grey_btn));
		}
		if (ratingId3 != 0) {
			Button b2 = (Button) view.findViewById(ratingId3);
			b2.setBackgroundDrawable(getResources().getDrawable(R.drawable.grey_btn));
		}
		if (ratingId4 != 0) {
			Button b3 = (Button) view.findViewById(ratingId4);
			b3.setBackgroundDrawable(getResources().getDrawable(R.drawable.grey_btn));
		}
		if (ratingId5 != 0) {
			Button b4 = (Button) view.findViewById(ratingId5);
			b4.setBackgroundDrawable(getResources().getDrawable(R.drawable.grey_btn));
		}

	}

	/**
	 * Dispatches every tap in the form by view id. For rating groups, each case fixes the colour
	 * passed to setBackDrawable and the code stored, and these do not always follow button order;
	 * for example butBCE1 stores "1" with the very good colour. Date, bank, tyre and fee cases
	 * hand off to Util pickers or CashPopup instead.
	 */
	public void onClick(View v) {
		Log.e(TAG,"loadbody"+v.getId());
		switch (v.getId()) {
		case R.id.butBCE1:
			setBackDrawable(v, 5, R.id.butBCE2, R.id.butBCE3, R.id.butBCE4, 0);
			butBCE = "1";
			break;
		case R.id.butBCE2:
			setBackDrawable(v, 3, R.id.butBCE1, R.id.butBCE3, R.id.butBCE4, 0);
			butBCE = "2";
			break;
		case R.id.butBCE3:
			setBackDrawable(v, 2, R.id.butBCE2, R.id.butBCE1, R.id.butBCE4, 0);
			butBCE = "3";
			break;
		case R.id.butBCE4:
			setBackDrawable(v,1, R.id.butBCE2, R.id.butBCE3,R.id.butBCE1, 0);
			butBCE = "4";
			break;
		case R.id.butKYCE1:
			setBackDrawable(v, 5, R.id.butKYCE2, 0, 0, 0);
			butKYCE = "1";
			break;
		case R.id.butKYCE2:
			setBackDrawable(v, 1, R.id.butKYCE1, 0, 0, 0);
			butKYCE = "2";
			break;
		case R.id.butBFCE1:
			setBackDrawable(v, 2, R.id.butBFCE2, R.id.butBFCE3,R.id.butBFCE4, 0);
			butBFCE = "1";
			break;
		case R.id.butBFCE2:
			setBackDrawable(v,3,R.id.butBFCE1, R.id.butBFCE3,R.id.butBFCE4,0);
			butBFCE = "2";
			break;
		case R.id.butBFCE3:
			setBackDrawable(v,4, R.id.butBFCE2, R.id.butBFCE1,R.id.butBFCE4,0);
			butBFCE = "3";
			break;
		case R.id.butBFCE4:
			setBackDrawable(v,1, R.id.butBFCE2, R.id.butBFCE3,R.id.butBFCE1,0);
			butBFCE = "4";
			break;
		case R.id.butOACE1:
			setBackDrawable(v, 2, R.id.butOACE2,R.id.butOACE3, R.id.butOACE4, 0);
			butOACE = "1";
			break;
		case R.id.butOACE2:
			setBackDrawable(v, 3, R.id.butOACE1,R.id.butOACE3, R.id.butOACE4, 0);
			butOACE = "2";
			break;
		case R.id.butOACE3:
			setBackDrawable(v, 4, R.id.butOACE2,R.id.butOACE1, R.id.butOACE4, 0);
			butOACE = "3";
			break;
		case R.id.butOACE4:
			setBackDrawable(v, 1, R.id.butOACE2,R.id.butOACE3, R.id.butOACE1, 0);
			butOACE = "4";
			break;
		case R.id.butVSCE1:
			setBackDrawable(v, 5, R.id.butVSCE2, 0, 0, 0);
			butVSCE = "1";
			break;
		case R.id.butVSCE2:
			setBackDrawable(v, 1, R.id.butVSCE1, 0, 0, 0);
			butVSCE = "2";
			break;
		case R.id.butMCCE1:
			setBackDrawable(v,1,  R.id.butMCCE2, R.id.butMCCE3,R.id.butMCCE4,R.id.butMCCE5);
			butMCCE = "1";
			break;
		case R.id.butMCCE2:
			setBackDrawable(v, 2, R.id.butMCCE1, R.id.butMCCE3,R.id.butMCCE4,R.id.butMCCE5);
			butMCCE = "2";
			break;
		case R.id.butMCCE3:
			setBackDrawable(v,3, R.id.butMCCE2, R.id.butMCCE1,R.id.butMCCE4,R.id.butMCCE5);
			butMCCE = "3";
			break;
		case R.id.butMCCE4:
			setBackDrawable(v,4, R.id.butMCCE2, R.id.butMCCE3,R.id.butMCCE1,R.id.butMCCE5);
			butMCCE = "4";
			break;
		case R.id.butMCCE5:
			setBackDrawable(v,5, R.id.butMCCE2, R.id.butMCCE3,R.id.butMCCE4,R.id.butMCCE1);
			butMCCE = "5";
			break;
		// Engine condition codes follow a different order from the buttons: butECCE1 to butECCE5
		// store "2", "5", "1", "3" and "4". jsonToText lists the buttons in the matching order
		// (ECCE3, ECCE1, ECCE4, ECCE5, ECCE2), so a saved code returns to the button that set it.
		// Both places must change together.
		case R.id.butECCE1:
			setBackDrawable(v,2,R.id.butECCE2,  R.id.butECCE3,R.id.butECCE4,R.id.butECCE5);
			butECCE = "2";
			break;
		case R.id.butECCE2:
			setBackDrawable(v,3, R.id.butECCE1,R.id.butECCE3,R.id.butECCE4,R.id.butECCE5);
			butECCE = "5";
			break;
		case R.id.butECCE3:
			setBackDrawable(v,4, R.id.butECCE2,R.id.butECCE1, R.id.butECCE4,R.id.butECCE5);
			butECCE = "1";
			break;
		case R.id.butECCE4:
			setBackDrawable(v, 1,R.id.butECCE2, R.id.butECCE3, R.id.butECCE1, R.id.butECCE5);
			butECCE = "3";
			break;
		case R.id.butECCE5:
			setBackDrawable(v, 1, R.id.butECCE2, R.id.butECCE3, R.id.butECCE1, R.id.butECCE4);
			butECCE = "4";
			break;
		case R.id.butMOCE1:
			setBackDrawable(v, 5, R.id.butMOCE2, 0, 0, 0);
			butMOCE = "1";
			break;
		case R.id.butMOCE2:
			setBackDrawable(v, 1, R.id.butMOCE1, 0, 0, 0);
			butMOCE = "2";
			break;
		// Marks the insurance validity as picked and hands the button to Util.setDate; jsonMake
		// sends the button's text, not this flag.
		case R.id.butIVCE:
			setBackDrawable(v, 5, 0, 0, 0, 0);
			Util.setDate(v, getActivity());
			butIVCEStr = "1";
			break;
		// Choosing yes shows the bank row. Both yes and no clear the bank flag, so after switching
		// to yes ClickNext rejects the form until a bank is picked again with butHPACE.
		case R.id.butHPACE1:
			setBackDrawable(v, 5, R.id.butHPACE2, 0, 0, 0);
			llHPABankCE.setVisibility(View.VISIBLE);
			butHPACEYS = "1";
			butHPACEStr = "";
			break;
		case R.id.butHPACE2:
			setBackDrawable(v, 1, R.id.butHPACE1, 0, 0, 0);
			llHPABankCE.setVisibility(View.GONE);
			butHPACEYS = "2";
			butHPACEStr = "";
			break;
		// The bank flag is set as soon as the picker is opened, before any choice; the bank itself
		// is read from the button text in jsonMake.
		case R.id.butHPACE:
			butHPACEStr = "1";
			Util.setAlertDialog(v, getActivity(),"HPA Bank", Util.getHpaBank);
			break;
		// Tax validity uses the same date picker. ClickNext overwrites butTXCEStr with the button
		// text, so its check is on that text, not on this flag.
		case R.id.butTXCE:
			setBackDrawable(v, 5, 0, 0, 0, 0);
			Util.setDate(v, getActivity());
			butTXCEStr = "1";
			break;

			case R.id.butCVCCE1:
				setBackDrawable(v, 5, R.id.butCVCCE2, 0, 0, 0);
				butCVCCE = "1";
				break;
			case R.id.butCVCCE2:
				setBackDrawable(v, 1, R.id.butCVCCE1, 0, 0, 0);
				butCVCCE = "2";
				break;
			case R.id.butRCCE1:
				setBackDrawable(v, 5, R.id.butRCCE2,R.id.butRCCE3,R.id.butRCCE4, 0);
				butRCCE = "1";
				break;
			case R.id.butRCCE2:
				setBackDrawable(v, 4, R.id.butRCCE1,R.id.butRCCE3,R.id.butRCCE4, 0);
				butRCCE = "2";
				break;
			case R.id.butRCCE3:
				setBackDrawable(v, 3, R.id.butRCCE2,R.id.butRCCE1,R.id.butRCCE4, 0);
				butRCCE = "3";
				break;
			case R.id.butRCCE4:
				setBackDrawable(v, 1, R.id.butRCCE2,R.id.butRCCE3,R.id.butRCCE1, 0);
				butRCCE = "4";
				break;
			// Insurance answers 1 and 2 show the insurance validity row and answer 3 hides it;
			// ClickNext does not require that row's date.
			case R.id.butINCE1:
				setBackDrawable(v, 5,R.id.butINCE2, R.id.butINCE3, 0,0);
				butINCE = "1";
				llIVCE.setVisibility(View.VISIBLE);
				break;
			case R.id.butINCE2:
				setBackDrawable(v, 4,R.id.butINCE1, R.id.butINCE3, 0,0);
				butINCE = "2";
				llIVCE.setVisibility(View.VISIBLE);
				break;
			case R.id.butINCE3:
				setBackDrawable(v, 1,R.id.butINCE2, R.id.butINCE1, 0,0);
				butINCE = "3";
				llIVCE.setVisibility(View.GONE);
				break;

		// Yes on buyer fee opens CashPopup for the amount. No clears any amount typed earlier, so
		// jsonMake then omits buyer_fees_amount.
		case R.id.butBFee1:
			butBFee = "1";
			setBackDrawable(v, 5, R.id.butBFee2, 0, 0, 0);
			CashPopup();
			break;


		case R.id.butBFee2:
			butBFee = "2";
			setBackDrawable(v, 1, R.id.butBFee1, 0, 0, 0);
			butBFeeAmount = "";
			break;
			// Each tyre has a brand view (id ending 1) and a condition view (id ending 2). etT1
			// and etT2 are titled Big Tyre 1 and 2, and etT3 to etT8 Small Tyre 1 to 6. The tapped
			// view is handed to Util.setAlertDialogTV with the matching list, and ClickNext later
			// reads the label from that view's text.
			case R.id.etT11CE:
				Util.setAlertDialogTV(v, getActivity(),"Big Tyre 1", strTyre);
				break;
			case R.id.etT12CE:
				Util.setAlertDialogTV(v, getActivity(),"Big Tyre 1", strTyreCondition);
				break;
			case R.id.etT21CE:
				Util.setAlertDialogTV(v, getActivity(),"Big Tyre 2", strTyre);
				break;
			case R.id.etT22CE:
				Util.setAlertDialogTV(v, getActivity(),"Big Tyre 2", strTyreCondition);
				break;
			case R.id.etT31CE:
				Util.setAlertDialogTV(v, getActivity(),"Small Tyre 1", strTyre);
				break;
			case R.id.etT32CE:
				Util.setAlertDialogTV(v, getActivity(),"Small Tyre 1", strTyreCondition);
				break;
			case R.id.etT41CE:
				Util.setAlertDialogTV(v, getActivity(),"Small Tyre 2", strTyre);
				break;
			case R.id.etT42CE:
				Util.setAlertDialogTV(v, getActivity(),"Small Tyre 2", strTyreCondition);
				break;
			case R.id.etT51CE:
				Util.setAlertDialogTV(v, getActivity(),"Small Tyre 3", strTyre);
				break;
			case R.id.etT52CE:
				Util.setAlertDialogTV(v, getActivity(),"Small Tyre 3", strTyreCondition);
				break;
			case R.id.etT61CE:
				Util.setAlertDialogTV(v, getActivity(),"Small Tyre 4", strTyre);
				break;
			case R.id.etT62CE:
				Util.setAlertDialogTV(v, getActivity(),"Small Tyre 4", strTyreCondition);
				break;
			case R.id.etT71CE:
				Util.setAlertDialogTV(v, getActivity(),"Small Tyre 5", strTyre);
				break;
			case R.id.etT72CE:
				Util.setAlertDialogTV(v, getActivity(),"Small Tyre 5", strTyreCondition);
				break;
			case R.id.etT81CE:
				Util.setAlertDialogTV(v, getActivity(),"Small Tyre 6", strTyre);
				break;
			case R.id.etT82CE:
				Util.setAlertDialogTV(v, getActivity(),"Small Tyre 6", strTyreCondition);
				break;
		}

	}



	/**
	 * Asks for the collected buyer fee in a dialog whose input uses type 2, the numeric input
	 * class, prefilled with the last amount or "0". It cannot be cancelled and offers only OK, so
	 * once shown it ends with butBFeeAmount set; an empty entry becomes "0".
	 */
	public void CashPopup() {
		AlertDialog.Builder alert = new AlertDialog.Builder(getContext());
		alert.setTitle("Buyer Fees");
		alert.setMessage("Collected Amount");
		final EditText input = new EditText(getContext());
		input.setInputType(2);
		if(!butBFeeAmount.equals("")){
			input.setText(butBFeeAmount);
		} else {
			input.setText("0");
		}
		alert.setView(input);
		alert.setCancelable(false);
		alert.setPositiveButton("OK", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int whichButton) {
				String trim = input.getEditableText().toString().trim();
				if(trim.equals("")){
					trim="0";
				}
				butBFeeAmount = trim;
				dialog.dismiss();
			}
		});
		AlertDialog alert2 = alert.create();
		alert2.show();
	}

	/**
	 * Runs on Next. It copies the tax date, inspected location, tyre count and the sixteen tyre
	 * labels from the views into fields, logs the payload, then checks and submits it. Any empty
	 * required answer shows "Please Select all fields"; the insurance date and the fee amount are
	 * not required.
	 */
	public void ClickNext() {

        butTXCEStr =butTXCE.getText().toString();
		// strIL is the spinner's label text; jsonMake converts it with getVehiInsLoc, while the
		// check below only rejects an empty label.
		strIL=srILCE.getSelectedItem().toString();
		noOfTyres=etNOTCE.getText().toString();
        tyre1Brand =etT11CE.getText().toString();
		tyre1Pg=etT12CE.getText().toString();
		tyre2Brand =etT21CE.getText().toString();
		tyre2Pg=etT22CE.getText().toString();
		tyre3Brand =etT31CE.getText().toString();
		tyre3Pg=etT32CE.getText().toString();
		tyre4Brand =etT41CE.getText().toString();
		tyre4Pg=etT42CE.getText().toString();
		tyre5Brand =etT51CE.getText().toString();
		tyre5Pg=etT52CE.getText().toString();
		tyre6Brand =etT61CE.getText().toString();
		tyre6Pg=etT62CE.getText().toString();
		tyre7Brand =etT71CE.getText().toString();
		tyre7Pg=etT72CE.getText().toString();
		tyre8Brand =etT81CE.getText().toString();
		tyre8Pg=etT82CE.getText().toString();

		// The access token is left out of the logged payload
		JSONObject logObject = jsonMake();
		logObject.remove("access_token");
		Log.e("step3", logObject.toString());

		// The tyre count only has to be non-empty; its value is not compared with the tyre fields,
		// and all sixteen of those are required.
		if (butKYCE.equals("") || butBCE.equals("") || butMCCE.equals("") || butBFCE.equals("") ||
                butVSCE.equals("") || noOfTyres.equals("") || butMCCE.equals("") || butECCE.equals("")
				|| butMOCE.equals("")   || butCVCCE.equals("") || butRCCE.equals("") || butINCE.equals("") || butHPACEYS.equals("")
				|| strIL.equals("") || butTXCEStr.equals("")||tyre1Brand.equals("")||tyre1Pg.equals("")||tyre2Brand.equals("")||tyre2Pg.equals("")||tyre3Brand.equals("")
			||tyre3Pg.equals("")||tyre4Brand.equals("")||tyre4Pg.equals("")||tyre5Brand.equals("")||tyre5Pg.equals("")||tyre6Brand.equals("")||tyre6Pg.equals("")
			||tyre7Brand.equals("")||tyre7Pg.equals("")||tyre8Brand.equals("")||tyre8Pg.equals("")) {
			Util.alertMessage(getActivity(), "Please Select all fields");
		} else {
			String userType = Util.getstringvaluefromkey(getActivity(), "usertype");
			try {
				// With HPA yes, a bank must also have been picked; then, as in the no branch, fee
				// type "1" also needs a buyer-fee answer. The no branch folds the same fee check
				// into one condition.
				if (butHPACEYS.equals("1")) {
					if (!butHPACEStr.equals("")) {
						if (Mainscreen.strFee_Type.equals("1")) {
							if (!butBFee.equals("")) {
								// When UtilMethods.proceedWithNewFlow returns true for the stored
								// user type, the payload goes through webCallNewFlow under "step3"
								// with a new MyJobFragment; otherwise it goes through webCall
								// under "FWStep3". The lead_id put here replaces the one jsonMake
								// already added, with the same value.
								if(UtilMethods.Companion.proceedWithNewFlow(userType)){
									JSONObject jsonObject = jsonMake();
									jsonObject.put("lead_id", Mainscreen.strLeadId);
									WebServicesCall.webCallNewFlow(getActivity(), getContext(), jsonObject, "step3", new MyJobFragment());
								}
								else{
									WebServicesCall.webCall(getActivity(), getContext(), jsonMake(), "FWStep3");
								}
							} else {
								Util.alertMessage(getActivity(), "Please Select Buyer Fee fields");
							}

						} else {
							if(UtilMethods.Companion.proceedWithNewFlow(userType)){
								JSONObject jsonObject = jsonMake();
								jsonObject.put("lead_id", Mainscreen.strLeadId);
								WebServicesCall.webCallNewFlow(getActivity(), getContext(), jsonObject, "step3", new MyJobFragment());
							}
							else{
								WebServicesCall.webCall(getActivity(), getContext(), jsonMake(), "FWStep3");
							}
						}
					} else {
						Util.alertMessage(getActivity(), "Please Select all fields");
					}
				} else {

					if (Mainscreen.strFee_Type.equals("1") && butBFee.equals("")) {
						Util.alertMessage(getActivity(), "Please Select Buyer Fee fields");
					} else if (UtilMethods.Companion.proceedWithNewFlow(userType)) {
						JSONObject jsonObject = jsonMake();
						jsonObject.put("lead_id", Mainscreen.strLeadId);
						WebServicesCall.webCallNewFlow(getActivity(), getContext(), jsonObject, "step3", new MyJobFragment());
					} else {
						WebServicesCall.webCall(getActivity(), getContext(), jsonMake(), "FWStep3");
					}
			} } catch (Exception e) {
				// JSONException from put, and any other exception thrown while building or
				// sending, is caught here and only logged, so the user sees no message.
				Log.i(TAG, "ClickNext: ");
			}
		}

	}
    /**
     * Returns the 1-based position of the brand in strTyre as a string, e.g. "APOLLO" gives "3";
     * an unlisted or empty brand gives "". The loop does not stop at a match, which changes
     * nothing because the entries are distinct.
     */
    public  String getTyreMake(String tyre_make) {
        String tyre = "";
        for (int i = 0; i < strTyre.length; i++) {
            if (tyre_make.equals(strTyre[i])) {
                tyre = String.valueOf(i + 1);
            }
        }
        return tyre;
    }
    /**
     * The same lookup for conditions: "75" gives "4", and anything unlisted gives "".
     */
    public  String getTyreCond(String tyre_cond) {
        String tyreC = "";
        for (int i = 0; i < strTyreCondition.length; i++) {
            if (tyre_cond.equals(strTyreCondition[i])) {
                tyreC = String.valueOf(i+1);
            }
        }
        return tyreC;
    }
	/**
	 * Codes the inspected location label, from YARD as "1" to HIGHWAY as "5"; any other label,
	 * including an empty one, gives "". jsonToText reads this code back as a spinner position.
	 */
	public  String getVehiInsLoc( String loc) {
		String ili = "";
		switch (loc) {
			case "YARD":
				ili = "1";
				break;
			case "RESIDENT":
				ili = "2";
				break;
			case "RTO":
				ili = "3";
				break;
			case "POLICE STATION":
				ili = "4";
				break;
			case "HIGHWAY":
				ili = "5";
				break;
		}
		return ili;
	}
	/**
	 * Builds the step-three payload from the stored codes and from the text of the insurance, bank
	 * and tax buttons. Tyres go out as codes, so a tyre label not found in the lists sends "".
	 * ClickNext also uses this payload, minus the token, for its log line.
	 */
	public JSONObject jsonMake() {
		JSONObject loginObject = new JSONObject();

		try {
			loginObject.put("access_token", Util.getstringvaluefromkey(getActivity(), "accessToken"));
			loginObject.put("vehi_category", "6");
			loginObject.put("lead_id", Mainscreen.strLeadId);
			loginObject.put("keys", butKYCE);
			loginObject.put("battery", butBCE);
			loginObject.put("mech_cond", butMCCE);
			loginObject.put("body_frame", butBFCE);
			loginObject.put("vehi_starting", butVSCE);
            loginObject.put("no_of_tyres",noOfTyres);
			loginObject.put("engine_condition", butECCE);
			loginObject.put("mech_operational", butMOCE);
			loginObject.put("current_vehi_condition", butCVCCE);
			loginObject.put("rc_status", butRCCE);
			loginObject.put("insurance", butINCE);
			loginObject.put("insurance_validity", butIVCE.getText().toString());
			loginObject.put("hpa", butHPACEYS);
			loginObject.put("hpa_bank", butHPACE.getText().toString());
			loginObject.put("inspected_location", getVehiInsLoc(strIL));
            loginObject.put("tax_validity", butTXCE.getText().toString());
            loginObject.put("tyre1_make", getTyreMake(tyre1Brand));
            loginObject.put("tyre1_per", getTyreCond(tyre1Pg));
            loginObject.put("tyre2_make", getTyreMake(tyre2Brand));
            loginObject.put("tyre2_per", getTyreCond(tyre2Pg));
            loginObject.put("tyre3_make", getTyreMake(tyre3Brand));
            loginObject.put("tyre3_per", getTyreCond(tyre3Pg));
            loginObject.put("tyre4_make", getTyreMake(tyre4Brand));
            loginObject.put("tyre4_per", getTyreCond(tyre4Pg));
            loginObject.put("tyre5_make", getTyreMake(tyre5Brand));
            loginObject.put("tyre5_per", getTyreCond(tyre5Pg));
            loginObject.put("tyre6_make", getTyreMake(tyre6Brand));
            loginObject.put("tyre6_per", getTyreCond(tyre6Pg));
            loginObject.put("tyre7_make", getTyreMake(tyre7Brand));
            loginObject.put("tyre7_per", getTyreCond(tyre7Pg));
            loginObject.put("tyre8_make", getTyreMake(tyre8Brand));
            loginObject.put("tyre8_per", getTyreCond(tyre8Pg));

			// Buyer-fee keys are added only for fee type "1", and the amount only when one was
			// entered, so a no answer carries just buyer_fees_r_n.
			if (Mainscreen.strFee_Type.equals("1")) {
				loginObject.put("buyer_fees_r_n", butBFee);
				if (!butBFeeAmount.equals("")) {
					loginObject.put("buyer_fees_amount", butBFeeAmount);
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return loginObject;

	}

	/**
	 * Swaps the frame container to a new MyJobFragment through the manager saved in initView, so
	 * it only works after initView has run. Being static, it can be called without an instance.
	 */
	public static void loadNext() {


		Fragment newGCfragment = new MyJobFragment();
		FragmentTransaction transaction = fragmentM.beginTransaction();
		transaction.replace(R.id.frame, newGCfragment);
		transaction.commit();
	}
	/**
	 * Puts a saved step-three JSON back into the form and the static fields, using the view and
	 * activity stored by onCreateView and initView. Missing keys read as "" through optString, and
	 * the static setBackDrawable ignores such values, leaving those groups unpainted. It also
	 * replaces Mainscreen.strLeadId with the saved lead.
	 */
	public static void jsonToText(JSONObject json) {
		try {
			Mainscreen.strLeadId = json.optString("lead_id");

			butKYCE =   json.optString("keys");
			setBackDrawable(butKYCE, R.id.butKYCE1,R.id.butKYCE2, 0,0, 0);
			butBCE = json.optString("battery");
			setBackDrawable(butBCE, R.id.butBCE1, R.id.butBCE2, R.id.butBCE3, R.id.butBCE4, 0);
			butMCCE = json.optString("mech_cond");
			setBackDrawable(butMCCE, R.id.butMCCE1, R.id.butMCCE2, R.id.butMCCE3, R.id.butMCCE4, R.id.butMCCE5);
			butBFCE = json.optString("body_frame");
			setBackDrawable(butBFCE, R.id.butBFCE1, R.id.butBFCE2, R.id.butBFCE3, R.id.butBFCE4, 0);
			butVSCE = json.optString("vehi_starting");
			setBackDrawable(butVSCE, R.id.butVSCE1, R.id.butVSCE2, 0, 0, 0);
            etNOTCE.setText(json.optString("no_of_tyres"));
			butECCE =  json.optString("engine_condition");
			setBackDrawable(butECCE, R.id.butECCE3, R.id.butECCE1, R.id.butECCE4, R.id.butECCE5, R.id.butECCE2);
			butMOCE =  json.optString("mech_operational");
			setBackDrawable(butMOCE, R.id.butMOCE1, R.id.butMOCE2, 0, 0, 0);
			butCVCCE = json.optString("current_vehi_condition");
			setBackDrawable(butCVCCE, R.id.butCVCCE1, R.id.butCVCCE2, 0, 0, 0);
			butRCCE =  json.optString("rc_status");
			setBackDrawable(butRCCE, R.id.butRCCE1, R.id.butRCCE2, R.id.butRCCE3,  R.id.butRCCE4, 0);
			butINCE =  json.optString("insurance");
			setBackDrawable(butINCE, R.id.butINCE1, R.id.butINCE2, R.id.butINCE3, 0, 0);
			butIVCE.setText( json.optString("insurance_validity"));
			butHPACEYS = json.optString("hpa");
			setBackDrawable(butHPACEYS, R.id.butHPACE1, R.id.butHPACE2, 0, 0, 0);

			// The buyer-fee part has its own catch, so a failure there does not skip the fields
			// restored after it.
			try {
				butBFee =  json.optString("buyer_fees_r_n");
				setBackDrawable(butBFee, R.id.butBFee1, R.id.butBFee2, 0, 0, 0);
				butBFeeAmount = json.optString("buyer_fees_amount");
			} catch (Exception e) {
			}
            // The stored location code is used directly as the spinner position. An empty code,
            // sent when Select was left, keeps the spinner on Select. If it is not a number,
            // parseInt throws and the method returns here, which leaves tax validity, HPA bank and
            // every tyre unset.
            if (!json.optString("inspected_location").equals("")) {
                srILCE.setSelection(Integer.parseInt(json.optString("inspected_location")));
            }
			// Tax validity and HPA bank are restored as button text, which is what jsonMake and
			// ClickNext read. A non-empty bank also sets the bank flag, so the HPA check in
			// ClickNext passes without picking again.
			butTXCE.setText( json.optString("tax_validity"));
			butHPACE.setText( json.optString("hpa_bank"));
			if (!json.optString("hpa_bank").equals("")) {
				butHPACEStr = "1";
			}
        } catch (Exception e) {
			e.printStackTrace();
			return;
		}
        // Each saved tyre code is turned back into its label, e.g. make "3" becomes "APOLLO" and
        // per "5" becomes "90". The first missing, non-numeric or out-of-range code throws and is
        // caught silently, so that tyre and every tyre after it keep their current text.
        try{
             etT11CE.setText(strTyre[Integer.parseInt(json.optString("tyre1_make"))-1]);
             etT12CE.setText(strTyreCondition[Integer.parseInt(json.optString("tyre1_per"))-1]);
             etT21CE.setText(strTyre[Integer.parseInt(json.optString("tyre2_make"))-1]);
             etT22CE.setText(strTyreCondition[Integer.parseInt(json.optString("tyre2_per"))-1]);
             etT31CE.setText(strTyre[Integer.parseInt(json.optString("tyre3_make"))-1]);
             etT32CE.setText(strTyreCondition[Integer.parseInt(json.optString("tyre3_per"))-1]);
             etT41CE.setText(strTyre[Integer.parseInt(json.optString("tyre4_make"))-1]);
             etT42CE.setText(strTyreCondition[Integer.parseInt(json.optString("tyre4_per"))-1]);
             etT51CE.setText(strTyre[Integer.parseInt(json.optString("tyre5_make"))-1]);
             etT52CE.setText(strTyreCondition[Integer.parseInt(json.optString("tyre5_per"))-1]);
             etT61CE.setText(strTyre[Integer.parseInt(json.optString("tyre6_make"))-1]);
             etT62CE.setText(strTyreCondition[Integer.parseInt(json.optString("tyre6_per"))-1]);
             etT71CE.setText(strTyre[Integer.parseInt(json.optString("tyre7_make"))-1]);
             etT72CE.setText(strTyreCondition[Integer.parseInt(json.optString("tyre7_per"))-1]);
             etT81CE.setText(strTyre[Integer.parseInt(json.optString("tyre8_make"))-1]);
             etT82CE.setText(strTyreCondition[Integer.parseInt(json.optString("tyre8_per"))-1]);

        } catch (Exception e) {
        }
		}

	// Highlights the button for the stored rating value and greys out the rest of its group
	public static void setBackDrawable(String ratingValue ,int ratingId1, int ratingId2,int ratingId3,int ratingId4, int ratingId5) {
		// A value "k" for k from 1 to 5 highlights the k-th id argument with the k-th drawable,
		// from very bad to very good, and greys the other four through butClear. Any other value,
		// including "", changes nothing. Smaller groups pass their ids first, so in a two-button
		// group codes "1" and "2" reach the first and second buttons.
		switch (ratingValue) {
			case "1":
				Button b2 = (Button) view.findViewById(ratingId1);
				b2.setBackgroundDrawable(res.getResources().getDrawable(R.drawable.vry_bad));
				butClear(ratingId2,ratingId3,ratingId4,ratingId5);
				break;
			case "2":
				Button b3 = (Button) view.findViewById(ratingId2);
				b3.setBackgroundDrawable(res.getResources().getDrawable(R.drawable.bad_btn));
				butClear(ratingId1,ratingId3,ratingId4,ratingId5);
				break;
			case "3":
				Button b4 = (Button) view.findViewById(ratingId3);
				b4.setBackgroundDrawable(res.getResources().getDrawable(R.drawable.avg_btn));
				butClear(ratingId2,ratingId1,ratingId4,ratingId5);
				break;
			case "4":
				Button b5 = (Button) view.findViewById(ratingId4);
				b5.setBackgroundDrawable(res.getResources().getDrawable(R.drawable.gud_btn));
				butClear(ratingId2,ratingId3,ratingId1,ratingId5);
				break;
			case "5":
				Button b6 = (Button) view.findViewById(ratingId5);
				b6.setBackgroundDrawable(res.getResources().getDrawable(R.drawable.vrygud_btn));
				butClear(ratingId2,ratingId3,ratingId4,ratingId1);
				break;
		}
	}

	/**
	 * Greys each given button and skips ids of 0, which callers pass for the unused slots of
	 * smaller groups.
	 */
	public static void butClear(int ratingId2,int ratingId3,int ratingId4,int ratingId5){
		if (ratingId2 != 0) {
			Button b6 = (Button) view.findViewById(ratingId2);
			b6.setBackgroundDrawable(res.getResources().getDrawable(R.drawable.grey_btn));
		}
		if (ratingId3 != 0) {
			Button b2 = (Button) view.findViewById(ratingId3);
			b2.setBackgroundDrawable(res.getResources().getDrawable(R.drawable.grey_btn));
		}
		if (ratingId4 != 0) {
			Button b3 = (Button) view.findViewById(ratingId4);
			b3.setBackgroundDrawable(res.getResources().getDrawable(R.drawable.grey_btn));
		}
		if (ratingId5 != 0) {
			Button b4 = (Button) view.findViewById(ratingId5);
			b4.setBackgroundDrawable(res.getResources().getDrawable(R.drawable.grey_btn));
		}
	}
}
