/*
 * Binds each view field of a ValuationStepTwoIns4w instance to the view with the matching resource
 * id under a given root, and later clears those fields again. The constructor does every lookup at
 * once through ButterKnife's Utils, so the fields are usable as soon as it returns, and unbind
 * reverses this by setting each of them to null. The two methods share only the stored target
 * reference, which acts as a one-shot flag: the constructor sets it and the first unbind clears
 * it, so a second unbind throws instead of running again. The expected order is to construct once
 * and then unbind once.
 */
package co.in.telvotia.valuation.autoinspekt.fragment.steptwo;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.in.telvotia.valuation.autoinspekt.autoinspekt.R;

/**
 * Implements ButterKnife's Unbinder so the owner can keep this object and release its views
 * through the common interface without knowing the concrete field list.
 */
public class ValuationStepTwoIns4w_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind, which reads and nulls it to detect repeated
   * calls.
   */
  private ValuationStepTwoIns4w target;

  /**
   * Every lookup here is required: if an id is not found under source, or the view found is not of
   * the requested class, Utils throws an IllegalStateException whose message includes the quoted
   * field description, so construction fails rather than leaving a field null. Adding a bound
   * field to the target means adding a line here and a matching null assignment in unbind.
   */
  public ValuationStepTwoIns4w_ViewBinding(ValuationStepTwoIns4w target, View source) {
    // Stored before the lookups so unbind later clears the same object; if any lookup throws, the
    // caller never gets this binding object back.
    this.target = target;

    // Each lookup is independent of the others, so the order of these lines does not change the
    // result; the LinearLayout fields are grouped first, then Button, TextView, ImageView and
    // EditText.
    target.llVehTypei4w = Utils.findRequiredViewAsType(source, R.id.llVehTypei4w, "field 'llVehTypei4w'", LinearLayout.class);
    target.llManufi4w = Utils.findRequiredViewAsType(source, R.id.llManufi4w, "field 'llManufi4w'", LinearLayout.class);
    target.llModeli4w = Utils.findRequiredViewAsType(source, R.id.llModeli4w, "field 'llModeli4w'", LinearLayout.class);
    target.llYOMi4w = Utils.findRequiredViewAsType(source, R.id.llYOMi4w, "field 'llYOMi4w'", LinearLayout.class);
    target.llLoci4w = Utils.findRequiredViewAsType(source, R.id.llLoci4w, "field 'llLoci4w'", LinearLayout.class);
    target.llIspTypei4w = Utils.findRequiredViewAsType(source, R.id.llIspTypei4w, "field 'llIspTypei4w'", LinearLayout.class);
    target.llPayModei4w = Utils.findRequiredViewAsType(source, R.id.llPayModei4w, "field 'llPayModei4w'", LinearLayout.class);
    target.llColor = Utils.findRequiredViewAsType(source, R.id.llColor, "field 'llColor'", LinearLayout.class);
    target.llVariant = Utils.findRequiredViewAsType(source, R.id.llVariant, "field 'llVariant'", LinearLayout.class);
    // The class argument decides the cast, so if the layout gives this id a view that is not a
    // Button, the mismatch surfaces here as an exception at bind time rather than later in the
    // target.
    target.btSubmitins4w = Utils.findRequiredViewAsType(source, R.id.btSubmitins4w, "field 'btSubmitins4w'", Button.class);
    target.tvVehTypei4w = Utils.findRequiredViewAsType(source, R.id.tvVehTypei4w, "field 'tvVehTypei4w'", TextView.class);
    target.tvManufi4w = Utils.findRequiredViewAsType(source, R.id.tvManufi4w, "field 'tvManufi4w'", TextView.class);
    target.tvModeli4w = Utils.findRequiredViewAsType(source, R.id.tvModeli4w, "field 'tvModeli4w'", TextView.class);
    target.tvYOMi4w = Utils.findRequiredViewAsType(source, R.id.tvYOMi4w, "field 'tvYOMi4w'", TextView.class);
    target.tvIspTypei4w = Utils.findRequiredViewAsType(source, R.id.tvIspTypei4w, "field 'tvIspTypei4w'", TextView.class);
    target.tvPayModei4w = Utils.findRequiredViewAsType(source, R.id.tvPayModei4w, "field 'tvPayModei4w'", TextView.class);
    target.tvColor = Utils.findRequiredViewAsType(source, R.id.tvColor, "field 'tvColor'", TextView.class);
    target.tvVariant = Utils.findRequiredViewAsType(source, R.id.tvVariant, "field 'tvVariant'", TextView.class);
    target.ivVehTypei4w = Utils.findRequiredViewAsType(source, R.id.ivVehTypei4w, "field 'ivVehTypei4w'", ImageView.class);
    target.ivManufi4w = Utils.findRequiredViewAsType(source, R.id.ivManufi4w, "field 'ivManufi4w'", ImageView.class);
    target.ivSelectModeli4w = Utils.findRequiredViewAsType(source, R.id.ivSelectModeli4w, "field 'ivSelectModeli4w'", ImageView.class);
    target.ivSelectYOMi4w = Utils.findRequiredViewAsType(source, R.id.ivSelectYOMi4w, "field 'ivSelectYOMi4w'", ImageView.class);
    target.ivSelectIspTypei4w = Utils.findRequiredViewAsType(source, R.id.ivSelectIspTypei4w, "field 'ivSelectIspTypei4w'", ImageView.class);
    target.ivSelectPayModei4w = Utils.findRequiredViewAsType(source, R.id.ivSelectPayModei4w, "field 'ivSelectPayModei4w'", ImageView.class);
    target.ivSelectColor = Utils.findRequiredViewAsType(source, R.id.ivSelectColor, "field 'ivSelectColor'", ImageView.class);
    target.ivTickManufi4w = Utils.findRequiredViewAsType(source, R.id.ivTickManufi4w, "field 'ivTickManufi4w'", ImageView.class);
    target.ivTickModeli4w = Utils.findRequiredViewAsType(source, R.id.ivTickModeli4w, "field 'ivTickModeli4w'", ImageView.class);
    target.ivTickYOMi4w = Utils.findRequiredViewAsType(source, R.id.ivTickYOMi4w, "field 'ivTickYOMi4w'", ImageView.class);
    target.ivTickIspTypei4w = Utils.findRequiredViewAsType(source, R.id.ivTickIspTypei4w, "field 'ivTickIspTypei4w'", ImageView.class);
    target.ivTickPayModei4w = Utils.findRequiredViewAsType(source, R.id.ivTickPayModei4w, "field 'ivTickPayModei4w'", ImageView.class);
    target.ivTickColor = Utils.findRequiredViewAsType(source, R.id.ivTickColor, "field 'ivTickColor'", ImageView.class);
    target.ivSelectVariant = Utils.findRequiredViewAsType(source, R.id.ivSelectVariant, "field 'ivSelectVariant'", ImageView.class);
    target.ivTickVariant = Utils.findRequiredViewAsType(source, R.id.ivTickVariant, "field 'ivTickVariant'", ImageView.class);
    // Only the EditText references are assigned here; their text is neither read nor changed by
    // this class.
    target.etInsNamei4w = Utils.findRequiredViewAsType(source, R.id.etInsNamei4w, "field 'etInsNamei4w'", EditText.class);
    target.etInsAddri4w = Utils.findRequiredViewAsType(source, R.id.etInsAddri4w, "field 'etInsAddri4w'", EditText.class);
    target.etInsMbi4w = Utils.findRequiredViewAsType(source, R.id.etInsMbi4w, "field 'etInsMbi4w'", EditText.class);
    target.etRegNoi4w = Utils.findRequiredViewAsType(source, R.id.etRegNoi4w, "field 'etRegNoi4w'", EditText.class);
    target.etEngineNoi4w = Utils.findRequiredViewAsType(source, R.id.etEngineNoi4w, "field 'etEngineNoi4w'", EditText.class);
    target.etChassisNoi4w = Utils.findRequiredViewAsType(source, R.id.etChassisNoi4w, "field 'etChassisNoi4w'", EditText.class);
    target.etCashToColi4w = Utils.findRequiredViewAsType(source, R.id.etCashToColi4w, "field 'etCashToColi4w'", EditText.class);
    target.etRemarki4w = Utils.findRequiredViewAsType(source, R.id.etRemarki4w, "field 'etRemarki4w'", EditText.class);
    target.etLoci4w = Utils.findRequiredViewAsType(source, R.id.etLoci4w, "field 'etLoci4w'", EditText.class);
    target.etOdoMtr = Utils.findRequiredViewAsType(source, R.id.etOdoMtr, "field 'etOdoMtr'", EditText.class);
    target.etConveyanceAllowance = Utils.findRequiredViewAsType(source, R.id.etConveyanceAllowance, "field 'etConveyanceAllowance'", EditText.class);
    target.etFeesAmount = Utils.findRequiredViewAsType(source, R.id.etFeesAmount, "field 'etFeesAmount'", EditText.class);
  }

  /**
   * Clears the references so the target no longer keeps the views reachable through these fields;
   * it succeeds only once per binding object.
   */
  @Override
  public void unbind() {
    // Copied into a local so the field can be cleared first while the assignments below still
    // reach the same object.
    ValuationStepTwoIns4w target = this.target;
    // A second call finds null here and throws, so callers must not call unbind twice on the same
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field nulling, so once the guard above has passed, this binding no longer
    // references the target and any later unbind is rejected.
    this.target = null;

    // Each field assigned in the constructor is nulled here, one for one; a field left out would
    // keep pointing at its view after unbind, and any later use of a nulled field by the target
    // throws a NullPointerException.
    target.llVehTypei4w = null;
    target.llManufi4w = null;
    target.llModeli4w = null;
    target.llYOMi4w = null;
    target.llLoci4w = null;
    target.llIspTypei4w = null;
    target.llPayModei4w = null;
    target.llColor = null;
    target.llVariant = null;
    target.btSubmitins4w = null;
    target.tvVehTypei4w = null;
    target.tvManufi4w = null;
    target.tvModeli4w = null;
    target.tvYOMi4w = null;
    target.tvIspTypei4w = null;
    target.tvPayModei4w = null;
    target.tvColor = null;
    target.tvVariant = null;
    target.ivVehTypei4w = null;
    target.ivManufi4w = null;
    target.ivSelectModeli4w = null;
    target.ivSelectYOMi4w = null;
    target.ivSelectIspTypei4w = null;
    target.ivSelectPayModei4w = null;
    target.ivSelectColor = null;
    target.ivTickManufi4w = null;
    target.ivTickModeli4w = null;
    target.ivTickYOMi4w = null;
    target.ivTickIspTypei4w = null;
    target.ivTickPayModei4w = null;
    target.ivTickColor = null;
    target.ivSelectVariant = null;
    target.ivTickVariant = null;
    target.etInsNamei4w = null;
    target.etInsAddri4w = null;
    target.etInsMbi4w = null;
    target.etRegNoi4w = null;
    target.etEngineNoi4w = null;
    target.etChassisNoi4w = null;
    target.etCashToColi4w = null;
    target.etRemarki4w = null;
    target.etLoci4w = null;
    target.etOdoMtr = null;
    target.etConveyanceAllowance = null;
    target.etFeesAmount = null;
  }
}
