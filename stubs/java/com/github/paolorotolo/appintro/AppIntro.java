// Stand-in for the AppIntro library's AppIntro activity (the served 4.1.0 is pre-AndroidX and does
// not load). Only what AppIntroSlidesScreenActivity uses: the added slides in a ViewPager, and Skip
// and Done buttons calling onSkipPressed / onDonePressed with the slide shown.
package com.github.paolorotolo.appintro;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

public abstract class AppIntro extends AppCompatActivity {

    private final List<Fragment> fragments = new ArrayList<>();
    private ViewPager pager;
    private FragmentPagerAdapter adapter;
    private Button skipButton;
    private Button doneButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);

        pager = new ViewPager(this);
        pager.setId(View.generateViewId());
        adapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        };
        pager.setAdapter(adapter);
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateButtons();
            }
        });
        root.addView(pager, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));

        // Only Skip and Done sit in this bar; the library's AppIntro also has a Next button and
        // page indicator dots, which this stub leaves out.
        LinearLayout bar = new LinearLayout(this);
        bar.setOrientation(LinearLayout.HORIZONTAL);
        skipButton = new Button(this);
        skipButton.setText("SKIP");
        skipButton.setOnClickListener(v -> onSkipPressed(currentSlide()));
        doneButton = new Button(this);
        doneButton.setText("DONE");
        doneButton.setOnClickListener(v -> onDonePressed(currentSlide()));
        bar.addView(skipButton, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        bar.addView(doneButton, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        setContentView(root);
        updateButtons();
    }

    public void addSlide(@NonNull Fragment fragment) {
        fragments.add(fragment);
        adapter.notifyDataSetChanged();
        updateButtons();
    }

    public void onSkipPressed(Fragment currentFragment) {
    }

    public void onDonePressed(Fragment currentFragment) {
    }

    private Fragment currentSlide() {
        int position = pager.getCurrentItem();
        return position < fragments.size() ? fragments.get(position) : null;
    }

    /** Done shows on the last slide, Skip on the others. */
    private void updateButtons() {
        boolean last = pager.getCurrentItem() >= fragments.size() - 1;
        skipButton.setVisibility(last ? View.GONE : View.VISIBLE);
        doneButton.setVisibility(last ? View.VISIBLE : View.GONE);
    }
}
