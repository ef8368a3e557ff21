/*
 * Answers instance-ID and token requests by delegating to the FirebaseInstanceId singleton,
 * logging each value and saving it under "AutoFCMKey" before returning it. Both methods write that
 * same key, so whichever ran last decides the stored value.
 */
package co.in.telvotia.valuation.autoinspekt.pushnotification;

import android.util.Log;

import androidx.annotation.Nullable;

import co.in.telvotia.valuation.autoinspekt.startup.MyApplication;
import co.in.telvotia.valuation.autoinspekt.util.Util;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.internal.FirebaseInstanceIdInternal;

public class InstanceIDService implements FirebaseInstanceIdInternal {

    String TAG = this.getClass().getSimpleName();

    @Override
    public String getId() {
        String fcmToken = FirebaseInstanceId.getInstance().getId();
        Log.i(TAG, "fcmToken getId " + fcmToken);

        Util.setvalueAgainstKey(MyApplication.getInstance().getApplicationContext(), "AutoFCMKey", fcmToken);
        return fcmToken;
    }

    @Nullable
    @Override
    public String getToken() {
        // The annotation allows a null token, which is then logged and stored unchanged.
        String fcmToken = FirebaseInstanceId.getInstance().getToken();
        Log.i(TAG, "fcmToken getToken " + fcmToken);
        Util.setvalueAgainstKey(MyApplication.getInstance().getApplicationContext(), "AutoFCMKey", fcmToken);
        return fcmToken;
    }
}
