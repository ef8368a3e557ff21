/*
 * Connects a screen object to the views of its inflated layout and later disconnects them. The
 * constructor looks up each view id in the given root view and stores the result in the matching
 * field of the target, then keeps the target so that unbind can clear those same fields to null.
 * Calls must come in the order construct, then unbind once; the stored target reference records
 * whether the bindings are still live.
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
 * Implements the Butter Knife Unbinder contract, so whoever creates this object keeps it and calls
 * unbind when the bound views go away.
 */
public class ValuationStepTwoInsC_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and the first unbind call; unbind uses its null state to
   * reject a repeat call.
   */
  private ValuationStepTwoInsC target;

  /**
   * Every lookup searches source, not the target itself, so source must be the root of a layout
   * that holds all of these ids. Butter Knife's findRequiredViewAsType throws an
   * IllegalStateException if an id is absent or the view has a different type, and uses the quoted
   * field text in that message. If one lookup fails, the fields assigned before it keep their
   * views.
   */
  public ValuationStepTwoInsC_ViewBinding(ValuationStepTwoInsC target, View source) {
    this.target = target;

    // Eight LinearLayout containers are bound first; the later fields are bound in groups by view
    // type, and a field's place in this sequence only affects which fields are already set if a
    // lookup fails.
    target.llVehTypeiC = Utils.findRequiredViewAsType(source, R.id.llVehTypeiC, "field 'llVehTypeiC'", LinearLayout.class);
    target.llManufiC = Utils.findRequiredViewAsType(source, R.id.llManufiC, "field 'llManufiC'", LinearLayout.class);
    target.llModeliC = Utils.findRequiredViewAsType(source, R.id.llModeliC, "field 'llModeliC'", LinearLayout.class);
    target.llYOMiC = Utils.findRequiredViewAsType(source, R.id.llYOMiC, "field 'llYOMiC'", LinearLayout.class);
    target.llLociC = Utils.findRequiredViewAsType(source, R.id.llLociC, "field 'llLociC'", LinearLayout.class);
    target.llIspTypeiC = Utils.findRequiredViewAsType(source, R.id.llIspTypeiC, "field 'llIspTypeiC'", LinearLayout.class);
    target.llPayModeiC = Utils.findRequiredViewAsType(source, R.id.llPayModeiC, "field 'llPayModeiC'", LinearLayout.class);
    target.llVariant = Utils.findRequiredViewAsType(source, R.id.llVariant, "field 'llVariant'", LinearLayout.class);
    // Bound as a Button, so the layout element with this id must be a Button or a subclass of it.
    target.btNextiC = Utils.findRequiredViewAsType(source, R.id.btNextiC, "field 'btNextiC'", Button.class);
    target.tvVehTypeiC = Utils.findRequiredViewAsType(source, R.id.tvVehTypeiC, "field 'tvVehTypeiC'", TextView.class);
    target.tvManufiC = Utils.findRequiredViewAsType(source, R.id.tvManufiC, "field 'tvManufiC'", TextView.class);
    target.tvModeliC = Utils.findRequiredViewAsType(source, R.id.tvModeliC, "field 'tvModeliC'", TextView.class);
    target.tvYOMiC = Utils.findRequiredViewAsType(source, R.id.tvYOMiC, "field 'tvYOMiC'", TextView.class);
    target.tvIspTypeiC = Utils.findRequiredViewAsType(source, R.id.tvIspTypeiC, "field 'tvIspTypeiC'", TextView.class);
    target.tvPayModeiC = Utils.findRequiredViewAsType(source, R.id.tvPayModeiC, "field 'tvPayModeiC'", TextView.class);
    target.tvVariant = Utils.findRequiredViewAsType(source, R.id.tvVariant, "field 'tvVariant'", TextView.class);
    // ImageView fields, two of them with no "Select" or "Tick" in their names, followed by the
    // "Select" group, the "Tick" group, and then one more "Select" and "Tick" pair.
    target.ivVehTypeiC = Utils.findRequiredViewAsType(source, R.id.ivVehTypeiC, "field 'ivVehTypeiC'", ImageView.class);
    target.ivManufiC = Utils.findRequiredViewAsType(source, R.id.ivManufiC, "field 'ivManufiC'", ImageView.class);
    target.ivSelectModeliC = Utils.findRequiredViewAsType(source, R.id.ivSelectModeliC, "field 'ivSelectModeliC'", ImageView.class);
    target.ivSelectYOMiC = Utils.findRequiredViewAsType(source, R.id.ivSelectYOMiC, "field 'ivSelectYOMiC'", ImageView.class);
    target.ivSelectLociC = Utils.findRequiredViewAsType(source, R.id.ivSelectLociC, "field 'ivSelectLociC'", ImageView.class);
    target.ivSelectIspTypeiC = Utils.findRequiredViewAsType(source, R.id.ivSelectIspTypeiC, "field 'ivSelectIspTypeiC'", ImageView.class);
    target.ivSelectPayModeiC = Utils.findRequiredViewAsType(source, R.id.ivSelectPayModeiC, "field 'ivSelectPayModeiC'", ImageView.class);
    target.ivTickVehTypeiC = Utils.findRequiredViewAsType(source, R.id.ivTickVehTypeiC, "field 'ivTickVehTypeiC'", ImageView.class);
    target.ivTickManufiC = Utils.findRequiredViewAsType(source, R.id.ivTickManufiC, "field 'ivTickManufiC'", ImageView.class);
    target.ivTickModeliC = Utils.findRequiredViewAsType(source, R.id.ivTickModeliC, "field 'ivTickModeliC'", ImageView.class);
    target.ivTickYOMiC = Utils.findRequiredViewAsType(source, R.id.ivTickYOMiC, "field 'ivTickYOMiC'", ImageView.class);
    target.ivTickLociC = Utils.findRequiredViewAsType(source, R.id.ivTickLociC, "field 'ivTickLociC'", ImageView.class);
    target.ivTickIspTypeiC = Utils.findRequiredViewAsType(source, R.id.ivTickIspTypeiC, "field 'ivTickIspTypeiC'", ImageView.class);
    target.ivTickPayModeiC = Utils.findRequiredViewAsType(source, R.id.ivTickPayModeiC, "field 'ivTickPayModeiC'", ImageView.class);
    target.ivSelectVariant = Utils.findRequiredViewAsType(source, R.id.ivSelectVariant, "field 'ivSelectVariant'", ImageView.class);
    target.ivTickVariant = Utils.findRequiredViewAsType(source, R.id.ivTickVariant, "field 'ivTickVariant'", ImageView.class);
    // Text-entry fields; each layout element here must be an EditText or a subclass, or the lookup
    // throws at bind time.
    target.etInsNameiC = Utils.findRequiredViewAsType(source, R.id.etInsNameiC, "field 'etInsNameiC'", EditText.class);
    target.etInsAddriC = Utils.findRequiredViewAsType(source, R.id.etInsAddriC, "field 'etInsAddriC'", EditText.class);
    target.etInsMbiC = Utils.findRequiredViewAsType(source, R.id.etInsMbiC, "field 'etInsMbiC'", EditText.class);
    target.etRegNoiC = Utils.findRequiredViewAsType(source, R.id.etRegNoiC, "field 'etRegNoiC'", EditText.class);
    target.etEngineNoiC = Utils.findRequiredViewAsType(source, R.id.etEngineNoiC, "field 'etEngineNoiC'", EditText.class);
    target.etChassisNoiC = Utils.findRequiredViewAsType(source, R.id.etChassisNoiC, "field 'etChassisNoiC'", EditText.class);
    target.etCashToColiC = Utils.findRequiredViewAsType(source, R.id.etCashToColiC, "field 'etCashToColiC'", EditText.class);
    target.etRemarkiC = Utils.findRequiredViewAsType(source, R.id.etRemarkiC, "field 'etRemarkiC'", EditText.class);
    target.etLociC = Utils.findRequiredViewAsType(source, R.id.etLociC, "field 'etLociC'", EditText.class);
    target.etOdoMtr = Utils.findRequiredViewAsType(source, R.id.etOdoMtr, "field 'etOdoMtr'", EditText.class);
    target.etConveyanceAllowance = Utils.findRequiredViewAsType(source, R.id.etConveyanceAllowance, "field 'etConveyanceAllowance'", EditText.class);
    // Last lookup; once it returns, every field listed in unbind holds a view.
    target.etFeesAmount = Utils.findRequiredViewAsType(source, R.id.etFeesAmount, "field 'etFeesAmount'", EditText.class);
  }

  @Override
  public void unbind() {
    // Copies the field into a local so the checks and clearing below work on one reference after
    // the field itself is set to null.
    ValuationStepTwoInsC target = this.target;
    // A second unbind, or an unbind after the field was already cleared, fails here rather than
    // silently nulling fields that may belong to a newer binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before nulling the fields means any later unbind call reaches the
    // exception above.
    this.target = null;

    // Setting each field to null drops the target's references to the old view hierarchy. Any code
    // in the target that reads these fields after unbind sees null, so it has to wait for a new
    // binding.
    target.llVehTypeiC = null;
    target.llManufiC = null;
    target.llModeliC = null;
    target.llYOMiC = null;
    target.llLociC = null;
    target.llIspTypeiC = null;
    target.llPayModeiC = null;
    target.llVariant = null;
    target.btNextiC = null;
    target.tvVehTypeiC = null;
    target.tvManufiC = null;
    target.tvModeliC = null;
    target.tvYOMiC = null;
    target.tvIspTypeiC = null;
    target.tvPayModeiC = null;
    target.tvVariant = null;
    target.ivVehTypeiC = null;
    target.ivManufiC = null;
    target.ivSelectModeliC = null;
    target.ivSelectYOMiC = null;
    target.ivSelectLociC = null;
    target.ivSelectIspTypeiC = null;
    target.ivSelectPayModeiC = null;
    target.ivTickVehTypeiC = null;
    target.ivTickManufiC = null;
    target.ivTickModeliC = null;
    target.ivTickYOMiC = null;
    target.ivTickLociC = null;
    target.ivTickIspTypeiC = null;
    target.ivTickPayModeiC = null;
    target.ivSelectVariant = null;
    target.ivTickVariant = null;
    target.etInsNameiC = null;
    target.etInsAddriC = null;
    target.etInsMbiC = null;
    target.etRegNoiC = null;
    target.etEngineNoiC = null;
    target.etChassisNoiC = null;
    target.etCashToColiC = null;
    target.etRemarkiC = null;
    target.etLociC = null;
    target.etOdoMtr = null;
    target.etConveyanceAllowance = null;
    // This list names the same fields, and the same number of them, as the constructor; a field
    // bound there but left out here would keep its view after unbind.
    target.etFeesAmount = null;
  }
}
