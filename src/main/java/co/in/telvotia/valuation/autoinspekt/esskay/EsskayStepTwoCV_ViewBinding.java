/*
 * Binds the EsskayStepTwoCV screen to its layout with ButterKnife. It finds 14 views by id in
 * source, twelve LinearLayout rows, one button and one TextView, and stores each in the target
 * field of the same name. unbind drops the target, then nulls the same 14 fields; a second call
 * throws.
 */
package co.in.telvotia.valuation.autoinspekt.esskay;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.in.telvotia.valuation.autoinspekt.autoinspekt.R;

public final class EsskayStepTwoCV_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run; unbind checks it to refuse a second call.
   */
  private EsskayStepTwoCV target;

  @UiThread
  public EsskayStepTwoCV_ViewBinding(EsskayStepTwoCV target, View source) {
    this.target = target;

    // Compared with the 4W step, this binding adds llVehiType and llBodyType and orders the shared
    // rows differently. Ids are looked up one at a time, so a missing or mistyped view throws with
    // the quoted field name and leaves the earlier fields set.
    target.llVehiType = Utils.findRequiredViewAsType(source, R.id.llVehiType, "field 'llVehiType'", LinearLayout.class);
    target.llYOM = Utils.findRequiredViewAsType(source, R.id.llYOM, "field 'llYOM'", LinearLayout.class);
    target.llMake = Utils.findRequiredViewAsType(source, R.id.llMake, "field 'llMake'", LinearLayout.class);
    target.llModel = Utils.findRequiredViewAsType(source, R.id.llModel, "field 'llModel'", LinearLayout.class);
    target.llVariant = Utils.findRequiredViewAsType(source, R.id.llVariant, "field 'llVariant'", LinearLayout.class);
    target.llBodyType = Utils.findRequiredViewAsType(source, R.id.llBodyType, "field 'llBodyType'", LinearLayout.class);
    target.llColor = Utils.findRequiredViewAsType(source, R.id.llColor, "field 'llColor'", LinearLayout.class);
    target.llTransmission = Utils.findRequiredViewAsType(source, R.id.llTransmission, "field 'llTransmission'", LinearLayout.class);
    target.llFuel = Utils.findRequiredViewAsType(source, R.id.llFuel, "field 'llFuel'", LinearLayout.class);
    target.llVehRegisterYear = Utils.findRequiredViewAsType(source, R.id.llVehRegisterYear, "field 'llVehRegisterYear'", LinearLayout.class);
    target.llAccident = Utils.findRequiredViewAsType(source, R.id.llAccident, "field 'llAccident'", LinearLayout.class);
    target.llNoofOwners = Utils.findRequiredViewAsType(source, R.id.llNoofOwners, "field 'llNoofOwners'", LinearLayout.class);
    // btNext and tvLocationLine end the list, as in the 4W step.
    target.btNext = Utils.findRequiredViewAsType(source, R.id.btNext, "field 'btNext'", Button.class);
    target.tvLocationLine = Utils.findRequiredViewAsType(source, R.id.tvLocationLine, "field 'tvLocationLine'", TextView.class);
  }

  @Override
  public void unbind() {
    EsskayStepTwoCV target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls each of the 14 fields, so the target holds none of the layout's views after unbind.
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
    target.llAccident = null;
    target.llNoofOwners = null;
    target.btNext = null;
    target.tvLocationLine = null;
  }
}
