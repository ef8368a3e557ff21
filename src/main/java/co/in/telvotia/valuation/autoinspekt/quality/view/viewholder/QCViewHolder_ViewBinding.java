/*
 * Binds and clears the row fields shared by every QC holder. The subclass bindings call this
 * constructor first and this unbind last.
 */
package co.in.telvotia.valuation.autoinspekt.quality.view.viewholder;

import android.view.View;
import android.widget.Button;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.in.telvotia.valuation.autoinspekt.autoinspekt.R;

public class QCViewHolder_ViewBinding implements Unbinder {
  private QCViewHolder target;

  public QCViewHolder_ViewBinding(QCViewHolder target, View source) {
    this.target = target;

    // Optional lookups leave the field null when the layout lacks the id, which is why
    // updateCommonUI checks these two fields; the four required lookups throw instead.
    target.textViewMakeModelVariant = Utils.findOptionalViewAsType(source, R.id.textViewModelViewVariant, "field 'textViewMakeModelVariant'", TextView.class);
    target.textViewRegNo = Utils.findRequiredViewAsType(source, R.id.textViewRegNo, "field 'textViewRegNo'", TextView.class);
    target.textViewId = Utils.findRequiredViewAsType(source, R.id.textViewId, "field 'textViewId'", TextView.class);
    target.textViewNoOfStars = Utils.findRequiredViewAsType(source, R.id.textViewNoOfStars, "field 'textViewNoOfStars'", TextView.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'ratingBar'", RatingBar.class);
    target.buttonViewReport = Utils.findOptionalViewAsType(source, R.id.buttonViewReport, "field 'buttonViewReport'", Button.class);
  }

  @Override
  public void unbind() {
    QCViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // A second call throws at the guard above, since target is already null.
    this.target = null;

    target.textViewMakeModelVariant = null;
    target.textViewRegNo = null;
    target.textViewId = null;
    target.textViewNoOfStars = null;
    target.ratingBar = null;
    // After this the holder's view fields are null and must not be read.
    target.buttonViewReport = null;
  }
}
