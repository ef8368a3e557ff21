/*
 * Gathers a final remark on the valuation_status_ins_4w layout and posts it for the current lead.
 * onCreateView inflates the layout and sets up the submit button before initView binds the remark
 * field, feeds any saved step-four JSON to jsonToText and writes the step marker. Pressing submit
 * validates the remark, builds the payload in jsonMake and gives it to WebServicesCall with
 * "PIStep4" and a PIMyJobFragment. fragmentM is a static shared by every instance, so loadNext can
 * show the job list from anywhere, and onDestroy nulls it only while it still points to this
 * instance's manager.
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

public class ValuationStatusIns4w extends CommonStepFragment {

    private EditText etRemi4w;
    private Button btSubmiti4w;
    /**
     * Static and overwritten by each instance's initView, so it tracks the newest view.
     */
    public static FragmentManager fragmentM;

    private String TAG = this.getClass().getSimpleName();

    public ValuationStatusIns4w() {
    }

    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        Log.i(TAG, "onCreateView");
        // Puts "ValuationStatusIns4w" into Mainscreen's static current-screen name.
        Mainscreen.currFragName = this.getClass().getSimpleName();
        View rootView = inflater.inflate(R.layout.valuation_status_ins_4w, container,
                false);
        btSubmiti4w = (Button) rootView.findViewById(R.id.btSubmiti4w);
        btSubmiti4w.setOnClickListener(v -> {
            // Trimming makes "  " count as empty, which shows the alert instead of sending.
            if (!etRemi4w.getText().toString().trim().equals("")) {
                try{
                    // The returned object already holds "int_id"; putting it again only replaces
                    // it with the same lead id, and failures are swallowed after a log line.
                    WebServicesCall.webCallNewFlow(getActivity(), getContext(),jsonMake().put("int_id", PIMainscreen.strLeadId), "PIStep4",new PIMyJobFragment());
                }catch (Exception e){
                    Log.i(TAG, "onClick: ");
                }


            } else {
                Util.alertMessage(getActivity(), "Please enter all fields");
            }

        });
        // Runs after the listener is set, which works because etRemi4w is read only when the
        // button is pressed.
        initView(rootView);
        return rootView;
    }

    public void initView(View view) {
        fragmentM = getFragmentManager();

        etRemi4w = (EditText) view.findViewById(R.id.etRemi4w);

        // No stored step-four string means nothing to restore; text that fails to parse is printed
        // and skipped.
        if (!Util.getstringvaluefromkey(getActivity(), "step4finalPI").equals("")) {
            try {
                jsonToText(new JSONObject(Util.getstringvaluefromkey(getActivity(), "step4finalPI")));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // The step marker becomes "3" on each view creation, overwriting any earlier value.
        Util.setvalueAgainstKey(getActivity(), "stepDetailPI", "3");

    }

    public void jsonToText(JSONObject response) {
    }

    private JSONObject jsonMake() {

        JSONObject jsonObject1 = new JSONObject();
        try {
            jsonObject1.put("access_token", Util.getstringvaluefromkey(getActivity(), "accessToken"));
            jsonObject1.put("int_id", PIMainscreen.strLeadId);
            // Untrimmed text goes into the request, so a remark like " ok " keeps its spaces.
            jsonObject1.put("remarks", etRemi4w.getText().toString());

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return jsonObject1;
    }

    /**
     * Does nothing if no live instance has run initView; commit() throws once the activity state is
     * saved.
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
        // Leaves fragmentM alone when a newer instance has already replaced it.
        if (fragmentM == getFragmentManager()) {
            fragmentM = null;
        }
        super.onDestroy();
    }
}
