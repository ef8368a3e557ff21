/*
 * Broadcast receiver whose onReceive is empty, so every delivered broadcast is ignored; its only
 * other member is a log tag.
 */
package co.in.telvotia.valuation.autoinspekt.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class IncomingSms extends BroadcastReceiver {
    public static String TAG="IncomingSms";
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
