package co.in.telvotia.valuation.autoinspekt.fragment.stepfour;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import android.app.AlertDialog;

import co.in.telvotia.valuation.autoinspekt.AppTest;
import co.in.telvotia.valuation.autoinspekt.autoinspekt.PIMainscreen;
import co.in.telvotia.valuation.autoinspekt.autoinspekt.R;
import co.in.telvotia.valuation.autoinspekt.bl.dal.local.db.AISQLLiteAdapter;
import co.in.telvotia.valuation.autoinspekt.bl.dal.local.db.SqlAdapterForDML;
import co.in.telvotia.valuation.autoinspekt.fragment.DrawSign;
import co.in.telvotia.valuation.autoinspekt.fragment.PIMyJobFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Step four of the insurance inspection: remarks required, and the owner's signature where the insurer asks for it. */
public class ValuationStatusIns4wTest extends AppTest {

    /** Step four of intimation 2001 (its lead row stands, as step one leaves it), whose insurer requires the owner's signature. */
    private static PIMainscreen stepFourOf2001() {
        PIMainscreen main = loggedIn(PIMainscreen.class, "surveyor", "surveyor123");
        SqlAdapterForDML.getInstance().insertLeadData("2001", "PI");
        PIMainscreen.strLeadId = "2001";
        PIMainscreen.strClient = "Sample General Insurance";
        main.getSupportFragmentManager().beginTransaction().replace(R.id.frame, new ValuationStatusIns4w()).commitNow();
        return main;
    }

    @Test
    public void blankRemarksAreRefused() {
        PIMainscreen main = stepFourOf2001();
        type(main, R.id.etRemi4w, "   ");
        main.findViewById(R.id.btSubmiti4w).performClick();
        assertTrue(waitFor(() -> texts(main.getWindow().getDecorView()).contains("Please enter all fields"), 2000));
        assertFalse(AISQLLiteAdapter.getInstance().LeadsOfflineChecks("2001"));
    }

    @Test
    public void stepFourIsSavedOnlyOnceTheOwnerHasSigned() {
        PIMainscreen main = stepFourOf2001();
        type(main, R.id.etRemi4w, "Vehicle inspected, no damage");
        main.findViewById(R.id.btSubmiti4w).performClick();
        waitFor(() -> false, 20);

        Dialog declaration = ShadowDialog.getLatestDialog();
        assertTrue(texts(declaration.getWindow().getDecorView()).contains("Declaration Of Vehicle Owners"));
        assertFalse(AISQLLiteAdapter.getInstance().LeadsOfflineChecks("2001"));
        ((AlertDialog) declaration).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> false, 20);

        DrawSign pad = (DrawSign) main.getSupportFragmentManager().findFragmentByTag("example");
        View padView = pad.getView();
        padView.findViewById(R.id.btSignOk).performClick();
        waitFor(() -> false, 20);
        assertFalse("an empty pad is no signature", AISQLLiteAdapter.getInstance().LeadsOfflineChecks("2001"));

        View surface = ((ViewGroup) padView.findViewById(R.id.flSignPad)).getChildAt(0);
        long t = SystemClock.uptimeMillis();
        surface.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        surface.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 60, 40, 0));
        surface.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 90, 20, 0));
        padView.findViewById(R.id.btSignOk).performClick();

        assertTrue(waitFor(() -> shown(main) instanceof PIMyJobFragment, 5000));
        assertTrue(AISQLLiteAdapter.getInstance().LeadsOfflineChecks("2001"));
        assertTrue(AISQLLiteAdapter.getInstance().getSignatureImageRequired("2001"));
    }
}
