/*
 * Lists ApplyPracticeBean entries and builds every row with PracticeUserBrief_ViewHolder. Storing,
 * inserting and change notifications all come from RecyclerArrayAdapter, and this class only picks
 * the holder.
 */
package com.prirotor.yunzanxy.adapter.easyAdapter;

import android.content.Context;
import android.view.ViewGroup;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.prirotor.yunzanxy.viewHolder.practiceUserBrief.PracticeUserBrief_ViewHolder;
import com.prirotor.yunzanxy.yzBean.ApplyPracticeBean;

public class YzEasyAdapter_PracticeUserBrief extends RecyclerArrayAdapter<ApplyPracticeBean> {
    public YzEasyAdapter_PracticeUserBrief(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new PracticeUserBrief_ViewHolder(parent);
    }
}
