/*
 * Binds the tvPsgCpty3WpDivider TextView of ValuationStepTwo3wp by id from the inflated layout and
 * releases it on unbind; a missing or mistyped view makes binding fail.
 */
package co.in.telvotia.valuation.autoinspekt.fragment.steptwo;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.in.telvotia.valuation.autoinspekt.autoinspekt.R;

public class ValuationStepTwo3wp_ViewBinding implements Unbinder {
  private ValuationStepTwo3wp target;

  public ValuationStepTwo3wp_ViewBinding(ValuationStepTwo3wp target, View source) {
    this.target = target;

    target.tvPsgCpty3WpDivider = Utils.findRequiredViewAsType(source, R.id.tvPsgCpty3WpDivider, "field 'tvPsgCpty3WpDivider'", TextView.class);
  }

  @Override
  public void unbind() {
    ValuationStepTwo3wp target = this.target;
    // Clearing target first makes a repeated unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPsgCpty3WpDivider = null;
  }
}
