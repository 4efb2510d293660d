/*
 * Tests the first home page of MainActivity under Robolectric. Each test seeds records through
 * TestData and the helpers here, builds MainActivity, idles the main looper, then checks the views
 * and the intents that clicks start. Banners are checked in on-screen order and lead to a
 * practice, a sponsor or a web page. Recommendation rows open details, and the "more" and tip
 * views open lists. The static helpers have package access and are reused by the practice and
 * sponsor page tests in this package.
 */
package com.prirotor.yunzanxy.homeFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.avos.avoscloud.AVObject;
import com.prirotor.yunzanxy.R;
import com.prirotor.yunzanxy.Screens;
import com.prirotor.yunzanxy.TestData;
import com.prirotor.yunzanxy.yzActivity.allPracticeActivity.AllPracticeActivity;
import com.prirotor.yunzanxy.yzActivity.allSponsorActivity.AllSponsorActivity;
import com.prirotor.yunzanxy.yzActivity.groupPlanActivity.GroupPlanActivity;
import com.prirotor.yunzanxy.yzActivity.mainActivity.MainActivity;
import com.prirotor.yunzanxy.yzActivity.practiceDetailActivity.PracticeDetailActivity;
import com.prirotor.yunzanxy.yzActivity.sponsorDetailActivity.SponsorDetailActivity;
import com.prirotor.yunzanxy.yzActivity.webViewActivity.WebViewActivity;
import com.prirotor.yunzanxy.yzBean.BannerStuAppBean;
import com.prirotor.yunzanxy.yzBean.PracticeBean;
import com.prirotor.yunzanxy.yzBean.RecommandPracticeBean;
import com.prirotor.yunzanxy.yzBean.RecommandSponsorBean;
import com.prirotor.yunzanxy.yzBean.SponsorBean;
import com.prirotor.yunzanxy.yzView.recommandBlock.YzRecommandBlockView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/** The first home page: banners by weight, recommended practices and sponsors (locateNum 0), "more", group plans. */
@RunWith(RobolectricTestRunner.class)
public class HomeBaseFragmentTest {

    @Before
    public void setUp() throws Exception {
        // TestData.reset logs the current user out, so it has to run before signIn; the other
        // order would leave no user signed in while records are seeded.
        TestData.reset();
        TestData.signIn("13800000002");
    }

    /**
     * setup() takes the activity through create, start and resume. The idle that follows runs
     * whatever the activity posted to the main looper while starting, so callers inspect the views
     * only after that work is done.
     */
    static MainActivity startMain() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestData.idle();
        return main;
    }

    /**
     * Returns the class name of the activity the click started, or null if it started none.
     * getNextStartedActivity removes the intent it returns, so each call sees only the start
     * caused by its own click.
     */
    static String opened(MainActivity main, View clicked) {
        clicked.performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    /** Clicks the block's row at position and returns the started intent. */
    static Intent openRow(MainActivity main, YzRecommandBlockView block, int position) {
        // findViewHolderForAdapterPosition gives null for a row that is not laid out, so the
        // position must be on screen or this line throws a NullPointerException.
        block.getRecyclerView().findViewHolderForAdapterPosition(position).itemView.performClick();
        return shadowOf(main).getNextStartedActivity();
    }

    /**
     * The practice is linked through the relation "recomPracRela", not a pointer field. locateNum
     * picks the page: 0 rows show on the first home page, and 1 rows show in the practice page's
     * "guess you like" block, as the tests here and in HomePracticeFragmentTest check.
     */
    static void recommendPractice(int locateNum, PracticeBean practice) throws Exception {
        RecommandPracticeBean rec = new RecommandPracticeBean();
        rec.put("recomPracLocateNum", locateNum);
        rec.getRelation("recomPracRela").add(practice);
        rec.save();
    }

    static void recommendSponsor(int locateNum, SponsorBean sponsor) throws Exception {
        RecommandSponsorBean rec = new RecommandSponsorBean();
        rec.put("recomSponLocateNum", locateNum);
        rec.getRelation("recomSponRela").add(sponsor);
        rec.save();
    }

    /**
     * weight orders the pages and jump picks the target screen. data carries the object id or the
     * URL. description becomes the page's content description, and for a web page also its title
     * extra.
     */
    private static void banner(int weight, int jump, String data, String description) throws Exception {
        BannerStuAppBean b = new BannerStuAppBean();
        b.put("bannerStuWeightInt", weight);
        b.put("bannerStuJumpInt", jump);
        b.put("bannerStuJumpDataStr", data);
        b.put("bannerStuDescripStr", description);
        b.save();
    }

    @Test
    public void bannersInWeightOrderOpenAPracticeASponsorOrAWebPage() throws Exception {
        PracticeBean practice = TestData.practice("暑期助教", "杭州", 100, 3);
        SponsorBean sponsor = TestData.sponsor("迎新晚会赞助");
        // Banners are saved with weights 3, 1, 2, so the expected order 1, 2, 3 can only come from
        // sorting by weight, not from save order.
        banner(3, BannerStuAppBean.JUMP_INT_TO_HTML, "https://example.org/news", "校园新闻");
        banner(1, BannerStuAppBean.JUMP_INT_TO_PRACTICE, practice.getObjectId(), "实习专区");
        banner(2, BannerStuAppBean.JUMP_INT_TO_SPONSOR, sponsor.getObjectId(), "赞助专区");
        MainActivity main = startMain();
        ViewPager pager = main.findViewById(R.id.home_fragment_basehome_vp);
        List<View> pages = new ArrayList<>();
        // A ViewPager's child order need not match page order, so the pages are sorted by their
        // left edge to get on-screen order.
        for (int i = 0; i < pager.getChildCount(); i++) pages.add(pager.getChildAt(i));
        Collections.sort(pages, new Comparator<View>() {
            @Override
            public int compare(View a, View b) {
                return a.getLeft() - b.getLeft();
            }
        });
        assertEquals(3, pages.size());
        assertEquals("实习专区", pages.get(0).getContentDescription());
        assertEquals("赞助专区", pages.get(1).getContentDescription());
        assertEquals(1, pager.getCurrentItem());

        pages.get(0).performClick();
        Intent toPractice = shadowOf(main).getNextStartedActivity();
        assertEquals(PracticeDetailActivity.class.getName(), toPractice.getComponent().getClassName());
        assertEquals(practice.getObjectId(), toPractice.getStringExtra("intent_practice_detail_id"));
        pages.get(1).performClick();
        Intent toSponsor = shadowOf(main).getNextStartedActivity();
        assertEquals(SponsorDetailActivity.class.getName(), toSponsor.getComponent().getClassName());
        assertEquals(sponsor.getObjectId(), toSponsor.getStringExtra("intent_sponsor_detail_id"));
        // The third page is the weight-3 HTML banner; its data and description go to
        // WebViewActivity as the URL and title extras.
        pages.get(2).performClick();
        Intent toWeb = shadowOf(main).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), toWeb.getComponent().getClassName());
        assertEquals("https://example.org/news", toWeb.getStringExtra(WebViewActivity.WEB_URL_INTENT_DATA));
        assertEquals("校园新闻", toWeb.getStringExtra(WebViewActivity.WEB_STR_INTENT_DATA));
    }

    @Test
    public void recommendedPracticesAndSponsorsOpenTheirDetailsMoreAndTipsOpenTheirLists() throws Exception {
        PracticeBean practice = TestData.practice("暑期助教", "杭州", 100, 3);
        SponsorBean sponsor = TestData.sponsor("迎新晚会赞助");
        recommendPractice(0, practice);
        recommendPractice(1, TestData.practice("别处的实习", "杭州", 100, 3));
        recommendSponsor(0, sponsor);
        MainActivity main = startMain();
        YzRecommandBlockView practices = main.findViewById(R.id.home_fragment_basehome_recprc_block);
        YzRecommandBlockView sponsors = main.findViewById(R.id.home_fragment_basehome_recspo_block);
        String texts = Screens.texts(practices);
        // "招聘 5 人" matches the only 5 that TestData.practice sets, practiceMaxCouponInt.
        assertTrue(texts, texts.contains("实习推荐") && texts.contains("暑期助教") && texts.contains("招聘 5 人"));
        assertFalse(texts, texts.contains("别处的实习"));
        assertTrue(Screens.texts(sponsors).contains("迎新晚会赞助"));

        Intent detail = openRow(main, practices, 0);
        assertEquals(PracticeDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(practice.getObjectId(), detail.getStringExtra("intent_practice_detail_id"));
        detail = openRow(main, sponsors, 0);
        assertEquals(SponsorDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(sponsor.getObjectId(), detail.getStringExtra("intent_sponsor_detail_id"));

        // If a click starts nothing, opened returns null and assertEquals fails, so each line
        // checks both that something was started and which class it was.
        assertEquals(AllPracticeActivity.class.getName(), opened(main, practices.findViewById(R.id.block_recom_more_tv)));
        assertEquals(AllSponsorActivity.class.getName(), opened(main, sponsors.findViewById(R.id.block_recom_more_tv)));
        assertEquals(GroupPlanActivity.class.getName(), opened(main, sponsors.findViewById(R.id.block_recom_bottomtip_ll)));
    }
}
