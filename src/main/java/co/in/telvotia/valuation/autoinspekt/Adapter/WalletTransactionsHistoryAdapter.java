/*
 * Shows wallet transactions as RecyclerView rows inflated from transaction_row_item, one for each
 * TransDetail in the caller's list. Binding fills in the reference, type, amount and date. It then
 * picks a round badge, an amount colour and a short badge label from the transaction type: red for
 * "TDS Deduction" and "Invoice", green for every other type.
 */
package co.in.telvotia.valuation.autoinspekt.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import co.in.telvotia.valuation.autoinspekt.autoinspekt.R;
import co.in.telvotia.valuation.autoinspekt.model.TransDetail;

import java.util.List;

public class WalletTransactionsHistoryAdapter extends RecyclerView.Adapter<WalletTransactionsHistoryAdapter.TransactionViewHolder> {
    List<TransDetail> list;
    Context context;

    class TransactionViewHolder extends RecyclerView.ViewHolder {
        TextView tvLeadRefId, tvTransactionType, tvTransactionAmount, tvTransactionDate, tvLeadCategory;
        ImageView ivImageRound;

        TransactionViewHolder(View itemView) {
            super(itemView);
            tvLeadRefId = (TextView) itemView.findViewById(R.id.tvLeadRefId);
            tvTransactionType = (TextView) itemView.findViewById(R.id.tvTransactionType);
            tvTransactionAmount = (TextView) itemView.findViewById(R.id.tvTransactionAmount);
            tvTransactionDate = (TextView) itemView.findViewById(R.id.tvTransactionDate);
            tvLeadCategory = (TextView) itemView.findViewById(R.id.tvVehicleCategory);
            // This id comes from the com.talmeria.patterns resources, not the app's own R.
            ivImageRound = (ImageView) itemView.findViewById(com.talmeria.patterns.R.id.image);
        }

    }

    public WalletTransactionsHistoryAdapter(Context context, List<TransDetail> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public TransactionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.transaction_row_item, parent, false);
        return new TransactionViewHolder(v);
    }

    @Override
    public void onBindViewHolder(TransactionViewHolder holder, int i) {
        TransDetail data = list.get(i);


        // An empty lead request number falls back to the invoice number, so rows without a lead
        // still show a reference.
        holder.tvLeadRefId.setText(data.getLead_reqno().equals("") ? data.getInvoice_no() : data.getLead_reqno());
        holder.tvTransactionType.setText(data.getTransaction_type());
        holder.tvTransactionAmount.setText(data.getAmount());
        holder.tvTransactionDate.setText(data.getBill_date());

        // The badge text is "TDS" for "TDS Deduction", "INV" for "Invoice", and otherwise the lead
        // request number cut to its first two characters. The type match is exact and
        // case-sensitive.
        String text = "";
        if (data.getTransaction_type().equals("TDS Deduction")) {
            holder.ivImageRound.setBackgroundResource(R.drawable.red_round);
            // Colours are read from the com.talmeria.aiviewcamera library's resources, not from
            // the app's own R.
            holder.tvTransactionAmount.setTextColor(context.getResources().getColor(com.talmeria.aiviewcamera.R.color.red));
            text = "TDS";


        } else if (data.getTransaction_type().equals("Invoice")) {
            holder.ivImageRound.setBackgroundResource(R.drawable.red_round);
            holder.tvTransactionAmount.setTextColor(context.getResources().getColor(com.talmeria.aiviewcamera.R.color.red));
            text = "INV";
        } else {
            // Other types use the lead number as the label: "RQ4821" becomes "RQ". A number of two
            // characters or fewer is shown whole, and an empty one leaves the label empty.
            text = data.getLead_reqno();
            int count = data.getLead_reqno().length();

            // Text of two characters or fewer is kept as it is; text shorter than two characters
            // would make substring(0, 2) throw.
            if (count > 2) {
                text = text.substring(0, 2);

            }
            holder.ivImageRound.setBackgroundResource(R.drawable.green_round);
            holder.tvTransactionAmount.setTextColor(context.getResources().getColor(com.talmeria.aiviewcamera.R.color.green));
        }


        holder.tvLeadCategory.setText(text);

    }

    @Override
    public int getItemCount() {
        return list.size();
    }


}
