/*
 * Lists the current user's liked lives and lets a swipe action remove a like, in the same way as
 * the liked-activities screen. initViews wires the list, helpers, loader and listeners, so it must
 * run before loadData. The loader callback builds or refreshes the adapter and toggles the empty
 * view. A swipe "delete" calls unlikeLive in the base class, and its helper reports back through
 * onLiveRemoved, which drops the row from the adapter.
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
import com.prirotor.bean.LiveBean;
import com.prirotor.bean.YZUserBean;
import com.prirotor.adapter.LiveListAdapter;
import com.prirotor.data.like.LiveLoader;
import com.prirotor.listener.LiveItemClickListener;

import java.util.List;

public class MyLikeLiveFragment extends MyLikeBaseFragment {

    // 界面布局
    SwipeMenuListView listView;
    RelativeLayout emptyView;

    LiveListAdapter adapter;

    LiveLoader loader;

    @Override
    public View createView(LayoutInflater inflater) {
        return inflater.inflate(2130968687,null);
    }

    @Override
    public void setListeners() {

    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // Creates listHelper and context first, because the empty-view toggle and the adapter
        // guard below use them.
        super.initViews(savedInstanceState);

        listView = (SwipeMenuListView) findView(2131558854);
        emptyView = (RelativeLayout) findView(2131558855);

        // Sets up liveHelper, which unlikeLive needs before the first swipe.
        initHelpers();

        loader = new LiveLoader(getContext()) {
            @Override
            public void onDataLoaded(List<LiveBean> lives) {

                // 判断是否让空视图显示
                toggleEmptyView(lives.size(), listView, emptyView);
                // An empty result only shows the empty view; the adapter keeps whatever it already
                // held.
                if (lives.size() == 0) {
                    return;
                }

                // The first non-empty result creates the adapter with the stored context; later
                // results replace its items.
                if (adapter == null && MyLikeLiveFragment.this.context != null) {
                    adapter = new LiveListAdapter(MyLikeLiveFragment.this.context, lives);
                    listView.setAdapter(adapter);
                } else {
                    updateList(lives);
                }
                // Needed on both paths, because swapping the list reference does not notify the
                // list view.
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
                LiveBean live = (LiveBean) adapter.getItem(position);
                YZUserBean user = BmobUser.getCurrentUser(getContext(), YZUserBean.class);
                // Passes the row position through so the unlike callback receives it back.
                unlikeLive(user, live, position);

                return false;
            }
        });

        // 列表项的点击事件
        listView.setOnItemClickListener(new LiveItemClickListener(getContext()));
    }

    /**
     * 更新列表的数据，将adapter的原数据清空
     */
    private void updateList(List<LiveBean> lives) {
        if (adapter != null) {
            // Clears the previous list and then points the adapter at the loaded one.
            adapter.items.clear();
            adapter.items = lives;
        }
    }

    /**
     * 监听live被移除收藏
     */
    @Override
    public void onLiveRemoved(LiveBean live, int position) {
        // Skips lives that are already gone, so a second callback for the same live does nothing;
        // matching depends on LiveBean's equals.
        if (adapter.items.size() > 0 && adapter.items.contains(live)) {
            adapter.items.remove(live);
            toggleEmptyView(adapter.items.size(), listView, emptyView);
            adapter.notifyDataSetChanged();
            Log.e("yzxy", "删除收藏回调");
        }
    }

    @Override
    public void loadData() {
        // Loads from the network only, ignoring any cached query result, for the currently
        // logged-in user.
        loader.load(BmobUser.getCurrentUser(getContext(), YZUserBean.class), BmobQuery.CachePolicy.NETWORK_ONLY);
    }
}
