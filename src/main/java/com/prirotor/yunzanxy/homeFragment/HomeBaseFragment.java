/*
 * Builds the home tab, made of a banner ViewPager and two recommendation blocks, one for practices
 * and one for sponsors. initUserInterface finds the views and creates the adapters, the presenter
 * and the item and banner click handlers. initLocalData wires the blocks' more links and the
 * sponsor block's bottom tip. initNetData asks the presenter for three lists, and the results come
 * back through the YzFgInterface_HomeBase callbacks, which fill the views. initNetData uses the
 * presenter created in initUserInterface, so that method must have run first.
 */
package com.prirotor.yunzanxy.homeFragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;

import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.prirotor.yunzanxy.R;
import com.prirotor.yunzanxy.adapter.easyAdapter.YzEasyAdapter_PracticeBriefShowItem;
import com.prirotor.yunzanxy.adapter.easyAdapter.YzEasyAdapter_SponsorBriefShowItem;
import com.prirotor.yunzanxy.adapter.vpAdapter.OnYzVPClickListener;
import com.prirotor.yunzanxy.adapter.vpAdapter.YzVPAdapter_HomeBanner;
import com.prirotor.yunzanxy.rootFragment.YzRootFragment;
import com.prirotor.yunzanxy.tools.DensityUtil;
import com.prirotor.yunzanxy.tools.IntentJumpTool;
import com.prirotor.yunzanxy.yzActivity.allPracticeActivity.AllPracticeActivity;
import com.prirotor.yunzanxy.yzActivity.allSponsorActivity.AllSponsorActivity;
import com.prirotor.yunzanxy.yzActivity.groupPlanActivity.GroupPlanActivity;
import com.prirotor.yunzanxy.yzActivity.practiceDetailActivity.PracticeDetailActivity;
import com.prirotor.yunzanxy.yzActivity.sponsorDetailActivity.SponsorDetailActivity;
import com.prirotor.yunzanxy.yzBean.BannerStuAppBean;
import com.prirotor.yunzanxy.yzBean.PracticeBean;
import com.prirotor.yunzanxy.yzBean.SponsorBean;
import com.prirotor.yunzanxy.yzPresent.YzPresent_HomeBaseFragment;
import com.prirotor.yunzanxy.yzView.recommandBlock.YzRecommandBlockView;

import java.util.List;

/**
 * Tips:
 * <p/>
 * 登陆主页的主预览界面
 */
public class HomeBaseFragment
        extends YzRootFragment implements YzFgInterface_HomeBase {

    ViewPager home_fragment_basehome_vp;
    YzVPAdapter_HomeBanner yzVPAdapter_homeBanner;
    /**
     * recprc holds recommended practices with its bottom tip hidden; recspo holds recommended
     * sponsors and keeps its bottom tip, which opens the group plan screen.
     */
    YzRecommandBlockView home_fragment_basehome_recprc_block, home_fragment_basehome_recspo_block;
    YzPresent_HomeBaseFragment yzPresent_homeBaseFragment;
    YzEasyAdapter_PracticeBriefShowItem adapter_practiceBriefShowItem;
    YzEasyAdapter_SponsorBriefShowItem adapter_sponsorBriefShowItem;


    @Override
    public void initUserInterface(Bundle savedInstanceState) {
        //inject view
        home_fragment_basehome_vp = $(R.id.home_fragment_basehome_vp);

        yzVPAdapter_homeBanner = new YzVPAdapter_HomeBanner(getContext());
        home_fragment_basehome_recprc_block = $(R.id.home_fragment_basehome_recprc_block);
        // Only the practice block hides its bottom tip; the sponsor block's tip stays visible and
        // gets its click handler in initLocalData.
        home_fragment_basehome_recprc_block.setBottomTipsVisibility(View.GONE);
        home_fragment_basehome_recprc_block.setTitle("实习推荐");

        home_fragment_basehome_recspo_block = $(R.id.home_fragment_basehome_recspo_block);
        home_fragment_basehome_recspo_block.setTitle("赞助推荐");

        //设置缝隙
        home_fragment_basehome_vp.setPageMargin(DensityUtil.dip2px(getContext(), 8));
        home_fragment_basehome_vp.setAdapter(yzVPAdapter_homeBanner);

        //载入库,联网获取数据
        yzPresent_homeBaseFragment = new YzPresent_HomeBaseFragment(getContext(), HomeBaseFragment.this);

        //practiceItem
        adapter_practiceBriefShowItem = new YzEasyAdapter_PracticeBriefShowItem(getContext());
        home_fragment_basehome_recprc_block.setAdapter(adapter_practiceBriefShowItem);

        //sponsorItem
        adapter_sponsorBriefShowItem = new YzEasyAdapter_SponsorBriefShowItem(getContext());
        home_fragment_basehome_recspo_block.setAdapter(adapter_sponsorBriefShowItem);

        //practiceItemClick
        adapter_practiceBriefShowItem.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Opens the practice detail screen with the clicked row's objectId under
                // intent_practice_detail_id; position indexes the adapter's current data.
                new IntentJumpTool(getContext(), PracticeDetailActivity.class, IntentJumpTool.JUMP_ONLY)
                        .jump("intent_practice_detail_id", adapter_practiceBriefShowItem.getItem(position).getObjectId());
            }
        });

        //sponsorItemClick
        adapter_sponsorBriefShowItem.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Same pattern as the practice rows, but with the sponsor adapter's item and the
                // key intent_sponsor_detail_id.
                new IntentJumpTool(getContext(), SponsorDetailActivity.class, IntentJumpTool.JUMP_ONLY)
                        .jump("intent_sponsor_detail_id", adapter_sponsorBriefShowItem.getItem(position).getObjectId());
            }
        });

        //banner点击
        yzVPAdapter_homeBanner.setOnYzVPClickListener(new OnYzVPClickListener() {
            @Override
            public void onClick(BannerStuAppBean bannerStuAppBean, Context context) {
                // Each banner bean builds its own Intent, so the target screen is chosen per
                // banner, and it is started from the Context the pager adapter passes in.
                Intent i = bannerStuAppBean.getIntent(context);
                context.startActivity(i);
            }
        });


    }

    @Override
    public void initLocalData() {
        // The sponsor block's bottom tip opens GroupPlanActivity, and each block's more link opens
        // the full list of its own kind.
        home_fragment_basehome_recspo_block.setBottomTipsClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new IntentJumpTool(getContext(), GroupPlanActivity.class, IntentJumpTool.JUMP_ONLY)
                        .jump();
            }
        });
        home_fragment_basehome_recprc_block.setMoreClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new IntentJumpTool(getContext(), AllPracticeActivity.class, IntentJumpTool.JUMP_ONLY)
                        .jump();
            }
        });
        home_fragment_basehome_recspo_block.setMoreClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new IntentJumpTool(getContext(), AllSponsorActivity.class, IntentJumpTool.JUMP_ONLY)
                        .jump();
            }
        });
    }

    @Override
    public void initNetData() {
        // Three separate requests whose results arrive through the success and error callbacks
        // below, in whatever order the presenter delivers them.
        yzPresent_homeBaseFragment.getRecommandPracticeBean();
        yzPresent_homeBaseFragment.getRecommandSponsorBean();
        yzPresent_homeBaseFragment.getAppBanner();
    }

    @Override
    public View getCurrentView(LayoutInflater inflater) {
        // With a null root, the layout_ attributes on the layout's top view are not applied by
        // this inflate call.
        return inflater.inflate(R.layout.homefragment_basehome, null);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the presenter reference, so initNetData would throw a NullPointerException if it
        // ran after destruction.
        yzPresent_homeBaseFragment = null;
    }


    /**
     * 成功获取T-应用类banner列表数据
     *
     * @param list
     */
    @Override
    public void getHomeBannerSucceed(List<BannerStuAppBean> list) {
        // The limit is one less than the page count so every banner stays loaded: 5 banners give a
        // limit of 4. An empty list gives -1, which ViewPager raises to its default of 1.
        home_fragment_basehome_vp.setOffscreenPageLimit(list.size() - 1);
        yzVPAdapter_homeBanner.clearAndAddAll(list);
        // Starts on the middle banner with a smooth scroll: 5 banners give index 2, 4 banners also
        // give index 2, and an empty list gives 0.
        home_fragment_basehome_vp.setCurrentItem(list.size() / 2, true);
    }

    /**
     * 成功获取T-推广实习列表数据
     */
    @Override
    public void getHomeRecomPracticeSucceed(List<PracticeBean> list) {
        home_fragment_basehome_recprc_block.fillData(list);
    }

    /**
     * The message is ignored, so on failure the practice block keeps what it showed before.
     */
    @Override
    public void getHomeRecomPracticeError(String massage) {

    }

    /**
     * 成功获取T-推广赞助列表数据
     *
     * @param list
     */
    @Override
    public void getHomeRecomSponsorSucceed(List<SponsorBean> list) {
        home_fragment_basehome_recspo_block.fillData(list);
    }

    /**
     * The message is ignored, so on failure the sponsor block keeps what it showed before.
     */
    @Override
    public void getHomeRecomSponsorError(String massage) {

    }

}
