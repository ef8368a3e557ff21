package co.in.telvotia.valuation.autoinspekt.fragment.stepthree;

import static org.junit.Assert.assertEquals;

import co.in.telvotia.valuation.autoinspekt.AppTest;
import co.in.telvotia.valuation.autoinspekt.autoinspekt.Mainscreen;
import co.in.telvotia.valuation.autoinspekt.autoinspekt.R;

import org.junit.Test;

public class ValuationStepThree3wlTest extends AppTest {

    /** A road permit date the valuator leaves unpicked goes up empty, as the other validity dates do. */
    @Test
    public void anUnpickedRoadPermitDateIsSentEmpty() {
        Mainscreen m = open(Mainscreen.class, "valuator", "valuator123");
        ValuationStepThree3wl three = new ValuationStepThree3wl();
        m.getSupportFragmentManager().beginTransaction().replace(R.id.frame, three).commitNow();
        assertEquals("", three.jsonMake().optString("road_permit"));
    }
}
