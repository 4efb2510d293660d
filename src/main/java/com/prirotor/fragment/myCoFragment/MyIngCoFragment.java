/*
 * Shows the type 2 collaboration list. initViews looks up the empty layout and the list view,
 * creates listLoader through loadList, and sets up a listener that refreshes the UiHelper.
 * loadData then fetches rows for the current Bmob user, so it depends on initViews having run
 * first.
 */
package com.prirotor.fragment.myCoFragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.BmobUser;

import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.prirotor.R;
import com.prirotor.bean.YZUserBean;
import com.prirotor.data.co.CoActionListener;
import com.prirotor.helper.UiHelper;
import com.prirotor.listener.CoItemClickListener;

/**
 * Type 2 list. Rows open through CoItemClickListener and have no swipe menu.
 */
public class MyIngCoFragment extends MyCoBaseFragment{

    CoActionListener      listener;
    SwipeMenuListView      listView;
    RelativeLayout         emptyLayout;

    @Override
    public View createView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.fragment_my_ingco, null);
    }

    @Override
    public void setListeners() {
        // Depends on listView, which initViews assigns.
        listView.setOnItemClickListener(new CoItemClickListener(getContext()));
    }



    @Override
    public void initViews(Bundle savedInstanceState) {
        // Sets the base context before loadList, since onLoaded ignores non-empty results without
        // it.
        super.initViews(savedInstanceState);
        emptyLayout = (RelativeLayout) findView(R.id.ing_empty_layout);
        listView = (SwipeMenuListView) findView(R.id.ing_listview);
        // Builds the loader for type 2; nothing is fetched until loadData.
        loadList(listView, 2, true);
        listener = new CoActionListener() {
            @Override
            public void onSuccess() {
                UiHelper.getInstance(getContext()).refresh();
            }
        };
    }

    @Override
    public void loadData(){
        YZUserBean bean = BmobUser.getCurrentUser(getContext(), YZUserBean.class);
        // Bmob is told to skip its cache and query the network, so results reflect the server
        // state for this user.
        listLoader.load(bean, BmobQuery.CachePolicy.NETWORK_ONLY);
    }

    @Override
    public ListView getListView(){
        return listView;
    }

    @Override
    public RelativeLayout getEmptyLayout(){
        return emptyLayout;
    }

}
