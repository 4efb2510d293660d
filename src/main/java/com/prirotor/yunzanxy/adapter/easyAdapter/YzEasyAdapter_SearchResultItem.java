/*
 * Lists search results typed by the YzBeanInterface_Searchable interface, so one list can hold
 * beans of different kinds. Every row is built by SearchItem_ViewHolder.
 */
package com.prirotor.yunzanxy.adapter.easyAdapter;

import android.content.Context;
import android.view.ViewGroup;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.prirotor.yunzanxy.viewHolder.searchItem.SearchItem_ViewHolder;
import com.prirotor.yunzanxy.yzBean.searchBean.YzBeanInterface_Searchable;

public class YzEasyAdapter_SearchResultItem extends RecyclerArrayAdapter<YzBeanInterface_Searchable> {
    public YzEasyAdapter_SearchResultItem(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new SearchItem_ViewHolder(parent);
    }
}
