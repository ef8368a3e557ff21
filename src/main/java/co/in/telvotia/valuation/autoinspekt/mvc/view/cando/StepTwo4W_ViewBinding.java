/*
 * Binds the views a StepTwo4W screen needs from an inflated layout and clears them again, in the
 * same construct-then-unbind-once order as the other bindings in this package. The constructor
 * stops with an IllegalStateException at the first id that is missing or holds the wrong widget
 * type. unbind drops its target reference before clearing fields, so a second call throws.
 */
package co.in.telvotia.valuation.autoinspekt.mvc.view.cando;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.in.telvotia.valuation.autoinspekt.autoinspekt.R;

public final class StepTwo4W_ViewBinding implements Unbinder {
  private StepTwo4W target;

  /**
   * Looks up one Button, eleven LinearLayouts and one TextView, in that order. A missing id aborts
   * construction with the earlier fields already set.
   */
  public StepTwo4W_ViewBinding(StepTwo4W target, View source) {
    this.target = target;

    target.btNext = Utils.findRequiredViewAsType(source, R.id.btNext, "field 'btNext'", Button.class);
    target.llYOM = Utils.findRequiredViewAsType(source, R.id.llYOM, "field 'llYOM'", LinearLayout.class);
    target.llMake = Utils.findRequiredViewAsType(source, R.id.llMake, "field 'llMake'", LinearLayout.class);
    target.llModel = Utils.findRequiredViewAsType(source, R.id.llModel, "field 'llModel'", LinearLayout.class);
    target.llVariant = Utils.findRequiredViewAsType(source, R.id.llVariant, "field 'llVariant'", LinearLayout.class);
    target.llColor = Utils.findRequiredViewAsType(source, R.id.llColor, "field 'llColor'", LinearLayout.class);
    // This screen expects the id llVehRegisterYear, while the StepTwoFE binding expects
    // llVehicleRegisterYear, so the two layouts cannot share one id here.
    target.llVehRegisterYear = Utils.findRequiredViewAsType(source, R.id.llVehRegisterYear, "field 'llVehRegisterYear'", LinearLayout.class);
    target.llNoofOwners = Utils.findRequiredViewAsType(source, R.id.llNoofOwners, "field 'llNoofOwners'", LinearLayout.class);
    target.llAccident = Utils.findRequiredViewAsType(source, R.id.llAccident, "field 'llAccident'", LinearLayout.class);
    target.llVehiType = Utils.findRequiredViewAsType(source, R.id.llVehiType, "field 'llVehiType'", LinearLayout.class);
    target.llMajorIssues = Utils.findRequiredViewAsType(source, R.id.llMajorIssues, "field 'llMajorIssues'", LinearLayout.class);
    target.llLocation = Utils.findRequiredViewAsType(source, R.id.llLocation, "field 'llLocation'", LinearLayout.class);
    target.tvLocationLine = Utils.findRequiredViewAsType(source, R.id.tvLocationLine, "field 'tvLocationLine'", TextView.class);
  }

  /**
   * Sets each of the 13 fields from the constructor back to null, after the null check below
   * guards against a second call.
   */
  @Override
  public void unbind() {
    StepTwo4W target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btNext = null;
    target.llYOM = null;
    target.llMake = null;
    target.llModel = null;
    target.llVariant = null;
    target.llColor = null;
    target.llVehRegisterYear = null;
    target.llNoofOwners = null;
    target.llAccident = null;
    target.llVehiType = null;
    target.llMajorIssues = null;
    target.llLocation = null;
    target.tvLocationLine = null;
  }
}
