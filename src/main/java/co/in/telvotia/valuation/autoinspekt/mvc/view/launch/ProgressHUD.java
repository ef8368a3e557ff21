package co.in.telvotia.valuation.autoinspekt.mvc.view.launch;

import android.app.Dialog;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import co.in.telvotia.valuation.autoinspekt.autoinspekt.R;

public class ProgressHUD extends Dialog {

  private static final String TAG = ProgressHUD.class.getSimpleName();

  private ProgressHUD(Context context, int themeResId) {
    super(context, themeResId);
  }

  private ProgressHUD processShow(String message, boolean cancelable) {
    try {
      setTitle("");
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

  public static ProgressHUD show(Context context,  String message, boolean cancelable) {
    if(context == null){
      return null;
    }
    return new ProgressHUD(context, R.style.ProgressHUD).processShow(message, cancelable);
  }
}
