/*
 * Feeds the pending-jobs pager: the tab count is fixed at construction, positions 0, 1 and 2 each
 * get a fresh TodayPending, ThisWeekPending or ThisMonthPending fragment, and the pager rebuilds
 * every page whenever the adapter reports a data change.
 */
package co.in.telvotia.valuation.autoinspekt.Adapter;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.PagerAdapter;

import co.in.telvotia.valuation.autoinspekt.fragment.ThisMonthPending;
import co.in.telvotia.valuation.autoinspekt.fragment.ThisWeekPending;
import co.in.telvotia.valuation.autoinspekt.fragment.TodayPending;

public class MyPageAdapterPending extends FragmentStatePagerAdapter {
    /**
     * getCount returns this value, but getItem builds pages only for positions 0 to 2 and returns
     * null past them.
     */
    int mNumOfTabs;
    String TAG = this.getClass().getSimpleName();

    public MyPageAdapterPending(FragmentManager fm, int mNumOfTabs) {
        super(fm);
        this.mNumOfTabs = mNumOfTabs;
    }

    @Override
    public Fragment getItem(int position) {
        Log.e(TAG, "sam " + position);
        switch (position) {
            case 0:
                return new TodayPending();
            case 1:
                return new ThisWeekPending();

            case 2:
                return new ThisMonthPending();
        }
        return null;
    }

    @Override
    public int getCount() {
        return mNumOfTabs;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // POSITION_NONE makes the pager drop each page on notifyDataSetChanged and ask getItem for
        // a new fragment.
        return PagerAdapter.POSITION_NONE;
    }
}
