/*
 * Looks up the views of the three-wheeler step-two screen in an inflated layout and stores them in
 * the fields of a ValuationStepTwoIns3w, then later clears those fields. The constructor does
 * every lookup at once, so all the listed views must exist when it runs. The only state this
 * object keeps is its reference to the target, which unbind uses once and then nulls. Calls must
 * come in order: construct with a view tree, then unbind exactly once, since a second unbind
 * throws.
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
 * Implements the Unbinder contract, so the owner can keep this as an Unbinder and release the
 * views without knowing the concrete binding class.
 */
public class ValuationStepTwoIns3w_ViewBinding implements Unbinder {
  /**
   * Holds the object whose fields are filled; it stays non-null from construction until unbind,
   * and null afterwards marks the bindings as already cleared.
   */
  private ValuationStepTwoIns3w target;

  /**
   * Expects source to be the root of the inflated layout that contains every id used below; target
   * receives the views and must not be null.
   */
  public ValuationStepTwoIns3w_ViewBinding(ValuationStepTwoIns3w target, View source) {
    this.target = target;

    // Each lookup searches source for the id and casts the view to the given class; the library
    // throws IllegalStateException if the id is missing or the view has another type, and the
    // quoted text names the field in that error.
    target.llVehTypei3w = Utils.findRequiredViewAsType(source, R.id.llVehTypei3w, "field 'llVehTypei3w'", LinearLayout.class);
    target.llManufi3w = Utils.findRequiredViewAsType(source, R.id.llManufi3w, "field 'llManufi3w'", LinearLayout.class);
    target.llModeli3w = Utils.findRequiredViewAsType(source, R.id.llModeli3w, "field 'llModeli3w'", LinearLayout.class);
    target.llYOMi3w = Utils.findRequiredViewAsType(source, R.id.llYOMi3w, "field 'llYOMi3w'", LinearLayout.class);
    target.llLoci3w = Utils.findRequiredViewAsType(source, R.id.llLoci3w, "field 'llLoci3w'", LinearLayout.class);
    target.llIspTypei3w = Utils.findRequiredViewAsType(source, R.id.llIspTypei3w, "field 'llIspTypei3w'", LinearLayout.class);
    target.llPayModei3w = Utils.findRequiredViewAsType(source, R.id.llPayModei3w, "field 'llPayModei3w'", LinearLayout.class);
    target.llVariant = Utils.findRequiredViewAsType(source, R.id.llVariant, "field 'llVariant'", LinearLayout.class);
    // The Next button is bound like any other view; no click listener is attached here, so any
    // handling must be set up by the target.
    target.btNexti3w = Utils.findRequiredViewAsType(source, R.id.btNexti3w, "field 'btNexti3w'", Button.class);
    target.tvVehTypei3w = Utils.findRequiredViewAsType(source, R.id.tvVehTypei3w, "field 'tvVehTypei3w'", TextView.class);
    target.tvManufi3w = Utils.findRequiredViewAsType(source, R.id.tvManufi3w, "field 'tvManufi3w'", TextView.class);
    target.tvModeli3w = Utils.findRequiredViewAsType(source, R.id.tvModeli3w, "field 'tvModeli3w'", TextView.class);
    target.tvYOMi3w = Utils.findRequiredViewAsType(source, R.id.tvYOMi3w, "field 'tvYOMi3w'", TextView.class);
    target.tvIspTypei3w = Utils.findRequiredViewAsType(source, R.id.tvIspTypei3w, "field 'tvIspTypei3w'", TextView.class);
    target.tvPayModei3w = Utils.findRequiredViewAsType(source, R.id.tvPayModei3w, "field 'tvPayModei3w'", TextView.class);
    target.tvVariant = Utils.findRequiredViewAsType(source, R.id.tvVariant, "field 'tvVariant'", TextView.class);
    target.ivVehTypei3w = Utils.findRequiredViewAsType(source, R.id.ivVehTypei3w, "field 'ivVehTypei3w'", ImageView.class);
    target.ivManufi3w = Utils.findRequiredViewAsType(source, R.id.ivManufi3w, "field 'ivManufi3w'", ImageView.class);
    target.ivSelectModeli3w = Utils.findRequiredViewAsType(source, R.id.ivSelectModeli3w, "field 'ivSelectModeli3w'", ImageView.class);
    target.ivSelectYOMi3w = Utils.findRequiredViewAsType(source, R.id.ivSelectYOMi3w, "field 'ivSelectYOMi3w'", ImageView.class);
    target.ivSelectLoci3w = Utils.findRequiredViewAsType(source, R.id.ivSelectLoci3w, "field 'ivSelectLoci3w'", ImageView.class);
    // Here the field name and the id differ: the field ivIspTypei3w is filled from the view with
    // id ivSelectIspTypei3w, so a rename of either side must keep this pairing.
    target.ivIspTypei3w = Utils.findRequiredViewAsType(source, R.id.ivSelectIspTypei3w, "field 'ivIspTypei3w'", ImageView.class);
    target.ivSelectPayModei3w = Utils.findRequiredViewAsType(source, R.id.ivSelectPayModei3w, "field 'ivSelectPayModei3w'", ImageView.class);
    target.ivTickVehTypei3w = Utils.findRequiredViewAsType(source, R.id.ivTickVehTypei3w, "field 'ivTickVehTypei3w'", ImageView.class);
    target.ivTickManufi3w = Utils.findRequiredViewAsType(source, R.id.ivTickManufi3w, "field 'ivTickManufi3w'", ImageView.class);
    target.ivTickModeli3w = Utils.findRequiredViewAsType(source, R.id.ivTickModeli3w, "field 'ivTickModeli3w'", ImageView.class);
    target.ivTickYOMi3w = Utils.findRequiredViewAsType(source, R.id.ivTickYOMi3w, "field 'ivTickYOMi3w'", ImageView.class);
    target.ivTickLoci3w = Utils.findRequiredViewAsType(source, R.id.ivTickLoci3w, "field 'ivTickLoci3w'", ImageView.class);
    target.ivTickIspTypei3w = Utils.findRequiredViewAsType(source, R.id.ivTickIspTypei3w, "field 'ivTickIspTypei3w'", ImageView.class);
    target.ivTickPayModei3w = Utils.findRequiredViewAsType(source, R.id.ivTickPayModei3w, "field 'ivTickPayModei3w'", ImageView.class);
    target.ivSelectVariant = Utils.findRequiredViewAsType(source, R.id.ivSelectVariant, "field 'ivSelectVariant'", ImageView.class);
    target.ivTickVariant = Utils.findRequiredViewAsType(source, R.id.ivTickVariant, "field 'ivTickVariant'", ImageView.class);
    // The EditText fields come last; they start with no text set by this binding, so the target
    // reads or fills them as needed.
    target.etInsNamei3w = Utils.findRequiredViewAsType(source, R.id.etInsNamei3w, "field 'etInsNamei3w'", EditText.class);
    target.etInsAddri3w = Utils.findRequiredViewAsType(source, R.id.etInsAddri3w, "field 'etInsAddri3w'", EditText.class);
    target.etInsMbi3w = Utils.findRequiredViewAsType(source, R.id.etInsMbi3w, "field 'etInsMbi3w'", EditText.class);
    target.etRegNoi3w = Utils.findRequiredViewAsType(source, R.id.etRegNoi3w, "field 'etRegNoi3w'", EditText.class);
    target.etEngineNoi3w = Utils.findRequiredViewAsType(source, R.id.etEngineNoi3w, "field 'etEngineNoi3w'", EditText.class);
    target.etChassisNoi3w = Utils.findRequiredViewAsType(source, R.id.etChassisNoi3w, "field 'etChassisNoi3w'", EditText.class);
    target.etCashToColi3w = Utils.findRequiredViewAsType(source, R.id.etCashToColi3w, "field 'etCashToColi3w'", EditText.class);
    target.etRemarki3w = Utils.findRequiredViewAsType(source, R.id.etRemarki3w, "field 'etRemarki3w'", EditText.class);
    target.etLoci3w = Utils.findRequiredViewAsType(source, R.id.etLoci3w, "field 'etLoci3w'", EditText.class);
    target.etOdoMtr = Utils.findRequiredViewAsType(source, R.id.etOdoMtr, "field 'etOdoMtr'", EditText.class);
    target.etConveyanceAllowance = Utils.findRequiredViewAsType(source, R.id.etConveyanceAllowance, "field 'etConveyanceAllowance'", EditText.class);
    target.etFeesAmount = Utils.findRequiredViewAsType(source, R.id.etFeesAmount, "field 'etFeesAmount'", EditText.class);
  }

  /**
   * Releases every view reference this binding filled, so the target stops holding the old view
   * tree after its views are torn down.
   */
  @Override
  public void unbind() {
    // Copies the reference into a local before clearing the field, so the assignments below still
    // reach the target after this.target is set to null.
    ValuationStepTwoIns3w target = this.target;
    // A second call finds the field already null and fails fast rather than acting on nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before the fields are nulled means that if this method is reached
    // again, the check above rejects it.
    this.target = null;

    // Every field set in the constructor is nulled here; a view added to the constructor needs a
    // matching line here, or the target keeps a reference to it after unbind.
    target.llVehTypei3w = null;
    target.llManufi3w = null;
    target.llModeli3w = null;
    target.llYOMi3w = null;
    target.llLoci3w = null;
    target.llIspTypei3w = null;
    target.llPayModei3w = null;
    target.llVariant = null;
    target.btNexti3w = null;
    target.tvVehTypei3w = null;
    target.tvManufi3w = null;
    target.tvModeli3w = null;
    target.tvYOMi3w = null;
    target.tvIspTypei3w = null;
    target.tvPayModei3w = null;
    target.tvVariant = null;
    target.ivVehTypei3w = null;
    target.ivManufi3w = null;
    target.ivSelectModeli3w = null;
    target.ivSelectYOMi3w = null;
    target.ivSelectLoci3w = null;
    target.ivIspTypei3w = null;
    target.ivSelectPayModei3w = null;
    target.ivTickVehTypei3w = null;
    target.ivTickManufi3w = null;
    target.ivTickModeli3w = null;
    target.ivTickYOMi3w = null;
    target.ivTickLoci3w = null;
    target.ivTickIspTypei3w = null;
    target.ivTickPayModei3w = null;
    target.ivSelectVariant = null;
    target.ivTickVariant = null;
    target.etInsNamei3w = null;
    target.etInsAddri3w = null;
    target.etInsMbi3w = null;
    target.etRegNoi3w = null;
    target.etEngineNoi3w = null;
    target.etChassisNoi3w = null;
    target.etCashToColi3w = null;
    target.etRemarki3w = null;
    target.etLoci3w = null;
    target.etOdoMtr = null;
    target.etConveyanceAllowance = null;
    target.etFeesAmount = null;
  }
}
