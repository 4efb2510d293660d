/*
 * Shows the activities that ActivityLoader returns for type 0 and refreshes them on a pull-down.
 * loadData creates the loader, starts a cache-then-network load and installs the pull handler,
 * which after 1500 ms reloads from the network only, ordered by sortOrder. changeSortOrder stores
 * a new order and starts that same refresh, but only once loadData has created the loader.
 */
package com.prirotor.fragment.acChildFragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;

import cn.bmob.v3.BmobQuery;

import com.prirotor.adapter.ActivityAdapter;
import com.prirotor.bean.ActivityBean;
import com.prirotor.fragment.baseFragment.BaseFragment;
import com.prirotor.listener.ActivityItemClickListener;
import com.prirotor.loader.ActivityLoader;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.List;

public class AllActivityChildFragment extends BaseFragment implements ActivityQuery {
    ListView listView;
    PtrClassicFrameLayout refreshLayout;
    ActivityLoader loader;
    ActivityAdapter adapter;
    public String sortOrder;

    @Override
    public View createView(LayoutInflater inflater) {
        return inflater.inflate(2130968659, null);
    }

    @Override
    public void setListeners() {
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        listView = (ListView) findView(2131558751);
        refreshLayout = (PtrClassicFrameLayout) findView(2131558750);
        listView.setOnItemClickListener(new ActivityItemClickListener(getContext()));
        // In Bmob order strings a leading minus sorts descending, so the list starts newest first
        // by createdAt.
        sortOrder = "-createdAt";
    }

    @Override
    public void loadData() {
        loader = new ActivityLoader(getContext()) {
            @Override
            public void onLoaded(List<ActivityBean> result) {
                // Each load, first or refresh, replaces the adapter with a new one over the
                // returned list.
                adapter = new ActivityAdapter(AllActivityChildFragment.this.getContext(), result, imageLoader, displayOptions);
                listView.setAdapter(adapter);
                adapter.notifyDataSetChanged();
            }
        };
        loader.load(0, BmobQuery.CachePolicy.CACHE_THEN_NETWORK);

        refreshLayout.setPtrHandler(new PtrHandler() {
            @Override
            public void onRefreshBegin(final PtrFrameLayout frame) {
                frame.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loader.loadSorted(0,
                                BmobQuery.CachePolicy.NETWORK_ONLY,
                                sortOrder);
                        // The header closes as soon as loadSorted returns; the list changes
                        // whenever onLoaded runs.
                        refreshLayout.refreshComplete();
                    }
                }, 1500L);
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame,
                                             View content, View header) {
                // A pull starts a refresh only when the list is scrolled to its top.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
            }
        });
    }

    @Override
    public void changeSortOrder(String sortOrder) {
        // Before loadData the loader is null, so the order is dropped and nothing refreshes.
        // Otherwise autoRefresh opens the header over 850 ms and starts onRefreshBegin, which
        // reads this.sortOrder.
        if(loader != null) {
            this.sortOrder = sortOrder;
            refreshLayout.autoRefresh(true, 850);
        }
    }
}
