/*
 * Shows a dialog with six vehicle category rows for one lead. Tapping a row maps it to a category
 * code from "1" to "6", sends a PIChangeCategory request through WebServicesCall with the access
 * token, lead id and that code, then closes the dialog. The host activity is held in a static
 * field that each new instance overwrites, and both onClick and jsonMake read it.
 */
package co.in.telvotia.valuation.autoinspekt.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;

import co.in.telvotia.valuation.autoinspekt.autoinspekt.R;
import co.in.telvotia.valuation.autoinspekt.util.Util;
import co.in.telvotia.valuation.autoinspekt.util.WebServicesCall;

import org.json.JSONException;
import org.json.JSONObject;

public class ChangeCategoryDialog extends Dialog implements View.OnClickListener {
    /**
     * Static, so it is shared by all instances and points at the activity passed to the most
     * recently constructed dialog.
     */
    public static Activity c;
    public Dialog d;
    LinearLayout llTW, llTHW, llFW, llCV, llFE, llCE;
    String strLeadId = "";

    public ChangeCategoryDialog(Activity c, String strLeadId) {
        super(c);
        ChangeCategoryDialog.c = c;
        this.strLeadId = strLeadId;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(R.layout.dialog_category_change);

        llTW = findViewById(R.id.llTW);
        llTHW = findViewById(R.id.llTHW);
        llFW = findViewById(R.id.llFW);
        llCV = findViewById(R.id.llCV);
        llFE = findViewById(R.id.llFE);
        llCE = findViewById(R.id.llCE);

        llTW.setOnClickListener(this);
        llTHW.setOnClickListener(this);
        llFW.setOnClickListener(this);
        llCV.setOnClickListener(this);
        llFE.setOnClickListener(this);
        llCE.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        String strVehiType = "";
        // Only the six rows are registered with this listener, so one case always sets the code;
        // for example, tapping llFW sends veh_cat "3".
        switch (v.getId()) {
            case R.id.llTW:
                strVehiType = "1";
                break;

            case R.id.llTHW:
                strVehiType = "2";
                break;

            case R.id.llFW:
                strVehiType = "3";
                break;

            case R.id.llCV:
                strVehiType = "4";
                break;

            case R.id.llFE:
                strVehiType = "5";
                break;

            case R.id.llCE:
                strVehiType = "6";
                break;

        }
        // The request is sent before dismiss, and c must still refer to a live activity because it
        // supplies both the activity and the application context.
        WebServicesCall.webCall(c, c.getApplicationContext(), jsonMake(strVehiType), "PIChangeCategory");
        dismiss();
    }

    private JSONObject jsonMake(String strVehiType) {
        JSONObject subjsonObject = new JSONObject();
        // A JSONException is only printed, so the body is returned with whatever keys were put
        // before it.
        try {
            subjsonObject.put("access_token", Util.getstringvaluefromkey(c, "accessToken"));
            subjsonObject.put("id", strLeadId);
            subjsonObject.put("veh_cat", strVehiType);

        } catch (
                JSONException e) {
            e.printStackTrace();
        }
        return subjsonObject;
    }
}
