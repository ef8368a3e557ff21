/*
 * Binds the EsskayStepTwoFE screen to its layout with ButterKnife. It finds 15 views by id in
 * source and stores them in the target fields of the same name. unbind clears them again and
 * throws when the bindings are already cleared.
 */
package co.in.telvotia.valuation.autoinspekt.esskay;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.in.telvotia.valuation.autoinspekt.autoinspekt.R;

public final class EsskayStepTwoFE_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a second unbind is detected.
   */
  private EsskayStepTwoFE target;

  @UiThread
  public EsskayStepTwoFE_ViewBinding(EsskayStepTwoFE target, View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, when the id is missing from source or its view
    // is not of the given class; fields set before the failure stay set.
    target.llYOM = Utils.findRequiredViewAsType(source, R.id.llYOM, "field 'llYOM'", LinearLayout.class);
    target.llMake = Utils.findRequiredViewAsType(source, R.id.llMake, "field 'llMake'", LinearLayout.class);
    target.llModel = Utils.findRequiredViewAsType(source, R.id.llModel, "field 'llModel'", LinearLayout.class);
    target.llVariant = Utils.findRequiredViewAsType(source, R.id.llVariant, "field 'llVariant'", LinearLayout.class);
    target.llTrolly = Utils.findRequiredViewAsType(source, R.id.llTrolly, "field 'llTrolly'", LinearLayout.class);
    target.llFuel = Utils.findRequiredViewAsType(source, R.id.llFuel, "field 'llFuel'", LinearLayout.class);
    // Unlike the other step-two bindings, this one has a location group: a LinearLayout, a
    // TextView and two ImageViews.
    target.llInsLocFE = Utils.findRequiredViewAsType(source, R.id.llInsLocFE, "field 'llInsLocFE'", LinearLayout.class);
    target.tvLocationFE = Utils.findRequiredViewAsType(source, R.id.tvLocationFE, "field 'tvLocationFE'", TextView.class);
    target.ivSelectLocation = Utils.findRequiredViewAsType(source, R.id.ivSelectLocation, "field 'ivSelectLocation'", ImageView.class);
    target.ivTickLocation = Utils.findRequiredViewAsType(source, R.id.ivTickLocation, "field 'ivTickLocation'", ImageView.class);
    // Named llVehicleRegisterYear here, not llVehRegisterYear as in the 4W and CV steps.
    target.llVehicleRegisterYear = Utils.findRequiredViewAsType(source, R.id.llVehicleRegisterYear, "field 'llVehicleRegisterYear'", LinearLayout.class);
    target.llNoofOwners = Utils.findRequiredViewAsType(source, R.id.llNoofOwners, "field 'llNoofOwners'", LinearLayout.class);
    target.llAccident = Utils.findRequiredViewAsType(source, R.id.llAccident, "field 'llAccident'", LinearLayout.class);
    target.llTransmission = Utils.findRequiredViewAsType(source, R.id.llTransmission, "field 'llTransmission'", LinearLayout.class);
    // The only button; no tvLocationLine is bound in this step.
    target.btNext = Utils.findRequiredViewAsType(source, R.id.btNext, "field 'btNext'", Button.class);
  }

  @Override
  public void unbind() {
    EsskayStepTwoFE target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls all 15 fields bound above, in the same order.
    target.llYOM = null;
    target.llMake = null;
    target.llModel = null;
    target.llVariant = null;
    target.llTrolly = null;
    target.llFuel = null;
    target.llInsLocFE = null;
    target.tvLocationFE = null;
    target.ivSelectLocation = null;
    target.ivTickLocation = null;
    target.llVehicleRegisterYear = null;
    target.llNoofOwners = null;
    target.llAccident = null;
    target.llTransmission = null;
    target.btNext = null;
  }
}
