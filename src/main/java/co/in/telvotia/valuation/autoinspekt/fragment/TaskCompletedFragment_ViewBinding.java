/*
 * Binds the fragment's dividerQC field to the TextView R.id.dividerAboveQCApproved inside the
 * inflated layout, and clears it again on unbind. Construction fails if that view is missing or is
 * not a TextView.
 */
package co.in.telvotia.valuation.autoinspekt.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.in.telvotia.valuation.autoinspekt.autoinspekt.R;

public class TaskCompletedFragment_ViewBinding implements Unbinder {
  private TaskCompletedFragment target;

  @UiThread
  public TaskCompletedFragment_ViewBinding(TaskCompletedFragment target, View source) {
    this.target = target;

    target.dividerQC = Utils.findRequiredViewAsType(source, R.id.dividerAboveQCApproved, "field 'dividerQC'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskCompletedFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any second unbind throw at the check above.
    this.target = null;

    target.dividerQC = null;
  }
}
