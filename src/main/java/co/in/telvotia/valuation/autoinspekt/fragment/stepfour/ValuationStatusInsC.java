/*
 * Takes a final remark on the valuation_status_ins_c layout and submits it for the current lead.
 * onCreateView inflates the layout, hooks up the submit button and calls initView, which binds the
 * remark field, restores saved step-four JSON and stores step progress; timestamps are logged
 * before and after that work. On a click a non-blank remark is packed by jsonMake and sent through
 * WebServicesCall with "PIStep4" and a PIMyJobFragment for the next screen. The static fragmentM,
 * shared by all instances, lets loadNext replace the frame with the job list, and onDestroy resets
 * it only if it is still this instance's manager.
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

public class ValuationStatusInsC extends CommonStepFragment {

    private EditText etRemiC;
    private Button btSubmitiC;
    /**
     * One static for every instance; each initView replaces it, so it follows the newest view.
     */
    public static FragmentManager fragmentM;

    private String TAG = this.getClass().getSimpleName();

    public ValuationStatusInsC() {
    }

    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        // Paired with the log at the end of this method; the gap between the two timestamps is the
        // time spent inflating and initialising the view.
        Log.i(TAG, "onCreateView"+System.currentTimeMillis());
        // Sets Mainscreen's static current-screen name to "ValuationStatusInsC".
        Mainscreen.currFragName = this.getClass().getSimpleName();
        View rootView = inflater.inflate(R.layout.valuation_status_ins_c, container,
                false);
        btSubmitiC = (Button) rootView.findViewById(R.id.btSubmitiC);
        btSubmitiC.setOnClickListener(v -> {
            // Remarks made only of spaces trim to "" and trigger the alert, not a request.
            if (!etRemiC.getText().toString().trim().equals("")) {
                try {
                    // put hands back the same object, so "int_id" is written again with the lead
                    // id jsonMake set; any exception is only logged.
                    WebServicesCall.webCallNewFlow(getActivity(), getContext(), jsonMake().put("int_id", PIMainscreen.strLeadId), "PIStep4",new PIMyJobFragment());

                } catch (Exception e) {
                    Log.i(TAG, "onClick: ");
                }
            } else {
                Util.alertMessage(getActivity(), "Please enter all fields");
            }

        });
        // Comes after the listener is set, which is fine because etRemiC is read only on click.
        initView(rootView);
        Log.i(TAG, "onCreateView"+System.currentTimeMillis());
        return rootView;
    }

    public void initView(View view) {
        fragmentM = getFragmentManager();

        etRemiC = (EditText) view.findViewById(R.id.etRemiC);

        // With no stored step-four string nothing is restored; bad JSON is printed and loading
        // continues.
        if (!Util.getstringvaluefromkey(getActivity(), "step4finalPI").equals("")) {
            try {
                jsonToText(new JSONObject(Util.getstringvaluefromkey(getActivity(), "step4finalPI")));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // Stores "3" as the step marker on each view creation.
        Util.setvalueAgainstKey(getActivity(), "stepDetailPI", "3");

    }

    public void jsonToText(JSONObject response) {
    }

    private JSONObject jsonMake() {

        JSONObject jsonObject1 = new JSONObject();
        try {
            jsonObject1.put("access_token", Util.getstringvaluefromkey(getActivity(), "accessToken"));
            jsonObject1.put("int_id", PIMainscreen.strLeadId);
            // The remark is sent as typed, without the trim used by the check.
            jsonObject1.put("remarks", etRemiC.getText().toString());

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return jsonObject1;
    }

    /**
     * Requires a prior initView of a live instance, or fragmentM is null and nothing is shown;
     * commit() throws after the activity state is saved.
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
        // Keeps a newer instance's manager if fragmentM has been replaced since this one set it.
        if (fragmentM == getFragmentManager()) {
            fragmentM = null;
        }
        super.onDestroy();
    }
}
