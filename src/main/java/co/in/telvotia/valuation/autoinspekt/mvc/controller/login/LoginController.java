/*
 * Handles the login screen's actions: each public method ignores a null activity and then either
 * starts an activity or hands the work to a new instance of one delegate. login routes on stored
 * values. When "LStatus" is "T", it opens Mainscreen for LoginType "1" or "3" and PIMainscreen for
 * any other LoginType. Any other LStatus opens the login screen.
 */
package co.in.telvotia.valuation.autoinspekt.mvc.controller.login;

import android.app.Activity;
import android.content.Intent;

import co.in.telvotia.valuation.autoinspekt.autoinspekt.Mainscreen;
import co.in.telvotia.valuation.autoinspekt.autoinspekt.PIMainscreen;
import co.in.telvotia.valuation.autoinspekt.mvc.view.login.LoginScreenActivity;
import co.in.telvotia.valuation.autoinspekt.mvc.view.registration.RegistrationActivity;
import co.in.telvotia.valuation.autoinspekt.util.Util;

import com.talmeria.application.core.services.ServiceWrapper;

public class LoginController implements ServiceWrapper {

    public void login(Activity activity) {
        if (activity == null) {
            return;
        }

        // Because the constant is compared first, a null lookup result makes the test fail rather
        // than throw.
        String s = Util.getstringvaluefromkey(activity, "LStatus");
        if ("T".equals(s)) {
            String loginType = Util.getstringvaluefromkey(activity, "LoginType");
            if ("1".equals(loginType) || "3".equals(loginType)) {
                activity.startActivity(new Intent(activity, Mainscreen.class));
            } else {
                activity.startActivity(new Intent(activity, PIMainscreen.class));
            }
        } else {
            activity.startActivity(new Intent(activity, LoginScreenActivity.class));
        }
    }

    public void dateSettingsNotDone(Activity activity) {
        if (activity != null) {
            new AutomaticallyUpdateDateSettingDelegate().showDateSettingAlert(activity);
        }
    }

    public void register(Activity activity) {
        if (activity == null) {
            return;
        }

        activity.startActivity(new Intent(activity, RegistrationActivity.class));
    }

    /**
     * A new delegate per call means no state carries over between attempts; the request itself
     * completes asynchronously.
     */
    public void loginAPICall(Activity activity, String username, String password) {
        if (activity != null)
            new LoginAPIDelegate().login(activity, username, password);
    }

    public void troubleLogin(Activity activity, String username) {
        if (activity != null) {
            new TroubleLoginDelegate().troubleLogin(activity, username);
        }
    }

    public void share(Activity activity) {
        if (activity != null) {
            new ShareApplicationDelegate().shareApplication(activity);
        }
    }

    public void deviceLocationNotAvailable(Activity activity) {
        if (activity != null) {
            new GPSNotEnabledDelegate().showWarning(activity);
        }
    }

    public void requestPermissions(Activity activity) {
        if (activity != null) {
            new RequestPermissionsDelegate().requestPermissions(activity);
        }
    }
}
