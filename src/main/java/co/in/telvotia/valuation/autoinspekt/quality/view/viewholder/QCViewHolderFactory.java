/*
 * Chooses and inflates the row holder for a QC list from the list's status and inspection type.
 * Approved and rejected lists each get one holder. Pending and completed lists get the
 * field-inspection holder when the inspection type is FI, and otherwise get their own holder. Each
 * holder is inflated with parent's context and is not attached to parent.
 */
package co.in.telvotia.valuation.autoinspekt.quality.view.viewholder;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import co.in.telvotia.valuation.autoinspekt.autoinspekt.R;
import co.in.telvotia.valuation.autoinspekt.bl.dal.vo.enums.InspectionType;
import co.in.telvotia.valuation.autoinspekt.quality.model.QCLeadsContext;

public class QCViewHolderFactory {
    private static final String TAG = QCViewHolderFactory.class.getSimpleName();

    /**
     * Returns null when the status matches no case or when creation throws, so callers get no
     * holder rather than an exception.
     */
    public QCViewHolder getViewHolder(QCLeadsContext qcLeadsContext, ViewGroup parent) {
        QCViewHolder qcViewHolder = null;
        try {
            // A null status makes this enum switch throw, and the catch below turns that into a
            // null result.
            switch (qcLeadsContext.getQCStatus()) {
                case APPROVED:
                    // Inflating with attachToRoot false leaves adding the row view to the
                    // RecyclerView.
                    qcViewHolder = new QCApprovedViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.recyclerview_qc_approved, parent, false), parent.getContext());
                    break;
                case PENDING:
                    // FI leads share one layout and one holder, whether pending or completed.
                    if (qcLeadsContext.getInspectionType() == InspectionType.FI) {
                        qcViewHolder = new QCFieldInspectionViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.recyclerview_qc_field_inspection, parent, false), parent.getContext());
                    } else {
                        qcViewHolder = new QCPendingViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.recyclerview_qc_pending, parent, false), parent.getContext());
                    }
                    break;
                case REJECTED:
                    qcViewHolder = new QCRejectedViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.recyclerview_qc_rejected, parent, false), parent.getContext());
                    break;
                case COMPLETED:
                    if (qcLeadsContext.getInspectionType() == InspectionType.FI) {
                        qcViewHolder = new QCFieldInspectionViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.recyclerview_qc_field_inspection, parent, false), parent.getContext());
                    } else {
                        qcViewHolder = new QCCompletedViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.recyclerview_qc_completed, parent, false), parent.getContext());
                    }
                    break;
            }
        } catch (Exception e) {
            Log.e(TAG, "Exception in while creating QCViewHolder instance from QCViewHolderFactory:: " + e.getMessage());
        }
        return qcViewHolder;
    }
}
