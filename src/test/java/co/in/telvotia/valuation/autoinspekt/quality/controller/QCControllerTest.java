/*
 * Runs a whole valuation of lead 1001 through the UI against the stub server and uploads it. It
 * then reopens the lead from the QC pending list, submits it a second time and compares the two
 * upload bodies. The submit helper drives step one with the camera and video, then steps two and
 * three, and waits until the stub holds the nth upload for id 1001. The stub's stored objects are
 * copied after the first upload, so object identity later shows which photos went up again. The
 * scenario runs once keeping the local rows and once without them.
 */
package co.in.telvotia.valuation.autoinspekt.quality.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import co.in.telvotia.valuation.autoinspekt.autoinspekt.Mainscreen;
import co.in.telvotia.valuation.autoinspekt.autoinspekt.R;
import co.in.telvotia.valuation.autoinspekt.fragment.MyJobFragment;
import co.in.telvotia.valuation.autoinspekt.fragment.MyJobFragmentTest;
import co.in.telvotia.valuation.autoinspekt.fragment.ValuationFlow;
import co.in.telvotia.valuation.autoinspekt.fragment.stepthree.RetailFWValuationStepThree;
import co.in.telvotia.valuation.autoinspekt.fragment.steptwo.RetailFWValuationStepTwo;
import co.in.telvotia.valuation.autoinspekt.mvc.view.valuation.ValuationStepOne;
import co.in.telvotia.valuation.autoinspekt.quality.view.QCJobsParentFragment;
import co.in.telvotia.valuation.autoinspekt.stubserver.StubServer;

import com.google.gson.JsonObject;
import com.talmeria.aiviewcamera.AIViewCamera.model.MfcImageData;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Predicate;

import org.junit.Test;
import org.robolectric.Shadows;

/** A valuation QC holds back is corrected (one value changed, one photo retaken) and goes up again with all its photos. */
public class QCControllerTest extends ValuationFlow {

    @Test
    public void theCorrectedLeadGoesUpAgainFromTheSameDevice() throws Exception {
        correctAndSubmitAgain(true);
    }

    @Test
    public void theCorrectedLeadGoesUpAgainFromADeviceWithoutItsRows() throws Exception {
        correctAndSubmitAgain(false);
    }

    /** Lead 1001 (its client asks a video) valued and uploaded, then edited from the QC pending list and submitted again. */
    private void correctAndSubmitAgain(boolean keepRows) throws Exception {
        Mainscreen main = openMyJobs();
        MyJobFragmentTest.fixAppointment(MyJobFragmentTest.row(main, "AI24011001"));
        valuateNow(main, "AI24011001");
        // The first pass answers every slot with a new photo and enters an odometer reading of
        // 1200.
        JsonObject first = submit(main, slot -> true, "1200", 1);
        // A copy of the stub's object map after the first upload. If a key later maps to the
        // identical object, that photo was not uploaded again.
        Map<String, StubServer.S3Object> photos = new HashMap<>(server.objects());
        if (!keepRows) {
            // a device that never valued the lead: no rows of it, and the main screen names no lead
            clearLocalValuations();
            // Reflection lists all public fields. The filter keeps only static, non-final String
            // ones, so constants and fields of other types are left alone.
            for (Field f : Mainscreen.class.getFields()) {
                if (Modifier.isStatic(f.getModifiers()) && !Modifier.isFinal(f.getModifiers()) && f.getType() == String.class) {
                    f.set(null, "");
                }
            }
        }

        chooseFromDrawer(main, R.id.llTaskCompleted);
        View tiles = shown(main).getView();
        // The tile is polled for up to ten seconds, since its count arrives from the stub after
        // the screen shows.
        assertTrue(waitFor(() -> ((TextView) tiles.findViewById(R.id.tvQCPending)).getText().toString().equals("1 Report(s)"), 10000));
        tiles.findViewById(R.id.llQCPending).performClick();
        RecyclerView[] today = new RecyclerView[1];
        // The one-slot array lets the lambda hand back the recycler it found. The wait ends once
        // exactly one pending row is laid out.
        assertTrue(waitFor(() -> shown(main) instanceof QCJobsParentFragment
                && !shown(main).getChildFragmentManager().getFragments().isEmpty()
                && (today[0] = shown(main).getChildFragmentManager().getFragments().get(0).getView().findViewById(R.id.recycler_view_today_pending)).getChildCount() == 1, 10000));
        today[0].getChildAt(0).findViewById(R.id.buttonEdit).performClick();
        // The second pass retakes only front_img and enters 45000, so the changed value and the
        // changed photo can each be traced in the second body.
        JsonObject again = submit(main, slot -> slot.getApiKey().equals("front_img"), "45000", 2);

        assertEquals("45000", again.get("odo_mtr").getAsString());
        // video_captured is "1" in the second upload, because submit returns a video result on
        // every pass.
        assertEquals("1", again.get("video_captured").getAsString());
        int links = 0;
        for (String slot : first.keySet()) {
            // Values that are not primitives, such as nested objects, are treated as no link and
            // skipped.
            String link = first.get(slot).isJsonPrimitive() ? first.get(slot).getAsString() : "";
            if (link.contains("/" + StubServer.PUBLIC_BUCKET + "/")) {
                // every photo keeps its link, fix and time; only the one taken again went up again
                String key = link.substring(link.indexOf(StubServer.PUBLIC_BUCKET + "/"));
                assertEquals(slot, link, again.get(slot).getAsString());
                assertEquals(slot, first.get(slot + "_timestamp"), again.get(slot + "_timestamp"));
                // For front_img the stored object must be a different one, so it was uploaded
                // anew. For every other slot it must still be the very same object.
                assertEquals(slot, !slot.equals("front_img"), photos.get(key) == server.objects().get(key));
                links++;
            }
        }
        // Requiring at least 18 linked slots keeps the loop from passing by finding none.
        assertTrue(String.valueOf(links), links >= 18);
    }

    /**
     * Step one with new photos in the slots {@code retaken} names and the client's video, step two with
     * this odometer reading, step three; returns the body of the {@code n}th upload of the lead.
     */
    private static JsonObject submit(Mainscreen main, Predicate<MfcImageData> retaken, String odometer, int n) throws Exception {
        waitForScreen(main, ValuationStepOne.class);
        // The continuous camera button starts the camera, and answerCamera replies using the
        // retaken predicate.
        main.findViewById(R.id.imageViewContinuousCamera).performClick();
        answerCamera(main, retaken);
        main.findViewById(R.id.linLayVideo).performClick();
        // Waits up to 2000 ms for the next started activity and answers it with RESULT_OK and a
        // fixed video path.
        Shadows.shadowOf(main).receiveResult(nextStartedActivity(2000), Activity.RESULT_OK, new Intent().putExtra("result", "/sdcard/walkaround.mp4"));
        main.findViewById(R.id.buttonNext).performClick();
        Fragment two = waitForScreen(main, RetailFWValuationStepTwo.class);
        Map<Integer, String> typed = new HashMap<>();
        typed.put(R.id.etOdoReading, odometer);
        typed.put(R.id.etVinNumber, "CHS1001");
        // Step two gets odometer and VIN values to type. Step three later gets an empty map.
        fillForm(main, two.getView(), typed);
        two.getView().findViewById(R.id.btNext).performClick();
        Fragment three = waitForScreen(main, RetailFWValuationStepThree.class);
        fillForm(main, three.getView(), Collections.emptyMap());
        three.getView().findViewById(R.id.btNext2W).performClick();
        waitForScreen(main, MyJobFragment.class);
        // Waits up to 30 s for the number of uploads with id 1001 to equal n, so the first pass
        // expects 1 and the second 2.
        assertTrue("upload " + n, waitFor(() -> server.uploads().stream().filter(u -> u.get("id").getAsString().equals("1001")).count() == n, 30000));
        // skip(n - 1) takes the nth upload in the stub's order; for n = 2 that is the second
        // upload.
        return server.uploads().stream().filter(u -> u.get("id").getAsString().equals("1001")).skip(n - 1).findFirst().get().getAsJsonObject("body");
    }
}
