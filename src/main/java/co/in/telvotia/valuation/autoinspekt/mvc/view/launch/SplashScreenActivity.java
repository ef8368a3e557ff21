/*
 * Splash screen that shows a non-cancelable wait dialog and then hands startup to a controller.
 * The controller is looked up through the application context's system-service lookup under its
 * simple class name. The activity subscribes to that controller, starts its launch, and closes the
 * dialog when the controller publishes. onDestroy unsubscribes and dismisses any dialog still
 * showing.
 */
package co.in.telvotia.valuation.autoinspekt.mvc.view.launch;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import co.in.telvotia.valuation.autoinspekt.autoinspekt.R;
import co.in.telvotia.valuation.autoinspekt.mvc.controller.launch.SplashScreenController;

import com.talmeria.patterns.pub_sub.Subscriber;

public class SplashScreenActivity extends Activity implements Subscriber<Void, Void> {
  
  private static final String TAG = SplashScreenActivity.class.getSimpleName();
  private SplashScreenController controller;
  private ProgressHUD progressHUD;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_splashscreen);
    try {
      progressHUD = ProgressHUD.show(
              this, getResources().getString(R.string.splash_screen_wait_message), false);
    }catch (Exception e){
      Log.e(TAG, "Long running task was to be started... but couldn't show ProgressHUD "+e.getMessage());
    }

    // When no controller is registered under that name, nothing is launched and the dialog stays
    // until the activity is destroyed.
    Object controllerObject = getApplicationContext().getSystemService(
            SplashScreenController.class.getSimpleName()
    );
    if(controllerObject instanceof SplashScreenController){
      this.controller = (SplashScreenController) controllerObject;
      this.controller.register(this);
      this.controller.launch(SplashScreenActivity.this);
    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    if(this.controller != null){
      this.controller.unregister(this);
    }
    if(this.progressHUD != null){
      this.progressHUD.dismiss();
      this.progressHUD = null;
    }
  }

  /**
   * Tag and item are Void and carry no data; any publication is taken as the signal to close the
   * dialog.
   */
  @Override
  public void onDataPublished(Void tag, Void item) {
    try {
      if (this.progressHUD != null)
      {
        this.progressHUD.dismiss();
      }
    }catch (Exception e){
      Log.e(TAG, "closeProgress:Exception "+e.getMessage());
    }finally {
      this.progressHUD = null;
    }
  }
}
