/*
 * Runs the third step of a four-wheeler inspection form. The form has part-condition rows picked
 * through Util.setAlertDialogSearch dialogs, free-text tyre, stereo and accessory fields, a
 * location spinner, rows of rating buttons, and extra customer questions shown only when the
 * client's insurance-company id is "129". onCreateView works out that client flag, and initView
 * binds the widgets and fills them from the local database, from saved preferences or with
 * defaults, or asks WebServicesCall for "getPIValFields". The Next button checks every field, then
 * jsonMake turns labels into codes and posts them as "PIStep3". Paired converters map labels to
 * codes and back, so jsonMake and jsonToText stay in step. Most widgets and chosen codes are
 * static so the static jsonToText and setBackDrawable(String, ...) can reach them, which means
 * initView must have run on the current view before either is called.
 */
package co.in.telvotia.valuation.autoinspekt.fragment.stepthree;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import co.in.telvotia.valuation.autoinspekt.autoinspekt.Mainscreen;
import co.in.telvotia.valuation.autoinspekt.autoinspekt.PIMainscreen;
import co.in.telvotia.valuation.autoinspekt.autoinspekt.R;
import co.in.telvotia.valuation.autoinspekt.bl.dal.local.db.AISQLLiteAdapter;
import co.in.telvotia.valuation.autoinspekt.bl.dal.vo.stores.MasterDataRecordInsuranceCompany;
import co.in.telvotia.valuation.autoinspekt.fragment.stepfour.ValuationStatusIns4w;
import co.in.telvotia.valuation.autoinspekt.mvc.view.valuation.CommonStepFragment;
import co.in.telvotia.valuation.autoinspekt.util.Util;
import co.in.telvotia.valuation.autoinspekt.util.UtilMethods;
import co.in.telvotia.valuation.autoinspekt.util.WebServicesCall;

import com.talmeria.mfcrandroiddatastore.MasterDataLocalPersistenceManager;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fragment that is also the click listener for every rating button; the part-condition rows use
 * their own lambdas set in onClickLis, and Next uses a lambda set in onCreateView. onClick only
 * records a code string and repaints the button group; nothing is sent until Next passes the
 * completeness check.
 */
public class ValuationStepThreeIns4w extends CommonStepFragment implements View.OnClickListener
{
	/**
	 * Log tag taken from the class's simple name, used by the onCreateView and onClick logging;
	 * jsonToText logs under the literal "TAG" instead.
	 */
	private static String TAG = ValuationStepThreeIns4w.class.getSimpleName();

	/**
	 * Free-text inputs read by the Next check and jsonMake and written by jsonToText; static so
	 * the static jsonToText can fill them. Each tyre position has a make field and a dot field,
	 * for example etrftmi4w and etrftdi4w, and all of them must be non-empty after trimming before
	 * the form is sent. etMarketVal is only written, from "market_value", and jsonMake does not
	 * send it.
	 */
	private static EditText etcdcmi4w, etaoi4w, etao1i4w, etlftdi4w, etlftmi4w,
			etlrtdi4w, etlrtmi4w, etrftdi4w, etrftmi4w, etrrtdi4w, etrrtmi4w, etsmi4w, etstdni4w, etstmi4w,etMarketVal;
	private EditText etChassisNoRC4W, etEngNoRC4W;
	/**
	 * Location spinner. Next reads its selected item's text, treats "Select" as empty, and
	 * jsonMake maps the text through getVehLoc; jsonToText selects by parsing the stored code
	 * straight into a position index.
	 */
	private static Spinner vehLoc;
	/**
	 * Per-row select icons, passed with each row's TextView and tick icon to
	 * Util.setAlertDialogSearch and Util.setDefaultText; after a load jsonToText hands them to
	 * UtilMethods.Companion.setGoneStatus.
	 */
	private static ImageView ivSelectvti4w, ivSelectfbi4w, ivSelectgi4w, ivSelecthlli4w, ivSelecthlri4w,
	ivSelectilli4w, ivSelectilri4w, ivSelectflli4w, ivSelectflri4w, ivSelectfpi4w, ivSelectbi4w, ivSelectlai4w,
			ivSelectrai4w,ivSelectlffi4w, ivSelectlfdi4w, ivSelectlrdi4w, ivSelectlpdai4w, ivSelectlpdbi4w,
			ivSelectlpdci4w, ivSelectlrbi4w, ivSelectlqpi4w, ivSelectdi4w, ivSelectrbi4w, ivSelecttlli4w,
			ivSelecttlri4w, ivSelectrqpi4w, ivSelectrrdi4w, ivSelectrfdi4w, ivSelectrpfai4w, ivSelectrcpbi4w,
			ivSelectrprci4w,ivSelectrrbi4w, ivSelectrffi4w, ivSelectuci4w, ivSelectrvmli4w, ivSelectrvmri4w, ivSelectri4w,ivSelectcli4w,
			ivSelectgli4w, ivSelectfwgi4w, ivSelectlfdgi4w, ivSelectlrdgi4w, ivSelectrfdgi4w, ivSelectrrdgi4w, ivSelectbgi4w,ivSelectFueli4w,ivSelectRcVerifiedi4w,ivSelectTyresi4w,ivSelectSilencer4w,
			ivSelectfui4wi4w;

	/**
	 * Per-row tick icons, the counterpart of the select icons; after a load jsonToText hands them
	 * to UtilMethods.Companion.setVisibleStatus, in the same row order as the select-icon array.
	 */
	private static ImageView ivTickvti4w, ivTickfbi4w, ivTickgi4w, ivTickhlli4w, ivTickhlri4w, ivTickilli4w,
			ivTickilri4w, ivTickflli4w, ivTickflri4w, ivTickfpi4w, ivTickfsi4w, ivTickbi4w, ivTicklai4w, ivTickrai4w,
			ivTicklffi4w, ivTicklfdi4w, ivTicklrdi4w, ivTicklpdai4w, ivTicklpdbi4w, ivTicklpdci4w, ivTicklrbi4w,
			ivTicklqpi4w, ivTickdi4w, ivTickrbi4w, ivTicktlli4w, ivTicktlri4w, ivTickrqpi4w, ivTickrrdi4w,
			ivTickrfdi4w, ivTickrpfai4w, ivTickrcpbi4w, ivTickrprci4w, ivTickrrbi4w, ivTickrffi4w, ivTickuci4w,
			ivTickrvmli4w, ivTickrvmri4w, ivTickri4w, ivTickcli4w, ivTickgli4w, ivTickfwgi4w, ivTicklfdgi4w,
			ivTicklrdgi4w, ivTickrfdgi4w, ivTickrrdgi4w, ivTickbgi4w, ivTickFueli4w,ivTickRcVerifiedi4w,ivTickTyresi4w,ivTickSilenceri4w,
			ivTickfui4wi4w;
	/**
	 * Each TextView holds the chosen condition label of one part row, and its text is the only
	 * record of that choice. Next treats empty text as unanswered, jsonMake converts the label
	 * with that row's getConditionCode helper, and jsonToText writes labels back from codes.
	 */
	private static TextView tvvti4w, tvfbi4w, tvgi4w, tvhlli4w, tvhlri4w, tvilli4w, tvilri4w, tvflli4w, tvflri4w,
			tvfpi4w, tvbi4w, tvlai4w, tvrai4w, tvlffi4w, tvlfdi4w, tvlrdi4w, tvlpdai4w, tvlpdbi4w, tvlpdci4w, tvlrbi4w,
			tvlqpi4w, tvdi4w, tvrbi4w, tvtlli4w, tvtlri4w, tvrqpi4w, tvrrdi4w, tvrfdi4w, tvrpfai4w, tvrcpbi4w,
			tvrprci4w, tvrrbi4w, tvrffi4w, tvuci4w, tvrvmli4w, tvrvmri4w, tvri4w,tvcli4w,tvgli4w, tvfwgi4w, tvlfdgi4w, tvlrdgi4w, tvrfdgi4w,
			tvrrdgi4w, tvbgi4w,tvFueli4w,tvRcVerifiedi4w,tvTyresi4w,tvSilenceri4w;
	/**
	 * Clickable row containers. The condition rows open a picker dialog in onClickLis; the ...4w
	 * and ...Option4w pairs for the extra customer questions, plus llCustomerOccupation4w, are
	 * hidden in initView when isGoDigitClient is false.
	 */
	private LinearLayout llvti4w, llfbi4w, llgi4w, llhlli4w, llhlri4w, llilli4w, llilri4w, llflli4w, llflri4w,
			llfpi4w, llbi4w, lllai4w, llrai4w,lllffi4w, lllfdi4w, lllrdi4w, lllpdai4w, lllpdbi4w, lllpdci4w, lllrbi4w,
			lllqpi4w, lldi4w, llrbi4w, lltlli4w, lltlri4w, llrqpi4w, llrrdi4w, llrfdi4w, llrpfai4w, llrcpbi4w,
			llrprci4w,llrrbi4w, llrffi4w, lluci4w, llrvmli4w, llrvmri4w, llri4w,llcli4w,llgli4w, llfwgi4w, lllfdgi4w, lllrdgi4w, llrfdgi4w,
			llrrdgi4w, llbgi4w,llFueli4w,llRcVerifiedi4w,llTyresi4w,llSilenceri4w, llResidenceType4w, llResidenceTypeOption4w, llCustomerAge4w, llCustomerAgeOption4w, llNumberOfCarsOwned4w, llNumberOfCarsOwnedOption4w, llWhereIsTheVehicleParked4w, llWhereIsTheVehicleParkedOption4w, llSecurityOfVehicleIns4w, llSecurityOfVehicleInsOption4w, llRelationshipWithThePolicyHolderIns4w, llRelationshipWithThePolicyHolderInsOption4w, llCustomerOccupation4w;

	/**
	 * Occupation text for the extra customer questions. It must be non-empty when isGoDigitClient
	 * is true and empty otherwise, and jsonMake sends it, trimmed, only in the first case.
	 */
	private static EditText etCustomerOccupation4w;
	/**
	 * Chosen codes for the button groups, kept as strings. strIL holds the location spinner text,
	 * and the others hold "1" to "5", "0" or "" as set by onClick or jsonToText. An empty string
	 * means not chosen, which the Next check rejects for each of them. initView does not clear
	 * strIL, but the Next handler overwrites it before use.
	 */
	private static String strIL = "", strCngIns4W = "", strFnoPIns4W = "", strRnoPIns4W = "", strCngRcIns4W = "";
	/**
	 * Seat-cover choice: "1" or "2" from onClick, or whatever jsonToText reads. initView sets it
	 * to null and jsonMake puts it as is, so with no choice made org.json's put with a null value
	 * leaves "seat_covers" out of the request. The Next check does not look at it.
	 */
	private static String butSeatCovers4W;
	private static String strCnoIns4W = "";
	private static String strSvIns4W = "";
	private static String strVkIns4W = "";
	private static String strCcoIns4W = "";
	/*
	 *go digit
	 */
	private static String strResidenceType = "";
	/**
	 * These fields, with strResidenceType above, hold the answers to the extra customer questions
	 * as button codes, or "" when unset. The Next check requires all six to be set for the
	 * matching client and all six to be empty for any other. initView clears them on every view
	 * creation, which keeps the empty rule satisfiable for other clients.
	 */
	private static String strCustomerAge = "";
	private static String strNumberOfCarsOwned = "";
	private static String strWhereIsTheVehicleParked = "";
	private static String strSecurityOfVehicle = "";
	private static String strRelationshipWithThePolicyHolder = "";
	
	/**
	 * Fragment manager captured in initView. loadNext uses it statically, so it refers to the
	 * manager of whichever instance last ran initView.
	 */
	public static FragmentManager fragmentM;

	/**
	 * Rating buttons for CNG/LPG fitted, CNG/LPG on RC, front and rear number plate and seat
	 * covers. The trailing number of each name is the code onClick stores when it is pressed; for
	 * example butFnoPIns4W3 stores "3" in strFnoPIns4W. butCngRcIns4W3 differs and stores "0".
	 */
	private Button btNexti4w3, butcngIns4W1, butcngIns4W2, butCngRcIns4W1, butCngRcIns4W2, butCngRcIns4W3,
			butFnoPIns4W1, butFnoPIns4W2, butFnoPIns4W3, butFnoPIns4W4, butFnoPIns4W5, butRnoPIns4W1, butRnoPIns4W2,
			butRnoPIns4W3, butRnoPIns4W4, butRnoPIns4W5, butSeatCovers4W1, butSeatCovers4W2;

	/**
	 * Buttons for the extra customer questions. Here too the trailing number is the stored code;
	 * for example butCustomerAgeIns4W4 stores "4" in strCustomerAge.
	 */
	private Button butResidenceTypeIns4W1, butResidenceTypeIns4W2, butCustomerAgeIns4W1, butCustomerAgeIns4W2, butCustomerAgeIns4W3, butCustomerAgeIns4W4, butNumberOfCarsOwnedIns4W1, butNumberOfCarsOwnedIns4W2, butNumberOfCarsOwnedIns4W3, butWhereIsTheVehicleParkedIns4W1, butWhereIsTheVehicleParkedIns4W2, butSecurityOfVehicleIns4W1, butSecurityOfVehicleIns4W2, butRelationshipWithThePolicyHolderIns4W1, butRelationshipWithThePolicyHolderIns4W2, butRelationshipWithThePolicyHolderIns4W3, butRelationshipWithThePolicyHolderIns4W4, butRelationshipWithThePolicyHolderIns4W5;

	/**
	 * Host activity captured in initView. The static setBackDrawable and butClear take resources
	 * from it, so they only work after initView has run.
	 */
	private static Activity activity;

	/**
	 * Root view inflated in onCreateView. The static helpers and the instance setBackDrawable look
	 * sibling buttons up in it by id, so those ids must belong to this layout.
	 */
	private static View view;

	/**
	 * True when the client's insurance-company id is "129". It decides which extra rows are shown,
	 * what Next requires and which keys jsonMake adds. Only onCreateView writes it, and only ever
	 * to true, so once set it stays true for this instance.
	 */
	private boolean isGoDigitClient=false;
	/**
	 * Static copy of isGoDigitClient for the static jsonToText, which cannot read the instance
	 * flag; onCreateView refreshes it on every view creation.
	 */
	private static boolean goDigitClient=false;

	/**
	 * Replaces whatever is in R.id.frame with a fresh ValuationStatusIns4w. It relies on
	 * fragmentM, so it can only run after initView. A plain commit is carried out later on the
	 * main thread and throws IllegalStateException if called after the activity has saved its
	 * state.
	 */
	public static void loadNext()
	{
		ValuationStatusIns4w _ValStatus = new ValuationStatusIns4w();
		FragmentTransaction fragmentTransaction = fragmentM.beginTransaction();
		fragmentTransaction.replace(R.id.frame, _ValStatus);
		fragmentTransaction.commit();
	}

	/**
	 * Inflates the step layout and works out the client flag before initView, so initView can hide
	 * or show the extra rows. It then wires the Next button, whose handler reads every field, runs
	 * one large completeness check, and either shows alerts or sends jsonMake's output.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		Log.i(TAG, "onCreateView");
		Mainscreen.currFragName = this.getClass().getSimpleName();
		View v = inflater.inflate(R.layout.valuation_step_three_ins_4w, container, false);

		// Stored in the static field before initView so that buttons can be looked up by id from
		// static code.
		view = v;
		btNexti4w3 = (Button) v.findViewById(R.id.btNexti4w3);
		// Looks up the id of the insurance company named in PIMainscreen.strClient; only the exact
		// string "129" turns on the extra customer questions.
		String strType = MasterDataLocalPersistenceManager.getPersistenceManager (MasterDataRecordInsuranceCompany.class).getIdFromName (PIMainscreen.strClient);
		// The static flag is cleared first and copied from the instance flag after the check, so
		// it ends equal to this instance's flag rather than keeping a value left by another view.
		goDigitClient=false;
		if(strType.equals("129"))
		{
			isGoDigitClient=true;
		}
		goDigitClient=isGoDigitClient;
		// initView reads isGoDigitClient to hide the extra rows and may then call jsonToText,
		// which reads goDigitClient, so both flags must be set before this call.
		initView(v);

		// Next handler. Any missing required value shows an alert and stops; otherwise the payload
		// goes to WebServicesCall. Example: with isGoDigitClient false and every row filled, the
		// form passes only if all six extra answers and the occupation text are empty.
		btNexti4w3.setOnClickListener(v1 ->
        {
            // The spinner text, not its position, is what gets sent. "Select" is turned into "" so
            // the check below rejects it.
            strIL = vehLoc.getSelectedItem().toString();
            if (strIL.equals("Select")) strIL = "";

            // Locals start empty so that, if reading a field throws, the unread values stay "" and
            // the check below rejects the form instead of sending partial data.
            String stereo = "", cdcm = "", aoi = "", ao1i = "", rftm = "", rftd = "", rrtm = "", rrtd = "", lftm = "", lftd = "", lrtm = "", lrtd = "", stepneyMake = "", stepneyDot = "", customerOccupation="";
            try {
                stereo = etsmi4w.getText().toString().trim();
                customerOccupation = etCustomerOccupation4w.getText().toString().trim();
                cdcm = etcdcmi4w.getText().toString().trim();
                aoi = etaoi4w.getText().toString().trim();
                ao1i = etao1i4w.getText().toString().trim();

                rftm = etrftmi4w.getText().toString().trim();
                rftd = etrftdi4w.getText().toString().trim();

                rrtm = etrrtmi4w.getText().toString().trim();
                rrtd = etrrtdi4w.getText().toString().trim();

                lftm = etlftmi4w.getText().toString().trim();
                lftd = etlftdi4w.getText().toString().trim();

                lrtm = etlrtmi4w.getText().toString().trim();
                lrtd = etlrtdi4w.getText().toString().trim();

                stepneyMake = etstmi4w.getText().toString().trim();
                stepneyDot = etstdni4w.getText().toString().trim();

            } catch (Exception e) {
                // The failure is only logged; fields not yet read keep their empty defaults.
                Log.i(TAG, "onClick: ");
            }
			// Go Digit clients must fill the extra customer fields, other clients must leave them empty
			if ("".equals(tvvti4w.getText().toString())
					|| "".equals(tvfbi4w.getText().toString())
					|| "".equals(tvgi4w.getText().toString())
					|| "".equals(tvhlli4w.getText().toString())
					|| "".equals(tvhlri4w.getText().toString())
					|| "".equals(tvilli4w.getText().toString())
					|| "".equals(tvilri4w.getText().toString())
					|| "".equals(tvflli4w.getText().toString())
					|| "".equals(tvflri4w.getText().toString())
					|| "".equals(tvfpi4w.getText().toString())
					|| "".equals(tvbi4w.getText().toString())
					|| "".equals(tvlai4w.getText().toString())
					|| "".equals(tvrai4w.getText().toString())
					|| "".equals(tvlffi4w.getText().toString())
					|| "".equals(tvlfdi4w.getText().toString())
					|| "".equals(tvlrdi4w.getText().toString())
					|| "".equals(tvlpdai4w.getText().toString())
					|| "".equals(tvlpdbi4w.getText().toString())
					|| "".equals(tvlpdci4w.getText().toString())
					|| "".equals(tvlrbi4w.getText().toString())
					|| "".equals(tvlqpi4w.getText().toString())
					|| "".equals(tvdi4w.getText().toString())
					|| "".equals(tvrbi4w.getText().toString())
					|| "".equals(tvtlli4w.getText().toString())
					|| "".equals(tvtlri4w.getText().toString())
					|| "".equals(tvrqpi4w.getText().toString())
					|| "".equals(tvrrdi4w.getText().toString())
					|| "".equals(tvrfdi4w.getText().toString())
					|| "".equals(tvrpfai4w.getText().toString())
					|| "".equals(tvrcpbi4w.getText().toString())
					|| "".equals(tvrprci4w.getText().toString())
					|| "".equals(tvrrbi4w.getText().toString())
					|| "".equals(tvrffi4w.getText().toString())
					|| "".equals(tvuci4w.getText().toString())
					|| "".equals(tvrvmli4w.getText().toString())
					|| "".equals(tvrvmri4w.getText().toString())
					|| "".equals(tvri4w.getText().toString())
					|| "".equals(stereo)
					|| "".equals(cdcm)
					|| "".equals(aoi)
					|| "".equals(tvcli4w.getText().toString())
					|| "".equals(tvgli4w.getText().toString())
					|| "".equals(ao1i)
					|| "".equals(tvfwgi4w.getText().toString())
					|| "".equals(tvlfdgi4w.getText().toString())
					|| "".equals(tvlrdgi4w.getText().toString())
					|| "".equals(tvrfdgi4w.getText().toString())
					|| "".equals(tvrrdgi4w.getText().toString())
					|| "".equals(tvbgi4w.getText().toString())
					|| "".equals(rftm)
					|| "".equals(rftd)
					|| "".equals(rrtm)
					|| "".equals(rrtd)
					|| "".equals(lftm)
					|| "".equals(lftd)
					|| "".equals(lrtm)
					|| "".equals(lrtd)
					|| "".equals(stepneyMake)
					|| "".equals(stepneyDot)
					|| "".equals(strIL)
					|| "".equals(strCngIns4W)
					|| "".equals(strCngRcIns4W)
					|| "".equals(strFnoPIns4W)
					|| "".equals(strRnoPIns4W)
					|| (isGoDigitClient ? "".equals(strResidenceType) : !"".equals(strResidenceType))
					|| (isGoDigitClient ? "".equals(strCustomerAge) : !"".equals(strCustomerAge))
					|| (isGoDigitClient ? "".equals(strNumberOfCarsOwned) : !"".equals(strNumberOfCarsOwned))
					|| (isGoDigitClient ?  "".equals(strRelationshipWithThePolicyHolder) : !"".equals(strRelationshipWithThePolicyHolder))
					|| (isGoDigitClient ? "".equals(strSecurityOfVehicle) : !"".equals(strSecurityOfVehicle))
					|| (isGoDigitClient ? "".equals(strWhereIsTheVehicleParked) : !"".equals(strWhereIsTheVehicleParked))
					|| isGoDigitClient &&"".equals(customerOccupation)
					|| !isGoDigitClient && !"".equals(customerOccupation)
					|| "".equals(tvFueli4w.getText().toString())
			)
			{
				// One general alert is shown first, then the hints of the empty text fields are
				// turned red so the user can see which ones to fill. Condition rows and buttons
				// get no such marker.
				Util.alertMessage(activity, "Please enter all fields");
				if(stereo.equals("")) etsmi4w.setHintTextColor(getResources().getColor(com.talmeria.aiviewcamera.R.color.red));
				if("".equals(customerOccupation)) etCustomerOccupation4w.setHintTextColor(getResources().getColor(com.talmeria.aiviewcamera.R.color.red));
				if(cdcm.equals("")) etcdcmi4w.setHintTextColor(getResources().getColor(com.talmeria.aiviewcamera.R.color.red));
				if(aoi.equals("")) etaoi4w.setHintTextColor(getResources().getColor(com.talmeria.aiviewcamera.R.color.red));
				if(ao1i.equals("")) etao1i4w.setHintTextColor(getResources().getColor(com.talmeria.aiviewcamera.R.color.red));
				if(rftm.equals("")) etrftmi4w.setHintTextColor(getResources().getColor(com.talmeria.aiviewcamera.R.color.red));
				if(rftd.equals("")) etrftdi4w.setHintTextColor(getResources().getColor(com.talmeria.aiviewcamera.R.color.red));
				if(rrtm.equals("")) etrrtmi4w.setHintTextColor(getResources().getColor(com.talmeria.aiviewcamera.R.color.red));
				if(rrtd.equals("")) etrrtdi4w.setHintTextColor(getResources().getColor(com.talmeria.aiviewcamera.R.color.red));
				if(lftm.equals("")) etlftmi4w.setHintTextColor(getResources().getColor(com.talmeria.aiviewcamera.R.color.red));
				if(lftd.equals("")) etlftdi4w.setHintTextColor(getResources().getColor(com.talmeria.aiviewcamera.R.color.red));
				if(lrtm.equals("")) etlrtmi4w.setHintTextColor(getResources().getColor(com.talmeria.aiviewcamera.R.color.red));
				if(lrtd.equals("")) etlrtdi4w.setHintTextColor(getResources().getColor(com.talmeria.aiviewcamera.R.color.red));
				if(stepneyMake.equals("")) etstmi4w.setHintTextColor(getResources().getColor(com.talmeria.aiviewcamera.R.color.red));
				if(stepneyDot.equals("")) etstdni4w.setHintTextColor(getResources().getColor(com.talmeria.aiviewcamera.R.color.red));
				// A non-matching client stops here. For a matching client, the checks below show a
				// second alert naming the first unset extra question, in this order: residence
				// type, number of cars, customer age, vehicle parked, relationship, security.
				if(!isGoDigitClient) return;
				if("".equals(strResidenceType)){Util.alertMessage(activity, "Please select 'Residence Type' option");return;}
				if("".equals(strNumberOfCarsOwned)){Util.alertMessage(activity, "Please select 'Number Of Cars Owned' option");return;}
				if("".equals(strCustomerAge)){Util.alertMessage(activity, "Please select 'Customer Age' option");return;}
				if("".equals(strWhereIsTheVehicleParked)){Util.alertMessage(activity, "Please select 'Where is the vehicle parked' option");return;}
				if("".equals(strRelationshipWithThePolicyHolder)){Util.alertMessage(activity, "Please select 'Relationship with the policy holder' option");return;}
				if("".equals(strSecurityOfVehicle)){Util.alertMessage(activity, "Please select 'Security Of Vehicle' option");return;}
			}
			else
			{
				// Sending happens only when every check above passed; an exception while building
				// or sending is only logged, and the user stays on this step.
				try
				{
					JSONObject jsonData = jsonMake();
					// jsonMake already wrote this key from the same source, and put replaces it,
					// so the request carries a single int_id.
					jsonData.put("int_id", PIMainscreen.strLeadId);
					// Hands the payload to WebServicesCall.webCallNewFlow under the "PIStep3"
					// name, together with a new ValuationStatusIns4w, the same fragment type that
					// loadNext shows.
					WebServicesCall.webCallNewFlow(getActivity(), getContext(), jsonData, "PIStep3", new ValuationStatusIns4w());
				} catch (Exception e) {
					Log.i(TAG, "onClick:Exception " + e.getMessage());
				}
			}
		});
		return v;
	}

	/**
	 * Binds every widget, hides the extra customer rows for other clients, resets the button codes
	 * and registers listeners, then fills the form from the first source that has data. It must
	 * run before jsonToText, loadNext or either setBackDrawable overload, because those rely on
	 * the static widget, view and activity fields set here.
	 */
	@Override
	public void initView(View view)
	{
		// Static handles used by loadNext and by the static button painters.
		fragmentM = getFragmentManager();
		activity = this.getActivity();

		// Each id looked up here must exist in valuation_step_three_ins_4w; findViewById returns
		// null for an id it cannot find, and the first use of that field would then throw.
		llvti4w = view.findViewById(R.id.llvti4w);
		llfbi4w = view.findViewById(R.id.llfbi4w);
		llgi4w = view.findViewById(R.id.llgi4w);
		llhlli4w = view.findViewById(R.id.llhlli4w);
		llhlri4w = view.findViewById(R.id.llhlri4w);
		llilli4w = view.findViewById(R.id.llilli4w);
		llilri4w = view.findViewById(R.id.llilri4w);
		llflli4w = view.findViewById(R.id.llflli4w);
		llflri4w = view.findViewById(R.id.llflri4w);
		llfpi4w = view.findViewById(R.id.llfpi4w);
		llbi4w = view.findViewById(R.id.llbi4w);
		lllai4w = view.findViewById(R.id.lllai4w);
		llrai4w = view.findViewById(R.id.llrai4w);
		lllffi4w = view.findViewById(R.id.lllffi4w);
		lllfdi4w = view.findViewById(R.id.lllfdi4w);
		lllrdi4w = view.findViewById(R.id.lllrdi4w);
		lllpdai4w = view.findViewById(R.id.lllpdai4w);
		lllpdbi4w = view.findViewById(R.id.lllpdbi4w);
		lllpdci4w = view.findViewById(R.id.lllpdci4w);
		lllrbi4w = view.findViewById(R.id.lllrbi4w);
		lllqpi4w = view.findViewById(R.id.lllqpi4w);
		lldi4w = view.findViewById(R.id.lldi4w);
		llrbi4w = view.findViewById(R.id.llrbi4w);
		lltlli4w = view.findViewById(R.id.lltlli4w);
		lltlri4w = view.findViewById(R.id.lltlri4w);
		llrqpi4w = view.findViewById(R.id.llrqpi4w);
		llrrdi4w = view.findViewById(R.id.llrrdi4w);
		llrfdi4w = view.findViewById(R.id.llrfdi4w);
		llrpfai4w = view.findViewById(R.id.llrpfai4w);
		llrcpbi4w = view.findViewById(R.id.llrcpbi4w);
		llrprci4w = view.findViewById(R.id.llrprci4w);
		llrrbi4w = view.findViewById(R.id.llrrbi4w);
		llrffi4w = view.findViewById(R.id.llrffi4w);
		llResidenceType4w = view.findViewById(R.id.llResidenceType4w);
		llResidenceTypeOption4w = view.findViewById(R.id.llResidenceTypeOption4w);
		llCustomerAge4w = view.findViewById(R.id.llCustomerAge4w);
		llCustomerAgeOption4w = view.findViewById(R.id.llCustomerAgeOption4w);
		llNumberOfCarsOwned4w = view.findViewById(R.id.llNumberOfCarsOwned4w);
		llNumberOfCarsOwnedOption4w = view.findViewById(R.id.llNumberOfCarsOwnedOption4w);
		llWhereIsTheVehicleParked4w = view.findViewById(R.id.llWhereIsTheVehicleParked4w);
		llWhereIsTheVehicleParkedOption4w = view.findViewById(R.id.llWhereIsTheVehicleParkedOption4w);
		llSecurityOfVehicleIns4w = view.findViewById(R.id.llSecurityOfVehicleIns4w);
		llSecurityOfVehicleInsOption4w = view.findViewById(R.id.llSecurityOfVehicleInsOption4w);
		llRelationshipWithThePolicyHolderIns4w = view.findViewById(R.id.llRelationshipWithThePolicyHolderIns4w);
		llRelationshipWithThePolicyHolderInsOption4w = view.findViewById(R.id.llRelationshipWithThePolicyHolderInsOption4w);
		llCustomerOccupation4w = view.findViewById(R.id.llCustomerOccupation4w);

		// Only the layout is hidden here; the Next check separately requires the hidden answers to
		// stay empty for these clients.
		if(!isGoDigitClient) {
			llResidenceType4w.setVisibility(View.GONE);
			llResidenceTypeOption4w.setVisibility(View.GONE);
			llCustomerAge4w.setVisibility(View.GONE);
			llCustomerAgeOption4w.setVisibility(View.GONE);
			llNumberOfCarsOwned4w.setVisibility(View.GONE);
			llNumberOfCarsOwnedOption4w.setVisibility(View.GONE);
			llWhereIsTheVehicleParked4w.setVisibility(View.GONE);
			llWhereIsTheVehicleParkedOption4w.setVisibility(View.GONE);
			llSecurityOfVehicleIns4w.setVisibility(View.GONE);
			llSecurityOfVehicleInsOption4w.setVisibility(View.GONE);
			llRelationshipWithThePolicyHolderIns4w.setVisibility(View.GONE);
			llRelationshipWithThePolicyHolderInsOption4w.setVisibility(View.GONE);
			llCustomerOccupation4w.setVisibility(View.GONE);
		}

		lluci4w = view.findViewById(R.id.lluci4w);
		llrvmli4w = view.findViewById(R.id.llrvmli4w);
		llrvmri4w = view.findViewById(R.id.llrvmri4w);
		llri4w = view.findViewById(R.id.llri4w);
		llcli4w = view.findViewById(R.id.llcli4w);
		llgli4w = view.findViewById(R.id.llgli4w);
		llfwgi4w = view.findViewById(R.id.llfwgi4w);
		lllfdgi4w = view.findViewById(R.id.lllfdgi4w);
		lllrdgi4w = view.findViewById(R.id.lllrdgi4w);
		llrfdgi4w = view.findViewById(R.id.llrfdgi4w);
		llrrdgi4w = view.findViewById(R.id.llrrdgi4w);
		llbgi4w = view.findViewById(R.id.llbgi4w);

		llFueli4w=view.findViewById(R.id.llFueli4w);
		llRcVerifiedi4w=view.findViewById(R.id.llRcVerifiedi4w);
		llTyresi4w=view.findViewById(R.id.llTyresi4w);
		llSilenceri4w=view.findViewById(R.id.llSilenceri4w);

		tvvti4w = view.findViewById(R.id.tvvti4w);
		tvfbi4w = view.findViewById(R.id.tvfbi4w);
		tvgi4w = view.findViewById(R.id.tvgi4w);
		tvhlli4w = view.findViewById(R.id.tvhlli4w);
		tvhlri4w = view.findViewById(R.id.tvhlri4w);
		tvilli4w = view.findViewById(R.id.tvilli4w);
		tvilri4w = view.findViewById(R.id.tvilri4w);
		tvflli4w = view.findViewById(R.id.tvflli4w);
		tvflri4w = view.findViewById(R.id.tvflri4w);
		tvfpi4w = view.findViewById(R.id.tvfpi4w);
		tvbi4w = view.findViewById(R.id.tvbi4w);
		tvlai4w = view.findViewById(R.id.tvlai4w);
		tvrai4w = view.findViewById(R.id.tvrai4w);
		tvlffi4w = view.findViewById(R.id.tvlffi4w);
		tvlfdi4w = view.findViewById(R.id.tvlfdi4w);
		tvlrdi4w = view.findViewById(R.id.tvlrdi4w);
		tvlpdai4w = view.findViewById(R.id.tvlpdai4w);
		tvlpdbi4w = view.findViewById(R.id.tvlpdbi4w);
		tvlpdci4w = view.findViewById(R.id.tvlpdci4w);
		tvlrbi4w = view.findViewById(R.id.tvlrbi4w);
		tvlqpi4w = view.findViewById(R.id.tvlqpi4w);
		tvdi4w = view.findViewById(R.id.tvdi4w);
		tvrbi4w = view.findViewById(R.id.tvrbi4w);
		tvtlli4w = view.findViewById(R.id.tvtlli4w);
		tvtlri4w = view.findViewById(R.id.tvtlri4w);
		tvrqpi4w = view.findViewById(R.id.tvrqpi4w);
		tvrrdi4w = view.findViewById(R.id.tvrrdi4w);
		tvrfdi4w = view.findViewById(R.id.tvrfdi4w);
		tvrpfai4w = view.findViewById(R.id.tvrpfai4w);
		tvrcpbi4w = view.findViewById(R.id.tvrcpbi4w);
		tvrprci4w = view.findViewById(R.id.tvrprci4w);
		tvrrbi4w = view.findViewById(R.id.tvrrbi4w);
		tvrffi4w = view.findViewById(R.id.tvrffi4w);
		tvuci4w = view.findViewById(R.id.tvuci4w);
		tvrvmli4w = view.findViewById(R.id.tvrvmli4w);
		tvrvmri4w = view.findViewById(R.id.tvrvmri4w);
		tvri4w = view.findViewById(R.id.tvri4w);

		tvcli4w = view.findViewById(R.id.tvcli4w);
		tvgli4w = view.findViewById(R.id.tvgli4w);
		tvfwgi4w = view.findViewById(R.id.tvfwgi4w);
		tvlfdgi4w = view.findViewById(R.id.tvlfdgi4w);
		tvlrdgi4w = view.findViewById(R.id.tvlrdgi4w);
		tvrfdgi4w = view.findViewById(R.id.tvrfdgi4w);
		tvrrdgi4w = view.findViewById(R.id.tvrrdgi4w);
		tvbgi4w = view.findViewById(R.id.tvbgi4w);

		tvFueli4w=view.findViewById(R.id.tvFueli4w);
		tvRcVerifiedi4w=view.findViewById(R.id.tvRcVerifiedi4w);
		tvTyresi4w=view.findViewById(R.id.tvTyresi4w);
		tvSilenceri4w=view.findViewById(R.id.tvSilenceri4w);

		ivSelectvti4w = view.findViewById(R.id.ivSelectvti4w);
		ivSelectfbi4w = view.findViewById(R.id.ivSelectfbi4w);
		ivSelectgi4w = view.findViewById(R.id.ivSelectgi4w);
		ivSelecthlli4w = view.findViewById(R.id.ivSelecthlli4w);
		ivSelecthlri4w = view.findViewById(R.id.ivSelecthlri4w);
		ivSelectilli4w = view.findViewById(R.id.ivSelectilli4w);
		ivSelectilri4w = view.findViewById(R.id.ivSelectilri4w);
		ivSelectflli4w = view.findViewById(R.id.ivSelectflli4w);
		ivSelectflri4w = view.findViewById(R.id.ivSelectflri4w);
		ivSelectfpi4w = view.findViewById(R.id.ivSelectfpi4w);
		ivSelectbi4w = view.findViewById(R.id.ivSelectbi4w);
		ivSelectlai4w = view.findViewById(R.id.ivSelectlai4w);
		ivSelectrai4w = view.findViewById(R.id.ivSelectrai4w);
		ivSelectlffi4w = view.findViewById(R.id.ivSelectlffi4w);
		ivSelectlfdi4w = view.findViewById(R.id.ivSelectlfdi4w);
		ivSelectlrdi4w = view.findViewById(R.id.ivSelectlrdi4w);
		ivSelectlpdai4w = view.findViewById(R.id.ivSelectlpdai4w);
		ivSelectlpdbi4w = view.findViewById(R.id.ivSelectlpdbi4w);
		ivSelectlpdci4w = view.findViewById(R.id.ivSelectlpdci4w);
		ivSelectlrbi4w = view.findViewById(R.id.ivSelectlrbi4w);
		ivSelectlqpi4w = view.findViewById(R.id.ivSelectlqpi4w);
		ivSelectdi4w = view.findViewById(R.id.ivSelectdi4w);
		ivSelectrbi4w = view.findViewById(R.id.ivSelectrbi4w);
		ivSelecttlli4w = view.findViewById(R.id.ivSelecttlli4w);
		ivSelecttlri4w = view.findViewById(R.id.ivSelecttlri4w);
		ivSelectrqpi4w = view.findViewById(R.id.ivSelectrqpi4w);
		ivSelectrrdi4w = view.findViewById(R.id.ivSelectrrdi4w);
		ivSelectrfdi4w = view.findViewById(R.id.ivSelectrfdi4w);
		ivSelectrpfai4w = view.findViewById(R.id.ivSelectrpfai4w);
		ivSelectrcpbi4w = view.findViewById(R.id.ivSelectrcpbi4w);
		ivSelectrprci4w = view.findViewById(R.id.ivSelectrprci4w);
		ivSelectrrbi4w = view.findViewById(R.id.ivSelectrrbi4w);
		ivSelectrffi4w = view.findViewById(R.id.ivSelectrffi4w);
		ivSelectSilencer4w = view.findViewById(R.id.ivSelectSilencer4w);
		ivSelectuci4w = view.findViewById(R.id.ivSelectuci4w);
		ivSelectrvmli4w = view.findViewById(R.id.ivSelectrvmli4w);
		ivSelectrvmri4w = view.findViewById(R.id.ivSelectrvmri4w);
		ivSelectri4w = view.findViewById(R.id.ivSelectri4w);

		ivSelectcli4w = view.findViewById(R.id.ivSelectcli4w);
		ivSelectgli4w = view.findViewById(R.id.ivSelectgli4w);
		ivSelectfwgi4w = view.findViewById(R.id.ivSelectfwgi4w);
		ivSelectlfdgi4w = view.findViewById(R.id.ivSelectlfdgi4w);
		ivSelectlrdgi4w = view.findViewById(R.id.ivSelectlrdgi4w);
		ivSelectrfdgi4w = view.findViewById(R.id.ivSelectrfdgi4w);
		ivSelectrrdgi4w = view.findViewById(R.id.ivSelectrrdgi4w);
		ivSelectbgi4w = view.findViewById(R.id.ivSelectbgi4w);

		ivSelectFueli4w=view.findViewById(R.id.ivSelectFueli4w);
		ivSelectRcVerifiedi4w=view.findViewById(R.id.ivSelectRcVerifiedi4w);
		ivSelectTyresi4w=view.findViewById(R.id.ivSelectTyresi4w);



		ivTickvti4w = view.findViewById(R.id.ivTickvti4w);
		ivTickfbi4w = view.findViewById(R.id.ivTickfbi4w);
		ivTickgi4w = view.findViewById(R.id.ivTickgi4w);
		ivTickhlli4w = view.findViewById(R.id.ivTickhlli4w);
		ivTickhlri4w = view.findViewById(R.id.ivTickhlri4w);
		ivTickilli4w = view.findViewById(R.id.ivTickilli4w);
		ivTickilri4w = view.findViewById(R.id.ivTickilri4w);
		ivTickflli4w = view.findViewById(R.id.ivTickflli4w);
		ivTickflri4w = view.findViewById(R.id.ivTickflri4w);
		ivTickfpi4w = view.findViewById(R.id.ivTickfpi4w);
		ivTickbi4w = view.findViewById(R.id.ivTickbi4w);
		ivTicklai4w = view.findViewById(R.id.ivTicklai4w);
		ivTickrai4w = view.findViewById(R.id.ivTickrai4w);
		ivTicklffi4w = view.findViewById(R.id.ivTicklffi4w);
		ivTicklfdi4w = view.findViewById(R.id.ivTicklfdi4w);
		ivTicklrdi4w = view.findViewById(R.id.ivTicklrdi4w);
		ivTicklpdai4w = view.findViewById(R.id.ivTicklpdai4w);
		ivTicklpdbi4w = view.findViewById(R.id.ivTicklpdbi4w);
		ivTicklpdci4w = view.findViewById(R.id.ivTicklpdci4w);
		ivTicklrbi4w = view.findViewById(R.id.ivTicklrbi4w);
		ivTicklqpi4w = view.findViewById(R.id.ivTicklqpi4w);
		ivTickdi4w = view.findViewById(R.id.ivTickdi4w);
		ivTickrbi4w = view.findViewById(R.id.ivTickrbi4w);
		ivTicktlli4w = view.findViewById(R.id.ivTicktlli4w);
		ivTicktlri4w = view.findViewById(R.id.ivTicktlri4w);
		ivTickrqpi4w = view.findViewById(R.id.ivTickrqpi4w);
		ivTickrrdi4w = view.findViewById(R.id.ivTickrrdi4w);
		ivTickrfdi4w = view.findViewById(R.id.ivTickrfdi4w);
		ivTickrpfai4w = view.findViewById(R.id.ivTickrpfai4w);
		ivTickrcpbi4w = view.findViewById(R.id.ivTickrcpbi4w);
		ivTickrprci4w = view.findViewById(R.id.ivTickrprci4w);
		ivTickrrbi4w = view.findViewById(R.id.ivTickrrbi4w);
		ivTickrffi4w = view.findViewById(R.id.ivTickrffi4w);
		ivTickuci4w = view.findViewById(R.id.ivTickuci4w);
		ivTickrvmli4w = view.findViewById(R.id.ivTickrvmli4w);
		ivTickrvmri4w = view.findViewById(R.id.ivTickrvmri4w);
		ivTickri4w = view.findViewById(R.id.ivTickri4w);

		ivTickcli4w = view.findViewById(R.id.ivTickcli4w);
		ivTickgli4w = view.findViewById(R.id.ivTickgli4w);
		ivTickfwgi4w = view.findViewById(R.id.ivTickfwgi4w);
		ivTicklfdgi4w = view.findViewById(R.id.ivTicklfdgi4w);
		ivTicklrdgi4w = view.findViewById(R.id.ivTicklrdgi4w);
		ivTickrfdgi4w = view.findViewById(R.id.ivTickrfdgi4w);
		ivTickrrdgi4w = view.findViewById(R.id.ivTickrrdgi4w);
		ivTickbgi4w = view.findViewById(R.id.ivTickbgi4w);

		ivTickFueli4w=view.findViewById(R.id.ivTickFueli4w);
		ivTickRcVerifiedi4w=view.findViewById(R.id.ivTickRcVerifiedi4w);
		ivTickTyresi4w=view.findViewById(R.id.ivTickTyresi4w);
		ivTickSilenceri4w=view.findViewById(R.id.ivTickSilenceri4w);

		etsmi4w = view.findViewById(R.id.etsmi4w);
		etCustomerOccupation4w = view.findViewById(R.id.etCustomerOccupation4w);

		etcdcmi4w = view.findViewById(R.id.etcdcmi4w);
		etaoi4w = view.findViewById(R.id.etaoi4w);
		etao1i4w = view.findViewById(R.id.etao1i4w);
		etrftmi4w = view.findViewById(R.id.etrftmi4w);
		etrftdi4w = view.findViewById(R.id.etrftdi4w);
		etrrtmi4w = view.findViewById(R.id.etrrtmi4w);
		etrrtdi4w = view.findViewById(R.id.etrrtdi4w);
		etlftmi4w = view.findViewById(R.id.etlftmi4w);
		etlftdi4w = view.findViewById(R.id.etlftdi4w);
		etlrtmi4w = view.findViewById(R.id.etlrtmi4w);
		etlrtdi4w = view.findViewById(R.id.etlrtdi4w);
		etstmi4w = view.findViewById(R.id.etstmi4w);
		etstdni4w = view.findViewById(R.id.etstdni4w);

		// The field is filled only by jsonToText from "market_value", and jsonMake does not send
		// it.
		etMarketVal=view.findViewById(R.id.etMarketVal);
		etMarketVal.setHint("0");

		// Codes are cleared before any load so a new view never starts with another lead's
		// choices. jsonToText then sets them again from saved data, while setDefaultValue leaves
		// them empty.
		strCngIns4W = "";
		strCngRcIns4W = "";
		strFnoPIns4W = "";
		strRnoPIns4W = "";
		strCustomerAge = "";
		strNumberOfCarsOwned = "";
		strRelationshipWithThePolicyHolder = "";
		strSecurityOfVehicle = "";
		strResidenceType = "";
		strWhereIsTheVehicleParked = "";
		// null rather than "": if no seat-cover button is pressed, jsonMake passes null to put and
		// the key is dropped from the request.
		butSeatCovers4W = null;

		vehLoc = view.findViewById(R.id.vehLoc);
		etChassisNoRC4W = view.findViewById(R.id.etChassisNoRC4W);
		etEngNoRC4W = view.findViewById(R.id.etEngNoRC4W);

		butcngIns4W1 = view.findViewById(R.id.butcngIns4W1);
		butcngIns4W2 = view.findViewById(R.id.butcngIns4W2);

		butCngRcIns4W1 = view.findViewById(R.id.butCngRcIns4W1);
		butCngRcIns4W2 = view.findViewById(R.id.butCngRcIns4W2);
		butCngRcIns4W3 = view.findViewById(R.id.butCngRcIns4W3);

		butFnoPIns4W1 = view.findViewById(R.id.butFnoPIns4W1);
		butFnoPIns4W2 = view.findViewById(R.id.butFnoPIns4W2);
		butFnoPIns4W3 = view.findViewById(R.id.butFnoPIns4W3);
		butFnoPIns4W4 = view.findViewById(R.id.butFnoPIns4W4);
		butFnoPIns4W5 = view.findViewById(R.id.butFnoPIns4W5);

		butRnoPIns4W1 = view.findViewById(R.id.butRnoPIns4W1);
		butRnoPIns4W2 = view.findViewById(R.id.butRnoPIns4W2);
		butRnoPIns4W3 = view.findViewById(R.id.butRnoPIns4W3);
		butRnoPIns4W4 = view.findViewById(R.id.butRnoPIns4W4);
		butRnoPIns4W5 = view.findViewById(R.id.butRnoPIns4W5);

		butSeatCovers4W1 = view.findViewById(R.id.butSeatCovers4W1);
		butSeatCovers4W2 = view.findViewById(R.id.butSeatCovers4W2);

		// All rating buttons share this fragment's onClick, which tells them apart by view id.
		butSeatCovers4W1.setOnClickListener(this);
		butSeatCovers4W2.setOnClickListener(this);

		butNumberOfCarsOwnedIns4W1 = view.findViewById(R.id.butNumberOfCarsOwnedIns4W1);
		butNumberOfCarsOwnedIns4W2 = view.findViewById(R.id.butNumberOfCarsOwnedIns4W2);
		butNumberOfCarsOwnedIns4W3 = view.findViewById(R.id.butNumberOfCarsOwnedIns4W3);

		butCustomerAgeIns4W1 = view.findViewById(R.id.butCustomerAgeIns4W1);
		butCustomerAgeIns4W2 = view.findViewById(R.id.butCustomerAgeIns4W2);
		butCustomerAgeIns4W3 = view.findViewById(R.id.butCustomerAgeIns4W3);
		butCustomerAgeIns4W4 = view.findViewById(R.id.butCustomerAgeIns4W4);

		butResidenceTypeIns4W1 = view.findViewById(R.id.butResidenceTypeIns4W1);
		butResidenceTypeIns4W2 = view.findViewById(R.id.butResidenceTypeIns4W2);
		butWhereIsTheVehicleParkedIns4W1 = view.findViewById(R.id.butWhereIsTheVehicleParkedIns4W1);
		butWhereIsTheVehicleParkedIns4W2 = view.findViewById(R.id.butWhereIsTheVehicleParkedIns4W2);

		butSecurityOfVehicleIns4W1 = view.findViewById(R.id.butSecurityOfVehicleIns4W1);
		butSecurityOfVehicleIns4W2 = view.findViewById(R.id.butSecurityOfVehicleIns4W2);

		butRelationshipWithThePolicyHolderIns4W1 = view.findViewById(R.id.butRelationshipWithThePolicyHolderIns4W1);
		butRelationshipWithThePolicyHolderIns4W2 = view.findViewById(R.id.butRelationshipWithThePolicyHolderIns4W2);
		butRelationshipWithThePolicyHolderIns4W3 = view.findViewById(R.id.butRelationshipWithThePolicyHolderIns4W3);
		butRelationshipWithThePolicyHolderIns4W4 = view.findViewById(R.id.butRelationshipWithThePolicyHolderIns4W4);
		butRelationshipWithThePolicyHolderIns4W5 = view.findViewById(R.id.butRelationshipWithThePolicyHolderIns4W5);

		butResidenceTypeIns4W1.setOnClickListener(this);
		butResidenceTypeIns4W2.setOnClickListener(this);

		butWhereIsTheVehicleParkedIns4W1.setOnClickListener(this);
		butWhereIsTheVehicleParkedIns4W2.setOnClickListener(this);

		butSecurityOfVehicleIns4W1.setOnClickListener(this);
		butSecurityOfVehicleIns4W2.setOnClickListener(this);

		butRelationshipWithThePolicyHolderIns4W1.setOnClickListener(this);
		butRelationshipWithThePolicyHolderIns4W2.setOnClickListener(this);
		butRelationshipWithThePolicyHolderIns4W3.setOnClickListener(this);
		butRelationshipWithThePolicyHolderIns4W4.setOnClickListener(this);
		butRelationshipWithThePolicyHolderIns4W5.setOnClickListener(this);

		butNumberOfCarsOwnedIns4W1.setOnClickListener(this);
		butNumberOfCarsOwnedIns4W2.setOnClickListener(this);
		butNumberOfCarsOwnedIns4W3.setOnClickListener(this);

		butCustomerAgeIns4W1.setOnClickListener(this);
		butCustomerAgeIns4W2.setOnClickListener(this);
		butCustomerAgeIns4W3.setOnClickListener(this);
		butCustomerAgeIns4W4.setOnClickListener(this);

		butcngIns4W1.setOnClickListener(this);
		butcngIns4W2.setOnClickListener(this);

		butCngRcIns4W1.setOnClickListener(this);
		butCngRcIns4W2.setOnClickListener(this);
		butCngRcIns4W3.setOnClickListener(this);

		butFnoPIns4W1.setOnClickListener(this);
		butFnoPIns4W2.setOnClickListener(this);
		butFnoPIns4W3.setOnClickListener(this);
		butFnoPIns4W4.setOnClickListener(this);
		butFnoPIns4W5.setOnClickListener(this);

		butRnoPIns4W1.setOnClickListener(this);
		butRnoPIns4W2.setOnClickListener(this);
		butRnoPIns4W3.setOnClickListener(this);
		butRnoPIns4W4.setOnClickListener(this);
		butRnoPIns4W5.setOnClickListener(this);

		onClickLis();

		// Three preference values steer the load order below: a saved step-three JSON under
		// "step3finalPI", a step marker under "stepDetailPI" and a numeric step place under
		// "stepPlace".
		String str = Util.getstringvaluefromkey(getActivity(), "step3finalPI");
		String setDetail= Util.getstringvaluefromkey(getActivity(), "stepDetailPI");
		String setDetail2= Util.getstringvaluefromkey(getActivity(), "stepPlace");
		Log.i(TAG, "initView: "+ PIMainscreen.strLeadReq);
		Log.i(TAG, "initView: "+ PIMainscreen.strLeadId);
		try
		{
			// The local database comes first: a non-empty row for this lead is applied as is,
			// without comparing its int_id.
			String data = AISQLLiteAdapter.getInstance().getStep3Data(PIMainscreen.strLeadId);

			if (data != null && !"".equals(data))
			{
				JSONObject json = new JSONObject(data);
				jsonToText(json);
			}
			else if (!str.equals(""))
			{
				// Second source is the saved preference JSON, which may belong to another lead, so
				// it is applied only after the id checks below.
				JSONObject json = new JSONObject(str);
				String intId = "",intRef="";
				if(json.has("int_id")){	intId = json.getString("int_id");}
				if(json.has("int_refno")){	intRef = json.getString("int_refno");}

				// The saved JSON is loaded only when its int_id equals the lead id or its int_refno
				// equals the lead request.
				if(!intId.isEmpty() && intId.equals(PIMainscreen.strLeadId))
					jsonToText(json);
				else if(!intRef.isEmpty() && intRef.equals(PIMainscreen.strLeadReq))
					jsonToText(json);
				else setDefaultValue();
			}
			else if (!setDetail.equals("")&&setDetail.equals("3"))
			{
				// Third, when the step marker is "3", the fields are requested from the server
				// with only the access token and lead id from jsonMakeforFields; the reply is
				// handled outside this method.
				WebServicesCall.webCall(getActivity(), getContext(), jsonMakeforFields(), "getPIValFields");
			}
			else if (!setDetail2.equals("") && Integer.parseInt(setDetail2)>2)
			{
				// Fourth, the same request is made when stepPlace parses to a number above 2; for
				// example "4" triggers it and "2" falls through to the defaults. A non-numeric
				// value throws NumberFormatException, which the outer catch prints, and the marker
				// update below is then skipped.
				WebServicesCall.webCall(getActivity(), getContext(), jsonMakeforFields(), "getPIValFields");
			}
			else
			{
				setDefaultValue();
			}

			// The marker is reset to "2" after whichever branch ran, so the next creation of this
			// view takes the "3" branch only if something else sets it again.
			Util.setvalueAgainstKey(getActivity(), "stepDetailPI", "2");
		}
		catch (Exception e)
		{
			e.printStackTrace ();
		}
	}

	/**
	 * Paints a pressed button by rating (1 vry_bad, 2 bad_btn, 3 avg_btn, 4 gud_btn, 5 vrygud_btn)
	 * and greys up to four sibling buttons by id, skipping any id of 0. The parameter view is the
	 * clicked button, so siblings are looked up through the static root view instead. Example:
	 * butFnoPIns4W3 passes 4 and the other four plate ids, so it turns gud_btn and the rest turn
	 * grey_btn.
	 */
	public void setBackDrawable(View view, int bad_cond, int b1, int b2, int b3, int b4)
	{
		final Button button = (Button) view;
		// A rating outside 1..5 leaves the pressed button unchanged, but the siblings below are
		// still greyed.
		switch (bad_cond)
		{
			case 1:
				button.setBackgroundDrawable(getResources().getDrawable(R.drawable.vry_bad));
				break;
			case 2:
				button.setBackgroundDrawable(getResources().getDrawable(R.drawable.bad_btn));
				break;
			case 3:
				button.setBackgroundDrawable(getResources().getDrawable(R.drawable.avg_btn));
				break;
			case 4:
				button.setBackgroundDrawable(getResources().getDrawable(R.drawable.gud_btn));
				break;
			case 5:
				button.setBackgroundDrawable(getResources().getDrawable(R.drawable.vrygud_btn));
				break;
		}
		if (b1 != 0)
		{
			Button btTwo = (Button) ValuationStepThreeIns4w.view.findViewById(b1);
			btTwo.setBackgroundDrawable(getResources().getDrawable(R.drawable.grey_btn));
		}

		if (b2 != 0)
		{
			Button btThree = (Button) ValuationStepThreeIns4w.view.findViewById(b2);
			btThree.setBackgroundDrawable(getResources().getDrawable(R.drawable.grey_btn));
		}

		if (b3 != 0)
		{
			Button btFour = (Button) ValuationStepThreeIns4w.view.findViewById(b3);
			btFour.setBackgroundDrawable(getResources().getDrawable(R.drawable.grey_btn));
		}

		if (b4 != 0)
		{
			Button btFive = (Button) ValuationStepThreeIns4w.view.findViewById(b4);
			btFive.setBackgroundDrawable(getResources().getDrawable(R.drawable.grey_btn));
		}

	}

	/**
	 * Handles every rating button. Each case stores the code for its group and repaints the group,
	 * so the visible choice and the stored code change together. Colours do not follow code order:
	 * front plate code "3" paints gud_btn (rating 4) while code "2" paints vry_bad (rating 1).
	 */
	@Override
	public void onClick(View view)
	{
		int btnId = view.getId();

		switch (btnId)
		{
			case R.id.butSeatCovers4W1:
				setBackDrawable(view, 5, R.id.butSeatCovers4W2, 0, 0, 0);
				butSeatCovers4W = "1";
				break;
			case R.id.butSeatCovers4W2:
				setBackDrawable(view, 5, R.id.butSeatCovers4W1, 0, 0, 0);
				butSeatCovers4W = "2";
				break;
			// Choosing code "1" clears the RC answer and greys all three RC buttons, so an RC
			// choice has to be made again before Next accepts the form. RC button 1 is found
			// through the static root view; buttons 2 and 3 through their fields.
			case R.id.butcngIns4W1:
				setBackDrawable(view, 5, R.id.butcngIns4W2, 0, 0, 0);
				strCngIns4W = "1";
				strCngRcIns4W = "";

				Button btTwo = (Button) ValuationStepThreeIns4w.view.findViewById(R.id.butCngRcIns4W1);
				btTwo.setBackgroundDrawable(getResources().getDrawable(R.drawable.grey_btn));

				butCngRcIns4W2.setBackgroundDrawable(getResources().getDrawable(R.drawable.grey_btn));
				butCngRcIns4W3.setBackgroundDrawable(getResources().getDrawable(R.drawable.grey_btn));
				break;
			// Choosing code "2" sets the RC answer to "0" and paints RC button 3, the button that
			// stores "0", with rating 1, so no further RC choice is needed.
			case R.id.butcngIns4W2:
				setBackDrawable(view, 1, R.id.butcngIns4W1, 0, 0, 0);
				strCngIns4W = "2";
				strCngRcIns4W = "0";

				Button btFour = (Button) ValuationStepThreeIns4w.view.findViewById(R.id.butCngRcIns4W3);
				btFour.setBackgroundDrawable(getResources().getDrawable(R.drawable.vry_bad));

				butCngRcIns4W1.setBackgroundDrawable(getResources().getDrawable(R.drawable.grey_btn));
				butCngRcIns4W2.setBackgroundDrawable(getResources().getDrawable(R.drawable.grey_btn));
				break;
			// RC buttons 1 and 2 act only while CNG/LPG fitted is "1"; with any other value a
			// press does nothing, not even a repaint.
			case R.id.butCngRcIns4W1:
				if (strCngIns4W.equals("1"))
				{
					setBackDrawable(view, 5, R.id.butCngRcIns4W2, R.id.butCngRcIns4W3, 0, 0);
					strCngRcIns4W = "1";
				}
				break;
			case R.id.butCngRcIns4W2:
				if (strCngIns4W.equals("1"))
				{
					setBackDrawable(view, 2, R.id.butCngRcIns4W1, R.id.butCngRcIns4W3, 0, 0);
					strCngRcIns4W = "2";
				}
				break;
			// RC button 3 has no such guard and stores "0" whatever the fitted answer is.
			case R.id.butCngRcIns4W3:
				setBackDrawable(view, 1, R.id.butCngRcIns4W2, R.id.butCngRcIns4W1, 0, 0);
				strCngRcIns4W = "0";
				break;
			// Front plate codes "1" to "5" are painted with ratings 5, 1, 4, 3 and 2; the rear
			// plate rows below use the same pattern.
			case R.id.butFnoPIns4W1:
				setBackDrawable(view, 5, R.id.butFnoPIns4W2, R.id.butFnoPIns4W3, R.id.butFnoPIns4W4,
						R.id.butFnoPIns4W5);
				strFnoPIns4W = "1";
				break;
			case R.id.butFnoPIns4W2:
				setBackDrawable(view, 1, R.id.butFnoPIns4W1, R.id.butFnoPIns4W3, R.id.butFnoPIns4W4,
						R.id.butFnoPIns4W5);
				strFnoPIns4W = "2";
				break;
			case R.id.butFnoPIns4W3:
				setBackDrawable(view, 4, R.id.butFnoPIns4W2, R.id.butFnoPIns4W1, R.id.butFnoPIns4W4,
						R.id.butFnoPIns4W5);
				strFnoPIns4W = "3";
				break;
			case R.id.butFnoPIns4W4:
				setBackDrawable(view, 3, R.id.butFnoPIns4W2, R.id.butFnoPIns4W3, R.id.butFnoPIns4W1,
						R.id.butFnoPIns4W5);
				strFnoPIns4W = "4";
				break;
			case R.id.butFnoPIns4W5:
				setBackDrawable(view, 2, R.id.butFnoPIns4W2, R.id.butFnoPIns4W3, R.id.butFnoPIns4W4,
						R.id.butFnoPIns4W1);
				strFnoPIns4W = "5";
				break;
			case R.id.butRnoPIns4W1:
				setBackDrawable(view, 5, R.id.butRnoPIns4W2, R.id.butRnoPIns4W3, R.id.butRnoPIns4W4,
						R.id.butRnoPIns4W5);
				strRnoPIns4W = "1";
				break;
			case R.id.butRnoPIns4W2:
				setBackDrawable(view, 1, R.id.butRnoPIns4W1, R.id.butRnoPIns4W3, R.id.butRnoPIns4W4,
						R.id.butRnoPIns4W5);
				strRnoPIns4W = "2";
				break;
			case R.id.butRnoPIns4W3:
				setBackDrawable(view, 4, R.id.butRnoPIns4W2, R.id.butRnoPIns4W1, R.id.butRnoPIns4W4,
						R.id.butRnoPIns4W5);
				strRnoPIns4W = "3";
				break;
			case R.id.butRnoPIns4W4:
				setBackDrawable(view, 3, R.id.butRnoPIns4W2, R.id.butRnoPIns4W3, R.id.butRnoPIns4W1,
						R.id.butRnoPIns4W5);
				strRnoPIns4W = "4";
				break;
			case R.id.butRnoPIns4W5:
				setBackDrawable(view, 2, R.id.butRnoPIns4W2, R.id.butRnoPIns4W3, R.id.butRnoPIns4W4,
						R.id.butRnoPIns4W1);
				strRnoPIns4W = "5";
				break;
			// Number of cars: codes "1", "2" and "3" are painted with ratings 5, 2 and 1.
			case R.id.butNumberOfCarsOwnedIns4W1:
				setBackDrawable(view, 5, R.id.butNumberOfCarsOwnedIns4W2, R.id.butNumberOfCarsOwnedIns4W3,
						0, 0);
				strNumberOfCarsOwned = "1";
				break;
			case R.id.butNumberOfCarsOwnedIns4W2:
				setBackDrawable(view, 2, R.id.butNumberOfCarsOwnedIns4W1, R.id.butNumberOfCarsOwnedIns4W3, 0, 0);
				strNumberOfCarsOwned = "2";
				break;
			case R.id.butNumberOfCarsOwnedIns4W3:
				setBackDrawable(view, 1, R.id.butNumberOfCarsOwnedIns4W2, R.id.butNumberOfCarsOwnedIns4W1, 0, 0);
				strNumberOfCarsOwned = "3";
				break;
			// Customer age: codes "1" to "4" are painted with ratings 5, 2, 3 and 4; three
			// siblings are greyed and the fourth slot is 0.
			case R.id.butCustomerAgeIns4W1:
				setBackDrawable(view, 5, R.id.butCustomerAgeIns4W2, R.id.butCustomerAgeIns4W3, R.id.butCustomerAgeIns4W4, 0);
				strCustomerAge = "1";
				break;
			case R.id.butCustomerAgeIns4W2:
				setBackDrawable(view, 2, R.id.butCustomerAgeIns4W1, R.id.butCustomerAgeIns4W3, R.id.butCustomerAgeIns4W4, 0);
				strCustomerAge = "2";
				break;
			case R.id.butCustomerAgeIns4W3:
				setBackDrawable(view, 3, R.id.butCustomerAgeIns4W2, R.id.butCustomerAgeIns4W1, R.id.butCustomerAgeIns4W4, 0);
				strCustomerAge = "3";
				break;
			case R.id.butCustomerAgeIns4W4:
				setBackDrawable(view, 4, R.id.butCustomerAgeIns4W2, R.id.butCustomerAgeIns4W3, R.id.butCustomerAgeIns4W1, 0);
				strCustomerAge = "4";
				break;
			// Each two-choice extra question paints either choice with rating 5, whereas
			// jsonToText paints choice 2 with rating 1 when loading.
			case R.id.butResidenceTypeIns4W1:
				setBackDrawable(view, 5, R.id.butResidenceTypeIns4W2, 0, 0, 0);
				strResidenceType = "1";
				break;
			case R.id.butResidenceTypeIns4W2:
				setBackDrawable(view, 5, R.id.butResidenceTypeIns4W1, 0, 0, 0);
				strResidenceType = "2";
				break;
			case R.id.butWhereIsTheVehicleParkedIns4W1:
				setBackDrawable(view, 5, R.id.butWhereIsTheVehicleParkedIns4W2, 0, 0, 0);
				strWhereIsTheVehicleParked = "1";
				break;
			case R.id.butWhereIsTheVehicleParkedIns4W2:
				setBackDrawable(view, 5, R.id.butWhereIsTheVehicleParkedIns4W1, 0, 0, 0);
				strWhereIsTheVehicleParked = "2";
				break;
			case R.id.butSecurityOfVehicleIns4W1:
				setBackDrawable(view, 5, R.id.butSecurityOfVehicleIns4W2, 0, 0, 0);
				strSecurityOfVehicle = "1";
				break;
			case R.id.butSecurityOfVehicleIns4W2:
				setBackDrawable(view, 5, R.id.butSecurityOfVehicleIns4W1, 0, 0, 0);
				strSecurityOfVehicle = "2";
				break;
			// Relationship codes 1 to 5 are painted with ratings 5, 1, 4, 3 and 2, the same
			// pattern as the plate rows.
			case R.id.butRelationshipWithThePolicyHolderIns4W1:
				setBackDrawable(view, 5, R.id.butRelationshipWithThePolicyHolderIns4W2, R.id.butRelationshipWithThePolicyHolderIns4W3, R.id.butRelationshipWithThePolicyHolderIns4W4, R.id.butRelationshipWithThePolicyHolderIns4W5);
				strRelationshipWithThePolicyHolder = "1";
				break;
			case R.id.butRelationshipWithThePolicyHolderIns4W2:
				setBackDrawable(view, 1, R.id.butRelationshipWithThePolicyHolderIns4W1, R.id.butRelationshipWithThePolicyHolderIns4W3, R.id.butRelationshipWithThePolicyHolderIns4W4, R.id.butRelationshipWithThePolicyHolderIns4W5);
				strRelationshipWithThePolicyHolder = "2";
				break;
			case R.id.butRelationshipWithThePolicyHolderIns4W3:
				setBackDrawable(view, 4, R.id.butRelationshipWithThePolicyHolderIns4W2, R.id.butRelationshipWithThePolicyHolderIns4W1, R.id.butRelationshipWithThePolicyHolderIns4W4, R.id.butRelationshipWithThePolicyHolderIns4W5);
				strRelationshipWithThePolicyHolder = "3";
				break;
			case R.id.butRelationshipWithThePolicyHolderIns4W4:
				setBackDrawable(view, 3, R.id.butRelationshipWithThePolicyHolderIns4W2, R.id.butRelationshipWithThePolicyHolderIns4W3, R.id.butRelationshipWithThePolicyHolderIns4W1, R.id.butRelationshipWithThePolicyHolderIns4W5);
				strRelationshipWithThePolicyHolder = "4";
				break;
			case R.id.butRelationshipWithThePolicyHolderIns4W5:
				setBackDrawable(view, 2, R.id.butRelationshipWithThePolicyHolderIns4W2, R.id.butRelationshipWithThePolicyHolderIns4W3, R.id.butRelationshipWithThePolicyHolderIns4W4, R.id.butRelationshipWithThePolicyHolderIns4W1);
				strRelationshipWithThePolicyHolder = "5";
				break;
			// Clicks from any other view that uses this listener are ignored.
			default:
				break;
		}
	}

	/**
	 * Attaches a picker dialog to each row, passing the row's TextView, select icon, tick icon, a
	 * title and an option list to Util.setAlertDialogSearch. The option list chosen here has to
	 * match the converter jsonMake applies to that row, because each converter returns "" for a
	 * label it does not know.
	 */
	public void onClickLis()
	{
		// Vehicle type uses the condition4w1 list and is converted by getConditionCode1; the
		// body-part rows that follow use condition4w2 with getConditionCode2.
		llvti4w.setOnClickListener(v -> Util.setAlertDialogSearch(tvvti4w, ivSelectvti4w, ivTickvti4w,getContext(),getActivity(), "Vehicle Type", Util.condition4w1));
		llfbi4w.setOnClickListener(v -> Util.setAlertDialogSearch(tvfbi4w, ivSelectfbi4w, ivTickfbi4w,getContext(),getActivity(), "Front Bumper ", Util.condition4w2));
		llgi4w.setOnClickListener(v -> Util.setAlertDialogSearch(tvgi4w, ivSelectgi4w, ivTickgi4w, getContext(),getActivity(), "Grill", Util.condition4w2));
		llhlli4w.setOnClickListener(v -> Util.setAlertDialogSearch(tvhlli4w, ivSelecthlli4w, ivTickhlli4w,getContext(),getActivity(), "Head lamp(lt)", Util.condition4w2));
		llhlri4w.setOnClickListener(v -> Util.setAlertDialogSearch(tvhlri4w, ivSelecthlri4w, ivTickhlri4w,getContext(),getActivity(), "Head lamp(rt)", Util.condition4w2));
		llilli4w.setOnClickListener(v -> Util.setAlertDialogSearch(tvilli4w, ivSelectilli4w, ivTickilli4w,getContext(),getActivity(), "Indicator light(lt)", Util.condition4w2));
		llilri4w.setOnClickListener(v -> Util.setAlertDialogSearch(tvilri4w, ivSelectilri4w, ivTickilri4w,getContext(),getActivity(), "Indicator light(rt)", Util.condition4w2));
		llflli4w.setOnClickListener(v -> Util.setAlertDialogSearch(tvflli4w, ivSelectflli4w, ivTickflli4w,getContext(),getActivity(), "Fog lamp(lt)", Util.condition4w2));
		llflri4w.setOnClickListener(v -> Util.setAlertDialogSearch(tvflri4w, ivSelectflri4w, ivTickflri4w,getContext(),getActivity(), "Fog lamp(rt)", Util.condition4w2));
		llfpi4w.setOnClickListener(v -> Util.setAlertDialogSearch(tvfpi4w, ivSelectfpi4w, ivTickfpi4w,getContext(),getActivity(), "Front panel", Util.condition4w2));
		llbi4w.setOnClickListener(v -> Util.setAlertDialogSearch(tvbi4w, ivSelectbi4w, ivTickbi4w,getContext(),getActivity(), "Bonnet", Util.condition4w2));
		lllai4w.setOnClickListener(v -> Util.setAlertDialogSearch(tvlai4w, ivSelectlai4w, ivTicklai4w,getContext(),getActivity(), "Left apron", Util.condition4w2));
		llrai4w.setOnClickListener(v -> Util.setAlertDialogSearch(tvrai4w, ivSelectrai4w, ivTickrai4w,getContext(),getActivity(), "Right Apron", Util.condition4w2));
		lllffi4w.setOnClickListener(v -> Util.setAlertDialogSearch(tvlffi4w, ivSelectlffi4w, ivTicklffi4w,getContext(),getActivity(), "Lt Front Fender", Util.condition4w2));
		lllfdi4w.setOnClickListener(v -> Util.setAlertDialogSearch(tvlfdi4w, ivSelectlfdi4w, ivTicklfdi4w,getContext(),getActivity(), "Lt Front Door", Util.condition4w2));
		lllrdi4w.setOnClickListener(v -> Util.setAlertDialogSearch(tvlrdi4w, ivSelectlrdi4w, ivTicklrdi4w,getContext(),getActivity(), "Lt Rear Door", Util.condition4w2));
		lllpdai4w.setOnClickListener(v -> Util.setAlertDialogSearch(tvlpdai4w, ivSelectlpdai4w, ivTicklpdai4w,getContext(),getActivity(), "Lt Piller Door(A)", Util.condition4w2));
		lllpdbi4w.setOnClickListener(v -> Util.setAlertDialogSearch(tvlpdbi4w, ivSelectlpdbi4w, ivTicklpdbi4w,getContext(),getActivity(), "Lt Piller Door(B)", Util.condition4w2));
		lllpdci4w.setOnClickListener(v -> Util.setAlertDialogSearch(tvlpdci4w, ivSelectlpdci4w, ivTicklpdci4w,getContext(),getActivity(), "Lt Piller Door(C)", Util.condition4w2));
		lllrbi4w.setOnClickListener(v -> Util.setAlertDialogSearch(tvlrbi4w, ivSelectlrbi4w, ivTicklrbi4w,getContext(),getActivity(), "Lt Running Board", Util.condition4w2));
		lllqpi4w.setOnClickListener(v -> Util.setAlertDialogSearch(tvlqpi4w, ivSelectlqpi4w, ivTicklqpi4w,getContext(),getActivity(), "Lt Qtr Panel", Util.condition4w2));
		lldi4w.setOnClickListener(v -> Util.setAlertDialogSearch(tvdi4w, ivSelectdi4w, ivTickdi4w, getContext(),getActivity(), "Dicky", Util.condition4w2));
		llrbi4w.setOnClickListener(v -> Util.setAlertDialogSearch(tvrbi4w, ivSelectrbi4w, ivTickrbi4w,getContext(),getActivity(), "Rear Bumper", Util.condition4w2));
		lltlli4w.setOnClickListener(v -> Util.setAlertDialogSearch(tvtlli4w, ivSelecttlli4w, ivTicktlli4w,getContext(),getActivity(), "Tail Lamp(Lt)", Util.condition4w2));
		lltlri4w.setOnClickListener(v -> Util.setAlertDialogSearch(tvtlri4w, ivSelecttlri4w, ivTicktlri4w,getContext(),getActivity(), "Tail Lamp(Rt)", Util.condition4w2));
		llrqpi4w.setOnClickListener(v -> Util.setAlertDialogSearch(tvrqpi4w, ivSelectrqpi4w, ivTickrqpi4w,getContext(),getActivity(), "Rt Qtr Panel", Util.condition4w2));
		llrrdi4w.setOnClickListener(v -> Util.setAlertDialogSearch(tvrrdi4w, ivSelectrrdi4w, ivTickrrdi4w,getContext(),getActivity(), "Rt Rear Door", Util.condition4w2));
		llrfdi4w.setOnClickListener(v -> Util.setAlertDialogSearch(tvrfdi4w, ivSelectrfdi4w, ivTickrfdi4w,getContext(),getActivity(), "Rt Front Door", Util.condition4w2));
		llrpfai4w.setOnClickListener(v -> Util.setAlertDialogSearch(tvrpfai4w, ivSelectrpfai4w, ivTickrpfai4w,getContext(),getActivity(), "Rt Piller Front(A)", Util.condition4w2));
		llrcpbi4w.setOnClickListener(v -> Util.setAlertDialogSearch(tvrcpbi4w, ivSelectrcpbi4w, ivTickrcpbi4w,getContext(),getActivity(), "Rt Center Piller(B)", Util.condition4w2));
		llrprci4w.setOnClickListener(v -> Util.setAlertDialogSearch(tvrprci4w, ivSelectrprci4w, ivTickrprci4w,getContext(),getActivity(), "Rt Piller Rear(C)", Util.condition4w2));
		llrrbi4w.setOnClickListener(v -> Util.setAlertDialogSearch(tvrrbi4w, ivSelectrrbi4w, ivTickrrbi4w,getContext(),getActivity(), "Rt Running Board", Util.condition4w2));
		llrffi4w.setOnClickListener(v -> Util.setAlertDialogSearch(tvrffi4w, ivSelectrffi4w, ivTickrffi4w,getContext(),getActivity(), "Rt Front Fender", Util.condition4w2));
		// Under carriage, both mirrors and the rim use condition4w9, and jsonMake converts them
		// with getConditionCode8Old; the silencer row at the end uses the same pair.
		lluci4w.setOnClickListener(v -> Util.setAlertDialogSearch(tvuci4w, ivSelectuci4w, ivTickuci4w,getContext(),getActivity(), "Under Carriage", Util.condition4w9));
		llrvmli4w.setOnClickListener(v -> Util.setAlertDialogSearch(tvrvmli4w, ivSelectrvmli4w, ivTickrvmli4w,getContext(),getActivity(), "Rear View Mirror (LT)", Util.condition4w9));
		llrvmri4w.setOnClickListener(v -> Util.setAlertDialogSearch(tvrvmri4w, ivSelectrvmri4w, ivTickrvmri4w,getContext(),getActivity(), "Rear View Mirror (RT)", Util.condition4w9));
		llri4w.setOnClickListener(v -> Util.setAlertDialogSearch(tvri4w, ivSelectri4w, ivTickri4w, getContext(),getActivity(), "RIM", Util.condition4w9));
		// Center lock and gear locking use condition4w5, converted by getConditionCode5.
		llcli4w.setOnClickListener(v -> Util.setAlertDialogSearch(tvcli4w, ivSelectcli4w, ivTickcli4w, getContext(),getActivity(), "Center Lock", Util.condition4w5));
		llgli4w.setOnClickListener(v -> Util.setAlertDialogSearch(tvgli4w, ivSelectgli4w, ivTickgli4w, getContext(),getActivity(), "Gear Locking", Util.condition4w5));
		// The six glass rows use condition4w6, converted by getConditionCode6.
		llfwgi4w.setOnClickListener(v -> Util.setAlertDialogSearch(tvfwgi4w, ivSelectfwgi4w, ivTickfwgi4w,getContext(),getActivity(), "Front W/S Glass(Laminated)", Util.condition4w6));
		lllfdgi4w.setOnClickListener(v -> Util.setAlertDialogSearch(tvlfdgi4w, ivSelectlfdgi4w, ivTicklfdgi4w,getContext(),getActivity(), "Left Front Door Glass", Util.condition4w6));
		lllrdgi4w.setOnClickListener(v -> Util.setAlertDialogSearch(tvlrdgi4w, ivSelectlrdgi4w, ivTicklrdgi4w,getContext(),getActivity(), "Left Rear Door Glass", Util.condition4w6));
		llrfdgi4w.setOnClickListener(v -> Util.setAlertDialogSearch(tvrfdgi4w, ivSelectrfdgi4w, ivTickrfdgi4w,getContext(),getActivity(), "Right Front Door Glass", Util.condition4w6));
		llrrdgi4w.setOnClickListener(v -> Util.setAlertDialogSearch(tvrrdgi4w, ivSelectrrdgi4w, ivTickrrdgi4w,getContext(),getActivity(), "Right Rear Door Glass", Util.condition4w6));
		llbgi4w.setOnClickListener(v -> Util.setAlertDialogSearch(tvbgi4w, ivSelectbgi4w, ivTickbgi4w,getContext(),getActivity(), "Back Glass", Util.condition4w6));
		// RC verified takes its options from Util.getRCVerified, matched by the private
		// getRCVerified converter.
		llRcVerifiedi4w.setOnClickListener(v -> Util.setAlertDialogSearch(tvRcVerifiedi4w, ivSelectRcVerifiedi4w, ivTickRcVerifiedi4w,getContext(),getActivity(), "Rc Verified", Util.getRCVerified));
		// Fuel is the only row whose options come from UtilMethods; jsonMake converts it with
		// UtilMethods.Companion.getFuelCodePI.
		llFueli4w.setOnClickListener(v -> Util.setAlertDialogSearch(tvFueli4w, ivSelectFueli4w, ivTickFueli4w, getContext(),getActivity(), "Fuel", UtilMethods.Companion.getGetFuelPI()));
		// Tyres use condition4w10, converted by getCondition17.
		llTyresi4w.setOnClickListener(v -> Util.setAlertDialogSearch(tvTyresi4w, ivSelectTyresi4w, ivTickTyresi4w, getContext(),getActivity(), "Tyres", Util.condition4w10));
		llSilenceri4w.setOnClickListener(v -> Util.setAlertDialogSearch(tvSilenceri4w, ivSelectSilencer4w, ivTickSilenceri4w, getContext(),getActivity(), "Silencer", Util.condition4w9));
	}
	/*										Common Method for common code								*/

	private String getConditionCode1(String s)
	{
		// Maps the vehicle-type label to its code: "Private" gives "1", "Taxi" gives "2", and any
		// other text, including an unpicked empty row, gives "". Zero serves as the not-found
		// marker because this list has no NA code.
		int i;
		switch (s)
		{
			case "Private":
				i = 1;
				break;
			case "Taxi":
				i = 2;
				break;
			default:
				i = 0;
				break;
		}
		return i != 0 ? String.valueOf(i) : "";

	}

	/**
	 * Reverse of getConditionCode1: "1" to "Private", "2" to "Taxi", anything else to "", which
	 * leaves the row empty so Next asks for it again. The first switch turns the code into a
	 * position and the second turns the position into a label, the pattern all the *Text helpers
	 * follow.
	 */
	private static String getConditionCode1Text(String s)
	{
		int i;
		switch (s)
		{
			case "1":
				i = 0;
				break;
			case "2":
				i = 1;
				break;
			default:
				i = -1;
				break;
		}

		switch (i)
		{
			case 0:
				s = "Private";
				break;
			case 1:
				s = "Taxi";
				break;
			default:
				s = "";
				break;
		}
		return s;
	}

	/**
	 * Maps a body-part condition label to a code from "1" to "16", with "NA" as "0". The not-found
	 * marker is -1 because 0 is a real code here; for example "Dented" gives "4", "NA" gives "0"
	 * and an empty row gives "".
	 */
	private String getConditionCode2(String s)
	{
		int i;
		switch (s)
		{
			case "Safe":
				i = 1;
				break;
			case "Crack":
				i = 2;
				break;
			case "Scratch":
				i = 3;
				break;
			case "Dented":
				i = 4;
				break;
			case "Broken":
				i = 5;
				break;
			case "Damage":
				i = 6;
				break;
			case "Not Fitted":
				i = 7;
				break;
			case "Rusted":
				i = 8;
				break;
			case "Pressed":
				i = 9;
				break;
			case "Bend":
				i = 10;
				break;
			case "Torn":
				i = 11;
				break;
			case "Spot Dent":
				i = 12;
				break;
			case "Dry Dent":
				i = 13;
				break;
			case "Bracket Broken":
				i = 14;
				break;
			case "Paint peel off":
				i = 15;
				break;
			case "Paint Faded":
				i = 16;
				break;
			case "NA":
				i = 0;
				break;
			default:
				i = -1;
				break;
		}
		return i != -1 ? String.valueOf(i) : "";
	}

	/**
	 * Reverse of getConditionCode2. Code "0" is placed last, at position 16, so that positions 0
	 * to 15 line up with codes 1 to 16. Example: "4" becomes position 3 and then "Dented"; "0"
	 * becomes 16 and then "NA".
	 */
	private static String getConditionCode2Text(String s)
	{
		int i;
		switch (s)
		{
			case "1":
				i = 0;
				break;
			case "2":
				i = 1;
				break;
			case "3":
				i = 2;
				break;
			case "4":
				i = 3;
				break;
			case "5":
				i = 4;
				break;
			case "6":
				i = 5;
				break;
			case "7":
				i = 6;
				break;
			case "8":
				i = 7;
				break;
			case "9":
				i = 8;
				break;
			case "10":
				i = 9;
				break;
			case "11":
				i = 10;
				break;
			case "12":
				i = 11;
				break;
			case "13":
				i = 12;
				break;
			case "14":
				i = 13;
				break;
			case "15":
				i = 14;
				break;
			case "16":
				i = 15;
				break;
			case "0":
				i = 16;
				break;
			default:
				i = -1;
				break;
		}

		switch (i)
		{
			case 0:
				s = "Safe";
				break;

			case 1:
				s = "Crack";
				break;

			case 2:
				s = "Scratch";
				break;

			case 3:
				s = "Dented";
				break;

			case 4:
				s = "Broken";
				break;

			case 5:
				s = "Damage";
				break;

			case 6:
				s = "Not Fitted";
				break;

			case 7:
				s = "Rusted";
				break;

			case 8:
				s = "Pressed";
				break;

			case 9:
				s = "Bend";
				break;

			case 10:
				s = "Torn";
				break;

			case 11:
				s = "Spot Dent";
				break;

			case 12:
				s = "Dry Dent";
				break;

			case 13:
				s = "Bracket Broken";
				break;

			case 14:
				s = "Paint peel off";
				break;

			case 15:
				s = "Paint Faded";
				break;

			case 16:
				s = "NA";
				break;

			default:
				s = "";
				break;
		}
		return s;
	}

	/**
	 * Yes/No rows: "Yes" gives "1", "No" gives "2", and anything else gives "".
	 */
	private String getConditionCode5(String s)
	{
		int i;
		switch (s)
		{
			case "Yes":
				i = 1;
				break;
			case "No":
				i = 2;
				break;
			default:
				i = 0;
				break;
		}
		return i != 0 ? String.valueOf(i) : "";
	}

	/**
	 * Reverse of getConditionCode5; any code other than "1" or "2", such as "0", loads as an empty
	 * row.
	 */
	private static String getCondition5Text(String s)
	{
		int i;
		switch (s)
		{
			case "1":
				i = 0;
				break;
			case "2":
				i = 1;
				break;
			default:
				i = -1;
				break;
		}

		switch (i)
		{
			case 0:
				s = "Yes";
				break;
			case 1:
				s = "No";
				break;
			default:
				s = "";
				break;
		}
		return s;
	}

	/**
	 * Glass rows: labels map to "1" through "9" and "NA" to "0". "Intact" shares code "1" with
	 * "Safe", so after a save and reload an "Intact" row shows as "Safe".
	 */
	private String getConditionCode6(String s)
	{
		int i;
		switch (s)
		{
			case "Safe":
				i = 1;
				break;
			case "Crack":
				i = 2;
				break;
			case "Scratch":
				i = 3;
				break;
			case "Scar":
				i = 4;
				break;
			case "Wiper Scratch":
				i = 5;
				break;
			case "Broken":
				i = 6;
				break;
			case "Not Fitted":
				i = 7;
				break;
			case "Chipped Off":
				i = 8;
				break;
			case "Dented":
				i = 9;
				break;
			case "Intact":
				i = 1;
				break;
			case "NA":
				i = 0;
				break;
			default:
				i = -1;
				break;
		}
		return i != -1 ? String.valueOf(i) : "";
	}

	/**
	 * Reverse of getConditionCode6, with "0" last at position 9; for example "4" gives "Scar" and
	 * "0" gives "NA".
	 */
	private static String getConditionCode6Text(String s)
	{
		int i;
		switch (s)
		{
			case "1":
				i = 0;
				break;
			case "2":
				i = 1;
				break;
			case "3":
				i = 2;
				break;
			case "4":
				i = 3;
				break;
			case "5":
				i = 4;
				break;
			case "6":
				i = 5;
				break;
			case "7":
				i = 6;
				break;
			case "8":
				i = 7;
				break;
			case "9":
				i = 8;
				break;
			case "0":
				i = 9;
				break;
			default:
				i = -1;
				break;
		}

		switch (i)
		{
			case 0:
				s = "Safe";
				break;

			case 1:
				s = "Crack";
				break;

			case 2:
				s = "Scratch";
				break;

			case 3:
				s = "Scar";
				break;

			case 4:
				s = "Wiper Scratch";
				break;

			case 5:
				s = "Broken";
				break;

			case 6:
				s = "Not Fitted";
				break;

			case 7:
				s = "Chipped Off";
				break;

			case 8:
				s = "Dented";
				break;

			case 9:
				s = "NA";
				break;

			default:
				s = "";
				break;
		}
		return s;
	}

	/**
	 * Condition codes for the under carriage, mirrors, rim and silencer. Three codes differ from
	 * getConditionCode2: "Pressed" is 11 (9 there), "Bend" is 9 (10 there) and "Torn" is 10 (11
	 * there); the rest match.
	 */
	private String getConditionCode8Old(String s)
	{
		int i;
		switch (s)
		{
			case "Safe":
				i = 1;
				break;
			case "Crack":
				i = 2;
				break;
			case "Scratch":
				i = 3;
				break;
			case "Dented":
				i = 4;
				break;
			case "Broken":
				i = 5;
				break;
			case "Damage":
				i = 6;
				break;
			case "Not Fitted":
				i = 7;
				break;
			case "Pressed":
				i = 11;
				break;

			case "Rusted":
				i = 8;
				break;
			case "Bend":
				i = 9;
				break;
			case "Torn":
				i = 10;
				break;
			case "Spot Dent":
				i = 12;
				break;
			case "Dry Dent":
				i = 13;
				break;
			case "Bracket Broken":
				i = 14;
				break;
			case "Paint peel off":
				i = 15;
				break;
			case "Paint Faded":
				i = 16;
				break;
			case "NA":
				i = 0;
				break;
			default:
				i = -1;
				break;
		}
		return i != -1 ? String.valueOf(i) : "";
	}

	/**
	 * Reverse of getConditionCode8Old. Its positions follow getConditionCode2's label order, so
	 * codes 9, 10 and 11 are routed to positions 9, 10 and 8 to come out as "Bend", "Torn" and
	 * "Pressed", which keeps the round trip exact.
	 */
	private static String getConditionCode8TextOld(String s)
	{
		int i;
		switch (s)
		{
			case "1":
				i = 0;
				break;
			case "2":
				i = 1;
				break;
			case "3":
				i = 2;
				break;
			case "4":
				i = 3;
				break;
			case "5":
				i = 4;
				break;
			case "6":
				i = 5;
				break;
			case "7":
				i = 6;
				break;
			case "8":
				i = 7;
				break;
			case "9":
				i = 9;
				break;
			case "10":
				i = 10;
				break;
			case "11":
				i = 8;
				break;
			case "12":
				i = 11;
				break;
			case "13":
				i = 12;
				break;
			case "14":
				i = 13;
				break;
			case "15":
				i = 14;
				break;
			case "16":
				i = 15;
				break;
			case "0":
				i = 16;
				break;
			default:
				i = -1;
				break;
		}

		switch (i)
		{
			case 0:
				s = "Safe";
				break;

			case 1:
				s = "Crack";
				break;

			case 2:
				s = "Scratch";
				break;

			case 3:
				s = "Dented";
				break;

			case 4:
				s = "Broken";
				break;

			case 5:
				s = "Damage";
				break;

			case 6:
				s = "Not Fitted";
				break;

			case 7:
				s = "Rusted";
				break;

			case 8:
				s = "Pressed";
				break;

			case 9:
				s = "Bend";
				break;

			case 10:
				s = "Torn";
				break;

			case 11:
				s = "Spot Dent";
				break;

			case 12:
				s = "Dry Dent";
				break;

			case 13:
				s = "Bracket Broken";
				break;

			case 14:
				s = "Paint peel off";
				break;

			case 15:
				s = "Paint Faded";
				break;

			case 16:
				s = "NA";
				break;

			default:
				s = "";
				break;
		}
		return s;
	}


	/**
	 * Location text to code: the index 0 to 4 is incremented before it is returned, so "Garage"
	 * gives "1" and "Others" gives "5". Any other text, including the "" left by "Select", gives
	 * "".
	 */
	private String getVehLoc(String s)
	{
		int i = -1;
		switch (s)
		{
			case "Garage":
				i = 0;
				break;
			case "Workshop":
				i = 1;
				break;
			case "Basement":
				i = 2;
				break;
			case "Police station":
				i = 3;
				break;
			case "Others":
				i = 4;
				break;
		}
		return i != -1 ? String.valueOf(++i) : "";
	}

	/**
	 * RC-verified label to a code from "1" to "6" by the same increment; for example "Yes Xerox"
	 * gives "3".
	 */
	private String getRCVerified(String s) {

		int i = -1;
		switch (s) {
			case "Yes":
				i = 0;
				break;

			case "Yes Original":
				i = 1;
				break;

			case "Yes Xerox":
				i = 2;
				break;

			case "No":
				i = 3;
				break;

			case "Invoice":
				i = 4;
				break;

			case "Prev Policy":
				i = 5;
				break;
		}

		return i != -1 ? String.valueOf(++i) : "";
	}

	/**
	 * Reverse of getRCVerified: "1" to "6" map back to the six labels, and anything else gives "".
	 */
	private static String getRCVerifiedText(String s) {
		int i;
		switch (s) {
			case "1":
				i = 0;
				break;
			case "2":
				i = 1;
				break;
			case "3":
				i = 2;
				break;
			case "4":
				i = 3;
				break;
			case "5":
				i = 4;
				break;
			case "6":
				i = 5;
				break;
			default:
				i = -1;
				break;
		}

		switch (i) {
			case 0:
				s = "Yes";
				break;

			case 1:
				s = "Yes Original";
				break;

			case 2:
				s = "Yes Xerox";
				break;

			case 3:
				s = "No";
				break;

			case 4:
				s = "Invoice";
				break;

			case 5:
				s = "Prev Policy";
				break;

			default:
				s = "";
				break;
		}
		return s;
	}

	/**
	 * Tyre condition label to code: "Safe" is "1" through "Rusted" at "7", "NA" is "0", and
	 * anything else gives "".
	 */
	private String getCondition17(String s) {


		int i = -1;
		switch (s) {
			case "Safe":
				i = 1;
				break;

			case "Average":
				i = 2;
				break;

			case "Poor":
				i = 3;
				break;

			case "Damaged":
				i = 4;
				break;

			case "Not Fitted":
				i = 5;
				break;

			case "Tron":
				i = 6;
				break;
			case "Rusted":
				i = 7;
				break;

			case "NA":
				i = 0;
				break;

		}
		return i != -1 ? String.valueOf(i) : "";
	}

	/**
	 * Reverse of getCondition17, with "0" placed last at position 7 so that it loads as "NA".
	 */
	private static String getCondition17Text(String s) {

		int i;
		switch (s) {
			case "1":
				i = 0;
				break;
			case "2":
				i = 1;
				break;
			case "3":
				i = 2;
				break;
			case "4":
				i = 3;
				break;
			case "5":
				i = 4;
				break;
			case "6":
				i = 5;
				break;
			case "7":
				i = 6;
				break;
			case "0":
				i = 7;
				break;

			default:
				i = -1;
				break;
		}

		switch (i) {
			case 0:
				s = "Safe";
				break;

			case 1:
				s = "Average";
				break;

			case 2:
				s = "Poor";
				break;

			case 3:
				s = "Damaged";
				break;

			case 4:
				s = "Not Fitted";
				break;

			case 5:
				s = "Tron";
				break;

			case 6:
				s = "Rusted";
				break;

			case 7:
				s = "NA";
				break;

			default:
				s = "";
				break;
		}
		return s;
	}


	/**
	 * Minimal request body for the "getPIValFields" calls in initView: only the stored access
	 * token and the current lead id.
	 */
	public JSONObject jsonMakeforFields()
	{
		JSONObject jobj = new JSONObject();
		try
		{
			jobj.put("access_token",Util.getstringvaluefromkey(getActivity(),"accessToken"));
			jobj.put("int_id", PIMainscreen.strLeadId);
		}
		catch (JSONException e)
		{
			e.printStackTrace();
		}
		return jobj;
	}

	/**
	 * Builds the step payload from the widgets. Each condition label goes through its converter,
	 * free text goes as typed without trimming, and button codes go as stored. A JSONException
	 * stops further puts, but the partly filled object is still returned.
	 */
	public JSONObject jsonMake()
	{
		JSONObject jobj = new JSONObject();
		try
		{
			jobj.put("access_token",Util.getstringvaluefromkey(getActivity(),"accessToken"));
			jobj.put("int_id", PIMainscreen.strLeadId);

			// Key names here must match those jsonToText reads; a key that differs would reload as
			// an empty row.
			jobj.put("w4_vehicle_type", getConditionCode1(tvvti4w.getText().toString()));
			jobj.put("w4_front_bumper", getConditionCode2(tvfbi4w.getText().toString()));
			jobj.put("w4_grill", getConditionCode2(tvgi4w.getText().toString()));
			jobj.put("w4_head_lamp_lt", getConditionCode2(tvhlli4w.getText().toString()));
			jobj.put("w4_head_lamp_rt", getConditionCode2(tvhlri4w.getText().toString()));
			jobj.put("w4_indicator_light_lt", getConditionCode2(tvilli4w.getText().toString()));
			jobj.put("w4_indicator_light_rt", getConditionCode2(tvilri4w.getText().toString()));
			jobj.put("w4_fog_lamp_lt", getConditionCode2(tvflli4w.getText().toString()));
			jobj.put("w4_fog_lamp_rt", getConditionCode2(tvflri4w.getText().toString()));
			jobj.put("w4_front_panel", getConditionCode2(tvfpi4w.getText().toString()));
			jobj.put("w4_bonnet", getConditionCode2(tvbi4w.getText().toString()));

			jobj.put("w4_left_apron", getConditionCode2(tvlai4w.getText().toString()));
			jobj.put("w4_right_apron", getConditionCode2(tvrai4w.getText().toString()));
			jobj.put("w4_lt_front_fender", getConditionCode2(tvlffi4w.getText().toString()));
			jobj.put("w4_lt_front_door", getConditionCode2(tvlfdi4w.getText().toString()));

			jobj.put("w4_lt_rear_door", getConditionCode2(tvlrdi4w.getText().toString()));

			jobj.put("w4_lt_pillar_door", getConditionCode2(tvlpdai4w.getText().toString()));
			jobj.put("w4_lt_pillar_center", getConditionCode2(tvlpdbi4w.getText().toString()));
			jobj.put("w4_lt_pillar_rear", getConditionCode2(tvlpdci4w.getText().toString()));
			jobj.put("w4_lt_running_board", getConditionCode2(tvlrbi4w.getText().toString()));
			jobj.put("w4_lt_qtr_panel", getConditionCode2(tvlqpi4w.getText().toString()));

			jobj.put("w4_dicky", getConditionCode2(tvdi4w.getText().toString()));
			jobj.put("w4_rear_bumper", getConditionCode2(tvrbi4w.getText().toString()));
			jobj.put("w4_tail_lamp_lt", getConditionCode2(tvtlli4w.getText().toString()));
			jobj.put("w4_tail_lamp_rt", getConditionCode2(tvtlri4w.getText().toString()));
			jobj.put("w4_rt_qtr_panel", getConditionCode2(tvrqpi4w.getText().toString()));
			jobj.put("w4_rt_rear_door", getConditionCode2(tvrrdi4w.getText().toString()));
			jobj.put("w4_rt_front_door", getConditionCode2(tvrfdi4w.getText().toString()));
			jobj.put("w4_rt_pillar_front", getConditionCode2(tvrpfai4w.getText().toString()));
			jobj.put("w4_rt_pillar_center", getConditionCode2(tvrcpbi4w.getText().toString()));
			jobj.put("w4_rt_pillar_rear", getConditionCode2(tvrprci4w.getText().toString()));
			jobj.put("w4_rt_running_board", getConditionCode2(tvrrbi4w.getText().toString()));
			jobj.put("w4_rt_front_fender", getConditionCode2(tvrffi4w.getText().toString()));
			// These four rows use the getConditionCode8Old numbering, so a "Pressed" under
			// carriage is sent as "11" while a "Pressed" bonnet is sent as "9".
			jobj.put("w4_under_carriage", getConditionCode8Old(tvuci4w.getText().toString()));
			jobj.put("w4_rear_view_mirror_lt", getConditionCode8Old(tvrvmli4w.getText().toString()));
			jobj.put("w4_rear_view_mirror_rt", getConditionCode8Old(tvrvmri4w.getText().toString()));
			jobj.put("w4_rim", getConditionCode8Old(tvri4w.getText().toString()));

			jobj.put("w4_stereo", etsmi4w.getText().toString());
			jobj.put("w4_cd_changer", etcdcmi4w.getText().toString());
			jobj.put("w4_other_electrical", etaoi4w.getText().toString());

			jobj.put("w4_center_lock", getConditionCode5(tvcli4w.getText().toString()));
			jobj.put("w4_gear_lock", getConditionCode5(tvgli4w.getText().toString()));
			jobj.put("w4_other_non_electrical", etao1i4w.getText().toString());


			jobj.put("w4_front_glass", getConditionCode6(tvfwgi4w.getText().toString()));
			jobj.put("w4_lt_front_door_glass", getConditionCode6(tvlfdgi4w.getText().toString()));
			jobj.put("w4_lt_rear_door_glass", getConditionCode6(tvlrdgi4w.getText().toString()));
			jobj.put("w4_rt_front_door_glass", getConditionCode6(tvrfdgi4w.getText().toString()));
			jobj.put("w4_rt_rear_door_glass", getConditionCode6(tvrrdgi4w.getText().toString()));
			jobj.put("w4_back_glass", getConditionCode6(tvbgi4w.getText().toString()));


			jobj.put("w4_rt_front_tyre_make", etrftmi4w.getText().toString());
			jobj.put("w4_rt_front_tyre_dot", etrftdi4w.getText().toString());
			jobj.put("w4_rt_rear_tyre_make", etrrtmi4w.getText().toString());
			jobj.put("w4_rt_rear_tyre_dot", etrrtdi4w.getText().toString());
			jobj.put("w4_lt_front_tyre_make", etlftmi4w.getText().toString());
			jobj.put("w4_lt_front_tyre_dot", etlftdi4w.getText().toString());
			jobj.put("w4_lt_rear_tyre_make", etlrtmi4w.getText().toString());
			jobj.put("w4_lt_rear_tyre_dot", etlrtdi4w.getText().toString());
			jobj.put("w4_stepney_type_make", etstmi4w.getText().toString());
			jobj.put("w4_stepney_type_dot", etstdni4w.getText().toString());

			// Location goes through getVehLoc, so the spinner text is sent as a code "1" to "5".
			jobj.put("veh_location", getVehLoc(strIL));
			jobj.put("cng_lpg_fitted", strCngIns4W);
			jobj.put("cng_lpg_rc", strCngRcIns4W);

			jobj.put("front_no_plate", strFnoPIns4W);
			jobj.put("rear_no_plate", strRnoPIns4W);
			jobj.put("seat_covers", butSeatCovers4W);

			jobj.put("rc_verified", getRCVerified(tvRcVerifiedi4w.getText().toString()));
			// The fuel code comes from the same UtilMethods helper that supplies the fuel options.
			jobj.put("fuel", UtilMethods.Companion.getFuelCodePI(tvFueli4w.getText().toString()));
			jobj.put("silencer", getConditionCode8Old(tvSilenceri4w.getText().toString()));
			jobj.put("tyres", getCondition17(tvTyresi4w.getText().toString()));

			// The seven extra keys are sent only for the matching client; for others they are left
			// out entirely rather than sent empty.
			if(isGoDigitClient)
			{
				jobj.put("residence_type", strResidenceType);
				jobj.put("vehicle_parked", strWhereIsTheVehicleParked);
				jobj.put("customer_has_security", strSecurityOfVehicle);
				jobj.put("policy_holder_relationship", strRelationshipWithThePolicyHolder);
				jobj.put("no_of_cars_owned", strNumberOfCarsOwned);
				jobj.put("customer_age", strCustomerAge);
				jobj.put("customer_occupation", etCustomerOccupation4w.getText().toString().trim());
			}
		}
		catch (JSONException e)
		{
			e.printStackTrace();
		}

		return jobj;
	}

	//For Setting default value of all condtion

	private void setDefaultValue()
	{
		// Resets each condition row through Util.setDefaultText with the row's title; initView
		// calls it when no saved data fits this lead.
		Util.setDefaultText(tvvti4w, ivSelectvti4w, ivTickvti4w, "Vehicle Type");
		Util.setDefaultText(tvfbi4w, ivSelectfbi4w, ivTickfbi4w,"Front Bumper ");
		Util.setDefaultText(tvgi4w, ivSelectgi4w, ivTickgi4w, "Grill");
		Util.setDefaultText(tvhlli4w, ivSelecthlli4w, ivTickhlli4w, "Head lamp(lt)");
		Util.setDefaultText(tvhlri4w, ivSelecthlri4w, ivTickhlri4w, "Head lamp(rt)");
		Util.setDefaultText(tvilli4w, ivSelectilli4w, ivTickilli4w, "Indicator light(lt)");
		Util.setDefaultText(tvilri4w, ivSelectilri4w, ivTickilri4w, "Indicator light(rt)");
		Util.setDefaultText(tvflli4w, ivSelectflli4w, ivTickflli4w, "Fog lamp(lt)");
		Util.setDefaultText(tvflri4w, ivSelectflri4w, ivTickflri4w, "Fog lamp(rt)");
		Util.setDefaultText(tvfpi4w, ivSelectfpi4w, ivTickfpi4w, "Front panel");
		Util.setDefaultText(tvbi4w, ivSelectbi4w, ivTickbi4w, "Bonnet");
		Util.setDefaultText(tvlai4w, ivSelectlai4w, ivTicklai4w, "Left apron");
		Util.setDefaultText(tvrai4w, ivSelectrai4w, ivTickrai4w, "Right Apron");
		Util.setDefaultText(tvlffi4w, ivSelectlffi4w, ivTicklffi4w, "Lt Front Fender");
		Util.setDefaultText(tvlfdi4w, ivSelectlfdi4w, ivTicklfdi4w, "Lt Front Door");
		Util.setDefaultText(tvlrdi4w, ivSelectlrdi4w, ivTicklrdi4w, "Lt Rear Door");
		Util.setDefaultText(tvlpdai4w, ivSelectlpdai4w, ivTicklpdai4w,"Lt Piller Door(A)");
		Util.setDefaultText(tvlpdbi4w, ivSelectlpdbi4w, ivTicklpdbi4w, "Lt Piller Door(B)");
		Util.setDefaultText(tvlpdci4w, ivSelectlpdci4w, ivTicklpdci4w, "Lt Piller Door(C)");
		Util.setDefaultText(tvlrbi4w, ivSelectlrbi4w, ivTicklrbi4w, "Lt Running Board");
		Util.setDefaultText(tvlqpi4w, ivSelectlqpi4w, ivTicklqpi4w, "Lt Qtr Panel");
		Util.setDefaultText(tvdi4w, ivSelectdi4w, ivTickdi4w, "Dicky");
		Util.setDefaultText(tvrbi4w, ivSelectrbi4w, ivTickrbi4w, "Rear Bumper");
		Util.setDefaultText(tvtlli4w, ivSelecttlli4w, ivTicktlli4w, "Tail Lamp(Lt)");
		Util.setDefaultText(tvtlri4w, ivSelecttlri4w, ivTicktlri4w,"Tail Lamp(Rt)");
		Util.setDefaultText(tvrqpi4w, ivSelectrqpi4w, ivTickrqpi4w,"Rt Qtr Panel");
		Util.setDefaultText(tvrrdi4w, ivSelectrrdi4w, ivTickrrdi4w,"Rt Rear Door");
		Util.setDefaultText(tvrfdi4w, ivSelectrfdi4w, ivTickrfdi4w, "Rt Front Door");
		Util.setDefaultText(tvrpfai4w, ivSelectrpfai4w, ivTickrpfai4w, "Rt Piller Front(A)");
		Util.setDefaultText(tvrcpbi4w, ivSelectrcpbi4w, ivTickrcpbi4w,"Rt Center Piller(B)");
		Util.setDefaultText(tvrprci4w, ivSelectrprci4w, ivTickrprci4w, "Rt Piller Rear(C)");
		Util.setDefaultText(tvrrbi4w, ivSelectrrbi4w, ivTickrrbi4w, "Rt Running Board");
		Util.setDefaultText(tvrffi4w, ivSelectrffi4w, ivTickrffi4w, "Rt Front Fender");
		Util.setDefaultText(tvuci4w, ivSelectuci4w, ivTickuci4w, "Under Carriage");
		Util.setDefaultText(tvrvmli4w, ivSelectrvmli4w, ivTickrvmli4w, "Rear View Mirror (LT)");
		Util.setDefaultText(tvrvmri4w, ivSelectrvmri4w, ivTickrvmri4w,"Rear View Mirror (RT)");
		Util.setDefaultText(tvri4w, ivSelectri4w, ivTickri4w, "RIM");

		Util.setDefaultText(tvcli4w, ivSelectcli4w, ivTickcli4w, "Center Lock");
		Util.setDefaultText(tvgli4w, ivSelectgli4w, ivTickgli4w, "Gear Locking");
		Util.setDefaultText(tvfwgi4w, ivSelectfwgi4w, ivTickfwgi4w,"Front W/S Glass(Laminated)");
		Util.setDefaultText(tvlfdgi4w, ivSelectlfdgi4w, ivTicklfdgi4w,"Left Front Door Glass");
		Util.setDefaultText(tvlrdgi4w, ivSelectlrdgi4w, ivTicklrdgi4w,"Left Rear Door Glass");
		Util.setDefaultText(tvrfdgi4w, ivSelectrfdgi4w, ivTickrfdgi4w,"Right Front Door Glass");
		Util.setDefaultText(tvrrdgi4w, ivSelectrrdgi4w, ivTickrrdgi4w, "Right Rear Door Glass");
		Util.setDefaultText(tvbgi4w, ivSelectbgi4w, ivTickbgi4w, "Back Glass");


		Util.setDefaultText(tvTyresi4w, ivSelectTyresi4w, ivTickTyresi4w,"Tyres");
		Util.setDefaultText(tvSilenceri4w, ivSelectSilencer4w, ivTickSilenceri4w, "Silencer");
		Util.setDefaultText(tvRcVerifiedi4w, ivSelectRcVerifiedi4w, ivTickRcVerifiedi4w, "Rc Verified");
	}

	/*										Ended Common Method											*/

	public static void jsonToText(JSONObject jsonObject)
	{
		// Overwrites the global lead id with the payload's int_id, or with "" when the key is
		// absent, because optString returns "" for absent keys.
		PIMainscreen.strLeadId = jsonObject.optString("int_id");

		// Each code goes through the reverse converter for its row; unknown or absent codes become
		// "", so those rows show empty and Next asks for them again.
		tvvti4w.setText(getConditionCode1Text(jsonObject.optString("w4_vehicle_type")));

		tvfbi4w.setText(getConditionCode2Text(jsonObject.optString("w4_front_bumper")));
		tvgi4w.setText(getConditionCode2Text(jsonObject.optString("w4_grill")));
		tvhlli4w.setText(getConditionCode2Text(jsonObject.optString("w4_head_lamp_lt")));
		tvhlri4w.setText(getConditionCode2Text(jsonObject.optString("w4_head_lamp_rt")));
		tvilli4w.setText(getConditionCode2Text(jsonObject.optString("w4_indicator_light_lt")));
		tvilri4w.setText(getConditionCode2Text(jsonObject.optString("w4_indicator_light_rt")));
		tvflli4w.setText(getConditionCode2Text(jsonObject.optString("w4_fog_lamp_lt")));
		tvflri4w.setText(getConditionCode2Text(jsonObject.optString("w4_fog_lamp_rt")));
		tvfpi4w.setText(getConditionCode2Text(jsonObject.optString("w4_front_panel")));

		tvbi4w.setText(getConditionCode2Text(jsonObject.optString("w4_bonnet")));
		tvlai4w.setText(getConditionCode2Text(jsonObject.optString("w4_left_apron")));
		tvrai4w.setText(getConditionCode2Text(jsonObject.optString("w4_right_apron")));

		tvlffi4w.setText(getConditionCode2Text(jsonObject.optString("w4_lt_front_fender")));
		tvlfdi4w.setText(getConditionCode2Text(jsonObject.optString("w4_lt_front_door")));
		tvlrdi4w.setText(getConditionCode2Text(jsonObject.optString("w4_lt_rear_door")));

		tvlpdai4w.setText(getConditionCode2Text(jsonObject.optString("w4_lt_pillar_door")));
		tvlpdbi4w.setText(getConditionCode2Text(jsonObject.optString("w4_lt_pillar_center")));
		tvlpdci4w.setText(getConditionCode2Text(jsonObject.optString("w4_lt_pillar_rear")));
		tvlrbi4w.setText(getConditionCode2Text(jsonObject.optString("w4_lt_running_board")));
		tvlqpi4w.setText(getConditionCode2Text(jsonObject.optString("w4_lt_qtr_panel")));
		tvdi4w.setText(getConditionCode2Text(jsonObject.optString("w4_dicky")));
		tvrbi4w.setText(getConditionCode2Text(jsonObject.optString("w4_rear_bumper")));
		tvtlli4w.setText(getConditionCode2Text(jsonObject.optString("w4_tail_lamp_lt")));
		tvtlri4w.setText(getConditionCode2Text(jsonObject.optString("w4_tail_lamp_rt")));
		tvrqpi4w.setText(getConditionCode2Text(jsonObject.optString("w4_rt_qtr_panel")));
		tvrrdi4w.setText(getConditionCode2Text(jsonObject.optString("w4_rt_rear_door")));
		tvrfdi4w.setText(getConditionCode2Text(jsonObject.optString("w4_rt_front_door")));

		tvrpfai4w.setText(getConditionCode2Text(jsonObject.optString("w4_rt_pillar_front")));
		tvrcpbi4w.setText(getConditionCode2Text(jsonObject.optString("w4_rt_pillar_center")));
		tvrprci4w.setText(getConditionCode2Text(jsonObject.optString("w4_rt_pillar_rear")));
		tvrrbi4w.setText(getConditionCode2Text(jsonObject.optString("w4_rt_running_board")));
		tvrffi4w.setText(getConditionCode2Text(jsonObject.optString("w4_rt_front_fender")));
		tvuci4w.setText(getConditionCode8TextOld(jsonObject.optString("w4_under_carriage")));
		tvrvmli4w.setText(getConditionCode8TextOld(jsonObject.optString("w4_rear_view_mirror_lt")));
		tvrvmri4w.setText(getConditionCode8TextOld(jsonObject.optString("w4_rear_view_mirror_rt")));
		tvri4w.setText(getConditionCode8TextOld(jsonObject.optString("w4_rim")));

		etsmi4w.setText(jsonObject.optString("w4_stereo"));

		// Occupation is loaded only when the static client flag is set; otherwise the field keeps
		// its layout text, which the Next check requires to be empty.
		if(goDigitClient){etCustomerOccupation4w.setText(jsonObject.optString("customer_occupation"));}

		etcdcmi4w.setText(jsonObject.optString("w4_cd_changer"));
		etaoi4w.setText(jsonObject.optString("w4_other_electrical"));

		tvcli4w.setText(getCondition5Text(jsonObject.optString("w4_center_lock")));
		tvgli4w.setText(getCondition5Text(jsonObject.optString("w4_gear_lock")));

		etao1i4w.setText(jsonObject.optString("w4_other_non_electrical"));

		tvfwgi4w.setText(getConditionCode6Text(jsonObject.optString("w4_front_glass")));
		tvlfdgi4w.setText(getConditionCode6Text(jsonObject.optString("w4_lt_front_door_glass")));
		tvlrdgi4w.setText(getConditionCode6Text(jsonObject.optString("w4_lt_rear_door_glass")));
		tvrfdgi4w.setText(getConditionCode6Text(jsonObject.optString("w4_rt_front_door_glass")));
		tvrrdgi4w.setText(getConditionCode6Text(jsonObject.optString("w4_rt_rear_door_glass")));
		tvbgi4w.setText(getConditionCode6Text(jsonObject.optString("w4_back_glass")));

		etrftmi4w.setText(jsonObject.optString("w4_rt_front_tyre_make"));
		etrftdi4w.setText(jsonObject.optString("w4_rt_front_tyre_dot"));

		etrrtmi4w.setText(jsonObject.optString("w4_rt_rear_tyre_make"));
		etrrtdi4w.setText(jsonObject.optString("w4_rt_rear_tyre_dot"));

		etlftmi4w.setText(jsonObject.optString("w4_lt_front_tyre_make"));
		etlftdi4w.setText(jsonObject.optString("w4_lt_front_tyre_dot"));

		etlrtmi4w.setText(jsonObject.optString("w4_lt_rear_tyre_make"));
		etlrtdi4w.setText(jsonObject.optString("w4_lt_rear_tyre_dot"));

		etstmi4w.setText(jsonObject.optString("w4_stepney_type_make"));
		etstdni4w.setText(jsonObject.optString("w4_stepney_type_dot"));

		etMarketVal.setText(jsonObject.optString("market_value"));

		try
		{
			String veh_loc = jsonObject.optString("veh_location");
			// The stored location code is used directly as the spinner position, so code "1"
			// selects position 1. An empty or non-numeric value throws NumberFormatException,
			// which is only logged, and the selection stays as it was.
			vehLoc.setSelection(Integer.parseInt(veh_loc));
		}
		catch (Exception e)
		{
			Log.i("TAG", "jsonToText: " + e.getMessage());
		}
		// CNG/LPG fitted: any value other than "1", including an absent key, paints button 2 with
		// rating 1 while the code keeps the value read; an absent key stays "", so Next still asks
		// for it.
		strCngIns4W = jsonObject.optString("cng_lpg_fitted");


		// Select and tick icons are listed in the same row order, so index i in both arrays refers
		// to the same part.
		ImageView arr[] = new ImageView[]{ivSelectvti4w, ivSelectfbi4w, ivSelectgi4w, ivSelecthlli4w, ivSelecthlri4w,
				ivSelectilli4w, ivSelectilri4w, ivSelectflli4w, ivSelectflri4w, ivSelectfpi4w, ivSelectbi4w, ivSelectlai4w,
				ivSelectrai4w,ivSelectlffi4w, ivSelectlfdi4w, ivSelectlrdi4w, ivSelectlpdai4w, ivSelectlpdbi4w,
				ivSelectlpdci4w, ivSelectlrbi4w, ivSelectlqpi4w, ivSelectdi4w, ivSelectrbi4w, ivSelecttlli4w,
				ivSelecttlri4w, ivSelectrqpi4w, ivSelectrrdi4w, ivSelectrfdi4w, ivSelectrpfai4w, ivSelectrcpbi4w,
				ivSelectrprci4w,ivSelectrrbi4w, ivSelectrffi4w, ivSelectuci4w,
				ivSelectrvmli4w, ivSelectrvmri4w, ivSelectri4w,ivSelectcli4w,
				ivSelectgli4w, ivSelectfwgi4w, ivSelectlfdgi4w, ivSelectlrdgi4w, ivSelectrfdgi4w, ivSelectrrdgi4w,
				ivSelectbgi4w,ivSelectFueli4w,ivSelectRcVerifiedi4w,ivSelectTyresi4w,ivSelectSilencer4w };

		ImageView arrTick[] = new ImageView[]{ivTickvti4w, ivTickfbi4w, ivTickgi4w, ivTickhlli4w, ivTickhlri4w,
				ivTickilli4w, ivTickilri4w, ivTickflli4w, ivTickflri4w, ivTickfpi4w, ivTickbi4w, ivTicklai4w,
				ivTickrai4w, ivTicklffi4w, ivTicklfdi4w, ivTicklrdi4w, ivTicklpdai4w, ivTicklpdbi4w,
				ivTicklpdci4w, ivTicklrbi4w, ivTicklqpi4w, ivTickdi4w, ivTickrbi4w, ivTicktlli4w,
				ivTicktlri4w, ivTickrqpi4w, ivTickrrdi4w, ivTickrfdi4w, ivTickrpfai4w, ivTickrcpbi4w,
				ivTickrprci4w, ivTickrrbi4w, ivTickrffi4w, ivTickuci4w,
				ivTickrvmli4w, ivTickrvmri4w, ivTickri4w,ivTickcli4w,
				ivTickgli4w, ivTickfwgi4w, ivTicklfdgi4w, ivTicklrdgi4w, ivTickrfdgi4w, ivTickrrdgi4w,
				ivTickbgi4w,ivTickFueli4w,ivTickRcVerifiedi4w,ivTickTyresi4w,ivTickSilenceri4w};

		// Every row's select icon goes to setGoneStatus and its tick icon to setVisibleStatus,
		// whether or not its converted label came out empty.
		UtilMethods.Companion.setGoneStatus(arr);
		UtilMethods.Companion.setVisibleStatus(arrTick);

		//For CNG_LPG_FITTED button
		if (strCngIns4W.equals("1"))
			setBackDrawable("5", R.id.butcngIns4W1, R.id.butcngIns4W2, 0, 0, 0);
		else
			setBackDrawable("1", R.id.butcngIns4W2, R.id.butcngIns4W1, 0, 0, 0);


		// RC: "1" and "2" paint their own buttons; every other value, including "0" and "", paints
		// button 3 with rating 1.
		strCngRcIns4W = jsonObject.optString("cng_lpg_rc");

		switch (strCngRcIns4W)
		{
			case "1":
				setBackDrawable("5", R.id.butCngRcIns4W1, R.id.butCngRcIns4W2, R.id.butCngRcIns4W3, 0, 0);
				break;
			case "2":
				setBackDrawable("2", R.id.butCngRcIns4W2, R.id.butCngRcIns4W1, R.id.butCngRcIns4W3, 0, 0);
				break;
			default:
				setBackDrawable("1", R.id.butCngRcIns4W3, R.id.butCngRcIns4W2, R.id.butCngRcIns4W1, 0, 0);
		}

		// Plates have no default branch, so an unknown or absent code leaves all five buttons as
		// they were, with the code stored as read.
		strFnoPIns4W = jsonObject.optString("front_no_plate");

		switch (strFnoPIns4W)
		{
			case "1":
				setBackDrawable("5", R.id.butFnoPIns4W1, R.id.butFnoPIns4W2, R.id.butFnoPIns4W3, R.id.butFnoPIns4W4, R.id.butFnoPIns4W5);
				break;
			case "2":
				setBackDrawable("1", R.id.butFnoPIns4W2, R.id.butFnoPIns4W1, R.id.butFnoPIns4W3, R.id.butFnoPIns4W4, R.id.butFnoPIns4W5);
				break;
			case "3":
				setBackDrawable("4", R.id.butFnoPIns4W3, R.id.butFnoPIns4W2, R.id.butFnoPIns4W1, R.id.butFnoPIns4W4, R.id.butFnoPIns4W5);
				break;
			case "4":
				setBackDrawable("3", R.id.butFnoPIns4W4, R.id.butFnoPIns4W2, R.id.butFnoPIns4W3, R.id.butFnoPIns4W1, R.id.butFnoPIns4W5);
				break;
			case "5":
				setBackDrawable("2", R.id.butFnoPIns4W5, R.id.butFnoPIns4W2, R.id.butFnoPIns4W3, R.id.butFnoPIns4W4, R.id.butFnoPIns4W1);
				break;
		}

		strRnoPIns4W = jsonObject.optString("rear_no_plate");

		switch (strRnoPIns4W)
		{
			case "1":
				setBackDrawable("5", R.id.butRnoPIns4W1, R.id.butRnoPIns4W2, R.id.butRnoPIns4W3, R.id.butRnoPIns4W4, R.id.butRnoPIns4W5);
				break;
			case "2":
				setBackDrawable("1", R.id.butRnoPIns4W2, R.id.butRnoPIns4W1, R.id.butRnoPIns4W3, R.id.butRnoPIns4W4, R.id.butRnoPIns4W5);
				break;
			case "3":
				setBackDrawable("4", R.id.butRnoPIns4W3, R.id.butRnoPIns4W2, R.id.butRnoPIns4W1, R.id.butRnoPIns4W4, R.id.butRnoPIns4W5);
				break;
			case "4":
				setBackDrawable("3", R.id.butRnoPIns4W4, R.id.butRnoPIns4W2, R.id.butRnoPIns4W3, R.id.butRnoPIns4W1, R.id.butRnoPIns4W5);
				break;
			case "5":
				setBackDrawable("2", R.id.butRnoPIns4W5, R.id.butRnoPIns4W2, R.id.butRnoPIns4W3, R.id.butRnoPIns4W4, R.id.butRnoPIns4W1);
				break;
		}

		//For seat covers button
		butSeatCovers4W = jsonObject.optString("seat_covers");
		// Seat covers: anything but "1" paints button 2 with rating 1. The code is kept as read,
		// so an absent key becomes "" rather than null, and jsonMake then sends "seat_covers" as
		// "".
		if (butSeatCovers4W.equals("1"))
			setBackDrawable("5", R.id.butSeatCovers4W1, R.id.butSeatCovers4W2, 0, 0, 0);
		else
			setBackDrawable("1", R.id.butSeatCovers4W2, R.id.butSeatCovers4W1, 0, 0, 0);

		// The extra customer buttons are restored only for the matching client, so for anyone else
		// their codes stay at the empty values initView set.
		if(goDigitClient)
		{
			strNumberOfCarsOwned = jsonObject.optString("no_of_cars_owned");
			switch (strNumberOfCarsOwned)
			{
				case "1":
					setBackDrawable("5", R.id.butNumberOfCarsOwnedIns4W1, R.id.butNumberOfCarsOwnedIns4W2, R.id.butNumberOfCarsOwnedIns4W3, 0, 0);
					break;
				case "2":
					setBackDrawable("1", R.id.butNumberOfCarsOwnedIns4W2, R.id.butNumberOfCarsOwnedIns4W1, R.id.butNumberOfCarsOwnedIns4W3, 0, 0);
					break;
				default:
					// Loading uses different ratings from onClick here: code "2" is painted with
					// rating 1 where onClick uses 2, and any other code, including "", paints
					// button 3 with rating 3 while strNumberOfCarsOwned keeps the value read.
					setBackDrawable("3", R.id.butNumberOfCarsOwnedIns4W3, R.id.butNumberOfCarsOwnedIns4W2, R.id.butNumberOfCarsOwnedIns4W1, 0, 0);
			}

			// Customer age: codes "1" to "4" are painted with ratings 5, 2, 3 and 4 as in onClick;
			// there is no default branch, so an unknown code leaves the buttons untouched.
			strCustomerAge = jsonObject.optString("customer_age");
			switch (strCustomerAge)
			{
				case "1":
					setBackDrawable("5", R.id.butCustomerAgeIns4W1, R.id.butCustomerAgeIns4W2, R.id.butCustomerAgeIns4W3, R.id.butCustomerAgeIns4W4, 0);
					break;
				case "2":
					setBackDrawable("2", R.id.butCustomerAgeIns4W2, R.id.butCustomerAgeIns4W1, R.id.butCustomerAgeIns4W3, R.id.butCustomerAgeIns4W4, 0);
					break;
				case "3":
					setBackDrawable("3", R.id.butCustomerAgeIns4W3, R.id.butCustomerAgeIns4W2, R.id.butCustomerAgeIns4W1, R.id.butCustomerAgeIns4W4, 0);
					break;
				case "4":
					setBackDrawable("4", R.id.butCustomerAgeIns4W4, R.id.butCustomerAgeIns4W2, R.id.butCustomerAgeIns4W3, R.id.butCustomerAgeIns4W1, 0);
					break;
			}

			//For Residence Type button
			strResidenceType = jsonObject.optString("residence_type");
			// Anything but "1" paints button 2 with rating 1, while onClick paints it with rating
			// 5; the parked and security rows below follow the same rule.
			if (strResidenceType.equals("1"))
				setBackDrawable("5", R.id.butResidenceTypeIns4W1, R.id.butResidenceTypeIns4W2, 0, 0, 0);
			else
				setBackDrawable("1", R.id.butResidenceTypeIns4W2, R.id.butResidenceTypeIns4W1, 0, 0, 0);

			//For Where Is The Vehicle Parked button
			strWhereIsTheVehicleParked = jsonObject.optString("vehicle_parked");
			if (strWhereIsTheVehicleParked.equals("1"))
				setBackDrawable("5", R.id.butWhereIsTheVehicleParkedIns4W1, R.id.butWhereIsTheVehicleParkedIns4W2, 0, 0, 0);
			else
				setBackDrawable("1", R.id.butWhereIsTheVehicleParkedIns4W2, R.id.butWhereIsTheVehicleParkedIns4W1, 0, 0, 0);

			//For Security Of Vehicle button
			strSecurityOfVehicle = jsonObject.optString("customer_has_security");
			if (strSecurityOfVehicle.equals("1"))
				setBackDrawable("5", R.id.butSecurityOfVehicleIns4W1, R.id.butSecurityOfVehicleIns4W2, 0, 0, 0);
			else
				setBackDrawable("1", R.id.butSecurityOfVehicleIns4W2, R.id.butSecurityOfVehicleIns4W1, 0, 0, 0);

			//For Relationship With The PolicyHolder button
			strRelationshipWithThePolicyHolder = jsonObject.optString("policy_holder_relationship");

			// Relationship codes are painted with the same ratings as in onClick (5, 1, 4, 3, 2),
			// and an unknown code leaves the buttons untouched.
			switch (strRelationshipWithThePolicyHolder)
			{
				case "1":
					setBackDrawable("5", R.id.butRelationshipWithThePolicyHolderIns4W1, R.id.butRelationshipWithThePolicyHolderIns4W2, R.id.butRelationshipWithThePolicyHolderIns4W3, R.id.butRelationshipWithThePolicyHolderIns4W4, R.id.butRelationshipWithThePolicyHolderIns4W5);
					break;
				case "2":
					setBackDrawable("1", R.id.butRelationshipWithThePolicyHolderIns4W2, R.id.butRelationshipWithThePolicyHolderIns4W1, R.id.butRelationshipWithThePolicyHolderIns4W3, R.id.butRelationshipWithThePolicyHolderIns4W4, R.id.butRelationshipWithThePolicyHolderIns4W5);
					break;
				case "3":
					setBackDrawable("4", R.id.butRelationshipWithThePolicyHolderIns4W3, R.id.butRelationshipWithThePolicyHolderIns4W2, R.id.butRelationshipWithThePolicyHolderIns4W1, R.id.butRelationshipWithThePolicyHolderIns4W4, R.id.butRelationshipWithThePolicyHolderIns4W5);
					break;
				case "4":
					setBackDrawable("3", R.id.butRelationshipWithThePolicyHolderIns4W4, R.id.butRelationshipWithThePolicyHolderIns4W2, R.id.butRelationshipWithThePolicyHolderIns4W3, R.id.butRelationshipWithThePolicyHolderIns4W1, R.id.butRelationshipWithThePolicyHolderIns4W5);
					break;
				case "5":
					setBackDrawable("2", R.id.butRelationshipWithThePolicyHolderIns4W5, R.id.butRelationshipWithThePolicyHolderIns4W2, R.id.butRelationshipWithThePolicyHolderIns4W3, R.id.butRelationshipWithThePolicyHolderIns4W4, R.id.butRelationshipWithThePolicyHolderIns4W1);
					break;
			}
		}

		// These four rows are filled last, after the button groups; fuel converts through
		// UtilMethods' getFuelTextPI.
		tvRcVerifiedi4w.setText(getRCVerifiedText(jsonObject.optString("rc_verified")));
		tvFueli4w.setText(UtilMethods.Companion.getFuelTextPI(jsonObject.optString("fuel")));
		tvSilenceri4w.setText(getConditionCode8TextOld(jsonObject.optString("silencer")));
		tvTyresi4w.setText(getCondition17Text(jsonObject.optString("tyres")));
	}

	/**
	 * Static painter used while loading. bad_cond is a rating string from "1" to "5" (1 vry_bad up
	 * to 5 vrygud_btn), btNo is the button to paint, and id1 to id4 are siblings to grey, with 0
	 * meaning none. Unlike the instance overload, a rating outside "1".."5" paints nothing and
	 * greys nothing. It needs the static view and activity set by onCreateView and initView.
	 */
	public static void setBackDrawable(String bad_cond, int btNo, int id1, int id2, int id3, int id4)
	{
		switch (bad_cond)
		{
			case "1":
				((Button) view.findViewById(btNo)).setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.vry_bad));
				butClear(id1, id2, id3, id4);
				break;
			case "2":
				((Button) view.findViewById(btNo)).setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.bad_btn));
				butClear(id1, id2, id3, id4);
				break;
			case "3":
				((Button) view.findViewById(btNo)).setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.avg_btn));
				butClear(id1, id2, id3, id4);
				break;
			case "4":
				((Button) view.findViewById(btNo)).setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.gud_btn));
				butClear(id1, id2, id3, id4);
				break;
			case "5":
				((Button) view.findViewById(btNo)).setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.vrygud_btn));
				butClear(id1, id2, id3, id4);
				break;
		}
	}

	/**
	 * Greys each sibling id that is not 0, looking it up in the static root view, so each id must
	 * exist in that layout.
	 */
	public static void butClear(int id1, int id2, int id3, int id4)
	{
		if (id1 != 0)
		{
			Button btUnselect = (Button) view.findViewById(id1);
			btUnselect.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.grey_btn));
		}

		if (id2 != 0)
		{
			Button btUnselect = (Button) view.findViewById(id2);
			btUnselect.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.grey_btn));
		}

		if (id3 != 0)
		{
			Button btUnselect = (Button) view.findViewById(id3);
			btUnselect.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.grey_btn));
		}

		if (id4 != 0)
		{
			Button btUnselect = (Button) view.findViewById(id4);
			btUnselect.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.grey_btn));
		}
	}

	/**
	 * Writes nothing into outState; the form is refilled by initView's loading chain whenever the
	 * view is created.
	 */
	@Override
	public void onSaveInstanceState(Bundle outState)
	{ }
}
