/*
 * Logs a freelancer in and opens the wallet through the drawer entry llAddJob. The first test
 * checks the wallet's totals against the server fake's transactions, then approves the pending
 * invoice and waits for its status to become 1 and its approve button to hide. The second test
 * expires the access tokens before approving and expects the button to be usable again with the
 * status still 0. rowOf and billStatus find an invoice by number, in the visible list rows and in
 * the server's transactions.
 */
package co.in.telvotia.valuation.autoinspekt.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import co.in.telvotia.valuation.autoinspekt.AppTest;
import co.in.telvotia.valuation.autoinspekt.autoinspekt.Mainscreen;
import co.in.telvotia.valuation.autoinspekt.autoinspekt.R;
import co.in.telvotia.valuation.autoinspekt.mvc.view.invoiceapproval.InvoiceApprovalFragment;

import com.google.gson.JsonObject;

import java.util.Locale;

import org.junit.Test;
import org.robolectric.Robolectric;

public class WalletFragmentTest extends AppTest {

    @Test
    public void aFreelancerSeesTheWalletBalanceAndApprovesAPendingInvoice() {
        Intent next = loginAs("freelancer", "freelancer123");
        AppCompatActivity main = Robolectric.buildActivity(Mainscreen.class, next).setup().get();
        chooseFromDrawer(main, R.id.llAddJob);

        // Only user "106" counts. A credit adds its amount to earned and its bill_tds_amount to
        // tds; any other type adds its amount to paid. For example, a credit of 1000 with tds 100
        // and a debit of 300 give 1000 - 100 - 300 = "600.00".
        double earned = 0, tds = 0, paid = 0;
        String pendingInvoice = null;
        for (JsonObject t : server.transactions()) {
            if (t.get("_userid").getAsString().equals("106")) {
                boolean credit = t.get("transaction_type").getAsString().equals("credit");
                earned += credit ? t.get("amount").getAsDouble() : 0;
                tds += credit ? t.get("bill_tds_amount").getAsDouble() : 0;
                paid += credit ? 0 : t.get("amount").getAsDouble();
                // If several credits are still at bill_status 0, the last one in server order is
                // the one approved below.
                if (credit && t.get("bill_status").getAsInt() == 0) {
                    pendingInvoice = t.get("invoice_no").getAsString();
                }
            }
        }
        // Locale.US keeps a dot as the decimal mark, whatever the device locale.
        String toBePaid = String.format(Locale.US, "%.2f", earned - tds - paid);
        assertTrue(waitFor(() -> shown(main).getView() != null && shown(main).getView().findViewById(R.id.tvAmountTobePaid) != null
                && toBePaid.equals(((TextView) shown(main).getView().findViewById(R.id.tvAmountTobePaid)).getText().toString()), 10000));
        assertEquals(String.format(Locale.US, "%.2f", earned), ((TextView) shown(main).getView().findViewById(R.id.tvTotalAmountEarned)).getText().toString());
        // The deposit is compared against a fixed figure, not against a sum over the transactions.
        assertEquals("5000.00", ((TextView) shown(main).getView().findViewById(R.id.tvDepositedAmount)).getText().toString());
        // On failure, the message shows all the screen's text.
        assertTrue(texts(shown(main).getView()), texts(shown(main).getView()).contains("Amount to be paid " + toBePaid + " "));

        shown(main).getView().findViewById(R.id.rlApproveInvoice).performClick();
        assertTrue(waitFor(() -> shown(main) instanceof InvoiceApprovalFragment, 5000));
        RecyclerView list = shown(main).getView().findViewById(R.id.recyclerViewInvoices);
        // The invoice number is copied into a local that is never reassigned, so the lambdas can
        // use it.
        String invoice = pendingInvoice;
        // The one-slot array lets the wait's lambda hand back the row it found.
        View[] row = new View[1];
        assertTrue(waitFor(() -> (row[0] = rowOf(list, invoice)) != null, 10000));
        row[0].findViewById(R.id.btApproveInvoice).performClick();
        assertTrue(waitFor(() -> billStatus(invoice) == 1, 10000));
        assertTrue(waitFor(() -> rowOf(list, invoice) != null && rowOf(list, invoice).findViewById(R.id.btApproveInvoice).getVisibility() == View.GONE, 10000));
    }

    @Test
    public void anApprovalTheServerRefusesCanBeTriedAgain() {
        Intent next = loginAs("freelancer", "freelancer123");
        AppCompatActivity main = Robolectric.buildActivity(Mainscreen.class, next).setup().get();
        chooseFromDrawer(main, R.id.llAddJob);
        String invoice = null;
        for (JsonObject t : server.transactions()) {
            // Unlike the first test, there is no credit check here: any transaction of user 106 at
            // status 0 qualifies, and the last one wins.
            if (t.get("_userid").getAsString().equals("106") && t.get("bill_status").getAsInt() == 0) {
                invoice = t.get("invoice_no").getAsString();
            }
        }
        // The wait lasts until the approve tile has a click listener; tapping before that would do
        // nothing.
        assertTrue(waitFor(() -> shown(main).getView() != null && shown(main).getView().findViewById(R.id.rlApproveInvoice) != null
                && shown(main).getView().findViewById(R.id.rlApproveInvoice).hasOnClickListeners(), 10000));
        shown(main).getView().findViewById(R.id.rlApproveInvoice).performClick();
        assertTrue(waitFor(() -> shown(main) instanceof InvoiceApprovalFragment, 5000));
        RecyclerView list = shown(main).getView().findViewById(R.id.recyclerViewInvoices);
        String pending = invoice;
        assertTrue(waitFor(() -> rowOf(list, pending) != null, 10000));

        // With the access tokens expired, the approval must leave the invoice at status 0 and
        // bring its button back enabled for another try.
        server.expireAccessTokens();
        rowOf(list, pending).findViewById(R.id.btApproveInvoice).performClick();
        assertTrue(waitFor(() -> rowOf(list, pending) != null && rowOf(list, pending).findViewById(R.id.btApproveInvoice).isEnabled(), 10000));
        assertEquals(0, billStatus(pending));
    }

    /**
     * Only the rows the RecyclerView currently holds as children are searched, so a row scrolled
     * out of view gives null.
     */
    private static View rowOf(RecyclerView list, String invoice) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (((TextView) list.getChildAt(i).findViewById(R.id.tvInvoiceNo)).getText().toString().equals(invoice)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /**
     * Returns -1 when no transaction carries the invoice number; the first match wins.
     */
    private static int billStatus(String invoice) {
        for (JsonObject t : server.transactions()) {
            if (t.get("invoice_no").getAsString().equals(invoice)) {
                return t.get("bill_status").getAsInt();
            }
        }
        return -1;
    }
}
