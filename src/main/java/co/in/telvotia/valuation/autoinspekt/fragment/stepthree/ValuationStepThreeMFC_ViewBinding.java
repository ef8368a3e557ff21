/*
 * Binds the RecyclerView and next button of ValuationStepThreeMFC to views found by id in the
 * inflated layout, and clears them on unbind. findRequiredViewAsType fails if a view is missing or
 * has another type.
 */
package co.in.telvotia.valuation.autoinspekt.fragment.stepthree;

import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.in.telvotia.valuation.autoinspekt.autoinspekt.R;

public class ValuationStepThreeMFC_ViewBinding implements Unbinder {
  private ValuationStepThreeMFC target;

  public ValuationStepThreeMFC_ViewBinding(ValuationStepThreeMFC target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.btnNext = Utils.findRequiredViewAsType(source, R.id.btnNext1, "field 'btnNext'", Button.class);
  }

  @Override
  public void unbind() {
    ValuationStepThreeMFC target = this.target;
    // target is nulled before the fields, so a second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.btnNext = null;
  }
}
