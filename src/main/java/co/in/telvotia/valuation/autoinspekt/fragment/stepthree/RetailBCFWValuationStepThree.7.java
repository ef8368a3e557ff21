package co.in.telvotia.valuation.autoinspekt.fragment.stepthree;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import co.in.telvotia.valuation.autoinspekt.autoinspekt.R;
import co.in.telvotia.valuation.autoinspekt.mvc.view.valuation.CommonStepFragment;

/**
 * Static helpers that colour the selected rating button and reset the other buttons to grey.
 */
public class RetailBCFWValuationStepThree extends CommonStepFragment implements View.OnClickListener
{
    /**
     * Shared by all instances; both must be set before either helper runs.
     */
    static Activity res;
    static View view;
    /**
     * Highlights the button matching a rating from "1" to "5" and greys the other four.
     */
    public static void setBackDrawable(String argRating, int argVerybad, int argBad, int argAvg, int argGood, int argVeryGood)
    {
        // A null rating throws; any other value outside "1" to "5" changes no button.
        switch(argRating)
        {
            case "1":
                ((Button)view.findViewById(argVerybad)).setBackgroundDrawable(res.getResources().getDrawable(R.drawable.vry_bad));
                butClear(argBad,argAvg,argGood,argVeryGood);
                break;
            case "2":
                ((Button)view.findViewById(argBad)).setBackgroundDrawable(res.getResources().getDrawable(R.drawable.bad_btn));
                butClear(argVerybad,argAvg,argGood,argVeryGood);
                break;
            case "3":
                ((Button)view.findViewById(argAvg)).setBackgroundDrawable(res.getResources().getDrawable(R.drawable.avg_btn));
                butClear(argBad,argVerybad,argGood,argVeryGood);
                break;
            case "4":
                // If colouring argGood or greying the others throws, the good colour goes on
                // argAvg and argGood is greyed instead.
                try
                {
                    ((Button) view.findViewById(argGood)).setBackgroundDrawable(res.getResources().getDrawable(R.drawable.gud_btn));
                    butClear(argBad, argAvg, argVerybad, argVeryGood);
                }
                catch (Exception e)
                {
                    ((Button) view.findViewById(argAvg)).setBackgroundDrawable(res.getResources().getDrawable(R.drawable.gud_btn));
                    butClear(argBad, argGood, argVerybad, argVeryGood);
                }
                break;
            case "5":
                try
                {
                    ((Button) view.findViewById(argVeryGood)).setBackgroundDrawable(res.getResources().getDrawable(R.drawable.vrygud_btn));
                    butClear(argBad, argAvg, argGood, argVerybad);
                }
                catch (Exception e)
                {
                    ((Button) view.findViewById(argBad)).setBackgroundDrawable(res.getResources().getDrawable(R.drawable.vrygud_btn));
                    butClear(argVeryGood, argAvg, argGood, argVerybad);

                }
                break;
        }
    }

    /**
     * An id of 0 means no button and is skipped; a non-zero id missing from the view throws.
     */
    public static void butClear(int argId1, int argId2, int argId3, int argId4)
    {
        if (argId1 != 0)
        {
            ((Button) view.findViewById(argId1)).setBackgroundDrawable(res.getResources().getDrawable(R.drawable.grey_btn));
        }
        if (argId2 != 0)
        {
            ((Button) view.findViewById(argId2)).setBackgroundDrawable(res.getResources().getDrawable(R.drawable.grey_btn));
        }
        if (argId3 != 0)
        {
            ((Button) view.findViewById(argId3)).setBackgroundDrawable(res.getResources().getDrawable(R.drawable.grey_btn));
        }
        if (argId4 != 0)
        {
            ((Button) view.findViewById(argId4)).setBackgroundDrawable(res.getResources().getDrawable(R.drawable.grey_btn));
        }
    }



}
