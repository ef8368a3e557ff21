/*
 * Supplies the three period pages of the parent pager. All three are built up front with the same
 * leads and context and differ only in the period they filter by. instantiateItem makes sure that
 * a page the system restored after recreation also receives those leads.
 */
package co.in.telvotia.valuation.autoinspekt.quality.view;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import co.in.telvotia.valuation.autoinspekt.quality.enums.QCDisplayPeriod;
import co.in.telvotia.valuation.autoinspekt.quality.model.QCLead;
import co.in.telvotia.valuation.autoinspekt.quality.model.QCLeadsContext;

import java.util.List;

/**
 * A PagerAdapter that returns a fragment
 * for each of the display period tabs.
 */
public class QCPeriodChildTabsAdapter extends FragmentStatePagerAdapter {

    /**
     * Must match the three tabs that QCJobsParentFragment adds.
     */
    private static final int NUM_TABS = 3;

    private final QCPeriodTabChildFragment todayFragment;
    private final QCPeriodTabChildFragment thisWeekFragment;
    private final QCPeriodTabChildFragment thisMonthFragment;

    QCPeriodChildTabsAdapter(final FragmentManager fragmentManager, final List<QCLead> data, final QCLeadsContext context) {
        // Only the visible page is resumed; the other pages stay started.
        super(fragmentManager, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);

        todayFragment = new QCPeriodTabChildFragment(QCDisplayPeriod.TODAY, data, context);
        thisWeekFragment = new QCPeriodTabChildFragment(QCDisplayPeriod.THIS_WEEK, data, context);
        thisMonthFragment = new QCPeriodTabChildFragment(QCDisplayPeriod.THIS_MONTH, data, context);
    }

    @Override
    public Fragment getItem(final int position) {
        switch (position){
            case 0: return todayFragment;
            case 1: return thisWeekFragment;
            case 2: return thisMonthFragment;
            // Any position outside 0 to 2 falls back to the today page.
            default: return todayFragment;
        }
    }

    @Override
    public Object instantiateItem(final ViewGroup container, final int position) {
        // After a recreation the pager hands back the pages the system restored, without leads.
        final QCPeriodTabChildFragment page = (QCPeriodTabChildFragment) super.instantiateItem(container, position);
        // super may return a restored instance rather than the prebuilt one. That instance copies
        // the prebuilt page's period, leads and context. If super returns the prebuilt page
        // itself, the call does nothing.
        page.takeLeadsOf((QCPeriodTabChildFragment) getItem(position));
        return page;
    }

    @Override
    public int getCount() {
        return NUM_TABS;
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager drop and re-create every page whenever
        // notifyDataSetChanged is called.
        return POSITION_NONE;
    }
}
