/*
 * Finds the tab layout and view pager by id in the inflated view, stores them in the fragment's
 * fields, and keeps the fragment so unbind can clear those fields again. unbind works once,
 * because the first call clears the target. A second call throws IllegalStateException.
 */
package co.in.telvotia.valuation.autoinspekt.quality.view;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.in.telvotia.valuation.autoinspekt.autoinspekt.R;

import com.google.android.material.tabs.TabLayout;

public class QCJobsParentFragment_ViewBinding implements Unbinder {
  private QCJobsParentFragment target;

  public QCJobsParentFragment_ViewBinding(QCJobsParentFragment target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout_qc, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager_qc, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    QCJobsParentFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
  }
}
