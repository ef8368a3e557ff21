/*
 * Binds the inspection-type text view for the field-inspection row after the parent binding has
 * filled the shared fields. On unbind it clears that view before handing over to the parent.
 */
package co.in.telvotia.valuation.autoinspekt.quality.view.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import co.in.telvotia.valuation.autoinspekt.autoinspekt.R;

public final class QCFieldInspectionViewHolder_ViewBinding extends QCViewHolder_ViewBinding {
  private QCFieldInspectionViewHolder target;

  public QCFieldInspectionViewHolder_ViewBinding(QCFieldInspectionViewHolder target, View source) {
    super(target, source);

    this.target = target;

    target.textViewInspectionType = Utils.findRequiredViewAsType(source, R.id.textViewInspectionType, "field 'textViewInspectionType'", TextView.class);
  }

  @Override
  public void unbind() {
    QCFieldInspectionViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // A second unbind on this object throws here, before reaching the parent.
    this.target = null;

    target.textViewInspectionType = null;

    super.unbind();
  }
}
