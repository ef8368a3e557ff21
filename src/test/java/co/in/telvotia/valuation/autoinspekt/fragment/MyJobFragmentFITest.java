package co.in.telvotia.valuation.autoinspekt.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import co.in.telvotia.valuation.autoinspekt.autoinspekt.Mainscreen;
import co.in.telvotia.valuation.autoinspekt.autoinspekt.R;
import co.in.telvotia.valuation.autoinspekt.bl.dal.local.db.AISQLLiteAdapter;
import co.in.telvotia.valuation.autoinspekt.fragment.fieldinspection.ResidenceStepOne;
import co.in.telvotia.valuation.autoinspekt.fragment.fieldinspection.ResidenceStepTwo;

import org.junit.Test;

public class MyJobFragmentFITest extends JobScreens {

    @Test
    public void aFieldUserFillsResidenceVerificationAndFinishesIt() throws Exception {
        Mainscreen main = open(Mainscreen.class, "fieldexec", "fieldexec123");
        pick(main, R.id.llMyJobFI);
        assertTrue(String.valueOf(shown(main)), shown(main) instanceof MyJobFragmentFI);
        RecyclerView list = main.findViewById(R.id.recycler_view_myJob);
        assertTrue(waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0, 10000));
        row(list, R.id.tvID, "ID: FI24011201").findViewById(R.id.butValuateNow).performClick();
        waitFor(() -> false, 200);
        assertTrue(String.valueOf(shown(main)), shown(main) instanceof ResidenceStepOne);

        android.view.ViewGroup rows = main.findViewById(R.id.scroll_view_ll);
        ((android.widget.EditText) rows.getChildAt(0).findViewById(R.id.input)).setText("Self");
        rows.getChildAt(1).findViewById(R.id.popup_element).performClick();
        android.app.AlertDialog pop = (android.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        pop.getListView().performItemClick(null, 0, 0);
        ((android.widget.EditText) rows.getChildAt(2).findViewById(R.id.input)).setText("4");
        main.findViewById(R.id.btn_submit).performClick();
        assertTrue(waitFor(() -> shown(main) instanceof ResidenceStepTwo, 5000));
        main.findViewById(R.id.buttonNext).performClick();
        assertTrue(waitFor(() -> "Please select all the images".equals(message(main)), 5000));
        row(main.findViewById(R.id.recyclerViewImage), R.id.displayname, "House front*").performClick();
        answerCamera(main, true);
        main.findViewById(R.id.buttonNext).performClick();
        assertTrue(waitFor(() -> shown(main) instanceof MyJobFragmentFI, 5000));

        assertEquals("1", AISQLLiteAdapter.getInstance().isOfflineCompleted("1201"));
        assertTrue(AISQLLiteAdapter.getInstance().getStep1Data("1201").contains("house_front"));
    }
}
