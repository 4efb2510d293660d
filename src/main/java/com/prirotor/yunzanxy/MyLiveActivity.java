/*
 * Splits the user's live streams into an ongoing tab and an ended tab, each a fragment added to
 * one container on first use. initAll selects tab 0 and shows the ongoing fragment. Tab clicks
 * reach showFragment, which hides both fragments in one commit and shows the chosen one in
 * another. onAttachFragment keeps restored fragments so they are reused rather than added again.
 */
package com.prirotor.yunzanxy;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.LinearLayout;

import com.prirotor.base.BaseTabActivity;
import com.prirotor.fragment.myLiveFragment.MyLiveFinishChildFragment;
import com.prirotor.fragment.myLiveFragment.MyLiveIngChildFragment;
import com.prirotor.n.TitleBarHelper;

/**
 * 我的直播
 */
public class MyLiveActivity extends BaseTabActivity {
    TitleBarHelper titleBar;
    LinearLayout tabLayout;
    MyLiveFinishChildFragment finishChildFragment;
    MyLiveIngChildFragment ingChildFragment;
    FragmentManager fragmentManager;

    @Override
    public void initData() {

    }

    @Override
    public void initAll(Bundle bundle) {
        titleBar = new MyLiveTitleBar(this);
        titleBar.initTitleBar(this, "我的直播", R.layout.title_my_live, 3);
        tabLayout = findView(R.id.tab_my_live);
        // Index 0 is the ongoing tab, served by MyLiveIngChildFragment. The ended tab's fragment
        // is not created until that tab is first selected.
        initTabs(new String[]{"直播进行中", "直播已结束"}, 0, tabLayout);
        fragmentManager = getSupportFragmentManager();
        // Fragments restored after a re-creation are hidden first.
        hideAllFragments();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (null == ingChildFragment) {
            ingChildFragment = new MyLiveIngChildFragment();
            transaction.add(R.id.child_live_container, ingChildFragment);
        }
        transaction.show(ingChildFragment);
        transaction.commit();
    }

    /**
     * Fragments that the manager restores after a re-creation attach here, before initAll, so the
     * fields take them and no second one is added.
     */
    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        if (fragment instanceof MyLiveFinishChildFragment) {
            finishChildFragment = (MyLiveFinishChildFragment) fragment;
        } else if (fragment instanceof MyLiveIngChildFragment) {
            ingChildFragment = (MyLiveIngChildFragment) fragment;
        }
    }

    @Override
    protected void onTabSelected(View tab, int position) {
        showFragment(position);
    }


    @Override
    public void loadData() {

    }

    /**
     * Hides whichever of the two fragments exist; both may be null before the first show.
     */
    public void hideAllFragments() {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (null != ingChildFragment) {
            transaction.hide(ingChildFragment);
        }
        if(null != finishChildFragment){
            transaction.hide(finishChildFragment);
        }
        transaction.commit();
    }

    /**
     * Position 0 shows the ongoing fragment and 1 the ended one, and each is added to the
     * container only when its field is null. Any other position leaves both hidden.
     */
    public void showFragment(int position) {
        hideAllFragments();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        switch (position) {
            case 0:
                if (null == ingChildFragment) {
                    ingChildFragment = new MyLiveIngChildFragment();
                    transaction.add(R.id.child_live_container, ingChildFragment);
                }
                transaction.show(ingChildFragment);
                break;
            case 1:
                if (null == finishChildFragment) {
                    finishChildFragment = new MyLiveFinishChildFragment();
                    transaction.add(R.id.child_live_container, finishChildFragment);
                }
                transaction.show(finishChildFragment);
                break;
        }
        transaction.commit();
    }
}
