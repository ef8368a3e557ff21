/*
 * Attaches a StepThreeFE screen to the views of an already inflated layout, and later detaches it,
 * under the ButterKnife Unbinder contract. The constructor looks up each required id under the
 * given source view and checks its widget type. It stores the result straight into a field of the
 * target, so those fields must be reachable from this package. unbind reverses this a single time:
 * it drops the target and sets the same fields back to null. Construction comes first, and unbind
 * may run only once per binding object.
 */
package co.in.telvotia.valuation.autoinspekt.mvc.view.cando;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.in.telvotia.valuation.autoinspekt.autoinspekt.R;

/**
 * One instance serves one bind of one target, so binding the target to fresh views needs a new
 * instance.
 */
public final class StepThreeFE_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind call; null afterwards marks this binding as
   * used up.
   */
  private StepThreeFE target;

  /**
   * Each lookup goes through Utils.findRequiredViewAsType. It throws an IllegalStateException
   * naming the quoted field when the id is absent under source or the view found is not of the
   * requested class. The assignments run in order, so a failure at a later id leaves the fields
   * set by earlier lines already filled in on the target.
   */
  public StepThreeFE_ViewBinding(StepThreeFE target, View source) {
    this.target = target;

    // From here through the HPABANK button, each id must resolve to a Button or a subclass of it,
    // or construction stops at that line.
    target.butBumper1 = Utils.findRequiredViewAsType(source, R.id.butBumper1, "field 'butBumper1'", Button.class);
    target.butBumper2 = Utils.findRequiredViewAsType(source, R.id.butBumper2, "field 'butBumper2'", Button.class);
    target.butBumper3 = Utils.findRequiredViewAsType(source, R.id.butBumper3, "field 'butBumper3'", Button.class);
    target.butBumper4 = Utils.findRequiredViewAsType(source, R.id.butBumper4, "field 'butBumper4'", Button.class);
    target.butBumper5 = Utils.findRequiredViewAsType(source, R.id.butBumper5, "field 'butBumper5'", Button.class);
    target.butLTFE1 = Utils.findRequiredViewAsType(source, R.id.butLTFE1, "field 'butLTFE1'", Button.class);
    target.butLTFE2 = Utils.findRequiredViewAsType(source, R.id.butLTFE2, "field 'butLTFE2'", Button.class);
    target.butE1 = Utils.findRequiredViewAsType(source, R.id.butE1, "field 'butE1'", Button.class);
    target.butE2 = Utils.findRequiredViewAsType(source, R.id.butE2, "field 'butE2'", Button.class);
    target.butE3 = Utils.findRequiredViewAsType(source, R.id.butE3, "field 'butE3'", Button.class);
    target.butE4 = Utils.findRequiredViewAsType(source, R.id.butE4, "field 'butE4'", Button.class);
    target.butE5 = Utils.findRequiredViewAsType(source, R.id.butE5, "field 'butE5'", Button.class);
    target.butDT1 = Utils.findRequiredViewAsType(source, R.id.butDT1, "field 'butDT1'", Button.class);
    target.butDT2 = Utils.findRequiredViewAsType(source, R.id.butDT2, "field 'butDT2'", Button.class);
    target.butDT3 = Utils.findRequiredViewAsType(source, R.id.butDT3, "field 'butDT3'", Button.class);
    target.butECC1 = Utils.findRequiredViewAsType(source, R.id.butECC1, "field 'butECC1'", Button.class);
    target.butECC2 = Utils.findRequiredViewAsType(source, R.id.butECC2, "field 'butECC2'", Button.class);
    target.butDO1 = Utils.findRequiredViewAsType(source, R.id.butDO1, "field 'butDO1'", Button.class);
    target.butDO2 = Utils.findRequiredViewAsType(source, R.id.butDO2, "field 'butDO2'", Button.class);
    target.butUC1 = Utils.findRequiredViewAsType(source, R.id.butUC1, "field 'butUC1'", Button.class);
    target.butUC2 = Utils.findRequiredViewAsType(source, R.id.butUC2, "field 'butUC2'", Button.class);
    target.butUC3 = Utils.findRequiredViewAsType(source, R.id.butUC3, "field 'butUC3'", Button.class);
    target.butUC4 = Utils.findRequiredViewAsType(source, R.id.butUC4, "field 'butUC4'", Button.class);
    target.butUC5 = Utils.findRequiredViewAsType(source, R.id.butUC5, "field 'butUC5'", Button.class);
    target.butS1 = Utils.findRequiredViewAsType(source, R.id.butS1, "field 'butS1'", Button.class);
    target.butS2 = Utils.findRequiredViewAsType(source, R.id.butS2, "field 'butS2'", Button.class);
    target.butS3 = Utils.findRequiredViewAsType(source, R.id.butS3, "field 'butS3'", Button.class);
    target.butS4 = Utils.findRequiredViewAsType(source, R.id.butS4, "field 'butS4'", Button.class);
    target.butS5 = Utils.findRequiredViewAsType(source, R.id.butS5, "field 'butS5'", Button.class);
    target.butOTRO1 = Utils.findRequiredViewAsType(source, R.id.butOTRO1, "field 'butOTRO1'", Button.class);
    target.butOTRO2 = Utils.findRequiredViewAsType(source, R.id.butOTRO2, "field 'butOTRO2'", Button.class);
    target.butOFT1 = Utils.findRequiredViewAsType(source, R.id.butOFT1, "field 'butOFT1'", Button.class);
    target.butOFT2 = Utils.findRequiredViewAsType(source, R.id.butOFT2, "field 'butOFT2'", Button.class);
    target.butCVC1 = Utils.findRequiredViewAsType(source, R.id.butCVC1, "field 'butCVC1'", Button.class);
    target.butCVC2 = Utils.findRequiredViewAsType(source, R.id.butCVC2, "field 'butCVC2'", Button.class);
    target.butCVC3 = Utils.findRequiredViewAsType(source, R.id.butCVC3, "field 'butCVC3'", Button.class);
    target.butRC1 = Utils.findRequiredViewAsType(source, R.id.butRC1, "field 'butRC1'", Button.class);
    target.butRC2 = Utils.findRequiredViewAsType(source, R.id.butRC2, "field 'butRC2'", Button.class);
    target.butRC3 = Utils.findRequiredViewAsType(source, R.id.butRC3, "field 'butRC3'", Button.class);
    target.butRC4 = Utils.findRequiredViewAsType(source, R.id.butRC4, "field 'butRC4'", Button.class);
    target.butI1 = Utils.findRequiredViewAsType(source, R.id.butI1, "field 'butI1'", Button.class);
    target.butI2 = Utils.findRequiredViewAsType(source, R.id.butI2, "field 'butI2'", Button.class);
    target.butI3 = Utils.findRequiredViewAsType(source, R.id.butI3, "field 'butI3'", Button.class);
    target.butHypo1 = Utils.findRequiredViewAsType(source, R.id.butHypo1, "field 'butHypo1'", Button.class);
    target.butHypo2 = Utils.findRequiredViewAsType(source, R.id.butHypo2, "field 'butHypo2'", Button.class);
    target.butHPABANK = Utils.findRequiredViewAsType(source, R.id.butHPABANK, "field 'butHPABANK'", Button.class);
    // This is the one LinearLayout in this binding, so changing that element to another container
    // type in the layout makes this lookup throw.
    target.llHPABANK = Utils.findRequiredViewAsType(source, R.id.llHPABANK, "field 'llHPABANK'", LinearLayout.class);
    // This is the one TextView in this binding; its quoted field name appears in the exception
    // message if the lookup fails.
    target.tvT1Percent = Utils.findRequiredViewAsType(source, R.id.tvT1Percent, "field 'tvT1Percent'", TextView.class);
    // This screen's next button is looked up by btnNext rather than the btNext id the step-two
    // bindings use, so its layout has to define btnNext.
    target.btnNext = Utils.findRequiredViewAsType(source, R.id.btnNext, "field 'btnNext'", Button.class);
  }

  /**
   * Undoes the 49 assignments made in the constructor, so the target no longer holds these views
   * once they are discarded.
   */
  @Override
  public void unbind() {
    StepThreeFE target = this.target;
    // A repeated call reaches this check with the field already nulled by the first call, so it
    // fails loudly instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is copied to a local first so this field can be cleared before the view fields,
    // which makes any later call fail at the check above.
    this.target = null;

    // Nulling runs in the same order as the lookups. A new lookup added to the constructor without
    // a matching line here would leave that view referenced after unbinding.
    target.butBumper1 = null;
    target.butBumper2 = null;
    target.butBumper3 = null;
    target.butBumper4 = null;
    target.butBumper5 = null;
    target.butLTFE1 = null;
    target.butLTFE2 = null;
    target.butE1 = null;
    target.butE2 = null;
    target.butE3 = null;
    target.butE4 = null;
    target.butE5 = null;
    target.butDT1 = null;
    target.butDT2 = null;
    target.butDT3 = null;
    target.butECC1 = null;
    target.butECC2 = null;
    target.butDO1 = null;
    target.butDO2 = null;
    target.butUC1 = null;
    target.butUC2 = null;
    target.butUC3 = null;
    target.butUC4 = null;
    target.butUC5 = null;
    target.butS1 = null;
    target.butS2 = null;
    target.butS3 = null;
    target.butS4 = null;
    target.butS5 = null;
    target.butOTRO1 = null;
    target.butOTRO2 = null;
    target.butOFT1 = null;
    target.butOFT2 = null;
    target.butCVC1 = null;
    target.butCVC2 = null;
    target.butCVC3 = null;
    target.butRC1 = null;
    target.butRC2 = null;
    target.butRC3 = null;
    target.butRC4 = null;
    target.butI1 = null;
    target.butI2 = null;
    target.butI3 = null;
    target.butHypo1 = null;
    target.butHypo2 = null;
    target.butHPABANK = null;
    target.llHPABANK = null;
    target.tvT1Percent = null;
    target.btnNext = null;
  }
}
