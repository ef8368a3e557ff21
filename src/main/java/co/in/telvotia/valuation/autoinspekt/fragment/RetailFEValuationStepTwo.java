/*
 * Runs the second step of a vehicle valuation form. It inflates the layout and binds every row to
 * a static view field. It then fills the fields from a saved step JSON, from a server fetch, or
 * from client details held in Mainscreen. On Next it checks the required fields and sends them
 * through WebServicesCall. Pick rows open lists through Util dialog helpers, either from fixed
 * arrays or, for make, model, variant, location and device, after a request; the static load*
 * methods show name and code arrays anchored to the row kept in view. jsonMake turns labels into
 * server codes and jsonToText turns them back, so the two must match key by key.
 */
package co.in.telvotia.valuation.autoinspekt.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import co.in.telvotia.valuation.autoinspekt.util.UtilsAI;
import co.in.telvotia.valuation.autoinspekt.util.WebServicesCall;

import java.util.Calendar;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Widgets live in static fields so that the static loaders, setDate, loadNextFE and jsonToText can
 * reach them without an instance. Each onCreateView rebinds them, so they always point at the most
 * recently created screen.
 */
public class RetailFEValuationStepTwo extends Fragment {
	/**
	 * Set true by the date dialog's OK button just before it calls onDateSet by hand. onDateSet
	 * and Cancel reset it to false, and onDateSet applies a date only while it is true.
	 */
	public static boolean isoktorepo = false;
	/**
	 * strDate keeps the last date picked through setDate, in MM/yyyy form such as "03/2019".
	 */
	public static String TAG = "RetailFEValuationStepTwo", strDate = "",
			strVehiSubCate = "";
	/**
	 * Captured in initView so the static loadNextFE can swap the frame to step three.
	 */
	public static FragmentManager fragmentM;
	/**
	 * Fetched in initView; jsonToText opens it before its master-table lookups and closes it
	 * after.
	 */
	public static AISQLLiteAdapter dbAdapter;
	Button btNextFE;
	/**
	 * Labels that show the chosen value of each pick row. An empty label means nothing is chosen,
	 * and that is what the Next check tests.
	 */
	static TextView tvVehicleTypeFE, tvYOMFE, tvMakeFE, tvModelFE,
			tvVariantFE, tvTrolleyFE, tvLocationFE, tvAutoRatingFE,
			tvCabinFE, tvFuelFE, tvRegYearFE, tvNoOfOwnersFE, tvHPFE,
			tvClientTypeFE, tvClientNameFE, tvAccidentFE, tvMajorIssuesFE,
			tvRateIndChtFE, tvQrCdFE;
	/**
	 * Free-text inputs. Their trimmed text goes straight into the request built by jsonMake.
	 */
	static EditText etHoursUsedFE, etGridAppFE, etGridTyCdFE, etGridEngFE,
			etGridDocFE, etValuationPriceFE, etRegNoFE, etOwrNameFE,
			etChassisNoFE, etEngineNoFE, etVehSummaryFE, etHPFE , etEngineCC;
	/**
	 * Each pick row has a select icon and a tick icon. The dialog helpers, setDate and setLabel
	 * receive them together with the row's label.
	 */
	static ImageView ivVehicleTypeFE, ivYOMFE, ivMakeFE, ivModelFE,
			ivVariantFE, ivTrolleyFE, ivLocationFE, ivAutoRatingFE,
			ivCabinFE, ivFuelFE, ivRegYearFE, ivNoOfOwnersFE, ivHPFE,
			ivClientTypeFE, ivClientNameFE, ivAccidentFE, ivMajorIssuesFE,
			ivRateIndChtFE, ivQrCdFE, ivTickVehicleTypeFE, ivTickYOMFE,
			ivTickMakeFE, ivTickModelFE, ivTickVariantFE, ivTickTrolleyFE,
			ivTickLocationFE, ivTickAutoRatingFE, ivTickCabinFE, ivTickFuelFE,
			ivTickRegYearFE, ivTickNoOfOwnersFE, ivTickHPFE,
			ivTickClientTypeFE, ivTickClientNameFE, ivTickAccidentFE,
			ivTickMajorIssuesFE, ivTickRateIndChtFE, ivTickQrCdFE;
	/**
	 * Tappable rows whose click listeners are set in onClickLis.
	 */
	LinearLayout llVehicleTypeFE, llYOMFE, llMakeFE, llModelFE, llVariantFE,
			llTrolleyFE, llLocationFE, llAutoRatingFE, llCabinFE,
			llHoursUsedFE, llFuelFE, llGridAppFE, llGridTyCdFE, llGridEngFE,
			llGridDocFE, llValuationPriceFE, llRegNoFE, llRegYearFE,
			llNoOfOwnersFE, llOwrNameFE, llHPFE, llChassisNoFE, llEngineNoFE,
			llClientTypeFE, llClientNameFE, llAccidentFE, llMajorIssuesFE,
			llVehSummaryFE, llRateIndChtFE, llQrCdFE;

	/**
	 * setDate replaces this with a new instance on each call, and the chosen year, month and day
	 * are written into it.
	 */
	static Calendar myCalendar;

	/**
	 * Captured in initView so that static methods can build dialogs, show alerts and read string
	 * resources without an instance.
	 */
	static Activity activity;
	static View view;
	static Context context;
	static Resources res;
	static int cabinvalue;

	/**
	 * Inputs used only when Mainscreen.strIs_gps is "1". Their values go out with an il_ prefix.
	 */
	static EditText cvRCforcabinandframe, cvRCforchassiscondition, et_transporter_name, et_transporter_address, et_agent_name,
			   	   et_agent_contact, et_driver_contact_no, et_sim_no;
	/**
	 * Select and tick icons for the GPS-only rows.
	 */
	static ImageView iv_Dent_Damage, ivTick_Dent_Damage, iv_tool_set, ivTick_tool_set,
						iv_fog_spot_light, ivTick_fog_spot_light, iv_sim_no, ivTick_sim_no, iv_driver_contact_no,
						ivTick_driver_contact_no, iv_agent_contact, ivTick_agent_contact, iv_agent_name,
						ivTick_agent_name, iv_side_mirror, ivTick_side_mirror, iv_transporter_address,
						ivTick_transporter_address, iv_transporter_name, ivTick_transporter_name, iv_driver_imei_no, ivTick_driver_imei_no;
	static TextView tv_Dent_Damage, tv_tool_set, tv_fog_spot_light, tv_driver_imei_no, tv_side_mirror;
	/**
	 * GPS-only rows and their divider views. initView hides them all when the GPS flag is not "1".
	 */
	LinearLayout ll_Dent_Damage, ll_tool_set, ll_fog_spot_light, ll_driver_imei_no, ll_sim_no, ll_driver_contact_no, ll_agent_contact, ll_agent_name, ll_side_mirror, ll_transporter_address, ll_transporter_name;
	TextView 	div_Dent_Damage, div_tool_set, div_fog_spot_light, div_driver_imei_no, div_sim_no, div_driver_contact_no
	, div_agent_contact, div_agent_name, div_side_mirror, div_transporter_address, div_transporter_name;

	/**
	 * Extra rows for one company and vehicle type. The tvB labels are made visible together with
	 * these rows in initView.
	 */
	LinearLayout llVehiRegis, llDamageOcc, llInterInclSeat, llVehiKey, llSpareTyre, llAirCond, llToolBox, llMusicSys, llColor;
	static TextView tvVehiRegis, tvDamageOcc, tvInterInclSeat, tvVehiKey, tvSpareTyre, tvAirCond, tvToolBox, tvMusicSys, tvColor,
			tvBVehiRegis, tvBDamageOcc, tvBInterInclSeat, tvBVehiKey, tvBSpareTyre, tvBAirCond, tvBToolBox, tvBMusicSys, tvBColor;
	ImageView ivSelectVehiRegis, ivSelectDamageOcc, ivSelectInterInclSeat, ivSelectVehiKey, ivSelectSpareTyre, ivSelectAirCond,
			  ivSelectToolBox, ivSelectMusicSys, ivSelectColor, ivTickVehiRegis, ivTickDamageOcc, ivTickInterInclSeat, ivTickVehiKey,
			  ivTickSpareTyre, ivTickAirCond, ivTickToolBox, ivTickMusicSys, ivTickColor;

	/**
	 * Inflates the layout, wires the Next button and then calls initView. The Next lambda reads
	 * static fields that initView binds afterwards; that works because a tap can only arrive after
	 * this method has returned.
	 */
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View parentview;
		Log.i(TAG,"onCreateView");
		// Records the current screen name in Mainscreen.
		Mainscreen.currFragName = getClass().getSimpleName();
		parentview = inflater.inflate(R.layout.valuation_step_two_fe, container,
				false);
		btNextFE = (Button) parentview.findViewById(R.id.btNextFE);
		btNextFE.setOnClickListener(v -> {
			Log.i(TAG, "onClick: ");

			// Engine CC is required for submit, just like the fields checked below.
			String engCC = etEngineCC.getText().toString();
			// Submit goes ahead only when every listed label and input is non-empty. Owner name
			// and summary are trimmed first, so text made only of spaces counts as empty for them.
			if (!tvVehicleTypeFE.getText().toString().equals("")
					&& !tvYOMFE.getText().toString().equals("")
					&& !tvMakeFE.getText().toString().equals("")
					&& !tvModelFE.getText().toString().equals("")
					&& !tvVariantFE.getText().toString().equals("")
					&& !tvTrolleyFE.getText().toString().equals("")
					&& !tvLocationFE.getText().toString().equals("")
					&& !etHoursUsedFE.getText().toString().equals("")
					&& !tvFuelFE.getText().toString().equals("")
					&& !etRegNoFE.getText().toString().equals("")
					&& !tvRegYearFE.getText().toString().equals("")
					&& !tvNoOfOwnersFE.getText().toString().equals("")
					&& !etOwrNameFE.getText().toString().trim().equals("")
					&& !etChassisNoFE.getText().toString().equals("")
					&& !etEngineNoFE.getText().toString().equals("")
					&& !tvMajorIssuesFE.getText().toString().equals("")
					&& !engCC.equals("")
					&& !etVehSummaryFE.getText().toString().trim().equals("")) {
				try {
					// The stored user type decides below whether the new or the old submit flow is
					// used.
					String strusertype = Util.getstringvaluefromkey(getActivity(), "usertype");
					// With the GPS flag "1", Validate is skipped and the only extra check is a
					// chosen device IMEI. Otherwise Validate must pass before anything is sent.
					if (Mainscreen.strIs_gps.equals("1")) {
						// strDeviceIMIE is cleared in initView and can be restored by jsonToText
						// from saved data. loadDeviceIMIEStatus clears it when a device status is
						// not "success", which blocks submit here.
						if(!Mainscreen.strDeviceIMIE.equals(""))
						{
							if(UtilMethods.Companion.proceedWithNewFlow(strusertype))
							{
								// jsonMake already holds lead_id. The put replaces it with the
								// same Mainscreen.strLeadId and returns that same object.
								// webCallNewFlow then sends it under "step2" together with a new
								// step-three fragment.
								WebServicesCall.webCallNewFlow(getActivity(), getContext(), jsonMake().put("lead_id", Mainscreen.strLeadId), "step2", new RetailFEValuationStepThree());
							}
							else {
								// The old flow sends the same body under "FWStep2". loadNextFE is
								// the static way this class offers to move on to step three.
								WebServicesCall.webCall(getActivity(), getContext(), jsonMake(), "FWStep2");
							}
						}
						else
							Util.alertMessage(getActivity(), "Kindly enter the device IMIE no");
					} else if (Validate()) {
						if(UtilMethods.Companion.proceedWithNewFlow(strusertype))
						{
							WebServicesCall.webCallNewFlow(getActivity(), getContext(), jsonMake().put("lead_id", Mainscreen.strLeadId), "step2", new RetailFEValuationStepThree());
						}
						else {
							WebServicesCall.webCall(getActivity(), getContext(), jsonMake(), "FWStep2");
						}
					}
				} catch (Exception e) {
					// A failure while building or sending the request is logged and an alert is
					// shown. The screen stays on this step.
					Log.i(TAG, "onClick: " + e.getMessage());
					Util.alertMessage(getActivity(), "Unable to submit. Please check all fields and try again");
				}
			} else {
				// Each field is checked again on its own, so every empty one gets a red hint in a
				// single pass; for example, an empty make and an empty chassis number both turn
				// red. A hint shows only while its field is empty, so the red marks exactly the
				// missing fields.
				String sErrorList = "";
				if (tvVehicleTypeFE.getText().toString().equals("")) {
					sErrorList = sErrorList + "Vehicle Type, ";
					tvVehicleTypeFE.setHintTextColor(Color
							.parseColor("#FF0000"));
				}
				if (tvYOMFE.getText().toString().equals("")) {
					sErrorList = sErrorList + "Year of Manufacture, ";
					tvYOMFE.setHintTextColor(Color
							.parseColor("#FF0000"));
				}
				if (tvMakeFE.getText().toString().equals("")) {
					sErrorList = sErrorList + "Make, ";
					tvMakeFE.setHintTextColor(Color
							.parseColor("#FF0000"));
				}
				if (tvModelFE.getText().toString().equals("")) {
					sErrorList = sErrorList + "Model, ";
					tvModelFE.setHintTextColor(Color
							.parseColor("#FF0000"));
				}
				if (tvVariantFE.getText().toString().equals("")) {
					sErrorList = sErrorList + "Variant, ";
					tvVariantFE.setHintTextColor(Color
							.parseColor("#FF0000"));
				}
				if (tvTrolleyFE.getText().toString().equals("")) {
					sErrorList = sErrorList + "Trolley, ";
					tvTrolleyFE.setHintTextColor(Color
							.parseColor("#FF0000"));
				}
				if (tvLocationFE.getText().toString().equals("")) {
					sErrorList = sErrorList + "Location, ";
					tvLocationFE.setHintTextColor(Color
							.parseColor("#FF0000"));
				}
				if (etHoursUsedFE.getText().toString().equals("")) {
					sErrorList = sErrorList + "Hours used, ";
					etHoursUsedFE.setHintTextColor(Color
							.parseColor("#FF0000"));
				}
				if (tvFuelFE.getText().toString().equals("")) {
					sErrorList = sErrorList + "Fuel, ";
					tvFuelFE.setHintTextColor(Color
							.parseColor("#FF0000"));
				}
				if (etRegNoFE.getText().toString().equals("")) {
					sErrorList = sErrorList + "Vehicle Registration Number, ";
					etRegNoFE.setHintTextColor(Color
							.parseColor("#FF0000"));
				}
				if (tvRegYearFE.getText().toString().equals("")) {
					sErrorList = sErrorList + "Vehicle Registration Month, Year,";
					tvRegYearFE.setHintTextColor(Color
							.parseColor("#FF0000"));
				}
				if (tvNoOfOwnersFE.getText().toString().equals("")) {
					sErrorList = sErrorList + "No of owner, ";
					tvNoOfOwnersFE.setHintTextColor(Color
							.parseColor("#FF0000"));
				}
				if (etHPFE.getText().toString().equals("")) {
					sErrorList = sErrorList + "Horse power, ";
					etHPFE.setHintTextColor(Color
							.parseColor("#FF0000"));
				}
				if (etOwrNameFE.getText().toString().equals("")) {
					sErrorList = sErrorList + "Owner Name, ";
					etOwrNameFE.setHintTextColor(Color
							.parseColor("#FF0000"));
				}
				if(etEngineCC.getText().toString().equals("")){
					sErrorList = sErrorList + "Engine CC, ";
					etEngineCC.setHintTextColor(Color
							.parseColor("#FF0000"));
				}
				if (etChassisNoFE.getText().toString().equals("")) {
					sErrorList = sErrorList + "Chassis Number, ";
					etChassisNoFE.setHintTextColor(Color
							.parseColor("#FF0000"));
				}
				if (etEngineNoFE.getText().toString().equals("")) {
					sErrorList = sErrorList + "Engine number, ";
					etEngineNoFE.setHintTextColor(Color
							.parseColor("#FF0000"));
				}
				if (tvAccidentFE.getText().toString().equals("")) {
					sErrorList = sErrorList + "Accident, ";
					tvAccidentFE.setHintTextColor(Color
							.parseColor("#FF0000"));
				}
				if (tvMajorIssuesFE.getText().toString().equals("")) {
					sErrorList = sErrorList + "Major issues, ";
					tvMajorIssuesFE.setHintTextColor(Color
							.parseColor("#FF0000"));
				}
				if (etVehSummaryFE.getText().toString().equals("")) {
					sErrorList = sErrorList + "Vehicle Summary";
					etVehSummaryFE
							.setHintTextColor(Color.parseColor("#FF0000"));
				}
				// The alert uses the static activity captured in initView.
				Util.alertMessage(activity,
						"Please enter all fields");
			}
		});

		initView(parentview);
		return parentview;
	}

	/**
	 * Runs its checks in order and stops at the first failure with that check's alert. For
	 * example, a chassis number "MA1XY" (5 characters after trimming) fails before the engine
	 * number is looked at. The registration format itself is judged by UtilsAI.isValidRegNumber.
	 */
	public boolean Validate()
	{
		if (etChassisNoFE.getText().toString().trim().length() < 7) {
			Util.alertMessage(getActivity(), "Please enter correct chassis no(min is 7 char)");
			return false;
		}
		if(etEngineNoFE.getText().toString().trim().length() < 7)
		{
			Util.alertMessage(getActivity(),"Please enter correct engine no(min is 7 char)");
			return false;
		}
		if(!UtilsAI.Companion.isValidRegNumber(etRegNoFE.getText().toString()))
		{
			Util.alertMessage(getActivity(),"Please enter correct registration number. Ex:TN70SS5469, NA, UNREG");
			return false;
		}
		return true;
	}

	/**
	 * Captures the static context, binds every view, shows or hides the conditional rows, attaches
	 * listeners, and then fills the form from the first source that applies: saved step JSON, a
	 * server fetch, or client details.
	 */
	public void initView(View parentview) {
		fragmentM = getFragmentManager();
		activity = getActivity();
		context = getContext();
		res = getResources();
		// The shared adapter must be set before jsonToText runs further down, because jsonToText
		// looks up master names through it.
		dbAdapter = AISQLLiteAdapter.getInstance(context);
		llVehicleTypeFE = (LinearLayout) parentview
				.findViewById(R.id.llVehicleTypeFE);
		llYOMFE = (LinearLayout) parentview
				.findViewById(R.id.llYOMFE);
		llMakeFE = (LinearLayout) parentview.findViewById(R.id.llMakeFE);
		llModelFE = (LinearLayout) parentview.findViewById(R.id.llModelFE);
		llVariantFE = (LinearLayout) parentview.findViewById(R.id.llVariant);
		llTrolleyFE = (LinearLayout) parentview
				.findViewById(R.id.llTrolleyFE);
		llLocationFE = (LinearLayout) parentview
				.findViewById(R.id.llLocationFE);
		llAutoRatingFE = (LinearLayout) parentview
				.findViewById(R.id.llAutoRatingFE);
		llCabinFE = (LinearLayout) parentview.findViewById(R.id.llCabinFE);
		llHoursUsedFE = (LinearLayout) parentview
				.findViewById(R.id.llHoursUsedFE);
		llFuelFE = (LinearLayout) parentview.findViewById(R.id.llFuelFE);
		llGridAppFE = (LinearLayout) parentview
				.findViewById(R.id.llGridAppFE);
		llGridTyCdFE = (LinearLayout) parentview
				.findViewById(R.id.llGridTyCdFE);
		llGridEngFE = (LinearLayout) parentview
				.findViewById(R.id.llGridEngFE);
		llGridDocFE = (LinearLayout) parentview
				.findViewById(R.id.llGridDocFE);
		llValuationPriceFE = (LinearLayout) parentview
				.findViewById(R.id.llValuationPriceFE);
		llRegNoFE = (LinearLayout) parentview.findViewById(R.id.llRegNoFE);
		llRegYearFE = (LinearLayout) parentview
				.findViewById(R.id.llRegYearFE);
		llNoOfOwnersFE = (LinearLayout) parentview
				.findViewById(R.id.llNoOfOwnersFE);
		llOwrNameFE = (LinearLayout) parentview
				.findViewById(R.id.llOwrNameFE);
		llHPFE = (LinearLayout) parentview.findViewById(R.id.llHPFE);
		llChassisNoFE = (LinearLayout) parentview
				.findViewById(R.id.llChassisNoFE);
		llEngineNoFE = (LinearLayout) parentview
				.findViewById(R.id.llEngineNoFE);
		llClientTypeFE = (LinearLayout) parentview
				.findViewById(R.id.llClientTypeFE);
		llClientNameFE = (LinearLayout) parentview
				.findViewById(R.id.llClientNameFE);
		llAccidentFE = (LinearLayout) parentview
				.findViewById(R.id.llAccidentFE);
		llMajorIssuesFE = (LinearLayout) parentview
				.findViewById(R.id.llMajorIssuesFE);
		llVehSummaryFE = (LinearLayout) parentview
				.findViewById(R.id.llVehSummaryFE);
		llRateIndChtFE = (LinearLayout) parentview
				.findViewById(R.id.llRateIndChtFE);
		llQrCdFE = (LinearLayout) parentview.findViewById(R.id.llQrCdFE);

		tvVehicleTypeFE = (TextView) parentview
				.findViewById(R.id.tvVehicleTypeFE);
		tvYOMFE = (TextView) parentview.findViewById(R.id.tvYOMFE);
		tvMakeFE = (TextView) parentview.findViewById(R.id.tvMakeFE);
		tvModelFE = (TextView) parentview.findViewById(R.id.tvModelFE);
		tvVariantFE = (TextView) parentview.findViewById(R.id.tvVariant);
		tvTrolleyFE = (TextView) parentview
				.findViewById(R.id.tvTrolleyFE);
		tvLocationFE = (TextView) parentview
				.findViewById(R.id.tvLocationFE);
		tvAutoRatingFE = (TextView) parentview
				.findViewById(R.id.tvAutoRatingFE);
		tvCabinFE = (TextView) parentview.findViewById(R.id.tvCabinFE);
		tvFuelFE = (TextView) parentview.findViewById(R.id.tvFuelFE);
		tvRegYearFE = (TextView) parentview
				.findViewById(R.id.tvRegYearFE);
		tvNoOfOwnersFE = (TextView) parentview
				.findViewById(R.id.tvNoOfOwnersFE);
		tvHPFE = (TextView) parentview.findViewById(R.id.tvHPFE);
		tvClientTypeFE = (TextView) parentview
				.findViewById(R.id.tvClientTypeFE);
		tvClientNameFE = (TextView) parentview
				.findViewById(R.id.tvClientNameFE);
		tvAccidentFE = (TextView) parentview
				.findViewById(R.id.tvAccidentFE);
		tvMajorIssuesFE = (TextView) parentview
				.findViewById(R.id.tvMajorIssuesFE);
		tvRateIndChtFE = (TextView) parentview
				.findViewById(R.id.tvRateIndChtFE);
		tvQrCdFE = (TextView) parentview.findViewById(R.id.tvQrCdFE);

		ivVehicleTypeFE = (ImageView) parentview
				.findViewById(R.id.ivSelectVehicleTypeFE);
		ivYOMFE = (ImageView) parentview.findViewById(R.id.ivSelectYOMFE);
		ivMakeFE = (ImageView) parentview.findViewById(R.id.ivSelectMakeFE);
		ivModelFE = (ImageView) parentview
				.findViewById(R.id.ivSelectModelFE);
		ivVariantFE = (ImageView) parentview.findViewById(R.id.ivSelectVariant);
		ivTrolleyFE = (ImageView) parentview
				.findViewById(R.id.ivSelectTrolleyFE);
		ivLocationFE = (ImageView) parentview
				.findViewById(R.id.ivLocationFE);
		ivAutoRatingFE = (ImageView) parentview
				.findViewById(R.id.ivAutoRatingFE);
		ivCabinFE = (ImageView) parentview.findViewById(R.id.ivSelectCabinFE);
		ivFuelFE = (ImageView) parentview.findViewById(R.id.ivSelectFuelFE);
		ivRegYearFE = (ImageView) parentview
				.findViewById(R.id.ivSelectRegYearFE);
		ivNoOfOwnersFE = (ImageView) parentview
				.findViewById(R.id.ivSelectNoOfOwnersFE);
		ivHPFE = (ImageView) parentview.findViewById(R.id.ivSelectHPFE);
		ivClientTypeFE = (ImageView) parentview
				.findViewById(R.id.ivSelectClientTypeFE);
		ivClientNameFE = (ImageView) parentview
				.findViewById(R.id.ivSelectClientNameFE);
		ivAccidentFE = (ImageView) parentview
				.findViewById(R.id.ivSelectAccidentFE);
		ivMajorIssuesFE = (ImageView) parentview
				.findViewById(R.id.ivSelectMajorIssuesFE);
		ivRateIndChtFE = (ImageView) parentview
				.findViewById(R.id.ivSelectRateIndChtFE);
		ivQrCdFE = (ImageView) parentview.findViewById(R.id.ivSelectQrCdFE);

		ivTickVehicleTypeFE = (ImageView) parentview
				.findViewById(R.id.ivTickVehicleTypeFE);
		ivTickYOMFE = (ImageView) parentview
				.findViewById(R.id.ivTickYOMFE);
		ivTickMakeFE = (ImageView) parentview
				.findViewById(R.id.ivTickMakeFE);
		ivTickModelFE = (ImageView) parentview
				.findViewById(R.id.ivTickModelFE);
		ivTickVariantFE = (ImageView) parentview
				.findViewById(R.id.ivTickVariant);
		ivTickTrolleyFE = (ImageView) parentview
				.findViewById(R.id.ivTickTrolleyFE);
		ivTickLocationFE = (ImageView) parentview
				.findViewById(R.id.ivTickLocationFE);
		ivTickAutoRatingFE = (ImageView) parentview
				.findViewById(R.id.ivTickAutoRatingFE);
		ivTickCabinFE = (ImageView) parentview
				.findViewById(R.id.ivTickCabinFE);
		ivTickFuelFE = (ImageView) parentview
				.findViewById(R.id.ivTickFuelFE);
		ivTickRegYearFE = (ImageView) parentview
				.findViewById(R.id.ivTickRegYearFE);
		ivTickNoOfOwnersFE = (ImageView) parentview
				.findViewById(R.id.ivTickNoOfOwnersFE);
		ivTickHPFE = (ImageView) parentview.findViewById(R.id.ivTickHPFE);
		ivTickClientTypeFE = (ImageView) parentview
				.findViewById(R.id.ivTickClientTypeFE);
		ivTickClientNameFE = (ImageView) parentview
				.findViewById(R.id.ivTickClientNameFE);
		ivTickAccidentFE = (ImageView) parentview
				.findViewById(R.id.ivTickAccidentFE);
		ivTickMajorIssuesFE = (ImageView) parentview
				.findViewById(R.id.ivTickMajorIssuesFE);
		ivTickRateIndChtFE = (ImageView) parentview
				.findViewById(R.id.ivTickRateIndChtFE);
		ivTickQrCdFE = (ImageView) parentview
				.findViewById(R.id.ivTickQrCdFE);

		etHoursUsedFE = (EditText) parentview
				.findViewById(R.id.etHoursUsedFE);
		etGridAppFE = (EditText) parentview.findViewById(R.id.etGridAppFE);
		etGridTyCdFE = (EditText) parentview
				.findViewById(R.id.etGridTyCdFE);
		etGridEngFE = (EditText) parentview.findViewById(R.id.etGridEngFE);
		etGridDocFE = (EditText) parentview.findViewById(R.id.etGridDocFE);
		etValuationPriceFE = (EditText) parentview
				.findViewById(R.id.etValuationPriceFE);
		etRegNoFE = (EditText) parentview.findViewById(R.id.etRegNoFE);
		etOwrNameFE = (EditText) parentview
				.findViewById(R.id.etOwrNameFE);
		etChassisNoFE = (EditText) parentview
				.findViewById(R.id.etChassisNoFE);
		etEngineNoFE = (EditText) parentview
				.findViewById(R.id.etEngineNoFE);
		etVehSummaryFE = (EditText) parentview
				.findViewById(R.id.etVehSummaryFE);
		etHPFE = (EditText) parentview.findViewById(R.id.etHPFE);

		// The GPS and company-specific views are bound through generic findViewById, with no
		// casts.
		ll_transporter_name = parentview.findViewById(R.id.lltransporter_name);
		ll_transporter_address = parentview.findViewById(R.id.lltransporter_address);
		ll_agent_name = parentview.findViewById(R.id.llagent_name);
		ll_agent_contact = parentview.findViewById(R.id.llagent_contact);
		ll_driver_contact_no = parentview.findViewById(R.id.lldriver_contact_no);
		ll_driver_imei_no = parentview.findViewById(R.id.lldriver_imei_no);
		ll_sim_no = parentview.findViewById(R.id.llsim_no);
		ll_fog_spot_light = parentview.findViewById(R.id.llfog_spot_light);
		ll_tool_set = parentview.findViewById(R.id.lltool_set);
		ll_Dent_Damage = parentview.findViewById(R.id.lldent_damage);
		ll_side_mirror = parentview.findViewById(R.id.llside_mirror);

		et_transporter_name = parentview.findViewById(R.id.ettransporter_name);
		et_transporter_address = parentview.findViewById(R.id.ettransporter_address);
		et_agent_name = parentview.findViewById(R.id.etagent_name);
		et_agent_contact = parentview.findViewById(R.id.etagent_contact);
		et_driver_contact_no = parentview.findViewById(R.id.etdriver_contact_no);
		et_sim_no = parentview.findViewById(R.id.etsim_no);
		etEngineCC = parentview.findViewById(R.id.etEngineCC);

		tv_fog_spot_light = parentview.findViewById(R.id.tvfog_spot_light);
		tv_tool_set = parentview.findViewById(R.id.tvtool_set);
		tv_Dent_Damage = parentview.findViewById(R.id.tvdent_damage);
		tv_side_mirror = parentview.findViewById(R.id.tvside_mirror);
		tv_driver_imei_no = parentview.findViewById(R.id.tvdriver_imei_no);

		iv_transporter_name = parentview.findViewById(R.id.ivSelecttransporter_name);
		iv_transporter_address = parentview.findViewById(R.id.ivSelecttransporter_address);
		iv_agent_name = parentview.findViewById(R.id.ivSelectagent_name);
		iv_agent_contact = parentview.findViewById(R.id.ivSelectagent_contact);
		iv_driver_contact_no = parentview.findViewById(R.id.ivSelectdriver_contact_no);
		iv_driver_imei_no = parentview.findViewById(R.id.ivSelectdriver_imei_no);
		iv_sim_no = parentview.findViewById(R.id.ivSelectsim_no);
		iv_fog_spot_light = parentview.findViewById(R.id.ivSelectfog_spot_light);
		iv_tool_set = parentview.findViewById(R.id.ivSelecttool_set);
		iv_Dent_Damage = parentview.findViewById(R.id.ivSelectdent_damage);
		iv_side_mirror = parentview.findViewById(R.id.ivSelectside_mirror);

		ivTick_transporter_name = parentview.findViewById(R.id.ivTicktransporter_name);
		ivTick_transporter_address = parentview.findViewById(R.id.ivTicktransporter_address);
		ivTick_agent_name = parentview.findViewById(R.id.ivTickagent_name);
		ivTick_agent_contact = parentview.findViewById(R.id.ivTickagent_contact);
		ivTick_driver_contact_no = parentview.findViewById(R.id.ivTickdriver_contact_no);
		ivTick_driver_imei_no = parentview.findViewById(R.id.ivTickdriver_imei_no);
		ivTick_sim_no = parentview.findViewById(R.id.ivTicksim_no);
		ivTick_fog_spot_light = parentview.findViewById(R.id.ivTickfog_spot_light);
		ivTick_tool_set = parentview.findViewById(R.id.ivTicktool_set);
		ivTick_Dent_Damage = parentview.findViewById(R.id.ivTickdent_damage);
		ivTick_side_mirror = parentview.findViewById(R.id.ivTickside_mirror);

		div_transporter_name = parentview.findViewById(R.id.div_transporter_name);
		div_transporter_address = parentview.findViewById(R.id.div_transporter_address);
		div_agent_name = parentview.findViewById(R.id.div_agent_name);
		div_agent_contact = parentview.findViewById(R.id.div_agent_contact);
		div_driver_contact_no = parentview.findViewById(R.id.div_driver_contact_no);
		div_driver_imei_no = parentview.findViewById(R.id.div_driver_imei_no);
		div_sim_no = parentview.findViewById(R.id.div_sim_no);
		div_fog_spot_light = parentview.findViewById(R.id.div_fog_spot_light);
		div_tool_set = parentview.findViewById(R.id.div_tool_set);
		div_Dent_Damage = parentview.findViewById(R.id.div_dent_damage);
		div_side_mirror = parentview.findViewById(R.id.div_side_mirror);

		llVehiRegis = parentview.findViewById(R.id.llVehiRegis);
		llDamageOcc = parentview.findViewById(R.id.llDamageOcc);
		llInterInclSeat = parentview.findViewById(R.id.llInterInclSeat);
		llVehiKey = parentview.findViewById(R.id.llVehiKey);
		llSpareTyre = parentview.findViewById(R.id.llSpareTyre);
		llAirCond = parentview.findViewById(R.id.llAirCond);
		llToolBox = parentview.findViewById(R.id.llToolBox);
		llMusicSys = parentview.findViewById(R.id.llMusicSys);
		llColor = parentview.findViewById(R.id.llColor);

		tvVehiRegis = parentview.findViewById(R.id.tvVehiRegis);
		tvDamageOcc = parentview.findViewById(R.id.tvDamageOcc);
		tvInterInclSeat = parentview.findViewById(R.id.tvInterInclSeat);
		tvVehiKey = parentview.findViewById(R.id.tvVehiKey);
		tvSpareTyre = parentview.findViewById(R.id.tvSpareTyre);
		tvAirCond = parentview.findViewById(R.id.tvAirCond);
		tvToolBox = parentview.findViewById(R.id.tvToolBox);
		tvMusicSys = parentview.findViewById(R.id.tvMusicSys);
		tvColor = parentview.findViewById(R.id.tvColor);

		tvBVehiRegis = parentview.findViewById(R.id.tvBVehiRegis);
		tvBDamageOcc = parentview.findViewById(R.id.tvBDamageOcc);
		tvBInterInclSeat = parentview.findViewById(R.id.tvBInterInclSeat);
		tvBVehiKey = parentview.findViewById(R.id.tvBVehiKey);
		tvBSpareTyre = parentview.findViewById(R.id.tvBSpareTyre);
		tvBAirCond = parentview.findViewById(R.id.tvBAirCond);
		tvBToolBox = parentview.findViewById(R.id.tvBToolBox);
		tvBMusicSys = parentview.findViewById(R.id.tvBMusicSys);
		tvBColor = parentview.findViewById(R.id.tvBColor);

		ivSelectVehiRegis = parentview.findViewById(R.id.ivSelectVehiRegis);
		ivSelectDamageOcc = parentview.findViewById(R.id.ivSelectDamageOcc);
		ivSelectInterInclSeat = parentview.findViewById(R.id.ivSelectInterInclSeat);
		ivSelectVehiKey = parentview.findViewById(R.id.ivSelectVehiKey);
		ivSelectSpareTyre = parentview.findViewById(R.id.ivSelectSpareTyre);
		ivSelectAirCond = parentview.findViewById(R.id.ivSelectAirCond);
		ivSelectToolBox = parentview.findViewById(R.id.ivSelectToolBox);
		ivSelectMusicSys = parentview.findViewById(R.id.ivSelectMusicSys);
		ivSelectColor = parentview.findViewById(R.id.ivSelectColor);

		ivTickVehiRegis = parentview.findViewById(R.id.ivTickVehiRegis);
		ivTickDamageOcc = parentview.findViewById(R.id.ivTickDamageOcc);
		ivTickInterInclSeat = parentview.findViewById(R.id.ivTickInterInclSeat);
		ivTickVehiKey = parentview.findViewById(R.id.ivTickVehiKey);
		ivTickSpareTyre = parentview.findViewById(R.id.ivTickSpareTyre);
		ivTickAirCond = parentview.findViewById(R.id.ivTickAirCond);
		ivTickToolBox = parentview.findViewById(R.id.ivTickToolBox);
		ivTickMusicSys = parentview.findViewById(R.id.ivTickMusicSys);
		ivTickColor = parentview.findViewById(R.id.ivTickColor);


		// GPS-only fields are hidden when the lead has no GPS device
		if(!Mainscreen.strIs_gps.equals("1"))
		{
			ll_transporter_name.setVisibility(View.GONE);
			ll_transporter_address.setVisibility(View.GONE);
			ll_agent_name.setVisibility(View.GONE);
			ll_agent_contact.setVisibility(View.GONE);
			ll_driver_contact_no.setVisibility(View.GONE);
			ll_driver_imei_no.setVisibility(View.GONE);
			ll_sim_no.setVisibility(View.GONE);
			ll_fog_spot_light.setVisibility(View.GONE);
			ll_tool_set.setVisibility(View.GONE);
			ll_Dent_Damage.setVisibility(View.GONE);
			ll_side_mirror.setVisibility(View.GONE);
			div_transporter_name.setVisibility(View.GONE);
			div_transporter_address.setVisibility(View.GONE);
			div_agent_name.setVisibility(View.GONE);
			div_agent_contact.setVisibility(View.GONE);
			div_driver_contact_no.setVisibility(View.GONE);
			div_driver_imei_no.setVisibility(View.GONE);
			div_sim_no.setVisibility(View.GONE);
			div_fog_spot_light.setVisibility(View.GONE);
			div_tool_set.setVisibility(View.GONE);
			div_Dent_Damage.setVisibility(View.GONE);
			div_side_mirror.setVisibility(View.GONE);
		}
		// These rows and their tvB labels are made visible only when Mainscreen.strComp_Name
		// equals this fixed company string and Mainscreen.strVehiType is "2". jsonMake and
		// jsonToText read and write the same fields under the same condition.
		if(Mainscreen.strComp_Name.equals("Mahindra & Mahindra Financial Services Ltd")) {
			if (Mainscreen.strVehiType.equals("2")) {
				llVehiRegis.setVisibility(View.VISIBLE);
				llDamageOcc.setVisibility(View.VISIBLE);
				llInterInclSeat.setVisibility(View.VISIBLE);
				llVehiKey.setVisibility(View.VISIBLE);
				llSpareTyre.setVisibility(View.VISIBLE);
				llAirCond.setVisibility(View.VISIBLE);
				llToolBox.setVisibility(View.VISIBLE);
				llMusicSys.setVisibility(View.VISIBLE);
				llColor.setVisibility(View.VISIBLE);

				tvBVehiRegis.setVisibility(View.VISIBLE);
				tvBDamageOcc.setVisibility(View.VISIBLE);
				tvBInterInclSeat.setVisibility(View.VISIBLE);
				tvBVehiKey.setVisibility(View.VISIBLE);
				tvBSpareTyre.setVisibility(View.VISIBLE);
				tvBAirCond.setVisibility(View.VISIBLE);
				tvBToolBox.setVisibility(View.VISIBLE);
				tvBMusicSys.setVisibility(View.VISIBLE);
				tvBColor.setVisibility(View.VISIBLE);
			}
		}
		// Listeners are attached only after every field is bound, because each listener reads the
		// fields when it runs.
		onClickLis();
		// Cleared before restoring, so a device value left from an earlier screen cannot satisfy
		// the GPS check. jsonToText may set it again from saved data.
		Mainscreen.strDeviceIMIE = "";
		// A saved "step2final" JSON wins over the other sources. Next come a server fetch when
		// stepDetail is "2" or fromQC is "True". Last comes the client registration, engine,
		// chassis and name held in Mainscreen.
		if (!Util.getstringvaluefromkey(activity, "step2final").equals("")) {
			try {
				JSONObject json = new JSONObject(Util.getstringvaluefromkey(activity,
						"step2final"));
				jsonToText(json);
			} catch (JSONException e1) {
				e1.printStackTrace();
			}
		} else if (Util.getstringvaluefromkey(getActivity(), "stepDetail").equals(
				"2")) {
			WebServicesCall.webCall(getActivity(), getContext(), jsonMakeforFields(),
					"getValFields");
		} else if (Util.getstringvaluefromkey(getActivity(), "fromQC")
				.equals("True")) {
			WebServicesCall.webCall(getActivity(), getContext(), jsonMakeforFields(),
					"getValFields");
		} else {
			// Prefills from the client details so the user starts with the known identifiers.
			etRegNoFE
					.setText(Mainscreen.strClientRegNo);
			etEngineNoFE
					.setText(Mainscreen.strClientEngineNo);
			etChassisNoFE
					.setText(Mainscreen.strClientChassisNo);
			etOwrNameFE
					.setText(Util.isValid(Mainscreen.strClientCustName));
		}
		// Set after the fill decision, so on the next creation the stepDetail fetch path is not
		// taken unless the value is changed back to "2".
		Util.setvalueAgainstKey(activity, "stepDetail", "1");
		etRegNoFE.addTextChangedListener(new TextWatcher() {

			public void onTextChanged(CharSequence s, int start, int before,
									  int count) {

			}

			public void beforeTextChanged(CharSequence s, int start, int count,
										  int after) {
			}

			public void afterTextChanged(Editable s) {
			}
		});

	}

	/**
	 * Binds each pick row to its dialog or request. Fixed option lists here must keep the same
	 * labels that jsonMake encodes and jsonToText decodes.
	 */
	public void onClickLis() {

		// Each change to the chosen device text asks the server for that device's status.
		// loadDeviceIMIEStatus shows the outcome.
		tv_driver_imei_no.addTextChangedListener(new TextWatcher(){
			@Override
			public void afterTextChanged(Editable s) {
			}

			public void beforeTextChanged(CharSequence s, int start, int count,
										  int after) {
			}

			public void onTextChanged(CharSequence s, int start, int before,
									  int count) {
				// count is the number of characters inserted. When loadDeviceIMIEStatus clears the
				// label with setText(""), count is 0, so no second status request follows.
				if(count > 0)
					WebServicesCall.webCall(getActivity(), getContext(), jsonMakeforDeviceStatus(),
							"GetDevicesStatus");
			}
		});

		ll_fog_spot_light.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The fog light options come from the spot_light_array resource. jsonMake maps
				// "Working", "Not Working" and "Not Available" to codes.
				String[] value = getResources().getStringArray(R.array.spot_light_array);
				Util.setAlertDialogSearch(v, tv_fog_spot_light, iv_fog_spot_light, ivTick_fog_spot_light, getContext(),
										  getActivity(), getResources().getString(R.string.fog_spot_light), value);
			}
		});

		ll_tool_set.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Order matches the codes jsonMake sends: "Available" becomes 1 and "Not
				// Available" becomes 2.
				String[] tool_set = {"Available","Not Available"};
				Util.setAlertDialogSearch(v, tv_tool_set, iv_tool_set, ivTick_tool_set,
						getContext(), getActivity(), getResources().getString(R.string.tool_set), tool_set);
			}
		});

		ll_Dent_Damage.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Each label's position in this list is its code in jsonMake. For example, "Left
				// Side" is sent as "3".
				String[] dent_damage = {"Front","Rear","Left Side","Right Side","No Dent or Damage"};
				Util.setAlertDialogSearch(v, tv_Dent_Damage, iv_Dent_Damage, ivTick_Dent_Damage, getContext(),
										  getActivity(), getResources().getString(R.string.dent_damage), dent_damage);
			}
		});

		ll_side_mirror.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The mirror labels map to codes 1 to 4 in this order in jsonMake and jsonToText.
				String[] side_mirror = {"Both Mirror Available","Only Right mirror Available",
						"Only Left mirror Available","Not Available"};
				Util.setAlertDialogSearch(v, tv_side_mirror,iv_side_mirror, ivTick_side_mirror, getContext(),
										  getActivity(), getResources().getString(R.string.side_mirror), side_mirror);
			}
		});

		llVehicleTypeFE.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// getVehiType must know every label in Util.getVehiTypeFE; an unknown label is
				// sent as an empty code.
				Util.setAlertDialogSearch(v, tvVehicleTypeFE, ivVehicleTypeFE,
										  ivTickVehicleTypeFE, getContext(), getActivity(), getResources().getString(R.string.vehicle_type), Util.getVehiTypeFE);
			}
		});

		llYOMFE.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The chosen month and year are written to the manufacture row as MM/yyyy.
				// jsonMakeforMake later splits that text.
				setDate(getActivity(), tvYOMFE, ivYOMFE, ivTickYOMFE);
			}
		});

		llMakeFE.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Make needs the year first because jsonMakeforMake sends the year part of this
				// label. The model is cleared because a new make makes the old model meaningless.
				if (!tvYOMFE.getText().toString().equals("")) {
					tvModelFE.setText("");
					tvModelFE
							.setHint(getString(R.string.select));
					// Saved so that loadMakeCV can anchor its dialog to the tapped row once the
					// list arrives.
					view = v;
					WebServicesCall.webCall(getActivity(), getContext(),
							jsonMakeforMake(), "Make");
				} else {
					Util.alertMessage(getActivity(), "Please Select Year");
				}
			}
		});

		llModelFE.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Model needs a make, and a new model request clears the variant that depended on
				// the old one.
				if (!tvMakeFE.getText().toString().equals("")) {
					view = v;
					tvVariantFE.setText("");
					Log.e(TAG, "Model");
					WebServicesCall.webCall(getActivity(), getContext(),
							jsonMakeforModel(), "Model");
				} else {
					Util.alertMessage(getActivity(), "Please Select Make");
				}
			}
		});

		llVariantFE.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Variant needs a model. The request sends the make and model codes held in
				// Mainscreen.
				if (!tvModelFE.getText().toString().equals("")) {
					view = v;
					Log.e("devtag", "vari");
					WebServicesCall.webCall(getActivity(), getContext(),
							jsonMakeforVariant(), "Variant");
				} else {
					Util.alertMessage(getActivity(), "Please Select Model");
				}
			}
		});

		llTrolleyFE.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Util.setAlertDialogSearch(v, tvTrolleyFE, ivTrolleyFE,
										  ivTickTrolleyFE, getContext(), getActivity(), "Trolley", Util.getYesNo);
			}
		});

		llLocationFE.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The location list request carries only the access token.
				view = v;
				WebServicesCall.webCall(getActivity(), getContext(),
						jsonMakeforLocation(), "Location");
			}
		});

		// The device list request reuses the token-only body under "GetDevices". loadDeviceIMIE
		// shows the result on this row.
		ll_driver_imei_no.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				view = v;
				WebServicesCall.webCall(getActivity(), getContext(),
						jsonMakeforLocation(), "GetDevices");
			}
		});

		ll_driver_imei_no.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				view = v;
				WebServicesCall.webCall(getActivity(), getContext(),
						jsonMakeforLocation(), "GetDevices");
			}
		});

		llAutoRatingFE.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
			}
		});

		llCabinFE.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Cabin uses the Util.getCabinTypeFE options. jsonMake does not send this label.
				Util.setAlertDialogSearch(v, tvCabinFE, ivCabinFE,
										  ivTickCabinFE, getContext(), getActivity(), "Cabin",
										  Util.getCabinTypeFE);
			}
		});

		llFuelFE.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Util.setAlertDialogSearch(v, tvFuelFE, ivFuelFE, ivTickFuelFE, getContext(),
										  getActivity(), getResources().getString(R.string.fuel), Util.getFuelFE);
			}
		});

		llRegYearFE.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Registration month and year use the same MM/yyyy format as the manufacture date.
				setDate(getActivity(), tvRegYearFE, ivRegYearFE,
						ivTickRegYearFE);
			}
		});

		llNoOfOwnersFE.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The owner label "5+" is sent as "6" by jsonMake and shown again as "5+" by
				// jsonToText.
				Util.setAlertDialogSearch(v, tvNoOfOwnersFE, ivNoOfOwnersFE,
										  ivTickNoOfOwnersFE, getContext(), getActivity(),
										  getResources().getString(R.string.no_of_owners), Util.getOwners);
			}
		});

		llHPFE.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
			}
		});

		llClientTypeFE.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
			}
		});

		llClientNameFE.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
			}
		});

		llAccidentFE.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				Util.setAlertDialogSearch(v, tvAccidentFE,
										  ivAccidentFE, ivTickAccidentFE, getContext(), getActivity(),
										  getResources().getString(R.string.accident), Util.getYesNo);
			}
		});

		llMajorIssuesFE.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				// Uses Util.setAlertDialogCheck instead of the search dialog. The resulting label
				// text is sent unchanged as major_issues.
				Util.setAlertDialogCheck(v, tvMajorIssuesFE,
										 ivMajorIssuesFE, ivTickMajorIssuesFE, getContext(), getActivity(),
										 getResources().getString(R.string.major_issues), Util.getMajorIssuesFE);
			}
		});

		llRateIndChtFE.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
			}
		});

		llQrCdFE.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
			}
		});

		llVehiRegis.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// "Yes" and "No" are turned into numbers by UtilMethods getYesNoNumber in
				// jsonMake.
				String[] value = {"Yes","No"};
				Util.setAlertDialogSearch(v,tvVehiRegis, ivSelectVehiRegis, ivTickVehiRegis, getContext(),
										  getActivity(), "Vehicle Registred", value);
			}
		});
		llDamageOcc.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Positions give the codes jsonMake sends: Total 1, Partial 2, No Damage 3.
				String[] damage_occ = {"Total Damage","Partial Damage","No Damage"};
				Util.setAlertDialogSearch(v,tvDamageOcc, ivSelectDamageOcc, ivTickDamageOcc, getContext(),
										  getActivity(), "The extent of Damage Occurred", damage_occ);
			}
		});
		llInterInclSeat.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Sent as Good 1, Average 2, Bad 3.
				String[] seat = {"Good","Average","Bad"};
				Util.setAlertDialogSearch(v,tvInterInclSeat, ivSelectInterInclSeat, ivTickInterInclSeat,
										  getContext(), getActivity(), "Condition of the interiors including the seats",
										  seat);
				}
		});
		llVehiKey.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String[] yn = {"Yes","No"};
				Util.setAlertDialogSearch(v,tvVehiKey, ivSelectVehiKey, ivTickVehiKey, getContext(),
						getActivity(), "Vehicle Key", yn);
			}
		});
		llSpareTyre.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String[] yn = {"Yes","No"};
				Util.setAlertDialogSearch(v,tvSpareTyre, ivSelectSpareTyre, ivTickSpareTyre, getContext(),
						getActivity(), "Spare Tyre", yn);
			}
		});
		llAirCond.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String[] yn = {"Yes","No"};
				Util.setAlertDialogSearch(v,tvAirCond, ivSelectAirCond, ivTickAirCond, getContext(),
										  getActivity(), "Air Conditioner", yn);
			}
		});
		llToolBox.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String[] yn = {"Yes","No"};
				Util.setAlertDialogSearch(v,tvToolBox, ivSelectToolBox, ivTickToolBox, getContext(),
										  getActivity(), "Tool Box", yn);
			}
		});
		llMusicSys.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String[] yn = {"Yes","No"};
				Util.setAlertDialogSearch(v,tvMusicSys, ivSelectMusicSys, ivTickMusicSys, getContext(),
										  getActivity(), "Music System", yn);
			}
		});
		llColor.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The color label is sent as plain text, with no code mapping.
				Util.setAlertDialogSearch(v,tvColor, ivSelectColor, ivTickColor, getContext(), getActivity(),
										  "Color", Util.getColor);
			}
		});

	}

	/**
	 * Maps a vehicle type label to its server code. For example, "Medium" gives "2", and any other
	 * text gives "".
	 */
	public String getVehiType(String Type) {
		switch (Type) {
			case "Small":
				return "1";
			case "Medium":
				return "2";
			case "Full Size":
				return "3";
			default:
				return "";
		}
	}

	/**
	 * The reverse of getVehiType, used by jsonToText. For example, "3" gives "Full Size", and an
	 * unknown code gives "".
	 */
	public static String getVehiTypeText(String Type) {
		switch (Type) {
			case "1":
				return "Small";
			case "2":
				return "Medium";
			case "3":
				return "Full Size";
			default:
				return "";
		}
	}

	/**
	 * Body for the "getValFields" fetch: token, the fixed category "5" used by every request here,
	 * and the current lead id.
	 */
	public JSONObject jsonMakeforFields() {
		JSONObject json = new JSONObject();
		try {
			json.put("access_token", Util.getstringvaluefromkey(getActivity(),
					"accessToken"));
			json.put("vehicle_cat", "5");
			json.put("lead_id",
					Mainscreen.strLeadId);
		} catch (JSONException e1) {
			e1.printStackTrace();
		}
		return json;
	}

	/**
	 * Builds the submit body from the screen. Labels are turned into codes, typed text is trimmed,
	 * and make, model, variant and location are sent as the codes held in Mainscreen rather than
	 * as the names shown.
	 */
	public JSONObject jsonMake() {
		JSONObject json = new JSONObject();
		try {
			json.put("access_token", Util.getstringvaluefromkey(getActivity(),
					"accessToken"));
			json.put("lead_id",
					Mainscreen.strLeadId);
			// For example, "Full Size" is sent as "3". An empty or unknown label gives "".
			json.put("vehi_type", getVehiType(tvVehicleTypeFE.getText()
					.toString()));
			json.put("manufact_mon_year", tvYOMFE.getText().toString());
			json.put("make", Mainscreen.strMake);
			json.put("model", Mainscreen.strModel);
			json.put("variant", Mainscreen.strVariant);
			json.put("reg_location", Mainscreen.strLocation);
			json.put("trolley", UtilMethods.Companion.getYesNoNumber(tvTrolleyFE
					.getText().toString()));
			json.put("hours_used", etHoursUsedFE.getText().toString().trim());
			json.put("fuel", UtilMethods.Companion.getFuelCode(tvFuelFE
					.getText().toString()));
			json.put("reg_number", etRegNoFE.getText().toString().trim());
			json.put("reg_year_mon", tvRegYearFE.getText().toString());
			// Owners "5+" becomes "6". Other counts pass through unchanged.
			json.put("owners", tvNoOfOwnersFE.getText().toString().replace("5+","6"));
			json.put("owner_name", etOwrNameFE.getText().toString().trim());
			json.put("horse_power", etHPFE.getText().toString().trim());
			json.put("chassis_number", etChassisNoFE.getText().toString()
					.trim());
			json.put("engine_number", etEngineNoFE.getText().toString().trim());
			json.put("accident", UtilMethods.Companion.getYesNoNumber(tvAccidentFE
					.getText().toString()));
			json.put("major_issues", tvMajorIssuesFE.getText().toString());
			json.put("vehicle_summary", etVehSummaryFE.getText().toString()
					.trim());
			json.put("engine_cc", etEngineCC.getText().toString().trim());
			json.put("vehi_category", "5");

			// GPS-only keys are added only under the same flag that keeps their rows visible in
			// initView.
			if(Mainscreen.strIs_gps.equals("1"))
			{
				json.put("il_transporter_name", et_transporter_name.getText().toString().trim());
				json.put("il_transporter_address", et_transporter_address.getText().toString().trim());
				json.put("il_agent_name", et_agent_name.getText().toString().trim());
				json.put("il_agent_contact", et_agent_contact.getText().toString().trim());
				json.put("il_driver_contact_no", et_driver_contact_no.getText().toString().trim());
				// The IMEI comes from Mainscreen, not from the label text, so only a value
				// accepted through that shared field is sent.
				json.put("il_driver_imei_no",Mainscreen.strDeviceIMIE);
				json.put("il_sim_no", et_sim_no.getText().toString().trim());
				// "Not Working" is replaced before "Working"; in the other order it would become
				// "Not 1". For example, "Not Working" gives "2" and "Not Available" gives "3".
				json.put("il_fog_spot_light", tv_fog_spot_light.getText().toString().trim().replace("Not Working","2").replace("Working","1").replace("Not Available","3"));
				// "Not Available" is replaced first for the same reason, so it gives "2" and not
				// "Not 1".
				json.put("il_tool_set", tv_tool_set.getText().toString().trim().replace("Not Available","2").replace("Available","1"));
				// No label here contains another, so each maps straight to its list position. For
				// example, "Right Side" gives "4".
				json.put("il_Dent_Damage", tv_Dent_Damage.getText().toString().trim().replace("Front","1").replace("Rear","2").replace("Left Side","3").replace("Right Side","4").replace("No Dent or Damage","5"));
				// The three longer labels are replaced whole before the bare "Not Available", so
				// "Only Left mirror Available" gives "3".
				json.put("il_side_mirror", tv_side_mirror.getText().toString().trim().replace("Both Mirror Available","1")
						.replace("Only Right mirror Available","2")
						.replace("Only Left mirror Available","3")
						.replace("Not Available","4"));
			}
			// The company-specific keys are sent under the same condition that shows their rows in
			// initView.
			if(Mainscreen.strComp_Name.equals("Mahindra & Mahindra Financial Services Ltd")) {
				if (Mainscreen.strVehiType.equals("2")) {
					json.put("mf_vehicle_registred", UtilMethods.Companion.getYesNoNumber(tvVehiRegis.getText().toString()));
					json.put("mf_damage_occurred", tvDamageOcc.getText().toString().replace("Total Damage", "1")
							.replace("Partial Damage", "2")
							.replace("No Damage", "3"));
					json.put("mf_interiors_condition", tvInterInclSeat.getText().toString()
							.replace("Good", "1")
							.replace("Average", "2")
							.replace("Bad", "3"));
					json.put("mf_vehicle_key", UtilMethods.Companion.getYesNoNumber(tvVehiKey.getText().toString()));
					json.put("mf_spare_tyre", UtilMethods.Companion.getYesNoNumber(tvSpareTyre.getText().toString()));
					json.put("mf_air_conditioner", UtilMethods.Companion.getYesNoNumber(tvAirCond.getText().toString()));
					json.put("mf_tool_box", UtilMethods.Companion.getYesNoNumber(tvToolBox.getText().toString()));
					json.put("mf_music_system", UtilMethods.Companion.getYesNoNumber(tvMusicSys.getText().toString()));
					json.put("mf_color", tvColor.getText().toString());
				}
			}
		} catch (JSONException e) {
			// A JSONException stops the puts, and the object is returned holding only the keys
			// added before it.
			e.printStackTrace();
		}
		return json;
	}

	/**
	 * Body for the make list. manufact_year takes the part after "/" of the MM/yyyy label, for
	 * example "03/2019" gives "2019". The make click calls this only when that label is non-empty.
	 */
	public JSONObject jsonMakeforMake() {
		JSONObject json = new JSONObject();
		try {
			json.put("access_token", Util.getstringvaluefromkey(getActivity(),
					"accessToken"));
			json.put("manufact_year", tvYOMFE.getText().toString().split("/")[1]);
			json.put("veh_cat", "5");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return json;
	}

	/**
	 * make_id is Mainscreen.strMake, which jsonToText also fills from saved data.
	 */
	public JSONObject jsonMakeforModel() {
		JSONObject json = new JSONObject();
		try {
			json.put("access_token", Util.getstringvaluefromkey(getActivity(),
					"accessToken"));
			json.put("make_id",
					Mainscreen.strMake);
			json.put("veh_cat", "5");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return json;
	}

	/**
	 * Sends both parent codes, so the make and model must already be chosen, as the variant click
	 * checks.
	 */
	public JSONObject jsonMakeforVariant() {
		JSONObject json = new JSONObject();
		try {
			json.put("access_token", Util.getstringvaluefromkey(getActivity(),
					"accessToken"));
			json.put("make_id",
					Mainscreen.strMake);
			json.put("model_id",
					Mainscreen.strModel);
			json.put("veh_cat", "5");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return json;
	}

	/**
	 * Only the access token. Both the "Location" and the "GetDevices" requests use this body.
	 */
	public JSONObject jsonMakeforLocation() {
		JSONObject json = new JSONObject();
		try {
			json.put("access_token", Util.getstringvaluefromkey(getActivity(),
					"accessToken"));
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return json;
	}

	/**
	 * The imei sent is the label currently shown on the device row.
	 */
	public JSONObject jsonMakeforDeviceStatus() {
		JSONObject json = new JSONObject();
		try {
			json.put("access_token", Util.getstringvaluefromkey(getActivity(),
					"accessToken"));
			json.put("imei", tv_driver_imei_no.getText().toString());
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return json;
	}

	/**
	 * Name and Code are parallel arrays. The dialog anchors to view and uses the context, activity
	 * and resources captured in initView, so initView must have run first.
	 */
	public static void loadMakeCV(String[] Name, String[] Code) {
		Util.setAlertDialogSearch(view, tvMakeFE, ivMakeFE, ivTickMakeFE, context, activity, res.getString(R.string.make), Name, Code);
	}

	public static void loadModelCV(String[] Name, String[] Code) {
		Util.setAlertDialogSearch(view, tvModelFE, ivModelFE, ivTickModelFE, context, activity, res.getString(R.string.model), Name, Code);
	}

	public static void loadVariantFE(String[] Name, String[] Code) {
		Util.setAlertDialogSearch(view, tvVariantFE, ivVariantFE, ivTickVariantFE, context, activity, res.getString(R.string.variant), Name, Code);
	}

	public static void loadLocationCV(String[] Name, String[] Code) {
		Util.setAlertDialogSearch(view, tvLocationFE, ivLocationFE,
				ivTickLocationFE, context, activity, res.getString(R.string.location), Name, Code);
	}

	/**
	 * Shows the device list on the device row, whose label change then triggers the status request
	 * in onClickLis.
	 */
	public static void loadDeviceIMIE(String[] Name, String[] Code) {
		Util.setAlertDialogSearch(view, tv_driver_imei_no, iv_driver_imei_no, ivTick_driver_imei_no, context,
										activity, res.getString(R.string.device_imie), Name, Code);
	}

	/**
	 * Any status other than "success" clears the shared IMEI and the label, restores the select
	 * icon and hides the tick, so Next in GPS mode is blocked until another device is chosen.
	 */
	public static void loadDeviceIMIEStatus(String Status) {
		if(!Status.equals("success")) {
			Mainscreen.strDeviceIMIE = "";
			tv_driver_imei_no.setText("");
			iv_driver_imei_no.setVisibility(View.VISIBLE);
			ivTick_driver_imei_no.setVisibility(View.GONE);
			Util.alertMessage(activity, "Device not activated");
		}
	}

	// showdatePicker
	public static void setDate(Activity activity) {
		// This form always writes to the registration date row. The four-argument form below does
		// the same for any row.
		myCalendar = Calendar.getInstance();
		final DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {
			@Override
			public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
				// Only a date confirmed with the OK button is applied
				if (isoktorepo) {
					myCalendar.set(Calendar.YEAR, year);
					myCalendar.set(Calendar.MONTH, monthOfYear);
					myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
					String daystring = String.valueOf(dayOfMonth);
					if (daystring.length() == 1) {
						daystring = "0" + daystring;
					}
					// monthOfYear is zero-based, so 1 is added and single digits are padded. For
					// example, March gives 2, then "3", then "03".
					String bet = String.valueOf(monthOfYear + 1);
					if (bet.length() == 1) {
						bet = "0" + bet;
					}
					// Only month and year reach the label; the day is picked but not shown.
					strDate = bet + "/" + year;
					tvRegYearFE.setText(strDate);
					ivRegYearFE
							.setVisibility(View.GONE);
					ivTickRegYearFE
							.setVisibility(View.VISIBLE);
				}
				// Reset after each call, so a later onDateSet that did not come from OK changes
				// nothing.
				isoktorepo = false;
			}
		};
		// The dialog opens on today's date.
		Calendar c = Calendar.getInstance();
		int curr_year = c.get(Calendar.YEAR);
		int Curr_month = c.get(Calendar.MONTH);
		int Curr_day = c.get(Calendar.DAY_OF_MONTH);

		final DatePickerDialog dialog = new DatePickerDialog(activity, date,
				curr_year, Curr_month, Curr_day);

		dialog.setButton(DialogInterface.BUTTON_NEGATIVE, "Cancel", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				if(which == DialogInterface.BUTTON_NEGATIVE){
					dialog.cancel();
					isoktorepo = false;
				}
			}
		});

		// Sets the flag and then calls onDateSet itself with the picker's current values. This is
		// the only way a date gets applied.
		dialog.setButton(DialogInterface.BUTTON_POSITIVE, "OK", new DialogInterface.OnClickListener() {
			@SuppressLint("NewApi")
			@Override
			public void onClick(DialogInterface dialogInterface, int which) {
				if(which == DialogInterface.BUTTON_POSITIVE){
					isoktorepo = true;
					DatePicker picker = dialog.getDatePicker();

					date.onDateSet(picker, picker.getYear(), picker.getMonth(), picker.getDayOfMonth());
				}
			}
		});
		// Dates after now cannot be picked.
		dialog.getDatePicker().setMaxDate(System.currentTimeMillis());
		// The dialog closes only through its Cancel or OK buttons.
		dialog.setCancelable(false);
		dialog.show();
	}

	/**
	 * Same dialog and flag handling as above, but the result goes to the given label and its
	 * icons.
	 */
	public static void setDate(Activity activity, final TextView tvName, final ImageView ivName, final ImageView ivTickName) {
		myCalendar = Calendar.getInstance();
		final DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {
			@Override
			public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
				// Only a date confirmed with the OK button is applied
				if (isoktorepo) {
					myCalendar.set(Calendar.YEAR, year);
					myCalendar.set(Calendar.MONTH, monthOfYear);
					myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
					String daystring = String.valueOf(dayOfMonth);
					if (daystring.length() == 1) {
						daystring = "0" + daystring;
					}
					String bet = String.valueOf(monthOfYear + 1);
					if (bet.length() == 1) {
						bet = "0" + bet;
					}
					// For example, 5 January 2021 gives monthOfYear 0, which becomes "01/2021".
					strDate = bet + "/" + year;
					tvName.setText(strDate);
					ivName.setVisibility(View.GONE);
					ivTickName.setVisibility(View.VISIBLE);
				}
				isoktorepo = false;
			}
		};
		Calendar c = Calendar.getInstance();
		int curr_year = c.get(Calendar.YEAR);
		int Curr_month = c.get(Calendar.MONTH);
		int Curr_day = c.get(Calendar.DAY_OF_MONTH);

		final DatePickerDialog dialog = new DatePickerDialog(activity, date,
															 curr_year, Curr_month, Curr_day);

		dialog.setButton(DialogInterface.BUTTON_NEGATIVE, "Cancel", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				if(which == DialogInterface.BUTTON_NEGATIVE){
					dialog.cancel();
					isoktorepo = false;
				}
			}
		});

		dialog.setButton(DialogInterface.BUTTON_POSITIVE, "OK", new DialogInterface.OnClickListener() {
			@SuppressLint("NewApi")
			@Override
			public void onClick(DialogInterface dialogInterface, int which) {
				if(which == DialogInterface.BUTTON_POSITIVE){
					isoktorepo = true;
					DatePicker picker = dialog.getDatePicker();

					date.onDateSet(picker, picker.getYear(), picker.getMonth(), picker.getDayOfMonth());
				}
			}
		});
		dialog.getDatePicker().setMaxDate(System.currentTimeMillis());
		dialog.setCancelable(false);
		dialog.show();
	}

	/**
	 * Replaces the content of R.id.frame with a new step-three fragment through the manager
	 * captured in initView.
	 */
	public static void loadNextFE() {
		RetailFEValuationStepThree lWCvThree = new RetailFEValuationStepThree();
		FragmentTransaction fragmentTransaction = fragmentM.beginTransaction();
		fragmentTransaction.replace(R.id.frame, lWCvThree);
		fragmentTransaction.commit();
	}

	/**
	 * Fills the form from a step JSON using the reverse of jsonMake's mappings. Missing keys give
	 * "" through optString.
	 */
	public static void jsonToText(JSONObject json) {
		try {
			Log.i(TAG, json.toString());
			// The codes go back into Mainscreen first, so a later jsonMake or model or variant
			// request sends the same codes.
			Mainscreen.strMake = json.optString("make");
			Mainscreen.strModel = json.optString("model");
			Mainscreen.strVariant = json.optString("variant");
			Mainscreen.strLocation = json.optString("reg_location");
			// The adapter is opened only around the lookups that turn stored ids into display
			// names from master tables.
			dbAdapter.open();
			UtilMethods.Companion.setLabel(dbAdapter.getMasterMakeBasedID(Mainscreen.strMake),tvMakeFE, ivMakeFE, ivTickMakeFE);
			UtilMethods.Companion.setLabel(dbAdapter.getMasterModelID(Mainscreen.strModel),tvModelFE, ivModelFE, ivTickModelFE);
			UtilMethods.Companion.setLabel(dbAdapter.getMasterVariantID(Mainscreen.strVariant),tvVariantFE, ivVariantFE, ivTickVariantFE);
			UtilMethods.Companion.setLabel(dbAdapter.getMasterCityName(Mainscreen.strLocation),tvLocationFE, ivLocationFE, ivTickLocationFE);
			dbAdapter.close();
			// For example, the code "2" shows as "Medium".
			UtilMethods.Companion.setLabel(getVehiTypeText(json.optString("vehi_type")),tvVehicleTypeFE, ivVehicleTypeFE, ivTickVehicleTypeFE);
			UtilMethods.Companion.setLabel(json.optString("manufact_mon_year"),tvYOMFE, ivYOMFE, ivTickYOMFE);
			UtilMethods.Companion.setLabel(UtilMethods.Companion.getYesNoText(json.optString("trolley")),tvTrolleyFE, ivTrolleyFE, ivTickTrolleyFE);
			etHoursUsedFE.setText(json.optString("hours_used"));
			UtilMethods.Companion.setLabel(UtilMethods.Companion.getFuelText(json.optString("fuel")),tvFuelFE, ivFuelFE, ivTickFuelFE);
			etRegNoFE.setText(json.optString("reg_number"));
			UtilMethods.Companion.setLabel(json.optString("reg_year_mon"),tvRegYearFE, ivRegYearFE, ivTickRegYearFE);
			// "6" shows as "5+", the reverse of jsonMake.
			UtilMethods.Companion.setLabel(json.optString("owners").replace("6","5+"),tvNoOfOwnersFE, ivNoOfOwnersFE, ivTickNoOfOwnersFE);
			etOwrNameFE.setText(json.optString("owner_name"));
			etHPFE.setText(json.optString("horse_power"));
			etEngineCC.setText(json.optString("engine_cc"));
			etChassisNoFE.setText(json.optString("chassis_number"));
			etEngineNoFE.setText(json.optString("engine_number"));
			UtilMethods.Companion.setLabel(UtilMethods.Companion.getYesNoText(json.optString("accident")),tvAccidentFE, ivAccidentFE, ivTickAccidentFE);
			UtilMethods.Companion.setLabel(json.optString("major_issues"),tvMajorIssuesFE, ivMajorIssuesFE, ivTickMajorIssuesFE);
			etVehSummaryFE.setText(json.optString("vehicle_summary"));
			// The lead id comes from the saved data and replaces whatever Mainscreen held.
			Mainscreen.strLeadId = json.optString("lead_id");

			if(Mainscreen.strIs_gps.equals("1"))
			{
				et_transporter_name.setText(json.optString("il_transporter_name"));
				et_transporter_address.setText(json.optString("il_transporter_address"));
				et_agent_name.setText(json.optString("il_agent_name"));
				et_agent_contact.setText(json.optString("il_agent_contact"));
				et_driver_contact_no.setText(json.optString("il_driver_contact_no"));
				// Only the shared IMEI is restored, not the device label, so the GPS check on Next
				// passes without choosing the device again.
				Mainscreen.strDeviceIMIE = json.optString("il_driver_imei_no");
				et_sim_no.setText(json.optString("il_sim_no"));
				// The labels contain no digits, so replacing one code cannot disturb a label
				// already put in. For example, "2" gives "Not Working".
				tv_fog_spot_light.setText(json.optString("il_fog_spot_light").replace("2","Not Working").replace("1","Working").replace("3","Not Available"));
				tv_tool_set.setText(json.optString("il_tool_set").replace("2","Not Available").replace("1","Available"));
				tv_Dent_Damage.setText(json.optString("il_Dent_Damage").replace("1","Front").replace("2","Rear").replace("3","Left Side").replace("4","Right Side").replace("5","No Dent or Damage"));
				tv_side_mirror.setText(json.optString("il_side_mirror").replace("1","Both Mirror Available").replace("2","Only Right mirror Available").replace("3","Only Left mirror Available").replace("4","Not Available"));
			}
			// Restored only under the same company and vehicle type condition that makes these
			// rows visible.
			if (Mainscreen.strComp_Name.equals("Mahindra & Mahindra Financial Services Ltd")) {
				if (Mainscreen.strVehiType.equals("2")) {
					tvVehiRegis.setText(UtilMethods.Companion.getYesNoText(json.optString("mf_vehicle_registred")));
					tvDamageOcc.setText(json.optString("mf_damage_occurred").replace("1", "Total Damage").replace("2","Partial Damage").replace("3", "No Damage"));
					tvInterInclSeat.setText(json.optString("mf_interiors_condition").replace("1", "Good").replace("2", "Average").replace("3", "Bad"));
					tvVehiKey.setText(UtilMethods.Companion.getYesNoText(json.optString("mf_vehicle_key")));
					tvSpareTyre.setText(UtilMethods.Companion.getYesNoText(json.optString("mf_spare_tyre")));
					tvAirCond.setText(UtilMethods.Companion.getYesNoText(json.optString("mf_air_conditioner")));
					tvToolBox.setText(UtilMethods.Companion.getYesNoText(json.optString("mf_tool_box")));
					tvMusicSys.setText(UtilMethods.Companion.getYesNoText(json.optString("mf_music_system")));
					tvColor.setText(json.optString("mf_color"));
				}
			}
		} catch (Exception e) {
			// Any exception stops the fill at that point. Fields set before it keep their new
			// values and later ones are left as they were.
			e.printStackTrace();
		}
	}

}
