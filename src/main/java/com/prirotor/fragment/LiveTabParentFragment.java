/*
 * Hosts three live list pages (全部, 同城, 进行中) in one frame, adding each child lazily and switching
 * with hide then show transactions. One SortTabBar with a time button and a heat button serves all
 * three: a sort change is applied to each visible child's query and the returned code is kept per
 * child in childSortModes. Showing a tab again loads that child's code back into the bar, so the
 * sort choice follows the child rather than the bar.
 */
package com.prirotor.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.prirotor.fragment.acChildFragment.ActivityQuery;
import com.prirotor.fragment.baseFragment.BaseTabParentFragment;
import com.prirotor.fragment.liveChildFragment.AllLiveChildFragment;
import com.prirotor.fragment.liveChildFragment.IngLiveChildFragment;
import com.prirotor.fragment.liveChildFragment.LocLiveChildFragment;
import com.prirotor.helper.SortTabBar;
import com.prirotor.yunzanxy.R;

import java.util.ArrayList;
import java.util.List;

public class LiveTabParentFragment extends BaseTabParentFragment{
    FragmentManager childFragmentManager;    //适用于子fragment的manager管理器
    AllLiveChildFragment allFragment;  //所有界面的Fragment

    LocLiveChildFragment locFragment;  //同城界面的Fragment
    IngLiveChildFragment ingFragment;  //进行中界面的Fragment

    LinearLayout tabLayout;         //顶层tab控件的容器
    /**
     * Slot order is all, loc, ing, the same as the tab positions used in showChildFragment; each
     * value is a resolveSortOrder code.
     */
    int[] childSortModes = {1,1,1};   //每个子fragment保存自己的排序方式,1表示按创建时间排序

    //负责处理左右排序按钮的容器
    public SortTabBar sortTabBar;
    private RelativeLayout timeSortView,hotSortView;

    @Override
    public View createView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.fragment_tab_live,null);
    }

    @Override
    public void setListeners() {
        //在这里初始化sortTabBar
        List<View> clickableViews = new ArrayList<>();
        timeSortView = (RelativeLayout) findView(R.id.tab_rl_time);
        hotSortView = (RelativeLayout) findView(R.id.tab_rl_hot);

        clickableViews.add(timeSortView);
        clickableViews.add(hotSortView);
        // Only children that exist and are not hidden are updated, so a sort change never touches
        // a page that is off screen or not yet created.
        sortTabBar = new SortTabBar(getContext(),clickableViews) {
            @Override
            public void onSortChanged(int selectPosition, int sortMode) {
                //每个子fragment都必须保存自己的排序设置数据
                if(allFragment!=null && !allFragment.isHidden()){
                    childSortModes[0] = resolveSortOrder(allFragment,selectPosition,sortMode);
                }
                if(locFragment!=null && !locFragment.isHidden()){
                    childSortModes[1] = resolveSortOrder(locFragment,selectPosition,sortMode);
                }
                if(ingFragment!=null && !ingFragment.isHidden()){
                    childSortModes[2] = resolveSortOrder(ingFragment,selectPosition,sortMode);
                }
            }
        };
        // Time is listed before heat, matching selectPosition 0 and 1 in resolveSortOrder.
        sortTabBar.initSortTabs(new String[]{"按时间","按热度"},new int[]{2,3});
    }

    /**
     * The children are passed as ActivityQuery, so each live child type must be one. Codes: 0
     * createdAt, 1 -createdAt, 2 liveHot, 3 -liveHot; for example position 0 with mode 1 sets
     * createdAt and returns 0. Unmatched pairs leave the order as it was and return 100.
     */
    private int resolveSortOrder(ActivityQuery activityQuery,int selectPosition,int sortMode){
        int sortOrder = 100;
        if(selectPosition==0 && sortMode==2){
            activityQuery.setOrder("-createdAt");
            sortOrder = 1;
        }else if(selectPosition==0 && sortMode==1){
            activityQuery.setOrder("createdAt");
            sortOrder=0;
        }else if(selectPosition==1 && sortMode==2){
            activityQuery.setOrder("-liveHot");
            sortOrder=3;
        }else if(selectPosition==1 && sortMode==1){
            activityQuery.setOrder("liveHot");
            sortOrder=2;
        }
        return sortOrder;
    }

    //显示相应的fragment
    public void showChildFragment(int position){
        // The hide transaction is committed first, then the show below, so the selected child is
        // visible afterwards even when it was already the current one.
        hideAllFragments();
        FragmentTransaction transaction = childFragmentManager.beginTransaction();
        // Positions outside 0 to 2 fall through, leaving all children hidden.
        switch (position){
            case 0:
                // First visit to this tab creates and adds the child; every later visit only shows
                // the existing instance.
                if(allFragment == null){
                    allFragment = new AllLiveChildFragment();

                    transaction.add(R.id.frame_content_live,allFragment);
                }
                transaction.show(allFragment);
                // Pushes this child's stored code into the shared bar so the buttons reflect its
                // own sort, not the previous tab's.
                sortTabBar.setSortState(childSortModes[0]);
                break;

            case 1:
                if(locFragment == null){
                    locFragment = new LocLiveChildFragment();
                    transaction.add(R.id.frame_content_live,locFragment);
                }
                transaction.show(locFragment);
                sortTabBar.setSortState(childSortModes[1]);
                break;

            case 2:
                if(ingFragment == null){
                    ingFragment = new IngLiveChildFragment();
                    transaction.add(R.id.frame_content_live,ingFragment);
                }
                transaction.show(ingFragment);
                sortTabBar.setSortState(childSortModes[2]);
                break;
        }
        transaction.commit();
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        tabLayout = (LinearLayout) findView(R.id.live_topLayout);
        initTabs(new String[]{"全部","同城","进行中"},0,tabLayout);
        // Needed before any tab click, since showChildFragment and hideAllFragments use it.
        childFragmentManager = getChildFragmentManager();
        //初始化并显示第一个子fragment
        // Children restored after a re-creation are hidden first, so only the first one shows.
        hideAllFragments();
        FragmentTransaction transaction = childFragmentManager.beginTransaction();
        if(allFragment == null){
            allFragment = new AllLiveChildFragment();

            transaction.add(R.id.frame_content_live,allFragment);
        }
        transaction.show(allFragment);
        transaction.commit();
    }

    /**
     * Children that the manager restores after the page is re-created attach here, before
     * initViews, so the fields take them and no second child is added.
     */
    @Override
    public void onAttachFragment(Fragment childFragment) {
        super.onAttachFragment(childFragment);
        if (childFragment instanceof AllLiveChildFragment) {
            allFragment = (AllLiveChildFragment) childFragment;
        } else if (childFragment instanceof LocLiveChildFragment) {
            locFragment = (LocLiveChildFragment) childFragment;
        } else if (childFragment instanceof IngLiveChildFragment) {
            ingFragment = (IngLiveChildFragment) childFragment;
        }
    }

    @Override
    public void loadData() {

    }

    //当tab被点击时的操作
    @Override
    protected void onTabClick(View view,int position) {
        Log.e("yzxy","点击了第"+position+"个控件");
        showChildFragment(position);
    }


    /**
     * 实现fragment切换控制
     */
    public void hideAllFragments() {
        // Each child that exists is hidden in one transaction; hiding one that is already hidden
        // does no harm, so no record of the visible child is kept.
        FragmentTransaction transaction = childFragmentManager.beginTransaction();
        if(allFragment != null){
            transaction.hide(allFragment);
        }
        if(ingFragment != null){
            transaction.hide(ingFragment);
        }
        if(locFragment != null){
            transaction.hide(locFragment);
        }
        transaction.commit();
    }
}
