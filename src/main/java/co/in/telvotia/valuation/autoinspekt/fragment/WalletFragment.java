/*
 * Shows a wallet summary: the last deposit, amounts earned, paid and still owed, TDS deducted and
 * cases completed. Created without a response, it only sends a WalletDetails request with an empty
 * body. Created with the reply JSON, it fills the views in onCreateView and links the history and
 * invoice-approval rows to their screens through WebServicesCall.fragmentLoad. ButterKnife binds
 * two of the labels, the rest are looked up directly, and the binding is released in onDestroy.
 */
package co.in.telvotia.valuation.autoinspekt.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import co.in.telvotia.valuation.autoinspekt.autoinspekt.R;
import co.in.telvotia.valuation.autoinspekt.mvc.view.invoiceapproval.InvoiceApprovalFragment;
import co.in.telvotia.valuation.autoinspekt.util.WebServicesCall;

import org.json.JSONObject;

public class WalletFragment extends Fragment {

    private static final String TAG = WalletFragment.class.getSimpleName();

    /**
     * Only the one-argument constructor sets this. When the framework recreates the fragment it
     * uses the no-argument constructor, so this is null and the details are requested again.
     */
    private JSONObject jsonResponse;
    private Unbinder unbinder;

    @BindView(R.id.tvTDSDeducted)
    TextView tvTDSDeducted;
    @BindView(R.id.tvTotalCasesCompleted)
    TextView tvTotalCasesCompleted;

    public WalletFragment(JSONObject response) {
        jsonResponse = response;
    }

    public WalletFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.wallet_fragment, container, false);
        unbinder = ButterKnife.bind(this, rootView);

        // With no data yet, the WalletDetails request is sent and the fields keep the values set
        // in the layout.
        if (jsonResponse == null) {
            WebServicesCall.webCall(getActivity(), getContext(), new JSONObject(), "WalletDetails");
        } else {
            try {

                TextView tvTransactionId = rootView.findViewById(R.id.tvTransactionId);
                TextView tvTransactionDate = rootView.findViewById(R.id.tvTransactionDate);
                TextView tvDepositedAmount = rootView.findViewById(R.id.tvDepositedAmount);
                TextView tvTotalAmountEarned = rootView.findViewById(R.id.tvTotalAmountEarned);
                TextView tvAmountPaidTillDate = rootView.findViewById(R.id.tvAmountPaidTillDate);
                TextView tvAmountTobePaid = rootView.findViewById(R.id.tvAmountTobePaid);

                // Each value defaults to an empty string, so a missing key shows as a blank; for
                // example, no sec_transaction_no gives "Txn No : ".
                String transNumber = "", transDate = "", transMode = "", depositedAmount = "",
                        totalEarned = "", paidAmount = "", toBeAmount = "";

                if (jsonResponse.has("sec_transaction_no")) {
                    transNumber = jsonResponse.getString("sec_transaction_no");
                }
                if (jsonResponse.has("sec_transaction_date")) {
                    transDate = jsonResponse.getString("sec_transaction_date");
                }
                if (jsonResponse.has("sec_transaction_mode")) {
                    transMode = jsonResponse.getString("sec_transaction_mode");
                }
                if (jsonResponse.has("deposit_amount")) {
                    depositedAmount = jsonResponse.getString("deposit_amount");
                }

                // Unlike the top-level keys, wallet_balance is required. If it is absent, the
                // catch below is reached before any amount or transaction field is set or any
                // click listener is attached, and those views stay as inflated.
                JSONObject walletBalance = jsonResponse.getJSONObject("wallet_balance");

                if (walletBalance.has("total_amount")) {
                    totalEarned = walletBalance.getString("total_amount");
                }
                if (walletBalance.has("paid_amount")) {
                    paidAmount = walletBalance.getString("paid_amount");
                }
                if (walletBalance.has("un_paid_amount")) {
                    toBeAmount = walletBalance.getString("un_paid_amount");
                }
                // The TDS amount and case count go straight to the ButterKnife-bound views rather
                // than through local strings.
                if (walletBalance.has("tds_cal_amount")) {
                    tvTDSDeducted.setText(walletBalance.getString("tds_cal_amount"));
                }
                if (walletBalance.has("no_of_cases")) {
                    tvTotalCasesCompleted.setText(walletBalance.getString("no_of_cases"));
                }

                tvTransactionId.setText(String.format("Txn No : %s", transNumber));
                tvTransactionDate.setText(String.format("Date : %s", transDate));
                tvDepositedAmount.setText(depositedAmount);
                tvTotalAmountEarned.setText(totalEarned);
                tvAmountPaidTillDate.setText(paidAmount);
                tvAmountTobePaid.setText(toBeAmount);

                // Each tap builds a new fragment and lets WebServicesCall.fragmentLoad show it.
                rootView.findViewById(R.id.rlTransactionsHistory).setOnClickListener(view ->
                        WebServicesCall.fragmentLoad(new WalletTransactionsHistoryFragment()));

                rootView.findViewById(R.id.rlApproveInvoice).setOnClickListener(view ->
                        WebServicesCall.fragmentLoad(new InvoiceApprovalFragment()));
            } catch (Exception e) {
                Log.e(TAG, "onCreateView: " + e.getMessage());
            }
        }

        return rootView;

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the views bound in onCreateView. unbinder is assigned only there, so this
        // relies on the view having been created.
        unbinder.unbind();
    }
}
