package co.in.telvotia.valuation.autoinspekt.mvc.view.cando;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import co.in.telvotia.valuation.autoinspekt.autoinspekt.Mainscreen;
import co.in.telvotia.valuation.autoinspekt.autoinspekt.R;
import co.in.telvotia.valuation.autoinspekt.bl.dal.local.db.AISQLLiteAdapter;
import co.in.telvotia.valuation.autoinspekt.fragment.MyJobFragment;
import co.in.telvotia.valuation.autoinspekt.fragment.ValuationFlow;

import org.json.JSONObject;
import org.junit.Test;

/** Job 30: the XMart client's inspection (step one ai_xmart_imgs, XMartStep2, XMartStep3). */
public class XMartStep3Test extends ValuationFlow {

    @Test
    public void anXMartLeadIsInspectedAndCompletedOffline() throws Exception {
        Mainscreen main = valuate("AI24021421", XMartStep2.class);
        XMartStep2Test.pickVehicle(main);
        android.app.Dialog variants = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        main.findViewById(R.id.llCity).performClick();
        assertTrue(waitFor(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != variants, 5000));
        pick("Chennai");
        fillForm(main, shown(main).getView(), java.util.Collections.emptyMap());
        main.findViewById(R.id.btNext).performClick();
        waitForScreen(main, XMartStep3.class);
        fillForm(main, shown(main).getView(), java.util.Collections.emptyMap());
        main.findViewById(R.id.btnNext).performClick();
        waitForScreen(main, MyJobFragment.class);

        // step one goes to the Steps table; steps two and three wait in AI_Steps for the upload
        assertTrue(!android.text.TextUtils.isEmpty(AISQLLiteAdapter.getInstance().getStep1Data("1421")));
        JSONObject step2 = new JSONObject(AISQLLiteAdapter.getInstance().getAIStepsByLeadID("step2", "1421").get(0).get("json_object"));
        assertEquals("Chennai", step2.getString("city"));
        assertEquals("1", step2.getString("hypothecation"));
        assertEquals("Good", step2.getString("finance_co_name"));
        assertEquals("Swift", step2.getString("model_name"));
        JSONObject step3 = new JSONObject(AISQLLiteAdapter.getInstance().getAIStepsByLeadID("step3", "1421").get(0).get("json_object"));
        assertEquals("1", step3.getString("stereo"));
        assertEquals("1", step3.getString("front_bumper"));
        assertEquals("0", AISQLLiteAdapter.getInstance().getAIStepsByLeadID("step3", "1421").get(0).get("method_status"));
        assertTrue(AISQLLiteAdapter.getInstance().getDistinctLeadIDs().contains("1421"));
    }
}
