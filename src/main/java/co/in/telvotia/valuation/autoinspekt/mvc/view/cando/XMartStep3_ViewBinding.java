/*
 * Connects the views of one inflated layout to the matching fields of an XMartStep3 object, and
 * later releases them. The constructor finds each resource id inside the source view, checks the
 * view's type and stores it in the target's field. Once the constructor returns, every listed
 * field refers to a live view. unbind sets those same fields back to null and drops the target.
 * The two methods share only the target reference, which is non-null from construction until the
 * first unbind call, so create one binding per inflated hierarchy and call unbind at most once.
 */
package co.in.telvotia.valuation.autoinspekt.mvc.view.cando;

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
 * Implements the library's Unbinder contract, so the owner can keep this object from binding time
 * and hand it back when the views should be released. It holds no state beyond the target.
 */
public final class XMartStep3_ViewBinding implements Unbinder {
  /**
   * The object whose fields get filled. It also serves as the bound or released flag: the
   * constructor sets it and unbind clears it, so null here means the fields were already released.
   */
  private XMartStep3 target;

  /**
   * source must be the root of a hierarchy that contains every id used below, because each lookup
   * searches only inside it. The target's fields must be non-private and of the listed types,
   * since they are assigned directly. Nothing is registered as a listener here, so binding only
   * fills fields, and no click handling starts from this object.
   */
  public XMartStep3_ViewBinding(XMartStep3 target, View source) {
    this.target = target;

    // Each lookup finds the view by id within source and casts it to the given class. If the id is
    // absent, the helper throws IllegalStateException; if the view has another type, it throws as
    // well. Either message includes the quoted field description so the failing field can be
    // named. Assignments run in order, so a failure partway leaves earlier fields set and later
    // ones untouched, and no binding is returned to unbind.
    target.llFrontBumper = Utils.findRequiredViewAsType(source, R.id.llFrontBumper, "field 'llFrontBumper'", LinearLayout.class);
    // The container rows that follow are typed as LinearLayout. A layout element with the same id
    // but a different class, for example a FrameLayout, would fail the cast at this point.
    target.llLHS_Front_Door_Rusted_At_Corner = Utils.findRequiredViewAsType(source, R.id.llLHS_Front_Door_Rusted_At_Corner, "field 'llLHS_Front_Door_Rusted_At_Corner'", LinearLayout.class);
    target.llFrontFenderRHS = Utils.findRequiredViewAsType(source, R.id.llFrontFenderRHS, "field 'llFrontFenderRHS'", LinearLayout.class);
    target.llFrontDoorRHS = Utils.findRequiredViewAsType(source, R.id.llFrontDoorRHS, "field 'llFrontDoorRHS'", LinearLayout.class);
    target.llBackDoorRHS = Utils.findRequiredViewAsType(source, R.id.llBackDoorRHS, "field 'llBackDoorRHS'", LinearLayout.class);
    target.llBackFenderRHS = Utils.findRequiredViewAsType(source, R.id.llBackFenderRHS, "field 'llBackFenderRHS'", LinearLayout.class);
    target.llBonnet = Utils.findRequiredViewAsType(source, R.id.llBonnet, "field 'llBonnet'", LinearLayout.class);
    target.llTailGate = Utils.findRequiredViewAsType(source, R.id.llTailGate, "field 'llTailGate'", LinearLayout.class);
    target.llBackBumper = Utils.findRequiredViewAsType(source, R.id.llBackBumper, "field 'llBackBumper'", LinearLayout.class);
    target.llFrontFenderLHS = Utils.findRequiredViewAsType(source, R.id.llFrontFenderLHS, "field 'llFrontFenderLHS'", LinearLayout.class);
    target.llFrontDoorLHS = Utils.findRequiredViewAsType(source, R.id.llFrontDoorLHS, "field 'llFrontDoorLHS'", LinearLayout.class);
    target.llBackDoorLHS = Utils.findRequiredViewAsType(source, R.id.llBackDoorLHS, "field 'llBackDoorLHS'", LinearLayout.class);
    target.llBackFenderLHS = Utils.findRequiredViewAsType(source, R.id.llBackFenderLHS, "field 'llBackFenderLHS'", LinearLayout.class);
    target.llFrontLight = Utils.findRequiredViewAsType(source, R.id.llFrontLight, "field 'llFrontLight'", LinearLayout.class);
    target.llBackLight = Utils.findRequiredViewAsType(source, R.id.llBackLight, "field 'llBackLight'", LinearLayout.class);
    target.llWindShield = Utils.findRequiredViewAsType(source, R.id.llWindShield, "field 'llWindShield'", LinearLayout.class);
    target.llPillars = Utils.findRequiredViewAsType(source, R.id.llPillars, "field 'llPillars'", LinearLayout.class);
    target.llMirrors = Utils.findRequiredViewAsType(source, R.id.llMirrors, "field 'llMirrors'", LinearLayout.class);
    // TextView fields paired with the rows above. Each id must exist under the same source view as
    // its row, since all lookups search that one hierarchy.
    target.tvFrontDoorRHS = Utils.findRequiredViewAsType(source, R.id.tvFrontDoorRHS, "field 'tvFrontDoorRHS'", TextView.class);
    target.tvFrontFenderRHS = Utils.findRequiredViewAsType(source, R.id.tvFrontFenderRHS, "field 'tvFrontFenderRHS'", TextView.class);
    target.tvBackDoorRHS = Utils.findRequiredViewAsType(source, R.id.tvBackDoorRHS, "field 'tvBackDoorRHS'", TextView.class);
    target.tvBackFenderRHS = Utils.findRequiredViewAsType(source, R.id.tvBackFenderRHS, "field 'tvBackFenderRHS'", TextView.class);
    target.tvBonnet = Utils.findRequiredViewAsType(source, R.id.tvBonnet, "field 'tvBonnet'", TextView.class);
    target.tvTailGate = Utils.findRequiredViewAsType(source, R.id.tvTailGate, "field 'tvTailGate'", TextView.class);
    target.tvBackBumper = Utils.findRequiredViewAsType(source, R.id.tvBackBumper, "field 'tvBackBumper'", TextView.class);
    target.tvFrontFenderLHS = Utils.findRequiredViewAsType(source, R.id.tvFrontFenderLHS, "field 'tvFrontFenderLHS'", TextView.class);
    target.tvFrontDoorLHS = Utils.findRequiredViewAsType(source, R.id.tvFrontDoorLHS, "field 'tvFrontDoorLHS'", TextView.class);
    target.tvBackDoorLHS = Utils.findRequiredViewAsType(source, R.id.tvBackDoorLHS, "field 'tvBackDoorLHS'", TextView.class);
    target.tvBackFenderLHS = Utils.findRequiredViewAsType(source, R.id.tvBackFenderLHS, "field 'tvBackFenderLHS'", TextView.class);
    target.tvFrontLight = Utils.findRequiredViewAsType(source, R.id.tvFrontLight, "field 'tvFrontLight'", TextView.class);
    target.tvBackLight = Utils.findRequiredViewAsType(source, R.id.tvBackLight, "field 'tvBackLight'", TextView.class);
    target.tvWindShield = Utils.findRequiredViewAsType(source, R.id.tvWindShield, "field 'tvWindShield'", TextView.class);
    target.tvPillars = Utils.findRequiredViewAsType(source, R.id.tvPillars, "field 'tvPillars'", TextView.class);
    target.tvMirrors = Utils.findRequiredViewAsType(source, R.id.tvMirrors, "field 'tvMirrors'", TextView.class);
    // Buttons are bound in groups that share a prefix and have numbered suffixes, mostly two per
    // group and up to four for some, as with butTT1 to butTT4. Adding a button to a group needs
    // its own id in the layout, its own line here and a matching line in unbind.
    target.butS1 = Utils.findRequiredViewAsType(source, R.id.butS1, "field 'butS1'", Button.class);
    target.butS2 = Utils.findRequiredViewAsType(source, R.id.butS2, "field 'butS2'", Button.class);
    target.butNOK1 = Utils.findRequiredViewAsType(source, R.id.butNOK1, "field 'butNOK1'", Button.class);
    target.butNOK2 = Utils.findRequiredViewAsType(source, R.id.butNOK2, "field 'butNOK2'", Button.class);
    target.butRPS1 = Utils.findRequiredViewAsType(source, R.id.butRPS1, "field 'butRPS1'", Button.class);
    target.butRPS2 = Utils.findRequiredViewAsType(source, R.id.butRPS2, "field 'butRPS2'", Button.class);
    target.butPS1 = Utils.findRequiredViewAsType(source, R.id.butPS1, "field 'butPS1'", Button.class);
    target.butPS2 = Utils.findRequiredViewAsType(source, R.id.butPS2, "field 'butPS2'", Button.class);
    target.butAW1 = Utils.findRequiredViewAsType(source, R.id.butAW1, "field 'butAW1'", Button.class);
    target.butAW2 = Utils.findRequiredViewAsType(source, R.id.butAW2, "field 'butAW2'", Button.class);
    target.butFL1 = Utils.findRequiredViewAsType(source, R.id.butFL1, "field 'butFL1'", Button.class);
    target.butFL2 = Utils.findRequiredViewAsType(source, R.id.butFL2, "field 'butFL2'", Button.class);
    target.butCL1 = Utils.findRequiredViewAsType(source, R.id.butCL1, "field 'butCL1'", Button.class);
    target.butCL2 = Utils.findRequiredViewAsType(source, R.id.butCL2, "field 'butCL2'", Button.class);
    target.butTKJ1 = Utils.findRequiredViewAsType(source, R.id.butTKJ1, "field 'butTKJ1'", Button.class);
    target.butTKJ2 = Utils.findRequiredViewAsType(source, R.id.butTKJ2, "field 'butTKJ2'", Button.class);
    target.butTT1 = Utils.findRequiredViewAsType(source, R.id.butTT1, "field 'butTT1'", Button.class);
    target.butTT2 = Utils.findRequiredViewAsType(source, R.id.butTT2, "field 'butTT2'", Button.class);
    target.butTT3 = Utils.findRequiredViewAsType(source, R.id.butTT3, "field 'butTT3'", Button.class);
    target.butTT4 = Utils.findRequiredViewAsType(source, R.id.butTT4, "field 'butTT4'", Button.class);
    target.butRW1 = Utils.findRequiredViewAsType(source, R.id.butRW1, "field 'butRW1'", Button.class);
    target.butRW2 = Utils.findRequiredViewAsType(source, R.id.butRW2, "field 'butRW2'", Button.class);
    target.butMS1 = Utils.findRequiredViewAsType(source, R.id.butMS1, "field 'butMS1'", Button.class);
    target.butMS2 = Utils.findRequiredViewAsType(source, R.id.butMS2, "field 'butMS2'", Button.class);
    target.butFMR1 = Utils.findRequiredViewAsType(source, R.id.butFMR1, "field 'butFMR1'", Button.class);
    target.butFMR2 = Utils.findRequiredViewAsType(source, R.id.butFMR2, "field 'butFMR2'", Button.class);
    target.butPW1 = Utils.findRequiredViewAsType(source, R.id.butPW1, "field 'butPW1'", Button.class);
    target.butPW2 = Utils.findRequiredViewAsType(source, R.id.butPW2, "field 'butPW2'", Button.class);
    target.butAC1 = Utils.findRequiredViewAsType(source, R.id.butAC1, "field 'butAC1'", Button.class);
    target.butAC2 = Utils.findRequiredViewAsType(source, R.id.butAC2, "field 'butAC2'", Button.class);
    target.butPAS1 = Utils.findRequiredViewAsType(source, R.id.butPAS1, "field 'butPAS1'", Button.class);
    target.butPAS2 = Utils.findRequiredViewAsType(source, R.id.butPAS2, "field 'butPAS2'", Button.class);
    target.butKE1 = Utils.findRequiredViewAsType(source, R.id.butKE1, "field 'butKE1'", Button.class);
    target.butKE2 = Utils.findRequiredViewAsType(source, R.id.butKE2, "field 'butKE2'", Button.class);
    target.butPSTR1 = Utils.findRequiredViewAsType(source, R.id.butPSTR1, "field 'butPSTR1'", Button.class);
    target.butPSTR2 = Utils.findRequiredViewAsType(source, R.id.butPSTR2, "field 'butPSTR2'", Button.class);
    target.butEAO1 = Utils.findRequiredViewAsType(source, R.id.butEAO1, "field 'butEAO1'", Button.class);
    target.butEAO2 = Utils.findRequiredViewAsType(source, R.id.butEAO2, "field 'butEAO2'", Button.class);
    target.butRD1 = Utils.findRequiredViewAsType(source, R.id.butRD1, "field 'butRD1'", Button.class);
    target.butRD2 = Utils.findRequiredViewAsType(source, R.id.butRD2, "field 'butRD2'", Button.class);
    target.butSR1 = Utils.findRequiredViewAsType(source, R.id.butSR1, "field 'butSR1'", Button.class);
    target.butSR2 = Utils.findRequiredViewAsType(source, R.id.butSR2, "field 'butSR2'", Button.class);
    target.butACT1 = Utils.findRequiredViewAsType(source, R.id.butACT1, "field 'butACT1'", Button.class);
    target.butACT2 = Utils.findRequiredViewAsType(source, R.id.butACT2, "field 'butACT2'", Button.class);
    target.butLS1 = Utils.findRequiredViewAsType(source, R.id.butLS1, "field 'butLS1'", Button.class);
    target.butLS2 = Utils.findRequiredViewAsType(source, R.id.butLS2, "field 'butLS2'", Button.class);
    target.butBIAS1 = Utils.findRequiredViewAsType(source, R.id.butBIAS1, "field 'butBIAS1'", Button.class);
    target.butBIAS2 = Utils.findRequiredViewAsType(source, R.id.butBIAS2, "field 'butBIAS2'", Button.class);
    target.butGPS1 = Utils.findRequiredViewAsType(source, R.id.butGPS1, "field 'butGPS1'", Button.class);
    target.butGPS2 = Utils.findRequiredViewAsType(source, R.id.butGPS2, "field 'butGPS2'", Button.class);
    target.butO1 = Utils.findRequiredViewAsType(source, R.id.butO1, "field 'butO1'", Button.class);
    target.butO2 = Utils.findRequiredViewAsType(source, R.id.butO2, "field 'butO2'", Button.class);
    target.butSC1 = Utils.findRequiredViewAsType(source, R.id.butSC1, "field 'butSC1'", Button.class);
    target.butSC2 = Utils.findRequiredViewAsType(source, R.id.butSC2, "field 'butSC2'", Button.class);
    target.butSC3 = Utils.findRequiredViewAsType(source, R.id.butSC3, "field 'butSC3'", Button.class);
    target.butDB1 = Utils.findRequiredViewAsType(source, R.id.butDB1, "field 'butDB1'", Button.class);
    target.butDB2 = Utils.findRequiredViewAsType(source, R.id.butDB2, "field 'butDB2'", Button.class);
    target.butAB1 = Utils.findRequiredViewAsType(source, R.id.butAB1, "field 'butAB1'", Button.class);
    target.butAB2 = Utils.findRequiredViewAsType(source, R.id.butAB2, "field 'butAB2'", Button.class);
    target.butAB3 = Utils.findRequiredViewAsType(source, R.id.butAB3, "field 'butAB3'", Button.class);
    target.butAB4 = Utils.findRequiredViewAsType(source, R.id.butAB4, "field 'butAB4'", Button.class);
    target.butW1 = Utils.findRequiredViewAsType(source, R.id.butW1, "field 'butW1'", Button.class);
    target.butW2 = Utils.findRequiredViewAsType(source, R.id.butW2, "field 'butW2'", Button.class);
    target.butTFL1 = Utils.findRequiredViewAsType(source, R.id.butTFL1, "field 'butTFL1'", Button.class);
    target.butTFL2 = Utils.findRequiredViewAsType(source, R.id.butTFL2, "field 'butTFL2'", Button.class);
    target.butTFL3 = Utils.findRequiredViewAsType(source, R.id.butTFL3, "field 'butTFL3'", Button.class);
    target.butTFL4 = Utils.findRequiredViewAsType(source, R.id.butTFL4, "field 'butTFL4'", Button.class);
    target.butTFR1 = Utils.findRequiredViewAsType(source, R.id.butTFR1, "field 'butTFR1'", Button.class);
    target.butTFR2 = Utils.findRequiredViewAsType(source, R.id.butTFR2, "field 'butTFR2'", Button.class);
    target.butTFR3 = Utils.findRequiredViewAsType(source, R.id.butTFR3, "field 'butTFR3'", Button.class);
    target.butTFR4 = Utils.findRequiredViewAsType(source, R.id.butTFR4, "field 'butTFR4'", Button.class);
    target.butTRL1 = Utils.findRequiredViewAsType(source, R.id.butTRL1, "field 'butTRL1'", Button.class);
    target.butTRL2 = Utils.findRequiredViewAsType(source, R.id.butTRL2, "field 'butTRL2'", Button.class);
    target.butTRL3 = Utils.findRequiredViewAsType(source, R.id.butTRL3, "field 'butTRL3'", Button.class);
    target.butTRL4 = Utils.findRequiredViewAsType(source, R.id.butTRL4, "field 'butTRL4'", Button.class);
    target.butTRR1 = Utils.findRequiredViewAsType(source, R.id.butTRR1, "field 'butTRR1'", Button.class);
    target.butTRR2 = Utils.findRequiredViewAsType(source, R.id.butTRR2, "field 'butTRR2'", Button.class);
    target.butTRR3 = Utils.findRequiredViewAsType(source, R.id.butTRR3, "field 'butTRR3'", Button.class);
    target.butTRR4 = Utils.findRequiredViewAsType(source, R.id.butTRR4, "field 'butTRR4'", Button.class);
    target.butST1 = Utils.findRequiredViewAsType(source, R.id.butST1, "field 'butST1'", Button.class);
    target.butST2 = Utils.findRequiredViewAsType(source, R.id.butST2, "field 'butST2'", Button.class);
    target.butST3 = Utils.findRequiredViewAsType(source, R.id.butST3, "field 'butST3'", Button.class);
    target.butST4 = Utils.findRequiredViewAsType(source, R.id.butST4, "field 'butST4'", Button.class);
    // The free-text input is bound as EditText, so the layout element with this id must be an
    // EditText or a subclass of it.
    target.etOthersIfAny = Utils.findRequiredViewAsType(source, R.id.etOthersIfAny, "field 'etOthersIfAny'", EditText.class);
    // The front bumper and the rusted-door entry also get a label, a select image and a tick image
    // bound here. The other panels have only a row and a label.
    target.tvFrontBumper = Utils.findRequiredViewAsType(source, R.id.tvFrontBumper, "field 'tvFrontBumper'", TextView.class);
    target.tvLHS_Front_Door_Rusted_At_Corner = Utils.findRequiredViewAsType(source, R.id.tvLHS_Front_Door_Rusted_At_Corner, "field 'tvLHS_Front_Door_Rusted_At_Corner'", TextView.class);
    // ImageView fields. A layout element with one of these ids that is not an ImageView, such as a
    // plain View, fails the type check and stops binding.
    target.ivSelectFrontBumper = Utils.findRequiredViewAsType(source, R.id.ivSelectFrontBumper, "field 'ivSelectFrontBumper'", ImageView.class);
    target.ivTickFrontBumper = Utils.findRequiredViewAsType(source, R.id.ivTickFrontBumper, "field 'ivTickFrontBumper'", ImageView.class);
    target.ivSelectLHS_Front_Door_Rusted_At_Corner = Utils.findRequiredViewAsType(source, R.id.ivSelectLHS_Front_Door_Rusted_At_Corner, "field 'ivSelectLHS_Front_Door_Rusted_At_Corner'", ImageView.class);
    target.ivTickLHS_Front_Door_Rusted_At_Corner = Utils.findRequiredViewAsType(source, R.id.ivTickLHS_Front_Door_Rusted_At_Corner, "field 'ivTickLHS_Front_Door_Rusted_At_Corner'", ImageView.class);
    // The field name and the resource id differ here: the field btNext is filled from
    // R.id.btnNext. Renaming either one must keep this mapping, and the quoted description names
    // the field, not the id.
    target.btNext = Utils.findRequiredViewAsType(source, R.id.btnNext, "field 'btNext'", Button.class);
  }

  /**
   * Called by the owner when its view hierarchy goes away. It only makes sense after the
   * constructor has completed, because a constructor that threw leaves no binding to call it on.
   */
  @Override
  public void unbind() {
    // Copies the target into a local before clearing the field. This lets the nulling below still
    // reach the target while the binding already reports itself as released.
    XMartStep3 target = this.target;
    // A second call finds null here and throws IllegalStateException instead of silently doing
    // nothing. This exposes a double release in the owner's lifecycle code rather than hiding it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference means this binding no longer keeps the target object reachable after
    // release, even if the binding itself is still held somewhere.
    this.target = null;

    // Every field set in the constructor is cleared in the same order, so the target does not hold
    // views of a destroyed hierarchy. Code in the target that touches these fields after unbind
    // gets null. Any field added to the constructor needs a matching line here, or its view stays
    // referenced.
    target.llFrontBumper = null;
    target.llLHS_Front_Door_Rusted_At_Corner = null;
    target.llFrontFenderRHS = null;
    target.llFrontDoorRHS = null;
    target.llBackDoorRHS = null;
    target.llBackFenderRHS = null;
    target.llBonnet = null;
    target.llTailGate = null;
    target.llBackBumper = null;
    target.llFrontFenderLHS = null;
    target.llFrontDoorLHS = null;
    target.llBackDoorLHS = null;
    target.llBackFenderLHS = null;
    target.llFrontLight = null;
    target.llBackLight = null;
    target.llWindShield = null;
    target.llPillars = null;
    target.llMirrors = null;
    target.tvFrontDoorRHS = null;
    target.tvFrontFenderRHS = null;
    target.tvBackDoorRHS = null;
    target.tvBackFenderRHS = null;
    target.tvBonnet = null;
    target.tvTailGate = null;
    target.tvBackBumper = null;
    target.tvFrontFenderLHS = null;
    target.tvFrontDoorLHS = null;
    target.tvBackDoorLHS = null;
    target.tvBackFenderLHS = null;
    target.tvFrontLight = null;
    target.tvBackLight = null;
    target.tvWindShield = null;
    target.tvPillars = null;
    target.tvMirrors = null;
    target.butS1 = null;
    target.butS2 = null;
    target.butNOK1 = null;
    target.butNOK2 = null;
    target.butRPS1 = null;
    target.butRPS2 = null;
    target.butPS1 = null;
    target.butPS2 = null;
    target.butAW1 = null;
    target.butAW2 = null;
    target.butFL1 = null;
    target.butFL2 = null;
    target.butCL1 = null;
    target.butCL2 = null;
    target.butTKJ1 = null;
    target.butTKJ2 = null;
    target.butTT1 = null;
    target.butTT2 = null;
    target.butTT3 = null;
    target.butTT4 = null;
    target.butRW1 = null;
    target.butRW2 = null;
    target.butMS1 = null;
    target.butMS2 = null;
    target.butFMR1 = null;
    target.butFMR2 = null;
    target.butPW1 = null;
    target.butPW2 = null;
    target.butAC1 = null;
    target.butAC2 = null;
    target.butPAS1 = null;
    target.butPAS2 = null;
    target.butKE1 = null;
    target.butKE2 = null;
    target.butPSTR1 = null;
    target.butPSTR2 = null;
    target.butEAO1 = null;
    target.butEAO2 = null;
    target.butRD1 = null;
    target.butRD2 = null;
    target.butSR1 = null;
    target.butSR2 = null;
    target.butACT1 = null;
    target.butACT2 = null;
    target.butLS1 = null;
    target.butLS2 = null;
    target.butBIAS1 = null;
    target.butBIAS2 = null;
    target.butGPS1 = null;
    target.butGPS2 = null;
    target.butO1 = null;
    target.butO2 = null;
    target.butSC1 = null;
    target.butSC2 = null;
    target.butSC3 = null;
    target.butDB1 = null;
    target.butDB2 = null;
    target.butAB1 = null;
    target.butAB2 = null;
    target.butAB3 = null;
    target.butAB4 = null;
    target.butW1 = null;
    target.butW2 = null;
    target.butTFL1 = null;
    target.butTFL2 = null;
    target.butTFL3 = null;
    target.butTFL4 = null;
    target.butTFR1 = null;
    target.butTFR2 = null;
    target.butTFR3 = null;
    target.butTFR4 = null;
    target.butTRL1 = null;
    target.butTRL2 = null;
    target.butTRL3 = null;
    target.butTRL4 = null;
    target.butTRR1 = null;
    target.butTRR2 = null;
    target.butTRR3 = null;
    target.butTRR4 = null;
    target.butST1 = null;
    target.butST2 = null;
    target.butST3 = null;
    target.butST4 = null;
    // The text input is cleared along with the rest. Typed text has to be read before unbind,
    // because afterward the field no longer reaches the EditText.
    target.etOthersIfAny = null;
    target.tvFrontBumper = null;
    target.tvLHS_Front_Door_Rusted_At_Corner = null;
    target.ivSelectFrontBumper = null;
    target.ivTickFrontBumper = null;
    target.ivSelectLHS_Front_Door_Rusted_At_Corner = null;
    target.ivTickLHS_Front_Door_Rusted_At_Corner = null;
    // The last field cleared is the one bound from R.id.btnNext. After this line the target holds
    // none of the views this binding assigned.
    target.btNext = null;
  }
}
