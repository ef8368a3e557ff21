/*
 * Row holder for approved leads. It binds no views of its own and its bindViewData does nothing,
 * so any row content comes from the base class's shared fields.
 */
package co.in.telvotia.valuation.autoinspekt.quality.view.viewholder;

import android.content.Context;
import android.view.View;

import co.in.telvotia.valuation.autoinspekt.quality.model.QCLead;

public final class QCApprovedViewHolder extends QCViewHolder {
    QCApprovedViewHolder(View itemView, Context context) {
        super(itemView, context);
    }

    @Override
    public void bindViewData(QCLead qcLead) {
        //nothing to bind here....
    }
}
