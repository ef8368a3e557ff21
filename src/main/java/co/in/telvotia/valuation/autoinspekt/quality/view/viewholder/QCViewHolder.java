/*
 * Base row holder for the QC lead list. The constructor stores the context, creates a controller
 * for the row and binds its views. updateCommonUI fills the shared fields, and each subclass's
 * bindViewData adds its status-specific views and taps.
 */
package co.in.telvotia.valuation.autoinspekt.quality.view.viewholder;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.in.telvotia.valuation.autoinspekt.autoinspekt.R;
import co.in.telvotia.valuation.autoinspekt.quality.controller.QCController;
import co.in.telvotia.valuation.autoinspekt.quality.model.QCLead;

public abstract class QCViewHolder extends RecyclerView.ViewHolder {
    private static final String TAG = QCViewHolder.class.getSimpleName();
    protected final Context context;
    /**
     * Each holder builds its own controller, which the subclasses' listeners call.
     */
    QCController qcController;
    @BindView(R.id.textViewModelViewVariant)
    TextView textViewMakeModelVariant;
    @BindView(R.id.textViewRegNo)
    TextView textViewRegNo;
    @BindView(R.id.textViewId)
    TextView textViewId;
    @BindView(R.id.textViewNoOfStars)
    TextView textViewNoOfStars;
    @BindView(R.id.ratingBar)
    RatingBar ratingBar;
    @Nullable
    @BindView(R.id.buttonViewReport)
    Button buttonViewReport;

    QCViewHolder(View itemView, Context context) {
        super(itemView);
        this.context = context;
        qcController = new QCController();
        // ButterKnife picks the binding class for the runtime subclass, which also binds these
        // shared fields through its parent, so one call fills both levels.
        ButterKnife.bind(this, itemView);
    }

    public void updateCommonUI(QCLead qcLead) {
        try {
            textViewRegNo.setText(qcLead.getVehicalRegistrationNo());
            // A lead request number of 1024 shows as "ID 1024".
            textViewId.setText(String.format("ID %s", qcLead.getLeadReqNo()));

            textViewNoOfStars.setText(qcLead.getQcStar());
            // A non-numeric star value is logged and shown as zero stars, so the model text and
            // report listener below are still bound for this row.
            ratingBar.setRating(0);
            try {
                ratingBar.setRating(Float.parseFloat(qcLead.getQcStar()));
            } catch (NumberFormatException e) {
                Log.e(TAG, "QC star value invalid :: " + e.getMessage());
            }
            // This view and the report button are optional lookups and may be null for layouts
            // that lack them.
            if (textViewMakeModelVariant != null) {
                textViewMakeModelVariant.setText(String.format("%s %s %s", qcLead.getMakeName(), qcLead.getModelName(), qcLead.getVariantName()));
            }

            if (buttonViewReport != null) {
                buttonViewReport.setOnClickListener(view -> qcController.showReportLink(qcLead.getReportLink()));
            }
        } catch (Exception e) {
            // Any other failure stops the method at that step, and later fields keep whatever the
            // row showed before.
            Log.e(TAG, "QC leads listing failed :: " + e.getMessage());
        }
    }

    public abstract void bindViewData(QCLead qcLead);
}
