package co.in.telvotia.valuation.autoinspekt.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import co.in.telvotia.valuation.autoinspekt.autoinspekt.AbstractMainScreenActivity;
import co.in.telvotia.valuation.autoinspekt.autoinspekt.Mainscreen;
import co.in.telvotia.valuation.autoinspekt.autoinspekt.R;
import co.in.telvotia.valuation.autoinspekt.bl.dal.vo.enums.InspectionType;
import co.in.telvotia.valuation.autoinspekt.quality.dal.QCLeadsDataPublisher;
import co.in.telvotia.valuation.autoinspekt.quality.enums.QCJobStatus;
import co.in.telvotia.valuation.autoinspekt.quality.model.QCLeadsContext;
import co.in.telvotia.valuation.autoinspekt.util.Util;

import com.google.android.material.tabs.TabLayout;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The old QC report screens' host: its three period tabs (today, this week, this month) in one
 * pager. A host whose tabs read a list fetches it in onCreate, before the tabs are built.
 */
public abstract class QCPeriodTabsHost extends Fragment {

    private static final String TAG = QCPeriodTabsHost.class.getSimpleName();
    /**
     * The heading given back when the list goes, as PIClientMyJobFragment does ("" unless the
     * caller sets it).
     */
    public String title = "";
    private final Class<?>[] tabs;

    QCPeriodTabsHost(Class<?>... tabs) {
        this.tabs = tabs;
    }

    /**
     * The list of the given status for the month and year the task-completed screen chose
     * (Mainscreen.strTaskCmtMonth/Year), from the QC endpoint of the running QC screens; null when
     * it can't be asked for. The inspection type follows the login type as QCTaskCompletedFragment
     * picks it.
     */
    JSONObject fetch(QCJobStatus status) {
        String loginType = Util.getstringvaluefromkey(getActivity(), "LoginType");
        InspectionType type = loginType.equals("2") ? InspectionType.PI : loginType.equals("4") ? InspectionType.PI_CAN_DO : InspectionType.AI;
        try {
            return new QCLeadsDataPublisher().requestQCLeads(new QCLeadsContext(status, type,
                    Integer.parseInt(Mainscreen.strTaskCmtMonth), Integer.parseInt(Mainscreen.strTaskCmtYear)));
        } catch (JSONException e) {
            Log.e(TAG, e.toString());
            return null;
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_qcrejected, container, false);
        ViewPager viewPager = view.findViewById(R.id.view_pager_qc);
        viewPager.setAdapter(new FragmentStatePagerAdapter(getChildFragmentManager(), FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public Fragment getItem(int position) {
                return Fragment.instantiate(requireContext(), tabs[position].getName());
            }

            @Override
            public int getCount() {
                return tabs.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return new String[]{"TODAY", "THIS WEEK", "MONTH"}[position];
            }
        });
        ((TabLayout) view.findViewById(R.id.tab_layout_qc)).setupWithViewPager(viewPager);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (getActivity() instanceof AbstractMainScreenActivity) {
            ((AbstractMainScreenActivity) getActivity()).setHeading(title);
        }
    }
}
