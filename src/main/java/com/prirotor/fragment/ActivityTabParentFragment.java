/*
 * Hosts three child list pages (全部, 同城, 招募中) in one frame and switches between them with hide and
 * show transactions, creating each child only the first time its tab is chosen. A shared
 * SortTabBar drives sorting: when a sort button changes, each child that is not hidden gets a new
 * query order, and the resulting sort code is stored in childSortModes at that child's index. When
 * a tab is shown again, its stored code is pushed back into the bar, so each child keeps its own
 * sort choice across tab switches.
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
import com.prirotor.fragment.acChildFragment.AllActivityChildFragment;
import com.prirotor.fragment.acChildFragment.IngActivityChildFragment;
import com.prirotor.fragment.acChildFragment.LocActivityChildFragment;
import com.prirotor.fragment.baseFragment.BaseTabParentFragment;
import com.prirotor.helper.SortTabBar;
import com.prirotor.yunzanxy.R;

import java.util.ArrayList;
import java.util.List;

public class ActivityTabParentFragment extends BaseTabParentFragment{
    FragmentManager childFragmentManager;    //适用于子fragment的manager管理器
    AllActivityChildFragment allFragment;  //所有界面的Fragment

    LocActivityChildFragment locFragment;  //同城界面的Fragment
    IngActivityChildFragment ingFragment;  //招募中界面的Fragment

    LinearLayout tabLayout;         //顶层tab控件的容器
    /**
     * Indexes 0, 1 and 2 match tab positions and the all, loc and ing children; the values are the
     * codes returned by resolveSortOrder.
     */
    int[] childSortModes = {1,1,1};   //每个子fragment保存自己的排序方式,1表示按创建时间排序

    //负责处理左右排序按钮的容器
    public SortTabBar sortTabBar;
    private RelativeLayout timeSortView,scaleSortView;

    @Override
    public View createView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.fragment_tab_activity,null);
    }

    @Override
    public void setListeners() {
        //在这里初始化sortTabBar
        List<View> clickableViews = new ArrayList<>();
        timeSortView = (RelativeLayout) findView(R.id.tab_rl_left);
        scaleSortView = (RelativeLayout) findView(R.id.tab_rl_right);

        clickableViews.add(timeSortView);
        clickableViews.add(scaleSortView);
        // The anonymous subclass reads this fragment's child fields at click time, so it updates
        // whichever children exist and are visible then; a child not yet created is skipped and
        // keeps its default code.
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
        // The labels list time first and scale second, the same order resolveSortOrder uses for
        // selectPosition 0 and 1.
        sortTabBar.initSortTabs(new String[]{"按时间","按规模"},new int[]{2,3});

    }

    /**
     * Sets the child's query order from the button position and sort mode and returns a code: 0
     * createdAt, 1 -createdAt, 2 activityScaleInt, 3 -activityScaleInt. For example position 1
     * with mode 2 sets -activityScaleInt and returns 3. Any other pair leaves the order untouched
     * and returns 100, which is then stored like any other code.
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
            activityQuery.setOrder("-activityScaleInt");
            sortOrder=3;
        }else if(selectPosition==1 && sortMode==1){
            activityQuery.setOrder("activityScaleInt");
            sortOrder=2;
        }
        return sortOrder;
    }

    //显示相应的fragment
    public void showChildFragment(int position){
        // Hiding runs in its own transaction committed before this one, so the chosen child ends
        // up shown even if it was the one already visible.
        hideAllFragments();
        FragmentTransaction transaction = childFragmentManager.beginTransaction();
        // A position other than 0 to 2 matches no case, so every child stays hidden and an empty
        // transaction is committed.
        switch (position){
            case 0:
                // The child is added to the frame only once; later visits reuse the same instance
                // and just show it.
                if(allFragment == null){
                    allFragment = new AllActivityChildFragment();
                    transaction.add(R.id.frame_content_jiaofu,allFragment);
                }
                transaction.show(allFragment);
                // Restores this child's own saved sort code into the shared bar, which needs
                // sortTabBar to have been created in setListeners.
                sortTabBar.setSortState(childSortModes[0]);
                break;

            case 1:
                if(locFragment == null){
                    locFragment = new LocActivityChildFragment();
                    transaction.add(R.id.frame_content_jiaofu,locFragment);
                }
                transaction.show(locFragment);
                sortTabBar.setSortState(childSortModes[1]);
                break;

            case 2:
                if(ingFragment == null){
                    ingFragment = new IngActivityChildFragment();
                    transaction.add(R.id.frame_content_jiaofu,ingFragment);
                }
                transaction.show(ingFragment);
                sortTabBar.setSortState(childSortModes[2]);
                break;
        }
        transaction.commit();
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        tabLayout = (LinearLayout) findView(R.id.topLayout);
        initTabs(new String[]{"全部","同城","招募中"},0,tabLayout);
        // Must be set before this transaction and before any tab click, because showChildFragment
        // and hideAllFragments both use it.
        childFragmentManager = getChildFragmentManager();
        //初始化并显示第一个子fragment
        // Children restored after a re-creation are hidden first, so only the first one shows.
        hideAllFragments();
        FragmentTransaction transaction = childFragmentManager.beginTransaction();
        if(allFragment == null){
            allFragment = new AllActivityChildFragment();

            transaction.add(R.id.frame_content_jiaofu,allFragment);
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
        if (childFragment instanceof AllActivityChildFragment) {
            allFragment = (AllActivityChildFragment) childFragment;
        } else if (childFragment instanceof LocActivityChildFragment) {
            locFragment = (LocActivityChildFragment) childFragment;
        } else if (childFragment instanceof IngActivityChildFragment) {
            ingFragment = (IngActivityChildFragment) childFragment;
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
        // The null checks skip children not yet created, so this works before any tab has been
        // opened and does not need to know which child is visible.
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
