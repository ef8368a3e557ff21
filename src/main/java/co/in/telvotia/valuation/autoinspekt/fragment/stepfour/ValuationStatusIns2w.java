/*
 * Collects a final remark on the valuation_status_ins_2w layout and submits it for the current
 * lead. onCreateView inflates the layout and wires the submit button, then initView binds the
 * remark field, replays any saved step-four JSON and records step progress. A click checks the
 * remark, builds the request in jsonMake and passes it to WebServicesCall with a PIMyJobFragment
 * as the next screen. The static fragmentM is shared by every instance, so loadNext can swap in
 * the job list without a fragment reference, and onDestroy clears it only while it still belongs
 * to this instance.
 */
package co.in.telvotia.valuation.autoinspekt.fragment.stepfour;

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
import co.in.telvotia.valuation.autoinspekt.autoinspekt.PIMainscreen;
import co.in.telvotia.valuation.autoinspekt.autoinspekt.R;
import co.in.telvotia.valuation.autoinspekt.fragment.PIMyJobFragment;
import co.in.telvotia.valuation.autoinspekt.mvc.view.valuation.CommonStepFragment;
import co.in.telvotia.valuation.autoinspekt.util.Util;
import co.in.telvotia.valuation.autoinspekt.util.WebServicesCall;

import org.json.JSONException;
import org.json.JSONObject;

public class ValuationStatusIns2w extends CommonStepFragment {

    /**
     * Bound in initView, not here; the click listener reads it only when clicked, after initView
     * has run.
     */
    private EditText etRemi2w;
    private Button btSubmiti2w;
    /**
     * Static, so the most recent instance to run initView sets it; loadNext and onDestroy both
     * depend on that.
     */
    public static FragmentManager fragmentM;

    private String TAG = this.getClass().getSimpleName();

    public ValuationStatusIns2w() {
    }

    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        Log.i(TAG, "onCreateView");
        // Records the running screen's class name, "ValuationStatusIns2w", in a static field of
        // Mainscreen.
        Mainscreen.currFragName = this.getClass().getSimpleName();
        View rootView = inflater.inflate(R.layout.valuation_status_ins_2w, container,
                false);
        btSubmiti2w = (Button) rootView.findViewById(R.id.btSubmiti2w);
        btSubmiti2w.setOnClickListener(v -> {
            // Whitespace-only input such as "   " trims to "" and falls to the alert branch.
            if (!etRemi2w.getText().toString().trim().equals("")) {
                try {
                    // put returns the same JSONObject, so this sets "int_id" again to the lead id
                    // jsonMake already stored; a JSONException from put ends in the catch below.
                    WebServicesCall.webCallNewFlow(getActivity(), getContext(), jsonMake().put("int_id", PIMainscreen.strLeadId), "PIStep4", new PIMyJobFragment());
                } catch (Exception e) {
                    Log.i(TAG, "onClick: ");
                }

            } else {
                Util.alertMessage(getActivity(), "Please enter all fields");
            }

        });
        // Must run after inflation, because it looks up the remark field inside rootView.
        initView(rootView);
        return rootView;
    }

    @Override
    public void initView(View view) {
        fragmentM = getFragmentManager();

        etRemi2w = (EditText) view.findViewById(R.id.etRemi2w);

        // An empty stored value means no saved step-four data, so parsing is skipped; malformed
        // JSON is printed and otherwise ignored.
        if (!Util.getstringvaluefromkey(getActivity(), "step4finalPI").equals("")) {
            try {
                jsonToText(new JSONObject(Util.getstringvaluefromkey(getActivity(), "step4finalPI")));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // Writes "3" as the stored step marker every time the view is created.
        Util.setvalueAgainstKey(getActivity(), "stepDetailPI", "3");

    }

    public void jsonToText(JSONObject response) {
    }

    private JSONObject jsonMake() {

        JSONObject jsonObject1 = new JSONObject();
        try {
            jsonObject1.put("access_token", Util.getstringvaluefromkey(getActivity(), "accessToken"));
            jsonObject1.put("int_id", PIMainscreen.strLeadId);
            // Sent untrimmed, so leading or trailing spaces reach the request even though the
            // check above trimmed them.
            jsonObject1.put("remarks", etRemi2w.getText().toString());

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return jsonObject1;
    }

    /**
     * Needs some live instance to have run initView first, or fragmentM is null and nothing is shown.
     */
    public static void loadNext() {
        if (fragmentM == null) {
            return;
        }
        PIMyJobFragment nextStep = new PIMyJobFragment();
        FragmentTransaction transection = fragmentM.beginTransaction();
        transection.replace(R.id.frame, nextStep);
        transection.commit();
    }

    @Override
    public void onDestroy() {
        // A newer instance may have replaced fragmentM since; comparing first leaves its manager
        // in place.
        if (fragmentM == getFragmentManager()) {
            fragmentM = null;
        }
        super.onDestroy();
        Log.i(TAG, "onDestroy: ");
    }
}
