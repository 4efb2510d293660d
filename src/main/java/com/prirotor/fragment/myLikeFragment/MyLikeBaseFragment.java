/*
 * Provides the shared logic for the "my likes" list fragments: a one-button swipe menu, empty-view
 * switching, and unlike helpers for activities and lives. Subclasses must call this initViews and
 * then initHelpers before unlikeActivity or unlikeLive, or the helper fields are still null. When
 * an unlike succeeds, the helper callback first calls the onActivityRemoved or onLiveRemoved hook,
 * which is empty here and overridden by subclasses. It then lowers the item's popularity counter
 * on the server by one and shows a toast.
 */
package com.prirotor.fragment.myLikeFragment;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ListView;

import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuCreator;
import com.baoyz.swipemenulistview.SwipeMenuItem;
import com.prirotor.bean.ActivityBean;
import com.prirotor.bean.LiveBean;
import com.prirotor.bean.YZUserBean;
import com.prirotor.data.activity.ActivityUnlikeHelper;
import com.prirotor.data.live.LiveUnlikeHelper;
import com.prirotor.fragment.baseFragment.BaseFragment;
import com.prirotor.helper.LoadingStateHelper;
import com.prirotor.helper.ToastHelper;
import com.prirotor.yunzanxy.tools.DensityUtil;

public abstract class MyLikeBaseFragment extends BaseFragment {

    LoadingStateHelper listHelper;

    LiveUnlikeHelper liveHelper;
    ActivityUnlikeHelper activityHelper;

    /**
     * Set in initViews; subclasses check it for null before building their adapter.
     */
    protected Context context;

    /**
     * Every row gets the same single item: the given background and title, 95dp converted to
     * pixels for the current density, and a title size of 14.
     */
    public SwipeMenuCreator createMenuCreator(final String title, final ColorDrawable colorDrawable) {
        return new SwipeMenuCreator() {
            @Override
            public void create(SwipeMenu menu) {
                SwipeMenuItem item = new SwipeMenuItem(getContext());
                item.setBackground(colorDrawable);
                item.setWidth(DensityUtil.dip2px(getContext(), 95.0F));
                item.setTitle(title);
                item.setTitleSize(14);
                item.setTitleColor(ContextCompat.getColor(getContext(), 2131492872));
                menu.addMenuItem(item);
            }
        };
    }

    /**
     * A size of zero shows the empty view using state 4 of LoadingStateHelper; any other size
     * hides it and leaves the list visible.
     */
    public void toggleEmptyView(int size, ListView mListView, View emptyView) {
        if (size == 0) {
            listHelper.setEmptyView(mListView, emptyView, 4);
        } else {
            listHelper.hideEmptyView(mListView, emptyView);
        }
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // Must run before toggleEmptyView, which dereferences listHelper.
        listHelper = new LoadingStateHelper(getContext());
        context = getContext();
    }

    /**
     * 取消收藏活动之后
     */
    public void onActivityRemoved(ActivityBean activity, int position){

    }

    /**
     * 取消收藏直播之后
     */
    public void onLiveRemoved(LiveBean live, int position) {

    }

    /**
     * 取消收藏活动
     */
    public void unlikeActivity(YZUserBean user, ActivityBean activity, int position) {
        activityHelper.unlike(user, activity, position);
    }

    /**
     * 取消收藏直播
     */
    public void unlikeLive(YZUserBean user, LiveBean live, int position) {
        liveHelper.unlike(user, live, position);
    }

    public void initHelpers() {
        activityHelper = new ActivityUnlikeHelper(getContext()) {
            @Override
            public void onActivityUnlike(int type, ActivityBean activity, int position) {
                // The local row is removed before the server update, so the list changes even if
                // that update later fails.
                onActivityRemoved(activity, position);

                // 向bmob服务器直接发送更新的数据
                activity.increment("activityHot", -1);
                activity.update(getContext());

                ToastHelper.getInstance(getContext()).show(3);
            }
        };

        liveHelper = new LiveUnlikeHelper(getContext()) {
            @Override
            public void onLiveUnlike(int type, LiveBean live, int position) {
                onLiveRemoved(live, position);

                // Same decrement for lives, applied to the liveHot field.
                live.increment("liveHot", -1);

                live.update(getContext());

                // Both kinds of unlike show the same toast.
                ToastHelper.getInstance(getContext()).show(3);
            }
        };
    }
}
