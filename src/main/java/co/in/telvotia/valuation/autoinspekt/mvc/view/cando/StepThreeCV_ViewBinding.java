/*
 * Binds the widgets of the StepThreeCV layout into fields of a StepThreeCV object and releases
 * them on request. The constructor resolves each resource id under the supplied root view,
 * verifies the view's class and assigns it directly to the target's field, so that field must be
 * visible within this package. unbind nulls the same set of fields. The target field is the
 * binding's only state: once it is null the binding is spent, and a further unbind throws. Ids
 * such as butABS1, butCVC1, butRC1, llHPABANK and btnNext also appear in StepThree4W_ViewBinding,
 * but each binding resolves them only within its own source view.
 */
package co.in.telvotia.valuation.autoinspekt.mvc.view.cando;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.in.telvotia.valuation.autoinspekt.autoinspekt.R;

/**
 * Returned to the caller as an Unbinder. Keep it and call unbind exactly once, when the view
 * hierarchy is being discarded.
 */
public final class StepThreeCV_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; the null check in unbind relies on this.
   */
  private StepThreeCV target;

  /**
   * All lookups happen here at construction time. A layout missing any listed id makes the
   * constructor throw instead of leaving a field null.
   */
  public StepThreeCV_ViewBinding(StepThreeCV target, View source) {
    this.target = target;

    // If butTailGateOLBC4 is absent from source, findRequiredViewAsType throws
    // IllegalStateException naming field 'butTailGateOLBC4'. The first three TailGate buttons then
    // remain assigned on the target, and the rest stay unset.
    target.butTailGateOLBC1 = Utils.findRequiredViewAsType(source, R.id.butTailGateOLBC1, "field 'butTailGateOLBC1'", Button.class);
    target.butTailGateOLBC2 = Utils.findRequiredViewAsType(source, R.id.butTailGateOLBC2, "field 'butTailGateOLBC2'", Button.class);
    target.butTailGateOLBC3 = Utils.findRequiredViewAsType(source, R.id.butTailGateOLBC3, "field 'butTailGateOLBC3'", Button.class);
    target.butTailGateOLBC4 = Utils.findRequiredViewAsType(source, R.id.butTailGateOLBC4, "field 'butTailGateOLBC4'", Button.class);
    target.butTailGateOLBC5 = Utils.findRequiredViewAsType(source, R.id.butTailGateOLBC5, "field 'butTailGateOLBC5'", Button.class);
    target.butBumperOCC1 = Utils.findRequiredViewAsType(source, R.id.butBumperOCC1, "field 'butBumperOCC1'", Button.class);
    target.butBumperOCC2 = Utils.findRequiredViewAsType(source, R.id.butBumperOCC2, "field 'butBumperOCC2'", Button.class);
    target.butBumperOCC3 = Utils.findRequiredViewAsType(source, R.id.butBumperOCC3, "field 'butBumperOCC3'", Button.class);
    target.butBumperOCC4 = Utils.findRequiredViewAsType(source, R.id.butBumperOCC4, "field 'butBumperOCC4'", Button.class);
    target.butBumperOCC5 = Utils.findRequiredViewAsType(source, R.id.butBumperOCC5, "field 'butBumperOCC5'", Button.class);
    target.butABS1 = Utils.findRequiredViewAsType(source, R.id.butABS1, "field 'butABS1'", Button.class);
    target.butABS2 = Utils.findRequiredViewAsType(source, R.id.butABS2, "field 'butABS2'", Button.class);
    target.butAC1 = Utils.findRequiredViewAsType(source, R.id.butAC1, "field 'butAC1'", Button.class);
    target.butAC2 = Utils.findRequiredViewAsType(source, R.id.butAC2, "field 'butAC2'", Button.class);
    // Ids and field names match one to one. Renaming an id in the layout without updating the
    // matching R.id reference here fails at compile time.
    target.butEngineConOSFC1 = Utils.findRequiredViewAsType(source, R.id.butEngineConOSFC1, "field 'butEngineConOSFC1'", Button.class);
    target.butEngineConOSFC2 = Utils.findRequiredViewAsType(source, R.id.butEngineConOSFC2, "field 'butEngineConOSFC2'", Button.class);
    target.butEngineConOSFC3 = Utils.findRequiredViewAsType(source, R.id.butEngineConOSFC3, "field 'butEngineConOSFC3'", Button.class);
    target.butEngineConOSFC4 = Utils.findRequiredViewAsType(source, R.id.butEngineConOSFC4, "field 'butEngineConOSFC4'", Button.class);
    target.butEngineConOSFC5 = Utils.findRequiredViewAsType(source, R.id.butEngineConOSFC5, "field 'butEngineConOSFC5'", Button.class);
    target.butBT1 = Utils.findRequiredViewAsType(source, R.id.butBT1, "field 'butBT1'", Button.class);
    target.butBT2 = Utils.findRequiredViewAsType(source, R.id.butBT2, "field 'butBT2'", Button.class);
    target.butBT3 = Utils.findRequiredViewAsType(source, R.id.butBT3, "field 'butBT3'", Button.class);
    target.butAXC1 = Utils.findRequiredViewAsType(source, R.id.butAXC1, "field 'butAXC1'", Button.class);
    target.butAXC2 = Utils.findRequiredViewAsType(source, R.id.butAXC2, "field 'butAXC2'", Button.class);
    target.butAXC3 = Utils.findRequiredViewAsType(source, R.id.butAXC3, "field 'butAXC3'", Button.class);
    target.butAXC4 = Utils.findRequiredViewAsType(source, R.id.butAXC4, "field 'butAXC4'", Button.class);
    target.butAXC5 = Utils.findRequiredViewAsType(source, R.id.butAXC5, "field 'butAXC5'", Button.class);
    target.butOF1 = Utils.findRequiredViewAsType(source, R.id.butOF1, "field 'butOF1'", Button.class);
    target.butOF2 = Utils.findRequiredViewAsType(source, R.id.butOF2, "field 'butOF2'", Button.class);
    target.butCVC1 = Utils.findRequiredViewAsType(source, R.id.butCVC1, "field 'butCVC1'", Button.class);
    target.butCVC2 = Utils.findRequiredViewAsType(source, R.id.butCVC2, "field 'butCVC2'", Button.class);
    target.butCVC3 = Utils.findRequiredViewAsType(source, R.id.butCVC3, "field 'butCVC3'", Button.class);
    target.butRC1 = Utils.findRequiredViewAsType(source, R.id.butRC1, "field 'butRC1'", Button.class);
    target.butRC2 = Utils.findRequiredViewAsType(source, R.id.butRC2, "field 'butRC2'", Button.class);
    target.butRC3 = Utils.findRequiredViewAsType(source, R.id.butRC3, "field 'butRC3'", Button.class);
    target.butRC4 = Utils.findRequiredViewAsType(source, R.id.butRC4, "field 'butRC4'", Button.class);
    target.butHypo1 = Utils.findRequiredViewAsType(source, R.id.butHypo1, "field 'butHypo1'", Button.class);
    target.butHypo2 = Utils.findRequiredViewAsType(source, R.id.butHypo2, "field 'butHypo2'", Button.class);
    target.butHPABANK = Utils.findRequiredViewAsType(source, R.id.butHPABANK, "field 'butHPABANK'", Button.class);
    // llHPABANK must be a LinearLayout or a subclass in the layout; any other view class with this
    // id fails the type check.
    target.llHPABANK = Utils.findRequiredViewAsType(source, R.id.llHPABANK, "field 'llHPABANK'", LinearLayout.class);
    target.butI1 = Utils.findRequiredViewAsType(source, R.id.butI1, "field 'butI1'", Button.class);
    target.butI2 = Utils.findRequiredViewAsType(source, R.id.butI2, "field 'butI2'", Button.class);
    target.butI3 = Utils.findRequiredViewAsType(source, R.id.butI3, "field 'butI3'", Button.class);
    // tvT1Percent is the only view bound as a TextView here. An EditText with this id would also
    // pass the check, since EditText extends TextView.
    target.tvT1Percent = Utils.findRequiredViewAsType(source, R.id.tvT1Percent, "field 'tvT1Percent'", TextView.class);
    // etNOTyre must be an EditText for the type check to pass.
    target.etNOTyre = Utils.findRequiredViewAsType(source, R.id.etNOTyre, "field 'etNOTyre'", EditText.class);
    target.btnNext = Utils.findRequiredViewAsType(source, R.id.btnNext, "field 'btnNext'", Button.class);
  }

  @Override
  public void unbind() {
    // Reads the target into a local before resetting the field, so the clearing below still has an
    // object to work on.
    StepThreeCV target = this.target;
    // Guards against a double unbind: the second call sees null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this.target also releases the binding's own reference to the screen object.
    this.target = null;

    // Each field cleared here was set by the constructor. After this, StepThreeCV code reading any
    // of them sees null.
    target.butTailGateOLBC1 = null;
    target.butTailGateOLBC2 = null;
    target.butTailGateOLBC3 = null;
    target.butTailGateOLBC4 = null;
    target.butTailGateOLBC5 = null;
    target.butBumperOCC1 = null;
    target.butBumperOCC2 = null;
    target.butBumperOCC3 = null;
    target.butBumperOCC4 = null;
    target.butBumperOCC5 = null;
    target.butABS1 = null;
    target.butABS2 = null;
    target.butAC1 = null;
    target.butAC2 = null;
    target.butEngineConOSFC1 = null;
    target.butEngineConOSFC2 = null;
    target.butEngineConOSFC3 = null;
    target.butEngineConOSFC4 = null;
    target.butEngineConOSFC5 = null;
    target.butBT1 = null;
    target.butBT2 = null;
    target.butBT3 = null;
    target.butAXC1 = null;
    target.butAXC2 = null;
    target.butAXC3 = null;
    target.butAXC4 = null;
    target.butAXC5 = null;
    target.butOF1 = null;
    target.butOF2 = null;
    target.butCVC1 = null;
    target.butCVC2 = null;
    target.butCVC3 = null;
    target.butRC1 = null;
    target.butRC2 = null;
    target.butRC3 = null;
    target.butRC4 = null;
    target.butHypo1 = null;
    target.butHypo2 = null;
    target.butHPABANK = null;
    target.llHPABANK = null;
    target.butI1 = null;
    target.butI2 = null;
    target.butI3 = null;
    // tvT1Percent and etNOTyre are cleared like the buttons. The views themselves are not changed,
    // only the target's references to them.
    target.tvT1Percent = null;
    target.etNOTyre = null;
    target.btnNext = null;
  }
}
