/*
 * Tests the sponsorship screen in one flow. It seeds ApplySponsorBean rows for the signed-in user
 * and for another user, opens the ongoing tab, checks both lists, opens a row's detail and the
 * help menu, then withdraws that same row. The row view is kept from the detail tap and reused for
 * the withdraw tap, and the lists are read again afterwards to see the move.
 */
package com.prirotor.yunzanxy.yzActivity.userSponsorActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.avos.avoscloud.AVObject;
import com.avos.avoscloud.AVQuery;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.prirotor.yunzanxy.R;
import com.prirotor.yunzanxy.Screens;
import com.prirotor.yunzanxy.TestData;
import com.prirotor.yunzanxy.yzActivity.qaInfoActivity.QAShowActivity;
import com.prirotor.yunzanxy.yzActivity.sponsorDetailActivity.SponsorDetailActivity;
import com.prirotor.yunzanxy.yzBean.ApplySponsorBean;
import com.prirotor.yunzanxy.yzBean.YzUserBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.List;

/** My sponsorships: the two tabs, a row's detail, the QA entry, and withdrawing a sponsorship. */
@RunWith(RobolectricTestRunner.class)
public class UserSponsorActivityTest {
    private ActivityController<UserSponsorActivity> controller;
    private UserSponsorActivity activity;

    @Before
    public void setUp() throws Exception {
        // Only resets the store. Sign-in and building the screen happen inside the test, which
        // must set controller before tearDown destroys it.
        TestData.reset();
    }

    @After
    public void tearDown() {
        controller.destroy();
    }

    private String texts(int listId) {
        return Screens.texts(activity.findViewById(listId));
    }

    @Test
    public void tabsListSponsorshipsAndWithdrawingMovesOneToEnded() throws Exception {
        YzUserBean me = TestData.signIn("13800000002");
        TestData.applySponsor(me, TestData.sponsor("迎新晚会赞助"), 100, "2017-05-01 10:00:00 已发出赞助合作申请");
        ApplySponsorBean second = TestData.applySponsor(me, TestData.sponsor("校园跑赞助"), 100, "2017-05-01 10:00:00 已发出赞助合作申请");
        // With state 301 and an ending progress entry, this row must appear only in the ended
        // list.
        TestData.applySponsor(me, TestData.sponsor("辩论赛赞助"), 301, "2017-05-01 10:00:00 已发出赞助合作申请", "2017-05-04 10:00:00 企业终止合作");
        // Owned by a new, different user, so neither list may show it.
        TestData.applySponsor(new YzUserBean(), TestData.sponsor("别人的赞助"), 100, "2017-05-01 10:00:00 已发出赞助合作申请");
        controller = Robolectric.buildActivity(UserSponsorActivity.class,
                new Intent().putExtra(UserSponsorActivity.INTENT_DATA_DISPLAY_INDEX, 0)).setup();
        activity = controller.get();
        TestData.idle();

        String going = texts(R.id.user_fg_sponsor_going_erv), ended = texts(R.id.user_fg_sponsor_ending_erv);
        // Ongoing rows follow seeding order, with the second title right after the first row's
        // buttons.
        assertTrue(going, going.contains("迎新晚会赞助\n已发出赞助合作申请\n详情\n进度\n婉拒\n校园跑赞助"));
        assertFalse(going, going.contains("辩论赛赞助") || going.contains("别人的赞助"));
        assertTrue(ended, ended.contains("辩论赛赞助\n企业终止合作\n详情") && !ended.contains("校园跑赞助"));

        // Child 1 is "校园跑赞助". The same row view is used for both the detail tap and the later
        // withdraw tap.
        View row = ((EasyRecyclerView) activity.findViewById(R.id.user_fg_sponsor_going_erv)).getRecyclerView().getChildAt(1);
        row.findViewById(R.id.sponsor_brief_detail_bt).performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(SponsorDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The detail screen gets the sponsor's objectId, not the application's.
        assertEquals(second.getApplySponsorPoi().getObjectId(), detail.getStringExtra("intent_sponsor_detail_id"));
        shadowOf(activity).clickMenuItem(R.id.qa_entrance_jump);
        Intent qa = shadowOf(activity).getNextStartedActivity();
        assertEquals(QAShowActivity.class.getName(), qa.getComponent().getClassName());
        // The help menu uses QA catalog 1 on this screen.
        assertEquals(1, qa.getIntExtra(QAShowActivity.QA_INTENT_DATA_CATALOG_INT, 0));

        row.findViewById(R.id.sponsor_brief_refuse_bt).performClick();
        // Runs the tap's queued work so the withdraw card is visible before its reasons are
        // clicked.
        TestData.idle();
        View card = activity.findViewById(R.id.sponsor_refuse_sc_rootview_rl);
        assertEquals(View.VISIBLE, card.getVisibility());
        // With a single reason, the stored text is just that reason's label, with no separator.
        activity.findViewById(R.id.sponsor_refuse_reason_money_ll).performClick();
        activity.findViewById(R.id.sponsor_refuse_reason_submit_cpb).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        assertEquals(View.GONE, card.getVisibility());
        // The withdrawn application's state becomes 302, as on the practice screen.
        assertEquals(302, (int) AVObject.getQuery(ApplySponsorBean.class).get(second.getObjectId()).getApplySponsorStateInt());
        List<AVObject> cancels = new AVQuery<AVObject>("CancelSponsorBean").find();
        assertEquals(1, cancels.size());
        assertEquals("赞助经费不合适", cancels.get(0).getString("cancelSponsorReasonStr"));
        assertEquals(me.getObjectId(), cancels.get(0).getAVObject("cancelSponsorUserPoi").getObjectId());
        assertEquals(second.getApplySponsorPoi().getObjectId(), cancels.get(0).getAVObject("cancelApplySponsorPoi").getObjectId());
        going = texts(R.id.user_fg_sponsor_going_erv);
        ended = texts(R.id.user_fg_sponsor_ending_erv);
        assertTrue(going, going.contains("迎新晚会赞助") && !going.contains("校园跑赞助"));
        // The moved row shows "社团终止合作" as its status in the ended tab.
        assertTrue(ended, ended.contains("校园跑赞助\n社团终止合作"));
    }
}
