/*
 * Collects the insured person's vehicle details, inspection images and a video for a four-wheeler
 * valuation, checks them on Next, and sends one JSON body through WebServicesCall. initView binds
 * the layout's views into static fields, hides the tyre rows, builds the StepTwoMMVSelectionHelper
 * for vehicle type, year, make, model and variant, and then calls onClickLis to attach the
 * pickers. The Next button copies trimmed view text into the str fields, then runs
 * validateAllFields, which submits jsonMakeforSubmit only when every check passes. The public
 * static helpers (loadMake, loadModel, loadVariant, clear*, loadNext) work on the same static
 * views and manager, so they need initView to have run first.
 */
package co.in.telvotia.valuation.autoinspekt.mvc.view.valuation;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import co.in.telvotia.valuation.autoinspekt.autoinspekt.AutoInspectCustomCamera;
import co.in.telvotia.valuation.autoinspekt.autoinspekt.PIMainscreen;
import co.in.telvotia.valuation.autoinspekt.autoinspekt.R;
import co.in.telvotia.valuation.autoinspekt.bl.dal.local.db.AISQLLiteAdapter;
import co.in.telvotia.valuation.autoinspekt.helper.StepTwoMMVSelectionHelper;
import co.in.telvotia.valuation.autoinspekt.mvc.view.video.VideoCaptureActivityForAutoInspect;
import co.in.telvotia.valuation.autoinspekt.quality.view.QCTaskCompletedFragment;
import co.in.telvotia.valuation.autoinspekt.stepform.model.LeadStepData;
import co.in.telvotia.valuation.autoinspekt.util.Util;
import co.in.telvotia.valuation.autoinspekt.util.UtilMethods;
import co.in.telvotia.valuation.autoinspekt.util.UtilsAI;
import co.in.telvotia.valuation.autoinspekt.util.WebServicesCall;

import com.talmeria.aiviewcamera.AIViewCamera.model.MfcImageData;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Members such as list, recyclerView, mGPS, loadImages, getCapturedImageKeys and
 * getAllMandatoryImageKeysAI are not declared here and are used as inherited from
 * BaseStepOneFragment.
 */
public class ValuationStepAllIns4w extends BaseStepOneFragment implements View.OnClickListener, View.OnLongClickListener {


    public static final String TAG = ValuationStepAllIns4w.class.getSimpleName();
    /**
     * Set in initView and used by loadNext to add the next fragment, so it refers to the manager
     * of the most recently initialised instance.
     */
    public static FragmentManager fragmentM;
    /**
     * Set to 100 in onClick just before the video capture screen is launched.
     */
    public static int clickedImage = 0;
    public static int clickedImageCon = 0;
    public static boolean isoktorepo = false;
    /**
     * These views are static, so a newly created instance overwrites the references held by an
     * earlier one, and the static methods always act on the latest layout.
     */
    public static TextView tvManuf, tvModel, tvVariant, tvYOM, tvINSType, tvStatus, tvVideo, tvVehType;
    public static ImageView ivManuf, ivModel, ivVariant, ivYOM, ivINSType, ivStatus, ivVideo, ivVehType;
    public static ImageView ivTickManuf, ivTickModel, ivTickVariant, ivTickYOM, ivTickINSType, ivTickStatus, ivTickVideo, ivTickVehType;
    static LinearLayout llManuf, llModel, llVariant, llYOM, llINSType, llStatus, llVideo, llVehType;
    static LinearLayout llrftmi4w, llrftdi4w, llrrtmi4w, llrrtdi4w, lllftmi4w, lllftdi4w, lllrtmi4w, lllrtdi4w, llstmi4w, llstdni4w;
    static LinearLayout llFuelType, llCNGLPG;
    public static TextView tvFuelType, tvCNGLPG, tvvstatus4w;
    public static ImageView ivFuelType, ivCNGLPG;
    public static ImageView ivTickFuelType, ivTickCNGLPG;
    /**
     * Tyre make and DOT inputs; their rows are hidden in initView, yet jsonMakeforSubmit still
     * reads whatever text they hold.
     */
    private static EditText etlrtmi4w, etlrtdi4w, etlftmi4w, etlftdi4w, etrrtdi4w, etrrtmi4w, etrftdi4w, etrftmi4w, etstmi4w, etstdni4w;
    public static TextView tvvrftmi4w, tvvrftdi4w, tvvrrtmi4w, tvvrrtdi4w, tvvlftmi4w, tvvlftdi4w, tvvlrtmi4w, tvvlrtdi4w, tvvstmi4w, tvvstdni4w;
    private static EditText etInsName, etInsMb, etRegNo, etEngineNo, etChassisNo, etOdoMtr, etDamage, etInsEMail;
    /**
     * Both are assigned in initView and used by the static picker methods, which have no instance
     * of their own.
     */
    private static Context context;
    private static Activity activity;
    private Button btNext;
    public static String strDate = "";
    /**
     * Snapshot of the form taken in the Next handler; validateAllFields checks these copies rather
     * than the views, except for the video label.
     */
    private String screenName = "", strInsName = "", strInsMb = "", strInsEMail = "", strRegNo = "", strManuf = "", strModel = "", strVariant = "", strYOM = "", strInsType = "", strEngineNo = "", strChassisNo = "", strOdoMtr = "", strFuelType = "", strCNGLPG = "", strDamage = "";
    private StepTwoMMVSelectionHelper stepTwoMMVSelectionHelper;
    public String title;
    /**
     * Always set to true in initView, so the video check in validateAllFields always runs.
     */
    private boolean isVideoRequired;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Records this fragment's name and category "0" on PIMainscreen before the base class
        // inflates the layout.
        PIMainscreen.currFragName = getClass().getSimpleName();
        PIMainscreen.strCategory = "0";
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected int getViewIdToInflate() {
        return R.layout.valuation_step_all_ins_4w;
    }

    @Override
    protected boolean validateStepData(LeadStepData data) {
        // Returns false for any input; this screen's checks run in validateAllFields, which the
        // Next button triggers.
        return false;
    }

    /**
     * Runs the checks in a fixed order and stops at the first failure with an alert: required
     * fields and helper selections, mobile, email, registration, engine length, chassis length,
     * odometer, video, then images. Only when all of them pass is the JSON submitted. The email is
     * left out of the empty check, but an empty string does not match the email pattern, so a
     * blank email gets the "correct email id" message instead of "Please enter all fields".
     */
    private void validateAllFields() {
        if (!strInsName.equals("") &&
                !strInsMb.equals("") &&
                !strRegNo.equals("") &&
                !strManuf.equals("") &&
                !strModel.equals("") &&
                !strVariant.equals("") &&
                !strYOM.equals("") &&
                !strInsType.equals("") &&
                !strEngineNo.equals("") &&
                !strChassisNo.equals("") &&
                !strOdoMtr.equals("") &&
                !strFuelType.equals("") &&
                !strCNGLPG.equals("") &&
                stepTwoMMVSelectionHelper.areMandatoryFieldsSelectedOrNot() &&
                !strDamage.equals("")) {
            // Format rules for the number live in UtilsAI; the value was already trimmed in the
            // Next handler.
            if (UtilsAI.Companion.isValidMobileNumber(strInsMb)) {
                if (Patterns.EMAIL_ADDRESS.matcher(strInsEMail).matches()) {
                    // The same registration check is used in onClick before the video capture is
                    // allowed.
                    if (UtilsAI.Companion.isValidRegNumber(strRegNo)) {
                        // Length is counted after trimming, so "ABC1234" (7 characters) passes and
                        // "ABC123" fails; chassis uses the same minimum.
                        if (strEngineNo.length() >= 7) {
                            if (strChassisNo.length() >= 7) {
                                try {
                                    // Readings above 500000 are rejected, and 500000 itself
                                    // passes. Text that does not parse as an int, including values
                                    // beyond int range, is rejected the same way.
                                    if (Integer.parseInt(strOdoMtr) > 500000) {
                                        Util.alertMessage(activity, "Odometer reading should be below 500000");
                                        return;
                                    }
                                } catch (Exception e) {
                                    Log.e(TAG, "onClick: " + e.getMessage());
                                    Util.alertMessage(activity, "Odometer reading should be below 500000");
                                    return;
                                }
                                // The video counts as missing while tvVideo still shows the text
                                // of R.string.Empty_String.
                                if (isVideoRequired) {
                                    if (tvVideo.getText().toString().equals(context.getResources().getString(R.string.Empty_String))) {
                                        Util.alertMessage(activity, "Please capture video");
                                        return;
                                    }
                                }
                                // Every mandatory image key must be among the captured keys; extra
                                // captured images are allowed, and an empty mandatory set always
                                // passes.
                                if (getCapturedImageKeys(list).containsAll(getAllMandatoryImageKeysAI(list))) {
                                    // The body is built from the views' current text, not from the
                                    // trimmed str copies, so leading or trailing spaces typed by
                                    // the user are sent as they are.
                                    WebServicesCall.webCallNewFlow(activity, context, jsonMakeforSubmit(), "PICANDO", new Fragment());
                                } else {
                                    Util.alertMessage(activity, "Please select all the images");
                                }
                            } else {
                                Util.alertMessage(activity, "Please enter correct chassis no(min is 7 char)");
                            }
                        } else {
                            Util.alertMessage(activity, "Please enter correct engine no(min is 7 char)");
                        }
                    } else {
                        Util.alertMessage(activity, "Please enter correct registration number. Ex:TN70SS5469, NA, UNREG");
                    }
                } else {
                    Util.alertMessage(activity, "Please enter correct email id");
                }
            } else {
                Util.alertMessage(activity, getString(R.string.pls_enter_valid_mobile_no));
            }
        } else {
            // Colours every listed field's hint red, not only the empty ones; a hint shows only
            // while its field is empty, so filled fields look unchanged.
            etInsName.setHintTextColor(getResources().getColor(com.talmeria.aiviewcamera.R.color.red));
            etInsMb.setHintTextColor(getResources().getColor(com.talmeria.aiviewcamera.R.color.red));
            etInsEMail.setHintTextColor(getResources().getColor(com.talmeria.aiviewcamera.R.color.red));
            etRegNo.setHintTextColor(getResources().getColor(com.talmeria.aiviewcamera.R.color.red));
            tvManuf.setHintTextColor(getResources().getColor(com.talmeria.aiviewcamera.R.color.red));
            tvModel.setHintTextColor(getResources().getColor(com.talmeria.aiviewcamera.R.color.red));
            tvVariant.setHintTextColor(getResources().getColor(com.talmeria.aiviewcamera.R.color.red));
            tvYOM.setHintTextColor(getResources().getColor(com.talmeria.aiviewcamera.R.color.red));
            tvINSType.setHintTextColor(getResources().getColor(com.talmeria.aiviewcamera.R.color.red));
            tvStatus.setHintTextColor(getResources().getColor(com.talmeria.aiviewcamera.R.color.red));
            etEngineNo.setHintTextColor(getResources().getColor(com.talmeria.aiviewcamera.R.color.red));
            etChassisNo.setHintTextColor(getResources().getColor(com.talmeria.aiviewcamera.R.color.red));
            etOdoMtr.setHintTextColor(getResources().getColor(com.talmeria.aiviewcamera.R.color.red));
            tvFuelType.setHintTextColor(getResources().getColor(com.talmeria.aiviewcamera.R.color.red));
            tvCNGLPG.setHintTextColor(getResources().getColor(com.talmeria.aiviewcamera.R.color.red));
            etDamage.setHintTextColor(getResources().getColor(com.talmeria.aiviewcamera.R.color.red));
            Util.alertMessage(activity, "Please enter all fields");
        }
    }

    @Override
    protected void initView(View v) {
        // All static references are replaced on every call, tying the static helpers to this
        // instance's views.
        fragmentM = getFragmentManager();
        activity = getActivity();
        context = getContext();
        getResources();
        // Stores "0" under the stepDetailPI key through Util before any view is bound.
        Util.setvalueAgainstKey(activity, "stepDetailPI", "0");

        recyclerView = v.findViewById(R.id.recyclerViewImage);
        // screenName stays "" when there are no arguments or the key is absent, and that value is
        // still passed to loadImages.
        Bundle b = getArguments();
        if (b != null) {
            if (b.containsKey("steponescreenjsonname")) {
                screenName = b.getString("steponescreenjsonname");
            }
            Log.i(TAG, "onCreateView: " + screenName);
        }
        loadImages(screenName, activity);
        llManuf = v.findViewById(R.id.llManuf);
        llModel = v.findViewById(R.id.llModel);
        llVariant = v.findViewById(R.id.llVariant);
        llYOM = v.findViewById(R.id.llYOM);
        llFuelType = v.findViewById(R.id.llFuelType);
        llCNGLPG = v.findViewById(R.id.llCNGLPG);
        llINSType = v.findViewById(R.id.llINSType);
        llStatus = v.findViewById(R.id.llStatus);
        llVideo = v.findViewById(R.id.linLayVideo);
        llrftmi4w = v.findViewById(R.id.llrftmi4w);
        llrftdi4w = v.findViewById(R.id.llrftdi4w);
        llrrtmi4w = v.findViewById(R.id.llrrtmi4w);
        llrrtdi4w = v.findViewById(R.id.llrrtdi4w);
        lllftmi4w = v.findViewById(R.id.lllftmi4w);
        lllftdi4w = v.findViewById(R.id.lllftdi4w);
        lllrtmi4w = v.findViewById(R.id.lllrtmi4w);
        lllrtdi4w = v.findViewById(R.id.lllrtdi4w);
        llstmi4w = v.findViewById(R.id.llstmi4w);
        llstdni4w = v.findViewById(R.id.llstdni4w);
        llVehType = v.findViewById(R.id.llVehType);
        tvManuf = v.findViewById(R.id.tvManuf);
        tvModel = v.findViewById(R.id.tvModel);
        tvVariant = v.findViewById(R.id.tvVariant);
        tvYOM = v.findViewById(R.id.tvYOM);
        tvFuelType = v.findViewById(R.id.tvFuelType);
        tvCNGLPG = v.findViewById(R.id.tvCNGLPG);
        tvINSType = v.findViewById(R.id.tvINSType);
        tvStatus = v.findViewById(R.id.tvStatus);
        tvVideo = v.findViewById(R.id.textViewVideo);
        tvvrftmi4w = v.findViewById(R.id.tvvrftmi4w);
        tvvrftdi4w = v.findViewById(R.id.tvvrftdi4w);
        tvvrrtmi4w = v.findViewById(R.id.tvvrrtmi4w);
        tvvrrtdi4w = v.findViewById(R.id.tvvrrtdi4w);
        tvvlftmi4w = v.findViewById(R.id.tvvlftmi4w);
        tvvlftdi4w = v.findViewById(R.id.tvvlftdi4w);
        tvvlrtmi4w = v.findViewById(R.id.tvvlrtmi4w);
        tvvlrtdi4w = v.findViewById(R.id.tvvlrtdi4w);
        tvvstmi4w = v.findViewById(R.id.tvvstmi4w);
        tvvstdni4w = v.findViewById(R.id.tvvstdni4w);
        tvVehType = v.findViewById(R.id.tvVehType);
        tvvstatus4w = v.findViewById(R.id.tvvstatus4w);
        ivManuf = v.findViewById(R.id.ivManuf);
        ivModel = v.findViewById(R.id.ivSelectModel);
        ivVariant = v.findViewById(R.id.ivSelectVariant);
        ivYOM = v.findViewById(R.id.ivSelectYOM);
        ivFuelType = v.findViewById(R.id.ivSelectFuelType);
        ivCNGLPG = v.findViewById(R.id.ivSelectCNGLPG);
        ivINSType = v.findViewById(R.id.ivSelectINSType);
        ivStatus = v.findViewById(R.id.ivSelectStatus);
        ivVideo = v.findViewById(R.id.imageViewSelectVideo);
        ivVehType = v.findViewById(R.id.ivVehType);
        ivTickManuf = v.findViewById(R.id.ivTickManuf);
        ivTickModel = v.findViewById(R.id.ivTickModel);
        ivTickVariant = v.findViewById(R.id.ivTickVariant);
        ivTickYOM = v.findViewById(R.id.ivTickYOM);
        ivTickFuelType = v.findViewById(R.id.ivTickFuelType);
        ivTickCNGLPG = v.findViewById(R.id.ivTickCNGLPG);
        ivTickINSType = v.findViewById(R.id.ivTickINSType);
        ivTickStatus = v.findViewById(R.id.ivTickStatus);
        ivTickVideo = v.findViewById(R.id.imageViewTickVideo);
        ivTickVehType = v.findViewById(R.id.ivTickVehType);
        etInsName = v.findViewById(R.id.etInsName);
        etInsMb = v.findViewById(R.id.etInsMb);
        etRegNo = v.findViewById(R.id.etRegNo);
        etEngineNo = v.findViewById(R.id.etEngineNo);
        etChassisNo = v.findViewById(R.id.etChassisNo);
        etOdoMtr = v.findViewById(R.id.etOdoMtr);
        etDamage = v.findViewById(R.id.etDamage);
        etrftmi4w = v.findViewById(R.id.etrftmi4w);
        etrftdi4w = v.findViewById(R.id.etrftdi4w);
        etrrtmi4w = v.findViewById(R.id.etrrtmi4w);
        etrrtdi4w = v.findViewById(R.id.etrrtdi4w);
        etlftmi4w = v.findViewById(R.id.etlftmi4w);
        etlftdi4w = v.findViewById(R.id.etlftdi4w);
        etlrtmi4w = v.findViewById(R.id.etlrtmi4w);
        etlrtdi4w = v.findViewById(R.id.etlrtdi4w);
        etstmi4w = v.findViewById(R.id.etstmi4w);
        etstdni4w = v.findViewById(R.id.etstdni4w);

        etInsEMail = v.findViewById(R.id.etInsEMail);
        // The tyre rows and their labels are hidden on every run, so the user cannot fill the tyre
        // fields from this layout.
        llrftmi4w.setVisibility(View.GONE);
        llrftdi4w.setVisibility(View.GONE);
        llrrtmi4w.setVisibility(View.GONE);
        llrrtdi4w.setVisibility(View.GONE);
        lllftmi4w.setVisibility(View.GONE);
        lllftdi4w.setVisibility(View.GONE);
        lllrtmi4w.setVisibility(View.GONE);
        lllrtdi4w.setVisibility(View.GONE);
        llstmi4w.setVisibility(View.GONE);
        llstdni4w.setVisibility(View.GONE);
        tvvrftmi4w.setVisibility(View.GONE);
        tvvrftdi4w.setVisibility(View.GONE);
        tvvrrtmi4w.setVisibility(View.GONE);
        tvvrrtdi4w.setVisibility(View.GONE);
        tvvlftmi4w.setVisibility(View.GONE);
        tvvlftdi4w.setVisibility(View.GONE);
        tvvlrtmi4w.setVisibility(View.GONE);
        tvvlrtdi4w.setVisibility(View.GONE);
        tvvstmi4w.setVisibility(View.GONE);
        tvvstdni4w.setVisibility(View.GONE);

        btNext = v.findViewById(R.id.btNext);
        // Video is made mandatory and its row visible together, so the user can always reach the
        // capture that validation demands.
        isVideoRequired = true;
        llVideo.setVisibility(View.VISIBLE);

        // The helper owns the vehicle type, year, make, model and variant rows; validateAllFields
        // asks it whether their mandatory choices are made.
        stepTwoMMVSelectionHelper = new StepTwoMMVSelectionHelper(
                llVehType, tvVehType, ivVehType, ivTickVehType,
                llYOM, tvYOM, ivYOM, ivTickYOM,
                llManuf, tvManuf, ivManuf, ivTickManuf,
                llModel, tvModel, ivModel, ivTickModel,
                llVariant, tvVariant, ivVariant, ivTickVariant, getActivity()
        );

        // Must come after the helper is created, because onClickLis calls its initialize method.
        onClickLis();

        // The status row and its label appear only when the UtilsAI client check returns true for
        // this activity.
        if (UtilsAI.Companion.isCoverFoxClient(activity)) {
            llStatus.setVisibility(View.VISIBLE);
            tvvstatus4w.setVisibility(View.VISIBLE);
        } else {
            llStatus.setVisibility(View.GONE);
            tvvstatus4w.setVisibility(View.GONE);
        }
    }


    private void onClickLis() {
        btNext.setOnClickListener(v -> {
            // The lead id is taken untrimmed and set before validation, so it changes even when a
            // check fails; jsonMakeforSubmit sends it as cd_id.
            PIMainscreen.strLeadId = etRegNo.getText().toString();
            strInsName = etInsName.getText().toString().trim();
            strInsMb = etInsMb.getText().toString().trim();
            strInsEMail = etInsEMail.getText().toString().trim();
            strRegNo = etRegNo.getText().toString().trim();
            strManuf = tvManuf.getText().toString().trim();
            strModel = tvModel.getText().toString().trim();
            strVariant = tvVariant.getText().toString().trim();
            strYOM = tvYOM.getText().toString().trim();
            strInsType = tvINSType.getText().toString().trim();
            strEngineNo = etEngineNo.getText().toString().trim();
            strChassisNo = etChassisNo.getText().toString().trim();
            strOdoMtr = etOdoMtr.getText().toString().trim();
            strFuelType = tvFuelType.getText().toString().trim();
            strCNGLPG = tvCNGLPG.getText().toString().trim();
            strDamage = etDamage.getText().toString().trim();
            validateAllFields();
        });
        llFuelType.setOnClickListener((View v) -> {
            Util.setFocuseFalse(v);
            // Each picker row hands its text, arrow and tick views to Util.setAlertDialogSearch
            // together with the option list and a dialog title.
            String[] items = Util.getFuel;
            Util.setAlertDialogSearch(tvFuelType, ivFuelType, ivTickFuelType, context, activity, "Fuel Type", items);
        });
        llCNGLPG.setOnClickListener((View v) -> {
            Util.setFocuseFalse(v);
            // These three options are turned into 0, 1 and 2 when the JSON is built.
            String[] items = new String[]{"NA", "YES", "NO"};
            Util.setAlertDialogSearch(tvCNGLPG, ivCNGLPG, ivTickCNGLPG, context, activity, "CNG/LPG endorsed", items);
        });
        llINSType.setOnClickListener((View v) -> {
            Util.setFocuseFalse(v);
            String[] items = Util.getInspType;
            Util.setAlertDialogSearch(tvINSType, ivINSType, ivTickINSType, context, activity, "Inspection Type", items);
        });
        llStatus.setOnClickListener((View v) -> {
            Util.setFocuseFalse(v);
            String[] items = Util.getStatus;
            Util.setAlertDialogSearch(tvStatus, ivStatus, ivTickStatus, context, activity, "Status", items);
        });
        // Handling for the vehicle type, year, make, model and variant rows is left to the helper.
        stepTwoMMVSelectionHelper.initialize();
        // The video row is the only view routed to this fragment's onClick.
        llVideo.setOnClickListener(this);
    }

    /**
     * A JSONException stops filling and leaves only the keys put so far. tvVariant and tvVehType
     * must carry tags, and calling toString on a null tag throws a NullPointerException, which
     * this catch does not handle.
     */
    private JSONObject jsonMakeforSubmit() {
        JSONObject json = new JSONObject();
        try {
            if (UtilsAI.Companion.isCoverFoxClient(activity)) {
                json.put("report_status", UtilMethods.Companion.getStatus(tvStatus.getText().toString()));
            }

            // cd_id starts as the registration number saved by the Next handler and is replaced
            // further down when the PICANEDIT value is "T".
            json.put("cd_id", PIMainscreen.strLeadId);
            // Sends the shared image array that updateImageJSON appends to.
            json.put("images", AutoInspectCustomCamera.images);
            json.put("insured_name", etInsName.getText().toString());
            json.put("insured_mobile", etInsMb.getText().toString());
            json.put("cus_veh_regno", etRegNo.getText().toString());
            json.put("make_name", tvManuf.getText().toString());
            json.put("model_name", tvModel.getText().toString());
            json.put("variant_name", tvVariant.getText().toString());
            json.put("ibb_variant_id", tvVariant.getTag().toString());
            // Keeps the part after the first slash, so "03/2019" sends "2019"; text with no slash
            // throws an ArrayIndexOutOfBoundsException, which is not caught here.
            json.put("manufact_mon_year", tvYOM.getText().toString().split("/")[1]);
            json.put("inspect_type", UtilMethods.Companion.getInsTypeCode(tvINSType.getText().toString()));
            json.put("report_status", UtilMethods.Companion.getStatus(tvStatus.getText().toString()));
            json.put("engine_no", etEngineNo.getText().toString());
            json.put("chassis_no", etChassisNo.getText().toString());
            json.put("odo_mtr", etOdoMtr.getText().toString());
            json.put("remarks", etDamage.getText().toString());
            json.put("fuel", UtilMethods.Companion.getFuelCode(tvFuelType.getText().toString()));
            // Replaces in order: "NA" with "0", "YES" with "1", "NO" with "2"; any other text,
            // including empty, passes through unchanged.
            json.put("cng_lpg_rc", tvCNGLPG.getText().toString().replace("NA", "0").replace("YES", "1").replace("NO", "2"));
            json.put("veh_cat", tvVehType.getTag().toString());
            // Coordinates come from the inherited mGPS at the moment the body is built.
            json.put("latitude", mGPS.getLatitude());
            json.put("longitude", mGPS.getLongitude());
            json.put("w4_rt_front_tyre_make", etrftmi4w.getText().toString());
            json.put("w4_rt_front_tyre_dot", etrftdi4w.getText().toString());
            json.put("w4_rt_rear_tyre_make", etrrtmi4w.getText().toString());
            json.put("w4_rt_rear_tyre_dot", etrrtdi4w.getText().toString());
            json.put("w4_lt_front_tyre_make", etlftmi4w.getText().toString());
            json.put("w4_lt_front_tyre_dot", etlftdi4w.getText().toString());
            json.put("w4_lt_rear_tyre_make", etlrtmi4w.getText().toString());
            json.put("w4_lt_rear_tyre_dot", etlrtdi4w.getText().toString());
            json.put("w4_stepney_type_make", etstmi4w.getText().toString());
            json.put("w4_stepney_type_dot", etstdni4w.getText().toString());
            json.put("agent_email", etInsEMail.getText().toString());
            // In edit mode the stored cd_id overrides the registration number put earlier.
            if (Util.getstringvaluefromkey(activity, "PICANEDIT").equals("T")) {
                json.put("cd_id", Util.getstringvaluefromkey(activity, "cd_id"));
            }

            // toString(2) can itself throw JSONException, which the same catch logs.
            Log.i(TAG, "jsonMakeforSubmit: " + json.toString(2));
        } catch (JSONException e) {
            Log.e(TAG, "" + e.getMessage());
        }
        return json;
    }

    /**
     * Opens the searchable picker bound to the static Make views; it needs initView to have set
     * context, activity and the views first.
     */
    public static void loadMake(String[] strMakeId, String[] strMakeName) {
        Util.setAlertDialogSearchPI(tvManuf, ivManuf, ivTickManuf, context, activity, "Make", strMakeId, strMakeId);
    }

    public static void loadModel(String[] strModelId, String[] strModelName) {
        Util.setAlertDialogSearchPI(tvModel, ivModel, ivTickModel, context, activity, "Model", strModelId, strModelId);
    }

    /**
     * Unlike make and model, variant passes separate id and name arrays to the picker.
     */
    public static void loadVariant(String[] strVariantId, String[] strVariantName) {
        Util.setAlertDialogSearchPI(tvVariant, ivVariant, ivTickVariant, context, activity, "Variant", strVariantId, strVariantName);
    }

    /**
     * add keeps the current fragment in the container and stacks QCTaskCompletedFragment on
     * R.id.frame above it, using the manager stored by initView.
     */
    public static void loadNext() {
        FragmentTransaction ft = fragmentM.beginTransaction();
        ft.add(R.id.frame, new QCTaskCompletedFragment());
        ft.commit();
    }

    @Override
    public void onClick(View v) {
        // Only the video row is handled; clicks from any other view do nothing.
        if (v.getId() == R.id.linLayVideo) {
            String regno = etRegNo.getText().toString();
            // An empty registration number gets its own alert, an invalid one the format alert,
            // and only a valid one reaches the capture screen.
            if (regno.equals("")) {
                Util.alertMessage(activity, "Please enter Registration number to capture video");
            } else if (UtilsAI.Companion.isValidRegNumber(regno)) {
                PIMainscreen.strLeadId = etRegNo.getText().toString();
                String leadID = etRegNo.getText().toString();
                AISQLLiteAdapter dbHelper = AISQLLiteAdapter.getInstance();
                String leadType = dbHelper.getLeadTypeFromLeadsTable(leadID);

                // A blank lead type from the local leads table falls back to "PI".
                if ("".equalsIgnoreCase(leadType.trim())) {
                    leadType = "PI";
                }

                clickedImage = 100;

                Intent intentCam = new Intent(getActivity(), VideoCaptureActivityForAutoInspect.class);
                intentCam.putExtra("lead", leadID);
                intentCam.putExtra("leadType", leadType);
                // Request code 3000 identifies this launch when the capture screen returns a
                // result.
                startActivityForResult(intentCam, 3000);
            } else {
                Util.alertMessage(activity, "Please enter correct registration number. Ex:TN70SS5469, AF000, NA000 ");
            }
        }
    }

    @Override
    public boolean onLongClick(View v) {
        // Returning false leaves long clicks unconsumed.
        return false;
    }

    /**
     * Make is reset through UtilMethods; model and variant below do the same steps inline:
     * "Select" hint, empty text, arrow shown, tick hidden.
     */
    public static void clearMake() {
        UtilMethods.Companion.resetLabel(tvManuf, ivManuf, ivTickManuf);
    }

    public static void clearModel() {
        // Emptying the text makes the field fail the empty check in validateAllFields until a
        // model is chosen again.
        tvModel.setHint("Select");
        tvModel.setText("");
        ivModel.setVisibility(View.VISIBLE);
        ivTickModel.setVisibility(View.GONE);
    }

    public static void clearVariant() {
        tvVariant.setHint("Select");
        tvVariant.setText("");
        ivVariant.setVisibility(View.VISIBLE);
        ivTickVariant.setVisibility(View.GONE);
    }

    @Override
    protected void updateImageJSON(ArrayList<MfcImageData> images) {
        try {

            for (MfcImageData image : images) {

                if (!image.getImagePath().equals("")) {
                    AutoInspectCustomCamera.images.put(UtilMethods.Companion.getImageObjectPICanDo(image));
                }
            }


        } catch (Exception e) {
            Log.e(TAG, "Valuation Step One Exception in updateImageJSON.. .Exception message=:" + e.getMessage());
        }
    }




}
