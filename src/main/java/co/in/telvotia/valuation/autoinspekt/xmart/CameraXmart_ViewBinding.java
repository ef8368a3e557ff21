/*
 * Binds the views of a CameraXmart screen to its fields by id and clears them again on unbind. The
 * one-argument constructor looks the views up in the activity window's decor view. The
 * two-argument constructor accepts any root view. Each lookup throws when the id is missing or the
 * view has a different type, so a layout without one of these views fails at bind time. Unbind may
 * be called once; afterwards the target is null, and a second call throws.
 */
package co.in.telvotia.valuation.autoinspekt.xmart;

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

public final class CameraXmart_ViewBinding implements Unbinder {
  private CameraXmart target;

  @UiThread
  public CameraXmart_ViewBinding(CameraXmart target) {
    // The decor view holds the whole window, so the views can sit anywhere in the activity's
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CameraXmart_ViewBinding(CameraXmart target, View source) {
    this.target = target;

    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.frameLayout, "field 'frameLayout'", FrameLayout.class);
    target.surfaceView = Utils.findRequiredViewAsType(source, R.id.surfaceView, "field 'surfaceView'", SurfaceView.class);
    target.btnFlash = Utils.findRequiredViewAsType(source, R.id.btnFlash, "field 'btnFlash'", Button.class);
    target.btnFront = Utils.findRequiredViewAsType(source, R.id.btnFront, "field 'btnFront'", Button.class);
    target.btnCapture = Utils.findRequiredViewAsType(source, R.id.btnCapture, "field 'btnCapture'", Button.class);
    target.btnAutoFocus = Utils.findRequiredViewAsType(source, R.id.btnAutoFocus, "field 'btnAutoFocus'", Button.class);
    target.btnGalary = Utils.findRequiredViewAsType(source, R.id.btnGalary, "field 'btnGalary'", Button.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.camera_zoom_controls = Utils.findRequiredViewAsType(source, R.id.camera_zoom_controls, "field 'camera_zoom_controls'", ZoomControls.class);
  }

  @Override
  public void unbind() {
    CameraXmart target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any later unbind fail fast.
    this.target = null;

    // Dropping the field references stops the screen from holding its views after unbind.
    target.frameLayout = null;
    target.surfaceView = null;
    target.btnFlash = null;
    target.btnFront = null;
    target.btnCapture = null;
    target.btnAutoFocus = null;
    target.btnGalary = null;
    target.tvName = null;
    target.camera_zoom_controls = null;
  }
}
