/*
 * Binds the pending row's edit button on top of the shared fields and clears it on unbind, then
 * lets the parent clear the shared fields.
 */
package co.in.telvotia.valuation.autoinspekt.quality.view.viewholder;

import android.view.View;
import android.widget.Button;

import butterknife.internal.Utils;

import co.in.telvotia.valuation.autoinspekt.autoinspekt.R;

public final class QCPendingViewHolder_ViewBinding extends QCViewHolder_ViewBinding {
  private QCPendingViewHolder target;

  public QCPendingViewHolder_ViewBinding(QCPendingViewHolder target, View source) {
    super(target, source);

    this.target = target;

    // This lookup is required, so a pending layout without buttonEdit fails here when the holder
    // is built.
    target.buttonEdit = Utils.findRequiredViewAsType(source, R.id.buttonEdit, "field 'buttonEdit'", Button.class);
  }

  @Override
  public void unbind() {
    QCPendingViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.buttonEdit = null;

    super.unbind();
  }
}
