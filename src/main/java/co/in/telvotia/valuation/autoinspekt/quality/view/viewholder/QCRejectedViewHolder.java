/*
 * Row holder for rejected leads, with an edit button and a prospect-number button whose visibility
 * the QC controller decides for each lead.
 */
package co.in.telvotia.valuation.autoinspekt.quality.view.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;

import co.in.telvotia.valuation.autoinspekt.autoinspekt.R;
import co.in.telvotia.valuation.autoinspekt.quality.model.QCLead;

public final class QCRejectedViewHolder extends QCViewHolder {
    @BindView(R.id.buttonProspectNumber)
    Button buttonProspectNumber;
    @BindView(R.id.buttonEdit)
    Button buttonEdit;

    QCRejectedViewHolder(View itemView, Context context) {
        super(itemView, context);
    }

    @Override
    public void bindViewData(QCLead qcLead) {
        // Visibility is set both ways on every bind, so a recycled row never keeps the state of
        // its previous lead.
        if (qcController.showProspectNuberDialogOrNot(qcLead, context)) {
            buttonProspectNumber.setVisibility(View.VISIBLE);
        } else {
            buttonProspectNumber.setVisibility(View.GONE);
        }
        // Both listeners are reset on each bind. The prospect dialog uses the stored context,
        // while edit uses the button's context.
        buttonProspectNumber.setOnClickListener(view -> qcController.showAddProspectNumberDialog(qcLead, context));
        buttonEdit.setOnClickListener(view -> qcController.navigateToEditScreen(qcLead, view.getContext()));
    }
}
