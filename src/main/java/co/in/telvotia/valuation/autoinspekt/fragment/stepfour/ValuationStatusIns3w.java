/*
 * Collects a final remark on the valuation_status_ins_3w layout and sends it for the current lead.
 * onCreateView inflates the view, attaches the submit handler and then calls initView, which binds
 * the remark field, replays saved step-four JSON and stores the step marker. On click a non-blank
 * remark goes through jsonMake into WebServicesCall under "PIStep4", with a PIMyJobFragment passed
 * along as the next screen. The static fragmentM, shared across instances, lets loadNext replace
 * the frame with the job list; onDestroy resets it only if it still holds this instance's manager.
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

public class ValuationStatusIns3w extends CommonStepFragment {

    private EditText etRemi3w;
    private Button btSubmiti3w;
    /**
     * Shared by all instances and set in initView; the last instance to create its view owns it.
     */
    public static FragmentManager fragmentM;

    private String TAG = this.getClass().getSimpleName();

    public ValuationStatusIns3w() {
    }

    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        Log.i(TAG, "onCreateView");
        // Stores "ValuationStatusIns3w" in Mainscreen so other code can tell which step is
        // showing.
        Mainscreen.currFragName = this.getClass().getSimpleName();
        View rootView = inflater.inflate(R.layout.valuation_status_ins_3w, container,
                false);
        btSubmiti3w = (Button) rootView.findViewById(R.id.btSubmiti3w);
        btSubmiti3w.setOnClickListener(v -> {
            // Blank or space-only remarks are rejected here before any request is built.
            if (!etRemi3w.getText().toString().trim().equals("")) {
                try{
                    // Re-putting "int_id" on the object jsonMake returns overwrites it with the
                    // same lead id; any exception is only logged.
                    WebServicesCall.webCallNewFlow(getActivity(), getContext(),jsonMake().put("int_id", PIMainscreen.strLeadId), "PIStep4",new PIMyJobFragment());
                }catch (Exception e){
                    Log.i(TAG, "onClick: ");
                }

            } else {
                Util.alertMessage(getActivity(), "Please enter all fields");
            }

        });
        // Called after the listener is attached; that is fine because the listener touches
        // etRemi3w only at click time.
        initView(rootView);
        return rootView;
    }

    public void initView(View view) {
        fragmentM = getFragmentManager();

        etRemi3w = (EditText) view.findViewById(R.id.etRemi3w);

        // Skips parsing when nothing is stored; a JSONException from bad stored text is printed
        // and the screen still loads.
        if (!Util.getstringvaluefromkey(getActivity(), "step4finalPI").equals("")) {
            try {
                jsonToText(new JSONObject(Util.getstringvaluefromkey(getActivity(), "step4finalPI")));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // Every view creation stores "3" under "stepDetailPI", whatever value was there.
        Util.setvalueAgainstKey(getActivity(), "stepDetailPI", "3");

    }

    public void jsonToText(JSONObject response) {
    }

    private JSONObject jsonMake() {

        JSONObject jsonObject1 = new JSONObject();
        try {
            jsonObject1.put("access_token", Util.getstringvaluefromkey(getActivity(), "accessToken"));
            jsonObject1.put("int_id", PIMainscreen.strLeadId);
            // The raw text is sent, spaces included; only the emptiness check trims.
            jsonObject1.put("remarks",etRemi3w.getText().toString());

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return jsonObject1;
    }

    /**
     * Precondition: some live instance has run initView, else fragmentM is null and nothing is shown.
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
        // Clears the shared manager only if no newer instance has taken it over.
        if (fragmentM == getFragmentManager()) {
            fragmentM = null;
        }
        super.onDestroy();
    }
}
