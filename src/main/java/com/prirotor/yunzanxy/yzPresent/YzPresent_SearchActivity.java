/*
 * Presenter for the search screen. searchStart runs a sponsor search and a practice search side by
 * side, and both success callbacks store their list and bump a shared counter. searchSyncCheck
 * sends both lists to the view together only when the counter reaches 2, that is, once both halves
 * have arrived, and then resets the counter. An error from either half goes straight to
 * searchError and does not bump the counter. getSearchSuggestion is a separate request that sends
 * suggestion keys to the view.
 */
package com.prirotor.yunzanxy.yzPresent;

import android.content.Context;

import com.prirotor.yunzanxy.log.YzLogUtil;
import com.prirotor.yunzanxy.yzActivity.searchActivity.YzAcInterface_SearchActivity;
import com.prirotor.yunzanxy.yzBean.PracticeBean;
import com.prirotor.yunzanxy.yzBean.SponsorBean;
import com.prirotor.yunzanxy.yzBean.YzAppSuggestion;
import com.prirotor.yunzanxy.yzBiz.getSearchSuggestionKeys.YzBiz_GetSearchSuggestion;
import com.prirotor.yunzanxy.yzBiz.getSearchSuggestionKeys.YzCallback_GetSearchSuggestionKeys;
import com.prirotor.yunzanxy.yzBiz.searchAppPractice.YzBiz_SearchAppPractice;
import com.prirotor.yunzanxy.yzBiz.searchAppPractice.YzCallback_SearchAppPractice;
import com.prirotor.yunzanxy.yzBiz.searchAppSponsor.YzBiz_SearchAppSponsor;
import com.prirotor.yunzanxy.yzBiz.searchAppSponsor.YzCallback_SearchAppSponsor;

import java.util.List;

public class YzPresent_SearchActivity {
    YzBiz_SearchAppSponsor yzBiz_searchAppSponsor;
    YzBiz_SearchAppPractice yzBiz_searchAppPractice;
    YzBiz_GetSearchSuggestion yzBiz_getSearchSuggestion;
    Context context;
    YzAcInterface_SearchActivity yzAcInterface_searchActivity;//搜索最终赞助使用调用的回调
    /**
     * Counts how many halves of the current combined search have succeeded. It runs from 0 to 2,
     * is set back to 0 at each searchStart, and is reset after each combined delivery.
     */
    private int syncResource =0;
    private List<SponsorBean> sponsorBeanList;//记录赞助联合查询
    private List<PracticeBean> practiceBeanList;//记录实习联合查询
    /**
     * The cast throws ClassCastException if the context does not implement
     * YzAcInterface_SearchActivity.
     */
    public YzPresent_SearchActivity(Context context){
        this.yzBiz_searchAppSponsor =new YzBiz_SearchAppSponsor(context);
        this.yzBiz_searchAppPractice=new YzBiz_SearchAppPractice(context);
        this.yzBiz_getSearchSuggestion=new YzBiz_GetSearchSuggestion(context);
        this.context=context;
        yzAcInterface_searchActivity=(YzAcInterface_SearchActivity)context;
    }
    //只获取两页文档，供综合搜索使用
    //TODO:进一步细化综合搜索框架
    private void searchAppSponsor(String keys, String userId){
        //获取赞助搜索结果
        yzBiz_searchAppSponsor.searchAppSponsor(keys, userId, 2, new YzCallback_SearchAppSponsor() {
            @Override
            public void searchAppSponsorSucceed(List<SponsorBean> sponsorBeanList) {
                // The list is stored before the counter goes up, so it is already in place if this
                // callback is the one that reaches 2.
                YzPresent_SearchActivity.this.sponsorBeanList = sponsorBeanList;
                syncResource++;
                YzLogUtil.d("赞助结果"+sponsorBeanList.size());
                searchSyncCheck();

            }

            @Override
            public void searchAppSponsorError(String errorMsg) {
                // On error nothing is stored and the counter stays where it was, so this round of
                // the search never triggers searchComxSucceed.
                yzAcInterface_searchActivity.searchError(errorMsg);
            }
        });
    }
    private void searchAppPractice(String keys, String userId){
        //获取实习搜索结果
        yzBiz_searchAppPractice.searchAppPractice(keys, userId, 2, new YzCallback_SearchAppPractice() {
            @Override
            public void searchAppPracticeSucceed(List<PracticeBean> practiceBeanList) {
                // Like the sponsor branch, this stores the list first and then counts, so
                // searchSyncCheck always finds both lists set when the counter is 2.
                YzPresent_SearchActivity.this.practiceBeanList = practiceBeanList;
                YzLogUtil.d("实习结果" + practiceBeanList.size());
                syncResource++;
                searchSyncCheck();
            }

            @Override
            public void searchAppPracticeError(String errorMsg) {
                yzAcInterface_searchActivity.searchError(errorMsg);
            }
        });

    }
    /**
     * Both requests start one after the other without waiting, and their callbacks may arrive in
     * either order.
     */
    public void searchStart(String keys, String userId){
        // A half that failed last time left its count behind.
        syncResource = 0;
        searchAppSponsor(keys,userId);
        searchAppPractice(keys,userId);
    }
    public void getSearchSuggestion(int cataLog){
        //根据catalog类型请求搜索关键词信息
        yzBiz_getSearchSuggestion.getSearchSuggestion(cataLog, new YzCallback_GetSearchSuggestionKeys() {
            @Override
            public void getSearchSuggestionKeysSucceed(List<YzAppSuggestion> yzAppSuggestionList) {
                yzAcInterface_searchActivity.getSearchSuggestion(yzAppSuggestionList);

            }

            @Override
            public void getSearchSuggestionKeysError(String errorMsg) {

            }
        });

    }

    private synchronized void searchSyncCheck(){
        //同步实习与赞助搜索结果
        YzLogUtil.d("综合搜索资源"+syncResource);
        // For example, if the practice result arrives first, the counter becomes 1 and nothing is
        // sent. When the sponsor result arrives, the counter becomes 2, the view gets both lists,
        // and the counter goes back to 0.
        if(syncResource ==2){
            YzLogUtil.d("综合搜索资源回调");
            yzAcInterface_searchActivity.searchComxSucceed(practiceBeanList, sponsorBeanList);
            //成功处理完才置零
            syncResource =0;
        }
    }

}
