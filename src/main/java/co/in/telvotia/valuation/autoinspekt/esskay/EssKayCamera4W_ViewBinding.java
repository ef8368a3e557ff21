/*
 * Finds nine views in a root view by id, checks the type of each, and stores them in the matching
 * fields of the camera screen, which then uses those fields directly. The one-argument constructor
 * takes the window's decor view as the root, so the screen's content must already be set when it
 * runs. unbind clears the target and all nine fields, and it works only once for each binding.
 */
package co.in.telvotia.valuation.autoinspekt.esskay;

import android.view.SurfaceView;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.ZoomControls;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.in.telvotia.valuation.autoinspekt.autoinspekt.R;

public final class EssKayCamera4W_ViewBinding implements Unbinder {
  private EssKayCamera4W target;

  @UiThread
  public EssKayCamera4W_ViewBinding(EssKayCamera4W target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EssKayCamera4W_ViewBinding(EssKayCamera4W target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view has another type, and it
    // names the field in its message, so a layout that lacks any of these views fails here rather
    // than at first use.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.surfaceView = Utils.findRequiredViewAsType(source, R.id.surfaceView, "field 'surfaceView'", SurfaceView.class);
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.frameLayout, "field 'frameLayout'", FrameLayout.class);
    target.camera_zoom_controls = Utils.findRequiredViewAsType(source, R.id.camera_zoom_controls, "field 'camera_zoom_controls'", ZoomControls.class);
    target.btnCapture = Utils.findRequiredViewAsType(source, R.id.btnCapture, "field 'btnCapture'", Button.class);
    target.btnFlash = Utils.findRequiredViewAsType(source, R.id.btnFlash, "field 'btnFlash'", Button.class);
    target.btnAutoFocus = Utils.findRequiredViewAsType(source, R.id.btnAutoFocus, "field 'btnAutoFocus'", Button.class);
    target.btnFront = Utils.findRequiredViewAsType(source, R.id.btnFront, "field 'btnFront'", Button.class);
    target.btnGalary = Utils.findRequiredViewAsType(source, R.id.btnGalary, "field 'btnGalary'", Button.class);
  }

  @Override
  public void unbind() {
    EssKayCamera4W target = this.target;
    // The target is cleared before the fields are, so a second call reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.surfaceView = null;
    target.frameLayout = null;
    target.camera_zoom_controls = null;
    target.btnCapture = null;
    target.btnFlash = null;
    target.btnAutoFocus = null;
    target.btnFront = null;
    target.btnGalary = null;
  }
}
