/*
 * Binds the views a StepTwoFE screen needs from an inflated layout, then releases them on a single
 * unbind call. Besides one Button, LinearLayouts and a TextView, this is the binding in this
 * package that also needs ImageViews. Each lookup throws an IllegalStateException if its id is
 * absent under source or has another widget class. unbind clears its own target reference before
 * nulling the fields, so calling it twice throws.
 */
package co.in.telvotia.valuation.autoinspekt.mvc.view.cando;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.in.telvotia.valuation.autoinspekt.autoinspekt.R;

public final class StepTwoFE_ViewBinding implements Unbinder {
  private StepTwoFE target;

  /**
   * Eighteen lookups in order: one Button, fourteen LinearLayouts, one TextView and two
   * ImageViews. A failure partway leaves the fields bound up to that point set on the target.
   */
  public StepTwoFE_ViewBinding(StepTwoFE target, View source) {
    this.target = target;

    target.btNext = Utils.findRequiredViewAsType(source, R.id.btNext, "field 'btNext'", Button.class);
    target.llYOM = Utils.findRequiredViewAsType(source, R.id.llYOM, "field 'llYOM'", LinearLayout.class);
    target.llMake = Utils.findRequiredViewAsType(source, R.id.llMake, "field 'llMake'", LinearLayout.class);
    target.llModel = Utils.findRequiredViewAsType(source, R.id.llModel, "field 'llModel'", LinearLayout.class);
    target.llVariant = Utils.findRequiredViewAsType(source, R.id.llVariant, "field 'llVariant'", LinearLayout.class);
    // llTrolly is bound only by this binding, so its id is needed only in this screen's layout.
    target.llTrolly = Utils.findRequiredViewAsType(source, R.id.llTrolly, "field 'llTrolly'", LinearLayout.class);
    target.llTransmission = Utils.findRequiredViewAsType(source, R.id.llTransmission, "field 'llTransmission'", LinearLayout.class);
    target.llFuel = Utils.findRequiredViewAsType(source, R.id.llFuel, "field 'llFuel'", LinearLayout.class);
    // This binding expects llVehicleRegisterYear, not the llVehRegisterYear id the StepTwo4W and
    // StepTwoCV bindings use.
    target.llVehicleRegisterYear = Utils.findRequiredViewAsType(source, R.id.llVehicleRegisterYear, "field 'llVehicleRegisterYear'", LinearLayout.class);
    target.llNoofOwners = Utils.findRequiredViewAsType(source, R.id.llNoofOwners, "field 'llNoofOwners'", LinearLayout.class);
    target.llAccident = Utils.findRequiredViewAsType(source, R.id.llAccident, "field 'llAccident'", LinearLayout.class);
    // llInsLocFE and tvLocationFE are bound separately from the llLocation container below, so the
    // layout must provide both sets of ids.
    target.llInsLocFE = Utils.findRequiredViewAsType(source, R.id.llInsLocFE, "field 'llInsLocFE'", LinearLayout.class);
    target.tvLocationFE = Utils.findRequiredViewAsType(source, R.id.tvLocationFE, "field 'tvLocationFE'", TextView.class);
    // These two must resolve to ImageView or a subclass. A plain View with the same id makes
    // construction throw here.
    target.ivSelectLocation = Utils.findRequiredViewAsType(source, R.id.ivSelectLocation, "field 'ivSelectLocation'", ImageView.class);
    target.ivTickInspLocation = Utils.findRequiredViewAsType(source, R.id.ivTickInspLocation, "field 'ivTickInspLocation'", ImageView.class);
    // These three ids are also used by the other step-two bindings. Their position only decides
    // which fields are already set if an earlier lookup fails.
    target.llVehiType = Utils.findRequiredViewAsType(source, R.id.llVehiType, "field 'llVehiType'", LinearLayout.class);
    target.llMajorIssues = Utils.findRequiredViewAsType(source, R.id.llMajorIssues, "field 'llMajorIssues'", LinearLayout.class);
    target.llLocation = Utils.findRequiredViewAsType(source, R.id.llLocation, "field 'llLocation'", LinearLayout.class);
  }

  /**
   * Nulls all eighteen fields the constructor set, including both ImageViews, so the target holds
   * no views after unbinding.
   */
  @Override
  public void unbind() {
    StepTwoFE target = this.target;
    // A repeated unbind stops here, because the first call already nulled the stored target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btNext = null;
    target.llYOM = null;
    target.llMake = null;
    target.llModel = null;
    target.llVariant = null;
    target.llTrolly = null;
    target.llTransmission = null;
    target.llFuel = null;
    target.llVehicleRegisterYear = null;
    target.llNoofOwners = null;
    target.llAccident = null;
    target.llInsLocFE = null;
    target.tvLocationFE = null;
    target.ivSelectLocation = null;
    target.ivTickInspLocation = null;
    target.llVehiType = null;
    target.llMajorIssues = null;
    target.llLocation = null;
  }
}
