/*
 * Tests the practice applications screen by seeding ApplyPracticeBean rows through TestData,
 * opening the screen on a chosen tab and reading the text of its two lists. Rows are addressed by
 * position in each RecyclerView, and the assertions expect them in the order they were seeded. Row
 * buttons, the help menu and the withdraw card are tapped directly, and the results are checked in
 * started intents and in stored rows.
 */
package com.prirotor.yunzanxy.yzActivity.userPracticeActivity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.avos.avoscloud.AVObject;
import com.avos.avoscloud.AVQuery;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.prirotor.yunzanxy.R;
import com.prirotor.yunzanxy.Screens;
import com.prirotor.yunzanxy.TestData;
import com.prirotor.yunzanxy.yzActivity.detailTimeLineActivity.DetailTimeLineActivity;
import com.prirotor.yunzanxy.yzActivity.practiceDetailActivity.PracticeDetailActivity;
import com.prirotor.yunzanxy.yzActivity.qaInfoActivity.QAShowActivity;
import com.prirotor.yunzanxy.yzBean.ApplyPracticeBean;
import com.prirotor.yunzanxy.yzBean.YzUserBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

/** My practice applications: the two tabs, the row actions, the QA entry, and withdrawing an application. */
@RunWith(RobolectricTestRunner.class)
public class UserPracticeActivityTest {
    private YzUserBean me;
    private ActivityController<UserPracticeActivity> controller;
    private UserPracticeActivity activity;

    @Before
    public void setUp() throws Exception {
        TestData.reset();
        // The signed-in owner; only this user's applications may appear in either list.
        me = TestData.signIn("13800000001");
    }

    /**
     * Creates a practice with the given name plus fixed TestData values, then applies to it for
     * user with the given state. The progress strings are stored as given, as the progress intent
     * later shows them unchanged and in order.
     */
    private ApplyPracticeBean apply(YzUserBean user, String name, int state, String... progress) throws Exception {
        return TestData.applyPractice(user, TestData.practice(name, "杭州", 100, 2), state, progress);
    }

    /**
     * The extra selects the starting tab; the first test shows that index 1 leaves the pager on
     * item 1.
     */
    private void open(int tab) {
        controller = Robolectric.buildActivity(UserPracticeActivity.class,
                new Intent().putExtra(UserPracticeActivity.INTENT_DATA_DISPLAY_INDEX, tab)).setup();
        activity = controller.get();
        // Lets the lists finish loading before any test reads their rows.
        TestData.idle();
    }

    /** The screen and its lists leave the (static) EventBus. */
    @After
    public void tearDown() {
        // open sets controller, so every test in this class must call open before this runs.
        controller.destroy();
    }

    /**
     * Row texts come back joined by newlines in layout order, which is what the multi-line
     * contains checks depend on.
     */
    private String texts(int listId) {
        return Screens.texts(activity.findViewById(listId));
    }

    /** Taps a button of the row at that place in the list of that id. */
    private void tap(int listId, int row, int buttonId) {
        ((EasyRecyclerView) activity.findViewById(listId)).getRecyclerView().getChildAt(row).findViewById(buttonId).performClick();
        // Runs the work the click queued, so the started intent or the shown card can be read
        // right after.
        TestData.idle();
    }

    @Test
    public void tabsListOngoingAndEndedApplicationsAndRowsOpenTheirScreens() throws Exception {
        // With state 201 the row is listed as ongoing and shows only the label of its latest
        // progress entry, "实习拟录用", without the timestamp.
        ApplyPracticeBean going = apply(me, "前端实习", 201, "2017-05-01 10:00:00 简历已投递", "2017-05-03 09:00:00 实习拟录用");
        apply(me, "测试实习", 301, "2017-05-01 10:00:00 简历已投递", "2017-05-02 10:00:00 企业未录用");
        // The row belongs to a different, new user and must show in neither tab.
        apply(new YzUserBean(), "别人的实习", 100, "2017-05-01 10:00:00 简历已投递");
        open(1);

        assertEquals(1, ((ViewPager) activity.findViewById(R.id.user_practice_fragment_vp)).getCurrentItem());
        String ongoing = texts(R.id.user_fg_practice_going_erv), ended = texts(R.id.user_fg_practice_refuse_erv);
        assertTrue(ongoing, ongoing.contains("前端实习\n实习拟录用\n详情\n进度\n婉拒"));
        assertFalse(ongoing, ongoing.contains("测试实习") || ongoing.contains("别人的实习"));
        assertTrue(ended, ended.contains("测试实习\n企业未录用\n详情"));
        // Ended rows have no withdraw (婉拒) button, so that text must be absent from the whole
        // ended list.
        assertFalse(ended, ended.contains("婉拒") || ended.contains("前端实习"));

        tap(R.id.user_fg_practice_going_erv, 0, R.id.practice_brief_contact_ibt);
        Intent dial = shadowOf(activity).getNextStartedActivity();
        // The contact button opens the dialer with ACTION_DIAL instead of calling.
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:057188887777", dial.getDataString());

        tap(R.id.user_fg_practice_going_erv, 0, R.id.practice_brief_detail_bt);
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(PracticeDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The detail screen receives the practice's objectId, not the application's.
        assertEquals(going.getApplyPracticePoi().getObjectId(), detail.getStringExtra("intent_practice_detail_id"));

        tap(R.id.user_fg_practice_going_erv, 0, R.id.practice_brief_progress_bt);
        Intent progress = shadowOf(activity).getNextStartedActivity();
        assertEquals(DetailTimeLineActivity.class.getName(), progress.getComponent().getClassName());
        assertEquals("前端实习", progress.getStringExtra(DetailTimeLineActivity.INTENT_DATA_PROGRSS_NAME));
        // The full progress array is passed in stored order, timestamps included.
        assertArrayEquals(new String[]{"2017-05-01 10:00:00 简历已投递", "2017-05-03 09:00:00 实习拟录用"},
                progress.getStringArrayExtra(DetailTimeLineActivity.INTENT_DATA_PROGRSS_ARRAY));

        shadowOf(activity).clickMenuItem(R.id.qa_entrance_jump);
        Intent qa = shadowOf(activity).getNextStartedActivity();
        assertEquals(QAShowActivity.class.getName(), qa.getComponent().getClassName());
        assertEquals(2, qa.getIntExtra(QAShowActivity.QA_INTENT_DATA_CATALOG_INT, 0));
    }

    @Test
    public void withdrawingRecordsTheReasonsAndMovesTheRowToEnded() throws Exception {
        apply(me, "前端实习", 100, "2017-05-01 10:00:00 简历已投递");
        ApplyPracticeBean second = apply(me, "后端实习", 101, "2017-05-01 10:00:00 简历已投递", "2017-05-02 10:00:00 简历已阅");
        open(0);
        View card = activity.findViewById(R.id.practice_refuse_sc_rootview_rl);
        // The withdraw card stays hidden until a row's withdraw button is tapped.
        assertEquals(View.GONE, card.getVisibility());

        // Row 1 is "后端实习", the second application seeded.
        tap(R.id.user_fg_practice_going_erv, 1, R.id.practice_brief_refuse_bt);
        assertEquals(View.VISIBLE, card.getVisibility());
        // Two reasons are selected; the stored reason below is their two texts joined by "；".
        activity.findViewById(R.id.practice_refuse_reason_time_ll).performClick();
        activity.findViewById(R.id.practice_refuse_reason_salary_ll).performClick();
        activity.findViewById(R.id.practice_refuse_reason_submit_cpb).performClick();
        TestData.idle();
        // Two seconds of looper time lets delayed work, such as hiding the card, finish before the
        // checks.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        assertEquals(View.GONE, card.getVisibility());
        ApplyPracticeBean stored = AVObject.getQuery(ApplyPracticeBean.class).get(second.getObjectId());
        // The withdrawn application's state becomes 302.
        assertEquals(302, (int) stored.getApplyPracticeStateInt());
        List<AVObject> cancels = new AVQuery<AVObject>("CancelPracticeBean").find();
        assertEquals(1, cancels.size());
        assertEquals("因为时间冲突，无法到岗工作；对工作薪资水平不满意", cancels.get(0).getString("cancelPracticeReasonStr"));
        assertEquals(me.getObjectId(), cancels.get(0).getAVObject("cancelPracticeUserPoi").getObjectId());
        assertEquals(second.getApplyPracticePoi().getObjectId(), cancels.get(0).getAVObject("cancelApplyPracticePoi").getObjectId());

        String ongoing = texts(R.id.user_fg_practice_going_erv), ended = texts(R.id.user_fg_practice_refuse_erv);
        assertTrue(ongoing, ongoing.contains("前端实习") && !ongoing.contains("后端实习"));
        // The moved row shows "本人婉拒" as its status in the ended tab.
        assertTrue(ended, ended.contains("后端实习\n本人婉拒"));
    }
}
