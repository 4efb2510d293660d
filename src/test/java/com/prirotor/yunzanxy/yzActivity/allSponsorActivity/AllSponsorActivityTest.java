/*
 * Drives the sponsor list screen under Robolectric against data seeded through TestData and saved
 * AVObjects. setUp seeds twelve sponsors and two form tags, starts the activity and keeps its list
 * view. The helpers shown, scrollToEnd and refresh read the adapter, push the list to its end so
 * the next page loads, and fire a pull refresh. The first test is one ordered sequence in which
 * each step starts from the list state the previous step left: first page, second page, refresh,
 * tag filter, then a row tap. The second test sets the leancloud.offline system property before it
 * builds a fresh activity.
 */
package com.prirotor.yunzanxy.yzActivity.allSponsorActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.avos.avoscloud.AVObject;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.prirotor.yunzanxy.R;
import com.prirotor.yunzanxy.Screens;
import com.prirotor.yunzanxy.TestData;
import com.prirotor.yunzanxy.singleton.YzSingleton_SponsorFormManager;
import com.prirotor.yunzanxy.yzActivity.sponsorDetailActivity.SponsorDetailActivity;
import com.prirotor.yunzanxy.yzBean.SponsorBean;
import com.prirotor.yunzanxy.yzBean.SponsorFormTagBean;
import com.prirotor.yunzanxy.yzView.YzBaseEasyRecycleView;
import com.prirotor.yunzanxy.yzView.yzFlowLayout.FlowTagLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** All sponsors: 10 a page newest first, load more, refresh from the first page, the form tag filter, a row's detail. */
@RunWith(RobolectricTestRunner.class)
public class AllSponsorActivityTest {
    private AllSponsorActivity activity;
    private YzBaseEasyRecycleView list;

    @Before
    public void setUp() throws Exception {
        TestData.reset();
        // Done before the activity is built, because the manager is reached through a static field
        // that outlives a single test.
        YzSingleton_SponsorFormManager.manager.init(new ArrayList<SponsorFormTagBean>()); // the app caches the tags
        TestData.signIn("13800000001");
        // Odd i get the second tag name and even i get the first, so six sponsors (2, 4, ..., 12)
        // carry the first tag, and sponsor 12 is created last.
        for (int i = 1; i <= 12; i++) {
            TestData.sponsor("赞助" + i, i % 2 == 0 ? "物资" : "现金");
        }
        // The first tag name gets weight 2 and the second gets weight 1. The test later expects
        // the weight-1 tag as chip 0, so chips follow ascending weight, not save order.
        AVObject tag = AVObject.create("SponsorFormTagBean");
        tag.put("sponsorFormTagNameStr", "物资");
        tag.put("sponsorFormTagWeightInt", 2);
        tag.save();
        tag = AVObject.create("SponsorFormTagBean");
        tag.put("sponsorFormTagNameStr", "现金");
        tag.put("sponsorFormTagWeightInt", 1);
        tag.save();
        // The first page is expected in the adapter as soon as setUp ends, which is why the idle
        // call follows the activity start.
        activity = Robolectric.buildActivity(AllSponsorActivity.class).setup().get();
        list = activity.findViewById(R.id.all_spon_easy_recycleview);
        TestData.idle();
    }

    @SuppressWarnings("unchecked")
    private List<SponsorBean> shown() {
        // Reads the adapter's backing data rather than bound views, so rows that were never laid
        // out are counted too.
        return ((RecyclerArrayAdapter<SponsorBean>) list.getAdapter()).getAllData();
    }

    private void scrollToEnd() {
        RecyclerView recycler = list.getRecyclerView();
        // The forced measure and layout at a fixed 480 by 800 size make the scroll take effect in
        // the test environment, so the list end is reached and the next page can load during the
        // idle call.
        recycler.scrollToPosition(list.getAdapter().getItemCount() - 1);
        recycler.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        recycler.layout(0, 0, 480, 800);
        TestData.idle();
    }

    private void refresh() {
        // The second argument asks EasyRecyclerView to call its refresh listener as a user pull
        // would. The looper then runs 1000 ms of queued and delayed main-thread work.
        list.setRefreshing(true, true);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
    }

    @Test
    public void pagesRefreshesFiltersAndOpensTheDetail() {
        // 10 of the 12 sponsors are on the first page, with the last one created at the top. The
        // row text checks rely on values that TestData.sponsor fills in.
        assertEquals(10, shown().size());
        assertEquals("赞助12", shown().get(0).getSponsorNameStr());
        String texts = Screens.texts(list);
        assertTrue(texts, texts.contains("赞助12") && texts.contains("云赞科技") && texts.contains("剩余名额 7"));

        scrollToEnd();
        // The second page adds the remaining 2, so sponsor 1, the oldest, ends at index 11.
        assertEquals(12, shown().size());
        assertEquals("赞助1", shown().get(11).getSponsorNameStr());

        // a pull after paging starts from the first page again
        refresh();
        assertEquals(10, shown().size());
        assertEquals("赞助12", shown().get(0).getSponsorNameStr());

        // the tags come by weight; choosing one and submitting lists only its sponsors
        activity.findViewById(R.id.all_sponsor_form_filter_tv).performClick();
        FlowTagLayout tags = activity.findViewById(R.id.sc_select_spon_tag_flow_tagv);
        // Chip 0 is the weight-1 tag. Chip 1, clicked next, is the weight-2 tag that the
        // even-numbered sponsors carry, which gives the 6 expected rows.
        assertEquals("现金", ((android.widget.TextView) tags.getChildAt(0)).getText().toString());
        tags.getChildAt(1).performClick();
        activity.findViewById(R.id.sc_select_spon_tag_submit_tv).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertEquals(6, shown().size());
        for (SponsorBean s : shown()) {
            assertEquals("物资", s.getSponsorFormTagArray().get(0));
        }

        // The tap must start the detail screen with the object id of the first filtered row as its
        // extra.
        list.getRecyclerView().findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SponsorDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(shown().get(0).getObjectId(), next.getStringExtra(SponsorDetailActivity.INTENT_SPONSOR_DETAIL_ID));
    }

    @Test
    public void aFailedLoadShowsTheErrorInPlaceOfTheLoadingCover() {
        // The property is set before the new activity is built. The failure text is then expected
        // inside the list, with the loading cover gone.
        System.setProperty("leancloud.offline", "true");
        activity = Robolectric.buildActivity(AllSponsorActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertEquals(View.GONE, activity.findViewById(R.id.yz_empty_loading_root_rl).getVisibility());
        assertTrue(Screens.texts(activity.findViewById(R.id.all_spon_easy_recycleview)).contains("加载失败"));
    }
}
