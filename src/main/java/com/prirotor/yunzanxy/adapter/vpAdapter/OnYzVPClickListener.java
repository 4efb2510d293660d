/*
 * Callback for a click on a banner page, handing over the clicked BannerStuAppBean and a Context
 * from which the receiver can start an activity.
 */
package com.prirotor.yunzanxy.adapter.vpAdapter;

import android.content.Context;

import com.prirotor.yunzanxy.yzBean.BannerStuAppBean;

/**
 * Tips:
 * <p/>
 * banner点击回调
 */
public interface OnYzVPClickListener {
    void onClick(BannerStuAppBean bannerStuAppBean, Context context);
}
