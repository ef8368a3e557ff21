/*
 * Logs in through the stub server, opens My Account from the main screen's drawer and drives its
 * inline edit controls. Each test must call openMyAccount first, because it sets main and account,
 * which edit, enterOtp and the assertions all read. The tests check that valid email and password
 * edits reach the stub and that bad values are refused with a toast. They also check that mobile
 * verification needs the OTP the stub issued last, and that logout warns about leads still in
 * OFFLINE COMPLETED.
 */
package co.in.telvotia.valuation.autoinspekt.mvc.view.myaccount;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import co.in.telvotia.valuation.autoinspekt.AppTest;
import co.in.telvotia.valuation.autoinspekt.autoinspekt.Mainscreen;
import co.in.telvotia.valuation.autoinspekt.autoinspekt.R;
import co.in.telvotia.valuation.autoinspekt.bl.dal.local.db.SqlAdapterForDML;
import co.in.telvotia.valuation.autoinspekt.util.Util;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class MyAccountFragmentTest extends AppTest {

    private AppCompatActivity main;
    private View account;

    /** Logs in, opens My Account from the drawer and waits for the stub's profile to show. */
    private void openMyAccount(String user, String password) {
        Intent next = loginAs(user, password);
        // Mainscreen is built from the login's own Intent, so it starts with whatever extras the
        // login screen put on it.
        main = Robolectric.buildActivity(Mainscreen.class, next).setup().get();
        chooseFromDrawer(main, R.id.llMyAccount);
        Fragment f = main.getSupportFragmentManager().findFragmentById(R.id.frame);
        assertTrue(f instanceof MyAccountFragment);
        account = f.getView();
        String mail = server.user(user).get("email_id").getAsString();
        // The email field matching the stub's email_id shows that the profile has loaded, so the
        // edits that follow do not race the load.
        assertTrue(waitFor(() -> ((EditText) account.findViewById(R.id.etEmailID)).getText().toString().equals(mail), 10000));
    }

    /** A field is edited as the screen offers it: tap its edit icon, type, tap the tick. */
    private void edit(int icon, int field, String value) {
        account.findViewById(icon).performClick();
        ((EditText) account.findViewById(field)).setText(value);
        account.findViewById(icon).performClick();
        // waitFor is given a condition that is never true, so it waits out its full 300 and lets
        // the request and any toast finish before the caller checks them.
        waitFor(() -> false, 300);
    }

    @Test
    public void anEmailEditAndAPasswordChangePersistOnTheServer() throws Exception {
        openMyAccount("valuator", "valuator123");
        edit(R.id.ivEmailID, R.id.etEmailID, "vijay.valuator@example.com");
        edit(R.id.ivChangePassword, R.id.etChangePassword, "valuator456");
        try {
            assertEquals("vijay.valuator@example.com", server.user("valuator").get("email_id").getAsString());
            assertEquals("valuator456", server.user("valuator").get("password").getAsString());
        } finally {
            String token = Util.getstringvaluefromkey(RuntimeEnvironment.getApplication(), "accessToken");
            stubPost("/r3/api/changepassword", "{\"access_token\":\"" + token + "\",\"password\":\"valuator456\","
                    + "\"newpassword\":\"valuator123\",\"newpassword_confirmation\":\"valuator123\"}");
            stubPost("/r3/api/editaccount", "{\"access_token\":\"" + token + "\",\"field\":\"email\",\"email_id\":\"valuator@example.com\"}");
        }
    }

    @Test
    public void anInvalidEmailAndAShortPasswordAreRefusedOnTheScreen() {
        openMyAccount("fieldexec", "fieldexec123");
        edit(R.id.ivEmailID, R.id.etEmailID, "fieldexec-at-example");
        assertEquals("Please enter valid Email ID", ShadowToast.getTextOfLatestToast());
        edit(R.id.ivChangePassword, R.id.etChangePassword, "short");
        assertEquals("Please enter the Password with min 7 character", ShadowToast.getTextOfLatestToast());
        // Both refused edits leave the stub's email_id and password as they were.
        assertEquals("fieldexec@example.com", server.user("fieldexec").get("email_id").getAsString());
        assertEquals("fieldexec123", server.user("fieldexec").get("password").getAsString());
    }

    @Test
    public void aWrongOtpIsRefusedAndTheSentOneVerifiesTheMobile() {
        openMyAccount("fieldexec", "fieldexec123");
        account.findViewById(R.id.ivMobNo).performClick();
        // Tapping the mobile icon makes the stub issue an OTP for the user's number.
        assertTrue(waitFor(() -> server.otp("9800000102") != null, 10000));

        enterOtp("000000");
        assertTrue(waitFor(() -> findText(main.getWindow().getDecorView(), "Invalid OTP") != null, 10000));
        // A wrong code leaves mobile_verified at 2; only the code the stub issued sets it to 1.
        assertEquals(2, server.user("fieldexec").get("mobile_verified").getAsInt());

        // The first code is kept so that the wait below passes only after the second tap has
        // produced a different code, and that new code is the one entered.
        String first = server.otp("9800000102");
        account.findViewById(R.id.ivMobNo).performClick();
        assertTrue(waitFor(() -> !first.equals(server.otp("9800000102")), 10000));
        enterOtp(server.otp("9800000102"));
        assertTrue(waitFor(() -> server.user("fieldexec").get("mobile_verified").getAsInt() == 1, 10000));
    }

    private void enterOtp(String otp) {
        // Waits for an appcompat AlertDialog that is showing, then types into the first EditText
        // found in it and taps the positive button.
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing(), 5000));
        Dialog d = ShadowDialog.getLatestDialog();
        EditText input = findEditText(d.getWindow().getDecorView());
        assertNotNull(input);
        input.setText(otp);
        ((AlertDialog) d).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /**
     * Depth-first search that returns the first EditText under v, v itself included, whatever its
     * visibility, or null when there is none.
     */
    private static EditText findEditText(View v) {
        if (v instanceof EditText) {
            return (EditText) v;
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                EditText e = findEditText(((android.view.ViewGroup) v).getChildAt(i));
                if (e != null) {
                    return e;
                }
            }
        }
        return null;
    }

    @Test
    public void logoutWarnsWhileAnOfflineCompletedLeadIsNotUploaded() {
        openMyAccount("fieldexec", "fieldexec123");
        // One lead is inserted and marked offline completed, which is the 1 that the warning text
        // must show.
        SqlAdapterForDML.getInstance().insertLeadData("1201", "FI");
        SqlAdapterForDML.getInstance().setOfflineCompleted("1201", "FI", "2024-01-10 10:00:00");
        account.findViewById(R.id.butLogout).performClick();
        // A fixed 200 wait lets the dialog appear before the latest dialog is searched for the
        // text.
        waitFor(() -> false, 200);
        assertNotNull(findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "There are still 1 leads pending in OFFLINE COMPLETED stage"));
    }
}
