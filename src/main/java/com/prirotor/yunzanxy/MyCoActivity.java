/*
 * Shows the user's collaborations in four tabs, each backed by one fragment that is created on
 * first use in a shared container. Tab clicks reach showFragment through onTabSelected.
 * showFragment hides every existing fragment in one transaction, then adds the chosen one if
 * needed and shows it in a second transaction. The starting tab comes from the coState intent
 * extra. onAttachFragment refills the fields from restored fragments so they are reused. Finally,
 * a guide view is handed to GuidePageHelper and shown.
 */
package com.prirotor.yunzanxy;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.prirotor.base.BaseTabActivity;
import com.prirotor.fragment.myCoFragment.MyFinishCoFragment;
import com.prirotor.fragment.myCoFragment.MyIngCoFragment;
import com.prirotor.fragment.myCoFragment.MyReadyCoFragment;
import com.prirotor.fragment.myCoFragment.MyRefuseCoFragment;
import com.prirotor.guide.GuidePageHelper;
import com.prirotor.n.TitleBarHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的合作
 */
public class MyCoActivity extends BaseTabActivity {
    TitleBarHelper titleBar;
    LinearLayout tabLayout;
    MyReadyCoFragment readyFragment;
    MyIngCoFragment ingFragment;
    MyFinishCoFragment finishFragment;
    MyRefuseCoFragment refuseFragment;
    FragmentManager fragmentManager;
    ImageView guideImage;
    GuidePageHelper guideHelper;

    @Override
    public void initData() {

    }

    @Override
    public void initAll(Bundle bundle) {
        titleBar = new MyCoTitleBar(this);
        titleBar.initTitleBar(this, "我的合作", R.layout.title_my_co, 3);
        tabLayout = findView(R.id.tab_my_co);
        fragmentManager = getSupportFragmentManager();
        // 10 serves as the "no extra" marker. coState runs from 1 to 4 and is shifted to a tab
        // index; for example, coState 3 gives index 2, the third label and MyFinishCoFragment. Any
        // other value except 10 matches no case in showFragment, so only the hide step takes
        // effect.
        if (getIntent().getIntExtra("coState", 10) != 10) {
            int coState = getIntent().getIntExtra("coState", 10);
            initTabs(new String[]{"洽谈中", "合作中", "已结束", "已拒绝"}, coState - 1, tabLayout);
            showFragment(coState - 1);
        } else {
            initTabs(new String[]{"洽谈中", "合作中", "已结束", "已拒绝"}, 0, tabLayout);
            // With no extra, tab 0 is added and shown directly. Fragments restored after a
            // re-creation are hidden first.
            hideAllFragments();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            if (readyFragment == null) {
                readyFragment = new MyReadyCoFragment();
                transaction.add(R.id.child_co_container, readyFragment);
            }
            transaction.show(readyFragment);
            transaction.commit();
        }
        guideImage = findView(R.id.guide_my_co);
        List<View> viewList = new ArrayList<View>();
        viewList.add(guideImage);
        // MyLikeActivity passes this same key string to its guide helper, so both screens share
        // it.
        guideHelper = new GuidePageHelper(viewList, this, "yxzy_sp_swipe_first_guide_page");
        guideHelper.show();
    }

    /**
     * Fragments that the manager restores after a re-creation attach here, before initAll, so the
     * fields take them and no second one is added.
     */
    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        if (fragment instanceof MyReadyCoFragment) {
            readyFragment = (MyReadyCoFragment) fragment;
        } else if (fragment instanceof MyIngCoFragment) {
            ingFragment = (MyIngCoFragment) fragment;
        } else if (fragment instanceof MyFinishCoFragment) {
            finishFragment = (MyFinishCoFragment) fragment;
        } else if (fragment instanceof MyRefuseCoFragment) {
            refuseFragment = (MyRefuseCoFragment) fragment;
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
     * Null fields are skipped because a fragment exists only after it is first shown or restored.
     * The transaction commits even when nothing was hidden.
     */
    public void hideAllFragments() {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (null != readyFragment) {
            transaction.hide(readyFragment);
        }
        if(null != ingFragment){
            transaction.hide(ingFragment);
        }
        if(null != finishFragment){
            transaction.hide(finishFragment);
        }
        if(null != refuseFragment){
            transaction.hide(refuseFragment);
        }
        transaction.commit();
    }

    /**
     * Works in two commits: first hideAllFragments, then a second transaction that lazily adds the
     * fragment for the given position and shows it. Positions outside 0 to 3 leave every fragment
     * hidden.
     */
    public void showFragment(int position) {
        hideAllFragments();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        switch (position) {
            case 0:
                // A fragment is added to the container only once. After that its field is
                // non-null, and later visits just show it.
                if (null == readyFragment) {
                    readyFragment = new MyReadyCoFragment();
                    transaction.add(R.id.child_co_container, readyFragment);
                }
                transaction.show(readyFragment);
                break;
            case 1:
                if (null == ingFragment) {
                    ingFragment = new MyIngCoFragment();
                    transaction.add(R.id.child_co_container, ingFragment);
                }
                transaction.show(ingFragment);
                break;
            case 2:
                if (null == finishFragment) {
                    finishFragment = new MyFinishCoFragment();
                    transaction.add(R.id.child_co_container, finishFragment);
                }
                transaction.show(finishFragment);
                break;
            case 3:
                if (null == refuseFragment) {
                    refuseFragment = new MyRefuseCoFragment();
                    transaction.add(R.id.child_co_container, refuseFragment);
                }
                transaction.show(refuseFragment);
                break;
        }
        transaction.commit();
    }
}
