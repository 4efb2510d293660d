/*
 * Lists the current user's lives in one state, newest first. It selects lives whose
 * cooperationPointer matches a CoBean published by that user and whose liveState equals
 * liveState(). The results fill the list through a LiveListAdapter, and the empty text shows when
 * none come back. initViews must have found listView and emptyText before the query returns,
 * because the callback writes to both. A subclass changes the listed state by overriding liveState
 * and the layout by overriding createView.
 */
package com.prirotor.fragment.myLiveFragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.BmobUser;
import cn.bmob.v3.datatype.BmobPointer;

import com.prirotor.adapter.LiveListAdapter;
import com.prirotor.bean.CoBean;
import com.prirotor.bean.LiveBean;
import com.prirotor.bean.YZUserBean;
import com.prirotor.callback.ListCallback;
import com.prirotor.fragment.baseFragment.BaseFragment;
import com.prirotor.listener.LiveItemClickListener;
import com.prirotor.loader.LiveListLoader;
import com.prirotor.yunzanxy.R;

import java.util.List;

/**
 * My lives going on: the lives of the cooperations the user sent, newest first. A row opens the
 * live.
 */
public class MyLiveIngChildFragment extends BaseFragment {
    ListView listView;
    TextView emptyText;
    LiveListAdapter adapter;

    /** The live state this page lists. */
    int liveState() {
        return LiveBean.LIVE_STATE_ING;
    }

    @Override
    public View createView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.fragment_my_live_ing, null);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        listView = findView(R.id.my_live_list);
        emptyText = findView(R.id.my_live_empty);
    }

    @Override
    public void setListeners() {
        listView.setOnItemClickListener(new LiveItemClickListener(getContext()));
    }

    @Override
    public void loadData() {
        BmobQuery<CoBean> mine = new BmobQuery<>();
        // The inner query selects CoBean rows whose coPublisher is the current user; the outer
        // query then keeps lives that point to any of them.
        mine.addWhereEqualTo("coPublisher", new BmobPointer(BmobUser.getCurrentUser(getContext(), YZUserBean.class)));
        BmobQuery<LiveBean> query = new BmobQuery<>();
        query.addWhereMatchesQuery("cooperationPointer", "CoBean", mine);
        query.addWhereEqualTo("liveState", liveState());
        query.include(LiveListLoader.LIVE_INCLUDES);
        query.order("-createdAt");
        query.findObjects(getContext(), new ListCallback<LiveBean>(getContext()) {
            @Override
            public void onSuccess(List<LiveBean> lives) {
                // The page may be gone by now.
                if (getContext() == null) {
                    return;
                }
                emptyText.setVisibility(lives.isEmpty() ? View.VISIBLE : View.GONE);
                // A new adapter is built on each load instead of updating the old one, so a reload
                // replaces the whole list.
                adapter = new LiveListAdapter(getContext(), lives);
                listView.setAdapter(adapter);
            }
        });
    }
}
