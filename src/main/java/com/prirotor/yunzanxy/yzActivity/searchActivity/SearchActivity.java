/*
 * Search screen that sends a query to the presenter and shows practice and sponsor results as
 * titled blocks in one list. A submitted query or a clicked suggestion goes through searchStart,
 * which shows progress, hides the tips view and asks the presenter to search for the current user.
 * The interface callbacks then fill the list, show an error or swap in suggestions. Clearing the
 * query brings the tips back and empties the list. The activity stays registered on EventBus from
 * initUserInterface until onDestroy, so click events posted from the result blocks open a detail
 * page or a filtered SearchBranchActivity.
 */
package com.prirotor.yunzanxy.yzActivity.searchActivity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.arlib.floatingsearchview.FloatingSearchView;
import com.arlib.floatingsearchview.suggestions.SearchSuggestionsAdapter;
import com.arlib.floatingsearchview.suggestions.model.SearchSuggestion;
import com.avos.avoscloud.AVObject;
import com.jude.easyrecyclerview.decoration.DividerDecoration;
import com.prirotor.yunzanxy.R;
import com.prirotor.yunzanxy.rootActivity.YzBaseActivity;
import com.prirotor.yunzanxy.tools.DensityUtil;
import com.prirotor.yunzanxy.tools.IntentJumpTool;
import com.prirotor.yunzanxy.yzActivity.practiceDetailActivity.PracticeDetailActivity;
import com.prirotor.yunzanxy.yzActivity.searchBranchActivity.SearchBranchActivity;
import com.prirotor.yunzanxy.yzActivity.sponsorDetailActivity.SponsorDetailActivity;
import com.prirotor.yunzanxy.yzBean.YzAppSuggestion;
import com.prirotor.yunzanxy.yzBean.YzUserBean;
import com.prirotor.yunzanxy.yzEventBus.YzEvent_ClickSearchItem;
import com.prirotor.yunzanxy.yzEventBus.YzEvent_ClickSearchMore;
import com.prirotor.yunzanxy.yzPresent.YzPresent_SearchActivity;
import com.prirotor.yunzanxy.yzView.YzBaseEasyRecycleView;
import com.prirotor.yunzanxy.yzView.searchBlock.YzEasyAdapter_SearchResultBlock;
import com.prirotor.yunzanxy.yzView.searchTipsVIew.YzView_SearchTips;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SearchActivity extends YzBaseActivity implements YzAcInterface_SearchActivity {


    /**
     * Adapter holding the result blocks; it is refilled on each successful search and cleared
     * whenever the query is emptied.
     */
    YzEasyAdapter_SearchResultBlock adapter_block;
    FloatingSearchView floating_search_view;
    YzBaseEasyRecycleView search_result_erv;
    YzView_SearchTips search_comx_search_tips_view;

    YzPresent_SearchActivity yzPresent_searchActivity;

    @Override
    public void initUserInterface(Bundle savedInstanceState) {
        setContentView(R.layout.activity_search);
        //注册EventBus
        EventBus.getDefault().register(this);
        Toolbar toolbar = (Toolbar) findViewById(R.id.search_comx_toolbar);
        setSupportActionBar(toolbar);
        floating_search_view = $(R.id.floating_search_view);
        search_result_erv = $(R.id.search_comx_result_erv);
        search_comx_search_tips_view = $(R.id.search_comx_search_tips_view);

        adapter_block = new YzEasyAdapter_SearchResultBlock(this);
        search_result_erv.setAdapter(adapter_block);
        search_result_erv.setLayoutManager(new LinearLayoutManager(this));

        // Puts an 8 dp gap, converted to pixels and drawn in the list background colour, between
        // blocks with no side padding; no gap is drawn after the last item or around the header
        // and footer.
        DividerDecoration itemDecoration = new DividerDecoration(ContextCompat.getColor(this, R.color.list_bg), DensityUtil.dip2px(this, 8), 0, 0);
        itemDecoration.setDrawLastItem(false);
        itemDecoration.setDrawHeaderFooter(false);
        search_result_erv.addItemDecoration(itemDecoration);

        floating_search_view.setOnMenuItemClickListener(new FloatingSearchView.OnMenuItemClickListener() {
            @Override
            public void onActionMenuItemSelected(MenuItem item) {
                // Both menu entries open SearchBranchActivity pre-filtered to practice or sponsor
                // items, without passing the current query.
                switch (item.getItemId()){
                    //实践兼职
                    case R.id.search_practice:{
                        new IntentJumpTool(SearchActivity.this,SearchBranchActivity.class,IntentJumpTool.JUMP_ONLY).jump(SearchBranchActivity.SEARCH_BRANCH_FILTER_INTENT_DATA,SearchBranchActivity.BRANCH_FILTER_PRACTICE);
                    }
                    break;
                    //社团赞助
                    case R.id.search_sponsor:{
                        new IntentJumpTool(SearchActivity.this,SearchBranchActivity.class,IntentJumpTool.JUMP_ONLY).jump(SearchBranchActivity.SEARCH_BRANCH_FILTER_INTENT_DATA,SearchBranchActivity.BRANCH_FILTER_SPONSOR);
                    }
                    break;
                }
            }
        });
        yzPresent_searchActivity = new YzPresent_SearchActivity(this);
    }

    @Override
    public void initLocalData() {
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setHomeAsUpIndicator(R.drawable.ic_arrow_back_line);
            supportActionBar.setDisplayHomeAsUpEnabled(true);
        }

        floating_search_view.setOnQueryChangeListener(new FloatingSearchView.OnQueryChangeListener() {
            @Override
            public void onSearchTextChanged(String oldQuery, String newQuery) {
                // Only an emptied query resets the screen; typing text never starts a search by
                // itself, which waits for a submit or a suggestion click.
                if(newQuery.length()==0||newQuery==null){
                    search_comx_search_tips_view.showTips();
                    adapter_block.clear();
                }
            }
        });

        search_comx_search_tips_view.showTips();
    }

    @Override
    public void initNetData() {

        //修改文本及Icon
        floating_search_view.setOnBindSuggestionCallback(new SearchSuggestionsAdapter.OnBindSuggestionCallback() {
            @Override
            public void onBindSuggestion(View suggestionView, ImageView leftIcon, TextView textView, SearchSuggestion item, int itemPosition) {
                // Every suggestion row shows its body text with the same hot-search icon, whatever
                // the suggestion is.
                textView.setText(item.getBody().toString());
                leftIcon.setImageResource(R.drawable.ic_search_suggestion_hot);
            }
        });

        //监听搜索框焦点
        floating_search_view.setOnFocusChangeListener(new FloatingSearchView.OnFocusChangeListener() {
            @Override
            public void onFocus() {

            }

            @Override
            public void onFocusCleared() {

            }
        });

        //设置搜索tips
        floating_search_view.setOnSearchListener(new FloatingSearchView.OnSearchListener() {
            @Override
            public void onSuggestionClicked(SearchSuggestion searchSuggestion) {
                searchStart(searchSuggestion.getBody());
            }

            @Override
            public void onSearchAction(String currentQuery) {
                // Empty submits are ignored, so the list and the tips view stay as they are.
                if (currentQuery != null && currentQuery.length() > 0) {
                    searchStart(currentQuery);
                }
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean r = false;
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                r = true;
                break;
            default:
                break;
        }
        return r;
    }

    @Override
    public void searchComxSucceed(final List... allLists) {
        // Results are applied 600 ms after the callback arrives; View.postDelayed runs the block
        // on the UI thread.
        search_result_erv.postDelayed(new Runnable() {
            @Override
            public void run() {
                adapter_block.clear();
                // The titles are paired by position with allLists[0] and allLists[1], so the
                // presenter must pass at least two lists in the same order as the titles.
                adapter_block.addAll(new String[]{"实现兼职","社团赞助"},allLists[0],allLists[1]);
                search_result_erv.refreshEmpty();
            }
        },600);
    }

    @Override
    public void searchError(String error) {
        // The error text is not shown; the list only switches to its error view.
        search_result_erv.showError();
    }

    @SuppressWarnings("ALL")
    @Override
    public void getSearchSuggestion(List<YzAppSuggestion> searchSuggestions) {
        floating_search_view.swapSuggestions(searchSuggestions);
    }

    @Override
    protected void onDestroy() {
        // This undoes the EventBus registration made in initUserInterface, after super.onDestroy
        // has run.
        yzPresent_searchActivity = null;
        super.onDestroy();
        //解除EventBus注册
        EventBus.getDefault().unregister(this);
    }

    /**
     * Requires a logged-in user, because the current user's objectId is sent along with the
     * keywords.
     */
    private void searchStart(String searchKeys){
        search_result_erv.showProgress();
        search_comx_search_tips_view.hideTips();
        yzPresent_searchActivity.searchStart(searchKeys, YzUserBean.getCurrentUser().getObjectId());
    }

    // Opens the detail page of a clicked search result
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserEvent(YzEvent_ClickSearchItem event) {
        // The clicked item must be an AVObject. Its objectId goes to the detail screen under a key
        // specific to that screen, and any other search type opens nothing.
        String id = ((AVObject) event.getItem()).getObjectId();
        switch (event.getYzEnum_searchType()){
            case Practice:{
                new IntentJumpTool(this, PracticeDetailActivity.class, IntentJumpTool.JUMP_ONLY).jump("intent_practice_detail_id",id);
            }
            break;
            case Sponsor:{
                new IntentJumpTool(this, SponsorDetailActivity.class, IntentJumpTool.JUMP_ONLY).jump("intent_sponsor_detail_id",id);
            }
            break;
        }
    }

    /**
     * EventBus picks between the two onUserEvent overloads by event class; this one also runs on
     * the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserEvent(YzEvent_ClickSearchMore event) {
        // With no query there is nothing to widen, so the event is dropped.
        if(floating_search_view.getQuery()==null||floating_search_view.getQuery().length()<=0){
            return;
        }
        Intent it = new Intent(this,SearchBranchActivity.class);
        // The branch screen receives the current query plus a filter that matches the block whose
        // "more" was clicked; any other type starts it without a filter extra.
        it.putExtra("search_key_intent_data",floating_search_view.getQuery());
        switch (event.getYzEnum_searchType()){
            case Practice:{
                it.putExtra(SearchBranchActivity.SEARCH_BRANCH_FILTER_INTENT_DATA,SearchBranchActivity.BRANCH_FILTER_PRACTICE);
            }
            break;
            case Sponsor:{
                it.putExtra(SearchBranchActivity.SEARCH_BRANCH_FILTER_INTENT_DATA,SearchBranchActivity.BRANCH_FILTER_SPONSOR);
            }
            break;
        }
        startActivity(it);
    }
}
