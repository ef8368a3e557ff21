package co.in.telvotia.valuation.autoinspekt.fragment.stepthree;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import co.in.telvotia.valuation.autoinspekt.autoinspekt.Mainscreen;
import co.in.telvotia.valuation.autoinspekt.autoinspekt.R;
import co.in.telvotia.valuation.autoinspekt.mvc.view.valuation.CommonStepFragment;
import org.json.JSONObject;

/**
 * Holds the static inspection values and view fields of this step and fills them
 * from a JSON object.
 */
public class RetailBCFWValuationStepThree extends CommonStepFragment implements View.OnClickListener {
    /**
     * All values and views here are static, so one set is shared by every instance of this
     * fragment, and each call to jsonToText replaces what the previous call left. Each String
     * holds the raw optString value of one inspected item; a key absent from the JSON leaves an
     * empty string, never null.
     */
    static String butA;
    static String butAAC;
    static String butABS;
    static String butACB;
    static String butACC;
    static String butAW;
    static String butAirBag;
    static String butBC;
    static String butBCHP;
    static String butBFL;
    static String butBI;
    static String butBNOC;
    static String butBatteryC;
    static String butBoot;
    static String butCC;
    static String butCFM;
    static String butCL;
    static String butCLKLE;
    static String butCSA;
    static String butCVF;
    static String butCool;
    static String butD;
    static String butDPH;
    static String butEC;
    static String butEO;
    static String butES;
    static String butESP;
    static String butFB;
    static String butFBU;
    static String butFCV;
    static String butFDP;
    static String butFL;
    static String butFSA;
    static String butFogL;
    static String butHB;
    static String butHL;
    static String butHLTL;
    static String butHeater;
    static String butHorn;
    static String butIFS;
    static String butILC;
    static String butIPL;
    static String butIT;
    /**
     * This Button, butNOT1, butVLS1 and the EditTexts below must already hold views when
     * jsonToText runs. A null one throws NullPointerException at its setText and stops the load
     * partway, after the earlier static values were already overwritten.
     */
    static Button butIV1;
    static String butInsT;
    static String butJTA;
    static String butLHA;
    static String butLHF;
    static String butLHFD;
    static String butLHQP;
    static String butLHRD;
    static String butLP;
    static String butMS;
    static String butNOO;
    static Button butNOT1;
    static String butOA;
    static String butOFL;
    static String butPC;
    static String butPFO;
    static String butPO;
    static String butPSA;
    static String butPW;
    static String butPedal;
    static String butPillars;
    static String butR;
    static String butRB;
    static String butRBum;
    static String butRCS;
    static String butRDS;
    static String butRG;
    static String butRHA;
    static String butRHF;
    static String butRHFD;
    static String butRHQP;
    static String butRHRD;
    static String butRL;
    static String butRPA;
    static String butRSA;
    static String butRVMC;
    static String butRoof;
    static String butS;
    static String butSB;
    static String butSBA;
    static String butSM;
    static String butSSBC;
    static String butSTC;
    static String butSVM;
    static String butTC;
    static String butTranC;
    static String butUC;
    static String butUS;
    static Button butVLS1;
    static String butVSL;
    static String butW;
    static String butWAB;
    static String butWF;
    static String butWSA;
    /**
     * The fields ending in C receive estimated cost text and the others receive remarks. Both are
     * set verbatim as strings with no number parsing, so whatever text the JSON holds is shown as
     * is.
     */
    static EditText etHBR;
    static EditText etHBRC;
    static EditText etSBR;
    static EditText etSBRC;
    static EditText etSFR;
    static EditText etSFRC;
    static EditText etVDR;
    static EditText etVER;
    static EditText etVERC;
    static EditText etVIR;
    static EditText etVIRC;
    static EditText etWR;
    static EditText etWRC;

    /**
     * Reads the stored values from the JSON object, sets the text of the cost, remark
     * and date fields, and marks the selected option of each inspected item with
     * setBackDrawable (a zero id stands for an option the item does not have).
     */
    public static void jsonToText(JSONObject jsonObject) {
        // Overwrites the lead id held statically by Mainscreen, so anything that reads
        // Mainscreen.strLeadId afterwards sees this record's lead, or an empty string if lead_id
        // is absent.
        Mainscreen.strLeadId = jsonObject.optString("lead_id");
        butFB = jsonObject.optString("body_front");
        butLP = jsonObject.optString("license_plate");
        butFBU = jsonObject.optString("bumper_front");
        butRHF = jsonObject.optString("body_rh");
        butRHFD = jsonObject.optString("rh_front_door");
        butRHRD = jsonObject.optString("rh_rear_door");
        butRHQP = jsonObject.optString("rh_quarter_panel");
        butRB = jsonObject.optString("running_board");
        butBoot = jsonObject.optString("boot");
        butRBum = jsonObject.optString("bumper_rear");
        butLHQP = jsonObject.optString("lh_quarter_panel");
        butLHRD = jsonObject.optString("lh_rear_door");
        butLHFD = jsonObject.optString("lh_front_door");
        butLHF = jsonObject.optString("body_lh");
        butWF = jsonObject.optString("windshield_front");
        butRG = jsonObject.optString("rear_glass");
        butRoof = jsonObject.optString("roof");
        butPillars = jsonObject.optString("pillars");
        butSVM = jsonObject.optString("side_view_mirrors");
        butFL = jsonObject.optString("fuel_lid");
        butPO = jsonObject.optString("paint_overspray");
        butPFO = jsonObject.optString("paint_peeloff");
        butPC = jsonObject.optString("paint_cond");
        butS = jsonObject.optString("steering");
        butDPH = jsonObject.optString("door_panel_n_hinges");
        butD = jsonObject.optString("dashboard");
        butIT = jsonObject.optString("interior_trims");
        butCSA = jsonObject.optString("combination_switch_assembly");
        butSSBC = jsonObject.optString("seats");
        butAAC = jsonObject.optString("accessories_audio_covers");
        butHB = jsonObject.optString("hand_brake");
        butPedal = jsonObject.optString("pedals");
        butHorn = jsonObject.optString("horn");
        butCFM = jsonObject.optString("carpet_floor_mat");
        butOA = jsonObject.optString("odometer_assembly");
        butHL = jsonObject.optString("hazard_lights");
        butCLKLE = jsonObject.optString("central_lock_keyless_entry");
        butCC = jsonObject.optString("cruise_control");
        butBC = jsonObject.optString("boot_condition");
        butJTA = jsonObject.optString("jack_tommy_available");
        butWSA = jsonObject.optString("wheel_spanner_available");
        butRVMC = jsonObject.optString("rear_view_mirror_camera");
        // Each key string must match the stored spelling exactly, as with "upholstrey" here and
        // "coolent_level" below. A changed spelling makes optString return an empty string and the
        // item loses its value.
        butUS = jsonObject.optString("upholstrey");
        // The tyre count is not a choice passed to setBackDrawable. It only becomes the label of
        // the butNOT1 button, so it is read into a local rather than a static field.
        String noOfTyres = jsonObject.optString("no_of_tyres");
        butNOT1.setText(noOfTyres);
        butTC = jsonObject.optString("tyre_condition");
        butSTC = jsonObject.optString("spare_tyre_cond");
        butAW = jsonObject.optString("alloy_wheels");
        butFSA = jsonObject.optString("front_strut_assembly");
        butSBA = jsonObject.optString("steering_box_assembly");
        butPSA = jsonObject.optString("power_steering_assembly");
        butRSA = jsonObject.optString("rear_shock_assembly");
        butFDP = jsonObject.optString("front_discs_pads");
        butRDS = jsonObject.optString("rear_drums_shoes");
        butEC = jsonObject.optString("engine_condition");
        butTranC = jsonObject.optString("trans_condition");
        butACB = jsonObject.optString("ac_blower");
        butCool = jsonObject.optString("cooling");
        butHeater = jsonObject.optString("heater");
        butABS = jsonObject.optString("abs");
        butAirBag = jsonObject.optString("airbags");
        butESP = jsonObject.optString("esp");
        butRPA = jsonObject.optString("reverse_park_assist");
        butSM = jsonObject.optString("starter");
        butA = jsonObject.optString("alternator");
        butACC = jsonObject.optString("ac_compressor");
        butWAB = jsonObject.optString("wiper_assembly_blades");
        butBatteryC = jsonObject.optString("battery_condition");
        butIFS = jsonObject.optString("ignition_n_fuel_system");
        butHLTL = jsonObject.optString("head_n_tail_lamp");
        butFogL = jsonObject.optString("fog_lamps");
        butRL = jsonObject.optString("remote_lock");
        butIPL = jsonObject.optString("indicators_parking_lamp");
        butILC = jsonObject.optString("interior_light_check");
        butPW = jsonObject.optString("power_window");
        butMS = jsonObject.optString("music_system");
        butBI = jsonObject.optString("bonnet_interior");
        butLHA = jsonObject.optString("lh_apron");
        butRHA = jsonObject.optString("rh_apron");
        butR = jsonObject.optString("radiator");
        butW = jsonObject.optString("wiring");
        butBFL = jsonObject.optString("brake_fluid_level");
        butEO = jsonObject.optString("engine_oil");
        butOFL = jsonObject.optString("oil_fluid_leakages");
        butCL = jsonObject.optString("coolent_level");
        butBCHP = jsonObject.optString("brake_coolant_hose_pipes");
        butUC = jsonObject.optString("under_carriage");
        butCVF = jsonObject.optString("chassis_n_frame");
        butES = jsonObject.optString("exhaust_system");
        butInsT = jsonObject.optString("insurance_type");
        butRCS = jsonObject.optString("rc_status");
        butNOO = jsonObject.optString("owners");
        butFCV = jsonObject.optString("fc_validity");
        butVSL = jsonObject.optString("vehicle_service_log");
        // Cost and remark values go straight into the EditTexts. Unlike the item choices they are
        // not kept in static Strings, so the views are their only holder after this call.
        etVERC.setText(jsonObject.optString("estimate_cost_exterior"));
        etVIRC.setText(jsonObject.optString("estimate_cost_interior"));
        etWRC.setText(jsonObject.optString("estimate_cost_wheel"));
        etSBRC.setText(jsonObject.optString("estimate_cost_suspension_brake"));
        etSFRC.setText(jsonObject.optString("estimate_cost_sys_func"));
        etHBRC.setText(jsonObject.optString("estimate_cost_hood_bonet"));
        etVER.setText(jsonObject.optString("extr_remarks"));
        etVIR.setText(jsonObject.optString("interior_remarks"));
        etWR.setText(jsonObject.optString("wheels_remarks"));
        etSBR.setText(jsonObject.optString("suspension_brake_remarks"));
        etSFR.setText(jsonObject.optString("sys_func_remarks"));
        etHBR.setText(jsonObject.optString("hood_bonnet_remarks"));
        etVDR.setText(jsonObject.optString("vehi_doc_remarks"));
        // Insurance validity and last service date are likewise written only as button labels,
        // with no static String behind them.
        butIV1.setText(jsonObject.optString("insurance_validity"));
        butVLS1.setText(jsonObject.optString("vehi_last_service"));
        // Service book and bank NOC are read after the text fields. They still come before their
        // setBackDrawable calls at the end, and that is the only order these two values need.
        butSB = jsonObject.optString("service_book");
        butBNOC = jsonObject.optString("bank_noc");
        // Every call below reads the static String assigned above, so all assignments must run
        // first. A call moved above its assignment would mark the option from the previously
        // loaded record instead of this one. The ids follow option order, first to fifth, for each
        // item.
        setBackDrawable(butFB, R.id.butFB1, R.id.butFB2, R.id.butFB3, R.id.butFB4, R.id.butFB5);
        setBackDrawable(butLP, R.id.butLP1, R.id.butLP2, R.id.butLP3, R.id.butLP4, R.id.butLP5);
        setBackDrawable(butFBU, R.id.butFBU1, R.id.butFBU2, R.id.butFBU3, R.id.butFBU4, R.id.butFBU5);
        setBackDrawable(butRHF, R.id.butRHF1, R.id.butRHF2, R.id.butRHF3, R.id.butRHF4, R.id.butRHF5);
        setBackDrawable(butRHFD, R.id.butRHFD1, R.id.butRHFD2, R.id.butRHFD3, R.id.butRHFD4, R.id.butRHFD5);
        setBackDrawable(butRHRD, R.id.butRHRD1, R.id.butRHRD2, R.id.butRHRD3, R.id.butRHRD4, R.id.butRHRD5);
        setBackDrawable(butRHQP, R.id.butRHQP1, R.id.butRHQP2, R.id.butRHQP3, R.id.butRHQP4, R.id.butRHQP5);
        setBackDrawable(butRB, R.id.butRB1, R.id.butRB2, R.id.butRB3, R.id.butRB4, R.id.butRB5);
        setBackDrawable(butBoot, R.id.butBoot1, R.id.butBoot2, R.id.butBoot3, R.id.butBoot4, R.id.butBoot5);
        setBackDrawable(butRBum, R.id.butRBum1, R.id.butRBum2, R.id.butRBum3, R.id.butRBum4, R.id.butRBum5);
        setBackDrawable(butLHQP, R.id.butLHQP1, R.id.butLHQP2, R.id.butLHQP3, R.id.butLHQP4, R.id.butLHQP5);
        setBackDrawable(butLHRD, R.id.butLHRD1, R.id.butLHRD2, R.id.butLHRD3, R.id.butLHRD4, R.id.butLHRD5);
        setBackDrawable(butLHFD, R.id.butLHFD1, R.id.butLHFD2, R.id.butLHFD3, R.id.butLHFD4, R.id.butLHFD5);
        setBackDrawable(butLHF, R.id.butLHF1, R.id.butLHF2, R.id.butLHF3, R.id.butLHF4, R.id.butLHF5);
        setBackDrawable(butWF, R.id.butWF1, R.id.butWF2, R.id.butWF3, R.id.butWF4, R.id.butWF5);
        setBackDrawable(butRG, R.id.butRG1, R.id.butRG2, R.id.butRG3, R.id.butRG4, R.id.butRG5);
        setBackDrawable(butRoof, R.id.butRoof1, R.id.butRoof2, R.id.butRoof3, R.id.butRoof4, R.id.butRoof5);
        setBackDrawable(butPillars, R.id.butPillars1, R.id.butPillars2, R.id.butPillars3, R.id.butPillars4, R.id.butPillars5);
        setBackDrawable(butSVM, R.id.butSVM1, R.id.butSVM2, R.id.butSVM3, R.id.butSVM4, R.id.butSVM5);
        setBackDrawable(butFL, R.id.butFL1, R.id.butFL2, R.id.butFL3, R.id.butFL4, R.id.butFL5);
        setBackDrawable(butPO, R.id.butPO1, R.id.butPO2, R.id.butPO3, R.id.butPO4, R.id.butPO5);
        setBackDrawable(butPFO, R.id.butPFO1, R.id.butPFO2, R.id.butPFO3, R.id.butPFO4, R.id.butPFO5);
        setBackDrawable(butPC, R.id.butPC1, R.id.butPC2, R.id.butPC3, R.id.butPC4, R.id.butPC5);
        setBackDrawable(butS, R.id.butS1, R.id.butS2, R.id.butS3, R.id.butS4, R.id.butS5);
        setBackDrawable(butDPH, R.id.butDPH1, R.id.butDPH2, R.id.butDPH3, R.id.butDPH4, R.id.butDPH5);
        setBackDrawable(butD, R.id.butD1, R.id.butD2, R.id.butD3, R.id.butD4, R.id.butD5);
        setBackDrawable(butIT, R.id.butIT1, R.id.butIT2, R.id.butIT3, R.id.butIT4, R.id.butIT5);
        setBackDrawable(butCSA, R.id.butCSA1, R.id.butCSA2, R.id.butCSA3, R.id.butCSA4, R.id.butCSA5);
        setBackDrawable(butSSBC, R.id.butSSBC1, R.id.butSSBC2, R.id.butSSBC3, R.id.butSSBC4, R.id.butSSBC5);
        setBackDrawable(butAAC, R.id.butAAC1, R.id.butAAC2, R.id.butAAC3, R.id.butAAC4, R.id.butAAC5);
        setBackDrawable(butHB, R.id.butHB1, R.id.butHB2, R.id.butHB3, R.id.butHB4, R.id.butHB5);
        setBackDrawable(butPedal, R.id.butPedal1, R.id.butPedal2, R.id.butPedal3, R.id.butPedal4, R.id.butPedal5);
        setBackDrawable(butHorn, R.id.butHorn1, R.id.butHorn2, R.id.butHorn3, R.id.butHorn4, R.id.butHorn5);
        setBackDrawable(butCFM, R.id.butCFM1, R.id.butCFM2, R.id.butCFM3, R.id.butCFM4, R.id.butCFM5);
        setBackDrawable(butOA, R.id.butOA1, R.id.butOA2, R.id.butOA3, R.id.butOA4, R.id.butOA5);
        setBackDrawable(butHL, R.id.butHL1, R.id.butHL2, R.id.butHL3, R.id.butHL4, R.id.butHL5);
        setBackDrawable(butCLKLE, R.id.butCLKLE1, R.id.butCLKLE2, R.id.butCLKLE3, R.id.butCLKLE4, R.id.butCLKLE5);
        // Items given ids for only the first two options, such as cruise control, jack and tommy,
        // wheel spanner, alloy wheels, ABS, airbags, ESP and reverse park assist, have two
        // choices. The three trailing zeros fill the fixed five-id argument list.
        setBackDrawable(butCC, R.id.butCC1, R.id.butCC2, 0, 0, 0);
        setBackDrawable(butBC, R.id.butBC1, R.id.butBC2, R.id.butBC3, R.id.butBC4, R.id.butBC5);
        setBackDrawable(butJTA, R.id.butJTA1, R.id.butJTA2, 0, 0, 0);
        setBackDrawable(butWSA, R.id.butWSA1, R.id.butWSA2, 0, 0, 0);
        setBackDrawable(butRVMC, R.id.butRVMC1, R.id.butRVMC2, R.id.butRVMC3, R.id.butRVMC4, R.id.butRVMC5);
        setBackDrawable(butUS, R.id.butUS1, R.id.butUS2, R.id.butUS3, R.id.butUS4, R.id.butUS5);
        setBackDrawable(butTC, R.id.butTC1, R.id.butTC2, R.id.butTC3, R.id.butTC4, R.id.butTC5);
        setBackDrawable(butSTC, R.id.butSTC1, R.id.butSTC2, R.id.butSTC3, R.id.butSTC4, R.id.butSTC5);
        setBackDrawable(butAW, R.id.butAW1, R.id.butAW2, 0, 0, 0);
        setBackDrawable(butFSA, R.id.butFSA1, R.id.butFSA2, R.id.butFSA3, R.id.butFSA4, R.id.butFSA5);
        setBackDrawable(butSBA, R.id.butSBA1, R.id.butSBA2, R.id.butSBA3, R.id.butSBA4, R.id.butSBA5);
        setBackDrawable(butPSA, R.id.butPSA1, R.id.butPSA2, R.id.butPSA3, R.id.butPSA4, R.id.butPSA5);
        setBackDrawable(butRSA, R.id.butRSA1, R.id.butRSA2, R.id.butRSA3, R.id.butRSA4, R.id.butRSA5);
        setBackDrawable(butFDP, R.id.butFDP1, R.id.butFDP2, R.id.butFDP3, R.id.butFDP4, R.id.butFDP5);
        setBackDrawable(butRDS, R.id.butRDS1, R.id.butRDS2, R.id.butRDS3, R.id.butRDS4, R.id.butRDS5);
        setBackDrawable(butEC, R.id.butEC1, R.id.butEC2, R.id.butEC3, R.id.butEC4, R.id.butEC5);
        setBackDrawable(butTranC, R.id.butTranC1, R.id.butTranC2, R.id.butTranC3, R.id.butTranC4, R.id.butTranC5);
        setBackDrawable(butACB, R.id.butACB1, R.id.butACB2, R.id.butACB3, R.id.butACB4, R.id.butACB5);
        setBackDrawable(butCool, R.id.butCool1, R.id.butCool2, R.id.butCool3, R.id.butCool4, R.id.butCool5);
        setBackDrawable(butHeater, R.id.butHeater1, R.id.butHeater2, R.id.butHeater3, R.id.butHeater4, R.id.butHeater5);
        setBackDrawable(butABS, R.id.butABS1, R.id.butABS2, 0, 0, 0);
        setBackDrawable(butAirBag, R.id.butAirBag1, R.id.butAirBag2, 0, 0, 0);
        setBackDrawable(butESP, R.id.butESP1, R.id.butESP2, 0, 0, 0);
        setBackDrawable(butRPA, R.id.butRPA1, R.id.butRPA2, 0, 0, 0);
        setBackDrawable(butSM, R.id.butSM1, R.id.butSM2, R.id.butSM3, R.id.butSM4, R.id.butSM5);
        setBackDrawable(butA, R.id.butA1, R.id.butA2, R.id.butA3, R.id.butA4, R.id.butA5);
        setBackDrawable(butACC, R.id.butACC1, R.id.butACC2, R.id.butACC3, R.id.butACC4, R.id.butACC5);
        setBackDrawable(butWAB, R.id.butWAB1, R.id.butWAB2, R.id.butWAB3, R.id.butWAB4, R.id.butWAB5);
        setBackDrawable(butBatteryC, R.id.butBatteryC1, R.id.butBatteryC2, R.id.butBatteryC3, R.id.butBatteryC4, R.id.butBatteryC5);
        setBackDrawable(butIFS, R.id.butIFS1, R.id.butIFS2, R.id.butIFS3, R.id.butIFS4, R.id.butIFS5);
        setBackDrawable(butHLTL, R.id.butHLTL1, R.id.butHLTL2, R.id.butHLTL3, R.id.butHLTL4, R.id.butHLTL5);
        setBackDrawable(butFogL, R.id.butFogL1, R.id.butFogL2, R.id.butFogL3, R.id.butFogL4, R.id.butFogL5);
        setBackDrawable(butRL, R.id.butRL1, R.id.butRL2, R.id.butRL3, R.id.butRL4, R.id.butRL5);
        setBackDrawable(butIPL, R.id.butIPL1, R.id.butIPL2, R.id.butIPL3, R.id.butIPL4, R.id.butIPL5);
        setBackDrawable(butILC, R.id.butILC1, R.id.butILC2, R.id.butILC3, R.id.butILC4, R.id.butILC5);
        setBackDrawable(butPW, R.id.butPW1, R.id.butPW2, R.id.butPW3, R.id.butPW4, R.id.butPW5);
        setBackDrawable(butMS, R.id.butMS1, R.id.butMS2, R.id.butMS3, R.id.butMS4, R.id.butMS5);
        setBackDrawable(butBI, R.id.butBI1, R.id.butBI2, R.id.butBI3, R.id.butBI4, R.id.butBI5);
        setBackDrawable(butLHA, R.id.butLHA1, R.id.butLHA2, R.id.butLHA3, R.id.butLHA4, R.id.butLHA5);
        setBackDrawable(butRHA, R.id.butRHA1, R.id.butRHA2, R.id.butRHA3, R.id.butRHA4, R.id.butRHA5);
        setBackDrawable(butR, R.id.butR1, R.id.butR2, R.id.butR3, R.id.butR4, R.id.butR5);
        setBackDrawable(butW, R.id.butW1, R.id.butW2, R.id.butW3, R.id.butW4, R.id.butW5);
        setBackDrawable(butBFL, R.id.butBFL1, R.id.butBFL2, R.id.butBFL3, R.id.butBFL4, R.id.butBFL5);
        setBackDrawable(butEO, R.id.butEO1, R.id.butEO2, R.id.butEO3, R.id.butEO4, R.id.butEO5);
        setBackDrawable(butOFL, R.id.butOFL1, R.id.butOFL2, R.id.butOFL3, R.id.butOFL4, R.id.butOFL5);
        setBackDrawable(butCL, R.id.butCL1, R.id.butCL2, R.id.butCL3, R.id.butCL4, R.id.butCL5);
        setBackDrawable(butBCHP, R.id.butBCHP1, R.id.butBCHP2, R.id.butBCHP3, R.id.butBCHP4, R.id.butBCHP5);
        setBackDrawable(butUC, R.id.butUC1, R.id.butUC2, R.id.butUC3, R.id.butUC4, R.id.butUC5);
        setBackDrawable(butCVF, R.id.butCVF1, R.id.butCVF2, R.id.butCVF3, R.id.butCVF4, R.id.butCVF5);
        setBackDrawable(butES, R.id.butES1, R.id.butES2, R.id.butES3, R.id.butES4, R.id.butES5);
        setBackDrawable(butInsT, R.id.butInsT1, R.id.butInsT2, 0, 0, 0);
        setBackDrawable(butRCS, R.id.butRCS1, R.id.butRCS2, 0, 0, 0);
        // Owners is the only item with three options, so only its last two ids are zero.
        setBackDrawable(butNOO, R.id.butNOO1, R.id.butNOO2, R.id.butNOO3, 0, 0);
        setBackDrawable(butFCV, R.id.butFCV1, R.id.butFCV2, 0, 0, 0);
        setBackDrawable(butVSL, R.id.butVSL1, R.id.butVSL2, 0, 0, 0);
        setBackDrawable(butSB, R.id.butSB1, R.id.butSB2, 0, 0, 0);
        setBackDrawable(butBNOC, R.id.butBNOC1, R.id.butBNOC2, 0, 0, 0);
    }
}
