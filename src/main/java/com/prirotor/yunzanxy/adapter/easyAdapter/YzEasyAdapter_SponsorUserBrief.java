/*
 * Shows ApplySponsorBean items in a RecyclerArrayAdapter and builds every row as a
 * SponsorUserBrief_ViewHolder. A click listener is kept in a static field that a static setter
 * fills, so one listener is shared by every instance of the adapter.
 */
package com.prirotor.yunzanxy.adapter.easyAdapter;

import android.content.Context;
import android.view.ViewGroup;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.prirotor.yunzanxy.adapter.YzRecycleAdapterCvClickListener;
import com.prirotor.yunzanxy.viewHolder.sponsorUserBrief.SponsorUserBrief_ViewHolder;
import com.prirotor.yunzanxy.yzBean.ApplySponsorBean;

/**
 * Tips:
 * <p/>
 * 订单界面的简约适配器
 */
public class YzEasyAdapter_SponsorUserBrief extends RecyclerArrayAdapter<ApplySponsorBean> {

    /**
     * Static, so all adapter instances share this one listener, and each call to the setter
     * replaces the previous one for all of them.
     */
    static YzRecycleAdapterCvClickListener yzRecycleAdapterCvClickListener;

    public static void setYzRecycleAdapterCvClickListener(YzRecycleAdapterCvClickListener yzRecycleAdapterCvClickListener) {
        YzEasyAdapter_SponsorUserBrief.yzRecycleAdapterCvClickListener = yzRecycleAdapterCvClickListener;
    }

    public YzEasyAdapter_SponsorUserBrief(Context context) {
        super(context);
    }


    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row gets the same holder type whatever viewType is passed, so this adapter has a
        // single row layout.
        return new SponsorUserBrief_ViewHolder(parent);
    }
}
