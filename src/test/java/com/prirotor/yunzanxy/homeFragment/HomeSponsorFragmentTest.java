/*
 * Tests the sponsor page of MainActivity. Only sponsors recommended with locateNum 1 appear in its
 * hot block, and one recommended with 0 is seeded to prove it is left out. A row opens its sponsor
 * detail, "more" opens all sponsors, and the group-plan view opens the group plans.
 */
package com.prirotor.yunzanxy.homeFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.prirotor.yunzanxy.R;
import com.prirotor.yunzanxy.Screens;
import com.prirotor.yunzanxy.TestData;
import com.prirotor.yunzanxy.yzActivity.allSponsorActivity.AllSponsorActivity;
import com.prirotor.yunzanxy.yzActivity.groupPlanActivity.GroupPlanActivity;
import com.prirotor.yunzanxy.yzActivity.mainActivity.MainActivity;
import com.prirotor.yunzanxy.yzActivity.sponsorDetailActivity.SponsorDetailActivity;
import com.prirotor.yunzanxy.yzBean.SponsorBean;
import com.prirotor.yunzanxy.yzView.recommandBlock.YzRecommandBlockView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The sponsor page: hot sponsors (locateNum 1) to details, "more", the group-plan banner. */
@RunWith(RobolectricTestRunner.class)
public class HomeSponsorFragmentTest {

    @Before
    public void setUp() throws Exception {
        TestData.reset();
        TestData.signIn("13800000004");
    }

    @Test
    public void hotSponsorsOpenDetailsMoreOpensAllSponsorsTheBannerOpensGroupPlans() throws Exception {
        SponsorBean hot = TestData.sponsor("社团招新赞助", "海报");
        HomeBaseFragmentTest.recommendSponsor(1, hot);
        HomeBaseFragmentTest.recommendSponsor(0, TestData.sponsor("首页的赞助"));
        MainActivity main = HomeBaseFragmentTest.startMain();
        YzRecommandBlockView block = main.findViewById(R.id.sponsor_fragment_basehome_recprc_block);
        String texts = Screens.texts(block);
        // "余剩 7 名额" comes from TestData.sponsor, which sets 10 places with 3 taken: 10 − 3 = 7.
        assertTrue(texts, texts.contains("热门赞助") && texts.contains("社团招新赞助") && texts.contains("余剩 7 名额"));
        assertTrue(texts, !texts.contains("首页的赞助"));

        Intent detail = HomeBaseFragmentTest.openRow(main, block, 0);
        assertEquals(SponsorDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(hot.getObjectId(), detail.getStringExtra("intent_sponsor_detail_id"));
        assertEquals(AllSponsorActivity.class.getName(), HomeBaseFragmentTest.opened(main, block.findViewById(R.id.block_recom_more_tv)));
        // The group-plan view lies outside the block, so it is looked up on the activity.
        assertEquals(GroupPlanActivity.class.getName(), HomeBaseFragmentTest.opened(main, main.findViewById(R.id.sponsor_fragment_groupplan_ll)));
    }
}
