/*
 * PagerAdapter over a fixed list of views, where the key object for each page is the view itself.
 */
package com.prirotor.yunzanxy.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * Pages made of the given views, in list order.
 */
public class YzViewPagerAdapter_Normal<T extends View> extends PagerAdapter {

    private List<T> viewList;

    public YzViewPagerAdapter_Normal(List<T> viewList) {
        this.viewList = viewList;
    }

    @Override
    public int getCount() {
        return viewList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        T view = viewList.get(position);
        // A view that already has a parent is not added again, which avoids the exception addView
        // throws for a child that is already attached.
        if (view.getParent() == null) {
            container.addView(view);
        }
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the view from the container but keeps it in the list, so it can be added back
        // when the page returns.
        container.removeView((View) object);
    }
}
