/*
 * Drives the main screen through Robolectric for the valuator, pricing, client and freelancer
 * logins. It checks which fragment opens first, which drawer entries are hidden, the daily
 * declaration sheet, the pricing search, back handling and the help flow. Each test logs in
 * through the base class helpers and then reads the shown fragment or views directly. The database
 * helper is one instance for the whole process, so rows a test inserts are deleted in a finally
 * block, and one test copies the database file into this activity's folder so the help export can
 * find it.
 */
package co.in.telvotia.valuation.autoinspekt.autoinspekt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import co.in.telvotia.valuation.autoinspekt.AppTest;
import co.in.telvotia.valuation.autoinspekt.fragment.ClientDashboardFragment;
import co.in.telvotia.valuation.autoinspekt.fragment.MyJobFragment;
import co.in.telvotia.valuation.autoinspekt.fragment.PricingFragment;
import co.in.telvotia.valuation.autoinspekt.fragment.WalletFragment;
import co.in.telvotia.valuation.autoinspekt.mvc.view.myaccount.MyAccountFragment;
import co.in.telvotia.valuation.autoinspekt.util.Util;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

public class MainscreenTest extends AppTest {

    /**
     * Copies a file over any existing target, creating the target's folders first, and skips the
     * copy when both paths are equal. An IOException becomes an AssertionError, so callers fail
     * the test without declaring a checked exception.
     */
    static void copy(File from, File to) {
        try {
            if (!from.equals(to)) {
                to.getParentFile().mkdirs();
                java.nio.file.Files.copy(from.toPath(), to.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
            }
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void aValuatorAgreesToTheDeclarationAndMailsHelpWithTheDatabase() {
        Mainscreen m = open(Mainscreen.class, "valuator", "valuator123");
        assertTrue(shown(m) instanceof MyJobFragment);

        // The declaration sheet is the latest dialog right after opening; ticking the agreement
        // box before submitting stores consent, while the declining test below submits unticked.
        Dialog sheet = ShadowDialog.getLatestDialog();
        ((android.widget.CheckBox) sheet.findViewById(R.id.click_here_to_agree)).setChecked(true);
        sheet.findViewById(R.id.btn_submit).performClick();
        // The condition is never true, so this only lets up to 100 ms of posted work run before
        // the stored consent is read.
        waitFor(() -> false, 100);
        // Consent is kept as a plain yyyy-MM-dd string, so the expected value is rebuilt from
        // today's date in the same pattern.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date()), Util.getstringvaluefromkey(m, "consent_acceptance_time"));

        pick(m, R.id.llMyAccount);
        assertTrue(shown(m) instanceof MyAccountFragment);

        // the database helper is a process-wide singleton, opened in the first test's data folder
        copy(new File(co.in.telvotia.valuation.autoinspekt.bl.dal.local.db.DatabaseHelper.DATABASE_HELPER_INSTANCE.getWritableDatabase().getPath()),
                m.getDatabasePath("AIV2.db2"));
        pick(m, R.id.llHelp);
        // Help writes the database to external storage, in a folder named after the app and under
        // the same AIV2.db2 name.
        File exported = new File(Environment.getExternalStorageDirectory(), m.getString(R.string.app_name) + "/AIV2.db2");
        assertTrue(exported.exists());
        Dialog help = ShadowDialog.getLatestDialog();
        ((android.widget.CheckBox) help.findViewById(R.id.Camera_loading)).setChecked(true);
        help.findViewById(R.id.btn_submit_help).performClick();
        Intent mail = Shadows.shadowOf(m).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        Uri attached = mail.getParcelableExtra(Intent.EXTRA_STREAM);
        // The attachment is a content URI under the app's own authority, the package name plus
        // .provider, rather than a file path.
        assertEquals(m.getPackageName() + ".provider", attached.getAuthority());
    }

    @Test
    public void decliningTheDeclarationClosesTheMainScreen() {
        Mainscreen m = open(Mainscreen.class, "valuator", "valuator123");
        // Submitting without ticking the agreement declines: the screen finishes and no consent is
        // stored, so the key reads as empty.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_submit).performClick();
        assertTrue(m.isFinishing());
        assertEquals("", Util.getstringvaluefromkey(m, "consent_acceptance_time"));
    }

    @Test
    public void thePricingDeskStartsOnPricingWithoutJobMenus() {
        Mainscreen m = open(Mainscreen.class, "pricing", "pricing123");
        assertTrue(shown(m) instanceof PricingFragment);
        assertEquals(View.GONE, m.findViewById(R.id.llPickupLead).getVisibility());
        assertEquals(View.GONE, m.findViewById(R.id.llAddJob).getVisibility());
        assertEquals(View.GONE, m.findViewById(R.id.llTaskCompleted).getVisibility());
        assertEquals(View.GONE, m.findViewById(R.id.llClientDashboard).getVisibility());
    }

    @Test
    public void thePricingDeskSearchesAllLeadsBeforeChoosingACategory() {
        Mainscreen m = open(Mainscreen.class, "pricing", "pricing123");
        androidx.recyclerview.widget.RecyclerView list = m.findViewById(R.id.recycler_view_pricing);
        // The list fills after the screen opens, so the count is polled for up to 5 s until all
        // three leads of the pricing login are there.
        assertTrue(waitFor(() -> list.getAdapter().getItemCount() == 3, 5000));
        type(m, R.id.editText, "pr1302");
        // No category is chosen and the count is read at once after typing, so the search narrows
        // the full list to its one match synchronously.
        assertEquals(1, list.getAdapter().getItemCount());
    }

    @Test
    public void aRotatedMainScreenShowsItsStartScreenAgain() {
        org.robolectric.android.controller.ActivityController<Mainscreen> screen =
                org.robolectric.Robolectric.buildActivity(Mainscreen.class, loginAs("pricing", "pricing123")).setup();
        // recreate() tears the activity down and rebuilds it as a configuration change does, and
        // the start fragment has to be shown again.
        screen.recreate();
        assertTrue(shown(screen.get()) instanceof PricingFragment);
    }

    @Test
    public void backOnTheStartScreenAsksBeforeLeaving() {
        Mainscreen m = open(Mainscreen.class, "pricing", "pricing123");
        m.onBackPressed();
        androidx.appcompat.app.AlertDialog ask = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        ask.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        // On the start screen back asks first; finishing can happen after the positive click
        // returns, so it is polled for up to a second.
        assertTrue(waitFor(m::isFinishing, 1000));
    }

    @Test
    public void aClientStartsOnTheDashboardWithLeadDetails() {
        Mainscreen m = open(Mainscreen.class, "client", "client123");
        assertTrue(shown(m) instanceof ClientDashboardFragment);
        assertEquals(View.VISIBLE, m.findViewById(R.id.llLeadDetails).getVisibility());
        assertEquals(View.GONE, m.findViewById(R.id.llPickupLead).getVisibility());
    }

    @Test
    public void aFreelancersAddJobEntryIsTheWallet() {
        Mainscreen m = open(Mainscreen.class, "freelancer", "freelancer123");
        // For a freelancer the add-job entry is relabelled, and tapping it opens the wallet.
        assertEquals("My Wallet", ((TextView) m.findViewById(R.id.tvAddJob)).getText().toString());
        Util.setvalueAgainstKey(m, "consent_acceptance_time", new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
        pick(m, R.id.llAddJob);
        assertTrue(shown(m) instanceof WalletFragment);
    }

    @Test
    public void helpWaitsFifteenMinutesAfterAnOfflineCompletion() {
        Mainscreen m = open(Mainscreen.class, "valuator", "valuator123");
        Util.setvalueAgainstKey(m, "consent_acceptance_time", new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
        android.content.ContentValues row = new android.content.ContentValues();
        // A completion stamped now, in the 12-hour form with an AM/PM marker in the default
        // locale, falls inside the fifteen-minute wait, so help shows an AlertDialog in place of
        // the help form.
        row.put("offline_completed_timestamp", new SimpleDateFormat("yyyy-MM-dd hh:mm:ss a", java.util.Locale.getDefault()).format(new Date()));
        android.database.sqlite.SQLiteDatabase db = co.in.telvotia.valuation.autoinspekt.bl.dal.local.db.DatabaseHelper.DATABASE_HELPER_INSTANCE.getWritableDatabase();
        long rowId = db.insert("Leads", null, row);
        // Whatever the assertions do, the inserted row is deleted by its ROWID so later tests on
        // the shared database do not see it.
        try {
            pick(m, R.id.llHelp);
            android.app.Dialog shownDialog = ShadowDialog.getLatestDialog();
            assertNotNull(shownDialog);
            assertTrue(shownDialog instanceof androidx.appcompat.app.AlertDialog);
        } finally {
            db.delete("Leads", "ROWID = ?", new String[]{String.valueOf(rowId)});
        }
    }

    @Test
    public void helpOpensWhenTheStoredCompletionTimeHasAnotherForm() {
        Mainscreen m = open(Mainscreen.class, "valuator", "valuator123");
        Util.setvalueAgainstKey(m, "consent_acceptance_time", new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
        android.content.ContentValues row = new android.content.ContentValues();
        // A 24-hour value with no AM/PM marker does not match the 12-hour pattern used above, and
        // help still opens.
        row.put("offline_completed_timestamp", "2024-01-10 14:30:00");
        android.database.sqlite.SQLiteDatabase db = co.in.telvotia.valuation.autoinspekt.bl.dal.local.db.DatabaseHelper.DATABASE_HELPER_INSTANCE.getWritableDatabase();
        long rowId = db.insert("Leads", null, row);
        try {
            pick(m, R.id.llHelp);
            // Finding the help form's submit button shows the form opened, not the waiting dialog.
            assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.btn_submit_help));
        } finally {
            db.delete("Leads", "ROWID = ?", new String[]{String.valueOf(rowId)});
        }
    }
}
