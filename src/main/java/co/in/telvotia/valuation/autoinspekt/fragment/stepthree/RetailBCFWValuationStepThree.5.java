package co.in.telvotia.valuation.autoinspekt.fragment.stepthree;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import co.in.telvotia.valuation.autoinspekt.autoinspekt.Mainscreen;
import co.in.telvotia.valuation.autoinspekt.autoinspekt.R;
import co.in.telvotia.valuation.autoinspekt.fragment.MyJobFragment;
import co.in.telvotia.valuation.autoinspekt.mvc.view.valuation.CommonStepFragment;
import co.in.telvotia.valuation.autoinspekt.util.Util;
import co.in.telvotia.valuation.autoinspekt.util.WebServicesCall;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fragment for the third valuation step. Checks that the inspection fields are filled,
 * builds the JSON payload for the step and loads the next screen.
 */
public class RetailBCFWValuationStepThree extends CommonStepFragment implements View.OnClickListener {

	/** The Constant TAG. */
	public static String TAG = RetailBCFWValuationStepThree.class
			.getSimpleName();
	/**
	 * All step state is static, so every instance of this fragment shares it. A value set through
	 * one instance is what a later instance reads and sends.
	 */
	static String butFB;
	static String butLP;
	static String butFBU;
	static String butRHF;
	static String butRHFD;
	static String butRHRD;
	static String butRHQP;
	static String butRB;
	static String butBoot;
	static String butRBum;
	static String butLHQP;
	static String butLHRD;
	static String butLHFD;
	static String butLHF;
	static String butWF;
	static String butRG;
	static String butRoof;
	static String butPillars;
	static String butSVM;
	static String butFL;
	static String butPO;
	static String butPFO;
	static String butPC;
	static String butS;
	static String butDPH;
	static String butD;
	static String butIT;
	static String butCSA;
	static String butSSBC;
	static String butAAC;
	static String butHB;
	static String butPedal;
	static String butHorn;
	static String butCFM;
	static String butOA;
	static String butHL;
	static String butCLKLE;
	static String butCC;
	static String butBC;
	static String butJTA;
	static String butWSA;
	static String butRVMC;
	static String butUS;
	static String butTC;
	static String butSTC;
	static String butAW;
	static String butFSA;
	static String butSBA;
	static String butPSA;
	static String butRSA;
	static String butFDP;
	static String butRDS;
	static String butEC;
	static String butTranC;
	static String butACB;
	static String butCool;
	static String butHeater;
	static String butABS;
	static String butAirBag;
	static String butESP;
	static String butRPA;
	static String butSM;
	static String butA;
	static String butACC;
	static String butWAB;
	static String butBatteryC;
	static String butIFS;
	static String butHLTL;
	static String butFogL;
	static String butRL;
	static String butIPL;
	static String butILC;
	static String butPW;
	static String butMS;
	static String butBI;
	static String butLHA;
	static String butRHA;
	static String butR;
	static String butW;
	static String butBFL;
	static String butEO;
	static String butOFL;
	static String butCL;
	static String butBCHP;
	static String butUC;
	static String butCVF;
	static String butES;
	static String butInsT;
	static String butRCS;
	static String butNOO;
	static String butFCV;
	static String butVSL;
	static EditText etVER;
	static EditText etVIR;
	static EditText etWR;
	static EditText etSBR;
	static EditText etSFR;
	static EditText etHBR;
	static EditText etVDR;
	static EditText etVERC;
	static EditText etVIRC;
	static EditText etWRC;
	static EditText etSBRC;
	static EditText etSFRC;
	static EditText etHBRC;
	static Button butNOT1;
	static Button butIV1;
	static Button butVLS1;
	static String butSB;
	static String butBNOC;
	/**
	 * loadNext is static and reads res and fragmentM, so both must be set before it runs, or it
	 * throws NullPointerException.
	 */
	static Activity res;
	public static FragmentManager fragmentM;

	// for next
	public void ClickNext() {
		// Every listed choice and estimate-cost field must be non-null by now, because equals("")
		// on a null field throws outside the try below. The remarks, insurance validity, last
		// service, service book and bank NOC fields are not checked here, so they are sent even
		// when empty. Text made only of spaces passes this check.
		if (!butFB.equals("") && !butLP.equals("") && !butFBU.equals("")
				&& !butRHF.equals("") && !butRHFD.equals("")
				&& !butRHRD.equals("") && !butRHQP.equals("")
				&& !butRB.equals("") && !butBoot.equals("")
				&& !butRBum.equals("") && !butLHQP.equals("")
				&& !butLHRD.equals("") && !butLHFD.equals("")
				&& !butLHF.equals("") && !butWF.equals("")
				&& !butRG.equals("") && !butRoof.equals("")
				&& !butPillars.equals("") && !butSVM.equals("")
				&& !butFL.equals("") && !butPO.equals("") && !butPFO.equals("")
				&& !butPC.equals("") && !butS.equals("") && !butDPH.equals("")
				&& !butD.equals("") && !butIT.equals("") && !butCSA.equals("")
				&& !butSSBC.equals("") && !butAAC.equals("") && !butHB.equals("")
				&& !butPedal.equals("") && !butHorn.equals("")
				&& !butCFM.equals("") && !butOA.equals("") && !butHL.equals("")
				&& !butCLKLE.equals("") && !butCC.equals("")
				&& !butBC.equals("") && !butJTA.equals("") && !butWSA.equals("")
				&& !butRVMC.equals("") && !butUS.equals("") && !butTC.equals("")
				&& !butSTC.equals("") && !butAW.equals("") && !butFSA.equals("")
				&& !butSBA.equals("") && !butPSA.equals("") && !butRSA.equals("")
				&& !butFDP.equals("") && !butRDS.equals("") && !butEC.equals("")
				&& !butTranC.equals("") && !butACB.equals("")
				&& !butCool.equals("") && !butHeater.equals("")
				&& !butABS.equals("") && !butAirBag.equals("")
				&& !butESP.equals("") && !butRPA.equals("") && !butSM.equals("")
				&& !butA.equals("") && !butACC.equals("") && !butWAB.equals("")
				&& !butBatteryC.equals("") && !butIFS.equals("")
				&& !butHLTL.equals("") && !butFogL.equals("")
				&& !butRL.equals("") && !butIPL.equals("") && !butILC.equals("")
				&& !butPW.equals("") && !butMS.equals("") && !butBI.equals("")
				&& !butLHA.equals("") && !butRHA.equals("") && !butR.equals("")
				&& !butW.equals("") && !butBFL.equals("") && !butEO.equals("")
				&& !butOFL.equals("") && !butCL.equals("")
				&& !butBCHP.equals("") && !butUC.equals("") && !butCVF.equals("")
				&& !butES.equals("") && !butInsT.equals("") && !butRCS.equals("")
				&& !butNOO.equals("") && !butFCV.equals("")
				&& !butNOT1.getText().toString().equals("") && !butVSL.equals("")
				&& !etVERC.getText().toString().equals("") && !etVIRC.getText().toString().equals("")
				&& !etWRC.getText().toString().equals("") && !etSBRC.getText().toString().equals("")
				&& !etSFRC.getText().toString().equals("") && !etHBRC.getText().toString().equals("")
				) {
			try {
				// jsonMake already sets lead_id, and put replaces that entry with the same value,
				// so the key appears once. The payload is built only after every check above has
				// passed.
				WebServicesCall.webCallNewFlow(getActivity(), getContext(), jsonMake().put("lead_id", Mainscreen.strLeadId),
						"step3", new MyJobFragment());
			} catch (Exception pEx) {
				// A failure here is only logged, so the user sees no alert and stays on this step.
				Log.i(TAG, "ClickNext: " + pEx.getMessage());
			}

		} else {
			// alert message
			Util.alertMessage(getActivity(), "Please select_arrow_right all fields");
		}
	}

	/**
	 * Json make.
	 *
	 * @return the jSON object
	 */
	public JSONObject jsonMake() {
		// Puts with non-null values run in order. A JSONException stops the rest, and the object
		// built so far is still returned after the trace is printed.
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("access_token",
					Util.getstringvaluefromkey(getActivity(), "accessToken"));
			// This fixed category value is sent as a string, not a number.
			jsonObject.put("vehi_category", "3");
			jsonObject.put("lead_id", Mainscreen.strLeadId);
			// On org.json, put with a null value removes the key instead of throwing. A null
			// choice field therefore leaves its key out when this method is called outside
			// ClickNext.
			jsonObject.put("body_front", butFB);
			jsonObject.put("license_plate", butLP);
			jsonObject.put("bumper_front", butFBU);
			jsonObject.put("body_rh", butRHF);
			jsonObject.put("rh_front_door", butRHFD);
			jsonObject.put("rh_rear_door", butRHRD);
			jsonObject.put("rh_quarter_panel", butRHQP);
			jsonObject.put("running_board", butRB);
			jsonObject.put("boot", butBoot);
			jsonObject.put("bumper_rear", butRBum);
			jsonObject.put("lh_quarter_panel", butLHQP);
			jsonObject.put("lh_rear_door", butLHRD);
			jsonObject.put("lh_front_door", butLHFD);
			jsonObject.put("body_lh", butLHF);
			jsonObject.put("windshield_front", butWF);
			jsonObject.put("rear_glass", butRG);
			jsonObject.put("roof", butRoof);
			jsonObject.put("pillars", butPillars);
			jsonObject.put("side_view_mirrors", butSVM);
			jsonObject.put("fuel_lid", butFL);
			jsonObject.put("paint_overspray", butPO);
			jsonObject.put("paint_peeloff", butPFO);
			jsonObject.put("paint_cond", butPC);
			jsonObject.put("steering", butS);
			jsonObject.put("door_panel_n_hinges", butDPH);
			jsonObject.put("dashboard", butD);
			jsonObject.put("interior_trims", butIT);
			jsonObject.put("combination_switch_assembly", butCSA);
			jsonObject.put("seats", butSSBC);
			jsonObject.put("accessories_audio_covers", butAAC);
			jsonObject.put("hand_brake", butHB);
			jsonObject.put("pedals", butPedal);
			jsonObject.put("horn", butHorn);
			jsonObject.put("carpet_floor_mat", butCFM);
			jsonObject.put("odometer_assembly", butOA);
			jsonObject.put("hazard_lights", butHL);
			jsonObject.put("central_lock_keyless_entry", butCLKLE);
			jsonObject.put("cruise_control", butCC);
			jsonObject.put("boot_condition", butBC);
			jsonObject.put("jack_tommy_available", butJTA);
			jsonObject.put("wheel_spanner_available", butWSA);
			jsonObject.put("rear_view_mirror_camera", butRVMC);
			jsonObject.put("upholstrey", butUS);
			// The tyre count is read from the button's label, not from a separate field, so the
			// payload holds whatever text the button shows.
			jsonObject.put("no_of_tyres", butNOT1.getText().toString());
			jsonObject.put("tyre_condition", butTC);
			jsonObject.put("spare_tyre_cond", butSTC);
			jsonObject.put("alloy_wheels", butAW);
			jsonObject.put("front_strut_assembly", butFSA);
			jsonObject.put("steering_box_assembly", butSBA);
			jsonObject.put("power_steering_assembly", butPSA);
			jsonObject.put("rear_shock_assembly", butRSA);
			jsonObject.put("front_discs_pads", butFDP);
			jsonObject.put("rear_drums_shoes", butRDS);
			jsonObject.put("engine_condition", butEC);
			jsonObject.put("trans_condition", butTranC);
			jsonObject.put("ac_blower", butACB);
			jsonObject.put("cooling", butCool);
			jsonObject.put("heater", butHeater);
			jsonObject.put("abs", butABS);
			jsonObject.put("airbags", butAirBag);
			jsonObject.put("esp", butESP);
			jsonObject.put("reverse_park_assist", butRPA);
			jsonObject.put("starter", butSM);
			jsonObject.put("alternator", butA);
			jsonObject.put("ac_compressor", butACC);
			jsonObject.put("wiper_assembly_blades", butWAB);
			jsonObject.put("battery_condition", butBatteryC);
			jsonObject.put("ignition_n_fuel_system", butIFS);
			jsonObject.put("head_n_tail_lamp", butHLTL);
			jsonObject.put("fog_lamps", butFogL);
			jsonObject.put("remote_lock", butRL);
			jsonObject.put("indicators_parking_lamp", butIPL);
			jsonObject.put("interior_light_check", butILC);
			jsonObject.put("power_window", butPW);
			jsonObject.put("music_system", butMS);
			jsonObject.put("bonnet_interior", butBI);
			jsonObject.put("lh_apron", butLHA);
			jsonObject.put("rh_apron", butRHA);
			jsonObject.put("radiator", butR);
			jsonObject.put("wiring", butW);
			jsonObject.put("brake_fluid_level", butBFL);
			jsonObject.put("engine_oil", butEO);
			jsonObject.put("oil_fluid_leakages", butOFL);
			jsonObject.put("coolent_level", butCL);
			jsonObject.put("brake_coolant_hose_pipes", butBCHP);
			jsonObject.put("under_carriage", butUC);
			jsonObject.put("chassis_n_frame", butCVF);
			jsonObject.put("exhaust_system", butES);
			jsonObject.put("insurance_type", butInsT);
			jsonObject.put("rc_status", butRCS);
			jsonObject.put("owners", butNOO);
			jsonObject.put("fc_validity", butFCV);
			jsonObject.put("vehicle_service_log", butVSL);
			// The estimate costs are sent as raw text and are not parsed, so a value like "1,500"
			// reaches the payload unchanged.
			jsonObject.put("estimate_cost_exterior", etVERC.getText().toString());
			jsonObject.put("estimate_cost_interior", etVIRC.getText().toString());
			jsonObject.put("estimate_cost_wheel", etWRC.getText().toString());
			jsonObject.put("estimate_cost_suspension_brake", etSBRC.getText().toString());
			jsonObject.put("estimate_cost_sys_func", etSFRC.getText().toString());
			jsonObject.put("estimate_cost_hood_bonet", etHBRC.getText().toString());
			jsonObject.put("extr_remarks", etVER.getText().toString());
			jsonObject.put("interior_remarks", etVIR.getText().toString());
			jsonObject.put("wheels_remarks", etWR.getText().toString());
			jsonObject.put("suspension_brake_remarks", etSBR.getText()
					.toString());
			jsonObject.put("sys_func_remarks", etSFR.getText().toString());
			jsonObject.put("hood_bonnet_remarks", etHBR.getText().toString());
			jsonObject.put("vehi_doc_remarks", etVDR.getText().toString());
			// The insurance validity and last service values also come from button labels.
			jsonObject.put("insurance_validity", butIV1.getText().toString());
			jsonObject
					.put("vehi_last_service", butVLS1.getText().toString());
			jsonObject.put("service_book", butSB);
			jsonObject.put("bank_noc", butBNOC);

		} catch (JSONException e1) {
			e1.printStackTrace();
		}
		return jsonObject;
	}

	// load next
	public static void loadNext() {
		// String concatenation prints "null" for either unset value instead of failing.
		Log.e(TAG, Mainscreen.strComp_Name + Mainscreen.strVehiType);
		// The alert is raised on res before the transaction, so it is queued ahead of the screen
		// change.
		Util.alertMessage(res, "Valuation Completed...");

		MyJobFragment myJObFragment = new MyJobFragment();
		// The transaction uses the shared static manager, not this fragment's own, which is why
		// this method can stay static.
		FragmentTransaction ft = fragmentM.beginTransaction();
		// replace removes whatever fragment is currently in R.id.frame and shows a fresh
		// MyJobFragment.
		ft.replace(R.id.frame, myJObFragment);
		// commit is asynchronous, so the swap happens later on the main thread. It throws
		// IllegalStateException if called after the activity has saved its state.
		ft.commit();

	}

}
