/*
 * Shared base for the collaboration list screens. Each subclass supplies its list view and empty
 * layout, calls loadList from initViews with a type number, and later starts the fetch through
 * listLoader.load. loadList builds a CoListLoader whose onLoaded callback either shows the empty
 * layout or fills a CoAdapter. The adapter is created on the first non-empty result and has its
 * list swapped on later ones. The loader is registered with the UiHelper singleton and
 * unregistered in onDestroyView.
 */
package com.prirotor.fragment.myCoFragment;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuCreator;
import com.baoyz.swipemenulistview.SwipeMenuItem;
import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.prirotor.R;
import com.prirotor.adapter.CoAdapter;
import com.prirotor.bean.CoBean;
import com.prirotor.data.co.CoListLoader;
import com.prirotor.fragment.baseFragment.BaseFragment;
import com.prirotor.helper.LoadingStateHelper;
import com.prirotor.helper.UiHelper;
import com.prirotor.yunzanxy.tools.DensityUtil;

import java.util.List;

public abstract class MyCoBaseFragment extends BaseFragment {

    LoadingStateHelper         stateHelper;
    Context                   context;
    CoListLoader             listLoader;
    /**
     * Stays null until the first non-empty result arrives; after that the same instance stays
     * attached to the list view.
     */
    CoAdapter                  adapter;


    public abstract ListView getListView();

    //传入两个参数创建CreateMenu
    public SwipeMenuCreator createMenuCreator(final String title,final ColorDrawable drawable) {
        // Each menu gets exactly one item: the given background, a width of 95 dp converted to
        // pixels by DensityUtil, and the title at size 14 in the white colour resource.
        return new SwipeMenuCreator() {
            @Override
            public void create(SwipeMenu menu) {
                SwipeMenuItem openItem = new SwipeMenuItem(
                        getContext());
                openItem.setBackground(drawable);
                openItem.setWidth(DensityUtil.dip2px(getContext(), 95));
                openItem.setTitle(title);
                openItem.setTitleSize(14);
                openItem.setTitleColor(ContextCompat.getColor(getContext(), R.color.white));
                menu.addMenuItem(openItem);
            }
        };
    }

    public abstract RelativeLayout getEmptyLayout();

    @Override
    public void initViews(Bundle savedInstanceState) {
        // Cached for onLoaded, which does nothing with a non-empty result while this is null, so
        // subclasses must call super first.
        context = getContext();
    }

    //加载页面的列表
    public void loadList(SwipeMenuListView listView, int type, boolean loadmore){
        // Created once and reused, so repeated loadList calls keep the same helper.
        if (stateHelper == null){
            stateHelper = new LoadingStateHelper(getContext());
        }
        // Each call replaces listLoader, so onDestroyView only unregisters the most recent loader.
        listLoader = new CoListLoader(getContext(),type) {
            @Override
            public void onLoaded(List<CoBean> s) {
                // An empty result goes to showEmpty and leaves any existing adapter, and the rows
                // it holds, untouched.
                if (s.size() == 0){
                    stateHelper.showEmpty(getListView(), getEmptyLayout(), 2);
                }else {
                    if (context == null) return;
                    // The first result attaches a new adapter; later ones reuse it through
                    // updateAdapter, so code that reads rows by position from adapter sees the
                    // latest data.
                    if (adapter == null) {
                        adapter = new CoAdapter(context, s);
                        listView.setAdapter(adapter);
                        adapter.notifyDataSetChanged();
                    }else {
                        updateAdapter(s);
                    }
                    stateHelper.showContent(getListView(),getEmptyLayout());

                }
            }
        };
        UiHelper.getInstance(getContext()).register(listLoader);
    }

    /**
     * The loader of this view leaves UiHelper with it; a new view registers its own in loadList.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        UiHelper.getInstance(getContext()).unregister(listLoader);
    }

    /**
     * Only reached with a non-null adapter from onLoaded; the old list is cleared, then the field
     * points at the new result before the view is notified.
     */
    private void updateAdapter(List<CoBean> s){
        Log.e("yzxy", "仅仅修改ADAPTER");
        if (adapter != null){
            adapter.list.clear();
            adapter.list = s;
            adapter.notifyDataSetChanged();
        }
    }
}
