package co.in.telvotia.valuation.autoinspekt.fragment;

import android.app.Activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import co.in.telvotia.valuation.autoinspekt.AppTest;
import co.in.telvotia.valuation.autoinspekt.autoinspekt.R;

/** The job screens' network, lists and messages. */
abstract class JobScreens extends AppTest {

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

}
