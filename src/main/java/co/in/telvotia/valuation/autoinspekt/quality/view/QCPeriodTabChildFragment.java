/*
 * Shows the leads of one display period in a vertical list. The period, the full lead list and the
 * context come from the adapter in one of two ways: through the package constructor, or through
 * takeLeadsOf for a page the system recreated. Either path asks the controller to filter the leads
 * by the period. The filtered leads come back through onDataPublished, which sets up the
 * RecyclerView with a new list adapter.
 */
package co.in.telvotia.valuation.autoinspekt.quality.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.in.telvotia.valuation.autoinspekt.autoinspekt.R;
import co.in.telvotia.valuation.autoinspekt.quality.controller.QCController;
import co.in.telvotia.valuation.autoinspekt.quality.enums.QCDisplayPeriod;
import co.in.telvotia.valuation.autoinspekt.quality.model.QCLead;
import co.in.telvotia.valuation.autoinspekt.quality.model.QCLeadsContext;

import com.talmeria.patterns.pub_sub.Subscriber;

import java.util.List;

/**
 * Displays the QC leads filtered for one display period.
 */
public class QCPeriodTabChildFragment extends Fragment implements Subscriber<List<QCLead>, QCLeadsContext> {

    @BindView(R.id.recycler_view_today_pending)
    RecyclerView recyclerView;

    /**
     * Built with this fragment as its subscriber, so filter results come back through
     * onDataPublished.
     */
    private final QCController qcController = new QCController(this);

    private QCDisplayPeriod displayPeriod;

    /**
     * The full, unfiltered list, shared with the sibling pages. Each page filters it through the
     * controller.
     */
    private List<QCLead> data;
    private QCLeadsContext context;

    /**
     * The system recreates the fragment through this constructor; QCPeriodChildTabsAdapter then
     * hands it the period, leads and context through takeLeadsOf.
     */
    public QCPeriodTabChildFragment() {
        this(null, null, null);
    }

    QCPeriodTabChildFragment(final QCDisplayPeriod period, final List<QCLead> data, final QCLeadsContext context) {
        displayPeriod = period;
        this.data = data;
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_today_qcpending, container, false);

        ButterKnife.bind(this, view);

        // Runs after ButterKnife.bind, because the published result is written into recyclerView.
        qcController.filterDataBasedOnDisplayPeriod(data, displayPeriod, context);

        return view;
    }

    /**
     * A page the system recreated takes the period, leads and context of the page its adapter
     * built for the same position, and lists them.
     */
    void takeLeadsOf(final QCPeriodTabChildFragment page) {
        // If the pager returned the prebuilt page itself, its leads are already set and the filter
        // request has already run, so it is not repeated.
        if (page != this) {
            displayPeriod = page.displayPeriod;
            data = page.data;
            context = page.context;
            qcController.filterDataBasedOnDisplayPeriod(data, displayPeriod, context);
        }
    }

    @Override
    public void onDataPublished(List<QCLead> data, QCLeadsContext context) {
        initView(data);
    }

    /**
     * Each call installs a new layout manager, divider, animator and adapter. The adapter receives
     * the filtered list together with this page's period and context.
     */
    private void initView(List<QCLead> qcLeads) {
        final LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(mLinearLayoutManager);
        recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(new QCLeadsListingRecyclerViewAdapter(displayPeriod, qcLeads, context));
    }
}
