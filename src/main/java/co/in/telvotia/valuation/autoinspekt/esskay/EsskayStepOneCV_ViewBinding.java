/*
 * Finds 38 views in a layout by resource id and assigns them to fields of an EsskayStepOneCV, and
 * unbind later sets those fields back to null. The constructor performs all lookups in one pass,
 * so the target can use its view fields only once construction has returned. unbind is valid after
 * construction and only once; it clears the stored target first, and a repeat call throws. The
 * constructor list and the unbind list mirror each other field for field, and a change to one
 * needs the same change to the other.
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

public final class EsskayStepOneCV_ViewBinding implements Unbinder {
  /**
   * The screen being bound; null once unbind has run, which is the signal that a second unbind is
   * an error.
   */
  private EsskayStepOneCV target;

  /**
   * Marked for the main thread because Android views must be read there; source is the root
   * searched for each id.
   */
  @UiThread
  public EsskayStepOneCV_ViewBinding(EsskayStepOneCV target, View source) {
    this.target = target;

    // If an id is not found under source, or the view found cannot be cast to the requested class,
    // the lookup throws IllegalStateException naming the quoted field, so a layout missing any of
    // these views fails here rather than later.
    target.rlTopCamera = Utils.findRequiredViewAsType(source, R.id.rlTopCamera, "field 'rlTopCamera'", RelativeLayout.class);
    target.rlFront = Utils.findRequiredViewAsType(source, R.id.rlFront, "field 'rlFront'", RelativeLayout.class);
    target.rlRhSide = Utils.findRequiredViewAsType(source, R.id.rlRhSide, "field 'rlRhSide'", RelativeLayout.class);
    target.rlRear = Utils.findRequiredViewAsType(source, R.id.rlRear, "field 'rlRear'", RelativeLayout.class);
    target.rlLhSide = Utils.findRequiredViewAsType(source, R.id.rlLhSide, "field 'rlLhSide'", RelativeLayout.class);
    target.rlCabinIteriors = Utils.findRequiredViewAsType(source, R.id.rlCabinIteriors, "field 'rlCabinIteriors'", RelativeLayout.class);
    target.rlInteriorGS = Utils.findRequiredViewAsType(source, R.id.rlInteriorGS, "field 'rlInteriorGS'", RelativeLayout.class);
    target.rlInteriorOdometer = Utils.findRequiredViewAsType(source, R.id.rlInteriorOdometer, "field 'rlInteriorOdometer'", RelativeLayout.class);
    target.rlEngineComponent = Utils.findRequiredViewAsType(source, R.id.rlEngineComponent, "field 'rlEngineComponent'", RelativeLayout.class);
    target.rlLastAxle = Utils.findRequiredViewAsType(source, R.id.rlLastAxle, "field 'rlLastAxle'", RelativeLayout.class);
    target.rlChassisImprintwithMore = Utils.findRequiredViewAsType(source, R.id.rlChassisImprintwithMore, "field 'rlChassisImprintwithMore'", RelativeLayout.class);
    target.rlChassis = Utils.findRequiredViewAsType(source, R.id.rlChassis, "field 'rlChassis'", RelativeLayout.class);
    target.rlRc = Utils.findRequiredViewAsType(source, R.id.rlRc, "field 'rlRc'", RelativeLayout.class);
    target.rlRcBack = Utils.findRequiredViewAsType(source, R.id.rlRcBack, "field 'rlRcBack'", RelativeLayout.class);
    // Ten tyre rows are bound, rlTyre1 through rlTyre10, so the layout for this screen must
    // contain all ten ids.
    target.rlTyre1 = Utils.findRequiredViewAsType(source, R.id.rlTyre1, "field 'rlTyre1'", RelativeLayout.class);
    target.rlTyre2 = Utils.findRequiredViewAsType(source, R.id.rlTyre2, "field 'rlTyre2'", RelativeLayout.class);
    target.rlTyre3 = Utils.findRequiredViewAsType(source, R.id.rlTyre3, "field 'rlTyre3'", RelativeLayout.class);
    target.rlTyre4 = Utils.findRequiredViewAsType(source, R.id.rlTyre4, "field 'rlTyre4'", RelativeLayout.class);
    target.rlTyre5 = Utils.findRequiredViewAsType(source, R.id.rlTyre5, "field 'rlTyre5'", RelativeLayout.class);
    target.rlTyre6 = Utils.findRequiredViewAsType(source, R.id.rlTyre6, "field 'rlTyre6'", RelativeLayout.class);
    target.rlTyre7 = Utils.findRequiredViewAsType(source, R.id.rlTyre7, "field 'rlTyre7'", RelativeLayout.class);
    target.rlTyre8 = Utils.findRequiredViewAsType(source, R.id.rlTyre8, "field 'rlTyre8'", RelativeLayout.class);
    target.rlTyre9 = Utils.findRequiredViewAsType(source, R.id.rlTyre9, "field 'rlTyre9'", RelativeLayout.class);
    target.rlTyre10 = Utils.findRequiredViewAsType(source, R.id.rlTyre10, "field 'rlTyre10'", RelativeLayout.class);
    target.rlDamage1 = Utils.findRequiredViewAsType(source, R.id.rlDamage1, "field 'rlDamage1'", RelativeLayout.class);
    target.rlDamage2 = Utils.findRequiredViewAsType(source, R.id.rlDamage2, "field 'rlDamage2'", RelativeLayout.class);
    target.rlDamage3 = Utils.findRequiredViewAsType(source, R.id.rlDamage3, "field 'rlDamage3'", RelativeLayout.class);
    target.rlDamage4 = Utils.findRequiredViewAsType(source, R.id.rlDamage4, "field 'rlDamage4'", RelativeLayout.class);
    // Six llImg containers, llImg1 to llImg6, are required as LinearLayout; a layout with fewer,
    // or with another view type under one of these ids, throws here.
    target.llImg1 = Utils.findRequiredViewAsType(source, R.id.llImg1, "field 'llImg1'", LinearLayout.class);
    target.llImg2 = Utils.findRequiredViewAsType(source, R.id.llImg2, "field 'llImg2'", LinearLayout.class);
    target.llImg3 = Utils.findRequiredViewAsType(source, R.id.llImg3, "field 'llImg3'", LinearLayout.class);
    target.llImg4 = Utils.findRequiredViewAsType(source, R.id.llImg4, "field 'llImg4'", LinearLayout.class);
    target.llImg5 = Utils.findRequiredViewAsType(source, R.id.llImg5, "field 'llImg5'", LinearLayout.class);
    target.llImg6 = Utils.findRequiredViewAsType(source, R.id.llImg6, "field 'llImg6'", LinearLayout.class);
    // Bound by the id iv_more_dots_icon, not by the field name; the two must be kept in step by
    // hand if either changes.
    target.more_dots_icon = Utils.findRequiredViewAsType(source, R.id.iv_more_dots_icon, "field 'more_dots_icon'", ImageView.class);
    // The tick ImageView and the TextView that follows both belong with the
    // rlChassisImprintwithMore row bound above.
    target.ivChassisImprintWithMoreTick = Utils.findRequiredViewAsType(source, R.id.ivChassisImprintWithMoreTick, "field 'ivChassisImprintWithMoreTick'", ImageView.class);
    target.tvChassisImprintWithMore = Utils.findRequiredViewAsType(source, R.id.tvChassisImprintWithMore, "field 'tvChassisImprintWithMore'", TextView.class);
    target.btNext = Utils.findRequiredViewAsType(source, R.id.btNext, "field 'btNext'", Button.class);
  }

  /**
   * Clears every view field so the target stops referencing views once they are no longer in use.
   */
  @Override
  public void unbind() {
    EsskayStepOneCV target = this.target;
    // Throws on a repeated call, since the first call leaves target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets, so the binding counts as spent from this point; the order
    // of the resets does not matter.
    this.target = null;

    target.rlTopCamera = null;
    target.rlFront = null;
    target.rlRhSide = null;
    target.rlRear = null;
    target.rlLhSide = null;
    target.rlCabinIteriors = null;
    target.rlInteriorGS = null;
    target.rlInteriorOdometer = null;
    target.rlEngineComponent = null;
    target.rlLastAxle = null;
    target.rlChassisImprintwithMore = null;
    target.rlChassis = null;
    target.rlRc = null;
    target.rlRcBack = null;
    target.rlTyre1 = null;
    target.rlTyre2 = null;
    target.rlTyre3 = null;
    target.rlTyre4 = null;
    target.rlTyre5 = null;
    target.rlTyre6 = null;
    target.rlTyre7 = null;
    target.rlTyre8 = null;
    target.rlTyre9 = null;
    target.rlTyre10 = null;
    target.rlDamage1 = null;
    target.rlDamage2 = null;
    target.rlDamage3 = null;
    target.rlDamage4 = null;
    target.llImg1 = null;
    target.llImg2 = null;
    target.llImg3 = null;
    target.llImg4 = null;
    target.llImg5 = null;
    target.llImg6 = null;
    target.more_dots_icon = null;
    target.ivChassisImprintWithMoreTick = null;
    target.tvChassisImprintWithMore = null;
    // Each field set in the constructor has a matching reset in this list; one left out would keep
    // its view reachable from the target after unbind.
    target.btNext = null;
  }
}
