package com.prirotor.base;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.List;

/**
 * Base of a screen whose pages are fragments in a ViewPager.
 */
public abstract class BasePagerActivity extends BaseActivity implements View.OnClickListener {
    protected List<Fragment> pageFragments;
    /**
     * Counts shown on the person page, kept here so a re-created page shows the last ones at once.
     */
    public final PersonData personData = new PersonData();

    public abstract List<Fragment> createFragments();

    public abstract ViewPager getViewPager();

    public void initFragments() {
        pageFragments = createFragments();
    }

    public void initViewPager() {
        ViewPager viewPager = getViewPager();
        viewPager.setOffscreenPageLimit(pageFragments.size());
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return pageFragments.get(position);
            }

            @Override
            public int getCount() {
                return pageFragments.size();
            }
        });
    }

    @Override
    public void onClick(View v) {
    }

    public static class PersonData {
        final int[] countData = new int[3];

        public int[] getCountData() {
            return countData;
        }
    }
}
