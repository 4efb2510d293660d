/*
 * Presenter for the branch search screen: it takes a catalog code and keyword from the view, runs
 * the matching practice or sponsor search for the current user's object ID, and passes the result
 * list or error text back to the view. The view is the same Context handed to the constructor,
 * cast to the search-branch view interface, so that Context must implement it. Callbacks arrive
 * from the biz objects and go straight to the view unchanged, and practice and sponsor lists both
 * reach the same success and error methods.
 */
package com.prirotor.yunzanxy.yzPresent;

import android.content.Context;

import com.prirotor.yunzanxy.yzActivity.searchBranchActivity.SearchBranchActivity;
import com.prirotor.yunzanxy.yzActivity.searchBranchActivity.YzAcInterface_SearchBranch;
import com.prirotor.yunzanxy.yzBean.PracticeBean;
import com.prirotor.yunzanxy.yzBean.SponsorBean;
import com.prirotor.yunzanxy.yzBean.YzUserBean;
import com.prirotor.yunzanxy.yzBiz.searchAppPractice.YzBiz_SearchAppPractice;
import com.prirotor.yunzanxy.yzBiz.searchAppPractice.YzCallback_SearchAppPractice;
import com.prirotor.yunzanxy.yzBiz.searchAppSponsor.YzBiz_SearchAppSponsor;
import com.prirotor.yunzanxy.yzBiz.searchAppSponsor.YzCallback_SearchAppSponsor;

import java.util.List;

public class YzPresent_SearchBranchActivity {


    Context context;
    YzBiz_SearchAppPractice yzBiz_searchAppPractice;
    YzBiz_SearchAppSponsor yzBiz_searchAppSponsor;
    YzAcInterface_SearchBranch yzAcInterface_searchBranch;

    /**
     * Throws ClassCastException here, not at the first search, if the Context does not implement
     * the view interface.
     */
    public YzPresent_SearchBranchActivity(Context context) {
        yzBiz_searchAppPractice = new YzBiz_SearchAppPractice(context);
        yzBiz_searchAppSponsor = new YzBiz_SearchAppSponsor(context);
        this.context = context;
        yzAcInterface_searchBranch = (YzAcInterface_SearchBranch) context;
    }


    /**
     * A catalog value other than the two filter constants matches no case and starts no search, so
     * the view gets no callback at all.
     */
    public void searchDataByCatalog(int catalog, String keyword) {
        switch (catalog) {
            case SearchBranchActivity.BRANCH_FILTER_PRACTICE:
                searchAppPractice(keyword);
                break;
            case SearchBranchActivity.BRANCH_FILTER_SPONSOR:
                searchAppSponsor(keyword);
                break;
        }
    }

    //搜索实践
    private void searchAppPractice(String keyword) {
        // getCurrentUser() is dereferenced directly, so a current user must exist before any
        // search is started.
        yzBiz_searchAppPractice.searchAppPractice(keyword, YzUserBean.getCurrentUser().getObjectId(), -1, new YzCallback_SearchAppPractice() {
            @Override
            public void searchAppPracticeSucceed(List<PracticeBean> list) {
                yzAcInterface_searchBranch.searchResultSucceed(list);
            }

            @Override
            public void searchAppPracticeError(String err) {
                yzAcInterface_searchBranch.searchResultError(err);
            }
        });
    }

    //搜索赞助
    private void searchAppSponsor(String keyword) {
        yzBiz_searchAppSponsor.searchAppSponsor(keyword, YzUserBean.getCurrentUser().getObjectId(), -1, new YzCallback_SearchAppSponsor() {
            @Override
            public void searchAppSponsorSucceed(List<SponsorBean> list) {
                yzAcInterface_searchBranch.searchResultSucceed(list);
            }

            @Override
            public void searchAppSponsorError(String err) {
                yzAcInterface_searchBranch.searchResultError(err);
            }
        });
    }
}
