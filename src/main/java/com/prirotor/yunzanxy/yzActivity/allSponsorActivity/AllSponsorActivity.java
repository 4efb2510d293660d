/*
 * Shows a paged list of sponsorships with pull-to-refresh and load-more, acting as the view for
 * YzPresent_AllSponsorActivity through the YzAcInterface_AllSponsorActivity callbacks. The query
 * state is held by the presenter. getFilterQuery supplies the query for the first load and for
 * refreshes, setQuerySkip supplies it for further pages, and setQueryCatalog receives the tags
 * chosen in the slide-up card. Sponsorship form tags are fetched by a separate request to fill
 * that card.
 */
package com.prirotor.yunzanxy.yzActivity.allSponsorActivity;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.jude.easyrecyclerview.decoration.DividerDecoration;
import com.prirotor.yunzanxy.R;
import com.prirotor.yunzanxy.adapter.easyAdapter.YzEasyAdapter_SponsorShowItem;
import com.prirotor.yunzanxy.rootActivity.YzBaseActivity;
import com.prirotor.yunzanxy.tools.DensityUtil;
import com.prirotor.yunzanxy.tools.IntentJumpTool;
import com.prirotor.yunzanxy.yzActivity.sponsorDetailActivity.SponsorDetailActivity;
import com.prirotor.yunzanxy.yzBean.SponsorBean;
import com.prirotor.yunzanxy.yzBean.SponsorFormTagBean;
import com.prirotor.yunzanxy.yzPresent.YzPresent_AllSponsorActivity;
import com.prirotor.yunzanxy.yzView.YzBaseEasyRecycleView;
import com.prirotor.yunzanxy.yzView.YzEmptyLoadingView;
import com.prirotor.yunzanxy.yzView.selectSponsorTag_SlideUp.OnSponsorTagSelectedChangeListener;
import com.prirotor.yunzanxy.yzView.selectSponsorTag_SlideUp.YzSlideUpCard_SelectSponsorTag;

import java.util.List;

public class AllSponsorActivity extends YzBaseActivity implements YzAcInterface_AllSponsorActivity {

    Toolbar all_spon_toolbar;
    YzBaseEasyRecycleView all_spon_easy_recycleview;
    YzEmptyLoadingView all_spon_empty_loading_view;
    YzSlideUpCard_SelectSponsorTag yzSlideUpCard_selectSponsorTag;//赞助分类选择器
    TextView all_sponsor_form_filter_tv;

    YzPresent_AllSponsorActivity yzPresent_allSponsorActivity;
    YzEasyAdapter_SponsorShowItem yzEasyAdapter_sponsorShowItem;

    @Override
    public void initUserInterface(Bundle savedInstanceState) {

        setContentView(R.layout.activity_all_sponsor);

        all_spon_toolbar = $(R.id.all_spon_toolbar);
        initToolbar(all_spon_toolbar);

        // The presenter is created before the listeners below are registered, and they read this
        // field when they fire.
        yzPresent_allSponsorActivity = new YzPresent_AllSponsorActivity(this);

        all_spon_easy_recycleview = $(R.id.all_spon_easy_recycleview);
        all_spon_empty_loading_view = $(R.id.all_spon_empty_loading_view);
        yzSlideUpCard_selectSponsorTag = $(R.id.all_spon_selected_slideup);
        all_sponsor_form_filter_tv = $(R.id.all_sponsor_form_filter_tv);


        all_spon_easy_recycleview.setAdapter(yzEasyAdapter_sponsorShowItem = new YzEasyAdapter_SponsorShowItem(AllSponsorActivity.this));
        all_spon_easy_recycleview.setLayoutManager(new LinearLayoutManager(this));

        DividerDecoration itemDecoration = new DividerDecoration(ContextCompat.getColor(this, R.color.alpha_color),
                DensityUtil.dip2px(this, 4f), 0, 0);
        itemDecoration.setDrawLastItem(true);//为true时绘制最后一条分割线
        itemDecoration.setDrawHeaderFooter(false);
        all_spon_easy_recycleview.addItemDecoration(itemDecoration);
        all_spon_easy_recycleview.setRefreshingColor(ContextCompat.getColor(this, R.color.primary));
        all_spon_easy_recycleview.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // false marks a pull refresh. The query is fetched from the presenter on every
                // refresh instead of being kept here.
                yzPresent_allSponsorActivity
                        .getAllSponsorByPage(
                                false,
                                yzPresent_allSponsorActivity.getFilterQuery()
                        );
            }
        });
        yzEasyAdapter_sponsorShowItem.setMore(R.layout.view_load_more, new RecyclerArrayAdapter.OnMoreListener() {
            @Override
            public void onMoreShow() {
                // true marks a load-more. The skip is the current data count, so 15 sponsorships
                // shown give a skip of 15, and the query that setQuerySkip returns is the one
                // sent.
                yzPresent_allSponsorActivity
                        .getAllSponsorByPage(
                                true,
                                yzPresent_allSponsorActivity.setQuerySkip(yzEasyAdapter_sponsorShowItem.getCount())
                        );
            }

            @Override
            public void onMoreClick() {
            }
        });
        yzEasyAdapter_sponsorShowItem.setNoMore(R.layout.view_load_no_more);
        yzEasyAdapter_sponsorShowItem.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Opens the detail screen for the tapped sponsorship and passes its object id
                // under the intent_sponsor_detail_id key.
                new IntentJumpTool(AllSponsorActivity.this, SponsorDetailActivity.class, IntentJumpTool.JUMP_ONLY)
                        .jump("intent_sponsor_detail_id", yzEasyAdapter_sponsorShowItem.getItem(position).getObjectId());

            }
        });

        all_sponsor_form_filter_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                yzSlideUpCard_selectSponsorTag.show();
            }
        });
        // Every change of selected tags is handed to the presenter and then restarts the
        // pull-refresh flow.
        yzSlideUpCard_selectSponsorTag.setOnSponsorTagSelectedChangeListener(new OnSponsorTagSelectedChangeListener() {
            @Override
            public void onSponsorTagSelectedChangeListener(List<String> tagArray) {
                yzPresent_allSponsorActivity.setQueryCatalog(tagArray);
                all_spon_easy_recycleview.setRefreshing(true, true);//重新拉取搜索结果
            }
        });
    }

    @Override
    public void initLocalData() {

    }

    @Override
    public void initNetData() {
        // The loading view starts before the first request and is finished by
        // initAllSponsorSucceed or getAllSponsorError.
        all_spon_empty_loading_view.startLoading();
        yzPresent_allSponsorActivity.initAllSponsor(yzPresent_allSponsorActivity.getFilterQuery());
        yzPresent_allSponsorActivity.getAllSponsorForm();
    }

    /**
     * No menu is inflated here, so only the home arrow is handled. Any other item returns false so
     * default handling runs.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean isOperated = true;

        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
            default:
                isOperated = false;
                break;
        }

        return isOperated;
    }

    private void initToolbar(Toolbar mToolbar) {
        mToolbar.setTitle("全部赞助");
        mToolbar.setTitleTextColor(ContextCompat.getColor(this, R.color.white_color));
        setSupportActionBar(mToolbar);

        final ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setHomeAsUpIndicator(R.drawable.ic_arrow_back_line);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public void initAllSponsorSucceed(List<SponsorBean> sponsorBean) {
        // Clearing first makes a repeated initial load replace the list instead of appending to
        // it.
        yzEasyAdapter_sponsorShowItem.clear();
        yzEasyAdapter_sponsorShowItem.addAll(sponsorBean);
        all_spon_empty_loading_view.loadingFinish();
    }

    @Override
    public void refreshAllSponsorSucceed(final List<SponsorBean> sponsorBean) {
        // The new data is applied 900 ms after the result arrives. The refresh indicator is
        // switched off only after the list has been replaced.
        all_spon_easy_recycleview.postDelayed(new Runnable() {
            @Override
            public void run() {
                yzEasyAdapter_sponsorShowItem.clear();
                yzEasyAdapter_sponsorShowItem.addAll(sponsorBean);
                all_spon_easy_recycleview.refreshEmpty();
                all_spon_easy_recycleview.setRefreshing(false,false);
            }
        }, 900);
    }

    @Override
    public void getAllSponsorMoreSucceed(List<SponsorBean> sponsorBean) {
        // An empty page stops load-more and shows the no-more footer set in initUserInterface.
        if (sponsorBean.size() > 0) {
            yzEasyAdapter_sponsorShowItem.addAll(sponsorBean);
        } else {
            yzEasyAdapter_sponsorShowItem.stopMore();
        }
    }

    @Override
    public void getAllSponsorError(String msg) {
        all_spon_easy_recycleview.showError();
        all_spon_empty_loading_view.loadingFinish();
    }

    @Override
    public void getSponsorFormFinish(List<SponsorFormTagBean> sponsorTag) {
        // Fills the slide-up tag card with the fetched sponsorship form tags.
        yzSlideUpCard_selectSponsorTag.setDataResource(sponsorTag);
    }

    @Override
    public void getSponsorFormError(String msg) {
        // Tag loading errors are shown to the user as a short toast.
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the presenter reference. This screen registers no EventBus subscriber, so there is
        // nothing to unregister.
        yzPresent_allSponsorActivity = null;
    }
}
