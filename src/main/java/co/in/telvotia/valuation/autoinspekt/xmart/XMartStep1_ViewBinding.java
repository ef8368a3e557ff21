/*
 * Binds the XMartStep1 screen's views to its fields through ButterKnife's Unbinder contract, and
 * later clears them. The constructor finds each view by resource id under the given root and
 * stores it in the matching field of the target. unbind then sets every one of those fields back
 * to null and drops the target. The binding must be built before unbind runs, and unbind may run
 * only once, because a second call throws. Both calls are marked for the UI thread.
 */
package co.in.telvotia.valuation.autoinspekt.xmart;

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

public final class XMartStep1_ViewBinding implements Unbinder {
  /**
   * The bound screen. It becomes null once unbind has run, and that null is how a repeated unbind
   * is detected.
   */
  private XMartStep1 target;

  /**
   * Fills all 29 view fields of the target from views under source. Each lookup is required: if an
   * id is absent from the layout or its view has another type, Utils.findRequiredViewAsType
   * throws, and the quoted field name in the message tells which one failed.
   */
  @UiThread
  public XMartStep1_ViewBinding(XMartStep1 target, View source) {
    // Kept so that unbind can later reach the same target.
    this.target = target;

    // Each lookup stands alone, so their order does not matter. What must agree is the id, the
    // field and the type declared on the target.
    target.rlTopCamera = Utils.findRequiredViewAsType(source, R.id.rlTopCamera, "field 'rlTopCamera'", RelativeLayout.class);
    target.rlFrontImage = Utils.findRequiredViewAsType(source, R.id.rlFrontImage, "field 'rlFrontImage'", RelativeLayout.class);
    target.rl45degreeLeftView = Utils.findRequiredViewAsType(source, R.id.rl45degreeLeftView, "field 'rl45degreeLeftView'", RelativeLayout.class);
    target.rlRearImage = Utils.findRequiredViewAsType(source, R.id.rlRearImage, "field 'rlRearImage'", RelativeLayout.class);
    target.rl45degreeRightView = Utils.findRequiredViewAsType(source, R.id.rl45degreeRightView, "field 'rl45degreeRightView'", RelativeLayout.class);
    target.rlChassisNoImage = Utils.findRequiredViewAsType(source, R.id.rlChassisNoImage, "field 'rlChassisNoImage'", RelativeLayout.class);
    target.rlEnginNoImage = Utils.findRequiredViewAsType(source, R.id.rlEnginNoImage, "field 'rlEnginNoImage'", RelativeLayout.class);
    target.rlDashBoardView = Utils.findRequiredViewAsType(source, R.id.rlDashBoardView, "field 'rlDashBoardView'", RelativeLayout.class);
    target.rlOdometer = Utils.findRequiredViewAsType(source, R.id.rlOdometer, "field 'rlOdometer'", RelativeLayout.class);
    target.rlInteriorViewWithMore = Utils.findRequiredViewAsType(source, R.id.rlInteriorViewWithMore, "field 'rlInteriorViewWithMore'", RelativeLayout.class);
    target.rlRcCopy = Utils.findRequiredViewAsType(source, R.id.rlRcCopy, "field 'rlRcCopy'", RelativeLayout.class);
    target.rlInsurance = Utils.findRequiredViewAsType(source, R.id.rlInsurance, "field 'rlInsurance'", RelativeLayout.class);
    target.rlRearLeftTyre = Utils.findRequiredViewAsType(source, R.id.rlRearLeftTyre, "field 'rlRearLeftTyre'", RelativeLayout.class);
    target.rlRearRightTyre = Utils.findRequiredViewAsType(source, R.id.rlRearRightTyre, "field 'rlRearRightTyre'", RelativeLayout.class);
    target.rlFrontLeftTyre = Utils.findRequiredViewAsType(source, R.id.rlFrontLeftTyre, "field 'rlFrontLeftTyre'", RelativeLayout.class);
    target.rlFrontRightTyre = Utils.findRequiredViewAsType(source, R.id.rlFrontRightTyre, "field 'rlFrontRightTyre'", RelativeLayout.class);
    target.rlDamage1 = Utils.findRequiredViewAsType(source, R.id.rlDamage1, "field 'rlDamage1'", RelativeLayout.class);
    target.rlDamage2 = Utils.findRequiredViewAsType(source, R.id.rlDamage2, "field 'rlDamage2'", RelativeLayout.class);
    target.rlDamage3 = Utils.findRequiredViewAsType(source, R.id.rlDamage3, "field 'rlDamage3'", RelativeLayout.class);
    target.rlDamage4 = Utils.findRequiredViewAsType(source, R.id.rlDamage4, "field 'rlDamage4'", RelativeLayout.class);
    target.rlDamage5 = Utils.findRequiredViewAsType(source, R.id.rlDamage5, "field 'rlDamage5'", RelativeLayout.class);
    // These four fields are LinearLayouts, unlike the RelativeLayouts above. The layout must
    // declare them as LinearLayout or a subclass, or the typed lookup fails.
    target.llImg1i2w = Utils.findRequiredViewAsType(source, R.id.llImg1i2w, "field 'llImg1i2w'", LinearLayout.class);
    target.llImg2i2w = Utils.findRequiredViewAsType(source, R.id.llImg2i2w, "field 'llImg2i2w'", LinearLayout.class);
    target.llImg3i2w = Utils.findRequiredViewAsType(source, R.id.llImg3i2w, "field 'llImg3i2w'", LinearLayout.class);
    target.llImg4i2w = Utils.findRequiredViewAsType(source, R.id.llImg4i2w, "field 'llImg4i2w'", LinearLayout.class);
    // The field name and the view id differ here: more_dots_icon is filled from iv_more_dots_icon.
    // Renaming either side needs this line kept in step.
    target.more_dots_icon = Utils.findRequiredViewAsType(source, R.id.iv_more_dots_icon, "field 'more_dots_icon'", ImageView.class);
    target.ivInteriorViewWithMoreTick = Utils.findRequiredViewAsType(source, R.id.ivInteriorViewWithMoreTick, "field 'ivInteriorViewWithMoreTick'", ImageView.class);
    target.tvInteriorViewWithMore = Utils.findRequiredViewAsType(source, R.id.tvInteriorViewWithMore, "field 'tvInteriorViewWithMore'", TextView.class);
    target.btNext = Utils.findRequiredViewAsType(source, R.id.btNext, "field 'btNext'", Button.class);
  }

  /**
   * Drops every view reference the constructor set, so the target holds no views afterwards. A
   * second call throws IllegalStateException.
   */
  @Override
  public void unbind() {
    // Read into a local first because the field is cleared at once below, and the nulling goes
    // through the local.
    XMartStep1 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any later unbind fails the check above.
    this.target = null;

    // Every field set in the constructor is nulled here. A field added there needs its matching
    // line here too.
    target.rlTopCamera = null;
    target.rlFrontImage = null;
    target.rl45degreeLeftView = null;
    target.rlRearImage = null;
    target.rl45degreeRightView = null;
    target.rlChassisNoImage = null;
    target.rlEnginNoImage = null;
    target.rlDashBoardView = null;
    target.rlOdometer = null;
    target.rlInteriorViewWithMore = null;
    target.rlRcCopy = null;
    target.rlInsurance = null;
    target.rlRearLeftTyre = null;
    target.rlRearRightTyre = null;
    target.rlFrontLeftTyre = null;
    target.rlFrontRightTyre = null;
    target.rlDamage1 = null;
    target.rlDamage2 = null;
    target.rlDamage3 = null;
    target.rlDamage4 = null;
    target.rlDamage5 = null;
    target.llImg1i2w = null;
    target.llImg2i2w = null;
    target.llImg3i2w = null;
    target.llImg4i2w = null;
    target.more_dots_icon = null;
    target.ivInteriorViewWithMoreTick = null;
    target.tvInteriorViewWithMore = null;
    target.btNext = null;
  }
}
