package co.in.telvotia.valuation.autoinspekt.mvc.view.valuation;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import co.in.telvotia.valuation.autoinspekt.stepform.controller.StepFormDataController;
import co.in.telvotia.valuation.autoinspekt.stepform.model.LeadStepData;

import com.google.gson.Gson;
import com.talmeria.aiviewcamera.AIViewCamera.model.MfcImageData;
import com.talmeria.patterns.pub_sub.Subscriber;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * Base for step screens. It inflates and binds the layout, requests the lead's step data, and maps
 * published step data onto the image slots by api key.
 */
public abstract class CommonStepFragment extends Fragment implements Subscriber<LeadStepData, String> {
    private static final String TAG = CommonStepFragment.class.getSimpleName();

    protected final ArrayList<MfcImageData> list = new ArrayList<>();
    protected LeadStepData stepData;

    private Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(getViewIdToInflate(), container, false);
        // Bound before initView so subclasses can use bound fields there.
        unbinder = ButterKnife.bind(this, rootView);
        initView(rootView);
        Bundle bundle = getArguments();
        if (null != bundle && bundle.containsKey("KEY_LEAD_ID")) {

            // Request the step data of the lead the screen was opened for, once initView has
            // filled the slot list; it comes back through onDataPublished.
            try {
                // A failure is only logged; the screen stays as inflated, without step data.
                new StepFormDataController(this).requestDataForLead(bundle.getString("KEY_LEAD_ID"));
            } catch (Exception e) {
                Log.e(TAG, "Exception in getting data for lead");
            }
        }
        return rootView;
    }

    // default is no layout
    protected int getViewIdToInflate() {
        return 0;
    }

    protected void initView(View rootView) {
        // Derived class should override to implement data population for the view
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Null when onCreateView never ran.
        if (unbinder != null) {
            unbinder.unbind(); // Unbind it.. no reference to View left from activity
        }
    }

    @Override
    public void onDataPublished(LeadStepData data, String whichScreen) {
        if (data != null) {
            try {
                stepData = data;
                Gson gson = new Gson();
                String jsonResponse = gson.toJson(data);
                JSONObject obj = new JSONObject(jsonResponse);
                // A slot whose api key names a field of the step data takes that field's value as
                // its image path, and the key's _lat, _long and _timestamp fields as its fix and
                // time; other slots keep theirs. Gson leaves out null fields, so a null value keeps
                // the old path.
                for (int i = 0; i < list.size(); i++) {
                    if (obj.has(list.get(i).getApiKey())) {
                        list.get(i).setImagePath(obj.getString(list.get(i).getApiKey()));
                        list.get(i).setLatitude(obj.optDouble(list.get(i).getApiKey() + "_lat", 0));
                        list.get(i).setLongitude(obj.optDouble(list.get(i).getApiKey() + "_long", 0));
                        list.get(i).setTimestamp(obj.optString(list.get(i).getApiKey() + "_timestamp"));
                    }
                }
                updateImagePaths(list);
            } catch (Exception e) {
                Log.e(TAG, "exception in onDataPublished " + e.getMessage());
            }
        }
    }

    /**
     * With the default of false, every submit is logged as failed unless a subclass overrides
     * this.
     */
    protected boolean validateStepData(LeadStepData data) {
        // Derived class should override to define it's own validation
        return false;
    }

    protected void onSubmit(LeadStepData stepData) {
        if (validateStepData(stepData)) {
            Log.d(TAG, "Okay to go to next step");
        } else {
            Log.d(TAG, "Validation had failed.. user is required to complete this step first");
        }
    }

    protected void updateImagePaths(ArrayList<MfcImageData> imageList) {
        Log.d(TAG, "update Image paths..");
    }
}
