/*
 * Row holder for completed leads that shows report, send and download icons according to the
 * lead's flags, and routes taps on them to the QC controller.
 */
package co.in.telvotia.valuation.autoinspekt.quality.view.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import co.in.telvotia.valuation.autoinspekt.autoinspekt.R;
import co.in.telvotia.valuation.autoinspekt.quality.model.QCLead;

public final class QCCompletedViewHolder extends QCViewHolder {
    @BindView(R.id.imageViewDownload)
    ImageView imageViewDownload;
    @BindView(R.id.imageViewReport)
    ImageView imageViewReport;
    @BindView(R.id.imageViewSendReport)
    ImageView imageViewSendReport;

    QCCompletedViewHolder(View itemView, Context context) {
        super(itemView, context);
    }

    @Override
    public void bindViewData(QCLead qcLead) {
        // Any report-enabled value other than 1, such as 0 or 2, hides all three icons; only 1
        // shows report and send.
        if (qcLead.getReportEnabled() != 1) {
            imageViewDownload.setVisibility(View.GONE);
            imageViewReport.setVisibility(View.GONE);
            imageViewSendReport.setVisibility(View.GONE);
        } else {
            imageViewReport.setVisibility(View.VISIBLE);
            imageViewSendReport.setVisibility(View.VISIBLE);
            // Download appears only when auction status is also 1. Otherwise this method hides
            // it.
            if (qcLead.getAuctionStatus() == 1) {
                imageViewDownload.setVisibility(View.VISIBLE);
            } else {
                imageViewDownload.setVisibility(View.GONE);
            }
        }

        // Listeners are set on every bind, even for hidden icons, so a recycled row always acts on
        // the lead it now shows rather than on an earlier one.
        imageViewSendReport.setOnClickListener(view -> qcController.sendReportOnMail(qcLead));

        imageViewDownload.setOnClickListener(view -> qcController.downloadFile(qcLead));

        imageViewReport.setOnClickListener(view -> qcController.showReportLink(qcLead.getReportLink()));
    }
}
