/*
 * Lists the freelancer's invoices and lets a pending one be approved or its document opened.
 * onStart registers the fragment with the approval controller and a separate subscriber with the
 * confirmation controller, then fetches on a new thread, and onStop unregisters both. A list
 * handed to onDataPublished replaces the shared invoices list on the UI thread, and the adapter
 * reads from that list. Approving runs the confirmation call on a worker thread. A "true" status
 * fetches the list again; any other status rebinds the rows, and the confirmation message is
 * toasted by the second subscriber.
 */
package co.in.telvotia.valuation.autoinspekt.mvc.view.invoiceapproval;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import co.in.telvotia.valuation.autoinspekt.autoinspekt.CompleteWebview;
import co.in.telvotia.valuation.autoinspekt.autoinspekt.R;
import co.in.telvotia.valuation.autoinspekt.bl.dal.vo.api.FreelancerBillConfirmationResponse;
import co.in.telvotia.valuation.autoinspekt.bl.dal.vo.api.FreelancerRegistrationInvoiceResponse;
import co.in.telvotia.valuation.autoinspekt.mvc.controller.invoiceapproval.InvoiceApprovalController;
import co.in.telvotia.valuation.autoinspekt.mvc.controller.invoiceapproval.InvoiceConfirmationController;

import com.talmeria.patterns.pub_sub.Subscriber;

import java.util.ArrayList;
import java.util.List;

/**
 * The freelancer's invoices (opened from the wallet): each with number, amount and date, a view
 * of the invoice document, and approval of an invoice not yet approved (bill_status 0). The calls
 * run off the main thread; results are shown on it.
 */
public class InvoiceApprovalFragment extends Fragment implements Subscriber<List<FreelancerRegistrationInvoiceResponse>, Void> {

    private final InvoiceApprovalController approvalController = new InvoiceApprovalController();
    private final InvoiceConfirmationController confirmationController = new InvoiceConfirmationController();
    /**
     * Kept in a field so the same object is registered and unregistered.
     */
    private final Subscriber<List<FreelancerBillConfirmationResponse>, Void> confirmationSubscriber = this::onInvoiceConfirmed;
    /**
     * Backing list for the adapter, read by position and size; it is changed only inside the
     * UI-thread runnable in onDataPublished, so binding never sees it half-filled.
     */
    private final List<FreelancerRegistrationInvoiceResponse> invoices = new ArrayList<>();
    /**
     * Created in onCreateView; onDataPublished and approve use it without a null check, so they
     * rely on the view having been created first.
     */
    private InvoiceAdapter adapter;
    private TextView tvNoInvoices;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_invoice_approval, container, false);
        tvNoInvoices = view.findViewById(R.id.tvNoInvoices);
        RecyclerView recyclerView = view.findViewById(R.id.recyclerViewInvoices);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        adapter = new InvoiceAdapter();
        recyclerView.setAdapter(adapter);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering before loadInvoices starts the fetch means a list published by that fetch
        // already has this subscriber to reach.
        approvalController.register(this);
        confirmationController.register(confirmationSubscriber);
        // Runs on every onStart, so coming back to the fragment refreshes the statuses after an
        // approval made elsewhere.
        loadInvoices();
    }

    @Override
    public void onStop() {
        approvalController.unregister(this);
        confirmationController.unregister(confirmationSubscriber);
        super.onStop();
    }

    private void loadInvoices() {
        // Nothing is read from the call here; the fragment takes the list in onDataPublished.
        new Thread(approvalController::getInvoicesForApproval).start();
    }

    @Override
    public void onDataPublished(List<FreelancerRegistrationInvoiceResponse> data, Void unused) {
        // A null activity means the fragment is detached; the list is then dropped rather than
        // posted.
        if (getActivity() == null) {
            return;
        }
        getActivity().runOnUiThread(() -> {
            // The whole list is replaced, not merged; null data counts as empty, so the "no
            // invoices" text becomes VISIBLE.
            invoices.clear();
            if (data != null) {
                invoices.addAll(data);
            }
            adapter.notifyDataSetChanged();
            tvNoInvoices.setVisibility(invoices.isEmpty() ? View.VISIBLE : View.GONE);
        });
    }

    private void approve(FreelancerRegistrationInvoiceResponse invoice) {
        new Thread(() -> {
            // Runs on the worker thread; the status must equal "true" exactly, so null or any
            // other string takes the not-approved branch.
            String status = confirmationController.getInvoicesConfirmation(invoice.getFreeBillingId());
            // an approved invoice changes its bill status: the list is read again
            if ("true".equals(status)) {
                // Called on this worker thread, so the new list arrives through onDataPublished
                // like the first load.
                approvalController.getInvoicesForApproval();
            } else {
                // not approved: the rows are bound again so the button can be pressed once more
                Activity activity = getActivity();
                if (activity != null) {
                    activity.runOnUiThread(adapter::notifyDataSetChanged);
                }
            }
        }).start();
    }

    private void onInvoiceConfirmed(List<FreelancerBillConfirmationResponse> data, Void unused) {
        // Null or empty replies are ignored; only the first element's message is shown.
        if (getActivity() == null || data == null || data.isEmpty()) {
            return;
        }
        String message = data.get(0).getInvoiceMessage();
        getActivity().runOnUiThread(() -> {
            // Context is checked again inside the runnable because the fragment can detach between
            // posting and running; a null message shows no toast.
            if (getContext() != null && message != null) {
                Toast.makeText(getContext(), message, Toast.LENGTH_LONG).show();
            }
        });
    }

    private void showInvoice(String url) {
        // CompleteWebview is given the document address under the extra key "url".
        Intent intent = new Intent(getActivity(), CompleteWebview.class);
        intent.putExtra("url", url);
        startActivity(intent);
    }

    private class InvoiceAdapter extends RecyclerView.Adapter<InvoiceViewHolder> {

        @NonNull
        @Override
        public InvoiceViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new InvoiceViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.invoice_row_item, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull InvoiceViewHolder holder, int position) {
            FreelancerRegistrationInvoiceResponse invoice = invoices.get(position);
            holder.tvInvoiceNo.setText(invoice.getInvoiceNumber());
            // A null amount is shown as an empty string instead of the text "null".
            holder.tvInvoiceAmount.setText(invoice.getInvoiceAmount() == null ? "" : String.valueOf(invoice.getInvoiceAmount()));
            holder.tvInvoiceDate.setText(invoice.getInvoiceDate());
            // Only billing status 0 counts as pending; any other value shows the approved label
            // and hides the approve button.
            boolean pending = invoice.getBillingStatus() == 0;
            holder.tvInvoiceStatus.setText(pending ? R.string.invoice_pending : R.string.invoice_approved);
            holder.btApproveInvoice.setVisibility(pending ? View.VISIBLE : View.GONE);
            holder.btApproveInvoice.setOnClickListener(v -> {
                // Disabling the button at once keeps a second tap from starting another
                // confirmation while the first is running.
                v.setEnabled(false);
                approve(invoice);
            });
            // Set on every bind because holders are recycled: a button disabled for one invoice
            // would otherwise stay disabled when the holder shows another invoice.
            holder.btApproveInvoice.setEnabled(true);
            // The view button appears only for a non-null, non-empty URL.
            boolean hasDocument = invoice.getInvoiceURL() != null && !invoice.getInvoiceURL().isEmpty();
            holder.btViewInvoice.setVisibility(hasDocument ? View.VISIBLE : View.GONE);
            holder.btViewInvoice.setOnClickListener(v -> showInvoice(invoice.getInvoiceURL()));
        }

        @Override
        public int getItemCount() {
            return invoices.size();
        }
    }

    private static class InvoiceViewHolder extends RecyclerView.ViewHolder {
        final TextView tvInvoiceNo, tvInvoiceAmount, tvInvoiceDate, tvInvoiceStatus;
        final Button btViewInvoice, btApproveInvoice;

        InvoiceViewHolder(View view) {
            super(view);
            tvInvoiceNo = view.findViewById(R.id.tvInvoiceNo);
            tvInvoiceAmount = view.findViewById(R.id.tvInvoiceAmount);
            tvInvoiceDate = view.findViewById(R.id.tvInvoiceDate);
            tvInvoiceStatus = view.findViewById(R.id.tvInvoiceStatus);
            btViewInvoice = view.findViewById(R.id.btViewInvoice);
            btApproveInvoice = view.findViewById(R.id.btApproveInvoice);
        }
    }
}
