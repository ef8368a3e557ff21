/*
 * Shows a popup with the details of one lead, passed in through the constructor. On submit it
 * sends an AddJob request with the lead id, price and distance, then closes. The constructor only
 * stores the values; onCreate binds the views and fills them, and onClick builds the request body
 * through jsonMake.
 */
package co.in.telvotia.valuation.autoinspekt.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.TextView;

import co.in.telvotia.valuation.autoinspekt.autoinspekt.R;
import co.in.telvotia.valuation.autoinspekt.util.Util;
import co.in.telvotia.valuation.autoinspekt.util.WebServicesCall;

import org.json.JSONException;
import org.json.JSONObject;

public class MapDialog extends Dialog implements View.OnClickListener {
    public Activity c;
    public Dialog d;
    public Button butSubmit;
    public TextView tvMMV, tvPrice, tvClientName, tvVehiRegNo, tvVehiType;
    public RadioButton radioButton1, radioButton2, radioButton3, radioButton4;
    String strMMV, strPrice;
    /**
     * intPro picks which of the four radio buttons starts checked (1 to 4), and intDistance is
     * sent as lead_kgm.
     */
    int intPro, intLeadId, intDistance;
    String strAddress, strRegNo, strVehiType;

    public MapDialog(Activity c, String strMMV, String strPrice, int intPro, int intLeadId, int intDistance, String strAddress, String strRegNo, String strVehiType) {
        super(c);
        this.c = c;
        this.strMMV = strMMV;
        this.strPrice = strPrice;
        this.intPro = intPro;
        this.intLeadId = intLeadId;
        this.intDistance = intDistance;
        this.strAddress = strAddress;
        this.strRegNo = strRegNo;
        this.strVehiType = strVehiType;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);


        setContentView(R.layout.dialog_map_popup);
        butSubmit = findViewById(R.id.butSubmit);
        radioButton1 = findViewById(R.id.radioButton);
        radioButton2 = findViewById(R.id.radioButton1);
        radioButton3 = findViewById(R.id.radioButton2);
        radioButton4 = findViewById(R.id.radioButton3);

        tvMMV = findViewById(R.id.tvMMV);
        tvClientName = findViewById(R.id.tvClientName);
        tvVehiRegNo = findViewById(R.id.tvVehiRegNo);
        tvVehiType = findViewById(R.id.tvVehiType);
        tvPrice = findViewById(R.id.tvPrice);

        butSubmit.setOnClickListener(this);

        // get item details from map pop up
        tvClientName.setText(strMMV);
        tvMMV.setText(strAddress);

        // strVehiType must not be null, because a switch on a null String throws
        // NullPointerException. Codes "1" to "6" pick the icon and label; for example, "3" shows
        // the car icon and " : CAR". Any other value leaves both unset.
        switch (strVehiType) {
            case "1":
                tvVehiType.setBackgroundResource(R.drawable.bike);
                tvVehiRegNo.setText(" : BIKE");
                break;

            case "2":
                tvVehiType.setBackgroundResource(R.drawable.auto);
                tvVehiRegNo.setText(" : AUTO");

                break;

            case "3":
                tvVehiType.setBackgroundResource(R.drawable.car);
                tvVehiRegNo.setText(" : CAR");
                break;

            case "4":
                tvVehiType.setBackgroundResource(R.drawable.cv);
                tvVehiRegNo.setText(" : CV");
                break;

            case "5":
                tvVehiType.setBackgroundResource(R.drawable.tractor);
                tvVehiRegNo.setText(" : FE");

                break;

            case "6":
                tvVehiType.setBackgroundResource(R.drawable.ce);
                tvVehiRegNo.setText(" : CE");

                break;

        }

        // Prefixes the Indian rupee sign and a space, so a price of "450" shows as the sign
        // followed by " 450".
        tvPrice.setText("\u20B9 " + strPrice);

        // A value outside 1 to 4 leaves every radio button unchecked.
        switch (intPro) {
            case 1:
                radioButton1.setChecked(true);
                break;
            case 2:
                radioButton2.setChecked(true);
                break;

            case 3:
                radioButton3.setChecked(true);
                break;

            case 4:
                radioButton4.setChecked(true);
                break;

        }
    }

    @Override
    public void onClick(View v) {
        // Only the submit button is registered with this listener, so every click sends the
        // request first and then dismisses the dialog.
        switch (v.getId()) {
            case R.id.butSubmit:
                WebServicesCall.webCall(c, getContext(), jsonMake(), "AddJob");

                dismiss();
                break;

            default:
                break;
        }
        dismiss();
    }

    // builds the request body for taking up the lead
    private JSONObject jsonMake() {

        // Every value is sent as a string: the ints go through String.valueOf, so lead id 1045
        // becomes "1045", and a null price would become "null". A JSONException is only printed,
        // which leaves the body with the keys put before it.
        JSONObject subjsonObject = new JSONObject();
        try {
            subjsonObject.put("access_token", Util.getstringvaluefromkey(c, "accessToken"));
            subjsonObject.put("lead_id", String.valueOf(intLeadId));
            subjsonObject.put("lead_price", String.valueOf(strPrice));
            subjsonObject.put("lead_kgm", String.valueOf(intDistance));

        } catch (
                JSONException e) {
            e.printStackTrace();
        }
        return subjsonObject;
    }


}
