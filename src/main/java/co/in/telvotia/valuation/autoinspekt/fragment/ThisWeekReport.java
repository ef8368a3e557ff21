/*
 * Shows a weekly star report list built from two fixed MyQc entries instead of parsed JSON.
 * initView stores the activity, context, fragment manager and parent fragment in static fields,
 * wraps the static list in a MyQcAdapter and fills it through prepareQcData.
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

public class ThisWeekReport extends Fragment {

    /**
     * This static list is shared by every instance. initView does not create a new one;
     * prepareQcData clears it before adding entries.
     */
    private static List<MyQc> myQcList = new ArrayList<>();
    private static MyQcAdapter qcAdapter;

    public static Activity activity;
    public static Context context;
    /**
     * Unlike the other fields this one belongs to each instance and holds the runtime class name.
     */
    String TAG = this.getClass().getSimpleName();
    public static FragmentManager fragmentM;
    public static Fragment fragment;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.i(TAG,"onCreateView");
        View view = inflater.inflate(R.layout.fragment_week_fivestreport, container, false);
        initView(view);
        return view;
    }

    private void initView(View view) {
        activity = getActivity();
        context = getContext();
        fragmentM = getFragmentManager();
        fragment = getParentFragment();

        RecyclerView recyclerView =(RecyclerView) view.findViewById(R.id.recycler_view_week_star);
        // Each new adapter is given the same static list object, since initView never replaces it.
        qcAdapter = new MyQcAdapter(myQcList, getParentFragment(), getContext(), activity);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(qcAdapter);
        // Both callbacks are empty, so taps and long presses on rows trigger nothing here.
        recyclerView.addOnItemTouchListener(new RecyclerTouchListener(getContext(), recyclerView, new MyJobFragment.ClickListener() {
            @Override
            public void onClick(View view, int position) {}

            @Override
            public void onLongClick(int position) {
            }
        }));

        prepareQcData();
    }
    /**
     * A private instance method that runs only from initView. Clearing first keeps the count at
     * two however often a view is created, and both entries hold identical text.
     */
    private void prepareQcData() {
        myQcList.clear();
        MyQc qc = new MyQc("Fiat Linia", "Chennai", "ID: AI0012345678", "TN27 T3757", "3 Stars");
        myQcList.add(qc);

        qc = new MyQc("Fiat Linia", "Chennai", "ID: AI0012345678", "TN27 T3757", "3 Stars");
        myQcList.add(qc);


        // A single full refresh after both entries are added.
        qcAdapter.notifyDataSetChanged();
    }
}
