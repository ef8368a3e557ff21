package co.in.telvotia.valuation.autoinspekt;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import co.in.telvotia.valuation.autoinspekt.bl.dal.remote.ServerAddress;
import co.in.telvotia.valuation.autoinspekt.stubserver.StubServer;

import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

/**
 * Base of the app's tests: the stub server runs in-process on a free port and the server setting
 * points the app at it before the Application starts.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        if (server == null) {
            server = StubServer.start(0);
        }
        System.setProperty(ServerAddress.PROPERTY, server.url());
    }

    /** Each test meets the stub server as seeded: a fresh one on the same address. */
    @org.junit.Before
    public void freshServer() throws Exception {
        int port = server.port();
        server.stop();
        server = StubServer.start(port);
    }

    /**
     * Each test starts with no alert bar (Util.alertMessage) queued. The bars' manager is a static of the
     * Material library, which Robolectric keeps between tests while it drops the looper's messages: a bar
     * left up by the last test would never time out and could hold this test's bars back.
     */
    @org.junit.Before
    public void noAlertBarLeft() throws Exception {
        java.lang.reflect.Field manager = Class.forName("com.google.android.material.snackbar.SnackbarManager")
                .getDeclaredField("snackbarManager");
        manager.setAccessible(true);
        manager.set(null, null);
    }

    /** The device as a field user keeps it: automatic time, location on, the app's permissions granted. */
    protected static void deviceReady() {
        android.app.Application app = RuntimeEnvironment.getApplication();
        android.provider.Settings.Global.putInt(app.getContentResolver(), android.provider.Settings.Global.AUTO_TIME, 1);
        android.provider.Settings.Secure.putInt(app.getContentResolver(), android.provider.Settings.Secure.LOCATION_MODE,
                android.provider.Settings.Secure.LOCATION_MODE_HIGH_ACCURACY);
        Shadows.shadowOf(app).grantPermissions(android.Manifest.permission.CAMERA, android.Manifest.permission.ACCESS_FINE_LOCATION,
                android.Manifest.permission.ACCESS_COARSE_LOCATION, android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.RECORD_AUDIO,
                android.Manifest.permission.CALL_PHONE);
    }

    /**
     * Logs in through the real login screen with a user of the stub server's seed and returns the
     * intent of the screen the app opens next (Mainscreen, PIMainscreen, the terms screen), or null.
     */
    protected static Intent loginAs(String user, String password) {
        submitLogin(user, password);
        return nextStartedActivity(20000);
    }

    /** Opens the real login screen, types the user name and password and taps Login; returns the screen. */
    protected static Activity submitLogin(String user, String password) {
        deviceReady();
        Activity login = Robolectric.buildActivity(
                co.in.telvotia.valuation.autoinspekt.mvc.view.login.LoginScreenActivity.class).setup().get();
        ((android.widget.EditText) login.findViewById(co.in.telvotia.valuation.autoinspekt.autoinspekt.R.id.etUsername)).setText(user);
        ((android.widget.EditText) login.findViewById(co.in.telvotia.valuation.autoinspekt.autoinspekt.R.id.etPassword)).setText(password);
        login.findViewById(co.in.telvotia.valuation.autoinspekt.autoinspekt.R.id.btlogin).performClick();
        return login;
    }

    /** The text of the message bar (Util.alertMessage) the activity shows, or null while it shows none. */
    protected static String shownMessage(Activity activity) {
        ShadowLooper.idleMainLooper();
        android.view.View text = activity.getWindow().getDecorView().findViewById(
                co.in.telvotia.valuation.autoinspekt.autoinspekt.R.id.snackbar_text);
        return text instanceof android.widget.TextView ? ((android.widget.TextView) text).getText().toString() : null;
    }

    /** Robolectric creates no manifest provider by itself: start Firebase's, as the device does at process start. */
    @org.junit.Before
    public void startManifestProviders() {
        if (com.google.firebase.FirebaseApp.getApps(RuntimeEnvironment.getApplication()).isEmpty()) {
            Robolectric.setupContentProvider(com.google.firebase.provider.FirebaseInitProvider.class,
                    "co.in.telvotia.valuation.autoinspekt.autoinspekt.firebaseinitprovider");
        }
    }

    /** Runs the main looper, letting background work finish, until the condition holds. */
    protected static boolean waitFor(java.util.function.BooleanSupplier condition, long timeoutMillis) {
        long end = System.currentTimeMillis() + timeoutMillis;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) {
                return true;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
        ShadowLooper.idleMainLooper();
        return condition.getAsBoolean();
    }

    /**
     * Opens the main screen's navigation drawer and taps one of its items, as a user does. The drawer
     * slides in draw passes (computeScroll), which Robolectric does not run: each frame is drawn here.
     */
    protected static void chooseFromDrawer(Activity main, int itemId) {
        androidx.drawerlayout.widget.DrawerLayout drawer = main.findViewById(co.in.telvotia.valuation.autoinspekt.autoinspekt.R.id.drawer_layout);
        drawer.openDrawer(androidx.core.view.GravityCompat.START);
        for (int i = 0; i < 100 && !drawer.isDrawerOpen(androidx.core.view.GravityCompat.START); i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(16));
            drawer.computeScroll();
        }
        main.findViewById(itemId).performClick();
        for (int i = 0; i < 100 && drawer.isDrawerVisible(androidx.core.view.GravityCompat.START); i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(16));
            drawer.computeScroll();
        }
        ShadowLooper.idleMainLooper();
    }

    /** Posts a JSON body to the stub server as the app does (test arrangement and clean-up); returns the HTTP code. */
    protected static int stubPost(String path, String json) throws java.io.IOException {
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(server.url() + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        try (java.io.OutputStream out = c.getOutputStream()) {
            out.write(json.getBytes(java.nio.charset.StandardCharsets.UTF_8));
        }
        return c.getResponseCode();
    }

    /** The text of a view shown anywhere in the window (snackbars, dialogs' own views), or null. */
    protected static android.widget.TextView findText(android.view.View root, String part) {
        if (root instanceof android.widget.TextView && ((android.widget.TextView) root).getText().toString().contains(part)) {
            return (android.widget.TextView) root;
        }
        if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                android.widget.TextView t = findText(((android.view.ViewGroup) root).getChildAt(i), part);
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }

    /** Waits for the next activity the app starts and returns its intent, or null. */
    protected static Intent nextStartedActivity(long timeoutMillis) {
        Intent[] found = new Intent[1];
        waitFor(() -> (found[0] = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null,
                timeoutMillis);
        return found[0];
    }

    /** Records in a master-data store; 0 while the start-up has not mounted it yet. */
    protected static long storeCount(Class<?> record) {
        com.talmeria.mfcrandroiddatastore.MasterDataStore<?> store =
                com.talmeria.mfcrandroiddatastore.MasterDataLocalPersistenceManager.getPersistenceManager(record);
        return store == null ? 0 : store.getCount();
    }

    private static boolean mastersFilled() {
        for (Class<?> record : co.in.telvotia.valuation.autoinspekt.bl.dal.local.stores.MasterDataStoresAPIConstants.METHOD_CLASS_MAP.values()) {
            if (storeCount(record) == 0) {
                return false;
            }
        }
        return true;
    }

    /** The master-data refresh the splash screen runs (the S3 keys come with the login), waited for until every store holds the stub's seed. */
    protected static void mastersLoaded() {
        if (!mastersFilled()) {
            new co.in.telvotia.valuation.autoinspekt.bl.dal.local.stores.MasterDataDownloadManager().initiateMasterDataDownloadForOfflineUse();
        }
        waitFor(AppTest::mastersFilled, 5000);
        StringBuilder counts = new StringBuilder();
        for (Class<?> record : co.in.telvotia.valuation.autoinspekt.bl.dal.local.stores.MasterDataStoresAPIConstants.METHOD_CLASS_MAP.values()) {
            counts.append(record.getSimpleName()).append('=').append(storeCount(record)).append(' ');
        }
        org.junit.Assert.assertTrue("master data: " + counts, mastersFilled());
    }

    /** Starts the app at its launcher screen, the splash: returns the screen it opens, once its master-data refresh is done. */
    protected static Intent launch() {
        Robolectric.buildActivity(co.in.telvotia.valuation.autoinspekt.mvc.view.launch.SplashScreenActivity.class).setup();
        Intent next = nextStartedActivity(20000);
        waitFor(AppTest::mastersFilled, 20000);
        mastersLoaded();
        return next;
    }

    /** Starts the app, logs the user in and starts the screen the login opens, which must be {@code screen}. */
    protected static <A extends Activity> A open(Class<A> screen, String user, String password) {
        launch();
        return loggedIn(screen, user, password);
    }

    /**
     * Logs the user in with the master data loaded and starts the screen the login opens, which must be
     * {@code screen}, without the splash: its one-off upload would race the tests that check what a
     * valuation leaves waiting for upload.
     */
    protected static <A extends Activity> A loggedIn(Class<A> screen, String user, String password) {
        Intent next = loginAs(user, password);
        org.junit.Assert.assertTrue(String.valueOf(next), next != null && screen.getName().equals(next.getComponent().getClassName()));
        mastersLoaded();
        A a = Robolectric.buildActivity(screen, next).setup().get();
        waitFor(() -> false, 300);
        return a;
    }

    /** Starts the app, logs in, opens the main screen the login hands over to, and waits until My Jobs lists the stub's leads. */
    protected static androidx.fragment.app.FragmentActivity openMyJobs(String user, String password) {
        launch();
        Intent next = loginAs(user, password);
        androidx.fragment.app.FragmentActivity main = (androidx.fragment.app.FragmentActivity)
                Robolectric.buildActivity(co.in.telvotia.valuation.autoinspekt.autoinspekt.Mainscreen.class, next).setup().visible().get();
        waitFor(() -> jobRows(main).size() > 0, 20000);
        return main;
    }

    /** Opens the main screen's drawer, taps the item and lets the drawer close as a user's tap does. */
    protected static void pick(Activity a, int item) {
        androidx.drawerlayout.widget.DrawerLayout drawer = a.findViewById(co.in.telvotia.valuation.autoinspekt.autoinspekt.R.id.drawer_layout);
        drawer.openDrawer(androidx.core.view.GravityCompat.START, false);
        waitFor(() -> false, 100);
        a.findViewById(item).performClick();
        drawer.closeDrawer(androidx.core.view.GravityCompat.START, false);
        waitFor(() -> false, 300);
    }

    /** The fragment the screen shows in its frame. */
    protected static androidx.fragment.app.Fragment shown(androidx.fragment.app.FragmentActivity a) {
        ShadowLooper.idleMainLooper();
        return a.getSupportFragmentManager().findFragmentById(co.in.telvotia.valuation.autoinspekt.autoinspekt.R.id.frame);
    }

    /** The My Jobs rows laid out on the screen. */
    protected static java.util.List<android.view.View> jobRows(Activity main) {
        java.util.List<android.view.View> rows = new java.util.ArrayList<>();
        android.view.View rv = main.findViewById(co.in.telvotia.valuation.autoinspekt.autoinspekt.R.id.recycler_view_myJob);
        if (rv instanceof android.view.ViewGroup) {
            rv.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
                    android.view.View.MeasureSpec.makeMeasureSpec(20000, android.view.View.MeasureSpec.EXACTLY));
            rv.layout(0, 0, 1080, 20000);
            for (int i = 0; i < ((android.view.ViewGroup) rv).getChildCount(); i++) {
                rows.add(((android.view.ViewGroup) rv).getChildAt(i));
            }
        }
        return rows;
    }

    /** Taps Valuate Now on the My Jobs row of the lead with this request number. */
    protected static void valuateNow(Activity main, String leadReqNo) {
        for (android.view.View row : jobRows(main)) {
            android.widget.TextView id = row.findViewById(co.in.telvotia.valuation.autoinspekt.autoinspekt.R.id.tvID);
            if (id.getText().toString().endsWith(leadReqNo)) {
                row.findViewById(co.in.telvotia.valuation.autoinspekt.autoinspekt.R.id.butValuateNow).performClick();
                ShadowLooper.idleMainLooper();
                return;
            }
        }
        throw new AssertionError("My Jobs shows no lead " + leadReqNo);
    }

    /** Opens the continuous camera from step one and answers as the camera screen does (answerCamera). */
    protected static void takePhotos(Activity main, boolean mandatoryOnly) throws Exception {
        main.findViewById(co.in.telvotia.valuation.autoinspekt.autoinspekt.R.id.imageViewContinuousCamera).performClick();
        answerCamera(main, mandatoryOnly);
    }

    /** Answers the camera with a photo in each slot (only the mandatory ones when {@code mandatoryOnly}). */
    protected static void answerCamera(Activity main, boolean mandatoryOnly) throws Exception {
        answerCamera(main, slot -> !mandatoryOnly || "yes".equals(slot.getMandatory()));
    }

    /**
     * Answers the camera the screen opened as the camera screen does: the slot list it was given comes
     * back in an "imageInfo" broadcast with a new photo file in each slot {@code taken} accepts.
     */
    @SuppressWarnings("unchecked")
    protected static void answerCamera(Activity main, java.util.function.Predicate<com.talmeria.aiviewcamera.AIViewCamera.model.MfcImageData> taken)
            throws Exception {
        Intent camera = nextStartedActivity(5000);
        org.junit.Assert.assertNotNull("the camera opens", camera);
        java.util.List<com.talmeria.aiviewcamera.AIViewCamera.model.MfcImageData> slots =
                (java.util.List<com.talmeria.aiviewcamera.AIViewCamera.model.MfcImageData>) camera.getSerializableExtra("screenName");
        java.io.File dir = new java.io.File(camera.getStringExtra("fileDirectory"));
        dir.mkdirs();
        for (com.talmeria.aiviewcamera.AIViewCamera.model.MfcImageData slot : slots) {
            if (!taken.test(slot)) {
                continue;
            }
            java.io.File photo = new java.io.File(dir, slot.getApiKey() + ".jpg");
            javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(64, 48, java.awt.image.BufferedImage.TYPE_INT_RGB), "jpg", photo);
            slot.setImagePath(photo.getAbsolutePath());
            slot.setLatitude(19.07);
            slot.setLongitude(72.87);
            slot.setTimestamp("2024-01-15 11:05:00");
        }
        Intent result = new Intent("imageInfo");
        result.setPackage(main.getPackageName());
        result.putExtra("result", new java.util.ArrayList<>(slots));
        result.putExtra("placeHolderPosition", 0);
        main.sendBroadcast(result);
        waitFor(() -> false, 200);
    }

    /** Opens the list a form row offers (a tap on the row) and picks the entry with this label. */
    protected static void pick(android.view.View row, String label) {
        row.performClick();
        ShadowLooper.idleMainLooper();
        pick(label);
    }

    /** Picks a label in the search-list dialog the app shows last. */
    protected static void pick(String label) {
        android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        android.widget.ListView lv = d.findViewById(co.in.telvotia.valuation.autoinspekt.autoinspekt.R.id.lvDeatils);
        if (lv == null) {
            throw new AssertionError(label + " not offered: " + texts(d.getWindow().getDecorView()));
        }
        for (int i = 0; i < lv.getAdapter().getCount(); i++) {
            if (label.equals(String.valueOf(lv.getAdapter().getItem(i)))) {
                lv.performItemClick(lv.getAdapter().getView(i, null, lv), i, i);
                waitFor(() -> false, 20);
                return;
            }
        }
        throw new AssertionError(label + " not offered");
    }

    protected static void type(Activity a, int id, String text) {
        ((android.widget.TextView) a.findViewById(id)).setText(text);
    }

    /** The texts a view tree shows, for failure messages. */
    protected static String texts(android.view.View v) {
        if (v instanceof android.widget.TextView) {
            return ((android.widget.TextView) v).getText() + " ";
        }
        StringBuilder b = new StringBuilder();
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                b.append(texts(((android.view.ViewGroup) v).getChildAt(i)));
            }
        }
        return b.toString();
    }

    /** Opens the date picker a form row offers and confirms today's date. */
    protected static void pickToday(android.view.View row) {
        row.performClick();
        ShadowLooper.idleMainLooper();
        ((android.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog())
                .getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }
}
