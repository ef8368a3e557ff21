package co.in.telvotia.valuation.autoinspekt.mvc.view.cando;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import co.in.telvotia.valuation.autoinspekt.autoinspekt.Mainscreen;
import co.in.telvotia.valuation.autoinspekt.autoinspekt.R;
import co.in.telvotia.valuation.autoinspekt.bl.dal.local.db.AISQLLiteAdapter;
import co.in.telvotia.valuation.autoinspekt.fragment.ValuationFlow;

import org.junit.Test;

/** XMart step two's rules (the lead's local steps stay apart from the whole run in XMartStep3Test). */
public class XMartStep2Test extends ValuationFlow {

    @Test
    public void hypothecatedWithoutFinanceCompanyIsRefused() throws Exception {
        Mainscreen main = valuate("AI24021421", XMartStep2.class);
        pickVehicle(main);
        fillForm(main, shown(main).getView(), java.util.Collections.singletonMap(R.id.etFinanceCoName, ""));
        main.findViewById(R.id.btNext).performClick();

        assertEquals("Please enter finance company name", lastAlert(main));
        assertTrue(shown(main) instanceof XMartStep2);
        assertTrue(android.text.TextUtils.isEmpty(AISQLLiteAdapter.getInstance().getStep2Data("1421")));
    }

    /**
     * Category, month/year, make, model and variant of step two, picked from the local master data, and the
     * city, whose list shows once the XMart lookup answers.
     */
    static void pickVehicle(Mainscreen main) {
        pick(main.findViewById(R.id.llVehicleCategory), "4W");
        pickToday(main.findViewById(R.id.llYOM));
        pick(main.findViewById(R.id.llMake), "Maruti");
        pick(main.findViewById(R.id.llModel), "Swift");
        pick(main.findViewById(R.id.llVariant), "VXI");
        android.app.Dialog variants = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        main.findViewById(R.id.llCity).performClick();
        assertTrue(waitFor(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != variants, 20000));
        pick("Chennai");
    }
}
