/*
 * Links ValuationStepTwo3wp's tvPsgCpty3WpDivider field to the TextView with that id in the source
 * view. unbind clears the field once.
 */
package co.in.telvotia.valuation.autoinspekt.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.in.telvotia.valuation.autoinspekt.autoinspekt.R;

public class ValuationStepTwo3wp_ViewBinding implements Unbinder {
  private ValuationStepTwo3wp target;

  @UiThread
  public ValuationStepTwo3wp_ViewBinding(ValuationStepTwo3wp target, View source) {
    this.target = target;

    // Fails with an error naming the field if the id is missing or the view is not a TextView.
    target.tvPsgCpty3WpDivider = Utils.findRequiredViewAsType(source, R.id.tvPsgCpty3WpDivider, "field 'tvPsgCpty3WpDivider'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ValuationStepTwo3wp target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPsgCpty3WpDivider = null;
  }
}
