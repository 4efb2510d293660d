/*
 * Lists the activities ActivityLoader returns for type 1 and shows a status view when there are
 * none. loadData lazily creates a LoadingStateHelper, then loads from cache then network. onLoaded
 * either shows state 1 over headerLayout for an empty result or shows the list with a new adapter.
 * A pull waits 1500 ms and reloads from the network, sorted by sortOrder, and changeSortOrder
 * triggers that same refresh once the loader exists.
 */
package com.prirotor.fragment.acChildFragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import cn.bmob.v3.BmobQuery;

import com.prirotor.adapter.ActivityAdapter;
import com.prirotor.bean.ActivityBean;
import com.prirotor.fragment.baseFragment.BaseFragment;
import com.prirotor.helper.LoadingStateHelper;
import com.prirotor.listener.ActivityItemClickListener;
import com.prirotor.loader.ActivityLoader;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.List;

public class LocActivityChildFragment extends BaseFragment implements ActivityQuery {
    ListView listView;
    PtrClassicFrameLayout refreshLayout;
    RelativeLayout headerLayout;
    ActivityLoader loader;
    ActivityAdapter adapter;
    LoadingStateHelper statusHelper;
    public String sortOrder;

    @Override
    public View createView(LayoutInflater inflater) {
        return inflater.inflate(2130968663, null);
    }

    @Override
    public void setListeners() {
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        listView = (ListView) findView(2131558761);
        refreshLayout = (PtrClassicFrameLayout) findView(2131558760);
        headerLayout = (RelativeLayout) findView(2131558762);
        listView.setOnItemClickListener(new ActivityItemClickListener(getContext()));
        // The minus prefix makes Bmob sort descending, so the newest createdAt comes first.
        sortOrder = "-createdAt";
    }

    @Override
    public void loadData() {
        // Created only on the first loadData call and reused by later loads.
        if(statusHelper == null) statusHelper = new LoadingStateHelper(getContext());
        loader = new ActivityLoader(getContext()) {
            @Override
            public void onLoaded(List<ActivityBean> result) {
                Log.e("yzxy", result.size() + "FIND_LOC");
                // An empty result only switches to state 1; the previous adapter is not replaced.
                // Any other size shows the list again before a new adapter is set.
                if (result.size() == 0) statusHelper.showState(listView, headerLayout, 1);
                else {
                    LoadingStateHelper.showList(listView, headerLayout);
                    adapter = new ActivityAdapter(LocActivityChildFragment.this.getContext(), result, imageLoader, displayOptions);
                    listView.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                }
            }
        };
        loader.load(1, BmobQuery.CachePolicy.CACHE_THEN_NETWORK);

        refreshLayout.setPtrHandler(new PtrHandler() {
            @Override
            public void onRefreshBegin(final PtrFrameLayout frame) {
                frame.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loader.loadSorted(1,
                                BmobQuery.CachePolicy.NETWORK_ONLY,
                                sortOrder);
                        // The header closes right after loadSorted returns, independent of when
                        // onLoaded runs.
                        refreshLayout.refreshComplete();
                    }
                }, 1500L);
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame,
                                             View content, View header) {
                // Pull-to-refresh only starts when the list is at its top.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
            }
        });
    }

    @Override
    public void changeSortOrder(String sortOrder) {
        // With no loader yet, the order is discarded. Otherwise autoRefresh opens the header over
        // 850 ms and starts the refresh that reads this.sortOrder.
        if(loader != null) {
            this.sortOrder = sortOrder;
            refreshLayout.autoRefresh(true, 850);
        }
    }
}
