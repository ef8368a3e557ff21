/*
 * Shows a RecyclerView of MyQc rows for today's report. onCreateView inflates the layout and
 * passes it to initView. initView stores the activity, context, fragment manager and parent
 * fragment in static fields, binds a MyQcAdapter to the static myQcList and calls prepareQcData.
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

public class TodayReport extends Fragment {

    String TAG = this.getClass().getSimpleName();
    /**
     * The list is static, so it outlives each instance. initView never replaces it, so every new
     * adapter is bound to the same list object and whatever rows it already holds.
     */
    private static List<MyQc> myQcList = new ArrayList<>();

    public static FragmentManager fragmentM;
    public static Activity activity;
    public static Context context;
    public static Fragment fragment;

    public TodayReport() {

        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        Log.i(TAG, "onCreateView");
        View mainView = inflater.inflate(R.layout.fragment_today_fivestreport, container, false);
        initView(mainView);

        return mainView;
    }

    private void initView(View mainView) {

        activity = getActivity();
        context = getContext();
        // Unlike the rejected-list screen, this stores getFragmentManager() rather than the
        // activity's support fragment manager.
        fragmentM = getFragmentManager();
        fragment = this.getParentFragment();

        RecyclerView recyclerView = (RecyclerView) mainView.findViewById(R.id.recycler_view_today_star);
        // The adapter receives the parent fragment rather than the fragment manager stored above.
        MyQcAdapter mAdapter = new MyQcAdapter(myQcList, this.getParentFragment(), getContext(), activity);

        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), LinearLayoutManager.VERTICAL));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(mAdapter);
        // Both callbacks are empty, so this listener takes no action on tap or long press.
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

    private void prepareQcData() {
    }


}
