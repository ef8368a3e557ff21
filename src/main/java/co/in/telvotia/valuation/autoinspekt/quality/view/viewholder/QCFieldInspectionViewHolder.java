/*
 * Row holder for field-inspection leads, used for both pending and completed lists, that shows the
 * inspection type, prospect number and lead request number.
 */
package co.in.telvotia.valuation.autoinspekt.quality.view.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import co.in.telvotia.valuation.autoinspekt.autoinspekt.R;
import co.in.telvotia.valuation.autoinspekt.quality.model.QCLead;

public final class QCFieldInspectionViewHolder extends QCViewHolder {
    @BindView(R.id.textViewInspectionType)
    TextView textViewInspectionType;

    QCFieldInspectionViewHolder(View itemView, Context context) {
        super(itemView, context);
    }

    @Override
    public void bindViewData(QCLead qcLead) {
        textViewInspectionType.setText(qcLead.getFiInspectionType());
        // If updateCommonUI ran first, these lines replace its ID and registration text, and the
        // ID view gets the prospect number with no ID prefix.
        textViewId.setText(qcLead.getProspectNo());
        textViewRegNo.setText(qcLead.getLeadReqNo());
    }
}
