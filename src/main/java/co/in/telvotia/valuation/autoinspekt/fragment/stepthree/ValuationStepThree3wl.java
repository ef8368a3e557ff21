/*
 * Collects the third step of a vehicle valuation form as rows of rating buttons, two spinners,
 * tyre pickers and date buttons, and posts them as one JSON request. onCreateView inflates the
 * layout and calls initView. initView blanks the static selection fields and registers every
 * control with onClick. It then either restores a saved answer set from the "step3final"
 * preference through jsonToText or requests field values with getValFields. Each click paints the
 * chosen button, greys its siblings and stores a code in a static string; ClickNext copies spinner
 * and tyre text into more static fields, checks the HPA choice and, for fee type "1", the buyer
 * fee choice, then posts jsonMake's object as "FWStep3". jsonToText, loadNext and the painting
 * helpers are static, so they act on the root view, activity and fragment manager saved by the
 * latest onCreateView and work only after it has run.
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
import android.view.View.OnClickListener;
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
import co.in.telvotia.valuation.autoinspekt.fragment.MyJobFragment;
import co.in.telvotia.valuation.autoinspekt.util.Util;
import co.in.telvotia.valuation.autoinspekt.util.WebServicesCall;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements OnClickListener itself so that one onClick switch serves every rating button, date
 * button and picker registered in initView; only the Next button gets its own anonymous listener.
 */
public class ValuationStepThree3wl extends Fragment implements OnClickListener {

	/**
	 * Date buttons for the validity and service fields. They are static because the static
	 * jsonToText writes their labels back, and jsonMake sends the text each one shows rather than
	 * a code.
	 */
	static Button butRP3wl, butFCV3wl, butVLS3wl, butTX3wl, butIV3wl;
	/**
	 * Selected codes for the rating rows, one string per row, each "" until a button in that row
	 * is clicked or a saved value is restored. Being static, they outlive any single fragment
	 * instance, which is why initView blanks them before anything reads them.
	 */
	static String butRU3wl = "", butFGF3wl = "", butFGS3wl = "", butLB3wl = "", butLF3wl = "", butLRH3wl = "",
			butLLH3wl = "", butAU3wl = "", butSG3wl = "", butWF3wl = "", butFW3wl = "", butRP3wls = "", butFRG3wl = "",
			butFLH3wl = "", butRRH3wl = "", butRLH3wl = "", butTX3wlstr = "", butRP3wlstr = "", butIV3wlstr = "",
			butFCV3wlstr = "", butVLS3wlstr = "", butFBP3wl = "", butTFBP3wl = "", butHBS3wl = "", butDB3wl = "",
			butPSL3wl = "", butDS3wl = "", butFL3wl = "", butPS3wl = "", butHPA3wl = "", butCH3wl = "";
	/**
	 * Row holding the buyer fee buttons, shown only when Mainscreen.strFee_Type is "1".
	 */
	static LinearLayout llBFee;
	/**
	 * Row shown when insurance option 1 or 2 is picked and hidden for option 3.
	 */
	LinearLayout llIV3wl;
	/**
	 * Further rating codes with the same convention of "" or a digit string; jsonMake sends each
	 * one as it stands, so an untouched row reaches the server as "".
	 */
	static String butFBL3wl = "", butRBL3wl = "", butAC3wl = "", butGSP3wl = "", butPB3wl = "", butCVC3wl = "",
			butRC3wl = "", butIN3wl = "", butST3wl = "", butELS3wl = "", butM3wl = "", butMC3wl = "";
	/**
	 * llHPABank3wl is shown or hidden by the two HPA buttons in onClick.
	 */
	LinearLayout llT13wl, llT23wl, llT33wl, llHPABank3wl;
	/**
	 * btNext3wl runs ClickNext through its own listener; the three battery buttons form a
	 * three-way choice stored in butBattery.
	 */
	Button btNext3wl, butBattery1, butBattery2, butBattery3;
	/**
	 * Button whose label is the chosen HPA bank; tapping it opens the bank picker, and jsonMake
	 * sends its text as hpa_bank.
	 */
	static Button etHPA3wl;
	/**
	 * Saved by initView so that the static loadNext can replace the screen; it stays null until
	 * initView has run once.
	 */
	public static FragmentManager fragmentM;
	List axleCnd1 = null;
	String[] axleCnd2 = null;
	Boolean bus = false;
	/**
	 * Body type and inspected location spinners. Their selected labels are turned into codes by
	 * getBodyType and getVehiInsLoc, and jsonToText selects entries back by position.
	 */
	static Spinner srBT, srIL;
	/**
	 * Tyre pickers for tyres 1 to 3: etT113wl, etT213wl and etT313wl show a make from strTyre,
	 * while etT123wl, etT223wl and etT323wl show a condition from strTyreCondition.
	 */
	static TextView etT113wl, etT123wl, etT213wl, etT223wl, etT313wl, etT323wl;
	/**
	 * etNOT3wl holds the tyre count that ClickNext copies and jsonMake sends as no_of_tyres.
	 */
	static EditText etNOT3wl, etYard;
	EditText etNoOfTyresCV;
	ArrayAdapter<CharSequence> adapter = null;
	/**
	 * Rating buttons that initView looks up and registers for clicks; onClick tells them apart by
	 * view id alone.
	 */
	Button butC3wl1, butC3wl2, butC3wl3, butC3wl4, butC3wl5, butEC3wl1, butEC3wl2, butEC3wl3, butEC3wl4, butEC3wl5,
			butT3wl1, butT3wl2, butSA3wl1, butSA3wl2, butSA3wl3, butSA3wl4, butSA3wl5, butDB3wl1, butDB3wl2,
			butDB3wl3, butDB3wl4, butDB3wl5, butFBL3wl1, butFBL3wl2, butFBL3wl3, butFBL3wl4, butFBL3wl5, butRBL3wl1,
			butRBL3wl2, butRBL3wl3, butRBL3wl4, butRBL3wl5, butAC3wl1, butAC3wl2, butAC3wl3, butAC3wl4, butAC3wl5,
			butGSP3wl1, butGSP3wl2, butGSP3wl3, butGSP3wl4, butGSP3wl5, butPS3wl1, butPS3wl2, butPS3wl3, butPS3wl4,
			butPS3wl5, butPSL3wl1, butPSL3wl2, butPSL3wl3, butPSL3wl4, butPSL3wl5, butDS3wl1, butDS3wl2, butDS3wl3,
			butDS3wl4, butDS3wl5, butFL3wl1, butFL3wl2, butFL3wl3, butFL3wl4, butFL3wl5, butCVC3wl1, butCVC3wl2,
			butCVC3wl3;
	static String butHL3wl = "", butRRM3wl = "", butRB3wl = "", butRED3wl = "", butT3wl = "", butTC3wl = "",
			butKY3wl = "", butC3wl = "", butEC3wl = "", butSA3wl = "", butEL3wl = "", butRBG3wp = "", butRGB3wp = "",
			butBattery = "";
	/**
	 * Text values gathered by ClickNext just before sending: strBt and strIL are spinner labels,
	 * noOfTyres is the typed count, and the tyre brand fields are picker texts that jsonMake
	 * converts into codes.
	 */
	static String etHPA = "", strBt = "", strIL = "", noOfTyres = "", tyre1Brand = "", tyre1Pg = "", tyre2Brand = "",
			tyre2Pg = "", tyre3Brand = "", tyre3Pg = "";

	/**
	 * Tyre makes offered by the make pickers. The code sent for a make is its position plus one,
	 * so "MRF" is "1" and "Retread" is "8", and jsonToText reverses this by index. Reordering or
	 * inserting entries changes the meaning of codes already stored.
	 */
	static String[] strTyre = new String[] { "MRF", "JK Tyre", "Apollo", "Local Make", "Ceat", "Good year", "Metro",
			"Retread" };
	/**
	 * Tyre condition choices. jsonMake sends position plus one, so "0" becomes "1" and "90"
	 * becomes "5", and jsonToText maps codes back through the same positions.
	 */
	static String[] strTyreCondition = new String[] { "0", "25", "50", "75", "90" };
	/**
	 * Activity saved by initView; the static painters need it to reach resources because they have
	 * no fragment instance to ask.
	 */
	static Activity res;
	/**
	 * Root view of the latest onCreateView. Every id lookup in both setBackDrawable methods and in
	 * butClear goes through it, so those ids must belong to this layout.
	 */
	static View view;
	Button butAU3wl1, butAU3wl2;
	/**
	 * Buyer fee yes and no buttons, painted through the same helpers as the rating rows.
	 */
	static Button butBFee1, butBFee2;
	Button butCH3wl1, butCH3wl2, butCH3wl3, butCH3wl4, butCH3wl5,
			butEL3wl1, butEL3wl2, butEL3wl3, butEL3wl4, butEL3wl5, butELS3wl1, butELS3wl2, butFBP3wl1, butFBP3wl2,
			butFBP3wl3, butFBP3wl4, butFBP3wl5, butFGF3wl1, butFGF3wl2, butFGF3wl3, butFGF3wl4, butFGF3wl5,
			butFGS3wl1, butFGS3wl2, butFGS3wl3, butFGS3wl4, butFGS3wl5,
			butFLH3wl1, butFLH3wl2, butFRG3wl1, butFRG3wl2,
			butHBS3wl1, butHBS3wl2, butHBS3wl3, butHBS3wl4, butHBS3wl5, butHL3wl1, butHL3wl2, butHL3wl3,
			butHL3wl4, butHL3wl5, butHPA3wl1, butHPA3wl2, butIN3wl1, butIN3wl2, butIN3wl3, butKY3wl1, butKY3wl2,
			butLB3wl1, butLB3wl2, butLB3wl3, butLB3wl4, butLB3wl5, butLF3wl1, butLF3wl2, butLF3wl3, butLF3wl4, butLF3wl5,
			butLLH3wl1, butLLH3wl2, butLLH3wl3, butLLH3wl4, butLLH3wl5, butLRH3wl1, butLRH3wl2, butLRH3wl3,
			butLRH3wl4, butLRH3wl5, butM3wl1, butM3wl2, butMC3wl1, butMC3wl2, butPB3wl1, butPB3wl2, butPB3wl3,
			butPB3wl4;
	Button butPB3wl5, butRBG3wp1, butRBG3wp2, butRBG3wp3, butRBG3wp4, butRBG3wp5,
			butRC3wl1, butRC3wl2, butRC3wl3, butRC3wl4, butRGB3wp1,
			butRGB3wp2, butRGB3wp3, butRGB3wp4, butRGB3wp5, butRLH3wl1, butRLH3wl2, butRRH3wl1, butRRH3wl2, butRU3wl1,
			butRU3wl2, butSG3wl1, butSG3wl2, butST3wl1,
			butST3wl2;
	Button butTC3wl1, butTC3wl2, butTC3wl3;

	String TAG = getClass().getSimpleName();

	// Rating levels, each mapped to its own button background
	private static final int VERY_BAD = 1;
	private static final int BAD = 2;
	private static final int AVERAGE = 3;
	private static final int GOOD = 4;
	/**
	 * The same five values label the cases of both setBackDrawable methods: the instance one
	 * receives them directly from onClick, and the static one derives them from the codes "1" to
	 * "5".
	 */
	private static final int VERY_GOOD = 5;

	/**
	 * Builds the screen: inflates the layout, gives the Next button its own listener, and stores
	 * the root in the static view before calling initView, because initView may call jsonToText,
	 * whose painting looks buttons up through that field.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View lay2wlObd;
		Log.i(TAG, "onCreateView");
		// attachToRoot is false because the fragment manager adds the returned view to the
		// container itself.
		lay2wlObd = inflater.inflate(R.layout.valuation_step_three_3wl, container, false);
		btNext3wl = lay2wlObd.findViewById(R.id.btNext3wl);
		btNext3wl.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				ClickNext();

			}
		});

		view = lay2wlObd;
		initView(lay2wlObd);

		return lay2wlObd;
	}

	/**
	 * Prepares the form each time the view is created. It first blanks every static selection
	 * field so answers from an earlier instance do not carry over, then finds each control and
	 * registers this fragment as its listener, and finally fills the form from saved data or asks
	 * the server for it. The blanking has to come first, or it would wipe the values that
	 * jsonToText restores below.
	 */
	public void initView(View v) {
		// Kept for loadNext, which is static and cannot ask a fragment for its manager.
		fragmentM = getFragmentManager();
		axleCnd1 = new ArrayList();
		res = getActivity();
		butFGS3wl = "";
		butLB3wl = "";
		butLF3wl = "";
		butLRH3wl = "";
		butLLH3wl = "";
		butAU3wl = "";
		butSG3wl = "";
		butWF3wl = "";
		butFGF3wl = "";
		butFBP3wl = "";
		butRU3wl = "";
		butFW3wl = "";
		butTFBP3wl = "";
		butRP3wlstr = "";
		butHL3wl = "";
		butRRM3wl = "";
		butRB3wl = "";
		butRED3wl = "";
		butHBS3wl = "";
		butDB3wl = "";
		butPSL3wl = "";
		butDS3wl = "";
		butFL3wl = "";
		butPS3wl = "";
		butEL3wl = "";
		butRBG3wp = "";
		butRGB3wp = "";
		butKY3wl = "";
		butST3wl = "";
		butELS3wl = "";
		butM3wl = "";
		butMC3wl = "";
		butFRG3wl = "";
		butFLH3wl = "";
		butRRH3wl = "";
		butRLH3wl = "";
		butC3wl = "";
		butEC3wl = "";
		butT3wl = "";
		butTC3wl = "";
		butSA3wl = "";
		butFBL3wl = "";
		butRBL3wl = "";
		butAC3wl = "";
		butGSP3wl = "";
		butPB3wl = "";
		butCVC3wl = "";
		butRC3wl = "";
		butIN3wl = "";
		butIV3wlstr = "";
		butTX3wlstr = "";
		butRP3wls = "";
		butHPA3wl = "";
		butCH3wl = "";
		butFCV3wlstr = "";
		butVLS3wlstr = "";
		// These statics are written through this, which Java allows; the write still changes the
		// single shared field.
		this.strBt = "";
		this.strIL = "";
		this.noOfTyres = "";
		this.tyre3Brand = "";
		this.tyre3Pg = "";
		this.tyre2Brand = "";
		this.tyre2Pg = "";
		this.tyre1Brand = "";
		this.tyre1Pg = "";
		this.etHPA = "";
		this.butBattery = "";
		this.butBFee = "";

		llHPABank3wl = (LinearLayout) v.findViewById(R.id.llHPABank3wl);
		srBT = (Spinner) v.findViewById(R.id.srBT);
		srIL = (Spinner) v.findViewById(R.id.srIL);
		etNOT3wl = (EditText) v.findViewById(R.id.etNOT3wl);
		etYard = (EditText) v.findViewById(R.id.etYard);

		butRGB3wp1 = (Button) v.findViewById(R.id.butRGB3wp1);
		butRGB3wp2 = (Button) v.findViewById(R.id.butRGB3wp2);
		butRGB3wp3 = (Button) v.findViewById(R.id.butRGB3wp3);
		butRGB3wp4 = (Button) v.findViewById(R.id.butRGB3wp4);
		butRGB3wp5 = (Button) v.findViewById(R.id.butRGB3wp5);

		butRBG3wp1 = (Button) v.findViewById(R.id.butRBG3wp1);
		butRBG3wp2 = (Button) v.findViewById(R.id.butRBG3wp2);
		butRBG3wp3 = (Button) v.findViewById(R.id.butRBG3wp3);
		butRBG3wp4 = (Button) v.findViewById(R.id.butRBG3wp4);
		butRBG3wp5 = (Button) v.findViewById(R.id.butRBG3wp5);

		etT113wl = (TextView) v.findViewById(R.id.etT113wl);
		etT123wl = (TextView) v.findViewById(R.id.etT123wl);

		etT213wl = (TextView) v.findViewById(R.id.etT213wl);
		etT223wl = (TextView) v.findViewById(R.id.etT223wl);

		etT313wl = (TextView) v.findViewById(R.id.etT313wl);
		etT323wl = (TextView) v.findViewById(R.id.etT323wl);

		etHPA3wl = (Button) v.findViewById(R.id.etHPA3wl);

		butRU3wl1 = (Button) v.findViewById(R.id.butRU3wl1);
		butRU3wl2 = (Button) v.findViewById(R.id.butRU3wl2);
		butHL3wl1 = (Button) v.findViewById(R.id.butHL3wl1);
		butHL3wl2 = (Button) v.findViewById(R.id.butHL3wl2);
		butHL3wl3 = (Button) v.findViewById(R.id.butHL3wl3);
		butHL3wl4 = (Button) v.findViewById(R.id.butHL3wl4);
		butHL3wl5 = (Button) v.findViewById(R.id.butHL3wl5);
		butFBP3wl1 = (Button) v.findViewById(R.id.butFBP3wl1);
		butFBP3wl2 = (Button) v.findViewById(R.id.butFBP3wl2);
		butFBP3wl3 = (Button) v.findViewById(R.id.butFBP3wl3);
		butFBP3wl4 = (Button) v.findViewById(R.id.butFBP3wl4);
		butFBP3wl5 = (Button) v.findViewById(R.id.butFBP3wl5);

		butFGF3wl1 = (Button) v.findViewById(R.id.butFGF3wl1);
		butFGF3wl2 = (Button) v.findViewById(R.id.butFGF3wl2);
		butFGF3wl3 = (Button) v.findViewById(R.id.butFGF3wl3);
		butFGF3wl4 = (Button) v.findViewById(R.id.butFGF3wl4);
		butFGF3wl5 = (Button) v.findViewById(R.id.butFGF3wl5);
		butHBS3wl1 = (Button) v.findViewById(R.id.butHBS3wl1);
		butHBS3wl2 = (Button) v.findViewById(R.id.butHBS3wl2);
		butHBS3wl3 = (Button) v.findViewById(R.id.butHBS3wl3);
		butHBS3wl4 = (Button) v.findViewById(R.id.butHBS3wl4);
		butHBS3wl5 = (Button) v.findViewById(R.id.butHBS3wl5);

		butDB3wl1 = (Button) v.findViewById(R.id.butDB3wl1);
		butDB3wl2 = (Button) v.findViewById(R.id.butDB3wl2);
		butDB3wl3 = (Button) v.findViewById(R.id.butDB3wl3);
		butDB3wl4 = (Button) v.findViewById(R.id.butDB3wl4);
		butDB3wl5 = (Button) v.findViewById(R.id.butDB3wl5);
		butFGS3wl1 = (Button) v.findViewById(R.id.butFGS3wl1);
		butFGS3wl2 = (Button) v.findViewById(R.id.butFGS3wl2);
		butFGS3wl3 = (Button) v.findViewById(R.id.butFGS3wl3);
		butFGS3wl4 = (Button) v.findViewById(R.id.butFGS3wl4);
		butFGS3wl5 = (Button) v.findViewById(R.id.butFGS3wl5);

		butLB3wl1 = (Button) v.findViewById(R.id.butLB3wl1);
		butLB3wl2 = (Button) v.findViewById(R.id.butLB3wl2);
		butLB3wl3 = (Button) v.findViewById(R.id.butLB3wl3);
		butLB3wl4 = (Button) v.findViewById(R.id.butLB3wl4);
		butLB3wl5 = (Button) v.findViewById(R.id.butLB3wl5);

		butLF3wl1 = (Button) v.findViewById(R.id.butLF3wl1);
		butLF3wl2 = (Button) v.findViewById(R.id.butLF3wl2);
		butLF3wl3 = (Button) v.findViewById(R.id.butLF3wl3);
		butLF3wl4 = (Button) v.findViewById(R.id.butLF3wl4);
		butLF3wl5 = (Button) v.findViewById(R.id.butLF3wl5);

		butLRH3wl1 = (Button) v.findViewById(R.id.butLRH3wl1);
		butLRH3wl2 = (Button) v.findViewById(R.id.butLRH3wl2);
		butLRH3wl3 = (Button) v.findViewById(R.id.butLRH3wl3);
		butLRH3wl4 = (Button) v.findViewById(R.id.butLRH3wl4);
		butLRH3wl5 = (Button) v.findViewById(R.id.butLRH3wl5);

		butLLH3wl1 = (Button) v.findViewById(R.id.butLLH3wl1);
		butLLH3wl2 = (Button) v.findViewById(R.id.butLLH3wl2);
		butLLH3wl3 = (Button) v.findViewById(R.id.butLLH3wl3);
		butLLH3wl4 = (Button) v.findViewById(R.id.butLLH3wl4);
		butLLH3wl5 = (Button) v.findViewById(R.id.butLLH3wl5);

		butAU3wl1 = (Button) v.findViewById(R.id.butAU3wl1);
		butAU3wl2 = (Button) v.findViewById(R.id.butAU3wl2);
		butSG3wl1 = (Button) v.findViewById(R.id.butSG3wl1);
		butSG3wl2 = (Button) v.findViewById(R.id.butSG3wl2);
		butPSL3wl1 = (Button) v.findViewById(R.id.butPSL3wl1);
		butPSL3wl2 = (Button) v.findViewById(R.id.butPSL3wl2);
		butPSL3wl3 = (Button) v.findViewById(R.id.butPSL3wl3);
		butPSL3wl4 = (Button) v.findViewById(R.id.butPSL3wl4);
		butPSL3wl5 = (Button) v.findViewById(R.id.butPSL3wl5);
		butDS3wl1 = (Button) v.findViewById(R.id.butDS3wl1);
		butDS3wl2 = (Button) v.findViewById(R.id.butDS3wl2);
		butDS3wl3 = (Button) v.findViewById(R.id.butDS3wl3);
		butDS3wl4 = (Button) v.findViewById(R.id.butDS3wl4);
		butDS3wl5 = (Button) v.findViewById(R.id.butDS3wl5);
		butFL3wl1 = (Button) v.findViewById(R.id.butFL3wl1);
		butFL3wl2 = (Button) v.findViewById(R.id.butFL3wl2);
		butFL3wl3 = (Button) v.findViewById(R.id.butFL3wl3);
		butFL3wl4 = (Button) v.findViewById(R.id.butFL3wl4);
		butFL3wl5 = (Button) v.findViewById(R.id.butFL3wl5);
		butPS3wl1 = (Button) v.findViewById(R.id.butPS3wl1);
		butPS3wl2 = (Button) v.findViewById(R.id.butPS3wl2);
		butPS3wl3 = (Button) v.findViewById(R.id.butPS3wl3);
		butPS3wl4 = (Button) v.findViewById(R.id.butPS3wl4);
		butPS3wl5 = (Button) v.findViewById(R.id.butPS3wl5);
		butEL3wl1 = (Button) v.findViewById(R.id.butEL3wl1);
		butEL3wl2 = (Button) v.findViewById(R.id.butEL3wl2);
		butEL3wl3 = (Button) v.findViewById(R.id.butEL3wl3);
		butEL3wl4 = (Button) v.findViewById(R.id.butEL3wl4);
		butEL3wl5 = (Button) v.findViewById(R.id.butEL3wl5);
		butKY3wl1 = (Button) v.findViewById(R.id.butKY3wl1);
		butKY3wl2 = (Button) v.findViewById(R.id.butKY3wl2);
		butST3wl1 = (Button) v.findViewById(R.id.butST3wl1);
		butST3wl2 = (Button) v.findViewById(R.id.butST3wl2);
		butELS3wl1 = (Button) v.findViewById(R.id.butELS3wl1);
		butELS3wl2 = (Button) v.findViewById(R.id.butELS3wl2);
		butM3wl1 = (Button) v.findViewById(R.id.butM3wl1);
		butM3wl2 = (Button) v.findViewById(R.id.butM3wl2);
		butMC3wl1 = (Button) v.findViewById(R.id.butMC3wl1);
		butMC3wl2 = (Button) v.findViewById(R.id.butMC3wl2);
		butFRG3wl1 = (Button) v.findViewById(R.id.butFRG3wl1);
		butFRG3wl2 = (Button) v.findViewById(R.id.butFRG3wl2);
		butFLH3wl1 = (Button) v.findViewById(R.id.butFLH3wl1);
		butFLH3wl2 = (Button) v.findViewById(R.id.butFLH3wl2);
		butRRH3wl1 = (Button) v.findViewById(R.id.butRRH3wl1);
		butRRH3wl2 = (Button) v.findViewById(R.id.butRRH3wl2);
		butRLH3wl1 = (Button) v.findViewById(R.id.butRLH3wl1);
		butRLH3wl2 = (Button) v.findViewById(R.id.butRLH3wl2);
		butC3wl1 = (Button) v.findViewById(R.id.butC3wl1);
		butC3wl2 = (Button) v.findViewById(R.id.butC3wl2);
		butC3wl3 = (Button) v.findViewById(R.id.butC3wl3);
		butC3wl4 = (Button) v.findViewById(R.id.butC3wl4);
		butC3wl5 = (Button) v.findViewById(R.id.butC3wl5);
		butEC3wl1 = (Button) v.findViewById(R.id.butEC3wl1);
		butEC3wl2 = (Button) v.findViewById(R.id.butEC3wl2);
		butEC3wl3 = (Button) v.findViewById(R.id.butEC3wl3);
		butEC3wl4 = (Button) v.findViewById(R.id.butEC3wl4);
		butEC3wl5 = (Button) v.findViewById(R.id.butEC3wl5);
		butT3wl1 = (Button) v.findViewById(R.id.butT3wl1);
		butT3wl2 = (Button) v.findViewById(R.id.butT3wl2);
		butTC3wl1 = (Button) v.findViewById(R.id.butTC3wl1);
		butTC3wl2 = (Button) v.findViewById(R.id.butTC3wl2);
		butTC3wl3 = (Button) v.findViewById(R.id.butTC3wl3);
		butSA3wl1 = (Button) v.findViewById(R.id.butSA3wl1);
		butSA3wl2 = (Button) v.findViewById(R.id.butSA3wl2);
		butSA3wl3 = (Button) v.findViewById(R.id.butSA3wl3);
		butSA3wl4 = (Button) v.findViewById(R.id.butSA3wl4);
		butSA3wl5 = (Button) v.findViewById(R.id.butSA3wl5);
		butCH3wl1 = (Button) v.findViewById(R.id.butCH3wl1);
		butCH3wl2 = (Button) v.findViewById(R.id.butCH3wl2);
		butCH3wl3 = (Button) v.findViewById(R.id.butCH3wl3);
		butCH3wl4 = (Button) v.findViewById(R.id.butCH3wl4);
		butCH3wl5 = (Button) v.findViewById(R.id.butCH3wl5);
		butFBL3wl1 = (Button) v.findViewById(R.id.butFBL3wl1);
		butFBL3wl2 = (Button) v.findViewById(R.id.butFBL3wl2);
		butFBL3wl3 = (Button) v.findViewById(R.id.butFBL3wl3);
		butFBL3wl4 = (Button) v.findViewById(R.id.butFBL3wl4);
		butFBL3wl5 = (Button) v.findViewById(R.id.butFBL3wl5);
		butRBL3wl1 = (Button) v.findViewById(R.id.butRBL3wl1);
		butRBL3wl2 = (Button) v.findViewById(R.id.butRBL3wl2);
		butRBL3wl3 = (Button) v.findViewById(R.id.butRBL3wl3);
		butRBL3wl4 = (Button) v.findViewById(R.id.butRBL3wl4);
		butRBL3wl5 = (Button) v.findViewById(R.id.butRBL3wl5);
		butAC3wl1 = (Button) v.findViewById(R.id.butAC3wl1);
		butAC3wl2 = (Button) v.findViewById(R.id.butAC3wl2);
		butAC3wl3 = (Button) v.findViewById(R.id.butAC3wl3);
		butAC3wl4 = (Button) v.findViewById(R.id.butAC3wl4);
		butAC3wl5 = (Button) v.findViewById(R.id.butAC3wl5);
		butGSP3wl1 = (Button) v.findViewById(R.id.butGSP3wl1);
		butGSP3wl2 = (Button) v.findViewById(R.id.butGSP3wl2);
		butGSP3wl3 = (Button) v.findViewById(R.id.butGSP3wl3);
		butGSP3wl4 = (Button) v.findViewById(R.id.butGSP3wl4);
		butGSP3wl5 = (Button) v.findViewById(R.id.butGSP3wl5);
		butPB3wl1 = (Button) v.findViewById(R.id.butPB3wl1);
		butPB3wl2 = (Button) v.findViewById(R.id.butPB3wl2);
		butPB3wl3 = (Button) v.findViewById(R.id.butPB3wl3);
		butPB3wl4 = (Button) v.findViewById(R.id.butPB3wl4);
		butPB3wl5 = (Button) v.findViewById(R.id.butPB3wl5);
		butCVC3wl1 = (Button) v.findViewById(R.id.butCVC3wl1);
		butCVC3wl2 = (Button) v.findViewById(R.id.butCVC3wl2);
		butCVC3wl3 = (Button) v.findViewById(R.id.butCVC3wl3);
		butRC3wl1 = (Button) v.findViewById(R.id.butRC3wl1);
		butRC3wl2 = (Button) v.findViewById(R.id.butRC3wl2);
		butRC3wl3 = (Button) v.findViewById(R.id.butRC3wl3);
		butRC3wl4 = (Button) v.findViewById(R.id.butRC3wl4);
		butIN3wl1 = (Button) v.findViewById(R.id.butIN3wl1);
		butIN3wl2 = (Button) v.findViewById(R.id.butIN3wl2);
		butIN3wl3 = (Button) v.findViewById(R.id.butIN3wl3);
		butIV3wl = (Button) v.findViewById(R.id.butIV3wl);
		butTX3wl = (Button) v.findViewById(R.id.butTX3wl);
		butRP3wl = (Button) v.findViewById(R.id.butRP3wl);
		butHPA3wl1 = (Button) v.findViewById(R.id.butHPA3wl1);
		butHPA3wl2 = (Button) v.findViewById(R.id.butHPA3wl2);
		butFCV3wl = (Button) v.findViewById(R.id.butFCV3wl);
		butVLS3wl = (Button) v.findViewById(R.id.butVLS3wl);
		butBattery1 = (Button) v.findViewById(R.id.butBattery1);
		butBattery2 = (Button) v.findViewById(R.id.butBattery2);
		butBattery3 = (Button) v.findViewById(R.id.butBattery3);

		llT13wl = (LinearLayout) v.findViewById(R.id.llT13wl);
		llT23wl = (LinearLayout) v.findViewById(R.id.llT23wl);
		llT33wl = (LinearLayout) v.findViewById(R.id.llT33wl);

		llIV3wl = (LinearLayout) v.findViewById(R.id.llIV3wl);

		llBFee = (LinearLayout) v.findViewById(R.id.llBFee);
		butBFee1 = (Button) v.findViewById(R.id.butBFee1);
		butBFee2 = (Button) v.findViewById(R.id.butBFee2);

		// The buyer fee row appears only for fee type "1"; ClickNext and jsonMake apply the same
		// test, so hidden fee buttons are neither required nor sent.
		if (Mainscreen.strFee_Type.equals("1")) {
			llBFee.setVisibility(View.VISIBLE);

		} else {
			llBFee.setVisibility(View.GONE);
		}

		// Every control below is routed to onClick, which switches on the view id; a control found
		// above but not registered here ignores taps.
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

		// A non-empty "step3final" preference holds a saved JSON answer set and takes priority
		// over a server request. A parse failure is only printed, which leaves the freshly blanked
		// form.
		if (!(Util.getstringvaluefromkey(getActivity(), "step3final").equals(""))) {

			try {
				JSONObject o = new JSONObject(Util.getstringvaluefromkey(getActivity(), "step3final"));

				jsonToText(o);

			} catch (JSONException e) {
				e.printStackTrace();
			}

		} else {
			// Without saved data, field values are requested with getValFields, but only when
			// stepDetail is "3" or fromQC is "True"; in any other case the form starts empty. This
			// method does not handle the reply.
			if (Util.getstringvaluefromkey(getActivity(), "stepDetail").equals("3")) {
				WebServicesCall.webCall(getActivity(), getContext(), jsonMakeforFields(), "getValFields");

			} else if (Util.getstringvaluefromkey(getActivity(), "fromQC").equals("True")) {
				WebServicesCall.webCall(getActivity(), getContext(), jsonMakeforFields(), "getValFields");
			}
		}

		// stepDetail is overwritten with "2" only after it has been read above, so the test sees
		// the value set before this screen opened.
		Util.setvalueAgainstKey(getActivity(), "stepDetail", "2");

	}

	/**
	 * Paints the clicked button v with the drawable for category cat and turns up to four sibling
	 * buttons grey. A sibling id of 0 is skipped, which lets two-, three- and four-button rows and
	 * single date buttons share this method. cat is chosen by each onClick case instead of being
	 * derived from the stored code, so a row's colours need not rise with its codes. A cat outside
	 * 1 to 5 leaves v unchanged but still greys the siblings.
	 */
	public void setBackDrawable(View v, int cat, int catId1, int catId2, int catId3, int catId4) {
		Button bt = (Button) v;
		switch (cat) {
		case VERY_BAD:
			bt.setBackgroundDrawable(getResources().getDrawable(R.drawable.vry_bad));
			break;

		case BAD:
			bt.setBackgroundDrawable(getResources().getDrawable(R.drawable.bad_btn));
			break;
		case AVERAGE:
			bt.setBackgroundDrawable(getResources().getDrawable(R.drawable.avg_btn));
			break;

		case GOOD:
			bt.setBackgroundDrawable(getResources().getDrawable(R.drawable.gud_btn));
			break;

		case VERY_GOOD:
			bt.setBackgroundDrawable(getResources().getDrawable(R.drawable.vrygud_btn));
			break;

		}

		// Siblings are found through the static root view, not through v, so their ids must be in
		// the layout inflated by onCreateView.
		if (catId1 != 0) {
			Button bt1 = (Button) view.findViewById(catId1);
			bt1.setBackgroundDrawable(getResources().getDrawable(R.drawable.grey_btn));
		}

		if (catId2 != 0) {
			Button bt2 = (Button) view.findViewById(catId2);
			bt2.setBackgroundDrawable(getResources().getDrawable(R.drawable.grey_btn));
		}

		if (catId3 != 0) {
			Button bt3 = (Button) view.findViewById(catId3);
			bt3.setBackgroundDrawable(getResources().getDrawable(R.drawable.grey_btn));
		}

		if (catId4 != 0) {
			Button bt4 = (Button) view.findViewById(catId4);
			bt4.setBackgroundDrawable(getResources().getDrawable(R.drawable.grey_btn));
		}
	}

	/**
	 * Single click handler for the whole form. Each rating case paints the clicked button, greys
	 * the rest of its row and stores the row's code, "1" for the first button up to "5" for the
	 * fifth. Clicking the same button again repaints and stores the same code, and clicking
	 * another button in the row replaces it, so each row holds at most one answer.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// Two-button rows like this one mark option 1 with a VERY_GOOD background and option 2
		// with a worse one. The stored code is the option's position, not its category.
		case R.id.butRU3wl1:
			setBackDrawable(v, VERY_GOOD, R.id.butRU3wl2, 0, 0, 0);
			butRU3wl = "1";
			break;
		case R.id.butRU3wl2:
			setBackDrawable(v, VERY_BAD, R.id.butRU3wl1, 0, 0, 0);
			butRU3wl = "2";
			break;

		// Five-button rows use categories VERY_BAD to VERY_GOOD in button order, so code "1" shows
		// vry_bad and "5" shows vrygud_btn. The sibling list holds every other button in the row,
		// and its order does not matter.
		case R.id.butFBP3wl1:
			setBackDrawable(v, VERY_BAD, R.id.butFBP3wl2, R.id.butFBP3wl3, R.id.butFBP3wl4, R.id.butFBP3wl5);
			butFBP3wl = "1";
			break;
		case R.id.butFBP3wl2:
			setBackDrawable(v, BAD, R.id.butFBP3wl1, R.id.butFBP3wl3, R.id.butFBP3wl4, R.id.butFBP3wl5);
			butFBP3wl = "2";
			break;
		case R.id.butFBP3wl3:
			setBackDrawable(v, AVERAGE, R.id.butFBP3wl2, R.id.butFBP3wl1, R.id.butFBP3wl4, R.id.butFBP3wl5);
			butFBP3wl = "3";
			break;
		case R.id.butFBP3wl4:
			setBackDrawable(v, GOOD, R.id.butFBP3wl2, R.id.butFBP3wl3, R.id.butFBP3wl1, R.id.butFBP3wl5);
			butFBP3wl = "4";
			break;
		case R.id.butFBP3wl5:
			setBackDrawable(v, VERY_GOOD, R.id.butFBP3wl2, R.id.butFBP3wl3, R.id.butFBP3wl4, R.id.butFBP3wl1);
			butFBP3wl = "5";
			break;

		case R.id.butFGF3wl1:
			setBackDrawable(v, VERY_BAD, R.id.butFGF3wl2, R.id.butFGF3wl3, R.id.butFGF3wl4, R.id.butFGF3wl5);
			butFGF3wl = "1";
			break;
		case R.id.butFGF3wl2:
			setBackDrawable(v, BAD, R.id.butFGF3wl1, R.id.butFGF3wl3, R.id.butFGF3wl4, R.id.butFGF3wl5);
			butFGF3wl = "2";
			break;
		case R.id.butFGF3wl3:
			setBackDrawable(v, AVERAGE, R.id.butFGF3wl2, R.id.butFGF3wl1, R.id.butFGF3wl4, R.id.butFGF3wl5);
			butFGF3wl = "3";
			break;
		case R.id.butFGF3wl4:
			setBackDrawable(v, GOOD, R.id.butFGF3wl2, R.id.butFGF3wl3, R.id.butFGF3wl1, R.id.butFGF3wl5);
			butFGF3wl = "4";
			break;
		case R.id.butFGF3wl5:
			setBackDrawable(v, VERY_GOOD, R.id.butFGF3wl2, R.id.butFGF3wl3, R.id.butFGF3wl4, R.id.butFGF3wl1);
			butFGF3wl = "5";
			break;

		case R.id.butFGS3wl1:
			setBackDrawable(v, VERY_BAD, R.id.butFGS3wl2, R.id.butFGS3wl3, R.id.butFGS3wl4, R.id.butFGS3wl5);
			butFGS3wl = "1";
			break;
		case R.id.butFGS3wl2:
			setBackDrawable(v, BAD, R.id.butFGS3wl1, R.id.butFGS3wl3, R.id.butFGS3wl4, R.id.butFGS3wl5);
			butFGS3wl = "2";
			break;
		case R.id.butFGS3wl3:
			setBackDrawable(v, AVERAGE, R.id.butFGS3wl2, R.id.butFGS3wl1, R.id.butFGS3wl4, R.id.butFGS3wl5);
			butFGS3wl = "3";
			break;
		case R.id.butFGS3wl4:
			setBackDrawable(v, GOOD, R.id.butFGS3wl2, R.id.butFGS3wl3, R.id.butFGS3wl1, R.id.butFGS3wl5);
			butFGS3wl = "4";
			break;
		case R.id.butFGS3wl5:
			setBackDrawable(v, VERY_GOOD, R.id.butFGS3wl2, R.id.butFGS3wl3, R.id.butFGS3wl4, R.id.butFGS3wl1);
			butFGS3wl = "5";
			break;

		case R.id.butHL3wl1:
			setBackDrawable(v, VERY_BAD, R.id.butHL3wl2, R.id.butHL3wl3, R.id.butHL3wl4, R.id.butHL3wl5);
			butHL3wl = "1";
			break;
		case R.id.butHL3wl2:
			setBackDrawable(v, BAD, R.id.butHL3wl1, R.id.butHL3wl3, R.id.butHL3wl4, R.id.butHL3wl5);
			butHL3wl = "2";
			break;
		case R.id.butHL3wl3:
			setBackDrawable(v, AVERAGE, R.id.butHL3wl2, R.id.butHL3wl1, R.id.butHL3wl4, R.id.butHL3wl5);
			butHL3wl = "3";
			break;
		case R.id.butHL3wl4:
			setBackDrawable(v, GOOD, R.id.butHL3wl2, R.id.butHL3wl3, R.id.butHL3wl1, R.id.butHL3wl5);
			butHL3wl = "4";
			break;
		case R.id.butHL3wl5:
			setBackDrawable(v, VERY_GOOD, R.id.butHL3wl2, R.id.butHL3wl3, R.id.butHL3wl4, R.id.butHL3wl1);
			butHL3wl = "5";
			break;

		case R.id.butHBS3wl1:
			setBackDrawable(v, VERY_BAD, R.id.butHBS3wl2, R.id.butHBS3wl3, R.id.butHBS3wl4, R.id.butHBS3wl5);
			butHBS3wl = "1";
			break;
		case R.id.butHBS3wl2:
			setBackDrawable(v, BAD, R.id.butHBS3wl1, R.id.butHBS3wl3, R.id.butHBS3wl4, R.id.butHBS3wl5);
			butHBS3wl = "2";
			break;
		case R.id.butHBS3wl3:
			setBackDrawable(v, AVERAGE, R.id.butHBS3wl2, R.id.butHBS3wl1, R.id.butHBS3wl4, R.id.butHBS3wl5);
			butHBS3wl = "3";
			break;
		case R.id.butHBS3wl4:
			setBackDrawable(v, GOOD, R.id.butHBS3wl2, R.id.butHBS3wl3, R.id.butHBS3wl1, R.id.butHBS3wl5);
			butHBS3wl = "4";
			break;
		case R.id.butHBS3wl5:
			setBackDrawable(v, VERY_GOOD, R.id.butHBS3wl2, R.id.butHBS3wl3, R.id.butHBS3wl4, R.id.butHBS3wl1);
			butHBS3wl = "5";
			break;

		case R.id.butDB3wl1:
			setBackDrawable(v, VERY_BAD, R.id.butDB3wl2, R.id.butDB3wl3, R.id.butDB3wl4, R.id.butDB3wl5);
			butDB3wl = "1";
			break;
		case R.id.butDB3wl2:
			setBackDrawable(v, BAD, R.id.butDB3wl1, R.id.butDB3wl3, R.id.butDB3wl4, R.id.butDB3wl5);
			butDB3wl = "2";
			break;
		case R.id.butDB3wl3:
			setBackDrawable(v, AVERAGE, R.id.butDB3wl2, R.id.butDB3wl1, R.id.butDB3wl4, R.id.butDB3wl5);
			butDB3wl = "3";
			break;
		case R.id.butDB3wl4:
			setBackDrawable(v, GOOD, R.id.butDB3wl2, R.id.butDB3wl3, R.id.butDB3wl1, R.id.butDB3wl5);
			butDB3wl = "4";
			break;
		case R.id.butDB3wl5:
			setBackDrawable(v, VERY_GOOD, R.id.butDB3wl2, R.id.butDB3wl3, R.id.butDB3wl4, R.id.butDB3wl1);
			butDB3wl = "5";
			break;

		case R.id.butLB3wl1:
			setBackDrawable(v, VERY_BAD, R.id.butLB3wl2, R.id.butLB3wl3, R.id.butLB3wl4, R.id.butLB3wl5);
			butLB3wl = "1";
			break;
		case R.id.butLB3wl2:
			setBackDrawable(v, BAD, R.id.butLB3wl1, R.id.butLB3wl3, R.id.butLB3wl4, R.id.butLB3wl5);
			butLB3wl = "2";
			break;
		case R.id.butLB3wl3:
			setBackDrawable(v, AVERAGE, R.id.butLB3wl2, R.id.butLB3wl1, R.id.butLB3wl4, R.id.butLB3wl5);
			butLB3wl = "3";
			break;
		case R.id.butLB3wl4:
			setBackDrawable(v, GOOD, R.id.butLB3wl2, R.id.butLB3wl3, R.id.butLB3wl1, R.id.butLB3wl5);
			butLB3wl = "4";
			break;
		case R.id.butLB3wl5:
			setBackDrawable(v, VERY_GOOD, R.id.butLB3wl2, R.id.butLB3wl3, R.id.butLB3wl4, R.id.butLB3wl1);
			butLB3wl = "5";
			break;

		case R.id.butLF3wl1:
			setBackDrawable(v, VERY_BAD, R.id.butLF3wl2, R.id.butLF3wl3, R.id.butLF3wl4, R.id.butLF3wl5);
			butLF3wl = "1";
			break;
		case R.id.butLF3wl2:
			setBackDrawable(v, BAD, R.id.butLF3wl1, R.id.butLF3wl3, R.id.butLF3wl4, R.id.butLF3wl5);
			butLF3wl = "2";
			break;
		case R.id.butLF3wl3:
			setBackDrawable(v, AVERAGE, R.id.butLF3wl2, R.id.butLF3wl1, R.id.butLF3wl4, R.id.butLF3wl5);
			butLF3wl = "3";
			break;
		case R.id.butLF3wl4:
			setBackDrawable(v, GOOD, R.id.butLF3wl2, R.id.butLF3wl3, R.id.butLF3wl1, R.id.butLF3wl5);
			butLF3wl = "4";
			break;
		case R.id.butLF3wl5:
			setBackDrawable(v, VERY_GOOD, R.id.butLF3wl2, R.id.butLF3wl3, R.id.butLF3wl4, R.id.butLF3wl1);
			butLF3wl = "5";
			break;

		case R.id.butLRH3wl1:
			setBackDrawable(v, VERY_BAD, R.id.butLRH3wl2, R.id.butLRH3wl3, R.id.butLRH3wl4, R.id.butLRH3wl5);
			butLRH3wl = "1";
			break;
		case R.id.butLRH3wl2:
			setBackDrawable(v, BAD, R.id.butLRH3wl1, R.id.butLRH3wl3, R.id.butLRH3wl4, R.id.butLRH3wl5);
			butLRH3wl = "2";
			break;
		case R.id.butLRH3wl3:
			setBackDrawable(v, AVERAGE, R.id.butLRH3wl2, R.id.butLRH3wl1, R.id.butLRH3wl4, R.id.butLRH3wl5);
			butLRH3wl = "3";
			break;
		case R.id.butLRH3wl4:
			setBackDrawable(v, GOOD, R.id.butLRH3wl2, R.id.butLRH3wl3, R.id.butLRH3wl1, R.id.butLRH3wl5);
			butLRH3wl = "4";
			break;
		case R.id.butLRH3wl5:
			setBackDrawable(v, VERY_GOOD, R.id.butLRH3wl2, R.id.butLRH3wl3, R.id.butLRH3wl4, R.id.butLRH3wl1);
			butLRH3wl = "5";
			break;

		case R.id.butLLH3wl1:
			setBackDrawable(v, VERY_BAD, R.id.butLLH3wl2, R.id.butLLH3wl3, R.id.butLLH3wl4, R.id.butLLH3wl5);
			butLLH3wl = "1";
			break;
		case R.id.butLLH3wl2:
			setBackDrawable(v, BAD, R.id.butLLH3wl1, R.id.butLLH3wl3, R.id.butLLH3wl4, R.id.butLLH3wl5);
			butLLH3wl = "2";
			break;
		case R.id.butLLH3wl3:
			setBackDrawable(v, AVERAGE, R.id.butLLH3wl2, R.id.butLLH3wl1, R.id.butLLH3wl4, R.id.butLLH3wl5);
			butLLH3wl = "3";
			break;
		case R.id.butLLH3wl4:
			setBackDrawable(v, GOOD, R.id.butLLH3wl2, R.id.butLLH3wl3, R.id.butLLH3wl1, R.id.butLLH3wl5);
			butLLH3wl = "4";
			break;
		case R.id.butLLH3wl5:
			setBackDrawable(v, VERY_GOOD, R.id.butLLH3wl2, R.id.butLLH3wl3, R.id.butLLH3wl4, R.id.butLLH3wl1);
			butLLH3wl = "5";
			break;

		// Same two-option pattern; here option 2 is painted with the BAD drawable rather than
		// VERY_BAD.
		case R.id.butAU3wl1:
			setBackDrawable(v, VERY_GOOD, R.id.butAU3wl2, 0, 0, 0);
			butAU3wl = "1";
			break;
		case R.id.butAU3wl2:
			setBackDrawable(v, BAD, R.id.butAU3wl1, 0, 0, 0);
			butAU3wl = "2";
			break;

		case R.id.butSG3wl1:
			setBackDrawable(v, VERY_GOOD, R.id.butSG3wl2, 0, 0, 0);
			butSG3wl = "1";
			break;
		case R.id.butSG3wl2:
			setBackDrawable(v, BAD, R.id.butSG3wl1, 0, 0, 0);
			butSG3wl = "2";
			break;

		case R.id.butPSL3wl1:
			setBackDrawable(v, VERY_BAD, R.id.butPSL3wl2, R.id.butPSL3wl3, R.id.butPSL3wl4, R.id.butPSL3wl5);
			butPSL3wl = "1";
			break;
		case R.id.butPSL3wl2:
			setBackDrawable(v, BAD, R.id.butPSL3wl1, R.id.butPSL3wl3, R.id.butPSL3wl4, R.id.butPSL3wl5);
			butPSL3wl = "2";
			break;
		case R.id.butPSL3wl3:
			setBackDrawable(v, AVERAGE, R.id.butPSL3wl2, R.id.butPSL3wl1, R.id.butPSL3wl4, R.id.butPSL3wl5);
			butPSL3wl = "3";
			break;
		case R.id.butPSL3wl4:
			setBackDrawable(v, GOOD, R.id.butPSL3wl2, R.id.butPSL3wl3, R.id.butPSL3wl1, R.id.butPSL3wl5);
			butPSL3wl = "4";
			break;
		case R.id.butPSL3wl5:
			setBackDrawable(v, VERY_GOOD, R.id.butPSL3wl2, R.id.butPSL3wl3, R.id.butPSL3wl4, R.id.butPSL3wl1);
			butPSL3wl = "5";
			break;

		case R.id.butDS3wl1:
			setBackDrawable(v, VERY_BAD, R.id.butDS3wl2, R.id.butDS3wl3, R.id.butDS3wl4, R.id.butDS3wl5);
			butDS3wl = "1";
			break;
		case R.id.butDS3wl2:
			setBackDrawable(v, BAD, R.id.butDS3wl1, R.id.butDS3wl3, R.id.butDS3wl4, R.id.butDS3wl5);
			butDS3wl = "2";
			break;
		case R.id.butDS3wl3:
			setBackDrawable(v, AVERAGE, R.id.butDS3wl2, R.id.butDS3wl1, R.id.butDS3wl4, R.id.butDS3wl5);
			butDS3wl = "3";
			break;
		case R.id.butDS3wl4:
			setBackDrawable(v, GOOD, R.id.butDS3wl2, R.id.butDS3wl3, R.id.butDS3wl1, R.id.butDS3wl5);
			butDS3wl = "4";
			break;
		case R.id.butDS3wl5:
			setBackDrawable(v, VERY_GOOD, R.id.butDS3wl2, R.id.butDS3wl3, R.id.butDS3wl4, R.id.butDS3wl1);
			butDS3wl = "5";
			break;

		case R.id.butFL3wl1:
			setBackDrawable(v, VERY_BAD, R.id.butFL3wl2, R.id.butFL3wl3, R.id.butFL3wl4, R.id.butFL3wl5);
			butFL3wl = "1";
			break;
		case R.id.butFL3wl2:
			setBackDrawable(v, BAD, R.id.butFL3wl1, R.id.butFL3wl3, R.id.butFL3wl4, R.id.butFL3wl5);
			butFL3wl = "2";
			break;
		case R.id.butFL3wl3:
			setBackDrawable(v, AVERAGE, R.id.butFL3wl2, R.id.butFL3wl1, R.id.butFL3wl4, R.id.butFL3wl5);
			butFL3wl = "3";
			break;
		case R.id.butFL3wl4:
			setBackDrawable(v, GOOD, R.id.butFL3wl2, R.id.butFL3wl3, R.id.butFL3wl1, R.id.butFL3wl5);
			butFL3wl = "4";
			break;
		case R.id.butFL3wl5:
			setBackDrawable(v, VERY_GOOD, R.id.butFL3wl2, R.id.butFL3wl3, R.id.butFL3wl4, R.id.butFL3wl1);
			butFL3wl = "5";
			break;

		case R.id.butPS3wl1:
			setBackDrawable(v, VERY_BAD, R.id.butPS3wl2, R.id.butPS3wl3, R.id.butPS3wl4, R.id.butPS3wl5);
			butPS3wl = "1";
			break;
		case R.id.butPS3wl2:
			setBackDrawable(v, BAD, R.id.butPS3wl1, R.id.butPS3wl3, R.id.butPS3wl4, R.id.butPS3wl5);
			butPS3wl = "2";
			break;
		case R.id.butPS3wl3:
			setBackDrawable(v, AVERAGE, R.id.butPS3wl2, R.id.butPS3wl1, R.id.butPS3wl4, R.id.butPS3wl5);
			butPS3wl = "3";
			break;
		case R.id.butPS3wl4:
			setBackDrawable(v, GOOD, R.id.butPS3wl2, R.id.butPS3wl3, R.id.butPS3wl1, R.id.butPS3wl5);
			butPS3wl = "4";
			break;
		case R.id.butPS3wl5:
			setBackDrawable(v, VERY_GOOD, R.id.butPS3wl2, R.id.butPS3wl3, R.id.butPS3wl4, R.id.butPS3wl1);
			butPS3wl = "5";
			break;

		case R.id.butEL3wl1:
			setBackDrawable(v, VERY_BAD, R.id.butEL3wl2, R.id.butEL3wl3, R.id.butEL3wl4, R.id.butEL3wl5);
			butEL3wl = "1";
			break;
		case R.id.butEL3wl2:
			setBackDrawable(v, BAD, R.id.butEL3wl1, R.id.butEL3wl3, R.id.butEL3wl4, R.id.butEL3wl5);
			butEL3wl = "2";
			break;
		case R.id.butEL3wl3:
			setBackDrawable(v, AVERAGE, R.id.butEL3wl2, R.id.butEL3wl1, R.id.butEL3wl4, R.id.butEL3wl5);
			butEL3wl = "3";
			break;
		case R.id.butEL3wl4:
			setBackDrawable(v, GOOD, R.id.butEL3wl2, R.id.butEL3wl3, R.id.butEL3wl1, R.id.butEL3wl5);
			butEL3wl = "4";
			break;
		case R.id.butEL3wl5:
			setBackDrawable(v, VERY_GOOD, R.id.butEL3wl2, R.id.butEL3wl3, R.id.butEL3wl4, R.id.butEL3wl1);
			butEL3wl = "5";
			break;

		case R.id.butKY3wl1:
			setBackDrawable(v, VERY_GOOD, R.id.butKY3wl2, 0, 0, 0);
			butKY3wl = "1";
			break;
		case R.id.butKY3wl2:
			setBackDrawable(v, BAD, R.id.butKY3wl1, 0, 0, 0);
			butKY3wl = "2";
			break;

		case R.id.butST3wl1:
			setBackDrawable(v, VERY_GOOD, R.id.butST3wl2, 0, 0, 0);
			butST3wl = "1";
			break;
		case R.id.butST3wl2:
			setBackDrawable(v, BAD, R.id.butST3wl1, 0, 0, 0);
			butST3wl = "2";
			break;

		case R.id.butELS3wl1:
			setBackDrawable(v, VERY_GOOD, R.id.butELS3wl2, 0, 0, 0);
			butELS3wl = "1";
			break;
		case R.id.butELS3wl2:
			setBackDrawable(v, BAD, R.id.butELS3wl1, 0, 0, 0);
			butELS3wl = "2";
			break;

		case R.id.butM3wl1:
			setBackDrawable(v, VERY_GOOD, R.id.butM3wl2, 0, 0, 0);
			butM3wl = "1";
			break;

		case R.id.butM3wl2:
			setBackDrawable(v, BAD, R.id.butM3wl1, 0, 0, 0);
			butM3wl = "2";
			break;

		case R.id.butMC3wl1:
			setBackDrawable(v, VERY_GOOD, R.id.butMC3wl2, 0, 0, 0);
			butMC3wl = "1";
			break;

		case R.id.butMC3wl2:
			setBackDrawable(v, BAD, R.id.butMC3wl1, 0, 0, 0);
			butMC3wl = "2";
			break;

		case R.id.butFRG3wl1:
			setBackDrawable(v, VERY_GOOD, R.id.butFRG3wl2, 0, 0, 0);
			butFRG3wl = "1";
			break;

		case R.id.butFRG3wl2:
			setBackDrawable(v, BAD, R.id.butFRG3wl1, 0, 0, 0);
			butFRG3wl = "2";
			break;

		case R.id.butFLH3wl1:
			setBackDrawable(v, VERY_GOOD, R.id.butFLH3wl2, 0, 0, 0);
			butFLH3wl = "1";
			break;

		case R.id.butFLH3wl2:
			setBackDrawable(v, BAD, R.id.butFLH3wl1, 0, 0, 0);
			butFLH3wl = "2";
			break;

		case R.id.butRRH3wl1:
			setBackDrawable(v, VERY_GOOD, R.id.butRRH3wl2, 0, 0, 0);
			butRRH3wl = "1";
			break;

		case R.id.butRRH3wl2:
			setBackDrawable(v, BAD, R.id.butRRH3wl1, 0, 0, 0);
			butRRH3wl = "2";
			break;

		case R.id.butRLH3wl1:
			setBackDrawable(v, VERY_GOOD, R.id.butRLH3wl2, 0, 0, 0);
			butRLH3wl = "1";
			break;

		case R.id.butRLH3wl2:
			setBackDrawable(v, BAD, R.id.butRLH3wl1, 0, 0, 0);
			butRLH3wl = "2";
			break;

		case R.id.butC3wl1:
			setBackDrawable(v, VERY_BAD, R.id.butC3wl2, R.id.butC3wl3, R.id.butC3wl4, R.id.butC3wl5);
			butC3wl = "1";
			break;
		case R.id.butC3wl2:
			setBackDrawable(v, BAD, R.id.butC3wl1, R.id.butC3wl3, R.id.butC3wl4, R.id.butC3wl5);
			butC3wl = "2";
			break;
		case R.id.butC3wl3:
			setBackDrawable(v, AVERAGE, R.id.butC3wl2, R.id.butC3wl1, R.id.butC3wl4, R.id.butC3wl5);
			butC3wl = "3";
			break;
		case R.id.butC3wl4:
			setBackDrawable(v, GOOD, R.id.butC3wl2, R.id.butC3wl3, R.id.butC3wl1, R.id.butC3wl5);
			butC3wl = "4";
			break;
		case R.id.butC3wl5:
			setBackDrawable(v, VERY_GOOD, R.id.butC3wl2, R.id.butC3wl3, R.id.butC3wl4, R.id.butC3wl1);
			butC3wl = "5";
			break;

		// This row pairs codes "1" to "5" with categories VERY_GOOD, BAD, VERY_BAD, BAD and
		// VERY_BAD, so the colour shown does not rise with the code. The stored code is still the
		// button's position.
		case R.id.butEC3wl1:
			setBackDrawable(v, VERY_GOOD, R.id.butEC3wl2, R.id.butEC3wl3, R.id.butEC3wl4, R.id.butEC3wl5);
			butEC3wl = "1";
			break;
		case R.id.butEC3wl2:
			setBackDrawable(v, BAD, R.id.butEC3wl1, R.id.butEC3wl3, R.id.butEC3wl4, R.id.butEC3wl5);
			butEC3wl = "2";
			break;
		case R.id.butEC3wl3:
			setBackDrawable(v, VERY_BAD, R.id.butEC3wl2, R.id.butEC3wl1, R.id.butEC3wl4, R.id.butEC3wl5);
			butEC3wl = "3";
			break;
		case R.id.butEC3wl4:
			setBackDrawable(v, BAD, R.id.butEC3wl1, R.id.butEC3wl3, R.id.butEC3wl2, R.id.butEC3wl5);
			butEC3wl = "4";
			break;
		case R.id.butEC3wl5:
			setBackDrawable(v, VERY_BAD, R.id.butEC3wl2, R.id.butEC3wl1, R.id.butEC3wl4, R.id.butEC3wl3);
			butEC3wl = "5";
			break;

		case R.id.butT3wl1:
			setBackDrawable(v, VERY_GOOD, R.id.butT3wl2, 0, 0, 0);
			butT3wl = "1";
			break;
		case R.id.butT3wl2:
			setBackDrawable(v, BAD, R.id.butT3wl1, 0, 0, 0);
			butT3wl = "2";
			break;

		// Three-button rows pass 0 for the last two sibling ids, which setBackDrawable skips.
		case R.id.butTC3wl1:
			setBackDrawable(v, VERY_GOOD, R.id.butTC3wl2, R.id.butTC3wl3, 0, 0);
			butTC3wl = "1";
			break;
		case R.id.butTC3wl2:
			setBackDrawable(v, BAD, R.id.butTC3wl1, R.id.butTC3wl3, 0, 0);
			butTC3wl = "2";
			break;
		case R.id.butTC3wl3:
			setBackDrawable(v, VERY_BAD, R.id.butTC3wl2, R.id.butTC3wl1, 0, 0);
			butTC3wl = "3";
			break;

		case R.id.butSA3wl1:
			setBackDrawable(v, VERY_BAD, R.id.butSA3wl2, R.id.butSA3wl3, R.id.butSA3wl4, R.id.butSA3wl5);
			butSA3wl = "1";
			break;
		case R.id.butSA3wl2:
			setBackDrawable(v, BAD, R.id.butSA3wl1, R.id.butSA3wl3, R.id.butSA3wl4, R.id.butSA3wl5);
			butSA3wl = "2";
			break;
		case R.id.butSA3wl3:
			setBackDrawable(v, AVERAGE, R.id.butSA3wl2, R.id.butSA3wl1, R.id.butSA3wl4, R.id.butSA3wl5);
			butSA3wl = "3";
			break;
		case R.id.butSA3wl4:
			setBackDrawable(v, GOOD, R.id.butSA3wl2, R.id.butSA3wl3, R.id.butSA3wl1, R.id.butSA3wl5);
			butSA3wl = "4";
			break;
		case R.id.butSA3wl5:
			setBackDrawable(v, VERY_GOOD, R.id.butSA3wl2, R.id.butSA3wl3, R.id.butSA3wl4, R.id.butSA3wl1);
			butSA3wl = "5";
			break;
		case R.id.butCH3wl1:
			setBackDrawable(v, VERY_BAD, R.id.butCH3wl2, R.id.butCH3wl3, R.id.butCH3wl4, R.id.butCH3wl5);
			butCH3wl = "1";
			break;
		case R.id.butCH3wl2:
			setBackDrawable(v, BAD, R.id.butCH3wl1, R.id.butCH3wl3, R.id.butCH3wl4, R.id.butCH3wl5);
			butCH3wl = "2";
			break;
		case R.id.butCH3wl3:
			setBackDrawable(v, AVERAGE, R.id.butCH3wl2, R.id.butCH3wl1, R.id.butCH3wl4, R.id.butCH3wl5);
			butCH3wl = "3";
			break;
		case R.id.butCH3wl4:
			setBackDrawable(v, GOOD, R.id.butCH3wl2, R.id.butCH3wl3, R.id.butCH3wl1, R.id.butCH3wl5);
			butCH3wl = "4";
			break;
		case R.id.butCH3wl5:
			setBackDrawable(v, VERY_GOOD, R.id.butCH3wl2, R.id.butCH3wl3, R.id.butCH3wl4, R.id.butCH3wl1);
			butCH3wl = "5";
			break;
		case R.id.butFBL3wl1:
			setBackDrawable(v, VERY_BAD, R.id.butFBL3wl2, R.id.butFBL3wl3, R.id.butFBL3wl4, R.id.butFBL3wl5);
			butFBL3wl = "1";
			break;
		case R.id.butFBL3wl2:
			setBackDrawable(v, BAD, R.id.butFBL3wl1, R.id.butFBL3wl3, R.id.butFBL3wl4, R.id.butFBL3wl5);
			butFBL3wl = "2";
			break;
		case R.id.butFBL3wl3:
			setBackDrawable(v, AVERAGE, R.id.butFBL3wl2, R.id.butFBL3wl1, R.id.butFBL3wl4, R.id.butFBL3wl5);
			butFBL3wl = "3";
			break;
		case R.id.butFBL3wl4:
			setBackDrawable(v, GOOD, R.id.butFBL3wl2, R.id.butFBL3wl3, R.id.butFBL3wl1, R.id.butFBL3wl5);
			butFBL3wl = "4";
			break;
		case R.id.butFBL3wl5:
			setBackDrawable(v, VERY_GOOD, R.id.butFBL3wl2, R.id.butFBL3wl3, R.id.butFBL3wl4, R.id.butFBL3wl1);
			butFBL3wl = "5";
			break;

		case R.id.butRBL3wl1:
			setBackDrawable(v, VERY_BAD, R.id.butRBL3wl2, R.id.butRBL3wl3, R.id.butRBL3wl4, R.id.butRBL3wl5);
			butRBL3wl = "1";
			break;
		case R.id.butRBL3wl2:
			setBackDrawable(v, BAD, R.id.butRBL3wl1, R.id.butRBL3wl3, R.id.butRBL3wl4, R.id.butRBL3wl5);
			butRBL3wl = "2";
			break;
		case R.id.butRBL3wl3:
			setBackDrawable(v, AVERAGE, R.id.butRBL3wl2, R.id.butRBL3wl1, R.id.butRBL3wl4, R.id.butRBL3wl5);
			butRBL3wl = "3";
			break;
		case R.id.butRBL3wl4:
			setBackDrawable(v, GOOD, R.id.butRBL3wl2, R.id.butRBL3wl3, R.id.butRBL3wl1, R.id.butRBL3wl5);
			butRBL3wl = "4";
			break;
		case R.id.butRBL3wl5:
			setBackDrawable(v, VERY_GOOD, R.id.butRBL3wl2, R.id.butRBL3wl3, R.id.butRBL3wl4, R.id.butRBL3wl1);
			butRBL3wl = "5";
			break;

		case R.id.butAC3wl1:
			setBackDrawable(v, VERY_BAD, R.id.butAC3wl2, R.id.butAC3wl3, R.id.butAC3wl4, R.id.butAC3wl5);
			butAC3wl = "1";
			break;
		case R.id.butAC3wl2:
			setBackDrawable(v, BAD, R.id.butAC3wl1, R.id.butAC3wl3, R.id.butAC3wl4, R.id.butAC3wl5);
			butAC3wl = "2";
			break;
		case R.id.butAC3wl3:
			setBackDrawable(v, AVERAGE, R.id.butAC3wl2, R.id.butAC3wl1, R.id.butAC3wl4, R.id.butAC3wl5);
			butAC3wl = "3";
			break;
		case R.id.butAC3wl4:
			setBackDrawable(v, GOOD, R.id.butAC3wl2, R.id.butAC3wl3, R.id.butAC3wl1, R.id.butAC3wl5);
			butAC3wl = "4";
			break;
		case R.id.butAC3wl5:
			setBackDrawable(v, VERY_GOOD, R.id.butAC3wl2, R.id.butAC3wl3, R.id.butAC3wl4, R.id.butAC3wl1);
			butAC3wl = "5";
			break;

		case R.id.butGSP3wl1:
			setBackDrawable(v, VERY_BAD, R.id.butGSP3wl2, R.id.butGSP3wl3, R.id.butGSP3wl4, R.id.butGSP3wl5);
			butGSP3wl = "1";
			break;
		case R.id.butGSP3wl2:
			setBackDrawable(v, BAD, R.id.butGSP3wl1, R.id.butGSP3wl3, R.id.butGSP3wl4, R.id.butGSP3wl5);
			butGSP3wl = "2";
			break;
		case R.id.butGSP3wl3:
			setBackDrawable(v, AVERAGE, R.id.butGSP3wl2, R.id.butGSP3wl1, R.id.butGSP3wl4, R.id.butGSP3wl5);
			butGSP3wl = "3";
			break;
		case R.id.butGSP3wl4:
			setBackDrawable(v, GOOD, R.id.butGSP3wl2, R.id.butGSP3wl3, R.id.butGSP3wl1, R.id.butGSP3wl5);
			butGSP3wl = "4";
			break;
		case R.id.butGSP3wl5:
			setBackDrawable(v, VERY_GOOD, R.id.butGSP3wl2, R.id.butGSP3wl3, R.id.butGSP3wl4, R.id.butGSP3wl1);
			butGSP3wl = "5";
			break;

		case R.id.butPB3wl1:
			setBackDrawable(v, VERY_BAD, R.id.butPB3wl2, R.id.butPB3wl3, R.id.butPB3wl4, R.id.butPB3wl5);
			butPB3wl = "1";
			break;
		case R.id.butPB3wl2:
			setBackDrawable(v, BAD, R.id.butPB3wl1, R.id.butPB3wl3, R.id.butPB3wl4, R.id.butPB3wl5);
			butPB3wl = "2";
			break;
		case R.id.butPB3wl3:
			setBackDrawable(v, AVERAGE, R.id.butPB3wl2, R.id.butPB3wl1, R.id.butPB3wl4, R.id.butPB3wl5);
			butPB3wl = "3";
			break;
		case R.id.butPB3wl4:
			setBackDrawable(v, GOOD, R.id.butPB3wl2, R.id.butPB3wl3, R.id.butPB3wl1, R.id.butPB3wl5);
			butPB3wl = "4";
			break;
		case R.id.butPB3wl5:
			setBackDrawable(v, VERY_GOOD, R.id.butPB3wl2, R.id.butPB3wl3, R.id.butPB3wl4, R.id.butPB3wl1);
			butPB3wl = "5";
			break;

		// Three options painted VERY_GOOD, BAD and VERY_BAD for codes "1" to "3"; jsonMake sends
		// the code as current_vehi_condition.
		case R.id.butCVC3wl1:
			setBackDrawable(v, VERY_GOOD, R.id.butCVC3wl2, R.id.butCVC3wl3, 0, 0);
			butCVC3wl = "1";
			break;
		case R.id.butCVC3wl2:
			setBackDrawable(v, BAD, R.id.butCVC3wl1, R.id.butCVC3wl3, 0, 0);
			butCVC3wl = "2";
			break;
		case R.id.butCVC3wl3:
			setBackDrawable(v, VERY_BAD, R.id.butCVC3wl2, R.id.butCVC3wl1, 0, 0);
			butCVC3wl = "3";
			break;
		// Four options: the fourth sibling slot is 0, and codes "1" to "4" are shown as VERY_GOOD,
		// GOOD, BAD and VERY_BAD.
		case R.id.butRC3wl1:
			setBackDrawable(v, VERY_GOOD, R.id.butRC3wl2, R.id.butRC3wl3, R.id.butRC3wl4, 0);
			butRC3wl = "1";
			break;
		case R.id.butRC3wl2:
			setBackDrawable(v, GOOD, R.id.butRC3wl1, R.id.butRC3wl3, R.id.butRC3wl4, 0);
			butRC3wl = "2";
			break;
		case R.id.butRC3wl3:
			setBackDrawable(v, BAD, R.id.butRC3wl2, R.id.butRC3wl1, R.id.butRC3wl4, 0);
			butRC3wl = "3";
			break;
		case R.id.butRC3wl4:
			setBackDrawable(v, VERY_BAD, R.id.butRC3wl2, R.id.butRC3wl3, R.id.butRC3wl1, 0);
			butRC3wl = "4";
			break;

		// Insurance options 1 and 2 show the row holding the insurance validity date, and option 3
		// hides it. The code is stored either way, and jsonMake sends the date button's text
		// whatever the row's visibility.
		case R.id.butIN3wl1:
			setBackDrawable(v, VERY_GOOD, R.id.butIN3wl2, R.id.butIN3wl3, 0, 0);
			butIN3wl = "1";
			llIV3wl.setVisibility(View.VISIBLE);
			break;
		case R.id.butIN3wl2:
			setBackDrawable(v, AVERAGE, R.id.butIN3wl1, R.id.butIN3wl3, 0, 0);
			butIN3wl = "2";
			llIV3wl.setVisibility(View.VISIBLE);
			break;
		case R.id.butIN3wl3:
			setBackDrawable(v, VERY_BAD, R.id.butIN3wl2, R.id.butIN3wl1, 0, 0);
			butIN3wl = "3";
			llIV3wl.setVisibility(View.GONE);
			break;
		// Date buttons have no siblings, so all four ids are 0. The button is handed to
		// Util.setDate, and "1" is kept to note that it was touched; jsonMake sends the button's
		// own text, not this flag.
		case R.id.butIV3wl:
			setBackDrawable(v, VERY_GOOD, 0, 0, 0, 0);
			Util.setDate(v, getActivity());
			butIV3wlstr = "1";
			break;

		case R.id.butTX3wl:
			setBackDrawable(v, VERY_GOOD, 0, 0, 0, 0);
			Util.setDate(v, getActivity());
			butTX3wlstr = "1";
			break;

		case R.id.butRP3wl:
			setBackDrawable(v, VERY_GOOD, 0, 0, 0, 0);
			Util.setDate(v, getActivity());
			butRP3wls = "1";
			break;
		// HPA "1" shows the bank picker row and "2" hides it. butHPA3wl is the one rating
		// ClickNext requires, so a tap here is needed before the form can be sent.
		case R.id.butHPA3wl1:
			setBackDrawable(v, VERY_GOOD, R.id.butHPA3wl2, 0, 0, 0);
			llHPABank3wl.setVisibility(View.VISIBLE);
			butHPA3wl = "1";
			break;
		case R.id.butHPA3wl2:
			setBackDrawable(v, BAD, R.id.butHPA3wl1, 0, 0, 0);
			llHPABank3wl.setVisibility(View.GONE);
			butHPA3wl = "2";
			break;

		// The battery row has three options, painted VERY_GOOD, BAD and AVERAGE for codes "1", "2"
		// and "3".
		case R.id.butBattery1:
			setBackDrawable(v, VERY_GOOD, R.id.butBattery2, R.id.butBattery3, 0, 0);
			butBattery = "1";
			break;

		case R.id.butBattery2:
			setBackDrawable(v, BAD, R.id.butBattery1, R.id.butBattery3, 0, 0);
			butBattery = "2";
			break;
		case R.id.butBattery3:
			setBackDrawable(v, AVERAGE, R.id.butBattery1, R.id.butBattery2, 0, 0);
			butBattery = "3";
			break;

		// These two five-button rows follow the usual pattern; butRGB3wp is sent as running_board
		// and butRBG3wp as rear_bumper_gaurd.
		case R.id.butRGB3wp1:
			setBackDrawable(v, VERY_BAD, R.id.butRGB3wp2, R.id.butRGB3wp3, R.id.butRGB3wp4, R.id.butRGB3wp5);
			butRGB3wp = "1";
			break;
		case R.id.butRGB3wp2:
			setBackDrawable(v, BAD, R.id.butRGB3wp1, R.id.butRGB3wp3, R.id.butRGB3wp4, R.id.butRGB3wp5);
			butRGB3wp = "2";
			break;

		case R.id.butRGB3wp3:
			setBackDrawable(v, AVERAGE, R.id.butRGB3wp2, R.id.butRGB3wp1, R.id.butRGB3wp4, R.id.butRGB3wp5);
			butRGB3wp = "3";
			break;

		case R.id.butRGB3wp4:
			setBackDrawable(v, GOOD, R.id.butRGB3wp2, R.id.butRGB3wp3, R.id.butRGB3wp1, R.id.butRGB3wp5);
			butRGB3wp = "4";
			break;

		case R.id.butRGB3wp5:
			setBackDrawable(v, VERY_GOOD, R.id.butRGB3wp2, R.id.butRGB3wp3, R.id.butRGB3wp4, R.id.butRGB3wp1);
			butRGB3wp = "5";
			break;

		case R.id.butRBG3wp1:
			setBackDrawable(v, VERY_BAD, R.id.butRBG3wp2, R.id.butRBG3wp3, R.id.butRBG3wp4, R.id.butRBG3wp5);
			butRBG3wp = "1";
			break;
		case R.id.butRBG3wp2:
			setBackDrawable(v, BAD, R.id.butRBG3wp1, R.id.butRBG3wp3, R.id.butRBG3wp4, R.id.butRBG3wp5);
			butRBG3wp = "2";
			break;

		case R.id.butRBG3wp3:
			setBackDrawable(v, AVERAGE, R.id.butRBG3wp2, R.id.butRBG3wp1, R.id.butRBG3wp4, R.id.butRBG3wp5);
			butRBG3wp = "3";
			break;

		case R.id.butRBG3wp4:
			setBackDrawable(v, GOOD, R.id.butRBG3wp2, R.id.butRBG3wp3, R.id.butRBG3wp1, R.id.butRBG3wp5);
			butRBG3wp = "4";
			break;

		case R.id.butRBG3wp5:
			setBackDrawable(v, VERY_GOOD, R.id.butRBG3wp2, R.id.butRBG3wp3, R.id.butRBG3wp4, R.id.butRBG3wp1);
			butRBG3wp = "5";
			break;

		// Handled like the other date buttons; jsonMake sends this label as fc_validity and the
		// next one as vehi_last_service.
		case R.id.butFCV3wl:
			setBackDrawable(v, VERY_GOOD, 0, 0, 0, 0);
			Util.setDate(v, getActivity());
			butFCV3wlstr = "1";
			break;

		case R.id.butVLS3wl:
			setBackDrawable(v, VERY_GOOD, 0, 0, 0, 0);
			Util.setDate(v, getActivity());
			butVLS3wlstr = "1";

			break;
		// Opens a picker titled "HPA Bank" over Util.getHpaBank; jsonMake later reads this
		// button's text as hpa_bank.
		case R.id.etHPA3wl:
			Util.setAlertDialog(v, getActivity(), "HPA Bank", Util.getHpaBank);
			break;

		// Make pickers list strTyre. The text left on the view is what ClickNext copies and
		// getTyreMake turns into a code.
		case R.id.etT113wl:
			Util.setAlertDialogTV(v, getActivity(), "Tyre 1", strTyre);
			break;

		case R.id.etT213wl:
			Util.setAlertDialogTV(v, getActivity(), "Tyre 2", strTyre);
			break;

		case R.id.etT313wl:
			Util.setAlertDialogTV(v, getActivity(), "Tyre 3", strTyre);
			break;

		// Condition pickers list strTyreCondition. The text left on the view is turned into a code
		// by the replace chain in jsonMake.
		case R.id.etT123wl:
			Util.setAlertDialogTV(v, getActivity(), "Tyre 1", strTyreCondition);
			break;

		case R.id.etT223wl:
			Util.setAlertDialogTV(v, getActivity(), "Tyre 2", strTyreCondition);
			break;

		case R.id.etT323wl:
			Util.setAlertDialogTV(v, getActivity(), "Tyre 3", strTyreCondition);
			break;

		// Choosing "1" opens CashPopup to collect the amount. The code is set first, so it already
		// reads "1" while the dialog is open.
		case R.id.butBFee1:
			butBFee = "1";
			setBackDrawable(v, VERY_GOOD, R.id.butBFee2, 0, 0, 0);
			CashPopup();
			break;
		// Choosing "2" clears the amount, so jsonMake leaves buyer_fees_amount out of the request.
		case R.id.butBFee2:
			butBFee = "2";
			setBackDrawable(v, VERY_BAD, R.id.butBFee1, 0, 0, 0);
			butBFeeAmount = "";
			break;
		}

	}

	/**
	 * Buyer fee choice ("1", "2" or "") and the collected amount as typed. The amount stays ""
	 * until CashPopup's OK is pressed or a value is restored, and jsonMake adds it only when it is
	 * non-empty.
	 */
	static String butBFee = "", butBFeeAmount = "";

	/**
	 * Asks for the collected buyer fee in a dialog whose field starts with the last amount, or "0"
	 * when none was entered, and takes number input. On OK a blank entry is stored as "0", so
	 * after this dialog butBFeeAmount is never "". Example: opening with butBFeeAmount "150" shows
	 * 150; clearing the field and pressing OK stores "0".
	 */
	public void CashPopup() {

		AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
		builder.setTitle("Buyer Fees");
		builder.setMessage("Collected Amount");

		final EditText input = new EditText(getContext());
		input.setInputType(InputType.TYPE_CLASS_NUMBER);

		if (!butBFeeAmount.equals("")) {
			input.setText(butBFeeAmount);
		} else {
			input.setText("0");
		}

		builder.setView(input);
		// With cancelling turned off and only a positive button set, back presses and outside taps
		// do not close the dialog; OK is the only way out.
		builder.setCancelable(false);

		builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				// trim drops surrounding spaces, so input made only of spaces counts as blank.
				String strAmount = input.getEditableText().toString().trim();

				if (strAmount.equals("")) {
					butBFeeAmount = "0";

				} else {
					butBFeeAmount = strAmount;
				}
				dialog.dismiss();

			}
		});

		AlertDialog alert11 = builder.create();
		alert11.show();
	}

	/**
	 * Writes nothing into outState; the answers live in the static fields and, when present, in
	 * the "step3final" preference that initView reads.
	 */
	@Override
	public void onSaveInstanceState(Bundle outState) {
	}

	/**
	 * Handler for the Next button. It first copies the spinner labels, tyre count and tyre picker
	 * texts into static fields, because jsonMake reads the body type and tyre makes from them
	 * rather than from the views. It then sends jsonMake's object as "FWStep3" only if an HPA
	 * option is chosen and, for fee type "1", a buyer fee option too; otherwise it shows an alert
	 * and sends nothing. No other row is checked, so unanswered rows go out as "".
	 */
	public void ClickNext() {
		// getSelectedItem gives the label of the current entry, such as "FULL BODY", which
		// getBodyType later converts.
		strBt = srBT.getSelectedItem().toString();
		strIL = srIL.getSelectedItem().toString();
		// The count is taken as raw text and sent unchanged, so it may be empty.
		noOfTyres = etNOT3wl.getText().toString();
		tyre1Brand = etT113wl.getText().toString();
		tyre1Pg = etT123wl.getText().toString().trim().replace("0", "1").replace("25", "2").replace("50", "3")
				.replace("75", "4").replace("90", "5");
		tyre2Brand = etT213wl.getText().toString();
		tyre2Pg = etT223wl.getText().toString().trim().replace("0", "1").replace("25", "2").replace("50", "3")
				.replace("75", "4").replace("90", "5");
		tyre3Brand = etT313wl.getText().toString();
		tyre3Pg = etT323wl.getText().toString().trim().replace("0", "1").replace("25", "2").replace("50", "3")
				.replace("75", "4").replace("90", "5");

		if (!butHPA3wl.equals("")) {
			if (Mainscreen.strFee_Type.equals("1")) {
				if (!butBFee.equals("")) {
					// The request goes to WebServicesCall under the name "FWStep3"; this method
					// does not wait for or handle the reply.
					WebServicesCall.webCall(getActivity(), getContext(), jsonMake(), "FWStep3");
				} else {
					Util.alertMessage(getActivity(), "Please Select Buyer Fee fields");
				}
			} else {
				WebServicesCall.webCall(getActivity(), getContext(), jsonMake(), "FWStep3");
			}
		} else {
			// Reached whenever no HPA option is chosen, whatever the other rows hold.
			Util.alertMessage(getActivity(), "Please Select all fields");
		}
	}

	/**
	 * Maps a body type label to its code: "NA" to "0", "FULL BODY" to "1", "HALF BODY" to "2"; any
	 * other label gives "". jsonToText uses the code as the srBT position, so a saved code
	 * reselects the same label only when the spinner holds these three at positions 0, 1 and 2.
	 */
	public String getBodyType(String s) {
		String st = "";
		switch (s) {

		case "NA":
			st = "0";
			break;
		case "FULL BODY":
			st = "1";
			break;
		case "HALF BODY":
			st = "2";
			break;
		}
		return st;
	}

	/**
	 * Returns the 1-based position of s in strTyre as a string, or "" when s is not one of the
	 * makes, such as a picker left blank. Example: "Ceat" is at index 4, so the result is "5". The
	 * match is exact and case-sensitive, and strTyre holds no duplicates, so at most one index
	 * matches.
	 */
	public static String getTyreMake(String s) {
		String st = "";
		for (int i = 0; i < strTyre.length; i++) {
			if (s.equals(strTyre[i])) {
				st = String.valueOf(i + 1);
			}
		}
		return st;
	}

	/**
	 * Request body for getValFields: the stored access token, a fixed category "2" under
	 * vehicle_cat, and the current lead id from Mainscreen. A JSONException is only printed, so a
	 * partly filled object can still be returned.
	 */
	public JSONObject jsonMakeforFields() {
		JSONObject jsonData = new JSONObject();

		try {

			jsonData.put("access_token", Util.getstringvaluefromkey(getActivity(), "accessToken"));
			jsonData.put("vehicle_cat", "2");
			jsonData.put("lead_id", Mainscreen.strLeadId);

		} catch (JSONException e) {
			e.printStackTrace();
		}

		return jsonData;
	}

	/**
	 * Builds the FWStep3 request from the static codes, the date button texts, the spinners and
	 * the tyre pickers. body_type and the tyre makes come from fields that ClickNext fills, so
	 * this must run after ClickNext's copying step; inspected_location and the tyre conditions are
	 * read directly from the views. Every key is put even when its value is "", except the buyer
	 * fee keys, which depend on the fee type.
	 */
	public JSONObject jsonMake() {
		JSONObject jsonData = new JSONObject();

		try {

			jsonData.put("access_token", Util.getstringvaluefromkey(getActivity(), "accessToken"));
			// The category key here is vehi_category, while jsonMakeforFields uses vehicle_cat;
			// both carry "2".
			jsonData.put("vehi_category", "2");
			jsonData.put("lead_id", Mainscreen.strLeadId);
			jsonData.put("refrigration_unit", butRU3wl);
			jsonData.put("front_glass_shield_frame", butFGF3wl);
			jsonData.put("front_glass_shield", butFGS3wl);
			jsonData.put("load_body_condition", butLB3wl);
			jsonData.put("load_floor", butLF3wl);
			jsonData.put("load_side_panel_rh", butLRH3wl);
			jsonData.put("load_side_panel_lh", butLLH3wl);

			jsonData.put("running_board", butRGB3wp);
			jsonData.put("rear_bumper_gaurd", butRBG3wp);
			jsonData.put("automatic_unloader", butAU3wl);
			jsonData.put("steering", butSG3wl);
			jsonData.put("road_permit", butRP3wlstr);
			jsonData.put("lamps_hd", butHL3wl);
			jsonData.put("handlebar_steering", butHBS3wl);
			jsonData.put("dashboard", butDB3wl);
			jsonData.put("pull_start_lever", butPSL3wl);
			jsonData.put("driver_seats", butDS3wl);
			jsonData.put("front_floor", butFL3wl);
			jsonData.put("passenger_seat", butPS3wl);
			jsonData.put("keys", butKY3wl);
			jsonData.put("load_switches", butST3wl);
			jsonData.put("electric_start", butELS3wl);
			jsonData.put("meter_type", butM3wl);
			jsonData.put("meter", butMC3wl);
			jsonData.put("rh_front_indicator", butFRG3wl);
			jsonData.put("lh_front_indicator", butFLH3wl);
			jsonData.put("rh_rear_indicator", butRRH3wl);
			jsonData.put("lh_rear_indicator", butRLH3wl);
			jsonData.put("chassis_cond", butC3wl);
			jsonData.put("engine_condition", butEC3wl);
			jsonData.put("transmission", butT3wl);
			jsonData.put("trans_condition", butTC3wl);
			jsonData.put("shock_absorber", butSA3wl);
			jsonData.put("front_brake", butFBL3wl);
			jsonData.put("rear_brake", butRBL3wl);
			jsonData.put("accelerator_condition", butAC3wl);
			jsonData.put("gear_shift", butGSP3wl);
			jsonData.put("parking_brake", butPB3wl);
			jsonData.put("current_vehi_condition", butCVC3wl);
			jsonData.put("rc_status", butRC3wl);
			jsonData.put("insurance", butIN3wl);

			// Validity and service dates are sent as the buttons' current labels, whatever those
			// labels are at this moment.
			jsonData.put("insurance_validity", butIV3wl.getText().toString());
			jsonData.put("tax_validity", butTX3wl.getText().toString());
			// put replaces the value already stored under the same key, so road_permit is sent as
			// the text on butRP3wl.
			jsonData.put("road_permit", butRP3wl.getText().toString());
			jsonData.put("hpa", butHPA3wl);
			jsonData.put("clutch", butCH3wl);
			jsonData.put("fc_validity", butFCV3wl.getText().toString());

			jsonData.put("vehi_last_service", butVLS3wl.getText().toString());

			// strBt was copied from srBT by ClickNext, so a label such as "HALF BODY" becomes "2"
			// here.
			jsonData.put("body_type", getBodyType(strBt));
			// Read straight from the spinner: "RTO" becomes "3", and an unmatched label becomes
			// "".
			jsonData.put("inspected_location", getVehiInsLoc(srIL.getSelectedItem().toString()));
			jsonData.put("no_of_tyres", noOfTyres);
			// Each make is "" when its picker text is not a strTyre entry.
			jsonData.put("tyre3_make", getTyreMake(tyre3Brand));
			// Conditions become codes through successive replaces, with "0" handled last: if it
			// ran earlier, it would change the zero inside "50" and "90" before their own rules
			// could match. Traced: "75" matches neither "25" nor "50", becomes "4", and has no
			// "90" or "0" left; "0" passes the first four rules and becomes "1"; "90" becomes "5".
			jsonData.put("tyre3_per",
					etT323wl.getText().toString().trim().replace("25", "2").replace("50", "3").replace("75", "4")
							.replace("90", "5").replace("0", "1"));
			jsonData.put("tyre2_make", getTyreMake(tyre2Brand));
			jsonData.put("tyre2_per",
					etT223wl.getText().toString().trim().replace("25", "2").replace("50", "3").replace("75", "4")
							.replace("90", "5").replace("0", "1"));
			jsonData.put("tyre1_make", getTyreMake(tyre1Brand));
			jsonData.put("tyre1_per",
					etT123wl.getText().toString().trim().replace("25", "2").replace("50", "3").replace("75", "4")
							.replace("90", "5").replace("0", "1"));

			// hpa_bank is the text on the bank picker button, sent even when HPA "2" has hidden
			// its row.
			jsonData.put("hpa_bank", etHPA3wl.getText().toString());

			jsonData.put("battery", butBattery);

			// Buyer fee keys are added only for fee type "1", matching the row's visibility. The
			// amount is left out while it is "", which is its state after choosing "2".
			if (Mainscreen.strFee_Type.equals("1")) {
				jsonData.put("buyer_fees_r_n", butBFee);
				if (!butBFeeAmount.equals("")) {
					jsonData.put("buyer_fees_amount", butBFeeAmount);
				}
			}

		} catch (JSONException e) {
			e.printStackTrace();
		}

		return jsonData;
	}

	/**
	 * Maps an inspected location label to its code, "YARD" to "1" up to "HIGHWAY" to "5"; any
	 * other label yields "". Example: "POLICE STATION" gives "4".
	 */
	public String getVehiInsLoc(String s) {
		String st = "";
		switch (s) {

		case "YARD":
			st = "1";
			break;
		case "RESIDENT":
			st = "2";
			break;
		case "RTO":
			st = "3";
			break;
		case "POLICE STATION":
			st = "4";
			break;
		case "HIGHWAY":
			st = "5";
			break;
		}
		return st;
	}

	/**
	 * Replaces the content of R.id.frame with a new MyJobFragment through the manager saved in
	 * fragmentM. Being static, it needs initView to have run first, or fragmentM is null. commit
	 * schedules the change rather than applying it at once.
	 */
	public static void loadNext() {
		FragmentTransaction fragmentTransaction = fragmentM.beginTransaction();
		MyJobFragment mFrag = new MyJobFragment();
		fragmentTransaction.replace(R.id.frame, mFrag);
		fragmentTransaction.commit();
	}

	/**
	 * Fills the form from a saved JSON answer set, writing both the static codes and the visible
	 * controls. Missing keys read as "" through optString, which paints nothing for a rating row.
	 * All steps share one try block, so the first exception, such as a non-numeric body type,
	 * stops the restore at that step and leaves later fields as initView left them; only the buyer
	 * fee part has its own catch. Being static, it relies on onCreateView and initView having
	 * stored view, res and the static controls.
	 */
	public static void jsonToText(JSONObject o) {
		try {
			String strBType = "";
			// The saved lead id replaces the shared Mainscreen.strLeadId, which jsonMake and
			// jsonMakeforFields later send.
			Mainscreen.strLeadId = o.optString("lead_id");

			int spinnerPosition = 0;

			if (o.has("body_type")) {
				strBType = o.optString("body_type");
			}

			// Skips empty values and the literal text "null". Otherwise the code is used as a
			// spinner position, so "2" selects the third entry, the one getBodyType maps from
			// "HALF BODY" when the labels are in code order.
			if (!"".equals(strBType) && strBType != null && !strBType.equals("null")) {
				spinnerPosition = Integer.parseInt(strBType);
				srBT.setSelection(spinnerPosition);
			}

			etHPA3wl.setText(o.optString("hpa_bank"));

			// Each rating row below restores its code and then repaints the row. The ids are
			// passed in button order because the static setBackDrawable paints the id whose
			// position matches the code.
			butRU3wl = o.optString("refrigration_unit");
			setBackDrawable(butRU3wl, R.id.butRU3wl1, R.id.butRU3wl2, 0, 0, 0);
			butHL3wl = o.optString("lamps_hd");
			setBackDrawable(butHL3wl, R.id.butHL3wl1, R.id.butHL3wl2, R.id.butHL3wl3, R.id.butHL3wl4, R.id.butHL3wl5);
			butFGF3wl = o.optString("front_glass_shield_frame");
			setBackDrawable(butFGF3wl, R.id.butFGF3wl1, R.id.butFGF3wl2, R.id.butFGF3wl3, R.id.butFGF3wl4,
					R.id.butFGF3wl5);
			butFGS3wl = o.optString("front_glass_shield");
			setBackDrawable(butFGS3wl, R.id.butFGS3wl1, R.id.butFGS3wl2, R.id.butFGS3wl3, R.id.butFGS3wl4,
					R.id.butFGS3wl5);
			butLB3wl = o.optString("load_body_condition");
			setBackDrawable(butLB3wl, R.id.butLB3wl1, R.id.butLB3wl2, R.id.butLB3wl3, R.id.butLB3wl4, R.id.butLB3wl5);
			butLF3wl = o.optString("load_floor");
			setBackDrawable(butLF3wl, R.id.butLF3wl1, R.id.butLF3wl2, R.id.butLF3wl3, R.id.butLF3wl4, R.id.butLF3wl5);
			butLRH3wl = o.optString("load_side_panel_rh");
			setBackDrawable(butLRH3wl, R.id.butLRH3wl1, R.id.butLRH3wl2, R.id.butLRH3wl3, R.id.butLRH3wl4,
					R.id.butLRH3wl5);
			butLLH3wl = o.optString("load_side_panel_lh");
			setBackDrawable(butLLH3wl, R.id.butLLH3wl1, R.id.butLLH3wl2, R.id.butLLH3wl3, R.id.butLLH3wl4,
					R.id.butLLH3wl5);

			butRGB3wp = o.optString("running_board");
			setBackDrawable(butRGB3wp, R.id.butRGB3wp1, R.id.butRGB3wp2, R.id.butRGB3wp3, R.id.butRGB3wp4,
					R.id.butRGB3wp5);
			// etNOT3wl is written again from no_of_tyres further down, and that later value is the
			// one left on screen.
			etNOT3wl.setText(o.optString("tyre_condition"));
			butRBG3wp = o.optString("rear_bumper_gaurd");
			setBackDrawable(butRBG3wp, R.id.butRBG3wp1, R.id.butRBG3wp2, R.id.butRBG3wp3, R.id.butRBG3wp4,
					R.id.butRBG3wp5);

			butAU3wl = o.optString("automatic_unloader");
			setBackDrawable(butAU3wl, R.id.butAU3wl1, R.id.butAU3wl2, 0, 0, 0);
			butSG3wl = o.optString("steering");
			setBackDrawable(butSG3wl, R.id.butSG3wl1, R.id.butSG3wl2, 0, 0, 0);
			butHBS3wl = o.optString("handlebar_steering");
			setBackDrawable(butHBS3wl, R.id.butHBS3wl1, R.id.butHBS3wl2, R.id.butHBS3wl3, R.id.butHBS3wl4,
					R.id.butHBS3wl5);
			butDB3wl = o.optString("dashboard");
			setBackDrawable(butDB3wl, R.id.butDB3wl1, R.id.butDB3wl2, R.id.butDB3wl3, R.id.butDB3wl4, R.id.butDB3wl5);

			butPSL3wl = o.optString("pull_start_lever");
			setBackDrawable(butPSL3wl, R.id.butPSL3wl1, R.id.butPSL3wl2, R.id.butPSL3wl3, R.id.butPSL3wl4,
					R.id.butPSL3wl5);
			butDS3wl = o.optString("driver_seats");
			setBackDrawable(butDS3wl, R.id.butDS3wl1, R.id.butDS3wl2, R.id.butDS3wl3, R.id.butDS3wl4, R.id.butDS3wl5);

			butFL3wl = o.optString("front_floor");
			setBackDrawable(butFL3wl, R.id.butFL3wl1, R.id.butFL3wl2, R.id.butFL3wl3, R.id.butFL3wl4, R.id.butFL3wl5);
			butPS3wl = o.optString("passenger_seat");
			setBackDrawable(butPS3wl, R.id.butPS3wl1, R.id.butPS3wl2, R.id.butPS3wl3, R.id.butPS3wl4, R.id.butPS3wl5);

			butKY3wl = o.optString("keys");
			setBackDrawable(butKY3wl, R.id.butKY3wl1, R.id.butKY3wl2, 0, 0, 0);
			butST3wl = o.optString("load_switches");
			setBackDrawable(butST3wl, R.id.butST3wl1, R.id.butST3wl2, 0, 0, 0);

			butELS3wl = o.optString("electric_start");
			setBackDrawable(butELS3wl, R.id.butELS3wl1, R.id.butELS3wl2, 0, 0, 0);

			butM3wl = o.optString("meter_type");
			setBackDrawable(butM3wl, R.id.butM3wl1, R.id.butM3wl2, 0, 0, 0);

			butMC3wl = o.optString("meter");
			setBackDrawable(butMC3wl, R.id.butMC3wl1, R.id.butMC3wl2, 0, 0, 0);
			butFRG3wl = o.optString("rh_front_indicator");
			setBackDrawable(butFRG3wl, R.id.butFRG3wl1, R.id.butFRG3wl2, 0, 0, 0);
			butFLH3wl = o.optString("lh_front_indicator");
			setBackDrawable(butFLH3wl, R.id.butFLH3wl1, R.id.butFLH3wl2, 0, 0, 0);
			butRRH3wl = o.optString("rh_rear_indicator");
			setBackDrawable(butRRH3wl, R.id.butRRH3wl1, R.id.butRRH3wl2, 0, 0, 0);
			butRLH3wl = o.optString("lh_rear_indicator");
			setBackDrawable(butRLH3wl, R.id.butRLH3wl1, R.id.butRLH3wl2, 0, 0, 0);
			butC3wl = o.optString("chassis_cond");
			setBackDrawable(butC3wl, R.id.butC3wl1, R.id.butC3wl2, R.id.butC3wl3, R.id.butC3wl4, R.id.butC3wl5);
			butEC3wl = o.optString("engine_condition");
			setBackDrawable(butEC3wl, R.id.butEC3wl1, R.id.butEC3wl2, R.id.butEC3wl3, R.id.butEC3wl4, R.id.butEC3wl5);
			butT3wl = o.optString("transmission");
			setBackDrawable(butT3wl, R.id.butT3wl1, R.id.butT3wl2, 0, 0, 0);
			butTC3wl = o.optString("trans_condition");
			setBackDrawable(butTC3wl, R.id.butTC3wl1, R.id.butTC3wl2, R.id.butTC3wl3, 0, 0);
			butSA3wl = o.optString("shock_absorber");
			setBackDrawable(butSA3wl, R.id.butSA3wl1, R.id.butSA3wl2, R.id.butSA3wl3, R.id.butSA3wl4, R.id.butSA3wl5);
			butCH3wl = o.optString("clutch");
			setBackDrawable(butCH3wl, R.id.butCH3wl1, R.id.butCH3wl2, R.id.butCH3wl3, R.id.butCH3wl4, R.id.butCH3wl5);
			butFBL3wl = o.optString("front_brake");
			setBackDrawable(butFBL3wl, R.id.butFBL3wl1, R.id.butFBL3wl2, R.id.butFBL3wl3, R.id.butFBL3wl4,
					R.id.butFBL3wl5);
			butRBL3wl = o.optString("rear_brake");
			setBackDrawable(butRBL3wl, R.id.butRBL3wl1, R.id.butRBL3wl2, R.id.butRBL3wl3, R.id.butRBL3wl4,
					R.id.butRBL3wl5);
			butAC3wl = o.optString("accelerator_condition");
			setBackDrawable(butAC3wl, R.id.butAC3wl1, R.id.butAC3wl2, R.id.butAC3wl3, R.id.butAC3wl4, R.id.butAC3wl5);
			butGSP3wl = o.optString("gear_shift");
			setBackDrawable(butGSP3wl, R.id.butGSP3wl1, R.id.butGSP3wl2, R.id.butGSP3wl3, R.id.butGSP3wl4,
					R.id.butGSP3wl5);
			butPB3wl = o.optString("parking_brake");
			setBackDrawable(butPB3wl, R.id.butPB3wl1, R.id.butPB3wl2, R.id.butPB3wl3, R.id.butPB3wl4, R.id.butPB3wl5);

			// The battery row has three buttons, so codes "1" to "3" find a real id; the two
			// trailing zeros are padding that butClear skips.
			butBattery = o.optString("battery");
			setBackDrawable(butBattery, R.id.butBattery1, R.id.butBattery2, R.id.butBattery3, 0, 0);

			butCVC3wl = o.optString("current_vehi_condition");
			setBackDrawable(butCVC3wl, R.id.butCVC3wl1, R.id.butCVC3wl2, R.id.butCVC3wl3, 0, 0);
			butRC3wl = o.optString("rc_status");
			setBackDrawable(butRC3wl, R.id.butRC3wl1, R.id.butRC3wl2, R.id.butRC3wl3, R.id.butRC3wl4, 0);
			butIN3wl = o.optString("insurance");
			setBackDrawable(butIN3wl, R.id.butIN3wl1, R.id.butIN3wl2, R.id.butIN3wl3, 0, 0);

			// Date labels are set straight from the saved strings, and jsonMake sends those same
			// strings back unless a new date is picked.
			butIV3wl.setText(o.optString("insurance_validity"));

			butTX3wl.setText(o.optString("tax_validity"));
			butRP3wl.setText(o.optString("road_permit"));
			butHPA3wl = o.optString("hpa");
			setBackDrawable(butHPA3wl, R.id.butHPA3wl1, R.id.butHPA3wl2, 0, 0, 0);
			butFCV3wl.setText(o.optString("fc_validity"));

			etNOT3wl.setText(o.optString("no_of_tyres"));

			// An empty location, sent when Select was left, keeps the spinner on Select. A
			// non-numeric location throws here and skips the buyer fee and tyre fields below. The
			// code is used as a spinner position, so srIL must list YARD, RESIDENT, RTO, POLICE
			// STATION and HIGHWAY at positions 1 to 5, matching getVehiInsLoc.
			if (!o.optString("inspected_location").equals("")) {
				srIL.setSelection(Integer.parseInt(o.optString("inspected_location")));
			}
			butVLS3wl.setText(o.optString("vehi_last_service"));

			// Kept in its own try so that a failure in the buyer fee part does not stop the tyre
			// fields below from being restored.
			try {
				butBFee = o.optString("buyer_fees_r_n");
				// An empty buyer_fees_r_n paints neither fee button.
				setBackDrawable(butBFee, R.id.butBFee1, R.id.butBFee2, 0, 0, 0);
				butBFeeAmount = o.optString("buyer_fees_amount");
			} catch (Exception e) {

			}

			// Makes are stored as 1-based positions in strTyre, so "3" restores "Apollo". An empty
			// code, sent when a tyre row was left unpicked, leaves that row blank. An out-of-range
			// code throws and ends the restore at this line.
			if (!o.optString("tyre1_make").equals("")) {
				etT113wl.setText(strTyre[Integer.parseInt(o.optString("tyre1_make")) - 1]);
			}
			if (!o.optString("tyre2_make").equals("")) {
				etT213wl.setText(strTyre[Integer.parseInt(o.optString("tyre2_make")) - 1]);
			}
			if (!o.optString("tyre3_make").equals("")) {
				etT313wl.setText(strTyre[Integer.parseInt(o.optString("tyre3_make")) - 1]);
			}

			// Conditions are 1-based positions in strTyreCondition, so "4" restores "75" and "1"
			// restores "0". An empty code leaves the row blank, as for the makes.
			if (!o.optString("tyre1_per").equals("")) {
				etT123wl.setText(strTyreCondition[Integer.parseInt(o.optString("tyre1_per")) - 1]);
			}
			if (!o.optString("tyre2_per").equals("")) {
				etT223wl.setText(strTyreCondition[Integer.parseInt(o.optString("tyre2_per")) - 1]);
			}
			if (!o.optString("tyre3_per").equals("")) {
				etT323wl.setText(strTyreCondition[Integer.parseInt(o.optString("tyre3_per")) - 1]);
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Repaints a row from a stored code. The code picks a category, "1" VERY_BAD up to "5"
	 * VERY_GOOD, and the button at the same position in the argument list gets that category's
	 * drawable while butClear greys the other four. Example: "4" with the lamp row's ids paints
	 * butHL3wl4 with gud_btn and greys buttons 1, 2, 3 and 5. Any other string, including "" and
	 * "null", leaves cat at 0, so no case runs and the row is left as it was.
	 */
	public static void setBackDrawable(String s, int catId1, int catId2, int catId3, int catId4, int catId5) {
		int cat = 0;
		switch (s) {
		case "1":
			cat = VERY_BAD;
			break;
		case "2":
			cat = BAD;
			break;
		case "3":
			cat = AVERAGE;
			break;
		case "4":
			cat = GOOD;
			break;
		case "5":
			cat = VERY_GOOD;
			break;
		}

		switch (cat) {
		case VERY_BAD:
			Button bt1 = (Button) view.findViewById(catId1);
			bt1.setBackgroundDrawable(res.getResources().getDrawable(R.drawable.vry_bad));
			butClear(catId2, catId3, catId4, catId5);
			break;

		case BAD:
			Button bt2 = (Button) view.findViewById(catId2);
			bt2.setBackgroundDrawable(res.getResources().getDrawable(R.drawable.bad_btn));
			butClear(catId1, catId3, catId4, catId5);
			break;
		case AVERAGE:
			Button bt3 = (Button) view.findViewById(catId3);
			bt3.setBackgroundDrawable(res.getResources().getDrawable(R.drawable.avg_btn));
			butClear(catId1, catId2, catId4, catId5);
			break;

		case GOOD:
			Button bt4 = (Button) view.findViewById(catId4);
			bt4.setBackgroundDrawable(res.getResources().getDrawable(R.drawable.gud_btn));
			// The greyed ids come in a different order here, but they are the same four, so the
			// result is unchanged.
			butClear(catId1, catId2, catId5, catId3);
			break;

		case VERY_GOOD:
			Button bt5 = (Button) view.findViewById(catId5);
			bt5.setBackgroundDrawable(res.getResources().getDrawable(R.drawable.vrygud_btn));
			butClear(catId1, catId2, catId3, catId4);
			break;

		}
	}

	/**
	 * Greys each given button with grey_btn, skipping ids of 0 so shorter rows can pass padding
	 * zeros. Like the static painter, it looks buttons up through the shared root view and reaches
	 * resources through res.
	 */
	public static void butClear(int catId1, int catId2, int catId3, int catId4) {
		if (catId1 != 0) {
			Button bt = (Button) view.findViewById(catId1);
			bt.setBackgroundDrawable(res.getResources().getDrawable(R.drawable.grey_btn));
		}
		if (catId2 != 0) {
			Button bt = (Button) view.findViewById(catId2);
			bt.setBackgroundDrawable(res.getResources().getDrawable(R.drawable.grey_btn));
		}
		if (catId3 != 0) {
			Button bt = (Button) view.findViewById(catId3);
			bt.setBackgroundDrawable(res.getResources().getDrawable(R.drawable.grey_btn));
		}
		if (catId4 != 0) {
			Button bt = (Button) view.findViewById(catId4);
			bt.setBackgroundDrawable(res.getResources().getDrawable(R.drawable.grey_btn));
		}
	}
}
