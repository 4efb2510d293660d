/*
 * Shows a pull-to-refresh list of live items. loadData makes an IngLiveLoader, which fills
 * listView, starts a load with argument 1 reading cache then network, and installs an
 * IngLiveRefreshHandler. A pull, or the auto refresh from setSortOrder, makes IngLiveRefreshTask
 * reload from the network with the current sortOrder.
 */
package com.prirotor.fragment.liveChildFragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;

import cn.bmob.v3.BmobQuery;

import com.prirotor.R;
import com.prirotor.adapter.LiveListAdapter;
import com.prirotor.loader.LiveListLoader;
import com.prirotor.fragment.acChildFragment.ActivityQuery;
import com.prirotor.fragment.baseFragment.BaseFragment;
import com.prirotor.listener.LiveItemClickListener;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

/**
 * 显示进行中的活动列表
 */
public class IngLiveChildFragment extends BaseFragment implements ActivityQuery{
    public String sortOrder;
    PtrClassicFrameLayout refreshLayout;
    LiveListAdapter adapter;
    ListView listView;
    LiveListLoader query;


    @Override
    public View createView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.ing_live_child,null);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        listView = findView(R.id.ing_list);
        refreshLayout = findView(R.id.ing_refresh);
        // In Bmob order syntax, a leading minus sorts by createdAt descending. Only refresh loads
        // pass this; the first load in loadData does not.
        sortOrder = "-createdAt";
    }

    @Override
    public void setListeners() {
        listView.setOnItemClickListener(new LiveItemClickListener(getContext()));
    }


    @Override
    public void loadData() {
        query = new IngLiveLoader(this,getContext());
        query.load(1, BmobQuery.CachePolicy.CACHE_THEN_NETWORK);
        refreshLayout.setPtrHandler(new IngLiveRefreshHandler(this));
    }

    @Override
    public void setSortOrder(String sortOrder) {
        // Before loadData has run there is no loader, so the call does nothing and the new order
        // is not kept.
        if (query == null)
            return;
        this.sortOrder = sortOrder;
        // Starts a refresh as if the user had pulled, with an 850 ms header animation. The handler
        // then reloads 1500 ms later using the order just stored.
        refreshLayout.autoRefresh(true, 850);
    }
}
