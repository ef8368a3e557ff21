/*
 * Runs the first step of a vehicle inspection: it offers continuous-camera and video capture, and
 * on Next it checks that a required video exists and that every mandatory image was taken. It then
 * posts the lead ids, a video flag and the captured images as JSON through
 * WebServicesCall.webCallNewFlow, handing over the step-two fragment chosen by screenName.
 * initView wires the listeners and reads the video requirement from the local database, which also
 * sets the videoCaptured flag both JSON builders send. State is shared through static fields on
 * this class, Mainscreen, PIMainscreen and AutoInspectCustomCamera.images, so the lead must be set
 * on the main screen before this fragment is used.
 */
package co.in.telvotia.valuation.autoinspekt.mvc.view.valuation;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import co.in.telvotia.valuation.autoinspekt.autoinspekt.AutoInspectCustomCamera;
import co.in.telvotia.valuation.autoinspekt.autoinspekt.Mainscreen;
import co.in.telvotia.valuation.autoinspekt.autoinspekt.PIMainscreen;
import co.in.telvotia.valuation.autoinspekt.autoinspekt.R;
import co.in.telvotia.valuation.autoinspekt.bl.dal.local.db.AISQLLiteAdapter;
import co.in.telvotia.valuation.autoinspekt.fragment.steptwo.RetailCVValuationStepTwo;
import co.in.telvotia.valuation.autoinspekt.fragment.steptwo.RetailFEValuationStepTwo;
import co.in.telvotia.valuation.autoinspekt.fragment.steptwo.RetailFWValuationStepTwo;
import co.in.telvotia.valuation.autoinspekt.fragment.steptwo.RetailTwoValuationStepTwo;
import co.in.telvotia.valuation.autoinspekt.fragment.steptwo.ValuationStepTwo3wp;
import co.in.telvotia.valuation.autoinspekt.fragment.steptwo.ValuationStepTwo4WTMF;
import co.in.telvotia.valuation.autoinspekt.fragment.steptwo.ValuationStepTwoCE;
import co.in.telvotia.valuation.autoinspekt.fragment.steptwo.ValuationStepTwoIns2w;
import co.in.telvotia.valuation.autoinspekt.fragment.steptwo.ValuationStepTwoIns3w;
import co.in.telvotia.valuation.autoinspekt.fragment.steptwo.ValuationStepTwoIns4w;
import co.in.telvotia.valuation.autoinspekt.fragment.steptwo.ValuationStepTwoInsC;
import co.in.telvotia.valuation.autoinspekt.fragment.steptwo.ValuationStepTwoMFC;
import co.in.telvotia.valuation.autoinspekt.mvc.view.cando.StepTwo4W;
import co.in.telvotia.valuation.autoinspekt.mvc.view.cando.StepTwoCV;
import co.in.telvotia.valuation.autoinspekt.mvc.view.cando.StepTwoFE;
import co.in.telvotia.valuation.autoinspekt.mvc.view.cando.XMartStep2;
import co.in.telvotia.valuation.autoinspekt.mvc.view.video.VideoCaptureActivityForAutoInspect;
import co.in.telvotia.valuation.autoinspekt.stepform.model.LeadStepData;
import co.in.telvotia.valuation.autoinspekt.util.Util;
import co.in.telvotia.valuation.autoinspekt.util.UtilMethods;
import co.in.telvotia.valuation.autoinspekt.util.WebServicesCall;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fields used here but not declared here (list, mPreferences, mfcCamera, clientId, vehicleType,
 * vehicleCategory, watermarkLogo) come from BaseStepOneFragment.
 */
public class ValuationStepOne extends BaseStepOneFragment {

    private static final String TAG = ValuationStepOne.class.getSimpleName();
    private Activity activity;
    private Context context;
    /**
     * These views are static, so every instance shares them and the last initView call wins.
     */
    public static TextView tvVideo;
    public static ImageView ivVideo, ivTickVideo;
    /**
     * The video click sets clickedImage to 100 and clickedImageCon to 0 just before launching
     * capture.
     */
    public static int clickedImage = 0, clickedImageCon = 0;
    private boolean isVideoRequired;
    public static String video_captured = "video_captured";
    /**
     * The video path the older VideoCapture screen leaves for this screen.
     */
    public static String strVideoURL = "";
    /**
     * Used only when the arguments lack "steponescreenjsonname"; "pi4w" matches no case in the
     * Next switch, so Next then sends nothing.
     */
    private String screenName = "pi4w";
    /**
     * "1" when video is required and "2" when not; it is sent as video_captured in both payloads
     * and stays "2" until initView runs.
     */
    private String videoCaptured = "2";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
       Log.i(TAG, "onCreateView: ");
        // Both main screens keep the current fragment name in a static field, so both are updated
        // whichever flow is active.
        PIMainscreen.currFragName = this.getClass().getSimpleName();
        Mainscreen.currFragName = this.getClass().getSimpleName();
       return super.onCreateView(inflater,container,savedInstanceState);

    }

    @Override
    protected void initView(View view) {
        activity = getActivity();
        context = getContext();

        tvVideo = view.findViewById(R.id.textViewVideo);
        ivVideo = view.findViewById(R.id.imageViewSelectVideo);
        ivTickVideo = view.findViewById(R.id.imageViewTickVideo);

        RelativeLayout relLayCameraOption = view.findViewById(R.id.relLayContinuousCamera);
        LinearLayout linLayVideo = view.findViewById(R.id.linLayVideo);

        // The continuous-camera option shows only while the IsDefaultCam preference is false,
        // which is also its default.
        if (mPreferences.getBoolean("IsDefaultCam", false)) {
            relLayCameraOption.setVisibility(View.GONE);
        } else {
            relLayCameraOption.setVisibility(View.VISIBLE);
        }

        // The argument overrides the default screen name; this must come before loadImages and
        // before any Next click, which both key off screenName.
        Bundle getBundle = getArguments();
        if (getBundle != null && getBundle.containsKey("steponescreenjsonname")) {
            screenName = getBundle.getString("steponescreenjsonname");
        }

        loadImages(screenName, activity);

        // Continuous Camera
        view.findViewById(R.id.imageViewContinuousCamera)
                .setOnClickListener(v -> {
                    // The watermark flag passed to the camera is true for non-AI users and false
                    // for AI users.
                    boolean isNotAIType = !UtilMethods.Companion.isAIType(Util.getstringvaluefromkey(getActivity(), "usertype"));
                    // The camera opens at index 0 of the image list with request code 200, using
                    // the stored IsDefaultCam choice.
                    mfcCamera.openMfcSingleCamera(list, 0, mPreferences.getBoolean(
                            "IsDefaultCam", false), true,
                            200, activity,
                            getBaseDirPath(), isNotAIType, watermarkLogo);
                });

        // Video capture
        linLayVideo.setOnClickListener(view1 -> {
            String leadId;
            String leadType;
            // AI users take the lead from Mainscreen, others from PIMainscreen, with "AI" or "PI"
            // as the default type.
            if (UtilMethods.Companion.isAIType(Util.getstringvaluefromkey(getActivity(), "usertype"))) {
                leadId = Mainscreen.strLeadId;
                leadType = "AI";
            } else {
                leadId = PIMainscreen.strLeadId;
                leadType = "PI";
            }
            // A non-blank lead type stored for the lead replaces that default: a PI user whose
            // lead is stored with type "X" sends "X", while a blank stored value keeps "PI".
            String leadTypeDB = AISQLLiteAdapter.getInstance().getLeadTypeFromLeadsTable(leadId);
            if (!("").equalsIgnoreCase(leadTypeDB.trim())) {
                leadType = leadTypeDB;
            }
            // These markers are set before the capture activity starts, so they already hold 100
            // and 0 when it returns.
            clickedImage = 100;
            clickedImageCon = 0;
            Intent videoIntent = new Intent(getActivity(),VideoCaptureActivityForAutoInspect.class);
            videoIntent.putExtra("lead", leadId);
            videoIntent.putExtra("leadType", leadType);
            // The capture activity returns with request code 3000, separate from the camera's 200.
            startActivityForResult(videoIntent, 3000);

        });
        // Next
        view.findViewById(R.id.buttonNext).setOnClickListener(v -> {
            try {
                // An empty video label counts as no video; the check applies only when the
                // database says video is required.
                if (isVideoRequired && tvVideo.getText().toString().equals("")) {
                    Util.alertMessage(activity, "Please capture video");
                } else {
                    // containsAll lets extra captured images through and passes when the mandatory
                    // set is empty; one missing mandatory key shows the "capture all images"
                    // alert.
                    if (getCapturedImageKeys(list).containsAll(
                            getAllMandatoryImageKeysAI(list))) {

                        // Each case builds its payload and creates a fresh step-two fragment; AI
                        // cases use the "step1" label, MFC uses "MFCStep1" and PI uses "PIStep1".
                        switch (screenName) {

                            // AI image screens [Repo and New]
                            case "ai_2w_imgs":
                            case "ai_2w_imgs_repo":
                                WebServicesCall.webCallNewFlow(activity, context, jsonMakeAI(),
                                        "step1",
                                        new RetailTwoValuationStepTwo());
                                break;
                            case "ai_3w_imgs":
                            case "ai_3w_imgs_repo":
                                WebServicesCall.webCallNewFlow(activity, context, jsonMakeAI(),
                                        "step1",
                                        new ValuationStepTwo3wp());
                                break;
                            case "ai_4w_imgs":
                            case "ai_4w_imgs_repo":
                                // The company name is compared case-insensitively against two
                                // spellings; either one routes to the TMF step-two fragment
                                // instead of the retail one.
                                if (Mainscreen.strComp_Name
                                        .equalsIgnoreCase("TATA MOTOR FINANCE LTD") || Mainscreen.strComp_Name
                                        .equalsIgnoreCase("TATA MOTORS FINANCE LTD")) {
                                    WebServicesCall.webCallNewFlow(activity, context, jsonMakeAI(),
                                            "step1",
                                            new ValuationStepTwo4WTMF());
                                } else {
                                    WebServicesCall.webCallNewFlow(activity, context, jsonMakeAI(),
                                            "step1",
                                            new RetailFWValuationStepTwo());
                                }
                                break;
                            case "ai_cv_imgs":
                            case "ai_cv_imgs_repo":
                                // The CV screens use the same two-spelling company check as the 4W
                                // screens and route to the same TMF fragment.
                                if (Mainscreen.strComp_Name
                                        .equalsIgnoreCase("TATA MOTOR FINANCE LTD") || Mainscreen.strComp_Name
                                        .equalsIgnoreCase("TATA MOTORS FINANCE LTD")) {
                                    WebServicesCall.webCallNewFlow(activity, context, jsonMakeAI(),
                                            "step1",
                                            new ValuationStepTwo4WTMF());
                                } else {
                                    WebServicesCall.webCallNewFlow(activity, context, jsonMakeAI(),
                                            "step1",
                                            new RetailCVValuationStepTwo());
                                }
                                break;
                            case "ai_fe_imgs":
                            case "ai_fe_imgs_repo":
                                WebServicesCall.webCallNewFlow(activity, context, jsonMakeAI(),
                                        "step1",
                                        new RetailFEValuationStepTwo());
                                break;
                            case "ai_ce_imgs":
                            case "ai_ce_imgs_repo":
                                WebServicesCall.webCallNewFlow(activity, context, jsonMakeAI(),
                                        "step1",
                                        new ValuationStepTwoCE());
                                break;
                            case "ai_4w_mfc_imgs":
                            case "ai_2w_mfc_imgs":
                                // Only the MFC step two gets this fragment's own arguments, so it
                                // sees the same screen name and any other values passed in.
                                Bundle b = getArguments();
                                ValuationStepTwoMFC stepTwo = new ValuationStepTwoMFC();
                                stepTwo.setArguments(b);
                                WebServicesCall.webCallNewFlow(activity, context,
                                        jsonMakeAI(),"MFCStep1", stepTwo);
                                break;
                            case "ai_sk_4w_imgs":
                                WebServicesCall.webCallNewFlow(activity, context, jsonMakeAI(),
                                        "step1",
                                        new StepTwo4W());
                                break;
                            case "ai_sk_cv_imgs":
                                WebServicesCall.webCallNewFlow(activity, context, jsonMakeAI(),
                                        "step1",
                                        new StepTwoCV());
                                break;
                            case "ai_sk_fe_imgs":
                                WebServicesCall.webCallNewFlow(activity, context, jsonMakeAI(),
                                        "step1",
                                        new StepTwoFE());
                                break;
                            case "ai_xmart_imgs":
                                WebServicesCall.webCallNewFlow(activity, context, jsonMakeAI(),
                                        "step1",
                                        new XMartStep2());
                                break;


                            // PI Modules
                            case "pi_2w_imgs":
                                // The PI builder empties AutoInspectCustomCamera.images after
                                // placing it in the JSON; the AI builder leaves it untouched.
                                WebServicesCall.webCallNewFlow(activity, context, jsonMakeNewPI(),
                                        "PIStep1",
                                        new ValuationStepTwoIns2w());
                                break;
                            case "pi_3w_imgs":
                                WebServicesCall.webCallNewFlow(activity, context, jsonMakeNewPI(),
                                        "PIStep1",
                                        new ValuationStepTwoIns3w());

                                break;
                            case "pi_4w_imgs":
                                WebServicesCall.webCallNewFlow(activity, context, jsonMakeNewPI(),
                                        "PIStep1",
                                        new ValuationStepTwoIns4w());
                                break;
                            case "pi_ce_imgs":
                                WebServicesCall.webCallNewFlow(activity, context, jsonMakeNewPI(),
                                        "PIStep1",
                                        new ValuationStepTwoInsC());
                                break;
                            // Screen names matching no case, such as the "pi4w" default, make Next
                            // do nothing with no message.
                            default:
                                break;

                        }

                    } else {
                        Util.alertMessage(activity, "Please capture all images");
                    }
                }

            } catch (Exception e) {
                Log.e(TAG, "onClick:Exception " + e.getMessage());
            }
        });

        // AI users look up the requirement by client, vehicle type and category; PI users by the
        // PI client alone.
        if (UtilMethods.Companion.isAIType(Util.getstringvaluefromkey(getActivity(), "usertype"))) {
            isVideoRequired = AISQLLiteAdapter.getInstance().isVideoRequiredForAI(clientId, vehicleType, vehicleCategory);
        } else {
            isVideoRequired = AISQLLiteAdapter.getInstance().isVideoRequiredForPI(PIMainscreen.strClient);
        }

        // This runs during initView, before any Next click can happen, so the Next check always
        // sees the looked-up value.
        if (isVideoRequired) {
            linLayVideo.setVisibility(View.VISIBLE);
            videoCaptured = "1";
        } else {
            linLayVideo.setVisibility(View.GONE);
            videoCaptured = "2";
        }
    }


    /**
     * Builds the PI payload with int_id and int_refno keys and then clears the shared image store,
     * so calling it twice sends fewer images the second time.
     */
    private JSONObject jsonMakeNewPI() throws JSONException {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("int_id", PIMainscreen.strLeadId);
        jsonObject.put("int_refno", PIMainscreen.strLeadReq);
        jsonObject.put("video_captured", videoCaptured);
        jsonObject.put("images", AutoInspectCustomCamera.images);
        AutoInspectCustomCamera.clearImagesArray();
        return jsonObject;
    }

    /**
     * Builds the AI payload with lead_id and lead_refno keys; the shared images are kept, so a
     * repeated Next sends them again.
     */
    private JSONObject jsonMakeAI() throws JSONException {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("lead_id", Mainscreen.strLeadId);
        jsonObject.put("lead_refno", Mainscreen.strLeadReq);
        jsonObject.put("video_captured", videoCaptured);
        jsonObject.put("images", AutoInspectCustomCamera.images);
        return jsonObject;
    }

    @Override
    public int getViewIdToInflate() {
        return R.layout.valuation_stepone;
    }

    /**
     * Always reports invalid; this screen does its checks in the Next listener instead.
     */
    @Override
    protected boolean validateStepData(LeadStepData stepData) {
        return false;
    }

}
