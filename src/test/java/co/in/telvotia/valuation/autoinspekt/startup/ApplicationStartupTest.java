package co.in.telvotia.valuation.autoinspekt.startup;

import static org.junit.Assert.assertTrue;

import android.content.Context;

import co.in.telvotia.valuation.autoinspekt.AppTest;
import co.in.telvotia.valuation.autoinspekt.bl.dal.remote.aws.SecretsManager;
import co.in.telvotia.valuation.autoinspekt.mvc.controller.launch.DeviceInfoController;
import co.in.telvotia.valuation.autoinspekt.mvc.controller.launch.SplashScreenController;
import co.in.telvotia.valuation.autoinspekt.mvc.controller.login.LoginController;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class ApplicationStartupTest extends AppTest {

    @Test
    public void theManifestsApplicationStartsAndRegistersItsServices() {
        Context app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof MyApplication);
        assertTrue(app.getSystemService("SecretsManager") instanceof SecretsManager);
        assertTrue(app.getSystemService("SplashScreenController") instanceof SplashScreenController);
        assertTrue(app.getSystemService("LoginController") instanceof LoginController);
        assertTrue(app.getSystemService("DeviceInfoController") instanceof DeviceInfoController);
    }
}
