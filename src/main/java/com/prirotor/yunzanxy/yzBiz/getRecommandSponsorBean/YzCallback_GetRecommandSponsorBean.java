/*
 * Receives the sponsors linked to a recommendation slot, or an error from either the slot lookup
 * or the relation load.
 */
package com.prirotor.yunzanxy.yzBiz.getRecommandSponsorBean;

import com.prirotor.yunzanxy.yzBean.SponsorBean;

import java.util.List;

public interface YzCallback_GetRecommandSponsorBean {
    public void getRecommandSponsorSucceed(List<SponsorBean> recommandSponsorList);

    public void getRecommandSponsorRelaError(String errorString);

    public void getRecommandSponsorFindError(String errorString);
}
