/*
 * Exercises the pricing panel opened from the pricing desk's list: fetching a reference price and
 * adjusting it, submitting, and the locality list with its empty-price check. Each test goes
 * through the local helper, which logs in as the pricing user, finds the lead's row and captures
 * the intent the tap starts, so the panel is built with the same extras a real tap gives it.
 * Results are read back from the stub server's copy of the lead.
 */
package co.in.telvotia.valuation.autoinspekt.autoinspekt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import co.in.telvotia.valuation.autoinspekt.AppTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;

public class PricingPanelActivityTest extends AppTest {

    /** Logs in at the pricing desk, waits for its list and taps the lead's row; returns the panel opened. */
    private static PricingPanelActivity openPanel(String leadReqNo) {
        Intent next = loginAs("pricing", "pricing123");
        AppCompatActivity main = Robolectric.buildActivity(Mainscreen.class, next).setup().get();
        RecyclerView list = main.findViewById(R.id.recycler_view_pricing);
        View[] row = new View[1];
        assertTrue(waitFor(() -> {
            // Measure and layout are repeated on every poll because the adapter fills after the
            // server reply, and rows are only bound once the list is laid out.
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 8000); // every lead's row, as scrolling shows them
            return (row[0] = findText(list, leadReqNo)) != null;
        }, 10000));
        // findText returns the text view inside the row; climbing to the list's direct child
        // reaches the item view, which is then clicked.
        while (row[0].getParent() != list) {
            row[0] = (View) row[0].getParent();
        }
        row[0].performClick();
        Intent panel = nextStartedActivity(5000);
        assertEquals(PricingPanelActivity.class.getName(), panel.getComponent().getClassName());
        return Robolectric.buildActivity(PricingPanelActivity.class, panel).setup().get();
    }

    @Test
    public void aReferencePriceIsFetchedAndTheSubmittedPriceIsStored() {
        PricingPanelActivity panel = openPanel("4W24011301");
        panel.findViewById(R.id.llIBBPriceFor).performClick();
        Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1); // RETAIL
        EditText price = panel.findViewById(R.id.etValuationPrice);
        // The reference price comes from the server, so the field is polled until it holds a
        // positive whole number with no leading zero.
        assertTrue(waitFor(() -> price.getText().toString().matches("[1-9][0-9]*"), 10000));
        // Item 1 of the dialog is stored on the lead as ibb_price_for 2, so the list position and
        // the stored code differ here.
        assertEquals("2", server.lead(1301).get("ibb_price_for").getAsString());
        String plain = price.getText().toString();
        panel.findViewById(R.id.llPriceRange).performClick();
        Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(8); // +15
        assertTrue(waitFor(() -> !price.getText().toString().equals(plain), 10000));
        // Item 8 of the range dialog raises the price, so the two values are compared as numbers,
        // not as text.
        assertTrue(Long.parseLong(price.getText().toString()) > Long.parseLong(plain));

        String offered = price.getText().toString();
        panel.findViewById(R.id.btSubmit).performClick();
        // Submitting moves the lead to status 5 with the offered price and val_price_type 0, after
        // which the panel closes itself.
        assertTrue(waitFor(() -> server.lead(1301).get("lead_status").getAsString().equals("5"), 10000));
        assertEquals(offered, server.lead(1301).get("lead_price").getAsString());
        assertEquals("0", server.lead(1301).get("val_price_type").getAsString());
        assertTrue(waitFor(panel::isFinishing, 5000));
    }

    /** A bike lead opens priced for the purpose its lead carries (val_price_for 4: RETAIL of a two-wheeler). */
    @Test
    public void aBikeLeadOpensWithItsPriceFetched() {
        PricingPanelActivity panel = openPanel("2W24011303");
        assertEquals("RETAIL", ((TextView) panel.findViewById(R.id.tvIBBPriceFor)).getText().toString());
        EditText price = panel.findViewById(R.id.etValuationPrice);
        assertTrue(waitFor(() -> price.getText().toString().matches("[1-9][0-9]*"), 10000));
    }

    @Test
    public void theLocalityListComesFromTheServerAndAnEmptyPriceIsRefused() {
        PricingPanelActivity panel = openPanel("4W24011302");
        panel.findViewById(R.id.llLocality).performClick();
        ListView[] shown = new ListView[1];
        assertTrue(waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && (shown[0] = ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.lvDeatils)) != null, 10000));
        ListView places = shown[0];
        assertEquals(6, places.getAdapter().getCount());
        // Picks position 3 of the six places; choosing a locality also leaves the price field
        // empty.
        places.performItemClick(null, 3, 3);
        assertEquals("Thane", ((TextView) panel.findViewById(R.id.tvLocality)).getText().toString());
        assertEquals("", ((EditText) panel.findViewById(R.id.etValuationPrice)).getText().toString());

        panel.findViewById(R.id.btSubmit).performClick();
        assertTrue(waitFor(() -> findText(panel.getWindow().getDecorView(), "Please Check The Values") != null, 10000));
        // The empty price is refused with a message and the lead keeps status 4 on the server.
        assertEquals("4", server.lead(1302).get("lead_status").getAsString());
    }
}
