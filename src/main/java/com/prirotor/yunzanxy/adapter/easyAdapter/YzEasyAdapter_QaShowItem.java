/*
 * Lists QaShowBean items, and every row is created as a QaInfo_ViewHolder. All data handling is
 * inherited from RecyclerArrayAdapter.
 */
package com.prirotor.yunzanxy.adapter.easyAdapter;

import android.content.Context;
import android.view.ViewGroup;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.prirotor.yunzanxy.viewHolder.qaItem.QaInfo_ViewHolder;
import com.prirotor.yunzanxy.yzBean.QaShowBean;

public class YzEasyAdapter_QaShowItem extends RecyclerArrayAdapter<QaShowBean> {
    public YzEasyAdapter_QaShowItem(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new QaInfo_ViewHolder(parent);
    }
}
