/*
 * Lists wallet transactions for a chosen period: today, week, month or year. Without data,
 * onCreateView requests WalletTransactions from yesterday through today; with a JSON array, it
 * decodes TransDetail items with Gson and shows them in the RecyclerView. Tapping the date label
 * opens a popup menu, and each choice sends a new request whose start date comes from getPreDate
 * and end date from getDate. The chosen label is kept in the static spinnerTitle, so every
 * instance shares it and each new view shows it.
 */
package co.in.telvotia.valuation.autoinspekt.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.PopupMenu;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import co.in.telvotia.valuation.autoinspekt.Adapter.WalletTransactionsHistoryAdapter;
import co.in.telvotia.valuation.autoinspekt.autoinspekt.R;
import co.in.telvotia.valuation.autoinspekt.model.TransDetail;
import co.in.telvotia.valuation.autoinspekt.util.UtilMethods;
import co.in.telvotia.valuation.autoinspekt.util.WebServicesCall;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

public class WalletTransactionsHistoryFragment extends Fragment {
    String TAG = this.getClass().getSimpleName();
    RecyclerView recyclerView;
    static String spinnerTitle = "TODAY";
    private JSONArray jsonResponse;
    private TextView selectDate;
    Activity activity;
    Context context;

    public WalletTransactionsHistoryFragment() {
    }

    /**
     * Used when the transactions are already fetched; Gson maps each object in the array onto
     * TransDetail's fields by name.
     */
    public WalletTransactionsHistoryFragment(JSONArray response) {
        jsonResponse = response;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.wallet_fragment_transactions, container, false);
        activity = getActivity();
        context = getContext();

        initView(view);

        // The range sent on first load is the same one the TODAY option sends.
        if (jsonResponse == null) {
            WebServicesCall.webCall(activity, context,
                    getJson(getPreDate("DAY"), getDate("DAY")), "WalletTransactions");

        } else {
            Log.i(TAG, "onCreateView: " + jsonResponse.toString());
            // The anonymous TypeToken subclass preserves the generic ArrayList<TransDetail> type,
            // so Gson builds typed elements rather than maps.
            Type type = new TypeToken<ArrayList<TransDetail>>() {
            }.getType();
            // Gson reads the array's string form; an empty array gives an empty list and an empty
            // screen.
            List<TransDetail> transDetailList = new Gson().fromJson(jsonResponse.toString(), type);
            Log.i(TAG, "onCreateView: " + transDetailList.size());
            WalletTransactionsHistoryAdapter walletTransactionsHistoryAdapterAdapter = new WalletTransactionsHistoryAdapter(getContext(), transDetailList);

            recyclerView.setHasFixedSize(true);
            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));
            recyclerView.setItemAnimator(new DefaultItemAnimator());
            recyclerView.setAdapter(walletTransactionsHistoryAdapterAdapter);
        }
        return view;
    }

    public void initView(View view) {
        recyclerView = view.findViewById(R.id.recyclerViewTransactions);
        selectDate = view.findViewById(R.id.tvSelectDate);
        selectDate.setOnClickListener(v -> showPopupMenu(v));
        // The label comes from the static spinnerTitle, so a choice made on an earlier instance
        // shows here.
        selectDate.setText(spinnerTitle);
    }

    private void showPopupMenu(View v) {
        // The popup is anchored to the tapped label, centred, and its items come from
        // transaction_options.
        PopupMenu popup = new PopupMenu(v.getContext(), v, Gravity.CENTER);
        popup.getMenuInflater().inflate(R.menu.transaction_options, popup.getMenu());
        // Every tap stores the title first. Only the four known titles update the label and send a
        // request; any other title changes spinnerTitle alone.
        popup.setOnMenuItemClickListener(menuItem -> {
            spinnerTitle = menuItem.getTitle() + "";
            switch (menuItem.getTitle() + "") {
                case "TODAY":
                    selectDate.setText("TODAY");
                    WebServicesCall.webCall(activity, context,
                            getJson(getPreDate("DAY"), getDate("DAY")), "WalletTransactions");

                    break;
                case "WEEK":
                    selectDate.setText("WEEK");
                    WebServicesCall.webCall(activity, context,
                            getJson(getPreDate("WEEK"), getDate("DAY")), "WalletTransactions");

                    break;
                case "MONTH":
                    selectDate.setText("MONTH");
                    WebServicesCall.webCall(activity, context,
                            getJson(getPreDate("MONTH"), getDate("DAY")), "WalletTransactions");

                    break;
                case "YEAR":
                    selectDate.setText("YEAR");
                    WebServicesCall.webCall(activity, context,
                            getJson(getPreDate("YEAR"), getDate("DAY")), "WalletTransactions");

                    break;
            }

            return false;
        });
        popup.show();
    }

    /**
     * Builds {"start_date": preDate, "end_date": date} from the two strings as given.
     */
    private JSONObject getJson(String preDate, String date) {
        JSONObject json = new JSONObject();
        try {
            json.put("start_date", preDate);
            json.put("end_date", date);

        } catch (Exception e) {
            Log.i(TAG, "getJson: ");
        }
        return json;
    }

    /**
     * dateType is only logged, so every period ends at the current date from UtilMethods.
     */
    private String getDate(String dateType) {
        String date = "";
        Log.i(TAG, "getDate: " + dateType);
        date = UtilMethods.Companion.getDate();
        return date;
    }

    /**
     * Subtracts 1, 7, 30 or 365 days from now and formats the result as yyyy-MM-dd; MONTH, for
     * example, goes back 30 days rather than one calendar month. Any other type returns the
     * UtilMethods date unchanged.
     */
    private String getPreDate(String dateType) {
        String date = UtilMethods.Companion.getDate();
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        switch (dateType) {
            case "DAY":
                calendar.add(Calendar.DATE, -1);
                date = df.format(calendar.getTime());
                break;
            case "WEEK":
                calendar.add(Calendar.DATE, -7);
                date = df.format(calendar.getTime());
                break;
            case "MONTH":
                calendar.add(Calendar.DATE, -30);
                date = df.format(calendar.getTime());
                break;
            case "YEAR":
                calendar.add(Calendar.DATE, -365);
                date = df.format(calendar.getTime());
                break;
        }
        return date;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Puts the shared label back to TODAY so the next instance starts from the default.
        spinnerTitle = "TODAY";

    }
}
