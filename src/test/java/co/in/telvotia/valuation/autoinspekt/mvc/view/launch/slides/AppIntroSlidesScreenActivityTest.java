/*
 * Drives the four-slide intro screen under Robolectric and checks that both ways out start
 * LoginScreenActivity and finish the slides: DONE after paging to the last slide, and SKIP on the
 * first. Both tests find their button by its visible text with the recursive find helper, starting
 * from the window's decor view.
 */
package co.in.telvotia.valuation.autoinspekt.mvc.view.launch.slides;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.viewpager.widget.ViewPager;

import co.in.telvotia.valuation.autoinspekt.AppTest;
import co.in.telvotia.valuation.autoinspekt.mvc.view.login.LoginScreenActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class AppIntroSlidesScreenActivityTest extends AppTest {

    @Test
    public void swipingThroughTheFourSlidesAndTappingDoneOpensTheLoginScreen() {
        AppIntroSlidesScreenActivity slides = Robolectric.buildActivity(AppIntroSlidesScreenActivity.class).setup().get();
        ViewPager pager = find(slides.getWindow().getDecorView(), ViewPager.class, null);
        assertEquals(4, pager.getAdapter().getCount());
        // Setting items 1, 2 and 3 in turn leaves the pager on index 3, the last of the four
        // slides. find skips views that are not VISIBLE, so DONE is only found if the screen shows
        // it there; otherwise the click below hits null.
        for (int i = 1; i < 4; i++) {
            pager.setCurrentItem(i);
        }
        find(slides.getWindow().getDecorView(), Button.class, "DONE").performClick();
        Intent next = nextStartedActivity(5000);
        assertEquals(LoginScreenActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(slides.isFinishing());
    }

    @Test
    public void skipOnTheFirstSlideOpensTheLoginScreen() {
        AppIntroSlidesScreenActivity slides = Robolectric.buildActivity(AppIntroSlidesScreenActivity.class).setup().get();
        find(slides.getWindow().getDecorView(), Button.class, "SKIP").performClick();
        Intent next = nextStartedActivity(5000);
        assertEquals(LoginScreenActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(slides.isFinishing());
    }

    /** The first visible view of the type (with the text, if given) under root. */
    private static <V extends View> V find(View root, Class<V> type, String text) {
        // Visibility is tested on each view on its own, so a visible view under a hidden parent
        // can still match. A non-null text is compared through a Button cast, so text may only be
        // given when type is Button or a subclass of it.
        if (type.isInstance(root) && root.getVisibility() == View.VISIBLE
                && (text == null || text.equals(((Button) root).getText().toString()))) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                V found = find(((ViewGroup) root).getChildAt(i), type, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
