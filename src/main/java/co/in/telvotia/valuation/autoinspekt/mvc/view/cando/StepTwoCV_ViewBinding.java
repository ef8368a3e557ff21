/*
 * Binds the views a StepTwoCV screen needs from an inflated layout and releases them again through
 * the ButterKnife Unbinder contract. The constructor reads each required id under source, checks
 * its widget class and writes it into the target's package-visible field. unbind later nulls the
 * same fields. A second unbind, or one made after the target was cleared, throws an
 * IllegalStateException.
 */
package co.in.telvotia.valuation.autoinspekt.mvc.view.cando;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.in.telvotia.valuation.autoinspekt.autoinspekt.R;

public final class StepTwoCV_ViewBinding implements Unbinder {
  private StepTwoCV target;

  /**
   * Looks up sixteen views: one Button, fourteen LinearLayouts and one TextView. If any id is
   * missing or of another type, construction throws at that line and the fields before it stay
   * assigned.
   */
  public StepTwoCV_ViewBinding(StepTwoCV target, View source) {
    this.target = target;

    // Uses the btNext id, like the StepTwo4W and StepTwoFE bindings, unlike the btnNext id of
    // StepThreeFE.
    target.btNext = Utils.findRequiredViewAsType(source, R.id.btNext, "field 'btNext'", Button.class);
    target.llVehiType = Utils.findRequiredViewAsType(source, R.id.llVehiType, "field 'llVehiType'", LinearLayout.class);
    target.llYOM = Utils.findRequiredViewAsType(source, R.id.llYOM, "field 'llYOM'", LinearLayout.class);
    target.llMake = Utils.findRequiredViewAsType(source, R.id.llMake, "field 'llMake'", LinearLayout.class);
    target.llModel = Utils.findRequiredViewAsType(source, R.id.llModel, "field 'llModel'", LinearLayout.class);
    target.llVariant = Utils.findRequiredViewAsType(source, R.id.llVariant, "field 'llVariant'", LinearLayout.class);
    // llBodyType, llTransmission and llFuel are bound here but not by StepTwo4W, so this screen's
    // layout must define those ids in addition to the ones the StepTwo4W layout provides.
    target.llBodyType = Utils.findRequiredViewAsType(source, R.id.llBodyType, "field 'llBodyType'", LinearLayout.class);
    target.llColor = Utils.findRequiredViewAsType(source, R.id.llColor, "field 'llColor'", LinearLayout.class);
    target.llTransmission = Utils.findRequiredViewAsType(source, R.id.llTransmission, "field 'llTransmission'", LinearLayout.class);
    target.llFuel = Utils.findRequiredViewAsType(source, R.id.llFuel, "field 'llFuel'", LinearLayout.class);
    target.llVehRegisterYear = Utils.findRequiredViewAsType(source, R.id.llVehRegisterYear, "field 'llVehRegisterYear'", LinearLayout.class);
    target.llNoofOwners = Utils.findRequiredViewAsType(source, R.id.llNoofOwners, "field 'llNoofOwners'", LinearLayout.class);
    target.llAccident = Utils.findRequiredViewAsType(source, R.id.llAccident, "field 'llAccident'", LinearLayout.class);
    target.llMajorIssues = Utils.findRequiredViewAsType(source, R.id.llMajorIssues, "field 'llMajorIssues'", LinearLayout.class);
    target.llLocation = Utils.findRequiredViewAsType(source, R.id.llLocation, "field 'llLocation'", LinearLayout.class);
    target.tvLocationLine = Utils.findRequiredViewAsType(source, R.id.tvLocationLine, "field 'tvLocationLine'", TextView.class);
  }

  /**
   * Releases the sixteen views in lookup order so the target keeps none of them after unbinding.
   */
  @Override
  public void unbind() {
    StepTwoCV target = this.target;
    // Reached on any second call, because the line below cleared the field during the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btNext = null;
    target.llVehiType = null;
    target.llYOM = null;
    target.llMake = null;
    target.llModel = null;
    target.llVariant = null;
    target.llBodyType = null;
    target.llColor = null;
    target.llTransmission = null;
    target.llFuel = null;
    target.llVehRegisterYear = null;
    target.llNoofOwners = null;
    target.llAccident = null;
    target.llMajorIssues = null;
    target.llLocation = null;
    target.tvLocationLine = null;
  }
}
