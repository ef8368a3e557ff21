/*
 * Binds the rejected row's prospect-number and edit buttons after the parent has bound the shared
 * fields. On unbind it clears both before the parent clears its own.
 */
package co.in.telvotia.valuation.autoinspekt.quality.view.viewholder;

import android.view.View;
import android.widget.Button;

import butterknife.internal.Utils;

import co.in.telvotia.valuation.autoinspekt.autoinspekt.R;

public final class QCRejectedViewHolder_ViewBinding extends QCViewHolder_ViewBinding {
  private QCRejectedViewHolder target;

  public QCRejectedViewHolder_ViewBinding(QCRejectedViewHolder target, View source) {
    super(target, source);

    this.target = target;

    // Both ids are required, so the rejected layout must contain both buttons or construction
    // fails.
    target.buttonProspectNumber = Utils.findRequiredViewAsType(source, R.id.buttonProspectNumber, "field 'buttonProspectNumber'", Button.class);
    target.buttonEdit = Utils.findRequiredViewAsType(source, R.id.buttonEdit, "field 'buttonEdit'", Button.class);
  }

  @Override
  public void unbind() {
    QCRejectedViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.buttonProspectNumber = null;
    target.buttonEdit = null;

    super.unbind();
  }
}
