/*
 * Checks whether a newer app version is required. execute posts an empty JSON body to the version
 * endpoint and passes the response to SecretsManager.remember when a SecretsManager is registered.
 * It then compares the response's "check_version" with the installed versionName. If the server's
 * version is higher, it starts UpdateAlertDialogActivity and publishes nothing. If there is no
 * connection, no update is needed, or any step fails, subscribers receive publish(null, activity),
 * so they continue only when no update dialog was opened.
 */
package co.in.telvotia.valuation.autoinspekt.bl.dal.remote.download;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.util.Log;

import co.in.telvotia.valuation.autoinspekt.autoinspekt.UpdateAlertDialogActivity;
import co.in.telvotia.valuation.autoinspekt.bl.dal.remote.ServerAddress;
import co.in.telvotia.valuation.autoinspekt.bl.dal.remote.aws.SecretsManager;
import co.in.telvotia.valuation.autoinspekt.bl.dal.vo.api.VersionInfo;
import co.in.telvotia.valuation.autoinspekt.retrofit.RetrofitServicePostInvoker;
import co.in.telvotia.valuation.autoinspekt.startup.MyApplication;
import co.in.telvotia.valuation.autoinspekt.util.Util;

import com.talmeria.patterns.pub_sub.SimplePublisherImpl;

import org.json.JSONObject;

public final class VersionCheck extends SimplePublisherImpl<VersionInfo, Activity> {
    private static final String TAG = VersionCheck.class.getSimpleName();
    private static final String URL = ServerAddress.of("https://portal.example/r3/getversiondetails");
    private final RetrofitServicePostInvoker retrofitServicePostInvoker;
    private final SecretsManager secretsManager;

    public VersionCheck() {
        retrofitServicePostInvoker = new RetrofitServicePostInvoker(URL);
        Object object = MyApplication.getInstance().getSystemService(SecretsManager.class.getSimpleName());
        if (object instanceof SecretsManager) {
            secretsManager = (SecretsManager) object;
        } else {
            // No fallback instance is created here, so without a registered SecretsManager the
            // response is never remembered.
            secretsManager = null;
        }
    }

    public void execute(Activity activity) {
        try {
            if (Util.isConnectingToInternet(activity)) {
                // If the post returns null, the failure happens in parseJSON, which catches it and
                // publishes null itself.
                JSONObject jsonResult = fetchVersionInfo();
                parseJSON(jsonResult, activity);
            } else {
                publish(null,activity);
            }
        } catch (Exception e) {
            Log.e(TAG, "unexpected exception in VersionCheck.. kindly investigate " + e.getMessage());
            publish(null,activity);
        }
    }

    private JSONObject fetchVersionInfo() {
        Log.d(TAG, "fetchVersionInfo: " + URL);
        final JSONObject jsonIn = new JSONObject();
        return retrofitServicePostInvoker.invokePost(URL, jsonIn);
    }

    private void parseJSON(JSONObject result, Activity callerActivity) {
        try {
            if (this.secretsManager != null) {
                this.secretsManager.remember(result);
            }
            PackageInfo pInfo = callerActivity.getPackageManager().getPackageInfo(callerActivity.getPackageName(), 0);
            String versionName = pInfo.versionName;
            String script_version = result.getString("check_version");
            Integer verCode = versionCompare(script_version, versionName);
            // A positive result means the server version is higher: "2.1" against installed
            // "2.0.5" differs at index 1 (1 > 0) and gives 1, which opens the dialog.
            // FLAG_ACTIVITY_NEW_TASK is set on the intent to the dialog activity.
            if (verCode > 0) {
                Intent i = new Intent(callerActivity, UpdateAlertDialogActivity.class);
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                callerActivity.startActivity(i);
            } else {
                publish(null,callerActivity);
            }
        } catch (Exception e) {
            Log.e(TAG, "onPostExecute: Exception" + e.getMessage());
            publish(null,callerActivity);
        }
    }

    /**
     * Returns -1, 0 or 1 by comparing dot-separated parts numerically, so "1.10" against "1.9"
     * gives 1. If either string is null the result is 0. A non-numeric part at the first textual
     * difference throws NumberFormatException. The comparison stops at the first textual
     * difference, so "1.01.5" against "1.1.3" gives 0, because "01" and "1" are numerically equal.
     * "1.2" against "1.2.0" gives -1 because of length alone.
     */
    public static Integer versionCompare(String str1, String str2) {
        if(str1 != null && str2 != null) {
            String[] vals1 = str1.split("\\.");
            String[] vals2 = str2.split("\\.");

            int i = 0;
            // set index to first non-equal ordinal or length of shortest version string
            while (i < vals1.length && i < vals2.length && vals1[i].equals(vals2[i])) {
                i++;
            }
            // compare first non-equal ordinal number
            if (i < vals1.length && i < vals2.length) {
                int diff = Integer.valueOf(vals1[i]).compareTo(Integer.valueOf(vals2[i]));
                return Integer.signum(diff);
            } else {
                // the strings are equal or one string is a substring of the other
                // e.g. "1.2.3" = "1.2.3" or "1.2.3" < "1.2.3.4"
                return Integer.signum(vals1.length - vals2.length);
            }
        }
       return 0;
    }

}
