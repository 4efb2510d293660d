/*
 * FragmentPagerAdapter over fixed arrays: page i shows fragments[i] with the title titles[i]. The
 * page count comes from the fragments array alone, so titles must be at least as long.
 */
package com.prirotor.yunzanxy.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

/**
 * Pages of given fragments with their tab titles (same order).
 */
public class YzHomeFragmentAdapter extends FragmentPagerAdapter {

    private Fragment[] fragments;
    private String[] titles;

    public YzHomeFragmentAdapter(FragmentManager fm, Context context, Fragment[] fragments, String[] titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        // Returns the same instance that was passed in, on every call.
        return fragments[position];
    }

    @Override
    public int getCount() {
        return fragments.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
