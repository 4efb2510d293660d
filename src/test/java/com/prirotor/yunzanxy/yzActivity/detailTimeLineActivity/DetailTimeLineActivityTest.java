/*
 * Checks that the application timeline screen renders the same text whether it is reached from a
 * row's progress button on a user list screen or from a notice intent built by
 * BroadcastIntentGenerator. fromRow and fromNotice each produce an intent and hand it to show.
 * show starts the timeline with that intent and joins the texts of its list, title and state
 * views. The test seeds one practice application and one sponsor application with the same three
 * progress lines and compares both paths for each.
 */
package com.prirotor.yunzanxy.yzActivity.detailTimeLineActivity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.prirotor.yunzanxy.R;
import com.prirotor.yunzanxy.Screens;
import com.prirotor.yunzanxy.TestData;
import com.prirotor.yunzanxy.tools.BroadcastIntentGenerator;
import com.prirotor.yunzanxy.yzActivity.userPracticeActivity.UserPracticeActivity;
import com.prirotor.yunzanxy.yzActivity.userSponsorActivity.UserSponsorActivity;
import com.prirotor.yunzanxy.yzBean.AppBroadcastMsgBean;
import com.prirotor.yunzanxy.yzBean.YzUserBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The progress timeline of an application, opened from its row (extras) and from a notice (fetched by id). */
@RunWith(RobolectricTestRunner.class)
public class DetailTimeLineActivityTest {
    /**
     * Each line is a timestamp with seconds followed by a step text. The screen is expected to
     * show the timestamp cut to minutes on one line and the step text on the next.
     */
    private static final String[] PROGRESS = {"2017-05-01 10:00:00 第一步", "2017-05-02 10:00:00 第二步", "2017-05-03 10:00:00 第三步"};

    @Before
    public void setUp() throws Exception {
        TestData.reset();
    }

    /** The timeline screen's texts after the row's progress button of that list opened it. */
    private String fromRow(Class<? extends Activity> screen, int listId, int buttonId) {
        // Only the button in child 0 of the list is tapped, so each list screen must hold the
        // single seeded application for the right one to open.
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(screen).setup();
        TestData.idle();
        ((EasyRecyclerView) controller.get().findViewById(listId)).getRecyclerView().getChildAt(0).findViewById(buttonId).performClick();
        Intent intent = shadowOf(controller.get()).getNextStartedActivity();
        // The list screen is destroyed once its started intent is captured, and only that intent
        // is used afterwards.
        controller.destroy();
        return show(intent);
    }

    /** The timeline screen's texts after tapping a notice of that state about the application. */
    private String fromNotice(int state, String applyId) {
        AppBroadcastMsgBean notice = new AppBroadcastMsgBean();
        // The test uses state 1 for the practice application and state 2 for the sponsor one, with
        // the target id naming the application.
        notice.put("appBroadcastMsgStateInt", state);
        notice.put("appBroadcastTargetIdStr", applyId);
        return show(BroadcastIntentGenerator.generateIntentFromBc(notice, RuntimeEnvironment.getApplication()));
    }

    private String show(Intent intent) {
        assertEquals(DetailTimeLineActivity.class.getName(), intent.getComponent().getClassName());
        DetailTimeLineActivity timeline = Robolectric.buildActivity(DetailTimeLineActivity.class, intent).setup().get();
        TestData.idle();
        // Texts are joined list first, then title, then state, the same order in which the
        // expected strings are built.
        return Screens.texts(timeline.findViewById(R.id.timeline_recycleview)) + Screens.texts(timeline.findViewById(R.id.timeline_title_tv))
                + Screens.texts(timeline.findViewById(R.id.timeline_state_tv));
    }

    @Test
    public void rowAndNoticeShowTheSameEntriesNewestFirst() throws Exception {
        YzUserBean me = TestData.signIn("13800000003");
        String practiceApply = TestData.applyPractice(me, TestData.practice("前端实习", "杭州", 100, 2), 101, PROGRESS).getObjectId();
        String sponsorApply = TestData.applySponsor(me, TestData.sponsor("迎新晚会赞助"), 100, PROGRESS).getObjectId();
        // The three progress lines in reverse order, each split into a minute-precision time and
        // its text.
        String newestFirst = "2017-05-03 10:00\n第三步\n2017-05-02 10:00\n第二步\n2017-05-01 10:00\n第一步\n";

        String row = fromRow(UserPracticeActivity.class, R.id.user_fg_practice_going_erv, R.id.practice_brief_progress_bt);
        assertEquals(newestFirst + "前端实习\n简历已阅\n", row);
        // The notice path is given only the application id, yet it must produce exactly the string
        // from the row path.
        assertEquals(row, fromNotice(1, practiceApply));

        row = fromRow(UserSponsorActivity.class, R.id.user_fg_sponsor_going_erv, R.id.sponsor_brief_progress_bt);
        assertEquals(newestFirst + "迎新晚会赞助\n合作洽谈中\n", row);
        assertEquals(row, fromNotice(2, sponsorApply));
    }
}
