package co.in.telvotia.valuation.autoinspekt.fragment.stepthree;
import android.view.View;
import android.widget.Button;

import co.in.telvotia.valuation.autoinspekt.autoinspekt.Mainscreen;
import co.in.telvotia.valuation.autoinspekt.autoinspekt.R;
import co.in.telvotia.valuation.autoinspekt.mvc.view.valuation.CommonStepFragment;
import co.in.telvotia.valuation.autoinspekt.util.Util;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds the rating-button handlers for this step; view is static, so all instances share it and
 * the reset ids are looked up there.
 */
public class RetailBCFWValuationStepThree extends CommonStepFragment implements View.OnClickListener {
    /**
     * static view value.
     */
    static View view;

    /**
     *
     * @return JsonObject
     */
    public JSONObject jsonMakeforFields() {
        // Builds the request body for this step's fields; if the put calls throw, the object is
        // returned with whatever keys were added before the failure.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("access_token", Util.getstringvaluefromkey(getActivity(), "accessToken"));
            // The category is sent as the string "3", not a number.
            jsonObject.put("vehicle_cat", "3");
            jsonObject.put("vehicle_type", Mainscreen.strVehiType);
            jsonObject.put("lead_id", Mainscreen.strLeadId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }


    /**
     * Sets the rating background on the selected button and resets the other buttons to grey.
     *
     * @param v      selected button
     * @param a      rating value selecting the background
     * @param margin id of a button to reset to grey, or 0
     */
    public void setBackDrawable(View v, int a, int margin, int nothing,
                                int dead, int b) {
        // v must be a Button, or the cast throws before any background changes.
        Button b1 = (Button) v;

        // Ratings outside 1 to 5 match no case and leave the selected button's background
        // unchanged, while the listed buttons are still greyed.
        switch (a) {
            case 1:
                b1.setBackgroundDrawable(getResources().getDrawable(
                        R.drawable.vry_bad));
                break;

            case 2:
                b1.setBackgroundDrawable(getResources().getDrawable(
                        R.drawable.bad_btn));
                break;
            case 3:
                b1.setBackgroundDrawable(getResources().getDrawable(
                        R.drawable.avg_btn));

                break;
            case 4:
                b1.setBackgroundDrawable(getResources().getDrawable(
                        R.drawable.gud_btn));

                break;
            case 5:
                b1.setBackgroundDrawable(getResources().getDrawable(
                        R.drawable.vrygud_btn));


                break;

        }
        // A zero id means that slot is skipped, so callers pass 0 for unused slots.
        if (margin != 0) {
            // Ids are resolved in the static view, not in v's hierarchy, so view must already hold
            // the layout containing them.
            Button btn30 = (Button) view.findViewById(margin);
            btn30.setBackgroundDrawable(getResources().getDrawable(R.drawable.grey_btn));
        }

        if (nothing != 0) {
            Button btn30 = (Button) view.findViewById(nothing);
            btn30.setBackgroundDrawable(getResources().getDrawable(R.drawable.grey_btn));
        }
        if (dead != 0) {
            Button btn30 = (Button) view.findViewById(dead);
            btn30.setBackgroundDrawable(getResources().getDrawable(R.drawable.grey_btn));
        }
        if (b != 0) {
            Button btn30 = (Button) view.findViewById(b);
            btn30.setBackgroundDrawable(getResources().getDrawable(R.drawable.grey_btn));
        }


    }

    /**
     * Same as the six-argument form, plus a fifth reset id, leakage, and a rating of 6.
     */
    public void setBackDrawable(View v, int a, int margin, int nothing,
                                int dead, int b, int leakage) {
        Button b1 = (Button) v;

        switch (a) {
            case 1:
                b1.setBackgroundDrawable(getResources().getDrawable(
                        R.drawable.vry_bad));
                break;

            case 2:
                b1.setBackgroundDrawable(getResources().getDrawable(
                        R.drawable.bad_btn));
                break;
            case 3:
                b1.setBackgroundDrawable(getResources().getDrawable(
                        R.drawable.avg_btn));

                break;
            case 4:
                b1.setBackgroundDrawable(getResources().getDrawable(
                        R.drawable.gud_btn));

                break;
            case 5:
                b1.setBackgroundDrawable(getResources().getDrawable(
                        R.drawable.vrygud_btn));

                break;
            // Rating 6 reuses the rating-5 drawable, so the two look identical.
            case 6:

                b1.setBackgroundDrawable(getResources().getDrawable(
                        R.drawable.vrygud_btn));
                break;


        }
        if (margin != 0) {
            Button btn30 = (Button) view.findViewById(margin);
            btn30.setBackgroundDrawable(getResources().getDrawable(R.drawable.grey_btn));
        }

        if (nothing != 0) {
            Button btn30 = (Button) view.findViewById(nothing);
            btn30.setBackgroundDrawable(getResources().getDrawable(R.drawable.grey_btn));
        }
        if (dead != 0) {
            Button btn30 = (Button) view.findViewById(dead);
            btn30.setBackgroundDrawable(getResources().getDrawable(R.drawable.grey_btn));
        }
        if (b != 0) {
            Button btn30 = (Button) view.findViewById(b);
            btn30.setBackgroundDrawable(getResources().getDrawable(R.drawable.grey_btn));
        }
        if (leakage != 0) {
            Button btn30 = (Button) view.findViewById(leakage);
            btn30.setBackgroundDrawable(getResources().getDrawable(R.drawable.grey_btn));
        }


    }


}
