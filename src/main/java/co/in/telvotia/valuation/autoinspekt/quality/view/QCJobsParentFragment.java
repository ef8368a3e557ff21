/*
 * Shows QC leads for one inspection type, month, year and job status in a pager with three tabs:
 * today, this week and month. onCreateView inflates and binds the views and adds the three tabs.
 * onStart reads the filter from the arguments and asks the controller for leads; the controller is
 * built with this fragment as its subscriber. The leads arrive through onDataPublished, which
 * builds a new pager adapter and rewires the two listeners that keep the selected tab and the
 * shown page in step.
 */
package co.in.telvotia.valuation.autoinspekt.quality.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.in.telvotia.valuation.autoinspekt.autoinspekt.R;
import co.in.telvotia.valuation.autoinspekt.bl.dal.vo.enums.InspectionType;
import co.in.telvotia.valuation.autoinspekt.quality.controller.QCController;
import co.in.telvotia.valuation.autoinspekt.quality.enums.QCJobStatus;
import co.in.telvotia.valuation.autoinspekt.quality.model.QCLead;
import co.in.telvotia.valuation.autoinspekt.quality.model.QCLeadsContext;

import com.google.android.material.tabs.TabLayout;
import com.talmeria.patterns.pub_sub.Subscriber;

import java.util.List;

/**
 * A simple {@link Fragment} subclass.
 */
public class QCJobsParentFragment extends Fragment implements Subscriber<List<QCLead>, QCLeadsContext> {

    /**
     * Argument keys read in onStart. Inspection type and job status are stored as Serializable
     * values, while month and year are stored as ints.
     */
    public static final String KEY_INSPECTION_TYPE = "KEY_INSPECTION_TYPE";
    public static final String KEY_JOB_STATUS = "KEY_JOB_STATUS";
    public static final String KEY_QC_MONTH = "KEY_QC_MONTH";
    public static final String KEY_QC_YEAR = "KEY_QC_YEAR";

    @BindView(R.id.tab_layout_qc)
    TabLayout tabLayout;

    @BindView(R.id.view_pager_qc)
    ViewPager viewPager;

    private TabLayout.TabLayoutOnPageChangeListener pageChangeListener;

    private TabLayout.OnTabSelectedListener tabSelectedListener;

    /**
     * Built with this fragment as its subscriber, so the requested leads come back through
     * onDataPublished.
     */
    private QCController qcController = new QCController(this);

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_qcrejected, container, false);

        ButterKnife.bind(this, view);

        // The tab order must match the adapter positions: 0 is today, 1 is this week and 2 is this
        // month.
        tabLayout.addTab(tabLayout.newTab().setText("TODAY"));
        tabLayout.addTab(tabLayout.newTab().setText("THIS WEEK"));
        tabLayout.addTab(tabLayout.newTab().setText("MONTH"));
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs each time the fragment becomes visible, so leads are requested again on
        // every return. Without arguments nothing is requested and the pager stays empty.
        Bundle args = getArguments();
        if(args != null){
            InspectionType inspectionType = (InspectionType) args.getSerializable(KEY_INSPECTION_TYPE);
            // A missing month or year key reads as 0.
            int month = args.getInt(KEY_QC_MONTH);
            int year = args.getInt(KEY_QC_YEAR);
            QCJobStatus jobStatus = (QCJobStatus) args.getSerializable(KEY_JOB_STATUS);
            qcController.requestForLeads(inspectionType, month, year, jobStatus);
        }
    }

    private void initializeViewWithData(List<QCLead> data, QCLeadsContext context) {
        // The child fragment manager ties the pages to this fragment. Each publication replaces
        // every page with a new adapter.
        final QCPeriodChildTabsAdapter adapter = new QCPeriodChildTabsAdapter(getChildFragmentManager(), data, context);
        viewPager.setAdapter(adapter);
        // The old listener is removed first. initializeViewWithData runs on every publication, so
        // without this step one more listener would pile up with each call.
        if (pageChangeListener != null) {
            viewPager.removeOnPageChangeListener(pageChangeListener);
        }
        // Moves the tab indicator when the user swipes between pages.
        pageChangeListener = new TabLayout.TabLayoutOnPageChangeListener(tabLayout);
        viewPager.addOnPageChangeListener(pageChangeListener);

        if (tabSelectedListener != null) {
            tabLayout.removeOnTabSelectedListener(tabSelectedListener);
        }
        // Moves the pager to the page at the same position as the tapped tab.
        tabSelectedListener = new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        };
        tabLayout.addOnTabSelectedListener(tabSelectedListener);
    }

    @Override
    public void onDataPublished(List<QCLead> data, QCLeadsContext context) {
        initializeViewWithData(data, context);
    }
}
