/*
 * Connects the EsskayStepThree4W screen's fields to the views of its layout with ButterKnife. The
 * constructor looks up 48 views by id in source, checks each one's type and stores it in the
 * target field of the same name. unbind clears those same 48 fields again. unbind can run only
 * once: the target reference is dropped first, so a second call throws. Both are marked for the
 * main thread.
 */
package co.in.telvotia.valuation.autoinspekt.esskay;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.in.telvotia.valuation.autoinspekt.autoinspekt.R;

public final class EsskayStepThree4W_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and set to null by unbind; null means the bindings are already cleared.
   */
  private EsskayStepThree4W target;

  @UiThread
  public EsskayStepThree4W_ViewBinding(EsskayStepThree4W target, View source) {
    this.target = target;

    // Each lookup fails with an exception when source has no view with that id or the view is not
    // of the given class; the quoted text names the field in that message. Lookups run in order,
    // so a failure leaves the fields above it already set. This first group binds five buttons, 1
    // to 5.
    target.butFBOEC1 = Utils.findRequiredViewAsType(source, R.id.butFBOEC1, "field 'butFBOEC1'", Button.class);
    target.butFBOEC2 = Utils.findRequiredViewAsType(source, R.id.butFBOEC2, "field 'butFBOEC2'", Button.class);
    target.butFBOEC3 = Utils.findRequiredViewAsType(source, R.id.butFBOEC3, "field 'butFBOEC3'", Button.class);
    target.butFBOEC4 = Utils.findRequiredViewAsType(source, R.id.butFBOEC4, "field 'butFBOEC4'", Button.class);
    target.butFBOEC5 = Utils.findRequiredViewAsType(source, R.id.butFBOEC5, "field 'butFBOEC5'", Button.class);
    // Five more buttons, butSteeringOIC1 to 5.
    target.butSteeringOIC1 = Utils.findRequiredViewAsType(source, R.id.butSteeringOIC1, "field 'butSteeringOIC1'", Button.class);
    target.butSteeringOIC2 = Utils.findRequiredViewAsType(source, R.id.butSteeringOIC2, "field 'butSteeringOIC2'", Button.class);
    target.butSteeringOIC3 = Utils.findRequiredViewAsType(source, R.id.butSteeringOIC3, "field 'butSteeringOIC3'", Button.class);
    target.butSteeringOIC4 = Utils.findRequiredViewAsType(source, R.id.butSteeringOIC4, "field 'butSteeringOIC4'", Button.class);
    target.butSteeringOIC5 = Utils.findRequiredViewAsType(source, R.id.butSteeringOIC5, "field 'butSteeringOIC5'", Button.class);
    // The only EditText bound here.
    target.etNOTyre = Utils.findRequiredViewAsType(source, R.id.etNOTyre, "field 'etNOTyre'", EditText.class);
    // A LinearLayout, a TextView and two ImageViews that share the NoOfSeats suffix.
    target.llNoOfSeats = Utils.findRequiredViewAsType(source, R.id.llNoOfSeats, "field 'llNoOfSeats'", LinearLayout.class);
    target.tvNoOfSeats = Utils.findRequiredViewAsType(source, R.id.tvNoOfSeats, "field 'tvNoOfSeats'", TextView.class);
    target.ivSelectNoOfSeats = Utils.findRequiredViewAsType(source, R.id.ivSelectNoOfSeats, "field 'ivSelectNoOfSeats'", ImageView.class);
    target.ivTickNoOfSeats = Utils.findRequiredViewAsType(source, R.id.ivTickNoOfSeats, "field 'ivTickNoOfSeats'", ImageView.class);
    // Five buttons, butTC1 to 5.
    target.butTC1 = Utils.findRequiredViewAsType(source, R.id.butTC1, "field 'butTC1'", Button.class);
    target.butTC2 = Utils.findRequiredViewAsType(source, R.id.butTC2, "field 'butTC2'", Button.class);
    target.butTC3 = Utils.findRequiredViewAsType(source, R.id.butTC3, "field 'butTC3'", Button.class);
    target.butTC4 = Utils.findRequiredViewAsType(source, R.id.butTC4, "field 'butTC4'", Button.class);
    target.butTC5 = Utils.findRequiredViewAsType(source, R.id.butTC5, "field 'butTC5'", Button.class);
    // Three pairs of buttons follow, ABS, AB and AW, each numbered 1 and 2.
    target.butABS1 = Utils.findRequiredViewAsType(source, R.id.butABS1, "field 'butABS1'", Button.class);
    target.butABS2 = Utils.findRequiredViewAsType(source, R.id.butABS2, "field 'butABS2'", Button.class);
    target.butAB1 = Utils.findRequiredViewAsType(source, R.id.butAB1, "field 'butAB1'", Button.class);
    target.butAB2 = Utils.findRequiredViewAsType(source, R.id.butAB2, "field 'butAB2'", Button.class);
    target.butAW1 = Utils.findRequiredViewAsType(source, R.id.butAW1, "field 'butAW1'", Button.class);
    target.butAW2 = Utils.findRequiredViewAsType(source, R.id.butAW2, "field 'butAW2'", Button.class);
    // The TR pair; the EC set below it has five buttons.
    target.butTR1 = Utils.findRequiredViewAsType(source, R.id.butTR1, "field 'butTR1'", Button.class);
    target.butTR2 = Utils.findRequiredViewAsType(source, R.id.butTR2, "field 'butTR2'", Button.class);
    target.butEC1 = Utils.findRequiredViewAsType(source, R.id.butEC1, "field 'butEC1'", Button.class);
    target.butEC2 = Utils.findRequiredViewAsType(source, R.id.butEC2, "field 'butEC2'", Button.class);
    target.butEC3 = Utils.findRequiredViewAsType(source, R.id.butEC3, "field 'butEC3'", Button.class);
    target.butEC4 = Utils.findRequiredViewAsType(source, R.id.butEC4, "field 'butEC4'", Button.class);
    target.butEC5 = Utils.findRequiredViewAsType(source, R.id.butEC5, "field 'butEC5'", Button.class);
    target.butI1 = Utils.findRequiredViewAsType(source, R.id.butI1, "field 'butI1'", Button.class);
    target.butI2 = Utils.findRequiredViewAsType(source, R.id.butI2, "field 'butI2'", Button.class);
    target.butI3 = Utils.findRequiredViewAsType(source, R.id.butI3, "field 'butI3'", Button.class);
    target.butCVC1 = Utils.findRequiredViewAsType(source, R.id.butCVC1, "field 'butCVC1'", Button.class);
    target.butCVC2 = Utils.findRequiredViewAsType(source, R.id.butCVC2, "field 'butCVC2'", Button.class);
    target.butCVC3 = Utils.findRequiredViewAsType(source, R.id.butCVC3, "field 'butCVC3'", Button.class);
    // Four buttons, butRC1 to 4.
    target.butRC1 = Utils.findRequiredViewAsType(source, R.id.butRC1, "field 'butRC1'", Button.class);
    target.butRC2 = Utils.findRequiredViewAsType(source, R.id.butRC2, "field 'butRC2'", Button.class);
    target.butRC3 = Utils.findRequiredViewAsType(source, R.id.butRC3, "field 'butRC3'", Button.class);
    target.butRC4 = Utils.findRequiredViewAsType(source, R.id.butRC4, "field 'butRC4'", Button.class);
    // The Hypo pair of buttons.
    target.butHypo1 = Utils.findRequiredViewAsType(source, R.id.butHypo1, "field 'butHypo1'", Button.class);
    target.butHypo2 = Utils.findRequiredViewAsType(source, R.id.butHypo2, "field 'butHypo2'", Button.class);
    // A LinearLayout and a button that share the HPABANK name.
    target.llHPABANK = Utils.findRequiredViewAsType(source, R.id.llHPABANK, "field 'llHPABANK'", LinearLayout.class);
    target.butHPABANK = Utils.findRequiredViewAsType(source, R.id.butHPABANK, "field 'butHPABANK'", Button.class);
    // Last of the 48 lookups.
    target.btnNext = Utils.findRequiredViewAsType(source, R.id.btnNext, "field 'btnNext'", Button.class);
  }

  @Override
  public void unbind() {
    // The target is read into a local before the field is cleared, so the views can still be
    // nulled on it below.
    EsskayStepThree4W target = this.target;
    // A second unbind, or one after the target was cleared, throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field the constructor set is nulled, in the same order, so the target keeps no
    // reference to the layout's views after unbind.
    target.butFBOEC1 = null;
    target.butFBOEC2 = null;
    target.butFBOEC3 = null;
    target.butFBOEC4 = null;
    target.butFBOEC5 = null;
    target.butSteeringOIC1 = null;
    target.butSteeringOIC2 = null;
    target.butSteeringOIC3 = null;
    target.butSteeringOIC4 = null;
    target.butSteeringOIC5 = null;
    target.etNOTyre = null;
    target.llNoOfSeats = null;
    target.tvNoOfSeats = null;
    target.ivSelectNoOfSeats = null;
    target.ivTickNoOfSeats = null;
    target.butTC1 = null;
    target.butTC2 = null;
    target.butTC3 = null;
    target.butTC4 = null;
    target.butTC5 = null;
    target.butABS1 = null;
    target.butABS2 = null;
    target.butAB1 = null;
    target.butAB2 = null;
    target.butAW1 = null;
    target.butAW2 = null;
    target.butTR1 = null;
    target.butTR2 = null;
    target.butEC1 = null;
    target.butEC2 = null;
    target.butEC3 = null;
    target.butEC4 = null;
    target.butEC5 = null;
    target.butI1 = null;
    target.butI2 = null;
    target.butI3 = null;
    target.butCVC1 = null;
    target.butCVC2 = null;
    target.butCVC3 = null;
    target.butRC1 = null;
    target.butRC2 = null;
    target.butRC3 = null;
    target.butRC4 = null;
    target.butHypo1 = null;
    target.butHypo2 = null;
    target.llHPABANK = null;
    target.butHPABANK = null;
    // Last of the 48; a field bound above but left out here would keep its view referenced from
    // the target.
    target.btnNext = null;
  }
}
