package co.in.telvotia.valuation.autoinspekt.fragment;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import android.view.View;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import co.in.telvotia.valuation.autoinspekt.AppTest;
import co.in.telvotia.valuation.autoinspekt.autoinspekt.R;
import co.in.telvotia.valuation.autoinspekt.bl.dal.vo.stores.MasterDataRecordClient;
import co.in.telvotia.valuation.autoinspekt.mvc.view.launch.SplashScreenActivity;

import com.talmeria.mfcrandroiddatastore.MasterDataLocalPersistenceManager;

import org.robolectric.Robolectric;

/** The way into the job screens: splash (master data), login, the main screen the login opens, its drawer. */
abstract class JobScreens extends AppTest {

    static <A extends Activity> A open(Class<A> screen, String user, String password) {
        Robolectric.buildActivity(SplashScreenActivity.class).setup();
        nextStartedActivity(20000);
        assertTrue(waitFor(() -> storeCount(MasterDataRecordClient.class) > 0, 20000));
        Intent next = loginAs(user, password);
        assertTrue(String.valueOf(next), next != null && screen.getName().equals(next.getComponent().getClassName()));
        A a = Robolectric.buildActivity(screen, next).setup().get();
        waitFor(() -> false, 300);
        return a;
    }

    /** Opens the drawer, taps the item, and the drawer closes as after a user's tap. */
    static void pick(Activity a, int item) {
        DrawerLayout drawer = a.findViewById(R.id.drawer_layout);
        drawer.openDrawer(GravityCompat.START, false);
        waitFor(() -> false, 100);
        a.findViewById(item).performClick();
        drawer.closeDrawer(GravityCompat.START, false);
        waitFor(() -> false, 300);
    }

    /** The device loses or regains its network. */
    static void online(boolean on) {
        android.net.ConnectivityManager cm = (android.net.ConnectivityManager) org.robolectric.RuntimeEnvironment.getApplication()
                .getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        org.robolectric.shadows.ShadowConnectivityManager shadow = org.robolectric.Shadows.shadowOf(cm);
        android.net.NetworkInfo wifi = org.robolectric.shadows.ShadowNetworkInfo.newInstance(android.net.NetworkInfo.DetailedState.CONNECTED,
                android.net.ConnectivityManager.TYPE_WIFI, 0, true, android.net.NetworkInfo.State.CONNECTED);
        shadow.clearAllNetworks();
        if (on) {
            shadow.addNetwork(org.robolectric.shadows.ShadowNetwork.newInstance(1), wifi);
        }
        shadow.setActiveNetworkInfo(on ? wifi : null);
    }

    /** Row of a RecyclerView whose text view shows the text (scrolled to, as a user does). */
    static View row(RecyclerView list, int textView, String text) {
        StringBuilder seen = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            waitFor(() -> false, 50);
            View v = list.findViewHolderForAdapterPosition(i).itemView;
            String shown = ((TextView) v.findViewById(textView)).getText().toString();
            if (text.equals(shown)) {
                return v;
            }
            seen.append(shown).append("; ");
        }
        throw new AssertionError("no row " + text + " among " + seen);
    }

    /** Text of the red message bar (Util.alertMessage) the screen shows, or null. */
    static String message(Activity a) {
        TextView bar = a.getWindow().getDecorView().findViewById(R.id.snackbar_text);
        return bar == null ? null : bar.getText().toString();
    }

    static Fragment shown(FragmentActivity a) {
        return a.getSupportFragmentManager().findFragmentById(R.id.frame);
    }
}
