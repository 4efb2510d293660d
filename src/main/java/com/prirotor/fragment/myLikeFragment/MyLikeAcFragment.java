/*
 * Lists the current user's liked activities in a swipe-menu list and lets a swipe action remove a
 * like. initViews must run before loadData, because it builds the helpers, the loader and the
 * listeners. The loader's callback creates the adapter on the first non-empty load, replaces its
 * items on later loads, and toggles the empty view. A swipe "delete" goes through the base class's
 * unlike helper, whose callback comes back to onActivityRemoved to drop the row locally.
 */
package com.prirotor.fragment.myLikeFragment;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.BmobUser;

import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.prirotor.bean.ActivityBean;
import com.prirotor.bean.YZUserBean;
import com.prirotor.adapter.ActivityAdapter;
import com.prirotor.data.like.ActivityLoader;
import com.prirotor.listener.ActivityItemClickListener;

import java.util.List;

public class MyLikeAcFragment extends MyLikeBaseFragment {

    // 界面布局
    SwipeMenuListView listView;
    RelativeLayout emptyView;

    ActivityAdapter adapter;

    ActivityLoader loader;

    @Override
    public View createView(LayoutInflater inflater) {
        return inflater.inflate(2130968686,null);
    }

    @Override
    public void setListeners() {

    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // The base initViews creates listHelper and captures context; toggleEmptyView and the
        // adapter guard below rely on both.
        super.initViews(savedInstanceState);

        listView = (SwipeMenuListView) findView(2131558852);
        emptyView = (RelativeLayout) findView(2131558853);

        // Must come before any swipe action, since unlikeActivity calls into the helper that this
        // creates.
        initHelpers();

        loader = new ActivityLoader(getContext()) {
            @Override
            public void onDataLoaded(List<ActivityBean> acs) {

                // 判断是否让空视图显示
                toggleEmptyView(acs.size(), listView, emptyView);
                // With zero results only the empty view changes; the adapter and its items are
                // left as they were.
                if (acs.size() == 0) {
                    return;
                }

                // The first non-empty load builds the adapter over the loaded list; every later
                // load swaps its items through updateList instead.
                if (adapter == null && MyLikeAcFragment.this.context != null) {
                    adapter = new ActivityAdapter(getContext(), acs, imageLoader, displayOptions);
                    listView.setAdapter(adapter);
                } else {
                    updateList(acs);
                }
                // Redraws after either branch, since neither the new adapter nor the swapped list
                // notifies on its own.
                adapter.notifyDataSetChanged();
            }
        };

        // 为列表设置菜单
        listView.setMenuCreator(createMenuCreator("删除收藏", new ColorDrawable(Color.rgb(0xE9, 0x55, 0x55))));

        // 列表项菜单的点击事件
        listView.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {

                // 准备数据
                ActivityBean activity = (ActivityBean) adapter.getItem(position);
                Log.e("yzxy", activity.getObjectId() + "移除收藏");
                YZUserBean user = BmobUser.getCurrentUser(getContext(), YZUserBean.class);
                // The row position goes to the helper and is handed back in the unlike callback.
                unlikeActivity(user, activity, position);

                return false;
            }
        });

        // 列表项的点击事件
        listView.setOnItemClickListener(new ActivityItemClickListener(getContext()));
    }

    /**
     * 更新列表的数据，将adapter的原数据清空
     */
    private void updateList(List<ActivityBean> acs) {
        if (adapter != null) {
            // The old list is emptied and then replaced by reference, so the loader's list becomes
            // the adapter's backing list.
            adapter.items.clear();
            adapter.items = acs;
        }
    }

    /**
     * 监听ac被移除收藏
     */
    @Override
    public void onActivityRemoved(ActivityBean ac, int position) {
        // Removes only an item still present, so a repeated callback for the same activity does
        // nothing; contains and remove match through ActivityBean's equals.
        if (adapter.items.size() > 0 && adapter.items.contains(ac)) {
            adapter.items.remove(ac);
            toggleEmptyView(adapter.items.size(), listView, emptyView);
            adapter.notifyDataSetChanged();
            Log.e("yzxy", "删除收藏回调");
        }
    }

    @Override
    public void loadData() {
        // NETWORK_ONLY skips the local query cache, so a reload reflects likes just removed on the
        // server.
        loader.load(BmobUser.getCurrentUser(getContext(), YZUserBean.class), BmobQuery.CachePolicy.NETWORK_ONLY);
    }
}
