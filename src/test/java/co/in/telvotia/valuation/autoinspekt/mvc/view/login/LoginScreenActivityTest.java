package co.in.telvotia.valuation.autoinspekt.mvc.view.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;

import co.in.telvotia.valuation.autoinspekt.AppTest;
import co.in.telvotia.valuation.autoinspekt.autoinspekt.Mainscreen;

import org.junit.Test;

public class LoginScreenActivityTest extends AppTest {

    @Test
    public void aValuatorLandsOnTheMainScreen() {
        Intent next = loginAs("valuator", "valuator123");
        assertNotNull(next);
        assertEquals(Mainscreen.class.getName(), next.getComponent().getClassName());
    }
}
