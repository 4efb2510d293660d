/*
 * Lets the user search practices or sponsors and open a result's detail page. initUserInterface
 * reads the filter branch from the launching intent, sets the hint for that branch, and creates
 * the views, adapter and presenter that initLocalData and initNetData later use, so it has to run
 * first. Every search goes through searchStart, which hides the tips, shows progress and passes
 * the branch and key to the presenter. searchResultSucceed then replaces the adapter contents
 * after a short delay, and tapping a row opens the detail page that matches the item's type.
 */
package com.prirotor.yunzanxy.yzActivity.searchBranchActivity;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;

import com.arlib.floatingsearchview.FloatingSearchView;
import com.arlib.floatingsearchview.suggestions.model.SearchSuggestion;
import com.avos.avoscloud.AVObject;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.jude.easyrecyclerview.decoration.DividerDecoration;
import com.prirotor.yunzanxy.R;
import com.prirotor.yunzanxy.adapter.easyAdapter.YzEasyAdapter_SearchResultItem;
import com.prirotor.yunzanxy.rootActivity.YzBaseActivity;
import com.prirotor.yunzanxy.tools.DensityUtil;
import com.prirotor.yunzanxy.tools.IntentJumpTool;
import com.prirotor.yunzanxy.yzActivity.practiceDetailActivity.PracticeDetailActivity;
import com.prirotor.yunzanxy.yzActivity.sponsorDetailActivity.SponsorDetailActivity;
import com.prirotor.yunzanxy.yzPresent.YzPresent_SearchBranchActivity;
import com.prirotor.yunzanxy.yzView.YzBaseEasyRecycleView;
import com.prirotor.yunzanxy.yzView.simpleSearchTipsView.YzView_SimpleSearchTips;

import java.util.List;

/**
 * 搜索、筛选实习和公司展示的页面
 */

public class SearchBranchActivity extends YzBaseActivity implements YzAcInterface_SearchBranch {
    FloatingSearchView search_branch_float_search_view;
    YzBaseEasyRecycleView search_branch_result_erv;
    YzView_SimpleSearchTips search_branch_simple_tipsview;

    /**
     * Intent extra holding a search key; when present, initNetData fills the box with it and
     * searches at once.
     */
    public static final String SEARCH_KEY_INTENT_DATA = "search_key_intent_data";    //从其他窗口传来的搜索字符串
    public static final String SEARCH_BRANCH_FILTER_INTENT_DATA = "search_branch_filter_intent_data";  //从其他窗口传来过滤信息
    /**
     * Filter values are read from SEARCH_BRANCH_FILTER_INTENT_DATA and passed to the presenter
     * unchanged; only the practice and sponsor values get their own hint in initIntentData.
     */
    public static final int BRANCH_FILTER_PRACTICE = 10;  //过滤搜索实习
    public static final int BRANCH_FILTER_SPONSOR = 20;  //过滤搜索赞助
    public static final int BRANCH_FILTER_COMPANY = 30;  //过滤搜索公司

    YzPresent_SearchBranchActivity yzPresent_searchBranchActivity;

    YzEasyAdapter_SearchResultItem adapter_searchResultItem;

    /**
     * Stays -1 when the launching intent has no filter extra, and -1 is then passed to the
     * presenter as the branch.
     */
    private int branchState = -1;   //存储分支状态 见上 BRANCH_FILTER_PRACTICE 等三个常量


    /**
     * 界面初始化
     *
     * @param savedInstanceState
     */
    @Override
    public void initUserInterface(Bundle savedInstanceState) {
        setContentView(R.layout.activity_search_branch);
        Toolbar search_branch_toolbar = $(R.id.search_branch_toolbar);
        initToolbar(search_branch_toolbar);

        search_branch_float_search_view = $(R.id.search_branch_float_search_view);

        search_branch_result_erv = $(R.id.search_branch_result_erv);
        search_branch_simple_tipsview = $(R.id.search_branch_simple_tipsview);

        adapter_searchResultItem = new YzEasyAdapter_SearchResultItem(SearchBranchActivity.this);

        // A 1dp divider, converted to pixels, is drawn under every row including the last, but not
        // around headers or footers.
        search_branch_result_erv.setAdapter(adapter_searchResultItem);
        search_branch_result_erv.setLayoutManager(new LinearLayoutManager(SearchBranchActivity.this));
        DividerDecoration itemDecoration = new DividerDecoration(ContextCompat.getColor(this, R.color.divider_color), DensityUtil.dip2px(this, 1), 0, 0);
        itemDecoration.setDrawLastItem(true);
        itemDecoration.setDrawHeaderFooter(false);
        search_branch_result_erv.addItemDecoration(itemDecoration);

        // Must be read before initIntentData and before any search, since both depend on it.
        branchState = getIntent().getIntExtra(SEARCH_BRANCH_FILTER_INTENT_DATA, -1);  //获得启动该页面的分支

        initIntentData(branchState);

        // The activity passes itself in, and it implements the YzAcInterface_SearchBranch result
        // callbacks.
        yzPresent_searchBranchActivity = new YzPresent_SearchBranchActivity(SearchBranchActivity.this);

        // The tips stay visible until the first search, where searchStart hides them.
        search_branch_simple_tipsview.showTips();  //启动搜索提示

    }

    /**
     * 本地数据初始化
     */
    @Override
    public void initLocalData() {
        search_branch_float_search_view.setOnHomeActionClickListener(new FloatingSearchView.OnHomeActionClickListener() {
            @Override
            public void onHomeClicked() {
                finish();
            }
        });

        // Tapping a suggestion does nothing; only the keyboard search action starts a search.
        search_branch_float_search_view.setOnSearchListener(new FloatingSearchView.OnSearchListener() {
            @Override
            public void onSuggestionClicked(SearchSuggestion searchSuggestion) {

            }

            @Override
            public void onSearchAction(String currentQuery) {
                // A null or empty query is ignored, so the tips and any earlier results stay as
                // they are.
                if (currentQuery != null && currentQuery.length() > 0) {
                    searchStart(currentQuery, branchState);
                }
            }
        });


        adapter_searchResultItem.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The clicked item's type picks the detail page, and its object id goes under that
                // page's own extra key; any type other than Practice or Sponsor opens nothing.
                String id = adapter_searchResultItem.getItem(position).getObjectId();
                switch (adapter_searchResultItem.getItem(position).getType()){
                    case Practice:
                        new IntentJumpTool(SearchBranchActivity.this, PracticeDetailActivity.class, IntentJumpTool.JUMP_ONLY)
                                .jump("intent_practice_detail_id", id);
                        break;
                    case Sponsor:
                        new IntentJumpTool(SearchBranchActivity.this, SponsorDetailActivity.class, IntentJumpTool.JUMP_ONLY)
                                .jump("intent_sponsor_detail_id", id);
                        break;
                }
            }
        });
    }

    /**
     * 网络数据加载
     */
    @Override
    public void initNetData() {
        // Any non-null key, even an empty one, is shown in the box and searched right away, with
        // the branch read in initUserInterface.
        if (getIntent().getStringExtra(SEARCH_KEY_INTENT_DATA) != null) {
            search_branch_float_search_view.setSearchText(getIntent().getStringExtra
                    (SEARCH_KEY_INTENT_DATA));  //加入搜索字段
            searchStart(getIntent().getStringExtra(SEARCH_KEY_INTENT_DATA), branchState);
        }

    }

    /**
     * 界面初始化
     *
     * @param toolbar
     */
    private void initToolbar(Toolbar toolbar) {
        setSupportActionBar(toolbar);
    }

    /**
     * 根据分支进行初始化数据设置
     * 初始化搜索提示
     */
    private void initIntentData(int branch) {
        // Any other value, such as BRANCH_FILTER_COMPANY or -1, keeps the hint set in the layout.
        switch (branch) {
            case BRANCH_FILTER_PRACTICE:
                search_branch_float_search_view.setSearchHint("输入实习关键词");
                break;
            case BRANCH_FILTER_SPONSOR:
                search_branch_float_search_view.setSearchHint("输入赞助关键词");
                break;

        }
    }

    /**
     * 搜索结果成功
     *
     * @param resultList
     */
    @Override
    public void searchResultSucceed(List resultList) {

        // The runnable runs 800 ms after the result arrives, so the progress view set by
        // searchStart stays up until then. Clearing before addAll makes each search replace the
        // old results rather than append to them, and refreshEmpty shows the empty view when the
        // list has no items.
        search_branch_result_erv.postDelayed(new Runnable() {
            @Override
            public void run() {
                adapter_searchResultItem.clear();
                adapter_searchResultItem.addAll(resultList);
                search_branch_result_erv.refreshEmpty();
            }
        }, 800);

    }

    /**
     * 搜索结果失败
     *
     * @param errorString
     */
    @Override
    public void searchResultError(String errorString) {

    }

    /**
     * 开始搜索
     *
     * @param searchKey
     * @param branchState
     */
    private void searchStart(String searchKey, int branchState) {
        // Tips are hidden and progress is shown before the request, so the progress view is up
        // while the presenter works.
        search_branch_simple_tipsview.hideTips();  //关闭提示界面
        search_branch_result_erv.showProgress(); //显示进度界面
        yzPresent_searchBranchActivity.searchDataByCatalog(branchState, searchKey);
    }

    /**
     * 页面销毁时释放present引用
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        yzPresent_searchBranchActivity = null;
    }

}
