/*
 * Lists QC leads in a RecyclerView, one row per lead in list order. QCViewHolderFactory creates
 * each row from the leads context, and two calls on the holder fill it with the lead at that
 * position.
 */
package co.in.telvotia.valuation.autoinspekt.quality.view;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import co.in.telvotia.valuation.autoinspekt.quality.enums.QCDisplayPeriod;
import co.in.telvotia.valuation.autoinspekt.quality.model.QCLead;
import co.in.telvotia.valuation.autoinspekt.quality.model.QCLeadsContext;
import co.in.telvotia.valuation.autoinspekt.quality.view.viewholder.QCViewHolder;
import co.in.telvotia.valuation.autoinspekt.quality.view.viewholder.QCViewHolderFactory;

import java.util.List;

public class QCLeadsListingRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private QCDisplayPeriod displayPeriod;
    private final List<QCLead> data;
    private final QCLeadsContext context;

    private QCViewHolder mQCViewHolder;

    QCLeadsListingRecyclerViewAdapter(final QCDisplayPeriod period, final List<QCLead> data, QCLeadsContext context) {
        displayPeriod = period;
        this.data = data;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored, so every row uses the holder the factory picks for the context.
        // mQCViewHolder keeps only the most recently created holder.
        mQCViewHolder = new QCViewHolderFactory().getViewHolder(context, parent);
        return mQCViewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Bind to the holder being recycled, not the most recently created one
        QCViewHolder qcViewHolder = (QCViewHolder) holder;
        // Common fields are filled first, then the lead-specific data, both from the same lead.
        qcViewHolder.updateCommonUI(data.get(position));
        qcViewHolder.bindViewData(data.get(position));
    }

    @Override
    public int getItemCount() {
        // The row count is the list size, so data must be non-null.
        return data.size();
    }

}
