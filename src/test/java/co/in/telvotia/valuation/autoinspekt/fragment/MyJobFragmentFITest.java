/*
 * Drives field-inspection jobs of the fieldexec login from the FI job list through a questionnaire
 * and a photo step, then checks what lands in the local tables: step data, the offline-completed
 * flag and a pending Steps row. startJob opens a job's questionnaire and has to run before
 * finishWithPhoto or the direct submits. optionalVisitTime has to run before startJob, because it
 * rewrites the stub's form masters and waits until the app has stored the new version. Two cases
 * host the form fragments in a bare FragmentActivity and recreate it, checking that each fragment
 * still builds its client's rows or photo slots.
 */
package co.in.telvotia.valuation.autoinspekt.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import co.in.telvotia.valuation.autoinspekt.autoinspekt.Mainscreen;
import co.in.telvotia.valuation.autoinspekt.autoinspekt.R;
import co.in.telvotia.valuation.autoinspekt.bl.dal.local.db.AISQLLiteAdapter;
import co.in.telvotia.valuation.autoinspekt.bl.dal.local.db.DatabaseHelper;
import co.in.telvotia.valuation.autoinspekt.bl.dal.local.db.SqlAdapterForDML;
import co.in.telvotia.valuation.autoinspekt.bl.dal.vo.stores.MasterDataRecordLeadsCategory;
import co.in.telvotia.valuation.autoinspekt.fragment.fieldinspection.ResidenceStepOne;
import co.in.telvotia.valuation.autoinspekt.fragment.fieldinspection.ResidenceStepTwo;
import co.in.telvotia.valuation.autoinspekt.fragment.fieldinspection.WorkStepOne;
import co.in.telvotia.valuation.autoinspekt.fragment.fieldinspection.WorkStepTwo;
import co.in.telvotia.valuation.autoinspekt.stubserver.StubServer;

import com.talmeria.mfcandroidlocalpersistence.MasterDataStoreWithKnowledgeOfHashCode;
import com.talmeria.mfcrandroiddatastore.MasterDataLocalPersistenceManager;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import org.json.JSONObject;
import org.junit.Test;

public class MyJobFragmentFITest extends JobScreens {

    @Test
    public void aFieldUserFillsResidenceVerificationAndFinishesIt() throws Exception {
        Mainscreen main = startJob("FI24011201", ResidenceStepOne.class);
        android.view.ViewGroup rows = main.findViewById(R.id.scroll_view_ll);
        ((android.widget.EditText) rows.getChildAt(0).findViewById(R.id.input)).setText("Self");
        // The second row is a popup field: its tap opens an AlertDialog list, and the first entry
        // is taken.
        rows.getChildAt(1).findViewById(R.id.popup_element).performClick();
        android.app.AlertDialog pop = (android.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        pop.getListView().performItemClick(null, 0, 0);
        ((android.widget.EditText) rows.getChildAt(2).findViewById(R.id.input)).setText("4");
        // Lead 1201 is the lead behind the row FI24011201; the slot is named as the photo list
        // shows it, and house_front must then appear in that lead's stored step-one data.
        finishWithPhoto(main, ResidenceStepTwo.class, "House front*", "1201", "house_front");
    }

    @Test
    public void aFieldUserFillsOfficeVerificationAndFinishesIt() throws Exception {
        Mainscreen main = startJob("FI24011202", WorkStepOne.class);
        android.view.ViewGroup rows = main.findViewById(R.id.scroll_view_ll);
        ((android.widget.EditText) rows.getChildAt(0).findViewById(R.id.input)).setText("Acme Ltd");
        ((android.widget.EditText) rows.getChildAt(1).findViewById(R.id.input)).setText("Manager");
        finishWithPhoto(main, WorkStepTwo.class, "Office front*", "1202", "office_front");
    }

    @Test
    public void anOptionalDateTimePickedOnTheResidenceFormIsSentAsPicked() throws Exception {
        // The extra row must be in the stored form before the questionnaire is opened, so the
        // masters are changed first; module 1 is the residence form.
        optionalVisitTime("1");
        Mainscreen main = startJob("FI24011201", ResidenceStepOne.class);
        android.view.ViewGroup rows = main.findViewById(R.id.scroll_view_ll);
        ((android.widget.EditText) rows.getChildAt(0).findViewById(R.id.input)).setText("Self");
        rows.getChildAt(1).findViewById(R.id.popup_element).performClick();
        ((android.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        ((android.widget.EditText) rows.getChildAt(2).findViewById(R.id.input)).setText("4");
        // The added row is appended after the residence form's three rows, hence index 3.
        String picked = pickDateTime(rows.getChildAt(3));
        main.findViewById(R.id.btn_submit).performClick();
        assertTrue(waitFor(() -> shown(main) instanceof ResidenceStepTwo, 5000));
        // The value stored for step two must be exactly the text the row showed, not a reformatted
        // date.
        assertEquals(picked, new JSONObject(AISQLLiteAdapter.getInstance().getStep2Data("1201")).getString("visit_time"));
    }

    @Test
    public void anOptionalDateTimePickedOnTheOfficeFormIsSentAsPicked() throws Exception {
        optionalVisitTime("2");
        Mainscreen main = startJob("FI24011202", WorkStepOne.class);
        android.view.ViewGroup rows = main.findViewById(R.id.scroll_view_ll);
        ((android.widget.EditText) rows.getChildAt(0).findViewById(R.id.input)).setText("Acme Ltd");
        ((android.widget.EditText) rows.getChildAt(1).findViewById(R.id.input)).setText("Manager");
        // The office form has two rows, so the appended Datetime row sits at index 2.
        String picked = pickDateTime(rows.getChildAt(2));
        main.findViewById(R.id.btn_submit).performClick();
        assertTrue(waitFor(() -> shown(main) instanceof WorkStepTwo, 5000));
        assertEquals(picked, new JSONObject(AISQLLiteAdapter.getInstance().getStep2Data("1202")).getString("visit_time"));
    }

    @Test
    public void thePendingAlertNamesTheLeadThatIsPending() {
        android.database.sqlite.SQLiteDatabase db = DatabaseHelper.DATABASE_HELPER_INSTANCE.getWritableDatabase();
        db.delete("Leads", null, null); // nothing left by another case: no upload takes a lead off the list
        db.delete("Steps", null, null);
        // A step-one row makes 1202 a pending lead, so opening any other FI job, here 1201, must
        // raise an alert naming 1202 instead of starting the job.
        SqlAdapterForDML.getInstance().insertStep1Data("1202", "{\"lead_id\":\"1202\"}", "FI");
        Mainscreen main = open(Mainscreen.class, "fieldexec", "fieldexec123");
        pick(main, R.id.llMyJobFI);
        RecyclerView list = main.findViewById(R.id.recycler_view_myJob);
        // Two rows: both FI jobs stay listed, the pending one included.
        assertTrue(waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2, 10000));
        row(list, R.id.tvID, "ID: FI24011201").findViewById(R.id.butValuateNow).performClick();
        // The title is read into a local first, so the cleanup on the next line runs before the
        // assertion, even if the assertion then fails.
        CharSequence title = org.robolectric.Shadows.shadowOf(org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog()).getTitle();
        db.delete("Steps", null, null); // leaves no pending lead to the other cases
        assertEquals("FI24011202 Ref No is Pending", String.valueOf(title));
    }

    @Test
    public void theQuestionnairesKeepTheirClientsFormsWhenTheSystemRecreatesThem() {
        launch();
        // The forms are hosted in a plain FragmentActivity rather than Mainscreen, so nothing from
        // Mainscreen's flow feeds them their client.
        org.robolectric.android.controller.ActivityController<androidx.fragment.app.FragmentActivity> host =
                org.robolectric.Robolectric.buildActivity(androidx.fragment.app.FragmentActivity.class).setup();
        host.get().getSupportFragmentManager().beginTransaction() // "1": the stub's client of the FI forms
                .add(android.R.id.content, new ResidenceStepOne("1")).add(android.R.id.content, new WorkStepOne("1")).commitNow();
        // recreate destroys and rebuilds the activity, and the fragment manager restores the
        // fragments through their no-argument constructors, so the row counts come out right only
        // if each fragment keeps its client across that.
        host.recreate();
        // getFragments keeps the order in which the fragments were added: residence first, then
        // work.
        java.util.List<androidx.fragment.app.Fragment> forms = host.get().getSupportFragmentManager().getFragments();
        // Client 1's residence form has three rows and its office form two, matching the row
        // indexes the form cases use.
        assertEquals(3, ((android.view.ViewGroup) forms.get(0).requireView().findViewById(R.id.scroll_view_ll)).getChildCount());
        assertEquals(2, ((android.view.ViewGroup) forms.get(1).requireView().findViewById(R.id.scroll_view_ll)).getChildCount());
    }

    @Test
    public void thePhotoStepsKeepTheirClientsSlotsWhenTheSystemRecreatesThem() {
        launch();
        org.robolectric.android.controller.ActivityController<androidx.fragment.app.FragmentActivity> host =
                org.robolectric.Robolectric.buildActivity(androidx.fragment.app.FragmentActivity.class).setup();
        host.get().getSupportFragmentManager().beginTransaction() // "1": the stub's client of the FI forms
                .add(android.R.id.content, new ResidenceStepTwo("1")).add(android.R.id.content, new WorkStepTwo("1")).commitNow();
        host.recreate();
        // Exactly two after recreation: restored fragments are not added a second time.
        assertEquals(2, host.get().getSupportFragmentManager().getFragments().size());
        for (androidx.fragment.app.Fragment photos : host.get().getSupportFragmentManager().getFragments()) {
            // Each photo step for client 1 lists two image slots.
            assertEquals(2, ((RecyclerView) photos.requireView().findViewById(R.id.recyclerViewImage)).getAdapter().getItemCount());
        }
    }

    /** The field user's FI job list, and the questionnaire of the given job. */
    private Mainscreen startJob(String id, Class<?> stepOne) throws Exception {
        Mainscreen main = open(Mainscreen.class, "fieldexec", "fieldexec123");
        pick(main, R.id.llMyJobFI);
        // The message of each assertion is the fragment shown, so a failure says where the app
        // went instead.
        assertTrue(String.valueOf(shown(main)), shown(main) instanceof MyJobFragmentFI);
        RecyclerView list = main.findViewById(R.id.recycler_view_myJob);
        // The list loads asynchronously; it is polled until it holds at least one row, for up to
        // 10 s.
        assertTrue(waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0, 10000));
        row(list, R.id.tvID, "ID: " + id).findViewById(R.id.butValuateNow).performClick();
        // A pause of 200 ms for the click's fragment transaction to run; the condition never
        // holds.
        waitFor(() -> false, 200);
        assertTrue(String.valueOf(shown(main)), stepOne.isInstance(shown(main)));
        return main;
    }

    /** Submits the questionnaire; the photo step refuses Next without its mandatory photo, then finishes the job offline. */
    private void finishWithPhoto(Mainscreen main, Class<?> stepTwo, String slot, String leadId, String key) throws Exception {
        main.findViewById(R.id.btn_submit).performClick();
        assertTrue(waitFor(() -> stepTwo.isInstance(shown(main)), 5000));
        // Next before any photo: the step must refuse and show its message, which the next line
        // waits for.
        main.findViewById(R.id.buttonNext).performClick();
        assertTrue(waitFor(() -> "Please select all the images".equals(message(main)), 5000));
        row(main.findViewById(R.id.recyclerViewImage), R.id.displayname, slot).performClick();
        // The camera request opened by the slot tap is answered with true before Next is tried
        // again.
        answerCamera(main, true);
        main.findViewById(R.id.buttonNext).performClick();
        assertTrue(waitFor(() -> shown(main) instanceof MyJobFragmentFI, 5000));

        // Finishing offline marks the lead with the flag value 1, and the step-one data gets the
        // photo's key.
        assertEquals("1", AISQLLiteAdapter.getInstance().isOfflineCompleted(leadId));
        assertTrue(AISQLLiteAdapter.getInstance().getStep1Data(leadId).contains(key));
    }

    /** The stub's FI form of the module gets an optional Datetime row "visit_time"; waits until the app has stored that form. */
    private static void optionalVisitTime(String module) throws Exception {
        String key = StubServer.MASTER_FOLDER + "/fi_fields_mapping.json";
        JSONObject masters = new JSONObject(new String(server.object(StubServer.MASTER_BUCKET, key).body, StandardCharsets.UTF_8));
        // result holds one entry per module, so module 1 is index 0 and module 2 is index 1.
        JSONObject form = masters.getJSONArray("result").getJSONObject(Integer.parseInt(module) - 1).getJSONObject("field_json");
        // The added row is a Datetime field with required 0, and its colname is also added to the
        // optional keys.
        form.getJSONArray("module_data").put(new JSONObject().put("label", "Visit time").put("colname", "visit_time")
                .put("required", 0).put("field_type_str", "Datetime").put("field_type_keypad", "text"));
        form.getJSONArray("module_keys_optional").put("visit_time");
        byte[] body = masters.toString().getBytes(StandardCharsets.UTF_8);
        StringBuilder sha = new StringBuilder();
        // SHA-256 of the exact bytes uploaded, written as lowercase hex with two digits a byte:
        // %02x prints the byte -1 as ff, so the 32 bytes give 64 characters.
        for (byte b : MessageDigest.getInstance("SHA-256").digest(body)) {
            sha.append(String.format("%02x", b));
        }
        server.putObject(StubServer.MASTER_BUCKET, key, body, "application/json");
        // The hash goes in a companion object next to the file, under the same key with .sha256
        // appended.
        server.putObject(StubServer.MASTER_BUCKET, key + ".sha256", sha.toString().getBytes(StandardCharsets.UTF_8), "text/plain");
        launch();
        // The app has stored the new form once its master store's local hash equals the hash just
        // computed; this can take up to 20 s.
        assertTrue(waitFor(() -> sha.toString().equals(((MasterDataStoreWithKnowledgeOfHashCode<?>)
                MasterDataLocalPersistenceManager.getPersistenceManager(MasterDataRecordLeadsCategory.class)).getLocalHash()), 20000));
    }

    /** Taps the Datetime row, confirms today's date and the time offered; returns the date-time the row shows. */
    private static String pickDateTime(android.view.View row) {
        // pickToday gets the row's date control, and the dialog that follows is confirmed with its
        // positive button, taking the time it offers.
        pickToday(row.findViewById(R.id.date_element));
        ((android.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog())
                .getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        String picked = ((android.widget.TextView) row.findViewById(R.id.date_btn)).getText().toString();
        // An empty text would mean nothing was picked; the text itself is the message on failure.
        assertTrue(picked, !picked.isEmpty());
        return picked;
    }
}
