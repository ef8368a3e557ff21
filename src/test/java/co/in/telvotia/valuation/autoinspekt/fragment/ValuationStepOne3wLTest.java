/*
 * Puts ValuationStepOne3wL straight into the main screen and points two of Mainscreen's static
 * photo paths at one small JPEG. It then checks that jsonMake builds an "images" object with
 * exactly those two entries, each holding a base64 data URL.
 */
package co.in.telvotia.valuation.autoinspekt.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import co.in.telvotia.valuation.autoinspekt.AppTest;
import co.in.telvotia.valuation.autoinspekt.autoinspekt.Mainscreen;
import co.in.telvotia.valuation.autoinspekt.autoinspekt.R;

import org.json.JSONObject;
import org.junit.Test;

public class ValuationStepOne3wLTest extends AppTest {

    /** The loader three-wheeler's step one uploads each photo under its own key, as the camera stored it. */
    @Test
    public void theDashboardAndTyrePhotosGoUpUnderTheirOwnKeys() throws Exception {
        Mainscreen m = open(Mainscreen.class, "valuator", "valuator123");
        ValuationStepOne3wL one = new ValuationStepOne3wL();
        m.getSupportFragmentManager().beginTransaction().replace(R.id.frame, one).commitNow();
        java.io.File photo = java.io.File.createTempFile("step1", ".jpg");
        // A blank 64 by 48 RGB image written by ImageIO gives a readable JPEG file.
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(64, 48, java.awt.image.BufferedImage.TYPE_INT_RGB), "jpg", photo);
        // The fragment reads these statics: strDashBoard lands under "interior1" and strTyre3
        // under "tyre3".
        Mainscreen.strDashBoard = photo.getAbsolutePath();
        Mainscreen.strTyre3 = photo.getAbsolutePath();
        JSONObject images = one.jsonMake().getJSONObject("images");
        assertEquals(2, images.length());
        assertTrue(images.getJSONObject("interior1").getString("img").startsWith("data:image/jpg;base64,"));
        assertTrue(images.getJSONObject("tyre3").getString("img").startsWith("data:image/jpg;base64,"));
    }
}
