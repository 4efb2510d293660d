/*
 * Contract through which the sponsor tab receives the sponsor list or an error message.
 */
package com.prirotor.yunzanxy.homeFragment;

import com.prirotor.yunzanxy.yzBean.SponsorBean;

import java.util.List;

/**
 * Tips:
 * <p/>
 * homeSponsorFg对接 下载赞助数据 的接口
 * 使用MVP框架
 */
public interface YzFgInterface_HomeSponsor {

    void getHomeSponsorSucceed(List<SponsorBean> list);

    void getHomeSponsorError(String massage);
}
