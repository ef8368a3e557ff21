/*
 * Shows a themed progress dialog with an optional message line. It is created only through the
 * static show factories, which return null when no context is given. processShow inflates the
 * layout, hides the message view when the text is null or empty, applies cancelability and shows
 * the dialog. The stored message is later reused by setPercent to build each progress update.
 */
package co.in.telvotia.valuation.autoinspekt.mvc.view.launch;

import android.app.Dialog;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import co.in.telvotia.valuation.autoinspekt.autoinspekt.R;

public class ProgressHUD extends Dialog {

  private static final String TAG = ProgressHUD.class.getSimpleName();

  /**
   * Text given at show time; setPercent puts it in front of each update, so message "Uploading"
   * with " 5%" displays "Uploading 5%".
   */
  private String message;

  private ProgressHUD(Context context, int themeResId) {
    super(context, themeResId);
  }

  /**
   * Exceptions from inflating or showing are logged, and the dialog object is returned either way.
   */
  private ProgressHUD processShow(String message, boolean cancelable) {
    try {
      setTitle("");
      this.message = message;
      setContentView(R.layout.progress_hud);
      if (message == null || message.length() == 0) {
        findViewById(com.talmeria.patterns.R.id.message).setVisibility(View.GONE);
      } else {
        ((TextView) findViewById(com.talmeria.patterns.R.id.message)).setText(message);
      }
      setCancelable(cancelable);
      show();
      return this;
    } catch(Exception e) {
      Log.e(TAG, "Exception in processShow: " + e.getMessage());
    }
    return this;
  }

  /**
   * The older screens' form: indeterminate is always true there, and the wheel is the layout's.
   */
  public static ProgressHUD show(Context context, String message, boolean indeterminate, boolean cancelable) {
    return show(context, message, cancelable);
  }

  /**
   * Shows a progress figure such as " 5%" after the message, in place of the last one.
   */
  public void setPercent(String percent) {
    TextView messageView = findViewById(com.talmeria.patterns.R.id.message);
    messageView.setVisibility(View.VISIBLE);
    messageView.setText(message + percent);
  }

  public static ProgressHUD show(Context context,  String message, boolean cancelable) {
    if(context == null){
      return null;
    }
    return new ProgressHUD(context, R.style.ProgressHUD).processShow(message, cancelable);
  }
}
