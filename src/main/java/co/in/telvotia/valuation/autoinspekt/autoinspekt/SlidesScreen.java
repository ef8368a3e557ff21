/*
 * Shows a four-page intro carousel built on the AppIntro library, then opens the login screen. As
 * soon as it is created it writes "firstTime" = "NO" into the "FirstCheck" preferences. The splash
 * screen reads that same store and key to decide whether to open these slides, so they appear only
 * until this screen has been opened once.
 */
package co.in.telvotia.valuation.autoinspekt.autoinspekt;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.view.Window;

import androidx.fragment.app.Fragment;

import co.in.telvotia.valuation.autoinspekt.mvc.view.launch.slides.AppIntroSlideFragment;

import com.github.paolorotolo.appintro.AppIntro;

public class SlidesScreen extends AppIntro {

    String TAG = getClass().getSimpleName();
    Intent skipOrDone;

    /**
     * Name of the preferences file that holds the first-run flag; Splashscreen reads the flag
     * through this constant.
     */
    public static final String PREFS_NAME = "FirstCheck";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = this.getWindow();
            window.setStatusBarColor(this.getResources().getColor(R.color.colorPrimary));
        }

        // first time run check
        SharedPreferences settings = this.getSharedPreferences(SlidesScreen.PREFS_NAME, Loginscreen.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        // The flag is written before any slide is shown, so a user who leaves in the middle of the
        // carousel still counts as having seen it. apply() saves asynchronously.
        editor.putString("firstTime", "NO");
        editor.apply();

        Fragment slideOneFragment = AppIntroSlideFragment.newInstance(R.layout.fragment_slide_one);
        Fragment slideTwoFragment = AppIntroSlideFragment.newInstance(R.layout.fragment_slide_two);
        Fragment slideThreeFragment = AppIntroSlideFragment.newInstance(R.layout.fragment_slide_three);
        Fragment slideFourFragment = AppIntroSlideFragment.newInstance(R.layout.fragment_slide_four);

        addSlide(slideOneFragment);
        addSlide(slideTwoFragment);
        addSlide(slideThreeFragment);
        addSlide(slideFourFragment);

        // Built once here and reused by both onSkipPressed and onDonePressed, so Skip and Done
        // lead to the same login screen.
        skipOrDone = new Intent(SlidesScreen.this, Loginscreen.class);
    }

    @Override
    public void onSkipPressed(Fragment currentFragment) {
        // Do something when users tap on Skip button.
        startActivity(skipOrDone);
        this.overridePendingTransition(R.anim.abc_fade_in, R.anim.abc_fade_out);
        finish();
    }

    @Override
    public void onDonePressed(Fragment currentFragment) {
        // Do something when users tap on Done button.
        startActivity(skipOrDone);
        this.overridePendingTransition(R.anim.abc_fade_in, R.anim.abc_fade_out);
        finish();
    }

    public void onSlideChanged() {
    }

    public void onNextPressed() {
    }

}
