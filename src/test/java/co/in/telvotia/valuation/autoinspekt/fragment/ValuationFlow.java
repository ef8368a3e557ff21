package co.in.telvotia.valuation.autoinspekt.fragment;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.database.Cursor;
import android.text.InputType;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import co.in.telvotia.valuation.autoinspekt.AppTest;
import co.in.telvotia.valuation.autoinspekt.autoinspekt.Mainscreen;
import co.in.telvotia.valuation.autoinspekt.autoinspekt.R;
import co.in.telvotia.valuation.autoinspekt.bl.dal.local.db.DatabaseHelper;

import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** A valuator's walk through My Jobs and the step forms, as the screens are joined in the app. */
public abstract class ValuationFlow extends AppTest {

    /** Each valuation starts from a device without unfinished local valuations, and leaves none behind. */
    @org.junit.Before
    @org.junit.After
    public void clearLocalValuations() {
        android.database.sqlite.SQLiteDatabase db = DatabaseHelper.DATABASE_HELPER_INSTANCE.getWritableDatabase();
        for (String table : new String[]{"Leads", "Steps", "Images", "Videos", "AI_Steps"}) {
            db.delete(table, null, null);
        }
    }

    /** Logs in as the valuator and opens the main screen the login leads to, with My Jobs loaded. */
    protected static Mainscreen openMyJobs() {
        Mainscreen main = loggedIn(Mainscreen.class, "valuator", "valuator123");
        assertTrue("My Jobs lists the leads", waitFor(() -> jobRows(main).size() > 0, 20000));
        return main;
    }

    private static void layout(View v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1080, 1920);
    }

    /**
     * Valuates the lead from My Jobs through step one (all photos), then each later form in turn: fills
     * it and presses its button, expecting the next screen; the last screen is the one the app returns to.
     */
    protected static Mainscreen valuate(String leadRefNo, Object... formsThenButtons) throws Exception {
        Mainscreen main = openMyJobs();
        valuateNow(main, leadRefNo);
        waitForScreen(main, co.in.telvotia.valuation.autoinspekt.mvc.view.valuation.ValuationStepOne.class);
        takePhotos(main, false);
        main.findViewById(R.id.buttonNext).performClick();
        for (int i = 0; i + 1 < formsThenButtons.length; i += 2) {
            @SuppressWarnings("unchecked")
            Fragment form = waitForScreen(main, (Class<? extends Fragment>) formsThenButtons[i]);
            fillForm(main, form.getView(), java.util.Collections.emptyMap());
            form.getView().findViewById((Integer) formsThenButtons[i + 1]).performClick();
        }
        @SuppressWarnings("unchecked")
        Class<? extends Fragment> last = (Class<? extends Fragment>) formsThenButtons[formsThenButtons.length - 1];
        waitForScreen(main, last);
        return main;
    }

    /** The lead's local rows after a finished valuation: Leads completed offline, Steps with all steps, Images. */
    protected static void assertCompletedOffline(String leadId, int steps) {
        java.util.Map<String, String> lead = row("Leads", leadId);
        assertNotNull("Leads row", lead);
        org.junit.Assert.assertEquals("1", lead.get("offline_completed"));
        org.junit.Assert.assertEquals("AI", lead.get("lead_type"));
        java.util.Map<String, String> row = row("Steps", leadId);
        assertNotNull("Steps row", row);
        for (int s = 1; s <= steps; s++) {
            assertNotNull("step" + s, row.get("step" + s + "_json"));
            assertTrue("step" + s, row.get("step" + s + "_json").contains(leadId));
        }
        assertTrue("Images rows", count("Images", leadId) > 0);
    }

    protected static <T extends Fragment> T waitForScreen(Mainscreen main, Class<T> type) {
        waitFor(() -> type.isInstance(shown(main)), 10000);
        Fragment f = shown(main);
        if (!type.isInstance(f)) {
            throw new AssertionError("expected " + type.getSimpleName() + " but is " + (f == null ? null : f.getClass().getSimpleName())
                    + " (" + lastAlert(main) + "; empty: " + (f == null || f.getView() == null ? "" : emptyFields(f.getView())) + ")");
        }
        return type.cast(f);
    }

    /**
     * Fills a step form as a user does: types into every empty text box and, for every row that opens
     * a choice list or picker, takes the first offered choice. {@code typed} gives values by view id.
     */
    public static void fillForm(android.app.Activity main, View root, java.util.Map<Integer, String> typed) {
        Set<View> tapped = new HashSet<>();
        for (int pass = 0; pass < 3; pass++) {
            for (View v : views(root)) {
                if (!v.isShown()) {
                    continue;
                }
                if (v instanceof EditText) {
                    EditText e = (EditText) v;
                    if (typed.containsKey(v.getId())) {
                        e.setText(typed.get(v.getId()));
                    } else if (e.getText().length() == 0) {
                        e.setText(guess(e));
                    }
                } else if (v instanceof Spinner) {
                    Spinner s = (Spinner) v;
                    if (s.getAdapter() != null && s.getAdapter().getCount() > 1 && s.getSelectedItemPosition() <= 0) {
                        s.setSelection(1);
                    }
                } else if (v instanceof RadioButton || v instanceof CheckBox) {
                    // left as they are: choices a user may skip
                } else if (v instanceof Button && (firstOfGroup(root, v) || choiceButton(root, v)) && tapped.add(v)) {
                    // a row of rating buttons (butX1, butX2, ... or butX1CV, butX2CV, ...): the first is
                    // taken; a lone choice button (a date, a bank) opens its picker
                    v.performClick();
                    answerDialog(main);
                } else if (!(v instanceof Button) && v.hasOnClickListeners() && !(v instanceof ImageView) && holdsEmptyChoice(root, v, tapped)) {
                    v.performClick();
                    answerDialog(main);
                    Shadows.shadowOf(main).getNextStartedActivity();
                }
            }
        }
        for (java.util.Map.Entry<Integer, String> e : typed.entrySet()) {
            ((TextView) root.findViewById(e.getKey())).setText(e.getValue());
        }
    }

    /**
     * A choice row whose chosen value is still empty: a row "llX"/"linLayX"/"rlX" shows its value in "tvX"
     * (beside it or inside it); a row without such a value view is tapped once.
     */
    private static boolean holdsEmptyChoice(View root, View row, Set<View> tapped) {
        if (row instanceof TextView) {
            return ((TextView) row).getText().length() == 0;
        }
        String name = row.getId() == View.NO_ID ? "" : row.getResources().getResourceEntryName(row.getId());
        String suffix = name.replaceFirst("^(ll|linLay|rl|relLay|lay)", "");
        if (!suffix.equals(name)) {
            for (View v : views(root)) {
                if (v instanceof TextView && !(v instanceof EditText) && v.getId() != View.NO_ID
                        && v.getResources().getResourceEntryName(v.getId()).replaceFirst("^tv", "").equalsIgnoreCase(suffix)) {
                    return ((TextView) v).getText().length() == 0;
                }
            }
        }
        return tapped.add(row);
    }

    private static boolean firstOfGroup(View root, View b) {
        return b.getId() != View.NO_ID && b.getResources().getResourceEntryName(b.getId()).matches(".*[^1]1[A-Za-z]*")
                && sibling(root, b, "2") != null;
    }

    /** The button of the same row numbered {@code n} (butX2 beside butX1, butX2CV beside butX1CV), or null. */
    private static View sibling(View root, View b, String n) {
        String name = b.getResources().getResourceEntryName(b.getId());
        if (!name.matches(".*\\d[A-Za-z]*")) {
            return null;
        }
        int id = b.getResources().getIdentifier(name.replaceFirst("\\d+([A-Za-z]*)$", n + "$1"), "id", b.getContext().getPackageName());
        return id == 0 || id == b.getId() ? null : root.findViewById(id);
    }

    /** A "butX" button, or one still holding no value, that belongs to no numbered row: it opens a picker (a date, a bank). */
    private static boolean choiceButton(View root, View b) {
        String name = b.getId() == View.NO_ID ? "" : b.getResources().getResourceEntryName(b.getId());
        return (name.startsWith("but") || ((Button) b).getText().length() == 0) && sibling(root, b, "1") == null && sibling(root, b, "2") == null;
    }

    private static String guess(EditText e) {
        String name = e.getId() == View.NO_ID ? "" : e.getResources().getResourceEntryName(e.getId()).toLowerCase();
        if (name.contains("reg")) {
            return "MH02CD1002";
        }
        if (name.contains("chassis") || name.contains("engine") && !name.contains("cc")) {
            return "ABC12345";
        }
        if (name.contains("pin")) {
            return "400001";
        }
        if (name.contains("mobile") || name.contains("phone")) {
            return "9876543210";
        }
        int cls = e.getInputType() & InputType.TYPE_MASK_CLASS;
        if (cls == InputType.TYPE_CLASS_NUMBER || cls == InputType.TYPE_CLASS_PHONE) {
            return "1200";
        }
        return "Good";
    }

    /** Picks the first entry of the dialog a tap opened, or presses its positive button. */
    protected static void answerDialog(android.app.Activity main) {
        waitFor(() -> false, 20);
        Dialog d = ShadowDialog.getLatestDialog();
        if (d == null || !d.isShowing()) {
            return;
        }
        if (d instanceof android.app.DatePickerDialog) {
            ((android.app.DatePickerDialog) d).updateDate(2019, 0, 15);
        }
        ListView list = d instanceof AlertDialog ? ((AlertDialog) d).getListView() : null;
        if (list == null && d instanceof android.app.AlertDialog) {
            list = ((android.app.AlertDialog) d).getListView();
        }
        // a date picker's year list is no choice list: its date is set above
        if (list == null && !(d instanceof android.app.DatePickerDialog)) {
            for (View v : views(d.getWindow().getDecorView())) {
                if (v instanceof ListView) {
                    list = (ListView) v;
                }
            }
        }
        if (list != null && list.getAdapter() != null && list.getAdapter().getCount() > 0) {
            layout(list);
            int pos = list.getAdapter().getCount() > 1 && String.valueOf(list.getAdapter().getItem(0)).startsWith("Select") ? 1 : 0;
            View item = list.getAdapter().getView(pos, null, list);
            list.performItemClick(item, pos, list.getAdapter().getItemId(pos));
        }
        waitFor(() -> false, 20);
        if (d.isShowing()) {
            Button ok = d instanceof AlertDialog ? ((AlertDialog) d).getButton(AlertDialog.BUTTON_POSITIVE)
                    : d instanceof android.app.AlertDialog ? ((android.app.AlertDialog) d).getButton(android.app.AlertDialog.BUTTON_POSITIVE) : null;
            if (ok != null) {
                ok.performClick();
            } else {
                d.dismiss();
            }
        }
        waitFor(() -> false, 20);
    }

    protected static List<View> views(View root) {
        List<View> out = new ArrayList<>();
        out.add(root);
        for (int i = 0; i < out.size(); i++) {
            if (out.get(i) instanceof ViewGroup && !(out.get(i) instanceof AdapterView)) {
                ViewGroup g = (ViewGroup) out.get(i);
                for (int c = 0; c < g.getChildCount(); c++) {
                    out.add(g.getChildAt(c));
                }
            }
        }
        return out;
    }

    /** Ids of the shown fields still empty (for failure messages). */
    protected static String emptyFields(View root) {
        StringBuilder b = new StringBuilder();
        for (View v : views(root)) {
            if (v instanceof TextView && !(v instanceof Button) && v.isShown() && ((TextView) v).getText().length() == 0 && v.getId() != View.NO_ID) {
                b.append(v.getResources().getResourceEntryName(v.getId())).append(' ');
            }
        }
        return b.toString();
    }

    /** The text of the alert bar (Util.alertMessage) now on the screen, or "". */
    protected static String lastAlert(Mainscreen main) {
        waitFor(() -> false, 50);
        String text = "";
        // an alert bar still up on the screen is first dismissed (it slides out), then this one shows
        for (int second = 0; second < 7 && text.isEmpty(); second++) {
            for (View v : views(main.getWindow().getDecorView())) {
                if (v.getId() == R.id.snackbar_text && v instanceof TextView) {
                    text = ((TextView) v).getText().toString();
                }
            }
            if (text.isEmpty()) {
                org.robolectric.shadows.ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
            }
        }
        return text;
    }

    /** One row of a local table for the lead, as column -> value, or null. */
    protected static java.util.Map<String, String> row(String table, String leadId) {
        try (Cursor c = DatabaseHelper.DATABASE_HELPER_INSTANCE.getReadableDatabase()
                .rawQuery("SELECT * FROM " + table + " WHERE lead_id = ?", new String[]{leadId})) {
            if (!c.moveToFirst()) {
                return null;
            }
            java.util.Map<String, String> m = new java.util.HashMap<>();
            for (int i = 0; i < c.getColumnCount(); i++) {
                m.put(c.getColumnName(i), c.getString(i));
            }
            return m;
        }
    }

    protected static int count(String table, String leadId) {
        try (Cursor c = DatabaseHelper.DATABASE_HELPER_INSTANCE.getReadableDatabase()
                .rawQuery("SELECT COUNT(*) FROM " + table + " WHERE lead_id = ?", new String[]{leadId})) {
            c.moveToFirst();
            return c.getInt(0);
        }
    }
}
