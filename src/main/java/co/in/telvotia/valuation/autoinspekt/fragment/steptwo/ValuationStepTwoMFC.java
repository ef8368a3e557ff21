/*
 * Collects vehicle details for the second step of an MFC valuation and sends them on once they
 * pass local checks. Selectable rows open dialogs from ViewHelper whose callbacks hand the chosen
 * value to ViewHelper.setLabel along with that row's label, select icon and tick icon. The year of
 * manufacture, make, model and variant rows are handed to StepTwoMMVSelectionHelper instead.
 * Pressing Next runs validateAllFields, which checks every field, then builds a JSON payload with
 * jsonMake and passes it, with a prepared step-three fragment, to WebServicesCall.webCallNewFlow.
 * The screen name read from the arguments in onCreateView is forwarded to step three unchanged.
 */
package co.in.telvotia.valuation.autoinspekt.fragment.steptwo;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import co.in.telvotia.valuation.autoinspekt.autoinspekt.Mainscreen;
import co.in.telvotia.valuation.autoinspekt.autoinspekt.R;
import co.in.telvotia.valuation.autoinspekt.fragment.stepthree.ValuationStepThreeMFC;
import co.in.telvotia.valuation.autoinspekt.helper.StepTwoMMVSelectionHelper;
import co.in.telvotia.valuation.autoinspekt.helper.ViewHelper;
import co.in.telvotia.valuation.autoinspekt.mvc.view.valuation.CommonStepFragment;
import co.in.telvotia.valuation.autoinspekt.stepform.model.LeadStepData;
import co.in.telvotia.valuation.autoinspekt.util.Util;
import co.in.telvotia.valuation.autoinspekt.util.UtilsAI;
import co.in.telvotia.valuation.autoinspekt.util.WebServicesCall;

import java.util.HashMap;

import org.json.JSONObject;

public class ValuationStepTwoMFC extends CommonStepFragment implements View.OnClickListener {
    /**
     * Tag for the Log.e calls in jsonMake and validateAllFields.
     */
    private static final String TAG = ValuationStepTwoMFC.class.getSimpleName();

    /**
     * Fields annotated with BindView are filled by ButterKnife from the layout given by
     * getViewIdToInflate, and stay null until that binding has run.
     */
    @BindView(R.id.tvVehicleDetails)
    TextView tvVehicleDetails;

    @BindView(R.id.tvVehicleDetailStep)
    TextView tvVehicleDetailStep;

    @BindView(R.id.ivSelectVehiRegis)
    ImageView ivSelectVehiRegis;

    @BindView(R.id.tvVehiRegis)
    TextView tvVehiRegis;

    @BindView(R.id.ivTickVehiRegis)
    ImageView ivTickVehiRegis;

    @BindView(R.id.llVehiRegis)
    LinearLayout llVehiRegis;

    @BindView(R.id.llYearOfManufacture)
    LinearLayout llYearOfManufacture;

    @BindView(R.id.llMake)
    LinearLayout llMake;

    @BindView(R.id.llModel)
    LinearLayout llModel;

    @BindView(R.id.llVariant)
    LinearLayout llVariant;

    @BindView(R.id.llFuelType)
    LinearLayout llFuelType;

    @BindView(R.id.llRCStatus)
    LinearLayout llRCStatus;

    @BindView(R.id.llRemarks)
    LinearLayout llRemarks;

    @BindView(R.id.ivSelectYearOfManufacture)
    ImageView ivSelectYearOfManufacture;

    @BindView(R.id.ivTickYearOfManufacture)
    ImageView ivTickYearOfManufacture;

    @BindView(R.id.ivSelectMake)
    ImageView ivSelectMake;

    @BindView(R.id.ivTickMake)
    ImageView ivTickMake;

    @BindView(R.id.ivSelectModel)
    ImageView ivSelectModel;

    @BindView(R.id.ivTickModel)
    ImageView ivTickModel;

    @BindView(R.id.ivSelectVariant)
    ImageView ivSelectVariant;

    @BindView(R.id.ivTickVariant)
    ImageView ivTickVariant;

    @BindView(R.id.ivSelectFuelType)
    ImageView ivSelectFuelType;

    @BindView(R.id.ivTickFuelType)
    ImageView ivTickFuelType;

    @BindView(R.id.ivSelectRCStatus)
    ImageView ivSelectRCStatus;

    @BindView(R.id.ivTickRCStatus)
    ImageView ivTickRCStatus;

    @BindView(R.id.ivRemarks)
    ImageView ivRemarks;

    @BindView(R.id.ivSelectVehicleType)
    ImageView ivSelectVehicleType;

    @BindView(R.id.ivTickVehicleType)
    ImageView ivTickVehicleType;

    @BindView(R.id.llVehicleType)
    LinearLayout llVehicleType;

    @BindView(R.id.tvVehicleType)
    TextView tvVehicleType;

    @BindView(R.id.llVehicleRegMonthYear)
    LinearLayout llVehicleRegMonthYear;

    @BindView(R.id.tvRegistrationMonthYear)
    TextView tvRegistrationMonthYear;

    @BindView(R.id.ivSelectRegistrationMonthYear)
    ImageView ivSelectRegistrationMonthYear;

    @BindView(R.id.ivTickRegistrationMonthYear)
    ImageView ivTickRegistrationMonthYear;

    @BindView(R.id.tvColor)
    TextView tvColor;
    @BindView(R.id.llVehRegisterNo)
    LinearLayout llVehRegisterNo;
    @BindView(R.id.tvRCStatus)
    TextView tvRCStatus;
    @BindView(R.id.tvBDamageOcc)
    TextView tvBDamageOcc;
    @BindView(R.id.tvMake)
    TextView tvMake;
    @BindView(R.id.tvModel)
    TextView tvModel;
    @BindView(R.id.tvVariant)
    TextView tvVariant;
    @BindView(R.id.tvFuelType)
    TextView tvFuelType;
    @BindView(R.id.tvYearOfManufacture)
    TextView tvYearOfManufacture;

    @BindView(R.id.tvVehicleOwnership)
    TextView tvVehicleOwnership;

    @BindView(R.id.llVehicleOwnership)
    LinearLayout llVehicleOwnership;

    @BindView(R.id.ivSelectVehicleOwnership)
    ImageView ivSelectVehicleOwnership;

    @BindView(R.id.ivTickVehicleOwnership)
    ImageView ivTickVehicleOwnership;

    @BindView(R.id.llColor)
    LinearLayout llColor;

    @BindView(R.id.ivSelectColor)
    ImageView ivSelectColor;

    @BindView(R.id.ivTickColor)
    ImageView ivTickColor;

    /**
     * Not part of the empty-field check in validateAllFields; its text is only checked by UtilsAI
     * isValidRegNumber.
     */
    @BindView(R.id.etVehRegNumber)
    EditText etVehRegNumber;

    @BindView(R.id.ivSelectVehRegNumber)
    ImageView ivSelectVehRegNumber;

    @BindView(R.id.ivTickVehRegNumber)
    ImageView ivTickVehRegNumber;

    @BindView(R.id.etRemarks)
    EditText etRemarks;

    @BindView(R.id.etFranchiseeName)
    EditText etFranchiseeName;

    @BindView(R.id.ivSelectFranchiseeName)
    ImageView ivSelectFranchiseeName;

    @BindView(R.id.ivSelectFranchiseeAddress)
    ImageView ivSelectFranchiseeAddress;

    @BindView(R.id.etFranchiseeAddress)
    EditText etFranchiseeAddress;

    @BindView(R.id.llFranchiseeName)
    LinearLayout llFranchiseeName;

    @BindView(R.id.llFranchiseeAddress)
    LinearLayout llFranchiseeAddress;

    @BindView(R.id.llEngineNumber)
    LinearLayout llEngineNumber;

    @BindView(R.id.ivTickEngineNumber)
    ImageView ivTickEngineNumber;

    @BindView(R.id.ivSelectEngineNumber)
    ImageView ivSelectEngineNumber;

    @BindView(R.id.etEngineNumber)
    EditText etEngineNumber;

    @BindView(R.id.llChassisNumber)
    LinearLayout llChassisNumber;

    @BindView(R.id.ivTickChassisNumber)
    ImageView ivTickChassisNumber;

    @BindView(R.id.ivSelectChassisNumber)
    ImageView ivSelectChassisNumber;

    @BindView(R.id.etChassisNumber)
    EditText etChassisNumber;

    @BindView(R.id.llOdometerReadingCurrent)
    LinearLayout llOdometerReadingCurrent;

    @BindView(R.id.ivTickOdoReadingCurrent)
    ImageView ivTickOdoReadingCurrent;

    @BindView(R.id.ivSelectOdoReadingCurrent)
    ImageView ivSelectOdoReadingCurrent;

    @BindView(R.id.etOdoReadingCurrent)
    EditText etOdoReadingCurrent;

    @BindView(R.id.btnNext)
    Button btnNext;

    /**
     * Owns the year of manufacture, make, model and variant rows; it is built in initView and
     * later asked by validateAllFields whether its mandatory fields are selected.
     */
    private StepTwoMMVSelectionHelper stepTwoMMVSelectionHelper;

    /**
     * Both are captured in initView and used by every dialog and alert, so they are null until
     * initView has run.
     */
    private Context context;
    private Activity activity;
    /**
     * Rebuilt on every jsonMake call, mapping month numbers 1 to 12 to English month names.
     */
    private HashMap<Integer, String> regdmonth;

    /**
     * Starts empty and keeps that value when the fragment has no arguments; otherwise set in
     * onCreateView and passed on to step three.
     */
    private String screenName = "";

    @Override
    protected int getViewIdToInflate() {
        return R.layout.valuation_step_two_mfc;
    }

    @Override
    protected boolean validateStepData(LeadStepData currentData) {
        return false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Must be read before super.onCreateView so screenName is set early. If the key is missing
        // the default "ai_2w_mfc_imgs" is used; if there is no bundle at all screenName stays "".
        Bundle bundle = getArguments();
        if (bundle != null) {
            screenName = bundle.getString("steponescreenjsonname", "ai_2w_mfc_imgs");
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected void initView(View rootView) {
        context = getContext();
        activity = getActivity();
        // Uses the static Mainscreen.strCategory as it stands at this moment, together with the
        // views of the four rows the helper manages.
        stepTwoMMVSelectionHelper = new StepTwoMMVSelectionHelper(Mainscreen.strCategory, llYearOfManufacture, tvYearOfManufacture, ivSelectYearOfManufacture,
                ivTickYearOfManufacture, llMake, tvMake, ivSelectMake, ivTickMake, llModel, tvModel, ivSelectModel, ivTickModel,
                llVariant, tvVariant, ivSelectVariant, ivTickVariant,activity);
        // Runs right after construction so the helper can set up its rows before the user
        // interacts with them.
        stepTwoMMVSelectionHelper.initialize();

        //Set click listeners for the selectable fields
        setClickListeners(llVehicleType, llVehicleRegMonthYear, llColor, llRCStatus, llFuelType, llVehicleOwnership);
        // Next shares the same onClick dispatcher as the rows registered just above.
        btnNext.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        // Dispatches on view id, with one case for each row passed to setClickListeners and one
        // for btnNext.
        switch (v.getId()) {
            case R.id.llVehicleType:
                // This dialog gets a single array, so the callback uses only the chosen value for
                // the label.
                String[] vehiType = {"Private", "Commercial"};

                new ViewHelper().setAlertDialogSearch(activity,context, "Vehicle type", vehiType,
                        (key, value) -> new ViewHelper().setLabel(value, tvVehicleType, ivSelectVehicleType, ivTickVehicleType));
                break;
            case R.id.llVehicleRegMonthYear:
                // jsonMake later splits this label on "/" and expects a numeric month before it
                // and the year after it, for example "3/2019".
                new ViewHelper().setDate(activity,
                        (key, value) -> new ViewHelper().setLabel(value, tvRegistrationMonthYear, ivSelectRegistrationMonthYear, ivTickRegistrationMonthYear));
                break;
            case R.id.llColor:
                String[] color1 = {"White", "Silver", "Beige", "Brown", "Grey", "Black", "Red", "Blue", "Green", "Gold", "Yellow", "Others"};
                new ViewHelper().setAlertDialogSearch(activity,context, "Color", color1, (key, value) -> new ViewHelper().setLabel(value, tvColor, ivSelectColor, ivTickColor));
                break;
            case R.id.llFuelType:
                // Keys and labels pair up by position, so choosing "Petrol" gives key "4". The key
                // is stored as the view's tag and the label as its text, but jsonMake sends only
                // the text.
                String[] keyfuel = {"1", "2", "3", "4", "5", "6"};
                String[] valuefuel = {"None", "Diesel", "Electric", "Petrol", "LPG", "CNG"};
                new ViewHelper().setAlertDialogSearch(activity,context, "Fuel Type", valuefuel, keyfuel, (key, value) -> {
                    new ViewHelper().setTag(key, tvFuelType);
                    new ViewHelper().setLabel(value, tvFuelType, ivSelectFuelType, ivTickFuelType);
                });
                break;
            case R.id.llRCStatus:
                // Same positional pairing as the fuel list, so "Xerox Copy" carries key "3" in the
                // tag while the text holds the label.
                String[] keyrc = {"1", "2", "3", "4", "5", "6"};
                String[] valuerc = {"Original", "Duplicate", "Xerox Copy", "None", "Yes", "No"};
                new ViewHelper().setAlertDialogSearch(activity,context, "RC Status", valuerc, keyrc, (key, value) -> {
                    new ViewHelper().setTag(key, tvRCStatus);
                    new ViewHelper().setLabel(value, tvRCStatus, ivSelectRCStatus, ivTickRCStatus);
                });
                break;
            case R.id.llVehicleOwnership:
                // A single array is passed here, so both the tag and the label come from whatever
                // key and value this overload hands back.
                String[] owners = {"1", "2", "3", "4", "5", "6"};
                new ViewHelper().setAlertDialogSearch(activity,context, "No of owners", owners,
                        (key, value) -> {
                            new ViewHelper().setTag(key, tvVehicleOwnership);
                            new ViewHelper().setLabel(value, tvVehicleOwnership, ivSelectVehicleOwnership, ivTickVehicleOwnership);
                        });
                break;
            case R.id.btnNext:
                // Any save or move to the next step happens only from inside validateAllFields.
                validateAllFields();
                break;
        }

    }


    /**
     * Reads the current text of every field into a flat JSON payload. The month lookup runs
     * outside the try block, so a registration label with no "/" or a non-numeric month throws
     * straight out of this method. Example: "03/2019" splits into "03" and "2019", parses to 3 and
     * gives "March".
     */
    private JSONObject jsonMake() {
        JSONObject jsonObject = new JSONObject();
        regdmonth = new HashMap<>();
        regdmonth.put(1,"January");
        regdmonth.put(2,"February");
        regdmonth.put(3,"March");
        regdmonth.put(4,"April");
        regdmonth.put(5,"May");
        regdmonth.put(6,"June");
        regdmonth.put(7,"July");
        regdmonth.put(8,"August");
        regdmonth.put(9,"September");
        regdmonth.put(10,"October");
        regdmonth.put(11,"November");
        regdmonth.put(12,"December");
        // A month outside 1 to 12 returns null from the map, and Android's JSONObject.put with a
        // null value removes the key, so reg_month is then left out.
        String regMonthName = regdmonth.get(Integer.parseInt(tvRegistrationMonthYear.getText().toString().split("/")[0]));
        // The try block only covers the put calls. If one of them fails, the error is logged and
        // the object is returned with the keys added before that point.
        try {
            // The lead id comes from the static field on Mainscreen, not from this fragment's
            // arguments.
            jsonObject.put("lead_id", Mainscreen.strLeadId);
            jsonObject.put("cus_name", etFranchiseeName.getText().toString());
            jsonObject.put("cus_address", etFranchiseeAddress.getText().toString());
            jsonObject.put("vehi_type", tvVehicleType.getText().toString());
            jsonObject.put("manufact_mon_year", tvYearOfManufacture.getText().toString());
            jsonObject.put("reg_month", regMonthName);
            // Uses the part after the first "/", so "03/2019" sends "2019" as reg_year.
            jsonObject.put("reg_year", tvRegistrationMonthYear.getText().toString().split("/")[1]);
            // Sends the visible label, for example "Diesel", not the numeric key kept in the tag.
            jsonObject.put("fuel", tvFuelType.getText().toString());
            jsonObject.put("reg_number", etVehRegNumber.getText().toString());
            jsonObject.put("owners", tvVehicleOwnership.getText().toString());
            jsonObject.put("make_name", tvMake.getText().toString());
            jsonObject.put("model_name",tvModel.getText().toString());
            jsonObject.put("variant_name", tvVariant.getText().toString());
            jsonObject.put("chassis_number", etChassisNumber.getText().toString());
            jsonObject.put("color", tvColor.getText().toString());
            jsonObject.put("engine_number", etEngineNumber.getText().toString());
            jsonObject.put("odo_mtr", etOdoReadingCurrent.getText().toString());
            jsonObject.put("rc_status", tvRCStatus.getText().toString());
            jsonObject.put("vehicle_summary", etRemarks.getText().toString());
        } catch (Exception e) {
            Log.e(TAG, "Exception: "+e.getMessage());
        }
        // Returned even when the try block failed part way.
        return jsonObject;
    }

    /**
     * Registers this fragment as the click listener on each group, so onClick must have a case for
     * each of them.
     */
    private void setClickListeners(ViewGroup... viewGroups) {
        for (ViewGroup viewGroup : viewGroups) {
            viewGroup.setOnClickListener(this);
        }
    }

    /**
     * Checks run in a fixed order, and the first failure shows an alert and returns. Only when
     * every check passes is the next fragment built and the web call made.
     */
    private void validateAllFields() {
        // Each field is trimmed first, so text made only of spaces counts as empty. The
        // registration number is not in this list. The helper must also report that its mandatory
        // fields are selected.
        if (!tvVehicleType.getText().toString().trim().equals("") &&
                !tvYearOfManufacture.getText().toString().trim().equals("") &&
                !tvMake.getText().toString().trim().equals("") &&
                !tvModel.getText().toString().trim().equals("") &&
                !tvVariant.getText().toString().trim().equals("") &&
                !tvVehicleOwnership.getText().toString().trim().equals("") &&
                !tvFuelType.getText().toString().trim().equals("") &&
                !tvRegistrationMonthYear.getText().toString().trim().equals("") &&
                !tvColor.getText().toString().trim().equals("") &&
                !tvRCStatus.getText().toString().trim().equals("") &&
                !etRemarks.getText().toString().trim().equals("") &&
                !etFranchiseeName.getText().toString().trim().equals("") &&
                !etFranchiseeAddress.getText().toString().trim().equals("") &&
                !etEngineNumber.getText().toString().trim().equals("") &&
                !etChassisNumber.getText().toString().trim().equals("") &&
                !etOdoReadingCurrent.getText().toString().trim().equals("") && stepTwoMMVSelectionHelper.areMandatoryFieldsSelectedOrNot()) {

            // The alert text shows the accepted forms, such as a plate number or the literal
            // values "NA" and "UNREG".
            if (!UtilsAI.Companion.isValidRegNumber(etVehRegNumber.getText().toString().trim())) {
                Util.alertMessage(activity, "Please enter correct registration number. Ex:TN70SS5469, NA, UNREG");
                return;
            }
            // The length is measured after trimming, so "ABC1234" with 7 characters passes and
            // "AB12345 " with trailing spaces is trimmed to 7 and also passes.
            if (etEngineNumber.getText().toString().trim().length()<7) {
                Util.alertMessage(activity, "Please enter correct engine no(min is 7 char)");
                return;
            }
            if (etChassisNumber.getText().toString().trim().length()<7) {
                Util.alertMessage(activity, "Please enter correct chassis no(min is 7 char)");
                return;
            }
            // If parsing fails, including values beyond the int range, a message is shown and the
            // step stops here.
            int odometerValue = 0;
            try {
                odometerValue = Integer.parseInt(etOdoReadingCurrent.getText().toString().trim());
            } catch (Exception e) {
                Log.e(TAG, "onClick: "+e.getMessage());
                Util.alertMessage(activity, "Please enter correct odometer reading");
                return;
            }
            // Only values above 500000 are rejected, so exactly 500000 is accepted.
            if (odometerValue> 500000) {
                Util.alertMessage(activity, "Odometer reading should be below 500000");
                return;
            }
            // The next fragment gets the same screenName so the later steps use the same screen
            // name.
            ValuationStepThreeMFC valuationStepThreeMFC = new ValuationStepThreeMFC();
            Bundle bundle = new Bundle();
            bundle.putString("steponescreenjsonname", screenName);
            valuationStepThreeMFC.setArguments(bundle);
            // The payload is built here, after every check has passed, and passed with the label
            // "MFCStep2" and the prepared step-three fragment.
            WebServicesCall.webCallNewFlow(activity, context, jsonMake(), "MFCStep2", valuationStepThreeMFC);
        } else {
            // Every field's hint turns red, not only the empty ones. Hints show only while a field
            // has no text, so in practice the red shows on the empty fields. The registration
            // number field is coloured here too even though it is not in the empty-field check.
            tvVehicleType.setHintTextColor(getResources().getColor(com.talmeria.aiviewcamera.R.color.red));
            tvYearOfManufacture.setHintTextColor(getResources().getColor(com.talmeria.aiviewcamera.R.color.red));
            tvMake.setHintTextColor(getResources().getColor(com.talmeria.aiviewcamera.R.color.red));
            tvModel.setHintTextColor(getResources().getColor(com.talmeria.aiviewcamera.R.color.red));
            tvVariant.setHintTextColor(getResources().getColor(com.talmeria.aiviewcamera.R.color.red));
            tvVehicleOwnership.setHintTextColor(getResources().getColor(com.talmeria.aiviewcamera.R.color.red));
            tvFuelType.setHintTextColor(getResources().getColor(com.talmeria.aiviewcamera.R.color.red));
            tvRegistrationMonthYear.setHintTextColor(getResources().getColor(com.talmeria.aiviewcamera.R.color.red));

            tvColor.setHintTextColor(getResources().getColor(com.talmeria.aiviewcamera.R.color.red));
            tvRCStatus.setHintTextColor(getResources().getColor(com.talmeria.aiviewcamera.R.color.red));
            etRemarks.setHintTextColor(getResources().getColor(com.talmeria.aiviewcamera.R.color.red));
            etFranchiseeName.setHintTextColor(getResources().getColor(com.talmeria.aiviewcamera.R.color.red));
            etFranchiseeAddress.setHintTextColor(getResources().getColor(com.talmeria.aiviewcamera.R.color.red));
            etVehRegNumber.setHintTextColor(getResources().getColor(com.talmeria.aiviewcamera.R.color.red));
            etEngineNumber.setHintTextColor(getResources().getColor(com.talmeria.aiviewcamera.R.color.red));
            etChassisNumber.setHintTextColor(getResources().getColor(com.talmeria.aiviewcamera.R.color.red));
            etOdoReadingCurrent.setHintTextColor(getResources().getColor(com.talmeria.aiviewcamera.R.color.red));
            // A single generic message follows the red hints and does not name which field is
            // missing.
            Util.alertMessage(activity, "Please enter all fields");
        }
    }


}
