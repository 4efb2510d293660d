/*
 * Shows the user's favourites in two tabs, liked activities and liked live streams, each a
 * fragment added lazily to one container. initAll shows the activities tab and hands a guide view
 * to GuidePageHelper. Later tab clicks go through onTabSelected to showFragment, which hides both
 * fragments in one commit and shows the selected one in another. onAttachFragment keeps restored
 * fragments in the fields so they are reused rather than added again.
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
import com.prirotor.fragment.myLikeFragment.MyLikeAcFragment;
import com.prirotor.fragment.myLikeFragment.MyLikeLiveFragment;
import com.prirotor.guide.GuidePageHelper;
import com.prirotor.n.TitleBarHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的收藏
 */
public class MyLikeActivity extends BaseTabActivity {
    TitleBarHelper titleBar;
    LinearLayout tabLayout;
    MyLikeAcFragment likeAcFragment;
    MyLikeLiveFragment likeLiveFragment;
    FragmentManager fragmentManager;
    ImageView guideImage;
    GuidePageHelper guideHelper;

    @Override
    public void initData() {

    }

    @Override
    public void initAll(Bundle bundle) {
        titleBar = new MyLikeTitleBar(this);
        titleBar.initTitleBar(this, "我的收藏", R.layout.title_my_like, 3);
        tabLayout = findView(R.id.tab_my_like);
        // Tab 0 is selected here, matching the likeAcFragment that is shown directly below.
        initTabs(new String[]{"收藏的活动", "收藏的直播"}, 0, tabLayout);
        fragmentManager = getSupportFragmentManager();
        // Fragments restored after a re-creation are hidden first.
        hideAllFragments();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (null == likeAcFragment) {
            likeAcFragment = new MyLikeAcFragment();
            transaction.add(R.id.child_like_container, likeAcFragment);
        }
        transaction.show(likeAcFragment);
        transaction.commit();
        guideImage = findView(R.id.guide_my_like);
        List<View> viewList = new ArrayList<View>();
        viewList.add(guideImage);
        // Uses the same key string as MyCoActivity's guide helper.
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
        if (fragment instanceof MyLikeAcFragment) {
            likeAcFragment = (MyLikeAcFragment) fragment;
        } else if (fragment instanceof MyLikeLiveFragment) {
            likeLiveFragment = (MyLikeLiveFragment) fragment;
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
     * Only fragments that already exist are hidden. A field stays null until its tab is first
     * shown or a restored fragment attaches.
     */
    public void hideAllFragments() {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (null != likeAcFragment) {
            transaction.hide(likeAcFragment);
        }
        if(null != likeLiveFragment){
            transaction.hide(likeLiveFragment);
        }
        transaction.commit();
    }

    /**
     * Position 0 maps to liked activities and 1 to liked live streams. Any other position leaves
     * both hidden, because the hide step commits before the switch runs.
     */
    public void showFragment(int position) {
        hideAllFragments();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        switch (position) {
            case 0:
                if (null == likeAcFragment) {
                    likeAcFragment = new MyLikeAcFragment();
                    transaction.add(R.id.child_like_container, likeAcFragment);
                }
                transaction.show(likeAcFragment);
                break;
            case 1:
                // Created and added only on the first visit to tab 1; later visits only show the
                // kept instance.
                if (null == likeLiveFragment) {
                    likeLiveFragment = new MyLikeLiveFragment();
                    transaction.add(R.id.child_like_container, likeLiveFragment);
                }
                transaction.show(likeLiveFragment);
                break;
        }
        transaction.commit();
    }
}
