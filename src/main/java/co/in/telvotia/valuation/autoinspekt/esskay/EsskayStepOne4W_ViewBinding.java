/*
 * Looks up 31 views in an inflated layout by resource id and stores each one in a field of an
 * EsskayStepOne4W, then clears those same fields when unbind is called. The constructor does every
 * lookup at once, so the target's fields are usable only after it returns. unbind must come after
 * the constructor and may run only once, because it nulls its own target reference and throws on a
 * second call. Each field set in the constructor is cleared again in unbind, so adding or removing
 * a bound view means editing both places.
 */
package co.in.telvotia.valuation.autoinspekt.esskay;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.in.telvotia.valuation.autoinspekt.autoinspekt.R;

public final class EsskayStepOne4W_ViewBinding implements Unbinder {
  /**
   * Holds the screen whose fields are written; it becomes null after unbind, which is how a
   * repeated unbind is detected.
   */
  private EsskayStepOne4W target;

  /**
   * Views may only be touched on the main thread, so the constructor is marked for it; source is
   * the root view searched for every id below.
   */
  @UiThread
  public EsskayStepOne4W_ViewBinding(EsskayStepOne4W target, View source) {
    this.target = target;

    // Each lookup fails fast with an IllegalStateException if the id is missing from source or the
    // view is not of the given class; the quoted field text only names the field in that error
    // message.
    target.rlTopCamera = Utils.findRequiredViewAsType(source, R.id.rlTopCamera, "field 'rlTopCamera'", RelativeLayout.class);
    target.rlFront = Utils.findRequiredViewAsType(source, R.id.rlFront, "field 'rlFront'", RelativeLayout.class);
    target.rlRhSide = Utils.findRequiredViewAsType(source, R.id.rlRhSide, "field 'rlRhSide'", RelativeLayout.class);
    target.rlRear = Utils.findRequiredViewAsType(source, R.id.rlRear, "field 'rlRear'", RelativeLayout.class);
    target.rlLhSide = Utils.findRequiredViewAsType(source, R.id.rlLhSide, "field 'rlLhSide'", RelativeLayout.class);
    target.rlDashBoard = Utils.findRequiredViewAsType(source, R.id.rlDashBoard, "field 'rlDashBoard'", RelativeLayout.class);
    target.rlInteriorGS = Utils.findRequiredViewAsType(source, R.id.rlInteriorGS, "field 'rlInteriorGS'", RelativeLayout.class);
    target.rlInteriorOdometer = Utils.findRequiredViewAsType(source, R.id.rlInteriorOdometer, "field 'rlInteriorOdometer'", RelativeLayout.class);
    target.rlEnginComptment = Utils.findRequiredViewAsType(source, R.id.rlEnginComptment, "field 'rlEnginComptment'", RelativeLayout.class);
    target.rlEnginComptment2withMore = Utils.findRequiredViewAsType(source, R.id.rlEnginComptment2withMore, "field 'rlEnginComptment2withMore'", RelativeLayout.class);
    target.rlChassisImprint = Utils.findRequiredViewAsType(source, R.id.rlChassisImprint, "field 'rlChassisImprint'", RelativeLayout.class);
    target.rlChassis = Utils.findRequiredViewAsType(source, R.id.rlChassis, "field 'rlChassis'", RelativeLayout.class);
    target.rlRc = Utils.findRequiredViewAsType(source, R.id.rlRc, "field 'rlRc'", RelativeLayout.class);
    target.rlRcBack = Utils.findRequiredViewAsType(source, R.id.rlRcBack, "field 'rlRcBack'", RelativeLayout.class);
    // The tyre rows run from 1 to 4 here, and the damage rows after them also stop at 4.
    target.rlTyre1 = Utils.findRequiredViewAsType(source, R.id.rlTyre1, "field 'rlTyre1'", RelativeLayout.class);
    target.rlTyre2 = Utils.findRequiredViewAsType(source, R.id.rlTyre2, "field 'rlTyre2'", RelativeLayout.class);
    target.rlTyre3 = Utils.findRequiredViewAsType(source, R.id.rlTyre3, "field 'rlTyre3'", RelativeLayout.class);
    target.rlTyre4 = Utils.findRequiredViewAsType(source, R.id.rlTyre4, "field 'rlTyre4'", RelativeLayout.class);
    target.rlDamage1 = Utils.findRequiredViewAsType(source, R.id.rlDamage1, "field 'rlDamage1'", RelativeLayout.class);
    target.rlDamage2 = Utils.findRequiredViewAsType(source, R.id.rlDamage2, "field 'rlDamage2'", RelativeLayout.class);
    target.rlDamage3 = Utils.findRequiredViewAsType(source, R.id.rlDamage3, "field 'rlDamage3'", RelativeLayout.class);
    target.rlDamage4 = Utils.findRequiredViewAsType(source, R.id.rlDamage4, "field 'rlDamage4'", RelativeLayout.class);
    // The llImg...i2w containers are bound as LinearLayout, unlike the RelativeLayout rows above,
    // so the layout must declare them with that type.
    target.llImg1i2w = Utils.findRequiredViewAsType(source, R.id.llImg1i2w, "field 'llImg1i2w'", LinearLayout.class);
    target.llImg2i2w = Utils.findRequiredViewAsType(source, R.id.llImg2i2w, "field 'llImg2i2w'", LinearLayout.class);
    target.llImg3i2w = Utils.findRequiredViewAsType(source, R.id.llImg3i2w, "field 'llImg3i2w'", LinearLayout.class);
    target.llImg4i2w = Utils.findRequiredViewAsType(source, R.id.llImg4i2w, "field 'llImg4i2w'", LinearLayout.class);
    // The field name and the resource id differ here; matching is by id alone, so renaming
    // iv_more_dots_icon in the layout means changing this line.
    target.more_dots_icon = Utils.findRequiredViewAsType(source, R.id.iv_more_dots_icon, "field 'more_dots_icon'", ImageView.class);
    target.ivEnginComptmentWithMoreTick = Utils.findRequiredViewAsType(source, R.id.ivEnginComptmentWithMoreTick, "field 'ivEnginComptmentWithMoreTick'", ImageView.class);
    target.ivEngineComptment2withMore = Utils.findRequiredViewAsType(source, R.id.ivEngineComptment2withMore, "field 'ivEngineComptment2withMore'", ImageView.class);
    target.tvEngineComptment2WithMore = Utils.findRequiredViewAsType(source, R.id.tvEngineComptment2WithMore, "field 'tvEngineComptment2WithMore'", TextView.class);
    target.btNext = Utils.findRequiredViewAsType(source, R.id.btNext, "field 'btNext'", Button.class);
  }

  /**
   * Drops every view reference so the target no longer holds the view hierarchy after the views
   * are finished with.
   */
  @Override
  public void unbind() {
    EsskayStepOne4W target = this.target;
    // A second call finds target already null and throws, so each binding may be unbound at most
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding is marked spent before the fields are cleared; the order of the clears below has
    // no effect.
    this.target = null;

    target.rlTopCamera = null;
    target.rlFront = null;
    target.rlRhSide = null;
    target.rlRear = null;
    target.rlLhSide = null;
    target.rlDashBoard = null;
    target.rlInteriorGS = null;
    target.rlInteriorOdometer = null;
    target.rlEnginComptment = null;
    target.rlEnginComptment2withMore = null;
    target.rlChassisImprint = null;
    target.rlChassis = null;
    target.rlRc = null;
    target.rlRcBack = null;
    target.rlTyre1 = null;
    target.rlTyre2 = null;
    target.rlTyre3 = null;
    target.rlTyre4 = null;
    target.rlDamage1 = null;
    target.rlDamage2 = null;
    target.rlDamage3 = null;
    target.rlDamage4 = null;
    target.llImg1i2w = null;
    target.llImg2i2w = null;
    target.llImg3i2w = null;
    target.llImg4i2w = null;
    target.more_dots_icon = null;
    target.ivEnginComptmentWithMoreTick = null;
    target.ivEngineComptment2withMore = null;
    target.tvEngineComptment2WithMore = null;
    // Any field added to the constructor must also be cleared here, or the target keeps that view
    // after unbind.
    target.btNext = null;
  }
}
