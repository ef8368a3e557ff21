/*
 * Paper inspection step built on BaseStepOneFragment. It shows the photo list for a screen name,
 * opens the camera on request, and on Next, once every mandatory image is captured, sends a step
 * body through "PIStep1" and a completion body through "PIStep4". Both calls are given a new
 * PIMyJobFragment. Lead id and reference come from PIMainscreen's static fields, and the images
 * come from AutoInspectCustomCamera's static array.
 */
package co.in.telvotia.valuation.autoinspekt.mvc.view.valuation;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import co.in.telvotia.valuation.autoinspekt.autoinspekt.AutoInspectCustomCamera;
import co.in.telvotia.valuation.autoinspekt.autoinspekt.Mainscreen;
import co.in.telvotia.valuation.autoinspekt.autoinspekt.PIMainscreen;
import co.in.telvotia.valuation.autoinspekt.autoinspekt.R;
import co.in.telvotia.valuation.autoinspekt.fragment.PIMyJobFragment;
import co.in.telvotia.valuation.autoinspekt.stepform.model.LeadStepData;
import co.in.telvotia.valuation.autoinspekt.util.Util;
import co.in.telvotia.valuation.autoinspekt.util.UtilMethods;
import co.in.telvotia.valuation.autoinspekt.util.WebServicesCall;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Paper inspection (inspection mode 1) of an insurance lead: the photos of the screen named by
 * "steponescreenjsonname" are the whole inspection. Submit saves them as step one and completes
 * the lead at once through "PIStep4", then returns to the PI job list.
 */
public class SingleStepPaperInspectionFragment extends BaseStepOneFragment {

    private static final String TAG = SingleStepPaperInspectionFragment.class.getSimpleName();
    private Activity activity;
    private Context context;
    /**
     * Used when the arguments carry no KEY_SCREENNAME.
     */
    private String screenName = "pi_4w_imgs";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.i(TAG, "onCreateView: ");
        PIMainscreen.currFragName = this.getClass().getSimpleName();
        Mainscreen.currFragName = this.getClass().getSimpleName();
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected void initView(View view) {
        activity = getActivity();
        context = getContext();

        RelativeLayout relLayCameraOption = view.findViewById(R.id.relLayContinuousCamera);
        LinearLayout linLayVideo = view.findViewById(R.id.linLayVideo);
        // Photos only: no video is taken in a paper inspection.
        linLayVideo.setVisibility(View.GONE);
        // The camera option row is hidden when the "IsDefaultCam" preference is true.
        if (mPreferences.getBoolean("IsDefaultCam", false)) {
            relLayCameraOption.setVisibility(View.GONE);
        }

        Bundle getBundle = getArguments();
        if (getBundle != null && getBundle.containsKey(KEY_SCREENNAME)) {
            screenName = getBundle.getString(KEY_SCREENNAME);
        }

        // screenName is settled above, so a name passed in the arguments overrides the default
        // before the images are loaded.
        loadImages(screenName, activity);

        view.findViewById(R.id.imageViewContinuousCamera)
                .setOnClickListener(v -> {
                    // The user type is read again on each tap, so a change to the stored
                    // "usertype" takes effect on the next camera open.
                    boolean isNotAIType = !UtilMethods.Companion.isAIType(Util.getstringvaluefromkey(getActivity(), "usertype"));
                    mfcCamera.openMfcSingleCamera(list, 0, mPreferences.getBoolean(
                            "IsDefaultCam", false), true,
                            200, activity,
                            getBaseDirPath(), isNotAIType, watermarkLogo);
                });

        view.findViewById(R.id.buttonNext).setOnClickListener(v -> {
            try {
                // Submit goes ahead only when the captured keys include every mandatory key. For
                // example, mandatory {a, b} with captured {a} shows the alert instead.
                if (getCapturedImageKeys(list).containsAll(getAllMandatoryImageKeysAI(list))) {
                    // jsonMakeNewPI is evaluated before jsonMakeComplete, which matters because it
                    // empties the shared image array.
                    WebServicesCall.webCallNewFlow(activity, context, jsonMakeNewPI(), "PIStep1", new PIMyJobFragment());
                    WebServicesCall.webCallNewFlow(activity, context, jsonMakeComplete(), "PIStep4", new PIMyJobFragment());
                } else {
                    Util.alertMessage(activity, "Please capture all images");
                }
            } catch (Exception e) {
                Log.e(TAG, "onClick:Exception " + e.getMessage());
            }
        });
    }

    private JSONObject jsonMakeNewPI() throws JSONException {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("int_id", PIMainscreen.strLeadId);
        jsonObject.put("int_refno", PIMainscreen.strLeadReq);
        jsonObject.put("video_captured", "2");
        jsonObject.put("images", AutoInspectCustomCamera.images);
        // AutoInspectCustomCamera.images is shared static state; it is cleared here right after
        // being put into the step body.
        AutoInspectCustomCamera.clearImagesArray();
        return jsonObject;
    }

    private JSONObject jsonMakeComplete() throws JSONException {
        // The completion body carries only the lead id and reference, not the images.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("int_id", PIMainscreen.strLeadId);
        jsonObject.put("int_refno", PIMainscreen.strLeadReq);
        return jsonObject;
    }

    @Override
    public int getViewIdToInflate() {
        return R.layout.valuation_stepone;
    }

    @Override
    protected boolean validateStepData(LeadStepData stepData) {
        // Always returns false; for this screen, the check that counts is the mandatory-key test
        // in the Next handler.
        return false;
    }
}
