/*
 * Logs a valuator in against the stub server, posts finished valuations straight to the stub's
 * cons_valuation endpoint, and checks the QC screens built from the stub's QC entries. Expected
 * counts come from stubCount, which filters the stub's entries for user 101, inspection type 1,
 * completion in the current month and one status. The tests pair status "3" with the pending tile,
 * "7" with rejected, "4" with approved and "5" with completed reports. They cover the month's
 * tiles and editing a pending lead, the tab fragment after its host activity is recreated, and a
 * completed report's view and mail actions.
 */
package co.in.telvotia.valuation.autoinspekt.quality.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import co.in.telvotia.valuation.autoinspekt.AppTest;
import co.in.telvotia.valuation.autoinspekt.autoinspekt.AutoInspectCustomCamera;
import co.in.telvotia.valuation.autoinspekt.autoinspekt.CompleteWebview;
import co.in.telvotia.valuation.autoinspekt.autoinspekt.Mainscreen;
import co.in.telvotia.valuation.autoinspekt.autoinspekt.R;
import co.in.telvotia.valuation.autoinspekt.bl.dal.vo.enums.InspectionType;
import co.in.telvotia.valuation.autoinspekt.mvc.view.valuation.BaseStepOneFragment;
import co.in.telvotia.valuation.autoinspekt.mvc.view.valuation.ValuationStepOne;
import co.in.telvotia.valuation.autoinspekt.quality.enums.QCJobStatus;
import co.in.telvotia.valuation.autoinspekt.util.Util;

import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

public class QCTaskCompletedFragmentTest extends AppTest {

    /** The valuator's finished valuation as the app uploads it (front and right-side photos on S3); the stub makes its QC entry from it. */
    static void uploaded(String leadId) throws Exception {
        // The token saved at login goes into the JSON body, so loginAs must run before this.
        String token = Util.getstringvaluefromkey(RuntimeEnvironment.getApplication(), "accessToken");
        // lead_id is written unquoted as a number. Each photo is a stub URL, so the QC entry
        // points back at the stub.
        assertEquals(200, stubPost("/r3/api/V2/cons_valuation", "{\"access_token\":\"" + token + "\",\"lead_id\":" + leadId
                + ",\"front_img\":\"" + photo(leadId, "front_img") + "\",\"right_side\":\"" + photo(leadId, "right_side") + "\"}"));
    }

    static String photo(String leadId, String slot) {
        // For lead 1001 and slot front_img this gives the stub URL followed by
        // /public-media/AI/1001/original/front_img.jpg.
        return server.url() + "/public-media/AI/" + leadId + "/original/" + slot + ".jpg";
    }

    /** What the stub holds for the valuator this month in one QC status. */
    static int stubCount(String status) {
        // yyyy-MM in Locale.US matches the start of val_comp_on, so only entries completed in the
        // current calendar month are counted.
        String month = new SimpleDateFormat("yyyy-MM", Locale.US).format(new Date());
        int n = 0;
        for (JsonObject q : server.qcLeads()) {
            if (q.get("_userid").getAsString().equals("101") && q.get("inspection_type").getAsInt() == 1
                    && q.get("val_comp_on").getAsString().startsWith(month) && q.get("_status").getAsString().equals(status)) {
                n++;
            }
        }
        return n;
    }

    @Test
    public void aValuatorSeesTheMonthsCountsListsThePendingLeadAndEditsIt() throws Exception {
        Intent next = loginAs("valuator", "valuator123");
        mastersLoaded();
        uploaded("1001");
        uploaded("1002");
        // setQcStatus moves 1002 out of status "3", so of the two leads posted here only 1001
        // stays pending.
        server.setQcStatus("1002", "7", 4);
        AppCompatActivity main = Robolectric.buildActivity(Mainscreen.class, next).setup().get();

        chooseFromDrawer(main, R.id.llTaskCompleted);
        assertTrue(shown(main) instanceof QCTaskCompletedFragment);
        View tiles = shown(main).getView();
        // The expected number is read from the stub rather than fixed, so any other matching
        // entries the stub holds are counted too.
        int pending = stubCount("3");
        assertTrue(waitFor(() -> ((TextView) tiles.findViewById(R.id.tvQCPending)).getText().toString().equals(pending + " Report(s)"), 10000));
        // The rejected tile carries the " Report(s)" suffix, while the approved tile shows a bare
        // number.
        assertEquals(stubCount("7") + " Report(s)", ((TextView) tiles.findViewById(R.id.tvQCRejected)).getText().toString());
        assertEquals(String.valueOf(stubCount("4")), ((TextView) tiles.findViewById(R.id.editTextQCApproved)).getText().toString());

        tiles.findViewById(R.id.llQCPending).performClick();
        assertTrue(waitFor(() -> shown(main) instanceof QCJobsParentFragment, 5000));
        Fragment parent = shown(main);
        RecyclerView[] today = new RecyclerView[1];
        // The child tab fragment and its adapter appear later, so the wait keeps rechecking until
        // the laid-out row count equals the pending count.
        assertTrue(waitFor(() -> !parent.getChildFragmentManager().getFragments().isEmpty()
                && (today[0] = parent.getChildFragmentManager().getFragments().get(0).getView().findViewById(R.id.recycler_view_today_pending)).getAdapter() != null
                && today[0].getChildCount() == pending, 10000));
        View row = today[0].getChildAt(0);
        // Only the common prefix is checked, so the test does not depend on which AI2401100x job
        // is listed first.
        assertTrue(((TextView) row.findViewById(R.id.textViewId)).getText().toString().startsWith("ID AI2401100"));

        row.findViewById(R.id.buttonEdit).performClick();
        assertTrue(waitFor(() -> shown(main) instanceof ValuationStepOne, 5000));
        assertEquals("ai_4w_imgs", shown(main).getArguments().getString(BaseStepOneFragment.KEY_SCREENNAME));
        // the lead's client (Alpha Finance), and its uploaded photos back in their slots: the device holds no rows of it
        assertEquals("1", shown(main).getArguments().getString("KEY_CLIENT_ID"));
        // The camera's static image list is turned into text with escaped slashes undone, so the
        // stub URLs can be found as plain substrings.
        String slots = AutoInspectCustomCamera.images.toString().replace("\\/", "/");
        assertTrue(slots, slots.contains(photo("1001", "front_img")) && slots.contains(photo("1001", "right_side")));
    }

    @Test
    public void thePendingTabsListTheirLeadsAgainWhenTheSystemRecreatesThem() throws Exception {
        loginAs("valuator", "valuator123");
        uploaded("1001");
        Bundle args = new Bundle();
        args.putSerializable(QCJobsParentFragment.KEY_JOB_STATUS, QCJobStatus.PENDING);
        args.putSerializable(QCJobsParentFragment.KEY_INSPECTION_TYPE, InspectionType.AI);
        // Calendar.MONTH counts from 0, so adding 1 gives the month as 1 to 12; for March that is
        // 3.
        args.putInt(QCJobsParentFragment.KEY_QC_MONTH, Calendar.getInstance().get(Calendar.MONTH) + 1);
        args.putInt(QCJobsParentFragment.KEY_QC_YEAR, Calendar.getInstance().get(Calendar.YEAR));
        QCJobsParentFragment tabs = new QCJobsParentFragment();
        tabs.setArguments(args);
        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).setup();
        // commitNow attaches the fragment at once, so the wait below can inspect its children.
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, tabs).commitNow();
        assertTrue(waitFor(() -> !tabs.getChildFragmentManager().getFragments().isEmpty(), 10000));
        // recreate destroys and rebuilds the activity. The restored fragment is a new instance, so
        // it is fetched again from the manager.
        host.recreate();
        Fragment parent = host.get().getSupportFragmentManager().getFragments().get(0);
        RecyclerView[] today = new RecyclerView[1];
        assertTrue(waitFor(() -> (today[0] = parent.getChildFragmentManager().getFragments().get(0).getView()
                .findViewById(R.id.recycler_view_today_pending)).getAdapter() != null, 10000));
        // The rebuilt list must hold as many items as the stub has pending, which it can only get
        // from its restored arguments.
        assertEquals(stubCount("3"), today[0].getAdapter().getItemCount());
    }

    @Test
    public void aCompletedReportOpensInTheReportViewAndGoesOutByMail() throws Exception {
        Intent next = loginAs("valuator", "valuator123");
        uploaded("1001");
        uploaded("1002");
        // setQcStatus moves 1002 into status "5", the one the completed-reports tile counts here.
        server.setQcStatus("1002", "5", 5);
        AppCompatActivity main = Robolectric.buildActivity(Mainscreen.class, next).setup().get();
        chooseFromDrawer(main, R.id.llTaskCompleted);
        View tiles = shown(main).getView();
        assertTrue(waitFor(() -> ((TextView) tiles.findViewById(R.id.editTextReportsSubmitted)).getText().toString().equals(stubCount("5") + ""), 10000));

        tiles.findViewById(R.id.llReportCompleted).performClick();
        assertTrue(waitFor(() -> shown(main) instanceof QCJobsParentFragment, 5000));
        Fragment parent = shown(main);
        View[] row = new View[1];
        assertTrue(waitFor(() -> !parent.getChildFragmentManager().getFragments().isEmpty()
                && (row[0] = findText(parent.getChildFragmentManager().getFragments().get(0).getView(), "ID AI24011002")) != null, 10000));
        // findText returns the text view itself. Climbing up to the RecyclerView's direct child
        // gives the whole row, where the report icons are.
        while (!(row[0].getParent() instanceof RecyclerView)) {
            row[0] = (View) row[0].getParent();
        }

        row[0].findViewById(R.id.imageViewReport).performClick();
        Intent report = nextStartedActivity(2000);
        assertEquals(CompleteWebview.class.getName(), report.getComponent().getClassName());
        // The web view and the mail body use the same report path; the mail adds ?download=1.
        assertEquals(server.url() + "/r3/report/1-1002", report.getStringExtra("url"));

        row[0].findViewById(R.id.imageViewSendReport).performClick();
        Intent mail = nextStartedActivity(2000);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        // The subject joins a fixed prefix, the registration number and the job number with spaced
        // dashes.
        assertEquals("Carcheck - MH02CD1002 - AI24011002", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).contains(server.url() + "/r3/report/1-1002?download=1"));
    }
}
