package co.in.telvotia.valuation.autoinspekt.mvc.view.launch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;

import co.in.telvotia.valuation.autoinspekt.AppTest;
import co.in.telvotia.valuation.autoinspekt.mvc.view.launch.slides.AppIntroSlidesScreenActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class SplashScreenActivityTest extends AppTest {

    @Test
    public void aFreshInstallGoesFromTheSplashToTheSlides() {
        Robolectric.buildActivity(SplashScreenActivity.class).setup();
        Intent next = nextStartedActivity(20000);
        assertNotNull(next);
        assertEquals(AppIntroSlidesScreenActivity.class.getName(), next.getComponent().getClassName());
    }
}
