/*
 * Tests that AuctionDialog, built on a bare activity with a vehicle name, two further strings and
 * an empty MyQc, shows with the Ediig radio button already checked and the vehicle name in tvMMV.
 * This holds before any event list has arrived.
 */
package co.in.telvotia.valuation.autoinspekt.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.RadioButton;
import android.widget.TextView;

import co.in.telvotia.valuation.autoinspekt.AppTest;
import co.in.telvotia.valuation.autoinspekt.autoinspekt.R;
import co.in.telvotia.valuation.autoinspekt.model.MyQc;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

/** The dialog that pushes a QC lead to auction (no screen of the running program opens it). */
public class AuctionDialogTest extends AppTest {

    @Test
    public void theDialogOpensOnItsDefaultEdiigRouteBeforeAnyEventListCame() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AuctionDialog dialog = new AuctionDialog(activity, "Maruti Swift VXI", "350000", "1002", new MyQc());
        dialog.show();
        // Runs the main-thread work queued by show(), so the dialog's views and defaults are in
        // place before the checks.
        ShadowLooper.idleMainLooper();

        assertTrue(dialog.isShowing());
        assertTrue(((RadioButton) dialog.findViewById(R.id.radioEdiig)).isChecked());
        assertEquals("Maruti Swift VXI", ((TextView) dialog.findViewById(R.id.tvMMV)).getText().toString());
    }
}
