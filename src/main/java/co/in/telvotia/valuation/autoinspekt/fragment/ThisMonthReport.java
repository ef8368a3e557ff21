/*
 * Shows a fixed list of sample rows in a RecyclerView instead of reading any response. initView
 * stores static references to the activity, context, fragment manager and parent fragment. It then
 * binds the static list to a MyQcAdapter, attaches a touch listener with empty handlers and calls
 * prepareQcData, which fills the list and refreshes the adapter.
 */
package co.in.telvotia.valuation.autoinspekt.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import co.in.telvotia.valuation.autoinspekt.Adapter.MyQcAdapter;
import co.in.telvotia.valuation.autoinspekt.autoinspekt.R;
import co.in.telvotia.valuation.autoinspekt.listener.RecyclerTouchListener;
import co.in.telvotia.valuation.autoinspekt.model.MyQc;

import java.util.ArrayList;
import java.util.List;

public class ThisMonthReport extends Fragment {

    /**
     * Not replaced in initView, so one list instance is shared by every adapter built here. The
     * clear in prepareQcData keeps it from growing with each new view.
     */
    private static List<MyQc> myQcList = new ArrayList<>();
    private static MyQcAdapter qcAdapter;
    String TAG = this.getClass().getSimpleName();
    public static Activity activity;
    public static FragmentManager fragmentM;
    public static Context context;
    public static Fragment fragment;

    /**
     * The framework recreates fragments through a public no-argument constructor, so one must
     * exist.
     */
    public ThisMonthReport() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.i(TAG, "onCreateView");
        View view = inflater.inflate(R.layout.fragment_month_fivestreport, container, false);
        initView(view);
        return view;
    }

    private void initView(View view) {
        activity = getActivity();
        context = getContext();
        fragmentM = getFragmentManager();
        fragment = getParentFragment();

        RecyclerView recyclerView = view.findViewById(R.id.recycler_view_month_star);

        // Built on each new view around the same list, replacing the static adapter from any
        // earlier view.
        qcAdapter = new MyQcAdapter(myQcList, getParentFragment(), getContext(), activity);
        recyclerView.setHasFixedSize(true);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.addItemDecoration(new DividerItemDecoration(getContext(),DividerItemDecoration.VERTICAL));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(qcAdapter);

        // Both callbacks are empty, so tapping or long-pressing a row does nothing here.
        recyclerView.addOnItemTouchListener(new RecyclerTouchListener(getContext(), recyclerView, new MyJobFragment.ClickListener() {
            @Override
            public void onClick(View view, int position) {
            }

            @Override
            public void onLongClick(int position) {
            }
        }));
        prepareQcData();

    }

    /**
     * Resets the list and adds two identical hard-coded entries, so each view built holds two
     * rows.
     */
    private void prepareQcData() {
        myQcList.clear();
        MyQc qc = new MyQc("Fiat Linia",
                "Chennai",
                "ID: AI0012345678",
                "TN27 T3757",
                "3 Stars");
        myQcList.add(qc);

        qc =new MyQc("Fiat Linia",
                "Chennai",
                "ID: AI0012345678",
                "TN27 T3757",
                "3 Stars");
        myQcList.add(qc);

        // Needed after the direct list edits, because a RecyclerView adapter is not told of
        // changes to its backing list on its own.
        qcAdapter.notifyDataSetChanged();
    }

}
