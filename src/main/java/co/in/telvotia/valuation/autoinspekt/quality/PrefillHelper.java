/*
 * Returns the saved step data for the current lead from the local database, or an empty string.
 * The lead id comes from one of two main screens, chosen by the user type stored in preferences; a
 * lazily created single instance serves all callers.
 */
package co.in.telvotia.valuation.autoinspekt.quality;

import android.app.Activity;

import co.in.telvotia.valuation.autoinspekt.autoinspekt.Mainscreen;
import co.in.telvotia.valuation.autoinspekt.autoinspekt.PIMainscreen;
import co.in.telvotia.valuation.autoinspekt.bl.dal.local.db.AISQLLiteAdapter;
import co.in.telvotia.valuation.autoinspekt.util.Util;
import co.in.telvotia.valuation.autoinspekt.util.UtilMethods;

import org.json.JSONObject;

public class PrefillHelper {
    private static PrefillHelper _instance;
    private PrefillHelper(){}

    public static PrefillHelper getInstance() {
        try {
            if (_instance == null) {
                _instance = new PrefillHelper();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return _instance;
    }

    /**
     * Returns the stored string for the step, or "" when nothing is stored or any step throws.
     */
    public String readDataForGivenStep(Activity activity, String stepName, JSONObject stepStatusJObj, String engine_bay_imgs) {
        try {
            String usertype = Util.getstringvaluefromkey(activity, "usertype");
            // Those static lead ids must already be set, or the lookup runs with whatever value
            // they hold.
            String leadId = UtilMethods.Companion.isAIType(usertype) ? Mainscreen.strLeadId : PIMainscreen.strLeadId;
            String steps = AISQLLiteAdapter.getInstance().getStepXData(leadId, stepName);
            if (steps != null && !steps.isEmpty()) {
                return steps;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }
}
