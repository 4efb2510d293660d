package com.prirotor.fragment.baseFragment;

import android.view.View;

/**
 * Click on a tab of a BaseTabParentFragment: colours the tab, then tells the fragment.
 */
public class TabClickListener implements View.OnClickListener {
    final BaseTabParentFragment fragment;
    final int position;

    public TabClickListener(BaseTabParentFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        fragment.selectTab(position);
        fragment.onTabClick(v, position);
    }
}
