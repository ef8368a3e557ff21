/*
 * Connects a fragment's layout to its view fields and later releases them. The constructor looks
 * up each field's view by resource id inside source and stores it on target. unbind then nulls the
 * same fields, so the fragment holds no references to the old view hierarchy. The constructor must
 * run against an inflated layout before the fields are read, and unbind may run only once per
 * instance.
 */
package co.in.telvotia.valuation.autoinspekt.quality.view;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.in.telvotia.valuation.autoinspekt.autoinspekt.R;

/**
 * One instance serves one fragment and one inflated view, and its target field also records
 * whether the binding is still live.
 */
public class QCTaskCompletedFragment_ViewBinding implements Unbinder {
  private QCTaskCompletedFragment target;

  /**
   * Every lookup here is required: a missing id, or a view that is not of the stated class, makes
   * ButterKnife throw, and the quoted string names the field in that error.
   */
  public QCTaskCompletedFragment_ViewBinding(QCTaskCompletedFragment target, View source) {
    this.target = target;

    target.etNoOfReportsSubmitted = Utils.findRequiredViewAsType(source, R.id.editTextReportsSubmitted, "field 'etNoOfReportsSubmitted'", EditText.class);
    target.editTextQCApproved = Utils.findRequiredViewAsType(source, R.id.editTextQCApproved, "field 'editTextQCApproved'", EditText.class);
    target.editTextFStarReport = Utils.findRequiredViewAsType(source, R.id.editTextFiveStarReport, "field 'editTextFStarReport'", EditText.class);
    target.textViewQCRejected = Utils.findRequiredViewAsType(source, R.id.tvQCRejected, "field 'textViewQCRejected'", TextView.class);
    target.textViewQCPending = Utils.findRequiredViewAsType(source, R.id.tvQCPending, "field 'textViewQCPending'", TextView.class);
    target.linLayQCRejected = Utils.findRequiredViewAsType(source, R.id.llQCRejected, "field 'linLayQCRejected'", LinearLayout.class);
    target.linLayQCPending = Utils.findRequiredViewAsType(source, R.id.llQCPending, "field 'linLayQCPending'", LinearLayout.class);
    target.linLayFiveStarReport = Utils.findRequiredViewAsType(source, R.id.llFiveStarReport, "field 'linLayFiveStarReport'", LinearLayout.class);
    target.linLayQCApproved = Utils.findRequiredViewAsType(source, R.id.llQCApproved, "field 'linLayQCApproved'", LinearLayout.class);
    target.linLayReportCompleted = Utils.findRequiredViewAsType(source, R.id.llReportCompleted, "field 'linLayReportCompleted'", LinearLayout.class);
    target.linLayFooter = Utils.findRequiredViewAsType(source, R.id.llFooter, "field 'linLayFooter'", LinearLayout.class);
    target.tvMonth = Utils.findRequiredViewAsType(source, R.id.tvMonth, "field 'tvMonth'", TextView.class);
    target.tvYear = Utils.findRequiredViewAsType(source, R.id.tvYear, "field 'tvYear'", TextView.class);
    // The progress bar and percent ids do not follow the field names' order. circularProgressbar1
    // feeds the approved bar and circularProgressbar the submitted one, while tv, tv1 and tv2 pair
    // with the submitted, approved and rejected text, so keep the layout and the fields in step
    // when renaming.
    target.circularProgressbarApproved = Utils.findRequiredViewAsType(source, R.id.circularProgressbar1, "field 'circularProgressbarApproved'", ProgressBar.class);
    target.circularProgressbarSubmitted = Utils.findRequiredViewAsType(source, R.id.circularProgressbar, "field 'circularProgressbarSubmitted'", ProgressBar.class);
    target.circularProgressbarRejected = Utils.findRequiredViewAsType(source, R.id.circularProgressbar2, "field 'circularProgressbarRejected'", ProgressBar.class);
    target.textViewSubmittedPercent = Utils.findRequiredViewAsType(source, R.id.tv, "field 'textViewSubmittedPercent'", TextView.class);
    target.textViewApprovedPercent = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'textViewApprovedPercent'", TextView.class);
    target.textViewRejectedPercent = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'textViewRejectedPercent'", TextView.class);
    target.imageViewPrevious = Utils.findRequiredViewAsType(source, R.id.imgPrev, "field 'imageViewPrevious'", ImageView.class);
    target.imageViewNext = Utils.findRequiredViewAsType(source, R.id.imgNext, "field 'imageViewNext'", ImageView.class);
    target.textViewQCApproved = Utils.findRequiredViewAsType(source, R.id.tvQCApproved, "field 'textViewQCApproved'", TextView.class);
    target.spinnerInspectionType = Utils.findRequiredViewAsType(source, R.id.spinnerInspectionType, "field 'spinnerInspectionType'", Spinner.class);
    target.linLaySelectInspectionType = Utils.findRequiredViewAsType(source, R.id.linLaySelectInspectionType, "field 'linLaySelectInspectionType'", LinearLayout.class);
    // Found as a plain View with no type check, so any view class under this id is accepted.
    target.viewDivider = Utils.findRequiredView(source, R.id.dividerAboveQCApproved, "field 'viewDivider'");
  }

  @Override
  public void unbind() {
    // Copying target into a local before clearing the field lets the rest of the method null the
    // views, while a second unbind sees null and throws.
    QCTaskCompletedFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // This list covers every field the constructor set, so each binding added above needs a
    // matching line here.
    target.etNoOfReportsSubmitted = null;
    target.editTextQCApproved = null;
    target.editTextFStarReport = null;
    target.textViewQCRejected = null;
    target.textViewQCPending = null;
    target.linLayQCRejected = null;
    target.linLayQCPending = null;
    target.linLayFiveStarReport = null;
    target.linLayQCApproved = null;
    target.linLayReportCompleted = null;
    target.linLayFooter = null;
    target.tvMonth = null;
    target.tvYear = null;
    target.circularProgressbarApproved = null;
    target.circularProgressbarSubmitted = null;
    target.circularProgressbarRejected = null;
    target.textViewSubmittedPercent = null;
    target.textViewApprovedPercent = null;
    target.textViewRejectedPercent = null;
    target.imageViewPrevious = null;
    target.imageViewNext = null;
    target.textViewQCApproved = null;
    target.spinnerInspectionType = null;
    target.linLaySelectInspectionType = null;
    target.viewDivider = null;
  }
}
