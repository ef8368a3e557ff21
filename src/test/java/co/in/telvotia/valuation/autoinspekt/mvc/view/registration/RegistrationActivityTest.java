/*
 * Walks through freelancer registration from start to finish. filledForm starts at the splash
 * screen, waits for the state and city masters, follows the login screen's register link and fills
 * every field, picker and document. It answers the camera with a JPEG written for the purpose and
 * the gallery through MediaStoreStandIn. The tests submit under different conditions and then
 * inspect the stub server: registrations for the sent form, objects for uploaded files and users
 * for the created account. choose and listIn reach the popup menu through the window list, and
 * registration finds a submission by its email_id.
 */
package co.in.telvotia.valuation.autoinspekt.mvc.view.registration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;

import co.in.telvotia.valuation.autoinspekt.AppTest;
import co.in.telvotia.valuation.autoinspekt.autoinspekt.R;
import co.in.telvotia.valuation.autoinspekt.bl.dal.local.db.AISQLLiteAdapter;
import co.in.telvotia.valuation.autoinspekt.mvc.view.launch.SplashScreenActivity;
import co.in.telvotia.valuation.autoinspekt.mvc.view.login.LoginScreenActivity;
import co.in.telvotia.valuation.autoinspekt.oldcamera.CommonCamera;
import co.in.telvotia.valuation.autoinspekt.stubserver.StubServer;
import co.in.telvotia.valuation.autoinspekt.util.Util;

import com.google.gson.JsonObject;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URI;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

public class RegistrationActivityTest extends AppTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void aFreelancerRegistersWithDocumentsFromTheCameraAndTheGallery() throws Exception {
        RegistrationActivity form = filledForm("Asha Rao", "asha.rao@example.in", "9876500011");
        ((CheckBox) form.findViewById(R.id.confirmation)).setChecked(true);
        form.findViewById(R.id.butSubmit).performClick();

        // Polls, for up to 20000, until the stub has recorded a registration with this email.
        assertTrue(waitFor(() -> registration("asha.rao@example.in") != null, 20000));
        JsonObject sent = registration("asha.rao@example.in");
        assertEquals("Asha Rao", sent.get("name").getAsString());
        // State 2 and city 21 are the ids behind the Karnataka and Bengaluru picks; state 2 is
        // also the state whose cities filledForm waits for.
        assertEquals("2", sent.get("state_id").getAsString());
        assertEquals("21", sent.get("city_id").getAsString());
        for (String doc : new String[]{"pan_doc", "aadhar_doc", "cancel_cheque", "driving_license", "freelancer_sign"}) {
            // Each document field holds a URL whose path must lie under the private bucket's
            // AutoInspekt/freelancer folder. The same path without its leading slash is the object
            // key, so /B/AutoInspekt/freelancer/f.jpg is looked up as
            // B/AutoInspekt/freelancer/f.jpg.
            String path = new URI(sent.get(doc).getAsString()).getPath();
            assertTrue(doc + " " + path, path.startsWith("/" + StubServer.PRIVATE_BUCKET + "/AutoInspekt/freelancer/"));
            assertNotNull(doc + " stored on S3", server.objects().get(path.substring(1)));
        }
        // A successful submission must also finish the form and leave a stub user, keyed by the
        // email, with usertype 14 and the picked city name.
        assertTrue(waitFor(form::isFinishing, 5000));
        assertEquals("14", server.user("asha.rao@example.in").get("usertype").getAsString());
        assertEquals("Bengaluru", server.user("asha.rao@example.in").get("city_name").getAsString());
    }

    @Test
    public void aBranchCodeWithLettersInItsLastSixIsTaken() throws Exception {
        RegistrationActivity form = filledForm("Kiran Das", "kiran.das@example.in", "9876500055");
        // Replaces the digit-only code typed by filledForm with one whose last six characters are
        // letters; it must reach the stub unchanged.
        type(form, R.id.etIFSCCode, "SBIN0RRCHGB");
        ((CheckBox) form.findViewById(R.id.confirmation)).setChecked(true);
        form.findViewById(R.id.butSubmit).performClick();
        assertTrue(waitFor(() -> registration("kiran.das@example.in") != null, 20000));
        assertEquals("SBIN0RRCHGB", registration("kiran.das@example.in").get("ifsc_code").getAsString());
    }

    @Test
    public void withoutTheConfirmationTickNothingIsSent() throws Exception {
        RegistrationActivity form = filledForm("Ravi Kumar", "ravi.k@example.in", "9876500022");
        form.findViewById(R.id.butSubmit).performClick();
        assertEquals("Please click on confirmation checkbox", shownMessage(form));
        assertEquals(null, registration("ravi.k@example.in"));
    }

    @Test
    public void offlineNothingIsUploadedOrSent() throws Exception {
        RegistrationActivity form = filledForm("Nisha Pai", "nisha.p@example.in", "9876500044");
        ((CheckBox) form.findViewById(R.id.confirmation)).setChecked(true);
        // The object count is taken before the submit, so any upload made while offline would show
        // as a change.
        int stored = server.objects().size();
        // Every network that ConnectivityManager reports is set to DISCONNECTED through its
        // shadow. This happens after filledForm, so the splash and the master loading have already
        // run online.
        for (NetworkInfo network : ((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).getAllNetworkInfo()) {
            Shadows.shadowOf(network).setConnectionStatus(NetworkInfo.State.DISCONNECTED);
        }
        form.findViewById(R.id.butSubmit).performClick();
        assertEquals("Kindly check your internet connection", shownMessage(form));
        assertEquals(stored, server.objects().size());
        assertEquals(null, registration("nisha.p@example.in"));
        assertFalse(form.isFinishing());
    }

    @Test
    public void anIncompleteFormIsRefusedNamingWhatIsMissing() {
        // The form is built directly instead of through filledForm, with only the name and mobile
        // filled in.
        RegistrationActivity form = Robolectric.buildActivity(RegistrationActivity.class).setup().get();
        ((EditText) form.findViewById(R.id.etName)).setText("Meera Iyer");
        ((EditText) form.findViewById(R.id.etMobileNo)).setText("9876500033");
        form.findViewById(R.id.butSubmit).performClick();
        String message = shownMessage(form);
        // The message lists the missing fields after a line break, starting with mail id, city,
        // state and pincode and ending with the last two documents.
        assertTrue(message, message.startsWith("Please enter all fields\nMail id, City, State, Pincode"));
        assertTrue(message, message.endsWith("Driving License, Freelancer Signature"));
        assertFalse(form.isFinishing());
    }

    /** From the launcher to the login screen's "call us / register" link, then every field and document. */
    private RegistrationActivity filledForm(String name, String email, String mobile) throws Exception {
        deviceReady();
        // The launched flag is set before the splash starts, and the next activity the splash
        // starts is taken as the login Intent.
        Util.setvalueAgainstKey(app, "launched", "yes");
        Robolectric.buildActivity(SplashScreenActivity.class).setup();
        Intent toLogin = nextStartedActivity(20000);
        // Waits for the state master and for state 2's cities to be in the local database, because
        // the form's pickers read them.
        assertTrue(waitFor(() -> !AISQLLiteAdapter.getInstance().getMasterState().isEmpty()
                && AISQLLiteAdapter.getInstance().getMasterCityAsArray("2").length > 0, 20000));
        Activity login = Robolectric.buildActivity(LoginScreenActivity.class, toLogin).setup().get();
        // The login screen's llCallUS link must start RegistrationActivity, which is then built
        // from that Intent.
        login.findViewById(R.id.llCallUS).performClick();
        Intent toForm = nextStartedActivity(5000);
        assertEquals(RegistrationActivity.class.getName(), toForm.getComponent().getClassName());
        RegistrationActivity form = Robolectric.buildActivity(RegistrationActivity.class, toForm).setup().get();

        type(form, R.id.etName, name);
        type(form, R.id.etMailId, email);
        type(form, R.id.etMobileNo, mobile);
        type(form, R.id.etPinCode, "560001");
        type(form, R.id.etAdharNo, "123412341234");
        type(form, R.id.etPanNo, "ABCDE1234F");
        type(form, R.id.etBankAccNo, "001122334455");
        type(form, R.id.etBankName, "State Bank");
        type(form, R.id.etIFSCCode, "SBIN0001234");
        pick(form.findViewById(R.id.llState), "Karnataka");
        pick(form.findViewById(R.id.llCity), "Bengaluru");
        int[] rows = {R.id.llAdhaar, R.id.llPan, R.id.llCancelledCheck, R.id.llDrivingLicense};
        for (int row : rows) {
            // Each of the four camera rows must ask CommonCamera for a result. The answer carries
            // the path of a JPEG written under the imageName that the request named.
            choose(form, row, "Camera");
            ShadowActivity.IntentForResult camera = Shadows.shadowOf(form).getNextStartedActivityForResult();
            assertEquals(CommonCamera.class.getName(), camera.intent.getComponent().getClassName());
            Shadows.shadowOf(form).receiveResult(camera.intent, Activity.RESULT_OK,
                    new Intent().putExtra("result", photo(camera.intent.getStringExtra("imageName")).getPath()));
        }
        choose(form, R.id.llFreelancerSign, "Gallery");
        // The signature comes from the gallery, so the request must be ACTION_PICK, and the answer
        // is a content Uri under the media authority.
        ShadowActivity.IntentForResult gallery = Shadows.shadowOf(form).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, gallery.intent.getAction());
        // Registering the provider under media makes that Uri resolve to it. path is set before
        // the result is delivered, because the form's query reads it at that point; the provider
        // ignores the trailing 7.
        Robolectric.setupContentProvider(MediaStoreStandIn.class, "media");
        MediaStoreStandIn.path = photo("signature").getPath();
        Shadows.shadowOf(form).receiveResult(gallery.intent, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://media/external/images/media/7")));
        return form;
    }

    /** Taps a document row and picks Camera or Gallery from the popup menu it shows. */
    private static void choose(Activity activity, int row, String title) throws Exception {
        activity.findViewById(row).performClick();
        // Idling the main looper lets the popup menu be shown before its window is looked for.
        ShadowLooper.idleMainLooper();
        // WindowManagerGlobal's mViews, read by reflection, holds the root view of every attached
        // window; the last entry is taken as the popup that was just opened.
        List<View> windows = ReflectionHelpers.getField(
                ReflectionHelpers.callStaticMethod(Class.forName("android.view.WindowManagerGlobal"), "getInstance"), "mViews");
        ListView menu = listIn(windows.get(windows.size() - 1));
        // Items are matched by their MenuItem title and picked with performItemClick; a title that
        // no item has fails with AssertionError.
        for (int i = 0; i < menu.getAdapter().getCount(); i++) {
            if (title.equals(String.valueOf(((MenuItem) menu.getAdapter().getItem(i)).getTitle()))) {
                menu.performItemClick(null, i, i);
                return;
            }
        }
        throw new AssertionError(title + " not offered");
    }

    /**
     * Depth-first search that returns the first ListView under root, root included, or null.
     */
    private static ListView listIn(View root) {
        if (root instanceof ListView) {
            return (ListView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                ListView found = listIn(((ViewGroup) root).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private File photo(String name) throws Exception {
        // Writes a 40 by 30 ARGB bitmap as a JPEG at quality 90 into the app's files dir as
        // name.jpg, replacing any file of that name.
        File file = new File(app.getFilesDir(), name + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    /**
     * Returns the first stub submission whose email_id matches, or null when none does.
     */
    private static JsonObject registration(String email) {
        for (JsonObject r : server.registrations()) {
            if (email.equals(r.get("email_id").getAsString())) {
                return r;
            }
        }
        return null;
    }

    /** The device's media store: answers the picked image's file path (DATA column). */
    public static final class MediaStoreStandIn extends ContentProvider {
        /**
         * Static so that filledForm can set it before the provider is queried; every query answers
         * with its current value.
         */
        static String path;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // Ignores the Uri, projection and selection and answers with one row whose DATA column
            // holds path.
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
            cursor.addRow(new Object[]{path});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return "image/jpeg";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
