/*
 * Row holder for pending leads that are not field inspections. Its edit button opens the edit
 * screen for the bound lead through the QC controller.
 */
package co.in.telvotia.valuation.autoinspekt.quality.view.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;

import co.in.telvotia.valuation.autoinspekt.autoinspekt.R;
import co.in.telvotia.valuation.autoinspekt.quality.model.QCLead;

public final class QCPendingViewHolder extends QCViewHolder {
    @BindView(R.id.buttonEdit)
    Button buttonEdit;

    QCPendingViewHolder(View itemView, Context context) {
        super(itemView, context);
    }

    @Override
    public void bindViewData(QCLead qcLead) {
        // The button's own context is passed, not the stored one, when the edit screen is opened.
        buttonEdit.setOnClickListener(view -> qcController.navigateToEditScreen(qcLead, view.getContext()));
    }
}
