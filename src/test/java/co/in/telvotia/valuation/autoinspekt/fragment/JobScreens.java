package co.in.telvotia.valuation.autoinspekt.fragment;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import androidx.core.view.GravityCompat;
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
        assertTrue(waitFor(() -> MasterDataLocalPersistenceManager.getPersistenceManager(MasterDataRecordClient.class).getCount() > 0, 20000));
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

    static Fragment shown(FragmentActivity a) {
        return a.getSupportFragmentManager().findFragmentById(R.id.frame);
    }
}
