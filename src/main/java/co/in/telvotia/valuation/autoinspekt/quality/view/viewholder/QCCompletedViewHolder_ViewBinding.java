/*
 * Binds and clears the three icon fields of the completed-lead row, on top of the shared row
 * fields handled by the parent binding.
 */
package co.in.telvotia.valuation.autoinspekt.quality.view.viewholder;

import android.view.View;
import android.widget.ImageView;

import butterknife.internal.Utils;

import co.in.telvotia.valuation.autoinspekt.autoinspekt.R;

public final class QCCompletedViewHolder_ViewBinding extends QCViewHolder_ViewBinding {
  private QCCompletedViewHolder target;

  public QCCompletedViewHolder_ViewBinding(QCCompletedViewHolder target, View source) {
    // The parent constructor runs first and binds the shared fields, so a missing shared view
    // fails before these icon lookups run.
    super(target, source);

    this.target = target;

    target.imageViewSendReport = Utils.findRequiredViewAsType(source, R.id.imageViewSendReport, "field 'imageViewSendReport'", ImageView.class);
    target.imageViewDownload = Utils.findRequiredViewAsType(source, R.id.imageViewDownload, "field 'imageViewDownload'", ImageView.class);
    target.imageViewReport = Utils.findRequiredViewAsType(source, R.id.imageViewReport, "field 'imageViewReport'", ImageView.class);
  }

  @Override
  public void unbind() {
    QCCompletedViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageViewSendReport = null;
    target.imageViewDownload = null;
    target.imageViewReport = null;

    // This class clears its own fields before the parent's, and the parent keeps its own separate
    // already-cleared check on its own target.
    super.unbind();
  }
}
