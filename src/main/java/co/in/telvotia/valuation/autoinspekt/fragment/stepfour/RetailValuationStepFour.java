package co.in.telvotia.valuation.autoinspekt.fragment.stepfour;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
 * Step four of the retail 4W valuation, reached after step three only for the "olx" client with
 * vehicle type "1". Submits the remarks under "step4", which saves the step, marks the lead
 * completed offline and returns to MyJobFragment.
 */
public class RetailValuationStepFour extends CommonStepFragment {

    private static final String TAG = RetailValuationStepFour.class.getSimpleName();
    /**
     * Static, so loadNext can run without an instance; it uses the values of the last initView.
     */
    public static FragmentManager fragmentM;
    static Activity res;

    private EditText etRemarksStep4;
    private Button btSubmitStep4;

    public RetailValuationStepFour() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.i(TAG, "onCreateView");
        Mainscreen.currFragName = this.getClass().getSimpleName();
        View rootView = inflater.inflate(R.layout.valuation_step4_retail, container, false);
        btSubmitStep4 = (Button) rootView.findViewById(R.id.btSubmitStep4);
        btSubmitStep4.setOnClickListener(v -> {
            if (!etRemarksStep4.getText().toString().trim().equals("")) {
                try {
                    WebServicesCall.webCallNewFlow(getActivity(), getContext(), jsonMake(), "step4", new MyJobFragment());
                } catch (Exception e) {
                    Log.i(TAG, "onClick: " + e.getMessage());
                }
            } else {
                Util.alertMessage(getActivity(), "Please enter all fields");
            }
        });
        initView(rootView);
        return rootView;
    }

    @Override
    public void initView(View view) {
        fragmentM = getFragmentManager();
        res = getActivity();

        etRemarksStep4 = (EditText) view.findViewById(R.id.etRemarksStep4);

        // A step four saved earlier for this lead is shown again.
        if (!Util.getstringvaluefromkey(getActivity(), "step4final").equals("")) {
            try {
                jsonToText(new JSONObject(Util.getstringvaluefromkey(getActivity(), "step4final")));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        Util.setvalueAgainstKey(getActivity(), "stepDetail", "3");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (res == getActivity()) {
            res = null;
            fragmentM = null;
        }
    }

    public void jsonToText(JSONObject response) {
        etRemarksStep4.setText(response.optString("remarks"));
    }

    private JSONObject jsonMake() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("access_token", Util.getstringvaluefromkey(getActivity(), "accessToken"));
            jsonObject.put("lead_id", Mainscreen.strLeadId);
            jsonObject.put("remarks", etRemarksStep4.getText().toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * After a "FWStep4" reply: reports completion and returns to the job list. Does nothing if no
     * live instance has run initView.
     */
    public static void loadNext() {
        if (fragmentM == null) {
            return;
        }
        Util.alertMessage(res, "Valuation Completed...");
        MyJobFragment myjob = new MyJobFragment();
        FragmentTransaction transaction = fragmentM.beginTransaction();
        transaction.replace(R.id.frame, myjob);
        transaction.commit();
    }
}
