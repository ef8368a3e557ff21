package co.in.telvotia.valuation.autoinspekt.fragment.stepthree;

import static org.junit.Assert.assertEquals;

import co.in.telvotia.valuation.autoinspekt.AppTest;
import co.in.telvotia.valuation.autoinspekt.autoinspekt.Mainscreen;
import co.in.telvotia.valuation.autoinspekt.autoinspekt.R;
import co.in.telvotia.valuation.autoinspekt.util.Util;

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

    /**
     * A saved step three whose location and tyre-1 make were left unpicked still brings back the
     * last service date and the tyre-1 condition.
     */
    @Test
    public void aSavedFormWithNoLocationRestoresTheLastServiceDate() {
        Mainscreen m = open(Mainscreen.class, "valuator", "valuator123");
        ValuationStepThree3wl three = new ValuationStepThree3wl();
        m.getSupportFragmentManager().beginTransaction().replace(R.id.frame, three).commitNow();
        pickToday(m.findViewById(R.id.butVLS3wl));
        String picked = ((android.widget.TextView) m.findViewById(R.id.butVLS3wl)).getText().toString();
        type(m, R.id.etT123wl, "75");
        Util.setvalueAgainstKey(m, "step3final", three.jsonMake().toString());
        m.getSupportFragmentManager().beginTransaction().replace(R.id.frame, new ValuationStepThree3wl()).commitNow();
        assertEquals(picked, ((android.widget.TextView) m.findViewById(R.id.butVLS3wl)).getText().toString());
        assertEquals("75", ((android.widget.TextView) m.findViewById(R.id.etT123wl)).getText().toString());
    }
}
