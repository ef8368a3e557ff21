/*
 * Intro carousel built on the AppIntro base class. It tints the status bar on API 21 and later and
 * adds four slides in the order shown. On either skip or done it applies a fade and asks the same
 * controller the splash screen uses to finish the launch flow.
 */
package co.in.telvotia.valuation.autoinspekt.mvc.view.launch.slides;

import android.os.Build;
import android.os.Bundle;
import android.view.Window;

import androidx.fragment.app.Fragment;

import co.in.telvotia.valuation.autoinspekt.autoinspekt.R;
import co.in.telvotia.valuation.autoinspekt.mvc.controller.launch.SplashScreenController;

import com.github.paolorotolo.appintro.AppIntro;

public class AppIntroSlidesScreenActivity extends AppIntro {

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // setStatusBarColor exists only from API 21, so older devices keep their default bar color.
    if(Build.VERSION.SDK_INT >= 21){
      Window window = getWindow();
      window.setStatusBarColor(getResources().getColor(R.color.colorPrimary));
    }
    addSlide(AppIntroSlideFragment.newInstance(R.layout.fragment_slide_one));
    addSlide(AppIntroSlideFragment.newInstance(R.layout.fragment_slide_two));
    addSlide(AppIntroSlideFragment.newInstance(R.layout.fragment_slide_three));
    addSlide(AppIntroSlideFragment.newInstance(R.layout.fragment_slide_four));
  }

  /**
   * Looks up the controller under its simple class name; if none is registered, nothing follows
   * the intro and the activity stays open.
   */
  private void whenDone(){
    Object controllerObject = getApplicationContext().getSystemService(
            SplashScreenController.class.getSimpleName()
    );
    if(controllerObject instanceof SplashScreenController){
      SplashScreenController controller = (SplashScreenController) controllerObject;
      controller.finish(AppIntroSlidesScreenActivity.this);
    }
  }

  @Override
  public void onSkipPressed(Fragment currentFragment) {
    super.onSkipPressed(currentFragment);
    // The fade animation pair is set before the controller is asked to move on.
    overridePendingTransition(com.talmeria.patterns.R.anim.abc_fade_in, com.talmeria.patterns.R.anim.abc_fade_out);
    whenDone();
  }

  @Override
  public void onDonePressed(Fragment currentFragment) {
    super.onDonePressed(currentFragment);
    overridePendingTransition(com.talmeria.patterns.R.anim.abc_fade_in, com.talmeria.patterns.R.anim.abc_fade_out);
    whenDone();
  }
}
