/*
 * Receives the sponsor search result: the matching sponsors, or the error message.
 */
package com.prirotor.yunzanxy.yzBiz.searchAppSponsor;

import com.prirotor.yunzanxy.yzBean.SponsorBean;

import java.util.List;

public interface YzCallback_SearchAppSponsor {
    public void searchAppSponsorSucceed(List<SponsorBean> sponsorBeanList);

    public void searchAppSponsorError(String errorMessage);
}
